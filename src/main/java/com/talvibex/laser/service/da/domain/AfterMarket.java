/*
 * Holds five nested domain values under snake-case, numbered property names. Anything that maps
 * properties by name sees exactly these keys. Each field's type carries a different number from
 * its name; for example character_string4 holds a CharacterString8Domian. Code that fills the
 * object must therefore match on the declared type, not the number in the name.
 */
package com.talvibex.laser.service.da.domain;

import com.talvibex.laser.service.oms.domain.CharacterString8Domian;
import com.talvibex.laser.service.oms.domain.Phrase1Domian;
import com.talvibex.laser.service.oms.domain.Thing5Domian;
import com.talvibex.laser.service.oms.domain.Thing6Domian;
import com.talvibex.laser.service.oms.domain.Thing9Domian;

public class AfterMarket {
    private CharacterString8Domian character_string4;
    private Phrase1Domian thing1;
    private Thing6Domian phrase2;
    private Thing9Domian thing3;
    private Thing5Domian thing6;

    public CharacterString8Domian getCharacter_string4() {
        return character_string4;
    }

    public void setCharacter_string4(CharacterString8Domian character_string4) {
        this.character_string4 = character_string4;
    }

    public Phrase1Domian getThing1() {
        return thing1;
    }

    public void setThing1(Phrase1Domian thing1) {
        this.thing1 = thing1;
    }

    public Thing6Domian getPhrase2() {
        return phrase2;
    }

    public void setPhrase2(Thing6Domian phrase2) {
        this.phrase2 = phrase2;
    }

    public Thing9Domian getThing3() {
        return thing3;
    }

    public void setThing3(Thing9Domian thing3) {
        this.thing3 = thing3;
    }

    public Thing5Domian getThing6() {
        return thing6;
    }

    public void setThing6(Thing5Domian thing6) {
        this.thing6 = thing6;
    }
}
