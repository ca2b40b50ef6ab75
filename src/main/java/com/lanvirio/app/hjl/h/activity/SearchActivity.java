/*
 * Runs a single product search. onCreate wires the back button, the search button and the
 * keyboard's search action, and both search triggers call search. search posts a form for the
 * first page. In the callback it unwraps the JSON envelope, whose msg is itself JSON text, then
 * swaps a new adapter onto the list on the main thread. A failed request clears the list and hides
 * the empty-state text; a reply that yields no items shows it.
 */
package com.lanvirio.app.hjl.h.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lanvirio.app.R;
import com.lanvirio.app.hjl.h.adapter.SearchAdapter;
import com.lanvirio.app.hjl.h.model.SearchBean;
import com.lanvirio.app.hjl.h.model.TBDBean;
import com.lanvirio.app.hjl.h.util.HttpUtil;
import com.lanvirio.app.hjl.h.util.KeybordS;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

/**
 * Product search, opened from the search icon of the hjl TitleBar. The typed name is sent as
 * productName to product/getProductByCategoryId (the product list request of AllProductActivity's
 * fragments, with no category); the "list" of the page in the envelope's msg is parsed into
 * SearchBean.ListBean items and shown with SearchAdapter. Tapping a result opens ProductDetailsActivity.
 */
public class SearchActivity extends AppCompatActivity {

    private static final String TAG = "SearchActivity";
    private String url = "https://app.shop.example/";
    /**
     * These three fields hold form key names, not values; search pairs them with "1", "10" and an
     * empty string.
     */
    private String pStart = "pStart";
    private String pCount = "pCount";
    /**
     * Sent unchanged as the sortName and sortorder values of every search.
     */
    private String sortName = "popularity";
    private String sortorder = "desc";
    private String categoryId = "categoryId";

    private TextView mBackTV;
    private EditText mSearchET;
    private TextView mSearchTV;
    private RecyclerView mRv;
    private TextView mEmptyTV;
    private Gson gson = new Gson();
    private SearchAdapter mAdapter;
    /**
     * Items of the most recent reply, replaced on each response on the main thread; null when the
     * reply had nothing to parse.
     */
    private List<SearchBean.ListBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        mBackTV = (TextView) findViewById(R.id.searchBackTV);
        mSearchET = (EditText) findViewById(R.id.searchET);
        mSearchTV = (TextView) findViewById(R.id.searchTV);
        mRv = (RecyclerView) findViewById(R.id.searchRv);
        mEmptyTV = (TextView) findViewById(R.id.searchEmptyTV);
        mRv.setLayoutManager(new LinearLayoutManager(this));

        mBackTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSearchTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        mSearchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a search and is consumed; other actions
                // return false, so the default editor handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Sends the trimmed text as productName; an empty text only shows a toast.
     */
    private void search() {
        // Trimming makes input of only spaces count as empty.
        final String productName = mSearchET.getText().toString().trim();
        if (TextUtils.isEmpty(productName)) {
            Toast.makeText(this, "请输入商品名称", Toast.LENGTH_SHORT).show();
            return;
        }
        // Hides the keyboard before the request so it does not cover the results.
        KeybordS.closeKeybord(mSearchET, this);
        // Always asks for page 1 with 10 items and an empty categoryId; nothing here requests
        // later pages.
        FormBody formBody = new FormBody.Builder()
                .add(pStart, "1")
                .add(pCount, "10")
                .add("sortName", sortName)
                .add("sortorder", sortorder)
                .add(categoryId, "")
                .add("productName", productName)
                .build();
        HttpUtil.sendFormPostRequest(url + "product/getProductByCategoryId", formBody, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i(TAG, "onFailure: " + e);
                // The callback can run off the main thread, so view changes are posted with
                // runOnUiThread. Removing the adapter drops earlier results, and the empty text
                // stays hidden so a failure is not shown as "no matches".
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mRv.setAdapter(null);
                        mEmptyTV.setVisibility(View.GONE);
                        Toast.makeText(SearchActivity.this, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String info = response.body().string();
                Log.i(TAG, "onResponse: " + info);
                // Stays null when the envelope, its msg or its list is missing, or when parsing
                // throws.
                List<SearchBean.ListBean> result = null;
                try {
                    TBDBean tbdBean = gson.fromJson(info, TBDBean.class);
                    if (tbdBean != null && tbdBean.getMsg() != null) {
                        // msg holds the product page ({"list":[...],"count":n}) as JSON text of
                        // its own; its list items are SearchBean.ListBean.
                        JsonObject page = new JsonParser().parse(tbdBean.getMsg()).getAsJsonObject();
                        // A missing "list" key gives a null element, and Gson returns null for it.
                        result = gson.fromJson(page.get("list"), new TypeToken<List<SearchBean.ListBean>>() {
                        }.getType());
                    }
                } catch (JsonParseException | IllegalStateException e) {
                    Log.i(TAG, "onResponse: " + e);
                }
                // An effectively final copy so the Runnable below can read the result.
                final List<SearchBean.ListBean> found = result;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        list = found;
                        // Each search gets a new adapter rather than updating the old one. The
                        // empty text shows for null and empty results alike, so a parse error
                        // looks the same as zero matches.
                        mAdapter = new SearchAdapter(list, SearchActivity.this);
                        mRv.setAdapter(mAdapter);
                        mEmptyTV.setVisibility(list == null || list.size() == 0 ? View.VISIBLE : View.GONE);
                    }
                });
            }
        });
    }
}
