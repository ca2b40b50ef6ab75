/*
 * onCreate builds a white bottom sheet: a ListView of the given names above a 取消 button, then pins
 * the window to the screen bottom at full width. Tapping a row dismisses the sheet and then passes
 * the row's position and id to the listener. 取消 or a touch outside only dismisses it.
 */
package com.lanvirio.app.com.robot.wlb.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.List;

/**
 * Bottom sheet listing the given choices (e.g. "拍照", "相册") above a cancel button. Picking a
 * choice closes the sheet and reports it to the listener.
 */
public class SelectDialog extends Dialog {

    public interface SelectDialogListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    private Activity mActivity;
    private SelectDialogListener mListener;
    /**
     * Shown in list order, so the position handed to the listener indexes this list.
     */
    private List<String> mNames;

    public SelectDialog(Activity activity, int theme, SelectDialogListener listener, List<String> names) {
        super(activity, theme);
        mActivity = activity;
        mListener = listener;
        mNames = names;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, which the platform requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        ListView listView = new ListView(mActivity);
        // Each name becomes one row in the platform's one-line simple_list_item_1 layout.
        listView.setAdapter(new ArrayAdapter<String>(mActivity, android.R.layout.simple_list_item_1, mNames));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissed before the callback, so whatever the listener opens appears after this
                // sheet has begun closing.
                dismiss();
                // Called without a null check, so a listener must be given to the constructor.
                mListener.onItemClick(parent, view, position, id);
            }
        });
        root.addView(listView);

        Button cancel = new Button(mActivity);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(cancel);
        setContentView(root);

        // Set after setContentView. MATCH_PARENT width with WRAP_CONTENT height gives a full-width
        // sheet only as tall as the list and the button.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);
    }
}
