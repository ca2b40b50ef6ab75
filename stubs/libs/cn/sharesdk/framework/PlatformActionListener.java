/* Stand-in for MobTech ShareSDK (cn.sharesdk.framework), which is not served here: the result
   callback of a platform action (authorize, showUser, share). */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
