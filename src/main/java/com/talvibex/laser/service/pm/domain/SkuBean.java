/*
 * Carries one SKU line through promotion and checkout handling: identity codes (SKU, goods,
 * category, brand, seller, supplier, tenant), quantity, weight, prices, promotion data and string
 * flags that tell later steps what to check. It holds no logic: each accessor reads or replaces
 * one field, so every rule about the values lives in the code that fills and reads the bean. One
 * instance can also carry a list of further SkuBeans and a list of SKU numbers. Because it is
 * Serializable, each non-transient field's runtime value must be serializable too, or writing the
 * bean fails.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class SkuBean extends BaseDomain implements Serializable {
    /**
     * Fixed serialization version; changing it makes instances written under the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = 787709025077180966L;
    /**
     * Package-private, unlike most fields, so classes in this package can read or replace the list
     * directly without going through the accessors.
     */
    List<PmPromotionInDomain> pmlist;
    
    /**
     * Primitive boolean, so it starts false and can never be null, unlike the BigDecimal and
     * String fields, which start null until set.
     */
    private  boolean userCoupFlag;
    /**
     * The price and amount fields below start null, so code that multiplies or sums them must
     * check for null before calling BigDecimal methods.
     */
    @ColumnName("优惠后单价")
    private BigDecimal contractGoodsPrice;
    //优惠后金额
    @ColumnName("优惠销售含税金额")
    private BigDecimal contractGoodsMoney;
    // 不优惠的金额
    @ColumnName("原价销售含税金额")
    private BigDecimal contractGoodsInmoney;
    /**
     * The field name starts with a capital letter; the setter assigns it without this. because the
     * parameter name differs only in case, so the two never collide.
     */
    private PmPromotionInDomain NewPmPromotionInDomain;
    /**
     * Stored as a String, so the type codes in its label must be compared as text, e.g.
     * "1".equals(value), not as numbers.
     */
    @ColumnName("商品类型：0正常1赠品2包装")
    private String contractGoodsGtype;
    @ColumnName("SKU编号")
    private String skuCode;
    @ColumnName("SKU货品编号")
    private String skuNo;
    private String goodsNo;
    /**
     * List form of the SKU number; nothing here keeps it consistent with skuNo, so each holds
     * whatever its setter last received.
     */
    private List<String> skuNoList;
    /**
     * Integer, not int, so it can be null as well as 0 or 1; comparing a null value with == 0
     * unboxes it and throws NullPointerException.
     */
    @ColumnName("选择0选择1未选择")
    private Integer shoppingGoodsCheck;
    @ColumnName("分类代码")
    private String classtreeCode;
    @ColumnName("商铺分类代码")
    private String classtreeShopcode;
    /**
     * Quantity and weight are separate values; nothing here derives one from the other.
     */
    @ColumnName("购买数量")
    private BigDecimal goodsNum;
    @ColumnName("购买重量")
    private BigDecimal goodsWeight;
    @ColumnName("品牌CODE")
    private String brandCode;
    @ColumnName("类型代码")
    private String pntreeCode;
    @ColumnName("当前价/挂牌价")
    private BigDecimal pricesetNprice;
    @ColumnName("积分")
    private BigDecimal pricesetRefrice;
    @ColumnName("卖家/商家代码")
    private String memberCode;
    
    /**
     * Package-private like pmlist, so same-package code can bypass its accessors.
     */
    PmCheckBean pmCheckBean;
    
    private String channelCode;
    @ColumnName("供应商代码")
    private String memberCcode;
    //结算是否检查sku
    private String checkSku;
    
    /**
     * The check flags are Strings rather than booleans, so null, empty text and any other text are
     * all distinct values to whoever reads them.
     */
    private String checkBargain;
    
    private String checkMemberCode;
    
    private String buyType;
    
    @ColumnName("租户ID")
    private String tenantCode;
    
    /**
     * A SkuBean can hold further SkuBeans; nothing limits the depth or stops a bean from listing
     * itself, so code that walks this list recursively has to guard against cycles.
     */
    List<SkuBean> skuBeanList;
    @ColumnName("订单单据号")
    private String contractBillcode;
    

    public List<PmPromotionInDomain> getPmlist() {
        return pmlist;
    }

    public void setPmlist(List<PmPromotionInDomain> pmlist) {
        // Stores the caller's list reference itself, not a copy, so later changes to that list
        // show through getPmlist.
        this.pmlist = pmlist;
    }

    public boolean isUserCoupFlag() {
        return userCoupFlag;
    }

    public void setUserCoupFlag(boolean userCoupFlag) {
        this.userCoupFlag = userCoupFlag;
    }

    

    public PmPromotionInDomain getNewPmPromotionInDomain() {
        return NewPmPromotionInDomain;
    }

    public void setNewPmPromotionInDomain(PmPromotionInDomain newPmPromotionInDomain) {
        NewPmPromotionInDomain = newPmPromotionInDomain;
    }

    public BigDecimal getContractGoodsPrice() {
        return contractGoodsPrice;
    }

    public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
        this.contractGoodsPrice = contractGoodsPrice;
    }

    public BigDecimal getContractGoodsMoney() {
        return contractGoodsMoney;
    }

    public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
        this.contractGoodsMoney = contractGoodsMoney;
    }

    public BigDecimal getContractGoodsInmoney() {
        return contractGoodsInmoney;
    }

    public void setContractGoodsInmoney(BigDecimal contractGoodsInmoney) {
        this.contractGoodsInmoney = contractGoodsInmoney;
    }

    public String getContractGoodsGtype() {
        return contractGoodsGtype;
    }

    public void setContractGoodsGtype(String contractGoodsGtype) {
        this.contractGoodsGtype = contractGoodsGtype;
    }

    public List<String> getSkuNoList() {
        return skuNoList;
    }

    public void setSkuNoList(List<String> skuNoList) {
        // Holds the given list by reference, the same way setPmlist does.
        this.skuNoList = skuNoList;
    }

	public String getBuyType() {
		return buyType;
	}

	public void setBuyType(String buyType) {
		this.buyType = buyType;
	}

	public String getCheckMemberCode() {
		return checkMemberCode;
	}

	public void setCheckMemberCode(String checkMemberCode) {
		this.checkMemberCode = checkMemberCode;
	}

	public String getCheckBargain() {
		return checkBargain;
	}

	public void setCheckBargain(String checkBargain) {
		this.checkBargain = checkBargain;
	}

	public String getCheckSku() {
		return checkSku;
	}

	public void setCheckSku(String checkSku) {
		this.checkSku = checkSku;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public PmCheckBean getPmCheckBean() {
		return pmCheckBean;
	}

	public void setPmCheckBean(PmCheckBean pmCheckBean) {
		this.pmCheckBean = pmCheckBean;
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

	public Integer getShoppingGoodsCheck() {
		return shoppingGoodsCheck;
	}

	public void setShoppingGoodsCheck(Integer shoppingGoodsCheck) {
		this.shoppingGoodsCheck = shoppingGoodsCheck;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public String getBrandCode() {
		return brandCode;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	public String getPntreeCode() {
		return pntreeCode;
	}

	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public BigDecimal getPricesetRefrice() {
		return pricesetRefrice;
	}

	public void setPricesetRefrice(BigDecimal pricesetRefrice) {
		this.pricesetRefrice = pricesetRefrice;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public List<SkuBean> getSkuBeanList() {
		return skuBeanList;
	}

	public void setSkuBeanList(List<SkuBean> skuBeanList) {
		// Also kept by reference, so the caller and this bean share one list.
		this.skuBeanList = skuBeanList;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	private String discountCode;

	public String getDiscountCode() {
		return discountCode;
	}

	public void setDiscountCode(String discountCode) {
		this.discountCode = discountCode;
	}

	private String usercouponOcode2;

	public String getUsercouponOcode2() {
		return usercouponOcode2;
	}

	public void setUsercouponOcode2(String usercouponOcode2) {
		this.usercouponOcode2 = usercouponOcode2;
	}
}
