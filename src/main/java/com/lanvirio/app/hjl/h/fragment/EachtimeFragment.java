/*
 * Shows one category's products as a paged list and keeps a cart-count badge on a floating button.
 * onActivityCreated installs the refresh and load-more listeners and then calls initData, which
 * loads page 1. Pull-to-refresh asks for page 1 again and swaps in a new adapter, while load-more
 * asks for the next page and appends to the shared list. Item clicks either open the product
 * details or post an add-to-cart request. Each resume, and each time the pager makes the page
 * visible, refetches the cart to reset the badge and the persisted "size" count. OkHttp callbacks
 * arrive off the main thread, so every view change is posted back through HttpUtil.runOnUiThread,
 * the activity or the handler.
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
import okhttp3.FormBody;
import okhttp3.Response;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class EachtimeFragment extends android.support.v4.app.Fragment {


    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * pCount and pStart hold form field names, not values; every product request sends the page
     * size as "10".
     */
    private String pCount = "pCount";
    private String pStart = "pStart";
    /**
     * Every product request sends this sort pair unchanged: by totalDemand, in descending order.
     */
    private String sortName = "totalDemand";
    private String sortorder = "desc";
    /**
     * Shared backing list. initData and refresh replace it, load-more appends into it, and the
     * item-click handler reads clicked positions from whichever list is current.
     */
    private List<ALLProductBean.ListBean> list;
    /**
     * A 1-based page number. initData sends it as is, load-more increments it before sending, and
     * a failed load-more steps it back.
     */
    private int currentPage = 1;
    /**
     * The base URL ends in a slash, so endpoint paths such as "product/getProductByCategoryId" are
     * appended directly.
     */
    private String url = "https://app.store.example/";
    String TAG = "EachtimeFragment";
    private Gson gson;
    private AllProductAdapter allProductAdapter;
    /** The first page's item clicks; refresh gives them to its new adapter. */
    private OnItemClickListener itemClickListener;
    private Toast mToast;
    @Bind(R.id.wait)
    ProgressBar mWait;
    @Bind(R.id.floatBtn)
    ImageView mFloatBtn;
    /**
     * Empty until getShopCarList reads it from SPUtils. Add-to-cart requests and the cart screen
     * intent use whatever value was read last.
     */
    private String token = "";
    private Badge mBadgeView;
    /**
     * The cart item count shown on the badge, also saved under the key "size". The handler sets it
     * from the server, and a successful add increments it locally.
     */
    private int size;
    private List<ShopCarListBean> listBeen;
    /**
     * Set in onAttach by a cast, so the host activity must be an AllProductActivity or attaching
     * throws ClassCastException.
     */
    private AllProductActivity mActivity;
    /**
     * The category id from the arguments. It is sent under the form field name held in categoryId,
     * which is "categoryId".
     */
    private String id = "";
    private String categoryId = "categoryId";
    private String productName = "";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.eachtime_fragment, container, false);
        // Arguments come from newInstance; a missing key falls back to "", which is then sent as
        // is.
        id = getArguments().getString("categoryId", "");
        productName = getArguments().getString("productName", "");

        // Fields must be bound before the badge below uses mFloatBtn and before onActivityCreated
        // touches mRefreshLayout.
        ButterKnife.bind(this, view);
        // The badge is attached to the floating button. mActivity is already set here because
        // onAttach runs before onCreateView.
        mBadgeView = new QBadgeView(mActivity).bindTarget(mFloatBtn).setBadgeBackgroundColor(Color.RED).setBadgeTextColor(Color.WHITE).setGravityOffset(-5, -5, false);
        return view;
    }

    /**
     * Stores both values in the argument Bundle rather than in fields, so they survive the system
     * recreating the fragment.
     */
    public static EachtimeFragment newInstance(String categoryId, String productName) {
        Bundle args = new Bundle();
        args.putString("categoryId", categoryId);
        args.putString("productName", productName);
        EachtimeFragment fragment = new EachtimeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        mActivity = (AllProductActivity) context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Refresh reloads page 1 and replaces the adapter instead of appending. It does not reset
        // currentPage.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Ends the refresh animation after 1000 ms, whatever happens to the request.
                refreshlayout.finishRefresh(1000);
                FormBody formBody = new FormBody.Builder()
                        .add(pStart, String.valueOf(1))
                        .add(pCount, "10")
                        .add("sortName", sortName)
                        .add("sortorder", sortorder)
                        .add(categoryId, id)
                        .add("productName",productName)
                        .build();
                HttpUtil.sendFormPostRequest(url+"product/getProductByCategoryId", formBody, new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.i(TAG, "onFailure: ----");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        gson = new Gson();
                        final String info = response.body().string();
                        Log.i(TAG, "onResponse: " + info);
                        // The response is parsed twice. The outer TBDBean's msg is itself a JSON
                        // string, which is parsed again as ALLProductBean to get the count and the
                        // list.
                        if (info != null) {
                            TBDBean tbdBean = gson.fromJson(info, TBDBean.class);
                            String data = tbdBean.getMsg();
                            final ALLProductBean bean = gson.fromJson(data, ALLProductBean.class);
                            // A count of 0 keeps the existing list and adapter on screen.
                            if (bean.getCount() > 0) {
                                HttpUtil.runOnUiThread(EachtimeFragment.this, new Runnable() {
                                    @Override
                                    public void run() {

                                        // The field is replaced, so later load-more calls append
                                        // to this refreshed list and item clicks index into it.
                                        list = bean.getList();

                                        allProductAdapter = new AllProductAdapter(list, getActivity());

                                        mRv.setAdapter(allProductAdapter);

                                        // Reuses the handler stored by initData; it is null if the
                                        // first page never reached the adapter.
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
                // Ends the load-more animation after 500 ms, independent of the request below.
                refreshlayout.finishLoadmore(500);
                // Until the first page is shown there is nothing to add to.
                if (allProductAdapter == null) {
                    return;
                }
                // From the first real load-more on, pull-to-refresh and nested scrolling are
                // switched off.
                refreshlayout.setEnableRefresh(false);
                refreshlayout.setEnableNestedScroll(false);
                // The pre-increment means the first load-more after page 1 sends pStart 2.
                FormBody formBody = new FormBody.Builder()
                        .add(pStart, String.valueOf(++currentPage))
                        .add(pCount, "10")
                        .add("sortName", sortName)
                        .add("sortorder", sortorder)
                        .add(categoryId, id)
                        .add("productName",productName)
                        .build();
                HttpUtil.sendFormPostRequest(url+"product/getProductByCategoryId", formBody, new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.i(TAG, "onFailure: ----");
                        // Steps back only on an IO failure, so the next load-more asks for the
                        // same page again.
                        currentPage--;
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        gson = new Gson();
                        final String info = response.body().string();
                        Log.i(TAG, "onResponse: " + info);
                        if (info != null) {
                            TBDBean tbdBean = gson.fromJson(info, TBDBean.class);
                            String data = tbdBean.getMsg();
                            ALLProductBean bean = gson.fromJson(data, ALLProductBean.class);
                            // Read before the count check, but used only when the count is
                            // positive.
                            final List<ALLProductBean.ListBean> moreList = bean.getList();
                            if (bean.getCount() > 0) {
                                HttpUtil.runOnUiThread(EachtimeFragment.this, new Runnable() {
                                    @Override
                                    public void run() {
                                        list.addAll(moreList);
                                        // The start index is the new size minus the added count.
                                        // For example, 10 items plus 10 more gives a size of 20,
                                        // so 10 rows are inserted from position 10.
                                        allProductAdapter.notifyItemRangeInserted(list.size() - moreList.size(), moreList.size());

                                    }
                                });
                            } else {
                                // A count of 0 means there are no more pages. currentPage keeps
                                // its increment here, so a later load-more asks for the page after
                                // it.
                                HttpUtil.runOnUiThread(EachtimeFragment.this, new Runnable() {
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
        // Runs after both listeners are set, and after onCreateView has bound the views that its
        // callbacks update.
        initData();
    }

    /**
     * Loads the first page once the activity exists. Only this path sets the layout manager, hides
     * the spinner, creates the item-click handling (refresh reuses it), and shows no_data on an
     * empty first page.
     */
    private void initData() {
        // On the first call currentPage is 1, so this requests the same page that refresh does.
        FormBody formBody = new FormBody.Builder()
                .add(pStart, String.valueOf(currentPage))
                .add(pCount, "10")
                .add("sortName", sortName)
                .add("sortorder", sortorder)
                .add(categoryId, id)
                .add("productName",productName)
                .build();
        HttpUtil.sendFormPostRequest(url+"product/getProductByCategoryId", formBody, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i(TAG, "onFailure: ----");
                // A network failure looks the same as an empty result: the spinner hides and
                // no_data shows.
                HttpUtil.runOnUiThread(EachtimeFragment.this, new Runnable() {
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
                final String info = response.body().string();
                Log.i(TAG, "onResponse: " + info);
                if (info != null) {
                    TBDBean tbdBean = gson.fromJson(info, TBDBean.class);
                    String data = tbdBean.getMsg();
                    ALLProductBean bean = gson.fromJson(data, ALLProductBean.class);
                    list = bean.getList();
                    // Unlike refresh and load-more, this decides on the list's size rather than on
                    // getCount.
                    if (list.size() > 0) {
                        HttpUtil.runOnUiThread(EachtimeFragment.this, new Runnable() {
                            @Override
                            public void run() {

                                allProductAdapter = new AllProductAdapter(list, getActivity());
                                // The layout manager is set only here. Refresh and load-more rely
                                // on it already being in place.
                                mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
                                mWait.setVisibility(View.GONE);

                                mRv.setAdapter(allProductAdapter);
                                allProductAdapter.setOnItemClickListener(itemClickListener = new OnItemClickListener() {
                                    @Override
                                    public void OnItemClick(View v, int position, String tag) {

                                        // The tag "item" opens the details screen; any other tag
                                        // adds that row's product to the cart.
                                        if (tag.equals("item")) {
                                            // Reads the field list at click time, so after a
                                            // refresh the position refers to the refreshed data.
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
                                            // Passes the whole bean as an extra, which needs
                                            // ListBean to be Serializable or Parcelable.
                                            intent.putExtra("listBean", listBean);
                                            startActivity(intent);
                                        } else {
                                            ALLProductBean.ListBean listBean = list.get(position);
                                            String productId = listBean.getProductId();
                                            // Sends the token from the last getShopCarList, or ""
                                            // if none has been read yet.
                                            FormBody formBody = new FormBody.Builder()
                                                    .add("access_token", token)

                                                    .add("productId", productId)
                                                    .build();
                                            HttpUtil.sendFormPostRequest(url + "cart/addToCart", formBody, new okhttp3.Callback() {
                                                @Override
                                                public void onFailure(Call call, IOException e) {

                                                    Log.i(TAG, "onFailure: ------");
                                                }

                                                @Override
                                                public void onResponse(Call call, Response response) throws IOException {
                                                    gson = new Gson();
                                                    final String info = response.body().string();
                                                    Log.i(TAG, "onResponse: " + info);
                                                    if (info != null) {
                                                        ShopCarBean bean = gson.fromJson(info, ShopCarBean.class);
                                                        Log.i(TAG, "onResponse: " + bean.getMsg());
                                                        // Success is decided by an exact match on the
                                                        // server's message text. Any other message shows the
                                                        // already-in-cart toast.
                                                        if (bean.getMsg().equals("成功加入购物车！")) {
                                                            mActivity.runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    // Counts locally so the badge updates at once. The
                                                                    // next getShopCarList overwrites size with the
                                                                    // server's count.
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
                        HttpUtil.runOnUiThread(EachtimeFragment.this, new Runnable() {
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
     * Shows a centered custom toast with an icon and a message. Cancelling the previous toast
     * first makes quick repeats replace each other instead of queueing.
     */
    public void getToast(int imgId, String tex) {
        // Inflated with no parent because the view goes straight into the Toast.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.custom_toast, null);
        ImageView img = (ImageView) view.findViewById(R.id.img);
        TextView text = (TextView) view.findViewById(R.id.text);
        //设置图片和文字内容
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
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume refetches the cart so the badge matches the server, including after
        // returning from the cart screen.
        getShopCarList();
        Log.i(TAG, "onResume: ----");
    }

    public void getShopCarList() {
        // The token is reread on each call, so a login stored in SPUtils takes effect on the next
        // resume.
        token = (String) SPUtils.get(getActivity(), "token", "");
        FormBody formBody = new FormBody.Builder()
                .add("access_token", token)
                .build();
        HttpUtil.sendFormPostRequest(url + "cart/getShopCartList", formBody, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i(TAG, "onFailure: -----");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                gson = new Gson();
                final String info = response.body().string();

                if (info != null) {
                    ShopCarBean shopBean = gson.fromJson(info, ShopCarBean.class);
                    String msg = shopBean.getMsg();
                    // The server reports an empty cart as the literal text "null" in msg;
                    // otherwise msg holds a JSON array of ShopCarListBean.
                    if (msg.equals("null")) {
                        handler.sendEmptyMessage(0);
                    } else {
                        // Stored in a field because the handler reads its size later, on another
                        // thread.
                        listBeen = gson.fromJson(msg, new TypeToken<List<ShopCarListBean>>(){}.getType());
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
     * The no-argument Handler binds to the looper of the thread that builds the fragment. Message
     * 0 clears the badge, and message 1 sets it from listBeen.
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
                    // For example, 3 cart entries set size to 3, save "size" as 3 and show 3 on
                    // the badge.
                    size = listBeen.size();
                    SPUtils.put(mActivity, "size", size);
                    mBadgeView.setBadgeNumber(size);
                    break;
            }
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i(TAG, "setUserVisibleHint: " + isVisibleToUser);
        // Calls onResume directly so the badge refreshes when a pager page becomes visible, not
        // only on a real lifecycle resume. Before the view and badge exist, the real resume does it.
        if (isVisibleToUser && mBadgeView != null) {
            onResume();
        }
    }

    @OnClick(R.id.floatBtn)
    public void onViewClicked() {
        Intent intent = new Intent(mActivity, ShopCarActivity.class);
        // The token is whatever getShopCarList last read, which may be "".
        intent.putExtra("token", token);
        mActivity.startActivity(intent);
    }

    /**
     * Bound by the binder like the fields above. It is shown only when the first page is empty or
     * fails to load.
     */
    @Bind(R.id.no_data)
    RelativeLayout mNoData;
}
