/*
 * Holds integer identifiers grouped by kind in nested holder classes: attributes, colors,
 * dimensions, drawables, ids, a layout, strings, a style, booleans, and styleable arrays with
 * small values that fit as positions in them. None of the groups has behavior; other code only
 * reads the public static fields. Styleable is the only group that depends on another: its arrays
 * read Attr fields when Styleable is initialized, and that read forces Attr to initialize first.
 * Every field is a non-final static, so callers read its value at run time instead of having it
 * copied in as a compile-time constant.
 */
package o;

/**
 * A class that defines resource IDs.
 */
public final class clearKeyboardFocusForVirtualView {
    /**
     * The private constructor, like the one in each nested class, keeps these holders from being
     * instantiated, since they carry only static fields.
     */
    private clearKeyboardFocusForVirtualView() {
    }

    /**
     * Every field here except attrFsl is read into at least one Styleable array, so changing a
     * value changes what that array holds.
     */
    public static final class Attr {
        private Attr() {}

        public static int attrDhinx = 2130969142;

        /**
         * attrExc, attrNej, attrPmq, attrEzj, attrE and attrK hold the consecutive values
         * 2130969144 to 2130969149, even though they are not declared next to each other in that
         * order.
         */
        public static int attrExc = 2130969144;

        public static int attrEzj = 2130969147;

        public static int attrFej = 2130969151;

        public static int attrFsl = 2130968941;

        public static int attrJ47 = 2130969153;

        public static int attrJzu = 2130969254;

        public static int attrNej = 2130969145;

        public static int attrPmq = 2130969146;

        public static int attrUlr = 2130969152;

        public static int attrW88 = 2130969317;

        public static int attrZ4k = 2130968634;

        public static int attrZk4 = 2130969328;

        public static int attrZw9 = 2130969735;

        public static int attrA = 2130969327;

        public static int attrE = 2130969148;

        public static int attrG = 2130969940;

        public static int attrH = 2130969268;

        public static int attrK = 2130969149;

        public static int attrQ = 2130969266;

        public static int attrR = 2130969267;

    }

    /**
     * The names reuse suffixes also used in Attr, but no code ties colorDhinx to attrDhinx; each
     * value stands on its own.
     */
    public static final class Color2 {
        private Color2() {}

        public static int colorDhinx = 2131100459;

        public static int colorExc = 2131100460;

        public static int colorNej = 2131100479;

        public static int colorZ4k = 2131100481;

    }

    /**
     * Declaration order is not value order: dimenFej is 2131165996 while dimenNej, declared later,
     * is 2131165312, so entries must be looked up by name, not by position.
     */
    public static final class Dimen {
        private Dimen() {}

        public static int dimenDhinx = 2131165311;

        public static int dimenExc = 2131165315;

        public static int dimenEzj = 2131165317;

        public static int dimenFej = 2131165996;

        public static int dimenFsl = 2131165314;

        public static int dimenJ47 = 2131165998;

        public static int dimenJzu = 2131166001;

        public static int dimenNej = 2131165312;

        public static int dimenPmq = 2131165995;

        public static int dimenUlr = 2131165999;

        public static int dimenW88 = 2131166004;

        public static int dimenZ4k = 2131165313;

        public static int dimenZk4 = 2131166006;

        public static int dimenZw9 = 2131166005;

        public static int dimenA = 2131166003;

        public static int dimenAb = 2131166008;

        public static int dimenAc = 2131166009;

        public static int dimenE = 2131165997;

        public static int dimenH = 2131166007;

        public static int dimenK = 2131165316;

        public static int dimenQ = 2131166002;

        public static int dimenR = 2131166000;

    }

    public static final class Drawable2 {
        private Drawable2() {}

        public static int drawableDhinx = 2131231282;

        public static int drawableExc = 2131231285;

        public static int drawableEzj = 2131231286;

        public static int drawableFej = 2131231288;

        public static int drawableFsl = 2131231283;

        public static int drawableJ47 = 2131231292;

        public static int drawableNej = 2131231281;

        public static int drawablePmq = 2131231290;

        public static int drawableZ4k = 2131231284;

        public static int drawableE = 2131231287;

        public static int drawableK = 2131231289;

        public static int drawableR = 2131231291;

    }

    /**
     * Besides the suffix-named entries, Id has fields named available, markSupported, read and
     * skip, and Styleable has fields with the same names holding different small values, so these
     * must be qualified with the nested class.
     */
    public static final class Id {
        private Id() {}

        public static int idDhinx = 2131361863;

        public static int idExc = 2131361873;

        public static int idEzj = 2131361937;

        public static int idFej = 2131361988;

        public static int idFsl = 2131361874;

        public static int idJ47 = 2131362173;

        public static int idJzu = 2131362132;

        public static int idNej = 2131361865;

        public static int idPmq = 2131362092;

        public static int idUlr = 2131362203;

        public static int idW88 = 2131362372;

        public static int idZ4k = 2131361867;

        public static int idZk4 = 2131362256;

        public static int idZw9 = 2131362255;

        public static int idA = 2131362250;

        public static int idAb = 2131362378;

        public static int idAc = 2131362379;

        public static int idAd = 2131362457;

        public static int idAg = 2131362587;

        public static int idAh = 2131362615;

        public static int idAi = 2131362616;

        public static int idAj = 2131362627;

        public static int available = 2131362589;

        public static int idE = 2131361927;

        public static int idF = 2131362598;

        public static int idG = 2131362460;

        public static int idH = 2131362373;

        public static int idI = 2131362597;

        public static int idK = 2131361900;

        public static int markSupported = 2131362588;

        public static int idQ = 2131362167;

        public static int idR = 2131362234;

        public static int read = 2131362461;

        public static int skip = 2131362561;

        public static int idU = 2131362377;

    }

    /**
     * Layout holds a single entry.
     */
    public static final class Layout {
        private Layout() {}

        public static int layoutNej = 2131427399;

    }

    public static final class StringRes {
        private StringRes() {}

        public static int stringDhinx = 2131558571;

        public static int stringExc = 2131558572;

        public static int stringEzj = 2131558577;

        public static int stringFsl = 2131558564;

        public static int stringNej = 2131558576;

        public static int stringZ4k = 2131558563;

    }

    public static final class Style {
        private Style() {}

        public static int styleExc = 2131886617;

    }

    /**
     * Values here are not consecutive: boolK is 2131952825 while boolFsl is 2131952138.
     */
    public static final class Bool {
        private Bool() {}

        public static int boolDhinx = 2131952139;

        public static int boolExc = 2131952141;

        public static int boolEzj = 2131952526;

        public static int boolFsl = 2131952138;

        public static int boolNej = 2131952146;

        public static int boolPmq = 2131952525;

        public static int boolZ4k = 2131952144;

        public static int boolK = 2131952825;

    }

    /**
     * The int fields hold values from 0 to 11, which fit as positions in the arrays below; the
     * longest array, styleableAk, has 12 entries, so indexAs at 11 and indexAp at 10 are in range
     * only for that array.
     */
    public static final class Styleable {
        private Styleable() {}

        /**
         * Values repeat across fields: 3 is held by indexDhinx, indexJzu, indexAj, reset and
         * indexU, so a value alone does not tell which field it came from.
         */
        public static int indexDhinx = 3;

        public static int indexEzj = 1;

        public static int indexFsl = 0;

        public static int indexJ47 = 4;

        public static int indexJzu = 3;

        public static int indexNej = 1;

        public static int indexUlr = 2;

        public static int indexW88 = 0;

        public static int indexZ4k = 2;

        public static int indexA = 1;

        public static int indexAb = 2;

        public static int indexAc = 1;

        public static int indexAd = 4;

        public static int indexAg = 9;

        public static int indexAh = 1;

        public static int indexAi = 5;

        public static int indexAj = 3;

        public static int indexAl = 1;

        public static int indexAm = 0;

        public static int indexAo = 1;

        public static int indexAp = 10;

        public static int indexAq = 4;

        public static int indexAr = 5;

        public static int indexAs = 11;

        public static int indexAu = 2;

        public static int available = 7;

        public static int indexAx = 6;

        public static int indexE = 0;

        public static int indexF = 2;

        public static int indexG = 5;

        public static int indexH = 0;

        public static int indexI = 4;

        public static int indexK = 4;

        public static int indexL = 8;

        public static int indexM = 7;

        public static int mark = 6;

        public static int markSupported = 6;

        public static int indexQ = 5;

        public static int indexR = 6;

        public static int read = 8;

        public static int reset = 3;

        public static int indexS = 9;

        public static int skip = 0;

        public static int indexU = 3;

        public static int indexX = 0;

        /**
         * The Attr values are copied in when Styleable is initialized, so assigning those fields
         * later leaves the array unchanged. The last entry is a literal and follows no field.
         */
        public static int[] styleableExc = new int[] { 16843173 /* 0x10101a5 */, 16843551 /* 0x101031f */, 16844359 /* 0x1010647 */, Attr.attrZ4k, 2130969255 };
        /**
         * With the current values every array below is in ascending numeric order, and moving an
         * entry within an array shifts the position of every entry after it.
         */
        public static int[] styleablePmq = new int[] { Attr.attrJzu, Attr.attrZw9 };
        public static int[] styleableFej = new int[] { 16842931 /* 0x10100b3 */, Attr.attrQ, Attr.attrR, Attr.attrH, Attr.attrW88, Attr.attrA, Attr.attrZk4 };
        /**
         * The six Attr entries here are 2130969144 through 2130969149 and the trailing literal
         * 2130969150 continues that run, so all seven entries are consecutive.
         */
        public static int[] styleableZw9 = new int[] { Attr.attrExc, Attr.attrNej, Attr.attrPmq, Attr.attrEzj, Attr.attrE, Attr.attrK, 2130969150 };
        /**
         * Ten entries, five literals followed by five Attr values, so positions 0 to 4 reach the
         * literals and 5 to 9 reach the Attr part, with attrG at position 9 as the largest value,
         * 2130969940.
         */
        public static int[] styleableZk4 = new int[] { 16844082 /* 0x1010532 */, 16844083 /* 0x1010533 */, 16844095 /* 0x101053f */, 16844143 /* 0x101056f */, 16844144 /* 0x1010570 */, Attr.attrDhinx, Attr.attrFej, Attr.attrUlr, Attr.attrJ47, Attr.attrG };
        /**
         * styleableAk holds twelve literals and reads no Attr field, so its contents are fixed
         * regardless of what Attr holds.
         */
        public static int[] styleableAk = new int[] { 16843165 /* 0x101019d */, 16843166 /* 0x101019e */, 16843169 /* 0x10101a1 */, 16843170 /* 0x10101a2 */, 16843171 /* 0x10101a3 */, 16843172 /* 0x10101a4 */, 16843265 /* 0x1010201 */, 16843275 /* 0x101020b */, 16844048 /* 0x1010510 */, 16844049 /* 0x1010511 */, 16844050 /* 0x1010512 */, 16844051 /* 0x1010513 */ };
        /**
         * close has two literal entries; the first, 16843173, is also the first entry of
         * styleableExc.
         */
        public static int[] close = new int[] { 16843173 /* 0x10101a5 */, 16844052 /* 0x1010514 */ };

    }
}
