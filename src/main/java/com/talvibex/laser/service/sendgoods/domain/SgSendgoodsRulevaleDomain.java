/*
 * Carries one rule value of a send-goods rule as a plain serializable bean. A rule code links it
 * to its parent rule; a value code, property, two value strings, a sort position and a name
 * describe the entry; app and tenant codes scope it. Every field is private, with a getter and
 * setter that store and return the reference without checks. Each field carries a @ColumnName
 * caption that the BaseDomain-based transformer layer can read.
 */
package com.talvibex.laser.service.sendgoods.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 发货规则值对象（SgSendgoodsRulevale）Domain
 */

public class SgSendgoodsRulevaleDomain extends BaseDomain implements Serializable {
	/**
	 * Fixed serialization version; changing it makes previously serialized instances unreadable by
	 * this class.
	 */
	private static final long serialVersionUID = 4231665910458821000L;

	//自增列
	@ColumnName("自增列")
	private Integer sendgoodsRulevaleId;
	//代码
	@ColumnName("代码")
	private String sendgoodsRuleCode;
	//代码
	@ColumnName("代码")
	private String sendgoodsRulevaleCode;

	//属性
	@ColumnName("属性")
	private String sendgoodsRulevalePro;
	//数值
	@ColumnName("数值")
	private String sendgoodsRulevaleValue;
	//数值
	@ColumnName("数值")
	private String sendgoodsRulevaleValue1;
	//排序
	@ColumnName("排序")
	private Integer sendgoodsRulevaleOr;
	//名称
	@ColumnName("名称")
	private String sendgoodsRulevaleName;
	//appCode
	@ColumnName("appcode")
	private String appmanageIcode;
	//租户ID
	@ColumnName("租户ID")
	private String tenantCode;
	
	/**
	 * 自增列
	 * @return
	 */
	public Integer getSendgoodsRulevaleId() {
		// Integer rather than int, so an unset id reads as null instead of 0.
		return sendgoodsRulevaleId;
	}
	public void setSendgoodsRulevaleId(Integer sendgoodsRulevaleId) {
		this.sendgoodsRulevaleId = sendgoodsRulevaleId;
	}
	/**
	 * 代码
	 * @return
	 */
	public String getSendgoodsRuleCode() {
		return sendgoodsRuleCode;
	}
	public void setSendgoodsRuleCode(String sendgoodsRuleCode) {
		this.sendgoodsRuleCode = sendgoodsRuleCode;
	}
	/**
	 * 代码
	 * @return
	 */
	public String getSendgoodsRulevaleCode() {
		return sendgoodsRulevaleCode;
	}
	public void setSendgoodsRulevaleCode(String sendgoodsRulevaleCode) {
		this.sendgoodsRulevaleCode = sendgoodsRulevaleCode;
	}

	/**
	 * 属性
	 * @return
	 */
	public String getSendgoodsRulevalePro() {
		return sendgoodsRulevalePro;
	}
	public void setSendgoodsRulevalePro(String sendgoodsRulevalePro) {
		this.sendgoodsRulevalePro = sendgoodsRulevalePro;
	}
	/**
	 * 数值
	 * @return
	 */
	public String getSendgoodsRulevaleValue() {
		return sendgoodsRulevaleValue;
	}
	public void setSendgoodsRulevaleValue(String sendgoodsRulevaleValue) {
		// Both value fields are strings, so callers must parse any numeric value themselves; the
		// setters store whatever text is given, including null or empty.
		this.sendgoodsRulevaleValue = sendgoodsRulevaleValue;
	}
	/**
	 * 数值
	 * @return
	 */
	public String getSendgoodsRulevaleValue1() {
		return sendgoodsRulevaleValue1;
	}
	public void setSendgoodsRulevaleValue1(String sendgoodsRulevaleValue1) {
		this.sendgoodsRulevaleValue1 = sendgoodsRulevaleValue1;
	}
	/**
	 * 排序
	 * @return
	 */
	public Integer getSendgoodsRulevaleOr() {
		// The sort position is a nullable Integer, so null and 0 are distinct states for any code
		// that orders by it.
		return sendgoodsRulevaleOr;
	}
	public void setSendgoodsRulevaleOr(Integer sendgoodsRulevaleOr) {
		this.sendgoodsRulevaleOr = sendgoodsRulevaleOr;
	}
	/**
	 * 名称
	 * @return
	 */
	public String getSendgoodsRulevaleName() {
		return sendgoodsRulevaleName;
	}
	public void setSendgoodsRulevaleName(String sendgoodsRulevaleName) {
		this.sendgoodsRulevaleName = sendgoodsRulevaleName;
	}
	/**
	 * appCode
	 * @return
	 */
	public String getAppmanageIcode() {
		return appmanageIcode;
	}
	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
	/**
	 * 租户ID
	 * @return
	 */
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		// Tenant and app codes are plain strings set independently; nothing here keeps them
		// consistent with each other.
		this.tenantCode = tenantCode;
	}
}
