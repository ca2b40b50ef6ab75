/*
 * Holds screen width and height as mutable static ints, zero until some code assigns them.
 */
package com.lanvirio.app.com.robot.wlb.widget;

/**
 * 屏幕宽高
 */
public class Config {
    public static int EXACT_SCREEN_WIDTH;
    public static int EXACT_SCREEN_HEIGHT;
}
