/*
 * Holds resource identifier tables as static int fields, with one nested holder class per kind of
 * resource, plus attribute-id arrays and index fields into them. Each decimal value equals the
 * hexadecimal suffix of its field name: for example, attr_7f04023a holds 2130969146, which is
 * 0x7F04023A, so a name can be checked against its value when editing. No code here reads or
 * combines the fields; callers read them directly. Because none of them is final, any field can be
 * reassigned at runtime, and every reader then sees the new value.
 */
package o;

/**
 * Serves only as a namespace: with a private constructor and no instance members, the outer class
 * is never instantiated, and all data lives in the nested static classes.
 */
public final class getMenuInflater {
    private getMenuInflater() {
    }

    /**
     * All attribute ids share the upper bytes 0x7F04, and several of them (0x7F040238 through
     * 0x7F04023D, 0x7F040236 and 0x7F04003A) also appear inside the StyleableIds arrays, so
     * changing a value here breaks the match with those array entries unless both are edited
     * together.
     */
    public static final class AttrIds {
        /**
         * These are plain static ints rather than compile-time constants, so the compiler does not
         * copy their values into calling code, and a new value takes effect for readers without
         * recompiling them.
         */
        public static int attr_7f04023a = 2130969146;
        public static int attr_7f04003a = 2130968634;
        public static int attr_7f04023d = 2130969149;
        public static int attr_7f04023b = 2130969147;
        public static int attr_7f040239 = 2130969145;
        public static int attr_7f040238 = 2130969144;
        public static int attr_7f040240 = 2130969152;
        public static int attr_7f040554 = 2130969940;
        public static int attr_7f040236 = 2130969142;
        public static int attr_7f04023f = 2130969151;
        public static int attr_7f04023c = 2130969148;
        public static int attr_7f040241 = 2130969153;

        private AttrIds() {
        }
    }

    /**
     * Color ids lie in the 0x7F06 range but are not contiguous: 0x7F06032B and 0x7F06032C sit
     * apart from 0x7F06033F and 0x7F060341.
     */
    public static final class ColorIds {
        public static int color_7f06032c = 2131100460;
        public static int color_7f06032b = 2131100459;
        public static int color_7f06033f = 2131100479;
        public static int color_7f060341 = 2131100481;

        private ColorIds() {
        }
    }

    /**
     * Dimension ids form two unbroken runs, 0x7F07007F to 0x7F070085 (seven entries) and
     * 0x7F07032B to 0x7F070339 (fifteen entries); they are listed out of numeric order, and field
     * order carries no meaning.
     */
    public static final class DimenIds {
        public static int dimen_7f070080 = 2131165312;
        public static int dimen_7f07007f = 2131165311;
        public static int dimen_7f07032d = 2131165997;
        public static int dimen_7f07032c = 2131165996;
        public static int dimen_7f070082 = 2131165314;
        public static int dimen_7f07032f = 2131165999;
        public static int dimen_7f070332 = 2131166002;
        public static int dimen_7f070083 = 2131165315;
        public static int dimen_7f070084 = 2131165316;
        public static int dimen_7f070330 = 2131166000;
        public static int dimen_7f070334 = 2131166004;
        public static int dimen_7f070081 = 2131165313;
        public static int dimen_7f070337 = 2131166007;
        public static int dimen_7f070333 = 2131166003;
        public static int dimen_7f070336 = 2131166006;
        public static int dimen_7f070339 = 2131166009;
        public static int dimen_7f07032b = 2131165995;
        public static int dimen_7f070338 = 2131166008;
        public static int dimen_7f070335 = 2131166005;
        public static int dimen_7f070085 = 2131165317;
        public static int dimen_7f07032e = 2131165998;
        public static int dimen_7f070331 = 2131166001;

        private DimenIds() {
        }
    }

    /**
     * Drawable ids form one unbroken run from 0x7F080231 to 0x7F08023C, twelve entries in all.
     */
    public static final class DrawableIds {
        public static int drawable_7f080233 = 2131231283;
        public static int drawable_7f080234 = 2131231284;
        public static int drawable_7f080238 = 2131231288;
        public static int drawable_7f080239 = 2131231289;
        public static int drawable_7f080232 = 2131231282;
        public static int drawable_7f080231 = 2131231281;
        public static int drawable_7f080236 = 2131231286;
        public static int drawable_7f080235 = 2131231285;
        public static int drawable_7f080237 = 2131231287;
        public static int drawable_7f08023a = 2131231290;
        public static int drawable_7f08023b = 2131231291;
        public static int drawable_7f08023c = 2131231292;

        private DrawableIds() {
        }
    }

    /**
     * View ids in the 0x7F0A range are scattered with gaps, so no entry can be derived from a
     * neighbour's value.
     */
    public static final class ViewIds {
        public static int id_7f0a0051 = 2131361873;
        public static int id_7f0a0049 = 2131361865;
        public static int id_7f0a0087 = 2131361927;
        public static int id_7f0a0154 = 2131362132;
        public static int id_7f0a004b = 2131361867;
        public static int id_7f0a01ba = 2131362234;
        public static int id_7f0a01d0 = 2131362256;
        public static int id_7f0a0047 = 2131361863;
        public static int id_7f0a00c4 = 2131361988;
        public static int id_7f0a019b = 2131362203;
        public static int id_7f0a0245 = 2131362373;
        public static int id_7f0a0052 = 2131361874;
        public static int id_7f0a029c = 2131362460;
        public static int id_7f0a0249 = 2131362377;
        public static int id_7f0a024b = 2131362379;
        public static int id_7f0a031b = 2131362587;
        public static int id_7f0a029d = 2131362461;
        public static int id_7f0a0325 = 2131362597;
        public static int id_7f0a0338 = 2131362616;
        public static int id_7f0a006c = 2131361900;
        public static int id_7f0a031d = 2131362589;
        public static int id_7f0a024a = 2131362378;
        public static int id_7f0a0177 = 2131362167;
        public static int id_7f0a0326 = 2131362598;
        public static int id_7f0a01cf = 2131362255;
        public static int id_7f0a017d = 2131362173;
        public static int id_7f0a0337 = 2131362615;
        public static int id_7f0a031c = 2131362588;

        private ViewIds() {
        }
    }

    /**
     * The single integer resource id is 0x7F0B0047.
     */
    public static final class IntegerIds {
        public static int integer_7f0b0047 = 2131427399;

        private IntegerIds() {
        }
    }

    /**
     * The six layout ids fall between 0x7F0D00A3 and 0x7F0D00B1, with gaps.
     */
    public static final class LayoutIds {
        public static int layout_7f0d00ac = 2131558572;
        public static int layout_7f0d00b0 = 2131558576;
        public static int layout_7f0d00b1 = 2131558577;
        public static int layout_7f0d00a3 = 2131558563;
        public static int layout_7f0d00ab = 2131558571;
        public static int layout_7f0d00a4 = 2131558564;

        private LayoutIds() {
        }
    }

    /**
     * The single string id is 0x7F120219.
     */
    public static final class StringIds {
        public static int string_7f120219 = 2131886617;

        private StringIds() {
        }
    }

    /**
     * Five style ids cluster between 0x7F13020A and 0x7F130212, and two more sit at 0x7F13038D and
     * 0x7F13038E.
     */
    public static final class StyleIds {
        public static int style_7f13020d = 2131952141;
        public static int style_7f130212 = 2131952146;
        public static int style_7f13020b = 2131952139;
        public static int style_7f13020a = 2131952138;
        public static int style_7f13038d = 2131952525;
        public static int style_7f130210 = 2131952144;
        public static int style_7f13038e = 2131952526;

        private StyleIds() {
        }
    }

    // Attribute arrays and the attribute indices into them
    public static final class StyleableIds {
        /**
         * index0a, index0b, index0c, index0d and index0e have no initializer, so Java gives them
         * the default 0, the first slot of whichever array they are used with.
         */
        public static int index0a;
        public static int index3a = 3;
        public static int index4a = 4;
        public static int index2a = 2;
        public static int index1a = 1;
        public static int index3b = 3;
        public static int index1b = 1;
        public static int index2b = 2;
        public static int index5a = 5;
        public static int index0b;
        public static int index1c = 1;
        public static int index8a = 8;
        public static int index9a = 9;
        public static int index6a = 6;
        public static int index2c = 2;
        public static int index4b = 4;
        public static int index1d = 1;
        /**
         * Indices 10 and 11 are in range only for attrsOfTwelve, the one array longer than ten
         * entries; every other index is at most 9 and also fits attrsOfTen.
         */
        public static int index11 = 11;
        public static int index4c = 4;
        public static int index0c;
        public static int index8b = 8;
        public static int index6b = 6;
        public static int index2d = 2;
        public static int index0d;
        public static int index9b = 9;
        public static int index10 = 10;
        public static int index5b = 5;
        public static int index7a = 7;
        public static int index3c = 3;
        public static int index0e;
        public static int index5c = 5;
        public static int index6c = 6;
        public static int index4d = 4;
        public static int index1e = 1;
        public static int index7b = 7;
        public static int index3d = 3;
        /**
         * Each array is in ascending numeric order, with any smaller ids placed before the 0x7F04
         * ids, and an index field names a position in it; inserting or reordering an entry shifts
         * every later position, so the matching index fields must change too.
         */
        public static int[] attrsOfFive = {16843173, 16843551, 16844359, 2130968634, 2130969255};
        /**
         * The seven ids run without gaps from 0x7F040238 to 0x7F04023E, so each one's position
         * equals its low byte minus 0x38; for example, 0x7F04023B sits at index 3.
         */
        public static int[] attrsOfSeven = {2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149,
                2130969150};
        /**
         * The last five entries are the AttrIds values 0x7F040236, 0x7F04023F, 0x7F040240,
         * 0x7F040241 and 0x7F040554, at indices 5 through 9.
         */
        public static int[] attrsOfTen = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969142, 2130969151,
                2130969152, 2130969153, 2130969940};
        public static int[] attrsOfTwelve = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
                16843275, 16844048, 16844049, 16844050, 16844051};
        /**
         * Its first id, 16843173, is also the first entry of attrsOfFive, so index 0 refers to the
         * same attribute in both arrays.
         */
        public static int[] attrsOfTwo = {16843173, 16844052};

        private StyleableIds() {
        }
    }
}
