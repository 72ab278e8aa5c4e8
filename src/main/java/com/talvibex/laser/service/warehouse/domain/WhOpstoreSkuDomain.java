/*
 * Carries one SKU line of an in/out stock record: item identity, parties, channel, warehouse and
 * location, units, quantities, locked and supply amounts, and a set of price fields. Two
 * constructors build bare or identity-only instances. The third builds a line from a stock change
 * in a fixed order. It copies every matching bean property from the RsSku, then overwrites
 * quantity, subtype, warehouse, party and price fields from the StockDomain and WhWarehouse. When
 * a location code and the warehouse's ad1 text are both present, it looks the location name up in
 * the JSON array that ad1 holds. Every other member is a plain getter and setter.
 */
package com.talvibex.laser.service.warehouse.domain;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.warehouse.model.RsSku;
import com.talvibex.laser.service.warehouse.model.WhWarehouse;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Objects;

import org.springframework.beans.BeanUtils;

/**
 * 出入库SKUDomain
 */

public class WhOpstoreSkuDomain  extends BaseDomain implements Serializable {

	/**
	 * Changing this value makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 6580511012105905166L;
	
	/**
	 * This field has no column label, unlike most fields in the class.
	 */
	private Integer opstoreSkuId;//--id
	/**
	 * Carries the same label as opstoreCode, so only the field name, not the label, tells the two
	 * apart.
	 */
	@ColumnName("代码")
    private String opstoreSkuCode;//--出入库单SKU编号
	/**
	 * Shares its name with the goods-line field, and the stock constructor fills it only through
	 * the RsSku copy. Nothing here checks it against any goods line.
	 */
	@ColumnName("出入库代码")
    private String opstoreGoodsCode;//--出入库编号
	@ColumnName("代码")
    private String opstoreCode;//--出入库编号
	@ColumnName("外系统代码")
	private String opstoreOcode;//--外系统编号
	@ColumnName("体积")
	private String pricesetCurrency;        //币种
	@ColumnName("供应商代码")
	private String memberCcode;//----供应商ID
	@ColumnName("供应商名称")
	private String memberCname;//----供应商名称
	/**
	 * Unlike memberCode, memberName, memberCcode and memberCname, this pair is never set from the
	 * StockDomain in the stock constructor. It keeps whatever the RsSku copy supplied, or null.
	 */
	@ColumnName("商家代码")
	private String memberBcode;//----商家ID
	@ColumnName("商家名称")
	private String memberBname;//----商家名称
	@ColumnName("卖家代码")
    private String memberCode;//--会员编码
	@ColumnName("卖家名称")
    private String memberName;//--会员名称
	@ColumnName("商品代码")
    private String goodsCode;//--商品编码
	@ColumnName("SPUCODE")
    private String spuCode;//--spu编码
	/**
	 * Here and in the other item fields, the stock constructor relies only on the RsSku copy. That
	 * copy fills a field only where RsSku has a readable property of the same name whose type can
	 * be assigned to it; any other field stays null.
	 */
	@ColumnName("SKUCODE")
    private String skuCode;//--sku编码
	@ColumnName("SKU名称")
    private String skuName;//--sku名称
	@ColumnName("条形码")
    private String skuBarcode;//--sku条形码
	/**
	 * Boxed, so an unset sort reads as null, and comparing on it must handle null.
	 */
	@ColumnName("排序")
    private Integer skuSort;//--sku排序
	@ColumnName("操作员代码")
    private String operatorCode;//--操作员编号
	@ColumnName("分类代码")
    private String classtreeCode;//--活动分类编号
	@ColumnName("商品分类名称")
	private String classtreeName;//--分类名称
	/**
	 * Same label as classtreeCode above, so the label alone does not tell the two apart.
	 */
	@ColumnName("分类代码")
	private String pntreeCode;//--扩展分类
	/**
	 * A free string. The label names both directions, but nothing checks the value or ties it to
	 * opstoreDir, which carries its own 0 and 1 codes.
	 */
	@ColumnName("出库/入库")
    private String storeGoodsType;//--出入库类型
	@ColumnName("出入库类型")
    private String storeGoodsBtype;//--出入库子类型
	/**
	 * Spelled as on WhOpstoreGoodsDomain, so a name-matching copy between the two classes carries
	 * this price across.
	 */
	@ColumnName("采购价")
	private BigDecimal pricesetPurrice;        //成本价
    @ColumnName("货号编码")
	private String skuNo;//--货号
	@ColumnName("货号/商品编码")
	private String goodsNo;//--商品编号
	@ColumnName("销售渠道代码")
	private String channelCode;//--渠道编码
	@ColumnName("销售渠道名称")
	private String channelName;//--渠道名称
	/**
	 * Separate from channelCode. The stock constructor sets neither directly, so both come only
	 * from the RsSku copy.
	 */
	@ColumnName("目标渠道代码")
	private String targetChannelCode;//--目标渠道编码
	@ColumnName("目标渠道名称")
	private String targetChannelName;//--目标渠道名称
	/**
	 * A String, as on the header and goods-line classes, so a name-matching copy between them
	 * carries it without conversion.
	 */
	@ColumnName("租户ID")
	private String tenantCode;//--租户ID
	/**
	 * The stock constructor stores the magnitude, and abs keeps the scale, so -2.50 becomes 2.50,
	 * not 2.5.
	 */
	@ColumnName("商品数量")
	private BigDecimal goodsNum;//--商品数量
	@ColumnName("重量")
	private BigDecimal goodsWeight;//--重量
	/**
	 * The locked, balance and supply fields are independent. None is computed from another or from
	 * goodsNum, in the constructor or anywhere else in this class.
	 */
	@ColumnName("锁定库存")
	private BigDecimal goodsSnum;//--锁定数量
	@ColumnName("锁定重量")
	private BigDecimal goodsSweight;//--锁定重量
	@ColumnName("结存数量")
	private BigDecimal goodsBalance;//--结存数量
	@ColumnName("可供数量")
	private BigDecimal goodsSupplynum;//--可供数量
	@ColumnName("可供重量")
	private BigDecimal goodsSupplyweight;//--可供重量
	@ColumnName("最小购买量")
	private BigDecimal goodsMinnum;//--最小量
	/**
	 * goodsWeight is not derived from this field and goodsNum. The stock constructor leaves
	 * goodsWeight to the RsSku copy, so a line for 5 units of 2 each shows whatever weight RsSku
	 * held, not 10.
	 */
	@ColumnName("单重")
	private BigDecimal goodsOneweight;//--单重
	@ColumnName("数量单位")
	private String partsnameNumunit;//--数量单位
	@ColumnName("重量单位")
	private String partsnameWeightunit;//--重量单位
	/**
	 * Of all the price fields, only this one is set from the StockDomain in the stock constructor.
	 * The rest keep the RsSku copy's values or stay null.
	 */
	@ColumnName("当前价/挂牌价")
	private BigDecimal pricesetNprice;//--销售价
	@ColumnName("销售定价/一口价")
	private BigDecimal pricesetMakeprice;//--一口价
	@ColumnName("销售底价")
	private BigDecimal pricesetBaseprice;//--底价
	@ColumnName("销售考核价")
	private BigDecimal pricesetAsprice;//--考核价
	@ColumnName("积分")
	private BigDecimal pricesetRefrice;//--积分
	@ColumnName("可让价")
	private BigDecimal pricesetPrefprice;//--可让价
	@ColumnName("内部价")
	private BigDecimal pricesetInsideprice;//--内部价
	@ColumnName("外系统SKU代码")
	private String skuEocode;//--外系统代码
	@ColumnName("商品名称")
	private String goodsName;//--商品名称
	@ColumnName("外系统商品代码")
	private String goodsEocode;
	@ColumnName("品牌CODE")
	private String brandCode;//--品牌code
	@ColumnName("品牌名称")
	private String brandName;//--品牌名称
	@ColumnName("大类")
	private String pntreeName;//--扩展分类
	@ColumnName("品名")
	private String partsnameName;//--扩展名称

    @ColumnName("仓库代码")
    private String warehouseCode;///--仓库代码
    @ColumnName("仓库名称")
    private String warehouseName;///--仓库名称
    /**
     * The code values stored here are 0 and 1, as given in the label.
     */
    @ColumnName("0 正常库存  1 冻结库存")
    private String storeType;//0 正常库存  1 冻结库存
    /**
     * Same label as opstoreOcode, so only the field name tells the two apart.
     */
    @ColumnName("外系统代码")
    private String opstoreGoodsEocode;//外系统，老代码
    /**
     * After the stock constructor it may hold a matched location name, a value the RsSku copy
     * brought in under this name, or null. Nothing records which of these it is.
     */
    @ColumnName("库位")
    private String storeWhlocal;//库位
    /**
     * The code values stored here are 0 and 1, as given in the label.
     */
    @ColumnName("0 出  1 入")
    private String opstoreDir;//出入
    /**
     * This is a second quantity with its own unit in partsnameNumunit1. It is separate from
     * goodsNum and is not set by the stock constructor.
     */
    @ColumnName("商品数量1")
    private BigDecimal goodsNum1;//--商品数量(取商品单位)

    /**
     * Same label as partsnameNumunit, so only the field name tells them apart.
     */
    @ColumnName("数量单位")
    private String partsnameNumunit1;//--数量单位(取商品单位)
    @ColumnName("OLD出入库代码")
    private String opstoreGoodsOcode;//老
    /**
     * opstoreOldcode and opstoreSkuOldcode share this label, so the label alone does not tell them
     * apart.
     */
    @ColumnName("OLD代码")
    private String opstoreOldcode;//老
    @ColumnName("OLD代码")
    private String opstoreSkuOldcode;//老
    /**
     * Boxed, so an unset state reads as null, which is not the same as 0.
     */
    @ColumnName("状态")
    private Integer dataState;
    /**
     * This field has no column label, unlike most fields in the class.
     */
    private String goodsPro;//商品性质
    //备注
    @ColumnName("备注")
    private String memo;

    /**
     * Needed for bean copying and deserialization, which create the object before filling its
     * fields.
     */
    public WhOpstoreSkuDomain(){};

    /**
     * Carries only the identity pair, the id and the code. Every other field stays null.
     */
    public WhOpstoreSkuDomain(Integer opstoreSkuId,String opstoreSkuCode){
        this.opstoreSkuId = opstoreSkuId;
        this.opstoreSkuCode = opstoreSkuCode;
    }

    /**
     * Builds an inbound/outbound SKU line from a stock change. Matching properties are copied from
     * the SKU first, and the explicit setters below then overwrite any of those same fields with
     * values from the stock record and the warehouse. Null arguments, or a null stock quantity,
     * throw a NullPointerException before anything is assigned from them.
     */
    public WhOpstoreSkuDomain(RsSku rsSku, StockDomain stockDomain, WhWarehouse whWarehouse){
        // This must run first. Any setter placed before it could be silently overwritten by a
        // same-named property on RsSku.
        BeanUtils.copyProperties(rsSku,this);
        // The quantity is always stored as a magnitude, for example -5 becomes 5. The direction of
        // the movement is not kept here, so it has to come from the stock type or the direction
        // field.
        this.setGoodsNum(stockDomain.getGoodsNum().abs());
        // The stock change type becomes the inbound/outbound subtype, not the main
        // inbound/outbound type.
        this.setStoreGoodsBtype(stockDomain.getType());
        // By this point the RsSku copy has run. Spring's BeanUtils rejects a null rsSku there with
        // an IllegalArgumentException, not a NullPointerException.
        this.setWarehouseCode(stockDomain.getWarehouseCode());
        // The code above comes from the StockDomain and this name from the WhWarehouse, so nothing
        // checks that they describe the same warehouse. A null whWarehouse throws here.
        this.setWarehouseName(whWarehouse.getWarehouseName());
        // The raw location code from the stock record is kept here, while storeWhlocal below
        // receives the readable location name. Both keep the same code-to-name pairing.
        this.setOpstoreGoodsEocode(stockDomain.getStoreWhlocal());
        this.setPricesetNprice(stockDomain.getPricesetNprice());
        // These setters store null like any other value, so a StockDomain with no member code
        // wipes out a code the RsSku copy had set.
        this.setMemberCode(stockDomain.getMemberCode());
        this.setMemberName(stockDomain.getMemberName());
        this.setMemberCcode(stockDomain.getMemberCcode());
        this.setMemberCname(stockDomain.getMemberCname());
        // 库位名称取自仓库 ad1 中的 JSON 列表
        if (Objects.nonNull(stockDomain.getStoreWhlocal()) && StringUtils.isNotBlank(whWarehouse.getAd1())) {
            // fastjson throws if ad1 is not a valid JSON array. The exception escapes the
            // constructor, so no domain object is produced.
            JSONArray jsonArray = JSON.parseArray(whWarehouse.getAd1());
            // An empty array, written [], runs no iterations and leaves storeWhlocal as it was.
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // getString turns a non-string value into its text, so an entry written as 12
                // matches a location code of "12". The local shares the field's name, so inside
                // the loop warehouseCode means the entry's code, and this.warehouseCode is
                // untouched.
                String warehouseCode = jsonObject.getString("warehouseCode");
                // Each entry's warehouseCode is compared against the location code. The call is
                // made on the stock side, so entries without a code never match.
                if (stockDomain.getStoreWhlocal().equals(warehouseCode)) {
                    // The loop does not stop at the first match. If codes are duplicated, the name
                    // from the last matching entry wins. If nothing matches, storeWhlocal is left
                    // unchanged.
                    this.setStoreWhlocal(jsonObject.getString("warehouseName"));
                }
            }
        }
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getGoodsPro() {
        return goodsPro;
    }

    public void setGoodsPro(String goodsPro) {
        this.goodsPro = goodsPro;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getOpstoreGoodsOcode() {
        return opstoreGoodsOcode;
    }

    public void setOpstoreGoodsOcode(String opstoreGoodsOcode) {
        this.opstoreGoodsOcode = opstoreGoodsOcode;
    }

    public String getOpstoreOldcode() {
        return opstoreOldcode;
    }

    public void setOpstoreOldcode(String opstoreOldcode) {
        this.opstoreOldcode = opstoreOldcode;
    }

    public String getOpstoreSkuOldcode() {
        return opstoreSkuOldcode;
    }

    public void setOpstoreSkuOldcode(String opstoreSkuOldcode) {
        this.opstoreSkuOldcode = opstoreSkuOldcode;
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

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public String getOpstoreGoodsEocode() {
        return opstoreGoodsEocode;
    }

    public void setOpstoreGoodsEocode(String opstoreGoodsEocode) {
        this.opstoreGoodsEocode = opstoreGoodsEocode;
    }

    public String getStoreWhlocal() {
        return storeWhlocal;
    }

    public void setStoreWhlocal(String storeWhlocal) {
        this.storeWhlocal = storeWhlocal;
    }

    public String getOpstoreDir() {
        return opstoreDir;
    }

    /**
     * Accepts any string; the 0 and 1 codes in the label are not checked.
     */
    public void setOpstoreDir(String opstoreDir) {
        this.opstoreDir = opstoreDir;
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

    /**
     * Null for instances from the no-argument and stock constructors, unless a caller or the RsSku
     * copy sets it.
     */
    public Integer getOpstoreSkuId() {
        return opstoreSkuId;
    }

    public void setOpstoreSkuId(Integer opstoreSkuId) {
        this.opstoreSkuId = opstoreSkuId;
    }

    public String getOpstoreSkuCode() {
        return opstoreSkuCode;
    }

    public void setOpstoreSkuCode(String opstoreSkuCode) {
        this.opstoreSkuCode = opstoreSkuCode;
    }

    public String getOpstoreGoodsCode() {
        return opstoreGoodsCode;
    }

    public void setOpstoreGoodsCode(String opstoreGoodsCode) {
        this.opstoreGoodsCode = opstoreGoodsCode;
    }

    public String getOpstoreCode() {
        return opstoreCode;
    }

    public void setOpstoreCode(String opstoreCode) {
        this.opstoreCode = opstoreCode;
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

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getSkuBarcode() {
        return skuBarcode;
    }

    public void setSkuBarcode(String skuBarcode) {
        this.skuBarcode = skuBarcode;
    }

    public Integer getSkuSort() {
        return skuSort;
    }

    public void setSkuSort(Integer skuSort) {
        this.skuSort = skuSort;
    }

    public String getOperatorCode() {
        return operatorCode;
    }

    public void setOperatorCode(String operatorCode) {
        this.operatorCode = operatorCode;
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

    public String getPntreeCode() {
        return pntreeCode;
    }

    public void setPntreeCode(String pntreeCode) {
        this.pntreeCode = pntreeCode;
    }

    public String getStoreGoodsType() {
        return storeGoodsType;
    }

    public void setStoreGoodsType(String storeGoodsType) {
        this.storeGoodsType = storeGoodsType;
    }

    public String getStoreGoodsBtype() {
        return storeGoodsBtype;
    }

    public void setStoreGoodsBtype(String storeGoodsBtype) {
        this.storeGoodsBtype = storeGoodsBtype;
    }

    public BigDecimal getPricesetPurrice() {
        return pricesetPurrice;
    }

    public void setPricesetPurrice(BigDecimal pricesetPurrice) {
        this.pricesetPurrice = pricesetPurrice;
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

    public String getTargetChannelCode() {
        return targetChannelCode;
    }

    public void setTargetChannelCode(String targetChannelCode) {
        this.targetChannelCode = targetChannelCode;
    }

    public String getTargetChannelName() {
        return targetChannelName;
    }

    public void setTargetChannelName(String targetChannelName) {
        this.targetChannelName = targetChannelName;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    /**
     * Stores any sign and scale as given. Only the stock constructor reduces the quantity to a
     * magnitude.
     */
    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public BigDecimal getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(BigDecimal goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public BigDecimal getGoodsSnum() {
        return goodsSnum;
    }

    public void setGoodsSnum(BigDecimal goodsSnum) {
        this.goodsSnum = goodsSnum;
    }

    public BigDecimal getGoodsSweight() {
        return goodsSweight;
    }

    public void setGoodsSweight(BigDecimal goodsSweight) {
        this.goodsSweight = goodsSweight;
    }

    public BigDecimal getGoodsBalance() {
        return goodsBalance;
    }

    public void setGoodsBalance(BigDecimal goodsBalance) {
        this.goodsBalance = goodsBalance;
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

    public String getSkuEocode() {
        return skuEocode;
    }

    public void setSkuEocode(String skuEocode) {
        this.skuEocode = skuEocode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsEocode() {
        return goodsEocode;
    }

    public void setGoodsEocode(String goodsEocode) {
        this.goodsEocode = goodsEocode;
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

    public String getOpstoreOcode() {
        return opstoreOcode;
    }

    public void setOpstoreOcode(String opstoreOcode) {
        this.opstoreOcode = opstoreOcode;
    }

    public String getPricesetCurrency() {
        return pricesetCurrency;
    }

    public void setPricesetCurrency(String pricesetCurrency) {
        this.pricesetCurrency = pricesetCurrency;
    }

    /**
     * A text form kept beside goodsWeight. Nothing here converts between the two, so setting one
     * leaves the other as it was.
     */
    private String goodsWeightstr;

    public String getGoodsWeightstr() {
        return goodsWeightstr;
    }

    public void setGoodsWeightstr(String goodsWeightstr) {
        this.goodsWeightstr = goodsWeightstr;
    }

	/**
	 * Declared among the accessors, which changes nothing for bean access. The header and
	 * goods-line classes carry a field of the same name.
	 */
	private String warehouseOcode;

	public String getWarehouseOcode() {
		return warehouseOcode;
	}

	public void setWarehouseOcode(String warehouseOcode) {
		this.warehouseOcode = warehouseOcode;
	}

    /** set by 544's YankonWarehouseServiceImpl from the SKU (goods quantity, supply quantity) */
    private BigDecimal rsGoodsNum;
    /**
     * Neither this field nor rsGoodsNum is read or written by any other code in this class. The
     * stock constructor leaves both null unless RsSku has properties under these exact names.
     */
    private BigDecimal rsGoodsSupplynum;

    public BigDecimal getRsGoodsNum() {
        return rsGoodsNum;
    }

    public void setRsGoodsNum(BigDecimal rsGoodsNum) {
        this.rsGoodsNum = rsGoodsNum;
    }

    public BigDecimal getRsGoodsSupplynum() {
        return rsGoodsSupplynum;
    }

    public void setRsGoodsSupplynum(BigDecimal rsGoodsSupplynum) {
        this.rsGoodsSupplynum = rsGoodsSupplynum;
    }
}
