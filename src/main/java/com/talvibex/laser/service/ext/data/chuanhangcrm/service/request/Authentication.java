/*
 * Carries the identity of one user, either by sub-account name or by employee ID with mobile
 * phone, plus a name that is set only through its setter.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.request;

public class Authentication {
    private String EmployeeID;
    private String MobilePhone;
    private String SubAccountName;
    private String Name;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public Authentication(){

    }

    /**
     * Fills only SubAccountName; the other three fields stay null.
     */
    public Authentication(String SubAccountName){
        this.SubAccountName = SubAccountName;
    }

    public String getSubAccountName() {
        return SubAccountName;
    }

    public void setSubAccountName(String subAccountName) {
        SubAccountName = subAccountName;
    }

    /**
     * Fills EmployeeID and MobilePhone only; SubAccountName and Name stay null.
     */
    public Authentication(String EmployeeID,String MobilePhone){
        this.EmployeeID = EmployeeID;
        this.MobilePhone = MobilePhone;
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
