/*
 * Shortens a double to at most two decimals followed by a letter suffix that marks its
 * power-of-thousand range, taken from a fixed suffix table.
 */
package com.lorsalia.itemupgrade.utils;

import java.text.DecimalFormat;

public class Format {

	/**
	 * The suffixes run in ascending order, one per factor of 1000, with index 0 standing for
	 * thousands.
	 */
	private static String[] charlist = { "K", "M", "B", "T", "Q", "QQ", "S", "SS", "OC", "N", "D", "UN", "DD", "TR",
			"QR", "QQD", "SD", "SSD", "OD", "ND", "VG", "UVG", "DVG", "TVG" };

	/**
	 * The ranges are tested from smallest upward, so the first bound the value falls below picks
	 * the divisor and the suffix; for example, 1500 becomes 1.5 and gives "1.5K", and 2345678
	 * becomes 2.345678, which rounds to "2.35M".
	 */
	public static String format(double d) {
		// The pattern prints up to two decimals and drops trailing zeros, so 1000 divided by 1000
		// prints as "1K", and the decimal separator follows the default locale.
		DecimalFormat df = new DecimalFormat("###.##");
		// Values below 1000, including zero and all negative numbers, are printed without any
		// suffix.
		if (d < 1_000) {
			return df.format(d);
		} else if (d < 1_000_000) {
			return df.format(d / 1_000) + "" + charlist[0];
		} else if (d < 1_000_000_000) {
			return df.format(d / 1_000_000) + "" + charlist[1];
		} else if (d < 1_000_000_000_000L) {
			return df.format(d / 1_000_000_000) + "" + charlist[2];
		} else if (d < 1_000_000_000_000_000L) {
			return df.format(d / 1_000_000_000_000L) + "" + charlist[3];
		} else if (d < 1_000_000_000_000_000_000L) {
			return df.format(d / 1_000_000_000_000_000L) + "" + charlist[4];
		} else if (d < 1E21) {
			return df.format(d / 1_000_000_000_000_000_000L) + "" + charlist[5];
		} else if (d < 1E24) {
			return df.format(d / 1E21) + "" + charlist[6];
		} else if (d < 1E27) {
			return df.format(d / 1E24) + "" + charlist[7];
		} else if (d < 1E30) {
			return df.format(d / 1E27) + "" + charlist[8];
		} else if (d < 1E33) {
			return df.format(d / 1E30) + "" + charlist[9];
		} else if (d < 1E36) {
			return df.format(d / 1E33) + "" + charlist[10];
		} else if (d < 1E39) {
			return df.format(d / 1E36) + "" + charlist[11];
		} else if (d < 1E42) {
			return df.format(d / 1E39) + "" + charlist[12];
		} else if (d < 1E45) {
			return df.format(d / 1E42) + "" + charlist[13];
		} else if (d < 1E48) {
			return df.format(d / 1E45) + "" + charlist[14];
		} else if (d < 1E51) {
			return df.format(d / 1E48) + "" + charlist[15];
		} else if (d < 1E54) {
			return df.format(d / 1E51) + "" + charlist[16];
		} else if (d < 1E57) {
			return df.format(d / 1E54) + "" + charlist[17];
		} else if (d < 1E60) {
			return df.format(d / 1E57) + "" + charlist[18];
		} else if (d < 1E63) {
			return df.format(d / 1E60) + "" + charlist[19];
		} else if (d < 1E66) {
			return df.format(d / 1E63) + "" + charlist[20];
		} else if (d < 1E69) {
			return df.format(d / 1E66) + "" + charlist[21];
		} else {
			return df.format(d / 1E69) + "" + charlist[22];
		}
	}

}
