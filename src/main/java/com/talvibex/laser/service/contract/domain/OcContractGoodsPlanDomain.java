/*
 * Carries the data of one contract goods line: order and goods codes, SKU and member codes,
 * channel and classification codes, specs and properties, quantities, weights, prices, money
 * amounts and warehouse details. Each value sits in a private field with a public getter and
 * setter that only read or assign it. No constructor is declared, and every field is a reference
 * type (String, Integer, BigDecimal or Date), so a new instance starts with every value null. No
 * method checks a value, derives one field from another or keeps related fields in step, so
 * callers may set and read fields in any order. Most fields carry a @ColumnName label, but some
 * carry none and a few labels appear on more than one field.
 */
package com.talvibex.laser.service.contract.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Implements Serializable without declaring a serialVersionUID, so Java serialization computes one
 * from the class structure. Adding, removing, renaming or retyping any field below changes that
 * computed value, and a stream written before such a change then fails to read with
 * InvalidClassException. Fields inherited from BaseDomain are written only if BaseDomain itself
 * implements Serializable.
 */
public class OcContractGoodsPlanDomain extends BaseDomain implements Serializable {

    // Fields

    /**
     * 自增列
     */
    @ColumnName("自增列")
    private Integer contractGoodsId;

    /**
     * 商品号
     */
    @ColumnName("商品号")
    private String contractGoodsCode;

    /**
     * 订单号
     */
    @ColumnName("订单号")
    private String contractBillcode;

    /**
     * 包裹代码
     */
    @ColumnName("包裹代码")
    private String packageCode;

    /**
     * SKU代码
     */
    @ColumnName("SKU代码")
    private String skuCode;

    /**
     * 条码
     */
    @ColumnName("条码")
    private String skuBarcode;

    /**
     * SKU名称
     */
    @ColumnName("SKU名称")
    private String skuName;

    /**
     * 老原始码单号
     */
    @ColumnName("老原始码单号")
    private String goodsOldcode;

    /**
     * 老SKU代码
     */
    @ColumnName("老SKU代码")
    private String skuOldcode;

    /**
     * SPU代码
     */
    @ColumnName("SPU代码")
    private String spuCode;

    /**
     * 会员代码
     */
    @ColumnName("会员代码")
    private String memberCode;

    /**
     * 物权用户代码
     */
    @ColumnName("物权用户代码")
    private String memberMcode;

    /**
     * 物权用户名称
     */
    @ColumnName("物权用户名称")
    private String memberMname;

    /**
     * 下单后多少天预计交货
     */
    @ColumnName("下单后多少天预计交货")
    private Date goodsDay;

    /**
     * 预计交货时间说明
     */
    @ColumnName("预计交货时间说明")
    private String goodsDayinfo;

    /**
     * 会员名称
     */
    @ColumnName("会员名称")
    private String memberName;

    /**
     * 供应商代码
     */
    @ColumnName("供应商代码")
    private String memberCcode;

    /**
     * 供应商名称
     */
    @ColumnName("供应商名称")
    private String memberCname;

    private String goodsShowno;
    /**
     * Stored on its own, apart from skuCode and skuBarcode. Nothing in this class copies one into
     * another, so a caller that needs these identifiers to agree must set each one.
     */
    private String skuShowno;
    /**
     * Plain text with no format check. Its setter accepts null, an empty string or any length, and
     * the getter returns what was last assigned.
     */
    private String goodsNo;
    /**
     * Kept separate from skuShowno above. Setting one leaves the other as it was, and neither
     * getter falls back to the other when its own field is null.
     */
    private String skuNo;

    /**
     * 老商品号
     */
    @ColumnName("老商品号")
    private String contractGoodsOldcode;

    /**
     * 商品状态0正常1被换货
     */
    @ColumnName("商品状态0正常1被换货")
    private Integer contractGoodsType;

    /**
     * 商品类型：0正常1赠品2包装
     */
    @ColumnName("商品类型：0正常1赠品2包装")
    private String contractGoodsGtype;

    /**
     * 外系统sku代码
     */
    @ColumnName("外系统sku代码")
    private String skuEocode;

    /**
     * 外系统商品代码
     */
    @ColumnName("外系统商品代码")
    private String goodsEocode;

    /**
     * 买家代码
     */
    @ColumnName("买家代码")
    private String memberBcode;

    /**
     * 买家名称
     */
    @ColumnName("买家名称")
    private String memberBname;

    /**
     * 频道代码
     */
    @ColumnName("频道代码")
    private String mschannelCode;

    /**
     * 频道名称
     */
    @ColumnName("频道名称")
    private String mschannelName;

    /**
     * 分销渠道代码
     */
    @ColumnName("分销渠道代码")
    private String channelCode;

    /**
     * 分销渠道名称
     */
    @ColumnName("分销渠道名称")
    private String channelName;

    /**
     * 原始码单号
     */
    @ColumnName("原始码单号")
    private String goodsCode;

    /**
     * Unlabelled, like goodsShowname on the next line. The stored name and the shown name are
     * independent values, so getGoodsShowname returns null rather than goodsName when only
     * goodsName was set.
     */
    private String goodsName;
    /**
     * A caller that wants a display name when goodsShowname is unset must check for null and
     * choose a fallback itself. This class performs no such substitution.
     */
    private String goodsShowname;

    /**
     * 选购数量
     */
    @ColumnName("选购数量")
    private BigDecimal goodsCamount;

    /**
     * 选购重量
     */
    @ColumnName("选购重量")
    private BigDecimal goodsCweight;

    /**
     * 资源来源：0Excel导入1仓库(寄售)2ERP3仓库（监管）
     */
    @ColumnName("资源来源：0Excel导入1仓库(寄售)2ERP3仓库（监管）")
    private String goodsOrigin;

    /**
     * 资源属性0普通1虚拟
     */
    @ColumnName("资源属性0普通1虚拟")
    private String goodsPro;

    /**
     * 资源类型0挂牌3竞价4商情5团购
     */
    @ColumnName("资源类型0挂牌3竞价4商情5团购")
    private String goodsType;

    /**
     * 分类代码
     */
    @ColumnName("分类代码")
    private String classtreeCode;

    /**
     * 商铺分类代码
     */
    @ColumnName("商铺分类代码")
    private String classtreeShopcode;

    /**
     * 商品分类名称
     */
    @ColumnName("商品分类名称")
    private String classtreeName;

    /**
     * 商铺分类名称
     */
    @ColumnName("商铺分类名称")
    private String classtreeShopname;

    /**
     * 包装数量
     */
    @ColumnName("包装数量")
    private BigDecimal contractGoodsBoxnum;

    /**
     * 包装单价
     */
    @ColumnName("包装单价")
    private BigDecimal contractGoodsBoxprice;

    /**
     * 包装金额
     */
    @ColumnName("包装金额")
    private BigDecimal contractGoodsBoxamt;

    /**
     * 分类代码
     */
    @ColumnName("分类代码")
    private String pntreeCode;

    /**
     * 品名大类
     */
    @ColumnName("品名大类")
    private String pntreeName;

    /**
     * 品名
     */
    @ColumnName("品名")
    private String partsnameName;

    /**
     * 产地
     */
    @ColumnName("产地")
    private String productareaName;

    /**
     * 材质
     */
    @ColumnName("材质")
    private String goodsMaterial;

    /**
     * 规格
     */
    @ColumnName("规格")
    private String goodsSpec;

    /**
     * 规格1
     */
    @ColumnName("规格1")
    private String goodsSpec1;

    /**
     * 规格2
     */
    @ColumnName("规格2")
    private String goodsSpec2;

    /**
     * 规格3
     */
    @ColumnName("规格3")
    private String goodsSpec3;

    /**
     * 规格4
     */
    @ColumnName("规格4")
    private String goodsSpec4;

    /**
     * 规格5
     */
    @ColumnName("规格5")
    private String goodsSpec5;

    /**
     * 物资属性
     */
    @ColumnName("物资属性")
    private String goodsProperty;

    /**
     * 物资属性1
     */
    @ColumnName("物资属性1")
    private String goodsProperty1;

    /**
     * 物资属性2
     */
    @ColumnName("物资属性2")
    private String goodsProperty2;

    /**
     * 物资属性3
     */
    @ColumnName("物资属性3")
    private String goodsProperty3;

    /**
     * 物资属性4
     */
    @ColumnName("物资属性4")
    private String goodsProperty4;

    /**
     * 物资属性5
     */
    @ColumnName("物资属性5")
    private String goodsProperty5;

    /**
     * 最小购买量
     */
    @ColumnName("最小购买量")
    private BigDecimal goodsMinnum;

    /**
     * 单重
     */
    @ColumnName("单重")
    private BigDecimal goodsOneweight;

    /**
     * 重量
     */
    @ColumnName("重量")
    private BigDecimal goodsWeight;

    /**
     * 数量
     */
    @ColumnName("数量")
    private BigDecimal goodsNum;

    /**
     * 可供数量
     */
    @ColumnName("可供数量")
    private BigDecimal goodsSupplynum;

    /**
     * 可供重量
     */
    @ColumnName("可供重量")
    private BigDecimal goodsSupplyweight;

    /**
     * 挂牌申请数量
     */
    @ColumnName("挂牌申请数量")
    private BigDecimal goodsAhnum;

    /**
     * 挂牌申请重量
     */
    @ColumnName("挂牌申请重量")
    private BigDecimal goodsAhweight;

    /**
     * 挂牌数量
     */
    @ColumnName("挂牌数量")
    private BigDecimal goodsHangnum;

    /**
     * 挂牌重量
     */
    @ColumnName("挂牌重量")
    private BigDecimal goodsHangweight;

    /**
     * 团购上限数量
     */
    @ColumnName("团购上限数量")
    private BigDecimal goodsTopnum;

    /**
     * 团购上限重量
     */
    @ColumnName("团购上限重量")
    private BigDecimal goodsTopweight;

    /**
     * 订货数量
     */
    @ColumnName("订货数量")
    private BigDecimal goodsOrdnum;

    /**
     * 订货重量
     */
    @ColumnName("订货重量")
    private BigDecimal goodsOrdweight;

    /**
     * 数量单位
     */
    @ColumnName("数量单位")
    private String partsnameNumunit;

    /**
     * 重量单位
     */
    @ColumnName("重量单位")
    private String partsnameWeightunit;

    /**
     * 优惠后单价
     */
    @ColumnName("优惠后单价")
    private BigDecimal contractGoodsPrice;

    /**
     * 优惠销售含税金额
     */
    @ColumnName("优惠销售含税金额")
    private BigDecimal contractGoodsMoney;

    /**
     * 原价销售含税金额
     */
    @ColumnName("原价销售含税金额")
    private BigDecimal contractGoodsInmoney;

    /**
     * 积分
     */
    @ColumnName("积分")
    private BigDecimal contractGoodsPefinmoney;
    /**
     * contractGoodsPefmoney and contractGoodsPefprice carry no label. The labelled
     * contractGoodsPefinmoney just above them shares its label text 积分 with pricesetRefrice, so a
     * label alone does not point to a single field in this class.
     */
    private BigDecimal contractGoodsPefmoney;
    /**
     * Price and money are stored apart. Setting contractGoodsPefprice does not recompute
     * contractGoodsPefmoney from any quantity, so callers that change one must update the other
     * themselves.
     */
    private BigDecimal contractGoodsPefprice;

    /**
     * 当前价/挂牌价原价
     */
    @ColumnName("当前价/挂牌价原价")
    private BigDecimal pricesetNprice;

    /**
     * 销售定价/一口价
     */
    @ColumnName("销售定价/一口价")
    private BigDecimal pricesetMakeprice;

    /**
     * 销售底价
     */
    @ColumnName("销售底价")
    private BigDecimal pricesetBaseprice;

    /**
     * 销售考核价
     */
    @ColumnName("销售考核价")
    private BigDecimal pricesetAsprice;

    /**
     * dd属性,销售方式0洽谈1不洽谈
     */
    @ColumnName("dd属性,销售方式0洽谈1不洽谈")
    private String pricesetType;

    /**
     * 积分
     */
    @ColumnName("积分")
    private BigDecimal pricesetRefrice;

    /**
     * 可让价
     */
    @ColumnName("可让价")
    private BigDecimal pricesetPrefprice;

    /**
     * 内部价
     */
    @ColumnName("内部价")
    private BigDecimal pricesetInsideprice;

    /**
     * 发货数量
     */
    @ColumnName("发货数量")
    private BigDecimal contractGoodsSendnum;

    /**
     * 发货重量
     */
    @ColumnName("发货重量")
    private BigDecimal contractGoodsSendweight;
    /**
     * contractGoodsRefweight and contractGoodsRefnum carry no label, while contractGoodsRefnum1
     * further down is labelled 退货数量. All three are distinct fields, and writing one leaves the
     * others unchanged.
     */
    private BigDecimal contractGoodsRefweight;
    /**
     * A count and a weight held side by side with no conversion between them. With a
     * goodsOneweight of 2 and a contractGoodsRefnum of 5, contractGoodsRefweight stays at whatever
     * was last set instead of becoming 10.
     */
    private BigDecimal contractGoodsRefnum;

    /**
     * 仓库名称
     */
    @ColumnName("仓库名称")
    private String warehouseName;

    /**
     * 地区名称
     */
    @ColumnName("地区名称")
    private String areaName;

    /**
     * 地区代码
     */
    @ColumnName("地区代码")
    private String areaCode;

    /**
     * 仓库代码
     */
    @ColumnName("仓库代码")
    private String warehouseCode;

    /**
     * 采购合同号
     */
    @ColumnName("采购合同号")
    private String goodsContract;

    /**
     * 图片地址URL
     */
    @ColumnName("图片地址URL")
    private String dataPic;

    /**
     * 图片物理地址
     */
    @ColumnName("图片物理地址")
    private String dataPicpath;

    /**
     * 联系人
     */
    @ColumnName("联系人")
    private String memberContact;

    /**
     * 联系人电话
     */
    @ColumnName("联系人电话")
    private String memberContactPhone;

    /**
     * 业务状态
     */
    @ColumnName("业务状态")
    private Integer dataOpbillstate;

    /**
     * 联系人QQ
     */
    @ColumnName("联系人QQ")
    private String memberContactQq;

    /**
     * 单位转换关系数量单位：数量单位1：重量单位1:1:1
     */
    @ColumnName("单位转换关系数量单位：数量单位1：重量单位1:1:1")
    private String goodsUnitstr;

    /**
     * 重量区间
     */
    @ColumnName("重量区间")
    private String goodsWeightstr;

    /**
     * 招标、竞价、团购等业务代号
     */
    @ColumnName("招标、竞价、团购等业务代号")
    private String ginfoCode;

    /**
     * appcode
     */
    @ColumnName("appcode")
    private String appmanageIcode;

    /**
     * 评价状态
     */
    @ColumnName("评价状态")
    private Integer contractGoodsAppraise;

    /**
     * 订单商品备注
     */
    @ColumnName("订单商品备注")
    private String contractGoodsRemark;

    /**
     * 租户ID
     */
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * 退款标识
     */
    @ColumnName("退款标识")
    private Integer refundFlag;

    /**
     * 资源类别
     */
    @ColumnName("资源类别")
    private String goodsClass;
    /**
     * 主币种
     */
    @ColumnName("主币种")
    private String pricesetCurrency;

    /**
     * 辅币种
     */
    @ColumnName("辅币种")
    private String pricesetCurrency1;

    /**
     * 品牌CODE
     */
    @ColumnName("品牌CODE")
    private String brandCode;

    /**
     * 品牌名称
     */
    @ColumnName("品牌名称")
    private String brandName;

    /**
     * 基础价
     */
    @ColumnName("基础价")
    private BigDecimal pricesetAllprice;

    /**
     * 采购价
     */
    @ColumnName("采购价")
    private BigDecimal pricesetNprice1;

    /**
     * 差额后单价
     */
    @ColumnName("差额后单价")
    private BigDecimal contractGoodsOprice;

    /**
     * 差额金额
     */
    @ColumnName("差额金额")
    private BigDecimal contractGoodsOremoney;

    /**
     * 差额数量
     */
    @ColumnName("差额数量")
    private BigDecimal contractGoodsOrefnum;
    /**
     * contractGoodsArefnum and contractGoodsArefweight carry no label and sit between the labelled
     * Oref fields. The Aref and Oref values are independent, so nothing keeps, for example,
     * Arefnum and Orefnum in step.
     */
    private BigDecimal contractGoodsArefnum;
    private BigDecimal contractGoodsArefweight;
    /**
     * 差额重量
     */
    @ColumnName("差额重量")
    private BigDecimal contractGoodsOrefweight;
    /**
     * Unlabelled, unlike contractGoodsRemoney just below. The two amounts are stored separately,
     * and no code here sums, compares or copies them.
     */
    private BigDecimal contractGoodsAremoney;
    /**
     * 退货金额
     */
    @ColumnName("退货金额")
    private BigDecimal contractGoodsRemoney;

    /**
     * 数量
     */
    @ColumnName("数量")
    private BigDecimal goodsNum1;

    /**
     * 选购数量
     */
    @ColumnName("选购数量")
    private BigDecimal goodsCamount1;

    /**
     * 数量单位
     */
    @ColumnName("数量单位")
    private String partsnameNumunit1;

    /**
     * 发货数量
     */
    @ColumnName("发货数量")
    private BigDecimal contractGoodsSendnum1;

    /**
     * 退货数量
     */
    @ColumnName("退货数量")
    private BigDecimal contractGoodsRefnum1;

    /**
     * 实发数量1
     */
    @ColumnName("实发数量1")
    private BigDecimal contractGoodsOknum1;

    /**
     * 实发数量
     */
    @ColumnName("实发数量")
    private BigDecimal contractGoodsOknum;

    /**
     * 实发重量
     */
    @ColumnName("实发重量")
    private BigDecimal contractGoodsOkweight;

    /**
     * 库存类型
     */
    @ColumnName("库存类型")
    private String inventoryType;

    /**
     * 排单号
     */
    @ColumnName("排单号")
    private String contractPlanCode;

    /**
     * 客户货号/商品编码
     */
    @ColumnName("客户货号/商品编码")
    private String userGoodsNo;

    /**
     * 客户货号
     */
    @ColumnName("客户货号")
    private String userSkuNo;

    /**
     * 商品名称
     */
    @ColumnName("商品名称")
    private String userGoodsName;

    /**
     * sku名称规格
     */
    @ColumnName("sku名称规格")
    private String userSkuName;

    /**
     * sku说明
     */
    @ColumnName("sku说明")
    private String userSkuRemark;

    /**
     * 仓库编号
     */
    @ColumnName("仓库编号")
    private String userWarehouseCode;

    /**
     * 仓库编号1
     */
    @ColumnName("仓库编号1")
    private String userWarehouseCode1;

    /**
     * 仓库编号2
     */
    @ColumnName("仓库编号2")
    private String userWarehouseCode2;

    /**
     * 仓库名称
     */
    @ColumnName("仓库名称")
    private String userWarehouseName;//string;仓库名称

    /**
     * 仓库名称
     */
    @ColumnName("仓库名称")
    private String userWarehouseName1;//string;仓库名称

    /**
     * 仓库名称1
     */
    @ColumnName("仓库名称1")
    private String userWarehouseName2;//string;仓库名称

    /**
     * 未排数量
     */
    @ColumnName("未排数量")
    private BigDecimal userGoodsNum;

    /**
     * 未排体积
     */
    @ColumnName("未排体积")
    private BigDecimal userGoodsVolume;

    /**
     * 已排数量
     */
    @ColumnName("已排数量")
    private BigDecimal userGoodsNumPlan;

    /**
     * 已排体积
     */
    @ColumnName("已排体积")
    private BigDecimal userGoodsVolumePlan;

    /**
     * 资源描述
     */
    @ColumnName("资源描述")
    private String goodsRemark;

    /**
     * Returns the boxed Integer as stored. It is null until setContractGoodsId runs, and
     * auto-unboxing that null, as in int id = d.getContractGoodsId(), throws NullPointerException.
     */
    public Integer getContractGoodsId() {
        return contractGoodsId;
    }

    /**
     * Accepts any Integer, including null, zero and negative values. Nothing here checks range or
     * uniqueness, so two instances can hold the same id.
     */
    public void setContractGoodsId(Integer contractGoodsId) {
        this.contractGoodsId = contractGoodsId;
    }

    /**
     * Returns the same String reference that was set. Strings are immutable, so sharing it cannot
     * change the value this instance holds.
     */
    public String getContractGoodsCode() {
        return contractGoodsCode;
    }

    public void setContractGoodsCode(String contractGoodsCode) {
        this.contractGoodsCode = contractGoodsCode;
    }

    /**
     * No format or length check on the order code. An empty string and null are both stored as
     * given and returned unchanged.
     */
    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuBarcode() {
        return skuBarcode;
    }

    public void setSkuBarcode(String skuBarcode) {
        this.skuBarcode = skuBarcode;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getGoodsOldcode() {
        return goodsOldcode;
    }

    public void setGoodsOldcode(String goodsOldcode) {
        this.goodsOldcode = goodsOldcode;
    }

    public String getSkuOldcode() {
        return skuOldcode;
    }

    public void setSkuOldcode(String skuOldcode) {
        this.skuOldcode = skuOldcode;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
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

    /**
     * Returns the stored Date object itself, not a copy. java.util.Date is mutable, so a caller
     * running getGoodsDay().setTime(0) changes the value this instance holds.
     */
    public Date getGoodsDay() {
        return goodsDay;
    }

    /**
     * Stores the caller's Date reference without copying it. Later changes the caller makes to
     * that same Date object show up through getGoodsDay, and passing null clears the field.
     */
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

    public String getGoodsShowno() {
        return goodsShowno;
    }

    public void setGoodsShowno(String goodsShowno) {
        this.goodsShowno = goodsShowno;
    }

    public String getSkuShowno() {
        return skuShowno;
    }

    public void setSkuShowno(String skuShowno) {
        this.skuShowno = skuShowno;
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

    public String getContractGoodsOldcode() {
        return contractGoodsOldcode;
    }

    public void setContractGoodsOldcode(String contractGoodsOldcode) {
        this.contractGoodsOldcode = contractGoodsOldcode;
    }

    /**
     * Returns a boxed Integer code. Compare it with equals after a null check, or unbox it once it
     * is known to be non-null. Using == between two Integer objects compares identity, and for
     * values outside the cached range -128 to 127 that can be false even when the numbers match.
     */
    public Integer getContractGoodsType() {
        return contractGoodsType;
    }

    public void setContractGoodsType(Integer contractGoodsType) {
        this.contractGoodsType = contractGoodsType;
    }

    /**
     * The goods category code is a String, whereas contractGoodsType is an Integer. So
     * "1".equals(getContractGoodsGtype()) is the test to use, and a stored value such as " 1" with
     * a leading space does not match it.
     */
    public String getContractGoodsGtype() {
        return contractGoodsGtype;
    }

    public void setContractGoodsGtype(String contractGoodsGtype) {
        this.contractGoodsGtype = contractGoodsGtype;
    }

    public String getSkuEocode() {
        return skuEocode;
    }

    public void setSkuEocode(String skuEocode) {
        this.skuEocode = skuEocode;
    }

    public String getGoodsEocode() {
        return goodsEocode;
    }

    public void setGoodsEocode(String goodsEocode) {
        this.goodsEocode = goodsEocode;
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

    public String getMschannelCode() {
        return mschannelCode;
    }

    public void setMschannelCode(String mschannelCode) {
        this.mschannelCode = mschannelCode;
    }

    public String getMschannelName() {
        return mschannelName;
    }

    public void setMschannelName(String mschannelName) {
        this.mschannelName = mschannelName;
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

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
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

    /**
     * Quantities are BigDecimal, whose equals also compares scale. new
     * BigDecimal("2.0").equals(new BigDecimal("2.00")) is false while compareTo returns 0, so
     * compare values read from this class with compareTo.
     */
    public BigDecimal getGoodsCamount() {
        return goodsCamount;
    }

    public void setGoodsCamount(BigDecimal goodsCamount) {
        this.goodsCamount = goodsCamount;
    }

    /**
     * The selected weight is not derived from count and unit weight. With goodsCamount 10 and
     * goodsOneweight 2.5, getGoodsCweight returns whatever was last set, or null, rather than 25.
     */
    public BigDecimal getGoodsCweight() {
        return goodsCweight;
    }

    public void setGoodsCweight(BigDecimal goodsCweight) {
        this.goodsCweight = goodsCweight;
    }

    /**
     * The source code is kept as text. A caller testing for the ERP case compares against the
     * string "2", not the number 2, and a null origin matches no case.
     */
    public String getGoodsOrigin() {
        return goodsOrigin;
    }

    public void setGoodsOrigin(String goodsOrigin) {
        this.goodsOrigin = goodsOrigin;
    }

    public String getGoodsPro() {
        return goodsPro;
    }

    public void setGoodsPro(String goodsPro) {
        this.goodsPro = goodsPro;
    }

    /**
     * goodsType is text like goodsOrigin and goodsPro. The setter does not restrict it to the
     * codes in its label, so any string or null can be stored and read back.
     */
    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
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

    public BigDecimal getContractGoodsBoxnum() {
        return contractGoodsBoxnum;
    }

    public void setContractGoodsBoxnum(BigDecimal contractGoodsBoxnum) {
        this.contractGoodsBoxnum = contractGoodsBoxnum;
    }

    public BigDecimal getContractGoodsBoxprice() {
        return contractGoodsBoxprice;
    }

    public void setContractGoodsBoxprice(BigDecimal contractGoodsBoxprice) {
        this.contractGoodsBoxprice = contractGoodsBoxprice;
    }

    public BigDecimal getContractGoodsBoxamt() {
        return contractGoodsBoxamt;
    }

    /**
     * The box amount is not computed from box count and box price. With contractGoodsBoxnum 3 and
     * contractGoodsBoxprice 1.50, this stays null until set, rather than becoming 4.50.
     */
    public void setContractGoodsBoxamt(BigDecimal contractGoodsBoxamt) {
        this.contractGoodsBoxamt = contractGoodsBoxamt;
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

    /**
     * goodsSpec and goodsSpec1 through goodsSpec5 are six unrelated strings. Setting goodsSpec
     * does not split into or fill the numbered ones, and none of the numbered getters reads
     * goodsSpec.
     */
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

    /**
     * As with the spec fields, goodsProperty and its five numbered variants are separate values
     * with no ordering or fallback between them.
     */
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

    /**
     * Accepts any BigDecimal, including zero, negatives and null. Nothing here checks that
     * goodsCamount or goodsOrdnum is at least this minimum, so callers must enforce that rule.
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

    public BigDecimal getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(BigDecimal goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    /**
     * Its field shares the label 数量 with goodsNum1, but the two values are independent. Setting
     * goodsNum leaves goodsNum1 untouched.
     */
    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public BigDecimal getGoodsSupplynum() {
        return goodsSupplynum;
    }

    /**
     * No bound ties the supply count to goodsNum or goodsHangnum. A supply of 50 against a count
     * of 30 is stored without complaint.
     */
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

    /**
     * The listed count and the apply count in goodsAhnum are separate fields. Approving or
     * changing one here does not move a value into the other.
     */
    public void setGoodsHangnum(BigDecimal goodsHangnum) {
        this.goodsHangnum = goodsHangnum;
    }

    public BigDecimal getGoodsHangweight() {
        return goodsHangweight;
    }

    public void setGoodsHangweight(BigDecimal goodsHangweight) {
        this.goodsHangweight = goodsHangweight;
    }

    /**
     * The upper limit is stored as given. Nothing compares it with goodsOrdnum or goodsCamount, so
     * an order above the limit is not rejected by this class.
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

    /**
     * The unit is free text set apart from every quantity. Changing it does not rescale goodsNum
     * or any other amount; 5 stays 5 whatever unit string is stored.
     */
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
     * Unit price and line money are independent. Setting contractGoodsPrice to 12.00 with
     * goodsCamount 3 does not make getContractGoodsMoney return 36.00; it returns its own last
     * assigned value.
     */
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

    /**
     * Kept apart from contractGoodsMoney. Their difference is not stored anywhere in this class,
     * so a caller wanting it subtracts the two BigDecimal values itself and must handle either
     * being null.
     */
    public BigDecimal getContractGoodsInmoney() {
        return contractGoodsInmoney;
    }

    public void setContractGoodsInmoney(BigDecimal contractGoodsInmoney) {
        this.contractGoodsInmoney = contractGoodsInmoney;
    }

    public BigDecimal getContractGoodsPefinmoney() {
        return contractGoodsPefinmoney;
    }

    public void setContractGoodsPefinmoney(BigDecimal contractGoodsPefinmoney) {
        this.contractGoodsPefinmoney = contractGoodsPefinmoney;
    }

    /**
     * Unlabelled. Its value is not kept in step with contractGoodsPefinmoney or
     * contractGoodsPefprice, so each must be set directly.
     */
    public BigDecimal getContractGoodsPefmoney() {
        return contractGoodsPefmoney;
    }

    public void setContractGoodsPefmoney(BigDecimal contractGoodsPefmoney) {
        this.contractGoodsPefmoney = contractGoodsPefmoney;
    }

    public BigDecimal getContractGoodsPefprice() {
        return contractGoodsPefprice;
    }

    public void setContractGoodsPefprice(BigDecimal contractGoodsPefprice) {
        this.contractGoodsPefprice = contractGoodsPefprice;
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

    /**
     * No ordering rule is applied between the price fields. A base price above pricesetNprice or
     * pricesetMakeprice is accepted and returned as stored.
     */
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

    /**
     * The sales mode code is a String, so "0".equals(getPricesetType()) is the test to use. A null
     * value matches neither "0" nor "1".
     */
    public String getPricesetType() {
        return pricesetType;
    }

    public void setPricesetType(String pricesetType) {
        this.pricesetType = pricesetType;
    }

    /**
     * Its field carries the same label 积分 as contractGoodsPefinmoney, yet the two are separate
     * BigDecimal values with no copying between them.
     */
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

    /**
     * Shares the label 发货数量 with contractGoodsSendnum1. The two counts are independent, and
     * nothing here checks the sent count against goodsCamount.
     */
    public BigDecimal getContractGoodsSendnum() {
        return contractGoodsSendnum;
    }

    public void setContractGoodsSendnum(BigDecimal contractGoodsSendnum) {
        this.contractGoodsSendnum = contractGoodsSendnum;
    }

    public BigDecimal getContractGoodsSendweight() {
        return contractGoodsSendweight;
    }

    public void setContractGoodsSendweight(BigDecimal contractGoodsSendweight) {
        this.contractGoodsSendweight = contractGoodsSendweight;
    }

    public BigDecimal getContractGoodsRefweight() {
        return contractGoodsRefweight;
    }

    /**
     * Unlabelled. Setting the refund weight does not adjust contractGoodsSendweight or
     * contractGoodsOkweight; every quantity in this class is stored as its own value.
     */
    public void setContractGoodsRefweight(BigDecimal contractGoodsRefweight) {
        this.contractGoodsRefweight = contractGoodsRefweight;
    }

    public BigDecimal getContractGoodsRefnum() {
        return contractGoodsRefnum;
    }

    public void setContractGoodsRefnum(BigDecimal contractGoodsRefnum) {
        this.contractGoodsRefnum = contractGoodsRefnum;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    /**
     * The warehouse code and warehouseName are set apart, so a code can be paired with a name that
     * does not match it. Nothing here resolves one from the other.
     */
    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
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

    /**
     * The picture location is stored as a plain string. Nothing in this class parses it, checks it
     * or opens it.
     */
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

    /**
     * The phone number is free text with no format check. Empty strings, spaces and null are all
     * stored as given.
     */
    public void setMemberContactPhone(String memberContactPhone) {
        this.memberContactPhone = memberContactPhone;
    }

    /**
     * A boxed Integer that is null until set, so unboxing it in a switch or an int assignment
     * throws NullPointerException on a fresh instance.
     */
    public Integer getDataOpbillstate() {
        return dataOpbillstate;
    }

    public void setDataOpbillstate(Integer dataOpbillstate) {
        this.dataOpbillstate = dataOpbillstate;
    }

    public String getMemberContactQq() {
        return memberContactQq;
    }

    public void setMemberContactQq(String memberContactQq) {
        this.memberContactQq = memberContactQq;
    }

    /**
     * The unit ratio is held as one string in a form like the 1:1:1 in its label. No method here
     * splits or parses it, so a caller needing the numbers must split on the colons and handle
     * malformed text itself.
     */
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

    public String getGinfoCode() {
        return ginfoCode;
    }

    public void setGinfoCode(String ginfoCode) {
        this.ginfoCode = ginfoCode;
    }

    /**
     * Stored as given. Its label text appcode is the only one in this class written in lower-case
     * Latin letters.
     */
    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public Integer getContractGoodsAppraise() {
        return contractGoodsAppraise;
    }

    public void setContractGoodsAppraise(Integer contractGoodsAppraise) {
        this.contractGoodsAppraise = contractGoodsAppraise;
    }

    public String getContractGoodsRemark() {
        return contractGoodsRemark;
    }

    public void setContractGoodsRemark(String contractGoodsRemark) {
        this.contractGoodsRemark = contractGoodsRemark;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * The tenant code can be reassigned at any time by this setter. Nothing here ties it to the
     * other codes, so mixing instances from different tenants is not prevented by this class.
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * A boxed Integer that is null on a fresh instance. A check such as getRefundFlag() == 1
     * unboxes it and throws NullPointerException when no flag was set.
     */
    public Integer getRefundFlag() {
        return refundFlag;
    }

    public void setRefundFlag(Integer refundFlag) {
        this.refundFlag = refundFlag;
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    public String getPricesetCurrency() {
        return pricesetCurrency;
    }

    /**
     * BigDecimal prices carry no currency of their own. Within this class, pricesetCurrency and
     * pricesetCurrency1 are the only record of currency, and no price is converted between them.
     */
    public void setPricesetCurrency(String pricesetCurrency) {
        this.pricesetCurrency = pricesetCurrency;
    }

    public String getPricesetCurrency1() {
        return pricesetCurrency1;
    }

    public void setPricesetCurrency1(String pricesetCurrency1) {
        this.pricesetCurrency1 = pricesetCurrency1;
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

    public BigDecimal getPricesetAllprice() {
        return pricesetAllprice;
    }

    /**
     * The base price is independent of pricesetNprice1 and the other price fields. No arithmetic
     * links them here.
     */
    public void setPricesetAllprice(BigDecimal pricesetAllprice) {
        this.pricesetAllprice = pricesetAllprice;
    }

    public BigDecimal getPricesetNprice1() {
        return pricesetNprice1;
    }

    public void setPricesetNprice1(BigDecimal pricesetNprice1) {
        this.pricesetNprice1 = pricesetNprice1;
    }

    public BigDecimal getContractGoodsOprice() {
        return contractGoodsOprice;
    }

    /**
     * The price after difference is stored directly. It is not computed from contractGoodsPrice
     * and contractGoodsOremoney, so a change to either leaves this value as it was.
     */
    public void setContractGoodsOprice(BigDecimal contractGoodsOprice) {
        this.contractGoodsOprice = contractGoodsOprice;
    }

    public BigDecimal getContractGoodsOremoney() {
        return contractGoodsOremoney;
    }

    public void setContractGoodsOremoney(BigDecimal contractGoodsOremoney) {
        this.contractGoodsOremoney = contractGoodsOremoney;
    }

    public BigDecimal getContractGoodsOrefnum() {
        return contractGoodsOrefnum;
    }

    /**
     * The difference count and the difference weight are separate values. With goodsOneweight 2
     * and an Orefnum of 4, contractGoodsOrefweight is not set to 8 by this class.
     */
    public void setContractGoodsOrefnum(BigDecimal contractGoodsOrefnum) {
        this.contractGoodsOrefnum = contractGoodsOrefnum;
    }

    public BigDecimal getContractGoodsArefnum() {
        return contractGoodsArefnum;
    }

    /**
     * Unlabelled and independent of contractGoodsOrefnum, which sits beside it in the field list.
     */
    public void setContractGoodsArefnum(BigDecimal contractGoodsArefnum) {
        this.contractGoodsArefnum = contractGoodsArefnum;
    }

    public BigDecimal getContractGoodsArefweight() {
        return contractGoodsArefweight;
    }

    public void setContractGoodsArefweight(BigDecimal contractGoodsArefweight) {
        this.contractGoodsArefweight = contractGoodsArefweight;
    }

    public BigDecimal getContractGoodsOrefweight() {
        return contractGoodsOrefweight;
    }

    public void setContractGoodsOrefweight(BigDecimal contractGoodsOrefweight) {
        this.contractGoodsOrefweight = contractGoodsOrefweight;
    }

    public BigDecimal getContractGoodsAremoney() {
        return contractGoodsAremoney;
    }

    public void setContractGoodsAremoney(BigDecimal contractGoodsAremoney) {
        this.contractGoodsAremoney = contractGoodsAremoney;
    }

    public BigDecimal getContractGoodsRemoney() {
        return contractGoodsRemoney;
    }

    /**
     * The return amount is stored on its own. It is not derived from contractGoodsRefnum1 and
     * contractGoodsPrice, and nothing caps it at contractGoodsMoney.
     */
    public void setContractGoodsRemoney(BigDecimal contractGoodsRemoney) {
        this.contractGoodsRemoney = contractGoodsRemoney;
    }

    public BigDecimal getGoodsNum1() {
        return goodsNum1;
    }

    /**
     * Its field's label 数量 is also on goodsNum. The numbered copy holds its own value, so reading
     * goodsNum1 after setting only goodsNum returns null.
     */
    public void setGoodsNum1(BigDecimal goodsNum1) {
        this.goodsNum1 = goodsNum1;
    }

    public BigDecimal getGoodsCamount1() {
        return goodsCamount1;
    }

    /**
     * Shares the label 选购数量 with goodsCamount. The two counts are not synchronised, and either may
     * be null while the other is set.
     */
    public void setGoodsCamount1(BigDecimal goodsCamount1) {
        this.goodsCamount1 = goodsCamount1;
    }

    public String getPartsnameNumunit1() {
        return partsnameNumunit1;
    }

    /**
     * Shares the label 数量单位 with partsnameNumunit. Neither unit rescales goodsNum1 or goodsNum.
     */
    public void setPartsnameNumunit1(String partsnameNumunit1) {
        this.partsnameNumunit1 = partsnameNumunit1;
    }

    public BigDecimal getContractGoodsSendnum1() {
        return contractGoodsSendnum1;
    }

    /**
     * Shares the label 发货数量 with contractGoodsSendnum. The two are held apart, and writing one
     * leaves the other as it was.
     */
    public void setContractGoodsSendnum1(BigDecimal contractGoodsSendnum1) {
        this.contractGoodsSendnum1 = contractGoodsSendnum1;
    }

    public BigDecimal getContractGoodsRefnum1() {
        return contractGoodsRefnum1;
    }

    public void setContractGoodsRefnum1(BigDecimal contractGoodsRefnum1) {
        this.contractGoodsRefnum1 = contractGoodsRefnum1;
    }

    public BigDecimal getContractGoodsOknum1() {
        return contractGoodsOknum1;
    }

    /**
     * The numbered actual count is independent of contractGoodsOknum. Nothing here checks either
     * against a sent count or a return count.
     */
    public void setContractGoodsOknum1(BigDecimal contractGoodsOknum1) {
        this.contractGoodsOknum1 = contractGoodsOknum1;
    }

    public BigDecimal getContractGoodsOknum() {
        return contractGoodsOknum;
    }

    public void setContractGoodsOknum(BigDecimal contractGoodsOknum) {
        this.contractGoodsOknum = contractGoodsOknum;
    }

    public BigDecimal getContractGoodsOkweight() {
        return contractGoodsOkweight;
    }

    /**
     * The actual weight is set directly. It is not derived from contractGoodsOknum and
     * goodsOneweight, so with 6 units of 1.5 it stays at its last value rather than 9.
     */
    public void setContractGoodsOkweight(BigDecimal contractGoodsOkweight) {
        this.contractGoodsOkweight = contractGoodsOkweight;
    }

    public String getInventoryType() {
        return inventoryType;
    }

    /**
     * The inventory type is free text. No list of allowed values is checked here, so any string or
     * null is kept.
     */
    public void setInventoryType(String inventoryType) {
        this.inventoryType = inventoryType;
    }

    public String getContractPlanCode() {
        return contractPlanCode;
    }

    /**
     * The plan code is stored without any link to contractBillcode or contractGoodsCode. A caller
     * grouping goods lines by plan must read this getter itself.
     */
    public void setContractPlanCode(String contractPlanCode) {
        this.contractPlanCode = contractPlanCode;
    }

    public String getUserGoodsNo() {
        return userGoodsNo;
    }

    public void setUserGoodsNo(String userGoodsNo) {
        this.userGoodsNo = userGoodsNo;
    }

    public String getUserSkuNo() {
        return userSkuNo;
    }

    public void setUserSkuNo(String userSkuNo) {
        this.userSkuNo = userSkuNo;
    }

    public String getUserGoodsName() {
        return userGoodsName;
    }

    public void setUserGoodsName(String userGoodsName) {
        this.userGoodsName = userGoodsName;
    }

    public String getUserSkuName() {
        return userSkuName;
    }

    public void setUserSkuName(String userSkuName) {
        this.userSkuName = userSkuName;
    }

    public String getUserSkuRemark() {
        return userSkuRemark;
    }

    public void setUserSkuRemark(String userSkuRemark) {
        this.userSkuRemark = userSkuRemark;
    }

    public String getUserWarehouseCode() {
        return userWarehouseCode;
    }

    /**
     * userWarehouseCode and its numbered variants 1 and 2 are three unrelated strings. None of
     * their getters falls back to another, or to warehouseCode, when its own field is null.
     */
    public void setUserWarehouseCode(String userWarehouseCode) {
        this.userWarehouseCode = userWarehouseCode;
    }

    public String getUserWarehouseCode1() {
        return userWarehouseCode1;
    }

    public void setUserWarehouseCode1(String userWarehouseCode1) {
        this.userWarehouseCode1 = userWarehouseCode1;
    }

    public String getUserWarehouseCode2() {
        return userWarehouseCode2;
    }

    public void setUserWarehouseCode2(String userWarehouseCode2) {
        this.userWarehouseCode2 = userWarehouseCode2;
    }

    /**
     * The label 仓库名称 appears on warehouseName, userWarehouseName and userWarehouseName1, while
     * userWarehouseName2 is labelled 仓库名称1. So label text does not match field names one to one
     * here.
     */
    public String getUserWarehouseName() {
        return userWarehouseName;
    }

    public void setUserWarehouseName(String userWarehouseName) {
        this.userWarehouseName = userWarehouseName;
    }

    public String getUserWarehouseName1() {
        return userWarehouseName1;
    }

    public void setUserWarehouseName1(String userWarehouseName1) {
        this.userWarehouseName1 = userWarehouseName1;
    }

    public String getUserWarehouseName2() {
        return userWarehouseName2;
    }

    public void setUserWarehouseName2(String userWarehouseName2) {
        this.userWarehouseName2 = userWarehouseName2;
    }

    public BigDecimal getUserGoodsNum() {
        return userGoodsNum;
    }

    /**
     * Unplanned and planned counts are stored apart. With a total of 100 and userGoodsNumPlan of
     * 40, userGoodsNum is not set to 60 here and holds whatever was assigned.
     */
    public void setUserGoodsNum(BigDecimal userGoodsNum) {
        this.userGoodsNum = userGoodsNum;
    }

    public BigDecimal getUserGoodsVolume() {
        return userGoodsVolume;
    }

    public void setUserGoodsVolume(BigDecimal userGoodsVolume) {
        this.userGoodsVolume = userGoodsVolume;
    }

    public BigDecimal getUserGoodsNumPlan() {
        return userGoodsNumPlan;
    }

    /**
     * Setting the planned count does not reduce userGoodsNum. A caller that moves quantity from
     * unplanned to planned must update both fields, and handle null in either, itself.
     */
    public void setUserGoodsNumPlan(BigDecimal userGoodsNumPlan) {
        this.userGoodsNumPlan = userGoodsNumPlan;
    }

    public BigDecimal getUserGoodsVolumePlan() {
        return userGoodsVolumePlan;
    }

    /**
     * The planned volume, like userGoodsVolume, is a BigDecimal with no unit attached. Nothing
     * here relates either volume to the counts or to goodsWeight.
     */
    public void setUserGoodsVolumePlan(BigDecimal userGoodsVolumePlan) {
        this.userGoodsVolumePlan = userGoodsVolumePlan;
    }

    public String getGoodsRemark() {
        return goodsRemark;
    }

    /**
     * The goods remark is free text stored as given. It is separate from contractGoodsRemark and
     * userSkuRemark, and setting one leaves the others unchanged.
     */
    public void setGoodsRemark(String goodsRemark) {
        this.goodsRemark = goodsRemark;
    }
}
