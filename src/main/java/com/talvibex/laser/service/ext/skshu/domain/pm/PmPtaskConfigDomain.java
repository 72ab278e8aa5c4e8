/*
 * Describes one configured task of a promotion: its config and task codes, the base and promotion
 * codes it belongs to, main-versus-sub and origin markers, and a name, remark and type. It then
 * holds five business codes, four addresses and six BigDecimal quantities, plus app and tenant
 * codes. The repeated values are separate slots rather than a collection, so their counts are
 * fixed by the class; adding another means a new field with its own getter and setter. All
 * accessors are plain pass-throughs with no checks, and every field may be null.
 */
package com.talvibex.laser.service.ext.skshu.domain.pm;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class PmPtaskConfigDomain extends BaseDomain implements Serializable {
	
	/**
	 * A fixed serialVersionUID keeps serialized instances readable after recompiling while the
	 * field set stays compatible; changing it breaks reading of earlier serialized objects.
	 */
	private static final long serialVersionUID = 2662613905089841431L;
	
	@ColumnName("id")
	private Integer	ptaskConfigId; //	id
	
	/**
	 * ptaskConfigCode and ptaskCode share the label "代码", so only the field name separates this
	 * row's own code from the task code it carries.
	 */
	@ColumnName("代码")
	private String	ptaskConfigCode; //	代码
	
	@ColumnName("代码")
	private String	ptaskCode; //	代码
	
	@ColumnName("营销基本编号")
	private String	pbCode; //	营销基本编号
	
	@ColumnName("营销编号")
	private String	promotionCode; //	营销编号
	
	@ColumnName("营销活动名字")
	private String	promotionName; //	营销活动名字
	
	@ColumnName("优惠券批次")
	private String	couponBatchCode; //	优惠券批次
	
	/**
	 * promotionType holds its marker as text, while promotionOrgin holds its marker as an Integer.
	 * The same kind of flag therefore needs "0".equals(type) on one and a value comparison on the
	 * other. Neither setter restricts the value to the ones the labels list.
	 */
	@ColumnName("0主1子")
	private String	promotionType; //	0主1子
	
	@ColumnName("0自己发布1.渠道推送2.中间数据")
	private Integer	promotionOrgin; //	0自己发布1.渠道推送2.中间数据
	
	@ColumnName("名称")
	private String	ptaskConfigName; //	名称
	
	@ColumnName("说明")
	private String	ptaskConfigRemark; //	说明
	
	@ColumnName("类型")
	private String	ptaskConfigType; //	类型
	
	/**
	 * The five business-code slots all share one label. The first has no numeric suffix and the
	 * rest run 2 to 5, unlike the address and quantity groups, whose suffixes start at 1.
	 */
	@ColumnName("业务代码")
	private String	ptaskConfigOpcode; //	业务代码
	
	@ColumnName("业务代码")
	private String	ptaskConfigOpcode2; //	业务代码2
	
	@ColumnName("业务代码")
	private String	ptaskConfigOpcode3; //	业务代码
	
	@ColumnName("业务代码")
	private String	ptaskConfigOpcode4; //	业务代码
	
	@ColumnName("业务代码")
	private String	ptaskConfigOpcode5; //	业务代码
	
	/**
	 * As with the business codes, the four addresses share the label "url"; the unsuffixed field
	 * is declared first and Url1 last.
	 */
	@ColumnName("url")
	private String	ptaskConfigUrl; //	地址
	
	@ColumnName("url")
	private String	ptaskConfigUrl2; //	地址2
	
	@ColumnName("url")
	private String	ptaskConfigUrl3; //	地址3
	
	@ColumnName("url")
	private String	ptaskConfigUrl1; //	地址1
	
	/**
	 * Quantities use BigDecimal so decimal amounts keep their exact scale. Compare them with
	 * compareTo, since equals also compares scale and treats 1.0 and 1.00 as different. There are
	 * six slots, the unsuffixed one plus 1 through 5, all sharing one label.
	 */
	@ColumnName("数量")
	private BigDecimal	ptaskConfigNum; //	数量
	
	@ColumnName("数量")
	private BigDecimal	ptaskConfigNum1; //	数量
	
	@ColumnName("数量")
	private BigDecimal	ptaskConfigNum2; //	数量
	
	@ColumnName("数量")
	private BigDecimal	ptaskConfigNum3; //	数量
	
	@ColumnName("数量")
	private BigDecimal	ptaskConfigNum4; //	数量
	
	@ColumnName("数量")
	private BigDecimal	ptaskConfigNum5; //	数量
	
	@ColumnName("appcode")
	private String	appmanageIcode; //	appcode
	
	@ColumnName("租户ID")
	private String	tenantCode; //	租户ID
	

	public Integer getPtaskConfigId() {
		return ptaskConfigId;
	}

	public void setPtaskConfigId(Integer ptaskConfigId) {
		this.ptaskConfigId = ptaskConfigId;
	}

	public String getPtaskConfigCode() {
		return ptaskConfigCode;
	}

	public void setPtaskConfigCode(String ptaskConfigCode) {
		this.ptaskConfigCode = ptaskConfigCode;
	}

	public String getPtaskCode() {
		return ptaskCode;
	}

	public void setPtaskCode(String ptaskCode) {
		this.ptaskCode = ptaskCode;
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

	public String getCouponBatchCode() {
		return couponBatchCode;
	}

	public void setCouponBatchCode(String couponBatchCode) {
		this.couponBatchCode = couponBatchCode;
	}

	public String getPromotionType() {
		return promotionType;
	}

	public void setPromotionType(String promotionType) {
		this.promotionType = promotionType;
	}

	/**
	 * May return null. Auto-unboxing in a comparison like getPromotionOrgin() == 1 throws
	 * NullPointerException when the value is unset.
	 */
	public Integer getPromotionOrgin() {
		return promotionOrgin;
	}

	public void setPromotionOrgin(Integer promotionOrgin) {
		this.promotionOrgin = promotionOrgin;
	}

	public String getPtaskConfigName() {
		return ptaskConfigName;
	}

	public void setPtaskConfigName(String ptaskConfigName) {
		this.ptaskConfigName = ptaskConfigName;
	}

	public String getPtaskConfigRemark() {
		return ptaskConfigRemark;
	}

	public void setPtaskConfigRemark(String ptaskConfigRemark) {
		this.ptaskConfigRemark = ptaskConfigRemark;
	}

	public String getPtaskConfigType() {
		return ptaskConfigType;
	}

	public void setPtaskConfigType(String ptaskConfigType) {
		this.ptaskConfigType = ptaskConfigType;
	}

	public String getPtaskConfigOpcode() {
		return ptaskConfigOpcode;
	}

	public void setPtaskConfigOpcode(String ptaskConfigOpcode) {
		this.ptaskConfigOpcode = ptaskConfigOpcode;
	}

	public String getPtaskConfigOpcode2() {
		return ptaskConfigOpcode2;
	}

	public void setPtaskConfigOpcode2(String ptaskConfigOpcode2) {
		this.ptaskConfigOpcode2 = ptaskConfigOpcode2;
	}

	public String getPtaskConfigOpcode3() {
		return ptaskConfigOpcode3;
	}

	public void setPtaskConfigOpcode3(String ptaskConfigOpcode3) {
		this.ptaskConfigOpcode3 = ptaskConfigOpcode3;
	}

	public String getPtaskConfigOpcode4() {
		return ptaskConfigOpcode4;
	}

	public void setPtaskConfigOpcode4(String ptaskConfigOpcode4) {
		this.ptaskConfigOpcode4 = ptaskConfigOpcode4;
	}

	public String getPtaskConfigOpcode5() {
		return ptaskConfigOpcode5;
	}

	public void setPtaskConfigOpcode5(String ptaskConfigOpcode5) {
		this.ptaskConfigOpcode5 = ptaskConfigOpcode5;
	}

	public String getPtaskConfigUrl() {
		return ptaskConfigUrl;
	}

	public void setPtaskConfigUrl(String ptaskConfigUrl) {
		this.ptaskConfigUrl = ptaskConfigUrl;
	}

	public String getPtaskConfigUrl2() {
		return ptaskConfigUrl2;
	}

	public void setPtaskConfigUrl2(String ptaskConfigUrl2) {
		this.ptaskConfigUrl2 = ptaskConfigUrl2;
	}

	public String getPtaskConfigUrl3() {
		return ptaskConfigUrl3;
	}

	public void setPtaskConfigUrl3(String ptaskConfigUrl3) {
		this.ptaskConfigUrl3 = ptaskConfigUrl3;
	}

	public String getPtaskConfigUrl1() {
		return ptaskConfigUrl1;
	}

	public void setPtaskConfigUrl1(String ptaskConfigUrl1) {
		this.ptaskConfigUrl1 = ptaskConfigUrl1;
	}

	/**
	 * Returns the stored BigDecimal itself; since BigDecimal is immutable, a caller cannot change
	 * this bean's quantity through the returned object.
	 */
	public BigDecimal getPtaskConfigNum() {
		return ptaskConfigNum;
	}

	public void setPtaskConfigNum(BigDecimal ptaskConfigNum) {
		this.ptaskConfigNum = ptaskConfigNum;
	}

	public BigDecimal getPtaskConfigNum1() {
		return ptaskConfigNum1;
	}

	public void setPtaskConfigNum1(BigDecimal ptaskConfigNum1) {
		this.ptaskConfigNum1 = ptaskConfigNum1;
	}

	public BigDecimal getPtaskConfigNum2() {
		return ptaskConfigNum2;
	}

	public void setPtaskConfigNum2(BigDecimal ptaskConfigNum2) {
		this.ptaskConfigNum2 = ptaskConfigNum2;
	}

	public BigDecimal getPtaskConfigNum3() {
		return ptaskConfigNum3;
	}

	public void setPtaskConfigNum3(BigDecimal ptaskConfigNum3) {
		this.ptaskConfigNum3 = ptaskConfigNum3;
	}

	public BigDecimal getPtaskConfigNum4() {
		return ptaskConfigNum4;
	}

	public void setPtaskConfigNum4(BigDecimal ptaskConfigNum4) {
		this.ptaskConfigNum4 = ptaskConfigNum4;
	}

	public BigDecimal getPtaskConfigNum5() {
		return ptaskConfigNum5;
	}

	public void setPtaskConfigNum5(BigDecimal ptaskConfigNum5) {
		this.ptaskConfigNum5 = ptaskConfigNum5;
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
