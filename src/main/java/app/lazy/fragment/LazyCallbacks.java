package app.lazy.fragment;

import app.camera.home.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

/**
 * 懒加载 点位 回调
 * <p>
 * - 首次可见
 * - 可见
 * - 不可见
 * - 再次可见 ｜ 除去第一次的再次可见
 */
public interface LazyCallbacks {

    final class Dispatcher2 {

        /**
         * 当前 页面可见时候调用
         */
        public static void dispatchVisibleStart(LazyCallbacks callbacks) {
            Intrinsics.checkNotNull(callbacks, StringDecryptor.decrypt(""));
        }

        /**
         * 页面不可见时候调用
         */
        public static void dispatchInvisible(LazyCallbacks callbacks) {
            Intrinsics.checkNotNull(callbacks, StringDecryptor.decrypt(""));
        }

        /**
         * 除去 第一次 页面可见的时候调用 ｜ 如果不调用 {@link LazyFragment#dispatchVisibleAgain()} 此接口 不会被调用
         */
        public static void dispatchVisibleAgain(LazyCallbacks callbacks) {
            Intrinsics.checkNotNull(callbacks, StringDecryptor.decrypt(""));
        }

        /**
         * 页面第一次可见时候调用
         */
        public static void dispatchFirstVisible(LazyCallbacks callbacks) {
            Intrinsics.checkNotNull(callbacks, StringDecryptor.decrypt(""));
        }
    }
}
