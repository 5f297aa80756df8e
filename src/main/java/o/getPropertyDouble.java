/*
 * Groups integer constants into static holder classes, one holder per category, and has no
 * behaviour of its own. Every class has a private constructor, so each acts only as a namespace.
 * The fields are public static and not final, so other classes read their current values at run
 * time, and any code may reassign them or write into the arrays. The same field name recurs across
 * holders with unrelated values, so each reference must name its holder. Styleable mixes small int
 * fields with int arrays whose large elements repeat, as literals, values that Attr fields hold.
 */
package o;

/**
 * Final, with a private constructor and only static nested holders, so it is never instantiated or
 * subclassed and serves only as a qualifier. Inside this class body, the nested classes named
 * String and Integer shadow java.lang.String and java.lang.Integer. A method added here must write
 * java.lang.String in full to mean the library type. Each nested holder is initialised separately:
 * the first read of a field in one holder runs only that holder's static initialiser.
 */
public final class getPropertyDouble {
    /**
     * Blocks outside code from creating instances. Nothing in this file calls it, so no instance
     * of the outer class exists.
     */
    private getPropertyDouble() {}

    /**
     * Holds thirteen values written in hex. Twelve of them fill 0x7f010000 through 0x7f01000b with
     * no gap, and color6 alone sits outside that block. The field numbers do not follow value
     * order: color10 holds the lowest value and color9 the highest in the block. Every value here
     * is below the smallest Attr value, 2130968579, so the two holders' ranges never overlap.
     */
    public static final class Color2 {
        /**
         * The hex literal 0x7f010002 equals decimal 2130771970, so a text search for the decimal
         * form will not find this line. The same holds for every hex field in this holder and in
         * Bool.
         */
        public static int color1 = 0x7f010002;
        public static int color2 = 0x7f010001;
        public static int color3 = 0x7f010009;
        public static int color4 = 0x7f010005;
        public static int color5 = 0x7f010003;
        /**
         * 0x7f01002d is 45 above the block's base of 0x7f010000, which puts it 34 past the end of
         * the contiguous run that color10 through color9 cover. It is the largest value in the
         * holder, at decimal 2130772013.
         */
        public static int color6 = 0x7f01002d;
        public static int color7 = 0x7f010004;
        public static int color8 = 0x7f010006;
        public static int color9 = 0x7f01000b;
        /**
         * Holds the base of the block, 0x7f010000, with every other color value above it. Because
         * the field is not final, reassigning it changes what later readers see, but it does not
         * shift any other field.
         */
        public static int color10 = 0x7f010000;
        public static int color11 = 0x7f010008;
        public static int color12 = 0x7f010007;
        public static int color13 = 0x7f01000a;

        /**
         * Private, so the holder cannot be instantiated from outside. Its fields are reached only
         * through the class name, as Color2.color1.
         */
        private Color2() {}
    }

    /**
     * The largest int holder. Its decimal values run from 2130968579 (attr1) to 2130969976
     * (createEditText), in no particular declaration order. Many names here look like method
     * names, such as onCreate or setTitle, but they are only int fields, and nothing in this file
     * ties them to any method. Several Styleable arrays contain these exact numbers as literals. A
     * reassignment made here at run time is therefore not reflected in those arrays, whose
     * elements were copied from the literals when Styleable was initialised.
     */
    public static final class Attr {
        /**
         * 2130969572 also appears as an element of Styleable.onConfigurationChanged. Styleable has
         * a separate int field named ActionBar holding 64, so the shared name carries no shared
         * value.
         */
        public static int ActionBar = 2130969572;
        public static int ActionBarDrawerToggleDelegate = 2130969544;
        public static int ActivityResult = 2130969355;
        public static int ActivityResultCallback = 2130969511;
        public static int ActivityResultCallerLauncherresultContract21 = 2130969506;
        public static int ActivityResultContract = 2130969520;
        public static int ActivityResultLauncher = 2130969509;
        public static int ActivityResultRegistry = 2130969508;
        public static int ActivityResultRegistry1 = 2130969442;
        public static int AlertControllerAlertParams = 2130969540;
        public static int AlertControllerRecycleListView = 2130969589;
        public static int AlertDialog = 2130969573;
        public static int AlertDialogBuilder = 2130969574;
        public static int AppCompatDelegate = 2130969905;
        public static int AppCompatDelegateImplListMenuDecorView = 2130969911;
        /**
         * Its value 2130968914 is also an element of Styleable.saveActionViewStates. The
         * Cancellable fields in Drawable2, Id and String hold unrelated numbers, and the one in
         * Styleable has no initialiser, so it holds 0.
         */
        public static int Cancellable = 2130968914;
        public static int ComponentActivity = 2130968924;
        public static int ComponentActivity3 = 2130969232;
        public static int ComponentActivity4 = 2130969254;
        public static int ComponentActivity5 = 2130969262;
        public static int ComponentDialog = 2130969259;
        public static int ContextAwareHelper = 2130969354;
        /**
         * Holds the smallest value in this holder. 2130968579 is also the third element of
         * Styleable.onConfigurationChanged, the first element there after the two values below one
         * hundred million.
         */
        public static int attr1 = 2130968579;
        public static int attr2 = 2130968582;
        public static int attr3 = 2130968588;
        public static int attr4 = 2130968587;
        public static int attr5 = 2130968583;
        /**
         * 2130968828 is an element of Styleable.setCustomView. Fields with this same name in
         * Dimen, Drawable2, Layout, Id, String and Styleable hold other numbers; Styleable's, for
         * example, is 1.
         */
        public static int IconCompatParcelizer = 2130968828;
        public static int ImmLeaksCleaner = 2130969346;
        public static int attr6 = 2130968593;
        public static int attr7 = 2130968590;
        public static int Keep = 2130969536;
        public static int MediaBrowserCompatCustomActionResultReceiver = 2130968839;
        public static int MediaBrowserCompatItemReceiver = 2130968829;
        public static int MediaBrowserCompatMediaItem = 2130968840;
        public static int MediaBrowserCompatSearchResultReceiver = 2130968842;
        public static int MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver = 2130968897;
        public static int MediaDescriptionCompat = 2130968844;
        public static int MediaMetadataCompat = 2130968841;
        public static int MediaSessionCompatQueueItem = 2130968847;
        public static int MediaSessionCompatResultReceiverWrapper = 2130968874;
        public static int MediaSessionCompatToken = 2130968846;
        public static int attr8 = 2130968581;
        public static int NonNull = 2130969542;
        public static int Nullable = 2130969543;
        public static int OnBackPressedCallback = 2130969347;
        public static int OnBackPressedDispatcher = 2130969348;
        public static int OnBackPressedDispatcherLifecycleOnBackPressedCancellable = 2130969433;
        public static int OnBackPressedDispatcherOwner = 2130969357;
        public static int OnContextAvailableListener = 2130969359;
        public static int attr9 = 2130968586;
        public static int ParcelableVolumeInfo = 2130968872;
        /**
         * 2130968925 is an element of Styleable.attrs1 and of Styleable.setCustomView. Styleable
         * also has an int array named PlaybackStateCompat, and this value is not one of that
         * array's elements.
         */
        public static int PlaybackStateCompat = 2130968925;
        public static int PlaybackStateCompatCustomAction = 2130968926;
        public static int RatingCompat = 2130968845;
        public static int RemoteActionCompatParcelizer = 2130968827;
        public static int attr10 = 2130968592;
        public static int attr11 = 2130968596;
        public static int attr12 = 2130968580;
        public static int attr13 = 2130968599;
        public static int attr14 = 2130968598;
        public static int attr15 = 2130968595;
        public static int attr16 = 2130968603;
        public static int attr17 = 2130968601;
        public static int access001 = 2130968927;
        public static int attr18 = 2130968600;
        public static int addCancellable = 2130969345;
        public static int addContentView = 2130968941;
        public static int addMenuProvider = 2130968928;
        public static int addOnConfigurationChangedListener = 2130968930;
        public static int addOnContextAvailableListener = 2130968929;
        public static int addOnMultiWindowModeChangedListener = 2130968997;
        public static int addOnNewIntentListener = 2130968991;
        public static int addOnPictureInPictureModeChangedListener = 2130968969;
        public static int addOnTrimMemoryListener = 2130968982;
        public static int attr19 = 2130968609;
        public static int attr20 = 2130968614;
        public static int attr21 = 2130968616;
        public static int attr22 = 2130968612;
        /**
         * 2130968633 is the only element of Styleable.onSupportNavigateUp, so that one-element
         * array and this field hold the same number, stored independently.
         */
        public static int attr23 = 2130968633;
        public static int attr24 = 2130968634;
        public static int attr25 = 2130968628;
        public static int attr26 = 2130968648;
        public static int attr27 = 2130968655;
        public static int attr28 = 2130968635;
        /**
         * 2130968666 is the first element of both Styleable.attrs1 and Styleable.close, which
         * begin with the same two values.
         */
        public static int attr29 = 2130968666;
        public static int attr30 = 2130968657;
        public static int attachBaseContext = 2130969748;
        public static int attr31 = 2130968676;
        public static int attr32 = 2130968677;
        public static int available = 2130968605;
        public static int attr33 = 2130968693;
        /**
         * 2130968674 is the second element of both Styleable.attrs1 and Styleable.close. The next
         * field read by value, attr48 at 2130968675, is attrs1's third element but does not appear
         * in close.
         */
        public static int attr34 = 2130968674;
        public static int attr35 = 2130968733;
        public static int backportAccessibilityAttributes = 2130969969;
        public static int attr36 = 2130968734;
        public static int checkOnClickListener = 2130969952;
        public static int close = 2130968627;
        public static int closeOptionsMenu = 2130969750;
        public static int create = 2130969596;
        public static int createAutoCompleteTextView = 2130969970;
        public static int createButton = 2130969971;
        /**
         * Holds the largest value in the holder, 2130969976, which is also the last of the 127
         * elements of Styleable.onConfigurationChanged. Because those elements ascend, this is
         * also that array's largest element.
         */
        public static int createEditText = 2130969976;
        public static int createImageButton = 2130969975;
        /**
         * 2130969531 is an element of Styleable.performShortcut. Styleable.createIntent is a plain
         * int holding 62, so code must not read the two as interchangeable.
         */
        public static int createIntent = 2130969531;
        public static int createViewByPrefix = 2130969958;
        public static int createViewFromTag = 2130969972;
        public static int attr37 = 2130968740;
        public static int dismiss = 2130969919;
        public static int dispatchKeyEvent = 2130969760;
        public static int attr38 = 2130968585;
        public static int ensureViewModelStore = 2130968996;
        public static int attr39 = 2130968626;
        public static int findViewById = 2130969763;
        public static int attr40 = 2130968604;
        public static int getActivityResultRegistry = 2130969006;
        public static int getContext = 2130969602;
        public static int getDefaultViewModelCreationExtras = 2130969001;
        public static int getDefaultViewModelProviderFactory = 2130969000;
        public static int getDelegate = 2130969759;
        public static int getDrawerToggleDelegate = 2130969754;
        public static int getLastCustomNonConfigurationInstance = 2130969003;
        public static int getLifecycle = 2130969008;
        public static int getLifecycleRegistry = 2130969267;
        public static int getMenuInflater = 2130969764;
        public static int getOnBackPressedDispatcher = 2130969025;
        public static int getOnBackPressedDispatcherannotations = 2130969327;
        public static int getResources = 2130969827;
        public static int getSavedStateRegistry = 2130969017;
        public static int getSupportActionBar = 2130969801;
        public static int getSupportParentActivityIntent = 2130969826;
        /**
         * 2130969534 is the first element of Styleable.restoreActionViewStates. That array's
         * second element, 2130969540, is the value of AlertControllerAlertParams.
         */
        public static int getSynchronousResult = 2130969534;
        public static int getThemeResId = 2130969914;
        public static int getViewModelStore = 2130969030;
        public static int attr41 = 2130968594;
        public static int handleOnBackPressed = 2130969342;
        public static int attr42 = 2130968611;
        public static int initDelegate = 2130969745;
        public static int initViewTreeOwners = 2130968940;
        public static int invalidateMenu = 2130969026;
        public static int invalidateOptionsMenu = 2130969828;
        public static int isEnabled = 2130969339;
        public static int isOutOfBounds = 2130969909;
        public static int attr43 = 2130968736;
        public static int attr44 = 2130968584;
        public static int attr45 = 2130968656;
        public static int attr46 = 2130968743;
        public static int lambdanew0androidxactivityComponentActivity = 2130969022;
        public static int lambdanew1androidxactivityComponentActivity = 2130969106;
        public static int attr47 = 2130968652;
        public static int mark = 2130968629;
        public static int markSupported = 2130968610;
        public static int attr48 = 2130968675;
        public static int attr49 = 2130968735;
        public static int attr50 = 2130968745;
        /**
         * 2130969067 is the first element of Styleable.attrs5. The array's other element,
         * 2130969213, is removeOnTrimMemoryListener's value.
         */
        public static int onActivityResult = 2130969067;
        public static int onBackPressed = 2130969031;
        public static int onBackPressedDispatcherlambda1 = 2130969268;
        public static int onConfigurationChanged = 2130969034;
        public static int onContentChanged = 2130969824;
        public static int onCreate = 2130969033;
        public static int onCreateDialog = 2130969968;
        public static int onCreatePanelMenu = 2130969144;
        public static int onCreateSupportNavigateUpTaskStack = 2130969833;
        public static int onDestroy = 2130969830;
        public static int onInterceptTouchEvent = 2130969940;
        public static int onKeyDown = 2130969844;
        public static int onLocalesChanged = 2130969831;
        public static int onMenuItemSelected = 2130969143;
        public static int onMenuOpened = 2130969832;
        public static int onMultiWindowModeChanged = 2130969142;
        public static int onNewIntent = 2130969146;
        public static int onNightModeChanged = 2130969845;
        public static int onPanelClosed = 2130969145;
        public static int onPictureInPictureModeChanged = 2130969149;
        public static int onPostCreate = 2130969877;
        public static int onPostResume = 2130969867;
        public static int onPreparePanel = 2130969148;
        public static int onPrepareSupportNavigateUpTaskStack = 2130969876;
        public static int onRequestPermissionsResult = 2130969147;
        /**
         * 2130969152 occurs in three Styleable arrays: PlaybackStateCompat, createEditText and
         * isCollapsed. Changing this field does not touch any of them, since each holds its own
         * copy of the literal.
         */
        public static int onRetainCustomNonConfigurationInstance = 2130969152;
        public static int onRetainNonConfigurationInstance = 2130969151;
        public static int onSaveInstanceState = 2130969175;
        public static int onStart = 2130969328;
        public static int onStop = 2130969317;
        public static int onSupportActionModeFinished = 2130969866;
        public static int onSupportActionModeStarted = 2130969884;
        public static int onSupportContentChanged = 2130969882;
        public static int onSupportNavigateUp = 2130969878;
        public static int onTitleChanged = 2130969883;
        public static int onTrimMemory = 2130969153;
        public static int onWindowStartingSupportActionMode = 2130969888;
        public static int openOptionsMenu = 2130969896;
        public static int attr51 = 2130968732;
        public static int parseResult = 2130969539;
        public static int peekAvailableContext = 2130969159;
        public static int performMenuItemShortcut = 2130969746;
        public static int attr52 = 2130968591;
        public static int attr53 = 2130968784;
        public static int attr54 = 2130968589;
        public static int attr55 = 2130969266;
        public static int read = 2130968606;
        public static int registerForActivityResult = 2130969167;
        public static int remove = 2130969349;
        public static int removeCancellable = 2130969351;
        public static int removeMenuProvider = 2130969161;
        public static int removeOnConfigurationChangedListener = 2130969194;
        public static int removeOnContextAvailableListener = 2130969193;
        public static int removeOnMultiWindowModeChangedListener = 2130969181;
        public static int removeOnNewIntentListener = 2130969182;
        public static int removeOnPictureInPictureModeChangedListener = 2130969186;
        /**
         * 2130969213 is the second element of Styleable.attrs5, following onActivityResult's
         * 2130969067, which keeps that array in ascending order.
         */
        public static int removeOnTrimMemoryListener = 2130969213;
        public static int reportFullyDrawn = 2130969195;
        public static int reset = 2130968647;
        public static int attr56 = 2130968658;
        public static int setAdapter = 2130969601;
        public static int setBackgroundResource = 2130969929;
        public static int setCancelable = 2130969606;
        public static int setContentView = 2130969200;
        public static int setCursor = 2130969604;
        public static int setCustomTitle = 2130969607;
        public static int setEnabled = 2130969352;
        public static int setHasDecor = 2130969597;
        public static int setIcon = 2130969608;
        public static int setIconAttribute = 2130969650;
        public static int setInverseBackgroundForced = 2130969647;
        public static int setIsEnabledConsumer = 2130969350;
        public static int setItems = 2130969655;
        public static int setMessage = 2130969648;
        public static int setMultiChoiceItems = 2130969657;
        public static int setNegativeButton = 2130969677;
        public static int setNegativeButtonIcon = 2130969679;
        public static int setNeutralButton = 2130969658;
        public static int setNeutralButtonIcon = 2130969683;
        public static int setOnCancelListener = 2130969704;
        public static int setOnDismissListener = 2130969684;
        public static int setOnItemSelectedListener = 2130969702;
        public static int setOnKeyListener = 2130969692;
        public static int setPositiveButton = 2130969703;
        public static int setPositiveButtonIcon = 2130969735;
        /**
         * 2130969715 is an element of Styleable.attrs10, alongside
         * onWindowStartingSupportActionMode (2130969888) and setSupportActionBar (2130969889). The
         * array's fourth element, 16843033, has no matching field in this holder.
         */
        public static int setRecycleOnMeasureEnabled = 2130969715;
        public static int setSingleChoiceItems = 2130969740;
        public static int setSupportActionBar = 2130969889;
        public static int setSupportProgress = 2130969891;
        public static int setSupportProgressBarIndeterminate = 2130969895;
        public static int setSupportProgressBarIndeterminateVisibility = 2130969897;
        public static int setSupportProgressBarVisibility = 2130969899;
        public static int setTheme = 2130969902;
        public static int setTitle = 2130969709;
        /**
         * 2130969726 is the only element of Styleable.removeGroup. The field and the one-element
         * array therefore hold the same number.
         */
        public static int setView = 2130969726;
        public static int setupDialog = 2130969967;
        public static int show = 2130969749;
        public static int skip = 2130968607;
        public static int startActivityForResult = 2130969217;
        public static int startIntentSenderForResult = 2130969207;
        public static int startSupportActionMode = 2130969903;
        public static int superDispatchKeyEvent = 2130969930;
        public static int supportInvalidateOptionsMenu = 2130969898;
        public static int supportNavigateUpTo = 2130969900;
        public static int supportRequestWindowFeature = 2130969912;
        public static int supportShouldUpRecreateTask = 2130969908;
        public static int attr58 = 2130968713;
        public static int themifyContext = 2130969974;
        public static int attr59 = 2130968602;
        public static int attr60 = 2130968748;
        public static int valueOf = 2130968746;
        public static int values = 2130968773;
        public static int verifyNotNull = 2130969973;
        public static int attr61 = 2130968747;
        public static int write = 2130968820;
        public static int attr62 = 2130968659;
        public static int attr63 = 2130968738;

        /**
         * Private constructor: Attr exists only to qualify its static fields.
         */
        private Attr() {}
    }

    /**
     * Two values written in hex and one apart: 0x7f050000 (decimal 2131034112) and 0x7f050001.
     * Both fall between Attr's highest value and Dimen's lowest, so no value here matches any Attr
     * or Dimen field.
     */
    public static final class Bool {
        public static int bool1 = 0x7f050000;
        public static int bool2 = 0x7f050001;

        /**
         * Private constructor; this holder is never instantiated.
         */
        private Bool() {}
    }

    /**
     * Values run from 2131099648 (dimen5) to 2131100499 (ParcelableVolumeInfo). The range overlaps
     * no other holder's, so any value from it can come only from this holder. Names such as
     * available, close, mark, read, skip and write recur here, but their values are unrelated to
     * the same-named fields in Attr or Drawable2.
     */
    public static final class Dimen {
        public static int dimen1 = 2131099650;
        public static int dimen2 = 2131099649;
        public static int dimen3 = 2131099656;
        public static int dimen4 = 2131099657;
        public static int dimen5 = 2131099648;
        public static int IconCompatParcelizer = 2131100481;
        public static int dimen6 = 2131099661;
        public static int dimen7 = 2131099662;
        public static int MediaBrowserCompatCustomActionResultReceiver = 2131100482;
        public static int MediaBrowserCompatItemReceiver = 2131100480;
        public static int MediaBrowserCompatMediaItem = 2131100491;
        public static int MediaBrowserCompatSearchResultReceiver = 2131100489;
        public static int MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver = 2131100492;
        public static int MediaDescriptionCompat = 2131100488;
        public static int MediaMetadataCompat = 2131100487;
        public static int MediaSessionCompatToken = 2131100498;
        public static int dimen8 = 2131099651;
        public static int dimen9 = 2131099655;
        public static int ParcelableVolumeInfo = 2131100499;
        public static int RatingCompat = 2131100490;
        public static int RemoteActionCompatParcelizer = 2131100483;
        public static int dimen10 = 2131099663;
        public static int dimen11 = 2131099667;
        public static int dimen12 = 2131099652;
        public static int dimen13 = 2131099666;
        public static int dimen14 = 2131099668;
        public static int dimen15 = 2131099665;
        public static int dimen16 = 2131099672;
        public static int dimen17 = 2131099671;
        public static int dimen18 = 2131099673;
        public static int dimen19 = 2131099686;
        public static int dimen20 = 2131099695;
        public static int dimen21 = 2131099696;
        public static int dimen22 = 2131099692;
        public static int dimen23 = 2131099798;
        public static int dimen24 = 2131099701;
        public static int dimen25 = 2131099702;
        public static int dimen26 = 2131099805;
        public static int dimen27 = 2131099806;
        public static int dimen28 = 2131099820;
        public static int dimen29 = 2131099827;
        public static int dimen30 = 2131100248;
        public static int dimen31 = 2131100253;
        public static int dimen32 = 2131100322;
        /**
         * 2131099683 is separate from Attr.available (2130968605), Drawable2.available and the
         * other same-named fields. Qualifying with Dimen is the only way to get this value.
         */
        public static int available = 2131099683;
        public static int dimen33 = 2131100320;
        public static int dimen34 = 2131100251;
        public static int dimen35 = 2131100326;
        public static int dimen36 = 2131100323;
        public static int close = 2131099796;
        public static int dimen37 = 2131100460;
        public static int dimen38 = 2131099658;
        public static int dimen39 = 2131099694;
        public static int dimen40 = 2131099674;
        public static int dimen41 = 2131099669;
        public static int dimen42 = 2131099693;
        public static int dimen43 = 2131100469;
        public static int dimen44 = 2131099659;
        public static int dimen45 = 2131100244;
        public static int dimen46 = 2131100467;
        public static int dimen47 = 2131099799;
        public static int mark = 2131099797;
        public static int markSupported = 2131099691;
        public static int dimen48 = 2131100321;
        public static int dimen49 = 2131100325;
        public static int dimen50 = 2131100466;
        public static int dimen51 = 2131100324;
        public static int dimen52 = 2131099660;
        public static int dimen53 = 2131100470;
        public static int dimen54 = 2131099664;
        public static int read = 2131099685;
        public static int reset = 2131099819;
        public static int dimen55 = 2131100246;
        public static int skip = 2131099684;
        public static int dimen56 = 2131100459;
        public static int dimen57 = 2131099670;
        public static int dimen58 = 2131100473;
        public static int valueOf = 2131100478;
        public static int values = 2131100471;
        public static int dimen59 = 2131100472;
        public static int write = 2131100479;
        public static int dimen60 = 2131099826;
        public static int dimen61 = 2131100468;

        /**
         * Private constructor; the holder only scopes its fields.
         */
        private Dimen() {}
    }

    /**
     * Values run from 2131165184 (drawable5) to 2131166051 (onActivityResult) and overlap no other
     * holder's range. The fields named after listener or lifecycle methods cluster between
     * 2131165995 and 2131166051, well above the numbered drawable fields.
     */
    public static final class Drawable2 {
        public static int Cancellable = 2131165382;
        public static int ComponentActivity = 2131165378;
        public static int drawable1 = 2131165186;
        public static int drawable2 = 2131165188;
        public static int drawable3 = 2131165193;
        public static int drawable4 = 2131165191;
        public static int drawable5 = 2131165184;
        public static int IconCompatParcelizer = 2131165263;
        public static int drawable6 = 2131165195;
        public static int drawable7 = 2131165198;
        public static int MediaBrowserCompatCustomActionResultReceiver = 2131165260;
        public static int MediaBrowserCompatItemReceiver = 2131165262;
        public static int MediaBrowserCompatMediaItem = 2131165315;
        public static int MediaBrowserCompatSearchResultReceiver = 2131165313;
        public static int MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver = 2131165316;
        public static int MediaDescriptionCompat = 2131165314;
        public static int MediaMetadataCompat = 2131165311;
        public static int MediaSessionCompatQueueItem = 2131165377;
        public static int MediaSessionCompatResultReceiverWrapper = 2131165369;
        public static int MediaSessionCompatToken = 2131165317;
        public static int drawable8 = 2131165187;
        public static int drawable9 = 2131165192;
        public static int ParcelableVolumeInfo = 2131165370;
        public static int PlaybackStateCompat = 2131165381;
        public static int PlaybackStateCompatCustomAction = 2131165379;
        public static int RatingCompat = 2131165312;
        public static int RemoteActionCompatParcelizer = 2131165264;
        public static int drawable10 = 2131165197;
        public static int drawable11 = 2131165199;
        public static int drawable12 = 2131165185;
        public static int drawable13 = 2131165203;
        public static int drawable14 = 2131165202;
        public static int drawable15 = 2131165201;
        public static int drawable16 = 2131165205;
        public static int drawable17 = 2131165206;
        /**
         * Fields named access001 appear in Attr, Drawable2, Id, String and Styleable. Styleable's
         * has no initialiser and so holds 0, while the others hold large values that differ from
         * each other.
         */
        public static int access001 = 2131165380;
        public static int drawable18 = 2131165204;
        public static int addContentView = 2131165383;
        public static int addMenuProvider = 2131165996;
        public static int addOnConfigurationChangedListener = 2131165995;
        public static int addOnContextAvailableListener = 2131165998;
        public static int addOnMultiWindowModeChangedListener = 2131166001;
        public static int addOnNewIntentListener = 2131165999;
        public static int addOnPictureInPictureModeChangedListener = 2131166003;
        public static int addOnTrimMemoryListener = 2131166002;
        public static int drawable19 = 2131165211;
        public static int drawable20 = 2131165214;
        public static int drawable21 = 2131165215;
        public static int drawable22 = 2131165217;
        public static int drawable23 = 2131165220;
        public static int drawable24 = 2131165221;
        public static int drawable25 = 2131165223;
        public static int drawable26 = 2131165224;
        public static int drawable27 = 2131165228;
        public static int drawable28 = 2131165225;
        public static int drawable29 = 2131165236;
        public static int drawable30 = 2131165229;
        public static int drawable31 = 2131165240;
        public static int drawable32 = 2131165237;
        public static int available = 2131165209;
        public static int drawable33 = 2131165239;
        public static int drawable34 = 2131165238;
        public static int drawable35 = 2131165247;
        public static int drawable36 = 2131165248;
        public static int close = 2131165222;
        public static int drawable37 = 2131165250;
        public static int drawable38 = 2131165190;
        public static int ensureViewModelStore = 2131166000;
        public static int drawable39 = 2131165218;
        public static int drawable40 = 2131165207;
        public static int getActivityResultRegistry = 2131166008;
        public static int getDefaultViewModelCreationExtras = 2131166007;
        public static int getDefaultViewModelProviderFactory = 2131166004;
        public static int getLastCustomNonConfigurationInstance = 2131166006;
        public static int getLifecycle = 2131166005;
        public static int getOnBackPressedDispatcher = 2131166047;
        public static int getSavedStateRegistry = 2131166009;
        public static int getViewModelStore = 2131166046;
        public static int drawable41 = 2131165200;
        public static int drawable42 = 2131165216;
        public static int initViewTreeOwners = 2131165997;
        public static int invalidateMenu = 2131166044;
        public static int drawable43 = 2131165252;
        public static int drawable44 = 2131165189;
        public static int drawable45 = 2131165230;
        public static int drawable46 = 2131165254;
        public static int lambdanew0androidxactivityComponentActivity = 2131166045;
        public static int drawable47 = 2131165226;
        public static int mark = 2131165219;
        public static int markSupported = 2131165213;
        public static int drawable48 = 2131165241;
        public static int drawable49 = 2131165246;
        public static int drawable50 = 2131165253;
        public static int onActivityResult = 2131166051;
        public static int onBackPressed = 2131166050;
        public static int onConfigurationChanged = 2131166048;
        public static int onCreate = 2131166049;
        public static int drawable51 = 2131165242;
        public static int drawable52 = 2131165196;
        public static int drawable53 = 2131165257;
        public static int drawable54 = 2131165194;
        public static int read = 2131165212;
        public static int reset = 2131165227;
        public static int drawable55 = 2131165231;
        public static int skip = 2131165210;
        public static int drawable56 = 2131165249;
        public static int drawable57 = 2131165208;
        public static int drawable58 = 2131165255;
        public static int valueOf = 2131165259;
        public static int values = 2131165258;
        public static int drawable59 = 2131165256;
        public static int write = 2131165261;
        public static int drawable60 = 2131165235;
        public static int drawable61 = 2131165251;

        /**
         * Private constructor; Drawable2 is a namespace only.
         */
        private Drawable2() {}
    }

    /**
     * Values run from 2131230773 (layout1) to 2131231301 (PlaybackStateCompatCustomAction). The
     * numbered layout fields all sit below 2131231000, while most of the Media-prefixed names sit
     * from 2131231281 upward.
     */
    public static final class Layout {
        public static int layout1 = 2131230773;
        public static int layout2 = 2131230775;
        public static int layout3 = 2131230780;
        public static int layout4 = 2131230779;
        public static int layout5 = 2131230778;
        public static int IconCompatParcelizer = 2131230850;
        public static int layout6 = 2131230789;
        public static int layout7 = 2131230788;
        public static int MediaBrowserCompatCustomActionResultReceiver = 2131231281;
        public static int MediaBrowserCompatItemReceiver = 2131230851;
        public static int MediaBrowserCompatMediaItem = 2131231284;
        public static int MediaBrowserCompatSearchResultReceiver = 2131231285;
        public static int MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver = 2131231290;
        public static int MediaDescriptionCompat = 2131231286;
        public static int MediaMetadataCompat = 2131231287;
        public static int MediaSessionCompatQueueItem = 2131231289;
        public static int MediaSessionCompatResultReceiverWrapper = 2131231300;
        public static int MediaSessionCompatToken = 2131231291;
        public static int layout8 = 2131230776;
        public static int layout9 = 2131230782;
        public static int ParcelableVolumeInfo = 2131231292;
        public static int PlaybackStateCompatCustomAction = 2131231301;
        public static int RatingCompat = 2131231288;
        public static int RemoteActionCompatParcelizer = 2131231282;
        public static int layout10 = 2131230785;
        public static int layout11 = 2131230791;
        public static int layout12 = 2131230774;
        public static int layout13 = 2131230793;
        public static int layout14 = 2131230790;
        public static int layout15 = 2131230794;
        public static int layout16 = 2131230799;
        public static int layout17 = 2131230795;
        public static int layout18 = 2131230798;
        public static int layout19 = 2131230804;
        public static int layout20 = 2131230805;
        public static int layout21 = 2131230808;
        public static int layout22 = 2131230806;
        public static int layout23 = 2131230814;
        public static int layout24 = 2131230811;
        public static int layout25 = 2131230810;
        public static int layout26 = 2131230817;
        public static int layout27 = 2131230818;
        public static int layout28 = 2131230815;
        public static int layout29 = 2131230823;
        public static int layout30 = 2131230824;
        public static int layout31 = 2131230825;
        public static int layout32 = 2131230826;
        public static int available = 2131230803;
        public static int layout33 = 2131230827;
        public static int layout34 = 2131230829;
        public static int layout35 = 2131230834;
        public static int layout36 = 2131230833;
        public static int close = 2131230813;
        public static int layout37 = 2131230839;
        public static int layout38 = 2131230781;
        public static int layout39 = 2131230809;
        public static int layout40 = 2131230796;
        public static int layout41 = 2131230792;
        public static int layout42 = 2131230807;
        public static int layout43 = 2131230841;
        public static int layout44 = 2131230784;
        public static int layout45 = 2131230822;
        public static int layout46 = 2131230838;
        public static int layout47 = 2131230816;
        public static int mark = 2131230812;
        public static int markSupported = 2131230801;
        public static int layout48 = 2131230828;
        public static int layout49 = 2131230830;
        public static int layout50 = 2131230840;
        public static int layout51 = 2131230832;
        public static int layout52 = 2131230787;
        public static int layout53 = 2131230848;
        public static int layout54 = 2131230786;
        public static int read = 2131230800;
        public static int reset = 2131230819;
        public static int layout55 = 2131230821;
        public static int skip = 2131230802;
        public static int layout56 = 2131230831;
        public static int layout57 = 2131230797;
        public static int layout58 = 2131230846;
        public static int valueOf = 2131230849;
        public static int values = 2131230847;
        public static int layout59 = 2131230842;
        /**
         * Unlike the other lowercase names in this holder, whose values lie near 2131230800 to
         * 2131230849, write holds 2131231283, which sits among the Media-prefixed values.
         */
        public static int write = 2131231283;
        public static int layout60 = 2131230820;
        public static int layout61 = 2131230835;

        /**
         * Private constructor; Layout is never instantiated.
         */
        private Layout() {}
    }

    /**
     * Values run from 2131361808 (id8) to 2131362676 (setIsEnabledConsumer). The numbered id
     * fields all stay below 2131362100, while the fields named after methods hold higher values.
     */
    public static final class Id {
        public static int Cancellable = 2131362372;
        public static int ComponentActivity = 2131362308;
        public static int ComponentActivity3 = 2131362617;
        public static int ComponentActivity4 = 2131362601;
        public static int ComponentActivity5 = 2131362615;
        public static int ComponentDialog = 2131362624;
        public static int id1 = 2131361815;
        public static int id2 = 2131361812;
        public static int id3 = 2131361817;
        public static int id4 = 2131361816;
        public static int id5 = 2131361814;
        public static int IconCompatParcelizer = 2131362132;
        public static int ImmLeaksCleaner = 2131362650;
        public static int id6 = 2131361825;
        public static int id7 = 2131361823;
        public static int MediaBrowserCompatCustomActionResultReceiver = 2131362143;
        public static int MediaBrowserCompatItemReceiver = 2131362135;
        public static int MediaBrowserCompatMediaItem = 2131362189;
        public static int MediaBrowserCompatSearchResultReceiver = 2131362167;
        public static int MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver = 2131362203;
        public static int MediaDescriptionCompat = 2131362161;
        public static int MediaMetadataCompat = 2131362151;
        public static int MediaSessionCompatQueueItem = 2131362234;
        public static int MediaSessionCompatResultReceiverWrapper = 2131362255;
        public static int MediaSessionCompatToken = 2131362250;
        public static int id8 = 2131361808;
        public static int OnBackPressedCallback = 2131362653;
        public static int id9 = 2131361819;
        public static int ParcelableVolumeInfo = 2131362256;
        public static int PlaybackStateCompat = 2131362263;
        public static int PlaybackStateCompatCustomAction = 2131362262;
        public static int RatingCompat = 2131362173;
        public static int RemoteActionCompatParcelizer = 2131362144;
        public static int id10 = 2131361822;
        public static int id11 = 2131361829;
        public static int id12 = 2131361813;
        public static int id13 = 2131361827;
        public static int id14 = 2131361828;
        public static int id15 = 2131361830;
        public static int id16 = 2131361832;
        public static int id17 = 2131361831;
        public static int access001 = 2131362351;
        public static int id18 = 2131361833;
        public static int addCancellable = 2131362668;
        public static int addContentView = 2131362379;
        public static int addMenuProvider = 2131362373;
        public static int addOnConfigurationChangedListener = 2131362378;
        public static int addOnContextAvailableListener = 2131362377;
        public static int addOnMultiWindowModeChangedListener = 2131362428;
        public static int addOnNewIntentListener = 2131362457;
        public static int addOnPictureInPictureModeChangedListener = 2131362426;
        public static int addOnTrimMemoryListener = 2131362427;
        public static int id19 = 2131361836;
        public static int id20 = 2131361843;
        public static int id21 = 2131361857;
        public static int id22 = 2131361842;
        public static int id23 = 2131361859;
        public static int id24 = 2131361862;
        public static int id25 = 2131361860;
        public static int id26 = 2131361868;
        public static int id27 = 2131361865;
        public static int id28 = 2131361864;
        public static int id29 = 2131361869;
        public static int id30 = 2131361873;
        public static int id31 = 2131361900;
        public static int id32 = 2131361874;
        public static int available = 2131361839;
        public static int id33 = 2131361877;
        public static int id34 = 2131361876;
        public static int id35 = 2131361927;
        public static int id36 = 2131361937;
        public static int close = 2131361858;
        public static int id37 = 2131362019;
        public static int id38 = 2131361818;
        public static int ensureViewModelStore = 2131362400;
        public static int id39 = 2131361841;
        public static int id40 = 2131361835;
        public static int getActivityResultRegistry = 2131362476;
        public static int getDefaultViewModelCreationExtras = 2131362460;
        public static int getDefaultViewModelProviderFactory = 2131362461;
        public static int getLastCustomNonConfigurationInstance = 2131362477;
        public static int getLifecycle = 2131362480;
        public static int getLifecycleRegistry = 2131362639;
        public static int getOnBackPressedDispatcher = 2131362492;
        public static int getOnBackPressedDispatcherannotations = 2131362638;
        public static int getSavedStateRegistry = 2131362491;
        public static int getViewModelStore = 2131362486;
        public static int id41 = 2131361826;
        public static int handleOnBackPressed = 2131362642;
        public static int id42 = 2131361856;
        public static int initViewTreeOwners = 2131362398;
        public static int invalidateMenu = 2131362488;
        public static int isEnabled = 2131362641;
        public static int id43 = 2131362043;
        public static int id44 = 2131361820;
        public static int id45 = 2131361871;
        public static int id46 = 2131362037;
        public static int lambdanew0androidxactivityComponentActivity = 2131362487;
        public static int lambdanew1androidxactivityComponentActivity = 2131362494;
        public static int id47 = 2131361863;
        public static int mark = 2131361861;
        public static int markSupported = 2131361837;
        public static int id48 = 2131361880;
        public static int id49 = 2131361986;
        public static int id50 = 2131362035;
        public static int onActivityResult = 2131362497;
        public static int onBackPressed = 2131362496;
        public static int onBackPressedDispatcherlambda1 = 2131362628;
        public static int onConfigurationChanged = 2131362495;
        public static int onCreate = 2131362498;
        public static int onCreatePanelMenu = 2131362530;
        public static int onMenuItemSelected = 2131362514;
        public static int onMultiWindowModeChanged = 2131362499;
        public static int onNewIntent = 2131362520;
        public static int onPanelClosed = 2131362500;
        public static int onPictureInPictureModeChanged = 2131362552;
        public static int onPreparePanel = 2131362558;
        public static int onRequestPermissionsResult = 2131362559;
        public static int onRetainCustomNonConfigurationInstance = 2131362557;
        public static int onRetainNonConfigurationInstance = 2131362548;
        public static int onSaveInstanceState = 2131362573;
        public static int onStart = 2131362640;
        public static int onStop = 2131362627;
        public static int onTrimMemory = 2131362577;
        public static int id51 = 2131361954;
        public static int peekAvailableContext = 2131362561;
        public static int id52 = 2131361821;
        public static int id53 = 2131362055;
        public static int id54 = 2131361824;
        public static int id55 = 2131362616;
        public static int read = 2131361840;
        public static int registerForActivityResult = 2131362572;
        public static int removeMenuProvider = 2131362578;
        public static int removeOnConfigurationChangedListener = 2131362587;
        public static int removeOnContextAvailableListener = 2131362579;
        public static int removeOnMultiWindowModeChangedListener = 2131362580;
        public static int removeOnNewIntentListener = 2131362585;
        public static int removeOnPictureInPictureModeChangedListener = 2131362581;
        public static int removeOnTrimMemoryListener = 2131362598;
        public static int reportFullyDrawn = 2131362597;
        public static int reset = 2131361867;
        public static int id56 = 2131361870;
        public static int setContentView = 2131362600;
        public static int setIsEnabledConsumer = 2131362676;
        public static int skip = 2131361838;
        public static int startActivityForResult = 2131362589;
        public static int startIntentSenderForResult = 2131362588;
        public static int id57 = 2131361988;
        public static int id58 = 2131361834;
        public static int id59 = 2131362092;
        public static int valueOf = 2131362088;
        public static int values = 2131362044;
        public static int id60 = 2131362098;
        public static int write = 2131362099;
        public static int id61 = 2131361872;
        public static int id62 = 2131362017;

        /**
         * Private constructor; Id only groups its fields.
         */
        private Id() {}
    }

    /**
     * Five values. Four lie close together at 2131427328, 2131427329, 2131427332 and 2131427333.
     * The fifth is raw4.
     */
    public static final class Raw {
        public static int raw1 = 2131427328;
        public static int raw2 = 2131427329;
        public static int raw3 = 2131427333;
        /**
         * 2131427399 stands apart from the other four Raw values, which are 66 or more below it.
         */
        public static int raw4 = 2131427399;
        public static int raw5 = 2131427332;

        /**
         * Private constructor; Raw is not instantiable.
         */
        private Raw() {}
    }

    /**
     * Values run from 2131558400 (animator2) to 2131558604 (animator25). The names available,
     * mark, markSupported, read and skip sit among the numbered fields, and none of them shares a
     * value with a same-named field in another holder.
     */
    public static final class Animator {
        public static int animator1 = 2131558404;
        public static int animator2 = 2131558400;
        public static int animator3 = 2131558409;
        public static int animator4 = 2131558406;
        public static int animator5 = 2131558402;
        public static int animator6 = 2131558413;
        public static int animator7 = 2131558412;
        public static int animator8 = 2131558403;
        public static int animator9 = 2131558407;
        public static int animator10 = 2131558410;
        public static int animator11 = 2131558418;
        public static int animator12 = 2131558401;
        public static int animator13 = 2131558416;
        public static int animator14 = 2131558415;
        public static int animator15 = 2131558419;
        public static int animator16 = 2131558421;
        public static int animator17 = 2131558424;
        public static int animator18 = 2131558423;
        public static int animator19 = 2131558425;
        public static int animator20 = 2131558572;
        public static int animator21 = 2131558564;
        public static int animator22 = 2131558576;
        public static int animator23 = 2131558601;
        public static int animator24 = 2131558603;
        public static int animator25 = 2131558604;
        public static int available = 2131558450;
        public static int animator26 = 2131558405;
        public static int animator27 = 2131558571;
        public static int animator28 = 2131558422;
        public static int animator29 = 2131558417;
        public static int animator30 = 2131558577;
        public static int animator31 = 2131558408;
        public static int mark = 2131558602;
        public static int markSupported = 2131558426;
        public static int animator32 = 2131558414;
        public static int animator33 = 2131558411;
        public static int read = 2131558563;
        public static int skip = 2131558427;
        public static int animator34 = 2131558420;

        /**
         * Private constructor; Animator is a namespace.
         */
        private Animator() {}
    }

    /**
     * This name shadows java.lang.Integer anywhere inside the outer class body. Code written here
     * that means the boxed type must say java.lang.Integer. Values run from 2131886188 (integer2)
     * to 2131886617 (available).
     */
    public static final class Integer {
        public static int integer1 = 2131886190;
        public static int integer2 = 2131886188;
        public static int integer3 = 2131886197;
        public static int integer4 = 2131886194;
        public static int integer5 = 2131886189;
        public static int integer6 = 2131886199;
        public static int integer7 = 2131886201;
        public static int integer8 = 2131886191;
        public static int integer9 = 2131886195;
        public static int integer10 = 2131886202;
        public static int integer11 = 2131886207;
        public static int integer12 = 2131886192;
        public static int integer13 = 2131886205;
        public static int integer14 = 2131886204;
        public static int integer15 = 2131886203;
        public static int integer16 = 2131886210;
        public static int integer17 = 2131886208;
        public static int integer18 = 2131886209;
        public static int integer19 = 2131886213;
        /**
         * 2131886617 and read's 2131886602 lie about four hundred above the other values in this
         * holder, which stay between 2131886188 and 2131886214.
         */
        public static int available = 2131886617;
        public static int integer20 = 2131886193;
        public static int integer21 = 2131886212;
        public static int integer22 = 2131886206;
        public static int integer23 = 2131886196;
        public static int markSupported = 2131886214;
        public static int integer24 = 2131886198;
        public static int integer25 = 2131886200;
        public static int read = 2131886602;
        public static int integer26 = 2131886211;

        /**
         * Private constructor; this Integer holder cannot be instantiated.
         */
        private Integer() {}
    }

    /**
     * Shadows java.lang.String inside the outer class body. A single-type import of
     * getPropertyDouble.String in another file shadows java.lang.String there as well. An
     * on-demand import of getPropertyDouble.* makes the simple name String ambiguous against
     * java.lang, which is a compile error. Values run from 2131951616 (string5) to 2131952825
     * (findItemWithShortcutForKey).
     */
    public static final class String {
        public static int ActionBar = 2131952009;
        public static int ActionBarDrawerToggleDelegate = 2131952010;
        public static int ActionMenuItemView = 2131952458;
        public static int ActionMode = 2131952455;
        public static int ActionModeCallback = 2131952461;
        public static int ActivityResult = 2131951959;
        public static int ActivityResultCallback = 2131951967;
        public static int ActivityResultCallerLauncherresultContract21 = 2131951968;
        public static int ActivityResultContract = 2131952004;
        public static int ActivityResultLauncher = 2131951969;
        public static int ActivityResultRegistry = 2131951970;
        public static int ActivityResultRegistry1 = 2131951971;
        public static int AlertControllerAlertParams = 2131952011;
        public static int AlertControllerRecycleListView = 2131952013;
        public static int AlertDialog = 2131952017;
        public static int AlertDialogBuilder = 2131952015;
        public static int AppCompatDelegate = 2131952220;
        public static int AppCompatDelegateImplListMenuDecorView = 2131952218;
        public static int Cancellable = 2131951777;
        public static int ComponentActivity = 2131951788;
        public static int ComponentActivity3 = 2131951845;
        public static int ComponentActivity4 = 2131951848;
        public static int ComponentActivity5 = 2131951846;
        public static int ComponentDialog = 2131951844;
        public static int ContextAwareHelper = 2131951966;
        public static int string1 = 2131951618;
        public static int DrawerArrowDrawable = 2131952463;
        public static int string2 = 2131951619;
        public static int string3 = 2131951631;
        public static int ExpandedMenuView = 2131952481;
        public static int string4 = 2131951628;
        public static int string5 = 2131951616;
        public static int IconCompatParcelizer = 2131951695;
        public static int ImmLeaksCleaner = 2131951855;
        public static int string6 = 2131951640;
        public static int string7 = 2131951639;
        public static int Keep = 2131952005;
        public static int ListMenuItemView = 2131952484;
        public static int MediaBrowserCompatCustomActionResultReceiver = 2131951697;
        public static int MediaBrowserCompatItemReceiver = 2131951696;
        public static int MediaBrowserCompatMediaItem = 2131951703;
        public static int MediaBrowserCompatSearchResultReceiver = 2131951702;
        public static int MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver = 2131951704;
        public static int MediaDescriptionCompat = 2131951700;
        public static int MediaMetadataCompat = 2131951701;
        public static int MediaSessionCompatQueueItem = 2131951775;
        public static int MediaSessionCompatResultReceiverWrapper = 2131951782;
        public static int MediaSessionCompatToken = 2131951776;
        public static int MenuBuilder = 2131952495;
        public static int string8 = 2131951620;
        public static int NonNull = 2131952012;
        public static int Nullable = 2131952018;
        public static int OnBackPressedCallback = 2131951858;
        public static int OnBackPressedDispatcher = 2131951863;
        public static int OnBackPressedDispatcherLifecycleOnBackPressedCancellable = 2131951964;
        public static int OnBackPressedDispatcherOwner = 2131951965;
        public static int OnContextAvailableListener = 2131951958;
        public static int string9 = 2131951629;
        public static int ParcelableVolumeInfo = 2131951774;
        public static int PlaybackStateCompat = 2131951787;
        public static int PlaybackStateCompatCustomAction = 2131951786;
        public static int RatingCompat = 2131951705;
        public static int RemoteActionCompatParcelizer = 2131951699;
        public static int string10 = 2131951634;
        public static int string11 = 2131951646;
        public static int string12 = 2131951617;
        public static int string13 = 2131951643;
        public static int string14 = 2131951642;
        public static int string15 = 2131951645;
        public static int string16 = 2131951649;
        public static int string17 = 2131951648;
        public static int access001 = 2131951789;
        public static int string18 = 2131951650;
        public static int add = 2131952507;
        public static int addCancellable = 2131951854;
        public static int addContentView = 2131951797;
        public static int addIntentOptions = 2131952513;
        public static int addInternal = 2131952512;
        public static int addMenuPresenter = 2131952509;
        public static int addMenuProvider = 2131951796;
        public static int addOnConfigurationChangedListener = 2131951795;
        public static int addOnContextAvailableListener = 2131951794;
        public static int addOnMultiWindowModeChangedListener = 2131951802;
        public static int addOnNewIntentListener = 2131951799;
        public static int addOnPictureInPictureModeChangedListener = 2131951800;
        public static int addOnTrimMemoryListener = 2131951803;
        public static int addSubMenu = 2131952511;
        public static int adjustListItemSelectionBounds = 2131952492;
        public static int string19 = 2131951654;
        public static int string20 = 2131951660;
        public static int string21 = 2131951658;
        public static int string22 = 2131951661;
        public static int string23 = 2131951665;
        public static int string24 = 2131951666;
        public static int string25 = 2131951662;
        public static int string26 = 2131951669;
        public static int string27 = 2131951667;
        public static int string28 = 2131951668;
        public static int string29 = 2131951676;
        public static int string30 = 2131951675;
        public static int attachBaseContext = 2131952113;
        public static int string31 = 2131951680;
        public static int string32 = 2131951677;
        public static int available = 2131951653;
        public static int string33 = 2131951679;
        public static int string34 = 2131951678;
        public static int string35 = 2131951682;
        public static int backportAccessibilityAttributes = 2131952228;
        public static int string36 = 2131951689;
        public static int changeMenuMode = 2131952510;
        public static int checkOnClickListener = 2131952231;
        public static int clear = 2131952525;
        public static int clearAll = 2131952515;
        public static int clearHeader = 2131952517;
        public static int close = 2131951664;
        public static int closeOptionsMenu = 2131952117;
        public static int collapseItemActionView = 2131952516;
        public static int create = 2131952014;
        public static int createAutoCompleteTextView = 2131952236;
        public static int createButton = 2131952234;
        public static int createCheckBox = 2131952447;
        public static int createCheckedTextView = 2131952445;
        public static int createEditText = 2131952237;
        public static int createImageButton = 2131952448;
        public static int createImageView = 2131952446;
        public static int createIntent = 2131952008;
        public static int createMultiAutoCompleteTextView = 2131952453;
        public static int createNewMenuItem = 2131952498;
        public static int createRadioButton = 2131952451;
        public static int createRatingBar = 2131952450;
        public static int createSeekBar = 2131952452;
        public static int createSpinner = 2131952449;
        public static int createTextView = 2131952454;
        public static int createToggleButton = 2131952462;
        public static int createView = 2131952456;
        public static int createViewByPrefix = 2131952227;
        public static int createViewFromTag = 2131952233;
        public static int string37 = 2131951737;
        public static int dismiss = 2131952225;
        public static int dispatchKeyEvent = 2131952118;
        public static int dispatchMenuItemSelected = 2131952526;
        public static int dispatchPresenterUpdate = 2131952500;
        public static int dispatchRestoreInstanceState = 2131952501;
        public static int dispatchSaveInstanceState = 2131952502;
        public static int dispatchSubMenuSelected = 2131952503;
        public static int string38 = 2131951632;
        public static int ensureViewModelStore = 2131951801;
        public static int string39 = 2131951657;
        public static int findInsertIndex = 2131952499;
        /**
         * 2131952825 is the largest value in the holder, about three hundred above the next
         * highest, clear at 2131952525.
         */
        public static int findItemWithShortcutForKey = 2131952825;
        public static int findViewById = 2131952120;
        public static int string40 = 2131951647;
        public static int getAccessibilityClassName = 2131952457;
        public static int getActivityResultRegistry = 2131951808;
        public static int getContext = 2131952091;
        public static int getDefaultViewModelCreationExtras = 2131951806;
        public static int getDefaultViewModelProviderFactory = 2131951807;
        public static int getDelegate = 2131952121;
        public static int getDrawerToggleDelegate = 2131952119;
        public static int getInflater = 2131952486;
        public static int getItemData = 2131952466;
        public static int getLastCustomNonConfigurationInstance = 2131951805;
        public static int getLifecycle = 2131951804;
        public static int getLifecycleRegistry = 2131951853;
        public static int getMenuInflater = 2131952122;
        public static int getOnBackPressedDispatcher = 2131951809;
        public static int getOnBackPressedDispatcherannotations = 2131951850;
        public static int getOrdering = 2131952508;
        public static int getResources = 2131952124;
        public static int getSavedStateRegistry = 2131951813;
        public static int getSupportActionBar = 2131952125;
        public static int getSupportParentActivityIntent = 2131952126;
        public static int getSynchronousResult = 2131952007;
        public static int getThemeResId = 2131952223;
        public static int getViewModelStore = 2131951810;
        public static int getWindowAnimations = 2131952479;
        public static int string41 = 2131951644;
        public static int handleOnBackPressed = 2131951857;
        public static int hasText = 2131952465;
        public static int string42 = 2131951659;
        public static int initDelegate = 2131952115;
        public static int initViewTreeOwners = 2131951798;
        public static int initialize = 2131952464;
        public static int insertCheckBox = 2131952493;
        public static int insertIconView = 2131952489;
        public static int insertRadioButton = 2131952490;
        public static int invalidateMenu = 2131951812;
        public static int invalidateOptionsMenu = 2131952127;
        public static int invokeItem = 2131952485;
        public static int isEnabled = 2131951856;
        public static int isOutOfBounds = 2131952219;
        public static int string43 = 2131951734;
        public static int string44 = 2131951630;
        public static int string45 = 2131951674;
        public static int string46 = 2131951733;
        public static int lambdanew0androidxactivityComponentActivity = 2131951811;
        public static int lambdanew1androidxactivityComponentActivity = 2131951817;
        public static int string47 = 2131951671;
        public static int mark = 2131951663;
        public static int markSupported = 2131951656;
        public static int string48 = 2131951681;
        public static int needsDividerAfter = 2131952468;
        public static int needsDividerBefore = 2131952467;
        public static int string49 = 2131951690;
        public static int string50 = 2131951735;
        public static int onActivityResult = 2131951814;
        public static int onBackPressed = 2131951816;
        public static int onBackPressedDispatcherlambda1 = 2131951852;
        public static int onClick = 2131952471;
        public static int onConfigurationChanged = 2131951818;
        public static int onContentChanged = 2131952123;
        public static int onCreate = 2131951815;
        public static int onCreateDialog = 2131952230;
        public static int onCreatePanelMenu = 2131951824;
        public static int onCreateSupportNavigateUpTaskStack = 2131952130;
        public static int onDestroy = 2131952131;
        public static int onDetachedFromWindow = 2131952488;
        public static int onFinishInflate = 2131952497;
        public static int onInterceptTouchEvent = 2131952222;
        public static int onItemClick = 2131952487;
        public static int onKeyDown = 2131952132;
        public static int onLocalesChanged = 2131952128;
        public static int onMeasure = 2131952469;
        public static int onMenuItemSelected = 2131951825;
        public static int onMenuOpened = 2131952129;
        public static int onMultiWindowModeChanged = 2131951820;
        public static int onNewIntent = 2131951821;
        public static int onNightModeChanged = 2131952135;
        public static int onPanelClosed = 2131951819;
        public static int onPictureInPictureModeChanged = 2131951828;
        public static int onPostCreate = 2131952134;
        public static int onPostResume = 2131952137;
        public static int onPreparePanel = 2131951826;
        public static int onPrepareSupportNavigateUpTaskStack = 2131952136;
        public static int onRequestPermissionsResult = 2131951823;
        public static int onRestoreInstanceState = 2131952473;
        public static int onRetainCustomNonConfigurationInstance = 2131951822;
        public static int onRetainNonConfigurationInstance = 2131951827;
        public static int onSaveInstanceState = 2131951832;
        public static int onStart = 2131951849;
        public static int onStop = 2131951851;
        public static int onSupportActionModeFinished = 2131952133;
        public static int onSupportActionModeStarted = 2131952138;
        public static int onSupportContentChanged = 2131952146;
        public static int onSupportNavigateUp = 2131952144;
        public static int onTitleChanged = 2131952141;
        public static int onTouchEvent = 2131952472;
        public static int onTrimMemory = 2131951829;
        public static int onWindowStartingSupportActionMode = 2131952139;
        public static int openOptionsMenu = 2131952213;
        public static int string51 = 2131951691;
        public static int parseResult = 2131952006;
        public static int peekAvailableContext = 2131951833;
        public static int performMenuItemShortcut = 2131952116;
        public static int prefersCondensedTitle = 2131952470;
        public static int string52 = 2131951635;
        public static int string53 = 2131951693;
        public static int string54 = 2131951641;
        public static int string62 = 2131951847;
        public static int read = 2131951652;
        public static int registerForActivityResult = 2131951831;
        public static int remove = 2131951859;
        public static int removeCancellable = 2131951860;
        public static int removeItemAtInt = 2131952504;
        public static int removeMenuProvider = 2131951830;
        public static int removeOnConfigurationChangedListener = 2131951834;
        public static int removeOnContextAvailableListener = 2131951836;
        public static int removeOnMultiWindowModeChangedListener = 2131951838;
        public static int removeOnNewIntentListener = 2131951835;
        public static int removeOnPictureInPictureModeChangedListener = 2131951837;
        public static int removeOnTrimMemoryListener = 2131951841;
        public static int reportFullyDrawn = 2131951839;
        public static int reset = 2131951670;
        public static int string55 = 2131951673;
        public static int setAdapter = 2131952090;
        public static int setBackgroundResource = 2131952221;
        public static int setCancelable = 2131952019;
        public static int setCheckable = 2131952477;
        public static int setChecked = 2131952476;
        public static int setContentView = 2131951840;
        public static int setCursor = 2131952092;
        public static int setCustomTitle = 2131952020;
        public static int setEnabled = 2131951864;
        public static int setExpandedFormat = 2131952478;
        public static int setForceShowIcon = 2131952496;
        public static int setGroupDividerEnabled = 2131952494;
        public static int setHasDecor = 2131952016;
        public static int setHeaderInternal = 2131952505;
        public static int setIcon = 2131952093;
        public static int setIconAttribute = 2131952094;
        public static int setInverseBackgroundForced = 2131952097;
        public static int setIsEnabledConsumer = 2131951862;
        public static int setItemInvoker = 2131952475;
        public static int setItems = 2131952096;
        public static int setMessage = 2131952095;
        public static int setMultiChoiceItems = 2131952100;
        public static int setNegativeButton = 2131952101;
        public static int setNegativeButtonIcon = 2131952098;
        public static int setNeutralButton = 2131952099;
        public static int setNeutralButtonIcon = 2131952102;
        public static int setOnCancelListener = 2131952103;
        public static int setOnDismissListener = 2131952106;
        public static int setOnItemSelectedListener = 2131952104;
        public static int setOnKeyListener = 2131952107;
        public static int setPadding = 2131952474;
        public static int setPopupCallback = 2131952483;
        public static int setPositiveButton = 2131952105;
        public static int setPositiveButtonIcon = 2131952112;
        public static int setRecycleOnMeasureEnabled = 2131952108;
        public static int setShortcut = 2131952482;
        public static int setShortcutsVisibleInner = 2131952506;
        public static int setSingleChoiceItems = 2131952109;
        public static int setSubMenuArrowVisible = 2131952491;
        public static int setSupportActionBar = 2131952331;
        public static int setSupportProgress = 2131952214;
        public static int setSupportProgressBarIndeterminate = 2131952332;
        public static int setSupportProgressBarIndeterminateVisibility = 2131952212;
        public static int setSupportProgressBarVisibility = 2131952334;
        public static int setTheme = 2131952338;
        public static int setTitle = 2131952111;
        public static int setView = 2131952110;
        public static int setupDialog = 2131952226;
        public static int shouldAllowTextWithIcon = 2131952459;
        public static int show = 2131952114;
        public static int showsIcon = 2131952480;
        public static int skip = 2131951655;
        public static int startActivityForResult = 2131951842;
        public static int startIntentSenderForResult = 2131951843;
        public static int startSupportActionMode = 2131952339;
        public static int superDispatchKeyEvent = 2131952224;
        public static int supportInvalidateOptionsMenu = 2131952333;
        public static int supportNavigateUpTo = 2131952337;
        public static int supportRequestWindowFeature = 2131952217;
        public static int supportShouldUpRecreateTask = 2131952216;
        public static int string56 = 2131951683;
        public static int themifyContext = 2131952232;
        public static int string57 = 2131951651;
        public static int updateTextButtonVisibility = 2131952460;
        public static int string58 = 2131951739;
        public static int valueOf = 2131951692;
        public static int values = 2131951738;
        public static int verifyNotNull = 2131952235;
        public static int string59 = 2131951694;
        public static int write = 2131951698;
        public static int string60 = 2131951672;
        public static int string61 = 2131951736;

        /**
         * Private constructor; the String holder is only a qualifier.
         */
        private String() {}
    }

    /**
     * Holds two kinds of field. The int fields hold small values from 0 to 126, and some have no
     * initialiser. The int[] fields are arrays whose elements ascend strictly, with every element
     * below one hundred million placed before every element above two billion. Each array is a
     * single shared object, so a write to an element is seen by every reader. Reading any field
     * runs this holder's static initialiser, which allocates all of the arrays.
     */
    public static final class Styleable {
        /**
         * Many fields here share small values such as 1, 2 and 3. An equal value is not a link
         * between two fields, so matching a field by its value alone picks an arbitrary one.
         */
        public static int AbsActionBarView = 2;
        public static int ActionBar = 64;
        public static int ActionBarContainer = 5;
        public static int ActionBarContextView = 4;
        public static int ActionBarDrawerToggleDelegate = 66;
        public static int ActionBarOverlayLayout = 3;
        public static int ActionMenuItemView = 5;
        public static int ActionMode = 8;
        public static int ActionModeCallback = 2;
        public static int ActivityResult = 49;
        public static int ActivityResultCallback = 57;
        public static int ActivityResultCallerLauncherresultContract21 = 56;
        public static int ActivityResultContract = 60;
        public static int ActivityResultLauncher = 58;
        public static int ActivityResultRegistry = 54;
        public static int ActivityResultRegistry1 = 55;
        public static int AlertControllerAlertParams = 65;
        public static int AlertControllerRecycleListView = 69;
        public static int AlertDialog = 70;
        public static int AlertDialogBuilder = 73;
        public static int AppCompatDelegate = 1;
        public static int AppCompatDelegateImplListMenuDecorView = 3;
        /**
         * Has no initialiser, so the JVM's default leaves it at 0. The same holds for every
         * uninitialised int in this holder, among them attr1, mark, values and onMeasure.
         */
        public static int Cancellable;
        public static int ComponentActivity = 1;
        public static int ComponentActivity3 = 31;
        public static int ComponentActivity4 = 35;
        public static int ComponentActivity5 = 32;
        public static int ComponentDialog = 33;
        public static int ContextAwareHelper = 53;
        public static int attr1;
        public static int DrawerArrowDrawable = 9;
        public static int attr2;
        public static int attr3 = 2;
        public static int ExpandedMenuView = 11;
        public static int attr4 = 3;
        public static int IconCompatParcelizer = 1;
        public static int ImmLeaksCleaner = 41;
        public static int attr5 = 9;
        public static int attr6 = 10;
        public static int Keep = 63;
        public static int MediaBrowserCompatItemReceiver = 3;
        public static int MediaBrowserCompatMediaItem = 2;
        public static int MediaBrowserCompatSearchResultReceiver;
        public static int MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver = 5;
        public static int MediaDescriptionCompat = 1;
        public static int MediaSessionCompatQueueItem = 4;
        public static int MediaSessionCompatResultReceiverWrapper = 6;
        public static int MediaSessionCompatToken = 2;
        public static int MenuBuilder = 4;
        public static int MenuBuilderCallback = 13;
        public static int MenuItemImpl = 22;
        public static int MenuItemWrapperICSCollapsibleActionViewWrapper = 18;
        public static int MenuPresenter = 24;
        public static int MenuView = 23;
        public static int NonNull = 68;
        public static int Nullable = 67;
        public static int OnBackPressedCallback = 39;
        public static int OnBackPressedDispatcher = 46;
        public static int OnBackPressedDispatcherLifecycleOnBackPressedCancellable = 52;
        public static int OnBackPressedDispatcherOwner = 50;
        public static int OnContextAvailableListener = 51;
        public static int attr7 = 5;
        public static int ParcelableVolumeInfo = 3;
        public static int PlaybackStateCompatCustomAction = 1;
        public static int RatingCompat = 3;
        public static int RemoteActionCompatParcelizer;
        public static int SubMenuBuilder = 26;
        public static int attr8 = 8;
        public static int attr9 = 16;
        public static int attr10 = 1;
        public static int attr11 = 13;
        public static int attr12 = 12;
        public static int attr13 = 14;
        public static int attr14 = 21;
        public static int attr15 = 18;
        public static int access001;
        public static int access101;
        public static int attr16 = 17;
        public static int add = 1;
        public static int addActionBarHideOffset = 6;
        public static int addCancellable = 40;
        public static int addContentView = 2;
        public static int addIntentOptions = 3;
        public static int addMenuPresenter = 13;
        public static int addMenuProvider = 5;
        public static int addOnConfigurationChangedListener = 4;
        public static int addOnContextAvailableListener = 3;
        public static int addOnMultiWindowModeChangedListener = 8;
        public static int addOnNewIntentListener = 9;
        public static int addOnPictureInPictureModeChangedListener = 7;
        public static int addOnTrimMemoryListener = 10;
        public static int addSubMenu = 4;
        public static int adjustListItemSelectionBounds;
        public static int attr17 = 24;
        public static int attr18 = 27;
        public static int attr19 = 2;
        public static int attr20 = 3;
        public static int attr21 = 1;
        public static int attr22;
        public static int applyInsets = 4;
        public static int attr23 = 5;
        public static int attr24 = 1;
        public static int attr25;
        /**
         * Part of a run from 99 (initDelegate) to 126 (onSupportContentChanged) in which each
         * value is held by exactly one field. Read as an array index, any value in that run fits
         * only onConfigurationChanged, the one array here longer than 30 elements.
         */
        public static int attachBaseContext = 101;
        public static int attr26 = 4;
        /**
         * 26 here is unrelated to the large values of the same-named fields in Attr, Dimen,
         * Drawable2, Layout, Id, Animator, Integer and String.
         */
        public static int available = 26;
        public static int attr27 = 7;
        public static int attr28 = 6;
        public static int attr29 = 2;
        public static int backportAccessibilityAttributes;
        public static int attr30;
        public static int canShowOverflowMenu = 3;
        public static int changeMenuMode = 2;
        public static int checkLayoutParams = 15;
        public static int clear = 11;
        public static int clearAll = 9;
        public static int clearHeader = 14;
        public static int closeMode = 5;
        /**
         * 103 lies in the run of distinct values from 99 to 126. The fields named after methods in
         * Attr mostly reappear here with values in that run or in the low range 1 to 30.
         */
        public static int closeOptionsMenu = 103;
        public static int collapseItemActionView = 16;
        public static int create = 71;
        public static int createAutoCompleteTextView = 4;
        public static int createButton = 5;
        public static int createCheckBox;
        public static int createImageButton = 2;
        public static int createImageView = 7;
        public static int createIntent = 62;
        public static int createMultiAutoCompleteTextView = 3;
        public static int createNewMenuItem = 3;
        public static int createRadioButton = 4;
        public static int createRatingBar = 6;
        public static int createSeekBar = 5;
        public static int createSpinner = 1;
        public static int createTextView = 7;
        public static int createToggleButton;
        public static int createView = 1;
        public static int createViewByPrefix;
        public static int createViewFromTag = 3;
        public static int dismiss = 4;
        public static int dismissPopups = 17;
        public static int dispatchKeyEvent = 105;
        public static int dispatchMenuItemSelected = 15;
        public static int dispatchRestoreInstanceState = 7;
        public static int dispatchSaveInstanceState = 6;
        public static int dispatchSubMenuSelected = 8;
        public static int draw = 13;
        public static int drawableStateChanged = 13;
        public static int attr31 = 6;
        public static int ensureViewModelStore = 11;
        public static int expandItemActionView = 5;
        public static int attr32;
        public static int findGroupIndex = 1;
        public static int findInsertIndex;
        public static int findItem = 2;
        public static int findItemIndex = 3;
        public static int findItemWithShortcutForKey;
        public static int findItemsWithShortcutForKey = 12;
        public static int findViewById = 108;
        public static int fitSystemWindows = 16;
        public static int flagActionItems = 6;
        public static int attr33 = 20;
        public static int generateDefaultLayoutParams = 12;
        public static int generateLayoutParams = 13;
        public static int getAccessibilityClassName = 3;
        public static int getActionBarHideOffset = 14;
        public static int getActionItems = 8;
        public static int getActionViewStatesKey = 7;
        public static int getActivityResultRegistry = 16;
        public static int getAnimatedVisibility;
        public static int getContentHeight = 5;
        public static int getContext = 74;
        public static int getDecorToolbar = 7;
        public static int getDefaultViewModelCreationExtras = 15;
        public static int getDefaultViewModelProviderFactory = 12;
        public static int getDelegate = 107;
        public static int getDrawerToggleDelegate = 104;
        public static int getExpandedItem = 10;
        public static int getHeaderIcon = 20;
        public static int getHeaderTitle = 19;
        public static int getHeaderView = 17;
        public static int getItem = 4;
        public static int getLastCustomNonConfigurationInstance = 14;
        public static int getLifecycle = 13;
        public static int getLifecycleRegistry = 37;
        public static int getMeasuredHeightWithMargins = 6;
        public static int getMenuInflater = 106;
        public static int getNestedScrollAxes = 22;
        public static int getNonActionItems = 18;
        public static int getOnBackPressedDispatcher = 17;
        public static int getOnBackPressedDispatcherannotations;
        public static int getOptionalIconsVisible = 21;
        public static int getOrdering;
        public static int getParentMenu = 25;
        public static int getResources = 110;
        public static int getSavedStateRegistry = 19;
        public static int getSubtitle = 14;
        public static int getSupportActionBar = 109;
        public static int getSupportParentActivityIntent = 112;
        public static int getSynchronousResult = 61;
        public static int getTabContainer = 12;
        public static int getThemeResId = 6;
        public static int getTitle = 2;
        public static int getViewModelStore = 21;
        public static int getVisibleItems = 22;
        public static int getWindowAnimations = 5;
        public static int getWrappedView = 20;
        public static int attr34 = 15;
        public static int haltActionBarHideOffsetAnimations = 21;
        public static int handleOnBackPressed = 43;
        public static int hasIcon = 20;
        public static int hasLogo = 19;
        public static int hasText = 1;
        public static int hasVisibleItems = 4;
        public static int hideOverflowMenu = 4;
        public static int attr35 = 28;
        public static int init = 11;
        public static int initDelegate = 99;
        public static int initFeature = 18;
        public static int initForMode = 1;
        public static int initTitle = 3;
        public static int initViewTreeOwners = 6;
        public static int initialize;
        public static int insertCheckBox = 3;
        public static int insertIconView = 2;
        public static int insertRadioButton = 1;
        public static int invalidateMenu = 20;
        public static int invalidateOptionsMenu = 111;
        public static int invokeItem = 9;
        public static int isEnabled = 42;
        public static int isGroupDividerEnabled = 2;
        public static int isHideOnContentScrollEnabled = 23;
        public static int isInOverlayMode = 26;
        public static int isOutOfBounds;
        public static int isOverflowMenuShowPending = 1;
        public static int isOverflowMenuShowing = 2;
        public static int isQwertyMode = 6;
        public static int isShortcutKey = 3;
        public static int isShortcutsVisible;
        public static int isTitleOptional;
        public static int attr36 = 1;
        public static int jumpDrawablesToCurrentState = 10;
        public static int attr37 = 4;
        public static int killMode = 1;
        public static int attr38 = 2;
        public static int attr39 = 1;
        public static int lambdanew0androidxactivityComponentActivity = 18;
        public static int lambdanew1androidxactivityComponentActivity = 2;
        public static int attr40 = 1;
        /**
         * No initialiser, so it is 0. It is also the only Styleable field named mark, unlike Attr
         * and the other holders, where mark holds a large value.
         */
        public static int mark;
        public static int markSupported = 23;
        public static int measureChildView = 4;
        public static int attr41 = 5;
        public static int needsDividerAfter = 1;
        public static int next;
        public static int attr42 = 5;
        public static int attr43;
        public static int onActionViewCollapsed = 19;
        public static int onActionViewExpanded = 21;
        public static int onActivityResult = 4;
        public static int onApplyWindowInsets = 27;
        public static int onBackPressed = 5;
        public static int onBackPressedDispatcherlambda1 = 38;
        public static int onContentChanged = 113;
        public static int onCreate = 3;
        public static int onCreateDialog = 1;
        public static int onCreatePanelMenu = 8;
        public static int onCreateSupportNavigateUpTaskStack = 116;
        public static int onDestroy = 118;
        public static int onDetachedFromWindow = 6;
        public static int onFinishInflate = 5;
        public static int onHoverEvent = 3;
        public static int onInterceptTouchEvent = 3;
        public static int onItemActionRequestChanged = 1;
        public static int onItemClick = 2;
        public static int onItemVisibleChanged = 5;
        public static int onItemsChanged;
        public static int onKeyDown = 117;
        public static int onLayout = 11;
        public static int onLocalesChanged = 114;
        public static int onMeasure;
        public static int onMenuItemSelected = 7;
        public static int onMenuOpened = 115;
        public static int onMultiWindowModeChanged = 10;
        public static int onNestedFling = 24;
        public static int onNestedPreFling = 25;
        public static int onNestedScroll = 29;
        public static int onNestedScrollAccepted = 28;
        public static int onNewIntent = 6;
        public static int onNightModeChanged = 122;
        public static int onPanelClosed = 9;
        public static int onPictureInPictureModeChanged = 11;
        public static int onPostCreate = 123;
        public static int onPostResume = 119;
        public static int onPreparePanel = 14;
        public static int onPrepareSupportNavigateUpTaskStack = 121;
        public static int onRequestPermissionsResult = 13;
        public static int onRetainCustomNonConfigurationInstance = 15;
        public static int onRetainNonConfigurationInstance = 12;
        public static int onSaveInstanceState = 17;
        public static int onStart = 1;
        public static int onStop = 36;
        public static int onStopNestedScroll;
        public static int onSupportActionModeFinished = 120;
        public static int onSupportActionModeStarted;
        public static int onSupportContentChanged = 126;
        public static int onTitleChanged = 125;
        public static int onTouchEvent;
        public static int onTrimMemory = 16;
        public static int onWindowStartingSupportActionMode = 124;
        public static int onWindowSystemUiVisibilityChanged;
        public static int onWindowVisibilityChanged = 2;
        public static int openOptionsMenu = 3;
        public static int attr44 = 3;
        public static int parseResult = 59;
        public static int peekAvailableContext = 19;
        public static int performIdentifierAction = 8;
        public static int performItemAction = 7;
        public static int performMenuItemShortcut = 100;
        /**
         * Left at the default of 0, as are its neighbours setActionBarHideOffset and
         * setGroupCheckable further down. Explicitly assigning 0 would read the same.
         */
        public static int positionChild;
        public static int postAddActionBarHideOffset = 8;
        public static int postRemoveActionBarHideOffset = 12;
        public static int postShowOverflowMenu = 2;
        public static int prefersCondensedTitle = 2;
        public static int pullChildren = 2;
        public static int attr45 = 7;
        public static int attr46 = 2;
        public static int attr47 = 11;
        public static int attr48 = 34;
        public static int read = 25;
        public static int registerForActivityResult = 18;
        public static int remove = 47;
        public static int removeActionBarHideOffset = 10;
        public static int removeCancellable = 44;
        public static int removeItem = 1;
        public static int removeItemAt;
        public static int removeItemAtInt = 5;
        public static int removeMenuPresenter;
        public static int removeMenuProvider = 20;
        public static int removeOnConfigurationChangedListener = 23;
        public static int removeOnContextAvailableListener = 24;
        public static int removeOnMultiWindowModeChangedListener = 25;
        public static int removeOnNewIntentListener = 22;
        public static int removeOnPictureInPictureModeChangedListener = 21;
        public static int removeOnTrimMemoryListener = 27;
        public static int reportFullyDrawn = 30;
        public static int reset = 4;
        public static int restorePresenterStates = 2;
        public static int attr49 = 3;
        public static int savePresenterStates = 1;
        public static int saveToolbarHierarchyState = 1;
        public static int setActionBarHideOffset;
        public static int setActionBarVisibilityCallback = 1;
        public static int setAdapter = 77;
        public static int setBackgroundResource = 5;
        public static int setCallback = 1;
        public static int setCancelable = 78;
        public static int setCheckable = 4;
        public static int setChecked = 1;
        public static int setContentHeight = 1;
        public static int setContentView = 26;
        public static int setCurrentMenuInfo = 4;
        public static int setCursor = 75;
        public static int setCustomTitle = 76;
        public static int setDefaultShowAsAction = 6;
        public static int setEnabled = 48;
        public static int setExclusiveItemChecked = 5;
        public static int setExpandedFormat = 1;
        public static int setForceShowIcon = 1;
        public static int setGroupCheckable;
        public static int setGroupDividerEnabled;
        public static int setGroupEnabled = 3;
        public static int setGroupVisible = 7;
        public static int setHasDecor = 72;
        public static int setHasNonEmbeddedTabs = 1;
        public static int setHeaderIcon = 4;
        public static int setHeaderIconInt = 2;
        public static int setHeaderInternal = 1;
        public static int setHeaderTitle = 3;
        public static int setHeaderTitleInt = 9;
        public static int setHeaderView = 1;
        public static int setHeaderViewInt = 11;
        public static int setHideOnContentScrollEnabled = 3;
        public static int setIcon = 82;
        public static int setIconAttribute = 79;
        public static int setInverseBackgroundForced = 81;
        public static int setIsEnabledConsumer = 45;
        public static int setItemInvoker = 3;
        public static int setItems = 83;
        public static int setLogo = 2;
        public static int setMessage = 80;
        public static int setMultiChoiceItems = 88;
        public static int setNegativeButton = 84;
        public static int setNegativeButtonIcon = 87;
        public static int setNeutralButton = 85;
        public static int setNeutralButtonIcon = 86;
        public static int setOnCancelListener = 93;
        public static int setOnDismissListener = 92;
        public static int setOnItemSelectedListener = 91;
        public static int setOnKeyListener = 89;
        public static int setOptionalIconsVisible = 10;
        public static int setOverrideVisibleItems = 8;
        public static int setPadding = 7;
        public static int setPopupCallback;
        public static int setPositiveButton = 90;
        public static int setPositiveButtonIcon = 96;
        public static int setPrimaryBackground = 10;
        public static int setQwertyMode = 12;
        public static int setRecycleOnMeasureEnabled = 94;
        public static int setShortcut = 8;
        public static int setShortcutsVisible = 15;
        public static int setSingleChoiceItems = 95;
        public static int setSplitBackground = 7;
        public static int setStackedBackground = 9;
        public static int setSubMenuArrowVisible = 2;
        public static int setSubtitle = 15;
        public static int setSupportProgress = 1;
        public static int setSupportProgressBarIndeterminate = 2;
        public static int setSupportProgressBarIndeterminateVisibility;
        public static int setTabContainer = 6;
        public static int setTheme = 1;
        public static int setTitle = 97;
        public static int setTitleOptional = 2;
        public static int setTransitioning = 8;
        public static int setUiOptions = 4;
        public static int setView = 98;
        public static int setVisibility = 9;
        public static int setupAnimatorToVisibility = 8;
        public static int setupDialog = 1;
        public static int shouldAllowTextWithIcon = 4;
        public static int shouldDelayChildPressedState = 5;
        public static int shouldHideActionBarOnFling = 9;
        public static int show = 102;
        public static int showOverflowMenu = 7;
        public static int showsIcon = 10;
        public static int size = 17;
        public static int skip = 22;
        public static int startActionModeForChild = 11;
        public static int startActivityForResult = 28;
        public static int startDispatchingItemsChanged = 16;
        public static int startIntentSenderForResult = 29;
        public static int startSupportActionMode = 2;
        public static int stopDispatchingItemsChanged = 14;
        public static int superDispatchKeyEvent = 2;
        public static int supportInvalidateOptionsMenu;
        public static int supportNavigateUpTo = 4;
        public static int attr50 = 4;
        public static int themifyContext = 6;
        public static int attr51 = 19;
        public static int updateTextButtonVisibility = 6;
        public static int attr52 = 3;
        public static int valueOf = 1;
        /**
         * No initialiser, so it holds 0. Because the field is not final, any class may assign it
         * later, and readers after that see the new value.
         */
        public static int values;
        public static int verifyDrawable;
        public static int verifyNotNull = 2;
        public static int write = 2;
        /**
         * 29 elements in strictly ascending order. Several match Attr fields: 2130968666 (attr29),
         * 2130968674 (attr34), 2130968675 (attr48) and 2130968925 (PlaybackStateCompat). The
         * elements are literals, so they were copied when the class was initialised and do not
         * track later changes to those fields.
         */
        public static int[] attrs1 = {2130968666, 2130968674, 2130968675, 2130968925, 2130968926, 2130968927,
                2130968928, 2130968929, 2130968930, 2130968969, 2130969000, 2130969001, 2130969034, 2130969167,
                2130969175, 2130969181, 2130969182, 2130969186, 2130969207, 2130969232, 2130969357, 2130969511,
                2130969573, 2130969596, 2130969597, 2130969746, 2130969750, 2130969891, 2130969905};
        /**
         * A one-element array. Its value, 16842931, also opens ListMenuItemView and
         * supportShouldUpRecreateTask, but each array is a separate object.
         */
        public static int[] attrs2 = {16842931};
        /**
         * One element, 16843071, which appears in no other array in this holder.
         */
        public static int[] attrs3 = {16843071};
        /**
         * Zero length. Iterating it does nothing, and any index raises
         * ArrayIndexOutOfBoundsException. Because the reference is not final, another class may
         * later replace it with a non-empty array.
         */
        public static int[] attrs4 = new int[0];
        /**
         * Six ascending elements. They share their first two values with attrs1, and the others
         * are the values of Attr's RemoteActionCompatParcelizer, registerForActivityResult,
         * closeOptionsMenu and AppCompatDelegate. It is unrelated to the int fields named close in
         * other holders.
         */
        public static int[] close = {2130968666, 2130968674, 2130968827, 2130969167, 2130969750, 2130969905};
        /**
         * Two elements, the values of Attr.onActivityResult and Attr.removeOnTrimMemoryListener,
         * in ascending order.
         */
        public static int[] attrs5 = {2130969067, 2130969213};
        /**
         * Eight ascending elements. After the leading 16842994, the elements equal Attr's attr37,
         * attr46, ImmLeaksCleaner, OnBackPressedCallback,
         * ActivityResultCallerLauncherresultContract21, setOnDismissListener and setOnKeyListener.
         * 16842994 also appears in restoreToolbarHierarchyState.
         */
        public static int[] attrs6 = {16842994, 2130968740, 2130968743, 2130969346, 2130969347, 2130969506, 2130969684,
                2130969692};
        /**
         * Holds the same six values in the same order as animateToVisibility, but as a separate
         * object. Arrays.equals reports the two equal, == does not, and writing into one leaves
         * the other unchanged.
         */
        public static int[] attrs7 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        /**
         * Two elements. 16842960 recurs in needsDividerBefore, setShortcutsVisibleInner,
         * addInternal and restoreToolbarHierarchyState, and 16843161 recurs in attrs9 and
         * dismissPopupMenus.
         */
        public static int[] attrs8 = {16842960, 16843161};
        /**
         * Four ascending elements. The first, 16843161, matches attrs8's second element and
         * dismissPopupMenus' only one.
         */
        public static int[] attrs9 = {16843161, 16843849, 16843850, 16843851};
        /**
         * Ascending, with the leading 16843033 followed by the values of Attr's
         * setRecycleOnMeasureEnabled, onWindowStartingSupportActionMode and setSupportActionBar.
         */
        public static int[] attrs10 = {16843033, 2130969715, 2130969888, 2130969889};
        /**
         * Its last three elements equal Attr's onSupportContentChanged, onTitleChanged and
         * onSupportActionModeStarted. Attr.MediaBrowserCompatCustomActionResultReceiver
         * (2130968839) is not among them, so the shared name carries no value link.
         */
        public static int[] MediaBrowserCompatCustomActionResultReceiver = {16843074, 2130969882, 2130969883,
                2130969884};
        /**
         * Seven elements, all below one hundred million, so none matches any Attr field. The array
         * is unrelated to the int fields named MediaMetadataCompat in other holders.
         */
        public static int[] MediaMetadataCompat = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        /**
         * 22 ascending elements. Its last four above 2130969100, that is 2130969143, 2130969152,
         * 2130969801 and 2130969856, all recur in isCollapsed. 2130969856 has no matching Attr
         * field. Attr.PlaybackStateCompat's value is not an element here.
         */
        public static int[] PlaybackStateCompat = {16842804, 2130968655, 2130968656, 2130968657, 2130968658, 2130968659,
                2130969013, 2130969014, 2130969015, 2130969016, 2130969018, 2130969019, 2130969020, 2130969021,
                2130969038, 2130969106, 2130969143, 2130969152, 2130969259, 2130969339, 2130969801, 2130969856};
        /**
         * The largest array, with 127 elements, so valid indices run from 0 to 126. Two small
         * values come first, then Attr-range values from attr1 (2130968579) up to createEditText
         * (2130969976). An element inserted out of order would break the strictly ascending order
         * that every array in this holder keeps.
         */
        public static int[] onConfigurationChanged = {16842839, 16842926, 2130968579, 2130968580, 2130968581,
                2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589,
                2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598,
                2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606,
                2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968616, 2130968626, 2130968627,
                2130968628, 2130968629, 2130968652, 2130968713, 2130968732, 2130968733, 2130968734, 2130968735,
                2130968736, 2130968745, 2130968746, 2130968773, 2130968784, 2130968840, 2130968841, 2130968842,
                2130968844, 2130968845, 2130968846, 2130968847, 2130968872, 2130968874, 2130968897, 2130968940,
                2130968991, 2130968996, 2130968997, 2130969003, 2130969008, 2130969025, 2130969026, 2130969030,
                2130969031, 2130969033, 2130969181, 2130969200, 2130969342, 2130969343, 2130969344, 2130969345,
                2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355,
                2130969356, 2130969542, 2130969543, 2130969544, 2130969572, 2130969574, 2130969604, 2130969606,
                2130969607, 2130969608, 2130969650, 2130969655, 2130969657, 2130969658, 2130969703, 2130969704,
                2130969763, 2130969824, 2130969826, 2130969827, 2130969828, 2130969830, 2130969831, 2130969832,
                2130969833, 2130969844, 2130969845, 2130969908, 2130969909, 2130969911, 2130969912, 2130969952,
                2130969967, 2130969968, 2130969969, 2130969970, 2130969971, 2130969972, 2130969973, 2130969974,
                2130969975, 2130969976};
        /**
         * One element, equal to Attr.attr23. A lookup of any index other than 0 throws.
         */
        public static int[] onSupportNavigateUp = {2130968633};
        /**
         * Five ascending elements. 16843173 also opens onRestoreInstanceState, 2130968634 equals
         * Attr.attr24, and 2130969255 has no matching Attr field.
         */
        public static int[] setSupportActionBar = {16843173, 16843551, 16844359, 2130968634, 2130969255};
        /**
         * Four elements. 2130968747 and 2130968748 equal Attr.attr61 and Attr.attr60. The name
         * setSupportProgressBarVisibility also belongs to unrelated int fields in Attr and String.
         */
        public static int[] setSupportProgressBarVisibility = {16843015, 2130968737, 2130968747, 2130968748};
        /**
         * Two elements: Attr.ComponentActivity4's 2130969254, followed by
         * Attr.setPositiveButtonIcon's 2130969735.
         */
        public static int[] supportRequestWindowFeature = {2130969254, 2130969735};
        /**
         * Seven ascending elements. After the leading 16842931, shared with attrs2, each equals an
         * Attr field: attr55, getLifecycleRegistry, onBackPressedDispatcherlambda1, onStop,
         * getOnBackPressedDispatcherannotations and onStart.
         */
        public static int[] supportShouldUpRecreateTask = {16842931, 2130969266, 2130969267, 2130969268, 2130969317,
                2130969327, 2130969328};
        /**
         * All eight elements equal Attr fields: reset, attr26, attr33,
         * MediaBrowserCompatCustomActionResultReceiver, getSavedStateRegistry,
         * peekAvailableContext, setOnItemSelectedListener and onPostResume, in ascending order.
         */
        public static int[] checkOnClickListener = {2130968647, 2130968648, 2130968693, 2130968839, 2130969017,
                2130969159, 2130969702, 2130969867};
        /**
         * Seven consecutive values from 2130969144 to 2130969150. The first six equal Attr's
         * onCreatePanelMenu, onPanelClosed, onNewIntent, onRequestPermissionsResult,
         * onPreparePanel and onPictureInPictureModeChanged. The last has no Attr counterpart.
         */
        public static int[] createCheckedTextView = {2130969144, 2130969145, 2130969146, 2130969147, 2130969148,
                2130969149, 2130969150};
        /**
         * Ten elements: five small values, then the values of Attr's onMultiWindowModeChanged,
         * onRetainNonConfigurationInstance, onRetainCustomNonConfigurationInstance, onTrimMemory
         * and onInterceptTouchEvent.
         */
        public static int[] createEditText = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969142, 2130969151,
                2130969152, 2130969153, 2130969940};
        /**
         * Three small ascending values. getItemData holds the same list with the middle element
         * 16842960 left out.
         */
        public static int[] needsDividerBefore = {16842755, 16842960, 16842961};
        /**
         * Two elements, both also in needsDividerBefore. It is a separate array, so its contents
         * can diverge from needsDividerBefore if either is written.
         */
        public static int[] getItemData = {16842755, 16842961};
        /**
         * Twelve elements, all below one hundred million, so none matches an Attr field. They
         * ascend from 16843165 to 16844051.
         */
        public static int[] onClick = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
                16844048, 16844049, 16844050, 16844051};
        /**
         * Two elements. 16843173 is also the first element of setSupportActionBar, which is a
         * separate object.
         */
        public static int[] onRestoreInstanceState = {16843173, 16844052};
        /**
         * Nine ascending elements. Its last four equal Attr's getDefaultViewModelCreationExtras,
         * getActivityResultRegistry, ActivityResultRegistry1 and setNegativeButtonIcon.
         */
        public static int[] getInflater = {16842927, 16842948, 16843046, 16843047, 16843048, 2130969001, 2130969006,
                2130969442, 2130969679};
        /**
         * Four small ascending values. The array shares its first, 16842931, with attrs2, and is
         * unrelated to String.ListMenuItemView.
         */
        public static int[] ListMenuItemView = {16842931, 16842996, 16842997, 16843137};
        /**
         * Two consecutive small values, 16843436 and 16843437, which appear in no other array
         * here.
         */
        public static int[] dispatchPresenterUpdate = {16843436, 16843437};
        /**
         * Six ascending values. Five of them, all but 16843232, also occur in addInternal.
         */
        public static int[] setShortcutsVisibleInner = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        /**
         * 23 ascending elements, 13 below one hundred million, then 10 Attr-range values. The
         * Attr-range part includes the values of Attr's attr10, attr22, attr19, attr28,
         * ComponentActivity, removeOnContextAvailableListener,
         * removeOnConfigurationChangedListener, ActivityResultContract, setNegativeButton and
         * getThemeResId.
         */
        public static int[] addInternal = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231,
                16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614,
                2130968635, 2130968924, 2130969193, 2130969194, 2130969520, 2130969677, 2130969914};
        /**
         * Nine elements. The final two equal Attr.AlertControllerRecycleListView and
         * Attr.setSingleChoiceItems, and the first, 16842926, also appears in
         * onConfigurationChanged.
         */
        public static int[] getRootMenu = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057,
                2130969589, 2130969740};
        /**
         * Three ascending elements. 16843126 also appears in MenuPresenterCallback, and 2130969531
         * equals Attr.createIntent.
         */
        public static int[] performShortcut = {16843126, 16843465, 2130969531};
        /**
         * One element, equal to Attr.setView, which makes the array a copy of that value taken
         * when the class was initialised.
         */
        public static int[] removeGroup = {2130969726};
        /**
         * Two elements, the values of Attr.getSynchronousResult and
         * Attr.AlertControllerAlertParams, in ascending order.
         */
        public static int[] restoreActionViewStates = {2130969534, 2130969540};
        /**
         * 27 ascending elements, with seven small values first. The later values include Attr's
         * Cancellable (2130968914), write (2130968820) and reportFullyDrawn (2130969195).
         */
        public static int[] saveActionViewStates = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296,
                16843364, 2130968639, 2130968640, 2130968654, 2130968820, 2130968914, 2130968982, 2130969161,
                2130969166, 2130969174, 2130969195, 2130969262, 2130969601, 2130969602, 2130969647, 2130969648,
                2130969649, 2130969745, 2130969754, 2130969945, 2130969958};
        /**
         * Five elements, ending with 2130969573, which equals Attr.AlertDialog.
         */
        public static int[] MenuPresenterCallback = {16842930, 16843126, 16843131, 16843362, 2130969573};
        /**
         * Same six values as attrs7 but a distinct array. A write through one name is not visible
         * through the other.
         */
        public static int[] animateToVisibility = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        /**
         * One element, 16843161, which is also the first element of attrs9 and the second of
         * attrs8.
         */
        public static int[] dismissPopupMenus = {16843161};
        /**
         * Fourteen ascending elements. After three small values, each equals an Attr field:
         * setNeutralButtonIcon, setTitle, getDelegate, dispatchKeyEvent, getMenuInflater,
         * onPrepareSupportNavigateUpTaskStack, onPostCreate, onSupportNavigateUp, dismiss,
         * setBackgroundResource and superDispatchKeyEvent.
         */
        public static int[] isOverflowReserved = {16843044, 16843045, 16843074, 2130969683, 2130969709, 2130969759,
                2130969760, 2130969764, 2130969876, 2130969877, 2130969878, 2130969919, 2130969929, 2130969930};
        /**
         * Sixteen ascending elements. Its last four are exactly the four largest elements of
         * PlaybackStateCompat: 2130969143, 2130969152, 2130969801 and 2130969856.
         */
        public static int[] isCollapsed = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105,
                16843106, 16843107, 16843108, 16843692, 16844165, 2130969143, 2130969152, 2130969801, 2130969856};
        /**
         * 30 elements, the second-longest array here. Its Attr-range part includes the six
         * consecutive values 2130968925 to 2130968930 and the seven consecutive values 2130969895
         * to 2130969900, apart from 2130969901.
         */
        public static int[] setCustomView = {16842927, 16843072, 2130968738, 2130968828, 2130968829, 2130968925,
                2130968926, 2130968927, 2130968928, 2130968929, 2130968930, 2130969357, 2130969359, 2130969433,
                2130969443, 2130969508, 2130969509, 2130969573, 2130969746, 2130969748, 2130969749, 2130969891,
                2130969895, 2130969896, 2130969897, 2130969898, 2130969899, 2130969900, 2130969902, 2130969903};
        /**
         * Five elements: two small values, then the values of Attr's Keep, parseResult and
         * onSupportActionModeFinished.
         */
        public static int[] onStartNestedScroll = {16842752, 16842970, 2130969536, 2130969539, 2130969866};
        /**
         * Three elements. The two Attr-range values equal Attr.attr31 and Attr.attr32, which are
         * consecutive numbers.
         */
        public static int[] onNestedPreScroll = {16842964, 2130968676, 2130968677};
        /**
         * Three small ascending values. 16842960 also appears in attrs8 and others, and 16842994
         * also opens attrs6.
         */
        public static int[] restoreToolbarHierarchyState = {16842960, 16842994, 16842995};

        /**
         * Private constructor. Styleable's fields and arrays are reached only statically, and the
         * arrays are created the first time any Styleable field is read.
         */
        private Styleable() {}
    }
}
