/*
 * Holds the fields of one price-stair record: codes, channel and member identifiers, a start/end
 * interval, mode codes and several BigDecimal amounts. Each private field carries a @ColumnName
 * label and a matching getter and setter. The class adds no behavior of its own, so any rule about
 * these values has to be enforced by the code that fills or reads them.
 */
package com.talvibex.laser.service.reb.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Every field type declared here (Integer, String, BigDecimal) is itself serializable, which
 * matches the Serializable declaration alongside BaseDomain.
 */
public class MpMpriceStairDomain extends BaseDomain implements Serializable {
	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize with
	 * an InvalidClassException.
	 */
	private static final long serialVersionUID = 4036849873107925378L;

	@ColumnName("id")
    private Integer mpriceStairId;

    @ColumnName("渠道商品价格设置代码")
    private String mpriceStairCode;

    @ColumnName("渠道商品价格父级设置代码")
    private String mpriceStairParentcode;

    @ColumnName("价格名称说明")
    private String mpriceStairName;

    @ColumnName("价格设置代码")
    private String mpriceCode;

    @ColumnName("渠道代码")
    private String channelCode;

    @ColumnName("渠道名称")
    private String channelName;

    @ColumnName("用户代码")
    private String memberCode;

    @ColumnName("用户名称")
    private String memberName;

    @ColumnName("类型")
    private String mpriceStairType;

    /**
     * Nothing here ties the start to the end. The setters accept any Integer, including null or a
     * start greater than the end.
     */
    @ColumnName("阶梯区间开始")
    private Integer mpriceStairStart;

    @ColumnName("阶梯区间结束")
    private Integer mpriceStairEnd;

    /**
     * This field is an Integer, but mpriceStairPro below stores its 0/1/2 codes as a String. A
     * mode read from one field cannot be compared to the other without converting it.
     */
    @ColumnName("02位四舍五入11位四舍五入2整数四舍五入")
    private Integer mpriceStairVer;

    /**
     * Because the value is a String, the zero code has to be compared as "0", not as the number 0.
     */
    @ColumnName("价格设置方式：0幅度1折扣2价格")
    private String mpriceStairPro;

    /**
     * BigDecimal equals also compares scale, so 10.0 and 10.00 are unequal under equals but equal
     * under compareTo. Price checks should use compareTo.
     */
    @ColumnName("价格（销售价）")
    private BigDecimal mpriceStairPrice;

    @ColumnName("价格(市场价)")
    private BigDecimal mpriceStairMprice;

    /**
     * The minimum and maximum are separate nullable fields. Nothing here keeps the minimum at or
     * below the maximum.
     */
    @ColumnName("最低价格价格方式")
    private BigDecimal dpriceStairMin;

    @ColumnName("最高价格价格方式")
    private BigDecimal dpriceStairMax;
    
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * Getters and setters pass values straight through with no validation or defaulting, so each
     * getter returns null until its setter has run.
     */
    public Integer getMpriceStairId() {
        return mpriceStairId;
    }

    public void setMpriceStairId(Integer mpriceStairId) {
        this.mpriceStairId = mpriceStairId;
    }

    public String getMpriceStairCode() {
        return mpriceStairCode;
    }

    public void setMpriceStairCode(String mpriceStairCode) {
        this.mpriceStairCode = mpriceStairCode;
    }

    public String getMpriceStairParentcode() {
        return mpriceStairParentcode;
    }

    public void setMpriceStairParentcode(String mpriceStairParentcode) {
        this.mpriceStairParentcode = mpriceStairParentcode;
    }

    public String getMpriceStairName() {
        return mpriceStairName;
    }

    public void setMpriceStairName(String mpriceStairName) {
        this.mpriceStairName = mpriceStairName;
    }

    public String getMpriceCode() {
        return mpriceCode;
    }

    public void setMpriceCode(String mpriceCode) {
        this.mpriceCode = mpriceCode;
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

    public String getMpriceStairType() {
        return mpriceStairType;
    }

    public void setMpriceStairType(String mpriceStairType) {
        this.mpriceStairType = mpriceStairType;
    }

    public Integer getMpriceStairStart() {
        return mpriceStairStart;
    }

    public void setMpriceStairStart(Integer mpriceStairStart) {
        this.mpriceStairStart = mpriceStairStart;
    }

    public Integer getMpriceStairEnd() {
        return mpriceStairEnd;
    }

    public void setMpriceStairEnd(Integer mpriceStairEnd) {
        this.mpriceStairEnd = mpriceStairEnd;
    }

    public Integer getMpriceStairVer() {
        return mpriceStairVer;
    }

    public void setMpriceStairVer(Integer mpriceStairVer) {
        this.mpriceStairVer = mpriceStairVer;
    }

    public String getMpriceStairPro() {
        return mpriceStairPro;
    }

    public void setMpriceStairPro(String mpriceStairPro) {
        this.mpriceStairPro = mpriceStairPro;
    }

    public BigDecimal getMpriceStairPrice() {
        return mpriceStairPrice;
    }

    public void setMpriceStairPrice(BigDecimal mpriceStairPrice) {
        this.mpriceStairPrice = mpriceStairPrice;
    }

    public BigDecimal getMpriceStairMprice() {
        return mpriceStairMprice;
    }

    public void setMpriceStairMprice(BigDecimal mpriceStairMprice) {
        this.mpriceStairMprice = mpriceStairMprice;
    }

    public BigDecimal getDpriceStairMin() {
        return dpriceStairMin;
    }

    public void setDpriceStairMin(BigDecimal dpriceStairMin) {
        this.dpriceStairMin = dpriceStairMin;
    }

    public BigDecimal getDpriceStairMax() {
        return dpriceStairMax;
    }

    public void setDpriceStairMax(BigDecimal dpriceStairMax) {
        this.dpriceStairMax = dpriceStairMax;
    }

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
