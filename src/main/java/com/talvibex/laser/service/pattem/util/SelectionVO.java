/*
 * Pairs an option's display name with its value as two plain strings, stored and returned
 * unchanged; either may be null until set.
 */
package com.talvibex.laser.service.pattem.util;

import java.util.List;

public class SelectionVO {
    private String optionName;
    private String optionValue;


    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public String getOptionValue() {
        return optionValue;
    }

    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
    }
}
