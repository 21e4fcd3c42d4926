/*
 * Stores each call's arguments in static fields and, unlike TalkingData's SDK, sends nothing
 * anywhere.
 */
package com.tendcloud.appcpa;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for TalkingData's analytics: keeps what it was given.
 */
public class TalkingDataAppCpa {
    public static String appId;
    public static String channelId;
    public static String loginUid;
    public static final List<String> createdRoles = new ArrayList<>();

    public static void init(Context context, String appId, String channelId) {
        TalkingDataAppCpa.appId = appId;
        TalkingDataAppCpa.channelId = channelId;
    }

    public static void onLogin(String uid) {
        loginUid = uid;
    }

    public static void onCreateRole(String roleName) {
        createdRoles.add(roleName);
    }
}
