/*
 * Base fragment that wires an optional back button and an optional customer service phone label
 * from resources, and offers show, hide and pop helpers on the fragment manager. It also watches
 * global layout changes while resumed, tracks the bottom edge of the visible window frame, and
 * calls onKeyboardHidden when that edge moves down. The listener is added in onResume and removed
 * in onPause, so this detection runs only while the fragment is resumed. Subclasses override
 * onKeyboardHidden to react.
 */
package com.talvemex.fqgamesdk.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvemex.fqgamesdk.global.GlobalState;
import com.talvemex.fqgamesdk.utils.ResourceUtils;
import com.talvemex.fqgamesdk.utils.ToastUtils;

public class BaseFragment extends Fragment implements View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener {
    public ImageView backButton;
    public TextView customerServicePhoneView;
    public Activity activity;
    /**
     * Created when the fragment is constructed, so it is bound to the Looper of the constructing
     * thread; subclasses can post work through it.
     */
    public Handler handler = new Handler();
    /**
     * Bottom of the visible frame from the last layout pass; 0 means no baseline yet, so the first
     * pass only records it.
     */
    private int previousBottom = 0;
    private int currentBottom = 0;
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Commits a show transaction only when hidden, so repeated calls add no extra transactions;
     * hideFragment mirrors this.
     */
    public void showFragment() {
        if (this.isHidden()) {
            getFragmentManager().beginTransaction().show(this).commit();
        }
    }

    public void hideFragment() {
        if (this.isHidden() == false) {
            getFragmentManager().beginTransaction().hide(this).commit();
        }
    }

    public void popBackStack() {
        getFragmentManager().popBackStack();
    }

    /**
     * Hook called from onGlobalLayout when the visible bottom grows; empty by default.
     */
    protected void onKeyboardHidden() {
    }

    /**
     * Returning true reports every touch passed to this listener as handled.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both views are looked up by resource name at runtime; a layout without these ids yields
        // null, and the matching block below is skipped.
        backButton = getView().findViewById(ResourceUtils.getResourceId("back_iv", "id"));
        customerServicePhoneView = getView().findViewById(ResourceUtils.getResourceId("customer_service_phone_tv", "id"));

        if (backButton != null) {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popBackStack();
                }
            });
        }

        if (customerServicePhoneView != null) {
            // With no phone number known, the label is blanked instead of showing an unfilled
            // template.
            if (TextUtils.isEmpty(GlobalState.customerServicePhone)) {
                customerServicePhoneView.setText("");
            } else {
                // Fills the customer_service_phone string resource with the number from
                // GlobalState.
                String phoneInfo = ResourceUtils.getFormattedString(ResourceUtils.getResourceId
                        ("customer_service_phone", "string"), GlobalState.customerServicePhone);
                customerServicePhoneView.setText(phoneInfo);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host context is an Activity; any other context throws ClassCastException
        // here.
        activity = (Activity) context;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        // r receives the part of the window not covered by system UI such as the soft keyboard, so
        // its bottom shrinks while the keyboard is open.
        getView().getWindowVisibleDisplayFrame(r);
        currentBottom = r.bottom;

        if (previousBottom == 0) {
            //初始化 previousBottom
            previousBottom = currentBottom;
        } else {
            // onKeyboardHidden fires only when the visible bottom gets larger, e.g. 1100 to 1920.
            // An equal or smaller bottom only updates the baseline.
            if (currentBottom >= previousBottom) {
                if (currentBottom > previousBottom) {
                    onKeyboardHidden();
                }
            }
            previousBottom = currentBottom;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Below API 16 only the older removeGlobalOnLayoutListener name exists; both branches
        // remove the listener added in onResume.
        if (Build.VERSION.SDK_INT < 16) {
            getView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else {
            getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered again on each resume to pair with the removal in onPause; previousBottom
        // keeps its last value across the gap.
        getView().getViewTreeObserver().addOnGlobalLayoutListener(this);
    }
}
