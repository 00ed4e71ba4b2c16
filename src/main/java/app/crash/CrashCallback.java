package app.crash;

public interface CrashCallback {

    /**
     * 程序崩溃后调用
     */
    void onCrash();

    /**
     * 自定义捕获异常逻辑
     *
     * @param t 线程
     * @param e 异常
     * @return true 表示自行处理，false 则不处理
     */
    boolean shouldHandle(Thread t, Throwable e);
}
