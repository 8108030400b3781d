package alnenia.app.notebook;

public final class R {
    public static final class anim {
        public static final int app_close_enter = 2130968576;
        public static final int app_close_exit = 2130968577;
        public static final int app_open_enter = 2130968578;
        public static final int app_open_exit = 2130968579;
        public static final int dialog_main_hide_amination = 2130968580;
        public static final int dialog_main_show_amination = 2130968581;
        public static final int dialog_root_hide_amin = 2130968582;
        public static final int dialog_root_show_amin = 2130968583;
        public static final int none = 2130968584;
        public static final int popup_color_hide = 2130968585;
        public static final int popup_color_show = 2130968586;
        public static final int popup_window_hide = 2130968587;
        public static final int popup_window_show = 2130968588;
        public static final int snackbar_hide_animation = 2130968589;
        public static final int snackbar_show_animation = 2130968590;
    }
    public static final class array {
        public static final int item_delete = 2131427333;
        public static final int menu_layout_items = 2131427328;
        public static final int pref_sort_mode_entries = 2131427331;
        public static final int pref_sort_mode_entries_value = 2131427332;
        public static final int pref_title_mode_entries = 2131427329;
        public static final int pref_title_mode_entries_value = 2131427330;
    }
    public static final class attr {
        public static final int animate = 2130771986;
        public static final int check = 2130771981;
        public static final int checkBoxSize = 2130771982;
        public static final int clickAfterRipple = 2130771988;
        public static final int cropImageStyle = 2130771968;
        public static final int highlightColor = 2130771969;
        public static final int iconDrawable = 2130771984;
        public static final int iconSize = 2130771985;
        public static final int max = 2130771976;
        public static final int min = 2130771977;
        public static final int progress = 2130771979;
        public static final int ringWidth = 2130771980;
        public static final int rippleBorderRadius = 2130771987;
        public static final int rippleColor = 2130771973;
        public static final int rippleSpeed = 2130771974;
        public static final int showCircle = 2130771971;
        public static final int showHandles = 2130771972;
        public static final int showNumberIndicator = 2130771975;
        public static final int showThirds = 2130771970;
        public static final int thumbSize = 2130771983;
        public static final int value = 2130771978;
    }
    public static final class color {
        public static final int crop__button_bar = 2131165184;
        public static final int crop__button_text = 2131165185;
        public static final int crop__selector_focused = 2131165187;
        public static final int crop__selector_pressed = 2131165186;
        public static final int green = 2131165188;
        public static final int thumbColor = 2131165189;
    }
    public static final class dimen {
        public static final int crop__bar_height = 2131230720;
    }
    public static final class drawable {
        public static final int add = 2130837504;
        public static final int add_btn = 2130837505;
        public static final int add_press = 2130837506;
        public static final int background_button = 2130837507;
        public static final int background_button_float = 2130837508;
        public static final int background_button_rectangle = 2130837509;
        public static final int background_checkbox = 2130837510;
        public static final int background_checkbox_check = 2130837511;
        public static final int background_checkbox_uncheck = 2130837512;
        public static final int background_progress = 2130837513;
        public static final int background_switch_ball_uncheck = 2130837514;
        public static final int background_transparent = 2130837515;
        public static final int blue_corner = 2130837516;
        public static final int button_bg = 2130837517;
        public static final int crop__divider = 2130837518;
        public static final int crop__ic_cancel = 2130837519;
        public static final int crop__ic_done = 2130837520;
        public static final int crop__selectable_background = 2130837521;
        public static final int crop__texture = 2130837522;
        public static final int crop__tile = 2130837523;
        public static final int del_btn_bg = 2130837524;
        public static final int dialog_background = 2130837525;
        public static final int float_button1_shadowp = 2130837526;
        public static final int float_button_shadow1 = 2130837527;
        public static final int fore_default = 2130837560;
        public static final int fore_selected = 2130837559;
        public static final int fore_selector = 2130837528;
        public static final int gray_selector = 2130837529;
        public static final int gray_shape = 2130837530;
        public static final int grey = 2130837561;
        public static final int ic_reloj_max = 2130837531;
        public static final int icon = 2130837532;
        public static final int icon_about = 2130837533;
        public static final int icon_backup = 2130837534;
        public static final int icon_delete = 2130837535;
        public static final int icon_fullscreen = 2130837536;
        public static final int icon_item_bg = 2130837537;
        public static final int icon_item_font = 2130837538;
        public static final int icon_item_play = 2130837539;
        public static final int icon_item_search = 2130837540;
        public static final int icon_item_setting = 2130837541;
        public static final int icon_item_style = 2130837542;
        public static final int icon_menu_button = 2130837543;
        public static final int icon_return = 2130837544;
        public static final int icon_save = 2130837545;
        public static final int icon_settings = 2130837546;
        public static final int icon_share = 2130837547;
        public static final int item_background = 2130837548;
        public static final int light_window_bg = 2130837567;
        public static final int list_focused = 2130837563;
        public static final int list_pressed = 2130837562;
        public static final int list_selector = 2130837549;
        public static final int menu_btn_bg = 2130837550;
        public static final int pager_title_selected = 2130837565;
        public static final int pager_title_selector = 2130837551;
        public static final int popup_bg = 2130837568;
        public static final int shadow_down = 2130837552;
        public static final int shadow_right = 2130837553;
        public static final int toast_bg = 2130837554;
        public static final int trans_button = 2130837555;
        public static final int transparent = 2130837564;
        public static final int typeface_size_decrease = 2130837556;
        public static final int typeface_size_increase = 2130837557;
        public static final int typefaceview_bg = 2130837558;
        public static final int window_bg = 2130837566;
    }
    public static final class id {
        public static final int about_text = 2131099651;
        public static final int add_delete_btn = 2131099669;
        public static final int alpha = 2131099674;
        public static final int alphaLayer = 2131099673;
        public static final int always = 2131099649;
        public static final int bg = 2131099654;
        public static final int blue = 2131099677;
        public static final int btn = 2131099694;
        public static final int btn_cancel = 2131099680;
        public static final int btn_done = 2131099681;
        public static final int button_accept = 2131099688;
        public static final int button_cancel = 2131099687;
        public static final int buttonflat = 2131099717;
        public static final int changing = 2131099648;
        public static final int content = 2131099720;
        public static final int contentDialog = 2131099683;
        public static final int contentSelector = 2131099671;
        public static final int copyright = 2131099652;
        public static final int crop_image = 2131099679;
        public static final int date = 2131099690;
        public static final int dialog_rootView = 2131099682;
        public static final int divider = 2131099659;
        public static final int done_cancel_bar = 2131099678;
        public static final int fb_btn = 2131099653;
        public static final int font_btn_size_decrease = 2131099698;
        public static final int font_btn_size_increase = 2131099697;
        public static final int font_color = 2131099695;
        public static final int font_current_size = 2131099696;
        public static final int font_layout = 2131099701;
        public static final int font_seek_pagemargin = 2131099700;
        public static final int font_seek_rawmargin = 2131099699;
        public static final int fragment = 2131099714;
        public static final int green = 2131099676;
        public static final int grid = 2131099715;
        public static final int icon = 2131099702;
        public static final int info = 2131099656;
        public static final int memo_count = 2131099663;
        public static final int memo_date = 2131099658;
        public static final int memo_edit = 2131099662;
        public static final int memo_edit_scroll = 2131099661;
        public static final int memo_header = 2131099667;
        public static final int memo_list = 2131099668;
        public static final int menu_btn = 2131099664;
        public static final int message = 2131099686;
        public static final int message_scrollView = 2131099685;
        public static final int method_layout = 2131099665;
        public static final int never = 2131099650;
        public static final int newmemo = 2131099666;
        public static final int number_indicator_spinner_content = 2131099707;
        public static final int pager = 2131099693;
        public static final int progress = 2131099689;
        public static final int radio_fontalign_center = 2131099705;
        public static final int radio_fontalign_left = 2131099704;
        public static final int radio_fontalign_right = 2131099706;
        public static final int red = 2131099675;
        public static final int rootSelector = 2131099670;
        public static final int search_btn_last = 2131099722;
        public static final int search_btn_next = 2131099723;
        public static final int search_edit = 2131099721;
        public static final int search_layout = 2131099660;
        public static final int shader = 2131099655;
        public static final int shape_bacground = 2131099724;
        public static final int snackbar = 2131099716;
        public static final int style_radiogroup = 2131099703;
        public static final int summary = 2131099691;
        public static final int text = 2131099718;
        public static final int title = 2131099684;
        public static final int title2 = 2131099692;
        public static final int title_edit = 2131099657;
        public static final int toast_layout_root = 2131099719;
        public static final int topbar_backup = 2131099712;
        public static final int topbar_delete = 2131099713;
        public static final int topbar_return = 2131099708;
        public static final int topbar_save = 2131099709;
        public static final int topbar_search = 2131099710;
        public static final int topbar_share = 2131099711;
        public static final int viewColor = 2131099672;
    }
    public static final class layout {
        public static final int activity_about = 2130903040;
        public static final int activity_feedback = 2130903041;
        public static final int activity_memo_edit = 2130903042;
        public static final int activity_memo_list = 2130903043;
        public static final int color_selector = 2130903044;
        public static final int crop__activity_crop = 2130903045;
        public static final int crop__layout_done_cancel = 2130903046;
        public static final int dialog = 2130903047;
        public static final int fragment_bg = 2130903048;
        public static final int loading_layout = 2130903049;
        public static final int memo_list_item = 2130903050;
        public static final int menu_background = 2130903051;
        public static final int menu_font = 2130903052;
        public static final int menu_grid_item = 2130903053;
        public static final int menu_style = 2130903054;
        public static final int number_indicator_spinner = 2130903055;
        public static final int popup_window_menu = 2130903056;
        public static final int snackbar = 2130903057;
        public static final int toast_view = 2130903058;
        public static final int top_menu_search = 2130903059;
    }
    public static final class string {
        public static final int app_name = 2131296261;
        public static final int control_btn_add = 2131296262;
        public static final int control_btn_delete = 2131296263;
        public static final int crop__cancel = 2131296260;
        public static final int crop__done = 2131296259;
        public static final int crop__pick_error = 2131296258;
        public static final int crop__saving = 2131296256;
        public static final int crop__wait = 2131296257;
    }
    public static final class style {
        public static final int AppTheme = 2131361798;
        public static final int Crop = 2131361792;
        public static final int Crop_ActionButton = 2131361794;
        public static final int Crop_ActionButtonText = 2131361795;
        public static final int Crop_ActionButtonText_Cancel = 2131361797;
        public static final int Crop_ActionButtonText_Done = 2131361796;
        public static final int Crop_DoneCancelBar = 2131361793;
        public static final int WhiteTheme = 2131361799;
        public static final int popupwindow_anim_style = 2131361800;
        public static final int popupwindow_color_anim_style = 2131361801;
        public static final int imageview_btn = 2131361802;
        public static final int activity_anim = 2131361803;
        public static final int preference_date_mode_text = 2131361804;
    }
    public static final class xml {
        public static final int memo_preferences = 2131034112;
    }
    public static final class styleable {
        /** Attributes that can be used with a CropImageView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #CropImageView_highlightColor alnenia.app.notebook:highlightColor}</code></td><td></td></tr>
           <tr><td><code>{@link #CropImageView_showCircle alnenia.app.notebook:showCircle}</code></td><td></td></tr>
           <tr><td><code>{@link #CropImageView_showHandles alnenia.app.notebook:showHandles}</code></td><td></td></tr>
           <tr><td><code>{@link #CropImageView_showThirds alnenia.app.notebook:showThirds}</code></td><td></td></tr>
           </table>
           @see #CropImageView_highlightColor
           @see #CropImageView_showCircle
           @see #CropImageView_showHandles
           @see #CropImageView_showThirds
         */
        public static final int[] CropImageView = {
            0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004
        };
        /**
          <p>This symbol is the offset where the {@link alnenia.app.notebook.R.attr#highlightColor}
          attribute's value can be found in the {@link #CropImageView} array.
          @attr name alnenia.app.notebook:highlightColor
        */
        public static final int CropImageView_highlightColor = 0;
        /**
          <p>This symbol is the offset where the {@link alnenia.app.notebook.R.attr#showThirds}
          attribute's value can be found in the {@link #CropImageView} array.
          @attr name alnenia.app.notebook:showThirds
        */
        public static final int CropImageView_showThirds = 1;
        /**
          <p>This symbol is the offset where the {@link alnenia.app.notebook.R.attr#showCircle}
          attribute's value can be found in the {@link #CropImageView} array.
          @attr name alnenia.app.notebook:showCircle
        */
        public static final int CropImageView_showCircle = 2;
        /**
          <p>This symbol is the offset where the {@link alnenia.app.notebook.R.attr#showHandles}
          attribute's value can be found in the {@link #CropImageView} array.
          @attr name alnenia.app.notebook:showHandles
        */
        public static final int CropImageView_showHandles = 3;
        /** Attributes that can be used with a CustomAttributes.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #CustomAttributes_animate alnenia.app.notebook:animate}</code></td><td></td></tr>
           <tr><td><code>{@link #CustomAttributes_check alnenia.app.notebook:check}</code></td><td></td></tr>
           <tr><td><code>{@link #CustomAttributes_checkBoxSize alnenia.app.notebook:checkBoxSize}</code></td><td></td></tr>
           <tr><td><code>{@link #CustomAttributes_clickAfterRipple alnenia.app.notebook:clickAfterRipple}</code></td><td></td></tr>
           <tr><td><code>{@link #CustomAttributes_iconDrawable alnenia.app.notebook:iconDrawable}</code></td><td></td></tr>
           <tr><td><code>{@link #CustomAttributes_iconSize alnenia.app.notebook:iconSize}</code></td><td></td></tr>
           <tr><td><code>{@link #CustomAttributes_max alnenia.app.notebook:max}</code></td><td></td></tr>
           <tr><td><code>{@link #CustomAttributes_min alnenia.app.notebook:min}</code></td><td></td></tr>
           <tr><td><code>{@link #CustomAttributes_progress alnenia.app.notebook:progress}</code></td><td></td></tr>
           <tr><td><code>{@link #CustomAttributes_ringWidth alnenia.app.notebook:ringWidth}</code></td><td></td></tr>
           <tr><td><code>{@link #CustomAttributes_rippleBorderRadius alnenia.app.notebook:rippleBorderRadius}</code></td><td></td></tr>
           <tr><td><code>{@link #CustomAttributes_rippleColor alnenia.app.notebook:rippleColor}</code></td><td></td></tr>
           <tr><td><code>{@link #CustomAttributes_rippleSpeed alnenia.app.notebook:rippleSpeed}</code></td><td></td></tr>
           <tr><td><code>{@link #CustomAttributes_showNumberIndicator alnenia.app.notebook:showNumberIndicator}</code></td><td></td></tr>
           <tr><td><code>{@link #CustomAttributes_thumbSize alnenia.app.notebook:thumbSize}</code></td><td></td></tr>
           <tr><td><code>{@link #CustomAttributes_value alnenia.app.notebook:value}</code></td><td></td></tr>
           </table>
           @see #CustomAttributes_animate
           @see #CustomAttributes_check
           @see #CustomAttributes_checkBoxSize
           @see #CustomAttributes_clickAfterRipple
           @see #CustomAttributes_iconDrawable
           @see #CustomAttributes_iconSize
           @see #CustomAttributes_max
           @see #CustomAttributes_min
           @see #CustomAttributes_progress
           @see #CustomAttributes_ringWidth
           @see #CustomAttributes_rippleBorderRadius
           @see #CustomAttributes_rippleColor
           @see #CustomAttributes_rippleSpeed
           @see #CustomAttributes_showNumberIndicator
           @see #CustomAttributes_thumbSize
           @see #CustomAttributes_value
         */
        public static final int[] CustomAttributes = {
            0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008,
            0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c,
            0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010,
            0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014
        };
        /**
          <p>This symbol is the offset where the {@link alnenia.app.notebook.R.attr#animate}
          attribute's value can be found in the {@link #CustomAttributes} array.
          @attr name alnenia.app.notebook:animate
        */
        public static final int CustomAttributes_animate = 13;
        /**
          <p>This symbol is the offset where the {@link alnenia.app.notebook.R.attr#check}
          attribute's value can be found in the {@link #CustomAttributes} array.
          @attr name alnenia.app.notebook:check
        */
        public static final int CustomAttributes_check = 8;
        /**
          <p>This symbol is the offset where the {@link alnenia.app.notebook.R.attr#checkBoxSize}
          attribute's value can be found in the {@link #CustomAttributes} array.
          @attr name alnenia.app.notebook:checkBoxSize
        */
        public static final int CustomAttributes_checkBoxSize = 9;
        /**
          <p>This symbol is the offset where the {@link alnenia.app.notebook.R.attr#clickAfterRipple}
          attribute's value can be found in the {@link #CustomAttributes} array.
          @attr name alnenia.app.notebook:clickAfterRipple
        */
        public static final int CustomAttributes_clickAfterRipple = 15;
        /**
          <p>This symbol is the offset where the {@link alnenia.app.notebook.R.attr#iconDrawable}
          attribute's value can be found in the {@link #CustomAttributes} array.
          @attr name alnenia.app.notebook:iconDrawable
        */
        public static final int CustomAttributes_iconDrawable = 11;
        /**
          <p>This symbol is the offset where the {@link alnenia.app.notebook.R.attr#iconSize}
          attribute's value can be found in the {@link #CustomAttributes} array.
          @attr name alnenia.app.notebook:iconSize
        */
        public static final int CustomAttributes_iconSize = 12;
        /**
          <p>This symbol is the offset where the {@link alnenia.app.notebook.R.attr#max}
          attribute's value can be found in the {@link #CustomAttributes} array.
          @attr name alnenia.app.notebook:max
        */
        public static final int CustomAttributes_max = 3;
        /**
          <p>This symbol is the offset where the {@link alnenia.app.notebook.R.attr#min}
          attribute's value can be found in the {@link #CustomAttributes} array.
          @attr name alnenia.app.notebook:min
        */
        public static final int CustomAttributes_min = 4;
        /**
          <p>This symbol is the offset where the {@link alnenia.app.notebook.R.attr#progress}
          attribute's value can be found in the {@link #CustomAttributes} array.
          @attr name alnenia.app.notebook:progress
        */
        public static final int CustomAttributes_progress = 6;
        /**
          <p>This symbol is the offset where the {@link alnenia.app.notebook.R.attr#ringWidth}
          attribute's value can be found in the {@link #CustomAttributes} array.
          @attr name alnenia.app.notebook:ringWidth
        */
        public static final int CustomAttributes_ringWidth = 7;
        /**
          <p>This symbol is the offset where the {@link alnenia.app.notebook.R.attr#rippleBorderRadius}
          attribute's value can be found in the {@link #CustomAttributes} array.
          @attr name alnenia.app.notebook:rippleBorderRadius
        */
        public static final int CustomAttributes_rippleBorderRadius = 14;
        /**
          <p>This symbol is the offset where the {@link alnenia.app.notebook.R.attr#rippleColor}
          attribute's value can be found in the {@link #CustomAttributes} array.
          @attr name alnenia.app.notebook:rippleColor
        */
        public static final int CustomAttributes_rippleColor = 0;
        /**
          <p>This symbol is the offset where the {@link alnenia.app.notebook.R.attr#rippleSpeed}
          attribute's value can be found in the {@link #CustomAttributes} array.
          @attr name alnenia.app.notebook:rippleSpeed
        */
        public static final int CustomAttributes_rippleSpeed = 1;
        /**
          <p>This symbol is the offset where the {@link alnenia.app.notebook.R.attr#showNumberIndicator}
          attribute's value can be found in the {@link #CustomAttributes} array.
          @attr name alnenia.app.notebook:showNumberIndicator
        */
        public static final int CustomAttributes_showNumberIndicator = 2;
        /**
          <p>This symbol is the offset where the {@link alnenia.app.notebook.R.attr#thumbSize}
          attribute's value can be found in the {@link #CustomAttributes} array.
          @attr name alnenia.app.notebook:thumbSize
        */
        public static final int CustomAttributes_thumbSize = 10;
        /**
          <p>This symbol is the offset where the {@link alnenia.app.notebook.R.attr#value}
          attribute's value can be found in the {@link #CustomAttributes} array.
          @attr name alnenia.app.notebook:value
        */
        public static final int CustomAttributes_value = 5;
    };
}
