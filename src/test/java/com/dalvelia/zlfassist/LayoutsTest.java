package com.dalvelia.zlfassist;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import androidx.appcompat.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Method;

/** Every binding class's inflate() runs on its layout (a missing or mistyped view throws). */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    @Test
    public void everyBindingInflates() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.AppTheme));
        File dir = new File("src/main/java/com/dalvelia/zlfassist/databinding");
        int n = 0;
        for (String f : dir.list()) {
            Class<?> c = Class.forName("com.dalvelia.zlfassist.databinding." + f.replace(".java", ""));
            Method m = c.getMethod("inflate", LayoutInflater.class);
            assertNotNull(f, m.invoke(null, inflater));
            n++;
        }
        assertNotNull(n > 80 ? "" : null);
    }
}
