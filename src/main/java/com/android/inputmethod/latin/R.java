package com.android.inputmethod.latin;

/** Application-specific resources. */
public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static int rotation_animation = 0x7f01003b;
        public static int key_preview_dismiss_holo = 0x7f010021;
        public static int key_preview_dismiss_lxx = 0x7f010022;
        public static int key_preview_show_up_holo = 0x7f010023;
        public static int key_preview_show_up_lxx = 0x7f010024;
        public static int language_on_spacebar_fadeout = 0x7f010025;
        public static int alt_code_key_while_typing_fadein = 0x7f01000c;
        public static int alt_code_key_while_typing_fadeout = 0x7f01000d;
    }

    public static final class array {
        private array() {}

        public static int predefined_layouts = 0x7f030025;
        public static int predefined_layout_display_names = 0x7f030024;
        public static int predefined_subtypes = 0x7f030026;
        public static int langs = 0x7f030021;
        public static int keyboard_heights = 0x7f030019;
        public static int locale_and_extra_value_to_keyboard_layout_set_map = 0x7f030022;
        public static int keyboard_switcher_emoji = 0x7f03001a;
        public static int keyboard_switcher_symbols_shifted = 0x7f03001b;
        public static int keyboard_theme_names = 0x7f03001d;
        public static int keyboard_theme_ids = 0x7f03001c;
        public static int auto_correction_threshold_modes = 0x7f030003;
        public static int auto_correction_threshold_mode_indexes = 0x7f030002;
        public static int auto_correction_threshold_values = 0x7f030004;
        public static int subtype_locale_exception_keys = 0x7f030028;
        public static int subtype_locale_displayed_in_root_locale = 0x7f030027;
        public static int lang_code = 0x7f030020;
        public static int emoji_eight_activity = 0x7f030008;
        public static int emoji_eight_animals_nature = 0x7f030009;
        public static int emoji_eight_flags = 0x7f03000a;
        public static int emoji_eight_food_drink = 0x7f03000b;
        public static int emoji_eight_objects = 0x7f03000c;
        public static int emoji_eight_smiley_people = 0x7f03000d;
        public static int emoji_eight_smiley_people_boring = 0x7f03000e;
        public static int emoji_eight_symbols = 0x7f03000f;
        public static int emoji_eight_travel_places = 0x7f030010;
        public static int emoji_emoticons = 0x7f030011;
        public static int emoji_faces = 0x7f030012;
        public static int emoji_flags = 0x7f030013;
        public static int emoji_nature = 0x7f030014;
        public static int emoji_objects = 0x7f030015;
        public static int emoji_places = 0x7f030016;
        public static int emoji_recents = 0x7f030017;
        public static int emoji_symbols = 0x7f030018;
        public static int phantom_sudden_move_event_device_list = 0x7f030023;
        public static int keypress_volumes = 0x7f03001f;
        public static int keypress_vibration_durations = 0x7f03001e;
        public static int touch_position_correction_data_default = 0x7f030029;
        public static int touch_position_correction_data_holo = 0x7f03002a;
        public static int com_google_firebase_crashlytics_build_ids_lib = 0x7f030007;
        public static int com_google_firebase_crashlytics_build_ids_arch = 0x7f030005;
        public static int com_google_firebase_crashlytics_build_ids_build_id = 0x7f030006;
    }

    public static final class attr {
        private attr() {}

        public static int elementKeyboard = 0x7f0401e6;
        public static int elementName = 0x7f0401e7;
        public static int parentStyle = 0x7f040462;
        public static int navigateNext = 0x7f04043c;
        public static int navigatePrevious = 0x7f04043d;
        public static int clobberSettingsKey = 0x7f040111;
        public static int passwordInput = 0x7f040463;
        public static int imeAction = 0x7f0402d6;
        public static int languageCode = 0x7f040347;
        public static int countryCode = 0x7f040199;
        public static int horizontalGap = 0x7f04029c;
        public static int rowHeight = 0x7f0404a7;
        public static int keySelectionByDraggingFinger = 0x7f040329;
        public static int hasShortcutKey = 0x7f04028a;
        public static int languageSwitchKeyEnabled = 0x7f04034e;
        public static int localeCode = 0x7f0403ab;
        public static int supportedScript = 0x7f04053c;
        public static int supportsSplitLayout = 0x7f04053d;
        public static int isSplitLayout = 0x7f0402ea;
        public static int minMoreSuggestionsWidth = 0x7f040400;
        public static int maxMoreSuggestionsRow = 0x7f0403ed;
        public static int keyXPos = 0x7f040336;
        public static int keyWidth = 0x7f040335;
        public static int moreKeys = 0x7f04040c;
        public static int additionalMoreKeys = 0x7f040035;
        public static int backgroundType = 0x7f040090;
        public static int functionalKeyBackground = 0x7f040263;
        public static int spacebarBackground = 0x7f0404fc;
        public static int translationKeyBackground = 0x7f0405ed;
        public static int state_left_edge = 0x7f040519;
        public static int state_right_edge = 0x7f04051c;
        public static int keyboardLayout = 0x7f040339;
        public static int keyboardLayoutSet = 0x7f04033a;
        public static int keyboardLayoutSetElement = 0x7f04033b;
        public static int keyboardStyle = 0x7f04033e;
        public static int visualInsetsRight = 0x7f040600;
        public static int touchPositionCorrectionData = 0x7f0405d8;
        public static int styleName = 0x7f040524;
        public static int keyStyle = 0x7f04032f;
        public static int codesArray = 0x7f04011e;
        public static int textsArray = 0x7f04059c;
        public static int isIconDefined = 0x7f0402e3;
        public static int altCode = 0x7f04006a;
        public static int iconDeleteKey = 0x7f0402a1;
        public static int iconDoneKey = 0x7f0402a2;
        public static int iconEnterKey = 0x7f0402b7;
        public static int iconPreviousKey = 0x7f0402be;
        public static int iconNextKey = 0x7f0402bc;
        public static int iconGoKey = 0x7f0402b8;
        public static int iconSearchKey = 0x7f0402bf;
        public static int iconSendKey = 0x7f0402c0;
        public static int iconSettingsKey = 0x7f0402c1;
        public static int iconShiftKey = 0x7f0402c2;
        public static int iconShiftKeyShifted = 0x7f0402c3;
        public static int iconShortcutKey = 0x7f0402c4;
        public static int iconShortcutKeyDisabled = 0x7f0402c5;
        public static int iconSpaceKey = 0x7f0402c7;
        public static int iconSpaceKeyForNumberLayout = 0x7f0402c8;
        public static int iconTabKey = 0x7f0402cb;
        public static int iconImeKey = 0x7f0402ba;
        public static int iconLanguageSwitchKey = 0x7f0402bb;
        public static int iconTranslationKey = 0x7f0402ce;
        public static int iconZwjKey = 0x7f0402cf;
        public static int iconZwnjKey = 0x7f0402d0;
        public static int iconEmojiActionKey = 0x7f0402a3;
        public static int iconEmojiNormalKey = 0x7f0402b4;
        public static int iconEmojiRecentsTab = 0x7f0402b5;
        public static int iconEmojiCategory1Tab = 0x7f0402ab;
        public static int iconEmojiCategory2Tab = 0x7f0402ac;
        public static int iconEmojiCategory3Tab = 0x7f0402ad;
        public static int iconEmojiCategory4Tab = 0x7f0402ae;
        public static int iconEmojiCategory5Tab = 0x7f0402af;
        public static int iconEmojiCategory6Tab = 0x7f0402b0;
        public static int iconEmojiCategory7Tab = 0x7f0402b1;
        public static int iconEmojiCategory8Tab = 0x7f0402b2;
        public static int iconEmojiCategory9Tab = 0x7f0402b3;
        public static int iconEmojiCategory10Tab = 0x7f0402a4;
        public static int iconEmojiCategory11Tab = 0x7f0402a5;
        public static int iconEmojiCategory12Tab = 0x7f0402a6;
        public static int iconEmojiCategory13Tab = 0x7f0402a7;
        public static int iconEmojiCategory14Tab = 0x7f0402a8;
        public static int iconEmojiCategory15Tab = 0x7f0402a9;
        public static int iconEmojiCategory16Tab = 0x7f0402aa;
        public static int keyLabelSize = 0x7f040319;
        public static int keyLetterSize = 0x7f04031b;
        public static int keyLabelOffCenterRatio = 0x7f040318;
        public static int keyHintLabel = 0x7f04030c;
        public static int keyHintLabelRatio = 0x7f04030f;
        public static int keyHintLabelOffCenterRatio = 0x7f04030e;
        public static int keyLargeLetterRatio = 0x7f04031a;
        public static int keyHintLetterRatio = 0x7f040313;
        public static int keyHintLabelVerticalAdjustment = 0x7f040310;
        public static int keyShiftedLetterHintRatio = 0x7f04032d;
        public static int keyPreviewTextRatio = 0x7f040326;
        public static int languageOnSpacebarTextRatio = 0x7f04034b;
        public static int keyTextShadowRadius = 0x7f040333;
        public static int keyTextShadowColor = 0x7f040332;
        public static int languageOnSpacebarTextShadowRadius = 0x7f04034d;
        public static int languageOnSpacebarTextShadowColor = 0x7f04034c;
        public static int keyTextColor = 0x7f040330;
        public static int functionalTextColor = 0x7f040264;
        public static int keyTextInactivatedColor = 0x7f040331;
        public static int keyShiftedLetterHintActivatedColor = 0x7f04032a;
        public static int keyShiftedLetterHintInactivatedColor = 0x7f04032b;
        public static int keyHintLetterColor = 0x7f040311;
        public static int keyHintLabelColor = 0x7f04030d;
        public static int keyPreviewTextColor = 0x7f040325;
        public static int languageOnSpacebarTextColor = 0x7f04034a;
        public static int keyLabelFlags = 0x7f040317;
        public static int keyIconDisabled = 0x7f040316;
        public static int keyboardTheme = 0x7f04033f;
        public static int isMultiLine = 0x7f0402e8;
        public static int suppressKeyPreviewAfterBatchInputDuration = 0x7f04053e;
        public static int alphaObsoleted = 0x7f040068;
        public static int altCodeKeyWhileTypingFadeoutAnimator = 0x7f04006c;
        public static int altCodeKeyWhileTypingFadeinAnimator = 0x7f04006b;
        public static int ignoreAltCodeKeyTimeout = 0x7f0402d2;
        public static int languageOnSpacebarFadeoutAnimator = 0x7f040348;
        public static int languageOnSpacebarFinalAlpha = 0x7f040349;
        public static int themeId = 0x7f04059e;
        public static int mainKeyboardViewStyle = 0x7f0403b1;
        public static int moreKeysKeyboardStyle = 0x7f04040f;
        public static int moreKeysKeyboardViewStyle = 0x7f040411;
        public static int moreKeysKeyboardViewForActionStyle = 0x7f040410;
        public static int moreSuggestionsKeyboardViewStyle = 0x7f040413;
        public static int moreKeysKeyboardLayout = 0x7f04040e;
        public static int moreKeysKeyboardForActionLayout = 0x7f04040d;
        public static int moreKeysTemplate = 0x7f040412;
        public static int state_has_morekeys = 0x7f040517;
        public static int verticalCorrection = 0x7f0405f9;
        public static int visualInsetsLeft = 0x7f0405ff;
        public static int keyBackground = 0x7f04030b;
        public static int keyActionFlags = 0x7f04030a;
        public static int maxMoreKeysColumn = 0x7f0403ec;
        public static int suggestionStripIconStyle = 0x7f040534;
        public static int suggestionWordStyle = 0x7f040537;
        public static int suggestionsCountInStrip = 0x7f040538;
        public static int colorTypedWord = 0x7f04016a;
        public static int colorAutoCorrect = 0x7f04012c;
        public static int colorSuggested = 0x7f04015a;
        public static int colorValidTypedWord = 0x7f04016b;
        public static int minValue = 0x7f040403;
        public static int maxValue = 0x7f0403ef;
        public static int stepValue = 0x7f040521;
        public static int mode = 0x7f04040b;
        public static int verticalGap = 0x7f0405fa;
        public static int showMoreKeysKeyboardAtTouchedPoint = 0x7f0404e2;
        public static int divider = 0x7f0401c4;
        public static int allowRedundantMoreKeys = 0x7f040065;
        public static int gestureDetectFastMoveSpeedThreshold = 0x7f040266;
        public static int gestureDynamicDistanceThresholdFrom = 0x7f040267;
        public static int gestureDynamicDistanceThresholdTo = 0x7f040268;
        public static int gestureDynamicThresholdDecayDuration = 0x7f040269;
        public static int gestureDynamicTimeThresholdFrom = 0x7f04026a;
        public static int gestureDynamicTimeThresholdTo = 0x7f04026b;
        public static int gestureFloatingPreviewColor = 0x7f04026c;
        public static int gestureFloatingPreviewHorizontalPadding = 0x7f04026d;
        public static int gestureFloatingPreviewRoundRadius = 0x7f04026e;
        public static int gestureFloatingPreviewTextColor = 0x7f04026f;
        public static int gestureFloatingPreviewTextLingerTimeout = 0x7f040270;
        public static int gestureFloatingPreviewTextOffset = 0x7f040271;
        public static int gestureFloatingPreviewTextSize = 0x7f040272;
        public static int gestureFloatingPreviewVerticalPadding = 0x7f040273;
        public static int gestureRecognitionMinimumTime = 0x7f040275;
        public static int gestureRecognitionSpeedThreshold = 0x7f040276;
        public static int gestureRecognitionUpdateTime = 0x7f040277;
        public static int gestureSamplingMinimumDistance = 0x7f040278;
        public static int gestureStaticTimeThresholdAfterFastTyping = 0x7f040279;
        public static int gestureTrailBodyRatio = 0x7f04027a;
        public static int gestureTrailColor = 0x7f04027b;
        public static int gestureTrailEndWidth = 0x7f04027c;
        public static int gestureTrailFadeoutDuration = 0x7f04027d;
        public static int gestureTrailFadeoutStartDelay = 0x7f04027e;
        public static int gestureTrailMaxInterpolationAngularThreshold = 0x7f04027f;
        public static int gestureTrailMaxInterpolationDistanceThreshold = 0x7f040280;
        public static int gestureTrailMaxInterpolationSegments = 0x7f040281;
        public static int gestureTrailMinSamplingDistance = 0x7f040282;
        public static int gestureTrailShadowRatio = 0x7f040283;
        public static int gestureTrailStartWidth = 0x7f040284;
        public static int gestureTrailUpdateInterval = 0x7f040285;
        public static int keyPopupHintLetter = 0x7f04031c;
        public static int keyPopupHintLetterPadding = 0x7f04031d;
        public static int keyHintLetterPadding = 0x7f040312;
        public static int keyShiftedLetterHintPadding = 0x7f04032c;
        public static int keySpec = 0x7f04032e;
        public static int keyTypeface = 0x7f040334;
        public static int keyHysteresisDistance = 0x7f040314;
        public static int keyHysteresisDistanceForSlidingModifier = 0x7f040315;
        public static int slidingKeyInputPreviewColor = 0x7f0404f6;
        public static int slidingKeyInputPreviewWidth = 0x7f0404f8;
        public static int slidingKeyInputPreviewBodyRatio = 0x7f0404f5;
        public static int slidingKeyInputPreviewShadowRatio = 0x7f0404f7;
        public static int categoryPageIndicatorBackground = 0x7f0400e3;
        public static int categoryPageIndicatorColor = 0x7f0400e4;
        public static int touchNoiseThresholdDistance = 0x7f0405d6;
        public static int touchNoiseThresholdTime = 0x7f0405d7;
        public static int spacebarIconWidthRatio = 0x7f0404fd;
        public static int enableProximityCharsCorrection = 0x7f0401f0;
        public static int centerSuggestionPercentile = 0x7f0400e6;
        public static int keyRepeatStartTimeout = 0x7f040328;
        public static int keyRepeatInterval = 0x7f040327;
        public static int keyPreviewShowUpAnimator = 0x7f040324;
        public static int keyPreviewDismissAnimator = 0x7f040320;
        public static int keyPreviewBackground = 0x7f04031f;
        public static int keyPreviewOffset = 0x7f040323;
        public static int keyPreviewHeight = 0x7f040321;
        public static int keyPreviewLingerTimeout = 0x7f040322;
        public static int longPressShiftLockTimeout = 0x7f0403b0;
        public static int suggestionStripOptions = 0x7f040535;
        public static int suggestionStripViewStyle = 0x7f040536;
        public static int inputViewStyle = 0x7f0402e1;
        public static int keyboardViewStyle = 0x7f040341;
        public static int keyboardTopPadding = 0x7f040340;
        public static int keyboardBottomPadding = 0x7f040337;
        public static int keyboardLeftPadding = 0x7f04033c;
        public static int keyboardRightPadding = 0x7f04033d;
        public static int categoryIndicatorEnabled = 0x7f0400e2;
        public static int categoryIndicatorBackground = 0x7f0400e0;
        public static int categoryIndicatorDrawable = 0x7f0400e1;
        public static int emojiPalettesViewStyle = 0x7f0401ed;
        public static int adViewContainerStyle = 0x7f04002f;
        public static int adViewLoadingProgressBarStyle = 0x7f040032;
        public static int adViewLoadingStyle = 0x7f040033;
        public static int adViewDividerStyle = 0x7f040030;
        public static int adViewHeadlineStyle = 0x7f040031;
        public static int adViewBodyStyle = 0x7f04002d;
        public static int adViewCallToActionStyle = 0x7f04002e;
        public static int adViewAdAttributionStyle = 0x7f04002c;
        public static int backgroundDimAlpha = 0x7f040086;
    }

    public static final class bool {
        private bool() {}

        public static int config_default_sound_enabled = 0x7f050008;
        public static int config_default_vibration_enabled = 0x7f050009;
        public static int config_default_key_preview_popup = 0x7f050005;
        public static int config_enable_show_key_preview_popup_option = 0x7f05000a;
        public static int config_enable_show_voice_key_option = 0x7f05000b;
        public static int config_default_phrase_gesture_enabled = 0x7f050007;
        public static int config_gesture_input_enabled_by_build_config = 0x7f05000c;
        public static int config_show_more_keys_keyboard_at_touched_point = 0x7f05000f;
        public static int config_default_next_word_prediction = 0x7f050006;
        public static int config_block_potentially_offensive = 0x7f050004;
        public static int config_use_fullscreen_mode = 0x7f050010;
        public static int config_key_selection_by_dragging_finger = 0x7f05000d;
        public static int display_notification_for_user_requested_update = 0x7f050014;
        public static int display_notification_for_auto_update = 0x7f050013;
        public static int dict_downloads_visible_in_download_UI = 0x7f050012;
        public static int metadata_downloads_visible_in_download_UI = 0x7f050019;
        public static int allow_over_metered = 0x7f050002;
        public static int allow_over_roaming = 0x7f050003;
        public static int current_language_has_spaces = 0x7f050011;
        public static int im_is_default = 0x7f050018;
    }

    public static final class color {
        public static int black = 0x7f060043;
        public static int dark_tint = 0x7f06006d;
        public static int darker_gray = 0x7f06006e;
        public static int dull_gray = 0x7f060099;
        public static int green = 0x7f0600a6;
        public static int lighter_gray = 0x7f0600ca;
        public static int background_gray = 0x7f060040;
        public static int candidate_other = 0x7f060054;
        public static int candidate_background = 0x7f060052;
        public static int candidate_recommended = 0x7f060055;
        public static int candidate_normal = 0x7f060053;
        public static int gesture_floating_preview_color_lxx_dark = 0x7f0600a2;
        public static int gesture_floating_preview_color_lxx_light = 0x7f0600a3;
        public static int gesture_floating_preview_color_holo = 0x7f0600a1;
        public static int gesture_trail_color_lxx_dark = 0x7f0600a4;
        public static int gesture_trail_color_lxx_light = 0x7f0600a5;
        public static int auto_correct_color_lxx_dark = 0x7f06003c;
        public static int auto_correct_color_lxx_light = 0x7f06003d;
        public static int emoji_tab_page_indicator_background_lxx_dark = 0x7f06009b;
        public static int emoji_tab_page_indicator_background_lxx_light = 0x7f06009c;
        public static int emoji_tab_page_indicator_background_holo = 0x7f06009a;
        public static int main_native_bg_color = 0x7f06027e;
        public static int color_one = 0x7f06005f;
        public static int color_two = 0x7f060061;
        public static int color_three = 0x7f060060;
        public static int color_four = 0x7f06005e;
        public static int color_five = 0x7f06005d;
        public static int colorPrimary = 0x7f06005b;
        public static int colorPrimaryDark = 0x7f06005c;
        public static int colorAccent = 0x7f06005a;
        public static int key_background_lxx_dark = 0x7f0600af;
        public static int key_background_pressed_lxx_dark = 0x7f0600b1;
        public static int key_background_lxx_light = 0x7f0600b0;
        public static int key_background_pressed_lxx_light = 0x7f0600b2;
        public static int key_text_color_holo = 0x7f0600bc;
        public static int key_functional_text_color_lxx_dark = 0x7f0600b3;
        public static int key_functional_text_color_lxx_light = 0x7f0600b4;
        public static int key_text_color_lxx_dark = 0x7f0600bd;
        public static int key_preview_text_color_lxx_dark = 0x7f0600b9;
        public static int key_text_color_lxx_light = 0x7f0600be;
        public static int key_text_inactive_color_lxx_dark = 0x7f0600c0;
        public static int key_text_inactive_color_lxx_light = 0x7f0600c1;
        public static int key_text_inactivated_color_holo = 0x7f0600bf;
        public static int key_shifted_letter_hint_activated_color_holo = 0x7f0600ba;
        public static int key_shifted_letter_hint_inactivated_color_holo = 0x7f0600bb;
        public static int key_hint_letter_color_holo = 0x7f0600b6;
        public static int key_hint_label_color_holo = 0x7f0600b5;
        public static int key_hint_letter_color_lxx_dark = 0x7f0600b7;
        public static int key_hint_letter_color_lxx_light = 0x7f0600b8;
        public static int highlight_color_ics = 0x7f0600a7;
        public static int highlight_translucent_color_ics = 0x7f0600ab;
        public static int highlight_color_klp = 0x7f0600a8;
        public static int highlight_translucent_color_klp = 0x7f0600ac;
        public static int highlight_color_lxx_dark = 0x7f0600a9;
        public static int highlight_color_lxx_light = 0x7f0600aa;
        public static int language_on_spacebar_text_color_lxx_dark = 0x7f0600c8;
        public static int language_on_spacebar_text_color_lxx_light = 0x7f0600c9;
        public static int ad_loading_color = 0x7f06001b;
        public static int keyboard_ad_view_light_theme_background_tint = 0x7f0600c6;
        public static int keyboard_ad_view_light_theme_foreground_tint = 0x7f0600c7;
        public static int keyboard_ad_view_dark_theme_background_tint = 0x7f0600c2;
        public static int keyboard_ad_view_dark_theme_foreground_tint = 0x7f0600c3;
        public static int keyboard_ad_view_divider_light_theme_color = 0x7f0600c5;
        public static int keyboard_ad_view_divider_dark_theme_color = 0x7f0600c4;
        public static int md_theme_dark_background = 0x7f06035d;
        public static int md_theme_dark_background_highContrast = 0x7f06035e;
        public static int md_theme_dark_background_mediumContrast = 0x7f06035f;
        public static int md_theme_dark_error = 0x7f060360;
        public static int md_theme_dark_errorContainer = 0x7f060361;
        public static int md_theme_dark_errorContainer_highContrast = 0x7f060362;
        public static int md_theme_dark_errorContainer_mediumContrast = 0x7f060363;
        public static int md_theme_dark_error_highContrast = 0x7f060364;
        public static int md_theme_dark_error_mediumContrast = 0x7f060365;
        private color() {
        }

        public static int typed_word_color_lxx_dark = 2131100917;
        public static int typed_word_color_klp = 2131100916;
        public static int typed_word_color_lxx_light = 2131100918;
        public static int typed_word_color_ics = 2131100915;
        public static int white = 2131100919;
        public static int suggested_word_background_selected_lxx_dark = 2131100884;
        public static int suggested_word_background_selected_lxx_light = 2131100885;
        public static int suggested_word_color_ics = 2131100886;
        public static int suggested_word_color_klp = 2131100887;
        public static int suggested_word_color_lxx_dark = 2131100888;
        public static int suggested_word_color_lxx_light = 2131100889;
        public static int spotlightBackground = 2131100883;
        public static int track_selector = 2131100899;
        public static int thumb_selector = 2131100896;
        public static int dialog_box_text_and_control_color = 0x7f0604f8;
        public static int md_theme_light_onSurface = 0x7f0604f9;
        public static int md_theme_light_secondary = 0x7f0604fa;
        public static int md_theme_light_surfaceVariant = 0x7f0604fb;
        public static int sat_selected = 0x7f0604fe;
        public static int menu_card = 0x7f060501;
        public static int menu_close = 0x7f060502;
    }


    public static final class dimen {
        private dimen() {}


        public static int config_emoji_category_page_id_height = 2131166084;
        public static int config_default_keyboard_height = 2131166083;
        public static int config_key_preview_height_holo = 2131166098;
        public static int config_key_preview_height_lxx = 2131166099;
        public static int config_key_preview_offset_holo = 2131166100;
        public static int config_key_preview_offset_lxx = 2131166101;
        public static int config_key_hysteresis_distance = 2131166095;
        public static int config_key_hysteresis_distance_for_sliding_modifier = 2131166096;
        public static int config_key_hint_letter_padding = 2131166094;
        public static int config_key_shifted_letter_hint_padding = 2131166102;
        public static int config_key_popup_hint_letter_padding = 2131166097;
        public static int config_keyboard_vertical_correction = 2131166103;
        public static int config_gesture_trail_start_width = 2131166093;
        public static int config_gesture_trail_end_width = 2131166090;
        public static int config_language_on_spacebar_horizontal_margin = 2131166104;
        public static int config_touch_noise_threshold_distance = 2131166121;
        public static int config_gesture_trail_min_sampling_distance = 2131166092;
        public static int config_gesture_trail_max_interpolation_distance_threshold = 2131166091;
        public static int config_suggestions_strip_height = 2131166119;
        public static int config_suggestion_text_size = 2131166117;
        public static int config_suggestion_min_width = 2131166115;
        public static int config_suggestion_text_horizontal_padding = 2131166116;
        public static int config_suggestions_strip_horizontal_margin = 2131166120;
        public static int config_suggestions_strip_edge_key_width = 2131166118;
        public static int config_more_suggestions_key_horizontal_padding = 2131166111;
        public static int config_more_suggestions_bottom_gap = 2131166109;
        public static int config_more_suggestions_modal_tolerance = 2131166112;
        public static int config_more_suggestions_hint_text_size = 2131166110;
        public static int config_more_keys_keyboard_key_height = 2131166105;
        public static int config_more_keys_keyboard_key_horizontal_padding = 2131166106;
        public static int config_more_keys_keyboard_vertical_correction_holo = 2131166108;
        public static int config_more_suggestions_row_height = 2131166113;
        public static int config_more_keys_keyboard_slide_allowance = 2131166107;
        public static int config_sliding_key_input_preview_width = 2131166114;
        public static int config_gesture_floating_preview_text_size = 2131166088;
        public static int config_gesture_floating_preview_horizontal_padding = 2131166085;
        public static int config_gesture_floating_preview_vertical_padding = 2131166089;
        public static int config_gesture_floating_preview_round_radius = 2131166086;
        public static int config_gesture_floating_preview_text_offset = 2131166087;
        public static int config_accessibility_edge_slop = 2131166082;
        public static int setup_welcome_video_top_padding = 2131166860;
        public static int setup_welcome_video_bottom_padding = 2131166859;
        public static int setup_welcome_description_text_size = 2131166857;
        public static int setup_welcome_description_top_margin = 2131166858;
        public static int setup_horizontal_padding = 2131166843;
        public static int setup_vertical_padding = 2131166856;
        public static int setup_title_end_margin = 2131166854;
        public static int setup_title_text_size = 2131166855;
        public static int setup_step_bullet_text_size = 2131166846;
        public static int setup_step_instruction_text_size = 2131166850;
        public static int setup_step_triangle_indicator_height = 2131166852;
        public static int setup_step_action_text_size = 2131166845;
        public static int setup_step_title_text_size = 2131166851;
        public static int setup_step_action_height = 2131166844;
        public static int setup_step_horizontal_padding = 2131166848;
        public static int setup_step_horizontal_padding_half = 2131166849;
        public static int setup_step_vertical_padding = 2131166853;
        public static int setup_step_horizontal_line_height = 2131166847;
    }

    public static final class drawable {
        private drawable() {}
        public static int background_translation_key_light = 2131230996;
        public static int background_translation_key_dark = 2131230995;
        public static int background_splash_native = 2131230993;
        public static int background_stroked_white = 2131230994;
        public static int background_onkeyboard_native = 2131230992;
        public static int background_main_native = 2131230991;
        public static int background_dark_ad_attribution_rounded = 2131230989;
        public static int background_light_ad_attribution_rounded = 2131230990;
        public static int background_circular = 2131230988;
        public static int background_bottom_sheet = 2131230987;
        public static int dark_background_key_functional = 2131231086;
        public static int dark_background_key = 2131231085;
        public static int custom_stepper_bg = 2131231084;
        public static int card_view_bg = 2131231064;
        public static int btn_keyboard_spacebar_klp = 2131231049;
        public static int btn_keyboard_spacebar_lxx_dark = 2131231050;
        public static int btn_keyboard_spacebar_ics = 2131231048;
        public static int btn_keyboard_key_ics = 2131231011;
        public static int btn_keyboard_key_functional_lxx_light = 2131231010;
        public static int btn_keyboard_key_active_lxx_light = 2131231004;
        public static int btn_keyboard_spacebar_lxx_light = 2131231051;
        public static int btn_keyboard_spacebar_pressed_lxx_dark = 2131231054;
        public static int btn_suggestion_lxx_dark = 2131231062;
        public static int btn_keyboard_key_active_ics_dark = 2131231001;
        public static int btn_keyboard_key_normal_on_lxx_dark = 2131231024;
        public static int btn_keyboard_key_pressed_on_klp_dark = 2131231045;
        public static int btn_keyboard_key_active_lxx_dark = 2131231003;
        public static int btn_keyboard_key_lxx_light = 2131231014;
        public static int btn_keyboard_key_normal_on_lxx_light = 2131231025;
        public static int btn_keyboard_key_pressed_ics_light = 2131231037;
        public static int btn_keyboard_spacebar_pressed_lxx_light = 2131231055;
        public static int btn_keyboard_key_popup_lxx_dark = 2131231030;
        public static int btn_keyboard_key_pressed_on_ics_dark = 2131231044;
        public static int btn_keyboard_key_normal_holo_light = 2131231018;
        public static int btn_keyboard_key_pressed_on_lxx_dark = 2131231046;
        public static int btn_keyboard_key_normal_holo_dark = 2131231017;
        public static int btn_keyboard_spacebar_normal_lxx_light = 2131231053;
        public static int btn_keyboard_key_pressed_off_lxx_light = 2131231043;
        public static int btn_suggestion_lxx_light = 2131231063;
        public static int btn_keyboard_key_more_suggestions_lxx_dark = 2131231015;
        public static int btn_keyboard_spacebar_normal_lxx_dark = 2131231052;
        public static int ic_go_key_lxx_light = 2131231221;
        public static int ic_send_key_lxx_dark = 2131231266;
        public static int ic_shift_key_lxx_dark = 2131231279;
        public static int ic_setup_step2 = 2131231274;
        public static int ic_search_key_lxx_dark = 2131231264;
        public static int ic_space_key_lxx_light = 2131231288;
        public static int ic_setting = 2131231268;
        public static int ic_setup_step3 = 2131231275;
        public static int ic_send_key_lxx_light = 2131231267;
        public static int ic_next_key_lxx_dark = 2131231255;
        public static int ic_search_key_lxx_light = 2131231265;
        public static int ic_settings = 2131231269;
        public static int ic_settings_key_lxx_light = 2131231271;
        public static int ic_settings_key_lxx_dark = 2131231270;
        public static int ic_setup_step1 = 2131231273;
        public static int ic_smiley_key_lxx_dark = 2131231285;
        public static int ic_shift_key_lxx_light = 2131231280;
        public static int ic_repeat = 2131231262;
        public static int ic_smiley_key_lxx_light = 2131231286;
        public static int ic_shift_active_light = 2131231278;
        public static int ic_shifted_dark = 2131231283;
        public static int ic_shift_normal_light = 2131231282;
        public static int ic_previous_key_lxx_light = 2131231259;
        public static int ic_shift_normal_dark = 2131231281;
        public static int ic_previous_key_lxx_dark = 2131231258;
        public static int app_icon = 2131230896;
        public static int ic_shift_active_dark = 2131231277;
        public static int btn_suggestion_klp = 2131231061;
        public static int btn_keyboard_key_popup_selected_ics = 2131231032;
        public static int ic_notify_dictionary = 2131231257;
        public static int btn_keyboard_key_popup_lxx_light = 2131231031;
        public static int btn_keyboard_key_pressed_off_klp_dark = 2131231041;
        public static int btn_keyboard_key_popup_ics = 2131231028;
        public static int btn_keyboard_key_functional_lxx_dark = 2131231009;
        public static int btn_keyboard_key_pressed_off_lxx_dark = 2131231042;
        public static int btn_suggestion_ics = 2131231060;
        public static int btn_keyboard_key_pressed_off_ics_dark = 2131231040;
        public static int btn_keyboard_key_normal_off_lxx_light = 2131231021;
        public static int ic_next_key_lxx_light = 2131231256;
        public static int btn_keyboard_key_normal_off_lxx_dark = 2131231020;
        public static int btn_keyboard_key_lxx_dark = 2131231013;
        public static int btn_keyboard_key_normal_off_holo_dark = 2131231019;
        public static int ic_mic_key_lxx_dark = 2131231246;
        public static int btn_keyboard_key_active_pressed_lxx_light = 2131231006;
        public static int btn_keyboard_key_active_pressed_lxx_dark = 2131231005;
        public static int ic_mic_button = 2131231245;
        public static int btn_keyboard_key_popup_klp = 2131231029;
        public static int btn_keyboard_key_pressed_on_lxx_light = 2131231047;
        public static int ic_mic_key_lxx_light = 2131231247;
        public static int btn_keyboard_key_klp = 2131231012;
        public static int btn_keyboard_key_functional_ics = 2131231007;
        public static int btn_keyboard_key_functional_klp = 2131231008;
        public static int btn_keyboard_key_pressed_ics_dark = 2131231036;
        public static int btn_keyboard_key_pressed_klp_dark = 2131231038;
        public static int btn_keyboard_key_pressed_klp_light = 2131231039;
        public static int btn_keyboard_key_more_suggestions_lxx_light = 2131231016;
        public static int btn_keyboard_key_popup_selected_klp = 2131231033;
        public static int ic_emoji_emoticons_lxx_dark = 2131231139;
        public static int ic_emoji_emoticons_lxx_light = 2131231140;
        public static int ic_emoji_activity_activated_holo_dark = 2131231125;
        public static int ic_emoji_activity_normal_lxx_dark = 2131231132;
        public static int ic_emoji_activity_normal_lxx_light = 2131231133;
        public static int emoji_category_tab_unselected_holo_dark = 2131231094;
        public static int ic_emoji_objects_lxx_light = 2131231177;
        public static int ic_emoji_activity_normal_holo_dark = 2131231131;
        public static int ic_emoji_activity_lxx_dark = 2131231129;
        public static int ic_emoji_objects_lxx_dark = 2131231176;
        public static int ic_emoji_emoticons_activated_holo_dark = 2131231135;
        public static int ic_emoji_food_normal_lxx_light = 2131231162;
        public static int ic_emoji_emoticons_activated_lxx_light = 2131231137;
        public static int ic_emoji_flag_activated_lxx_light = 2131231147;
        public static int ic_emoji_places_normal_lxx_dark = 2131231197;
        public static int ic_emoji_people_holo_dark = 2131231184;
        public static int ic_emoji_activity_activated_lxx_dark = 2131231126;
        public static int ic_emoji_people_lxx_light = 2131231186;
        public static int ic_emoji_people_normal_holo_dark = 2131231187;
        public static int ic_emoji_flag_holo_dark = 2131231148;
        public static int ic_emoji_objects_activated_holo_dark = 2131231172;
        public static int ic_emoji_nature_activated_lxx_light = 2131231165;
        public static int ic_emoji_emoticons_normal_lxx_dark = 2131231142;
        public static int ic_emoji_flag_normal_lxx_light = 2131231153;
        public static int ic_emoji_symbols_lxx_light = 2131231213;
        public static int ic_emoji_flag_lxx_light = 2131231150;
        public static int ic_emoji_places_normal_lxx_light = 2131231198;
        public static int ic_emoji_recents_activated_holo_dark = 2131231199;
        public static int ic_emoji_places_activated_holo_dark = 2131231190;
        public static int ic_emoji_activity_holo_dark = 2131231128;
        public static int ic_emoji_nature_activated_holo_dark = 2131231163;
        public static int ic_emoji_flag_lxx_dark = 2131231149;
        public static int ic_emoji_places_lxx_light = 2131231195;
        public static int ic_emoji_food_lxx_light = 2131231159;
        public static int ic_emoji_feature = 2131231144;
        public static int ic_emoji_places_activated_lxx_light = 2131231192;
        public static int ic_emoji_emoticons_normal_holo_dark = 2131231141;
        public static int ic_emoji_emoticons_holo_dark = 2131231138;
        public static int ic_emoji_objects_normal_lxx_dark = 2131231179;
        public static int ic_emoji_emoticons_normal_lxx_light = 2131231143;
        public static int ic_emoji_emoticons_activated_lxx_dark = 2131231136;
        public static int ic_emoji_activity_activated_lxx_light = 2131231127;
        public static int ic_emoji_symbols_activated_holo_dark = 2131231208;
        public static int ic_emoji_flag_activated_lxx_dark = 2131231146;
        public static int ic_emoji_recents_lxx_light = 2131231204;
        public static int ic_emoji_people_lxx_dark = 2131231185;
        public static int ic_emoji_places_lxx_dark = 2131231194;
        public static int ic_emoji_activity_lxx_light = 2131231130;
        public static int ic_emoji_food_normal_lxx_dark = 2131231161;
        public static int ic_emoji_food_holo_dark = 2131231157;
        public static int ic_emoji_flag_normal_lxx_dark = 2131231152;
        public static int ic_emoji_nature_holo_dark = 2131231166;
        public static int ic_emoji_flag_normal_holo_dark = 2131231151;
        public static int ic_emoji_food_normal_holo_dark = 2131231160;
        public static int ic_emoji_objects_normal_lxx_light = 2131231180;
        public static int ic_emoji_symbols_normal_holo_dark = 2131231214;
        public static int ic_emoji_objects_normal_holo_dark = 2131231178;
        public static int ic_emoji_symbols_activated_lxx_light = 2131231210;
        public static int ic_emoji_symbols_normal_lxx_light = 2131231216;
        public static int ic_emoji_people_normal_lxx_dark = 2131231188;
        public static int ic_emoji_nature_normal_lxx_dark = 2131231170;
        public static int ic_emoji_recents_activated_lxx_light = 2131231201;
        public static int ic_emoji_recents_normal_lxx_light = 2131231207;
        public static int ic_emoji_recents_normal_holo_dark = 2131231205;
        public static int ic_emoji_recents_lxx_dark = 2131231203;
        public static int ic_emoji_symbols_lxx_dark = 2131231212;
        public static int ic_emoji_people_normal_lxx_light = 2131231189;
        public static int ic_emoji_objects_activated_lxx_light = 2131231174;
        public static int ic_emoji_recents_normal_lxx_dark = 2131231206;
        public static int ic_emoji_places_holo_dark = 2131231193;
        public static int ic_emoji_places_normal_holo_dark = 2131231196;
        public static int ic_emoji_nature_normal_lxx_light = 2131231171;
        public static int ic_emoji_objects_activated_lxx_dark = 2131231173;
        public static int ic_launcher_keyboard = 2131231240;
        public static int ic_emoji_nature_normal_holo_dark = 2131231169;
        public static int ic_emoji_nature_lxx_dark = 2131231167;
        public static int ic_emoji_symbols_holo_dark = 2131231211;
        public static int ic_emoji_food_lxx_dark = 2131231158;
        public static int ic_emoji_nature_lxx_light = 2131231168;
        public static int ic_emoji_symbols_normal_lxx_dark = 2131231215;
        public static int ic_emoji_people_activated_lxx_light = 2131231183;
        public static int ic_emoji_people_activated_lxx_dark = 2131231182;
        public static int ic_emoji_food_activated_holo_dark = 2131231154;
        public static int ic_emoji_recents_activated_lxx_dark = 2131231200;
        public static int ic_emoji_food_activated_lxx_light = 2131231156;
        public static int ic_emoji_button = 2131231134;
        public static int ic_emoji_food_activated_lxx_dark = 2131231155;
        public static int emoji_category_tab_selected_ics = 2131231092;
        public static int emoji_category_tab_selected_klp = 2131231093;
        public static int background_ad_attribution_rounded = 2131230986;
        public static int btn_keyboard_key_active_klp_dark = 2131231002;
        public static int btn_keyboard_key_normal_on_ics_dark = 2131231022;
        public static int btn_keyboard_key_normal_on_klp_dark = 2131231023;
        public static int btn_keyboard_key_popup_action_lxx_dark = 2131231026;
        public static int btn_keyboard_key_popup_action_lxx_light = 2131231027;
        public static int btn_keyboard_key_popup_selected_lxx_dark = 2131231034;
        public static int btn_keyboard_key_popup_selected_lxx_light = 2131231035;
        public static int ic_about_us = 2131231097;
        public static int ic_add_circle_white_24dp = 2131231098;
        public static int ic_back = 2131231101;
        public static int ic_backspace_key_lxx_dark = 2131231102;
        public static int ic_backspace_key_lxx_light = 2131231103;
        public static int ic_badge = 2131231104;
        public static int ic_btn_keyboard_key_popup_selected_lxx_dark = 2131231105;
        public static int ic_btn_keyboard_key_popup_selected_lxx_light = 2131231106;
        public static int ic_close = 2131231115;
        public static int ic_consent = 2131231116;
        public static int ic_copy = 2131231117;
        public static int ic_credit_card = 2131231118;
        public static int ic_delete = 2131231119;
        public static int ic_done_key_lxx_dark = 2131231120;
        public static int ic_done_key_lxx_light = 2131231121;
        public static int ic_dot = 2131231122;
        public static int ic_drop_down = 2131231123;
        public static int ic_drop_up = 2131231124;
        public static int ic_emoji_flag_activated_holo_dark = 2131231145;
        public static int ic_emoji_nature_activated_lxx_dark = 2131231164;
        public static int ic_emoji_objects_holo_dark = 2131231175;
        public static int ic_emoji_people_activated_holo_dark = 2131231181;
        public static int ic_emoji_places_activated_lxx_dark = 2131231191;
        public static int ic_emoji_recents_holo_dark = 2131231202;
        public static int ic_emoji_symbols_activated_lxx_dark = 2131231209;
        public static int ic_enter_key_lxx_dark = 2131231217;
        public static int ic_enter_key_lxx_light = 2131231218;
        public static int ic_filled_dot = 2131231219;
        public static int ic_go_key_lxx_dark = 2131231220;
        public static int ic_green_tick = 2131231222;
        public static int ic_ime_switcher_dark = 2131231223;
        public static int ic_key = 2131231224;
        public static int ic_key_background_dark = 2131231225;
        public static int ic_key_dark = 2131231226;
        public static int ic_key_dark_pressed = 2131231227;
        public static int ic_key_translation = 2131231228;
        public static int ic_key_white = 2131231229;
        public static int ic_key_white_pressed = 2131231230;
        public static int ic_keyboard = 2131231231;
        public static int ic_keyboard_key_feedback_circle_background_lxx_dark = 2131231233;
        public static int ic_keyboard_key_feedback_circle_background_lxx_light = 2131231234;
        public static int ic_keyboard_key_feedback_more_circle_background_lxx_dark = 2131231235;
        public static int ic_keyboard_key_feedback_more_circle_background_lxx_light = 2131231236;
        public static int ic_keyboard_main = 2131231237;
        public static int ic_language = 2131231238;
        public static int ic_language_button = 2131231239;
        public static int ic_menu_add = 2131231244;
        public static int ic_mic_off_key_lxx_dark = 2131231248;
        public static int ic_mic_off_key_lxx_light = 2131231249;
        public static int ic_next = 2131231254;
        public static int ic_privacy_policy = 2131231260;
        public static int ic_remove_ads = 2131231261;
        public static int ic_setup_finish = 2131231272;
        public static int ic_share = 2131231276;
        public static int ic_shifted_light = 2131231284;
        public static int ic_space_key_lxx_dark = 2131231287;
        public static int ic_speak = 2131231289;
        public static int ic_speak_and_translate = 2131231290;
        public static int ic_speak_and_translate_button = 2131231291;
        public static int ic_speaker = 2131231292;
        public static int ic_star_black_24dp = 0x7f08023d;
        public static int ic_store = 0x7f08023e;
        public static int ic_swap = 0x7f08023f;
        public static int ic_tab_key_lxx_dark = 0x7f080240;
        public static int ic_tab_key_lxx_light = 0x7f080241;
        public static int ic_tick = 0x7f080242;
        public static int ic_translate_lxx_light = 0x7f080243;
        public static int ic_translator_feature = 0x7f080244;
        public static int ic_translator_feature_main = 0x7f080245;
        public static int keyboard_background_holo = 0x7f080247;
        public static int keyboard_background_lxx_dark = 0x7f080248;
        public static int keyboard_background_lxx_light = 0x7f080249;
        public static int keyboard_key_feedback_background = 0x7f08024a;
        public static int keyboard_key_feedback_background_ics = 0x7f08024b;
        public static int keyboard_key_feedback_background_klp = 0x7f08024c;
        public static int keyboard_key_feedback_background_lxx_dark = 0x7f08024d;
        public static int keyboard_key_feedback_background_lxx_light = 0x7f08024e;
        public static int keyboard_key_feedback_ics = 0x7f08024f;
        public static int keyboard_key_feedback_klp = 0x7f080250;
        public static int keyboard_key_feedback_left_background_ics = 0x7f080251;
        public static int keyboard_key_feedback_left_background_klp = 0x7f080252;
        public static int keyboard_key_feedback_left_more_background_ics = 0x7f080253;
        public static int keyboard_key_feedback_left_more_background_klp = 0x7f080254;
        public static int keyboard_key_feedback_lxx_dark = 0x7f080255;
        public static int keyboard_key_feedback_lxx_light = 0x7f080256;
        public static int keyboard_key_feedback_more_background = 0x7f080257;
        public static int keyboard_key_feedback_more_background_ics = 0x7f080258;
        public static int keyboard_key_feedback_more_background_klp = 0x7f080259;
        public static int keyboard_key_feedback_more_background_lxx_dark = 0x7f08025a;
        public static int keyboard_key_feedback_more_background_lxx_light = 0x7f08025b;
        public static int keyboard_key_feedback_right_background_ics = 0x7f08025c;
        public static int keyboard_key_feedback_right_background_klp = 0x7f08025d;
        public static int keyboard_key_feedback_right_more_background_ics = 0x7f08025e;
        public static int keyboard_key_feedback_right_more_background_klp = 0x7f08025f;
        public static int keyboard_popup_panel_background_ics = 0x7f080260;
        public static int keyboard_popup_panel_background_klp = 0x7f080261;
        public static int keyboard_popup_panel_background_lxx_dark = 0x7f080262;
        public static int keyboard_popup_panel_background_lxx_light = 0x7f080263;
        public static int keyboard_popup_panel_squared_background_lxx_dark = 0x7f080264;
        public static int keyboard_popup_panel_squared_background_lxx_light = 0x7f080265;
        public static int keyboard_suggest_strip_holo = 0x7f080266;
        public static int keyboard_suggest_strip_lxx_dark = 0x7f080267;
        public static int keyboard_suggest_strip_lxx_light = 0x7f080268;
        public static int more_keys_divider = 0x7f080317;
        public static int more_suggestions_divider = 0x7f080318;
        public static int screen_3 = 0x7f08034f;
        public static int selector_suggestion_strip_buttons = 0x7f080350;
        public static int setup_step_action_background = 0x7f080351;
        public static int suggestions_strip_divider_holo = 0x7f080352;
        public static int suggestions_strip_divider_lxx_dark = 0x7f080353;
        public static int suggestions_strip_divider_lxx_light = 0x7f080354;
        public static int sym_keyboard_delete_holo_dark = 0x7f080355;
        public static int sym_keyboard_delete_lxx_dark = 0x7f080356;
        public static int sym_keyboard_delete_lxx_light = 0x7f080357;
        public static int sym_keyboard_done_lxx_dark = 0x7f080358;
        public static int sym_keyboard_done_lxx_light = 0x7f080359;
        public static int sym_keyboard_go_lxx_dark = 0x7f08035a;
        public static int sym_keyboard_go_lxx_light = 0x7f08035b;
        public static int sym_keyboard_language_switch_dark = 0x7f08035c;
        public static int sym_keyboard_language_switch_lxx_dark = 0x7f08035d;
        public static int sym_keyboard_language_switch_lxx_light = 0x7f08035e;
        public static int sym_keyboard_next_lxx_dark = 0x7f08035f;
        public static int sym_keyboard_next_lxx_light = 0x7f080360;
        public static int sym_keyboard_previous_lxx_dark = 0x7f080361;
        public static int sym_keyboard_previous_lxx_light = 0x7f080362;
        public static int sym_keyboard_return_holo_dark = 0x7f080363;
        public static int sym_keyboard_return_lxx_dark = 0x7f080364;
        public static int sym_keyboard_return_lxx_light = 0x7f080365;
        public static int sym_keyboard_search_holo_dark = 0x7f080366;
        public static int sym_keyboard_search_lxx_dark = 0x7f080367;
        public static int sym_keyboard_search_lxx_light = 0x7f080368;
        public static int sym_keyboard_send_lxx_dark = 0x7f080369;
        public static int sym_keyboard_send_lxx_light = 0x7f08036a;
        public static int sym_keyboard_settings_holo_dark = 0x7f08036b;
        public static int sym_keyboard_settings_lxx_dark = 0x7f08036c;
        public static int sym_keyboard_settings_lxx_light = 0x7f08036d;
        public static int sym_keyboard_shift_holo_dark = 0x7f08036e;
        public static int sym_keyboard_shift_locked_holo_dark = 0x7f08036f;
        public static int sym_keyboard_shift_locked_lxx_dark = 0x7f080370;
        public static int sym_keyboard_shift_locked_lxx_light = 0x7f080371;
        public static int sym_keyboard_shift_lxx_dark = 0x7f080372;
        public static int sym_keyboard_shift_lxx_light = 0x7f080373;
        public static int sym_keyboard_smiley_holo_dark = 0x7f080374;
        public static int sym_keyboard_smiley_lxx_dark = 0x7f080375;
        public static int sym_keyboard_smiley_lxx_light = 0x7f080376;
        public static int sym_keyboard_space = 0x7f080377;
        public static int sym_keyboard_space_holo_dark = 0x7f080378;
        public static int sym_keyboard_space_lxx_dark = 0x7f080379;
        public static int sym_keyboard_space_lxx_light = 0x7f08037a;
        public static int sym_keyboard_tab_holo_dark = 0x7f08037b;
        public static int sym_keyboard_tab_lxx_dark = 0x7f08037c;
        public static int sym_keyboard_tab_lxx_light = 0x7f08037d;
        public static int sym_keyboard_voice_holo_dark = 0x7f08037e;
        public static int sym_keyboard_voice_lxx_dark = 0x7f08037f;
        public static int sym_keyboard_voice_lxx_light = 0x7f080380;
        public static int sym_keyboard_voice_off_holo_dark = 0x7f080381;
        public static int sym_keyboard_voice_off_lxx_dark = 0x7f080382;
        public static int sym_keyboard_voice_off_lxx_light = 0x7f080383;
        public static int sym_keyboard_zwj_holo_dark = 0x7f080384;
        public static int sym_keyboard_zwj_lxx_dark = 0x7f080385;
        public static int sym_keyboard_zwj_lxx_light = 0x7f080386;
        public static int sym_keyboard_zwnj_holo_dark = 0x7f080387;
        public static int sym_keyboard_zwnj_lxx_dark = 0x7f080388;
        public static int sym_keyboard_zwnj_lxx_light = 0x7f080389;
        public static int unbundled_check_01 = 0x7f0803e8;
        public static int unbundled_check_02 = 0x7f0803e9;
        public static int unbundled_earth_01 = 0x7f0803ea;
        public static int unbundled_earth_02 = 0x7f0803eb;
        public static int unbundled_key_01 = 0x7f0803ec;
        public static int unbundled_key_02 = 0x7f0803ed;
        public static int unbundled_select_01 = 0x7f0803ee;
        public static int unbundled_select_02 = 0x7f0803ef;
        public static int white_key_background = 0x7f0803f0;
        public static int white_key_background_functional = 0x7f0803f1;

        public static int ic_sat_copy = 0x7f0803f2;
        public static int ic_sat_listen = 0x7f0803f3;
        public static int ic_sat_selected = 0x7f0803f4;
        public static int ic_sat_share = 0x7f0803f5;
        public static int ic_sat_swap = 0x7f0803f6;
        public static int ic_subscription_close = 0x7f0803f7;
    }

    public static final class font {
        private font() {}
        public static int geist_regular = 0x7f090000;
        public static int nunito_regular = 0x7f090001;
        public static int open_sans_regular = 0x7f090002;
        public static int ubuntu_bold = 0x7f090004;
        public static int ubuntu_light = 0x7f090005;
        public static int ubuntu_medium = 0x7f090006;
        public static int ubuntu_regular = 0x7f090007;

    }

    public static final class fraction {
        private fraction() {}
        public static int config_center_suggestion_percentile = 0x7f0a0000;
        public static int config_emoji_keyboard_key_letter_size = 0x7f0a0001;
        public static int config_emoji_keyboard_key_width = 0x7f0a0002;
        public static int config_emoji_keyboard_row_height = 0x7f0a0003;
        public static int config_gesture_detect_fast_move_speed_threshold = 0x7f0a0004;
        public static int config_gesture_dynamic_distance_threshold_from = 0x7f0a0005;
        public static int config_gesture_dynamic_distance_threshold_to = 0x7f0a0006;
        public static int config_gesture_recognition_speed_threshold = 0x7f0a0007;
        public static int config_gesture_sampling_minimum_distance = 0x7f0a0008;
        public static int config_key_hint_label_ratio_holo = 0x7f0a0009;
        public static int config_key_hint_label_ratio_lxx = 0x7f0a000a;
        public static int config_key_hint_letter_ratio_holo = 0x7f0a000b;
        public static int config_key_hint_letter_ratio_lxx = 0x7f0a000c;
        public static int config_key_horizontal_gap_holo = 0x7f0a000d;
        public static int config_key_label_ratio_holo = 0x7f0a000e;
        public static int config_key_label_ratio_lxx = 0x7f0a000f;
        public static int config_key_large_letter_ratio_holo = 0x7f0a0010;
        public static int config_key_large_letter_ratio_lxx = 0x7f0a0011;
        public static int config_key_letter_ratio_5row = 0x7f0a0012;
        public static int config_key_letter_ratio_holo = 0x7f0a0013;
        public static int config_key_letter_ratio_lxx = 0x7f0a0014;
        public static int config_key_preview_dismiss_end_scale = 0x7f0a0015;
        public static int config_key_preview_show_up_start_scale = 0x7f0a0016;
        public static int config_key_preview_text_ratio = 0x7f0a0017;
        public static int config_key_shifted_letter_hint_ratio_5row = 0x7f0a0018;
        public static int config_key_shifted_letter_hint_ratio_holo = 0x7f0a0019;
        public static int config_key_shifted_letter_hint_ratio_lxx = 0x7f0a001a;
        public static int config_key_vertical_gap_5row = 0x7f0a001b;
        public static int config_key_vertical_gap_holo = 0x7f0a001c;
        public static int config_keyboard_bottom_padding_holo = 0x7f0a001d;
        public static int config_keyboard_left_padding = 0x7f0a001e;
        public static int config_keyboard_right_padding = 0x7f0a001f;
        public static int config_keyboard_top_padding_holo = 0x7f0a0020;
        public static int config_language_on_spacebar_text_ratio = 0x7f0a0021;
        public static int config_max_keyboard_height = 0x7f0a0022;
        public static int config_min_keyboard_height = 0x7f0a0023;
        public static int config_min_more_suggestions_width = 0x7f0a0024;
        public static int config_more_suggestions_info_ratio = 0x7f0a0025;

    }

    public static final class layout {
        private layout() {}

        public static int activity_branching = 2131623964;
        public static int activity_main = 2131623965;
        public static int activity_privacy_policy = 2131623966;
        public static int activity_terms_of_service = 2131623967;
        public static int additional_subtype_dialog = 2131623968;
        public static int dictionary_line = 2131624002;
        public static int download_over_metered = 2131624003;
        public static int emoji_keyboard_page = 2131624005;
        public static int emoji_keyboard_tab_icon = 2131624006;
        public static int emoji_palettes_view = 2131624007;
        public static int fragment_enable_keyboard = 2131624009;
        public static int fragment_keyboard_main = 2131624010;
        public static int fragment_keyboard_selection = 2131624011;
        public static int fragment_keyboard_test = 2131624012;
        public static int fragment_keyboard_theme = 2131624013;
        public static int fragment_sound_and_vibration_settings = 2131624014;
        public static int fragment_speak_and_translate = 2131624015;
        public static int input_view = 2131624019;
        public static int item_language_spinner = 2131624020;
        public static int layout_about_us_dialog = 2131624021;
        public static int layout_custom_exit_dialog = 2131624022;
        public static int layout_display_pop_in_background_permission_dialog = 2131624023;
        public static int layout_force_update_dialog = 2131624024;
        public static int layout_go_to_store = 2131624025;
        public static int layout_language_item = 2131624026;
        public static int layout_language_selection_bottom_sheet = 2131624027;
        public static int layout_loading_dialog = 2131624028;
        public static int layout_native_ad_main = 2131624029;
        public static int layout_native_ad_splash = 2131624030;
        public static int layout_subscription_dialog = 2131624031;
        public static int loading_page = 2131624033;
        public static int main_keyboard_frame = 2131624039;
        public static int more_keys_keyboard = 2131624120;
        public static int more_keys_keyboard_for_action_lxx = 2131624121;
        public static int more_suggestions = 2131624122;
        public static int progressdialog = 2131624187;
        public static int radio_button_preference_widget = 2131624188;
        public static int seek_bar_dialog = 2131624190;
        public static int setup_start_indicator_label = 2131624194;
        public static int setup_step = 2131624195;
        public static int setup_steps_cards = 2131624196;
        public static int setup_steps_screen = 2131624197;
        public static int setup_steps_title = 2131624198;
        public static int setup_welcome_screen = 2131624199;
        public static int setup_welcome_title = 2131624200;
        public static int setup_welcome_video = 2131624201;
        public static int setup_wizard = 2131624202;
        public static int suggestion_divider = 2131624205;
        public static int suggestions_strip = 2131624206;
        public static int target_layout_first_spinner = 2131624208;
        public static int target_layout_mic = 2131624209;
        public static int target_layout_second_spinner = 2131624210;
        public static int target_layout_switch_language = 2131624211;
        public static int target_layout_translate = 2131624212;
        public static int user_dictionary_add_word_fullscreen = 2131624214;
        public static int user_dictionary_item = 2131624215;
        public static int user_dictionary_preference_list_fragment = 2131624216;
        public static int activity_phrases = 0x7f0e0119;
        public static int fragment_phrases = 0x7f0e011a;
        public static int phrases_list_item = 0x7f0e011b;
        public static int fragment_phrase_detail = 0x7f0e011c;
    }

    public static final class menu {
        private menu() {}

        public static int add_style = 2131755008;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131820544;
        public static int ic_launcher_background = 2131820545;
        public static int ic_launcher_foreground = 2131820546;
        public static int ic_launcher_monochrome = 2131820547;
        public static int ic_launcher_rounded = 2131820548;
        public static int ic_launcher_rounded_background = 2131820549;
        public static int ic_launcher_rounded_foreground = 2131820550;
        public static int ic_launcher_rounded_monochrome = 2131820551;
    }

    public static final class navigation {
        private navigation() {}

        public static int navigation_graph = 2131886080;
    }

    public static final class raw {
        private raw() {}

        public static int empty = 2132017157;
        public static int main = 2132017160;
        public static int main_de = 2132017161;
        public static int main_en = 2132017162;
        public static int main_es = 2132017163;
        public static int main_fr = 2132017164;
        public static int main_it = 2132017165;
        public static int main_pt_br = 2132017166;
        public static int main_ru = 2132017167;
        public static int setup_welcome_image = 2132017169;
        public static int setup_welcome_video = 2132017170;
    }

    public static final class string {
        private string() {}
        public static int Bengali = 2132082688;
        public static int abbreviation_unit_milliseconds = 2132082689;
        public static int about_us = 2132082717;
        public static int account_select_cancel = 2132082718;
        public static int account_select_ok = 2132082719;
        public static int account_select_sign_out = 2132082720;
        public static int account_select_title = 2132082721;
        public static int account_selected = 2132082722;
        public static int ad = 2132082723;
        public static int ad_attribution = 2132082724;
        public static int ad_icon_description = 2132082725;
        public static int add = 2132082726;
        public static int add_account_to_enable_sync = 2132082727;
        public static int add_bangla_keyboard_to_your_input_settings_by_tapping_below = 2132082728;
        public static int add_style = 2132082729;
        public static int admob_app_id = 2132082730;
        public static int admob_banner = 2132082731;
        public static int admob_id_app_open = 2132082732;
        public static int admob_id_interstitial_final_screen = 2132082733;
        public static int admob_interstitial = 2132082734;
        public static int admob_interstitial_exit = 2132082735;
        public static int admob_interstitial_settings = 2132082736;
        public static int admob_interstitial_speak_and_translate = 2132082737;
        public static int admob_interstitial_test = 2132082738;
        public static int admob_native = 2132082739;
        public static int admob_onkeyboard_native = 2132082740;
        public static int ads_free_version = 2132082741;
        public static int all_set = 2132082796;
        public static int an_update_is_required = 2132082797;
        public static int android_spell_checker_settings = 2132082798;
        public static int announce_keyboard_hidden = 2132082800;
        public static int announce_keyboard_mode = 2132082801;
        public static int app_icon = 2132082802;
        public static int app_icon_description = 2132082803;
        public static int app_name = 2132082804;
        public static int authority = 2132082817;
        public static int auto_cap = 2132082818;
        public static int auto_cap_summary = 2132082819;
        public static int auto_correction = 2132082820;
        public static int auto_correction_summary = 2132082821;
        public static int auto_correction_threshold_mode_aggressive = 2132082822;
        public static int auto_correction_threshold_mode_index_aggressive = 2132082823;
        public static int auto_correction_threshold_mode_index_modest = 2132082824;
        public static int auto_correction_threshold_mode_index_off = 2132082825;
        public static int auto_correction_threshold_mode_index_very_aggressive = 2132082826;
        public static int auto_correction_threshold_mode_modest = 2132082827;
        public static int auto_correction_threshold_mode_off = 2132082828;
        public static int auto_correction_threshold_mode_very_aggressive = 2132082829;
        public static int badge_description = 2132082830;
        public static int bangla_keyboard_is_enabled = 2132082831;
        public static int bangla_keyboard_is_now_enabled_in_your_input_method_settings = 2132082832;
        public static int bangla_keyboard_is_selected_as_your_default_input_method = 2132082833;
        public static int bangla_keyboard_selected = 2132082834;
        public static int bangla_translator_keyboard = 2132082835;
        public static int bigram_prediction = 2132082836;
        public static int bigram_prediction_summary = 2132082837;
        public static int bullet = 2132082844;
        public static int button_default = 2132082845;
        public static int can_be_cancelled = 2132082856;
        public static int cancel = 2132082857;
        public static int cancel_download_dict = 2132082858;
        public static int cannot_connect_to_dict_service = 2132082859;
        public static int card_icon_description = 2132082860;
        public static int check_for_updates_now = 2132082864;
        public static int checking_subscription = 2132082865;
        public static int clear_sync_data_confirmation = 2132082866;
        public static int clear_sync_data_ok = 2132082867;
        public static int clear_sync_data_summary = 2132082868;
        public static int clear_sync_data_title = 2132082869;
        public static int close_icon_description = 2132082871;
        public static int cloud_sync_cancel = 2132082872;
        public static int cloud_sync_opt_in_text = 2132082873;
        public static int cloud_sync_summary = 2132082874;
        public static int cloud_sync_summary_disabled = 2132082875;
        public static int cloud_sync_summary_disabled_work_profile = 2132082876;
        public static int cloud_sync_title = 2132082877;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2132082878;
        public static int complete_setup_first = 2132082897;
        public static int configure_dictionaries_title = 2132082898;
        public static int configure_input_method = 2132082899;
        public static int content_step_0 = 2132082900;
        public static int content_step_1 = 2132082901;
        public static int content_step_2 = 2132082902;
        public static int continue_button = 2132082903;
        public static int copy_icon_description = 2132082905;
        public static int custom_input_style_already_exists = 2132082907;
        public static int custom_input_style_note_message = 2132082908;
        public static int custom_input_styles_title = 2132082909;
        public static int default_metadata_uri = 2132082910;
        public static int default_user_dict_pref_name = 2132082911;
        public static int default_web_client_id = 2132082912;
        public static int delete_dict = 2132082914;
        public static int dict_available_notification_description = 2132082916;
        public static int dict_available_notification_title = 2132082917;
        public static int dictionary_available = 2132082918;
        public static int dictionary_disabled = 2132082919;
        public static int dictionary_downloading = 2132082920;
        public static int dictionary_install_over_metered_network_prompt = 2132082921;
        public static int dictionary_installed = 2132082922;
        public static int dictionary_pack_client_id = 2132082923;
        public static int dictionary_pack_metadata_uri = 2132082924;
        public static int dictionary_pack_settings_activity = 2132082925;
        public static int dictionary_provider_name = 2132082926;
        public static int dictionary_service_name = 2132082927;
        public static int dictionary_settings_summary = 2132082928;
        public static int dictionary_settings_title = 2132082929;
        public static int disclaimer = 2132082930;
        public static int dismiss = 2132082931;
        public static int do_not_download_over_metered = 2132082932;
        public static int dot = 2132082933;
        public static int dot_icon_description = 2132082934;
        public static int download_description = 2132082935;
        public static int download_over_metered = 2132082936;
        public static int drop_down_icon_description = 2132082937;
        public static int edit_personal_dictionary = 2132082955;
        public static int emoji_description = 2132082956;
        public static int enable = 2132082957;
        public static int enable_bangla_keyboard = 2132082958;
        public static int enable_keyboard = 2132082959;
        public static int enable_metrics_logging = 2132082960;
        public static int enable_metrics_logging_summary = 2132082961;
        public static int enable_split_keyboard = 2132082962;
        public static int english = 2132082963;
        public static int english_ime_debug_settings = 2132082964;
        public static int english_ime_input_options = 2132082965;
        public static int english_ime_name = 2132082966;
        public static int english_ime_settings = 2132082967;
        public static int enter_text = 2132082968;
        public static int exit = 2132082971;
        public static int feature_icon_description = 2132082979;
        public static int feedback = 2132082980;
        public static int fetching_audio = 2132082981;
        public static int gcm_defaultSenderId = 2132082982;
        public static int gesture_floating_preview_text = 2132082983;
        public static int gesture_floating_preview_text_summary = 2132082984;
        public static int gesture_input = 2132082985;
        public static int gesture_input_summary = 2132082986;
        public static int gesture_preview_trail = 2132082987;
        public static int gesture_space_aware = 2132082988;
        public static int gesture_space_aware_summary = 2132082989;
        public static int get_started = 2132082990;
        public static int go_to_settings = 2132082991;
        public static int go_to_store = 2132082992;
        public static int google_api_key = 2132082993;
        public static int google_app_id = 2132082994;
        public static int google_crash_reporting_api_key = 2132082995;
        public static int google_storage_bucket = 2132082996;
        public static int grant = 2132082997;
        public static int has_dictionary = 2132082998;
        public static int hassle_free_speak_translate_feature = 2132082999;
        public static int hello_blank_fragment = 2132083000;
        public static int help_and_feedback = 2132083001;
        public static int hint_add_to_dictionary = 2132083003;
        public static int hint_add_to_dictionary_without_word = 2132083004;
        public static int how_to_unsubscribe = 2132083005;
        public static int important_notice_suggest_contact_names = 2132083007;
        public static int include_other_imes_in_language_switch_list = 2132083008;
        public static int include_other_imes_in_language_switch_list_summary = 2132083009;
        public static int install_dict = 2132083010;
        public static int key_preview_popup_dismiss_default_delay = 2132083012;
        public static int key_preview_popup_dismiss_delay = 2132083013;
        public static int key_preview_popup_dismiss_no_delay = 2132083014;
        public static int keyboard_layout = 2132083015;
        public static int keyboard_layout_set = 2132083016;
        public static int keyboard_mode_date = 2132083017;
        public static int keyboard_mode_date_time = 2132083018;
        public static int keyboard_mode_email = 2132083019;
        public static int keyboard_mode_im = 2132083020;
        public static int keyboard_mode_number = 2132083021;
        public static int keyboard_mode_phone = 2132083022;
        public static int keyboard_mode_text = 2132083023;
        public static int keyboard_mode_time = 2132083024;
        public static int keyboard_mode_url = 2132083025;
        public static int keyboard_settings = 2132083026;
        public static int keyboard_subtype_label_bengali = 2132083027;
        public static int keyboard_subtype_label_english = 2132083028;
        public static int keyboard_theme = 2132083029;
        public static int keyboard_theme_holo_blue = 2132083030;
        public static int keyboard_theme_holo_white = 2132083031;
        public static int keyboard_theme_material_dark = 2132083032;
        public static int keyboard_theme_material_light = 2132083033;
        public static int label_done_key = 2132083034;
        public static int label_go_key = 2132083035;
        public static int label_next_key = 2132083036;
        public static int label_pause_key = 2132083037;
        public static int label_previous_key = 2132083038;
        public static int label_search_key = 2132083039;
        public static int label_send_key = 2132083040;
        public static int label_wait_key = 2132083041;
        public static int language_selected_icon_description = 2132083042;
        public static int language_selection_title = 2132083043;
        public static int language_swap_button_description = 2132083044;
        public static int language_switch_description = 2132083045;
        public static int last_update = 2132083046;
        public static int liven_it_up = 2132083047;
        public static int loading_ad = 2132083048;
        public static int local_metadata_filename = 2132083049;
        public static int main_dict_description = 2132083072;
        public static int main_dictionary = 2132083073;
        public static int manage_subscription = 2132083074;
        public static int menu_item_icon_description = 2132083123;
        public static int message_loading = 2132083124;
        public static int message_updating = 2132083125;
        public static int monthly = 2132083126;
        public static int need_display_pop_in_background_permission = 2132083194;
        public static int need_permission = 2132083195;
        public static int next = 2132083196;
        public static int no_accounts_selected = 2132083197;
        public static int no_ads_loading_time = 2132083198;
        public static int no_dictionaries_available = 2132083199;
        public static int not_now = 2132083200;
        public static int note = 2132083202;
        public static int off = 2132083206;
        public static int on = 2132083215;
        public static int options_are_setup = 2132083216;
        public static int plausibility_threshold = 2132083222;
        public static int play_store_action = 2132083223;
        public static int please_share_this_rating_for_our_app_on_google_play_store_as_well_by_tapping_continue = 2132083224;
        public static int popup_on_keypress = 2132083225;
        public static int prefs_block_potentially_offensive_summary = 2132083227;
        public static int prefs_block_potentially_offensive_title = 2132083228;
        public static int prefs_customize_key_preview_animation = 2132083229;
        public static int prefs_debug_mode = 2132083230;
        public static int prefs_dump_dynamic_dicts = 2132083231;
        public static int prefs_enable_emoji_alt_physical_key = 2132083232;
        public static int prefs_enable_emoji_alt_physical_key_summary = 2132083233;
        public static int prefs_force_non_distinct_multitouch = 2132083234;
        public static int prefs_key_longpress_timeout_settings = 2132083235;
        public static int prefs_key_popup_dismiss_duration_settings = 2132083236;
        public static int prefs_key_popup_dismiss_end_x_scale_settings = 2132083237;
        public static int prefs_key_popup_dismiss_end_y_scale_settings = 2132083238;
        public static int prefs_key_popup_show_up_duration_settings = 2132083239;
        public static int prefs_key_popup_show_up_start_x_scale_settings = 2132083240;
        public static int prefs_key_popup_show_up_start_y_scale_settings = 2132083241;
        public static int prefs_keyboard_height_scale = 2132083242;
        public static int prefs_keypress_sound_volume_settings = 2132083243;
        public static int prefs_keypress_vibration_duration_settings = 2132083244;
        public static int prefs_resize_keyboard = 2132083245;
        public static int prefs_should_show_lxx_suggestion_ui = 2132083246;
        public static int prefs_show_suggestions = 2132083247;
        public static int prefs_show_suggestions_summary = 2132083248;
        public static int privacy_policy = 2132083249;
        public static int project_id = 2132083250;
        public static int rate_us = 2132083251;
        public static int rating_placeholder = 2132083252;
        public static int recurring_subscription = 2132083253;
        public static int recurring_subscriptions = 2132083254;
        public static int remove = 2132083255;
        public static int remove_ads = 2132083256;
        public static int revoke_consent = 2132083257;
        public static int save = 2132083265;
        public static int seamless_user_experience = 2132083266;
        public static int select_a_theme_for_your_bangla_keyboard = 2132083271;
        public static int select_bangla_keyboard = 2132083272;
        public static int select_bangla_keyboard_as_your_input_method_by_tapping_below = 2132083273;
        public static int select_keyboard = 2132083274;
        public static int select_language = 2132083275;
        public static int select_language_lablel = 2132083276;
        public static int select_theme = 2132083277;
        public static int settings = 2132083278;
        public static int settings_description = 2132083279;
        public static int settings_screen_accounts = 2132083280;
        public static int settings_screen_advanced = 2132083281;
        public static int settings_screen_appearance = 2132083282;
        public static int settings_screen_correction = 2132083283;
        public static int settings_screen_gesture = 2132083284;
        public static int settings_screen_preferences = 2132083285;
        public static int settings_screen_theme = 2132083286;
        public static int settings_system_default = 2132083287;
        public static int setup_finish_action = 2132083288;
        public static int setup_next_action = 2132083289;
        public static int setup_start_action = 2132083290;
        public static int setup_step1_action = 2132083291;
        public static int setup_step1_bullet = 2132083292;
        public static int setup_step1_finished_instruction = 2132083293;
        public static int setup_step1_instruction = 2132083294;
        public static int setup_step1_title = 2132083295;
        public static int setup_step2_action = 2132083296;
        public static int setup_step2_bullet = 2132083297;
        public static int setup_step2_instruction = 2132083298;
        public static int setup_step2_title = 2132083299;
        public static int setup_step3_action = 2132083300;
        public static int setup_step3_bullet = 2132083301;
        public static int setup_step3_instruction = 2132083302;
        public static int setup_step3_title = 2132083303;
        public static int setup_steps_title = 2132083304;
        public static int setup_welcome_additional_description = 2132083305;
        public static int setup_welcome_title = 2132083306;
        public static int share_app = 2132083307;
        public static int share_message = 2132083308;
        public static int should_download_over_metered_prompt = 2132083309;
        public static int show_language_switch_key = 2132083310;
        public static int show_language_switch_key_summary = 2132083311;
        public static int show_setup_wizard_icon = 2132083312;
        public static int show_setup_wizard_icon_summary = 2132083313;
        public static int sliding_key_input_preview = 2132083316;
        public static int sliding_key_input_preview_summary = 2132083317;
        public static int sound_and_vibration_settings = 2132083318;
        public static int sound_on_keypress = 2132083319;
        public static int speak_and_translate = 2132083320;
        public static int speak_and_translate_for_languages = 2132083321;
        public static int spell_checker_service_name = 2132083322;
        public static int spellchecker_recommended_threshold_value = 2132083323;
        public static int spoken_accented_letter_00AA = 2132083324;
        public static int spoken_accented_letter_00B5 = 2132083325;
        public static int spoken_accented_letter_00BA = 2132083326;
        public static int spoken_accented_letter_00DF = 2132083327;
        public static int spoken_accented_letter_00E0 = 2132083328;
        public static int spoken_accented_letter_00E1 = 2132083329;
        public static int spoken_accented_letter_00E2 = 2132083330;
        public static int spoken_accented_letter_00E3 = 2132083331;
        public static int spoken_accented_letter_00E4 = 2132083332;
        public static int spoken_accented_letter_00E5 = 2132083333;
        public static int spoken_accented_letter_00E6 = 2132083334;
        public static int spoken_accented_letter_00E7 = 2132083335;
        public static int spoken_accented_letter_00E8 = 2132083336;
        public static int spoken_accented_letter_00E9 = 2132083337;
        public static int spoken_accented_letter_00EA = 2132083338;
        public static int spoken_accented_letter_00EB = 2132083339;
        public static int spoken_accented_letter_00EC = 2132083340;
        public static int spoken_accented_letter_00ED = 2132083341;
        public static int spoken_accented_letter_00EE = 2132083342;
        public static int spoken_accented_letter_00EF = 2132083343;
        public static int spoken_accented_letter_00F0 = 2132083344;
        public static int spoken_accented_letter_00F1 = 2132083345;
        public static int spoken_accented_letter_00F2 = 2132083346;
        public static int ok = 0x7f150293;
        public static int phrases = 0x7f150294;
        public static int subscribe = 0x7f150295;
        public static int subscription_restored = 0x7f150296;
        public static int test_your_keyboard = 0x7f150297;
        public static int translating = 0x7f150298;
        public static int unsubscribed = 0x7f150299;
        public static int phrase_detail_phrase = 0x7f15029a;
        public static int phrase_detail_translating = 0x7f15029b;
        public static int phrase_detail_translation = 0x7f15029c;
        public static int vibrate_on_keypress = 0x7f15029d;
        public static int sat_choose_language = 0x7f15029e;
        public static int sat_copy = 0x7f15029f;
        public static int sat_input_hint = 0x7f1502a0;
        public static int sat_listen = 0x7f1502a1;
        public static int sat_mic = 0x7f1502a2;
        public static int sat_next = 0x7f1502a3;
        public static int sat_selected = 0x7f1502a4;
        public static int sat_share = 0x7f1502a5;
        public static int sat_swap = 0x7f1502a6;
        public static int sat_translate = 0x7f1502a7;
        public static int about_us_message = 0x7f1502a8;
        public static int go_to_store_message = 0x7f1502a9;
        public static int menu_close = 0x7f1502aa;
        public static int menu_continue = 0x7f1502ab;
        public static int menu_dismiss = 0x7f1502ac;
        public static int menu_speak_and_translate = 0x7f1502ad;
        public static int setup_test_hint = 0x7f1502ae;
        public static int terms_of_service = 0x7f1502af;
        public static int terms_of_service_text = 0x7f1502b0;
        public static int load_more = 0x7f1502b1;
    }

    public static final class styleable {
        private styleable() {}
        public static int[] EmojiPalettesView = { 2130968800,
                2130968801, 2130968802,
                2130968803, 2130968804,
                2130969252, 2130969253,
                2130969254, 2130969255,
                2130969256, 2130969257,
                2130969258, 2130969259,
                2130969260, 2130969261,
                2130969262, 2130969263,
                2130969264, 2130969265,
                2130969266, 2130969267,
                2130969269
        };

        public static int EmojiPalettesView_categoryIndicatorBackground = 0;
        public static int EmojiPalettesView_categoryIndicatorDrawable = 1;
        public static int EmojiPalettesView_categoryIndicatorEnabled = 2;
        public static int EmojiPalettesView_categoryPageIndicatorBackground = 3;
        public static int EmojiPalettesView_categoryPageIndicatorColor = 4;
        public static int EmojiPalettesView_iconEmojiCategory10Tab = 5;
        public static int EmojiPalettesView_iconEmojiCategory11Tab = 6;
        public static int EmojiPalettesView_iconEmojiCategory12Tab = 7;
        public static int EmojiPalettesView_iconEmojiCategory13Tab = 8;
        public static int EmojiPalettesView_iconEmojiCategory14Tab = 9;
        public static int EmojiPalettesView_iconEmojiCategory15Tab = 10;
        public static int EmojiPalettesView_iconEmojiCategory16Tab = 11;
        public static int EmojiPalettesView_iconEmojiCategory1Tab = 12;
        public static int EmojiPalettesView_iconEmojiCategory2Tab = 13;
        public static int EmojiPalettesView_iconEmojiCategory3Tab = 14;
        public static int EmojiPalettesView_iconEmojiCategory4Tab = 15;
        public static int EmojiPalettesView_iconEmojiCategory5Tab = 16;
        public static int EmojiPalettesView_iconEmojiCategory6Tab = 17;
        public static int EmojiPalettesView_iconEmojiCategory7Tab = 18;
        public static int EmojiPalettesView_iconEmojiCategory8Tab = 19;
        public static int EmojiPalettesView_iconEmojiCategory9Tab = 20;
        public static int EmojiPalettesView_iconEmojiRecentsTab = 21;
        public static int[] Keyboard = { 2130969244,
                2130969249, 2130969250, 2130969251,
                2130969268, 2130969271, 2130969272,
                2130969274, 2130969275, 2130969276,
                2130969278, 2130969279, 2130969280,
                2130969281, 2130969282, 2130969283,
                2130969284, 2130969285, 2130969287,
                2130969288, 2130969291, 2130969294,
                2130969295, 2130969296, 2130969399,
                2130969404, 2130969405,
                2130969408, 2130969618,
                2130969767, 2130970014, 2130970072,
                2130970106
        };
        public static int Keyboard_horizontalGap = 0;
        // The symbolic icons
        public static int Keyboard_iconDeleteKey = 1;
        public static int Keyboard_iconDoneKey = 2;
        public static int Keyboard_iconEmojiActionKey = 3;
        public static int Keyboard_iconEmojiNormalKey = 4;
        public static int Keyboard_iconEnterKey = 5;
        public static int Keyboard_iconGoKey = 6;
        public static int Keyboard_iconImeKey = 7;
        public static int Keyboard_iconLanguageSwitchKey = 8;
        public static int Keyboard_iconNextKey = 9;
        public static int Keyboard_iconPreviousKey = 10;
        public static int Keyboard_iconSearchKey = 11;
        public static int Keyboard_iconSendKey = 12;
        public static int Keyboard_iconSettingsKey = 13;
        public static int Keyboard_iconShiftKey = 14;
        public static int Keyboard_iconShiftKeyShifted = 15;
        public static int Keyboard_iconShortcutKey = 16;
        public static int Keyboard_iconShortcutKeyDisabled = 17;
        public static int Keyboard_iconSpaceKey = 18;
        public static int Keyboard_iconSpaceKeyForNumberLayout = 19;
        public static int Keyboard_iconTabKey = 20;
        public static int Keyboard_iconTranslationKey = 21;
        public static int Keyboard_iconZwjKey = 22;
        public static int Keyboard_iconZwnjKey = 23;
        public static int Keyboard_keyboardBottomPadding = 24;
        public static int Keyboard_keyboardLeftPadding = 25;
        public static int Keyboard_keyboardRightPadding = 26;
        public static int Keyboard_keyboardTopPadding = 27;
        public static int Keyboard_moreKeysTemplate = 28;
        public static int Keyboard_rowHeight = 29;
        public static int Keyboard_themeId = 30;
        public static int Keyboard_touchPositionCorrectionData = 31;
        public static int Keyboard_verticalGap = 32;
        public static int[] Keyboard_Case = { 2130968849,
                2130968985,
                2130969226, 2130969302,
                2130969315, 2130969320,
                2130969322, 2130969402,
                2130969403, 2130969407,
                2130969415, 2130969422,
                2130969515,
                2130969611, 2130969660, 2130969661,
                2130969699
        };
        public static int Keyboard_Case_clobberSettingsKey = 0;
        public static int Keyboard_Case_countryCode = 1;
        public static int Keyboard_Case_hasShortcutKey = 2;
        public static int Keyboard_Case_imeAction = 3;
        public static int Keyboard_Case_isIconDefined = 4;
        public static int Keyboard_Case_isMultiLine = 5;
        public static int Keyboard_Case_isSplitLayout = 6;
        public static int Keyboard_Case_keyboardLayoutSet = 7;
        public static int Keyboard_Case_keyboardLayoutSetElement = 8;
        public static int Keyboard_Case_keyboardTheme = 9;
        public static int Keyboard_Case_languageCode = 10;
        public static int Keyboard_Case_languageSwitchKeyEnabled = 11;
        public static int Keyboard_Case_localeCode = 12;
        public static int Keyboard_Case_mode = 13;
        public static int Keyboard_Case_navigateNext = 14;
        public static int Keyboard_Case_navigatePrevious = 15;
        public static int Keyboard_Case_passwordInput = 16;
        public static int[] Keyboard_GridRows = { 2130968862,
                2130970012
        };
        public static int Keyboard_GridRows_codesArray = 0;
        public static int Keyboard_GridRows_textsArray = 1;
        public static int[] Keyboard_Include = { 2130969401
        };
        public static int Keyboard_Include_keyboardLayout = 0;
        public static int[] Keyboard_Key = { 2130968629,
                2130968682, 2130968720,
                2130969188, 2130969354,
                2130969356, 2130969357,
                2130969358, 2130969359,
                2130969360, 2130969361,
                2130969363, 2130969366, 2130969367,
                2130969368, 2130969369, 2130969370,
                2130969371, 2130969381, 2130969382,
                2130969386,
                2130969387, 2130969389,
                2130969390, 2130969391, 2130969392,
                2130969393, 2130969394, 2130969396,
                2130969397, 2130969398, 2130969580,
                2130969612, 2130970111, 2130970112
        };
        public static int Keyboard_Key_additionalMoreKeys = 0;
        public static int Keyboard_Key_altCode = 1;
        public static int Keyboard_Key_backgroundType = 2;
        public static int Keyboard_Key_functionalTextColor = 3;
        public static int Keyboard_Key_keyActionFlags = 4;
        public static int Keyboard_Key_keyHintLabel = 5;
        public static int Keyboard_Key_keyHintLabelColor = 6;
        public static int Keyboard_Key_keyHintLabelOffCenterRatio = 7;
        public static int Keyboard_Key_keyHintLabelRatio = 8;
        public static int Keyboard_Key_keyHintLabelVerticalAdjustment = 9;
        public static int Keyboard_Key_keyHintLetterColor = 10;
        public static int Keyboard_Key_keyHintLetterRatio = 11;
        public static int Keyboard_Key_keyIconDisabled = 12;
        public static int Keyboard_Key_keyLabelFlags = 13;
        public static int Keyboard_Key_keyLabelOffCenterRatio = 14;
        public static int Keyboard_Key_keyLabelSize = 15;
        public static int Keyboard_Key_keyLargeLetterRatio = 16;
        public static int Keyboard_Key_keyLetterSize = 17;
        public static int Keyboard_Key_keyPreviewTextColor = 18;
        public static int Keyboard_Key_keyPreviewTextRatio = 19;
        public static int Keyboard_Key_keyShiftedLetterHintActivatedColor = 20;
        public static int Keyboard_Key_keyShiftedLetterHintInactivatedColor = 21;
        public static int Keyboard_Key_keyShiftedLetterHintRatio = 22;
        public static int Keyboard_Key_keySpec = 23;
        public static int Keyboard_Key_keyStyle = 24;
        public static int Keyboard_Key_keyTextColor = 25;
        public static int Keyboard_Key_keyTextInactivatedColor = 26;
        public static int Keyboard_Key_keyTextShadowColor = 27;
        public static int Keyboard_Key_keyTypeface = 28;
        public static int Keyboard_Key_keyWidth = 29;
        public static int Keyboard_Key_keyXPos = 30;
        public static int Keyboard_Key_maxMoreKeysColumn = 31;
        public static int Keyboard_Key_moreKeys = 32;
        public static int Keyboard_Key_visualInsetsLeft = 33;
        public static int Keyboard_Key_visualInsetsRight = 34;
        public static int[] Keyboard_KeyStyle = { 2130969698,
                2130969892
        };
        public static int Keyboard_KeyStyle_parentStyle = 0;
        public static int Keyboard_KeyStyle_styleName = 1;
        public static int[] KeyboardLayoutSet_Element = { 2130968677,
                2130969062, 2130969063,
                2130969072, 2130969917
        };
        public static int KeyboardLayoutSet_Element_allowRedundantMoreKeys = 0;
        public static int KeyboardLayoutSet_Element_elementKeyboard = 1;
        public static int KeyboardLayoutSet_Element_elementName = 2;
        public static int KeyboardLayoutSet_Element_enableProximityCharsCorrection = 3;
        public static int KeyboardLayoutSet_Element_supportsSplitLayout = 4;
        public static int[] KeyboardLayoutSet_Feature = { 2130969916
        };
        public static int KeyboardLayoutSet_Feature_supportedScript = 0;
        public static int[] KeyboardTheme = { 2130968620,
                2130968621, 2130968622,
                2130968623, 2130968624,
                2130968625, 2130968626,
                2130968627, 2130969069,
                2130969313, 2130969406, 2130969409,
                2130969521, 2130969615,
                2130969616, 2130969617,
                2130969619, 2130969908,
                2130969910, 2130969911
        };
        public static int KeyboardTheme_adViewAdAttributionStyle = 0;
        public static int KeyboardTheme_adViewBodyStyle = 1;
        public static int KeyboardTheme_adViewCallToActionStyle = 2;
        public static int KeyboardTheme_adViewContainerStyle = 3;
        public static int KeyboardTheme_adViewDividerStyle = 4;
        public static int KeyboardTheme_adViewHeadlineStyle = 5;
        public static int KeyboardTheme_adViewLoadingProgressBarStyle = 6;
        public static int KeyboardTheme_adViewLoadingStyle = 7;
        public static int KeyboardTheme_emojiPalettesViewStyle = 8;
        public static int KeyboardTheme_inputViewStyle = 9;
        public static int KeyboardTheme_keyboardStyle = 10;
        public static int KeyboardTheme_keyboardViewStyle = 11;
        public static int KeyboardTheme_mainKeyboardViewStyle = 12;
        public static int KeyboardTheme_moreKeysKeyboardStyle = 13;
        public static int KeyboardTheme_moreKeysKeyboardViewForActionStyle = 14;
        public static int KeyboardTheme_moreKeysKeyboardViewStyle = 15;
        public static int KeyboardTheme_moreSuggestionsKeyboardViewStyle = 16;
        public static int KeyboardTheme_suggestionStripIconStyle = 17;
        public static int KeyboardTheme_suggestionStripViewStyle = 18;
        public static int KeyboardTheme_suggestionWordStyle = 19;
        public static int[] KeyboardView = { 2130969187,
                2130969355, 2130969362,
                2130969372, 2130969373,
                2130969388, 2130969395,
                2130969852,
                2130969853, 2130969879,
                2130969881, 2130969884,
                2130970093,
                2130970105
        };

        public static int KeyboardView_functionalKeyBackground = 0;
        public static int KeyboardView_keyBackground = 1;
        public static int KeyboardView_keyHintLetterPadding = 2;
        public static int KeyboardView_keyPopupHintLetter = 3;
        public static int KeyboardView_keyPopupHintLetterPadding = 4;
        public static int KeyboardView_keyShiftedLetterHintPadding = 5;
        public static int KeyboardView_keyTextShadowRadius = 6;
        public static int KeyboardView_spacebarBackground = 7;
        public static int KeyboardView_spacebarIconWidthRatio = 8;
        public static int KeyboardView_state_has_morekeys = 9;
        public static int KeyboardView_state_left_edge = 10;
        public static int KeyboardView_state_right_edge = 11;
        public static int KeyboardView_translationKeyBackground = 12;
        public static int KeyboardView_verticalCorrection = 13;
        public static int[] MainKeyboardView = { 2130968683,
                2130968684,
                2130968710, 2130969190,
                2130969191, 2130969192,
                2130969193,
                2130969194, 2130969195,
                2130969196, 2130969197,
                2130969198,
                2130969199,
                2130969200,
                2130969201,
                2130969202, 2130969203,
                2130969205, 2130969206,
                2130969207, 2130969208,
                2130969209,
                2130969210, 2130969211, 2130969212,
                2130969213, 2130969214,
                2130969215,
                2130969216,
                2130969217, 2130969218,
                2130969219, 2130969220,
                2130969221,
                2130969298, 2130969364,
                2130969365, 2130969375,
                2130969376, 2130969377,
                2130969378, 2130969379,
                2130969380, 2130969383,
                2130969384, 2130969385,
                2130969416, 2130969417,
                2130969418, 2130969419,
                2130969420, 2130969421,
                2130969520,
                2130969613, 2130969614,
                2130969826, 2130969845,
                2130969846, 2130969847,
                2130969848, 2130969918,
                2130970070, 2130970071
        };
        public static int MainKeyboardView_altCodeKeyWhileTypingFadeinAnimator = 0;
        public static int MainKeyboardView_altCodeKeyWhileTypingFadeoutAnimator = 1;
        public static int MainKeyboardView_backgroundDimAlpha = 2;
        public static int MainKeyboardView_gestureDetectFastMoveSpeedThreshold = 3;
        public static int MainKeyboardView_gestureDynamicDistanceThresholdFrom = 4;
        public static int MainKeyboardView_gestureDynamicDistanceThresholdTo = 5;
        public static int MainKeyboardView_gestureDynamicThresholdDecayDuration = 6;
        public static int MainKeyboardView_gestureDynamicTimeThresholdFrom = 7;
        public static int MainKeyboardView_gestureDynamicTimeThresholdTo = 8;
        public static int MainKeyboardView_gestureFloatingPreviewColor = 9;
        public static int MainKeyboardView_gestureFloatingPreviewHorizontalPadding = 10;
        public static int MainKeyboardView_gestureFloatingPreviewRoundRadius = 11;
        public static int MainKeyboardView_gestureFloatingPreviewTextColor = 12;
        public static int MainKeyboardView_gestureFloatingPreviewTextLingerTimeout = 13;
        public static int MainKeyboardView_gestureFloatingPreviewTextOffset = 14;
        public static int MainKeyboardView_gestureFloatingPreviewTextSize = 15;
        public static int MainKeyboardView_gestureFloatingPreviewVerticalPadding = 16;
        public static int MainKeyboardView_gestureRecognitionMinimumTime = 17;
        public static int MainKeyboardView_gestureRecognitionSpeedThreshold = 18;
        public static int MainKeyboardView_gestureRecognitionUpdateTime = 19;
        public static int MainKeyboardView_gestureSamplingMinimumDistance = 20;
        public static int MainKeyboardView_gestureStaticTimeThresholdAfterFastTyping = 21;
        public static int MainKeyboardView_gestureTrailBodyRatio = 22;
        public static int MainKeyboardView_gestureTrailColor = 23;
        public static int MainKeyboardView_gestureTrailEndWidth = 24;
        public static int MainKeyboardView_gestureTrailFadeoutDuration = 25;
        public static int MainKeyboardView_gestureTrailFadeoutStartDelay = 26;
        public static int MainKeyboardView_gestureTrailMaxInterpolationAngularThreshold = 27;
        public static int MainKeyboardView_gestureTrailMaxInterpolationDistanceThreshold = 28;
        public static int MainKeyboardView_gestureTrailMaxInterpolationSegments = 29;
        public static int MainKeyboardView_gestureTrailMinSamplingDistance = 30;
        public static int MainKeyboardView_gestureTrailShadowRatio = 31;
        public static int MainKeyboardView_gestureTrailStartWidth = 32;
        public static int MainKeyboardView_gestureTrailUpdateInterval = 33;
        public static int MainKeyboardView_ignoreAltCodeKeyTimeout = 34;
        public static int MainKeyboardView_keyHysteresisDistance = 35;
        public static int MainKeyboardView_keyHysteresisDistanceForSlidingModifier = 36;
        public static int MainKeyboardView_keyPreviewBackground = 37;
        public static int MainKeyboardView_keyPreviewDismissAnimator = 38;
        public static int MainKeyboardView_keyPreviewHeight = 39;
        public static int MainKeyboardView_keyPreviewLingerTimeout = 40;
        public static int MainKeyboardView_keyPreviewOffset = 41;
        public static int MainKeyboardView_keyPreviewShowUpAnimator = 42;
        public static int MainKeyboardView_keyRepeatInterval = 43;
        public static int MainKeyboardView_keyRepeatStartTimeout = 44;
        public static int MainKeyboardView_keySelectionByDraggingFinger = 45;
        public static int MainKeyboardView_languageOnSpacebarFadeoutAnimator = 46;
        public static int MainKeyboardView_languageOnSpacebarFinalAlpha = 47;
        public static int MainKeyboardView_languageOnSpacebarTextColor = 48;
        public static int MainKeyboardView_languageOnSpacebarTextRatio = 49;
        public static int MainKeyboardView_languageOnSpacebarTextShadowColor = 50;
        public static int MainKeyboardView_languageOnSpacebarTextShadowRadius = 51;
        public static int MainKeyboardView_longPressShiftLockTimeout = 52;
        public static int MainKeyboardView_moreKeysKeyboardForActionLayout = 53;
        public static int MainKeyboardView_moreKeysKeyboardLayout = 54;
        public static int MainKeyboardView_showMoreKeysKeyboardAtTouchedPoint = 55;
        public static int MainKeyboardView_slidingKeyInputPreviewBodyRatio = 56;
        public static int MainKeyboardView_slidingKeyInputPreviewColor = 57;
        public static int MainKeyboardView_slidingKeyInputPreviewShadowRatio = 58;
        public static int MainKeyboardView_slidingKeyInputPreviewWidth = 59;
        public static int MainKeyboardView_suppressKeyPreviewAfterBatchInputDuration = 60;
        public static int MainKeyboardView_touchNoiseThresholdDistance = 61;
        public static int MainKeyboardView_touchNoiseThresholdTime = 62;
        public static int[] MoreKeysKeyboardView = { 2130969028
         };
         public static int MoreKeysKeyboardView_divider = 0;
        public static int[] SeekBarDialogPreference = { 2130969583,
                2130969603, 2130969889
         };
        public static int SeekBarDialogPreference_maxValue = 0;
        public static int SeekBarDialogPreference_minValue = 1;
        public static int SeekBarDialogPreference_stepValue = 2;
        public static int[] SuggestionStripView = { 2130968680,
                2130968806, 2130968876,
                2130968922, 2130968938, 2130968939,
                2130969581, 2130969600,
                2130969909, 2130969912
        };
        public static int SuggestionStripView_alphaObsoleted = 0;
        public static int SuggestionStripView_centerSuggestionPercentile = 1;
        public static int SuggestionStripView_colorAutoCorrect = 2;
        public static int SuggestionStripView_colorSuggested = 3;
        public static int SuggestionStripView_colorTypedWord = 4;
        public static int SuggestionStripView_colorValidTypedWord = 5;
        public static int SuggestionStripView_maxMoreSuggestionsRow = 6;
        public static int SuggestionStripView_minMoreSuggestionsWidth = 7;
        public static int SuggestionStripView_suggestionStripOptions = 8;
        public static int SuggestionStripView_suggestionsCountInStrip = 9;

    }

    public static final class id {
        private id() {}
        public static int action_keyboard_main_fragment_to_speak_and_translate_fragment = 0x7f0b0000;
        public static int action_phrases_fragment_to_phrase_detail_fragment = 0x7f0b0001;
        public static int ad_media = 0x7f0b0002;
        public static int emoji_to_main_end = 0x7f0b0003;
        public static int emoji_to_main_feature = 0x7f0b0004;
        public static int emoji_to_main_looping_feature = 0x7f0b0005;
        public static int emoji_to_main_start = 0x7f0b0006;
        public static int feedback_prompt = 0x7f0b0007;
        public static int first_spinner_guide_text = 0x7f0b0008;
        public static int ib_close = 0x7f0b0009;
        public static int ib_input_copy = 0x7f0b000a;
        public static int ib_input_share = 0x7f0b000b;
        public static int ib_input_speak = 0x7f0b000c;
        public static int ib_remove_ads = 0x7f0b000d;
        public static int ib_swap = 0x7f0b000e;
        public static int ib_translation_copy = 0x7f0b000f;
        public static int ib_translation_share = 0x7f0b0010;
        public static int ib_translation_speak = 0x7f0b0011;
        public static int iv_ad_icon = 0x7f0b0012;
        public static int keyboard_enable_fragment = 0x7f0b0013;
        public static int keyboard_selection_fragment = 0x7f0b0014;
        public static int main_keyboard_fragment = 0x7f0b0015;
        public static int main_looping_end = 0x7f0b0016;
        public static int main_looping_start = 0x7f0b0017;
        public static int main_to_translator_end = 0x7f0b0018;
        public static int main_to_translator_start = 0x7f0b0019;
        public static int mb_ad_call_to_action = 0x7f0b001a;
        public static int mb_continue = 0x7f0b001b;
        public static int mb_dismiss = 0x7f0b001c;
        public static int mb_enable_keyboard = 0x7f0b001d;
        public static int mb_exit = 0x7f0b001e;
        public static int mb_feedback = 0x7f0b001f;
        public static int mb_get_started = 0x7f0b0020;
        public static int mb_grant = 0x7f0b0021;
        public static int mb_how_to_unsubscribe = 0x7f0b0022;
        public static int mb_input_language = 0x7f0b0023;
        public static int mb_mic = 0x7f0b0024;
        public static int mb_next = 0x7f0b0025;
        public static int mb_privacy_policy = 0x7f0b0026;
        public static int mb_select_keyboard = 0x7f0b0027;
        public static int mb_subscribe = 0x7f0b0028;
        public static int mb_terms_of_service = 0x7f0b0029;
        public static int mb_translate = 0x7f0b002a;
        public static int mb_translation_language = 0x7f0b002b;
        public static int mb_update = 0x7f0b002c;
        public static int mc_gdpr_consent = 0x7f0b002d;
        public static int mcv_about_us = 0x7f0b002e;
        public static int mcv_manage_subscription = 0x7f0b002f;
        public static int mcv_privacy_policy = 0x7f0b0030;
        public static int mcv_settings = 0x7f0b0031;
        public static int mcv_share_app = 0x7f0b0032;
        public static int mcv_speak_and_translate = 0x7f0b0033;
        public static int mcv_store = 0x7f0b0034;
        public static int mic_guide_text = 0x7f0b0035;
        public static int next_button_1 = 0x7f0b0036;
        public static int next_button_2 = 0x7f0b0037;
        public static int next_button_3 = 0x7f0b0038;
        public static int phrase_detail_fragment = 0x7f0b0039;
        public static int phrases_fragment = 0x7f0b003a;
        public static int rb_app_rating = 0x7f0b003b;
        public static int rb_dark_theme = 0x7f0b003c;
        public static int rb_light_theme = 0x7f0b003d;
        public static int rl_enable_keyboard = 0x7f0b003e;
        public static int rl_select_keyboard = 0x7f0b003f;
        public static int rl_select_sound_and_vibration_settings = 0x7f0b0040;
        public static int rl_select_theme = 0x7f0b0041;
        public static int second_spinner_guide_text = 0x7f0b0042;
        public static int speak_and_translate_fragment = 0x7f0b0043;
        public static int swap_guide_text = 0x7f0b0044;
        public static int translator_to_emoji_end = 0x7f0b0045;
        public static int translator_to_emoji_feature = 0x7f0b0046;
        public static int translator_to_emoji_start = 0x7f0b0047;
        public static int tv_action = 0x7f0b0048;
        public static int tv_ad_body = 0x7f0b0049;
        public static int tv_ad_headline = 0x7f0b004a;
        public static int tv_subscription_price = 0x7f0b004b;
        public static int tv_version = 0x7f0b004c;
        public static int action_keyboard_enable_fragment_to_keyboard_selection_fragment = 0x7f0b004d;
        public static int action_keyboard_selection_fragment_to_keyboard_enable_fragment = 0x7f0b004e;
        public static int action_keyboard_selection_fragment_to_keyboard_theme_fragment = 0x7f0b004f;
        public static int action_keyboard_selection_fragment_to_speak_and_translate_fragment = 0x7f0b0050;
        public static int action_keyboard_theme_fragment_to_keyboard_enable_fragment = 0x7f0b0051;
        public static int action_keyboard_theme_fragment_to_keyboard_selection_fragment = 0x7f0b0052;
        public static int action_keyboard_theme_fragment_to_sound_and_vibration_settings_fragment = 0x7f0b0053;
        public static int action_sound_and_vibration_settings_fragment_to_keyboard_enable_fragment = 0x7f0b0054;
        public static int action_sound_and_vibration_settings_fragment_to_keyboard_selection_fragment = 0x7f0b0055;
        public static int action_sound_and_vibration_settings_fragment_to_keyboard_theme_fragment = 0x7f0b0056;
        public static int action_sound_and_vibration_settings_fragment_to_test_keyboard_fragment = 0x7f0b0057;
        public static int action_speak_and_translate_fragment_to_keyboard_theme_fragment = 0x7f0b0058;
        public static int action_speak_and_translate_fragment_to_main_keyboard_fragment = 0x7f0b0059;
        public static int action_test_keyboard_fragment_to_keyboard_enable_fragment = 0x7f0b005a;
        public static int action_test_keyboard_fragment_to_keyboard_selection_fragment = 0x7f0b005b;
        public static int action_test_keyboard_fragment_to_keyboard_theme_fragment = 0x7f0b005c;
        public static int action_test_keyboard_fragment_to_main_keyboard_fragment = 0x7f0b005d;
        public static int action_test_keyboard_fragment_to_sound_and_vibration_settings_fragment = 0x7f0b005e;
        public static int action_test_keyboard_fragment_to_speak_and_translate_fragment = 0x7f0b005f;
        public static int ad_view = 0x7f0b0060;
        public static int button_load_more = 0x7f0b0061;
        public static int cl_background = 0x7f0b0062;
        public static int difficulty_chip = 0x7f0b0063;
        public static int iv_enable_keyboard_step_status = 0x7f0b0064;
        public static int iv_first_dot = 0x7f0b0065;
        public static int iv_second_dot = 0x7f0b0066;
        public static int iv_select_keyboard_step_status = 0x7f0b0067;
        public static int iv_selected = 0x7f0b0068;
        public static int iv_third_dot = 0x7f0b0069;
        public static int ll_native_ad = 0x7f0b006a;
        public static int loading_progress_bar = 0x7f0b006b;
        public static int mb_app_bar = 0x7f0b006c;
        public static int ml_app_features = 0x7f0b006d;
        public static int nav_host_fragment = 0x7f0b006e;
        public static int parent_cardview = 0x7f0b006f;
        public static int pb_content_loading = 0x7f0b0070;
        public static int pb_page_loading = 0x7f0b0071;
        public static int rec_phrases = 0x7f0b0072;
        public static int rg_theme_select = 0x7f0b0073;
        public static int rl_ad_container = 0x7f0b0074;
        public static int rl_ad_loading = 0x7f0b0075;
        public static int rl_input_options = 0x7f0b0076;
        public static int rl_language = 0x7f0b0077;
        public static int rl_native_ad = 0x7f0b0078;
        public static int rl_translations_options = 0x7f0b0079;
        public static int rv_languages = 0x7f0b007a;
        public static int sc_menu = 0x7f0b007b;
        public static int sl_native_ad = 0x7f0b007c;
        public static int sw_key_sound = 0x7f0b007d;
        public static int sw_key_vibrate = 0x7f0b007e;
        public static int til_input = 0x7f0b007f;
        public static int tv_enable_keyboard_description = 0x7f0b0080;
        public static int tv_input_language = 0x7f0b0081;
        public static int tv_language = 0x7f0b0082;
        public static int tv_select_keyboard_description = 0x7f0b0083;
        public static int tv_translated_text = 0x7f0b0084;
        public static int tv_translation_language = 0x7f0b0085;
        public static int txt_phrase_left = 0x7f0b0086;
        public static int txt_phrase_right = 0x7f0b0087;
        public static int v_divider = 0x7f0b0088;
        public static int wv_privacy_policy = 0x7f0b0089;
        public static int settings_container = 0x7f0b008a;
        public static int tv_phrase = 0x7f0b008b;
        public static int tv_phrase_label = 0x7f0b008c;
        public static int tv_translation = 0x7f0b008d;
        public static int tv_translation_label = 0x7f0b008e;
        public static int fl_get_started = 0x7f0b008f;
        public static int keyboard_theme_fragment = 0x7f0b0090;
        public static int ll_dots = 0x7f0b0091;
        public static int ll_emoji_feature = 0x7f0b0092;
        public static int ll_main_feature = 0x7f0b0093;
        public static int ll_translator_feature = 0x7f0b0094;
        public static int main_to_translator_feature = 0x7f0b0095;
        public static int navigation_graph = 0x7f0b0096;
        public static int sound_and_vibration_settings_fragment = 0x7f0b0097;
        public static int test_keyboard_fragment = 0x7f0b0098;
        public static int til_input_layout = 0x7f0b0099;
        public static int tv_choose_language = 0x7f0b009a;
        public static int phrases_graph = 0x7f0b009b;
    }

    public static final class style {
        private style() {}
        public static int Widget_Bangla_BottomSheetDialog = 0x7f160000;
        public static int Theme_Bangla = 0x7f160001;
        public static int Widget_Bangla_FeatureSlide = 0x7f160002;
        public static int Widget_Bangla_FeatureText = 0x7f160003;
        public static int Widget_Bangla_PageDot = 0x7f160004;
        public static int Widget_Menu_Card = 0x7f160005;
        public static int Widget_Menu_CardLabel = 0x7f160006;
    }

    public static final class xml {
        private xml() {}
        public static int method = 0x7f170000;
        public static int prefs = 0x7f170001;
        public static int activity_branching_scene = 0x7f170002;
        public static int navigation_graph = 0x7f170003;
        public static int phrases_graph = 0x7f170004;
    }
}
