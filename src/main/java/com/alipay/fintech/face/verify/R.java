package com.alipay.fintech.face.verify;

public final class R {
  private R() {
  }

  public static final class attr {
    public static final int holeHCenter = 2130968968;
    public static final int holeHeight = 2130968969;
    public static final int holeLeft = 2130968970;
    public static final int holeTop = 2130968971;
    public static final int holeVCenter = 2130968972;
    public static final int holeWidth = 2130968973;
    public static final int rectHCenter = 2130969384;
    public static final int rectHeight = 2130969385;
    public static final int rectLeft = 2130969386;
    public static final int rectTop = 2130969387;
    public static final int rectVCenter = 2130969388;
    public static final int rectWidth = 2130969389;
    public static final int zface_background_color = 2130969880;
    public static final int zface_color_bg_width = 2130969881;
    public static final int zface_end_angle = 2130969882;
    public static final int zface_gradient_color_end = 2130969883;
    public static final int zface_gradient_color_start = 2130969884;
    public static final int zface_max = 2130969885;
    public static final int zface_progress_shader = 2130969886;
    public static final int zface_round_color = 2130969887;
    public static final int zface_round_progress_color = 2130969888;
    public static final int zface_round_width = 2130969889;
    public static final int zface_start_angle = 2130969890;
    public static final int zface_style = 2130969891;
    public static final int zface_text_color = 2130969892;
    public static final int zface_text_is_displayable = 2130969893;
    public static final int zface_text_size = 2130969894;

    private attr() {
    }
  }

  public static final class color {
    public static final int colorAccent = 2131099801;
    public static final int colorPrimary = 2131099805;
    public static final int colorPrimaryDark = 2131099806;
    public static final int ocr_background_gray = 2131100060;
    public static final int ocr_black_text = 2131100061;
    public static final int ocr_blue = 2131100062;
    public static final int ocr_gray_line = 2131100063;
    public static final int ocr_gray_text = 2131100064;
    public static final int ocr_white = 2131100065;
    public static final int toyger_circle_background = 2131100220;
    public static final int toyger_circle_gradient_color_end = 2131100221;
    public static final int toyger_circle_gradient_color_start = 2131100222;
    public static final int toyger_circle_pattern_border = 2131100223;
    public static final int toyger_circle_progress_background = 2131100224;
    public static final int toyger_circle_progress_foreground = 2131100225;
    public static final int toyger_circle_top_tip = 2131100226;
    public static final int toyger_message_box_color_black = 2131100227;
    public static final int toyger_message_box_color_blue = 2131100228;

    private color() {
    }
  }

  public static final class dimen {
    public static final int comm_action_bar_height = 2131165313;
    public static final int comm_margin_size_10 = 2131165314;
    public static final int comm_margin_size_20 = 2131165315;
    public static final int comm_margin_size_30 = 2131165316;
    public static final int comm_margin_size_40 = 2131165317;
    public static final int comm_margin_size_60 = 2131165318;
    public static final int comm_margin_size_80 = 2131165319;
    public static final int comm_normal_font_size = 2131165320;
    public static final int comm_normal_mid_font_size = 2131165321;
    public static final int comm_normal_small_font_size = 2131165322;
    public static final int comm_ocr_button_large_size = 2131165323;
    public static final int comm_ocr_button_size = 2131165324;
    public static final int comm_ocr_button_small_size = 2131165325;
    public static final int comm_title_font_size = 2131165326;
    public static final int fab_height = 2131165782;
    public static final int fab_margin = 2131165783;
    public static final int fab_width = 2131165784;
    public static final int margin_size_60 = 2131165814;
    public static final int toyger_circle_surfaceview_height = 2131165972;
    public static final int toyger_circle_surfaceview_width = 2131165973;
    public static final int toyger_circle_tips_margin_top = 2131165974;
    public static final int zoloz_back_progress_height = 2131168995;
    public static final int zoloz_back_progress_width = 2131168996;
    public static final int zoloz_container_height = 2131168997;
    public static final int zoloz_container_margin_top = 2131168998;
    public static final int zoloz_container_width = 2131168999;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int alert_round_shape = 2131230812;
    public static final int text_cursor_shape = 2131231430;
    public static final int zface_circle_bg = 2131231483;

    private drawable() {
    }
  }

  public static final class id {
    public static final int ZFACE_FILL = 2131296294;
    public static final int ZFACE_STROKE = 2131296295;
    public static final int cameraSurfaceView = 2131296535;
    public static final int close_toyger_btn = 2131296639;
    public static final int comm_alert_button_1 = 2131296659;
    public static final int comm_alert_button_2 = 2131296660;
    public static final int comm_alert_cancel = 2131296661;
    public static final int comm_alert_confirm = 2131296662;
    public static final int comm_alert_confirm1 = 2131296663;
    public static final int comm_alert_message_text = 2131296664;
    public static final int comm_alert_title_text = 2131296665;
    public static final int faceAvatar = 2131296987;
    public static final int guid_web_page = 2131297074;
    public static final int iOSLoadingView = 2131297105;
    public static final int img_ocr_identity_take_photo_require = 2131297178;
    public static final int img_ocr_loading = 2131297179;
    public static final int img_ocr_take_photo_require = 2131297180;
    public static final int img_stage_idcard_back = 2131297187;
    public static final int img_stage_idcard_front = 2131297188;
    public static final int img_stage_livness = 2131297189;
    public static final int messageCode = 2131297544;
    public static final int message_box_overlay = 2131297545;
    public static final int ocr_alert_exit_identity = 2131297616;
    public static final int ocr_alert_retry_identitiy = 2131297617;
    public static final int ocr_close_shark_img = 2131297618;
    public static final int ocr_comm_back_button = 2131297619;
    public static final int ocr_comm_next_button = 2131297620;
    public static final int ocr_do_take_picture = 2131297621;
    public static final int ocr_exit_alert_overlay = 2131297622;
    public static final int ocr_guide_stage_view = 2131297623;
    public static final int ocr_idcard_infos_page = 2131297624;
    public static final int ocr_identity_error_overlay = 2131297625;
    public static final int ocr_identity_error_page = 2131297626;
    public static final int ocr_identity_error_page_close = 2131297627;
    public static final int ocr_identity_error_retry = 2131297628;
    public static final int ocr_identity_info_idcard = 2131297629;
    public static final int ocr_identity_info_name = 2131297630;
    public static final int ocr_identity_net_error_overlay = 2131297631;
    public static final int ocr_loading_overlay = 2131297632;
    public static final int ocr_loading_tips = 2131297633;
    public static final int ocr_photo_rect = 2131297634;
    public static final int ocr_stage_line_left = 2131297635;
    public static final int ocr_stage_line_right = 2131297636;
    public static final int ocr_take_photo_bottom_tips = 2131297637;
    public static final int ocr_take_photo_button_retry_confirm = 2131297638;
    public static final int ocr_take_photo_close = 2131297639;
    public static final int ocr_take_photo_confirm = 2131297640;
    public static final int ocr_take_photo_img_content = 2131297641;
    public static final int ocr_take_photo_rect_frame_tips = 2131297642;
    public static final int ocr_take_photo_rect_mask = 2131297643;
    public static final int ocr_take_photo_require_button = 2131297644;
    public static final int ocr_take_photo_require_close = 2131297645;
    public static final int ocr_take_photo_require_overlay = 2131297646;
    public static final int ocr_take_photo_require_page = 2131297647;
    public static final int ocr_take_photo_retry = 2131297648;
    public static final int ocr_take_photo_shark = 2131297649;
    public static final int ocr_take_photo_surface_view = 2131297650;
    public static final int ocr_take_photo_take_button = 2131297651;
    public static final int ocr_take_photo_top_tips = 2131297652;
    public static final int ocr_taken_picture_img = 2131297653;
    public static final int scan_progress = 2131297941;
    public static final int screen_main_frame = 2131297957;
    public static final int simple_process_text = 2131298035;
    public static final int take_photo_screen_frame = 2131298187;
    public static final int toger_main_scan_frame = 2131298242;
    public static final int toyger_face_circle_hole_view = 2131298258;
    public static final int toyger_face_eye_loading_page = 2131298259;
    public static final int toyger_main_page = 2131298260;
    public static final int txt_stage_idcard_back = 2131298719;
    public static final int txt_stage_idcard_front = 2131298720;
    public static final int txt_stage_livness = 2131298721;

    private id() {
    }
  }

  public static final class layout {
    public static final int activity_face_loading = 2131492950;
    public static final int activity_ocr_guide = 2131493009;
    public static final int activity_ocr_guide_face = 2131493010;
    public static final int activity_ocr_take_photo = 2131493011;
    public static final int activity_toyger = 2131493042;
    public static final int comm_alert_layout = 2131493170;
    public static final int layout_loading = 2131493432;
    public static final int ocr_section_layout_action_bar = 2131493498;
    public static final int ocr_section_layout_idcard_infos = 2131493499;
    public static final int ocr_section_layout_identity_error = 2131493500;
    public static final int ocr_section_layout_identity_net_error = 2131493501;
    public static final int ocr_section_layout_loading = 2131493502;
    public static final int ocr_section_layout_photo = 2131493503;
    public static final int ocr_section_layout_stage = 2131493504;
    public static final int ocr_section_take_photo_require = 2131493505;

    private layout() {
    }
  }

  public static final class mipmap {
    public static final int comm_backward_icon = 2131624020;
    public static final int comm_ocr_close = 2131624021;
    public static final int comm_ocr_loading = 2131624022;
    public static final int comm_stage_finish_icon = 2131624023;
    public static final int comm_stage_gray_icon = 2131624024;
    public static final int comm_stage_icon = 2131624025;
    public static final int face_black_close = 2131624054;
    public static final int ocr_black_close = 2131624442;
    public static final int ocr_close_shark = 2131624443;
    public static final int ocr_do_take_picture = 2131624444;
    public static final int ocr_guide_face = 2131624445;
    public static final int ocr_idcad_back_default = 2131624446;
    public static final int ocr_idcard_front_default = 2131624447;
    public static final int ocr_open_shark = 2131624448;
    public static final int ocr_photo_close = 2131624449;
    public static final int ocr_photo_rect = 2131624450;
    public static final int ocr_take_photo_confirm = 2131624451;
    public static final int ocr_take_photo_icon = 2131624452;
    public static final int ocr_take_photo_require = 2131624453;
    public static final int ocr_take_photo_retry = 2131624454;
    public static final int toyger_title_bar_cancel = 2131624524;

    private mipmap() {
    }
  }

  public static final class string {
    public static final int bad_brightness = 2131755084;
    public static final int bad_eye_openness = 2131755085;
    public static final int bad_pitch = 2131755086;
    public static final int bad_quality = 2131755087;
    public static final int bad_yaw = 2131755088;
    public static final int blink_openness = 2131755102;
    public static final int distance_too_close = 2131755168;
    public static final int distance_too_far = 2131755169;
    public static final int face_comm_tips_text = 2131755189;
    public static final int face_init_text = 2131755190;
    public static final int face_not_in_center = 2131755191;
    public static final int is_blur = 2131755245;
    public static final int is_moving = 2131755246;
    public static final int message_box_btn_cancel_tip = 2131755272;
    public static final int message_box_btn_confirm = 2131755273;
    public static final int message_box_btn_exit = 2131755274;
    public static final int message_box_btn_i_know = 2131755275;
    public static final int message_box_btn_ok_tip = 2131755276;
    public static final int message_box_btn_retry_exit = 2131755277;
    public static final int message_box_btn_retry_ok = 2131755278;
    public static final int message_box_message_btn_retry_ok_time_out = 2131755279;
    public static final int message_box_message_exit_tip = 2131755280;
    public static final int message_box_message_network = 2131755281;
    public static final int message_box_message_not_support = 2131755282;
    public static final int message_box_message_operation_fail = 2131755283;
    public static final int message_box_message_operation_time_out = 2131755284;
    public static final int message_box_message_retry_face_scan = 2131755285;
    public static final int message_box_message_retry_face_scan_time_out = 2131755286;
    public static final int message_box_message_sys_error = 2131755287;
    public static final int message_box_message_verify = 2131755288;
    public static final int message_box_title_exit_tip = 2131755289;
    public static final int message_box_title_network = 2131755290;
    public static final int message_box_title_not_support = 2131755291;
    public static final int message_box_title_operation_fail = 2131755292;
    public static final int message_box_title_operation_time_out = 2131755293;
    public static final int message_box_title_retry_face_scan = 2131755294;
    public static final int message_box_title_retry_face_scan_time_out = 2131755295;
    public static final int message_box_title_sys_error = 2131755296;
    public static final int message_box_title_verify = 2131755297;
    public static final int no_face = 2131755337;
    public static final int ocr_bottom_tips_back = 2131755340;
    public static final int ocr_bottom_tips_front = 2131755341;
    public static final int ocr_take_photo_back_tips = 2131755342;
    public static final int ocr_take_photo_front_tips = 2131755343;
    public static final int ocr_top_tips_back = 2131755344;
    public static final int ocr_top_tips_front = 2131755345;
    public static final int stack_time = 2131755547;
    public static final int topText_do_photinus = 2131755580;
    public static final int zface_processing = 2131755628;

    private string() {
    }
  }

  public static final class style {
    public static final int OcrAppTheme = 2131820780;
    public static final int ToygerAppTheme = 2131820983;
    public static final int ToygerLoadingAppTheme = 2131820984;

    private style() {
    }
  }

  public static final class styleable {
    public static final int[] CircleHoleView = {R.attr.holeHCenter, R.attr.holeHeight, R.attr.holeLeft, R.attr.holeTop, R.attr.holeVCenter, R.attr.holeWidth};
    public static final int CircleHoleView_holeHCenter = 0;
    public static final int CircleHoleView_holeHeight = 1;
    public static final int CircleHoleView_holeLeft = 2;
    public static final int CircleHoleView_holeTop = 3;
    public static final int CircleHoleView_holeVCenter = 4;
    public static final int CircleHoleView_holeWidth = 5;
    public static final int[] RectMaskView = {R.attr.rectHCenter, R.attr.rectHeight, R.attr.rectLeft, R.attr.rectTop, R.attr.rectVCenter, R.attr.rectWidth};
    public static final int RectMaskView_rectHCenter = 0;
    public static final int RectMaskView_rectHeight = 1;
    public static final int RectMaskView_rectLeft = 2;
    public static final int RectMaskView_rectTop = 3;
    public static final int RectMaskView_rectVCenter = 4;
    public static final int RectMaskView_rectWidth = 5;
    public static final int[] zface_round_progressBar = {R.attr.zface_background_color, R.attr.zface_color_bg_width, R.attr.zface_end_angle, R.attr.zface_gradient_color_end, R.attr.zface_gradient_color_start, R.attr.zface_max, R.attr.zface_progress_shader, R.attr.zface_round_color, R.attr.zface_round_progress_color, R.attr.zface_round_width, R.attr.zface_start_angle, R.attr.zface_style, R.attr.zface_text_color, R.attr.zface_text_is_displayable, R.attr.zface_text_size};
    public static final int zface_round_progressBar_zface_background_color = 0;
    public static final int zface_round_progressBar_zface_color_bg_width = 1;
    public static final int zface_round_progressBar_zface_end_angle = 2;
    public static final int zface_round_progressBar_zface_gradient_color_end = 3;
    public static final int zface_round_progressBar_zface_gradient_color_start = 4;
    public static final int zface_round_progressBar_zface_max = 5;
    public static final int zface_round_progressBar_zface_progress_shader = 6;
    public static final int zface_round_progressBar_zface_round_color = 7;
    public static final int zface_round_progressBar_zface_round_progress_color = 8;
    public static final int zface_round_progressBar_zface_round_width = 9;
    public static final int zface_round_progressBar_zface_start_angle = 10;
    public static final int zface_round_progressBar_zface_style = 11;
    public static final int zface_round_progressBar_zface_text_color = 12;
    public static final int zface_round_progressBar_zface_text_is_displayable = 13;
    public static final int zface_round_progressBar_zface_text_size = 14;

    private styleable() {
    }
  }
}
