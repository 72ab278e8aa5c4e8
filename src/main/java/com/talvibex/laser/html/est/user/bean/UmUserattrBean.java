/*
 * Serializable carrier for one user attribute record: an id, attribute and user codes, name, type,
 * sort order, path, URL, remark, a start and end date, and a tenant code. It adds only plain
 * getters and setters to HtmlInBean, with no validation, defaults or checks between fields. For
 * example, nothing stops the end date from falling before the start date.
 */
package com.talvibex.laser.html.est.user.bean;

import com.talvibex.laser.html.core.bean.HtmlInBean;

import java.io.Serializable;
import java.util.Date;

public class UmUserattrBean extends HtmlInBean implements Serializable {
    /**
     * Fixed version id; streams serialized with this value deserialize into this class only while
     * it stays unchanged.
     */
    private static final long serialVersionUID = -4222168807662847016L;
    /**
     * Every field is a reference type, so each reads as null until its setter is called.
     */
    private Integer userattrId;
    //属性编号
    private String userattrCode;
    //用户编号
    private String userCode;
    //属性名称
    private String userattrName;
    //属性类别
    private Integer userattrType;
    //属性排序号
    private Integer userattrOrder;
    //属性路径
    private String userattrPath;
    //属性地址
    private String userattrUrl;
    //属性说明
    private String userattrRemark;
    //开始时间
    private Date userattrSdate;
    //结束时间
    private Date userattrEdate;
    //租户编号
    private String tenantCode;

    public Integer getUserattrId() {
        return userattrId;
    }

    public void setUserattrId(Integer userattrId) {
        this.userattrId = userattrId;
    }

    public String getUserattrCode() {
        return userattrCode;
    }

    public void setUserattrCode(String userattrCode) {
        this.userattrCode = userattrCode;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserattrName() {
        return userattrName;
    }

    public void setUserattrName(String userattrName) {
        this.userattrName = userattrName;
    }

    /**
     * Type and order are Integer wrappers, so callers must handle null before unboxing to int.
     */
    public Integer getUserattrType() {
        return userattrType;
    }

    public void setUserattrType(Integer userattrType) {
        this.userattrType = userattrType;
    }

    public Integer getUserattrOrder() {
        return userattrOrder;
    }

    public void setUserattrOrder(Integer userattrOrder) {
        this.userattrOrder = userattrOrder;
    }

    public String getUserattrPath() {
        return userattrPath;
    }

    public void setUserattrPath(String userattrPath) {
        this.userattrPath = userattrPath;
    }

    public String getUserattrUrl() {
        return userattrUrl;
    }

    public void setUserattrUrl(String userattrUrl) {
        this.userattrUrl = userattrUrl;
    }

    public String getUserattrRemark() {
        return userattrRemark;
    }

    public void setUserattrRemark(String userattrRemark) {
        this.userattrRemark = userattrRemark;
    }

    /**
     * Returns the stored Date object itself, so a caller that mutates it also changes this bean.
     */
    public Date getUserattrSdate() {
        return userattrSdate;
    }

    /**
     * Stores the given Date reference as is; later changes to that object show through this bean.
     */
    public void setUserattrSdate(Date userattrSdate) {
        this.userattrSdate = userattrSdate;
    }

    public Date getUserattrEdate() {
        return userattrEdate;
    }

    public void setUserattrEdate(Date userattrEdate) {
        this.userattrEdate = userattrEdate;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

}
