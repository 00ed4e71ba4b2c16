/*
 * Styles the text inside one custom HTML tag while Html converts markup to an Editable. On every
 * handleTag call it first copies the reader's current attributes into a shared map. For the
 * matching tag, the opening records where the tag's text starts and the closing sets spans up to
 * the current end. The spans come from the style, color and size attributes: colors are resource
 * names or parseable color strings, and sizes are integers converted through DimensionConverter.
 */
package app.main.ui.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.xml.sax.XMLReader;

import app.util.DimensionConverter;
import app.camera.home.StringDecryptor;

public class HtmlImageGetter implements Html.TagHandler {


    /**
     * Filled on every handleTag call, whatever the tag, and cleared only after a matching closing
     * tag. Attributes from other tags seen in between therefore stay in the map, and a later value
     * overwrites an earlier one with the same name.
     */
    public final HashMap<String, String> attributes = new HashMap<>();
    public final Context context;
    public final ColorStateList colors;
    /**
     * Only one start position is kept, so with nested matching tags the inner opening overwrites
     * the outer one.
     */
    public int spanStart = 0;
    public int spanEnd = 0;

    public HtmlImageGetter(Context context, ColorStateList colors) {
        StringDecryptor.decrypt("");
        this.context = context;
        this.colors = colors;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        readAttributes(xmlReader);
        if (tag.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
            if (opening) {
                markStart(tag, output, xmlReader);
            } else {
                applySpans(tag, output, xmlReader);
                // Cleared after the spans are applied so the next matching element starts from an
                // empty map.
                attributes.clear();
            }
        }
    }


    public void markStart(String tag, Editable output, XMLReader xmlReader) {
        // The tag's text is appended after this point; for example, with "Hi " already in output,
        // spanStart is 3.
        spanStart = output.length();
    }


    public void applySpans(String tag, Editable output, XMLReader xmlReader) {
        // With "there" appended inside the tag, spanEnd is 8, and every span below covers offsets
        // 3 to 8.
        spanEnd = output.length();
        String colorText = attributes.get(StringDecryptor.decrypt(""));
        String fontSize = attributes.get(StringDecryptor.decrypt(""));
        String style = attributes.get(StringDecryptor.decrypt(""));
        // The style attribute is applied first, and the separate color and size attributes then
        // add their own spans over the same range.
        if (!TextUtils.isEmpty(style))
            applyStyles(spanStart, spanEnd, output, style);
        if (!TextUtils.isEmpty(fontSize)) {
            // Only the text before the first separator match is kept and later given to
            // Integer.parseInt; a non-numeric remainder throws, and nothing in this method catches
            // it.
            fontSize = fontSize.split(StringDecryptor.decrypt(""))[0];
        }
        if (!TextUtils.isEmpty(colorText)) {
            if (colorText.startsWith(StringDecryptor.decrypt("")))
            {
                // A value with the prefix names a color resource: the first character is dropped
                // and the rest is looked up in system resources. getIdentifier returns 0 when
                // nothing matches, and then no color span is set.
                int colorRes= Resources.getSystem().getIdentifier(colorText.substring(1), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                if (colorRes != 0) {
                    output.setSpan(new ForegroundColorSpan(Resources.getSystem().getColor(colorRes)), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            else {
                try {
                    // Color.parseColor throws on text it cannot parse, and the catch then falls
                    // back to applyDefaultColor.
                    output.setSpan(new ForegroundColorSpan(Color.parseColor(colorText)), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    e.printStackTrace();
                    applyDefaultColor(spanStart, spanEnd, output);
                }
            }

        }
        if (!TextUtils.isEmpty(fontSize)) {
            // The parsed number is converted with the context; without a context, 16 is used as
            // the pixel size.
            int size = context != null ? DimensionConverter.toPixels(context, Integer.parseInt(fontSize)) : 16;
            output.setSpan(new AbsoluteSizeSpan(size), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public final void applyStyles(int spanStart, int spanEnd, Editable output, String styles) {
        // The style text is split into declarations, and each declaration into a name and a value.
        // Pieces that do not split into exactly two parts are skipped, and names and values are
        // trimmed before they are stored.
        String[] splitStyles = styles.split(StringDecryptor.decrypt(""));
        Map<String, String> stylesMap = new HashMap<>();

        if (splitStyles != null) {
            for (String style : splitStyles) {
                String[] stylesPropsSplitted = style.split(StringDecryptor.decrypt(""));
                if (stylesPropsSplitted != null && stylesPropsSplitted.length == 2) {
                    stylesMap.put(stylesPropsSplitted[0].trim(), stylesPropsSplitted[1].trim());
                }
            }
        }

        String colorText = stylesMap.get(StringDecryptor.decrypt(""));
        String fontSize = stylesMap.get(StringDecryptor.decrypt(""));
        String textDecoration = stylesMap.get(StringDecryptor.decrypt(""));


        // One decoration value adds bold and another adds italic; any other value adds no style
        // span.
        if (!TextUtils.isEmpty(textDecoration) && StringDecryptor.decrypt("").equalsIgnoreCase(textDecoration)) {
            output.setSpan(new StyleSpan(Typeface.BOLD), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (!TextUtils.isEmpty(textDecoration) && StringDecryptor.decrypt("").equalsIgnoreCase(textDecoration)) {
            output.setSpan(new StyleSpan(Typeface.ITALIC), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (!TextUtils.isEmpty(fontSize)) {
            fontSize = fontSize.split(StringDecryptor.decrypt(""))[0];
        }

        if (!TextUtils.isEmpty(colorText)) {
            if (colorText.startsWith(StringDecryptor.decrypt("")))
            {
                int colorRes= Resources.getSystem().getIdentifier(colorText.substring(1), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                if (colorRes != 0) {
                    output.setSpan(new ForegroundColorSpan(Resources.getSystem().getColor(colorRes)), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            else {
                try {
                    output.setSpan(new ForegroundColorSpan(Color.parseColor(colorText)), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    e.printStackTrace();
                    applyDefaultColor(spanStart, spanEnd, output);
                }
            }

        }
        if (!TextUtils.isEmpty(fontSize)) {
            int size = context != null ? DimensionConverter.toPixels(context, Integer.parseInt(fontSize)) : 16;//16px default font size
            output.setSpan(new AbsoluteSizeSpan(size), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    // Copies the current element's attributes out of the reader's internals via reflection;
    // each attribute occupies five slots in the data array (name at +1, value at +4).
    public final void readAttributes(XMLReader xmlReader) {
        // Walks a chain of private fields on the reader: the current element, then its attributes
        // object, then that object's data array and length. A missing field or a failed cast lands
        // in the catch, which leaves the map as it was.
        try {
            Field elementField = xmlReader.getClass().getDeclaredField(StringDecryptor.decrypt(""));
            elementField.setAccessible(true);
            Object element = elementField.get(xmlReader);
            Field attsField = element.getClass().getDeclaredField(StringDecryptor.decrypt(""));
            attsField.setAccessible(true);
            Object atts = attsField.get(element);
            Field dataField = atts.getClass().getDeclaredField(StringDecryptor.decrypt(""));
            dataField.setAccessible(true);
            String[] data = (String[]) dataField.get(atts);
            Field lengthField = atts.getClass().getDeclaredField(StringDecryptor.decrypt(""));
            lengthField.setAccessible(true);
            int len = (Integer) lengthField.get(atts);
            for (int i = 0; i < len; i++) {
                // For example, with len 2 the pairs are data[1] to data[4] and data[6] to data[9].
                attributes.put(data[i * 5 + 1], data[i * 5 + 4]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void applyDefaultColor(int spanStart, int spanEnd, Editable output) {
        // With a ColorStateList, the text color comes from it through TextAppearanceSpan, and size
        // 0 leaves the text size unchanged. Without one, a fixed opaque 0xFF2B2B2B color is used.
        if (this.colors != null) {
            output.setSpan(new TextAppearanceSpan(null, Typeface.NORMAL, 0, colors, null), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            output.setSpan(new ForegroundColorSpan(0xFF2B2B2B), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
