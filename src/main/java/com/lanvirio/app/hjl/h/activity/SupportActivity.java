/*
 * Shows the support plans of one project and lets the user pick a quantity of one plan before
 * paying. initData loads the plan list for the project id from the launching intent and fills a
 * non-scrolling list. Tapping an item opens a bottom popup, built once in initView, and fetches
 * that plan's details, which set price, limit and points. The quantity lives in content and is
 * kept in step with the popup's text field by a TextWatcher, the minus and plus buttons and
 * onResume. Confirm passes the plan, project and quantity on to PaymentActivity.
 */
package com.lanvirio.app.hjl.h.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.adapter.SupportAdapter;
import com.lanvirio.app.hjl.h.adress.BaseActivity1;
import com.lanvirio.app.hjl.h.custom.CustomPopWindow;
import com.lanvirio.app.hjl.h.custom.TitleBar;
import com.lanvirio.app.hjl.h.interfaces.OnItemClickListener;
import com.lanvirio.app.hjl.h.model.BottomSheetBean;
import com.lanvirio.app.hjl.h.model.SupportBean;
import com.lanvirio.app.hjl.h.model.TBDBean;
import com.lanvirio.app.hjl.h.util.HttpUtil;
import com.lanvirio.app.hjl.h.util.KeybordS;
import com.lanvirio.app.hjl.h.util.ScreenUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

/**
 * Handles clicks on the popup's minus, plus, close and confirm controls itself.
 */
public class SupportActivity extends BaseActivity1 implements View.OnClickListener {

    /**
     * Bottom popup built once in initView and reused for every plan tapped; its dismiss listener
     * undoes the dimming applied when it is shown.
     */
    private CustomPopWindow popWindow;
    private String url = "https://crowdfunding.example/";

    @Bind(R.id.img)
    ImageView mImg;
    @Bind(R.id.back)
    ImageView mBack;
    @Bind(R.id.supportRv)
    RecyclerView mSupportRv;
    @Bind(R.id.titlebar)
    TitleBar mTitlebar;
    @Bind(R.id.linearLayout)
    LinearLayout mLinearLayout;
    /**
     * Plans parsed from the get_planlist response; list positions match adapter positions, so an
     * item click indexes straight into this list.
     */
    private List<SupportBean> supportList;
    private Gson gson;
    private String projectId;
    /**
     * Popup content view; the popup controls below are found inside it, not in the activity
     * layout.
     */
    private View view;
    private SupportBean supportBean;
    private ImageView photo;
    TextView mMoneyTV, mSurplusTV, xiangouTV, tbdTV;
    EditText mET;
    Button mReduceBtn, mAddBtn, mConfirmBtn;
    /**
     * Chosen quantity: it starts at 1, is 0 while the field is empty, and is read by the buttons
     * and the confirm guard.
     */
    private int content = 1;
    private Toast mToast;
    private String planId;
    private String bottomSheetUrl = "https://crowdfunding.example/";
    /**
     * Price and limit of the plan currently shown, filled from get_planinfo; maxParticipant is
     * reset to 0 at each item tap, so the plus and confirm checks refuse every quantity until the
     * details arrive.
     */
    private int price;
    private int maxParticipant;
    private int integral;
    private int totalIntegral;
    /**
     * Totals shown in tbdTV; the watcher recomputes them as content times price and content times
     * integral on every text change.
     */
    private int totalMoney;
    ImageView closeIV;
    LinearLayout closeLayout;
    private String imgUrl;
    private String iconUrl;
    private String rewardDetail;
    /**
     * Set equal to integral when plan details arrive; the minus and plus buttons step totalMoney
     * by this value.
     */
    private int renchoujin;
    private String activityId;
    private String productName;
    private static final String TAG = "SupportActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind looks up the bound views, initView uses
        // those views, and bindListener uses the popup buttons created in initView, so this order
        // is required.
        setContentView(R.layout.activity_support);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        initData();
        bindListener();
    }

    @Override
    public void networkChange(boolean haveMobileOrWifi) {

    }

    private void bindListener() {
        mReduceBtn.setOnClickListener(this);
        mAddBtn.setOnClickListener(this);
        closeLayout.setOnClickListener(this);
        mConfirmBtn.setOnClickListener(this);
    }

    /**
     * Dims or restores the whole activity window: 0.5 when the popup is shown, 1 when it is
     * dismissed.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0

        getWindow().setAttributes(lp);
    }

    private void initView() {
        int screenWidth = ScreenUtils.getScreenWidth(this);
        Log.i(TAG, "initView: " + screenWidth);
        int statusBarHeight = ScreenUtils.getStatusHeight(this);
        Log.i(TAG, "initView: " + statusBarHeight);
        // Header image height is half the screen width, e.g. 1080 px wide gives 540; the division
        // is on ints, so an odd width drops the half pixel.
        float imgHeight = screenWidth / 2;

        Log.i(TAG, "initView: " + imgHeight);

        // The cast requires mImg's parent in activity_support to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mImg.getLayoutParams();
        layoutParams.height = (int) imgHeight;
        mImg.setLayoutParams(layoutParams);

        mTitlebar.setTitleTv("支持项类别");

        // Inflated against mLinearLayout only to get layout params and not attached, because the
        // popup takes this view as its content.
        view = LayoutInflater.from(this).inflate(R.layout.bottomsheet, mLinearLayout, false);
        popWindow = new CustomPopWindow.PopupWindowBuilder(this).setView(view).size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)//显示大小
                .setFocusable(true)//是否获取焦点，默认为ture
                .setOutsideTouchable(true)//是否PopupWindow 以外触摸dissmiss
                .setAnimationStyle(R.style.Popupwindow)
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    // Restores full window opacity and hides the keyboard that may be open for the
                    // quantity field.
                    @Override
                    public void onDismiss() {
                        setBackgroundAlpha(1f);
                        KeybordS.closeKeybord(mET, SupportActivity.this);
                    }
                })
                //创建
                .create();

        photo = (ImageView) view.findViewById(R.id.img);
        mMoneyTV = (TextView) view.findViewById(R.id.moneyTV);
        mSurplusTV = (TextView) view.findViewById(R.id.surplusTV);
        mET = (EditText) view.findViewById(R.id.ET);
        mReduceBtn = (Button) view.findViewById(R.id.reduceBtn);
        mAddBtn = (Button) view.findViewById(R.id.addBtn);
        mConfirmBtn = (Button) view.findViewById(R.id.confirmBtn);
        closeIV = (ImageView) view.findViewById(R.id.closeIV);
        closeLayout = (LinearLayout) view.findViewById(R.id.closeLayout);
        xiangouTV = (TextView) view.findViewById(R.id.xiangouTV);
        tbdTV = (TextView) view.findViewById(R.id.tbdTV);

        // Set before the watcher is attached, so this first setText computes no totals; the cursor
        // goes to the end so typing appends.
        mET.setText("1");
        Log.i(TAG, "initView: " + mET.getText().toString());
        mET.setSelection(mET.getText().toString().length());

        mET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.i(TAG, "afterTextChanged: " + mET.getText().toString());
                // An empty field counts as quantity 0, which confirm rejects; otherwise the text
                // is read as the quantity.
                if (!TextUtils.isEmpty(mET.getText().toString())) {
                    content = Integer.valueOf(mET.getText().toString());
                } else {
                    Log.i(TAG, "afterTextChanged: ------");
                    content = 0;
                }
                // String.matches must match the whole text, so only exactly "0" is reset here and
                // "05" is not. The nested setText re-enters this method with "1", which does not
                // match, so it stops after one extra pass.
                if (mET.getText().toString().matches("^0")) {
                    Log.i(TAG, "afterTextChanged: 判断当前的输入第一个数是不是为0-----");
                    mET.setText("1");
                    content = 1;
                    // integral is restored from renchoujin, which holds the plan's points per
                    // unit.
                    integral = renchoujin;
                }
                // Totals are quantity times unit values, e.g. 3 units at price 20 and integral 5
                // give 60 and 15.
                totalMoney = content * price;
                totalIntegral = content * integral;
                tbdTV.setText("支付" + totalMoney + "元,获得" + totalIntegral + "小刀");
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reduceBtn:
                // Below 1 the quantity is held at 1 and the field is not rewritten, so the watcher
                // does not run and totalMoney is set here directly.
                if (content > 0) {
                    content--;
                }
                if (content < 1) {
                    getToast("最低限购1份");
                    content = 1;
                    totalMoney = renchoujin;
                } else {
                    // mET.setText fires the watcher synchronously, which overwrites totalMoney
                    // with content times price before tbdTV is set again below; e.g. at price 20,
                    // going from 3 to 2 shows 40.
                    totalMoney = totalMoney - renchoujin;
                    mET.setText("" + content);
                }
                tbdTV.setText("支付" + totalMoney + "元,获得" + totalIntegral + "小刀");
                Log.i(TAG, "onClick: 1 " + content);
                break;
            case R.id.addBtn:
                // Before plan details load, maxParticipant is 0, so any step from 1 to 2 exceeds
                // it and is undone.
                content++;
                Log.i(TAG, "onClick: content " + content);
                if (content > maxParticipant) {
                    getToast("最多购买" + maxParticipant + "份");
                    // stay at the limit instead of counting past it
                    content--;
                } else {
                    Log.i(TAG, "onClick: integral " + integral);
                    // As with minus, the setText that follows lets the watcher replace this sum
                    // with content times price.
                    totalMoney = totalMoney + renchoujin;
                    Log.i(TAG, "onClick: renchoujin " + renchoujin);
                    mET.setText("" + content);
                }
                tbdTV.setText("支付" + totalMoney + "元,获得" + totalIntegral + "小刀");
                break;
            case R.id.closeLayout:
                 popWindow.closePopWindos();
                break;
            case R.id.confirmBtn:
                // content exceeds the limit when a larger number was typed, or when details have
                // not arrived and the limit is still 0; content is 0 only when the field is empty.
                if (content > maxParticipant) {
                    getToast("最多购买" + maxParticipant + "份");
                    return;
                } else if (content == 0) {
                    getToast("请选择购买数量");
                    return;
                } else {
                    Intent intent = new Intent(this, PaymentActivity.class);
                    // The project id here comes from the tapped plan and shadows the field read
                    // from the intent.
                    String projectId = supportBean.getProjectId();
                    intent.putExtra("price", price);
                    intent.putExtra("number", content);
                    intent.putExtra("rewardDetail", rewardDetail);
                    intent.putExtra("planId", planId);
                    intent.putExtra("projectId", projectId);
                    intent.putExtra("activityId", activityId);
                    intent.putExtra("productName", productName);
                    startActivity(intent);
                    // The popup closes once payment starts, and onResume resets the quantity to 1
                    // when the user comes back.
                    popWindow.closePopWindos();
                }
                break;
        }
        // Keeps the cursor after the last digit following any button; the confirm guards return
        // before reaching this.
        mET.setSelection(mET.getText().toString().length());
    }

    private void initData() {
        // Extras from the launching intent: projectId selects the plans to load, while activityId
        // and productName are passed on to payment.
        projectId = getIntent().getStringExtra("projectId");
        activityId = getIntent().getStringExtra("activityId");
        imgUrl = getIntent().getStringExtra("imgUrl");
        productName = getIntent().getStringExtra("productName");
        Log.i(TAG, "initData: " + imgUrl);
        Glide.with(this).load(imgUrl).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(mImg);

        FormBody formBody = new FormBody.Builder().add("projectId", projectId).build();

        // View changes from these callbacks are posted through runOnUiThread rather than made in
        // the callback directly.
        HttpUtil.sendFormPostRequest(url + "project/get_planlist", formBody, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i(TAG, "onFailure: -----");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getToast("网络连接失败，请重试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                gson = new Gson();
                String info = response.body().string();
                Log.i(TAG, "onResponse: " + info);
                if (info != null) {
                    // The reply is an envelope whose msg field carries the plan list as JSON text,
                    // so it is parsed twice; malformed list text leaves supportList null and
                    // nothing is shown.
                    TBDBean tbdBean = gson.fromJson(info, TBDBean.class);
                    String data = tbdBean.getMsg();
                    try {
                        supportList = gson.fromJson(data, new TypeToken<List<SupportBean>>() {
                        }.getType());
                    } catch (JsonSyntaxException e) {
                        supportList = null;
                    }

                    // A missing or empty list leaves the RecyclerView without an adapter.
                    if (supportList != null && supportList.size() > 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Vertical scrolling is turned off for the list itself.
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SupportActivity.this) {
                                    @Override
                                    public boolean canScrollVertically() {
                                        //禁止RecyclerView滑动
                                        return false;
                                    }
                                };
                                mSupportRv.setLayoutManager(linearLayoutManager);

                                SupportAdapter supportAdapter = new SupportAdapter(supportList, SupportActivity.this);
                                mSupportRv.setAdapter(supportAdapter);
                                supportAdapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void OnItemClick(View v, int position, String tag) {

                                        // Dims first, then shows the popup at the bottom; the
                                        // dismiss listener sets alpha back to 1.
                                        setBackgroundAlpha(0.5f);
                                        popWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);

                                        supportBean = supportList.get(position);

                                        planId = supportBean.getId();
                                        // Snapshot of the plan this request is for; planId changes
                                        // if another item is tapped before the reply comes.
                                        final String requestedPlanId = planId;
                                        // A zero limit blocks plus and confirm until this plan's
                                        // details set the real value.
                                        maxParticipant = 0;

                                        FormBody formBody1 = new FormBody.Builder().add("planId", planId).build();

                                        HttpUtil.sendFormPostRequest(bottomSheetUrl + "project/get_planinfo", formBody1, new Callback() {
                                            @Override
                                            public void onFailure(Call call, IOException e) {
                                                // On failure the popup keeps its previous values and
                                                // maxParticipant stays 0, so quantity changes are
                                                // refused.
                                                Log.i(TAG, "onFailure: -------");
                                            }

                                            @Override
                                            public void onResponse(Call call, Response response) throws IOException {
                                                gson = new Gson();
                                                String info = response.body().string();
                                                Log.i(TAG, "onResponse: " + info);
                                                if (info != null) {
                                                    TBDBean tbdBean = gson.fromJson(info, TBDBean.class);
                                                    String data = tbdBean.getMsg();

                                                    // Same envelope as the plan list: msg holds the plan
                                                    // details as JSON text.
                                                    final BottomSheetBean bean = gson.fromJson(data, BottomSheetBean.class);
                                                    if (bean != null) {
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                // Drops a reply for a plan the user has since moved
                                                                // away from, or one arriving while the activity is
                                                                // finishing.
                                                                if (!requestedPlanId.equals(planId) || isFinishing()) {
                                                                    return;
                                                                }

                                                                rewardDetail = bean.getRewardDetail();
                                                                // Unit values are set before the field is reset to
                                                                // "1" below, so the watcher computes totals with
                                                                // this plan's price and points.
                                                                price = (int) bean.getOnceExpense();
                                                                int totalSurplusTarge = bean.getTotalSurplusTarget();
                                                                maxParticipant = bean.getMaxParticipant();
                                                                integral = bean.getIntegral();
                                                                iconUrl = bean.getIconUrl();
                                                                renchoujin = integral;
                                                                mET.setText("1");
                                                                mET.setSelection(mET.getText().toString().length());
                                                                mMoneyTV.setText("￥" + price);


                                                                Glide.with(SupportActivity.this).load(iconUrl).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(photo);

                                                                SpannableString spannableString = new SpannableString("剩余" + totalSurplusTarge + "份可支持");
                                                                // Colours only the number: it starts at index 2,
                                                                // after the two-character prefix, and spans its
                                                                // digit count, e.g. 15 colours indices 2 and 3.
                                                                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#33bbff")), 2, String.valueOf(totalSurplusTarge).length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                                mSurplusTV.setText(spannableString);

                                                                Log.i(TAG, "run: " + integral);
                                                                xiangouTV.setText("支持份数(每单限购" + maxParticipant + "份)");
                                                                // Matches what the watcher computes for quantity 1.
                                                                tbdTV.setText("支付" + price + "元,获得" + integral + "小刀");

                                                            }
                                                        });
                                                    }
                                                }
                                            }
                                        });
                                    }
                                });
                            }
                        });

                    }

                }
            }
        });
    }

    /**
     * Cancels any toast still showing, so rapid clicks replace the message instead of queueing it.
     */
    public void getToast(String tex) {
        if (mToast != null)
            mToast.cancel();
        mToast = Toast.makeText(this, tex, Toast.LENGTH_SHORT);
        mToast.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs right after onCreate; the watcher then recomputes totals for one unit at the
        // current price.
        mET.setText("1");
    }
}
