/*
 * Holds four address text fields (contact name, phone, gender and house number), each with a
 * getter and setter. It also has no-argument methods that return key names and a fixed JSON
 * sample.
 */
package com.talvibex.laser.service.ext.data.cyy.service.h5model;

public class WmExtraJson {
    public String addressUserName;
    public String addressPhone;
    public String addressGender;
    public String addressHouseNumber;

    public String getAddressUserName() {
        return addressUserName;
    }

    public void setAddressUserName(String addressUserName) {
        this.addressUserName = addressUserName;
    }

    public String getAddressPhone() {
        return addressPhone;
    }

    public void setAddressPhone(String addressPhone) {
        this.addressPhone = addressPhone;
    }

    public String getAddressGender() {
        return addressGender;
    }

    public void setAddressGender(String addressGender) {
        this.addressGender = addressGender;
    }

    public String getAddressHouseNumber() {
        return addressHouseNumber;
    }

    public void setAddressHouseNumber(String addressHouseNumber) {
        this.addressHouseNumber = addressHouseNumber;
    }

    /**
     * Returns the literal field name, not its value, so it gives "addressUserName" even when the
     * field holds data; the three methods below follow the same pattern.
     */
    public String addressUserName() {
        return "addressUserName";
    }
    public String addressPhone() {
        return "addressPhone";
    }
    public String addressGender() {
        return "addressGender";
    }
    public String addressHouseNumber() {
        return "addressHouseNumber";
    }
    /**
     * Always returns the same literal with id and name keys; none of the four address fields
     * appear in it.
     */
    public String JsonToString(){
        return "{\"id\":\"id\",\"name\":\"name\"}";
    }

    @Override
    public String toString() {
        // A null field prints inside quotes as 'null', so it cannot be told apart from the text
        // "null".
        return "WmExtraJson{" +
                "addressUserName='" + addressUserName + '\'' +
                ", addressPhone='" + addressPhone + '\'' +
                ", addressGender='" + addressGender + '\'' +
                ", addressHouseNumber='" + addressHouseNumber + '\'' +
                '}';
    }
}
