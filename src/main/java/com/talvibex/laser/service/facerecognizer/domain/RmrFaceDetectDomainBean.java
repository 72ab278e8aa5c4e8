/*
 * Holds one face-detect feature record as a mutable, serializable bean with an id, code, name,
 * type, file and tenant code. Callers fill it through setters and read it back through getters. No
 * setter validates its input, and only the tenant code setter changes what it stores.
 */
package com.talvibex.laser.service.facerecognizer.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class RmrFaceDetectDomainBean extends BaseDomain implements Serializable {

    /**
     * A fixed serialVersionUID stops Java serialization from deriving one from the class shape, so
     * after a field is added, older serialized instances still load, with the new field left at
     * its default.
     */
    private static final long serialVersionUID = 1L;
    /**人脸检测特征信息
     */
    private Integer rmrFacedetectId;

    @ColumnName("特征检测代码")
    private String rmrFacedetectCode;

    @ColumnName("特征名称")
    private String rmrFacedetectName;

    @ColumnName("特征类型")
    private String rmrFacedetectType;

    @ColumnName("特征检测文件")
    private String rmrFacedetectFile;

    private String tenantCode;

    public Integer getRmrFacedetectId() {
        return rmrFacedetectId;
    }

    public void setRmrFacedetectId(Integer rmrFacedetectId) {
        this.rmrFacedetectId = rmrFacedetectId;
    }

    public String getRmrFacedetectCode() {
        return rmrFacedetectCode;
    }

    public void setRmrFacedetectCode(String rmrFacedetectCode) {
        this.rmrFacedetectCode = rmrFacedetectCode;
    }

    public String getRmrFacedetectName() {
        return rmrFacedetectName;
    }

    public void setRmrFacedetectName(String rmrFacedetectName) {
        this.rmrFacedetectName = rmrFacedetectName;
    }

    public String getRmrFacedetectType() {
        return rmrFacedetectType;
    }

    public void setRmrFacedetectType(String rmrFacedetectType) {
        this.rmrFacedetectType = rmrFacedetectType;
    }

    public String getRmrFacedetectFile() {
        return rmrFacedetectFile;
    }

    public void setRmrFacedetectFile(String rmrFacedetectFile) {
        this.rmrFacedetectFile = rmrFacedetectFile;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Whitespace-only input becomes an empty string rather than null, and null passes through
        // untouched.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
