// Stand-in for the OpenID (OUID) SDK's state flags, not served by the registry.
package openid.aidl;

public class OuidState {
    public static boolean initialized;
    public static boolean supported;
}
