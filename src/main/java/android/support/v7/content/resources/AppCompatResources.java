/*
 * Resolves color state lists and drawables for a context. On API 23 and later, color state lists
 * come straight from the context. On older versions it checks a per-context cache keyed by
 * resource id, then inflates the XML itself, and finally falls back to ContextCompat when
 * inflation yields nothing. Inflated lists are cached with the configuration they were built
 * under, and an entry whose configuration no longer equals the context's current one is dropped
 * when it is read. Cache reads and writes share one lock, and drawables are handed entirely to
 * AppCompatDrawableManager.
 */
package android.support.v7.content.resources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatDrawableManager;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.WeakHashMap;

public final class AppCompatResources {

    /**
     * Weak keys let a context's cached entries go away once nothing else references that context;
     * the initial capacity of 0 keeps the map empty until the first entry is added.
     */
    private static final WeakHashMap<Context, SparseArray<ColorStateListCacheEntry>>
            colorStateListCache = new WeakHashMap<>(0);
    /**
     * Guards every read and write of colorStateListCache, because neither WeakHashMap nor
     * SparseArray is synchronized on its own.
     */
    private static final Object cacheLock = new Object();

    public static ColorStateList getColorStateList(Context context, int resId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColorStateList(resId);
        } else {
            // The order is cache, then own inflation, then framework; only lists this class
            // inflated are stored.
            ColorStateList cachedColorStateList = getCachedColorStateList(context, resId);
            if (cachedColorStateList == null) {
                cachedColorStateList = inflateColorStateList(context, resId);
                if (cachedColorStateList != null) {
                    addColorStateList(context, resId, cachedColorStateList);
                } else {
                    // The ContextCompat result is returned without being cached, so a plain color
                    // value goes to the framework on every call.
                    cachedColorStateList = ContextCompat.getColorStateList(context, resId);
                }
            }
            return cachedColorStateList;
        }
    }

    /**
     * Holds one TypedValue per thread, reused by isColorResource so each lookup avoids an
     * allocation; a caller must be done with it before the next call on the same thread.
     */
    private static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();

    private static TypedValue getTypedValue() {
        TypedValue typedValue = typedValueCache.get();
        if (typedValue != null) {
            return typedValue;
        }
        typedValue = new TypedValue();
        typedValueCache.set(typedValue);
        return typedValue;
    }

    private static void addColorStateList(Context context, int resId, ColorStateList colorStateList) {
        synchronized (cacheLock) {
            SparseArray<ColorStateListCacheEntry> sparseArray = colorStateListCache.get(context);
            if (sparseArray == null) {
                sparseArray = new SparseArray<>();
                colorStateListCache.put(context, sparseArray);
            }
            // append is cheap when resId is larger than every existing key and otherwise acts like
            // put; the stored configuration lets getCachedColorStateList spot stale entries later.
            sparseArray.append(resId, new ColorStateListCacheEntry(colorStateList, context.getResources().getConfiguration()));
        }
    }

    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatDrawableManager.get().getDrawable(context, resId);
    }

    private static ColorStateList inflateColorStateList(Context context, int resId) {
        ColorStateList colorStateList = null;
        // A plain color value has no XML to parse, so it returns null here and getColorStateList
        // falls back to the framework.
        if (!isColorResource(context, resId)) {
            Resources resources = context.getResources();
            XmlResourceParser xml = resources.getXml(resId);
            try {
                colorStateList = ColorStateListInflater.inflate(resources, xml, context.getTheme());
            } catch (Exception e) {
                Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", e);
            }
        }
        return colorStateList;
    }

    private static ColorStateList getCachedColorStateList(Context context, int resId) {
        synchronized (cacheLock) {
            SparseArray<ColorStateListCacheEntry> sparseArray = colorStateListCache.get(context);
            if (sparseArray != null) {
                if (sparseArray.size() > 0) {
                    ColorStateListCacheEntry colorStateListCacheEntry = sparseArray.get(resId);
                    if (colorStateListCacheEntry != null) {
                        // A cached list is reused only while the configuration is unchanged; for
                        // example, after a rotation or night-mode change, equals fails.
                        if (colorStateListCacheEntry.configuration.equals(context.getResources().getConfiguration())) {
                            return colorStateListCacheEntry.colorStateList;
                        }
                        // The stale entry is removed so that the caller's fresh inflation replaces
                        // it.
                        sparseArray.remove(resId);
                    }
                }
            }
            return null;
        }
    }

    // Color values (TYPE_FIRST_COLOR_INT..TYPE_LAST_COLOR_INT) are not inflated from XML
    private static boolean isColorResource(Context context, int resId) {
        Resources resources = context.getResources();
        TypedValue typedValue = getTypedValue();
        // With resolveRefs set to true, a color that aliases another color resolves to its final
        // type before the range check.
        resources.getValue(resId, typedValue, true);
        return typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT;
    }
}
