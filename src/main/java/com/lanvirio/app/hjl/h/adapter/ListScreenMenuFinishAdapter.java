/*
 * Drives the two dropdown menus of a project list screen: one tab picks a sort order, the other
 * picks a category, and each pick posts a form request and fills one shared RecyclerView with the
 * result. getTabView and getMenuView build the tab and menu views for the host ListDataScreenView,
 * and the menu click listeners build each request body from the shared code and sort fields, so
 * the last sort and the last category are always sent together. Responses arrive in OkHttp
 * callbacks, most are parsed by getListData, and their view changes are posted through a Handler.
 * Each non-empty result replaces the list field, is handed to FinishActivity with its label, page,
 * code and sort, and gets an item listener that opens a detail screen through start.
 */
package com.lanvirio.app.hjl.h.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.activity.FinishActivity;
import com.lanvirio.app.hjl.h.activity.TechnologyDetailActivity;
import com.lanvirio.app.hjl.h.custom.ListDataScreenView;
import com.lanvirio.app.hjl.h.interfaces.OnItemClickListener;
import com.lanvirio.app.hjl.h.model.PreHeat;
import com.lanvirio.app.hjl.h.model.TBDBean;
import com.lanvirio.app.hjl.h.model.TBDMiddleBean;
import com.lanvirio.app.hjl.h.util.HttpUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

/**
 * Overrides the BaseMenuAdapter methods getCount, getTabView, getMenuView, menuOpen and menuClose;
 * the remaining fields and methods serve the click handlers that getMenuView attaches.
 */
public class ListScreenMenuFinishAdapter extends BaseMenuAdapter {

    /**
     * Host view whose menu containers, tab views and current position the click handlers reset
     * directly after a pick, closing the open menu by writing its fields rather than calling one
     * of its methods.
     */
    private ListDataScreenView listScreenView;
    /**
     * Built in the preheat branch from the parsed PreHeat list; the same instance is passed to
     * FinishActivity and then set on the RecyclerView.
     */
    private PreHeatAdapter preheatAdapter;
    /**
     * Starts as the adapter passed to the first constructor; from the first non-empty list
     * response on, it is rebuilt around whatever was just stored in list.
     */
    private TbdMiddleAdapter tbdMiddleAdapter;
    /**
     * Used to inflate views, create layout managers and start the detail activity.
     */
    private Context mContext;
    /**
     * The same object as mContext, cast once so the response runnables can hand new adapters to
     * the activity.
     */
    private FinishActivity mFinishActivity;
    /**
     * Two tab labels; getCount returns this length, and index 0 and index 1 line up with the two
     * branches of getMenuView.
     */
    private String[] mTabItems = new String[]{"综合推荐", "全部类别"};
    /**
     * Replaced each time getMenuView builds the left menu; its item listener is where sort orders
     * are chosen.
     */
    private RecommendAdapter mRecommendAdapter;
    /**
     * Replaced each time getMenuView builds the right menu; its item listener is where categories
     * are chosen.
     */
    private AllAdapter mAllAdapter;
    /**
     * Order matters: a click at index p runs case p + 2 of the left menu switch, so index 0 sends
     * sortName startTime, 1 participateTimes, 2 mostMoney and 3 minMoney. Reordering this array
     * without reordering those cases would send the wrong sort for a label.
     */
    private String[] mRecommendItems = new String[]{"最新上线", "支持最多", "金额最多", "金额最少"};
    /**
     * Order matters too: in the right menu switch, index 0 sets code to technology, 1 sets it to
     * artdesign, and 2 clears it to an empty string before the request is built.
     */
    private String[] mAllItems = new String[]{"科技创新", "匠心设计", "其他"};
    /**
     * The single list view both menus fill; every click hides it while loading, and only a
     * non-empty result makes it visible again.
     */
    private RecyclerView allRecycleView;
    /**
     * Holds one element, the whole mRecommendItems array, because RecommendAdapter takes a list of
     * arrays; each constructor adds it once, so its size is 1. mList2 wraps mAllItems the same way
     * for AllAdapter.
     */
    private List<String[]> mList1 = new ArrayList<>();
    private List<String[]> mList2 = new ArrayList<>();
    private String TAG = "ListScreenMenuAdapter";
    /**
     * Every request path is appended to this base, for example project/get_projectinvestlist for
     * all list requests and project/get_projectwaitlist for the preheat request.
     */
    private String baseUrl = "https://api.example/";
    private String preHeatUrl = "http://192.168.1.240/project/get_projectwaitlist";
    private String tbdUrl = "http://192.168.1.240/project/get_projectinvestlist";
    /**
     * loadView, allRecycleView and emptyView are toggled together: loading shows the spinner, a
     * result shows only the list, and a failure or an empty result shows only this view.
     */
    private TextView emptyView;
    private ProgressBar loadView;
    /**
     * Replaced in the first constructor by the caller's list object, which is then cleared there.
     */
    private List<TBDMiddleBean.ListBean> listBeen = new ArrayList<>();
    private List<TBDMiddleBean.ListBean> loadMoreBeen = new ArrayList<>();
    /**
     * Holds the last parsed preheat list; it is assigned inside the posted runnable, on the
     * handler's thread.
     */
    private List<PreHeat> preHeat;
    /**
     * Created without a looper argument, so it posts to the looper of the thread that constructs
     * this adapter; the response callbacks route every view change through it instead of touching
     * views on the callback thread.
     */
    private Handler handler = new Handler();
    private String flag = "众筹中";
    //请求参数的键
    private String status = "status";
    /**
     * These strings are form field names, not values; every request body is built from them, with
     * values taken from code, sort and the page counters.
     */
    private String categoryCode = "categoryCode";
    private String pStart = "pStart";
    private String pCount = "pCount";
    private String sortName = "sortName";
    /**
     * 定义页码
     */
    private int tbdCurrentPage = 1,//投保定质量当前页总数
            preheatCurrentPage = 1,//预热当前页总数
            newestCurrentPage = 1,//最新上线当前页总数
            supportCurrentPage = 1,//支持最多当前页总数
            moneyMostCurrentPage = 1,//金额最多
            moneyLeastCurrentPage = 1,//金额最少
            technologyCurrentPage = 1,//科技创新
            designCurrentPage = 1,//匠心设计
            recreationCurrentPage = 1,//休闲娱乐
            otherCurrentPage = 1;//其他
    //RecyclerView中数据，当推荐下mItem子菜单选择后，传入对应数据
    private List<TBDMiddleBean.ListBean> list;
    /**
     * One instance parses the outer TBDBean, the msg payload in getListData, and the PreHeat list
     * inside the preheat runnable.
     */
    private Gson gson = new Gson();
    //各类别对应码
    private String code = "";
    //排序方式
    private String sort = "";
    private boolean isSelect;

    /**
     * Main constructor: the context must be a FinishActivity, and it also takes the list view to
     * fill, the screen view whose menus are closed after a pick, a starting adapter and list, and
     * the empty and loading views.
     */
    public ListScreenMenuFinishAdapter(Context context, RecyclerView recycleView,
                                       ListDataScreenView listScreenView, TbdMiddleAdapter adapter,
                                       List<TBDMiddleBean.ListBean> list, TextView emptyView,
                                       ProgressBar loadView) {
        mContext = context;
        // Throws ClassCastException here, at construction, when the context is anything other than
        // a FinishActivity, instead of later when a result arrives.
        mFinishActivity = (FinishActivity) context;
        allRecycleView = recycleView;
        this.listScreenView = listScreenView;
        tbdMiddleAdapter = adapter;
        this.emptyView = emptyView;
        // listBeen now refers to the caller's list, so the clear() below empties that caller-owned
        // list as well.
        listBeen = list;
        this.loadView = loadView;
        listBeen.clear();
        mList1.add(mRecommendItems);
        mList2.add(mAllItems);
    }

    /**
     * Lighter constructor: it sets only the context, the list view and the screen view. The menu
     * click handlers in getMenuView use mFinishActivity, loadView and emptyView, which only the
     * first constructor assigns.
     */
    public ListScreenMenuFinishAdapter(Context context, RecyclerView allRV,
                                       ListDataScreenView listScreenView) {
        mContext = context;
        allRecycleView = allRV;
        this.listScreenView = listScreenView;
        mList1.add(mRecommendItems);
        mList2.add(mAllItems);
    }


    /**
     * Always two, one per entry of mTabItems; getMenuView treats index 0 as the sort menu and any
     * other index as the category menu.
     */
    @Override
    public int getCount() {
        return mTabItems.length;
    }

    /**
     * Inflates with attachToRoot false so the caller decides where the view is added. The click
     * handlers later cast listScreenView.mViews entries to RelativeLayout and look up the same
     * tab_view_tv id, so this layout's root and text id must stay as they are.
     */
    @Override
    public View getTabView(int position, ViewGroup container) {
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.ui_list_data_screen_tab, container, false);//父布局
        TextView mTextView = (TextView) view.findViewById(R.id.tab_view_tv);
        mTextView.setText(mTabItems[position]);
        // Grey #666666 is the idle colour; menuClose and both click handlers set the same value,
        // and menuOpen switches the text to blue.
        mTextView.setTextColor(Color.parseColor("#666666"));
        return view;
    }

    /**
     * 解析数据
     *
     * @param response
     */
    public List<TBDMiddleBean.ListBean> getListData(String response) {
        // The outer JSON carries the real payload as a string in msg, so the payload is parsed a
        // second time. For example, msg holding {"list":[...]} becomes a TBDMiddleBean whose
        // getList() is the response's own list.
        TBDBean tbdBean = gson.fromJson(response, TBDBean.class);
        final String data = tbdBean.getMsg();
        Log.i(TAG, "onResponse: data" + data);
        // Gson throws here, inside the response callback, when msg is not JSON that fits
        // TBDMiddleBean, and nothing in this method catches it.
        TBDMiddleBean tbdMiddleBean = gson.fromJson(data, TBDMiddleBean.class);
        // The runnable that shows the list stores it in the list field, replacing it wholesale, not
        // appending to it, so each response fully defines what start can open.
        return tbdMiddleBean.getList();
    }

    /**
     * Called from the request failure callbacks, which need not run on the handler's thread, so
     * the view changes are posted; the end state matches the empty-result runnables: spinner and
     * list hidden, empty view shown.
     */
    private void showEmpty() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                loadView.setVisibility(View.GONE);
                allRecycleView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 打开所点项目的详情页
     *
     * @param position
     */
    public void start(int position) {
        // position indexes whatever list was shown last, so it lines up only with the
        // TbdMiddleAdapter built from that same list. It must be below list.size().
        TBDMiddleBean.ListBean bean = list.get(position);
        // Both ids travel to TechnologyDetailActivity as string extras named activityId and
        // projectId, and click is sent as the int 0.
        String activityId = bean.getActivityId();
        String projectId = bean.getProjectId();
        Intent intent = new Intent(mContext, TechnologyDetailActivity.class);
        intent.putExtra("activityId", activityId);
        intent.putExtra("projectId", projectId);
        intent.putExtra("click", 0);
        // When the first constructor was used, mContext is the FinishActivity, so the detail
        // screen is started from an Activity and opens in its task.
        mContext.startActivity(intent);
    }

    /**
     * Builds a fresh menu view per call: index 0 gets the sort list in the left-menu layout, any
     * other index gets the category list in the right-menu layout. Each call also replaces the
     * stored RecommendAdapter or AllAdapter and attaches a new click listener.
     */
    @Override
    public View getMenuView(int position, ViewGroup container) {
        View view;
        // Position 0 is the first tab, 综合推荐; every other position, including any index beyond 1,
        // falls to the category menu.
        if (position == 0) {
            view = LayoutInflater.from(mContext).inflate(R.layout.ui_list_data_screen_leftmenu, container, false);
            // Stored in the zongheRV field, which is declared near the end of the class.
            zongheRV = (RecyclerView) view.findViewById(R.id.zongheRV);
            zongheRV.setLayoutManager(new LinearLayoutManager(mContext));
            mRecommendAdapter = new RecommendAdapter(mList1, mContext);
            zongheRV.setAdapter(mRecommendAdapter);
            // A sort pick sets sort, sends it with the current code, then closes the left menu at
            // once; the response is applied later through handler.
            mRecommendAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void OnItemClick(View v, final int position, String flag) {
                    isSelect = true;

                    Log.i(TAG, "OnItemClick: -------------");
                    // The spinner shows and the empty view hides before the request is sent, so an
                    // earlier empty state does not stay on screen while loading.
                    loadView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    switch (position + 2) { // the 4 items are cases 2..5 (最新上线..金额最少)
                        // This branch sends status 1 with only the category code, no paging and no
                        // sort, and parses msg as a list of PreHeat instead of going through
                        // getListData.
                        case 0:
                            allRecycleView.setVisibility(View.GONE);
                            FormBody requestBody = new FormBody.Builder()
                                    .add(status, "1")
                                    .add(categoryCode, code)
                                    .build();
                            // The only branch that posts to the waitlist path; every other branch
                            // posts to the invest-list path.
                            HttpUtil.sendFormPostRequest(baseUrl + "project/get_projectwaitlist", requestBody,
                                    new Callback() {
                                        @Override
                                        public void onFailure(Call call, IOException e) {
                                            // A failed request is logged, and the empty view
                                            // replaces the spinner.
                                            Log.i(TAG, "onFailure: ------");
                                            showEmpty();
                                        }

                                        @Override
                                        public void onResponse(Call call, Response response) throws IOException {
                                            // OkHttp's body string() reads the whole body and can
                                            // be consumed only once, so the text is kept in info
                                            // for both the log line and the parse.
                                            String info = response.body().string();
                                            Log.i(TAG, "onResponse: " + info);
                                            // An empty body posts nothing, so the spinner set by
                                            // the click stays visible and the list stays hidden.
                                            if (!info.equals("")) {
                                                TBDBean tbdBean = gson.fromJson(info, TBDBean.class);
                                                final String data = tbdBean.getMsg();
                                                Log.i(TAG, "onResponse: data" + data);
                                                // msg is compared with the literal text [] before
                                                // parsing, so an empty array never reaches the
                                                // PreHeat parse and shows the empty view instead.
                                                if (data.equals("[]")) {
                                                    handler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Log.i(TAG, "run: 没数据");
                                                            loadView.setVisibility(View.GONE);
                                                            allRecycleView.setVisibility(View.GONE);
                                                            emptyView.setVisibility(View.VISIBLE);
                                                        }
                                                    });
                                                } else {
                                                    handler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            allRecycleView.setVisibility(View.VISIBLE);
                                                            emptyView.setVisibility(View.GONE);
                                                            allRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
                                                            // Unlike the list branches, this parse runs inside
                                                            // the runnable on the handler's thread; the
                                                            // anonymous TypeToken subclass keeps the
                                                            // List<PreHeat> element type that a plain class
                                                            // literal would lose to erasure.
                                                            preHeat = gson.fromJson(data, new TypeToken<List<PreHeat>>() {
                                                            }.getType());
                                                            preheatAdapter = new PreHeatAdapter(preHeat, mContext);
                                                            // The activity receives the adapter before it is set
                                                            // on the RecyclerView, labelled 预热中, with the
                                                            // preheat page counter and the current code and
                                                            // sort.
                                                            mFinishActivity.acceptPreheatAdapter(preheatAdapter, "预热中", preHeat, preheatCurrentPage, code, sort);
                                                            loadView.setVisibility(View.GONE);
                                                            allRecycleView.setAdapter(preheatAdapter);
                                                        }
                                                    });
                                                }

                                            }

                                        }
                                    });
                            break;
                        // Status 4 with pStart from tbdCurrentPage and ten rows per page, but with
                        // no sortName field in the body.
                        case 1:
                            allRecycleView.setVisibility(View.GONE);
                            FormBody formBody2 = new FormBody.Builder()
                                    .add(status, "4")
                                    .add(categoryCode, code)
                                    .add(pStart, String.valueOf(tbdCurrentPage))
                                    .add(pCount, "10")
                                    .build();
                            // Every list branch posts to project/get_projectinvestlist; only the
                            // values in the form body differ between them.
                            HttpUtil.sendFormPostRequest(baseUrl + "project/get_projectinvestlist", formBody2,
                                    new Callback() {
                                        @Override
                                        public void onFailure(Call call, IOException e) {
                                            Log.i(TAG, "onFailure: -------");
                                            showEmpty();
                                        }

                                        @Override
                                        public void onResponse(Call call, Response response) throws IOException {
                                            final String response2 = response.body().string();
                                            // The same empty-body rule as the preheat branch
                                            // applies: nothing is posted and the spinner stays.
                                            if (!response2.equals("")) {
                                                // The response is parsed on the OkHttp callback
                                                // thread into a local list. The runnable posted
                                                // below stores it in the list field on the main
                                                // thread, where start(position) reads it.
                                                final List<TBDMiddleBean.ListBean> result = getListData(response2);
                                                Log.i(TAG, "onResponse: " + result.size());
                                                // An empty list ends in the empty view just as a
                                                // failed request does; only a non-empty list
                                                // replaces list and the adapter.
                                                if (result.size() > 0) {
                                                    handler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            emptyView.setVisibility(View.GONE);
                                                            allRecycleView.setVisibility(View.VISIBLE);
                                                            // A new LinearLayoutManager is set on every result,
                                                            // replacing the one set for the previous result.
                                                            allRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
                                                            // list is written here, on the handler's thread,
                                                            // before the adapter is built and before its item
                                                            // listener can call start, so start(position)
                                                            // indexes the same list this adapter shows.
                                                            list = result;
                                                            // A new adapter for each result rather than updating
                                                            // the old one; every TbdMiddleAdapter built in this
                                                            // class gets false as its third argument.
                                                            tbdMiddleAdapter = new TbdMiddleAdapter(list, mContext, false);
                                                            // The activity gets the label 众筹中 and
                                                            // tbdCurrentPage, together with the code and sort
                                                            // values that were sent.
                                                            mFinishActivity.acceptAdapter(tbdMiddleAdapter, "众筹中", list,
                                                                    tbdCurrentPage, code, sort);
                                                            loadView.setVisibility(View.GONE);
                                                            allRecycleView.setAdapter(tbdMiddleAdapter);
                                                            // Each new adapter needs its own listener; without
                                                            // it, rows of a fresh result would not open the
                                                            // detail screen.
                                                            tbdMiddleAdapter.setOnItemClickListener(new OnItemClickListener() {
                                                                @Override
                                                                public void OnItemClick(View v, int position, String flag) {
                                                                    start(position);
                                                                }
                                                            });
                                                        }
                                                    });
                                                } else {
                                                    // Empty list: spinner and list hidden, empty view
                                                    // shown, the same end state as showEmpty.
                                                    handler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Log.i(TAG, "run: 1111没数据");
                                                            loadView.setVisibility(View.GONE);
                                                            allRecycleView.setVisibility(View.GONE);
                                                            emptyView.setVisibility(View.VISIBLE);
                                                        }
                                                    });
                                                }
                                            }

                                        }
                                    });
                            break;
                        // Worked example: tapping the first item, 最新上线, gives position 0, so case
                        // 0 + 2 = 2 runs here and sort becomes startTime.
                        case 2:

                            allRecycleView.setVisibility(View.GONE);
                            // sort is written to the field before the body is built and stays
                            // there, so a later category pick in the right menu sends startTime as
                            // well.
                            sort = "startTime";
                            FormBody formBody3 = new FormBody.Builder()
                                    .add(status, "4")
                                    .add(categoryCode, code)
                                    .add(pStart, String.valueOf(newestCurrentPage))
                                    .add(pCount, "10")
                                    .add(sortName, sort)
                                    .build();
                            HttpUtil.sendFormPostRequest(baseUrl + "project/get_projectinvestlist", formBody3,
                                    new Callback() {
                                        @Override
                                        public void onFailure(Call call, IOException e) {
                                            Log.i(TAG, "onFailure: -------");
                                            showEmpty();
                                        }

                                        @Override
                                        public void onResponse(Call call, Response response) throws IOException {
                                            final String response2 = response.body().string();
                                            if (!response2.equals("")) {
                                                final List<TBDMiddleBean.ListBean> result = getListData(response2);
                                                if (result.size() > 0) {
                                                    handler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            emptyView.setVisibility(View.GONE);
                                                            allRecycleView.setVisibility(View.VISIBLE);
                                                            allRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
                                                            list = result;
                                                            tbdMiddleAdapter = new TbdMiddleAdapter(list, mContext, false);
                                                            // Labelled 最新上线 for the activity and given
                                                            // newestCurrentPage, the same counter this branch
                                                            // sent as pStart.
                                                            mFinishActivity.acceptAdapter(tbdMiddleAdapter, "最新上线", list,
                                                                    newestCurrentPage, code, sort);
                                                            loadView.setVisibility(View.GONE);
                                                            allRecycleView.setAdapter(tbdMiddleAdapter);
                                                            tbdMiddleAdapter.setOnItemClickListener(new OnItemClickListener() {
                                                                @Override
                                                                public void OnItemClick(View v, int position, String flag) {
                                                                    start(position);
                                                                }
                                                            });
                                                        }
                                                    });
                                                } else {
                                                    handler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Log.i(TAG, "run: 没数据");
                                                            loadView.setVisibility(View.GONE);
                                                            allRecycleView.setVisibility(View.GONE);
                                                            emptyView.setVisibility(View.VISIBLE);
                                                        }
                                                    });
                                                }
                                            }

                                        }
                                    });
                            break;
                        // Position 1, 支持最多, lands here: sort becomes participateTimes and is sent
                        // with whatever code the right menu last set.
                        case 3:
                            allRecycleView.setVisibility(View.GONE);
                            sort = "participateTimes";
                            FormBody formBody4 = new FormBody.Builder()
                                    .add(status, "4")
                                    .add(categoryCode, code)
                                    .add(pStart, String.valueOf(newestCurrentPage))
                                    .add(pCount, "10")
                                    .add(sortName, sort)
                                    .build();
                            HttpUtil.sendFormPostRequest(baseUrl + "project/get_projectinvestlist", formBody4,
                                    new Callback() {
                                        @Override
                                        public void onFailure(Call call, IOException e) {
                                            Log.i(TAG, "onFailure: -------");
                                            showEmpty();
                                        }

                                        @Override
                                        public void onResponse(Call call, Response response) throws IOException {
                                            final String response2 = response.body().string();
                                            if (!response2.equals("")) {
                                                final List<TBDMiddleBean.ListBean> result = getListData(response2);
                                                if (result.size() > 0) {
                                                    handler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            emptyView.setVisibility(View.GONE);
                                                            allRecycleView.setVisibility(View.VISIBLE);
                                                            allRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
                                                            list = result;
                                                            tbdMiddleAdapter = new TbdMiddleAdapter(list, mContext, false);
                                                            // Labelled 支持最多 for the activity, with the code and
                                                            // sort this branch sent.
                                                            mFinishActivity.acceptAdapter(tbdMiddleAdapter, "支持最多", list,
                                                                    supportCurrentPage, code, sort);
                                                            loadView.setVisibility(View.GONE);
                                                            allRecycleView.setAdapter(tbdMiddleAdapter);
                                                            tbdMiddleAdapter.setOnItemClickListener(new OnItemClickListener() {
                                                                @Override
                                                                public void OnItemClick(View v, int position, String flag) {
                                                                    start(position);
                                                                }
                                                            });
                                                        }
                                                    });
                                                } else {
                                                    handler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Log.i(TAG, "run: 没数据");
                                                            loadView.setVisibility(View.GONE);
                                                            allRecycleView.setVisibility(View.GONE);
                                                            emptyView.setVisibility(View.VISIBLE);
                                                        }
                                                    });
                                                }
                                            }

                                        }
                                    });
                            break;
                        // Position 2, 金额最多, lands here and sets sort to mostMoney, which then also
                        // rides along on later category picks.
                        case 4:
                            allRecycleView.setVisibility(View.GONE);
                            sort = "mostMoney";
                            FormBody formBody5 = new FormBody.Builder()
                                    .add(status, "4")
                                    .add(categoryCode, code)
                                    .add(pStart, String.valueOf(newestCurrentPage))
                                    .add(pCount, "10")
                                    .add(sortName, sort)
                                    .build();
                            HttpUtil.sendFormPostRequest(baseUrl + "project/get_projectinvestlist", formBody5,
                                    new Callback() {
                                        @Override
                                        public void onFailure(Call call, IOException e) {
                                            Log.i(TAG, "onFailure: -------");
                                            showEmpty();
                                        }

                                        @Override
                                        public void onResponse(Call call, Response response) throws IOException {
                                            final String response2 = response.body().string();
                                            if (!response2.equals("")) {
                                                final List<TBDMiddleBean.ListBean> result = getListData(response2);
                                                if (result.size() > 0) {
                                                    handler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            emptyView.setVisibility(View.GONE);
                                                            allRecycleView.setVisibility(View.VISIBLE);
                                                            allRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
                                                            list = result;
                                                            tbdMiddleAdapter = new TbdMiddleAdapter(list, mContext, false);
                                                            mFinishActivity.acceptAdapter(tbdMiddleAdapter, "金额最多", list,
                                                                    moneyMostCurrentPage, code, sort);
                                                            loadView.setVisibility(View.GONE);
                                                            allRecycleView.setAdapter(tbdMiddleAdapter);
                                                            tbdMiddleAdapter.setOnItemClickListener(new OnItemClickListener() {
                                                                @Override
                                                                public void OnItemClick(View v, int position, String flag) {
                                                                    start(position);
                                                                }
                                                            });
                                                        }
                                                    });
                                                } else {
                                                    handler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Log.i(TAG, "run: 没数据");
                                                            loadView.setVisibility(View.GONE);
                                                            allRecycleView.setVisibility(View.GONE);
                                                            emptyView.setVisibility(View.VISIBLE);
                                                        }
                                                    });
                                                }
                                            }
                                        }
                                    });
                            break;
                        // Position 3, 金额最少, lands here and sets sort to minMoney; as the last of
                        // the four items it is the highest case the left menu reaches.
                        case 5:
                            allRecycleView.setVisibility(View.GONE);
                            sort = "minMoney";
                            FormBody formBody6 = new FormBody.Builder()
                                    .add(status, "4")
                                    .add(categoryCode, code)
                                    .add(pStart, String.valueOf(newestCurrentPage))
                                    .add(pCount, "10")
                                    .add(sortName, sort)
                                    .build();
                            HttpUtil.sendFormPostRequest(baseUrl + "project/get_projectinvestlist", formBody6,
                                    new Callback() {
                                        @Override
                                        public void onFailure(Call call, IOException e) {
                                            Log.i(TAG, "onFailure: -------");
                                            showEmpty();
                                        }

                                        @Override
                                        public void onResponse(Call call, Response response) throws IOException {
                                            final String response2 = response.body().string();
                                            if (!response2.equals("")) {
                                                final List<TBDMiddleBean.ListBean> result = getListData(response2);
                                                if (result.size() > 0) {
                                                    handler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            emptyView.setVisibility(View.GONE);
                                                            allRecycleView.setVisibility(View.VISIBLE);
                                                            allRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
                                                            list = result;
                                                            tbdMiddleAdapter = new TbdMiddleAdapter(list, mContext, false);
                                                            mFinishActivity.acceptAdapter(tbdMiddleAdapter, "金额最少", list,
                                                                    moneyLeastCurrentPage, code, sort);
                                                            loadView.setVisibility(View.GONE);
                                                            allRecycleView.setAdapter(tbdMiddleAdapter);
                                                            tbdMiddleAdapter.setOnItemClickListener(new OnItemClickListener() {
                                                                @Override
                                                                public void OnItemClick(View v, int position, String flag) {
                                                                    start(position);
                                                                }
                                                            });
                                                        }
                                                    });
                                                } else {
                                                    handler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Log.i(TAG, "run: 没数据");
                                                            loadView.setVisibility(View.GONE);
                                                            allRecycleView.setVisibility(View.GONE);
                                                            emptyView.setVisibility(View.VISIBLE);
                                                        }
                                                    });
                                                }
                                            }
                                        }
                                    });
                            break;
                    }
                    // The lines below close the left menu by hand; they run right after the
                    // request is queued, not when it completes, so the menu shuts even if the
                    // request later fails.
                    float mLeftMenuPosition = 640;
                    // Moves the left menu container up by a fixed 640 pixels rather than by a
                    // measured height.
                    listScreenView.mLeftMenuContainerView.setTranslationY(-mLeftMenuPosition);
                    listScreenView.mLinearLayout.setVisibility(View.INVISIBLE);
                    // -1 matches neither tab index, which are 0 and 1.
                    listScreenView.mCurrentPosition = -1;
                    // mViews index 0 is read because this is the first tab's menu; its text goes
                    // back to the idle grey that menuClose also uses.
                    RelativeLayout relativeLayout = (RelativeLayout) listScreenView.mViews.get(0);
                    TextView tabFirstText = (TextView) relativeLayout.findViewById(R.id.tab_view_tv);
                    tabFirstText.setTextColor(Color.parseColor("#666666"));
                    // Hidden again after the click; when the adapter was built on the UI thread,
                    // posted runnables queue behind this listener, so a result can make the list
                    // visible only after this line has run.
                    allRecycleView.setVisibility(View.GONE);
                }
            });
        } else {
            // The category menu; unlike the sort menu, its click handler switches on position
            // directly, so index 0 is 科技创新.
            view = LayoutInflater.from(mContext).inflate(R.layout.ui_list_data_screen_rightmenu, container, false);//父布局
            RecyclerView allRV = (RecyclerView) view.findViewById(R.id.allRV);
            allRV.setLayoutManager(new LinearLayoutManager(mContext));
            // AllAdapter receives mList2, the one-element list wrapping mAllItems.
            mAllAdapter = new AllAdapter(mList2, mContext);
            allRV.setAdapter(mAllAdapter);
            // A category pick sets code, sends it with the sort last chosen in the left menu, then
            // closes the right menu at once.
            mAllAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void OnItemClick(View v, final int position, String flag) {
                    Log.i(TAG, "OnItemClick: -----");
                    loadView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    switch (position) {
                        case 0:
                            // Worked example: after picking 支持最多 on the left, tapping 科技创新 sends
                            // categoryCode technology with sortName participateTimes; with no
                            // earlier sort pick, sortName carries the field's empty initial value.
                            code = "technology";
                            FormBody formBody0 = new FormBody.Builder()
                                    .add(status, "4")
                                    .add(categoryCode, code)
                                    .add(pStart, String.valueOf(technologyCurrentPage))
                                    .add(pCount, "10")
                                    .add(sortName, sort)
                                    .build();
                            // Same path and field names as the sort branches; here categoryCode
                            // changes while sortName repeats the last sort.
                            HttpUtil.sendFormPostRequest(baseUrl + "project/get_projectinvestlist", formBody0,
                                    new Callback() {
                                        @Override
                                        public void onFailure(Call call, IOException e) {
                                            Log.i(TAG, "onFailure: -------");
                                            showEmpty();
                                        }

                                        @Override
                                        public void onResponse(Call call, Response response) throws IOException {
                                            final String response2 = response.body().string();
                                            if (!response2.equals("")) {
                                                final List<TBDMiddleBean.ListBean> result = getListData(response2);
                                                if (result.size() > 0) {
                                                    handler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            emptyView.setVisibility(View.GONE);
                                                            allRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
                                                            list = result;
                                                            tbdMiddleAdapter = new TbdMiddleAdapter(list, mContext, false);
                                                            Log.i(TAG, "run: acceptAdapter");
                                                            mFinishActivity.acceptAdapter(tbdMiddleAdapter, "科技创新", list,
                                                                    technologyCurrentPage, code, sort);
                                                            loadView.setVisibility(View.GONE);
                                                            // In the category branches the list becomes visible
                                                            // only after acceptAdapter has run, just before the
                                                            // adapter is set on it.
                                                            allRecycleView.setVisibility(View.VISIBLE);
                                                            allRecycleView.setAdapter(tbdMiddleAdapter);
                                                            tbdMiddleAdapter.setOnItemClickListener(new OnItemClickListener() {
                                                                @Override
                                                                public void OnItemClick(View v, int position, String flag) {
                                                                    start(position);
                                                                }
                                                            });
                                                        }
                                                    });
                                                } else {
                                                    handler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Log.i(TAG, "run: 没数据");
                                                            loadView.setVisibility(View.GONE);
                                                            allRecycleView.setVisibility(View.GONE);
                                                            emptyView.setVisibility(View.VISIBLE);
                                                        }
                                                    });
                                                }
                                            }

                                        }
                                    });
                            break;
                        case 1:
                            // The design category; its body reads pStart from designCurrentPage.
                            code = "artdesign";
                            FormBody formBody2 = new FormBody.Builder()
                                    .add(status, "4")
                                    .add(categoryCode, code)
                                    .add(pStart, String.valueOf(designCurrentPage))
                                    .add(pCount, "10")
                                    .add(sortName, sort)
                                    .build();
                            HttpUtil.sendFormPostRequest(baseUrl + "project/get_projectinvestlist", formBody2,
                                    new Callback() {
                                        @Override
                                        public void onFailure(Call call, IOException e) {
                                            Log.i(TAG, "onFailure: -------");
                                            showEmpty();
                                        }

                                        @Override
                                        public void onResponse(Call call, Response response) throws IOException {
                                            final String response2 = response.body().string();
                                            if (!response2.equals("")) {
                                                final List<TBDMiddleBean.ListBean> result = getListData(response2);
                                                if (result.size() > 0) {
                                                    handler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            emptyView.setVisibility(View.GONE);
                                                            allRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
                                                            list = result;
                                                            tbdMiddleAdapter = new TbdMiddleAdapter(list, mContext, false);
                                                            Log.i(TAG, "run: acceptAdapter");
                                                            mFinishActivity.acceptAdapter(tbdMiddleAdapter, "匠心设计", list,
                                                                    designCurrentPage, code, sort);
                                                            loadView.setVisibility(View.GONE);
                                                            allRecycleView.setVisibility(View.VISIBLE);
                                                            allRecycleView.setAdapter(tbdMiddleAdapter);
                                                            tbdMiddleAdapter.setOnItemClickListener(new OnItemClickListener() {
                                                                @Override
                                                                public void OnItemClick(View v, int position, String flag) {
                                                                    start(position);
                                                                }
                                                            });
                                                        }
                                                    });
                                                } else {
                                                    handler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Log.i(TAG, "run: 没数据");
                                                            loadView.setVisibility(View.GONE);
                                                            allRecycleView.setVisibility(View.GONE);
                                                            emptyView.setVisibility(View.VISIBLE);
                                                        }
                                                    });
                                                }
                                            }

                                        }
                                    });
                            break;
                        case 2:
                            // The third item, 其他, clears code to an empty string, and that empty
                            // value is also what the next left-menu pick will send as
                            // categoryCode.
                            code = "";
                            FormBody formBody4 = new FormBody.Builder()
                                    .add(status, "4")
                                    .add(categoryCode, code)
                                    .add(pStart, String.valueOf(technologyCurrentPage))
                                    .add(pCount, "10")
                                    .add(sortName, sort)
                                    .build();
                            HttpUtil.sendFormPostRequest(baseUrl + "project/get_projectinvestlist", formBody4,
                                    new Callback() {
                                        @Override
                                        public void onFailure(Call call, IOException e) {
                                            Log.i(TAG, "onFailure: -------");
                                            showEmpty();
                                        }

                                        @Override
                                        public void onResponse(Call call, Response response) throws IOException {
                                            final String response2 = response.body().string();
                                            if (!response2.equals("")) {
                                                final List<TBDMiddleBean.ListBean> result = getListData(response2);
                                                if (result.size() > 0) {
                                                    handler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            emptyView.setVisibility(View.GONE);
                                                            allRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
                                                            list = result;
                                                            tbdMiddleAdapter = new TbdMiddleAdapter(list, mContext, false);
                                                            Log.i(TAG, "run: acceptAdapter");
                                                            mFinishActivity.acceptAdapter(tbdMiddleAdapter, "其他", list,
                                                                    otherCurrentPage, code, sort);
                                                            loadView.setVisibility(View.GONE);
                                                            allRecycleView.setVisibility(View.VISIBLE);
                                                            allRecycleView.setAdapter(tbdMiddleAdapter);
                                                            tbdMiddleAdapter.setOnItemClickListener(new OnItemClickListener() {
                                                                @Override
                                                                public void OnItemClick(View v, int position, String flag) {
                                                                    start(position);
                                                                }
                                                            });
                                                        }
                                                    });
                                                } else {
                                                    handler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Log.i(TAG, "run: 没数据");
                                                            loadView.setVisibility(View.GONE);
                                                            allRecycleView.setVisibility(View.GONE);
                                                            emptyView.setVisibility(View.VISIBLE);
                                                        }
                                                    });
                                                }
                                            }

                                        }
                                    });
                            break;
                    }
                    // Same close sequence as the left menu, applied to the right container and the
                    // second tab; the local keeps its left-menu name but moves the right container
                    // by the same 640 pixels.
                    float mLeftMenuPosition = 640;
                    listScreenView.mRightMenuContainerView.setTranslationY(-mLeftMenuPosition);
                    listScreenView.mLinearLayout.setVisibility(View.INVISIBLE);
                    listScreenView.mCurrentPosition = -1;
                    // mViews index 1 is the second tab, the one whose menu this is.
                    RelativeLayout relativeLayout = (RelativeLayout) listScreenView.mViews.get(1);
                    TextView tabTwoText = (TextView) relativeLayout.findViewById(R.id.tab_view_tv);
                    tabTwoText.setTextColor(Color.parseColor("#666666"));
                    // Hidden for the same reason as in the left menu: the list reappears only when
                    // a posted result makes it visible.
                    allRecycleView.setVisibility(View.GONE);
                }
            });
        }
        return view;
    }

    /**
     * Assigned in getMenuView each time the left menu is built.
     */
    private RecyclerView zongheRV;

    /**
     * Finds the rl container inside the given view and then its tab_view_tv text, returning it to
     * the idle grey #666666.
     */
    @Override
    public void menuClose(View v) {
        View menuView = v.findViewById(R.id.rl);
        TextView text = (TextView) menuView.findViewById(R.id.tab_view_tv);
        text.setTextColor(Color.parseColor("#666666"));
    }

    /**
     * Same lookup as menuClose, but colours the text Color.BLUE to mark the open tab.
     */
    @Override
    public void menuOpen(View v) {
        View menuView = v.findViewById(R.id.rl);
        TextView text = (TextView) menuView.findViewById(R.id.tab_view_tv);
        text.setTextColor(Color.BLUE);
    }
}
