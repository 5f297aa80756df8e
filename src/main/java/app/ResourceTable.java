/*
 * Holds int resource ids in static nested tables, one per resource type, with private constructors
 * so nothing is instantiated. StyleableArrays pairs int arrays of attribute ids with plain int
 * indices into them, and most of the AttrTable values reappear in those arrays. Fields are public,
 * static and not final, so a read sees the current value. Names such as available, mark, read and
 * skip occur in more than one nested class and must be qualified by class.
 */
package app;

/** Resource ids grouped by resource type. */
public final class ResourceTable {

    /** Attribute arrays and the indices into them. */
    public static final class StyleableArrays {
        /**
         * Index fields run from 0 to 11, and each is valid only against an array long enough to
         * hold it. array1 and skip have 2 entries, array2 has 5, array3 has 7, array4 has 10 and
         * markSupported has 12. So mark = 11 and styleable21 = 10 are in range only for
         * markSupported.
         */
        public static int styleable1 = 3;
        public static int styleable2 = 0;
        public static int styleable3 = 2;
        public static int styleable4 = 1;
        public static int styleable5 = 2;
        public static int styleable6 = 1;
        public static int styleable7 = 0;
        public static int styleable8 = 0;
        public static int styleable9 = 5;
        public static int styleable10 = 1;
        public static int styleable11 = 7;
        public static int styleable12 = 3;
        public static int styleable13 = 8;
        public static int styleable14 = 2;
        public static int styleable15 = 3;
        public static int styleable16 = 0;
        public static int styleable17 = 4;
        public static int styleable18 = 4;
        public static int styleable19 = 3;
        public static int styleable20 = 7;
        public static int styleable21 = 10;
        public static int styleable22 = 5;
        public static int styleable23 = 1;
        public static int styleable24 = 6;
        public static int styleable25 = 9;
        public static int styleable26 = 2;
        /**
         * Here available is an index, while ItemTable.available is an id; the same name carries
         * different kinds of value.
         */
        public static int available = 5;
        public static int styleable27 = 0;
        public static int styleable28 = 0;
        public static int styleable29 = 9;
        public static int styleable30 = 6;
        public static int styleable31 = 1;
        public static int styleable32 = 4;
        public static int styleable33 = 8;
        public static int mark = 11;
        public static int styleable34 = 4;
        /**
         * read = 6 is past the end of array1, array2 and skip, so it can only index array3, array4
         * or markSupported.
         */
        public static int read = 6;
        public static int styleable35 = 1;
        /**
         * Holds the AttrTable values attr7 and attr13. Like every array in this class, it lists
         * its ids in ascending order.
         */
        public static int[] array1 = {2130969603, 2130969673};
        /**
         * Three ids not found in AttrTable come first, followed by attr1 and attr6; the first id
         * also opens skip.
         */
        public static int[] array2 = {16843173, 16843551, 16844359, 2130968634, 2130969255};
        /**
         * Built entirely from AttrTable entries: attr12, attr8, attr2, attr3, attr15, attr14 and
         * attr9, which are seven consecutive ids.
         */
        public static int[] array3 = {2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150};
        /**
         * Five ids outside AttrTable come first, followed by attr5, attr4, attr16, attr10 and
         * attr11. With 10 entries, its last valid index is 9.
         */
        public static int[] array4 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969142, 2130969151, 2130969152, 2130969153, 2130969940};
        /**
         * Here markSupported is an array, whereas ItemTable.markSupported is a single int; none of
         * these twelve ids appear in AttrTable.
         */
        public static int[] markSupported = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        /**
         * With two entries, only indices 0 and 1 are valid against skip.
         */
        public static int[] skip = {16843173, 16844052};

        private StyleableArrays() {
        }
    }

    /**
     * Field order does not follow id order; for example, string2 = 2131952138 is lower than
     * string1 = 2131952141.
     */
    public static final class StringTable {
        public static int string1 = 2131952141;
        public static int string2 = 2131952138;
        public static int string3 = 2131952526;
        public static int string4 = 2131952146;
        public static int string5 = 2131952144;
        public static int string6 = 2131952139;
        public static int string7 = 2131952525;

        private StringTable() {
        }
    }

    public static final class RawTable {
        public static int raw1 = 2131886617;

        private RawTable() {
        }
    }

    /**
     * Unlike its siblings, this class has a lower-case name, so code refers to it as
     * ResourceTable.layout.
     */
    public static final class layout {
        public static int layout1 = 2131427399;

        private layout() {
        }
    }

    /**
     * The ids form two gap-free runs. dimen12, dimen8, dimen2, dimen5, dimen1, dimen3 and dimen4
     * cover 2131165311 to 2131165317, and the other fifteen cover 2131165995 to 2131166009.
     */
    public static final class DimenTable {
        public static int dimen1 = 2131165315;
        public static int dimen2 = 2131165313;
        public static int dimen3 = 2131165316;
        public static int dimen4 = 2131165317;
        public static int dimen5 = 2131165314;
        public static int dimen6 = 2131166000;
        public static int dimen7 = 2131165998;
        public static int dimen8 = 2131165312;
        public static int dimen9 = 2131165995;
        public static int dimen10 = 2131166002;
        public static int dimen11 = 2131166007;
        public static int dimen12 = 2131165311;
        public static int dimen13 = 2131166006;
        public static int dimen14 = 2131166005;
        public static int dimen15 = 2131166003;
        public static int dimen16 = 2131166009;
        public static int dimen17 = 2131165996;
        public static int dimen18 = 2131166004;
        public static int dimen19 = 2131165997;
        public static int dimen20 = 2131166001;
        public static int dimen21 = 2131165999;
        public static int dimen22 = 2131166008;

        private DimenTable() {
        }
    }

    /**
     * color1 and color4 are adjacent ids, as are color3 and color2.
     */
    public static final class ColorTable {
        public static int color1 = 2131099681;
        public static int color2 = 2131100460;
        public static int color3 = 2131100459;
        public static int color4 = 2131099682;

        private ColorTable() {
        }
    }

    /**
     * integer4 sits well below the others, which span 2131558563 to 2131558577.
     */
    public static final class IntegerTable {
        public static int integer1 = 2131558571;
        public static int integer2 = 2131558572;
        public static int integer3 = 2131558577;
        public static int integer4 = 2131558450;
        public static int integer5 = 2131558563;
        public static int integer6 = 2131558564;
        public static int integer7 = 2131558576;

        private IntegerTable() {
        }
    }

    /**
     * Most entries are named itemN, with a few under names such as close, reset, valueOf, values
     * and write. Suffix order does not match id order; for example, item5 = 2131361808 is lower
     * than item1 = 2131361814.
     */
    public static final class ItemTable {
        public static int item1 = 2131361814;
        public static int item2 = 2131361815;
        public static int item3 = 2131361818;
        public static int item4 = 2131361816;
        public static int item5 = 2131361808;
        public static int item6 = 2131361824;
        public static int item7 = 2131361825;
        public static int item8 = 2131361812;
        public static int item9 = 2131361819;
        /**
         * The name stands as written; its id is one below that of write.
         */
        public static int RemoteActionCompatParcelizer = 2131362615;
        public static int item10 = 2131361823;
        public static int item11 = 2131361830;
        public static int item12 = 2131361813;
        public static int item13 = 2131361829;
        public static int item14 = 2131361827;
        public static int item15 = 2131361826;
        public static int item16 = 2131361834;
        public static int item17 = 2131361835;
        public static int item18 = 2131361833;
        public static int item19 = 2131361836;
        public static int item20 = 2131361843;
        public static int item21 = 2131361841;
        public static int item22 = 2131361865;
        public static int item23 = 2131361874;
        public static int item24 = 2131361873;
        public static int item25 = 2131361900;
        public static int item26 = 2131362167;
        public static int item27 = 2131361988;
        public static int item28 = 2131362055;
        public static int item29 = 2131362255;
        public static int item30 = 2131362234;
        public static int item31 = 2131362461;
        public static int item32 = 2131362377;
        public static int available = 2131361838;
        public static int item33 = 2131362460;
        public static int item34 = 2131362379;
        public static int item35 = 2131362579;
        public static int item36 = 2131362578;
        public static int close = 2131361867;
        public static int item37 = 2131362585;
        public static int item38 = 2131361820;
        public static int item39 = 2131361842;
        public static int item40 = 2131361831;
        public static int item41 = 2131361828;
        public static int item42 = 2131361863;
        public static int item43 = 2131362584;
        public static int item44 = 2131361817;
        public static int item45 = 2131362256;
        public static int item46 = 2131362586;
        public static int item47 = 2131362173;
        /**
         * This is an id, separate from the index StyleableArrays.mark = 11, so qualify the class
         * when reading either.
         */
        public static int mark = 2131361927;
        public static int markSupported = 2131361837;
        public static int item48 = 2131362378;
        public static int item49 = 2131362582;
        public static int item50 = 2131362587;
        public static int item51 = 2131362581;
        public static int item52 = 2131361821;
        public static int item53 = 2131362597;
        public static int item54 = 2131361822;
        public static int read = 2131361839;
        public static int reset = 2131362132;
        public static int item55 = 2131362373;
        public static int skip = 2131361840;
        public static int item56 = 2131362580;
        public static int item57 = 2131361832;
        public static int item58 = 2131362598;
        public static int valueOf = 2131362589;
        public static int values = 2131362590;
        public static int item59 = 2131362588;
        public static int write = 2131362616;
        public static int item60 = 2131362203;
        public static int item61 = 2131362583;

        private ItemTable() {
        }
    }

    /**
     * Sixteen of these seventeen values reappear inside the StyleableArrays arrays.
     */
    public static final class AttrTable {
        public static int attr1 = 2130968634;
        public static int attr2 = 2130969146;
        public static int attr3 = 2130969147;
        public static int attr4 = 2130969151;
        public static int attr5 = 2130969142;
        public static int attr6 = 2130969255;
        public static int attr7 = 2130969603;
        public static int attr8 = 2130969145;
        public static int attr9 = 2130969150;
        public static int attr10 = 2130969153;
        public static int attr11 = 2130969940;
        public static int attr12 = 2130969144;
        public static int attr13 = 2130969673;
        public static int attr14 = 2130969149;
        public static int attr15 = 2130969148;
        public static int attr16 = 2130969152;
        public static int attr17 = 2130969516;

        private AttrTable() {
        }
    }

    private ResourceTable() {
    }

    /**
     * The twelve ids fill 2131231281 to 2131231292 with no gaps, though not in field order.
     */
    public static final class DrawableTable {
        public static int drawable1 = 2131231284;
        public static int drawable2 = 2131231281;
        public static int drawable3 = 2131231287;
        public static int drawable4 = 2131231286;
        public static int drawable5 = 2131231285;
        public static int drawable6 = 2131231291;
        public static int drawable7 = 2131231283;
        public static int drawable8 = 2131231289;
        public static int drawable9 = 2131231292;
        public static int drawable10 = 2131231282;
        public static int drawable11 = 2131231290;
        public static int drawable12 = 2131231288;

        private DrawableTable() {
        }
    }
}
