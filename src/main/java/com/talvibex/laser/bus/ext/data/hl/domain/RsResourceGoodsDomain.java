/*
 * Holds one goods resource record as a mutable, serializable bean: each field is labelled for a
 * column through ColumnName, and the hand-written accessors only read or replace a single field,
 * with no checks, defaults or conversion. Lombok's @Data supplies whatever is not written by hand,
 * which here means accessors for the four trailing fields plus equals, hashCode and toString over
 * the instance fields. No field is derived from another, so quantities, weights, prices, dates and
 * state codes agree only when callers set them together. Every field starts as null, and no call
 * order is needed.
 */
package com.talvibex.laser.bus.ext.data.hl.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Lombok generates a method only when no method with that name already exists, so the explicit
 * getters and setters below are kept as written, and Lombok adds accessors only for
 * rsSkuDomainList, delSkuId, showWeight and showNum. Unless configured otherwise, its equals and
 * hashCode use the fields declared here and not those inherited from BaseDomain. Because both
 * cover mutable fields, an instance changed after being put in a HashSet, or after being used as a
 * HashMap key, may no longer be found there.
 */
@Data
public class RsResourceGoodsDomain extends BaseDomain implements Serializable {
    /**
     * A fixed id stops Java serialization from computing one from the class shape, so streams
     * written earlier still deserialize after fields are added; changing this number makes those
     * streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 6605489222701842527L;

    /**
     * 自增列
     */
    @ColumnName("自增列")
    private java.lang.Integer goodsId;

    /**
     * 批号
     */
    @ColumnName("批号")
    private String goodsBillbatch;

    /**
     * SPU代码
     */
    @ColumnName("SPU代码")
    private String spuCode;
    /**
     * 物流模板代码
     */
    @ColumnName("物流模板代码")
    private java.lang.String freightTemCode;

    /**
     * 卖家代码
     */
    @ColumnName("卖家代码")
    private String memberCode;

    /**
     * 物权用户代码
     */
    @ColumnName("物权用户代码")
    private java.lang.String memberMcode;

    /**
     * 物权用户名称
     */
    @ColumnName("物权用户名称")
    private java.lang.String memberMname;

    /**
     * 开始时间
     */
    @ColumnName("开始时间")
    private java.util.Date goodsSdate;

    /**
     * 结束时间
     */
    @ColumnName("结束时间")
    private java.util.Date goodsEdate;

    /**
     * 下单后多少天预计交货
     */
    @ColumnName("下单后多少天预计交货")
    private java.util.Date goodsDay;

    /**
     * 预计交货时间说明
     */
    @ColumnName("预计交货时间说明")
    private java.lang.String goodsDayinfo;

    /**
     * 卖家名称
     */
    @ColumnName("卖家名称")
    private java.lang.String memberName;

    /**
     * 供应商代码
     */
    @ColumnName("供应商代码")
    private java.lang.String memberCcode;

    /**
     * 供应商名称
     */
    @ColumnName("供应商名称")
    private java.lang.String memberCname;

    /**
     * 资源类别
     */
    @ColumnName("资源类别")
    private java.lang.String goodsClass;

    /**
     * 安全数量
     */
    @ColumnName("安全数量")
    private BigDecimal goodsSenum;

    /**
     * 安全重量
     */
    @ColumnName("安全重量")
    private BigDecimal goodsSeweight;

    /**
     * 指定买家
     */
    @ColumnName("指定买家")
    private java.lang.String memberBcode;

    /**
     * 指定卖家
     */
    @ColumnName("指定卖家")
    private java.lang.String memberBname;

    /**
     * 销售渠道1上线2线下
     */
    @ColumnName("销售渠道1上线2线下")
    private java.lang.String saleChannel;

    /**
     * 商品代码
     */
    @ColumnName("商品代码")
    private String goodsCode;

    /**
     * 老商品代码
     */
    @ColumnName("老商品代码")
    private java.lang.String goodsOldcode;

    /**
     * 业务状态(0未上架1上架)
     */
    @ColumnName("业务状态(0未上架1上架)")
    private java.lang.Integer dataOpbillstate;

    /**
     * 下级业务状态
     */
    @ColumnName("下级业务状态")
    private java.lang.Integer dataOpnextbillstate;

    /**
     * 商品名称
     */
    @ColumnName("商品名称")
    private java.lang.String goodsName;

    /**
     * 定时上架时间
     */
    @ColumnName("定时上架时间")
    private java.util.Date goodsThdate;

    /**
     * 有效日期
     */
    @ColumnName("有效日期")
    private java.util.Date goodsOdate;

    /**
     * 挂牌日期
     */
    @ColumnName("挂牌日期")
    private java.util.Date goodsHdate;

    /**
     * 资源来源：0:Excel导入;1:仓库(寄售);2:ERP;3:仓库（监管）;4:项目;5:礼包;6:供应商;7:渠道;8:套餐;10:福点;11:销售渠道;12:采购渠道;13:直销渠道;14:卡券15:京东优选16:京东图书
     */
    @ColumnName("资源来源：0:Excel导入;1:仓库(寄售);2:ERP;3:仓库（监管）;4:项目;5:礼包;6:供应商;7:渠道;8:套餐;10:福点;11:销售渠道;12:采购渠道;13:直销渠道;14:卡券15:京东优选16:京东图书")
    private java.lang.String goodsOrigin;

    /**
     * 是否标品0不是1是
     */
    @ColumnName("是否标品0不是1是")
    private java.lang.String goodsSp;

    /**
     * 资源属性0普通1虚拟
     */
    @ColumnName("资源属性0普通1虚拟")
    private java.lang.String goodsPro;

    /**
     * 资源类型00普通04项目05礼包06积分07虚拟12卡券15设备
     */
    @ColumnName("资源类型00普通04项目05礼包06积分07虚拟12卡券15设备")
    private java.lang.String goodsType;

    /**
     * 品类代码
     */
    @ColumnName("品类代码")
    private java.lang.String pntreeCode;

    /**
     * 大类
     */
    @ColumnName("大类")
    private java.lang.String pntreeName;

    /**
     * 分类代码
     */
    @ColumnName("分类代码")
    private java.lang.String classtreeCode;

    /**
     * 商品分类名称
     */
    @ColumnName("商品分类名称")
    private java.lang.String classtreeName;

    /**
     * 商铺分类代码
     */
    @ColumnName("商铺分类代码")
    private java.lang.String classtreeShopcode;

    /**
     * 商铺分类名称
     */
    private java.lang.String classtreeShopname;

    /**
     * 品名
     */
    @ColumnName("品名")
    private java.lang.String partsnameName;

    /**
     * 产地
     */
    @ColumnName("产地")
    private java.lang.String productareaName;

    /**
     * 材质
     */
    @ColumnName("材质")
    private java.lang.String goodsMaterial;

    /**
     * 显示商品名称
     */
    @ColumnName("显示商品名称")
    private java.lang.String goodsShowname;

    /**
     * 渠道名称
     */
    @ColumnName("渠道名称")
    private java.lang.String channelName;

    /**
     * 显示货号/商品编码
     */
    @ColumnName("显示货号/商品编码")
    private java.lang.String goodsShowno;

    /**
     * 规格
     */
    @ColumnName("规格")
    private java.lang.String goodsSpec;

    /**
     * 规格1
     */
    @ColumnName("规格1")
    private java.lang.String goodsSpec1;

    /**
     * 规格2
     */
    @ColumnName("规格2")
    private java.lang.String goodsSpec2;

    /**
     * 规格3
     */
    @ColumnName("规格3")
    private java.lang.String goodsSpec3;

    /**
     * 规格4
     */
    @ColumnName("规格4")
    private java.lang.String goodsSpec4;

    /**
     * 规格5
     */
    @ColumnName("规格5")
    private java.lang.String goodsSpec5;

    /**
     * 物资属性(标题)
     */
    @ColumnName("物资属性(标题)")
    private java.lang.String goodsProperty;

    /**
     * 物资属性1
     */
    @ColumnName("物资属性1")
    private java.lang.String goodsProperty1;

    /**
     * 物资属性2
     */
    @ColumnName("物资属性2")
    private java.lang.String goodsProperty2;

    /**
     * 物资属性3
     */
    @ColumnName("物资属性3")
    private java.lang.String goodsProperty3;

    /**
     * 物资属性4
     */
    @ColumnName("物资属性4")
    private java.lang.String goodsProperty4;

    /**
     * 物资属性5
     */
    @ColumnName("物资属性5")
    private java.lang.String goodsProperty5;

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
     * 品牌CODE
     */
    @ColumnName("品牌CODE")
    private java.lang.String brandCode;

    /**
     * 品牌名称
     */
    @ColumnName("品牌名称")
    private java.lang.String brandName;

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
    private java.lang.String partsnameNumunit;

    /**
     * 重量单位
     */
    @ColumnName("重量单位")
    private java.lang.String partsnameWeightunit;

    /**
     * 销售价
     */
    @ColumnName("销售价")
    private BigDecimal pricesetNprice;

    /**
     * 市场价
     */
    @ColumnName("市场价")
    private BigDecimal pricesetMakeprice;

    /**
     * 销售底价
     */
    @ColumnName("销售底价")
    private BigDecimal pricesetBaseprice;

    /**
     * 市场价显示0不1显示
     */
    @ColumnName("市场价显示0不1显示")
    private java.lang.String pricesetMakeshow;

    /**
     * 销售考核价
     */
    @ColumnName("销售考核价")
    private BigDecimal pricesetAsprice;

    /**
     * dd属性,销售方式0洽谈1不洽谈
     */
    @ColumnName("dd属性,销售方式0洽谈1不洽谈")
    private java.lang.String pricesetType;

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
     * 地区代码
     */
    @ColumnName("地区代码")
    private java.lang.String areaCode;

    /**
     * 地区名称
     */
    @ColumnName("地区名称")
    private java.lang.String areaName;

    /**
     * 频道名称
     */
    @ColumnName("频道名称")
    private java.lang.String mschannelName;

    /**
     * 频道代码
     */
    @ColumnName("频道代码")
    private java.lang.String mschannelCode;

    /**
     * 仓库代码
     */
    @ColumnName("仓库代码")
    private java.lang.String warehouseCode;

    /**
     * 仓库名称
     */
    @ColumnName("仓库名称")
    private java.lang.String warehouseName;

    /**
     * 采购合同号
     */
    @ColumnName("采购合同号")
    private java.lang.String goodsContract;

    /**
     * 图片地址URL
     */
    @ColumnName("图片地址URL")
    private java.lang.String dataPic;

    /**
     * 图片物理地址
     */
    @ColumnName("图片物理地址")
    private java.lang.String dataPicpath;

    /**
     * 联系人
     */
    @ColumnName("联系人")
    private java.lang.String memberContact;

    /**
     * 联系人电话
     */
    @ColumnName("联系人电话")
    private java.lang.String memberContactPhone;

    /**
     * 联系人QQ
     */
    @ColumnName("联系人QQ")
    private java.lang.String memberContactQq;

    /**
     * 租户ID
     */
    @ColumnName("租户ID")
    private java.lang.String tenantCode;

    /**
     * appcode
     */
    @ColumnName("appcode")
    private java.lang.String appmanageIcode;

    /**
     * 销售渠道代码
     */
    @ColumnName("销售渠道代码")
    private java.lang.String channelCode;

    /**
     * 排序
     */
    @ColumnName("排序")
    private Integer goodsSort;

    /**
     * 商家商品编码
     */
    @ColumnName("商家商品编码")
    private java.lang.String goodsNo;

    /**
     * 招标、竞价、团购等业务代号
     */
    @ColumnName("招标、竞价、团购等业务代号")
    private java.lang.String ginfoCode;

    /**
     * 外系统代码
     */
    @ColumnName("外系统代码")
    private java.lang.String goodsEocode;

    /**
     * 原始商品代码
     */
    @ColumnName("原始商品代码")
    private java.lang.String goodsCodeOld;

    /**
     * 版本号
     */
    @ColumnName("版本号")
    private java.lang.Integer channelVer;

    /**
     * 三方同步版本号
     */
    @ColumnName("三方同步版本号")
    private java.lang.Integer channelTver;

    /**
     * 币种一
     */
    private java.lang.String pricesetCurrency;
    /**
     * 辅币种
     */
    @ColumnName("辅币种")
    private java.lang.String pricesetCurrency1;

    /**
     * goodsRemark and goodsWebremark are separate fields, each read and written only through its
     * own getter and setter further down.
     */
    @ColumnName("资源描述")
    private java.lang.String goodsRemark;

    @ColumnName("资源描述")
    private java.lang.String goodsWebremark;

    /**
     * Returns the field as stored, including null; a caller that needs an int must check for null
     * first, because unboxing null throws NullPointerException.
     */
    public Integer getGoodsId() {
        return this.goodsId;
    }

    public String getGoodsBillbatch() {
        return this.goodsBillbatch;
    }

    public String getSpuCode() {
        return this.spuCode;
    }

    public java.lang.String getFreightTemCode() {
        return this.freightTemCode;
    }

    public String getMemberCode() {
        return this.memberCode;
    }

    public java.lang.String getMemberMcode() {
        return this.memberMcode;
    }

    public java.lang.String getMemberMname() {
        return this.memberMname;
    }

    /**
     * Returns the same Date instance held in the field, not a copy, so calling setTime on the
     * result also changes this record's start time; every Date getter here shares its instance in
     * the same way.
     */
    public java.util.Date getGoodsSdate() {
        return this.goodsSdate;
    }

    /**
     * No ordering between goodsSdate and goodsEdate is enforced, so a record may hold an end
     * before its start, or either one as null.
     */
    public java.util.Date getGoodsEdate() {
        return this.goodsEdate;
    }

    public java.util.Date getGoodsDay() {
        return this.goodsDay;
    }

    public java.lang.String getGoodsDayinfo() {
        return this.goodsDayinfo;
    }

    public java.lang.String getMemberName() {
        return this.memberName;
    }

    public java.lang.String getMemberCcode() {
        return this.memberCcode;
    }

    public java.lang.String getMemberCname() {
        return this.memberCname;
    }

    public java.lang.String getGoodsClass() {
        return this.goodsClass;
    }

    /**
     * BigDecimal is immutable, so handing out the stored reference cannot let a caller alter this
     * record; only the matching setter replaces the value.
     */
    public BigDecimal getGoodsSenum() {
        return this.goodsSenum;
    }

    public BigDecimal getGoodsSeweight() {
        return this.goodsSeweight;
    }

    public java.lang.String getMemberBcode() {
        return this.memberBcode;
    }

    public java.lang.String getMemberBname() {
        return this.memberBname;
    }

    /**
     * The channel is held as a String code, so tests must use equals against a String such as "1";
     * comparing with == checks object identity and may fail for equal text built at run time.
     */
    public java.lang.String getSaleChannel() {
        return this.saleChannel;
    }

    public String getGoodsCode() {
        return this.goodsCode;
    }

    public java.lang.String getGoodsOldcode() {
        return this.goodsOldcode;
    }

    /**
     * Integer values compared with == match reliably only inside the boxed cache of -128 to 127,
     * so a state of 1 passes an == test, but two separately boxed values of 200 need not; use
     * equals or intValue, and remember that intValue on null throws NullPointerException.
     */
    public java.lang.Integer getDataOpbillstate() {
        return this.dataOpbillstate;
    }

    /**
     * Kept independently of dataOpbillstate; no transition between the two is applied here, so
     * changing one leaves the other as it was.
     */
    public java.lang.Integer getDataOpnextbillstate() {
        return this.dataOpnextbillstate;
    }

    public java.lang.String getGoodsName() {
        return this.goodsName;
    }

    public java.util.Date getGoodsThdate() {
        return this.goodsThdate;
    }

    public java.util.Date getGoodsOdate() {
        return this.goodsOdate;
    }

    public java.util.Date getGoodsHdate() {
        return this.goodsHdate;
    }

    /**
     * The origin code is text, so sorting origins as Strings puts "10" before "2"; parse with
     * Integer.parseInt when numeric order matters, which throws NumberFormatException for text
     * that is not a number.
     */
    public java.lang.String getGoodsOrigin() {
        return this.goodsOrigin;
    }

    public java.lang.String getGoodsSp() {
        return this.goodsSp;
    }

    public java.lang.String getGoodsPro() {
        return this.goodsPro;
    }

    /**
     * Type codes compare as whole Strings, so "04" and "4" are different values, and a lookup
     * keyed on "04" will not find a record that stored "4".
     */
    public java.lang.String getGoodsType() {
        return this.goodsType;
    }

    public java.lang.String getPntreeCode() {
        return this.pntreeCode;
    }

    public java.lang.String getPntreeName() {
        return this.pntreeName;
    }

    public java.lang.String getClasstreeCode() {
        return this.classtreeCode;
    }

    public java.lang.String getClasstreeName() {
        return this.classtreeName;
    }

    public java.lang.String getClasstreeShopcode() {
        return this.classtreeShopcode;
    }

    /**
     * Unlike classtreeShopcode, this field has no ColumnName label, so anything reading the labels
     * finds none for it.
     */
    public java.lang.String getClasstreeShopname() {
        return this.classtreeShopname;
    }

    public java.lang.String getPartsnameName() {
        return this.partsnameName;
    }

    public java.lang.String getProductareaName() {
        return this.productareaName;
    }

    public java.lang.String getGoodsMaterial() {
        return this.goodsMaterial;
    }

    public java.lang.String getGoodsShowname() {
        return this.goodsShowname;
    }

    public java.lang.String getChannelName() {
        return this.channelName;
    }

    public java.lang.String getGoodsShowno() {
        return this.goodsShowno;
    }

    /**
     * goodsSpec and goodsSpec1 through goodsSpec5 are independent fields; nothing here builds
     * goodsSpec from the numbered ones, or the other way round.
     */
    public java.lang.String getGoodsSpec() {
        return this.goodsSpec;
    }

    public java.lang.String getGoodsSpec1() {
        return this.goodsSpec1;
    }

    public java.lang.String getGoodsSpec2() {
        return this.goodsSpec2;
    }

    public java.lang.String getGoodsSpec3() {
        return this.goodsSpec3;
    }

    public java.lang.String getGoodsSpec4() {
        return this.goodsSpec4;
    }

    public java.lang.String getGoodsSpec5() {
        return this.goodsSpec5;
    }

    /**
     * The title field and goodsProperty1 through goodsProperty5 are stored separately, so clearing
     * the title leaves the numbered values in place.
     */
    public java.lang.String getGoodsProperty() {
        return this.goodsProperty;
    }

    public java.lang.String getGoodsProperty1() {
        return this.goodsProperty1;
    }

    public java.lang.String getGoodsProperty2() {
        return this.goodsProperty2;
    }

    public java.lang.String getGoodsProperty3() {
        return this.goodsProperty3;
    }

    public java.lang.String getGoodsProperty4() {
        return this.goodsProperty4;
    }

    public java.lang.String getGoodsProperty5() {
        return this.goodsProperty5;
    }

    /**
     * No check here ties a purchase amount to goodsMinnum; callers make that comparison and should
     * use compareTo, since equals on BigDecimal also compares scale.
     */
    public BigDecimal getGoodsMinnum() {
        return this.goodsMinnum;
    }

    /**
     * Nothing multiplies this by goodsNum: with goodsNum 10 and goodsOneweight 2.5, goodsWeight
     * stays whatever was last set rather than becoming 25.
     */
    public BigDecimal getGoodsOneweight() {
        return this.goodsOneweight;
    }

    public BigDecimal getGoodsWeight() {
        return this.goodsWeight;
    }

    /**
     * Lombok's equals compares BigDecimal fields with equals, which counts scale, so two records
     * whose goodsNum values are 5.0 and 5.00 are unequal even though compareTo returns 0.
     */
    public BigDecimal getGoodsNum() {
        return this.goodsNum;
    }

    /**
     * The supply values are stored apart from goodsNum and goodsWeight; nothing here caps supply
     * at stock or lowers it when goodsOrdnum grows.
     */
    public BigDecimal getGoodsSupplynum() {
        return this.goodsSupplynum;
    }

    public BigDecimal getGoodsSupplyweight() {
        return this.goodsSupplyweight;
    }

    public BigDecimal getGoodsAhnum() {
        return this.goodsAhnum;
    }

    public BigDecimal getGoodsAhweight() {
        return this.goodsAhweight;
    }

    public java.lang.String getBrandCode() {
        return this.brandCode;
    }

    public java.lang.String getBrandName() {
        return this.brandName;
    }

    public BigDecimal getGoodsHangnum() {
        return this.goodsHangnum;
    }

    public BigDecimal getGoodsHangweight() {
        return this.goodsHangweight;
    }

    public BigDecimal getGoodsTopnum() {
        return this.goodsTopnum;
    }

    public BigDecimal getGoodsTopweight() {
        return this.goodsTopweight;
    }

    public BigDecimal getGoodsOrdnum() {
        return this.goodsOrdnum;
    }

    public BigDecimal getGoodsOrdweight() {
        return this.goodsOrdweight;
    }

    public java.lang.String getPartsnameNumunit() {
        return this.partsnameNumunit;
    }

    public java.lang.String getPartsnameWeightunit() {
        return this.partsnameWeightunit;
    }

    /**
     * Prices carry no fixed scale or rounding: 12.50 multiplied by 3 gives 37.50 with scale 2,
     * while divide without a RoundingMode throws ArithmeticException on a non-terminating result
     * such as 10 divided by 3.
     */
    public BigDecimal getPricesetNprice() {
        return this.pricesetNprice;
    }

    public BigDecimal getPricesetMakeprice() {
        return this.pricesetMakeprice;
    }

    /**
     * Nothing keeps pricesetNprice at or above pricesetBaseprice; the two are set independently.
     */
    public BigDecimal getPricesetBaseprice() {
        return this.pricesetBaseprice;
    }

    /**
     * The flag is a String rather than a boolean, so null, "0" and any other text are all distinct
     * values, and callers decide how to treat anything outside the two listed codes.
     */
    public java.lang.String getPricesetMakeshow() {
        return this.pricesetMakeshow;
    }

    public BigDecimal getPricesetAsprice() {
        return this.pricesetAsprice;
    }

    public java.lang.String getPricesetType() {
        return this.pricesetType;
    }

    public BigDecimal getPricesetRefrice() {
        return this.pricesetRefrice;
    }

    public BigDecimal getPricesetPrefprice() {
        return this.pricesetPrefprice;
    }

    public BigDecimal getPricesetInsideprice() {
        return this.pricesetInsideprice;
    }

    public java.lang.String getAreaCode() {
        return this.areaCode;
    }

    public java.lang.String getAreaName() {
        return this.areaName;
    }

    public java.lang.String getMschannelName() {
        return this.mschannelName;
    }

    public java.lang.String getMschannelCode() {
        return this.mschannelCode;
    }

    public java.lang.String getWarehouseCode() {
        return this.warehouseCode;
    }

    public java.lang.String getWarehouseName() {
        return this.warehouseName;
    }

    public java.lang.String getGoodsContract() {
        return this.goodsContract;
    }

    public java.lang.String getDataPic() {
        return this.dataPic;
    }

    public java.lang.String getDataPicpath() {
        return this.dataPicpath;
    }

    public java.lang.String getMemberContact() {
        return this.memberContact;
    }

    public java.lang.String getMemberContactPhone() {
        return this.memberContactPhone;
    }

    public java.lang.String getMemberContactQq() {
        return this.memberContactQq;
    }

    public java.lang.String getTenantCode() {
        return this.tenantCode;
    }

    public java.lang.String getAppmanageIcode() {
        return this.appmanageIcode;
    }

    public java.lang.String getChannelCode() {
        return this.channelCode;
    }

    public Integer getGoodsSort() {
        return this.goodsSort;
    }

    public java.lang.String getGoodsNo() {
        return this.goodsNo;
    }

    public java.lang.String getGinfoCode() {
        return this.ginfoCode;
    }

    public java.lang.String getGoodsEocode() {
        return this.goodsEocode;
    }

    public java.lang.String getGoodsCodeOld() {
        return this.goodsCodeOld;
    }

    /**
     * The version fields are plain Integers; nothing here increments them when other fields
     * change, so code that relies on them must set them explicitly.
     */
    public java.lang.Integer getChannelVer() {
        return this.channelVer;
    }

    public java.lang.Integer getChannelTver() {
        return this.channelTver;
    }

    /**
     * Unlike pricesetCurrency1, this field carries no ColumnName label.
     */
    public java.lang.String getPricesetCurrency() {
        return this.pricesetCurrency;
    }

    public java.lang.String getPricesetCurrency1() {
        return this.pricesetCurrency1;
    }

    public java.lang.String getGoodsRemark() {
        return this.goodsRemark;
    }

    public java.lang.String getGoodsWebremark() {
        return this.goodsWebremark;
    }

    /**
     * Each setter stores its argument as given: none rejects null, trims text, rounds numbers or
     * copies objects, so passing null clears the field.
     */
    public void setGoodsId(final Integer goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsBillbatch(final String goodsBillbatch) {
        this.goodsBillbatch = goodsBillbatch;
    }

    public void setSpuCode(final String spuCode) {
        this.spuCode = spuCode;
    }

    public void setFreightTemCode(final java.lang.String freightTemCode) {
        this.freightTemCode = freightTemCode;
    }

    public void setMemberCode(final String memberCode) {
        this.memberCode = memberCode;
    }

    public void setMemberMcode(final java.lang.String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public void setMemberMname(final java.lang.String memberMname) {
        this.memberMname = memberMname;
    }

    /**
     * The Date passed in is kept by reference, so a caller that later changes that Date object
     * also changes this record's start time.
     */
    public void setGoodsSdate(final java.util.Date goodsSdate) {
        this.goodsSdate = goodsSdate;
    }

    public void setGoodsEdate(final java.util.Date goodsEdate) {
        this.goodsEdate = goodsEdate;
    }

    public void setGoodsDay(final java.util.Date goodsDay) {
        this.goodsDay = goodsDay;
    }

    public void setGoodsDayinfo(final java.lang.String goodsDayinfo) {
        this.goodsDayinfo = goodsDayinfo;
    }

    public void setMemberName(final java.lang.String memberName) {
        this.memberName = memberName;
    }

    public void setMemberCcode(final java.lang.String memberCcode) {
        this.memberCcode = memberCcode;
    }

    public void setMemberCname(final java.lang.String memberCname) {
        this.memberCname = memberCname;
    }

    public void setGoodsClass(final java.lang.String goodsClass) {
        this.goodsClass = goodsClass;
    }

    public void setGoodsSenum(final BigDecimal goodsSenum) {
        this.goodsSenum = goodsSenum;
    }

    public void setGoodsSeweight(final BigDecimal goodsSeweight) {
        this.goodsSeweight = goodsSeweight;
    }

    public void setMemberBcode(final java.lang.String memberBcode) {
        this.memberBcode = memberBcode;
    }

    public void setMemberBname(final java.lang.String memberBname) {
        this.memberBname = memberBname;
    }

    public void setSaleChannel(final java.lang.String saleChannel) {
        this.saleChannel = saleChannel;
    }

    /**
     * Replacing goodsCode does not move the previous value into goodsOldcode or goodsCodeOld;
     * those change only through their own setters.
     */
    public void setGoodsCode(final String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsOldcode(final java.lang.String goodsOldcode) {
        this.goodsOldcode = goodsOldcode;
    }

    /**
     * Any Integer is accepted, not only the codes named in the field comment, so a value such as 7
     * is stored unchanged.
     */
    public void setDataOpbillstate(final java.lang.Integer dataOpbillstate) {
        this.dataOpbillstate = dataOpbillstate;
    }

    public void setDataOpnextbillstate(final java.lang.Integer dataOpnextbillstate) {
        this.dataOpnextbillstate = dataOpnextbillstate;
    }

    public void setGoodsName(final java.lang.String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsThdate(final java.util.Date goodsThdate) {
        this.goodsThdate = goodsThdate;
    }

    public void setGoodsOdate(final java.util.Date goodsOdate) {
        this.goodsOdate = goodsOdate;
    }

    public void setGoodsHdate(final java.util.Date goodsHdate) {
        this.goodsHdate = goodsHdate;
    }

    /**
     * Any String is stored, including the empty string and codes outside the listed set.
     */
    public void setGoodsOrigin(final java.lang.String goodsOrigin) {
        this.goodsOrigin = goodsOrigin;
    }

    public void setGoodsSp(final java.lang.String goodsSp) {
        this.goodsSp = goodsSp;
    }

    public void setGoodsPro(final java.lang.String goodsPro) {
        this.goodsPro = goodsPro;
    }

    public void setGoodsType(final java.lang.String goodsType) {
        this.goodsType = goodsType;
    }

    public void setPntreeCode(final java.lang.String pntreeCode) {
        this.pntreeCode = pntreeCode;
    }

    public void setPntreeName(final java.lang.String pntreeName) {
        this.pntreeName = pntreeName;
    }

    public void setClasstreeCode(final java.lang.String classtreeCode) {
        this.classtreeCode = classtreeCode;
    }

    public void setClasstreeName(final java.lang.String classtreeName) {
        this.classtreeName = classtreeName;
    }

    public void setClasstreeShopcode(final java.lang.String classtreeShopcode) {
        this.classtreeShopcode = classtreeShopcode;
    }

    public void setClasstreeShopname(final java.lang.String classtreeShopname) {
        this.classtreeShopname = classtreeShopname;
    }

    public void setPartsnameName(final java.lang.String partsnameName) {
        this.partsnameName = partsnameName;
    }

    public void setProductareaName(final java.lang.String productareaName) {
        this.productareaName = productareaName;
    }

    public void setGoodsMaterial(final java.lang.String goodsMaterial) {
        this.goodsMaterial = goodsMaterial;
    }

    public void setGoodsShowname(final java.lang.String goodsShowname) {
        this.goodsShowname = goodsShowname;
    }

    public void setChannelName(final java.lang.String channelName) {
        this.channelName = channelName;
    }

    public void setGoodsShowno(final java.lang.String goodsShowno) {
        this.goodsShowno = goodsShowno;
    }

    public void setGoodsSpec(final java.lang.String goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    public void setGoodsSpec1(final java.lang.String goodsSpec1) {
        this.goodsSpec1 = goodsSpec1;
    }

    public void setGoodsSpec2(final java.lang.String goodsSpec2) {
        this.goodsSpec2 = goodsSpec2;
    }

    public void setGoodsSpec3(final java.lang.String goodsSpec3) {
        this.goodsSpec3 = goodsSpec3;
    }

    public void setGoodsSpec4(final java.lang.String goodsSpec4) {
        this.goodsSpec4 = goodsSpec4;
    }

    public void setGoodsSpec5(final java.lang.String goodsSpec5) {
        this.goodsSpec5 = goodsSpec5;
    }

    public void setGoodsProperty(final java.lang.String goodsProperty) {
        this.goodsProperty = goodsProperty;
    }

    public void setGoodsProperty1(final java.lang.String goodsProperty1) {
        this.goodsProperty1 = goodsProperty1;
    }

    public void setGoodsProperty2(final java.lang.String goodsProperty2) {
        this.goodsProperty2 = goodsProperty2;
    }

    public void setGoodsProperty3(final java.lang.String goodsProperty3) {
        this.goodsProperty3 = goodsProperty3;
    }

    public void setGoodsProperty4(final java.lang.String goodsProperty4) {
        this.goodsProperty4 = goodsProperty4;
    }

    public void setGoodsProperty5(final java.lang.String goodsProperty5) {
        this.goodsProperty5 = goodsProperty5;
    }

    public void setGoodsMinnum(final BigDecimal goodsMinnum) {
        this.goodsMinnum = goodsMinnum;
    }

    public void setGoodsOneweight(final BigDecimal goodsOneweight) {
        this.goodsOneweight = goodsOneweight;
    }

    /**
     * Setting the weight does not touch goodsNum or goodsOneweight: changing it from 25 to 30
     * leaves num 10 and unit weight 2.5, which then no longer multiply to the stored weight.
     */
    public void setGoodsWeight(final BigDecimal goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    /**
     * Zero and negative values are accepted as well; no range is enforced on any quantity.
     */
    public void setGoodsNum(final BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setGoodsSupplynum(final BigDecimal goodsSupplynum) {
        this.goodsSupplynum = goodsSupplynum;
    }

    public void setGoodsSupplyweight(final BigDecimal goodsSupplyweight) {
        this.goodsSupplyweight = goodsSupplyweight;
    }

    public void setGoodsAhnum(final BigDecimal goodsAhnum) {
        this.goodsAhnum = goodsAhnum;
    }

    public void setGoodsAhweight(final BigDecimal goodsAhweight) {
        this.goodsAhweight = goodsAhweight;
    }

    public void setBrandCode(final java.lang.String brandCode) {
        this.brandCode = brandCode;
    }

    public void setBrandName(final java.lang.String brandName) {
        this.brandName = brandName;
    }

    /**
     * A listed amount is not checked against goodsSupplynum or goodsNum, so listing 12 against a
     * stock of 10 is stored as given.
     */
    public void setGoodsHangnum(final BigDecimal goodsHangnum) {
        this.goodsHangnum = goodsHangnum;
    }

    public void setGoodsHangweight(final BigDecimal goodsHangweight) {
        this.goodsHangweight = goodsHangweight;
    }

    public void setGoodsTopnum(final BigDecimal goodsTopnum) {
        this.goodsTopnum = goodsTopnum;
    }

    public void setGoodsTopweight(final BigDecimal goodsTopweight) {
        this.goodsTopweight = goodsTopweight;
    }

    public void setGoodsOrdnum(final BigDecimal goodsOrdnum) {
        this.goodsOrdnum = goodsOrdnum;
    }

    public void setGoodsOrdweight(final BigDecimal goodsOrdweight) {
        this.goodsOrdweight = goodsOrdweight;
    }

    public void setPartsnameNumunit(final java.lang.String partsnameNumunit) {
        this.partsnameNumunit = partsnameNumunit;
    }

    public void setPartsnameWeightunit(final java.lang.String partsnameWeightunit) {
        this.partsnameWeightunit = partsnameWeightunit;
    }

    /**
     * The argument's scale is kept, so 12.5 and 12.50 stay different in toString and equals,
     * although compareTo treats them as equal.
     */
    public void setPricesetNprice(final BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }

    public void setPricesetMakeprice(final BigDecimal pricesetMakeprice) {
        this.pricesetMakeprice = pricesetMakeprice;
    }

    public void setPricesetBaseprice(final BigDecimal pricesetBaseprice) {
        this.pricesetBaseprice = pricesetBaseprice;
    }

    public void setPricesetMakeshow(final java.lang.String pricesetMakeshow) {
        this.pricesetMakeshow = pricesetMakeshow;
    }

    public void setPricesetAsprice(final BigDecimal pricesetAsprice) {
        this.pricesetAsprice = pricesetAsprice;
    }

    /**
     * Stored as a String code; match it with equals against the listed text values, not against
     * numbers.
     */
    public void setPricesetType(final java.lang.String pricesetType) {
        this.pricesetType = pricesetType;
    }

    public void setPricesetRefrice(final BigDecimal pricesetRefrice) {
        this.pricesetRefrice = pricesetRefrice;
    }

    public void setPricesetPrefprice(final BigDecimal pricesetPrefprice) {
        this.pricesetPrefprice = pricesetPrefprice;
    }

    public void setPricesetInsideprice(final BigDecimal pricesetInsideprice) {
        this.pricesetInsideprice = pricesetInsideprice;
    }

    public void setAreaCode(final java.lang.String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaName(final java.lang.String areaName) {
        this.areaName = areaName;
    }

    public void setMschannelName(final java.lang.String mschannelName) {
        this.mschannelName = mschannelName;
    }

    public void setMschannelCode(final java.lang.String mschannelCode) {
        this.mschannelCode = mschannelCode;
    }

    public void setWarehouseCode(final java.lang.String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public void setWarehouseName(final java.lang.String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public void setGoodsContract(final java.lang.String goodsContract) {
        this.goodsContract = goodsContract;
    }

    public void setDataPic(final java.lang.String dataPic) {
        this.dataPic = dataPic;
    }

    public void setDataPicpath(final java.lang.String dataPicpath) {
        this.dataPicpath = dataPicpath;
    }

    public void setMemberContact(final java.lang.String memberContact) {
        this.memberContact = memberContact;
    }

    public void setMemberContactPhone(final java.lang.String memberContactPhone) {
        this.memberContactPhone = memberContactPhone;
    }

    public void setMemberContactQq(final java.lang.String memberContactQq) {
        this.memberContactQq = memberContactQq;
    }

    public void setTenantCode(final java.lang.String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public void setAppmanageIcode(final java.lang.String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public void setChannelCode(final java.lang.String channelCode) {
        this.channelCode = channelCode;
    }

    public void setGoodsSort(final Integer goodsSort) {
        this.goodsSort = goodsSort;
    }

    public void setGoodsNo(final java.lang.String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public void setGinfoCode(final java.lang.String ginfoCode) {
        this.ginfoCode = ginfoCode;
    }

    public void setGoodsEocode(final java.lang.String goodsEocode) {
        this.goodsEocode = goodsEocode;
    }

    public void setGoodsCodeOld(final java.lang.String goodsCodeOld) {
        this.goodsCodeOld = goodsCodeOld;
    }

    /**
     * Writes only channelVer; channelTver is left unchanged, so the two version numbers can
     * differ.
     */
    public void setChannelVer(final java.lang.Integer channelVer) {
        this.channelVer = channelVer;
    }

    public void setChannelTver(final java.lang.Integer channelTver) {
        this.channelTver = channelTver;
    }

    public void setPricesetCurrency(final java.lang.String pricesetCurrency) {
        this.pricesetCurrency = pricesetCurrency;
    }

    public void setPricesetCurrency1(final java.lang.String pricesetCurrency1) {
        this.pricesetCurrency1 = pricesetCurrency1;
    }

    public void setGoodsRemark(final java.lang.String goodsRemark) {
        this.goodsRemark = goodsRemark;
    }

    /**
     * Writes only goodsWebremark; goodsRemark is a separate field and keeps its own value.
     */
    public void setGoodsWebremark(final java.lang.String goodsWebremark) {
        this.goodsWebremark = goodsWebremark;
    }


    /**
     * Declared after the methods but still an ordinary instance field; Lombok's getter and setter
     * store and return the list reference itself, so changes a caller makes to the list show
     * through this record. It also takes part in equals, hashCode and toString, so a long list
     * makes each of those walk every element.
     */
    private List<RsSkuDomain> rsSkuDomainList;

    /**
     * Null until set, like every field here, so code that iterates it must check first; Lombok's
     * accessors share the list instance rather than copying it.
     */
    private List<Integer> delSkuId;

    /**
     * Has no ColumnName label and gets its accessors from Lombok; nothing here fills it from
     * goodsWeight, so it holds only what a caller sets.
     */
    private BigDecimal showWeight;

    /**
     * Like showWeight, it is independent of goodsNum and changes only through its Lombok-generated
     * setter.
     */
    private BigDecimal showNum;


}
