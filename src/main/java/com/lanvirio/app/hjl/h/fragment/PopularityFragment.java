/*
 * Shows one category's products sorted by popularity, ten per page, in a pull-to-refresh list, and
 * keeps a cart-count badge on a floating button. Every product request is a form POST to the same
 * endpoint. initData loads the first page when the activity is created, refresh reloads page one
 * into a new adapter, and load-more requests the next page and appends it to the shared list.
 * Network callbacks parse responses off the UI thread and post view changes back to it. Item
 * clicks either open a product's details or add it to the cart, and the cart count is fetched from
 * the server on each resume and when the fragment becomes visible after its view exists.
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
import android.text.TextUtils;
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
import com.lanvirio.app.hjl.h.activity.NullShopCarActivity;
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

public class PopularityFragment extends Fragment {


    /**
     * These five views are set by the generated view binder in onCreateView and nulled in
     * onDestroyView, so they are only usable between those two calls.
     */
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
     * Recreated in most network callbacks before parsing; judgecommodity uses whatever instance a
     * callback last stored here.
     */
    private Gson gson;
    private AllProductAdapter allProductAdapter;
    /** The first page's item clicks; refresh gives them to its new adapter. */
    private OnItemClickListener itemClickListener;
    /**
     * The rows the adapter shows. initData and refresh replace it with page one, load-more appends
     * to it, and item clicks look rows up in it by position.
     */
    private List<ALLProductBean.ListBean> list;
    private AllProductActivity mActivity;
    /**
     * pStart, pCount and categoryId hold form field names, not values: pStart carries the page
     * number, pCount the page size of 10 and categoryId the id argument.
     */
    private String pCount = "pCount";
    private String pStart = "pStart";
    private String sortName = "popularity";
    private String sortorder = "desc";
    /**
     * Page number of the last page requested; load-more increments it before sending and
     * decrements it again if that request fails.
     */
    private int currentPage = 1;
    private Toast mToast;
    private String url = "https://app.shop.example/";
    String TAG = "PopularityFragment";
    /**
     * Cart item count shown on the badge and saved under "size"; the handler sets it from the
     * server's cart list and a successful add-to-cart increments it.
     */
    private int size;
    private Badge mBadgeView;
    /**
     * Cart access token, read from shared preferences in getShopCarList; it stays empty until that
     * method first runs.
     */
    private String token = "";
    private String categoryId = "categoryId";
    private String productName = "";
    private String id = "";
    /**
     * Set once the view and badge exist, so setUserVisibleHint only triggers onResume after that
     * point.
     */
    private boolean flag;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView: ----");
        View view = inflater.inflate(R.layout.popularity_fragment, container, false);
        flag = true;
        // Expects the arguments set by newInstance; a missing key falls back to an empty string,
        // which is then sent as is.
        id = getArguments().getString("categoryId", "");
        productName = getArguments().getString("productName", "");
        Log.i(TAG, "onCreateView: " + productName);
        ButterKnife.bind(this, view);
        // The badge attaches to the float button, so this must follow ButterKnife.bind; it shows
        // the cart count in white on red, shifted -5 on each axis.
        mBadgeView = new QBadgeView(mActivity).bindTarget(mFloatBtn)
                .setBadgeBackgroundColor(Color.RED).setBadgeTextColor(Color.WHITE)
                .setGravityOffset(-5, -5, false);
        return view;
    }

    /**
     * Stores the category id and product-name filter in the arguments, where onCreateView reads
     * them back; both are sent with every product request.
     */
    public static PopularityFragment newInstance(String categoryId, String productName) {
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", categoryId);
        bundle.putString("productName", productName);
        PopularityFragment fragment = new PopularityFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Wires refresh and load-more once the views are bound, then starts the first load. Both
     * listeners post the same sort and filter fields as initData and differ only in the page
     * number.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Ends the refresh animation after 1000 ms, whether or not the request has
                // returned.
                refreshlayout.finishRefresh(1000);
                // Always asks for page 1, whatever page load-more has reached.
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
                            // The response is parsed twice: the outer TBDBean's msg holds another
                            // JSON document, which is parsed into ALLProductBean.
                            TBDBean tbdBean = gson.fromJson(info, TBDBean.class);
                            String data = tbdBean.getMsg();
                            final ALLProductBean bean = gson.fromJson(data, ALLProductBean.class);
                            // A count of zero leaves the current list and adapter in place.
                            if (bean.getCount() > 0) {
                                HttpUtil.runOnUiThread(PopularityFragment.this, new Runnable() {
                                    @Override
                                    public void run() {
                                        // Resetting currentPage makes the next load-more ask for
                                        // page 2 again, and the fresh adapter drops any pages
                                        // appended earlier.
                                        list = bean.getList();
                                        currentPage = 1;
                                        allProductAdapter = new AllProductAdapter(list, getActivity());
                                        mRv.setAdapter(allProductAdapter);
                                        // The listener from initData reads the list field at click
                                        // time, so its positions index into this replaced list.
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
                // Stops the load-more animation after 500 ms, whether or not the request has
                // returned.
                refreshlayout.finishLoadmore(500);
                // Until the first page is shown there is nothing to add to.
                if (allProductAdapter == null) {
                    return;
                }
                // The page number is pre-incremented here, for example from 1 to 2 on the first
                // load-more.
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
                        // Undoes the pre-increment so the next load-more asks for the same page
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
                            ALLProductBean bean = gson.fromJson(data, ALLProductBean.class);
                            final List<ALLProductBean.ListBean> moreList = bean.getList();
                            // A count of zero is taken as the end of the data and only shows a
                            // toast.
                            if (bean.getCount() > 0) {
                                HttpUtil.runOnUiThread(PopularityFragment.this, new Runnable() {
                                    @Override
                                    public void run() {
                                        list.addAll(moreList);
                                        // The start index is the old size: with 10 rows and 10
                                        // more appended, list.size() is 20, so positions 10 to 19
                                        // are inserted and only the new rows are bound.
                                        allProductAdapter.notifyItemRangeInserted(list.size() - moreList.size(), moreList.size());
                                    }
                                });
                            } else {
                                HttpUtil.runOnUiThread(PopularityFragment.this, new Runnable() {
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
        // Runs after both listeners are set; until it has created the adapter, load-more returns
        // without a request.
        initData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host other than AllProductActivity makes this cast throw. mActivity is used later
        // for toasts, preferences, the badge and starting activities.
        mActivity = (AllProductActivity) context;
    }

    /**
     * Loads page currentPage, which is 1 at this point. On success it sets up the layout manager,
     * adapter and click listener; on failure or an empty page it hides the spinner and shows the
     * no-data view.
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
        HttpUtil.sendFormPostRequest(url + "product/getProductByCategoryId", formBody, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i(TAG, "onFailure: ----");
                HttpUtil.runOnUiThread(PopularityFragment.this, new Runnable() {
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
                    // Checks the list size rather than the count, so an empty first page shows the
                    // no-data view.
                    if (list.size() > 0) {
                        HttpUtil.runOnUiThread(PopularityFragment.this, new Runnable() {
                            @Override
                            public void run() {
                                allProductAdapter = new AllProductAdapter(list, getActivity());
                                // The layout manager is set only here; refresh swaps adapters but
                                // keeps this manager.
                                mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
                                mWait.setVisibility(View.GONE);
                                mRv.setAdapter(allProductAdapter);
                                // Kept in itemClickListener so refresh can attach it to its new
                                // adapter. The tag picks the action: "item" opens the details
                                // screen, and any other tag adds the product to the cart.
                                allProductAdapter.setOnItemClickListener(itemClickListener = new OnItemClickListener() {
                                    @Override
                                    public void OnItemClick(View v, int position, String tag) {
                                        if (tag.equals("item")) {
                                            // The position is looked up in the list field at click
                                            // time, which after a refresh holds the new page one.
                                            ALLProductBean.ListBean listBean = list.get(position);
                                            listBean.getProductId();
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
                                            // The whole row bean travels as an extra, so ListBean
                                            // has to be Serializable or Parcelable for this call
                                            // to compile.
                                            intent.putExtra("listBean", listBean);
                                            startActivity(intent);
                                        } else {
                                            ALLProductBean.ListBean listBean = list.get(position);
                                            String productId = listBean.getProductId();
                                            // Adds by product id, using the token last read in
                                            // getShopCarList.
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
                                                        // Success is detected only by an exact match with
                                                        // this message text; any other message is shown as
                                                        // an already-in-cart notice.
                                                        if (bean.getMsg().equals("成功加入购物车！")) {
                                                            mActivity.runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    // Increments the local count instead of refetching
                                                                    // the cart, saves it under "size" and updates the
                                                                    // badge on the UI thread.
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
                                            Log.i(TAG, "OnItemClick: 购物车");
                                        }
                                    }
                                });
                            }
                        });
                    } else {
                        HttpUtil.runOnUiThread(PopularityFragment.this, new Runnable() {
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
     * Shows a centred custom toast with the given icon and text. The previous toast is cancelled
     * first, so rapid calls replace it instead of queueing behind it.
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
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setView(view);
        mToast.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the generated unbind, which nulls the five view fields.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.floatBtn)
    public void onViewClicked() {
        // The cart check uses a synchronous request, so it runs on its own thread, and the click
        // returns without waiting for it.
        Thread thread = new Thread() {
            @Override
            public void run() {
                judgecommodity();
            }
        };
        thread.start();
        Log.i(TAG, "onViewClicked: ---------------");
    }

    /**
     * Runs on the worker thread started by onViewClicked. It fetches the cart synchronously and
     * opens the empty-cart screen when msg is the text "null", otherwise the cart screen. An empty
     * or null response opens nothing.
     */
    private void judgecommodity() {
        FormBody formBody = new FormBody.Builder()
                .add("access_token", token)
                .build();
        String info = HttpUtil.sendsynchronizationFormPostRequest(url + "cart/getShopCartList", formBody);
        if (!TextUtils.isEmpty(info)) {
            // Parses with the shared gson field rather than a new instance.
            ShopCarBean shopBean = gson.fromJson(info, ShopCarBean.class);
            String msg = shopBean.getMsg();
            Log.i(TAG, "judgecommodity: " + msg);
            if (msg.equals("null")) {
                Log.i(TAG, "judgecommodity: ------");
                mActivity.startActivity(new Intent(getActivity(), NullShopCarActivity.class));
            } else {
                Intent intent = new Intent(mActivity, ShopCarActivity.class);
                mActivity.startActivity(intent);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: ----");
        // Refreshes the badge count on every resume; the token is re-read first inside
        // getShopCarList.
        getShopCarList();
    }

    /**
     * Cart rows from the last getShopCarList response. They are written on the network thread
     * before message 1 is sent and read by the handler to size the badge.
     */
    private List<ShopCarListBean> listBeen;
    /**
     * Carries cart results from the network callback to this handler: 0 clears the badge and 1
     * sets it to the number of cart rows. Both cases save the count under "size".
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
                    size = listBeen.size();
                    SPUtils.put(mActivity, "size", size);
                    mBadgeView.setBadgeNumber(size);
                    break;
            }
        }
    };

    public void getShopCarList() {
        // Re-read on each call, so a token saved to preferences after creation is used from the
        // next call on.
        token = (String) SPUtils.get(mActivity, "token", "");
        Log.i(TAG, "getShopCarList: ----");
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
                    // An empty cart comes back as msg "null"; otherwise msg holds a JSON array of
                    // cart rows, which is parsed into listBeen.
                    if (msg.equals("null")) {
                        handler.sendEmptyMessage(0);
                    } else {
                        listBeen = gson.fromJson(msg, new TypeToken<List<ShopCarListBean>>() {
                        }.getType());
                        // An empty array also clears the badge; a three-row array, for example,
                        // sets it to 3.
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
     * The visibility hint can arrive before the view exists. flag delays the cart refresh until
     * the badge is in place, and each later show refetches the count.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i(TAG, "setUserVisibleHint: " + isVisibleToUser);
        if (isVisibleToUser && flag) {
            onResume();
        }
    }
}
