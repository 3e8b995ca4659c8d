/*
 * Robolectric checks that view b takes its measured size from its AdSize and centres a child. They
 * also check that ll starts an intent unchanged from an Activity, but adds the new-task flag when
 * it is given the application.
 */
package com.google.android.gms.ads.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.internal.ll;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GmsClassesTest {

    @Test
    public void adViewMeasuresToItsAdSizeAndCentresItsChild() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdSize size = new AdSize(320, 50);
        b view = new b(activity);
        view.setAdSize(size);
        // Unspecified specs let the view choose its own size, so the measured width and height
        // come from the AdSize alone: 320 by 50 at the default density of 1.
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        assertEquals(size.getWidthInPixels(activity), view.getMeasuredWidth());
        assertEquals(size.getHeightInPixels(activity), view.getMeasuredHeight());

        View child = new View(activity);
        view.addView(child, new ViewGroup.LayoutParams(300, 40));
        view.measure(unspecified, unspecified);
        // Laid out at 320 by 101, the 300 by 40 child is expected at left (320 - 300) / 2 = 10 and
        // top (101 - 40) / 2 = 30, with the half pixel dropped.
        view.layout(0, 0, 320, 101);
        assertEquals(10, child.getLeft());
        assertEquals(30, child.getTop());
    }

    @Test
    public void wrapperStartsThroughItsActivityOrAsANewTask() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = new Intent("open");
        new ll(activity).startActivity(intent);
        assertSame(intent, shadowOf(activity).getNextStartedActivity());

        Application application = activity.getApplication();
        new ll(application).startActivity(intent);
        // An Application is not an Activity, so the started intent must carry
        // FLAG_ACTIVITY_NEW_TASK; masking ignores any other flags the intent has.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, shadowOf(application).getNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
