/* Stand-in for MobTech OnekeyShare (cn.sharesdk.onekeyshare), which is not served here: lets the
   app adjust what is shared to one platform just before sharing. */
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {

    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
