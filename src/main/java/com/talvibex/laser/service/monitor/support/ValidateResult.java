/*
 * Outcome of checking one point's thresholds. It is success by default. On failure it records the
 * offending field, which bound was crossed, and the actual and threshold values as strings.
 * ValidateUtil fills it, and it can also carry the outer event.
 */
package com.talvibex.laser.service.monitor.support;

import com.talvibex.laser.service.monitor.domain.AmmMEvtInfoDomain;

public class ValidateResult {
	private boolean success;// 是否校验成功

	private Field failField;// 失败字段

	/**
	 * ValidateUtil sets at most one of these two flags, because it stops at the first violation.
	 */
	private boolean failOnMaxValve;// 是否失败超越最大阀值

	private boolean failOnMinValve;// 是否失败低于最小阀值

	private String realValue;// 实际值

	/**
	 * The maximum bound when failOnMaxValve is set, the minimum bound when failOnMinValve is set.
	 */
	private String valveValue;// 预警值

	private AmmMEvtInfoDomain outer;

	/**
	 * Starts as success, so a result no check has touched means no violation.
	 */
	public ValidateResult() {
		success = true;
	}

	public AmmMEvtInfoDomain getOuter() {
		return outer;
	}

	public void setOuter(AmmMEvtInfoDomain outer) {
		this.outer = outer;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public Field getFailField() {
		return failField;
	}

	public void setFailField(Field failField) {
		this.failField = failField;
	}

	public boolean isFailOnMaxValve() {
		return failOnMaxValve;
	}

	public void setFailOnMaxValve(boolean failOnMaxValve) {
		this.failOnMaxValve = failOnMaxValve;
	}

	public boolean isFailOnMinValve() {
		return failOnMinValve;
	}

	public void setFailOnMinValve(boolean failOnMinValve) {
		this.failOnMinValve = failOnMinValve;
	}

	public String getRealValue() {
		return realValue;
	}

	public void setRealValue(String realValue) {
		this.realValue = realValue;
	}

	public String getValveValue() {
		return valveValue;
	}

	public void setValveValue(String valveValue) {
		this.valveValue = valveValue;
	}

}
