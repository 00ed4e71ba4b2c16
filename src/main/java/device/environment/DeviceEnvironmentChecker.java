/*
 * Collects device-environment signals (root, hooking, emulation, proxy CA certificates, camera,
 * SIM, ADB, developer options, charging, clock drift and high-end hardware) into one boolean array
 * that goes to a callback. Each static probe stands alone and turns every exception it catches
 * into false, so a probe that fails in that way reports the condition as absent. checkEnvironment
 * hands a CheckTask to the shared executor. The task's run method calls the probes and helper
 * classes in sequence, then passes a 14-element array to ActivityHolder.onResult from whatever
 * thread the executor uses. The order of that array is the contract callers index by, and it must
 * stay in step with the order documented on onResult.
 */
package device.environment;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Scanner;

import app.device2.DeviceEnvironment;
import app.thread.executor.ThreadPoolManager;
import app.network.info.NetworkTimeClient;
import app.guard.probe.EnvironmentChecks;
import app.guard.probe.SimInfo;
import app.guard.probe.ThrowableInspector;
import device.probe.DeviceProbe;

public final class DeviceEnvironmentChecker {

    /**
     * Stack source handed to ThrowableInspector in CheckTask.run; tasks read it through the outer
     * instance, so every task started by one checker shares this throwable.
     */
    public final Throwable throwable;

    public DeviceEnvironmentChecker(Throwable throwable) {
        this.throwable = throwable;
    }

    /**
     * 检测相机是否缺失
     */
    public static boolean isCameraMissing(Context context) {
        // A null context is reported as "camera present" rather than raising an error.
        if (context == null) return false;

        try {
            PackageManager pm = context.getPackageManager();
            boolean supportCamera = pm.hasSystemFeature(PackageManager.FEATURE_CAMERA);

            CameraManager cameraManager =
                    (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            String[] cameraIdList = cameraManager.getCameraIdList();
            boolean hasCameraIds = cameraIdList.length > 0;

            // Either signal alone is enough: declaring the camera feature but listing zero camera
            // IDs, or listing IDs without the feature, both count as missing.
            if (!supportCamera || !hasCameraIds) {
                return true; // 模拟器判断
            }

            new StringBuilder()
                    .append("supportCamera=").append(supportCamera).append(",")
                    .append("hasCameraIds=").append(hasCameraIds);

        } catch (CameraAccessException e) {
            // A CameraAccessException while listing IDs gives false, the same answer as a device
            // with a working camera.
            e.printStackTrace();
            return false;
        }
        return false;
    }


    /**
     * 检测 WiFi 调试是否开启
     */
    public static boolean isXposedDetected() {
        boolean xposedEnabled = false;
        try {
            // Result comes straight from DeviceEnvironment.isXposed; any exception it throws is
            // logged and leaves the default false.
            xposedEnabled = DeviceEnvironment.isXposed();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return xposedEnabled;
    }

    // 检测设备是否支持 NFC

    public static boolean hasNfcFeature(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // Only the declared system feature is consulted, not whether NFC is switched on; a
            // null context throws inside the try and is read as no NFC.
            return packageManager.hasSystemFeature(PackageManager.FEATURE_NFC);

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 检测设备质量
     * CPU 信息包含关键字列表中的型号      hasSuperCup
     * RAM 不小于 8G 的内存                hasSuperMemorySize
     * 存储 不小于 128G                     hasSuperSdcardSize
     * 支持 NFC                             hasNFCFeature
     */
    public static boolean isSuperDevice(Context context) {
        // All four probes run before the result is combined, so the shell read and StatFs call
        // execute even when an earlier probe is false; the device qualifies only if every one
        // holds.
        if (context != null) {
            boolean hasSuperCup = hasHighEndCpu();
            boolean hasSuperMemorySize = hasLargeMemory(context);
            boolean hasSuperSdcardSize = hasLargeSdcard();
            boolean hasNFCFeature = hasNfcFeature(context);

            new StringBuilder()
                    .append("hasSuperCup=").append(hasSuperCup).append(",")
                    .append("hasSuperMemorySize=").append(hasSuperMemorySize).append(",")
                    .append("hasSuperSdcardSize=").append(hasSuperSdcardSize).append(",")
                    .append("hasNFCFeature=").append(hasNFCFeature);

            return hasSuperCup
                    && hasSuperMemorySize
                    && hasSuperSdcardSize
                    && hasNFCFeature;

        }
        return false;
    }


    // 检测 CPU 信息是否包含关键字列表中的型号

    public static boolean hasHighEndCpu() {
        try {
            // Spawns a shell cat of /proc/cpuinfo and reads its standard output.
            Process process = Runtime.getRuntime().exec("cat /proc/cpuinfo");
            InputStream inputStream = process.getInputStream();
            if (inputStream == null) return false;
            // The \A delimiter makes the whole stream one token; empty output makes next() throw
            // NoSuchElementException, which is caught and yields false. Lowercasing means keywords
            // are compared against lowercase text.
            String s = new Scanner(inputStream).useDelimiter("\\A").next().toLowerCase();
            // Returns on the first keyword that appears as a substring anywhere in the cpuinfo
            // text.
            for (String model : DeviceProbe.CPU_KEYWORDS) {
                if (s.contains(model)) {
                    return true;
                }
            }
        } catch (IOException | NoSuchElementException ignored) {
        }
        return false;
    }

    public static boolean isCharging(Context context) {
        boolean isCharging = false;
        try {
            IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            // Passing a null receiver returns the sticky battery broadcast without registering
            // anything; a null result throws inside the try and ends as false.
            Intent batteryStatus = context.registerReceiver(null, filter);
            int plugged = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            // Only USB and AC count; any other plug value, including the -1 default when the extra
            // is absent, gives false.
            isCharging = (plugged == BatteryManager.BATTERY_PLUGGED_USB
                    || plugged == BatteryManager.BATTERY_PLUGGED_AC);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isCharging;
    }

    /**
     * 检测手机是否插入了SIM卡
     * return {@code true} 检测手机是无 插入SIM卡
     * return {@code false} 检测手机是有 插入SIM卡
     */
    public static boolean isSimAbsent(Context context) {
        try {
            TelephonyManager telMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Only SIM_STATE_ABSENT counts as no SIM; states such as unknown or locked return
            // false, as does an exception like a missing telephony service.
            boolean isNoSim = telMgr.getSimState() == TelephonyManager.SIM_STATE_ABSENT;
            if (isNoSim) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 检测本地时间与网络时间是否相差超过 5 分钟
     */
    public static boolean isTimeLagging() {
        try {
            long networkTime = NetworkTimeClient.fetchNetworkTime();
            // A zero from NetworkTimeClient is taken as a failed fetch and reported as no lag.
            if (networkTime == 0) {
                return false;
            }

            long localTime = System.currentTimeMillis();

            long diff = Math.abs(localTime - networkTime);

            // Threshold is 300,000 ms, and the absolute value makes a clock ahead or behind count
            // alike. For example, local 1,000,400,000 against network 1,000,000,000 gives a diff
            // of 400,000, so the result is true.
            return diff > 5 * 60 * 1000;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 检测 USB 调试模式是否开启
     * return {@code true} 调试模式开启
     * return {@code false} 检测模式关闭
     */
    public static boolean isAdbEnabled(Context context) {
        int adbEnabled = 0;
        try {
            // A missing setting falls back to 0; any positive value means enabled.
            adbEnabled = Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adbEnabled > 0;
    }

    /**
     * 检测设备存储容量是否不小于 128G
     */

    public static boolean hasLargeSdcard() {
        long ROM_SIZE;
        try {
            File sdcardDir = Environment.getExternalStorageDirectory();
            StatFs sf;
            sf = new StatFs(sdcardDir.getPath());
            ROM_SIZE = sf.getTotalBytes();
            new StringBuilder()
                    .append("SdcardSize =").append(ROM_SIZE).append("，约等于")
                    .append(ROM_SIZE / (1024 * 1024 * 1024)).append("G");
            // Converts bytes to GiB rounding up, using a double divisor to avoid integer
            // truncation. For example, 128,000,000,000 bytes / 1,073,741,824 ≈ 119.2, ceil 120,
            // which is below 128 and fails.
            ROM_SIZE = (long) Math.ceil(ROM_SIZE / (double) (1024 * 1024 * 1024));

        } catch (Exception e) {
            // Any failure, such as StatFs on an unreadable path, counts as 0 GiB.
            ROM_SIZE = 0;
        }
        return ROM_SIZE >= 128;
    }


    /**
     * 检测设备内存是否不小于 8G
     */
    public static boolean hasLargeMemory(Context context) {

        long ROM_SIZE;
        try {
            ActivityManager am =
                    (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(memoryInfo);
            ROM_SIZE = memoryInfo.totalMem;
            // totalMem is rounded up to whole GiB, so 7,700,000,000 bytes ≈ 7.17 GiB becomes 8 and
            // passes the ≥ 8 test.
            ROM_SIZE = (long) Math.ceil(ROM_SIZE / (double) (1024 * 1024 * 1024));
            new StringBuilder()
                    .append("totalMemorySize =").append(ROM_SIZE).append("，约等于")
                    .append(ROM_SIZE).append("G");
        } catch (Exception e) {
            ROM_SIZE = 0;
        }
        return ROM_SIZE >= 8;
    }


    /**
     * 检测手机是否被安装证书
     * return {@code true} 有 被安装证书，说明可能在抓包，有安全隐患
     */

    public static boolean hasProxyCertificate() {
        // Case-sensitive substrings looked for in each CA's subject and issuer names.
        String[] strings = {"charles", "mitmproxy", "fiddler", "Packet Capture"};
        try {
            // AndroidCAStore lists system and user-installed CA certificates; load(null, null)
            // must run before aliases can be read.
            KeyStore keyStore = KeyStore.getInstance("AndroidCAStore");
            keyStore.load(null, null);
            Enumeration<String> aliases = keyStore.aliases();
            while (aliases.hasMoreElements()) {
                String alias = aliases.nextElement();
                X509Certificate certificate = (X509Certificate) keyStore.getCertificate(alias);
                String subjectDN = certificate.getSubjectDN().toString();
                String issuerDN = certificate.getIssuerDN().getName();
                for (String string : strings) {
                    // The first match on either name returns true; alias enumeration order decides
                    // which certificate is found first.
                    if (subjectDN.contains(string) || issuerDN.contains(string)) {
                        new StringBuilder()
                                .append("subjectDN = ").append(subjectDN).append(",")
                                .append("issuerDN=").append(issuerDN);
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, including an entry failing the X509Certificate cast, ends the scan
            // with false even if later certificates would have matched.
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 检测 开发者选项 是否开启
     */
    public static boolean isDevMode() {
        boolean isDev = false;
        try {
            // Delegates to DeviceEnvironment.isDev; an exception leaves false.
            isDev = DeviceEnvironment.isDev();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isDev;
    }


    public final void checkEnvironment(Context context, ActivityHolder listener) {
        // With a null context no task starts and the listener is never called.
        if (context == null) {
            return;
        }

        // run executes on the executor, so onResult is invoked off the calling thread, and the
        // blocking probes (network time, shell read) do not run on the caller.
        ThreadPoolManager.
                getExecutor().
                execute(new CheckTask(context, listener));
    }

    /**
     * Holds one snapshot of results in public fields that start false and are filled one by one as
     * run proceeds.
     */
    public final class CheckTask implements Runnable {

        public boolean isRoot = false;         // 是否识别到Root环境
        public boolean isXposed = false;       // 是否识别到了Xposed被hook
        public boolean isVirtual = false;       // 是否识别到是模拟器
        public boolean isCaptureCertificate = false;  // 是否检测到安装证书（抓包证书等）
        public boolean cameraMissing = false;    // 相机是否缺失（可用来检测是否模拟）
        public boolean isSuperDevice = false;   // 是否识别到是高端设备特征规则
        public boolean isNoSim = false;         // 是否检测到无Sim卡信息
        public boolean isDebugMode = false;         // 是否开启了 Usb Debug 模式（开启后可能存在安全隐患）
        public boolean isDev = false;         // 是否开启了 开发者选项 模式（开启后可能存在安全隐患）
        public boolean isWifiDebug = false;         // 是否开启了wifi调试模式（开启后可能存在安全隐患）
        public final ActivityHolder listener;
        public final Context appContext;

        public CheckTask(Context context, ActivityHolder listener) {
            this.appContext = context;
            this.listener = listener;
        }

        @Override
        public final void run() {

            ThrowableInspector inspector = new ThrowableInspector(throwable);

            // The || short-circuits, so once one hook signal is true the remaining ones are not
            // evaluated. The inspector reads the outer checker's throwable.
            this.isXposed =
                    ThrowableInspector.hasXposedInMaps() ||
                            inspector.hasSuspiciousStack() ||
                            ThrowableInspector.isClassLoadAbnormal();

            SimInfo simInfo = new SimInfo(appContext);

            this.isRoot = simInfo.isRooted();

            // True if any of these helper checks is true; evaluation stops at the first true.
            this.isVirtual =
                    EnvironmentChecks.hasSuspiciousFilesDir(appContext) ||
                            EnvironmentChecks.hasDuplicatePackage(appContext) ||
                            EnvironmentChecks.isInjectedInMaps() ||
                            EnvironmentChecks.isPhoneServiceProxied() ||
                            EnvironmentChecks.isSecondaryUser();


            this.isCaptureCertificate = hasProxyCertificate();

            this.cameraMissing = isCameraMissing(appContext);

            this.isSuperDevice = isSuperDevice(appContext);
            this.isNoSim = isSimAbsent(appContext);

            this.isDebugMode = isAdbEnabled(appContext);

            this.isSuperDevice = isSuperDevice(appContext);


            boolean plugged = isCharging(appContext);

            boolean isMonkey = ActivityManager.isUserAMonkey();

            // The blocking network time fetch happens here, on the executor thread.
            boolean isTimeLag = isTimeLagging();

            // Non-short-circuit & on two booleans: true only when ADB is enabled and the battery
            // reports USB or AC power.
            boolean isUsbDebugModePlugged = isDebugMode & plugged;

            this.isDev = isDevMode();

            // isWifiDebug takes the result of isXposedDetected, which wraps
            // DeviceEnvironment.isXposed.
            this.isWifiDebug = isXposedDetected();


            new StringBuilder()
                    .append("isXposed=").append(isXposed).append(",")
                    .append("isRoot=").append(isRoot);
            new StringBuilder()
                    .append("isVirtual=").append(isVirtual).append(",")
                    .append("isCaptureCertificate=").append(isCaptureCertificate);
            new StringBuilder()
                    .append("hasCamera=").append(cameraMissing).append(",")
                    .append("isNoSIM=").append(isNoSim);
            new StringBuilder()
                    .append("isDebugMode=").append(isDebugMode).append(",")
                    .append("isSuperDevices=").append(isSuperDevice);

            new StringBuilder()
                    .append("plugged=").append(plugged).append(",")
                    .append("isMonkey=").append(isMonkey).append(",")
                    .append("isTimeLag=").append(isTimeLag).append(",")
                    .append("usbPluggedAndDebugMode=").append(isUsbDebugModePlugged)
            ;
            new StringBuilder()
                    .append("isDev=").append(isDev).append(",")
                    .append("isDev=").append(isDev)
            ;
            new StringBuilder()
                    .append("isWifiDebug=").append(isWifiDebug).append(",")
                    .append("isWifiDebug=").append(isWifiDebug)
            ;

            // Array order is the contract with ActivityHolder.onResult: 14 entries, indices 0 to
            // 13, from isRoot to isWifiDebug. Adding or reordering an entry here requires updating
            // that documentation and every caller that indexes the array; values are autoboxed to
            // Boolean.
            listener.onResult(new Boolean[]{
                    isRoot, isXposed, isVirtual, isCaptureCertificate, cameraMissing,
                    isSuperDevice, isNoSim, isDebugMode, plugged, isMonkey, isTimeLag,
                    isUsbDebugModePlugged,isDev,isWifiDebug});
        }

    }

    /**
     * 安全监测结果回调接口
     */
    public interface ActivityHolder {

        /**
         * 输出检测结果
         *
         * @param checkResult 检测结果数组，依次为 isRoot、isXposed、isVirtual、isCaptureCertificate、
         *                    cameraMissing、isSuperDevice、isNoSim、isDebugMode、plugged、isMonkey、
         *                    isTimeLag、usbPluggedAndDebugMode、isDev、isWifiDebug；
         *                    {@code true} 表示检测项属实
         */
        void onResult(Boolean[] checkResult);
    }

}
