/* Stand-in for MobTech ShareSDK (cn.sharesdk.framework), which is not served here: the account
   record of one platform. The sign-in service cannot be reached, so the account is a stand-in:
   its id is derived from this device's build fingerprint and model, and the user id from that
   account id and the platform name, so it is stable for one platform on one device and differs
   between platforms. */
package cn.sharesdk.framework;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PlatformDb {

    private final String mPlatformName;
    private final String mAccountId;
    private final String mUserId;
    private String mToken = "";

    PlatformDb(String platformName) {
        mPlatformName = platformName;
        mAccountId = hash("stand-in-account|" + Build.FINGERPRINT + "|" + Build.MODEL);
        mUserId = platformName.toLowerCase() + "_" + hash(platformName + "|" + mAccountId);
    }

    public String getUserId() {
        return mUserId;
    }

    public String getUserName() {
        return mPlatformName + " user";
    }

    public boolean isValid() {
        return !mToken.isEmpty();
    }

    /** Called when the platform has authorized: a local token, never a server one. */
    void authorized() {
        mToken = hash("token|" + mUserId);
    }

    /** The record as JSON: userID, userName, token and platform. */
    public String exportData() {
        JSONObject json = new JSONObject();
        try {
            json.put("userID", mUserId);
            json.put("userName", getUserName());
            json.put("token", mToken);
            json.put("platform", mPlatformName);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    private static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (int i = 0; i < 8; i++) {
                hex.append(String.format("%02x", digest[i] & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
