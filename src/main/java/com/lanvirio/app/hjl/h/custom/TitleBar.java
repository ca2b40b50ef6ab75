/*
 * Title bar that inflates its layout into itself and wires three buttons. The back area finishes
 * the hosting Activity, the search icon opens SearchActivity, and the home icon opens MainActivity
 * and then finishes the current screen. Its public methods set the title text or background color,
 * change the visibility of the title, search, edit and home views, and expose the edit text view.
 */
package com.lanvirio.app.hjl.h.custom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.activity.MainActivity;
import com.lanvirio.app.hjl.h.activity.SearchActivity;

public class TitleBar extends LinearLayout {
    private View mView;
    private TextView editTv;
    private TextView titleTv;
    private ImageView backImg;
    private RelativeLayout backLayout;
    private RelativeLayout mRelativeLayout;
    private ImageView search;
    private ImageView back_home;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root attaches the layout to the bar and returns the bar itself,
        // so mView and this find the same children.
        mView = LayoutInflater.from(context).inflate(R.layout.titlebar, this);
        editTv = (TextView) mView.findViewById(R.id.editTV);
        backImg = (ImageView) mView.findViewById(R.id.back);
        titleTv = (TextView) mView.findViewById(R.id.titleTV);
        backLayout = (RelativeLayout) mView.findViewById(R.id.backLayout);
        mRelativeLayout = (RelativeLayout ) mView.findViewById(R.id.relative);

        search = (ImageView) mView.findViewById(R.id.search);
        back_home = (ImageView) findViewById(R.id.homeIV);

        backLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).finish();
            }
        });

        //搜索  点击事件
        search.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, SearchActivity.class));
            }
        });
        //点击 back_home
        back_home.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing after starting MainActivity removes the current screen from the back
                // stack, so Back does not return to it.
                context.startActivity(new Intent(context, MainActivity.class));
                ((Activity) getContext()).finish();

            }
        });

    }

    /****
     * 显示home 键
     */

    public void setBackHome() {
        back_home.setVisibility(VISIBLE);
    }

/****
 * 设置标题名称
 */

    public void setTitleTv(String text){
        titleTv.setText(text);
    }

    public void setBackground(int color) {
        mRelativeLayout.setBackgroundColor(color);
    }
    //将标题文本隐藏
    public void hiddenText(){
        titleTv.setVisibility(GONE);
    }
    //显示标题文本
    public void showText() {
        titleTv.setVisibility(VISIBLE);
    }
    //显示 搜索
    public void showSearch() {
        search.setVisibility(VISIBLE);
    }
   //显示编辑
    public void showEdti() {
        editTv.setVisibility(VISIBLE);
    }
    //拿到 文本编辑框
    public TextView getTextView() {
        return editTv;
    }
}
