/*
 * Holds the inputs of one level clear request as nine private properties with plain getters and
 * setters and no logic, so every value may be null and setters may run in any order.
 */
package com.talvibex.laser.service.share.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;

/**
 * Bean of the share service; the properties its callers get and set.
 */
public class UlLevelClearDomain extends BaseDomain {
	/**
	 * Stored as a free string; no allowed set of values is checked here.
	 */
	private String levelClearDirection;
	/**
	 * A BigDecimal with no sign, range or scale check; equals treats 5 and 5.0 as different, so
	 * compare with compareTo.
	 */
	private BigDecimal levelClearNum;
	private String levelClearOpcode;
	/**
	 * Held as an opaque string; the bean never calls or parses it.
	 */
	private String levelRuleApi;
	private String levelType;
	private String levelUserqua;
	/**
	 * memberCode and memberName are separate; setting one never fills the other.
	 */
	private String memberCode;
	private String memberName;
	private String tenantCode;

	public String getLevelClearDirection() {
		return levelClearDirection;
	}

	public void setLevelClearDirection(String levelClearDirection) {
		this.levelClearDirection = levelClearDirection;
	}

	public BigDecimal getLevelClearNum() {
		return levelClearNum;
	}

	public void setLevelClearNum(BigDecimal levelClearNum) {
		this.levelClearNum = levelClearNum;
	}

	public String getLevelClearOpcode() {
		return levelClearOpcode;
	}

	public void setLevelClearOpcode(String levelClearOpcode) {
		this.levelClearOpcode = levelClearOpcode;
	}

	public String getLevelRuleApi() {
		return levelRuleApi;
	}

	public void setLevelRuleApi(String levelRuleApi) {
		this.levelRuleApi = levelRuleApi;
	}

	public String getLevelType() {
		return levelType;
	}

	public void setLevelType(String levelType) {
		this.levelType = levelType;
	}

	public String getLevelUserqua() {
		return levelUserqua;
	}

	public void setLevelUserqua(String levelUserqua) {
		this.levelUserqua = levelUserqua;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
