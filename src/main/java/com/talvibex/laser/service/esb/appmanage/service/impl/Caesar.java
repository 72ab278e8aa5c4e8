package com.talvibex.laser.service.esb.appmanage.service.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Caesar cipher over a given alphabet, used by RandomId to disguise serial numbers. The seed
 * shuffles the alphabet (the same seed always gives the same order), and encode shifts every
 * character that belongs to the alphabet by the key within that shuffled order; other characters
 * are kept as they are.
 */
public class Caesar {

	private final char[] alphabet;

	public Caesar(String table, int seed) {
		List<Character> chars = new ArrayList<Character>();
		for (char c : table.toCharArray()) {
			if (!chars.contains(c)) {
				chars.add(c);
			}
		}
		Collections.shuffle(chars, new Random(seed));
		alphabet = new char[chars.size()];
		for (int i = 0; i < alphabet.length; i++) {
			alphabet[i] = chars.get(i);
		}
	}

	/**
	 * Shifts each alphabet character of the text forward by key positions (wrapping round).
	 */
	public String encode(int key, String text) {
		if (null == text || alphabet.length == 0) {
			return text;
		}
		int n = alphabet.length;
		int shift = ((key % n) + n) % n;
		StringBuilder sb = new StringBuilder(text.length());
		for (char c : text.toCharArray()) {
			int idx = indexOf(c);
			sb.append(idx < 0 ? c : alphabet[(idx + shift) % n]);
		}
		return sb.toString();
	}

	private int indexOf(char c) {
		for (int i = 0; i < alphabet.length; i++) {
			if (alphabet[i] == c) {
				return i;
			}
		}
		return -1;
	}
}
