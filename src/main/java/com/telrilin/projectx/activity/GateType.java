/*
 * Enumerates the kinds of gate as constant instances, each carrying an int value. findByValue maps
 * a number back to its constant through a switch, and the types array lists the same constants
 * positioned by that number, so the two lookups agree.
 */
package com.telrilin.projectx.activity;

import org.apache.a.g;

/**
 * Exactly twenty-seven instances exist, with consecutive values 0 to 26 (REPEATABLE_MISSION, MISSION
 * and NO_PROGRESS_REWARD have no known wire value and take 24 to 26; STORY_DECISION is
 * ConstantTable's name of DECISION). The constructor is private, so no other values can be
 * created, and reference comparison works.
 */
public final class GateType implements g {
	
	public static final GateType HOG = new GateType(0);
	public static final GateType HOPA = new GateType(1);
	public static final GateType DIALOG = new GateType(2);
	public static final GateType CUTSCENE = new GateType(3);
	public static final GateType PLACEHOLDER = new GateType(4);
	public static final GateType OPEN_SCREEN = new GateType(5);
	public static final GateType INTERROGATION = new GateType(6);
	public static final GateType SHOOTING = new GateType(7);
	public static final GateType CHEMICAL_ANALYSIS = new GateType(8);
	public static final GateType AUTOPSY = new GateType(9);
	public static final GateType CASE_REPORT = new GateType(10);
	public static final GateType LOCK_PICKING = new GateType(11);
	public static final GateType RESTORE_IMAGE = new GateType(12);
	public static final GateType SEARCH_AREA = new GateType(13);
	public static final GateType JIGSAW_PUZZLE = new GateType(14);
	public static final GateType TRIANGULATION = new GateType(15);
	public static final GateType FINDING_CLUES = new GateType(16);
	public static final GateType DECISION = new GateType(17);
	public static final GateType HACKING = new GateType(18);
	public static final GateType DECODING = new GateType(19);
	public static final GateType CONNECTION_WIRES = new GateType(20);
	public static final GateType FINGERPRINTS = new GateType(21);
	public static final GateType RADIO_INTERCEPTION = new GateType(22);
	public static final GateType AUTO_COMPLETE = new GateType(23);
	public static final GateType REPEATABLE_MISSION = new GateType(24);
	public static final GateType MISSION = new GateType(25);
	public static final GateType NO_PROGRESS_REWARD = new GateType(26);
	/**
	 * An alias, not a new instance: it holds the same object as DECISION, so STORY_DECISION ==
	 * DECISION, its value is 17, and findByValue(17) returns it. types lists it once, as DECISION,
	 * which is why the array has 27 entries rather than 28.
	 */
	public static final GateType STORY_DECISION = DECISION;
	
	/**
	 * The number that findByValue and the types index are keyed on; being final, it cannot change
	 * after construction.
	 */
	public final int value;
	private GateType(int value) { this.value = value; }
	
	/**
	 * Returns null for any value outside 0 to 26, including negative ones. Callers decoding stored
	 * numbers must handle null rather than expect an exception.
	 */
	public static GateType findByValue(int value) { 
 	    switch (value) {
        	case 0: return HOG;
        	case 1: return HOPA;
        	case 2: return DIALOG;
        	case 3: return CUTSCENE;
        	case 4: return PLACEHOLDER;
        	case 5: return OPEN_SCREEN;
        	case 6: return INTERROGATION;
        	case 7: return SHOOTING;
        	case 8: return CHEMICAL_ANALYSIS;
        	case 9: return AUTOPSY;
        	case 10: return CASE_REPORT;
        	case 11: return LOCK_PICKING;
        	case 12: return RESTORE_IMAGE;
        	case 13: return SEARCH_AREA;
        	case 14: return JIGSAW_PUZZLE;
        	case 15: return TRIANGULATION;
        	case 16: return FINDING_CLUES; 
        	case 17: return DECISION;
        	case 18: return HACKING;
        	case 19: return DECODING;
        	case 20: return CONNECTION_WIRES;
        	case 21: return FINGERPRINTS;
        	case 22: return RADIO_INTERCEPTION;
        	case 23: return AUTO_COMPLETE;
        	case 24: return REPEATABLE_MISSION;
        	case 25: return MISSION;
        	case 26: return NO_PROGRESS_REWARD;
        	default:
          		return null;
        }
	}
	
	/**
	 * Index equals value, so types[v] == findByValue(v) for v from 0 to 26, but an out-of-range v
	 * throws ArrayIndexOutOfBoundsException here, where findByValue returns null. The array must
	 * stay below the constants, because static fields initialize in textual order and an earlier
	 * array would hold nulls.
	 */
	public static final GateType[] types = new GateType[] {
		HOG, HOPA, DIALOG, CUTSCENE, PLACEHOLDER, OPEN_SCREEN,
		INTERROGATION, SHOOTING, CHEMICAL_ANALYSIS, AUTOPSY, CASE_REPORT, LOCK_PICKING,
		RESTORE_IMAGE, SEARCH_AREA, JIGSAW_PUZZLE, TRIANGULATION, FINDING_CLUES, DECISION,
		HACKING, DECODING, CONNECTION_WIRES, FINGERPRINTS, RADIO_INTERCEPTION, AUTO_COMPLETE, REPEATABLE_MISSION, MISSION, NO_PROGRESS_REWARD
	};
}
