/*
 * Describes one promotion as it is attached to a cart item: its id, basic and promotion codes,
 * names, type, tenant and start and end times. It also holds references to a PmPromotionInDomain
 * and a PmBean. Several accessors appear before the fields they use, which Java allows. No method
 * checks or derives anything, so fields stay null until they are set.
 */
package com.talvibex.laser.service.pm.domain.ocshop;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.pm.domain.PmBean;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;

import java.io.Serializable;
import java.util.Date;

public class PromotionForOcReDomain   implements Serializable {

 
	/**
	 * This serial version must stay fixed so that promotions serialized earlier can still be read
	 * back.
	 */
	private static final long serialVersionUID = 6192504190938982945L;
	/**
	 * This field is package-private, so code in the same package can replace it directly.
	 */
	PmPromotionInDomain        pmPromotionInDomain;
	public PmPromotionInDomain getPmPromotionInDomain() {
		return pmPromotionInDomain;
	}

	public void setPmPromotionInDomain(PmPromotionInDomain pmPromotionInDomain) {
		this.pmPromotionInDomain = pmPromotionInDomain;
	}

	public String getPromotionInType() {
		return promotionInType;
	}
	public void setPromotionInType(String promotionInType) {
		this.promotionInType = promotionInType;
	}




	public String getPbName() {
		return pbName;
	}

	public void setPbName(String pbName) {
		this.pbName = pbName;
	}

	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	/**
	 * This is an Integer key, not a primitive, so null means no id has been assigned yet.
	 */
	@ColumnName("主键")
	private Integer promotionId;
	@ColumnName("营销基本编号")
	private String pbCode;
	@ColumnName("营销编号") 	
	private String  promotionCode;
	@ColumnName("营销名称") 
	private String pbName;
	/**
	 * This is a String code: the label gives "0" for an activity and "1" for a coupon, so compare
	 * it as text.
	 */
	@ColumnName("0活动1卷")	
	private  String promotionInType;
	@ColumnName("营销活动名字")	
	private String promotionName;
	private String tenantCode;
	private PmBean pmBean;
	/**
	 * The start and end Date objects are stored by reference. The class does not check that the
	 * start comes before the end or that either is set.
	 */
	@ColumnName("开始时间") 
	private Date promotionBegintime;
	@ColumnName("结束时间") 
	private Date promotionEndtime;
	
	public Integer getPromotionId() {
		return promotionId;
	}
	public void setPromotionId(Integer promotionId) {
		this.promotionId = promotionId;
	}
	public String getPbCode() {
		return pbCode;
	}
	public void setPbCode(String pbCode) {
		this.pbCode = pbCode;
	}
	public String getPromotionCode() {
		return promotionCode;
	}
	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}
	public String getPromotionName() {
		return promotionName;
	}
	public void setPromotionName(String promotionName) {
		this.promotionName = promotionName;
	}
	 
	public Date getPromotionBegintime() {
		return promotionBegintime;
	}
	public void setPromotionBegintime(Date promotionBegintime) {
		this.promotionBegintime = promotionBegintime;
	}
	public Date getPromotionEndtime() {
		return promotionEndtime;
	}
	public void setPromotionEndtime(Date promotionEndtime) {
		this.promotionEndtime = promotionEndtime;
	}
	public PmBean getPmBean() {
		return pmBean;
	}
	public void setPmBean(PmBean pmBean) {
		this.pmBean = pmBean;
	}
	 
	
	
}
