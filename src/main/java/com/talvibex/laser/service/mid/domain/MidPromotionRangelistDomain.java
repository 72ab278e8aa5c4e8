/*
 * Holds one range row of a promotion and is the element type of MidPromotionDomain's range list.
 * Every field is private, carries a @ColumnName label, and is read and written only through a
 * plain getter and setter pair, with no checks or derived values. A row points to its promotion
 * through promotionCode and to its group through pprlCode. It also names the item it covers at
 * several levels (a general range code, channel, category, shop category, goods, SKU and seller),
 * along with quantity fields and a free-text condition. The class declares no constructor, so Java
 * supplies a public no-argument one that leaves every field null.
 */
package com.talvibex.laser.service.mid.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/*
 ** 营销范围详情实体类
 */
public class MidPromotionRangelistDomain extends BaseDomain implements Serializable{
    /**
     * Primary key as a boxed Integer, null until set.
     */
    @ColumnName("主键")

    private Integer pprlId;//主键

    /**
     * Group code shared by related rows; nothing here makes it unique or checks it against
     * promotionCode.
     */
    @ColumnName("营销范围组编号")

    private String pprlCode;//营销范围组编号

    @ColumnName("营销编号")

    private String promotionCode;//营销编号

    /**
     * General code of the item in range. It is stored apart from the specific channel, category,
     * goods and SKU codes below, and the class never derives one from another.
     */
    @ColumnName("指定范围编号")

    private String rangeCode;//指定范围编号

    /**
     * Whole-number quantity as an Integer; the four numbered quantities below are BigDecimal and
     * independent of it.
     */
    @ColumnName("数量")

    private Integer discountAmount;//数量

    /**
     * discountAmount1 through discountAmount4 all carry the same label 数量1, so only the field name
     * tells them apart. They are exact decimals, and comparing them with equals also compares
     * scale.
     */
    @ColumnName("数量1")

    private BigDecimal discountAmount1;//数量1

    @ColumnName("数量1")

    private BigDecimal discountAmount2;//数量1

    @ColumnName("数量1")

    private BigDecimal discountAmount3;//数量1

    @ColumnName("数量1")

    private BigDecimal discountAmount4;//数量1

    /**
     * Channel code and name are stored as a pair with no lookup between them, so a caller that
     * changes one must set the other itself.
     */
    @ColumnName("分销渠道代码")

    private String channelCode;//分销渠道代码

    @ColumnName("分销渠道名称")

    private String channelName;//分销渠道名称

    /**
     * Two parallel code and name pairs: classtreeCode with classtreeName, and classtreeShopcode
     * with classtreeShopname. Each of the four is set on its own.
     */
    @ColumnName("分类代码")

    private String classtreeCode;//分类代码

    @ColumnName("商铺分类代码")

    private String classtreeShopcode;//商铺分类代码

    @ColumnName("商品分类名称")

    private String classtreeName;//商品分类名称

    @ColumnName("商铺分类名称")

    private String classtreeShopname;//商铺分类名称

    /**
     * Goods and SKU each have both a code and a number field (goodsNo, skuNo), and all four are
     * plain Strings with no link between them.
     */
    @ColumnName("商品代码")

    private String goodsCode;//商品代码

    @ColumnName("SKU代码")

    private String skuCode;//SKU代码

    @ColumnName("货号/商品编码")

    private String goodsNo;//货号/商品编码

    @ColumnName("货号")

    private String skuNo;//货号

    /**
     * Seller code and name, kept together on each row and never filled from the parent promotion.
     */
    @ColumnName("卖家CODE")

    private String memberCode;//卖家CODE

    @ColumnName("卖家名称")

    private String memberName;//卖家名称

    @ColumnName("租户CODE")

    private String tenantCode;//租户CODE

    /**
     * Labelled APPCODE; stored as a plain String.
     */
    @ColumnName("APPCODE")

    private String appmanageIcode;//APPCODE

    /**
     * Integer code where, per the label, 0 and 1 are the two row types; other values are not
     * rejected.
     */
    @ColumnName("营销范围类型0使用1必选")

    private Integer pprlType;//营销范围类型0使用1必选

    /**
     * The per-row total and the per-user limit below live on this row and are separate from
     * MidPromotionDomain's couponOnceNums, even though one of them shares that name.
     */
    @ColumnName("总数量")

    private Integer couponOnceNums;//范围精确 总数量

    /**
     * The class never compares this limit with couponOnceNums, so a limit above the total is
     * stored as given.
     */
    @ColumnName("单个用户可以使用数量")

    private Integer couponOnceUnum;//范围精确 单个用户可以使用数量

    /**
     * Condition held as free text; nothing here parses it or limits which operators it may
     * contain.
     */
    @ColumnName("条件默认=<>!=")

    private String pprlTerm;//条件默认=<>!=

    /*
    获取 主键
     */
    public Integer getPprlId() {

        return this.pprlId;

    }

    /*
	   设置 主键
	*/
    public void setPprlId(Integer pprlId) {

        this.pprlId = pprlId;

    }

    /*
    获取 营销范围组编号
     */
    public String getPprlCode() {

        return this.pprlCode;

    }

    /*
	   设置 营销范围组编号
	*/
    public void setPprlCode(String pprlCode) {

        this.pprlCode = pprlCode;

    }

    /*
    获取 营销编号
     */
    public String getPromotionCode() {

        return this.promotionCode;

    }

    /*
	   设置 营销编号
	*/
    public void setPromotionCode(String promotionCode) {

        this.promotionCode = promotionCode;

    }

    /*
    获取 指定范围编号
     */
    public String getRangeCode() {

        return this.rangeCode;

    }

    /*
	   设置 指定范围编号
	*/
    public void setRangeCode(String rangeCode) {

        this.rangeCode = rangeCode;

    }

    /*
   获取 数量
    */
    public Integer getDiscountAmount() {

        return this.discountAmount;

    }

    /*
      设置 数量
   */
    public void setDiscountAmount(Integer discountAmount) {

        this.discountAmount = discountAmount;

    }

    /*
   获取 数量1
    */
    public BigDecimal getDiscountAmount1() {

        // Returns the stored BigDecimal; since BigDecimal is immutable, sharing this reference
        // cannot change the row.
        return this.discountAmount1;

    }

    /*
      设置 数量1
   */
    public void setDiscountAmount1(BigDecimal discountAmount1) {

        this.discountAmount1 = discountAmount1;

    }

    /*
   获取 数量1
    */
    public BigDecimal getDiscountAmount2() {

        return this.discountAmount2;

    }

    /*
      设置 数量1
   */
    public void setDiscountAmount2(BigDecimal discountAmount2) {

        this.discountAmount2 = discountAmount2;

    }

    /*
   获取 数量1
    */
    public BigDecimal getDiscountAmount3() {

        return this.discountAmount3;

    }

    /*
      设置 数量1
   */
    public void setDiscountAmount3(BigDecimal discountAmount3) {

        this.discountAmount3 = discountAmount3;

    }

    /*
   获取 数量1
    */
    public BigDecimal getDiscountAmount4() {

        return this.discountAmount4;

    }

    /*
      设置 数量1
   */
    public void setDiscountAmount4(BigDecimal discountAmount4) {

        this.discountAmount4 = discountAmount4;

    }

    /*
    获取 分销渠道代码
     */
    public String getChannelCode() {

        return this.channelCode;

    }

    /*
	   设置 分销渠道代码
	*/
    public void setChannelCode(String channelCode) {

        this.channelCode = channelCode;

    }

    /*
    获取 分销渠道名称
     */
    public String getChannelName() {

        return this.channelName;

    }

    /*
	   设置 分销渠道名称
	*/
    public void setChannelName(String channelName) {

        this.channelName = channelName;

    }

    /*
    获取 分类代码
     */
    public String getClasstreeCode() {

        return this.classtreeCode;

    }

    /*
	   设置 分类代码
	*/
    public void setClasstreeCode(String classtreeCode) {

        this.classtreeCode = classtreeCode;

    }

    /*
    获取 商铺分类代码
     */
    public String getClasstreeShopcode() {

        return this.classtreeShopcode;

    }

    /*
	   设置 商铺分类代码
	*/
    public void setClasstreeShopcode(String classtreeShopcode) {

        this.classtreeShopcode = classtreeShopcode;

    }

    /*
    获取 商品分类名称
     */
    public String getClasstreeName() {

        return this.classtreeName;

    }

    /*
	   设置 商品分类名称
	*/
    public void setClasstreeName(String classtreeName) {

        this.classtreeName = classtreeName;

    }

    /*
    获取 商铺分类名称
     */
    public String getClasstreeShopname() {

        return this.classtreeShopname;

    }

    /*
	   设置 商铺分类名称
	*/
    public void setClasstreeShopname(String classtreeShopname) {

        this.classtreeShopname = classtreeShopname;

    }

    /*
    获取 商品代码
     */
    public String getGoodsCode() {

        return this.goodsCode;

    }

    /*
	   设置 商品代码
	*/
    public void setGoodsCode(String goodsCode) {

        this.goodsCode = goodsCode;

    }

    /*
    获取 SKU代码
     */
    public String getSkuCode() {

        return this.skuCode;

    }

    /*
	   设置 SKU代码
	*/
    public void setSkuCode(String skuCode) {

        this.skuCode = skuCode;

    }

    /*
    获取 货号/商品编码
     */
    public String getGoodsNo() {

        return this.goodsNo;

    }

    /*
	   设置 货号/商品编码
	*/
    public void setGoodsNo(String goodsNo) {

        this.goodsNo = goodsNo;

    }

    /*
    获取 货号
     */
    public String getSkuNo() {

        return this.skuNo;

    }

    /*
	   设置 货号
	*/
    public void setSkuNo(String skuNo) {

        this.skuNo = skuNo;

    }

    /*
    获取 卖家CODE
     */
    public String getMemberCode() {

        return this.memberCode;

    }

    /*
	   设置 卖家CODE
	*/
    public void setMemberCode(String memberCode) {

        this.memberCode = memberCode;

    }

    /*
    获取 卖家名称
     */
    public String getMemberName() {

        return this.memberName;

    }

    /*
	   设置 卖家名称
	*/
    public void setMemberName(String memberName) {

        this.memberName = memberName;

    }

    /*
    获取 租户CODE
     */
    public String getTenantCode() {

        return this.tenantCode;

    }

    /*
	   设置 租户CODE
	*/
    public void setTenantCode(String tenantCode) {

        this.tenantCode = tenantCode;

    }

    /*
    获取 APPCODE
     */
    public String getAppmanageIcode() {

        return this.appmanageIcode;

    }

    /*
	   设置 APPCODE
	*/
    public void setAppmanageIcode(String appmanageIcode) {

        this.appmanageIcode = appmanageIcode;

    }

    /*
   获取 营销范围类型0使用1必选
    */
    public Integer getPprlType() {

        return this.pprlType;

    }

    /*
      设置 营销范围类型0使用1必选
   */
    public void setPprlType(Integer pprlType) {

        this.pprlType = pprlType;

    }

    /*
   获取 总数量
    */
    public Integer getCouponOnceNums() {

        return this.couponOnceNums;

    }

    /*
      设置 总数量
   */
    public void setCouponOnceNums(Integer couponOnceNums) {

        this.couponOnceNums = couponOnceNums;

    }

    /*
   获取 单个用户可以使用数量
    */
    public Integer getCouponOnceUnum() {

        return this.couponOnceUnum;

    }

    /*
      设置 单个用户可以使用数量
   */
    public void setCouponOnceUnum(Integer couponOnceUnum) {

        this.couponOnceUnum = couponOnceUnum;

    }

    /*
    获取 条件默认=<>!=
     */
    public String getPprlTerm() {

        return this.pprlTerm;

    }

    /*
	   设置 条件默认=<>!=
	*/
    public void setPprlTerm(String pprlTerm) {

        this.pprlTerm = pprlTerm;

    }

}
