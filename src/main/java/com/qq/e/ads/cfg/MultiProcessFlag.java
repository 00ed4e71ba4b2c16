/*
 * Holds a write-once static flag for whether the app uses multiple processes; the first
 * setMultiProcess call fixes it and later calls only log a warning.
 */
package com.qq.e.ads.cfg;

import com.qq.e.comm.util.GDTLogger;

/**
 * 该类的作用是告知SDK当前应用是否会使用多进程
 */
public class MultiProcessFlag {

    public static boolean multiProcessSet = false;
    public static boolean multiProcess = false;


    /**
     * 检查当前应用是否会使用多进程，如果不调用setMultiProcess，那么默认该值为false
     */
    public static boolean isMultiProcess() {
        return multiProcess;
    }

    /**
     * 设置当前应用是否会使用多进程，只能调用一次，否则无效。默认为false
     */
    public static void setMultiProcess(boolean value) {
        if (!multiProcessSet) {
            // Marked as set even when value is false, so a later setMultiProcess(true) is still
            // ignored.
            multiProcessSet = true;
            multiProcess = value;
        } else {
            GDTLogger.w("MultiProcessFlag已经设置过，再次设置无效");
        }
    }
}
