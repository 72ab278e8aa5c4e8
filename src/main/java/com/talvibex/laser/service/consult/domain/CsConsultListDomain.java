/*
 * Carries one consult list entry as a serializable bean: its own ID and code, the code of a
 * consult record, content, an attachment address, a visibility flag, member and operator codes,
 * and app and tenant codes. Accessors are bare field reads and writes with no validation.
 */
package com.talvibex.laser.service.consult.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class CsConsultListDomain extends BaseDomain implements Serializable{
    /**
     * Kept fixed so serialized entries stay compatible; it differs from the CsConsultDomain value.
     */
    private static final long serialVersionUID = 181437809314341332L;
    /**
     * Integer primary key with no ColumnName label; the service's getConsultList,
     * deleteConsultList and updateConsultListState take it.
     */
    private Integer consultListId; // 留言
    /**
     * This field and consultCode below carry the same label, so only the field names tell the
     * entry's own code apart from the consult code it holds.
     */
    @ColumnName("代码")
    private String consultListCode; // 代码
    /**
     * Same name and type as CsConsultDomain.consultCode; the service's by-code entry methods take
     * consultListCode, not this field.
     */
    @ColumnName("代码")
    private String consultCode; // 代码
    @ColumnName("内容")
    private String consultListCont; // 内容
    @ColumnName("附件地址")
    private String consultListFileurl; // 附件地址
    /**
     * An Integer with the same 0 and 1 labelling as CsConsultDomain.consultShow.
     */
    @ColumnName("0显示1不显示")
    private Integer consultListShow; // 0显示 1不显示
    @ColumnName("用户代码")
    private String memberCode; // 用户代码
    @ColumnName("用户名称")
    private String memberName; // 用户名称
    @ColumnName("对应操作员代码")
    private String userCode; // 对应操作员代码
    @ColumnName("appcode")
    private String appmanageIcode; // appcode
    @ColumnName("租户ID")
    private String tenantCode; // 租户ID


    public Integer getConsultListId() {
        return consultListId;
    }
    public void setConsultListId(Integer consultListId) {
        this.consultListId = consultListId;
    }
    public String getConsultListCode() {
        return consultListCode;
    }
    public void setConsultListCode(String consultListCode) {
        this.consultListCode = consultListCode;
    }
    public String getConsultCode() {
        return consultCode;
    }
    public void setConsultCode(String consultCode) {
        this.consultCode = consultCode;
    }
    public String getConsultListCont() {
        return consultListCont;
    }
    public void setConsultListCont(String consultListCont) {
        this.consultListCont = consultListCont;
    }
    public String getConsultListFileurl() {
        return consultListFileurl;
    }
    public void setConsultListFileurl(String consultListFileurl) {
        this.consultListFileurl = consultListFileurl;
    }
    public Integer getConsultListShow() {
        return consultListShow;
    }
    public void setConsultListShow(Integer consultListShow) {
        this.consultListShow = consultListShow;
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
    public String getUserCode() {
        return userCode;
    }
    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
    public String getAppmanageIcode() {
        return appmanageIcode;
    }
    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }
    public String getTenantCode() {
        return tenantCode;
    }
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
