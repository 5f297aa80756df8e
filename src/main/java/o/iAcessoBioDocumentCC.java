/*
 * Integer constants grouped by kind into nested holder classes, reached only through static fields
 * since every constructor is private. Nine holders keep single values of one kind each, while
 * StyleableIds pairs int arrays with small int fields whose values, 0 to 11, fit inside those
 * arrays. Every AttrIds value reappears as an element of some StyleableIds array, which ties those
 * two holders together. No field is final, so any code can reassign a value or overwrite an array
 * element at runtime, and all readers then see the change.
 */
package o;

public final class iAcessoBioDocumentCC {
    /**
     * Private and empty, so the outer class is never instantiated and only groups the nested
     * holders.
     */
    private iAcessoBioDocumentCC() {

    }

    /**
     * Each of these 26 values appears in exactly one StyleableIds array, e.g. attrId01
     * (2130968634) at position 3 of styleableArray01 and attrId26 (2130969718) as the only entry
     * of styleableArray07. Reassigning a field here doesn't change the copy in the array. Not
     * every array entry has a field here, e.g. 2130969255 in styleableArray01.
     */
    public static final class AttrIds {

        public static int attrId01 = 2130968634;
        public static int attrId02 = 2130968646;
        public static int attrId03 = 2130969142;
        public static int attrId04 = 2130969146;
        public static int attrId05 = 2130969053;
        public static int attrId06 = 2130969148;
        public static int attrId07 = 2130969147;
        public static int attrId08 = 2130968990;
        public static int attrId09 = 2130969144;
        public static int attrId10 = 2130969149;
        public static int attrId11 = 2130969261;
        public static int attrId12 = 2130968578;
        public static int attrId13 = 2130969153;
        public static int attrId14 = 2130969567;
        public static int attrId15 = 2130969447;
        public static int attrId16 = 2130969940;
        public static int attrId17 = 2130969570;
        public static int attrId18 = 2130969568;
        public static int attrId19 = 2130969145;
        public static int attrId20 = 2130969569;

        public static int attrId21 = 2130969518;
        public static int attrId22 = 2130969066;
        public static int attrId23 = 2130969151;
        public static int attrId24 = 2130969152;
        public static int attrId25 = 2130969943;
        public static int attrId26 = 2130969718;

        private AttrIds() {
        }
    }

    /**
     * Four values between 2131100459 and 2131100481, declared out of numeric order.
     */
    public static final class BoolIds {

        public static int boolId01 = 2131100460;
        public static int boolId02 = 2131100481;
        public static int boolId03 = 2131100459;
        public static int boolId04 = 2131100479;

        private BoolIds() {
        }
    }

    /**
     * The 22 values form two gapless runs with no repeats: seven from 2131165311 to 2131165317 and
     * fifteen from 2131165995 to 2131166009. The number in a name matches neither value order nor
     * declaration order, e.g. dimenId19 holds the smallest value and is declared second.
     */
    public static final class DimenIds {

        public static int dimenId01 = 2131165314;
        public static int dimenId19 = 2131165311;
        public static int dimenId02 = 2131165996;
        public static int dimenId03 = 2131165997;
        public static int dimenId04 = 2131165313;
        public static int dimenId05 = 2131166000;
        public static int dimenId06 = 2131165999;
        public static int dimenId07 = 2131165312;
        public static int dimenId08 = 2131165316;
        public static int dimenId09 = 2131165998;
        public static int dimenId10 = 2131166004;
        public static int dimenId11 = 2131165315;
        public static int dimenId12 = 2131166005;
        public static int dimenId13 = 2131166003;
        public static int dimenId14 = 2131166006;
        public static int dimenId15 = 2131165317;
        public static int dimenId16 = 2131166009;
        public static int dimenId17 = 2131166007;
        public static int dimenId18 = 2131165995;
        public static int dimenId20 = 2131166002;
        public static int dimenId21 = 2131166001;
        public static int dimenId22 = 2131166008;

        private DimenIds() {
        }
    }

    /**
     * The twelve values cover 2131231281 to 2131231292 with no gap or repeat, assigned to names in
     * a different order, e.g. drawableId07 holds the lowest.
     */
    public static final class DrawableIds {

        public static int drawableId01 = 2131231282;
        public static int drawableId02 = 2131231283;
        public static int drawableId03 = 2131231289;
        public static int drawableId04 = 2131231286;
        public static int drawableId05 = 2131231284;
        public static int drawableId06 = 2131231292;
        public static int drawableId07 = 2131231281;
        public static int drawableId08 = 2131231288;
        public static int drawableId09 = 2131231291;
        public static int drawableId10 = 2131231285;
        public static int drawableId11 = 2131231290;
        public static int drawableId12 = 2131231287;

        private DrawableIds() {
        }
    }

    /**
     * Names run from viewId01 to viewId67 but are declared out of order (viewId67 follows
     * viewId32, viewId60 follows viewId36), so check the highest suffix in use before adding one.
     */
    public static final class ViewIds {

        public static int viewId01 = 2131361814;
        public static int viewId02 = 2131361815;
        public static int viewId03 = 2131361818;
        public static int viewId04 = 2131361820;
        public static int viewId05 = 2131361813;
        public static int viewId06 = 2131361824;
        public static int viewId07 = 2131361822;
        public static int viewId08 = 2131361812;
        public static int viewId09 = 2131361816;
        public static int viewId10 = 2131361825;
        public static int viewId11 = 2131361828;
        public static int viewId12 = 2131361808;
        public static int viewId13 = 2131361830;
        public static int viewId14 = 2131361827;
        public static int viewId15 = 2131361826;
        public static int viewId16 = 2131361832;
        public static int viewId17 = 2131361834;
        public static int viewId18 = 2131361833;
        public static int viewId19 = 2131361840;
        public static int viewId20 = 2131361842;
        public static int viewId21 = 2131361843;
        public static int viewId22 = 2131361865;
        public static int viewId23 = 2131361900;
        public static int viewId24 = 2131361927;
        public static int viewId25 = 2131361874;
        public static int viewId26 = 2131362055;
        public static int viewId27 = 2131362132;
        public static int viewId28 = 2131361988;
        public static int viewId29 = 2131362203;
        public static int viewId30 = 2131362373;
        public static int viewId31 = 2131362377;
        public static int viewId32 = 2131362460;
        public static int viewId67 = 2131361839;
        public static int viewId33 = 2131362378;
        public static int viewId34 = 2131362379;
        public static int viewId35 = 2131362579;
        public static int viewId36 = 2131362578;
        public static int viewId60 = 2131361867;
        public static int viewId37 = 2131362587;
        public static int viewId38 = 2131361819;
        public static int viewId39 = 2131361863;
        public static int viewId40 = 2131361831;
        public static int viewId41 = 2131361829;
        public static int viewId42 = 2131361841;
        public static int viewId43 = 2131362589;
        public static int viewId44 = 2131361817;
        public static int viewId45 = 2131362234;
        public static int viewId46 = 2131362598;
        public static int viewId47 = 2131362167;
        public static int viewId61 = 2131361873;
        public static int viewId62 = 2131361838;
        public static int viewId48 = 2131362461;
        public static int viewId49 = 2131362581;
        public static int viewId51 = 2131362588;
        public static int viewId50 = 2131362585;
        public static int viewId52 = 2131361821;
        public static int viewId53 = 2131361823;
        public static int viewId63 = 2131361836;
        public static int viewId64 = 2131362173;
        public static int viewId54 = 2131362256;
        public static int viewId65 = 2131361837;
        public static int viewId55 = 2131362580;
        public static int viewId56 = 2131361835;
        public static int viewId66 = 2131362615;
        public static int viewId57 = 2131362616;
        public static int viewId58 = 2131362255;
        public static int viewId59 = 2131362597;

        private ViewIds() {
        }
    }

    /**
     * Six values lie between 2131558563 and 2131558577, while integerId02 (2131558450) stands
     * apart from them.
     */
    public static final class IntegerIds {

        public static int integerId01 = 2131558572;
        public static int integerId02 = 2131558450;
        public static int integerId03 = 2131558571;
        public static int integerId04 = 2131558563;
        public static int integerId05 = 2131558577;
        public static int integerId06 = 2131558564;
        public static int integerId07 = 2131558576;

        private IntegerIds() {
        }
    }

    /**
     * Single-value holder, as is StringIds below.
     */
    public static final class LayoutIds {
        public static int layoutId01 = 2131427399;

        private LayoutIds() {
        }
    }

    public static final class StringIds {

        public static int stringId01 = 2131886617;

        private StringIds() {
        }
    }

    /**
     * Five values lie between 2131952138 and 2131952146, while styleId03 and styleId04 sit apart
     * at 2131952526 and 2131952525.
     */
    public static final class StyleIds {

        public static int styleId01 = 2131952139;
        public static int styleId02 = 2131952144;
        public static int styleId03 = 2131952526;
        public static int styleId04 = 2131952525;
        public static int styleId05 = 2131952138;
        public static int styleId06 = 2131952141;
        public static int styleId07 = 2131952146;

        private StyleIds() {

        }
    }

    /**
     * Position fields and arrays are interleaved: one batch of int fields, then the arrays, then a
     * second batch. Values repeat freely (styleableId19, styleableId31 and styleableId11 all hold
     * 2), so a value means nothing without the array it is used with.
     */
    public static final class StyleableIds {
        public static int styleableId19 = 2;
        public static int styleableId20 = 0;
        public static int styleableId10 = 4;
        public static int styleableId53 = 3;
        public static int styleableId02 = 1;
        public static int styleableId25 = 3;
        public static int styleableId31 = 2;
        public static int styleableId01 = 6;
        public static int styleableId07 = 0;
        public static int styleableId34 = 1;
        public static int styleableId40 = 9;
        public static int styleableId28 = 7;
        public static int styleableId55 = 1;
        public static int styleableId13 = 4;
        public static int styleableId30 = 6;
        public static int styleableId43 = 5;
        public static int styleableId49 = 7;
        public static int styleableId56 = 3;

        /**
         * Every array lists its values in ascending order. Inserting an entry shifts the positions
         * after it, so any position field pointing past the insert would then name a different
         * element.
         */
        public static int[] styleableArray01 = {16843173, 16843551, 16844359, 2130968634, 2130969255};

        /**
         * Positions 0 through 5 hold attrId09, attrId19, attrId04, attrId07, attrId06 and
         * attrId10, in that order; position 6, 2130969150, has no AttrIds field.
         */
        public static int[] styleableArray02 = {2130969144, 2130969145, 2130969146, 2130969147, 2130969148,
                2130969149, 2130969150};

        public static int[] styleableArray03 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969142,
                2130969151, 2130969152, 2130969153, 2130969940};

        /**
         * At twelve entries this is the longest array, and the only one long enough for the values
         * 10 and 11 held by styleableId37 and styleableId16.
         */
        public static int[] styleableArray09 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
                16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

        public static int[] styleableArray10 = {16843173, 16844052};

        /**
         * Positions 1 to 8 match AttrIds fields; the remaining 16842960 is also the second entry
         * of styleableArray08.
         */
        public static int[] styleableArray04 = {16842960, 2130968990, 2130969053, 2130969066, 2130969261,
                2130969567, 2130969568, 2130969569, 2130969570};

        public static int[] styleableArray05 = {16842755, 16843245, 2130968646, 2130969518};

        public static int[] styleableArray07 = {2130969718};

        public static int[] styleableArray08 = {16842753, 16842960};

        /**
         * Positions 1 to 3 hold attrId12, attrId15 and attrId25.
         */
        public static int[] styleableArray06 = {16844014, 2130968578, 2130969447, 2130969943};
        public static int styleableId35 = 1;
        public static int styleableId37 = 10;
        public static int styleableId22 = 8;
        public static int styleableId14 = 9;
        public static int styleableId51 = 6;
        public static int styleableId04 = 0;
        public static int styleableId11 = 2;
        public static int styleableId47 = 4;
        public static int styleableId17 = 7;
        public static int styleableId38 = 2;
        public static int styleableId29 = 8;
        public static int styleableId05 = 1;
        public static int styleableId44 = 2;
        public static int styleableId41 = 5;
        public static int styleableId54 = 3;
        public static int styleableId16 = 11;
        public static int styleableId33 = 2;
        public static int styleableId39 = 8;
        public static int styleableId18 = 4;
        public static int styleableId46 = 0;
        public static int styleableId48 = 6;
        public static int styleableId23 = 0;
        public static int styleableId09 = 2;
        public static int styleableId08 = 0;
        public static int styleableId32 = 0;
        public static int styleableId03 = 0;
        public static int styleableId42 = 1;
        public static int styleableId21 = 3;
        public static int styleableId27 = 4;
        public static int styleableId06 = 0;
        public static int styleableId26 = 5;
        public static int styleableId15 = 0;
        public static int styleableId36 = 1;
        public static int styleableId50 = 3;
        public static int styleableId45 = 1;
        public static int styleableId24 = 1;
        public static int styleableId52 = 3;
        public static int styleableId12 = 5;

        private StyleableIds() {
        }
    }
}
