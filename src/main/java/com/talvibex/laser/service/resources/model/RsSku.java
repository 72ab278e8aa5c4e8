/*
 * Holds one SKU record as a mutable bean: identifiers and codes, brand, channel, member, user and
 * tenant names, several price, quantity and weight figures, custom-order and flooring attributes,
 * three bond tiers, inventory-level numbers and an attached list of RsGoodsFileDomain objects.
 * There is no logic beyond accessors: each getter returns its field directly and each setter only
 * assigns, so no field is derived from or kept in step with another. Many String setters trim
 * their input and keep null as null, while the others store the string exactly as passed. No call
 * order is required; a fresh instance has every field null.
 */
package com.talvibex.laser.service.resources.model;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * No constructor is declared, so only the implicit no-arg constructor exists and every field
 * starts as null. equals and hashCode are not overridden, so two instances holding identical
 * values are still different keys in a HashSet or HashMap. Nothing is synchronized, so an instance
 * shared between threads needs outside coordination.
 */
public class RsSku {
    /**
     * Boxed Integer, null until setSkuId is called; unboxing it into an int while still null
     * throws NullPointerException.
     */
    private Integer skuId;

    /**
     * Independent of skuOldcode, skuCodeOld and skuCodeStr. Setting one never updates the others,
     * so code that reads a different code field sees its own value, or null.
     */
    private String skuCode;

    private String skuOldcode;

    private String skuName;

    private String spuCode;

    /**
     * pricesetCurrency and pricesetCurrency1 are separate fields with separate setters that both
     * trim; writing one leaves the other unchanged.
     */
    private String pricesetCurrency;
    
    private String pricesetCurrency1;

    private String skuRemark;

    private String brandCode;

    private String brandName;

    private String goodsName;

    private String goodsShowname;

    private String pntreeCode;

    private String pntreeName;

    private String goodsCode;

    private String goodsOldcode;

    /**
     * Numeric state kept apart from dataStateStr. Calling setDataState does not refresh the string
     * form, so the two can disagree unless both are set.
     */
    private Integer dataState;

    private Integer dataOpbillstate;

    private Integer dataOpnextbillstate;

    /**
     * java.util.Date is mutable and is stored by reference, so a caller who later changes the
     * passed Date also changes what the getter returns.
     */
    private Date goodsSdate;

    private Date goodsEdate;

    private String skuShowno;

    private String goodsShowno;

    private String channelName;

    private String mschannelName;

    private String memberCname;

    private String memberName;

    private String memberCode;

    private String memberMcode;

    private String memberMname;

    private String memberCcode;

    private String memberBcode;

    private String memberBname;

    private String goodsClass;

    private String mschannelCode;

    /**
     * BigDecimal equality includes scale: new BigDecimal("1.0").equals(new BigDecimal("1.00")) is
     * false, while compareTo returns 0. Compare the price fields with compareTo when only the
     * amount matters.
     */
    private BigDecimal pricesetNprice;

    private BigDecimal pricesetMakeprice;

    private BigDecimal pricesetBaseprice;

    private BigDecimal pricesetAsprice;

    private BigDecimal pricesetRefrice;

    private BigDecimal pricesetPrefprice;

    private BigDecimal pricesetInsideprice;

    /**
     * Only setGmtCreate writes this field; nothing in the class stamps creation or modification
     * times on its own.
     */
    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private String appmanageIcode;

    private String tenantCode;

    /**
     * Stored as given. The class never checks goodsNum or goodsOrdnum against this value.
     */
    private BigDecimal goodsMinnum;

    private BigDecimal goodsOneweight;

    /**
     * Unit text for the quantity fields, trimmed by its setter. partsnameNumunit1 further down is
     * a separate field that is not trimmed.
     */
    private String partsnameNumunit;

    private String partsnameWeightunit;

    private BigDecimal goodsWeight;

    /**
     * Each quantity field has a matching weight field, such as goodsNum with goodsWeight. The
     * class never multiplies a quantity by goodsOneweight, so every weight must be set explicitly.
     */
    private BigDecimal goodsNum;
    
    private BigDecimal goodsSupplynum;
    
    private BigDecimal goodsSupplyweight;

    private BigDecimal goodsAhnum;

    private BigDecimal goodsAhweight;

    private BigDecimal goodsHangnum;
    
    private BigDecimal goodsHangweight;

    private BigDecimal goodsOrdnum;

    private BigDecimal goodsOrdweight;

    private BigDecimal goodsSenum;
    
    private BigDecimal goodsSeweight;
    
    private String classtreeCode;
    
    private String classtreeShopcode;

    private String classtreeName;
    
    private String classtreeShopname;

    private String ginfoCode;
    
    private String goodsEocode;

    private Date skuOdate;

    private Date skuHdate;
    
    private BigDecimal goodsSalesvolume;
    
    private String skuBarcode;
    
    private String saleChannel;
    
    private String goodsOrigin;
    
    private String goodsSp;
    
    private String skuNo;
    
    private String goodsNo;
    
    /**
     * Boxed Integer. Sorting a list of SKUs by this value with a plain natural-order comparator
     * throws NullPointerException on any element where it was never set.
     */
    private Integer skuSort;
    
    private String channelCode;
    
    private String skuEocode;
    
    private String skuCodeOld;
    
    private String goodsPro;
    
    private String goodsType;
    
    private String dataPic;
    
    private String freightTemCode;
    
    /**
     * channelVer and channelTver are independent Integers, neither incremented nor compared by
     * this class.
     */
    private Integer channelVer;
    
    private Integer channelTver;
    
    private String pricesetType;
    
    private String pricesetPro;
    
    private BigDecimal pricesetAllprice;
    
    /**
     * The fields ending in 1 (pricesetNprice1, goodsSenum1, goodsNum1 and the rest) are distinct
     * from their unsuffixed counterparts; nothing copies values between the pairs.
     */
    private BigDecimal pricesetNprice1;
    
    private BigDecimal goodsSenum1;

    private BigDecimal goodsNum1;
    
    private String partsnameNumunit1;
  
    private BigDecimal goodsSupplynum1;
    
    private BigDecimal goodsAhnum1;

    private BigDecimal goodsHangnum1;
    
    private BigDecimal goodsTopnum1;

    private BigDecimal goodsOrdnum1;
    
 
    /**
     * goodsUnitstr, goodsWeightstr, skuCodeStr and dataStateStr are plain strings whose setters do
     * not trim. None is built from the numeric or code fields, so each stays null until set
     * directly.
     */
    private String goodsUnitstr;

    private String goodsWeightstr;

    private String skuCodeStr;

    private String dataStateStr;
    
    private BigDecimal goodsTopnum;

    private BigDecimal goodsTopweight;

    private String goodsPp;
    
    /**
     * Starts null, not as an empty list, so callers must check for null before iterating.
     */
    private  List<RsGoodsFileDomain>	rsGoodsFileDomainList;

    private BigDecimal pricesetChannenprice;
    
    /**
     * Integer, whereas goodsSale1 further down is a BigDecimal; the two are unrelated fields with
     * separate accessors.
     */
    private Integer goodsSale;
    /**
     * The four user fields have setters that store the string untrimmed.
     */
    private String userCode;
    private String userName;
    private String userEcode;
    private String userEname;
    //超保数
    private BigDecimal goodsShortNum;
    //安保数
    private BigDecimal goodsStressNum;
    //充裕数
    private BigDecimal goodsEnoughNum;

    /**
     * Getter and setter placed ahead of some field declarations; the order of members inside a
     * Java class body does not affect access.
     */
    public BigDecimal getGoodsTopnum() {
        return goodsTopnum;
    }

    public void setGoodsTopnum(BigDecimal goodsTopnum) {
        this.goodsTopnum = goodsTopnum;
    }

    public BigDecimal getGoodsTopweight() {
        return goodsTopweight;
    }

    public void setGoodsTopweight(BigDecimal goodsTopweight) {
        this.goodsTopweight = goodsTopweight;
    }


    /**
     * 布料-强化地板
     */
    private String material;

    /**
     * 颜色-强化地板
     */
    private String colour;

    /**
     * 长度-强化地板
     */
    private String lengthStr;

    /**
     * 宽度-强化地板
     */
    private String wide;

    /**
     * 高度-强化地板
     */
    private String high;

    /**
     * 包装方式-强化地板
     */
    private String packMethod;

    /**
     * 工艺-强化地板
     */
    private String craft;

    /**
     * The seven flooring attributes (material through craft) are Strings stored untrimmed.
     * lengthStr, wide and high hold text such as "1200", not numbers, and nothing here parses
     * them.
     */
    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getColour() {
        return colour;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public String getLengthStr() {
        return lengthStr;
    }

    public void setLengthStr(String lengthStr) {
        this.lengthStr = lengthStr;
    }

    public String getWide() {
        return wide;
    }

    public void setWide(String wide) {
        this.wide = wide;
    }

    public String getHigh() {
        return high;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public String getPackMethod() {
        return packMethod;
    }

    public void setPackMethod(String packMethod) {
        this.packMethod = packMethod;
    }

    public String getCraft() {
        return craft;
    }

    public void setCraft(String craft) {
        this.craft = craft;
    }

    /**
     * Refers to businessType, declared further down; Java lets members use fields declared later
     * in the class body, so moving declarations changes nothing at runtime.
     */
    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public String getCustomType() {
        return customType;
    }

    public void setCustomType(String customType) {
        this.customType = customType;
    }

    /**
     * Flag kept as a boxed Integer. Integer.valueOf caches only -128 to 127, so comparing two
     * boxed values with == may work for small flags but fails for larger ones; use equals or
     * intValue.
     */
    public Integer getIsCustomFee() {
        return isCustomFee;
    }

    public void setIsCustomFee(Integer isCustomFee) {
        this.isCustomFee = isCustomFee;
    }

    /**
     * Returns the fee exactly as set, possibly null; no check ties a non-null fee to isCustomFee.
     */
    public BigDecimal getCustomFee() {
        return customFee;
    }

    public void setCustomFee(BigDecimal customFee) {
        this.customFee = customFee;
    }

    public String getCustomSize() {
        return customSize;
    }

    public void setCustomSize(String customSize) {
        this.customSize = customSize;
    }

    /**
     * Boxed Integer flag; a null result means it was never set, which is different from a stored
     * 0.
     */
    public Integer getIsChamfer() {
        return isChamfer;
    }

    public void setIsChamfer(Integer isChamfer) {
        this.isChamfer = isChamfer;
    }

    public BigDecimal getChamferFee() {
        return chamferFee;
    }

    public void setChamferFee(BigDecimal chamferFee) {
        this.chamferFee = chamferFee;
    }

    /**
     * Kept as a String, unlike skuId, which is an Integer.
     */
    public String getCustomSkuId() {
        return customSkuId;
    }

    public void setCustomSkuId(String customSkuId) {
        this.customSkuId = customSkuId;
    }

    public String getChangeColor() {
        return changeColor;
    }

    public void setChangeColor(String changeColor) {
        this.changeColor = changeColor;
    }

    public String getChangeSize() {
        return changeSize;
    }

    public void setChangeSize(String changeSize) {
        this.changeSize = changeSize;
    }

    public BigDecimal getChangeColorFee() {
        return changeColorFee;
    }

    public void setChangeColorFee(BigDecimal changeColorFee) {
        this.changeColorFee = changeColorFee;
    }

    /**
     * Independent of customSkuId; setting the flag does not require or fill that id.
     */
    public Integer getIsCustomSku() {
        return isCustomSku;
    }

    public void setIsCustomSku(Integer isCustomSku) {
        this.isCustomSku = isCustomSku;
    }

    /**
     * 库存数
     */
    private Integer inventoryNum;

    /**
     * An Integer count, while the other quantity fields are BigDecimal, so fractional values
     * cannot be held here.
     */
    public Integer getInventoryNum() {
        return inventoryNum;
    }

    public void setInventoryNum(Integer inventoryNum) {
        this.inventoryNum = inventoryNum;
    }

    /**
     * 是否设置保函
     */
    private Integer isSetBond;

    /**
     * 月均销量
     */
    private BigDecimal goodsSaleMonthAvg;

    /**
     * 区间、数
     */
    private BigDecimal bondRangemin1;
    /**
     * Upper bound paired with bondRangemin1. Nothing checks that the minimum is at most the
     * maximum or that the three tiers do not overlap; for example min 10 with max 5 is stored
     * unchanged.
     */
    private BigDecimal bondRangemax1;
    /**
     * 保证金比例
     */
    private BigDecimal bondProportion1;

    /**
     * 区间、数
     */
    private BigDecimal bondRangemin2;
    /**
     * Second tier, same shape as the first; each tier is written only through its own setters.
     */
    private BigDecimal bondRangemax2;
    /**
     * 保证金比例
     */
    private BigDecimal bondProportion2;

    /**
     * 区间、数
     */
    private BigDecimal bondRangemin3;
    /**
     * Third and last tier; the class has no fourth tier and no list form of the tiers.
     */
    private BigDecimal bondRangemax3;
    /**
     * 保证金比例
     */
    private BigDecimal bondProportion3;

    /**
     * Flag read on its own; setting it does not require any bondRange or bondProportion field to
     * be filled.
     */
    public Integer getIsSetBond() {
        return isSetBond;
    }

    public BigDecimal getGoodsSaleMonthAvg() {
        return goodsSaleMonthAvg;
    }

    public BigDecimal getBondRangemin1() {
        return bondRangemin1;
    }

    public BigDecimal getBondRangemax1() {
        return bondRangemax1;
    }

    /**
     * Stored exactly as passed; the class does not fix a scale, so 5 and 0.05 are both kept
     * unchanged, and the meaning depends on the code that reads it.
     */
    public BigDecimal getBondProportion1() {
        return bondProportion1;
    }

    public BigDecimal getBondRangemin2() {
        return bondRangemin2;
    }

    public BigDecimal getBondRangemax2() {
        return bondRangemax2;
    }

    public BigDecimal getBondProportion2() {
        return bondProportion2;
    }

    public BigDecimal getBondRangemin3() {
        return bondRangemin3;
    }

    public BigDecimal getBondRangemax3() {
        return bondRangemax3;
    }

    public BigDecimal getBondProportion3() {
        return bondProportion3;
    }

    /**
     * Setters for the bond group follow all of its getters; each writes only its own field.
     */
    public void setIsSetBond(Integer isSetBond) {
        this.isSetBond = isSetBond;
    }

    public void setGoodsSaleMonthAvg(BigDecimal goodsSaleMonthAvg) {
        this.goodsSaleMonthAvg = goodsSaleMonthAvg;
    }

    public void setBondRangemin1(BigDecimal bondRangemin1) {
        this.bondRangemin1 = bondRangemin1;
    }

    public void setBondRangemax1(BigDecimal bondRangemax1) {
        this.bondRangemax1 = bondRangemax1;
    }

    public void setBondProportion1(BigDecimal bondProportion1) {
        this.bondProportion1 = bondProportion1;
    }

    public void setBondRangemin2(BigDecimal bondRangemin2) {
        this.bondRangemin2 = bondRangemin2;
    }

    public void setBondRangemax2(BigDecimal bondRangemax2) {
        this.bondRangemax2 = bondRangemax2;
    }

    public void setBondProportion2(BigDecimal bondProportion2) {
        this.bondProportion2 = bondProportion2;
    }

    public void setBondRangemin3(BigDecimal bondRangemin3) {
        this.bondRangemin3 = bondRangemin3;
    }

    public void setBondRangemax3(BigDecimal bondRangemax3) {
        this.bondRangemax3 = bondRangemax3;
    }

    public void setBondProportion3(BigDecimal bondProportion3) {
        this.bondProportion3 = bondProportion3;
    }

    /**
     * Returns goodsShortNum; goodsShortDefNum is a separate field, so a null here does not fall
     * back to the default value.
     */
    public BigDecimal getGoodsShortNum() {
        return goodsShortNum;
    }

    public void setGoodsShortNum(BigDecimal goodsShortNum) {
        this.goodsShortNum = goodsShortNum;
    }

    public BigDecimal getGoodsStressNum() {
        return goodsStressNum;
    }

    public void setGoodsStressNum(BigDecimal goodsStressNum) {
        this.goodsStressNum = goodsStressNum;
    }

    public BigDecimal getGoodsEnoughNum() {
        return goodsEnoughNum;
    }

    public void setGoodsEnoughNum(BigDecimal goodsEnoughNum) {
        this.goodsEnoughNum = goodsEnoughNum;
    }

    /**
     * Reads a field declared just below these accessors; it is not consulted automatically when
     * goodsShortNum is null.
     */
    public BigDecimal getGoodsShortDefNum() {
        return goodsShortDefNum;
    }

    public void setGoodsShortDefNum(BigDecimal goodsShortDefNum) {
        this.goodsShortDefNum = goodsShortDefNum;
    }

    public BigDecimal getGoodsStressDefNum() {
        return goodsStressDefNum;
    }

    public void setGoodsStressDefNum(BigDecimal goodsStressDefNum) {
        this.goodsStressDefNum = goodsStressDefNum;
    }

    public BigDecimal getGoodsEnoughDefNum() {
        return goodsEnoughDefNum;
    }

    public void setGoodsEnoughDefNum(BigDecimal goodsEnoughDefNum) {
        this.goodsEnoughDefNum = goodsEnoughDefNum;
    }

    /**
     * Boxed Integer, null until set; nothing here computes it from the inventory-level numbers.
     */
    public Integer getInventoryState() {
        return inventoryState;
    }

    public void setInventoryState(Integer inventoryState) {
        this.inventoryState = inventoryState;
    }

    //短缺默认数
    private BigDecimal goodsShortDefNum;
    //紧张默认数
    private BigDecimal goodsStressDefNum;
    //充足默认数
    private BigDecimal goodsEnoughDefNum;
    //压货状态
    private Integer inventoryState;

    /**
     * 业务类型
     */
    @ColumnName("业务类型")
    private Integer businessType;

    /**
     * 供应商
     */
    @ColumnName("供应商")
    private String supplier;

    /**
     * 定制类型
     */
    @ColumnName("定制类型")
    private String customType;

    /**
     * 是否收定制费
     */
    @ColumnName("是否收定制费")
    private Integer isCustomFee;


    /**
     * 定制费费用
     */
    @ColumnName("定制费费用")
    private BigDecimal customFee;

    /**
     * 定制尺寸
     */
    @ColumnName("定制尺寸")
    private String customSize;

    /**
     * 最小面积(平米)
     */
    @ColumnName("最小面积(平米)")
    private BigDecimal goodsSale1;

    /**
     * 是否倒角
     */
    private Integer isChamfer;

    /**
     * 倒角费
     */
    private BigDecimal chamferFee;

    /**
     * 定制型号id
     */
    private String customSkuId;

    /**
     * 变色方法
     */
    private String changeColor;

    /**
     * 变大小方法
     */
    private String changeSize;

    /**
     * 变色费用
     */
    private BigDecimal changeColorFee;

    /**
     * 是否定制型号
     */
    private Integer isCustomSku;

    /**
     * Returns the Integer object itself, so null comes back when no id has been set.
     */
    public Integer getSkuId() {
        return skuId;
    }

    public BigDecimal getGoodsSale1() {
        return goodsSale1;
    }

    public void setGoodsSale1(BigDecimal goodsSale1) {
        this.goodsSale1 = goodsSale1;
    }

    public void setSkuId(Integer skuId) {
        this.skuId = skuId;
    }
    public String getSkuCode() {
        return skuCode;
    }

    /**
     * Trims leading and trailing characters up to U+0020: "  A01 " becomes "A01", an all-blank "
     * " becomes the empty string, and null stays null. A full-width space U+3000 is not removed by
     * String.trim.
     */
    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode == null ? null : skuCode.trim();
    }

    public String getSkuOldcode() {
        return skuOldcode;
    }

    public void setSkuOldcode(String skuOldcode) {
        this.skuOldcode = skuOldcode == null ? null : skuOldcode.trim();
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName == null ? null : skuName.trim();
    }

    public String getSpuCode() {
        return spuCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode == null ? null : spuCode.trim();
    }

    public String getPricesetCurrency() {
        return pricesetCurrency;
    }

    public void setPricesetCurrency(String pricesetCurrency) {
        this.pricesetCurrency = pricesetCurrency == null ? null : pricesetCurrency.trim();
    }

    public String getPricesetCurrency1() {
        return pricesetCurrency1;
    }

    public void setPricesetCurrency1(String pricesetCurrency1) {
        // Same null-then-trim pattern as the other trimming setters, only written without spaces.
        this.pricesetCurrency1 = pricesetCurrency1==null?null:pricesetCurrency1.trim();
    }

    public String getSkuRemark() {
        return skuRemark;
    }

    public void setSkuRemark(String skuRemark) {
        this.skuRemark = skuRemark == null ? null : skuRemark.trim();
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode == null ? null : brandCode.trim();
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName == null ? null : brandName.trim();
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName == null ? null : goodsName.trim();
    }

    public String getGoodsShowname() {
        return goodsShowname;
    }

    public void setGoodsShowname(String goodsShowname) {
        this.goodsShowname = goodsShowname == null ? null : goodsShowname.trim();
    }

    public String getPntreeCode() {
        return pntreeCode;
    }

    public void setPntreeCode(String pntreeCode) {
        this.pntreeCode = pntreeCode == null ? null : pntreeCode.trim();
    }

    public String getPntreeName() {
        return pntreeName;
    }

    public void setPntreeName(String pntreeName) {
        this.pntreeName = pntreeName == null ? null : pntreeName.trim();
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode == null ? null : goodsCode.trim();
    }

    public String getGoodsOldcode() {
        return goodsOldcode;
    }

    public void setGoodsOldcode(String goodsOldcode) {
        this.goodsOldcode = goodsOldcode == null ? null : goodsOldcode.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    /**
     * Stores the Integer unchecked; any value, including null, is accepted.
     */
    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public Integer getDataOpbillstate() {
        return dataOpbillstate;
    }

    public void setDataOpbillstate(Integer dataOpbillstate) {
        this.dataOpbillstate = dataOpbillstate;
    }

    public Integer getDataOpnextbillstate() {
        return dataOpnextbillstate;
    }

    public void setDataOpnextbillstate(Integer dataOpnextbillstate) {
        this.dataOpnextbillstate = dataOpnextbillstate;
    }

    public Date getGoodsSdate() {
        return goodsSdate;
    }

    /**
     * Stored by reference without comparison to goodsEdate, so an end date earlier than the start
     * is accepted.
     */
    public void setGoodsSdate(Date goodsSdate) {
        this.goodsSdate = goodsSdate;
    }

    public Date getGoodsEdate() {
        return goodsEdate;
    }

    public void setGoodsEdate(Date goodsEdate) {
        this.goodsEdate = goodsEdate;
    }

    public String getSkuShowno() {
        return skuShowno;
    }

    public void setSkuShowno(String skuShowno) {
        this.skuShowno = skuShowno == null ? null : skuShowno.trim();
    }

    public String getGoodsShowno() {
        return goodsShowno;
    }

    public void setGoodsShowno(String goodsShowno) {
        this.goodsShowno = goodsShowno == null ? null : goodsShowno.trim();
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName == null ? null : channelName.trim();
    }

    public String getMschannelName() {
        return mschannelName;
    }

    public void setMschannelName(String mschannelName) {
        this.mschannelName = mschannelName == null ? null : mschannelName.trim();
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname == null ? null : memberCname.trim();
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName == null ? null : memberName.trim();
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode == null ? null : memberCode.trim();
    }

    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode == null ? null : memberMcode.trim();
    }

    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname == null ? null : memberMname.trim();
    }

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode == null ? null : memberCcode.trim();
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode == null ? null : memberBcode.trim();
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname == null ? null : memberBname.trim();
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass == null ? null : goodsClass.trim();
    }

    public String getMschannelCode() {
        return mschannelCode;
    }

    public void setMschannelCode(String mschannelCode) {
        this.mschannelCode = mschannelCode == null ? null : mschannelCode.trim();
    }

    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    /**
     * Stores the BigDecimal as given; negative values and null are accepted. Because BigDecimal is
     * immutable, the caller cannot change the stored amount afterwards.
     */
    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }

    public BigDecimal getPricesetMakeprice() {
        return pricesetMakeprice;
    }

    public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
        this.pricesetMakeprice = pricesetMakeprice;
    }

    public BigDecimal getPricesetBaseprice() {
        return pricesetBaseprice;
    }

    public void setPricesetBaseprice(BigDecimal pricesetBaseprice) {
        this.pricesetBaseprice = pricesetBaseprice;
    }

    public BigDecimal getPricesetAsprice() {
        return pricesetAsprice;
    }

    public void setPricesetAsprice(BigDecimal pricesetAsprice) {
        this.pricesetAsprice = pricesetAsprice;
    }

    public BigDecimal getPricesetRefrice() {
        return pricesetRefrice;
    }

    public void setPricesetRefrice(BigDecimal pricesetRefrice) {
        this.pricesetRefrice = pricesetRefrice;
    }

    public BigDecimal getPricesetPrefprice() {
        return pricesetPrefprice;
    }

    public void setPricesetPrefprice(BigDecimal pricesetPrefprice) {
        this.pricesetPrefprice = pricesetPrefprice;
    }

    public BigDecimal getPricesetInsideprice() {
        return pricesetInsideprice;
    }

    public void setPricesetInsideprice(BigDecimal pricesetInsideprice) {
        this.pricesetInsideprice = pricesetInsideprice;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * Stored by reference like the other Date setters; passing null clears the value.
     */
    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    /**
     * Only the ends are trimmed, so " a  b " is stored as "a  b" with its inner spaces kept.
     */
    public void setMemo(String memo) {
        this.memo = memo == null ? null : memo.trim();
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode == null ? null : appmanageIcode.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    public BigDecimal getGoodsMinnum() {
        return goodsMinnum;
    }

    /**
     * Stored without any rounding, so 0.5 and 0.50 keep their different scales.
     */
    public void setGoodsMinnum(BigDecimal goodsMinnum) {
        this.goodsMinnum = goodsMinnum;
    }

    public BigDecimal getGoodsOneweight() {
        return goodsOneweight;
    }

    public void setGoodsOneweight(BigDecimal goodsOneweight) {
        this.goodsOneweight = goodsOneweight;
    }

    public String getPartsnameNumunit() {
        return partsnameNumunit;
    }

    /**
     * Trims, unlike setPartsnameNumunit1, so a unit passed as " box " is stored as "box" here but
     * keeps its spaces in the other field.
     */
    public void setPartsnameNumunit(String partsnameNumunit) {
        this.partsnameNumunit = partsnameNumunit == null ? null : partsnameNumunit.trim();
    }

    public String getPartsnameWeightunit() {
        return partsnameWeightunit;
    }

    public void setPartsnameWeightunit(String partsnameWeightunit) {
        this.partsnameWeightunit = partsnameWeightunit == null ? null : partsnameWeightunit.trim();
    }

    public BigDecimal getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(BigDecimal goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    /**
     * Only this field changes; goodsWeight, goodsNum1 and the string forms keep their old values.
     */
    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }
    
    public BigDecimal getGoodsSupplynum() {
        return goodsSupplynum;
    }

    public void setGoodsSupplynum(BigDecimal goodsSupplynum) {
        this.goodsSupplynum = goodsSupplynum;
    }

    public BigDecimal getGoodsAhnum() {
        return goodsAhnum;
    }

    public void setGoodsAhnum(BigDecimal goodsAhnum) {
        this.goodsAhnum = goodsAhnum;
    }

    public BigDecimal getGoodsHangnum() {
        return goodsHangnum;
    }

    public void setGoodsHangnum(BigDecimal goodsHangnum) {
        this.goodsHangnum = goodsHangnum;
    }
    
    public BigDecimal getGoodsOrdnum() {
        return goodsOrdnum;
    }

    public void setGoodsOrdnum(BigDecimal goodsOrdnum) {
        this.goodsOrdnum = goodsOrdnum;
    }

    public BigDecimal getGoodsSenum() {
        return goodsSenum;
    }

    public void setGoodsSenum(BigDecimal goodsSenum) {
        this.goodsSenum = goodsSenum;
    }

    /**
     * Weight setters store values directly; no conversion using partsnameWeightunit happens here.
     */
    public BigDecimal getGoodsSupplyweight() {
        return goodsSupplyweight;
    }

    public void setGoodsSupplyweight(BigDecimal goodsSupplyweight) {
        this.goodsSupplyweight = goodsSupplyweight;
    }

    public BigDecimal getGoodsAhweight() {
        return goodsAhweight;
    }

    public void setGoodsAhweight(BigDecimal goodsAhweight) {
        this.goodsAhweight = goodsAhweight;
    }

    public BigDecimal getGoodsHangweight() {
        return goodsHangweight;
    }

    public void setGoodsHangweight(BigDecimal goodsHangweight) {
        this.goodsHangweight = goodsHangweight;
    }

    public BigDecimal getGoodsOrdweight() {
        return goodsOrdweight;
    }

    public void setGoodsOrdweight(BigDecimal goodsOrdweight) {
        this.goodsOrdweight = goodsOrdweight;
    }

    public BigDecimal getGoodsSeweight() {
        return goodsSeweight;
    }

    public void setGoodsSeweight(BigDecimal goodsSeweight) {
        this.goodsSeweight = goodsSeweight;
    }

    public String getClasstreeCode() {
        return classtreeCode;
    }

    public void setClasstreeCode(String classtreeCode) {
        this.classtreeCode = classtreeCode == null ? null : classtreeCode.trim();
    }

    public String getClasstreeShopcode() {
        return classtreeShopcode;
    }

    public void setClasstreeShopcode(String classtreeShopcode) {
        this.classtreeShopcode = classtreeShopcode == null ? null : classtreeShopcode.trim();
    }

    public String getClasstreeName() {
        return classtreeName;
    }

    public void setClasstreeName(String classtreeName) {
        this.classtreeName = classtreeName == null ? null : classtreeName.trim();
    }

    public String getClasstreeShopname() {
        return classtreeShopname;
    }

    public void setClasstreeShopname(String classtreeShopname) {
        this.classtreeShopname = classtreeShopname == null ? null : classtreeShopname.trim();
    }

    public String getGinfoCode() {
        return ginfoCode;
    }

    public void setGinfoCode(String ginfoCode) {
        this.ginfoCode = ginfoCode == null ? null : ginfoCode.trim();
    }
    
    public String getGoodsEocode() {
        return goodsEocode;
    }

    public void setGoodsEocode(String goodsEocode) {
        this.goodsEocode = goodsEocode == null ? null : goodsEocode.trim();
    }
    

    public Date getSkuOdate() {
        return skuOdate;
    }

    /**
     * Date stored by reference; no comparison with skuHdate or the goods dates.
     */
    public void setSkuOdate(Date skuOdate) {
        this.skuOdate = skuOdate;
    }

    public Date getSkuHdate() {
        return skuHdate;
    }

    public void setSkuHdate(Date skuHdate) {
        this.skuHdate = skuHdate;
    }

	public BigDecimal getGoodsSalesvolume() {
		return goodsSalesvolume;
	}

	public void setGoodsSalesvolume(BigDecimal goodsSalesvolume) {
		this.goodsSalesvolume = goodsSalesvolume;
	}

	public String getSkuBarcode() {
		return skuBarcode;
	}

	/**
	 * Kept as a String, so leading zeros survive: "  0012 " is stored as "0012".
	 */
	public void setSkuBarcode(String skuBarcode) {
		this.skuBarcode = skuBarcode == null ? null : skuBarcode.trim();
	}

	public String getSaleChannel() {
		return saleChannel;
	}

	public void setSaleChannel(String saleChannel) {
		this.saleChannel = saleChannel == null ? null : saleChannel.trim();
	}

	public String getGoodsOrigin() {
		return goodsOrigin;
	}

	public void setGoodsOrigin(String goodsOrigin) {
		this.goodsOrigin = goodsOrigin == null ? null : goodsOrigin.trim();
	}

	public String getGoodsSp() {
		return goodsSp;
	}

	public void setGoodsSp(String goodsSp) {
		this.goodsSp = goodsSp == null ? null : goodsSp.trim();
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo == null ? null : skuNo.trim();
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo == null ? null : goodsNo.trim();
	}

	/**
	 * Returns null for an unset sort value; callers that unbox it must handle that case.
	 */
	public Integer getSkuSort() {
		return skuSort;
	}

	public void setSkuSort(Integer skuSort) {
		this.skuSort = skuSort;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode == null ? null : channelCode.trim();
	}

	public String getSkuEocode() {
		return skuEocode;
	}

	public void setSkuEocode(String skuEocode) {
		this.skuEocode = skuEocode == null ? null : skuEocode.trim();
	}

	public String getSkuCodeOld() {
		return skuCodeOld;
	}

	public void setSkuCodeOld(String skuCodeOld) {
		this.skuCodeOld = skuCodeOld == null ? null : skuCodeOld.trim();
	}

	public String getGoodsPro() {
		return goodsPro;
	}

	public void setGoodsPro(String goodsPro) {
		this.goodsPro = goodsPro == null ? null : goodsPro.trim();
	}

	public String getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType == null ? null : goodsType.trim();
	}

	public String getDataPic() {
		return dataPic;
	}

	public void setDataPic(String dataPic) {
		this.dataPic = dataPic == null ? null : dataPic.trim();
	}

	public String getFreightTemCode() {
		return freightTemCode;
	}

	public void setFreightTemCode(String freightTemCode) {
		this.freightTemCode = freightTemCode == null ? null : freightTemCode.trim();
	}

	public Integer getChannelVer() {
		return channelVer;
	}

	/**
	 * Assigns directly; no increment or version comparison takes place here.
	 */
	public void setChannelVer(Integer channelVer) {
		this.channelVer = channelVer;
	}

	public Integer getChannelTver() {
		return channelTver;
	}

	public void setChannelTver(Integer channelTver) {
		this.channelTver = channelTver;
	}

	public List<RsGoodsFileDomain> getRsGoodsFileDomainList() {
		return rsGoodsFileDomainList;
	}

	/**
	 * Keeps the caller's list object itself, so later additions to that list show through the
	 * getter, and callers can change the contents in place through getRsGoodsFileDomainList.
	 */
	public void setRsGoodsFileDomainList(List<RsGoodsFileDomain> rsGoodsFileDomainList) {
		this.rsGoodsFileDomainList = rsGoodsFileDomainList;
	}

	public String getPricesetType() {
		return pricesetType;
	}

	/**
	 * Stores the string without trimming, unlike setPricesetCurrency.
	 */
	public void setPricesetType(String pricesetType) {
		this.pricesetType = pricesetType;
	}

	public String getPricesetPro() {
		return pricesetPro;
	}

	public void setPricesetPro(String pricesetPro) {
		this.pricesetPro = pricesetPro;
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

	public BigDecimal getGoodsSenum1() {
		return goodsSenum1;
	}

	public void setGoodsSenum1(BigDecimal goodsSenum1) {
		this.goodsSenum1 = goodsSenum1;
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

	/**
	 * Stores the value untrimmed; see setPartsnameNumunit for the trimming counterpart.
	 */
	public void setPartsnameNumunit1(String partsnameNumunit1) {
		this.partsnameNumunit1 = partsnameNumunit1;
	}

	public BigDecimal getGoodsSupplynum1() {
		return goodsSupplynum1;
	}

	public void setGoodsSupplynum1(BigDecimal goodsSupplynum1) {
		this.goodsSupplynum1 = goodsSupplynum1;
	}

	public BigDecimal getGoodsAhnum1() {
		return goodsAhnum1;
	}

	public void setGoodsAhnum1(BigDecimal goodsAhnum1) {
		this.goodsAhnum1 = goodsAhnum1;
	}

	public BigDecimal getGoodsHangnum1() {
		return goodsHangnum1;
	}

	public void setGoodsHangnum1(BigDecimal goodsHangnum1) {
		this.goodsHangnum1 = goodsHangnum1;
	}

	public BigDecimal getGoodsTopnum1() {
		return goodsTopnum1;
	}

	public void setGoodsTopnum1(BigDecimal goodsTopnum1) {
		this.goodsTopnum1 = goodsTopnum1;
	}

	public BigDecimal getGoodsOrdnum1() {
		return goodsOrdnum1;
	}

	public void setGoodsOrdnum1(BigDecimal goodsOrdnum1) {
		this.goodsOrdnum1 = goodsOrdnum1;
	}
	
	public String getGoodsUnitstr() {
		return goodsUnitstr;
	}

	/**
	 * Assigned directly; nothing here formats goodsNum and partsnameNumunit into this text.
	 */
	public void setGoodsUnitstr(String goodsUnitstr) {
		this.goodsUnitstr = goodsUnitstr;
	}

	public String getGoodsWeightstr() {
		return goodsWeightstr;
	}

	public void setGoodsWeightstr(String goodsWeightstr) {
		this.goodsWeightstr = goodsWeightstr;
	}

	public String getSkuCodeStr() {
		return skuCodeStr;
	}

	/**
	 * Plain assignment without trimming; setting it does not change skuCode.
	 */
	public void setSkuCodeStr(String skuCodeStr) {
		this.skuCodeStr = skuCodeStr;
	}

	public String getDataStateStr() {
		return dataStateStr;
	}

	/**
	 * Setting this string leaves dataState unchanged, and the reverse also holds.
	 */
	public void setDataStateStr(String dataStateStr) {
		this.dataStateStr = dataStateStr;
	}

    public String getGoodsPp() {
        return goodsPp;
    }

    /**
     * Stored exactly as passed, including null or surrounding spaces.
     */
    public void setGoodsPp(String goodsPp) {
        this.goodsPp = goodsPp;
    }

	public BigDecimal getPricesetChannenprice() {
		return pricesetChannenprice;
	}

	/**
	 * BigDecimal stored as given; no relation to pricesetNprice is enforced.
	 */
	public void setPricesetChannenprice(BigDecimal pricesetChannenprice) {
		this.pricesetChannenprice = pricesetChannenprice;
	}

	public Integer getGoodsSale() {
        return goodsSale;
    }

    /**
     * Integer setter; the BigDecimal goodsSale1 is unaffected.
     */
    public void setGoodsSale(Integer goodsSale) {
        this.goodsSale = goodsSale;
    }
    
    public String getUserCode() {
        return userCode;
    }

    /**
     * Stores the user code untrimmed, unlike setMemberCode, which trims.
     */
    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
    
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
    
    public String getUserEcode() {
        return userEcode;
    }

    public void setUserEcode(String userEcode) {
        this.userEcode = userEcode;
    }
    
    public String getUserEname() {
        return userEname;
    }

    /**
     * Last accessor; like the other user setters it assigns the string without trimming or a null
     * check.
     */
    public void setUserEname(String userEname) {
        this.userEname = userEname;
    }
}
