package com.htc.android.htccalibrate;

public final class R {
    public static final class array {
        public static final int calibration_points_x=0x7f040000;
        public static final int calibration_points_y=0x7f040001;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int correct_0001=0x7f020000;
        public static final int correct_0002=0x7f020001;
        public static final int correct_0003=0x7f020002;
        public static final int correct_0004=0x7f020003;
        public static final int correct_0005=0x7f020004;
        public static final int correct_0006=0x7f020005;
        public static final int correct_0007=0x7f020006;
        public static final int correct_0008=0x7f020007;
        public static final int correct_0009=0x7f020008;
        public static final int correct_0010=0x7f020009;
        public static final int correct_0011=0x7f02000a;
        public static final int correct_0012=0x7f02000b;
        public static final int correct_0013=0x7f02000c;
        public static final int correct_0014=0x7f02000d;
        public static final int correct_0015=0x7f02000e;
        public static final int correct_0016=0x7f02000f;
        public static final int correct_0017=0x7f020010;
        public static final int correct_0018=0x7f020011;
        public static final int correct_0019=0x7f020012;
        public static final int correct_0020=0x7f020013;
        public static final int correct_0021=0x7f020014;
        public static final int correct_0022=0x7f020015;
        public static final int correct_0023=0x7f020016;
        public static final int correct_0024=0x7f020017;
        public static final int correct_0025=0x7f020018;
        public static final int correct_0026=0x7f020019;
        public static final int correct_0027=0x7f02001a;
        public static final int correct_0028=0x7f02001b;
        public static final int correct_0029=0x7f02001c;
        public static final int correct_0030=0x7f02001d;
        public static final int correct_0031=0x7f02001e;
        public static final int correct_0032=0x7f02001f;
        public static final int correct_0033=0x7f020020;
        public static final int green_divider=0x7f020021;
        public static final int press_0001=0x7f020022;
        public static final int press_0002=0x7f020023;
        public static final int press_0003=0x7f020024;
        public static final int press_0004=0x7f020025;
        public static final int press_0005=0x7f020026;
        public static final int press_0006=0x7f020027;
        public static final int press_0007=0x7f020028;
        public static final int press_0008=0x7f020029;
        public static final int press_0009=0x7f02002a;
        public static final int press_0010=0x7f02002b;
        public static final int press_0011=0x7f02002c;
        public static final int press_0012=0x7f02002d;
        public static final int press_0013=0x7f02002e;
        public static final int press_0014=0x7f02002f;
        public static final int press_0015=0x7f020030;
        public static final int press_0016=0x7f020031;
        public static final int press_0017=0x7f020032;
        public static final int press_0018=0x7f020033;
        public static final int press_0019=0x7f020034;
        public static final int press_0020=0x7f020035;
        public static final int target_animation=0x7f020036;
        public static final int target_animation_press=0x7f020037;
    }
    public static final class id {
        public static final int calibration=0x7f060000;
        public static final int done=0x7f06000e;
        public static final int finish_button_layout=0x7f06000d;
        public static final int finish_layout=0x7f06000a;
        public static final int image_divider=0x7f060003;
        public static final int image_divider_finish=0x7f06000c;
        public static final int img_target=0x7f060008;
        public static final int img_target_press=0x7f060009;
        public static final int message_screen=0x7f060001;
        public static final int target_screen=0x7f060007;
        public static final int text_error=0x7f060004;
        public static final int text_finish=0x7f06000b;
        public static final int text_hint1=0x7f060005;
        public static final int text_hint2=0x7f060006;
        public static final int text_welcome=0x7f060002;
    }
    public static final class layout {
        public static final int calibration=0x7f030000;
    }
    public static final class string {
        public static final int ap_version_id=0x7f050007;
        public static final int app_name=0x7f050000;
        public static final int calibration_error=0x7f050005;
        public static final int calibration_finish=0x7f050004;
        public static final int calibration_hint1=0x7f050002;
        public static final int calibration_hint2=0x7f050003;
        public static final int done=0x7f050006;
        public static final int htc_corp_name=0x7f050009;
        public static final int htc_private_app=0x7f050008;
        public static final int welcome=0x7f050001;
    }
}
