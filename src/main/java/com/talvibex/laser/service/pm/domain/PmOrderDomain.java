/*
 * Carries one order into promotion calculation. It extends PmCalcBean and adds a bill code, member
 * and environment codes, order-level attributes, totals, a SKU list and a map of per-line
 * PmOrderGoodsDomain entries. Every member is stored and returned as given with no computation, so
 * totals such as sumOrderAmt hold only what a caller has set.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class PmOrderDomain extends PmCalcBean implements Serializable{
	private static final long serialVersionUID = 787709025077180966L;

	/**
	 * @Ivar contractBillCode 订单编号
	 */
	@SuppressWarnings("unused")
	private String contractBillCode;
	
	private String tenantCode;

	public String getContractBillCode() {
		return contractBillCode;
	}

	public void setContractBillCode(String contractBillCode) {
		this.contractBillCode = contractBillCode;
	}

	/**
	 * Overrides PmCalcBean's accessor so that calls made through a PmCalcBean reference also read
	 * this class's own tenantCode field, which hides any same-named field in the superclass.
	 */
	@Override
	public String getTenantCode() {
		return tenantCode;
	}

	@Override
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	private String memberBcode;
	private String oauthEnvCode;
	
	public String getOauthEnvCode() {
		return oauthEnvCode;
	}

	public void setOauthEnvCode(String oauthEnvCode) {
		this.oauthEnvCode = oauthEnvCode;
	}

	@SuppressWarnings("unused")
	private BigDecimal sumOrderAmt;
	
	@ColumnName("订单类型")
	private String contractType;
	
	
	@ColumnName("订单类型属性(引合同、发货/中转)")
	private String contractTypepro;
	@ColumnName("结算方式全款订金融资")
	private String contractBlance;
	@ColumnName("付款方式：场内、场外，即线上、线下")
	private String contractPmode;
	@ColumnName("提货方式")
	private String contractPumode;
	
	/**
	 * Package-private and keyed by strings; the values are PmOrderGoodsDomain line objects, and
	 * the map is shared by reference rather than copied.
	 */
	Map<String,PmOrderGoodsDomain> orderGoodsMap;
	private List<SkuBean> skuBeanList;
	

	public String getContractType() {
		return contractType;
	}

	public void setContractType(String contractType) {
		this.contractType = contractType;
	}

	public String getContractTypepro() {
		return contractTypepro;
	}

	public void setContractTypepro(String contractTypepro) {
		this.contractTypepro = contractTypepro;
	}

	public String getContractBlance() {
		return contractBlance;
	}

	public void setContractBlance(String contractBlance) {
		this.contractBlance = contractBlance;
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

	public List<SkuBean> getSkuBeanList() {
		return skuBeanList;
	}

	public void setSkuBeanList(List<SkuBean> skuBeanList) {
		this.skuBeanList = skuBeanList;
	}

	public Map<String, PmOrderGoodsDomain> getOrderGoodsMap() {
		return orderGoodsMap;
	}

	public void setOrderGoodsMap(Map<String, PmOrderGoodsDomain> orderGoodsMap) {
		this.orderGoodsMap = orderGoodsMap;
	}

	/**
	 * Returns whatever total was last set; it is not summed from orderGoodsMap or skuBeanList, so
	 * callers must keep it in step with those collections.
	 */
	public BigDecimal getSumOrderAmt() {
		return sumOrderAmt;
	}

	public void setSumOrderAmt(BigDecimal sumOrderAmt) {
		this.sumOrderAmt = sumOrderAmt;
	}

	public BigDecimal getSumOrderNum() {
		return sumOrderNum;
	}

	public void setSumOrderNum(BigDecimal sumOrderNum) {
		this.sumOrderNum = sumOrderNum;
	}
	@SuppressWarnings("unused")
	private BigDecimal sumOrderNum;

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	
	
}
