package com.telrilin.projectx.screen;

import com.telrilin.projectx.screens.BaseScreen;

/**
 * The chapter statistics screen: the registry builds it under the name "ChapterStatsScreen", and
 * a key reward popup waits while it is shown. Nothing else of it is in use.
 */
public class ChapterInfoScreen extends BaseScreen {
}
