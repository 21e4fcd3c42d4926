package com.xiaomi.gamecenter.sdk;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

/**
 * Stand-in: the Xiaomi sign-in result (0 = signed in, with the account).
 */
public interface g {
    void a(int code, MiAccountInfo miAccountInfo);
}
