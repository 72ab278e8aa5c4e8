/*
 * Describes one tag attached to a scene. It carries the tag value code and text alongside the
 * tag-type fields (code, parent code, type, sort, name), so the type details travel with the value
 * in one object. The class implements Serializable and extends BaseDomain. Each accessor stores or
 * returns its field without checks, so any field may be null.
 */
package com.talvibex.laser.service.tenantmanag.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure. Adding or
 * removing a member then stops previously serialized instances from being read back.
 */
public class TmSceneTagDomain extends BaseDomain implements Serializable {
    //ID主键
    private Integer sceneTagId;
    @ColumnName("代码")
    private String sceneTagCode;
    /**
     * Ties the tag to a scene by code. Nothing here checks that the code exists.
     */
    @ColumnName("代码")
    private String sceneCode;
    /**
     * Holds the parent scene's code, copied onto the tag as its own field.
     */
    @ColumnName("父代码")
    private String scenePcode;
    /**
     * The value code pairs with scenetagtypeValueText below: code for matching, text for display.
     * Setting one does not change the other.
     */
    @ColumnName("标签代码")
    private String scenetagtypeValueCode;
    /**
     * Tag type code, held as a copy on this object, so a later change to the tag type is not
     * reflected here.
     */
    @ColumnName("标签类型代码")
    private String scenetagtypeCode;
    @ColumnName("标签类型父代码")
    private String scenetagtypePcode;
    /**
     * Type and sort are free strings with no fixed code list enforced in this class.
     */
    @ColumnName("标签类型")
    private String scenetagtypeType;
    @ColumnName("标签分类")
    private String scenetagtypeSort;
    @ColumnName("标签类型名称")
    private String scenetagtypeName;
    @ColumnName("标签名称")
    private String scenetagtypeValueText;
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getSceneTagId() {
        return sceneTagId;
    }

    public void setSceneTagId(Integer sceneTagId) {
        this.sceneTagId = sceneTagId;
    }

    public String getSceneTagCode() {
        return sceneTagCode;
    }

    public void setSceneTagCode(String sceneTagCode) {
        this.sceneTagCode = sceneTagCode;
    }

    public String getSceneCode() {
        return sceneCode;
    }

    public void setSceneCode(String sceneCode) {
        this.sceneCode = sceneCode;
    }

    public String getScenePcode() {
        return scenePcode;
    }

    public void setScenePcode(String scenePcode) {
        this.scenePcode = scenePcode;
    }

    public String getScenetagtypeValueCode() {
        return scenetagtypeValueCode;
    }

    public void setScenetagtypeValueCode(String scenetagtypeValueCode) {
        this.scenetagtypeValueCode = scenetagtypeValueCode;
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

    public String getScenetagtypeValueText() {
        return scenetagtypeValueText;
    }

    public void setScenetagtypeValueText(String scenetagtypeValueText) {
        this.scenetagtypeValueText = scenetagtypeValueText;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
