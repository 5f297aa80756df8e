/*
 * Holds int identifier values grouped into nested holder classes by kind, as plain static fields
 * with no logic. Values are fixed by their initializers, and nothing here computes or checks them.
 * Styleable is the one group whose members are tied together: its int arrays repeat most of the
 * Attr values, and its small int fields all fall between 0 and 11, the span of positions in its
 * two longest arrays.
 */
package o;

/**
 * Serves only as a namespace: the private constructor below prevents instances, and every member
 * is a static nested class.
 */
public final class getColorTextPopupError {

    private getColorTextPopupError() {
    }

    /**
     * Twenty-two values, listed out of numeric order. Every one except attr14 reappears in exactly
     * one of the Styleable arrays, so changing a value here without its array entry leaves the two
     * out of step.
     */
    public static final class Attr {

        /**
         * These fields are static but not final, so they are not compile-time constants. Callers
         * read the current value at run time instead of having it inlined, and any assignment made
         * elsewhere is seen by every reader.
         */
        public static int attr01 = 2130968634;

        public static int attr02 = 2130969100;

        public static int attr03 = 2130969145;

        public static int attr04 = 2130969142;

        public static int attr05 = 2130969102;

        public static int attr06 = 2130969152;

        public static int attr07 = 2130969149;

        public static int attr08 = 2130969101;

        public static int attr09 = 2130969146;

        public static int attr10 = 2130969147;

        public static int attr11 = 2130969621;

        public static int attr12 = 2130969099;

        public static int attr13 = 2130969701;

        public static int attr14 = 2130969613;

        public static int attr15 = 2130969153;

        public static int attr16 = 2130969940;

        public static int attr17 = 2130969103;

        public static int attr18 = 2130969265;

        public static int attr19 = 2130969144;

        public static int attr20 = 2130969151;

        public static int attr21 = 2130969148;

        public static int attr22 = 2130969716;

        /**
         * Private constructors here and in each sibling holder allow no instances; each class
         * exists only for its static fields.
         */
        private Attr() {
        }

    }

    /**
     * Four values; as in the other holders, field order does not follow numeric order.
     */
    public static final class Color2 {

        public static int color01 = 2131100459;

        public static int color02 = 2131100479;

        public static int color03 = 2131100460;

        public static int color04 = 2131100481;

        private Color2() {
        }

    }

    /**
     * The twenty-eight values fall into two clusters. Thirteen lie between 2131165311 and
     * 2131165388, and fifteen fill every number from 2131165995 to 2131166009.
     */
    public static final class Dimen {

        public static int dimen01 = 2131165315;

        public static int dimen02 = 2131165312;

        public static int dimen03 = 2131165374;

        public static int dimen04 = 2131165317;

        public static int dimen05 = 2131165314;

        public static int dimen06 = 2131165388;

        public static int dimen07 = 2131165387;

        public static int dimen08 = 2131165313;

        public static int dimen09 = 2131165373;

        public static int dimen10 = 2131165995;

        public static int dimen11 = 2131165999;

        public static int dimen12 = 2131165311;

        public static int dimen13 = 2131166001;

        public static int dimen14 = 2131165997;

        public static int dimen15 = 2131165998;

        public static int dimen16 = 2131166006;

        public static int dimen17 = 2131166002;

        public static int dimen18 = 2131166003;

        public static int dimen19 = 2131166007;

        public static int dimen20 = 2131165316;

        public static int dimen21 = 2131166004;

        public static int dimen22 = 2131166000;

        public static int dimen23 = 2131165375;

        public static int dimen24 = 2131166008;

        public static int dimen25 = 2131165386;

        public static int dimen26 = 2131165996;

        public static int dimen27 = 2131166009;

        public static int dimen28 = 2131166005;

        private Dimen() {
        }

    }

    /**
     * The twelve values form the unbroken run 2131231281 to 2131231292, each number used once,
     * though the field order does not follow that run.
     */
    public static final class Drawable2 {

        public static int drawable01 = 2131231281;

        public static int drawable02 = 2131231284;

        public static int drawable03 = 2131231287;

        public static int drawable04 = 2131231288;

        public static int drawable05 = 2131231285;

        public static int drawable06 = 2131231291;

        public static int drawable07 = 2131231282;

        public static int drawable08 = 2131231286;

        public static int drawable09 = 2131231292;

        public static int drawable10 = 2131231283;

        public static int drawable11 = 2131231289;

        public static int drawable12 = 2131231290;

        private Drawable2() {
        }

    }

    /**
     * Sixty-eight values spread over a wider span than the other holders, from 2131361808 up to
     * 2131362616.
     */
    public static final class Id {

        public static int id01 = 2131361812;

        public static int id02 = 2131361808;

        public static int id03 = 2131361820;

        public static int id04 = 2131361819;

        public static int id05 = 2131361813;

        public static int id06 = 2131361823;

        public static int id07 = 2131361822;

        public static int id08 = 2131361815;

        public static int id09 = 2131361816;

        public static int id10 = 2131361824;

        public static int id11 = 2131361827;

        public static int id12 = 2131361814;

        public static int id13 = 2131361829;

        public static int id14 = 2131361826;

        public static int id15 = 2131361830;

        public static int id16 = 2131361833;

        public static int id17 = 2131361835;

        public static int id18 = 2131361832;

        public static int id19 = 2131361839;

        public static int id20 = 2131361863;

        public static int id21 = 2131361865;

        public static int id22 = 2131361842;

        public static int id23 = 2131361900;

        public static int id24 = 2131361874;

        public static int id25 = 2131361867;

        public static int id26 = 2131362132;

        public static int id27 = 2131362173;

        public static int id28 = 2131362167;

        public static int id29 = 2131362203;

        public static int id30 = 2131362255;

        public static int id31 = 2131362377;

        public static int id32 = 2131362373;

        public static int id33 = 2131361838;

        public static int id34 = 2131362460;

        public static int id35 = 2131362378;

        public static int id36 = 2131362580;

        public static int id37 = 2131362461;

        public static int id38 = 2131361927;

        public static int id39 = 2131362589;

        public static int id40 = 2131361817;

        public static int id41 = 2131361841;

        public static int id42 = 2131361834;

        public static int id43 = 2131361828;

        public static int id44 = 2131361843;

        public static int id45 = 2131362587;

        public static int id46 = 2131361818;

        public static int id47 = 2131362234;

        public static int id48 = 2131362588;

        public static int id49 = 2131362055;

        public static int id50 = 2131361873;

        public static int id51 = 2131361840;

        public static int id52 = 2131362379;

        public static int id53 = 2131362578;

        public static int id54 = 2131362585;

        public static int id55 = 2131362579;

        public static int id56 = 2131361825;

        public static int id57 = 2131362615;

        public static int id58 = 2131361821;

        public static int id59 = 2131361837;

        public static int id60 = 2131361988;

        public static int id61 = 2131362256;

        public static int id62 = 2131361836;

        public static int id63 = 2131362581;

        public static int id64 = 2131361831;

        public static int id65 = 2131362616;

        public static int id66 = 2131362598;

        public static int id67 = 2131362235;

        public static int id68 = 2131362597;

        private Id() {
        }

    }

    /**
     * Holds a single value.
     */
    public static final class Layout {

        public static int layout01 = 2131427399;

        private Layout() {
        }

    }

    /**
     * Seven values; only mipmap02 lies well below the others, which sit between 2131558563 and
     * 2131558577.
     */
    public static final class Mipmap {

        public static int mipmap01 = 2131558571;

        public static int mipmap02 = 2131558450;

        public static int mipmap03 = 2131558577;

        public static int mipmap04 = 2131558572;

        public static int mipmap05 = 2131558563;

        public static int mipmap06 = 2131558576;

        public static int mipmap07 = 2131558564;

        private Mipmap() {
        }

    }

    public static final class Strings {

        public static int string01 = 2131886617;

        private Strings() {
        }

    }

    /**
     * Seven values in two clusters: five near 2131952138 and two near 2131952525.
     */
    public static final class Style {

        public static int style01 = 2131952138;

        public static int style02 = 2131952144;

        public static int style03 = 2131952139;

        public static int style04 = 2131952141;

        public static int style05 = 2131952526;

        public static int style06 = 2131952146;

        public static int style07 = 2131952525;

        private Style() {
        }

    }

    /**
     * Mixes two kinds of member: int arrays whose entries include Attr values, and int fields
     * whose values run only from 0 to 11. Eleven is one less than the length of styleableArray04
     * and styleableArray06, the only arrays with twelve entries, so every such value is a valid
     * position in those two.
     */
    public static final class Styleable {

        /**
         * Many fields share a value; for example, styleable04, styleable07, styleable14,
         * styleable23 and styleable24 are all 2, so equal values here do not make fields
         * interchangeable.
         */
        public static int styleable01 = 3;

        /**
         * A field without an initializer, such as this one, holds Java's default of zero.
         */
        public static int styleable02;

        public static int styleable03;

        public static int styleable04 = 2;

        public static int styleable05 = 5;

        public static int styleable06 = 1;

        public static int styleable07 = 2;

        public static int styleable08 = 6;

        public static int styleable09 = 9;

        public static int styleable10 = 1;

        public static int styleable11 = 7;

        public static int styleable12 = 8;

        public static int styleable13;

        public static int styleable14 = 2;

        public static int styleable15 = 4;

        public static int styleable16 = 5;

        public static int styleable17 = 11;

        public static int styleable18 = 4;

        public static int styleable19 = 1;

        public static int styleable20 = 8;

        public static int styleable21 = 5;

        public static int styleable22;

        public static int styleable23 = 2;

        public static int styleable24 = 2;

        public static int styleable25 = 7;

        public static int styleable26 = 5;

        public static int styleable27 = 8;

        public static int styleable28 = 7;

        public static int styleable29 = 10;

        public static int styleable30 = 9;

        public static int styleable31 = 9;

        public static int styleable32 = 4;

        public static int styleable33 = 3;

        public static int styleable34 = 3;

        public static int styleable35 = 1;

        public static int styleable36 = 10;

        public static int styleable37 = 4;

        public static int styleable38 = 1;

        public static int styleable39 = 6;

        public static int styleable40;

        public static int styleable41 = 11;

        public static int styleable42 = 3;

        public static int styleable43 = 4;

        public static int styleable44 = 1;

        public static int styleable45;

        public static int styleable46 = 6;

        public static int styleable47 = 6;

        public static int styleable48 = 3;

        /**
         * The arrays are public and mutable, so storing into an element changes what every reader
         * sees, and reordering entries changes which value sits at each position. Each array is in
         * ascending numeric order. Here 2130968634 equals Attr.attr01, while 2130969255 has no
         * Attr field.
         */
        public static int[] styleableArray01 = {16843173, 16843551, 16844359, 2130968634, 2130969255};

        /**
         * Seven consecutive values from 2130969144 to 2130969150. The first six match attr19,
         * attr03, attr09, attr10, attr21 and attr07 in that order, and the last has no Attr field.
         */
        public static int[] styleableArray02 = {2130969144, 2130969145, 2130969146, 2130969147, 2130969148,
                2130969149, 2130969150};

        /**
         * The five higher entries equal attr04, attr20, attr06, attr15 and attr16; the five lower
         * ones have no field in Attr.
         */
        public static int[] styleableArray03 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969142,
                2130969151, 2130969152, 2130969153, 2130969940};

        /**
         * Unlike the other arrays, none of these twelve entries matches any Attr value.
         */
        public static int[] styleableArray04 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
                16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

        /**
         * Its first entry, 16843173, is also the first entry of styleableArray01.
         */
        public static int[] styleableArray05 = {16843173, 16844052};

        /**
         * The nine higher entries equal attr12, attr02, attr08, attr05, attr17, attr18, attr11,
         * attr13 and attr22, in ascending order; the three lower ones have no Attr field.
         */
        public static int[] styleableArray06 = {16842948, 16842987, 16842993, 2130969099, 2130969100, 2130969101,
                2130969102, 2130969103, 2130969265, 2130969621, 2130969701, 2130969716};

        private Styleable() {
        }

    }
}
