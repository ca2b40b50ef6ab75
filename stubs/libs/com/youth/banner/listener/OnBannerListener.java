/* Stand-in for youth5201314 Banner 1.4.x (com.youth.banner), which is not served here: the page
   click callback. */
package com.youth.banner.listener;

public interface OnBannerListener {

    /** position is the index of the clicked image in the list given to Banner.setImages. */
    void OnBannerClick(int position);
}
