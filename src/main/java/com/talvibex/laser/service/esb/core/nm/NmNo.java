/*
 * Serializable data holder with a getter and setter for each field of one numbering record; each
 * String setter trims its argument and keeps null as null, while the two Integer fields are stored
 * as given.
 */
package com.talvibex.laser.service.esb.core.nm;

import java.io.Serializable;

/**
 * 编号生成
 */

public class NmNo implements Serializable {

    /**
     * Fixed serial version, so serialized forms keep matching this class while its fields stay
     * compatible.
     */
    private static final long serialVersionUID = -7380357597816035867L;

    private Integer noId;

    private String noType;

    private String noName;

    /**
     * Held as a String, not a number, so any numeric use must parse it.
     */
    private String noMaxnum;

    private String noRule;

    private String noTable;

    private String noColumn;

    private String noCache;

    /**
     * Integer wrapper, so null stands for an unset count.
     */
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
        // Trimming means " A1 " is stored as "A1"; whitespace-only input becomes an empty string,
        // not null.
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
        this.noCache = noCache == null ? null : noCache.trim();
    }

    public Integer getNoCacheNum() {
        return noCacheNum;
    }

    public void setNoCacheNum(Integer noCacheNum) {
        // Stored without checks; zero, negative or null counts pass through.
        this.noCacheNum = noCacheNum;
    }



    public String getTenantCode() {
        return tenantCode;
    }



    public void setTenantCode(String tenantCode) {
        // Trimmed like the other String fields, so a padded code such as " T1 " is stored as "T1".
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

}
