package com.ai.util;

/**
 * Names of the app's ad positions.
 */
public final class AdPositions {
    public static final String advertising = "advertising";
}
