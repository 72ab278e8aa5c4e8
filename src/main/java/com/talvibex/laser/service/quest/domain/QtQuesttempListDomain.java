/*
 * Holds one item of a template, as a plain bean whose fields mirror columns named by the
 * @ColumnName labels. The questtempCode field ties the item to its parent template, and the
 * template bean in this document carries these items in its own list. Each item carries its own
 * list of QtQuestproOptionDomain entries, so a template, its items and their options form a
 * three-level tree. No method validates or converts values; each getter and setter reads or writes
 * one field.
 */
package com.talvibex.laser.service.quest.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class QtQuesttempListDomain extends BaseDomain implements Serializable {
    /**
     * Fixed serialization id. Changing it makes instances serialized under the old value fail to
     * deserialize. Serializing an item also serializes the option list, so that list and its
     * elements must be serializable too.
     */
    private static final long serialVersionUID = -8627655175906854362L;

    private Integer questtempListId;

    /**
     * 代码
     */
    @ColumnName("代码")
    private String questtempCode;

    /**
     * 代码
     */
    @ColumnName("代码")
    private String questtempListCode;

    /**
     * 代码
     */
    @ColumnName("代码")
    private String questproCode;

    /**
     * 名称
     */
    @ColumnName("名称")
    private String questtempListName;

    /**
     * 描述
     */
    @ColumnName("描述")
    private String questtempListRemark;

    /**
     * 0可以为空1不允许为空
     */
    @ColumnName("0可以为空1不允许为空")
    private String questtempListCheck;

    /**
     * appcode
     */
    @ColumnName("appcode")
    private String appmanageIcode;

    /**
     * 租户ID
     */
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * 备注
     */
    @ColumnName("备注")
    private String memo;

    /**
     * 排序
     */
    @ColumnName("排序")
    private Integer questtempListOrder;

    /**
     * Stays null until the setter is called. No other method here fills it.
     */
    private List<QtQuestproOptionDomain> qtQuestproOptionDomainList;

    /**
     * Returns the stored list reference itself, so changes a caller makes to it show up in this
     * item.
     */
    public List<QtQuestproOptionDomain> getQtQuestproOptionDomainList() {
        return qtQuestproOptionDomainList;
    }

    /**
     * Stores the given reference as is, including null. The caller and this item then share one
     * list.
     */
    public void setQtQuestproOptionDomainList(List<QtQuestproOptionDomain> qtQuestproOptionDomainList) {
        this.qtQuestproOptionDomainList = qtQuestproOptionDomainList;
    }

    /**

     * @return questtempListId
     */
    public Integer getQuesttempListId() {
        return this.questtempListId;
    }

    /**
     * @param questtempListId
     */
    public void setQuesttempListId(Integer questtempListId) {
        this.questtempListId = questtempListId;
    }

    /**
     * 获取 代码

     * @return questtempCode 代码
     */
    public String getQuesttempCode() {
        return this.questtempCode;
    }

    /**
     * 设置 
     * @param questtempCode 代码
     */
    public void setQuesttempCode(String questtempCode) {
        this.questtempCode = questtempCode;
    }

    /**
     * 获取 代码

     * @return questtempListCode 代码
     */
    public String getQuesttempListCode() {
        return this.questtempListCode;
    }

    /**
     * 设置 
     * @param questtempListCode 代码
     */
    public void setQuesttempListCode(String questtempListCode) {
        this.questtempListCode = questtempListCode;
    }

    /**
     * 获取 代码

     * @return questproCode 代码
     */
    public String getQuestproCode() {
        return this.questproCode;
    }

    /**
     * 设置 
     * @param questproCode 代码
     */
    public void setQuestproCode(String questproCode) {
        this.questproCode = questproCode;
    }

    /**
     * 获取 名称

     * @return questtempListName 名称
     */
    public String getQuesttempListName() {
        return this.questtempListName;
    }

    /**
     * 设置 
     * @param questtempListName 名称
     */
    public void setQuesttempListName(String questtempListName) {
        this.questtempListName = questtempListName;
    }

    /**
     * 获取 描述

     * @return questtempListRemark 描述
     */
    public String getQuesttempListRemark() {
        return this.questtempListRemark;
    }

    /**
     * 设置 
     * @param questtempListRemark 描述
     */
    public void setQuesttempListRemark(String questtempListRemark) {
        this.questtempListRemark = questtempListRemark;
    }

    /**
     * 获取 0可以为空1不允许为空

     * @return questtempListCheck 0可以为空1不允许为空
     */
    public String getQuesttempListCheck() {
        return this.questtempListCheck;
    }

    /**
     * 设置 
     * @param questtempListCheck 0可以为空1不允许为空
     */
    public void setQuesttempListCheck(String questtempListCheck) {
        // Any string is accepted. Nothing here limits the value to the "0" or "1" named in the
        // column label.
        this.questtempListCheck = questtempListCheck;
    }

    /**
     * 获取 appcode

     * @return appmanageIcode appcode
     */
    public String getAppmanageIcode() {
        return this.appmanageIcode;
    }

    /**
     * 设置 
     * @param appmanageIcode appcode
     */
    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    /**
     * 获取 租户ID

     * @return tenantCode 租户ID
     */
    public String getTenantCode() {
        return this.tenantCode;
    }

    /**
     * 设置 
     * @param tenantCode 租户ID
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * 获取 备注

     * @return memo 备注
     */
    public String getMemo() {
        return this.memo;
    }

    /**
     * 设置 
     * @param memo 备注
     */
    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * 获取 排序

     * @return questtempListOrder 排序
     */
    public Integer getQuesttempListOrder() {
        return this.questtempListOrder;
    }

    /**
     * 设置 
     * @param questtempListOrder 排序
     */
    public void setQuesttempListOrder(Integer questtempListOrder) {
        // Only stores the value. Nothing in this class sorts items or options by it, and null is
        // allowed.
        this.questtempListOrder = questtempListOrder;
    }

    @Override
    public String toString() {
        // Prints the id, the three codes, name, remark, check flag, app code, tenant and option
        // list. Memo and order are left out. Null strings print inside quotes, for example
        // questtempCode='null'. The option list prints through its own toString, so each option's
        // output depends on QtQuestproOptionDomain.
        return "QtQuesttempListDomain{" +
                "questtempListId=" + questtempListId +
                ", questtempCode='" + questtempCode + '\'' +
                ", questtempListCode='" + questtempListCode + '\'' +
                ", questproCode='" + questproCode + '\'' +
                ", questtempListName='" + questtempListName + '\'' +
                ", questtempListRemark='" + questtempListRemark + '\'' +
                ", questtempListCheck='" + questtempListCheck + '\'' +
                ", appmanageIcode='" + appmanageIcode + '\'' +
                ", tenantCode='" + tenantCode + '\'' +
                ", qtQuestproOptionDomainList=" + qtQuestproOptionDomainList +
                '}';
    }
}
