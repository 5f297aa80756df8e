/*
 * Holds tables of integer resource identifiers, grouped by kind into nested holder classes that
 * other code reads as static fields. Each nested class maps member names to int values. The same
 * member name in two nested classes holds unrelated values, so a lookup must go through the right
 * class. Styleable differs from the rest: its int[] fields list attribute identifiers, many of
 * them equal to fields of Attr, and its plain int fields hold small values from 0 to 35 that fit
 * as positions within those arrays. Nothing in this file reads any of the fields.
 */
package o;

public final class getColorSilhouetteSuccess {
    /**
     * A private constructor keeps the outer class from being instantiated, so it serves only as a
     * namespace for the nested tables.
     */
    private getColorSilhouetteSuccess() {
    }

    /**
     * The name Z4K9SJMC9DD3EH5 recurs in most nested classes with a different value each time,
     * 2131034114 here and 2131166016 in Id, so the name alone does not identify one resource.
     */
    public static final class Dimen {
        /**
         * Fields here are public, static and not final, so they are not constant expressions. They
         * cannot serve as switch case labels, and each use reads the current value at run time,
         * which any code may overwrite.
         */
        public static int Z4K9SJMC9DD3EH5 =
                2131034114;
        private Dimen() {
        }
    }
    /**
     * Holds two entries whose names also appear in Id, ViewId and Mipmap, with unrelated numbers.
     */
    public static final class Drawable2 {
        public static int DHINXF0HSSLSGNR = 2131230981;
        public static int EXC8CAQJWWOPMBX = 2131231294;
        private Drawable2() {
        }
    }
    /**
     * Seven identifiers fill the unbroken run 2131166014 to 2131166020, but not in declaration
     * order. For example, NEJ1SK1WXIGI7EY is the lowest and FEJ0CZLNTYS5ZLO is the highest, and no
     * two entries share a value.
     */
    public static final class Id {
        public static int DHINXF0HSSLSGNR = 2131166015;
        public static int EXC8CAQJWWOPMBX =
                2131166018;
        public static int EZJZ0LZZBOBWNQU = 2131166019;
        public static int FEJ0CZLNTYS5ZLO = 2131166020;
        public static int FSLKC40QWRL40YE = 2131166017;
        public static int NEJ1SK1WXIGI7EY =
                2131166014;
        public static int Z4K9SJMC9DD3EH5 =
                2131166016;
        private Id() {
        }
    }
    /**
     * Reuses Id's seven member names and adds e and k, but its values lie in a separate range,
     * 2131362172 to 2131362576. Id.EXC8CAQJWWOPMBX (2131166018) and ViewId.EXC8CAQJWWOPMBX
     * (2131362413) are different numbers, so the two classes are not interchangeable.
     */
    public static final class ViewId {
        public static int DHINXF0HSSLSGNR = 2131362172;
        public static int EXC8CAQJWWOPMBX = 2131362413;
        public static int EZJZ0LZZBOBWNQU = 2131362550;
        public static int FEJ0CZLNTYS5ZLO = 2131362519;
        public static int FSLKC40QWRL40YE = 2131362414;
        public static int NEJ1SK1WXIGI7EY = 2131362443;
        public static int Z4K9SJMC9DD3EH5 = 2131362412;
        public static int e = 2131362518;
        public static int k = 2131362576;
        private ViewId() {
        }
    }
    /**
     * Holds two adjacent values: NEJ1SK1WXIGI7EY (2131427394) is one below EXC8CAQJWWOPMBX
     * (2131427395).
     */
    public static final class Layout {
        public static int EXC8CAQJWWOPMBX =
                2131427395;
        public static int NEJ1SK1WXIGI7EY =
                2131427394;
        private Layout() {
        }
    }
    /**
     * Holds eighteen entries. Sixteen of them fill the run 2131558578 to 2131558593, while
     * FSLKC40QWRL40YE and NEJ1SK1WXIGI7EY sit lower, at 2131558482 and 2131558467.
     */
    public static final class Mipmap {
        public static int DHINXF0HSSLSGNR = 2131558579;
        public static int EXC8CAQJWWOPMBX = 2131558580;
        public static int EZJZ0LZZBOBWNQU = 2131558583;
        public static int FEJ0CZLNTYS5ZLO = 2131558581;
        public static int FSLKC40QWRL40YE = 2131558482;
        public static int J475J6T4Z11ZYK9 = 2131558590;
        public static int JZULK3NK201FB8O = 2131558587;
        public static int NEJ1SK1WXIGI7EY = 2131558467;
        public static int PMQJZLJQBP9HNL = 2131558584;
        public static int ULR8NTHQ9XT2W = 2131558588;
        public static int W88BFS0493LZZS2 = 2131558592;
        public static int Z4K9SJMC9DD3EH5 = 2131558578;
        public static int ZK4RU4JB9OZWH9G = 2131558591;
        public static int a = 2131558593;
        public static int e = 2131558585;
        public static int k = 2131558582;
        public static int q = 2131558589;
        public static int r = 2131558586;
        private Mipmap() {
        }
    }
    /**
     * Holds seven entries with scattered values and no two equal. It has no EZJZ0LZZBOBWNQU,
     * unlike Id and ViewId.
     */
    public static final class StringRes {
        public static int DHINXF0HSSLSGNR =
                2131886571;
        public static int EXC8CAQJWWOPMBX =
                2131886371;
        public static int FEJ0CZLNTYS5ZLO = 2131886639;
        public static int FSLKC40QWRL40YE = 2131886586;
        public static int NEJ1SK1WXIGI7EY = 2131886354;
        public static int PMQJZLJQBP9HNL = 2131886640;
        public static int Z4K9SJMC9DD3EH5 = 2131886630;
        private StringRes() {
        }
    }

    /**
     * Thirty-one fields fill the unbroken run 2131951972 to 2131952002 with one value each, and
     * DHINXF0HSSLSGNR stands apart at 2131951900.
     */
    public static final class StyleRes {
        public static int DHINXF0HSSLSGNR = 2131951900;
        public static int EXC8CAQJWWOPMBX =
                2131951972;
        public static int EZJZ0LZZBOBWNQU = 2131951999;
        public static int FEJ0CZLNTYS5ZLO = 2131951998;
        public static int FSLKC40QWRL40YE = 2131951997;
        public static int J475J6T4Z11ZYK9 = 2131951976;
        public static int JZULK3NK201FB8O = 2131951974;
        public static int NEJ1SK1WXIGI7EY = 2131951994;
        public static int PMQJZLJQBP9HNL = 2131952000;
        public static int ULR8NTHQ9XT2W = 2131951973;
        public static int W88BFS0493LZZS2 = 2131951979;
        public static int Z4K9SJMC9DD3EH5 = 2131951995;
        public static int ZK4RU4JB9OZWH9G = 2131951978;
        public static int ZW9FQDO4WLOUL1 = 2131951977;
        public static int a = 2131951981;
        public static int ab = 2131951986;
        public static int ac = 2131951985;
        public static int ad = 2131951982;
        public static int ag = 2131951989;
        public static int aj = 2131951993;
        public static int available = 2131951988;
        public static int e = 2131952001;
        public static int f = 2131951991;
        public static int g = 2131951984;
        public static int h = 2131951980;
        public static int k = 2131951996;
        public static int markSupported = 2131951990;
        public static int q = 2131952002;
        public static int r = 2131951975;
        public static int read = 2131951987;
        public static int skip = 2131951992;
        public static int u = 2131951983;
        private StyleRes() {
        }
    }

    /**
     * Holds the attribute identifiers that the Styleable arrays repeat as literals. For example,
     * Attr.s (2130969657) is the second element of Styleable.FSLKC40QWRL40YE, and
     * Attr.lNEJ1SK1WXIGI7EY (2130969947) is the single element of Styleable.ad. Changing a value
     * here does not change the arrays.
     */
    public static final class Attr {
        public static int DHINXF0HSSLSGNR = 2130968769;
        public static int EXC8CAQJWWOPMBX = 2130968625;
        public static int EZJZ0LZZBOBWNQU = 2130968988;
        public static int FEJ0CZLNTYS5ZLO = 2130968993;
        public static int FSLKC40QWRL40YE = 2130968630;
        public static int J475J6T4Z11ZYK9 = 2130969032;
        public static int JZULK3NK201FB8O = 2130968998;
        public static int NEJ1SK1WXIGI7EY = 2130968632;
        public static int PMQJZLJQBP9HNL = 2130968994;
        public static int ULR8NTHQ9XT2W = 2130968999;
        public static int W88BFS0493LZZS2 = 2130969041;
        public static int Z4K9SJMC9DD3EH5 = 2130968631;
        public static int ZK4RU4JB9OZWH9G = 2130969157;
        public static int ZW9FQDO4WLOUL1 = 2130969054;
        public static int a = 2130969039;
        public static int ab = 2130969221;
        public static int ac = 2130969214;
        public static int ad = 2130969191;
        public static int ag = 2130969435;
        public static int ah = 2130969529;
        public static int ai = 2130969575;
        public static int aj = 2130969576;
        public static int ak = 2130969578;
        public static int al = 2130969577;
        public static int am = 2130969580;
        public static int ao = 2130969653;
        public static int ap = 2130969583;
        public static int aq = 2130969584;
        public static int ar = 2130969654;
        public static int as = 2130969656;
        public static int au = 2130969761;
        public static int av = 2130969756;
        public static int aw = 2130969757;
        public static int ax = 2130969755;
        public static int available = 2130969262;
        public static int b = 2130969942;
        public static int c = 2130969891;
        public static int close = 2130969579;
        public static int e = 2130968985;
        public static int f = 2130969530;
        public static int g = 2130969186;
        public static int h = 2130969055;
        public static int i = 2130969557;
        public static int k = 2130968992;
        public static int l = 2130969674;
        public static int lNEJ1SK1WXIGI7EY = 2130969947;
        public static int m = 2130969582;
        public static int mark = 2130969581;
        public static int markSupported =
                2130969448;
        public static int n = 2130969694;
        public static int o = 2130969765;
        public static int oFSLKC40QWRL40YE = 2130969966;
        public static int p = 2130969766;
        public static int q = 2130969027;
        public static int r = 2130968995;
        public static int read = 2130969440;
        public static int reset = 2130969585;
        public static int s = 2130969657;
        public static int skip = 2130969514;
        public static int t = 2130969762;
        public static int u = 2130969251;
        public static int x = 2130969682;
        private Attr() {
        }
    }

    /**
     * Holds a single entry, so Z4K9SJMC9DD3EH5 is the only name defined for this kind.
     */
    public static final class Color2 {
        public static int Z4K9SJMC9DD3EH5 =
                2131100464;
        private Color2() {
        }
    }

    /**
     * Mixes int[] tables of attribute identifiers with plain int fields whose values run from 0 to
     * 35 and fit as positions within those tables. Many plain fields share a value, such as
     * onCreate, e, i and reset, which all hold 1, and fields that share a value are not linked by
     * it.
     */
    public static final class Styleable {
        public static int Cancellable = 7;
        public static int ComponentActivity = 12;
        public static int DHINXF0HSSLSGNR = 1;
        /**
         * A field with no initializer defaults to 0, the first position, exactly as if it were
         * written as = 0.
         */
        public static int EXC8CAQJWWOPMBX;
        public static int EZJZ0LZZBOBWNQU = 5;
        public static int FEJ0CZLNTYS5ZLO;
        public static int IconCompatParcelizer = 15;
        public static int J475J6T4Z11ZYK9 = 2;
        public static int JZULK3NK201FB8O = 1;
        public static int MediaBrowserCompatCustomActionResultReceiver = 16;
        public static int MediaBrowserCompatItemReceiver = 14;
        public static int MediaBrowserCompatMediaItem = 10;
        public static int MediaBrowserCompatSearchResultReceiver = 11;
        public static int MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver = 15;
        public static int MediaDescriptionCompat = 2;
        public static int MediaMetadataCompat = 13;
        public static int MediaSessionCompatQueueItem = 3;
        public static int MediaSessionCompatResultReceiverWrapper;
        public static int MediaSessionCompatToken = 6;
        public static int PMQJZLJQBP9HNL = 4;
        public static int ParcelableVolumeInfo = 8;
        public static int PlaybackStateCompat = 14;
        public static int PlaybackStateCompatCustomAction = 1;
        public static int RatingCompat = 17;
        public static int RemoteActionCompatParcelizer = 16;
        public static int ULR8NTHQ9XT2W;
        public static int W88BFS0493LZZS2 = 3;
        public static int Z4K9SJMC9DD3EH5 = 2;
        public static int ZK4RU4JB9OZWH9G = 4;
        public static int ZW9FQDO4WLOUL1 = 8;
        public static int a = 7;
        public static int ab = 9;
        public static int ac = 11;
        public static int access001 = 5;
        public static int addContentView = 20;
        public static int addMenuProvider = 9;
        public static int addOnConfigurationChangedListener = 19;
        public static int addOnContextAvailableListener = 18;
        public static int addOnMultiWindowModeChangedListener = 22;
        public static int addOnNewIntentListener = 23;
        public static int addOnPictureInPictureModeChangedListener = 25;
        public static int addOnTrimMemoryListener = 24;
        public static int ah = 4;
        public static int ai;
        public static int aj = 2;
        public static int ak = 3;
        public static int am = 3;
        public static int ao = 1;
        public static int ap = 3;
        public static int aq;
        public static int ar;
        public static int as = 1;
        public static int au;
        public static int av = 1;
        public static int available = 3;
        public static int ax = 2;
        public static int c = 1;
        public static int d = 7;
        public static int e = 1;
        public static int ensureViewModelStore = 21;
        public static int g;
        public static int getActivityResultRegistry = 30;
        public static int getDefaultViewModelCreationExtras = 29;
        public static int getDefaultViewModelProviderFactory = 28;
        public static int getLastCustomNonConfigurationInstance = 27;
        public static int getLifecycle = 26;
        public static int getOnBackPressedDispatcher = 32;
        public static int getSavedStateRegistry = 31;
        public static int getViewModelStore = 33;
        public static int h = 6;
        public static int i = 1;
        public static int initViewTreeOwners = 4;
        public static int invalidateMenu = 34;
        public static int j = 4;
        public static int k = 3;
        public static int lNEJ1SK1WXIGI7EY = 3;
        /**
         * At 35, this is the highest value among the plain fields. Only Styleable.mark, with 36
         * entries, is long enough to contain position 35, because the next longest array, b, has
         * 17 entries.
         */
        public static int lambdanew0androidxactivityComponentActivity = 35;
        public static int lambdanew1androidxactivityComponentActivity = 2;
        public static int m = 2;
        public static int markSupported = 2;
        public static int n = 2;
        public static int o;
        public static int oFSLKC40QWRL40YE = 5;
        public static int onActivityResult;
        public static int onConfigurationChanged = 3;
        public static int onCreate = 1;
        public static int onMenuItemSelected = 5;
        public static int onMultiWindowModeChanged = 6;
        public static int onNewIntent = 4;
        public static int onPictureInPictureModeChanged = 2;
        public static int onPreparePanel;
        public static int onRequestPermissionsResult = 4;
        public static int onRetainCustomNonConfigurationInstance = 1;
        public static int onRetainNonConfigurationInstance = 3;
        public static int onSaveInstanceState = 8;
        public static int onTrimMemory = 9;
        public static int p = 3;
        public static int peekAvailableContext = 7;
        public static int qNEJ1SK1WXIGI7EY = 8;
        public static int r = 5;
        public static int read;
        public static int registerForActivityResult = 6;
        public static int removeMenuProvider = 5;
        public static int removeOnConfigurationChangedListener = 4;
        public static int removeOnContextAvailableListener = 2;
        public static int removeOnMultiWindowModeChangedListener = 1;
        public static int removeOnNewIntentListener;
        public static int removeOnPictureInPictureModeChangedListener = 3;
        public static int removeOnTrimMemoryListener = 5;
        public static int reportFullyDrawn = 9;
        public static int reset = 1;
        public static int s = 2;
        public static int setContentView = 6;
        public static int skip = 1;
        public static int startActivityForResult = 7;
        public static int startIntentSenderForResult = 8;
        public static int t = 2;
        public static int u = 10;
        public static int v = 10;
        public static int valueOf = 11;
        public static int values = 9;
        public static int w = 12;
        public static int write = 13;
        public static int x;
        public static int y = 6;
        /**
         * Every array lists its values in ascending order: smaller numbers first, then values that
         * match fields of Attr. Inserting or reordering elements shifts every later position, so a
         * plain int field used as a position would then select a different entry.
         */
        public static int[] FSLKC40QWRL40YE = {16843534, 2130969657};
        /**
         * Its last three entries equal Attr.ULR8NTHQ9XT2W, Attr.av and Attr.aw.
         */
        public static int[] NEJ1SK1WXIGI7EY = {16843247, 16843248, 16843249, 2130968999, 2130969756, 2130969757};
        /**
         * Its last six entries match fields of Attr, for example position 6 (2130968992) equals
         * Attr.k and position 11 (2130969575) equals Attr.ai.
         */
        public static int[] q = {16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130968992, 2130968993,
                2130968994, 2130968998, 2130969514, 2130969575};
        public static int[] ad = {2130969947};
        /**
         * Equals f with 2130969947 (Attr.lNEJ1SK1WXIGI7EY) appended, so positions 0 to 3 select
         * the same values in ag and f, and position 4 exists only in ag.
         */
        public static int[] ag = {16842930, 16843256, 2130969054, 2130969055, 2130969947};
        public static int[] f = {16842930, 16843256, 2130969054, 2130969055};
        /**
         * This is the longest table, with 36 entries at positions 0 to 35. Its first sixteen
         * values are below every Attr value, and its last twenty each equal a field of Attr,
         * starting with Attr.FSLKC40QWRL40YE at position 16.
         */
        public static int[] mark = {16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241,
                16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968630, 2130968632,
                2130968985, 2130968988, 2130969039, 2130969041, 2130969157, 2130969186, 2130969191, 2130969221,
                2130969251, 2130969262, 2130969529, 2130969557, 2130969656, 2130969674, 2130969694, 2130969755,
                2130969891, 2130969966};
        /**
         * close and al hold the same four values, but each initializer creates its own array, so
         * writing an element of one leaves the other unchanged.
         */
        public static int[] close = {16842994, 16843049, 16843050, 2130968631};
        public static int[] al = {16842994, 16843049, 16843050, 2130968631};
        /**
         * Its last two entries equal Attr.ac and Attr.f.
         */
        public static int[] l = {16843239, 2130969214, 2130969530};
        public static int[] aw = {16843039, 16843040, 2130969435, 2130969440};
        /**
         * All seventeen entries equal fields of Attr, so unlike most tables here it has no smaller
         * leading values.
         */
        public static int[] b = {2130968769, 2130968995, 2130969027, 2130969032, 2130969576, 2130969577, 2130969578,
                2130969579, 2130969580, 2130969581, 2130969582, 2130969583, 2130969584, 2130969585, 2130969654,
                2130969761, 2130969762};
        /**
         * Holds seven entries, and its last five equal Attr.EXC8CAQJWWOPMBX, markSupported, ao, x
         * and b in that order.
         */
        public static int[] onBackPressed = {16842994, 16843062, 2130968625, 2130969448, 2130969653, 2130969682,
                2130969942};
        /**
         * Extends NEJ1SK1WXIGI7EY by inserting 16843627 and 16843628 at positions 3 and 4 and
         * appending two values. A value at position 3 in NEJ1SK1WXIGI7EY (2130968999) therefore
         * sits at position 5 here.
         */
        public static int[] onCreatePanelMenu = {16843247, 16843248, 16843249, 16843627, 16843628, 2130968999,
                2130969756, 2130969757, 2130969765, 2130969766};
        /**
         * Holds the same ten values as onCreatePanelMenu in a separate array.
         */
        public static int[] onPanelClosed = {16843247, 16843248, 16843249, 16843627, 16843628, 2130968999, 2130969756,
                2130969757, 2130969765, 2130969766};

        private Styleable() {
        }

    }
}
