/*
 * Holds one invoice list record as a mutable bean: invoice codes and number, face amount, buyer
 * title and tax details, member, user, channel and tenant codes, state, timestamps and the message
 * text exchanged for it. Every String setter trims leading and trailing whitespace and passes null
 * through unchanged, while the Integer, BigDecimal and Date setters store their argument as given.
 * Getters return the stored values directly, so a caller reads back the trimmed form of what was
 * set.
 */
package com.talvibex.laser.bus.ext.data.gst.domain;

import java.math.BigDecimal;
import java.util.Date;

public class InvInvlist {
    private Integer invlistId;
    /**
     * Because the setter trims, two codes that differ only by surrounding spaces are equal once
     * stored.
     */
    private String invlistCode;
    /**
     * Stored independently of invlistCode; nothing here links a batch code to the codes of its
     * records.
     */
    private String invlistBatchcode;
    private String userinvCode;//发票抬头编码
    private String invlistName;//发票抬头
    private String invlistOpcode;//发票号
    /**
     * BigDecimal keeps the amount exact; equals also compares scale, so 10.0 and 10.00 differ
     * under equals while compareTo returns 0 for them.
     */
    private BigDecimal invlistOpamt;//发票票面金额
    private String invlistMeno;
    private String invlistType;
    private String invlistOcode;
    private String invlistOcode1;
    private String invlistOcode2;
    /**
     * Stored as trimmed text; no URL syntax is checked.
     */
    private String invlistOurl;
    private String invlistDatastr;
    private String invlistOptype;
    private String memberScode;//会员代码(快递100编码)
    private String memberSname;//会员名称(快递100名称)
    private String invlistRatecode;
    private String invlistBankno;//电话银行号码电话银行号码电话银行号码电话银行号码电话银行号码
    private String invlistAddr;//注册地址注册地址注册地址注册地址注册地址注册地址
    private String userinvName;//抬头名称
    private String userCode;//用户编码sysuseMember
    private String userName;//用户名称
    private String memberCode;//会员store_code
    private String memberName;//会员名称
    private String goodsClass;//商品分类6
    private String memberMcode;//纳税人识别号
    private String memberMname;//企业名称
    private String channelCode;//渠道code
    private String channelName;//渠道名称
    private String userinvType;//抬头类型1001
    private String userinvSort;//发票种类
    private String userinvMember;
    private String userinvUeamil;
    private String memo;
    private String tenantCode;//租户编码
    /**
     * Integer with no default and no range check; any value, including null, can be stored.
     */
    private Integer dataState;
    /**
     * Neither timestamp is filled in here; both stay null unless set, unlike fieldSetDefaultValue
     * in UmUserinfoapplyBo, which defaults its creation time.
     */
    private Date gmtCreate;
    private Date gmtModified;

    private String invlistText;//传输报文

    /**
     * Returns null until setInvlistId is called; unboxing that null into an int throws
     * NullPointerException.
     */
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
        // Example: "  A01 " is stored as "A01", and a value of only spaces becomes "" rather than
        // null, so a null check alone does not show that a code is present.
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
        // trim removes only leading and trailing characters, so an invoice number such as "12 34"
        // keeps its inner space.
        this.invlistOpcode = invlistOpcode == null ? null : invlistOpcode.trim();
    }

    public BigDecimal getInvlistOpamt() {
        return invlistOpamt;
    }

    public void setInvlistOpamt(BigDecimal invlistOpamt) {
        // No trimming or rounding: the amount is stored with whatever scale and sign it arrives
        // with, and null is accepted.
        this.invlistOpamt = invlistOpamt;
    }

    public String getInvlistMeno() {
        return invlistMeno;
    }

    public void setInvlistMeno(String invlistMeno) {
        this.invlistMeno = invlistMeno == null ? null : invlistMeno.trim();
    }

    public String getInvlistType() {
        return invlistType;
    }

    public void setInvlistType(String invlistType) {
        this.invlistType = invlistType == null ? null : invlistType.trim();
    }

    public String getInvlistOcode() {
        return invlistOcode;
    }

    public void setInvlistOcode(String invlistOcode) {
        this.invlistOcode = invlistOcode == null ? null : invlistOcode.trim();
    }

    public String getInvlistOcode1() {
        return invlistOcode1;
    }

    public void setInvlistOcode1(String invlistOcode1) {
        this.invlistOcode1 = invlistOcode1 == null ? null : invlistOcode1.trim();
    }

    public String getInvlistOcode2() {
        return invlistOcode2;
    }

    public void setInvlistOcode2(String invlistOcode2) {
        this.invlistOcode2 = invlistOcode2 == null ? null : invlistOcode2.trim();
    }

    public String getInvlistOurl() {
        return invlistOurl;
    }

    public void setInvlistOurl(String invlistOurl) {
        this.invlistOurl = invlistOurl == null ? null : invlistOurl.trim();
    }

    public String getInvlistDatastr() {
        return invlistDatastr;
    }

    public void setInvlistDatastr(String invlistDatastr) {
        this.invlistDatastr = invlistDatastr == null ? null : invlistDatastr.trim();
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
        // Kept as text, so the rate code is never parsed or rounded here.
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
        // trim strips only characters up to U+0020, so a full-width space U+3000 at either end of
        // this or any other text field is kept.
        this.userinvName = userinvName == null ? null : userinvName.trim();
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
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

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass == null ? null : goodsClass.trim();
    }

    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        // Trimmed only; no length or character check is applied to this identifier.
        this.memberMcode = memberMcode == null ? null : memberMcode.trim();
    }

    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname == null ? null : memberMname.trim();
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode == null ? null : channelCode.trim();
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName == null ? null : channelName.trim();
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
        // No format check is applied; any trimmed string, or null, is accepted.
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
        // Stored after trimming only; nothing here fills in a default tenant code when it is null.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        // Stores the caller's Date object itself, not a copy, and the getter hands back that same
        // object, so changing it with setTime after the call also changes this record.
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        // The same reference sharing as gmtCreate applies; nothing updates this value when other
        // setters run.
        this.gmtModified = gmtModified;
    }

    public String getInvlistText() {
        return invlistText;
    }

    public void setInvlistText(String invlistText) {
        // A message ending in a newline, such as "<x/>\n", is stored as "<x/>", so the text read
        // back can differ at its edges from what was sent.
        this.invlistText = invlistText == null ? null : invlistText.trim();
    }
}
