/*
 * Holds a second flat table of named int drawable constants, declared in ascending numeric order.
 * Every abc_ entry, and notification_template_icon_bg, carries the same number that DrawableIds
 * gives that name, so either class yields the same value for a shared name. The other fields are
 * names of this class's own. Five dark variants are blank finals set in the static initializer.
 * Unlike the rest, they are not inlined into readers, and reading one initializes this class.
 */
package app.res.holo;

/** Drawable resource identifiers. */
public final class HoloDrawableIds {
  /**
   * Same 2131230726 as the field of this name in DrawableIds. If one changes, change the other, or
   * the two classes will give different numbers for one name.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
  public static final int abc_action_bar_item_background_material = 2131230727;
  public static final int abc_btn_borderless_material = 2131230728;
  /**
   * Initialized inline, so here it is a compile-time constant. DrawableIds sets the same
   * 2131230729 in its static initializer instead.
   */
  public static final int abc_btn_check_material = 2131230729;
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
  public static final int abc_btn_colored_material = 2131230732;
  public static final int abc_btn_default_mtrl_shape = 2131230733;
  public static final int abc_btn_radio_material = 2131230734;
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;
  public static final int abc_cab_background_internal_bg = 2131230739;
  public static final int abc_cab_background_top_material = 2131230740;
  public static final int abc_cab_background_top_mtrl_alpha = 2131230741;
  public static final int abc_control_background_material = 2131230742;
  /**
   * Only a subset of DrawableIds' abc_ names appears here. No field holds 2131230743, so this
   * value is two above the previous one.
   */
  public static final int abc_edit_text_material = 2131230744;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;
  public static final int abc_item_background_holo_dark = 2131230764;
  public static final int abc_item_background_holo_light = 2131230765;
  public static final int abc_list_divider_mtrl_alpha = 2131230767;
  public static final int abc_list_focused_holo = 2131230768;
  public static final int abc_list_longpressed_holo = 2131230769;
  public static final int abc_list_pressed_holo_dark = 2131230770;
  public static final int abc_list_pressed_holo_light = 2131230771;
  public static final int abc_list_selector_background_transition_holo_dark = 2131230772;
  public static final int abc_list_selector_background_transition_holo_light = 2131230773;
  public static final int abc_list_selector_disabled_holo_dark = 2131230774;
  public static final int abc_list_selector_disabled_holo_light = 2131230775;
  public static final int abc_list_selector_holo_dark = 2131230776;
  public static final int abc_list_selector_holo_light = 2131230777;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230778;
  public static final int abc_popup_background_mtrl_mult = 2131230779;
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230783;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230784;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230785;
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230786;
  public static final int abc_scrubber_track_mtrl_alpha = 2131230787;
  public static final int abc_seekbar_thumb_material = 2131230788;
  public static final int abc_seekbar_track_material = 2131230790;
  public static final int abc_spinner_mtrl_am_alpha = 2131230791;
  public static final int abc_spinner_textfield_background_material = 2131230792;
  public static final int abc_switch_thumb_material = 2131230793;
  public static final int abc_switch_track_mtrl_alpha = 2131230794;
  public static final int abc_tab_indicator_material = 2131230795;
  public static final int abc_tab_indicator_mtrl_alpha = 2131230796;
  public static final int abc_text_cursor_material = 2131230797;
  public static final int abc_textfield_activated_mtrl_alpha = 2131230804;
  public static final int abc_textfield_default_mtrl_alpha = 2131230805;
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230806;
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230807;
  public static final int abc_textfield_search_material = 2131230808;
  /**
   * The bp_ group starts at 2131230818, ten above abc_textfield_search_material at 2131230808.
   */
  public static final int bp_material_button_background = 2131230818;
  public static final int bp_material_button_selected = 2131230819;
  public static final int bp_material_key_background = 2131230820;
  /**
   * Blank final set to 2131230826 in the static initializer, one below button_background_light. It
   * is read at run time and cannot be a case label.
   */
  public static final int button_background_dark;
  public static final int button_background_light = 2131230827;
  /**
   * Blank final set to 2131230843, one below dialog_full_holo_light.
   */
  public static final int dialog_full_holo_dark;
  public static final int dialog_full_holo_light = 2131230844;
  public static final int done_background_color = 2131230845;
  public static final int done_background_color_dark = 2131230846;
  public static final int edit_text_holo_light = 2131230847;
  /**
   * Blank final set to 2131230856, one below ic_backspace_disabled_dark.
   */
  public static final int ic_backspace_dark;
  public static final int ic_backspace_disabled_dark = 2131230857;
  public static final int ic_backspace_disabled_light = 2131230858;
  public static final int ic_backspace_light = 2131230859;
  public static final int ic_backspace_normal_dark = 2131230860;
  public static final int ic_backspace_normal_light = 2131230861;
  /**
   * Blank final set to 2131230862, one below ic_check_dark_disabled.
   */
  public static final int ic_check_dark;
  public static final int ic_check_dark_disabled = 2131230863;
  public static final int ic_check_light = 2131230864;
  public static final int ic_check_light_disabled = 2131230865;
  public static final int ic_check_normal_dark = 2131230866;
  public static final int ic_check_normal_light = 2131230867;
  public static final int ic_clear_search_holo_light = 2131230868;
  public static final int ic_recurrence_bubble_disabled = 2131230876;
  public static final int ic_recurrence_bubble_fill = 2131230877;
  public static final int ic_recurrence_bubble_outline = 2131230878;
  public static final int ic_recurrence_bubble_outline_disabled = 2131230879;
  public static final int ic_search_holo_light = 2131230880;
  public static final int item_background_holo_light = 2131230881;
  /**
   * Blank final set to 2131230885, one below key_background_light.
   */
  public static final int key_background_dark;
  public static final int key_background_light = 2131230886;
  public static final int list_focused_holo = 2131230887;
  public static final int list_longpressed_holo_light = 2131230888;
  public static final int list_pressed_holo_light = 2131230889;
  public static final int list_selector_background_transition_holo_light = 2131230890;
  public static final int list_selector_disabled_holo_light = 2131230891;
  /**
   * Its value, 2131230908, lies between DrawableIds' md_transparent (2131230907) and
   * notification_action_background (2131230912), yet that class has no field with this name.
   */
  public static final int mdtp_material_button_selected = 2131230908;
  /**
   * Same 2131230920 as in DrawableIds. It is the only notification_ name in this class.
   */
  public static final int notification_template_icon_bg = 2131230920;
  public static final int recurrence_bubble_fill = 2131230930;
  public static final int spinner_background_holo_light = 2131230950;
  public static final int spinner_default_holo_light = 2131230951;
  public static final int spinner_disabled_holo_light = 2131230952;
  public static final int spinner_focused_holo_light = 2131230953;
  public static final int spinner_pressed_holo_light = 2131230954;
  public static final int textfield_activated_holo_light = 2131230956;
  public static final int textfield_default_holo_light = 2131230957;
  public static final int textfield_disabled_focused_holo_light = 2131230958;
  public static final int textfield_disabled_holo_light = 2131230959;
  /**
   * Highest value in this table, 2131230960.
   */
  public static final int textfield_focused_holo_light = 2131230960;

  static {
    // Assigns each of the five blank finals exactly once during class initialization. In every
    // case, the value is one below the field declared right after that name: 2131230826 before
    // 2131230827, and likewise for the other four.
    button_background_dark = 2131230826;
    dialog_full_holo_dark = 2131230843;
    ic_backspace_dark = 2131230856;
    ic_check_dark = 2131230862;
    key_background_dark = 2131230885;
  }
}
