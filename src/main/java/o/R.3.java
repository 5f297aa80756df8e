package o;

public final class R {
    private R() {}

    public static final class Styleable {
        public static int available;
        public static int close;
        public static int mark;
        public static int markSupported;
        public static int read;
        public static int reset;
        public static int skip;

        static {
            Styleable.available = 2;
            Styleable.close = 1;
            Styleable.mark = 3;
            Styleable.markSupported = 1;
            Styleable.reset = 10;
            Styleable.skip = 4;
        }

        private Styleable() {}
    }
}
