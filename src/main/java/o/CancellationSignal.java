/*
 * Holds Android resource identifiers grouped by resource kind in nested holder classes, plus
 * Styleable arrays of attribute identifiers and index fields that give an attribute's position
 * within those arrays. Nothing is computed: each member is a static field with a fixed initial
 * value. Each class has a private constructor, so the classes are used only through their fields.
 * The fields are not final, so they are not compile-time constants: javac does not inline them
 * into callers, and they cannot be used as switch case labels.
 */
package o;

public final class CancellationSignal
{
    /**
     * Private, so no other class can create an instance of the outer class.
     */
    private CancellationSignal() {
    }

    /**
     * Attribute identifiers, several of which reappear as entries of the Styleable arrays; for
     * example, alpha equals ColorStateListItem[3], and fontProviderAuthority through
     * fontProviderQuery equal FontFamily[0] to FontFamily[5].
     */
    public static final class Attr
    {
        public static int alpha = 2130968634;
        public static int font = 2130969142;
        public static int fontFamilyStyle = 2130969024;
        public static int fontProviderAuthority = 2130969144;
        public static int fontProviderCerts = 2130969145;
        public static int fontProviderFetchStrategy = 2130969146;
        public static int fontProviderFetchTimeout = 2130969147;
        public static int fontProviderPackage = 2130969148;
        public static int fontProviderQuery = 2130969149;
        public static int fontStyle = 2130969151;
        public static int fontVariationSettings = 2130969152;
        /**
         * Same value as FontFamilyFont[8], the entry that Styleable.FontFamilyFont_fontWeight
         * selects.
         */
        public static int fontWeight = 2130969153;
        /**
         * Same value as the single entry of Styleable.FontFamilyCompat.
         */
        public static int oldFontFamily = 2130969034;
        /**
         * Same value as FontFamilyFont[9], the last entry of that array.
         */
        public static int ttcIndex = 2130969940;

        private Attr() {
        }
    }

    /**
     * These are identifiers, not colour values; the colour itself comes from resolving one through
     * the Android Resources API.
     */
    public static final class Color
    {
        public static int notification_action_color_filter = 2131099681;
        public static int notification_icon_bg_color = 2131099682;
        public static int ripple_material_light = 2131100459;
        public static int secondary_text_default_material_light = 2131100460;

        private Color() {
        }
    }

    /**
     * These are identifiers, not sizes; the actual dimension comes from resolving one through the
     * Android Resources API, for example getDimensionPixelSize.
     */
    public static final class Dimen
    {
        public static int compat_button_inset_horizontal_material = 2131165311;
        public static int compat_button_inset_vertical_material = 2131165312;
        public static int compat_button_padding_horizontal_material = 2131165313;
        public static int compat_button_padding_vertical_material = 2131165314;
        public static int compat_control_corner_material = 2131165315;
        public static int compat_notification_large_icon_max_height = 2131165316;
        public static int compat_notification_large_icon_max_width = 2131165317;
        public static int compat_notification_large_icon_size = 2131165318;
        public static int notification_action_icon_size = 2131165995;
        public static int notification_action_text_size = 2131165996;
        public static int notification_big_circle_margin = 2131165997;
        public static int notification_content_margin_start = 2131165998;
        public static int notification_large_icon_height = 2131165999;
        public static int notification_large_icon_width = 2131166000;
        public static int notification_main_column_padding_top = 2131166001;
        public static int notification_media_narrow_margin = 2131166002;
        public static int notification_right_icon_size = 2131166003;
        public static int notification_right_side_padding_top = 2131166004;
        public static int notification_small_icon_background_padding = 2131166005;
        public static int notification_small_icon_size_as_large = 2131166006;
        public static int notification_subtext_size = 2131166007;
        public static int notification_top_pad = 2131166008;
        public static int notification_top_pad_large_text = 2131166009;

        private Dimen() {
        }
    }

    /**
     * These are identifiers only; a drawable is obtained by resolving one through Resources or a
     * Context.
     */
    public static final class Drawable
    {
        public static int notification_action_background = 2131231281;
        public static int notification_bg = 2131231282;
        public static int notification_bg_low = 2131231283;
        public static int notification_bg_low_normal = 2131231284;
        public static int notification_bg_low_pressed = 2131231285;
        public static int notification_bg_normal = 2131231286;
        public static int notification_bg_normal_pressed = 2131231287;
        public static int notification_icon_background = 2131231288;
        public static int notification_template_icon_bg = 2131231289;
        public static int notification_template_icon_low_bg = 2131231290;
        public static int notification_tile_bg = 2131231291;
        public static int notify_panel_notification_icon_bg = 2131231292;

        private Drawable() {
        }
    }

    /**
     * Declaration order does not follow numeric order here: root, declared after advancePosition,
     * has the smaller value, so nothing should rely on field order.
     */
    public static final class Id
    {
        public static int action_container = 2131361808;
        public static int action_divider = 2131361812;
        public static int action_image = 2131361813;
        public static int action_text = 2131361814;
        public static int actions = 2131361815;
        public static int async = 2131361816;
        public static int blocking = 2131361817;
        public static int chronometer = 2131361818;
        public static int forever = 2131361819;
        public static int ghost_view = 2131361820;
        public static int ghost_view_holder = 2131361821;
        public static int icon = 2131361822;
        public static int icon_group = 2131361823;
        public static int info = 2131361824;
        public static int italic = 2131361825;
        public static int line1 = 2131361826;
        public static int line3 = 2131361827;
        public static int normal = 2131361828;
        public static int notification_background = 2131361829;
        public static int notification_main_column = 2131361830;
        public static int notification_main_column_container = 2131361831;
        public static int parent = 2131361832;
        public static int parentPanel = 2131361833;
        public static int right_icon = 2131361834;
        public static int right_side = 2131361835;
        public static int tag_transition_group = 2131361836;
        public static int text = 2131361837;
        public static int text2 = 2131361838;
        public static int time = 2131361839;
        public static int title = 2131361840;
        public static int transition_current_scene = 2131361841;
        public static int transition_layout_save = 2131361842;
        public static int transition_position = 2131361843;
        public static int transition_scene_layoutid_cache = 2131361863;
        public static int transition_transform = 2131361865;
        public static int view_tree_lifecycle_owner = 2131361867;
        public static int close = 2131361873;
        public static int view_tree_saved_state_registry_owner = 2131361874;
        public static int view_tree_view_model_store_owner = 2131361900;
        public static int withText = 2131361927;
        public static int wrap_content = 2131361988;
        public static int content = 2131362055;
        public static int reset = 2131362132;
        public static int container = 2131362167;
        public static int header = 2131362173;
        public static int footer = 2131362203;
        public static int label = 2131362234;
        public static int image = 2131362255;
        public static int button = 2131362256;
        public static int progress = 2131362373;
        public static int advancePosition = 2131362378;
        public static int root = 2131362377;
        public static int divider = 2131362379;
        public static int lonEquals = 2131362460;
        public static int lonSpan = 2131362461;
        public static int status = 2131362578;
        public static int width = 2131362579;
        public static int getResultRoot = 2131362580;
        public static int count = 2131362581;
        public static int summary = 2131362585;
        public static int listener = 2131362587;
        public static int scale = 2131362588;
        public static int target = 2131362589;
        public static int async_check = 2131362597;
        public static int async_stop = 2131362598;
        public static int min = 2131362615;
        public static int max = 2131362616;

        private Id() {
        }
    }

    public static final class Config
    {
        public static int info_max_count = 2131427399;

        private Config() {
        }
    }

    /**
     * Inside CancellationSignal the simple name Integer means this nested class, not
     * java.lang.Integer, so code placed in this file must write java.lang.Integer to reach the
     * boxed type.
     */
    public static final class Integer
    {
        public static int status_bar_notification_info_maxnum = 2131558450;
        public static int cancel_button_image_alpha = 2131558563;
        public static int config_tooltipAnimTime = 2131558564;
        public static int google_play_services_version = 2131558571;
        public static int hide_password_duration = 2131558572;
        public static int show_password_duration = 2131558576;
        /**
         * Shares its name with String.status_bar_notification_info_overflow but has a different
         * value; each nested class has its own namespace, so the qualifying class decides which
         * identifier is used.
         */
        public static int status_bar_notification_info_overflow = 2131558577;

        private Integer() {
        }
    }

    /**
     * Like Integer, this shadows java.lang.String for code written inside CancellationSignal.
     */
    public static final class String
    {
        public static int status_bar_notification_info_overflow = 2131886617;

        private String() {
        }
    }

    /**
     * Declaration order is not numeric order: Widget_Support_CoordinatorLayout, declared last, is
     * smaller than the two Widget_Compat values before it.
     */
    public static final class Style
    {
        public static int TextAppearance_Compat_Notification_Info = 2131952138;
        public static int TextAppearance_Compat_Notification_Line2 = 2131952139;
        public static int TextAppearance_Compat_Notification_Time = 2131952141;
        public static int TextAppearance_Compat_Notification_Title = 2131952144;
        public static int Widget_Compat_NotificationActionContainer = 2131952525;
        public static int Widget_Compat_NotificationActionText = 2131952526;
        public static int Widget_Support_CoordinatorLayout = 2131952146;

        private Style() {
        }
    }

    /**
     * Each int[] lists attribute identifiers in a fixed order, and each int field named
     * Array_attribute gives the position of that attribute within the array named Array. An index
     * field without an initializer holds the default 0, the first position.
     */
    public static final class Styleable
    {
        /**
         * With no initializer the value is 0, selecting ColorStateListItem[0], which is 16843173.
         */
        public static int ColorStateListItem_android_color;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_lStar = 2;
        /**
         * Index 3 selects 2130968634, the same value as Attr.alpha, while android_alpha at index 1
         * selects a different entry.
         */
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_lStar = 4;
        public static int FontFamilyCompat_oldFontFamily;
        /**
         * The value is the default 0, and indices 0 to 5 of FontFamily follow
         * Attr.fontProviderAuthority through Attr.fontProviderQuery in the same order.
         */
        public static int FontFamily_fontProviderAuthority;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFetchStrategy = 2;
        public static int FontFamily_fontProviderFetchTimeout = 3;
        public static int FontFamily_fontProviderPackage = 4;
        public static int FontFamily_fontProviderQuery = 5;
        /**
         * Index 6 selects 2130969150, the last FontFamily entry, which has no Attr counterpart in
         * this class.
         */
        public static int FontFamily_fontProviderSystemFontFamily = 6;
        /**
         * Indices 0 to 4 hold the android_ attributes in the order font, fontWeight, fontStyle,
         * ttcIndex, fontVariationSettings. The custom ones at 5 to 9 use a different order (font,
         * fontStyle, fontVariationSettings, fontWeight, ttcIndex), so one index cannot be derived
         * from the other by adding 5; for example, android_fontWeight is 1 but fontWeight is 8,
         * not 6.
         */
        public static int FontFamilyFont_android_font;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        /**
         * The default 0 selects GradientColor[0], and the twelve index fields run 0 to 11 in
         * declaration order, one per entry.
         */
        public static int GradientColor_android_startColor;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_type = 2;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        /**
         * The default 0 selects 16843173, the same identifier that ColorStateListItem holds at
         * position 0.
         */
        public static int GradientColorItem_android_color;
        public static int GradientColorItem_android_offset = 1;
        /**
         * The arrays are mutable and shared, so a write to an element changes it for every reader.
         * The index fields must stay in step with each array's order and length; for example,
         * ColorStateListItem has five entries and its indices run 0 to 4.
         */
        public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968634, 2130969255};
        public static int[] FontFamilyCompat = {2130969034};
        /**
         * Seven entries, matched by indices 0 to 6.
         */
        public static int[] FontFamily = {2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149,
                2130969150};
        /**
         * Ten entries; from index 5 onward they equal Attr.font, fontStyle, fontVariationSettings,
         * fontWeight and ttcIndex.
         */
        public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969142, 2130969151,
                2130969152, 2130969153, 2130969940};
        /**
         * Twelve entries, so GradientColor_android_endY = 11 is the last valid index.
         */
        public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
                16843275, 16844048, 16844049, 16844050, 16844051};
        /**
         * Two entries, indexed by GradientColorItem_android_color (0) and
         * GradientColorItem_android_offset (1).
         */
        public static int[] GradientColorItem = {16843173, 16844052};

        /**
         * Private, so Styleable is used only through its static members.
         */
        private Styleable() {
        }
    }

}
