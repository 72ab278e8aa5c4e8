/*
 * Holds a user's details as strings, including status, a data string, identifier, phone, real-name
 * state, message and icon, with getters and setters and no other logic.
 */
package com.talvibex.laser.bus.ext.data.gst.response;

public class UmDetails {

    // 状态
    private String status;
    // 将 客户信息重组成json 返回
    private String data;
    // 积分唯一标识
    private String useruuid;
    // 手机号码
    private String phone;
    // 实名认证状态
    private String realtype;
    // 错误信息
    private String msg;
    /**
     * 图标
     */
    private String icon;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Leaves every field null.
     */
    public UmDetails() {
    }

    /**
     * Sets six fields in the order status, data, useruuid, phone, realtype, msg. Icon is not a
     * parameter and stays null until setIcon is called. Since all six are Strings, swapping two
     * arguments compiles without error.
     */
    public UmDetails(String status, String data, String useruuid, String phone, String realtype, String msg) {
        this.status = status;
        this.data = data;
        this.useruuid = useruuid;
        this.phone = phone;
        this.realtype = realtype;
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getUseruuid() {
        return useruuid;
    }

    public void setUseruuid(String useruuid) {
        this.useruuid = useruuid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRealtype() {
        return realtype;
    }

    public void setRealtype(String realtype) {
        this.realtype = realtype;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
