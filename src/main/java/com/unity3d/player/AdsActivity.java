package com.unity3d.player;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.dialog.BiddingAdExchangeDialog;
import com.unity3d.player.protocol.ProtocolActivity;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.Calendar;

/**
 * Base activity for the Unity player that wires vivo ads, the vivo account SDK and Umeng
 * analytics. The static act always holds the last instance set up.
 */
class AdsActivity extends Activity {
    public boolean _dontShowAD = false;
    protected UnityPlayer mUnityPlayer;

    public static AdsActivity act;
    public DisplayMetrics displayMetrics = new DisplayMetrics();
    public Calendar calendar;
    public int widthPixels;
    public int heightPixels;
    public static int ClickNum = 0;
    public static int ClickTimes = 5;
    /**
     * In a test package this is always false, so ads show regardless of the date gate.
     */
    public boolean DontShowAD() { return !Tools.isTestPackage && _dontShowAD; }

    // 当前时间是否早于资源中设定的时间
    private boolean BeforeTheDate() {
        calendar = Calendar.getInstance();
        int yearc = calendar.get(Calendar.YEAR);
        int monthc = calendar.get(Calendar.MONTH);
        // Calendar.MONTH counts January as 0. Adding 1 lines it up with the 1 to 12 month read
        // from resources.
        monthc = monthc + 1;
        int dayc = calendar.get(Calendar.DAY_OF_MONTH);
        int hourc = calendar.get(Calendar.HOUR_OF_DAY);
        int year = this.getResources().getInteger(R.integer.year);
        int month = this.getResources().getInteger(R.integer.month);
        int day = this.getResources().getInteger(R.integer.day);
        int hour = this.getResources().getInteger(R.integer.hour);
        Tools.printAD("现在是：\n" + yearc + "年" + monthc + "月" + dayc + "日" + hourc + "时");
        Tools.print("设定的时间为：\n" + year + "年" + month+ "月" + day + "日" + hour + "时",true);
        // Fields are compared in order (year, month, day, hour), and the first difference decides.
        // If all four are equal the result is false. So when the configured hour is 10 on the
        // configured day, 9:59 gives true and 10:00 gives false.
        if (yearc < year) { return true; }
        else if (yearc > year) { return false; }
        else if (monthc < month) { return true; }
        else if (monthc > month) { return false; }
        else if (dayc < day) { return true; }
        else if (dayc > day) { return false; }
        else if (hourc < hour) { return true; }
        return false;
    }

    public static boolean ADtag = true;
    /**
     * Forcing sets the flag first, so the message shows even inside the 10 second window. An older
     * pending reset can still reopen the window early.
     */
    public static void ForcedPopoutInfo(String info) {
        ADtag = true;
        PopoutInfo(info);
    }
    /**
     * At most one toast shows per 10 seconds, because ADtag stays false until the delayed reset
     * runs. This needs a thread with a Looper, since new Handler() binds to the calling thread.
     */
    public static void PopoutInfo(String info) {
        if (ADtag) {
            Toast.makeText(act, info, Toast.LENGTH_LONG).show();
            ADtag = false;
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    ADtag = true;
                    System.out.println(ADtag);
                }
            }, 10000);
        }
    }

    public static boolean _adInDelay;
    /**
     * This only clears _adInDelay after the given seconds; the caller must set it true. time *
     * 1000 is int arithmetic, so very large values overflow.
     */
    public static void ADInDelay(int time) {
        new Handler().postDelayed(new Runnable() {
            public void run() { _adInDelay = false; }
        }, time * 1000);
    }

    /**
     * Giving the Unity player as content view starts all SDK setup, so it happens once the player
     * exists.
     */
    public void setContentView(UnityPlayer v) {
        super.setContentView(v);
        this.mUnityPlayer = v;
        VIVO_and_YouMeng_Init();
    }

    // UI
    private View BannerADView;
    private FrameLayout BannerFrameLayout;
    private LinearLayout BannerLinearLayout;
    private int BannerGravity = Gravity.BOTTOM | Gravity.CENTER;
    private int NativeGravity = Gravity.CENTER;

    // ID
    private String BannerID, NativeID, RewardID;

    private void initVariableFromXML() {
        // The date gate is read once, at init. After the configured hour passes, ads stay hidden
        // until this setup runs again.
        _dontShowAD = BeforeTheDate();
        // Test packages use the test ad IDs, and release packages use the real ones.
        BannerID = getString(Tools.isTestPackage ? R.string.Test_Banner_ID : R.string.Banner_ID);
        NativeID = getString(Tools.isTestPackage ? R.string.Test_Native_ID : R.string.Native_ID);
        RewardID = getString(Tools.isTestPackage ? R.string.Test_Reward_ID : R.string.Reward_ID);
    }

    private void VIVO_and_YouMeng_Init() {
        // act must be set first, because PopoutInfo and every SDK call below pass it as context.
        act = this;
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        widthPixels = displayMetrics.widthPixels;
        heightPixels = displayMetrics.heightPixels;
        // The ad IDs must be read before any ad init below uses them.
        initVariableFromXML();
        String UmKey = getString(R.string.UmKey);
        String Channel = getString(R.string.Channel);
        if (UmKey != null) {
            // Umeng initialisation runs 20 seconds after setup.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    UMConfigure.init(act, UmKey, Channel, UMConfigure.DEVICE_TYPE_PHONE, null);
                    MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
                    UMConfigure.setProcessEvent(true);
                }
            }, 20000);
        }

        // The banner starts 1 second later, while the reward ad preloads at once so a first
        // ShowReward can often play directly.
        new Handler().postDelayed(new Runnable() { public void run() { initBannerAD(); } }, 1000);
        initRewardAD();
        initVivoUnionSDK();
    }

    //UnionSDK 创建初始配置
    public void initVivoUnionSDK() {
        String APP_ID = getString(R.string.APP_ID);
        Tools.print("Vivo Union SDK：SDK开始初始化");
        Tools.print("Vivo Union SDK：APP_ID为：" + APP_ID,true);
        VivoConfigInfo configInfo = new VivoConfigInfo();
        configInfo.setPassPrivacy(true);
        VivoUnionSDK.initSdk(act, APP_ID, false, configInfo);
        Tools.printUnionSDK("Vivo Union SDK：创建登陆监听器");
        // 登录回调信息监听，在调用登录之前设置
        VivoUnionSDK.registerAccountCallback(act, new VivoAccountCallback() {
                @Override
                public void onVivoAccountLogin(String openId, String authtoken, String userName) {
                    Tools.printUnionSDK("Vivo Union SDK：用户登录成功");
                }
                @Override
                public void onVivoAccountLoginCancel() {
                    // 用户取消登录后，1 秒后再次调用登录
                    Tools.printUnionSDK("Vivo Union SDK：用户取消登陆");
                    // A cancelled login retries after 1 second, so the login prompt returns until
                    // the user logs in.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {VivoLogin();}}, 1000);
                }
                @Override
                public void onVivoAccountLogout(int errCode) {
                    // 用户退出登录后，1 秒后再次调用登录
                    Tools.printUnionSDK("Vivo Union SDK：用户退出登陆");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {VivoLogin();}}, 1000);
                }
            });
        VivoLogin();
    }
    //跳转至vivo账号系统进行登录
    public void VivoLogin() {
        Tools.printUnionSDK("Vivo Union SDK：用户登录");
        VivoUnionSDK.login(act);
    }
    //获取玩家实名信息
   public void GetPlayerRealName() {
        VivoUnionSDK.getRealNameInfo(this, new VivoRealNameInfoCallback() {
            @Override
            public void onGetRealNameInfoSucc(boolean realNameSucc, int realNameType) {
                Tools.printUnionSDK("Vivo Union SDK：实名信息：" + realNameSucc + "，类型：" + realNameType);
            }
            @Override
            public void onGetRealNameInfoFailed() {
                Tools.printUnionSDK("Vivo Union SDK：获取实名信息失败");
            }
        });
    }

    //手机内置返回键功能
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and opens the Union SDK exit dialog. Other keys go to the Unity player.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            UnityExit();
            return true;
        } else {
            return this.mUnityPlayer.injectEvent(event);
        }
    }

    protected void onPause() {
        super.onPause();
    }

    protected void onResume() {
        super.onResume();
        // Any native ad still on screen is removed when the activity comes back to the foreground.
        DestoryNative();
    }

    //外部访问接口

    //各接入方，设置模拟测试
    public void TestShowYS() { }
    public void TestShowCP() { }
    //各接入方，设置隐私政策
    public void SetPolicy(String unity,String function,String s) { }
    //各接入方，设置官方邮箱
    public void SetEmail(String unity,String function,String s) { UnityPlayer.UnitySendMessage(unity,function, getString(R.string.Company_Email)); }
    //返回更多游戏信息，此渠道固定为 -1
    public void SetMoreGame(String unity, String function, String s) { UnityPlayer.UnitySendMessage(unity,function, "-1"); }
    /**
     * These entry points all go through ShowNative and so obey the same gate.
     */
    public void CtrlShowAD() { ShowNative(); }
    public void ShowStartGame() { ShowNative(); }
    public void ShowYS() { ShowNative(); }
    //打开隐私政策
    public void Policy() {
        Tools.printAD("打开隐私政策");
        // The static flag is set before the start, so it is already in place when ProtocolActivity
        // is created.
        ProtocolActivity.ShowProtocol = true;
        startActivity(new Intent(act, ProtocolActivity.class));
    }
    //更多精彩
    public void MoreGame() {
        Tools.printAD("打开更多精彩");
    }
    public void ShowCtrl() { ShowNative(); }
    //死亡、暂停时展示原生广告
    public void ShowDie() { ShowNative(); }
    public void ShowPause() { ShowNative(); }
    //游戏退出
    public void Exit() { UnityExit(); }
    //通过 VivoUnionSDK 退出
    public void UnityExit() {
        Tools.printUnionSDK("Vivo Union SDK：用户点击退出");
        VivoUnionSDK.exit(act, new VivoExitCallback() {
            @Override
            public void onExitCancel() {
                Tools.printUnionSDK("Vivo Union SDK：用户取消退出");
            }
            @Override
            public void onExitConfirm() {
                Tools.printUnionSDK("Vivo Union SDK：用户确认退出");
                // The home screen is brought up first. Then System.exit(0) ends the process
                // without the usual activity shutdown callbacks.
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.addCategory(Intent.CATEGORY_HOME);
                home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AdsActivity.this.startActivity(home);
                System.exit(0);
            }
        });
    }
    public void ShowADOnPlay(String info) {
        Tools.print(info);
        ShowADOnPlay();
    }
    //接入方，游戏界面点击
    public void ShowADOnPlay() {
        Tools.print("ShowADOnPlay");
        // ClickNum is static and shared by every instance. With ClickTimes at 5, calls one to five
        // do nothing, and the sixth shows an ad and resets the count.
        ClickNum += 1;
        if (ClickNum > ClickTimes) {
            ClickNum = 0;
            ShowVIVO();
        }
    }
    public void ShowADOnAnyWhere(String info) {
        Tools.print(info);
        ShowADOnAnyWhere();
    }
    //各接入方，游戏中任何地方点击
    public void ShowADOnAnyWhere() {
        Tools.print("ShowADOnAnyWhere");
        ShowVIVO();
    }

    //VIVO 渠道不使用 OPPO 接口
    public void ShowOPPO() {
        Tools.print("VIVO渠道不调用OPPO接口");
    }

    public static boolean inVideo;
    //刚播放过视频时跳过一次原生广告
    public void ShowVIVO() {
        // ShowVideo sets inVideo. The first ShowVIVO after it only clears the flag and shows no
        // native ad. The flag stays set until that next call, even if the video never played.
        new Handler().postDelayed(new Runnable() {
            public void run() {
            if (inVideo) { inVideo = false; }
            else { ShowNative(); }
        } }, 100);
    }
    public void ShowADOnFinish() {
        Tools.print("ShowADOnFinish");
        ShowADOnAnyWhere();
    }

    public void ShowVideo() {
        Tools.print("ShowVideo,no Reward");
        inVideo = true;
        ShowReward();
    }
    public void ShowVideo(String CallbackGameObject, String CallbackMethodName, String CallbackValue) {
        Tools.print("ShowVideo");
        inVideo = true;
        ShowReward(CallbackGameObject, CallbackMethodName, CallbackValue);
    }

    //{BannerAD}
    private AdParams BannerADParams;
    private UnifiedVivoBannerAd BannerAD;
    //{NativeAD}
    public UnifiedVivoNativeExpressAd nativeExpressAd;
    public VivoNativeExpressView nativeExpressView;
    private FrameLayout NativeFrameLayout;
    private boolean NativeIsOpened = false;
    //{RewardAD}
    private UnifiedVivoRewardVideoAd vivoRewardVideoAd;
    private AdParams RewardADParams;
    private String CallbackGameObject, CallbackMethodName, CallbackValue;
    public void Interstitial_AdDisPlaySuccess() { }
    public void Interstitial_AdDisPlayFaild() { }
    public void Native_LunBoDisPlaySuccess() { }
    public void Native_LunBoDisPlayFaild() { }
    public void Native_AdDisPlaySuccess() { Tools.printAD("原生广告展示成功"); }
    public void Native_AdDisPlayFaild(VivoAdError error) { Tools.printError("原生广告加载失败", error,act); }

    /**
     * After a banner shows, the next load is scheduled 60 seconds later. A failure retries after 1
     * second, so a failing banner keeps retrying every second.
     */
    public void Banner_AdDisPlaySuccess() {
        Tools.printAD("横幅广告展示成功");
        loadBannerAD(60);
    }
    public void Banner_AdDisPlayFaild(VivoAdError error) {
        Tools.printError("横幅广告加载失败。",error,act);
        loadBannerAD(1);
    }
    //初始化广告
    private void initBannerAD() {
        Tools.printAD("初始化横幅广告");
        Tools.print("横幅广告ID：" + BannerID,true);
        AdParams.Builder adParamBuilder = new AdParams.Builder(BannerID);
        adParamBuilder.setWxAppid("自己媒体申请的微信 appid");
        adParamBuilder.setRefreshIntervalSeconds(30);
        BannerADParams = adParamBuilder.build();
        loadBannerAD();
    }
    /**
     * Seconds become milliseconds with fractions kept down to the millisecond, so 1.5 gives 1500.
     * The cast truncates anything smaller.
     */
    private void loadBannerAD(float delaySec) {
        Tools.printAD(delaySec + " 秒后将重新请求横幅广告...");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() { loadBannerAD(); }
        }, (int) (delaySec * 1000));
    }
    //加载广告
    public void loadBannerAD() {
        Tools.printAD("加载横幅广告");
        // The previous banner object is destroyed before it is replaced, so at most one banner
        // object is live.
        if (BannerAD != null) BannerAD.destroy();
        BannerAD = new UnifiedVivoBannerAd(act, BannerADParams, new UnifiedVivoBannerAdListener() {
            @Override
            public void onAdShow() { Banner_AdDisPlaySuccess(); }

            @Override
            public void onAdFailed(VivoAdError error) { Banner_AdDisPlayFaild(error); }

            @Override
            public void onAdReady(View view) {
                Tools.printAD("横幅广告加载成功");
                BannerADView = view;
                DisPlayBanner();
            }

            @Override
            public void onAdClick() { Tools.printAD("横幅广告被点击"); }

            @Override
            public void onAdClose() {
                Tools.printAD("横幅广告被关闭");
                DestoryBannerAD();
            }
        });
        BannerAD.loadAd();
    }
    protected int GetBannerLayoutRes() { return  R.layout.activity_unified_banner; }
    //呈现广告
    private void DisPlayBanner() {
        Tools.printAD("生成横幅广告布局");
        if (BannerADView == null) return;
        // Each display inflates a fresh layout and wraps it in a new FrameLayout added to the
        // content, in place of the previous one.
        ((ViewGroup) findViewById(android.R.id.content)).removeView(BannerFrameLayout);
        BannerLinearLayout = (LinearLayout)getLayoutInflater().inflate(GetBannerLayoutRes(), null); BannerFrameLayout = new FrameLayout(act);
        BannerFrameLayout.removeAllViews();
        BannerFrameLayout.addView(BannerLinearLayout);
        FrameLayout adContainer = BannerLinearLayout.findViewById(R.id.fl_container);
        adContainer.removeAllViews();
        adContainer.addView(BannerADView);
        // WRAP_CONTENT keeps the banner at its own size, placed by BannerGravity at bottom centre.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = BannerGravity;
        this.addContentView(BannerFrameLayout, layoutParams);
    }
    //销毁广告
    public void DestoryBannerAD() {
        if (BannerAD != null) BannerAD.destroy();
        BannerLinearLayout.removeAllViews();
        BannerFrameLayout.removeAllViews();
    }

    /*NativeExpressAd*/
    public void ShowNative() { if (!DontShowAD()) initAndLoadNative(); }
    protected int GetNativeLayoutRes() { return R.layout.activity_native_express_list; }

    public void initAndLoadNative() {
        Tools.printAD("开始加载原生广告");
        Tools.print("原生广告ID：" + NativeID,true);
        AdParams.Builder adParamBuilder = new AdParams.Builder(NativeID);
        adParamBuilder.setWxAppid("自己媒体申请的微信appid");
        //视频播放策略
        adParamBuilder.setVideoPolicy(0);
        //影响广告view大小
        adParamBuilder.setNativeExpressWidth(360);
        //创建广告对象
        nativeExpressAd = new UnifiedVivoNativeExpressAd(act, adParamBuilder.build(), new UnifiedVivoNativeExpressAdListener() {
            public void onAdReady(VivoNativeExpressView expressView) {
                Tools.printAD("原生广告加载成功");
                if (nativeExpressView != null) nativeExpressView.destroy();
                nativeExpressView = expressView;
                DisPlayNative();
            }
            public void onAdFailed(VivoAdError error) {
                Native_AdDisPlayFaild(error);
            }
            public void onAdClick(VivoNativeExpressView expressView) {
                Tools.printAD("原生广告被点击");
            }
            public void onAdShow(VivoNativeExpressView expressView) {
                Native_AdDisPlaySuccess();
            }
            public void onAdClose(VivoNativeExpressView expressView) {
                Tools.printAD("原生广告被关闭");
                DestoryNative();
            }
        });
        //加载广告数据
        nativeExpressAd.loadAd();
    }

    /*展示已加载的原生模板广告 */
    public void DisPlayNative() {
        Tools.printAD("创建原生布局");
        if (nativeExpressView != null) {
            Tools.printAD("nativeExpressView不为空");
            nativeExpressView.setMediaListener(mediaListener);
            // The old container is taken off the content before the field is replaced.
            ((ViewGroup) findViewById(android.R.id.content)).removeView(NativeFrameLayout);
            NativeFrameLayout = new FrameLayout(act);
            NativeFrameLayout.removeAllViews();
            NativeFrameLayout.addView(nativeExpressView);
            // MATCH_PARENT makes the native container cover the window, with the ad centred.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = NativeGravity;
            NativeIsOpened = true;
            this.addContentView(NativeFrameLayout, layoutParams);
        }
        Tools.printAD("原生布局创建完毕，此刻理应展示成功");
    }
    /**
     * With nothing loaded, this only resets NativeIsOpened. It runs on every resume and whenever
     * the ad is closed.
     */
    public void DestoryNative() {
        NativeIsOpened = false;
        if (nativeExpressView != null) {
            Tools.printAD("销毁原生广告");
            nativeExpressView.destroy();
        }
        if (NativeFrameLayout != null) NativeFrameLayout.removeAllViews();
    }

    //激励视频
    public void ShowReward(String CallbackGameObject, String CallbackMethodName, String CallbackValue) {
        // The target is kept until a reward is verified. The no-argument ShowReward leaves
        // whatever target is already stored.
        this.CallbackGameObject = CallbackGameObject;
        this.CallbackMethodName = CallbackMethodName;
        this.CallbackValue = CallbackValue;
        ShowReward();
    }
    /**
     * There are three cases. With no ad object, it loads and plays once ready. With a ready ad, it
     * plays now. Otherwise it plays when onAdReady fires, reloading unless a load is under way.
     */
    public void ShowReward() {
        if (vivoRewardVideoAd == null) {
            loadAndPlay = true;
            loadRewardAD();
        } else if (RewardADIsReady) {
            Tools.printAD("此处应播放激励广告");
            vivoRewardVideoAd.showAd(act);
        } else {
            Tools.printAD("此处应加载激励广告");
            loadAndPlay = true;
            if (!RewardADIsLoading) loadRewardAD();
        }
    }

    /**
     * The dialog callbacks use vivoRewardVideoAd without a null check. They depend on initRewardAD
     * having created it during startup.
     */
    public void MoNiJingJia() {
        BiddingAdExchangeDialog dialog = new BiddingAdExchangeDialog(act);
        dialog.setBiddingAd(new BiddingAdExchangeDialog.IBiddingAd() {
            @Override
            public void sendWinNotification(int price) {
                Tools.printAD("发送激励广告竞价成功方信息：\n价格：" + price);
                // The win notification is sent before showAd, and the ad is shown right away.
                vivoRewardVideoAd.sendWinNotification(price); //模拟竞价成功
                vivoRewardVideoAd.showAd(act);
            }
            @Override
            public void sendLossNotification(int reason, int winPrice){
                Tools.printAD("发送激励广告竞价失败方信息：\n信息：" + reason + "\n价格：" + winPrice);
                vivoRewardVideoAd.sendLossNotification(reason, winPrice);
            }
            @Override
            public int getPrice() {
                int price = vivoRewardVideoAd.getPrice();
                Tools.printAD("获取竞价价格：" + price);
                return price;
            }
            @Override
            public String getPriceLevel() {
                String priceLevel = vivoRewardVideoAd.getPriceLevel();
                Tools.printAD("获取竞价等级（？）：" + priceLevel);
                return priceLevel;
            }
        });
        dialog.show();
    }

    private void CleanRewardCallBack() {
        CallbackGameObject = null;
        CallbackMethodName = null;
        CallbackValue = null;
    }

    public MediaListener mediaListener = new MediaListener() {
        public void onVideoStart() {
            Tools.printAD("广告视频开始播放");
        }
        public void onVideoPause() {
            Tools.printAD("广告视频开始被暂停");
        }
        public void onVideoPlay() {
            Tools.printAD("广告视频被播放");
        }
        public void onVideoError(VivoAdError error) {
            Tools.printError("广告视频播放错误。",error,act);
        }
        public void onVideoCompletion() {
            Tools.printAD("广告视频播放完成");
        }
        public void onVideoCached() {
            Tools.printAD("广告视频已缓存");
        }
    };

    private boolean RewardADIsReady = false;
    private boolean RewardADIsLoading = false;
    private boolean loadAndPlay = false;
    public boolean isFirst = true;

    private void initRewardAD() {
        Tools.printAD("初始化激励广告");
        Tools.print("激励广告ID：" + RewardID,true);
        AdParams.Builder adParamBuilder = new AdParams.Builder(RewardID);
        adParamBuilder.setWxAppid("自己媒体申请的微信 appid");
        RewardADParams = adParamBuilder.build();
        loadRewardAD();
    }

    private void loadRewardAD() {
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(act, RewardADParams, new UnifiedVivoRewardVideoAdListener() {
            @Override
            public void onAdReady() {
                Tools.printAD("激励广告加载成功，准备展示");
                RewardADIsReady = true;
                RewardADIsLoading = false;
                // loadAndPlay is consumed here, so one request plays at most one video.
                if (loadAndPlay) {
                    loadAndPlay = false;
                    vivoRewardVideoAd.showAd(act);
                }
            }
            @Override
            public void onAdFailed(VivoAdError error) {
                Tools.printError("激励广告展示失败。", error, act);
                RewardADIsReady = false;
                RewardADIsLoading = false;
                // 首次预加载失败时不提示
                if (isFirst) {
                    isFirst = false;
                } else {
                    PopoutInfo("暂无视频，请稍后重试");
                }
            }
            @Override
            public void onAdClick() {
                Tools.printAD("激励广告被点击");
            }
            @Override
            public void onAdShow() {
                Tools.printAD("激励广告展示成功");
                // Once shown, an ad counts as used, so the next ShowReward loads a fresh one
                // instead of reshowing it.
                RewardADIsReady = false;
            }
            @Override
            public void onAdClose() {
                Tools.printAD("激励广告被关闭");
                // A new ad is preloaded on close. It does not auto-play unless ShowReward sets
                // loadAndPlay again.
                loadRewardAD();
            }
            @Override
            public void onRewardVerify() {
                Tools.printAD("激励广告发放奖励");
                // The reward reaches Unity only when both object and method are set; the value may
                // be null. Clearing afterwards limits delivery to one reward per stored target.
                if (CallbackGameObject == null) return;
                if (CallbackMethodName == null) return;
                Tools.printAD("激励广告发放奖励成功");
                UnityPlayer.UnitySendMessage(CallbackGameObject, CallbackMethodName, CallbackValue);
                CleanRewardCallBack();
            }
        });
        vivoRewardVideoAd.setMediaListener(mediaListener);
        RewardADIsLoading = true;
        vivoRewardVideoAd.loadAd();
    }

    private void handlerBidding() {
        if (vivoRewardVideoAd != null) {
            Tools.printAD("Vivo广告价格： " + vivoRewardVideoAd.getPrice());
            if (vivoRewardVideoAd.getPrice() >= 0) {
                // The win price is the smaller of the ad's price and 1. A price of 0 sends 0, and
                // 500 sends 1. A negative price sends a loss instead.
                int price = 1 > vivoRewardVideoAd.getPrice() ? vivoRewardVideoAd.getPrice() : 1;
                vivoRewardVideoAd.sendWinNotification(price);
            } else {
                vivoRewardVideoAd.sendLossNotification(1, 0);
            }
        }
    }

    //VivoUnion 方 账号
    public void VivoRegister(){
        Tools.printUnionSDK("Vivo Union SDK：用户注册");
        VivoUnionSDK.reset();
    }
}
