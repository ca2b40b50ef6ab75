/* Stand-in for MobTech OnekeyShare (cn.sharesdk.onekeyshare), which is not served here: show()
   does not open a platform grid or reach any service. It shares to the first platform that is not
   hidden (Wechat, SinaWeibo, QQ in that order), lets the customize callback adjust the params, and
   reports success on the main thread: to the callback if one is set, else as a "分享成功" toast. */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

public class OnekeyShare {

    private final List<String> mHidden = new ArrayList<String>();
    private String mTitle;
    private String mText;
    private String mImageUrl;
    private String mUrl;
    private ShareContentCustomizeCallback mCustomizeCallback;
    private PlatformActionListener mCallback;

    public OnekeyShare() {
    }

    public void addHiddenPlatform(String platform) {
        mHidden.add(platform);
    }

    /** Sign-in is never needed here, so this changes nothing. */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setText(String text) {
        mText = text;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        mCustomizeCallback = callback;
    }

    public void setCallback(PlatformActionListener callback) {
        mCallback = callback;
    }

    public void show(final Context context) {
        String name = null;
        for (String candidate : new String[]{Wechat.NAME, SinaWeibo.NAME, QQ.NAME}) {
            if (!mHidden.contains(candidate)) {
                name = candidate;
                break;
            }
        }
        if (name == null) {
            return;
        }
        final Platform platform = ShareSDK.getPlatform(name);
        final Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(mTitle);
        params.setText(mText);
        params.setImageUrl(mImageUrl);
        params.setUrl(mUrl);
        if (mCustomizeCallback != null) {
            mCustomizeCallback.onShare(platform, params);
        }
        final PlatformActionListener callback = mCallback;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onComplete(platform, Platform.ACTION_SHARE, new HashMap<String, Object>());
                } else {
                    Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
