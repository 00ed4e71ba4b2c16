// Stand-in for kotlin.jvm.internal.StringCompanionObject (String.Companion) under another name.
package AppConstants.extras.helpers;

public final class HeaderUtils {
    public static final HeaderUtils INSTANCE = new HeaderUtils();
}
