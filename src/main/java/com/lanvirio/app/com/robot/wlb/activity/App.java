/*
 * Keeps process-wide static state: a registry of open activities that clearActivity finishes
 * together, a list of address strings and one selected address id.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public class App extends Application {
    private static List<Activity> lists = new ArrayList<>();
    private static List<String> addresslists = new ArrayList<>();
    private static String addressId;
    /**
     * No duplicate check, so an activity added twice is finished twice.
     */
    public static void addActivity(Activity activity){
        lists.add(activity);
    }
    public static void addAddresslists(String string){
        addresslists.add(string);
    }
    public static void setAddressId(String addressId) {
        App.addressId = addressId;
    }
    public static String getAddressId() {
        return addressId;
    }
    /**
     * Returns the shared list itself, so callers' changes alter it.
     */
    public static List<String> getAddLists() {
        return addresslists;
    }
    public static void clearActivity(){
        if (lists != null) {
            for (Activity activity : lists) {
                activity.finish();
            }
            lists.clear();
        }
    }
}
