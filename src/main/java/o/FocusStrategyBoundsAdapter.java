/*
 * Groups fixed int identifiers and int arrays into nested holder classes named by kind: styleable,
 * style, integer, attr, layout, color, dimen, drawable, id and string. None of them has methods or
 * logic, and each constructor is private, so the values are read only through the class names. The
 * fields are public and not final, which makes them shared mutable state. One field name, such as
 * Z4K9SJMC9DD3EH5, recurs across holders with different values, so a name means nothing without
 * its holder.
 */
package o;

public final class FocusStrategyBoundsAdapter {

    /**
     * Mixes ascending int arrays with single ints from 0 to 11, a range that fits inside the
     * twelve-entry skip array; many of the single ints repeat a value, and five of them hold 0.
     */
    public static final class StyleableIds {
        /**
         * Ten entries; the last five equal AttrIds FSLKC40QWRL40YE, e, k, JZULK3NK201FB8O and q in
         * that order, so the same numbers are written in both places.
         */
        public static int[] EZJZ0LZZBOBWNQU = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969142, 2130969151, 2130969152, 2130969153, 2130969940};
        /**
         * 2130968634 equals AttrIds.Z4K9SJMC9DD3EH5, and the first entry, 16843173, is also the
         * first entry of ag.
         */
        public static int[] FSLKC40QWRL40YE = {16843173, 16843551, 16844359, 2130968634, 2130969255};
        public static int r = 4;
        public static int EXC8CAQJWWOPMBX = 2;
        public static int DHINXF0HSSLSGNR = 3;
        public static int NEJ1SK1WXIGI7EY = 1;
        public static int PMQJZLJQBP9HNL = 2;
        public static int ZK4RU4JB9OZWH9G = 1;
        /**
         * The longest array here: 16843165 and 16843166, then 16843169 to 16843172, and four
         * consecutive values at the end.
         */
        public static int[] skip = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static int u = 4;
        public static int ad = 2;
        public static int FEJ0CZLNTYS5ZLO = 0;
        public static int ab = 3;
        public static int g = 5;
        public static int q = 5;
        public static int W88BFS0493LZZS2 = 8;
        public static int available = 7;
        public static int J475J6T4Z11ZYK9 = 3;
        public static int markSupported = 1;
        public static int reset = 2;
        public static int mark = 5;
        public static int f = 4;
        public static int a = 9;
        public static int close = 8;
        public static int aj = 3;
        public static int ai = 1;
        public static int h = 7;
        public static int k = 4;
        public static int ac = 6;
        public static int al = 9;
        public static int ah = 10;
        public static int am = 0;
        public static int ak = 6;
        public static int i = 11;
        public static int read = 0;
        public static int Z4K9SJMC9DD3EH5 = 0;
        public static int ZW9FQDO4WLOUL1 = 0;
        public static int[] ag = {16843173, 16844052};
        public static int ULR8NTHQ9XT2W = 6;
        /**
         * Seven consecutive values; the first six are the AttrIds values of EXC8CAQJWWOPMBX,
         * DHINXF0HSSLSGNR, NEJ1SK1WXIGI7EY, FEJ0CZLNTYS5ZLO, EZJZ0LZZBOBWNQU and PMQJZLJQBP9HNL,
         * and no AttrIds field holds 2130969150.
         */
        public static int[] e = {2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150};
        public static int JZULK3NK201FB8O = 1;

        private StyleableIds() {
        }
    }

    private FocusStrategyBoundsAdapter() {
    }

    /**
     * Five values lie between 2131952138 and 2131952146; e and k are the adjacent pair 2131952525
     * and 2131952526.
     */
    public static final class StyleIds {
        public static int k = 2131952526;
        public static int FSLKC40QWRL40YE = 2131952144;
        public static int e = 2131952525;
        public static int DHINXF0HSSLSGNR = 2131952141;
        public static int Z4K9SJMC9DD3EH5 = 2131952138;
        public static int EXC8CAQJWWOPMBX = 2131952146;
        public static int NEJ1SK1WXIGI7EY = 2131952139;

        private StyleIds() {
        }
    }

    public static final class IntegerIds {
        public static int Z4K9SJMC9DD3EH5 = 2131427399;

        private IntegerIds() {
        }
    }

    /**
     * 2130968634 stands alone and the other eleven values lie between 2130969142 and 2130969940;
     * each of the twelve also appears in a StyleableIds array.
     */
    public static final class AttrIds {
        public static int DHINXF0HSSLSGNR = 2130969145;
        public static int EZJZ0LZZBOBWNQU = 2130969148;
        public static int NEJ1SK1WXIGI7EY = 2130969146;
        public static int PMQJZLJQBP9HNL = 2130969149;
        public static int e = 2130969151;
        public static int EXC8CAQJWWOPMBX = 2130969144;
        public static int k = 2130969152;
        public static int q = 2130969940;
        public static int FSLKC40QWRL40YE = 2130969142;
        public static int FEJ0CZLNTYS5ZLO = 2130969147;
        public static int Z4K9SJMC9DD3EH5 = 2130968634;
        public static int JZULK3NK201FB8O = 2130969153;

        private AttrIds() {
        }
    }

    public static final class LayoutIds {
        public static int DHINXF0HSSLSGNR = 2131558564;
        public static int EZJZ0LZZBOBWNQU = 2131558577;
        public static int NEJ1SK1WXIGI7EY = 2131558563;
        public static int FSLKC40QWRL40YE = 2131558576;
        public static int EXC8CAQJWWOPMBX = 2131558571;
        public static int Z4K9SJMC9DD3EH5 = 2131558572;

        private LayoutIds() {
        }
    }

    /**
     * 2131100459 and 2131100460 sit side by side, apart from 2131100479 and 2131100481.
     */
    public static final class ColorIds {
        public static int FSLKC40QWRL40YE = 2131100460;
        public static int NEJ1SK1WXIGI7EY = 2131100459;
        public static int Z4K9SJMC9DD3EH5 = 2131100481;
        public static int EXC8CAQJWWOPMBX = 2131100479;

        private ColorIds() {
        }
    }

    /**
     * Two unbroken runs: seven values from 2131165311 to 2131165317 and fifteen from 2131165995 to
     * 2131166009, with field order unrelated to value order.
     */
    public static final class DimenIds {
        public static int u = 2131166009;
        public static int EZJZ0LZZBOBWNQU = 2131165995;
        public static int JZULK3NK201FB8O = 2131165999;
        public static int J475J6T4Z11ZYK9 = 2131166001;
        public static int q = 2131165998;
        public static int Z4K9SJMC9DD3EH5 = 2131165311;
        public static int W88BFS0493LZZS2 = 2131166006;
        public static int FEJ0CZLNTYS5ZLO = 2131165316;
        public static int h = 2131166007;
        public static int DHINXF0HSSLSGNR = 2131165312;
        public static int a = 2131166005;
        public static int EXC8CAQJWWOPMBX = 2131165313;
        public static int ZK4RU4JB9OZWH9G = 2131166003;
        public static int PMQJZLJQBP9HNL = 2131165996;
        public static int FSLKC40QWRL40YE = 2131165314;
        public static int NEJ1SK1WXIGI7EY = 2131165315;
        public static int e = 2131165317;
        public static int ZW9FQDO4WLOUL1 = 2131166004;
        public static int ULR8NTHQ9XT2W = 2131166002;
        public static int ad = 2131166008;
        public static int k = 2131165997;
        public static int r = 2131166000;

        private DimenIds() {
        }
    }

    /**
     * Twelve values filling 2131231281 to 2131231292 with no gaps.
     */
    public static final class DrawableIds {
        public static int FSLKC40QWRL40YE = 2131231282;
        public static int FEJ0CZLNTYS5ZLO = 2131231287;
        public static int Z4K9SJMC9DD3EH5 = 2131231284;
        public static int EXC8CAQJWWOPMBX = 2131231285;
        public static int JZULK3NK201FB8O = 2131231291;
        public static int EZJZ0LZZBOBWNQU = 2131231289;
        public static int NEJ1SK1WXIGI7EY = 2131231283;
        public static int PMQJZLJQBP9HNL = 2131231286;
        public static int DHINXF0HSSLSGNR = 2131231281;
        public static int e = 2131231288;
        public static int k = 2131231290;
        public static int r = 2131231292;

        private DrawableIds() {
        }
    }

    /**
     * Values spread from 2131361863 to 2131362616 with only small adjacent clusters, such as
     * 2131362615 and 2131362616.
     */
    public static final class IdIds {
        public static int EXC8CAQJWWOPMBX = 2131361867;
        public static int DHINXF0HSSLSGNR = 2131361873;
        public static int h = 2131362460;
        public static int q = 2131362203;
        public static int r = 2131362256;
        public static int a = 2131362379;
        public static int available = 2131362616;
        public static int ac = 2131362461;
        public static int g = 2131362589;
        public static int skip = 2131362598;
        public static int ab = 2131362597;
        public static int Z4K9SJMC9DD3EH5 = 2131361863;
        public static int W88BFS0493LZZS2 = 2131362378;
        public static int FEJ0CZLNTYS5ZLO = 2131362167;
        public static int u = 2131362587;
        public static int J475J6T4Z11ZYK9 = 2131362173;
        public static int e = 2131362132;
        public static int EZJZ0LZZBOBWNQU = 2131361988;
        public static int PMQJZLJQBP9HNL = 2131361927;
        public static int read = 2131362615;
        public static int ZK4RU4JB9OZWH9G = 2131362377;
        public static int FSLKC40QWRL40YE = 2131361874;
        public static int ad = 2131362588;
        public static int k = 2131361900;
        public static int ZW9FQDO4WLOUL1 = 2131362373;
        public static int NEJ1SK1WXIGI7EY = 2131361865;
        public static int JZULK3NK201FB8O = 2131362234;
        public static int ULR8NTHQ9XT2W = 2131362255;

        private IdIds() {
        }
    }

    public static final class StringIds {
        public static int EXC8CAQJWWOPMBX = 2131886617;

        private StringIds() {
        }
    }
}
