/*
 * Serializable input bean, built on HtmlInBean, for one return-visit record: ids, member code,
 * name, sex and phone, visit state, business marker, bill number and code, and tenant. memberCode
 * and opCode carry @NotBlank, which is enforced only when a validator checks the bean. Every
 * setter stores its argument unchanged, with no trimming or defaults, so fields read as null until
 * set.
 */
package com.talvibex.laser.html.est.merber.bean;

import com.talvibex.laser.html.core.bean.HtmlInBean;

import java.io.Serializable;

import org.hibernate.validator.constraints.NotBlank;

public class VisitingBean extends HtmlInBean implements Serializable {

    /**
     * A fixed version id keeps earlier serialized forms readable; changing it breaks their
     * deserialization.
     */
    private static final long serialVersionUID = -2844820708383516337L;

    private Integer visitingId;// 流水号

    private String visitingCode;// 回访单号

    /**
     * The blank check rejects null, "" and "   ", but a padded value such as " M1 " passes and is
     * kept with its spaces.
     */
    @NotBlank
    private String memberCode;// 会员码

    private String memberName;// 会员名称

    private String memberSex;// 会员性别

    private String memberPhone;// 会员联系方式

    /**
     * Integer, so an unset state is null, distinct from 0.
     */
    private Integer visitingType;// 回访单状态

    private String opRelative;// 业务标识

    private String opBillno;// 业务单号

    /**
     * Same blank rule as memberCode.
     */
    @NotBlank
    private String opCode;// 业务码

    private String tenantCode;// 租户码

    public Integer getVisitingId() {
        return visitingId;
    }

    public void setVisitingId(Integer visitingId) {
        this.visitingId = visitingId;
    }

    public String getVisitingCode() {
        return visitingCode;
    }

    public void setVisitingCode(String visitingCode) {
        this.visitingCode = visitingCode;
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

    public String getMemberSex() {
        return memberSex;
    }

    public void setMemberSex(String memberSex) {
        this.memberSex = memberSex;
    }

    public String getMemberPhone() {
        return memberPhone;
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }

    public Integer getVisitingType() {
        return visitingType;
    }

    public void setVisitingType(Integer visitingType) {
        this.visitingType = visitingType;
    }

    public String getOpRelative() {
        return opRelative;
    }

    public void setOpRelative(String opRelative) {
        this.opRelative = opRelative;
    }

    public String getOpBillno() {
        return opBillno;
    }

    public void setOpBillno(String opBillno) {
        this.opBillno = opBillno;
    }

    public String getOpCode() {
        return opCode;
    }

    public void setOpCode(String opCode) {
        this.opCode = opCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Unlike the member bean, this tenant code is stored without trimming.
        this.tenantCode = tenantCode;
    }

}
