package com.telrilin.projectx.activity;

import org.apache.a.g;

/**
 * Exactly twenty-four instances exist, with consecutive values 0 to 23. The constructor is
 * private, so no other values can be created, and reference comparison works.
 */
public final class GateType implements g {
	
	public static final GateType GATE_TYPE_0 = new GateType(0);
	public static final GateType GATE_TYPE_1 = new GateType(1);
	public static final GateType GATE_TYPE_2 = new GateType(2);
	public static final GateType GATE_TYPE_3 = new GateType(3);
	public static final GateType GATE_TYPE_4 = new GateType(4);
	public static final GateType GATE_TYPE_5 = new GateType(5);
	public static final GateType GATE_TYPE_6 = new GateType(6);
	public static final GateType GATE_TYPE_7 = new GateType(7);
	public static final GateType GATE_TYPE_8 = new GateType(8);
	public static final GateType GATE_TYPE_9 = new GateType(9);
	public static final GateType GATE_TYPE_10 = new GateType(10);
	public static final GateType GATE_TYPE_11 = new GateType(11);
	public static final GateType GATE_TYPE_12 = new GateType(12);
	public static final GateType GATE_TYPE_13 = new GateType(13);
	public static final GateType GATE_TYPE_14 = new GateType(14);
	public static final GateType GATE_TYPE_15 = new GateType(15);
	public static final GateType GATE_TYPE_16 = new GateType(16);
	public static final GateType GATE_TYPE_17 = new GateType(17);
	public static final GateType GATE_TYPE_18 = new GateType(18);
	public static final GateType GATE_TYPE_19 = new GateType(19);
	public static final GateType GATE_TYPE_20 = new GateType(20);
	public static final GateType GATE_TYPE_21 = new GateType(21);
	public static final GateType GATE_TYPE_22 = new GateType(22);
	public static final GateType GATE_TYPE_23 = new GateType(23);
	
	public final int value;
	private GateType(int value) { this.value = value; }
	
	/**
	 * Returns null for any value outside 0 to 23, including negative ones. Callers decoding stored
	 * numbers must handle null rather than expect an exception.
	 */
	public static GateType findByValue(int value) { 
 	    switch (value) {
        	case 0: return GATE_TYPE_0;
        	case 1: return GATE_TYPE_1;
        	case 2: return GATE_TYPE_2;
        	case 3: return GATE_TYPE_3;
        	case 4: return GATE_TYPE_4;
        	case 5: return GATE_TYPE_5;
        	case 6: return GATE_TYPE_6;
        	case 7: return GATE_TYPE_7;
        	case 8: return GATE_TYPE_8;
        	case 9: return GATE_TYPE_9;
        	case 10: return GATE_TYPE_10;
        	case 11: return GATE_TYPE_11;
        	case 12: return GATE_TYPE_12;
        	case 13: return GATE_TYPE_13;
        	case 14: return GATE_TYPE_14;
        	case 15: return GATE_TYPE_15;
        	case 16: return GATE_TYPE_16; 
        	case 17: return GATE_TYPE_17;
        	case 18: return GATE_TYPE_18;
        	case 19: return GATE_TYPE_19;
        	case 20: return GATE_TYPE_20;
        	case 21: return GATE_TYPE_21;
        	case 22: return GATE_TYPE_22;
        	case 23: return GATE_TYPE_23;
        	default:
          		return null;
        }
	}
	
	/**
	 * The order must stay value-ascending with no gaps, so that types[v] is the same object
	 * findByValue(v) returns. Adding a type means extending the constants, the switch and this
	 * array together.
	 */
	public static final GateType[] types = new GateType[] {
		GATE_TYPE_0, GATE_TYPE_1, GATE_TYPE_2, GATE_TYPE_3, GATE_TYPE_4, GATE_TYPE_5,
		GATE_TYPE_6, GATE_TYPE_7, GATE_TYPE_8, GATE_TYPE_9, GATE_TYPE_10, GATE_TYPE_11,
		GATE_TYPE_12, GATE_TYPE_13, GATE_TYPE_14, GATE_TYPE_15, GATE_TYPE_16, GATE_TYPE_17,
		GATE_TYPE_18, GATE_TYPE_19, GATE_TYPE_20, GATE_TYPE_21, GATE_TYPE_22, GATE_TYPE_23
	};
}
