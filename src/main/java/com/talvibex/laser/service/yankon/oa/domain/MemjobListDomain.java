/*
 * A data holder whose four fields are read and written through plain accessors that neither check
 * nor copy; the validation annotations take effect only where a javax.validation validator is run
 * on an instance.
 */
package com.talvibex.laser.service.yankon.oa.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

/**
 * The OA's approval of one entry of a member job: the entry's code, the state it moves to (1
 * approved, 2 refused), the approved amount and the remark.
 */
public class MemjobListDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * NotEmpty rejects null and the empty string, but a code made only of spaces still passes.
	 */
	@ColumnName("明细代码")
	@NotEmpty(message = "明细代码不能为空")
	private String memjobListCode;

	/**
	 * NotNull only demands a value; nothing here limits the state to particular numbers.
	 */
	@ColumnName("审核状态")
	@NotNull(message = "审核状态不能为空")
	private Integer dataState;

	/**
	 * The amount and the remark carry no constraint, so either may stay null.
	 */
	@ColumnName("额度")
	private BigDecimal memjobListLimit;

	@ColumnName("审核备注")
	private String memjobAuremark;

	public String getMemjobListCode() {
		return memjobListCode;
	}

	public void setMemjobListCode(String memjobListCode) {
		this.memjobListCode = memjobListCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public BigDecimal getMemjobListLimit() {
		return memjobListLimit;
	}

	public void setMemjobListLimit(BigDecimal memjobListLimit) {
		this.memjobListLimit = memjobListLimit;
	}

	public String getMemjobAuremark() {
		return memjobAuremark;
	}

	public void setMemjobAuremark(String memjobAuremark) {
		this.memjobAuremark = memjobAuremark;
	}
}
