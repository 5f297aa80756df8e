package o;

public final class R {
    private R() {}
    
    public static final class Attr {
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
        
        private Attr() {}
    }
    
    public static final class Color2 {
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
        
        private Color2() {}
    }
    
    public static final class Dimen {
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
        
        private Dimen() {}
    }
    
    public static final class Drawable2 {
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
        
        private Drawable2() {}
    }
    
    public static final class Id {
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
        
        private Id() {}
    }
    
    public static final class Integer {
        public static int EXC8CAQJWWOPMBX;
        
        static {
            Integer.EXC8CAQJWWOPMBX = 2131427399;
        }
        
        private Integer() {}
    }
    
    public static final class Layout {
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
        
        private Layout() {}
    }
    
    public static final class Style {
        public static int EXC8CAQJWWOPMBX;
        
        static {
            Style.EXC8CAQJWWOPMBX = 2131886617;
        }
        
        private Style() {}
    }
    
    public static final class String {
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
    
    public static final class Styleable {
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
        public static int available;
        public static int close;
        public static int f;
        public static int g;
        public static int h;
        public static int k;
        public static int m;
        public static int mark;
        public static int markSupported;
        public static int q;
        public static int read;
        public static int reset;
        public static int s;
        public static int skip;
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
            Styleable.available = 2;
            Styleable.close = 1;
            Styleable.f = 6;
            Styleable.g = 6;
            Styleable.h = 3;
            Styleable.k = 5;
            Styleable.m = 8;
            Styleable.mark = 3;
            Styleable.markSupported = 1;
            Styleable.reset = 10;
            Styleable.s = 9;
            Styleable.skip = 4;
            Styleable.u = 9;
            Styleable.FSLKC40QWRL40YE = new int[] { 2130968661, 2130968662, 2130968663, 2130968664, 2130968665, 2130969216 };
            Styleable.e = new int[] { 16843173, 16843551, 16844359, 2130968634, 2130969255 };
            Styleable.JZULK3NK201FB8O = new int[] { 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150 };
            Styleable.r = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969142, 2130969151, 2130969152, 2130969153, 2130969940 };
            Styleable.i = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
            Styleable.ai = new int[] { 16843173, 16844052 };
        }
        
        private Styleable() {}
    }
}
