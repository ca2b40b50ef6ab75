/*
 * Shows the recharge records screen. start opens it, and onCreate sets the recharge list layout,
 * binds views and calls the base class's onCreate. The remaining setup hooks have empty bodies, so
 * nothing fills the list here.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.adapter.RechargeRecordsAdapter;
import com.lanvirio.app.com.robot.wlb.entity.RechargeRecordListEntity;

import java.util.ArrayList;
import java.util.List;

public class RechargeRecordsActivity extends BaseActivity {
    private List<RechargeRecordListEntity> Rechargelist = new ArrayList<>();
    private RechargeRecordsAdapter adapter;
    @Override
    public void initView() {

    }

    /**
     * The intent carries no extras, so the screen gets nothing from the caller.
     */
    public static void start(Context context, String title) {
        Intent intent = new Intent(context, RechargeRecordsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_recharge_list);
        ButterKnife.bind(this);
        // Unlike the other screens, the base class's onCreate runs before initData and the
        // RecyclerView lookup.
        super.onCreate(savedInstanceState);
        initData();
        RecyclerView recycview = (RecyclerView) findViewById(R.id.recyclerView);
    }
    @Override
    public void initData() {

    }

    @Override
    public void setListener() {

    }
    @Override
    public void initTitle() {

    }
}
