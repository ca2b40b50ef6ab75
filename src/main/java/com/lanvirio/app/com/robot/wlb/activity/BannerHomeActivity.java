/*
 * Shows one of three fixed web pages in a WebView, chosen by a banner index. start stores the
 * index in the static position field and launches the activity. onCreate then passes that index to
 * setUrl, loads the returned address and sends the page title into a title bar. Because position
 * is static, every instance shares it and it keeps its last value, so the page shown depends on
 * the most recent start call, or on 1 if there was none. Back navigation walks the WebView history
 * first, both from the hardware back key and from the on-screen button.
 */
package com.lanvirio.app.com.robot.wlb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvirio.app.R;

/**
 * 点击Banner的WebView
 */

public class BannerHomeActivity extends BaseActivity {
    /**
     * Banner index read by onCreate; it starts at 1, which setUrl treats like any other value that
     * is not 2 or 3.
     */
    static int position = 1;
    private Button button;
    private WebView webView;
    private LinearLayout ll_actionbar;
    private TextView webview_title;
    private View mErrorView;
    /**
     * Holds the address chosen by the most recent setUrl call; every branch of setUrl writes it.
     */
    private static String TMP_URL = null;

    /**
     * The index travels through the static field, not the Intent, so a second start call
     * overwrites the index before an earlier launch has read it in onCreate.
     */
    public static void start(Context context, int position_banner) {
        position = position_banner;
        Intent intent = new Intent(context, BannerHomeActivity.class);
        context.startActivity(intent);
    }

    /**
     * Maps the index to a fixed address: 2 and 3 each pick their own page, and every other value
     * (for example 1, 0 or -5) falls through to the default page. The same address is also copied
     * into TMP_URL.
     */
    public static String setUrl(int position) {
        String result;
        if (position == 2) {
            result = "http://z.jd.com/project/details/86010.html?from=jr_search&type=0";
            TMP_URL = "http://z.jd.com/project/details/86010.html?from=jr_search&type=0";
        } else if (position == 3) {
            result = "https://mp.weixin.qq.com/s?__biz=MzA3Nzc1MTI4Mg==&mid=2652832637&idx=1&sn=feeac25b3429b5e1a58adb4a11a730da&chksm=84a695e0b3d11cf64f99284683b27c72cf6ab94153b9cf7ad243261bf931f41132a99c02ae85&mpshare=1&scene=1&srcid=0124lzoBl284EBXFydl4XNnz#rd&scene=4#wechat_redirect";
            TMP_URL = "https://mp.weixin.qq.com/s?__biz=MzA3Nzc1MTI4Mg==&mid=2652832637&idx=1&sn=feeac25b3429b5e1a58adb4a11a730da&chksm=84a695e0b3d11cf64f99284683b27c72cf6ab94153b9cf7ad243261bf931f41132a99c02ae85&mpshare=1&scene=1&srcid=0124lzoBl284EBXFydl4XNnz#rd&scene=4#wechat_redirect";
        } else {
            result = "http://www.yidianzixun.com/home?id=0FeaMP83&page=article";
            TMP_URL = "http://www.yidianzixun.com/home?id=0FeaMP83&page=article";
        }
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_home_banner_webview);
        webView = (WebView) findViewById(R.id.web_view);
        button = (Button) findViewById(R.id.back_button);
        webview_title = (TextView) findViewById(R.id.webview_title);
        ll_actionbar = (LinearLayout) findViewById(R.id.ll_actionbar);


        // Loads the page chosen from the static index; the settings below are applied to the same
        // WebView after the load has been requested.
        webView.loadUrl(setUrl(position));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 自适应屏幕
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        super.onCreate(savedInstanceState);

        // The inherited method returns false, so clicked links load inside this WebView instead of
        // being handed to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 如果不需要其他对点击链接事件的处理返回true，否则返回false
                return super.shouldOverrideUrlLoading(view, url);
            }

        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                Log.d("ANDROID_LAB", "TITLE=" + title);
                webview_title.setText(title);
                if ("首页".equals(title)) {
                    ll_actionbar.setVisibility(View.GONE);
                } else {
                    ll_actionbar.setVisibility(View.VISIBLE);
                }
            }

        });
        webView.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down event is handled, so one press goes back one page. Returning
                // true consumes the press; once history is empty, returning false lets the
                // activity handle back normally and close.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no history the button does nothing, so it never closes the screen.
                if (webView.canGoBack()) {
                    webView.goBack();
                }
            }
        });
    }

    /**
     * Left empty; all setup for this screen happens in onCreate.
     */
    @Override
    public void initData() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initView() {

    }
}
