package br.com.brilerel.haven;

public final class R {
    private R() {}

    public static final class string {
        public static final int geo_flag=0x7f120e00;
        public static final int geo_deactivated=0x7f120e01;
        public static final int sensors_flag=0x7f120e02;
        public static final int sensors_deactivated=0x7f120e03;
        public static final int state_flag=0x7f120e04;
        public static final int state_deactivated=0x7f120e05;
        public static final int hardware_flag=0x7f120e06;
        public static final int hardware_deactivated=0x7f120e07;
        public static final int camera_flag=0x7f120e08;
        public static final int camera_deactivated=0x7f120e09;
        public static final int threat_flag=0x7f120e0a;
        public static final int threat_deactivated=0x7f120e0b;
        public static final int overlay_flag=0x7f120e0c;
        public static final int overlay_deactivated=0x7f120e0d;
        public static final int malware_flag=0x7f120e0e;
        public static final int malware_deactivated=0x7f120e0f;
        public static final int root_suspect_folders_flag=0x7f120e10;
        public static final int root_suspect_folders_deactivated=0x7f120e11;
        public static final int root_su_access_flag=0x7f120e12;
        public static final int root_su_access_deactivated=0x7f120e13;
        public static final int root_has_cyanogen_flag=0x7f120e14;
        public static final int root_has_cyanogen_deactivated=0x7f120e15;
    }
}
