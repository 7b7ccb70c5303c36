/*
 * Inflates, under the app theme, every layout file found in src/main/res/layout, then calls the
 * static inflate(LayoutInflater) of every class in the databinding source folder, so one failing
 * layout or binding fails the whole test.
 */
package com.dalvelia.zlfassist;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.appcompat.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Method;

/** Every layout inflates, and every binding class's inflate() finds its views (a missing or mistyped view throws). */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    @Test
    public void everyLayoutAndBindingInflates() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // The paths are relative, so the test runs from the module directory; a file name without
        // .xml is its R.layout field name.
        for (String f : new File("src/main/res/layout").list()) {
            int id = R.layout.class.getField(f.replace(".xml", "")).getInt(null);
            assertNotNull(f, inflater.inflate(id, null, false));
        }
        File dir = new File("src/main/java/com/dalvelia/zlfassist/databinding");
        int n = 0;
        for (String f : dir.list()) {
            Class<?> c = Class.forName("com.dalvelia.zlfassist.databinding." + f.replace(".java", ""));
            Method m = c.getMethod("inflate", LayoutInflater.class);
            assertNotNull(f, m.invoke(null, inflater));
            n++;
        }
        // The count guards against a binding folder that lists only a few classes.
        assertTrue(n > 80);
    }
}
