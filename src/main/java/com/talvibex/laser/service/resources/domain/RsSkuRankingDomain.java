/*
 * Holds one SKU's listing, pricing, stock and ranking values as a flat, serializable record, with
 * a getter and setter pair for every field and no other logic. Most fields carry a @ColumnName
 * label holding a Chinese heading. Nine fields carry no label: skuId, goodsName, goodsShowname,
 * mschannelName, mschannelCode, goodsOrigin, countsLimit, countsLimitDate and externalBarcode.
 * Every field is an object type (String, Integer, BigDecimal or Date), so each one reads null
 * until its setter runs. No setter checks, converts or derives anything and no field depends on
 * another, so the setters can be called in any order.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Because the class implements Serializable, every field type must stay serializable. String,
 * Integer, BigDecimal and Date all are, but adding a field of a non-serializable type would make
 * serializing an instance throw NotSerializableException. No constructor is declared, so instances
 * come from the implicit public no-argument constructor and are then filled one setter at a time.
 */
public class RsSkuRankingDomain extends BaseDomain implements Serializable {

    /**SKU ID*/
    private Integer skuId;

    /**SKU代码*/
    @ColumnName("SKU代码")
    private String skuCode;

    /**老SKU代码*/
    @ColumnName("老SKU代码")
    private String skuOldcode;

    /**SKU名称*/
    @ColumnName("SKU名称")
    private String skuName;

    /**SPU代码*/
    @ColumnName("SPU代码")
    private String spuCode;

    /**主币种*/
    @ColumnName("主币种")
    private String pricesetCurrency;

    /**辅币种*/
    @ColumnName("辅币种")
    private String pricesetCurrency1;

    /**详情描述*/
    @ColumnName("详情描述")
    private String skuRemark;

    /**品牌CODE*/
    @ColumnName("品牌CODE")
    private String brandCode;

    /**品牌名称*/
    @ColumnName("品牌名称")
    private String brandName;

    /**商品名称*/
    private String goodsName;

    /**商品显示名称*/
    private String goodsShowname;

    /**大类代码*/
    @ColumnName("大类代码")
    private String pntreeCode;

    /**大类*/
    @ColumnName("大类")
    private String pntreeName;

    /**商品代码*/
    @ColumnName("商品代码")
    private String goodsCode;

    /**老商品代码*/
    @ColumnName("老商品代码")
    private String goodsOldcode;

    /**sku业务状态*/
    @ColumnName("sku业务状态")
    private Integer dataOpbillstate;

    /**下级业务状态*/
    @ColumnName("下级业务状态")
    private Integer dataOpnextbillstate;

    /**定时上架时间*/
    @ColumnName("定时上架时间")
    private Date goodsSdate;

    /**定时下架时间*/
    @ColumnName("定时下架时间")
    private Date goodsEdate;

    /**显示货号*/
    @ColumnName("显示货号")
    private String skuShowno;

    /**显示货号/商品编码*/
    @ColumnName("显示货号/商品编码")
    private String goodsShowno;

    /**渠道名称*/
    @ColumnName("渠道名称")
    private String channelName;

    private String mschannelName;

    /**供应商名称*/
    @ColumnName("供应商名称")
    private String memberCname;

    /**安全数量*/
    @ColumnName("安全数量")
    private BigDecimal goodsSenum;

    /**安全重量*/
    @ColumnName("安全重量")
    private BigDecimal goodsSeweight;

    /**指定买家*/
    @ColumnName("指定买家")
    private String memberBcode;

    /**指定卖家*/
    @ColumnName("指定卖家")
    private String memberBname;

    /**资源类别*/
    @ColumnName("资源类别")
    private String goodsClass;

    /**卖家名称*/
    @ColumnName("卖家名称")
    private String memberName;

    /**卖家代码*/
    @ColumnName("卖家代码")
    private String memberCode;

    /**物权用户代码*/
    @ColumnName("物权用户代码")
    private String memberMcode;

    /**物权用户名称*/
    @ColumnName("物权用户名称")
    private String memberMname;

    /**供应商代码*/
    @ColumnName("供应商代码")
    private String memberCcode;

    /**
     * Also unlabeled. It sits beside mschannelName, but nothing in this class keeps the code and
     * the name consistent with each other.
     */
    private String mschannelCode;

    /**当前价/挂牌价(销售价)*/
    @ColumnName("当前价/挂牌价(销售价)")
    private BigDecimal pricesetNprice;

    /**销售定价/一口价(市场价)*/
    @ColumnName("销售定价/一口价(市场价)")
    private BigDecimal pricesetMakeprice;

    /**销售底价*/
    @ColumnName("销售底价")
    private BigDecimal pricesetBaseprice;

    /**销售考核价(成本价)*/
    @ColumnName("销售考核价(成本价)")
    private BigDecimal pricesetAsprice;

    /**积分*/
    @ColumnName("积分")
    private BigDecimal pricesetRefrice;

    /**可让价*/
    @ColumnName("可让价")
    private BigDecimal pricesetPrefprice;

    /**内部价*/
    @ColumnName("内部价")
    private BigDecimal pricesetInsideprice;

    /**appcode*/
    @ColumnName("appcode")
    private String appmanageIcode;

    /**租户ID*/
    @ColumnName("租户ID")
    private String tenantCode;

    /**最小起定量*/
    @ColumnName("最小起定量")
    private BigDecimal goodsMinnum;

    /**单重*/
    @ColumnName("单重")
    private BigDecimal goodsOneweight;

    /**数量单位*/
    @ColumnName("数量单位")
    private String partsnameNumunit;

    /**重量单位*/
    @ColumnName("重量单位")
    private String partsnameWeightunit;

    /**重量*/
    @ColumnName("重量")
    private BigDecimal goodsWeight;

    /**数量*/
    @ColumnName("数量")
    private BigDecimal goodsNum;

    /**可供数量*/
    @ColumnName("可供数量")
    private BigDecimal goodsSupplynum;

    /**可供重量*/
    @ColumnName("可供重量")
    private BigDecimal goodsSupplyweight;

    /**挂牌申请数量*/
    @ColumnName("挂牌申请数量")
    private BigDecimal goodsAhnum;

    /**挂牌申请重量*/
    @ColumnName("挂牌申请重量")
    private BigDecimal goodsAhweight;

    /**挂牌数量*/
    @ColumnName("挂牌数量")
    private BigDecimal goodsHangnum;

    /**挂牌重量*/
    @ColumnName("挂牌重量")
    private BigDecimal goodsHangweight;

    /**订货数量*/
    @ColumnName("订货数量")
    private BigDecimal goodsOrdnum;

    /**订货重量*/
    @ColumnName("订货重量")
    private BigDecimal goodsOrdweight;

    /**分类代码*/
    @ColumnName("分类代码")
    private String classtreeCode;

    /**商铺分类代码*/
    @ColumnName("商铺分类代码")
    private String classtreeShopcode;

    /**商品分类名称*/
    @ColumnName("商品分类名称")
    private String classtreeName;

    /**商品店铺名称*/
    @ColumnName("商品店铺名称")
    private String classtreeShopname;

    /**竞价单号*/
    @ColumnName("竞价单号")
    private String ginfoCode;

    /**外系统商品代码*/
    @ColumnName("外系统商品代码")
    private String goodsEocode;

    /**有效时间*/
    @ColumnName("有效时间")
    private Date skuOdate;

    /**挂牌时间*/
    @ColumnName("挂牌时间")
    private Date skuHdate;

    /**销售量*/
    @ColumnName("销售量")
    private BigDecimal goodsSalesvolume;

    /**条形码*/
    @ColumnName("条形码")
    private String skuBarcode;

    /**团购上限数量*/
    @ColumnName("团购上限数量")
    private BigDecimal goodsTopnum;

    /**团购上限重量*/
    @ColumnName("团购上限重量")
    private BigDecimal goodsTopweight;

    /**销售渠道1上线2线下*/
    @ColumnName("销售渠道1上线2线下")
    private String saleChannel;

    /**产地*/

    private String goodsOrigin;

    /**是否标品0不是1是*/
    @ColumnName("是否标品0不是1是")
    private String goodsSp;

    /**货号*/
    @ColumnName("货号")
    private String skuNo;

    /**货号/商品编码*/
    @ColumnName("货号/商品编码")
    private String goodsNo;

    /**排序*/
    @ColumnName("排序")
    private Integer skuSort;

    /**渠道代码*/
    @ColumnName("渠道代码")
    private String channelCode;

    /**外系统代码*/
    @ColumnName("外系统代码")
    private String skuEocode;

    /**原始SKU代码*/
    @ColumnName("原始SKU代码")
    private String skuCodeOld;

    /**资源属性0普通1虚拟*/
    @ColumnName("资源属性0普通1虚拟")
    private String goodsPro;

    /**资源类型*/
    @ColumnName("资源类型")
    private String goodsType;

    /**默认图片URL*/
    @ColumnName("默认图片URL")
    private String dataPic;

    /**物流模板代码*/
    @ColumnName("物流模板代码")
    private String freightTemCode;

    /**版本号*/
    @ColumnName("版本号")
    private Integer channelVer;

    /**三方同步版本号*/
    @ColumnName("三方同步版本号")
    private Integer channelTver;

    /**价格设置方式：0幅度1折扣2价格*/
    @ColumnName("价格设置方式：0幅度1折扣2价格")
    private String pricesetPro;

    /**dd属性,销售方式0主单位1辅单位*/
    @ColumnName("dd属性,销售方式0主单位1辅单位")
    private String pricesetType;

    /**基础价*/
    @ColumnName("基础价")
    private BigDecimal pricesetAllprice;

    /**采购价*/
    @ColumnName("采购价")
    private BigDecimal pricesetNprice1;

    /**安全库存数量*/
    @ColumnName("安全库存数量")
    private BigDecimal goodsSenum1;

    /**辅助商品数量1*/
    @ColumnName("辅助商品数量1")
    private BigDecimal goodsNum1;

    /**辅助数量单位*/
    @ColumnName("辅助数量单位")
    private String partsnameNumunit1;

    /**辅助商品数量1*/
    @ColumnName("辅助商品数量1")
    private BigDecimal goodsSupplynum1;

    /**挂牌申请数量*/
    @ColumnName("挂牌申请数量")
    private BigDecimal goodsAhnum1;

    /**挂牌数量*/
    @ColumnName("挂牌数量")
    private BigDecimal goodsHangnum1;

    /**团购上限数量*/
    @ColumnName("团购上限数量")
    private BigDecimal goodsTopnum1;

    /**订货数量*/
    @ColumnName("订货数量")
    private BigDecimal goodsOrdnum1;

    /**渠道采购价*/
    @ColumnName("渠道采购价")
    private BigDecimal pricesetChannenprice;

    /**数量单位*/
    @ColumnName("数量单位")
    private String goodsUnitstr;

    /**重量单位*/
    @ColumnName("重量单位")
    private String goodsWeightstr;

    /**是否自营0是1不是*/
    @ColumnName("是否自营0是1不是")
    private String goodsPp;

    /**限购数*/

    private Integer countsLimit;

    /**限购日期*/

    private Date countsLimitDate;

    /**外部编码*/

    private String externalBarcode;

    /**榜单名称*/
    @ColumnName("榜单名称")
    private String rankingName;

    /**榜单编码*/
    @ColumnName("榜单编码")
    private String rankingCode;

    /**排名位置*/
    @ColumnName("排名位置")
    private Integer rankingPosition;

    /**扩展字段1*/
    @ColumnName("扩展字段1")
    private String ext1;

    /**扩展字段2*/
    @ColumnName("扩展字段2")
    private String ext2;

    /**扩展字段3*/
    @ColumnName("扩展字段3")
    private String ext3;

    /**扩展字段4*/
    @ColumnName("扩展字段4")
    private String ext4;

    /**
     * Returns null until setSkuId has run, because the field is an Integer. Assigning the result
     * straight to an int unboxes it, and that throws NullPointerException when the value is null.
     */
    public Integer getSkuId() {
        return skuId;
    }

    /**
     * Stores the argument as given with no range check, so 0, negative ids and null are all kept
     * unchanged.
     */
    public void setSkuId(Integer skuId) {
        this.skuId = skuId;
    }

    /**
     * skuCode, skuOldcode and skuCodeOld are three independent fields, and setting one never
     * copies its value into the others.
     */
    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuOldcode() {
        return skuOldcode;
    }

    public void setSkuOldcode(String skuOldcode) {
        this.skuOldcode = skuOldcode;
    }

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

    /**
     * The many BigDecimal price fields carry no currency of their own. A reader has to pair them
     * with this value, or with pricesetCurrency1, which is set and stored separately.
     */
    public String getPricesetCurrency() {
        return pricesetCurrency;
    }

    public void setPricesetCurrency(String pricesetCurrency) {
        this.pricesetCurrency = pricesetCurrency;
    }

    public String getPricesetCurrency1() {
        return pricesetCurrency1;
    }

    public void setPricesetCurrency1(String pricesetCurrency1) {
        this.pricesetCurrency1 = pricesetCurrency1;
    }

    public String getSkuRemark() {
        return skuRemark;
    }

    public void setSkuRemark(String skuRemark) {
        this.skuRemark = skuRemark;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsShowname() {
        return goodsShowname;
    }

    public void setGoodsShowname(String goodsShowname) {
        this.goodsShowname = goodsShowname;
    }

    public String getPntreeCode() {
        return pntreeCode;
    }

    public void setPntreeCode(String pntreeCode) {
        this.pntreeCode = pntreeCode;
    }

    public String getPntreeName() {
        return pntreeName;
    }

    public void setPntreeName(String pntreeName) {
        this.pntreeName = pntreeName;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsOldcode() {
        return goodsOldcode;
    }

    public void setGoodsOldcode(String goodsOldcode) {
        this.goodsOldcode = goodsOldcode;
    }

    /**
     * Compare this state with equals, not ==. Integer.valueOf caches only -128 to 127, so two
     * boxed 200 values can be different objects, and == between them is false even though equals
     * is true.
     */
    public Integer getDataOpbillstate() {
        return dataOpbillstate;
    }

    public void setDataOpbillstate(Integer dataOpbillstate) {
        this.dataOpbillstate = dataOpbillstate;
    }

    /**
     * Independent of dataOpbillstate. Changing one state leaves the other as it was, and there is
     * no check that the two agree.
     */
    public Integer getDataOpnextbillstate() {
        return dataOpnextbillstate;
    }

    public void setDataOpnextbillstate(Integer dataOpnextbillstate) {
        this.dataOpnextbillstate = dataOpnextbillstate;
    }

    /**
     * Returns the stored Date object itself, not a copy. A caller that runs setTime on the result
     * changes the value this instance holds.
     */
    public Date getGoodsSdate() {
        return goodsSdate;
    }

    /**
     * Keeps a reference to the caller's Date, so any later change the caller makes to that object
     * shows up through getGoodsSdate.
     */
    public void setGoodsSdate(Date goodsSdate) {
        this.goodsSdate = goodsSdate;
    }

    /**
     * Like goodsSdate, this returns the shared Date reference.
     */
    public Date getGoodsEdate() {
        return goodsEdate;
    }

    /**
     * Not checked against goodsSdate, so an end date earlier than the start date is stored without
     * complaint.
     */
    public void setGoodsEdate(Date goodsEdate) {
        this.goodsEdate = goodsEdate;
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

    public String getMschannelName() {
        return mschannelName;
    }

    public void setMschannelName(String mschannelName) {
        this.mschannelName = mschannelName;
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
    }

    /**
     * BigDecimal.equals also compares scale. A value of 5 and a value of 5.00 are therefore not
     * equal under equals, while compareTo returns 0 for them, so quantity comparisons need
     * compareTo.
     */
    public BigDecimal getGoodsSenum() {
        return goodsSenum;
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

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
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

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    public String getMschannelCode() {
        return mschannelCode;
    }

    public void setMschannelCode(String mschannelCode) {
        this.mschannelCode = mschannelCode;
    }

    /**
     * Every price field is stored on its own. Setting this current price does not adjust
     * pricesetMakeprice, pricesetBaseprice or any other price.
     */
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

    /**
     * Stored as given. The class never fills this in or validates it.
     */
    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * There is no link to goodsNum or goodsSupplynum, so a minimum order larger than the available
     * quantity is kept as set.
     */
    public BigDecimal getGoodsMinnum() {
        return goodsMinnum;
    }

    public void setGoodsMinnum(BigDecimal goodsMinnum) {
        this.goodsMinnum = goodsMinnum;
    }

    /**
     * Nothing here derives goodsWeight from goodsNum and goodsOneweight. With a count of 10 and a
     * unit weight of 2.5, goodsWeight keeps whatever value was last set rather than becoming 25.0.
     */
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

    /**
     * Holds the last value set, or null. The class neither sums it nor converts it using
     * partsnameWeightunit.
     */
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
     * The supply, listing, application and order quantities are separate fields. Recording an
     * order through setGoodsOrdnum does not reduce this value.
     */
    public BigDecimal getGoodsSupplynum() {
        return goodsSupplynum;
    }

    public void setGoodsSupplynum(BigDecimal goodsSupplynum) {
        this.goodsSupplynum = goodsSupplynum;
    }

    public BigDecimal getGoodsSupplyweight() {
        return goodsSupplyweight;
    }

    public void setGoodsSupplyweight(BigDecimal goodsSupplyweight) {
        this.goodsSupplyweight = goodsSupplyweight;
    }

    public BigDecimal getGoodsAhnum() {
        return goodsAhnum;
    }

    public void setGoodsAhnum(BigDecimal goodsAhnum) {
        this.goodsAhnum = goodsAhnum;
    }

    public BigDecimal getGoodsAhweight() {
        return goodsAhweight;
    }

    public void setGoodsAhweight(BigDecimal goodsAhweight) {
        this.goodsAhweight = goodsAhweight;
    }

    public BigDecimal getGoodsHangnum() {
        return goodsHangnum;
    }

    public void setGoodsHangnum(BigDecimal goodsHangnum) {
        this.goodsHangnum = goodsHangnum;
    }

    public BigDecimal getGoodsHangweight() {
        return goodsHangweight;
    }

    public void setGoodsHangweight(BigDecimal goodsHangweight) {
        this.goodsHangweight = goodsHangweight;
    }

    public BigDecimal getGoodsOrdnum() {
        return goodsOrdnum;
    }

    public void setGoodsOrdnum(BigDecimal goodsOrdnum) {
        this.goodsOrdnum = goodsOrdnum;
    }

    public BigDecimal getGoodsOrdweight() {
        return goodsOrdweight;
    }

    public void setGoodsOrdweight(BigDecimal goodsOrdweight) {
        this.goodsOrdweight = goodsOrdweight;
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

    public String getGinfoCode() {
        return ginfoCode;
    }

    public void setGinfoCode(String ginfoCode) {
        this.ginfoCode = ginfoCode;
    }

    public String getGoodsEocode() {
        return goodsEocode;
    }

    public void setGoodsEocode(String goodsEocode) {
        this.goodsEocode = goodsEocode;
    }

    /**
     * Returns the shared Date reference, like the other Date getters.
     */
    public Date getSkuOdate() {
        return skuOdate;
    }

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

    public void setSkuBarcode(String skuBarcode) {
        this.skuBarcode = skuBarcode;
    }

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
     * Held as a String code. A numeric 1 and the string "1" are different values, so callers must
     * compare against strings.
     */
    public String getSaleChannel() {
        return saleChannel;
    }

    public void setSaleChannel(String saleChannel) {
        this.saleChannel = saleChannel;
    }

    public String getGoodsOrigin() {
        return goodsOrigin;
    }

    public void setGoodsOrigin(String goodsOrigin) {
        this.goodsOrigin = goodsOrigin;
    }

    /**
     * Compared as text, so "01" does not equal "1", and surrounding spaces also make a value
     * differ.
     */
    public String getGoodsSp() {
        return goodsSp;
    }

    public void setGoodsSp(String goodsSp) {
        this.goodsSp = goodsSp;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    /**
     * A null sort value is distinct from 0. Any code that sorts by it has to decide where null
     * goes itself.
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
        this.channelCode = channelCode;
    }

    public String getSkuEocode() {
        return skuEocode;
    }

    public void setSkuEocode(String skuEocode) {
        this.skuEocode = skuEocode;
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

    public String getDataPic() {
        return dataPic;
    }

    public void setDataPic(String dataPic) {
        this.dataPic = dataPic;
    }

    public String getFreightTemCode() {
        return freightTemCode;
    }

    public void setFreightTemCode(String freightTemCode) {
        this.freightTemCode = freightTemCode;
    }

    /**
     * channelVer and channelTver are independent counters that nothing here increments. A setter
     * simply overwrites the value, even with a lower number.
     */
    public Integer getChannelVer() {
        return channelVer;
    }

    public void setChannelVer(Integer channelVer) {
        this.channelVer = channelVer;
    }

    public Integer getChannelTver() {
        return channelTver;
    }

    public void setChannelTver(Integer channelTver) {
        this.channelTver = channelTver;
    }

    /**
     * A String code rather than an enum, so any text is accepted, including codes outside those
     * listed in the label.
     */
    public String getPricesetPro() {
        return pricesetPro;
    }

    public void setPricesetPro(String pricesetPro) {
        this.pricesetPro = pricesetPro;
    }

    public String getPricesetType() {
        return pricesetType;
    }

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

    public void setPartsnameNumunit1(String partsnameNumunit1) {
        this.partsnameNumunit1 = partsnameNumunit1;
    }

    /**
     * Carries the same label as goodsNum1 even though it is a different field.
     */
    public BigDecimal getGoodsSupplynum1() {
        return goodsSupplynum1;
    }

    public void setGoodsSupplynum1(BigDecimal goodsSupplynum1) {
        this.goodsSupplynum1 = goodsSupplynum1;
    }

    /**
     * Duplicates the label of goodsAhnum.
     */
    public BigDecimal getGoodsAhnum1() {
        return goodsAhnum1;
    }

    public void setGoodsAhnum1(BigDecimal goodsAhnum1) {
        this.goodsAhnum1 = goodsAhnum1;
    }

    /**
     * Duplicates the label of goodsHangnum.
     */
    public BigDecimal getGoodsHangnum1() {
        return goodsHangnum1;
    }

    public void setGoodsHangnum1(BigDecimal goodsHangnum1) {
        this.goodsHangnum1 = goodsHangnum1;
    }

    /**
     * Duplicates the label of goodsTopnum.
     */
    public BigDecimal getGoodsTopnum1() {
        return goodsTopnum1;
    }

    public void setGoodsTopnum1(BigDecimal goodsTopnum1) {
        this.goodsTopnum1 = goodsTopnum1;
    }

    /**
     * Duplicates the label of goodsOrdnum.
     */
    public BigDecimal getGoodsOrdnum1() {
        return goodsOrdnum1;
    }

    public void setGoodsOrdnum1(BigDecimal goodsOrdnum1) {
        this.goodsOrdnum1 = goodsOrdnum1;
    }

    public BigDecimal getPricesetChannenprice() {
        return pricesetChannenprice;
    }

    public void setPricesetChannenprice(BigDecimal pricesetChannenprice) {
        this.pricesetChannenprice = pricesetChannenprice;
    }

    public String getGoodsUnitstr() {
        return goodsUnitstr;
    }

    public void setGoodsUnitstr(String goodsUnitstr) {
        this.goodsUnitstr = goodsUnitstr;
    }

    public String getGoodsWeightstr() {
        return goodsWeightstr;
    }

    public void setGoodsWeightstr(String goodsWeightstr) {
        this.goodsWeightstr = goodsWeightstr;
    }

    /**
     * The label's codes run opposite to those of goodsSp. Here 0 means yes, while for goodsSp 0
     * means no, so the two flags must not be read with the same test.
     */
    public String getGoodsPp() {
        return goodsPp;
    }

    public void setGoodsPp(String goodsPp) {
        this.goodsPp = goodsPp;
    }

    /**
     * Unlabeled. A null limit and a limit of 0 are different values, and nothing here says which
     * of them means no limit.
     */
    public Integer getCountsLimit() {
        return countsLimit;
    }

    public void setCountsLimit(Integer countsLimit) {
        this.countsLimit = countsLimit;
    }

    /**
     * Returns the shared Date reference, like the other Date getters.
     */
    public Date getCountsLimitDate() {
        return countsLimitDate;
    }

    public void setCountsLimitDate(Date countsLimitDate) {
        this.countsLimitDate = countsLimitDate;
    }

    /**
     * Unlabeled and separate from skuBarcode. Setting one leaves the other unchanged.
     */
    public String getExternalBarcode() {
        return externalBarcode;
    }

    public void setExternalBarcode(String externalBarcode) {
        this.externalBarcode = externalBarcode;
    }

    /**
     * rankingName, rankingCode and rankingPosition are set one at a time, and nothing keeps the
     * name matched to the code.
     */
    public String getRankingName() {
        return rankingName;
    }

    public void setRankingName(String rankingName) {
        this.rankingName = rankingName;
    }

    public String getRankingCode() {
        return rankingCode;
    }

    public void setRankingCode(String rankingCode) {
        this.rankingCode = rankingCode;
    }

    /**
     * There is no uniqueness or range check. Two instances can hold the same position, and 0 or a
     * negative number is stored as given.
     */
    public Integer getRankingPosition() {
        return rankingPosition;
    }

    public void setRankingPosition(Integer rankingPosition) {
        this.rankingPosition = rankingPosition;
    }

    /**
     * The four ext fields are free-form Strings. Their labels give them no fixed meaning, so their
     * content is whatever the writer chose.
     */
    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public String getExt2() {
        return ext2;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public String getExt3() {
        return ext3;
    }

    public void setExt3(String ext3) {
        this.ext3 = ext3;
    }

    public String getExt4() {
        return ext4;
    }

    /**
     * Stores the value as given, the same way every other setter in the class does.
     */
    public void setExt4(String ext4) {
        this.ext4 = ext4;
    }
}
