package com.xiaomi.gamecenter.sdk;

/**
 * Stand-in: the Xiaomi billing result (0 = paid).
 */
public interface f {
    void a(int code);
}
