/*
 * Groups fixed int values into nested holder classes, one per category, plus a Styleable class
 * that adds int positions and int arrays. Nothing here runs logic: each field is set by its
 * initializer when its holder class is first initialized. Callers read values as
 * onPreparePanel.Category.field. The same simple name, such as read, skip or close, holds a
 * different number in each holder, so the holder is what selects the value. No field is final, so
 * values are read at run time rather than inlined, and any assignment changes what every reader
 * sees.
 */
package o;

/**
 * The suppression is on the outer class, so by Java's scoping rules it also covers every nested
 * class and field declared inside it.
 */
@SuppressWarnings({"ALL"})
public final class onPreparePanel {
    // Private and empty, so code outside onPreparePanel cannot create an instance. The class works
    // only as a namespace, and its holders are reached statically as onPreparePanel.Animator,
    // onPreparePanel.Id and so on. The nested holders repeat the same private-constructor pattern,
    // so none of them can be instantiated from other top-level classes either.
    private onPreparePanel() {
    }

    // Four int fields, each named res_ followed by its own value. The name can therefore be
    // checked against the number at a glance, and editing a value without renaming the field
    // breaks that match.
    public static final class Animator {
        /**
         * Declaration order is not numeric order. The values run 328, 333, 329, 332 in the last
         * three digits, so the position of a field in the class says nothing about its size. Look
         * entries up by name, never by declaration order or by counting.
         */
        public static int res_2131427328 = 2131427328;
        public static int res_2131427333 = 2131427333;
        public static int res_2131427329 = 2131427329;
        public static int res_2131427332 = 2131427332;

        private Animator() {
        }
    }

    // Twenty-four fields whose values, minus 2130771968, are exactly 0 through 23 with no gap and
    // no repeat. For example, res_2130771968 gives 0 and res_2130771991 gives 23. The next value
    // free outside this contiguous block is therefore 2130771992.
    public static final class Attr {
        /**
         * These are the smallest numbers among the holders outside Styleable. The largest Attr
         * value, 2130771991, is still below the smallest Id value, 2130968579, so the two blocks
         * cannot collide.
         */
        public static int res_2130771983 = 2130771983;
        public static int res_2130771990 = 2130771990;
        public static int res_2130771989 = 2130771989;
        public static int res_2130771968 = 2130771968;
        public static int res_2130771969 = 2130771969;
        public static int res_2130771977 = 2130771977;
        public static int res_2130771974 = 2130771974;
        public static int res_2130771972 = 2130771972;
        public static int res_2130771991 = 2130771991;
        public static int res_2130771987 = 2130771987;
        public static int res_2130771980 = 2130771980;
        public static int res_2130771981 = 2130771981;
        public static int res_2130771975 = 2130771975;
        public static int res_2130771970 = 2130771970;
        public static int res_2130771976 = 2130771976;
        public static int res_2130771979 = 2130771979;
        public static int res_2130771978 = 2130771978;
        public static int res_2130771988 = 2130771988;
        public static int res_2130771982 = 2130771982;
        public static int res_2130771986 = 2130771986;
        public static int res_2130771984 = 2130771984;
        public static int res_2130771971 = 2130771971;
        public static int res_2130771973 = 2130771973;
        public static int res_2130771985 = 2130771985;

        private Attr() {
        }
    }

    // Mixes res_ fields, whose names repeat their values, with word-named fields whose numbers
    // must be looked up here. For example, Bool.read is 2131362098 while Color2.read is
    // 2131099673, so an unqualified name is ambiguous across holders.
    public static final class Bool {
        public static int res_2131361859 = 2131361859;
        public static int res_2131361857 = 2131361857;
        public static int res_2131361862 = 2131361862;
        public static int res_2131361864 = 2131361864;
        public static int res_2131361858 = 2131361858;
        /**
         * This field and six others (the two named MediaBrowserCompat…Receiver,
         * MediaBrowserCompatMediaItem, MediaDescriptionCompat, RatingCompat and
         * RemoteActionCompatParcelizer) lie between 2131362616 and 2131362676. That band is above
         * every res_ field in Bool, whose largest is res_2131362601, and it also holds write at
         * 2131362617.
         */
        public static int IconCompatParcelizer = 2131362616;
        public static int res_2131361871 = 2131361871;
        public static int res_2131361870 = 2131361870;
        public static int MediaBrowserCompatCustomActionResultReceiver = 2131362628;
        public static int MediaBrowserCompatItemReceiver = 2131362624;
        public static int MediaBrowserCompatMediaItem = 2131362653;
        public static int MediaDescriptionCompat = 2131362650;
        public static int res_2131361856 = 2131361856;
        public static int res_2131361869 = 2131361869;
        /**
         * At 2131362676 this is the largest value in Bool; the smallest is res_2131361856. Every
         * Bool value therefore falls inside that span of 821 numbers, though far fewer fields than
         * that are declared.
         */
        public static int RatingCompat = 2131362676;
        public static int RemoteActionCompatParcelizer = 2131362647;
        public static int res_2131361872 = 2131361872;
        public static int res_2131362017 = 2131362017;
        public static int res_2131361860 = 2131361860;
        public static int res_2131361986 = 2131361986;
        public static int res_2131361954 = 2131361954;
        public static int res_2131361880 = 2131361880;
        public static int res_2131362044 = 2131362044;
        public static int res_2131362019 = 2131362019;
        public static int res_2131362043 = 2131362043;
        public static int res_2131362151 = 2131362151;
        public static int res_2131362189 = 2131362189;
        public static int res_2131362262 = 2131362262;
        public static int res_2131362308 = 2131362308;
        public static int res_2131362381 = 2131362381;
        public static int res_2131362351 = 2131362351;
        public static int res_2131362372 = 2131362372;
        public static int res_2131362426 = 2131362426;
        public static int res_2131362428 = 2131362428;
        public static int res_2131362480 = 2131362480;
        public static int res_2131362491 = 2131362491;
        public static int res_2131362486 = 2131362486;
        public static int res_2131362494 = 2131362494;
        public static int res_2131362498 = 2131362498;
        /**
         * Bool.available (2131362099) and Bool.read (2131362098) are adjacent numbers, while
         * markSupported is 2131362088 and skip is 2131362161. Adjacency carries no meaning that
         * shown code uses; each field stands alone and is read by its own name.
         */
        public static int available = 2131362099;
        public static int res_2131362495 = 2131362495;
        public static int res_2131362497 = 2131362497;
        public static int res_2131362530 = 2131362530;
        public static int res_2131362514 = 2131362514;
        public static int close = 2131362382;
        public static int res_2131362557 = 2131362557;
        public static int res_2131361868 = 2131361868;
        public static int res_2131362263 = 2131362263;
        public static int res_2131362037 = 2131362037;
        public static int res_2131361987 = 2131361987;
        public static int res_2131362167 = 2131362167;
        public static int res_2131362559 = 2131362559;
        public static int res_2131361861 = 2131361861;
        public static int res_2131362492 = 2131362492;
        public static int res_2131362558 = 2131362558;
        public static int res_2131362427 = 2131362427;
        /**
         * Bool.mark (2131362373) and Bool.markSupported (2131362088) differ by 285 even though one
         * name is a prefix of the other. Similar names give no hint about closeness of value in
         * any holder here.
         */
        public static int mark = 2131362373;
        public static int markSupported = 2131362088;
        public static int res_2131362496 = 2131362496;
        public static int res_2131362520 = 2131362520;
        public static int res_2131362552 = 2131362552;
        public static int res_2131362499 = 2131362499;
        public static int res_2131361876 = 2131361876;
        public static int res_2131362600 = 2131362600;
        public static int res_2131361877 = 2131361877;
        public static int read = 2131362098;
        public static int reset = 2131362398;
        public static int res_2131362488 = 2131362488;
        public static int skip = 2131362161;
        public static int res_2131362500 = 2131362500;
        public static int res_2131362035 = 2131362035;
        public static int res_2131362572 = 2131362572;
        public static int valueOf = 2131362573;
        public static int values = 2131362577;
        public static int res_2131362601 = 2131362601;
        public static int write = 2131362617;
        public static int res_2131362487 = 2131362487;
        public static int res_2131362548 = 2131362548;

        private Bool() {
        }
    }

    // Same pattern of res_ and word-named fields as Bool, but with its own numbers. The smallest
    // is res_2131099648, and the largest is
    // MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver at 2131100499.
    public static final class Color2 {
        public static int res_2131099650 = 2131099650;
        public static int res_2131099651 = 2131099651;
        public static int res_2131099655 = 2131099655;
        public static int res_2131099656 = 2131099656;
        public static int res_2131099648 = 2131099648;
        /**
         * Twelve Color2 fields occupy 2131100480 through 2131100499: this one, the
         * MediaBrowserCompat…, MediaControllerCompat…, MediaDescriptionCompat,
         * MediaMetadataCompat, MediaSessionCompat…, RatingCompat and RemoteActionCompatParcelizer
         * entries. No res_ field reaches that band, since the largest is res_2131100478, and write
         * sits just below it at 2131100479.
         */
        public static int IconCompatParcelizer = 2131100481;
        public static int res_2131099659 = 2131099659;
        public static int res_2131099662 = 2131099662;
        public static int MediaBrowserCompatCustomActionResultReceiver = 2131100482;
        public static int MediaBrowserCompatItemReceiver = 2131100483;
        public static int MediaBrowserCompatMediaItem = 2131100488;
        public static int MediaBrowserCompatSearchResultReceiver = 2131100487;
        /**
         * A long name, but an ordinary int like its neighbours. At 2131100499 it is the largest
         * value in Color2, 19 above RemoteActionCompatParcelizer at 2131100480, the bottom of the
         * word-named band.
         */
        public static int MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver = 2131100499;
        public static int MediaDescriptionCompat = 2131100491;
        public static int MediaMetadataCompat = 2131100490;
        public static int MediaSessionCompatQueueItem = 2131100492;
        public static int MediaSessionCompatResultReceiverWrapper = 2131100498;
        public static int res_2131099652 = 2131099652;
        public static int res_2131099657 = 2131099657;
        public static int RatingCompat = 2131100489;
        public static int RemoteActionCompatParcelizer = 2131100480;
        public static int res_2131099658 = 2131099658;
        public static int res_2131099663 = 2131099663;
        public static int res_2131099649 = 2131099649;
        public static int res_2131099665 = 2131099665;
        public static int res_2131099666 = 2131099666;
        public static int res_2131099664 = 2131099664;
        public static int res_2131099669 = 2131099669;
        public static int res_2131099671 = 2131099671;
        public static int res_2131099672 = 2131099672;
        public static int res_2131099684 = 2131099684;
        public static int res_2131099692 = 2131099692;
        public static int res_2131099694 = 2131099694;
        public static int res_2131099693 = 2131099693;
        public static int res_2131099695 = 2131099695;
        public static int res_2131099696 = 2131099696;
        public static int res_2131099702 = 2131099702;
        public static int res_2131099799 = 2131099799;
        public static int res_2131099798 = 2131099798;
        public static int res_2131099806 = 2131099806;
        public static int res_2131099827 = 2131099827;
        public static int res_2131100244 = 2131100244;
        public static int res_2131100248 = 2131100248;
        public static int res_2131100253 = 2131100253;
        public static int available = 2131099683;
        public static int res_2131100246 = 2131100246;
        public static int res_2131100251 = 2131100251;
        public static int res_2131100322 = 2131100322;
        public static int res_2131100323 = 2131100323;
        /**
         * Color2.close is 2131099701, while Bool.close is 2131362382 and Dimension.close is
         * 2131165219. Code that reads close must name the holder, or it will get a different
         * number.
         */
        public static int close = 2131099701;
        public static int res_2131100469 = 2131100469;
        public static int res_2131099654 = 2131099654;
        public static int res_2131099686 = 2131099686;
        public static int res_2131099668 = 2131099668;
        public static int res_2131099667 = 2131099667;
        public static int res_2131099691 = 2131099691;
        public static int res_2131100468 = 2131100468;
        public static int res_2131099653 = 2131099653;
        public static int res_2131099826 = 2131099826;
        public static int res_2131100466 = 2131100466;
        public static int res_2131099797 = 2131099797;
        public static int mark = 2131099796;
        public static int markSupported = 2131099674;
        public static int res_2131100320 = 2131100320;
        public static int res_2131100321 = 2131100321;
        public static int res_2131100467 = 2131100467;
        public static int res_2131100325 = 2131100325;
        public static int res_2131099660 = 2131099660;
        public static int res_2131100470 = 2131100470;
        public static int res_2131099661 = 2131099661;
        public static int read = 2131099673;
        public static int reset = 2131099805;
        public static int res_2131099820 = 2131099820;
        public static int skip = 2131099685;
        public static int res_2131100324 = 2131100324;
        public static int res_2131099670 = 2131099670;
        public static int res_2131100473 = 2131100473;
        public static int valueOf = 2131100472;
        public static int values = 2131100471;
        public static int res_2131100478 = 2131100478;
        public static int write = 2131100479;
        public static int res_2131099819 = 2131099819;
        public static int res_2131100326 = 2131100326;

        private Color2() {
        }
    }

    // Adds names not found in Bool or Color2, such as Cancellable, ComponentActivity and a group
    // of add…, init… and ensure… names. Its values span 2131165184 (res_2131165184) to 2131166051
    // (ensureViewModelStore).
    public static final class Dimension {
        /**
         * Cancellable (2131165383) tops a run of seven contiguous values, 2131165377 through
         * 2131165383. The run is shared with MediaSessionCompatToken, ParcelableVolumeInfo,
         * access001, PlaybackStateCompatCustomAction, PlaybackStateCompat and ComponentActivity,
         * each holding one number.
         */
        public static int Cancellable = 2131165383;
        public static int ComponentActivity = 2131165382;
        public static int res_2131165184 = 2131165184;
        public static int res_2131165186 = 2131165186;
        public static int res_2131165191 = 2131165191;
        public static int res_2131165189 = 2131165189;
        public static int res_2131165187 = 2131165187;
        public static int IconCompatParcelizer = 2131165257;
        public static int res_2131165195 = 2131165195;
        public static int res_2131165196 = 2131165196;
        public static int MediaBrowserCompatCustomActionResultReceiver = 2131165258;
        public static int MediaBrowserCompatItemReceiver = 2131165254;
        public static int MediaBrowserCompatMediaItem = 2131165259;
        public static int MediaBrowserCompatSearchResultReceiver = 2131165260;
        public static int MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver = 2131165369;
        public static int MediaDescriptionCompat = 2131165263;
        public static int MediaMetadataCompat = 2131165261;
        public static int MediaSessionCompatQueueItem = 2131165264;
        public static int MediaSessionCompatResultReceiverWrapper = 2131165370;
        public static int MediaSessionCompatToken = 2131165377;
        public static int res_2131165185 = 2131165185;
        public static int res_2131165190 = 2131165190;
        public static int ParcelableVolumeInfo = 2131165378;
        public static int PlaybackStateCompat = 2131165381;
        public static int PlaybackStateCompatCustomAction = 2131165380;
        public static int RatingCompat = 2131165262;
        public static int RemoteActionCompatParcelizer = 2131165256;
        public static int res_2131165194 = 2131165194;
        public static int res_2131165201 = 2131165201;
        public static int res_2131165188 = 2131165188;
        public static int res_2131165202 = 2131165202;
        public static int res_2131165203 = 2131165203;
        public static int res_2131165199 = 2131165199;
        public static int res_2131165206 = 2131165206;
        public static int res_2131165205 = 2131165205;
        public static int access001 = 2131165379;
        public static int res_2131165207 = 2131165207;
        /**
         * This field and seven neighbours (addMenuProvider, addOnConfigurationChangedListener,
         * addOnContextAvailableListener, addOnMultiWindowModeChangedListener,
         * addOnPictureInPictureModeChangedListener, ensureViewModelStore, initViewTreeOwners) fill
         * 2131166044 through 2131166051 exactly, one value each. This block lies far above the
         * rest of Dimension, whose next-highest value is 2131165383.
         */
        public static int addContentView = 2131166047;
        public static int addMenuProvider = 2131166045;
        public static int addOnConfigurationChangedListener = 2131166044;
        public static int addOnContextAvailableListener = 2131166046;
        public static int addOnMultiWindowModeChangedListener = 2131166049;
        public static int addOnPictureInPictureModeChangedListener = 2131166050;
        public static int res_2131165212 = 2131165212;
        public static int res_2131165216 = 2131165216;
        public static int res_2131165215 = 2131165215;
        public static int res_2131165218 = 2131165218;
        public static int res_2131165221 = 2131165221;
        public static int res_2131165220 = 2131165220;
        public static int res_2131165223 = 2131165223;
        public static int res_2131165225 = 2131165225;
        public static int res_2131165227 = 2131165227;
        public static int res_2131165226 = 2131165226;
        public static int res_2131165233 = 2131165233;
        public static int res_2131165232 = 2131165232;
        public static int res_2131165235 = 2131165235;
        public static int res_2131165238 = 2131165238;
        public static int available = 2131165213;
        public static int res_2131165236 = 2131165236;
        public static int res_2131165234 = 2131165234;
        public static int res_2131165241 = 2131165241;
        public static int res_2131165240 = 2131165240;
        public static int close = 2131165219;
        public static int res_2131165246 = 2131165246;
        public static int res_2131165192 = 2131165192;
        public static int ensureViewModelStore = 2131166051;
        public static int res_2131165214 = 2131165214;
        public static int res_2131165204 = 2131165204;
        public static int res_2131165200 = 2131165200;
        public static int res_2131165217 = 2131165217;
        public static int initViewTreeOwners = 2131166048;
        public static int res_2131165248 = 2131165248;
        public static int res_2131165193 = 2131165193;
        public static int res_2131165231 = 2131165231;
        public static int res_2131165244 = 2131165244;
        public static int res_2131165224 = 2131165224;
        public static int mark = 2131165222;
        public static int markSupported = 2131165209;
        public static int res_2131165237 = 2131165237;
        public static int res_2131165239 = 2131165239;
        public static int res_2131165247 = 2131165247;
        public static int res_2131165242 = 2131165242;
        public static int res_2131165198 = 2131165198;
        public static int res_2131165249 = 2131165249;
        public static int res_2131165197 = 2131165197;
        public static int read = 2131165211;
        public static int reset = 2131165228;
        public static int res_2131165229 = 2131165229;
        public static int skip = 2131165210;
        public static int res_2131165243 = 2131165243;
        public static int res_2131165208 = 2131165208;
        public static int res_2131165250 = 2131165250;
        public static int valueOf = 2131165252;
        public static int values = 2131165251;
        public static int res_2131165253 = 2131165253;
        public static int write = 2131165255;
        public static int res_2131165230 = 2131165230;
        public static int res_2131165245 = 2131165245;

        private Dimension() {
        }
    }

    // The largest holder by value range, from res_2130968579 (2130968579) up to createCheckBox
    // (2130969976). The Styleable arrays are built from these numbers: every entry of
    // Styleable.attrs_2130968666_29 equals some Id field. Those arrays hold literal copies, so
    // changing a value here does not update them.
    public static final class Id {
        /**
         * Id.ActionBar is 2130969539, String.ActionBar is 2131952011 and Styleable.ActionBar is
         * 80. The same name means three unrelated numbers, one per holder.
         */
        public static int ActionBar = 2130969539;
        public static int ActionBarDrawerToggleDelegate = 2130969540;
        public static int ActivityResult = 2130969355;
        public static int ActivityResultCallback = 2130969508;
        public static int ActivityResultCallerLauncherresultContract21 = 2130969443;
        public static int ActivityResultContract = 2130969531;
        public static int ActivityResultLauncher = 2130969433;
        public static int ActivityResultRegistry = 2130969506;
        public static int ActivityResultRegistry1 = 2130969442;
        public static int AlertControllerAlertParams = 2130969543;
        public static int AlertControllerRecycleListView = 2130969589;
        public static int AlertDialog = 2130969572;
        public static int AlertDialogBuilder = 2130969573;
        public static int AppCompatDelegate = 2130969902;
        public static int AppCompatDelegateImplListMenuDecorView = 2130969903;
        /**
         * Id.Cancellable (2130968897), Dimension.Cancellable (2131165383), Drawable.Cancellable
         * (2131231301) and String.Cancellable (2131951789) are all distinct. Styleable.Cancellable
         * is the small number 13.
         */
        public static int Cancellable = 2130968897;
        public static int ComponentActivity = 2130968847;
        public static int ComponentActivity3 = 2130969207;
        public static int ComponentActivity4 = 2130969217;
        public static int ComponentActivity5 = 2130969213;
        public static int ComponentDialog = 2130969232;
        public static int ContextAwareHelper = 2130969354;
        public static int res_2130968581 = 2130968581;
        public static int res_2130968582 = 2130968582;
        public static int res_2130968586 = 2130968586;
        public static int res_2130968585 = 2130968585;
        public static int res_2130968583 = 2130968583;
        public static int IconCompatParcelizer = 2130968770;
        public static int ImmLeaksCleaner = 2130969344;
        public static int res_2130968589 = 2130968589;
        public static int res_2130968590 = 2130968590;
        public static int Keep = 2130969520;
        public static int MediaBrowserCompatCustomActionResultReceiver = 2130968773;
        public static int MediaBrowserCompatItemReceiver = 2130968772;
        public static int MediaBrowserCompatMediaItem = 2130968820;
        public static int MediaBrowserCompatSearchResultReceiver = 2130968828;
        public static int MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver = 2130968845;
        public static int MediaDescriptionCompat = 2130968827;
        public static int MediaMetadataCompat = 2130968829;
        public static int MediaSessionCompatQueueItem = 2130968842;
        public static int MediaSessionCompatResultReceiverWrapper = 2130968844;
        public static int MediaSessionCompatToken = 2130968840;
        /**
         * Id mixes res_ fields and word-named fields in one unsorted sequence. res_2130968580 is
         * only one above res_2130968579 yet is declared far from it, so scanning the class in
         * order does not reveal numeric neighbours.
         */
        public static int res_2130968580 = 2130968580;
        public static int NonNull = 2130969536;
        public static int Nullable = 2130969542;
        public static int OnBackPressedCallback = 2130969346;
        public static int OnBackPressedDispatcher = 2130969352;
        public static int OnBackPressedDispatcherLifecycleOnBackPressedCancellable = 2130969359;
        public static int OnBackPressedDispatcherOwner = 2130969356;
        public static int OnContextAvailableListener = 2130969357;
        public static int res_2130968584 = 2130968584;
        public static int ParcelableVolumeInfo = 2130968841;
        public static int PlaybackStateCompat = 2130968872;
        public static int PlaybackStateCompatCustomAction = 2130968846;
        public static int RatingCompat = 2130968839;
        public static int RemoteActionCompatParcelizer = 2130968771;
        public static int res_2130968592 = 2130968592;
        public static int res_2130968594 = 2130968594;
        public static int res_2130968579 = 2130968579;
        public static int res_2130968596 = 2130968596;
        public static int res_2130968595 = 2130968595;
        public static int res_2130968597 = 2130968597;
        public static int res_2130968603 = 2130968603;
        public static int res_2130968600 = 2130968600;
        public static int access001 = 2130968874;
        public static int res_2130968601 = 2130968601;
        public static int addCancellable = 2130969347;
        public static int addContentView = 2130968924;
        public static int addMenuProvider = 2130968914;
        public static int addOnConfigurationChangedListener = 2130968927;
        public static int addOnContextAvailableListener = 2130968926;
        public static int addOnMultiWindowModeChangedListener = 2130968969;
        public static int addOnNewIntentListener = 2130968940;
        public static int addOnPictureInPictureModeChangedListener = 2130968929;
        public static int addOnTrimMemoryListener = 2130968930;
        public static int res_2130968605 = 2130968605;
        public static int res_2130968609 = 2130968609;
        public static int res_2130968614 = 2130968614;
        public static int res_2130968610 = 2130968610;
        public static int res_2130968626 = 2130968626;
        public static int res_2130968616 = 2130968616;
        public static int res_2130968629 = 2130968629;
        public static int res_2130968648 = 2130968648;
        public static int res_2130968633 = 2130968633;
        public static int res_2130968647 = 2130968647;
        public static int res_2130968658 = 2130968658;
        public static int res_2130968656 = 2130968656;
        public static int attachBaseContext = 2130969746;
        public static int res_2130968677 = 2130968677;
        public static int res_2130968676 = 2130968676;
        public static int available = 2130968606;
        public static int res_2130968666 = 2130968666;
        public static int res_2130968674 = 2130968674;
        public static int res_2130968732 = 2130968732;
        public static int backportAccessibilityAttributes = 2130969952;
        public static int res_2130968713 = 2130968713;
        public static int checkOnClickListener = 2130969930;
        public static int close = 2130968628;
        public static int closeOptionsMenu = 2130969740;
        /**
         * The value 2130969574 appears again as an array entry in Styleable: it is the 93rd
         * element, at position 92, of the 127-element addOnPictureInPictureModeChangedListener
         * array. Renumbering this field would leave that array entry unchanged.
         */
        public static int create = 2130969574;
        public static int createAutoCompleteTextView = 2130969971;
        public static int createButton = 2130969973;
        public static int createCheckBox = 2130969976;
        public static int createCheckedTextView = 2130969975;
        public static int createImageButton = 2130969974;
        public static int createIntent = 2130969534;
        public static int createViewByPrefix = 2130969958;
        public static int createViewFromTag = 2130969972;
        public static int res_2130968740 = 2130968740;
        public static int dismiss = 2130969919;
        public static int dispatchKeyEvent = 2130969763;
        public static int res_2130968588 = 2130968588;
        public static int ensureViewModelStore = 2130968928;
        public static int res_2130968611 = 2130968611;
        public static int findViewById = 2130969750;
        public static int res_2130968602 = 2130968602;
        public static int getActivityResultRegistry = 2130969000;
        public static int getContext = 2130969602;
        public static int getDefaultViewModelCreationExtras = 2130968997;
        public static int getDefaultViewModelProviderFactory = 2130968996;
        public static int getDelegate = 2130969760;
        public static int getDrawerToggleDelegate = 2130969754;
        public static int getLastCustomNonConfigurationInstance = 2130968991;
        public static int getLifecycle = 2130968982;
        public static int getLifecycleRegistry = 2130969259;
        public static int getMenuInflater = 2130969759;
        public static int getOnBackPressedDispatcher = 2130969013;
        public static int getOnBackPressedDispatcherannotations = 2130969343;
        public static int getResources = 2130969827;
        public static int getSavedStateRegistry = 2130969008;
        public static int getSupportActionBar = 2130969824;
        public static int getSupportParentActivityIntent = 2130969764;
        public static int getSynchronousResult = 2130969509;
        public static int getThemeResId = 2130969911;
        public static int getViewModelStore = 2130969003;
        public static int res_2130968598 = 2130968598;
        public static int handleOnBackPressed = 2130969348;
        public static int res_2130968612 = 2130968612;
        public static int initDelegate = 2130969745;
        /**
         * Id.initViewTreeOwners (2130968925) is one of six consecutive Id values, 2130968925
         * through 2130968930. Together with addOnContextAvailableListener,
         * addOnConfigurationChangedListener, ensureViewModelStore,
         * addOnPictureInPictureModeChangedListener and addOnTrimMemoryListener, all six appear as
         * a run in both Styleable.attrs_2130968666_29 and Styleable.removeItemAt.
         */
        public static int initViewTreeOwners = 2130968925;
        public static int invalidateMenu = 2130969001;
        public static int invalidateOptionsMenu = 2130969801;
        public static int isEnabled = 2130969345;
        public static int isOutOfBounds = 2130969909;
        public static int res_2130968735 = 2130968735;
        public static int res_2130968587 = 2130968587;
        public static int res_2130968657 = 2130968657;
        public static int res_2130968736 = 2130968736;
        /**
         * The value 2130969006 reappears in Styleable.supportNavigateUpTo at position 6. Traced:
         * the entries at positions 0 to 4 are 16842927, 16842948, 16843046, 16843047 and 16843048;
         * position 5 is 2130969001 (Id.invalidateMenu); position 6 is this value.
         */
        public static int lambdanew0androidxactivityComponentActivity = 2130969006;
        public static int lambdanew1androidxactivityComponentActivity = 2130969016;
        public static int res_2130968652 = 2130968652;
        public static int mark = 2130968627;
        public static int markSupported = 2130968608;
        public static int res_2130968675 = 2130968675;
        public static int res_2130968693 = 2130968693;
        public static int res_2130968737 = 2130968737;
        public static int onActivityResult = 2130969017;
        public static int onBackPressed = 2130969018;
        public static int onBackPressedDispatcherlambda1 = 2130969342;
        public static int onConfigurationChanged = 2130969015;
        public static int onContentChanged = 2130969826;
        public static int onCreate = 2130969014;
        public static int onCreateDialog = 2130969967;
        public static int onCreatePanelMenu = 2130969025;
        public static int onCreateSupportNavigateUpTaskStack = 2130969831;
        public static int onDestroy = 2130969833;
        public static int onInterceptTouchEvent = 2130969912;
        public static int onKeyDown = 2130969830;
        public static int onLocalesChanged = 2130969828;
        public static int onMenuItemSelected = 2130969022;
        public static int onMenuOpened = 2130969832;
        public static int onMultiWindowModeChanged = 2130969019;
        public static int onNewIntent = 2130969021;
        public static int onNightModeChanged = 2130969856;
        public static int onPanelClosed = 2130969020;
        public static int onPictureInPictureModeChanged = 2130969034;
        public static int onPostCreate = 2130969844;
        public static int onPostResume = 2130969866;
        /**
         * Inside class Id, this field obscures the enclosing class name. Java reads a simple name
         * that could be a variable or a type as the variable, so code placed inside Id would need
         * o.onPreparePanel to reach the outer class. String.onPreparePanel and
         * Styleable.onPreparePanel do the same within their own classes.
         */
        public static int onPreparePanel = 2130969033;
        public static int onPrepareSupportNavigateUpTaskStack = 2130969845;
        public static int onRequestPermissionsResult = 2130969031;
        public static int onRetainCustomNonConfigurationInstance = 2130969030;
        public static int onRetainNonConfigurationInstance = 2130969026;
        public static int onSaveInstanceState = 2130969106;
        public static int onStart = 2130969262;
        public static int onStop = 2130969339;
        public static int onSupportActionModeFinished = 2130969867;
        public static int onSupportActionModeStarted = 2130969883;
        public static int onSupportContentChanged = 2130969876;
        public static int onSupportNavigateUp = 2130969878;
        public static int onTitleChanged = 2130969877;
        public static int onTrimMemory = 2130969152;
        public static int onWindowStartingSupportActionMode = 2130969882;
        public static int openOptionsMenu = 2130969889;
        public static int res_2130968734 = 2130968734;
        public static int parseResult = 2130969511;
        public static int peekAvailableContext = 2130969067;
        public static int performMenuItemShortcut = 2130969749;
        public static int res_2130968591 = 2130968591;
        public static int res_2130968748 = 2130968748;
        public static int res_2130968593 = 2130968593;
        public static int res_2130969200 = 2130969200;
        public static int read = 2130968604;
        public static int registerForActivityResult = 2130969143;
        public static int remove = 2130969350;
        public static int removeCancellable = 2130969351;
        public static int removeMenuProvider = 2130969038;
        public static int removeOnConfigurationChangedListener = 2130969161;
        public static int removeOnContextAvailableListener = 2130969181;
        public static int removeOnMultiWindowModeChangedListener = 2130969175;
        public static int removeOnNewIntentListener = 2130969167;
        public static int removeOnPictureInPictureModeChangedListener = 2130969159;
        public static int removeOnTrimMemoryListener = 2130969186;
        public static int reportFullyDrawn = 2130969194;
        public static int reset = 2130968635;
        public static int res_2130968659 = 2130968659;
        public static int setAdapter = 2130969604;
        public static int setBackgroundResource = 2130969929;
        public static int setCancelable = 2130969601;
        public static int setContentView = 2130969195;
        public static int setCursor = 2130969596;
        public static int setCustomTitle = 2130969597;
        public static int setEnabled = 2130969353;
        public static int setHasDecor = 2130969544;
        public static int setIcon = 2130969648;
        public static int setIconAttribute = 2130969607;
        public static int setInverseBackgroundForced = 2130969606;
        public static int setIsEnabledConsumer = 2130969349;
        public static int setItems = 2130969647;
        public static int setMessage = 2130969608;
        public static int setMultiChoiceItems = 2130969657;
        public static int setNegativeButton = 2130969650;
        public static int setNegativeButtonIcon = 2130969658;
        public static int setNeutralButton = 2130969677;
        public static int setNeutralButtonIcon = 2130969655;
        public static int setOnCancelListener = 2130969692;
        public static int setOnDismissListener = 2130969679;
        public static int setOnItemSelectedListener = 2130969702;
        public static int setOnKeyListener = 2130969683;
        public static int setPositiveButton = 2130969684;
        public static int setPositiveButtonIcon = 2130969704;
        public static int setRecycleOnMeasureEnabled = 2130969709;
        public static int setSingleChoiceItems = 2130969703;
        public static int setSupportActionBar = 2130969888;
        public static int setSupportProgress = 2130969884;
        public static int setSupportProgressBarIndeterminate = 2130969895;
        public static int setSupportProgressBarIndeterminateVisibility = 2130969891;
        public static int setSupportProgressBarVisibility = 2130969899;
        public static int setTheme = 2130969900;
        public static int setTitle = 2130969715;
        public static int setView = 2130969726;
        public static int setupDialog = 2130969968;
        public static int show = 2130969748;
        public static int skip = 2130968607;
        public static int startActivityForResult = 2130969182;
        public static int startIntentSenderForResult = 2130969193;
        public static int startSupportActionMode = 2130969897;
        public static int superDispatchKeyEvent = 2130969914;
        public static int supportInvalidateOptionsMenu = 2130969898;
        public static int supportNavigateUpTo = 2130969896;
        public static int supportRequestWindowFeature = 2130969908;
        public static int supportShouldUpRecreateTask = 2130969905;
        public static int res_2130968733 = 2130968733;
        public static int themifyContext = 2130969969;
        public static int res_2130968599 = 2130968599;
        public static int res_2130968746 = 2130968746;
        public static int valueOf = 2130968747;
        public static int values = 2130968745;
        /**
         * Id.verifyNotNull (2130969970) is one of seven consecutive values, 2130969970 to
         * 2130969976, that end the 127-element Styleable array. Position 126, the last entry
         * there, is 2130969976, which is Id.createCheckBox.
         */
        public static int verifyNotNull = 2130969970;
        public static int res_2130968743 = 2130968743;
        public static int write = 2130968784;
        public static int res_2130968655 = 2130968655;
        public static int res_2130968738 = 2130968738;

        private Id() {
        }
    }

    // Declaring a nested class named Integer means that anywhere inside onPreparePanel the simple
    // name Integer refers to this holder, not java.lang.Integer. Code added inside these classes
    // that needs the boxed type must write java.lang.Integer. Its two values, 2131034112 and
    // 2131034113, are consecutive.
    public static final class Integer {
        public static int res_2131034112 = 2131034112;
        public static int res_2131034113 = 2131034113;

        private Integer() {
        }
    }

    // Seven fields whose values cover 2131492864 through 2131492870 exactly once each, in the
    // scrambled order 867, 864, 866, 865, 869, 868, 870 (last three digits). The next free value
    // after the block is 2131492871.
    public static final class Layout {
        public static int res_2131492867 = 2131492867;
        public static int res_2131492864 = 2131492864;
        public static int res_2131492866 = 2131492866;
        public static int res_2131492865 = 2131492865;
        public static int res_2131492869 = 2131492869;
        public static int res_2131492868 = 2131492868;
        public static int res_2131492870 = 2131492870;

        private Layout() {
        }
    }

    // Thirty-two fields in two contiguous runs. The first run is 2131558400 through 2131558427:
    // res_ fields up to 2131558424, then skip (425), available (426) and markSupported (427). The
    // second is 2131558601 through 2131558604, where read (602) sits between res_2131558601 and
    // res_2131558603.
    public static final class Menu2 {
        public static int res_2131558400 = 2131558400;
        public static int res_2131558403 = 2131558403;
        public static int res_2131558406 = 2131558406;
        public static int res_2131558407 = 2131558407;
        public static int res_2131558401 = 2131558401;
        public static int res_2131558410 = 2131558410;
        public static int res_2131558413 = 2131558413;
        public static int res_2131558402 = 2131558402;
        public static int res_2131558409 = 2131558409;
        public static int res_2131558412 = 2131558412;
        public static int res_2131558416 = 2131558416;
        public static int res_2131558404 = 2131558404;
        public static int res_2131558419 = 2131558419;
        public static int res_2131558417 = 2131558417;
        public static int res_2131558415 = 2131558415;
        public static int res_2131558423 = 2131558423;
        public static int res_2131558421 = 2131558421;
        public static int res_2131558424 = 2131558424;
        public static int res_2131558601 = 2131558601;
        public static int res_2131558603 = 2131558603;
        public static int available = 2131558426;
        public static int res_2131558408 = 2131558408;
        public static int res_2131558604 = 2131558604;
        public static int res_2131558422 = 2131558422;
        public static int res_2131558418 = 2131558418;
        public static int res_2131558405 = 2131558405;
        public static int markSupported = 2131558427;
        public static int res_2131558411 = 2131558411;
        public static int res_2131558414 = 2131558414;
        public static int read = 2131558602;
        public static int skip = 2131558425;
        public static int res_2131558420 = 2131558420;

        private Menu2() {
        }
    }

    // The res_ fields together with skip (2131886213) fill 2131886188 through 2131886214 exactly
    // once each. The gap at 213 is filled by skip. Style.available, at 2131886602, sits well
    // outside that block.
    public static final class Style {
        public static int res_2131886192 = 2131886192;
        public static int res_2131886188 = 2131886188;
        public static int res_2131886195 = 2131886195;
        public static int res_2131886196 = 2131886196;
        public static int res_2131886191 = 2131886191;
        public static int res_2131886201 = 2131886201;
        public static int res_2131886200 = 2131886200;
        public static int res_2131886190 = 2131886190;
        public static int res_2131886197 = 2131886197;
        public static int res_2131886198 = 2131886198;
        public static int res_2131886205 = 2131886205;
        public static int res_2131886189 = 2131886189;
        public static int res_2131886206 = 2131886206;
        public static int res_2131886207 = 2131886207;
        public static int res_2131886203 = 2131886203;
        public static int res_2131886212 = 2131886212;
        public static int res_2131886211 = 2131886211;
        public static int res_2131886208 = 2131886208;
        public static int res_2131886214 = 2131886214;
        public static int available = 2131886602;
        public static int res_2131886193 = 2131886193;
        public static int res_2131886210 = 2131886210;
        public static int res_2131886204 = 2131886204;
        public static int res_2131886194 = 2131886194;
        public static int res_2131886199 = 2131886199;
        public static int res_2131886202 = 2131886202;
        public static int skip = 2131886213;
        public static int res_2131886209 = 2131886209;

        private Style() {
        }
    }

    // Declaring a nested class named String means that anywhere inside onPreparePanel the simple
    // name String refers to this holder, not java.lang.String. A field or local of type String
    // written inside these classes would therefore need java.lang.String. The holder's values span
    // 2131951616 (res_2131951616) to 2131952517 (clearAll).
    public static final class String {
        public static int ActionBar = 2131952011;
        public static int ActionBarDrawerToggleDelegate = 2131952012;
        public static int ActionMenuItemView = 2131952458;
        public static int ActionMode = 2131952457;
        public static int ActionModeCallback = 2131952461;
        public static int ActivityResult = 2131951958;
        public static int ActivityResultCallback = 2131951966;
        public static int ActivityResultCallerLauncherresultContract21 = 2131951967;
        public static int ActivityResultContract = 2131952005;
        public static int ActivityResultLauncher = 2131951969;
        public static int ActivityResultRegistry = 2131951968;
        public static int ActivityResultRegistry1 = 2131951970;
        public static int AlertControllerAlertParams = 2131952010;
        public static int AlertControllerRecycleListView = 2131952014;
        public static int AlertDialog = 2131952013;
        public static int AlertDialogBuilder = 2131952016;
        public static int AppCompatDelegate = 2131952219;
        public static int AppCompatDelegateImplListMenuDecorView = 2131952218;
        public static int Cancellable = 2131951789;
        public static int ComponentActivity = 2131951787;
        public static int ComponentActivity3 = 2131951845;
        public static int ComponentActivity4 = 2131951847;
        public static int ComponentActivity5 = 2131951848;
        public static int ComponentDialog = 2131951844;
        public static int ContextAwareHelper = 2131951964;
        public static int res_2131951618 = 2131951618;
        public static int DrawerArrowDrawable = 2131952456;
        public static int res_2131951619 = 2131951619;
        public static int res_2131951629 = 2131951629;
        public static int ExpandedMenuView = 2131952480;
        public static int res_2131951631 = 2131951631;
        public static int res_2131951620 = 2131951620;
        public static int IconCompatParcelizer = 2131951698;
        public static int ImmLeaksCleaner = 2131951856;
        public static int res_2131951640 = 2131951640;
        public static int res_2131951641 = 2131951641;
        public static int Keep = 2131951971;
        public static int ListMenuItemView = 2131952489;
        public static int MediaBrowserCompatCustomActionResultReceiver = 2131951697;
        public static int MediaBrowserCompatItemReceiver = 2131951696;
        public static int MediaBrowserCompatMediaItem = 2131951703;
        public static int MediaBrowserCompatSearchResultReceiver = 2131951700;
        public static int MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver = 2131951782;
        public static int MediaDescriptionCompat = 2131951701;
        public static int MediaMetadataCompat = 2131951702;
        public static int MediaSessionCompatQueueItem = 2131951776;
        public static int MediaSessionCompatResultReceiverWrapper = 2131951774;
        public static int MediaSessionCompatToken = 2131951775;
        /**
         * String has names absent from Id, such as MenuBuilder, ListMenuItemView, ExpandedMenuView
         * and the add…, clear…, dispatch… and set… menu-related names. A lookup by one of these
         * names compiles against String but would not compile against Id.
         */
        public static int MenuBuilder = 2131952499;
        public static int res_2131951617 = 2131951617;
        public static int NonNull = 2131952008;
        public static int Nullable = 2131952009;
        public static int OnBackPressedCallback = 2131951858;
        public static int OnBackPressedDispatcher = 2131951859;
        public static int OnBackPressedDispatcherLifecycleOnBackPressedCancellable = 2131951864;
        public static int OnBackPressedDispatcherOwner = 2131951965;
        public static int OnContextAvailableListener = 2131951959;
        public static int res_2131951632 = 2131951632;
        public static int ParcelableVolumeInfo = 2131951704;
        public static int PlaybackStateCompat = 2131951786;
        public static int PlaybackStateCompatCustomAction = 2131951777;
        public static int RatingCompat = 2131951705;
        public static int RemoteActionCompatParcelizer = 2131951699;
        public static int res_2131951639 = 2131951639;
        public static int res_2131951643 = 2131951643;
        public static int res_2131951616 = 2131951616;
        public static int res_2131951644 = 2131951644;
        public static int res_2131951645 = 2131951645;
        public static int res_2131951646 = 2131951646;
        public static int res_2131951647 = 2131951647;
        public static int res_2131951650 = 2131951650;
        public static int access001 = 2131951788;
        public static int res_2131951651 = 2131951651;
        public static int add = 2131952507;
        public static int addCancellable = 2131951857;
        public static int addContentView = 2131951797;
        public static int addIntentOptions = 2131952511;
        public static int addInternal = 2131952512;
        public static int addMenuPresenter = 2131952510;
        public static int addMenuProvider = 2131951796;
        public static int addOnConfigurationChangedListener = 2131951798;
        public static int addOnContextAvailableListener = 2131951794;
        public static int addOnMultiWindowModeChangedListener = 2131951803;
        public static int addOnNewIntentListener = 2131951800;
        public static int addOnPictureInPictureModeChangedListener = 2131951801;
        public static int addOnTrimMemoryListener = 2131951802;
        public static int addSubMenu = 2131952513;
        public static int adjustListItemSelectionBounds = 2131952490;
        public static int res_2131951654 = 2131951654;
        public static int res_2131951658 = 2131951658;
        public static int res_2131951659 = 2131951659;
        public static int res_2131951660 = 2131951660;
        public static int res_2131951666 = 2131951666;
        public static int res_2131951665 = 2131951665;
        public static int res_2131951664 = 2131951664;
        public static int res_2131951670 = 2131951670;
        public static int res_2131951667 = 2131951667;
        public static int res_2131951671 = 2131951671;
        public static int res_2131951676 = 2131951676;
        public static int res_2131951673 = 2131951673;
        public static int attachBaseContext = 2131952115;
        public static int res_2131951681 = 2131951681;
        public static int res_2131951677 = 2131951677;
        public static int available = 2131951656;
        public static int res_2131951678 = 2131951678;
        public static int res_2131951680 = 2131951680;
        public static int res_2131951689 = 2131951689;
        public static int backportAccessibilityAttributes = 2131952229;
        public static int res_2131951690 = 2131951690;
        public static int changeMenuMode = 2131952514;
        public static int checkOnClickListener = 2131952227;
        /**
         * clearAll (2131952517) is the largest String value. clearHeader (2131952515) and
         * dispatchMenuItemSelected (2131952516) sit just below it, so the top of String is tightly
         * packed with no free number between them.
         */
        public static int clearAll = 2131952517;
        public static int clearHeader = 2131952515;
        public static int close = 2131951662;
        public static int closeOptionsMenu = 2131952113;
        public static int create = 2131952015;
        public static int createAutoCompleteTextView = 2131952234;
        public static int createButton = 2131952237;
        public static int createCheckBox = 2131952449;
        public static int createCheckedTextView = 2131952445;
        public static int createEditText = 2131952447;
        public static int createImageButton = 2131952446;
        public static int createImageView = 2131952448;
        public static int createIntent = 2131952006;
        public static int createMultiAutoCompleteTextView = 2131952451;
        public static int createNewMenuItem = 2131952496;
        public static int createRadioButton = 2131952453;
        public static int createRatingBar = 2131952454;
        public static int createSeekBar = 2131952450;
        public static int createSpinner = 2131952452;
        public static int createTextView = 2131952463;
        public static int createToggleButton = 2131952462;
        public static int createView = 2131952455;
        public static int createViewByPrefix = 2131952231;
        public static int createViewFromTag = 2131952235;
        public static int res_2131951734 = 2131951734;
        public static int dismiss = 2131952225;
        public static int dispatchKeyEvent = 2131952118;
        public static int dispatchMenuItemSelected = 2131952516;
        public static int dispatchPresenterUpdate = 2131952500;
        public static int dispatchRestoreInstanceState = 2131952501;
        public static int dispatchSaveInstanceState = 2131952502;
        public static int dispatchSubMenuSelected = 2131952504;
        public static int res_2131951628 = 2131951628;
        public static int ensureViewModelStore = 2131951799;
        public static int res_2131951661 = 2131951661;
        public static int findInsertIndex = 2131952503;
        public static int findViewById = 2131952119;
        public static int res_2131951649 = 2131951649;
        public static int getAccessibilityClassName = 2131952464;
        public static int getActivityResultRegistry = 2131951807;
        public static int getContext = 2131952020;
        public static int getDefaultViewModelCreationExtras = 2131951805;
        public static int getDefaultViewModelProviderFactory = 2131951806;
        public static int getDelegate = 2131952120;
        public static int getDrawerToggleDelegate = 2131952117;
        public static int getInflater = 2131952487;
        public static int getItemData = 2131952469;
        public static int getLastCustomNonConfigurationInstance = 2131951804;
        public static int getLifecycle = 2131951808;
        public static int getLifecycleRegistry = 2131951851;
        public static int getMenuInflater = 2131952121;
        public static int getOnBackPressedDispatcher = 2131951812;
        public static int getOnBackPressedDispatcherannotations = 2131951849;
        public static int getOrdering = 2131952509;
        public static int getResources = 2131952124;
        public static int getSavedStateRegistry = 2131951809;
        public static int getSupportActionBar = 2131952122;
        public static int getSupportParentActivityIntent = 2131952123;
        public static int getSynchronousResult = 2131952004;
        public static int getThemeResId = 2131952228;
        public static int getViewModelStore = 2131951811;
        public static int getWindowAnimations = 2131952484;
        public static int res_2131951642 = 2131951642;
        public static int handleOnBackPressed = 2131951855;
        public static int hasText = 2131952468;
        public static int res_2131951657 = 2131951657;
        public static int initDelegate = 2131952116;
        public static int initViewTreeOwners = 2131951795;
        public static int initialize = 2131952466;
        public static int insertCheckBox = 2131952491;
        public static int insertIconView = 2131952493;
        public static int insertRadioButton = 2131952492;
        public static int invalidateMenu = 2131951810;
        public static int invalidateOptionsMenu = 2131952126;
        public static int invokeItem = 2131952486;
        public static int isEnabled = 2131951854;
        public static int isOutOfBounds = 2131952221;
        public static int res_2131951735 = 2131951735;
        public static int res_2131951630 = 2131951630;
        public static int res_2131951674 = 2131951674;
        public static int res_2131951733 = 2131951733;
        public static int lambdanew0androidxactivityComponentActivity = 2131951813;
        public static int lambdanew1androidxactivityComponentActivity = 2131951815;
        public static int res_2131951669 = 2131951669;
        public static int mark = 2131951663;
        public static int markSupported = 2131951652;
        public static int res_2131951679 = 2131951679;
        public static int needsDividerAfter = 2131952467;
        public static int needsDividerBefore = 2131952465;
        public static int res_2131951691 = 2131951691;
        public static int res_2131951736 = 2131951736;
        public static int onActivityResult = 2131951818;
        public static int onBackPressed = 2131951814;
        public static int onBackPressedDispatcherlambda1 = 2131951850;
        public static int onClick = 2131952470;
        public static int onConfigurationChanged = 2131951817;
        public static int onContentChanged = 2131952125;
        public static int onCreate = 2131951816;
        public static int onCreateDialog = 2131952230;
        public static int onCreatePanelMenu = 2131951825;
        public static int onCreateSupportNavigateUpTaskStack = 2131952129;
        public static int onDestroy = 2131952128;
        public static int onDetachedFromWindow = 2131952485;
        public static int onFinishInflate = 2131952498;
        public static int onInterceptTouchEvent = 2131952222;
        public static int onItemClick = 2131952488;
        public static int onKeyDown = 2131952130;
        public static int onLocalesChanged = 2131952131;
        public static int onMeasure = 2131952473;
        public static int onMenuItemSelected = 2131951820;
        public static int onMenuOpened = 2131952127;
        public static int onMultiWindowModeChanged = 2131951821;
        public static int onNewIntent = 2131951819;
        public static int onNightModeChanged = 2131952136;
        public static int onPanelClosed = 2131951824;
        public static int onPictureInPictureModeChanged = 2131951823;
        public static int onPostCreate = 2131952134;
        public static int onPostResume = 2131952132;
        public static int onPreparePanel = 2131951828;
        public static int onPrepareSupportNavigateUpTaskStack = 2131952135;
        public static int onRequestPermissionsResult = 2131951822;
        public static int onRestoreInstanceState = 2131952474;
        public static int onRetainCustomNonConfigurationInstance = 2131951827;
        public static int onRetainNonConfigurationInstance = 2131951826;
        public static int onSaveInstanceState = 2131951830;
        public static int onStart = 2131951853;
        public static int onStop = 2131951852;
        public static int onSupportActionModeFinished = 2131952133;
        public static int onSupportActionModeStarted = 2131952212;
        public static int onSupportContentChanged = 2131952331;
        public static int onSupportNavigateUp = 2131952137;
        public static int onTitleChanged = 2131952213;
        public static int onTouchEvent = 2131952471;
        public static int onTrimMemory = 2131951833;
        public static int onWindowStartingSupportActionMode = 2131952214;
        public static int openOptionsMenu = 2131952335;
        public static int res_2131951682 = 2131951682;
        public static int parseResult = 2131952007;
        public static int peekAvailableContext = 2131951832;
        public static int performMenuItemShortcut = 2131952114;
        public static int prefersCondensedTitle = 2131952472;
        public static int res_2131951635 = 2131951635;
        public static int res_2131951692 = 2131951692;
        public static int res_2131951634 = 2131951634;
        public static int res_2131951846 = 2131951846;
        public static int read = 2131951655;
        public static int registerForActivityResult = 2131951831;
        public static int remove = 2131951862;
        public static int removeCancellable = 2131951863;
        public static int removeItemAtInt = 2131952505;
        public static int removeMenuProvider = 2131951829;
        public static int removeOnConfigurationChangedListener = 2131951834;
        public static int removeOnContextAvailableListener = 2131951837;
        public static int removeOnMultiWindowModeChangedListener = 2131951838;
        public static int removeOnNewIntentListener = 2131951836;
        public static int removeOnPictureInPictureModeChangedListener = 2131951835;
        public static int removeOnTrimMemoryListener = 2131951839;
        public static int reportFullyDrawn = 2131951841;
        public static int reset = 2131951668;
        public static int res_2131951675 = 2131951675;
        public static int setAdapter = 2131952017;
        public static int setBackgroundResource = 2131952226;
        public static int setCancelable = 2131952090;
        public static int setCheckable = 2131952477;
        public static int setChecked = 2131952476;
        public static int setContentView = 2131951840;
        public static int setCursor = 2131952091;
        public static int setCustomTitle = 2131952019;
        public static int setEnabled = 2131951860;
        public static int setExpandedFormat = 2131952475;
        public static int setForceShowIcon = 2131952495;
        public static int setGroupDividerEnabled = 2131952497;
        public static int setHasDecor = 2131952018;
        public static int setHeaderInternal = 2131952506;
        public static int setIcon = 2131952095;
        public static int setIconAttribute = 2131952094;
        public static int setInverseBackgroundForced = 2131952093;
        public static int setIsEnabledConsumer = 2131951861;
        public static int setItemInvoker = 2131952479;
        public static int setItems = 2131952096;
        public static int setMessage = 2131952092;
        public static int setMultiChoiceItems = 2131952097;
        public static int setNegativeButton = 2131952101;
        public static int setNegativeButtonIcon = 2131952100;
        public static int setNeutralButton = 2131952098;
        public static int setNeutralButtonIcon = 2131952099;
        public static int setOnCancelListener = 2131952106;
        public static int setOnDismissListener = 2131952104;
        public static int setOnItemSelectedListener = 2131952103;
        public static int setOnKeyListener = 2131952102;
        public static int setPadding = 2131952478;
        public static int setPopupCallback = 2131952481;
        public static int setPositiveButton = 2131952105;
        public static int setPositiveButtonIcon = 2131952108;
        public static int setRecycleOnMeasureEnabled = 2131952111;
        public static int setShortcut = 2131952483;
        public static int setShortcutsVisibleInner = 2131952508;
        public static int setSingleChoiceItems = 2131952110;
        public static int setSubMenuArrowVisible = 2131952494;
        public static int setSupportActionBar = 2131952336;
        public static int setSupportProgress = 2131952333;
        public static int setSupportProgressBarIndeterminate = 2131952332;
        public static int setSupportProgressBarIndeterminateVisibility = 2131952334;
        public static int setSupportProgressBarVisibility = 2131952338;
        public static int setTheme = 2131952216;
        public static int setTitle = 2131952109;
        public static int setView = 2131952107;
        public static int setupDialog = 2131952232;
        public static int shouldAllowTextWithIcon = 2131952460;
        public static int show = 2131952112;
        public static int showsIcon = 2131952482;
        public static int skip = 2131951653;
        public static int startActivityForResult = 2131951842;
        public static int startIntentSenderForResult = 2131951843;
        public static int startSupportActionMode = 2131952337;
        public static int superDispatchKeyEvent = 2131952224;
        public static int supportInvalidateOptionsMenu = 2131952339;
        public static int supportNavigateUpTo = 2131952217;
        public static int supportRequestWindowFeature = 2131952220;
        public static int supportShouldUpRecreateTask = 2131952223;
        public static int res_2131951683 = 2131951683;
        public static int themifyContext = 2131952233;
        public static int res_2131951648 = 2131951648;
        public static int updateTextButtonVisibility = 2131952459;
        public static int res_2131951693 = 2131951693;
        public static int valueOf = 2131951694;
        public static int values = 2131951739;
        public static int verifyNotNull = 2131952236;
        public static int res_2131951738 = 2131951738;
        public static int write = 2131951695;
        public static int res_2131951672 = 2131951672;
        public static int res_2131951737 = 2131951737;

        private String() {
        }
    }

    // Values span 2131230773 (res_2131230773) to 2131231301 (Cancellable). The top three,
    // ComponentActivity (2131231299), PlaybackStateCompat (2131231300) and Cancellable
    // (2131231301), are consecutive and sit far above the rest. The next-highest is access001 at
    // 2131230869.
    public static final class Drawable {
        public static int Cancellable = 2131231301;
        public static int ComponentActivity = 2131231299;
        public static int res_2131230773 = 2131230773;
        public static int res_2131230776 = 2131230776;
        public static int res_2131230781 = 2131230781;
        public static int res_2131230779 = 2131230779;
        public static int res_2131230775 = 2131230775;
        public static int IconCompatParcelizer = 2131230845;
        public static int res_2131230787 = 2131230787;
        public static int res_2131230786 = 2131230786;
        public static int MediaBrowserCompatCustomActionResultReceiver = 2131230843;
        public static int MediaBrowserCompatItemReceiver = 2131230846;
        public static int MediaBrowserCompatMediaItem = 2131230850;
        public static int MediaBrowserCompatSearchResultReceiver = 2131230848;
        public static int MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver = 2131230864;
        public static int MediaDescriptionCompat = 2131230849;
        public static int MediaMetadataCompat = 2131230862;
        public static int MediaSessionCompatQueueItem = 2131230863;
        public static int MediaSessionCompatResultReceiverWrapper = 2131230866;
        public static int MediaSessionCompatToken = 2131230867;
        public static int res_2131230777 = 2131230777;
        public static int res_2131230780 = 2131230780;
        public static int ParcelableVolumeInfo = 2131230868;
        public static int PlaybackStateCompat = 2131231300;
        public static int RatingCompat = 2131230861;
        public static int RemoteActionCompatParcelizer = 2131230844;
        public static int res_2131230784 = 2131230784;
        public static int res_2131230788 = 2131230788;
        public static int res_2131230774 = 2131230774;
        public static int res_2131230790 = 2131230790;
        public static int res_2131230789 = 2131230789;
        public static int res_2131230791 = 2131230791;
        public static int res_2131230793 = 2131230793;
        public static int res_2131230797 = 2131230797;
        public static int access001 = 2131230869;
        public static int res_2131230795 = 2131230795;
        public static int res_2131230802 = 2131230802;
        public static int res_2131230805 = 2131230805;
        public static int res_2131230807 = 2131230807;
        public static int res_2131230806 = 2131230806;
        public static int res_2131230809 = 2131230809;
        public static int res_2131230811 = 2131230811;
        public static int res_2131230812 = 2131230812;
        public static int res_2131230813 = 2131230813;
        public static int res_2131230817 = 2131230817;
        public static int res_2131230815 = 2131230815;
        public static int res_2131230819 = 2131230819;
        public static int res_2131230821 = 2131230821;
        public static int res_2131230827 = 2131230827;
        public static int res_2131230824 = 2131230824;
        public static int available = 2131230801;
        public static int res_2131230826 = 2131230826;
        public static int res_2131230823 = 2131230823;
        public static int res_2131230831 = 2131230831;
        public static int res_2131230830 = 2131230830;
        public static int close = 2131230810;
        public static int res_2131230837 = 2131230837;
        public static int res_2131230782 = 2131230782;
        public static int res_2131230804 = 2131230804;
        public static int res_2131230796 = 2131230796;
        public static int res_2131230792 = 2131230792;
        public static int res_2131230803 = 2131230803;
        public static int res_2131230833 = 2131230833;
        public static int res_2131230778 = 2131230778;
        public static int res_2131230820 = 2131230820;
        public static int res_2131230834 = 2131230834;
        public static int res_2131230814 = 2131230814;
        public static int mark = 2131230808;
        public static int markSupported = 2131230800;
        public static int res_2131230825 = 2131230825;
        public static int res_2131230829 = 2131230829;
        public static int res_2131230835 = 2131230835;
        public static int res_2131230832 = 2131230832;
        public static int res_2131230785 = 2131230785;
        public static int res_2131230841 = 2131230841;
        public static int res_2131230783 = 2131230783;
        public static int read = 2131230799;
        public static int reset = 2131230816;
        public static int res_2131230822 = 2131230822;
        public static int skip = 2131230798;
        public static int res_2131230828 = 2131230828;
        public static int res_2131230794 = 2131230794;
        public static int res_2131230839 = 2131230839;
        public static int valueOf = 2131230838;
        public static int values = 2131230842;
        public static int res_2131230840 = 2131230840;
        public static int write = 2131230847;
        public static int res_2131230818 = 2131230818;
        public static int res_2131230836 = 2131230836;

        private Drawable() {
        }
    }

    // Attribute arrays and the indices of attributes within them.
    public static final class Styleable {
        /**
         * This value, 80, is larger than every array in Styleable can hold except
         * addOnPictureInPictureModeChangedListener, which has 127 entries (positions 0 to 126).
         * The next-longest, removeItemAt, has 30 entries (positions 0 to 29), so any position of
         * 30 or more can only be valid for the 127-entry array.
         */
        public static int ActionBar = 80;
        public static int ActionBarDrawerToggleDelegate = 82;
        public static int ActionMenuItemView = 18;
        public static int ActionMode = 6;
        public static int ActionModeCallback = 7;
        public static int ActivityResult = 63;
        public static int ActivityResultCallback = 69;
        public static int ActivityResultCallerLauncherresultContract21 = 71;
        public static int ActivityResultContract = 77;
        public static int ActivityResultLauncher = 68;
        public static int ActivityResultRegistry = 70;
        public static int ActivityResultRegistry1 = 72;
        public static int AlertControllerAlertParams = 78;
        public static int AlertControllerRecycleListView = 83;
        public static int AlertDialog = 86;
        public static int AlertDialogBuilder = 85;
        public static int AppCompatDelegate = 2;
        public static int AppCompatDelegateImplListMenuDecorView = 1;
        public static int Cancellable = 13;
        public static int ComponentActivity = 11;
        public static int ComponentActivity3 = 45;
        public static int ComponentActivity4 = 43;
        public static int ComponentActivity5 = 44;
        public static int ComponentDialog = 46;
        public static int ContextAwareHelper = 65;
        /**
         * Many Styleable ints share a value. DrawerArrowDrawable, AppCompatDelegate, RatingCompat,
         * index2 and others are all 2, so equal values here do not mean the fields are
         * interchangeable or related.
         */
        public static int DrawerArrowDrawable = 2;
        /**
         * Declared without an initializer, so Java gives it 0. The same holds for
         * ExpandedMenuView, MediaBrowserCompatItemReceiver, MenuBuilder,
         * RemoteActionCompatParcelizer and the other bare declarations in this class; each reads
         * as position 0.
         */
        public static int index0;
        public static int index3 = 3;
        public static int ExpandedMenuView;
        public static int index2 = 2;
        public static int index1 = 1;
        /**
         * Styleable.IconCompatParcelizer is 1, while Bool, Color2, Dimension, Id, String and
         * Drawable each give the same name a number above two billion. Using the wrong holder
         * would pass a huge value where a small position is expected.
         */
        public static int IconCompatParcelizer = 1;
        public static int ImmLeaksCleaner = 54;
        public static int index8 = 8;
        public static int index10 = 10;
        public static int Keep = 74;
        public static int ListMenuItemView = 1;
        public static int MediaBrowserCompatItemReceiver;
        public static int MediaBrowserCompatMediaItem = 5;
        public static int MediaBrowserCompatSearchResultReceiver = 3;
        public static int MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver = 6;
        public static int MediaDescriptionCompat = 1;
        public static int MediaMetadataCompat = 4;
        public static int MediaSessionCompatQueueItem = 9;
        public static int MediaSessionCompatResultReceiverWrapper = 10;
        public static int MediaSessionCompatToken = 8;
        public static int MenuBuilder;
        public static int MenuBuilderCallback = 18;
        public static int MenuItemImpl = 21;
        public static int MenuItemWrapperICSCollapsibleActionViewWrapper = 23;
        public static int MenuPresenter = 27;
        public static int MenuPresenterCallback = 26;
        public static int MenuView = 29;
        public static int index0b;
        public static int NonNull = 79;
        public static int Nullable = 81;
        public static int OnBackPressedCallback = 53;
        public static int OnBackPressedDispatcher = 61;
        public static int OnBackPressedDispatcherLifecycleOnBackPressedCancellable = 66;
        public static int OnBackPressedDispatcherOwner = 67;
        public static int OnContextAvailableListener = 64;
        public static int index4 = 4;
        public static int ParcelableVolumeInfo = 7;
        public static int PlaybackStateCompat = 14;
        public static int PlaybackStateCompatCustomAction = 15;
        public static int RatingCompat = 2;
        public static int RemoteActionCompatParcelizer;
        public static int SubMenuBuilder = 28;
        public static int index11 = 11;
        public static int index13 = 13;
        public static int index14 = 14;
        public static int index15 = 15;
        public static int index16 = 16;
        public static int index20 = 20;
        public static int index19 = 19;
        public static int access001 = 12;
        public static int access101 = 1;
        public static int index18 = 18;
        public static int add = 16;
        public static int addCancellable = 57;
        public static int addContentView = 17;
        public static int addIntentOptions = 25;
        public static int addInternal = 22;
        public static int addMenuPresenter = 23;
        public static int addMenuProvider = 18;
        public static int addOnConfigurationChangedListener = 19;
        public static int addOnContextAvailableListener = 20;
        public static int addOnMultiWindowModeChangedListener = 2;
        public static int addOnNewIntentListener = 4;
        public static int addOnTrimMemoryListener = 21;
        public static int addSubMenu = 24;
        public static int adjustListItemSelectionBounds = 5;
        public static int index25 = 25;
        public static int index27 = 27;
        public static int index0c;
        public static int index0d;
        /**
         * index3, index3b, index3c, index3d, index3e, clearAll, createRatingBar, valueOf and
         * several others all hold 3. The suffixes distinguish the names only; the values are
         * identical.
         */
        public static int index3b = 3;
        public static int animateToVisibility = 2;
        public static int index1b = 1;
        public static int index5 = 5;
        public static int index0e;
        public static int index3c = 3;
        public static int index1c = 1;
        /**
         * attachBaseContext is 113. Only the 127-entry array is long enough to contain this
         * position; reading position 113 of any other array here throws
         * ArrayIndexOutOfBoundsException.
         */
        public static int attachBaseContext = 113;
        public static int index6 = 6;
        public static int index7 = 7;
        public static int available = 24;
        public static int index4b = 4;
        public static int index1d = 1;
        public static int index2b = 2;
        public static int canShowOverflowMenu;
        public static int changeMenuMode = 21;
        public static int checkOnClickListener = 5;
        public static int clearAll = 3;
        public static int clearHeader;
        public static int close = 1;
        public static int closeOptionsMenu = 115;
        public static int collapseItemActionView = 26;
        public static int create = 84;
        public static int createAutoCompleteTextView;
        public static int createButton = 2;
        public static int createCheckBox = 14;
        public static int createEditText = 15;
        public static int createImageButton = 13;
        public static int createImageView = 16;
        public static int createIntent = 75;
        public static int createMultiAutoCompleteTextView = 9;
        public static int createNewMenuItem = 10;
        public static int createRadioButton = 11;
        public static int createRatingBar = 3;
        public static int createSeekBar;
        public static int createSpinner = 1;
        public static int createTextView = 5;
        public static int createToggleButton = 12;
        public static int createView = 10;
        public static int createViewByPrefix;
        public static int createViewFromTag = 4;
        public static int index3d = 3;
        public static int dismiss = 8;
        public static int dispatchKeyEvent = 121;
        public static int dispatchMenuItemSelected = 1;
        public static int dispatchPresenterUpdate = 13;
        public static int dispatchRestoreInstanceState = 12;
        public static int dispatchSaveInstanceState = 14;
        public static int dispatchSubMenuSelected = 11;
        public static int index6b = 6;
        public static int ensureViewModelStore = 3;
        public static int expandItemActionView = 4;
        public static int findInsertIndex = 15;
        public static int findItem;
        public static int findItemIndex = 2;
        public static int findItemWithShortcutForKey = 1;
        public static int findItemsWithShortcutForKey = 3;
        public static int findViewById = 119;
        public static int flagActionItems = 2;
        public static int index21 = 21;
        public static int getAccessibilityClassName = 17;
        public static int getActionItems = 5;
        public static int getActionViewStatesKey = 6;
        public static int getActivityResultRegistry = 9;
        public static int getAnimatedVisibility = 1;
        public static int getContentHeight;
        public static int getContext = 92;
        public static int getDefaultViewModelCreationExtras = 6;
        public static int getDefaultViewModelProviderFactory = 8;
        public static int getDelegate = 120;
        public static int getDrawerToggleDelegate = 122;
        public static int getExpandedItem = 4;
        public static int getHeaderIcon = 8;
        public static int getHeaderTitle = 11;
        public static int getHeaderView = 9;
        public static int getInflater = 1;
        public static int getItem = 7;
        public static int getItemData = 20;
        public static int getLastCustomNonConfigurationInstance = 5;
        public static int getLifecycle = 7;
        public static int getLifecycleRegistry = 48;
        public static int getMenuInflater = 118;
        public static int getNonActionItems = 10;
        public static int getOnBackPressedDispatcher = 12;
        public static int getOnBackPressedDispatcherannotations = 49;
        public static int getOptionalIconsVisible = 6;
        public static int getOrdering = 18;
        public static int getParentMenu = 25;
        public static int getResources = 125;
        public static int getRootMenu = 10;
        public static int getSavedStateRegistry = 13;
        public static int getSupportActionBar = 123;
        /**
         * At 126 this is the largest int in Styleable, and it equals the last valid position of
         * the 127-entry addOnPictureInPictureModeChangedListener array. A value of 127 would be
         * one past its end.
         */
        public static int getSupportParentActivityIntent = 126;
        public static int getSynchronousResult = 76;
        public static int getThemeResId = 7;
        public static int getViewModelStore = 11;
        public static int getWindowAnimations = 2;
        public static int getWrappedView = 24;
        public static int index12 = 12;
        public static int handleOnBackPressed = 56;
        public static int hasVisibleItems = 12;
        public static int hideOverflowMenu = 3;
        public static int index28 = 28;
        public static int initDelegate = 117;
        public static int initViewTreeOwners = 16;
        public static int initialize = 21;
        public static int insertCheckBox = 4;
        public static int insertIconView = 6;
        public static int insertRadioButton = 2;
        public static int invalidateMenu = 14;
        public static int isEnabled = 55;
        public static int isGroupDividerEnabled = 13;
        public static int isOutOfBounds = 3;
        public static int isOverflowMenuShowPending = 2;
        public static int isOverflowReserved = 4;
        public static int isQwertyMode = 8;
        public static int isShortcutKey = 7;
        public static int isShortcutsVisible = 9;
        public static int index1e = 1;
        public static int index5b = 5;
        public static int index2c = 2;
        public static int index2d = 2;
        public static int lambdanew0androidxactivityComponentActivity = 10;
        public static int lambdanew1androidxactivityComponentActivity = 16;
        public static int mark = 2;
        public static int markSupported = 26;
        public static int index5c = 5;
        public static int needsDividerAfter = 19;
        public static int needsDividerBefore = 22;
        public static int next = 1;
        public static int index0f;
        public static int index0g;
        public static int onActionViewCollapsed = 22;
        public static int onActionViewExpanded = 20;
        public static int onActivityResult = 19;
        public static int onBackPressed = 17;
        public static int onBackPressedDispatcherlambda1 = 50;
        public static int onClick = 4;
        public static int onConfigurationChanged = 15;
        public static int onContentChanged = 124;
        public static int onCreate = 18;
        public static int onCreateDialog = 1;
        public static int onCreatePanelMenu = 23;
        public static int onCreateSupportNavigateUpTaskStack = 2;
        public static int onDestroy;
        public static int onFinishInflate = 9;
        public static int onInterceptTouchEvent = 6;
        public static int onItemActionRequestChanged = 4;
        public static int onItemClick;
        public static int onItemVisibleChanged = 3;
        public static int onItemsChanged;
        public static int onKeyDown;
        public static int onMeasure = 2;
        public static int onMenuItemSelected = 20;
        public static int onMenuOpened = 1;
        public static int onMultiWindowModeChanged = 22;
        public static int onNewIntent = 24;
        public static int onNightModeChanged;
        public static int onPanelClosed = 21;
        public static int onPictureInPictureModeChanged = 27;
        public static int onPostCreate = 1;
        public static int onPostResume = 3;
        public static int onPreparePanel = 28;
        public static int onRequestPermissionsResult = 25;
        public static int onRestoreInstanceState = 6;
        public static int onRetainCustomNonConfigurationInstance = 29;
        public static int onRetainNonConfigurationInstance = 26;
        public static int onSaveInstanceState = 31;
        public static int onStart = 51;
        public static int onStop = 52;
        public static int onSupportActionModeFinished = 2;
        public static int onSupportActionModeStarted;
        public static int onSupportContentChanged = 1;
        public static int onTitleChanged = 2;
        public static int onTouchEvent = 1;
        public static int onTrimMemory = 34;
        public static int onWindowStartingSupportActionMode = 3;
        public static int openOptionsMenu = 3;
        public static int parseResult = 73;
        public static int peekAvailableContext = 33;
        public static int performIdentifierAction = 2;
        public static int performItemAction = 1;
        public static int performMenuItemShortcut = 116;
        public static int performShortcut = 5;
        public static int prefersCondensedTitle = 5;
        public static int index9 = 9;
        public static int index6c = 6;
        public static int index7b = 7;
        public static int index47 = 47;
        public static int read = 23;
        public static int registerForActivityResult = 30;
        public static int remove = 62;
        public static int removeCancellable = 58;
        public static int removeGroup = 11;
        public static int removeItem = 14;
        public static int removeItemAtInt = 20;
        public static int removeMenuPresenter = 13;
        public static int removeMenuProvider = 32;
        public static int removeOnConfigurationChangedListener = 35;
        public static int removeOnContextAvailableListener = 37;
        public static int removeOnMultiWindowModeChangedListener = 36;
        public static int removeOnNewIntentListener = 1;
        public static int removeOnPictureInPictureModeChangedListener = 38;
        public static int removeOnTrimMemoryListener = 39;
        public static int reportFullyDrawn = 40;
        public static int reset = 4;
        public static int restoreActionViewStates = 12;
        public static int restorePresenterStates = 15;
        public static int index0h;
        public static int saveActionViewStates = 2;
        public static int savePresenterStates;
        public static int setAdapter = 90;
        public static int setBackgroundResource = 5;
        public static int setCallback = 3;
        public static int setCancelable = 91;
        public static int setCheckable = 8;
        public static int setChecked = 7;
        public static int setContentView = 42;
        public static int setCurrentMenuInfo = 4;
        public static int setCursor = 88;
        public static int setCustomTitle = 89;
        public static int setDefaultShowAsAction = 1;
        public static int setEnabled = 60;
        public static int setExclusiveItemChecked = 9;
        public static int setForceShowIcon = 8;
        public static int setGroupCheckable = 5;
        public static int setGroupDividerEnabled = 7;
        public static int setGroupEnabled = 6;
        public static int setGroupVisible = 8;
        public static int setHasDecor = 87;
        public static int setHeaderIcon = 2;
        public static int setHeaderIconInt = 7;
        public static int setHeaderInternal = 19;
        public static int setHeaderTitle;
        public static int setHeaderTitleInt = 12;
        public static int setHeaderViewInt = 13;
        public static int setIcon = 95;
        public static int setIconAttribute = 93;
        public static int setInverseBackgroundForced = 96;
        public static int setIsEnabledConsumer = 59;
        public static int setItemInvoker;
        public static int setItems = 97;
        public static int setMessage = 94;
        public static int setMultiChoiceItems = 101;
        public static int setNegativeButton = 100;
        public static int setNegativeButtonIcon = 99;
        public static int setNeutralButton = 102;
        public static int setNeutralButtonIcon = 98;
        public static int setOnCancelListener = 103;
        public static int setOnDismissListener = 105;
        public static int setOnItemSelectedListener = 104;
        public static int setOnKeyListener = 106;
        public static int setOptionalIconsVisible = 10;
        public static int setOverrideVisibleItems = 11;
        public static int setPadding = 3;
        public static int setPopupCallback;
        public static int setPositiveButton = 107;
        public static int setPositiveButtonIcon = 110;
        public static int setQwertyMode = 14;
        public static int setRecycleOnMeasureEnabled = 109;
        public static int setShortcutsVisible = 16;
        public static int setShortcutsVisibleInner = 17;
        public static int setSingleChoiceItems = 112;
        public static int setSubMenuArrowVisible = 3;
        public static int setSupportActionBar = 5;
        public static int setSupportProgress = 6;
        public static int setSupportProgressBarIndeterminate = 7;
        public static int setSupportProgressBarIndeterminateVisibility = 4;
        public static int setTheme = 2;
        public static int setTitle = 111;
        public static int setView = 108;
        public static int shouldAllowTextWithIcon = 8;
        public static int show = 114;
        public static int showsIcon = 1;
        public static int size = 19;
        public static int skip = 22;
        public static int startActivityForResult;
        public static int startDispatchingItemsChanged = 15;
        public static int startIntentSenderForResult = 41;
        public static int startSupportActionMode = 3;
        public static int stopDispatchingItemsChanged = 17;
        public static int superDispatchKeyEvent = 4;
        public static int supportInvalidateOptionsMenu;
        public static int supportRequestWindowFeature;
        public static int supportShouldUpRecreateTask = 1;
        public static int index3e = 3;
        public static int themifyContext = 1;
        public static int index17 = 17;
        public static int updateTextButtonVisibility = 4;
        public static int index4c = 4;
        public static int valueOf = 3;
        public static int values = 2;
        public static int verifyNotNull = 3;
        public static int write = 5;
        /**
         * Twenty-nine entries, matching the _29 suffix, in ascending order, and every one equals
         * an Id field. For example, position 0 is Id.res_2130968666, position 3 is
         * Id.initViewTreeOwners (2130968925), and position 28 is Id.supportShouldUpRecreateTask
         * (2130969905). Inserting an entry shifts every later position, so any code reading by
         * position would then get a different value.
         */
        public static int[] attrs_2130968666_29 = {2130968666, 2130968674, 2130968675, 2130968925, 2130968926, 2130968927,
                2130968928, 2130968929, 2130968930, 2130968969, 2130969000, 2130969001, 2130969034, 2130969167,
                2130969175, 2130969181, 2130969182, 2130969186, 2130969207, 2130969232, 2130969357, 2130969511,
                2130969573, 2130969596, 2130969597, 2130969746, 2130969750, 2130969891, 2130969905};
        /**
         * A one-entry array. Its single value, 16842931, also opens
         * Styleable.setSupportProgressBarVisibility, and no holder class in this file declares a
         * field with this value.
         */
        public static int[] attrs_16842931 = {16842931};
        public static int[] attrs_16843071 = {16843071};
        /**
         * Zero length: a loop over it does nothing, and any indexed read throws
         * ArrayIndexOutOfBoundsException. noAttrs and emptyAttrs are each created by their own new
         * expression, so they are equal in content but noAttrs == emptyAttrs is false.
         */
        public static int[] noAttrs = new int[0];
        /**
         * Six entries in ascending order. Its first two, 2130968666 and 2130968674, also open
         * attrs_2130968666_29, but its third, 2130968827 (Id.MediaDescriptionCompat), does not
         * appear in that array, so this is not a prefix of it.
         */
        public static int[] attrs_2130968666_6 = {2130968666, 2130968674, 2130968827, 2130969167, 2130969750, 2130969905};
        /**
         * Two entries, both Id values: 2130969067 (Id.peekAvailableContext) at position 0 and
         * 2130969213 (Id.ComponentActivity5) at position 1.
         */
        public static int[] attrs_2130969067 = {2130969067, 2130969213};
        /**
         * Eight entries. Position 0, 16842994, matches no holder field in this file, while
         * positions 1 to 7 match Id fields: two res_ fields, then OnBackPressedCallback,
         * addCancellable, ActivityResultRegistry, setPositiveButton and setOnCancelListener.
         */
        public static int[] attrs_16842994 = {16842994, 2130968740, 2130968743, 2130969346, 2130969347, 2130969506, 2130969684,
                2130969692};
        public static int[] emptyAttrs = new int[0];
        /**
         * Four entries in ascending order. After 16843033, the three Id values are setTitle
         * (2130969715), setSupportActionBar (2130969888) and openOptionsMenu (2130969889).
         */
        public static int[] attrs_16843033 = {16843033, 2130969715, 2130969888, 2130969889};
        public static int[] attrs_16843074 = {16843074, 2130969882, 2130969883, 2130969884};
        /**
         * Seven entries, all between 16842804 and 16843667. None of them equals a value held by
         * any holder class in this file, so nothing here can be used to cross-check them.
         */
        public static int[] attrs_16842804 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        /**
         * In Styleable this name is an int array, while in Bool, Color2, Dimension, Id, String and
         * Drawable the same name is an int. The declared type therefore depends on the holder. The
         * array has 22 entries in ascending order, ending with 2130969801
         * (Id.invalidateOptionsMenu) and 2130969856 (Id.onNightModeChanged).
         */
        public static int[] MediaBrowserCompatCustomActionResultReceiver = {16842804, 2130968655, 2130968656,
                2130968657, 2130968658, 2130968659, 2130969013, 2130969014, 2130969015, 2130969016, 2130969018,
                2130969019, 2130969020, 2130969021, 2130969038, 2130969106, 2130969143, 2130969152, 2130969259,
                2130969339, 2130969801, 2130969856};
        /**
         * At 127 entries, the longest array here, in ascending order. Two small values come first,
         * so position 2 is 2130968579, the smallest Id value (Id.res_2130968579), and position 126
         * is 2130969976 (Id.createCheckBox). The value 2130968592 (Id.res_2130968592) is absent
         * from it, although it appears in createCheckedTextView.
         */
        public static int[] addOnPictureInPictureModeChangedListener = {16842839, 16842926, 2130968579, 2130968580,
                2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588,
                2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597,
                2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605,
                2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968616, 2130968626,
                2130968627, 2130968628, 2130968629, 2130968652, 2130968713, 2130968732, 2130968733, 2130968734,
                2130968735, 2130968736, 2130968745, 2130968746, 2130968773, 2130968784, 2130968840, 2130968841,
                2130968842, 2130968844, 2130968845, 2130968846, 2130968847, 2130968872, 2130968874, 2130968897,
                2130968940, 2130968991, 2130968996, 2130968997, 2130969003, 2130969008, 2130969025, 2130969026,
                2130969030, 2130969031, 2130969033, 2130969181, 2130969200, 2130969342, 2130969343, 2130969344,
                2130969345, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354,
                2130969355, 2130969356, 2130969542, 2130969543, 2130969544, 2130969572, 2130969574, 2130969604,
                2130969606, 2130969607, 2130969608, 2130969650, 2130969655, 2130969657, 2130969658, 2130969703,
                2130969704, 2130969763, 2130969824, 2130969826, 2130969827, 2130969828, 2130969830, 2130969831,
                2130969832, 2130969833, 2130969844, 2130969845, 2130969908, 2130969909, 2130969911, 2130969912,
                2130969952, 2130969967, 2130969968, 2130969969, 2130969970, 2130969971, 2130969972, 2130969973,
                2130969974, 2130969975, 2130969976};
        /**
         * A one-entry array holding 2130968633, the value of Id.res_2130968633. The int field
         * Id.invalidateOptionsMenu is a different number, 2130969801.
         */
        public static int[] invalidateOptionsMenu = {2130968633};
        /**
         * Four entries. After 16843016 come three consecutive Id values: IconCompatParcelizer
         * (2130968770), RemoteActionCompatParcelizer (2130968771) and
         * MediaBrowserCompatItemReceiver (2130968772).
         */
        public static int[] onLocalesChanged = {16843016, 2130968770, 2130968771, 2130968772};
        public static int[] onPrepareSupportNavigateUpTaskStack = {16843015, 2130968737, 2130968747, 2130968748};
        /**
         * All eight entries are Id values, in ascending order, from res_2130968647 up to
         * onSupportActionModeFinished (2130969867). There is no value below two billion, unlike
         * most arrays in this class.
         */
        public static int[] onSupportNavigateUp = {2130968647, 2130968648, 2130968693, 2130968839, 2130969017,
                2130969159, 2130969702, 2130969867};
        public static int[] supportNavigateUpTo = {16842927, 16842948, 16843046, 16843047, 16843048, 2130969001,
                2130969006, 2130969442, 2130969679};
        /**
         * Four entries with no Id values. Its first, 16842931, equals the single entry of
         * attrs_16842931, so the two arrays share position 0 but are separate objects.
         */
        public static int[] setSupportProgressBarVisibility = {16842931, 16842996, 16842997, 16843137};
        /**
         * Two consecutive values, 16843436 and 16843437, neither of which matches any holder field
         * in this file.
         */
        public static int[] backportAccessibilityAttributes = {16843436, 16843437};
        public static int[] setupDialog = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        /**
         * Twenty-three entries in ascending order: thirteen small values, then ten Id values
         * starting with 2130968592 (Id.res_2130968592) and ending with 2130969914
         * (Id.superDispatchKeyEvent).
         */
        public static int[] createCheckedTextView = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230,
                16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612,
                2130968614, 2130968635, 2130968924, 2130969193, 2130969194, 2130969520, 2130969677, 2130969914};
        public static int[] hasText = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969589,
                2130969740};
        public static int[] setExpandedFormat = {16843126, 16843465, 2130969531};
        /**
         * A one-entry array holding 2130969726, the value of Id.setView, not of any field named
         * setShortcut.
         */
        public static int[] setShortcut = {2130969726};
        public static int[] onDetachedFromWindow = {2130969534, 2130969540};
        /**
         * Twenty-seven entries in ascending order. Unlike most arrays above, several entries, such
         * as 2130968639, 2130968640 and 2130969945, match no field in Id, so this array cannot be
         * checked entirely against Id.
         */
        public static int[] invokeItem = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364,
                2130968639, 2130968640, 2130968654, 2130968820, 2130968914, 2130968982, 2130969161, 2130969166,
                2130969174, 2130969195, 2130969262, 2130969601, 2130969602, 2130969647, 2130969648, 2130969649,
                2130969745, 2130969754, 2130969945, 2130969958};
        /**
         * Five entries ending with 2130969573 (Id.AlertDialogBuilder). That value also appears in
         * attrs_2130968666_29 and removeItemAt.
         */
        public static int[] clear = {16842930, 16843126, 16843131, 16843362, 2130969573};
        public static int[] findGroupIndex = {16843044, 16843045, 16843074, 2130969683, 2130969709, 2130969759,
                2130969760, 2130969764, 2130969876, 2130969877, 2130969878, 2130969919, 2130969929, 2130969930};
        /**
         * Sixteen entries in ascending order. The small run 16842901 to 16842907 skips 16842905.
         * Its last four Id values, 2130969143, 2130969152, 2130969801 and 2130969856, also appear
         * in MediaBrowserCompatCustomActionResultReceiver.
         */
        public static int[] getVisibleItems = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105,
                16843106, 16843107, 16843108, 16843692, 16844165, 2130969143, 2130969152, 2130969801, 2130969856};
        /**
         * Thirty entries, the second-longest array, in ascending order. It shares several runs
         * with attrs_2130968666_29: 2130968925 through 2130968930, plus 2130969357, 2130969573,
         * 2130969746 and 2130969891.
         */
        public static int[] removeItemAt = {16842927, 16843072, 2130968738, 2130968828, 2130968829, 2130968925,
                2130968926, 2130968927, 2130968928, 2130968929, 2130968930, 2130969357, 2130969359, 2130969433,
                2130969443, 2130969508, 2130969509, 2130969573, 2130969746, 2130969748, 2130969749, 2130969891,
                2130969895, 2130969896, 2130969897, 2130969898, 2130969899, 2130969900, 2130969902, 2130969903};
        /**
         * Five entries. The last three are Id values: NonNull (2130969536), ActionBar (2130969539)
         * and onPostResume (2130969866).
         */
        public static int[] AbsActionBarView = {16842752, 16842970, 2130969536, 2130969539, 2130969866};
        /**
         * Three entries. The last two, 2130968676 and 2130968677, are consecutive Id res_ fields.
         */
        public static int[] setHeaderView = {16842964, 2130968676, 2130968677};
        /**
         * Three ascending values, 16842960, 16842994 and 16842995, none of which matches a holder
         * field in this file.
         */
        public static int[] dismissPopupMenus = {16842960, 16842994, 16842995};

        /**
         * Private like the other holders, so Styleable cannot be instantiated from outside and is
         * used only through its static fields and arrays.
         */
        private Styleable() {
        }
    }
}
