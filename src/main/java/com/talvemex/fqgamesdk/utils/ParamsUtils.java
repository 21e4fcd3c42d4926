/*
 * Builds the form body of each server request. Every map starts from the common fields read from
 * GlobalState, and each request then adds its own fields. Each call returns a new HashMap, so
 * callers can add to it without touching other requests.
 */
package com.talvemex.fqgamesdk.utils;

import com.talvemex.fqgamesdk.bean.cp.RoleInfo;
import com.talvemex.fqgamesdk.global.GlobalState;

import java.util.HashMap;
import java.util.Map;

/**
 * Form values of each server request; "action" names the request.
 */
public class ParamsUtils {
    private static final ParamsUtils instance = new ParamsUtils();

    public static ParamsUtils getInstance() {
        return instance;
    }

    /**
     * 公共参数
     */
    private Map<String, String> getCommonParams(String action) {
        Map<String, String> params = new HashMap<>();
        params.put("action", action);
        // GlobalState is read at call time, so these values must be set before the first request
        // is built.
        params.put("game_id", GlobalState.gameId);
        params.put("channel_id", GlobalState.channelId);
        params.put("package_name", GlobalState.packageName);
        params.put("device_info", GlobalState.deviceInfo);
        return params;
    }

    public Map<String, String> getInitParams() {
        return getCommonParams("init");
    }

    /**
     * The Xiaomi uid goes under xiaomi_uid, which keeps it apart from the SDK's own uid key used
     * by the role request.
     */
    public Map<String, String> getXiaomiLoginParams(String uid, String sessionId) {
        Map<String, String> params = getCommonParams("xiaomi_login");
        params.put("xiaomi_uid", uid);
        params.put("session_id", sessionId);
        return params;
    }

    public Map<String, String> getRoleInfoParams(RoleInfo roleInfo) {
        // Role fields are copied as given; the uid here is the SDK uid that login returned.
        Map<String, String> params = getCommonParams("role");
        params.put("uid", roleInfo.getUid());
        params.put("role_name", roleInfo.getRoleName());
        params.put("role_lev", roleInfo.getRoleLev());
        params.put("game_server_id", roleInfo.getGameServerId());
        return params;
    }

    /**
     * values in the order of XiaomiPayInitRequest.send
     */
    public Map<String, String> getXiaomiPayParams(String... values) {
        // values[i] fills names[i]. There are eleven names, so fewer than eleven values throws
        // ArrayIndexOutOfBoundsException and extra values are ignored. For example, values[1]
        // becomes cp_user_id and values[10] becomes notify_url.
        String[] names = {"app_id", "cp_user_id", "cp_order_id", "xiaomi_uid", "product_code", "product_name"
                , "product_count", "pay_fee", "cp_user_info", "hide_ali_pay", "notify_url"};
        // Common fields go in first; none of the eleven pay names clashes with them, so none is
        // overwritten.
        Map<String, String> params = getCommonParams("xiaomi_pay");
        for (int i = 0; i < names.length; i++) {
            params.put(names[i], values[i]);
        }
        return params;
    }
}
