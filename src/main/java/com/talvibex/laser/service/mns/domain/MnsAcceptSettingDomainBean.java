/*
 * Carries one accept setting as a serializable bean extending BaseDomain: a receiver, an on/off
 * flag, a configuration link, a tenant and two free-text properties. Each field has a @ColumnName
 * label, and the getters and setters store and return values unchanged.
 */
package com.talvibex.laser.service.mns.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class MnsAcceptSettingDomainBean extends BaseDomain implements Serializable{


	/**
	 * Fixed id; changing it stops earlier serialized instances from being read back.
	 */
	private static final long serialVersionUID = -5354393186465213684L;
	
	@ColumnName("ID")
	private Integer acceptSettingId;
	@ColumnName("CODE")
	private String acceptSettingCode;
	@ColumnName("接收人CODE")
	private String acceptCode;
	@ColumnName("接收人姓名")
	private String acceptName;
	/**
	 * Per its label, 1 means sending is on and 2 means off. Any other Integer, or null, is stored
	 * as given.
	 */
	@ColumnName("是否开启发送(1-开启、2-关闭)")
	private Integer openSend;
	@ColumnName("消息配置")
	private String mnsconfigBustype;
	@ColumnName("租户ID")
	private String tenantCode;
	/**
	 * Kept as raw text; nothing here parses or validates the condition.
	 */
	@ColumnName("条件")
	private String propertyCondition;
    /**
     * The label calls this JSON, but it is held as a plain String, so callers must parse it
     * themselves.
     */
    @ColumnName("扩展属性JSON格式")
    private String propertyExt;
	public Integer getAcceptSettingId() {
		return acceptSettingId;
	}
	public void setAcceptSettingId(Integer acceptSettingId) {
		this.acceptSettingId = acceptSettingId;
	}
	public String getAcceptSettingCode() {
		return acceptSettingCode;
	}
	public void setAcceptSettingCode(String acceptSettingCode) {
		this.acceptSettingCode = acceptSettingCode;
	}
	public String getAcceptCode() {
		return acceptCode;
	}
	public void setAcceptCode(String acceptCode) {
		this.acceptCode = acceptCode;
	}
	public String getAcceptName() {
		return acceptName;
	}
	public void setAcceptName(String acceptName) {
		this.acceptName = acceptName;
	}
	public Integer getOpenSend() {
		return openSend;
	}
	public void setOpenSend(Integer openSend) {
		this.openSend = openSend;
	}
	public String getMnsconfigBustype() {
		return mnsconfigBustype;
	}
	public void setMnsconfigBustype(String mnsconfigBustype) {
		this.mnsconfigBustype = mnsconfigBustype;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	public String getPropertyCondition() {
		return propertyCondition;
	}
	public void setPropertyCondition(String propertyCondition) {
		this.propertyCondition = propertyCondition;
	}
	public String getPropertyExt() {
		return propertyExt;
	}
	public void setPropertyExt(String propertyExt) {
		this.propertyExt = propertyExt;
	}
    
}
