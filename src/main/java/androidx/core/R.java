package androidx.core;

public final class R {
   private R() { }

   public static final class attr {
      public static int alpha = 2130837505;
      public static int font = 2130837512;
      public static int fontProviderAuthority = 2130837513;
      public static int fontProviderCerts = 2130837514;
      public static int fontProviderFallbackQuery = 2130837515;
      public static int fontProviderFetchStrategy = 2130837516;
      public static int fontProviderFetchTimeout = 2130837517;
      public static int fontProviderPackage = 2130837518;
      public static int fontProviderQuery = 2130837519;
      public static int fontProviderSystemFontFamily = 2130837520;
      public static int fontStyle = 2130837521;
      public static int fontVariationSettings = 2130837522;
      public static int fontWeight = 2130837523;
      public static int lStar = 2130837526;
      public static int nestedScrollViewStyle = 2130837530;
      public static int queryPatterns = 2130837537;
      public static int shortcutMatchRequired = 2130837540;
      public static int ttcIndex = 2130837543;

      private attr() { }
   }

   public static final class color {
      public static int androidx_core_ripple_material_light = 2130968576;
      public static int androidx_core_secondary_text_default_material_light = 2130968577;
      public static int call_notification_answer_color = 2130968578;
      public static int call_notification_decline_color = 2130968579;
      public static int notification_action_color_filter = 2130968620;
      public static int notification_icon_bg_color = 2130968621;

      private color() { }
   }

   public static final class dimen {
      public static int compat_button_inset_horizontal_material = 2131034112;
      public static int compat_button_inset_vertical_material = 2131034113;
      public static int compat_button_padding_horizontal_material = 2131034114;
      public static int compat_button_padding_vertical_material = 2131034115;
      public static int compat_control_corner_material = 2131034116;
      public static int compat_notification_large_icon_max_height = 2131034117;
      public static int compat_notification_large_icon_max_width = 2131034118;
      public static int notification_action_icon_size = 2131034122;
      public static int notification_action_text_size = 2131034123;
      public static int notification_big_circle_margin = 2131034124;
      public static int notification_content_margin_start = 2131034125;
      public static int notification_large_icon_height = 2131034126;
      public static int notification_large_icon_width = 2131034127;
      public static int notification_main_column_padding_top = 2131034128;
      public static int notification_media_narrow_margin = 2131034129;
      public static int notification_right_icon_size = 2131034130;
      public static int notification_right_side_padding_top = 2131034131;
      public static int notification_small_icon_background_padding = 2131034132;
      public static int notification_small_icon_size_as_large = 2131034133;
      public static int notification_subtext_size = 2131034134;
      public static int notification_top_pad = 2131034135;
      public static int notification_top_pad_large_text = 2131034136;

      private dimen() { }
   }

   public static final class drawable {
      public static int ic_call_answer = 2131099679;
      public static int ic_call_answer_low = 2131099680;
      public static int ic_call_answer_video = 2131099681;
      public static int ic_call_answer_video_low = 2131099682;
      public static int ic_call_decline = 2131099683;
      public static int ic_call_decline_low = 2131099684;
      public static int notification_action_background = 2131099686;
      public static int notification_bg = 2131099687;
      public static int notification_bg_low = 2131099688;
      public static int notification_bg_low_normal = 2131099689;
      public static int notification_bg_low_pressed = 2131099690;
      public static int notification_bg_normal = 2131099691;
      public static int notification_bg_normal_pressed = 2131099692;
      public static int notification_icon_background = 2131099693;
      public static int notification_oversize_large_icon_bg = 2131099694;
      public static int notification_template_icon_bg = 2131099695;
      public static int notification_template_icon_low_bg = 2131099696;
      public static int notification_tile_bg = 2131099697;
      public static int notify_panel_notification_icon_bg = 2131099698;

      private drawable() { }
   }

   public static final class id {
      public static int accessibility_action_clickable_span = 2131165184;
      public static int accessibility_custom_action_0 = 2131165185;
      public static int accessibility_custom_action_1 = 2131165186;
      public static int accessibility_custom_action_10 = 2131165187;
      public static int accessibility_custom_action_11 = 2131165188;
      public static int accessibility_custom_action_12 = 2131165189;
      public static int accessibility_custom_action_13 = 2131165190;
      public static int accessibility_custom_action_14 = 2131165191;
      public static int accessibility_custom_action_15 = 2131165192;
      public static int accessibility_custom_action_16 = 2131165193;
      public static int accessibility_custom_action_17 = 2131165194;
      public static int accessibility_custom_action_18 = 2131165195;
      public static int accessibility_custom_action_19 = 2131165196;
      public static int accessibility_custom_action_2 = 2131165197;
      public static int accessibility_custom_action_20 = 2131165198;
      public static int accessibility_custom_action_21 = 2131165199;
      public static int accessibility_custom_action_22 = 2131165200;
      public static int accessibility_custom_action_23 = 2131165201;
      public static int accessibility_custom_action_24 = 2131165202;
      public static int accessibility_custom_action_25 = 2131165203;
      public static int accessibility_custom_action_26 = 2131165204;
      public static int accessibility_custom_action_27 = 2131165205;
      public static int accessibility_custom_action_28 = 2131165206;
      public static int accessibility_custom_action_29 = 2131165207;
      public static int accessibility_custom_action_3 = 2131165208;
      public static int accessibility_custom_action_30 = 2131165209;
      public static int accessibility_custom_action_31 = 2131165210;
      public static int accessibility_custom_action_4 = 2131165211;
      public static int accessibility_custom_action_5 = 2131165212;
      public static int accessibility_custom_action_6 = 2131165213;
      public static int accessibility_custom_action_7 = 2131165214;
      public static int accessibility_custom_action_8 = 2131165215;
      public static int accessibility_custom_action_9 = 2131165216;
      public static int action_container = 2131165217;
      public static int action_divider = 2131165218;
      public static int action_image = 2131165219;
      public static int action_text = 2131165220;
      public static int actions = 2131165221;
      public static int async = 2131165223;
      public static int blocking = 2131165224;
      public static int chronometer = 2131165319;
      public static int dialog_button = 2131165323;
      public static int edit_text_id = 2131165324;
      public static int forever = 2131165326;
      public static int hide_ime_id = 2131165334;
      public static int icon = 2131165336;
      public static int icon_group = 2131165337;
      public static int info = 2131165338;
      public static int italic = 2131165341;
      public static int line1 = 2131165342;
      public static int line3 = 2131165343;
      public static int normal = 2131165345;
      public static int notification_background = 2131165346;
      public static int notification_main_column = 2131165347;
      public static int notification_main_column_container = 2131165348;
      public static int right_icon = 2131165356;
      public static int right_side = 2131165357;
      public static int tag_accessibility_actions = 2131165367;
      public static int tag_accessibility_clickable_spans = 2131165368;
      public static int tag_accessibility_heading = 2131165369;
      public static int tag_accessibility_pane_title = 2131165370;
      public static int tag_compat_insets_dispatch = 2131165384;
      public static int tag_on_apply_window_listener = 2131165371;
      public static int tag_on_receive_content_listener = 2131165372;
      public static int tag_on_receive_content_mime_types = 2131165373;
      public static int tag_screen_reader_focusable = 2131165374;
      public static int tag_state_description = 2131165375;
      public static int tag_system_bar_state_monitor = 2131165385;
      public static int tag_transition_group = 2131165376;
      public static int tag_unhandled_key_event_manager = 2131165377;
      public static int tag_unhandled_key_listeners = 2131165378;
      public static int tag_window_insets_animation_callback = 2131165379;
      public static int text = 2131165380;
      public static int text2 = 2131165381;
      public static int time = 2131165382;
      public static int title = 2131165383;

      private id() { }
   }

   public static final class integer {
      public static int status_bar_notification_info_maxnum = 2131230721;

      private integer() { }
   }

   public static final class layout {
      public static int custom_dialog = 2131362082;
      public static int ime_base_split_test_activity = 2131362383;
      public static int ime_secondary_split_test_activity = 2131362384;
      public static int notification_action = 2131362386;
      public static int notification_action_tombstone = 2131362387;
      public static int notification_template_custom_big = 2131362388;
      public static int notification_template_icon_group = 2131362389;
      public static int notification_template_part_chronometer = 2131362390;
      public static int notification_template_part_time = 2131362391;

      private layout() { }
   }

   public static final class string {
      public static int call_notification_answer_action = 2131558402;
      public static int call_notification_answer_video_action = 2131558403;
      public static int call_notification_decline_action = 2131558404;
      public static int call_notification_hang_up_action = 2131558405;
      public static int call_notification_incoming_text = 2131558406;
      public static int call_notification_ongoing_text = 2131558407;
      public static int call_notification_screening_text = 2131558408;
      public static int status_bar_notification_info_overflow = 2131558484;

      private string() { }
   }

   public static final class style {
      public static int TextAppearance_Compat_Notification = 2131623973;
      public static int TextAppearance_Compat_Notification_Info = 2131623974;
      public static int TextAppearance_Compat_Notification_Line2 = 2131623975;
      public static int TextAppearance_Compat_Notification_Time = 2131623976;
      public static int TextAppearance_Compat_Notification_Title = 2131623977;
      public static int Widget_Compat_NotificationActionContainer = 2131623979;
      public static int Widget_Compat_NotificationActionText = 2131623980;

      private style() { }
   }

   public static final class styleable {
      public static int Capability_queryPatterns;
      public static int Capability_shortcutMatchRequired = 1;
      public static int ColorStateListItem_alpha = 3;
      public static int ColorStateListItem_android_alpha = 1;
      public static int ColorStateListItem_android_color;
      public static int ColorStateListItem_android_lStar = 2;
      public static int ColorStateListItem_lStar = 4;
      public static int FontFamilyFont_android_font;
      public static int FontFamilyFont_android_fontStyle = 2;
      public static int FontFamilyFont_android_fontVariationSettings = 4;
      public static int FontFamilyFont_android_fontWeight = 1;
      public static int FontFamilyFont_android_ttcIndex = 3;
      public static int FontFamilyFont_font = 5;
      public static int FontFamilyFont_fontStyle = 6;
      public static int FontFamilyFont_fontVariationSettings = 7;
      public static int FontFamilyFont_fontWeight = 8;
      public static int FontFamilyFont_ttcIndex = 9;
      public static int FontFamily_fontProviderAuthority;
      public static int FontFamily_fontProviderCerts = 1;
      public static int FontFamily_fontProviderFallbackQuery = 2;
      public static int FontFamily_fontProviderFetchStrategy = 3;
      public static int FontFamily_fontProviderFetchTimeout = 4;
      public static int FontFamily_fontProviderPackage = 5;
      public static int FontFamily_fontProviderQuery = 6;
      public static int FontFamily_fontProviderSystemFontFamily = 7;
      public static int FontFamilyProviderFallback_fontProviderQuery;
      public static int FontFamilyProviderFallback_fontProviderSystemFontFamily = 1;
      public static int FontFamilyProviderFallback_fontVariationSettings = 2;
      public static int GradientColorItem_android_color;
      public static int GradientColorItem_android_offset = 1;
      public static int GradientColor_android_centerColor = 7;
      public static int GradientColor_android_centerX = 3;
      public static int GradientColor_android_centerY = 4;
      public static int GradientColor_android_endColor = 1;
      public static int GradientColor_android_endX = 10;
      public static int GradientColor_android_endY = 11;
      public static int GradientColor_android_gradientRadius = 5;
      public static int GradientColor_android_startColor;
      public static int GradientColor_android_startX = 8;
      public static int GradientColor_android_startY = 9;
      public static int GradientColor_android_tileMode = 6;
      public static int GradientColor_android_type = 2;
      public static int[] Capability;
      public static int[] ColorStateListItem;
      public static int[] FontFamily;
      public static int[] FontFamilyFont;
      public static int[] FontFamilyProviderFallback;
      public static int[] GradientColor;
      public static int[] GradientColorItem;

      static {
         Capability = new int[]{2130837537, 2130837540};
         Capability_queryPatterns = 0;
         ColorStateListItem = new int[]{16843173, 16843551, 16844359, 2130837505, 2130837526};
         ColorStateListItem_android_color = 0;
         FontFamily = new int[]{2130837513, 2130837514, 2130837515, 2130837516, 2130837517, 2130837518, 2130837519, 2130837520};
         FontFamily_fontProviderAuthority = 0;
         FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130837512, 2130837521, 2130837522, 2130837523, 2130837543};
         FontFamilyFont_android_font = 0;
         FontFamilyProviderFallback = new int[]{2130837519, 2130837520, 2130837522};
         FontFamilyProviderFallback_fontProviderQuery = 0;
         GradientColor = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
         GradientColor_android_startColor = 0;
         GradientColorItem = new int[]{16843173, 16844052};
         GradientColorItem_android_color = 0;
      }

      private styleable() { }
   }
}
