/*
 * Holds one SKU record for the resources service as a mutable JavaBean. It carries identifying
 * codes, names, seller and buyer parties, prices, quantities and weights in main and auxiliary
 * units, stock thresholds, bond tiers, and lists of related records. Every method is a plain
 * getter or setter that returns or stores the field reference with no check, conversion or derived
 * value, so keeping the fields consistent with each other rests with whoever fills them. Most
 * scalar fields carry a @ColumnName label, while the collection fields and a few scalars carry
 * none. Apart from one boolean flag that starts true, every instance field starts null.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import com.talvibex.laser.service.distribution.domain.DisDgoodsScopelistDomain;
import java.util.Map;

/**
 * Because the class implements Serializable, Java serialization of an instance walks every
 * non-null field, including each element of the nested lists and the map. Any referenced object
 * that is not itself serializable makes the write fail with NotSerializableException.
 */
public class RsSkuDomain extends BaseDomain implements Serializable {

    /**
     * Fixing the serial version here stops the JVM from computing one from the class shape. Adding
     * or removing fields therefore does not on its own make earlier serialized instances
     * unreadable; fields missing from the stream are left at their type defaults.
     */
    private static final long serialVersionUID = -8846411403860643593L;

    // sku id
    private Integer skuId;

    // sku代码
    @ColumnName("SKU代码")
    private String skuCode;

    //老sku代码
    @ColumnName("老SKU代码")
    private String skuOldcode;

    // sku名称
    @ColumnName("SKU名称")
    private String skuName;

    //spu代码
    @ColumnName("SPU代码")
    private String spuCode;

    //主币种
    @ColumnName("主币种")
    private String pricesetCurrency;

    //辅币种
    @ColumnName("辅币种")
    private String pricesetCurrency1;

    //详情描述
    @ColumnName("详情描述")
    private String skuRemark;

    //品牌CODE
    @ColumnName("品牌CODE")
    private String brandCode;

    //品牌名称
    @ColumnName("品牌名称")
    private String brandName;

    //商品名称
    @ColumnName("商品名称")
    private String goodsName;

    //显示名称
    @ColumnName("显示名称")
    private String goodsShowname;

    //大类代码
    @ColumnName("大类代码")
    private String pntreeCode;

    //大类
    @ColumnName("大类")
    private String pntreeName;

    //商品代码
    @ColumnName("商品代码")
    private String goodsCode;

    //老商品代码
    @ColumnName("老商品代码")
    private String goodsOldcode;

    /**
     * Business state held as a boxed Integer code whose values are not defined in this class. It
     * is null until set, so unboxing it, as in int s = getDataOpbillstate(), throws
     * NullPointerException on an unset record.
     */
    @ColumnName("sku业务状态")
    private Integer dataOpbillstate;

    /**
     * Kept apart from dataOpbillstate; setting one leaves the other unchanged, because no method
     * here links the two states.
     */
    @ColumnName("下级业务状态")
    private Integer dataOpnextbillstate;

    /**
     * Scheduled listing time as a java.util.Date, which is mutable. The accessors neither copy nor
     * wrap it, so the object passed to the setter, the one held here and the one the getter hands
     * out are the same instance.
     */
    @ColumnName("定时上架时间")
    private Date goodsSdate;

    /**
     * No check ties this to goodsSdate, so an end time earlier than the start time, or either one
     * null, is stored as given.
     */
    @ColumnName("定时下架时间")
    private Date goodsEdate;

    //显示货号
    @ColumnName("显示货号")
    private String skuShowno;
    //显示货号/商品编码
    @ColumnName("显示货号/商品编码")
    private String goodsShowno;

    //渠道名称
    @ColumnName("渠道名称")
    private String channelName;

    //第三方渠道名称
    private String mschannelName;

    //供应商名称
    @ColumnName("供应商名称")
    private String memberCname;

    //卖家名称
    @ColumnName("卖家名称")
    private String memberName;

    //卖家代码
    @ColumnName("卖家代码")
    private String memberCode;

    //物权用户代码
    @ColumnName("物权用户代码")
    private String memberMcode;

    //物权用户名称
    @ColumnName("物权用户名称")
    private String memberMname;

    //供应商代码
    @ColumnName("供应商代码")
    private String memberCcode;

    //指定买家代码
    @ColumnName("指定买家代码")
    private String memberBcode;

    //指定买家名称
    @ColumnName("指定买家名称")
    private String memberBname;

    //资源类别
    @ColumnName("资源类别")
    private String goodsClass;

    //第三方渠道代码
    private String mschannelCode;

    //当前价/挂牌价(销售价)
    @ColumnName("当前价/挂牌价(销售价)")
    private BigDecimal pricesetNprice;

    //销售定价/一口价(市场价)
    @ColumnName("销售定价/一口价(市场价)")
    private BigDecimal pricesetMakeprice;

    //销售底价
    @ColumnName("销售底价")
    private BigDecimal pricesetBaseprice;

    //销售考核价(成本价)
    @ColumnName("销售考核价(成本价)")
    private BigDecimal pricesetAsprice;

    //积分
    @ColumnName("积分")
    private BigDecimal pricesetRefrice;

    //可让价
    @ColumnName("可让价")
    private BigDecimal pricesetPrefprice;

    //内部价
    @ColumnName("内部价")
    private BigDecimal pricesetInsideprice;

    //appcode
    @ColumnName("appcode")
    private String appmanageIcode;

    //租户ID
    @ColumnName("租户ID")
    private String tenantCode;

    //最小起定量
    @ColumnName("最小起定量")
    private BigDecimal goodsMinnum;

    //单重
    @ColumnName("单重")
    private BigDecimal goodsOneweight;

    //数量单位
    @ColumnName("数量单位")
    private String partsnameNumunit;

    //重量单位
    @ColumnName("重量单位")
    private String partsnameWeightunit;

    //重量
    @ColumnName("重量")
    private BigDecimal goodsWeight;

    //数量
    @ColumnName("数量")
    private BigDecimal goodsNum;

    //可供数量
    @ColumnName("可供数量")
    private BigDecimal goodsSupplynum;

    //可供重量
    @ColumnName("可供重量")
    private BigDecimal goodsSupplyweight;

    //挂牌申请数量
    @ColumnName("挂牌申请数量")
    private BigDecimal goodsAhnum;

    //挂牌申请重量
    @ColumnName("挂牌申请重量")
    private BigDecimal goodsAhweight;

    //挂牌数量
    @ColumnName("挂牌数量")
    private BigDecimal goodsHangnum;

    //挂牌重量
    @ColumnName("挂牌重量")
    private BigDecimal goodsHangweight;

    //订货数量
    @ColumnName("订货数量")
    private BigDecimal goodsOrdnum;

    //订货重量
    @ColumnName("订货重量")
    private BigDecimal goodsOrdweight;

    //安全库存数量
    @ColumnName("安全库存数量")
    private BigDecimal goodsSenum;

    //团购上限重量
    @ColumnName("团购上限重量")
    private BigDecimal goodsTopweight;

    //团购上限数量
    @ColumnName("团购上限数量")
    private BigDecimal goodsTopnum;

    //安全库存重量
    @ColumnName("安全库存重量")
    private BigDecimal goodsSeweight;

    //分类代码
    @ColumnName("分类代码")
    private String classtreeCode;

    //商铺分类代码
    @ColumnName("商铺分类代码")
    private String classtreeShopcode;

    //商品分类名称
    @ColumnName("商品分类名称")
    private String classtreeName;

    //商品店铺名称
    @ColumnName("商品店铺名称")
    private String classtreeShopname;

    //竞价单号
    @ColumnName("竞价单号")
    private String ginfoCode;

    //外系统商品代码
    @ColumnName("外系统商品代码")
    private String goodsEocode;

    //有效时间
    @ColumnName("有效时间")
    private Date skuOdate;

    //挂牌时间
    @ColumnName("挂牌时间")
    private Date skuHdate;

    //销售量
    @ColumnName("销售量")
    private BigDecimal goodsSalesvolume;

    //条形码
    @ColumnName("条形码")
    private String skuBarcode;

    //销售渠道1上线2线下
    @ColumnName("销售渠道1上线2线下")
    private String saleChannel;

    private String goodsOrigin;

    //是否标品0不是1是

    @ColumnName("是否标品0不是1是")
    private String goodsSp;

    //货号
    @ColumnName("货号")
    private String skuNo;

    //货号/商品编码
    @ColumnName("货号/商品编码")
    private String goodsNo;

    //排序
    @ColumnName("排序")
    private Integer skuSort;

    //渠道代码
    @ColumnName("渠道代码")
    private String channelCode;

    //外系统代码
    @ColumnName("外系统代码")
    private String skuEocode;

    //原始sku代码
    @ColumnName("原始SKU代码")
    private String skuCodeOld;

    //资源属性0普通1虚拟
    @ColumnName("资源属性0普通1虚拟")
    private String goodsPro;

    //资源类型
    @ColumnName("资源类型")
    private String goodsType;

    //默认图片URL
    @ColumnName("默认图片URL")
    private String dataPic;

    //物流模板代码
    @ColumnName("物流模板代码")
    private String freightTemCode;

    //版本号
    @ColumnName("版本号")
    private Integer channelVer;

    //三方同步版本号
    @ColumnName("三方同步版本号")
    private Integer channelTver;

    //用于标示数据是否是旧数据
    private Integer oldDataState;

    //数据状态
    private Integer dataState;

    //dd属性, 销售方式 0 主单位 1 辅单位
    @ColumnName("dd属性, 销售方式 0 主单位 1 辅单位")
    private String pricesetType;

    //价格设置方式：0 幅度 1 折扣 2 价格
    @ColumnName("价格设置方式：0 幅度 1 折扣 2 价格")
    private String pricesetPro;

    /**
     * Amounts such as this are BigDecimal, whose equals also compares scale: new
     * BigDecimal("10.0").equals(new BigDecimal("10.00")) is false while compareTo returns 0. Price
     * comparisons on these fields therefore work reliably only through compareTo.
     */
    @ColumnName("基础价")
    private BigDecimal pricesetAllprice;

    //采购价
    @ColumnName("采购价")
    private BigDecimal pricesetNprice1;

    //安全库存数量
    @ColumnName("安全库存数量")
    private BigDecimal goodsSenum1;

    //辅助商品数量1
    @ColumnName("辅助商品数量1")
    private BigDecimal goodsNum1;

    //辅助数量单位
    @ColumnName("辅助数量单位")
    private String partsnameNumunit1;

    //辅助商品数量1
    @ColumnName("辅助商品数量1")
    private BigDecimal goodsSupplynum1;

    //挂牌申请数量
    @ColumnName("挂牌申请数量")
    private BigDecimal goodsAhnum1;

    //挂牌数量
    @ColumnName("挂牌数量")
    private BigDecimal goodsHangnum1;

    //团购上限数量
    @ColumnName("团购上限数量")
    private BigDecimal goodsTopnum1;

    //订货数量
    @ColumnName("订货数量")
    private BigDecimal goodsOrdnum1;

    private String customType;

    /**
     * The label describes one String that packs a relation between the count unit, the auxiliary
     * count unit and the weight unit. This class stores the text as given and never splits or
     * checks it, so the separator format and the match with partsnameNumunit, partsnameNumunit1
     * and partsnameWeightunit are kept only by whoever writes it.
     */
    @ColumnName("单位转换关系 数量单位：数量单位1：重量单位")
    private String goodsUnitstr;

    /**
     * The weight range is kept as free text rather than as a pair of BigDecimal bounds, so nothing
     * here compares it with goodsWeight or goodsOneweight.
     */
    @ColumnName("重量区间")
    private String goodsWeightstr;

    //材质
    private String material;

    //颜色
    private String colour;

    //长度
    private String lengthStr;

    //宽
    private String wide;

    //高
    private String high;

    //包装方式
    private String packMethod;

    //工艺
    private String craft;

    //渠道采购价
    @ColumnName("渠道采购价")
    private BigDecimal pricesetChannenprice;

    //是否自营 0是 1不是
    @ColumnName("是否自营 0是 1不是")
    private String goodsPp;

    //售卖状态  0可售卖  1不能售卖
    @ColumnName("售卖状态0可售卖1不能售卖")
    private Integer goodsSale;

    /**
     * Operator code, paired with the operator name below and distinct from the modifying-operator
     * pair that follows. Code and name are set separately, so nothing keeps the name in step with
     * the code.
     */
    @ColumnName("操作员代码")
    private String userCode;

    @ColumnName("操作员名称")
    private String userName;

    /**
     * Setting the modifying operator leaves userCode and userName untouched, so both operator
     * pairs can be present at once with different values.
     */
    @ColumnName("修改操作员代码")
    private String userEcode;

    @ColumnName("修改操作员名称")
    private String userEname;

    /**
     * First of three stock-level thresholds for shortage, tight and sufficient stock. No method
     * compares them, so an ordering such as shortage below tight below sufficient is not enforced;
     * values like 50, 20 and 100 are stored as given.
     */
    @ColumnName("库存缺货数量")
    private BigDecimal goodsShortNum;

    @ColumnName("库存紧张数量")
    private BigDecimal goodsStressNum;

    @ColumnName("库存充足数量")
    private BigDecimal goodsEnoughNum;

    /**
     * Default counterparts of the three thresholds above, held independently. Setting
     * goodsShortDefNum does not fill goodsShortNum, and the reverse is also true.
     */
    @ColumnName("库存默认缺货数量")
    private BigDecimal goodsShortDefNum;

    @ColumnName("库存默认紧张数量")
    private BigDecimal goodsStressDefNum;

    @ColumnName("库存默认充足数量")
    private BigDecimal goodsEnoughDefNum;

    /**
     * Stock state as an Integer code. It is not derived from inventoryNum or the thresholds, so it
     * keeps its old value when those change.
     */
    @ColumnName("库存状态")
    private Integer inventoryState;
    /**
     * Unlike the BigDecimal quantities elsewhere, stock count is an Integer. It cannot hold a
     * fractional amount such as 2.5, it is limited to the int range, and a null value unboxed to
     * int throws NullPointerException.
     */
    @ColumnName("库存数量")
    private Integer inventoryNum;

    /**
     * A boxed Integer flag rather than a boolean, so it can be null as well as any code. The
     * accessors are named getIsSetBond and setIsSetBond, which JavaBeans introspection reads as a
     * property called isSetBond.
     */
    @ColumnName("是否设置保证金")
    private Integer  isSetBond;

    /**
     * Monthly sales average, stored as given; nothing here derives it from goodsSalesvolume.
     */
    @ColumnName("月销售平均数")
    private BigDecimal goodsSaleMonthAvg;

    /**
     * First of three bond tiers, each made of a lower bound, an upper bound and a proportion. No
     * check keeps min at or below max or keeps the tiers from overlapping, so min 500 with max 100
     * is accepted.
     */
    @ColumnName("保证金1下限")
    private BigDecimal bondRangemin1;

    @ColumnName("保证金1上限")
    private BigDecimal bondRangemax1;

    /**
     * The proportion is a plain BigDecimal with no fixed scale or range; this class does not
     * settle what a value such as 0.1 stands for.
     */
    @ColumnName("保证金1比例")
    private BigDecimal bondProportion1;

    @ColumnName("保证金2下限")
    private BigDecimal bondRangemin2;

    @ColumnName("保证金2上限")
    private BigDecimal bondRangemax2;

    @ColumnName("保证金2比例")
    private BigDecimal bondProportion2;

    @ColumnName("保证金3下限")
    private BigDecimal bondRangemin3;

    @ColumnName("保证金3上限")
    private BigDecimal bondRangemax3;

    @ColumnName("保证金3比例")
    private BigDecimal bondProportion3;

    /**
     * Like every accessor in the class, this returns the stored reference directly. It yields null
     * when the field was never set, since reference fields have no other default.
     */
    public BigDecimal getGoodsTopweight() {
        return goodsTopweight;
    }

    /**
     * Setters here accept null and any value, negatives included, and overwrite without looking at
     * the previous value; the last call wins.
     */
    public void setGoodsTopweight(BigDecimal goodsTopweight) {
        this.goodsTopweight = goodsTopweight;
    }

    public BigDecimal getGoodsTopnum() {
        return goodsTopnum;
    }

    public void setGoodsTopnum(BigDecimal goodsTopnum) {
        this.goodsTopnum = goodsTopnum;
    }

    public String getCustomType() {
        return customType;
    }

    public void setCustomType(String customType) {
        this.customType = customType;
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

    public Integer getInventoryNum() {
        return inventoryNum;
    }

    public void setInventoryNum(Integer inventoryNum) {
        this.inventoryNum = inventoryNum;
    }

    public Integer getIsSetBond() {
        return isSetBond;
    }

    public void setIsSetBond(Integer isSetBond) {
        this.isSetBond = isSetBond;
    }

    public BigDecimal getGoodsSaleMonthAvg() {
        return goodsSaleMonthAvg;
    }

    public void setGoodsSaleMonthAvg(BigDecimal goodsSaleMonthAvg) {
        this.goodsSaleMonthAvg = goodsSaleMonthAvg;
    }

    /**
     * Tier getters return only what the matching setter stored. Picking a tier for an amount, such
     * as 300 falling between bondRangemin1 and bondRangemax1, is not done anywhere in this class.
     */
    public BigDecimal getBondRangemin1() {
        return bondRangemin1;
    }

    public void setBondRangemin1(BigDecimal bondRangemin1) {
        this.bondRangemin1 = bondRangemin1;
    }

    public BigDecimal getBondRangemax1() {
        return bondRangemax1;
    }

    public void setBondRangemax1(BigDecimal bondRangemax1) {
        this.bondRangemax1 = bondRangemax1;
    }

    public BigDecimal getBondProportion1() {
        return bondProportion1;
    }

    public void setBondProportion1(BigDecimal bondProportion1) {
        this.bondProportion1 = bondProportion1;
    }

    public BigDecimal getBondRangemin2() {
        return bondRangemin2;
    }

    public void setBondRangemin2(BigDecimal bondRangemin2) {
        this.bondRangemin2 = bondRangemin2;
    }

    public BigDecimal getBondRangemax2() {
        return bondRangemax2;
    }

    public void setBondRangemax2(BigDecimal bondRangemax2) {
        this.bondRangemax2 = bondRangemax2;
    }

    public BigDecimal getBondProportion2() {
        return bondProportion2;
    }

    public void setBondProportion2(BigDecimal bondProportion2) {
        this.bondProportion2 = bondProportion2;
    }

    public BigDecimal getBondRangemin3() {
        return bondRangemin3;
    }

    public void setBondRangemin3(BigDecimal bondRangemin3) {
        this.bondRangemin3 = bondRangemin3;
    }

    public BigDecimal getBondRangemax3() {
        return bondRangemax3;
    }

    public void setBondRangemax3(BigDecimal bondRangemax3) {
        this.bondRangemax3 = bondRangemax3;
    }

    public BigDecimal getBondProportion3() {
        return bondProportion3;
    }

    public void setBondProportion3(BigDecimal bondProportion3) {
        this.bondProportion3 = bondProportion3;
    }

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

    public Integer getInventoryState() {
        return inventoryState;
    }

    public void setInventoryState(Integer inventoryState) {
        this.inventoryState = inventoryState;
    }

    /**
     * goodsSale is an Integer, so a check such as getGoodsSale() == 0 unboxes the value and throws
     * NullPointerException when it is unset.
     */
    public Integer getGoodsSale() {
        return goodsSale;
    }

    public void setGoodsSale(Integer goodsSale) {
        this.goodsSale = goodsSale;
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

    public String getUserEname() {
        return userEname;
    }

    public void setUserEname(String userEname) {
        this.userEname = userEname;
    }

    /**
     * goodsPp is a String, unlike goodsSale. It needs a String comparison such as
     * "0".equals(getGoodsPp()), which also tolerates null, and a numeric comparison will not
     * compile against it.
     */
    public String getGoodsPp() {
        return goodsPp;
    }

    public void setGoodsPp(String goodsPp) {
        this.goodsPp = goodsPp;
    }

    public BigDecimal getPricesetChannenprice() {
        return pricesetChannenprice;
    }

    public void setPricesetChannenprice(BigDecimal pricesetChannenprice) {
        this.pricesetChannenprice = pricesetChannenprice;
    }

    public BigDecimal getGoodsSenum1() {
        return goodsSenum1;
    }

    public void setGoodsSenum1(BigDecimal goodsSenum1) {
        this.goodsSenum1 = goodsSenum1;
    }

    /**
     * The auxiliary-unit quantity is held apart from goodsNum. Setting goodsNum to 10 leaves
     * goodsNum1 as it was, because no conversion through goodsUnitstr happens here.
     */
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
     * Shares its label with goodsNum1 rather than with goodsSupplynum, so two fields sit under
     * that one label.
     */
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

    /**
     * Kept separately from the current, fixed, floor and cost prices; none of them is computed
     * from another.
     */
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

    /**
     * Returns the live list, not a copy, so adding to or removing from the result changes this
     * record's list. Returns null when the list was never set.
     */
    public List<RsGoodsRelDomain> getRsGoodsRelDomainList() {
        return rsGoodsRelDomainList;
    }

    /**
     * Stores the caller's list itself, so later edits the caller makes to that list show through
     * here.
     */
    public void setRsGoodsRelDomainList(List<RsGoodsRelDomain> rsGoodsRelDomainList) {
        this.rsGoodsRelDomainList = rsGoodsRelDomainList;
    }

    /**
     * Spec values grouped under String keys, each key mapping to a list of values. The map
     * implementation, and so its key order, comes from whoever sets it.
     */
    public Map<String, List<String>> getRsSpecValueMap() {
        return rsSpecValueMap;
    }

    public void setRsSpecValueMap(Map<String, List<String>> rsSpecValueMap) {
        this.rsSpecValueMap = rsSpecValueMap;
    }

    public List<RsPropertiesValueDomain> getPropertiesList() {
        return propertiesList;
    }

    public void setPropertiesList(List<RsPropertiesValueDomain> propertiesList) {
        this.propertiesList = propertiesList;
    }

    /**
     * specList and rsSpecValueMap are set independently; nothing here rebuilds the map from the
     * list, so the two can disagree.
     */
    public List<RsSpecValueDomain> getSpecList() {
        return specList;
    }

    public void setSpecList(List<RsSpecValueDomain> specList) {
        this.specList = specList;
    }

    /**
     * Returns the stored list reference in the same way as the other collection getters.
     */
    public List<RsGoodsFileDomain> getRsGoodsFileDomainList() {
        return rsGoodsFileDomainList;
    }

    public void setRsGoodsFileDomainList(List<RsGoodsFileDomain> rsGoodsFileDomainList) {
        this.rsGoodsFileDomainList = rsGoodsFileDomainList;
    }

    private List<RsGoodsRelDomain> rsGoodsRelDomainList;

    private Map<String, List<String>> rsSpecValueMap;

    private List<RsPropertiesValueDomain> propertiesList;

    private List<RsSpecValueDomain> specList;

    private List<RsGoodsFileDomain> rsGoodsFileDomainList;

    /**
     * skuId is a boxed Integer with no label; it stays null for a record that has not been given
     * an id.
     */
    public Integer getSkuId() {
        return skuId;
    }

    public void setSkuId(Integer skuId) {
        this.skuId = skuId;
    }

    /**
     * skuCode, skuOldcode and skuCodeOld are three independent Strings. Changing skuCode does not
     * copy the previous value into either of the other two.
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
     * BigDecimal amounts hold no currency of their own, so pricesetCurrency and pricesetCurrency1
     * are the only currency data on the record.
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

    /**
     * Hands out the stored Date itself, so calling setTime on the result also changes this
     * record's scheduled listing time.
     */
    public Date getGoodsSdate() {
        return goodsSdate;
    }

    /**
     * Keeps the caller's Date object, so a later change the caller makes to it also changes this
     * record.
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

    /**
     * The designated buyer is optional and null when none is set. Nothing here checks it against
     * the seller in memberCode.
     */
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

    public String getMschannelCode() {
        return mschannelCode;
    }

    public void setMschannelCode(String mschannelCode) {
        this.mschannelCode = mschannelCode;
    }

    /**
     * A null here means the price was never set, not that it is zero; a zero price has to be
     * stored explicitly, for example as BigDecimal.ZERO.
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
     * tenantCode and appmanageIcode are plain Strings with no check, so a record can hold any
     * pairing of tenant and app code.
     */
    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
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

    /**
     * Nothing here computes weight from goodsNum and goodsOneweight. With goodsNum at 10 and
     * goodsOneweight at 2.5, goodsWeight still holds whatever was last set, not 25.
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
     * Supply, listing-application, listed and ordered quantities are separate fields with no order
     * kept between them; a supply of 5 with an ordered quantity of 8 is stored without complaint.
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

    public BigDecimal getGoodsSenum() {
        return goodsSenum;
    }

    public void setGoodsSenum(BigDecimal goodsSenum) {
        this.goodsSenum = goodsSenum;
    }

    /**
     * Safety-stock weight sits apart from the safety-stock quantity in goodsSenum, and neither is
     * derived from the other through goodsOneweight.
     */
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
     * skuOdate and skuHdate are mutable Date objects shared by reference, like goodsSdate.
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

    /**
     * saleChannel is a String code, so it is compared with String.equals rather than numerically.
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
     * goodsSp and goodsPro are String codes too. A value such as " 1" or "01" is stored as given
     * and does not equal "1".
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
     * skuSort may be null, so a Comparator built on it has to place nulls explicitly, for example
     * with Comparator.nullsLast; otherwise comparing throws NullPointerException.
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
     * channelVer and channelTver are plain Integers, and nothing here increments or compares them.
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

    public Integer getOldDataState() {
        return oldDataState;
    }

    public void setOldDataState(Integer oldDataState) {
        this.oldDataState = oldDataState;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    /**
     * pricesetType and pricesetPro are String codes. pricesetPro only records how a price was set
     * and does not recompute any price field.
     */
    public String getPricesetType() {
        return pricesetType;
    }

    public void setPricesetType(String pricesetType) {
        this.pricesetType = pricesetType;
    }

    public String getPricesetPro() {
        return pricesetPro;
    }

    public void setPricesetPro(String pricesetPro) {
        this.pricesetPro = pricesetPro;
    }

    /**
     * Returns the stored buy-record list reference, which is null until set.
     */
    public List<RsGoodsBuyDomain> getRsGoodsBuyDomainList() {
        return rsGoodsBuyDomainList;
    }

    public void setRsGoodsBuyDomainList(List<RsGoodsBuyDomain> rsGoodsBuyDomainList) {
        this.rsGoodsBuyDomainList = rsGoodsBuyDomainList;
    }

    /**
     * Declared after its accessors, and private like most fields, unlike the two package-private
     * fields below.
     */
    private List<RsGoodsBuyDomain> rsGoodsBuyDomainList;


    /**
     * The only instance field with an initializer, so new objects start with true. Java
     * deserialization does not run field initializers, so an instance read from a stream that
     * lacks this field gets false instead.
     */
    private boolean rsGoodsBuyDomainFlag=true;
    /**
     * Declared without an access modifier, so code in the same package can read or replace it
     * directly, bypassing setRsGoodsPriceDomainList.
     */
    List<RsGoodsPriceDomain> rsGoodsPriceDomainList;

    /**
     * Also package-private, so its setter is not the only way it can change.
     */
    RsSkuOneDomain rsSkuOneDomain;

    /**
     * Shop records for this SKU, kept private like the other collections.
     */
    private List<RsGoodsShopDomain> skuRsGoodsShopDomainList;


    /**
     * The boolean getter uses the is prefix, so JavaBeans tools see a property named
     * rsGoodsBuyDomainFlag. Being primitive, it never returns null.
     */
    public boolean isRsGoodsBuyDomainFlag() {
        return rsGoodsBuyDomainFlag;
    }

    /**
     * Takes a primitive, so callers holding a null Boolean get a NullPointerException from
     * unboxing before this method runs.
     */
    public void setRsGoodsBuyDomainFlag(boolean rsGoodsBuyDomainFlag) {
        this.rsGoodsBuyDomainFlag = rsGoodsBuyDomainFlag;
    }

    public List<RsGoodsPriceDomain> getRsGoodsPriceDomainList() {
        return rsGoodsPriceDomainList;
    }

    public void setRsGoodsPriceDomainList(List<RsGoodsPriceDomain> rsGoodsPriceDomainList) {
        this.rsGoodsPriceDomainList = rsGoodsPriceDomainList;
    }


    public RsSkuOneDomain getRsSkuOneDomain() {
        return rsSkuOneDomain;
    }

    public void setRsSkuOneDomain(RsSkuOneDomain rsSkuOneDomain) {
        this.rsSkuOneDomain = rsSkuOneDomain;
    }

    public List<RsGoodsShopDomain> getSkuRsGoodsShopDomainList() {
        return skuRsGoodsShopDomainList;
    }

    public void setSkuRsGoodsShopDomainList(List<RsGoodsShopDomain> skuRsGoodsShopDomainList) {
        this.skuRsGoodsShopDomainList = skuRsGoodsShopDomainList;
    }

    /**
     * goodsName1 is a second goods name with no label, stored apart from goodsName; neither is
     * filled from the other.
     */
    private String goodsName1;
    /**
     * Typed by a domain class imported from the distribution package. It is the only field whose
     * type comes from outside this package and the standard library.
     */
    private List<DisDgoodsScopelistDomain> disDgoodsScopelistDomains;

    public String getGoodsName1() {
        return goodsName1;
    }

    public void setGoodsName1(String goodsName1) {
        this.goodsName1 = goodsName1;
    }

    /**
     * Returns the stored scope list reference, so changes through it affect this record.
     */
    public List<DisDgoodsScopelistDomain> getDisDgoodsScopelistDomains() {
        return disDgoodsScopelistDomains;
    }

    public void setDisDgoodsScopelistDomains(List<DisDgoodsScopelistDomain> disDgoodsScopelistDomains) {
        this.disDgoodsScopelistDomains = disDgoodsScopelistDomains;
    }

    /**
     * Two classification code and name pairs with no label. Each code is set separately from its
     * name, so classificationCode1 and classificationName1 match only if both are updated
     * together.
     */
    private String classificationCode1;
    private String classificationName1;
    private String classificationCode2;
    private String classificationName2;

    public String getClassificationCode1() {
        return classificationCode1;
    }

    public void setClassificationCode1(String classificationCode1) {
        this.classificationCode1 = classificationCode1;
    }

    public String getClassificationName1() {
        return classificationName1;
    }

    public void setClassificationName1(String classificationName1) {
        this.classificationName1 = classificationName1;
    }

    public String getClassificationCode2() {
        return classificationCode2;
    }

    public void setClassificationCode2(String classificationCode2) {
        this.classificationCode2 = classificationCode2;
    }

    public String getClassificationName2() {
        return classificationName2;
    }

    public void setClassificationName2(String classificationName2) {
        this.classificationName2 = classificationName2;
    }

}
