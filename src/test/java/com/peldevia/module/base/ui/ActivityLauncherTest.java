/*
 * Checks the intent ActivityLauncher builds when a screen opens a fragment inside a host activity:
 * target class, request code, fragment name, swipe-back flag and caller extras. Robolectric
 * records the start instead of launching it, and the test reads that record back from the shadow
 * activity.
 */
package com.peldevia.module.base.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The launcher every screen uses to open another: extras, host and request code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityLauncherTest {

    /**
     * An empty activity that serves as the host whose class name the intent must target.
     */
    public static class Host extends Activity {
    }

    @Test
    public void startFragmentHandsTheHostTheFragmentNameAndMergedExtras() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // putExtras takes key-value pairs in turn. The later putExtra for name replaces first with
        // second.
        ActivityLauncher.from(activity)
                .putExtras("id", 7L, "name", "first")
                .put("tab", 2)
                .putExtra("name", "second")
                .setRequestCode(3)
                .startFragment("com.example.SomeFragment", Host.class);

        ShadowActivity.IntentForResult started =
                shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(3, started.requestCode);
        Intent intent = started.intent;
        assertEquals(Host.class.getName(), intent.getComponent().getClassName());
        Bundle extras = intent.getExtras();
        assertEquals("com.example.SomeFragment", extras.getString("INTENT_FRAGMENT_NAME"));
        assertTrue(extras.getBoolean("INTENT_FRAGMENT_ENABLE_SWIPEBACK"));
        assertEquals(7L, extras.getLong("id"));
        assertEquals(2, extras.getInt("tab"));
        assertEquals("a later value replaces an earlier one", "second", extras.getString("name"));
    }

    /**
     * A null fragment name must make startFragment throw a RuntimeException.
     */
    @Test(expected = RuntimeException.class)
    public void startFragmentRefusesAMissingFragmentName() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityLauncher.from(activity).startFragment(null, Host.class);
    }
}
