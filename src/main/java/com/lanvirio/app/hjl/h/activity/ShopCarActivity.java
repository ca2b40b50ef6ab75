/*
 * Shows the user's shopping cart. It loads the cart list for the stored token and lets the user
 * tick items and quantities while a running total updates. It then either creates an order from
 * the ticked items or deletes them from the cart. The flag field switches the bottom button
 * between confirm (0) and delete (1, edit mode), and the title bar's edit text toggles it.
 * listBeen is the shared cart list: the adapter and UpdateView change its check and number values,
 * and onViewClicked moves ticked items out of it before each request and puts them back if the
 * request fails.
 */
package com.lanvirio.app.hjl.h.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.adapter.ShopCarAdapter;
import com.lanvirio.app.hjl.h.adress.BaseActivity1;
import com.lanvirio.app.hjl.h.custom.TitleBar;
import com.lanvirio.app.hjl.h.model.ShopCarBean;
import com.lanvirio.app.hjl.h.model.ShopCarListBean;
import com.lanvirio.app.hjl.h.util.DensityUtils;
import com.lanvirio.app.hjl.h.util.HttpUtil;
import com.lanvirio.app.hjl.h.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopCarActivity extends BaseActivity1 {


    @Bind(R.id.titleBar)
    TitleBar mTitleBar;
    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.checkBox)
    CheckBox mCheckBox;
    @Bind(R.id.priceText)
    TextView mPriceText;
    @Bind(R.id.confirmBtn)
    Button mConfirmBtn;
    /**
     * Stays null until a non-empty cart list arrives; onViewClicked returns early while it is
     * null.
     */
    private ShopCarAdapter shopCarAdapter;
    private TextView editTV;
    /**
     * Created on the first list response and reused to parse the order response; that response can
     * only come after the first one has built the adapter, so gson is set by then.
     */
    private Gson gson;
    private boolean isAllCheck;
    private List<ShopCarListBean> listBeen;//获取到的购物车列表
    /**
     * Collects the items ticked for an order. It is passed to the payment screen on success and is
     * emptied only when the order request fails.
     */
    private List<ShopCarListBean> afferent = new ArrayList<>();
    private String token;//用户token
    private String TAG = "ShopCarActivity";
    /**
     * Base address; each request appends a cart endpoint path to it.
     */
    private String url = "https://app.example/";
    /**
     * 0 is the normal confirm mode; 1 is edit mode, where the bottom button deletes ticked items
     * and the total is hidden.
     */
    private int flag = 0;
    /**
     * The "flag" intent extra; when it is non-empty, the first cart item is ticked once the list
     * loads.
     */
    private String check;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the base class already has a content view;
        // ButterKnife.bind then fills the @Bind fields.
        setContentView(R.layout.activity_shop_car);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Drawable drawable = getResources().getDrawable(R.drawable.checkbox_style);
        // setCompoundDrawables draws with the drawable's existing bounds, so the 18dp by 18dp size
        // must be set before the drawable is handed over.
        drawable.setBounds(0, 0, DensityUtils.dp2px(this, 18), DensityUtils.dp2px(this, 18));
        mCheckBox.setCompoundDrawables(drawable, null, null, null);
        initData();
    }

    @Override
    public void networkChange(boolean haveMobileOrWifi) {

    }

    //更新选中状态、数量和合计
    public void UpdateView(String id, int number, boolean isCheck, int position) {
        // Recomputes the whole total from scratch instead of adjusting it. Each pass applies the
        // new state to every item whose id matches, then adds every checked item's price times
        // quantity and counts checked items in size.
        double Price = 0;
        int size = 0;
        for (final ShopCarListBean listBean : listBeen) {
            if (listBean.getId().equals(id)) {
                listBean.setCheck(isCheck);
                listBean.setNumber(number);
            }
            if (listBean.isCheck()) {
                size++;
                // Price is a double, so a price of 12.5 with quantity 1 adds 12.5.
                Price += Double.valueOf(listBean.getOnceExpense()) * listBean.getNumber();
            }
            Log.i(TAG, "UpdateView: 3     " + Price);
        }
        // A whole sum drops the ".0": with Price 25 the text is "合计 : 25刀", 8 chars long. The bold
        // span below runs from 4 to 2+4+2 = 8, covering the space, the digits and the unit.
        String total = ShopCarAdapter.priceText(Price);
        SpannableString spannableString = new SpannableString("合计 : " + total + "刀");
        // The first four characters "合计 :" keep normal weight; the bold span starts at the space
        // after the colon.
        spannableString.setSpan(new StyleSpan(Typeface.NORMAL), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 4, total.length() + 4 + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mPriceText.setText(spannableString);
        // In edit mode the text is still built but then cleared, because the total is hidden
        // there.
        if (flag == 1) {
            mPriceText.setText("");
        }
        // Only the row at position is rebound; the other rows already show their own state.
        shopCarAdapter.notifyItemChanged(position);
        // Example: A (10 × 2, checked) plus B updated to checked with number 3 at price 5 gives
        // Price 35 and size 2, equal to the list size, so select-all turns on. An empty list also
        // gives 0 == 0 and ticks it.
        if (size == listBeen.size()) {
            mCheckBox.setChecked(true);
        } else {
            mCheckBox.setChecked(false);
        }
        Log.i(TAG, "UpdateView:  5   " + Price);
    }


    private void initData() {
        // After the title is set, showEdti is called and the title bar's text view is taken as the
        // edit toggle.
        mTitleBar.setTitleTv("购物车");
        mTitleBar.showEdti();
        editTV = mTitleBar.getTextView();
        check = getIntent().getStringExtra("flag");
        editTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles flag. Entering edit mode hides the total and turns the button into
                // delete. Leaving it restores both, and if the list is now empty the empty-cart
                // screen replaces this one.
                if (flag == 0) {
                    editTV.setText("完成");
                    flag = 1;
                    mPriceText.setVisibility(View.INVISIBLE);
                    mConfirmBtn.setText("删除");
                } else {
                    editTV.setText("编辑");
                    flag = 0;
                    if (listBeen.size() == 0) {
                        startActivity(new Intent(ShopCarActivity.this, NullShopCarActivity.class));
                        finish();
                    }
                    mPriceText.setVisibility(View.VISIBLE);
                    mConfirmBtn.setText("确认");
                }
            }
        });
        //获取购物车列表
        token = (String) SPUtils.get(this, "token", "");
        // The stored token defaults to an empty string, which is still sent as access_token.
        FormBody formBody = new FormBody.Builder()
                .add("access_token", token)
                .build();
        // UI changes in this callback are posted with runOnUiThread, while the empty-cart screen
        // is started and this one finished directly.
        HttpUtil.sendFormPostRequest(url + "cart/getShopCartList", formBody, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed load is only logged, so the adapter stays null and both confirm and
                // select-all do nothing.
                Log.i(TAG, "onFailure: -----");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                gson = new Gson();
                // The response body can be read only once, so it is kept in info for both logging
                // and parsing.
                String info = response.body().string();
                Log.i(TAG, "onResponse: " + info);
                if (!(info == (null))) {
                    ShopCarBean shopBean = gson.fromJson(info, ShopCarBean.class);
                    String msg = shopBean.getMsg();
                    // A msg of the literal text "null" sends the user to NullShopCarActivity. Any
                    // other msg is parsed as a JSON array of ShopCarListBean, using a TypeToken so
                    // Gson knows the element type.
                    if (msg.equals("null")) {
                        startActivity(new Intent(ShopCarActivity.this, NullShopCarActivity.class));
                        finish();
                    } else {
                        listBeen = gson.fromJson(msg, new TypeToken<List<ShopCarListBean>>() {
                        }.getType());
                        // An empty parsed list leaves the adapter unset, so nothing is shown.
                        if (listBeen.size() > 0) {
                            ShopCarActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Every item starts unticked with quantity 1 and content "1",
                                    // whatever the server sent.
                                    for (ShopCarListBean listbean : listBeen) {
                                        listbean.setCheck(false);
                                        listbean.setNumber(1);
                                        listbean.setContent("1");
                                    }
                                    // Change animations are switched off right after the adapter
                                    // is made, so notifyItemChanged from UpdateView rebinds a row
                                    // in place. The cast holds only while the RecyclerView keeps a
                                    // DefaultItemAnimator.
                                    shopCarAdapter = new ShopCarAdapter(listBeen, ShopCarActivity.this);
                                    ((DefaultItemAnimator) mRv.getItemAnimator()).setSupportsChangeAnimations(false);
                                    mRv.setLayoutManager(new LinearLayoutManager(ShopCarActivity.this));
                                    mRv.setAdapter(shopCarAdapter);
                                    // With the "flag" extra present, UpdateView ticks the first
                                    // item with its number 1, which also writes the total and
                                    // refreshes row 0.
                                    if (!TextUtils.isEmpty(check)) {
                                        ShopCarListBean listBean = listBeen.get(0);
                                        UpdateView(listBean.getId(), listBean.getNumber(), true, 0);
                                    }
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    @OnClick({R.id.confirmBtn, R.id.checkBox})
    public void onViewClicked(View view) {
        // Until the cart list has loaded and built the adapter, both clicks are ignored.
        if (shopCarAdapter == null) {
            return;
        }
        switch (view.getId()) {
            // In confirm mode, a check box status of 1 from the adapter is handled as an empty
            // selection and only shows a toast. Otherwise the ticked items are packed into JSON
            // and sent to batchCreateOrder.
            case R.id.confirmBtn:
                //确认或删除
                if (flag == 0) {
                    //如果是确认
                    if (shopCarAdapter.getCheckBoxStatus() == 1) {
                        Toast.makeText(this, "请选择商品进行结算", Toast.LENGTH_SHORT).show();
                    } else {
                        //转换为json字符串
                        JSONArray jsonArray = new JSONArray();
                        int j = 0;
                        // Removing while walking by index needs the i-- after each removal. With
                        // [A✓, B✓, C], A is removed at 0 and i returns to 0 for B; B is removed,
                        // then C at 0 is kept and the loop ends. j counts only the items written
                        // to the JSON array.
                        for (int i = 0; i < listBeen.size(); i++) {
                            Log.i(TAG, "onViewClicked: " + listBeen.size() + "5555555");
                            final ShopCarListBean shopCarListBean = listBeen.get(i);
                            Log.i(TAG, "onViewClicked: " + shopCarListBean.getTimes());
                            if (shopCarListBean.isCheck()) {
                                try {
                                    // Ticked items leave listBeen and go into afferent before the
                                    // request, so a failure has to add them back.
                                    afferent.add(shopCarListBean);
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("id", shopCarListBean.getId());
                                    jsonObject.put("productId", shopCarListBean.getProductId());
                                    // times carries the quantity chosen in the cart, not the
                                    // bean's own getTimes value.
                                    jsonObject.put("times", shopCarListBean.getNumber());
                                    jsonObject.put("activityId", shopCarListBean.getActivityId());
                                    listBeen.remove(i);
                                    jsonArray.put(j, jsonObject);
                                    j++;
                                    i--;
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Example payload: one ticked item gives a one-element array holding id,
                        // productId, times and activityId, sent with the token.
                        final String jsonArray1 = jsonArray.toString();
                        //创建订单
                        FormBody formBody1 = new FormBody.Builder()
                                .add("shopCartArrayJsonStr", jsonArray1)
                                .add("access_token", token)
                                .build();
                        HttpUtil.sendFormPostRequest(url + "cart/batchCreateOrder", formBody1, new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                Log.i(TAG, "onFailure: -----");
                                ShopCarActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Restored items go to the end of the list, so their order
                                        // can differ from before; afferent is cleared so a retry
                                        // starts empty.
                                        listBeen.addAll(afferent);
                                        afferent.clear();
                                        shopCarAdapter.notifyDataSetChanged();
                                        Toast.makeText(ShopCarActivity.this, "创建订单失败", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                String info = response.body().string();
                                Log.i(TAG, "onResponse:  " + info);
                                if (!(info == null)) {
                                    // gson was set by the list response, which had to succeed for
                                    // this click to get past the adapter check.
                                    ShopCarBean bean = gson.fromJson(info, ShopCarBean.class);
                                    final String msg = bean.getMsg();
                                    //跳转到支付页面
                                    Intent intent = new Intent(ShopCarActivity.this, OrderPaymentActivity.class);
                                    // The order response's msg is handed over as unionTradeNo
                                    // together with the token and the ordered items, and this
                                    // screen then closes.
                                    intent.putExtra("unionTradeNo", msg);
                                    intent.putExtra("token", token);
                                    Log.i(TAG, "onResponse: " + afferent.size());
                                    // The cast to Serializable succeeds because afferent is an
                                    // ArrayList.
                                    intent.putExtra("list", (Serializable) afferent);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        });
                    }
                } else {
                    //或者是删除
                    JSONArray jsonArray = new JSONArray();
                    // Edit mode takes ticked items out the same way, keeping only their ids for
                    // the request and a local copy in removed for rollback. Nothing checks that
                    // any item was ticked, so an empty selection sends "[]".
                    final List<ShopCarListBean> removed = new ArrayList<>();
                    int j = 0;
                    for (int i = 0; i < listBeen.size(); i++) {
                        final ShopCarListBean shopCarListBean = listBeen.get(i);
                        if (shopCarListBean.isCheck()) {
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("id", shopCarListBean.getId());
                                removed.add(shopCarListBean);
                                listBeen.remove(i);
                                jsonArray.put(j, jsonObject);
                                Log.i(TAG, "onViewClicked: " + j);
                                j++;
                                i--;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    int shopCarLength = listBeen.size();
                    Log.i(TAG, "onViewClicked: shopCarLength " + shopCarLength);
                    // The remaining count is saved under "size" before the server answers, and it
                    // is rewritten after a rollback.
                    SPUtils.put(this, "size", shopCarLength);
                    String jsonArray1 = jsonArray.toString();
                    Log.i(TAG, "onViewClicked: " + jsonArray1);
                    //从购物车删除
                    FormBody formBody1 = new FormBody.Builder()
                            .add("access_token", token)
                            .add("shopCartArrayJsonStr", jsonArray1)
                            .build();
                    HttpUtil.sendFormPostRequest(url + "cart/removeFromCart", formBody1, new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            Log.i(TAG, "onFailure: -----");
                            ShopCarActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Deleted items are re-added at the end of the list and the
                                    // stored size is corrected.
                                    listBeen.addAll(removed);
                                    SPUtils.put(ShopCarActivity.this, "size", listBeen.size());
                                    shopCarAdapter.notifyDataSetChanged();
                                    Toast.makeText(ShopCarActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // Any response, whatever its content, is treated as success. The items
                            // are already gone locally, so only the select-all box, the total and
                            // the list display are reset.
                            String info = response.body().string();
                            Log.i(TAG, "onResponse:  " + info);
                            ShopCarActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mCheckBox.setChecked(false);
                                    mPriceText.setText("");
                                    shopCarAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                    });
                }
                break;
            case R.id.checkBox:
                //全选按钮
                double allPrice = 0;
                // The check box has already toggled when the click arrives, so isChecked gives the
                // new state.
                if (mCheckBox.isChecked()) {
                    for (ShopCarListBean listBean : listBeen) {
                        listBean.setCheck(true);
                        // Example: items at 10 × 2 and 5 × 1 give allPrice 25, shown with the same
                        // span layout as UpdateView.
                        allPrice += listBean.getNumber() * listBean.getOnceExpense();
                    }
                    String total = ShopCarAdapter.priceText(allPrice);
                    SpannableString spannableString = new SpannableString("合计 : " + total + "刀");
                    spannableString.setSpan(new StyleSpan(Typeface.NORMAL), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), 4, total.length() + 4 + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // In edit mode mPriceText is invisible, so this text is set but not seen until
                    // edit mode ends.
                    mPriceText.setText(spannableString);
                } else {
                    for (ShopCarListBean listBean : listBeen) {
                        listBean.setCheck(false);
                    }
                    // Unticking writes a fixed "￥0" text, not the "合计" format used elsewhere.
                    mPriceText.setText("￥0");
                }
                // All rows are rebound so that their check boxes follow the new state.
                shopCarAdapter.notifyDataSetChanged();
                break;
        }
    }
}
