/*
 * builder() creates the title, the message and a row of two hidden buttons, and wraps them in a
 * Dialog. The setters then fill those views and return this for chaining. Every setter and show()
 * need builder() to have run first, since the views and the dialog are null until then. show()
 * displays the dialog and only after that resizes its window to 80% of the screen width.
 */
package com.lanvirio.app.com.robot.wlb.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvirio.app.com.robot.wlb.util.DensityUtils;

/**
 * Alert dialog with a title, a message and up to two buttons, built in code. Used as
 * new CommonDialog(ctx).builder().setTitle(..).setContentMsg(..).setNegativeBtn(..)
 * .setPositiveBtn(..).show(). A button only appears once its setter is called; a tap on either
 * button runs its listener (if not null) and closes the dialog.
 */
public class CommonDialog {

    public interface OnPositiveListener {
        void onPositive(View view);
    }

    public interface OnNegativeListener {
        void onNegative(View view);
    }

    private Context mContext;
    /**
     * Created in builder(); it stays null until then, like the views below.
     */
    private Dialog mDialog;
    private TextView mTitle;
    private TextView mContent;
    private Button mNegativeBtn;
    private Button mPositiveBtn;

    public CommonDialog(Context context) {
        mContext = context;
    }

    public CommonDialog builder() {
        // 16 dp in pixels. The root's bottom edge and the message's vertical padding use half of
        // it, so 48 px becomes 24 px.
        int padding = DensityUtils.dp2px(mContext, 16);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding / 2);

        mTitle = new TextView(mContext);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitle.setTypeface(Typeface.DEFAULT_BOLD);
        root.addView(mTitle);

        mContent = new TextView(mContext);
        mContent.setGravity(Gravity.CENTER);
        mContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mContent.setPadding(0, padding / 2, 0, padding / 2);
        root.addView(mContent);

        LinearLayout buttons = new LinearLayout(mContext);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        mNegativeBtn = new Button(mContext);
        // Both buttons start GONE, so no button shows unless its setter is called. When only one
        // is set it takes the whole row, because the weights are shared only among visible views.
        mNegativeBtn.setVisibility(View.GONE);
        buttons.addView(mNegativeBtn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        mPositiveBtn = new Button(mContext);
        mPositiveBtn.setVisibility(View.GONE);
        buttons.addView(mPositiveBtn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        mDialog = new Dialog(mContext);
        // Has to run before setContentView on the next line, as the platform requires for window
        // features.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        return this;
    }

    public CommonDialog setTitle(String title) {
        mTitle.setText(title);
        return this;
    }

    /**
     * An empty message hides the message line.
     */
    public CommonDialog setContentMsg(String msg) {
        mContent.setText(msg);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the message line.
        mContent.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        return this;
    }

    public CommonDialog setNegativeBtn(String text, final OnNegativeListener listener) {
        mNegativeBtn.setText(text);
        // Calling this again replaces both the text and the click listener.
        mNegativeBtn.setVisibility(View.VISIBLE);
        mNegativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; the tap then only closes the dialog.
                if (listener != null) {
                    listener.onNegative(v);
                }
                // The dialog is dismissed after the listener returns, so the listener runs while
                // it is still showing.
                mDialog.dismiss();
            }
        });
        return this;
    }

    public CommonDialog setPositiveBtn(String text, final OnPositiveListener listener) {
        mPositiveBtn.setText(text);
        mPositiveBtn.setVisibility(View.VISIBLE);
        mPositiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPositive(v);
                }
                // Same order as the negative button: the listener runs first, then the dialog
                // closes.
                mDialog.dismiss();
            }
        });
        return this;
    }

    public CommonDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * Shows the dialog at 80% of the screen width.
     */
    public void show() {
        mDialog.show();
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        // widthPixels times 0.8, truncated to int, so 1080 px gives 864 and 1081 px gives 864
        // (from 864.8).
        params.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8f);
        mDialog.getWindow().setAttributes(params);
    }
}
