/*
 * Holds one resource-goods record as eight independent strings: a goods code, name and show
 * number, a class-tree code, a pntreeName value and three numbered property slots. Every accessor
 * stores or returns its value unchanged, and nothing is checked or trimmed.
 * RsResourceGoodsReDomain adds nothing to it.
 */
package com.talvibex.laser.service.dms.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

/**
 * Bean of the dms look-ups; the properties its callers get and set.
 */
public class RsResourceGoodsDomain extends BaseDomain {
	private String classtreeCode;
	private String goodsCode;
	private String goodsName;
	/**
	 * The three property slots are separate fields of the same type; nothing ties one to another
	 * or orders them.
	 */
	private String goodsProperty1;
	private String goodsProperty2;
	private String goodsProperty3;
	/**
	 * The show number is a String, so any ordering by it is by text, not by numeric value: "10"
	 * sorts before "9".
	 */
	private String goodsShowno;
	private String pntreeName;

	public String getClasstreeCode() {
		return classtreeCode;
	}

	public void setClasstreeCode(String classtreeCode) {
		this.classtreeCode = classtreeCode;
	}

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

	public String getGoodsShowno() {
		return goodsShowno;
	}

	public void setGoodsShowno(String goodsShowno) {
		this.goodsShowno = goodsShowno;
	}

	public String getPntreeName() {
		return pntreeName;
	}

	public void setPntreeName(String pntreeName) {
		this.pntreeName = pntreeName;
	}
}
