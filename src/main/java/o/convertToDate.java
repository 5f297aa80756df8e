package o;

import java.io.OutputStream;
import java.util.concurrent.Executor;

/**
 * provider
 * <p>
 * Records WebView traces: tells whether one runs, starts one with a config, stops it into a stream.
 */
public abstract class convertToDate {
    /**
     * 获取实例
     *
     * @return 实例
     */
    public static convertToDate getInstance() {
        return Holder.instance;
    }

    /**
     * 单例对象,按需加载
     */
    static class Holder {
        /**
         * Created on the first getInstance call, when Holder is first initialized. JVM class
         * initialization runs this once, even with concurrent callers.
         */
        static final convertToDate instance = new TracingWrapper();

        private Holder() {
        }
    }

    /**
     * 是否准备完毕
     *
     * @return 准备完毕标志
     */
    public abstract boolean isReady();

    /**
     * 应用参数
     *
     * @param options 参数
     */
    public abstract void applyOptions(convertToLong options);

    /**
     * 写入数据
     *
     * @param outputStream 输出流
     * @param executor     线程池
     * @return 成功标志
     */
    public abstract boolean writeTo(OutputStream outputStream, Executor executor);

}
