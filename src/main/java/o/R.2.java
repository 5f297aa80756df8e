package o;

/**
 * 资源索引
 */
public final class R {
    private R() {
    }

    /**
     * 自定义属性
     */
    public static final class Attr {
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
        public static int menu01 = 0x7f0b0047;

        private Menu2() {
        }

    }

    /**
     * layout索引
     */
    public static final class Layout {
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
    public static final class Styleable {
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

        private Styleable() {
        }

    }

}
