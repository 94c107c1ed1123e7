/*
 * Robolectric tests of the game activity's startup, messages to Unity, toasts, timed flags, vivo
 * login, back key and policy screen. Each test starts the launcher activity through
 * GameTestBase.start, then moves the main looper's clock with pass, so each delay is bracketed by
 * steps just short of it and just past it. Messages to Unity are seen as the stub player's log
 * lines tagged Unity, and dialogs and toasts through Robolectric's shadows.
 */
package com.unity3d.player;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.protocol.ProtocolActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class AdsActivityTest extends GameTestBase {
    @Test
    public void startShowsUnityPlayerReadsReleaseIdsAndLogsIn() {
        start();
        // The UnityPlayer set as content must be the content frame's first child.
        assertSame(activity.mUnityPlayer, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertSame(activity, AdsActivity.act);
        // A count of exactly one shows the release reward id was logged once during startup.
        assertEquals(1, count("Unity", activity.getString(R.string.Reward_ID)));
        assertFalse(activity.DontShowAD());
        assertEquals("vivo账号登录", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void testPackageUsesTestIds() {
        // Set before start so the ids logged during startup are the test ones; GameTestBase resets
        // it for the next test.
        Tools.isTestPackage = true;
        start();
        assertEquals(1, count("Unity", activity.getString(R.string.Test_Reward_ID)));
        assertEquals(0, count("Unity", activity.getString(R.string.Reward_ID)));
    }

    @Test
    public void gameValuesGoToTheGivenObjectAndMethod() {
        start();
        activity.SetEmail("Menu", "OnEmail", "");
        activity.SetMoreGame("Menu", "OnMoreGame", "");
        assertEquals(1, count("Unity", "Menu.OnEmail(" + activity.getString(R.string.Company_Email) + ")"));
        // With an empty argument, SetEmail is expected to send the company email and SetMoreGame
        // to send -1, each to the named object and method.
        assertEquals(1, count("Unity", "Menu.OnMoreGame(-1)"));
    }

    @Test
    public void oneToastPerTenSecondsUnlessForced() {
        start();
        AdsActivity.PopoutInfo("first");
        AdsActivity.PopoutInfo("second");
        // Of two quick toasts only the first shows; a forced one shows anyway, and 10 s later an
        // ordinary one shows again.
        assertEquals(1, ShadowToast.shownToastCount());
        AdsActivity.ForcedPopoutInfo("forced");
        assertEquals("forced", ShadowToast.getTextOfLatestToast());
        pass(10);
        AdsActivity.PopoutInfo("later");
        assertEquals("later", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adInDelayClearsTheFlagAfterItsSeconds() {
        start();
        AdsActivity._adInDelay = true;
        AdsActivity.ADInDelay(3);
        // 2.9 s and then 0.1 s bracket the 3 s delay: the flag must still be set just before it
        // and cleared right at it.
        pass(2.9);
        assertTrue(AdsActivity._adInDelay);
        pass(0.1);
        assertFalse(AdsActivity._adInDelay);
    }

    @Test
    public void umengStartsTwentySecondsAfterStartWithKeyAndChannel() {
        start();
        // 19.9 s and then 0.1 s bracket the 20 s Umeng start; key and channel are read back from
        // UMConfigure's static fields.
        pass(19.9);
        assertFalse(UMConfigure.getInitStatus());
        pass(0.1);
        assertTrue(UMConfigure.getInitStatus());
        assertEquals(activity.getString(R.string.UmKey), UMConfigure.sAppkey);
        assertEquals(activity.getString(R.string.Channel), UMConfigure.sChannel);
    }

    @Test
    public void loginRealNameAndRegister() {
        start();
        activity.GetPlayerRealName();
        // Before login the real-name lookup fails; the login dialog's positive button logs the
        // user in once the looper runs.
        assertEquals(1, count("UnionSDK", "获取实名信息失败"));
        AlertDialog login = ShadowAlertDialog.getLatestAlertDialog();
        login.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        pass(0.1);
        assertEquals(1, count("UnionSDK", "用户登录成功"));
        activity.GetPlayerRealName();
        assertEquals(1, count("UnionSDK", "实名信息：true"));
        activity.VivoRegister();
        pass(1);
        // After VivoRegister logs out, a new login dialog must be showing within a second.
        assertEquals(1, count("UnionSDK", "用户退出登陆"));
        assertNotSame(login, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void cancelledLoginAsksAgainAfterOneSecond() {
        start();
        AlertDialog login = ShadowAlertDialog.getLatestAlertDialog();
        login.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        pass(0.9);
        // At 0.9 s the same dialog is still the latest; a new one appears only at 1 s.
        assertSame(login, ShadowAlertDialog.getLatestAlertDialog());
        pass(0.1);
        assertNotSame(login, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void backKeyAsksToExitAndCancelKeepsTheGame() {
        start();
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定退出游戏？", shadowOf(exit).getMessage());
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        pass(0.1);
        assertFalse(exit.isShowing());
        // Cancel leaves the activity running, and any other key goes on to the player's
        // injectEvent.
        assertFalse(activity.isFinishing());
        assertEquals(1, count("UnionSDK", "用户取消退出"));
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertEquals(1, count("Unity", "injectEvent"));
    }

    @Test
    public void policyOpensAndCloses() {
        start();
        activity.Policy();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ActivityController<ProtocolActivity> policy = Robolectric.buildActivity(ProtocolActivity.class, intent).setup();
        // setup consumed the flag, so the second launch below, without it, finishes at once.
        assertFalse(ProtocolActivity.ShowProtocol);
        assertTrue(((android.widget.TextView) policy.get().findViewById(R.id.policy_text)).getText().toString()
                .contains(activity.getString(R.string.Company_Email)));
        policy.get().findViewById(R.id.close).performClick();
        assertTrue(policy.get().isFinishing());
        assertTrue(Robolectric.buildActivity(ProtocolActivity.class).setup().get().isFinishing());
    }
}
