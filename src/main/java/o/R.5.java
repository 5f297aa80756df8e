/*
 * Holds integer identifier constants grouped by kind into nested holder classes for attributes,
 * colors, layouts, styles, strings and views. Every class has only a private constructor, so the
 * table is reached purely through static fields. The fields are public static but not final, so
 * they are not compile-time constants: readers see the current value at run time, and any code may
 * reassign them.
 */
package o;

/**
 * Outer container only; it carries no fields of its own and cannot be instantiated.
 */
public final class R {

    /**
     * Numeric order does not follow the name suffixes here (attr2 holds the smallest value), so
     * look values up by name rather than assuming adjacency.
     */
    public static final class AttrIds {
        public static int attr1 = 2130969144;
        public static int attr10 = 2130969148;
        public static int attr11 = 2130969153;
        public static int attr12 = 2130969940;
        public static int attr2 = 2130968634;
        public static int attr3 = 2130969152;
        public static int attr4 = 2130969147;
        public static int attr5 = 2130969142;
        public static int attr6 = 2130969145;
        public static int attr7 = 2130969149;
        public static int attr8 = 2130969146;
        public static int attr9 = 2130969151;

        private AttrIds() {
        }
    }

    public static final class ColorIds {
        public static int color1 = 2131100461;
        public static int color2 = 2131100479;
        public static int color3 = 2131100481;
        public static int color4 = 2131100480;
        public static int color5 = 2131100470;
        public static int color6 = 2131100459;
        public static int color7 = 2131100460;

        private ColorIds() {
        }
    }

    public static final class LayoutIds {
        public static int layout1 = 2131231282;
        public static int layout2 = 2131231285;

        private LayoutIds() {
        }
    }

    /**
     * A single entry; the holder pattern is kept uniform even for one value.
     */
    public static final class StyleIds {
        public static int style1 = 2131886617;

        private StyleIds() {
        }
    }

    public static final class StringIds {
        public static int string1 = 2131361863;
        public static int string2 = 2131361865;
        public static int string3 = 2131361874;
        public static int string4 = 2131361988;
        public static int string5 = 2131361867;
        public static int string6 = 2131362203;
        public static int string7 = 2131362094;

        private StringIds() {
        }
    }

    /**
     * Twenty-five entries; as with the attributes, suffix order and value order differ.
     */
    public static final class ViewIds {
        public static int view1 = 2131165311;
        public static int view10 = 2131166000;
        public static int view11 = 2131166003;
        public static int view12 = 2131165314;
        public static int view13 = 2131166005;
        public static int view14 = 2131166007;
        public static int view15 = 2131166004;
        public static int view16 = 2131166009;
        public static int view17 = 2131166033;
        public static int view18 = 2131166031;
        public static int view19 = 2131165317;
        public static int view2 = 2131165315;
        public static int view20 = 2131166008;
        public static int view21 = 2131166006;
        public static int view22 = 2131165316;
        public static int view23 = 2131166034;
        public static int view24 = 2131166002;
        public static int view25 = 2131165999;
        public static int view3 = 2131165995;
        public static int view4 = 2131165997;
        public static int view5 = 2131165312;
        public static int view6 = 2131166001;
        public static int view7 = 2131165998;
        public static int view8 = 2131165313;
        public static int view9 = 2131165996;

        private ViewIds() {
        }
    }

    /**
     * Private so the outer holder is never created; only its nested static members are used.
     */
    private R() {
    }
}
