/*
 * Groups five value objects from the oms domain package into one holder that other code fills
 * through setters and reads back through getters. It has no logic of its own, so a field holds
 * whatever its setter was last given.
 */
package com.talvibex.laser.service.da.domain;

import com.talvibex.laser.service.oms.domain.CharacterString8Domian;
import com.talvibex.laser.service.oms.domain.Phrase1Domian;
import com.talvibex.laser.service.oms.domain.Thing5Domian;
import com.talvibex.laser.service.oms.domain.Thing6Domian;
import com.talvibex.laser.service.oms.domain.Thing9Domian;

/**
 * Holds five nested value objects, each a separate typed field; any of them may be null until its
 * setter is called, and no getter fills in a default.
 */
public class DateOrderDomian {
    /**
     * Each field here is named after its own type, unlike DatePulsDomian, which holds the same
     * five types under other names.
     */
    private CharacterString8Domian character_string8;
    private Phrase1Domian phrase1;
    private Thing6Domian thing6;
    private Thing9Domian thing9;
    private Thing5Domian thing5;

    public CharacterString8Domian getCharacter_string8() {
        return character_string8;
    }

    /**
     * Like every setter here, this stores the passed reference itself, so later changes to that
     * object show through the getter.
     */
    public void setCharacter_string8(CharacterString8Domian character_string8) {
        this.character_string8 = character_string8;
    }

    public Phrase1Domian getPhrase1() {
        return phrase1;
    }

    public void setPhrase1(Phrase1Domian phrase1) {
        this.phrase1 = phrase1;
    }

    public Thing6Domian getThing6() {
        return thing6;
    }

    public void setThing6(Thing6Domian thing6) {
        this.thing6 = thing6;
    }

    public Thing9Domian getThing9() {
        return thing9;
    }

    public void setThing9(Thing9Domian thing9) {
        this.thing9 = thing9;
    }

    public Thing5Domian getThing5() {
        return thing5;
    }

    public void setThing5(Thing5Domian thing5) {
        this.thing5 = thing5;
    }
}
