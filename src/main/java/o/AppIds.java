/*
 * Holds integer resource identifiers grouped by kind in nested static holder classes, plus
 * styleable attribute arrays and index positions into them. Nothing here computes anything;
 * callers read the static fields directly, and each holder has a private constructor so no code
 * outside the class can create it. Each named field spells its value in hexadecimal, so
 * attr0x7f040236 holds 2130969142, which is 0x7f040236. The fields are static but not final, so a
 * read returns whatever was last assigned to that field, not necessarily its initializer.
 */
package o;

/**
 * Final and made only of static nested holders, so it acts purely as a namespace for the groups
 * below.
 */
public final class AppIds {

    /**
     * Private so no code outside this class can create an instance; the class keeps no instance
     * state.
     */
    private AppIds() {
    }

    /**
     * Attribute resource Ids.
     */
    public static final class AttrIds {
        /**
         * Values in a group rise with the hex suffix in the name: 0x7f040236 minus 0x7f040000 is
         * 0x236, and the value here is 2130968576 plus 566.
         */
        public static int attr0x7f040236 = 2130969142;
        public static int attr0x7f04003a = 2130968634;
        public static int attr0x7f04023e = 2130969150;
        public static int attr0x7f04023c = 2130969148;
        public static int attr0x7f040238 = 2130969144;
        public static int attr0x7f040403 = 2130969603;
        public static int attr0x7f040240 = 2130969152;
        public static int attr0x7f04023a = 2130969146;
        public static int attr0x7f04023f = 2130969151;
        public static int attr0x7f0402a7 = 2130969255;
        public static int attr0x7f040239 = 2130969145;
        public static int attr0x7f040554 = 2130969940;
        public static int attr0x7f040449 = 2130969673;
        public static int attr0x7f04023b = 2130969147;
        public static int attr0x7f04023d = 2130969149;
        public static int attr0x7f040241 = 2130969153;
        public static int attr0x7f0403ac = 2130969516;

        private AttrIds() {
        }

    }


    /**
     * Color resource ids.
     */
    public static final class ColorIds {
        /**
         * Listed out of numeric order, since 0x7f06032c comes before 0x7f060021, so declaration
         * order is not value order.
         */
        public static int color0x7f06032c = 2131100460;
        public static int color0x7f060022 = 2131099682;
        public static int color0x7f060021 = 2131099681;
        public static int color0x7f06032b = 2131100459;

        private ColorIds() {
        }

    }

    /**
     * Drawable resource ids.
     */
    public static final class DrawableIds {
        /**
         * Twelve ids whose suffixes run from 0x231 to 0x23c without gaps, so each value is
         * 2131231281 plus an offset from 0 to 11.
         */
        public static int drawable0x7f080233 = 2131231283;
        public static int drawable0x7f080234 = 2131231284;
        public static int drawable0x7f080236 = 2131231286;
        public static int drawable0x7f080237 = 2131231287;
        public static int drawable0x7f080231 = 2131231281;
        public static int drawable0x7f080235 = 2131231285;
        public static int drawable0x7f08023a = 2131231290;
        public static int drawable0x7f08023b = 2131231291;
        public static int drawable0x7f080232 = 2131231282;
        public static int drawable0x7f080238 = 2131231288;
        public static int drawable0x7f080239 = 2131231289;
        public static int drawable0x7f08023c = 2131231292;

        private DrawableIds() {
        }
    }


    /**
     * Dimension resource ids in two unbroken runs: seven from 0x7f07007f to 0x7f070085, and
     * fifteen from 0x7f07032b to 0x7f070339.
     */
    public static final class DimenIds {
        public static int dimen0x7f070081 = 2131165313;
        public static int dimen0x7f070083 = 2131165315;
        public static int dimen0x7f07032c = 2131165996;
        public static int dimen0x7f07032b = 2131165995;
        public static int dimen0x7f070082 = 2131165314;
        public static int dimen0x7f07032f = 2131165999;
        public static int dimen0x7f070331 = 2131166001;
        public static int dimen0x7f070080 = 2131165312;
        public static int dimen0x7f07032d = 2131165997;
        public static int dimen0x7f07032e = 2131165998;
        public static int dimen0x7f070337 = 2131166007;
        public static int dimen0x7f07007f = 2131165311;
        public static int dimen0x7f070336 = 2131166006;
        public static int dimen0x7f070333 = 2131166003;
        public static int dimen0x7f070335 = 2131166005;
        public static int dimen0x7f070339 = 2131166009;
        public static int dimen0x7f070338 = 2131166008;
        public static int dimen0x7f070085 = 2131165317;
        public static int dimen0x7f070334 = 2131166004;
        public static int dimen0x7f070084 = 2131165316;
        public static int dimen0x7f070330 = 2131166000;
        public static int dimen0x7f070332 = 2131166002;

        private DimenIds() {
        }


    }

    /**
     * Id resource ids.
     */
    public static final class ViewIds {
        /**
         * Each value is 2131361792 plus the hex suffix after 0x7f0a; for 0x0015 that gives
         * 2131361792 + 21 = 2131361813.
         */
        public static int view0x7f0a0015 = 2131361813;
        public static int view0x7f0a0010 = 2131361808;
        public static int view0x7f0a001c = 2131361820;
        public static int view0x7f0a0019 = 2131361817;
        public static int view0x7f0a0016 = 2131361814;
        public static int view0x7f0a0338 = 2131362616;
        public static int view0x7f0a001d = 2131361821;
        public static int view0x7f0a0021 = 2131361825;
        public static int view0x7f0a0337 = 2131362615;
        public static int view0x7f0a0367 = 2131362663;
        public static int view0x7f0a0014 = 2131361812;
        public static int view0x7f0a0018 = 2131361816;
        public static int view0x7f0a001f = 2131361823;
        public static int view0x7f0a0026 = 2131361830;
        public static int view0x7f0a0017 = 2131361815;
        public static int view0x7f0a0023 = 2131361827;
        public static int view0x7f0a0025 = 2131361829;
        public static int view0x7f0a0022 = 2131361826;
        public static int view0x7f0a0027 = 2131361831;
        public static int view0x7f0a002b = 2131361835;
        public static int view0x7f0a0029 = 2131361833;
        public static int view0x7f0a0030 = 2131361840;
        public static int view0x7f0a0047 = 2131361863;
        public static int view0x7f0a0032 = 2131361842;
        public static int view0x7f0a0031 = 2131361841;
        public static int view0x7f0a0052 = 2131361874;
        public static int view0x7f0a004b = 2131361867;
        public static int view0x7f0a0087 = 2131361927;
        public static int view0x7f0a017d = 2131362173;
        public static int view0x7f0a0107 = 2131362055;
        public static int view0x7f0a00c4 = 2131361988;
        public static int view0x7f0a01ba = 2131362234;
        public static int view0x7f0a01cf = 2131362255;
        public static int view0x7f0a029d = 2131362461;
        public static int view0x7f0a024b = 2131362379;
        public static int view0x7f0a002c = 2131361836;
        public static int view0x7f0a029c = 2131362460;
        public static int view0x7f0a024a = 2131362378;
        public static int view0x7f0a0315 = 2131362581;
        public static int view0x7f0a0316 = 2131362582;
        public static int view0x7f0a0051 = 2131361873;
        public static int view0x7f0a031a = 2131362586;
        public static int view0x7f0a001a = 2131361818;
        public static int view0x7f0a0049 = 2131361865;
        public static int view0x7f0a002a = 2131361834;
        public static int view0x7f0a0024 = 2131361828;
        public static int view0x7f0a0033 = 2131361843;
        public static int view0x7f0a0318 = 2131362584;
        public static int view0x7f0a001b = 2131361819;
        public static int view0x7f0a019b = 2131362203;
        public static int view0x7f0a0317 = 2131362583;
        public static int view0x7f0a0154 = 2131362132;
        public static int view0x7f0a006c = 2131361900;
        public static int view0x7f0a002f = 2131361839;
        public static int view0x7f0a0249 = 2131362377;
        public static int view0x7f0a0314 = 2131362580;
        public static int view0x7f0a0319 = 2131362585;
        public static int view0x7f0a0313 = 2131362579;
        public static int view0x7f0a001e = 2131361822;
        public static int view0x7f0a031e = 2131362590;
        public static int view0x7f0a0020 = 2131361824;
        public static int view0x7f0a002e = 2131361838;
        public static int view0x7f0a0177 = 2131362167;
        public static int view0x7f0a01d0 = 2131362256;
        public static int view0x7f0a002d = 2131361837;
        public static int view0x7f0a0312 = 2131362578;
        public static int view0x7f0a0028 = 2131361832;
        public static int view0x7f0a031c = 2131362588;
        public static int view0x7f0a0325 = 2131362597;
        public static int view0x7f0a0326 = 2131362598;
        public static int view0x7f0a031d = 2131362589;
        public static int view0x7f0a0245 = 2131362373;
        public static int view0x7f0a031b = 2131362587;

        private ViewIds() {
        }

    }

    /**
     * Layout Ids.
     */
    public static final class LayoutIds {
        /**
         * The sole layout id: 0x7f0b0047 is 2131427328 plus 71, giving 2131427399.
         */
        public static int layout0x7f0b0047 = 2131427399;

        private LayoutIds() {
        }

    }

    /**
     * Theme Ids.
     */
    public static final class ThemeIds {
        /**
         * All seven theme ids share the 0x7f0d prefix; 0x7f0d0032 is the lowest and 0x7f0d00b1 the
         * highest.
         */
        public static int theme0x7f0d00a3 = 2131558563;
        public static int theme0x7f0d00ab = 2131558571;
        public static int theme0x7f0d00b0 = 2131558576;
        public static int theme0x7f0d00ac = 2131558572;
        public static int theme0x7f0d0032 = 2131558450;
        public static int theme0x7f0d00a4 = 2131558564;
        public static int theme0x7f0d00b1 = 2131558577;

        private ThemeIds() {
        }

    }

    /**
     * Styles.
     */
    public static final class StyleIds {
        /**
         * Style ids with the 0x7f13 prefix follow the same hex-to-decimal rule as the other
         * groups; for example, 0x7f130210 is 2131951616 plus 528, which is 2131952144.
         */
        public static int style0x7f130212 = 2131952146;
        public static int style0x7f130210 = 2131952144;
        public static int style0x7f13020a = 2131952138;
        public static int style0x7f13020d = 2131952141;
        public static int style0x7f13038e = 2131952526;
        public static int style0x7f13020b = 2131952139;
        public static int style0x7f13038d = 2131952525;

        private StyleIds() {
        }

    }

    /**
     * String resource id.
     */
    public static final class StringIds {
        /**
         * String ids: nine form the unbroken run 0x7f12011a to 0x7f120122, and one more sits apart
         * at 0x7f120219.
         */
        public static int string0x7f12011a = 2131886362;
        public static int string0x7f12011b = 2131886363;
        public static int string0x7f120121 = 2131886369;
        public static int string0x7f120122 = 2131886370;
        public static int string0x7f12011c = 2131886364;
        public static int string0x7f12011d = 2131886365;
        public static int string0x7f120219 = 2131886617;
        public static int string0x7f12011e = 2131886366;
        public static int string0x7f12011f = 2131886367;
        public static int string0x7f120120 = 2131886368;

        private StringIds() {
        }

    }

    /**
     * Id styleable ids.
     */
    public static final class StyleableIds {
        // Positions of single attributes within the styleable arrays below.
        public static int index1First = 1;
        public static int index4First = 4;
        public static int index1Second = 1;
        public static int index1Third = 1;
        public static int index4Second = 4;
        /**
         * It has no initializer, so Java gives it 0, the first slot of any array below; the same
         * holds for every other index0 field.
         */
        public static int index0First;
        public static int index2First = 2;
        public static int index2Second = 2;
        public static int index6First = 6;
        public static int index3First = 3;
        public static int index7First = 7;
        public static int index5First = 5;
        public static int index3Second = 3;
        public static int index0Second;
        public static int index1Fourth = 1;
        public static int index2Third = 2;
        public static int index3Third = 3;
        public static int index1Fifth = 1;
        public static int index7Second = 7;
        public static int index1Sixth = 1;
        /**
         * Eleven is in range only for frameworkAttrsOfTwelve, the one array with twelve entries
         * (indices 0 to 11). On any shorter array it would throw ArrayIndexOutOfBoundsException.
         */
        public static int index11 = 11;
        public static int index5Second = 5;
        public static int index2Fourth = 2;
        public static int index9First = 9;
        public static int index6Second = 6;
        public static int index5Third = 5;
        /**
         * Index 10 fits only frameworkAttrsOfTwelve; indices 7 to 9 also fit mixedAttrsOfTen, but
         * none of them fits the arrays of five or seven entries.
         */
        public static int index10 = 10;
        public static int index0Third;
        public static int index0Fourth;
        public static int index9Second = 9;
        public static int index8First = 8;
        public static int index4Third = 4;
        public static int index0Fifth;
        public static int index0Sixth;
        public static int index6Third = 6;
        public static int index8Second = 8;
        public static int index4Fourth = 4;
        public static int index3Fourth = 3;
        /**
         * Both entries match AttrIds fields: 2130969603 is attr0x7f040403 and 2130969673 is
         * attr0x7f040449. Every array here lists its values in ascending order.
         */
        public static int[] appAttrPair = {2130969603, 2130969673};
        /**
         * The three values in the 168 million range have no field in this class; the last two
         * match attr0x7f04003a and attr0x7f0402a7, so the smaller values come first.
         */
        public static int[] mixedAttrsOfFive = {16843173, 16843551, 16844359, 2130968634, 2130969255};
        /**
         * Seven consecutive AttrIds values, attr0x7f040238 through attr0x7f04023e, so positions 0
         * to 6 map to suffixes 0x238 to 0x23e in order.
         */
        public static int[] appAttrsOfSeven = {2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150};
        /**
         * Five smaller values come first, then five AttrIds values for suffixes 0x236, 0x23f,
         * 0x240, 0x241 and 0x554, so positions 5 to 9 address those attributes.
         */
        public static int[] mixedAttrsOfTen = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969142, 2130969151, 2130969152,
                2130969153, 2130969940};
        /**
         * Holds only values from the lower range, none of which appears in AttrIds; at twelve
         * entries it is the longest array here.
         */
        public static int[] frameworkAttrsOfTwelve = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
                16843275, 16844048, 16844049, 16844050, 16844051};
        /**
         * Its first entry, 16843173, is also the first entry of mixedAttrsOfFive.
         */
        public static int[] frameworkAttrPair = {16843173, 16844052};
        private StyleableIds() {
        }

    }

}
