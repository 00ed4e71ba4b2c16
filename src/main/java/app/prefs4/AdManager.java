/*
 * Holds two string constants that NibbleSwap.decode produces when the class loads.
 */
package app.prefs4;

import app.device2.NibbleSwap;

public class AdManager {
    public static final String PREF_ID = NibbleSwap.decode(new byte[]{});
    public static final String PREF_TYPE = NibbleSwap.decode(new byte[]{});
}
