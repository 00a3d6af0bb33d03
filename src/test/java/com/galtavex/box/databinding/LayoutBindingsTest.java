/*
 * Inflates each app layout twice in Robolectric, once plainly and once through DataBindingUtil,
 * and fails unless every data-binding layout yields a binding with all its view fields filled.
 * appLayoutNames supplies the names, and each is turned into an id through R.layout by reflection.
 * The plain inflation decides which layouts are bound, and only those add to the closing count.
 */
package com.galtavex.box.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galtavex.box.R;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Every data-binding layout, inflated through DataBindingUtil by each layout id the app has for
 * it (its own name and any short alias), must come back as its binding with every view mapped.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingsTest {

    @Test
    public void everyBoundLayoutYieldsACompleteBinding() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // AppTheme is applied before any inflation so that theme attributes in the layouts
        // resolve.
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        FrameLayout parent = new FrameLayout(activity);
        int bound = 0;
        for (String layout : appLayoutNames()) {
            // A name with no R.layout field throws NoSuchFieldException and fails the whole test.
            int id = R.layout.class.getField(layout).getInt(null);
            View plain = inflater.inflate(id, parent, false);
            Object tag = plain.getTag();
            // Data binding tags a bound layout's root with a string starting "layout/". Layouts
            // with any other tag, or none, are skipped.
            if (!(tag instanceof String) || !((String) tag).startsWith("layout/")) continue;
            String name = "R.layout." + layout + " (" + tag + ")";
            ViewDataBinding binding;
            try {
                binding = DataBindingUtil.inflate(inflater, id, parent, false);
            } catch (RuntimeException e) {
                throw new AssertionError(name + " does not bind", e);
            }
            assertNotNull(name + " has no binding", binding);
            // Walks from the generated class up to ViewDataBinding, but not into it, so the fields
            // of every class in between are checked.
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field view : c.getDeclaredFields()) {
                    if (Modifier.isStatic(view.getModifiers())
                            || !View.class.isAssignableFrom(view.getType())) continue;
                    view.setAccessible(true);
                    if (view.get(binding) == null) {
                        fail(name + " leaves " + c.getSimpleName() + "." + view.getName()
                                + " unmapped");
                    }
                }
            }
            bound++;
        }
        // Aliases are counted one by one, so a layout reached by its file name and one alias adds
        // two.
        assertTrue("the app's bound layouts and their aliases", bound >= 158);
    }

    /** The app's own layouts: the files in src/main/res/layout and the short names aliased to them. */
    private static List<String> appLayoutNames() throws Exception {
        List<String> names = new ArrayList<>();
        // The path is relative to the working directory. If the directory is absent, list()
        // returns null and the loop throws a NullPointerException.
        for (String file : new File("src/main/res/layout").list()) {
            names.add(file.replace(".xml", ""));
        }
        String aliases = new String(Files.readAllBytes(
                new File("src/main/res/values/layout_aliases.xml").toPath()), "UTF-8");
        // Matches only items where name comes right before type="layout". Because of \w+, a name
        // is letters, digits and underscores only.
        Matcher alias = Pattern.compile("name=\"(\\w+)\" type=\"layout\"").matcher(aliases);
        while (alias.find()) {
            names.add(alias.group(1));
        }
        return names;
    }
}
