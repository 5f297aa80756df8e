/*
 * Holds integer identifiers as public static int fields, grouped into nested holder classes by
 * kind, plus a Styleable class of small position numbers and int arrays. Each holder has a private
 * constructor and fills its fields in a static initializer. The JVM runs that initializer the
 * first time a field of the holder is read, so callers always see the assigned values. The fields
 * are not final, so javac does not inline them into callers, and every read goes to the field. The
 * Styleable arrays repeat several Attr numbers as literals rather than reading the Attr fields.
 */
package o;

/**
 * Final, with a private constructor, so it serves only as a namespace for the nested holders.
 */
public final class ResourceAliases {

    /**
     * Private and empty, so no instance can be created from outside; every member is static.
     */
    private ResourceAliases() {

    }

    /**
     * Each field name ends in the hexadecimal form of the value given to it below. For example,
     * attr_7f04020d gets 2130969101, which is 0x7f04020d: 0x7f000000 (2130706432) plus 0x04020d
     * (262669). The second byte, 0x04, is shared by the Attr names, while the other holders use a
     * different second byte.
     */
    public static final class Attr {
        public static int attr_7f04020d;
        public static int attr_7f04020c;
        public static int attr_7f04020f;
        public static int attr_7f040238;
        public static int attr_7f04020e;
        public static int attr_7f04023f;
        public static int attr_7f040240;
        public static int attr_7f04003a;
        public static int attr_7f040239;
        public static int attr_7f04023c;
        public static int attr_7f040241;
        public static int attr_7f04020b;
        public static int attr_7f04040d;
        public static int attr_7f0402b1;
        public static int attr_7f040465;
        public static int attr_7f040474;
        public static int attr_7f040554;
        public static int attr_7f040236;
        public static int attr_7f040415;
        public static int attr_7f04023a;
        public static int attr_7f04023b;
        public static int attr_7f04023d;

        static {
            // Styleable repeats several of these numbers as literals; for example, 2130969144
            // (attr_7f040238) opens attrSet7. Changing a value here therefore does not change
            // those arrays, so both places must be edited together.
            Attr.attr_7f04020d = 2130969101;
            Attr.attr_7f04020c = 2130969100;
            Attr.attr_7f04020f = 2130969103;
            Attr.attr_7f040238 = 2130969144;
            Attr.attr_7f04020e = 2130969102;
            Attr.attr_7f04023f = 2130969151;
            Attr.attr_7f040240 = 2130969152;
            // attr_7f04003a, 2130968634, lies well below the other Attr values in the 0x7f0402xx
            // range and is the fourth entry of Styleable.attrSet5.
            Attr.attr_7f04003a = 2130968634;
            Attr.attr_7f040239 = 2130969145;
            Attr.attr_7f04023c = 2130969148;
            Attr.attr_7f040241 = 2130969153;
            Attr.attr_7f04020b = 2130969099;
            Attr.attr_7f04040d = 2130969613;
            Attr.attr_7f0402b1 = 2130969265;
            Attr.attr_7f040465 = 2130969701;
            Attr.attr_7f040474 = 2130969716;
            // attr_7f040554 (2130969940) is the largest Attr value and the last entry of
            // Styleable.attrSet10.
            Attr.attr_7f040554 = 2130969940;
            Attr.attr_7f040236 = 2130969142;
            Attr.attr_7f040415 = 2130969621;
            Attr.attr_7f04023a = 2130969146;
            Attr.attr_7f04023b = 2130969147;
            Attr.attr_7f04023d = 2130969149;
        }

        private Attr() {
        }
    }

    /**
     * Color names use 0x06 as the second byte: color_7f06033f is 2130706432 + 0x06033f (394047) =
     * 2131100479.
     */
    public static final class Color {
        public static int color_7f06033f;
        public static int color_7f060341;
        public static int color_7f06032b;
        public static int color_7f06032c;

        static {
            Color.color_7f06033f = 2131100479;
            Color.color_7f060341 = 2131100481;
            Color.color_7f06032b = 2131100459;
            Color.color_7f06032c = 2131100460;
        }

        private Color() {
        }
    }

    /**
     * Dimen names use 0x07 as the second byte. The fields are declared in an order unrelated to
     * their values, so value order cannot be read from declaration order.
     */
    public static final class Dimen {
        public static int dimen_7f07007f;
        public static int dimen_7f070080;
        public static int dimen_7f070085;
        public static int dimen_7f070084;
        public static int dimen_7f070083;
        public static int dimen_7f0700cb;
        public static int dimen_7f0700ca;
        public static int dimen_7f070081;
        public static int dimen_7f0700bf;
        public static int dimen_7f07032b;
        public static int dimen_7f07032f;
        public static int dimen_7f070082;
        public static int dimen_7f07032d;
        public static int dimen_7f07032e;
        public static int dimen_7f070330;
        public static int dimen_7f070334;
        public static int dimen_7f070333;
        public static int dimen_7f070336;
        public static int dimen_7f070339;
        public static int dimen_7f070337;
        public static int dimen_7f0700be;
        public static int dimen_7f070332;
        public static int dimen_7f070331;
        public static int dimen_7f0700bd;
        public static int dimen_7f070338;
        public static int dimen_7f07032c;
        public static int dimen_7f0700cc;
        public static int dimen_7f070335;

        static {
            // dimen_7f07007f is 2130706432 + 0x07007f (458879) = 2131165311. Neighbouring names
            // such as 7f070080 and 7f070081 differ by one, and so do their values, 2131165312 and
            // 2131165313.
            Dimen.dimen_7f07007f = 2131165311;
            Dimen.dimen_7f070080 = 2131165312;
            Dimen.dimen_7f070085 = 2131165317;
            Dimen.dimen_7f070084 = 2131165316;
            Dimen.dimen_7f070083 = 2131165315;
            Dimen.dimen_7f0700cb = 2131165387;
            Dimen.dimen_7f0700ca = 2131165386;
            Dimen.dimen_7f070081 = 2131165313;
            Dimen.dimen_7f0700bf = 2131165375;
            Dimen.dimen_7f07032b = 2131165995;
            Dimen.dimen_7f07032f = 2131165999;
            Dimen.dimen_7f070082 = 2131165314;
            Dimen.dimen_7f07032d = 2131165997;
            Dimen.dimen_7f07032e = 2131165998;
            Dimen.dimen_7f070330 = 2131166000;
            Dimen.dimen_7f070334 = 2131166004;
            Dimen.dimen_7f070333 = 2131166003;
            Dimen.dimen_7f070336 = 2131166006;
            Dimen.dimen_7f070339 = 2131166009;
            Dimen.dimen_7f070337 = 2131166007;
            Dimen.dimen_7f0700be = 2131165374;
            Dimen.dimen_7f070332 = 2131166002;
            Dimen.dimen_7f070331 = 2131166001;
            Dimen.dimen_7f0700bd = 2131165373;
            Dimen.dimen_7f070338 = 2131166008;
            Dimen.dimen_7f07032c = 2131165996;
            Dimen.dimen_7f0700cc = 2131165388;
            Dimen.dimen_7f070335 = 2131166005;
        }

        private Dimen() {
        }
    }

    /**
     * Drawable names use 0x08. The twelve values run without gaps from 2131231281 to 2131231292,
     * matching the names 7f080231 through 7f08023c.
     */
    public static final class Drawable {
        public static int drawable_7f080233;
        public static int drawable_7f080231;
        public static int drawable_7f080237;
        public static int drawable_7f080239;
        public static int drawable_7f080232;
        public static int drawable_7f08023c;
        public static int drawable_7f080234;
        public static int drawable_7f080236;
        public static int drawable_7f08023b;
        public static int drawable_7f080235;
        public static int drawable_7f08023a;
        public static int drawable_7f080238;

        static {
            // drawable_7f080233 is 2130706432 + 0x080233 (524851) = 2131231283.
            Drawable.drawable_7f080233 = 2131231283;
            Drawable.drawable_7f080231 = 2131231281;
            Drawable.drawable_7f080237 = 2131231287;
            Drawable.drawable_7f080239 = 2131231289;
            Drawable.drawable_7f080232 = 2131231282;
            Drawable.drawable_7f08023c = 2131231292;
            Drawable.drawable_7f080234 = 2131231284;
            Drawable.drawable_7f080236 = 2131231286;
            Drawable.drawable_7f08023b = 2131231291;
            Drawable.drawable_7f080235 = 2131231285;
            Drawable.drawable_7f08023a = 2131231290;
            Drawable.drawable_7f080238 = 2131231288;
        }

        private Drawable() {
        }
    }

    /**
     * Id names use 0x0a. The values spread with gaps from 2131361808 (id_7f0a0010) to 2131362616
     * (id_7f0a0338), so no field can be derived from another by counting.
     */
    public static final class Id {
        public static int id_7f0a0017;
        public static int id_7f0a0016;
        public static int id_7f0a0019;
        public static int id_7f0a001a;
        public static int id_7f0a0010;
        public static int id_7f0a001f;
        public static int id_7f0a0021;
        public static int id_7f0a0014;
        public static int id_7f0a0018;
        public static int id_7f0a0020;
        public static int id_7f0a0022;
        public static int id_7f0a0015;
        public static int id_7f0a0025;
        public static int id_7f0a0026;
        public static int id_7f0a0023;
        public static int id_7f0a002b;
        public static int id_7f0a002a;
        public static int id_7f0a0028;
        public static int id_7f0a002d;
        public static int id_7f0a0033;
        public static int id_7f0a0047;
        public static int id_7f0a0049;
        public static int id_7f0a0052;
        public static int id_7f0a0087;
        public static int id_7f0a004b;
        public static int id_7f0a0177;
        public static int id_7f0a0107;
        public static int id_7f0a017d;
        public static int id_7f0a01cf;
        public static int id_7f0a01bb;
        public static int id_7f0a0249;
        public static int id_7f0a024a;
        public static int id_7f0a002c;
        public static int id_7f0a0245;
        public static int id_7f0a029c;
        public static int id_7f0a029d;
        public static int id_7f0a0314;
        public static int id_7f0a006c;
        public static int id_7f0a0319;
        public static int id_7f0a001b;
        public static int id_7f0a0031;
        public static int id_7f0a0027;
        public static int id_7f0a0024;
        public static int id_7f0a0032;
        public static int id_7f0a031b;
        public static int id_7f0a001c;
        public static int id_7f0a01ba;
        public static int id_7f0a0325;
        public static int id_7f0a00c4;
        public static int id_7f0a0051;
        public static int id_7f0a002e;
        public static int id_7f0a024b;
        public static int id_7f0a0312;
        public static int id_7f0a031c;
        public static int id_7f0a0313;
        public static int id_7f0a001d;
        public static int id_7f0a001e;
        public static int id_7f0a002f;
        public static int id_7f0a0154;
        public static int id_7f0a019b;
        public static int id_7f0a0030;
        public static int id_7f0a0315;
        public static int id_7f0a0029;
        public static int id_7f0a0338;
        public static int id_7f0a0326;
        public static int id_7f0a0337;
        public static int id_7f0a01d0;
        public static int id_7f0a031d;

        static {
            // id_7f0a0017 is 2130706432 + 0x0a0017 (655383) = 2131361815.
            Id.id_7f0a0017 = 2131361815;
            Id.id_7f0a0016 = 2131361814;
            Id.id_7f0a0019 = 2131361817;
            Id.id_7f0a001a = 2131361818;
            Id.id_7f0a0010 = 2131361808;
            Id.id_7f0a001f = 2131361823;
            Id.id_7f0a0021 = 2131361825;
            Id.id_7f0a0014 = 2131361812;
            Id.id_7f0a0018 = 2131361816;
            Id.id_7f0a0020 = 2131361824;
            Id.id_7f0a0022 = 2131361826;
            Id.id_7f0a0015 = 2131361813;
            Id.id_7f0a0025 = 2131361829;
            Id.id_7f0a0026 = 2131361830;
            Id.id_7f0a0023 = 2131361827;
            Id.id_7f0a002b = 2131361835;
            Id.id_7f0a002a = 2131361834;
            Id.id_7f0a0028 = 2131361832;
            Id.id_7f0a002d = 2131361837;
            Id.id_7f0a0033 = 2131361843;
            Id.id_7f0a0047 = 2131361863;
            Id.id_7f0a0049 = 2131361865;
            Id.id_7f0a0052 = 2131361874;
            Id.id_7f0a0087 = 2131361927;
            Id.id_7f0a004b = 2131361867;
            Id.id_7f0a0177 = 2131362167;
            Id.id_7f0a0107 = 2131362055;
            Id.id_7f0a017d = 2131362173;
            Id.id_7f0a01cf = 2131362255;
            Id.id_7f0a01bb = 2131362235;
            Id.id_7f0a0249 = 2131362377;
            Id.id_7f0a024a = 2131362378;
            Id.id_7f0a002c = 2131361836;
            Id.id_7f0a0245 = 2131362373;
            Id.id_7f0a029c = 2131362460;
            Id.id_7f0a029d = 2131362461;
            Id.id_7f0a0314 = 2131362580;
            Id.id_7f0a006c = 2131361900;
            Id.id_7f0a0319 = 2131362585;
            Id.id_7f0a001b = 2131361819;
            Id.id_7f0a0031 = 2131361841;
            Id.id_7f0a0027 = 2131361831;
            Id.id_7f0a0024 = 2131361828;
            Id.id_7f0a0032 = 2131361842;
            Id.id_7f0a031b = 2131362587;
            Id.id_7f0a001c = 2131361820;
            Id.id_7f0a01ba = 2131362234;
            Id.id_7f0a0325 = 2131362597;
            Id.id_7f0a00c4 = 2131361988;
            Id.id_7f0a0051 = 2131361873;
            Id.id_7f0a002e = 2131361838;
            Id.id_7f0a024b = 2131362379;
            Id.id_7f0a0312 = 2131362578;
            Id.id_7f0a031c = 2131362588;
            Id.id_7f0a0313 = 2131362579;
            Id.id_7f0a001d = 2131361821;
            Id.id_7f0a001e = 2131361822;
            Id.id_7f0a002f = 2131361839;
            Id.id_7f0a0154 = 2131362132;
            Id.id_7f0a019b = 2131362203;
            Id.id_7f0a0030 = 2131361840;
            Id.id_7f0a0315 = 2131362581;
            Id.id_7f0a0029 = 2131361833;
            Id.id_7f0a0338 = 2131362616;
            Id.id_7f0a0326 = 2131362598;
            Id.id_7f0a0337 = 2131362615;
            Id.id_7f0a01d0 = 2131362256;
            Id.id_7f0a031d = 2131362589;
        }

        private Id() {
        }
    }

    /**
     * This nested Integer shadows java.lang.Integer by simple name inside ResourceAliases, so code
     * in this scope that means the boxed type must write java.lang.Integer. Its one field uses
     * 0x0b as the second byte.
     */
    public static final class Integer {
        public static int integer_7f0b0047;

        static {
            // 0x7f0b0047 is 2130706432 + 0x0b0047 (720967) = 2131427399.
            Integer.integer_7f0b0047 = 2131427399;
        }

        private Integer() {
        }
    }

    /**
     * Layout names use 0x0d. layout_7f0d0032 (2131558450) lies far below the other six, which fall
     * between 2131558563 and 2131558577.
     */
    public static final class Layout {
        public static int layout_7f0d00ab;
        public static int layout_7f0d00a4;
        public static int layout_7f0d00b1;
        public static int layout_7f0d00b0;
        public static int layout_7f0d00a3;
        public static int layout_7f0d00ac;
        public static int layout_7f0d0032;

        static {
            Layout.layout_7f0d00ab = 2131558571;
            Layout.layout_7f0d00a4 = 2131558564;
            Layout.layout_7f0d00b1 = 2131558577;
            Layout.layout_7f0d00b0 = 2131558576;
            Layout.layout_7f0d00a3 = 2131558563;
            Layout.layout_7f0d00ac = 2131558572;
            Layout.layout_7f0d0032 = 2131558450;
        }

        private Layout() {
        }
    }

    public static final class Style {
        /**
         * Unlike the other holders, this field is set by its declaration initializer instead of a
         * static block. The effect is the same: 2131886617 (0x7f120219) is stored when Style is
         * initialized.
         */
        public static int style_7f120219 = 2131886617;

        private Style() {
        }
    }

    /**
     * StringRes names use 0x13: string_7f13020b is 2130706432 + 0x13020b (1245707) = 2131952139.
     * Two fields, 7f13038d and 7f13038e, sit apart from the 0x1302xx group.
     */
    public static final class StringRes {
        public static int string_7f13020b;
        public static int string_7f130212;
        public static int string_7f13038e;
        public static int string_7f13020d;
        public static int string_7f13020a;
        public static int string_7f13038d;
        public static int string_7f130210;

        static {
            StringRes.string_7f13020b = 2131952139;
            StringRes.string_7f130212 = 2131952146;
            StringRes.string_7f13038e = 2131952526;
            StringRes.string_7f13020d = 2131952141;
            StringRes.string_7f13020a = 2131952138;
            StringRes.string_7f13038d = 2131952525;
            StringRes.string_7f130210 = 2131952144;
        }

        private StringRes() {
        }
    }

    /**
     * Holds two kinds of data: small ints from 0 to 11 and int arrays. Each array is in ascending
     * numeric order, with numbers below 0x7f000000 first and any 0x7f04 numbers last.
     */
    public static final class Styleable {
        /**
         * Several names share one value; for example, index2a through index2e are all 2, and only
         * the letter suffix tells them apart. The values reach 11, so index11a and index11b fall
         * inside an array only if it has at least 12 entries, which here means frameworkAttrSet12
         * or attrSet12.
         */
        public static int index2a;
        public static int index3a;
        public static int index0a;
        public static int index5a;
        public static int index4a;
        public static int index0b;
        public static int index2b;
        public static int index6a;
        public static int index9a;
        public static int index1a;
        public static int index1b;
        public static int index0c;
        public static int index8a;
        public static int index4b;
        public static int index6b;
        public static int index5b;
        public static int index3b;
        public static int index1c;
        public static int index4c;
        public static int index0d;
        public static int index6c;
        public static int index9b;
        public static int index2c;
        public static int index2d;
        public static int index7a;
        public static int index3c;
        public static int index8b;
        public static int index11a;
        public static int index9c;
        public static int index5c;
        public static int index4d;
        public static int index11b;
        public static int index3d;
        public static int index7b;
        public static int index10a;
        public static int index4e;
        public static int index0e;
        public static int index8c;
        public static int index0f;
        public static int index10b;
        public static int index1d;
        public static int index3e;
        public static int index7c;
        public static int index1e;
        public static int index5d;
        public static int index1f;
        public static int index0g;
        public static int index2e;
        public static int index6d;
        /**
         * The number in each array name equals its length: attrSet5 has 5 entries, attrSet7 has 7,
         * attrSet10 has 10, frameworkAttrSet12 has 12, frameworkAttrSet2 has 2, attrSet12 has 12
         * and frameworkAttrSet1 has 1.
         */
        public static int[] attrSet5;
        public static int[] attrSet7;
        public static int[] attrSet10;
        public static int[] frameworkAttrSet12;
        public static int[] frameworkAttrSet2;
        public static int[] attrSet12;
        public static int[] frameworkAttrSet1;

        static {
            // Counting the assignments: 0 goes to seven names (index0a to index0g) and 1 to six.
            // 2, 3 and 4 go to five names each, 5 and 6 to four, 7, 8 and 9 to three, and 10 and
            // 11 to two, which makes 49 in all.
            Styleable.index2a = 2;
            Styleable.index3a = 3;
            Styleable.index0a = 0;
            Styleable.index5a = 5;
            Styleable.index4a = 4;
            Styleable.index0b = 0;
            Styleable.index2b = 2;
            Styleable.index6a = 6;
            Styleable.index9a = 9;
            Styleable.index1a = 1;
            Styleable.index1b = 1;
            Styleable.index0c = 0;
            Styleable.index8a = 8;
            Styleable.index4b = 4;
            Styleable.index6b = 6;
            Styleable.index5b = 5;
            Styleable.index3b = 3;
            Styleable.index1c = 1;
            Styleable.index4c = 4;
            Styleable.index0d = 0;
            Styleable.index6c = 6;
            Styleable.index9b = 9;
            Styleable.index2c = 2;
            Styleable.index2d = 2;
            Styleable.index7a = 7;
            Styleable.index3c = 3;
            Styleable.index8b = 8;
            Styleable.index11a = 11;
            Styleable.index9c = 9;
            Styleable.index5c = 5;
            Styleable.index4d = 4;
            Styleable.index11b = 11;
            Styleable.index3d = 3;
            Styleable.index7b = 7;
            Styleable.index10a = 10;
            Styleable.index4e = 4;
            Styleable.index0e = 0;
            Styleable.index8c = 8;
            Styleable.index0f = 0;
            Styleable.index10b = 10;
            Styleable.index1d = 1;
            Styleable.index3e = 3;
            Styleable.index7c = 7;
            Styleable.index1e = 1;
            Styleable.index5d = 5;
            Styleable.index1f = 1;
            Styleable.index0g = 0;
            Styleable.index2e = 2;
            Styleable.index6d = 6;
            // Three smaller numbers come first, followed by two 0x7f04 values. 2130968634 is
            // Attr.attr_7f04003a, while 2130969255 (0x7f0402a7) has no field in Attr.
            Styleable.attrSet5 = new int[]{16843173, 16843551, 16844359, 2130968634, 2130969255};
            // Holds seven consecutive values, 2130969144 to 2130969150. The first six equal
            // Attr.attr_7f040238 through attr_7f04023d; the seventh, 0x7f04023e, has no Attr
            // field.
            Styleable.attrSet7 = new int[]{2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150};
            // After five smaller numbers come the Attr values attr_7f040236, attr_7f04023f,
            // attr_7f040240, attr_7f040241 and attr_7f040554, in ascending order.
            Styleable.attrSet10 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969142, 2130969151, 2130969152, 2130969153, 2130969940};
            // Every entry is below 0x7f000000, so none matches an Attr field. The numbers come in
            // runs, such as 16843169 to 16843172 and 16844048 to 16844051.
            Styleable.frameworkAttrSet12 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
            // Its first entry, 16843173, is also the first entry of attrSet5.
            Styleable.frameworkAttrSet2 = new int[]{16843173, 16844052};
            // Three smaller numbers are followed by nine Attr values: attr_7f04020b through
            // attr_7f04020f, then attr_7f0402b1, attr_7f040415, attr_7f040465 and attr_7f040474.
            Styleable.attrSet12 = new int[]{16842948, 16842987, 16842993, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969265, 2130969621, 2130969701, 2130969716};
            // Its single entry, 16842948, is also the first entry of attrSet12.
            Styleable.frameworkAttrSet1 = new int[]{16842948};
        }

        private Styleable() {
        }
    }
}
