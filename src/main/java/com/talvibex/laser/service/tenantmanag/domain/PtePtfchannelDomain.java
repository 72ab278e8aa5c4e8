/*
 * Pairs a channel code and type with an actor code and a BigDecimal fee, as a mutable bean with no
 * logic.
 */
package com.talvibex.laser.service.tenantmanag.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

public class PtePtfchannelDomain extends BaseDomain {

	private static final long serialVersionUID = 183875337493705562L;

	private String dicActorCode;
	private String fchannelCode;
	/**
	 * The fee is stored exactly as set; no rounding, scale or sign check is applied, and null is
	 * accepted.
	 */
	private BigDecimal fchannelFee;
	private String fchannelType;

	public String getDicActorCode() {
		return dicActorCode;
	}

	public void setDicActorCode(String dicActorCode) {
		this.dicActorCode = dicActorCode;
	}

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}

	public BigDecimal getFchannelFee() {
		return fchannelFee;
	}

	public void setFchannelFee(BigDecimal fchannelFee) {
		this.fchannelFee = fchannelFee;
	}

	public String getFchannelType() {
		return fchannelType;
	}

	public void setFchannelType(String fchannelType) {
		this.fchannelType = fchannelType;
	}
}
