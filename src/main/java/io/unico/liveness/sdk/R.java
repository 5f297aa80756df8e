package io.unico.liveness.sdk;

public final class R {

    private R() {}

    public static final class color {
        public static int black = 0x7f060028;
        public static int center_hint_background_color = 0x7f06003e;
        public static int color_surface = 0x7f06004f;
        public static int flash_color = 0x7f0600a9;
        public static int gradient_primary_color = 0x7f0600ad;
        public static int gradient_secondary_color = 0x7f0600ae;
        public static int green = 0x7f0600b1;
        public static int icons_color = 0x7f0600b5;
        public static int outside_background_color = 0x7f06032e;
        public static int oval_stroke_color = 0x7f06032f;
        public static int primary_color = 0x7f060331;
        public static int red = 0x7f06033b;
        public static int text_color = 0x7f060351;
        public static int version_text_color = 0x7f060367;
        public static int white = 0x7f060369;

        private color() {}
    }

    public static final class drawable {
        public static int ic_default_close = 0x7f08010b;
        public static int oz_default_logo = 0x7f08023d;

        private drawable() {}
    }

    public static final class id {
        public static int centerHint = 0x7f0a00bb;
        public static int clearButton = 0x7f0a00c6;
        public static int frame_view = 0x7f0a0159;
        public static int ib_close = 0x7f0a0176;
        public static int ll_antiscam = 0x7f0a01d8;
        public static int logText = 0x7f0a01da;
        public static int logo = 0x7f0a01db;
        public static int lottie_antiscam = 0x7f0a01dc;
        public static int lottie_view = 0x7f0a01de;
        public static int preview = 0x7f0a0270;
        public static int previewX = 0x7f0a0272;
        public static int scrollView = 0x7f0a02b8;
        public static int status_bar = 0x7f0a0307;
        public static int toolbar = 0x7f0a0342;
        public static int tv_antiscam = 0x7f0a0354;
        public static int tv_title = 0x7f0a0356;
        public static int versionText = 0x7f0a0360;
        public static int viewLog = 0x7f0a0362;

        private id() {}
    }

    public static final class layout {
        public static int activity_action = 0x7f0d001c;
        public static int activity_log = 0x7f0d0021;

        private layout() {}
    }

    public static final class raw {
        public static int accessories = 0x7f110000;
        public static int antiscam_flashing = 0x7f110001;
        public static int arrow_down = 0x7f110002;
        public static int arrow_left = 0x7f110003;
        public static int arrow_right = 0x7f110004;
        public static int arrow_up = 0x7f110005;
        public static int close_eye = 0x7f110006;
        public static int fade_down = 0x7f11000a;
        public static int fade_left = 0x7f11000b;
        public static int fade_right = 0x7f11000c;
        public static int fade_up = 0x7f11000d;
        public static int from_smile = 0x7f110010;
        public static int isrgrootx1 = 0x7f110011;
        public static int light_off = 0x7f110012;
        public static int light_on = 0x7f110013;
        public static int open_eye = 0x7f11004e;
        public static int open_eye_wide = 0x7f11004f;
        public static int to_smile = 0x7f110050;
        public static int zoom_in = 0x7f110051;
        public static int zoom_out = 0x7f110052;

        private raw() {}
    }

    public static final class string {
        public static int action_blink_go = 0x7f120087;
        public static int action_head_down_go = 0x7f120088;
        public static int action_head_left_go = 0x7f120089;
        public static int action_head_right_go = 0x7f12008a;
        public static int action_head_up_go = 0x7f12008b;
        public static int action_hint_OK_intermediate = 0x7f12008c;
        public static int action_hint_blink = 0x7f12008d;
        public static int action_hint_blink_or_underexposed_face = 0x7f12008e;
        public static int action_hint_blur = 0x7f12008f;
        public static int action_hint_bright_background = 0x7f120090;
        public static int action_hint_dark_background = 0x7f120091;
        public static int action_hint_license_check_after_capture = 0x7f120092;
        public static int action_hint_low_confidence = 0x7f120093;
        public static int action_hint_mask_or_glasses = 0x7f120094;
        public static int action_hint_move_away = 0x7f120095;
        public static int action_hint_move_closer = 0x7f120096;
        public static int action_hint_no_face = 0x7f120097;
        public static int action_hint_no_face_and_dark = 0x7f120098;
        public static int action_hint_nonuniform_lighting = 0x7f120099;
        public static int action_hint_not_centered = 0x7f12009a;
        public static int action_hint_not_central_x = 0x7f12009b;
        public static int action_hint_not_central_y = 0x7f12009c;
        public static int action_hint_not_frontal_down = 0x7f12009d;
        public static int action_hint_not_frontal_left_right = 0x7f12009e;
        public static int action_hint_not_frontal_up = 0x7f12009f;
        public static int action_hint_object_on_face = 0x7f1200a0;
        public static int action_hint_object_or_blur = 0x7f1200a1;
        public static int action_hint_object_or_light_or_shadow_on_face = 0x7f1200a2;
        public static int action_hint_object_or_overexposed_face = 0x7f1200a3;
        public static int action_hint_object_or_underexposed_face = 0x7f1200a4;
        public static int action_hint_overexposed_face = 0x7f1200a5;
        public static int action_hint_overexposed_face_and_background = 0x7f1200a6;
        public static int action_hint_overexposed_face_and_dark_background = 0x7f1200a7;
        public static int action_hint_smile = 0x7f1200a8;
        public static int action_hint_smile_later = 0x7f1200a9;
        public static int action_hint_too_close = 0x7f1200aa;
        public static int action_hint_too_far = 0x7f1200ab;
        public static int action_hint_too_many_faces = 0x7f1200ac;
        public static int action_hint_underexposed_face = 0x7f1200ad;
        public static int action_repeat = 0x7f1200ae;
        public static int action_scan_go = 0x7f1200af;
        public static int action_smile_go = 0x7f1200b0;
        public static int action_zoom_in_go = 0x7f1200b1;
        public static int action_zoom_out_go = 0x7f1200b2;
        public static int alert_dialog_fail_action_title = 0x7f1200b4;
        public static int camera_configuration_not_supported = 0x7f1200c4;
        public static int camera_error = 0x7f1200c5;
        public static int demo_folder_link_hint = 0x7f120116;
        public static int license_disables_liveness_error = 0x7f120172;
        public static int look_at_screen = 0x7f120174;
        public static int more_than_one_face = 0x7f1201a0;
        public static int network_upload_status_done = 0x7f1201e2;
        public static int network_upload_status_done_image = 0x7f1201e3;
        public static int network_upload_status_failed = 0x7f1201e4;
        public static int network_upload_status_failed_image = 0x7f1201e5;
        public static int network_upload_status_processing = 0x7f1201e6;
        public static int network_upload_status_processing_image = 0x7f1201e7;
        public static int no_front_camera_error = 0x7f1201e9;
        public static int no_main_camera_error = 0x7f1201ea;
        public static int number_of_attempts_exhausted = 0x7f1201ec;
        public static int oz_gp_unavailable_error = 0x7f1201f4;
        public static int preparing_timeout = 0x7f1201fb;
        public static int sdk_name = 0x7f120209;
        public static int unknown_error = 0x7f12022e;

        private string() {}
    }

    public static final class style {
        public static int Sdk_Main_Theme = 0x7f130195;
        public static int Sdk_Text_Primary = 0x7f130196;
        public static int Sdk_Text_Version = 0x7f130197;

        private style() {}
    }
}
