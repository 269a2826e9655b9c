/*
 * Holds named integer constants for string resources, so that code can refer to each string
 * through a field instead of a bare number.
 */
package androidx.appcompat;

/**
 * The class is final and its only constructor is private, so it serves purely as a holder of
 * static fields and is never instantiated.
 */
public final class R$string {
  /**
   * Each field is a static final int initialized with a literal, so it is a compile-time constant
   * that Java inlines into referring classes; changing a value here requires recompiling those
   * classes.
   */
  public static final int abc_action_bar_home_description = 2131886104;
  
  public static final int abc_action_bar_up_description = 2131886105;
  
  public static final int abc_action_menu_overflow_description = 2131886106;
  
  public static final int abc_action_mode_done = 2131886107;
  
  public static final int abc_activity_chooser_view_see_all = 2131886108;
  
  public static final int abc_activitychooserview_choose_application = 2131886109;
  
  public static final int abc_capital_off = 2131886110;
  
  public static final int abc_capital_on = 2131886111;
  
  public static final int abc_menu_alt_shortcut_label = 2131886112;
  
  public static final int abc_menu_ctrl_shortcut_label = 2131886113;
  
  public static final int abc_menu_delete_shortcut_label = 2131886114;
  
  public static final int abc_menu_enter_shortcut_label = 2131886115;
  
  public static final int abc_menu_function_shortcut_label = 2131886116;
  
  public static final int abc_menu_meta_shortcut_label = 2131886117;
  
  public static final int abc_menu_shift_shortcut_label = 2131886118;
  
  public static final int abc_menu_space_shortcut_label = 2131886119;
  
  public static final int abc_menu_sym_shortcut_label = 2131886120;
  
  public static final int abc_prepend_shortcut_label = 2131886121;
  
  public static final int abc_search_hint = 2131886122;
  
  public static final int abc_searchview_description_clear = 2131886123;
  
  public static final int abc_searchview_description_query = 2131886124;
  
  public static final int abc_searchview_description_search = 2131886125;
  
  public static final int abc_searchview_description_submit = 2131886126;
  
  public static final int abc_searchview_description_voice = 2131886127;
  
  public static final int abc_shareactionprovider_share_with = 2131886128;
  
  public static final int abc_shareactionprovider_share_with_application = 2131886129;
  
  public static final int abc_toolbar_collapse_description = 2131886130;
  
  /**
   * This value lies far from the run of abc_ values above, so no code should treat these constants
   * as one contiguous range.
   */
  public static final int search_menu_title = 2131886681;
  
  /**
   * Blocks construction even from reflection-free code outside the class.
   */
  private R$string() {}
}
