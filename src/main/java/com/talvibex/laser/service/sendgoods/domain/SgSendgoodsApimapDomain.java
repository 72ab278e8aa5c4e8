/*
 * Holds one value-mapping entry for an API registration. For a named property, it pairs a value
 * with the value it maps to. Getters and setters only; nothing prevents two rows with the same
 * property and value.
 */
package com.talvibex.laser.service.sendgoods.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class SgSendgoodsApimapDomain extends BaseDomain implements Serializable{
	/**
	 * Fixed serialization version. Changing it breaks deserialization of instances written with
	 * the current value.
	 */
	private static final long serialVersionUID = -1958161994656872857L;
	@ColumnName("自增列")
    private Integer sendgoodsApimapId;/*自增列*/
    @ColumnName("代码")
    private String sendgoodsApimapCode;
    @ColumnName("代码")
    private String sendgoodsApiCode;
    /**
     * Property name. With sendgoodsApiCode and the value in sendgoodsApimapKey, it locates one
     * mapping. For example, a row with property status, key 2 and mapped value 20 would pair 2
     * with 20 for status.
     */
    @ColumnName("属性名")
    private String sendgoodsApimapPro;
    @ColumnName("值")
    private String sendgoodsApimapKey;
    /**
     * Mapped value paired with the key above. It is stored as a string, so numeric-looking values
     * are not normalised: "20" and "20.0" stay different.
     */
    @ColumnName("对照值")
    private String sendgoodsApimapValue;
    /**
     * App code and tenant code scope the mapping row. Both are stored as given.
     */
    @ColumnName("appcode")
    private String appmanageIcode;
    @ColumnName("租户ID")
    private String tenantCode;
    
	public Integer getSendgoodsApimapId() {
		return sendgoodsApimapId;
	}
	public void setSendgoodsApimapId(Integer sendgoodsApimapId) {
		this.sendgoodsApimapId = sendgoodsApimapId;
	}
	public String getSendgoodsApimapCode() {
		return sendgoodsApimapCode;
	}
	public void setSendgoodsApimapCode(String sendgoodsApimapCode) {
		this.sendgoodsApimapCode = sendgoodsApimapCode;
	}
	public String getSendgoodsApiCode() {
		return sendgoodsApiCode;
	}
	public void setSendgoodsApiCode(String sendgoodsApiCode) {
		this.sendgoodsApiCode = sendgoodsApiCode;
	}
	public String getSendgoodsApimapPro() {
		return sendgoodsApimapPro;
	}
	public void setSendgoodsApimapPro(String sendgoodsApimapPro) {
		this.sendgoodsApimapPro = sendgoodsApimapPro;
	}
	public String getSendgoodsApimapKey() {
		return sendgoodsApimapKey;
	}
	public void setSendgoodsApimapKey(String sendgoodsApimapKey) {
		this.sendgoodsApimapKey = sendgoodsApimapKey;
	}
	public String getSendgoodsApimapValue() {
		return sendgoodsApimapValue;
	}
	public void setSendgoodsApimapValue(String sendgoodsApimapValue) {
		this.sendgoodsApimapValue = sendgoodsApimapValue;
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
