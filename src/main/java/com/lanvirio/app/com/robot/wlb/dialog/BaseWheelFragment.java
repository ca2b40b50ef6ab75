package com.lanvirio.app.com.robot.wlb.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

/**
 * Bottom dialog with a wheel (NumberPicker) of texts and 取消 / 确定 buttons. Subclasses supply
 * the texts; 确定 hands the text under the wheel to the OnSureListener and closes the dialog.
 * The window height comes from the argument "height" (pixels or a LayoutParams constant).
 */
public abstract class BaseWheelFragment extends DialogFragment {

    protected static final String ARG_HEIGHT = "height";

    public interface OnSureListener {
        void doSure(String text);
    }

    private OnSureListener mOnSureListener;
    private NumberPicker mWheel;
    private String mSelection;

    /**
     * The texts shown on the wheel, top to bottom.
     */
    protected abstract List<String> getWheelData();

    public void setOnSureListener(OnSureListener listener) {
        mOnSureListener = listener;
    }

    /**
     * Turns the wheel to the given text if it is one of the choices; otherwise the wheel stays on
     * the first one. May be called before the dialog's views exist.
     */
    public void setSelection(String text) {
        mSelection = text;
        applySelection();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        final List<String> data = getWheelData();
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout buttons = new LinearLayout(getActivity());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(getActivity());
        cancel.setText("取消");
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button sure = new Button(getActivity());
        sure.setText("确定");
        buttons.addView(sure, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        mWheel = new NumberPicker(getActivity());
        mWheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mWheel.setMinValue(0);
        mWheel.setMaxValue(data.size() - 1);
        mWheel.setDisplayedValues(data.toArray(new String[data.size()]));
        mWheel.setWrapSelectorWheel(false);
        root.addView(mWheel, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        applySelection();

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSureListener != null) {
                    mOnSureListener.doSure(data.get(mWheel.getValue()));
                }
                dismiss();
            }
        });
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = getArguments().getInt(ARG_HEIGHT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setAttributes(params);
    }

    private void applySelection() {
        if (mWheel == null || mSelection == null) {
            return;
        }
        int index = getWheelData().indexOf(mSelection);
        if (index >= 0) {
            mWheel.setValue(index);
        }
    }
}
