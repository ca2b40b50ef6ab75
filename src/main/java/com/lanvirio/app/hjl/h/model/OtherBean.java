package com.lanvirio.app.hjl.h.model;

/**
 * Crowdfunding projects of every category, in the page shape of DesignBean.
 */
public class OtherBean extends DesignBean {
}
