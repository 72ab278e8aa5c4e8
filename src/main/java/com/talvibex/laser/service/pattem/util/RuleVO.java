/*
 * Holds one set of field validation settings as eight independent text properties, each read and
 * written through its own getter and setter with no checks or defaults; a property stays null
 * until it is set.
 */
package com.talvibex.laser.service.pattem.util;

import java.util.List;

public class RuleVO {
    /**
     * Every rule is kept as a String, including numeric-looking ones such as maxlength, min and
     * max. Nothing in this class parses or compares them, so a caller must convert and validate
     * the text itself.
     */
    private String required;
    private String maxlength;
    private String minlength;
    private String digits;
    private String max;
    private String min;
    private String number;
    private String date;


    public String getRequired() {
        return required;
    }

    public void setRequired(String required) {
        this.required = required;
    }

    public String getMaxlength() {
        return maxlength;
    }

    public void setMaxlength(String maxlength) {
        this.maxlength = maxlength;
    }

    public String getMinlength() {
        return minlength;
    }

    public void setMinlength(String minlength) {
        this.minlength = minlength;
    }

    public String getDigits() {
        return digits;
    }

    public void setDigits(String digits) {
        this.digits = digits;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
