/*
 * Plain holder for a queried member: code, mobile, bunit, shop code and guide code, all strings.
 * Each accessor only reads or writes its field, with no checks.
 */
package com.talvibex.laser.service.openapi.domain.points;

/**
 * 会员查询返回Domain
 */
public class CdpQueryMembersDomain1 {
    /**
     * Fields use snake_case, so JavaBeans-style mapping sees properties named member_code,
     * shop_code and so on, matching the getter names.
     */
    private String member_code;
    private String mobile;
    private String bunit;
    private String shop_code;
    private String guide_code;

    public String getMember_code() {
        return member_code;
    }

    public void setMember_code(String member_code) {
        this.member_code = member_code;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBunit() {
        return bunit;
    }

    public void setBunit(String bunit) {
        this.bunit = bunit;
    }

    public String getShop_code() {
        return shop_code;
    }

    public void setShop_code(String shop_code) {
        this.shop_code = shop_code;
    }

    public String getGuide_code() {
        return guide_code;
    }

    public void setGuide_code(String guide_code) {
        this.guide_code = guide_code;
    }
}
