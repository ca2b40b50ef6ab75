/*
 * Two action-name string constants, each valued as its own field name.
 */
package com.lanvirio.app.com.robot.wlb.util;

public class ReceiverConst {
    public static final String ACTION_NO_CONNECTION = "ACTION_NO_CONNECTION";
    public static final String ACTION_CONNECTIONED = "ACTION_CONNECTIONED";
}
