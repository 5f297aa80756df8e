/*
 * Groups named integer identifiers into nested holder classes by kind (palette, ids, layouts,
 * dimens, strings, styles, colors, themes), read as getSort.Ids.onCreate and so on. Nothing here
 * computes or checks the values. Every field is public static but not final, so the values are not
 * compile-time constants: callers read the field at run time, and any assignment to one changes
 * what every later reader sees.
 */
package o;

public final class getSort {
    /**
     * Private constructors here and in each nested class leave the holders with static members
     * only, so no instance is ever created.
     */
    private getSort() {
    }

    /**
     * Palette color_ fields are separate from the color_ field in Colors below, and a name alone
     * does not tell which group it belongs to, so always qualify it with its holder.
     */
    public static final class Palette {
        private Palette() {
        }

        public static int color_0b6 = 2131099830;
        public static int color_0b4 = 2131099828;
        public static int color_344 = 2131100484;
    }

    /**
     * Declaration order does not follow value order: for example, ActionBar is 2131231247 while
     * the next field, ActionBarDrawerToggleDelegate, is 2131231246. Code must therefore look
     * entries up by name, not by position or numeric range.
     */
    public static final class Ids {
        private Ids() {
        }

        public static int ActionBar = 2131231247;
        public static int ActionBarDrawerToggleDelegate = 2131231246;
        public static int ActivityResult = 2131231234;
        public static int ActivityResultCallback = 2131231240;
        public static int ActivityResultCallerLauncherresultContract21 = 2131231239;
        public static int ActivityResultContract = 2131231245;
        public static int ActivityResultLauncher = 2131231238;
        public static int ActivityResultRegistry = 2131231237;
        public static int ActivityResultRegistry1 = 2131231236;
        public static int AlertControllerAlertParams = 2131231248;
        public static int AlertControllerRecycleListView = 2131231253;
        public static int AlertDialog = 2131231255;
        public static int AlertDialogBuilder = 2131231251;
        public static int Cancellable = 2131231156;
        public static int ComponentActivity = 2131231158;
        public static int ComponentActivity3 = 2131231212;
        public static int ComponentActivity4 = 2131231213;
        public static int ComponentActivity5 = 2131231215;
        public static int ComponentDialog = 2131231211;
        public static int ContextAwareHelper = 2131231231;
        /**
         * Names of the id_ form are only field names and do not give the field's value; for
         * instance, id_116 holds 2131230998.
         */
        public static int id_116 = 2131230998;
        public static int id_162 = 2131231074;
        public static int id_167 = 2131231079;
        public static int id_168 = 2131231080;
        public static int id_161 = 2131231073;
        public static int IconCompatParcelizer = 2131231142;
        public static int ImmLeaksCleaner = 2131231221;
        public static int id_169 = 2131231081;
        public static int id_16a = 2131231082;
        public static int Keep = 2131231242;
        public static int MediaBrowserCompatCustomActionResultReceiver = 2131231143;
        public static int MediaBrowserCompatItemReceiver = 2131231144;
        public static int MediaBrowserCompatMediaItem = 2131231149;
        public static int MediaBrowserCompatSearchResultReceiver = 2131231147;
        public static int MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver = 2131231154;
        public static int MediaDescriptionCompat = 2131231146;
        public static int MediaMetadataCompat = 2131231148;
        public static int MediaSessionCompatQueueItem = 2131231153;
        public static int MediaSessionCompatResultReceiverWrapper = 2131231151;
        public static int MediaSessionCompatToken = 2131231152;
        public static int id_163 = 2131231075;
        public static int NonNull = 2131231249;
        public static int Nullable = 2131231250;
        public static int OnBackPressedCallback = 2131231224;
        public static int OnBackPressedDispatcher = 2131231228;
        public static int OnBackPressedDispatcherLifecycleOnBackPressedCancellable = 2131231235;
        public static int OnBackPressedDispatcherOwner = 2131231232;
        public static int OnContextAvailableListener = 2131231233;
        public static int id_165 = 2131231077;
        public static int ParcelableVolumeInfo = 2131231155;
        public static int PlaybackStateCompat = 2131231159;
        public static int PlaybackStateCompatCustomAction = 2131231157;
        public static int RatingCompat = 2131231150;
        public static int RemoteActionCompatParcelizer = 2131231145;
        public static int id_16d = 2131231085;
        public static int id_172 = 2131231090;
        public static int id_10c = 2131230988;
        public static int id_170 = 2131231088;
        public static int id_16f = 2131231087;
        public static int id_171 = 2131231089;
        public static int id_174 = 2131231092;
        public static int id_175 = 2131231093;
        public static int access001 = 2131231160;
        public static int id_176 = 2131231094;
        public static int addCancellable = 2131231223;
        public static int addContentView = 2131231162;
        public static int addMenuProvider = 2131231164;
        public static int addOnConfigurationChangedListener = 2131231161;
        public static int addOnContextAvailableListener = 2131231163;
        public static int addOnMultiWindowModeChangedListener = 2131231168;
        public static int addOnNewIntentListener = 2131231167;
        public static int addOnPictureInPictureModeChangedListener = 2131231170;
        public static int addOnTrimMemoryListener = 2131231166;
        public static int id_17a = 2131231098;
        public static int id_17f = 2131231103;
        public static int id_17d = 2131231101;
        public static int id_181 = 2131231105;
        public static int id_185 = 2131231109;
        public static int id_183 = 2131231107;
        public static int id_182 = 2131231106;
        public static int id_18b = 2131231115;
        public static int id_18a = 2131231114;
        public static int id_187 = 2131231111;
        public static int id_18f = 2131231119;
        public static int id_18e = 2131231118;
        public static int id_191 = 2131231121;
        public static int id_195 = 2131231125;
        /**
         * available, close, mark, markSupported, read, reset and skip also exist in Strings with
         * different values; for example, Ids.close is 2131231108 and Strings.close is 2131820598,
         * so the enclosing class decides which one is meant.
         */
        public static int available = 2131231097;
        public static int id_193 = 2131231123;
        public static int id_194 = 2131231124;
        public static int id_199 = 2131231129;
        public static int id_198 = 2131231128;
        public static int close = 2131231108;
        public static int closeOptionsMenu = 2131231297;
        public static int create = 2131231254;
        public static int createIntent = 2131231243;
        public static int id_19f = 2131231135;
        public static int id_164 = 2131231076;
        public static int ensureViewModelStore = 2131231169;
        public static int id_180 = 2131231104;
        public static int id_177 = 2131231095;
        public static int getActivityResultRegistry = 2131231172;
        public static int getContext = 2131231260;
        public static int getDefaultViewModelCreationExtras = 2131231174;
        public static int getDefaultViewModelProviderFactory = 2131231173;
        public static int getLastCustomNonConfigurationInstance = 2131231171;
        public static int getLifecycle = 2131231175;
        public static int getLifecycleRegistry = 2131231216;
        public static int getOnBackPressedDispatcher = 2131231177;
        public static int getOnBackPressedDispatcherannotations = 2131231219;
        public static int getSavedStateRegistry = 2131231176;
        public static int getSynchronousResult = 2131231244;
        public static int getViewModelStore = 2131231178;
        public static int id_16e = 2131231086;
        public static int handleOnBackPressed = 2131231225;
        public static int id_17e = 2131231102;
        public static int initViewTreeOwners = 2131231165;
        public static int invalidateMenu = 2131231180;
        public static int isEnabled = 2131231222;
        public static int id_19b = 2131231131;
        public static int id_166 = 2131231078;
        public static int id_18d = 2131231117;
        public static int id_19c = 2131231132;
        public static int lambdanew0androidxactivityComponentActivity = 2131231179;
        public static int lambdanew1androidxactivityComponentActivity = 2131231181;
        public static int id_189 = 2131231113;
        public static int mark = 2131231110;
        public static int markSupported = 2131231099;
        public static int id_192 = 2131231122;
        public static int id_19a = 2131231130;
        public static int id_19e = 2131231134;
        public static int onActivityResult = 2131231183;
        public static int onBackPressed = 2131231182;
        public static int onBackPressedDispatcherlambda1 = 2131231217;
        public static int onConfigurationChanged = 2131231184;
        public static int onCreate = 2131231185;
        public static int onCreatePanelMenu = 2131231189;
        public static int onMenuItemSelected = 2131231187;
        public static int onMultiWindowModeChanged = 2131231190;
        public static int onNewIntent = 2131231188;
        public static int onPanelClosed = 2131231186;
        public static int onPictureInPictureModeChanged = 2131231192;
        public static int onPreparePanel = 2131231195;
        public static int onRequestPermissionsResult = 2131231194;
        public static int onRetainCustomNonConfigurationInstance = 2131231191;
        public static int onRetainNonConfigurationInstance = 2131231193;
        public static int onSaveInstanceState = 2131231196;
        public static int onStart = 2131231218;
        public static int onStop = 2131231220;
        public static int onTrimMemory = 2131231198;
        public static int id_196 = 2131231126;
        public static int parseResult = 2131231241;
        public static int peekAvailableContext = 2131231200;
        public static int id_16c = 2131231084;
        public static int id_1a4 = 2131231140;
        public static int id_16b = 2131231083;
        public static int id_1ee = 2131231214;
        public static int read = 2131231096;
        public static int registerForActivityResult = 2131231197;
        public static int remove = 2131231227;
        public static int removeCancellable = 2131231229;
        public static int removeMenuProvider = 2131231199;
        public static int removeOnConfigurationChangedListener = 2131231205;
        public static int removeOnContextAvailableListener = 2131231202;
        public static int removeOnMultiWindowModeChangedListener = 2131231203;
        public static int removeOnNewIntentListener = 2131231201;
        public static int removeOnPictureInPictureModeChangedListener = 2131231204;
        public static int removeOnTrimMemoryListener = 2131231206;
        public static int reportFullyDrawn = 2131231209;
        public static int reset = 2131231112;
        public static int id_18c = 2131231116;
        public static int setAdapter = 2131231259;
        public static int setCancelable = 2131231258;
        public static int setContentView = 2131231208;
        public static int setCursor = 2131231257;
        public static int setCustomTitle = 2131231256;
        public static int setEnabled = 2131231226;
        public static int setHasDecor = 2131231252;
        public static int setIcon = 2131231262;
        public static int setIconAttribute = 2131231265;
        public static int setInverseBackgroundForced = 2131231261;
        public static int setIsEnabledConsumer = 2131231230;
        public static int setItems = 2131231263;
        public static int setMessage = 2131231264;
        public static int setMultiChoiceItems = 2131231267;
        public static int setNegativeButton = 2131231269;
        public static int setNegativeButtonIcon = 2131231268;
        public static int setNeutralButton = 2131231270;
        public static int setNeutralButtonIcon = 2131231266;
        public static int setOnCancelListener = 2131231275;
        public static int setOnDismissListener = 2131231271;
        public static int setOnItemSelectedListener = 2131231274;
        public static int setOnKeyListener = 2131231272;
        public static int setPositiveButton = 2131231273;
        public static int setPositiveButtonIcon = 2131231277;
        public static int setRecycleOnMeasureEnabled = 2131231278;
        public static int setSingleChoiceItems = 2131231276;
        public static int setTitle = 2131231279;
        public static int setView = 2131231280;
        public static int skip = 2131231100;
        public static int startActivityForResult = 2131231207;
        public static int startIntentSenderForResult = 2131231210;
        public static int id_197 = 2131231127;
        public static int id_173 = 2131231091;
        public static int id_1a3 = 2131231139;
        public static int valueOf = 2131231136;
        public static int values = 2131231138;
        public static int id_1a1 = 2131231137;
        public static int write = 2131231141;
        public static int id_190 = 2131231120;
        public static int id_19d = 2131231133;
    }

    public static final class Layouts {
        private Layouts() {
        }

        public static int layout_045 = 2131427397;
        public static int layout_044 = 2131427396;
    }

    public static final class Dimens {
        private Dimens() {
        }

        /**
         * The four dimen_ entries are declared out of order, but their values run consecutively
         * from dimen_000 at 2131689472 to dimen_003 at 2131689475.
         */
        public static int dimen_002 = 2131689474;
        public static int dimen_000 = 2131689472;
        public static int dimen_001 = 2131689473;
        public static int dimen_003 = 2131689475;
    }

    /**
     * Strings, like Ids, mixes suffixed names with plain word names; both kinds are ordinary int
     * fields and are used the same way.
     */
    public static final class Strings {
        private Strings() {
        }

        public static int string_009 = 2131820553;
        public static int string_014 = 2131820564;
        public static int string_01a = 2131820570;
        public static int string_01c = 2131820572;
        public static int string_015 = 2131820565;
        public static int string_01f = 2131820575;
        public static int string_021 = 2131820577;
        public static int string_016 = 2131820566;
        public static int string_018 = 2131820568;
        public static int string_01e = 2131820574;
        public static int string_023 = 2131820579;
        public static int string_017 = 2131820567;
        public static int string_026 = 2131820582;
        public static int string_022 = 2131820578;
        public static int string_024 = 2131820580;
        public static int string_027 = 2131820583;
        public static int string_028 = 2131820584;
        public static int string_02a = 2131820586;
        public static int string_02c = 2131820588;
        public static int string_031 = 2131820593;
        public static int string_034 = 2131820596;
        public static int string_032 = 2131820594;
        public static int string_03a = 2131820602;
        public static int string_038 = 2131820600;
        public static int string_037 = 2131820599;
        public static int string_03d = 2131820605;
        public static int string_03f = 2131820607;
        public static int string_03c = 2131820604;
        public static int string_043 = 2131820611;
        public static int string_044 = 2131820612;
        public static int string_049 = 2131820617;
        public static int string_048 = 2131820616;
        public static int available = 2131820591;
        public static int string_047 = 2131820615;
        public static int string_046 = 2131820614;
        public static int string_04b = 2131820619;
        public static int close = 2131820598;
        public static int string_019 = 2131820569;
        public static int string_033 = 2131820595;
        public static int string_029 = 2131820585;
        public static int string_025 = 2131820581;
        public static int string_035 = 2131820597;
        public static int string_01b = 2131820571;
        public static int string_041 = 2131820609;
        public static int string_03b = 2131820603;
        public static int mark = 2131820601;
        public static int markSupported = 2131820592;
        public static int string_045 = 2131820613;
        public static int string_04a = 2131820618;
        public static int string_04c = 2131820620;
        public static int string_020 = 2131820576;
        public static int string_01d = 2131820573;
        public static int read = 2131820589;
        public static int reset = 2131820606;
        public static int string_040 = 2131820608;
        public static int skip = 2131820590;
        public static int string_04d = 2131820621;
        public static int string_02b = 2131820587;
        public static int string_042 = 2131820610;
    }

    public static final class Styles {
        private Styles() {
        }

        public static int style_0bc = 2131886268;
        public static int style_002 = 2131886082;
        public static int style_137 = 2131886391;
        public static int style_115 = 2131886357;
        public static int style_0e6 = 2131886310;
        public static int style_13d = 2131886397;
        public static int style_13b = 2131886395;
        public static int style_001 = 2131886081;
        public static int style_135 = 2131886389;
        public static int style_15a = 2131886426;
        public static int style_15b = 2131886427;
        /**
         * Style entries are not sorted by value either: style_000, at 2131886080, appears after
         * style_15b.
         */
        public static int style_000 = 2131886080;
        public static int style_128 = 2131886376;
        public static int style_1fe = 2131886590;
        public static int style_127 = 2131886375;
        public static int style_13c = 2131886396;
        public static int style_13e = 2131886398;
    }

    /**
     * Colors and Themes each hold a single field, and since it is not final, reassigning it
     * affects every reader of that holder.
     */
    public static final class Colors {
        private Colors() {
        }

        public static int color_00b = 2131951627;
    }

    public static final class Themes {
        private Themes() {
        }

        public static int theme_004 = 2132082692;
    }
}
