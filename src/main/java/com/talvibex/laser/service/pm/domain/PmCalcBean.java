/*
 * Serves as the working record for one promotion calculation. It holds the order being priced, the
 * promotion and coupon in play, running totals, the discount result with its messages and gifts,
 * and maps of SKU and rule data. Every member is a plain field with accessors and no logic, except
 * isResidualCostFlag, which turns a nullable flag into a primitive. The rule maps are public
 * fields as well as accessor properties, so writes made either way are seen by both. Serialization
 * works only if the objects held in its fields can be serialized too.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import com.talvibex.laser.service.pm.model.PmUserCoupon;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class PmCalcBean extends BaseDomain implements Serializable{
	/**
	 * Fixed serialization version; changing it makes previously serialized instances fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 787709025077180966L;
	/**
	 * Primitive, so it starts as false until set.
	 */
	boolean ave;//平均价计算
	/**
	 * Fields declared without a modifier, such as this one and skuGoodsMap, are package-private:
	 * classes in the same package can read or replace them directly without going through the
	 * accessors.
	 */
	PmOrderDomain pmOrderDomain;//促销订单
	
	/**
	 * 【新】注意！用这两个为准
	 * 以关联活动code关联规则map为【全都不放】
	 * FullGiftMapAll-out中符合的放这里
	 * fullFoldMapAll-out中符合满赠的放这里
	 */
	public Map<String,Object> fullFoldMapAll,FullGiftMapAll;
	
	/**
	 * Public and capitalized, so any code holding the bean can assign these maps directly; the
	 * setters write the same fields, so neither path overrides the other.
	 */
	public Map<String,Object> FullFoldMap,FullGiftMap;
	
	PmUserCoupon pmUserCoupon;
	//0活动1卷
	@ColumnName(value="0活动1卷")
    private String promotionInType;
	//营销编号
    @ColumnName(value="营销基本编号")
    private String pbCode;
    //营销名称
    @ColumnName(value="营销名称")
    private String pbName;
    
    @ColumnName(value="营销Code")
    private String promotionCode;
    
    private String promotionName;
    
    /**
     * The BigDecimal totals start as null, not zero, so arithmetic on a total that was never set
     * throws NullPointerException.
     */
    private BigDecimal sumAveMoney;//总平均价
    
    private BigDecimal sumMoney;//总金额
    
    private BigDecimal sumRefMoney;//运费
    
    private BigDecimal sumNum;//总数量
    
    private BigDecimal sumWeight;//总重量
    
    private BigDecimal disMoney;//优惠金额
    
    private BigDecimal disAmt;//总优惠前金额
    
    /**
     * Nothing in this class caps disMoney at disTopMoney; any limit is applied by the code that
     * sets the values.
     */
    private BigDecimal disTopMoney;//优惠最大金额
    
    private Integer discType;//折扣类型,0为商家折扣
    
    PmCheckBean pmCheckBean;
    
    private BigDecimal logisMoney;//配送运费

    private String disMsg;//优惠描述

    private String disNextMsg;//再次优惠描述

    /**
     * The setter stores the list it is given and the getter returns that same list, so changes
     * made through either reference alter the bean's contents.
     */
    private List<PmGoodsBean> giftList;//赠品属性 类目赠品，买赠，好评晒单
    
    Map<String,PmSkuDomain> skuGoodsMap;
    
    private List<PmContractGoodsDomain> oldskuList;
    
    Map<String, String> skuNoMap;
    
    private SkuBean skuBean;
    
    private Date promotionBegintime;
    
    private Date promotionEndtime;
    
    private BigDecimal promotionPamt;
    
    private String tenantCode;

	/**
	 * Reads the primitive flag, so it returns false when the flag was never set.
	 */
	public boolean isAve() {
		return ave;
	}

	public void setAve(boolean ave) {
		this.ave = ave;
	}

	public Map<String, Object> getFullFoldMapAll() {
		return fullFoldMapAll;
	}

	public void setFullFoldMapAll(Map<String, Object> fullFoldMapAll) {
		this.fullFoldMapAll = fullFoldMapAll;
	}

	/**
	 * Maps to the capitalized public field FullGiftMapAll, while its partner fullFoldMapAll is
	 * lowercase; both are also reachable as fields.
	 */
	public Map<String, Object> getFullGiftMapAll() {
		return FullGiftMapAll;
	}

	public void setFullGiftMapAll(Map<String, Object> fullGiftMapAll) {
		FullGiftMapAll = fullGiftMapAll;
	}

	public PmOrderDomain getPmOrderDomain() {
		return pmOrderDomain;
	}

	public Map<String, Object> getFullFoldMap() {
		return FullFoldMap;
	}

	public void setFullFoldMap(Map<String, Object> fullFoldMap) {
		FullFoldMap = fullFoldMap;
	}

	public Map<String, Object> getFullGiftMap() {
		return FullGiftMap;
	}

	public void setFullGiftMap(Map<String, Object> fullGiftMap) {
		FullGiftMap = fullGiftMap;
	}

	public void setPmOrderDomain(PmOrderDomain pmOrderDomain) {
		this.pmOrderDomain = pmOrderDomain;
	}

	public PmUserCoupon getPmUserCoupon() {
		return pmUserCoupon;
	}

	public void setPmUserCoupon(PmUserCoupon pmUserCoupon) {
		this.pmUserCoupon = pmUserCoupon;
	}

	public String getPromotionInType() {
		return promotionInType;
	}

	public void setPromotionInType(String promotionInType) {
		this.promotionInType = promotionInType;
	}

	public String getPbCode() {
		return pbCode;
	}

	public void setPbCode(String pbCode) {
		this.pbCode = pbCode;
	}

	public String getPbName() {
		return pbName;
	}

	public void setPbName(String pbName) {
		this.pbName = pbName;
	}

	public String getPromotionName() {
		return promotionName;
	}

	public void setPromotionName(String promotionName) {
		this.promotionName = promotionName;
	}

	public BigDecimal getSumAveMoney() {
		return sumAveMoney;
	}

	public void setSumAveMoney(BigDecimal sumAveMoney) {
		this.sumAveMoney = sumAveMoney;
	}

	public BigDecimal getDisAmt() {
		return disAmt;
	}

	public void setDisAmt(BigDecimal disAmt) {
		this.disAmt = disAmt;
	}

	public Map<String, PmSkuDomain> getSkuGoodsMap() {
		return skuGoodsMap;
	}

	public void setSkuGoodsMap(Map<String, PmSkuDomain> skuGoodsMap) {
		this.skuGoodsMap = skuGoodsMap;
	}

	public List<PmContractGoodsDomain> getOldskuList() {
		return oldskuList;
	}

	public void setOldskuList(List<PmContractGoodsDomain> oldskuList) {
		this.oldskuList = oldskuList;
	}

	public SkuBean getSkuBean() {
		return skuBean;
	}

	public void setSkuBean(SkuBean skuBean) {
		this.skuBean = skuBean;
	}

	public BigDecimal getPromotionPamt() {
		return promotionPamt;
	}

	public void setPromotionPamt(BigDecimal promotionPamt) {
		this.promotionPamt = promotionPamt;
	}

	public Date getPromotionBegintime() {
		return promotionBegintime;
	}

	public void setPromotionBegintime(Date promotionBegintime) {
		this.promotionBegintime = promotionBegintime;
	}

	public Date getPromotionEndtime() {
		return promotionEndtime;
	}

	public void setPromotionEndtime(Date promotionEndtime) {
		this.promotionEndtime = promotionEndtime;
	}

	public Map<String, String> getSkuNoMap() {
		return skuNoMap;
	}

	public void setSkuNoMap(Map<String, String> skuNoMap) {
		this.skuNoMap = skuNoMap;
	}

	public List<PmGoodsBean> getGiftList() {
		return giftList;
	}

	public void setGiftList(List<PmGoodsBean> giftList) {
		this.giftList = giftList;
	}

	public String getDisNextMsg() {
		return disNextMsg;
	}

	public void setDisNextMsg(String disNextMsg) {
		this.disNextMsg = disNextMsg;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getDisMsg() {
		return disMsg;
	}

	public void setDisMsg(String disMsg) {
		this.disMsg = disMsg;
	}

	public String getPromotionCode() {
		return promotionCode;
	}

	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}

	public BigDecimal getSumMoney() {
		return sumMoney;
	}

	public void setSumMoney(BigDecimal sumMoney) {
		this.sumMoney = sumMoney;
	}

	public BigDecimal getSumRefMoney() {
		return sumRefMoney;
	}

	public void setSumRefMoney(BigDecimal sumRefMoney) {
		this.sumRefMoney = sumRefMoney;
	}

	public BigDecimal getSumNum() {
		return sumNum;
	}

	public void setSumNum(BigDecimal sumNum) {
		this.sumNum = sumNum;
	}

	public BigDecimal getSumWeight() {
		return sumWeight;
	}

	public void setSumWeight(BigDecimal sumWeight) {
		this.sumWeight = sumWeight;
	}

	public BigDecimal getDisMoney() {
		return disMoney;
	}

	public void setDisMoney(BigDecimal disMoney) {
		this.disMoney = disMoney;
	}

	public Integer getDiscType() {
		return discType;
	}

	public void setDiscType(Integer discType) {
		this.discType = discType;
	}

	public PmCheckBean getPmCheckBean() {
		return pmCheckBean;
	}

	public void setPmCheckBean(PmCheckBean pmCheckBean) {
		this.pmCheckBean = pmCheckBean;
	}

	public BigDecimal getLogisMoney() {
		return logisMoney;
	}

	public void setLogisMoney(BigDecimal logisMoney) {
		this.logisMoney = logisMoney;
	}

	public BigDecimal getDisTopMoney() {
		return disTopMoney;
	}

	public void setDisTopMoney(BigDecimal disTopMoney) {
		this.disTopMoney = disTopMoney;
	}

	/**
	 * Declared after the accessor block but is an ordinary instance field that starts as null.
	 */
	private List<PmContractGoodsDomain> pmContractGoodsDomainList;

	public List<PmContractGoodsDomain> getPmContractGoodsDomainList() {
		return pmContractGoodsDomainList;
	}

	public void setPmContractGoodsDomainList(List<PmContractGoodsDomain> pmContractGoodsDomainList) {
		this.pmContractGoodsDomainList = pmContractGoodsDomainList;
	}

	/**
	 * Boxed Boolean with three states, null, true and false; unboxing it in a condition while it
	 * is null throws NullPointerException.
	 */
	private Boolean giftFlag;

	public Boolean getGiftFlag() {
		return giftFlag;
	}

	public void setGiftFlag(Boolean giftFlag) {
		this.giftFlag = giftFlag;
	}

	private BigDecimal sumPmMoney;

	public BigDecimal getSumPmMoney() {
		return sumPmMoney;
	}

	public void setSumPmMoney(BigDecimal sumPmMoney) {
		this.sumPmMoney = sumPmMoney;
	}

	private PmPromotionInDomain pmPromotionInDomain;

	public PmPromotionInDomain getPmPromotionInDomain() {
		return pmPromotionInDomain;
	}

	public void setPmPromotionInDomain(PmPromotionInDomain pmPromotionInDomain) {
		this.pmPromotionInDomain = pmPromotionInDomain;
	}

	/**
	 * Nullable flag; getResidualCostFlag returns it as stored, null included.
	 */
	private Boolean residualCostFlag;

	public Boolean getResidualCostFlag() {
		return residualCostFlag;
	}

	public void setResidualCostFlag(Boolean residualCostFlag) {
		this.residualCostFlag = residualCostFlag;
	}

	/**
	 * Independent of residualCostFlag: nothing here requires an amount when the flag is true or
	 * clears it when the flag is false.
	 */
	private BigDecimal residualCost;

	public BigDecimal getResidualCost() {
		return residualCost;
	}

	public void setResidualCost(BigDecimal residualCost) {
		this.residualCost = residualCost;
	}

	/**
	 * Boolean.TRUE.equals is false for both null and FALSE, so an unset flag reads as false here
	 * while getResidualCostFlag returns null.
	 */
	public boolean isResidualCostFlag() {
		return Boolean.TRUE.equals(residualCostFlag);
	}
}
