/*
 * Holds money figures for a goods line together with settlement fields whose names match those in
 * OcContractSettlDomain, all null until set.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class OcContractPmGoodsDomain extends BaseDomain {
	/**
	 * The five amount fields are BigDecimal and keep the scale they were given: 5 and 5.00 print
	 * differently and are unequal under equals, though compareTo returns 0.
	 */
	private BigDecimal contractGoodsInmoney;
	private BigDecimal contractGoodsMoney;
	private BigDecimal contractPmgoodsPmoney;
	private String contractPmode;
	/**
	 * contractSettlBlance is a String, not a number, so adding it to the BigDecimal amounts needs
	 * new BigDecimal(text), which throws NumberFormatException on non-numeric text and
	 * NullPointerException when unset.
	 */
	private String contractSettlBlance;
	private String contractSettlOpemo;
	private String contractSettlOpno;
	private BigDecimal contractSettlPmoney;
	/**
	 * contractSettlType is a String here but an Integer in OcContractSettlDomain, so a value
	 * copied between the two needs a conversion such as Integer.valueOf, which throws
	 * NumberFormatException on non-numeric text.
	 */
	private String contractSettlType;
	private BigDecimal pricesetNprice;

	public BigDecimal getContractGoodsInmoney() {
		return contractGoodsInmoney;
	}

	public void setContractGoodsInmoney(BigDecimal contractGoodsInmoney) {
		this.contractGoodsInmoney = contractGoodsInmoney;
	}

	public BigDecimal getContractGoodsMoney() {
		return contractGoodsMoney;
	}

	public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
		this.contractGoodsMoney = contractGoodsMoney;
	}

	public BigDecimal getContractPmgoodsPmoney() {
		return contractPmgoodsPmoney;
	}

	public void setContractPmgoodsPmoney(BigDecimal contractPmgoodsPmoney) {
		this.contractPmgoodsPmoney = contractPmgoodsPmoney;
	}

	public String getContractPmode() {
		return contractPmode;
	}

	public void setContractPmode(String contractPmode) {
		this.contractPmode = contractPmode;
	}

	public String getContractSettlBlance() {
		return contractSettlBlance;
	}

	public void setContractSettlBlance(String contractSettlBlance) {
		this.contractSettlBlance = contractSettlBlance;
	}

	public String getContractSettlOpemo() {
		return contractSettlOpemo;
	}

	public void setContractSettlOpemo(String contractSettlOpemo) {
		this.contractSettlOpemo = contractSettlOpemo;
	}

	public String getContractSettlOpno() {
		return contractSettlOpno;
	}

	public void setContractSettlOpno(String contractSettlOpno) {
		this.contractSettlOpno = contractSettlOpno;
	}

	public BigDecimal getContractSettlPmoney() {
		return contractSettlPmoney;
	}

	public void setContractSettlPmoney(BigDecimal contractSettlPmoney) {
		this.contractSettlPmoney = contractSettlPmoney;
	}

	public String getContractSettlType() {
		return contractSettlType;
	}

	public void setContractSettlType(String contractSettlType) {
		this.contractSettlType = contractSettlType;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}
}
