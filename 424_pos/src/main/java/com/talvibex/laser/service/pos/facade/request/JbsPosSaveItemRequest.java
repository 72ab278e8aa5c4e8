/*
 * Collects a goods record and its SKU, property and file lists through plain setters, then turns
 * them into one outbound request body. getTextParams walks rsSkuDomainList and builds one map per
 * SKU. Each map mixes that SKU's number, barcode, name and unit string with goods-level values
 * such as name, brand, category, spec, origin and sale price, so every SKU entry repeats the same
 * goods-level data. Each entry also gets a two-element unit list and an image list, taken from the
 * file list or, failing that, from dataPic. All entries are serialized together into the single
 * "reqJson" value, so the setters must run before getTextParams.
 */
package com.talvibex.laser.service.pos.facade.request;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.pos.common.request.SupperRequest;
import com.talvibex.laser.service.pos.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.pos.domain.RsGoodsRelDomain;
import com.talvibex.laser.service.pos.domain.RsGoodsShopDomain;
import com.talvibex.laser.service.pos.domain.RsGoodsWhDomain;
import com.talvibex.laser.service.pos.domain.RsPropertiesValueDomain;
import com.talvibex.laser.service.pos.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.pos.domain.RsSkuDomain;
import com.talvibex.laser.service.pos.domain.RsSpecValueDomain;
import com.talvibex.laser.service.pos.facade.response.JbsPosGoodsResponse;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds state only in fields written by its setters, which store the given values and references
 * unchanged. Nothing is derived or defaulted until getTextParams reads the fields, and any field
 * left unset stays null and is sent as null wherever the payload uses it.
 */
public class JbsPosSaveItemRequest extends SupperRequest<JbsPosGoodsResponse> {
    /**
     * Keeps the serialized class identity stable for as long as this value is left unchanged.
     */
    private static final long serialVersionUID = 6605489222701842527L;
    @ColumnName("自增列")
    private Integer goodsId;
    @ColumnName("批号")
    private String goodsBillbatch;
    @ColumnName("SPU代码")
    private String spuCode;
    @ColumnName("物流模板代码")
    private String freightTemCode;
    @ColumnName("卖家代码")
    private String memberCode;
    @ColumnName("物权用户代码")
    private String memberMcode;
    @ColumnName("物权用户名称")
    private String memberMname;
    @ColumnName("开始时间")
    private Date goodsSdate;
    @ColumnName("结束时间")
    private Date goodsEdate;
    @ColumnName("下单后多少天预计交货")
    private Date goodsDay;
    @ColumnName("预计交货时间说明")
    private String goodsDayinfo;
    @ColumnName("卖家名称")
    private String memberName;
    @ColumnName("供应商代码")
    private String memberCcode;
    @ColumnName("供应商名称")
    private String memberCname;
    @ColumnName("商品代码")
    private String goodsCode;
    @ColumnName("老商品代码")
    private String goodsOldcode;
    @ColumnName("业务状态(0未上架1上架)")
    private Integer dataOpbillstate;
    @ColumnName("下级业务状态")
    private Integer dataOpnextbillstate;
    /**
     * Copied into the skuName of every SKU entry, so all SKUs in one request share this name; each
     * SKU's own name feeds other keys instead.
     */
    @ColumnName("商品名称")
    private String goodsName;
    @ColumnName("定时上架时间")
    private Date goodsThdate;
    @ColumnName("有效日期")
    private Date goodsOdate;
    @ColumnName("挂牌日期")
    private Date goodsHdate;
    @ColumnName("资源来源：0:Excel导入;1:仓库(寄售);2:ERP;3:仓库（监管）;4:项目;5:礼包;6:供应商;7:渠道;8:套餐;10:福点;11:销售渠道;12:采购渠道;13:直销渠道;14:卡券15:京东优选16:京东图书")
    private String goodsOrigin;
    @ColumnName("是否标品0不是1是")
    private String goodsSp;
    @ColumnName("资源属性0普通1虚拟")
    private String goodsPro;
    @ColumnName("资源类型00普通04项目05礼包06积分07虚拟12卡券15设备")
    private String goodsType;
    @ColumnName("品类代码")
    private String pntreeCode;
    @ColumnName("大类")
    private String pntreeName;
    /**
     * Sent unchanged as icatCode on every SKU entry.
     */
    @ColumnName("分类代码")
    private String classtreeCode;
    @ColumnName("商品分类名称")
    private String classtreeName;
    @ColumnName("商铺分类代码")
    private String classtreeShopcode;
    private String classtreeShopname;
    @ColumnName("品名")
    private String partsnameName;
    /**
     * Sent unchanged as location on every SKU entry.
     */
    @ColumnName("产地")
    private String productareaName;
    @ColumnName("材质")
    private String goodsMaterial;
    @ColumnName("显示商品名称")
    private String goodsShowname;
    @ColumnName("渠道名称")
    private String channelName;
    @ColumnName("显示货号/商品编码")
    private String goodsShowno;
    /**
     * Sent unchanged as specMemo on every SKU entry.
     */
    @ColumnName("规格")
    private String goodsSpec;
    @ColumnName("规格1")
    private String goodsSpec1;
    @ColumnName("规格2")
    private String goodsSpec2;
    @ColumnName("规格3")
    private String goodsSpec3;
    @ColumnName("规格4")
    private String goodsSpec4;
    /**
     * One value feeds three payload keys per SKU: safeStockDays, maxStockDays and validDays all
     * receive this same string, so changing it moves all three together.
     */
    @ColumnName("规格5")
    private String goodsSpec5;
    @ColumnName("物资属性(标题)")
    private String goodsProperty;
    /**
     * Drives two choices in getTextParams. Exactly "20" sends each SKU down the bulk branch, which
     * takes the barcode from the SKU number, splits the SKU name into custom fields and sets
     * saleType 1. Exactly "10" picks partsnameNumunit for the second unit entry, and any other
     * value, null included, picks partsnameWeightunit. Both tests call equals on the literal, so
     * null never throws and never matches.
     */
    @ColumnName("物资属性1")
    private String goodsProperty1;
    /**
     * Fallback unit string for any SKU whose own goodsUnitstr is blank. It is split on ":" the
     * same way, so "12:1" gives unit counts "12" and "1" for that SKU's two unit entries.
     */
    @ColumnName("物资属性2")
    private String goodsProperty2;
    @ColumnName("物资属性3")
    private String goodsProperty3;
    @ColumnName("物资属性4")
    private String goodsProperty4;
    @ColumnName("物资属性5")
    private String goodsProperty5;
    @ColumnName("最小购买量")
    private BigDecimal goodsMinnum;
    @ColumnName("单重")
    private BigDecimal goodsOneweight;
    @ColumnName("重量")
    private BigDecimal goodsWeight;
    @ColumnName("数量")
    private BigDecimal goodsNum;
    @ColumnName("可供数量")
    private BigDecimal goodsSupplynum;
    @ColumnName("可供重量")
    private BigDecimal goodsSupplyweight;
    @ColumnName("挂牌申请数量")
    private BigDecimal goodsAhnum;
    @ColumnName("挂牌申请重量")
    private BigDecimal goodsAhweight;
    /**
     * Sent unchanged as brandCode on every SKU entry.
     */
    @ColumnName("品牌CODE")
    private String brandCode;
    @ColumnName("品牌名称")
    private String brandName;
    @ColumnName("挂牌数量")
    private BigDecimal goodsHangnum;
    @ColumnName("挂牌重量")
    private BigDecimal goodsHangweight;
    @ColumnName("团购上限数量")
    private BigDecimal goodsTopnum;
    @ColumnName("团购上限重量")
    private BigDecimal goodsTopweight;
    @ColumnName("订货数量")
    private BigDecimal goodsOrdnum;
    @ColumnName("订货重量")
    private BigDecimal goodsOrdweight;
    /**
     * Names the second unit entry only when goodsProperty2 is exactly "10".
     */
    @ColumnName("数量单位")
    private String partsnameNumunit;
    /**
     * Names the second unit entry whenever goodsProperty2 is not exactly "10", null included.
     */
    @ColumnName("重量单位")
    private String partsnameWeightunit;
    /**
     * Attached as salePrice to the second unit entry of every SKU. The first unit entry carries no
     * price key, and all SKUs share this one price.
     */
    @ColumnName("销售价")
    private BigDecimal pricesetNprice;
    @ColumnName("市场价")
    private BigDecimal pricesetMakeprice;
    @ColumnName("销售底价")
    private BigDecimal pricesetBaseprice;
    @ColumnName("市场价显示0不1显示")
    private String pricesetMakeshow;
    @ColumnName("销售考核价")
    private BigDecimal pricesetAsprice;
    @ColumnName("dd属性,销售方式0洽谈1不洽谈")
    private String pricesetType;
    @ColumnName("积分")
    private BigDecimal pricesetRefrice;
    @ColumnName("可让价")
    private BigDecimal pricesetPrefprice;
    @ColumnName("内部价")
    private BigDecimal pricesetInsideprice;
    @ColumnName("地区代码")
    private String areaCode;
    @ColumnName("地区名称")
    private String areaName;
    @ColumnName("频道名称")
    private String mschannelName;
    @ColumnName("频道代码")
    private String mschannelCode;
    @ColumnName("仓库代码")
    private String warehouseCode;
    @ColumnName("仓库名称")
    private String warehouseName;
    @ColumnName("采购合同号")
    private String goodsContract;
    /**
     * Image path used only for SKUs whose image list is still empty after rsGoodsFileDomainList is
     * read. It is added even when null, so each SKU entry always has at least one image map.
     */
    @ColumnName("图片地址URL")
    private String dataPic;
    @ColumnName("图片物理地址")
    private String dataPicpath;
    @ColumnName("联系人")
    private String memberContact;
    @ColumnName("联系人电话")
    private String memberContactPhone;
    @ColumnName("联系人QQ")
    private String memberContactQq;
    @ColumnName("租户ID")
    private String tenantCode;
    @ColumnName("appcode")
    private String appmanageIcode;
    @ColumnName("销售渠道代码")
    private String channelCode;
    @ColumnName("排序")
    private Integer goodsSort;
    /**
     * Sent unchanged as customFields1 on every SKU entry.
     */
    @ColumnName("商家商品编码")
    private String goodsNo;
    @ColumnName("招标、竞价、团购等业务代号")
    private String ginfoCode;
    @ColumnName("外系统代码")
    private String goodsEocode;
    @ColumnName("原始商品代码")
    private String goodsCodeOld;
    @ColumnName("资源类别")
    private String goodsClass;
    @ColumnName("安全数量")
    private BigDecimal goodsSenum;
    @ColumnName("安全重量")
    private BigDecimal goodsSeweight;
    @ColumnName("指定买家")
    private String memberBcode;
    @ColumnName("指定卖家")
    private String memberBname;
    @ColumnName("版本号")
    private Integer channelVer;
    @ColumnName("三方同步版本号")
    private Integer channelTver;
    private String pricesetCurrency;
    @ColumnName("辅币种")
    private String pricesetCurrency1;
    @ColumnName("资源描述")
    private String goodsRemark;
    /** 商品详情 */
    @ColumnName("资源描述")
    private String goodsWebremark;

    /**
     * Each file's goodsFileUrl becomes one imgPath map, in list order, in every SKU entry's image
     * list; the same images are repeated for all SKUs.
     */
    private List<RsGoodsFileDomain> rsGoodsFileDomainList;
    private List<RsGoodsRelDomain> rsGoodsRelDomainList;
    /**
     * The list getTextParams iterates. It must be non-null by then, because the for-each loop
     * dereferences it. An empty list produces a payload with no SKU entries.
     */
    private List<RsSkuDomain> rsSkuDomainList;
    private List<RsResourceGoodsDomain> goodsList;
    private List<RsSpecValueDomain> rsSpecValueDomainList;
    /**
     * getTextParams searches this list for the first entry whose propertiesCode equals one fixed
     * code, and that entry's value becomes customFields4.
     */
    private List<RsPropertiesValueDomain> rsPropertiesValueDomainList;
    private List<Integer> delSkuId;
    /** 销售渠道 */
    private String saleChannel;
    private List<RsGoodsShopDomain> rsGoodsShopDomainList;
    private List<RsGoodsWhDomain> rsGoodsWhDomainList;

    private Integer dataState;


    /** 分类路径名称 */
    private String classtreeFullName;



    public List<RsResourceGoodsDomain> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<RsResourceGoodsDomain> goodsList) {
        this.goodsList = goodsList;
    }

    public List<RsGoodsShopDomain> getRsGoodsShopDomainList() {
        return rsGoodsShopDomainList;
    }

    public void setRsGoodsShopDomainList(List<RsGoodsShopDomain> rsGoodsShopDomainList) {
        this.rsGoodsShopDomainList = rsGoodsShopDomainList;
    }

    public List<RsGoodsWhDomain> getRsGoodsWhDomainList() {
        return rsGoodsWhDomainList;
    }

    public void setRsGoodsWhDomainList(List<RsGoodsWhDomain> rsGoodsWhDomainList) {
        this.rsGoodsWhDomainList = rsGoodsWhDomainList;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getClasstreeFullName() {
        return classtreeFullName;
    }

    public void setClasstreeFullName(String classtreeFullName) {
        this.classtreeFullName = classtreeFullName;
    }

    public List<Integer> getDelSkuId() {
        return delSkuId;
    }

    public void setDelSkuId(List<Integer> delSkuId) {
        this.delSkuId = delSkuId;
    }

    public List<RsGoodsFileDomain> getRsGoodsFileDomainList() {
        return rsGoodsFileDomainList;
    }

    /**
     * Stores the caller's list itself, not a copy, so files the caller adds later still reach the
     * image lists built by getTextParams.
     */
    public void setRsGoodsFileDomainList(List<RsGoodsFileDomain> rsGoodsFileDomainList) {
        this.rsGoodsFileDomainList = rsGoodsFileDomainList;
    }

    public List<RsGoodsRelDomain> getRsGoodsRelDomainList() {
        return rsGoodsRelDomainList;
    }

    public void setRsGoodsRelDomainList(List<RsGoodsRelDomain> rsGoodsRelDomainList) {
        this.rsGoodsRelDomainList = rsGoodsRelDomainList;
    }

    public List<RsSkuDomain> getRsSkuDomainList() {
        return rsSkuDomainList;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to it are seen by
     * getTextParams, which iterates exactly this object.
     */
    public void setRsSkuDomainList(List<RsSkuDomain> rsSkuDomainList) {
        this.rsSkuDomainList = rsSkuDomainList;
    }

    public List<RsSpecValueDomain> getRsSpecValueDomainList() {
        return rsSpecValueDomainList;
    }

    public void setRsSpecValueDomainList(List<RsSpecValueDomain> rsSpecValueDomainList) {
        this.rsSpecValueDomainList = rsSpecValueDomainList;
    }

    public List<RsPropertiesValueDomain> getRsPropertiesValueDomainList() {
        return rsPropertiesValueDomainList;
    }

    /**
     * Stores the caller's list itself; getTextParams reads it anew for each SKU, so all SKUs get
     * the same customFields4.
     */
    public void setRsPropertiesValueDomainList(List<RsPropertiesValueDomain> rsPropertiesValueDomainList) {
        this.rsPropertiesValueDomainList = rsPropertiesValueDomainList;
    }

    public Integer getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsBillbatch() {
        return goodsBillbatch;
    }

    public void setGoodsBillbatch(String goodsBillbatch) {
        this.goodsBillbatch = goodsBillbatch;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }

    public String getFreightTemCode() {
        return freightTemCode;
    }

    public void setFreightTemCode(String freightTemCode) {
        this.freightTemCode = freightTemCode;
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

    public Date getGoodsSdate() {
        return goodsSdate;
    }

    public void setGoodsSdate(Date goodsSdate) {
        this.goodsSdate = goodsSdate;
    }

    public Date getGoodsEdate() {
        return goodsEdate;
    }

    public void setGoodsEdate(Date goodsEdate) {
        this.goodsEdate = goodsEdate;
    }

    public Date getGoodsDay() {
        return goodsDay;
    }

    public void setGoodsDay(Date goodsDay) {
        this.goodsDay = goodsDay;
    }

    public String getGoodsDayinfo() {
        return goodsDayinfo;
    }

    public void setGoodsDayinfo(String goodsDayinfo) {
        this.goodsDayinfo = goodsDayinfo;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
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

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public Date getGoodsThdate() {
        return goodsThdate;
    }

    public void setGoodsThdate(Date goodsThdate) {
        this.goodsThdate = goodsThdate;
    }

    public Date getGoodsOdate() {
        return goodsOdate;
    }

    public void setGoodsOdate(Date goodsOdate) {
        this.goodsOdate = goodsOdate;
    }

    public Date getGoodsHdate() {
        return goodsHdate;
    }

    public void setGoodsHdate(Date goodsHdate) {
        this.goodsHdate = goodsHdate;
    }

    public String getGoodsOrigin() {
        return goodsOrigin;
    }

    public void setGoodsOrigin(String goodsOrigin) {
        this.goodsOrigin = goodsOrigin;
    }

    public String getGoodsSp() {
        return goodsSp;
    }

    public void setGoodsSp(String goodsSp) {
        this.goodsSp = goodsSp;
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

    public String getClasstreeCode() {
        return classtreeCode;
    }

    public void setClasstreeCode(String classtreeCode) {
        this.classtreeCode = classtreeCode;
    }

    public String getClasstreeName() {
        return classtreeName;
    }

    public void setClasstreeName(String classtreeName) {
        this.classtreeName = classtreeName;
    }

    public String getClasstreeShopcode() {
        return classtreeShopcode;
    }

    public void setClasstreeShopcode(String classtreeShopcode) {
        this.classtreeShopcode = classtreeShopcode;
    }

    public String getClasstreeShopname() {
        return classtreeShopname;
    }

    public void setClasstreeShopname(String classtreeShopname) {
        this.classtreeShopname = classtreeShopname;
    }

    public String getPartsnameName() {
        return partsnameName;
    }

    public void setPartsnameName(String partsnameName) {
        this.partsnameName = partsnameName;
    }

    public String getProductareaName() {
        return productareaName;
    }

    public void setProductareaName(String productareaName) {
        this.productareaName = productareaName;
    }

    public String getGoodsMaterial() {
        return goodsMaterial;
    }

    public void setGoodsMaterial(String goodsMaterial) {
        this.goodsMaterial = goodsMaterial;
    }

    public String getGoodsShowname() {
        return goodsShowname;
    }

    public void setGoodsShowname(String goodsShowname) {
        this.goodsShowname = goodsShowname;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getGoodsShowno() {
        return goodsShowno;
    }

    public void setGoodsShowno(String goodsShowno) {
        this.goodsShowno = goodsShowno;
    }

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public void setGoodsSpec(String goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    public String getGoodsSpec1() {
        return goodsSpec1;
    }

    public void setGoodsSpec1(String goodsSpec1) {
        this.goodsSpec1 = goodsSpec1;
    }

    public String getGoodsSpec2() {
        return goodsSpec2;
    }

    public void setGoodsSpec2(String goodsSpec2) {
        this.goodsSpec2 = goodsSpec2;
    }

    public String getGoodsSpec3() {
        return goodsSpec3;
    }

    public void setGoodsSpec3(String goodsSpec3) {
        this.goodsSpec3 = goodsSpec3;
    }

    public String getGoodsSpec4() {
        return goodsSpec4;
    }

    public void setGoodsSpec4(String goodsSpec4) {
        this.goodsSpec4 = goodsSpec4;
    }

    public String getGoodsSpec5() {
        return goodsSpec5;
    }

    public void setGoodsSpec5(String goodsSpec5) {
        this.goodsSpec5 = goodsSpec5;
    }

    public String getGoodsProperty() {
        return goodsProperty;
    }

    public void setGoodsProperty(String goodsProperty) {
        this.goodsProperty = goodsProperty;
    }

    public String getGoodsProperty1() {
        return goodsProperty1;
    }

    public void setGoodsProperty1(String goodsProperty1) {
        this.goodsProperty1 = goodsProperty1;
    }

    public String getGoodsProperty2() {
        return goodsProperty2;
    }

    public void setGoodsProperty2(String goodsProperty2) {
        this.goodsProperty2 = goodsProperty2;
    }

    public String getGoodsProperty3() {
        return goodsProperty3;
    }

    public void setGoodsProperty3(String goodsProperty3) {
        this.goodsProperty3 = goodsProperty3;
    }

    public String getGoodsProperty4() {
        return goodsProperty4;
    }

    public void setGoodsProperty4(String goodsProperty4) {
        this.goodsProperty4 = goodsProperty4;
    }

    public String getGoodsProperty5() {
        return goodsProperty5;
    }

    public void setGoodsProperty5(String goodsProperty5) {
        this.goodsProperty5 = goodsProperty5;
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

    public String getPricesetMakeshow() {
        return pricesetMakeshow;
    }

    public void setPricesetMakeshow(String pricesetMakeshow) {
        this.pricesetMakeshow = pricesetMakeshow;
    }

    public BigDecimal getPricesetAsprice() {
        return pricesetAsprice;
    }

    public void setPricesetAsprice(BigDecimal pricesetAsprice) {
        this.pricesetAsprice = pricesetAsprice;
    }

    public String getPricesetType() {
        return pricesetType;
    }

    public void setPricesetType(String pricesetType) {
        this.pricesetType = pricesetType;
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

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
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

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getGoodsContract() {
        return goodsContract;
    }

    public void setGoodsContract(String goodsContract) {
        this.goodsContract = goodsContract;
    }

    public String getDataPic() {
        return dataPic;
    }

    public void setDataPic(String dataPic) {
        this.dataPic = dataPic;
    }

    public String getDataPicpath() {
        return dataPicpath;
    }

    public void setDataPicpath(String dataPicpath) {
        this.dataPicpath = dataPicpath;
    }

    public String getMemberContact() {
        return memberContact;
    }

    public void setMemberContact(String memberContact) {
        this.memberContact = memberContact;
    }

    public String getMemberContactPhone() {
        return memberContactPhone;
    }

    public void setMemberContactPhone(String memberContactPhone) {
        this.memberContactPhone = memberContactPhone;
    }

    public String getMemberContactQq() {
        return memberContactQq;
    }

    public void setMemberContactQq(String memberContactQq) {
        this.memberContactQq = memberContactQq;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Integer getGoodsSort() {
        return goodsSort;
    }

    public void setGoodsSort(Integer goodsSort) {
        this.goodsSort = goodsSort;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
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

    public String getGoodsCodeOld() {
        return goodsCodeOld;
    }

    public void setGoodsCodeOld(String goodsCodeOld) {
        this.goodsCodeOld = goodsCodeOld;
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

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

    public String getSaleChannel() {
        return saleChannel;
    }

    public void setSaleChannel(String saleChannel) {
        this.saleChannel = saleChannel;
    }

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

    public String getGoodsRemark() {
        return goodsRemark;
    }

    public void setGoodsRemark(String goodsRemark) {
        this.goodsRemark = goodsRemark;
    }

    /**
     * @return the goodsWebremark
     */
    public String getGoodsWebremark() {
        return goodsWebremark;
    }

    /**
     * @param goodsWebremark the goodsWebremark to set
     */
    public void setGoodsWebremark(String goodsWebremark) {
        this.goodsWebremark = goodsWebremark;
    }

    /**
     * Reads fields only and writes none. Calling it twice while the fields are unchanged builds
     * equal payloads, and each call allocates fresh maps and lists.
     */
    @Override
    public Map<String, Object> getTextParams() {
        // The local variable shadows the field of the same name but holds the same list the setter
        // stored, so the loop walks the caller's SKUs in their list order.
        List<RsSkuDomain> rsSkuDomainList = getRsSkuDomainList();
        // Gathers one map per SKU in iteration order; the whole list is serialized once, after the
        // loop ends.
        List<Map<String, Object>> paramList = new ArrayList<Map<String, Object>>();
        for (RsSkuDomain rsSkuDomain : rsSkuDomainList) {
            // All five containers are created anew for each SKU so that no entry shares a map or
            // list with another. A shared image list would otherwise keep growing, and a shared
            // map would carry one SKU's values into the next.
            Map<String, Object> defaultUnitMap = new HashMap<>();
            Map<String, Object> paramMap = new HashMap<>();
            Map<String, Object> imgMap = new HashMap<>();
            List<Map<String, Object>> imgList = new ArrayList<>();
            List<Map<String, Object>> defaultUnitList = new ArrayList<>();
            // dataKey and skuCode both carry the SKU number. barcode starts as the SKU's own
            // barcode and saleType as 0. The bulk branch below may overwrite those two keys,
            // because HashMap.put replaces an existing value for the same key.
            paramMap.put("dataKey", rsSkuDomain.getSkuNo());
            paramMap.put("opType", 3);
            paramMap.put("skuCode", rsSkuDomain.getSkuNo());
            // Uses the goods-level name, not the SKU name. The SKU name instead feeds unitWeight
            // or, for bulk goods, the two custom fields.
            paramMap.put("skuName", getGoodsName());
            paramMap.put("barcode", rsSkuDomain.getSkuBarcode());
            paramMap.put("saleType", 0);

            //针对散装商品
            if ("20".equals(getGoodsProperty2())) {
                // In this branch the SKU number replaces the barcode set above, and saleType
                // becomes 1 a few lines below.
                paramMap.put("barcode", rsSkuDomain.getSkuNo());
                // Splits the SKU name on "-" to fill two custom fields; a null name gives an empty
                // array, so both fields become null. "500g-red" gives customFields2 "500g" and
                // customFields3 "red". "a-b-c" uses only "a" and "b". "abc" gives "abc" and null.
                // "abc-" also gives null for customFields3, because String.split drops trailing
                // empty strings.
                String[] skuNameArr = rsSkuDomain.getSkuName() == null ? new String[0] : rsSkuDomain.getSkuName().split("-");
                paramMap.put("customFields3", skuNameArr.length > 1 ? skuNameArr[1] : null);
                paramMap.put("customFields2", skuNameArr.length > 0 ? skuNameArr[0] : null);
                paramMap.put("saleType", 1);
                // Put explicitly as null, so bulk entries still contain the unitWeight key.
                paramMap.put("unitWeight", null);
            } else {
                // Outside the bulk case the SKU name is sent as unitWeight, or null when
                // StringUtils.isNotBlank rejects it. customFields2 and customFields3 are not put
                // here, so those keys are absent from these entries.
                paramMap.put("unitWeight", StringUtils.isNotBlank(rsSkuDomain.getSkuName()) ? rsSkuDomain.getSkuName() : null);
            }
            paramMap.put("brandCode", getBrandCode());
            paramMap.put("icatCode", getClasstreeCode());
            // These keys are put with null so that each one is present in every entry even though
            // this class supplies no value for it.
            paramMap.put("itemType", null);
            paramMap.put("codeType", null);
            // safeStockDays, maxStockDays and, further down, validDays all take the same
            // goodsSpec5 string.
            paramMap.put("safeStockDays", getGoodsSpec5());
            paramMap.put("maxStockDays", getGoodsSpec5());
            paramMap.put("maxReplenishNum", null);
            paramMap.put("purchaseTax", null);
            paramMap.put("saleTax", null);
            paramMap.put("mangeStock", null);
            paramMap.put("doPresent", null);
            paramMap.put("doBargain", null);
            paramMap.put("doScore", null);
            paramMap.put("changPrice", null);
            paramMap.put("creator", null);
            paramMap.put("createDate", null);
            paramMap.put("modifyDate", null);
            paramMap.put("specMemo", getGoodsSpec());
            paramMap.put("location", getProductareaName());
            paramMap.put("validDays", getGoodsSpec5());
            paramMap.put("customFields1", getGoodsNo());
            // The break means only the first property whose code equals the fixed string is used.
            // When none matches, or the list fails the ListUtil check, customFields4 is never put,
            // so the key is missing rather than null.
            if (ListUtil.isNotEmpty(getRsPropertiesValueDomainList())) {
                for (RsPropertiesValueDomain rsPropertiesValueDomain : getRsPropertiesValueDomainList()) {
                    if ("60852fd2b27a4b25b7d0f457b02689b7".equals(rsPropertiesValueDomain.getPropertiesCode())) {
                        paramMap.put("customFields4", rsPropertiesValueDomain.getPropertiesValueValue());
                        break;
                    }
                }
            }

            //添加出货单位 START
            String arrStr = rsSkuDomain.getGoodsUnitstr();
            // The SKU's own unit string wins; goodsProperty3 is consulted only when
            // StringUtils.isBlank reports the SKU's string blank.
            if (StringUtils.isBlank(arrStr)) {
                arrStr = getGoodsProperty3();
            }

            // arr stays empty when both sources are blank, and then both unit counts below are
            // sent as null. A string with no colon sends the second unit count as null.
            String[] arr = new String[0];
            // The split yields positional unit counts: index 0 feeds the first unit entry and
            // index 1 the second, and later parts are ignored. "24:1:x" gives "24" and "1".
            if (StringUtils.isNotBlank(arrStr)) {
                arr = arrStr.split(":");
            }
            // The first unit entry always carries the fixed unit "CAR" and unitType 1, whatever
            // the goods data says.
            defaultUnitMap.put("unit", "CAR");
            defaultUnitMap.put("unitType", 1);
            // The count comes from arr[0], with exactly "0" replaced by "1"; any other text, "00"
            // or "-1" included, passes through unchanged. "0:5" gives "1" here and "5" for the
            // second entry.
            defaultUnitMap.put("unitNum", arr.length < 1 ? null : "0".equals(arr[0]) ? "1" : arr[0]);
            defaultUnitList.add(defaultUnitMap);

            // A new map is needed here. Reusing the first map would overwrite keys of an entry
            // already added to defaultUnitList, leaving the list holding one map twice with the
            // second unit's values.
            defaultUnitMap = new HashMap<>();
            // The second entry, unitType 0, takes its unit name by the goodsProperty2 "10" test.
            // Its count comes from arr[1] under the same "0" to "1" rule, so a string "12" with no
            // colon gives null here.
            defaultUnitMap.put("unit", "10".equals(getGoodsProperty2()) ? getPartsnameNumunit() : getPartsnameWeightunit());
            defaultUnitMap.put("unitType", 0);
            defaultUnitMap.put("unitNum", arr.length < 2 ? null : "0".equals(arr[1]) ? "1" : arr[1]);
            // Only this entry carries salePrice. It is the goods-level price, so every SKU is sent
            // with the same price.
            defaultUnitMap.put("salePrice", getPricesetNprice());
            defaultUnitList.add(defaultUnitMap);

            // Each SKU always has exactly two unit entries, in this order: the "CAR" entry, then
            // the goods unit entry.
            paramMap.put("defaultUnitList", defaultUnitList);
            //添加出货单位 END

            if (getRsGoodsFileDomainList() != null && getRsGoodsFileDomainList().size() > 0) {
                // Adds one image map per file, null URLs included; the same file list is read
                // again for every SKU.
                for (RsGoodsFileDomain goodsFileDomain : getRsGoodsFileDomainList()) {
                    Map<String, Object> fileImgMap = new HashMap<>();
                    fileImgMap.put("imgPath", goodsFileDomain.getGoodsFileUrl());
                    imgList.add(fileImgMap);
                }
            }
            // The fallback runs only when the file list gave nothing, so dataPic is never mixed
            // with file images. If dataPic is also null, the single image map holds a null path.
            if (ListUtil.isEmpty(imgList)) {
                imgMap.put("imgPath", getDataPic());
                imgList.add(imgMap);
            }
            // The map is added to paramList only after all keys, units and images are set, and
            // later SKUs never touch it.
            paramMap.put("imgList", imgList);
            paramList.add(paramMap);
        }
        // The result holds the single key reqJson, whose value is the JSON text of the whole list,
        // so all SKUs travel in one request body rather than one per call.
        Map<String, Object> sendMap = new HashMap<>();
        // Serialization happens once, over the finished list; no per-SKU JSON is produced.
        sendMap.put("reqJson", JsonUtil.buildNormalBinder().toJson(paramList));
        return sendMap;
    }

    /**
     * Runs no checks, so this method rejects no field combination and throws no ApiException.
     */
    @Override
    public void check() throws ApiException {

    }

    /**
     * Returns the same type as the SupperRequest type argument in the class declaration, so the
     * two must be changed together.
     */
    @Override
    public Class<JbsPosGoodsResponse> getResponseClass() {
        return JbsPosGoodsResponse.class;
    }
}
