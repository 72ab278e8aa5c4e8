/*
 * Holds one entry of a promotion's range group list: its own key and code, the code of the
 * promotion it belongs to, a range code, and seller, app and tenant codes. PmPromotionDomain keeps
 * entries of this type in two separate lists, so an instance normally travels inside a promotion.
 * All fields start null, every field carries a @ColumnName label, and setters store values as
 * given without checks.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**domain:营销范围组列表
 *
 */
public class PmPromotionRangelistDomain extends BaseDomain implements Serializable {

    /**
     * Must stay unchanged for serialized instances of this class to remain readable; a new value
     * makes Java serialization reject older data.
     */
    private static final long serialVersionUID=-6221941150673805052L;

    /**
    * 主键
    */
    @ColumnName("主键")
     private Integer pprlId;

    /**
    * 营销范围组编号
    */
    @ColumnName("营销范围组编号")
     private String pprlCode;

    /**
    * 营销编号
    */
    @ColumnName("营销编号")
     private String promotionCode;

    /**
    * 指定范围编号
    */
    @ColumnName("指定范围编号")
     private String rangeCode;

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
    public Integer getPprlId() {
        return this.pprlId;
    }
    /**
     * 设置 主键
     */
    public void setPprlId(Integer pprlId) {
        this.pprlId = pprlId;
    }
    /**
     * 获取 营销范围组编号
     */
    public String getPprlCode() {
        return this.pprlCode;
    }
    /**
     * 设置 营销范围组编号
     */
    public void setPprlCode(String pprlCode) {
        this.pprlCode = pprlCode;
    }
    /**
     * 获取 营销编号
     */
    public String getPromotionCode() {
        // Labeled 营销编号 like PmPromotionDomain.promotionCode, but nothing here ties the two, so
        // whoever builds the list must set it to match the enclosing promotion.
        return this.promotionCode;
    }
    /**
     * 设置 营销编号
     */
    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }
    /**
     * 获取 指定范围编号
     */
    public String getRangeCode() {
        // Stored as given; nothing compares it with the enclosing promotion's rangeType or checks
        // that it is non-null.
        return this.rangeCode;
    }
    /**
     * 设置 指定范围编号
     */
    public void setRangeCode(String rangeCode) {
        this.rangeCode = rangeCode;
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
