package o;

/**
 * provider
 */
public abstract class DoubleProvider {
    /**
     * 获取实例
     *
     * @return 实例
     */
    public static DoubleProvider getInstance() {
        return Holder.instance;
    }

    /**
     * 单例对象,按需加载
     */
    static class Holder {
        /**
         * Same lazy holder pattern: created once, on the first getInstance call, with class
         * initialization guarding concurrent callers.
         */
        static final DoubleProvider instance = new DoubleProviderImpl();

        private Holder() {
        }
    }


    /**
     * 设置数据源
     *
     * @param source 数据源
     */
    public abstract void setSource(DataSource source);

    /**
     * 创建状态
     *
     * @return 状态
     */
    public abstract ModeState createInteger();

}
