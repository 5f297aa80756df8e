/*
 * Holds Android resource id numbers as public static int fields and int arrays, grouped by kind
 * into nested holder classes that are never instantiated. There are two parallel sets of holders.
 * AttrIds through StyleableIds use numbered field names with inline values. Attr through Styleable
 * mostly name fields after their hex value and fill them in static blocks. Many numbers are stored
 * in both sets, and nothing links the two copies. No field is final, so any code can reassign one
 * and change what every later reader gets.
 */
package o;

// 自动生成的资源ID管理类
// 用于管理项目中的各种资源引用
public final class ResourceIds {

    private ResourceIds() {
        // 防止实例化
    }

    // Attr资源ID内部类
    public static final class AttrIds {
        /**
         * attr0 is the only value in this class written as a hex literal; it is 2130772013 in
         * decimal and occurs in no other field or array here.
         */
        public static int attr0 = 0x7f01002d;
        /**
         * Twelve of these values are repeated in Attr under hex names. For example, attr25 =
         * 2130969142 is Attr.attr_7f040236 and attr2 = 2130968634 is Attr.attr_7f04003a. The
         * StyleableIds arrays hold further literal copies, so changing a field here does not
         * change those arrays.
         */
        public static int attr1 = 2130968973;
        public static int attr2 = 2130968634;
        public static int attr3 = 2130969053;
        public static int attr4 = 2130968990;
        public static int attr5 = 2130968646;
        public static int attr6 = 2130969145;
        public static int attr7 = 2130969148;
        public static int attr8 = 2130968578;
        public static int attr9 = 2130969066;
        public static int attr10 = 2130969146;
        public static int attr11 = 2130969153;
        public static int attr12 = 2130968974;
        public static int attr13 = 2130969152;
        public static int attr14 = 2130969151;
        public static int attr15 = 2130969162;
        public static int attr16 = 2130969568;
        public static int attr17 = 2130969518;
        public static int attr18 = 2130969447;
        public static int attr19 = 2130969570;
        public static int attr20 = 2130969943;
        public static int attr21 = 2130969718;
        public static int attr22 = 2130969144;
        public static int attr23 = 2130969507;
        public static int attr24 = 2130969261;
        public static int attr25 = 2130969142;
        public static int attr26 = 2130969940;
        public static int attr27 = 2130969149;
        public static int attr28 = 2130969147;
        public static int attr29 = 2130969569;
        public static int attr30 = 2130969797;
        public static int attr31 = 2130969567;

        private AttrIds() {}
    }

    // Color资源ID内部类
    public static final class ColorIds {
        /**
         * All four values are repeated in Color: color1 = 2131100481 is color_7f060341, color2 is
         * color_7f06032b, color3 is color_7f06033f and color4 is color_7f06032c. Since the two
         * fields are independent, a changed number has to be edited in both.
         */
        public static int color1 = 2131100481;
        public static int color2 = 2131100459;
        public static int color3 = 2131100479;
        public static int color4 = 2131100460;

        private ColorIds() {}
    }

    // Dimen资源ID内部类
    public static final class DimenIds {
        /**
         * dimen1 to dimen22 and the 22 fields of Dimen hold the same numbers one for one. For
         * example, dimen1 = 2131165313 is Dimen.dimen_7f070081 and dimen16 = 2131166009 is
         * Dimen.dimen_7f070339. The numbers form two unbroken runs, 2131165311 to 2131165317 and
         * 2131165995 to 2131166009, and field order does not follow value order.
         */
        public static int dimen1 = 2131165313;
        public static int dimen2 = 2131165315;
        public static int dimen3 = 2131165996;
        public static int dimen4 = 2131165995;
        public static int dimen5 = 2131165314;
        public static int dimen6 = 2131166002;
        public static int dimen7 = 2131165999;
        public static int dimen8 = 2131165311;
        public static int dimen9 = 2131165997;
        public static int dimen10 = 2131166000;
        public static int dimen11 = 2131166006;
        public static int dimen12 = 2131165312;
        public static int dimen13 = 2131166004;
        public static int dimen14 = 2131166005;
        public static int dimen15 = 2131166007;
        public static int dimen16 = 2131166009;
        public static int dimen17 = 2131165317;
        public static int dimen18 = 2131166008;
        public static int dimen19 = 2131166003;
        public static int dimen20 = 2131165316;
        public static int dimen21 = 2131166001;
        public static int dimen22 = 2131165998;

        private DimenIds() {}
    }

    // Drawable资源ID内部类
    public static final class DrawableIds {
        /**
         * drawable0 is written in hex, and its value 2130837510 occurs nowhere else here.
         * drawable1 to drawable12 cover the twelve consecutive numbers 2131231281 to 2131231292,
         * and each is also held by one Drawable field; for example, drawable7 = 2131231281 is
         * Drawable.drawable_7f080231.
         */
        public static int drawable0 = 0x7f020006;
        public static int drawable1 = 2131231284;
        public static int drawable2 = 2131231285;
        public static int drawable3 = 2131231286;
        public static int drawable4 = 2131231290;
        public static int drawable5 = 2131231282;
        public static int drawable6 = 2131231292;
        public static int drawable7 = 2131231281;
        public static int drawable8 = 2131231288;
        public static int drawable9 = 2131231291;
        public static int drawable10 = 2131231283;
        public static int drawable11 = 2131231287;
        public static int drawable12 = 2131231289;

        private DrawableIds() {}
    }

    // View资源ID内部类
    public static final class ViewIds {
        /**
         * Sixty-eight fields, view1 to view68, are not declared in numeric order; view62 sits
         * after view32. Twenty-eight of the values are repeated in Id, for example view23 =
         * 2131361874 as Id.id_7f0a0052 and view64 = 2131361927 as Id.id_7f0a0087. The other forty
         * have no second copy here.
         */
        public static int view1 = 2131361815;
        public static int view2 = 2131361808;
        public static int view3 = 2131361818;
        public static int view4 = 2131361816;
        public static int view5 = 2131361814;
        public static int view6 = 2131361822;
        public static int view7 = 2131361823;
        public static int view8 = 2131361812;
        public static int view9 = 2131361819;
        public static int view10 = 2131361824;
        public static int view11 = 2131361828;
        public static int view12 = 2131361813;
        public static int view13 = 2131361829;
        public static int view14 = 2131361826;
        public static int view15 = 2131361827;
        public static int view16 = 2131361832;
        public static int view17 = 2131361835;
        public static int view18 = 2131361833;
        public static int view19 = 2131361840;
        public static int view20 = 2131361842;
        public static int view21 = 2131361843;
        public static int view22 = 2131361863;
        public static int view23 = 2131361874;
        public static int view24 = 2131361873;
        public static int view25 = 2131361867;
        public static int view26 = 2131362055;
        public static int view27 = 2131361988;
        public static int view28 = 2131362132;
        public static int view29 = 2131362255;
        public static int view30 = 2131362352;
        public static int view31 = 2131362460;
        public static int view32 = 2131362373;
        public static int view62 = 2131361839;
        public static int view33 = 2131362378;
        public static int view34 = 2131362377;
        public static int view35 = 2131362461;
        public static int view36 = 2131362578;
        public static int view63 = 2131361900;
        public static int view37 = 2131362587;
        public static int view38 = 2131361817;
        public static int view39 = 2131361841;
        public static int view40 = 2131361831;
        public static int view41 = 2131361830;
        public static int view42 = 2131361865;
        public static int view43 = 2131362597;
        public static int view44 = 2131361820;
        public static int view45 = 2131362234;
        public static int view46 = 2131362588;
        public static int view47 = 2131362167;
        public static int view64 = 2131361927;
        public static int view65 = 2131361838;
        public static int view48 = 2131362379;
        public static int view49 = 2131362579;
        public static int view50 = 2131362585;
        public static int view51 = 2131362580;
        public static int view52 = 2131361821;
        public static int view53 = 2131362615;
        public static int view54 = 2131361825;
        public static int view66 = 2131361837;
        public static int view67 = 2131362173;
        public static int view55 = 2131362203;
        public static int view68 = 2131361836;
        public static int view56 = 2131362581;
        public static int view57 = 2131361834;
        public static int view58 = 2131362598;
        public static int view59 = 2131362616;
        public static int view60 = 2131362256;
        public static int view61 = 2131362589;

        private ViewIds() {}
    }

    // Integer资源ID内部类
    public static final class IntegerIds {
        /**
         * integer1 = 2131427399 is the number in Integer.integer_7f0b0047, whose name spells it:
         * 0x7f0b0047 = 2130706432 + 720896 + 71.
         */
        public static int integer1 = 2131427399;

        private IntegerIds() {}
    }

    // Layout资源ID内部类
    public static final class LayoutIds {
        /**
         * Six of these seven match Layout one for one; layout4 = 2131558564 is layout_7f0d00a4 and
         * layout2 = 2131558572 is layout_7f0d00ac. layout1 = 2131558450 has no counterpart in
         * Layout.
         */
        public static int layout1 = 2131558450;
        public static int layout2 = 2131558572;
        public static int layout3 = 2131558577;
        public static int layout4 = 2131558564;
        public static int layout5 = 2131558563;
        public static int layout6 = 2131558571;
        public static int layout7 = 2131558576;

        private LayoutIds() {}
    }

    // Style资源ID内部类
    public static final class StyleIds {
        /**
         * These seven numbers are the ones StringRes holds. For example, style1 = 2131952138
         * equals StringRes.string_7f13020a, since 0x7f13020a = 2130706432 + 1245184 + 522, so a
         * change here has to be repeated there.
         */
        public static int style1 = 2131952138;
        public static int style2 = 2131952141;
        public static int style3 = 2131952525;
        public static int style4 = 2131952144;
        public static int style5 = 2131952146;
        public static int style6 = 2131952526;
        public static int style7 = 2131952139;

        private StyleIds() {}
    }

    // String资源ID内部类
    public static final class StringIds {
        /**
         * string1 = 2131886617 is the number stored in Style.style_7f120219, since 0x7f120219 =
         * 2130706432 + 1179648 + 537.
         */
        public static int string1 = 2131886617;

        private StringIds() {}
    }

    // Styleable资源ID内部类
    public static final class StyleableIds {
        /**
         * flagB and flagD have no initializer, so they hold 0, like every static int declared bare
         * in this class: styleable5, styleable6, styleable15, styleable25, styleable34,
         * styleable37, styleable38, styleable45, styleable50, styleable52, styleable53,
         * styleable61 and styleable63.
         */
        public static int flagA = 1;
        public static int flagB;
        public static int flagC = 1;
        public static int flagD;
        public static int flagE = 2;
        /**
         * The android.R.attr fields are static final constants, so their values are compiled into
         * these arrays. styleableNameTag is styleableAll without id, but it is a separate array,
         * so writing into one leaves the other unchanged.
         */
        public static int [] styleableAll = {
            android.R.attr.name, android.R.attr.id, android.R.attr.tag
        };
        public static int [] styleableNameTag = {
            android.R.attr.name, android.R.attr.tag
        };
        /**
         * The styleableN fields and flagE hold values from 0 to 11. styleable23 = 11 and
         * styleable20 = 10 are the largest, and styleableArray5, with twelve entries, is the only
         * array in this class that has positions 10 and 11.
         */
        public static int styleable1 = 3;
        public static int styleable2 = 1;
        public static int styleable3 = 3;
        public static int styleable4 = 4;
        public static int styleable5;
        public static int styleable51 = 1;
        public static int styleable6;
        public static int styleable52;
        public static int styleable53;
        public static int styleable7 = 2;
        public static int styleable8 = 1;
        public static int styleable9 = 4;
        public static int styleable10 = 3;
        public static int styleable11 = 5;
        public static int styleable12 = 2;
        public static int styleable13 = 1;
        public static int styleable14 = 6;
        public static int styleable15;
        public static int styleable16 = 7;
        public static int styleable17 = 1;
        public static int styleable18 = 6;
        public static int styleable19 = 1;
        public static int styleable20 = 10;
        public static int styleable21 = 4;
        public static int styleable22 = 7;
        public static int styleable23 = 11;
        public static int styleable24 = 8;
        public static int styleable25;
        public static int styleable26 = 1;
        public static int styleable27 = 2;
        public static int styleable28 = 6;
        public static int styleable29 = 3;
        public static int styleable54 = 5;
        public static int styleable30 = 4;
        public static int styleable31 = 2;
        public static int styleable32 = 1;
        public static int styleable55 = 1;
        public static int styleable33 = 3;
        public static int styleable34;
        public static int styleable35 = 8;
        public static int styleable36 = 4;
        public static int styleable37;
        public static int styleable38;
        public static int styleable39 = 6;
        public static int styleable40 = 1;
        public static int styleable41 = 5;
        public static int styleable56 = 3;
        public static int styleable57 = 3;
        public static int styleable42 = 5;
        public static int styleable43 = 8;
        public static int styleable44 = 2;
        public static int styleable45;
        public static int styleable46 = 2;
        public static int styleable58 = 2;
        public static int styleable59 = 9;
        public static int styleable60 = 4;
        public static int styleable47 = 7;
        public static int styleable48 = 9;
        public static int styleable61;
        public static int styleable62 = 2;
        public static int styleable49 = 3;
        public static int styleable63;
        public static int styleable50;

        /**
         * Each literal array lists its numbers in ascending order. styleableArray1 starts with
         * 16842755, then holds 2130968578, 2130968973, 2130968974 and 2130969797, the values of
         * AttrIds.attr8, attr1, attr12 and attr30. The arrays copy these numbers rather than
         * reading the fields, so a renumbered attr must be edited in both places.
         */
        public static int[] styleableArray1 = new int[]{16842755, 2130968578, 2130968973, 2130968974, 2130969797};
        /**
         * styleableArray2 to styleableArray6 have the same contents, in order, as
         * Styleable.attrSet5, attrSet7, attrSet10, frameworkAttrSet12 and frameworkAttrSet2. Each
         * is still a separate int[] object, so writing into one leaves its twin unchanged.
         */
        public static int[] styleableArray2 = new int[]{16843173, 16843551, 16844359, 2130968634, 2130969255};
        /**
         * The first six entries are AttrIds values, from 2130969144 (attr22) to 2130969149
         * (attr27). The last entry, 2130969150, has no field in AttrIds or Attr.
         */
        public static int[] styleableArray3 = new int[]{2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150};
        /**
         * The last five entries are AttrIds.attr25, attr14, attr13, attr11 and attr26, and all
         * five are also held in Attr.
         */
        public static int[] styleableArray4 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969142, 2130969151, 2130969152, 2130969153, 2130969940};
        public static int[] styleableArray5 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static int[] styleableArray6 = new int[]{16843173, 16844052};
        /**
         * One lower number, 16842960, is followed by attr4, attr3, attr9, attr24, attr31, attr16,
         * attr29 and attr19. 16842960 is also the second entry of styleableArray13.
         */
        public static int[] styleableArray7 = new int[]{16842960, 2130968990, 2130969053, 2130969066, 2130969261, 2130969567, 2130969568, 2130969569, 2130969570};
        public static int[] styleableArray8 = new int[]{16842755, 16843245, 2130968646, 2130969518};
        public static int[] styleableArray9 = new int[]{16844014, 2130968578, 2130969447, 2130969943};
        /**
         * The one-entry arrays styleableArray10, 11 and 12 hold the values of attr21, attr23 and
         * attr15. Only position 0 is valid in them; any larger index throws
         * ArrayIndexOutOfBoundsException.
         */
        public static int[] styleableArray10 = new int[]{2130969718};
        public static int[] styleableArray11 = new int[]{2130969507};
        public static int[] styleableArray12 = new int[]{2130969162};
        public static int[] styleableArray13 = new int[]{16842753, 16842960};

        private StyleableIds() {}
    }

    // The classes below hold resource id numbers grouped by kind. Each int field's name spells its value in hex:
    // attr_7f040236 is 0x7f040236, which is 2130969142. Every field here also appears in
    // ResourceAliases with the same value, so a renumbered id has to change in both classes.
    public static final class Attr {

        /**
         * Each field is bare here and filled below. For example, attr_7f04003a receives 0x7f04003a
         * = 2130706432 + 262144 + 58 = 2130968634, the same as AttrIds.attr2.
         */
        public static int attr_7f040236;
        public static int attr_7f040238;
        public static int attr_7f04023d;
        public static int attr_7f04023c;
        public static int attr_7f040239;
        public static int attr_7f04003a;
        public static int attr_7f040240;
        public static int attr_7f040554;
        public static int attr_7f04023a;
        public static int attr_7f04023f;
        public static int attr_7f04023b;
        public static int attr_7f040241;

        static {
            // The JVM runs this block once, when Attr is first initialized and before a read from
            // another class completes, so outside code does not see the default 0. Every number
            // assigned here is also an AttrIds value; for example, 2130969940 is attr26.
            Attr.attr_7f040236 = 2130969142;
            Attr.attr_7f040238 = 2130969144;
            Attr.attr_7f04023d = 2130969149;
            Attr.attr_7f04023c = 2130969148;
            Attr.attr_7f040239 = 2130969145;
            Attr.attr_7f04003a = 2130968634;
            Attr.attr_7f040240 = 2130969152;
            Attr.attr_7f040554 = 2130969940;
            Attr.attr_7f04023a = 2130969146;
            Attr.attr_7f04023f = 2130969151;
            Attr.attr_7f04023b = 2130969147;
            Attr.attr_7f040241 = 2130969153;
        }

        private Attr() {
        }
    }

    /**
     * Color, Dimen, Drawable, Id, Integer, Layout and StringRes follow Attr's pattern: bare
     * declarations filled by a static block, with names that spell the value in hex.
     */
    public static final class Color {
        public static int color_7f06033f;
        public static int color_7f060341;
        public static int color_7f06032c;
        public static int color_7f06032b;

        static {
            // color_7f06033f gets 0x7f06033f = 2130706432 + 393216 + 831 = 2131100479, which is
            // ColorIds.color3.
            Color.color_7f06033f = 2131100479;
            Color.color_7f060341 = 2131100481;
            Color.color_7f06032c = 2131100460;
            Color.color_7f06032b = 2131100459;
        }

        private Color() {
        }
    }

    public static final class Dimen {
        public static int dimen_7f070082;
        public static int dimen_7f070081;
        public static int dimen_7f070084;
        public static int dimen_7f070085;
        public static int dimen_7f070083;
        public static int dimen_7f07032e;
        public static int dimen_7f070331;
        public static int dimen_7f070080;
        public static int dimen_7f07032d;
        public static int dimen_7f07032f;
        public static int dimen_7f070334;
        public static int dimen_7f07007f;
        public static int dimen_7f070333;
        public static int dimen_7f070335;
        public static int dimen_7f070336;
        public static int dimen_7f07032b;
        public static int dimen_7f070338;
        public static int dimen_7f070337;
        public static int dimen_7f07032c;
        public static int dimen_7f070330;
        public static int dimen_7f070332;
        public static int dimen_7f070339;

        static {
            // Adjacent hex names give adjacent numbers, so dimen_7f070081 and dimen_7f070082 get
            // 2131165313 and 2131165314. 0x7f07032b is 2131165995 and 0x7f070339 is 2131166009, so
            // the 0x7f0703xx names span that range.
            Dimen.dimen_7f070082 = 2131165314;
            Dimen.dimen_7f070081 = 2131165313;
            Dimen.dimen_7f070084 = 2131165316;
            Dimen.dimen_7f070085 = 2131165317;
            Dimen.dimen_7f070083 = 2131165315;
            Dimen.dimen_7f07032e = 2131165998;
            Dimen.dimen_7f070331 = 2131166001;
            Dimen.dimen_7f070080 = 2131165312;
            Dimen.dimen_7f07032d = 2131165997;
            Dimen.dimen_7f07032f = 2131165999;
            Dimen.dimen_7f070334 = 2131166004;
            Dimen.dimen_7f07007f = 2131165311;
            Dimen.dimen_7f070333 = 2131166003;
            Dimen.dimen_7f070335 = 2131166005;
            Dimen.dimen_7f070336 = 2131166006;
            Dimen.dimen_7f07032b = 2131165995;
            Dimen.dimen_7f070338 = 2131166008;
            Dimen.dimen_7f070337 = 2131166007;
            Dimen.dimen_7f07032c = 2131165996;
            Dimen.dimen_7f070330 = 2131166000;
            Dimen.dimen_7f070332 = 2131166002;
            Dimen.dimen_7f070339 = 2131166009;
        }

        private Dimen() {
        }
    }

    public static final class Drawable {
        public static int drawable_7f080233;
        public static int drawable_7f080232;
        public static int drawable_7f080238;
        public static int drawable_7f080236;
        public static int drawable_7f080234;
        public static int drawable_7f080235;
        public static int drawable_7f08023a;
        public static int drawable_7f08023c;
        public static int drawable_7f080231;
        public static int drawable_7f080239;
        public static int drawable_7f080237;
        public static int drawable_7f08023b;

        static {
            // The twelve values are exactly those of DrawableIds.drawable1 to drawable12; for
            // example, drawable_7f080231 = 2131231281 is DrawableIds.drawable7.
            Drawable.drawable_7f080233 = 2131231283;
            Drawable.drawable_7f080232 = 2131231282;
            Drawable.drawable_7f080238 = 2131231288;
            Drawable.drawable_7f080236 = 2131231286;
            Drawable.drawable_7f080234 = 2131231284;
            Drawable.drawable_7f080235 = 2131231285;
            Drawable.drawable_7f08023a = 2131231290;
            Drawable.drawable_7f08023c = 2131231292;
            Drawable.drawable_7f080231 = 2131231281;
            Drawable.drawable_7f080239 = 2131231289;
            Drawable.drawable_7f080237 = 2131231287;
            Drawable.drawable_7f08023b = 2131231291;
        }

        private Drawable() {
        }
    }

    public static final class Id {
        public static int id_7f0a0052;
        public static int id_7f0a0049;
        public static int id_7f0a0154;
        public static int id_7f0a0087;
        public static int id_7f0a004b;
        public static int id_7f0a01d0;
        public static int id_7f0a017d;
        public static int id_7f0a0047;
        public static int id_7f0a0177;
        public static int id_7f0a019b;
        public static int id_7f0a0245;
        public static int id_7f0a0051;
        public static int id_7f0a0249;
        public static int id_7f0a024b;
        public static int id_7f0a029c;
        public static int id_7f0a029d;
        public static int id_7f0a031c;
        public static int id_7f0a0325;
        public static int id_7f0a0337;
        public static int id_7f0a006c;
        public static int id_7f0a031b;
        public static int id_7f0a024a;
        public static int id_7f0a00c4;
        public static int id_7f0a0338;
        public static int id_7f0a01ba;
        public static int id_7f0a01cf;
        public static int id_7f0a0326;
        public static int id_7f0a031d;

        static {
            // All twenty-eight values are also ViewIds fields; for example, id_7f0a0052 =
            // 2130706432 + 655360 + 82 = 2131361874, which is ViewIds.view23.
            Id.id_7f0a0052 = 2131361874;
            Id.id_7f0a0049 = 2131361865;
            Id.id_7f0a0154 = 2131362132;
            Id.id_7f0a0087 = 2131361927;
            Id.id_7f0a004b = 2131361867;
            Id.id_7f0a01d0 = 2131362256;
            Id.id_7f0a017d = 2131362173;
            Id.id_7f0a0047 = 2131361863;
            Id.id_7f0a0177 = 2131362167;
            Id.id_7f0a019b = 2131362203;
            Id.id_7f0a0245 = 2131362373;
            Id.id_7f0a0051 = 2131361873;
            Id.id_7f0a0249 = 2131362377;
            Id.id_7f0a024b = 2131362379;
            Id.id_7f0a029c = 2131362460;
            Id.id_7f0a029d = 2131362461;
            Id.id_7f0a031c = 2131362588;
            Id.id_7f0a0325 = 2131362597;
            Id.id_7f0a0337 = 2131362615;
            Id.id_7f0a006c = 2131361900;
            Id.id_7f0a031b = 2131362587;
            Id.id_7f0a024a = 2131362378;
            Id.id_7f0a00c4 = 2131361988;
            Id.id_7f0a0338 = 2131362616;
            Id.id_7f0a01ba = 2131362234;
            Id.id_7f0a01cf = 2131362255;
            Id.id_7f0a0326 = 2131362598;
            Id.id_7f0a031d = 2131362589;
        }

        private Id() {
        }
    }

    public static final class Integer {
        public static int integer_7f0b0047;

        static {
            Integer.integer_7f0b0047 = 2131427399;
        }

        private Integer() {
        }
    }

    public static final class Layout {
        public static int layout_7f0d00a4;
        public static int layout_7f0d00ac;
        public static int layout_7f0d00b0;
        public static int layout_7f0d00ab;
        public static int layout_7f0d00a3;
        public static int layout_7f0d00b1;

        static {
            // layout_7f0d00a4 gets 0x7f0d00a4 = 2130706432 + 851968 + 164 = 2131558564, which is
            // LayoutIds.layout4.
            Layout.layout_7f0d00a4 = 2131558564;
            Layout.layout_7f0d00ac = 2131558572;
            Layout.layout_7f0d00b0 = 2131558576;
            Layout.layout_7f0d00ab = 2131558571;
            Layout.layout_7f0d00a3 = 2131558563;
            Layout.layout_7f0d00b1 = 2131558577;
        }

        private Layout() {
        }
    }

    public static final class Style {
        /**
         * This is the only field in the hex-named classes assigned in its declaration rather than
         * in a static block. Both forms run during class initialization, so readers see the same
         * result.
         */
        public static int style_7f120219 = 2131886617;

        private Style() {
        }
    }

    public static final class StringRes {
        public static int string_7f13020d;
        public static int string_7f130210;
        public static int string_7f13038d;
        public static int string_7f130212;
        public static int string_7f13020b;
        public static int string_7f13038e;
        public static int string_7f13020a;

        static {
            // Each value matches a StyleIds field; for example, string_7f13020d = 2131952141 is
            // StyleIds.style2 and string_7f13038d = 2131952525 is style3.
            StringRes.string_7f13020d = 2131952141;
            StringRes.string_7f130210 = 2131952144;
            StringRes.string_7f13038d = 2131952525;
            StringRes.string_7f130212 = 2131952146;
            StringRes.string_7f13020b = 2131952139;
            StringRes.string_7f13038e = 2131952526;
            StringRes.string_7f13020a = 2131952138;
        }

        private StringRes() {
        }
    }

    public static final class Styleable {
        /**
         * The number in each field name equals the value assigned below. So index0a, index0b,
         * index0c, index0d and index0e all hold 0, index10 holds 10 and index11 holds 11.
         */
        public static int index3a;
        public static int index0a;
        public static int index2a;
        public static int index2b;
        public static int index4a;
        public static int index1a;
        public static int index1b;
        public static int index6a;
        public static int index1c;
        public static int index0b;
        public static int index0c;
        public static int index8a;
        public static int index9a;
        public static int index2c;
        public static int index6b;
        public static int index5a;
        public static int index1d;
        public static int index10;
        public static int index3b;
        public static int index8b;
        public static int index9b;
        public static int index0d;
        public static int index2d;
        public static int index5b;
        public static int index4b;
        public static int index4c;
        public static int index3c;
        public static int index7a;
        public static int index11;
        public static int index6c;
        public static int index0e;
        public static int index3d;
        public static int index5c;
        public static int index7b;
        public static int index1e;
        public static int index4d;
        /**
         * The digits ending each name equal the array's length. Only frameworkAttrSet12 has
         * positions 10 and 11; attrSet10 ends at position 9, so reading it at index10's value
         * would throw ArrayIndexOutOfBoundsException.
         */
        public static int[] attrSet5;
        public static int[] attrSet7;
        public static int[] attrSet10;
        public static int[] frameworkAttrSet12;
        public static int[] frameworkAttrSet2;

        static {
            // One pass at class initialization sets all 36 index fields and then creates the five
            // arrays, each a fresh object distinct from its StyleableIds twin.
            Styleable.index3a = 3;
            Styleable.index0a = 0;
            Styleable.index2a = 2;
            Styleable.index2b = 2;
            Styleable.index4a = 4;
            Styleable.index1a = 1;
            Styleable.index1b = 1;
            Styleable.index6a = 6;
            Styleable.index1c = 1;
            Styleable.index0b = 0;
            Styleable.index0c = 0;
            Styleable.index8a = 8;
            Styleable.index9a = 9;
            Styleable.index2c = 2;
            Styleable.index6b = 6;
            Styleable.index5a = 5;
            Styleable.index1d = 1;
            Styleable.index10 = 10;
            Styleable.index3b = 3;
            Styleable.index8b = 8;
            Styleable.index9b = 9;
            Styleable.index0d = 0;
            Styleable.index2d = 2;
            Styleable.index5b = 5;
            Styleable.index4b = 4;
            Styleable.index4c = 4;
            Styleable.index3c = 3;
            Styleable.index7a = 7;
            Styleable.index11 = 11;
            Styleable.index6c = 6;
            Styleable.index0e = 0;
            Styleable.index3d = 3;
            Styleable.index5c = 5;
            Styleable.index7b = 7;
            Styleable.index1e = 1;
            Styleable.index4d = 4;
            // attrSet5 holds three numbers below 2130706432 and two above it. Its fourth entry,
            // 2130968634, is AttrIds.attr2 and Attr.attr_7f04003a, while its last, 2130969255, is
            // held by no named field here.
            Styleable.attrSet5 = new int[]{16843173, 16843551, 16844359, 2130968634, 2130969255};
            Styleable.attrSet7 = new int[]{2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150};
            Styleable.attrSet10 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969142, 2130969151, 2130969152, 2130969153, 2130969940};
            // All twelve entries lie below 2130706432. frameworkAttrSet2 shares its first entry,
            // 16843173, with attrSet5.
            Styleable.frameworkAttrSet12 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
            Styleable.frameworkAttrSet2 = new int[]{16843173, 16844052};
        }

        private Styleable() {
        }
    }

    public static final class IdIds {
        private IdIds() { }
        /**
         * These are hex literals: id0 = 0x7f0a02f5 = 2131362549, id1 = 0x7f0a0157 = 2131362135 and
         * id2 = 0x7f0a036c = 2131362668. None of the three is held by ViewIds or Id.
         */
        public static int id0 = 0x7f0a02f5;
        public static int id1 = 0x7f0a0157;
        public static int id2 = 0x7f0a036c;
    }
}
