/*
 * Serializable bean of a marketing entry's id, code, name, script text and tenant; each accessor
 * reads or writes its field directly.
 */
package com.talvibex.laser.service.coupon.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * CopMarketingDomain
 */
public class CopMarketingDomain extends BaseDomain implements Serializable {

	/**
	 * Serialization version id; keep it stable so stored instances still deserialize.
	 */
	private static final long serialVersionUID = 342284394482527181L;

	/**
	 * Boxed id, null until assigned.
	 */
	private Integer marketingId;
	private String marketingCode;
	private String marketingName;
	/**
	 * marketingScript is only stored as text here; nothing in this class parses, compiles or runs
	 * it.
	 */
	private String marketingScript;
	private String tenantCode;

	public Integer getMarketingId() {
		return marketingId;
	}

	public void setMarketingId(Integer marketingId) {
		this.marketingId = marketingId;
	}

	public String getMarketingCode() {
		return marketingCode;
	}

	public void setMarketingCode(String marketingCode) {
		this.marketingCode = marketingCode;
	}

	public String getMarketingName() {
		return marketingName;
	}

	public void setMarketingName(String marketingName) {
		this.marketingName = marketingName;
	}

	public String getMarketingScript() {
		return marketingScript;
	}

	public void setMarketingScript(String marketingScript) {
		this.marketingScript = marketingScript;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
