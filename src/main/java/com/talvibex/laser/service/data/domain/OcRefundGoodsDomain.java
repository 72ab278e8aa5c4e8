package com.talvibex.laser.service.data.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 *
* 描述：
* 服务请求DOMAIN<br/>
 */
public class OcRefundGoodsDomain extends BaseDomain implements Serializable{


	/**
	 * This fixed serialVersionUID keeps serialised instances compatible across builds. Changing it
	 * makes previously serialised data fail to deserialise.
	 */
	private static final long serialVersionUID = 5869809607646407789L;
	/**
	* 自增列  db_column: REFUND_GOODS_ID 
	*/ 	
	@ColumnName("自增列")
	private Integer refundGoodsId;
    /**
	* 退款商品单号  db_column: REFUND_GOODS_CODE 
	*/ 	
	@ColumnName("退款商品单号")
	private String refundGoodsCode;
    /**
	* 退款单号  db_column: REFUND_CODE 
	*/ 	
	@ColumnName("退款单号")
	private String refundCode;
	/**
	 * 换货类型  db_column: REFUND_GOODS_TYPE
	 */
	@ColumnName("换货类型")
	private Integer refundGoodsType;
	/**
	 * 老商品code  db_column: REFUND_GOODS_OLDCODE
	 */
	@ColumnName("老商品code")
	private String refundGoodsOldcode;
    /**
	* 订单号  db_column: CONTRACT_BILLCODE 
	*/ 	
	@ColumnName("订单号")
	private String contractBillcode;
    /**
	* 商品单号  db_column: CONTRACT_GOODS_CODE 
	*/ 	
	@ColumnName("商品单号")
	private String contractGoodsCode;
    /**
	* 会员代码  db_column: MEMBER_CODE 
	*/ 	
	@ColumnName("会员代码")
	private String memberCode;
    /**
	* 会员名称  db_column: MEMBER_NAME 
	*/ 	
	@ColumnName("会员名称")
	private String memberName;
    /**
	* 供应商代码  db_column: MEMBER_CCODE 
	*/ 	
	@ColumnName("供应商代码")
	private String memberCcode;
    /**
	* 供应商名称  db_column: MEMBER_CNAME 
	*/ 	
	@ColumnName("供应商名称")
	private String memberCname;
    /**
	* 买家代码  db_column: MEMBER_BCODE 
	*/ 	
	@ColumnName("买家代码")
	private String memberBcode;
    /**
	* 买家名称  db_column: MEMBER_BNAME 
	*/ 	
	@ColumnName("买家名称")
	private String memberBname;
    /**
	* 商品代码  db_column: GOODS_CODE 
	*/ 	
	@ColumnName("商品代码")
	private String goodsCode;
    /**
	* 商品名称  db_column: GOODS_NAME 
	*/ 	
	@ColumnName("商品名称")
	private String goodsName;
    /**
	* 选购数量  db_column: GOODS_CAMOUNT 
	*/ 	
	@ColumnName("选购数量")
	private BigDecimal goodsCamount;
    /**
	* 选购重量  db_column: GOODS_CWEIGHT 
	*/ 	
	@ColumnName("选购重量")
	private BigDecimal goodsCweight;
    /**
	* 资源来源：0Excel导入1仓库(寄售)2ERP3仓库（监管）  db_column: GOODS_ORIGIN 
	*/ 	
	@ColumnName("资源来源：0Excel导入1仓库(寄售)2ERP3仓库（监管）")
	private String goodsOrigin;
    /**
	* 资源属性商情供求类别  db_column: GOODS_PRO 
	*/ 	
	@ColumnName("资源属性商情供求类别")
	private String goodsPro;
    /**
	* 资源类型0挂牌3竞价4商情5团购  db_column: GOODS_TYPE 
	*/ 	
	@ColumnName("资源类型0挂牌3竞价4商情5团购")
	private String goodsType;
    /**
	* 商品类型：0正常1赠品2包装  db_column: CONTRACT_GOODS_GTYPE 
	*/ 	
	@ColumnName("商品类型：0正常1赠品2包装")
	private String contractGoodsGtype;
    /**
	* SKU代码  db_column: SKU_CODE 
	*/ 	
	@ColumnName("SKU代码")
	private String skuCode;
    /**
	* 老SKU代码  db_column: SKU_OLDCODE 
	*/ 	
	@ColumnName("老SKU代码")
	private String skuOldcode;
    /**
	* 老原始码单号  db_column: GOODS_OLDCODE 
	* 老商品原始码
	*/ 	
	@ColumnName("老原始码单号")
	private String goodsOldcode;

    /**
     * SPU代码  db_column: SPU_CODE
     */
    @ColumnName("SPU代码")
    private String spuCode;
    /**
	* SKU名称规格信息  db_column: SKU_NAME 
	*/ 	
	@ColumnName("SKU名称规格信息")
	private String skuName;
	/**
	 * 外系统sku代码  db_column: SKU_EOCODE
	 */
	@ColumnName("外系统sku代码")
	private String skuEocode;
	/**
	 * 外系统商品代码  db_column: GOODS_EOCODE
	 */
	@ColumnName("外系统商品代码")
	private String goodsEocode;
    /**
	* 分类代码  db_column: CLASSTREE_CODE 
	*/ 	
	@ColumnName("分类代码")
	private String classtreeCode;
    /**
	* 商铺分类代码  db_column: CLASSTREE_SHOPCODE 
	*/ 	
	@ColumnName("商铺分类代码")
	private String classtreeShopcode;
    /**
	* 商品分类名称  db_column: CLASSTREE_NAME 
	*/ 	
	@ColumnName("商品分类名称")
	private String classtreeName;
    /**
	* 商铺分类名称  db_column: CLASSTREE_SHOPNAME 
	*/ 	
	@ColumnName("商铺分类名称")
	private String classtreeShopname;
    /**
	* 品名大类  db_column: PNTREE_NAME 
	*/ 	
	@ColumnName("品名大类")
	private String pntreeName;
    /**
	* 品名  db_column: PARTSNAME_NAME 
	*/ 	
	@ColumnName("品名")
	private String partsnameName;
    /**
	* 产地  db_column: PRODUCTAREA_NAME 
	*/ 	
	@ColumnName("产地")
	private String productareaName;
    /**
	* 材质  db_column: GOODS_MATERIAL 
	*/ 	
	@ColumnName("材质")
	private String  goodsMaterial;
    /**
	* 最小购买量  db_column: GOODS_MINNUM 
	*/ 	
	@ColumnName("最小购买量")
	private BigDecimal goodsMinnum;
    /**
	* 单重  db_column: GOODS_ONEWEIGHT 
	*/ 	
	@ColumnName("单重")
	private BigDecimal goodsOneweight;
    /**
	* 退金额  db_column: REFUND_GOODS_AMT 
	*/ 	
	@ColumnName("退金额")
	private BigDecimal refundGoodsAmt;
    /**
	* 退单价  db_column: REFUND_GOODS_PRICE 
	*/ 	
	@ColumnName("退单价")
	private BigDecimal refundGoodsPrice;
    /**
	* 退重量  db_column: REFUND_GOODS_WEIGHT 
	*/ 	
	@ColumnName("退重量")
	private BigDecimal refundGoodsWeight;
    /**
	* 退数量  db_column: REFUND_GOODS_NUM 
	*/ 	
	@ColumnName("退数量")
	private BigDecimal refundGoodsNum;
    /**
	* 重量  db_column: GOODS_WEIGHT 
	*/ 	
	@ColumnName("重量")
	private BigDecimal goodsWeight;
    /**
	* 数量  db_column: GOODS_NUM 
	*/ 	
	@ColumnName("数量")
	private BigDecimal goodsNum;
    /**
	* 可供数量  db_column: GOODS_SUPPLYNUM 
	*/ 	
	@ColumnName("可供数量")
	private BigDecimal goodsSupplynum;
    /**
	* 可供重量  db_column: GOODS_SUPPLYWEIGHT 
	*/ 	
	@ColumnName("可供重量")
	private BigDecimal goodsSupplyweight;
    /**
	* 挂牌申请数量  db_column: GOODS_AHNUM 
	*/ 	
	@ColumnName("挂牌申请数量")
	private BigDecimal goodsAhnum;
    /**
	* 挂牌申请重量  db_column: GOODS_AHWEIGHT 
	*/ 	
	@ColumnName("挂牌申请重量")
	private BigDecimal goodsAhweight;
    /**
	* 挂牌数量  db_column: GOODS_HANGNUM 
	*/ 	
	@ColumnName("挂牌数量")
	private BigDecimal goodsHangnum;
    /**
	* 挂牌重量  db_column: GOODS_HANGWEIGHT 
	*/ 	
	@ColumnName("挂牌重量")
	private BigDecimal goodsHangweight;
    /**
	* 团购上限数量  db_column: GOODS_TOPNUM 
	*/ 	
	@ColumnName("团购上限数量")
	private BigDecimal goodsTopnum;
    /**
	* 团购上限重量  db_column: GOODS_TOPWEIGHT 
	*/ 	
	@ColumnName("团购上限重量")
	private BigDecimal goodsTopweight;
    /**
	* 订货数量  db_column: GOODS_ORDNUM 
	*/ 	
	@ColumnName("订货数量")
	private BigDecimal goodsOrdnum;
    /**
	* 订货重量  db_column: GOODS_ORDWEIGHT 
	*/ 	
	@ColumnName("订货重量")
	private BigDecimal goodsOrdweight;
    /**
	* 数量单位  db_column: PARTSNAME_NUMUNIT 
	*/ 	
	@ColumnName("数量单位")
	private String partsnameNumunit;
    /**
	* 重量单位  db_column: PARTSNAME_WEIGHTUNIT 
	*/ 	
	@ColumnName("重量单位")
	private String partsnameWeightunit;
    /**
	* 当前价/挂牌价  db_column: PRICESET_NPRICE 
	*/ 	
	@ColumnName("当前价/挂牌价")
	private BigDecimal pricesetNprice;
    /**
	* 销售定价/一口价  db_column: PRICESET_MAKEPRICE 
	*/ 	
	@ColumnName("销售定价/一口价")
	private BigDecimal pricesetMakeprice;
    /**
	* 销售底价  db_column: PRICESET_BASEPRICE 
	*/ 	
	@ColumnName("销售底价")
	private BigDecimal pricesetBaseprice;
    /**
	* 销售考核价  db_column: PRICESET_ASPRICE 
	*/ 	
	@ColumnName("销售考核价")
	private BigDecimal pricesetAsprice;
    /**
	* dd属性,销售方式：0洽谈1不洽谈  db_column: PRICESET_TYPE 
	*/ 	
	@ColumnName("dd属性,销售方式0洽谈1不洽谈")
	private String pricesetType;
    /**
	* 拒绝价  db_column: PRICESET_REFRICE 
	*/ 	
	@ColumnName("拒绝价")
	private BigDecimal pricesetRefrice;
    /**
	* 可让价  db_column: PRICESET_PREFPRICE 
	*/ 	
	@ColumnName("可让价")
	private BigDecimal pricesetPrefprice;
    /**
	* 内部价  db_column: PRICESET_INSIDEPRICE 
	*/ 	
	@ColumnName("内部价")
	private BigDecimal pricesetInsideprice;
    /**
	* 仓库名称  db_column: WAREHOUSE_NAME 
	*/ 	
	@ColumnName("仓库名称")
	private String warehouseName;
    /**
	* 包装数量  db_column: CONTRACT_GOODS_BOXNUM 
	*/ 	
	@ColumnName("包装数量")
	private BigDecimal contractGoodsBoxnum;
    /**
	* 包装单价  db_column: CONTRACT_GOODS_BOXPRICE 
	*/ 	
	@ColumnName("包装单价")
	private BigDecimal contractGoodsBoxprice;
    /**
	* 包装金额  db_column: CONTRACT_GOODS_BOXAMT 
	*/ 	
	@ColumnName("包装金额")
	private BigDecimal contractGoodsBoxamt;
    /**
	* 货号  db_column: SKU_NO 
	*/ 	
	@ColumnName("货号")
	private String skuNo;
    /**
	* 条形码  db_column: SKU_BARCODE 
	*/ 	
	@ColumnName("条形码")
	private String skuBarcode;
    /**
	* 货号/商品编码  db_column: GOODS_NO 
	*/ 	
	@ColumnName("货号/商品编码")
	private String goodsNo;
    /**
	* 显示货号  db_column: SKU_SHOWNO 
	*/ 	
	@ColumnName("显示货号")
	private String skuShowno;
    /**
	* 显示货号/商品编码  db_column: GOODS_SHOWNO 
	*/ 	
	@ColumnName("显示货号/商品编码")
	private String goodsShowno;
    /**
	* 地区名称  db_column: AREA_NAME 
	*/ 	
	@ColumnName("地区名称")
	private String areaName;
    /**
	* 地区代码  db_column: AREA_CODE 
	*/ 	
	@ColumnName("地区代码")
	private String areaCode;
    /**
	* 仓库代码  db_column: WAREHOUSE_CODE 
	*/ 	
	@ColumnName("仓库代码")
	private String warehouseCode;
    /**
	* 采购合同号  db_column: GOODS_CONTRACT 
	*/ 	
	@ColumnName("采购合同号")
	private String goodsContract;
    /**
	* 图片地址URL  db_column: DATA_PIC 
	*/ 	
	@ColumnName("图片地址URL")
	private String dataPic;
    /**
	* 图片物理地址  db_column: DATA_PICPATH 
	*/ 	
	@ColumnName("图片物理地址")
	private String dataPicpath;
    /**
	* 联系人  db_column: MEMBER_CONTACT 
	*/ 	
	@ColumnName("联系人")
	private String memberContact;
    /**
	* 联系人电话  db_column: MEMBER_CONTACT_PHONE 
	*/ 	
	@ColumnName("联系人电话")
	private String memberContactPhone;
    /**
	* 业务状态  db_column: DATA_OPBILLSTATE 
	*/ 	
	@ColumnName("业务状态")
	private Integer dataOpbillstate;
    /**
	* 联系人QQ  db_column: MEMBER_CONTACT_QQ 
	*/ 	
	@ColumnName("联系人QQ")
	private String memberContactQq;

	/**
	 * appcode            db_column: APPMANAGE_ICODE
	 */
	@ColumnName("appcode")
	private String appmanageIcode;

	/**
	 * 租户ID            db_column: TENANT_CODE
	 */
	@ColumnName("租户ID")
	private String tenantCode;

	/**
	 * 频道代码            db_column: MSCHANNEL_CODE
	 */
	@ColumnName("频道代码")
	private String mschannelCode;

	/**
	 * 频道名称            db_column: MSCHANNEL_NAME
	 */
	@ColumnName("频道名称")
	private String mschannelName;
	/**
	 * 资源描述            db_column: GOODS_REMARK
	 */
	@ColumnName("资源描述")
	private String goodsRemark;
	/**
	 * 主币种  db_column: PRICESET_CURRENCY
	 */
	@ColumnName("主币种")
	private String pricesetCurrency;
	/**
	 * 辅币种  db_column: PRICESET_CURRENCY1
	 */
	@ColumnName("辅币种")
	private String pricesetCurrency1;
	/**
	 * 品牌code  db_column: brandCode
	 */
	@ColumnName("品牌CODE")
	private String brandCode;
	/**
	 * 商品信息  db_column: goodsBean
	 */
	private GoodsBean goodsBean;
	/**
	 * 品牌名称  db_column: BRAND_NAME
	 */
	@ColumnName("品牌名称")
	private String brandName;
	/**
	 * Only the first material property field carries a column label. The numbered property and
	 * spec fields that follow have none.
	 */
	@ColumnName("物资属性")
	private String goodsProperty;
	private String goodsProperty1;
	private String goodsProperty2;
	private String goodsProperty3;
	private String goodsProperty4;
	private String goodsProperty5;
	private String goodsSpec;
	private String goodsSpec1;
	private String goodsSpec2;
	private String goodsSpec3;
	private String goodsSpec4;
	private String goodsSpec5;
	/**
	 * This list is public as well as exposed through its accessors, so it can be replaced without
	 * going through the setter. The setter stores the reference it is given, without copying it.
	 */
	public List<OcRefundPmGoodsDomain> ocRefundPmGoodsDomainList;
	/**
	 * 资源类别            db_column: GOODS_CLASS
	 */
	@ColumnName("资源类别")
	private String goodsClass;
	/**
	 * 物权用户代码            db_column: MEMBER_MCODE
	 */
	@ColumnName("物权用户代码")
	private String memberMcode;
	/**
	 * 物权用户名称            db_column: MEMBER_MNAME
	 */
	@ColumnName("物权用户名称")
	private String memberMname;
	/**
	 * 下单后多少天预计交货            db_column: GOODS_Day
	 */
	@ColumnName("下单后多少天预计交货")
	private Date goodsDay;
	/**
	 * 预计交货时间说明            db_column: GOODS_DAYINFO
	 */
	@ColumnName("预计交货时间说明")
	private String goodsDayinfo;

	/**
	 * 招标、竞价、团购等业务代号            db_column: GINFO_CODE
	 */
	@ColumnName("招标、竞价、团购等业务代号")
	private String ginfoCode;


	/**
	 * 总价            db_column: PRICESET_ALLPRICE
	 */

	private BigDecimal pricesetAllprice;
	/**
	 * 当前价            db_column: PRICESET_NPRICE1
	 */
	private BigDecimal pricesetNprice1;
	/**
	 * 原单价            db_column: CONTRACT_GOODS_OPRICE
	 */
	private BigDecimal contractGoodsOprice;
	/**
	 * 原换金额            db_column: CONTRACT_GOODS_OREMONEY
	 */
	private BigDecimal contractGoodsOremoney;
	/**
	 * 原换数量            db_column: CONTRACT_GOODS_OREFNUM
	 */
	private BigDecimal contractGoodsOrefnum;
	/**
	 * 原换重量            db_column: CONTRACT_GOODS_OREFWEIGHT
	 */
	private BigDecimal contractGoodsOrefweight;
	/**
	 * 运费费用
	 */
	private BigDecimal freightFee;
	/**
	 * 打包费
	 */
	private BigDecimal packingFee;
	/**
	 * 评估费
	 */
	private BigDecimal assessmentFee;
	/**
	 * 单sku运费
	 */
	private BigDecimal skuOprice;
	/**
	 * 上年切回费
	 */
	private BigDecimal regressionFee;
	/**
	 * 代开票费
	 */	
	private BigDecimal hInvoicingFee;
	/**
	 * 不含税总额
	 */
	private BigDecimal haxExcludedFee;
	/**
	 * 税率
	 */
	private BigDecimal invRate;
	/**
	 * 勾选的税额
	 */
	private BigDecimal taxAmount;
	/**
	 * 虚拟商品  0否1是
	 */
	private Integer virtualGoods;
	private OcContractGoodsReDomain ocContractGoodsReDomain;
	/**
	 *   根据退款实际登记时的退款上车费
	 */
	private BigDecimal contractGoodsInmoney;

	/**
	 * The nested goods object has no column label, unlike the flat fields mapped to columns.
	 */
	public GoodsBean getGoodsBean() {
		return goodsBean;
	}

	public void setGoodsBean(GoodsBean goodsBean) {
		this.goodsBean = goodsBean;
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

	public List<OcRefundPmGoodsDomain> getOcRefundPmGoodsDomainList() {
		return ocRefundPmGoodsDomainList;
	}

	/**
	 * The list reference is stored as given, so later changes the caller makes to that list are
	 * visible through this object.
	 */
	public void setOcRefundPmGoodsDomainList(List<OcRefundPmGoodsDomain> ocRefundPmGoodsDomainList) {
		this.ocRefundPmGoodsDomainList = ocRefundPmGoodsDomainList;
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

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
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
	 * This field is typed as Date although its label describes a number of days after ordering.
	 * Callers must store a date here, not a day count.
	 */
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

	public String getGinfoCode() {
		return ginfoCode;
	}

	public void setGinfoCode(String ginfoCode) {
		this.ginfoCode = ginfoCode;
	}


	public Integer getRefundGoodsType() {
		return refundGoodsType;
	}

	public void setRefundGoodsType(Integer refundGoodsType) {
		this.refundGoodsType = refundGoodsType;
	}

	public String getRefundGoodsOldcode() {
		return refundGoodsOldcode;
	}

	public void setRefundGoodsOldcode(String refundGoodsOldcode) {
		this.refundGoodsOldcode = refundGoodsOldcode;
	}

	/**
	* 自增列 sql: REFUND_GOODS_ID
	*
	*@return the value of OC_REFUND_GOODS_.REFUND_GOODS_ID
	*/
	public Integer getRefundGoodsId() {
		return refundGoodsId;
	}

	/**
	* 自增列 sql: REFUND_GOODS_ID
	*
	*@param the value for OC_REFUND_GOODS_.REFUND_GOODS_ID
	*/

	public void setRefundGoodsId(Integer refundGoodsId) {
		this.refundGoodsId = refundGoodsId;
	}

	/** 
	* 退款商品单号 sql: REFUND_GOODS_CODE
	* 
	*@return the value of OC_REFUND_GOODS_.REFUND_GOODS_CODE
	*/ 
	public String getRefundGoodsCode() {
		return refundGoodsCode;
	}
	
	/** 
	* 退款商品单号 sql: REFUND_GOODS_CODE
	* 
	*@param the value for OC_REFUND_GOODS_.REFUND_GOODS_CODE
	*/ 
	
	public void setRefundGoodsCode(String refundGoodsCode) {
		this.refundGoodsCode = refundGoodsCode;
	}
   
	/** 
	* 退款单号 sql: REFUND_CODE
	* 
	*@return the value of OC_REFUND_GOODS_.REFUND_CODE
	*/ 
	public String getRefundCode() {
		return refundCode;
	}
	
	/** 
	* 退款单号 sql: REFUND_CODE
	* 
	*@param the value for OC_REFUND_GOODS_.REFUND_CODE
	*/ 
	
	public void setRefundCode(String refundCode) {
		this.refundCode = refundCode;
	}
   
	/** 
	* 订单号 sql: CONTRACT_BILLCODE
	* 
	*@return the value of OC_REFUND_GOODS_.CONTRACT_BILLCODE
	*/ 
	public String getContractBillcode() {
		return contractBillcode;
	}
	
	/** 
	* 订单号 sql: CONTRACT_BILLCODE
	* 
	*@param the value for OC_REFUND_GOODS_.CONTRACT_BILLCODE
	*/ 
	
	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}
   
	/** 
	* 商品单号 sql: CONTRACT_GOODS_CODE
	* 
	*@return the value of OC_REFUND_GOODS_.CONTRACT_GOODS_CODE
	*/ 
	public String getContractGoodsCode() {
		return contractGoodsCode;
	}
	
	/** 
	* 商品单号 sql: CONTRACT_GOODS_CODE
	* 
	*@param the value for OC_REFUND_GOODS_.CONTRACT_GOODS_CODE
	*/ 
	
	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
	}
   
	/** 
	* 会员代码 sql: MEMBER_CODE
	* 
	*@return the value of OC_REFUND_GOODS_.MEMBER_CODE
	*/ 
	public String getMemberCode() {
		return memberCode;
	}
	
	/** 
	* 会员代码 sql: MEMBER_CODE
	* 
	*@param the value for OC_REFUND_GOODS_.MEMBER_CODE
	*/ 
	
	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}
   
	/** 
	* 会员名称 sql: MEMBER_name
	* 
	*@return the value of OC_REFUND_GOODS_.MEMBER_name
	*/ 
	public String getMemberName() {
		return memberName;
	}
	
	/** 
	* 会员名称 sql: MEMBER_name
	* 
	*@param the value for OC_REFUND_GOODS_.MEMBER_name
	*/ 
	
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
   
	/** 
	* 供应商代码 sql: MEMBER_CCODE
	* 
	*@return the value of OC_REFUND_GOODS_.MEMBER_CCODE
	*/ 
	public String getMemberCcode() {
		return memberCcode;
	}
	
	/** 
	* 供应商代码 sql: MEMBER_CCODE
	* 
	*@param the value for OC_REFUND_GOODS_.MEMBER_CCODE
	*/ 
	
	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}
   
	/** 
	* 供应商名称 sql: MEMBER_CNAME
	* 
	*@return the value of OC_REFUND_GOODS_.MEMBER_CNAME
	*/ 
	public String getMemberCname() {
		return memberCname;
	}
	
	/** 
	* 供应商名称 sql: MEMBER_CNAME
	* 
	*@param the value for OC_REFUND_GOODS_.MEMBER_CNAME
	*/ 
	
	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
	}
   
	/** 
	* 买家代码 sql: MEMBER_BCODE
	* 
	*@return the value of OC_REFUND_GOODS_.MEMBER_BCODE
	*/ 
	public String getMemberBcode() {
		return memberBcode;
	}
	
	/** 
	* 买家代码 sql: MEMBER_BCODE
	* 
	*@param the value for OC_REFUND_GOODS_.MEMBER_BCODE
	*/ 
	
	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}
   
	/** 
	* 买家名称 sql: MEMBER_BNAME
	* 
	*@return the value of OC_REFUND_GOODS_.MEMBER_BNAME
	*/ 
	public String getMemberBname() {
		return memberBname;
	}
	
	/** 
	* 买家名称 sql: MEMBER_BNAME
	* 
	*@param the value for OC_REFUND_GOODS_.MEMBER_BNAME
	*/ 
	
	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}
   
	/** 
	* 商品代码 sql: GOODS_CODE
	* 
	*@return the value of OC_REFUND_GOODS_.GOODS_CODE
	*/ 
	public String getGoodsCode() {
		return goodsCode;
	}
	
	/** 
	* 商品代码 sql: GOODS_CODE
	* 
	*@param the value for OC_REFUND_GOODS_.GOODS_CODE
	*/ 
	
	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}
   
	/** 
	* 商品名称 sql: GOODS_NAME
	* 
	*@return the value of OC_REFUND_GOODS_.GOODS_NAME
	*/ 
	public String getGoodsName() {
		return goodsName;
	}
	
	/** 
	* 商品名称 sql: GOODS_NAME
	* 
	*@param the value for OC_REFUND_GOODS_.GOODS_NAME
	*/ 
	
	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}
   
	/** 
	* 选购数量 sql: GOODS_CAMOUNT
	* 
	*@return the value of OC_REFUND_GOODS_.GOODS_CAMOUNT
	*/ 
	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}
	
	/** 
	* 选购数量 sql: GOODS_CAMOUNT
	* 
	*@param the value for OC_REFUND_GOODS_.GOODS_CAMOUNT
	*/ 
	
	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}
   
	/** 
	* 选购重量 sql: GOODS_CWEIGHT
	* 
	*@return the value of OC_REFUND_GOODS_.GOODS_CWEIGHT
	*/ 
	public BigDecimal getGoodsCweight() {
		return goodsCweight;
	}
	
	/** 
	* 选购重量 sql: GOODS_CWEIGHT
	* 
	*@param the value for OC_REFUND_GOODS_.GOODS_CWEIGHT
	*/ 
	
	public void setGoodsCweight(BigDecimal goodsCweight) {
		this.goodsCweight = goodsCweight;
	}
   
	/** 
	* 资源来源：0Excel导入1仓库(寄售)2ERP3仓库（监管） sql: GOODS_ORIGIN
	* 
	*@return the value of OC_REFUND_GOODS_.GOODS_ORIGIN
	*/ 
	public String getGoodsOrigin() {
		return goodsOrigin;
	}
	
	/** 
	* 资源来源：0Excel导入1仓库(寄售)2ERP3仓库（监管） sql: GOODS_ORIGIN
	* 
	*@param the value for OC_REFUND_GOODS_.GOODS_ORIGIN
	*/ 
	
	public void setGoodsOrigin(String goodsOrigin) {
		this.goodsOrigin = goodsOrigin;
	}
   
	/** 
	* 资源属性商情供求类别 sql: GOODS_PRO
	* 
	*@return the value of OC_REFUND_GOODS_.GOODS_PRO
	*/ 
	public String getGoodsPro() {
		return goodsPro;
	}
	
	/** 
	* 资源属性商情供求类别 sql: GOODS_PRO
	* 
	*@param the value for OC_REFUND_GOODS_.GOODS_PRO
	*/ 
	
	public void setGoodsPro(String goodsPro) {
		this.goodsPro = goodsPro;
	}
   
	/** 
	* 资源类型0挂牌3竞价4商情5团购 sql: GOODS_TYPE
	* 
	*@return the value of OC_REFUND_GOODS_.GOODS_TYPE
	*/ 
	public String getGoodsType() {
		return goodsType;
	}
	
	/** 
	* 资源类型0挂牌3竞价4商情5团购 sql: GOODS_TYPE
	* 
	*@param the value for OC_REFUND_GOODS_.GOODS_TYPE
	*/ 
	
	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}
   
	/** 
	* 商品类型：0正常1赠品2包装 sql: CONTRACT_GOODS_GTYPE
	* 
	*@return the value of OC_REFUND_GOODS_.CONTRACT_GOODS_GTYPE
	*/ 
	public String getContractGoodsGtype() {
		return contractGoodsGtype;
	}
	
	/** 
	* 商品类型：0正常1赠品2包装 sql: CONTRACT_GOODS_GTYPE
	* 
	*@param the value for OC_REFUND_GOODS_.CONTRACT_GOODS_GTYPE
	*/ 
	
	public void setContractGoodsGtype(String contractGoodsGtype) {
		this.contractGoodsGtype = contractGoodsGtype;
	}
   
	/** 
	* SKU代码 sql: SKU_CODE
	* 
	*@return the value of OC_REFUND_GOODS_.SKU_CODE
	*/ 
	public String getSkuCode() {
		return skuCode;
	}
	
	/** 
	* SKU代码 sql: SKU_CODE
	* 
	*@param the value for OC_REFUND_GOODS_.SKU_CODE
	*/ 
	
	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}
   
	/** 
	* 老SKU代码 sql: SKU_OLDCODE
	* 
	*@return the value of OC_REFUND_GOODS_.SKU_OLDCODE
	*/ 
	public String getSkuOldcode() {
		return skuOldcode;
	}
	
	/** 
	* 老SKU代码 sql: SKU_OLDCODE
	* 
	*@param the value for OC_REFUND_GOODS_.SKU_OLDCODE
	*/ 
	
	public void setSkuOldcode(String skuOldcode) {
		this.skuOldcode = skuOldcode;
	}
   
	/** 
	* 老原始码单号 sql: GOODS_OLDCODE
	* 
	*@return the value of OC_REFUND_GOODS_.GOODS_OLDCODE
	*/ 
	public String getGoodsOldcode() {
		return goodsOldcode;
	}
	
	/** 
	* 老原始码单号 sql: GOODS_OLDCODE
	* 
	*@param the value for OC_REFUND_GOODS_.GOODS_OLDCODE
	*/ 
	
	public void setGoodsOldcode(String goodsOldcode) {
		this.goodsOldcode = goodsOldcode;
	}
   
	/**
	 * SPU代码 sql: SPU_CODE
     *
	 *@return the value of OC_REFUND_GOODS_.SPU_CODE
	 */
	public String getSpuCode() {
		return spuCode;
	}

	/**
	 * SPU代码 sql: SPU_CODE
	 *
	 *@param the value for OC_REFUND_GOODS_.SPU_CODE
	 */

	public void setSpuCode(String spuCode) {
		this.spuCode = spuCode;
	}

	/** 
	* SKU名称规格信息 sql: SKU_NAME
	* 
	*@return the value of OC_REFUND_GOODS_.SKU_NAME
	*/ 
	public String getSkuName() {
		return skuName;
	}
	
	/** 
	* SKU名称规格信息 sql: SKU_NAME
	* 
	*@param the value for OC_REFUND_GOODS_.SKU_NAME
	*/ 
	
	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}
	/** 
	 * 外系统sku代码 sql: SKU_EOCODE
	 * 
	 * @return the value of OC_REFUND_GOODS_.SKU_EOCODE
	 */
	public String getSkuEocode() {
		return skuEocode;
	}

	/** 
	 * 外系统sku代码 sql: SKU_EOCODE
	 * 
	 * @param the value for OC_REFUND_GOODS_.SKU_EOCODE
	 */

	public void setSkuEocode(String skuEocode) {
		this.skuEocode = skuEocode;
	}
	/** 
	 * 外系统商品代码 sql: GOODS_EOCODE
	 * 
	 * @return the value of OC_REFUND_GOODS_.GOODS_EOCODE
	 */
	public String getGoodsEocode() {
		return goodsEocode;
	}

	/** 
	 * 外系统商品代码 sql: GOODS_EOCODE
	 * 
	 * @param the value for OC_REFUND_GOODS_.GOODS_EOCODE
	 */

	public void setGoodsEocode(String goodsEocode) {
		this.goodsEocode = goodsEocode;
	}
   
	/** 
	* 分类代码 sql: CLASSTREE_CODE
	* 
	*@return the value of OC_REFUND_GOODS_.CLASSTREE_CODE
	*/ 
	public String getClasstreeCode() {
		return classtreeCode;
	}
	
	/** 
	* 分类代码 sql: CLASSTREE_CODE
	* 
	*@param the value for OC_REFUND_GOODS_.CLASSTREE_CODE
	*/ 
	
	public void setClasstreeCode(String classtreeCode) {
		this.classtreeCode = classtreeCode;
	}
   
	/** 
	* 商铺分类代码 sql: CLASSTREE_SHOPCODE
	* 
	*@return the value of OC_REFUND_GOODS_.CLASSTREE_SHOPCODE
	*/ 
	public String getClasstreeShopcode() {
		return classtreeShopcode;
	}
	
	/** 
	* 商铺分类代码 sql: CLASSTREE_SHOPCODE
	* 
	*@param the value for OC_REFUND_GOODS_.CLASSTREE_SHOPCODE
	*/ 
	
	public void setClasstreeShopcode(String classtreeShopcode) {
		this.classtreeShopcode = classtreeShopcode;
	}
   
	/** 
	* 商品分类名称 sql: CLASSTREE_NAME
	* 
	*@return the value of OC_REFUND_GOODS_.CLASSTREE_NAME
	*/ 
	public String getClasstreeName() {
		return classtreeName;
	}
	
	/** 
	* 商品分类名称 sql: CLASSTREE_NAME
	* 
	*@param the value for OC_REFUND_GOODS_.CLASSTREE_NAME
	*/ 
	
	public void setClasstreeName(String classtreeName) {
		this.classtreeName = classtreeName;
	}
   
	/** 
	* 商铺分类名称 sql: CLASSTREE_SHOPNAME
	* 
	*@return the value of OC_REFUND_GOODS_.CLASSTREE_SHOPNAME
	*/ 
	public String getClasstreeShopname() {
		return classtreeShopname;
	}
	
	/** 
	* 商铺分类名称 sql: CLASSTREE_SHOPNAME
	* 
	*@param the value for OC_REFUND_GOODS_.CLASSTREE_SHOPNAME
	*/ 
	
	public void setClasstreeShopname(String classtreeShopname) {
		this.classtreeShopname = classtreeShopname;
	}
   
	/** 
	* 品名大类 sql: PNTREE_NAME
	* 
	*@return the value of OC_REFUND_GOODS_.PNTREE_NAME
	*/ 
	public String getPntreeName() {
		return pntreeName;
	}
	
	/** 
	* 品名大类 sql: PNTREE_NAME
	* 
	*@param the value for OC_REFUND_GOODS_.PNTREE_NAME
	*/ 
	
	public void setPntreeName(String pntreeName) {
		this.pntreeName = pntreeName;
	}
   
	/** 
	* 品名 sql: PARTSNAME_NAME
	* 
	*@return the value of OC_REFUND_GOODS_.PARTSNAME_NAME
	*/ 
	public String getPartsnameName() {
		return partsnameName;
	}
	
	/** 
	* 品名 sql: PARTSNAME_NAME
	* 
	*@param the value for OC_REFUND_GOODS_.PARTSNAME_NAME
	*/ 
	
	public void setPartsnameName(String partsnameName) {
		this.partsnameName = partsnameName;
	}
   
	/** 
	* 产地 sql: PRODUCTAREA_NAME
	* 
	*@return the value of OC_REFUND_GOODS_.PRODUCTAREA_NAME
	*/ 
	public String getProductareaName() {
		return productareaName;
	}
	
	/** 
	* 产地 sql: PRODUCTAREA_NAME
	* 
	*@param the value for OC_REFUND_GOODS_.PRODUCTAREA_NAME
	*/ 
	
	public void setProductareaName(String productareaName) {
		this.productareaName = productareaName;
	}
   
	/** 
	* 材质 sql: GOODS_MATERIAL
	* 
	*@return the value of OC_REFUND_GOODS_.GOODS_MATERIAL
	*/ 
	public String getGoodsMaterial() {
		return goodsMaterial;
	}
	
	/** 
	* 材质 sql: GOODS_MATERIAL
	* 
	*@param the value for OC_REFUND_GOODS_.GOODS_MATERIAL
	*/ 
	
	public void setGoodsMaterial(String goodsMaterial) {
		this.goodsMaterial = goodsMaterial;
	}
   
	/** 
	* 最小购买量 sql: GOODS_MINNUM
	* 
	*@return the value of OC_REFUND_GOODS_.GOODS_MINNUM
	*/ 
	public BigDecimal getGoodsMinnum() {
		return goodsMinnum;
	}
	
	/** 
	* 最小购买量 sql: GOODS_MINNUM
	* 
	*@param the value for OC_REFUND_GOODS_.GOODS_MINNUM
	*/ 
	
	public void setGoodsMinnum(BigDecimal goodsMinnum) {
		this.goodsMinnum = goodsMinnum;
	}
   
	/** 
	* 单重 sql: GOODS_ONEWEIGHT
	* 
	*@return the value of OC_REFUND_GOODS_.GOODS_ONEWEIGHT
	*/ 
	public BigDecimal getGoodsOneweight() {
		return goodsOneweight;
	}
	
	/** 
	* 单重 sql: GOODS_ONEWEIGHT
	* 
	*@param the value for OC_REFUND_GOODS_.GOODS_ONEWEIGHT
	*/ 
	
	public void setGoodsOneweight(BigDecimal goodsOneweight) {
		this.goodsOneweight = goodsOneweight;
	}
   
	/** 
	* 退金额 sql: REFUND_GOODS_AMT
	* 
	*@return the value of OC_REFUND_GOODS_.REFUND_GOODS_AMT
	*/ 
	public BigDecimal getRefundGoodsAmt() {
		// A null amount reads as BigDecimal.ZERO, so callers can add or compare without a null
		// check. The setter still stores null, so an unset field and an explicit zero look the
		// same through this getter.
		return null==refundGoodsAmt?BigDecimal.ZERO:refundGoodsAmt;
	}
	
	/** 
	* 退金额 sql: REFUND_GOODS_AMT
	* 
	*@param the value for OC_REFUND_GOODS_.REFUND_GOODS_AMT
	*/ 
	
	public void setRefundGoodsAmt(BigDecimal refundGoodsAmt) {
		this.refundGoodsAmt = refundGoodsAmt;
	}
   
	/** 
	* 退单价 sql: REFUND_GOODS_PRICE
	* 
	*@return the value of OC_REFUND_GOODS_.REFUND_GOODS_PRICE
	*/ 
	public BigDecimal getRefundGoodsPrice() {
		// The refund unit price is returned as stored and may be null, unlike the refund amount
		// and refund quantity getters.
		return refundGoodsPrice;
	}
	
	/** 
	* 退单价 sql: REFUND_GOODS_PRICE
	* 
	*@param the value for OC_REFUND_GOODS_.REFUND_GOODS_PRICE
	*/ 
	
	public void setRefundGoodsPrice(BigDecimal refundGoodsPrice) {
		this.refundGoodsPrice = refundGoodsPrice;
	}
   
	/** 
	* 退重量 sql: REFUND_GOODS_WEIGHT
	* 
	*@return the value of OC_REFUND_GOODS_.REFUND_GOODS_WEIGHT
	*/ 
	public BigDecimal getRefundGoodsWeight() {
		// The refund weight is returned as stored and may be null, unlike the refund quantity
		// getter.
		return refundGoodsWeight;
	}
	
	/** 
	* 退重量 sql: REFUND_GOODS_WEIGHT
	* 
	*@param the value for OC_REFUND_GOODS_.REFUND_GOODS_WEIGHT
	*/ 
	
	public void setRefundGoodsWeight(BigDecimal refundGoodsWeight) {
		this.refundGoodsWeight = refundGoodsWeight;
	}
   
	/** 
	* 退数量 sql: REFUND_GOODS_NUM
	* 
	*@return the value of OC_REFUND_GOODS_.REFUND_GOODS_NUM
	*/ 
	public BigDecimal getRefundGoodsNum() {
		// A null refund quantity reads as zero. Code summing refund lines can call add() directly,
		// but it cannot tell "not given" from "zero" through this getter.
		return null==refundGoodsNum?BigDecimal.ZERO:refundGoodsNum;
	}
	
	/** 
	* 退数量 sql: REFUND_GOODS_NUM
	* 
	*@param the value for OC_REFUND_GOODS_.REFUND_GOODS_NUM
	*/ 
	
	public void setRefundGoodsNum(BigDecimal refundGoodsNum) {
		this.refundGoodsNum = refundGoodsNum;
	}
   
	/** 
	* 重量 sql: GOODS_WEIGHT
	* 
	*@return the value of OC_REFUND_GOODS_.GOODS_WEIGHT
	*/ 
	public BigDecimal getGoodsWeight() {
		// Weight defaults to zero when null. Its siblings, the supply weight and the application
		// weight, return null instead, so callers must not assume every weight getter has this
		// fallback.
		return  null==goodsWeight?BigDecimal.ZERO:goodsWeight;
	}
	
	/** 
	* 重量 sql: GOODS_WEIGHT
	* 
	*@param the value for OC_REFUND_GOODS_.GOODS_WEIGHT
	*/ 
	
	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}
   
	/** 
	* 数量 sql: GOODS_NUM
	* 
	*@return the value of OC_REFUND_GOODS_.GOODS_NUM
	*/ 
	public BigDecimal getGoodsNum() {
		// A null quantity reads as zero. The stored field stays null until a value is set, so
		// serialising the field directly can differ from what this getter returns.
		return null==goodsNum?BigDecimal.ZERO:goodsNum;
	}
	
	/** 
	* 数量 sql: GOODS_NUM
	* 
	*@param the value for OC_REFUND_GOODS_.GOODS_NUM
	*/ 
	
	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}
   
	/** 
	* 可供数量 sql: GOODS_SUPPLYNUM
	* 
	*@return the value of OC_REFUND_GOODS_.GOODS_SUPPLYNUM
	*/ 
	public BigDecimal getGoodsSupplynum() {
		// A null supply quantity reads as zero. The matching supply weight getter below has no
		// such fallback.
		return null==goodsSupplynum?BigDecimal.ZERO:goodsSupplynum;
	}
	
	/** 
	* 可供数量 sql: GOODS_SUPPLYNUM
	* 
	*@param the value for OC_REFUND_GOODS_.GOODS_SUPPLYNUM
	*/ 
	
	public void setGoodsSupplynum(BigDecimal goodsSupplynum) {
		this.goodsSupplynum = goodsSupplynum;
	}
   
	/** 
	* 可供重量 sql: GOODS_SUPPLYWEIGHT
	* 
	*@return the value of OC_REFUND_GOODS_.GOODS_SUPPLYWEIGHT
	*/ 
	public BigDecimal getGoodsSupplyweight() {
		// Unlike the supply quantity above, a null supply weight is returned as null, so
		// arithmetic on it needs its own null check.
		return goodsSupplyweight;
	}
	
	/** 
	* 可供重量 sql: GOODS_SUPPLYWEIGHT
	* 
	*@param the value for OC_REFUND_GOODS_.GOODS_SUPPLYWEIGHT
	*/ 
	
	public void setGoodsSupplyweight(BigDecimal goodsSupplyweight) {
		this.goodsSupplyweight = goodsSupplyweight;
	}
   
	/** 
	* 挂牌申请数量 sql: GOODS_AHNUM
	* 
	*@return the value of OC_REFUND_GOODS_.GOODS_AHNUM
	*/ 
	public BigDecimal getGoodsAhnum() {
		return goodsAhnum;
	}
	
	/** 
	* 挂牌申请数量 sql: GOODS_AHNUM
	* 
	*@param the value for OC_REFUND_GOODS_.GOODS_AHNUM
	*/ 
	
	public void setGoodsAhnum(BigDecimal goodsAhnum) {
		this.goodsAhnum = goodsAhnum;
	}
   
	/** 
	* 挂牌申请重量 sql: GOODS_AHWEIGHT
	* 
	*@return the value of OC_REFUND_GOODS_.GOODS_AHWEIGHT
	*/ 
	public BigDecimal getGoodsAhweight() {
		return goodsAhweight;
	}
	
	/** 
	* 挂牌申请重量 sql: GOODS_AHWEIGHT
	* 
	*@param the value for OC_REFUND_GOODS_.GOODS_AHWEIGHT
	*/ 
	
	public void setGoodsAhweight(BigDecimal goodsAhweight) {
		this.goodsAhweight = goodsAhweight;
	}
   
	/** 
	* 挂牌数量 sql: GOODS_HANGNUM
	* 
	*@return the value of OC_REFUND_GOODS_.GOODS_HANGNUM
	*/ 
	public BigDecimal getGoodsHangnum() {
		return goodsHangnum;
	}
	
	/** 
	* 挂牌数量 sql: GOODS_HANGNUM
	* 
	*@param the value for OC_REFUND_GOODS_.GOODS_HANGNUM
	*/ 
	
	public void setGoodsHangnum(BigDecimal goodsHangnum) {
		this.goodsHangnum = goodsHangnum;
	}
   
	/** 
	* 挂牌重量 sql: GOODS_HANGWEIGHT
	* 
	*@return the value of OC_REFUND_GOODS_.GOODS_HANGWEIGHT
	*/ 
	public BigDecimal getGoodsHangweight() {
		return goodsHangweight;
	}
	
	/** 
	* 挂牌重量 sql: GOODS_HANGWEIGHT
	* 
	*@param the value for OC_REFUND_GOODS_.GOODS_HANGWEIGHT
	*/ 
	
	public void setGoodsHangweight(BigDecimal goodsHangweight) {
		this.goodsHangweight = goodsHangweight;
	}
   
	/** 
	* 团购上限数量 sql: GOODS_TOPNUM
	* 
	*@return the value of OC_REFUND_GOODS_.GOODS_TOPNUM
	*/ 
	public BigDecimal getGoodsTopnum() {
		// A null group-buy cap quantity reads as zero. A caller treating zero as "no cap" cannot
		// tell it apart from a field that was never set.
		return null==goodsTopnum?BigDecimal.ZERO:goodsTopnum;
	}
	
	/** 
	* 团购上限数量 sql: GOODS_TOPNUM
	* 
	*@param the value for OC_REFUND_GOODS_.GOODS_TOPNUM
	*/ 
	
	public void setGoodsTopnum(BigDecimal goodsTopnum) {
		this.goodsTopnum = goodsTopnum;
	}
   
	/** 
	* 团购上限重量 sql: GOODS_TOPWEIGHT
	* 
	*@return the value of OC_REFUND_GOODS_.GOODS_TOPWEIGHT
	*/ 
	public BigDecimal getGoodsTopweight() {
		// A null group-buy cap weight reads as zero, matching the cap quantity getter above.
		return null==goodsTopweight?BigDecimal.ZERO:goodsTopweight;
	}
	
	/** 
	* 团购上限重量 sql: GOODS_TOPWEIGHT
	* 
	*@param the value for OC_REFUND_GOODS_.GOODS_TOPWEIGHT
	*/ 
	
	public void setGoodsTopweight(BigDecimal goodsTopweight) {
		this.goodsTopweight = goodsTopweight;
	}
   
	/** 
	* 订货数量 sql: GOODS_ORDNUM
	* 
	*@return the value of OC_REFUND_GOODS_.GOODS_ORDNUM
	*/ 
	public BigDecimal getGoodsOrdnum() {
		// A null order quantity reads as zero, so totals over several lines can be built with
		// add() alone.
		return  null==goodsOrdnum?BigDecimal.ZERO:goodsOrdnum;
	}
	
	/** 
	* 订货数量 sql: GOODS_ORDNUM
	* 
	*@param the value for OC_REFUND_GOODS_.GOODS_ORDNUM
	*/ 
	
	public void setGoodsOrdnum(BigDecimal goodsOrdnum) {
		this.goodsOrdnum = goodsOrdnum;
	}
   
	/** 
	* 订货重量 sql: GOODS_ORDWEIGHT
	* 
	*@return the value of OC_REFUND_GOODS_.GOODS_ORDWEIGHT
	*/ 
	public BigDecimal getGoodsOrdweight() {
		// A null order weight reads as zero, matching the order quantity getter above.
		return null==goodsOrdweight?BigDecimal.ZERO:goodsOrdweight;
	}
	
	/** 
	* 订货重量 sql: GOODS_ORDWEIGHT
	* 
	*@param the value for OC_REFUND_GOODS_.GOODS_ORDWEIGHT
	*/ 
	
	public void setGoodsOrdweight(BigDecimal goodsOrdweight) {
		this.goodsOrdweight = goodsOrdweight;
	}
   
	/** 
	* 数量单位 sql: PARTSNAME_NUMUNIT
	* 
	*@return the value of OC_REFUND_GOODS_.PARTSNAME_NUMUNIT
	*/ 
	public String getPartsnameNumunit() {
		return partsnameNumunit;
	}
	
	/** 
	* 数量单位 sql: PARTSNAME_NUMUNIT
	* 
	*@param the value for OC_REFUND_GOODS_.PARTSNAME_NUMUNIT
	*/ 
	
	public void setPartsnameNumunit(String partsnameNumunit) {
		this.partsnameNumunit = partsnameNumunit;
	}
   
	/** 
	* 重量单位 sql: PARTSNAME_WEIGHTUNIT
	* 
	*@return the value of OC_REFUND_GOODS_.PARTSNAME_WEIGHTUNIT
	*/ 
	public String getPartsnameWeightunit() {
		return partsnameWeightunit;
	}
	
	/** 
	* 重量单位 sql: PARTSNAME_WEIGHTUNIT
	* 
	*@param the value for OC_REFUND_GOODS_.PARTSNAME_WEIGHTUNIT
	*/ 
	
	public void setPartsnameWeightunit(String partsnameWeightunit) {
		this.partsnameWeightunit = partsnameWeightunit;
	}
   
	/** 
	* 当前价/挂牌价 sql: PRICESET_NPRICE
	* 
	*@return the value of OC_REFUND_GOODS_.PRICESET_NPRICE
	*/ 
	public BigDecimal getPricesetNprice() {
		// The current or listed price falls back to zero when null. The other price fields in this
		// class return null, so only this one and the later zero-defaulting amounts are safe to
		// use in arithmetic unchecked.
		return null==pricesetNprice?BigDecimal.ZERO:pricesetNprice;
	}
	
	/** 
	* 当前价/挂牌价 sql: PRICESET_NPRICE
	* 
	*@param the value for OC_REFUND_GOODS_.PRICESET_NPRICE
	*/ 
	
	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}
   
	/** 
	* 销售定价/一口价 sql: PRICESET_MAKEPRICE
	* 
	*@return the value of OC_REFUND_GOODS_.PRICESET_MAKEPRICE
	*/ 
	public BigDecimal getPricesetMakeprice() {
		return pricesetMakeprice;
	}
	
	/** 
	* 销售定价/一口价 sql: PRICESET_MAKEPRICE
	* 
	*@param the value for OC_REFUND_GOODS_.PRICESET_MAKEPRICE
	*/ 
	
	public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
		this.pricesetMakeprice = pricesetMakeprice;
	}
   
	/** 
	* 销售底价 sql: PRICESET_BASEPRICE
	* 
	*@return the value of OC_REFUND_GOODS_.PRICESET_BASEPRICE
	*/ 
	public BigDecimal getPricesetBaseprice() {
		return pricesetBaseprice;
	}
	
	/** 
	* 销售底价 sql: PRICESET_BASEPRICE
	* 
	*@param the value for OC_REFUND_GOODS_.PRICESET_BASEPRICE
	*/ 
	
	public void setPricesetBaseprice(BigDecimal pricesetBaseprice) {
		this.pricesetBaseprice = pricesetBaseprice;
	}
   
	/** 
	* 销售考核价 sql: PRICESET_ASPRICE
	* 
	*@return the value of OC_REFUND_GOODS_.PRICESET_ASPRICE
	*/ 
	public BigDecimal getPricesetAsprice() {
		return pricesetAsprice;
	}
	
	/** 
	* 销售考核价 sql: PRICESET_ASPRICE
	* 
	*@param the value for OC_REFUND_GOODS_.PRICESET_ASPRICE
	*/ 
	
	public void setPricesetAsprice(BigDecimal pricesetAsprice) {
		this.pricesetAsprice = pricesetAsprice;
	}
   
	/** 
	* dd属性,销售方式：0洽谈1不洽谈 sql: PRICESET_TYPE
	* 
	*@return the value of OC_REFUND_GOODS_.PRICESET_TYPE
	*/ 
	public String getPricesetType() {
		return pricesetType;
	}
	
	/** 
	* dd属性,销售方式：0洽谈1不洽谈 sql: PRICESET_TYPE
	* 
	*@param the value for OC_REFUND_GOODS_.PRICESET_TYPE
	*/ 
	
	public void setPricesetType(String pricesetType) {
		this.pricesetType = pricesetType;
	}
   
	/** 
	* 拒绝价 sql: PRICESET_REFRICE
	* 
	*@return the value of OC_REFUND_GOODS_.PRICESET_REFRICE
	*/ 
	public BigDecimal getPricesetRefrice() {
		return pricesetRefrice;
	}
	
	/** 
	* 拒绝价 sql: PRICESET_REFRICE
	* 
	*@param the value for OC_REFUND_GOODS_.PRICESET_REFRICE
	*/ 
	
	public void setPricesetRefrice(BigDecimal pricesetRefrice) {
		this.pricesetRefrice = pricesetRefrice;
	}
   
	/** 
	* 可让价 sql: PRICESET_PREFPRICE
	* 
	*@return the value of OC_REFUND_GOODS_.PRICESET_PREFPRICE
	*/ 
	public BigDecimal getPricesetPrefprice() {
		return pricesetPrefprice;
	}
	
	/** 
	* 可让价 sql: PRICESET_PREFPRICE
	* 
	*@param the value for OC_REFUND_GOODS_.PRICESET_PREFPRICE
	*/ 
	
	public void setPricesetPrefprice(BigDecimal pricesetPrefprice) {
		this.pricesetPrefprice = pricesetPrefprice;
	}
   
	/** 
	* 内部价 sql: PRICESET_INSIDEPRICE
	* 
	*@return the value of OC_REFUND_GOODS_.PRICESET_INSIDEPRICE
	*/ 
	public BigDecimal getPricesetInsideprice() {
		return pricesetInsideprice;
	}
	
	/** 
	* 内部价 sql: PRICESET_INSIDEPRICE
	* 
	*@param the value for OC_REFUND_GOODS_.PRICESET_INSIDEPRICE
	*/ 
	
	public void setPricesetInsideprice(BigDecimal pricesetInsideprice) {
		this.pricesetInsideprice = pricesetInsideprice;
	}
   
	/** 
	* 仓库名称 sql: WAREHOUSE_NAME
	* 
	*@return the value of OC_REFUND_GOODS_.WAREHOUSE_NAME
	*/ 
	public String getWarehouseName() {
		return warehouseName;
	}
	
	/** 
	* 仓库名称 sql: WAREHOUSE_NAME
	* 
	*@param the value for OC_REFUND_GOODS_.WAREHOUSE_NAME
	*/ 
	
	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}
   
	/** 
	* 包装数量 sql: CONTRACT_GOODS_BOXNUM
	* 
	*@return the value of OC_REFUND_GOODS_.CONTRACT_GOODS_BOXNUM
	*/ 
	public BigDecimal getContractGoodsBoxnum() {
		return contractGoodsBoxnum;
	}
	
	/** 
	* 包装数量 sql: CONTRACT_GOODS_BOXNUM
	* 
	*@param the value for OC_REFUND_GOODS_.CONTRACT_GOODS_BOXNUM
	*/ 
	
	public void setContractGoodsBoxnum(BigDecimal contractGoodsBoxnum) {
		this.contractGoodsBoxnum = contractGoodsBoxnum;
	}
   
	/** 
	* 包装单价 sql: CONTRACT_GOODS_BOXPRICE
	* 
	*@return the value of OC_REFUND_GOODS_.CONTRACT_GOODS_BOXPRICE
	*/ 
	public BigDecimal getContractGoodsBoxprice() {
		return contractGoodsBoxprice;
	}
	
	/** 
	* 包装单价 sql: CONTRACT_GOODS_BOXPRICE
	* 
	*@param the value for OC_REFUND_GOODS_.CONTRACT_GOODS_BOXPRICE
	*/ 
	
	public void setContractGoodsBoxprice(BigDecimal contractGoodsBoxprice) {
		this.contractGoodsBoxprice = contractGoodsBoxprice;
	}
   
	/** 
	* 包装金额 sql: CONTRACT_GOODS_BOXAMT
	* 
	*@return the value of OC_REFUND_GOODS_.CONTRACT_GOODS_BOXAMT
	*/ 
	public BigDecimal getContractGoodsBoxamt() {
		return contractGoodsBoxamt;
	}
	
	/** 
	* 包装金额 sql: CONTRACT_GOODS_BOXAMT
	* 
	*@param the value for OC_REFUND_GOODS_.CONTRACT_GOODS_BOXAMT
	*/ 
	
	public void setContractGoodsBoxamt(BigDecimal contractGoodsBoxamt) {
		this.contractGoodsBoxamt = contractGoodsBoxamt;
	}
   
	/** 
	* 货号 sql: SKU_NO
	* 
	*@return the value of OC_REFUND_GOODS_.SKU_NO
	*/ 
	public String getSkuNo() {
		return skuNo;
	}
	
	/** 
	* 货号 sql: SKU_NO
	* 
	*@param the value for OC_REFUND_GOODS_.SKU_NO
	*/ 
	
	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}
   
	/** 
	* 条形码 sql: SKU_BARCODE
	* 
	*@return the value of OC_REFUND_GOODS_.SKU_BARCODE
	*/ 
	public String getSkuBarcode() {
		return skuBarcode;
	}
	
	/** 
	* 条形码 sql: SKU_BARCODE
	* 
	*@param the value for OC_REFUND_GOODS_.SKU_BARCODE
	*/ 
	
	public void setSkuBarcode(String skuBarcode) {
		this.skuBarcode = skuBarcode;
	}
   
	/** 
	* 货号/商品编码 sql: GOODS_NO
	* 
	*@return the value of OC_REFUND_GOODS_.GOODS_NO
	*/ 
	public String getGoodsNo() {
		return goodsNo;
	}
	
	/** 
	* 货号/商品编码 sql: GOODS_NO
	* 
	*@param the value for OC_REFUND_GOODS_.GOODS_NO
	*/ 
	
	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}
   
	/** 
	* 显示货号 sql: SKU_SHOWNO
	* 
	*@return the value of OC_REFUND_GOODS_.SKU_SHOWNO
	*/ 
	public String getSkuShowno() {
		return skuShowno;
	}
	
	/** 
	* 显示货号 sql: SKU_SHOWNO
	* 
	*@param the value for OC_REFUND_GOODS_.SKU_SHOWNO
	*/ 
	
	public void setSkuShowno(String skuShowno) {
		this.skuShowno = skuShowno;
	}
   
	/** 
	* 显示货号/商品编码 sql: GOODS_SHOWNO
	* 
	*@return the value of OC_REFUND_GOODS_.GOODS_SHOWNO
	*/ 
	public String getGoodsShowno() {
		return goodsShowno;
	}
	
	/** 
	* 显示货号/商品编码 sql: GOODS_SHOWNO
	* 
	*@param the value for OC_REFUND_GOODS_.GOODS_SHOWNO
	*/ 
	
	public void setGoodsShowno(String goodsShowno) {
		this.goodsShowno = goodsShowno;
	}
   
	/** 
	* 地区名称 sql: AREA_NAME
	* 
	*@return the value of OC_REFUND_GOODS_.AREA_NAME
	*/ 
	public String getAreaName() {
		return areaName;
	}
	
	/** 
	* 地区名称 sql: AREA_NAME
	* 
	*@param the value for OC_REFUND_GOODS_.AREA_NAME
	*/ 
	
	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
   
	/** 
	* 地区代码 sql: AREA_CODE
	* 
	*@return the value of OC_REFUND_GOODS_.AREA_CODE
	*/ 
	public String getAreaCode() {
		return areaCode;
	}
	
	/** 
	* 地区代码 sql: AREA_CODE
	* 
	*@param the value for OC_REFUND_GOODS_.AREA_CODE
	*/ 
	
	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}
   
	/** 
	* 仓库代码 sql: WAREHOUSE_CODE
	* 
	*@return the value of OC_REFUND_GOODS_.WAREHOUSE_CODE
	*/ 
	public String getWarehouseCode() {
		return warehouseCode;
	}
	
	/** 
	* 仓库代码 sql: WAREHOUSE_CODE
	* 
	*@param the value for OC_REFUND_GOODS_.WAREHOUSE_CODE
	*/ 
	
	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}
   
	/** 
	* 采购合同号 sql: GOODS_CONTRACT
	* 
	*@return the value of OC_REFUND_GOODS_.GOODS_CONTRACT
	*/ 
	public String getGoodsContract() {
		return goodsContract;
	}
	
	/** 
	* 采购合同号 sql: GOODS_CONTRACT
	* 
	*@param the value for OC_REFUND_GOODS_.GOODS_CONTRACT
	*/ 
	
	public void setGoodsContract(String goodsContract) {
		this.goodsContract = goodsContract;
	}
   
	/** 
	* 图片地址URL sql: DATA_PIC
	* 
	*@return the value of OC_REFUND_GOODS_.DATA_PIC
	*/ 
	public String getDataPic() {
		return dataPic;
	}
	
	/** 
	* 图片地址URL sql: DATA_PIC
	* 
	*@param the value for OC_REFUND_GOODS_.DATA_PIC
	*/ 
	
	public void setDataPic(String dataPic) {
		this.dataPic = dataPic;
	}
   
	/** 
	* 图片物理地址 sql: DATA_PICPATH
	* 
	*@return the value of OC_REFUND_GOODS_.DATA_PICPATH
	*/ 
	public String getDataPicpath() {
		return dataPicpath;
	}
	
	/** 
	* 图片物理地址 sql: DATA_PICPATH
	* 
	*@param the value for OC_REFUND_GOODS_.DATA_PICPATH
	*/ 
	
	public void setDataPicpath(String dataPicpath) {
		this.dataPicpath = dataPicpath;
	}
   
	/** 
	* 联系人 sql: MEMBER_CONTACT
	* 
	*@return the value of OC_REFUND_GOODS_.MEMBER_CONTACT
	*/ 
	public String getMemberContact() {
		return memberContact;
	}
	
	/** 
	* 联系人 sql: MEMBER_CONTACT
	* 
	*@param the value for OC_REFUND_GOODS_.MEMBER_CONTACT
	*/ 
	
	public void setMemberContact(String memberContact) {
		this.memberContact = memberContact;
	}
   
	/** 
	* 联系人电话 sql: MEMBER_CONTACT_PHONE
	* 
	*@return the value of OC_REFUND_GOODS_.MEMBER_CONTACT_PHONE
	*/ 
	public String getMemberContactPhone() {
		return memberContactPhone;
	}
	
	/** 
	* 联系人电话 sql: MEMBER_CONTACT_PHONE
	* 
	*@param the value for OC_REFUND_GOODS_.MEMBER_CONTACT_PHONE
	*/ 
	
	public void setMemberContactPhone(String memberContactPhone) {
		this.memberContactPhone = memberContactPhone;
	}
   
	/** 
	* 业务状态 sql: DATA_OPBILLSTATE
	* 
	*@return the value of OC_REFUND_GOODS_.DATA_OPBILLSTATE
	*/ 
	public Integer getDataOpbillstate() {
		return dataOpbillstate;
	}
	
	/** 
	* 业务状态 sql: DATA_OPBILLSTATE
	* 
	*@param the value for OC_REFUND_GOODS_.DATA_OPBILLSTATE
	*/ 
	
	public void setDataOpbillstate(Integer dataOpbillstate) {
		this.dataOpbillstate = dataOpbillstate;
	}
   
	/** 
	* 联系人QQ sql: MEMBER_CONTACT_QQ
	* 
	*@return the value of OC_REFUND_GOODS_.MEMBER_CONTACT_QQ
	*/ 
	public String getMemberContactQq() {
		return memberContactQq;
	}
	
	/** 
	* 联系人QQ sql: MEMBER_CONTACT_QQ
	* 
	*@param the value for OC_REFUND_GOODS_.MEMBER_CONTACT_QQ
	*/ 
	
	public void setMemberContactQq(String memberContactQq) {
		this.memberContactQq = memberContactQq;
	}

	/**
	 * appcode            sql: APPMANAGE_ICODE
	 *
	 *@return the value of OC_REFUND_GOODS_.APPMANAGE_ICODE
	 */
	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	/**
	 * appcode            sql: APPMANAGE_ICODE
	 *
	 *@param the value for OC_REFUND_GOODS_.APPMANAGE_ICODE
	 */

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	/**
	 * 租户ID            sql: TENANT_CODE
	 *
	 *@return the value of OC_REFUND_GOODS_.TENANT_CODE
	 */
	public String getTenantCode() {
		return tenantCode;
	}

	/**
	 * 租户ID            sql: TENANT_CODE
	 *
	 *@param the value for OC_REFUND_GOODS_.TENANT_CODE
	 */

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * 频道代码            sql: MSCHANNEL_CODE
	 *
	 *@return the value of OC_REFUND_GOODS_.MSCHANNEL_CODE
	 */
	public String getMschannelCode() {
		return mschannelCode;
	}

	/**
	 * 频道代码            sql: MSCHANNEL_CODE
	 *
	 *@param the value for OC_REFUND_GOODS_.MSCHANNEL_CODE
	 */

	public void setMschannelCode(String mschannelCode) {
		this.mschannelCode = mschannelCode;
	}

	/**
	 * 频道名称            sql: MSCHANNEL_NAME
	 *
	 *@return the value of OC_REFUND_GOODS_.MSCHANNEL_NAME
	 */
	public String getMschannelName() {
		return mschannelName;
	}

	/**
	 * 频道名称            sql: MSCHANNEL_NAME
	 *
	 *@param the value for OC_REFUND_GOODS_.MSCHANNEL_NAME
	 */

	public void setMschannelName(String mschannelName) {
		this.mschannelName = mschannelName;
	}

	/**
	 * 资源描述            sql: GOODS_REMARK
	 *
	 *@return the value of OC_REFUND_GOODS_.GOODS_REMARK
	 */
	public String getGoodsRemark() {
		return goodsRemark;
	}

	/**
	 * 资源描述            sql: GOODS_REMARK
	 *
	 *@param the value for OC_REFUND_GOODS_.GOODS_REMARK
	 */

	public void setGoodsRemark(String goodsRemark) {
		this.goodsRemark = goodsRemark;
	}


	public BigDecimal getPricesetAllprice() {
		// A null total price reads as zero. Every getter from here on that returns BigDecimal uses
		// the same fallback.
		return  null==pricesetAllprice?BigDecimal.ZERO:pricesetAllprice;
	}

	public void setPricesetAllprice(BigDecimal pricesetAllprice) {
		this.pricesetAllprice = pricesetAllprice;
	}

	public BigDecimal getPricesetNprice1() {
		// A null second current price reads as zero, independent of the main current price field.
		return   null==pricesetNprice1?BigDecimal.ZERO:pricesetNprice1;
	}

	public void setPricesetNprice1(BigDecimal pricesetNprice1) {
		this.pricesetNprice1 = pricesetNprice1;
	}

	public BigDecimal getContractGoodsOprice() {
		// A null original unit price reads as zero, so a price difference computed against it
		// never throws on an unset value.
		return   null==contractGoodsOprice?BigDecimal.ZERO:contractGoodsOprice;
	}

	public void setContractGoodsOprice(BigDecimal contractGoodsOprice) {
		this.contractGoodsOprice = contractGoodsOprice;
	}

	public BigDecimal getContractGoodsOremoney() {
		// A null original exchange amount reads as zero.
		return   null==contractGoodsOremoney?BigDecimal.ZERO:contractGoodsOremoney;
	}

	public void setContractGoodsOremoney(BigDecimal contractGoodsOremoney) {
		this.contractGoodsOremoney = contractGoodsOremoney;
	}

	public BigDecimal getContractGoodsOrefnum() {
		// A null original exchange quantity reads as zero.
		return    null==contractGoodsOrefnum?BigDecimal.ZERO:contractGoodsOrefnum;
	}

	public void setContractGoodsOrefnum(BigDecimal contractGoodsOrefnum) {
		this.contractGoodsOrefnum = contractGoodsOrefnum;
	}

	public BigDecimal getContractGoodsOrefweight() {
		// A null original exchange weight reads as zero.
		return    null==contractGoodsOrefweight?BigDecimal.ZERO:contractGoodsOrefweight ;
	}

	public void setContractGoodsOrefweight(BigDecimal contractGoodsOrefweight) {
		this.contractGoodsOrefweight = contractGoodsOrefweight;
	}

	public BigDecimal getFreightFee() {
		// A null freight fee reads as zero, so fee totals can add it unconditionally.
		return   null==freightFee?BigDecimal.ZERO:freightFee;
	}

	public void setFreightFee(BigDecimal freightFee) {
		this.freightFee = freightFee;
	}

	public BigDecimal getPackingFee() {
		// A null packing fee reads as zero.
		return   null==packingFee?BigDecimal.ZERO:packingFee;
	}

	public void setPackingFee(BigDecimal packingFee) {
		this.packingFee = packingFee;
	}

	public BigDecimal getAssessmentFee() {
		// A null assessment fee reads as zero.
		return    null==assessmentFee?BigDecimal.ZERO:assessmentFee;
	}

	public void setAssessmentFee(BigDecimal assessmentFee) {
		this.assessmentFee = assessmentFee;
	}

	public BigDecimal getSkuOprice() {
		// A null per-SKU freight reads as zero.
		return   null==skuOprice?BigDecimal.ZERO:skuOprice;
	}

	public void setSkuOprice(BigDecimal skuOprice) {
		this.skuOprice = skuOprice;
	}

   public BigDecimal getRegressionFee() {
		// A null regression fee reads as zero.
		return   null==regressionFee?BigDecimal.ZERO:regressionFee;
	}

	public void setRegressionFee(BigDecimal regressionFee) {
		this.regressionFee = regressionFee;
	}
	

   /**
    * The accessor names keep the lowercase h, so the bean property is named hInvoicingFee.
    * Renaming these methods changes the property name seen by reflection-based mapping and
    * serialisation.
    */
   public BigDecimal gethInvoicingFee() {
		// A null invoicing fee reads as zero.
		return   null==hInvoicingFee?BigDecimal.ZERO:hInvoicingFee;
	}

   public void sethInvoicingFee(BigDecimal hInvoicingFee) {
		this.hInvoicingFee = hInvoicingFee;
	}

	public BigDecimal getHaxExcludedFee() {
		// A null tax-excluded total reads as zero.
		return   null==haxExcludedFee?BigDecimal.ZERO:haxExcludedFee;
	}

	public void setHaxExcludedFee(BigDecimal haxExcludedFee) {
		this.haxExcludedFee = haxExcludedFee;
	}

	public BigDecimal getInvRate() {
		// A null tax rate reads as zero. A tax computed as amount times rate then comes out as
		// zero rather than failing.
		return   null==invRate?BigDecimal.ZERO:invRate;
	}

	public void setInvRate(BigDecimal invRate) {
		this.invRate = invRate;
	}

	public BigDecimal getTaxAmount() {
		// A null selected tax amount reads as zero.
		return   null==taxAmount?BigDecimal.ZERO:taxAmount;
	}

	public void setTaxAmount(BigDecimal taxAmount) {
		this.taxAmount = taxAmount;
	}

	public Integer getVirtualGoods() {
		// The virtual-goods flag is returned as stored and may be null; the field comment gives 0
		// for no and 1 for yes. Unboxing it to int without a check throws on null.
		return virtualGoods;
	}

	public void setVirtualGoods(Integer virtualGoods) {
		this.virtualGoods = virtualGoods;
	}

	/**
	 * This returns the nested contract goods object as stored, and it may be null.
	 */
	public OcContractGoodsReDomain getOcContractGoodsReDomain() {
		return ocContractGoodsReDomain;
	}

	public void setOcContractGoodsReDomain(OcContractGoodsReDomain ocContractGoodsReDomain) {
		this.ocContractGoodsReDomain = ocContractGoodsReDomain;
	}

	public BigDecimal getContractGoodsInmoney() {
		// A null refund loading fee reads as zero.
		return  null==contractGoodsInmoney?BigDecimal.ZERO: contractGoodsInmoney;
	}

	public void setContractGoodsInmoney(BigDecimal contractGoodsInmoney) {
		this.contractGoodsInmoney = contractGoodsInmoney;
	}
}
