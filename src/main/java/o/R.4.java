package o;

public final class R {
    private R() {
    }

    public static final class Attr {
        public static int attr10 = 2130969148;
        public static int attr11 = 2130969940;

        private Attr() {
        }
    }

    public static final class Dimen {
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
        public static int drawable10 = 2131231287;
        public static int drawable11 = 2131231291;

        private Drawable2() {
        }
    }

    public static final class Id {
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

}
