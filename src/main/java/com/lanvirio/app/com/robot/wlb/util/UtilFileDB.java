package com.lanvirio.app.com.robot.wlb.util;

public class UtilFileDB {
    //添加数据
    public static final void ADDFile(ACache mABroadcastReceiver,String KEY,String VALUES){
        mABroadcastReceiver.put(KEY, VALUES);
    }

    //查询数据
    public static final String SELETEFile(ACache mABroadcastReceiver,String KEY){
        return mABroadcastReceiver.getAsString(KEY);
    }

    //删除数据
    public static final void DELETEFile(ACache mABroadcastReceiver,String KEY){
        mABroadcastReceiver.remove(KEY);
    }

    //登录返回图片
    public static final String LOGINIMGURL(ACache mACache){
        return mACache.getAsString("stscimage");
    }
}
