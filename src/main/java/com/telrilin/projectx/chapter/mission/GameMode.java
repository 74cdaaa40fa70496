/*
 * Game modes with their string codes. fromValue maps a code back, so "challenge" gives GRIND, and
 * any unknown or null text gives STORY.
 */
package com.telrilin.projectx.chapter.mission;

public enum GameMode {
	STORY("story"), 
	GRIND("challenge");
	
	public final String value;
    
    GameMode(String s) {
        value = s;
    }
    
    public static GameMode fromValue(String text) {
        for (GameMode value : values()) {
        	if (value.value.equals(text))
        		return value;
        }
    return STORY;
  }
}
