/*
 * Holds one item under a discount rule: codes that link it to its rule and to the promotion, a
 * code for the discounted content, a count, and seller, app and tenant codes, plus an optional
 * RsSkuDomain object and several extra unlabeled values. Instances are carried in the item list of
 * PmPromotionDiscountDomain. All fields start null and setters store values as given, so the
 * linking codes agree with the enclosing rule only if the code that fills them keeps them so.
 */
package com.talvibex.laser.service.pm.domain;

import java.math.BigDecimal;
import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**domain:营销优惠列表
 *
 */
public class PmPromotionDiscountlistDomain extends BaseDomain implements Serializable {

    /**
     * Keep this value unchanged so that serialized instances remain readable by Java
     * serialization.
     */
    private static final long serialVersionUID=4556259019340416136L;

    /**
    * 主键
    */
    @ColumnName("主键")
     private Integer ppdlId;

    /**
    * 营销优惠列表编号
    */
    @ColumnName("营销优惠列表编号")
     private String ppdlCode;

    /**
    * 营销优惠编号
    */
    @ColumnName("营销优惠编号")
     private String ppdCode;

    /**
    * 营销编号
    */
    @ColumnName("营销编号")
     private String promotionCode;

    /**
    * 优惠内容的CODE(可能是商品；优惠券；赠品；虚拟卡)
    */
    @ColumnName("优惠内容的CODE(可能是商品；优惠券；赠品；虚拟卡)")
     private String discountCode;

    /**
     * 数量
     */
    @ColumnName("数量")
    private Integer discountAmount;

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

     /**商品*/
     private RsSkuDomain rsSku;
    private BigDecimal discountAmount2;
    private BigDecimal discountAmount3;
    private BigDecimal discountAmount4;
    private String ppdlOpname;
    private String skuNo;

     public RsSkuDomain getRsSku() {
         // Returns the held RsSkuDomain object itself; null unless setRsSku was called.
         return rsSku;
     }

     public void setRsSku(RsSkuDomain rsSku) {
         // Keeps only the reference; nothing here fills it from skuNo or discountCode, so those
         // values and this object can disagree.
         this.rsSku = rsSku;
     }

     /**
     * 获取 主键
     */
    public Integer getPpdlId() {
        return this.ppdlId;
    }
    /**
     * 设置 主键
     */
    public void setPpdlId(Integer ppdlId) {
        this.ppdlId = ppdlId;
    }
    /**
     * 获取 营销优惠列表编号
     */
    public String getPpdlCode() {
        return this.ppdlCode;
    }
    /**
     * 设置 营销优惠列表编号
     */
    public void setPpdlCode(String ppdlCode) {
        this.ppdlCode = ppdlCode;
    }
    /**
     * 获取 营销优惠编号
     */
    public String getPpdCode() {
        // Labeled 营销优惠编号 like PmPromotionDiscountDomain.ppdCode; nothing here checks that it
        // matches the rule whose list holds this item.
        return this.ppdCode;
    }
    /**
     * 设置 营销优惠编号
     */
    public void setPpdCode(String ppdCode) {
        this.ppdCode = ppdCode;
    }
    /**
     * 获取 营销编号
     */
    public String getPromotionCode() {
        return this.promotionCode;
    }
    /**
     * 设置 营销编号
     */
    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }
    /**
     * 获取 优惠内容的CODE(可能是商品；优惠券；赠品；虚拟卡)
     */
    public String getDiscountCode() {
        return this.discountCode;
    }
    /**
     * 设置 优惠内容的CODE(可能是商品；优惠券；赠品；虚拟卡)
     */
    public void setDiscountCode(String discountCode) {
        this.discountCode = discountCode;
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

    public Integer getDiscountAmount() {
        // An Integer, unlike discountAmount2 to 4, which are BigDecimal, so copying between them
        // needs an explicit conversion such as BigDecimal.valueOf(discountAmount) for a non-null
        // value.
        return discountAmount;
    }

    public void setDiscountAmount(Integer discountAmount) {
        this.discountAmount = discountAmount;
    }

    public BigDecimal getDiscountAmount2() {
        // discountAmount2, 3 and 4 carry no @ColumnName label and are independent of
        // discountAmount; setting one never changes another.
        return discountAmount2;
    }

    public void setDiscountAmount2(BigDecimal discountAmount2) {
        this.discountAmount2 = discountAmount2;
    }

    public BigDecimal getDiscountAmount3() {
        return discountAmount3;
    }

    public void setDiscountAmount3(BigDecimal discountAmount3) {
        this.discountAmount3 = discountAmount3;
    }

    public BigDecimal getDiscountAmount4() {
        return discountAmount4;
    }

    public void setDiscountAmount4(BigDecimal discountAmount4) {
        this.discountAmount4 = discountAmount4;
    }

    public String getPpdlOpname() {
        // No label and no check; null until set.
        return ppdlOpname;
    }

    public void setPpdlOpname(String ppdlOpname) {
        this.ppdlOpname = ppdlOpname;
    }

    public String getSkuNo() {
        // A plain String kept apart from rsSku; reading one never consults the other.
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }
}
