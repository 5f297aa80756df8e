/*
 * Holds integer resource identifiers in one nested holder class per resource kind, plus attribute
 * arrays and position fields in StyleableRes. Nothing here computes a value: callers read the
 * public static ints directly, and the two static blocks only assign constants when their class is
 * first initialized. Several values repeat across holders; AttrSet.attr01 (2130968578), for
 * example, reappears inside StyleableRes.attrArray01. Every field is static but not final, so a
 * write from anywhere changes the value every later reader sees.
 */
package o;

/**
 * Generated resource identifiers, grouped by resource type.
 */
public final class DocumentXActivityExternalSyntheticLambda0 {

    /**
     * The private constructor blocks instantiation, because every member is reached statically
     * through the nested classes.
     */
    private DocumentXActivityExternalSyntheticLambda0() {
    }

    /**
     * Has one identifier, set by its static block rather than by a field initializer; readers see
     * the same value either way, since Java runs the block once when the class is initialized.
     */
    public static final class Attr {
        public static int value;

        private Attr() {
        }

        static {
            // Java runs this before any code can read value, so no caller sees the default 0.
            value = 2130772013;
        }
    }

    /**
     * Attribute identifiers; many also appear as entries of StyleableRes arrays, such as attr03
     * (2130968981), which is the sole element of MediaSessionCompatResultReceiverWrapper.
     */
    public static final class AttrSet {
        public static int attr01 = 2130968578;
        public static int attr02 = 2130968634;
        public static int attr03 = 2130968981;
        public static int attr04 = 2130969066;
        public static int attr05 = 2130968973;
        public static int attr06 = 2130969146;
        public static int attr07 = 2130969147;
        public static int attr08 = 2130968646;
        public static int attr09 = 2130969142;
        public static int attr10 = 2130969148;
        public static int attr11 = 2130969149;
        public static int attr12 = 2130968974;
        public static int attr13 = 2130969162;
        public static int attr14 = 2130969153;
        public static int attr15 = 2130969152;
        public static int attr16 = 2130969507;
        public static int attr17 = 2130969261;
        public static int attr18 = 2130969518;
        public static int attr19 = 2130969797;
        public static int attr20 = 2130969940;
        /**
         * The same field name in different holders carries unrelated numbers: available is
         * 2130969718 here, 2131361839 in IdRes and 1 in StyleableRes, so the holder class must
         * always be named when reading it.
         */
        public static int available = 2130969718;
        public static int attr21 = 2130969053;
        public static int attr22 = 2130969943;
        public static int attr23 = 2130969447;
        public static int attr24 = 2130969151;
        public static int attr25 = 2130968990;
        public static int markSupported = 2130969570;
        public static int attr26 = 2130969145;
        public static int attr27 = 2130969144;
        /**
         * read, skip and markSupported (2130969568, 2130969569, 2130969570) sit at positions 6, 7
         * and 8 of StyleableRes.attrArray11, counting from 0.
         */
        public static int read = 2130969568;
        public static int skip = 2130969569;
        public static int attr28 = 2130969567;

        private AttrSet() {
        }
    }

    /**
     * Like Attr, fills its fields from a static block, so all four hold their assigned values from
     * the first access onward.
     */
    public static final class ColorRes {
        public static int color01;
        public static int color02;
        public static int color03;
        public static int color04;

        private ColorRes() {
        }

        static {
            color01 = 2131100481;
            color02 = 2131100460;
            color03 = 2131100479;
            color04 = 2131100459;
        }
    }

    /**
     * Dimension identifiers; field order does not follow numeric order (dimen03 is 2131165997
     * while dimen04 is 2131165996), so the number in a field name says nothing about its value.
     */
    public static final class DimenRes {
        public static int dimen01 = 2131165312;
        public static int dimen02 = 2131165313;
        public static int dimen03 = 2131165997;
        public static int dimen04 = 2131165996;
        public static int dimen05 = 2131165314;
        public static int dimen06 = 2131166002;
        public static int dimen07 = 2131166000;
        public static int dimen08 = 2131165315;
        public static int dimen09 = 2131165317;
        public static int dimen10 = 2131165999;
        public static int dimen11 = 2131166007;
        public static int dimen12 = 2131165311;
        public static int dimen13 = 2131166003;
        public static int dimen14 = 2131166006;
        public static int dimen15 = 2131166005;
        public static int dimen16 = 2131166008;
        public static int dimen17 = 2131165995;
        public static int dimen18 = 2131166009;
        public static int dimen19 = 2131166004;
        public static int dimen20 = 2131165316;
        public static int dimen21 = 2131166001;
        public static int dimen22 = 2131165998;

        private DimenRes() {
        }
    }

    /**
     * Drawable identifiers, which also appear out of numeric order relative to their names.
     */
    public static final class DrawableRes {
        public static int drawable01 = 2131231281;
        public static int drawable02 = 2131231285;
        public static int drawable03 = 2131231287;
        public static int drawable04 = 2131231288;
        public static int drawable05 = 2131231282;
        public static int drawable06 = 2131231284;
        public static int drawable07 = 2131231286;
        public static int drawable08 = 2131231291;
        public static int drawable09 = 2131231283;
        public static int drawable10 = 2131231290;
        public static int drawable11 = 2131231289;
        public static int drawable12 = 2131231292;

        private DrawableRes() {
        }
    }


    /**
     * View identifiers; fields with odd names such as IconCompatParcelizer, close, mark, valueOf
     * and values are plain ints like the numbered ones.
     */
    public static final class IdRes {
        public static int id01 = 2131361814;
        public static int id02 = 2131361808;
        public static int id03 = 2131361820;
        public static int id04 = 2131361816;
        public static int id05 = 2131361812;
        public static int IconCompatParcelizer = 2131362668;
        public static int id06 = 2131361822;
        public static int id07 = 2131361823;
        public static int id08 = 2131361813;
        public static int id09 = 2131361817;
        public static int id10 = 2131361821;
        public static int id11 = 2131361827;
        public static int id12 = 2131361815;
        public static int id13 = 2131361830;
        public static int id14 = 2131361829;
        public static int id15 = 2131361828;
        public static int id16 = 2131361831;
        public static int id17 = 2131361834;
        public static int id18 = 2131361832;
        public static int id19 = 2131361838;
        public static int id20 = 2131361865;
        public static int id21 = 2131361863;
        public static int id22 = 2131361843;
        public static int id23 = 2131361873;
        public static int id24 = 2131361874;
        public static int id25 = 2131361900;
        public static int id26 = 2131362132;
        public static int id27 = 2131362135;
        public static int id28 = 2131361988;
        public static int id29 = 2131362173;
        public static int id30 = 2131362234;
        public static int id31 = 2131362377;
        public static int id32 = 2131362373;
        public static int available = 2131361839;
        public static int id33 = 2131362378;
        public static int id34 = 2131362352;
        public static int id35 = 2131362579;
        public static int id36 = 2131362460;
        public static int close = 2131361867;
        public static int id37 = 2131362588;
        public static int id38 = 2131361819;
        public static int id39 = 2131361841;
        public static int id40 = 2131361833;
        public static int id41 = 2131361826;
        public static int id42 = 2131361842;
        public static int id43 = 2131362587;
        public static int id44 = 2131361818;
        public static int id45 = 2131362255;
        public static int id46 = 2131362580;
        public static int id47 = 2131362055;
        /**
         * mark here (2131361927) is unrelated to StyleableRes.mark (1); only the enclosing class
         * tells them apart.
         */
        public static int mark = 2131361927;
        public static int markSupported = 2131361836;
        public static int id48 = 2131362353;
        public static int id49 = 2131362379;
        public static int id50 = 2131362585;
        public static int id51 = 2131362461;
        public static int id52 = 2131361825;
        public static int id53 = 2131362597;
        public static int id54 = 2131361824;
        public static int read = 2131361837;
        public static int reset = 2131362167;
        public static int id55 = 2131362203;
        public static int skip = 2131361840;
        public static int id56 = 2131362578;
        public static int id57 = 2131361835;
        public static int id58 = 2131362615;
        public static int valueOf = 2131362589;
        public static int values = 2131362616;
        public static int id59 = 2131362598;
        public static int id60 = 2131362256;
        public static int id61 = 2131362581;

        private IdRes() {
        }
    }


    /**
     * Holds a single boolean-resource identifier.
     */
    public static final class BoolRes {
        public static int bool01 = 2131427399;

        private BoolRes() {
        }

    }

    /**
     * Layout identifiers, read as plain ints.
     */
    public static final class LayoutRes {
        public static int layout01 = 2131558572;
        public static int layout02 = 2131558563;
        public static int layout03 = 2131558577;
        public static int layout04 = 2131558576;
        public static int layout05 = 2131558450;
        public static int layout06 = 2131558564;
        public static int layout07 = 2131558571;

        private LayoutRes() {
        }
    }

    /**
     * Holds a single menu identifier.
     */
    public static final class MenuRes {
        public static int menu01 = 2131886617;

        private MenuRes() {
        }
    }

    /**
     * String identifiers; string03 and string07 (2131952526, 2131952525) fall outside the range of
     * the other five.
     */
    public static final class StringRes {
        public static int string01 = 2131952138;
        public static int string02 = 2131952139;
        public static int string03 = 2131952526;
        public static int string04 = 2131952141;
        public static int string05 = 2131952146;
        public static int string06 = 2131952144;
        public static int string07 = 2131952525;

        private StringRes() {
        }
    }

    /**
     * Attribute arrays and the indexes of attributes within them.
     */
    public static final class StyleableRes {
        /**
         * Fields without an initializer, such as ComponentActivity, hold Java's default 0, which
         * as a position means the first entry of an array.
         */
        public static int ComponentActivity;
        public static int index01 = 2;
        public static int index02 = 3;
        public static int index03 = 4;
        public static int index04 = 1;
        public static int IconCompatParcelizer;
        public static int index05 = 4;
        public static int MediaBrowserCompatCustomActionResultReceiver = 3;
        public static int MediaBrowserCompatMediaItem = 3;
        public static int MediaDescriptionCompat;
        public static int MediaMetadataCompat = 2;
        public static int MediaSessionCompatToken;
        public static int index06;
        public static int index07 = 1;
        public static int ParcelableVolumeInfo;
        public static int PlaybackStateCompatCustomAction = 1;
        public static int RatingCompat;
        public static int RemoteActionCompatParcelizer = 2;
        public static int index08 = 2;
        public static int index09;
        public static int index10 = 3;
        public static int index11 = 2;
        public static int index12 = 4;
        public static int index13 = 6;
        public static int index14 = 3;
        public static int index15;
        public static int index16 = 5;
        public static int index17 = 2;
        public static int index18 = 6;
        public static int index19 = 5;
        public static int index20 = 1;
        public static int index21;
        public static int index22;
        public static int index23 = 2;
        public static int index24 = 7;
        public static int index25 = 4;
        public static int index26;
        public static int index27 = 5;
        /**
         * The index values range from 0 to 11; 11, held by index29, is the last position of
         * attrArray09, the longest array here at 12 entries.
         */
        public static int available = 1;
        public static int index28 = 10;
        public static int index29 = 11;
        public static int index30 = 2;
        public static int close;
        public static int index31 = 2;
        public static int index32;
        public static int index33 = 7;
        public static int index34 = 1;
        public static int index35 = 4;
        public static int index36 = 5;
        public static int index37 = 3;
        public static int index38 = 4;
        public static int mark = 1;
        public static int markSupported = 3;
        public static int index39 = 8;
        public static int index40 = 9;
        public static int index41 = 3;
        public static int index42;
        public static int index43 = 8;
        public static int index44;
        public static int read;
        public static int reset;
        public static int index45 = 1;
        public static int skip = 9;
        public static int index46 = 6;
        public static int index47 = 8;
        public static int index48 = 7;
        public static int valueOf = 6;
        public static int index49 = 1;
        /**
         * write is the only field in this holder with no same-named field in AttrSet or IdRes.
         */
        public static int write = 1;
        public static int index50 = 1;
        public static int index51 = 1;
        /**
         * Every array in this class lists its values in ascending order. Here that gives 16842755
         * at position 0, then attr01, attr05, attr12 and attr19 from AttrSet at positions 1 to 4.
         * A position read from one of these arrays stays valid only while the array keeps its
         * current contents and order.
         */
        public static int[] attrArray01 = {16842755, 2130968578, 2130968973, 2130968974, 2130969797};
        public static int[] attrArray02 = {16843173, 16843551, 16844359, 2130968634, 2130969255};
        public static int[] attrArray03 = {16842755};
        /**
         * Holds attr27, attr26, attr06, attr07, attr10 and attr11 from AttrSet in ascending order.
         * The last entry, 2130969150, has no matching AttrSet field.
         */
        public static int[] attrArray04 = {2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149,
                2130969150};
        /**
         * Entries below the AttrSet range, such as 16844082, have no field in any holder here, so
         * they can be matched only by value.
         */
        public static int[] attrArray05 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969142, 2130969151,
                2130969152, 2130969153, 2130969940};
        public static int[] attrArray06 = {16842755, 16842960, 16842961};
        public static int[] attrArray07 = {16842755, 16842961};
        public static int[] attrArray08 = {16842755};
        /**
         * At 12 entries, from position 0 to 11, this is the longest array in the class.
         */
        public static int[] attrArray09 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
                16843275, 16844048, 16844049, 16844050, 16844051};
        public static int[] attrArray10 = {16843173, 16844052};
        /**
         * Nine entries: 16842960 at position 0, then attr25, attr21, attr04, attr17, attr28, read,
         * skip and markSupported from AttrSet at positions 1 to 8.
         */
        public static int[] attrArray11 = {16842960, 2130968990, 2130969053, 2130969066, 2130969261, 2130969567,
                2130969568, 2130969569, 2130969570};
        /**
         * values is an int array here, while IdRes.values is a single int; the two share only the
         * name.
         */
        public static int[] values = {16842755, 16843245, 2130968646, 2130969518};
        public static int[] MediaBrowserCompatItemReceiver = {16844014, 2130968578, 2130969447, 2130969943};
        /**
         * Each of these single-entry arrays wraps one AttrSet value: this one holds available, the
         * next holds attr16, then attr03, then attr13.
         */
        public static int[] MediaBrowserCompatSearchResultReceiver = {2130969718};
        public static int[] MediaSessionCompatQueueItem = {2130969507};
        public static int[] MediaSessionCompatResultReceiverWrapper = {2130968981};
        public static int[] MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver = {2130969162};
        /**
         * Both entries fall below the AttrSet range, so neither matches an attribute field in this
         * class.
         */
        public static int[] PlaybackStateCompat = {16842753, 16842960};

        /**
         * As in the other holders, the private constructor leaves only static access to the arrays
         * and indexes.
         */
        private StyleableRes() {
        }
    }
}
