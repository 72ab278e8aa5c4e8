/*
 * Holds one contract edit settlement record as a mutable bean with no behaviour beyond field
 * access. It carries the same member, settlement, amount, operation, state and tenant fields as
 * OcContractSettl, plus its own id, contractEditsettlBillcode and contractEditCode. Each String
 * setter trims its argument and passes null through, so strings stored through setters never carry
 * leading or trailing whitespace; Integer, BigDecimal and Date setters store the value exactly as
 * given. No field has an initial value, so each reads null until set.
 */
package com.talvibex.laser.service.contract.model;

import java.math.BigDecimal;
import java.util.Date;

public class OcContractEditsettl {
    /**
     * Integer wrapper, so an unset id is null rather than 0, and unboxing it to an int before it
     * is set throws NullPointerException.
     */
    private Integer contractEditsettlId;

    private String contractEditsettlBillcode;

    /**
     * contractEditCode has no counterpart in OcContractSettl, which otherwise shares the fields
     * from contractBillcode onward.
     */
    private String contractEditCode;

    private String contractBillcode;

    private String memberCode;

    private String memberName;

    private String memberBcode;

    private String memberBname;

    private String memberCcode;

    private String memberCname;

    private String contractSettlType;

    /**
     * contractSettlBlance is a String, not a BigDecimal like the amount fields below, so it is
     * trimmed on set and never added up by this class.
     */
    private String contractSettlBlance;

    private String contractPmode;

    /**
     * The four BigDecimal amounts start null; code adding them must handle that, as BigDecimal.add
     * throws NullPointerException on a null argument.
     */
    private BigDecimal contractSettlGmoney;

    private BigDecimal contractSettlPmoney;

    private BigDecimal contractSettlRmoney;

    private BigDecimal contractSettlArmoney;

    private String contractSettlOpno;

    private String contractSettlOpno1;

    private String contractSettlOpno2;

    private String contractSettlOpemo;

    /**
     * The two Date fields hold whatever instance the setter receives; Date is mutable, so changing
     * that instance later changes what the getter returns.
     */
    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    /**
     * dataState accepts any Integer or null, and no range is checked here.
     */
    private Integer dataState;

    private String appmanageIcode;

    private String tenantCode;

    public Integer getContractEditsettlId() {
        return contractEditsettlId;
    }

    public void setContractEditsettlId(Integer contractEditsettlId) {
        this.contractEditsettlId = contractEditsettlId;
    }

    public String getContractEditsettlBillcode() {
        return contractEditsettlBillcode;
    }

    public void setContractEditsettlBillcode(String contractEditsettlBillcode) {
        // Trimming means a code set as "  EB001 " reads back as "EB001", so comparisons on codes
        // read back need no extra trim; whitespace-only input still stays a String, not null.
        this.contractEditsettlBillcode = contractEditsettlBillcode == null ? null : contractEditsettlBillcode.trim();
    }

    public String getContractEditCode() {
        return contractEditCode;
    }

    public void setContractEditCode(String contractEditCode) {
        this.contractEditCode = contractEditCode == null ? null : contractEditCode.trim();
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode == null ? null : contractBillcode.trim();
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode == null ? null : memberCode.trim();
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName == null ? null : memberName.trim();
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode == null ? null : memberBcode.trim();
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname == null ? null : memberBname.trim();
    }

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode == null ? null : memberCcode.trim();
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname == null ? null : memberCname.trim();
    }

    public String getContractSettlType() {
        return contractSettlType;
    }

    public void setContractSettlType(String contractSettlType) {
        this.contractSettlType = contractSettlType == null ? null : contractSettlType.trim();
    }

    public String getContractSettlBlance() {
        return contractSettlBlance;
    }

    public void setContractSettlBlance(String contractSettlBlance) {
        this.contractSettlBlance = contractSettlBlance == null ? null : contractSettlBlance.trim();
    }

    public String getContractPmode() {
        return contractPmode;
    }

    public void setContractPmode(String contractPmode) {
        this.contractPmode = contractPmode == null ? null : contractPmode.trim();
    }

    public BigDecimal getContractSettlGmoney() {
        return contractSettlGmoney;
    }

    public void setContractSettlGmoney(BigDecimal contractSettlGmoney) {
        // Stored as given with no rounding or rescale: 12.50 keeps scale 2, and BigDecimal.equals
        // treats 12.5 and 12.50 as different values.
        this.contractSettlGmoney = contractSettlGmoney;
    }

    public BigDecimal getContractSettlPmoney() {
        return contractSettlPmoney;
    }

    public void setContractSettlPmoney(BigDecimal contractSettlPmoney) {
        this.contractSettlPmoney = contractSettlPmoney;
    }

    public BigDecimal getContractSettlRmoney() {
        return contractSettlRmoney;
    }

    public void setContractSettlRmoney(BigDecimal contractSettlRmoney) {
        this.contractSettlRmoney = contractSettlRmoney;
    }

    public BigDecimal getContractSettlArmoney() {
        return contractSettlArmoney;
    }

    public void setContractSettlArmoney(BigDecimal contractSettlArmoney) {
        // Like the other amount setters, this accepts null and then clears the stored amount.
        this.contractSettlArmoney = contractSettlArmoney;
    }

    public String getContractSettlOpno() {
        return contractSettlOpno;
    }

    public void setContractSettlOpno(String contractSettlOpno) {
        this.contractSettlOpno = contractSettlOpno == null ? null : contractSettlOpno.trim();
    }

    public String getContractSettlOpno1() {
        return contractSettlOpno1;
    }

    public void setContractSettlOpno1(String contractSettlOpno1) {
        // Opno1 and Opno2 are trimmed here like every other String, whereas OcContractSettl stores
        // its versions of these two unchanged.
        this.contractSettlOpno1 = contractSettlOpno1 == null ? null : contractSettlOpno1.trim();
    }

    public String getContractSettlOpno2() {
        return contractSettlOpno2;
    }

    public void setContractSettlOpno2(String contractSettlOpno2) {
        this.contractSettlOpno2 = contractSettlOpno2 == null ? null : contractSettlOpno2.trim();
    }

    public String getContractSettlOpemo() {
        return contractSettlOpemo;
    }

    public void setContractSettlOpemo(String contractSettlOpemo) {
        this.contractSettlOpemo = contractSettlOpemo == null ? null : contractSettlOpemo.trim();
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        // memo follows the same trim rule, and no length limit is enforced in this class.
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode == null ? null : appmanageIcode.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // tenantCode is trimmed like the other codes, so a padded tenant value set here reads back
        // equal to its trimmed form.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
