/*
 * Robolectric tests of banner, native, reward video and bidding flows, driven through the stub ad
 * SDK, whose loads answer about 200 ms later by network state. Loads are counted by VivoAd log
 * lines, and a shown ad is found as a visible view with the stubs' texts, so long delays such as
 * the banner reload are stepped across with pass.
 */
package com.unity3d.player;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AdsTest extends GameTestBase {
    /**
     * With no active network, every stub load answers failed, with code 40001.
     */
    private static void networkOff() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
    }

    private boolean nativeShown() { return find("原生广告") != null; }

    @Test
    public void bannerShowsAtBottomCentreClosesAndReloadsAMinuteAfterShowing() {
        start();
        pass(1.5);
        View banner = find("广告 " + activity.getString(R.string.Banner_ID));
        // The text sits in the stub's LinearLayout inside the fl_container view, whose grandparent
        // frame must be pinned at the bottom centre.
        View container = (View) banner.getParent().getParent();
        assertEquals(R.id.fl_container, container.getId());
        View frame = (View) container.getParent().getParent();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, ((FrameLayout.LayoutParams) frame.getLayoutParams()).gravity);
        find("关闭横幅").performClick();
        assertNull(find("关闭横幅"));
        // Counted from start, 60.5 s still has one load and 61.5 s has two, bracketing a reload
        // one minute after the banner showed.
        pass(59);
        assertEquals(1, count("VivoAd", "load banner"));
        pass(1);
        assertEquals(2, count("VivoAd", "load banner"));
        // The player and a single ad frame: the reload adds no second frame.
        assertEquals(2, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void failedBannerRetriesAfterOneSecond() {
        networkOff();
        start();
        // The failure is logged by 1.3 s; the retry load lands between 2.1 s and 2.3 s, one second
        // after it.
        pass(1.3);
        assertEquals(1, count("AD", "横幅广告加载失败"));
        pass(0.8);
        assertEquals(1, count("VivoAd", "load banner"));
        pass(0.2);
        assertEquals(2, count("VivoAd", "load banner"));
    }

    @Test
    public void nativeEntriesShowAnAdThatCloseAndResumeRemove() throws Exception {
        start();
        // Each entry must show the native ad within 0.3 s, covering the 200 ms stub load, and its
        // close button must remove it before the next entry.
        for (String entry : new String[] {"ShowNative", "CtrlShowAD", "ShowStartGame", "ShowYS", "ShowCtrl", "ShowDie", "ShowPause"}) {
            AdsActivity.class.getMethod(entry).invoke(activity);
            pass(0.3);
            assertTrue(entry, nativeShown());
            find("关闭广告").performClick();
            assertFalse(entry, nativeShown());
        }
        activity.ShowNative();
        pass(0.3);
        // Pausing and resuming the activity must remove a native ad that is showing.
        controller.pause().resume();
        assertFalse(nativeShown());
    }

    @Test
    public void nativeGateHidesAdsExceptInATestPackage() {
        start();
        activity._dontShowAD = true;
        activity.ShowNative();
        pass(0.3);
        assertFalse(nativeShown());
        Tools.isTestPackage = true;
        activity.ShowNative();
        pass(0.3);
        assertTrue(nativeShown());
    }

    @Test
    public void everySixthPlayShowsANativeAd() {
        start();
        // Five plays show nothing; the sixth, even called with an argument, shows one.
        for (int i = 0; i < 5; i++) activity.ShowADOnPlay();
        pass(0.5);
        assertFalse(nativeShown());
        activity.ShowADOnPlay("6");
        pass(0.5);
        assertTrue(nativeShown());
    }

    @Test
    public void adAnywhereSkipsOnceAfterAVideo() {
        start();
        pass(1);
        activity.ShowVideo();
        pass(0.5);
        // Right after a video, the any-where ad is skipped, but ShowADOnFinish still shows one: no
        // native load by 0.09 s, shown by 0.39 s.
        activity.ShowADOnAnyWhere("after video");
        pass(0.5);
        assertFalse(nativeShown());
        activity.ShowADOnFinish();
        pass(0.09);
        assertEquals(0, count("VivoAd", "load native"));
        pass(0.3);
        assertTrue(nativeShown());
    }

    @Test
    public void videoRewardsTheGivenTargetOnce() {
        start();
        activity.ShowVideo("Shop", "OnReward", "gold");
        pass(0.5);
        assertEquals(1, count("VivoAd", "play reward video"));
        activity.ShowVideo();
        pass(0.5);
        assertEquals(2, count("VivoAd", "play reward video"));
        // The second call, without arguments, plays again but rewards nothing, so the reward
        // reaches Unity once.
        assertEquals(1, count("Unity", "Shop.OnReward(gold)"));
    }

    @Test
    public void failedVideoToastsExceptForTheFirstPreload() {
        networkOff();
        start();
        pass(1);
        // The startup preload failing must not toast; a video asked for that fails does toast and
        // gives no reward.
        assertEquals(0, ShadowToast.shownToastCount());
        activity.ShowVideo("Shop", "OnReward", "gold");
        pass(1);
        assertEquals("暂无视频，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count("Unity", "Shop.OnReward"));
    }

    private View bid() {
        activity.MoNiJingJia();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void biddingWinPlaysTheVideoAndLossSendsTheNotice() {
        start();
        pass(1);
        View dialog = bid();
        String price = ((EditText) dialog.findViewById(R.id.price)).getText().toString();
        // The level is expected as L plus price / 100 in integer division, e.g. a price of 350
        // gives L3.
        assertNotNull(find(dialog, "广告价格：" + price + "\n价格等级：L" + Integer.parseInt(price) / 100));
        find(dialog, "竞价成功").performClick();
        pass(0.5);
        assertEquals(1, count("VivoAd", "win notice, price " + price));
        assertEquals(1, count("AD", "激励广告展示成功"));
        find(bid(), "竞价失败").performClick();
        // With the reason field left as laid out, the loss notice must carry reason 1 and the
        // prefilled price.
        assertEquals(1, count("VivoAd", "loss notice, reason 1, win price " + price));
    }

    @Test
    public void biddingWithAnEmptyPriceSendsNothing() {
        start();
        pass(1);
        View dialog = bid();
        ((EditText) dialog.findViewById(R.id.price)).setText("");
        find(dialog, "竞价成功").performClick();
        find(dialog, "竞价失败").performClick();
        // An empty price blocks both buttons: the dialog stays open and no notice is logged.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("请输入数字", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count("VivoAd", "notice"));
    }
}
