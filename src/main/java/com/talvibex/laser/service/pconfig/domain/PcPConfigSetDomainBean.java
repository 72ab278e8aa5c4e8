/*
 * Carries a config item's fields across the service boundary as plain properties, without audit
 * columns; PcPConfigSetReDomainBean extends it with those for query results. Every field is a
 * boxed or String reference, so each starts out null, and a null can stand for a value the caller
 * did not supply.
 */
package com.talvibex.laser.service.pconfig.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * 个性化配置项的传输对象。
 */
public class PcPConfigSetDomainBean extends BaseDomain implements Serializable {

	/**
	 * An explicit value keeps serialized forms readable across compatible class changes; changing
	 * it makes earlier serialized instances unreadable.
	 */
	private static final long serialVersionUID = -480126825589165565L;

	private Integer pconfigsetId;
	private String pconfigsetKey;
	private String pconfigsetName;
	/**
	 * Same name and type as PcPConfigSetType.settypeType, so the two can be matched on that
	 * property.
	 */
	private String settypeType;
	private String pconfigsetRes;
	private String pconfigsetDescription;
	private String pconfigsetType;
	/**
	 * Key, scope and type together are what a config value carries to name its item.
	 */
	private String pconfigsetScope;
	/**
	 * Isauth and Isconfirm are Strings, so their flags are compared as text with equals, and null
	 * is a third possible case besides the flag values.
	 */
	private String pconfigsetIsauth;
	private String pconfigsetIsconfirm;
	/**
	 * Integer rather than int, so sorting by it must handle null.
	 */
	private Integer pconfigsetSort;
	private String pconfigsetShortName;
	private String tenantCode;

	public Integer getPconfigsetId() {
		return pconfigsetId;
	}

	public void setPconfigsetId(Integer pconfigsetId) {
		this.pconfigsetId = pconfigsetId;
	}

	public String getPconfigsetKey() {
		return pconfigsetKey;
	}

	public void setPconfigsetKey(String pconfigsetKey) {
		this.pconfigsetKey = pconfigsetKey;
	}

	public String getPconfigsetName() {
		return pconfigsetName;
	}

	public void setPconfigsetName(String pconfigsetName) {
		this.pconfigsetName = pconfigsetName;
	}

	public String getSettypeType() {
		return settypeType;
	}

	public void setSettypeType(String settypeType) {
		this.settypeType = settypeType;
	}

	public String getPconfigsetRes() {
		return pconfigsetRes;
	}

	public void setPconfigsetRes(String pconfigsetRes) {
		this.pconfigsetRes = pconfigsetRes;
	}

	public String getPconfigsetDescription() {
		return pconfigsetDescription;
	}

	public void setPconfigsetDescription(String pconfigsetDescription) {
		this.pconfigsetDescription = pconfigsetDescription;
	}

	public String getPconfigsetType() {
		return pconfigsetType;
	}

	public void setPconfigsetType(String pconfigsetType) {
		this.pconfigsetType = pconfigsetType;
	}

	public String getPconfigsetScope() {
		return pconfigsetScope;
	}

	public void setPconfigsetScope(String pconfigsetScope) {
		this.pconfigsetScope = pconfigsetScope;
	}

	public String getPconfigsetIsauth() {
		return pconfigsetIsauth;
	}

	public void setPconfigsetIsauth(String pconfigsetIsauth) {
		this.pconfigsetIsauth = pconfigsetIsauth;
	}

	public String getPconfigsetIsconfirm() {
		return pconfigsetIsconfirm;
	}

	public void setPconfigsetIsconfirm(String pconfigsetIsconfirm) {
		this.pconfigsetIsconfirm = pconfigsetIsconfirm;
	}

	public Integer getPconfigsetSort() {
		return pconfigsetSort;
	}

	public void setPconfigsetSort(Integer pconfigsetSort) {
		this.pconfigsetSort = pconfigsetSort;
	}

	public String getPconfigsetShortName() {
		return pconfigsetShortName;
	}

	public void setPconfigsetShortName(String pconfigsetShortName) {
		this.pconfigsetShortName = pconfigsetShortName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
