/*
 * Describes one menu node of a site as a bean of private fields with plain accessors and no logic.
 * Each node carries its own code and a parent code, and it can hold a list of child nodes of the
 * same type. A caller can therefore build a tree either by matching codes or by filling the child
 * lists. Integer flags, whose meanings appear only in the ColumnName labels, control the
 * publishing of content and ads, column versus page, initial data and visibility.
 */
package com.talvibex.laser.service.portal.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and any change to
 * the members stops older serialized forms from being read.
 */
public class CmsTginfoMenuDomain extends BaseDomain implements Serializable {
    /**
     * Has no ColumnName label, like dataState below.
     */
    private Integer tginfoMenuId;
    @ColumnName("代码")
    private String tginfoMenuCode;
    @ColumnName("父代码")
    private String tginfoMenuPcode;
    @ColumnName("站点代码")
    private String tginfoCode;
    /**
     * Shares the label of tginfoMenuCode, so only the field names separate the two codes.
     */
    @ColumnName("代码")
    private String menuCode;
    @ColumnName("业务代码每个页面内部定义的，可以用这个做动态数据")
    private String menuOpcode;
    @ColumnName("应用名称")
    private String tginfoMenuName;
    @ColumnName("顺序")
    private Integer tginfoMenuOrder;

    @ColumnName("应用描述")
    private String tginfoMenuRemark;

    @ColumnName("首页模版CODE")
    private String menuIndexCode;

    @ColumnName("明细模版CODE")
    private String menuDetailsCode;

    /**
     * Per the label, 0 allows many content entries, 1 allows a single one and 2 allows none; the
     * Integer itself takes any value or null.
     */
    @ColumnName("内容0允许多条发布1单条发布2不允许发布")
    private Integer tginfoMenuDoc;

    /**
     * Per the label, 0 lets ads be published and 1 forbids them.
     */
    @ColumnName("广告0发布1不允许")
    private Integer tginfoMenuAdv;

    @ColumnName("广告位子说明")
    private String tginfoMenuAdvconf;

    @ColumnName("action")
    private String menuAction;

    @ColumnName("js路径")
    private String menuJspath;
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * Per the label, 1 means column and 0 means page, the same polarity as isInit.
     */
    @ColumnName("是否栏目（1-栏目0-页面）")
    private Integer isColumn;
    @ColumnName("是否初始化数据（1-初始化0-非初始化）")
    private Integer isInit;

    /**
     * Polarity is inverted against isColumn and isInit: 0 shows the menu and 1 hides it.
     */
    @ColumnName("是否显示0：显示1：不显示")
    private Integer menuShow;
    private Integer dataState;

    /**
     * Child nodes; this starts as null rather than an empty list, so callers must null-check it
     * before iterating.
     */
    private List<CmsTginfoMenuDomain> CmsTginfoMenuDomainList;

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    /**
     * Returns the stored list itself, so adding to it changes this node's children.
     */
    public List<CmsTginfoMenuDomain> getCmsTginfoMenuDomainList() {
        return CmsTginfoMenuDomainList;
    }

    /**
     * Assigns without this because the parameter differs from the field only in the case of its
     * first letter.
     */
    public void setCmsTginfoMenuDomainList(List<CmsTginfoMenuDomain> cmsTginfoMenuDomainList) {
        CmsTginfoMenuDomainList = cmsTginfoMenuDomainList;
    }

    public Integer getTginfoMenuId() {
        return tginfoMenuId;
    }

    public void setTginfoMenuId(Integer tginfoMenuId) {
        this.tginfoMenuId = tginfoMenuId;
    }

    public String getTginfoMenuCode() {
        return tginfoMenuCode;
    }

    public void setTginfoMenuCode(String tginfoMenuCode) {
        this.tginfoMenuCode = tginfoMenuCode;
    }

    public String getTginfoMenuPcode() {
        return tginfoMenuPcode;
    }

    public void setTginfoMenuPcode(String tginfoMenuPcode) {
        this.tginfoMenuPcode = tginfoMenuPcode;
    }

    public String getTginfoCode() {
        return tginfoCode;
    }

    public void setTginfoCode(String tginfoCode) {
        this.tginfoCode = tginfoCode;
    }

    public String getMenuCode() {
        return menuCode;
    }

    public void setMenuCode(String menuCode) {
        this.menuCode = menuCode;
    }

    public String getMenuOpcode() {
        return menuOpcode;
    }

    public void setMenuOpcode(String menuOpcode) {
        this.menuOpcode = menuOpcode;
    }

    public String getTginfoMenuName() {
        return tginfoMenuName;
    }

    public void setTginfoMenuName(String tginfoMenuName) {
        this.tginfoMenuName = tginfoMenuName;
    }

    public Integer getTginfoMenuOrder() {
        return tginfoMenuOrder;
    }

    public void setTginfoMenuOrder(Integer tginfoMenuOrder) {
        this.tginfoMenuOrder = tginfoMenuOrder;
    }

    public String getTginfoMenuRemark() {
        return tginfoMenuRemark;
    }

    public void setTginfoMenuRemark(String tginfoMenuRemark) {
        this.tginfoMenuRemark = tginfoMenuRemark;
    }

    public String getMenuIndexCode() {
        return menuIndexCode;
    }

    public void setMenuIndexCode(String menuIndexCode) {
        this.menuIndexCode = menuIndexCode;
    }

    public String getMenuDetailsCode() {
        return menuDetailsCode;
    }

    public void setMenuDetailsCode(String menuDetailsCode) {
        this.menuDetailsCode = menuDetailsCode;
    }

    public Integer getTginfoMenuDoc() {
        return tginfoMenuDoc;
    }

    public void setTginfoMenuDoc(Integer tginfoMenuDoc) {
        this.tginfoMenuDoc = tginfoMenuDoc;
    }

    public Integer getTginfoMenuAdv() {
        return tginfoMenuAdv;
    }

    public void setTginfoMenuAdv(Integer tginfoMenuAdv) {
        this.tginfoMenuAdv = tginfoMenuAdv;
    }

    public String getTginfoMenuAdvconf() {
        return tginfoMenuAdvconf;
    }

    public void setTginfoMenuAdvconf(String tginfoMenuAdvconf) {
        this.tginfoMenuAdvconf = tginfoMenuAdvconf;
    }

    public String getMenuAction() {
        return menuAction;
    }

    public void setMenuAction(String menuAction) {
        this.menuAction = menuAction;
    }

    public String getMenuJspath() {
        return menuJspath;
    }

    public void setMenuJspath(String menuJspath) {
        this.menuJspath = menuJspath;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Integer getIsColumn() {
        return isColumn;
    }

    public void setIsColumn(Integer isColumn) {
        this.isColumn = isColumn;
    }

    public Integer getIsInit() {
        return isInit;
    }

    public void setIsInit(Integer isInit) {
        this.isInit = isInit;
    }

    public Integer getMenuShow() {
        return menuShow;
    }

    public void setMenuShow(Integer menuShow) {
        this.menuShow = menuShow;
    }
}
