/*
 * Process-wide static state: final configuration values read once from ConfigUtils when the class
 * is first loaded, plus mutable session, user and server fields written by login, logout and other
 * SDK code.
 */
package com.talvemex.fqgamesdk.global;

import com.talvemex.fqgamesdk.utils.ConfigUtils;

import java.util.List;

/**
 * SDK全局变量
 */

public class GlobalState {
    //游戏ID
    public static final String gameId = ConfigUtils.getInstance().getGameId();
    //游戏秘钥
    public static final String gameKey = ConfigUtils.getInstance().getGameKey();
    //渠道ID
    public static final String channelId = ConfigUtils.getInstance().getChannelId();
    //包名
    public static final String packageName = ConfigUtils.getInstance().getPackageName();
    //渠道名称
    public static final String channelName = ConfigUtils.getInstance().getChannelName();
    /**
     * Joins the key prefix and suffix with an underscore; for example, prefix "ab" and suffix "cd"
     * give "ab_cd".
     */
    public static final String gameChannelKey = ConfigUtils.getInstance().getKeyPrefix() + "_" + ConfigUtils.getInstance().getKeySuffix();
    //用户uid
    public static String userId;
    //用户SessionId
    public static String sessionId;
    //accessToken
    public static String accessToken;
    //用户名
    public static String userName = "";
    //客服电话
    public static String customerServicePhone = "";
    //是否自动登录
    public static boolean autoLogin = false;
    //当前登录用户所拥有的权限
    public static List<String> permissions = null;
    /**
     * Has no initializer, so it stays null until something assigns it.
     */
    public static String sessionKey;
    //H5游戏地址
    public static String h5GameUrl = "";
    public static String payUrl = "";
    public static String serverUrl = "";
    public static String extraData = "";
    /**
     * Read from ConfigUtils once at class load, like the other final fields, so later config
     * changes are not seen.
     */
    public static final String deviceInfo = ConfigUtils.getInstance().getDeviceInfo();
}
