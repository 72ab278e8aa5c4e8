/*
 * Holds one row describing which goods a coupon batch covers, as a mutable bean. Each private
 * field carries a @ColumnName label and has a getter and setter that return or store the value
 * unchanged. No method checks, converts or links fields to one another, so the ranges, units and
 * code values that the labels describe are kept only by the code that fills or reads the bean. All
 * numeric fields use boxed Integer or BigDecimal, so each one is null until it is set.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Every field type here (String, Integer, BigDecimal) is itself Serializable, so an instance can
 * be serialized as a whole without marking any field transient.
 */
public class PmCouponBatchGoodsDomain extends BaseDomain implements Serializable {

	@ColumnName("主键")
    private Integer couponBatchGoodsId;

	@ColumnName("批次商品范围")
    private String couponBatchGoodsCode;

	@ColumnName("优惠券批次")
    private String couponBatchCode;

	@ColumnName("营销编号")
    private String promotionCode;

	@ColumnName("指定范围编号")
    private String rangeCode;

	@ColumnName("数量")
    private Integer discountAmount;

	@ColumnName("数量1")
    private BigDecimal discountAmount1;

	/**
	 * Has the same label text as discountAmount1, so the field name, not the label, tells these
	 * four BigDecimal values apart.
	 */
	@ColumnName("数量1")
    private BigDecimal discountAmount2;

	@ColumnName("数量1")
    private BigDecimal discountAmount3;

	@ColumnName("数量1")
    private BigDecimal discountAmount4;

	@ColumnName("业务图片")
    private String pprlOpurl;

	/**
	 * Shares the business-image label with pprlOpurl and pprlOpurl3, and the code fields below are
	 * numbered the same way. Each numbered url and code pair is stored separately and nothing
	 * keeps the pairs in step.
	 */
	@ColumnName("业务图片")
    private String pprlOpurl2;

	@ColumnName("业务图片")
    private String pprlOpurl3;

	@ColumnName("业务代码")
    private String pprlOpcode;

	@ColumnName("业务代码")
    private String pprlOpcode2;

	@ColumnName("业务代码")
    private String pprlOpcode3;

	@ColumnName("业务名称")
    private String pprlOpname;

	@ColumnName("分销渠道代码")
    private String channelCode;

	@ColumnName("分销渠道名称")
    private String channelName;

	/**
	 * The goods classification code and the shop classification code are separate fields, and so
	 * are their names. Setting one never fills the other.
	 */
	@ColumnName("分类代码")
    private String classtreeCode;

	@ColumnName("商铺分类代码")
    private String classtreeShopcode;

	@ColumnName("商品分类名称")
    private String classtreeName;

	@ColumnName("商铺分类名称")
    private String classtreeShopname;

	@ColumnName("商品代码")
    private String goodsCode;
	
	@ColumnName("SKU代码")
    private String skuCode;

	/**
	 * goodsNo/goodsShowno and skuNo/skuShowno hold the stored number and the displayed number
	 * separately. A caller changing one must set the other itself if the two should match.
	 */
	@ColumnName("货号/商品编码")
    private String goodsNo;

	@ColumnName("货号")
    private String skuNo;

	@ColumnName("显示货号")
    private String skuShowno;

	@ColumnName("显示货号/商品编码")
    private String goodsShowno;

	@ColumnName("三方营销编号")
    private String promotionOcode;

	/**
	 * Integer state of the next business step. No set of allowed values is enforced here, so any
	 * integer or null can be stored.
	 */
	@ColumnName("下级业务状态")
    private Integer dataOpnextbillstate;

	@ColumnName("卖家CODE")
    private String memberCode;

	@ColumnName("卖家名称")
    private String memberName;

	@ColumnName("APPCODE")
    private String appmanageIcode;

	@ColumnName("租户CODE")
    private String tenantCode;
	
	/**
	 * The label gives 0 for "use" and 1 for "required". Any other Integer, or null, is accepted
	 * just as well, so readers should not assume only 0 or 1 arrive.
	 */
	@ColumnName("营销范围类型0使用1必选")
    private Integer pprlType;
	
	/**
	 * Total count, per-user count and used count are three unrelated Integers here. A check such
	 * as used not exceeding total (for example 40 used of 100 leaves 60) is left to callers, and
	 * each value must be null-checked before the subtraction.
	 */
	@ColumnName("总数量")
    private Integer couponOnceNums;
	
	@ColumnName("单个用户可以使用数量")
    private Integer couponOnceUnum;
	
	@ColumnName("已使用数量")
    private Integer couponOnceAnums;
	
	/**
	 * The label lists comparison operators, but the field is free text and is never parsed here.
	 * Whoever evaluates it decides which operator strings are valid.
	 */
	@ColumnName("条件默认=<>!=")
    private String pprlTerm;
	
	@ColumnName("最小购买量")
    private BigDecimal goodsMinnum;
	
	/**
	 * goodsNum and goodsMinnum are BigDecimal, so fractional quantities are possible. Comparisons
	 * should use compareTo, because equals also compares scale (2.0 and 2.00 are not equal).
	 */
	@ColumnName("数量")
    private BigDecimal goodsNum;
	
	@ColumnName("单重")
    private BigDecimal goodsOneweight;
	
	/**
	 * Its label reads the same as goodsOneweight's. The two are kept separately, and no total is
	 * computed from the unit weight times the quantity.
	 */
	@ColumnName("单重")
    private BigDecimal goodsWeight;
	
	@ColumnName("辅助商品数量1")
    private BigDecimal goodsNum1;
	
	/**
	 * Unit name for the auxiliary quantity goodsNum1, paired with partsnameNumunit for the main
	 * quantity. The bean never converts between the two units.
	 */
	@ColumnName("辅助数量单位")
    private String partsnameNumunit1;
	
	@ColumnName("数量单位")
    private String partsnameNumunit;
	
	@ColumnName("重量单位")
    private String partsnameWeightunit;
	
	/**
	 * Per the label, 0 means main unit and 1 means auxiliary unit. Because the type is String,
	 * callers compare against "0" and "1", and an Integer 0 never matches.
	 */
	@ColumnName("dd属性,销售方式0主单位1辅单位")
    private String pricesetType;
	
	/**
	 * The three prices are independent BigDecimals. None is derived from another, and none is
	 * checked for sign or scale.
	 */
	@ColumnName("基础价")
    private BigDecimal pricesetAllprice;
	
	@ColumnName("采购价")
    private BigDecimal pricesetNprice1;
	
	@ColumnName("渠道采购价")
    private BigDecimal pricesetChannenprice;
	
	/**
	 * The label gives 1 for taking part in rebates and 2 for not taking part. Zero has no meaning
	 * there, and null means the value was never set.
	 */
	@ColumnName("是否参与返利：1：参与；2：不参与")
    private Integer partRebate;
    public Integer getCouponBatchGoodsId() {
        return couponBatchGoodsId;
    }
    public void setCouponBatchGoodsId(Integer couponBatchGoodsId) {
        this.couponBatchGoodsId = couponBatchGoodsId;
    }
    public String getCouponBatchGoodsCode() {
        return couponBatchGoodsCode;
    }
    public void setCouponBatchGoodsCode(String couponBatchGoodsCode) {
        this.couponBatchGoodsCode = couponBatchGoodsCode;
    }
    public String getCouponBatchCode() {
        return couponBatchCode;
    }
    public void setCouponBatchCode(String couponBatchCode) {
        this.couponBatchCode = couponBatchCode;
    }
    public String getPromotionCode() {
        return promotionCode;
    }
    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }
    public String getRangeCode() {
        return rangeCode;
    }
    public void setRangeCode(String rangeCode) {
        this.rangeCode = rangeCode;
    }
    public Integer getDiscountAmount() {
        return discountAmount;
    }
    public void setDiscountAmount(Integer discountAmount) {
        this.discountAmount = discountAmount;
    }
    /**
     * Returns the stored BigDecimal reference. BigDecimal is immutable, so callers cannot change
     * this object's value through it.
     */
    public BigDecimal getDiscountAmount1() {
        return discountAmount1;
    }
    public void setDiscountAmount1(BigDecimal discountAmount1) {
        this.discountAmount1 = discountAmount1;
    }
    public BigDecimal getDiscountAmount2() {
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
    public String getPprlOpurl() {
        return pprlOpurl;
    }
    public void setPprlOpurl(String pprlOpurl) {
        this.pprlOpurl = pprlOpurl;
    }
    public String getPprlOpurl2() {
        return pprlOpurl2;
    }
    public void setPprlOpurl2(String pprlOpurl2) {
        this.pprlOpurl2 = pprlOpurl2;
    }
    public String getPprlOpurl3() {
        return pprlOpurl3;
    }
    public void setPprlOpurl3(String pprlOpurl3) {
        this.pprlOpurl3 = pprlOpurl3;
    }
    public String getPprlOpcode() {
        return pprlOpcode;
    }
    public void setPprlOpcode(String pprlOpcode) {
        this.pprlOpcode = pprlOpcode;
    }
    public String getPprlOpcode2() {
        return pprlOpcode2;
    }
    public void setPprlOpcode2(String pprlOpcode2) {
        this.pprlOpcode2 = pprlOpcode2;
    }
    public String getPprlOpcode3() {
        return pprlOpcode3;
    }
    public void setPprlOpcode3(String pprlOpcode3) {
        this.pprlOpcode3 = pprlOpcode3;
    }
    public String getPprlOpname() {
        return pprlOpname;
    }
    public void setPprlOpname(String pprlOpname) {
        this.pprlOpname = pprlOpname;
    }
    public String getChannelCode() {
        return channelCode;
    }
    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }
    public String getChannelName() {
        return channelName;
    }
    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
    public String getClasstreeCode() {
        return classtreeCode;
    }
    public void setClasstreeCode(String classtreeCode) {
        this.classtreeCode = classtreeCode;
    }
    public String getClasstreeShopcode() {
        return classtreeShopcode;
    }
    public void setClasstreeShopcode(String classtreeShopcode) {
        this.classtreeShopcode = classtreeShopcode;
    }
    public String getClasstreeName() {
        return classtreeName;
    }
    public void setClasstreeName(String classtreeName) {
        this.classtreeName = classtreeName;
    }
    public String getClasstreeShopname() {
        return classtreeShopname;
    }
    public void setClasstreeShopname(String classtreeShopname) {
        this.classtreeShopname = classtreeShopname;
    }
    public String getGoodsCode() {
        return goodsCode;
    }
    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }
    public String getSkuCode() {
        return skuCode;
    }
    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }
    public String getGoodsNo() {
        return goodsNo;
    }
    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }
    public String getSkuNo() {
        return skuNo;
    }
    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }
    public String getSkuShowno() {
        return skuShowno;
    }
    public void setSkuShowno(String skuShowno) {
        this.skuShowno = skuShowno;
    }
    public String getGoodsShowno() {
        return goodsShowno;
    }
    public void setGoodsShowno(String goodsShowno) {
        this.goodsShowno = goodsShowno;
    }
    public String getPromotionOcode() {
        return promotionOcode;
    }
    public void setPromotionOcode(String promotionOcode) {
        this.promotionOcode = promotionOcode;
    }
    /**
     * Returns the boxed value as stored, so a caller comparing it against a primitive int unboxes
     * it and fails on null.
     */
    public Integer getDataOpnextbillstate() {
        return dataOpnextbillstate;
    }
    public void setDataOpnextbillstate(Integer dataOpnextbillstate) {
        this.dataOpnextbillstate = dataOpnextbillstate;
    }
    public String getMemberCode() {
        return memberCode;
    }
    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }
    public String getMemberName() {
        return memberName;
    }
    public void setMemberName(String memberName) {
        this.memberName = memberName;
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
	public Integer getPprlType() {
		return pprlType;
	}
	public void setPprlType(Integer pprlType) {
		this.pprlType = pprlType;
	}
	/**
	 * Returns the total count unchanged. Nothing here lowers it when couponOnceAnums grows.
	 */
	public Integer getCouponOnceNums() {
		return couponOnceNums;
	}
	public void setCouponOnceNums(Integer couponOnceNums) {
		this.couponOnceNums = couponOnceNums;
	}
	public Integer getCouponOnceUnum() {
		return couponOnceUnum;
	}
	public void setCouponOnceUnum(Integer couponOnceUnum) {
		this.couponOnceUnum = couponOnceUnum;
	}
	public Integer getCouponOnceAnums() {
		return couponOnceAnums;
	}
	/**
	 * Stores the used count as given, with no upper bound checked against couponOnceNums or
	 * couponOnceUnum.
	 */
	public void setCouponOnceAnums(Integer couponOnceAnums) {
		this.couponOnceAnums = couponOnceAnums;
	}
	
	public String getPprlTerm() {
		return pprlTerm;
	}
	/**
	 * Stores the condition text without trimming or validation, so surrounding spaces reach the
	 * code that compares it.
	 */
	public void setPprlTerm(String pprlTerm) {
		this.pprlTerm = pprlTerm;
	}
	public BigDecimal getGoodsMinnum() {
		return goodsMinnum;
	}
	public void setGoodsMinnum(BigDecimal goodsMinnum) {
		this.goodsMinnum = goodsMinnum;
	}
	public BigDecimal getGoodsNum() {
		return goodsNum;
	}
	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}
	public BigDecimal getGoodsOneweight() {
		return goodsOneweight;
	}
	public void setGoodsOneweight(BigDecimal goodsOneweight) {
		this.goodsOneweight = goodsOneweight;
	}
	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}
	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}
	public BigDecimal getGoodsNum1() {
		return goodsNum1;
	}
	public void setGoodsNum1(BigDecimal goodsNum1) {
		this.goodsNum1 = goodsNum1;
	}
	public String getPartsnameNumunit1() {
		return partsnameNumunit1;
	}
	public void setPartsnameNumunit1(String partsnameNumunit1) {
		this.partsnameNumunit1 = partsnameNumunit1;
	}
	public String getPartsnameNumunit() {
		return partsnameNumunit;
	}
	public void setPartsnameNumunit(String partsnameNumunit) {
		this.partsnameNumunit = partsnameNumunit;
	}
	public String getPartsnameWeightunit() {
		return partsnameWeightunit;
	}
	public void setPartsnameWeightunit(String partsnameWeightunit) {
		this.partsnameWeightunit = partsnameWeightunit;
	}
	public String getPricesetType() {
		return pricesetType;
	}
	/**
	 * Accepts any string, including values other than "0" and "1", which the stored label does not
	 * describe.
	 */
	public void setPricesetType(String pricesetType) {
		this.pricesetType = pricesetType;
	}
	public BigDecimal getPricesetAllprice() {
		return pricesetAllprice;
	}
	public void setPricesetAllprice(BigDecimal pricesetAllprice) {
		this.pricesetAllprice = pricesetAllprice;
	}
	public BigDecimal getPricesetNprice1() {
		return pricesetNprice1;
	}
	public void setPricesetNprice1(BigDecimal pricesetNprice1) {
		this.pricesetNprice1 = pricesetNprice1;
	}
	public BigDecimal getPricesetChannenprice() {
		return pricesetChannenprice;
	}
	public void setPricesetChannenprice(BigDecimal pricesetChannenprice) {
		this.pricesetChannenprice = pricesetChannenprice;
	}
	public Integer getPartRebate() {
		return partRebate;
	}
	/**
	 * Stores the flag as given. A value other than 1 or 2 is kept without complaint and reaches
	 * whatever code reads it.
	 */
	public void setPartRebate(Integer partRebate) {
		this.partRebate = partRebate;
	}
	
}
