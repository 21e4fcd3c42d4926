/*
 * Tests BaseFragment's shared screen behaviour under Robolectric through a minimal subclass.
 * Screen builds a layout with the two views the test later reads back and reports a visible frame
 * whose bottom the test can move. The single test adds Screen to an activity's back stack, then
 * checks the service-phone label, hiding and showing, keyboard-hidden detection on layout passes
 * and the back button removing the fragment.
 */
package com.talvemex.fqgamesdk;

import static org.junit.Assert.*;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltenex.gcsg.sglsbw.R;
import com.talvemex.fqgamesdk.base.BaseFragment;
import com.talvemex.fqgamesdk.global.GlobalState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {
    /**
     * Public static so that the fragment manager can create it without an outer instance.
     */
    public static class Screen extends BaseFragment {
        /**
         * Bottom of the reported visible frame in pixels; 1920 leaves the 1080 by 1920 frame
         * uncovered, and a smaller value shrinks it as an open keyboard would.
         */
        int bottom = 1920;
        /**
         * Counts calls to onKeyboardHidden.
         */
        int hidden;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            LinearLayout layout = new LinearLayout(getContext()) {
                @Override
                public void getWindowVisibleDisplayFrame(Rect r) {
                    r.set(0, 0, 1080, bottom);
                }
            };
            layout.addView(new ImageView(getContext()));
            layout.addView(new TextView(getContext()));
            // These ids are back_iv and customer_service_phone_tv; the test then uses the views as
            // backButton and customerServicePhoneView.
            layout.getChildAt(0).setId(R.id.back_iv);
            layout.getChildAt(1).setId(R.id.customer_service_phone_tv);
            return layout;
        }

        @Override
        protected void onKeyboardHidden() {
            hidden++;
        }
    }

    @Test
    public void phoneBackShowHideAndKeyboard() {
        GlobalState.customerServicePhone = "400-800";
        FragmentManager manager = Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
        Screen screen = new Screen();
        manager.beginTransaction().add(android.R.id.content, screen).addToBackStack(null).commit();
        manager.executePendingTransactions();
        // The label is a fixed prefix plus GlobalState.customerServicePhone, read when the view is
        // set up.
        assertEquals("客服电话：400-800", screen.customerServicePhoneView.getText().toString());
        GlobalState.customerServicePhone = "";
        // Called again so that the now empty number is re-read; the label becomes empty rather
        // than showing the prefix alone.
        screen.onActivityCreated(null);
        assertEquals("", screen.customerServicePhoneView.getText().toString());
        // Hide and show go through fragment transactions, so each is followed by
        // executePendingTransactions before isHidden is checked.
        screen.hideFragment();
        manager.executePendingTransactions();
        assertTrue(screen.isHidden());
        screen.showFragment();
        manager.executePendingTransactions();
        assertFalse(screen.isHidden());
        // The first full-height pass sets the baseline, and shrinking to 1100 counts nothing.
        // Growing back to 1920 is the one transition that calls onKeyboardHidden, so hidden goes
        // from 0 to 1.
        screen.onGlobalLayout();
        screen.bottom = 1100;
        screen.onGlobalLayout();
        assertEquals(0, screen.hidden);
        screen.bottom = 1920;
        screen.onGlobalLayout();
        assertEquals(1, screen.hidden);
        // Back pops the back-stack entry added above, so the fragment is no longer added.
        screen.backButton.performClick();
        manager.executePendingTransactions();
        assertFalse(screen.isAdded());
    }
}
