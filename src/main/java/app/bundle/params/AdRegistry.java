/*
 * Hands a StatEvent to the shared AdPresenter executor so that commit runs off the caller's
 * thread. A null event is ignored, and any Throwable from commit or clearParams is caught and
 * discarded.
 */
package app.bundle.params;

import app.core.cache.util.AdPresenter;
import app.camera.home.StringDecryptor;

public class AdRegistry {

    static {
        StringDecryptor.decrypt("");
    }

    /**
     * 对外暴露的提交统计事件的接口
     */
    public static void submit(final StatEvent statEvent) {
        if (statEvent == null) {
            return;
        }
        AdPresenter.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    statEvent.commit();
                    // Runs only after commit returns, so the Bundle is still present while the
                    // event is sent.
                    statEvent.clearParams();
                } catch (Throwable throwable) {

                }
            }
        });
    }




}
