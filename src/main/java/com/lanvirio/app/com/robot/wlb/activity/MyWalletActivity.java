/*
 * Shows a wallet menu as a grid of six icon-and-title entries built from two parallel arrays,
 * under a title bar whose back text finishes the screen. onCreate binds the title bar, runs the
 * base onCreate, then fills mList through initData and hands it to MyWalletGridViewAdapter.
 * Tapping any entry only shows a notice dialog, so no entry opens another screen.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.adapter.MyWalletGridViewAdapter;
import com.lanvirio.app.com.robot.wlb.dialog.CommonDialog;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyWalletActivity extends BaseActivity {

    @Bind(R.id.titlebar)
    TitleBarView mTitlebar;

    private GridView mGridView;
    /**
     * images and titles are paired by index, and titles must be at least as long as images because
     * initData loops over images.length and indexes both arrays.
     */
    private int[] images = new int[]{R.drawable.icon_telephone_charge, R.drawable.icon_water_rate, R.drawable.icon_electric_rate,
            R.drawable.icon_credit_card, R.drawable.icon_fund, R.drawable.icon_non_profit_foundation};
    private String[] titles = new String[]{"话费充值", "水费充值", "电费充值", "信用卡", "基金", "公益基金"};
    private List<Map<String, Object>> mList = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, MyWalletActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_wallet);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // The grid is looked up by id rather than bound, after super.onCreate, so it is available
        // only from this point on.
        mGridView = (GridView) findViewById(R.id.my_wallet_gridview);
        initData();
        mGridView.setAdapter(new MyWalletGridViewAdapter(this, mList));


        // Position and id are ignored: every entry shows the same notice, and the empty positive
        // handler adds no action.
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                new CommonDialog(MyWalletActivity.this).builder().setTitle("提示").setContentMsg("小蜜蜂正在努力升级中\n暂时不可操作哦！")
                        .setCanceledOnTouchOutside(false)
                        .setPositiveBtn("确定", new CommonDialog.OnPositiveListener() {
                            @Override
                            public void onPositive(View v) {
                            }
                        }).show();
            }
        });
    }

    @Override
    public void initData() {
        // Clearing first means a repeated call rebuilds the six maps instead of appending
        // duplicates; each map stores the drawable id under "images" and the label under "titles",
        // the keys the adapter receives.
        mList.clear();
        for (int i = 0; i < images.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("images", images[i]);
            map.put("titles", titles[i]);
            mList.add(map);
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initTitle() {
        mTitlebar.initTitleWithLeftTxtDrawable("我的钱包", "", R.drawable.btn_back_sel, 5);
        mTitlebar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    public void initView() {

    }
}
