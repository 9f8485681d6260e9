package com.seltevex.customview.refreshlayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.RefreshDrawable;

/** A pull on a list at its top asks for a refresh and shows the bar until setRefreshing(false). */
@RunWith(RobolectricTestRunner.class)
public class SwipeRefreshLayoutTest {
    @Test
    public void pullPastTriggerRefreshesUntilStopped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SwipeRefreshLayout layout = new SwipeRefreshLayout(activity);
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[] {"a", "b"}));
        layout.addView(list);
        activity.setContentView(layout);
        shadowOf(Looper.getMainLooper()).idle();
        final int[] calls = {0};
        layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                calls[0]++;
            }
        });
        RefreshDrawable bar = SwipeRefreshLayout.getProgressDrawable(layout);

        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50, 60, 0));
        assertEquals(0, calls[0]);
        assertTrue(list.getTop() > 0);
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 50, 300, 0));
        assertEquals(1, calls[0]);
        assertTrue(bar.running);

        layout.setRefreshing(false);
        assertFalse(bar.running);
    }
}
