/*
 * Holds one points-balance record as a serializable bean built on BaseDomain. Each field is
 * private and has a plain getter and setter that store or return the value unchanged, with no
 * checks, defaults or derived values. Most fields carry a @ColumnName label; upointsId,
 * userinfoCode, userinfoName and beginUpointsNum have none. Callers fill the object through the
 * setters and read it back through the getters, so every field stays null until it is set.
 */
package com.talvibex.laser.service.reb.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class RebUpointsDomain extends BaseDomain implements Serializable {
    /**
     * A fixed serialVersionUID stops Java serialization from deriving one from the class shape.
     * Bytes written under a different value fail to deserialize with InvalidClassException, so
     * keep it unchanged when fields are only added.
     */
    private static final long serialVersionUID = -3024580563035395737L;
    /**
     * Integer rather than int, so an unset id reads back as null, not zero.
     */
    private Integer upointsId;

    @ColumnName("代码")
    private String upointsCode;

    @ColumnName("返利类型0营销积分（用于发放）1返现（现金可消费）")
    private String upointsType;

    @ColumnName("用户资质")
    private String pointsUserqua;

    @ColumnName("用户代码")
    private String memberCode;

    @ColumnName("用户名称")
    private String memberName;

    @ColumnName("积分统计维度按用户、按月、年")
    private String pointsDatatype;

    @ColumnName("积分统计维度对应CODE")
    private String pointsDatacode;

    @ColumnName("积分统计维度对应名称")
    private String pointsDataname;

    /**
     * The locked, balance and used amounts are three independent BigDecimal fields. No code here
     * keeps any sum or difference between them, so a caller that changes one must update the
     * others itself.
     */
    @ColumnName("锁定积分")
    private BigDecimal upointsLnum;

    /**
     * BigDecimal.equals also compares scale, so 5.0 and 5.00 are not equal. Use compareTo to test
     * whether a balance matches a value or is zero.
     */
    @ColumnName("积分余额")
    private BigDecimal upointsNum;

    @ColumnName("已使用积分")
    private BigDecimal upointsOnum;

    @ColumnName("描述")
    private String upointsRemark;

    @ColumnName("租户ID")
    private String tenantCode;

    @ColumnName("管理用户代码")
    private String memberMcode;

    @ColumnName("管理用户名称")
    private String memberMname;

    @ColumnName("渠道代码")
    private String channelCode;

    @ColumnName("渠道名称")
    private String channelName;

    @ColumnName("资源类别")
    private String goodsClass;

    private String userinfoCode;
    
    private String userinfoName;
    
    /**
     * beginUpointsNum has no label and is never read or written by the upointsNum accessors. Any
     * link between a starting amount and the current balance is outside this class.
     */
    private BigDecimal beginUpointsNum;
    
    /**
     * Each getter returns the stored reference as it is, including null.
     */
    public Integer getUpointsId() {
	    return upointsId;
    }

	
    
    /**
     * Each setter accepts null and overwrites the field with no validation.
     */
    public void setUpointsId(Integer upointsId) {
	    this.upointsId = upointsId;
    }

	
    
    public String getUpointsCode() {
	    return upointsCode;
    }

	
    
    public void setUpointsCode(String upointsCode) {
	    this.upointsCode = upointsCode;
    }

	
    
    public String getUpointsType() {
	    return upointsType;
    }

	
    
    public void setUpointsType(String upointsType) {
	    this.upointsType = upointsType;
    }

	
    
    public String getPointsUserqua() {
	    return pointsUserqua;
    }

	
    
    public void setPointsUserqua(String pointsUserqua) {
	    this.pointsUserqua = pointsUserqua;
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

	
    
    public String getPointsDatatype() {
	    return pointsDatatype;
    }

	
    
    public void setPointsDatatype(String pointsDatatype) {
	    this.pointsDatatype = pointsDatatype;
    }

	
    
    public String getPointsDatacode() {
	    return pointsDatacode;
    }

	
    
    public void setPointsDatacode(String pointsDatacode) {
	    this.pointsDatacode = pointsDatacode;
    }

	
    
    public String getPointsDataname() {
	    return pointsDataname;
    }

	
    
    public void setPointsDataname(String pointsDataname) {
	    this.pointsDataname = pointsDataname;
    }

	
    
    public BigDecimal getUpointsLnum() {
	    return upointsLnum;
    }

	
    
    /**
     * The setters take any BigDecimal, including negative values or values of any scale, and keep
     * it exactly as passed.
     */
    public void setUpointsLnum(BigDecimal upointsLnum) {
	    this.upointsLnum = upointsLnum;
    }

	
    
    public BigDecimal getUpointsNum() {
	    return upointsNum;
    }

	
    
    public void setUpointsNum(BigDecimal upointsNum) {
	    this.upointsNum = upointsNum;
    }

	
    
    public BigDecimal getUpointsOnum() {
	    return upointsOnum;
    }

	
    
    public void setUpointsOnum(BigDecimal upointsOnum) {
	    this.upointsOnum = upointsOnum;
    }

	
    
    public String getUpointsRemark() {
	    return upointsRemark;
    }

	
    
    public void setUpointsRemark(String upointsRemark) {
	    this.upointsRemark = upointsRemark;
    }

	
    
    public String getTenantCode() {
	    return tenantCode;
    }

	
    
    public void setTenantCode(String tenantCode) {
	    this.tenantCode = tenantCode;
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



	
    
    public BigDecimal getBeginUpointsNum() {
	    return beginUpointsNum;
    }



	
    
    /**
     * Setting beginUpointsNum leaves upointsNum unchanged.
     */
    public void setBeginUpointsNum(BigDecimal beginUpointsNum) {
	    this.beginUpointsNum = beginUpointsNum;
    }



	/**
	 * The userinfo accessors follow the same get/set pattern as the rest of the class.
	 */
	public String getUserinfoCode() {
		return userinfoCode;
	}



	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}



	public String getUserinfoName() {
		return userinfoName;
	}



	/**
	 * Assigns userinfoName directly; no other field changes.
	 */
	public void setUserinfoName(String userinfoName) {
		this.userinfoName = userinfoName;
	}
    
    
}
