/*
 * Builds the two drop-down menus of a filter bar and loads a project list into a shared
 * RecyclerView for each choice. Tab 0 picks a list kind or sort order, and tab 1 picks a category.
 * Each pick posts a form request through HttpUtil, parses the JSON reply with Gson and posts the
 * view changes through one Handler. Those changes swap the list's adapter, hand it to
 * TBDMiddleActivity and toggle a progress bar and an empty-state text. The fields code and sort
 * are shared state: a category choice keeps the last sort, and a sort choice keeps the last
 * category. Menu clicks use the empty view, progress bar and activity that only the second
 * constructor sets.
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
import com.lanvirio.app.hjl.h.activity.TBDMiddleActivity;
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
 * Answers the screen view's calls for the tab count, each tab's view, each tab's menu view and the
 * open and close colour changes, and runs the network loading behind each menu item.
 */
public class ListScreenMenuAdapter extends BaseMenuAdapter {


    /**
     * Its length, 2, is the tab count returned by getCount. The index passed to getTabView picks
     * the label shown on each tab.
     */
    private String[] mTabItems = {"综合推荐","全部类别"};
    /**
     * Index 0 loads from the wait-list endpoint with status 1. Indexes 1 to 5 load from the
     * invest-list endpoint with status 3. Indexes 2 to 5 also set a sort key.
     */
    private String[] mRecommendItems = {"预热中","众筹中","最新上线","支持最多","金额最多","金额最少"};
    /**
     * Index 0 sets code to "technology", index 1 sets it to "artdesign" and index 2 clears it to
     * "", so that request carries an empty categoryCode.
     */
    private String[] mAllItems = {"科技创新","匠心设计","其他"};
    /**
     * Both constructors add one array to each of these lists, so each holds exactly one element.
     * That element is what RecommendAdapter and AllAdapter receive.
     */
    private List<String[]> mList1 = new ArrayList<>();
    private List<String[]> mList2 = new ArrayList<>();

    /**
     * Used to inflate every tab and menu layout and to start the detail screen. The second
     * constructor also casts it to TBDMiddleActivity.
     */
    private Context mContext;
    private RecommendAdapter mRecommendAdapter;
    private AllAdapter mAllAdapter;

    /**
     * Log tag shared by every callback in this class.
     */
    private String TAG = "ListScreenMenuAdapter";
    /**
     * Each request URL is this prefix plus a path such as "project/get_projectinvestlist".
     */
    private String baseUrl = "https://server.example/";

    /**
     * Rebuilt each time left item 0 returns a non-empty reply, then set on the shared list and
     * handed to the activity.
     */
    private PreHeatAdapter preheatAdapter;

    /**
     * The click handlers write its public fields directly to collapse the open menu and reset the
     * tab highlight.
     */
    private ListDataScreenView listScreenView;

    /**
     * Set only by the second constructor. The click handlers and every empty branch call
     * setVisibility on it.
     */
    private TextView emptyView;
    /**
     * Made visible when a menu item is clicked. It is hidden again only by a posted runnable,
     * either the empty branch or the success branch.
     */
    private ProgressBar loadView;

    /**
     * The instance passed to the second constructor is replaced by a new TbdMiddleAdapter on every
     * non-empty invest-list reply.
     */
    private TbdMiddleAdapter tbdMiddleAdapter;
    /**
     * The one list every reply is shown in. Each success branch gives it a fresh
     * LinearLayoutManager and a new adapter.
     */
    private RecyclerView allRecycleView;
    /**
     * list stays null until the first reply is shown. listBeen is replaced by the caller's list
     * in the second constructor.
     */
    private List<TBDMiddleBean.ListBean> list,listBeen = new ArrayList<>(),loadMoreBeen = new ArrayList<TBDMiddleBean.ListBean>();
    /**
     * The no-argument Handler binds to the Looper of the thread that built this adapter. The
     * network callbacks post every view change through it, so those changes run on that thread and
     * not on the callback thread.
     */
    private Handler handler = new Handler();

    /**
     * Except flag, each string equals its own name and is used as a form field key in the
     * invest-list bodies.
     */
    private String flag = "众筹中",status = "status",categoryCode = "categoryCode",pStart = "pStart",pCount = "pCount",sortName = "sortName";

    /**
     * Each starts at 1. This class only reads them, sending one as pStart and passing one to the
     * activity with each new adapter.
     */
    private int tbdCurrentPage = 1,preheatCurrentPage = 1,newestCurrentPage= 1,supportCurrentPage= 1,moneyMostCurrentPage= 1,
            moneyLeastCurrentPage= 1,technologyCurrentPage= 1,designCurrentPage= 1,recreationCurrentPage= 1,otherCurrentPage= 1;

    /**
     * One Gson instance parses both the outer reply and its msg payload for every request.
     */
    private Gson gson = new Gson();

    /**
     * Assigned only in the second constructor. Each success branch calls acceptAdapter or
     * acceptPreheatAdapter on it with a label, the list, a page number, code and sort.
     */
    private TBDMiddleActivity tbdMiddleActivity;

    /**
     * The current category filter, where "" means none. The right menu sets it, and both menus
     * send it as categoryCode, so a sort choice keeps the last category.
     */
    private String code = "";
    /**
     * Left items 2 to 5 set it, and items 0 and 1 leave it unchanged. The right menu sends it as
     * sortName, so a category chosen before any sort sends an empty sortName.
     */
    private String sort = "";

    /**
     * The reply is an envelope whose msg field is itself a JSON string, so it is parsed twice. The
     * result is the reply's own list; the runnable that shows it stores it in the list field.
     */
    public List<TBDMiddleBean.ListBean> getListData(String info){
        // The outer parse only needs msg. Whatever else TBDBean carries is ignored here.
        TBDBean tbdBean = gson.fromJson(info,TBDBean.class);
        String data = tbdBean.getMsg();
        Log.i(TAG, "onResponse: data" + data);
        // msg is parsed as JSON a second time. For example, a msg holding three list entries
        // yields a three-element list, which the caller then sizes and shows.
        TBDMiddleBean tbdMiddleBean = gson.fromJson(data, TBDMiddleBean.class);
        return tbdMiddleBean.getList();
    }

    /**
     * Every onFailure calls this. Posting moves the three visibility changes onto the handler's
     * thread, because the callback is not assumed to run there.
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
     * position indexes whatever list holds at click time, which is the reply shown last.
     * It throws if no reply has been parsed yet or the index is out of range.
     */
    public void start(int position){
        // Reads the field and not a reply's local list. Because each success runnable assigns the
        // field just before wiring this call, the index matches the adapter that raised the click.
        TBDMiddleBean.ListBean listBean = list.get(position);
        String activityId = listBean.getActivityId();
        String projectId = listBean.getProjectId();
        // The detail screen gets both ids as string extras named "activityId" and "projectId". A
        // null id is put as a null extra.
        Intent intent = new Intent(mContext, TechnologyDetailActivity.class);
        intent.putExtra("activityId",activityId);
        intent.putExtra("projectId",projectId);
        mContext.startActivity(intent);
    }

    /**
     * Set to true on any left-menu click and never reset in this class.
     */
    private boolean isSelect = false;

    /**
     * Leaves emptyView, loadView and tbdMiddleActivity null. Clicking a menu item calls methods on
     * all three, so menu clicks rely on the second constructor.
     */
    public ListScreenMenuAdapter(Context context, RecyclerView recycleView, ListDataScreenView listScreenView) {
        mContext = context;
        allRecycleView = recycleView;
        this.listScreenView = listScreenView;
        mList1.add(mRecommendItems);
        mList2.add(mAllItems);
    }

    /**
     * The constructor with which the click handlers can run: it wires the empty text, progress bar
     * and activity they touch.
     */
    public ListScreenMenuAdapter(Context context, RecyclerView recycleView, ListDataScreenView listScreenView,TbdMiddleAdapter adp, List<TBDMiddleBean.ListBean> listBean, TextView textView, ProgressBar progressBar) {
        mContext = context;
        // Throws ClassCastException unless the context is a TBDMiddleActivity.
        tbdMiddleActivity = (TBDMiddleActivity) context;
        allRecycleView = recycleView;
        this.listScreenView = listScreenView;
        tbdMiddleAdapter = adp;
        emptyView = textView;
        // The field now refers to the caller's list object, so the clear below empties the
        // caller's list too.
        listBeen = listBean;
        loadView = progressBar;
        listBean.clear();
        mList1.add(mRecommendItems);
        mList2.add(mAllItems);
    }

    @Override
    public int getCount() {
        // Always 2, the length of mTabItems.
        return mTabItems.length;
    }

    @Override
    public View getTabView(int position, ViewGroup parent) {
        // Passing attachToRoot false returns the inflated layout unattached, and the cast requires
        // its root to be a RelativeLayout.
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.ui_list_data_screen_tab,parent,false);
        TextView tabTextView = (TextView) layout.findViewById(R.id.tab_view_tv);
        tabTextView.setText(mTabItems[position]);
        // Grey, the same colour menuClose and both click handlers use for an inactive tab.
        tabTextView.setTextColor(Color.parseColor("#666666"));
        return layout;
    }

    @Override
    public View getMenuView(int position, ViewGroup parent) {
        // Position 0 builds the left (recommend) menu. Every other position builds the right
        // (category) menu.
        View view = null;
        if (position == 0){
            view = LayoutInflater.from(mContext).inflate(R.layout.ui_list_data_screen_leftmenu,parent,false);
            // Kept in a field, so a second call for position 0 replaces it.
            zongheRV = (RecyclerView) view.findViewById(R.id.zongheRV);
            zongheRV.setLayoutManager(new LinearLayoutManager(mContext));
            // The adapter gets mList1, whose single element is the six-entry mRecommendItems
            // array.
            mRecommendAdapter = new RecommendAdapter(mList1,mContext);
            zongheRV.setAdapter(mRecommendAdapter);

            // Runs the request for the clicked item, then collapses the menu at once, without
            // waiting for the reply.
            mRecommendAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void OnItemClick(View view, int clickedPosition, String s) {
                    // Set before any request, whichever item is clicked.
                    isSelect = true;
                    Log.i(TAG, "OnItemClick: -------------");
                    // Shows loading and hides any earlier empty text before the request goes out.
                    // The reply's runnable reverses both.
                    loadView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    // The switch value is the index of the clicked item in mRecommendItems.
                    // Cases 0 to 5 match its six entries.
                    switch (clickedPosition){
                        case 0:
                            // Hides the old result while the wait list loads, so stale rows are
                            // not shown.
                            allRecycleView.setVisibility(View.GONE);
                            // Uses literal keys equal to the status and categoryCode fields. It
                            // sends no paging or sort fields, and code carries the current
                            // category or "".
                            FormBody body0 = new FormBody.Builder()
                                    .add("status","1")
                                    .add("categoryCode",code)
                                    .build();

                            // The only request aimed at the wait-list endpoint. Every other item
                            // uses the invest-list endpoint.
                            HttpUtil.sendFormPostRequest(baseUrl +  "project/get_projectwaitlist", body0, new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    Log.i(TAG, "onFailure: ------");
                                    // On a network failure the loading state gives way to the
                                    // empty text.
                                    showEmpty();
                                }

                                @Override
                                public void onResponse(Call call, Response response) throws IOException {
                                    // string() reads the whole body into memory, and an OkHttp
                                    // body can be read only once.
                                    final String info = response.body().string();
                                    Log.i(TAG, "onResponse: " + info);
                                    // An empty body posts nothing, so the progress bar stays
                                    // visible and the list stays hidden. onFailure shows the
                                    // empty view instead.
                                    if (!info.equals("")) {

                                        // This branch parses the envelope itself and does not call
                                        // getListData, because its payload is read as a list of
                                        // PreHeat rather than TBDMiddleBean.
                                        TBDBean tbdBean = gson.fromJson(info, TBDBean.class);
                                        final String data = tbdBean.getMsg();
                                        Log.i(TAG, "onResponse: data" + data);
                                        // Only the exact text "[]" counts as empty. Any other msg,
                                        // for example "[ ]" with a space, goes to the else branch
                                        // and is parsed as a list.
                                        if (data.equals("[]")){
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Log.i(TAG, "run: 没数据");
                                                    loadView.setVisibility(View.GONE);
                                                    allRecycleView.setVisibility(View.GONE);
                                                    emptyView.setVisibility(View.VISIBLE);
                                                }
                                            });
                                        }else {
                                            // Parsing and adapter setup both happen inside the
                                            // runnable, so they run on the handler's thread after
                                            // this callback returns.
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    allRecycleView.setVisibility(View.VISIBLE);
                                                    emptyView.setVisibility(View.GONE);
                                                    allRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
                                                    // The anonymous TypeToken subclass keeps the generic
                                                    // type List<PreHeat>, which Gson needs to build the
                                                    // element objects. The result replaces the preHeat
                                                    // field.
                                                    preHeat = gson.fromJson(data,new TypeToken<List<PreHeat>>(){}.getType());
                                                    preheatAdapter = new PreHeatAdapter(preHeat,mContext);
                                                    // Uses the preheat-specific hand-off, passing
                                                    // preheatCurrentPage, the current code and the
                                                    // current sort to the activity.
                                                    tbdMiddleActivity.acceptPreheatAdapter(preheatAdapter,"预热中",preHeat, preheatCurrentPage,code,sort);
                                                    loadView.setVisibility(View.GONE);
                                                    // No item click listener is attached to this
                                                    // adapter, so rows in this list are not wired to
                                                    // start.
                                                    allRecycleView.setAdapter(preheatAdapter);
                                                }
                                            });
                                        }
                                    }
                                }
                            });
                            break;
                        case 1:
                            allRecycleView.setVisibility(View.GONE);
                            // The body is status=3, categoryCode=code, pStart=tbdCurrentPage and
                            // pCount=5. For example, with code "technology" and page 1 that is
                            // status=3&categoryCode=technology&pStart=1&pCount=5, with no
                            // sortName.
                            FormBody body1 = new FormBody.Builder()
                                    .add(status,"3")
                                    .add(categoryCode,code)
                                    .add(pStart,String.valueOf(tbdCurrentPage))
                                    .add(pCount,"5")
                                    .build();
                            // Replies to this and the other invest-list requests are parsed by
                            // getListData and share the same success and empty handling.
                            HttpUtil.sendFormPostRequest(baseUrl + "project/get_projectinvestlist", body1, new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    Log.i(TAG, "onFailure: -------");
                                    showEmpty();
                                }

                                @Override
                                public void onResponse(Call call, Response response) throws IOException {
                                    // The body is read once here. An empty body skips both
                                    // branches and leaves the loading state in place.
                                    String info = response.body().string();
                                    if (!info.equals("")) {
                                        final List<TBDMiddleBean.ListBean> result = getListData(info);
                                        Log.i(TAG, "onResponse: " + result.size());
                                        // The size check and the runnable both use this reply's
                                        // own list, so a reply to another request that arrives in
                                        // between does not change it.
                                        if (result.size() > 0) {
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    emptyView.setVisibility(View.GONE);
                                                    allRecycleView.setVisibility(View.VISIBLE);
                                                    allRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
                                                    // Only here, on the handler's thread, does the
                                                    // shared field change, and start reads it on later
                                                    // row clicks.
                                                    list = result;
                                                    // A fresh adapter is made for every reply and not
                                                    // refilled, and the true argument is passed
                                                    // unchanged each time.
                                                    tbdMiddleAdapter = new TbdMiddleAdapter(list,mContext,true);
                                                    // Hands the activity the same adapter, list, page,
                                                    // code and sort that are on screen, with the clicked
                                                    // item's label.
                                                    tbdMiddleActivity.acceptAdapter(tbdMiddleAdapter,"众筹中",list, tbdCurrentPage,code,sort);
                                                    loadView.setVisibility(View.GONE);
                                                    allRecycleView.setAdapter(tbdMiddleAdapter);
                                                    // Attached after setAdapter. Each row click forwards
                                                    // its index to start, which opens the detail screen
                                                    // for list.get(index).
                                                    tbdMiddleAdapter.setOnItemClickListener(new OnItemClickListener() {
                                                        @Override
                                                        public void OnItemClick(View view, int position, String s) {
                                                            start(position);
                                                        }
                                                    });
                                                }
                                            });
                                        }else {
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Zero items in a parsed reply shows the empty text,
                                                    // the same as showEmpty but inline.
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
                        case 2:
                            allRecycleView.setVisibility(View.GONE);
                            // Assigned before the body is built, so this request and later
                            // category requests both send "startTime" as sortName.
                            sort = "startTime";
                            // Same body as item 1 plus sortName. With code "" and page 1 it reads
                            // status=3&categoryCode=&pStart=1&pCount=5&sortName=startTime.
                            FormBody body2 = new FormBody.Builder()
                                    .add(status,"3")
                                    .add(categoryCode,code)
                                    .add(pStart,String.valueOf(newestCurrentPage))
                                    .add(pCount,"5")
                                    .add(sortName,sort)
                                    .build();
                            // Same endpoint as item 1. Only the sortName field tells the server
                            // which order to use.
                            HttpUtil.sendFormPostRequest(baseUrl + "project/get_projectinvestlist", body2, new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    Log.i(TAG, "onFailure: -------");
                                    showEmpty();
                                }

                                @Override
                                public void onResponse(Call call, Response response) throws IOException {
                                    String info = response.body().string();
                                    if (!info.equals("")) {
                                        final List<TBDMiddleBean.ListBean> result = getListData(info);
                                        if (result.size() > 0) {
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    emptyView.setVisibility(View.GONE);
                                                    allRecycleView.setVisibility(View.VISIBLE);
                                                    allRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
                                                    // The shown list, the one passed to the activity and
                                                    // the one start indexes are all this reply's list.
                                                    list = result;
                                                    tbdMiddleAdapter = new TbdMiddleAdapter(list,mContext,true);
                                                    tbdMiddleActivity.acceptAdapter(tbdMiddleAdapter,"最新上线",list, newestCurrentPage,code,sort);
                                                    loadView.setVisibility(View.GONE);
                                                    allRecycleView.setAdapter(tbdMiddleAdapter);
                                                    tbdMiddleAdapter.setOnItemClickListener(new OnItemClickListener() {
                                                        @Override
                                                        public void OnItemClick(View view, int position, String s) {
                                                            start(position);
                                                        }
                                                    });
                                                }
                                            });
                                        }else {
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
                        case 3:
                            allRecycleView.setVisibility(View.GONE);
                            // The sort key kept for later category requests becomes
                            // "participateTimes".
                            sort = "participateTimes";
                            // The body is built like item 2's, with only sortName differing.
                            FormBody body3 = new FormBody.Builder()
                                    .add(status,"3")
                                    .add(categoryCode,code)
                                    .add(pStart,String.valueOf(newestCurrentPage))
                                    .add(pCount,"5")
                                    .add(sortName,sort)
                                    .build();
                            HttpUtil.sendFormPostRequest(baseUrl + "project/get_projectinvestlist", body3, new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    Log.i(TAG, "onFailure: -------");
                                    showEmpty();
                                }

                                @Override
                                public void onResponse(Call call, Response response) throws IOException {
                                    String info = response.body().string();
                                    if (!info.equals("")) {
                                        final List<TBDMiddleBean.ListBean> result = getListData(info);
                                        if (result.size() > 0) {
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    emptyView.setVisibility(View.GONE);
                                                    allRecycleView.setVisibility(View.VISIBLE);
                                                    allRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
                                                    // Replaces the list that row clicks and start use.
                                                    list = result;
                                                    tbdMiddleAdapter = new TbdMiddleAdapter(list,mContext,true);
                                                    tbdMiddleActivity.acceptAdapter(tbdMiddleAdapter,"支持最多",list, supportCurrentPage,code,sort);
                                                    loadView.setVisibility(View.GONE);
                                                    allRecycleView.setAdapter(tbdMiddleAdapter);
                                                    tbdMiddleAdapter.setOnItemClickListener(new OnItemClickListener() {
                                                        @Override
                                                        public void OnItemClick(View view, int position, String s) {
                                                            start(position);
                                                        }
                                                    });
                                                }
                                            });
                                        }else {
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
                        case 4:
                            allRecycleView.setVisibility(View.GONE);
                            // The sort key kept for later category requests becomes "mostMoney".
                            sort = "mostMoney";
                            // The body is built like item 2's, with sortName "mostMoney".
                            FormBody body4 = new FormBody.Builder()
                                    .add(status,"3")
                                    .add(categoryCode,code)
                                    .add(pStart,String.valueOf(newestCurrentPage))
                                    .add(pCount,"5")
                                    .add(sortName,sort)
                                    .build();
                            HttpUtil.sendFormPostRequest(baseUrl + "project/get_projectinvestlist", body4, new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    Log.i(TAG, "onFailure: -------");
                                    showEmpty();
                                }

                                @Override
                                public void onResponse(Call call, Response response) throws IOException {
                                    String info = response.body().string();
                                    if (!info.equals("")) {
                                        final List<TBDMiddleBean.ListBean> result = getListData(info);
                                        if (result.size() > 0) {
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    emptyView.setVisibility(View.GONE);
                                                    allRecycleView.setVisibility(View.VISIBLE);
                                                    allRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
                                                    // Replaces the list that row clicks and start use.
                                                    list = result;
                                                    tbdMiddleAdapter = new TbdMiddleAdapter(list,mContext,true);
                                                    tbdMiddleActivity.acceptAdapter(tbdMiddleAdapter,"金额最多",list, moneyMostCurrentPage,code,sort);
                                                    loadView.setVisibility(View.GONE);
                                                    allRecycleView.setAdapter(tbdMiddleAdapter);
                                                    tbdMiddleAdapter.setOnItemClickListener(new OnItemClickListener() {
                                                        @Override
                                                        public void OnItemClick(View view, int position, String s) {
                                                            start(position);
                                                        }
                                                    });
                                                }
                                            });
                                        }else {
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
                        case 5:
                            allRecycleView.setVisibility(View.GONE);
                            // The sort key kept for later category requests becomes "minMoney".
                            sort = "minMoney";
                            // The body is built like item 2's, with sortName "minMoney".
                            FormBody body5 = new FormBody.Builder()
                                    .add(status,"3")
                                    .add(categoryCode,code)
                                    .add(pStart,String.valueOf(newestCurrentPage))
                                    .add(pCount,"5")
                                    .add(sortName,sort)
                                    .build();
                            HttpUtil.sendFormPostRequest(baseUrl + "project/get_projectinvestlist", body5, new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    Log.i(TAG, "onFailure: -------");
                                    showEmpty();
                                }

                                @Override
                                public void onResponse(Call call, Response response) throws IOException {
                                    String info = response.body().string();
                                    if (!info.equals("")) {
                                        final List<TBDMiddleBean.ListBean> result = getListData(info);
                                        if (result.size() > 0) {
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    emptyView.setVisibility(View.GONE);
                                                    allRecycleView.setVisibility(View.VISIBLE);
                                                    allRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
                                                    // Replaces the list that row clicks and start use.
                                                    list = result;
                                                    tbdMiddleAdapter = new TbdMiddleAdapter(list,mContext,true);
                                                    tbdMiddleActivity.acceptAdapter(tbdMiddleAdapter,"金额最少",list, moneyLeastCurrentPage,code,sort);
                                                    loadView.setVisibility(View.GONE);
                                                    allRecycleView.setAdapter(tbdMiddleAdapter);
                                                    tbdMiddleAdapter.setOnItemClickListener(new OnItemClickListener() {
                                                        @Override
                                                        public void OnItemClick(View view, int position, String s) {
                                                            start(position);
                                                        }
                                                    });
                                                }
                                            });
                                        }else {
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
                    // Collapses the left menu by shifting its container up 640 pixels, after the
                    // request has been sent.
                    listScreenView.mLeftMenuContainerView.setTranslationY(-640);
                    // Hides the menu overlay layout together with the shifted container.
                    listScreenView.mLinearLayout.setVisibility(View.INVISIBLE);
                    // -1 tells the screen view that no tab is open, so the next tab tap is treated
                    // as opening one.
                    listScreenView.mCurrentPosition = -1;
                    // Tab 0's view, as built by getTabView, has its label set back to the inactive
                    // grey.
                    RelativeLayout layout = (RelativeLayout) listScreenView.mViews.get(0);
                    TextView tabTextView = (TextView) layout.findViewById(R.id.tab_view_tv);
                    tabTextView.setTextColor(Color.parseColor("#666666"));
                    // Runs before any runnable the reply posts, since those are queued on the
                    // handler, so a later success branch can still show the list.
                    allRecycleView.setVisibility(View.GONE);
                }
            });
        }else {
            // Built for every position other than 0.
            view = LayoutInflater.from(mContext).inflate(R.layout.ui_list_data_screen_rightmenu,parent,false);
            // Kept only as a local. Unlike zongheRV, the right menu's list is not stored in a
            // field.
            RecyclerView allRV = (RecyclerView) view.findViewById(R.id.allRV);
            allRV.setLayoutManager(new LinearLayoutManager(mContext));
            // The adapter gets mList2, whose single element is the three-entry mAllItems array.
            mAllAdapter = new AllAdapter(mList2,mContext);
            allRV.setAdapter(mAllAdapter);
            // Sets the category, runs the same invest-list request with the current sort, then
            // collapses this menu right away.
            mAllAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void OnItemClick(View view, int position, String s) {
                    Log.i(TAG, "OnItemClick: -----");
                    // Shows loading and hides the empty text before any request goes out.
                    loadView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    // The position is the clicked entry's index in mAllItems, with cases 0 to 2.
                    switch (position){
                        case 0:
                            // Assigned before the body is built, so this request and every later
                            // left-menu request carry "technology".
                            code = "technology";
                            // Unlike left item 1, this body always includes sortName, which is ""
                            // until a sort item has been chosen.
                            FormBody body = new FormBody.Builder()
                                    .add(status,"3")
                                    .add(categoryCode,code)
                                    .add(pStart,String.valueOf(technologyCurrentPage))
                                    .add(pCount,"5")
                                    .add(sortName,sort)
                                    .build();
                            HttpUtil.sendFormPostRequest(baseUrl + "project/get_projectinvestlist", body, new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    Log.i(TAG, "onFailure: -------");
                                    showEmpty();
                                }

                                @Override
                                public void onResponse(Call call, Response response) throws IOException {
                                    String info = response.body().string();
                                    if (!info.equals("")) {
                                        final List<TBDMiddleBean.ListBean> result = getListData(info);
                                        if (result.size() > 0) {
                                            // Unlike the left-menu runnables, this one makes the
                                            // list visible only after the adapter is handed to the
                                            // activity.
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    emptyView.setVisibility(View.GONE);
                                                    allRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
                                                    // Replaces the list that row clicks and start use.
                                                    list = result;
                                                    tbdMiddleAdapter = new TbdMiddleAdapter(list,mContext,true);
                                                    Log.i(TAG, "run: acceptAdapter");
                                                    tbdMiddleActivity.acceptAdapter(tbdMiddleAdapter,"科技创新",list, technologyCurrentPage,code,sort);
                                                    loadView.setVisibility(View.GONE);
                                                    allRecycleView.setVisibility(View.VISIBLE);
                                                    allRecycleView.setAdapter(tbdMiddleAdapter);
                                                    tbdMiddleAdapter.setOnItemClickListener(new OnItemClickListener() {
                                                        @Override
                                                        public void OnItemClick(View view, int position, String s) {
                                                            start(position);
                                                        }
                                                    });
                                                }
                                            });
                                        }else {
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
                            // Assigned before the body, so left-menu requests made later keep
                            // "artdesign".
                            code = "artdesign";
                            FormBody body1 = new FormBody.Builder()
                                    .add(status,"3")
                                    .add(categoryCode,code)
                                    .add(pStart,String.valueOf(designCurrentPage))
                                    .add(pCount,"5")
                                    .add(sortName,sort)
                                    .build();
                            HttpUtil.sendFormPostRequest(baseUrl + "project/get_projectinvestlist", body1, new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    Log.i(TAG, "onFailure: -------");
                                    showEmpty();
                                }

                                @Override
                                public void onResponse(Call call, Response response) throws IOException {
                                    String info = response.body().string();
                                    if (!info.equals("")) {
                                        final List<TBDMiddleBean.ListBean> result = getListData(info);
                                        if (result.size() > 0) {
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    emptyView.setVisibility(View.GONE);
                                                    allRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
                                                    // Replaces the list that row clicks and start use.
                                                    list = result;
                                                    tbdMiddleAdapter = new TbdMiddleAdapter(list,mContext,true);
                                                    Log.i(TAG, "run: acceptAdapter");
                                                    tbdMiddleActivity.acceptAdapter(tbdMiddleAdapter,"匠心设计",list, designCurrentPage,code,sort);
                                                    loadView.setVisibility(View.GONE);
                                                    allRecycleView.setVisibility(View.VISIBLE);
                                                    allRecycleView.setAdapter(tbdMiddleAdapter);
                                                    tbdMiddleAdapter.setOnItemClickListener(new OnItemClickListener() {
                                                        @Override
                                                        public void OnItemClick(View view, int position, String s) {
                                                            start(position);
                                                        }
                                                    });
                                                }
                                            });
                                        }else {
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
                            // Setting "" drops the category filter, so this request and later
                            // left-menu requests send an empty categoryCode.
                            code = "";
                            FormBody body3 = new FormBody.Builder()
                                    .add(status,"3")
                                    .add(categoryCode,code)
                                    .add(pStart,String.valueOf(technologyCurrentPage))
                                    .add(pCount,"5")
                                    .add(sortName,sort)
                                    .build();
                            HttpUtil.sendFormPostRequest(baseUrl + "project/get_projectinvestlist", body3, new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    Log.i(TAG, "onFailure: -------");
                                    showEmpty();
                                }

                                @Override
                                public void onResponse(Call call, Response response) throws IOException {
                                    String info = response.body().string();
                                    if (!info.equals("")) {
                                        final List<TBDMiddleBean.ListBean> result = getListData(info);
                                        if (result.size() > 0) {
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    emptyView.setVisibility(View.GONE);
                                                    allRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
                                                    // Replaces the list that row clicks and start use.
                                                    list = result;
                                                    tbdMiddleAdapter = new TbdMiddleAdapter(list,mContext,true);
                                                    Log.i(TAG, "run: acceptAdapter");
                                                    tbdMiddleActivity.acceptAdapter(tbdMiddleAdapter,"其他",list, otherCurrentPage,code,sort);
                                                    loadView.setVisibility(View.GONE);
                                                    allRecycleView.setVisibility(View.VISIBLE);
                                                    allRecycleView.setAdapter(tbdMiddleAdapter);
                                                    tbdMiddleAdapter.setOnItemClickListener(new OnItemClickListener() {
                                                        @Override
                                                        public void OnItemClick(View view, int position, String s) {
                                                            start(position);
                                                        }
                                                    });
                                                }
                                            });
                                        }else {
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
                    // Collapses the right menu the same way the left one is collapsed, by shifting
                    // it up 640 pixels.
                    listScreenView.mRightMenuContainerView.setTranslationY(-640);
                    listScreenView.mLinearLayout.setVisibility(View.INVISIBLE);
                    listScreenView.mCurrentPosition = -1;
                    // Tab 1's view, as built by getTabView, has its label set back to the inactive
                    // grey.
                    RelativeLayout layout = (RelativeLayout) listScreenView.mViews.get(1);
                    TextView tabTextView = (TextView) layout.findViewById(R.id.tab_view_tv);
                    tabTextView.setTextColor(Color.parseColor("#666666"));
                    // Runs before any posted reply runnable, so a success branch can still show
                    // the list afterwards.
                    allRecycleView.setVisibility(View.GONE);
                }
            });
        }
        // Never null, because the if and else branches each assign a freshly inflated layout.
        return view;
    }

    /**
     * Refers to the last left menu list built by getMenuView(0).
     */
    private RecyclerView zongheRV;
    /**
     * Holds the last non-empty wait-list reply, parsed inside the runnable that shows it.
     */
    private List<PreHeat> preHeat;

    @Override
    public void menuClose(View tabView) {
        // Looks up R.id.rl inside the given tab view, so it expects a view built from the same tab
        // layout getTabView inflates.
        RelativeLayout layout = (RelativeLayout) tabView.findViewById(R.id.rl);
        TextView tabTextView = (TextView) layout.findViewById(R.id.tab_view_tv);
        // Returns the label to the grey that getTabView starts with.
        tabTextView.setTextColor(Color.parseColor("#666666"));
    }

    @Override
    public void menuOpen(View tabView) {

        // Same lookup as menuClose. Both cast the found view to RelativeLayout.
        RelativeLayout layout = (RelativeLayout) tabView.findViewById(R.id.rl);
        TextView tabTextView = (TextView) layout.findViewById(R.id.tab_view_tv);
        // Color.BLUE is fully opaque pure blue, which marks the tab whose menu is open.
        tabTextView.setTextColor(Color.BLUE);
    }
}
