/*
 * Turns a colour selector XML resource into a ColorStateList. After checking that the root is
 * <selector>, each direct <item> child adds one colour and one state spec to two parallel lists in
 * document order, so index i of both describes the same item. The lists then become the arrays
 * ColorStateList takes.
 */
package android.support.v7.content.resources;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;

final class ColorStateListInflater {

    // Sorted, as obtainAttributes needs: android:color before android:alpha.
    private static final int[] ITEM_ATTRS = {android.R.attr.color, android.R.attr.alpha};

    private ColorStateListInflater() {
    }

    /** Reads a colour resource whose root is <selector> into a ColorStateList. */
    static ColorStateList inflate(Resources resources, XmlPullParser parser, Resources.Theme theme)
            throws XmlPullParserException, IOException {
        int type;
        do {
            type = parser.next();
        } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT);
        if (type != XmlPullParser.START_TAG || !"selector".equals(parser.getName())) {
            throw new XmlPullParserException(parser.getPositionDescription()
                    + ": a color state list must start with <selector>");
        }
        AttributeSet attrs = Xml.asAttributeSet(parser);
        ArrayList<int[]> stateSpecs = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        // Direct children of the root sit one level deeper; with the selector at depth 1, items
        // are at depth 2.
        int itemDepth = parser.getDepth() + 1;
        // Stops at the end of input or at the selector's closing tag, the first END_TAG shallower
        // than an item.
        while ((type = parser.next()) != XmlPullParser.END_DOCUMENT
                && (type != XmlPullParser.END_TAG || parser.getDepth() >= itemDepth)) {
            if (type != XmlPullParser.START_TAG || parser.getDepth() != itemDepth
                    || !"item".equals(parser.getName())) {
                continue;
            }
            // With a theme, theme attribute references in the item are resolved; without one only
            // plain resource values are read.
            TypedArray a = theme == null ? resources.obtainAttributes(attrs, ITEM_ATTRS)
                    : theme.obtainStyledAttributes(attrs, ITEM_ATTRS, 0, 0);
            int color = a.getColor(0, Color.MAGENTA);
            float alpha = a.getFloat(1, 1f);
            a.recycle();
            // Keeps the RGB and replaces the alpha byte with the scaled alpha: 0x80FF0000 with
            // alpha 0.5 gives round(128 * 0.5) = 64, so 0x40FF0000.
            colors.add((color & 0xFFFFFF) | (Math.round(Color.alpha(color) * alpha) << 24));

            int[] states = new int[attrs.getAttributeCount()];
            int count = 0;
            for (int i = 0; i < states.length; i++) {
                int attr = attrs.getAttributeNameResource(i);
                if (attrs.getAttributeName(i).startsWith("state_")) {
                    // A true state is stored as its attribute id and a false one as the negated
                    // id, so state_enabled="false" matches only when enabled is absent.
                    states[count++] = attrs.getAttributeBooleanValue(i, false) ? attr : -attr;
                }
            }
            int[] stateSpec = new int[count];
            System.arraycopy(states, 0, stateSpec, 0, count);
            stateSpecs.add(stateSpec);
        }
        int[] colorArray = new int[colors.size()];
        for (int i = 0; i < colorArray.length; i++) {
            colorArray[i] = colors.get(i);
        }
        return new ColorStateList(stateSpecs.toArray(new int[stateSpecs.size()][]), colorArray);
    }
}
