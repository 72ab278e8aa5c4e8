/*
 * Holds one goods line of a shipped package as a flat, mutable record. It carries identifiers that
 * tie the line to a shipment, a package and an order, along with product, party, warehouse, price,
 * invoice and return figures. Each field has a Chinese @ColumnName label, and every accessor only
 * reads or writes its own field, with no validation, defaulting, conversion or cross-field update.
 * Quantities, weights, prices and money are BigDecimal, while status flags are either Integer or
 * String. Every field is a reference type with no initializer, so it reads as null until something
 * sets it.
 */
package com.talvibex.laser.service.paytradeengine.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 发货包裹商品表
 */
public class SgSendgoodsPgoodsDomain  extends BaseDomain implements Serializable {
	/**
	 * Java compares this value when deserializing and throws InvalidClassException on a mismatch.
	 * Changing it therefore makes every previously serialized instance unreadable. Keeping it
	 * while adding a field is tolerated by default serialization: the new field simply comes back
	 * as null from older data.
	 */
	private static final long serialVersionUID = -4182065842800562888L;
	
    /** 自增列 **/
	@ColumnName("自增列")
    private Integer sendgoodsPgoodsId;
    
    /** 商品号 **/
	@ColumnName("商品号")
    private String sendgoodsPgoodsCode;
    
    /** 发货代码 **/
	@ColumnName("发货代码")
    private String sendgoodsCode;
    
    /** 发货包裹代码 **/
	@ColumnName("发货包裹代码")
    private String sendgoodsPackageCode;
    
    /** 发货数量 **/
	@ColumnName("发货数量")
    private BigDecimal sendgoodsGoodsCamount;
    
    /** 发货重量 **/
	@ColumnName("发货重量")
    private BigDecimal sendgoodsGoodsCweight;
    
    /** OLD商品号 **/
	@ColumnName("OLD商品号")
    private String sendgoodsGoodsOldcode;
	/** 商品号 **/
	@ColumnName("商品号")
	private String contractGoodsCode;
	/** 订单号 **/
	@ColumnName("订单号")
	private String contractBillcode;
	/** 订单批次 **/
	@ColumnName("订单批次")
	private String contractBbillcode;
	/** 关联单据号 **/
	@ColumnName("关联单据号")
	private String contractNbillcode;
	/** 关联订单批次 **/
	@ColumnName("关联订单批次")
	private String contractNbbillcode;
	/** 商品状态0正常1被换货 **/
	@ColumnName("商品状态0正常1被换货")
	private Integer contractGoodsType;
	/** 商品类型：0正常1赠品2包装 **/
	@ColumnName("商品类型：0正常1赠品2包装")
	private String contractGoodsGtype;
	/** 物权用户代码 **/
	@ColumnName("物权用户代码")
	private String memberMcode;
	/** 物权用户名称 **/
	@ColumnName("物权用户名称")
	private String memberMname;
	/** 包裹代码 **/
	@ColumnName("包裹代码")
	private String packageCode;
	/** 品牌CODE **/
	@ColumnName("品牌CODE")
	private String brandCode;
	/** 品牌名称 **/
	@ColumnName("品牌名称")
	private String brandName;
	/** 资源类别 **/
	@ColumnName("资源类别")
	private String goodsClass;
	/** SKU代码 **/
	@ColumnName("SKU代码")
	private String skuCode;
	/** 老SKU代码 **/
	@ColumnName("老SKU代码")
	private String skuOldcode;
	/** 老原始码单号 **/
	@ColumnName("老原始码单号")
	private String goodsOldcode;
	/** 外系统sku代码 **/
	@ColumnName("外系统sku代码")
	private String skuEocode;
	/** 外系统商品代码 **/
	@ColumnName("外系统商品代码")
	private String goodsEocode;
	/** SPU代码 **/
	@ColumnName("SPU代码")
	private String spuCode;
	/** SKU名称规格信息 **/
	@ColumnName("SKU名称规格信息")
	private String skuName;
	/** 频道代码 **/
	@ColumnName("频道代码")
	private String mschannelCode;
	/** 频道名称 **/
	@ColumnName("频道名称")
	private String mschannelName;
	/** 会员代码 **/
	@ColumnName("会员代码")
	private String memberCode;
	/** 会员名称 **/
	@ColumnName("会员名称")
	private String memberName;
	/** 供应商代码 **/
	@ColumnName("供应商代码")
	private String memberCcode;
	/** 供应商名称 **/
	@ColumnName("供应商名称")
	private String memberCname;
	/** 买家代码 **/
	@ColumnName("买家代码")
	private String memberBcode;
	/** 买家名称 **/
	@ColumnName("买家名称")
	private String memberBname;
	/** 原始码单号 **/
	@ColumnName("原始码单号")
	private String goodsCode;
	/** 商品名称 **/
	@ColumnName("商品名称")
	private String goodsName;
	/** 选购数量 **/
	@ColumnName("选购数量")
	private BigDecimal goodsCamount1;
	/** 选购数量 **/
	@ColumnName("选购数量")
	private BigDecimal goodsCamount;
	/** 选购重量 **/
	@ColumnName("选购重量")
	private BigDecimal goodsCweight;
	/** 资源来源：0Excel导入1仓库(寄售)2ERP3仓库（监管） **/
	@ColumnName("资源来源：0Excel导入1仓库(寄售)2ERP3仓库（监管）")
	private String goodsOrigin;
	/** 资源属性0普通1虚拟 **/
	@ColumnName("资源属性0普通1虚拟")
	private String goodsPro;
	/** 资源类型0挂牌3竞价4商家5团购 **/
	@ColumnName("资源类型0挂牌3竞价4商家5团购")
	private String goodsType;
	/** 分类代码 **/
	@ColumnName("分类代码")
	private String classtreeCode;
	/** 商铺分类代码 **/
	@ColumnName("商铺分类代码")
	private String classtreeShopcode;
	/** 品类代码 **/
	@ColumnName("品类代码")
	private String pntreeCode;
	/** 品名大类 **/
	@ColumnName("品名大类")
	private String pntreeName;
	/** 显示商品名称 **/
	@ColumnName("显示商品名称")
	private String goodsShowname;
	/** 品名 **/
	@ColumnName("品名")
	private String partsnameName;
	/** 产地 **/
	@ColumnName("产地")
	private String productareaName;
	/** 材质 **/
	@ColumnName("材质")
	private String goodsMaterial;
	/** 货号 **/
	@ColumnName("货号")
	private String skuNo;
	/** 货号/商品编码 **/
	@ColumnName("货号/商品编码")
	private String goodsNo;
	/** 显示货号 **/
	@ColumnName("显示货号")
	private String skuShowno;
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
	/** 物资属性 **/
	@ColumnName("物资属性")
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
	private BigDecimal goodsNum1;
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
	/** 条形码 **/
	@ColumnName("条形码")
	private String skuBarcode;
	/** 商品分类名称 **/
	@ColumnName("商品分类名称")
	private String classtreeName;
	/** 商铺分类名称 **/
	@ColumnName("商铺分类名称")
	private String classtreeShopname;
	/** 包装数量 **/
	@ColumnName("包装数量")
	private BigDecimal contractGoodsBoxnum;
	/** 包装单价 **/
	@ColumnName("包装单价")
	private BigDecimal contractGoodsBoxprice;
	/** 包装金额 **/
	@ColumnName("包装金额")
	private BigDecimal contractGoodsBoxamt;
	/** 数量单位 **/
	@ColumnName("数量单位")
	private String partsnameNumunit;
	/** 重量单位 **/
	@ColumnName("重量单位")
	private String partsnameWeightunit;
	/** 基础价 **/
	@ColumnName("基础价")
	private BigDecimal pricesetAllprice;
	/** 采购价 **/
	@ColumnName("采购价")
	private BigDecimal pricesetNprice1;
	/** 差额后单价 **/
	@ColumnName("差额后单价")
	private BigDecimal contractGoodsOprice;
	/** 差额金额 **/
	@ColumnName("差额金额")
	private BigDecimal contractGoodsOremoney;
	/** 差额数量 **/
	@ColumnName("差额数量")
	private BigDecimal contractGoodsOrefnum;
	/** 差额重量 **/
	@ColumnName("差额重量")
	private BigDecimal contractGoodsOrefweight;
	/** 原价销售含税金额 **/
	@ColumnName("原价销售含税金额")
	private BigDecimal contractGoodsInmoney;
	/** 优惠销售含税金额 **/
	@ColumnName("优惠销售含税金额")
	private BigDecimal contractGoodsMoney;
	/** 优惠后单价 **/
	@ColumnName("优惠后单价")
	private BigDecimal contractGoodsPrice;
	/** 原价销售辅助含税金额 **/
	@ColumnName("原价销售辅助含税金额")
	private BigDecimal contractGoodsPefinmoney;
	/** 优惠销售辅助含税金额 **/
	@ColumnName("优惠销售辅助含税金额")
	private BigDecimal contractGoodsPefmoney;
	/** 优惠后辅助单价 **/
	@ColumnName("优惠后辅助单价")
	private BigDecimal contractGoodsPefprice;
	/** 当前价/挂牌价原价 **/
	@ColumnName("当前价/挂牌价原价")
	private BigDecimal pricesetNprice;
	/** 销售定价/一口价 **/
	@ColumnName("销售定价/一口价")
	private BigDecimal pricesetMakeprice;
	/** 销售底价 **/
	@ColumnName("销售底价")
	private BigDecimal pricesetBaseprice;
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
	/** 主币种 **/
	@ColumnName("主币种")
	private String pricesetCurrency;
	/** 辅币种 **/
	@ColumnName("辅币种")
	private String pricesetCurrency1;
	/** 仓库名称 **/
	@ColumnName("仓库名称")
	private String warehouseName;
	/** 地区名称 **/
	@ColumnName("地区名称")
	private String areaName;
	/** 地区代码 **/
	@ColumnName("地区代码")
	private String areaCode;
	/** 仓库代码 **/
	@ColumnName("仓库代码")
	private String warehouseCode;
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
	/** 业务状态 **/
	@ColumnName("业务状态")
	private Integer dataOpbillstate;
	/** 联系人QQ **/
	@ColumnName("联系人QQ")
	private String memberContactQq;
	/** 发票状态0未开1已申请 **/
	@ColumnName("发票状态0未开1已申请")
	private Integer contractInvstate;
	/** 发票单号 **/
	@ColumnName("发票单号")
	private String contractInvcode;
	/** 发票信息 **/
	@ColumnName("发票信息")
	private String contractInvoice;
	/** 发票金额 **/
	@ColumnName("发票金额")
	private BigDecimal contractInvamt;
	/** 已开发票金额 **/
	@ColumnName("已开发票金额")
	private BigDecimal contractInvoamt;
	/** 实发数量 **/
	@ColumnName("实发数量")
	private BigDecimal contractGoodsOknum1;
	/** 实发数量 **/
	@ColumnName("实发数量")
	private BigDecimal contractGoodsOknum;
	/** 实发重量 **/
	@ColumnName("实发重量")
	private BigDecimal contractGoodsOkrefweight;
	/** appcode **/
	@ColumnName("appcode")
	private String appmanageIcode;
	/** 评价状态 **/
	@ColumnName("评价状态")
	private Integer contractGoodsAppraise;
	/** 租户ID **/
	@ColumnName("租户ID")
	private String tenantCode;
	/** 退款标识 **/
	@ColumnName("退款标识")
	private Integer refundFlag;
	/** 退货数量1 **/
	@ColumnName("退货数量1")
	private BigDecimal contractGoodsRefnum1;
	/** 退货数量 **/
	@ColumnName("退货数量")
	private BigDecimal contractGoodsRefnum;
	/** 退货重量 **/
	@ColumnName("退货重量")
	private BigDecimal contractGoodsRefweight;
	/** 资源描述 **/
	@ColumnName("资源描述")
	private String goodsRemark;
	
	
	/**
	 * This is the row's numeric key, labelled as an auto-increment column, held as a boxed
	 * Integer. It stays null until set, so unboxing it to int before it has a value throws
	 * NullPointerException.
	 */
	public Integer getSendgoodsPgoodsId() {
        return sendgoodsPgoodsId;
    }
	

    /**
     * Accepts any value, including null or a negative number. Nothing here checks it for
     * uniqueness or range.
     */
    public void setSendgoodsPgoodsId(Integer sendgoodsPgoodsId) {
        this.sendgoodsPgoodsId = sendgoodsPgoodsId;
    }

    /**
     * This field shares the label 商品号 with contractGoodsCode, but the two are independent. Setting
     * one leaves the other unchanged, and anything that lists fields by label rather than by name
     * sees two entries with the same text.
     */
    public String getSendgoodsPgoodsCode() {
        return sendgoodsPgoodsCode;
    }
	

    public void setSendgoodsPgoodsCode(String sendgoodsPgoodsCode) {
        this.sendgoodsPgoodsCode = sendgoodsPgoodsCode;
    }

    /**
     * This code and sendgoodsPackageCode are plain strings with no format check. Together they
     * place the line under a shipment and a package, and nothing here verifies that the package
     * belongs to that shipment.
     */
    public String getSendgoodsCode() {
        return sendgoodsCode;
    }
	

    public void setSendgoodsCode(String sendgoodsCode) {
        this.sendgoodsCode = sendgoodsCode;
    }

    /**
     * sendgoodsPackageCode and packageCode (labelled 包裹代码) are separate fields, and no setter
     * copies one into the other. A caller that fills only one still gets null from the other
     * getter.
     */
    public String getSendgoodsPackageCode() {
        return sendgoodsPackageCode;
    }
	

    public void setSendgoodsPackageCode(String sendgoodsPackageCode) {
        this.sendgoodsPackageCode = sendgoodsPackageCode;
    }

    /**
     * The shipped quantity sits beside goodsCamount (chosen quantity) and contractGoodsOknum
     * (actually shipped quantity), but no relation between them is enforced. For example, shipping
     * 5 against a chosen 3 is stored exactly as given.
     */
    public BigDecimal getSendgoodsGoodsCamount() {
        return sendgoodsGoodsCamount;
    }
	

    public void setSendgoodsGoodsCamount(BigDecimal sendgoodsGoodsCamount) {
        this.sendgoodsGoodsCamount = sendgoodsGoodsCamount;
    }

    /**
     * Returns the same BigDecimal instance that was set; since BigDecimal is immutable, callers
     * cannot alter the stored value afterwards. Compare weights with compareTo rather than equals:
     * new BigDecimal("2.0").equals(new BigDecimal("2.00")) is false because the scales differ,
     * while compareTo returns 0.
     */
    public BigDecimal getSendgoodsGoodsCweight() {
        return sendgoodsGoodsCweight;
    }
	

    public void setSendgoodsGoodsCweight(BigDecimal sendgoodsGoodsCweight) {
        this.sendgoodsGoodsCweight = sendgoodsGoodsCweight;
    }

    public String getSendgoodsGoodsOldcode() {
        return sendgoodsGoodsOldcode;
    }
	

    public void setSendgoodsGoodsOldcode(String sendgoodsGoodsOldcode) {
        this.sendgoodsGoodsOldcode = sendgoodsGoodsOldcode;
    }
	/**
	 * Labelled 商品号 like sendgoodsPgoodsCode; the two are stored and read independently.
	 */
	public String getContractGoodsCode() {
		return contractGoodsCode;
	}

	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
	}

	/**
	 * contractBillcode and contractBbillcode hold the order number and the order batch, and
	 * contractNbillcode and contractNbbillcode hold the related bill and its batch. All four are
	 * free text, and none is derived from another here.
	 */
	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractBbillcode() {
		return contractBbillcode;
	}

	public void setContractBbillcode(String contractBbillcode) {
		this.contractBbillcode = contractBbillcode;
	}

	public String getContractNbillcode() {
		return contractNbillcode;
	}

	public void setContractNbillcode(String contractNbillcode) {
		this.contractNbillcode = contractNbillcode;
	}

	public String getContractNbbillcode() {
		return contractNbbillcode;
	}

	public void setContractNbbillcode(String contractNbbillcode) {
		this.contractNbbillcode = contractNbbillcode;
	}

	/**
	 * Per its label, 0 means normal and 1 means exchanged. Because it is a boxed Integer, a check
	 * such as getContractGoodsType() == 1 unboxes it and throws NullPointerException while the
	 * field is unset. Integer.valueOf(1).equals(getContractGoodsType()) returns false in that case
	 * instead.
	 */
	public Integer getContractGoodsType() {
		return contractGoodsType;
	}

	public void setContractGoodsType(Integer contractGoodsType) {
		this.contractGoodsType = contractGoodsType;
	}

	/**
	 * Unlike contractGoodsType, this flag is a String (0 normal, 1 gift, 2 packaging per its
	 * label), so it must be compared as text. "1".equals(getContractGoodsGtype()) matches a gift,
	 * whereas Integer.valueOf(1).equals(...) is always false because a String never equals an
	 * Integer.
	 */
	public String getContractGoodsGtype() {
		return contractGoodsGtype;
	}

	public void setContractGoodsGtype(String contractGoodsGtype) {
		this.contractGoodsGtype = contractGoodsGtype;
	}

	/**
	 * Party fields come in code and name pairs: memberMcode/memberMname (物权),
	 * memberCode/memberName (会员), memberCcode/memberCname (供应商) and memberBcode/memberBname (买家).
	 * Each half has its own setter and none keeps its partner in step, so updating a code leaves
	 * the old name in place until that is set too.
	 */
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
	 * Independent of sendgoodsPackageCode; either may be null while the other is filled.
	 */
	public String getPackageCode() {
		return packageCode;
	}

	public void setPackageCode(String packageCode) {
		this.packageCode = packageCode;
	}

	/**
	 * brandCode and brandName are stored separately, and setting the code does not look up or
	 * clear the name.
	 */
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

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	/**
	 * skuCode, skuOldcode and skuEocode are three separate SKU identifiers: current, old and
	 * external-system per their labels. goodsEocode plays the same external role for the goods
	 * code. None of them is derived from another here.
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

	public String getGoodsOldcode() {
		return goodsOldcode;
	}

	public void setGoodsOldcode(String goodsOldcode) {
		this.goodsOldcode = goodsOldcode;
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

	/**
	 * spuCode is stored beside skuCode with no check that the SKU belongs to this SPU.
	 */
	public String getSpuCode() {
		return spuCode;
	}

	public void setSpuCode(String spuCode) {
		this.spuCode = spuCode;
	}

	/**
	 * Labelled as SKU name and specification text; it is independent of goodsName, goodsShowname
	 * and the goodsSpec fields.
	 */
	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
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

	/**
	 * Labelled as the original code-sheet number (原始码单号) rather than a product number.
	 * goodsOldcode holds the older value under 老原始码单号.
	 */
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
	 * goodsCamount1 and goodsCamount both carry the label 选购数量. They are stored separately, and
	 * setting one never changes the other.
	 */
	public BigDecimal getGoodsCamount1() {
		return goodsCamount1;
	}

	public void setGoodsCamount1(BigDecimal goodsCamount1) {
		this.goodsCamount1 = goodsCamount1;
	}

	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}

	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}

	public BigDecimal getGoodsCweight() {
		return goodsCweight;
	}

	public void setGoodsCweight(BigDecimal goodsCweight) {
		this.goodsCweight = goodsCweight;
	}

	/**
	 * Held as text codes: 0 Excel import, 1 warehouse (consignment), 2 ERP, 3 warehouse
	 * (supervised), per its label. Any other string is stored unchanged, since the setter does no
	 * checking.
	 */
	public String getGoodsOrigin() {
		return goodsOrigin;
	}

	public void setGoodsOrigin(String goodsOrigin) {
		this.goodsOrigin = goodsOrigin;
	}

	/**
	 * A text flag, 0 ordinary and 1 virtual per its label; compare it with "0".equals(...), not as
	 * a number.
	 */
	public String getGoodsPro() {
		return goodsPro;
	}

	public void setGoodsPro(String goodsPro) {
		this.goodsPro = goodsPro;
	}

	/**
	 * A text code whose label lists 0 listed, 3 auction, 4 merchant and 5 group buy. Like
	 * goodsOrigin and goodsPro it is a String, so numeric comparison does not apply.
	 */
	public String getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	/**
	 * The classification and shop-classification codes are stored apart from their names
	 * (classtreeName, classtreeShopname), with no lookup linking a code to its name.
	 */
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

	/**
	 * pntreeCode and pntreeName form another code and name pair kept only by the caller.
	 */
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

	public String getGoodsShowname() {
		return goodsShowname;
	}

	public void setGoodsShowname(String goodsShowname) {
		this.goodsShowname = goodsShowname;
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

	/**
	 * goodsSpec and goodsSpec1 to goodsSpec5 are free-form strings. Nothing here combines them or
	 * orders which slot is used.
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
	 * goodsProperty and goodsProperty1 to goodsProperty5 follow the same numbered pattern as the
	 * spec fields and are equally unchecked.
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
	 * The minimum purchase amount is not compared with goodsCamount or any other quantity in this
	 * class.
	 */
	public BigDecimal getGoodsMinnum() {
		return goodsMinnum;
	}

	public void setGoodsMinnum(BigDecimal goodsMinnum) {
		this.goodsMinnum = goodsMinnum;
	}

	/**
	 * The unit weight is not multiplied out here. With a unit weight of 2.5 and 4 units,
	 * goodsWeight reads 10.0 only if a caller computes and sets it.
	 */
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
	 * goodsNum1 and goodsNum share the label 数量 and are two independent values.
	 */
	public BigDecimal getGoodsNum1() {
		return goodsNum1;
	}

	public void setGoodsNum1(BigDecimal goodsNum1) {
		this.goodsNum1 = goodsNum1;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	/**
	 * The supply, listing-application, listing, group-buy cap and ordered figures each come as a
	 * quantity and weight pair. No pair is recomputed from its partner or from unit weight.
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

	/**
	 * Nothing checks that the listed quantity stays within goodsSupplynum. A listing of 12 against
	 * a supply of 10 is stored as given.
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
	 * The group-buy cap fields are only meaningful alongside goodsType, but they are stored
	 * whatever goodsType holds.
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

	public String getSkuBarcode() {
		return skuBarcode;
	}

	public void setSkuBarcode(String skuBarcode) {
		this.skuBarcode = skuBarcode;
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

	/**
	 * contractGoodsBoxamt is not computed from box count times box price. For 3 boxes at 1.50, a
	 * caller must set 4.50 itself, and a mismatch is stored as given.
	 */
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

	public void setContractGoodsBoxamt(BigDecimal contractGoodsBoxamt) {
		this.contractGoodsBoxamt = contractGoodsBoxamt;
	}

	/**
	 * The unit names are plain text. The BigDecimal quantity and weight fields carry no unit of
	 * their own, so these strings are the only unit record.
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
	 * The base, purchase and current prices are stored side by side with no ordering enforced
	 * between them.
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
	 * The difference fields (adjusted unit price, money, quantity and weight) are independent
	 * values. With an adjusted price of 8.00 over a difference quantity of 2,
	 * contractGoodsOremoney reads 16.00 only if a caller sets it.
	 */
	public BigDecimal getContractGoodsOprice() {
		return contractGoodsOprice;
	}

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

	public void setContractGoodsOrefnum(BigDecimal contractGoodsOrefnum) {
		this.contractGoodsOrefnum = contractGoodsOrefnum;
	}

	public BigDecimal getContractGoodsOrefweight() {
		return contractGoodsOrefweight;
	}

	public void setContractGoodsOrefweight(BigDecimal contractGoodsOrefweight) {
		this.contractGoodsOrefweight = contractGoodsOrefweight;
	}

	/**
	 * contractGoodsInmoney (original tax-inclusive amount), contractGoodsMoney (discounted amount)
	 * and contractGoodsPrice (discounted unit price) are set separately. The discount is their
	 * gap, for example 100.00 minus 90.00, which this class does not compute.
	 */
	public BigDecimal getContractGoodsInmoney() {
		return contractGoodsInmoney;
	}

	public void setContractGoodsInmoney(BigDecimal contractGoodsInmoney) {
		this.contractGoodsInmoney = contractGoodsInmoney;
	}

	public BigDecimal getContractGoodsMoney() {
		return contractGoodsMoney;
	}

	public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
		this.contractGoodsMoney = contractGoodsMoney;
	}

	public BigDecimal getContractGoodsPrice() {
		return contractGoodsPrice;
	}

	public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
		this.contractGoodsPrice = contractGoodsPrice;
	}

	/**
	 * These three auxiliary amounts mirror contractGoodsInmoney, contractGoodsMoney and
	 * contractGoodsPrice but are filled independently. No currency conversion happens here.
	 */
	public BigDecimal getContractGoodsPefinmoney() {
		return contractGoodsPefinmoney;
	}

	public void setContractGoodsPefinmoney(BigDecimal contractGoodsPefinmoney) {
		this.contractGoodsPefinmoney = contractGoodsPefinmoney;
	}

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

	/**
	 * The current, fixed, floor and assessment prices are not checked against each other. A floor
	 * price above the fixed price is accepted.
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

	/**
	 * A String flag, 0 negotiable and 1 not negotiable per its label, compared as text like the
	 * other String codes.
	 */
	public String getPricesetType() {
		return pricesetType;
	}

	public void setPricesetType(String pricesetType) {
		this.pricesetType = pricesetType;
	}

	/**
	 * Labelled as points yet held as BigDecimal, so fractional values are kept at whatever scale
	 * they are set with.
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
	 * pricesetCurrency and pricesetCurrency1 name the main and secondary currencies as text. None
	 * of the money fields records which of the two it is in.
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
	 * warehouseName and warehouseCode, like areaName and areaCode, are code and name pairs set
	 * separately with no lookup between them.
	 */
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

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	/**
	 * Labelled as the purchase contract number, which is distinct from contractBillcode.
	 */
	public String getGoodsContract() {
		return goodsContract;
	}

	public void setGoodsContract(String goodsContract) {
		this.goodsContract = goodsContract;
	}

	/**
	 * dataPic holds a URL and dataPicpath a physical path per their labels. Setting one does not
	 * derive or clear the other.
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

	public String getMemberContactPhone() {
		return memberContactPhone;
	}

	public void setMemberContactPhone(String memberContactPhone) {
		this.memberContactPhone = memberContactPhone;
	}

	/**
	 * The business state is a boxed Integer with no values listed in its label. It is null until
	 * set, so unboxing an unset value throws NullPointerException.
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
	 * A boxed Integer, 0 not issued and 1 applied per its label. Use equals on the boxed value to
	 * avoid NullPointerException when it is unset.
	 */
	public Integer getContractInvstate() {
		return contractInvstate;
	}

	public void setContractInvstate(Integer contractInvstate) {
		this.contractInvstate = contractInvstate;
	}

	public String getContractInvcode() {
		return contractInvcode;
	}

	public void setContractInvcode(String contractInvcode) {
		this.contractInvcode = contractInvcode;
	}

	public String getContractInvoice() {
		return contractInvoice;
	}

	public void setContractInvoice(String contractInvoice) {
		this.contractInvoice = contractInvoice;
	}

	/**
	 * contractInvamt and contractInvoamt are independent. Nothing checks that the issued amount
	 * stays within the invoice amount or derives what remains: 100.00 and 30.00 leave 70.00 only
	 * if a caller subtracts.
	 */
	public BigDecimal getContractInvamt() {
		return contractInvamt;
	}

	public void setContractInvamt(BigDecimal contractInvamt) {
		this.contractInvamt = contractInvamt;
	}

	public BigDecimal getContractInvoamt() {
		return contractInvoamt;
	}

	public void setContractInvoamt(BigDecimal contractInvoamt) {
		this.contractInvoamt = contractInvoamt;
	}

	/**
	 * contractGoodsOknum1 and contractGoodsOknum share the label 实发数量 and are stored separately.
	 * Neither is tied to sendgoodsGoodsCamount.
	 */
	public BigDecimal getContractGoodsOknum1() {
		return contractGoodsOknum1;
	}

	public void setContractGoodsOknum1(BigDecimal contractGoodsOknum1) {
		this.contractGoodsOknum1 = contractGoodsOknum1;
	}

	public BigDecimal getContractGoodsOknum() {
		return contractGoodsOknum;
	}

	public void setContractGoodsOknum(BigDecimal contractGoodsOknum) {
		this.contractGoodsOknum = contractGoodsOknum;
	}

	public BigDecimal getContractGoodsOkrefweight() {
		return contractGoodsOkrefweight;
	}

	public void setContractGoodsOkrefweight(BigDecimal contractGoodsOkrefweight) {
		this.contractGoodsOkrefweight = contractGoodsOkrefweight;
	}

	/**
	 * The field name differs from its label appcode; any mapping that goes by label sees appcode
	 * here.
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

	/**
	 * Labelled as tenant ID but held as a String, so any code form is accepted unchanged.
	 */
	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * A boxed Integer flag with no values given in its label. Like the other Integer flags it is
	 * null until set.
	 */
	public Integer getRefundFlag() {
		return refundFlag;
	}

	public void setRefundFlag(Integer refundFlag) {
		this.refundFlag = refundFlag;
	}

	/**
	 * contractGoodsRefnum1, contractGoodsRefnum and contractGoodsRefweight are stored
	 * independently. Nothing caps the returned quantity at the shipped quantity, so 6 returned
	 * against 5 shipped is accepted.
	 */
	public BigDecimal getContractGoodsRefnum1() {
		return contractGoodsRefnum1;
	}

	public void setContractGoodsRefnum1(BigDecimal contractGoodsRefnum1) {
		this.contractGoodsRefnum1 = contractGoodsRefnum1;
	}

	public BigDecimal getContractGoodsRefnum() {
		return contractGoodsRefnum;
	}

	public void setContractGoodsRefnum(BigDecimal contractGoodsRefnum) {
		this.contractGoodsRefnum = contractGoodsRefnum;
	}

	public BigDecimal getContractGoodsRefweight() {
		return contractGoodsRefweight;
	}

	public void setContractGoodsRefweight(BigDecimal contractGoodsRefweight) {
		this.contractGoodsRefweight = contractGoodsRefweight;
	}

	/**
	 * The free-text description is the last field and, like every other one here, is stored
	 * exactly as passed.
	 */
	public String getGoodsRemark() {
		return goodsRemark;
	}

	public void setGoodsRemark(String goodsRemark) {
		this.goodsRemark = goodsRemark;
	}
}
