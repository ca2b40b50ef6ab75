/*
 * Builds a row of two horizontal LinearLayout groups inside a RelativeLayout, one pinned to the
 * left and one to the right, both vertically centred. The four child views are created once in the
 * constructor and kept in fields. setType only switches their visibility, and the setters fill
 * them with text or image resources. The label is never hidden by setType.
 */
package com.lanvirio.app.com.robot.wlb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvirio.app.com.robot.wlb.util.DensityUtils;

/**
 * Settings-style row built in code. The left side ("summary") holds an optional icon and a label,
 * the right side ("detail") an optional text and an optional image such as an arrow. setType
 * picks which of the four parts show.
 */
public class CommonItem extends RelativeLayout {

    /**
     * Named after the parts shown: summary parts before the underscore, detail parts after it.
     */
    public enum Type {
        SummaryTxt_DetailImg,
        SummaryTxt_DetailTxtDetailImg,
        SummaryImgSummaryTxt_DetailImg,
        SummaryImgSummaryTxt_DetailTxt
    }

    private ImageView mSummaryImg;
    private TextView mSummaryTxt;
    private TextView mDetailTxt;
    private ImageView mDetailImg;

    /**
     * Code-only construction passes null attrs to the two-argument constructor, where all the
     * building happens.
     */
    public CommonItem(Context context) {
        this(context, null);
    }

    public CommonItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 15 dp side padding and 8 dp icon gaps, converted to px for this display; the row is at
        // least 48 dp high.
        int padding = DensityUtils.dp2px(context, 15);
        int gap = DensityUtils.dp2px(context, 8);
        setMinimumHeight(DensityUtils.dp2px(context, 48));
        setPadding(padding, 0, padding, 0);

        LinearLayout summary = new LinearLayout(context);
        summary.setOrientation(LinearLayout.HORIZONTAL);
        summary.setGravity(Gravity.CENTER_VERTICAL);
        mSummaryImg = new ImageView(context);
        LinearLayout.LayoutParams summaryImgParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The gap sits on the icon, so when setType hides the icon with GONE the label starts at
        // the left edge with no leftover margin.
        summaryImgParams.rightMargin = gap;
        summary.addView(mSummaryImg, summaryImgParams);
        mSummaryTxt = new TextView(context);
        mSummaryTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        summary.addView(mSummaryTxt);
        LayoutParams summaryParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        summaryParams.addRule(ALIGN_PARENT_LEFT);
        summaryParams.addRule(CENTER_VERTICAL);
        addView(summary, summaryParams);

        LinearLayout detail = new LinearLayout(context);
        detail.setOrientation(LinearLayout.HORIZONTAL);
        detail.setGravity(Gravity.CENTER_VERTICAL);
        mDetailTxt = new TextView(context);
        mDetailTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        detail.addView(mDetailTxt);
        mDetailImg = new ImageView(context);
        LinearLayout.LayoutParams detailImgParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Likewise the gap is on the detail image, so hiding it leaves the detail text flush with
        // the right padding.
        detailImgParams.leftMargin = gap;
        detail.addView(mDetailImg, detailImgParams);
        LayoutParams detailParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        detailParams.addRule(ALIGN_PARENT_RIGHT);
        detailParams.addRule(CENTER_VERTICAL);
        addView(detail, detailParams);

        // By default only the label and the detail image show; callers change this with setType.
        setType(Type.SummaryTxt_DetailImg);
    }

    public void setType(Type type) {
        // Each flag is true for the types whose name contains that part:
        // SummaryImgSummaryTxt_DetailTxt gives icon on, detail text on, detail image off.
        boolean summaryImg = type == Type.SummaryImgSummaryTxt_DetailImg || type == Type.SummaryImgSummaryTxt_DetailTxt;
        boolean detailTxt = type == Type.SummaryTxt_DetailTxtDetailImg || type == Type.SummaryImgSummaryTxt_DetailTxt;
        // Only SummaryImgSummaryTxt_DetailTxt drops the detail image; the other three types show
        // it.
        boolean detailImg = type != Type.SummaryImgSummaryTxt_DetailTxt;
        mSummaryImg.setVisibility(summaryImg ? VISIBLE : GONE);
        mDetailTxt.setVisibility(detailTxt ? VISIBLE : GONE);
        mDetailImg.setVisibility(detailImg ? VISIBLE : GONE);
    }

    public void setSummaryText(String text) {
        mSummaryTxt.setText(text);
    }

    public void setSummaryImg(int resId) {
        mSummaryImg.setImageResource(resId);
    }

    public void setDetailText(String text) {
        mDetailTxt.setText(text);
    }

    public void setDetailImg(int resId) {
        mDetailImg.setImageResource(resId);
    }

    /**
     * Gives callers the label view itself for changes the setters don't cover, such as colour.
     */
    public TextView getSummaryTextView() {
        return mSummaryTxt;
    }
}
