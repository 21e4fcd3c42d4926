/*
 * Called on an account switch; FqGameTest expects onLogout after FqGame.switchAccount, with login
 * cleared.
 */
package com.talvemex.fqgamesdk.result;

public interface SwitchAccountListener {
    void onLogout();
}
