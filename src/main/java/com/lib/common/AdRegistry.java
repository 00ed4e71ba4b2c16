package com.lib.common;

/**
 * The ad position of the page being built; a page sets its own from AdPositions when it sets up its views.
 */
public final class AdRegistry {
    public static String position;

    public static void setPosition(String value) {
        position = value;
    }
}
