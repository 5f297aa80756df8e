/*
 * Holds int identifiers grouped by Android resource type in nested classes, plus styleable int
 * arrays that list attribute identifiers. The code only stores numbers and never computes or
 * checks them. The same field name appears in several nested classes with different values, so a
 * name picks an entry only together with its class. Each nested class and the outer class has a
 * private constructor, so they are reached only through their static fields.
 */
package o;

public final class consumeFlingInVerticalStretch {
    /**
     * Private, so the holder cannot be instantiated.
     */
    private consumeFlingInVerticalStretch() {
    }

    /**
     * Attribute identifiers. Each value here is distinct, and several reappear inside the
     * styleable arrays below.
     */
    public static final class attr {
        /**
         * These fields are not final, so they are not compile-time constants: readers load the
         * current value at run time instead of inlining it, and any code can reassign it.
         */
        public static int DHINXF0HSSLSGNR = 2130969145;
        public static int EXC8CAQJWWOPMBX = 2130968941;
        public static int EZJZ0LZZBOBWNQU = 2130969147;
        public static int FEJ0CZLNTYS5ZLO = 2130969148;
        public static int FSLKC40QWRL40YE = 2130969142;
        public static int J475J6T4Z11ZYK9 = 2130969254;
        public static int JZULK3NK201FB8O = 2130969267;
        public static int NEJ1SK1WXIGI7EY = 2130968634;
        public static int PMQJZLJQBP9HNL = 2130969146;
        public static int ULR8NTHQ9XT2W = 2130969152;
        public static int W88BFS0493LZZS2 = 2130969268;
        public static int Z4K9SJMC9DD3EH5 = 2130969144;
        public static int ZK4RU4JB9OZWH9G = 2130969735;
        public static int ZW9FQDO4WLOUL1 = 2130969317;
        public static int a = 2130969327;
        public static int e = 2130969149;
        public static int g = 2130969940;
        public static int h = 2130969328;
        public static int k = 2130969151;
        public static int q = 2130969153;
        public static int r = 2130969266;

        private attr() {
        }
    }

    /**
     * Dimension identifiers. Many names match those in attr, but the values are separate from
     * them.
     */
    public static final class dimen {
        public static int DHINXF0HSSLSGNR = 2131165311;
        public static int EXC8CAQJWWOPMBX = 2131165312;
        public static int EZJZ0LZZBOBWNQU = 2131165995;
        public static int FEJ0CZLNTYS5ZLO = 2131165997;
        public static int FSLKC40QWRL40YE = 2131165315;
        public static int J475J6T4Z11ZYK9 = 2131166001;
        public static int JZULK3NK201FB8O = 2131165998;
        public static int NEJ1SK1WXIGI7EY = 2131165313;
        public static int PMQJZLJQBP9HNL = 2131165317;
        public static int ULR8NTHQ9XT2W = 2131166002;
        public static int W88BFS0493LZZS2 = 2131166006;
        public static int Z4K9SJMC9DD3EH5 = 2131165314;
        public static int ZK4RU4JB9OZWH9G = 2131166003;
        public static int ZW9FQDO4WLOUL1 = 2131166004;
        public static int a = 2131166005;
        public static int ac = 2131166009;
        public static int ad = 2131166008;
        public static int e = 2131165996;
        public static int h = 2131166007;
        public static int k = 2131165316;
        public static int q = 2131166000;
        public static int r = 2131165999;

        private dimen() {
        }
    }

    /**
     * View identifiers. Names such as read, skip, available and markSupported are plain int
     * fields, not methods.
     */
    public static final class id {
        public static int DHINXF0HSSLSGNR = 2131361865;
        public static int EXC8CAQJWWOPMBX = 2131361863;
        public static int EZJZ0LZZBOBWNQU = 2131361927;
        public static int FEJ0CZLNTYS5ZLO = 2131361900;
        public static int FSLKC40QWRL40YE = 2131361873;
        public static int J475J6T4Z11ZYK9 = 2131362167;
        public static int JZULK3NK201FB8O = 2131362203;
        public static int NEJ1SK1WXIGI7EY = 2131361874;
        public static int PMQJZLJQBP9HNL = 2131362092;
        public static int ULR8NTHQ9XT2W = 2131362234;
        public static int W88BFS0493LZZS2 = 2131362373;
        public static int Z4K9SJMC9DD3EH5 = 2131361867;
        public static int ZK4RU4JB9OZWH9G = 2131362372;
        public static int ZW9FQDO4WLOUL1 = 2131362255;
        public static int a = 2131362250;
        public static int ab = 2131362457;
        public static int ac = 2131362377;
        public static int ad = 2131362379;
        public static int ag = 2131362589;
        public static int ah = 2131362597;
        public static int ai = 2131362627;
        public static int aj = 2131362615;
        public static int available = 2131362587;
        public static int e = 2131361937;
        public static int f = 2131362598;
        public static int g = 2131362378;
        public static int h = 2131362256;
        public static int i = 2131362616;
        public static int k = 2131361988;
        public static int markSupported = 2131362588;
        public static int q = 2131362173;
        public static int r = 2131362132;
        public static int read = 2131362561;
        public static int skip = 2131362461;
        public static int u = 2131362460;

        private id() {
        }
    }

    /**
     * Only one string identifier is declared.
     */
    public static final class string {
        public static int Z4K9SJMC9DD3EH5 = 2131886617;

        private string() {
        }
    }

    /**
     * Layout identifiers for six layouts.
     */
    public static final class layout {
        public static int DHINXF0HSSLSGNR = 2131558563;
        public static int EXC8CAQJWWOPMBX = 2131558576;
        public static int FSLKC40QWRL40YE = 2131558564;
        public static int NEJ1SK1WXIGI7EY = 2131558572;
        public static int PMQJZLJQBP9HNL = 2131558577;
        public static int Z4K9SJMC9DD3EH5 = 2131558571;

        private layout() {
        }
    }

    /**
     * A single integer resource identifier.
     */
    public static final class integer {
        public static int FSLKC40QWRL40YE = 2131427399;

        private integer() {
        }
    }

    /**
     * Color identifiers, four in all.
     */
    public static final class color {
        public static int EXC8CAQJWWOPMBX = 2131100459;
        public static int FSLKC40QWRL40YE = 2131100479;
        public static int NEJ1SK1WXIGI7EY = 2131100481;
        public static int Z4K9SJMC9DD3EH5 = 2131100460;

        private color() {
        }
    }

    /**
     * Drawable identifiers.
     */
    public static final class drawable {
        public static int DHINXF0HSSLSGNR = 2131231282;
        public static int EXC8CAQJWWOPMBX = 2131231281;
        public static int EZJZ0LZZBOBWNQU = 2131231288;
        public static int FEJ0CZLNTYS5ZLO = 2131231290;
        public static int FSLKC40QWRL40YE = 2131231284;
        public static int NEJ1SK1WXIGI7EY = 2131231283;
        public static int PMQJZLJQBP9HNL = 2131231287;
        public static int ULR8NTHQ9XT2W = 2131231292;
        public static int Z4K9SJMC9DD3EH5 = 2131231285;
        public static int e = 2131231286;
        public static int k = 2131231289;
        public static int q = 2131231291;

        private drawable() {
        }
    }

    /**
     * Style identifiers.
     */
    public static final class style {
        public static int DHINXF0HSSLSGNR = 2131952141;
        public static int EXC8CAQJWWOPMBX = 2131952146;
        public static int EZJZ0LZZBOBWNQU = 2131952525;
        public static int FEJ0CZLNTYS5ZLO = 2131952825;
        public static int FSLKC40QWRL40YE = 2131952144;
        public static int NEJ1SK1WXIGI7EY = 2131952138;
        public static int Z4K9SJMC9DD3EH5 = 2131952139;
        public static int k = 2131952526;

        private style() {
        }
    }

    /**
     * Mixes small int values with int arrays. The small values are not unique: EXC8CAQJWWOPMBX,
     * FEJ0CZLNTYS5ZLO and W88BFS0493LZZS2 all hold 1.
     */
    public static final class styleable {
        public static int DHINXF0HSSLSGNR = 2;
        public static int EXC8CAQJWWOPMBX = 1;
        public static int EZJZ0LZZBOBWNQU = 4;
        public static int FEJ0CZLNTYS5ZLO = 1;
        public static int J475J6T4Z11ZYK9 = 2;
        public static int JZULK3NK201FB8O = 3;
        public static int NEJ1SK1WXIGI7EY = 3;
        /**
         * Fields without an initializer, such as this one, hold the int default 0.
         */
        public static int PMQJZLJQBP9HNL;
        public static int ULR8NTHQ9XT2W = 6;
        public static int W88BFS0493LZZS2 = 1;
        public static int Z4K9SJMC9DD3EH5;
        public static int a;
        public static int ab = 3;
        public static int ac = 2;
        public static int ad = 5;
        public static int ag;
        public static int ah = 3;
        public static int ai = 4;
        public static int aj = 1;
        public static int ak = 1;
        public static int ao = 10;
        public static int ap = 1;
        public static int aq = 7;
        public static int ar = 11;
        public static int as = 8;
        public static int au = 2;
        public static int available = 9;
        public static int ax = 6;
        public static int close;
        public static int f = 2;
        public static int g = 4;
        public static int h;
        public static int i = 5;
        public static int l;
        public static int m = 3;
        public static int mark = 6;
        public static int markSupported = 8;
        public static int q = 4;
        public static int r = 5;
        public static int read = 7;
        public static int reset = 4;
        public static int s = 9;
        public static int skip = 6;
        public static int u = 1;
        public static int x = 5;

        /**
         * Every array here lists its values in ascending order. This one holds
         * attr.NEJ1SK1WXIGI7EY among values not declared in attr.
         */
        public static int[] FSLKC40QWRL40YE = {16843173, 16843551, 16844359, 2130968634, 2130969255};
        /**
         * Both entries equal attr fields: J475J6T4Z11ZYK9, then ZK4RU4JB9OZWH9G.
         */
        public static int[] k = {2130969254, 2130969735};
        /**
         * After one lower value not in attr, it holds attr r, JZULK3NK201FB8O, W88BFS0493LZZS2,
         * ZW9FQDO4WLOUL1, a and h.
         */
        public static int[] e = {16842931, 2130969266, 2130969267, 2130969268, 2130969317, 2130969327, 2130969328};
        /**
         * The first six entries equal attr Z4K9SJMC9DD3EH5, DHINXF0HSSLSGNR, PMQJZLJQBP9HNL,
         * EZJZ0LZZBOBWNQU, FEJ0CZLNTYS5ZLO and e in that order. The last value, one past attr.e,
         * is not declared in attr.
         */
        public static int[] ZW9FQDO4WLOUL1 = {2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149,
                2130969150};
        /**
         * The last five entries equal attr FSLKC40QWRL40YE, k, ULR8NTHQ9XT2W, q and g; the first
         * five are values not declared in attr.
         */
        public static int[] ZK4RU4JB9OZWH9G = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969142, 2130969151,
                2130969152, 2130969153, 2130969940};
        /**
         * None of these twelve values is declared in attr.
         */
        public static int[] al = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
                16844048, 16844049, 16844050, 16844051};
        /**
         * Its first value is the same as the first entry of FSLKC40QWRL40YE.
         */
        public static int[] am = {16843173, 16844052};

        private styleable() {
        }
    }
}
