package o;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 状态
 */
public abstract class ModeState {


    /**
     * 是否可用
     *
     * @return 是可用的
     */
    public abstract boolean isActive();

    /**
     * 获取状态
     *
     * @return 状态
     */
    @ModeDef
    public abstract int getMode();

    /**
     * 设置状态
     *
     * @param mode 状态
     */
    public abstract void setMode(@ModeDef int mode);

    /**
     * 设置可见
     *
     * @param visible 可见标志
     */
    public abstract void setVisible(boolean visible);

    /**
     * 设置锁定
     *
     * @param locked 锁定标志
     */
    public abstract void setLocked(boolean locked);

    /**
     * 设置激活状态
     *
     * @param actived 激活标志
     */
    public abstract void setSelected(boolean actived);

    /**
     * 是否锁定
     *
     * @return 锁定标志
     */
    public abstract boolean isLocked();

    /**
     * 是否可见
     *
     * @return 可见标志
     */
    public abstract boolean isVisible();

    /**
     * 注解:状态修饰器
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ModeDef {
    }

}
