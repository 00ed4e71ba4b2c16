/*
 * Looks for signs of hooking in three places: the process's mapped files, the result of loading a
 * decoded class name through the system class loader, and the frames of a wrapped throwable. The
 * two static checks stand alone, while hasSuspiciousStack needs an instance built around a
 * throwable whose trace shows the call path to inspect.
 */
package app.guard.probe;

import androidx.annotation.UiThread;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import app.device2.NibbleSwap;
import guard.DeviceEnvironmentChecker;

/**
 * Stack-trace and maps based hook detection helpers.
 */
public final class ThrowableInspector {

    /**
     * This is the only input hasSuspiciousStack inspects.
     */
    public final Throwable throwable;

    public ThrowableInspector(Throwable throwable) {
        this.throwable = throwable;
    }

    /**
     * Scan /proc/&lt;pid&gt;/maps for .so/.jar files whose path contains "xpose".
     */
    public static boolean hasXposedInMaps() {
        Set<String> paths = new HashSet<>();
        try {
            int pid = android.os.Process.myPid();
            BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/maps"));
            String line;
            while ((line = reader.readLine()) != null) {
                // A maps line ends with the mapped path, so this matches .so or .jar mappings
                // whose line contains "xpose" in any letter case.
                if ((line.endsWith(".so") || line.endsWith(".jar")) && line.toLowerCase(Locale.ROOT).contains("xpose")) {
                    paths.add(line);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If reading fails partway, lines matched before the failure still count.
        return !paths.isEmpty();
    }

    /**
     * Loads the decoded class name through the system class loader; any failure other than
     * ClassNotFoundException counts as a hit.
     */
    public static boolean isClassLoadAbnormal() {
        try {
            ClassLoader classLoader = ClassLoader.getSystemClassLoader();
            classLoader.loadClass(NibbleSwap.decode(DeviceEnvironmentChecker.Constants.ENCODED_CLASS_NAME));
            return false;
        } catch (Exception e) {
            // ClassNotFoundException means the class is simply absent, which is a normal result;
            // any other exception counts as a hit.
            return !(e instanceof ClassNotFoundException);
        }
    }


    /**
     * Inspects the stack of the wrapped throwable.
    循环检查 stackTrace 中是否含 com.android.internal.os.ZygoteInit ，且这个帧是最后一帧；
    另外检查是否有帧含解码后的标记。
     */
    @UiThread
    public final boolean hasSuspiciousStack() {
        boolean flag = false;
        boolean hasZygoteInit = false;
        boolean bottomStackIsZygoteInit = false;
        try {
            StackTraceElement[] stackTraceElements = throwable.getStackTrace();
            if (stackTraceElements != null) {
                for (int index = 0; index < stackTraceElements.length; index++) {
                    String stack = stackTraceElements[index].toString();
                    if (stack.contains(NibbleSwap.decode(DeviceEnvironmentChecker.Constants.ENCODED_STACK_MARKER))) {
                        flag = true;
                    }
                    if (stack.contains("com.android.internal.os.ZygoteInit")) {
                        hasZygoteInit = true;
                        // The last element is the outermost frame, so this holds only when
                        // ZygoteInit is the bottom of the stack.
                        if ((stackTraceElements.length - 1) == index) {
                            bottomStackIsZygoteInit = true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        new StringBuilder().append("flag =").append(flag ? 1 : 0).append("，hasZygote=").append(hasZygoteInit).append(",bottomStackIsZygote=").append(bottomStackIsZygoteInit);
        // For example, a 10-frame trace with ZygoteInit only at index 7 returns true. A null or
        // empty trace also returns true, because hasZygoteInit stays false.
        return flag || (!hasZygoteInit || !bottomStackIsZygoteInit);
    }
}
