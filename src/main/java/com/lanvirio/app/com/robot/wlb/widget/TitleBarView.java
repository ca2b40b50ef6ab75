/*
 * Lays out three TextViews in a RelativeLayout: the title centred in the bar and two padded
 * buttons pinned to the left and right edges. The constructor creates them with both buttons
 * hidden, and each init method then sets the texts and shows the buttons it needs. Button taps go
 * through internal click handlers to the two single-method listener interfaces, which callers set
 * separately.
 */
package com.lanvirio.app.com.robot.wlb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvirio.app.com.robot.wlb.util.DensityUtils;
import com.lanvirio.app.com.robot.wlb.util.TextViewUtils;

/**
 * Title bar built in code: a centred title, a text button on the left (usually "back" with an
 * arrow drawable) and a text button on the right. The init methods decide which parts show.
 */
public class TitleBarView extends RelativeLayout {

    private TextView mLeftTxt;
    private TextView mTitleTxt;
    private TextView mRightTxt;
    /**
     * Null until set; a tap on a button without its listener does nothing.
     */
    private OnLeftTxtClickListener mOnLeftTxtClickListener;
    private OnRightTxtClickListener mOnRightTxtClickListener;

    public interface OnLeftTxtClickListener {
        void onClick();
    }

    public interface OnRightTxtClickListener {
        void onClick();
    }

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48 dp minimum height; the 12 dp padding widens each button's touch area on both sides of
        // its text.
        setMinimumHeight(DensityUtils.dp2px(context, 48));
        int padding = DensityUtils.dp2px(context, 12);

        mTitleTxt = new TextView(context);
        mTitleTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // Keeps a long title from wrapping onto a second line.
        mTitleTxt.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(mTitleTxt, titleParams);

        mLeftTxt = new TextView(context);
        mLeftTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mLeftTxt.setGravity(Gravity.CENTER_VERTICAL);
        mLeftTxt.setPadding(padding, 0, padding, 0);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(mLeftTxt, leftParams);

        mRightTxt = new TextView(context);
        mRightTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mRightTxt.setGravity(Gravity.CENTER_VERTICAL);
        mRightTxt.setPadding(padding, 0, padding, 0);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(mRightTxt, rightParams);

        // The listener field is read at tap time, so the setOn...Listener methods may be called
        // before or after the init methods.
        mLeftTxt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnLeftTxtClickListener != null) {
                    mOnLeftTxtClickListener.onClick();
                }
            }
        });
        mRightTxt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRightTxtClickListener != null) {
                    mOnRightTxtClickListener.onClick();
                }
            }
        });
        // Both buttons start hidden, which matches initOnlyTitle until an init method shows them.
        mLeftTxt.setVisibility(GONE);
        mRightTxt.setVisibility(GONE);
    }

    /**
     * Title only, no buttons.
     */
    public void initOnlyTitle(String title) {
        mTitleTxt.setText(title);
        mLeftTxt.setVisibility(GONE);
        mRightTxt.setVisibility(GONE);
    }

    /**
     * Title plus a left button showing leftTxt after the drawable, paddingDp apart.
     */
    public void initTitleWithLeftTxtDrawable(String title, String leftTxt, int drawableRes, int paddingDp) {
        mTitleTxt.setText(title);
        mLeftTxt.setText(leftTxt);
        // Draws the icon at its intrinsic size to the left of leftTxt, with paddingDp converted to
        // px as the gap.
        TextViewUtils.setLeftImage(mLeftTxt, drawableRes, paddingDp);
        mLeftTxt.setVisibility(VISIBLE);
        // Hides a right button that an earlier init call may have shown.
        mRightTxt.setVisibility(GONE);
    }

    /**
     * Title plus a text button on each side.
     */
    public void initTitleWithLeftTxtRightTxt(String title, String leftTxt, String rightTxt) {
        mTitleTxt.setText(title);
        // Only the text changes: a left drawable set earlier by initTitleWithLeftTxtDrawable stays
        // next to it.
        mLeftTxt.setText(leftTxt);
        mRightTxt.setText(rightTxt);
        mLeftTxt.setVisibility(VISIBLE);
        mRightTxt.setVisibility(VISIBLE);
    }

    /**
     * Changes only the title text; button visibility stays as the last init call left it.
     */
    public void setTitle(String title) {
        mTitleTxt.setText(title);
    }

    /**
     * Exposes the left button view so callers can restyle it beyond what the init methods set.
     */
    public TextView getLeftTxtView() {
        return mLeftTxt;
    }

    public void setOnLeftTxtClickListener(OnLeftTxtClickListener listener) {
        mOnLeftTxtClickListener = listener;
    }

    public void setOnRightTxtClickListener(OnRightTxtClickListener listener) {
        mOnRightTxtClickListener = listener;
    }
}
