/*
 * Supplies fixed integer constants and integer arrays to other code, sorted into fourteen nested
 * final holder classes under an outer class that is never instantiated. Nothing here computes a
 * value, so data only flows outward as field reads. Every field is public static but not final, so
 * readers fetch it at run time and any code can overwrite it. Each nested class initializes on its
 * own the first time one of its fields is touched, and Id and Styleable finish their fields in a
 * trailing static block. The same 25 short names recur in most holders with different numbers, and
 * Styleable's arrays repeat many Id numbers as bare literals.
 */
package o;

/**
 * Has no instance members and only a private constructor, so it serves purely as a namespace for
 * the holders below. Its simple name is also an int field in Id, Style and Styleable. Inside those
 * three classes, an expression that names this type is read as that field. Writing
 * o.setSupportProgress fails too, since each of them also has an int field named o. Type
 * declarations such as a variable of type setSupportProgress.Attr are unaffected, because field
 * names are not looked up in a type context.
 */
public final class setSupportProgress {
    
    /**
     * Empty and private, and nothing in the document calls it, so no instance ever exists; every
     * member is static and needs none.
     */
    private setSupportProgress() {
    }

    /**
     * Holds 25 ints. Twenty-four of them take every value from 2130771968 (DHINXF0HSSLSGNR) to
     * 2130771991 (ac) exactly once, and g stands apart at 2130772013. Nothing here checks that
     * values stay distinct, so a new field has to be numbered by hand against this list.
     */
    public static final class Attr {
        
        /**
         * The lowest value in Attr. The same name holds other numbers in other holders, for
         * example 2130903041 in Layout and 2130968582 in Id, so a reference must always be
         * qualified by its holder class to mean this number.
         */
        public static int DHINXF0HSSLSGNR = 2130771968;

        /**
         * Because the field is not final, it is not a constant expression. It cannot be a switch
         * case label or an annotation value, and other classes read it at run time rather than
         * copying 2130771969 into their own compiled code, so a change here takes effect wherever
         * it is read.
         */
        public static int EXC8CAQJWWOPMBX = 2130771969;

        public static int EZJZ0LZZBOBWNQU = 2130771977;
        public static int FEJ0CZLNTYS5ZLO = 2130771975;
        public static int FSLKC40QWRL40YE = 2130771972;

        public static int J475J6T4Z11ZYK9 = 2130771981;
        public static int JZULK3NK201FB8O = 2130771982;
        public static int NEJ1SK1WXIGI7EY = 2130771970;
        public static int PMQJZLJQBP9HNL = 2130771974;
        public static int ULR8NTHQ9XT2W = 2130771979;
        public static int W88BFS0493LZZS2 = 2130771987;
        public static int Z4K9SJMC9DD3EH5 = 2130771971;
        public static int ZK4RU4JB9OZWH9G = 2130771985;
        public static int ZW9FQDO4WLOUL1 = 2130771986;
        public static int a = 2130771983;
        public static int ab = 2130771989;
        public static int ac = 2130771991;
        public static int ad = 2130771988;
        public static int e = 2130771976;

        /**
         * The only Attr value outside the contiguous run: 2130772013 minus the run's top,
         * 2130771991 for ac, is 22, which leaves the 21 numbers from 2130771992 to 2130772012
         * unused by this holder.
         */
        public static int g = 2130772013;
        public static int h = 2130771984;
        public static int k = 2130771973;
        public static int q = 2130771978;
        public static int r = 2130771980;
        public static int u = 2130771990;

        /**
         * Private, but Java lets any code within the same top-level class call a nested class's
         * private constructor, so only this document could create an Attr, and nothing in it does.
         */
        private Attr() {
        }
    }

    /**
     * Five values, 2130903040 through 2130903044, with no gap. By value the order is
     * FSLKC40QWRL40YE, DHINXF0HSSLSGNR, Z4K9SJMC9DD3EH5, EXC8CAQJWWOPMBX, NEJ1SK1WXIGI7EY, which
     * differs from the declaration order, so a field's position in the source says nothing about
     * its number.
     */
    public static final class Layout {

        /**
         * This is 2130903041 here, against 2130771968 for Attr's field of the same name; the two
         * are unrelated fields that only share a name.
         */
        public static int DHINXF0HSSLSGNR = 2130903041;
        public static int EXC8CAQJWWOPMBX = 2130903043;
        public static int FSLKC40QWRL40YE = 2130903040;
        public static int NEJ1SK1WXIGI7EY = 2130903044;
        public static int Z4K9SJMC9DD3EH5 = 2130903042;

        private Layout() {
        }
    }


    /**
     * The largest set of scalar constants, ranging from 2130968579 (FSLKC40QWRL40YE) to 2130969976
     * (createRadioButton). Most fields carry their number in the declaration, but 38 are declared
     * bare and get theirs only in the static block at the end. Both places must be read to learn a
     * field's value.
     */
    public static final class Id {
        
        /**
         * The number 2130969511 also appears as a literal inside the array
         * Styleable.NEJ1SK1WXIGI7EY. The array does not refer to this field, so reassigning it
         * leaves the array's copy unchanged.
         */
        public static int ActionBar = 2130969511;
        public static int ActionBarDrawerToggleDelegate = 2130969534;
        public static int ActivityResult = 2130969353;
        public static int ActivityResultCallback = 2130969433;
        public static int ActivityResultCallerLauncherresultContract21 = 2130969355;
        public static int ActivityResultContract = 2130969443;
        public static int ActivityResultLauncher = 2130969357;
        public static int ActivityResultRegistry = 2130969356;
        public static int ActivityResultRegistry1 = 2130969359;
        public static int AlertControllerAlertParams = 2130969536;
        public static int AlertControllerRecycleListView = 2130969539;
        public static int AlertDialog = 2130969540;
        public static int AlertDialogBuilder = 2130969544;
        public static int AppCompatDelegate = 2130969899;
        public static int AppCompatDelegateImplListMenuDecorView = 2130969902;

        public static int Cancellable = 2130968914;

        public static int ComponentActivity = 2130968924;
        public static int ComponentActivity3 = 2130969200;
        public static int ComponentActivity4 = 2130969195;
        public static int ComponentActivity5 = 2130969194;
        public static int ComponentDialog = 2130969193;
        public static int ContextAwareHelper = 2130969350;
        
        /**
         * This field and the next four start at 0 and are filled by the static block:
         * DHINXF0HSSLSGNR with 2130968582, EXC8CAQJWWOPMBX with 2130968580, EZJZ0LZZBOBWNQU with
         * 2130968585, FEJ0CZLNTYS5ZLO with 2130968584, and FSLKC40QWRL40YE with 2130968579.
         */
        public static int DHINXF0HSSLSGNR;
        public static int EXC8CAQJWWOPMBX;
        public static int EZJZ0LZZBOBWNQU;
        public static int FEJ0CZLNTYS5ZLO;
        public static int FSLKC40QWRL40YE;
        
        public static int IconCompatParcelizer = 2130968828;
        public static int ImmLeaksCleaner = 2130969343;

        /**
         * Both are filled later by the static block, J475J6T4Z11ZYK9 with 2130968590 and
         * JZULK3NK201FB8O with 2130968592. Until then they hold the default 0.
         */
        public static int J475J6T4Z11ZYK9;
        public static int JZULK3NK201FB8O;
        
        public static int Keep = 2130969509;

        
        public static int MediaBrowserCompatCustomActionResultReceiver = 2130968784;
        public static int MediaBrowserCompatItemReceiver = 2130968827;
        public static int MediaBrowserCompatMediaItem = 2130968840;
        public static int MediaBrowserCompatSearchResultReceiver = 2130968844;
        public static int MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver = 2130968845;
        public static int MediaDescriptionCompat = 2130968841;
        public static int MediaMetadataCompat = 2130968839;
        public static int MediaSessionCompatQueueItem = 2130968847;
        public static int MediaSessionCompatResultReceiverWrapper = 2130968872;
        public static int MediaSessionCompatToken = 2130968846;

        /**
         * Receives 2130968583 in the static block, the fifth value of the 25-number run that block
         * hands out.
         */
        public static int NEJ1SK1WXIGI7EY;

        public static int NonNull = 2130969520;

        public static int Nullable = 2130969531;

        public static int OnBackPressedCallback = 2130969342;
        public static int OnBackPressedDispatcher = 2130969349;
        public static int OnBackPressedDispatcherLifecycleOnBackPressedCancellable = 2130969352;
        public static int OnBackPressedDispatcherOwner = 2130969351;
        public static int OnContextAvailableListener = 2130969354;
        
        /**
         * Receives 2130968586 in the static block.
         */
        public static int PMQJZLJQBP9HNL;
        public static int ParcelableVolumeInfo = 2130968874;
        public static int PlaybackStateCompat = 2130968897;
        public static int PlaybackStateCompatCustomAction = 2130968925;

        public static int RatingCompat = 2130968842;
        public static int RemoteActionCompatParcelizer = 2130968820;

        /**
         * All five are filled by the static block: ULR8NTHQ9XT2W with 2130968591, W88BFS0493LZZS2
         * with 2130968595, Z4K9SJMC9DD3EH5 with 2130968581, ZK4RU4JB9OZWH9G with 2130968596, and
         * ZW9FQDO4WLOUL1 with 2130968599.
         */
        public static int ULR8NTHQ9XT2W;
        public static int W88BFS0493LZZS2;
        public static int Z4K9SJMC9DD3EH5;
        public static int ZK4RU4JB9OZWH9G;
        public static int ZW9FQDO4WLOUL1;

        /**
         * Filled by the static block: a with 2130968598, ab with 2130968604 (the top of the run),
         * ac with 2130968600, and ad with 2130968603.
         */
        public static int a;
        public static int ab;
        public static int ac;
        public static int ad;

        public static int access001 = 2130968926;

        /**
         * Set to 2130969339 by the static block. The literal 2130969339 inside
         * Styleable.Cancellable is separate from this field, so that array holds the number even
         * before Id has been initialized.
         */
        public static int addCancellable;
        public static int addContentView = 2130968940;
        public static int addMenuProvider = 2130968930;
        public static int addOnConfigurationChangedListener = 2130968928;
        public static int addOnContextAvailableListener = 2130968927;
        public static int addOnMultiWindowModeChangedListener = 2130968982;
        public static int addOnNewIntentListener = 2130968969;
        public static int addOnPictureInPictureModeChangedListener = 2130968991;
        public static int addOnTrimMemoryListener = 2130968997;

        public static int ag = 2130968610;
        public static int ah = 2130968611;
        public static int ai = 2130968614;
        public static int aj = 2130968616;
        public static int ak = 2130968628;
        public static int al = 2130968634;
        public static int am = 2130968629;
        public static int available = 2130968605;

        public static int ao = 2130968648;
        public static int ap = 2130968647;
        public static int aq = 2130968652;
        public static int ar = 2130968656;
        public static int as = 2130968659;
        public static int au = 2130968676;
        public static int av = 2130968674;
        public static int aw = 2130968675;
        public static int ax = 2130968677;
        public static int attachBaseContext = 2130969715;

        public static int b = 2130968733;
        public static int backportAccessibilityAttributes = 2130969914;
        public static int c = 2130968734;
        public static int checkOnClickListener = 2130969929;
        public static int close = 2130968633;
        public static int closeOptionsMenu = 2130969726;
        public static int create = 2130969542;
        public static int createAutoCompleteTextView = 2130969968;
        public static int createButton = 2130969940;
        public static int createCheckBox = 2130969971;
        public static int createCheckedTextView = 2130969970;
        public static int createEditText = 2130969969;
        public static int createImageButton = 2130969973;
        public static int createImageView = 2130969972;
        public static int createIntent = 2130969506;
        public static int createRadioButton = 2130969976;
        public static int createSeekBar = 2130969975;
        public static int createSpinner = 2130969974;

        public static int createViewByPrefix = 2130969919;
        public static int createViewFromTag = 2130969967;
        public static int d = 2130968740;
        public static int dismiss = 2130969909;
        /**
         * Set to 2130969745 by the static block; Styleable.performItemAction lists the same number
         * as a literal.
         */
        public static int dispatchKeyEvent;

        /**
         * Filled by the static block with 2130968588; the neighbouring bare fields f, findViewById
         * and g get 2130968612, 2130969748 and 2130968601.
         */
        public static int e;
        public static int ensureViewModelStore = 2130968996;
        public static int f;
        public static int findViewById;
        public static int g;
        public static int getActivityResultRegistry = 2130969006;
        public static int getContext = 2130969589;
        public static int getDefaultViewModelCreationExtras = 2130969008;
        public static int getDefaultViewModelProviderFactory = 2130969003;
        /**
         * Both are filled by the static block, getDelegate with 2130969746 and
         * getDrawerToggleDelegate with 2130969750. The two numbers also sit as literals in
         * Styleable.NEJ1SK1WXIGI7EY.
         */
        public static int getDelegate;
        public static int getDrawerToggleDelegate;
        public static int getLastCustomNonConfigurationInstance = 2130969001;
        public static int getLifecycle = 2130969000;
        public static int getLifecycleRegistry = 2130969213;
        /**
         * Set to 2130969749 by the static block, one below getDrawerToggleDelegate's 2130969750
         * and one above findViewById's 2130969748.
         */
        public static int getMenuInflater;
        public static int getOnBackPressedDispatcher = 2130969015;
        public static int getOnBackPressedDispatcherannotations = 2130969207;

        public static int getResources = 2130969760;
        public static int getSavedStateRegistry = 2130969013;
        public static int getSupportActionBar = 2130969764;
        public static int getSupportParentActivityIntent = 2130969754;

        /**
         * Set to 2130969508 by the static block.
         */
        public static int getSynchronousResult;
        public static int getThemeResId = 2130969911;

        public static int getViewModelStore = 2130969016;

        /**
         * Set to 2130968594 by the static block.
         */
        public static int h;
        public static int handleOnBackPressed = 2130969344;
        public static int i = 2130968626;
        public static int initDelegate = 2130969709;
        
        public static int initViewTreeOwners = 2130968929;

        public static int invalidateMenu = 2130969014;
        public static int invalidateOptionsMenu = 2130969759;

        public static int isEnabled = 2130969262;
        public static int isOutOfBounds = 2130969900;

        public static int j = 2130968738;
        /**
         * Set to 2130968587 by the static block.
         */
        public static int k;
        public static int l = 2130968666;
        /**
         * A separate field from NEJ1SK1WXIGI7EY despite the shared tail: this one holds
         * 2130968743, while that one receives 2130968583.
         */
        public static int lNEJ1SK1WXIGI7EY = 2130968743;
        public static int lambdanew0androidxactivityComponentActivity = 2130969017;
        public static int lambdanew1androidxactivityComponentActivity = 2130969022;

        public static int m = 2130968635;
        /**
         * Set to 2130968627 by the static block.
         */
        public static int mark;
        public static int markSupported = 2130968609;
        public static int n = 2130968693;
        public static int o = 2130968735;
        /**
         * Unrelated to FSLKC40QWRL40YE despite the shared tail: 2130968736 here against 2130968579
         * for that field.
         */
        public static int oFSLKC40QWRL40YE = 2130968736;
        public static int onActivityResult = 2130969018;

        public static int onBackPressed = 2130969020;
        public static int onBackPressedDispatcherlambda1 = 2130969217;
        public static int onConfigurationChanged = 2130969021;
        public static int onContentChanged = 2130969763;
        public static int onCreate = 2130969019;
        public static int onCreateDialog = 2130969912;

        public static int onCreatePanelMenu = 2130969026;
        public static int onCreateSupportNavigateUpTaskStack = 2130969827;

        public static int onDestroy = 2130969824;

        public static int onInterceptTouchEvent = 2130969905;

        public static int onKeyDown = 2130969801;
        public static int onLocalesChanged = 2130969826;
        public static int onMenuItemSelected = 2130969031;
        public static int onMenuOpened = 2130969828;
        /**
         * Set to 2130969030 by the static block.
         */
        public static int onMultiWindowModeChanged;

        public static int onNewIntent = 2130969033;
        public static int onNightModeChanged = 2130969830;

        public static int onPanelClosed = 2130969025;
        public static int onPictureInPictureModeChanged = 2130969106;

        public static int onPostCreate = 2130969833;
        public static int onPostResume = 2130969832;
        public static int onPreparePanel = 2130969143;
        public static int onPrepareSupportNavigateUpTaskStack = 2130969844;
        /**
         * Set to 2130969142 by the static block; Styleable.onCreateDialog carries the same number
         * as a literal.
         */
        public static int onRequestPermissionsResult;
        public static int onRetainCustomNonConfigurationInstance = 2130969067;
        public static int onRetainNonConfigurationInstance = 2130969034;

        public static int onSaveInstanceState = 2130969145;
        public static int onStart = 2130969259;
        public static int onStop = 2130969232;
        public static int onSupportActionModeFinished = 2130969831;
        public static int onSupportActionModeStarted = 2130969867;

        public static int onSupportContentChanged = 2130969876;
        public static int onSupportNavigateUp = 2130969856;
        public static int onTitleChanged = 2130969866;
        public static int onTrimMemory = 2130969146;

        public static int onWindowStartingSupportActionMode = 2130969845;
        public static int openOptionsMenu = 2130969877;
        public static int p = 2130968732;
        /**
         * Set to 2130969442 by the static block.
         */
        public static int parseResult;
        public static int peekAvailableContext = 2130969147;
        public static int performMenuItemShortcut = 2130969740;

        /**
         * Set to 2130968589 by the static block, as r below is set to 2130968593.
         */
        public static int q;
        /**
         * Holds 2130968746, unrelated to NEJ1SK1WXIGI7EY's 2130968583.
         */
        public static int qNEJ1SK1WXIGI7EY = 2130968746;
        public static int r;
        public static int r8lambda3VrmmHeIN9Sasz9FquQXdvV7x_o = 2130969186;
        public static int read = 2130968607;

        /**
         * Set to 2130969144 by the static block; that number also opens
         * Styleable.createViewByPrefix.
         */
        public static int registerForActivityResult;
        public static int remove = 2130969348;
        public static int removeCancellable = 2130969346;
        public static int removeMenuProvider = 2130969148;
        public static int removeOnConfigurationChangedListener = 2130969149;
        public static int removeOnContextAvailableListener = 2130969153;
        public static int removeOnMultiWindowModeChangedListener = 2130969159;
        public static int removeOnNewIntentListener = 2130969152;
        public static int removeOnPictureInPictureModeChangedListener = 2130969151;
        public static int removeOnTrimMemoryListener = 2130969175;
        
        public static int reportFullyDrawn = 2130969181;
        public static int reset = 2130968655;

        public static int s = 2130968657;
        
        public static int setAdapter = 2130969596;
        public static int setBackgroundResource = 2130969903;
        
        public static int setCancelable = 2130969573;
        public static int setContentView = 2130969161;
        public static int setCursor = 2130969572;
        public static int setCustomTitle = 2130969574;

        public static int setEnabled = 2130969347;

        public static int setHasDecor = 2130969543;
        public static int setIcon = 2130969601;
        public static int setIconAttribute = 2130969602;
        public static int setInverseBackgroundForced = 2130969604;
        public static int setIsEnabledConsumer = 2130969345;
        public static int setItems = 2130969597;
        public static int setMessage = 2130969606;
        public static int setMultiChoiceItems = 2130969607;
        public static int setNegativeButton = 2130969650;
        public static int setNegativeButtonIcon = 2130969608;
        public static int setNeutralButton = 2130969647;
        public static int setNeutralButtonIcon = 2130969648;
        public static int setOnCancelListener = 2130969677;
        public static int setOnDismissListener = 2130969657;
        public static int setOnItemSelectedListener = 2130969658;
        public static int setOnKeyListener = 2130969679;
        public static int setPositiveButton = 2130969655;
        public static int setPositiveButtonIcon = 2130969692;
        public static int setRecycleOnMeasureEnabled = 2130969703;
        public static int setSingleChoiceItems = 2130969683;
        public static int setSupportActionBar = 2130969883;
        /**
         * An int that shares its name with the enclosing class. Within Id's body, the simple name
         * setSupportProgress in an expression refers to this field and not to the outer type.
         */
        public static int setSupportProgress = 2130969878;
        public static int setSupportProgressBarIndeterminate = 2130969882;
        public static int setSupportProgressBarIndeterminateVisibility = 2130969884;
        public static int setSupportProgressBarVisibility = 2130969896;
        public static int setTheme = 2130969891;
        public static int setTitle = 2130969684;
        public static int setView = 2130969702;
        public static int setupDialog = 2130969930;
        public static int show = 2130969704;
        public static int skip = 2130968606;
        public static int startActivityForResult = 2130969182;
        public static int startIntentSenderForResult = 2130969167;

        public static int startSupportActionMode = 2130969889;

        public static int superDispatchKeyEvent = 2130969908;
        public static int supportInvalidateOptionsMenu = 2130969895;
        public static int supportNavigateUpTo = 2130969888;
        public static int supportRequestWindowFeature = 2130969898;
        public static int supportShouldUpRecreateTask = 2130969897;
        public static int t = 2130968713;
        public static int themifyContext = 2130969952;

        /**
         * Set to 2130968602 by the static block.
         */
        public static int u;
        public static int v = 2130968773;
        public static int valueOf = 2130968747;
        public static int values = 2130968745;
        public static int verifyNotNull = 2130969958;
        public static int w = 2130968748;
        public static int write = 2130968829;
        public static int x = 2130968658;
        public static int y = 2130968737;

        /**
         * Like the other holders' constructors, private and never called.
         */
        private Id() {
        }

        static {
            // Runs once during Id's class initialization. Since the block comes last in the text,
            // it runs after every inline initializer. No assignment here reads another field, so
            // the order of these lines among themselves has no effect on the results.
            dispatchKeyEvent = 2130969745;
            findViewById = 2130969748;
            getDelegate = 2130969746;
            getDrawerToggleDelegate = 2130969750;
            getMenuInflater = 2130969749;
            mark = 2130968627;
            onMultiWindowModeChanged = 2130969030;
            onRequestPermissionsResult = 2130969142;
            addCancellable = 2130969339;
            // f gets 2130968612, which lies outside the run handed to the next 25 names.
            f = 2130968612;
            // From g through NEJ1SK1WXIGI7EY, the 25 names that Attr also declares receive
            // 2130968579 to 2130968604, each number once, except 2130968597, which none of them
            // gets. The order does not follow Attr's. DHINXF0HSSLSGNR is lowest in Attr at
            // 2130771968 but fourth here at 2130968582, after FSLKC40QWRL40YE, EXC8CAQJWWOPMBX and
            // Z4K9SJMC9DD3EH5. No fixed offset converts one holder's number into the other's.
            g = 2130968601;
            u = 2130968602;
            ad = 2130968603;
            ab = 2130968604;
            ac = 2130968600;
            a = 2130968598;
            ZW9FQDO4WLOUL1 = 2130968599;
            ZK4RU4JB9OZWH9G = 2130968596;
            h = 2130968594;
            r = 2130968593;
            ULR8NTHQ9XT2W = 2130968591;
            W88BFS0493LZZS2 = 2130968595;
            J475J6T4Z11ZYK9 = 2130968590;
            JZULK3NK201FB8O = 2130968592;
            e = 2130968588;
            q = 2130968589;
            k = 2130968587;
            PMQJZLJQBP9HNL = 2130968586;
            FEJ0CZLNTYS5ZLO = 2130968584;
            EZJZ0LZZBOBWNQU = 2130968585;
            DHINXF0HSSLSGNR = 2130968582;
            Z4K9SJMC9DD3EH5 = 2130968581;
            EXC8CAQJWWOPMBX = 2130968580;
            FSLKC40QWRL40YE = 2130968579;
            NEJ1SK1WXIGI7EY = 2130968583;
            // The last three assignments go to names that also appear as literals in Styleable's
            // arrays. For example, parseResult's 2130969442 sits inside Styleable.setChecked.
            getSynchronousResult = 2130969508;
            parseResult = 2130969442;
            registerForActivityResult = 2130969144;
        }
    }

    /**
     * Two consecutive values: Z4K9SJMC9DD3EH5 holds the lower, 2131034112, though it is declared
     * second, and EXC8CAQJWWOPMBX holds 2131034113.
     */
    public static final class Dimen {
    
        public static int EXC8CAQJWWOPMBX = 2131034113;
        public static int Z4K9SJMC9DD3EH5 = 2131034112;

        private Dimen() {
        }
    }

    /**
     * Here the 25 names shared with Attr fill 2131099648 (FSLKC40QWRL40YE) through 2131099672 (ac)
     * with no gap, one number each. Every other field lies above that run, up to 2131100499 for
     * PlaybackStateCompat.
     */
    public static final class StringRes {

        /**
         * 2131100498, one below PlaybackStateCompat's 2131100499, the highest value in this
         * holder.
         */
        public static int ComponentActivity = 2131100498;

        public static int DHINXF0HSSLSGNR = 2131099649;
        public static int EXC8CAQJWWOPMBX = 2131099650;
        public static int EZJZ0LZZBOBWNQU = 2131099656;
        public static int FEJ0CZLNTYS5ZLO = 2131099657;
        /**
         * The lowest value in StringRes, 2131099648; the shared-name run counts up from here.
         */
        public static int FSLKC40QWRL40YE = 2131099648;

        public static int IconCompatParcelizer = 2131100471;

        public static int J475J6T4Z11ZYK9 = 2131099659;
        public static int JZULK3NK201FB8O = 2131099661;

        public static int MediaBrowserCompatCustomActionResultReceiver = 2131100470;
        public static int MediaBrowserCompatItemReceiver = 2131100473;
        public static int MediaBrowserCompatMediaItem = 2131100480;
        public static int MediaBrowserCompatSearchResultReceiver = 2131100483;
        public static int MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver = 2131100490;
        public static int MediaDescriptionCompat = 2131100479;
        public static int MediaMetadataCompat = 2131100481;
        public static int MediaSessionCompatQueueItem = 2131100491;
        public static int MediaSessionCompatResultReceiverWrapper = 2131100487;
        public static int MediaSessionCompatToken = 2131100488;

        public static int NEJ1SK1WXIGI7EY = 2131099652;

        public static int PMQJZLJQBP9HNL = 2131099653;
        public static int ParcelableVolumeInfo = 2131100489;
        public static int PlaybackStateCompat = 2131100499;
        public static int PlaybackStateCompatCustomAction = 2131100492;

        public static int RatingCompat = 2131100482;
        public static int RemoteActionCompatParcelizer = 2131100478;

        public static int ULR8NTHQ9XT2W = 2131099662;
        public static int W88BFS0493LZZS2 = 2131099663;
        public static int Z4K9SJMC9DD3EH5 = 2131099651;
        public static int ZK4RU4JB9OZWH9G = 2131099666;
        public static int ZW9FQDO4WLOUL1 = 2131099667;

        public static int a = 2131099665;
        public static int ab = 2131099670;
        public static int ac = 2131099672;
        public static int ad = 2131099669;

        public static int ag = 2131099673;
        public static int ah = 2131099685;
        public static int ai = 2131099691;
        public static int aj = 2131099687;
        public static int ak = 2131099695;
        public static int al = 2131099696;
        public static int am = 2131099694;

        public static int ao = 2131099701;
        public static int ap = 2131099798;
        public static int aq = 2131099797;
        public static int ar = 2131099806;
        public static int as = 2131099799;

        public static int au = 2131100248;
        public static int av = 2131100246;
        public static int aw = 2131100244;
        public static int ax = 2131099826;

        public static int available = 2131099683;
        public static int b = 2131100253;

        public static int c = 2131100321;
        public static int close = 2131099692;
        public static int d = 2131100459;

        public static int e = 2131099654;

        public static int f = 2131099686;
        public static int g = 2131099668;
        public static int h = 2131099664;
        public static int i = 2131099684;
        public static int j = 2131100323;
        public static int k = 2131099655;
        public static int l = 2131099819;
        public static int lNEJ1SK1WXIGI7EY = 2131100324;
        public static int m = 2131099702;
        public static int mark = 2131099693;
        public static int markSupported = 2131099681;
        public static int n = 2131099827;
        public static int o = 2131100251;
        public static int oFSLKC40QWRL40YE = 2131100325;

        public static int p = 2131100320;
        public static int q = 2131099660;
        public static int qNEJ1SK1WXIGI7EY = 2131100466;
        public static int r = 2131099658;
        public static int read = 2131099682;
        public static int reset = 2131099796;
        public static int s = 2131099805;
        public static int skip = 2131099674;
        public static int t = 2131100322;
        public static int u = 2131099671;
        public static int v = 2131100460;
        public static int valueOf = 2131100469;
        public static int values = 2131100468;
        public static int w = 2131100467;
        public static int write = 2131100472;
        public static int x = 2131099820;
        public static int y = 2131100326;

        private StringRes() {
        }
    }

    /**
     * The 25 shared names fill 2131165184 (EXC8CAQJWWOPMBX) through 2131165208 (ac) without a gap.
     * The highest value in the holder is 2131166051, held by onMenuItemSelected.
     */
    public static final class Color2 {

        public static int Cancellable = 2131165378;
        public static int ComponentActivity = 2131165369;
        
        public static int DHINXF0HSSLSGNR = 2131165185;
        /**
         * The lowest value in Color2, 2131165184, though it is declared after DHINXF0HSSLSGNR,
         * which holds 2131165185.
         */
        public static int EXC8CAQJWWOPMBX = 2131165184;
        public static int EZJZ0LZZBOBWNQU = 2131165192;

        public static int FEJ0CZLNTYS5ZLO = 2131165193;
        public static int FSLKC40QWRL40YE = 2131165188;

        public static int IconCompatParcelizer = 2131165261;

        public static int J475J6T4Z11ZYK9 = 2131165197;
        public static int JZULK3NK201FB8O = 2131165196;

        public static int MediaBrowserCompatCustomActionResultReceiver = 2131165257;
        public static int MediaBrowserCompatItemReceiver = 2131165258;
        public static int MediaBrowserCompatMediaItem = 2131165262;
        public static int MediaBrowserCompatSearchResultReceiver = 2131165264;
        public static int MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver = 2131165317;
        public static int MediaDescriptionCompat = 2131165312;
        public static int MediaMetadataCompat = 2131165311;
        public static int MediaSessionCompatQueueItem = 2131165316;
        public static int MediaSessionCompatResultReceiverWrapper = 2131165313;
        public static int MediaSessionCompatToken = 2131165314;

        public static int NEJ1SK1WXIGI7EY = 2131165186;

        public static int PMQJZLJQBP9HNL = 2131165191;
        public static int ParcelableVolumeInfo = 2131165315;
        public static int PlaybackStateCompat = 2131165377;
        public static int PlaybackStateCompatCustomAction = 2131165376;

        public static int RatingCompat = 2131165263;
        public static int RemoteActionCompatParcelizer = 2131165260;

        public static int ULR8NTHQ9XT2W = 2131165198;
        public static int W88BFS0493LZZS2 = 2131165199;
        public static int Z4K9SJMC9DD3EH5 = 2131165187;
        public static int ZK4RU4JB9OZWH9G = 2131165202;
        public static int ZW9FQDO4WLOUL1 = 2131165201;

        public static int a = 2131165200;
        public static int ab = 2131165204;
        public static int ac = 2131165208;
        public static int ad = 2131165206;

        public static int ag = 2131165210;
        public static int ah = 2131165217;
        public static int ai = 2131165215;
        public static int aj = 2131165214;
        public static int ak = 2131165222;
        public static int al = 2131165220;
        public static int am = 2131165221;

        public static int ao = 2131165225;
        public static int ap = 2131165224;
        public static int aq = 2131165226;

        public static int ar = 2131165231;
        public static int as = 2131165229;

        public static int au = 2131165234;
        public static int av = 2131165235;
        public static int aw = 2131165237;
        public static int ax = 2131165238;

        public static int available = 2131165209;
        public static int b = 2131165246;
        public static int c = 2131165241;
        public static int close = 2131165219;
        public static int d = 2131165251;
        public static int e = 2131165190;

        public static int f = 2131165216;
        public static int g = 2131165207;
        public static int h = 2131165203;
        public static int i = 2131165218;
        public static int j = 2131165247;
        public static int k = 2131165189;
        public static int l = 2131165233;
        public static int lNEJ1SK1WXIGI7EY = 2131165248;
        public static int m = 2131165227;
        public static int mark = 2131165223;
        public static int markSupported = 2131165212;
        public static int n = 2131165236;
        public static int o = 2131165240;
        public static int oFSLKC40QWRL40YE = 2131165249;
        public static int p = 2131165242;
        public static int q = 2131165194;
        public static int qNEJ1SK1WXIGI7EY = 2131165255;
        public static int r = 2131165195;
        public static int read = 2131165211;
        public static int reset = 2131165228;
        public static int s = 2131165230;
        public static int skip = 2131165213;
        public static int t = 2131165239;
        public static int u = 2131165205;

        public static int v = 2131165253;
        public static int valueOf = 2131165252;
        public static int values = 2131165256;

        public static int w = 2131165254;
        public static int write = 2131165259;

        public static int x = 2131165232;
        public static int y = 2131165250;
        
        public static int access001 = 2131165370;
        public static int addContentView = 2131165380;
        public static int addMenuProvider = 2131165382;
        public static int addOnConfigurationChangedListener = 2131165383;
        public static int addOnContextAvailableListener = 2131165379;
        public static int addOnMultiWindowModeChangedListener = 2131165995;

        public static int addOnNewIntentListener = 2131165998;
        public static int addOnPictureInPictureModeChangedListener = 2131165997;
        public static int addOnTrimMemoryListener = 2131165996;

        public static int ensureViewModelStore = 2131165999;

        public static int getActivityResultRegistry = 2131166000;
        public static int getDefaultViewModelCreationExtras = 2131166001;

        public static int getDefaultViewModelProviderFactory = 2131166003;

        public static int getLastCustomNonConfigurationInstance = 2131166002;
        public static int getLifecycle = 2131166004;
        public static int getOnBackPressedDispatcher = 2131166009;
        public static int getSavedStateRegistry = 2131166005;
        public static int getViewModelStore = 2131166006;

        public static int initViewTreeOwners = 2131165381;
        public static int invalidateMenu = 2131166007;

        public static int lambdanew0androidxactivityComponentActivity = 2131166008;
        public static int lambdanew1androidxactivityComponentActivity = 2131166044;
        public static int onActivityResult = 2131166048;

        public static int onBackPressed = 2131166045;
        public static int onConfigurationChanged = 2131166047;

        public static int onCreate = 2131166046;

        /**
         * 2131166051, the largest number in Color2. It is unrelated to Id.onMenuItemSelected's
         * 2130969031 except by name.
         */
        public static int onMenuItemSelected = 2131166051;
        public static int onMultiWindowModeChanged = 2131166050;

        public static int onPanelClosed = 2131166049;


        private Color2() {
        }
    }

    /**
     * The 25 shared names fill 2131230773 (EXC8CAQJWWOPMBX) through 2131230797 (ad) without a gap.
     * The other fields run up to 2131231301 for addOnPictureInPictureModeChangedListener.
     */
    public static final class Drawable2 {

        public static int Cancellable = 2131231282;
        public static int ComponentActivity = 2131231285;

        public static int DHINXF0HSSLSGNR = 2131230776;
        public static int EXC8CAQJWWOPMBX = 2131230773;
        public static int EZJZ0LZZBOBWNQU = 2131230781;
        public static int FEJ0CZLNTYS5ZLO = 2131230780;
        public static int FSLKC40QWRL40YE = 2131230774;

        public static int IconCompatParcelizer = 2131230848;

        public static int J475J6T4Z11ZYK9 = 2131230786;
        public static int JZULK3NK201FB8O = 2131230784;

        public static int MediaBrowserCompatCustomActionResultReceiver = 2131230850;
        public static int MediaBrowserCompatItemReceiver = 2131230861;
        public static int MediaBrowserCompatMediaItem = 2131230862;
        public static int MediaBrowserCompatSearchResultReceiver = 2131230866;
        public static int MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver = 2131230869;
        public static int MediaDescriptionCompat = 2131230863;
        public static int MediaMetadataCompat = 2131230864;
        public static int MediaSessionCompatQueueItem = 2131231281;
        public static int MediaSessionCompatResultReceiverWrapper = 2131230868;
        public static int MediaSessionCompatToken = 2131230970;

        public static int NEJ1SK1WXIGI7EY = 2131230775;

        public static int PMQJZLJQBP9HNL = 2131230778;
        public static int ParcelableVolumeInfo = 2131230971;
        public static int PlaybackStateCompat = 2131231286;
        public static int PlaybackStateCompatCustomAction = 2131231284;

        public static int RatingCompat = 2131230867;
        public static int RemoteActionCompatParcelizer = 2131230849;

        public static int ULR8NTHQ9XT2W = 2131230783;
        public static int W88BFS0493LZZS2 = 2131230788;
        public static int Z4K9SJMC9DD3EH5 = 2131230777;
        public static int ZK4RU4JB9OZWH9G = 2131230790;
        public static int ZW9FQDO4WLOUL1 = 2131230792;

        public static int a = 2131230791;
        public static int ab = 2131230794;
        public static int ac = 2131230796;
        public static int ad = 2131230797;

        public static int access001 = 2131231283;
        public static int addContentView = 2131231288;
        public static int addMenuProvider = 2131231291;
        public static int addOnConfigurationChangedListener = 2131231289;
        public static int addOnContextAvailableListener = 2131231287;
        public static int addOnNewIntentListener = 2131231292;
        public static int addOnPictureInPictureModeChangedListener = 2131231301;
        public static int addOnTrimMemoryListener = 2131231300;

        public static int ag = 2131230799;
        public static int ah = 2131230803;
        public static int ai = 2131230805;
        public static int aj = 2131230804;
        public static int ak = 2131230809;
        public static int al = 2131230812;
        public static int am = 2131230810;

        public static int ao = 2131230814;
        public static int ap = 2131230815;
        public static int aq = 2131230813;
        public static int ar = 2131230819;
        public static int as = 2131230822;

        public static int au = 2131230826;
        public static int av = 2131230823;
        public static int aw = 2131230827;
        public static int ax = 2131230824;
        public static int available = 2131230800;
        public static int b = 2131230828;
        public static int c = 2131230831;
        public static int close = 2131230808;
        public static int d = 2131230835;
        public static int e = 2131230779;

        public static int f = 2131230806;
        public static int g = 2131230793;
        public static int h = 2131230789;
        public static int i = 2131230807;
        public static int initViewTreeOwners = 2131231290;

        public static int j = 2131230839;
        public static int k = 2131230782;
        public static int l = 2131230821;
        public static int lNEJ1SK1WXIGI7EY = 2131230834;
        public static int m = 2131230817;
        public static int mark = 2131230811;
        public static int markSupported = 2131230801;
        public static int n = 2131230825;
        public static int o = 2131230830;
        public static int oFSLKC40QWRL40YE = 2131230838;
        public static int p = 2131230832;
        public static int q = 2131230787;
        public static int qNEJ1SK1WXIGI7EY = 2131230841;
        public static int r = 2131230785;
        public static int read = 2131230798;
        public static int reset = 2131230816;
        public static int s = 2131230818;
        public static int skip = 2131230802;
        public static int t = 2131230829;
        public static int u = 2131230795;
        public static int v = 2131230840;

        public static int valueOf = 2131230842;
        public static int values = 2131230847;
        public static int w = 2131230846;
        public static int write = 2131230851;
        public static int x = 2131230820;
        public static int y = 2131230833;

        private Drawable2() {
        }
    }

    /**
     * Despite the class name, every field is an int, not a boolean. The 25 shared names take
     * 2131361808 (DHINXF0HSSLSGNR) and then 2131361812 through 2131361835 without a gap, so no
     * field here holds 2131361809 to 2131361811.
     */
    public static final class Bool {
    
        public static int Cancellable = 2131362372;
        public static int ComponentActivity = 2131362308;
        public static int ComponentActivity3 = 2131362617;
        public static int ComponentActivity4 = 2131362624;
        public static int ComponentActivity5 = 2131362647;
        public static int ComponentDialog = 2131362628;

        /**
         * Stands 4 below the next shared-name value, Z4K9SJMC9DD3EH5's 2131361812; that gap is the
         * only break in the shared-name run here.
         */
        public static int DHINXF0HSSLSGNR = 2131361808;
        public static int EXC8CAQJWWOPMBX = 2131361814;
        public static int EZJZ0LZZBOBWNQU = 2131361816;
        public static int FEJ0CZLNTYS5ZLO = 2131361820;
        public static int FSLKC40QWRL40YE = 2131361813;

        public static int IconCompatParcelizer = 2131362115;

        public static int J475J6T4Z11ZYK9 = 2131361822;
        public static int JZULK3NK201FB8O = 2131361821;

        public static int MediaBrowserCompatCustomActionResultReceiver = 2131362116;
        public static int MediaBrowserCompatItemReceiver = 2131362132;
        public static int MediaBrowserCompatMediaItem = 2131362161;
        public static int MediaBrowserCompatSearchResultReceiver = 2131362135;
        public static int MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver = 2131362256;
        public static int MediaDescriptionCompat = 2131362167;
        public static int MediaMetadataCompat = 2131362173;
        public static int MediaSessionCompatQueueItem = 2131362234;
        public static int MediaSessionCompatResultReceiverWrapper = 2131362203;
        public static int MediaSessionCompatToken = 2131362255;

        public static int NEJ1SK1WXIGI7EY = 2131361815;

        public static int PMQJZLJQBP9HNL = 2131361817;
        public static int ParcelableVolumeInfo = 2131362189;
        public static int PlaybackStateCompat = 2131362351;
        public static int PlaybackStateCompatCustomAction = 2131362262;

        public static int RatingCompat = 2131362151;
        public static int RemoteActionCompatParcelizer = 2131362118;

        public static int ULR8NTHQ9XT2W = 2131361824;
        public static int W88BFS0493LZZS2 = 2131361827;
        public static int Z4K9SJMC9DD3EH5 = 2131361812;
        public static int ZK4RU4JB9OZWH9G = 2131361826;
        public static int ZW9FQDO4WLOUL1 = 2131361828;

        public static int a = 2131361829;
        public static int ab = 2131361832;
        public static int ac = 2131361835;
        public static int ad = 2131361831;
        
        public static int access001 = 2131362263;
        public static int addContentView = 2131362379;
        public static int addMenuProvider = 2131362381;
        public static int addOnConfigurationChangedListener = 2131362378;
        public static int addOnContextAvailableListener = 2131362373;
        public static int addOnMultiWindowModeChangedListener = 2131362382;

        public static int addOnNewIntentListener = 2131362398;
        public static int addOnPictureInPictureModeChangedListener = 2131362426;
        public static int addOnTrimMemoryListener = 2131362428;
        
        public static int ag = 2131361840;
        public static int ah = 2131361856;
        public static int ai = 2131361857;
        public static int aj = 2131361842;
        public static int ak = 2131361858;
        public static int al = 2131361862;
        public static int am = 2131361860;

        public static int ao = 2131361867;
        public static int ap = 2131361868;
        public static int aq = 2131361864;
        public static int ar = 2131361869;
        public static int as = 2131361870;

        public static int au = 2131361880;
        public static int av = 2131361874;
        public static int aw = 2131361877;
        public static int ax = 2131361900;
        public static int available = 2131361838;
        public static int b = 2131361987;
        public static int c = 2131361954;
        public static int close = 2131361859;
        public static int d = 2131362043;
        public static int e = 2131361818;

        public static int f = 2131361841;

        public static int ensureViewModelStore = 2131362427;
        public static int g = 2131361833;

        public static int getActivityResultRegistry = 2131362486;
        public static int getDefaultViewModelCreationExtras = 2131362461;

        public static int getDefaultViewModelProviderFactory = 2131362487;
        public static int getLastCustomNonConfigurationInstance = 2131362460;
        public static int getLifecycle = 2131362480;

        public static int getOnBackPressedDispatcher = 2131362495;
        public static int getOnBackPressedDispatcherannotations = 2131362676;
        public static int getSavedStateRegistry = 2131362488;
        public static int getViewModelStore = 2131362492;

        public static int h = 2131361830;
        public static int i = 2131361843;
        public static int initViewTreeOwners = 2131362377;

        public static int j = 2131362035;
        public static int invalidateMenu = 2131362491;

        public static int k = 2131361819;
        public static int l = 2131361871;
        public static int lNEJ1SK1WXIGI7EY = 2131362017;
        public static int lambdanew0androidxactivityComponentActivity = 2131362494;
        public static int lambdanew1androidxactivityComponentActivity = 2131362496;

        public static int m = 2131361865;
        public static int mark = 2131361861;
        public static int markSupported = 2131361836;

        public static int n = 2131361876;
        public static int o = 2131361927;
        public static int oFSLKC40QWRL40YE = 2131362037;

        public static int p = 2131361986;

        public static int peekAvailableContext = 2131362578;
        public static int q = 2131361823;
        public static int qNEJ1SK1WXIGI7EY = 2131362099;
        public static int r = 2131361825;
        public static int r8lambda3VrmmHeIN9Sasz9FquQXdvV7x_o = 2131362650;
        public static int read = 2131361839;

        public static int registerForActivityResult = 2131362581;

        public static int removeMenuProvider = 2131362577;
        public static int reportFullyDrawn = 2131362598;
        public static int reset = 2131361863;

        public static int s = 2131361872;
        public static int setContentView = 2131362600;

        public static int skip = 2131361837;
        public static int startActivityForResult = 2131362616;
        public static int startIntentSenderForResult = 2131362601;
        public static int t = 2131361988;

        public static int u = 2131361834;
        public static int v = 2131362098;
        public static int valueOf = 2131362055;
        public static int values = 2131362088;

        public static int w = 2131362044;
        public static int write = 2131362117;
        public static int x = 2131361873;
        public static int y = 2131362019;
        public static int onActivityResult = 2131362498;
        public static int onBackPressed = 2131362500;
        public static int onBackPressedDispatcherlambda1 = 2131362653;
        public static int onConfigurationChanged = 2131362497;
        public static int onCreate = 2131362499;
        public static int onCreatePanelMenu = 2131362552;
        public static int onMenuItemSelected = 2131362530;
        public static int onMultiWindowModeChanged = 2131362548;

        public static int onNewIntent = 2131362520;
        public static int onPanelClosed = 2131362514;
        public static int onPictureInPictureModeChanged = 2131362572;

        public static int onPreparePanel = 2131362557;
        public static int onRequestPermissionsResult = 2131362558;

        public static int onRetainCustomNonConfigurationInstance = 2131362559;
        public static int onRetainNonConfigurationInstance = 2131362573;
        public static int onSaveInstanceState = 2131362579;
        public static int onStart = 2131362668;

        public static int onTrimMemory = 2131362580;

        public static int removeOnConfigurationChangedListener = 2131362589;
        public static int removeOnContextAvailableListener = 2131362588;

        public static int removeOnMultiWindowModeChangedListener = 2131362585;
        public static int removeOnNewIntentListener = 2131362587;
        public static int removeOnPictureInPictureModeChangedListener = 2131362597;
        public static int removeOnTrimMemoryListener = 2131362615;


        /**
         * Private and never called, as in every holder.
         */
        private Bool() {
        }
    }


    /**
     * Five values with gaps: 2131427328 and 2131427329, then 2131427332 and 2131427333, and
     * Z4K9SJMC9DD3EH5 alone at 2131427399, 66 above the next highest.
     */
    public static final class Animator {

        public static int DHINXF0HSSLSGNR = 2131427332;
        public static int EXC8CAQJWWOPMBX = 2131427333;
        public static int FSLKC40QWRL40YE = 2131427328;
        public static int NEJ1SK1WXIGI7EY = 2131427329;
        public static int Z4K9SJMC9DD3EH5 = 2131427399;

        private Animator() {
        }
    }

    /**
     * Because a member type of setSupportProgress is named Integer, the simple name Integer
     * anywhere inside setSupportProgress and its nested classes means this holder, not
     * java.lang.Integer. Code added here that needs the standard wrapper must spell out
     * java.lang.Integer. The seven fields take 2131492864 through 2131492870 with no gap.
     */
    public static final class Integer {
        
        public static int DHINXF0HSSLSGNR = 2131492867;
        public static int EXC8CAQJWWOPMBX = 2131492864;
        public static int FSLKC40QWRL40YE = 2131492866;
        public static int NEJ1SK1WXIGI7EY = 2131492868;
        public static int Z4K9SJMC9DD3EH5 = 2131492865;

        /**
         * e and k take the top two numbers, 2131492869 and 2131492870, after the five shared names
         * use 2131492864 to 2131492868.
         */
        public static int e = 2131492869;
        public static int k = 2131492870;

        private Integer() {
        }
    }

    /**
     * The 25 shared names fill 2131558400 (NEJ1SK1WXIGI7EY) through 2131558424 (ab) with no gap.
     * The remaining fields lie above, up to 2131558604 for al.
     */
    public static final class Menu2 {

        public static int DHINXF0HSSLSGNR = 2131558403;
        public static int EXC8CAQJWWOPMBX = 2131558401;
        public static int EZJZ0LZZBOBWNQU = 2131558408;
        public static int FEJ0CZLNTYS5ZLO = 2131558409;
        public static int FSLKC40QWRL40YE = 2131558404;

        public static int J475J6T4Z11ZYK9 = 2131558411;
        public static int JZULK3NK201FB8O = 2131558413;

        public static int NEJ1SK1WXIGI7EY = 2131558400;

        public static int PMQJZLJQBP9HNL = 2131558406;

        public static int ULR8NTHQ9XT2W = 2131558412;
        public static int W88BFS0493LZZS2 = 2131558417;
        public static int Z4K9SJMC9DD3EH5 = 2131558402;
        public static int ZK4RU4JB9OZWH9G = 2131558416;
        public static int ZW9FQDO4WLOUL1 = 2131558418;

        public static int a = 2131558419;
        public static int ab = 2131558424;
        public static int ac = 2131558423;
        public static int ad = 2131558422;

        public static int ag = 2131558427;
        public static int ah = 2131558571;
        public static int ai = 2131558564;
        public static int aj = 2131558572;
        public static int ak = 2131558601;
        public static int al = 2131558604;
        public static int am = 2131558603;
        public static int available = 2131558450;
        public static int close = 2131558602;
        
        public static int e = 2131558407;

        public static int f = 2131558576;
        public static int g = 2131558420;
        public static int h = 2131558415;
        public static int i = 2131558563;
        
        public static int k = 2131558405;

        public static int mark = 2131558577;
        public static int markSupported = 2131558426;

        public static int q = 2131558410;
        public static int r = 2131558414;
        public static int read = 2131558425;

        public static int skip = 2131558479;

        public static int u = 2131558421;

        private Menu2() {
        }
    }

    /**
     * The 25 shared names fill 2131886188 (FSLKC40QWRL40YE) through 2131886212 (g) with no gap.
     * The other fields run up to 2131886617 for m.
     */
    public static final class Theme {

        public static int DHINXF0HSSLSGNR = 2131886190;
        public static int EXC8CAQJWWOPMBX = 2131886189;
        public static int EZJZ0LZZBOBWNQU = 2131886195;
        public static int FEJ0CZLNTYS5ZLO = 2131886194;
        public static int FSLKC40QWRL40YE = 2131886188;

        public static int J475J6T4Z11ZYK9 = 2131886202;
        public static int JZULK3NK201FB8O = 2131886201;
        public static int NEJ1SK1WXIGI7EY = 2131886192;
        public static int PMQJZLJQBP9HNL = 2131886197;
        public static int ULR8NTHQ9XT2W = 2131886199;
        public static int W88BFS0493LZZS2 = 2131886206;
        public static int Z4K9SJMC9DD3EH5 = 2131886191;
        public static int ZK4RU4JB9OZWH9G = 2131886207;
        public static int ZW9FQDO4WLOUL1 = 2131886205;
        public static int a = 2131886204;
        public static int ab = 2131886210;
        public static int ac = 2131886208;
        public static int ad = 2131886211;

        public static int ag = 2131886356;
        public static int ah = 2131886383;
        public static int ai = 2131886387;
        public static int aj = 2131886384;
        public static int ak = 2131886388;
        public static int al = 2131886393;
        public static int am = 2131886602;
        public static int available = 2131886353;
        public static int close = 2131886392;
        public static int e = 2131886193;

        public static int f = 2131886386;
        public static int g = 2131886212;
        public static int h = 2131886203;
        public static int i = 2131886385;
        
        public static int k = 2131886196;

        public static int m = 2131886617;
        public static int mark = 2131886394;
        public static int markSupported = 2131886214;

        public static int q = 2131886198;
        public static int r = 2131886200;
        public static int read = 2131886213;

        public static int skip = 2131886382;

        public static int u = 2131886209;

        private Theme() {
        }
    }

    /**
     * Spans 2131951616 (DHINXF0HSSLSGNR) to 2131952526 (expandItemActionView). Unlike most
     * holders, its 25 shared names are not contiguous: five sit at 2131951616 to 2131951620, and
     * the rest are spread between 2131951628 and 2131951651.
     */
    public static final class Style {

        public static int ActionBar = 2131952012;
        public static int ActionBarDrawerToggleDelegate = 2131952010;
        public static int ActionMenuItemView = 2131952462;
        public static int ActionMode = 2131952454;
        public static int ActionModeCallback = 2131952457;
        public static int ActivityResult = 2131951965;
        public static int ActivityResultCallback = 2131951970;
        public static int ActivityResultCallerLauncherresultContract21 = 2131951968;
        public static int ActivityResultContract = 2131952006;
        public static int ActivityResultLauncher = 2131951967;
        public static int ActivityResultRegistry = 2131951969;
        public static int ActivityResultRegistry1 = 2131951966;
        public static int AlertControllerAlertParams = 2131952009;
        public static int AlertControllerRecycleListView = 2131952013;
        public static int AlertDialog = 2131952016;
        public static int AlertDialogBuilder = 2131952015;
        public static int AppCompatDelegate = 2131952339;
        public static int AppCompatDelegateImplListMenuDecorView = 2131952337;

        public static int Cancellable = 2131951786;
        public static int ComponentActivity = 2131951788;
        public static int ComponentActivity3 = 2131951845;
        public static int ComponentActivity4 = 2131951846;
        public static int ComponentActivity5 = 2131951844;
        public static int ComponentDialog = 2131951847;
        public static int ContextAwareHelper = 2131951964;
        
        /**
         * The lowest value in Style, 2131951616; FSLKC40QWRL40YE, Z4K9SJMC9DD3EH5, EXC8CAQJWWOPMBX
         * and NEJ1SK1WXIGI7EY follow it at 2131951617 through 2131951620.
         */
        public static int DHINXF0HSSLSGNR = 2131951616;
        public static int DrawerArrowDrawable = 2131952450;
        public static int EXC8CAQJWWOPMBX = 2131951619;
        public static int EZJZ0LZZBOBWNQU = 2131951631;
        public static int ExpandedMenuView = 2131952478;
        public static int FEJ0CZLNTYS5ZLO = 2131951632;
        public static int FSLKC40QWRL40YE = 2131951617;

        public static int IconCompatParcelizer = 2131951695;
        public static int ImmLeaksCleaner = 2131951855;

        public static int J475J6T4Z11ZYK9 = 2131951641;
        public static int JZULK3NK201FB8O = 2131951640;
        
        public static int Keep = 2131952007;
        public static int ListMenuItemView = 2131952484;

        public static int MediaBrowserCompatCustomActionResultReceiver = 2131951697;
        public static int MediaBrowserCompatItemReceiver = 2131951698;
        public static int MediaBrowserCompatMediaItem = 2131951701;
        public static int MediaBrowserCompatSearchResultReceiver = 2131951705;
        public static int MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver = 2131951774;
        public static int MediaDescriptionCompat = 2131951703;
        public static int MediaMetadataCompat = 2131951700;
        public static int MediaSessionCompatQueueItem = 2131951704;
        public static int MediaSessionCompatResultReceiverWrapper = 2131951782;
        public static int MediaSessionCompatToken = 2131951776;
        public static int MenuBuilder = 2131952491;

        public static int NEJ1SK1WXIGI7EY = 2131951620;

        public static int NonNull = 2131952011;
        public static int Nullable = 2131952008;
        public static int OnBackPressedCallback = 2131951856;
        public static int OnBackPressedDispatcher = 2131951861;
        public static int OnBackPressedDispatcherLifecycleOnBackPressedCancellable = 2131951864;
        public static int OnBackPressedDispatcherOwner = 2131951959;
        public static int OnContextAvailableListener = 2131951958;

        public static int PMQJZLJQBP9HNL = 2131951628;
        public static int ParcelableVolumeInfo = 2131951775;
        public static int PlaybackStateCompat = 2131951789;
        public static int PlaybackStateCompatCustomAction = 2131951777;

        public static int RatingCompat = 2131951702;
        public static int RemoteActionCompatParcelizer = 2131951696;

        public static int ULR8NTHQ9XT2W = 2131951639;
        public static int W88BFS0493LZZS2 = 2131951643;
        public static int Z4K9SJMC9DD3EH5 = 2131951618;
        public static int ZK4RU4JB9OZWH9G = 2131951646;
        public static int ZW9FQDO4WLOUL1 = 2131951645;

        public static int a = 2131951644;
        public static int ab = 2131951651;
        public static int ac = 2131951649;
        public static int ad = 2131951650;
        
        public static int access001 = 2131951787;
        public static int add = 2131952500;
        public static int addCancellable = 2131951854;
        public static int addContentView = 2131951795;
        public static int addIntentOptions = 2131952509;
        public static int addInternal = 2131952505;
        public static int addMenuPresenter = 2131952507;
        public static int addMenuProvider = 2131951796;
        public static int addOnConfigurationChangedListener = 2131951797;
        public static int addOnContextAvailableListener = 2131951794;
        public static int addOnMultiWindowModeChangedListener = 2131951803;

        public static int addOnNewIntentListener = 2131951802;
        public static int addOnPictureInPictureModeChangedListener = 2131951801;
        public static int addOnTrimMemoryListener = 2131951800;
        public static int addSubMenu = 2131952508;
        public static int adjustListItemSelectionBounds = 2131952488;
        
        public static int ag = 2131951655;
        public static int ah = 2131951661;
        public static int ai = 2131951659;
        public static int aj = 2131951658;
        public static int ak = 2131951663;
        public static int al = 2131951664;
        public static int am = 2131951666;
        public static int ao = 2131951667;
        public static int ap = 2131951669;
        public static int aq = 2131951670;
        public static int ar = 2131951673;
        public static int as = 2131951675;
        public static int attachBaseContext = 2131952116;
        public static int au = 2131951679;
        public static int av = 2131951678;
        public static int available = 2131951656;
        public static int aw = 2131951681;
        public static int ax = 2131951677;
        public static int b = 2131951682;
        public static int backportAccessibilityAttributes = 2131952224;
        public static int c = 2131951691;
        public static int changeMenuMode = 2131952506;
        public static int checkOnClickListener = 2131952226;
        public static int clear = 2131952514;
        public static int clearAll = 2131952510;
        public static int clearHeader = 2131952511;
        public static int close = 2131951662;
        public static int closeOptionsMenu = 2131952114;
        public static int collapseItemActionView = 2131952512;
        public static int create = 2131952018;
        public static int createAutoCompleteTextView = 2131952230;
        public static int createButton = 2131952231;
        public static int createCheckBox = 2131952234;
        public static int createCheckedTextView = 2131952235;
        public static int createEditText = 2131952233;
        public static int createImageButton = 2131952236;
        public static int createImageView = 2131952237;
        public static int createIntent = 2131952005;
        public static int createMultiAutoCompleteTextView = 2131952449;
        public static int createNewMenuItem = 2131952490;
        public static int createRadioButton = 2131952446;
        public static int createRatingBar = 2131952445;
        public static int createSeekBar = 2131952448;
        public static int createSpinner = 2131952447;
        public static int createTextView = 2131952453;
        public static int createToggleButton = 2131952452;
        public static int createView = 2131952451;
        public static int createViewByPrefix = 2131952228;
        public static int createViewFromTag = 2131952229;
        public static int d = 2131951734;
        public static int dismiss = 2131952220;
        public static int dispatchKeyEvent = 2131952117;
        public static int dispatchMenuItemSelected = 2131952513;
        public static int dispatchPresenterUpdate = 2131952497;
        public static int dispatchRestoreInstanceState = 2131952499;
        public static int dispatchSaveInstanceState = 2131952495;
        public static int dispatchSubMenuSelected = 2131952498;
        public static int e = 2131951630;
        public static int ensureViewModelStore = 2131951799;
        public static int expandItemActionView = 2131952526;
        public static int f = 2131951660;
        public static int findGroupIndex = 2131952517;
        public static int findInsertIndex = 2131952496;
        public static int findItem = 2131952515;
        public static int findItemIndex = 2131952516;
        public static int findItemWithShortcutForKey = 2131952525;
        public static int findViewById = 2131952118;
        public static int g = 2131951648;
        public static int getAccessibilityClassName = 2131952455;
        public static int getActivityResultRegistry = 2131951804;
        public static int getContext = 2131952020;
        public static int getDefaultViewModelCreationExtras = 2131951808;
        public static int getDefaultViewModelProviderFactory = 2131951806;
        public static int getDelegate = 2131952121;
        public static int getDrawerToggleDelegate = 2131952119;
        public static int getInflater = 2131952482;
        public static int getItemData = 2131952464;
        public static int getLastCustomNonConfigurationInstance = 2131951805;
        public static int getLifecycle = 2131951807;
        public static int getLifecycleRegistry = 2131951852;
        public static int getMenuInflater = 2131952120;
        public static int getOnBackPressedDispatcher = 2131951813;
        public static int getOnBackPressedDispatcherannotations = 2131951849;
        public static int getOrdering = 2131952504;
        public static int getResources = 2131952126;

        public static int getSavedStateRegistry = 2131951812;
        public static int getSupportActionBar = 2131952122;
        public static int getSupportParentActivityIntent = 2131952124;

        public static int getSynchronousResult = 2131952004;
        public static int getThemeResId = 2131952219;
        public static int getViewModelStore = 2131951809;
        public static int getWindowAnimations = 2131952476;
        public static int h = 2131951642;
        public static int handleOnBackPressed = 2131951857;
        public static int hasText = 2131952461;
        public static int i = 2131951657;
        public static int initDelegate = 2131952113;
        
        public static int initViewTreeOwners = 2131951798;
        public static int initialize = 2131952460;

        public static int insertCheckBox = 2131952487;
        public static int insertIconView = 2131952489;
        public static int insertRadioButton = 2131952486;

        public static int invalidateMenu = 2131951810;
        public static int invalidateOptionsMenu = 2131952125;
        public static int invokeItem = 2131952480;
        public static int isEnabled = 2131951858;

        public static int isOutOfBounds = 2131952217;

        public static int j = 2131951737;
        public static int k = 2131951629;
        public static int l = 2131951674;

        public static int lNEJ1SK1WXIGI7EY = 2131951733;
        public static int lambdanew0androidxactivityComponentActivity = 2131951811;
        public static int lambdanew1androidxactivityComponentActivity = 2131951817;

        public static int m = 2131951668;
        public static int mark = 2131951665;
        public static int markSupported = 2131951653;
        public static int n = 2131951680;
        public static int needsDividerAfter = 2131952459;

        public static int needsDividerBefore = 2131952458;
        public static int o = 2131951683;
        public static int oFSLKC40QWRL40YE = 2131951735;
        public static int onActivityResult = 2131951818;

        public static int onBackPressed = 2131951815;
        public static int onBackPressedDispatcherlambda1 = 2131951853;
        public static int onClick = 2131952469;
        public static int onConfigurationChanged = 2131951814;
        public static int onContentChanged = 2131952123;

        public static int onCreate = 2131951816;
        public static int onCreateDialog = 2131952225;

        public static int onCreatePanelMenu = 2131951819;
        public static int onCreateSupportNavigateUpTaskStack = 2131952127;
        public static int onDestroy = 2131952130;
        public static int onDetachedFromWindow = 2131952483;
        public static int onFinishInflate = 2131952494;
        public static int onInterceptTouchEvent = 2131952223;
        public static int onItemClick = 2131952481;
        public static int onKeyDown = 2131952131;
        public static int onLocalesChanged = 2131952129;
        public static int onMeasure = 2131952466;
        public static int onMenuItemSelected = 2131951820;
        public static int onMenuOpened = 2131952128;
        public static int onMultiWindowModeChanged = 2131951824;

        public static int onNewIntent = 2131951821;
        public static int onNightModeChanged = 2131952136;
        public static int onPanelClosed = 2131951825;
        public static int onPictureInPictureModeChanged = 2131951826;
        public static int onPostCreate = 2131952133;
        public static int onPostResume = 2131952134;
        public static int onPreparePanel = 2131951822;
        public static int onPrepareSupportNavigateUpTaskStack = 2131952132;
        public static int onRequestPermissionsResult = 2131951827;
        public static int onRestoreInstanceState = 2131952468;
        public static int onRetainCustomNonConfigurationInstance = 2131951828;
        public static int onRetainNonConfigurationInstance = 2131951823;

        public static int onSaveInstanceState = 2131951830;
        public static int onStart = 2131951850;
        public static int onStop = 2131951851;
        public static int onSupportActionModeFinished = 2131952135;
        public static int onSupportActionModeStarted = 2131952144;
        public static int onSupportContentChanged = 2131952138;
        public static int onSupportNavigateUp = 2131952137;
        public static int onTitleChanged = 2131952139;
        public static int onTouchEvent = 2131952465;
        public static int onTrimMemory = 2131951833;
        public static int onWindowStartingSupportActionMode = 2131952141;
        public static int openOptionsMenu = 2131952212;
        public static int p = 2131951689;
        public static int parseResult = 2131951971;
        public static int peekAvailableContext = 2131951829;
        public static int performMenuItemShortcut = 2131952112;
        public static int prefersCondensedTitle = 2131952467;
        public static int q = 2131951634;
        public static int qNEJ1SK1WXIGI7EY = 2131951739;
        public static int r = 2131951635;
        public static int r8lambda3VrmmHeIN9Sasz9FquQXdvV7x_o = 2131951848;
        public static int read = 2131951654;
        public static int registerForActivityResult = 2131951831;
        public static int remove = 2131951862;
        public static int removeCancellable = 2131951863;

        public static int removeItemAtInt = 2131952503;
        public static int removeMenuProvider = 2131951832;
        public static int removeOnConfigurationChangedListener = 2131951834;
        public static int removeOnContextAvailableListener = 2131951835;
        public static int removeOnMultiWindowModeChangedListener = 2131951836;

        public static int removeOnNewIntentListener = 2131951838;
        public static int removeOnPictureInPictureModeChangedListener = 2131951837;
        public static int removeOnTrimMemoryListener = 2131951841;
        public static int reportFullyDrawn = 2131951842;

        public static int reset = 2131951671;
        public static int s = 2131951676;
        public static int setAdapter = 2131952090;
        public static int setBackgroundResource = 2131952221;
        public static int setCancelable = 2131952091;
        public static int setCheckable = 2131952474;
        public static int setChecked = 2131952471;
        public static int setContentView = 2131951843;

        public static int setCursor = 2131952019;
        public static int setCustomTitle = 2131952017;

        public static int setEnabled = 2131951860;
        public static int setExpandedFormat = 2131952470;
        public static int setForceShowIcon = 2131952492;

        public static int setGroupDividerEnabled = 2131952493;
        public static int setHasDecor = 2131952014;
        public static int setHeaderInternal = 2131952501;
        public static int setIcon = 2131952093;
        public static int setIconAttribute = 2131952095;
        public static int setInverseBackgroundForced = 2131952096;
        public static int setIsEnabledConsumer = 2131951859;
        public static int setItemInvoker = 2131952472;
        public static int setItems = 2131952092;
        public static int setMessage = 2131952094;
        public static int setMultiChoiceItems = 2131952097;
        public static int setNegativeButton = 2131952099;
        public static int setNegativeButtonIcon = 2131952101;
        public static int setNeutralButton = 2131952098;
        public static int setNeutralButtonIcon = 2131952100;
        public static int setOnCancelListener = 2131952106;
        public static int setOnDismissListener = 2131952104;
        public static int setOnItemSelectedListener = 2131952105;
        public static int setOnKeyListener = 2131952102;
        public static int setPadding = 2131952473;
        public static int setPopupCallback = 2131952479;
        public static int setPositiveButton = 2131952103;
        public static int setPositiveButtonIcon = 2131952108;
        public static int setRecycleOnMeasureEnabled = 2131952109;
        public static int setShortcut = 2131952475;
        public static int setShortcutsVisibleInner = 2131952502;
        public static int setSingleChoiceItems = 2131952111;
        public static int setSubMenuArrowVisible = 2131952485;
        public static int setSupportActionBar = 2131952146;
        /**
         * Shares the enclosing class's name, so in expressions within Style the simple name
         * setSupportProgress reaches this int and not the outer type.
         */
        public static int setSupportProgress = 2131952214;
        public static int setSupportProgressBarIndeterminate = 2131952331;
        public static int setSupportProgressBarIndeterminateVisibility = 2131952213;
        public static int setSupportProgressBarVisibility = 2131952335;
        public static int setTheme = 2131952333;
        public static int setTitle = 2131952110;
        public static int setView = 2131952107;
        public static int setupDialog = 2131952222;

        public static int shouldAllowTextWithIcon = 2131952463;

        public static int show = 2131952115;
        public static int showsIcon = 2131952477;
        public static int skip = 2131951652;
        public static int startActivityForResult = 2131951840;
        public static int startIntentSenderForResult = 2131951839;
        public static int startSupportActionMode = 2131952332;

        public static int superDispatchKeyEvent = 2131952218;

        public static int supportInvalidateOptionsMenu = 2131952334;
        public static int supportNavigateUpTo = 2131952336;
        public static int supportRequestWindowFeature = 2131952338;
        public static int supportShouldUpRecreateTask = 2131952216;
        public static int t = 2131951690;
        public static int themifyContext = 2131952232;
        public static int u = 2131951647;
        public static int updateTextButtonVisibility = 2131952456;

        public static int v = 2131951693;
        public static int valueOf = 2131951694;
        public static int values = 2131951738;
        public static int verifyNotNull = 2131952227;
        public static int w = 2131951692;
        public static int write = 2131951699;
        public static int x = 2131951672;
        public static int y = 2131951736;

        private Style() {
        }
    }

    /**
     * Unlike the other holders, mixes small int scalars, from 0 up to 126, with int arrays.
     * Scalars repeat freely. Forty-three scalars have no initializer and nothing here assigns
     * them, so they stay 0 unless outside code writes them. Every array is created either inline
     * or in the trailing static block, and each lists its numbers in strictly ascending order. As
     * a result, the numbers below 2130000000 always come first.
     */
    public static final class Styleable {

        /**
         * Same name as Id.ActionBar but on a different scale: 66 here against 2130969511 there.
         * The scalars in this holder never reach the magnitudes used by the other holders.
         */
        public static int ActionBar = 66;
        public static int ActionBarContainer = 8;
        /**
         * No initializer and no later assignment, so it reads 0 for good unless other code stores
         * into it.
         */
        public static int ActionBarContextView;
        public static int ActionBarDrawerToggleDelegate = 67;
        public static int ActionBarOverlayLayout = 17;
        /**
         * Both this field and ActionMode below equal 1, as do several others such as
         * DHINXF0HSSLSGNR and createImageView. Comparing a value against these fields cannot tell
         * them apart.
         */
        public static int ActionMenuItemView = 1;
        public static int ActionMode = 1;
        public static int ActionModeCallback = 2;
        public static int ActivityResult = 53;
        public static int ActivityResultCallback = 54;
        public static int ActivityResultCallerLauncherresultContract21 = 57;
        public static int ActivityResultContract = 62;
        public static int ActivityResultLauncher = 56;
        public static int ActivityResultRegistry = 55;
        public static int ActivityResultRegistry1 = 58;
        public static int AlertControllerAlertParams = 64;
        public static int AlertControllerRecycleListView = 69;
        public static int AlertDialog = 71;
        public static int AlertDialogBuilder = 72;
        public static int AppCompatDelegate = 2;
        public static int AppCompatDelegateImplListMenuDecorView = 1;

        public static int ComponentActivity = 1;
        public static int ComponentActivity3 = 33;
        public static int ComponentActivity4 = 31;
        public static int ComponentActivity5 = 34;
        public static int ComponentDialog = 35;
        public static int ContextAwareHelper = 51;
        
        /**
         * Of the 25 shared names, NEJ1SK1WXIGI7EY and EXC8CAQJWWOPMBX are arrays in this holder.
         * FSLKC40QWRL40YE and Z4K9SJMC9DD3EH5 are bare and so both read 0, and the other 21 take 1
         * through 21 once each. For example, DHINXF0HSSLSGNR is 1, e is 2, and g is 21.
         */
        public static int DHINXF0HSSLSGNR = 1;
        public static int DrawerArrowDrawable;
        public static int EZJZ0LZZBOBWNQU = 6;
        public static int ExpandedMenuView = 3;
        public static int FEJ0CZLNTYS5ZLO = 4;
        /**
         * Bare and never assigned, so 0, the same value Z4K9SJMC9DD3EH5 ends up with.
         */
        public static int FSLKC40QWRL40YE;

        public static int IconCompatParcelizer = 2;
        public static int ImmLeaksCleaner = 41;

        public static int J475J6T4Z11ZYK9 = 7;
        public static int JZULK3NK201FB8O = 11;

        public static int Keep = 59;
        public static int ListMenuItemView = 5;

        public static int MediaBrowserCompatCustomActionResultReceiver = 3;
        public static int MediaBrowserCompatMediaItem = 1;

        public static int MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver = 5;
        public static int MediaDescriptionCompat = 2;
        public static int MediaMetadataCompat;
        public static int MediaSessionCompatQueueItem = 4;
        public static int MediaSessionCompatResultReceiverWrapper = 3;
        public static int MediaSessionCompatToken = 6;
        public static int MenuBuilder = 5;
        public static int MenuBuilderCallback = 3;
        public static int MenuItemWrapperICSCollapsibleActionViewWrapper = 2;
        public static int MenuPresenter = 3;
        public static int MenuPresenterCallback = 4;

        public static int NonNull = 68;
        public static int Nullable = 65;
        public static int OnBackPressedCallback = 39;
        public static int OnBackPressedDispatcher = 48;
        public static int OnBackPressedDispatcherLifecycleOnBackPressedCancellable = 50;
        public static int OnBackPressedDispatcherOwner = 52;
        public static int OnContextAvailableListener = 49;
        public static int PMQJZLJQBP9HNL = 3;
        public static int ParcelableVolumeInfo = 2;
        public static int PlaybackStateCompat;
        public static int PlaybackStateCompatCustomAction = 1;

        public static int RatingCompat = 3;
        public static int RemoteActionCompatParcelizer;
        public static int SubMenuBuilder;

        public static int ULR8NTHQ9XT2W = 8;
        public static int W88BFS0493LZZS2 = 12;
        public static int Z4K9SJMC9DD3EH5;
        public static int ZK4RU4JB9OZWH9G = 13;
        public static int ZW9FQDO4WLOUL1 = 15;
        public static int a = 16;
        public static int ab = 17;
        public static int ac = 20;
        public static int ad = 18;

        public static int access001;
        public static int access101 = 5;
        public static int add = 3;
        public static int addActionBarHideOffset = 16;
        public static int addCancellable = 42;
        public static int addContentView = 4;
        public static int addIntentOptions = 10;
        public static int addInternal;
        public static int addMenuPresenter = 1;
        public static int addMenuProvider = 3;
        public static int addOnConfigurationChangedListener = 2;
        public static int addOnContextAvailableListener = 6;
        public static int addOnMultiWindowModeChangedListener = 11;
        public static int addOnNewIntentListener = 8;
        public static int addOnPictureInPictureModeChangedListener = 10;
        public static int addOnTrimMemoryListener = 7;
        public static int addSubMenu = 2;
        public static int ag = 22;
        public static int ah = 28;
        public static int ai;
        public static int ak = 3;

        public static int am = 1;
        public static int animateToVisibility = 3;
        public static int ao = 5;
        public static int ap = 1;

        public static int applyInsets = 18;
        public static int ar = 1;
        public static int as = 3;
        public static int attachBaseContext = 103;
        public static int av = 4;
        public static int available = 24;
        public static int aw = 7;
        public static int ax = 5;
        public static int b = 3;
        public static int backportAccessibilityAttributes = 2;
        public static int c = 2;
        public static int canShowOverflowMenu;
        public static int changeMenuMode = 5;
        public static int checkLayoutParams = 25;
        public static int checkOnClickListener;
        public static int clear = 8;
        public static int clearAll = 4;
        public static int clearHeader = 12;
        public static int close;
        public static int closeMode = 1;
        public static int closeOptionsMenu = 101;
        public static int collapseItemActionView = 6;
        public static int create = 73;
        public static int createAutoCompleteTextView = 5;
        public static int createButton = 6;
        public static int createCheckBox;
        public static int createCheckedTextView = 2;
        public static int createEditText = 9;
        public static int createImageButton = 8;
        public static int createImageView = 1;
        public static int createIntent = 63;
        public static int createMultiAutoCompleteTextView = 3;
        public static int createNewMenuItem = 1;
        public static int createRadioButton = 5;
        public static int createRatingBar = 6;
        public static int createSeekBar = 4;
        public static int createTextView = 1;
        public static int createToggleButton;
        public static int createViewFromTag = 3;
        public static int d = 1;
        public static int dismiss = 4;
        public static int dismissPopupMenus = 4;
        public static int dismissPopups = 27;
        public static int dispatchKeyEvent = 108;
        public static int dispatchMenuItemSelected = 7;
        public static int dispatchRestoreInstanceState = 13;
        public static int dispatchSaveInstanceState = 14;
        public static int dispatchSubMenuSelected = 2;
        public static int draw = 26;
        public static int drawableStateChanged;
        public static int e = 2;
        public static int ensureViewModelStore = 9;
        public static int expandItemActionView = 21;
        public static int f = 27;
        public static int findGroupIndex = 20;
        public static int findInsertIndex = 4;
        public static int findItem = 17;
        public static int findItemIndex = 19;
        public static int findItemWithShortcutForKey = 18;
        public static int findItemsWithShortcutForKey = 22;
        public static int findViewById = 104;
        public static int fitSystemWindows = 28;
        public static int g = 21;
        public static int generateDefaultLayoutParams = 6;
        public static int generateLayoutParams = 8;
        public static int getActionBarHideOffset = 24;
        public static int getActionItems = 5;
        public static int getActionViewStatesKey = 2;
        public static int getActivityResultRegistry = 12;
        public static int getAnimatedVisibility = 2;
        public static int getContentHeight = 10;
        public static int getContext = 75;
        public static int getDecorToolbar = 14;
        public static int getDefaultViewModelCreationExtras = 14;
        public static int getDefaultViewModelProviderFactory = 16;
        public static int getDelegate = 105;
        public static int getDrawerToggleDelegate = 107;
        public static int getExpandedItem = 4;
        public static int getHeaderIcon = 7;
        public static int getHeaderTitle = 3;
        public static int getHeaderView;
        public static int getInflater = 1;
        public static int getItem = 6;
        public static int getItemData = 10;
        public static int getLastCustomNonConfigurationInstance = 13;
        public static int getLifecycle = 15;
        public static int getLifecycleRegistry = 37;
        public static int getMeasuredHeightWithMargins = 3;
        public static int getMenuInflater = 106;
        public static int getNonActionItems = 1;
        public static int getOnBackPressedDispatcher = 19;
        public static int getOnBackPressedDispatcherannotations = 1;
        public static int getOrdering = 15;
        public static int getParentMenu;
        public static int getResources = 113;

        public static int getSavedStateRegistry = 21;
        public static int getSubtitle = 7;
        public static int getSupportActionBar = 112;
        public static int getSupportParentActivityIntent = 109;

        public static int getSynchronousResult = 61;
        public static int getTabContainer = 4;
        public static int getThemeResId = 3;
        public static int getTitle = 5;
        public static int getViewModelStore = 18;
        public static int getVisibleItems = 8;
        public static int getWindowAnimations = 3;
        public static int getWrappedView;
        public static int h = 14;
        public static int haltActionBarHideOffsetAnimations = 1;
        public static int handleOnBackPressed = 40;
        public static int hasIcon;
        public static int hasText = 4;
        public static int hasVisibleItems;
        public static int hideOverflowMenu = 8;
        public static int init = 23;
        /**
         * Opens a stretch in which 28 fields take the numbers 99 through 126 between them.
         * Examples are show at 100, closeOptionsMenu at 101 and attachBaseContext at 103, up to
         * onSupportNavigateUp at 126, the largest scalar here.
         */
        public static int initDelegate = 99;
        public static int initFeature = 29;
        public static int initForMode = 4;
        public static int initTitle = 2;
        public static int initViewTreeOwners = 5;
        public static int initialize = 7;
        public static int insertCheckBox = 1;

        public static int insertIconView;
        public static int insertRadioButton = 8;
        public static int invalidateMenu = 20;
        public static int invalidateOptionsMenu = 111;
        public static int invokeItem;
        public static int isCollapsed = 5;
        public static int isEnabled = 43;
        public static int isGroupDividerEnabled = 1;
        public static int isHideOnContentScrollEnabled = 2;
        public static int isInOverlayMode;
        public static int isOutOfBounds = 3;
        public static int isOverflowMenuShowPending = 9;
        public static int isOverflowMenuShowing = 6;
        public static int isOverflowReserved = 7;

        public static int isQwertyMode = 2;
        public static int isShortcutKey = 1;
        public static int isShortcutsVisible;
        public static int isTitleOptional = 13;
        public static int j;
        public static int jumpDrawablesToCurrentState = 11;
        public static int k = 5;
        public static int killMode = 10;

        public static int lambdanew0androidxactivityComponentActivity = 17;
        public static int lambdanew1androidxactivityComponentActivity = 5;

        public static int m = 4;
        public static int mark = 2;
        public static int markSupported = 26;
        public static int measureChildView = 13;
        public static int n = 6;
        public static int needsDividerAfter = 1;
        public static int needsDividerBefore = 3;
        public static int next = 5;
        public static int o = 4;
        public static int oFSLKC40QWRL40YE = 1;
        public static int onActionViewCollapsed = 1;
        public static int onActionViewExpanded = 4;
        public static int onActivityResult = 3;
        public static int onApplyWindowInsets = 1;
        public static int onBackPressed = 2;
        public static int onBackPressedDispatcherlambda1 = 36;
        public static int onClick;
        public static int onConfigurationChanged = 4;
        public static int onContentChanged = 110;
        public static int onCreatePanelMenu = 7;
        public static int onCreateSupportNavigateUpTaskStack = 114;

        public static int onDestroy = 118;
        public static int onDetachedFromWindow = 6;
        public static int onHoverEvent = 11;
        public static int onInterceptTouchEvent = 7;
        public static int onItemActionRequestChanged;
        public static int onItemClick = 4;
        public static int onItemsChanged = 6;
        public static int onKeyDown = 117;
        public static int onLayout = 2;

        public static int onLocalesChanged = 116;
        public static int onMeasure = 5;
        public static int onMenuItemSelected = 8;
        public static int onMenuOpened = 115;
        public static int onMultiWindowModeChanged = 9;
        public static int onNestedFling = 2;
        public static int onNestedPreScroll = 2;
        public static int onNestedScroll = 3;
        public static int onNestedScrollAccepted = 4;
        public static int onNewIntent = 10;
        public static int onNightModeChanged = 122;
        public static int onPanelClosed = 6;
        public static int onPictureInPictureModeChanged = 12;
        public static int onPostCreate = 123;
        public static int onPostResume = 121;
        public static int onPreparePanel = 14;
        public static int onPrepareSupportNavigateUpTaskStack = 120;
        public static int onRequestPermissionsResult = 15;
        public static int onRestoreInstanceState = 8;
        public static int onRetainCustomNonConfigurationInstance = 13;
        public static int onRetainNonConfigurationInstance = 11;
        public static int onSaveInstanceState = 17;
        public static int onStart;
        public static int onStartNestedScroll;
        public static int onStop = 38;
        public static int onStopNestedScroll = 1;
        public static int onSupportActionModeFinished = 119;
        public static int onSupportActionModeStarted;
        /**
         * 126, the top of the range the scalars reach.
         */
        public static int onSupportNavigateUp = 126;
        public static int onTitleChanged = 125;
        public static int onTouchEvent = 9;
        public static int onTrimMemory = 16;
        public static int onWindowStartingSupportActionMode = 124;
        public static int openOptionsMenu;
        public static int p = 5;

        public static int parseResult = 60;
        public static int peekAvailableContext = 19;
        public static int performIdentifierAction = 4;
        public static int performMenuItemShortcut = 102;
        public static int performShortcut = 5;
        public static int postAddActionBarHideOffset = 22;
        public static int postRemoveActionBarHideOffset = 19;
        public static int postShowOverflowMenu = 10;
        public static int prefersCondensedTitle = 11;
        public static int q = 9;

        public static int qNEJ1SK1WXIGI7EY = 1;
        public static int r = 10;
        public static int r8lambda3VrmmHeIN9Sasz9FquQXdvV7x_o = 32;
        public static int read = 25;
        public static int registerForActivityResult = 18;
        public static int remove = 45;
        public static int removeActionBarHideOffset = 20;
        public static int removeCancellable = 47;
        public static int removeGroup = 1;
        public static int removeItem = 3;
        public static int removeItemAt = 8;
        public static int removeItemAtInt = 9;
        public static int removeMenuPresenter;
        public static int removeMenuProvider = 20;
        public static int removeOnConfigurationChangedListener = 25;
        public static int removeOnContextAvailableListener = 23;
        public static int removeOnMultiWindowModeChangedListener = 24;

        public static int removeOnNewIntentListener = 22;
        public static int removeOnPictureInPictureModeChangedListener = 21;
        public static int removeOnTrimMemoryListener = 29;
        public static int reportFullyDrawn = 30;
        public static int reset;
        public static int restoreActionViewStates = 7;
        public static int restorePresenterStates = 2;
        public static int s = 2;
        public static int saveActionViewStates = 9;
        public static int savePresenterStates = 12;
        public static int setAdapter = 74;
        public static int setBackgroundResource = 6;
        public static int setCallback = 10;
        public static int setCancelable = 76;
        public static int setContentHeight = 12;
        public static int setContentView = 26;
        public static int setCurrentMenuInfo = 11;
        public static int setCursor = 78;
        public static int setCustomTitle = 77;
        public static int setCustomView = 9;
        public static int setDefaultShowAsAction = 13;
        public static int setEnabled = 44;
        public static int setExclusiveItemChecked = 15;
        public static int setExpandedFormat = 6;
        public static int setForceShowIcon = 3;
        public static int setGroupCheckable = 18;
        public static int setGroupDividerEnabled;
        public static int setGroupEnabled = 16;
        public static int setGroupVisible = 14;
        public static int setHasDecor = 70;
        public static int setHeaderIcon = 1;
        public static int setHeaderIconInt = 17;
        public static int setHeaderInternal = 16;
        public static int setHeaderTitle = 2;
        public static int setHeaderTitleInt = 23;
        public static int setHeaderView = 1;
        public static int setHeaderViewInt = 20;
        public static int setIcon = 80;
        public static int setIconAttribute = 83;
        public static int setInverseBackgroundForced = 81;
        public static int setIsEnabledConsumer = 46;
        public static int setItemInvoker;
        public static int setItems = 79;
        public static int setMessage = 82;
        public static int setMultiChoiceItems = 87;
        public static int setNegativeButton = 84;
        public static int setNegativeButtonIcon = 88;
        public static int setNeutralButton = 86;
        public static int setNeutralButtonIcon = 85;
        public static int setOnCancelListener = 91;
        public static int setOnDismissListener = 89;
        public static int setOnItemSelectedListener = 92;
        public static int setOnKeyListener = 90;
        public static int setOptionalIconsVisible = 22;
        public static int setOverrideVisibleItems = 21;
        public static int setPadding = 2;
        public static int setPopupCallback = 1;
        public static int setPositiveButton = 93;
        public static int setPositiveButtonIcon = 98;
        public static int setPrimaryBackground = 14;
        public static int setQwertyMode = 19;
        public static int setRecycleOnMeasureEnabled = 94;
        public static int setShortcut = 2;
        public static int setShortcutsVisibleInner = 11;
        public static int setSingleChoiceItems = 97;
        public static int setSplitBackground = 1;
        public static int setStackedBackground = 13;
        public static int setSubMenuArrowVisible = 7;
        public static int setSubtitle = 12;
        public static int setSupportProgress = 1;
        public static int setSupportProgressBarIndeterminate = 3;
        public static int setSupportProgressBarIndeterminateVisibility = 2;
        public static int setTabContainer = 12;
        public static int setTheme = 2;
        public static int setTitle = 95;
        public static int setTitleOptional = 11;
        public static int setTransitioning = 15;
        public static int setView = 96;
        public static int setVisibility = 9;
        public static int setupAnimatorToVisibility = 7;
        public static int setupDialog = 4;
        public static int shouldDelayChildPressedState = 15;
        public static int shouldHideActionBarOnFling = 21;
        public static int show = 100;
        public static int showOverflowMenu = 6;
        public static int showsIcon = 2;
        public static int size = 24;
        public static int skip = 23;
        public static int startActivityForResult = 27;
        public static int startDispatchingItemsChanged = 25;
        public static int startIntentSenderForResult = 28;
        public static int startSupportActionMode = 4;
        public static int stopDispatchingItemsChanged = 26;
        public static int superDispatchKeyEvent = 5;
        public static int supportInvalidateOptionsMenu = 1;
        public static int supportNavigateUpTo;
        public static int supportShouldUpRecreateTask;
        public static int t;
        public static int themifyContext = 1;
        public static int u = 19;

        public static int updateTextButtonVisibility;
        public static int v = 3;
        public static int values;
        public static int verifyDrawable = 3;
        public static int verifyNotNull = 7;
        public static int w = 2;
        public static int write = 1;
        public static int x;
        /**
         * Twenty-nine elements, each equal to a number declared in Id. For example, 2130968666 is
         * Id.l, 2130969511 is Id.ActionBar, and 2130969905 is Id.onInterceptTouchEvent. Being
         * literals, they neither follow later changes to those fields nor cause Id to initialize
         * when read.
         */
        public static int[] NEJ1SK1WXIGI7EY = {2130968666, 2130968674, 2130968675, 2130968925, 2130968926, 2130968927, 2130968928, 2130968929, 2130968930, 2130968969, 2130969000, 2130969001, 2130969034, 2130969167, 2130969175, 2130969181, 2130969182, 2130969186, 2130969207, 2130969232, 2130969357, 2130969511, 2130969573, 2130969596, 2130969597, 2130969746, 2130969750, 2130969891, 2130969905};
        /**
         * An array here, while the same name is a plain int in every other holder that declares
         * it. Its one element, 16842931, also opens setCheckable.
         */
        public static int[] EXC8CAQJWWOPMBX = {16842931};
        /**
         * A single-element array, so index 0 is its only valid position.
         */
        public static int[] aj = {16843071};
        /**
         * Length 0, so reading any index throws ArrayIndexOutOfBoundsException; loops over it run
         * zero times.
         */
        public static int[] i = new int[0];
        /**
         * Six elements. Five are shared with NEJ1SK1WXIGI7EY above (2130968666, 2130968674,
         * 2130969167, 2130969750, 2130969905), plus 2130968827, the value of
         * Id.MediaBrowserCompatItemReceiver.
         */
        public static int[] al = {2130968666, 2130968674, 2130968827, 2130969167, 2130969750, 2130969905};
        /**
         * Holds the values of Id.onRetainCustomNonConfigurationInstance (2130969067) and
         * Id.getLifecycleRegistry (2130969213), as copies.
         */
        public static int[] aq = {2130969067, 2130969213};
        /**
         * Declared bare, so it is null until the static block stores an eight-element array. A
         * read from outside first completes Styleable's initialization and therefore sees the
         * array.
         */
        public static int[] l;
        /**
         * Has the same six values as MenuItemImpl but is a separate array object. == between them
         * is false while java.util.Arrays.equals is true, and writing into one leaves the other
         * unchanged.
         */
        public static int[] au = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        /**
         * 16843161 is also the sole element of MenuView and the first of lNEJ1SK1WXIGI7EY;
         * 16842960 recurs in createSpinner, onFinishInflate, dispatchPresenterUpdate and
         * onNestedPreFling.
         */
        public static int[] y = {16842960, 16843161};
        /**
         * Starts with 16843161, then three consecutive numbers, 16843849 to 16843851.
         */
        public static int[] lNEJ1SK1WXIGI7EY = {16843161, 16843849, 16843850, 16843851};
        /**
         * After 16843033 come the values of Id.attachBaseContext (2130969715),
         * Id.supportNavigateUpTo (2130969888) and Id.startSupportActionMode (2130969889).
         */
        public static int[] valueOf = {16843033, 2130969715, 2130969888, 2130969889};
        /**
         * An array here, but an int in Id, StringRes, Color2, Drawable2, Bool and Style. After
         * 16843074 it holds the values of Id.setSupportProgressBarIndeterminate,
         * Id.setSupportActionBar and Id.setSupportProgressBarIndeterminateVisibility, 2130969882
         * to 2130969884.
         */
        public static int[] MediaBrowserCompatItemReceiver = {16843074, 2130969882, 2130969883, 2130969884};
        /**
         * From here through onNestedPreFling, every array field starts null and gets its array in
         * the static block. Each one is assigned there, so none stays null once initialization
         * ends.
         */
        public static int[] MediaBrowserCompatSearchResultReceiver;
        public static int[] Cancellable;
        public static int[] onCreate;
        public static int[] onSupportContentChanged;
        public static int[] setSupportActionBar;
        public static int[] setSupportProgressBarVisibility;
        public static int[] supportRequestWindowFeature;
        public static int[] createViewByPrefix;
        public static int[] onCreateDialog;
        public static int[] createSpinner;
        public static int[] createView;
        public static int[] getAccessibilityClassName;
        public static int[] shouldAllowTextWithIcon;
        public static int[] setChecked;
        public static int[] setCheckable;
        public static int[] adjustListItemSelectionBounds;
        public static int[] onFinishInflate;
        public static int[] dispatchPresenterUpdate;
        public static int[] flagActionItems;
        public static int[] getRootMenu;
        public static int[] getOptionalIconsVisible;
        public static int[] onItemVisibleChanged;
        public static int[] performItemAction;
        public static int[] setShortcutsVisible;
        public static int[] MenuItemImpl;
        public static int[] MenuView;
        public static int[] AbsActionBarView;
        public static int[] positionChild;
        public static int[] startActionModeForChild;
        public static int[] hasLogo;
        public static int[] getNestedScrollAxes;
        public static int[] onNestedPreFling;

        private Styleable() {
        }

        static {
            // Runs once during Styleable's initialization, after all inline initializers such as
            // au's. Each line builds a fresh array, and none reads another field. The eight
            // elements of l are 16842994 followed by the values of Id.d, Id.lNEJ1SK1WXIGI7EY,
            // Id.removeCancellable, Id.setEnabled, Id.createIntent, Id.setTitle and
            // Id.setPositiveButtonIcon.
            l = (new int[]{16842994, 2130968740, 2130968743, 2130969346, 2130969347, 2130969506, 2130969684, 2130969692});
            // Seven elements, all below 2130000000: 16842804, then 16843117 to 16843120, then
            // 16843666 and 16843667.
            MediaBrowserCompatSearchResultReceiver = (new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667});
            // Twenty-two elements. The list includes 2130969339, which Id.addCancellable only
            // receives in Id's static block; this copy exists whether or not Id has been
            // initialized. Its last four, from 2130969143 to 2130969856, also end positionChild.
            Cancellable = (new int[]{16842804, 2130968655, 2130968656, 2130968657, 2130968658, 2130968659, 2130969013, 2130969014, 2130969015, 2130969016, 2130969018, 2130969019, 2130969020, 2130969021, 2130969038, 2130969106, 2130969143, 2130969152, 2130969259, 2130969339, 2130969801, 2130969856});
            // Starts with two small numbers. It then runs from 2130968579 through 2130968611,
            // skipping only 2130968592, the value of Id.JZULK3NK201FB8O. It therefore includes
            // 2130968597 and 2130968608, which no Id field holds.
            onCreate = (new int[]{16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968616, 2130968626, 2130968627, 2130968628, 2130968629, 2130968652, 2130968713, 2130968732, 2130968733, 2130968734, 2130968735, 2130968736, 2130968745, 2130968746, 2130968773, 2130968784, 2130968840, 2130968841, 2130968842, 2130968844, 2130968845, 2130968846, 2130968847, 2130968872, 2130968874, 2130968897, 2130968940, 2130968991, 2130968996, 2130968997, 2130969003, 2130969008, 2130969025, 2130969026, 2130969030, 2130969031, 2130969033, 2130969181, 2130969200, 2130969342, 2130969343, 2130969344, 2130969345, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969542, 2130969543, 2130969544, 2130969572, 2130969574, 2130969604, 2130969606, 2130969607, 2130969608, 2130969650, 2130969655, 2130969657, 2130969658, 2130969703, 2130969704, 2130969763, 2130969824, 2130969826, 2130969827, 2130969828, 2130969830, 2130969831, 2130969832, 2130969833, 2130969844, 2130969845, 2130969908, 2130969909, 2130969911, 2130969912, 2130969952, 2130969967, 2130969968, 2130969969, 2130969970, 2130969971, 2130969972, 2130969973, 2130969974, 2130969975, 2130969976});
            // The single element equals Id.close's 2130968633.
            onSupportContentChanged = (new int[]{2130968633});
            // Five elements; 2130968634 equals Id.al, and the first, 16843173, also opens
            // shouldAllowTextWithIcon.
            setSupportActionBar = (new int[]{16843173, 16843551, 16844359, 2130968634, 2130969255});
            // After 16843015 come the values of Id.y (2130968737), Id.valueOf (2130968747) and
            // Id.w (2130968748).
            setSupportProgressBarVisibility = (new int[]{16843015, 2130968737, 2130968747, 2130968748});
            // All eight elements are Id numbers, such as Id.ap's 2130968647 and
            // Id.onSupportActionModeStarted's 2130969867. Unlike most arrays here, it has no
            // number below 2130000000.
            supportRequestWindowFeature = (new int[]{2130968647, 2130968648, 2130968693, 2130968839, 2130969017, 2130969159, 2130969702, 2130969867});
            // Seven consecutive numbers, 2130969144 to 2130969150. The first equals the value
            // Id.registerForActivityResult gets in Id's static block.
            createViewByPrefix = (new int[]{2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150});
            // Five small numbers followed by the values of Id.onRequestPermissionsResult
            // (2130969142), three remove-listener fields (2130969151 to 2130969153) and
            // Id.createButton (2130969940).
            onCreateDialog = (new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969142, 2130969151, 2130969152, 2130969153, 2130969940});
            createSpinner = (new int[]{16842755, 16842960, 16842961});
            // The same numbers as createSpinner without its middle element 16842960, held in a
            // separate array.
            createView = (new int[]{16842755, 16842961});
            // Twelve elements, all below 2130000000, with no number from Id's range.
            getAccessibilityClassName = (new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051});
            shouldAllowTextWithIcon = (new int[]{16843173, 16844052});
            // Ends with the values of Id.getLastCustomNonConfigurationInstance,
            // Id.getActivityResultRegistry, Id.parseResult and Id.setOnKeyListener: 2130969001,
            // 2130969006, 2130969442 and 2130969679.
            setChecked = (new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969001, 2130969006, 2130969442, 2130969679});
            setCheckable = (new int[]{16842931, 16842996, 16842997, 16843137});
            adjustListItemSelectionBounds = (new int[]{16843436, 16843437});
            onFinishInflate = (new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232});
            // Twenty-three elements: thirteen small numbers, then ten Id values. These include
            // 2130968592 (Id.JZULK3NK201FB8O), which onCreate skips, and 2130969914
            // (Id.backportAccessibilityAttributes).
            dispatchPresenterUpdate = (new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968635, 2130968924, 2130969193, 2130969194, 2130969520, 2130969677, 2130969914});
            // The last two equal Id.getContext (2130969589) and Id.performMenuItemShortcut
            // (2130969740).
            flagActionItems = (new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969589, 2130969740});
            // The final element equals Id.Nullable's 2130969531.
            getRootMenu = (new int[]{16843126, 16843465, 2130969531});
            // The single element equals Id.closeOptionsMenu's 2130969726.
            getOptionalIconsVisible = (new int[]{2130969726});
            // The values of Id.ActionBarDrawerToggleDelegate (2130969534) and Id.AlertDialog
            // (2130969540).
            onItemVisibleChanged = (new int[]{2130969534, 2130969540});
            // Twenty-seven elements. They mix Id numbers such as 2130969745 (Id.dispatchKeyEvent)
            // and 2130969958 (Id.verifyNotNull) with numbers such as 2130968639 that no Id field
            // holds.
            performItemAction = (new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968639, 2130968640, 2130968654, 2130968820, 2130968914, 2130968982, 2130969161, 2130969166, 2130969174, 2130969195, 2130969262, 2130969601, 2130969602, 2130969647, 2130969648, 2130969649, 2130969745, 2130969754, 2130969945, 2130969958});
            // The last element equals Id.setCancelable's 2130969573.
            setShortcutsVisible = (new int[]{16842930, 16843126, 16843131, 16843362, 2130969573});
            MenuItemImpl = (new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533});
            // A single element, 16843161, the same as the second element of y.
            MenuView = (new int[]{16843161});
            // Fourteen elements. After three small numbers come eleven Id values, from
            // Id.setSingleChoiceItems (2130969683) to Id.setupDialog (2130969930), including
            // Id.setSupportProgress (2130969878).
            AbsActionBarView = (new int[]{16843044, 16843045, 16843074, 2130969683, 2130969709, 2130969759, 2130969760, 2130969764, 2130969876, 2130969877, 2130969878, 2130969919, 2130969929, 2130969930});
            // Sixteen elements; the last four (2130969143, 2130969152, 2130969801, 2130969856) are
            // the same four that end Cancellable.
            positionChild = (new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969143, 2130969152, 2130969801, 2130969856});
            // Thirty elements, the most of any array here except onCreate. They include the values
            // Id gets only in its static block for getSynchronousResult, getDelegate, findViewById
            // and getMenuInflater (2130969508, 2130969746, 2130969748, 2130969749).
            startActionModeForChild = (new int[]{16842927, 16843072, 2130968738, 2130968828, 2130968829, 2130968925, 2130968926, 2130968927, 2130968928, 2130968929, 2130968930, 2130969357, 2130969359, 2130969433, 2130969443, 2130969508, 2130969509, 2130969573, 2130969746, 2130969748, 2130969749, 2130969891, 2130969895, 2130969896, 2130969897, 2130969898, 2130969899, 2130969900, 2130969902, 2130969903});
            // The last three equal Id.AlertControllerAlertParams,
            // Id.AlertControllerRecycleListView and Id.onTitleChanged: 2130969536, 2130969539 and
            // 2130969866.
            hasLogo = (new int[]{16842752, 16842970, 2130969536, 2130969539, 2130969866});
            // After 16842964 come the values of Id.au (2130968676) and Id.ax (2130968677).
            getNestedScrollAxes = (new int[]{16842964, 2130968676, 2130968677});
            // Three small numbers, 16842960, 16842994 and 16842995, the last two consecutive.
            onNestedPreFling = (new int[]{16842960, 16842994, 16842995});
        }
    }

}
