/*
 * Holds string keys as named constants. Every member is a public static final String, so the class
 * is a flat set of names with no methods and no state that changes. Each value is a lower-case key
 * joined by underscores, with one exception, and the field name usually echoes it in upper case.
 * Many pairs break that pattern: the name and key differ, a caps suffix appears on one side only,
 * or two fields share the same value. Referencing classes read the fields directly, so there is no
 * call order to keep and nothing is computed beyond assigning the literals.
 */
package com.ixravel.bk.constants;

/**
 * Declares no constructor, so Java supplies a public no-argument one, but an instance holds
 * nothing because every field is static. Each field is a compile-time constant, so javac copies
 * its literal into every class that references it. A changed value reaches those classes only when
 * they are recompiled; a stale build keeps the old key. Equal literals are interned, so two fields
 * with the same text are one String object and compare equal under both equals and ==.
 */
public class Text {
    /**
     * Shows the convention most entries follow: the value is the field name in lower case, so
     * ABANDON_ALERT_MESSAGE becomes abandon_alert_message. Where an entry departs from this, only
     * the value leaves the class. To find every use of a key, search for the literal text as well
     * as the field name.
     */
    public static final String ABANDON_ALERT_MESSAGE = "abandon_alert_message";
    public static final String ACCOUNT_DELETED = "account_deleted";
    public static final String ACTIVE_SUBSCRIPTION = "active_subscription";
    public static final String ADDITIONS = "additions";
    public static final String ALREADY_HAVE_ACCOUNT = "already_have_account";
    public static final String AMOUNT_DRIVER_MESSAGE = "amount_driver_message";
    /**
     * A short field name stands for a long key that reads as a whole sentence. Anything matching
     * on the key must use that long literal. Renaming the field changes nothing at runtime, while
     * editing the literal changes the key in every referencing class once they are recompiled.
     */
    public static final String AN_ERROR_OCCURRED = "sorry_we_were_unable_to_process_your_request_please_try_again_later";
    public static final String ARE_YOU_SURE_YOU_WANT_TO_DELETE_ADDRESS = "are_you_sure_you_want_to_delete_address";
    public static final String BACK = "back";
    public static final String BOOKMARKED_ADDRESSES = "bookmarked_addresses";
    /**
     * This is the first of many _caps pairs. The value differs from BOOKMARKED_ADDRESSES only by
     * its suffix, so the two are independent keys, not one key in two letter cases. Changing or
     * removing one never affects the other.
     */
    public static final String BOOKMARKED_ADDRESSES_CAPS = "bookmarked_addresses_caps";
    public static final String BOOKMARK_PLACEHOLDER = "bookmark_placeholder";
    public static final String BURGER_KING = "burger_king";
    public static final String CANCEL_ORDER_NOT_ALLOWED = "cancel_order_not_allowed";
    public static final String CAPTURE_IMAGE_ERROR = "capture_image_error";
    public static final String CARD_FAILED = "card_failed";
    public static final String CART_EMPTY_MESSAGE = "cart_empty_message";
    public static final String CART_TOTAL = "cart_total";
    public static final String CAR_MANUFACTURER = "car_manufacturer";
    public static final String CHAT_DRIVER = "chat_driver";
    public static final String CHAT_WITH_DRIVER = "chat_with_driver";
    public static final String CHOOSE_A_COLOR = "choose_a_color";
    public static final String CODE_REQUIRED = "code_required";
    public static final String COLOR = "color";
    public static final String COMMENT_REQUIRED = "comment_required";
    public static final String CONTINUE_CHECKOUT = "continue_checkout";
    public static final String CONTINUE_GUEST = "continue_guest";
    public static final String CONTINUE_TITLE = "continue_title";
    public static final String COUPON_DEFAULT_ERROR = "coupon_default_error";
    public static final String COUPON_FIXED_PRICE_ERROR = "coupon_fixed_price_error";
    public static final String CURBSIDE_MESSAGE = "curbside_message";
    /**
     * CURBSIDE_PICKUP and CURBSIDE_PICKUP_CAPS further down hold different keys. Picking the field
     * with the suffix selects the _caps key. Nothing in this class maps one to the other.
     */
    public static final String CURBSIDE_PICKUP = "curbside_pickup";
    public static final String CURBSIDE_PICKUP_FROM_CAPS = "curbside_pickup_from_caps";
    public static final String CURBSIDE_SELECTED_MESSAGE = "curbside_selected_message";
    public static final String DELETE_ACCOUNT = "delete_account";
    public static final String DELETE_ACCOUNT_CANNOT_UNDONE = "delete_account_cannot_undone";
    public static final String DELETE_ADDRESS_MESSAGE = "delete_address_message";
    public static final String DELETE_VEHICLE_MESSAGE = "delete_vehicle_message";
    public static final String DELETING_ADDRESS = "deleting_address";
    public static final String DELETING_ADDRESS_ERROR = "deleting_address_error";
    public static final String DONT_HAVE_ACCOUNT = "dont_have_account";
    /**
     * EMAIL_INVALID and EMAIL_ADDRESS_INVALID further down hold different keys, as do
     * EMAIL_REQUIRED and EMAIL_ADDRESS_REQUIRED. The names read alike, but choosing one over the
     * other selects a different string.
     */
    public static final String EMAIL_INVALID = "email_invalid";
    public static final String EMAIL_REQUIRED = "email_required";
    public static final String EMPTY_FAVORITES = "empty_favorites";
    /**
     * EMPTY_HISTORY, NO_ORDER_FOUND and YOU_WILL_SEE_YOUR_ORDER_HISTORY_HERE_IF are three separate
     * keys. Swapping one for another changes the key that is sent, even though all three names
     * concern missing order history.
     */
    public static final String EMPTY_HISTORY = "empty_history";
    public static final String ENABLE_NOTIFICATIONS = "enable_notifications";
    public static final String ENABLE_NOTIFICATIONS_MESSAGE = "enable_notifications_message";
    public static final String ERROR_ADD_TO_FAVORITES = "error_add_to_favorites";
    public static final String ERROR_REMOVE_FROM_FAVORITES = "error_remove_from_favorites";
    public static final String FACEBOOK_ERROR = "facebook_error";
    public static final String FAVORITE_ADDED_TO_CART = "favorite_added_to_cart";
    public static final String FEEDBACK_ERROR = "feedback_error";
    public static final String FEEDBACK_GET_IN_TOUCH = "feedback_get_in_touch";
    public static final String FEEDBACK_MESSAGE = "feedback_message";
    public static final String FEEDBACK_ORDER_ID = "feedback_order_id";
    public static final String FEEDBACK_REQUIRED = "feedback_required";
    public static final String FEEDBACK_SENT = "feedback_sent";
    public static final String FEEDBACK_TITLE = "feedback_title";
    public static final String FIRST_NAME_EMPTY = "first_name_empty";
    public static final String FORGOT_PASSWORD_MESSAGE = "forgot_password_message";
    public static final String FORGOT_PASSWORD_SUCCESS = "forgot_password_success";
    public static final String FORGOT_PASSWORD_TITLE = "forgot_password_title";
    public static final String FULL_NAME_REQUIRED = "full_name_required";
    public static final String GENERAL_FEEDBACK = "general_feedback";
    public static final String GET_STATUS_UPDATES_MESSAGE = "get_status_updates_message";
    public static final String GET_STATUS_UPDATES_TITLE = "get_status_updates_title";
    public static final String GOOGLE_ERROR = "google_error";
    /**
     * The key carries a _header suffix that the field name lacks. Lower-casing the name gives
     * guest, which is a different string from this value. A search for the plain word will not
     * lead to this field.
     */
    public static final String GUEST = "guest_header";
    public static final String HAVE_ANY_FEEDBACK = "have_any_feedback";
    public static final String HISTORY_CAPS = "history_caps";
    public static final String I_WANT_CURBSIDE_PICKUP = "i_want_curbside_pickup";
    public static final String INCORRECT_PASSWORD = "incorrect_password";
    public static final String INVALID_AMOUNT = "invalid_amount";
    public static final String INVALID_DRIVER_NUMBER = "invalid_driver_number";
    /**
     * Singular and plural are kept in two separate keys, ITEM and ITEMS. Nothing here chooses
     * between them by count, so whichever code reads them decides which one applies.
     */
    public static final String ITEM = "item";
    public static final String ITEMS = "items";
    public static final String ITEM_ADDED_TO_CART = "item_added_to_cart";
    public static final String ITEM_ADDED_TO_FAVORITES = "item_added_to_favorites";
    public static final String ITEM_NAME = "item_name";
    public static final String ITEM_NO_LONGER_AVAILABLE = "item_no_longer_available";
    public static final String ITEM_REMOVED_FROM_FAVORITES = "item_removed_from_favorites";
    public static final String ITEM_UPDATED = "item_updated";
    public static final String ITEMS_QUANTITY_CAPS = "items_quantity_caps";
    public static final String LAST_NAME = "last_name";
    public static final String LAST_NAME_EMPTY = "last_name_empty";
    public static final String LEAVE_YOUR = "leave_your";
    public static final String LOG_OUT = "log_out";
    public static final String MENU = "menu";
    public static final String MENU_SIDEBAR = "menu_sidebar";
    public static final String MODIFIER_LIMIT_REACHED = "modifier_limit_reached";
    public static final String MODIFIER_MAXIMUM_LIMIT = "modifier_maximum_limit";
    public static final String MODIFIER_MINIMUM_LIMIT = "modifier_minimum_limit";
    public static final String MUST_CONTAIN_SPECIAL_CHARACTERS_NUMBERS = "must_contain_special_characters_numbers";
    public static final String NAME_REQUIRED = "name_required";
    public static final String NEW_ORDER = "new_order";
    public static final String NOTE_TO_DRIVER = "note_to_driver";
    public static final String NO_ADDRESS_PICKED_YET = "no_address_picked_yet";
    public static final String NO_BRANCH_PICKED = "no_branch_picked";
    public static final String NO_CAR_CHOSEN_YET = "no_car_chosen_yet";
    /**
     * The key uses the plural cars while the name says CAR. Lower-casing the name gives
     * no_car_registered_yet, which does not equal this value, so copy the literal when matching.
     */
    public static final String NO_CAR_REGISTERED_YET = "no_cars_registered_yet";
    public static final String NO_COUPON_FOUND = "no_coupon_found";
    /**
     * NO_FAVORITES_AVAILABLE, NO_FAVORITES_FOUND and EMPTY_FAVORITES are distinct keys with no
     * aliasing between them. Replacing one with another sends a different string.
     */
    public static final String NO_FAVORITES_AVAILABLE = "no_favorites_available";
    public static final String NO_ITEM_FOUND = "no_item_found";
    /**
     * The field name abbreviates the last word, while the key spells it out in full. The two texts
     * therefore differ by more than letter case.
     */
    public static final String NO_ITEM_FOUND_DESC = "no_item_found_description";
    public static final String NO_ORDER_FOUND = "no_order_found";
    public static final String NO_PROMO_AVAILABLE_MESSAGE = "no_promo_available_message";
    public static final String NO_PROMO_IS_AVAILABLE = "no_promo_is_available";
    public static final String OLD_PASSWORD = "old_password";
    public static final String ONLINE_CARD_PAYMENT = "online_card_payment";
    public static final String ONLY = "only";
    public static final String ON_PROGRESS = "on_progress";
    public static final String OPEN_NOW = "open_now";
    public static final String OPTIONS = "options";
    public static final String ORDER_AGAIN = "order_again";
    public static final String ORDER_CANCELLED = "order_cancelled";
    /**
     * The key carries a _caps suffix that the field name lacks. The same holds for ORDER_STATUS
     * and several later fields, so whether a name has the suffix tells you nothing about whether
     * its key does.
     */
    public static final String ORDER_DETAILS = "order_details_caps";
    public static final String ORDER_HISTORY = "order_history";
    public static final String ORDER_ID_LABEL = "order_id_label";
    public static final String ORDER_MINIMUM = "order_minimum";
    public static final String ORDER_PLACED = "order_placed";
    public static final String ORDER_PLACED_MESSAGE = "order_placed_message";
    public static final String ORDER_RATING_SENT = "order_rating_sent";
    public static final String ORDER_SCHEDULED = "order_scheduled";
    public static final String ORDER_SCHEDULED_FOR = "order_scheduled_for";
    public static final String ORDER_SESSION_EXPIRED = "order_session_expired";
    public static final String ORDER_STATUS = "order_status_caps";
    public static final String ORDER_SUMMARY = "order_summary";
    public static final String ORDER_TRACKING = "order_tracking";
    public static final String ORDER_TYPE_LABEL = "order_type_label";
    public static final String ORDERED_ITEMS_CAPS = "ordered_items_caps";
    public static final String OUR_MENU = "our_menu";
    public static final String PASSWORD_INVALID = "password_invalid";
    /**
     * PASSWORD_MINIMUM, PASSWORD_MINIMUM_CHARACTERS and PASSWORD_LIMIT are three distinct keys.
     * None is an alias or derived from another, so each must be chosen on its own.
     */
    public static final String PASSWORD_MINIMUM = "password_minimum";
    public static final String PASSWORD_REQUIRED = "password_required";
    /**
     * Lower-casing the name gives passwords_do_not_match, which does not equal this value. A key
     * built from the field name would therefore be a different string from the one this constant
     * holds.
     */
    public static final String PASSWORDS_DO_NOT_MATCH = "passwords_does_not_match";
    public static final String PAYMENT_METHOD_CAPS = "payment_method_caps";
    public static final String PAYMENT_METHOD_LABEL = "payment_method_label";
    public static final String PHONE_NUMBER = "phone_number";
    public static final String PHONE_NUMBER_INVALID = "phone_number_invalid";
    public static final String PHONE_NUMBER_REQUIRED = "phone_number_required";
    public static final String PHONE_VERIFICATION = "phone_verification";
    public static final String PLACING_ORDER = "placing_order";
    public static final String PROCEED_CHECKOUT = "proceed_checkout";
    public static final String PROFILE_UPDATED = "profile_updated";
    public static final String PROMO_CODE_LABEL = "promo_code_label";
    public static final String PROMOS_CAPS = "promos_caps";
    public static final String PROMPT_REMOVE_ITEM = "prompt_remove_item";
    public static final String QUANTITY_AND_PRICE = "quantity_and_price";
    public static final String RATE_ORDER = "rate_order";
    public static final String RATING_ORDER = "rating_order";
    public static final String RATING_ORDER_ERROR = "rating_order_error";
    public static final String RATING_SENT = "rating_sent";
    public static final String REMOVED_ITEM_CART_SUCCESSFULLY = "removed_item_cart_successfully";
    /**
     * RESEND_SECONDS, RESEND, RESEND_CAPS, RESEND_THE_CODE, RESEND_VERIFICATION_CODE and
     * RESEND_IN_SECONDS_CAPS are six separate keys. Each field selects only its own literal, and
     * none is derived from another.
     */
    public static final String RESEND_SECONDS = "resend_seconds";
    public static final String RETRIEVING_ORDER_DETAILS = "retrieving_order_details";
    public static final String RETRIEVING_ORDER_DETAILS_ERROR = "retrieving_order_details_error";
    public static final String SAVE_AND_GO_TO_MENU = "save_and_go_to_menu";
    public static final String SAVED_ADDRESS = "saved_address";
    public static final String SAVING_ADDRESS = "saving_address";
    public static final String SAVING_PROFILE = "saving_profile";
    public static final String SAVING_PROFILE_ERROR = "saving_profile_error";
    public static final String SCHEDULE = "schedule";
    /**
     * SELECT holds the bare key continue and shares no text with its own name. No other field here
     * holds exactly that text; CONTINUE_CHECKOUT, CONTINUE_GUEST, CONTINUE_TITLE and
     * ADD_AND_CONTINUE all hold longer keys. A search for the word select will not find this
     * value.
     */
    public static final String SELECT = "continue";
    public static final String SELECT_ATLEAST = "select_atleast";
    public static final String SELECT_FRANCHISE = "select_franchise";
    public static final String SELECT_IMAGE_ERROR = "select_image_error";
    public static final String SELECT_PAYMENT_METHOD = "select_payment_method";
    public static final String SELECTED_ADDRESS = "selected_address";
    public static final String SENDING_FEEDBACK = "sending_feedback";
    public static final String SENDING_ORDER = "sending_order";
    public static final String SENDING_ORDER_ERROR = "sending_order_error";
    public static final String SENDING_VERIFICATION_CODE = "sending_verification_code";
    public static final String SEND_VERIFICATION_CODE = "send_verification_code";
    public static final String SEND_VERIFICATION_CODE_ERROR = "send_verification_code_error";
    public static final String SIGN_IN = "sign_in";
    public static final String SIGN_IN_ERROR = "sign_in_error";
    public static final String SIGN_IN_MESSAGE = "sign_in_message";
    public static final String SIGN_IN_SIDEBAR = "sign_in_sidebar";
    public static final String SIGN_IN_TITLE = "sign_in_title";
    public static final String SIGN_IN_WITH_FACEBOOK = "sign_in_with_facebook";
    public static final String SIGN_IN_WITH_GOOGLE = "sign_in_with_google";
    public static final String SIGN_IN_WITH_TWITTER = "sign_in_with_twitter";
    public static final String SIGN_IN_SOCIAL_ACCOUNT = "sign_in_social_account";
    public static final String SIGN_UP = "sign_up";
    public static final String SIGN_UP_WITH_FACEBOOK = "sign_up_with_facebook";
    public static final String SIGN_UP_WITH_GOOGLE = "sign_up_with_google";
    public static final String SIGN_UP_WITH_TWITTER = "sign_up_with_twitter";
    public static final String SIGN_UP_ERROR = "sign_up_error";
    public static final String SIGN_UP_SIDEBAR = "sign_up_sidebar";
    /**
     * SIGN_IN_AS_GUEST_CAPS and LOG_IN_AS_GUEST_CAPS further down hold different keys, as do
     * CONTINUE_GUEST and GUEST. All four names concern guest access, but each resolves to its own
     * literal.
     */
    public static final String SIGN_IN_AS_GUEST_CAPS = "sign_in_as_guest_caps";
    public static final String SIGN_UP_SOCIAL_ACCOUNT = "sign_up_social_account";
    public static final String SIGNING_IN = "signing_in";
    public static final String SIGNING_UP = "signing_up";
    public static final String STORE_PICKUP = "store_pickup";
    public static final String STORE_IS_CLOSED = "store_is_closed";
    public static final String SUBMIT_FEEDBACK = "submit_feedback";
    /**
     * Lower-casing the name gives thank_for_your_order, one word short of the key. Compare against
     * the literal, not a string built from the name.
     */
    public static final String THANK_FOR_YOUR_ORDER = "thank_you_for_your_order";
    public static final String TIME_EVENT_UNAVAILABLE = "time_event_unavailable";
    public static final String TIME_LEFT_TO_PICKUP = "time_left_to_pickup";
    public static final String TIME_SET = "time_set";
    public static final String TWITTER_ERROR = "twitter_error";
    public static final String UPDATE_ITEM = "update_item";
    public static final String VERIFICATION_CODE_SENT = "verification_code_sent";
    public static final String VERIFIED = "verified";
    public static final String VERIFYING_NUMBER = "verifying_number";
    public static final String VERIFYING_NUMBER_ERROR = "verifying_number_error";
    public static final String VIEW_ORDER_STATUS = "view_order_status";
    public static final String WE_DO_NOT_DELIVER_TO_YOUR_AREA = "we_do_not_deliver_to_your_area";
    public static final String WOULD_YOU_LIKE_TO_ENABLE_NOTIFICATIONS = "would_you_like_to_enable_notifications";
    public static final String WRITE_FEEDBACK = "write_feedback";
    public static final String YES_DELETE = "yes_delete";
    public static final String YES_ENABLE = "yes_enable";
    public static final String YOU_ARE_NOT_SIGNED_IN = "you_are_not_signed_in";
    public static final String YOU_CAN_REMOVE_THE_SCHEDULE = "you_can_remove_the_schedule";
    public static final String YOU_CAN_RESEND_THE_CODE = "you_can_resend_the_code";
    public static final String YOU_DONT_HAVE_ANY_ADDRESSES_SAVED_YET = "you_dont_have_any_addresses_saved_yet";
    public static final String YOU_WILL_SEE_YOUR_ORDER_HISTORY_HERE_IF = "you_will_see_your_order_history_here_if";
    /**
     * Alphabetical order stops here, and the remaining fields follow no sort. The order of static
     * constant declarations has no effect on their values, so new entries may go anywhere.
     * Checking whether a key already exists therefore means searching the whole class by literal.
     */
    public static final String WE_RUN_OUT_OF_COUPONS = "we_run_out_of_coupons";
    public static final String EXPLORE_OUR_MENU_MESSAGE = "explore_our_menu_message";
    public static final String EXPLORE_OUR_MENU_TITLE = "explore_our_menu_title";
    public static final String RATE_NOW = "rate_now";
    public static final String REMOVE = "remove";
    public static final String REORDER = "reorder";
    public static final String REORDER_ERROR = "reorder_error";
    /**
     * HOURS and HOUR are separate keys, as are MINUTES, MINUTE and MINUTES_SECONDS further down.
     * The class provides no rule for choosing singular or plural, so the reading code makes that
     * choice.
     */
    public static final String HOURS = "hours";
    public static final String OPENS = "opens";
    public static final String OPEN_UNTIL = "open_until";
    public static final String LANDMARK_OTHER_INFOS = "landmark_other_infos";
    public static final String NO_ADDRESS_FOUND = "no_address_found";
    public static final String EDIT_CARS = "edit_cars";
    public static final String YOUR_CAR_MAKER_IS_ON_THE_LIST = "your_car_maker_is_on_the_list";
    public static final String YOUR_ORDER_WILL_BE_DELIVERED_TO_THIS_CAR = "your_order_will_be_delivered_to_this_car";
    public static final String EDIT_VEHICLE = "edit_vehicle";
    public static final String ADD_THIS_NEW_CAR = "add_this_new_car";
    public static final String CHOOSE_CAR = "choose_car";
    public static final String USE_THIS_CAPS = "use_this_caps";
    public static final String CANCEL = "cancel";
    public static final String ADD_THIS_AS_A_NEW_CAR = "add_this_as_a_new_car";
    public static final String DELETE_THIS_VEHICLE = "delete_this_vehicle";
    public static final String YES_REMOVE_CAPS = "yes_remove_caps";
    public static final String CHANGE_VEHICLE = "change_vehicle";
    /**
     * Shares its value with ADD_A_NEW_ADDRESS_NEW further down, so both fields are the same
     * interned String and either one has the same effect. ADD_A_NEW_ADDRESS_CAPS holds a third,
     * different key, and ADD_NEW_ADDRESS_CAPS, ADD_AN_ADDRESS_CAPS and ADD_ADDRESS are separate
     * again.
     */
    public static final String ADD_A_NEW_ADDRESS = "add_a_new_address";
    public static final String CHANGE_STORE = "change_store";
    public static final String ADDRESS_CAPS = "address_caps";
    public static final String DELIVERED_TO_YOU = "delivered_to_you";
    public static final String LOCATION_AVAILABLE = "location_available";
    public static final String NO_PREVIOUS_ADDRESS_FOUND = "no_previous_address_found";
    public static final String BRANCH_SET = "branch_set";
    public static final String ADD_NEW_ADDRESS_CAPS = "add_new_address_caps";
    public static final String NEXT_CAPS = "next_caps";
    public static final String HOW_DO_YOU_WANT_TO_GET_YOUR_FOOD = "how_do_you_want_to_get_your_food";
    public static final String SET_DELIVERY_ADDRESS = "set_delivery_address";
    public static final String REPLACE = "replace";
    public static final String BOOKMARK_THIS_ADDRESS = "bookmark_this_address";
    public static final String AVAIL_THIS_PROMO_CAPS = "avail_this_promo_caps";
    public static final String SHOW_THE_FOLLOWING = "show_the_following";
    public static final String HOW_TO_GET_FOOD = "how_to_get_food";
    public static final String DELIVERY_SPEED = "delivery_speed";
    public static final String ENTER_CODE_HERE = "enter_code_here";
    public static final String ENTER_YOUR_FULL_NAME_HERE = "enter_your_full_name_here";
    public static final String TYPE_DELIVERY_LOCATION = "type_delivery_location";
    public static final String REPEAT_PASSWORD = "repeat_password";
    public static final String CARD_PAYMENT_FAILED_PAY_WITH_CASH = "card_payment_failed_pay_with_cash";
    /**
     * ENTER_PROMO_CODE, ENTER_COUPON, APPLY_CODE and PLEASE_INPUT_A_COUPON_CODE_FIRST further down
     * are distinct keys. Promo and coupon wording here yields separate strings, not aliases of one
     * another.
     */
    public static final String ENTER_PROMO_CODE = "enter_promo_code";
    public static final String ORDER_CAPS = "order_caps";
    public static final String SELECT_EXACT_AMOUNT = "select_exact_amount";
    public static final String EXACT_AMOUNT = "exact_amount";
    /**
     * OR, OR_CAPS, OR_REGISTER_WITH and OR_ENTER_WITH are four separate keys. The bare OR holds
     * the shortest value in this group, and nothing in this class joins it with the others.
     */
    public static final String OR = "or";
    public static final String SAVED_DELIVERY_LOCATIONS = "saved_delivery_locations";

    /**
     * The two distance units, KILOMETERS and METERS, are separate keys. This class holds no
     * threshold or conversion between them, so choosing a unit for a given distance rests with the
     * caller.
     */
    public static final String KILOMETERS = "kilometers";

    public static final String MINIMUM_ORDER_OF = "minimum_order_of";
    public static final String MINUTES = "minutes";
    public static final String OFF = "off";
    public static final String RESEND = "resend";
    public static final String SAR = "sar";
    public static final String USE_THIS_LOCATION_CAPS = "use_this_location_caps";
    public static final String ADD_AN_ADDRESS_CAPS = "add_an_address_caps";
    public static final String SEARCH_STORE = "search_store";
    public static final String YOUR_GPS_LOCATION = "your_gps_location";
    public static final String OUR_BRANCHES = "our_branches";
    public static final String CONFIRM = "confirm";
    public static final String LOCATION_PICKUP_DISABLED = "location_pickup_disabled";
    public static final String SET_ANOTHER_LOCATION = "set_another_location";
    public static final String CURBSIDE_PICKUP_CAPS = "curbside_pickup_caps";
    public static final String FOR = "for";
    public static final String NO_GO_AWAY = "no_go_away";
    public static final String YOU_ARE_NOT_ELIGIBLE_TO_CLAIM_THE_PROMOTION = "you_are_not_eligible_to_claim_the_promotion";
    public static final String DELIVERY_ADDRESS = "delivery_address";
    public static final String SET_PICKUP_BRANCH = "set_pickup_branch";
    public static final String NOTE_TO_DRIVER_CAPS = "note_to_driver_caps";
    public static final String LIVE_TRACKING = "live_tracking";
    public static final String LIVE_TRACKING_CAPS = "live_tracking_caps";
    public static final String FOOD_ON_THE_WAY = "food_on_the_way";
    /**
     * The field name omits the _caps suffix that its key carries. CHAT_DRIVER, CHAT_WITH_DRIVER
     * and DRIVER are each distinct from this value.
     */
    public static final String CALL_DRIVER = "call_driver_caps";
    public static final String SEND_OTP_CAPS = "send_otp_caps";
    public static final String ENTER_PHONE_NUMBER_HERE = "enter_phone_number_here";
    public static final String AVAIL_NOW_CAPS = "avail_now_caps";
    public static final String IVE_ARRIVED = "ive_arrived";
    public static final String SCHEDULE_ORDER_CAPS = "schedule_order_caps";
    public static final String TAP_HERE_TO_SCHEDULE_YOUR_ORDER = "tap_here_to_schedule_your_order";
    public static final String NO_CAPS = "no_caps";
    public static final String OPTION = "option";
    public static final String ORDER_ID = "order_id";
    public static final String NOTE_TO_DRIVER_HINT = "note_to_driver_hint";
    public static final String OPTIONAL_PLEASE_PROVIDE_FURTHER_INFORMATION = "optional_please_provide_further_information";
    public static final String ENTER_EMAIL_ADDRESS_HERE = "enter_email_address_here";
    public static final String ENTER_NEW_PASSWORD = "enter_new_password";
    public static final String ENTER_PASSWORD = "enter_password";
    public static final String ENTER_LAST_NAME = "enter_last_name";
    public static final String ENTER_FIRST_NAME = "enter_first_name";
    public static final String SWITCH_LANGUAGE = "switch_language";
    public static final String OPEN_IN_GOOGLE_MAPS = "open_in_google_maps";
    public static final String BOOKMARK_ADDRESS = "bookmark_address";
    public static final String THIS_MONTH = "this_month";
    public static final String GO_TO_MENU = "go_to_menu";

    public static final String CHECKOUT = "checkout";
    public static final String SCHEDULER_ORDER = "scheduler_order";
    public static final String CHANGE = "change";
    public static final String REMOVE_CURBSIDE = "remove_curbside";
    public static final String CANCEL_ORDER = "cancel_order";
    public static final String ORDER_COMPLETE = "order_complete";
    public static final String YOUR_ORDER_ID = "your_order_id";
    public static final String FEEDBACK = "feedback";
    public static final String LOYALTY = "loyalty";
    public static final String TOTAL_INCLUSIVE_VAT = "total_inclusive_vat";
    public static final String SUBTOTAL = "subtotal";
    public static final String PROMO_DISCOUNT = "promo_discount";
    public static final String VAT = "vat";
    /**
     * TOTAL and TOTAL_LABEL further down both hold total_label, so they are one interned String
     * under two names. Because both are constant expressions with equal values, using both as case
     * labels in one switch fails to compile. Using both as keys in one map leaves a single entry.
     * Editing only one of them splits them into two different keys.
     */
    public static final String TOTAL = "total_label";
    public static final String PAYMENT_DETAILS_CAPS = "payment_details_caps";
    /**
     * DELIVERY_TIME, PICKUP_TIME, SET_DELIVERY_TIME, SET_A_DELIVERY_TIME and SET_PICKUP_TIME are
     * five separate keys. Similar names here never share a value.
     */
    public static final String DELIVERY_TIME = "delivery_time";
    public static final String PICKUP_TIME = "pickup_time";
    public static final String SCHEDULED_PICKUP = "scheduled_pickup";
    public static final String SCHEDULED_DELIVERY = "scheduled_delivery";
    public static final String SET_TO = "set_to";
    public static final String PICK_A_DAY = "pick_a_day";
    public static final String PICK_A_TIME = "pick_a_time";
    public static final String LIST_VIEW = "list_view";
    public static final String MAP_VIEW = "map_view";
    public static final String SEARCH_HERE = "search_here";
    public static final String PLEASE_DRAG_THE_MAP = "please_drag_the_map";
    public static final String CONFIRM_LOCATION = "confirm_location";
    public static final String PLEASE_TYPE_YOUR_EMAIL_HERE = "please_type_your_email_here";
    public static final String PLEASE_TYPE_YOUR_PASSWORD_HERE = "please_type_your_password_here";
    public static final String YOU_ARE_CURRENTLY_NOT_SIGNED_IN = "you_are_currently_not_signed_in";
    public static final String ORDERS = "orders";
    public static final String PLEASE_TYPE_YOUR_MOBILE_NUMBER_HERE = "please_type_your_mobile_number_here";
    public static final String ONLINE = "online";
    public static final String SEND_CODE_TO_NUMBER = "send_code_to_number";
    public static final String ENTER_NUMBER_HERE = "enter_number_here";
    public static final String VERIFY_NUMBER = "verify_number";
    public static final String RESEND_THE_CODE = "resend_the_code";
    public static final String ENTER_VERIFICATION_CODE = "enter_verification_code";
    public static final String START_MY = "start_my";
    public static final String UPDATE = "update";
    public static final String RESEND_VERIFICATION_CODE = "resend_verification_code";
    public static final String YOU_ARE_CURRENTLY_SIGNED_IN_AS_A_GUEST = "you_are_currently_signed_in_as_a_guest";
    /**
     * Distinct from SIGN_IN_AS_GUEST_CAPS, even though both names end in _CAPS and describe the
     * same action. Each holds its own key.
     */
    public static final String LOG_IN_AS_GUEST_CAPS = "log_in_as_guest_caps";
    public static final String USERNAME_CAPS = "username_caps";
    public static final String PASSWORD = "password";
    public static final String FORGOT_PASSWORD = "forgot_password";
    public static final String OR_REGISTER_WITH = "or_register_with";
    public static final String WELCOME = "welcome";
    public static final String SIGN_UP_NOW = "sign_up_now";
    /**
     * The key has a _caps suffix that the name lacks. Lower-casing the name gives loading, which
     * no field in this class holds.
     */
    public static final String LOADING = "loading_caps";
    public static final String USER_SPECIFICS = "user_specifics";
    public static final String LOGOUT_CAPS = "logout_caps";
    public static final String YOUR_DETAILS_CAPS = "your_details_caps";
    /**
     * OFF and OFF_CAPS are separate keys. As with the other _caps pairs, editing one leaves the
     * other unchanged.
     */
    public static final String OFF_CAPS = "off_caps";
    public static final String CHECKOUT_CAPS = "checkout_caps";
    public static final String HOMEPAGE = "homepage";
    public static final String DIDNT_GET_IT = "didnt_get_it";
    public static final String NO_KEEP_IT_CAPS = "no_keep_it_caps";
    public static final String ORDER_THEM_AGAIN_CAPS = "order_them_again_caps";
    public static final String BIRTHDAY_CAPS = "birthday_caps";
    public static final String NATIONALITY_CAPS = "nationality_caps";
    public static final String PICK_YOUR_COUNTRY_CAPS = "pick_your_country_caps";
    public static final String GENDER_CAPS = "gender_caps";
    public static final String CURRENT_LOCATION = "current_location";
    public static final String WELCOME_BACK = "welcome_back";
    public static final String OR_CAPS = "or_caps";
    public static final String CHECK_PROMOS_CAPS = "check_promos_caps";
    public static final String GO_TO_PROMOS_CAPS = "go_to_promos_caps";
    public static final String SHOW_PROMOS = "show_promos";
    public static final String TODAY = "today";
    public static final String MY_ADDRESSES = "my_addresses";
    public static final String MY_ADDRESSES_CAPS = "my_addresses_caps";
    public static final String NAME_THIS_ADDRESS = "name_this_address";
    public static final String NAME_THIS_ADDRESS_CAPS = "name_this_address_caps";
    public static final String ADD_ADDRESS = "add_address";
    public static final String PICK_AN_ORDER = "pick_an_order";
    public static final String LATEST_ORDERS = "latest_orders";
    public static final String BAG = "bag";
    public static final String PROMOS = "promos";
    public static final String FIND_YOUR_BK = "find_your_bk";
    public static final String COUPONS = "coupons";
    public static final String SEE_ALL = "see_all";
    public static final String OUR_MENU_CAPS = "our_menu_caps";
    public static final String HOME = "home";
    public static final String SEE_MEALS = "see_meals";
    public static final String ADD_NOTE = "add_note";
    public static final String MY_FAVORITES = "my_favorites";
    public static final String HOUR = "hour";
    public static final String SEE_ORDERS = "see_orders";
    public static final String YOU_BUY_SOMETHING_FROM_OUR_MENU = "you_buy_something_from_our_menu";
    public static final String FAVORITE_MEAL_CAPS = "favorite_meal_caps";
    public static final String RECOMMENDED = "recommended";
    public static final String ADD = "add";
    public static final String ADDRESS_DELETED = "address_deleted";
    public static final String DELIVERY = "delivery";
    public static final String PICKUP = "pickup";
    public static final String DELIVER_HERE = "deliver_here";
    public static final String SUBMIT_ORDER = "submit_order";
    public static final String SELECT_ORDER_TYPE = "select_order_type";
    public static final String SAVE_NOW_CAPS = "save_now_caps";
    public static final String TAKE_PHOTO = "take_photo";
    public static final String EDIT_PROFILE_CAPS = "edit_profile_caps";
    public static final String MEAL_SIZE = "meal_size";
    public static final String PICK_THIS_CAPS = "pick_this_caps";
    public static final String SEE_STORES_NEAR_YOU_CAPS = "see_stores_near_you_caps";
    public static final String PREVIOUSLY_USED_CAPS = "previously_used_caps";
    public static final String ALL_PREVIOUS_ORDERS_CAPS = "all_previous_orders_caps";
    public static final String TODAYS_OPENING_HOURS = "todays_opening_hours";
    public static final String NEARBY_STORES = "nearby_stores";
    public static final String ARRIVED_MESSAGE = "arrived_message";
    public static final String PROCEED = "proceed";
    public static final String QUICK_ORDER = "quick_order";
    public static final String FILTER_OPTIONS = "filter_options";
    public static final String FIRST_NAME = "first_name";
    public static final String NEW_PASSWORD = "new_password";
    public static final String REMOVE_BOOKMARKED_ADDRESS = "remove_bookmarked_address";
    public static final String YOUR_COMMENT = "your_comment";
    public static final String TELL_US_ABOUT_YOUR_EXPERIENCE_HERE = "tell_us_about_your_experience_here";
    public static final String EXPLORE_MENU = "explore_menu";
    public static final String LEAVE_A_COMMENT_CAPS = "leave_a_comment_caps";
    public static final String ORDER_TYPE_CAPS = "order_type_caps";
    public static final String FRANCHISE = "franchise";
    public static final String BRANCH_NAME = "branch_name";
    public static final String PLACE_ORDER_CAPS = "place_order_caps";
    public static final String CREDIT_DEBIT_CARD = "credit_debit_card";
    public static final String CASH_ON_DELIVERY = "cash_on_delivery";
    public static final String PROMO_CODE = "promo_code";
    public static final String ACCOUNT = "account";
    public static final String PERSONAL_INFO = "personal_info";
    public static final String EMAIL = "email";
    public static final String DELETE_ACCOUNT_CAPS = "delete_account_caps";
    /**
     * Holds the bare key location, the same text as LOCATION later in the class, so both fields
     * are one interned String. The DELIVERY qualifier in the name has no counterpart in the value.
     * As with TOTAL, the two cannot both appear as case labels in one switch.
     */
    public static final String DELIVERY_LOCATION = "location";
    public static final String YOU_SELECTED = "you_selected";
    public static final String YOU_PICKED_THIS_LOCATION = "you_picked_this_location";
    public static final String NONE = "none";
    public static final String BRANCH_LABEL = "branch_label";
    public static final String OPEN_CAPS = "open_caps";
    public static final String CLOSED_CAPS = "closed_caps";
    public static final String DISABLED_ITEMS = "disabled_items";
    public static final String PICK_BRANCH = "pick_branch";
    public static final String CHOOSE_A_METHOD_CAPS = "choose_a_method_caps";
    public static final String PLACE_ORDER_NOW = "place_order_now";
    public static final String CHECKOUT_CARD_NUMBER_CAPS = "checkout_card_number_caps";
    public static final String CHOOSE_A_PROMO_CAPS = "choose_a_promo_caps";
    public static final String ENTER_COUPON = "enter_coupon";
    public static final String APPLY = "apply";
    public static final String REMOVE_PROMO_CAPS = "remove_promo_caps";
    public static final String SEARCH_FOR_ANY_MENU_ITEM = "search_for_any_menu_item";
    public static final String SEARCHED_PLACES = "searched_places";
    public static final String OTHER = "other";
    public static final String SCHEDULED_ORDER_MINIMUM = "scheduled_order_minimum";
    /**
     * The key carries a _caps suffix absent from the name. SAVE_LOCATION, SAVED_ADDRESS and
     * SAVE_NOW_CAPS elsewhere are different keys.
     */
    public static final String SAVE_ADDRESS = "save_address_caps";
    public static final String ADD_AND_PROCEED_CAPS = "add_and_proceed_caps";
    public static final String SKIP_THIS_CAPS = "skip_this_caps";
    public static final String ADD_TO_CART = "add_to_cart";
    public static final String CART = "cart";
    public static final String ORDER = "order";
    public static final String APPLY_CHANGES = "apply_changes";
    public static final String ADD_SIDES = "add_sides";
    public static final String SEE_BRANCHES = "see_branches";
    public static final String PICK_MEAL_SIZE_CAPS = "pick_meal_size_caps";
    public static final String SKIP_THIS = "skip_this";
    public static final String INGREDIENTS = "ingredients";
    public static final String HIDE_FACILITY = "hide_facility";
    public static final String ALBUMS = "albums";
    public static final String CAMERA = "camera";
    public static final String GALLERY = "gallery";
    public static final String SUBMIT = "submit";
    public static final String SELECT_STORE = "select_store";
    public static final String LEAVE_REVIEW = "leave_review";
    /**
     * The name drops the _caps suffix that the key carries, so lower-casing the name gives reply,
     * which no field here holds.
     */
    public static final String REPLY = "reply_caps";
    public static final String SET_DELIVERY_TIME = "set_delivery_time";
    public static final String OPTIONAL_INFORMATION = "optional_information";
    public static final String QUANTITY = "quantity";
    public static final String PRICE_CAPS = "price_caps";
    public static final String CHOOSE_NEAREST_BRANCH = "choose_nearest_branch";
    public static final String CHOOSE_METHOD = "choose_method";
    public static final String PAYMENT_METHOD = "payment_method";
    public static final String SINGLE = "single";
    public static final String RATE_YOUR_EXPERIENCE = "rate_your_experience";
    public static final String ORDER_SUMMARY_CAPS = "order_summary_caps";
    public static final String SELECT_TIME = "select_time";
    public static final String DONE_CAPS = "done_caps";
    public static final String YOUR_LOCATION = "your_location";
    public static final String CONFIRM_CAPS = "confirm_caps";
    public static final String SEND_FEEDBACK_CAPS = "send_feedback_caps";
    public static final String DELIVERY_CHARGE = "delivery_charge";
    public static final String VAT_LABEL = "vat_label";
    /**
     * Same value as TOTAL, so the two fields are interchangeable at runtime. A change to the key
     * must be made to both fields for them to stay equal.
     */
    public static final String TOTAL_LABEL = "total_label";
    public static final String APPLE_PAY = "apple_pay";
    public static final String CARD = "card";
    public static final String CASH = "cash";
    public static final String SUBTOTAL_LABEL = "subtotal_label";
    public static final String ADDRESS = "address";
    public static final String PREPARING_FOOD = "preparing_food";
    public static final String PLEASE_TAP_HERE_TO_PICK_AN_ORDER_TYPE = "please_tap_here_to_pick_an_order_type";
    public static final String FOR_DINE_IN = "for_dine_in";
    /**
     * Same value as DELIVERY_LOCATION, so whichever of the two a caller uses, the same string is
     * passed.
     */
    public static final String LOCATION = "location";
    public static final String RATING = "rating";
    public static final String FOOD_AS_DESCRIBED = "food_as_described";
    public static final String QUALITY_OF_FOOD = "quality_of_food";
    public static final String RATE = "rate";
    public static final String WRITE_YOUR_FEEDBACK = "write_your_feedback";
    public static final String ADD_TO_ORDER_CAPS = "add_to_order_caps";
    public static final String UPSELL_ITEMS = "upsell_items";
    public static final String SEARCH_THROUGH_YOUR_FAVORITES = "search_through_your_favorites";
    public static final String UPLOAD_PHOTO = "upload_photo";
    public static final String YOUR_NATIONALITY = "your_nationality";
    public static final String COUNTRY = "country";
    public static final String FEMALE = "female";
    public static final String MALE = "male";
    public static final String YOUR_GENDER = "your_gender";
    public static final String YOUR_BIRTHDAY = "your_birthday";
    public static final String SETTINGS = "settings";
    public static final String FREE = "free";
    public static final String VAT_INCLUSIVE_LABEL = "vat_inclusive_label";
    public static final String CREDIT_CARD = "credit_card";
    public static final String CASH_ON_PICKUP = "cash_on_pickup";
    public static final String CREDIT_CARD_MADA_BANK_CARD = "credit_card_mada_bank_card";
    public static final String CARD_ON_PICKUP = "card_on_pickup";
    public static final String CARD_ON_DELIVERY = "card_on_delivery";
    public static final String SCHEDULE_ORDER_HEADER_TITLE = "schedule_order_header_title";
    public static final String SELECT_DATE = "select_date";
    public static final String MINUTES_SECONDS = "minutes_seconds";
    public static final String PLEASE_ADD_ITEMS_TO_YOUR_CART = "please_add_items_to_your_cart";
    public static final String ADD_MORE_ITEMS = "add_more_items";
    public static final String CLOSING_SOON = "closing_soon";
    public static final String ADD_MORE_TO_THE_FOOD_CART = "add_more_to_the_food_cart";
    public static final String YOUR_FOOD_CART = "your_food_cart";
    /**
     * Lower-casing the field name does not produce this value letter for letter. When matching
     * stored keys, copy the literal rather than deriving it from the name.
     */
    public static final String TAP_ON_A_MENU_ITEM_IF_YOU_WANT_TO_ADD_IT_TO_YOUR_CART = "tap_on_a_mennu_item_if_you_want_to_add_it_to_your_cart";
    public static final String PLEASE_PICK_A_MODE = "please_pick_a_mode";
    public static final String SKIP = "skip";
    public static final String ORDER_CONFIRMED = "order_confirmed";
    public static final String REACH_US_THROUGH = "reach_us_through";
    public static final String THIS_EXPIRES_ON = "this_expires_on";
    public static final String SUBMIT_RATING = "submit_rating";
    public static final String ITEM_NOT_AVAILABLE = "item_not_available";
    /**
     * As with the entry above, the key does not equal the lower-cased name exactly, so compare
     * against the literal. ITEM_NOT_AVAILABLE and the _FOR_PICKUP and _FOR_DELIVERY variants are
     * separate keys.
     */
    public static final String ITEM_ONLY_AVAILABLE = "item_only_availble";
    public static final String ITEM_NOT_AVAILABLE_FOR_PICKUP = "item_not_available_for_pickup";
    public static final String ITEM_NOT_AVAILABLE_FOR_DELIVERY = "item_not_available_for_delivery";
    public static final String SCHEDULED_ORDER_MAXIMUM = "scheduled_order_maximum";
    /**
     * The name and key differ by more than case, and only the literal leaves the class. Renaming
     * the field leaves the key unchanged; editing the literal changes it everywhere after
     * recompilation.
     */
    public static final String TAX_IDENTIICATION_NO = "tax_identification_no";
    public static final String DIGITAL_OFFERS_CAPS = "digital_offers_caps";
    public static final String KING_OF_SAVINGS_CAPS = "king_of_savings_caps";
    public static final String MIN_OF_MAX = "min_of_max";
    public static final String FAVORITES = "favorites";
    public static final String YES_CAPS = "yes_caps";
    public static final String YOU_CAN_CHECK_OUT_OUR_DISCOUNTED = "you_can_check_out_our_discounted";
    public static final String YOU_CAN_CHOOSE_ONE_OF_THE_FOLLOWING = "you_can_choose_one_of_the_following";
    public static final String SET_A_DELIVERY_TIME = "set_a_delivery_time";
    public static final String CUSTOMIZE = "customize";
    public static final String OK = "ok";
    /**
     * Lower-casing the name gives get_all_your_deliveries_together, but the key omits the word
     * your. Match by the literal.
     */
    public static final String GET_ALL_YOUR_DELIVERIES_TOGETHER = "get_all_deliveries_together";
    public static final String TOTAL_CARBS = "total_carbs";
    public static final String TOTAL_CALORIES = "total_calories";
    public static final String TOTAL_PROTEIN = "total_protein";
    public static final String TOTAL_FATS = "total_fats";
    public static final String LOYALTY_EXPIRY_DAYS = "loyalty_expiry_days";
    public static final String LOYALTY_TOTAL_EARNED_POINTS = "loyalty_total_earned_points";
    public static final String LOYALTY_PAGE = "loyalty_page";
    public static final String POWERED_BY = "powered_by";
    public static final String CART_IS_EMPTY = "cart_is_empty";
    public static final String DISABLED_ITEMS_PICKUP = "disabled_items_pickup";
    public static final String DISABLED_ITEMS_DELIVERY = "disabled_items_delivery";
    public static final String VAT_INCLUDED = "vat_included";
    /**
     * The only value here with spaces and capital letters rather than the lower-case underscore
     * form. Any processing that assumes that form would treat this entry differently from the
     * rest. VAT_INCLUDED, VAT_INCLUSIVE_LABEL and TOTAL_INCLUSIVE_VAT are separate keys.
     */
    public static final String TOTAL_IS_INCLUSIVE_OF_VAT = "Total is inclusive of VAT";
    public static final String RIYAN_EQUIVALENT = "riyan_equivalent";
    public static final String SUBSCRIPTIONS = "subscriptions";
    public static final String SUBSCRIPTION_MENU = "subscription_menu";
    public static final String PLAN_DETAILS = "plan_details";
    /**
     * The name and key share no words, so a search for either will not surface the other. Keep
     * both in mind when renaming or matching.
     */
    public static final String SANDWICH_ONLY = "ala_carte_only";
    public static final String VERSION = "version";
    public static final String VERSION_BUILD = "version_build";
    /**
     * The longer name adds nothing to the key: the value equals
     * YOU_CAN_CHOOSE_ONE_OF_THE_FOLLOWING, so both fields are one interned String. Swapping one
     * for the other changes nothing at runtime.
     */
    public static final String YOU_CAN_CHOOSE_ONE_OF_THE_FOLLOWING_ITEMS_AT_A_DISCOUNTED_PRICE = "you_can_choose_one_of_the_following";
    public static final String MEAL_DEAL = "meal_deal";
    public static final String ONE_DISCOUNT_ONLY_MESSAGE = "one_discount_only_message";
    public static final String WE_SENT_YOUR_NEW_PASSWORD = "we_sent_your_new_password";
    public static final String WE_WILL_SEND_YOU_A_NEW_PASSWORD = "we_will_send_you_a_new_password";
    public static final String FREE_CAPS = "free_caps";
    public static final String DINE_IN = "dine_in";
    /**
     * Holds pickup_from_caps, not a key built from the word at. PICKUP_FROM holds the suffix-free
     * pickup_from, and CURBSIDE_PICKUP_FROM_CAPS is a third key.
     */
    public static final String PICKUP_AT = "pickup_from_caps";
    public static final String ADD_AND_CONTINUE = "add_and_continue";
    public static final String FREE_PRICE = "free_price";
    public static final String MAXIMUM_DISCOUNT_AMOUNT = "maximum_discount_amount";
    public static final String YOUR_MESSAGE_GOES_HERE = "your_message_goes_here";
    public static final String SEND_CODE_CAPS = "send_code_caps";
    /**
     * Pairs with RESEND_SECONDS only in meaning. The two values differ by the in and _caps parts,
     * so they are independent keys.
     */
    public static final String RESEND_IN_SECONDS_CAPS = "resend_in_seconds_caps";
    public static final String RESEND_CAPS = "resend_caps";
    public static final String NOTE_PLACEHOLDER = "note_placeholder";
    public static final String SAVE_CHANGES = "save_changes";
    public static final String IF_YOU_HAVE_ANY_CONCERNS = "if_you_have_any_concerns";
    public static final String ADD_TO_CART_CAPS = "add_to_cart_caps";
    /**
     * The key is the plural saved_locations, which differs from the lower-cased name. It is also
     * distinct from SAVED_DELIVERY_LOCATIONS and SAVE_ADDRESS.
     */
    public static final String SAVE_LOCATION = "saved_locations";
    public static final String PICKUP_FROM = "pickup_from";
    public static final String PLACE = "place";
    public static final String VERIFY_PHONE_NUMBER_CAPS = "verify_phone_number_caps";
    public static final String VERIFY_PHONE_NUMBER_MESSAGE = "verify_phone_number_message";
    public static final String ENTER_EMAIL = "enter_email";
    public static final String EMAIL_ADDRESS_INVALID = "email_address_invalid";
    public static final String EMAIL_ADDRESS_REQUIRED = "email_address_required";
    public static final String PASSWORD_CRITERIA = "password_criteria";
    public static final String PASSWORD_LIMIT = "password_limit";
    public static final String CONFIRM_PASSWORD = "confirm_password";
    /**
     * The suffixes run against the keys here: ENTER_PHONE_NUMBER_NO_CAPS holds the plain
     * enter_phone_number, and the suffix-free ENTER_PHONE_NUMBER below holds the _caps key.
     * ENTER_PHONE_NUMBER_HERE and ENTER_NUMBER_HERE are further separate keys.
     */
    public static final String ENTER_PHONE_NUMBER_NO_CAPS = "enter_phone_number";
    public static final String ENTER_PHONE_NUMBER = "enter_phone_number_caps";
    public static final String PASSWORD_MINIMUM_CHARACTERS = "password_minimum_characters";
    public static final String RESET_PASSWORD_ERROR = "reset_password_error";
    public static final String ADD_TO_BAG = "add_to_bag";
    public static final String OPTIONAL = "optional";
    public static final String UPLOAD_SELECTED_IMAGE = "upload_selected_image";
    public static final String UPLOAD_AN_IMAGE = "upload_an_image";
    public static final String ADD_AN_IMAGE_CAPS = "add_an_image_caps";
    public static final String MY_PROFILE = "my_profile";
    public static final String AMOUNT_LESS_THAN_TOTAL = "amount_less_than_total";
    public static final String AVERAGE_DAILY_NUTRITION_FACTS = "average_daily_nutrition_facts";
    public static final String CALORIES = "calories";
    public static final String CAL = "cal";
    public static final String PICK_A_BRANCH = "pick_a_branch";
    public static final String SHOW_FACILITY = "show_facility";
    public static final String DISTANCE = "distance";
    public static final String NEWEST_TO_OLDEST = "newest_to_oldest";
    public static final String OLDEST_TO_NEWEST = "oldest_to_newest";
    public static final String BRANCH_CAPS = "branch_caps";
    public static final String METERS = "meters";
    public static final String NAME = "name";
    public static final String MAKER = "maker";
    public static final String YOU_MUST_PICKUP_FROM = "you_must_pickup_from";
    public static final String EMAIL_ADDRESS = "email_address";
    public static final String ZERO_RESULTS = "zero_results";
    public static final String SELECT_ORDER = "select_order";
    public static final String AT = "at";
    public static final String SELECT_DELIVERY_ADDRESS = "select_delivery_address";
    public static final String LEAVE_A_NOTE_TO_THE_DRIVER = "leave_a_note_to_the_driver";
    public static final String DRIVER_MESSAGE = "driver_message";
    public static final String DRIVER = "driver";
    public static final String POPULAR_NOW_CAPS = "popular_now_caps";
    public static final String PRESS_ON_THE_BUTTON_TO_ADD_ONE = "press_on_the_button_to_add_one";
    public static final String DELIVER_TO_CAPS = "deliver_to_caps";
    public static final String PROMO = "promo";
    public static final String EDIT = "edit";
    public static final String UNABLE_TO_SAVE_ADDRESS = "unable_to_save_address";
    public static final String DELETE_CAPS = "delete_caps";
    public static final String ADDRESS_SET = "address_set";
    /**
     * AM and PM are two separate keys. This class does no time formatting, so choosing between
     * them depends on the caller's own hour value.
     */
    public static final String AM = "am";
    public static final String PM = "pm";
    public static final String UPLOAD_FROM_GALLERY = "upload_from_gallery";
    public static final String NAME_VALIDATION = "name_validation";
    public static final String MINUTE = "minute";
    public static final String TRACK_ORDER = "track_order";
    public static final String DISCOUNT = "discount";
    public static final String DINE_IN_AT = "dine_in_at";
    public static final String CLOSED = "closed";
    public static final String SELECT_THIS_BRANCH = "select_this_branch";
    public static final String ADDRESSES = "addresses";
    public static final String ADDRESS_LABEL = "address_label";
    public static final String ADD_A_CAR_MESSAGE = "add_a_car_message";
    /**
     * Despite the CAPS in its name, the key ends in _plus. It differs from both ADD_A_NEW_ADDRESS
     * and ADD_A_NEW_ADDRESS_NEW, which share add_a_new_address.
     */
    public static final String ADD_A_NEW_ADDRESS_CAPS = "add_a_new_address_plus";
    /**
     * Duplicates the value of ADD_A_NEW_ADDRESS, so both fields name the same interned String.
     * Changing only this literal would separate the two.
     */
    public static final String ADD_A_NEW_ADDRESS_NEW = "add_a_new_address";
    public static final String APPLY_CODE = "apply_code";
    public static final String ATTACH_PHOTO = "attach_photo";
    public static final String AVAIL_SELECTED_ITEM = "avail_selected_item";
    /**
     * The literal does not equal the lower-cased name letter for letter, so copy it exactly when
     * comparing against stored keys. CONFIRM_NEW_PASSWORD, NEW_PASSWORD and ENTER_NEW_PASSWORD are
     * separate keys.
     */
    public static final String CHANGE_PASSWORD = "change_pasword";
    public static final String CHANGE_PROMO = "change_promo";
    public static final String CHOOSE = "choose";
    public static final String CLOSE = "close";
    public static final String CONFIRM_NEW_PASSWORD = "confirm_new_password";
    public static final String CUSTOMER_MESSAGE = "customer_message";
    public static final String DELETE = "delete";
    public static final String DELIVER_TO = "deliver_to";
    public static final String DISCOUNT_LABEL = "discount_label";
    public static final String DONE = "done";
    public static final String DRINKS = "drinks";
    public static final String EMAIL_ADDRESS_CAPS = "email_address_caps";
    public static final String FIND_YOUR_BK_SIDEBAR = "find_your_bk_sidebar";
    public static final String FRIES = "fries";
    public static final String FULL_NAME = "full_name";
    public static final String ITEMS_BY_PRESSING_ON_THE_BUTTON_BELOW = "items_by_pressing_on_the_button_below";
    /**
     * The value and the lower-cased name differ by one letter in the middle word. Match against
     * the literal; ITEMS_BY_PRESSING_ON_THE_BUTTON_BELOW is an unrelated key.
     */
    public static final String ITEMS_IN_YOU_CART = "items_in_your_cart";
    public static final String LOCATION_ADDRESS_HERE = "location_address_here";
    public static final String MEAL = "meal";
    public static final String MORE_DETAILS_CAPS = "more_details_caps";
    public static final String NO_DIRECTIONS_FOUND = "no_directions_found";
    public static final String NO_FAVORITES_FOUND = "no_favorites_found";
    public static final String ORDER_AGAIN_CAPS = "order_again_caps";
    public static final String ORDER_HISTORY_SIDEBAR = "order_history_sidebar";
    public static final String ORDER_TRACKER_CAPS = "order_tracker_caps";
    public static final String OR_ENTER_WITH = "or_enter_with";
    public static final String PAYMENT_CAPS = "payment_caps";
    public static final String PHONE_NUMBER_VERIFIED = "phone_number_verified";
    public static final String PHOTOS = "photos";
    public static final String PLACE_SCHEDULED_ORDER = "place_scheduled_order";
    public static final String PLATE_NUMBER_OPTIONAL = "plate_number_optional";
    public static final String PLEASE_INPUT_A_COUPON_CODE_FIRST = "please_input_a_coupon_code_first";
    public static final String RATE_THIS_ORDER_CAPS = "rate_this_order_caps";
    public static final String REGISTER = "register";
    public static final String REMOVE_ADDRESS = "remove_address";
    public static final String REORDER_CAPS = "reorder_caps";
    public static final String REORDER_THIS_CAPS = "reorder_this_caps";
    public static final String SAVE = "save";
    public static final String SEEN = "seen";
    public static final String SENT = "sent";
    public static final String SET_PICKUP_TIME = "set_pickup_time";
    public static final String SIGNED_IN = "signed_in";
    public static final String SORT_BY = "sort_by";
    public static final String TAP_TO_SETUP = "tap_to_setup";
    public static final String TAX = "tax";
    public static final String TIME_EVENT_AVAILABLE = "time_event_available";
    /**
     * TRACKER_CAPS, ORDER_TRACKER_CAPS, TRACK_ORDER, TRACK_ORDER_CAPS and TRACKING_STATUS are five
     * distinct keys. Their names overlap, but their values do not.
     */
    public static final String TRACKER_CAPS = "tracker_caps";
    public static final String TRACKING_STATUS = "tracking_status";
    public static final String TRACK_ORDER_CAPS = "track_order_caps";
    public static final String UPLOAD_IMAGE_CAPS = "upload_image_caps";
    public static final String WHAT_WOULD_YOU_LIKE_TO_EAT = "what_would_you_like_to_eat";
    public static final String WORK = "work";
    public static final String WOULD_YOU_LIKE_TO_ADD_THESE = "would_you_like_to_add_these";
    public static final String YOU = "you";
    public static final String YOUR_CART_CAPS = "your_cart_caps";
    /**
     * The only key in the class that contains a digit. Like every other entry it is a plain
     * literal, so the digit is part of the key text and is not computed here.
     */
    public static final String YOU_CAN_MAKE_EXCEPTIONS_FOR_THIS_LATER_IN_STEP_2 = "you_can_make_exceptions_for_this_later_in_step_2";
}
