/*
 * Points-mall hub screen: a title bar, four CommonItem rows and a button, each of which opens
 * another screen. onCreate inflates and binds the views. The base-class hooks then supply the
 * rest: initTitle sets the title and back action, initView configures each row's icon, text and
 * arrow, and setListener routes every click to this activity's onClick. onClick picks the
 * destination by the clicked view's id; three rows and the button start activities, and the "玩转馅饼"
 * row opens a web page instead.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.widget.CommonItem;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;
import com.lanvirio.app.hjl.h.activity.GiftRecordActivity;
import com.lanvirio.app.hjl.h.activity.IntegralStoreActivity;
import com.lanvirio.app.hjl.h.activity.ParticipateInActivity;

public class MineIntegrationActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = MineIntegrationActivity.class.getSimpleName();
    @Bind(R.id.titlebar)
    TitleBarView mTitleBarView;
    @Bind(R.id.ci_participation_record)
    CommonItem mPartici;
    @Bind(R.id.ci_gift_record)
    CommonItem mGiftRecord;
    @Bind(R.id.ci_play)
    CommonItem mPlay;
    @Bind(R.id.ci_inter)
    CommonItem mInter;
    @Bind(R.id.btn_go_inter)
    Button mGoInter;

    /**
     * Launches the screen without extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MineIntegrationActivity.class);
        context.startActivity(intent);
    }

    /**
     * The layout is set and the fields are bound before super.onCreate, so the bound views are
     * non-null whenever the base class touches them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mine_inter);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
    }

    /**
     * All five clickable views share one listener, this activity, and onClick tells them apart by
     * id.
     */
    @Override
    public void setListener() {
        mInter.setOnClickListener(this);
        mPlay.setOnClickListener(this);
        mGiftRecord.setOnClickListener(this);
        mPartici.setOnClickListener(this);
        mGoInter.setOnClickListener(this);
    }

    @Override
    public void initTitle() {
        mTitleBarView.initTitleWithLeftTxtDrawable("积分商城", "", R.drawable.btn_back_sel, 5);
        mTitleBarView.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    /**
     * Every row uses the same CommonItem layout type: a leading image and text, plus a trailing
     * arrow image. Only the image and label differ.
     */
    @Override
    public void initView() {
        mPartici.setType(CommonItem.Type.SummaryImgSummaryTxt_DetailImg);
        mPartici.setSummaryImg(R.drawable.inter1);
        mPartici.setSummaryText("参与记录");
        mPartici.setDetailImg(R.mipmap.icon_triangle_arrow);

        mGiftRecord.setType(CommonItem.Type.SummaryImgSummaryTxt_DetailImg);
        mGiftRecord.setSummaryImg(R.drawable.inter2);
        mGiftRecord.setSummaryText("礼品记录");
        mGiftRecord.setDetailImg(R.mipmap.icon_triangle_arrow);

        mPlay.setType(CommonItem.Type.SummaryImgSummaryTxt_DetailImg);
        mPlay.setSummaryImg(R.drawable.inter3);
        mPlay.setSummaryText("玩转馅饼");
        mPlay.setDetailImg(R.mipmap.icon_triangle_arrow);

        mInter.setType(CommonItem.Type.SummaryImgSummaryTxt_DetailImg);
        mInter.setSummaryImg(R.drawable.inter4);
        mInter.setSummaryText("积分明细");
        mInter.setDetailImg(R.mipmap.icon_triangle_arrow);
    }

    @Override
    public void onClick(View v) {
        // The case ids match the ids bound in the binder. A click from any other view does
        // nothing.
        switch (v.getId()) {
            case R.id.ci_participation_record:
                //参与记录
                startActivity(new Intent(this, ParticipateInActivity.class));
                break;
            case R.id.ci_gift_record:
                //礼品记录
                startActivity(new Intent(this, GiftRecordActivity.class));
                break;
            case R.id.ci_play:
                //玩转馅饼
                WebViewActivity.loadUrl(this, "https://m.example-shop.example/help/raiders.htm");
                break;
            case R.id.ci_inter:
                //积分明细
                startActivity(new Intent(this, com.lanvirio.app.hjl.h.activity.MemberCenterActivity.class));
                break;
            case R.id.btn_go_inter:
                //进入积分商城
                startActivity(new Intent(this, IntegralStoreActivity.class));
                break;
        }
    }
}
