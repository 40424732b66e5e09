/*
 * Checks AppCompatResources under two platform levels by overwriting Build.VERSION.SDK_INT: at the
 * current level the framework's own lookups are expected, while below level 23 colour selectors
 * are expected to be inflated from XML, cached and returned as the same instance, and plain colour
 * resources to come out as single-colour lists.
 */
package android.support.v7.content.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.R.attr;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.appcompat.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppCompatResourcesTest {

    /**
     * Any set-up activity serves as a themed context for resource lookups.
     */
    private final Context context = Robolectric.buildActivity(com.aldevan.LearnUCBrowser.AppygenActivity.class)
            .setup().get();

    /**
     * SDK_INT is a static field shared by every later test, so it is put back after each one.
     */
    @After
    public void restoreSdk() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
    }

    @Test
    public void onSdk35TheFrameworkGivesListsAndDrawables() {
        assertNotNull(AppCompatResources.getDrawable(context, com.aldevan.LearnUCBrowser.R.drawable.placeholder));
        ColorStateList list = AppCompatResources.getColorStateList(context, R.color.abc_hint_foreground_material_light);
        // ColorStateList has no value equality, so the two lists are compared by their string
        // form.
        assertEquals(context.getColorStateList(R.color.abc_hint_foreground_material_light).toString(), list.toString());
    }

    @Test
    public void belowSdk23SelectorsAreInflatedAndCachedAndPlainColoursGoToContextCompat() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        ColorStateList hint = AppCompatResources.getColorStateList(context, R.color.abc_hint_foreground_material_light);
        assertEquals(0x8A000000, hint.getColorForState(new int[] {attr.state_enabled, attr.state_pressed}, 0));
        assertEquals(0x61000000, hint.getDefaultColor());
        // A second lookup at the same level must return the cached instance, not an equal new one.
        assertSame(hint, AppCompatResources.getColorStateList(context, R.color.abc_hint_foreground_material_light));

        ColorStateList checkable = AppCompatResources.getColorStateList(context, R.color.abc_tint_btn_checkable);
        int accent = ContextCompat.getColor(context, R.color.accent_material_light);
        // Checked and enabled together give the accent colour, while checked alone must not.
        assertEquals(accent, checkable.getColorForState(new int[] {attr.state_enabled, attr.state_checked}, 0));
        assertNotEquals(accent, checkable.getColorForState(new int[] {attr.state_checked}, 0));

        assertEquals(Color.BLACK, AppCompatResources.getColorStateList(context, android.R.color.black).getDefaultColor());
    }
}
