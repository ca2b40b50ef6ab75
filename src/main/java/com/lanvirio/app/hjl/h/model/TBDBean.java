package com.lanvirio.app.hjl.h.model;

import com.lanvirio.app.com.robot.wlb.bean.ResponseBean;

/**
 * Response envelope of most requests: the app's envelope, wlb bean.ResponseBean. msg is often
 * itself a JSON string that the caller parses again; status is "success", "failure" or a
 * "warning..." value.
 */
public class TBDBean extends ResponseBean {
}
