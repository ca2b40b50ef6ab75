package com.lanvirio.app.com.robot.wlb.util;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * Countdown for a "get code" button: while it runs the button is disabled and shows the seconds
 * left; at the end it is enabled again with its original text.
 */
public class CountDownTimerUtils extends CountDownTimer {

    private Button mButton;
    private CharSequence mText;

    public CountDownTimerUtils(Button button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mButton = button;
        mText = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mButton.setEnabled(false);
        mButton.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        mButton.setText(mText);
        mButton.setEnabled(true);
    }
}
