package com.lanvirio.app.hjl.h.util;

import android.app.Activity;
import android.os.Build;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps three separate lists of activities so a flow can close its own screens at once:
 * addActivity/finishAll (integral exchange and payment), addSupportActivity/finishSupprtActivity
 * (crowdfunding support and payment), addAllActivity (every BaseActivity1, only collected).
 */
public class ActivityCollcetor {

    private static List<Activity> activities = new ArrayList<>();
    private static List<Activity> supportActivities = new ArrayList<>();
    private static List<Activity> allActivities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void addSupportActivity(Activity activity) {
        if (!supportActivities.contains(activity)) {
            supportActivities.add(activity);
        }
    }

    public static void addAllActivity(Activity activity) {
        for (Iterator<Activity> it = allActivities.iterator(); it.hasNext(); ) {
            Activity old = it.next();
            if (old.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                    && old.isDestroyed())) {
                it.remove();
            }
        }
        if (!allActivities.contains(activity)) {
            allActivities.add(activity);
        }
    }

    /**
     * Finishes every activity added with addActivity, then empties that list.
     */
    public static void finishAll() {
        finishList(activities);
    }

    /**
     * Finishes every activity added with addSupportActivity, then empties that list.
     */
    public static void finishSupprtActivity() {
        finishList(supportActivities);
    }

    private static void finishList(List<Activity> list) {
        for (Activity activity : new ArrayList<>(list)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        list.clear();
    }
}
