package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/** 商品库存保存domain
 */
public class RsSkuStoreDomain extends BaseDomain implements Serializable{
	
	/**
	 * SKU stock change record: each row holds before, change and after values for both stock and
	 * available quantity.
	 */
	@ColumnName("主键")
	private Integer storeId;
	private String storeCode;
	/**
	 * The store type codes 1 to 8 are listed in this label; this class does not check the range.
	 */
	@ColumnName("库存类型：1订单申请2订单撤销3审核通过4审核驳回5发货6完成发货7重新提审8商品库存维护")
	private Integer storeType;
	private String skuCode;
	private String skuNo;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * For example, an origin of 10 with a signed change of -3 gives a last value of 7; this class
	 * stores all three without checking that they agree.
	 */
	@ColumnName("原库存数量")
	private Integer storeNumOrigin;
	/**
	 * storeNumUpdate is the amount of change, and storeNumUpdateValue carries the sign, so the
	 * direction of change is read from storeNumUpdateValue.
	 */
	@ColumnName("库存更新量")
	private Integer storeNumUpdate;
	@ColumnName("更新后库存量")
	private Integer storeNumLast;
	@ColumnName("库存量更新量：带正负号")
	private Integer storeNumUpdateValue;
	/**
	 * The supply fields follow the same origin, change and last pattern as the stock fields, but
	 * apply to available quantity.
	 */
	@ColumnName("原可用量")
	private Integer supplyNumOrigin;
	@ColumnName("可用量更新量")
	private Integer supplyNumUpdate;
	/**
	 * The field name is spelled Vallue, and the getter and setter use the same spelling, so any
	 * mapping by name must use it too.
	 */
	@ColumnName("可用量更新值：带正负号")
	private Integer supplyNumUpdateVallue;
	@ColumnName("更新后可用量")
	private Integer supplyNumLast;
	
	private String memo;
	private String contractBillcode;
	private String contractGoodsCode;

	@ColumnName("业务描述")
	private String storeDesc;
	@ColumnName("扩展字段1")
	private String storeExtend1;
	private String storeExtend2;
	
	/**
	 * Unlike RsContractMtDomain, tenantCode here has no ColumnName label.
	 */
	private String tenantCode;
	private String storeExtend3;
	private String storeExtend4;
	private String storeExtend5;


	/**
	 * @return the tenantCode
	 */
	public String getTenantCode() {
		return tenantCode;
	}
	/**
	 * @param tenantCode the tenantCode to set
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	/**
	 * @return the storeExtend3
	 */
	public String getStoreExtend3() {
		return storeExtend3;
	}
	/**
	 * @param storeExtend3 the storeExtend3 to set
	 */
	public void setStoreExtend3(String storeExtend3) {
		this.storeExtend3 = storeExtend3;
	}
	/**
	 * @return the storeExtend4
	 */
	public String getStoreExtend4() {
		return storeExtend4;
	}
	/**
	 * @param storeExtend4 the storeExtend4 to set
	 */
	public void setStoreExtend4(String storeExtend4) {
		this.storeExtend4 = storeExtend4;
	}
	/**
	 * @return the storeExtend5
	 */
	public String getStoreExtend5() {
		return storeExtend5;
	}
	/**
	 * @param storeExtend5 the storeExtend5 to set
	 */
	public void setStoreExtend5(String storeExtend5) {
		this.storeExtend5 = storeExtend5;
	}
	/**
	 * Gives the signed stock change; a negative value means stock went down.
	 */
	public Integer getStoreNumUpdateValue() {
		return storeNumUpdateValue;
	}
	/**
	 * @param storeNumUpdateValue the storeNumUpdateValue to set
	 */
	public void setStoreNumUpdateValue(Integer storeNumUpdateValue) {
		this.storeNumUpdateValue = storeNumUpdateValue;
	}
	/**
	 * @return the contractGoodsCode
	 */
	public String getContractGoodsCode() {
		return contractGoodsCode;
	}
	/**
	 * @param contractGoodsCode the contractGoodsCode to set
	 */
	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
	}
	/**
	 * @return the storeNumOrigin
	 */
	public Integer getStoreNumOrigin() {
		return storeNumOrigin;
	}
	/**
	 * @param storeNumOrigin the storeNumOrigin to set
	 */
	public void setStoreNumOrigin(Integer storeNumOrigin) {
		this.storeNumOrigin = storeNumOrigin;
	}
	/**
	 * @return the storeNumUpdate
	 */
	public Integer getStoreNumUpdate() {
		return storeNumUpdate;
	}
	/**
	 * @param storeNumUpdate the storeNumUpdate to set
	 */
	public void setStoreNumUpdate(Integer storeNumUpdate) {
		this.storeNumUpdate = storeNumUpdate;
	}
	/**
	 * @return the storeNumLast
	 */
	public Integer getStoreNumLast() {
		return storeNumLast;
	}
	/**
	 * @param storeNumLast the storeNumLast to set
	 */
	public void setStoreNumLast(Integer storeNumLast) {
		this.storeNumLast = storeNumLast;
	}
	/**
	 * @return the supplyNumOrigin
	 */
	public Integer getSupplyNumOrigin() {
		return supplyNumOrigin;
	}
	/**
	 * @param supplyNumOrigin the supplyNumOrigin to set
	 */
	public void setSupplyNumOrigin(Integer supplyNumOrigin) {
		this.supplyNumOrigin = supplyNumOrigin;
	}
	/**
	 * @return the supplyNumUpdate
	 */
	public Integer getSupplyNumUpdate() {
		return supplyNumUpdate;
	}
	/**
	 * @param supplyNumUpdate the supplyNumUpdate to set
	 */
	public void setSupplyNumUpdate(Integer supplyNumUpdate) {
		this.supplyNumUpdate = supplyNumUpdate;
	}
	/**
	 * @return the supplyNumUpdateVallue
	 */
	public Integer getSupplyNumUpdateVallue() {
		return supplyNumUpdateVallue;
	}
	/**
	 * @param supplyNumUpdateVallue the supplyNumUpdateVallue to set
	 */
	public void setSupplyNumUpdateVallue(Integer supplyNumUpdateVallue) {
		this.supplyNumUpdateVallue = supplyNumUpdateVallue;
	}
	/**
	 * @return the supplyNumLast
	 */
	public Integer getSupplyNumLast() {
		return supplyNumLast;
	}
	/**
	 * @param supplyNumLast the supplyNumLast to set
	 */
	public void setSupplyNumLast(Integer supplyNumLast) {
		this.supplyNumLast = supplyNumLast;
	}
	/**
	 * @return the gmtModified
	 */
	public Date getGmtModified() {
		return gmtModified;
	}
	/**
	 * @param gmtModified the gmtModified to set
	 */
	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}
	/**
	 * @return the memo
	 */
	public String getMemo() {
		return memo;
	}
	/**
	 * @param memo the memo to set
	 */
	public void setMemo(String memo) {
		this.memo = memo;
	}
	/**
	 * @return the contractBillcode
	 */
	public String getContractBillcode() {
		return contractBillcode;
	}
	/**
	 * @param contractBillcode the contractBillcode to set
	 */
	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}
	/**
	 * @return the storeDesc
	 */
	public String getStoreDesc() {
		return storeDesc;
	}
	/**
	 * @param storeDesc the storeDesc to set
	 */
	public void setStoreDesc(String storeDesc) {
		this.storeDesc = storeDesc;
	}
	/**
	 * @return the storeExtend1
	 */
	public String getStoreExtend1() {
		return storeExtend1;
	}
	/**
	 * @param storeExtend1 the storeExtend1 to set
	 */
	public void setStoreExtend1(String storeExtend1) {
		this.storeExtend1 = storeExtend1;
	}
	/**
	 * @return the storeExtend2
	 */
	public String getStoreExtend2() {
		return storeExtend2;
	}
	/**
	 * @param storeExtend2 the storeExtend2 to set
	 */
	public void setStoreExtend2(String storeExtend2) {
		this.storeExtend2 = storeExtend2;
	}
	
	/**
	 * @return the storeId
	 */
	public Integer getStoreId() {
		return storeId;
	}
	/**
	 * @param storeId the storeId to set
	 */
	public void setStoreId(Integer storeId) {
		this.storeId = storeId;
	}
	/**
	 * @return the storeCode
	 */
	public String getStoreCode() {
		return storeCode;
	}
	/**
	 * @param storeCode the storeCode to set
	 */
	public void setStoreCode(String storeCode) {
		this.storeCode = storeCode;
	}
	/**
	 * @return the storeType
	 */
	public Integer getStoreType() {
		return storeType;
	}
	/**
	 * @param storeType the storeType to set
	 */
	public void setStoreType(Integer storeType) {
		this.storeType = storeType;
	}
	/**
	 * @return the skuCode
	 */
	public String getSkuCode() {
		return skuCode;
	}
	/**
	 * @param skuCode the skuCode to set
	 */
	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	/**
	 * @return the skuNo
	 */
	public String getSkuNo() {
		return skuNo;
	}
	/**
	 * @param skuNo the skuNo to set
	 */
	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}
	/**
	 * @return the gmtCreate
	 */
	public Date getGmtCreate() {
		return gmtCreate;
	}
	/**
	 * @param gmtCreate the gmtCreate to set
	 */
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}
}
