/*
 * Walks every field of R.layout and turns each snake_case name into the PascalCase name of a
 * generated BindingImpl class. For every layout whose class exists, it inflates the layout through
 * DataBindingUtil and asserts the binding is an instance of that class. Layouts without such a
 * class are skipped, and a final count pins how many layouts are data-bound.
 */
package com.calnelio.play.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelio.play.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {

    /** Every layout that has a *BindingImpl inflates through DataBindingUtil into that class. */
    @Test
    public void eachMappedLayoutBindsToItsImpl() throws Exception {
        // The inflater is wrapped in the app theme so that layouts referring to theme attributes
        // can inflate.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        int count = 0;
        for (Field f : R.layout.class.getFields()) {
            StringBuilder name = new StringBuilder();
            // Each underscore-separated part gets its first letter uppercased, so activity_main
            // becomes ActivityMain.
            for (String part : f.getName().split("_")) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            Class<?> impl;
            try {
                impl = Class.forName("com.calnelio.play.databinding." + name + "BindingImpl");
            } catch (ClassNotFoundException notMapped) {
                // A layout with no BindingImpl class is not data-bound, so it is neither inflated
                // nor counted.
                continue;
            }
            // The fresh FrameLayout parent only supplies layout params, because attachToRoot is
            // false.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, f.getInt(null), new FrameLayout(inflater.getContext()), false);
            assertTrue(f.getName(), impl.isInstance(binding));
            count++;
        }
        // Adding or removing a data-bound layout changes this total, so the number has to follow
        // such changes.
        assertEquals(115, count);
    }
}
