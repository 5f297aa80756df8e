package o;

public final class R {
    private R() {
    }

    public static final class Attr {
        public static int attr0 = 2130969144;
        public static int attr1 = 2130969145;
        public static int attr2 = 2130969149;
        public static int attr3 = 2130969151;
        public static int attr4 = 2130969146;
        public static int attr5 = 2130969142;
        public static int attr6 = 2130969152;
        public static int attr7 = 2130969153;
        public static int attr8 = 2130968634;
        public static int attr9 = 2130969147;
        public static int attr10 = 2130969148;
        public static int attr11 = 2130969940;

        private Attr() {
        }
    }

    public static final class Color2 {
        public static int color0 = 2131099681;
        public static int color1 = 2131100459;
        public static int color2 = 2131100460;
        public static int color3 = 2131099682;

        private Color2() {
        }
    }

    public static final class Dimen {
        public static int dimen0 = 2131165314;
        public static int dimen1 = 2131165312;
        public static int dimen2 = 2131165995;
        public static int dimen3 = 2131165317;
        public static int dimen4 = 2131165313;
        public static int dimen5 = 2131165999;
        public static int dimen6 = 2131166002;
        public static int dimen7 = 2131165315;
        public static int dimen8 = 2131165997;
        public static int dimen9 = 2131166000;
        public static int dimen10 = 2131166003;
        public static int dimen11 = 2131165311;
        public static int dimen12 = 2131166006;
        public static int dimen13 = 2131166005;
        public static int dimen14 = 2131166004;
        public static int dimen15 = 2131166009;
        public static int dimen16 = 2131166008;
        public static int dimen17 = 2131165996;
        public static int dimen18 = 2131166007;
        public static int dimen19 = 2131165316;
        public static int dimen20 = 2131165998;
        public static int dimen21 = 2131166001;

        private Dimen() {
        }
    }

    public static final class Drawable2 {
        public static int drawable0 = 2131231283;
        public static int drawable1 = 2131231281;
        public static int drawable2 = 2131231289;
        public static int drawable3 = 2131231286;
        public static int drawable4 = 2131231285;
        public static int drawable5 = 2131231284;
        public static int drawable6 = 2131231290;
        public static int drawable7 = 2131231292;
        public static int drawable8 = 2131231282;
        public static int drawable9 = 2131231288;
        public static int drawable10 = 2131231287;
        public static int drawable11 = 2131231291;

        private Drawable2() {
        }
    }

    public static final class Id {
        public static int id0 = 2131361808;
        public static int id1 = 2131361812;
        public static int id2 = 2131361816;
        public static int id3 = 2131361820;
        public static int id4 = 2131361815;
        public static int id5 = 2131361825;
        public static int id6 = 2131361823;
        public static int id7 = 2131361813;
        public static int id8 = 2131361819;
        public static int id9 = 2131361824;
        public static int id10 = 2131361826;
        public static int id11 = 2131361814;
        public static int id12 = 2131361827;
        public static int id13 = 2131361829;
        public static int id14 = 2131361828;
        public static int id15 = 2131361832;
        public static int id16 = 2131361833;
        public static int id17 = 2131361834;
        public static int id18 = 2131361840;
        public static int id19 = 2131361865;
        public static int id20 = 2131361841;
        public static int id21 = 2131361863;
        public static int id22 = 2131361874;
        public static int id23 = 2131361873;
        public static int id24 = 2131361927;
        public static int id25 = 2131362173;
        public static int id26 = 2131362132;
        public static int id27 = 2131361988;
        public static int id28 = 2131362373;
        public static int id29 = 2131362203;
        public static int id30 = 2131362377;
        public static int id31 = 2131362379;
        public static int id59 = 2131361838;
        public static int id32 = 2131362460;
        public static int id33 = 2131362461;
        public static int id34 = 2131362581;
        public static int id35 = 2131362578;
        public static int id60 = 2131361900;
        public static int id36 = 2131362589;
        public static int id37 = 2131361817;
        public static int id38 = 2131361843;
        public static int id39 = 2131361835;
        public static int id40 = 2131361830;
        public static int id41 = 2131361842;
        public static int id42 = 2131362598;
        public static int id43 = 2131361818;
        public static int id44 = 2131362255;
        public static int id45 = 2131362597;
        public static int id46 = 2131362055;
        public static int id61 = 2131361867;
        public static int id62 = 2131361837;
        public static int id47 = 2131362378;
        public static int id48 = 2131362585;
        public static int id49 = 2131362588;
        public static int id50 = 2131362580;
        public static int id51 = 2131361821;
        public static int id52 = 2131361822;
        public static int id63 = 2131361839;
        public static int id64 = 2131362167;
        public static int id53 = 2131362256;
        public static int id65 = 2131361836;
        public static int id54 = 2131362579;
        public static int id55 = 2131361831;
        public static int id56 = 2131362615;
        public static int id66 = 2131362616;
        public static int id57 = 2131362234;
        public static int id58 = 2131362587;

        private Id() {
        }
    }

    public static final class Layout {
        public static int layout0 = 2131427399;

        private Layout() {
        }
    }

    public static final class Menu2 {
        public static int menu0 = 2131558571;
        public static int menu1 = 2131558572;
        public static int menu2 = 2131558450;
        public static int menu3 = 2131558563;
        public static int menu4 = 2131558577;
        public static int menu5 = 2131558564;
        public static int menu6 = 2131558576;

        private Menu2() {
        }
    }

    public static final class String {
        public static int string0 = 2131886617;

        private String() {
        }
    }

    public static final class Style {
        public static int style0 = 2131952144;
        public static int style1 = 2131952146;
        public static int style2 = 2131952525;
        public static int style3 = 2131952526;
        public static int style4 = 2131952139;
        public static int style5 = 2131952138;
        public static int style6 = 2131952141;

        private Style() {
        }
    }

    public static final class Styleable {
        public static int styleable0 = 0;
        public static int styleable1 = 2;
        public static int styleable2 = 0;
        public static int styleable3 = 3;
        public static int styleable4 = 1;
        public static int styleable5 = 6;
        public static int styleable6 = 1;
        public static int styleable7 = 4;
        public static int styleable8 = 5;
        public static int styleable9 = 0;
        public static int styleable10 = 1;
        public static int styleable11 = 9;
        public static int styleable12 = 8;
        public static int styleable13 = 5;
        public static int styleable14 = 2;
        public static int styleable15 = 4;
        public static int styleable16 = 4;
        public static int styleable17 = 10;
        public static int styleable18 = 1;
        public static int styleable19 = 9;
        public static int styleable20 = 5;
        public static int styleable21 = 0;
        public static int styleable22 = 2;
        public static int styleable31 = 6;
        public static int styleable23 = 3;
        public static int styleable24 = 6;
        public static int styleable25 = 7;
        public static int styleable26 = 11;
        public static int styleable27 = 2;
        public static int styleable32 = 8;
        public static int styleable33 = 0;
        public static int styleable28 = 3;
        public static int styleable29 = 4;
        public static int styleable34 = 7;
        public static int styleable35 = 1;
        public static int styleable30 = 3;
        public static int[] ColorStyleableIds = {
                16843173, 16843551, 16844359, 2130968634, 2130969255
        };
        public static int[] LayoutStyleableIds = {
                2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150
        };
        public static int[] ViewStyleableIds = {
                16844082, 16844083, 16844095, 16844143, 16844144, 2130969142, 2130969151,
                2130969152, 2130969153, 2130969940
        };
        public static int[] ViewGroupStyleableIds = {
                16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
                16843275, 16844048, 16844049, 16844050, 16844051
        };
        public static int[] ColorItemStyleableIds = {
                16843173, 16844052
        };

        private Styleable() {
        }
    }
}
