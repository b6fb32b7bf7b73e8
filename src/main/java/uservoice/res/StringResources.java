/*
 * Maps string resource names to int ids that callers hand to methods such as getString, as
 * SearchActivity does for its three filter tab labels. Most constants get their value where they
 * are declared; the rest are blank finals assigned in the static block at the end. The two forms
 * behave differently for callers: only the inline ones are compile-time constants, so only they
 * are copied into other classes at compile time and can serve as switch case labels or annotation
 * values, while the blank ones are read from this class at run time once it is initialised.
 */
package uservoice.res;

/**
 * Every member is a static final int, so callers use the class only as a namespace and never need
 * an instance.
 */
public final class StringResources {
    /**
     * An inline value is copied into each class compiled against it, so changing a number here
     * takes effect in those classes only once they are recompiled.
     */
    public static final int abc_action_bar_home_description = 0x7f120002;
    public static final int abc_action_bar_up_description = 0x7f120003;
    public static final int abc_action_menu_overflow_description = 0x7f120004;
    public static final int abc_action_mode_done = 0x7f120005;
    public static final int abc_activity_chooser_view_see_all = 0x7f120006;
    public static final int abc_activitychooserview_choose_application = 0x7f120007;
    public static final int abc_capital_off = 0x7f120008;
    public static final int abc_capital_on = 0x7f120009;
    public static final int abc_menu_alt_shortcut_label = 0x7f12000a;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f12000b;
    public static final int abc_menu_delete_shortcut_label = 0x7f12000c;
    public static final int abc_menu_enter_shortcut_label = 0x7f12000d;
    public static final int abc_menu_function_shortcut_label = 0x7f12000e;
    public static final int abc_menu_meta_shortcut_label = 0x7f12000f;
    public static final int abc_menu_shift_shortcut_label = 0x7f120010;
    public static final int abc_menu_space_shortcut_label = 0x7f120011;
    public static final int abc_menu_sym_shortcut_label = 0x7f120012;
    public static final int abc_prepend_shortcut_label = 0x7f120013;
    public static final int abc_search_hint = 0x7f120014;
    public static final int abc_searchview_description_clear = 0x7f120015;
    public static final int abc_searchview_description_query = 0x7f120016;
    public static final int abc_searchview_description_search = 0x7f120017;
    public static final int abc_searchview_description_submit = 0x7f120018;
    public static final int abc_searchview_description_voice = 0x7f120019;
    public static final int abc_shareactionprovider_share_with = 0x7f12001a;
    public static final int abc_shareactionprovider_share_with_application = 0x7f12001b;
    public static final int abc_toolbar_collapse_description = 0x7f12001c;
    /**
     * Entries up to status_bar_notification_info_overflow are declared in alphabetical order of
     * name, and their values rise with that order, starting from the abc_ entries.
     */
    public static final int appbar_scrolling_view_behavior = 0x7f12006a;
    public static final int bottom_sheet_behavior = 0x7f120089;
    public static final int character_counter_content_description = 0x7f1200b4;
    public static final int character_counter_pattern = 0x7f1200b5;
    public static final int fab_transformation_scrim_behavior = 0x7f1201f3;
    public static final int fab_transformation_sheet_behavior = 0x7f1201f4;
    public static final int forget_aws_credentials = 0x7f120218;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f120253;
    public static final int mtrl_chip_close_icon_content_description = 0x7f120353;
    public static final int password_toggle_content_description = 0x7f1203e2;
    public static final int path_password_eye = 0x7f1203eb;
    public static final int path_password_eye_mask_strike_through = 0x7f1203ec;
    public static final int path_password_eye_mask_visible = 0x7f1203ed;
    public static final int path_password_strike_through = 0x7f1203ee;
    public static final int search_menu_title = 0x7f1204d2;
    public static final int status_bar_notification_info_overflow = 0x7f120603;
    /**
     * From here the uv_ entries mix both forms; a blank one like this has no initialiser, and the
     * compiler rejects the class unless the static block assigns it exactly once.
     */
    public static final int uv_admin_response_format;
    public static final int uv_all_articles;
    /**
     * SearchActivity reads this for the all-results tab label; because it is blank, that read goes
     * through this class at run time, so a new value here reaches SearchActivity without
     * recompiling it.
     */
    public static final int uv_all_results_filter;
    public static final int uv_android_sdk;
    /**
     * Across all uv_ entries, inline or blank, the values rise by one in alphabetical order of
     * name: uv_android_sdk gets 0x7f12071b in the static block, this entry is 0x7f12071c, and
     * uv_article, next by name, is 0x7f12071d.
     */
    public static final int uv_answer_suggestion_status= 0x7f12071c;
    public static final int uv_article = 0x7f12071d;
    public static final int uv_article_browse_question = 0x7f12071e;
    public static final int uv_article_instant_answer_question;
    public static final int uv_articles_filter;
    public static final int uv_cancel;
    public static final int uv_category;
    public static final int uv_close;
    public static final int uv_comment_hint = 0x7f120724;
    public static final int uv_confirm;
    public static final int uv_contact_continue_button = 0x7f120726;
    /**
     * Declared before uv_contact_hint though it sorts after it by name; its value 0x7f120728,
     * assigned below, follows the name order rather than the declaration order.
     */
    public static final int uv_contact_us;
    public static final int uv_contact_hint = 0x7f120727;
    public static final int uv_default_comment_text = 0x7f120729;
    public static final int uv_default_date = 0x7f12072a;
    public static final int uv_default_name = 0x7f12072b;
    public static final int uv_display_name = 0x7f12072c;
    public static final int uv_email_address = 0x7f12072d;
    public static final int uv_email_address_hint = 0x7f12072e;
    public static final int uv_error = 0x7f12072f;
    public static final int uv_failed_signin_error;
    public static final int uv_feedback_forum;
    public static final int uv_forgot_password = 0x7f120732;
    public static final int uv_helpful_article_message_question;
    public static final int uv_i_want_this = 0x7f120734;
    public static final int uv_idea = 0x7f120735;
    public static final int uv_idea_description_heading = 0x7f120736;
    public static final int uv_idea_description_hint = 0x7f120737;
    public static final int uv_idea_dialog_comment_count = 0x7f120738;
    public static final int uv_idea_dialog_creator = 0x7f120739;
    public static final int uv_idea_dialog_response_status = 0x7f12073a;
    public static final int uv_idea_dialog_subscriber_count = 0x7f12073b;
    public static final int uv_idea_dialog_text = 0x7f12073c;
    public static final int uv_idea_dialog_title = 0x7f12073d;
    public static final int uv_idea_form_help = 0x7f12073e;
    public static final int uv_idea_form_title = 0x7f12073f;
    public static final int uv_idea_status = 0x7f120740;
    public static final int uv_idea_text_heading = 0x7f120741;
    public static final int uv_idea_text_hint = 0x7f120742;
    /**
     * Backs the ideas tab label in SearchActivity, alongside uv_all_results_filter and
     * uv_articles_filter.
     */
    public static final int uv_ideas_filter;
    public static final int uv_knowledge_base;
    public static final int uv_loading;
    public static final int uv_matching_articles;
    public static final int uv_matching_articles_and_ideas;
    public static final int uv_matching_ideas;
    /**
     * An inline entry between blank neighbours: uv_matching_ideas and uv_msg_bad_email_format get
     * 0x7f120748 and 0x7f12074a in the static block, one either side of this value.
     */
    public static final int uv_menu_search = 0x7f120749;
    public static final int uv_msg_bad_email_format;
    public static final int uv_msg_comment_posted;
    public static final int uv_msg_confirm_discard_idea;
    public static final int uv_msg_confirm_discard_message;
    public static final int uv_msg_custom_fields_validation;
    public static final int uv_msg_forgot_password;
    public static final int uv_msg_idea_created;
    public static final int uv_msg_subscribe = 0x7f120751;
    public static final int uv_msg_subscribe_success;
    public static final int uv_msg_ticket_created;
    public static final int uv_msg_unsubscribe;
    public static final int uv_msg_user_identity_validation = 0x7f120755;
    public static final int uv_name_hint;
    public static final int uv_network_error;
    public static final int uv_nevermind;
    public static final int uv_new_comment = 0x7f120759;
    public static final int uv_next;
    public static final int uv_no;
    public static final int uv_none_of_these_help = 0x7f12075c;
    public static final int uv_password = 0x7f12075d;
    public static final int uv_password_dialog_title;
    public static final int uv_portal_title;
    public static final int uv_post_a_comment;
    public static final int uv_post_an_idea;
    public static final int uv_post_comment;
    public static final int uv_post_idea_continue_button;
    public static final int uv_posted_by_format;
    public static final int uv_powered_by_uservoice = 0x7f120765;
    public static final int uv_ranked;
    public static final int uv_remove_votes = 0x7f120767;
    public static final int uv_select_none;
    public static final int uv_select_one;
    public static final int uv_send_message;
    public static final int uv_signin_dialog_ok = 0x7f12076b;
    public static final int uv_signin_dialog_title = 0x7f12076c;
    public static final int uv_status_format = 0x7f12076d;
    public static final int uv_submit_idea;
    public static final int uv_subscribe;
    public static final int uv_subscribe_dialog_title;
    public static final int uv_suggestion_instant_answer_question = 0x7f120771;
    public static final int uv_suggestion_subscriber_count = 0x7f120772;
    public static final int uv_suggestion_title = 0x7f120773;
    public static final int uv_thanks;
    public static final int uv_title_idea = 0x7f120775;
    public static final int uv_unhelpful_article_message_question;
    public static final int uv_value;
    public static final int uv_version_info = 0x7f120778;
    public static final int uv_very_yes;
    public static final int uv_yes;
    public static final int uv_your_email_address;
    /**
     * Last declaration; every blank final from uv_admin_response_format down to here needs a
     * matching assignment in the static block.
     */
    public static final int uv_your_name;

    static {
        // Runs once when the class is initialised, which a read of a blank constant from another
        // class triggers; reading only inline constants from elsewhere never does, since their
        // values are already copied into the reading class. Until this block finishes, the blank
        // fields hold 0.
        uv_admin_response_format = 0x7f120718;
        uv_all_articles = 0x7f120719;
        uv_all_results_filter = 0x7f12071a;
        uv_android_sdk = 0x7f12071b;
        uv_article_instant_answer_question = 0x7f12071f;
        uv_articles_filter = 0x7f120720;
        uv_cancel = 0x7f120721;
        uv_category = 0x7f120722;
        uv_close = 0x7f120723;
        uv_confirm = 0x7f120725;
        uv_contact_us = 0x7f120728;
        uv_failed_signin_error = 0x7f120730;
        uv_feedback_forum = 0x7f120731;
        uv_helpful_article_message_question = 0x7f120733;
        // uv_ideas_filter sorts between uv_idea_text_hint and uv_knowledge_base by name, so it
        // takes 0x7f120743, one above the 0x7f120742 of uv_idea_text_hint.
        uv_ideas_filter = 0x7f120743;
        uv_knowledge_base = 0x7f120744;
        uv_loading = 0x7f120745;
        uv_matching_articles = 0x7f120746;
        uv_matching_articles_and_ideas = 0x7f120747;
        uv_matching_ideas = 0x7f120748;
        uv_msg_bad_email_format = 0x7f12074a;
        uv_msg_comment_posted = 0x7f12074b;
        uv_msg_confirm_discard_idea = 0x7f12074c;
        uv_msg_confirm_discard_message = 0x7f12074d;
        uv_msg_custom_fields_validation = 0x7f12074e;
        uv_msg_forgot_password = 0x7f12074f;
        uv_msg_idea_created = 0x7f120750;
        uv_msg_subscribe_success = 0x7f120752;
        uv_msg_ticket_created = 0x7f120753;
        uv_msg_unsubscribe = 0x7f120754;
        uv_name_hint = 0x7f120756;
        uv_network_error = 0x7f120757;
        uv_nevermind = 0x7f120758;
        uv_next = 0x7f12075a;
        uv_no = 0x7f12075b;
        uv_password_dialog_title = 0x7f12075e;
        uv_portal_title = 0x7f12075f;
        uv_post_a_comment = 0x7f120760;
        uv_post_an_idea = 0x7f120761;
        uv_post_comment = 0x7f120762;
        uv_post_idea_continue_button = 0x7f120763;
        uv_posted_by_format = 0x7f120764;
        uv_ranked = 0x7f120766;
        uv_select_none = 0x7f120768;
        uv_select_one = 0x7f120769;
        uv_send_message = 0x7f12076a;
        uv_submit_idea = 0x7f12076e;
        uv_subscribe = 0x7f12076f;
        uv_subscribe_dialog_title = 0x7f120770;
        uv_thanks = 0x7f120774;
        uv_unhelpful_article_message_question = 0x7f120776;
        uv_value = 0x7f120777;
        uv_very_yes = 0x7f120779;
        uv_yes = 0x7f12077a;
        uv_your_email_address = 0x7f12077b;
        // Each assignment only stores a number into its own field, so the order of lines in this
        // block changes no value; keeping them in name order makes a missing one easier to spot.
        uv_your_name = 0x7f12077c;
    }
}
