package com.lanvirio.app.com.robot.wlb.adapter;

import com.lanvirio.app.hjl.h.custom.GlideImageLoader;

/**
 * HomeFragment's banner loader; the Glide loading is inherited from hjl GlideImageLoader.
 */
public class GlideImageLoader1 extends GlideImageLoader {
}
