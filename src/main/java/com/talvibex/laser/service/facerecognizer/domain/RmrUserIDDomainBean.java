/*
 * Holds one user id record as a mutable, serializable bean with an id, a code, a path, a user code
 * and a tenant code. None of its fields carries a @ColumnName label. Only the tenant code setter
 * alters its input, by trimming it.
 */
package com.talvibex.laser.service.facerecognizer.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class RmrUserIDDomainBean extends BaseDomain implements Serializable {
    /**用户唯一标识信息表
     */
    private static final long serialVersionUID = 1L;

    /**
     * Because the field is a boxed Integer, the getter returns null until a value is set.
     */
    private Integer rmrUseridId;

    private String rmrUseridCode;

    private String rmrUseridPath;

    private String rmrUserCode;

    private String tenantCode;

    public Integer getRmrUseridId() {
        return rmrUseridId;
    }

    public void setRmrUseridId(Integer rmrUseridId) {
        this.rmrUseridId = rmrUseridId;
    }

    public String getRmrUseridCode() {
        return rmrUseridCode;
    }

    public void setRmrUseridCode(String rmrUseridCode) {
        this.rmrUseridCode = rmrUseridCode;
    }

    public String getRmrUseridPath() {
        return rmrUseridPath;
    }

    public void setRmrUseridPath(String rmrUseridPath) {
        this.rmrUseridPath = rmrUseridPath;
    }

    public String getRmrUserCode() {
        return rmrUserCode;
    }

    public void setRmrUserCode(String rmrUserCode) {
        this.rmrUserCode = rmrUserCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // The value is trimmed on write, so " ab " becomes "ab", and null is kept as null rather
        // than passed to trim.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
