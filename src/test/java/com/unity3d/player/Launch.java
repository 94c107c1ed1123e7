/*
 * Runs the app headless under Robolectric, with its logs sent to stdout, and replays scripted host
 * actions. Activities form a stack: after each step, pass opens any activity the app started and
 * pops finished ones, resuming the one below. Taps search the showing dialogs before the front
 * activity. System.exit becomes an exception, so an app that quits ends the run with a report
 * instead of ending the JVM.
 */
package com.unity3d.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: plays the host's part under Robolectric. It starts the manifest's launcher activity,
 * then takes the ';'-separated entries of the system property calls in order:
 * "Name a b" calls the game activity's public method Name with the words, as Unity does;
 * "click TEXT" taps the visible view showing TEXT; "key BACK" presses a key; "wait N" lets N s pass.
 * Run as: mvn -q test -Dtest=Launch -Dcalls="ShowNative; click 关闭广告"
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    /**
     * The front activity sits at the head; the launcher activity, pushed first and never popped,
     * stays at the tail.
     */
    private final Deque<ActivityController<? extends Activity>> activities = new ArrayDeque<>();
    /**
     * Toasts already reported, so pass prints only when the count has grown.
     */
    private int toasts;

    /**
     * A SecurityException, so checkExit may throw it; run looks for it anywhere in a cause chain.
     */
    private static class AppEnded extends SecurityException {
        AppEnded(int status) { super("System.exit(" + status + ")"); }
    }

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        // Every permission passes; only exit is intercepted.
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(Permission perm) { }
            public void checkExit(int status) { throw new AppEnded(status); }
        });
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            open(launch);
            pass(2);
            for (String entry : System.getProperty("calls", "").split(";")) {
                if (entry.isBlank()) continue;
                System.out.println(">>> " + entry.trim());
                String[] words = entry.trim().split("\\s+");
                run(words[0], Arrays.copyOfRange(words, 1, words.length));
                // Each entry is followed by 2 s, and wait N adds N, e.g. wait 60 advances 62 s.
                pass(words[0].equals("wait") ? Integer.parseInt(words[1]) + 2 : 2);
            }
        } catch (RuntimeException e) {
            // The exit exception can arrive wrapped by whatever ran the exiting code, so the whole
            // cause chain is searched; anything else is rethrown.
            for (Throwable t = e; t != null; t = t.getCause())
                if (t instanceof AppEnded) {
                    System.out.println("<<< started: " + shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
                    System.out.println("<<< the app ended: " + t.getMessage());
                    return;
                }
            throw e;
        } finally {
            System.setSecurityManager(null);
        }
    }

    /**
     * Named calls go to the launcher activity at the tail, even when another activity is in front;
     * click and key act on the front one.
     */
    private void run(String name, String[] args) throws Exception {
        if (name.equals("wait")) return;
        if (name.equals("click")) click(String.join(" ", args));
        else if (name.equals("key")) activities.peek().get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.keyCodeFromString("KEYCODE_" + args[0])));
        else call(activities.getLast().get(), name, args);
    }

    /**
     * Takes the first public method, inherited ones included, in getMethods order with that name
     * and word count; int parameters get Integer.valueOf of the word and any other type gets the
     * string, e.g. ShowVideo Shop OnReward gold picks the three-argument form.
     */
    private void call(Activity game, String name, String[] args) throws Exception {
        for (Method method : game.getClass().getMethods()) {
            if (!method.getName().equals(name) || method.getParameterCount() != args.length) continue;
            Object[] values = new Object[args.length];
            for (int i = 0; i < args.length; i++)
                values[i] = method.getParameterTypes()[i] == int.class ? (Object) Integer.valueOf(args[i]) : args[i];
            try {
                Object result = method.invoke(game, values);
                if (method.getReturnType() != void.class) System.out.println("<<< " + name + " returned " + result);
            } catch (InvocationTargetException e) {
                // The app's own RuntimeException is unwrapped so run can see an AppEnded; checked
                // causes stay wrapped.
                throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : e;
            }
            return;
        }
        System.out.println("<<< no public method " + name + " taking " + args.length + " words");
    }

    /** The showing dialogs newest first, then the activity in front. */
    private void click(String text) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Newest first, so a tap hits the dialog on top; isShowing skips dialogs no longer up.
        for (int i = dialogs.size() - 1; i >= 0; i--)
            if (dialogs.get(i).isShowing() && click(dialogs.get(i).getWindow().getDecorView(), text)) return;
        if (!click(activities.peek().get().getWindow().getDecorView(), text)) System.out.println("<<< nothing shows " + text);
    }

    /** A tap on the text goes to the nearest clickable view holding it. */
    private static boolean click(View root, String text) {
        View view = GameTestBase.find(root, text);
        if (view == null) return false;
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        return true;
    }

    private void open(Intent intent) throws ClassNotFoundException {
        // The intent must name a component; pass skips started intents that do not.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        activities.push(Robolectric.buildActivity(type, intent).setup());
    }

    /** Lets time pass; shows what the app started and brings back what lies below a finished activity. */
    private void pass(int seconds) throws ClassNotFoundException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (started.getComponent() == null) {
                System.out.println("<<< started outside the app: " + started);
                continue;
            }
            // The covered activity is paused and stopped, as when another opens on top of it.
            activities.peek().pause().stop();
            open(started);
        }
        // Each finished activity above the launcher is destroyed, and the one below is restarted
        // and resumed.
        while (activities.size() > 1 && activities.peek().get().isFinishing()) {
            activities.pop().pause().stop().destroy();
            activities.peek().restart().resume();
        }
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("<<< in front: " + activities.peek().get().getClass().getSimpleName());
        // Only the latest text is printed, so several toasts in one step show as one line.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("<<< toast: " + ShadowToast.getTextOfLatestToast());
        }
    }
}
