package com.zenvotia.common;
import androidx.annotation.IdRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.LayoutRes;

/**
 * Every field is a static final int set from a literal, so each is a compile-time constant. That
 * lets it appear in annotation arguments and switch case labels. Java copies the value into each
 * class that uses it when that class is compiled, so changing a number here has no effect on
 * already compiled callers until they are rebuilt.
 */
public final class R2 {
  /**
   * The three nested classes share one run of numbers with no repeats. id covers 1124 to 1355,
   * integer covers 1356 to 1370, and layout covers 1371 to 1440. Because of this, a number maps to
   * exactly one field across the whole class. A new value that falls inside 1124 to 1440 would
   * break that.
   */
  public static final class integer {
    /**
     * The resource-type annotations only tell lint what kind of resource a value names. To the
     * Java compiler every field here is a plain int. Passing an id where a layout is expected
     * therefore compiles, and only lint reports it.
     */
    @IntegerRes
    public static final int abc_config_activityDefaultDur = 1356;

    /**
     * The integer names keep the naming of the resource they refer to, for example _ms or
     * _duration. Neither the name nor the annotation carries the unit of the stored resource
     * value, only that it is an integer resource.
     */
    @IntegerRes
    public static final int abc_config_activityShortDur = 1357;

    @IntegerRes
    public static final int app_bar_elevation_anim_duration = 1358;

    @IntegerRes
    public static final int bottom_sheet_slide_duration = 1359;

    @IntegerRes
    public static final int cancel_button_image_alpha = 1360;

    @IntegerRes
    public static final int config_tooltipAnimTime = 1361;

    @IntegerRes
    public static final int design_snackbar_text_max_lines = 1362;

    @IntegerRes
    public static final int design_tab_indicator_anim_duration_ms = 1363;

    @IntegerRes
    public static final int hide_password_duration = 1364;

    @IntegerRes
    public static final int mtrl_btn_anim_delay_ms = 1365;

    @IntegerRes
    public static final int mtrl_btn_anim_duration_ms = 1366;

    @IntegerRes
    public static final int mtrl_chip_anim_duration = 1367;

    @IntegerRes
    public static final int mtrl_tab_indicator_anim_duration_ms = 1368;

    @IntegerRes
    public static final int show_password_duration = 1369;

    @IntegerRes
    public static final int status_bar_notification_info_maxnum = 1370;
  }

  /**
   * There are 232 ids, numbered 1124 to 1355 with no gaps (1355 - 1124 + 1 = 232). They are
   * assigned in plain character order of their names. That is why the uppercase BaseQuickAdapter_
   * names come first at 1124 to 1127, before accessibility_action_clickable_span at 1128.
   */
  public static final class id {
    /**
     * Id names here are short common words such as start, end, top and text. Use the full path,
     * such as R2.id.title, because a static import of both id and layout members could make names
     * like these clash with other fields.
     */
    @IdRes
    public static final int BaseQuickAdapter_databinding_support = 1124;

    @IdRes
    public static final int BaseQuickAdapter_dragging_support = 1125;

    @IdRes
    public static final int BaseQuickAdapter_swiping_support = 1126;

    @IdRes
    public static final int BaseQuickAdapter_viewholder_support = 1127;

    @IdRes
    public static final int accessibility_action_clickable_span = 1128;

    /**
     * The custom action ids follow the text order of their names, not numeric order. action_0 is
     * 1129, action_1 is 1130, action_10 is 1131, and action_2 only comes at 1141, after action_19.
     * Building one of these as 1129 + n gives the wrong field for any n of 2 or more: 1129 + 2 is
     * 1131, which is action_10. Look each one up by name.
     */
    @IdRes
    public static final int accessibility_custom_action_0 = 1129;

    @IdRes
    public static final int accessibility_custom_action_1 = 1130;

    @IdRes
    public static final int accessibility_custom_action_10 = 1131;

    @IdRes
    public static final int accessibility_custom_action_11 = 1132;

    @IdRes
    public static final int accessibility_custom_action_12 = 1133;

    @IdRes
    public static final int accessibility_custom_action_13 = 1134;

    @IdRes
    public static final int accessibility_custom_action_14 = 1135;

    @IdRes
    public static final int accessibility_custom_action_15 = 1136;

    @IdRes
    public static final int accessibility_custom_action_16 = 1137;

    @IdRes
    public static final int accessibility_custom_action_17 = 1138;

    @IdRes
    public static final int accessibility_custom_action_18 = 1139;

    @IdRes
    public static final int accessibility_custom_action_19 = 1140;

    @IdRes
    public static final int accessibility_custom_action_2 = 1141;

    @IdRes
    public static final int accessibility_custom_action_20 = 1142;

    @IdRes
    public static final int accessibility_custom_action_21 = 1143;

    @IdRes
    public static final int accessibility_custom_action_22 = 1144;

    @IdRes
    public static final int accessibility_custom_action_23 = 1145;

    @IdRes
    public static final int accessibility_custom_action_24 = 1146;

    @IdRes
    public static final int accessibility_custom_action_25 = 1147;

    @IdRes
    public static final int accessibility_custom_action_26 = 1148;

    @IdRes
    public static final int accessibility_custom_action_27 = 1149;

    @IdRes
    public static final int accessibility_custom_action_28 = 1150;

    @IdRes
    public static final int accessibility_custom_action_29 = 1151;

    @IdRes
    public static final int accessibility_custom_action_3 = 1152;

    @IdRes
    public static final int accessibility_custom_action_30 = 1153;

    @IdRes
    public static final int accessibility_custom_action_31 = 1154;

    @IdRes
    public static final int accessibility_custom_action_4 = 1155;

    @IdRes
    public static final int accessibility_custom_action_5 = 1156;

    @IdRes
    public static final int accessibility_custom_action_6 = 1157;

    @IdRes
    public static final int accessibility_custom_action_7 = 1158;

    @IdRes
    public static final int accessibility_custom_action_8 = 1159;

    @IdRes
    public static final int accessibility_custom_action_9 = 1160;

    @IdRes
    public static final int action0 = 1161;

    @IdRes
    public static final int action_bar = 1162;

    @IdRes
    public static final int action_bar_activity_content = 1163;

    @IdRes
    public static final int action_bar_container = 1164;

    @IdRes
    public static final int action_bar_root = 1165;

    @IdRes
    public static final int action_bar_spinner = 1166;

    @IdRes
    public static final int action_bar_subtitle = 1167;

    @IdRes
    public static final int action_bar_title = 1168;

    @IdRes
    public static final int action_container = 1169;

    @IdRes
    public static final int action_context_bar = 1170;

    @IdRes
    public static final int action_divider = 1171;

    @IdRes
    public static final int action_image = 1172;

    @IdRes
    public static final int action_menu_divider = 1173;

    @IdRes
    public static final int action_menu_presenter = 1174;

    @IdRes
    public static final int action_mode_bar = 1175;

    @IdRes
    public static final int action_mode_bar_stub = 1176;

    @IdRes
    public static final int action_mode_close_button = 1177;

    @IdRes
    public static final int action_text = 1178;

    @IdRes
    public static final int actions = 1179;

    @IdRes
    public static final int activity_chooser_view_content = 1180;

    @IdRes
    public static final int add = 1181;

    @IdRes
    public static final int alertTitle = 1182;

    @IdRes
    public static final int async = 1183;

    @IdRes
    public static final int auto = 1184;

    @IdRes
    public static final int blocking = 1185;

    @IdRes
    public static final int bottom = 1186;

    @IdRes
    public static final int buttonPanel = 1187;

    @IdRes
    public static final int button_divide = 1188;

    @IdRes
    public static final int cancel_action = 1189;

    @IdRes
    public static final int center = 1190;

    @IdRes
    public static final int checkbox = 1191;

    @IdRes
    public static final int checked = 1192;

    @IdRes
    public static final int chronometer = 1193;

    @IdRes
    public static final int container = 1194;

    @IdRes
    public static final int content = 1195;

    @IdRes
    public static final int contentPanel = 1196;

    @IdRes
    public static final int coordinator = 1197;

    @IdRes
    public static final int custom = 1198;

    @IdRes
    public static final int customPanel = 1199;

    @IdRes
    public static final int decor_content_parent = 1200;

    @IdRes
    public static final int default_activity_button = 1201;

    @IdRes
    public static final int design_bottom_sheet = 1202;

    @IdRes
    public static final int design_menu_item_action_area = 1203;

    @IdRes
    public static final int design_menu_item_action_area_stub = 1204;

    @IdRes
    public static final int design_menu_item_text = 1205;

    @IdRes
    public static final int design_navigation_view = 1206;

    @IdRes
    public static final int dialog_button = 1207;

    @IdRes
    public static final int dialog_message = 1208;

    @IdRes
    public static final int dialog_negative_button = 1209;

    @IdRes
    public static final int dialog_positive_button = 1210;

    @IdRes
    public static final int dialog_title = 1211;

    @IdRes
    public static final int edit_query = 1212;

    @IdRes
    public static final int empty_iv_icon = 1213;

    @IdRes
    public static final int empty_tv_desc = 1214;

    @IdRes
    public static final int end = 1215;

    @IdRes
    public static final int end_padder = 1216;

    @IdRes
    public static final int expand_activities_button = 1217;

    @IdRes
    public static final int expanded_menu = 1218;

    @IdRes
    public static final int fill = 1219;

    @IdRes
    public static final int filled = 1220;

    @IdRes
    public static final int fixed = 1221;

    @IdRes
    public static final int forever = 1222;

    @IdRes
    public static final int fragment_container_view_tag = 1223;

    @IdRes
    public static final int ghost_view = 1224;

    @IdRes
    public static final int glide_custom_view_target_tag = 1225;

    @IdRes
    public static final int group_divider = 1226;

    @IdRes
    public static final int home = 1227;

    @IdRes
    public static final int icon = 1228;

    @IdRes
    public static final int icon_group = 1229;

    @IdRes
    public static final int image = 1230;

    @IdRes
    public static final int info = 1231;

    @IdRes
    public static final int italic = 1232;

    @IdRes
    public static final int item_touch_helper_previous_elevation = 1233;

    @IdRes
    public static final int iv_back = 1234;

    @IdRes
    public static final int iv_share = 1235;

    @IdRes
    public static final int iv_spinner_icon = 1236;

    @IdRes
    public static final int labeled = 1237;

    @IdRes
    public static final int largeLabel = 1238;

    @IdRes
    public static final int left = 1239;

    @IdRes
    public static final int left_tv = 1240;

    @IdRes
    public static final int line1 = 1241;

    @IdRes
    public static final int line3 = 1242;

    @IdRes
    public static final int listMode = 1243;

    @IdRes
    public static final int list_item = 1244;

    @IdRes
    public static final int load_more_load_end_view = 1245;

    @IdRes
    public static final int load_more_load_fail_view = 1246;

    @IdRes
    public static final int load_more_loading_view = 1247;

    @IdRes
    public static final int loading_progress = 1248;

    @IdRes
    public static final int loading_text = 1249;

    @IdRes
    public static final int masked = 1250;

    @IdRes
    public static final int media_actions = 1251;

    @IdRes
    public static final int message = 1252;

    @IdRes
    public static final int mini = 1253;

    @IdRes
    public static final int mtrl_child_content_container = 1254;

    @IdRes
    public static final int mtrl_internal_children_alpha_tag = 1255;

    @IdRes
    public static final int multiply = 1256;

    @IdRes
    public static final int navigation_header_container = 1257;

    @IdRes
    public static final int none = 1258;

    @IdRes
    public static final int normal = 1259;

    @IdRes
    public static final int notification_background = 1260;

    @IdRes
    public static final int notification_main_column = 1261;

    @IdRes
    public static final int notification_main_column_container = 1262;

    @IdRes
    public static final int off = 1263;

    @IdRes
    public static final int on = 1264;

    @IdRes
    public static final int outline = 1265;

    @IdRes
    public static final int parallax = 1266;

    @IdRes
    public static final int parentPanel = 1267;

    @IdRes
    public static final int parent_matrix = 1268;

    @IdRes
    public static final int pin = 1269;

    @IdRes
    public static final int progress_circular = 1270;

    @IdRes
    public static final int progress_horizontal = 1271;

    @IdRes
    public static final int radio = 1272;

    @IdRes
    public static final int right = 1273;

    @IdRes
    public static final int right_icon = 1274;

    @IdRes
    public static final int right_side = 1275;

    @IdRes
    public static final int root = 1276;

    @IdRes
    public static final int save_image_matrix = 1277;

    @IdRes
    public static final int save_non_transition_alpha = 1278;

    @IdRes
    public static final int save_scale_type = 1279;

    @IdRes
    public static final int screen = 1280;

    @IdRes
    public static final int scrollIndicatorDown = 1281;

    @IdRes
    public static final int scrollIndicatorUp = 1282;

    @IdRes
    public static final int scrollView = 1283;

    @IdRes
    public static final int scrollable = 1284;

    @IdRes
    public static final int search_badge = 1285;

    @IdRes
    public static final int search_bar = 1286;

    @IdRes
    public static final int search_button = 1287;

    @IdRes
    public static final int search_close_btn = 1288;

    @IdRes
    public static final int search_edit_frame = 1289;

    @IdRes
    public static final int search_go_btn = 1290;

    @IdRes
    public static final int search_mag_icon = 1291;

    @IdRes
    public static final int search_plate = 1292;

    @IdRes
    public static final int search_src_text = 1293;

    @IdRes
    public static final int search_voice_btn = 1294;

    @IdRes
    public static final int select_dialog_listview = 1295;

    @IdRes
    public static final int selected = 1296;

    @IdRes
    public static final int shortcut = 1297;

    @IdRes
    public static final int smallLabel = 1298;

    @IdRes
    public static final int snackbar_action = 1299;

    @IdRes
    public static final int snackbar_text = 1300;

    @IdRes
    public static final int spacer = 1301;

    @IdRes
    public static final int split_action_bar = 1302;

    @IdRes
    public static final int src_atop = 1303;

    @IdRes
    public static final int src_in = 1304;

    @IdRes
    public static final int src_over = 1305;

    @IdRes
    public static final int start = 1306;

    @IdRes
    public static final int status_bar_latest_event_content = 1307;

    @IdRes
    public static final int stretch = 1308;

    @IdRes
    public static final int submenuarrow = 1309;

    @IdRes
    public static final int submit_area = 1310;

    @IdRes
    public static final int system_bar_content = 1311;

    @IdRes
    public static final int system_hint = 1312;

    @IdRes
    public static final int tabMode = 1313;

    @IdRes
    public static final int tag_accessibility_actions = 1314;

    @IdRes
    public static final int tag_accessibility_clickable_spans = 1315;

    @IdRes
    public static final int tag_accessibility_heading = 1316;

    @IdRes
    public static final int tag_accessibility_pane_title = 1317;

    @IdRes
    public static final int tag_screen_reader_focusable = 1318;

    @IdRes
    public static final int tag_transition_group = 1319;

    @IdRes
    public static final int tag_unhandled_key_event_manager = 1320;

    @IdRes
    public static final int tag_unhandled_key_listeners = 1321;

    @IdRes
    public static final int text = 1322;

    @IdRes
    public static final int text2 = 1323;

    @IdRes
    public static final int textSpacerNoButtons = 1324;

    @IdRes
    public static final int textSpacerNoTitle = 1325;

    @IdRes
    public static final int text_input_password_toggle = 1326;

    @IdRes
    public static final int textinput_counter = 1327;

    @IdRes
    public static final int textinput_error = 1328;

    @IdRes
    public static final int textinput_helper_text = 1329;

    @IdRes
    public static final int time = 1330;

    @IdRes
    public static final int title = 1331;

    @IdRes
    public static final int titleDividerNoCustom = 1332;

    @IdRes
    public static final int title_bar_layout = 1333;

    @IdRes
    public static final int title_container = 1334;

    @IdRes
    public static final int title_template = 1335;

    @IdRes
    public static final int top = 1336;

    @IdRes
    public static final int topPanel = 1337;

    @IdRes
    public static final int touch_outside = 1338;

    @IdRes
    public static final int transition_current_scene = 1339;

    @IdRes
    public static final int transition_layout_save = 1340;

    @IdRes
    public static final int transition_position = 1341;

    @IdRes
    public static final int transition_scene_layoutid_cache = 1342;

    @IdRes
    public static final int transition_transform = 1343;

    @IdRes
    public static final int tv_prompt = 1344;

    @IdRes
    public static final int tv_spinner_input = 1345;

    @IdRes
    public static final int tv_title = 1346;

    @IdRes
    public static final int tv_toast = 1347;

    @IdRes
    public static final int unchecked = 1348;

    @IdRes
    public static final int uniform = 1349;

    @IdRes
    public static final int unlabeled = 1350;

    @IdRes
    public static final int up = 1351;

    @IdRes
    public static final int view_offset_helper = 1352;

    @IdRes
    public static final int visible = 1353;

    @IdRes
    public static final int visible_removing_fragment_view_tag = 1354;

    @IdRes
    public static final int wrap_content = 1355;
  }

  /**
   * There are 70 layouts, numbered 1371 to 1440 with no gaps, also in name order. The abc_ entries
   * take 1371 to 1398, and view_toast is last at 1440.
   */
  public static final class layout {
    /**
     * The lowercase nested class names integer, id and layout let call sites read like
     * R2.layout.toast. Renaming a nested class changes every reference path that uses it.
     */
    @LayoutRes
    public static final int abc_action_bar_title_item = 1371;

    @LayoutRes
    public static final int abc_action_bar_up_container = 1372;

    @LayoutRes
    public static final int abc_action_menu_item_layout = 1373;

    @LayoutRes
    public static final int abc_action_menu_layout = 1374;

    @LayoutRes
    public static final int abc_action_mode_bar = 1375;

    @LayoutRes
    public static final int abc_action_mode_close_item_material = 1376;

    @LayoutRes
    public static final int abc_activity_chooser_view = 1377;

    @LayoutRes
    public static final int abc_activity_chooser_view_list_item = 1378;

    @LayoutRes
    public static final int abc_alert_dialog_button_bar_material = 1379;

    @LayoutRes
    public static final int abc_alert_dialog_material = 1380;

    @LayoutRes
    public static final int abc_alert_dialog_title_material = 1381;

    @LayoutRes
    public static final int abc_cascading_menu_item_layout = 1382;

    @LayoutRes
    public static final int abc_dialog_title_material = 1383;

    @LayoutRes
    public static final int abc_expanded_menu_layout = 1384;

    @LayoutRes
    public static final int abc_list_menu_item_checkbox = 1385;

    @LayoutRes
    public static final int abc_list_menu_item_icon = 1386;

    @LayoutRes
    public static final int abc_list_menu_item_layout = 1387;

    @LayoutRes
    public static final int abc_list_menu_item_radio = 1388;

    @LayoutRes
    public static final int abc_popup_menu_header_item_layout = 1389;

    @LayoutRes
    public static final int abc_popup_menu_item_layout = 1390;

    @LayoutRes
    public static final int abc_screen_content_include = 1391;

    @LayoutRes
    public static final int abc_screen_simple = 1392;

    @LayoutRes
    public static final int abc_screen_simple_overlay_action_mode = 1393;

    @LayoutRes
    public static final int abc_screen_toolbar = 1394;

    @LayoutRes
    public static final int abc_search_dropdown_item_icons_2line = 1395;

    @LayoutRes
    public static final int abc_search_view = 1396;

    @LayoutRes
    public static final int abc_select_dialog_material = 1397;

    @LayoutRes
    public static final int abc_tooltip = 1398;

    @LayoutRes
    public static final int brvah_quick_view_load_more = 1399;

    @LayoutRes
    public static final int custom_dialog = 1400;

    @LayoutRes
    public static final int design_bottom_navigation_item = 1401;

    @LayoutRes
    public static final int design_bottom_sheet_dialog = 1402;

    @LayoutRes
    public static final int design_layout_snackbar = 1403;

    @LayoutRes
    public static final int design_layout_snackbar_include = 1404;

    @LayoutRes
    public static final int design_layout_tab_icon = 1405;

    @LayoutRes
    public static final int design_layout_tab_text = 1406;

    @LayoutRes
    public static final int design_menu_item_action_area = 1407;

    @LayoutRes
    public static final int design_navigation_item = 1408;

    @LayoutRes
    public static final int design_navigation_item_header = 1409;

    @LayoutRes
    public static final int design_navigation_item_separator = 1410;

    @LayoutRes
    public static final int design_navigation_item_subheader = 1411;

    @LayoutRes
    public static final int design_navigation_menu = 1412;

    @LayoutRes
    public static final int design_navigation_menu_item = 1413;

    @LayoutRes
    public static final int design_text_input_password_icon = 1414;

    @LayoutRes
    public static final int mtrl_layout_snackbar = 1415;

    @LayoutRes
    public static final int mtrl_layout_snackbar_include = 1416;

    @LayoutRes
    public static final int notification_action = 1417;

    @LayoutRes
    public static final int notification_action_tombstone = 1418;

    @LayoutRes
    public static final int notification_media_action = 1419;

    @LayoutRes
    public static final int notification_media_cancel_action = 1420;

    @LayoutRes
    public static final int notification_template_big_media = 1421;

    @LayoutRes
    public static final int notification_template_big_media_custom = 1422;

    @LayoutRes
    public static final int notification_template_big_media_narrow = 1423;

    @LayoutRes
    public static final int notification_template_big_media_narrow_custom = 1424;

    @LayoutRes
    public static final int notification_template_custom_big = 1425;

    @LayoutRes
    public static final int notification_template_icon_group = 1426;

    @LayoutRes
    public static final int notification_template_lines_media = 1427;

    @LayoutRes
    public static final int notification_template_media = 1428;

    @LayoutRes
    public static final int notification_template_media_custom = 1429;

    @LayoutRes
    public static final int notification_template_part_chronometer = 1430;

    @LayoutRes
    public static final int notification_template_part_time = 1431;

    @LayoutRes
    public static final int sd_dialog_normal = 1432;

    @LayoutRes
    public static final int select_dialog_item_material = 1433;

    @LayoutRes
    public static final int select_dialog_multichoice_material = 1434;

    @LayoutRes
    public static final int select_dialog_singlechoice_material = 1435;

    @LayoutRes
    public static final int support_simple_spinner_dropdown_item = 1436;

    @LayoutRes
    public static final int system_exception_bar = 1437;

    @LayoutRes
    public static final int title_layout = 1438;

    @LayoutRes
    public static final int toast = 1439;

    @LayoutRes
    public static final int view_toast = 1440;
  }
}
