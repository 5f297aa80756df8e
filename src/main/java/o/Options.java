package o;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * 这是一个选项集合
 */
public class Options implements convertToLong {
    /**
     * 空标记
     */
    public static final int FLAG_NONE = 0;
    /**
     * 默认标记
     */
    public static final int FLAG_DEFAULT = 0;
    /**
     * 标记1
     */
    public static final int FLAG_1 = 1 << 0;
    /**
     * 唯一标记
     */
    public static final int FLAG_ONE = FLAG_1;
    /**
     * 标记2
     */
    public static final int FLAG_2 = 1 << 1;
    /**
     * 标记4
     */
    public static final int FLAG_4 = 1 << 2;
    /**
     * 标记8
     */
    public static final int FLAG_8 = 1 << 3;
    /**
     * 标记16
     */
    public static final int FLAG_16 = 1 << 4;
    /**
     * 标记32
     */
    public static final int FLAG_32 = 1 << 5;
    /**
     * 标记64
     */
    public static final int FLAG_64 = 1 << 6;

    /**
     * 选项等级
     */
    @LevelDef
    private int level;
    /**
     * 选项标记
     */
    @FlagDef
    private int type;

    /**
     * 名称列表
     */
    private final List<String> names = new ArrayList<>();

    /**
     * 构造器
     *
     * @param type  标记
     * @param names 名称列表
     * @param level 等级
     */
    public Options(@FlagDef int type, List<String> names, @LevelDef int level) {
        this.type = type;
        // Copies the names, so later changes to the builder's list do not reach this object. A
        // null list throws NullPointerException.
        this.names.addAll(names);
        this.level = level;
    }


    /**
     * 获取选项标记
     *
     * @return 标记
     */
    @FlagDef
    public int getType() {
        return type;
    }

    /**
     * 获取名称列表
     *
     * @return 名称列表
     */
    public List<String> getNames() {
        // Returns the internal list itself, so changes made by a caller alter these options.
        return names;
    }

    /**
     * 获取等级
     *
     * @return 等级
     */
    @LevelDef
    public int getLevel() {
        return level;
    }

    /**
     * 标记注解
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FlagDef {
    }

    /**
     * 等级注解
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LevelDef {
    }

    /**
     * 选项构建器
     */
    public static class OptionSetBuilder {
        /**
         * 等级
         */
        @LevelDef
        private int level = FLAG_ONE;
        /**
         * 标记
         */
        @FlagDef
        private int flags = FLAG_DEFAULT;
        /**
         * 名称列表
         */
        private final List<String> names = new ArrayList<>();

        /**
         * 构建器构建
         *
         * @return 选项
         */
        public Options build() {
            // Each build copies the names as they are now, so repeated builds give independent
            // objects.
            return new Options(flags, names, level);
        }

        /**
         * 添加标记
         *
         * @param flags 标记组
         * @return 构建器
         */
        public OptionSetBuilder addFlags(@FlagDef int... flags) {
            for (int flag : flags) {
                // Bits only accumulate and cannot be cleared here. For example, FLAG_2 then FLAG_8
                // gives 2 | 8 = 10, and repeated flags change nothing.
                this.flags |= flag;
            }
            return this;
        }

        /**
         * 添加名称组
         *
         * @param names 名称组
         * @return 构建器
         */
        public OptionSetBuilder addNames(String... names) {
            // Keeps order and duplicates. A null array throws NullPointerException.
            this.names.addAll(Arrays.asList(names));
            return this;
        }

        /**
         * 添加名称列表
         *
         * @param names 集合
         * @return 构建器
         */
        public OptionSetBuilder addNameList(Collection<String> names) {
            // Appends after any names already added. A null collection throws
            // NullPointerException.
            this.names.addAll(names);
            return this;
        }

        /**
         * 设置等级
         *
         * @param level 等级
         * @return 构建器
         */
        public OptionSetBuilder setLevel(@LevelDef int level) {
            // Replaces the default of FLAG_ONE, which is 1.
            this.level = level;
            return this;
        }
    }

}
