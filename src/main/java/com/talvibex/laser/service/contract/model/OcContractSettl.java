/*
 * Holds one contract settlement record as a mutable bean that only stores and returns values. Its
 * fields match those of OcContractEditsettl from contractBillcode onward, with contractSettlId and
 * contractSettlBillcode as its own identifiers. String setters trim their argument and pass null
 * through, except setContractSettlOpno1 and setContractSettlOpno2, which store the argument
 * unchanged; Integer, BigDecimal and Date setters never alter their value. No field is
 * initialised, so each reads null until set.
 */
package com.talvibex.laser.service.contract.model;

import java.math.BigDecimal;
import java.util.Date;

public class OcContractSettl {
    /**
     * Integer wrapper: null until set, so unboxing it before assignment throws
     * NullPointerException.
     */
    private Integer contractSettlId;

    private String contractSettlBillcode;

    private String contractBillcode;

    private String memberCode;

    private String memberName;

    private String memberBcode;

    private String memberBname;

    private String memberCcode;

    private String memberCname;

    private String contractSettlType;

    /**
     * contractSettlBlance is text, trimmed on set, unlike the BigDecimal amounts.
     */
    private String contractSettlBlance;

    private String contractPmode;

    /**
     * Amount fields start null and are not combined anywhere in this class, so any total built
     * from them must handle null.
     */
    private BigDecimal contractSettlGmoney;

    private BigDecimal contractSettlPmoney;

    private String contractSettlOpno;

    private String contractSettlOpemo;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private Integer dataState;

    private String appmanageIcode;

    private String tenantCode;

    /**
     * contractSettlRmoney and contractSettlArmoney join Gmoney and Pmoney as the class's four
     * BigDecimal amounts, each stored without rounding.
     */
    private BigDecimal contractSettlRmoney;

    private BigDecimal contractSettlArmoney;

    /**
     * Opno1 and Opno2 are the only String fields whose setters skip trimming.
     */
    private String contractSettlOpno1;

    private String contractSettlOpno2;

    public BigDecimal getContractSettlArmoney() {
		return contractSettlArmoney;
	}

	public void setContractSettlArmoney(BigDecimal contractSettlArmoney) {
		// A BigDecimal keeps its own scale, so 3.10 and 3.1 are stored as different values under
		// equals().
		this.contractSettlArmoney = contractSettlArmoney;
	}

	public String getContractSettlOpno1() {
		return contractSettlOpno1;
	}

	public void setContractSettlOpno1(String contractSettlOpno1) {
		// Stored untrimmed: " A1 " reads back as " A1 ", so comparing it with the trimmed Opno1 of
		// an OcContractEditsettl would not match.
		this.contractSettlOpno1 = contractSettlOpno1;
	}

	public String getContractSettlOpno2() {
		return contractSettlOpno2;
	}

	public void setContractSettlOpno2(String contractSettlOpno2) {
		// Same untrimmed storage as Opno1, and null is kept as null.
		this.contractSettlOpno2 = contractSettlOpno2;
	}

	public BigDecimal getContractSettlRmoney() {
		return contractSettlRmoney;
	}

	public void setContractSettlRmoney(BigDecimal contractSettlRmoney) {
		this.contractSettlRmoney = contractSettlRmoney;
	}

	public Integer getContractSettlId() {
        return contractSettlId;
    }

    public void setContractSettlId(Integer contractSettlId) {
        this.contractSettlId = contractSettlId;
    }

    public String getContractSettlBillcode() {
        return contractSettlBillcode;
    }

    public void setContractSettlBillcode(String contractSettlBillcode) {
        // Trims as the other code setters do, so " CS01 " is stored as "CS01", and null is kept.
        this.contractSettlBillcode = contractSettlBillcode == null ? null : contractSettlBillcode.trim();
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
        this.contractSettlGmoney = contractSettlGmoney;
    }

    public BigDecimal getContractSettlPmoney() {
        return contractSettlPmoney;
    }

    public void setContractSettlPmoney(BigDecimal contractSettlPmoney) {
        this.contractSettlPmoney = contractSettlPmoney;
    }

    public String getContractSettlOpno() {
        return contractSettlOpno;
    }

    public void setContractSettlOpno(String contractSettlOpno) {
        // contractSettlOpno, unlike Opno1 and Opno2, is trimmed on set.
        this.contractSettlOpno = contractSettlOpno == null ? null : contractSettlOpno.trim();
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
        // Keeps the passed Date instance itself, so later changes to that object show through
        // getGmtCreate.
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
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        // Any Integer, null included, is accepted, and no state values are checked here.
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
        // Last of the trimming setters, so a tenantCode set through here never reads back with
        // surrounding whitespace.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
