// Stand-in for the face-verification SDK's resource ids (com.dtf.face.verify.R): the SDK's AAR, whose
// resources aapt would merge into the app, is not served, so its strings are in the app's resources
// and each id here is the app's.
package com.dtf.face.verify;

public final class R {

    public static final class string {
        public static final int dtf_bad_brightness = com.melnelin.vzcsd.R.string.dtf_bad_brightness;
        public static final int dtf_bad_eye_openness = com.melnelin.vzcsd.R.string.dtf_bad_eye_openness;
        public static final int dtf_bad_pitch = com.melnelin.vzcsd.R.string.dtf_bad_pitch;
        public static final int dtf_bad_quality = com.melnelin.vzcsd.R.string.dtf_bad_quality;
        public static final int dtf_blink_openness = com.melnelin.vzcsd.R.string.dtf_blink_openness;
        public static final int dtf_distance_too_close = com.melnelin.vzcsd.R.string.dtf_distance_too_close;
        public static final int dtf_distance_too_far = com.melnelin.vzcsd.R.string.dtf_distance_too_far;
        public static final int dtf_face_comm_tips_text = com.melnelin.vzcsd.R.string.dtf_face_comm_tips_text;
        public static final int dtf_face_not_in_center = com.melnelin.vzcsd.R.string.dtf_face_not_in_center;
        public static final int dtf_face_photinus_comm_tips_text = com.melnelin.vzcsd.R.string.dtf_face_photinus_comm_tips_text;
        public static final int dtf_face_too_more = com.melnelin.vzcsd.R.string.dtf_face_too_more;
        public static final int dtf_is_moving = com.melnelin.vzcsd.R.string.dtf_is_moving;
        public static final int dtf_left_yaw_guide = com.melnelin.vzcsd.R.string.dtf_left_yaw_guide;
        public static final int dtf_message_box_btn_cancel_tip = com.melnelin.vzcsd.R.string.dtf_message_box_btn_cancel_tip;
        public static final int dtf_message_box_btn_ok_tip = com.melnelin.vzcsd.R.string.dtf_message_box_btn_ok_tip;
        public static final int dtf_message_box_btn_retry_exit = com.melnelin.vzcsd.R.string.dtf_message_box_btn_retry_exit;
        public static final int dtf_message_box_btn_retry_ok = com.melnelin.vzcsd.R.string.dtf_message_box_btn_retry_ok;
        public static final int dtf_message_box_message_btn_retry_ok_time_out = com.melnelin.vzcsd.R.string.dtf_message_box_message_btn_retry_ok_time_out;
        public static final int dtf_message_box_message_exit_tip = com.melnelin.vzcsd.R.string.dtf_message_box_message_exit_tip;
        public static final int dtf_message_box_message_network = com.melnelin.vzcsd.R.string.dtf_message_box_message_network;
        public static final int dtf_message_box_message_not_support = com.melnelin.vzcsd.R.string.dtf_message_box_message_not_support;
        public static final int dtf_message_box_message_retry_face_scan = com.melnelin.vzcsd.R.string.dtf_message_box_message_retry_face_scan;
        public static final int dtf_message_box_message_retry_face_scan_time_out = com.melnelin.vzcsd.R.string.dtf_message_box_message_retry_face_scan_time_out;
        public static final int dtf_message_box_message_sys_error = com.melnelin.vzcsd.R.string.dtf_message_box_message_sys_error;
        public static final int dtf_message_box_title_exit_tip = com.melnelin.vzcsd.R.string.dtf_message_box_title_exit_tip;
        public static final int dtf_message_box_title_network = com.melnelin.vzcsd.R.string.dtf_message_box_title_network;
        public static final int dtf_message_box_title_not_support = com.melnelin.vzcsd.R.string.dtf_message_box_title_not_support;
        public static final int dtf_message_box_title_operation_fail = com.melnelin.vzcsd.R.string.dtf_message_box_title_operation_fail;
        public static final int dtf_message_box_title_retry_face_scan = com.melnelin.vzcsd.R.string.dtf_message_box_title_retry_face_scan;
        public static final int dtf_message_box_title_retry_face_scan_time_out = com.melnelin.vzcsd.R.string.dtf_message_box_title_retry_face_scan_time_out;
        public static final int dtf_message_box_title_sys_error = com.melnelin.vzcsd.R.string.dtf_message_box_title_sys_error;
        public static final int dtf_no_face = com.melnelin.vzcsd.R.string.dtf_no_face;
        public static final int dtf_right_yaw_guide = com.melnelin.vzcsd.R.string.dtf_right_yaw_guide;
        public static final int dtf_stack_time = com.melnelin.vzcsd.R.string.dtf_stack_time;
        public static final int dtf_static_message_left_yaw_liveness = com.melnelin.vzcsd.R.string.dtf_static_message_left_yaw_liveness;
        public static final int dtf_static_message_right_yaw_liveness = com.melnelin.vzcsd.R.string.dtf_static_message_right_yaw_liveness;
        public static final int dtf_topText_do_photinus = com.melnelin.vzcsd.R.string.dtf_topText_do_photinus;
    }
}
