package com.android.inputmethod.latin;

public final class R {
    public static final class styleable {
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

        private styleable() {}
    }

}
