/* Stand-in for MobTech ShareSDK (cn.sharesdk.framework), which is not served here: one sign-in /
   share platform. authorize() and showUser() do not reach any service; they report onComplete to
   the listener on the main thread, with the stand-in account kept in getDb(). */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public abstract class Platform {

    public static final int SHARE_TEXT = 1;
    public static final int SHARE_WEBPAGE = 4;

    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String mName;
    private final PlatformDb mDb;
    private PlatformActionListener mListener;

    protected Platform(String name) {
        mName = name;
        mDb = new PlatformDb(name);
    }

    public String getName() {
        return mName;
    }

    public PlatformDb getDb() {
        return mDb;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    public void authorize() {
        mDb.authorized();
        report(ACTION_AUTHORIZING, new HashMap<String, Object>());
    }

    /** account null means the signed-in user of this platform. */
    public void showUser(String account) {
        if (!mDb.isValid()) {
            mDb.authorized();
        }
        HashMap<String, Object> user = new HashMap<String, Object>();
        user.put("id", mDb.getUserId());
        user.put("nickname", mDb.getUserName());
        report(ACTION_USER_INFOR, user);
    }

    /** Posts onComplete(this, action, res) to the current listener on the main thread. */
    private void report(final int action, final HashMap<String, Object> res) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onComplete(Platform.this, action, res);
                }
            }
        });
    }

    /** What is shared to a platform. */
    public static class ShareParams {

        private int shareType = SHARE_TEXT;
        private String title;
        private String text;
        private String url;
        private String imageUrl;

        public int getShareType() {
            return shareType;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
