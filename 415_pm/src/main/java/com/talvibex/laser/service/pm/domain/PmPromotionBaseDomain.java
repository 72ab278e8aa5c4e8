/*
 * Holds the basic settings of one promotion as plain fields with matching getters and setters, so
 * an instance is only a carrier that other code fills and reads. Every data field is a boxed type
 * or String and starts as null. No setter checks or converts its argument, so null or out-of-range
 * numbers pass straight through. Each field carries a @ColumnName label worded like its Javadoc.
 * The class extends BaseDomain and implements Serializable, so instances can be written out and
 * read back by Java serialization.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**domain:营销基本
 *
 */
public class PmPromotionBaseDomain extends BaseDomain implements Serializable {

    /**
     * Java serialization compares this number with the one stored in serialized data and refuses
     * to read the data when they differ, so changing it makes earlier serialized instances
     * unreadable.
     */
    private static final long serialVersionUID=-1934716602204958200L;

    /**
    * 主键
    */
    @ColumnName("主键")
     private Integer pbId;

    /**
    * 营销基本编号
    */
    @ColumnName("营销基本编号")
     private String pbCode;

    /**
    * 营销名字
    */
    @ColumnName("营销名字")
     private String promotionName;

    /**
    * LOGO
    */
    @ColumnName("LOGO")
     private String pbLogo;

    /**
    * 优先级
    */
    @ColumnName("优先级")
     private Integer priority;

    /**
    * 是否可叠加使用(不可以-0可以-1)
    */
    @ColumnName("是否可叠加使用(不可以-0可以-1)")
     private Integer sharetype;

    /**
    * 卖家CODE
    */
    @ColumnName("卖家CODE")
     private String memberCode;

    /**
    * 卖家名称
    */
    @ColumnName("卖家名称")
     private String memberName;

    /**
    * APPCODE
    */
    @ColumnName("APPCODE")
     private String appmanageIcode;

    /**
    * 租户CODE
    */
    @ColumnName("租户CODE")
     private String tenantCode;


    /**
     * 获取 主键
     */
    public Integer getPbId() {
        return this.pbId;
    }
    /**
     * 设置 主键
     */
    public void setPbId(Integer pbId) {
        this.pbId = pbId;
    }
    /**
     * 获取 营销基本编号
     */
    public String getPbCode() {
        // Carries the same 营销基本编号 label as PmPromotionDomain.pbCode; nothing in this class looks
        // up or checks the matching promotion.
        return this.pbCode;
    }
    /**
     * 设置 营销基本编号
     */
    public void setPbCode(String pbCode) {
        this.pbCode = pbCode;
    }
    /**
     * 获取 营销名字
     */
    public String getPromotionName() {
        return this.promotionName;
    }
    /**
     * 设置 营销名字
     */
    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }
    /**
     * 获取 LOGO
     */
    public String getPbLogo() {
        return this.pbLogo;
    }
    /**
     * 设置 LOGO
     */
    public void setPbLogo(String pbLogo) {
        this.pbLogo = pbLogo;
    }
    /**
     * 获取 优先级
     */
    public Integer getPriority() {
        // Null until set, and unboxing a null Integer into an int throws NullPointerException;
        // nothing in this class fixes whether a higher or a lower number ranks first.
        return this.priority;
    }
    /**
     * 设置 优先级
     */
    public void setPriority(Integer priority) {
        this.priority = priority;
    }
    /**
     * 获取 是否可叠加使用(不可以-0可以-1)
     */
    public Integer getSharetype() {
        // Stored unchecked, so null or a value other than the two labeled codes can come back from
        // here.
        return this.sharetype;
    }
    /**
     * 设置 是否可叠加使用(不可以-0可以-1)
     */
    public void setSharetype(Integer sharetype) {
        this.sharetype = sharetype;
    }
    /**
     * 获取 卖家CODE
     */
    public String getMemberCode() {
        return this.memberCode;
    }
    /**
     * 设置 卖家CODE
     */
    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }
    /**
     * 获取 卖家名称
     */
    public String getMemberName() {
        return this.memberName;
    }
    /**
     * 设置 卖家名称
     */
    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }
    /**
     * 获取 APPCODE
     */
    public String getAppmanageIcode() {
        return this.appmanageIcode;
    }
    /**
     * 设置 APPCODE
     */
    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }
    /**
     * 获取 租户CODE
     */
    public String getTenantCode() {
        return this.tenantCode;
    }
    /**
     * 设置 租户CODE
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
