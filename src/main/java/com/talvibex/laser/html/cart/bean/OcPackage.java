/*
 * Holds one package of a cart as plain fields with getters and setters and no logic. Its contents
 * are the cart lines, the order lines made from them, three BigDecimal sums, and a member code and
 * name. Nothing here fills, sums or checks the fields, so each sum stays null until a caller sets
 * it, and the sums match the lists only if the caller keeps them so.
 */
package com.talvibex.laser.html.cart.bean;

import com.talvibex.laser.html.facade.exchange.domian.OcShoppingGoodsReDomain;
import java.math.BigDecimal;
import java.util.List;

/**
 * A package of a cart the cart pages assemble (one per warehouse): its cart lines, the same as order lines, and their sums.
 */
public class OcPackage {

	/**
	 * The setters keep the list passed in, not a copy, so changes made through a getter's list
	 * show up in the package.
	 */
	private List<OcShoppingGoodsReDomain> shoppingGoodsList;
	private List<OcContractGoods> contractGoodsList;
	/**
	 * BigDecimal keeps money, weight and count exact, and because the count is also a BigDecimal
	 * it can hold a fraction.
	 */
	private BigDecimal goodsMoney;
	private BigDecimal goodsWeight;
	private BigDecimal goodsNum;
	private String memberBcode;
	private String memberBname;

	public List<OcShoppingGoodsReDomain> getShoppingGoodsList() {
		return shoppingGoodsList;
	}

	public void setShoppingGoodsList(List<OcShoppingGoodsReDomain> shoppingGoodsList) {
		this.shoppingGoodsList = shoppingGoodsList;
	}

	public List<OcContractGoods> getContractGoodsList() {
		return contractGoodsList;
	}

	public void setContractGoodsList(List<OcContractGoods> contractGoodsList) {
		this.contractGoodsList = contractGoodsList;
	}

	public BigDecimal getGoodsMoney() {
		return goodsMoney;
	}

	public void setGoodsMoney(BigDecimal goodsMoney) {
		this.goodsMoney = goodsMoney;
	}

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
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
}
