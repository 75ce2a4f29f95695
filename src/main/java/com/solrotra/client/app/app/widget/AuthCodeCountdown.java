package com.solrotra.client.app.app.widget;

import android.os.CountDownTimer;

/**
 * Counts down in one-second ticks (the wait before an auth code can be asked for again, or before a
 * result page moves on by itself) and tells its listener on every tick and at the end.
 */
public class AuthCodeCountdown extends CountDownTimer {

    private CountdownListener countdownListener;

    public AuthCodeCountdown(long millisInFuture) {
        super(millisInFuture, 1000);
    }

    public void setCountdownListener(CountdownListener countdownListener) {
        this.countdownListener = countdownListener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (countdownListener != null) {
            countdownListener.onCountdownTick(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (countdownListener != null) {
            countdownListener.onCountdownFinish();
        }
    }

    public interface CountdownListener {

        void onCountdownTick(long millisUntilFinished);

        void onCountdownFinish();
    }
}
