/*
 * Holds one recorded answer value as a serializable bean. It has a numeric id and string codes
 * that tie the value to a user questionnaire, an item, a template detail entry and an item option,
 * plus the answer text, the item type, an app code and a tenant code. Each getter and setter
 * touches exactly one field and checks nothing, so whoever fills the bean is responsible for
 * keeping the codes consistent with each other.
 */
package com.talvibex.laser.service.quest.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class QtQuestuserValueDomain extends BaseDomain implements Serializable {
    /**
     * Keeping this stream identifier unchanged lets instances serialized earlier still be read
     * after a recompile; changing it makes those streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = -51541589208427391L;
            private Integer questuserValueId;
            @ColumnName("代码")
            private String questuserValueCode; //代码
            @ColumnName("用户问卷代码")
            private String questuserCode; //用户问卷代码
            @ColumnName("栏目代码")
            private String questproCode; //栏目代码
            @ColumnName("模板明细代码")
            private String questtempListCode; //模板明细代码
            @ColumnName("名称")
            private String questtempListName; //名称
            @ColumnName("栏目选项代码")
            private String questproOptionCode; //栏目选项代码
            /**
             * This is free text whatever the item type, so a reader must check the type before
             * deciding whether it holds an option code or typed input.
             */
            @ColumnName("栏目值（属性值类型0，存属性选项代码；1，存输入的值）")
            private String questuserValueValue; //栏目值（属性值类型0，存属性选项代码；1，存输入的值）
            /**
             * The type is held as a String, so the type codes must be compared as strings, and the
             * setter accepts any text or null without checking.
             */
            @ColumnName("栏目类型，0：输入，1：下拉（静态数据）2单选3多选4日期")
            private String questproType; //栏目类型，0：输入，1：下拉（静态数据）2单选3多选4日期
            @ColumnName("appcode")
            private String appmanageIcode; //appcode
            @ColumnName("租户ID")
            private String tenantCode; //租户ID
            /**
             * The accessors below store and return values exactly as given, with no defaulting,
             * trimming or validation, so null and empty values survive a set/get round trip
             * unchanged.
             */
            public Integer getQuestuserValueId() {
                return questuserValueId;
            }

            public void setQuestuserValueId(Integer questuserValueId) {
                this.questuserValueId = questuserValueId;
            }
            public String getQuestuserValueCode() {
                return questuserValueCode;
            }

            public void setQuestuserValueCode(String questuserValueCode) {
                this.questuserValueCode = questuserValueCode;
            }
            public String getQuestuserCode() {
                return questuserCode;
            }

            public void setQuestuserCode(String questuserCode) {
                this.questuserCode = questuserCode;
            }
            public String getQuestproCode() {
                return questproCode;
            }

            public void setQuestproCode(String questproCode) {
                this.questproCode = questproCode;
            }
            public String getQuesttempListCode() {
                return questtempListCode;
            }

            public void setQuesttempListCode(String questtempListCode) {
                this.questtempListCode = questtempListCode;
            }
            public String getQuesttempListName() {
                return questtempListName;
            }

            public void setQuesttempListName(String questtempListName) {
                this.questtempListName = questtempListName;
            }
            public String getQuestproOptionCode() {
                return questproOptionCode;
            }

            public void setQuestproOptionCode(String questproOptionCode) {
                this.questproOptionCode = questproOptionCode;
            }
            public String getQuestuserValueValue() {
                return questuserValueValue;
            }

            public void setQuestuserValueValue(String questuserValueValue) {
                this.questuserValueValue = questuserValueValue;
            }
            public String getQuestproType() {
                return questproType;
            }

            public void setQuestproType(String questproType) {
                this.questproType = questproType;
            }
            public String getAppmanageIcode() {
                return appmanageIcode;
            }

            public void setAppmanageIcode(String appmanageIcode) {
                this.appmanageIcode = appmanageIcode;
            }
            public String getTenantCode() {
                return tenantCode;
            }

            public void setTenantCode(String tenantCode) {
                this.tenantCode = tenantCode;
            }

}
