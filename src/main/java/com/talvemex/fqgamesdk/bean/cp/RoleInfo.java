/*
 * Immutable role report the game submits through FqGame.commitRoleInfo;
 * ParamsUtils.getRoleInfoParams copies all four fields into the "role" request. The level is text,
 * yet FqGameTest expects "12" to reach the analytics account as the number 12.
 */
package com.talvemex.fqgamesdk.bean.cp;

public class RoleInfo {
    private final String uid;
    private final String roleName;
    private final String roleLev;
    private final String gameServerId;

    public RoleInfo(String uid, String roleName, String roleLev, String gameServerId) {
        this.uid = uid;
        this.roleName = roleName;
        this.roleLev = roleLev;
        this.gameServerId = gameServerId;
    }

    public String getUid() {
        return uid;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleLev() {
        return roleLev;
    }

    public String getGameServerId() {
        return gameServerId;
    }
}
