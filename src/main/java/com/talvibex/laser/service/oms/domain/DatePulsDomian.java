/*
 * Holds the same five nested types as DateDomian, in the same order, under different field names,
 * as a plain bean with one getter and setter per field and no logic. Names and types line up
 * loosely: character_string13 holds a Thing5Domian and thing5 holds a Thing6Domian.
 */
package com.talvibex.laser.service.oms.domain;

public class DatePulsDomian {

	private CharacterString8Domian character_string1;
	
	private Phrase1Domian    phrase22;

	private Thing6Domian      thing5;

	private Thing9Domian      amount11;

	private Thing5Domian      character_string13;

	public CharacterString8Domian getCharacter_string1() {
		return character_string1;
	}

	public void setCharacter_string1(CharacterString8Domian character_string1) {
		this.character_string1 = character_string1;
	}

	public Phrase1Domian getPhrase22() {
		return phrase22;
	}

	public void setPhrase22(Phrase1Domian phrase22) {
		this.phrase22 = phrase22;
	}

	public Thing6Domian getThing5() {
		return thing5;
	}

	public void setThing5(Thing6Domian thing5) {
		this.thing5 = thing5;
	}

	public Thing9Domian getAmount11() {
		return amount11;
	}

	public void setAmount11(Thing9Domian amount11) {
		this.amount11 = amount11;
	}

	public Thing5Domian getCharacter_string13() {
		return character_string13;
	}

	public void setCharacter_string13(Thing5Domian character_string13) {
		this.character_string13 = character_string13;
	}
	
}
