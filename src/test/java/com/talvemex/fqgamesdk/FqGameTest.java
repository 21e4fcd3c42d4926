/*
 * Tests the SDK's public calls end to end under Robolectric against a local SdkServer, which is
 * started on port 18090 before each test and stopped after it. Each result reaching a listener
 * from record() is appended to results: a success as its value, a failure as "fail:" plus the
 * message. Activities the SDK starts do not run by themselves, so runStarted builds the next one
 * and idles the main looper until a condition holds. setUp clears the SdkManager flags and sets
 * the fields on e, so each test begins uninitialized and logged out.
 */
package com.talvemex.fqgamesdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.raltenex.gcsg.sglsbw.MainActivity;
import com.talvemex.fqgamesdk.app.FqApplication;
import com.talvemex.fqgamesdk.bean.cp.LoginInfo;
import com.talvemex.fqgamesdk.bean.cp.PaymentInfo;
import com.talvemex.fqgamesdk.bean.cp.RoleInfo;
import com.talvemex.fqgamesdk.common.FqGame;
import com.talvemex.fqgamesdk.common.SdkManager;
import com.talvemex.fqgamesdk.global.GlobalState;
import com.talvemex.fqgamesdk.init.InitActivity;
import com.talvemex.fqgamesdk.result.IResult;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.tendcloud.tenddata.TDGAAccount;
import com.xiaomi.gamecenter.sdk.e;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.SdkServer;

/** The jobs a game calls, with the server replacement up. */
@RunWith(RobolectricTestRunner.class)
public class FqGameTest {
    /**
     * Shared by every listener in a test, so the order of entries is the order of callbacks.
     */
    private final List<Object> results = new ArrayList<>();
    private SdkServer server;
    private Activity game;

    @Before
    public void setUp() throws Exception {
        // These are statics, so they are set explicitly rather than left as an earlier test wrote
        // them.
        SdkManager.initialized = SdkManager.loggedIn = SdkManager.switchingAccount = false;
        InitActivity.talkingDataEnabled = false;
        TalkingDataAppCpa.createdRoles.clear();
        e.loginCode = 0;
        // Account 20001 is the key later used in server.players to find the expected SDK uid.
        e.account = new MiAccountInfo(20001L, "mi-session-20001");
        e.paid = false;
        // A new server for each test; tearDown stops it.
        server = new SdkServer(18090);
        // A plain activity plays the game. setup() brings it to resumed, and activities the SDK
        // starts are read back from its shadow.
        game = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * A failure is stored as a String with the "fail:" prefix, so a String result is told apart
     * from a success by that prefix.
     */
    private <T> IResult<T> record() {
        return new IResult<T>() {
            @Override
            public void onSuccess(T t) {
                results.add(t);
            }

            @Override
            public void onFail(String msg) {
                results.add("fail:" + msg);
            }
        };
    }

    private Object last() {
        return results.get(results.size() - 1);
    }

    /**
     * Polls up to 200 times at 25 ms intervals, about 5 s in all, and each round idles the main
     * looper so that posted callbacks run. On timeout it returns without error and leaves the
     * following assertion to fail.
     */
    private void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Plays the system: runs the activity the game started until done; it must finish. */
    @SuppressWarnings("unchecked")
    private void runStarted(BooleanSupplier done) throws Exception {
        // getNextStartedActivity removes the intent it returns, so each call runs exactly one
        // start, in the order the SDK made them.
        Intent intent = shadowOf(game).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        await(done);
        // Each SDK activity must close itself once its result is out.
        assertTrue(activity.isFinishing());
    }

    private void runStarted() throws Exception {
        // Waits for exactly one more result, for example from 2 entries to 3.
        int count = results.size() + 1;
        runStarted(() -> results.size() >= count);
    }

    private void init() throws Exception {
        FqGame.init(game, record());
        runStarted();
    }

    /**
     * Login starts no activity to run here. The helper waits for one more result and returns the
     * uid on success or the "fail:" text otherwise.
     */
    private String login() throws Exception {
        int count = results.size() + 1;
        FqGame.login(game, record());
        await(() -> results.size() >= count);
        return last() instanceof LoginInfo ? ((LoginInfo) last()).getUid() : (String) last();
    }

    private void pay(String fee) throws Exception {
        // Every field is fixed except the fee, which is passed as text.
        FqGame.pay(game, new PaymentInfo("cp-1", "gem60", "60钻石", "1", fee, "role=1", "false"), record());
        runStarted();
    }

    private void assertToast(String text) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** The start: app, launcher, init and login; prints what happened. */
    @Test
    public void start() throws Exception {
        // Sends log output to stdout for this test only; it is reset to null at the end.
        ShadowLog.stream = System.out;
        assertTrue(RuntimeEnvironment.getApplication() instanceof FqApplication);
        assertSame(FqApplication.appInfo, e.appInfo);
        game = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fourth FQSDK_LOG entry is "onResume: ", which shows that MainActivity's lifecycle
        // forwarding reached the SDK.
        assertEquals("onResume: ", ShadowLog.getLogsForTag("FQSDK_LOG").get(3).msg);
        // MainActivity chains init and login itself, so only the started activity is run, and the
        // wait ends once SdkManager.loggedIn turns true.
        runStarted(() -> SdkManager.loggedIn);
        assertEquals(server.players.get("20001"), GlobalState.userId);
        // Index 1 because index 0 is the init line.
        assertEquals("login: uid " + GlobalState.userId, ShadowLog.getLogsForTag("GAME").get(1).msg);
        ShadowLog.stream = null;
    }

    /**
     * Opens the exit dialog, clicks one button and idles the main looper, so the listener has run
     * before the dialog is returned.
     */
    private AlertDialog exitAndClick(int button) {
        FqGame.exit(game, msg -> results.add(msg));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void exitConfirmsOrCancels() throws Exception {
        AlertDialog dialog = exitAndClick(AlertDialog.BUTTON_NEGATIVE);
        // Title and both button labels joined into one string.
        assertEquals("确定要退出游戏吗？退出取消", shadowOf(dialog).getTitle() + "" + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText()
                + dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        exitAndClick(AlertDialog.BUTTON_POSITIVE);
        init();
        exitAndClick(AlertDialog.BUTTON_POSITIVE);
        // Cancelling recorded nothing. Confirming before init still called the listener, with
        // 退出失败; after init it gives 退出成功.
        assertEquals(Arrays.asList("退出失败", "初始化成功", "退出成功"), results);
    }

    @Test
    public void initTakesServerAnswer() throws Exception {
        init();
        assertTrue(SdkManager.initialized);
        assertEquals(server.initData.get("h5_game_url"), FqGame.getH5GameUrl());
        assertTrue(InitActivity.talkingDataEnabled);
        // Same server, now with an empty app id; the second init must turn TalkingData off again.
        server.initData.put("talking_data_app_id", "");
        init();
        assertFalse(InitActivity.talkingDataEnabled);
    }

    @Test
    public void initFailsOnRefusalOrNoServer() throws Exception {
        // The server refuses a game id it does not know, with 游戏不存在.
        server.gameId = "other";
        init();
        assertFalse(SdkManager.initialized);
        // Login after a failed init shows 初始化失败, records no result and starts nothing.
        FqGame.login(game, record());
        assertToast("初始化失败");
        assertNull(shadowOf(game).getNextStartedActivity());
        // With the server gone, init fails inside the activity with the network-error text.
        server.stop();
        init();
        assertEquals(Arrays.asList("fail:游戏不存在", "fail:网络错误"), results);
    }

    @Test
    public void loginGivesServerUid() throws Exception {
        init();
        String uid = login();
        assertEquals(server.players.get("20001"), uid);
        assertToast("登录成功");
        assertEquals(uid, GlobalState.userId);
        assertEquals(uid, TalkingDataAppCpa.loginUid);
        // When the player is already logged in, a login attempt with a cancel code still leaves
        // 登录成功 as the latest toast.
        e.loginCode = -12;
        FqGame.login(game, record());
        assertToast("登录成功");
    }

    @Test
    public void loginCancelledOrRefused() throws Exception {
        init();
        // A cancel code gives the 取消登录 toast.
        e.loginCode = -12;
        FqGame.login(game, record());
        assertToast("取消登录");
        e.loginCode = 0;
        // An empty session id makes the server refuse the check with its own message, and the
        // toast shows 登录失败 followed by 0.
        e.account = new MiAccountInfo(20001L, "");
        assertEquals("fail:缺少参数session_id", login());
        assertToast("登录失败0");
        // The cancelled login reached no listener, so results hold only the init success and the
        // refusal.
        assertEquals(2, results.size());
    }

    @Test
    public void logoutAndSwitchAccount() throws Exception {
        init();
        login();
        // Logout clears GlobalState.userId to an empty string and shows a toast asking for a new
        // login.
        FqGame.logout();
        assertEquals("", GlobalState.userId);
        assertToast("用户已退出，请重新登录");
        String first = login();
        FqGame.setSwitchAccountListener(() -> results.add("logout"));
        e.account = new MiAccountInfo(20002L, "mi-session-20002");
        // Switching calls the listener's onLogout and clears loggedIn; the next login then uses
        // account 20002.
        FqGame.switchAccount();
        assertEquals("logout", last());
        assertFalse(SdkManager.loggedIn);
        assertToast("用户已退出，请重新登录");
        String second = login();
        assertEquals(server.players.get("20002"), second);
        // A different Xiaomi uid maps to a different SDK uid.
        assertNotEquals(first, second);
    }

    @Test
    public void roleReportAfterLogin() throws Exception {
        init();
        // Submitted before login, this role is dropped: createdRoles ends up holding only the
        // later role.
        FqGame.commitRoleInfo(new RoleInfo("10001", "early", "1", "s0"));
        String uid = login();
        FqGame.commitRoleInfo(new RoleInfo(uid, "剑圣", "12", "s1"));
        // Role reporting finishes asynchronously, so the test polls until a role has been
        // recorded.
        await(() -> !TalkingDataAppCpa.createdRoles.isEmpty());
        assertEquals(Arrays.asList("剑圣"), TalkingDataAppCpa.createdRoles);
        assertEquals("剑圣", server.roles.get(uid).get("role_name"));
        TDGAAccount account = TDGAAccount.current;
        // Level "12" must arrive as the number 12, with the account marked REGISTERED.
        assertEquals(Arrays.asList(uid, "剑圣", 12, "s1", TDGAAccount.AccountType.REGISTERED),
                Arrays.asList(account.accountId, account.accountName, account.level, account.gameServer, account.accountType));
    }

    @Test
    public void payPaidOrUnpaid() throws Exception {
        init();
        login();
        // With paid set the flow succeeds, and last() is the order id that keys server.orders.
        e.paid = true;
        pay("600");
        Map<String, String> order = server.orders.get(last());
        assertEquals(Arrays.asList(GlobalState.userId, GlobalState.payUrl, "YOUR_MI_APP_ID"),
                Arrays.asList(order.get("cp_user_id"), order.get("notify_url"), order.get("app_id")));
        e.paid = false;
        pay("600");
        // Unpaid, the pay code turns into the failure 支付失败-1.
        assertEquals("fail:支付失败-1", last());
    }

    @Test
    public void payNotLoggedInOrRefused() throws Exception {
        init();
        // Pay before login is rejected with the 请先登录 toast before any activity starts, so the null
        // PaymentInfo is never read.
        FqGame.pay(game, null, record());
        assertToast("请先登录");
        assertNull(shadowOf(game).getNextStartedActivity());
        login();
        e.paid = true;
        // A fractional fee is refused by the server with 金额错误, and no order is stored.
        pay("6.5");
        assertEquals("fail:金额错误", last());
        assertTrue(server.orders.isEmpty());
    }
}
