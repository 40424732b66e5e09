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

    private static final WeakHashMap<Context, SparseArray<ColorStateListCacheEntry>>
            colorStateListCache = new WeakHashMap<>(0);
    private static final Object cacheLock = new Object();

    public static ColorStateList getColorStateList(Context context, int i) {
        if (Build.VERSION.SDK_INT >= 23) {
            return context.getColorStateList(i);
        } else {
            ColorStateList cachedColorStateList = getCachedColorStateList(context, i);
            if (cachedColorStateList == null) {
                cachedColorStateList = inflateColorStateList(context, i);
                if (cachedColorStateList != null) {
                    addColorStateList(context, i, cachedColorStateList);
                } else {
                    cachedColorStateList = ContextCompat.getColorStateList(context, i);
                }
            }
            return cachedColorStateList;
        }
    }

    private static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal();

    private static TypedValue getTypedValue() {
        TypedValue typedValue = typedValueCache.get();
        if (typedValue != null) {
            return typedValue;
        }
        typedValue = new TypedValue();
        typedValueCache.set(typedValue);
        return typedValue;
    }

    private static void addColorStateList(Context context, int i, ColorStateList colorStateList) {
        synchronized (cacheLock) {
            SparseArray sparseArray = (SparseArray) colorStateListCache.get(context);
            if (sparseArray == null) {
                sparseArray = new SparseArray();
                colorStateListCache.put(context, sparseArray);
            }
            sparseArray.append(i, new ColorStateListCacheEntry(colorStateList, context.getResources().getConfiguration()));
        }
    }

    public static Drawable getDrawable(Context context, int i) {
        return AppCompatDrawableManager.get().getDrawable(context, i);
    }

    private static ColorStateList inflateColorStateList(Context context, int i) {
        ColorStateList colorStateList = null;
        if (!isColorResource(context, i)) {
            Resources resources = context.getResources();
            XmlResourceParser xml = resources.getXml(i);
            try {
                colorStateList = ColorStateListInflater.inflate(resources, xml, context.getTheme());
            } catch (Exception e) {
                Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", e);
            }
        }
        return colorStateList;
    }

    private static ColorStateList getCachedColorStateList(Context context, int i) {
        synchronized (cacheLock) {
            SparseArray sparseArray = (SparseArray) colorStateListCache.get(context);
            if (sparseArray != null) {
                if (sparseArray.size() > 0) {
                    ColorStateListCacheEntry colorStateListCacheEntry = (ColorStateListCacheEntry) sparseArray.get(i);
                    if (colorStateListCacheEntry != null) {
                        if (colorStateListCacheEntry.configuration.equals(context.getResources().getConfiguration())) {
                            ColorStateList colorStateList = colorStateListCacheEntry.colorStateList;
                            return colorStateList;
                        }
                        sparseArray.remove(i);
                    }
                }
            }
            return null;
        }
    }

    // Color values (TYPE_FIRST_COLOR_INT..TYPE_LAST_COLOR_INT) are not inflated from XML
    private static boolean isColorResource(Context context, int i) {
        Resources resources = context.getResources();
        TypedValue typedValue = getTypedValue();
        resources.getValue(i, typedValue, true);
        return typedValue.type >= 28 && typedValue.type <= 31;
    }
}
