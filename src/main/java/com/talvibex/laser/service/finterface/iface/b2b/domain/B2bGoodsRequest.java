/*
 * Holds the goods-listing data of one B2B interface request as a plain mutable bean. It has flat
 * fields for seller, supplier, category, specs, quantities, weights, prices, location and contact,
 * plus nested property, image and SKU objects. Most fields carry a Chinese ColumnName caption
 * matching their Javadoc. brandCode, spuCode, skuName, skuCode, lisingType, lisingNum,
 * propertiesList, goodsImage and skuList carry none. Every accessor only reads or assigns its
 * field, with no validation, conversion or copying, so unset values are null and the lists, the
 * Date and the ImageBean are shared by reference with whoever passed them in.
 */
package com.talvibex.laser.service.finterface.iface.b2b.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.finterface.iface.b2b.bean.B2bSkuBean;
import com.talvibex.laser.service.finterface.iface.b2b.bean.ImageBean;
import com.talvibex.laser.service.finterface.iface.b2b.bean.PropsBean;
import com.talvibex.laser.service.finterface.iface.base.InterfaceRequest;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Extends InterfaceRequest and overrides its tenant-code accessors so they use this class's own
 * tenantCode field.
 */
public class B2bGoodsRequest extends InterfaceRequest {
	/**
	 * Fixed serial version; if instances are serialized, changing this value makes copies written
	 * with the old value unreadable.
	 */
	private static final long serialVersionUID = 4744722786616941083L;
	/**
	 * 自增列
	 */
	@ColumnName("自增列")
    private Integer goodsId;

    /**
     * 批号
     */
	@ColumnName("批号")
    private String goodsBillbatch;

    /**
     * 卖家代码
     */
	@ColumnName("卖家代码")
    private String memberCode;

    /**
     * 卖家名称
     */
	@ColumnName("卖家名称")
    private String memberName;
 
    /**
     * 供货商代码
     */
	@ColumnName("供货商代码")
    private String memberCcode;

    

    /**
     * 供货商名称
     */
	@ColumnName("供货商名称")
    private String memberCname;

    /**
     * 商品代码
     */
	@ColumnName("商品代码")
    private String goodsCode;

    /**
     * 商品名称
     */
	@ColumnName("商品名称")
    private String goodsName;

    /**
     * 挂牌日期
     */
	@ColumnName("挂牌日期")
    private Date goodsHdate;

    /**
     * 资源来源：0Excel导入1仓库(寄售)2ERP3仓库（监管）
     */
	@ColumnName("资源来源：0Excel导入1仓库(寄售)2ERP3仓库（监管）")
    private String goodsOrigin;

    /**
     * 资源属性商情供求类别
     */
	@ColumnName("资源属性商情供求类别")
    private String goodsPro;

    /**
     * 资源类型0挂牌3竞价4商情5团购
     */
	@ColumnName("资源类型0挂牌3竞价4商情5团购")
    private String goodsType;

    /**
     * 大类
     */
	@ColumnName("大类")
    private String pntreeName;
	/**
	 * 大类code
	 */
	@ColumnName("大类code")
	private String pntreeCode;
	/**
	 * 品牌code
	 */
	private String brandCode;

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
     * 资源描述
     */
	@ColumnName("资源描述")
    private String goodsRemark;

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
     * 单重
     */
	@ColumnName("单重")
    private BigDecimal goodsOneweight;

    /**
     * 最小购买量
     */
	@ColumnName("最小购买量")
    private BigDecimal goodsMinnum;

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
     * 当前价/挂牌价
     */
	@ColumnName("当前价/挂牌价")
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
     * 拒绝价
     */
	@ColumnName("拒绝价")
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
    private String areaCode;

    /**
     * 地区名称
     */
	@ColumnName("地区名称")
    private String areaName;

    /**
     * 仓库代码
     */
	@ColumnName("仓库代码")
    private String warehouseCode;

    /**
     * 仓库名称
     */
	@ColumnName("仓库名称")
    private String warehouseName;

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
     * appcode
     */
	@ColumnName("appcode")
    private String appmanageIcode;

    /**
     * 租户ID
     */
	@ColumnName("租户ID")
    private String tenantCode;
	/**
	 * 物理SPU编码
	 */
	private String spuCode;

	/**
	 * 商品名称
	 */
	private String skuName;
	/**
	 * 物理SKU编码
	 */
	private String skuCode;

	/**
	 * 上架类型
	 */
	private String lisingType;

	/**
	 * 上架数量
	 */
	private Integer lisingNum;
	/**
	 * 属性列表
	 */
	private List<PropsBean> propertiesList;
	/**
	 * 图片信息
	 */
	private ImageBean goodsImage;
	/**
	 * sku信息
	 */
	private List<B2bSkuBean> skuList;

	/**
	 * Returns the brand code, which unlike most neighbouring fields has no ColumnName caption;
	 * null until setBrandCode is called.
	 */
	public String getBrandCode() {
		return brandCode;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	/**
	 * Returns the supplier name, kept apart from memberName (the seller name), so setting one
	 * never changes the other.
	 */
	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
	}

	/**
	 * Hands back the same list object given to setSkuList, not a copy, so adding or removing SKUs
	 * through the result changes this request.
	 */
	public List<B2bSkuBean> getSkuList() {
		return skuList;
	}

	/**
	 * Stores the caller's list reference as is; null clears the SKU list, and later edits the
	 * caller makes to its list show through here.
	 */
	public void setSkuList(List<B2bSkuBean> skuList) {
		this.skuList = skuList;
	}

	/**
	 * Returns the stored ImageBean instance itself, so changes made to it alter this request's
	 * image data.
	 */
	public ImageBean getGoodsImage() {
		return goodsImage;
	}

	public void setGoodsImage(ImageBean goodsImage) {
		this.goodsImage = goodsImage;
	}

	/**
	 * skuName is separate from goodsName even though both Javadocs read 商品名称; each must be set on
	 * its own.
	 */
	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	/**
	 * Returns the live property list or null if never set; callers iterating it should check for
	 * null first.
	 */
	public List<PropsBean> getPropertiesList() {
		return propertiesList;
	}

	/**
	 * Keeps the given list reference without copying, so the caller and this request share one
	 * list.
	 */
	public void setPropertiesList(List<PropsBean> propertiesList) {
		this.propertiesList = propertiesList;
	}

	/**
	 * The SKU code has no ColumnName caption and is independent of any code held in skuList
	 * entries.
	 */
	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	/**
	 * Integer, so an unset value is null rather than zero; unboxing it to int without a check
	 * throws NullPointerException.
	 */
	public Integer getLisingNum() {
		return lisingNum;
	}

	public void setLisingNum(Integer lisingNum) {
		this.lisingNum = lisingNum;
	}

	/**
	 * Any string is accepted and returned unchanged; nothing here restricts the listing type to a
	 * set of values.
	 */
	public String getLisingType() {
		return lisingType;
	}

	public void setLisingType(String lisingType) {
		this.lisingType = lisingType;
	}

	/**
	 * Returns null for a request whose id was never assigned, so callers must not unbox it to int
	 * blindly.
	 */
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

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * Returns the stored Date object itself; Date is mutable, so calling setTime on the result
     * changes this request's listing date.
     */
    public Date getGoodsHdate() {
        return goodsHdate;
    }

    /**
     * Keeps the caller's Date reference, so later changes the caller makes to that Date are seen
     * here too.
     */
    public void setGoodsHdate(Date goodsHdate) {
        this.goodsHdate = goodsHdate;
    }

    public String getGoodsOrigin() {
        return goodsOrigin;
    }

    /**
     * Accepts any string; nothing checks it against the origin codes in the caption, and codes
     * stay text, for example "1" rather than the number 1.
     */
    public void setGoodsOrigin(String goodsOrigin) {
        this.goodsOrigin = goodsOrigin;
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

    /**
     * Stored as text with no range check, so a value outside the captioned codes 0, 3, 4 and 5 is
     * kept as given.
     */
    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getPntreeName() {
        return pntreeName;
    }

    /**
     * The category name and pntreeCode are set independently; nothing keeps them consistent with
     * each other.
     */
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

    public String getGoodsRemark() {
        return goodsRemark;
    }

    public void setGoodsRemark(String goodsRemark) {
        this.goodsRemark = goodsRemark;
    }

    /**
     * goodsSpec and goodsSpec1 to goodsSpec5 are six independent slots; none is built from or
     * checked against another.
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
     * goodsProperty and goodsProperty1 to goodsProperty5 are likewise six separate strings with no
     * link between them.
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

    /**
     * BigDecimal that is null when unset, so arithmetic on it needs a null check; nothing here
     * derives it from goodsWeight and goodsNum.
     */
    public BigDecimal getGoodsOneweight() {
        return goodsOneweight;
    }

    public void setGoodsOneweight(BigDecimal goodsOneweight) {
        this.goodsOneweight = goodsOneweight;
    }

    public BigDecimal getGoodsMinnum() {
        return goodsMinnum;
    }

    public void setGoodsMinnum(BigDecimal goodsMinnum) {
        this.goodsMinnum = goodsMinnum;
    }

    /**
     * The weight is stored as given; it is not recomputed when goodsNum or goodsOneweight change.
     */
    public BigDecimal getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(BigDecimal goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    /**
     * The count is a BigDecimal, so fractional quantities such as 2.5 are accepted as they are.
     */
    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    /**
     * No check keeps the supply quantity at or below goodsNum; any value, including a negative
     * one, is stored.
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

    /**
     * The applied-for and listed amounts (goodsAhnum and goodsHangnum with their weights) are four
     * separate fields that nothing here keeps in step.
     */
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

    /**
     * Group-buy caps are plain values; nothing compares them with the order or supply amounts.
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

    /**
     * Order quantity and order weight are set independently, so one may be null while the other is
     * filled.
     */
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
     * Units are plain text kept apart from the amounts; no unit conversion happens when amounts
     * are read or written.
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
     * Prices keep whatever scale the caller used; BigDecimal.equals treats 10.0 and 10.00 as
     * different, so compare prices with compareTo.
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

    /**
     * Nothing enforces an order between the base, make and current prices; each price field
     * accepts any value or null.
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
     * Sale mode is a string code ("0" or "1" per the caption), not a boolean, and any other text
     * is stored unchanged.
     */
    public String getPricesetType() {
        return pricesetType;
    }

    public void setPricesetType(String pricesetType) {
        this.pricesetType = pricesetType;
    }

    /**
     * The refusal price is independent of the other price fields and may be null when unset.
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
     * Area code and area name are stored separately; changing one leaves the other as it was.
     */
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

    /**
     * Warehouse code and name are likewise independent strings with no lookup between them.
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

    /**
     * dataPic and dataPicpath are two separate strings; setting the URL does not fill in the
     * physical path.
     */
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

    /**
     * The phone number is free text; no format or length check is applied.
     */
    public String getMemberContactPhone() {
        return memberContactPhone;
    }

    public void setMemberContactPhone(String memberContactPhone) {
        this.memberContactPhone = memberContactPhone;
    }

    /**
     * Business state is an Integer and null when unset; unboxing it without a check throws
     * NullPointerException.
     */
    public Integer getDataOpbillstate() {
        return dataOpbillstate;
    }

    public void setDataOpbillstate(Integer dataOpbillstate) {
        this.dataOpbillstate = dataOpbillstate;
    }

    /**
     * The QQ contact is a plain string with no format check, stored next to the phone rather than
     * replacing it.
     */
    public String getMemberContactQq() {
        return memberContactQq;
    }

    public void setMemberContactQq(String memberContactQq) {
        this.memberContactQq = memberContactQq;
    }

    /**
     * Returns the app code as set; no default is supplied when it was never assigned.
     */
    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    /**
     * Overrides the InterfaceRequest getter, so a caller holding this object as an
     * InterfaceRequest gets this class's tenantCode field.
     */
    @Override
    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * Overrides the base setter so writes through the InterfaceRequest type land in this class's
     * tenantCode field.
     */
    @Override
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

	/**
	 * The category code pairs with pntreeName only by convention; each is set on its own.
	 */
	public String getPntreeCode() {
		return pntreeCode;
	}

	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
	}

	/**
	 * The SPU code has no ColumnName caption and is not checked against skuCode or the SKU list.
	 */
	public String getSpuCode() {
		return spuCode;
	}

	public void setSpuCode(String spuCode) {
		this.spuCode = spuCode;
	}

	/**
	 * Returns the supplier code, separate from memberCode (the seller code), so the two can
	 * differ.
	 */
	public String getMemberCcode() {
		return memberCcode;
	}

	/**
	 * Any string or null is stored; nothing ties this supplier code to memberCname.
	 */
	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}


}
