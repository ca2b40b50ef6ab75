/* Stand-in for MobTech ShareSDK (cn.sharesdk.wechat.friends), which is not served here: the Wechat platform. */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    public Wechat() {
        super(NAME);
    }
}
