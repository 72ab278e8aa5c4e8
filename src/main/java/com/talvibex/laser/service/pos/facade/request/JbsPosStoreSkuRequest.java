/*
 * Builds the text parameters for sending one goods record's SKUs to a store. Callers fill the
 * goods-level fields and the SKU list through setters, then getTextParams turns each RsSkuDomain
 * into one flat key map and serializes the list as JSON. Each entry mixes the SKU's own number,
 * names and barcode with values taken from the goods record. goodsProperty2 chooses between two
 * layouts for the barcode, sale type and name fields. All state lives in the fields and
 * getTextParams reads them only when called, so every setter must run before it.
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
 * Request that sends store SKU data, built from a goods record and its SKU list. Of all these
 * fields, getTextParams reads only memberCode, rsSkuDomainList, rsPropertiesValueDomainList,
 * goodsProperty2, dataOpbillstate, goodsSpec5 and goodsNo. The rest are carried but not sent.
 */
public class JbsPosStoreSkuRequest extends SupperRequest<JbsPosGoodsResponse>{

    /** 批号 **/
    @ColumnName("批号")
    private String goodsBillbatch;
    /** SPU代码 **/
    @ColumnName("SPU代码")
    private String spuCode;
    /** 物流模板代码 **/
    @ColumnName("物流模板代码")
    private String freightTemCode;
    /** 卖家代码 **/
    @ColumnName("卖家代码")
    private String memberCode;
    /** 物权用户代码 **/
    @ColumnName("物权用户代码")
    private String memberMcode;
    /** 物权用户名称 **/
    @ColumnName("物权用户名称")
    private String memberMname;
    /** 开始时间 **/
    @ColumnName("开始时间")
    private Date goodsSdate;
    /** 结束时间 **/
    @ColumnName("结束时间")
    private Date goodsEdate;
    /** 下单后多少天预计交货 **/
    @ColumnName("下单后多少天预计交货")
    private Date goodsDay;
    /** 预计交货时间说明 **/
    @ColumnName("预计交货时间说明")
    private String goodsDayinfo;
    /** 卖家名称 **/
    @ColumnName("卖家名称")
    private String memberName;
    /** 供应商代码 **/
    @ColumnName("供应商代码")
    private String memberCcode;
    /** 供应商名称 **/
    @ColumnName("供应商名称")
    private String memberCname;
    /** 商品代码 **/
    @ColumnName("商品代码")
    private String goodsCode;
    /** 老商品代码 **/
    @ColumnName("老商品代码")
    private String goodsOldcode;
    /** 业务状态(0未上架1上架) **/
    @ColumnName("业务状态(0未上架1上架)")
    private Integer dataOpbillstate;
    /** 下级业务状态 **/
    @ColumnName("下级业务状态")
    private Integer dataOpnextbillstate;
    /** 商品名称 **/
    @ColumnName("商品名称")
    private String goodsName;
    /** 定时上架时间 **/
    @ColumnName("定时上架时间")
    private Date goodsThdate;
    /** 有效日期 **/
    @ColumnName("有效日期")
    private Date goodsOdate;
    /** 挂牌日期 **/
    @ColumnName("挂牌日期")
    private Date goodsHdate;
    /** 资源来源：
     0:Excel导入;1:仓库(寄售);2:ERP;3:仓库（监管);
     4:项目;5:礼包;6:供应商;7:渠道
     8:套餐 10:福点 11销售渠道 12采购渠道 13直销渠道 14卡券 15京东优选 16京东图书 **/
    @ColumnName("资源来源：0:Excel导入;1:仓库(寄售);2:ERP;3:仓库（监管）;4:项目;5:礼包;6:供应商;7:渠道;8:套餐;10:福点;11:销售渠道;12:采购渠道;13:直销渠道;14:卡券15:京东优选16:京东图书")
    private String goodsOrigin;
    /** 是否标品
     0 不是 1是 **/
    @ColumnName("是否标品0不是1是")
    private String goodsSp;
    /** 资源属性
     0普通1虚拟 **/
    @ColumnName("资源属性0普通1虚拟")
    private String goodsPro;
    /** 资源类型
     00普通
     04项目
     05礼包
     06积分
     07虚拟12卡券
     15设备 **/
    @ColumnName("资源类型00普通04项目05礼包06积分07虚拟12卡券15设备")
    private String goodsType;
    /** 品类代码 **/
    @ColumnName("品类代码")
    private String pntreeCode;
    /** 大类 **/
    @ColumnName("大类")
    private String pntreeName;
    /** 分类代码 **/
    @ColumnName("分类代码")
    private String classtreeCode;
    /** 商品分类名称 **/
    @ColumnName("商品分类名称")
    private String classtreeName;
    /** 商铺分类代码 **/
    @ColumnName("商铺分类代码")
    private String classtreeShopcode;
    /** 商铺分类名称 **/
    private String classtreeShopname;
    /** 品名 **/
    @ColumnName("品名")
    private String partsnameName;
    /** 产地 **/
    @ColumnName("产地")
    private String productareaName;
    /** 材质 **/
    @ColumnName("材质")
    private String goodsMaterial;
    /** 显示商品名称 **/
    @ColumnName("显示商品名称")
    private String goodsShowname;
    /** 渠道名称 **/
    @ColumnName("渠道名称")
    private String channelName;
    /** 显示货号/商品编码 **/
    @ColumnName("显示货号/商品编码")
    private String goodsShowno;
    /** 规格 **/
    @ColumnName("规格")
    private String goodsSpec;
    /** 规格1 **/
    @ColumnName("规格1")
    private String goodsSpec1;
    /** 规格2 **/
    @ColumnName("规格2")
    private String goodsSpec2;
    /** 规格3 **/
    @ColumnName("规格3")
    private String goodsSpec3;
    /** 规格4 **/
    @ColumnName("规格4")
    private String goodsSpec4;
    /** 规格5 **/
    @ColumnName("规格5")
    private String goodsSpec5;
    /** 物资属性(标题) **/
    @ColumnName("物资属性(标题)")
    private String goodsProperty;
    /** 物资属性1 **/
    @ColumnName("物资属性1")
    private String goodsProperty1;
    /** 物资属性2 **/
    @ColumnName("物资属性2")
    private String goodsProperty2;
    /** 物资属性3 **/
    @ColumnName("物资属性3")
    private String goodsProperty3;
    /** 物资属性4 **/
    @ColumnName("物资属性4")
    private String goodsProperty4;
    /** 物资属性5 **/
    @ColumnName("物资属性5")
    private String goodsProperty5;
    /** 最小购买量 **/
    @ColumnName("最小购买量")
    private BigDecimal goodsMinnum;
    /** 单重 **/
    @ColumnName("单重")
    private BigDecimal goodsOneweight;
    /** 重量 **/
    @ColumnName("重量")
    private BigDecimal goodsWeight;
    /** 数量 **/
    @ColumnName("数量")
    private BigDecimal goodsNum;
    /** 可供数量 **/
    @ColumnName("可供数量")
    private BigDecimal goodsSupplynum;
    /** 可供重量 **/
    @ColumnName("可供重量")
    private BigDecimal goodsSupplyweight;
    /** 挂牌申请数量 **/
    @ColumnName("挂牌申请数量")
    private BigDecimal goodsAhnum;
    /** 挂牌申请重量 **/
    @ColumnName("挂牌申请重量")
    private BigDecimal goodsAhweight;
    /** 品牌CODE **/
    @ColumnName("品牌CODE")
    private String brandCode;
    /** 品牌名称 **/
    @ColumnName("品牌名称")
    private String brandName;
    /** 挂牌数量 **/
    @ColumnName("挂牌数量")
    private BigDecimal goodsHangnum;
    /** 挂牌重量 **/
    @ColumnName("挂牌重量")
    private BigDecimal goodsHangweight;
    /** 团购上限数量 **/
    @ColumnName("团购上限数量")
    private BigDecimal goodsTopnum;
    /** 团购上限重量 **/
    @ColumnName("团购上限重量")
    private BigDecimal goodsTopweight;
    /** 订货数量 **/
    @ColumnName("订货数量")
    private BigDecimal goodsOrdnum;
    /** 订货重量 **/
    @ColumnName("订货重量")
    private BigDecimal goodsOrdweight;
    /** 数量单位 **/
    @ColumnName("数量单位")
    private String partsnameNumunit;
    /** 重量单位 **/
    @ColumnName("重量单位")
    private String partsnameWeightunit;
    /** 销售价 **/
    @ColumnName("销售价")
    private BigDecimal pricesetNprice;
    /** 市场价 **/
    @ColumnName("市场价")
    private BigDecimal pricesetMakeprice;
    /** 销售底价 **/
    @ColumnName("销售底价")
    private BigDecimal pricesetBaseprice;
    /** 市场价显示0不1显示 **/
    @ColumnName("市场价显示0不1显示")
    private String pricesetMakeshow;
    /** 销售考核价 **/
    @ColumnName("销售考核价")
    private BigDecimal pricesetAsprice;
    /** dd属性,销售方式0洽谈1不洽谈 **/
    @ColumnName("dd属性,销售方式0洽谈1不洽谈")
    private String pricesetType;
    /** 积分 **/
    @ColumnName("积分")
    private BigDecimal pricesetRefrice;
    /** 可让价 **/
    @ColumnName("可让价")
    private BigDecimal pricesetPrefprice;
    /** 内部价 **/
    @ColumnName("内部价")
    private BigDecimal pricesetInsideprice;
    /** 地区代码 **/
    @ColumnName("地区代码")
    private String areaCode;
    /** 地区名称 **/
    @ColumnName("地区名称")
    private String areaName;
    /** 频道名称 **/
    @ColumnName("频道名称")
    private String mschannelName;
    /** 频道代码 **/
    @ColumnName("频道代码")
    private String mschannelCode;
    /** 仓库代码 **/
    @ColumnName("仓库代码")
    private String warehouseCode;
    /** 仓库名称 **/
    @ColumnName("仓库名称")
    private String warehouseName;
    /** 采购合同号 **/
    @ColumnName("采购合同号")
    private String goodsContract;
    /** 图片地址URL **/
    @ColumnName("图片地址URL")
    private String dataPic;
    /** 图片物理地址 **/
    @ColumnName("图片物理地址")
    private String dataPicpath;
    /** 联系人 **/
    @ColumnName("联系人")
    private String memberContact;
    /** 联系人电话 **/
    @ColumnName("联系人电话")
    private String memberContactPhone;
    /** 联系人QQ **/
    @ColumnName("联系人QQ")
    private String memberContactQq;
    /** 租户ID **/
    @ColumnName("租户ID")
    private String tenantCode;
    /** 应用编码 **/
    @ColumnName("appcode")
    private String appmanageIcode;
    /** 销售渠道代码 **/
    @ColumnName("销售渠道代码")
    private String channelCode;
    /** 排序 **/
    @ColumnName("排序")
    private Integer goodsSort;
    /** 商家商品编码 **/
    @ColumnName("商家商品编码")
    private String goodsNo;
    /** 招标、竞价、团购等业务代号 **/
    @ColumnName("招标、竞价、团购等业务代号")
    private String ginfoCode;
    /** 外系统代码 **/
    @ColumnName("外系统代码")
    private String goodsEocode;
    /** 原始商品代码 **/
    @ColumnName("原始商品代码")
    private String goodsCodeOld;
    /** 资源类别 **/
    @ColumnName("资源类别")
    private String goodsClass;
    /** 安全数量 **/
    @ColumnName("安全数量")
    private BigDecimal goodsSenum;
    /** 安全重量 **/
    @ColumnName("安全重量")
    private BigDecimal goodsSeweight;
    /** 指定买家 **/
    @ColumnName("指定买家")
    private String memberBcode;
    /** 指定卖家 **/
    @ColumnName("指定卖家")
    private String memberBname;
    /** 版本号 **/
    @ColumnName("版本号")
    private Integer channelVer;
    /** 三方同步版本号 **/
    @ColumnName("三方同步版本号")
    private Integer channelTver;
    /** 币种代码 **/
    private String pricesetCurrency;
    /** 辅币种 **/
    @ColumnName("辅币种")
    private String pricesetCurrency1;
    /** 资源描述 **/
    @ColumnName("资源描述")
    private String goodsRemark;
    /** 资源描述 **/
    @ColumnName("资源描述")
    private String goodsWebremark;

    /**
     * 商品附件关系表domain
     */
    private List<RsGoodsFileDomain> rsGoodsFileDomainList;

    /**
     * 商品关联关系表domain
     */
    private List<RsGoodsRelDomain> rsGoodsRelDomainList;

    /**
     * 商品skudomain
     */
    private List<RsSkuDomain> rsSkuDomainList;

    /**
     * 商品关联表数据
     */
    private List<RsResourceGoodsDomain> goodsList;

    /**
     * 商品规格制定关系表domain
     */
    private List<RsSpecValueDomain> rsSpecValueDomainList;

    /**
     * 商品属性关系表domain
     */
    private List<RsPropertiesValueDomain> rsPropertiesValueDomainList;

    /** 删除sku id */
    private List<Integer> delSkuId;
    
    /**
     * Has no ColumnName label, unlike most goods fields above; its getter and setter are the only
     * code here that touches it.
     */
    private String saleChannel;
    /**商品库存店铺关联表domainlist**/
    private List<RsGoodsShopDomain> rsGoodsShopDomainList;
    /**商品库存仓库关联表domainlist**/
    private List<RsGoodsWhDomain> rsGoodsWhDomainList;
    
    /**
     * Also unlabelled. getTextParams derives skuStatus from dataOpbillstate, not from this field,
     * so setting dataState has no effect on the sent entries.
     */
    private Integer dataState;

    /**分类目录**/
    private String classtreeFullName;

    /**
     * Returns the stored list itself, not a copy, so a caller that adds to the result changes this
     * request's data.
     */
    public List<RsResourceGoodsDomain> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<RsResourceGoodsDomain> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * Returns the list field as it is held; no copy is made on the way in or out.
     */
    public List<RsGoodsShopDomain> getRsGoodsShopDomainList() {
        return rsGoodsShopDomainList;
    }

    /**
     * Stores the reference as given; a null list is accepted and stays null, since no code here
     * iterates this list.
     */
    public void setRsGoodsShopDomainList(List<RsGoodsShopDomain> rsGoodsShopDomainList) {
        this.rsGoodsShopDomainList = rsGoodsShopDomainList;
    }

    /**
     * Returns the warehouse link list exactly as last set, or null if it was never set.
     */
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

    /**
     * Returns the full category path exactly as set; nothing here builds it from classtreeCode or
     * classtreeName.
     */
    public String getClasstreeFullName() {
        return classtreeFullName;
    }

    public void setClasstreeFullName(String classtreeFullName) {
        this.classtreeFullName = classtreeFullName;
    }

    /**
     * Returns the ids given through setDelSkuId. getTextParams builds entries only from
     * rsSkuDomainList, so listing an id here does not drop that SKU from the JSON.
     */
    public List<Integer> getDelSkuId() {
        return delSkuId;
    }

    /**
     * Accepts null, empty or duplicate ids unchanged; no check runs on them.
     */
    public void setDelSkuId(List<Integer> delSkuId) {
        this.delSkuId = delSkuId;
    }

    public List<RsGoodsFileDomain> getRsGoodsFileDomainList() {
        return rsGoodsFileDomainList;
    }

    public void setRsGoodsFileDomainList(List<RsGoodsFileDomain> rsGoodsFileDomainList) {
        this.rsGoodsFileDomainList = rsGoodsFileDomainList;
    }

    public List<RsGoodsRelDomain> getRsGoodsRelDomainList() {
        return rsGoodsRelDomainList;
    }

    public void setRsGoodsRelDomainList(List<RsGoodsRelDomain> rsGoodsRelDomainList) {
        this.rsGoodsRelDomainList = rsGoodsRelDomainList;
    }

    /**
     * getTextParams reads the SKU list through this getter rather than the field, so a subclass
     * overriding it changes which SKUs are sent.
     */
    public List<RsSkuDomain> getRsSkuDomainList() {
        return rsSkuDomainList;
    }

    /**
     * Keeps the caller's list object, so SKUs added to or removed from it after this call but
     * before getTextParams shows up in the JSON.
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

    /**
     * getTextParams calls this twice for every SKU, once for the emptiness test and once for the
     * loop, so an override should return the same list each time.
     */
    public List<RsPropertiesValueDomain> getRsPropertiesValueDomainList() {
        return rsPropertiesValueDomainList;
    }

    /**
     * A null or empty list leaves customFields4 out of every entry. When several properties share
     * the matched code, list order decides: the earliest one wins.
     */
    public void setRsPropertiesValueDomainList(List<RsPropertiesValueDomain> rsPropertiesValueDomainList) {
        this.rsPropertiesValueDomainList = rsPropertiesValueDomainList;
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

    /**
     * Called twice per SKU entry, once for dataKey and once for storeCode, so both always carry
     * the same seller code.
     */
    public String getMemberCode() {
        return memberCode;
    }

    /**
     * A null seller code is not rejected: string concatenation then turns dataKey into the SKU
     * number followed by the text "null", for example "A1null", while storeCode is sent as null.
     */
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

    /**
     * java.util.Date is mutable and the same instance is returned, so changing it through this
     * getter changes the stored start time.
     */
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

    /**
     * goodsCode is not part of dataKey. The key is built from each SKU's number and memberCode
     * alone, so two goods records with the same SKU number and seller produce the same dataKey.
     */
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
     * Read once per SKU in getTextParams to pick skuStatus, so every SKU of one goods record gets
     * the same status.
     */
    public Integer getDataOpbillstate() {
        return dataOpbillstate;
    }

    /**
     * Only the value 1 yields skuStatus 0. Zero or any other number yields 2, because the test
     * compares against Integer.valueOf(1) with equals.
     */
    public void setDataOpbillstate(Integer dataOpbillstate) {
        this.dataOpbillstate = dataOpbillstate;
    }

    /**
     * Not consulted for skuStatus; only dataOpbillstate is.
     */
    public Integer getDataOpnextbillstate() {
        return dataOpnextbillstate;
    }

    public void setDataOpnextbillstate(Integer dataOpnextbillstate) {
        this.dataOpnextbillstate = dataOpnextbillstate;
    }

    /**
     * The goods-level name is not sent; skuName in each entry comes from each RsSkuDomain's
     * getGoodsName.
     */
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

    /**
     * Stored as a String even though its label lists numeric codes, so "1" and "01" are different
     * values here.
     */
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

    /**
     * Kept as text, so two-digit codes such as "05" keep their leading zero.
     */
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

    /**
     * Unlike classtreeShopcode, this field carries no ColumnName label, though its getter and
     * setter follow the same pattern.
     */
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

    /**
     * Among the spec fields only goodsSpec5 reaches the JSON; goodsSpec1 through goodsSpec4 are
     * not read by getTextParams.
     */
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

    /**
     * Returns the text that getTextParams copies into both safeStockDays and maxStockDays.
     */
    public String getGoodsSpec5() {
        return goodsSpec5;
    }

    /**
     * Stored and sent as a String with no parse, so a value of "7" goes into the map as the String
     * "7", not as the number 7.
     */
    public void setGoodsSpec5(String goodsSpec5) {
        this.goodsSpec5 = goodsSpec5;
    }

    public String getGoodsProperty() {
        return goodsProperty;
    }

    public void setGoodsProperty(String goodsProperty) {
        this.goodsProperty = goodsProperty;
    }

    /**
     * Among the property fields only goodsProperty2 steers getTextParams.
     */
    public String getGoodsProperty1() {
        return goodsProperty1;
    }

    public void setGoodsProperty1(String goodsProperty1) {
        this.goodsProperty1 = goodsProperty1;
    }

    /**
     * Compared with "20" by exact, case-sensitive String.equals, so "20 " or "020" take the other
     * branch.
     */
    public String getGoodsProperty2() {
        return goodsProperty2;
    }

    /**
     * Setting "20" switches every SKU entry to the split-name layout: barcode becomes the SKU
     * number, saleType becomes 1 and unitWeight is null. Any other value, null included, keeps the
     * SKU barcode and puts the SKU name in unitWeight.
     */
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

    /**
     * Not passed to minOrderNum; getTextParams sends minOrderNum as null whatever this value is.
     */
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

    /**
     * BigDecimal keeps prices as exact decimals; this accessor applies no scale or rounding.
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

    /**
     * warehouseCode does not feed storeCode; a different store code can only come from
     * setMemberCode.
     */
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

    /**
     * The field's ColumnName label is the Latin "appcode" rather than a Chinese caption like its
     * neighbours; the getter returns the field unchanged.
     */
    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    /**
     * storeCode in each SKU entry comes from memberCode, not from this channel code.
     */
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

    /**
     * Copied unchanged into customFields1 of each entry.
     */
    public String getGoodsNo() {
        return goodsNo;
    }

    /**
     * Null is accepted and sent as a null customFields1 value.
     */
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

    /**
     * Not mapped to minStock or safeStockDays; those come out as null and as goodsSpec5.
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

    /**
     * Separate from channelCode, channelName and mschannelCode; none of them feed storeCode.
     */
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

    /**
     * pricesetCurrency has no ColumnName label, while pricesetCurrency1 right after it does.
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

    /**
     * goodsRemark and goodsWebremark carry the same ColumnName label, so only their field names
     * tell them apart.
     */
    public String getGoodsRemark() {
        return goodsRemark;
    }

    public void setGoodsRemark(String goodsRemark) {
        this.goodsRemark = goodsRemark;
    }

    public String getGoodsWebremark() {
        return goodsWebremark;
    }

    public void setGoodsWebremark(String goodsWebremark) {
        this.goodsWebremark = goodsWebremark;
    }

    /**
     * Builds the request body anew on every call from the current field values, so calling it
     * again after a setter change yields different JSON.
     */
    @Override
    public Map<String, Object> getTextParams() {
        // Builds one parameter map per SKU and sends them all as a single JSON array. The array
        // keeps the order of rsSkuDomainList.
        List<Map<String, Object>> paramList=new ArrayList<>();
        // Taken once before the loop. A null list throws NullPointerException at the for-each
        // below rather than giving an empty array.
        List<RsSkuDomain> rsSkuDomainList = getRsSkuDomainList();
        // Every SKU becomes its own entry, and all entries share the same goods-level values
        // (store, status, stock days, goods number). An empty SKU list gives an empty JSON array
        // under "reqJson".
        for(RsSkuDomain rsSkuDomain:rsSkuDomainList){
            // A fresh HashMap per SKU, so entries share no map object. HashMap also permits the
            // null values put below and keeps no insertion order.
            Map<String, Object> paramMap=new HashMap<>();
            // The key joins the SKU number and the seller code with no separator. For example,
            // skuNo "A1" with memberCode "S9" gives "A1S9", so the same SKU in different stores
            // gets different keys.
            paramMap.put("dataKey",rsSkuDomain.getSkuNo()+getMemberCode());
            // The store code is the seller code (memberCode), not warehouseCode or channelCode.
            paramMap.put("storeCode",getMemberCode());
            // Same value as the dataKey prefix; when goodsProperty2 is "20" it is sent a third
            // time as barcode.
            paramMap.put("skuCode",rsSkuDomain.getSkuNo());
            // skuName takes the SKU's goods name, while the SKU's own skuName is used further down
            // for unitWeight or the split custom fields.
            paramMap.put("skuName", rsSkuDomain.getGoodsName());
            // A null SKU barcode is put as a null value, so the key is still present.
            paramMap.put("barcode", rsSkuDomain.getSkuBarcode());
            // Only the first property whose code matches is used, because of the break. If no
            // property matches, or the list is empty, "customFields4" is never put, so the key is
            // absent rather than null.
            if (ListUtil.isNotEmpty(this.getRsPropertiesValueDomainList())) {
                // The whole property list is scanned again for each SKU, yet it holds goods-level
                // data, so every entry ends up with the same customFields4.
                for (RsPropertiesValueDomain rsPropertiesValueDomain : this.getRsPropertiesValueDomainList()) {
                    // The constant is the receiver of equals, so a property with a null code is
                    // skipped instead of throwing.
                    if ("60852fd2b27a4b25b7d0f457b02689b7".equals(rsPropertiesValueDomain.getPropertiesCode())) {
                        // A matching property whose value is null still adds the key with a null
                        // value, unlike the no-match case.
                        paramMap.put("customFields4",rsPropertiesValueDomain.getPropertiesValueValue());
                        break;
                    }
                }
            }
            // Sets the default sale type before the branch below, so the "20" case can overwrite
            // it with 1. Moving this line after the branch would always reset it to 0.
            paramMap.put("saleType",0);
            // When goodsProperty2 is "20", the SKU is sent by SKU number and its name is split on
            // "-". For example, "X-Y" gives customFields2 "X" and customFields3 "Y". With "X-Y-Z",
            // customFields3 is still "Y" and "Z" is not sent.
            if ("20".equals(this.getGoodsProperty2())) {
                // Replaces the barcode put above, so in this branch the SKU's own barcode is not
                // sent.
                paramMap.put("barcode", rsSkuDomain.getSkuNo());
                // A null SKU name becomes an empty array, so both fields below come out null.
                // split treats "-" as a pattern and drops trailing empty parts: "X-" gives ["X"],
                // so customFields3 is null; "-Y" gives ["", "Y"], so customFields2 is the empty
                // string; "" gives [""], so customFields2 is "" too.
                String[] skuNameParts = rsSkuDomain.getSkuName() == null ? new String[0] : rsSkuDomain.getSkuName().split("-");
                // The length check keeps a one-part name such as "X" from throwing
                // ArrayIndexOutOfBoundsException; the key is then put with null.
                paramMap.put("customFields3", skuNameParts.length > 1 ? skuNameParts[1] : null);
                // Needed even for a non-null name: "-" splits into a zero-length array, so both
                // custom fields are null.
                paramMap.put("customFields2", skuNameParts.length > 0 ? skuNameParts[0] : null);
                // saleType is therefore 1 only when goodsProperty2 is exactly "20", and 0 in every
                // other case.
                paramMap.put("saleType", 1);
                // Put explicitly as null so the key stays in the map in this branch too.
                paramMap.put("unitWeight", null);
            } else {
                // In the other case, the SKU name goes into unitWeight. A blank or null name is
                // sent as null, not as an empty string.
                paramMap.put("unitWeight",StringUtils.isNotBlank(rsSkuDomain.getSkuName()) ? rsSkuDomain.getSkuName() : null);
            }
            // Every entry carries the same fixed operation type, 3.
            paramMap.put("opType", 3);
            // The keys from here down are put with null values so that each entry has the same set
            // of keys, whatever the SKU.
            paramMap.put("supCode", null);
            paramMap.put("deliveryType",null);
            paramMap.put("discount", null);
            // A goods business state of 1 (listed, per the field's column name) maps to skuStatus
            // 0. Every other state maps to 2.
            if (Integer.valueOf(1).equals(this.getDataOpbillstate())) {
                paramMap.put("skuStatus",0);
            } else {
                // A null dataOpbillstate lands here too, because Integer.valueOf(1).equals(null)
                // is false, so an unset state sends 2.
                paramMap.put("skuStatus",2);
            }
            // Safe stock days and max stock days both come from goodsSpec5, so they are always
            // equal.
            paramMap.put("safeStockDays", this.getGoodsSpec5());
            paramMap.put("maxStockDays", this.getGoodsSpec5());
            // minStock is sent empty even when goodsSenum is set; no field here feeds it.
            paramMap.put("minStock", null);
            // No dates are sent: createDate and modifyDate stay null even when goodsSdate or
            // goodsHdate are set.
            paramMap.put("createDate", null);
            paramMap.put("minOrderNum", null);
            paramMap.put("maxReplenishNum", null);
            paramMap.put("doBargain",null);
            paramMap.put("doDiscount",null);
            paramMap.put("doPresent",null);
            paramMap.put("changPrice", null);
            paramMap.put("doScore",null);
            paramMap.put("mangeStock", null);
            paramMap.put("isAdvice", null);
            paramMap.put("modifyDate", null);
            // The seller's goods number is sent the same way on every SKU entry of this goods
            // record.
            paramMap.put("customFields1", this.getGoodsNo());
            // The map is added only after all keys are put, so each list element is complete. A
            // SKU listed twice in the input yields two entries with the same dataKey.
            paramList.add(paramMap);
        }

        // The returned map holds only "reqJson". The individual fields reach the receiver only
        // inside that JSON string.
        Map<String, Object> sendMap=new HashMap<>();
        // The list is serialized once after the loop; how null values and key order appear in the
        // string is decided by the JsonUtil binder, not by this method.
        sendMap.put("reqJson",JsonUtil.buildNormalBinder().toJson(paramList));
        // A new map is returned on each call, so callers may modify it without affecting later
        // calls.
        return sendMap;
    }

    /**
     * Returns a constant class that does not depend on any field value.
     */
    @Override
    public Class<JbsPosGoodsResponse> getResponseClass() {
        // Replies to this request are read as JbsPosGoodsResponse.
        return JbsPosGoodsResponse.class;
    }

    /**
     * No check is done here, so getTextParams builds its maps from whatever values have been set.
     */
    @Override
    public void check() throws ApiException { }
}
