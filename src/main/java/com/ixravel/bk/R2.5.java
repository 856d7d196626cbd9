package com.ixravel.bk;

/**
 * Holder for int constants grouped by nested class and read as R2.dimen.X or R2.drawable.X. The
 * class is final, and every member shown is static, so no instance or per-object state is ever
 * involved.
 */
public final class R2 {
	/**
	 * Every field below is a static final int with a literal initializer, so it is a compile-time
	 * constant. Java copies the number into each class that reads it, so changing a value here
	 * only reaches users that are recompiled. Callers that are not rebuilt keep the old number.
	 */
	public static final class dimen {
		/**
		 * Fields are in plain character order, not by meaning. Uppercase W (0x57) sorts before
		 * underscore (0x5F), so the Wheel entries come before every _N entry.
		 */
		public static final int WheelIndicatorSize=2606;
		public static final int WheelItemSpace=2607;
		public static final int WheelItemTextSize=2608;
		public static final int WheelMargins=2609;
		/**
		 * Values in this group run without gaps from 2606 to 2647, one per field, which is 42
		 * entries. Inserting or removing a name here shifts the number of every later field by
		 * one.
		 */
		public static final int _100sdp=2610;
		public static final int _101sdp=2611;
		public static final int _102sdp=2612;
		public static final int _103sdp=2613;
		public static final int _104sdp=2614;
		public static final int _105sdp=2615;
		public static final int _106sdp=2616;
		public static final int _107sdp=2617;
		public static final int _108sdp=2618;
		public static final int _109sdp=2619;
		/**
		 * _10sdp is 2620, directly after _109sdp at 2619. In character order "_10s" sorts after
		 * "_109" because '9' (0x39) is less than 's' (0x73). The digits in a name therefore don't
		 * rise with its value, and no value can be worked out from the digits.
		 */
		public static final int _10sdp=2620;
		public static final int _110sdp=2621;
		public static final int _111sdp=2622;
		public static final int _112sdp=2623;
		public static final int _113sdp=2624;
		public static final int _114sdp=2625;
		public static final int _115sdp=2626;
		public static final int _116sdp=2627;
		public static final int _117sdp=2628;
		public static final int _118sdp=2629;
		public static final int _119sdp=2630;
		/**
		 * The same ordering rule applies here. _11sdp (2631) follows _119sdp (2630), and _12sdp
		 * (2642) follows _129sdp (2641).
		 */
		public static final int _11sdp=2631;
		public static final int _120sdp=2632;
		public static final int _121sdp=2633;
		public static final int _122sdp=2634;
		public static final int _123sdp=2635;
		public static final int _124sdp=2636;
		public static final int _125sdp=2637;
		public static final int _126sdp=2638;
		public static final int _127sdp=2639;
		public static final int _128sdp=2640;
		public static final int _129sdp=2641;
		public static final int _12sdp=2642;
		/**
		 * _130sdp comes after _12sdp because the names are compared character by character. '3' is
		 * greater than '2' at the third position, so the shorter name sorts first.
		 */
		public static final int _130sdp=2643;
		public static final int _131sdp=2644;
		public static final int _132sdp=2645;
		public static final int _133sdp=2646;
		/**
		 * Last dimen value, 2647. It is below the first drawable value (4527), so the two groups
		 * shown here never share a number.
		 */
		public static final int _134sdp=2647;
	}
	/**
	 * Drawable ids run without gaps from 4527 to 4953, which is 427 entries in the same character
	 * order as above. Because they are constants, they can be used as case labels in a switch and
	 * as annotation element values. A switch over two of them with equal values would not compile.
	 */
	public static final class drawable {
		/**
		 * Lowest value in this group. A number below it, or above 4953, is not one of these
		 * drawable entries.
		 */
		public static final int icon_close=4527;
		public static final int image_placeholder_new=4528;
		public static final int imagepicker_ic_back=4529;
		public static final int imagepicker_ic_camera=4530;
		public static final int imagepicker_ic_selected=4531;
		public static final int imagepicker_image_placeholder=4532;
		public static final int imagepicker_indicator_bg=4533;
		public static final int imagepicker_indicator_stroke=4534;
		public static final int img_bg_locaitons=4535;
		public static final int img_bg_menu=4536;
		public static final int img_bg_promos=4537;
		public static final int img_bg_review=4538;
		public static final int img_flame_grilled=4539;
		public static final int img_locations=4540;
		public static final int img_review=4541;
		public static final int img_sideitem=4542;
		public static final int img_sweets=4543;
		public static final int img_try=4544;
		public static final int increment_quantity=4545;
		public static final int indicator_circle_selected=4546;
		public static final int indicator_circle_unselected=4547;
		public static final int indicator_dash_selected=4548;
		public static final int indicator_dash_unselected=4549;
		public static final int indicator_round_square_selected=4550;
		public static final int indicator_round_square_unselected=4551;
		public static final int indicator_square_selected=4552;
		public static final int indicator_square_unselected=4553;
		public static final int instagram_social=4554;
		public static final int isb_indicator_rounded_corners=4555;
		public static final int isb_indicator_square_corners=4556;
		public static final int item_check_drawable=4557;
		public static final int item_mods_bg=4558;
		public static final int item_module_bg=4559;
		public static final int item_view_qty_minus=4560;
		public static final int item_view_qty_plus=4561;
		public static final int kids_juice=4562;
		public static final int language_orange=4563;
		public static final int language_selected=4564;
		public static final int language_thumb=4565;
		public static final int like_icon_red=4566;
		public static final int like_icon_white=4567;
		public static final int locate=4568;
		public static final int location_search_btn=4569;
		public static final int location_search_field=4570;
		public static final int login_edittext_bg=4571;
		/**
		 * The digit in logo_512 sorts before the letter in logo_arabic_2 ('5' is 0x35, 'a' is
		 * 0x61), so it gets the lower number, 4572 against 4573.
		 */
		public static final int logo_512=4572;
		public static final int logo_arabic_2=4573;
		public static final int logo_digital_coupon=4574;
		public static final int logo_placeholder=4575;
		public static final int logo_white=4576;
		public static final int logo_with_bg_circle=4577;
		/**
		 * Prefixes such as m3_, mtrl_, ucrop_ and quantum_ keep these entries together only
		 * because of the sort. Their values are still part of the one unbroken run, so nothing
		 * separates them numerically from the entries around them.
		 */
		public static final int m3_appbar_background=4578;
		public static final int m3_popupmenu_background_overlay=4579;
		public static final int m3_radiobutton_ripple=4580;
		public static final int m3_selection_control_ripple=4581;
		public static final int m3_tabs_background=4582;
		public static final int m3_tabs_line_indicator=4583;
		public static final int m3_tabs_rounded_line_indicator=4584;
		public static final int m3_tabs_transparent_background=4585;
		public static final int mada=4586;
		public static final int main_background=4587;
		public static final int main_base=4588;
		public static final int main_bundle=4589;
		public static final int main_content_background=4590;
		public static final int main_content_shadow=4591;
		public static final int main_content_table=4592;
		public static final int main_divider=4593;
		public static final int main_price_layout=4594;
		public static final int main_tab_toggled=4595;
		public static final int main_tab_untoggled=4596;
		public static final int marker=4597;
		public static final int marker_customer=4598;
		public static final int marker_logo=4599;
		public static final int marker_timeline_done=4600;
		public static final int marker_timeline_pending=4601;
		public static final int master_card=4602;
		public static final int mastercard_visa=4603;
		public static final int material_cursor_drawable=4604;
		public static final int material_ic_calendar_black_24dp=4605;
		public static final int material_ic_clear_black_24dp=4606;
		public static final int material_ic_edit_black_24dp=4607;
		public static final int material_ic_keyboard_arrow_left_black_24dp=4608;
		public static final int material_ic_keyboard_arrow_next_black_24dp=4609;
		public static final int material_ic_keyboard_arrow_previous_black_24dp=4610;
		public static final int material_ic_keyboard_arrow_right_black_24dp=4611;
		public static final int material_ic_menu_arrow_down_black_24dp=4612;
		public static final int material_ic_menu_arrow_up_black_24dp=4613;
		public static final int mcv_action_next=4614;
		public static final int mcv_action_previous=4615;
		public static final int medium_checked=4616;
		public static final int medium_uncheck=4617;
		public static final int menu_addtobag=4618;
		public static final int menu_bar=4619;
		public static final int menu_bg=4620;
		public static final int menu_customize=4621;
		public static final int menu_icon_addtobag=4622;
		public static final int menu_icon_customize=4623;
		public static final int menu_item_price_bg=4624;
		public static final int menu_price_tag=4625;
		public static final int menu_title_highlight=4626;
		public static final int menu_wood_plank=4627;
		public static final int message_seen=4628;
		public static final int message_sent=4629;
		public static final int messenger_bubble_large_blue=4630;
		public static final int messenger_bubble_large_white=4631;
		public static final int messenger_bubble_small_blue=4632;
		public static final int messenger_bubble_small_white=4633;
		public static final int messenger_button_blue_bg_round=4634;
		public static final int messenger_button_blue_bg_selector=4635;
		public static final int messenger_button_send_round_shadow=4636;
		public static final int messenger_button_white_bg_round=4637;
		public static final int messenger_button_white_bg_selector=4638;
		public static final int minus_image=4639;
		public static final int mobile_burgerking_logo=4640;
		public static final int mock_bag_image=4641;
		public static final int mock_submenu_item_image=4642;
		public static final int mock_welcome=4643;
		public static final int mod_group_image_bg=4644;
		public static final int mod_size_radio_button=4645;
		public static final int mod_size_radio_button_checked=4646;
		public static final int mod_size_radio_button_unchecked=4647;
		public static final int modifier_button_toggled=4648;
		public static final int modifier_button_untoggled=4649;
		public static final int modifier_button_untoggled2=4650;
		public static final int modifier_item=4651;
		public static final int modifier_item_selected=4652;
		public static final int modifier_item_unselected=4653;
		public static final int modifier_mushroomsauce=4654;
		public static final int morocco=4655;
		public static final int mtrl_dialog_background=4656;
		public static final int mtrl_dropdown_arrow=4657;
		public static final int mtrl_ic_arrow_drop_down=4658;
		public static final int mtrl_ic_arrow_drop_up=4659;
		public static final int mtrl_ic_cancel=4660;
		public static final int mtrl_ic_error=4661;
		public static final int mtrl_navigation_bar_item_background=4662;
		public static final int mtrl_popupmenu_background=4663;
		public static final int mtrl_popupmenu_background_overlay=4664;
		public static final int mtrl_tabs_default_indicator=4665;
		public static final int navigation_empty_icon=4666;
		public static final int new_cart=4667;
		public static final int notif_icon=4668;
		public static final int notification_action_background=4669;
		public static final int notification_bg=4670;
		public static final int notification_bg_low=4671;
		public static final int notification_bg_low_normal=4672;
		public static final int notification_bg_low_pressed=4673;
		public static final int notification_bg_normal=4674;
		public static final int notification_bg_normal_pressed=4675;
		public static final int notification_icon_background=4676;
		public static final int notification_template_icon_bg=4677;
		public static final int notification_template_icon_low_bg=4678;
		public static final int notification_tile_bg=4679;
		public static final int notify_panel_notification_icon_bg=4680;
		public static final int onion_rings=4681;
		public static final int open_sidebar=4682;
		public static final int orange_wave_btn=4683;
		public static final int order_date=4684;
		public static final int order_delivered=4685;
		public static final int order_details=4686;
		public static final int order_hist_brown_bg=4687;
		public static final int order_hist_gray_bg=4688;
		public static final int order_id=4689;
		public static final int order_loading=4690;
		public static final int order_page_price_bg=4691;
		public static final int order_placed=4692;
		public static final int order_time=4693;
		public static final int patty=4694;
		public static final int pay_cut_whopper=4695;
		public static final int payment_method_border=4696;
		public static final int payment_method_btn_gray=4697;
		public static final int payment_method_btn_orange=4698;
		public static final int payment_method_gradient=4699;
		public static final int payment_selected=4700;
		public static final int picker_default_divider=4701;
		public static final int picker_divider=4702;
		public static final int pickup=4703;
		public static final int pin_form_bg=4704;
		public static final int placeholder_favorite_rectangle=4705;
		public static final int places_autocomplete_toolbar_shadow=4706;
		public static final int places_powered_by_google_dark=4707;
		public static final int places_powered_by_google_light=4708;
		public static final int plus_image=4709;
		public static final int preloader=4710;
		public static final int price_bubble=4711;
		public static final int price_portion=4712;
		public static final int product_item_default=4713;
		public static final int product_view_left_end_tab_selected=4714;
		public static final int product_view_left_end_tab_unselected=4715;
		public static final int product_view_middle_tab_selected=4716;
		public static final int product_view_middle_tab_unselected=4717;
		public static final int product_view_placeholder=4718;
		public static final int product_view_price=4719;
		public static final int product_view_right_end_tab_selected=4720;
		public static final int product_view_right_end_tab_unselected=4721;
		public static final int product_view_tab_selected_background=4722;
		public static final int product_view_wallpaper=4723;
		public static final int promo_error=4724;
		public static final int promo_period_background=4725;
		public static final int promo_view_more=4726;
		public static final int promotions_bg=4727;
		public static final int qty_minus=4728;
		public static final int qty_plus=4729;
		public static final int quantity_circle_bg=4730;
		public static final int quantity_down=4731;
		public static final int quantity_down_gray=4732;
		public static final int quantity_up=4733;
		public static final int quantity_up_orange=4734;
		public static final int quantum_ic_arrow_back_grey600_24=4735;
		public static final int quantum_ic_clear_grey600_24=4736;
		public static final int quantum_ic_cloud_off_vd_theme_24=4737;
		public static final int quantum_ic_search_grey600_24=4738;
		public static final int radio_button_order_type=4739;
		public static final int radio_button_order_type_delivery=4740;
		public static final int radio_button_order_type_pickup=4741;
		public static final int radio_button_order_type_selected=4742;
		public static final int radio_button_order_type_unselected=4743;
		public static final int radio_group_order_types=4744;
		public static final int rating_bar=4745;
		public static final int rating_bar_empty=4746;
		public static final int rating_bar_filled=4747;
		public static final int rating_star_empty=4748;
		public static final int rating_star_filled=4749;
		public static final int red_add_to_bag=4750;
		public static final int red_base=4751;
		public static final int refresh_icon=4752;
		public static final int remove_scheduled_order=4753;
		public static final int sample_menu_item=4754;
		public static final int sample_your_way=4755;
		public static final int saudi_arabia=4756;
		public static final int save_bg=4757;
		public static final int sb__bg=4758;
		public static final int sb__btn_bg=4759;
		public static final int sb__divider_bg=4760;
		public static final int schedule_order=4761;
		public static final int search=4762;
		public static final int segmented_button_divider=4763;
		public static final int segmented_button_order_type=4764;
		public static final int selected_mod_ring=4765;
		public static final int service_charge=4766;
		public static final int shape_rect_gray=4767;
		public static final int shape_rounded_rect_orange=4768;
		public static final int shape_rounded_rect_white=4769;
		public static final int shape_rounded_rect_white_switch_bg=4770;
		public static final int share=4771;
		public static final int share_icon_blue=4772;
		public static final int share_icon_white=4773;
		public static final int shipping_item_add_bg=4774;
		public static final int shipping_item_bg=4775;
		public static final int shipping_item_bg_selected=4776;
		public static final int side_menu_country_select_button_background=4777;
		public static final int sidemenu_ic_account=4778;
		public static final int sidemenu_ic_burger=4779;
		public static final int sidemenu_ic_facebook=4780;
		public static final int sidemenu_ic_findstore=4781;
		public static final int sidemenu_ic_heart=4782;
		public static final int sidemenu_ic_information=4783;
		public static final int sidemenu_ic_instagram=4784;
		public static final int sidemenu_ic_order_history=4785;
		public static final int sidemenu_ic_signin=4786;
		public static final int sidemenu_ic_specialdeals=4787;
		public static final int sidemenu_ic_twitter=4788;
		public static final int sidemenu_ic_youtube=4789;
		public static final int sidemenu_logo=4790;
		public static final int sidemenu_separator=4791;
		public static final int sign_in_button_background=4792;
		public static final int sign_up_btn=4793;
		public static final int signup_bg=4794;
		public static final int signup_btn=4795;
		public static final int signup_content_bg=4796;
		public static final int signup_female_button_selected=4797;
		public static final int signup_female_button_selector=4798;
		public static final int signup_female_button_unselected=4799;
		public static final int signup_male_button_selected=4800;
		public static final int signup_male_button_selector=4801;
		public static final int signup_male_button_unselected=4802;
		public static final int single_mod_check=4803;
		public static final int single_mod_deselect=4804;
		public static final int single_mod_selected=4805;
		/**
		 * size (4806) sorts before size_selected (4807) because a string that is a prefix of
		 * another sorts first.
		 */
		public static final int size=4806;
		public static final int size_selected=4807;
		public static final int size_selector=4808;
		public static final int size_unselected=4809;
		public static final int slider_selector=4810;
		public static final int slider_selector_active=4811;
		public static final int sort=4812;
		public static final int splash_background=4813;
		public static final int splash_base=4814;
		public static final int splash_bg=4815;
		public static final int splash_logo=4816;
		public static final int splash_new=4817;
		public static final int splash_side_left=4818;
		public static final int splash_side_right=4819;
		public static final int sprite=4820;
		public static final int success_check=4821;
		public static final int success_modal_bg=4822;
		public static final int success_ok_bg=4823;
		public static final int switch_off=4824;
		public static final int switch_on=4825;
		public static final int tab_selected_underline=4826;
		public static final int terms_and_conditions=4827;
		public static final int test_custom_background=4828;
		public static final int test_level_drawable=4829;
		public static final int textbox_orange_border=4830;
		public static final int textbox_rounded_red=4831;
		public static final int toolbar_background=4832;
		public static final int tooltip_frame_dark=4833;
		public static final int tooltip_frame_light=4834;
		public static final int transparent_dot=4835;
		public static final int twitter_social=4836;
		public static final int ucrop_ic_angle=4837;
		public static final int ucrop_ic_crop=4838;
		public static final int ucrop_ic_cross=4839;
		public static final int ucrop_ic_done=4840;
		public static final int ucrop_ic_next=4841;
		public static final int ucrop_ic_reset=4842;
		public static final int ucrop_ic_rotate=4843;
		public static final int ucrop_ic_scale=4844;
		public static final int ucrop_shadow_upside=4845;
		public static final int ucrop_vector_ic_crop=4846;
		public static final int ucrop_vector_loader=4847;
		public static final int ucrop_vector_loader_animated=4848;
		public static final int uncheck_have_it_your_way=4849;
		public static final int uncheck_item=4850;
		public static final int united_arab_emirates=4851;
		public static final int updown=4852;
		public static final int upload_img=4853;
		public static final int upsie_small_dynamite_button=4854;
		public static final int upsize_check=4855;
		public static final int upsize_dialog_large_radio_button=4856;
		public static final int upsize_dialog_medium_radio_button=4857;
		public static final int upsize_dialog_small_radio_button=4858;
		public static final int upsize_large_check=4859;
		public static final int upsize_large_dynamite=4860;
		public static final int upsize_large_dynamite_button=4861;
		public static final int upsize_large_dynamite_selected=4862;
		public static final int upsize_large_dynamite_sides_button=4863;
		public static final int upsize_large_dynamitefries_checked=4864;
		public static final int upsize_large_dynamitefries_unchecked=4865;
		public static final int upsize_large_fries=4866;
		public static final int upsize_large_fries_button=4867;
		public static final int upsize_large_fries_checked=4868;
		public static final int upsize_large_fries_selected=4869;
		public static final int upsize_large_fries_sides_button=4870;
		public static final int upsize_large_fries_unchecked=4871;
		public static final int upsize_large_oinion_sides_button=4872;
		public static final int upsize_large_onionrings=4873;
		public static final int upsize_large_onionrings_button=4874;
		public static final int upsize_large_onionrings_checked=4875;
		public static final int upsize_large_onionrings_selected=4876;
		public static final int upsize_large_onionrings_unchecked=4877;
		/**
		 * Spelling variants are distinct names with distinct values. upsize_large_uncheck (4878)
		 * and upsize_small_unchecked (4928) are separate fields, so a reference must use the exact
		 * name that appears here.
		 */
		public static final int upsize_large_uncheck=4878;
		public static final int upsize_large_wedges_checked=4879;
		public static final int upsize_large_wedges_sides_button=4880;
		public static final int upsize_large_wedges_unchecked=4881;
		public static final int upsize_medium_check=4882;
		public static final int upsize_medium_dynamite=4883;
		public static final int upsize_medium_dynamite_button=4884;
		public static final int upsize_medium_dynamite_selected=4885;
		public static final int upsize_medium_dynamite_sides_button=4886;
		public static final int upsize_medium_dynamitefries_checked=4887;
		public static final int upsize_medium_dynamitefries_unchecked=4888;
		public static final int upsize_medium_fries=4889;
		public static final int upsize_medium_fries_button=4890;
		public static final int upsize_medium_fries_checked=4891;
		public static final int upsize_medium_fries_selected=4892;
		public static final int upsize_medium_fries_sides_button=4893;
		public static final int upsize_medium_fries_unchecked=4894;
		public static final int upsize_medium_onion_sides_button=4895;
		public static final int upsize_medium_onionrings=4896;
		public static final int upsize_medium_onionrings_button=4897;
		public static final int upsize_medium_onionrings_checked=4898;
		public static final int upsize_medium_onionrings_selected=4899;
		public static final int upsize_medium_onionrings_unchecked=4900;
		public static final int upsize_medium_uncheck=4901;
		public static final int upsize_medium_wedges_checked=4902;
		public static final int upsize_medium_wedges_sides_button=4903;
		public static final int upsize_medium_wedges_unchecked=4904;
		public static final int upsize_no_thanks=4905;
		public static final int upsize_plus=4906;
		public static final int upsize_popheader=4907;
		public static final int upsize_proceed=4908;
		public static final int upsize_small_checked=4909;
		public static final int upsize_small_dynamite=4910;
		public static final int upsize_small_dynamite_button=4911;
		public static final int upsize_small_dynamite_selected=4912;
		public static final int upsize_small_dynamite_sides_button=4913;
		public static final int upsize_small_dynamitefries_checked=4914;
		public static final int upsize_small_dynamitefries_unchecked=4915;
		public static final int upsize_small_fries=4916;
		public static final int upsize_small_fries_button=4917;
		public static final int upsize_small_fries_checked=4918;
		public static final int upsize_small_fries_selected=4919;
		public static final int upsize_small_fries_sides_button=4920;
		public static final int upsize_small_fries_unchecked=4921;
		public static final int upsize_small_onion_sides_button=4922;
		public static final int upsize_small_onionrings=4923;
		public static final int upsize_small_onionrings_button=4924;
		public static final int upsize_small_onionrings_checked=4925;
		public static final int upsize_small_onionrings_selected=4926;
		public static final int upsize_small_onionrings_unchecked=4927;
		public static final int upsize_small_unchecked=4928;
		public static final int upsize_small_wedges_checked=4929;
		public static final int upsize_small_wedges_sides_button=4930;
		public static final int upsize_small_wedges_unchecked=4931;
		public static final int visa=4932;
		public static final int water=4933;
		public static final int welcome_ar_1=4934;
		public static final int welcome_ar_2=4935;
		public static final int welcome_ar_3=4936;
		public static final int welcome_btn_arrow_brown=4937;
		public static final int welcome_btn_arrow_white=4938;
		public static final int welcome_btn_blue=4939;
		public static final int welcome_btn_orange=4940;
		public static final int welcome_btn_orange_dots=4941;
		public static final int welcome_burger=4942;
		public static final int welcome_eng_1=4943;
		public static final int welcome_eng_2=4944;
		public static final int welcome_eng_3=4945;
		public static final int welcome_signupnow_end=4946;
		public static final int welcome_signupnow_start=4947;
		public static final int welcome_top_background=4948;
		public static final int welcome_veggie=4949;
		public static final int white_arrow_button=4950;
		public static final int wooden=4951;
		public static final int your_way_separator=4952;
		/**
		 * Highest value in this group, 4953. Adding a drawable whose name sorts after this one
		 * would extend the run to 4954 without renumbering any existing entry.
		 */
		public static final int youtube_social=4953;
	}
}
