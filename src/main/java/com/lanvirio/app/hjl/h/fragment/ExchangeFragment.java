/*
 * Shows a paged list of gift-exchange records fetched by form POST. onCreateView reads the saved
 * token, binds the views, asks for the first page through initData, and sets pull-up to fetch each
 * next page. Replies arrive on the HTTP callback thread. parsePage unwraps their two-level JSON,
 * and list and view changes are posted to the UI thread. currentPage and list are shared between
 * the first load and every load-more, and the adapter exists only after a non-empty first page.
 */
package com.lanvirio.app.hjl.h.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.adapter.GiftExchangeAdapter;
import com.lanvirio.app.hjl.h.model.GiftExchangeBean;
import com.lanvirio.app.hjl.h.model.TBDBean;
import com.lanvirio.app.hjl.h.util.HttpUtil;
import com.lanvirio.app.hjl.h.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

public class ExchangeFragment extends Fragment {

    @Bind(R.id.technologyRV)
    RecyclerView mTechnologyRV;
    @Bind(R.id.wait)
    ProgressBar mWait;
    @Bind(R.id.no_data)
    RelativeLayout mNoData;
    /**
     * Set by the first reply, or null if that reply held nothing usable. It grows through addAll
     * for later pages.
     */
    private List<GiftExchangeBean.ListBean> list;

    private GiftExchangeAdapter mAdapter;
    /**
     * Created anew in each reply handler, just before parsePage uses it.
     */
    private Gson gson;
    private String url = "https://api.example/";
    public String pStart = "pStart";
    public String pCount = "pCount";
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Access token read from shared preferences in onCreateView, or an empty string when none is
     * stored. It is sent as access_token with every request.
     */
    private String token = "";
    /**
     * Last page requested, 1 for the first load. It is raised before each load-more request and
     * lowered when that request fails, so a retry asks for the same page.
     */
    private int currentPage = 1;
    private static final String TAG = "ExchangeFragment";

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.lanvirio.app.R.layout.exchange, container, false);
        // Read before initData, because the first request already carries the token.
        token = (String) SPUtils.get(getActivity(), "token", "");
        // Binding must precede initData, whose callbacks use mWait, mNoData and mTechnologyRV.
        ButterKnife.bind(this, view);
        initData();
        // Pull-down refresh is off, so only pulling up at the end of the list triggers a load.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableNestedScroll(false);

        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // Ends the load-more spinner after 500 ms, apart from the request, which runs on
                // its own.
                refreshlayout.finishLoadmore(500);
                // Until the first page is shown there is nothing to add to.
                if (mAdapter == null) {
                    return;
                }
                // currentPage is raised before the form is built. With page 1 shown, this asks for
                // page 2 with 10 rows.
                FormBody formbody = new FormBody.Builder()
                        .add(pStart, String.valueOf(++currentPage))
                        .add(pCount, "10")
                        .add("access_token", token)
                        .build();
                HttpUtil.sendFormPostRequest(url + "record/get_record", formbody, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.i(TAG, "onFailure: ---");
                        // Steps back so the next pull asks for the same page again.
                        currentPage--;
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        gson = new Gson();
                        String info = response.body().string();
                        Log.i(TAG, "onResponse: " + info);
                        if (info != null) {
                            // The outer JSON wraps the payload. Its msg field holds a second JSON
                            // string, which is parsed again into GiftExchangeBean. A reply that is
                            // not such a page is stepped back as a failure.
                            GiftExchangeBean bean = parsePage(info);
                            if (bean == null) {
                                // An unparsable reply is stepped back like a network failure.
                                currentPage--;
                                return;
                            }

                            final List<GiftExchangeBean.ListBean> morelist = bean.getList();
                            HttpUtil.runOnUiThread(ExchangeFragment.this, new Runnable() {
                                @Override
                                public void run() {
                                    if (morelist.size() > 0) {
                                        list.addAll(morelist);
                                        // The inserted range starts at the old size. With 10 rows
                                        // plus 10 new ones, list.size() is 20, so positions 10 to
                                        // 19 are notified.
                                        mAdapter.notifyItemRangeInserted(list.size() - morelist.size(), morelist.size());
                                    } else {
                                        // An empty page leaves currentPage raised and only shows a
                                        // short toast.
                                        Toast.makeText(getActivity(), "已经加载完所有项目", Toast.LENGTH_SHORT).show();
                                    }

                                }
                            });

                        }

                    }
                });
            }
        });
        return view;
    }


    /**
     * Requests page currentPage, which is 1 on a fresh fragment. It then either shows the list or
     * swaps the spinner for the no-data view.
     */
    private void initData() {

        FormBody formbody = new FormBody.Builder()
                .add(pStart, String.valueOf(currentPage))
                .add(pCount, "10")
                .add("access_token", token)
                .build();
        HttpUtil.sendFormPostRequest(url + "record/get_record", formbody, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i(TAG, "onFailure: ---");
                // OkHttp callbacks run off the UI thread, so view changes go through
                // HttpUtil.runOnUiThread.
                HttpUtil.runOnUiThread(ExchangeFragment.this, new Runnable() {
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
                    // An error page or a reply that is not JSON shows as no records.
                    GiftExchangeBean bean = parsePage(info);

                    // Assigned on the callback thread and then read inside the posted Runnable.
                    list = bean == null ? null : bean.getList();
                    HttpUtil.runOnUiThread(ExchangeFragment.this, new Runnable() {
                        @Override
                        public void run() {
                            if (list != null && list.size() > 0) {
                                // The adapter is made only for a non-empty page, and load-more
                                // returns early until then.
                                mAdapter = new GiftExchangeAdapter(list, getActivity());
                                mTechnologyRV.setLayoutManager(new LinearLayoutManager(getActivity()));
                                mWait.setVisibility(View.GONE);
                                mTechnologyRV.setAdapter(mAdapter);
                            } else {
                                mWait.setVisibility(View.GONE);
                                mNoData.setVisibility(View.VISIBLE);
                            }

                        }
                    });

                }

            }
        });


    }

    /**
     * The page that the reply's msg holds as a second JSON string, or null for an empty body, an
     * error page or a reply that is not JSON.
     */
    private GiftExchangeBean parsePage(String info) {
        try {
            TBDBean tbdBean = gson.fromJson(info, TBDBean.class);
            String data = tbdBean == null ? null : tbdBean.getMsg();
            // Gson returns null for a null string, so a missing msg also yields null. JSON syntax
            // errors are subclasses of JsonParseException and are caught below.
            return gson.fromJson(data, GiftExchangeBean.class);
        } catch (JsonParseException e) {
            Log.i(TAG, "onResponse: " + e);
            return null;
        }
    }

    public static ExchangeFragment newInstance() {
        Bundle args = new Bundle();
        ExchangeFragment fragment = new ExchangeFragment();
        // The arguments Bundle stays empty. Nothing here reads it.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the generated binder null the four view fields once the view is destroyed.
        ButterKnife.unbind(this);
    }
}
