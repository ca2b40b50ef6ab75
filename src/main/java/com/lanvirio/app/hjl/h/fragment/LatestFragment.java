/*
 * Shows one category's products in a paged list and keeps a badge on the floating cart button
 * matched to the server's cart. newInstance puts the category id and product name in the
 * arguments; onCreateView reads them, binds the views and builds the badge. onActivityCreated then
 * installs the refresh and load-more listeners and calls initData for the first page. Every
 * request is a form POST through HttpUtil, and each view change from a response is posted through
 * runOnUiThread or the handler. onResume and setUserVisibleHint refetch the cart, and the handler
 * writes its count to preferences and the badge.
 */
package com.lanvirio.app.hjl.h.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.activity.AllProductActivity;
import com.lanvirio.app.hjl.h.activity.ProductDetailsActivity;
import com.lanvirio.app.hjl.h.activity.ShopCarActivity;
import com.lanvirio.app.hjl.h.adapter.AllProductAdapter;
import com.lanvirio.app.hjl.h.interfaces.OnItemClickListener;
import com.lanvirio.app.hjl.h.model.ALLProductBean;
import com.lanvirio.app.hjl.h.model.ShopCarBean;
import com.lanvirio.app.hjl.h.model.ShopCarListBean;
import com.lanvirio.app.hjl.h.model.TBDBean;
import com.lanvirio.app.hjl.h.util.HttpUtil;
import com.lanvirio.app.hjl.h.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class LatestFragment extends Fragment {

    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.wait)
    ProgressBar mWait;
    @Bind(R.id.floatBtn)
    ImageView mFloatBtn;
    @Bind(R.id.no_data)
    RelativeLayout mNoData;

    /**
     * Set in onAttach by casting the context; used as the context for preferences, toasts, the
     * badge and the screens started from here.
     */
    private AllProductActivity mActivity;
    /**
     * Form field names for page size and page number; every product request sends "10" as the
     * size.
     */
    private String pCount = "pCount";
    private String pStart = "pStart";
    /**
     * Sort settings sent unchanged with every product request.
     */
    private String sortName = "newest";
    private String sortorder = "desc";
    /**
     * Page number, starting at 1: initData sends it as it stands, load-more raises it by one
     * before sending and lowers it again on network failure, so after two successful load-mores it
     * is 3.
     */
    private int currentPage = 1;
    private String url = "https://api.example/";
    String TAG = "LatestFragment";
    private Gson gson;
    /**
     * The adapter's backing list: replaced by initData and refresh, appended in place by
     * load-more, and read by position when an item is clicked.
     */
    private List<ALLProductBean.ListBean> list;
    private AllProductAdapter allProductAdapter;
    /** The first page's item clicks; refresh gives them to its new adapter. */
    private OnItemClickListener itemClickListener;
    /**
     * Read from preferences by getShopCarList on each resume; sent as access_token when adding to
     * the cart and handed to the cart screen.
     */
    private String token = "";
    /**
     * Cart rows parsed by getShopCarList; handler message 1 reads its size.
     */
    private List<ShopCarListBean> listBeen;
    /**
     * Category filter taken from the arguments; sent under the form field named by categoryId.
     */
    private String id = "";
    private String categoryId = "categoryId";
    private String productName = "";
    /**
     * Kept so getToast can cancel the toast still showing before it shows the next one.
     */
    private Toast mToast;
    /**
     * Count shown on the badge and saved under the "size" preference; it is set from the server's
     * cart list, or raised by one after each successful add.
     */
    private int size;
    private Badge mBadgeView;
    /**
     * The handler is tied to the looper of the thread that constructs the fragment.
     * getShopCarList's network callback sends it message 0 for an empty cart or 1 for a non-empty
     * one, and the badge is updated here.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    size = 0;
                    SPUtils.put(mActivity, "size", size);
                    mBadgeView.setBadgeNumber(size);
                    break;
                case 1:
                    // listBeen was assigned in the callback before message 1 was sent, so it holds
                    // the new rows here; for example, three cart rows give a badge of 3.
                    size = listBeen.size();
                    SPUtils.put(mActivity, "size", size);
                    mBadgeView.setBadgeNumber(size);
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lates_fragment, container, false);
        // getArguments must be non-null, so the fragment has to be created through newInstance; a
        // missing key becomes an empty string.
        id = getArguments().getString("categoryId", "");
        productName = getArguments().getString("productName", "");
        // Binding has to come before the badge is built, because bindTarget needs mFloatBtn to be
        // set.
        ButterKnife.bind(this, view);
        // mActivity is already set here because onAttach runs before onCreateView.
        // setUserVisibleHint also uses a non-null mBadgeView as its sign that the view exists.
        mBadgeView = new QBadgeView(mActivity)
                .bindTarget(mFloatBtn)
                .setBadgeBackgroundColor(Color.RED)
                .setBadgeTextColor(Color.WHITE)
                .setGravityOffset(-5, -5, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh indicator ends after a fixed one-second delay, whether or not the
                // request below has returned.
                refreshlayout.finishRefresh(1000);
                // Until a first page has shown, refresh loads it as initData does, with its
                // layout manager and item clicks.
                if (allProductAdapter == null) {
                    initData();
                    return;
                }
                // Always asks for page 1, with the same filters and sorting as initData.
                FormBody formBody = new FormBody.Builder()
                        .add(pStart, String.valueOf(1))
                        .add(pCount, "10")
                        .add("sortName", sortName)
                        .add("sortorder", sortorder)
                        .add(categoryId, id)
                        .add("productName", productName)
                        .build();
                HttpUtil.sendFormPostRequest(url + "product/getProductByCategoryId", formBody, new Callback() {

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.i(TAG, "onFailure: ----");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        gson = new Gson();
                        String info = response.body().string();
                        Log.i(TAG, "onResponse: " + info);
                        if (info != null) {
                            TBDBean tbdBean = gson.fromJson(info, TBDBean.class);
                            String data = tbdBean.getMsg();
                            // The envelope's msg field is itself JSON text, so it is parsed a
                            // second time into the product page.
                            final ALLProductBean bean = gson.fromJson(data, ALLProductBean.class);
                            // A response with a count of 0 leaves the current list and adapter in
                            // place.
                            if (bean.getCount() > 0) {
                                HttpUtil.runOnUiThread(LatestFragment.this, new Runnable() {
                                    @Override
                                    public void run() {
                                        list = bean.getList();
                                        // A new adapter replaces the old one, and the saved
                                        // itemClickListener is attached to it because a new
                                        // adapter has none. That listener reads the list field,
                                        // which now points at this page.
                                        allProductAdapter = new AllProductAdapter(list, getActivity());
                                        mRv.setAdapter(allProductAdapter);
                                        allProductAdapter.setOnItemClickListener(itemClickListener);
                                    }
                                });
                            }
                        }
                    }
                });
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The load-more indicator ends after a fixed half-second delay, separate from the
                // request.
                refreshlayout.finishLoadmore(500);
                // Until the first page is shown there is nothing to add to.
                if (allProductAdapter == null) {
                    return;
                }
                refreshlayout.setEnableRefresh(false);
                refreshlayout.setEnableNestedScroll(false);
                // The page number is raised before it is sent; after the first page (1) this asks
                // for page 2.
                FormBody formBody = new FormBody.Builder()
                        .add(pStart, String.valueOf(++currentPage))
                        .add(pCount, "10")
                        .add("sortName", sortName)
                        .add("sortorder", sortorder)
                        .add(categoryId, id)
                        .add("productName", productName)
                        .build();
                HttpUtil.sendFormPostRequest(url + "product/getProductByCategoryId", formBody, new Callback() {

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.i(TAG, "onFailure: ----");
                        // Rolls the page number back, so the next load-more asks for the same page
                        // again.
                        currentPage--;
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        gson = new Gson();
                        String info = response.body().string();
                        Log.i(TAG, "onResponse: " + info);
                        if (info != null) {
                            TBDBean tbdBean = gson.fromJson(info, TBDBean.class);
                            String data = tbdBean.getMsg();
                            // The response is parsed the same two-step way as in refresh.
                            ALLProductBean bean = gson.fromJson(data, ALLProductBean.class);
                            final List<ALLProductBean.ListBean> moreList = bean.getList();
                            if (bean.getCount() > 0) {
                                HttpUtil.runOnUiThread(LatestFragment.this, new Runnable() {
                                    @Override
                                    public void run() {
                                        // The list grows in place and only the new range is
                                        // reported: with 10 rows shown and 10 more arriving, the
                                        // insert starts at 20 - 10 = 10 and covers 10 rows, so the
                                        // rows already shown are not rebound.
                                        list.addAll(moreList);
                                        allProductAdapter.notifyItemRangeInserted(list.size() - moreList.size(), moreList.size());
                                    }
                                });
                            } else {
                                // A count of 0 means the server had no further items, so only a
                                // short toast is shown and the list is left unchanged.
                                HttpUtil.runOnUiThread(LatestFragment.this, new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(mActivity, "已加载出全部项目", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                    }
                });
            }
        });
        initData();
    }

    /**
     * Loads page currentPage, which is 1 on first entry. On success it builds the adapter, sets
     * the layout manager and creates the shared item-click listener; on network failure or an
     * empty list it hides the spinner and shows the no-data view. Only this path sets the layout
     * manager and creates itemClickListener, so refresh falls back to it until an adapter exists.
     */
    private void initData() {
        FormBody formBody = new FormBody.Builder()
                .add(pStart, String.valueOf(currentPage))
                .add(pCount, "10")
                .add("sortName", sortName)
                .add("sortorder", sortorder)
                .add(categoryId, id)
                .add("productName", productName)
                .build();
        Log.i(TAG, "initData: " + currentPage);
        Log.i(TAG, "initData: " + pCount);
        HttpUtil.sendFormPostRequest(url + "product/getProductByCategoryId", formBody, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                Log.i(TAG, "onFailure: ----");
                // A network failure ends the loading state the same way an empty result does.
                HttpUtil.runOnUiThread(LatestFragment.this, new Runnable() {
                    @Override
                    public void run() {
                        mWait.setVisibility(View.GONE);
                        mNoData.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                gson = new Gson();
                String info = response.body().string();
                Log.i(TAG, "onResponse: " + info);
                if (info != null) {
                    TBDBean tbdBean = gson.fromJson(info, TBDBean.class);
                    String data = tbdBean.getMsg();
                    ALLProductBean bean = gson.fromJson(data, ALLProductBean.class);
                    list = bean.getList();
                    // This path checks the list's size, while refresh and load-more check the
                    // count field.
                    if (list.size() > 0) {
                        HttpUtil.runOnUiThread(LatestFragment.this, new Runnable() {
                            @Override
                            public void run() {
                                allProductAdapter = new AllProductAdapter(list, getActivity());
                                // The RecyclerView shows no rows until it has a layout manager, so
                                // one is set here before the adapter.
                                mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
                                mWait.setVisibility(View.GONE);
                                mNoData.setVisibility(View.GONE);
                                mRv.setAdapter(allProductAdapter);
                                // The listener is saved in itemClickListener as it is attached, so
                                // refresh can give it to later adapters. It branches on the tag
                                // the adapter passes: "item" opens the details screen, and any
                                // other tag adds that row's product to the cart.
                                allProductAdapter.setOnItemClickListener(itemClickListener = new OnItemClickListener() {
                                    @Override
                                    public void OnItemClick(View v, int position, String tag) {
                                        if (tag.equals("item")) {
                                            ALLProductBean.ListBean listBean = list.get(position);
                                            listBean.getProductCode();
                                            listBean.getParticipateTimes();
                                            listBean.getTotalParticipant();
                                            listBean.getOnceExpense();
                                            listBean.getSurplus();
                                            listBean.getImgUrl();
                                            listBean.getIssueNo();
                                            listBean.getProductName();
                                            listBean.getTitle();
                                            listBean.getActivityId();
                                            listBean.getParticipatePercent();
                                            Intent intent = new Intent(mActivity, ProductDetailsActivity.class);
                                            // Passing the bean as an extra compiles only because
                                            // ListBean is Serializable or Parcelable; the details
                                            // screen reads it back under "listBean".
                                            intent.putExtra("listBean", listBean);
                                            startActivity(intent);
                                        } else {
                                            final ALLProductBean.ListBean listBean = list.get(position);
                                            String productId = listBean.getProductId();
                                            // The token sent is the one read at the most recent
                                            // getShopCarList call.
                                            FormBody formBody = new FormBody.Builder()
                                                    .add("access_token", token)
                                                    .add("productId", productId)
                                                    .build();
                                            HttpUtil.sendFormPostRequest(url + "cart/addToCart", formBody, new Callback() {

                                                @Override
                                                public void onFailure(Call call, IOException e) {
                                                    Log.i(TAG, "onFailure: ------");
                                                }

                                                @Override
                                                public void onResponse(Call call, Response response) throws IOException {
                                                    gson = new Gson();
                                                    String info = response.body().string();
                                                    Log.i(TAG, "onResponse: " + info);
                                                    if (info != null) {
                                                        ShopCarBean bean = gson.fromJson(info, ShopCarBean.class);
                                                        Log.i(TAG, "onResponse: " + bean.getMsg());
                                                        // Success is recognised only by this exact message
                                                        // text; any other message takes the already-in-cart
                                                        // toast below.
                                                        if (bean.getMsg().equals("成功加入购物车！")) {
                                                            mActivity.runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    // The badge goes up by one locally, without
                                                                    // refetching the cart, and the new count is saved;
                                                                    // for example, 2 becomes 3.
                                                                    size++;
                                                                    SPUtils.put(mActivity, "size", size);
                                                                    mBadgeView.setBadgeNumber(size);
                                                                    getToast(R.drawable.winicon, "成功加入购物车！");
                                                                }
                                                            });
                                                        } else {
                                                            mActivity.runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    getToast(R.drawable.failureicon, "已加入购物车,请勿重复加入！");
                                                                }
                                                            });
                                                        }
                                                    }
                                                }
                                            });
                                            // Logged as soon as the request is queued, before any
                                            // response arrives.
                                            Log.i(TAG, "OnItemClick: 购物车");
                                        }
                                    }
                                });
                            }
                        });
                    } else {
                        HttpUtil.runOnUiThread(LatestFragment.this, new Runnable() {
                            @Override
                            public void run() {
                                mWait.setVisibility(View.GONE);
                                mNoData.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Builds a toast centred on the screen from the custom_toast layout, using imgId as the image
     * background and tex as the text. Any toast still showing is cancelled first, so quick calls
     * replace each other instead of queueing.
     */
    public void getToast(int imgId, String tex) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.custom_toast, null);
        ImageView img = (ImageView) view.findViewById(R.id.img);
        TextView text = (TextView) view.findViewById(R.id.text);
        img.setBackgroundResource(imgId);
        text.setText(tex);
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = new Toast(mActivity);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
        mToast.setView(view);
        mToast.show();
    }

    /**
     * The category id and name go into the arguments bundle, which onCreateView reads and which is
     * kept when the system recreates the fragment.
     */
    public static LatestFragment newInstance(String categoryId, String productName) {
        Bundle args = new Bundle();
        args.putString("categoryId", categoryId);
        args.putString("productName", productName);
        LatestFragment fragment = new LatestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is any other activity.
        mActivity = (AllProductActivity) context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the binder's unbind.
        ButterKnife.unbind(this);
    }

    /**
     * Opens the cart screen with the token last read by getShopCarList; clicks arrive through the
     * binder's debouncing listener.
     */
    @OnClick(R.id.floatBtn)
    public void onViewClicked() {
        Intent intent = new Intent(mActivity, ShopCarActivity.class);
        intent.putExtra("token", token);
        mActivity.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the token and cart count again each time the fragment resumes, for example after
        // the user returns from the cart screen.
        getShopCarList();
        Log.i(TAG, "onResume: ----");
    }

    /**
     * Reads the saved token and asks the server for the cart. It then signals the handler: message
     * 0 when msg is the text "null" or the parsed list is empty, and message 1 otherwise, with
     * listBeen holding the rows.
     */
    public void getShopCarList() {
        token = (String) SPUtils.get(getActivity(), "token", "");
        FormBody formBody = new FormBody.Builder()
                .add("access_token", token)
                .build();
        HttpUtil.sendFormPostRequest(url + "cart/getShopCartList", formBody, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                Log.i(TAG, "onFailure: -----");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                gson = new Gson();
                String info = response.body().string();
                if (info != null) {
                    ShopCarBean shopBean = gson.fromJson(info, ShopCarBean.class);
                    String msg = shopBean.getMsg();
                    // msg carries either the literal text "null" or a JSON array of cart rows; the
                    // TypeToken is needed because the target type is a generic List.
                    if (msg.equals("null")) {
                        handler.sendEmptyMessage(0);
                    } else {
                        listBeen = gson.fromJson(msg, new TypeToken<List<ShopCarListBean>>() {
                        }.getType());
                        if (listBeen.size() > 0) {
                            handler.sendEmptyMessage(1);
                        } else {
                            handler.sendEmptyMessage(0);
                        }
                    }
                }
            }
        });
    }

    /**
     * Pages switched inside a pager may not get onResume. Calling it on becoming visible refreshes
     * the cart badge for that page; a page marked visible before its view exists waits for its own
     * onResume.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i(TAG, "setUserVisibleHint: " + isVisibleToUser);
        if (isVisibleToUser && mBadgeView != null) {
            // For example, swiping to this page in a pager calls getShopCarList here, and the
            // badge changes when its response reaches the handler.
            onResume();
        }
    }
}
