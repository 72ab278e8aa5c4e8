/*
 * Holds one summary-order record as a mutable bean: its id and code, a status, creation and
 * shipping dates, three money amounts, app and tenant codes, and ten free-text extension slots.
 * Every field carries a @ColumnName label, most written as Chinese column headings, that pairs it
 * with a named column, and the label rather than the Java name carries that pairing. The getters
 * and setters only read and write their own field, with no checks, so null and any value pass
 * through unchanged. It extends BaseDomain and implements Serializable without declaring a
 * serialVersionUID, so adding or removing a field changes its default serial version.
 */
package com.talvibex.laser.service.data.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Fields are accessed only through the plain getter and setter pairs below, one pair per field, in
 * declaration order.
 */
public class DaSumOrderDomain extends BaseDomain implements Serializable {
	
	  /**
	   * The "id" and "code" labels are plain English, while most other labels are Chinese
	   * headings, so match on the exact label text when adding a field.
	   */
	  @ColumnName("id")
	 private Integer sumOrderId;
	 @ColumnName("code")
	 private String sumOrderCode;
	 /**
	  * Kept as an Integer with no meaning given to its values here, so null is a possible state
	  * distinct from any code.
	  */
	 @ColumnName("单据状态")
	 private Integer sumOrderStatus;
	 /**
	  * Date is mutable and the getter hands back the same object it holds, so changing the
	  * returned Date changes this record too.
	  */
	 @ColumnName("下单时间")
	 private Date sumCreatTime;
	 @ColumnName("发货时间")
	 private Date sumSendTime;
 	 /**
 	  * These three amounts are labelled tax-inclusive, tax-exclusive and tax; nothing here keeps
 	  * them consistent, so 113.00 stored beside 100.00 and 13.00 is only as correct as whoever set
 	  * them.
 	  */
 	 @ColumnName("含税金额")
	 private BigDecimal sumOrderMoney;
 	 @ColumnName("不含税金额")
	 private BigDecimal sumOrderInmoney;
 	 @ColumnName("税额")
	 private BigDecimal sumOrderTax;
 	 /**
 	  * The field name differs from its "appcode" label, so renaming the field leaves the label,
 	  * and the column it names, as it was.
 	  */
 	 @ColumnName("appcode")
	 private String appmanageIcode;
 	 @ColumnName("租户CODE")
	 private String tenantCode;
 	 /**
 	  * The ten extension slots are numbered 1 to 10 in both label and field name, and all take
 	  * free Strings with no format imposed here.
 	  */
 	 @ColumnName("扩展字段1")
	 private String sumOrderValue1;
 	 @ColumnName("扩展字段2")
	 private String sumOrderValue2;
 	 @ColumnName("扩展字段3")
	 private String sumOrderValue3;
 	 @ColumnName("扩展字段4")
	 private String sumOrderValue4;
 	 @ColumnName("扩展字段5")
	 private String sumOrderValue5;
 	 @ColumnName("扩展字段6")
	 private String sumOrderValue6;
 	 @ColumnName("扩展字段7")
	 private String sumOrderValue7;
 	 @ColumnName("扩展字段8")
	 private String sumOrderValue8;
 	 @ColumnName("扩展字段9")
	 private String sumOrderValue9;
 	 @ColumnName("扩展字段10")
	 private String sumOrderValue10;

	public Integer getSumOrderId() {
		return sumOrderId;
	}

	public void setSumOrderId(Integer sumOrderId) {
		this.sumOrderId = sumOrderId;
	}

	public String getSumOrderCode() {
		return sumOrderCode;
	}

	public void setSumOrderCode(String sumOrderCode) {
		this.sumOrderCode = sumOrderCode;
	}

	public Integer getSumOrderStatus() {
		return sumOrderStatus;
	}

	public void setSumOrderStatus(Integer sumOrderStatus) {
		this.sumOrderStatus = sumOrderStatus;
	}

	public Date getSumCreatTime() {
		return sumCreatTime;
	}

	public void setSumCreatTime(Date sumCreatTime) {
		this.sumCreatTime = sumCreatTime;
	}

	public Date getSumSendTime() {
		return sumSendTime;
	}

	public void setSumSendTime(Date sumSendTime) {
		this.sumSendTime = sumSendTime;
	}

	public BigDecimal getSumOrderMoney() {
		return sumOrderMoney;
	}

	public void setSumOrderMoney(BigDecimal sumOrderMoney) {
		this.sumOrderMoney = sumOrderMoney;
	}

	public BigDecimal getSumOrderInmoney() {
		return sumOrderInmoney;
	}

	public void setSumOrderInmoney(BigDecimal sumOrderInmoney) {
		this.sumOrderInmoney = sumOrderInmoney;
	}

	public BigDecimal getSumOrderTax() {
		return sumOrderTax;
	}

	public void setSumOrderTax(BigDecimal sumOrderTax) {
		this.sumOrderTax = sumOrderTax;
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

	public String getSumOrderValue1() {
		return sumOrderValue1;
	}

	public void setSumOrderValue1(String sumOrderValue1) {
		this.sumOrderValue1 = sumOrderValue1;
	}

	public String getSumOrderValue2() {
		return sumOrderValue2;
	}

	public void setSumOrderValue2(String sumOrderValue2) {
		this.sumOrderValue2 = sumOrderValue2;
	}

	public String getSumOrderValue3() {
		return sumOrderValue3;
	}

	public void setSumOrderValue3(String sumOrderValue3) {
		this.sumOrderValue3 = sumOrderValue3;
	}

	public String getSumOrderValue4() {
		return sumOrderValue4;
	}

	public void setSumOrderValue4(String sumOrderValue4) {
		this.sumOrderValue4 = sumOrderValue4;
	}

	public String getSumOrderValue5() {
		return sumOrderValue5;
	}

	public void setSumOrderValue5(String sumOrderValue5) {
		this.sumOrderValue5 = sumOrderValue5;
	}

	public String getSumOrderValue6() {
		return sumOrderValue6;
	}

	public void setSumOrderValue6(String sumOrderValue6) {
		this.sumOrderValue6 = sumOrderValue6;
	}

	public String getSumOrderValue7() {
		return sumOrderValue7;
	}

	public void setSumOrderValue7(String sumOrderValue7) {
		this.sumOrderValue7 = sumOrderValue7;
	}

	public String getSumOrderValue8() {
		return sumOrderValue8;
	}

	public void setSumOrderValue8(String sumOrderValue8) {
		this.sumOrderValue8 = sumOrderValue8;
	}

	public String getSumOrderValue9() {
		return sumOrderValue9;
	}

	public void setSumOrderValue9(String sumOrderValue9) {
		this.sumOrderValue9 = sumOrderValue9;
	}

	public String getSumOrderValue10() {
		return sumOrderValue10;
	}

	public void setSumOrderValue10(String sumOrderValue10) {
		this.sumOrderValue10 = sumOrderValue10;
	}
 	
}
