/*
 * Plain mutable holder for one expression entry, made of a key, a type and a value. All three are
 * strings that stay null until their setters are called.
 */
package com.talvibex.laser.service.payengine.transformer;

public class ExpBean {
    private String key;
    private String type;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
