/*
 * Holds the data of one goods line in an inbound or outbound stock record as private fields, each
 * reached through a getter and setter pair that reads or writes it directly. No method validates,
 * converts or derives a value, so a field keeps whatever was last passed in, null included. The
 * fields declare no initial values, so each starts as null. Most fields carry a @ColumnName label,
 * and several labels repeat across fields, so a label alone does not pick out one field. The class
 * implements Serializable, so the fields declared here are written out by Java serialization.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 出入库-商品信息 领域对象
 * */
public class RsOpstoreGoodsDomain extends BaseDomain implements Serializable {
	
	/**
	 * Pins the serialization version so instances written by one build of this class can still be
	 * read by another; changing the value, or deleting it so the JVM computes one from the class
	 * shape, makes earlier serialized instances fail to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = 8695129708765951637L;
	
	/**
	 * 出入库商品组id
	 **/
	private Integer opstoreGoodsId;
	
	
	/**
	 * 出入库商品组编码
	 **/
	@ColumnName("代码")
	private String opstoreGoodsCode;
	
	
	/**
	 * 出入库单编码
	 **/
	@ColumnName("代码")
	private String opstoreCode;
	
	
	/**
	 * 出入库商品组外部编码
	 *  
	 **/
	@ColumnName("OLD出入库代码")
	private String opstoreGoodsOcode;
	
	
	/**
	 * 出入库单OLD代码
	 *  
	 **/
	@ColumnName("OLD代码")
	private String opstoreOldcode;
	
	
	/**
	 * 商家代码
	 *  
	 **/
	@ColumnName("商家代码")
	private String memberBcode;
	
	
	/**
	 * 商家名称
	 *  
	 **/
	@ColumnName("商家名称")
	private String memberBname;
	
	
	/**
	 * 卖家代码
	 *  
	 **/
	@ColumnName("卖家代码")
	private String memberCode;
	
	
	/**
	 * 卖家名称
	 *  
	 **/
	@ColumnName("卖家名称")
	private String memberName;
	
	
	/**
	 * 0正常库存1冻结库存
	 *  
	 **/
	@ColumnName("0正常库存1冻结库存")
	private String storeType;
	
	
	/**
	 * 0出1入
	 **/
	@ColumnName("0出1入")
	private String opstoreDir;
	
	
	/**
	 * 库位
	 *  
	 **/
	@ColumnName("库位")
	private String storeWhlocal;
	
	
	/**
	 * SPUCODE
	 *  
	 **/
	@ColumnName("SPUCODE")
	private String spuCode;
	
	
	/**
	 * 商品代码
	 **/
	@ColumnName("商品代码")
	private String goodsCode;
	
	
	/**
	 * 商品名称
	 *  
	 **/
	@ColumnName("商品名称")
	private String goodsName;
	
	
	/**
	 * 供应商代码
	 *  
	 **/
	@ColumnName("供应商代码")
	private String memberCcode;
	
	
	/**
	 * 供应商名称
	 *  
	 **/
	@ColumnName("供应商名称")
	private String memberCname;
	
	
	/**
	 * 外系统商品代码
	 *  
	 **/
	@ColumnName("外系统商品代码")
	private String goodsEocode;
	
	
	/**
	 * 货号/商品编码
	 *  
	 **/
	@ColumnName("货号/商品编码")
	private String goodsNo;
	
	
	/**
	 * 品牌CODE
	 *  
	 **/
	@ColumnName("品牌CODE")
	private String brandCode;
	
	
	/**
	 * 品牌名称
	 *  
	 **/
	@ColumnName("品牌名称")
	private String brandName;
	
	
	/**
	 * 分类代码
	 *  
	 **/
	@ColumnName("分类代码")
	private String classtreeCode;
	
	
	/**
	 * 商品分类名称
	 *  
	 **/
	@ColumnName("商品分类名称")
	private String classtreeName;
	
	
	/**
	 * 大类
	 *  
	 **/
	@ColumnName("大类")
	private String pntreeCode;
	
	
	/**
	 * 大类
	 *  
	 **/
	@ColumnName("大类")
	private String pntreeName;
	
	
	/**
	 * 品名
	 *  
	 **/
	@ColumnName("品名")
	private String partsnameName;
	
	
	/**
	 * 产地
	 *  
	 **/
	@ColumnName("产地")
	private String productareaName;
	
	
	/**
	 * 材质
	 *  
	 **/
	@ColumnName("材质")
	private String goodsMaterial;
	
	
	/**
	 * 规格
	 *  
	 **/
	@ColumnName("规格")
	private String goodsSpec;
	
	
	/**
	 * 规格1
	 *  
	 **/
	@ColumnName("规格1")
	private String goodsSpec1;
	
	
	/**
	 * 规格2
	 *  
	 **/
	@ColumnName("规格2")
	private String goodsSpec2;
	
	
	/**
	 * 规格3
	 *  
	 **/
	@ColumnName("规格3")
	private String goodsSpec3;
	
	
	/**
	 * 规格4
	 *  
	 **/
	@ColumnName("规格4")
	private String goodsSpec4;
	
	
	/**
	 * 规格5
	 *  
	 **/
	@ColumnName("规格5")
	private String goodsSpec5;
	
	
	/**
	 * 物资属性
	 *  
	 **/
	@ColumnName("物资属性")
	private String goodsProperty;
	
	
	/**
	 * 物资属性1
	 *  
	 **/
	@ColumnName("物资属性1")
	private String goodsProperty1;
	
	
	/**
	 * 物资属性2
	 *  
	 **/
	@ColumnName("物资属性2")
	private String goodsProperty2;
	
	
	/**
	 * 物资属性3
	 *  
	 **/
	@ColumnName("物资属性3")
	private String goodsProperty3;
	
	
	/**
	 * 物资属性4
	 *  
	 **/
	@ColumnName("物资属性4")
	private String goodsProperty4;
	
	
	/**
	 * 物资属性5
	 *  
	 **/
	@ColumnName("物资属性5")
	private String goodsProperty5;
	
	
	/**
	 * 商品数量1
	 *  
	 **/
	@ColumnName("商品数量1")
	private BigDecimal goodsNum1;
	
	
	/**
	 * 数量单位
	 *  
	 **/
	@ColumnName("数量单位")
	private String partsnameNumunit1;
	
	
	/**
	 * 商品数量
	 *  
	 **/
	@ColumnName("商品数量")
	private BigDecimal goodsNum;
	
	
	/**
	 * 可供数量
	 *  
	 **/
	@ColumnName("可供数量")
	private BigDecimal goodsSupplynum;
	
	
	/**
	 * 可供重量
	 *  
	 **/
	@ColumnName("可供重量")
	private BigDecimal goodsSupplyweight;
	
	
	/**
	 * 锁定数量
	 *  
	 **/
	@ColumnName("锁定数量")
	private BigDecimal goodsSnum;
	
	
	/**
	 * 锁定重量
	 *  
	 **/
	@ColumnName("锁定重量")
	private BigDecimal goodsSweight;
	
	
	/**
	 * 最小购买量
	 *  
	 **/
	@ColumnName("最小购买量")
	private BigDecimal goodsMinnum;
	
	
	/**
	 * 单重
	 *  
	 **/
	@ColumnName("单重")
	private BigDecimal goodsOneweight;
	
	
	/**
	 * 数量单位
	 *  
	 **/
	@ColumnName("数量单位")
	private String partsnameNumunit;
	
	
	/**
	 * 重量单位
	 *  
	 **/
	@ColumnName("重量单位")
	private String partsnameWeightunit;
	
	
	/**
	 * 重量
	 *  
	 **/
	@ColumnName("重量")
	private BigDecimal goodsWeight;
	
	
	/**
	 * 当前价/挂牌价
	 *  
	 **/
	@ColumnName("当前价/挂牌价")
	private BigDecimal pricesetNprice;
	
	
	/**
	 * 销售定价/一口价
	 *  
	 **/
	@ColumnName("销售定价/一口价")
	private BigDecimal pricesetMakeprice;
	
	
	/**
	 * 销售底价
	 *  
	 **/
	@ColumnName("销售底价")
	private BigDecimal pricesetBaseprice;
	
	
	/**
	 * 销售考核价
	 *  
	 **/
	@ColumnName("销售考核价")
	private BigDecimal pricesetAsprice;
	
	
	/**
	 * 积分
	 *  
	 **/
	@ColumnName("积分")
	private BigDecimal pricesetRefrice;
	
	
	/**
	 * 可让价
	 *  
	 **/
	@ColumnName("可让价")
	private BigDecimal pricesetPrefprice;
	
	
	/**
	 * 内部价
	 *  
	 **/
	@ColumnName("内部价")
	private BigDecimal pricesetInsideprice;
	
	
	/**
	 * 采购价
	 *  
	 **/
	@ColumnName("采购价")
	private BigDecimal pricesetPurrice;
	
	
	/**
	 * 0商品库存1仓库库存
	 *  
	 **/
	@ColumnName("0商品库存1仓库库存")
	private String storeGoodsType;
	
	
	/**
	 * 出入库类型
	 *  
	 **/
	@ColumnName("出入库类型")
	private String storeGoodsBtype;
	
	
	/**
	 * 操作员代码
	 *  
	 **/
	@ColumnName("操作员代码")
	private String operatorCode;
	
	
	/**
	 * 销售渠道代码
	 *  
	 **/
	@ColumnName("销售渠道代码")
	private String channelCode;
	
	
	/**
	 * 销售渠道名称
	 *  
	 **/
	@ColumnName("销售渠道名称")
	private String channelName;
	
	
	/**
	 * 地区代码
	 *  
	 **/
	@ColumnName("地区代码")
	private String areaCode;
	
	
	/**
	 * 地区名称
	 *  
	 **/
	@ColumnName("地区名称")
	private String areaName;
	
	
	/**
	 * 外系统代码
	 *  
	 **/
	@ColumnName("外系统代码")
	private String opstoreGoodsEocode;
	
	
	/**
	 * 仓库代码
	 *  
	 **/
	@ColumnName("仓库代码")
	private String warehouseCode;
	
	
	/**
	 * 仓库名称
	 *  
	 **/
	@ColumnName("仓库名称")
	private String warehouseName;
	
	
	/**
	 * 采购合同号
	 *  
	 **/
	@ColumnName("采购合同号")
	private String goodsContract;
	
	
	/**
	 * 图片地址URL
	 *  
	 **/
	@ColumnName("图片地址URL")
	private String dataPic;
	
	
	/**
	 * 图片物理地址
	 *  
	 **/
	@ColumnName("图片物理地址")
	private String dataPicpath;
	
	
	/**
	 * 租户ID
	 *  
	 **/
	@ColumnName("租户ID")
	private String tenantCode;
	
	
	/**
	 * 资源描述
	 *  
	 **/
	@ColumnName("资源描述")
	private String goodsRemark;
	
	
	/**
	 * 资源描述
	 *  
	 **/
	@ColumnName("资源描述")
	private String goodsWebremark;
	
	

	/**
	 * The id is a boxed Integer, so it reads as null until set; callers that unbox it to int must
	 * check for null first or get a NullPointerException.
	 */
	public Integer getOpstoreGoodsId() {
		return opstoreGoodsId;
	}
	
	public void setOpstoreGoodsId(Integer opstoreGoodsId) {
		this.opstoreGoodsId = opstoreGoodsId;
	}
	
	
	public String getOpstoreGoodsCode() {
		return opstoreGoodsCode;
	}
	
	public void setOpstoreGoodsCode(String opstoreGoodsCode) {
		this.opstoreGoodsCode = opstoreGoodsCode;
	}
	
	
	/**
	 * This is read and written independently of opstoreGoodsCode; nothing here keeps this line's
	 * record code in step with the record it belongs to.
	 */
	public String getOpstoreCode() {
		return opstoreCode;
	}
	
	public void setOpstoreCode(String opstoreCode) {
		this.opstoreCode = opstoreCode;
	}
	
	
	/**
	 * opstoreGoodsOcode, opstoreOldcode and opstoreGoodsEocode further down are three separate
	 * codes, and setting one never touches the others.
	 */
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
	
	
	/**
	 * The code and name pairs (memberBcode and memberBname, memberCode and memberName, memberCcode
	 * and memberCname) are stored separately, so a setter changes only its own half and the pair
	 * can disagree if only one is updated.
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
	
	
	/**
	 * The value is stored as a String, so the setter accepts any text, including null or values
	 * outside the two codes the label lists; callers testing it compare against the strings "0"
	 * and "1", not numbers.
	 */
	public String getStoreType() {
		return storeType;
	}
	
	public void setStoreType(String storeType) {
		this.storeType = storeType;
	}
	
	
	/**
	 * This is also a String code; as with storeType, no check limits it to the two directions the
	 * label names, and nothing ties it to the sign of the quantity fields.
	 */
	public String getOpstoreDir() {
		return opstoreDir;
	}
	
	public void setOpstoreDir(String opstoreDir) {
		this.opstoreDir = opstoreDir;
	}
	
	
	/**
	 * The location is free text with no format check, and it is not checked against warehouseCode.
	 */
	public String getStoreWhlocal() {
		return storeWhlocal;
	}
	
	public void setStoreWhlocal(String storeWhlocal) {
		this.storeWhlocal = storeWhlocal;
	}
	
	
	public String getSpuCode() {
		return spuCode;
	}
	
	public void setSpuCode(String spuCode) {
		this.spuCode = spuCode;
	}
	
	
	/**
	 * goodsCode, goodsEocode and goodsNo are three independent identifiers; none is derived from
	 * another, and each setter changes only its own field.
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
	
	
	public String getGoodsEocode() {
		return goodsEocode;
	}
	
	public void setGoodsEocode(String goodsEocode) {
		this.goodsEocode = goodsEocode;
	}
	
	
	public String getGoodsNo() {
		return goodsNo;
	}
	
	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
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
	
	
	/**
	 * As with the other code and name pairs, the category code and its name are set separately and
	 * never looked up from each other.
	 */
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
	 * goodsSpec and the numbered goodsSpec1 to goodsSpec5 are six separate String slots; nothing
	 * here combines the numbered ones into goodsSpec or requires them to be filled in order.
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
	 * This follows the same pattern as the spec fields: goodsProperty plus goodsProperty1 to
	 * goodsProperty5, each stored and returned on its own.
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
	 * goodsNum1 pairs with partsnameNumunit1, and goodsNum with partsnameNumunit; the code does
	 * not convert between the two units or check that the two quantities agree.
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
	 * BigDecimal values are immutable, so storing the caller's reference as given cannot let the
	 * caller change this field afterwards; null is accepted and reads back as null.
	 */
	public BigDecimal getGoodsNum() {
		return goodsNum;
	}
	
	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}
	
	
	/**
	 * The available and locked amounts are stored, not computed: nothing here derives
	 * goodsSupplynum or goodsSnum from goodsNum, so a caller that changes one must update the
	 * others itself.
	 */
	public BigDecimal getGoodsSupplynum() {
		return goodsSupplynum;
	}
	
	public void setGoodsSupplynum(BigDecimal goodsSupplynum) {
		this.goodsSupplynum = goodsSupplynum;
	}
	
	
	/**
	 * Weights work the same way: goodsSupplyweight, goodsSweight and goodsWeight are independent
	 * and can fall out of step with the matching counts.
	 */
	public BigDecimal getGoodsSupplyweight() {
		return goodsSupplyweight;
	}
	
	public void setGoodsSupplyweight(BigDecimal goodsSupplyweight) {
		this.goodsSupplyweight = goodsSupplyweight;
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
	
	
	/**
	 * The minimum is held as given; no comparison against goodsNum or goodsSupplynum is made when
	 * any of them is set.
	 */
	public BigDecimal getGoodsMinnum() {
		return goodsMinnum;
	}
	
	public void setGoodsMinnum(BigDecimal goodsMinnum) {
		this.goodsMinnum = goodsMinnum;
	}
	
	
	/**
	 * The unit weight is not used to compute goodsWeight. For example, setting goodsNum to 10 and
	 * goodsOneweight to 2.5 leaves goodsWeight at whatever was last set, not 25.
	 */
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
	
	
	/**
	 * This names the unit for the weight fields as plain text; the weight getters return bare
	 * BigDecimal values with no unit attached.
	 */
	public String getPartsnameWeightunit() {
		return partsnameWeightunit;
	}
	
	public void setPartsnameWeightunit(String partsnameWeightunit) {
		this.partsnameWeightunit = partsnameWeightunit;
	}
	
	
	/**
	 * The scale of the stored BigDecimal is kept as passed, and BigDecimal.equals treats 2.5 and
	 * 2.50 as different, so weights are compared with compareTo.
	 */
	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}
	
	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}
	
	
	/**
	 * The eight price fields are independent BigDecimal values; no ordering, such as the base
	 * price staying below the listed price, is enforced here, and negatives or null pass through
	 * unchanged.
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
	 * This is typed as BigDecimal like the prices although its label says points; it is stored and
	 * returned unchanged.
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
	
	
	public BigDecimal getPricesetPurrice() {
		return pricesetPurrice;
	}
	
	public void setPricesetPurrice(BigDecimal pricesetPurrice) {
		this.pricesetPurrice = pricesetPurrice;
	}
	
	
	/**
	 * This is another String code with two values named in its label, unchecked like storeType,
	 * and it is kept separate from both storeType and storeGoodsBtype.
	 */
	public String getStoreGoodsType() {
		return storeGoodsType;
	}
	
	public void setStoreGoodsType(String storeGoodsType) {
		this.storeGoodsType = storeGoodsType;
	}
	
	
	/**
	 * The type is a free String; this class holds no list of allowed values.
	 */
	public String getStoreGoodsBtype() {
		return storeGoodsBtype;
	}
	
	public void setStoreGoodsBtype(String storeGoodsBtype) {
		this.storeGoodsBtype = storeGoodsBtype;
	}
	
	
	public String getOperatorCode() {
		return operatorCode;
	}
	
	public void setOperatorCode(String operatorCode) {
		this.operatorCode = operatorCode;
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
	
	
	/**
	 * The area code and area name, like the channel code and name above, are set independently and
	 * can disagree.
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
	 * This is distinct from goodsEocode above despite the similar label; setting either one leaves
	 * the other unchanged.
	 */
	public String getOpstoreGoodsEocode() {
		return opstoreGoodsEocode;
	}
	
	public void setOpstoreGoodsEocode(String opstoreGoodsEocode) {
		this.opstoreGoodsEocode = opstoreGoodsEocode;
	}
	
	
	public String getWarehouseCode() {
		return warehouseCode;
	}
	
	/**
	 * The setter stores the code as given and does not clear or check storeWhlocal or
	 * warehouseName.
	 */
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
	 * dataPic and dataPicpath are two strings set separately; nothing keeps them pointing at the
	 * same image or checks that either exists.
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
	
	
	/**
	 * The value is typed String even though the field comment calls it an ID, and it is stored and
	 * returned like every other field.
	 */
	public String getTenantCode() {
		return tenantCode;
	}
	
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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
	
	/**
	 * As with every setter here, the value replaces the old one without any check, so passing null
	 * clears the field.
	 */
	public void setGoodsWebremark(String goodsWebremark) {
		this.goodsWebremark = goodsWebremark;
	}
	


}
