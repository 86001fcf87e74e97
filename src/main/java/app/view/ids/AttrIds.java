/*
 * Provides fixed integer arrays, each an ordered list of attribute identifiers, plus int constants
 * that name positions inside some of those arrays. There is no behaviour: the class is abstract,
 * declares no methods, and every declared field is public static final, read directly by other
 * code. ATTRS_015 to ATTRS_024 get their contents in their own declarations. The other arrays are
 * declared blank and filled by the single static block at the end, which runs once during class
 * initialization. The INDEX constants are compile-time constants that callers copy in at build
 * time, while the array fields are read from this class at run time.
 */
package app.view.ids;

/**
 * Attribute sets of the styleables and the positions of single attributes within them.
 * Each ATTRS_nnn_INDEX_k constant is the position of an attribute in the array ATTRS_nnn.
 */
public abstract class AttrIds {
	/**
	 * Declared without a value, so Java's definite-assignment rule requires the static block below
	 * to assign it exactly once. Dropping that assignment, or adding a second one, stops the class
	 * from compiling. The same rule binds each array field here that has no initializer in its
	 * declaration.
	 */
	public static final int[] ATTRS_001;
	public static final int[] ATTRS_002;
	public static final int[] ATTRS_003;
	/**
	 * Gets a zero-length array in the static block and has no index constant. Reading any position
	 * of it throws ArrayIndexOutOfBoundsException, and a loop over it runs zero times.
	 */
	public static final int[] ATTRS_004;
	public static final int[] ATTRS_005;
	public static final int[] ATTRS_006;
	public static final int[] ATTRS_007;
	public static final int[] ATTRS_008;
	public static final int[] ATTRS_009;
	public static final int[] ATTRS_010;
	/**
	 * Gets nine entries, and INDEX_0 to INDEX_8 below name every one of them. Inserting or
	 * removing an entry in its initializer shifts the values under the existing names.
	 */
	public static final int[] ATTRS_011;
	/**
	 * Each INDEX constant is a primitive static final with a literal value, so the Java compiler
	 * copies the number into any class that uses it instead of reading this field at run time. A
	 * caller keeps the old number after a constant changes, until that caller is recompiled.
	 */
	public static final int ATTRS_011_INDEX_0 = 0;
	public static final int ATTRS_011_INDEX_1 = 1;
	public static final int ATTRS_011_INDEX_2 = 2;
	public static final int ATTRS_011_INDEX_3 = 3;
	public static final int ATTRS_011_INDEX_4 = 4;
	public static final int ATTRS_011_INDEX_5 = 5;
	public static final int ATTRS_011_INDEX_6 = 6;
	public static final int ATTRS_011_INDEX_7 = 7;
	public static final int ATTRS_011_INDEX_8 = 8;
	/**
	 * Four entries, with no index constants.
	 */
	public static final int[] ATTRS_012;
	/**
	 * Holds the three consecutive values 2130969294 to 2130969296, and the three constants that
	 * follow cover each position, so INDEX_2 yields 2130969296.
	 */
	public static final int[] ATTRS_013;
	public static final int ATTRS_013_INDEX_0 = 0;
	public static final int ATTRS_013_INDEX_1 = 1;
	public static final int ATTRS_013_INDEX_2 = 2;
	/**
	 * Becomes a zero-length array like ATTRS_004, but the two are separate objects made by
	 * separate new expressions. A reference comparison between them is therefore false even though
	 * their contents match.
	 */
	public static final int[] ATTRS_014;
	/**
	 * Arrays initialized in their declarations, from here to ATTRS_024, are filled during class
	 * initialization in source order, before the static block at the end runs. None of them reads
	 * another field, so that order does not change their contents. One that read a blank field
	 * assigned in the block would see null.
	 */
	public static final int[] ATTRS_015 = new int[] {
		16843033,
		2130969627,
		2130969797,
		2130969798
	};
	/**
	 * Four entries, none of them shared with ATTRS_015, and neither array has index constants
	 * here.
	 */
	public static final int[] ATTRS_016 = new int[] {
		16843074,
		2130969791,
		2130969792,
		2130969793
	};
	/**
	 * Seven entries in ascending order: 16842804, then the run 16843117 to 16843120, then 16843666
	 * and 16843667.
	 */
	public static final int[] ATTRS_017 = new int[] {
		16842804,
		16843117,
		16843118,
		16843119,
		16843120,
		16843666,
		16843667
	};
	/**
	 * 22 entries, with no index constants. Its 2130969109, 2130969118, 2130969710 and 2130969765
	 * appear in the same relative order as the last four entries of ATTRS_130.
	 */
	public static final int[] ATTRS_018 = new int[] {
		16842804,
		2130968649,
		2130968650,
		2130968651,
		2130968652,
		2130968653,
		2130968986,
		2130968987,
		2130968988,
		2130968989,
		2130968991,
		2130968992,
		2130968993,
		2130968994,
		2130969011,
		2130969073,
		2130969109,
		2130969118,
		2130969222,
		2130969302,
		2130969710,
		2130969765
	};
	/**
	 * With 127 entries this is the longest array in the class. It has no index constants, so no
	 * position inside it is named here.
	 */
	public static final int[] ATTRS_019 = new int[] {
		16842839,
		16842926,
		2130968578,
		2130968579,
		2130968580,
		2130968581,
		2130968582,
		2130968583,
		2130968584,
		2130968585,
		2130968586,
		2130968587,
		2130968588,
		2130968589,
		2130968590,
		2130968592,
		2130968593,
		2130968594,
		2130968595,
		2130968596,
		2130968597,
		2130968598,
		2130968599,
		2130968600,
		2130968601,
		2130968602,
		2130968603,
		2130968604,
		2130968605,
		2130968606,
		2130968607,
		2130968608,
		2130968609,
		2130968610,
		2130968615,
		2130968622,
		2130968623,
		2130968625,
		2130968626,
		2130968647,
		2130968701,
		2130968720,
		2130968721,
		2130968722,
		2130968723,
		2130968724,
		2130968733,
		2130968734,
		2130968762,
		2130968773,
		2130968829,
		2130968830,
		2130968831,
		2130968833,
		2130968834,
		2130968835,
		2130968836,
		2130968861,
		2130968863,
		2130968885,
		2130968916,
		2130968963,
		2130968968,
		2130968969,
		2130968976,
		2130968981,
		2130968998,
		2130968999,
		2130969003,
		2130969004,
		2130969006,
		2130969146,
		2130969165,
		2130969305,
		2130969306,
		2130969307,
		2130969308,
		2130969311,
		2130969312,
		2130969313,
		2130969314,
		2130969315,
		2130969316,
		2130969317,
		2130969318,
		2130969319,
		2130969478,
		2130969479,
		2130969480,
		2130969502,
		2130969504,
		2130969531,
		2130969533,
		2130969534,
		2130969535,
		2130969560,
		2130969567,
		2130969569,
		2130969570,
		2130969615,
		2130969616,
		2130969673,
		2130969733,
		2130969735,
		2130969736,
		2130969737,
		2130969739,
		2130969740,
		2130969741,
		2130969742,
		2130969753,
		2130969754,
		2130969818,
		2130969819,
		2130969821,
		2130969822,
		2130969861,
		2130969876,
		2130969877,
		2130969878,
		2130969879,
		2130969880,
		2130969881,
		2130969882,
		2130969883,
		2130969884,
		2130969885
	};
	/**
	 * 22 entries. The run from 2130968666 to 2130968680 leaves out 2130968671, so position 6 holds
	 * 2130968672 rather than a value one above its predecessor.
	 */
	public static final int[] ATTRS_020 = new int[] {
		2130968656,
		2130968666,
		2130968667,
		2130968668,
		2130968669,
		2130968670,
		2130968672,
		2130968673,
		2130968674,
		2130968675,
		2130968676,
		2130968677,
		2130968678,
		2130968679,
		2130968680,
		2130969148,
		2130969149,
		2130969376,
		2130969456,
		2130969458,
		2130969859,
		2130969860
	};
	/**
	 * Nine entries. Its 2130969830 is also the 22nd entry, position 21, of ATTRS_118.
	 */
	public static final int[] ATTRS_021 = new int[] {
		16843065,
		2130969137,
		2130969172,
		2130969389,
		2130969588,
		2130969590,
		2130969830,
		2130969833,
		2130969838
	};
	/**
	 * 17 entries. Its 2130969471, 2130969473 and 2130969474 also sit in ATTRS_024 at positions 17
	 * to 19 and in ATTRS_060 at positions 3 to 5. One value can therefore have a different index
	 * in each array that holds it.
	 */
	public static final int[] ATTRS_022 = new int[] {
		2130968620,
		2130968664,
		2130969007,
		2130969057,
		2130969058,
		2130969059,
		2130969060,
		2130969061,
		2130969062,
		2130969063,
		2130969141,
		2130969384,
		2130969448,
		2130969471,
		2130969473,
		2130969474,
		2130969545
	};
	/**
	 * Three entries, opening with 16843072, which ATTRS_027 holds at position 1.
	 */
	public static final int[] ATTRS_023 = new int[] {
		16843072,
		2130968891,
		2130969189
	};
	/**
	 * 24 entries, positions 0 to 23. Positions 14 to 20 repeat ATTRS_060 exactly, so index k of
	 * ATTRS_060 matches index k + 14 here: ATTRS_060[3] and ATTRS_024[17] both hold 2130969471.
	 */
	public static final int[] ATTRS_024 = new int[] {
		16843039,
		16843040,
		16843840,
		2130968664,
		2130968687,
		2130968688,
		2130968689,
		2130968690,
		2130968691,
		2130968693,
		2130968694,
		2130968695,
		2130968696,
		2130969126,
		2130969325,
		2130969326,
		2130969327,
		2130969471,
		2130969473,
		2130969474,
		2130969477,
		2130969574,
		2130969582,
		2130969587
	};
	/**
	 * The constants below name positions 0 to 21 and 23. Position 22, holding 2130969582, has no
	 * name here, yet it still counts toward the length and keeps INDEX_23 pointing at the last
	 * entry.
	 */
	public static final int ATTRS_024_INDEX_0 = 0;
	public static final int ATTRS_024_INDEX_1 = 1;
	public static final int ATTRS_024_INDEX_2 = 2;
	public static final int ATTRS_024_INDEX_3 = 3;
	public static final int ATTRS_024_INDEX_4 = 4;
	public static final int ATTRS_024_INDEX_5 = 5;
	public static final int ATTRS_024_INDEX_6 = 6;
	public static final int ATTRS_024_INDEX_7 = 7;
	public static final int ATTRS_024_INDEX_8 = 8;
	public static final int ATTRS_024_INDEX_9 = 9;
	public static final int ATTRS_024_INDEX_10 = 10;
	public static final int ATTRS_024_INDEX_11 = 11;
	public static final int ATTRS_024_INDEX_12 = 12;
	public static final int ATTRS_024_INDEX_13 = 13;
	public static final int ATTRS_024_INDEX_14 = 14;
	public static final int ATTRS_024_INDEX_15 = 15;
	public static final int ATTRS_024_INDEX_16 = 16;
	public static final int ATTRS_024_INDEX_17 = 17;
	public static final int ATTRS_024_INDEX_18 = 18;
	public static final int ATTRS_024_INDEX_19 = 19;
	public static final int ATTRS_024_INDEX_20 = 20;
	public static final int ATTRS_024_INDEX_21 = 21;
	/**
	 * Names the last position, which holds 2130969587. Inserting an entry anywhere before it in
	 * ATTRS_024 would move that value to position 24 while this constant stayed 23.
	 */
	public static final int ATTRS_024_INDEX_23 = 23;
	/**
	 * Single entry, 2130968630, with no index constant.
	 */
	public static final int[] ATTRS_025;
	public static final int[] ATTRS_026;
	/**
	 * 13 entries, but only position 3 is named: ATTRS_027_INDEX_3 picks 2130968739 out of the list
	 * set in the static block.
	 */
	public static final int[] ATTRS_027;
	public static final int ATTRS_027_INDEX_3 = 3;
	public static final int[] ATTRS_028;
	/**
	 * 42 entries, positions 0 to 41, in ascending order.
	 */
	public static final int[] ATTRS_029;
	/**
	 * Constants follow for positions 0 to 37 and 39 to 41. Position 38, holding 2130969582, has
	 * none.
	 */
	public static final int ATTRS_029_INDEX_0 = 0;
	public static final int ATTRS_029_INDEX_1 = 1;
	public static final int ATTRS_029_INDEX_2 = 2;
	public static final int ATTRS_029_INDEX_3 = 3;
	public static final int ATTRS_029_INDEX_4 = 4;
	public static final int ATTRS_029_INDEX_5 = 5;
	public static final int ATTRS_029_INDEX_6 = 6;
	public static final int ATTRS_029_INDEX_7 = 7;
	public static final int ATTRS_029_INDEX_8 = 8;
	public static final int ATTRS_029_INDEX_9 = 9;
	public static final int ATTRS_029_INDEX_10 = 10;
	public static final int ATTRS_029_INDEX_11 = 11;
	public static final int ATTRS_029_INDEX_12 = 12;
	public static final int ATTRS_029_INDEX_13 = 13;
	public static final int ATTRS_029_INDEX_14 = 14;
	public static final int ATTRS_029_INDEX_15 = 15;
	public static final int ATTRS_029_INDEX_16 = 16;
	public static final int ATTRS_029_INDEX_17 = 17;
	public static final int ATTRS_029_INDEX_18 = 18;
	public static final int ATTRS_029_INDEX_19 = 19;
	public static final int ATTRS_029_INDEX_20 = 20;
	public static final int ATTRS_029_INDEX_21 = 21;
	public static final int ATTRS_029_INDEX_22 = 22;
	public static final int ATTRS_029_INDEX_23 = 23;
	public static final int ATTRS_029_INDEX_24 = 24;
	public static final int ATTRS_029_INDEX_25 = 25;
	public static final int ATTRS_029_INDEX_26 = 26;
	public static final int ATTRS_029_INDEX_27 = 27;
	public static final int ATTRS_029_INDEX_28 = 28;
	public static final int ATTRS_029_INDEX_29 = 29;
	public static final int ATTRS_029_INDEX_30 = 30;
	public static final int ATTRS_029_INDEX_31 = 31;
	public static final int ATTRS_029_INDEX_32 = 32;
	public static final int ATTRS_029_INDEX_33 = 33;
	public static final int ATTRS_029_INDEX_34 = 34;
	public static final int ATTRS_029_INDEX_35 = 35;
	public static final int ATTRS_029_INDEX_36 = 36;
	public static final int ATTRS_029_INDEX_37 = 37;
	/**
	 * Skips 38, so INDEX_37 gives 2130969574 and INDEX_39 gives 2130969592.
	 */
	public static final int ATTRS_029_INDEX_39 = 39;
	public static final int ATTRS_029_INDEX_40 = 40;
	public static final int ATTRS_029_INDEX_41 = 41;
	/**
	 * Seven entries, with no index constants.
	 */
	public static final int[] ATTRS_030;
	public static final int[] ATTRS_031;
	/**
	 * Two entries, 2130968805 and 2130968808, and the constants name both.
	 */
	public static final int[] ATTRS_032;
	public static final int ATTRS_032_INDEX_0 = 0;
	public static final int ATTRS_032_INDEX_1 = 1;
	/**
	 * Three entries, all named. INDEX_0 gives 2130968806, which lies between the two values of
	 * ATTRS_032. INDEX_1 gives 2130969356, which is also the only entry of ATTRS_107, where its
	 * index is 0.
	 */
	public static final int[] ATTRS_033;
	public static final int ATTRS_033_INDEX_0 = 0;
	public static final int ATTRS_033_INDEX_1 = 1;
	public static final int ATTRS_033_INDEX_2 = 2;
	/**
	 * 24 entries, with no index constants.
	 */
	public static final int[] ATTRS_034;
	public static final int[] ATTRS_035;
	public static final int[] ATTRS_036;
	public static final int[] ATTRS_037;
	/**
	 * ATTRS_038, ATTRS_039 and ATTRS_041 are long arrays of 124, 115 and 122 entries. They share
	 * long runs of values, such as the block starting at 2130969234, yet none of them has index
	 * constants.
	 */
	public static final int[] ATTRS_038;
	public static final int[] ATTRS_039;
	public static final int[] ATTRS_040;
	public static final int[] ATTRS_041;
	public static final int[] ATTRS_042;
	public static final int[] ATTRS_043;
	public static final int[] ATTRS_044;
	public static final int[] ATTRS_045;
	public static final int[] ATTRS_046;
	/**
	 * Seven entries. The constants cover positions 0 and 2 to 6, leaving position 1, which holds
	 * 2130969007, unnamed.
	 */
	public static final int[] ATTRS_047;
	public static final int ATTRS_047_INDEX_0 = 0;
	public static final int ATTRS_047_INDEX_2 = 2;
	public static final int ATTRS_047_INDEX_3 = 3;
	public static final int ATTRS_047_INDEX_4 = 4;
	public static final int ATTRS_047_INDEX_5 = 5;
	public static final int ATTRS_047_INDEX_6 = 6;
	/**
	 * Two entries, 2130968685 and 2130968686, both named.
	 */
	public static final int[] ATTRS_048;
	public static final int ATTRS_048_INDEX_0 = 0;
	public static final int ATTRS_048_INDEX_1 = 1;
	/**
	 * 17 entries, with no index constants.
	 */
	public static final int[] ATTRS_049;
	/**
	 * Holds one entry, 2130968685, equal to ATTRS_048[0]. ATTRS_050_INDEX_0 and ATTRS_048_INDEX_0
	 * therefore reach the same value in different arrays.
	 */
	public static final int[] ATTRS_050;
	public static final int ATTRS_050_INDEX_0 = 0;
	public static final int[] ATTRS_051;
	public static final int[] ATTRS_052;
	public static final int[] ATTRS_053;
	/**
	 * Three entries, each named: INDEX_0 is 16843017, INDEX_1 is 16843264 and INDEX_2 is
	 * 2130969122.
	 */
	public static final int[] ATTRS_054;
	public static final int ATTRS_054_INDEX_0 = 0;
	public static final int ATTRS_054_INDEX_1 = 1;
	public static final int ATTRS_054_INDEX_2 = 2;
	public static final int[] ATTRS_055;
	public static final int[] ATTRS_056;
	/**
	 * Twelve entries running from 16843165 to 16844051 in ascending order, with no index
	 * constants.
	 */
	public static final int[] ATTRS_057;
	public static final int[] ATTRS_058;
	public static final int[] ATTRS_059;
	public static final int[] ATTRS_060;
	public static final int[] ATTRS_061;
	/**
	 * ATTRS_062 and ATTRS_064 each have 21 entries and agree on their first 16. At the tail,
	 * ATTRS_062 holds 2130969870 to 2130969874 and ATTRS_064 holds 2130969869 to 2130969873. So
	 * position 16 is 2130969870 in one and 2130969869 in the other.
	 */
	public static final int[] ATTRS_062;
	public static final int[] ATTRS_063;
	public static final int[] ATTRS_064;
	public static final int[] ATTRS_065;
	public static final int[] ATTRS_066;
	public static final int[] ATTRS_067;
	public static final int[] ATTRS_068;
	public static final int[] ATTRS_069;
	public static final int[] ATTRS_070;
	public static final int[] ATTRS_071;
	public static final int[] ATTRS_072;
	/**
	 * Six entries, every one of them named.
	 */
	public static final int[] ATTRS_073;
	public static final int ATTRS_073_INDEX_0 = 0;
	public static final int ATTRS_073_INDEX_1 = 1;
	public static final int ATTRS_073_INDEX_2 = 2;
	public static final int ATTRS_073_INDEX_3 = 3;
	public static final int ATTRS_073_INDEX_4 = 4;
	public static final int ATTRS_073_INDEX_5 = 5;
	/**
	 * 22 entries, with constants naming positions 0 to 16 and 19 to 21. Positions 17 and 18 hold
	 * 2130969574 and 2130969582, the same pair that makes up ATTRS_083, and have no names here.
	 */
	public static final int[] ATTRS_074;
	public static final int ATTRS_074_INDEX_0 = 0;
	public static final int ATTRS_074_INDEX_1 = 1;
	public static final int ATTRS_074_INDEX_2 = 2;
	public static final int ATTRS_074_INDEX_3 = 3;
	public static final int ATTRS_074_INDEX_4 = 4;
	public static final int ATTRS_074_INDEX_5 = 5;
	public static final int ATTRS_074_INDEX_6 = 6;
	public static final int ATTRS_074_INDEX_7 = 7;
	public static final int ATTRS_074_INDEX_8 = 8;
	public static final int ATTRS_074_INDEX_9 = 9;
	public static final int ATTRS_074_INDEX_10 = 10;
	public static final int ATTRS_074_INDEX_11 = 11;
	public static final int ATTRS_074_INDEX_12 = 12;
	public static final int ATTRS_074_INDEX_13 = 13;
	public static final int ATTRS_074_INDEX_14 = 14;
	public static final int ATTRS_074_INDEX_15 = 15;
	public static final int ATTRS_074_INDEX_16 = 16;
	public static final int ATTRS_074_INDEX_19 = 19;
	public static final int ATTRS_074_INDEX_20 = 20;
	public static final int ATTRS_074_INDEX_21 = 21;
	/**
	 * Four entries, all named; INDEX_0 is 16842766.
	 */
	public static final int[] ATTRS_075;
	public static final int ATTRS_075_INDEX_0 = 0;
	public static final int ATTRS_075_INDEX_1 = 1;
	public static final int ATTRS_075_INDEX_2 = 2;
	public static final int ATTRS_075_INDEX_3 = 3;
	/**
	 * Ten entries. The constants name positions 1 to 4 and 6 to 9, while position 0 (16843277) and
	 * position 5 (2130969455) are unnamed; INDEX_6 gives 2130969532.
	 */
	public static final int[] ATTRS_076;
	public static final int ATTRS_076_INDEX_1 = 1;
	public static final int ATTRS_076_INDEX_2 = 2;
	public static final int ATTRS_076_INDEX_3 = 3;
	public static final int ATTRS_076_INDEX_4 = 4;
	public static final int ATTRS_076_INDEX_6 = 6;
	public static final int ATTRS_076_INDEX_7 = 7;
	public static final int ATTRS_076_INDEX_8 = 8;
	public static final int ATTRS_076_INDEX_9 = 9;
	/**
	 * Ten entries, every position named by INDEX_0 to INDEX_9.
	 */
	public static final int[] ATTRS_077;
	public static final int ATTRS_077_INDEX_0 = 0;
	public static final int ATTRS_077_INDEX_1 = 1;
	public static final int ATTRS_077_INDEX_2 = 2;
	public static final int ATTRS_077_INDEX_3 = 3;
	public static final int ATTRS_077_INDEX_4 = 4;
	public static final int ATTRS_077_INDEX_5 = 5;
	public static final int ATTRS_077_INDEX_6 = 6;
	public static final int ATTRS_077_INDEX_7 = 7;
	public static final int ATTRS_077_INDEX_8 = 8;
	public static final int ATTRS_077_INDEX_9 = 9;
	/**
	 * 13 entries, with constants naming positions 0 to 7, 11 and 12. Positions 8 to 10 hold
	 * 2130969574, 2130969582 and 2130969640 without names.
	 */
	public static final int[] ATTRS_078;
	public static final int ATTRS_078_INDEX_0 = 0;
	public static final int ATTRS_078_INDEX_1 = 1;
	public static final int ATTRS_078_INDEX_2 = 2;
	public static final int ATTRS_078_INDEX_3 = 3;
	public static final int ATTRS_078_INDEX_4 = 4;
	public static final int ATTRS_078_INDEX_5 = 5;
	public static final int ATTRS_078_INDEX_6 = 6;
	public static final int ATTRS_078_INDEX_7 = 7;
	public static final int ATTRS_078_INDEX_11 = 11;
	public static final int ATTRS_078_INDEX_12 = 12;
	/**
	 * Eleven entries, with every position except 5 named. Position 5 holds 2130968735, which is
	 * INDEX_0 of ATTRS_082 and position 2 of ATTRS_037.
	 */
	public static final int[] ATTRS_079;
	public static final int ATTRS_079_INDEX_0 = 0;
	public static final int ATTRS_079_INDEX_1 = 1;
	public static final int ATTRS_079_INDEX_2 = 2;
	public static final int ATTRS_079_INDEX_3 = 3;
	public static final int ATTRS_079_INDEX_4 = 4;
	public static final int ATTRS_079_INDEX_6 = 6;
	public static final int ATTRS_079_INDEX_7 = 7;
	public static final int ATTRS_079_INDEX_8 = 8;
	public static final int ATTRS_079_INDEX_9 = 9;
	public static final int ATTRS_079_INDEX_10 = 10;
	public static final int[] ATTRS_080;
	public static final int[] ATTRS_081;
	/**
	 * Two entries, both named: 2130968735 and 2130969856. The second is also the last entry of
	 * ATTRS_079, its INDEX_10, and the only entry of ATTRS_127.
	 */
	public static final int[] ATTRS_082;
	public static final int ATTRS_082_INDEX_0 = 0;
	public static final int ATTRS_082_INDEX_1 = 1;
	/**
	 * The named pair here, 2130969574 then 2130969582, also occurs side by side in ATTRS_024, 029,
	 * 049, 074, 078, 101, 116, 117, 120 and 132. Its position varies, for example 21 and 22 in
	 * ATTRS_024 and 60 and 61 in ATTRS_132.
	 */
	public static final int[] ATTRS_083;
	public static final int ATTRS_083_INDEX_0 = 0;
	public static final int ATTRS_083_INDEX_1 = 1;
	public static final int[] ATTRS_084;
	/**
	 * ATTRS_085 and ATTRS_086 differ only at position 0. Positions 1 and 2 hold 16844159 and
	 * 2130969302 in both, so INDEX_1 or INDEX_2 of either array gives the same value when applied
	 * to the other.
	 */
	public static final int[] ATTRS_085;
	public static final int ATTRS_085_INDEX_0 = 0;
	public static final int ATTRS_085_INDEX_1 = 1;
	public static final int ATTRS_085_INDEX_2 = 2;
	public static final int[] ATTRS_086;
	public static final int ATTRS_086_INDEX_0 = 0;
	public static final int ATTRS_086_INDEX_1 = 1;
	public static final int ATTRS_086_INDEX_2 = 2;
	public static final int[] ATTRS_087;
	/**
	 * Five entries, all named; INDEX_4 gives 2130969802.
	 */
	public static final int[] ATTRS_088;
	public static final int ATTRS_088_INDEX_0 = 0;
	public static final int ATTRS_088_INDEX_1 = 1;
	public static final int ATTRS_088_INDEX_2 = 2;
	public static final int ATTRS_088_INDEX_3 = 3;
	public static final int ATTRS_088_INDEX_4 = 4;
	public static final int[] ATTRS_089;
	public static final int[] ATTRS_090;
	public static final int[] ATTRS_091;
	public static final int[] ATTRS_092;
	public static final int[] ATTRS_093;
	public static final int[] ATTRS_094;
	public static final int[] ATTRS_095;
	public static final int[] ATTRS_096;
	public static final int[] ATTRS_097;
	public static final int[] ATTRS_098;
	public static final int[] ATTRS_099;
	public static final int[] ATTRS_100;
	public static final int[] ATTRS_101;
	public static final int[] ATTRS_102;
	public static final int[] ATTRS_103;
	public static final int[] ATTRS_104;
	public static final int[] ATTRS_105;
	public static final int[] ATTRS_106;
	/**
	 * One entry, named by INDEX_0.
	 */
	public static final int[] ATTRS_107;
	public static final int ATTRS_107_INDEX_0 = 0;
	public static final int[] ATTRS_108;
	public static final int[] ATTRS_109;
	public static final int[] ATTRS_110;
	public static final int[] ATTRS_111;
	/**
	 * One entry, 2130968692, named by INDEX_0.
	 */
	public static final int[] ATTRS_112;
	public static final int ATTRS_112_INDEX_0 = 0;
	public static final int[] ATTRS_113;
	public static final int[] ATTRS_114;
	/**
	 * Ten entries, all named, covering 2130968919 to 2130968929 with 2130968924 left out. That gap
	 * makes INDEX_5 give 2130968925, and 2130968924 appears instead at position 8 of ATTRS_074.
	 */
	public static final int[] ATTRS_115;
	public static final int ATTRS_115_INDEX_0 = 0;
	public static final int ATTRS_115_INDEX_1 = 1;
	public static final int ATTRS_115_INDEX_2 = 2;
	public static final int ATTRS_115_INDEX_3 = 3;
	public static final int ATTRS_115_INDEX_4 = 4;
	public static final int ATTRS_115_INDEX_5 = 5;
	public static final int ATTRS_115_INDEX_6 = 6;
	public static final int ATTRS_115_INDEX_7 = 7;
	public static final int ATTRS_115_INDEX_8 = 8;
	public static final int ATTRS_115_INDEX_9 = 9;
	/**
	 * Eleven entries, with constants naming positions 0 to 6, 9 and 10. Positions 0 to 6 run from
	 * 2130968907 to 2130968913 without a gap. Positions 7 and 8 hold the unnamed pair 2130969574
	 * and 2130969582.
	 */
	public static final int[] ATTRS_116;
	public static final int ATTRS_116_INDEX_0 = 0;
	public static final int ATTRS_116_INDEX_1 = 1;
	public static final int ATTRS_116_INDEX_2 = 2;
	public static final int ATTRS_116_INDEX_3 = 3;
	public static final int ATTRS_116_INDEX_4 = 4;
	public static final int ATTRS_116_INDEX_5 = 5;
	public static final int ATTRS_116_INDEX_6 = 6;
	public static final int ATTRS_116_INDEX_9 = 9;
	public static final int ATTRS_116_INDEX_10 = 10;
	/**
	 * Eight entries, but only positions 2 to 6 are named. Positions 0 and 1 (16843039 and
	 * 16843040) and position 7 (2130969582) have no constant.
	 */
	public static final int[] ATTRS_117;
	public static final int ATTRS_117_INDEX_2 = 2;
	public static final int ATTRS_117_INDEX_3 = 3;
	public static final int ATTRS_117_INDEX_4 = 4;
	public static final int ATTRS_117_INDEX_5 = 5;
	public static final int ATTRS_117_INDEX_6 = 6;
	public static final int[] ATTRS_118;
	public static final int[] ATTRS_119;
	/**
	 * Ten entries, all named, including positions 8 and 9, which hold 2130969574 and 2130969582.
	 */
	public static final int[] ATTRS_120;
	public static final int ATTRS_120_INDEX_0 = 0;
	public static final int ATTRS_120_INDEX_1 = 1;
	public static final int ATTRS_120_INDEX_2 = 2;
	public static final int ATTRS_120_INDEX_3 = 3;
	public static final int ATTRS_120_INDEX_4 = 4;
	public static final int ATTRS_120_INDEX_5 = 5;
	public static final int ATTRS_120_INDEX_6 = 6;
	public static final int ATTRS_120_INDEX_7 = 7;
	public static final int ATTRS_120_INDEX_8 = 8;
	public static final int ATTRS_120_INDEX_9 = 9;
	public static final int[] ATTRS_121;
	public static final int[] ATTRS_122;
	public static final int[] ATTRS_123;
	public static final int[] ATTRS_124;
	public static final int[] ATTRS_125;
	public static final int[] ATTRS_126;
	public static final int[] ATTRS_127;
	public static final int[] ATTRS_128;
	public static final int[] ATTRS_129;
	/**
	 * 16 entries, with constants naming positions 0 to 10, 12 and 14. Positions 11 (16844165), 13
	 * (2130969118) and 15 (2130969765) are unnamed.
	 */
	public static final int[] ATTRS_130;
	public static final int ATTRS_130_INDEX_0 = 0;
	public static final int ATTRS_130_INDEX_1 = 1;
	public static final int ATTRS_130_INDEX_2 = 2;
	public static final int ATTRS_130_INDEX_3 = 3;
	public static final int ATTRS_130_INDEX_4 = 4;
	public static final int ATTRS_130_INDEX_5 = 5;
	public static final int ATTRS_130_INDEX_6 = 6;
	public static final int ATTRS_130_INDEX_7 = 7;
	public static final int ATTRS_130_INDEX_8 = 8;
	public static final int ATTRS_130_INDEX_9 = 9;
	public static final int ATTRS_130_INDEX_10 = 10;
	public static final int ATTRS_130_INDEX_12 = 12;
	public static final int ATTRS_130_INDEX_14 = 14;
	/**
	 * One entry, 2130969760, named by INDEX_0.
	 */
	public static final int[] ATTRS_131;
	public static final int ATTRS_131_INDEX_0 = 0;
	/**
	 * 72 entries, positions 0 to 71. Every position has a constant except 60 and 61, which hold
	 * 2130969574 and 2130969582.
	 */
	public static final int[] ATTRS_132;
	public static final int ATTRS_132_INDEX_0 = 0;
	public static final int ATTRS_132_INDEX_1 = 1;
	public static final int ATTRS_132_INDEX_2 = 2;
	public static final int ATTRS_132_INDEX_3 = 3;
	public static final int ATTRS_132_INDEX_4 = 4;
	public static final int ATTRS_132_INDEX_5 = 5;
	public static final int ATTRS_132_INDEX_6 = 6;
	public static final int ATTRS_132_INDEX_7 = 7;
	public static final int ATTRS_132_INDEX_8 = 8;
	public static final int ATTRS_132_INDEX_9 = 9;
	public static final int ATTRS_132_INDEX_10 = 10;
	public static final int ATTRS_132_INDEX_11 = 11;
	public static final int ATTRS_132_INDEX_12 = 12;
	public static final int ATTRS_132_INDEX_13 = 13;
	public static final int ATTRS_132_INDEX_14 = 14;
	public static final int ATTRS_132_INDEX_15 = 15;
	public static final int ATTRS_132_INDEX_16 = 16;
	public static final int ATTRS_132_INDEX_17 = 17;
	public static final int ATTRS_132_INDEX_18 = 18;
	public static final int ATTRS_132_INDEX_19 = 19;
	public static final int ATTRS_132_INDEX_20 = 20;
	public static final int ATTRS_132_INDEX_21 = 21;
	public static final int ATTRS_132_INDEX_22 = 22;
	public static final int ATTRS_132_INDEX_23 = 23;
	public static final int ATTRS_132_INDEX_24 = 24;
	public static final int ATTRS_132_INDEX_25 = 25;
	public static final int ATTRS_132_INDEX_26 = 26;
	public static final int ATTRS_132_INDEX_27 = 27;
	public static final int ATTRS_132_INDEX_28 = 28;
	public static final int ATTRS_132_INDEX_29 = 29;
	public static final int ATTRS_132_INDEX_30 = 30;
	public static final int ATTRS_132_INDEX_31 = 31;
	public static final int ATTRS_132_INDEX_32 = 32;
	public static final int ATTRS_132_INDEX_33 = 33;
	public static final int ATTRS_132_INDEX_34 = 34;
	public static final int ATTRS_132_INDEX_35 = 35;
	public static final int ATTRS_132_INDEX_36 = 36;
	public static final int ATTRS_132_INDEX_37 = 37;
	public static final int ATTRS_132_INDEX_38 = 38;
	public static final int ATTRS_132_INDEX_39 = 39;
	public static final int ATTRS_132_INDEX_40 = 40;
	public static final int ATTRS_132_INDEX_41 = 41;
	public static final int ATTRS_132_INDEX_42 = 42;
	public static final int ATTRS_132_INDEX_43 = 43;
	public static final int ATTRS_132_INDEX_44 = 44;
	public static final int ATTRS_132_INDEX_45 = 45;
	public static final int ATTRS_132_INDEX_46 = 46;
	public static final int ATTRS_132_INDEX_47 = 47;
	public static final int ATTRS_132_INDEX_48 = 48;
	public static final int ATTRS_132_INDEX_49 = 49;
	public static final int ATTRS_132_INDEX_50 = 50;
	public static final int ATTRS_132_INDEX_51 = 51;
	public static final int ATTRS_132_INDEX_52 = 52;
	public static final int ATTRS_132_INDEX_53 = 53;
	public static final int ATTRS_132_INDEX_54 = 54;
	public static final int ATTRS_132_INDEX_55 = 55;
	public static final int ATTRS_132_INDEX_56 = 56;
	public static final int ATTRS_132_INDEX_57 = 57;
	public static final int ATTRS_132_INDEX_58 = 58;
	public static final int ATTRS_132_INDEX_59 = 59;
	/**
	 * Resumes after the gap: INDEX_59 gives 2130969518 and INDEX_62 gives 2130969630.
	 */
	public static final int ATTRS_132_INDEX_62 = 62;
	public static final int ATTRS_132_INDEX_63 = 63;
	public static final int ATTRS_132_INDEX_64 = 64;
	public static final int ATTRS_132_INDEX_65 = 65;
	public static final int ATTRS_132_INDEX_66 = 66;
	public static final int ATTRS_132_INDEX_67 = 67;
	public static final int ATTRS_132_INDEX_68 = 68;
	public static final int ATTRS_132_INDEX_69 = 69;
	public static final int ATTRS_132_INDEX_70 = 70;
	public static final int ATTRS_132_INDEX_71 = 71;
	/**
	 * Three entries, all named. INDEX_0 is 16842804, the value that also opens ATTRS_017,
	 * ATTRS_018, ATTRS_029, ATTRS_086, ATTRS_113, ATTRS_114 and ATTRS_135.
	 */
	public static final int[] ATTRS_133;
	public static final int ATTRS_133_INDEX_0 = 0;
	public static final int ATTRS_133_INDEX_1 = 1;
	public static final int ATTRS_133_INDEX_2 = 2;
	public static final int[] ATTRS_134;
	public static final int[] ATTRS_135;
	public static final int[] ATTRS_136;
	public static final int[] ATTRS_137;
	public static final int[] ATTRS_138;
	public static final int[] ATTRS_139;
	public static final int[] ATTRS_140;
	public static final int[] ATTRS_141;
	/**
	 * Last blank array field; its assignment is the final statement of the static block.
	 */
	public static final int[] ATTRS_142;

	static {
		// Runs once, during class initialization, after the declaration initializers above. It
		// assigns each blank array field exactly once and skips ATTRS_015 to ATTRS_024, since
		// assigning a final field twice would not compile. If a statement here threw,
		// initialization would fail: the first access reports ExceptionInInitializerError and
		// later ones NoClassDefFoundError. ATTRS_001 gets 29 entries in ascending order.
		ATTRS_001 = new int[] {
			2130968655,
			2130968662,
			2130968663,
			2130968901,
			2130968902,
			2130968903,
			2130968904,
			2130968905,
			2130968906,
			2130968945,
			2130968973,
			2130968974,
			2130969007,
			2130969132,
			2130969140,
			2130969146,
			2130969147,
			2130969151,
			2130969171,
			2130969195,
			2130969320,
			2130969449,
			2130969503,
			2130969523,
			2130969524,
			2130969657,
			2130969661,
			2130969801,
			2130969815
		};
		// Holds one entry, 16842931, the same value that opens ATTRS_043, ATTRS_068 and ATTRS_101.
		ATTRS_002 = new int[] { 16842931 };
		ATTRS_003 = new int[] { 16843071 };
		// A fresh zero-length array, distinct from the one ATTRS_014 receives.
		ATTRS_004 = new int[0];
		// Six entries. All but 2130968816 also appear in ATTRS_001, in the same order, at its
		// positions 0, 1, 13, 26 and 28.
		ATTRS_005 = new int[] { 2130968655, 2130968662, 2130968816, 2130969132, 2130969661, 2130969815 };
		ATTRS_006 = new int[] { 2130969038, 2130969177 };
		// Eight entries, opening with 16842994, which also appears in ATTRS_128 and ATTRS_142.
		ATTRS_007 = new int[] {
			16842994,
			2130968728,
			2130968731,
			2130969309,
			2130969310,
			2130969445,
			2130969596,
			2130969604
		};
		// The same six values in the same order as ATTRS_123, but each array is its own object.
		// Writing an element of one does not change the other.
		ATTRS_008 = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
		// Two entries. 16843161 also opens ATTRS_010 and is the only entry of ATTRS_124.
		ATTRS_009 = new int[] { 16842960, 16843161 };
		ATTRS_010 = new int[] { 16843161, 16843849, 16843850, 16843851 };
		// ATTRS_011[ATTRS_011_INDEX_5] reads position 5, which is 2130969298. INDEX_8 reads
		// 2130969647, the last of the nine.
		ATTRS_011 = new int[] {
			16842964,
			16843919,
			16844096,
			2130969007,
			2130969039,
			2130969298,
			2130969299,
			2130969300,
			2130969647
		};
		ATTRS_012 = new int[] { 2130969638, 2130969639, 2130969643, 2130969644 };
		ATTRS_013 = new int[] { 2130969294, 2130969295, 2130969296 };
		ATTRS_014 = new int[0];
		ATTRS_025 = new int[] { 2130968630 };
		ATTRS_026 = new int[] { 2130969530, 2130969585 };
		// The one named position: index 0 is 16843071, 1 is 16843072 and 2 is 2130968737, so
		// ATTRS_027_INDEX_3 selects 2130968739. Positions 8 to 12 hold values that ATTRS_116 keeps
		// at positions 0, 1, 3, 4 and 6.
		ATTRS_027 = new int[] {
			16843071,
			16843072,
			2130968737,
			2130968739,
			2130968740,
			2130968742,
			2130968743,
			2130968744,
			2130968907,
			2130968908,
			2130968910,
			2130968911,
			2130968913
		};
		ATTRS_028 = new int[] { 16843016, 2130968759, 2130968760, 2130968761 };
		// Positions 0 to 6 are the seven values starting at 16842804. Position 7 begins at
		// 2130968765, so INDEX_7 gives that value and INDEX_36 gives 2130969547.
		ATTRS_029 = new int[] {
			16842804,
			16842901,
			16842904,
			16842923,
			16843039,
			16843087,
			16843237,
			2130968765,
			2130968766,
			2130968770,
			2130968771,
			2130968774,
			2130968775,
			2130968776,
			2130968778,
			2130968779,
			2130968780,
			2130968781,
			2130968782,
			2130968783,
			2130968784,
			2130968789,
			2130968790,
			2130968791,
			2130968793,
			2130968809,
			2130968810,
			2130968811,
			2130968812,
			2130968813,
			2130968814,
			2130968815,
			2130969025,
			2130969138,
			2130969152,
			2130969157,
			2130969547,
			2130969574,
			2130969582,
			2130969592,
			2130969755,
			2130969770
		};
		// Seven entries; 2130969571 and 2130969607 also appear in ATTRS_075 at positions 2 and 3.
		ATTRS_030 = new int[] {
			2130968764,
			2130968785,
			2130968786,
			2130968787,
			2130969571,
			2130969605,
			2130969607
		};
		ATTRS_031 = new int[] { 2130969173, 2130969175, 2130969176 };
		ATTRS_032 = new int[] { 2130968805, 2130968808 };
		ATTRS_033 = new int[] { 2130968806, 2130969356, 2130969572 };
		// 24 entries; its 2130969801 also appears in ATTRS_001 and ATTRS_134.
		ATTRS_034 = new int[] {
			2130968820,
			2130968821,
			2130968822,
			2130968914,
			2130969041,
			2130969042,
			2130969043,
			2130969044,
			2130969045,
			2130969046,
			2130969047,
			2130969048,
			2130969056,
			2130969120,
			2130969379,
			2130969554,
			2130969556,
			2130969648,
			2130969801,
			2130969803,
			2130969804,
			2130969811,
			2130969814,
			2130969817
		};
		ATTRS_035 = new int[] { 2130969232, 2130969233 };
		ATTRS_036 = new int[] { 16843173, 16843551, 16844359, 2130968631, 2130969218 };
		ATTRS_037 = new int[] { 16843015, 2130968725, 2130968735, 2130968736 };
		// 124 entries in ascending order, opening with 16842948, then 16842960 and 16842972.
		ATTRS_038 = new int[] {
			16842948,
			16842960,
			16842972,
			16842996,
			16842997,
			16842999,
			16843000,
			16843001,
			16843002,
			16843039,
			16843040,
			16843071,
			16843072,
			16843551,
			16843552,
			16843553,
			16843554,
			16843555,
			16843556,
			16843557,
			16843558,
			16843559,
			16843560,
			16843701,
			16843702,
			16843770,
			16843840,
			2130968635,
			2130968638,
			2130968682,
			2130968683,
			2130968684,
			2130968757,
			2130968896,
			2130968897,
			2130968985,
			2130969089,
			2130969090,
			2130969091,
			2130969092,
			2130969093,
			2130969094,
			2130969095,
			2130969096,
			2130969097,
			2130969098,
			2130969099,
			2130969100,
			2130969101,
			2130969103,
			2130969104,
			2130969105,
			2130969106,
			2130969107,
			2130969128,
			2130969234,
			2130969235,
			2130969236,
			2130969237,
			2130969238,
			2130969239,
			2130969240,
			2130969241,
			2130969242,
			2130969243,
			2130969244,
			2130969245,
			2130969246,
			2130969247,
			2130969248,
			2130969249,
			2130969250,
			2130969251,
			2130969252,
			2130969253,
			2130969254,
			2130969255,
			2130969256,
			2130969257,
			2130969258,
			2130969259,
			2130969260,
			2130969261,
			2130969262,
			2130969263,
			2130969264,
			2130969265,
			2130969266,
			2130969267,
			2130969268,
			2130969269,
			2130969270,
			2130969271,
			2130969272,
			2130969273,
			2130969274,
			2130969275,
			2130969276,
			2130969277,
			2130969278,
			2130969279,
			2130969281,
			2130969282,
			2130969283,
			2130969284,
			2130969285,
			2130969286,
			2130969287,
			2130969288,
			2130969289,
			2130969292,
			2130969297,
			2130969439,
			2130969440,
			2130969486,
			2130969494,
			2130969500,
			2130969525,
			2130969526,
			2130969527,
			2130969841,
			2130969843,
			2130969845,
			2130969866
		};
		// 115 entries. Unlike ATTRS_038 it holds 16842965 to 16842969, and it ends at 2130969297,
		// where ATTRS_038 continues past it.
		ATTRS_039 = new int[] {
			16842948,
			16842965,
			16842966,
			16842967,
			16842968,
			16842969,
			16842972,
			16842996,
			16842997,
			16842998,
			16842999,
			16843000,
			16843001,
			16843002,
			16843039,
			16843040,
			16843071,
			16843072,
			16843699,
			16843700,
			16843701,
			16843702,
			16843840,
			16844091,
			16844092,
			2130968682,
			2130968683,
			2130968684,
			2130968757,
			2130968797,
			2130968798,
			2130968799,
			2130968800,
			2130968801,
			2130968893,
			2130968896,
			2130968897,
			2130969089,
			2130969090,
			2130969091,
			2130969092,
			2130969093,
			2130969094,
			2130969095,
			2130969096,
			2130969097,
			2130969098,
			2130969099,
			2130969100,
			2130969101,
			2130969103,
			2130969104,
			2130969105,
			2130969106,
			2130969107,
			2130969128,
			2130969226,
			2130969234,
			2130969235,
			2130969236,
			2130969237,
			2130969238,
			2130969239,
			2130969240,
			2130969241,
			2130969242,
			2130969243,
			2130969244,
			2130969245,
			2130969246,
			2130969247,
			2130969248,
			2130969249,
			2130969250,
			2130969251,
			2130969252,
			2130969253,
			2130969254,
			2130969255,
			2130969256,
			2130969257,
			2130969258,
			2130969259,
			2130969260,
			2130969261,
			2130969262,
			2130969263,
			2130969264,
			2130969265,
			2130969266,
			2130969267,
			2130969268,
			2130969269,
			2130969270,
			2130969271,
			2130969272,
			2130969273,
			2130969274,
			2130969275,
			2130969276,
			2130969277,
			2130969278,
			2130969279,
			2130969281,
			2130969282,
			2130969283,
			2130969284,
			2130969285,
			2130969286,
			2130969287,
			2130969288,
			2130969289,
			2130969292,
			2130969293,
			2130969297
		};
		ATTRS_040 = new int[] { 2130968899, 2130969499 };
		// 122 entries. It tracks ATTRS_038 closely but includes 16843189 and 16843190, which
		// ATTRS_038 lacks.
		ATTRS_041 = new int[] {
			16842948,
			16842960,
			16842972,
			16842996,
			16842997,
			16842999,
			16843000,
			16843001,
			16843002,
			16843039,
			16843040,
			16843071,
			16843072,
			16843189,
			16843190,
			16843551,
			16843552,
			16843553,
			16843554,
			16843555,
			16843556,
			16843557,
			16843558,
			16843559,
			16843560,
			16843701,
			16843702,
			16843770,
			16843840,
			2130968635,
			2130968638,
			2130968682,
			2130968683,
			2130968684,
			2130968757,
			2130968892,
			2130968896,
			2130968897,
			2130968962,
			2130968985,
			2130969089,
			2130969090,
			2130969091,
			2130969092,
			2130969093,
			2130969094,
			2130969095,
			2130969096,
			2130969097,
			2130969098,
			2130969099,
			2130969100,
			2130969101,
			2130969103,
			2130969104,
			2130969105,
			2130969106,
			2130969107,
			2130969128,
			2130969234,
			2130969235,
			2130969236,
			2130969237,
			2130969238,
			2130969239,
			2130969240,
			2130969241,
			2130969242,
			2130969243,
			2130969244,
			2130969245,
			2130969246,
			2130969247,
			2130969248,
			2130969249,
			2130969250,
			2130969251,
			2130969253,
			2130969254,
			2130969255,
			2130969256,
			2130969257,
			2130969258,
			2130969259,
			2130969260,
			2130969261,
			2130969262,
			2130969263,
			2130969264,
			2130969265,
			2130969266,
			2130969267,
			2130969268,
			2130969269,
			2130969270,
			2130969271,
			2130969272,
			2130969273,
			2130969274,
			2130969276,
			2130969277,
			2130969278,
			2130969279,
			2130969281,
			2130969282,
			2130969283,
			2130969284,
			2130969285,
			2130969286,
			2130969287,
			2130969288,
			2130969289,
			2130969292,
			2130969297,
			2130969439,
			2130969440,
			2130969486,
			2130969494,
			2130969500,
			2130969527,
			2130969843,
			2130969845
		};
		ATTRS_042 = new int[] { 2130969217, 2130969646 };
		ATTRS_043 = new int[] {
			16842931,
			2130969229,
			2130969230,
			2130969231,
			2130969280,
			2130969290,
			2130969291
		};
		// Eleven entries. Positions 1 to 6 run from 2130968939 to 2130968944, and position 7 jumps
		// to 2130968946.
		ATTRS_044 = new int[] {
			2130968645,
			2130968939,
			2130968940,
			2130968941,
			2130968942,
			2130968943,
			2130968944,
			2130968946,
			2130968947,
			2130968948,
			2130969386
		};
		ATTRS_045 = new int[] {
			2130968643,
			2130968644,
			2130968681,
			2130968828,
			2130968990,
			2130969125,
			2130969614,
			2130969776
		};
		ATTRS_046 = new int[] { 2130969007 };
		// Position 1 holds 2130969007 and has no named constant. ATTRS_047_INDEX_2 reads
		// 2130969049, and INDEX_6 reads the last entry, 2130969597.
		ATTRS_047 = new int[] {
			2130968819,
			2130969007,
			2130969049,
			2130969050,
			2130969138,
			2130969592,
			2130969597
		};
		ATTRS_048 = new int[] { 2130968685, 2130968686 };
		ATTRS_049 = new int[] {
			16842766,
			2130968664,
			2130968665,
			2130968700,
			2130969007,
			2130969025,
			2130969064,
			2130969065,
			2130969138,
			2130969150,
			2130969378,
			2130969520,
			2130969547,
			2130969574,
			2130969582,
			2130969592,
			2130969854
		};
		ATTRS_050 = new int[] { 2130968685 };
		ATTRS_051 = new int[] { 2130969206, 2130969303 };
		ATTRS_052 = new int[] {
			2130969110,
			2130969111,
			2130969112,
			2130969113,
			2130969114,
			2130969115,
			2130969116
		};
		ATTRS_053 = new int[] {
			16844082,
			16844083,
			16844095,
			16844143,
			16844144,
			2130969108,
			2130969117,
			2130969118,
			2130969119,
			2130969851
		};
		ATTRS_054 = new int[] { 16843017, 16843264, 2130969122 };
		ATTRS_055 = new int[] { 16842755, 16842960, 16842961 };
		ATTRS_056 = new int[] { 16842755, 16842961 };
		ATTRS_057 = new int[] {
			16843165,
			16843166,
			16843169,
			16843170,
			16843171,
			16843172,
			16843265,
			16843275,
			16844048,
			16844049,
			16844050,
			16844051
		};
		ATTRS_058 = new int[] { 16843173, 16844052 };
		ATTRS_059 = new int[] {
			2130968633,
			2130968697,
			2130968719,
			2130968915,
			2130968936,
			2130969166,
			2130969167,
			2130969168,
			2130969169,
			2130969469,
			2130969549,
			2130969550,
			2130969551,
			2130969868
		};
		// Seven entries, equal in order to ATTRS_024 positions 14 to 20.
		ATTRS_060 = new int[] {
			2130969325,
			2130969326,
			2130969327,
			2130969471,
			2130969473,
			2130969474,
			2130969477
		};
		// Opens with the full run 16843551 to 16843560. ATTRS_062 and ATTRS_064 skip 16843552 and
		// 16843553 within that run.
		ATTRS_061 = new int[] {
			16843551,
			16843552,
			16843553,
			16843554,
			16843555,
			16843556,
			16843557,
			16843558,
			16843559,
			16843560,
			16843770,
			16843840,
			2130968938,
			2130969124,
			2130969439,
			2130969441,
			2130969841,
			2130969843,
			2130969845
		};
		ATTRS_062 = new int[] {
			16843551,
			16843554,
			16843555,
			16843556,
			16843557,
			16843558,
			16843559,
			16843560,
			16843770,
			16843840,
			2130968938,
			2130969124,
			2130969439,
			2130969441,
			2130969843,
			2130969845,
			2130969870,
			2130969871,
			2130969872,
			2130969873,
			2130969874
		};
		ATTRS_063 = new int[] {
			2130968938,
			2130968985,
			2130969124,
			2130969215,
			2130969441,
			2130969486,
			2130969488,
			2130969489,
			2130969490,
			2130969491,
			2130969608,
			2130969843
		};
		// ATTRS_064[16] is 2130969869 and ATTRS_064[20] is 2130969873.
		ATTRS_064 = new int[] {
			16843551,
			16843554,
			16843555,
			16843556,
			16843557,
			16843558,
			16843559,
			16843560,
			16843770,
			16843840,
			2130968938,
			2130969124,
			2130969439,
			2130969441,
			2130969843,
			2130969845,
			2130969869,
			2130969870,
			2130969871,
			2130969872,
			2130969873
		};
		// 13 entries, opening with 2130969124 and 2130969441, which ATTRS_061 to ATTRS_064 also
		// contain.
		ATTRS_065 = new int[] {
			2130969124,
			2130969441,
			2130969442,
			2130969443,
			2130969459,
			2130969461,
			2130969462,
			2130969848,
			2130969849,
			2130969850,
			2130969863,
			2130969864,
			2130969865
		};
		// 76 entries. It opens with 16842948 like ATTRS_038 but has neither 16842960 nor 16842972.
		ATTRS_066 = new int[] {
			16842948,
			16842996,
			16842997,
			16842999,
			16843000,
			16843001,
			16843002,
			16843701,
			16843702,
			2130968682,
			2130968683,
			2130968684,
			2130968757,
			2130968896,
			2130968897,
			2130969128,
			2130969234,
			2130969235,
			2130969236,
			2130969237,
			2130969238,
			2130969239,
			2130969240,
			2130969241,
			2130969242,
			2130969243,
			2130969244,
			2130969245,
			2130969246,
			2130969247,
			2130969248,
			2130969249,
			2130969250,
			2130969251,
			2130969252,
			2130969253,
			2130969254,
			2130969255,
			2130969256,
			2130969257,
			2130969258,
			2130969259,
			2130969260,
			2130969261,
			2130969262,
			2130969263,
			2130969264,
			2130969265,
			2130969266,
			2130969267,
			2130969269,
			2130969270,
			2130969271,
			2130969272,
			2130969273,
			2130969274,
			2130969275,
			2130969276,
			2130969277,
			2130969278,
			2130969279,
			2130969281,
			2130969282,
			2130969283,
			2130969284,
			2130969285,
			2130969286,
			2130969287,
			2130969288,
			2130969289,
			2130969292,
			2130969297,
			2130969377,
			2130969381,
			2130969388,
			2130969392
		};
		ATTRS_067 = new int[] {
			16842927,
			16842948,
			16843046,
			16843047,
			16843048,
			2130968974,
			2130968979,
			2130969382,
			2130969591
		};
		ATTRS_068 = new int[] { 16842931, 16842996, 16842997, 16843137 };
		ATTRS_069 = new int[] { 2130969170, 2130969174 };
		ATTRS_070 = new int[] { 16843436, 16843437 };
		ATTRS_071 = new int[] { 2130968657, 2130968658, 2130968659, 2130968660 };
		ATTRS_072 = new int[] { 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333 };
		// INDEX_0 gives 16843296 and INDEX_1 gives 16843916. Positions 2 to 5 are the consecutive
		// values 2130969600 to 2130969603.
		ATTRS_073 = new int[] { 16843296, 16843916, 2130969600, 2130969601, 2130969602, 2130969603 };
		// INDEX_16 gives 2130969547 and INDEX_19 gives 2130969649. The two unnamed positions
		// between them hold 2130969574 and 2130969582.
		ATTRS_074 = new int[] {
			16842964,
			16843191,
			16843192,
			16843193,
			16843194,
			16843237,
			2130968664,
			2130968665,
			2130968924,
			2130969007,
			2130969151,
			2130969153,
			2130969154,
			2130969155,
			2130969158,
			2130969159,
			2130969547,
			2130969574,
			2130969582,
			2130969649,
			2130969650,
			2130969816
		};
		ATTRS_075 = new int[] { 16842766, 2130968763, 2130969571, 2130969607 };
		// INDEX_1 to INDEX_4 give 2130968949 to 2130968952, and INDEX_7 to INDEX_9 give 2130969886
		// to 2130969888.
		ATTRS_076 = new int[] {
			16843277,
			2130968949,
			2130968950,
			2130968951,
			2130968952,
			2130969455,
			2130969532,
			2130969886,
			2130969887,
			2130969888
		};
		// Positions 0 to 3 here equal positions 1 to 4 of ATTRS_074. So for k from 0 to 3,
		// ATTRS_077_INDEX_k here and ATTRS_074_INDEX_(k+1) there give the same value, for example
		// 16843191 from INDEX_0 and ATTRS_074_INDEX_1.
		ATTRS_077 = new int[] {
			16843191,
			16843192,
			16843193,
			16843194,
			2130969187,
			2130969199,
			2130969200,
			2130969207,
			2130969208,
			2130969212
		};
		// INDEX_7 gives 2130969547, and three unnamed positions follow. So INDEX_11 gives
		// 2130969649 and INDEX_12 gives 2130969650.
		ATTRS_078 = new int[] {
			16843237,
			2130968741,
			2130968765,
			2130968767,
			2130968768,
			2130968769,
			2130968770,
			2130969547,
			2130969574,
			2130969582,
			2130969640,
			2130969649,
			2130969650
		};
		// INDEX_4 gives 2130968730, position 5 is unnamed, and INDEX_6 gives 2130968756.
		ATTRS_079 = new int[] {
			16843015,
			2130968725,
			2130968727,
			2130968729,
			2130968730,
			2130968735,
			2130968756,
			2130968772,
			2130969028,
			2130969035,
			2130969856
		};
		ATTRS_080 = new int[] { 2130969641, 2130969642 };
		ATTRS_081 = new int[] { 2130968975, 2130968977, 2130968978, 2130968980, 2130969223 };
		ATTRS_082 = new int[] { 2130968735, 2130969856 };
		ATTRS_083 = new int[] { 2130969574, 2130969582 };
		ATTRS_084 = new int[] { 2130969779, 2130969780, 2130969781, 2130969834, 2130969835, 2130969836 };
		// ATTRS_085[0] is 16843958 and ATTRS_086[0] is 16842804. At INDEX_2 both arrays give
		// 2130969302, a value ATTRS_018 also holds.
		ATTRS_085 = new int[] { 16843958, 16844159, 2130969302 };
		ATTRS_086 = new int[] { 16842804, 16844159, 2130969302 };
		ATTRS_087 = new int[] { 2130968807, 2130969216 };
		// INDEX_0 gives 2130969321 and INDEX_2 gives 2130969448, a value also present in ATTRS_022
		// and ATTRS_113.
		ATTRS_088 = new int[] { 2130969321, 2130969323, 2130969448, 2130969658, 2130969802 };
		ATTRS_089 = new int[] { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
		ATTRS_090 = new int[] {
			16842754,
			16842766,
			16842960,
			16843014,
			16843156,
			16843230,
			16843231,
			16843233,
			16843234,
			16843235,
			16843236,
			16843237,
			16843375,
			2130968591,
			2130968611,
			2130968613,
			2130968632,
			2130968900,
			2130969158,
			2130969159,
			2130969457,
			2130969589,
			2130969824
		};
		ATTRS_091 = new int[] {
			16842926,
			16843052,
			16843053,
			16843054,
			16843055,
			16843056,
			16843057,
			2130969519,
			2130969651
		};
		ATTRS_092 = new int[] { 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398 };
		ATTRS_093 = new int[] {
			2130968635,
			2130968638,
			2130968985,
			2130969438,
			2130969440,
			2130969486,
			2130969525,
			2130969526,
			2130969527,
			2130969843
		};
		ATTRS_094 = new int[] { 2130969460, 2130969463 };
		ATTRS_095 = new int[] { 2130968641, 2130968937, 2130969226, 2130969399, 2130969439, 2130969593 };
		ATTRS_096 = new int[] { 2130968953, 2130969227 };
		ATTRS_097 = new int[] { 2130969707, 2130969708, 2130969709 };
		ATTRS_098 = new int[] { 16843093, 16843097, 16843173, 2130969324, 2130969574 };
		ATTRS_099 = new int[] {
			2130968664,
			2130969007,
			2130969185,
			2130969186,
			2130969191,
			2130969192,
			2130969196,
			2130969197,
			2130969198,
			2130969210,
			2130969211,
			2130969212,
			2130969221,
			2130969383
		};
		ATTRS_100 = new int[] { 2130969131, 2130969194, 2130969385, 2130969471, 2130969477 };
		// 35 entries, with no index constants; positions 28 and 29 hold 2130969574 and 2130969582.
		ATTRS_101 = new int[] {
			16842931,
			16842964,
			16842973,
			16843039,
			2130968703,
			2130968977,
			2130968978,
			2130968996,
			2130969007,
			2130969131,
			2130969186,
			2130969188,
			2130969190,
			2130969191,
			2130969192,
			2130969193,
			2130969198,
			2130969199,
			2130969200,
			2130969201,
			2130969202,
			2130969203,
			2130969204,
			2130969205,
			2130969209,
			2130969212,
			2130969213,
			2130969383,
			2130969574,
			2130969582,
			2130969652,
			2130969653,
			2130969654,
			2130969655,
			2130969825
		};
		ATTRS_102 = new int[] { 2130968804, 2130969706 };
		ATTRS_103 = new int[] {
			2130968646,
			2130968982,
			2130968983,
			2130968984,
			2130969301,
			2130969373,
			2130969380,
			2130969444,
			2130969453,
			2130969465,
			2130969548,
			2130969622,
			2130969623,
			2130969624,
			2130969625,
			2130969626,
			2130969826,
			2130969827,
			2130969828
		};
		ATTRS_104 = new int[] { 16843126, 16843465, 2130969468 };
		ATTRS_105 = new int[] { 2130969637 };
		ATTRS_106 = new int[] { 16842972, 16843551, 2130969268, 2130969439, 2130969866 };
		// Single entry, so ATTRS_107_INDEX_0 is its only valid index and index 1 would throw
		// ArrayIndexOutOfBoundsException.
		ATTRS_107 = new int[] { 2130969356 };
		ATTRS_108 = new int[] { 2130969390, 2130969858 };
		ATTRS_109 = new int[] { 2130969470, 2130969476 };
		ATTRS_110 = new int[] {
			16842948,
			16842987,
			16842993,
			2130969066,
			2130969067,
			2130969068,
			2130969069,
			2130969070,
			2130969228,
			2130969546,
			2130969613,
			2130969628
		};
		ATTRS_111 = new int[] { 2130969179 };
		ATTRS_112 = new int[] { 2130968692 };
		ATTRS_113 = new int[] {
			16842804,
			16843087,
			16843088,
			2130968954,
			2130968956,
			2130969007,
			2130969121,
			2130969139,
			2130969448,
			2130969649,
			2130969650,
			2130969799
		};
		// 27 entries, opening with seven values from 16842804 to 16843364, and no index constants.
		ATTRS_114 = new int[] {
			16842804,
			16842970,
			16843039,
			16843087,
			16843088,
			16843296,
			16843364,
			2130968636,
			2130968637,
			2130968648,
			2130968809,
			2130968890,
			2130968955,
			2130969127,
			2130969131,
			2130969139,
			2130969160,
			2130969224,
			2130969528,
			2130969529,
			2130969557,
			2130969558,
			2130969559,
			2130969656,
			2130969665,
			2130969855,
			2130969867
		};
		ATTRS_115 = new int[] {
			2130968919,
			2130968920,
			2130968921,
			2130968922,
			2130968923,
			2130968925,
			2130968926,
			2130968927,
			2130968928,
			2130968929
		};
		// INDEX_6 gives 2130968913. Because positions 7 and 8 are unnamed, INDEX_9 gives
		// 2130969649 and INDEX_10 gives 2130969650.
		ATTRS_116 = new int[] {
			2130968907,
			2130968908,
			2130968909,
			2130968910,
			2130968911,
			2130968912,
			2130968913,
			2130969574,
			2130969582,
			2130969649,
			2130969650
		};
		// Positions 0 to 4 repeat the first five values of ATTRS_024. INDEX_2 gives 16843840 and
		// INDEX_5 gives 2130968918.
		ATTRS_117 = new int[] {
			16843039,
			16843040,
			16843840,
			2130968664,
			2130968687,
			2130968918,
			2130969574,
			2130969582
		};
		// 25 entries, with no index constants.
		ATTRS_118 = new int[] {
			16842766,
			16842788,
			16843078,
			16843486,
			16843487,
			2130969129,
			2130969130,
			2130969219,
			2130969220,
			2130969391,
			2130969777,
			2130969778,
			2130969782,
			2130969783,
			2130969784,
			2130969788,
			2130969789,
			2130969790,
			2130969794,
			2130969795,
			2130969796,
			2130969830,
			2130969831,
			2130969832,
			2130969837
		};
		ATTRS_119 = new int[] { 2130969610, 2130969611, 2130969612 };
		// INDEX_6 gives 2130969007 and INDEX_9 gives 2130969582, the last entry.
		ATTRS_120 = new int[] {
			16843039,
			2130968612,
			2130968639,
			2130968661,
			2130968664,
			2130968665,
			2130969007,
			2130969374,
			2130969574,
			2130969582
		};
		ATTRS_121 = new int[] { 16842930, 16843126, 16843131, 16843362, 2130969503 };
		ATTRS_122 = new int[] { 16842960, 2130968898 };
		// Equal in content to ATTRS_008 but a separate object, so Arrays.equals on the two returns
		// true while == returns false.
		ATTRS_123 = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
		ATTRS_124 = new int[] { 16843161 };
		ATTRS_125 = new int[] { 2130968957 };
		ATTRS_126 = new int[] {
			16843044,
			16843045,
			16843074,
			2130969595,
			2130969621,
			2130969669,
			2130969670,
			2130969674,
			2130969785,
			2130969786,
			2130969787,
			2130969829,
			2130969839,
			2130969840
		};
		ATTRS_127 = new int[] { 2130969856 };
		ATTRS_128 = new int[] { 16842754, 16842994, 16843087 };
		// 27 entries from 2130969677 to 2130969705, skipping 2130969699 and 2130969702, with no
		// index constants.
		ATTRS_129 = new int[] {
			2130969677,
			2130969678,
			2130969679,
			2130969680,
			2130969681,
			2130969682,
			2130969683,
			2130969684,
			2130969685,
			2130969686,
			2130969687,
			2130969688,
			2130969689,
			2130969690,
			2130969691,
			2130969692,
			2130969693,
			2130969694,
			2130969695,
			2130969696,
			2130969697,
			2130969698,
			2130969700,
			2130969701,
			2130969703,
			2130969704,
			2130969705
		};
		// Positions 0 to 5 are 16842901, 16842902, 16842903, 16842904, 16842906 and 16842907.
		// INDEX_4 gives 16842906, not a value one above INDEX_3. INDEX_12 gives 2130969109 and
		// INDEX_14 gives 2130969710.
		ATTRS_130 = new int[] {
			16842901,
			16842902,
			16842903,
			16842904,
			16842906,
			16842907,
			16843105,
			16843106,
			16843107,
			16843108,
			16843692,
			16844165,
			2130969109,
			2130969118,
			2130969710,
			2130969765
		};
		ATTRS_131 = new int[] { 2130969760 };
		// INDEX_6 gives 16843098, and INDEX_7 starts the run 2130968708 to 2130968718 that ends at
		// INDEX_17. INDEX_71 gives 2130969664, the last entry.
		ATTRS_132 = new int[] {
			16842766,
			16842906,
			16843039,
			16843071,
			16843088,
			16843095,
			16843098,
			2130968708,
			2130968709,
			2130968710,
			2130968711,
			2130968712,
			2130968713,
			2130968714,
			2130968715,
			2130968716,
			2130968717,
			2130968718,
			2130968930,
			2130968931,
			2130968932,
			2130968933,
			2130968934,
			2130968935,
			2130969015,
			2130969016,
			2130969017,
			2130969018,
			2130969019,
			2130969020,
			2130969021,
			2130969022,
			2130969029,
			2130969030,
			2130969031,
			2130969032,
			2130969033,
			2130969034,
			2130969036,
			2130969037,
			2130969040,
			2130969133,
			2130969134,
			2130969135,
			2130969136,
			2130969142,
			2130969143,
			2130969144,
			2130969145,
			2130969481,
			2130969482,
			2130969483,
			2130969484,
			2130969485,
			2130969496,
			2130969497,
			2130969498,
			2130969516,
			2130969517,
			2130969518,
			2130969574,
			2130969582,
			2130969630,
			2130969631,
			2130969632,
			2130969633,
			2130969634,
			2130969635,
			2130969636,
			2130969662,
			2130969663,
			2130969664
		};
		// INDEX_1 and INDEX_2 give the consecutive values 2130969023 and 2130969024.
		ATTRS_133 = new int[] { 16842804, 2130969023, 2130969024 };
		// 30 entries; it shares 2130968901 to 2130968906 and 2130969320 with ATTRS_001.
		ATTRS_134 = new int[] {
			16842927,
			16843072,
			2130968726,
			2130968817,
			2130968818,
			2130968901,
			2130968902,
			2130968903,
			2130968904,
			2130968905,
			2130968906,
			2130969320,
			2130969322,
			2130969375,
			2130969383,
			2130969446,
			2130969447,
			2130969503,
			2130969657,
			2130969659,
			2130969660,
			2130969801,
			2130969805,
			2130969806,
			2130969807,
			2130969808,
			2130969809,
			2130969810,
			2130969812,
			2130969813
		};
		ATTRS_135 = new int[] {
			16842804,
			16842904,
			16842965,
			16842998,
			16843071,
			16843072,
			16843087,
			2130968664
		};
		// Twelve entries: 16843552 to 16843560, then 16843770, 16843840 and 2130969841. ATTRS_061
		// holds these same values in this order, with other values around them.
		ATTRS_136 = new int[] {
			16843552,
			16843553,
			16843554,
			16843555,
			16843556,
			16843557,
			16843558,
			16843559,
			16843560,
			16843770,
			16843840,
			2130969841
		};
		ATTRS_137 = new int[] {
			16842960,
			2130968654,
			2130968894,
			2130968895,
			2130969001,
			2130969227,
			2130969436,
			2130969486,
			2130969629,
			2130969842,
			2130969844
		};
		// Five entries; its first value, 2130968898, also ends ATTRS_122.
		ATTRS_138 = new int[] { 2130968898, 2130969541, 2130969542, 2130969543, 2130969544 };
		ATTRS_139 = new int[] { 16842752, 16842970, 2130969472, 2130969475, 2130969775 };
		ATTRS_140 = new int[] { 16842964, 2130968664, 2130968665 };
		// Single entry 16842948, the first value of ATTRS_038, ATTRS_039, ATTRS_041, ATTRS_066 and
		// ATTRS_110.
		ATTRS_141 = new int[] { 16842948 };
		// Final assignment of the block. Once it completes, class initialization is done and every
		// array field holds its array.
		ATTRS_142 = new int[] { 16842960, 16842994, 16842995 };
	}
}
