/*
 * Carries one record as a mutable bean with no base class and no serialization support. Each field
 * has a getter and setter, and every getter returns the stored value untouched. Most String
 * setters trim surrounding whitespace and let null through. The setters for invlistText,
 * invlistType, invlistOcode, invlistOcode1, invlistOcode2, invlistOurl and invlistDatastr store
 * their argument as given. So the same padded input can come back trimmed from one property and
 * untrimmed from another. Number and date setters never alter their argument.
 */
package com.talvibex.laser.service.exdate.domain;

import java.math.BigDecimal;
import java.util.Date;

public class InvInvlist {
    /**
     * An Integer rather than an int, so a new instance reports null until an id is set.
     */
    private Integer invlistId;
    private String  invlistCode;
    private String  invlistBatchcode;
    private String  userinvCode;
    private String  invlistName;
    private String  invlistOpcode;
    /**
     * The amount is kept as a BigDecimal with the scale it was given, and the setter does no
     * rounding.
     */
    private BigDecimal invlistOpamt;
    private String invlistMeno;
    private String invlistOptype;
    private String memberScode;
    private String memberSname;
    private String invlistRatecode;
    private String invlistBankno;
    private String invlistAddr;
    private String userinvName;
    private String userCode;
    private String userName;
    private String memberCode;
    private String memberName;
    private String userinvType;
    private String userinvSort;
    private String userinvMember;
    private String userinvUeamil;
    private String memo;
    private String  tenantCode;
    private Integer dataState;
    private Date gmtCreate;
    private Date gmtModified;
    /**
     * Unlike most String fields above, this field and the six declared further down are stored by
     * setters that do not trim.
     */
    private String invlistText;

 

    public String getInvlistText() {
        return invlistText;
    }

    /**
     * Stored as given: leading or trailing spaces stay, and null stays null.
     */
    public void setInvlistText(String invlistText) {
        this.invlistText = invlistText;
    }

    public String getInvlistType() {
        return invlistType;
    }

    public void setInvlistType(String invlistType) {
        this.invlistType = invlistType;
    }

    public String getInvlistOcode() {
        return invlistOcode;
    }

    /**
     * invlistOcode, invlistOcode1 and invlistOcode2 are three separate fields with no link between
     * them, so setting one leaves the others unchanged.
     */
    public void setInvlistOcode(String invlistOcode) {
        this.invlistOcode = invlistOcode;
    }

    public String getInvlistOcode1() {
        return invlistOcode1;
    }

    public void setInvlistOcode1(String invlistOcode1) {
        this.invlistOcode1 = invlistOcode1;
    }

    public String getInvlistOcode2() {
        return invlistOcode2;
    }

    public void setInvlistOcode2(String invlistOcode2) {
        this.invlistOcode2 = invlistOcode2;
    }

    public String getInvlistOurl() {
        return invlistOurl;
    }

    /**
     * Stored untrimmed, and nothing here checks the value's format.
     */
    public void setInvlistOurl(String invlistOurl) {
        this.invlistOurl = invlistOurl;
    }

    public String getInvlistDatastr() {
        return invlistDatastr;
    }

    /**
     * Kept as a raw string, with no parsing when it is set or read.
     */
    public void setInvlistDatastr(String invlistDatastr) {
        this.invlistDatastr = invlistDatastr;
    }

    /**
     * Declared after the accessors that use them, which Java permits for instance fields. The
     * position has no effect here because none of these fields has an initialiser.
     */
    private String invlistType;
    private String invlistOcode;
    private String invlistOcode1;
    private String invlistOcode2;
    private String invlistOurl;
    private String invlistDatastr;

    public Integer getInvlistId() {
        return invlistId;
    }

    public void setInvlistId(Integer invlistId) {
        this.invlistId = invlistId;
    }

    public String getInvlistCode() {
        return invlistCode;
    }

    public void setInvlistCode(String invlistCode) {
        // Trims both ends, so "  A01 " is stored as "A01". A string of only spaces becomes the
        // empty string rather than null, and null is kept as null.
        this.invlistCode = invlistCode == null ? null : invlistCode.trim();
    }

    public String getInvlistBatchcode() {
        return invlistBatchcode;
    }

    public void setInvlistBatchcode(String invlistBatchcode) {
        this.invlistBatchcode = invlistBatchcode == null ? null : invlistBatchcode.trim();
    }

    public String getUserinvCode() {
        return userinvCode;
    }

    public void setUserinvCode(String userinvCode) {
        this.userinvCode = userinvCode == null ? null : userinvCode.trim();
    }

    public String getInvlistName() {
        return invlistName;
    }

    public void setInvlistName(String invlistName) {
        this.invlistName = invlistName == null ? null : invlistName.trim();
    }

    public String getInvlistOpcode() {
        return invlistOpcode;
    }

    public void setInvlistOpcode(String invlistOpcode) {
        this.invlistOpcode = invlistOpcode == null ? null : invlistOpcode.trim();
    }

    public BigDecimal getInvlistOpamt() {
        return invlistOpamt;
    }

    /**
     * No trimming or rounding is done. BigDecimal is immutable, so sharing the caller's reference
     * cannot change the stored amount later.
     */
    public void setInvlistOpamt(BigDecimal invlistOpamt) {
        this.invlistOpamt = invlistOpamt;
    }

    public String getInvlistMeno() {
        return invlistMeno;
    }

    public void setInvlistMeno(String invlistMeno) {
        this.invlistMeno = invlistMeno == null ? null : invlistMeno.trim();
    }

    public String getInvlistOptype() {
        return invlistOptype;
    }

    public void setInvlistOptype(String invlistOptype) {
        this.invlistOptype = invlistOptype == null ? null : invlistOptype.trim();
    }

    public String getMemberScode() {
        return memberScode;
    }

    public void setMemberScode(String memberScode) {
        // memberScode and memberSname are separate from memberCode and memberName below, and each
        // setter touches only its own field.
        this.memberScode = memberScode == null ? null : memberScode.trim();
    }

    public String getMemberSname() {
        return memberSname;
    }

    public void setMemberSname(String memberSname) {
        this.memberSname = memberSname == null ? null : memberSname.trim();
    }

    public String getInvlistRatecode() {
        return invlistRatecode;
    }

    public void setInvlistRatecode(String invlistRatecode) {
        this.invlistRatecode = invlistRatecode == null ? null : invlistRatecode.trim();
    }

    public String getInvlistBankno() {
        return invlistBankno;
    }

    public void setInvlistBankno(String invlistBankno) {
        this.invlistBankno = invlistBankno == null ? null : invlistBankno.trim();
    }

    public String getInvlistAddr() {
        return invlistAddr;
    }

    public void setInvlistAddr(String invlistAddr) {
        this.invlistAddr = invlistAddr == null ? null : invlistAddr.trim();
    }

    public String getUserinvName() {
        return userinvName;
    }

    public void setUserinvName(String userinvName) {
        this.userinvName = userinvName == null ? null : userinvName.trim();
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        // Follows the same trim-or-null rule as setInvlistCode.
        this.userCode = userCode == null ? null : userCode.trim();
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName == null ? null : userName.trim();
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

    public String getUserinvType() {
        return userinvType;
    }

    public void setUserinvType(String userinvType) {
        this.userinvType = userinvType == null ? null : userinvType.trim();
    }

    public String getUserinvSort() {
        return userinvSort;
    }

    public void setUserinvSort(String userinvSort) {
        this.userinvSort = userinvSort == null ? null : userinvSort.trim();
    }

    public String getUserinvMember() {
        return userinvMember;
    }

    public void setUserinvMember(String userinvMember) {
        this.userinvMember = userinvMember == null ? null : userinvMember.trim();
    }

    public String getUserinvUeamil() {
        return userinvUeamil;
    }

    public void setUserinvUeamil(String userinvUeamil) {
        // Trims like the other code setters, and nothing checks the format of the value.
        this.userinvUeamil = userinvUeamil == null ? null : userinvUeamil.trim();
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo == null ? null : memo.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Trimmed, so a value read back can be shorter than the one passed in: " t1" comes back as
        // "t1".
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    /**
     * Stored as given, with no range check, and null is accepted.
     */
    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * Keeps the caller's Date object rather than a copy, so later changes to that Date show
     * through getGmtCreate. setGmtModified below behaves the same way.
     */
    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }
}
