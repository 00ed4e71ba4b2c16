// Stand-in for the MSA (Mobile Security Alliance) OAID helper, not served by the registry: this device has no OAID.
package org.bun.mittmdid.help;

public class MiitHelper {
    public static String getOAID() {
        return "";
    }
}
