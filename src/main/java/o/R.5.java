package o;

public final class R {

    public static final class AnimatorIds {
        public static int animator1 = 2131558563;
        public static int animator10 = 2131558577;
        public static int animator11 = 2131558564;
        public static int animator12 = 2131558570;
        public static int animator13 = 2131558571;
        public static int animator14 = 2131558574;
        public static int animator15 = 2131558576;
        public static int animator2 = 2131558565;
        public static int animator3 = 2131558572;
        public static int animator4 = 2131558568;
        public static int animator5 = 2131558566;
        public static int animator6 = 2131558575;
        public static int animator7 = 2131558573;
        public static int animator8 = 2131558567;
        public static int animator9 = 2131558569;

        private AnimatorIds() {
        }
    }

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

    public static final class BoolIds {
        public static int bool1 = 2131427332;
        public static int bool2 = 2131427399;

        private BoolIds() {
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
        public static int layout10 = 2131231286;
        public static int layout11 = 2131231289;
        public static int layout12 = 2131231291;
        public static int layout2 = 2131231285;
        public static int layout3 = 2131231290;
        public static int layout4 = 2131231287;
        public static int layout5 = 2131231284;
        public static int layout6 = 2131231283;
        public static int layout7 = 2131231288;
        public static int layout8 = 2131231292;
        public static int layout9 = 2131231281;

        private LayoutIds() {
        }
    }

    public static final class StyleIds {
        public static int style1 = 2131886617;

        private StyleIds() {
        }
    }

    public static final class StyleableIds {
        public static int styleable32 = 1;
        public static int styleable33 = 2;
        public static int[] styleableAttrs1 = {16843173, 16843551, 16844359, 2130968634, 2130969255};
        public static int[] styleableAttrs2 = {2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150};
        public static int[] styleableAttrs3 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969142, 2130969151, 2130969152, 2130969153, 2130969940};
        public static int[] styleableAttrs4 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static int[] styleableAttrs5 = {16843173, 16844052};
        public static int styleable1 = 2;
        public static int styleable2 = 1;
        public static int styleable3 = 0;
        public static int styleable4 = 3;
        public static int styleable5 = 6;
        public static int styleable6 = 3;
        public static int styleable7 = 1;
        public static int styleable8 = 7;
        public static int styleable9 = 0;
        public static int styleable10 = 0;
        public static int styleable11 = 9;
        public static int styleable12 = 8;
        public static int styleable13 = 4;
        public static int styleable14 = 5;
        public static int styleable15 = 2;
        public static int styleable16 = 0;
        public static int styleable17 = 1;
        public static int styleable18 = 10;
        public static int styleable19 = 3;
        public static int styleable20 = 0;
        public static int styleable21 = 8;
        public static int styleable22 = 5;
        public static int styleable34 = 6;
        public static int styleable23 = 2;
        public static int styleable24 = 11;
        public static int styleable25 = 3;
        public static int styleable26 = 1;
        public static int styleable27 = 4;
        public static int styleable28 = 4;
        public static int styleable35 = 9;
        public static int styleable29 = 5;
        public static int styleable30 = 4;
        public static int styleable36 = 7;
        public static int styleable31 = 6;

        private StyleableIds() {
        }
    }

    public static final class StringIds {
        public static int string30 = 2131362568;
        public static int string31 = 2131362587;
        public static int string32 = 2131362588;
        public static int string33 = 2131362597;
        public static int string1 = 2131361863;
        public static int string10 = 2131362167;
        public static int string11 = 2131362255;
        public static int string12 = 2131361873;
        public static int string13 = 2131362307;
        public static int string14 = 2131362234;
        public static int string15 = 2131362256;
        public static int string16 = 2131362460;
        public static int string17 = 2131362379;
        public static int string18 = 2131362378;
        public static int string19 = 2131362589;
        public static int string2 = 2131361865;
        public static int string20 = 2131362615;
        public static int string21 = 2131361965;
        public static int string22 = 2131362598;
        public static int string23 = 2131362461;
        public static int string24 = 2131362373;
        public static int string25 = 2131362616;
        public static int string26 = 2131361927;
        public static int string27 = 2131362173;
        public static int string28 = 2131362132;
        public static int string29 = 2131362377;
        public static int string3 = 2131361874;
        public static int string4 = 2131361988;
        public static int string5 = 2131361867;
        public static int string6 = 2131362203;
        public static int string7 = 2131362094;
        public static int string8 = 2131361852;
        public static int string9 = 2131361900;

        private StringIds() {
        }
    }

    public static final class ThemeIds {
        public static int theme1 = 2131952142;
        public static int theme10 = 2131952145;
        public static int theme11 = 2131952144;
        public static int theme12 = 2131952526;
        public static int theme2 = 2131952139;
        public static int theme3 = 2131952147;
        public static int theme4 = 2131952143;
        public static int theme5 = 2131952138;
        public static int theme6 = 2131952525;
        public static int theme7 = 2131952140;
        public static int theme8 = 2131952146;
        public static int theme9 = 2131952141;

        private ThemeIds() {
        }
    }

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
        public static int view26 = 2131166032;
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

    private R() {
    }
}
