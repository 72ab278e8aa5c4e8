/*
 * Carries one serial-number definition: its type, name, current maximum held as text, rule, target
 * table and column, and a cache flag with a cache size, scoped by tenantCode. Every String setter
 * trims its input and keeps null as null, so values set through this class carry no outer spaces.
 * The class is Serializable, and the fixed serialVersionUID keeps serialized forms readable across
 * builds.
 */
package com.talvibex.laser.service.nm.model;

import java.io.Serializable;

/**
 * 流水号
 */
public class NmNo implements Serializable{

	private static final long serialVersionUID = -2637522349926289101L;
	
	
    private Integer noId;

    private String noType;

    private String noName;

    /**
     * Stored as text, so a value such as "000125" keeps its leading zeros; the setter removes only
     * outer spaces.
     */
    private String noMaxnum;

    private String noRule;

    private String noTable;
    
    private String noColumn;
    
    private String noCache;
    
    private Integer noCacheNum;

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
        // For example, " SO " is stored as "SO", while null stays null rather than becoming an
        // empty string.
        this.noType = noType == null ? null : noType.trim();
    }

    public String getNoName() {
        return noName;
    }

    public void setNoName(String noName) {
        this.noName = noName == null ? null : noName.trim();
    }

    public String getNoMaxnum() {
        return noMaxnum;
    }

    public void setNoMaxnum(String noMaxnum) {
        this.noMaxnum = noMaxnum == null ? null : noMaxnum.trim();
    }

    public String getNoRule() {
        return noRule;
    }

    public void setNoRule(String noRule) {
        this.noRule = noRule == null ? null : noRule.trim();
    }

    public String getNoTable() {
        return noTable;
    }

    public void setNoTable(String noTable) {
        this.noTable = noTable == null ? null : noTable.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

	public String getNoColumn() {
		return noColumn;
	}

	public void setNoColumn(String noColumn) {
		this.noColumn = noColumn == null ? null : noColumn.trim();
	}

	public String getNoCache() {
		return noCache;
	}

	public void setNoCache(String noCache) {
		this.noCache= noCache == null ? null : noCache.trim();
	}

	public Integer getNoCacheNum() {
		return noCacheNum;
	}

	/**
	 * Unlike the String fields, this count is stored exactly as passed, including null.
	 */
	public void setNoCacheNum(Integer noCacheNum) {
		this.noCacheNum = noCacheNum;
	}
}
