/*
 * After-sales request bean holding the mall order number, the refund and channel apply numbers,
 * the service type, the pickup kinds, the source, and the address and reason texts. It also holds
 * the list of goods being returned. The int codes default to 0 when not set, and 0 is not among
 * the listed values for refundType, pickGoodsKind, applyFrom or chnPickGoodsKind, so each of these
 * must be set explicitly.
 */
package com.talvibex.laser.service.ext.channel.xfs.domain;

import java.util.List;

/**
 * 申请退货domian
 */
public class XfsRefundOderDomian {
	
	private int refundType;//  整型 1 是 售后服务类型:1--退货退款, 2--换货, 3--补发
	
	private String orderNo;//  字符型 50 是 商城订单编号
	
	private String refundOrderNo;
	
	private String chnApplyNo;//  字符型 50 是 渠道售后进度编号
	
	private int lag;
	
	private String refundReasonRemark;//  字符型 200 否 退换货原因 
	
	/**
	 * pickGoodsKind uses the mall's four codes, while chnPickGoodsKind below uses the channel's
	 * three. The same number means different things in each: 2 is express pickup here but customer
	 * drop-off there.
	 */
	private int pickGoodsKind;//  整型 50 是 商城退货取货类型：1方式一安维取收，2方式二快递上门，3方式三客户自送，4方式四现场安装
	
	/**
	 * Left unset, this reads 0 rather than the required 3.
	 */
	private int applyFrom;//  整型 50 是 申请退货来源:1--SAP,2--OMS,3--渠道.必须为3,否则会影响业务

	private String receiverAddress;//  字符型 200 否 取货地址,自提时不需要
	
	private String rejectedReason;//  拒绝原因
	
	private int chnPickGoodsKind;//  整型 50 是 渠道方取货类型：1-快递上门,2-客户自送,3-安装现场取货
	
	/**
	 * Each entry names a SKU, its return count and its settle price; the list is null until set.
	 */
	private List<XfsRefundOrderGoodsDomain> afsOrderProductInfoList;

	public int getRefundType() {
		return refundType;
	}

	public void setRefundType(int refundType) {
		this.refundType = refundType;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getRefundOrderNo() {
		return refundOrderNo;
	}

	public void setRefundOrderNo(String refundOrderNo) {
		this.refundOrderNo = refundOrderNo;
	}

	public String getChnApplyNo() {
		return chnApplyNo;
	}

	public void setChnApplyNo(String chnApplyNo) {
		this.chnApplyNo = chnApplyNo;
	}

	public int getLag() {
		return lag;
	}

	public void setLag(int lag) {
		this.lag = lag;
	}

	public String getRefundReasonRemark() {
		return refundReasonRemark;
	}

	public void setRefundReasonRemark(String refundReasonRemark) {
		this.refundReasonRemark = refundReasonRemark;
	}

	public int getPickGoodsKind() {
		return pickGoodsKind;
	}

	public void setPickGoodsKind(int pickGoodsKind) {
		this.pickGoodsKind = pickGoodsKind;
	}

	public int getApplyFrom() {
		return applyFrom;
	}

	public void setApplyFrom(int applyFrom) {
		this.applyFrom = applyFrom;
	}

	public String getReceiverAddress() {
		return receiverAddress;
	}

	public void setReceiverAddress(String receiverAddress) {
		this.receiverAddress = receiverAddress;
	}

	public String getRejectedReason() {
		return rejectedReason;
	}

	public void setRejectedReason(String rejectedReason) {
		this.rejectedReason = rejectedReason;
	}

	public int getChnPickGoodsKind() {
		return chnPickGoodsKind;
	}

	public void setChnPickGoodsKind(int chnPickGoodsKind) {
		this.chnPickGoodsKind = chnPickGoodsKind;
	}

	public List<XfsRefundOrderGoodsDomain> getAfsOrderProductInfoList() {
		return afsOrderProductInfoList;
	}

	public void setAfsOrderProductInfoList(List<XfsRefundOrderGoodsDomain> afsOrderProductInfoList) {
		this.afsOrderProductInfoList = afsOrderProductInfoList;
	}
	
	

}
