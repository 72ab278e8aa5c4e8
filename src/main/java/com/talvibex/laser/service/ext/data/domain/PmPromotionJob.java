/*
 * Holds one scheduled window for a promotion: its own job code, the promotion code it points to,
 * begin and end times, a data state, a creation time and a tenant. Each getter returns the stored
 * value, and each String setter trims its input and keeps null as null.
 */
package com.talvibex.laser.service.ext.data.domain;

import java.util.Date;

public class PmPromotionJob {
    //主键
    private Integer pjobId;

    //编码
    private String pjobCode;

    //编码
    private String promotionCode;

    //生效起始时间
    private Date promotionBegintime;

    //生效结束时间
    private Date promotionEndtime;

    //数据状态
    private Integer dataState;

    //创建时间
    private Date gmtCreate;

    //租户CODE
    private String tenantCode;

    public Integer getPjobId() {
        return pjobId;
    }

    public void setPjobId(Integer pjobId) {
        this.pjobId = pjobId;
    }

    public String getPjobCode() {
        return pjobCode;
    }

    public void setPjobCode(String pjobCode) {
        // Trims both ends, e.g. " J1 " becomes "J1".
        this.pjobCode = pjobCode == null ? null : pjobCode.trim();
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode == null ? null : promotionCode.trim();
    }

    public Date getPromotionBegintime() {
        return promotionBegintime;
    }

    public void setPromotionBegintime(Date promotionBegintime) {
        // Stores the caller's Date reference, so later changes to that Date change this job too.
        this.promotionBegintime = promotionBegintime;
    }

    public Date getPromotionEndtime() {
        return promotionEndtime;
    }

    public void setPromotionEndtime(Date promotionEndtime) {
        // Not checked against the begin time.
        this.promotionEndtime = promotionEndtime;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
