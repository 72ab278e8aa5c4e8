/*
 * Holds one resource-goods record as a flat set of codes, names, dates, quantities and prices,
 * plus lists of related files, SKU relations, SKUs, spec values, property values, shops,
 * warehouses and nested goods of the same type. Most fields carry a ColumnName label giving their
 * meaning in Chinese. The class extends BaseDomain and is Serializable with a fixed id. Every
 * accessor stores or returns the field as is, with no checks, defaults or copying, so null means
 * not set and lists and dates are shared with the caller. toString writes out all fields and
 * recurses into goodsList.
 */
package com.talvibex.laser.service.ext.channel.discom.domain;

import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsRelDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsShopDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsWhDomain;
import com.talvibex.laser.service.resources.domain.RsPropertiesValueDomain;
import com.talvibex.laser.service.resources.domain.RsSpecValueDomain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Each field is private and reached only through its get and set pair. No setter checks, trims or
 * converts what it receives, so the value read back is exactly the one stored, null included.
 */
public class RsResourceGoodsDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed serialization id. Keep it unchanged while the class stays compatible, so that
	 * instances written by one build can still be read by another. Changing it makes older
	 * serialized forms fail to deserialize.
	 */
	private static final long serialVersionUID = 6605489222701842527L;
	//自增列
	@ColumnName("自增列")
	private Integer goodsId;
    //批号
	@ColumnName("批号")
	private String goodsBillbatch;
    //SPU代码
	@ColumnName("SPU代码")
	private String spuCode;
    //物流模板代码
	@ColumnName("物流模板代码")
	private String freightTemCode;
    //卖家代码
	@ColumnName("卖家代码")
	private String memberCode;
    //物权用户代码
	@ColumnName("物权用户代码")
	private String memberMcode;
    //物权用户名称
	@ColumnName("物权用户名称")
	private String memberMname;
    //开始时间
	@ColumnName("开始时间")
	private Date goodsSdate;
    //结束时间
	@ColumnName("结束时间")
	private Date goodsEdate;
    //下单后多少天预计交货
	@ColumnName("下单后多少天预计交货")
	private Date goodsDay;
    //预计交货时间说明
	@ColumnName("预计交货时间说明")
	private String goodsDayinfo;
    //卖家名称
	@ColumnName("卖家名称")
	private String memberName;
    //供应商代码
	@ColumnName("供应商代码")
	private String memberCcode;
    //供应商名称
	@ColumnName("供应商名称")
	private String memberCname;
    //商品代码
	@ColumnName("商品代码")
	private String goodsCode;
    //老商品代码
	@ColumnName("老商品代码")
	private String goodsOldcode;
    //业务状态(0未上架1上架)
	@ColumnName("业务状态(0未上架1上架)")
	private Integer dataOpbillstate;
    //下级业务状态
	@ColumnName("下级业务状态")
	private Integer dataOpnextbillstate;
    //商品名称
	@ColumnName("商品名称")
	private String goodsName;
    //定时上架时间
	@ColumnName("定时上架时间")
	private Date goodsThdate;
    //有效日期
	@ColumnName("有效日期")
	private Date goodsOdate;
    //挂牌日期
	@ColumnName("挂牌日期")
	private Date goodsHdate;
    //资源来源：0:Excel导入;1:仓库(寄售);2:ERP;3:仓库（监管）;4:项目;5:礼包;6:供应商;7:渠道;8:套餐;10:福点;11:销售渠道;12:采购渠道;13:直销渠道;14:卡券15:京东优选16:京东图书
	@ColumnName("资源来源：0:Excel导入;1:仓库(寄售);2:ERP;3:仓库（监管）;4:项目;5:礼包;6:供应商;7:渠道;8:套餐;10:福点;11:销售渠道;12:采购渠道;13:直销渠道;14:卡券15:京东优选16:京东图书")
	private String goodsOrigin;
    //是否标品0不是1是
	@ColumnName("是否标品0不是1是")
	private String goodsSp;
    //资源属性0普通1虚拟
	@ColumnName("资源属性0普通1虚拟")
	private String goodsPro;
    //资源类型00普通04项目05礼包06积分07虚拟12卡券15设备
	@ColumnName("资源类型00普通04项目05礼包06积分07虚拟12卡券15设备")
	private String goodsType;
    //品类代码
	@ColumnName("品类代码")
	private String pntreeCode;
    //大类
	@ColumnName("大类")
	private String pntreeName;
    //分类代码
	@ColumnName("分类代码")
	private String classtreeCode;
    //商品分类名称
	@ColumnName("商品分类名称")
	private String classtreeName;
    //商铺分类代码
	@ColumnName("商铺分类代码")
	private String classtreeShopcode;
	/**
	 * Shop category name, paired with classtreeShopcode above. Unlike the fields around it, it
	 * carries no ColumnName label.
	 */
	private String classtreeShopname;
    //品名
	@ColumnName("品名")
	private String partsnameName;
    //产地
	@ColumnName("产地")
	private String productareaName;
    //材质
	@ColumnName("材质")
	private String goodsMaterial;
    //显示商品名称
	@ColumnName("显示商品名称")
	private String goodsShowname;
    //渠道名称
	@ColumnName("渠道名称")
	private String channelName;
    //显示货号/商品编码
	@ColumnName("显示货号/商品编码")
	private String goodsShowno;
    //规格
	@ColumnName("规格")
	private String goodsSpec;
    //规格1
	@ColumnName("规格1")
	private String goodsSpec1;
    //规格2
	@ColumnName("规格2")
	private String goodsSpec2;
    //规格3
	@ColumnName("规格3")
	private String goodsSpec3;
    //规格4
	@ColumnName("规格4")
	private String goodsSpec4;
    //规格5
	@ColumnName("规格5")
	private String goodsSpec5;
    //物资属性(标题)
	@ColumnName("物资属性(标题)")
	private String goodsProperty;
    //物资属性1
	@ColumnName("物资属性1")
	private String goodsProperty1;
    //物资属性2
	@ColumnName("物资属性2")
	private String goodsProperty2;
    //物资属性3
	@ColumnName("物资属性3")
	private String goodsProperty3;
    //物资属性4
	@ColumnName("物资属性4")
	private String goodsProperty4;
    //物资属性5
	@ColumnName("物资属性5")
	private String goodsProperty5;
    //最小购买量
	@ColumnName("最小购买量")
	private BigDecimal goodsMinnum;
    //单重
	@ColumnName("单重")
	private BigDecimal goodsOneweight;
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
    //品牌CODE
	@ColumnName("品牌CODE")
	private String brandCode;
    //品牌名称
	@ColumnName("品牌名称")
	private String brandName;
    //挂牌数量
	@ColumnName("挂牌数量")
	private BigDecimal goodsHangnum;
    //挂牌重量
	@ColumnName("挂牌重量")
	private BigDecimal goodsHangweight;
    //团购上限数量
	@ColumnName("团购上限数量")
	private BigDecimal goodsTopnum;
    //团购上限重量
	@ColumnName("团购上限重量")
	private BigDecimal goodsTopweight;
    //订货数量
	@ColumnName("订货数量")
	private BigDecimal goodsOrdnum;
    //订货重量
	@ColumnName("订货重量")
	private BigDecimal goodsOrdweight;
    //数量单位
	@ColumnName("数量单位")
	private String partsnameNumunit;
    //重量单位
	@ColumnName("重量单位")
	private String partsnameWeightunit;
    //销售价
	@ColumnName("销售价")
	private BigDecimal pricesetNprice;
    //市场价
	@ColumnName("市场价")
	private BigDecimal pricesetMakeprice;
    //销售底价
	@ColumnName("销售底价")
	private BigDecimal pricesetBaseprice;
    //市场价显示0不1显示
	@ColumnName("市场价显示0不1显示")
	private String pricesetMakeshow;
    //销售考核价
	@ColumnName("销售考核价")
	private BigDecimal pricesetAsprice;
    //dd属性,销售方式0洽谈1不洽谈
	@ColumnName("dd属性,销售方式0洽谈1不洽谈")
	private String pricesetType;
    //积分
	@ColumnName("积分")
	private BigDecimal pricesetRefrice;
    //可让价
	@ColumnName("可让价")
	private BigDecimal pricesetPrefprice;
    //内部价
	@ColumnName("内部价")
	private BigDecimal pricesetInsideprice;
    //地区代码
	@ColumnName("地区代码")
	private String areaCode;
    //地区名称
	@ColumnName("地区名称")
	private String areaName;
    //频道名称
	@ColumnName("频道名称")
	private String mschannelName;
    //频道代码
	@ColumnName("频道代码")
	private String mschannelCode;
    //仓库代码
	@ColumnName("仓库代码")
	private String warehouseCode;
    //仓库名称
	@ColumnName("仓库名称")
	private String warehouseName;
    //采购合同号
	@ColumnName("采购合同号")
	private String goodsContract;
    //图片地址URL
	@ColumnName("图片地址URL")
	private String dataPic;
    //图片物理地址
	@ColumnName("图片物理地址")
	private String dataPicpath;
    //联系人
	@ColumnName("联系人")
	private String memberContact;
    //联系人电话
	@ColumnName("联系人电话")
	private String memberContactPhone;
    //联系人QQ
	@ColumnName("联系人QQ")
	private String memberContactQq;
    //租户ID
	@ColumnName("租户ID")
	private String tenantCode;
    //appcode
	@ColumnName("appcode")
	private String appmanageIcode;
    //销售渠道代码
	@ColumnName("销售渠道代码")
	private String channelCode;
    //排序
	@ColumnName("排序")
	private Integer goodsSort;
    //商家商品编码
	@ColumnName("商家商品编码")
	private String goodsNo;
    //招标、竞价、团购等业务代号
	@ColumnName("招标、竞价、团购等业务代号")
	private String ginfoCode;
    //外系统代码
	@ColumnName("外系统代码")
	private String goodsEocode;
    //原始商品代码
	@ColumnName("原始商品代码")
	private String goodsCodeOld;
    //资源类别
	@ColumnName("资源类别")
	private String goodsClass;
    //安全数量
	@ColumnName("安全数量")
	private BigDecimal goodsSenum;
    //安全重量
	@ColumnName("安全重量")
	private BigDecimal goodsSeweight;
    //指定买家
	@ColumnName("指定买家")
	private String memberBcode;
    //指定卖家
	@ColumnName("指定卖家")
	private String memberBname;

	/**
	 * Version number for the channel record. It is kept separately from the third-party sync
	 * version below, so each can be read or compared on its own.
	 */
	@ColumnName("版本号")
	private Integer channelVer;
	/**
	 * Version number as last synchronised with a third party. It has its own setter, so updating
	 * channelVer never changes this value.
	 */
	@ColumnName("三方同步版本号")
	private Integer channelTver;

	/**
	 * Currency with no ColumnName label. pricesetCurrency1 below is the secondary currency, and
	 * the two are set independently.
	 */
	private String pricesetCurrency;
	//辅币种
	@ColumnName("辅币种")
	private String pricesetCurrency1;
	/**
	 * goodsRemark and goodsWebremark carry the same label, so the label alone does not tell them
	 * apart and the field name must be used when mapping them.
	 */
	@ColumnName("资源描述")
	private String goodsRemark;
	/**
	 * Set and read apart from goodsRemark; writing one leaves the other unchanged.
	 */
	@ColumnName("资源描述")
	private String goodsWebremark;


	//附件集合
	private List<RsGoodsFileDomain> rsGoodsFileDomainList;
	//sku关系集合
	private List<RsGoodsRelDomain> rsGoodsRelDomainList;

	//sku信息集合
	private List<RsSkuDomain> rsSkuDomainList;
	//副表集合数据
	private List<RsResourceGoodsDomain> goodsList;

	//规格项
	private List<RsSpecValueDomain> rsSpecValueDomainList;
	//属性项
	private List<RsPropertiesValueDomain> rsPropertiesValueDomainList;

	/**
	 * Ids of SKUs the caller marks for deletion. They are kept apart from rsSkuDomainList, so an
	 * id listed here does not remove anything from that list.
	 */
	private List<Integer> delSkuId;

	/**
	 * Sale channel as free text, separate from channelCode and mschannelCode. Nothing in this
	 * class keeps the three in step.
	 */
	private String saleChannel;

	/*商品挂牌商铺*/
	private List<RsGoodsShopDomain> rsGoodsShopDomainList;
	/*商品挂牌仓库*/
	private List<RsGoodsWhDomain> rsGoodsWhDomainList;

	/*sku的状态*/
	private Integer dataState;


	/**
	 * Child goods records of this same type, held in a nested list. toString prints each entry in
	 * full, so each one also prints its own lists.
	 */
	public List<RsResourceGoodsDomain> getGoodsList() {
		return goodsList;
	}

	/**
	 * Stores the given list reference as is, so later changes the caller makes to that list show
	 * through this getter.
	 */
	public void setGoodsList(List<RsResourceGoodsDomain> goodsList) {
		this.goodsList = goodsList;
	}

	/**
	 * Shops the goods is listed in, per the field note. It is null until a list is set, with no
	 * empty default.
	 */
	public List<RsGoodsShopDomain> getRsGoodsShopDomainList() {
		return rsGoodsShopDomainList;
	}

	/**
	 * Keeps the caller's list reference, so the caller and this object share one list afterwards.
	 */
	public void setRsGoodsShopDomainList(List<RsGoodsShopDomain> rsGoodsShopDomainList) {
		this.rsGoodsShopDomainList = rsGoodsShopDomainList;
	}

	/**
	 * Warehouses the goods is listed in. Like the shop list, it stays null until a setter call
	 * stores one.
	 */
	public List<RsGoodsWhDomain> getRsGoodsWhDomainList() {
		return rsGoodsWhDomainList;
	}

	public void setRsGoodsWhDomainList(List<RsGoodsWhDomain> rsGoodsWhDomainList) {
		this.rsGoodsWhDomainList = rsGoodsWhDomainList;
	}

	/**
	 * State of the SKU, as noted on the field. It is separate from dataOpbillstate, which holds
	 * the listing state.
	 */
	public Integer getDataState() {
		return dataState;
	}

	/**
	 * Any Integer is accepted, null included, and the meaning of each value is not fixed in this
	 * class.
	 */
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Full category name, declared among the methods instead of with the other fields, and without
	 * a ColumnName label. It is a separate value from classtreeName and classtreeCode, and setting
	 * it does not touch them.
	 */
	private String classtreeFullName;

	public String getClasstreeFullName() {
		return classtreeFullName;
	}

	public void setClasstreeFullName(String classtreeFullName) {
		this.classtreeFullName = classtreeFullName;
	}

	/**
	 * Returns the live list, or null if none was set.
	 */
	public List<Integer> getDelSkuId() {
		return delSkuId;
	}

	/**
	 * Stores the caller's list as is, and a null argument returns the field to its unset state.
	 */
	public void setDelSkuId(List<Integer> delSkuId) {
		this.delSkuId = delSkuId;
	}

	/**
	 * Attachment files of the goods, per the field note; null until set.
	 */
	public List<RsGoodsFileDomain> getRsGoodsFileDomainList() {
		return rsGoodsFileDomainList;
	}

	public void setRsGoodsFileDomainList(List<RsGoodsFileDomain> rsGoodsFileDomainList) {
		this.rsGoodsFileDomainList = rsGoodsFileDomainList;
	}

	/**
	 * SKU relation records, held apart from rsSkuDomainList, so the two lists can differ in size
	 * and content.
	 */
	public List<RsGoodsRelDomain> getRsGoodsRelDomainList() {
		return rsGoodsRelDomainList;
	}

	public void setRsGoodsRelDomainList(List<RsGoodsRelDomain> rsGoodsRelDomainList) {
		this.rsGoodsRelDomainList = rsGoodsRelDomainList;
	}

	/**
	 * Returns the live SKU list. Edits made through it change this object's contents.
	 */
	public List<RsSkuDomain> getRsSkuDomainList() {
		return rsSkuDomainList;
	}

	/**
	 * Replaces the whole SKU list reference. The old list is not changed or cleared; it is just no
	 * longer held here.
	 */
	public void setRsSkuDomainList(List<RsSkuDomain> rsSkuDomainList) {
		this.rsSkuDomainList = rsSkuDomainList;
	}

	/**
	 * Spec values for the goods. The flat goodsSpec1 to goodsSpec5 fields are separate and are not
	 * derived from this list.
	 */
	public List<RsSpecValueDomain> getRsSpecValueDomainList() {
		return rsSpecValueDomainList;
	}

	public void setRsSpecValueDomainList(List<RsSpecValueDomain> rsSpecValueDomainList) {
		this.rsSpecValueDomainList = rsSpecValueDomainList;
	}

	/**
	 * Property values, independent of goodsProperty1 to goodsProperty5, so filling one does not
	 * fill the other.
	 */
	public List<RsPropertiesValueDomain> getRsPropertiesValueDomainList() {
		return rsPropertiesValueDomainList;
	}

	public void setRsPropertiesValueDomainList(List<RsPropertiesValueDomain> rsPropertiesValueDomainList) {
		this.rsPropertiesValueDomainList = rsPropertiesValueDomainList;
	}

	/**
	 * Auto-increment key per its label. It stays null until a value is assigned.
	 */
	public Integer getGoodsId(){
        return this.goodsId;
    }

    /**
     * An Integer, so callers can pass null to clear the key. Unboxing a null result into int
     * throws NullPointerException.
     */
    public void setGoodsId(Integer goodsId){
        this.goodsId = goodsId;
    }
    /**
     * Batch number kept as text, so leading zeros survive.
     */
    public String getGoodsBillbatch(){
        return this.goodsBillbatch;
    }

    public void setGoodsBillbatch(String goodsBillbatch){
        this.goodsBillbatch = goodsBillbatch;
    }
    /**
     * One SPU code for the whole record, while per-SKU data lives in rsSkuDomainList.
     */
    public String getSpuCode(){
        return this.spuCode;
    }

    public void setSpuCode(String spuCode){
        this.spuCode = spuCode;
    }
    /**
     * Freight template code, stored as given; this class does not look the template up.
     */
    public String getFreightTemCode(){
        return this.freightTemCode;
    }

    public void setFreightTemCode(String freightTemCode){
        this.freightTemCode = freightTemCode;
    }
    /**
     * Seller code. The goods-right holder in memberMcode and the supplier in memberCcode are other
     * parties, each with its own setter.
     */
    public String getMemberCode(){
        return this.memberCode;
    }

    public void setMemberCode(String memberCode){
        this.memberCode = memberCode;
    }
    /**
     * Code of the user holding title to the goods, per its label. memberMname carries the matching
     * name, and nothing keeps the pair consistent.
     */
    public String getMemberMcode(){
        return this.memberMcode;
    }

    public void setMemberMcode(String memberMcode){
        this.memberMcode = memberMcode;
    }
    /**
     * Name that goes with memberMcode, written by its own setter.
     */
    public String getMemberMname(){
        return this.memberMname;
    }

    public void setMemberMname(String memberMname){
        this.memberMname = memberMname;
    }
    /**
     * Start of the goods' time window, with goodsEdate holding the end. No check here keeps the
     * start before the end.
     */
    public Date getGoodsSdate(){
        return this.goodsSdate;
    }

    /**
     * Stores the Date reference, not a copy, so a later setTime on the caller's Date changes this
     * field too.
     */
    public void setGoodsSdate(Date goodsSdate){
        this.goodsSdate = goodsSdate;
    }
    /**
     * Returns the stored Date itself, so calling setTime on it alters this object's value.
     */
    public Date getGoodsEdate(){
        return this.goodsEdate;
    }

    public void setGoodsEdate(Date goodsEdate){
        this.goodsEdate = goodsEdate;
    }
    /**
     * Per its label this holds a delivery lead in days after ordering, but the declared type is
     * Date, so callers must pass a Date value.
     */
    public Date getGoodsDay(){
        return this.goodsDay;
    }

    public void setGoodsDay(Date goodsDay){
        this.goodsDay = goodsDay;
    }
    /**
     * Free-text note on expected delivery, kept next to goodsDay and set independently of it.
     */
    public String getGoodsDayinfo(){
        return this.goodsDayinfo;
    }

    public void setGoodsDayinfo(String goodsDayinfo){
        this.goodsDayinfo = goodsDayinfo;
    }
    /**
     * Seller name paired with memberCode; updating one does not update the other.
     */
    public String getMemberName(){
        return this.memberName;
    }

    public void setMemberName(String memberName){
        this.memberName = memberName;
    }
    /**
     * Supplier code per its label, a different party from the seller in memberCode.
     */
    public String getMemberCcode(){
        return this.memberCcode;
    }

    public void setMemberCcode(String memberCcode){
        this.memberCcode = memberCcode;
    }
    /**
     * Supplier name that goes with memberCcode.
     */
    public String getMemberCname(){
        return this.memberCname;
    }

    public void setMemberCname(String memberCname){
        this.memberCname = memberCname;
    }
    /**
     * Goods code. goodsOldcode and goodsCodeOld are two more code fields with their own labels, so
     * copying or renaming codes must handle each one explicitly.
     */
    public String getGoodsCode(){
        return this.goodsCode;
    }

    public void setGoodsCode(String goodsCode){
        this.goodsCode = goodsCode;
    }
    /**
     * Old goods code per its label, separate from goodsCodeOld, which is labelled as the original
     * code.
     */
    public String getGoodsOldcode(){
        return this.goodsOldcode;
    }

    public void setGoodsOldcode(String goodsOldcode){
        this.goodsOldcode = goodsOldcode;
    }
    /**
     * Listing state per its label: 0 means not listed and 1 means listed. It is an Integer, so
     * null is also possible.
     */
    public Integer getDataOpbillstate(){
        return this.dataOpbillstate;
    }

    public void setDataOpbillstate(Integer dataOpbillstate){
        this.dataOpbillstate = dataOpbillstate;
    }
    /**
     * Next-level business state. Its label lists no values, and as an Integer it may be null.
     */
    public Integer getDataOpnextbillstate(){
        return this.dataOpnextbillstate;
    }

    public void setDataOpnextbillstate(Integer dataOpnextbillstate){
        this.dataOpnextbillstate = dataOpnextbillstate;
    }
    /**
     * Goods name. goodsShowname holds a separate display name, and neither falls back to the
     * other.
     */
    public String getGoodsName(){
        return this.goodsName;
    }

    public void setGoodsName(String goodsName){
        this.goodsName = goodsName;
    }
    /**
     * Scheduled listing time per the label. The value is only stored here; nothing in this class
     * acts on it.
     */
    public Date getGoodsThdate(){
        return this.goodsThdate;
    }

    public void setGoodsThdate(Date goodsThdate){
        this.goodsThdate = goodsThdate;
    }
    /**
     * Validity date per the label, another mutable Date shared with the caller.
     */
    public Date getGoodsOdate(){
        return this.goodsOdate;
    }

    public void setGoodsOdate(Date goodsOdate){
        this.goodsOdate = goodsOdate;
    }
    /**
     * Listing date per the label, separate from the scheduled time in goodsThdate.
     */
    public Date getGoodsHdate(){
        return this.goodsHdate;
    }

    public void setGoodsHdate(Date goodsHdate){
        this.goodsHdate = goodsHdate;
    }
    /**
     * Source code kept as a String, so compare it as text. For example "10" and "1" are different
     * codes, and 9 has no listed meaning.
     */
    public String getGoodsOrigin(){
        return this.goodsOrigin;
    }

    public void setGoodsOrigin(String goodsOrigin){
        this.goodsOrigin = goodsOrigin;
    }
    /**
     * Standard-item flag kept as text, "0" or "1" per the label, not as a boolean.
     */
    public String getGoodsSp(){
        return this.goodsSp;
    }

    public void setGoodsSp(String goodsSp){
        this.goodsSp = goodsSp;
    }
    /**
     * Resource attribute as text, "0" for ordinary and "1" for virtual per the label. Comparing
     * with "1".equals(value) also handles a null value.
     */
    public String getGoodsPro(){
        return this.goodsPro;
    }

    public void setGoodsPro(String goodsPro){
        this.goodsPro = goodsPro;
    }
    /**
     * Type code kept as two-character text such as "00" or "04". Compare it as text, because a
     * leading zero would be lost if it were parsed to a number.
     */
    public String getGoodsType(){
        return this.goodsType;
    }

    public void setGoodsType(String goodsType){
        this.goodsType = goodsType;
    }
    /**
     * Category code, with its name held separately in pntreeName.
     */
    public String getPntreeCode(){
        return this.pntreeCode;
    }

    public void setPntreeCode(String pntreeCode){
        this.pntreeCode = pntreeCode;
    }
    public String getPntreeName(){
        return this.pntreeName;
    }

    public void setPntreeName(String pntreeName){
        this.pntreeName = pntreeName;
    }
    /**
     * Classification code. classtreeName and classtreeFullName both hold names for it, each set on
     * its own.
     */
    public String getClasstreeCode(){
        return this.classtreeCode;
    }

    public void setClasstreeCode(String classtreeCode){
        this.classtreeCode = classtreeCode;
    }
    public String getClasstreeName(){
        return this.classtreeName;
    }

    public void setClasstreeName(String classtreeName){
        this.classtreeName = classtreeName;
    }
    /**
     * Shop classification code, with its name in classtreeShopname.
     */
    public String getClasstreeShopcode(){
        return this.classtreeShopcode;
    }

    public void setClasstreeShopcode(String classtreeShopcode){
        this.classtreeShopcode = classtreeShopcode;
    }
	/**
	 * Returns the unlabelled shop category name, or null if it was never set.
	 */
	public String getClasstreeShopname() {
		return classtreeShopname;
	}

	public void setClasstreeShopname(String classtreeShopname) {
		this.classtreeShopname = classtreeShopname;
	}
	/**
	 * Part name per the label, kept as plain text.
	 */
	public String getPartsnameName(){
        return this.partsnameName;
    }

    public void setPartsnameName(String partsnameName){
        this.partsnameName = partsnameName;
    }
    /**
     * Place of origin per the label.
     */
    public String getProductareaName(){
        return this.productareaName;
    }

    public void setProductareaName(String productareaName){
        this.productareaName = productareaName;
    }
    /**
     * Material per the label, free text.
     */
    public String getGoodsMaterial(){
        return this.goodsMaterial;
    }

    public void setGoodsMaterial(String goodsMaterial){
        this.goodsMaterial = goodsMaterial;
    }
    /**
     * Display name, independent of goodsName.
     */
    public String getGoodsShowname(){
        return this.goodsShowname;
    }

    public void setGoodsShowname(String goodsShowname){
        this.goodsShowname = goodsShowname;
    }
    /**
     * Channel name text. The matching code is in channelCode, set separately.
     */
    public String getChannelName(){
        return this.channelName;
    }

    public void setChannelName(String channelName){
        this.channelName = channelName;
    }
    /**
     * Shown item number or goods code. goodsNo below is the merchant's own code, kept in a
     * separate field.
     */
    public String getGoodsShowno(){
        return this.goodsShowno;
    }

    public void setGoodsShowno(String goodsShowno){
        this.goodsShowno = goodsShowno;
    }
    /**
     * Main spec text. goodsSpec1 to goodsSpec5 below are five further spec slots, each read and
     * written on its own.
     */
    public String getGoodsSpec(){
        return this.goodsSpec;
    }

    public void setGoodsSpec(String goodsSpec){
        this.goodsSpec = goodsSpec;
    }
    /**
     * First numbered spec slot; empty slots simply stay null.
     */
    public String getGoodsSpec1(){
        return this.goodsSpec1;
    }

    public void setGoodsSpec1(String goodsSpec1){
        this.goodsSpec1 = goodsSpec1;
    }
    public String getGoodsSpec2(){
        return this.goodsSpec2;
    }

    public void setGoodsSpec2(String goodsSpec2){
        this.goodsSpec2 = goodsSpec2;
    }
    public String getGoodsSpec3(){
        return this.goodsSpec3;
    }

    public void setGoodsSpec3(String goodsSpec3){
        this.goodsSpec3 = goodsSpec3;
    }
    public String getGoodsSpec4(){
        return this.goodsSpec4;
    }

    public void setGoodsSpec4(String goodsSpec4){
        this.goodsSpec4 = goodsSpec4;
    }
    public String getGoodsSpec5(){
        return this.goodsSpec5;
    }

    public void setGoodsSpec5(String goodsSpec5){
        this.goodsSpec5 = goodsSpec5;
    }
    /**
     * Property title per the label, with goodsProperty1 to goodsProperty5 as the numbered values.
     */
    public String getGoodsProperty(){
        return this.goodsProperty;
    }

    public void setGoodsProperty(String goodsProperty){
        this.goodsProperty = goodsProperty;
    }
    /**
     * First numbered property value, independent of the title above.
     */
    public String getGoodsProperty1(){
        return this.goodsProperty1;
    }

    public void setGoodsProperty1(String goodsProperty1){
        this.goodsProperty1 = goodsProperty1;
    }
    public String getGoodsProperty2(){
        return this.goodsProperty2;
    }

    public void setGoodsProperty2(String goodsProperty2){
        this.goodsProperty2 = goodsProperty2;
    }
    public String getGoodsProperty3(){
        return this.goodsProperty3;
    }

    public void setGoodsProperty3(String goodsProperty3){
        this.goodsProperty3 = goodsProperty3;
    }
    public String getGoodsProperty4(){
        return this.goodsProperty4;
    }

    public void setGoodsProperty4(String goodsProperty4){
        this.goodsProperty4 = goodsProperty4;
    }
    public String getGoodsProperty5(){
        return this.goodsProperty5;
    }

    public void setGoodsProperty5(String goodsProperty5){
        this.goodsProperty5 = goodsProperty5;
    }
    /**
     * Minimum purchase quantity as BigDecimal. Compare it with compareTo, because equals treats
     * 1.0 and 1.00 as different.
     */
    public BigDecimal getGoodsMinnum(){
        return this.goodsMinnum;
    }

    public void setGoodsMinnum(BigDecimal goodsMinnum){
        this.goodsMinnum = goodsMinnum;
    }
    /**
     * Unit weight. goodsWeight below is a separate stored total and is not computed from this and
     * goodsNum.
     */
    public BigDecimal getGoodsOneweight(){
        return this.goodsOneweight;
    }

    public void setGoodsOneweight(BigDecimal goodsOneweight){
        this.goodsOneweight = goodsOneweight;
    }
    /**
     * Weight total as stored; its unit text is kept in partsnameWeightunit.
     */
    public BigDecimal getGoodsWeight(){
        return this.goodsWeight;
    }

    public void setGoodsWeight(BigDecimal goodsWeight){
        this.goodsWeight = goodsWeight;
    }
    /**
     * Quantity, with its unit text in partsnameNumunit. BigDecimal keeps fractional amounts exact.
     */
    public BigDecimal getGoodsNum(){
        return this.goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum){
        this.goodsNum = goodsNum;
    }
    /**
     * Quantity available for supply per the label, stored apart from goodsNum.
     */
    public BigDecimal getGoodsSupplynum(){
        return this.goodsSupplynum;
    }

    public void setGoodsSupplynum(BigDecimal goodsSupplynum){
        this.goodsSupplynum = goodsSupplynum;
    }
    /**
     * Weight available for supply, paired with goodsSupplynum.
     */
    public BigDecimal getGoodsSupplyweight(){
        return this.goodsSupplyweight;
    }

    public void setGoodsSupplyweight(BigDecimal goodsSupplyweight){
        this.goodsSupplyweight = goodsSupplyweight;
    }
    /**
     * Quantity applied for listing per the label, with goodsAhweight as its weight.
     */
    public BigDecimal getGoodsAhnum(){
        return this.goodsAhnum;
    }

    public void setGoodsAhnum(BigDecimal goodsAhnum){
        this.goodsAhnum = goodsAhnum;
    }
    public BigDecimal getGoodsAhweight(){
        return this.goodsAhweight;
    }

    public void setGoodsAhweight(BigDecimal goodsAhweight){
        this.goodsAhweight = goodsAhweight;
    }
    /**
     * Brand code, with its name in brandName, set separately.
     */
    public String getBrandCode(){
        return this.brandCode;
    }

    public void setBrandCode(String brandCode){
        this.brandCode = brandCode;
    }
    /**
     * Brand name, not looked up from brandCode.
     */
    public String getBrandName(){
        return this.brandName;
    }

    public void setBrandName(String brandName){
        this.brandName = brandName;
    }
    /**
     * Listed quantity per the label, with goodsHangweight as its weight.
     */
    public BigDecimal getGoodsHangnum(){
        return this.goodsHangnum;
    }

    public void setGoodsHangnum(BigDecimal goodsHangnum){
        this.goodsHangnum = goodsHangnum;
    }
    public BigDecimal getGoodsHangweight(){
        return this.goodsHangweight;
    }

    public void setGoodsHangweight(BigDecimal goodsHangweight){
        this.goodsHangweight = goodsHangweight;
    }
    /**
     * Group-buy upper limit on quantity per the label, with goodsTopweight for weight.
     */
    public BigDecimal getGoodsTopnum(){
        return this.goodsTopnum;
    }

    public void setGoodsTopnum(BigDecimal goodsTopnum){
        this.goodsTopnum = goodsTopnum;
    }
    public BigDecimal getGoodsTopweight(){
        return this.goodsTopweight;
    }

    public void setGoodsTopweight(BigDecimal goodsTopweight){
        this.goodsTopweight = goodsTopweight;
    }
    /**
     * Ordered quantity per the label, with goodsOrdweight for weight.
     */
    public BigDecimal getGoodsOrdnum(){
        return this.goodsOrdnum;
    }

    public void setGoodsOrdnum(BigDecimal goodsOrdnum){
        this.goodsOrdnum = goodsOrdnum;
    }
    public BigDecimal getGoodsOrdweight(){
        return this.goodsOrdweight;
    }

    public void setGoodsOrdweight(BigDecimal goodsOrdweight){
        this.goodsOrdweight = goodsOrdweight;
    }
    /**
     * Unit label for the quantity fields. Nothing in this class converts amounts between units.
     */
    public String getPartsnameNumunit(){
        return this.partsnameNumunit;
    }

    public void setPartsnameNumunit(String partsnameNumunit){
        this.partsnameNumunit = partsnameNumunit;
    }
    /**
     * Unit label for the weight fields, kept apart from the quantity unit.
     */
    public String getPartsnameWeightunit(){
        return this.partsnameWeightunit;
    }

    public void setPartsnameWeightunit(String partsnameWeightunit){
        this.partsnameWeightunit = partsnameWeightunit;
    }
    /**
     * Sale price as BigDecimal. The currency is held in pricesetCurrency, apart from the amount.
     */
    public BigDecimal getPricesetNprice(){
        return this.pricesetNprice;
    }

    public void setPricesetNprice(BigDecimal pricesetNprice){
        this.pricesetNprice = pricesetNprice;
    }
    /**
     * Market price. Whether it is displayed is recorded separately in pricesetMakeshow.
     */
    public BigDecimal getPricesetMakeprice(){
        return this.pricesetMakeprice;
    }

    public void setPricesetMakeprice(BigDecimal pricesetMakeprice){
        this.pricesetMakeprice = pricesetMakeprice;
    }
    /**
     * Base sale price per the label, independent of the sale price above.
     */
    public BigDecimal getPricesetBaseprice(){
        return this.pricesetBaseprice;
    }

    public void setPricesetBaseprice(BigDecimal pricesetBaseprice){
        this.pricesetBaseprice = pricesetBaseprice;
    }
    /**
     * Display flag for the market price kept as text, "0" to hide and "1" to show, per the label.
     */
    public String getPricesetMakeshow(){
        return this.pricesetMakeshow;
    }

    public void setPricesetMakeshow(String pricesetMakeshow){
        this.pricesetMakeshow = pricesetMakeshow;
    }
    /**
     * Sales assessment price per the label.
     */
    public BigDecimal getPricesetAsprice(){
        return this.pricesetAsprice;
    }

    public void setPricesetAsprice(BigDecimal pricesetAsprice){
        this.pricesetAsprice = pricesetAsprice;
    }
    /**
     * Sale mode kept as text: "0" means negotiated and "1" means not negotiated, per the label.
     */
    public String getPricesetType(){
        return this.pricesetType;
    }

    public void setPricesetType(String pricesetType){
        this.pricesetType = pricesetType;
    }
    /**
     * Points value per the label, held as BigDecimal like the prices.
     */
    public BigDecimal getPricesetRefrice(){
        return this.pricesetRefrice;
    }

    public void setPricesetRefrice(BigDecimal pricesetRefrice){
        this.pricesetRefrice = pricesetRefrice;
    }
    /**
     * Concession price per the label.
     */
    public BigDecimal getPricesetPrefprice(){
        return this.pricesetPrefprice;
    }

    public void setPricesetPrefprice(BigDecimal pricesetPrefprice){
        this.pricesetPrefprice = pricesetPrefprice;
    }
    /**
     * Internal price per the label.
     */
    public BigDecimal getPricesetInsideprice(){
        return this.pricesetInsideprice;
    }

    public void setPricesetInsideprice(BigDecimal pricesetInsideprice){
        this.pricesetInsideprice = pricesetInsideprice;
    }
    /**
     * Area code, with its name in areaName, set separately.
     */
    public String getAreaCode(){
        return this.areaCode;
    }

    public void setAreaCode(String areaCode){
        this.areaCode = areaCode;
    }
    public String getAreaName(){
        return this.areaName;
    }

    public void setAreaName(String areaName){
        this.areaName = areaName;
    }
    /**
     * Channel-section name per its label, separate from channelName and from mschannelCode.
     */
    public String getMschannelName(){
        return this.mschannelName;
    }

    public void setMschannelName(String mschannelName){
        this.mschannelName = mschannelName;
    }
    /**
     * Channel-section code, paired with mschannelName.
     */
    public String getMschannelCode(){
        return this.mschannelCode;
    }

    public void setMschannelCode(String mschannelCode){
        this.mschannelCode = mschannelCode;
    }
    /**
     * Warehouse code, with its name in warehouseName. The warehouse list in rsGoodsWhDomainList is
     * held apart.
     */
    public String getWarehouseCode(){
        return this.warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode){
        this.warehouseCode = warehouseCode;
    }
    public String getWarehouseName(){
        return this.warehouseName;
    }

    public void setWarehouseName(String warehouseName){
        this.warehouseName = warehouseName;
    }
    /**
     * Purchase contract number per the label, kept as text.
     */
    public String getGoodsContract(){
        return this.goodsContract;
    }

    public void setGoodsContract(String goodsContract){
        this.goodsContract = goodsContract;
    }
    /**
     * Image URL. dataPicpath holds the physical path of the image, and the two are not derived
     * from each other.
     */
    public String getDataPic(){
        return this.dataPic;
    }

    public void setDataPic(String dataPic){
        this.dataPic = dataPic;
    }
    /**
     * Physical image path, stored independently of dataPic.
     */
    public String getDataPicpath(){
        return this.dataPicpath;
    }

    public void setDataPicpath(String dataPicpath){
        this.dataPicpath = dataPicpath;
    }
    /**
     * Contact person, with the phone number in memberContactPhone.
     */
    public String getMemberContact(){
        return this.memberContact;
    }

    public void setMemberContact(String memberContact){
        this.memberContact = memberContact;
    }
    /**
     * Contact phone. It is included in toString output, so it shows wherever this object is
     * logged.
     */
    public String getMemberContactPhone(){
        return this.memberContactPhone;
    }

    public void setMemberContactPhone(String memberContactPhone){
        this.memberContactPhone = memberContactPhone;
    }
    public String getMemberContactQq(){
        return this.memberContactQq;
    }

    public void setMemberContactQq(String memberContactQq){
        this.memberContactQq = memberContactQq;
    }
    /**
     * Tenant code as text; this class applies no tenant check of its own.
     */
    public String getTenantCode(){
        return this.tenantCode;
    }

    public void setTenantCode(String tenantCode){
        this.tenantCode = tenantCode;
    }
    /**
     * App code per its label, kept as text.
     */
    public String getAppmanageIcode(){
        return this.appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode){
        this.appmanageIcode = appmanageIcode;
    }
    /**
     * Sales channel code per the label. saleChannel and mschannelCode are different fields.
     */
    public String getChannelCode(){
        return this.channelCode;
    }

    public void setChannelCode(String channelCode){
        this.channelCode = channelCode;
    }
    /**
     * Sort order as an Integer, so it is null when unset and unboxing it would then throw.
     */
    public Integer getGoodsSort(){
        return this.goodsSort;
    }

    public void setGoodsSort(Integer goodsSort){
        this.goodsSort = goodsSort;
    }
    /**
     * Merchant's own goods code, separate from goodsShowno and goodsCode.
     */
    public String getGoodsNo(){
        return this.goodsNo;
    }

    public void setGoodsNo(String goodsNo){
        this.goodsNo = goodsNo;
    }
    /**
     * Code for a tender, bidding or group-buy business per the label.
     */
    public String getGinfoCode(){
        return this.ginfoCode;
    }

    public void setGinfoCode(String ginfoCode){
        this.ginfoCode = ginfoCode;
    }
    /**
     * External system code per the label.
     */
    public String getGoodsEocode(){
        return this.goodsEocode;
    }

    public void setGoodsEocode(String goodsEocode){
        this.goodsEocode = goodsEocode;
    }
    /**
     * Original goods code per its label, distinct from goodsOldcode.
     */
    public String getGoodsCodeOld(){
        return this.goodsCodeOld;
    }

    public void setGoodsCodeOld(String goodsCodeOld){
        this.goodsCodeOld = goodsCodeOld;
    }
    /**
     * Resource class as text.
     */
    public String getGoodsClass(){
        return this.goodsClass;
    }

    public void setGoodsClass(String goodsClass){
        this.goodsClass = goodsClass;
    }
    /**
     * Safety quantity per the label, with goodsSeweight as the safety weight.
     */
    public BigDecimal getGoodsSenum(){
        return this.goodsSenum;
    }

    public void setGoodsSenum(BigDecimal goodsSenum){
        this.goodsSenum = goodsSenum;
    }
    public BigDecimal getGoodsSeweight(){
        return this.goodsSeweight;
    }

    public void setGoodsSeweight(BigDecimal goodsSeweight){
        this.goodsSeweight = goodsSeweight;
    }
    /**
     * Designated buyer code per its label.
     */
    public String getMemberBcode(){
        return this.memberBcode;
    }

    public void setMemberBcode(String memberBcode){
        this.memberBcode = memberBcode;
    }
    public String getMemberBname(){
        return this.memberBname;
    }

    public void setMemberBname(String memberBname){
        this.memberBname = memberBname;
    }

	/**
	 * Returns the free-text channel field, or null until setSaleChannel is called.
	 */
	public String getSaleChannel() {
		return saleChannel;
	}

	public void setSaleChannel(String saleChannel) {
		this.saleChannel = saleChannel;
	}


	/**
	 * Returns the channel version only. The sync version has its own getter, getChannelTver.
	 */
	public Integer getChannelVer() {
		return channelVer;
	}

	/**
	 * Changes only channelVer; nothing here increments the version automatically.
	 */
	public void setChannelVer(Integer channelVer) {
		this.channelVer = channelVer;
	}
	/**
	 * An Integer that stays null when no sync version was stored.
	 */
	public Integer getChannelTver() {
		return channelTver;
	}

	public void setChannelTver(Integer channelTver) {
		this.channelTver = channelTver;
	}

	/**
	 * Returns the unlabelled currency field, or null if unset.
	 */
	public String getPricesetCurrency() {
		return pricesetCurrency;
	}

	public void setPricesetCurrency(String pricesetCurrency) {
		this.pricesetCurrency = pricesetCurrency;
	}

	/**
	 * Secondary currency, per the label on its field.
	 */
	public String getPricesetCurrency1() {
		return pricesetCurrency1;
	}

	public void setPricesetCurrency1(String pricesetCurrency1) {
			this.pricesetCurrency1 = pricesetCurrency1;
	}
	/**
	 * Resource description text, with no length limit applied here.
	 */
	public String getGoodsRemark() {
		return goodsRemark;
	}

	public void setGoodsRemark(String goodsRemark) {
		this.goodsRemark = goodsRemark;
	}
	/**
	 * Web description, stored and returned unchanged, and printed in quotes by toString.
	 */
	public String getGoodsWebremark() {
		return goodsWebremark;
	}

	public void setGoodsWebremark(String goodsWebremark) {
		this.goodsWebremark = goodsWebremark;
	}
	/**
	 * Prints every field and every child list. Lists go through their own toString, and goodsList
	 * entries print recursively, so the output grows with nesting depth. Text fields are quoted,
	 * numbers and dates are not, and a null prints as null. goodsList must not contain this object
	 * or any of its ancestors, or printing never ends.
	 */
	@Override
	public String toString() {
		// Field order follows the declarations, except that classtreeFullName comes last. Adding a
		// field requires adding it here by hand.
		return "RsResourceGoodsDomain{" +
				"goodsId=" + goodsId +
				", goodsBillbatch='" + goodsBillbatch + '\'' +
				", spuCode='" + spuCode + '\'' +
				", freightTemCode='" + freightTemCode + '\'' +
				", memberCode='" + memberCode + '\'' +
				", memberMcode='" + memberMcode + '\'' +
				", memberMname='" + memberMname + '\'' +
				", goodsSdate=" + goodsSdate +
				", goodsEdate=" + goodsEdate +
				", goodsDay=" + goodsDay +
				", goodsDayinfo='" + goodsDayinfo + '\'' +
				", memberName='" + memberName + '\'' +
				", memberCcode='" + memberCcode + '\'' +
				", memberCname='" + memberCname + '\'' +
				", goodsCode='" + goodsCode + '\'' +
				", goodsOldcode='" + goodsOldcode + '\'' +
				", dataOpbillstate=" + dataOpbillstate +
				", dataOpnextbillstate=" + dataOpnextbillstate +
				", goodsName='" + goodsName + '\'' +
				", goodsThdate=" + goodsThdate +
				", goodsOdate=" + goodsOdate +
				", goodsHdate=" + goodsHdate +
				", goodsOrigin='" + goodsOrigin + '\'' +
				", goodsSp='" + goodsSp + '\'' +
				", goodsPro='" + goodsPro + '\'' +
				", goodsType='" + goodsType + '\'' +
				", pntreeCode='" + pntreeCode + '\'' +
				", pntreeName='" + pntreeName + '\'' +
				", classtreeCode='" + classtreeCode + '\'' +
				", classtreeName='" + classtreeName + '\'' +
				", classtreeShopcode='" + classtreeShopcode + '\'' +
				", classtreeShopname='" + classtreeShopname + '\'' +
				", partsnameName='" + partsnameName + '\'' +
				", productareaName='" + productareaName + '\'' +
				", goodsMaterial='" + goodsMaterial + '\'' +
				", goodsShowname='" + goodsShowname + '\'' +
				", channelName='" + channelName + '\'' +
				", goodsShowno='" + goodsShowno + '\'' +
				", goodsSpec='" + goodsSpec + '\'' +
				", goodsSpec1='" + goodsSpec1 + '\'' +
				", goodsSpec2='" + goodsSpec2 + '\'' +
				", goodsSpec3='" + goodsSpec3 + '\'' +
				", goodsSpec4='" + goodsSpec4 + '\'' +
				", goodsSpec5='" + goodsSpec5 + '\'' +
				", goodsProperty='" + goodsProperty + '\'' +
				", goodsProperty1='" + goodsProperty1 + '\'' +
				", goodsProperty2='" + goodsProperty2 + '\'' +
				", goodsProperty3='" + goodsProperty3 + '\'' +
				", goodsProperty4='" + goodsProperty4 + '\'' +
				", goodsProperty5='" + goodsProperty5 + '\'' +
				", goodsMinnum=" + goodsMinnum +
				", goodsOneweight=" + goodsOneweight +
				", goodsWeight=" + goodsWeight +
				", goodsNum=" + goodsNum +
				", goodsSupplynum=" + goodsSupplynum +
				", goodsSupplyweight=" + goodsSupplyweight +
				", goodsAhnum=" + goodsAhnum +
				", goodsAhweight=" + goodsAhweight +
				", brandCode='" + brandCode + '\'' +
				", brandName='" + brandName + '\'' +
				", goodsHangnum=" + goodsHangnum +
				", goodsHangweight=" + goodsHangweight +
				", goodsTopnum=" + goodsTopnum +
				", goodsTopweight=" + goodsTopweight +
				", goodsOrdnum=" + goodsOrdnum +
				", goodsOrdweight=" + goodsOrdweight +
				", partsnameNumunit='" + partsnameNumunit + '\'' +
				", partsnameWeightunit='" + partsnameWeightunit + '\'' +
				", pricesetNprice=" + pricesetNprice +
				", pricesetMakeprice=" + pricesetMakeprice +
				", pricesetBaseprice=" + pricesetBaseprice +
				", pricesetMakeshow='" + pricesetMakeshow + '\'' +
				", pricesetAsprice=" + pricesetAsprice +
				", pricesetType='" + pricesetType + '\'' +
				", pricesetRefrice=" + pricesetRefrice +
				", pricesetPrefprice=" + pricesetPrefprice +
				", pricesetInsideprice=" + pricesetInsideprice +
				", areaCode='" + areaCode + '\'' +
				", areaName='" + areaName + '\'' +
				", mschannelName='" + mschannelName + '\'' +
				", mschannelCode='" + mschannelCode + '\'' +
				", warehouseCode='" + warehouseCode + '\'' +
				", warehouseName='" + warehouseName + '\'' +
				", goodsContract='" + goodsContract + '\'' +
				", dataPic='" + dataPic + '\'' +
				", dataPicpath='" + dataPicpath + '\'' +
				", memberContact='" + memberContact + '\'' +
				", memberContactPhone='" + memberContactPhone + '\'' +
				", memberContactQq='" + memberContactQq + '\'' +
				", tenantCode='" + tenantCode + '\'' +
				", appmanageIcode='" + appmanageIcode + '\'' +
				", channelCode='" + channelCode + '\'' +
				", goodsSort=" + goodsSort +
				", goodsNo='" + goodsNo + '\'' +
				", ginfoCode='" + ginfoCode + '\'' +
				", goodsEocode='" + goodsEocode + '\'' +
				", goodsCodeOld='" + goodsCodeOld + '\'' +
				", goodsClass='" + goodsClass + '\'' +
				", goodsSenum=" + goodsSenum +
				", goodsSeweight=" + goodsSeweight +
				", memberBcode='" + memberBcode + '\'' +
				", memberBname='" + memberBname + '\'' +
				", channelVer=" + channelVer +
				", channelTver=" + channelTver +
				", pricesetCurrency='" + pricesetCurrency + '\'' +
				", pricesetCurrency1='" + pricesetCurrency1 + '\'' +
				", goodsRemark='" + goodsRemark + '\'' +
				", goodsWebremark='" + goodsWebremark + '\'' +
				", rsGoodsFileDomainList=" + rsGoodsFileDomainList +
				", rsGoodsRelDomainList=" + rsGoodsRelDomainList +
				", rsSkuDomainList=" + rsSkuDomainList +
				", goodsList=" + goodsList +
				", rsSpecValueDomainList=" + rsSpecValueDomainList +
				", rsPropertiesValueDomainList=" + rsPropertiesValueDomainList +
				", delSkuId=" + delSkuId +
				", saleChannel='" + saleChannel + '\'' +
				", rsGoodsShopDomainList=" + rsGoodsShopDomainList +
				", rsGoodsWhDomainList=" + rsGoodsWhDomainList +
				", dataState=" + dataState +
				", classtreeFullName='" + classtreeFullName + '\'' +
				'}';
	}
}
