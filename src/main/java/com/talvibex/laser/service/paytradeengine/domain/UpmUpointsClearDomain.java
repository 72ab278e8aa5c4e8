/*
 * Carries the fields of one record named for points clearing: member and tenant codes with names,
 * a rule API string, a direction, a type, a level, an operation code, one BigDecimal number, and a
 * list code and name. The class only stores values; nothing here interprets the direction or type,
 * or checks the sign or size of the number. Each setter overwrites its field, and every field is
 * null until set.
 */
package com.talvibex.laser.service.paytradeengine.domain;

import java.math.BigDecimal;

public class UpmUpointsClearDomain {
    /**
     * Kept as a plain String; nothing in this class resolves, parses or calls it.
     */
    private String pointsRuleApi;
    /**
     * A free String, not an enum, so any value the caller sets is kept as is, including null or an
     * empty string.
     */
    private String upointsClearDirection;
    private String upointsType;
    private String levelUserqua;
    /**
     * memberCode and memberName form one code-name pair, and memberCcode with memberCname form
     * another; each of the four fields is set on its own.
     */
    private String memberCode;
    private String memberName;
    private String tenantCode;
    private String upointsClearOpcode;
    /**
     * The only numeric field; BigDecimal keeps exact decimal digits and the scale the caller set,
     * so 5 and 5.00 differ under equals but not under compareTo.
     */
    private BigDecimal upointsClearNum;
    private String memberCcode;
    private String memberCname;
    /**
     * upointsListExcode and upointsListExname are another independent code-name pair with no link
     * enforced between them.
     */
    private String upointsListExcode;
    private String upointsListExname;

    public String getPointsRuleApi() {
        return pointsRuleApi;
    }

    public void setPointsRuleApi(String pointsRuleApi) {
        this.pointsRuleApi = pointsRuleApi;
    }

    public String getUpointsClearDirection() {
        return upointsClearDirection;
    }

    public void setUpointsClearDirection(String upointsClearDirection) {
        this.upointsClearDirection = upointsClearDirection;
    }

    public String getUpointsType() {
        return upointsType;
    }

    public void setUpointsType(String upointsType) {
        this.upointsType = upointsType;
    }

    public String getLevelUserqua() {
        return levelUserqua;
    }

    public void setLevelUserqua(String levelUserqua) {
        this.levelUserqua = levelUserqua;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getUpointsClearOpcode() {
        return upointsClearOpcode;
    }

    public void setUpointsClearOpcode(String upointsClearOpcode) {
        this.upointsClearOpcode = upointsClearOpcode;
    }

    public BigDecimal getUpointsClearNum() {
        return upointsClearNum;
    }

    public void setUpointsClearNum(BigDecimal upointsClearNum) {
        this.upointsClearNum = upointsClearNum;
    }

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
    }

    public String getUpointsListExcode() {
        return upointsListExcode;
    }

    public void setUpointsListExcode(String upointsListExcode) {
        this.upointsListExcode = upointsListExcode;
    }

    public String getUpointsListExname() {
        return upointsListExname;
    }

    public void setUpointsListExname(String upointsListExname) {
        this.upointsListExname = upointsListExname;
    }
}
