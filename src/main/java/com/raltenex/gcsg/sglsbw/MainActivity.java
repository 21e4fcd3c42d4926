/*
 * Drives the SDK from the game's launch screen. On creation it registers the activity with FqGame
 * and starts init, and it starts login only inside init's success callback, with itself as the
 * login listener. Each lifecycle callback calls super first and then passes the same arguments to
 * the FqGame method of that name. Back does not close the screen directly; it goes through
 * FqGame.exit.
 */
package com.raltenex.gcsg.sglsbw;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.talvemex.fqgamesdk.bean.cp.LoginInfo;
import com.talvemex.fqgamesdk.common.FqGame;
import com.talvemex.fqgamesdk.result.IResult;
import com.talvemex.fqgamesdk.result.OnExitListener;

/**
 * The game's part: init, then login; lifecycle calls go to FqGame; back asks FqGame.exit.
 */
public class MainActivity extends Activity implements IResult<LoginInfo> {
    /**
     * Tag for the game's own log lines. FqGameTest expects the init line at index 0 and the login
     * line at index 1.
     */
    private static final String TAG = "GAME";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FqGame.onCreate(this);
        FqGame.init(this, new IResult<String>() {
            @Override
            public void onSuccess(String msg) {
                Log.i(TAG, "init: " + msg);
                // Login starts here, so it never runs before init has succeeded; on init failure
                // only a log line is written and login is not tried. The activity serves both as
                // the context and as the IResult<LoginInfo> whose two methods follow.
                FqGame.login(MainActivity.this, MainActivity.this);
            }

            @Override
            public void onFail(String msg) {
                Log.i(TAG, "init failed: " + msg);
            }
        });
    }

    @Override
    public void onSuccess(LoginInfo loginInfo) {
        Log.i(TAG, "login: uid " + loginInfo.getUid());
    }

    @Override
    public void onFail(String msg) {
        Log.i(TAG, "login failed: " + msg);
    }

    @Override
    public void onBackPressed() {
        FqGame.exit(this, new OnExitListener() {
            @Override
            public void onSuccess(String msg) {
                // finish is reached only from the exit listener, so back leaves the screen open
                // until FqGame calls it.
                finish();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        FqGame.onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        FqGame.onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        FqGame.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        FqGame.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        FqGame.onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FqGame.onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        FqGame.onNewIntent(this, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FqGame.onActivityResult(this, requestCode, resultCode, data);
    }
}
