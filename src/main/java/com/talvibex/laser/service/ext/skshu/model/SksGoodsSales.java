/*
 * Holds one sales record in a mutable, serializable bean. The fields are app code,
 * businessOrderno, departCode, memberCode, memberName, regularGoodsAmt, regularGoodsNum,
 * regularGoodsSnunm, salesCode, goodsNo, salesId, tenant code, integer state, creation and
 * modification times and memo. Each getter returns its field and each setter assigns it with no
 * checks or copies, so fields start null and take any value.
 */
package com.talvibex.laser.service.ext.skshu.model;

import java.math.BigDecimal;
import java.io.Serializable;
import java.util.Date;

/**
 * A row of table sks_goods_sales: SksGoodsSalesDomain's fields with the state, times and memo the service sets.
 */
public class SksGoodsSales implements Serializable {

	/**
	 * Fixed at 1L; changing it makes streams written with this value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private String appmanageIcode;
	private String businessOrderno;
	private String departCode;
	private String memberCode;
	private String memberName;
	/**
	 * regularGoodsAmt and regularGoodsSnunm are BigDecimal while regularGoodsNum is Integer.
	 * Combining them needs BigDecimal.valueOf(num), and a null num throws NullPointerException
	 * when unboxed for that call.
	 */
	private BigDecimal regularGoodsAmt;
	private Integer regularGoodsNum;
	private BigDecimal regularGoodsSnunm;
	private String salesCode;
	/**
	 * Declared between salesCode and salesId though its accessors come last. Field order does not
	 * matter to default serialization, which matches fields by name.
	 */
	private String goodsNo;
	/**
	 * Boxed Integer, so it stays null until setSalesId is called.
	 */
	private Integer salesId;
	private String tenantCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getBusinessOrderno() {
		return businessOrderno;
	}

	public void setBusinessOrderno(String businessOrderno) {
		this.businessOrderno = businessOrderno;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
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

	public BigDecimal getRegularGoodsAmt() {
		return regularGoodsAmt;
	}

	public void setRegularGoodsAmt(BigDecimal regularGoodsAmt) {
		this.regularGoodsAmt = regularGoodsAmt;
	}

	public Integer getRegularGoodsNum() {
		return regularGoodsNum;
	}

	public void setRegularGoodsNum(Integer regularGoodsNum) {
		this.regularGoodsNum = regularGoodsNum;
	}

	public BigDecimal getRegularGoodsSnunm() {
		return regularGoodsSnunm;
	}

	public void setRegularGoodsSnunm(BigDecimal regularGoodsSnunm) {
		this.regularGoodsSnunm = regularGoodsSnunm;
	}

	public String getSalesCode() {
		return salesCode;
	}

	public void setSalesCode(String salesCode) {
		this.salesCode = salesCode;
	}

	public Integer getSalesId() {
		return salesId;
	}

	public void setSalesId(Integer salesId) {
		this.salesId = salesId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Returns the stored Date itself, so a caller that mutates it changes this bean's creation
	 * time.
	 */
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
		this.memo = memo;
	}
	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

}
