/*
 * Thin static wrappers around a caller-supplied ACache that add, read and delete a string under a
 * given key. LOGINIMGURL reads the one fixed key "stscimage".
 */
package com.lanvirio.app.com.robot.wlb.util;

public class UtilFileDB {
    //添加数据
    public static final void ADDFile(ACache cache,String KEY,String VALUES){
        cache.put(KEY, VALUES);
    }

    //查询数据
    public static final String SELETEFile(ACache cache,String KEY){
        return cache.getAsString(KEY);
    }

    //删除数据
    public static final void DELETEFile(ACache cache,String KEY){
        cache.remove(KEY);
    }

    //登录返回图片
    public static final String LOGINIMGURL(ACache mACache){
        return mACache.getAsString("stscimage");
    }
}
