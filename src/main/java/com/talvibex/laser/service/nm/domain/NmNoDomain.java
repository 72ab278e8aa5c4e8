/*
 * Transfer bean for one numbering rule. Its private fields are exposed only through getters and
 * setters that store values as given, with no checks, defaults or conversion. It extends
 * BaseDomain and implements Serializable, and every field except noId carries a @ColumnName label.
 */
package com.talvibex.laser.service.nm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 流水号规则（nm.no.saveNo / updateNo 的参数），属性同 NmNo。
 */
public class NmNoDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed version id for Java serialization; changing it makes previously serialized NmNoDomain
	 * instances fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -4103285539263816245L;

	private Integer noId;
	@ColumnName("编码类型")
	private String noType;
	@ColumnName("名称")
	private String noName;
	@ColumnName("当前最大号码")
	private String noMaxnum;
	@ColumnName("规则")
	private String noRule;
	@ColumnName("表名")
	private String noTable;
	@ColumnName("列名")
	private String noColumn;
	@ColumnName("是否缓存")
	private String noCache;
	@ColumnName("缓存号码数")
	private Integer noCacheNum;
	@ColumnName("租户ID")
	private String tenantCode;

	public Integer getNoId() {
		return noId;
	}

	public void setNoId(Integer noId) {
		this.noId = noId;
	}

	public String getNoType() {
		return noType;
	}

	public void setNoType(String noType) {
		this.noType = noType;
	}

	public String getNoName() {
		return noName;
	}

	public void setNoName(String noName) {
		this.noName = noName;
	}

	public String getNoMaxnum() {
		return noMaxnum;
	}

	public void setNoMaxnum(String noMaxnum) {
		this.noMaxnum = noMaxnum;
	}

	public String getNoRule() {
		return noRule;
	}

	public void setNoRule(String noRule) {
		this.noRule = noRule;
	}

	public String getNoTable() {
		return noTable;
	}

	public void setNoTable(String noTable) {
		this.noTable = noTable;
	}

	public String getNoColumn() {
		return noColumn;
	}

	public void setNoColumn(String noColumn) {
		this.noColumn = noColumn;
	}

	public String getNoCache() {
		return noCache;
	}

	public void setNoCache(String noCache) {
		this.noCache = noCache;
	}

	public Integer getNoCacheNum() {
		return noCacheNum;
	}

	public void setNoCacheNum(Integer noCacheNum) {
		this.noCacheNum = noCacheNum;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
