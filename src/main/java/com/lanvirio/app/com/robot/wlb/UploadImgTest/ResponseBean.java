package com.lanvirio.app.com.robot.wlb.UploadImgTest;

/**
 * Envelope of the upload reply: the app's envelope, bean.ResponseBean, under this package's name.
 */
public class ResponseBean extends com.lanvirio.app.com.robot.wlb.bean.ResponseBean {
}
