/*
 * Maps each design-system icon to four drawable resources, one for each icon size. The properties
 * are private, so the four accessor methods are the only way to read them. The constructor slots
 * are named small, standard, large and jumbo, but the drawable names follow the icon set's own
 * scale, so each slot holds the drawable one step smaller in name. For example, Account's standard
 * slot holds ej_hawkins_account_small, and its jumbo slot holds ej_hawkins_account_large. Each
 * entry refers to its drawables through the generated R class, so a drawable that is missing or
 * misnamed fails the build rather than failing at runtime.
 */
package com.netflix.hawkins.consumer.icons

import androidx.annotation.DrawableRes
import com.netflix.hawkins.R

/**
 * The design system's icons, each with one drawable per size (the drawables follow the icon set's
 * naming, `ej_hawkins_<name>_<extra_small|small|medium|large>`).
 */
enum class HawkinsIcon(
    @DrawableRes private val small: Int,
    @DrawableRes private val standard: Int,
    @DrawableRes private val large: Int,
    @DrawableRes private val jumbo: Int,
) {
    /**
     * Every entry passes its drawables in the same order: extra_small, small, medium, large. This
     * order matches the constructor slots small, standard, large, jumbo. Swapping two arguments
     * still compiles, because all four are Ints, but it shows the wrong size.
     */
    Account(R.drawable.ej_hawkins_account_extra_small, R.drawable.ej_hawkins_account_small, R.drawable.ej_hawkins_account_medium, R.drawable.ej_hawkins_account_large),
    Achievements(R.drawable.ej_hawkins_achievements_extra_small, R.drawable.ej_hawkins_achievements_small, R.drawable.ej_hawkins_achievements_medium, R.drawable.ej_hawkins_achievements_large),
    /**
     * This constant is spelled ADD, in capitals, unlike every other entry, so callers must write
     * HawkinsIcon.ADD. Its drawables still use the lower-case add name.
     */
    ADD(R.drawable.ej_hawkins_add_extra_small, R.drawable.ej_hawkins_add_small, R.drawable.ej_hawkins_add_medium, R.drawable.ej_hawkins_add_large),
    AddFriend(R.drawable.ej_hawkins_add_friend_extra_small, R.drawable.ej_hawkins_add_friend_small, R.drawable.ej_hawkins_add_friend_medium, R.drawable.ej_hawkins_add_friend_large),
    ArrowRight(R.drawable.ej_hawkins_arrow_right_extra_small, R.drawable.ej_hawkins_arrow_right_small, R.drawable.ej_hawkins_arrow_right_medium, R.drawable.ej_hawkins_arrow_right_large),
    Back(R.drawable.ej_hawkins_back_extra_small, R.drawable.ej_hawkins_back_small, R.drawable.ej_hawkins_back_medium, R.drawable.ej_hawkins_back_large),
    Block(R.drawable.ej_hawkins_block_extra_small, R.drawable.ej_hawkins_block_small, R.drawable.ej_hawkins_block_medium, R.drawable.ej_hawkins_block_large),
    BlockedPlayers(R.drawable.ej_hawkins_blocked_players_extra_small, R.drawable.ej_hawkins_blocked_players_small, R.drawable.ej_hawkins_blocked_players_medium, R.drawable.ej_hawkins_blocked_players_large),
    CardIndicator(R.drawable.ej_hawkins_card_indicator_extra_small, R.drawable.ej_hawkins_card_indicator_small, R.drawable.ej_hawkins_card_indicator_medium, R.drawable.ej_hawkins_card_indicator_large),
    Check(R.drawable.ej_hawkins_check_extra_small, R.drawable.ej_hawkins_check_small, R.drawable.ej_hawkins_check_medium, R.drawable.ej_hawkins_check_large),
    Checked(R.drawable.ej_hawkins_checked_extra_small, R.drawable.ej_hawkins_checked_small, R.drawable.ej_hawkins_checked_medium, R.drawable.ej_hawkins_checked_large),
    Chevron(R.drawable.ej_hawkins_chevron_extra_small, R.drawable.ej_hawkins_chevron_small, R.drawable.ej_hawkins_chevron_medium, R.drawable.ej_hawkins_chevron_large),
    Close(R.drawable.ej_hawkins_close_extra_small, R.drawable.ej_hawkins_close_small, R.drawable.ej_hawkins_close_medium, R.drawable.ej_hawkins_close_large),
    CollapseArrow(R.drawable.ej_hawkins_collapse_arrow_extra_small, R.drawable.ej_hawkins_collapse_arrow_small, R.drawable.ej_hawkins_collapse_arrow_medium, R.drawable.ej_hawkins_collapse_arrow_large),
    CommunityGuidelines(R.drawable.ej_hawkins_community_guidelines_extra_small, R.drawable.ej_hawkins_community_guidelines_small, R.drawable.ej_hawkins_community_guidelines_medium, R.drawable.ej_hawkins_community_guidelines_large),
    DefaultAction(R.drawable.ej_hawkins_default_action_extra_small, R.drawable.ej_hawkins_default_action_small, R.drawable.ej_hawkins_default_action_medium, R.drawable.ej_hawkins_default_action_large),
    Disabled(R.drawable.ej_hawkins_disabled_extra_small, R.drawable.ej_hawkins_disabled_small, R.drawable.ej_hawkins_disabled_medium, R.drawable.ej_hawkins_disabled_large),
    ExpandArrow(R.drawable.ej_hawkins_expand_arrow_extra_small, R.drawable.ej_hawkins_expand_arrow_small, R.drawable.ej_hawkins_expand_arrow_medium, R.drawable.ej_hawkins_expand_arrow_large),
    Friends(R.drawable.ej_hawkins_friends_extra_small, R.drawable.ej_hawkins_friends_small, R.drawable.ej_hawkins_friends_medium, R.drawable.ej_hawkins_friends_large),
    GameHandle(R.drawable.ej_hawkins_game_handle_extra_small, R.drawable.ej_hawkins_game_handle_small, R.drawable.ej_hawkins_game_handle_medium, R.drawable.ej_hawkins_game_handle_large),
    Handle(R.drawable.ej_hawkins_handle_extra_small, R.drawable.ej_hawkins_handle_small, R.drawable.ej_hawkins_handle_medium, R.drawable.ej_hawkins_handle_large),
    /**
     * ValidationState.Default, ValidationState.Info and Validation.Hint all use this icon for
     * their status icon.
     */
    Help(R.drawable.ej_hawkins_help_extra_small, R.drawable.ej_hawkins_help_small, R.drawable.ej_hawkins_help_medium, R.drawable.ej_hawkins_help_large),
    Licenses(R.drawable.ej_hawkins_licenses_extra_small, R.drawable.ej_hawkins_licenses_small, R.drawable.ej_hawkins_licenses_medium, R.drawable.ej_hawkins_licenses_large),
    Lock(R.drawable.ej_hawkins_lock_extra_small, R.drawable.ej_hawkins_lock_small, R.drawable.ej_hawkins_lock_medium, R.drawable.ej_hawkins_lock_large),
    MoreOptions(R.drawable.ej_hawkins_more_options_extra_small, R.drawable.ej_hawkins_more_options_small, R.drawable.ej_hawkins_more_options_medium, R.drawable.ej_hawkins_more_options_large),
    Notice(R.drawable.ej_hawkins_notice_extra_small, R.drawable.ej_hawkins_notice_small, R.drawable.ej_hawkins_notice_medium, R.drawable.ej_hawkins_notice_large),
    OnlineVisibility(R.drawable.ej_hawkins_online_visibility_extra_small, R.drawable.ej_hawkins_online_visibility_small, R.drawable.ej_hawkins_online_visibility_medium, R.drawable.ej_hawkins_online_visibility_large),
    PersonAdd(R.drawable.ej_hawkins_person_add_extra_small, R.drawable.ej_hawkins_person_add_small, R.drawable.ej_hawkins_person_add_medium, R.drawable.ej_hawkins_person_add_large),
    Privacy(R.drawable.ej_hawkins_privacy_extra_small, R.drawable.ej_hawkins_privacy_small, R.drawable.ej_hawkins_privacy_medium, R.drawable.ej_hawkins_privacy_large),
    ProfileHandle(R.drawable.ej_hawkins_profile_handle_extra_small, R.drawable.ej_hawkins_profile_handle_small, R.drawable.ej_hawkins_profile_handle_medium, R.drawable.ej_hawkins_profile_handle_large),
    RemoveFriend(R.drawable.ej_hawkins_remove_friend_extra_small, R.drawable.ej_hawkins_remove_friend_small, R.drawable.ej_hawkins_remove_friend_medium, R.drawable.ej_hawkins_remove_friend_large),
    /**
     * ValidationState.Error, ValidationState.Warning and Validation.Error all use this icon, so
     * warnings and errors share one glyph and differ only in colour.
     */
    Report(R.drawable.ej_hawkins_report_extra_small, R.drawable.ej_hawkins_report_small, R.drawable.ej_hawkins_report_medium, R.drawable.ej_hawkins_report_large),
    Sample(R.drawable.ej_hawkins_sample_extra_small, R.drawable.ej_hawkins_sample_small, R.drawable.ej_hawkins_sample_medium, R.drawable.ej_hawkins_sample_large),
    Share(R.drawable.ej_hawkins_share_extra_small, R.drawable.ej_hawkins_share_small, R.drawable.ej_hawkins_share_medium, R.drawable.ej_hawkins_share_large),
    SignOut(R.drawable.ej_hawkins_sign_out_extra_small, R.drawable.ej_hawkins_sign_out_small, R.drawable.ej_hawkins_sign_out_medium, R.drawable.ej_hawkins_sign_out_large),
    /**
     * ValidationState.Success uses this icon for its status icon.
     */
    Success(R.drawable.ej_hawkins_success_extra_small, R.drawable.ej_hawkins_success_small, R.drawable.ej_hawkins_success_medium, R.drawable.ej_hawkins_success_large),
    SwitchProfile(R.drawable.ej_hawkins_switch_profile_extra_small, R.drawable.ej_hawkins_switch_profile_small, R.drawable.ej_hawkins_switch_profile_medium, R.drawable.ej_hawkins_switch_profile_large),
    Unchecked(R.drawable.ej_hawkins_unchecked_extra_small, R.drawable.ej_hawkins_unchecked_small, R.drawable.ej_hawkins_unchecked_medium, R.drawable.ej_hawkins_unchecked_large),
    /**
     * The semicolon ends the entries, and the accessors follow it. A new icon needs all four
     * drawables, in the same extra_small to large order.
     */
    Utilities(R.drawable.ej_hawkins_utilities_extra_small, R.drawable.ej_hawkins_utilities_small, R.drawable.ej_hawkins_utilities_medium, R.drawable.ej_hawkins_utilities_large);

    /**
     * Returns the drawable in the small slot, which is the icon's extra_small file.
     */
    @DrawableRes
    fun smallRes(): Int = small

    /**
     * Returns the drawable in the standard slot, which is the icon's small file.
     */
    @DrawableRes
    fun standardRes(): Int = standard

    /**
     * Returns the drawable in the large slot, which is the icon's medium file.
     */
    @DrawableRes
    fun largeRes(): Int = large

    /**
     * Returns the drawable in the jumbo slot, which is the icon's large file.
     */
    @DrawableRes
    fun jumboRes(): Int = jumbo
}
