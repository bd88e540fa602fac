/*
 * Holds integer identifiers for animation and interpolator resources, one public static final int
 * per resource, so code can name an animation and pass the number to Android calls that load
 * resources. The class has no state and no methods. Values rise by exactly one from 2130771968 to
 * 2130772046, following the alphabetical order of the names. Because every field is a compile-time
 * constant, Java copies each value into the classes that use it, so a changed value reaches
 * callers only after they are recompiled.
 */
package com.peldevo.paint;

public final class R$anim {
	/**
	 * The private constructor keeps the class from being instantiated, so it is used only through
	 * its static fields.
	 */
	private R$anim() {}

	/**
	 * In hexadecimal 2130771968 is 0x7F010000. Under the Android resource ID layout, the top byte
	 * 0x7F marks the application package, the next byte 01 marks the resource type shared by every
	 * field here, and the low 16 bits hold the entry index, which is zero for this first name.
	 */
	public static final int a3 = 2130771968;
	public static final int a5 = 2130771969;
	public static final int abc_fade_in = 2130771970;
	public static final int abc_fade_out = 2130771971;
	public static final int abc_grow_fade_in_from_bottom = 2130771972;
	public static final int abc_popup_enter = 2130771973;
	public static final int abc_popup_exit = 2130771974;
	public static final int abc_shrink_fade_out_from_bottom = 2130771975;
	public static final int abc_slide_in_bottom = 2130771976;
	public static final int abc_slide_in_top = 2130771977;
	public static final int abc_slide_out_bottom = 2130771978;
	public static final int abc_slide_out_top = 2130771979;
	public static final int abc_tooltip_enter = 2130771980;
	public static final int abc_tooltip_exit = 2130771981;
	/**
	 * The anim_dialogx_ names pair an enter with an exit for each direction; the two alpha-enter
	 * names have no matching exit among these fields.
	 */
	public static final int anim_dialogx_alpha_enter = 2130771982;
	public static final int anim_dialogx_bottom_enter = 2130771983;
	public static final int anim_dialogx_bottom_exit = 2130771984;
	public static final int anim_dialogx_default_alpha_enter = 2130771985;
	public static final int anim_dialogx_default_enter = 2130771986;
	public static final int anim_dialogx_default_exit = 2130771987;
	public static final int anim_dialogx_left_enter = 2130771988;
	public static final int anim_dialogx_left_exit = 2130771989;
	public static final int anim_dialogx_notification_enter = 2130771990;
	public static final int anim_dialogx_notification_exit = 2130771991;
	public static final int anim_dialogx_right_enter = 2130771992;
	public static final int anim_dialogx_right_exit = 2130771993;
	public static final int anim_dialogx_top_enter = 2130771994;
	public static final int anim_dialogx_top_exit = 2130771995;
	/**
	 * Checkbox and radio transition names share prefixes, so alphabetical numbering places them in
	 * one contiguous run; the radio entries span 2130772002 to 2130772007.
	 */
	public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771996;
	public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771997;
	public static final int btn_checkbox_to_checked_icon_null_animation = 2130771998;
	public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771999;
	public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130772000;
	public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130772001;
	public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130772002;
	public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130772003;
	public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130772004;
	public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130772005;
	public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130772006;
	public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772007;
	/**
	 * Interpolators are numbered in the same sequence as the animations because the ID reflects
	 * only a name's alphabetical position within this one type.
	 */
	public static final int decelerate_factor_interpolator = 2130772008;
	public static final int decelerate_low_factor_interpolator = 2130772009;
	public static final int design_bottom_sheet_slide_in = 2130772010;
	public static final int design_bottom_sheet_slide_out = 2130772011;
	public static final int design_snackbar_in = 2130772012;
	public static final int design_snackbar_out = 2130772013;
	public static final int down_out = 2130772014;
	public static final int fade_in = 2130772015;
	public static final int fade_out = 2130772016;
	public static final int fragment_fast_out_extra_slow_in = 2130772017;
	public static final int grow_from_bottom = 2130772018;
	public static final int grow_from_bottomleft_to_topright = 2130772019;
	public static final int grow_from_bottomright_to_topleft = 2130772020;
	public static final int grow_from_top = 2130772021;
	public static final int grow_from_topleft_to_bottomright = 2130772022;
	public static final int grow_from_topright_to_bottomleft = 2130772023;
	public static final int mn_browser_enter_anim = 2130772024;
	public static final int mn_browser_exit_anim = 2130772025;
	public static final int modal_in = 2130772026;
	public static final int modal_out = 2130772027;
	public static final int mtrl_bottom_sheet_slide_in = 2130772028;
	public static final int mtrl_bottom_sheet_slide_out = 2130772029;
	public static final int mtrl_card_lowers_interpolator = 2130772030;
	public static final int photo_album_dismiss = 2130772031;
	public static final int photo_album_show = 2130772032;
	public static final int photo_anticipate_interpolator = 2130772033;
	public static final int photo_overshoot_interpolator = 2130772034;
	public static final int scale_in_center = 2130772035;
	public static final int scale_out_center = 2130772036;
	public static final int shrink_from_bottom = 2130772037;
	public static final int shrink_from_bottomleft_to_topright = 2130772038;
	public static final int shrink_from_bottomright_to_topleft = 2130772039;
	public static final int shrink_from_top = 2130772040;
	public static final int shrink_from_topleft_to_bottomright = 2130772041;
	public static final int shrink_from_topright_to_bottomleft = 2130772042;
	public static final int ucrop_close = 2130772043;
	public static final int ucrop_loader_circle_path = 2130772044;
	public static final int ucrop_loader_circle_scale = 2130772045;
	/**
	 * This is the last entry: 2130772046 minus 2130771968 gives 78, so the 79 names here take
	 * indexes 0 through 78 with no gaps.
	 */
	public static final int up_in = 2130772046;
}
