/*
 * Holds a fixed table of int constants, one per drawable name, for code to pass wherever an
 * Android drawable resource id is expected. Each field is public static final and set from an int
 * literal, so it is a compile-time constant that the Java compiler copies into every class that
 * reads it. Editing a value here therefore changes nothing in callers that were already compiled
 * until they are rebuilt. The class keeps no state, has no methods, and cannot be instantiated or
 * subclassed.
 */
package com.huantansheng.easyphotos;

/**
 * Final and holding only static members, the class acts purely as a namespace for the ids: reading
 * a field runs no code of its own and cannot fail at run time.
 */
public final class R$drawable {
    /**
     * Fields appear in alphabetical order of name, and their values rise strictly in that same
     * order, from 2131230727 here to 2131231368 at the end, so no two names share a value; any new
     * entry must keep its value distinct from all the others, or two names would point at the same
     * drawable.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_material_anim = 2131230731;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_material_anim = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_internal_bg = 2131230742;
    public static final int abc_cab_background_top_material = 2131230743;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background = 2131230746;
    public static final int abc_edit_text_material = 2131230747;
    public static final int abc_ic_ab_back_material = 2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
    public static final int abc_ic_search_api_material = 2131230759;
    public static final int abc_ic_voice_search_api_material = 2131230760;
    public static final int abc_item_background_holo_dark = 2131230761;
    public static final int abc_item_background_holo_light = 2131230762;
    public static final int abc_list_divider_material = 2131230763;
    public static final int abc_list_divider_mtrl_alpha = 2131230764;
    public static final int abc_list_focused_holo = 2131230765;
    public static final int abc_list_longpressed_holo = 2131230766;
    public static final int abc_list_pressed_holo_dark = 2131230767;
    public static final int abc_list_pressed_holo_light = 2131230768;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230769;
    public static final int abc_list_selector_background_transition_holo_light = 2131230770;
    public static final int abc_list_selector_disabled_holo_dark = 2131230771;
    public static final int abc_list_selector_disabled_holo_light = 2131230772;
    public static final int abc_list_selector_holo_dark = 2131230773;
    public static final int abc_list_selector_holo_light = 2131230774;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;
    public static final int abc_popup_background_mtrl_mult = 2131230776;
    public static final int abc_ratingbar_indicator_material = 2131230777;
    public static final int abc_ratingbar_material = 2131230778;
    public static final int abc_ratingbar_small_material = 2131230779;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230784;
    public static final int abc_seekbar_thumb_material = 2131230785;
    public static final int abc_seekbar_tick_mark_material = 2131230786;
    public static final int abc_seekbar_track_material = 2131230787;
    public static final int abc_spinner_mtrl_am_alpha = 2131230788;
    public static final int abc_spinner_textfield_background_material = 2131230789;
    /**
     * The value jumps from 2131230789 on the line above to 2131230792 here, and similar gaps recur
     * below (2131230796 to 2131230800, 2131230808 to 2131230814), so neighbouring fields need not
     * hold neighbouring values and no id may be derived from another by adding an offset.
     */
    public static final int abc_switch_thumb_material = 2131230792;
    public static final int abc_switch_track_mtrl_alpha = 2131230793;
    public static final int abc_tab_indicator_material = 2131230794;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
    public static final int abc_text_cursor_material = 2131230796;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230800;
    public static final int abc_textfield_default_mtrl_alpha = 2131230801;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;
    public static final int abc_textfield_search_material = 2131230804;
    public static final int abc_vector_test = 2131230805;
    /**
     * These two ids sit next to each other by name and value, but each is an independent constant;
     * code that swaps between them, for example to toggle between two states, must name both
     * fields explicitly.
     */
    public static final int avd_hide_password = 2131230807;
    public static final int avd_show_password = 2131230808;
    /**
     * Names ending in _easy_photos begin here and are interleaved with the rest only by
     * alphabetical order; they form no separate table, so code reaches them by field name exactly
     * like every other entry.
     */
    public static final int bg_dialog_album_items_background_easy_photos = 2131230814;
    public static final int bg_dialog_loading_easy_photos = 2131230815;
    public static final int bg_menu_done_easy_photos = 2131230817;
    public static final int bg_second_level_menu_easy_photos = 2131230822;
    public static final int bg_seek_bar_alpha_easy_photos = 2131230823;
    public static final int bg_select_false_easy_photos = 2131230824;
    public static final int bg_select_false_unable_easy_photos = 2131230825;
    public static final int bg_select_true_easy_photos = 2131230826;
    public static final int bg_selected_frame_easy_photos = 2131230827;
    public static final int bg_selected_frame_puzzle_easy_photos = 2131230828;
    public static final int bg_text_sticker_editor_easy_photos = 2131230829;
    /**
     * The btn_ entries come in pairs of a resting state and a transition between states; each half
     * is its own id, so a caller that shows a transition must pick the matching field for the
     * direction it wants.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230837;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230838;
    public static final int btn_checkbox_unchecked_mtrl = 2131230839;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230840;
    public static final int btn_radio_off_mtrl = 2131230842;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230843;
    public static final int btn_radio_on_mtrl = 2131230844;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230845;
    public static final int design_fab_background = 2131230849;
    public static final int design_ic_visibility = 2131230850;
    public static final int design_ic_visibility_off = 2131230851;
    public static final int design_password_eye = 2131230852;
    public static final int design_snackbar_background = 2131230853;
    /**
     * From here on, the ic_ ids are individual constants with no grouping in their values; callers
     * find an icon by its field name alone.
     */
    public static final int ic_album_item_choose_easy_photos = 2131230943;
    public static final int ic_album_items_name_easy_photos = 2131230944;
    public static final int ic_arrow_back_easy_photos = 2131230946;
    public static final int ic_arrow_down_easy_photos = 2131230947;
    public static final int ic_arrow_up_easy_photos = 2131230948;
    /**
     * The colour-named icons here and below carry no colour data in their values, so code that
     * maps a chosen colour to one of these icons needs its own explicit mapping from colour to
     * field.
     */
    public static final int ic_black_easy_photos = 2131230958;
    public static final int ic_blue_easy_photos = 2131230959;
    public static final int ic_camera_easy_photos = 2131230965;
    public static final int ic_clear_easy_photos = 2131230967;
    public static final int ic_cyan_easy_photos = 2131230972;
    /**
     * Spelled with a doubled y, unlike its neighbours; every reference has to use exactly this
     * name or it will not compile.
     */
    public static final int ic_delete_easyy_photos = 2131230973;
    public static final int ic_edit_easy_photos = 2131230974;
    public static final int ic_gray_easy_photos = 2131230977;
    public static final int ic_green_easy_photos = 2131230978;
    /**
     * The ic_mtrl_ ids interleave with the _easy_photos icons purely by alphabetical order, and a
     * caller has no way to tell the two groups apart by value.
     */
    public static final int ic_mtrl_checked_circle = 2131231005;
    public static final int ic_mtrl_chip_checked_black = 2131231006;
    public static final int ic_mtrl_chip_checked_circle = 2131231007;
    public static final int ic_mtrl_chip_close_circle = 2131231008;
    public static final int ic_notifications_easy_photos = 2131231012;
    public static final int ic_orange_easy_photos = 2131231014;
    public static final int ic_play_easy_photos = 2131231015;
    public static final int ic_purple_easy_photos = 2131231017;
    /**
     * These six ic_puzzle_ ids have strictly rising values, and they sit next to each other only
     * because their names share a prefix; nothing here ties them to any particular action.
     */
    public static final int ic_puzzle_corner_easy_photos = 2131231018;
    public static final int ic_puzzle_flip_easy_photos = 2131231019;
    public static final int ic_puzzle_mirror_easy_photos = 2131231020;
    public static final int ic_puzzle_padding_easy_photos = 2131231021;
    public static final int ic_puzzle_replace_easy_photos = 2131231022;
    public static final int ic_puzzle_rotate_easy_photos = 2131231023;
    public static final int ic_red_easy_photos = 2131231025;
    public static final int ic_selector_easy_photos = 2131231030;
    public static final int ic_selector_true_easy_photos = 2131231031;
    public static final int ic_settings_easy_photos = 2131231032;
    public static final int ic_white_easy_photos = 2131231039;
    /**
     * Spelled yelow, with one l, unlike the other colour names; callers must use exactly this
     * name.
     */
    public static final int ic_yelow_easy_photos = 2131231040;
    /**
     * The mtrl_ ids from here to mtrl_tabs_default_indicator skip 2131231100 and 2131231102, so
     * their values do not form a continuous run.
     */
    public static final int mtrl_dialog_background = 2131231094;
    public static final int mtrl_dropdown_arrow = 2131231095;
    public static final int mtrl_ic_arrow_drop_down = 2131231096;
    public static final int mtrl_ic_arrow_drop_up = 2131231097;
    public static final int mtrl_ic_cancel = 2131231098;
    public static final int mtrl_ic_error = 2131231099;
    public static final int mtrl_popupmenu_background = 2131231101;
    public static final int mtrl_tabs_default_indicator = 2131231103;
    public static final int navigation_empty_icon = 2131231123;
    /**
     * The notification_ ids that follow differ only by name suffix; each variant is its own
     * constant, so code that picks between the low and normal variants, or their pressed forms,
     * has to choose among these fields itself.
     */
    public static final int notification_action_background = 2131231147;
    public static final int notification_bg = 2131231148;
    public static final int notification_bg_low = 2131231149;
    public static final int notification_bg_low_normal = 2131231150;
    public static final int notification_bg_low_pressed = 2131231151;
    public static final int notification_bg_normal = 2131231152;
    public static final int notification_bg_normal_pressed = 2131231153;
    public static final int notification_icon_background = 2131231154;
    public static final int notification_template_icon_bg = 2131231155;
    public static final int notification_template_icon_low_bg = 2131231156;
    public static final int notification_tile_bg = 2131231157;
    public static final int notify_panel_notification_icon_bg = 2131231158;
    /**
     * Takes part in the same strictly rising order as the rest, so it must not be moved above its
     * alphabetical position without also keeping its value greater than the entry before it.
     */
    public static final int progress_bar_easy_photos = 2131231166;
    /**
     * Treated like any other drawable id here, with the same int type and the same inlining into
     * callers.
     */
    public static final int test_custom_background = 2131231364;
    public static final int thumb_seek_bar_alpha_easy_photos = 2131231366;
    public static final int tooltip_frame_dark = 2131231367;
    /**
     * The largest value in the table; a new field named after this one alphabetically would need a
     * value above 2131231368 to keep the rising order.
     */
    public static final int tooltip_frame_light = 2131231368;

    /**
     * Private and empty, so no code outside this class can create an instance; every use goes
     * through the static fields, for example R$drawable.ic_camera_easy_photos.
     */
    private R$drawable() {
    }
}
