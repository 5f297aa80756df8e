/*
 * Holds only int and Integer constants and no methods, and as interface fields all are implicitly
 * public, static and final. The int fields with constant initializers are compile-time constants
 * copied into every class that reads them, so changing a value means recompiling those classes.
 * Many names share a value, so comparisons cannot tell such names apart, and a switch can use each
 * value as a case label only once. The Integer fields at the end are boxed objects rather than
 * compile-time constants.
 */
package o;

/**
 * Numeric constants: codes, single-bit flags and values packed into the high word.
 */

public interface getExecutor {
    /**
     * Values in this block are distinct from each other and lie between 9 and 186. Several
     * reappear below under other names, for example 54 as getSupportParentActivityIntent and 10 as
     * getMenuInflater.
     */
    int ActionBar = 109;
    int ActionBarDrawerToggleDelegate = 9;
    int ActivityResult = 54;
    int ActivityResultCallback = 137;
    int ActivityResultCallerLauncherresultContract21 = 136;
    int ActivityResultContract = 148;
    int ActivityResultLauncher = 168;
    int ActivityResultRegistry = 138;
    int ActivityResultRegistry1 = 130;
    int AlertControllerAlertParams = 22;
    int AlertControllerRecycleListView = 129;
    int AlertDialog = 105;
    int AlertDialogBuilder = 117;
    int Cancellable = 118;
    int ComponentActivity = 23;
    int ComponentActivity3 = 162;
    int ComponentActivity4 = 161;
    int ComponentActivity5 = 164;
    int ComponentDialog = 163;
    int ContextAwareHelper = 124;
    int IconCompatParcelizer = 94;
    int ImmLeaksCleaner = 186;
    int Keep = 47;
    int MediaBrowserCompatCustomActionResultReceiver = 93;
    int MediaBrowserCompatItemReceiver = 90;
    int MediaBrowserCompatMediaItem = 48;
    int MediaBrowserCompatSearchResultReceiver = 140;
    int MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver = 150;
    int MediaDescriptionCompat = 139;
    int MediaMetadataCompat = 98;
    int MediaSessionCompatQueueItem = 13;
    int MediaSessionCompatResultReceiverWrapper = 11;
    int MediaSessionCompatToken = 12;
    int NonNull = 10;
    int Nullable = 18;
    int OnBackPressedDispatcher = 112;
    int OnBackPressedDispatcherLifecycleOnBackPressedCancellable = 100;
    int OnBackPressedDispatcherOwner = 122;
    int OnContextAvailableListener = 120;
    int ParcelableVolumeInfo = 149;
    int PlaybackStateCompat = 110;
    int PlaybackStateCompatCustomAction = 106;
    int RatingCompat = 81;
    int RemoteActionCompatParcelizer = 91;

    /**
     * Each FLAG_BIT_n equals 1 << n, for example FLAG_BIT_14 = 1 << 14 = 16384. Flags therefore
     * combine with | and are tested with & without overlapping, except where two names hold the
     * same bit.
     */
    int FLAG_BIT_14 = 16384;
    int FLAG_BIT_4 = 16;
    int FLAG_BIT_9 = 512;
    int FLAG_BIT_15 = 32768;
    /**
     * Same bit as FLAG_BIT_15: OR-ing both sets one bit, and a test against either also matches
     * the other.
     */
    int FLAG_BIT_15_ALIAS = 32768;
    int FLAG_BIT_8 = 256;
    int FLAG_BIT_5 = 32;
    int FLAG_BIT_1 = 2;
    int FLAG_BIT_2 = 4;
    int FLAG_BIT_0 = 1;
    int FLAG_BIT_16 = 65536;
    int FLAG_BIT_3 = 8;
    int FLAG_BIT_6 = 64;
    int FLAG_BIT_11 = 2048;
    /**
     * Both aliases hold the same bit as FLAG_BIT_5, as does available.
     */
    int FLAG_BIT_5_ALIAS = 32;
    int FLAG_BIT_5_SECOND_ALIAS = 32;
    int FLAG_BIT_12 = 4096;
    int FLAG_BIT_7 = 128;
    int FLAG_BIT_6_ALIAS = 64;
    int addCancellable = 193;
    int addContentView = 114;
    int addMenuProvider = 174;
    int addOnConfigurationChangedListener = 56;
    int addOnContextAvailableListener = 102;
    int addOnMultiWindowModeChangedListener = 3;
    int addOnNewIntentListener = 4;
    /**
     * One of two negative values here, along with setSupportProgressBarIndeterminateVisibility. As
     * an int, -1 has every bit set, so x & -1 returns x unchanged.
     */
    int addOnPictureInPictureModeChangedListener = -1;
    int addOnTrimMemoryListener = 2;
    int CODE_1 = 1;
    @Deprecated
    int DEPRECATED_PACKED_LEVEL = android.R.anim.fade_in;
    int CODE_176 = 176;
    int CODE_25 = 25;
    /**
     * HIGH_WORD_n is n << 16, for example 7 * 65536 = 458752, so the low 16 bits are zero and a
     * small value can be OR-ed in below it.
     */
    int HIGH_WORD_7 = 458752;
    int HIGH_WORD_8 = 524288;
    int HIGH_WORD_5 = 327680;
    int HIGH_WORD_9 = 589824;
    int CODE_84 = 84;
    int CODE_51 = 51;
    int CODE_16 = 16;
    int CODE_52 = 52;
    /**
     * Same value as FLAG_BIT_8 and setSingleChoiceItems.
     */
    int attachBaseContext = 256;
    int CODE_49 = 49;
    int CODE_50 = 50;
    int CODE_82 = 82;
    int CODE_83 = 83;
    int available = 32;
    int CODE_143 = 143;
    int FLAG_BIT_10 = 1024;
    int CODE_99 = 99;
    int FLAG_BIT_13 = 8192;
    int FLAG_BIT_6_SECOND_ALIAS = 64;
    int FLAG_BIT_17 = 131072;
    int CODE_14 = 14;
    int CODE_151 = 151;
    /**
     * Equals 4 << 16 = 262144, which is also the single bit 1 << 18.
     */
    int close = 262144;
    int closeOptionsMenu = 4;
    int create = 171;
    int createIntent = 127;
    int dispatchKeyEvent = 8;
    /**
     * Zero, as is setNeutralButton. A bit test with & against zero always yields zero, so only an
     * equality check can distinguish it.
     */
    int ensureViewModelStore = 0;
    int CODE_190 = 190;
    int findViewById = 5;
    int getActivityResultRegistry = 2;
    int getContext = 123;
    int getDefaultViewModelCreationExtras = 167;
    int getDefaultViewModelProviderFactory = 180;
    int getDelegate = 7;
    int getDrawerToggleDelegate = 6;
    int getLastCustomNonConfigurationInstance = 178;
    int getLifecycle = 1;
    int getLifecycleRegistry = 116;
    int getMenuInflater = 10;
    int getOnBackPressedDispatcher = 6;
    int getOnBackPressedDispatcherannotations = 21;
    int getResources = 9;
    int getSavedStateRegistry = 5;
    int getSupportParentActivityIntent = 54;
    int getSynchronousResult = 80;
    int getViewModelStore = 7;
    int handleOnBackPressed = 183;
    int CODE_189 = 189;
    int initDelegate = 170;
    int initViewTreeOwners = 1;
    int invalidateMenu = 9;
    int invalidateOptionsMenu = 55;
    int isEnabled = 185;
    int CODE_115 = 115;
    int CODE_144 = 144;
    int CODE_119 = 119;
    int lambdanew0androidxactivityComponentActivity = 8;
    int lambdanew1androidxactivityComponentActivity = 4;
    int CODE_191 = 191;
    /**
     * 6 << 16 = 393216, following the same packed pattern as the HIGH_WORD values.
     */
    int mark = 393216;
    int CODE_142 = 142;
    int CODE_111 = 111;
    int CODE_24 = 24;
    int onActivityResult = 146;
    int onBackPressed = 135;
    int onBackPressedDispatcherlambda1 = 160;
    int onConfigurationChanged = 3;
    int onContentChanged = 11;
    int onCreate = 145;
    int onCreatePanelMenu = 147;
    int onCreateSupportNavigateUpTaskStack = 57;
    int onDestroy = 56;
    int onKeyDown = 59;
    int onLocalesChanged = 58;
    int onMenuItemSelected = 96;
    int onMenuOpened = 60;
    int onMultiWindowModeChanged = 46;
    int onNewIntent = 134;
    /**
     * Same value as onMultiWindowModeChanged.
     */
    int onNightModeChanged = 46;
    int onPanelClosed = 133;
    int onPictureInPictureModeChanged = 3;
    int onPostCreate = 47;
    int onPostResume = 61;
    int onPreparePanel = 5;
    int onPrepareSupportNavigateUpTaskStack = 48;
    int onRequestPermissionsResult = 4;
    int onRetainCustomNonConfigurationInstance = 79;
    int onRetainNonConfigurationInstance = 126;
    int onSaveInstanceState = 7;
    int onStart = 132;
    int onStop = 104;
    /**
     * Splits as 3 * 65536 + 45, so unlike the other high-word values its low 16 bits are not zero:
     * 196653 >>> 16 = 3 and 196653 & 0xFFFF = 45.
     */
    int onSupportActionModeFinished = 196653;
    int onSupportActionModeStarted = 50;
    int onSupportContentChanged = 53;
    int onSupportNavigateUp = 51;
    int onTitleChanged = 52;
    int onTrimMemory = 108;
    int onWindowStartingSupportActionMode = 49;
    int CODE_15 = 15;
    int parseResult = 97;
    int peekAvailableContext = 6;
    int performMenuItemShortcut = 95;
    int CODE_175 = 175;
    int CODE_159 = 159;
    /**
     * Same value as FLAG_BIT_7 and setEnabled.
     */
    int read = 128;
    int registerForActivityResult = 2;
    int remove = 184;
    int removeCancellable = 182;
    int removeMenuProvider = 8;
    int removeOnConfigurationChangedListener = 153;
    int removeOnContextAvailableListener = 158;
    int removeOnMultiWindowModeChangedListener = 157;
    int removeOnNewIntentListener = 156;
    int removeOnPictureInPictureModeChangedListener = 155;
    int removeOnTrimMemoryListener = 154;
    int reportFullyDrawn = 198;
    int reset = 58;
    int CODE_192 = 192;
    int setAdapter = 55;
    int setCancelable = 121;
    int setContentView = 199;
    int setCursor = 173;
    int setCustomTitle = 113;
    int setEnabled = 128;
    int setIcon = 125;
    int setIconAttribute = 101;
    int setInverseBackgroundForced = 131;
    int setIsEnabledConsumer = 172;
    int setItems = 195;
    int setMessage = 194;
    int setMultiChoiceItems = 188;
    int setNegativeButton = 187;
    int setNeutralButton = 0;
    int setNeutralButtonIcon = 197;
    int setOnCancelListener = 88;
    int setOnDismissListener = 169;
    int setOnItemSelectedListener = 179;
    int setOnKeyListener = 181;
    int setPositiveButton = 87;
    int setPositiveButtonIcon = 177;
    int setRecycleOnMeasureEnabled = 17;
    int setSingleChoiceItems = 256;
    /**
     * In two's complement, -65536 is 0xFFFF0000, a mask of the high 16 bits. For example, 196653 &
     * -65536 = 196608, which keeps only the packed high word.
     */
    int setSupportProgressBarIndeterminateVisibility = -65536;
    int setTitle = 86;
    int setView = 53;
    int startActivityForResult = 165;
    int startIntentSenderForResult = 166;
    int CODE_152 = 152;
    int CODE_57 = 57;
    int valueOf = 89;
    int values = 103;
    int CODE_92 = 92;
    int write = 141;
    int CODE_85 = 85;
    int CODE_107 = 107;

    /**
     * Boxed Integer fields are read at run time and cannot be switch case labels. Autoboxing goes
     * through Integer.valueOf, whose cache covers -128 to 127, so these values from 0 to 6 are ==
     * to other boxed equal small values, though equals is what holds for any value.
     */
    Integer show = 0;

    Integer OnBackPressedCallback = 1;

    Integer access001 = 2;

    Integer BOXED_CODE_3 = 3;

    Integer setHasDecor = 4;

    Integer setNegativeButtonIcon = 5;

    Integer getSupportActionBar = 6;
}
