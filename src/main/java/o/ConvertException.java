package o;

/**
 * 转换异常
 */
public final class ConvertException extends RuntimeException {

    /**
     * 构造函数
     *
     * @param cause 异常原因
     */
    public ConvertException(String cause) {
        // Sets only the detail message, with no cause attached.
        super(cause);
    }

    /**
     * 构造函数
     *
     * @param cause 异常原因
     */
    public ConvertException(Throwable cause) {
        // Detail message becomes cause.toString(), or null for a null cause.
        super(cause);
    }

    /**
     * 构造函数
     *
     * @param message 消息
     * @param cause   异常原因
     */
    public ConvertException(String message, Throwable cause) {
        super(message, cause);
    }
}
