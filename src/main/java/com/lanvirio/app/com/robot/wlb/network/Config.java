/*
 * Keeps login and profile values as strings in one private SharedPreferences file, under fixed key
 * names, so they survive app restarts. Each cacheX method opens the file, writes one key with
 * putString and commits. The matching getCacheX reads the same key back and returns null when it
 * was never written or has been cleared. Nothing links a province to its id or a city to its
 * province, so callers must write related pairs together. clearCache wipes the whole file, so it
 * removes every value set here at once.
 */
package com.lanvirio.app.com.robot.wlb.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * 服务器返回的所有的token都在这里保存
 */

public class Config {


    //获取缓存token
    public static String getCacheToken(Context context) {
        // Every method opens the same file name with MODE_PRIVATE, and Android keeps one instance
        // per name within the process, so a getter sees a write committed by any method here.
        // Callers get the null default before anything is cached or after clearCache.
        SharedPreferences sp = context.getSharedPreferences("com.bigxiangbiang", Context.MODE_PRIVATE);
        return sp.getString("token", null);
    }

    //缓存服务器返回的token
    public static void cacheToken(Context context, String token) {
        SharedPreferences sp = context.getSharedPreferences("com.bigxiangbiang", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // putString with a null token removes the key, so a later getCacheToken returns null, the
        // same as if nothing had been cached.
        editor.putString("token", token);
        // commit writes to disk synchronously on the calling thread before returning, so the token
        // can be read right after this call and after a restart.
        editor.commit();
        // Only the fixed message is logged here, not the token value.
        Log.i("Token", "cacheToken");
    }

    //获取保存的省
    public static String getCacheProvince(Context context) {
        SharedPreferences sp = context.getSharedPreferences("com.bigxiangbiang", Context.MODE_PRIVATE);
        return sp.getString("province", null);
    }

    //缓存省
    public static void cacheProvince(Context context, String province) {
        SharedPreferences sp = context.getSharedPreferences("com.bigxiangbiang", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("province", province);
        editor.commit();
        // Unlike cacheToken, this logs the stored value itself, appended to the fixed text.
        Log.i("Token", "cacheToken: " + province);
    }

    //获取保存省的ID
    public static String getCacheProvinceId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("com.bigxiangbiang", Context.MODE_PRIVATE);
        return sp.getString("provinceId", null);
    }

    //缓存省的ID
    public static void cacheProvinceId(Context context, String provinceId) {
        SharedPreferences sp = context.getSharedPreferences("com.bigxiangbiang", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("provinceId", provinceId);
        editor.commit();
        Log.i("Token", "cacheToken: " + provinceId);
    }

    //获取保存的市
    public static String getCacheCity(Context context) {
        SharedPreferences sp = context.getSharedPreferences("com.bigxiangbiang", Context.MODE_PRIVATE);
        return sp.getString("city", null);
    }

    //缓存市
    public static void cacheCity(Context context, String city) {
        SharedPreferences sp = context.getSharedPreferences("com.bigxiangbiang", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("city", city);
        editor.commit();
        Log.i("city", "cacheToken: " + city);
    }

    //获取保存市的Id
    public static String getCacheCityId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("com.bigxiangbiang", Context.MODE_PRIVATE);
        return sp.getString("cityId", null);
    }

    //缓存市的ID
    public static void cacheCityId(Context context, String cityId) {
        SharedPreferences sp = context.getSharedPreferences("com.bigxiangbiang", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("cityId", cityId);
        editor.commit();
        Log.i("city", "cacheToken: " + cityId);
    }

    //获取保存的区
    public static String getCacheArea(Context context) {
        SharedPreferences sp = context.getSharedPreferences("com.bigxiangbiang", Context.MODE_PRIVATE);
        return sp.getString("area", null);
    }

    //缓存区
    public static void cacheArea(Context context, String area) {
        SharedPreferences sp = context.getSharedPreferences("com.bigxiangbiang", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("area", area);
        editor.commit();
        Log.i("area", "cacheToken: " + area);
    }

    //获取保存区的Id
    public static String getCacheAreaId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("com.bigxiangbiang", Context.MODE_PRIVATE);
        return sp.getString("areaId", null);
    }

    //缓存区的ID
    public static void cacheAreaId(Context context, String areaId) {
        SharedPreferences sp = context.getSharedPreferences("com.bigxiangbiang", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("areaId", areaId);
        editor.commit();
        Log.i("area", "cacheToken: " + areaId);
    }

    /**
     * 缓存服务器保存的头像网络地址
     */
    public static String getCacheUserUrl(Context context) {
        SharedPreferences sp = context.getSharedPreferences("com.bigxiangbiang", Context.MODE_PRIVATE);
        return sp.getString("userurl", null);
    }

    /**
     * Stores the avatar address exactly as given and logs nothing; a null address clears the key.
     */
    public static void cacheUserUrl(Context context, String userUrl) {
        SharedPreferences sp = context.getSharedPreferences("com.bigxiangbiang", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("userurl", userUrl);
        editor.commit();
    }

    /**
     * 缓存登录成功后服务器保存的用户ID
     */
    public static String getCacheMemberId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("com.bigxiangbiang", Context.MODE_PRIVATE);
        return sp.getString("memberid", null);
    }

    /**
     * The member id is stored beside the token but written by a separate call, so one can exist
     * without the other.
     */
    public static void cacheMemberId(Context context, String memberId) {
        SharedPreferences sp = context.getSharedPreferences("com.bigxiangbiang", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("memberid", memberId);
        editor.commit();
    }


    /**
     * 清空账户所有信息
     */
    public static void clearCache(Context context) {
        SharedPreferences sp = context.getSharedPreferences("com.bigxiangbiang", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // clear drops every key in this file: the token, member id and avatar, and all six region
        // values as well, not only the account data the doc comment names.
        editor.clear();
        editor.commit();
    }

}
