/*
 * Groups five nested value objects into one plain bean, with a getter and setter per field and no
 * logic of its own. Field names do not always match their types: amount3 holds a Thing9Domian and
 * thing13 holds a Thing5Domian, so go by the declared types.
 */
package com.talvibex.laser.service.oms.domain;

public class DateDomian {

  private CharacterString8Domian character_string2;

  private Phrase1Domian    phrase5;

  private Thing6Domian      thing6;

  private Thing9Domian      amount3;

  private Thing5Domian      thing13;

/**
 * JavaBeans naming turns this pair into a property called character_string2, keeping the
 * underscore.
 */
public CharacterString8Domian getCharacter_string2() {
	return character_string2;
}

public void setCharacter_string2(CharacterString8Domian character_string2) {
	this.character_string2 = character_string2;
}

public Phrase1Domian getPhrase5() {
	return phrase5;
}

public void setPhrase5(Phrase1Domian phrase5) {
	this.phrase5 = phrase5;
}

public Thing6Domian getThing6() {
	return thing6;
}

public void setThing6(Thing6Domian thing6) {
	this.thing6 = thing6;
}

public Thing9Domian getAmount3() {
	return amount3;
}

public void setAmount3(Thing9Domian amount3) {
	this.amount3 = amount3;
}

public Thing5Domian getThing13() {
	return thing13;
}

public void setThing13(Thing5Domian thing13) {
	this.thing13 = thing13;
}
  
}
