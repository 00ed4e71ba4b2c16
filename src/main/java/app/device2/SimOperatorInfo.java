package app.device2;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.camera.home.StringDecryptor;

import java.util.HashMap;
import java.util.Locale;

public class SimOperatorInfo {
    /**
     * Compared with startsWith against the SIM operator in hasMccPrefix. The same encrypted
     * literal is also a key in COUNTRY_BY_PREFIX, so a SIM that passes hasMccPrefix also resolves
     * to a country through lookupCountry.
     */
    public static final String MCC_PREFIX = StringDecryptor.decrypt("VVwJ");
    /**
     * Keys are the three-character prefixes that lookupCountry queries with. Several keys map to
     * the same value. The map is filled once by the static initializer, before any method of this
     * class can run.
     */
    public static final HashMap<String, String> COUNTRY_BY_PREFIX = new HashMap<String, String>();
    // null once a lookup returned nothing, "" while not loaded yet
    public static String networkOperator = "";
    /**
     * Follows the same null / "" / value convention as networkOperator.
     */
    public static String simOperator = "";

    public static String getNetworkOperator(final Context context) {
        return loadNetworkOperator(context);
    }

    /**
     * Never triggers a load. Both the not-loaded and the looked-up-but-empty states come back as
     * "", so "" here does not tell whether a query has happened.
     */
    public static String getCachedSimOperator() {
        if (!TextUtils.isEmpty(SimOperatorInfo.simOperator)) {
            return SimOperatorInfo.simOperator;
        }
        return "";
    }

    /**
     * Goes through getSimOperator, so this may query TelephonyManager on first use. The result can
     * be null when the prefix is not in the table.
     */
    public static String getSimCountry(final Context context) {
        return lookupCountry(context, readSimOperator(context));
    }

    public static String getSimOperator(final Context context) {
        // The field has three states. Null means a lookup came back empty, so "" is returned with
        // no new query. Non-empty is the cached value. "" means not loaded yet and triggers
        // loadSimOperators.
        if (SimOperatorInfo.simOperator == null) {
            return "";
        }
        if (!TextUtils.isEmpty(SimOperatorInfo.simOperator)) {
            return SimOperatorInfo.simOperator;
        }
        loadSimOperators(context);
        // On the call that performs the load, an empty SIM operator comes back here as null, not
        // "". Later calls return "". Callers such as hasMccPrefix go through isBlankOrUnknown,
        // which accepts both.
        return SimOperatorInfo.simOperator;
    }

    /**
     * Never triggers a load. Returns "" both before loading and after an empty lookup.
     */
    public static String getCachedNetworkOperator() {
        if (!TextUtils.isEmpty(SimOperatorInfo.networkOperator)) {
            return SimOperatorInfo.networkOperator;
        }
        return "";
    }

    /**
     * May trigger loadSimOperators on first use, which also fills the SIM operator cache.
     */
    public static String getNetworkCountry(final Context context) {
        return lookupCountry(context, getNetworkOperator(context));
    }

    /**
     * Uses only the cached network operator. It gives "" until some other call has loaded it.
     */
    public static String getCachedNetworkCountry(final Context context) {
        return lookupCountry(context, getCachedNetworkOperator());
    }

    /**
     * Uses only the cached SIM operator. It gives "" until some other call has loaded it.
     */
    public static String getCachedSimCountry(final Context context) {
        return lookupCountry(context, getCachedSimOperator());
    }

    /**
     * Only the first three characters are used as the key. For example, "12345" looks up "123".
     * Input that is null, empty or shorter than three characters gives "". A prefix missing from
     * the table gives null, since HashMap.get returns null for an absent key. Callers must
     * therefore handle both "" and null.
     */
    public static String lookupCountry(final Context context, final String s) {
        if (!TextUtils.isEmpty(s) && s.length() >= 3) {
            return SimOperatorInfo.COUNTRY_BY_PREFIX.get(s.substring(0, 3));
        }
        return "";
    }

    /**
     * Loads the SIM operator if it is not cached yet. The blank check runs first because
     * getSimOperator can return null, and startsWith on null would throw.
     */
    public static boolean hasMccPrefix(final Context context) {
        final String simOperator = getSimOperator(context);
        return !isBlankOrUnknown(simOperator) && simOperator.startsWith(SimOperatorInfo.MCC_PREFIX);
    }

    /**
     * Reads the SIM state live on every call, without the cached operators.
     */
    public static boolean hasSim(final Context context) {
        final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecryptor.decrypt("EQJWOwg="));
        // Defaults to true. Only a state of 1, which is TelephonyManager.SIM_STATE_ABSENT, reports
        // no SIM. Every other state, such as unknown, locked or not ready, counts as present.
        boolean b = true;
        try {
            if (telephonyManager.getSimState() == 1) {
                b = false;
            }
        } catch (IllegalStateException | SecurityException ex) {
        }
        return b;
    }

    /**
     * Reads both operators in one pass, so a call through either getter fills both caches. Any
     * exception from the telephony calls is swallowed. A field the pass never reached keeps "", so
     * the next getter call queries again instead of returning the null marker.
     */
    public static void loadSimOperators(final Context context) {
        final TelephonyManager telephonyManager = (TelephonyManager) ServiceUtils.getService(context, StringDecryptor.decrypt("EQJWOwg="));
        try {
            // The SIM operator is assigned first. If reading the network operator then throws,
            // simOperator keeps the raw result, which may be "" rather than null, and the network
            // field stays "" for a retry.
            SimOperatorInfo.simOperator = telephonyManager.getSimOperator();
            SimOperatorInfo.networkOperator = telephonyManager.getNetworkOperator();
            // An empty result is stored as null, so later getter calls return "" without querying
            // TelephonyManager again. After that, only assigning "" to the field by hand makes the
            // next getter call query again.
            if (TextUtils.isEmpty(SimOperatorInfo.simOperator)) {
                SimOperatorInfo.simOperator = null;
            }
            if (TextUtils.isEmpty(SimOperatorInfo.networkOperator)) {
                SimOperatorInfo.networkOperator = null;
            }
            else {
                SimOperatorInfo.networkOperator.substring(0, 3);
            }
        }
        catch (Exception ex) {}
    }

    public static String loadNetworkOperator(final Context context) {
        // Same three-state rule as getSimOperator: null returns "" with no query, a non-empty
        // value is cached, and "" triggers a load. The call that does the load can return null
        // when the network operator is empty.
        if (SimOperatorInfo.networkOperator == null) {
            return "";
        }
        if (!TextUtils.isEmpty(SimOperatorInfo.networkOperator)) {
            return SimOperatorInfo.networkOperator;
        }
        loadSimOperators(context);
        return SimOperatorInfo.networkOperator;
    }

    /**
     * Same caching and null behavior as getSimOperator.
     */
    public static String readSimOperator(final Context context) {
        return getSimOperator(context);
    }

    /**
     * Null, "" and strings holding the decrypted marker all count as blank. Lowercasing uses
     * Locale.US so the result does not depend on the device locale; the default locale could
     * change how some letters lowercase. The marker is matched anywhere in the string, not just as
     * a whole value.
     */
    public static boolean isBlankOrUnknown(final String s) {
        return s == null || s.equals("") || s.toLowerCase(Locale.US).contains(StringDecryptor.decrypt("Dx9VOQ=="));
    }

    static {
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("U1oL"), StringDecryptor.decrypt("Bhg="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("U1oN"), StringDecryptor.decrypt("DwY="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("U1oP"), StringDecryptor.decrypt("Aw8="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("U1oB"), StringDecryptor.decrypt("Bxg="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("U1sL"), StringDecryptor.decrypt("DAk="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("U1sK"), StringDecryptor.decrypt("AA4="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("U1sN"), StringDecryptor.decrypt("BBk="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("U1sP"), StringDecryptor.decrypt("CR8="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("U1sB"), StringDecryptor.decrypt("Aws="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("U1sA"), StringDecryptor.decrypt("CRg="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("U1gJ"), StringDecryptor.decrypt("Exk="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("U1gL"), StringDecryptor.decrypt("CB4="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("U1gM"), StringDecryptor.decrypt("Fws="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("U1gP"), StringDecryptor.decrypt("EwU="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("U1gB"), StringDecryptor.decrypt("AgI="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("U1kJ"), StringDecryptor.decrypt("AhA="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("U1kI"), StringDecryptor.decrypt("EgE="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("U1kL"), StringDecryptor.decrypt("AB4="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("U1kN"), StringDecryptor.decrypt("FAE="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("U1kM"), StringDecryptor.decrypt("FAE="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("U1kB"), StringDecryptor.decrypt("BQE="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("U14J"), StringDecryptor.decrypt("Eg8="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("U14L"), StringDecryptor.decrypt("DwU="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("U14N"), StringDecryptor.decrypt("BwM="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("U14P"), StringDecryptor.decrypt("DR4="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("U14O"), StringDecryptor.decrypt("DRw="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("U14B"), StringDecryptor.decrypt("BA8="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("U18J"), StringDecryptor.decrypt("Ex8="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("U18M"), StringDecryptor.decrypt("FAs="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("U18O"), StringDecryptor.decrypt("AxM="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("U18A"), StringDecryptor.decrypt("DA4="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("U1wJ"), StringDecryptor.decrypt("EQY="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("U1wL"), StringDecryptor.decrypt("BQ8="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("U1wP"), StringDecryptor.decrypt("BgM="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("U1wB"), StringDecryptor.decrypt("ER4="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("U10J"), StringDecryptor.decrypt("DR8="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("U10L"), StringDecryptor.decrypt("CA8="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("U10N"), StringDecryptor.decrypt("CBk="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("U10P"), StringDecryptor.decrypt("AAY="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("U10B"), StringDecryptor.decrypt("DB4="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("U1IJ"), StringDecryptor.decrypt("AhM="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("U1IL"), StringDecryptor.decrypt("Bg8="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("U1IK"), StringDecryptor.decrypt("AAc="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("U1IN"), StringDecryptor.decrypt("Aw0="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("U1IP"), StringDecryptor.decrypt("FRg="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("U1IB"), StringDecryptor.decrypt("BwU="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("U1IA"), StringDecryptor.decrypt("Bg8="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("U1MJ"), StringDecryptor.decrypt("BgY="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("U1ML"), StringDecryptor.decrypt("Egc="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("U1MK"), StringDecryptor.decrypt("EgM="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("U1MN"), StringDecryptor.decrypt("DAE="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("U1MM"), StringDecryptor.decrypt("DQM="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("U1MO"), StringDecryptor.decrypt("DA8="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("UloL"), StringDecryptor.decrypt("Ags="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("UloB"), StringDecryptor.decrypt("EQc="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("UlsJ"), StringDecryptor.decrypt("FBk="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("UlsI"), StringDecryptor.decrypt("FBk="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("UlsL"), StringDecryptor.decrypt("FBk="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("UlsK"), StringDecryptor.decrypt("FBk="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("UlsN"), StringDecryptor.decrypt("FBk="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("UlsM"), StringDecryptor.decrypt("FBk="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("UlsP"), StringDecryptor.decrypt("FBk="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("UlkJ"), StringDecryptor.decrypt("ERg="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("UlkL"), StringDecryptor.decrypt("FwM="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("UlkN"), StringDecryptor.decrypt("DBI="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("UlkB"), StringDecryptor.decrypt("Cwc="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("Ul4J"), StringDecryptor.decrypt("DBs="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("Ul4L"), StringDecryptor.decrypt("Awg="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("Ul4N"), StringDecryptor.decrypt("AA0="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("Ul4P"), StringDecryptor.decrypt("ChM="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("Ul4B"), StringDecryptor.decrypt("Fw0="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("Ul8J"), StringDecryptor.decrypt("Awc="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("Ul8L"), StringDecryptor.decrypt("Bg4="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("Ul8N"), StringDecryptor.decrypt("FAE="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("Ul8P"), StringDecryptor.decrypt("CgQ="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("Ul8B"), StringDecryptor.decrypt("DQk="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("UlwJ"), StringDecryptor.decrypt("Fwk="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("UlwL"), StringDecryptor.decrypt("AAQ="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("UlwK"), StringDecryptor.decrypt("AB0="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("UlwN"), StringDecryptor.decrypt("Axk="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("UlwM"), StringDecryptor.decrypt("AAM="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("UlwP"), StringDecryptor.decrypt("BQc="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("UlwB"), StringDecryptor.decrypt("Ah8="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("Ul0J"), StringDecryptor.decrypt("BQU="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("Ul0L"), StringDecryptor.decrypt("CR4="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("Ul0N"), StringDecryptor.decrypt("FR4="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("Ul0P"), StringDecryptor.decrypt("FQk="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VVoJ"), StringDecryptor.decrypt("ABA="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VVoI"), StringDecryptor.decrypt("ChA="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VVoL"), StringDecryptor.decrypt("Ax4="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VVoN"), StringDecryptor.decrypt("CAQ="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VVoM"), StringDecryptor.decrypt("CAQ="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VVoP"), StringDecryptor.decrypt("CAQ="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VVsJ"), StringDecryptor.decrypt("EQE="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VVsL"), StringDecryptor.decrypt("AAw="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VVsK"), StringDecryptor.decrypt("DQE="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VVsN"), StringDecryptor.decrypt("DAc="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VVsM"), StringDecryptor.decrypt("DQg="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VVsP"), StringDecryptor.decrypt("CwU="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VVsO"), StringDecryptor.decrypt("EhM="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VVsB"), StringDecryptor.decrypt("CBs="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VVsA"), StringDecryptor.decrypt("Ch0="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VVgJ"), StringDecryptor.decrypt("Egs="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VVgI"), StringDecryptor.decrypt("GA8="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VVgL"), StringDecryptor.decrypt("Dgc="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VVgN"), StringDecryptor.decrypt("AA8="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VVgM"), StringDecryptor.decrypt("CAY="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VVgP"), StringDecryptor.decrypt("AwI="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VVgO"), StringDecryptor.decrypt("EAs="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VVgB"), StringDecryptor.decrypt("DAQ="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VVgA"), StringDecryptor.decrypt("Dxo="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VVkJ"), StringDecryptor.decrypt("AA8="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VVkI"), StringDecryptor.decrypt("AA8="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VVkL"), StringDecryptor.decrypt("CBg="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VVkN"), StringDecryptor.decrypt("FBA="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VVkP"), StringDecryptor.decrypt("FQA="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VVkO"), StringDecryptor.decrypt("Cg0="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VVkB"), StringDecryptor.decrypt("FQc="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VV4J"), StringDecryptor.decrypt("Cxo="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VV4I"), StringDecryptor.decrypt("Cxo="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VV8J"), StringDecryptor.decrypt("Chg="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VV8L"), StringDecryptor.decrypt("FwQ="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VV8N"), StringDecryptor.decrypt("CQE="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VV8M"), StringDecryptor.decrypt("DAU="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VV8P"), StringDecryptor.decrypt("CgI="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VV8O"), StringDecryptor.decrypt("DQs="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VVwJ"), StringDecryptor.decrypt("AgQ="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VVwP"), StringDecryptor.decrypt("FR0="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VVwO"), StringDecryptor.decrypt("Cho="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VV0J"), StringDecryptor.decrypt("Aw4="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VV0L"), StringDecryptor.decrypt("DBw="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VFoL"), StringDecryptor.decrypt("DBM="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VFoM"), StringDecryptor.decrypt("AB8="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VFsJ"), StringDecryptor.decrypt("CA4="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VFsN"), StringDecryptor.decrypt("FQY="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VFsM"), StringDecryptor.decrypt("EQI="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VFgJ"), StringDecryptor.decrypt("FQI="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VFgM"), StringDecryptor.decrypt("Eg0="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VFgB"), StringDecryptor.decrypt("AwQ="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VFkJ"), StringDecryptor.decrypt("DxA="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VFkP"), StringDecryptor.decrypt("Dxg="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VFkO"), StringDecryptor.decrypt("EQ0="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VFkA"), StringDecryptor.decrypt("FQU="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VF4J"), StringDecryptor.decrypt("Egg="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VF4I"), StringDecryptor.decrypt("Fx8="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VF4L"), StringDecryptor.decrypt("BwA="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VF4N"), StringDecryptor.decrypt("ABk="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VF4M"), StringDecryptor.decrypt("CgM="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VF4P"), StringDecryptor.decrypt("Dwk="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VF4O"), StringDecryptor.decrypt("EQw="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VF4B"), StringDecryptor.decrypt("AgE="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VF4A"), StringDecryptor.decrypt("Fhk="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VF8J"), StringDecryptor.decrypt("Bwc="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VF8I"), StringDecryptor.decrypt("DAI="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VF8L"), StringDecryptor.decrypt("ER0="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VF8K"), StringDecryptor.decrypt("FRw="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VF8M"), StringDecryptor.decrypt("Dx8="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("V1oL"), StringDecryptor.decrypt("BA0="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("V1oK"), StringDecryptor.decrypt("BRA="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("V1oN"), StringDecryptor.decrypt("DAs="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("V1oM"), StringDecryptor.decrypt("FQQ="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("V1oP"), StringDecryptor.decrypt("DRM="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("V1oO"), StringDecryptor.decrypt("Bgc="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("V1oB"), StringDecryptor.decrypt("EgQ="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("V1oA"), StringDecryptor.decrypt("DBg="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("V1sJ"), StringDecryptor.decrypt("DAY="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("V1sI"), StringDecryptor.decrypt("BgQ="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("V1sL"), StringDecryptor.decrypt("AgM="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("V1sK"), StringDecryptor.decrypt("Aww="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("V1sN"), StringDecryptor.decrypt("Dw8="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("V1sM"), StringDecryptor.decrypt("FQ0="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("V1sP"), StringDecryptor.decrypt("AwA="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("V1sO"), StringDecryptor.decrypt("DB8="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("V1sB"), StringDecryptor.decrypt("DRg="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("V1sA"), StringDecryptor.decrypt("EgY="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("V1gJ"), StringDecryptor.decrypt("BgI="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("V1gI"), StringDecryptor.decrypt("Dw0="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("V1gL"), StringDecryptor.decrypt("FQ4="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("V1gK"), StringDecryptor.decrypt("Agw="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("V1gN"), StringDecryptor.decrypt("Agc="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("V1gM"), StringDecryptor.decrypt("Ahw="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("V1gP"), StringDecryptor.decrypt("Eh4="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("V1gO"), StringDecryptor.decrypt("Bhs="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("V1gB"), StringDecryptor.decrypt("Bgs="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("V1gA"), StringDecryptor.decrypt("Ag0="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("V1kJ"), StringDecryptor.decrypt("Ag4="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("V1kI"), StringDecryptor.decrypt("AAU="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("V1kL"), StringDecryptor.decrypt("Bh0="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("V1kK"), StringDecryptor.decrypt("Egk="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("V1kN"), StringDecryptor.decrypt("Eg4="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("V1kM"), StringDecryptor.decrypt("Ex0="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("V1kP"), StringDecryptor.decrypt("BB4="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("V1kO"), StringDecryptor.decrypt("EgU="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("V1kB"), StringDecryptor.decrypt("BQA="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("V1kA"), StringDecryptor.decrypt("Cg8="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("V14J"), StringDecryptor.decrypt("FRA="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("V14I"), StringDecryptor.decrypt("FA0="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("V14L"), StringDecryptor.decrypt("AwM="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("V14K"), StringDecryptor.decrypt("DBA="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("V14M"), StringDecryptor.decrypt("Gwc="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("V14P"), StringDecryptor.decrypt("DA0="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("V14O"), StringDecryptor.decrypt("Ew8="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("V14B"), StringDecryptor.decrypt("Gx0="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("V14A"), StringDecryptor.decrypt("Dws="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("V18J"), StringDecryptor.decrypt("DB0="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("V18I"), StringDecryptor.decrypt("DRk="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("V18L"), StringDecryptor.decrypt("Ax0="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("V18K"), StringDecryptor.decrypt("EhA="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("V18N"), StringDecryptor.decrypt("Cgc="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("V18M"), StringDecryptor.decrypt("Gws="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("V18O"), StringDecryptor.decrypt("BBg="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("V18A"), StringDecryptor.decrypt("Ehk="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VloL"), StringDecryptor.decrypt("AxA="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VloN"), StringDecryptor.decrypt("Bh4="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VloP"), StringDecryptor.decrypt("Ehw="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VloB"), StringDecryptor.decrypt("CQQ="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VlsJ"), StringDecryptor.decrypt("DwM="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VlsL"), StringDecryptor.decrypt("Ahg="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VlsN"), StringDecryptor.decrypt("EQs="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VlsP"), StringDecryptor.decrypt("EQ8="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VlgL"), StringDecryptor.decrypt("ABg="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VlgN"), StringDecryptor.decrypt("Axg="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VlkJ"), StringDecryptor.decrypt("AgY="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VlkL"), StringDecryptor.decrypt("AgU="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VlkN"), StringDecryptor.decrypt("Fw8="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VlkP"), StringDecryptor.decrypt("AwU="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("VlkB"), StringDecryptor.decrypt("BhM="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("Vl4J"), StringDecryptor.decrypt("BAk="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("Vl4N"), StringDecryptor.decrypt("ERM="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("Vl4P"), StringDecryptor.decrypt("Ehg="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("Vl4B"), StringDecryptor.decrypt("FBM="));
        SimOperatorInfo.COUNTRY_BY_PREFIX.put(StringDecryptor.decrypt("Vl8J"), StringDecryptor.decrypt("BwE="));
    }
}
