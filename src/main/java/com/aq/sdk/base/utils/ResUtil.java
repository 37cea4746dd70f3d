/*
 * Finds the app's resources by name, so the SDK's UI needs no generated R class.
 */
package com.aq.sdk.base.utils;

import android.content.Context;

public class ResUtil {

    /**
     * Every lookup searches the context's own package by name and type; a name with no matching
     * resource gives 0, which each public method below passes back to its caller unchanged.
     */
    private static int getId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getLayoutId(Context context, String name) {
        return getId(context, name, "layout");
    }

    public static int getViewId(Context context, String name) {
        return getId(context, name, "id");
    }

    public static int getColorId(Context context, String name) {
        return getId(context, name, "color");
    }

    /**
     * An unknown name yields id 0, on which getString throws Resources.NotFoundException rather
     * than returning a value.
     */
    public static String getStringValue(Context context, String name) {
        return context.getString(getId(context, name, "string"));
    }
}
