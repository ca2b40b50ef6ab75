/*
 * Builds a screen with a filter menu view and a list. initView finds both views. initData gives
 * the menu a ListScreenMenuAdapter that holds the list and the menu, then gives the list a
 * vertical layout and an empty PreHeatAdapter. initView must run first, because initData passes
 * those views on.
 */
package com.lanvirio.app.hjl.h.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.adapter.ListScreenMenuAdapter;
import com.lanvirio.app.hjl.h.adapter.PreHeatAdapter;
import com.lanvirio.app.hjl.h.adress.BaseActivity1;
import com.lanvirio.app.hjl.h.custom.ListDataScreenView;

import java.util.ArrayList;

public class PreHeatActivity extends BaseActivity1 {
    private ListDataScreenView mListDataScreenView;
    private RecyclerView mRecyclerView;
    private PreHeatAdapter mPreHeatAdapter;

    @Override
    public void networkChange(boolean isNetWorkAvailable) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pre_heat);
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }


    private void initView() {
        mListDataScreenView = getView(R.id.listScreenView);
        mRecyclerView = getView(R.id.preheatRV);
    }
    private void initData() {
        ListScreenMenuAdapter mListScreenMenuAdapter = new ListScreenMenuAdapter(this, mRecyclerView, mListDataScreenView);
        mListDataScreenView.setAdapter(mListScreenMenuAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mPreHeatAdapter = new PreHeatAdapter(new ArrayList<>(),this);
        mRecyclerView.setAdapter(mPreHeatAdapter);
    }

    /**
     * Casts findViewById to whatever type the caller assigns it to, so a wrong type fails with
     * ClassCastException at the caller's assignment.
     */
    public <T> T getView(int id) {
        return (T) findViewById(id);
    }
}
