/*
 * Carries one branch attendance record between callers and AttendanceBrhService, which takes it
 * when saving or updating. Every field but the Integer key is a String, and each carries a
 * @ColumnName label naming it in Chinese. The accessors only read and write fields, with no checks
 * or conversion, so any value, null included, passes through as given.
 */
package com.talvibex.laser.service.pos.customization.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class PosAttendanceBrhDomain extends BaseDomain implements Serializable {
    /**
     * Fixed at 1, so a serialized form stays readable after fields are added; added fields come
     * back null.
     */
    private static final long serialVersionUID = 1L;

        @ColumnName("自增列")
    private Integer attendanceBrhId;
        @ColumnName("机构号")
    private String brhId;
        @ColumnName("商户号")
    private String mchtId;
        /**
         * A code string whose label lists three allowed values, 0, 1 and 2, each naming a bank;
         * nothing in this class enforces them.
         */
        @ColumnName("0：中行，1：工行，2：农行")
    private String brhType;
        @ColumnName("更新时间")
    private String updDate;
        @ColumnName("描述")
    private String descInfo;
        @ColumnName("签到状态状态状态")
    private String status;
        @ColumnName("终端号")
    private String termId;

    public Integer getAttendanceBrhId() {
        return this.attendanceBrhId;
    }
    public void setAttendanceBrhId(Integer attendanceBrhId) {
            this.attendanceBrhId = attendanceBrhId;
    }
    public String getBrhId() {
        return this.brhId;
    }
    public void setBrhId(String brhId) {
            this.brhId = brhId;
    }
    public String getMchtId() {
        return this.mchtId;
    }
    public void setMchtId(String mchtId) {
            this.mchtId = mchtId;
    }
    public String getBrhType() {
        return this.brhType;
    }
    public void setBrhType(String brhType) {
            this.brhType = brhType;
    }
    public String getUpdDate() {
        return this.updDate;
    }
    public void setUpdDate(String updDate) {
            this.updDate = updDate;
    }
    public String getDescInfo() {
        return this.descInfo;
    }
    public void setDescInfo(String descInfo) {
            this.descInfo = descInfo;
    }
    public String getStatus() {
        return this.status;
    }
    public void setStatus(String status) {
            this.status = status;
    }
    public String getTermId() {
        return this.termId;
    }
    public void setTermId(String termId) {
            this.termId = termId;
    }

}
