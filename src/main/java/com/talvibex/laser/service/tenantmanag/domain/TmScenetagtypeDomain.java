/*
 * Describes one scene tag type with its code, a parent code per its label, a display name, icon,
 * order, remark and a last-level flag. It is a serializable bean extending BaseDomain. Every
 * accessor only stores or returns its field, so nulls and any strings pass through unchanged.
 */
package com.talvibex.laser.service.tenantmanag.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so one is computed from the class structure. Any added or
 * removed member makes earlier serialized instances unreadable.
 */
public class TmScenetagtypeDomain extends BaseDomain implements Serializable {
    //ID主键
    private Integer scenetagtypeId;
    @ColumnName("标签类型代码")
    private String scenetagtypeCode;
    /**
     * Holds the parent type's code. A type and its parent are related only by matching this string
     * against scenetagtypeCode.
     */
    @ColumnName("标签类型父代码")
    private String scenetagtypePcode;
    /**
     * Type and sort are unconstrained strings. Nothing here limits them to a fixed set of codes.
     */
    @ColumnName("类型")
    private String scenetagtypeType;
    @ColumnName("分类")
    private String scenetagtypeSort;
    @ColumnName("标签类型名称")
    private String scenetagtypeName;
    @ColumnName("标签类型图标")
    private String scenetagtypeIconurl;
    /**
     * Boxed Integer that may be null. Sorting with natural ordering or unboxing it throws
     * NullPointerException while it is unset.
     */
    @ColumnName("顺序")
    private Integer scenetagtypeOrder;
    @ColumnName("标签类型描述")
    private String scenetagtypeRemark;
    /**
     * Flag held as a "0" or "1" string per its label, so callers compare it as text.
     */
    @ColumnName("末级0是1不是（不能选择开通）")
    private String scenetagtypeLast;
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getScenetagtypeId() {
        return scenetagtypeId;
    }

    public void setScenetagtypeId(Integer scenetagtypeId) {
        this.scenetagtypeId = scenetagtypeId;
    }

    public String getScenetagtypeCode() {
        return scenetagtypeCode;
    }

    public void setScenetagtypeCode(String scenetagtypeCode) {
        this.scenetagtypeCode = scenetagtypeCode;
    }

    public String getScenetagtypePcode() {
        return scenetagtypePcode;
    }

    public void setScenetagtypePcode(String scenetagtypePcode) {
        this.scenetagtypePcode = scenetagtypePcode;
    }

    public String getScenetagtypeType() {
        return scenetagtypeType;
    }

    public void setScenetagtypeType(String scenetagtypeType) {
        this.scenetagtypeType = scenetagtypeType;
    }

    public String getScenetagtypeSort() {
        return scenetagtypeSort;
    }

    public void setScenetagtypeSort(String scenetagtypeSort) {
        this.scenetagtypeSort = scenetagtypeSort;
    }

    public String getScenetagtypeName() {
        return scenetagtypeName;
    }

    public void setScenetagtypeName(String scenetagtypeName) {
        this.scenetagtypeName = scenetagtypeName;
    }

    public String getScenetagtypeIconurl() {
        return scenetagtypeIconurl;
    }

    public void setScenetagtypeIconurl(String scenetagtypeIconurl) {
        this.scenetagtypeIconurl = scenetagtypeIconurl;
    }

    public Integer getScenetagtypeOrder() {
        return scenetagtypeOrder;
    }

    public void setScenetagtypeOrder(Integer scenetagtypeOrder) {
        this.scenetagtypeOrder = scenetagtypeOrder;
    }

    public String getScenetagtypeRemark() {
        return scenetagtypeRemark;
    }

    public void setScenetagtypeRemark(String scenetagtypeRemark) {
        this.scenetagtypeRemark = scenetagtypeRemark;
    }

    public String getScenetagtypeLast() {
        return scenetagtypeLast;
    }

    public void setScenetagtypeLast(String scenetagtypeLast) {
        this.scenetagtypeLast = scenetagtypeLast;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
