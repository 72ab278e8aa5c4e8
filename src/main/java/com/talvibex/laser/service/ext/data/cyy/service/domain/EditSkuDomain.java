/*
 * Holds one SKU's editable data as a flat set of properties: identifiers, member and channel
 * codes, dates, shop and platform categories, brand and seller names, prices, quantities and
 * weights with their units, descriptions, and lists of shop, file and spec-value records. Every
 * instance field has a public getter and setter that read or write it directly. The object keeps
 * no derived state, so those calls may come in any order. Many fields carry a ColumnName label in
 * Chinese, and fields without one have no label. Dates and lists pass by reference in both
 * directions.
 */
package com.talvibex.laser.service.ext.data.cyy.service.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.ext.data.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.ext.data.domain.RsGoodsShopDomain;
import com.talvibex.laser.service.ext.data.domain.RsSpecValueDomain;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Carries one SKU's edit data between layers. Every field starts as null, and no setter checks or
 * converts its input. A caller must therefore treat any field it did not set as absent, not as
 * zero or empty.
 */
public class EditSkuDomain extends BaseDomain implements Serializable {

    /**
     * The value is fixed so that instances serialized before a field change can still be read
     * back, provided the change is compatible. Changing this number makes earlier serialized forms
     * fail to deserialize.
     */
    private static final long serialVersionUID = 1419707200085672472L;


    /**
     * The id is an Integer, so an unset value is null, and assigning getSkuId() to an int throws
     * NullPointerException.
     */
    private Integer skuId;
    @ColumnName("SKU代码")
    private String skuCode;
    @ColumnName("商品代码")
    private String goodsCode;
    /**
     * This field carries the same "商品代码" (goods code) label as goodsCode just above, so only the
     * field names tell the two apart.
     */
    @ColumnName("商品代码")
    private String goodsEocode;
    /**
     * skuBarcode and skuNo have no ColumnName label, unlike skuCode.
     */
    private String skuBarcode;
    private String skuNo;
    /**
     * These three fields are package-private, not private, so code in this package can reach them
     * without the accessors.
     */
    String memberCode;
    String memberCcode;
    String channelCode;
    /**
     * The inline note reads "display channel". It is a free string, and nothing here limits it to
     * a set of values.
     */
    private String saleChannel;//展示渠道
       /**
        * java.util.Date is mutable, and the four date fields store whatever Date object the setter
        * receives. Changing that object later, on either side, changes the value seen here.
        */
       private Date goodsSdate;
    private Date goodsEdate;
    private Date skuOdate;
    private Date skuHdate;
    /**
     * The inline note reads "main category". This is a separate code from both classtreeCode
     * (platform category) and classtreeShopcode (shop category).
     */
    private String ginfoCode;//主分类
    @ColumnName("商铺分类名称")
    private  String classtreeShopname;
    @ColumnName("商品资源类型")
    private  String goodsType;
    /**
     * goodsPro shares the "商品资源类型" (goods resource type) label with goodsType. The two are still
     * independent fields, and setting one leaves the other untouched.
     */
    @ColumnName("商品资源类型")
    private  String goodsPro;
    /**
     * The sale mode is kept as a string code, "0" or "1", as the label says. Compare it as text;
     * it is not a number or a boolean.
     */
    @ColumnName("dd属性,销售方式0洽谈1不洽谈")
    private  String  pricesetType;
    /**
     * Together with classtreeShopname above, this gives the shop category as a code and a name.
     * The class never checks that the two match.
     */
    @ColumnName("商铺分类代码")
    private  String classtreeShopcode;
    /**
     * This list of shop records is null until set, so a caller that iterates it must check for
     * null first.
     */
    private List<RsGoodsShopDomain> rsGoodsShopDomainList;
    /**
     * Prices and quantities use BigDecimal to keep exact decimal values. Compare them with
     * compareTo, because equals also compares scale, so 1.0 and 1.00 are not equal under equals.
     */
    @ColumnName("当前价/挂牌价")
    private BigDecimal pricesetNprice; // 当前价/挂牌价
    /**
     * The label reads "sales assessment price". No price field is derived from another; each is
     * set on its own.
     */
    @ColumnName("销售考核价")
    private BigDecimal pricesetAsprice;// 销售考核价
    /**
     * The label reads "sale price / fixed price". It is independent of pricesetNprice (current or
     * listed price), so updating one does not update the other.
     */
    @ColumnName("销售定价/一口价")
    private BigDecimal pricesetMakeprice; //销售定价/一口价
    @ColumnName("会员价")
    private BigDecimal pricesetInsideprice;// 会员价
    /**
     * The label reads "supply price".
     */
    @ColumnName("供货价")
    private BigDecimal pricesetBaseprice;//  供货价
    /**
     * The label reads "group-buy upper limit quantity". It is a BigDecimal, so fractional limits
     * are accepted.
     */
    @ColumnName("团购上限数量")
    private BigDecimal goodsTopnum;
     /**
      * Supplied quantity and supplied weight are kept apart. Their units sit in partsnameNumunit
      * and partsnameWeightunit, and nothing here converts between them.
      */
     @ColumnName("可供数量")
    private BigDecimal goodsSupplynum;
    @ColumnName("可供重量")
    private BigDecimal goodsSupplyweight;
    /**
     * goodsWeight and goodsHangweight both carry the inline note "sale weight". The class treats
     * them as two unrelated values.
     */
    private BigDecimal goodsWeight;//售卖重量
    private BigDecimal goodsHangnum;// 售卖数量
    private BigDecimal goodsHangweight;// 售卖重量
    /**
     * The label reads "tenant ID", though the value is held as a String code.
     */
    @ColumnName("租户ID")
    private String tenantCode;
    @ColumnName("数量")
    private BigDecimal goodsNum;
    /**
     * The label reads "minimum order quantity". Nothing here compares it with goodsNum or
     * goodsSupplynum.
     */
    @ColumnName("最小起定量")
    private BigDecimal goodsMinnum;
    /**
     * The label reads "unit weight". For example, a quantity of 10 with a unit weight of 2.5 gives
     * 25 only if a caller multiplies them; this class stores no such product.
     */
    @ColumnName("单重")
    private BigDecimal goodsOneweight;
    @ColumnName("数量单位")
    private String partsnameNumunit;
    @ColumnName("重量单位")
    private String partsnameWeightunit;
    /**
     * This string has no label or note, so its values come only from the code that sets it.
     */
    private String dgnumSync;
    /**
     * The flag is stored as the string "0" or "1", not as a boolean.
     */
    @ColumnName("是否标品0不是1是")
    private String goodsSp;// 是否标品0不是1是
    /**
     * The label reads "points", yet the field is a BigDecimal like the prices, so fractional point
     * values are accepted.
     */
    @ColumnName("积分")
    private BigDecimal pricesetRefrice;// 积分
    @ColumnName("资源描述")
    private String goodsRemark;
    /**
     * The website description is kept separate from goodsRemark (resource description). Setting
     * one leaves the other unchanged.
     */
    @ColumnName("网站描述")
    private String goodsWebremark; // 网站描述
    /**
     * These two picture strings are stored next to the file lists. Nothing here keeps them in step
     * with those lists.
     */
    private String dataPic;
    private String dataPicpath;
    private List<RsGoodsFileDomain> rsGoodsFileDomainList;
    private List<RsGoodsFileDomain> rsSkuFileDomainList;
    @ColumnName("商品名称")
    private String goodsName;
    private String goodsDayinfo;
    /**
     * Like skuId, this is an Integer that is null when unset, so sorting by it or unboxing it
     * needs a null check.
     */
    private Integer goodsSort;
    /**
     * The display switch is stored as the string "0" or "1".
     */
    @ColumnName("市场价显示0不1显示")
    private String pricesetMakeshow;
    /**
     * The label reads "safety stock quantity".
     */
    @ColumnName("安全库存数量")
    private BigDecimal goodsSenum;
    @ColumnName("SPU代码")
    private String spuCode;
    /**
     * The inline note reads "platform category code". It differs from classtreeShopcode, which
     * holds the shop's own category.
     */
    @ColumnName("分类代码")
    private String classtreeCode;//平台分类码
    @ColumnName("商品分类名称")
    private String classtreeName;
    /**
     * The label reads "category code" (品类), a separate code from classtreeCode.
     */
    @ColumnName("品类代码")
    private String pntreeCode;
    @ColumnName("品牌CODE")
    private String brandCode;
    @ColumnName("品牌名称")
    private String brandName;
    /**
     * The label reads "seller name". The supplier name (memberCname) and the property-rights user
     * name (memberMname) are separate fields.
     */
    @ColumnName("卖家名称")
    private String memberName;
    @ColumnName("物权用户代码")
    private String memberMcode;
    @ColumnName("物权用户名称")
    private String memberMname;
    /**
     * The label reads "place of origin".
     */
    @ColumnName("产地")
    private String productareaName;
    @ColumnName("材质")
    private String goodsMaterial;
    /**
     * goodsProperty3 is the only one of the numbered goodsProperty fields with a label.
     * goodsProperty, goodsProperty1, goodsProperty2 and goodsProperty5 below have none, and there
     * is no goodsProperty4.
     */
    @ColumnName("物资属性3")
    private String goodsProperty3;
    @ColumnName("商家商品编码")
    private String goodsNo ;
    @ColumnName("供应商名称")
    private String memberCname;
    /**
     * The label reads "concession price". Like the other prices, it is stored without any check
     * against pricesetNprice.
     */
    @ColumnName("可让价")
    private BigDecimal pricesetPrefprice;
    private String skuName;
    private  String classtreeFullName;
    private String goodsProperty;
    private String goodsProperty5;
    private String goodsProperty1;
    private String goodsProperty2;
    /**
     * The inline note reads "freight template". The code is kept only as a string reference.
     */
    private String freightTemCode;//运费模板
    /**
     * This field is package-private, like the member and channel codes above.
     */
    List<RsSpecValueDomain> rsSpecValueDomainList;
    public String getSaleChannel() {
        return saleChannel;
    }

    public void setSaleChannel(String saleChannel) {
        this.saleChannel = saleChannel;
    }

    /**
     * The getter returns the stored Date itself, not a copy, so calling setTime on the result
     * changes this object's start date.
     */
    public Date getGoodsSdate() {
        return goodsSdate;
    }

    /**
     * The Date passed in is kept as is. A caller that wants its own copy must clone it before or
     * after this call.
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
    /**
     * This returns the stored list or null. Adding to the returned list changes the list this
     * object holds.
     */
    public List<RsGoodsShopDomain> getRsGoodsShopDomainList() {
        return rsGoodsShopDomainList;
    }

    /**
     * The setter stores the caller's list reference itself, not a copy. Later changes to that
     * list, through either side, show up here.
     */
    public void setRsGoodsShopDomainList(List<RsGoodsShopDomain> rsGoodsShopDomainList) {
        this.rsGoodsShopDomainList = rsGoodsShopDomainList;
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

    /**
     * All quantity and weight getters return null when unset. Arithmetic such as
     * getGoodsTopnum().add(x) therefore throws NullPointerException unless checked first.
     */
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
     * The sale quantity is read and written apart from goodsNum and goodsSupplynum. A caller that
     * changes one has to change the others itself.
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

    /**
     * This getter and getGoodsHangweight return different fields despite the shared "sale weight"
     * note.
     */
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
     * This static accessor only exposes the serialization constant. It is not a property of the
     * instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * This returns the boxed Integer, so it may be null.
     */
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

    /**
     * The price getters return null when unset. For example,
     * getPricesetNprice().multiply(getGoodsNum()) works only when both values have been set.
     * BigDecimal is immutable, so sharing the returned reference cannot change the stored price.
     */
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

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getDgnumSync() {
        return dgnumSync;
    }

    public void setDgnumSync(String dgnumSync) {
        this.dgnumSync = dgnumSync;
    }

    /**
     * This returns the raw string flag, for example "1". Compare it with equals rather than
     * parsing it.
     */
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

    public List<RsGoodsFileDomain> getRsGoodsFileDomainList() {
        return rsGoodsFileDomainList;
    }

    /**
     * The same reference-sharing rule applies to the file lists. The getter also returns the
     * stored list, so callers can change it in place.
     */
    public void setRsGoodsFileDomainList(List<RsGoodsFileDomain> rsGoodsFileDomainList) {
        this.rsGoodsFileDomainList = rsGoodsFileDomainList;
    }

    /**
     * This returns the SKU-level file list, which may be null and is shared with whoever set it.
     */
    public List<RsGoodsFileDomain> getRsSkuFileDomainList() {
        return rsSkuFileDomainList;
    }

    /**
     * This is kept apart from the goods-level file list even though both hold the same element
     * type. Mixing them up attaches files to the wrong level.
     */
    public void setRsSkuFileDomainList(List<RsGoodsFileDomain> rsSkuFileDomainList) {
        this.rsSkuFileDomainList = rsSkuFileDomainList;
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
     * The sort value may be null, so comparisons by goodsSort need a null check or a default.
     */
    public Integer getGoodsSort() {
        return goodsSort;
    }

    public void setGoodsSort(Integer goodsSort) {
        this.goodsSort = goodsSort;
    }

    /**
     * This returns the display switch as a string, not a boolean.
     */
    public String getPricesetMakeshow() {
        return pricesetMakeshow;
    }

    public void setPricesetMakeshow(String pricesetMakeshow) {
        this.pricesetMakeshow = pricesetMakeshow;
    }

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

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getClasstreeFullName() {
        return classtreeFullName;
    }

    public void setClasstreeFullName(String classtreeFullName) {
        this.classtreeFullName = classtreeFullName;
    }

    public String getGoodsProperty() {
        return goodsProperty;
    }

    public void setGoodsProperty(String goodsProperty) {
        this.goodsProperty = goodsProperty;
    }

    public String getGoodsProperty5() {
        return goodsProperty5;
    }

    public void setGoodsProperty5(String goodsProperty5) {
        this.goodsProperty5 = goodsProperty5;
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

    /**
     * This returns only the template code string; the template itself is not held here.
     */
    public String getFreightTemCode() {
        return freightTemCode;
    }

    public void setFreightTemCode(String freightTemCode) {
        this.freightTemCode = freightTemCode;
    }

    /**
     * This returns the stored spec-value list or null. Changes made through the returned list show
     * up in this object.
     */
    public List<RsSpecValueDomain> getRsSpecValueDomainList() {
        return rsSpecValueDomainList;
    }

    /**
     * The list is stored by reference, with no copy and no null check.
     */
    public void setRsSpecValueDomainList(List<RsSpecValueDomain> rsSpecValueDomainList) {
        this.rsSpecValueDomainList = rsSpecValueDomainList;
    }
}
