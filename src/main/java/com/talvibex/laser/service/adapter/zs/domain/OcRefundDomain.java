/*
 * Holds one refund or return document as a plain bean: header codes, channel, member and buyer
 * details, payment and pickup modes, totals and tenant, plus two child lists, one of goods lines
 * and one of attached files. Most fields carry a ColumnName annotation whose Chinese label names
 * the value; refundType, packageBillno and both lists carry none. Every accessor reads or writes a
 * single field with no checks or conversion, so every field starts null and stays null until its
 * setter is called. The goods and file line types it lists are also Serializable BaseDomain beans.
 */
package com.talvibex.laser.service.adapter.zs.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class OcRefundDomain  extends BaseDomain implements Serializable {
	/**
	 * Fixed stream version for serialized instances; changing it makes data serialized under the
	 * old value fail to deserialize into this class.
	 */
	private static final long serialVersionUID = -6449454444242952252L;

	
	@ColumnName("退货单据号")
	private String refundCode;
		
	@ColumnName("关联退单单据号")
	private String refundNcode;
	
	/**
	 * Unlike its neighbours this field has no ColumnName label, so anything that works only from
	 * the labels has nothing to go on for it.
	 */
	private String refundType;
	
	/**
	 * The label lists the allowed initiators as 0 user, 1 platform, 2 merchant; the value is a
	 * String, so these arrive as the text "0", "1" or "2", not as numbers.
	 */
	@ColumnName("发起方0用户1平台2商家")
	private String refundUsertype;
	
	@ColumnName("渠道代码")
	private String channelCode;
	
	@ColumnName("渠道名称")
	private String channelName;
	
	@ColumnName("原合同单据号")
	private String contractBillcode;
	
	@ColumnName("关联单据号")
	private String contractNbillcode;
	
	@ColumnName("关联订单批次")
	private String contractNbbillcode;
	
	@ColumnName("会员代码")
	private String memberCode;
	
	@ColumnName("会员名称")
	private String memberName;
	
	@ColumnName("买家代码")
	private String memberBcode;//买家编号
	
	@ColumnName("买家名称")
	private String memberBname;//买家名称
	
	/**
	 * This field carries the same 买家代码 label as memberBcode, and memberCname the same label as
	 * memberBname, so only the field names tell the two pairs apart.
	 */
	@ColumnName("买家代码")
	private String memberCcode;
	
	@ColumnName("买家名称")
	private String memberCname;
	
	@ColumnName("原订单批次")
	private String contractBbillcode;
	
	@ColumnName("付款方式：场内、场外，即线上、线下")
	private String contractPmode;//付款方式：场内、场外，即线上、线下
	
	@ColumnName("提货方式")
	private String contractPumode;//提货方式
	
	/**
	 * Quantity, weight and the logistics fee below are BigDecimal and null until set; no method
	 * here totals them from the goods list, so they hold whatever the caller stores.
	 */
	@ColumnName("数量")
	private BigDecimal goodsNum;
	
	@ColumnName("重量")
	private BigDecimal goodsWeight;
	
	@ColumnName("合同备注")
	private String contractRemark;
	
	@ColumnName("物流费用")
	private BigDecimal goodsLogmoney;
	
	/**
	 * Tenant code is a String like the other codes and, as with every field here, nothing checks
	 * it is present.
	 */
	@ColumnName("租户ID")
	private String tenantCode;
	
	/**
	 * No label, like refundType; it is read and written only through its plain accessors.
	 */
	private String packageBillno;
	
	/**
	 * Goods lines and attached files hang off the header only through these lists; the lines also
	 * repeat refundCode themselves, and nothing here keeps the two in step.
	 */
	private List<OcRefundGoodsDomain> ocRefundGoodsDomainList;
	
	private List<OcRefundFileDomain> ocRefundFileDomainList;
	
	

	public String getRefundType() {
		return refundType;
	}

	public void setRefundType(String refundType) {
		this.refundType = refundType;
	}

	/**
	 * Returns the stored list reference itself, or null if no list was ever set.
	 */
	public List<OcRefundGoodsDomain> getOcRefundGoodsDomainList() {
		return ocRefundGoodsDomainList;
	}
		
	/**
	 * Static, so it returns the class constant without needing an instance.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public String getRefundCode() {
		return refundCode;
	}

	public void setRefundCode(String refundCode) {
		this.refundCode = refundCode;
	}

	public String getRefundNcode() {
		return refundNcode;
	}

	public void setRefundNcode(String refundNcode) {
		this.refundNcode = refundNcode;
	}

	public String getRefundUsertype() {
		return refundUsertype;
	}

	public void setRefundUsertype(String refundUsertype) {
		this.refundUsertype = refundUsertype;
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

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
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

	public String getContractBbillcode() {
		return contractBbillcode;
	}

	public void setContractBbillcode(String contractBbillcode) {
		this.contractBbillcode = contractBbillcode;
	}

	public String getContractPmode() {
		return contractPmode;
	}

	public void setContractPmode(String contractPmode) {
		this.contractPmode = contractPmode;
	}

	public String getContractPumode() {
		return contractPumode;
	}

	public void setContractPumode(String contractPumode) {
		this.contractPumode = contractPumode;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public String getContractRemark() {
		return contractRemark;
	}

	public void setContractRemark(String contractRemark) {
		this.contractRemark = contractRemark;
	}

	public BigDecimal getGoodsLogmoney() {
		return goodsLogmoney;
	}

	public void setGoodsLogmoney(BigDecimal goodsLogmoney) {
		this.goodsLogmoney = goodsLogmoney;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getPackageBillno() {
		return packageBillno;
	}

	public void setPackageBillno(String packageBillno) {
		this.packageBillno = packageBillno;
	}

	/**
	 * Stores the caller's list as is with no copy, so later additions or removals by the caller
	 * show through the getter.
	 */
	public void setOcRefundGoodsDomainList(
			List<OcRefundGoodsDomain> ocRefundGoodsDomainList) {
		this.ocRefundGoodsDomainList = ocRefundGoodsDomainList;
	}

	public List<OcRefundFileDomain> getOcRefundFileDomainList() {
		return ocRefundFileDomainList;
	}

	/**
	 * Same as the goods list: the reference is kept, not copied, and null is accepted.
	 */
	public void setOcRefundFileDomainList(
			List<OcRefundFileDomain> ocRefundFileDomainList) {
		this.ocRefundFileDomainList = ocRefundFileDomainList;
	}

	
    
	
}
