/*
 * Groups five references to oms domain objects behind plain getter and setter pairs. The setters
 * store each reference as given, with no null check or copy, so the holder and its caller share
 * the same objects. Every getter returns null until its own setter has run.
 */
package com.talvibex.laser.service.da.domain;

import com.talvibex.laser.service.oms.domain.CharacterString8Domian;
import com.talvibex.laser.service.oms.domain.Phrase1Domian;
import com.talvibex.laser.service.oms.domain.Thing5Domian;
import com.talvibex.laser.service.oms.domain.Thing6Domian;
import com.talvibex.laser.service.oms.domain.Thing9Domian;

public class DatePulsDomian {
    private CharacterString8Domian character_string1;
    private Phrase1Domian phrase22;
    /**
     * The numbers in these field names differ from those in their types: thing5 holds a
     * Thing6Domian, amount11 holds a Thing9Domian and character_string13 holds a Thing5Domian.
     * Match accessors by type, not by the number in the name.
     */
    private Thing6Domian thing5;
    private Thing9Domian amount11;
    private Thing5Domian character_string13;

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
