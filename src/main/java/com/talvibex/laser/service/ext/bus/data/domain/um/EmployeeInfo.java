/*
 * Carries one EHR employee as plain Strings for both the add and the leave entry points of the
 * user service; ehrStatus is the field that tells an active employee from one who has left. The
 * bean only stores values and checks or converts none of them.
 */
package com.talvibex.laser.service.ext.bus.data.domain.um;

/**
 * An employee sent by the EHR (busdata.exUser.addEmployeeInfo, updateEmployeeStatus): job number,
 * name, state ("1" on the job, "-1" left), organisation, position, phone and WeChat id.
 */
public class EmployeeInfo {
    private String code;
    private String name;
    /**
     * Kept as text, so "1" and "-1" must be compared as strings; any other value passes through
     * unchanged.
     */
    private String ehrStatus;
    private String orgCode;
    private String orgName;
    private String positionCode;
    private String positionName;
    private String telePhone;
    /**
     * The accessors are getWechatID and setWechatID, so bean-name binding sees the property as
     * wechatID with a capital ID, and renaming the field or accessor changes which key binds.
     */
    private String wechatID;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEhrStatus() {
        return ehrStatus;
    }

    public void setEhrStatus(String ehrStatus) {
        this.ehrStatus = ehrStatus;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getPositionCode() {
        return positionCode;
    }

    public void setPositionCode(String positionCode) {
        this.positionCode = positionCode;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getTelePhone() {
        return telePhone;
    }

    public void setTelePhone(String telePhone) {
        this.telePhone = telePhone;
    }

    public String getWechatID() {
        return wechatID;
    }

    public void setWechatID(String wechatID) {
        this.wechatID = wechatID;
    }
}
