package com.gc.materialdesign;

public final class R {
    public static final class anim {
        public static final int app_close_enter=0x7f040000;
        public static final int app_close_exit=0x7f040001;
        public static final int app_open_enter=0x7f040002;
        public static final int app_open_exit=0x7f040003;
        public static final int dialog_main_hide_amination=0x7f040004;
        public static final int dialog_main_show_amination=0x7f040005;
        public static final int dialog_root_hide_amin=0x7f040006;
        public static final int dialog_root_show_amin=0x7f040007;
        public static final int none=0x7f040008;
        public static final int popup_color_hide=0x7f040009;
        public static final int popup_color_show=0x7f04000a;
        public static final int popup_window_hide=0x7f04000b;
        public static final int popup_window_show=0x7f04000c;
        public static final int snackbar_hide_animation=0x7f04000d;
        public static final int snackbar_show_animation=0x7f04000e;
    }
    public static final class array {
        public static final int item_delete=0x7f0b0005;
        public static final int menu_layout_items=0x7f0b0000;
        public static final int pref_sort_mode_entries=0x7f0b0003;
        public static final int pref_sort_mode_entries_value=0x7f0b0004;
        public static final int pref_title_mode_entries=0x7f0b0001;
        public static final int pref_title_mode_entries_value=0x7f0b0002;
    }
    public static final class attr {
        public static final int animate=0x7f010012;
        public static final int check=0x7f01000d;
        public static final int checkBoxSize=0x7f01000e;
        public static final int clickAfterRipple=0x7f010014;
        public static final int cropImageStyle=0x7f010000;
        public static final int highlightColor=0x7f010001;
        public static final int iconDrawable=0x7f010010;
        public static final int iconSize=0x7f010011;
        public static final int max=0x7f010008;
        public static final int min=0x7f010009;
        public static final int progress=0x7f01000b;
        public static final int ringWidth=0x7f01000c;
        public static final int rippleBorderRadius=0x7f010013;
        public static final int rippleColor=0x7f010005;
        public static final int rippleSpeed=0x7f010006;
        public static final int showCircle=0x7f010003;
        public static final int showHandles=0x7f010004;
        public static final int showNumberIndicator=0x7f010007;
        public static final int showThirds=0x7f010002;
        public static final int thumbSize=0x7f01000f;
        public static final int value=0x7f01000a;
    }
    public static final class color {
        public static final int crop__button_bar=0x7f070000;
        public static final int crop__button_text=0x7f070001;
        public static final int crop__selector_focused=0x7f070003;
        public static final int crop__selector_pressed=0x7f070002;
        public static final int green=0x7f070004;
        public static final int thumbColor=0x7f070005;
    }
    public static final class dimen {
        public static final int crop__bar_height=0x7f080000;
    }
    public static final class drawable {
        public static final int add=0x7f020000;
        public static final int add_btn=0x7f020001;
        public static final int add_press=0x7f020002;
        public static final int background_button=0x7f020003;
        public static final int background_button_float=0x7f020004;
        public static final int background_button_rectangle=0x7f020005;
        public static final int background_checkbox=0x7f020006;
        public static final int background_checkbox_check=0x7f020007;
        public static final int background_checkbox_uncheck=0x7f020008;
        public static final int background_progress=0x7f020009;
        public static final int background_switch_ball_uncheck=0x7f02000a;
        public static final int background_transparent=0x7f02000b;
        public static final int blue_corner=0x7f02000c;
        public static final int button_bg=0x7f02000d;
        public static final int crop__divider=0x7f02000e;
        public static final int crop__ic_cancel=0x7f02000f;
        public static final int crop__ic_done=0x7f020010;
        public static final int crop__selectable_background=0x7f020011;
        public static final int crop__texture=0x7f020012;
        public static final int crop__tile=0x7f020013;
        public static final int del_btn_bg=0x7f020014;
        public static final int dialog_background=0x7f020015;
        public static final int float_button1_shadowp=0x7f020016;
        public static final int float_button_shadow1=0x7f020017;
        public static final int fore_default=0x7f020038;
        public static final int fore_selected=0x7f020037;
        public static final int fore_selector=0x7f020018;
        public static final int gray_selector=0x7f020019;
        public static final int gray_shape=0x7f02001a;
        public static final int grey=0x7f020039;
        public static final int ic_reloj_max=0x7f02001b;
        public static final int icon=0x7f02001c;
        public static final int icon_about=0x7f02001d;
        public static final int icon_backup=0x7f02001e;
        public static final int icon_delete=0x7f02001f;
        public static final int icon_fullscreen=0x7f020020;
        public static final int icon_item_bg=0x7f020021;
        public static final int icon_item_font=0x7f020022;
        public static final int icon_item_play=0x7f020023;
        public static final int icon_item_search=0x7f020024;
        public static final int icon_item_setting=0x7f020025;
        public static final int icon_item_style=0x7f020026;
        public static final int icon_menu_button=0x7f020027;
        public static final int icon_return=0x7f020028;
        public static final int icon_save=0x7f020029;
        public static final int icon_settings=0x7f02002a;
        public static final int icon_share=0x7f02002b;
        public static final int item_background=0x7f02002c;
        public static final int light_window_bg=0x7f02003f;
        public static final int list_focused=0x7f02003b;
        public static final int list_pressed=0x7f02003a;
        public static final int list_selector=0x7f02002d;
        public static final int menu_btn_bg=0x7f02002e;
        public static final int pager_title_selected=0x7f02003d;
        public static final int pager_title_selector=0x7f02002f;
        public static final int popup_bg=0x7f020040;
        public static final int shadow_down=0x7f020030;
        public static final int shadow_right=0x7f020031;
        public static final int toast_bg=0x7f020032;
        public static final int trans_button=0x7f020033;
        public static final int transparent=0x7f02003c;
        public static final int typeface_size_decrease=0x7f020034;
        public static final int typeface_size_increase=0x7f020035;
        public static final int typefaceview_bg=0x7f020036;
        public static final int window_bg=0x7f02003e;
    }
    public static final class id {
        public static final int about_text=0x7f060003;
        public static final int add_delete_btn=0x7f060015;
        public static final int alpha=0x7f06001a;
        public static final int alphaLayer=0x7f060019;
        public static final int always=0x7f060001;
        public static final int bg=0x7f060006;
        public static final int blue=0x7f06001d;
        public static final int btn=0x7f06002e;
        public static final int btn_cancel=0x7f060020;
        public static final int btn_done=0x7f060021;
        public static final int button_accept=0x7f060028;
        public static final int button_cancel=0x7f060027;
        public static final int buttonflat=0x7f060045;
        public static final int changing=0x7f060000;
        public static final int content=0x7f060048;
        public static final int contentDialog=0x7f060023;
        public static final int contentSelector=0x7f060017;
        public static final int copyright=0x7f060004;
        public static final int crop_image=0x7f06001f;
        public static final int date=0x7f06002a;
        public static final int dialog_rootView=0x7f060022;
        public static final int divider=0x7f06000b;
        public static final int done_cancel_bar=0x7f06001e;
        public static final int fb_btn=0x7f060005;
        public static final int font_btn_size_decrease=0x7f060032;
        public static final int font_btn_size_increase=0x7f060031;
        public static final int font_color=0x7f06002f;
        public static final int font_current_size=0x7f060030;
        public static final int font_layout=0x7f060035;
        public static final int font_seek_pagemargin=0x7f060034;
        public static final int font_seek_rawmargin=0x7f060033;
        public static final int fragment=0x7f060042;
        public static final int green=0x7f06001c;
        public static final int grid=0x7f060043;
        public static final int icon=0x7f060036;
        public static final int info=0x7f060008;
        public static final int memo_count=0x7f06000f;
        public static final int memo_date=0x7f06000a;
        public static final int memo_edit=0x7f06000e;
        public static final int memo_edit_scroll=0x7f06000d;
        public static final int memo_header=0x7f060013;
        public static final int memo_list=0x7f060014;
        public static final int menu_btn=0x7f060010;
        public static final int message=0x7f060026;
        public static final int message_scrollView=0x7f060025;
        public static final int method_layout=0x7f060011;
        public static final int never=0x7f060002;
        public static final int newmemo=0x7f060012;
        public static final int number_indicator_spinner_content=0x7f06003b;
        public static final int pager=0x7f06002d;
        public static final int progress=0x7f060029;
        public static final int radio_fontalign_center=0x7f060039;
        public static final int radio_fontalign_left=0x7f060038;
        public static final int radio_fontalign_right=0x7f06003a;
        public static final int red=0x7f06001b;
        public static final int rootSelector=0x7f060016;
        public static final int search_btn_last=0x7f06004a;
        public static final int search_btn_next=0x7f06004b;
        public static final int search_edit=0x7f060049;
        public static final int search_layout=0x7f06000c;
        public static final int shader=0x7f060007;
        public static final int shape_bacground=0x7f06004c;
        public static final int snackbar=0x7f060044;
        public static final int style_radiogroup=0x7f060037;
        public static final int summary=0x7f06002b;
        public static final int text=0x7f060046;
        public static final int title=0x7f060024;
        public static final int title2=0x7f06002c;
        public static final int title_edit=0x7f060009;
        public static final int toast_layout_root=0x7f060047;
        public static final int topbar_backup=0x7f060040;
        public static final int topbar_delete=0x7f060041;
        public static final int topbar_return=0x7f06003c;
        public static final int topbar_save=0x7f06003d;
        public static final int topbar_search=0x7f06003e;
        public static final int topbar_share=0x7f06003f;
        public static final int viewColor=0x7f060018;
    }
    public static final class layout {
        public static final int activity_about=0x7f030000;
        public static final int activity_feedback=0x7f030001;
        public static final int activity_memo_edit=0x7f030002;
        public static final int activity_memo_list=0x7f030003;
        public static final int color_selector=0x7f030004;
        public static final int crop__activity_crop=0x7f030005;
        public static final int crop__layout_done_cancel=0x7f030006;
        public static final int dialog=0x7f030007;
        public static final int fragment_bg=0x7f030008;
        public static final int loading_layout=0x7f030009;
        public static final int memo_list_item=0x7f03000a;
        public static final int menu_background=0x7f03000b;
        public static final int menu_font=0x7f03000c;
        public static final int menu_grid_item=0x7f03000d;
        public static final int menu_style=0x7f03000e;
        public static final int number_indicator_spinner=0x7f03000f;
        public static final int popup_window_menu=0x7f030010;
        public static final int snackbar=0x7f030011;
        public static final int toast_view=0x7f030012;
        public static final int top_menu_search=0x7f030013;
    }
    public static final class string {
        public static final int app_name=0x7f090005;
        public static final int control_btn_add=0x7f090006;
        public static final int control_btn_delete=0x7f090007;
        public static final int crop__cancel=0x7f090004;
        public static final int crop__done=0x7f090003;
        public static final int crop__pick_error=0x7f090002;
        public static final int crop__saving=0x7f090000;
        public static final int crop__wait=0x7f090001;
    }
    public static final class style {
        public static final int AppTheme=0x7f0a0006;
        public static final int Crop=0x7f0a0000;
        public static final int Crop_ActionButton=0x7f0a0002;
        public static final int Crop_ActionButtonText=0x7f0a0003;
        public static final int Crop_ActionButtonText_Cancel=0x7f0a0005;
        public static final int Crop_ActionButtonText_Done=0x7f0a0004;
        public static final int Crop_DoneCancelBar=0x7f0a0001;
        public static final int WhiteTheme=0x7f0a0007;
        public static final int activity_anim=0x7f0a000b;
        public static final int imageview_btn=0x7f0a000a;
        public static final int popupwindow_anim_style=0x7f0a0008;
        public static final int popupwindow_color_anim_style=0x7f0a0009;
        public static final int preference_date_mode_text=0x7f0a000c;
    }
    public static final class xml {
        public static final int memo_preferences=0x7f050000;
    }
    public static final class styleable {
        public static final int CropImageView_highlightColor=0;
        public static final int CropImageView_showCircle=2;
        public static final int CropImageView_showHandles=3;
        public static final int CropImageView_showThirds=1;
        public static final int CustomAttributes_animate=13;
        public static final int CustomAttributes_check=8;
        public static final int CustomAttributes_checkBoxSize=9;
        public static final int CustomAttributes_clickAfterRipple=15;
        public static final int CustomAttributes_iconDrawable=11;
        public static final int CustomAttributes_iconSize=12;
        public static final int CustomAttributes_max=3;
        public static final int CustomAttributes_min=4;
        public static final int CustomAttributes_progress=6;
        public static final int CustomAttributes_ringWidth=7;
        public static final int CustomAttributes_rippleBorderRadius=14;
        public static final int CustomAttributes_rippleColor=0;
        public static final int CustomAttributes_rippleSpeed=1;
        public static final int CustomAttributes_showNumberIndicator=2;
        public static final int CustomAttributes_thumbSize=10;
        public static final int CustomAttributes_value=5;
        public static final int[] CropImageView={
        	0x7f010001, 0x7f010002, 
        	0x7f010003, 0x7f010004
        };
        public static final int[] CustomAttributes={
	        	0x7f010005, 0x7f010006, 
	        	0x7f010007, 0x7f010008, 
	        	0x7f010009, 0x7f01000a, 
	        	0x7f01000b, 0x7f01000c, 
	        	0x7f01000d, 0x7f01000e, 
	        	0x7f01000f, 0x7f010010, 
	        	0x7f010011, 0x7f010012, 
	        	0x7f010013, 0x7f010014
	    };
    }
}
