/*
 * Holds the totals and rows of a contract goods report: a count, two money sums, a creation time,
 * two strings of bill codes and a list of ContractReportGoods. Only the two money fields start
 * with a value. Every accessor stores or returns the reference it is given.
 */
package com.talvibex.laser.service.contract.domain;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class ContractReportGoodsDomain {
    /**
     * The field name is capitalised, so the setter assigns it without this. because the parameter
     * differs only in case.
     */
    private Integer GoodsCount;
    /**
     * Both money fields start at zero, not null, so a fresh instance can be summed with add() at
     * once. Passing null to a setter removes that guarantee.
     */
    private BigDecimal contractInmoney=new BigDecimal("0");
    private BigDecimal dataBmoney=new BigDecimal("0");
    private Date gmtCreate;
    private String contractBillcodes;
    private String contractInmoneyContractBillcodes;
    private List<ContractReportGoods> contractReportGoods;
    public String getContractInmoneyContractBillcodes() {
		return contractInmoneyContractBillcodes;
	}
	public void setContractInmoneyContractBillcodes(
			String contractInmoneyContractBillcodes) {
		this.contractInmoneyContractBillcodes = contractInmoneyContractBillcodes;
	}
	public String getContractBillcodes() {
		return contractBillcodes;
	}
	public void setContractBillcodes(String contractBillcodes) {
		this.contractBillcodes = contractBillcodes;
	}
	public List<ContractReportGoods> getContractReportGoods() {
		return contractReportGoods;
	}
	public void setContractReportGoods(List<ContractReportGoods> contractReportGoods) {
		this.contractReportGoods = contractReportGoods;
	}
	public Integer getGoodsCount() {
		return GoodsCount;
	}
	public void setGoodsCount(Integer goodsCount) {
		GoodsCount = goodsCount;
	}
	public BigDecimal getContractInmoney() {
		return contractInmoney;
	}
	public void setContractInmoney(BigDecimal contractInmoney) {
		this.contractInmoney = contractInmoney;
	}
	public BigDecimal getDataBmoney() {
		return dataBmoney;
	}
	public void setDataBmoney(BigDecimal dataBmoney) {
		this.dataBmoney = dataBmoney;
	}
	public Date getGmtCreate() {
		return gmtCreate;
	}
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}
    
}
