/*
 * Holds one points record as a serializable bean with no logic beyond field access: callers fill
 * it through setters and read it back through getters. Every field starts null, and nothing checks
 * that required fields are set or that the BigDecimal amounts agree with each other or with
 * upointsListDirection. Most String setters strip leading and trailing whitespace before storing,
 * but the last five fields are stored exactly as given. No setter copies its argument, so mutable
 * values such as the Date fields are shared with the caller.
 */
package com.talvibex.laser.service.reb.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Only the implicit no-argument constructor exists, so a new instance has every field null until
 * set. equals and hashCode are inherited from Object, so two instances holding the same values are
 * not equal and count as distinct keys in hash-based collections.
 */
public class RebUpointsList implements Serializable {
    /**
     * Fixed so that serialized instances stay readable after recompiling. Changing it makes data
     * written with the old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -1222169024814762036L;

    /**
     * Boxed, so it stays null until set and the getter then returns null rather than 0. Unboxing
     * that null into an int throws NullPointerException.
     */
    private Integer upointsListId;
    
    private String upointsListCode;
    
    private String upointsType;
    
    private String memberCode;
    
    private String memberName;
    
    private String pointsUserqua;
    
    private String upointsClearCode;
    
    private String upointsOpType;
    
    private String pointsRuleCode;
    
    private String pointsRuleName;
    
    private String pointsRuleApi;
    
    /**
     * BigDecimal values are stored as passed, with no rounding or rescaling, so their scale is
     * kept. BigDecimal.equals treats 1.0 and 1.00 as different while compareTo treats them as
     * equal, so use compareTo when comparing these amounts.
     */
    private BigDecimal upointsBflnum;
    
    private BigDecimal upointsBfnum;
    
    private BigDecimal upointsBfonum;
    
    private String memberCcode;
    
    private String memberCname;
    
    private String upointsListExcode;
    
    private String upointsListExname;
    

	
	private String upointsListRemark;
	
	
	private String upointsListOpmem;
	
	
	private String upointsListOpcode;
	
	private String upointsListOpcode1;
	
	private String upointsListOpcode2;
	
	private String upointsListDirection;
	
	
	/**
	 * No sign or range check: null, zero or negative amounts are accepted as given, and nothing
	 * here ties this amount to the before and after amount fields.
	 */
	private BigDecimal upointsListNum;
	
	
	private String upointsListOpmark;
	
	
	private BigDecimal upointsAflnum;
	
	
	private BigDecimal upointsAfnum;
	
	
	private BigDecimal upointsAfonum;
    
    /**
     * Date is mutable, and both the setter and the getter pass the same object through. A caller
     * that changes the Date after setting it also changes this field.
     */
    private Date gmtCreate;
    
    private Date gmtModified;
    
    private String memo;
    
    /**
     * Boxed like the id, so an unset state reads as null, not 0.
     */
    private Integer dataState;
    
    private String tenantCode;


    /**
     * Unlike the other String fields, these five are stored without trimming. setMemberMcode(" m1
     * ") keeps " m1 ", while setMemberCode(" m1 ") stores "m1", so the two can differ for the same
     * input.
     */
    private String memberMcode;
    private String memberMname;
    private String channelCode;
    private String channelName;
    private String goodsClass;

    public Integer getUpointsListId() {
        return upointsListId;
    }

    public void setUpointsListId(Integer upointsListId) {
        this.upointsListId = upointsListId;
    }

    public String getUpointsListCode() {
        return upointsListCode;
    }

    public void setUpointsListCode(String upointsListCode) {
        // Null stays null; any other value loses leading and trailing whitespace, so "  C01 "
        // becomes "C01". A string of only spaces becomes the empty string, not null.
        this.upointsListCode = upointsListCode == null ? null : upointsListCode.trim();
    }

    public String getUpointsType() {
        return upointsType;
    }

    public void setUpointsType(String upointsType) {
        this.upointsType = upointsType == null ? null : upointsType.trim();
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

    public String getPointsUserqua() {
        return pointsUserqua;
    }

    public void setPointsUserqua(String pointsUserqua) {
        this.pointsUserqua = pointsUserqua == null ? null : pointsUserqua.trim();
    }

    public String getUpointsClearCode() {
        return upointsClearCode;
    }

    public void setUpointsClearCode(String upointsClearCode) {
        this.upointsClearCode = upointsClearCode == null ? null : upointsClearCode.trim();
    }

    public String getUpointsOpType() {
        return upointsOpType;
    }

    public void setUpointsOpType(String upointsOpType) {
        this.upointsOpType = upointsOpType == null ? null : upointsOpType.trim();
    }

    public String getPointsRuleCode() {
        return pointsRuleCode;
    }

    public void setPointsRuleCode(String pointsRuleCode) {
        this.pointsRuleCode = pointsRuleCode == null ? null : pointsRuleCode.trim();
    }

    public String getPointsRuleName() {
        return pointsRuleName;
    }

    public void setPointsRuleName(String pointsRuleName) {
        this.pointsRuleName = pointsRuleName == null ? null : pointsRuleName.trim();
    }

    public String getPointsRuleApi() {
        return pointsRuleApi;
    }

    public void setPointsRuleApi(String pointsRuleApi) {
        this.pointsRuleApi = pointsRuleApi == null ? null : pointsRuleApi.trim();
    }

    public BigDecimal getUpointsBflnum() {
        return upointsBflnum;
    }

    public void setUpointsBflnum(BigDecimal upointsBflnum) {
        this.upointsBflnum = upointsBflnum;
    }

    public BigDecimal getUpointsBfnum() {
        return upointsBfnum;
    }

    public void setUpointsBfnum(BigDecimal upointsBfnum) {
        this.upointsBfnum = upointsBfnum;
    }

    public BigDecimal getUpointsBfonum() {
        return upointsBfonum;
    }

    public void setUpointsBfonum(BigDecimal upointsBfonum) {
        this.upointsBfonum = upointsBfonum;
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

    public String getUpointsListExcode() {
        return upointsListExcode;
    }

    public void setUpointsListExcode(String upointsListExcode) {
        this.upointsListExcode = upointsListExcode == null ? null : upointsListExcode.trim();
    }

    public String getUpointsListExname() {
        return upointsListExname;
    }

    public void setUpointsListExname(String upointsListExname) {
        this.upointsListExname = upointsListExname == null ? null : upointsListExname.trim();
    }
    
	public String getUpointsListRemark(){
		return this.upointsListRemark;
	}

	public void setUpointsListRemark(String upointsListRemark){
		this.upointsListRemark = upointsListRemark == null ? null : upointsListRemark.trim();
	}
	

	public String getUpointsListOpmem(){
		return this.upointsListOpmem;
	}

	public void setUpointsListOpmem(String upointsListOpmem){
		this.upointsListOpmem = upointsListOpmem == null ? null : upointsListOpmem.trim();
	}
	

	public String getUpointsListOpcode(){
		return this.upointsListOpcode;
	}

	public void setUpointsListOpcode(String upointsListOpcode){
		this.upointsListOpcode = upointsListOpcode == null ? null : upointsListOpcode.trim();
	}
	

	public String getUpointsListOpcode1(){
		return this.upointsListOpcode1;
	}

	public void setUpointsListOpcode1(String upointsListOpcode1){
		this.upointsListOpcode1 = upointsListOpcode1 == null ? null : upointsListOpcode1.trim();
	}
	

	public String getUpointsListOpcode2(){
		return this.upointsListOpcode2;
	}

	public void setUpointsListOpcode2(String upointsListOpcode2){
		this.upointsListOpcode2 = upointsListOpcode2 == null ? null : upointsListOpcode2.trim();
	}
	

	public String getUpointsListDirection(){
		return this.upointsListDirection;
	}

	public void setUpointsListDirection(String upointsListDirection){
		this.upointsListDirection = upointsListDirection == null ? null : upointsListDirection.trim();
	}
	

	public BigDecimal getUpointsListNum(){
		return this.upointsListNum;
	}

	public void setUpointsListNum(BigDecimal upointsListNum){
		this.upointsListNum = upointsListNum;
	}
	

	public String getUpointsListOpmark(){
		return this.upointsListOpmark;
	}

	public void setUpointsListOpmark(String upointsListOpmark){
		this.upointsListOpmark = upointsListOpmark == null ? null : upointsListOpmark.trim();
	}
	

	public BigDecimal getUpointsAflnum(){
		return this.upointsAflnum;
	}

	public void setUpointsAflnum(BigDecimal upointsAflnum){
		this.upointsAflnum = upointsAflnum;
	}
	

	public BigDecimal getUpointsAfnum(){
		return this.upointsAfnum;
	}

	public void setUpointsAfnum(BigDecimal upointsAfnum){
		this.upointsAfnum = upointsAfnum;
	}
	

	public BigDecimal getUpointsAfonum(){
		return this.upointsAfonum;
	}

	public void setUpointsAfonum(BigDecimal upointsAfonum){
		this.upointsAfonum = upointsAfonum;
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
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}
}
