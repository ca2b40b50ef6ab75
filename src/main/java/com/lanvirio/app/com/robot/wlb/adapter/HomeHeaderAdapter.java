/*
 * Backs a list header row whose layout holds four tappable sections, but getCount returns 0, so a
 * list using this adapter asks for no rows. getView reuses a passed view or inflates
 * list_item_home_header. It then looks up the sections and gives three of them click handlers that
 * do nothing.
 */
package com.lanvirio.app.com.robot.wlb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.lanvirio.app.R;

public class HomeHeaderAdapter extends BaseAdapter {


    Context mContext;

    private LayoutInflater inflater;

    public HomeHeaderAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {


        // A passed view is reused as it is. Only a null view causes a new inflate, with no parent,
        // so the layout root gets no layout parameters from a container.
        if (view == null) {

            // 加载布局文件
            view = inflater.inflate(R.layout.list_item_home_header, null);

        }
        LinearLayout homeGuide = (LinearLayout) view.findViewById(R.id.ll_home_bigxianbing_guide);
        LinearLayout crowdFundingProduct = (LinearLayout) view.findViewById(R.id.ll_home_crowd_funding_product);
        LinearLayout adultOneself = (LinearLayout) view.findViewById(R.id.ll_home_adult_oneself);
        // announced is looked up but gets no click handler.
        LinearLayout announced = (LinearLayout) view.findViewById(R.id.ll_home_announced);

        homeGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //小指南

            }
        });

        crowdFundingProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //众筹产品

            }
        });

        adultOneself.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //成人达己
            }
        });

        return view;

    }

}
