/*
 * Immutable pair of a ColorStateList and the Configuration it belongs to; both fields are set once
 * in the constructor.
 */
package android.support.v7.content.resources;

import android.content.res.ColorStateList;
import android.content.res.Configuration;

final class ColorStateListCacheEntry {
    final ColorStateList colorStateList;
    final Configuration configuration;

    ColorStateListCacheEntry(ColorStateList colorStateList, Configuration configuration) {
        this.colorStateList = colorStateList;
        this.configuration = configuration;
    }
}
