/*
 * Helpers that watch the app only from outside: a fake clock on the main looper, log lines by tag,
 * and visible views by exact text.
 */
package com.unity3d.player;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts the game activity as the launcher does; the activity's statics outlive a test, so each starts clean. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    protected ActivityController<UnityPlayerActivity> controller;
    protected UnityPlayerActivity activity;

    @Before
    public void cleanStatics() {
        // Runs before start(), so startup sees release values; a test may change them afterwards,
        // as testPackageUsesTestIds does.
        Tools.isTestPackage = false;
        AdsActivity.ADtag = true;
        AdsActivity.ClickNum = 0;
        AdsActivity.inVideo = false;
    }

    protected void start() {
        controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        activity = controller.get();
    }

    protected static void pass(double seconds) {
        // Seconds become milliseconds by truncation, e.g. 1.5 gives 1500; tasks due within that
        // span run in time order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    protected static long count(String tag, String text) {
        // Matches lines containing the text, not equal to it, so a short text such as notice
        // matches every win and loss notice.
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.contains(text)).count();
    }

    /** The shown view in the activity whose text is this, or null. */
    protected View find(String text) { return find(activity.getWindow().getDecorView(), text); }

    protected static View find(View view, String text) {
        // isShown checks the whole parent chain, so a hidden ancestor ends the search; the first
        // match in depth-first order wins.
        if (!view.isShown()) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
