package com.lanvirio.app.com.robot.wlb.dialog;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Wheel dialog for one of the fixed choice lists named by Type, or for the texts passed in.
 */
public class CommonWheelSelectedDialog extends BaseWheelFragment {

    private static final String ARG_DATA = "data";

    public enum Type {
        /**
         * Occupation categories (the major groups of the national occupation classification).
         */
        JOB
    }

    private static final List<String> JOBS = Arrays.asList(
            "国家机关、党群组织、企业、事业单位负责人",
            "专业技术人员",
            "办事人员和有关人员",
            "商业、服务业人员",
            "农、林、牧、渔、水利业生产人员",
            "生产、运输设备操作人员及有关人员",
            "军人",
            "不便分类的其他从业人员");

    /**
     * @param data   the texts to show, or null for the list of type (JOB is the only type so far)
     * @param height window height in pixels or a ViewGroup.LayoutParams constant (-2 = wrap)
     */
    public static CommonWheelSelectedDialog newInstance(Context context, List<String> data, int height, Type type) {
        CommonWheelSelectedDialog dialog = new CommonWheelSelectedDialog();
        Bundle args = new Bundle();
        if (data != null) {
            args.putStringArrayList(ARG_DATA, new ArrayList<String>(data));
        }
        args.putInt(ARG_HEIGHT, height);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected List<String> getWheelData() {
        List<String> data = getArguments().getStringArrayList(ARG_DATA);
        if (data != null) {
            return data;
        }
        return JOBS;
    }
}
