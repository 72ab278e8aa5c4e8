/*
 * Holds one SKU record as a plain mutable bean: private fields with one getter and one setter
 * each, and no computation, validation or links between fields. A caller builds it with the no-arg
 * constructor and fills it through the setters, and another reader takes the values back through
 * the getters. The order of calls does not matter, since each setter only overwrites its own
 * field. Many fields carry a @ColumnName string that gives a readable column title, while the rest
 * carry none. Nested lists, a spec map and one nested goods object are stored and returned as the
 * same references the caller passed.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 〈中台商品SKU
 *
 */
public class DisRsSkuDomain extends BaseDomain implements Serializable {
    /**
     * Pinned so Java serialization treats instances written before and after field changes as the
     * same class; if this number changed, deserializing bytes written under the old value would
     * fail with InvalidClassException. Serializing also requires every non-null referenced object
     * to be serializable, including the list and map implementations and their elements.
     */
    private static final long serialVersionUID = -8846411403860643593L;


    public Integer getChannelVer() {
        return channelVer;
    }

    public void setChannelVer(Integer channelVer) {
        this.channelVer = channelVer;
    }

    public String getDpriceDflag() {
        return dpriceDflag;
    }

    public void setDpriceDflag(String dpriceDflag) {
        this.dpriceDflag = dpriceDflag;
    }

    /**
     * Shares the label 版本号 with dpriceVer further down, so the label alone cannot tell these two
     * Integer fields apart. Both start null.
     */
    @ColumnName("版本号")
    private Integer channelVer;
    private String dpriceDflag;
    /**
     * Leaves every reference field null and the two primitive boolean flags false, with no
     * defaults filled in. Readers must treat a null price, count or list as not yet set, not as
     * zero or empty.
     */
    public DisRsSkuDomain() {
    }

    /**
     * The display name is kept apart from skuName and goodsName. The class never derives one of
     * these from another, so each must be set on its own.
     */
    @ColumnName("显示名称")
    private String goodsShowname;

    public String getGoodsShowname() {
        return goodsShowname;
    }

    public void setGoodsShowname(String goodsShowname) {
        this.goodsShowname = goodsShowname;
    }
    @ColumnName("SKU名称")
    private String skuName;
    @ColumnName("SPU代码")
    private String spuCode;
    /**
     * skuOldcode here and skuCodeOld further down are two separate fields with different labels
     * and their own accessors. Setting one leaves the other untouched, so any mapping change must
     * pick the right one.
     */
    @ColumnName("老SKU代码")
    private String skuOldcode;
    @ColumnName("老商品代码")
    private String goodsOldcode;
    @ColumnName("详情描述")
    private String skuRemark;
    @ColumnName("显示货号")
    private String skuShowno;
    @ColumnName("显示货号/商品编码")
    private String goodsShowno;
    @ColumnName("渠道名称")
    private String channelName;
    /**
     * Prices are BigDecimal, so compare them with compareTo rather than equals. new
     * BigDecimal("10.0").equals(new BigDecimal("10.00")) is false because the scales differ, while
     * compareTo returns 0. A null here means no price was set.
     */
    @ColumnName("当前价/挂牌价")
    private BigDecimal pricesetNprice;

    public BigDecimal getPricesetOldRefrice() {
        return pricesetOldRefrice;
    }

    public void setPricesetOldRefrice(BigDecimal pricesetOldRefrice) {
        this.pricesetOldRefrice = pricesetOldRefrice;
    }

    public BigDecimal getPricesetOldNprice() {
        return pricesetOldNprice;
    }

    public void setPricesetOldNprice(BigDecimal pricesetOldNprice) {
        this.pricesetOldNprice = pricesetOldNprice;
    }

    public BigDecimal getPricesetOldMakeprice() {
        return pricesetOldMakeprice;
    }

    public void setPricesetOldMakeprice(BigDecimal pricesetOldMakeprice) {
        this.pricesetOldMakeprice = pricesetOldMakeprice;
    }

    @ColumnName("销售定价/一口价")
    private BigDecimal pricesetMakeprice;
    @ColumnName("销售底价")
    private BigDecimal pricesetBaseprice;
    @ColumnName("销售考核价")
    private BigDecimal pricesetAsprice;

    /**
     * Carries the same label 积分 as pricesetRefrice below, but the two hold independent values. The
     * pricesetOld* accessors never read or write the price fields without Old in their names.
     */
    @ColumnName("积分")
    private BigDecimal pricesetOldRefrice;
    @ColumnName("销售价")
    private BigDecimal pricesetOldNprice;
    @ColumnName("市场价")
    private BigDecimal pricesetOldMakeprice;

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
     * Begins six stock-level quantities: three current ones, labelled shortage, tight and
     * sufficient, then three default ones. They are unrelated BigDecimals, so no ordering between
     * the shortage, tight and sufficient levels is checked here.
     */
    @ColumnName("库存缺货数量")
    private BigDecimal goodsShortNum;
    @ColumnName("库存紧张数量")
    private BigDecimal goodsStressNum;
    @ColumnName("库存充足数量")
    private BigDecimal goodsEnoughNum;
    @ColumnName("库存默认缺货数量")
    private BigDecimal goodsShortDefNum;
    @ColumnName("库存默认紧张数量")
    private BigDecimal goodsStressDefNum;
    @ColumnName("库存默认充足数量")
    private BigDecimal goodsEnoughDefNum;
    @ColumnName("积分")
    private BigDecimal pricesetRefrice;
    @ColumnName("可让价")
    private BigDecimal pricesetPrefprice;
    @ColumnName("内部价")
    private BigDecimal pricesetInsideprice;
    /**
     * The label is the literal appcode. Like tenantCode below, it is a plain String passed in and
     * out untouched.
     */
    @ColumnName("appcode")
    private String appmanageIcode;
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * goodsWeight shares the label 重量 with goodsOldweight, and goodsNum below shares 数量 with
     * goodsOldnum. Each pair holds two independent values.
     */
    @ColumnName("重量")
    private BigDecimal goodsWeight;
    @ColumnName("数量")
    private BigDecimal goodsNum;

    public BigDecimal getGoodsSupplynum() {
        return goodsSupplynum;
    }

    public void setGoodsSupplynum(BigDecimal goodsSupplynum) {
        this.goodsSupplynum = goodsSupplynum;
    }

    /**
     * goodsSupplynum1 further down is a separate field. This class derives neither of them from
     * goodsNum or from each other.
     */
    @ColumnName("可供数量")
    private BigDecimal goodsSupplynum;

    public String getDgoodsPut() {
        return dgoodsPut;
    }

    public void setDgoodsPut(String dgoodsPut) {
        this.dgoodsPut = dgoodsPut;
    }

    private String dgoodsPut;

    public String getDpriceSync() {
        return dpriceSync;
    }

    public void setDpriceSync(String dpriceSync) {
        this.dpriceSync = dpriceSync;
    }

    private String dpriceSync;

    /**
     * Holds the minimum order quantity named in its label. The setter accepts any value, including
     * zero, a negative number or null.
     */
    @ColumnName("最小起定量")
    private BigDecimal goodsMinnum;
    /**
     * Unit weight is stored apart from goodsWeight and goodsNum. A total such as 2.5 per unit
     * times 4 units giving 10 is never computed or checked here.
     */
    @ColumnName("单重")
    private BigDecimal goodsOneweight;
    @ColumnName("数量单位")
    private String partsnameNumunit;
    @ColumnName("重量单位")
    private String partsnameWeightunit;
    @ColumnName("商品分类名称")
    private String classtreeName;
    @ColumnName("商品店铺名称")
    private String classtreeShopname;
    @ColumnName("竞价单号")
    private String ginfoCode;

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
     * goodsTopnum shares the label 团购上限数量 with goodsTopnum1 further down. They are separate fields
     * with separate accessors.
     */
    @ColumnName("团购上限数量")
    private BigDecimal goodsTopnum;
    @ColumnName("团购上限重量")
    private BigDecimal goodsTopweight;

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public BigDecimal getGoodsSale1() {
        return goodsSale1;
    }

    public void setGoodsSale1(BigDecimal goodsSale1) {
        this.goodsSale1 = goodsSale1;
    }

    /**
     * Uses Integer rather than int, so an unset business type reads back as null. Unboxing it into
     * an int without a null check throws NullPointerException.
     */
    @ColumnName("业务类型")
    private Integer businessType;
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

    public Integer getIsCustomFee() {
        return isCustomFee;
    }

    public void setIsCustomFee(Integer isCustomFee) {
        this.isCustomFee = isCustomFee;
    }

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
     * supplier holds a String under the label 供应商. It is separate from memberCname and
     * memberCcode, which carry the supplier name and code labels, and nothing here keeps them
     * consistent.
     */
    @ColumnName("供应商")
    private String supplier;
    @ColumnName("定制类型")
    private String customType;
    /**
     * isCustomFee is an Integer, not a Boolean, so what it means rests on the numbers callers
     * agree on. customFee is stored whatever the flag holds.
     */
    @ColumnName("是否收定制费")
    private Integer isCustomFee;
    @ColumnName("定制费费用")
    private BigDecimal customFee;
    @ColumnName("定制尺寸")
    private String customSize;
    /**
     * Labelled minimum area in square metres. The BigDecimal carries no unit of its own, so the
     * unit lives only in this label.
     */
    @ColumnName("最小面积(平米)")
    private BigDecimal goodsSale1;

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

    public Integer getIsCustomSku() {
        return isCustomSku;
    }

    public void setIsCustomSku(Integer isCustomSku) {
        this.isCustomSku = isCustomSku;
    }

    private Integer isChamfer;
    private BigDecimal chamferFee;
    private String customSkuId;
    private String changeColor;
    private String changeSize;
    private BigDecimal changeColorFee;
    private Integer isCustomSku;
    @ColumnName("可供重量")
    private BigDecimal goodsSupplyweight;

    public BigDecimal getGoodsSupplyweight() {
        return goodsSupplyweight;
    }

    public void setGoodsSupplyweight(BigDecimal goodsSupplyweight) {
        this.goodsSupplyweight = goodsSupplyweight;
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

    @ColumnName("分类代码")
    private String classtreeCode;
    @ColumnName("商铺分类代码")
    private String classtreeShopcode;
    /**
     * skuOdate and skuHdate are java.util.Date, which is mutable. Their accessors store and return
     * the same instance, with no copy.
     */
    @ColumnName("有效时间")
    private Date skuOdate;
    @ColumnName("挂牌时间")
    private Date skuHdate;
    @ColumnName("条形码")
    private String skuBarcode;
    /**
     * A String code whose label gives 1 for online and 2 for offline. Compare it as text, for
     * example "1".equals(saleChannel), because an Integer or the char '1' never equals it.
     */
    @ColumnName("销售渠道1上线2线下")
    private String saleChannel;
    @ColumnName("货号")
    private String skuNo;

    private String goodsOrigin;

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    @ColumnName("货号/商品编码")
    private String goodsNo;
    /**
     * mschannelName and mschannelCode have no labels and are separate from channelName and
     * channelCode above. Setting one pair leaves the other unchanged.
     */
    private String mschannelName;
    private String mschannelCode;
    /**
     * Integer sort key that starts null. A comparator that unboxes it must handle null or it will
     * throw NullPointerException.
     */
    @ColumnName("排序")
    private Integer skuSort;

    @ColumnName("渠道代码")
    private String channelCode;
    @ColumnName("原始SKU代码")
    private String skuCodeOld;
    /**
     * A String code whose label gives 0 for ordinary and 1 for virtual. goodsType and goodsClass
     * are separate fields with their own labels.
     */
    @ColumnName("资源属性0普通1虚拟")
    private String goodsPro;
    @ColumnName("资源类型")
    private String goodsType;
    @ColumnName("图片地址URL")
    private String dataPic;
    @ColumnName("物流模板代码")
    private String freightTemCode;
    @ColumnName("商品名")
    private String goodsName;

    /**
     * Four seller and supplier fields for names and codes. Each is set on its own, so a code and a
     * name can disagree unless the caller sets both.
     */
    @ColumnName("供应商名称")
    private String memberCname;
    @ColumnName("卖家名称")
    private String memberName;
    @ColumnName("卖家代码")
    private String memberCode;
    @ColumnName("供应商代码")
    private String memberCcode;

    /**
     * Returns the stored list itself, not a copy, so a caller adding or removing elements changes
     * this object. The result is null until the setter has run.
     */
    public List<RsGoodsRelDomain> getRsGoodsRelDomainList() {
        return rsGoodsRelDomainList;
    }

    /**
     * Stores the caller's list reference as it is, so later changes the caller makes to that list
     * show up here. Passing null clears the field.
     */
    public void setRsGoodsRelDomainList(List<RsGoodsRelDomain> rsGoodsRelDomainList) {
        this.rsGoodsRelDomainList = rsGoodsRelDomainList;
    }

    private List<RsGoodsRelDomain> rsGoodsRelDomainList;

    public Map<String, List<String>> getRsSpecValueMap() {
        return rsSpecValueMap;
    }

    public void setRsSpecValueMap(Map<String, List<String>> rsSpecValueMap) {
        this.rsSpecValueMap = rsSpecValueMap;
    }

    /**
     * Maps a String key to a list of Strings, shared with whoever set it. It is kept apart from
     * specList, which holds RsSpecValueDomain objects, and the two are never synchronised here.
     */
    private Map<String, List<String>> rsSpecValueMap;

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
    }
    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }
    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }
    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }
    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getFreightTemCode() {
        return freightTemCode;
    }

    public void setFreightTemCode(String freightTemCode) {
        this.freightTemCode = freightTemCode;
    }

    public String getDataPic() {
        return dataPic;
    }

    public void setDataPic(String dataPic) {
        this.dataPic = dataPic;
    }
    public List<RsGoodsFileDomain> getRsGoodsFileDomainList() {
        return rsGoodsFileDomainList;
    }

    public void setRsGoodsFileDomainList(List<RsGoodsFileDomain> rsGoodsFileDomainList) {
        this.rsGoodsFileDomainList = rsGoodsFileDomainList;
    }

    /**
     * Follows the same reference rule as rsGoodsRelDomainList: the setter keeps the caller's list
     * and the getter hands back that same list.
     */
    private List<RsGoodsFileDomain> rsGoodsFileDomainList;
    public List<RsPropertiesValueDomain> getPropertiesList() {
        return propertiesList;
    }

    public void setPropertiesList(List<RsPropertiesValueDomain> propertiesList) {
        this.propertiesList = propertiesList;
    }

    private List<RsPropertiesValueDomain> propertiesList;

    public List<RsSpecValueDomain> getSpecList() {
        return specList;
    }

    public void setSpecList(List<RsSpecValueDomain> specList) {
        this.specList = specList;
    }

    private List<RsSpecValueDomain> specList;
    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }
    public String getSpuCode() {
        return spuCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }
    public String getSkuRemark() {
        return skuRemark;
    }

    public void setSkuRemark(String skuRemark) {
        this.skuRemark = skuRemark;
    }
    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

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
    public BigDecimal getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(BigDecimal goodsWeight) {
        this.goodsWeight = goodsWeight;
    }
    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }
    /**
     * Returns the stored Date instance itself, so calling setTime on the result also changes this
     * SKU's value. A caller that wants a fixed snapshot has to copy it.
     */
    public Date getSkuOdate() {
        return skuOdate;
    }

    /**
     * Keeps the caller's Date object. If the caller mutates that object later, this field changes
     * with it.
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
    public String getSkuBarcode() {
        return skuBarcode;
    }

    public void setSkuBarcode(String skuBarcode) {
        this.skuBarcode = skuBarcode;
    }
    public String getSaleChannel() {
        return saleChannel;
    }

    public void setSaleChannel(String saleChannel) {
        this.saleChannel = saleChannel;
    }
    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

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
        this.channelCode = channelCode;
    }
    public String getSkuCodeOld() {
        return skuCodeOld;
    }

    public void setSkuCodeOld(String skuCodeOld) {
        this.skuCodeOld = skuCodeOld;
    }

    public String getGoodsPro() {
        return goodsPro;
    }

    public void setGoodsPro(String goodsPro) {
        this.goodsPro = goodsPro;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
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

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getSkuOldcode() {
        return skuOldcode;
    }

    public void setSkuOldcode(String skuOldcode) {
        this.skuOldcode = skuOldcode;
    }

    public String getGoodsOldcode() {
        return goodsOldcode;
    }

    public void setGoodsOldcode(String goodsOldcode) {
        this.goodsOldcode = goodsOldcode;
    }

    public String getMschannelName() {
        return mschannelName;
    }

    public void setMschannelName(String mschannelName) {
        this.mschannelName = mschannelName;
    }

    public String getMschannelCode() {
        return mschannelCode;
    }

    public void setMschannelCode(String mschannelCode) {
        this.mschannelCode = mschannelCode;
    }

    public BigDecimal getGoodsMinnum() {
        return goodsMinnum;
    }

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

    public void setPartsnameNumunit(String partsnameNumunit) {
        this.partsnameNumunit = partsnameNumunit;
    }

    public String getPartsnameWeightunit() {
        return partsnameWeightunit;
    }

    public void setPartsnameWeightunit(String partsnameWeightunit) {
        this.partsnameWeightunit = partsnameWeightunit;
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

    public String getGinfoCode() {
        return ginfoCode;
    }

    public void setGinfoCode(String ginfoCode) {
        this.ginfoCode = ginfoCode;
    }
    /**
     * goodsSenum's getter sits before channelTver's pair and its setter comes after it. The order
     * of these declarations has no effect on behaviour.
     */
    public BigDecimal getGoodsSenum() {
        return goodsSenum;
    }
    public Integer getChannelTver() {
        return channelTver;
    }

    public void setChannelTver(Integer channelTver) {
        this.channelTver = channelTver;
    }
    public void setGoodsSenum(BigDecimal goodsSenum) {
        this.goodsSenum = goodsSenum;
    }

    public BigDecimal getGoodsSeweight() {
        return goodsSeweight;
    }

    public void setGoodsSeweight(BigDecimal goodsSeweight) {
        this.goodsSeweight = goodsSeweight;
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }
    public String getGoodsOrigin() {
        return goodsOrigin;
    }

    public void setGoodsOrigin(String goodsOrigin) {
        this.goodsOrigin = goodsOrigin;
    }

    /**
     * Labelled third-party sync version and separate from channelVer and dpriceVer. All three are
     * Integer and start null.
     */
    @ColumnName("三方同步版本号")
    private Integer channelTver;

    /**
     * goodsSenum is labelled safe quantity and goodsSeweight safe weight. goodsSenum1 further
     * down, labelled safe stock quantity, is a separate field.
     */
    @ColumnName("安全数量")
    private BigDecimal goodsSenum;

    @ColumnName("安全重量")
    private BigDecimal goodsSeweight;
    /**
     * The labels read designated buyer for memberBcode and designated seller for memberBname. Each
     * is a separate String, and this class does not relate them.
     */
    @ColumnName("指定买家")
    private String memberBcode;
    @ColumnName("指定卖家")
    private String memberBname;
    /**
     * Holds the code and name of the property-rights user named in the labels. Like the other
     * member pairs, the two are set on their own.
     */
    @ColumnName("物权用户代码")
    private String memberMcode;
    @ColumnName("物权用户名称")
    private String memberMname;
    @ColumnName("资源类别")
    private String goodsClass;

    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    public Boolean getSkuEdit() {
        return skuEdit;
    }

    public void setSkuEdit(Boolean skuEdit) {
        this.skuEdit = skuEdit;
    }

    public Boolean getGoodsEdit() {
        return goodsEdit;
    }

    public void setGoodsEdit(Boolean goodsEdit) {
        this.goodsEdit = goodsEdit;
    }

    /**
     * These are Boolean wrappers, so each has three states: true, false and null when never set.
     * Writing if (getSkuEdit()) throws NullPointerException on null, unlike the primitive editflag
     * further down.
     */
    private Boolean skuEdit;//sku是否可修改
    private Boolean goodsEdit;//spu是否可修改

    public String getSkuEocode() {
        return skuEocode;
    }

    public void setSkuEocode(String skuEocode) {
        this.skuEocode = skuEocode;
    }

    private String skuEocode; //中台商品code

    public String getDgnumSync() {
        return dgnumSync;
    }

    public void setDgnumSync(String dgnumSync) {
        this.dgnumSync = dgnumSync;
    }

    private String dgnumSync;
    public BigDecimal getDpricePricedef() {
        return dpricePricedef;
    }

    public void setDpricePricedef(BigDecimal dpricePricedef) {
        this.dpricePricedef = dpricePricedef;
    }

    public BigDecimal getDpriceMpricedef() {
        return dpriceMpricedef;
    }

    public void setDpriceMpricedef(BigDecimal dpriceMpricedef) {
        this.dpriceMpricedef = dpriceMpricedef;
    }

    public BigDecimal getDpriceMprice() {
        return dpriceMprice;
    }

    public void setDpriceMprice(BigDecimal dpriceMprice) {
        this.dpriceMprice = dpriceMprice;
    }

    public String getDpricePro() {
        return dpricePro;
    }

    public void setDpricePro(String dpricePro) {
        this.dpricePro = dpricePro;
    }

    public BigDecimal getDpricePrice() {
        return dpricePrice;
    }

    public void setDpricePrice(BigDecimal dpricePrice) {
        this.dpricePrice = dpricePrice;
    }

    public BigDecimal getDpriceMin() {
        return dpriceMin;
    }

    public void setDpriceMin(BigDecimal dpriceMin) {
        this.dpriceMin = dpriceMin;
    }

    public BigDecimal getDpriceMax() {
        return dpriceMax;
    }

    public void setDpriceMax(BigDecimal dpriceMax) {
        this.dpriceMax = dpriceMax;
    }

    public Integer getDpriceVer() {
        return dpriceVer;
    }

    public void setDpriceVer(Integer dpriceVer) {
        this.dpriceVer = dpriceVer;
    }

    public String getDgnumPro() {
        return dgnumPro;
    }

    public void setDgnumPro(String dgnumPro) {
        this.dgnumPro = dgnumPro;
    }

    public BigDecimal getDgnumPrice() {
        return dgnumPrice;
    }

    public void setDgnumPrice(BigDecimal dgnumPrice) {
        this.dgnumPrice = dgnumPrice;
    }

    public BigDecimal getDgnumMin() {
        return dgnumMin;
    }

    public void setDgnumMin(BigDecimal dgnumMin) {
        this.dgnumMin = dgnumMin;
    }

    public BigDecimal getDgnumMax() {
        return dgnumMax;
    }

    public void setDgnumMax(BigDecimal dgnumMax) {
        this.dgnumMax = dgnumMax;
    }

    /**
     * Has no label, unlike dpriceMprice and dpricePrice below. The default and current channel
     * prices are separate fields, and neither falls back to the other here.
     */
    private BigDecimal dpricePricedef;//渠道默认售价


    private BigDecimal dpriceMpricedef;//渠道默认市场价

    @ColumnName("价格(市场价)")
    private BigDecimal dpriceMprice;

    /**
     * A String code whose label gives 0 for range, 1 for discount and 2 for price. dpricePrice,
     * dpriceMin and dpriceMax are stored as given, and nothing here reads them according to this
     * mode.
     */
    @ColumnName("价格设置方式：0幅度1折扣2价格")
    private String dpricePro;

    @ColumnName("价格")
    private BigDecimal dpricePrice;

    /**
     * dpriceMin and dpriceMax have independent setters. Nothing in this class stops a minimum
     * above the maximum, such as a minimum of 120 with a maximum of 100.
     */
    @ColumnName("最低价格价格方式")
    private BigDecimal dpriceMin;


    @ColumnName("最高价格价格方式")
    private BigDecimal dpriceMax;
    @ColumnName("版本号")
    private Integer dpriceVer;

    /**
     * dgnumPro uses the same 0, 1, 2 scheme, with 2 meaning stock instead of price. dgnumPrice is
     * labelled stock value despite its name, and no check between dgnumMin and dgnumMax is made
     * here.
     */
    @ColumnName("设置方式：0幅度1折扣2库存")
    private String dgnumPro;
    @ColumnName("库存值")
    private BigDecimal dgnumPrice;
    @ColumnName("最底库存")
    private BigDecimal dgnumMin;
    @ColumnName("最高库存")
    private BigDecimal dgnumMax;



    public DisRsResourceGoodsDomain getDisRsResourceGoodsDomain() {
        return disRsResourceGoodsDomain;
    }

    public void setDisRsResourceGoodsDomain(DisRsResourceGoodsDomain disRsResourceGoodsDomain) {
        this.disRsResourceGoodsDomain = disRsResourceGoodsDomain;
    }

    /**
     * Declared package-private, so code in the same package can read or replace it directly
     * without the accessors above. It is null until set.
     */
    DisRsResourceGoodsDomain disRsResourceGoodsDomain;


    @ColumnName("重量")
    private BigDecimal goodsOldweight;
    @ColumnName("数量")
    private BigDecimal goodsOldnum;

    /**
     * dgoodsUprice and dgoodsUnum are String flags, 0 for not accepting and 1 for accepting
     * updates from the level above. The first covers price and the second covers stock.
     */
    @ColumnName("接受上级价格更新0不接受1接受")
    private String dgoodsUprice;

    @ColumnName("接受上级库存更新0不接受1接受")
    private String dgoodsUnum;

    /**
     * An Integer code whose label describes rounding choices keyed 0, 1 and 2. Unlike the
     * String-coded flags around it, compare it as a number, and null means unset.
     */
    @ColumnName("02位四舍五入11位四舍五入2整数四舍五入")
    private Integer dgnumVer;

    /**
     * A String flag whose label gives 0 for non-standard and 1 for standard goods.
     */
    @ColumnName("是否标品0不是1是")
    private String goodsSp;

    private String dgoodsPic;//图片路径
    private String dgoodsRemark;//备注

    public String getDgoodsPic() {
        return dgoodsPic;
    }

    public void setDgoodsPic(String dgoodsPic) {
        this.dgoodsPic = dgoodsPic;
    }

    public String getDgoodsRemark() {
        return dgoodsRemark;
    }

    public void setDgoodsRemark(String dgoodsRemark) {
        this.dgoodsRemark = dgoodsRemark;
    }

    /**
     * A primitive boolean, so it starts false and can never be null, unlike skuEdit and goodsEdit.
     */
    private boolean editflag; //是否可编辑


    /**
     * Named in the is form because the field is a primitive boolean, which the JavaBeans
     * convention accepts. Renaming it would change the property name that bean tools see.
     */
    public boolean isEditflag() {
        return editflag;
    }

    public void setEditflag(boolean editflag) {
        this.editflag = editflag;
    }

    public BigDecimal getGoodsOldweight() {
        return goodsOldweight;
    }

    public void setGoodsOldweight(BigDecimal goodsOldweight) {
        this.goodsOldweight = goodsOldweight;
    }

    public BigDecimal getGoodsOldnum() {
        return goodsOldnum;
    }

    public void setGoodsOldnum(BigDecimal goodsOldnum) {
        this.goodsOldnum = goodsOldnum;
    }

    public String getDgoodsUprice() {
        return dgoodsUprice;
    }

    public void setDgoodsUprice(String dgoodsUprice) {
        this.dgoodsUprice = dgoodsUprice;
    }

    public String getDgoodsUnum() {
        return dgoodsUnum;
    }

    public void setDgoodsUnum(String dgoodsUnum) {
        this.dgoodsUnum = dgoodsUnum;
    }

    public Integer getDgnumVer() {
        return dgnumVer;
    }

    public void setDgnumVer(Integer dgnumVer) {
        this.dgnumVer = dgnumVer;
    }

    public String getGoodsSp() {
        return goodsSp;
    }

    public void setGoodsSp(String goodsSp) {
        this.goodsSp = goodsSp;
    }

    /**
     * The setter accepts any Integer, including null or values outside 1 to 3. No check is made
     * here.
     */
    private Integer oldDataState;//老数据修改状态 1新老皆同2老有新无3老无新有

    public Integer getOldDataState(){return oldDataState;}

    public void setOldDataState(Integer oldDataState){this.oldDataState = oldDataState;}

    /**
     * Its label uses the same 0 range, 1 discount, 2 price wording as dpricePro, but it is a
     * separate field. Setting one does not update the other.
     */
    @ColumnName("价格设置方式：0 幅度 1 折扣 2 价格")
    private String pricesetPro;

    /**
     * A String code whose label gives 0 for selling by the main unit and 1 for the auxiliary unit.
     * goodsNum1 and partsnameNumunit1 below are labelled auxiliary, while goodsNum and
     * partsnameNumunit above are not.
     */
    @ColumnName("dd属性, 销售方式 0 主单位 1 辅单位")
    private String pricesetType;

    @ColumnName("基础价")
    private BigDecimal pricesetAllprice;

    /**
     * Labelled purchase price, although it shares the pricesetNprice stem with the current price
     * field. The two are stored separately.
     */
    @ColumnName("采购价")
    private BigDecimal pricesetNprice1;

    @ColumnName("安全库存数量")
    private BigDecimal goodsSenum1;

    @ColumnName("辅助商品数量1")
    private BigDecimal goodsNum1;

    @ColumnName("辅助数量单位")
    private String partsnameNumunit1;

    /**
     * Shares the label 辅助商品数量1 with goodsNum1, but the two hold separate values. goodsSupplynum
     * above is a third, independent supply figure.
     */
    @ColumnName("辅助商品数量1")
    private BigDecimal goodsSupplynum1;// 可供数量

    @ColumnName("挂牌申请数量")
    private BigDecimal goodsAhnum1;

    @ColumnName("挂牌数量")
    private BigDecimal goodsHangnum1;

    @ColumnName("团购上限数量")
    private BigDecimal goodsTopnum1;

    @ColumnName("订货数量")
    private BigDecimal goodsOrdnum1;

    /**
     * The channel purchase price is another independent BigDecimal next to pricesetNprice1.
     * Neither one is derived from the other.
     */
    @ColumnName("渠道采购价")
    private BigDecimal pricesetChannenprice;

    /**
     * The creator and last-modifier codes and names are four plain Strings. Nothing here fills
     * them in when other setters run.
     */
    @ColumnName("操作员代码")
    private String userCode;
    @ColumnName("操作员名称")
    private String userName;
    @ColumnName("修改操作员代码")
    private String userEcode;
    @ColumnName("修改操作员名称")
    private String userEname;

    public String getPricesetPro(){ return pricesetPro;}

    public void setPricesetPro(String pricesetPro){this.pricesetPro = pricesetPro;}

    public String getPricesetType(){return pricesetType;}


    public void setPricesetType(String pricesetType){this.pricesetType = pricesetType;}


    public BigDecimal getPricesetAllprice(){return pricesetAllprice;}


    public void setPricesetAllprice(BigDecimal pricesetAllprice){this.pricesetAllprice = pricesetAllprice;}


    public BigDecimal getPricesetNprice1(){return pricesetNprice1;}


    public void setPricesetNprice1(BigDecimal pricesetNprice1){this.pricesetNprice1 = pricesetNprice1;}


    public BigDecimal getGoodsSenum1(){return goodsSenum1;}


    public void setGoodsSenum1(BigDecimal goodsSenum1){this.goodsSenum1 = goodsSenum1;}


    public BigDecimal getGoodsNum1(){return goodsNum1;}


    public void setGoodsNum1(BigDecimal goodsNum1){this.goodsNum1 = goodsNum1;}


    public String getPartsnameNumunit1(){return partsnameNumunit1;}


    public void setPartsnameNumunit1(String partsnameNumunit1){this.partsnameNumunit1 = partsnameNumunit1;}


    public BigDecimal getGoodsAhnum1(){return goodsAhnum1;}


    public void setGoodsAhnum1(BigDecimal goodsAhnum1){this.goodsAhnum1 = goodsAhnum1;}


    public BigDecimal getGoodsHangnum1(){return goodsHangnum1;}


    public void setGoodsHangnum1(BigDecimal goodsHangnum1){this.goodsHangnum1 = goodsHangnum1;}


    public BigDecimal getGoodsTopnum1(){return goodsTopnum1;}


    public void setGoodsTopnum1(BigDecimal goodsTopnum1){this.goodsTopnum1 = goodsTopnum1;}


    public BigDecimal getGoodsOrdnum1(){return goodsOrdnum1;}


    public void setGoodsOrdnum1(BigDecimal goodsOrdnum1){this.goodsOrdnum1 = goodsOrdnum1;}

    public BigDecimal getGoodsSupplynum1() {
        return goodsSupplynum1;
    }

    public void setGoodsSupplynum1(BigDecimal goodsSupplynum1) {
        this.goodsSupplynum1 = goodsSupplynum1;
    }

    public BigDecimal getPricesetChannenprice() {
        return pricesetChannenprice;
    }

    public void setPricesetChannenprice(BigDecimal pricesetChannenprice) {
        this.pricesetChannenprice = pricesetChannenprice;
    }

    /**
     * Kept apart from partsnameNumunit and partsnameWeightunit and never derived from them.
     */
    private String goodsUnitstr;//单位

    public String getGoodsUnitstr(){ return goodsUnitstr;
    }

    public void setGoodsUnitstr(String goodsUnitstr){this.goodsUnitstr=goodsUnitstr;
    }

    /**
     * Never built from goodsWeight and partsnameWeightunit. After those are set to 2.5 and kg,
     * this String still holds whatever was last passed to its own setter, or null.
     */
    private String goodsWeightstr;//重量+单位

    public String getGoodsWeightstr() {
        return goodsWeightstr;
    }

    public void setGoodsWeightstr(String goodsWeightstr) {
        this.goodsWeightstr = goodsWeightstr;
    }

    /**
     * Package-private like disRsResourceGoodsDomain, so code in the same package can reach the
     * list directly. The accessors below pass the same list reference in and out.
     */
    List<DisGoodsPriceDomain> disGoodsPriceDomainList;

    public List<DisGoodsPriceDomain> getDisGoodsPriceDomainList() {
        return disGoodsPriceDomainList;
    }

    public void setDisGoodsPriceDomainList(List<DisGoodsPriceDomain> disGoodsPriceDomainList) {
        this.disGoodsPriceDomainList = disGoodsPriceDomainList;
    }

    /**
     * Explicitly set to false, which matches the primitive default. Within this class only its
     * setter changes it.
     */
    private boolean rsGoodsBuyDomainFlag = false;

    /**
     * An is-form accessor for a primitive boolean, like isEditflag. Bean tools derive the property
     * name rsGoodsBuyDomainFlag from it.
     */
    public boolean isRsGoodsBuyDomainFlag() {
        return rsGoodsBuyDomainFlag;
    }

    public void setRsGoodsBuyDomainFlag(boolean rsGoodsBuyDomainFlag) {
        this.rsGoodsBuyDomainFlag = rsGoodsBuyDomainFlag;
    }
    public String getUserCode() {
        return userCode;
    }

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

    /**
     * Like every other setter here, setUserEname overwrites its field with whatever is passed,
     * null included.
     */
    public String getUserEname() {
        return userEname;
    }

    public void setUserEname(String userEname) {
        this.userEname = userEname;
    }
}
