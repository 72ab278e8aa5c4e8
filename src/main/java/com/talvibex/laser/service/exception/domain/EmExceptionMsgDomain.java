/*
 * Carries one exception message as a serializable BaseDomain subclass whose six fields are
 * labelled by ColumnName annotations and reached through plain accessors. exceptionCode and
 * appapiCode are the same property names that EmExceptionDomain holds.
 */
package com.talvibex.laser.service.exception.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 异常处理消息: the properties of EmExceptionMsg a caller sends.
 */
public class EmExceptionMsgDomain extends BaseDomain implements Serializable {

	/**
	 * Held at 1; changing it stops older serialized forms from reading back.
	 */
	private static final long serialVersionUID = 1L;

	@ColumnName("自增列")
	private Integer exceptionMsgId;

	@ColumnName("异常处理代码")
	private String exceptionCode;

	@ColumnName("API代码")
	private String appapiCode;

	/**
	 * Boxed Integer, so values other than the one its label names are stored too, and null is
	 * allowed.
	 */
	@ColumnName("消息类型（0-输入参数）")
	private Integer exceptionMsgType;

	/**
	 * The body is kept as one String with no length or format check here.
	 */
	@ColumnName("消息内容")
	private String exceptionMsgBody;

	@ColumnName("租户ID")
	private String tenantCode;

	public Integer getExceptionMsgId() {
		return exceptionMsgId;
	}

	public void setExceptionMsgId(Integer exceptionMsgId) {
		this.exceptionMsgId = exceptionMsgId;
	}

	public String getExceptionCode() {
		return exceptionCode;
	}

	public void setExceptionCode(String exceptionCode) {
		this.exceptionCode = exceptionCode;
	}

	public String getAppapiCode() {
		return appapiCode;
	}

	public void setAppapiCode(String appapiCode) {
		this.appapiCode = appapiCode;
	}

	public Integer getExceptionMsgType() {
		return exceptionMsgType;
	}

	public void setExceptionMsgType(Integer exceptionMsgType) {
		this.exceptionMsgType = exceptionMsgType;
	}

	public String getExceptionMsgBody() {
		return exceptionMsgBody;
	}

	public void setExceptionMsgBody(String exceptionMsgBody) {
		this.exceptionMsgBody = exceptionMsgBody;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
