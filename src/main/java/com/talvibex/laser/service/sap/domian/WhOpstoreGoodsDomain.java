/*
 * Describes one goods line of a store bill: the item's identity and catalogue data, its amount and
 * weight with their units, the member parties, and a list of WhOpstoreSkuDomain rows beneath it.
 * WhOpstoreGoodsReDomain extends it with a second SKU list, so code typed against this class also
 * receives those reply lines, which still carry this first list. Each field is a plain bean
 * property with no checks or defaults, and unset values read as null.
 */
package com.talvibex.laser.service.sap.domian;

import java.math.BigDecimal;
import java.util.List;

/**
 * 出入库单商品 of a store bill for SAP
 */
public class WhOpstoreGoodsDomain {

	private String brandCode;
	private String brandName;
	private String channelName;
	private String classtreeCode;
	private String classtreeName;
	/**
	 * Picture name and picture path are separate strings, and setting one does not set the other.
	 */
	private String dataPic;
	private String dataPicpath;
	private String goodsEocode;
	private String goodsMaterial;
	private String goodsName;
	private String goodsNo;
	/**
	 * Amount of this line as an exact decimal. It is stored as given and is not summed from the
	 * SKU rows.
	 */
	private BigDecimal goodsNum;
	/**
	 * Property slots run from 2 to 5 only, and each is an independent string whose meaning this
	 * class does not fix.
	 */
	private String goodsProperty2;
	private String goodsProperty3;
	private String goodsProperty4;
	private String goodsProperty5;
	/**
	 * The spec slots present are 1, 2, 4 and 5, so code that maps specs by index has only these
	 * four to fill.
	 */
	private String goodsSpec1;
	private String goodsSpec2;
	private String goodsSpec4;
	private String goodsSpec5;
	private BigDecimal goodsWeight;
	/**
	 * Three member code-and-name pairs are held. Each field is set on its own, so a code and its
	 * name can disagree if only one of them is updated.
	 */
	private String memberBcode;
	private String memberBname;
	private String memberCcode;
	private String memberCname;
	private String memberCode;
	private String memberName;
	/**
	 * Code of this goods line. Nothing here ties it to the bill's own code fields.
	 */
	private String opstoreGoodsCode;
	/**
	 * Unit names are plain strings kept apart from goodsNum and goodsWeight. Nothing here converts
	 * or checks them, so a reader must take each amount together with its unit field.
	 */
	private String partsnameNumunit;
	private String partsnameWeightunit;
	/**
	 * Stored as free text; no allowed values are checked.
	 */
	private String sendType;
	private String tenantCode;
	private String warehouseCode;
	/**
	 * SKU rows of this line. WhOpstoreGoodsReDomain keeps its reply rows in a separate list, so
	 * the two lists are filled independently.
	 */
	private List<WhOpstoreSkuDomain> whOpstoreSkuDomainList;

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

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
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

	public String getGoodsEocode() {
		return goodsEocode;
	}

	public void setGoodsEocode(String goodsEocode) {
		this.goodsEocode = goodsEocode;
	}

	public String getGoodsMaterial() {
		return goodsMaterial;
	}

	public void setGoodsMaterial(String goodsMaterial) {
		this.goodsMaterial = goodsMaterial;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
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

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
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

	public String getOpstoreGoodsCode() {
		return opstoreGoodsCode;
	}

	public void setOpstoreGoodsCode(String opstoreGoodsCode) {
		this.opstoreGoodsCode = opstoreGoodsCode;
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

	public String getSendType() {
		return sendType;
	}

	public void setSendType(String sendType) {
		this.sendType = sendType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	/**
	 * Returns the held list itself, not a copy, so edits made through it change this line.
	 */
	public List<WhOpstoreSkuDomain> getWhOpstoreSkuDomainList() {
		return whOpstoreSkuDomainList;
	}

	/**
	 * Stores the given list by reference; passing null makes the getter return null.
	 */
	public void setWhOpstoreSkuDomainList(List<WhOpstoreSkuDomain> whOpstoreSkuDomainList) {
		this.whOpstoreSkuDomainList = whOpstoreSkuDomainList;
	}
}
