/*
 * Builds a title bar over a WebView in code and loads the URL passed to loadUrl. BaseActivity runs
 * the hooks in order: initView turns on scripts and DOM storage and installs both clients,
 * initTitle sets the back item, and initData loads the URL. After that, the title bar follows each
 * page's reported title.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.lanvirio.app.R;
import com.lanvirio.app.com.robot.wlb.widget.TitleBarView;

/**
 * Shows one web page (help pages, agreements, banner links). Links open in the same view, the
 * title bar shows the page title, and Back goes back in the page history before closing.
 */
public class WebViewActivity extends BaseActivity {

    private static final String EXTRA_URL = "url";

    private TitleBarView mTitleBar;
    private WebView mWebView;

    public static void loadUrl(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mTitleBar = new TitleBarView(this);
        root.addView(mTitleBar, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mWebView = new WebView(this);
        // A height of 0 with weight 1 lets the WebView take all the height left under the title
        // bar.
        root.addView(mWebView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // With a WebViewClient set, clicked links load inside this WebView rather than being
        // handed to a browser app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Replaces the title text each time a page reports its title.
                mTitleBar.setTitle(title);
            }
        });
    }

    @Override
    public void initTitle() {
        mTitleBar.initTitleWithLeftTxtDrawable("", "返回", R.drawable.btn_back_sel, 5);
        mTitleBar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                // The title-bar back item closes the screen at once, without stepping back through
                // page history.
                finish();
            }
        });
    }

    @Override
    public void initData() {
        mWebView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public void setListener() {
    }

    @Override
    public void onBackPressed() {
        // The system Back key steps through the pages visited in this view, and only closes the
        // screen once no history is left.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
