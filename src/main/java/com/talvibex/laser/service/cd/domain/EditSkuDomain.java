/*
 * Carries the fields of one SKU record as a plain mutable bean: each field is private or
 * package-private and is reached through a getter and setter pair that returns or stores the value
 * exactly as given, with no validation, defaults or derived values. Nothing is initialized, so
 * every field starts null, including the Boolean, Integer and BigDecimal ones, and callers must
 * null-check before unboxing or doing arithmetic. Date values are handed out and taken in by
 * reference, while BigDecimal and String values are immutable. The class implements Serializable
 * and extends BaseDomain.
 */
package com.talvibex.laser.service.cd.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 档期商品sku
 */
public class EditSkuDomain extends BaseDomain implements Serializable {


    /**
     * Fixed stream identifier for Java serialization; changing it makes instances serialized
     * before the change fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1419707200085672472L;

    /**
     * Boxed Integer, so it can stay null; compare ids with equals, because == on two Integer
     * objects compares identity and matches by value reliably only inside the cached range -128 to
     * 127.
     */
    private Integer skuId;

    /**
     * String key kept alongside the numeric skuId; the two are set independently and nothing here
     * keeps them matched.
     */
    private String skuCode;

    private String goodsCode;//商品编号

    private String goodsEocode;//商品版本

    private String skuBarcode;//sku条形码

    private String skuNo;//sku编号，同下载库的商品编号

    /**
     * This field and the next two have no access modifier, so classes in the same package can read
     * and write them directly without going through their getters and setters.
     */
    String memberCode;//发布单位

    String memberCcode;//商品供应商代码

    String channelCode;//渠道代码

    /**
     * Separate from channelCode and mschannelCode; the class keeps no link between these channel
     * codes, so each one must be set on its own.
     */
    private String saleChannel;//销售渠道编码

    /**
     * The start and end dates are independent fields; nothing here checks that the start precedes
     * the end, so any ordering rule has to be enforced by callers.
     */
    private Date goodsSdate;//有效期开始

    private Date goodsEdate;//有效期结束

    /**
     * The deletion and download times are plain nullable Dates with no relation to the validity
     * window above.
     */
    private Date skuOdate;//删除时间

    private Date skuHdate;//下载时间



    private String ginfoCode;//信息编码




    /**页面展示属性**/
    /**sku属性**/
    private String classtreeShopname;//商城分类
    /**供应类型**/
    private String goodsType;
    /**商品属性**/
    private String goodsPro;
    /**购买数量**/
    private BigDecimal goodsSenum;
    /**商品spu编码**/
    private String  spuCode;
    /**商品阶级类别编码**/
    private String classtreeCode;
    /**商品阶级类别名称**/
    private String classtreeName;
    /**商品所属品牌编码**/
    private String pntreeCode;
    /**品牌编号**/
    private String brandCode;
    /**品牌名称**/
    private String brandName;
    /**供应商名称**/
    private String memberName;
    /**编码**/
    private String memberMcode;
    /**名称**/
    private String memberMname;
    /**产地区名称**/
    private String productareaName;
    /**材料**/
    private String goodsMaterial;
    /**规格：型号**/
    private String goodsSpec;
    /**规格：尺寸**/
    private String goodsSpec1;
    /**规格：皮重**/
    private String goodsSpec2;
    /**规格：颜色**/
    private String goodsSpec3;
    /**规格：所属版权**/
    private String goodsSpec4;
    /**规格：分类**/
    private String goodsSpec5;
    /**自定义标签(新)**/
    private String goodsProperty;
    /**自定义标签(人气)**/
    private String goodsProperty1;
    /**自定义标签(起声)**/
    private String goodsProperty2;
    /**自定义标签(包号)**/
    private String goodsProperty3;
    /**自定义标签(人气)**/
    private String goodsProperty4;
    /**自定义标签(品质)**/
    private String goodsProperty5;
    /**品牌**/
    private String pntreeName;
    /**规格**/
    private String partsnameName;
    /**商家内部编码**/
    private String goodsNo;
    /**企业名称**/
    private String memberCname;
    /**
     * BigDecimal keeps exact decimal values; compare prices like this one with compareTo rather
     * than equals, because equals also compares scale, e.g. 1.0 and 1.00 give compareTo 0 but
     * equals false.
     */
    private BigDecimal pricesetPrefprice;
    /**价格集属性**/
    private String pricesetPro;
    /**价格集合**/
    private BigDecimal pricesetAllprice;
    /**渠道价**/
    private BigDecimal pricesetNprice1;
    /**
     * Stored independently of classtreeShopname; setting one does not update the other.
     */
    private String classtreeShopcode;
    /**
     * Free-form string; no set of allowed values is checked here.
     */
    private String pricesetType;


    /**
     * This class never fills it in, so a record built by a caller has no tenant until
     * setTenantCode is called.
     */
    private String tenantCode;//租户代码




    /**
     * Kept as a String, so the status codes in the trailing comment are compared as text, e.g.
     * "1".equals(getType()), never as numbers; the field stays null until setType is called.
     */
    private String type;//0-正常1删除2下架3待提交4申请删除




    //渠道默认价格*
    private BigDecimal pricesetNprice;

    /**
     * 采购价
     */
    private BigDecimal pricesetAsprice;
    /**
     * 成本价
     */
    private BigDecimal pricesetMakeprice;

    /**
     * 供货量
     */
    private BigDecimal goodsSupplynum;
    /**
     * 可供重量
     */
    private BigDecimal goodsSupplyweight;

    //可拆零数量*
    private BigDecimal goodsNum;
    //不可拆零数量*
    private BigDecimal goodsHangnum;
    //不可拆零重量*
    private BigDecimal goodsHangweight;

    // 是否同步（1是,0否）
    private String dgnumSync;

    /**
     * 最小起订量*
     */
    private BigDecimal goodsMinnum;
    //包装规格*
    private BigDecimal goodsOneweight;
    //数量单位*
    private String partsnameNumunit;
    //重量单位*
    private String partsnameWeightunit;
    //商品进货渠道*
    private String goodsSp;
    //供货参考价*
    private BigDecimal pricesetRefrice;
    //到仓约时效*
    private String goodsDayinfo;

    //基准价*
    private BigDecimal pricesetBaseprice;
    //内容补充*
    private String goodsRemark;
    /**
     * Like every BigDecimal here it starts null, so arithmetic on it without a null check throws
     * NullPointerException.
     */
    private BigDecimal goodsTopnum;
    //档期   档期基准价
    private BigDecimal pricesetInsideprice;



    /**
     * Stored separately from dataPic; the class does not join a path and a picture value.
     */
    private String dataPicpath;

    //短名称*
    private String goodsName;
    /**
     * Stored apart from goodsOneweight, goodsHangweight and goodsSupplyweight; nothing here keeps
     * these weights consistent with each other.
     */
    private BigDecimal goodsWeight;
    //网站备注*
    private String goodsWebremark;
    //排序*
    private Integer goodsSort;
    private String dataPic;
    /**
     * A String, unlike the BigDecimal pricesetMakeprice, so it holds text and is not kept in step
     * with that price.
     */
    private String pricesetMakeshow;



    private String skuRemark;



    private String goodsPp;


    /**
     * A Boolean object with three states, null, TRUE and FALSE; unboxing it in an if condition
     * throws NullPointerException while it is still null, so test it with
     * Boolean.TRUE.equals(getSkuEdit()).
     */
    private Boolean skuEdit;


    /**
     * Independent of skuEdit; the same null rule applies when reading it.
     */
    private Boolean goodsEdit;

    /**
     * The code and name are stored separately; setting the code does not look up or change the
     * name.
     */
    private String mschannelCode;
    private String mschannelName;
    private String memberContactQq;
    private String areaCode;
    /**
     * Integer, so it can be null; unbox it only after a null check.
     */
    private Integer dataOpnextbillstate;

    /**
     * Strings rather than numbers, kept apart from goodsHangnum and goodsHangweight; setting those
     * quantities does not refresh these text fields.
     */
    private String goodsUnitstr;//不可拆零数量变化
    private String goodsWeightstr;//不可拆零重量变化

    /**
     * The only field in this class that carries a ColumnName label; none of the other fields has
     * one.
     */
    @ColumnName("渠道采购价")
    private BigDecimal pricesetChannenprice;

    /**
     * The code and name are independent fields, as with the channel pair above.
     */
    private String warehouseCode;//仓库编号

    private String warehouseName;//仓库名称

    public String getSkuRemark() {
        return skuRemark;
    }

    public void setSkuRemark(String skuRemark) {
        this.skuRemark = skuRemark;
    }

    public String getGoodsPp() {
        return goodsPp;
    }

    public void setGoodsPp(String goodsPp) {
        this.goodsPp = goodsPp;
    }

    public String getType() {
        return type;
    }

    /**
     * Accepts any string, including null and codes outside the listed set; no check is made.
     */
    public void setType(String type) {
        this.type = type;
    }

    public Boolean getSkuEdit() {
        return skuEdit;
    }

    public void setSkuEdit(Boolean skuEdit) {
        // Accepts null as well as TRUE and FALSE, and passing null returns the flag to its unset
        // state.
        this.skuEdit = skuEdit;
    }

    public Boolean getGoodsEdit() {
        return goodsEdit;
    }

    public void setGoodsEdit(Boolean goodsEdit) {
        this.goodsEdit = goodsEdit;
    }

    public String getGoodsPro() {
        return goodsPro;
    }

    public void setGoodsPro(String goodsPro) {
        this.goodsPro = goodsPro;
    }

    public String getPricesetType() {
        return pricesetType;
    }

    public void setPricesetType(String pricesetType) {
        this.pricesetType = pricesetType;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getClasstreeShopname() {
        return classtreeShopname;
    }

    public void setClasstreeShopname(String classtreeShopname) {
        this.classtreeShopname = classtreeShopname;
    }

    public String getClasstreeShopcode() {
        return classtreeShopcode;
    }

    public void setClasstreeShopcode(String classtreeShopcode) {
        this.classtreeShopcode = classtreeShopcode;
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

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getSkuBarcode() {
        return skuBarcode;
    }

    public void setSkuBarcode(String skuBarcode) {
        this.skuBarcode = skuBarcode;
    }

    public String getGoodsEocode() {
        return goodsEocode;
    }

    public void setGoodsEocode(String goodsEocode) {
        this.goodsEocode = goodsEocode;
    }

    public BigDecimal getGoodsTopnum() {
        return goodsTopnum;
    }

    public void setGoodsTopnum(BigDecimal goodsTopnum) {
        this.goodsTopnum = goodsTopnum;
    }

    public BigDecimal getPricesetInsideprice() {
        return pricesetInsideprice;
    }

    public void setPricesetInsideprice(BigDecimal pricesetInsideprice) {
        this.pricesetInsideprice = pricesetInsideprice;
    }

    public BigDecimal getPricesetBaseprice() {
        return pricesetBaseprice;
    }

    public void setPricesetBaseprice(BigDecimal pricesetBaseprice) {
        this.pricesetBaseprice = pricesetBaseprice;
    }

    /**
     * Returns the minimum order quantity as stored; it is never checked against goodsNum or
     * goodsSupplynum here, so callers must make that comparison.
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
     * Returns the stored BigDecimal or null; BigDecimal values are immutable, so handing out the
     * reference gives the caller no way to change this object.
     */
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


    public BigDecimal getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(BigDecimal goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * Static accessor for the serialization constant; it belongs to the class, not to any
     * instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public Integer getSkuId() {
        return skuId;
    }

    public void setSkuId(Integer skuId) {
        this.skuId = skuId;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }

    public BigDecimal getPricesetAsprice() {
        return pricesetAsprice;
    }

    public void setPricesetAsprice(BigDecimal pricesetAsprice) {
        this.pricesetAsprice = pricesetAsprice;
    }

    public BigDecimal getPricesetMakeprice() {
        return pricesetMakeprice;
    }

    public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
        this.pricesetMakeprice = pricesetMakeprice;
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

    /**
     * The splittable and non-splittable quantities are separate fields; this class never derives
     * one from the other or adds them up.
     */
    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    /**
     * A String flag, so the values in the field comment are compared as text, e.g.
     * "1".equals(getDgnumSync()); it is null when never set.
     */
    public String getDgnumSync() {
        return dgnumSync;
    }

    public void setDgnumSync(String dgnumSync) {
        this.dgnumSync = dgnumSync;
    }

    public String getGoodsSp() {
        return goodsSp;
    }

    public void setGoodsSp(String goodsSp) {
        this.goodsSp = goodsSp;
    }

    public BigDecimal getPricesetRefrice() {
        return pricesetRefrice;
    }

    public void setPricesetRefrice(BigDecimal pricesetRefrice) {
        this.pricesetRefrice = pricesetRefrice;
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

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsDayinfo() {
        return goodsDayinfo;
    }

    public void setGoodsDayinfo(String goodsDayinfo) {
        this.goodsDayinfo = goodsDayinfo;
    }

    /**
     * Integer sort key that is null when unset, so a comparator must handle null before unboxing.
     */
    public Integer getGoodsSort() {
        return goodsSort;
    }

    public void setGoodsSort(Integer goodsSort) {
        this.goodsSort = goodsSort;
    }

    public String getPricesetMakeshow() {
        return pricesetMakeshow;
    }

    public void setPricesetMakeshow(String pricesetMakeshow) {
        this.pricesetMakeshow = pricesetMakeshow;
    }

    /**
     * BigDecimal quantity that is null when unset; check both it and any price before multiplying,
     * since BigDecimal.multiply throws NullPointerException on a null argument.
     */
    public BigDecimal getGoodsSenum() {
        return goodsSenum;
    }

    public void setGoodsSenum(BigDecimal goodsSenum) {
        this.goodsSenum = goodsSenum;
    }

    public BigDecimal getPricesetPrefprice() {
        return pricesetPrefprice;
    }

    public void setPricesetPrefprice(BigDecimal pricesetPrefprice) {
        this.pricesetPrefprice = pricesetPrefprice;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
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

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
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

    public String getGoodsProperty3() {
        return goodsProperty3;
    }

    public void setGoodsProperty3(String goodsProperty3) {
        this.goodsProperty3 = goodsProperty3;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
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

    public String getSaleChannel() {
        return saleChannel;
    }

    public void setSaleChannel(String saleChannel) {
        this.saleChannel = saleChannel;
    }

    /**
     * Returns the stored Date itself, not a copy, so a caller that mutates it, e.g. with setTime,
     * changes this object's start date too.
     */
    public Date getGoodsSdate() {
        return goodsSdate;
    }

    /**
     * Stores the caller's Date reference, so later changes the caller makes to that Date show
     * through getGoodsSdate.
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

    /**
     * Returns the shared Date reference in the same way as the other Date getters.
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

    public String getGinfoCode() {
        return ginfoCode;
    }

    public void setGinfoCode(String ginfoCode) {
        this.ginfoCode = ginfoCode;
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

    public String getMemberContactQq() {
        return memberContactQq;
    }

    public void setMemberContactQq(String memberContactQq) {
        this.memberContactQq = memberContactQq;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public Integer getDataOpnextbillstate() {
        return dataOpnextbillstate;
    }

    public void setDataOpnextbillstate(Integer dataOpnextbillstate) {
        this.dataOpnextbillstate = dataOpnextbillstate;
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
     * Returns the stored value unchanged; compare it with other prices using compareTo, for the
     * scale reason given at pricesetPrefprice.
     */
    public BigDecimal getPricesetChannenprice() {
        return pricesetChannenprice;
    }

    public void setPricesetChannenprice(BigDecimal pricesetChannenprice) {
        this.pricesetChannenprice = pricesetChannenprice;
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

    /**
     * Like every setter here, stores the argument as given, including null, with no trimming or
     * validation.
     */
    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }
}
