/* Stand-in for MobTech ShareSDK (cn.sharesdk.sina.weibo), which is not served here: the SinaWeibo platform. */
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {

    public static final String NAME = "SinaWeibo";

    public SinaWeibo() {
        super(NAME);
    }
}
