/*
 * Pretty-prints JSON-like text one character at a time: it breaks lines after opening brackets,
 * before closing brackets and after commas, and indents with one tab per open level. Quotes are
 * not tracked, so brackets and commas inside string values are handled the same way.
 */
package app.wallpaper.main.core.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public class Photo {
    // Breaks lines after brackets and unescaped commas and indents with tabs.
    @NonNull
    public static String format(@Nullable String json) {
        // Null or empty input returns "" without scanning.
        if (json != null && !"".equals(json)) {
            StringBuilder result = new StringBuilder();
            int number = 0;
            // Holds the previous character so that escaped commas can be detected.
            char key = 0;
            // For example, {"a":1,"b":[2]} becomes {, then \t"a":1, then \t"b":[, then \t\t2, then
            // \t], then }, each on its own line.
            for (int i = 0; i < json.length(); i++) {
                char value = json.charAt(i);
                if (value == '[' || value == '{') {
                    result.append(value);
                    result.append('\n');
                    number++;
                    appendIndent(result, number);
                } else if (value == ']' || value == '}') {
                    result.append('\n');
                    // Unbalanced closers can push the depth below zero, and appendIndent then
                    // writes no tabs.
                    number--;
                    appendIndent(result, number);
                    result.append(value);
                } else if (value != ',') {
                    result.append(value);
                } else {
                    result.append(value);
                    // A comma right after a backslash stays inline with no line break.
                    if (key != '\\') {
                        result.append('\n');
                        appendIndent(result, number);
                    }
                }
                key = value;
            }
            return result.toString();
        } else {
            return "";
        }
    }

    // Appends one tab per level; zero or a negative level appends nothing.
    public static void appendIndent(StringBuilder result, int number) {
        for (int i = 0; i < number; i++) {
            result.append('\t');
        }
    }
}
