package com.lanvirio.app.hjl.h.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Placeholder screen of the 连连支付 flow. The app only uses its simple name as a log tag for the
 * order string handed to the pay SDK; it is never started.
 */
public class StandActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
