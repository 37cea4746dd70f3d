/* Stand-in for the publisher SDK's web-activity request (the SDK is not rebuilt here). */
package com.aq.sdk.model;

public class WebActivitiesInfo {
    public String activityId;
    public String roleId;
    public String serverId;
    public String category;
}
