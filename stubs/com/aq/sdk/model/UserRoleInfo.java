/* Stand-in for the publisher SDK's role info for event tracking (the SDK is not rebuilt here). */
package com.aq.sdk.model;

public class UserRoleInfo {
    private String roleId;
    private String roleName;
    private String roleLevel;
    private Integer zoneId;
    private String zoneName;
    private Integer serverId;
    private String serverName;
    private Long roleCreateTime;

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setRoleCreateTime(long roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    @Override
    public String toString() {
        return "UserRoleInfo{roleId=" + roleId + ", roleName=" + roleName + ", roleLevel=" + roleLevel
                + ", zoneId=" + zoneId + ", zoneName=" + zoneName + ", serverId=" + serverId
                + ", serverName=" + serverName + ", roleCreateTime=" + roleCreateTime + "}";
    }
}
