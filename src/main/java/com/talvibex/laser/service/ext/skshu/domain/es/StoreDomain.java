/*
 * Carries one write request for a search index: an operation code, the data type, the record's
 * key, the tenant and the record itself as a plain Object. It only stores values; the code that
 * reads it decides what each request code does.
 */
package com.talvibex.laser.service.ext.skshu.domain.es;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class StoreDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 3388702366604729722L;

    // 0新增
    // 1修改
    // 2删除
    // 9清空索引数据
    private String requestType;

    // 业务类型（ItemConstants）
    private String bizType;

    // 店铺
    private Object storeObj;

    // 主键
    private String bizId;

    //租户号
    private String tenantCode;

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    /**
     * Typed as Object, so readers must cast. Java serialization of this bean fails with
     * NotSerializableException if the object held here is not Serializable.
     */
    public Object getStoreObj() {
        return storeObj;
    }

    public void setStoreObj(Object storeObj) {
        this.storeObj = storeObj;
    }

}
