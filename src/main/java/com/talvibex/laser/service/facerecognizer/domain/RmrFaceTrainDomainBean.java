/*
 * Holds one face training resource record as a mutable, serializable bean with an id, code, path,
 * file name, user code and tenant code. Values go in through setters and come out through getters
 * unchanged, except the tenant code, which is trimmed on write.
 */
package com.talvibex.laser.service.facerecognizer.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class RmrFaceTrainDomainBean extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;
    /**人脸训练资源信息
     */
    private Integer rmrFacetrainId;

    /**
     * The path and the file name are kept as two separate strings, and nothing here joins them or
     * checks separators, so a caller that needs a full location must build it.
     */
    @ColumnName("训练资源代码")
    private String rmrFacetrainCode;

    @ColumnName("训练资源路径")
    private String rmrFacetrainPath;

    @ColumnName("训练资源文件名")
    private String rmrFacetrainFilename;

    @ColumnName("用户代码")
    private String rmrUserCode;

    private String tenantCode;

    /**
     * The id may be null until it is set, because the field is a boxed Integer with no default.
     */
    public Integer getRmrFacetrainId() {
        return rmrFacetrainId;
    }

    public void setRmrFacetrainId(Integer rmrFacetrainId) {
        this.rmrFacetrainId = rmrFacetrainId;
    }

    public String getRmrFacetrainCode() {
        return rmrFacetrainCode;
    }

    public void setRmrFacetrainCode(String rmrFacetrainCode) {
        this.rmrFacetrainCode = rmrFacetrainCode;
    }

    public String getRmrFacetrainPath() {
        return rmrFacetrainPath;
    }

    public void setRmrFacetrainPath(String rmrFacetrainPath) {
        this.rmrFacetrainPath = rmrFacetrainPath;
    }

    public String getRmrFacetrainFilename() {
        return rmrFacetrainFilename;
    }

    public void setRmrFacetrainFilename(String rmrFacetrainFilename) {
        this.rmrFacetrainFilename = rmrFacetrainFilename;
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
        // For example, "\tT2\n" is stored as "T2". A null value is kept as null rather than passed
        // to trim, which would throw.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
