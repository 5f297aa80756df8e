package o;

public final class R
{
    private R() {
    }
    
    public static final class AttrIds
    {
        public static int attr1 = 2130969144;
        public static int attr10 = 2130969152;
        public static int attr11 = 2130969327;
        public static int attr12 = 2130969145;
        public static int attr13 = 2130969328;
        public static int attr14 = 2130969735;
        public static int attr15 = 2130969317;
        public static int attr16 = 2130969940;
        public static int attr17 = 2130969149;
        public static int attr18 = 2130969268;
        public static int attr19 = 2130969148;
        public static int attr2 = 2130968634;
        public static int attr20 = 2130969266;
        public static int attr21 = 2130969254;
        public static int attr3 = 2130969146;
        public static int attr4 = 2130969151;
        public static int attr5 = 2130969142;
        public static int attr6 = 2130969267;
        public static int attr7 = 2130969153;
        public static int attr8 = 2130968941;
        public static int attr9 = 2130969147;
        
        private AttrIds() {
        }
    }
    
    public static final class ColorIds
    {
        public static int color1 = 2131558567;
        public static int color10 = 2131558576;
        public static int color11 = 2131558563;
        public static int color12 = 2131558572;
        public static int color13 = 2131558569;
        public static int color14 = 2131558575;
        public static int color15 = 2131558573;
        public static int color2 = 2131558566;
        public static int color3 = 2131558571;
        public static int color4 = 2131558570;
        public static int color5 = 2131558564;
        public static int color6 = 2131558577;
        public static int color7 = 2131558574;
        public static int color8 = 2131558565;
        public static int color9 = 2131558568;
        
        private ColorIds() {
        }
    }
    
    public static final class DimenIds
    {
        public static int dimen1 = 2131165312;
        public static int dimen10 = 2131165998;
        public static int dimen11 = 2131166005;
        public static int dimen12 = 2131165314;
        public static int dimen13 = 2131166004;
        public static int dimen14 = 2131166003;
        public static int dimen15 = 2131166007;
        public static int dimen16 = 2131166033;
        public static int dimen17 = 2131166009;
        public static int dimen18 = 2131166008;
        public static int dimen19 = 2131166034;
        public static int dimen2 = 2131165311;
        public static int dimen20 = 2131165316;
        public static int dimen21 = 2131166032;
        public static int dimen22 = 2131166006;
        public static int dimen23 = 2131165995;
        public static int dimen24 = 2131166001;
        public static int dimen25 = 2131165999;
        public static int dimen26 = 2131166031;
        public static int dimen3 = 2131165997;
        public static int dimen4 = 2131165317;
        public static int dimen5 = 2131165313;
        public static int dimen6 = 2131166000;
        public static int dimen7 = 2131166002;
        public static int dimen8 = 2131165315;
        public static int dimen9 = 2131165996;
        
        private DimenIds() {
        }
    }
    
    public static final class DrawableIds
    {
        public static int drawable1 = 2131231282;
        public static int drawable10 = 2131231290;
        public static int drawable11 = 2131231287;
        public static int drawable12 = 2131231291;
        public static int drawable2 = 2131231281;
        public static int drawable3 = 2131231288;
        public static int drawable4 = 2131231289;
        public static int drawable5 = 2131231285;
        public static int drawable6 = 2131231292;
        public static int drawable7 = 2131231283;
        public static int drawable8 = 2131231286;
        public static int drawable9 = 2131231284;
        
        private DrawableIds() {
        }
    }
    
    public static final class IntegerIds
    {
        public static int integer1 = 2131886617;
        
        private IntegerIds() {
        }
    }
    
    public static final class LayoutIds
    {
        public static int layout10 = 2131231286;
        public static int layout11 = 2131231289;
        public static int layout12 = 2131231291;
        public static int layout3 = 2131231290;
        public static int layout4 = 2131231287;
        public static int layout5 = 2131231284;
        public static int layout6 = 2131231283;
        public static int layout7 = 2131231288;
        public static int layout8 = 2131231292;
        public static int layout9 = 2131231281;
        public static int layout1 = 2131427399;
        public static int layout2 = 2131427332;
        
        private LayoutIds() {
        }
    }
    
    public static final class StringIds
    {
        public static int string30 = 2131362568;
        public static int string31 = 2131362587;
        public static int string32 = 2131362588;
        public static int string33 = 2131362597;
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
        public static int string8 = 2131361852;
        public static int string9 = 2131361900;
        public static int string1 = 2131100461;
        public static int string2 = 2131100479;
        public static int string3 = 2131100459;
        public static int string4 = 2131100470;
        public static int string5 = 2131100480;
        public static int string6 = 2131100460;
        public static int string7 = 2131100481;
        
        private StringIds() {
        }
    }
    
    public static final class StyleIds
    {
        public static int style1 = 2131952142;
        public static int style10 = 2131952143;
        public static int style11 = 2131952147;
        public static int style12 = 2131952525;
        public static int style13 = 2131952825;
        public static int style2 = 2131952141;
        public static int style3 = 2131952145;
        public static int style4 = 2131952146;
        public static int style5 = 2131952140;
        public static int style6 = 2131952526;
        public static int style7 = 2131952139;
        public static int style8 = 2131952144;
        public static int style9 = 2131952138;
        
        private StyleIds() {
        }
    }
    
    public static final class Styleable
    {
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
        public static int DHINXF0HSSLSGNR;
        public static int EXC8CAQJWWOPMBX;
        public static int EZJZ0LZZBOBWNQU;
        public static int FEJ0CZLNTYS5ZLO;
        public static int J475J6T4Z11ZYK9;
        public static int NEJ1SK1WXIGI7EY;
        public static int PMQJZLJQBP9HNL;
        public static int ULR8NTHQ9XT2W;
        public static int W88BFS0493LZZS2;
        public static int Z4K9SJMC9DD3EH5;
        public static int ZK4RU4JB9OZWH9G;
        public static int ZW9FQDO4WLOUL1;
        public static int a;
        public static int ab;
        public static int ac;
        public static int ad;
        public static int ag;
        public static int ah;
        public static int aj;
        public static int ak;
        public static int al;
        public static int am;
        public static int ao;
        public static int ap;
        public static int aq;
        public static int ar;
        public static int as;
        public static int f;
        public static int g;
        public static int h;
        public static int k;
        public static int m;
        public static int q;
        public static int s;
        public static int u;
        public static int[] FSLKC40QWRL40YE;
        public static int[] e;
        public static int[] JZULK3NK201FB8O;
        public static int[] r;
        public static int[] i;
        public static int[] ai;

        static {
            Styleable.EXC8CAQJWWOPMBX = 2;
            Styleable.EZJZ0LZZBOBWNQU = 1;
            Styleable.FEJ0CZLNTYS5ZLO = 3;
            Styleable.J475J6T4Z11ZYK9 = 2;
            Styleable.NEJ1SK1WXIGI7EY = 1;
            Styleable.PMQJZLJQBP9HNL = 4;
            Styleable.ULR8NTHQ9XT2W = 4;
            Styleable.Z4K9SJMC9DD3EH5 = 3;
            Styleable.ZK4RU4JB9OZWH9G = 4;
            Styleable.ZW9FQDO4WLOUL1 = 1;
            Styleable.a = 2;
            Styleable.ab = 8;
            Styleable.ac = 7;
            Styleable.ad = 5;
            Styleable.ag = 3;
            Styleable.aj = 5;
            Styleable.ak = 7;
            Styleable.al = 4;
            Styleable.am = 1;
            Styleable.ao = 5;
            Styleable.aq = 11;
            Styleable.ar = 6;
            Styleable.as = 2;
            Styleable.f = 6;
            Styleable.g = 6;
            Styleable.h = 3;
            Styleable.k = 5;
            Styleable.m = 8;
            Styleable.s = 9;
            Styleable.u = 9;
            Styleable.FSLKC40QWRL40YE = new int[] { 2130968661, 2130968662, 2130968663, 2130968664, 2130968665, 2130969216 };
            Styleable.e = new int[] { 16843173, 16843551, 16844359, 2130968634, 2130969255 };
            Styleable.JZULK3NK201FB8O = new int[] { 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150 };
            Styleable.r = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969142, 2130969151, 2130969152, 2130969153, 2130969940 };
            Styleable.i = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
            Styleable.ai = new int[] { 16843173, 16844052 };
        }
        public static int[] array01 = {0x10101A5, 0x101031F, 0x1010647, 0x7f04003a, 0x7f0402a7};
        public static int index01;
        public static int index02 = 3;
        public static int index03 = 4;

        public static int[] array02 = {0x7f040238, 0x7f040239, 0x7f04023a, 0x7f04023b, 0x7f04023c, 0x7f04023d, 0x7f04023e};
        public static int index04;
        public static int index05 = 1;
        public static int index06 = 4;
        public static int index07 = 1;
        public static int index08 = 6;
        public static int index09 = 9;
        public static int index10 = 2;
        public static int index11 = 7;

        public static int[] array03 = {0x1010532, 0x1010533, 0x101053F, 0x101056F, 0x1010570, 0x7f040236, 0x7f04023f, 0x7f040240, 0x7f040241, 0x7f040554};
        public static int index12;
        public static int index13 = 1;
        public static int index14 = 2;
        public static int index15 = 5;
        public static int index16 = 6;
        public static int index17 = 4;
        public static int index18 = 11;
        public static int index19 = 3;
        public static int index20 = 6;

        public static int[] array04 = {0x101019D, 0x101019E, 0x10101A1, 0x10101A2, 0x10101A3, 0x10101A4, 0x1010201, 0x101020B, 0x1010510, 0x1010511, 0x1010512, 0x1010513};
        public static int index21;
        public static int index22 = 9;
        public static int index23 = 2;
        public static int index24 = 1;
        public static int index25 = 5;
        public static int index26 = 2;
        public static int index27 = 1;
        public static int index28 = 4;
        public static int index29 = 8;
        public static int index30 = 10;
        public static int index31 = 8;
        public static int index32 = 7;
        public static int index33 = 5;
        public static int index34 = 3;

        public static int[] array05 = {0x10101A5, 0x1010514};
        public static int index35;
        public static int index36 = 3;


        public static int[] array1 = null;
        public static int[] array2 = null;
        public static int[] array3 = null;
        public static int[] array4 = null;
        public static int[] array5 = null;
        public static int[] array6 = null;
        public static int[] array7 = null;
        public static int available = 0;
        public static int close = 0;
        public static int mark = 0;
        public static int markSupported = 0;
        public static int read = 0;
        public static int reset = 0;
        public static int skip = 0;
        public static int value1 = 0;
        public static int value10 = 0;
        public static int value11 = 0;
        public static int value12 = 0;
        public static int value13 = 0;
        public static int value14 = 0;
        public static int value15 = 0;
        public static int value16 = 0;
        public static int value17 = 0;
        public static int value18 = 0;
        public static int value19 = 0;
        public static int value2 = 0;
        public static int value20 = 0;
        public static int value21 = 0;
        public static int value22 = 0;
        public static int value23 = 0;
        public static int value24 = 0;
        public static int value25 = 0;
        public static int value26 = 0;
        public static int value28 = 0;
        public static int value3 = 0;
        public static int value30 = 0;
        public static int value31 = 0;
        public static int value32 = 0;
        public static int value33 = 0;
        public static int value34 = 0;
        public static int value35 = 0;
        public static int value38 = 0;
        public static int value39 = 0;
        public static int value4 = 0;
        public static int value42 = 0;
        public static int value44 = 0;
        public static int value45 = 0;
        public static int value5 = 0;
        public static int value6 = 0;
        public static int value7 = 0;
        public static int value8 = 0;
        public static int value9 = 0;
        
        private Styleable() {
        }
        
        static {
            Styleable.value1 = 1;
            Styleable.value2 = 1;
            Styleable.value3 = 2;
            Styleable.value4 = 4;
            Styleable.value5 = 3;
            Styleable.value6 = 0;
            Styleable.value7 = 0;
            Styleable.value8 = 6;
            Styleable.value9 = 0;
            Styleable.value10 = 3;
            Styleable.value11 = 1;
            Styleable.value12 = 0;
            Styleable.value13 = 4;
            Styleable.value14 = 3;
            Styleable.value15 = 1;
            Styleable.value16 = 8;
            Styleable.value17 = 3;
            Styleable.value18 = 5;
            Styleable.value19 = 4;
            Styleable.value20 = 1;
            Styleable.value21 = 3;
            Styleable.value22 = 4;
            Styleable.value23 = 1;
            Styleable.value24 = 0;
            Styleable.value25 = 8;
            Styleable.value26 = 6;
            Styleable.available = 9;
            Styleable.value28 = 2;
            Styleable.close = 6;
            Styleable.value30 = 2;
            Styleable.value31 = 2;
            Styleable.value32 = 1;
            Styleable.value33 = 4;
            Styleable.value34 = 9;
            Styleable.value35 = 7;
            Styleable.mark = 0;
            Styleable.markSupported = 0;
            Styleable.value38 = 2;
            Styleable.value39 = 5;
            Styleable.read = 7;
            Styleable.reset = 10;
            Styleable.value42 = 11;
            Styleable.skip = 6;
            Styleable.value44 = 5;
            Styleable.value45 = 5;
            Styleable.array1 = new int[] { 16843173, 16843551, 16844359, 2130968634, 2130969255 };
            Styleable.array2 = new int[] { 2130969254, 2130969735 };
            Styleable.array3 = new int[] { 16842931, 2130969266, 2130969267, 2130969268, 2130969317, 2130969327, 2130969328 };
            Styleable.array4 = new int[] { 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150 };
            Styleable.array5 = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969142, 2130969151, 2130969152, 2130969153, 2130969940 };
            Styleable.array6 = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
            Styleable.array7 = new int[] { 16843173, 16844052 };
        }
    }
    
    public static final class ViewIds
    {
        public static int view26 = 2131166032;
        public static int available = 2131362460;
        public static int close = 2131362627;
        public static int mark = 2131362615;
        public static int markSupported = 2131362379;
        public static int read = 2131362378;
        public static int skip = 2131362457;
        public static int view1 = 2131361865;
        public static int view10 = 2131361988;
        public static int view11 = 2131362234;
        public static int view12 = 2131361852;
        public static int view13 = 2131362255;
        public static int view14 = 2131362203;
        public static int view15 = 2131362173;
        public static int view16 = 2131362377;
        public static int view17 = 2131362307;
        public static int view18 = 2131362373;
        public static int view19 = 2131362461;
        public static int view2 = 2131361867;
        public static int view20 = 2131362588;
        public static int view21 = 2131362561;
        public static int view22 = 2131362568;
        public static int view23 = 2131362597;
        public static int view24 = 2131362616;
        public static int view25 = 2131362598;
        public static int view28 = 2131361874;
        public static int view29 = 2131362587;
        public static int view3 = 2131361900;
        public static int view30 = 2131362256;
        public static int view31 = 2131362250;
        public static int view32 = 2131362589;
        public static int view33 = 2131361937;
        public static int view36 = 2131362167;
        public static int view37 = 2131362092;
        public static int view4 = 2131361927;
        public static int view40 = 2131362372;
        public static int view5 = 2131361873;
        public static int view6 = 2131362132;
        public static int view7 = 2131362094;
        public static int view8 = 2131361863;
        public static int view9 = 2131361965;
        
        private ViewIds() {
        }
    }

    /**
     * 自定义属性
     */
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
        public static int DHINXF0HSSLSGNR;
        public static int EXC8CAQJWWOPMBX;
        public static int EZJZ0LZZBOBWNQU;
        public static int FEJ0CZLNTYS5ZLO;
        public static int FSLKC40QWRL40YE;
        public static int J475J6T4Z11ZYK9;
        public static int JZULK3NK201FB8O;
        public static int NEJ1SK1WXIGI7EY;
        public static int PMQJZLJQBP9HNL;
        public static int Z4K9SJMC9DD3EH5;
        public static int ULR8NTHQ9XT2W;
        public static int ZW9FQDO4WLOUL1;
        public static int a;
        public static int e;
        public static int h;
        public static int k;
        public static int q;
        public static int r;

        static {
            Attr.a = 2130969216;
            Attr.FSLKC40QWRL40YE = 2130968634;
            Attr.DHINXF0HSSLSGNR = 2130968663;
            Attr.EXC8CAQJWWOPMBX = 2130968662;
            Attr.NEJ1SK1WXIGI7EY = 2130968661;
            Attr.Z4K9SJMC9DD3EH5 = 2130968664;
            Attr.k = 2130968665;
            Attr.e = 2130969144;
            Attr.FEJ0CZLNTYS5ZLO = 2130969142;
            Attr.EZJZ0LZZBOBWNQU = 2130969145;
            Attr.r = 2130969147;
            Attr.ULR8NTHQ9XT2W = 2130969148;
            Attr.q = 2130969149;
            Attr.ZW9FQDO4WLOUL1 = 2130969153;
            Attr.PMQJZLJQBP9HNL = 2130969146;
            Attr.h = 2130969940;
            Attr.J475J6T4Z11ZYK9 = 2130969151;
            Attr.JZULK3NK201FB8O = 2130969152;
        }
        public static int attr01 = 0x7f040236;
        public static int attr02 = 0x7f040238;
        public static int attr03 = 0x7f04023b;
        public static int attr04 = 0x7f04023f;
        public static int attr05 = 0x7f04003a;
        public static int attr06 = 0x7f040241;
        public static int attr07 = 0x7f04023a;
        public static int attr08 = 0x7f04023d;
        public static int attr09 = 0x7f040239;
        public static int attr10 = 0x7f040240;
        public static int attr11 = 0x7f04023c;
        public static int attr12 = 0x7f040554;

        private Attr() {
        }

    }

    /**
     * color索引
     */
    public static final class Color2 {
        public static int color0 = 2131099681;
        public static int color1 = 2131100459;
        public static int color2 = 2131100460;
        public static int color3 = 2131099682;
        public static int DHINXF0HSSLSGNR;
        public static int EXC8CAQJWWOPMBX;
        public static int NEJ1SK1WXIGI7EY;
        public static int Z4K9SJMC9DD3EH5;

        static {
            Color2.EXC8CAQJWWOPMBX = 2131100459;
            Color2.DHINXF0HSSLSGNR = 2131100460;
            Color2.NEJ1SK1WXIGI7EY = 2131100479;
            Color2.Z4K9SJMC9DD3EH5 = 2131100481;
        }
        /**
         * 颜色
         */
        public static int color01 = 0x7f06032c;
        /**
         * 颜色
         */
        public static int color02 = 0x7f060341;
        /**
         * 颜色
         */
        public static int color03 = 0x7f06032b;
        /**
         * 颜色
         */
        public static int color04 = 0x7f06033f;

        private Color2() {
        }

    }

    /**
     * dimen索引
     */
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
        public static int DHINXF0HSSLSGNR;
        public static int EXC8CAQJWWOPMBX;
        public static int EZJZ0LZZBOBWNQU;
        public static int FEJ0CZLNTYS5ZLO;
        public static int FSLKC40QWRL40YE;
        public static int J475J6T4Z11ZYK9;
        public static int JZULK3NK201FB8O;
        public static int NEJ1SK1WXIGI7EY;
        public static int PMQJZLJQBP9HNL;
        public static int Z4K9SJMC9DD3EH5;
        public static int ULR8NTHQ9XT2W;
        public static int W88BFS0493LZZS2;
        public static int ZW9FQDO4WLOUL1;
        public static int ZK4RU4JB9OZWH9G;
        public static int a;
        public static int h;
        public static int k;
        public static int e;
        public static int q;
        public static int r;
        public static int u;
        public static int ab;
        public static int ad;

        static {
            Dimen.e = 2131165995;
            Dimen.EZJZ0LZZBOBWNQU = 2131165996;
            Dimen.JZULK3NK201FB8O = 2131165997;
            Dimen.J475J6T4Z11ZYK9 = 2131165998;
            Dimen.ULR8NTHQ9XT2W = 2131165999;
            Dimen.q = 2131166000;
            Dimen.r = 2131166001;
            Dimen.W88BFS0493LZZS2 = 2131166002;
            Dimen.a = 2131166003;
            Dimen.h = 2131166004;
            Dimen.ZW9FQDO4WLOUL1 = 2131166005;
            Dimen.ZK4RU4JB9OZWH9G = 2131166006;
            Dimen.ab = 2131166007;
            Dimen.u = 2131166008;
            Dimen.ad = 2131166009;
            Dimen.FSLKC40QWRL40YE = 2131165269;
            Dimen.DHINXF0HSSLSGNR = 2131165311;
            Dimen.NEJ1SK1WXIGI7EY = 2131165312;
            Dimen.EXC8CAQJWWOPMBX = 2131165313;
            Dimen.Z4K9SJMC9DD3EH5 = 2131165314;
            Dimen.PMQJZLJQBP9HNL = 2131165315;
            Dimen.FEJ0CZLNTYS5ZLO = 2131165316;
            Dimen.k = 2131165317;
        }
        public static int dimen01 = 0x7f070082;
        public static int dimen02 = 0x7f070080;
        public static int dimen03 = 0x7f07032c;
        public static int dimen04 = 0x7f070085;
        public static int dimen05 = 0x7f070083;
        public static int dimen06 = 0x7f070330;
        public static int dimen07 = 0x7f07032e;
        public static int dimen08 = 0x7f07007f;
        public static int dimen09 = 0x7f07032d;
        public static int dimen10 = 0x7f07032f;
        public static int dimen11 = 0x7f070336;
        public static int dimen12 = 0x7f070081;
        public static int dimen13 = 0x7f070335;
        public static int dimen14 = 0x7f070334;
        public static int dimen15 = 0x7f070333;
        public static int dimen16 = 0x7f070338;
        public static int dimen17 = 0x7f070084;
        public static int dimen18 = 0x7f070337;
        public static int dimen19 = 0x7f07032b;
        public static int dimen20 = 0x7f070332;
        public static int dimen21 = 0x7f070331;
        public static int dimen22 = 0x7f070339;

        private Dimen() {
        }

    }

    /**
     * drawable索引
     */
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
        public static int DHINXF0HSSLSGNR;
        public static int EXC8CAQJWWOPMBX;
        public static int EZJZ0LZZBOBWNQU;
        public static int FEJ0CZLNTYS5ZLO;
        public static int FSLKC40QWRL40YE;
        public static int J475J6T4Z11ZYK9;
        public static int JZULK3NK201FB8O;
        public static int NEJ1SK1WXIGI7EY;
        public static int PMQJZLJQBP9HNL;
        public static int Z4K9SJMC9DD3EH5;
        public static int k;
        public static int e;
        public static int r;

        static {
            Drawable2.NEJ1SK1WXIGI7EY = 2131231281;
            Drawable2.Z4K9SJMC9DD3EH5 = 2131231282;
            Drawable2.FSLKC40QWRL40YE = 2131231283;
            Drawable2.EXC8CAQJWWOPMBX = 2131231284;
            Drawable2.k = 2131231285;
            Drawable2.PMQJZLJQBP9HNL = 2131231286;
            Drawable2.e = 2131231287;
            Drawable2.FEJ0CZLNTYS5ZLO = 2131231288;
            Drawable2.EZJZ0LZZBOBWNQU = 2131231289;
            Drawable2.JZULK3NK201FB8O = 2131231290;
            Drawable2.J475J6T4Z11ZYK9 = 2131231291;
            Drawable2.r = 2131231292;
            Drawable2.DHINXF0HSSLSGNR = 2131230858;
        }
        public static int drawable01 = 0x7f080233;
        public static int drawable02 = 0x7f080235;
        public static int drawable03 = 0x7f080239;
        public static int drawable04 = 0x7f080237;
        public static int drawable05 = 0x7f080231;
        public static int drawable06 = 0x7f080232;
        public static int drawable07 = 0x7f080238;
        public static int drawable08 = 0x7f08023b;
        public static int drawable09 = 0x7f080234;
        public static int drawable10 = 0x7f080236;
        public static int drawable11 = 0x7f08023a;
        public static int drawable12 = 0x7f08023c;

        private Drawable2() {
        }

    }

    /**
     * ID索引
     */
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
        public static int DHINXF0HSSLSGNR;
        public static int EXC8CAQJWWOPMBX;
        public static int EZJZ0LZZBOBWNQU;
        public static int FEJ0CZLNTYS5ZLO;
        public static int FSLKC40QWRL40YE;
        public static int J475J6T4Z11ZYK9;
        public static int JZULK3NK201FB8O;
        public static int MediaBrowserCompatItemReceiver;
        public static int NEJ1SK1WXIGI7EY;
        public static int PMQJZLJQBP9HNL;
        public static int Z4K9SJMC9DD3EH5;
        public static int ULR8NTHQ9XT2W;
        public static int W88BFS0493LZZS2;
        public static int ZW9FQDO4WLOUL1;
        public static int ZK4RU4JB9OZWH9G;
        public static int a;
        public static int ab;
        public static int ac;
        public static int ad;
        public static int ag;
        public static int ah;
        public static int ai;
        public static int aj;
        public static int ak;
        public static int al;
        public static int am;
        public static int ao;
        public static int ap;
        public static int aq;
        public static int ar;
        public static int as;
        public static int au;
        public static int av;
        public static int aw;
        public static int ax;
        public static int available;
        public static int b;
        public static int c;
        public static int close;
        public static int d;
        public static int e;
        public static int f;
        public static int g;
        public static int h;
        public static int i;
        public static int j;
        public static int k;
        public static int l;
        public static int lNEJ1SK1WXIGI7EY;
        public static int m;
        public static int mark;
        public static int markSupported;
        public static int n;
        public static int o;
        public static int oFSLKC40QWRL40YE;
        public static int p;
        public static int q;
        public static int qNEJ1SK1WXIGI7EY;
        public static int r;
        public static int read;
        public static int reset;
        public static int s;
        public static int skip;
        public static int t;
        public static int u;
        public static int v;
        public static int valueOf;
        public static int values;
        public static int w;
        public static int x;
        public static int y;

        static {
            Id.r = 2131361823;
            Id.ULR8NTHQ9XT2W = 2131361824;
            Id.q = 2131361825;
            Id.W88BFS0493LZZS2 = 2131361826;
            Id.h = 2131361827;
            Id.ZW9FQDO4WLOUL1 = 2131361828;
            Id.ZK4RU4JB9OZWH9G = 2131361829;
            Id.a = 2131361830;
            Id.ac = 2131361831;
            Id.ad = 2131361832;
            Id.ab = 2131361833;
            Id.g = 2131361834;
            Id.u = 2131361835;
            Id.read = 2131361836;
            Id.markSupported = 2131361837;
            Id.skip = 2131361838;
            Id.available = 2131361839;
            Id.ag = 2131361840;
            Id.ah = 2131361841;
            Id.i = 2131361842;
            Id.f = 2131361843;
            Id.EXC8CAQJWWOPMBX = 2131361812;
            Id.NEJ1SK1WXIGI7EY = 2131361813;
            Id.Z4K9SJMC9DD3EH5 = 2131361814;
            Id.k = 2131361817;
            Id.EZJZ0LZZBOBWNQU = 2131361816;
            Id.DHINXF0HSSLSGNR = 2131361815;
            Id.e = 2131361820;
            Id.PMQJZLJQBP9HNL = 2131361818;
            Id.FEJ0CZLNTYS5ZLO = 2131361819;
            Id.FSLKC40QWRL40YE = 2131361808;
            Id.JZULK3NK201FB8O = 2131361822;
            Id.J475J6T4Z11ZYK9 = 2131361821;
            Id.ax = 2131362255;
            Id.au = 2131362256;
            Id.ai = 2131361863;
            Id.am = 2131361874;
            Id.close = 2131361873;
            Id.aj = 2131361865;
            Id.al = 2131361900;
            Id.ak = 2131361905;
            Id.ap = 2131361908;
            Id.aq = 2131361988;
            Id.ar = 2131362173;
            Id.as = 2131362132;
            Id.ao = 2131361907;
            Id.t = 2131362378;
            Id.p = 2131362379;
            Id.aw = 2131362377;
            Id.mark = 2131361867;
            Id.l = 2131362203;
            Id.x = 2131362055;
            Id.reset = 2131361906;
            Id.m = 2131361927;
            Id.valueOf = 2131362597;
            Id.values = 2131362598;
            Id.n = 2131362234;
            Id.s = 2131362167;
            Id.av = 2131362373;
            Id.qNEJ1SK1WXIGI7EY = 2131362589;
            Id.w = 2131362588;
            Id.o = 2131362461;
            Id.b = 2131362460;
            Id.j = 2131362587;
            Id.c = 2131362578;
            Id.d = 2131362580;
            Id.lNEJ1SK1WXIGI7EY = 2131362579;
            Id.y = 2131362581;
            Id.oFSLKC40QWRL40YE = 2131362585;
            Id.MediaBrowserCompatItemReceiver = 2131362616;
            Id.v = 2131362615;
        }
        public static int id01 = 0x7f0a0017;
        public static int id02 = 0x7f0a0016;
        public static int id03 = 0x7f0a001a;
        public static int id04 = 0x7f0a001b;
        public static int id05 = 0x7f0a0010;
        public static int id06 = 0x7f0a0021;
        public static int id07 = 0x7f0a001e;
        public static int id08 = 0x7f0a0014;
        public static int id09 = 0x7f0a0018;
        public static int id10 = 0x7f0a001f;
        public static int id11 = 0x7f0a0024;
        public static int id12 = 0x7f0a0015;
        public static int id13 = 0x7f0a0026;
        public static int id14 = 0x7f0a0022;
        public static int id15 = 0x7f0a0023;
        public static int id16 = 0x7f0a002b;
        public static int id17 = 0x7f0a002a;
        public static int id18 = 0x7f0a0027;
        public static int id19 = 0x7f0a002d;
        public static int id20 = 0x7f0a0033;
        public static int id21 = 0x7f0a0032;
        public static int id22 = 0x7f0a0047;
        public static int id23 = 0x7f0a0087;
        public static int id24 = 0x7f0a0052;
        public static int id25 = 0x7f0a0051;
        public static int id26 = 0x7f0a017d;
        public static int id27 = 0x7f0a0177;
        public static int id28 = 0x7f0a0154;
        public static int id29 = 0x7f0a019b;
        public static int id30 = 0x7f0a0245;
        public static int id31 = 0x7f0a029c;
        public static int id32 = 0x7f0a029d;
        public static int id33 = 0x7f0a0030;
        public static int id34 = 0x7f0a024b;
        public static int id35 = 0x7f0a024a;
        public static int id36 = 0x7f0a0313;
        public static int id37 = 0x7f0a0314;
        public static int id38 = 0x7f0a006c;
        public static int id39 = 0x7f0a031d;
        public static int id40 = 0x7f0a0019;
        public static int id41 = 0x7f0a0031;
        public static int id42 = 0x7f0a0029;
        public static int id43 = 0x7f0a0025;
        public static int id44 = 0x7f0a0049;
        public static int id45 = 0x7f0a0326;
        public static int id46 = 0x7f0a001c;
        public static int id47 = 0x7f0a01ba;
        public static int id48 = 0x7f0a031b;
        public static int id49 = 0x7f0a0107;
        public static int id50 = 0x7f0a004b;
        public static int id51 = 0x7f0a002f;
        public static int id52 = 0x7f0a0249;
        public static int id53 = 0x7f0a0315;
        public static int id54 = 0x7f0a0325;
        public static int id55 = 0x7f0a0319;
        public static int id56 = 0x7f0a001d;
        public static int id57 = 0x7f0a0020;
        public static int id58 = 0x7f0a002c;
        public static int id59 = 0x7f0a00c4;
        public static int id60 = 0x7f0a01cf;
        public static int id61 = 0x7f0a002e;
        public static int id62 = 0x7f0a0312;
        public static int id63 = 0x7f0a0028;
        public static int id64 = 0x7f0a0338;
        public static int id65 = 0x7f0a0337;
        public static int id66 = 0x7f0a01d0;
        public static int id67 = 0x7f0a031c;

        private Id() {
        }

    }

    /**
     * menu索引
     */
    public static final class Menu2 {
        public static int menu0 = 2131558571;
        public static int menu1 = 2131558572;
        public static int menu2 = 2131558450;
        public static int menu3 = 2131558563;
        public static int menu4 = 2131558577;
        public static int menu5 = 2131558564;
        public static int menu6 = 2131558576;
        public static int menu01 = 0x7f0b0047;

        private Menu2() {
        }

    }

    /**
     * layout索引
     */
    public static final class Layout {
        public static int layout0 = 2131427399;
        public static int DHINXF0HSSLSGNR;
        public static int EXC8CAQJWWOPMBX;
        public static int EZJZ0LZZBOBWNQU;
        public static int PMQJZLJQBP9HNL;
        public static int FSLKC40QWRL40YE;
        public static int NEJ1SK1WXIGI7EY;
        public static int k;
        public static int Z4K9SJMC9DD3EH5;

        static {
            Layout.EZJZ0LZZBOBWNQU = 2131558577;
            Layout.PMQJZLJQBP9HNL = 2131558576;
            Layout.k = 2131558572;
            Layout.NEJ1SK1WXIGI7EY = 2131558571;
            Layout.EXC8CAQJWWOPMBX = 2131558564;
            Layout.DHINXF0HSSLSGNR = 2131558563;
            Layout.Z4K9SJMC9DD3EH5 = 2131558450;
            Layout.FSLKC40QWRL40YE = 2131558438;
        }
        public static int layout01 = 0x7f0d00ab;
        public static int layout02 = 0x7f0d00ac;
        public static int layout03 = 0x7f0d00b0;
        public static int layout04 = 0x7f0d00a3;
        public static int layout05 = 0x7f0d0032;
        public static int layout06 = 0x7f0d00b1;
        public static int layout07 = 0x7f0d00a4;

        private Layout() {
        }

    }

    /**
     * 样式
     */
    public static final class Style {
        public static int style0 = 2131952144;
        public static int style1 = 2131952146;
        public static int style2 = 2131952525;
        public static int style3 = 2131952526;
        public static int style4 = 2131952139;
        public static int style5 = 2131952138;
        public static int style6 = 2131952141;
        public static int EXC8CAQJWWOPMBX;

        static {
            Style.EXC8CAQJWWOPMBX = 2131886617;
        }
        public static int style01 = 0x7f120219;

        private Style() {
        }

    }

    /**
     * 字符串资源
     */
    public static final class StringRes {
        public static int string01 = 0x7f13020b;
        public static int string02 = 0x7f13020a;
        public static int string03 = 0x7f130212;
        public static int string04 = 0x7f130210;
        public static int string05 = 0x7f13020d;
        public static int string06 = 0x7f13038e;
        public static int string07 = 0x7f13038d;

        private StringRes() {
        }

    }

    /**
     * 可配置的样式
     */

    public static final class Integer {
        public static int EXC8CAQJWWOPMBX;
        
        static {
            Integer.EXC8CAQJWWOPMBX = 2131427399;
        }
        
        private Integer() {}
    }
    public static final class String {
        public static int string0 = 2131886617;
        public static int DHINXF0HSSLSGNR;
        public static int EXC8CAQJWWOPMBX;
        public static int EZJZ0LZZBOBWNQU;
        public static int FEJ0CZLNTYS5ZLO;
        public static int FSLKC40QWRL40YE;
        public static int J475J6T4Z11ZYK9;
        public static int JZULK3NK201FB8O;
        public static int NEJ1SK1WXIGI7EY;
        public static int PMQJZLJQBP9HNL;
        public static int Z4K9SJMC9DD3EH5;
        public static int ULR8NTHQ9XT2W;
        public static int e;
        public static int k;
        public static int q;
        
        static {
            String.k = 2131952518;
            String.e = 2131952520;
            String.q = 2131952523;
            String.JZULK3NK201FB8O = 2131952522;
            String.FEJ0CZLNTYS5ZLO = 2131952521;
            String.EZJZ0LZZBOBWNQU = 2131952519;
            String.ULR8NTHQ9XT2W = 2131952525;
            String.J475J6T4Z11ZYK9 = 2131952526;
            String.PMQJZLJQBP9HNL = 2131952239;
            String.FSLKC40QWRL40YE = 2131952141;
            String.NEJ1SK1WXIGI7EY = 2131952144;
            String.Z4K9SJMC9DD3EH5 = 2131952146;
            String.EXC8CAQJWWOPMBX = 2131952138;
            String.DHINXF0HSSLSGNR = 2131952139;
        }
        
        private String() {}
    }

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
    public static final class BoolIds {
        public static int bool1 = 2131427332;
        public static int bool2 = 2131427399;

        private BoolIds() {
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
}
