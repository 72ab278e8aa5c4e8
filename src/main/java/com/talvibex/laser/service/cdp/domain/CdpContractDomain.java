/*
 * Serializable carrier for one contract or refund line, holding the bill code, refund id and code,
 * sign time, quantity, price, state with its display name, goods class, guide name and interface
 * type. It can be filled through the all-field constructor, or built empty and then filled with
 * the setters.
 */
package com.talvibex.laser.service.cdp.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * No serialVersionUID is declared, so the JVM derives one from the shape of the class, and adding
 * or removing fields changes it.
 */
public class CdpContractDomain  implements Serializable {
	private String contractBbillcode; //合同编号
	private Integer refundId; //退货Id
	/**
	 * The sign time is held as a String rather than a Date, so its format is whatever the producer
	 * wrote.
	 */
	private String gmtCreate;//签单时间
	private BigDecimal num;//商品数量
	private BigDecimal price;//合同价格
	/**
	 * dataState holds the code and dataStateName holds its label, and nothing here keeps the two
	 * in step.
	 */
	private Integer dataState;//状态
	private String dataStateName;
	private String goodsClass;//商品类型
	private String memberName;//导购名称
	private String refundCode;//退货编号
	private String type; // 接口类型


	public String getRefundCode() {
		return refundCode;
	}

	public void setRefundCode(String refundCode) {
		this.refundCode = refundCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getDataStateName() {
		return dataStateName;
	}

	public void setDataStateName(String dataStateName) {
		this.dataStateName = dataStateName;
	}

	public Integer getRefundId() {
		return refundId;
	}

	public void setRefundId(Integer refundId) {
		this.refundId = refundId;
	}

	public String getContractBbillcode() {
		return contractBbillcode;
	}

	public void setContractBbillcode(String contractBbillcode) {
		this.contractBbillcode = contractBbillcode;
	}

	public String getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(String gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public BigDecimal getNum() {
		return num;
	}

	public void setNum(BigDecimal num) {
		this.num = num;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}


	/**
	 * The arguments are positional and seven of them are Strings, so swapping goodsClass and
	 * memberName, for example, still compiles but stores the wrong values.
	 */
	public CdpContractDomain(String contractBbillcode, Integer refundId, String gmtCreate, BigDecimal num, BigDecimal price,
							 Integer dataState, String dataStateName, String goodsClass, String memberName, String refundCode, String type) {
		this.contractBbillcode = contractBbillcode;
		this.refundId = refundId;
		this.gmtCreate = gmtCreate;
		this.num = num;
		this.price = price;
		this.dataState = dataState;
		this.dataStateName = dataStateName;
		this.goodsClass = goodsClass;
		this.memberName = memberName;
		this.refundCode = refundCode;
		this.type = type;
	}

	/**
	 * Declaring the full constructor removes the implicit no-argument one, so it is restated here
	 * for code that creates the object empty.
	 */
	public CdpContractDomain() {
		super();
	}
	
	
	
}
