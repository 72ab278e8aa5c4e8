/*
 * Holds the goods, pricing, stock, seller and channel data for one item save, and turns a small
 * part of it into an outbound request body. Callers fill the object through its setters, including
 * the SKU list and the file list, before getTextParams runs. That method reads the external code,
 * display name, brand, spec, first property, part name and picture fields, plus the first SKU and
 * every file entry. It packs them into one JSON string stored under the key reqJson. The remaining
 * fields are plain state that only their own getters and setters touch.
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JbsPosSaveItemRequest extends SupperRequest<JbsPosGoodsResponse> {

    @ColumnName("批号")
    private String goodsBillbatch;


    /**
     * SPU code for the goods; it is stored only and getTextParams does not send it.
     */
    @ColumnName("SPU代码")
    private String spuCode;

    @ColumnName("物流模板代码")
    private String freightTemCode;

    /**
     * Seller code. It is paired with memberName below, while memberMcode and memberMname hold the
     * code and name of the user who holds title to the goods.
     */
    @ColumnName("卖家代码")
    private String memberCode;

    @ColumnName("物权用户代码")
    private String memberMcode;

    @ColumnName("物权用户名称")
    private String memberMname;

    /**
     * Start time of the goods record, kept as a java.util.Date together with goodsEdate as the end
     * time. Nothing here checks that the start comes before the end.
     */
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

    /**
     * Supplier code, paired with memberCname as the supplier name.
     */
    @ColumnName("供应商代码")
    private String memberCcode;

    @ColumnName("供应商名称")
    private String memberCname;

    @ColumnName("商品代码")
    private String goodsCode;

    @ColumnName("老商品代码")
    private String goodsOldcode;

    /**
     * Listing state as its label gives it: 0 means not listed and 1 means listed. It is an
     * Integer, so null is possible, and this class never checks the range.
     */
    @ColumnName("业务状态(0未上架1上架)")
    private Integer dataOpbillstate;

    @ColumnName("下级业务状态")
    private Integer dataOpnextbillstate;

    @ColumnName("商品名称")
    private String goodsName;

    /**
     * Time set for a scheduled listing. goodsOdate and goodsHdate below are the expiry date and
     * the listing date.
     */
    @ColumnName("定时上架时间")
    private Date goodsThdate;

    @ColumnName("有效日期")
    private Date goodsOdate;

    @ColumnName("挂牌日期")
    private Date goodsHdate;

    /**
     * Source of the resource, held as a String code. The label lists the codes, for example 0 for
     * Excel import, 1 for warehouse consignment and 2 for ERP.
     */
    @ColumnName("资源来源：0:Excel导入;1:仓库(寄售);2:ERP;3:仓库（监管）;4:项目;5:礼包;6:供应商;7:渠道;8:套餐;10:福点;11:销售渠道;12:采购渠道;13:直销渠道;14:卡券15:京东优选16:京东图书")
    private String goodsOrigin;

    /**
     * Standard-product flag per its label: "0" means not standard and "1" means standard. It is
     * kept as text, not as a boolean.
     */
    @ColumnName("是否标品0不是1是")
    private String goodsSp;

    /**
     * Resource attribute per its label: "0" means ordinary and "1" means virtual.
     */
    @ColumnName("资源属性0普通1虚拟")
    private String goodsPro;

    /**
     * Resource type code per its label, such as "00" ordinary, "04" project, "05" gift pack and
     * "12" card voucher. Keeping it as a String preserves the leading zero, which an Integer would
     * lose.
     */
    @ColumnName("资源类型00普通04项目05礼包06积分07虚拟12卡券15设备")
    private String goodsType;

    /**
     * Category code, with pntreeName below as the top-level category name.
     */
    @ColumnName("品类代码")
    private String pntreeCode;

    @ColumnName("大类")
    private String pntreeName;

    /**
     * Goods classification code and name. classtreeShopcode and classtreeShopname further down
     * hold the shop's own classification.
     */
    @ColumnName("分类代码")
    private String classtreeCode;

    @ColumnName("商品分类名称")
    private String classtreeName;

    @ColumnName("商铺分类代码")
    private String classtreeShopcode;
    private String classtreeShopname;

    /**
     * Part name; getTextParams sends it under the key location.
     */
    @ColumnName("品名")
    private String partsnameName;

    @ColumnName("产地")
    private String productareaName;

    @ColumnName("材质")
    private String goodsMaterial;

    /**
     * Display name of the goods; getTextParams sends it as skuName.
     */
    @ColumnName("显示商品名称")
    private String goodsShowname;

    @ColumnName("渠道名称")
    private String channelName;

    @ColumnName("显示货号/商品编码")
    private String goodsShowno;

    /**
     * Spec title; getTextParams sends it as specMemo. The numbered goodsSpec1 to goodsSpec5 fields
     * that follow are not sent.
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

    @ColumnName("规格5")
    private String goodsSpec5;

    /**
     * Material-attribute title. Of this group, only goodsProperty1 is read by getTextParams.
     */
    @ColumnName("物资属性(标题)")
    private String goodsProperty;

    /**
     * First material attribute; getTextParams sends it under the key unit.
     */
    @ColumnName("物资属性1")
    private String goodsProperty1;

    @ColumnName("物资属性2")
    private String goodsProperty2;

    @ColumnName("物资属性3")
    private String goodsProperty3;

    @ColumnName("物资属性4")
    private String goodsProperty4;

    @ColumnName("物资属性5")
    private String goodsProperty5;

    /**
     * Minimum purchase quantity. This and the quantity and weight fields after it are BigDecimal,
     * so decimal amounts keep their exact scale; none of them goes into the outbound payload.
     */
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

    /**
     * Quantity and weight applied for at listing; goodsHangnum and goodsHangweight further down
     * hold the listed amounts themselves.
     */
    @ColumnName("挂牌申请数量")
    private BigDecimal goodsAhnum;

    @ColumnName("挂牌申请重量")
    private BigDecimal goodsAhweight;


    /**
     * Brand code; getTextParams copies it to the key of the same name.
     */
    @ColumnName("品牌CODE")
    private String brandCode;

    @ColumnName("品牌名称")
    private String brandName;

    @ColumnName("挂牌数量")
    private BigDecimal goodsHangnum;

    @ColumnName("挂牌重量")
    private BigDecimal goodsHangweight;

    /**
     * Group-buy ceiling quantity and weight, followed by the ordered quantity and weight.
     */
    @ColumnName("团购上限数量")
    private BigDecimal goodsTopnum;

    @ColumnName("团购上限重量")
    private BigDecimal goodsTopweight;

    @ColumnName("订货数量")
    private BigDecimal goodsOrdnum;

    @ColumnName("订货重量")
    private BigDecimal goodsOrdweight;

    /**
     * Units for quantity and weight, kept as free text next to the BigDecimal amounts they
     * qualify.
     */
    @ColumnName("数量单位")
    private String partsnameNumunit;

    @ColumnName("重量单位")
    private String partsnameWeightunit;

    /**
     * Sale price. The price fields from here on are BigDecimal for exact money arithmetic, and
     * this class performs no calculation on any of them.
     */
    @ColumnName("销售价")
    private BigDecimal pricesetNprice;

    @ColumnName("市场价")
    private BigDecimal pricesetMakeprice;

    @ColumnName("销售底价")
    private BigDecimal pricesetBaseprice;

    /**
     * Market-price display flag per its label: "0" hides the market price and "1" shows it.
     */
    @ColumnName("市场价显示0不1显示")
    private String pricesetMakeshow;

    @ColumnName("销售考核价")
    private BigDecimal pricesetAsprice;

    /**
     * Sale mode per its label: "0" means negotiable and "1" means not negotiable.
     */
    @ColumnName("dd属性,销售方式0洽谈1不洽谈")
    private String pricesetType;

    /**
     * Points value, stored as a BigDecimal in the same way as the prices around it.
     */
    @ColumnName("积分")
    private BigDecimal pricesetRefrice;

    @ColumnName("可让价")
    private BigDecimal pricesetPrefprice;

    @ColumnName("内部价")
    private BigDecimal pricesetInsideprice;

    /**
     * Area, channel and warehouse codes and names follow in code/name pairs. Each pair is set
     * independently, so nothing keeps a code and its name consistent.
     */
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
     * Picture URL. getTextParams appends it as the last imgList entry on every call, even when it
     * is null; dataPicpath beside it is not sent.
     */
    @ColumnName("图片地址URL")
    private String dataPic;

    @ColumnName("图片物理地址")
    private String dataPicpath;

    /**
     * Contact person, phone and QQ number for the member, stored only.
     */
    @ColumnName("联系人")
    private String memberContact;

    @ColumnName("联系人电话")
    private String memberContactPhone;

    @ColumnName("联系人QQ")
    private String memberContactQq;

    /**
     * Tenant code, stored only; it is not part of the outbound JSON.
     */
    @ColumnName("租户ID")
    private String tenantCode;

    @ColumnName("appcode")
    private String appmanageIcode;

    @ColumnName("销售渠道代码")
    private String channelCode;

    /**
     * Sort order as an Integer.
     */
    @ColumnName("排序")
    private Integer goodsSort;

    @ColumnName("商家商品编码")
    private String goodsNo;

    @ColumnName("招标、竞价、团购等业务代号")
    private String ginfoCode;

    /**
     * External system code. getTextParams writes it twice, as both dataKey and skuCode, so the
     * receiver sees the same value under both keys.
     */
    @ColumnName("外系统代码")
    private String goodsEocode;

    @ColumnName("原始商品代码")
    private String goodsCodeOld;


    /**
     * Resource category, followed by safety quantity and safety weight as BigDecimal.
     */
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

    /**
     * Version number and third-party sync version number, both Integer and both stored only.
     */
    @ColumnName("版本号")
    private Integer channelVer;

    @ColumnName("三方同步版本号")
    private Integer channelTver;

    /**
     * Primary currency. pricesetCurrency1 below is labelled as the auxiliary currency.
     */
    private String pricesetCurrency;

    @ColumnName("辅币种")
    private String pricesetCurrency1;

    @ColumnName("资源描述")
    private String goodsRemark;

    @ColumnName("资源描述")
    private String goodsWebremark;

    /**
     * File entries for the goods. In getTextParams, each entry's goodsFileUrl becomes one imgList
     * item placed ahead of dataPic. A null or empty list leaves dataPic as the only image.
     */
    private List<RsGoodsFileDomain> rsGoodsFileDomainList;

    private List<RsGoodsRelDomain> rsGoodsRelDomainList;

    /**
     * SKU list. getTextParams reads only element 0, for the barcode and validDays, so the list
     * must be non-null and hold at least one element. Otherwise that call throws
     * NullPointerException or IndexOutOfBoundsException.
     */
    private List<RsSkuDomain> rsSkuDomainList;

    /**
     * List of resource-goods records, stored and returned as the same reference the caller passed
     * in.
     */
    private List<RsResourceGoodsDomain> goodsList;

    private List<RsSpecValueDomain> rsSpecValueDomainList;

    private List<RsPropertiesValueDomain> rsPropertiesValueDomainList;

    /**
     * Integer SKU ids held for the caller. Nothing in this class reads them apart from their
     * getter.
     */
    private List<Integer> delSkuId;

    /**
     * Sale channel, held as text separately from channelCode and channelName.
     */
    private String saleChannel;

    /**
     * Shop links and warehouse links for the goods, carried as lists of their domain types.
     */
    private List<RsGoodsShopDomain> rsGoodsShopDomainList;

    private List<RsGoodsWhDomain> rsGoodsWhDomainList;

    /**
     * Data state as an Integer with no range check.
     */
    private Integer dataState;

    /**
     * The getters and setters below hand over and store the list reference itself, with no copy. A
     * change made through a returned list is therefore visible in this request, including in a
     * later getTextParams call.
     */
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
    /**
     * Full classification path. It is declared among the accessors but is an ordinary instance
     * field like the rest.
     */
    private String classtreeFullName;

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


    public String getGoodsWebremark() {
        return goodsWebremark;
    }

    public void setGoodsWebremark(String goodsWebremark) {
        this.goodsWebremark = goodsWebremark;
    }



    @Override
    public Class<JbsPosGoodsResponse> getResponseClass() {
        return null;
    }

    @Override
    public void check() throws ApiException {

    }

    /**
     * Builds the request body on every call from the current field values, with no caching between
     * calls. One flat item map is wrapped in a one-element list and serialised to JSON. The only
     * entry in the returned map is reqJson, which holds that JSON text. The SKU list must already
     * hold at least one element.
     */
    @Override
    public Map<String, Object> getTextParams() {
        // paramMap is the single item object. paramList wraps it so the JSON becomes an array,
        // sendMap is the map handed back, and imgMap and imgList hold the picture entries.
        Map<String, Object> paramMap = new HashMap<>();
        List<Map<String, Object>> paramList = new ArrayList<>();
        Map<String, Object> sendMap = new HashMap<>();
        Map<String, Object> imgMap = new HashMap<>();
        List<Map<String, Object>> imgList = new ArrayList<>();
        // dataKey and skuCode both come from goodsEocode, so a null external code leaves both keys
        // null together.
        paramMap.put("dataKey", getGoodsEocode());
        // opType is the constant 0 on every call; no field of this class changes it.
        paramMap.put("opType", 0);
        paramMap.put("skuCode", getGoodsEocode());
        paramMap.put("skuName", getGoodsShowname());
        // Barcode of the first SKU only. With two SKUs carrying barcodes A and B, only A is sent.
        paramMap.put("barcode", getRsSkuDomainList().get(0).getSkuBarcode());
        // The unit key is filled from goodsProperty1, not from partsnameNumunit.
        paramMap.put("unit", getGoodsProperty1());
        paramMap.put("brandCode", getBrandCode());
        // Each of the following keys is put with a null value, so the key exists in paramMap.
        // Whether null entries appear in the JSON depends on the JsonUtil binder.
        paramMap.put("icatCode", null);
        paramMap.put("saleType",null);
        paramMap.put("itemType", null);
        paramMap.put("codeType", null);
        paramMap.put("maxStockDays", null);
        paramMap.put("maxStockDays", null);
        paramMap.put("maxReplenishNum", null);
        paramMap.put("purchaseTax", null);
        paramMap.put("saleTax", null);
        paramMap.put("mangeStock", null);
        paramMap.put("doPresent", null);
        paramMap.put("doPresent", null);
        paramMap.put("doScore", null);
        paramMap.put("changPrice", null);
        paramMap.put("unitWeight", null);
        paramMap.put("changPrice", null);
        paramMap.put("creator", null);
        paramMap.put("createDate", null);
        paramMap.put("modifyDate", null);
        paramMap.put("creator", null);
        // specMemo takes the spec title field, not any of the numbered spec fields.
        paramMap.put("specMemo", getGoodsSpec());
        // location takes partsnameName, the part-name field.
        paramMap.put("location", getPartsnameName());
        // validDays is read from the first SKU's ginfoCode, the same element 0 used for the
        // barcode above.
        paramMap.put("validDays", getRsSkuDomainList().get(0).getGinfoCode());
        // The null and size check keeps a missing file list from throwing in the for-each loop. An
        // empty list simply adds no file images.
        if (getRsGoodsFileDomainList() != null && getRsGoodsFileDomainList().size() > 0){
            for (RsGoodsFileDomain goodsFileDomain : getRsGoodsFileDomainList()){
                // each image needs its own map, otherwise all entries share the last path
                Map<String, Object> fileImgMap = new HashMap<>();
                fileImgMap.put("imgPath", goodsFileDomain.getGoodsFileUrl());
                imgList.add(fileImgMap);
            }
        }
        // dataPic is added after the loop, so it always ends up last. For example, file URLs a.jpg
        // and b.jpg with dataPic c.jpg give imgList
        // [{imgPath:a.jpg},{imgPath:b.jpg},{imgPath:c.jpg}]; with no files, it is just
        // [{imgPath:c.jpg}].
        imgMap.put("imgPath", getDataPic());
        imgList.add(imgMap);
        // The image list is nested inside the item map, so in the JSON it sits inside the single
        // array element.
        paramMap.put("imgList",imgList);
        // paramList only ever holds this one map, so the JSON is an array with exactly one object.
        paramList.add(paramMap);
        // The list is turned into a String here, so reqJson carries JSON text rather than nested
        // maps. paramMap itself is not returned.
        sendMap.put("reqJson", JsonUtil.buildNormalBinder().toJson(paramList));
        // The returned map has the single key reqJson; none of the item keys appears at this top
        // level.
        return sendMap;
    }
}
