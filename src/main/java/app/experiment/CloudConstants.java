/*
 * Constants for cloud configuration: a key prefix built once through KeyPrefixes, and four strings
 * that AppKeys decodes with NibbleSwap, each exposed through a static getter.
 */
package app.experiment;

import app.device2.NibbleSwap;
import prefs.core.KeyPrefix;
import prefs.core.KeyPrefixes;

public final class CloudConstants {
  public static final Companion Companion = new Companion((byte) 0);

  /**
   * Created once at class load, so getPrefix returns this same instance on every call.
   */
  public static final KeyPrefix PREFIX = KeyPrefixes.create(2, "cloud_");

  public static final KeyPrefix getPrefix() {
    return PREFIX;
  }

  public static final class AppKeys {
    public static final AppKeys INSTANCE = new AppKeys();

    public static final String FIRST;

    public static final String SECOND;

    public static final String THIRD;

    public static final String FOURTH;

    static {
      // Decoding runs in the static initializer, so it happens once, on first use of AppKeys, and
      // the getters only return the stored values.
      FIRST = NibbleSwap.decode(new byte[]{});
      SECOND = NibbleSwap.decode(new byte[]{});
      THIRD = NibbleSwap.decode(new byte[]{});
      FOURTH = NibbleSwap.decode(new byte[]{});
    }

    public static final String getFirst() {
      return FIRST;
    }

    public static final String getSecond() {
      return SECOND;
    }

    public static final String getThird() {
      return THIRD;
    }

    public static final String getFourth() {
      return FOURTH;
    }
  }

  public static final class Companion {
    public Companion() {
    }

    /**
     * The byte argument is not read; this constructor only delegates to the no-arg one.
     */
    public Companion(byte marker) {
      this();
    }
  }
}
