/*
 * Ten constants, ZERO through NINE, in declaration order, so each ordinal() equals the number its
 * name spells.
 */
package com.talvibex.laser.service.potential.enums;

public enum CommonEnum {

    ZERO,

    ONE,

    TWO,

    THREE,

    FOUR,


    FIVE,

    SIX,

    SEVEN,

    EIGHT,

    NINE,

    ;




}
