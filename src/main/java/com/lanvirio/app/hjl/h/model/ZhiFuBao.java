package com.lanvirio.app.hjl.h.model;

import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;

/**
 * Reply of the Alipay payment API url, in the app's envelope; msg is the signed order string
 * handed to PayTask.payV2.
 */
public class ZhiFuBao extends ResponseBean {
}
