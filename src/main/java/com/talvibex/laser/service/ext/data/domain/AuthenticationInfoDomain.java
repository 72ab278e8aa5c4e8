/*
 * Holds a person's name, employee ID and mobile phone as strings, filled either through the
 * three-argument constructor or through the setters.
 */
package com.talvibex.laser.service.ext.data.domain;

public class AuthenticationInfoDomain {

    private String Name;
    private String EmployeeID;
    private String MobilePhone;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public AuthenticationInfoDomain() {
    }

    /**
     * Arguments come in the order employee ID, mobile phone, name, not the order the fields are
     * declared in.
     */
    public AuthenticationInfoDomain(String employeeID, String mobilePhone, String name) {
        EmployeeID = employeeID;
        MobilePhone = mobilePhone;
        Name = name;
    }

    public String getEmployeeID() {
        return EmployeeID;
    }

    public void setEmployeeID(String employeeID) {
        EmployeeID = employeeID;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }


}
