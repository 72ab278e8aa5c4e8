/*
 * Holds one sales summary package, its header values and its per-material rows, and turns them
 * into a map keyed by SAP field names when getTextParams is called. The header keys come first,
 * then the optional order type and the period bounds, and last the item rows, each of which may
 * carry its own nested discount list. Each field's ColumnName annotation gives a Chinese label;
 * none of those labels reach the map. The caller fills the fields through the setters and then
 * calls getTextParams, because check accepts any state and so cannot catch a missing value first.
 */
package com.talvibex.laser.service.sap.facade.request;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.sap.common.request.SupperRequest;
import com.talvibex.laser.service.data.domain.DaCashSumListReDomain;
import com.talvibex.laser.service.data.domain.DaSalesRateSumListReDomain;
import com.talvibex.laser.service.data.domain.DaSalesSumListReDomain;
import com.talvibex.laser.service.sap.facade.response.JbsSapOrderResponse;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds one sales or return summary package, with item rows and nested discount rows, for the SAP
 * order endpoint.
 */
public class JbsSapSalesSumContractRequest extends SupperRequest<JbsSapOrderResponse> {
	

	   
	/**
	 * Sent unchanged as PACKAGE_ID; a null here goes into the map as a null value rather than
	 * being dropped.
	 */
	@ColumnName("代码")
	private String salesSumCode;
	/**
	 * The annotation lists four kinds, 1 to 4, but getTextParams only tells apart 1 and 2 when it
	 * builds the request.
	 */
	@ColumnName("汇总类型1:销售订单汇总2:销售退单汇总3:订单收银汇总4:退单收银汇总")
	private Integer dataType;
	@ColumnName("交易时间")
	private Date transactionDate;
	@ColumnName("货币")
	private String belegwaers;
	/**
	 * Sent as the plant code WERKS, while memberName is not put into the request at all.
	 */
	@ColumnName("用户code")
	private String memberCode;
	@ColumnName("用户代码")
	private String memberName;
    @ColumnName("交易类型")
	private String transactionType;
	@ColumnName("聚合开始时间")
	private Date transactionStartDate;
	@ColumnName("聚合结束时间")
	private Date transactionEndDate;
	@ColumnName("appcode")
	private String appmanageIcode;
	@ColumnName("租户ID")
	private String tenantCode;
	/**
	 * Each element becomes one item row, in list order, and its own rate list becomes that row's
	 * DISC entries.
	 */
	private List<DaSalesSumListReDomain> daSalesSumListReDomainList;
	private List<DaCashSumListReDomain> daCashSumListReDomainList;
	
	@ColumnName("创建时间")
	private Date gmtCreate;
	@ColumnName("修改时间")
	private Date gmtModified;
	
	@ColumnName("备注")
	private String memo;
	@ColumnName("状态")
	private Integer dataState;
	
	public String getSalesSumCode() {
		return salesSumCode;
	}

	public void setSalesSumCode(String salesSumCode) {
		this.salesSumCode = salesSumCode;
	}

	public Integer getDataType() {
		return dataType;
	}

	public void setDataType(Integer dataType) {
		this.dataType = dataType;
	}

	public Date getTransactionDate() {
		return transactionDate;
	}

	public void setTransactionDate(Date transactionDate) {
		this.transactionDate = transactionDate;
	}

	public String getBelegwaers() {
		return belegwaers;
	}

	public void setBelegwaers(String belegwaers) {
		this.belegwaers = belegwaers;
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

	public String getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}

	public Date getTransactionStartDate() {
		return transactionStartDate;
	}

	public void setTransactionStartDate(Date transactionStartDate) {
		this.transactionStartDate = transactionStartDate;
	}

	public Date getTransactionEndDate() {
		return transactionEndDate;
	}

	public void setTransactionEndDate(Date transactionEndDate) {
		this.transactionEndDate = transactionEndDate;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}


	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}


	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public List<DaSalesSumListReDomain> getDaSalesSumListReDomainList() {
		return daSalesSumListReDomainList;
	}

	public void setDaSalesSumListReDomainList(List<DaSalesSumListReDomain> daSalesSumListReDomainList) {
		this.daSalesSumListReDomainList = daSalesSumListReDomainList;
	}

	public List<DaCashSumListReDomain> getDaCashSumListReDomainList() {
		return daCashSumListReDomainList;
	}

	public void setDaCashSumListReDomainList(List<DaCashSumListReDomain> daCashSumListReDomainList) {
		this.daCashSumListReDomainList = daCashSumListReDomainList;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	@Override
	public Map<String, Object> getTextParams() {
		
		// transactionDate, transactionStartDate, transactionEndDate and dataType are all read
		// unguarded here, so set them before calling.
		Map<String, Object> paramMap = new HashMap();
		
		paramMap.put("PACKAGE_ID", this.getSalesSumCode());//包ID
		// Formatted with day precision, so a transactionDate at 14:30 on 1 January 2024 is sent as
		// 20240101.
		paramMap.put("BELEGDATUM", DateUtil.getDateString(this.getTransactionDate(),"yyyyMMdd"));//凭证日期
		paramMap.put("BELEGWAERS", this.getBelegwaers());//货币
		// The member code doubles as the plant, so a summary covers exactly one plant.
		paramMap.put("WERKS",this.getMemberCode());//工厂
		// Only dataType 1 (sales) and 2 (returns) set TYPE; the cash summary types 3 and 4 send no
		// TYPE key at all.
		if(this.getDataType().equals(1)) {
			paramMap.put("TYPE","SA");
		}else if(this.getDataType().equals(2)) {
			paramMap.put("TYPE","RE");
		}
		// The period bounds use a second-level format, for example 20240101083000; the document
		// date carries the day only.
		paramMap.put("TRAN_DATETIME_MIN", DateUtil.getDateString(this.getTransactionStartDate(), "yyyyMMddHHmmss"));//期间开始时间
		paramMap.put("TRAN_DATETIME_MAX", DateUtil.getDateString(this.getTransactionEndDate(), "yyyyMMddHHmmss"));//	期间结束时间
		// daCashSumListReDomainList is never read here, and with no sales rows the "item" key is
		// left out rather than sent empty.
		if(ListUtil.isNotEmpty(this.getDaSalesSumListReDomainList())) {
			// A new list and new maps are built on each call, so repeated calls never share nested
			// state with earlier results.
			List<Map<String, Object>> items = new ArrayList<>();
			for (DaSalesSumListReDomain daSalesSumListReDomain : this.getDaSalesSumListReDomainList()) {
				Map<String, Object> item = new HashMap<>();
				// Values are copied straight from the getters with no conversion, so a null getter
				// result becomes a null entry under that key.
				item.put("MATNR", daSalesSumListReDomain.getMatnr());//物料号
				item.put("EAN11", daSalesSumListReDomain.getBarCode());//条码
				item.put("BATCH", daSalesSumListReDomain.getBatch());//批次号
				item.put("ISS_WERKS", daSalesSumListReDomain.getIssWerks());//库存工厂
				item.put("ISS_LGORT", daSalesSumListReDomain.getIssLgort());//库存地点
				// Signs are sent as their own fields beside the amounts, so each amount is
				// expected to be given without its sign.
				item.put("VORZMENGE", daSalesSumListReDomain.getCntSign());//数量应用正负号
				item.put("UMSMENGE", daSalesSumListReDomain.getCnt());//数量
				item.put("SALES_UOM", daSalesSumListReDomain.getSalesUom());//销售单位
				item.put("VORZWERT", daSalesSumListReDomain.getOriginalCostSign());//原始金额应用正负号
				item.put("UMSWERT", daSalesSumListReDomain.getOriginalCost());//原始金额
				// The tax block follows the same pattern as quantity and amount: a type and a
				// code, then the sign and the unsigned value in separate keys.
				item.put("TAX_AMT_TYPE", daSalesSumListReDomain.getTaxAmtType());//条件类型
				item.put("TAX_AMT_CODE", daSalesSumListReDomain.getTaxAmtCode());//计税代码
				item.put("TAX_AMT_SIGN", daSalesSumListReDomain.getTaxAmtSign());//税额符号
				item.put("TAX_AMT", daSalesSumListReDomain.getTaxAmt());//税额
				// DISC is added only when the item has discount rows; otherwise the key is absent
				// from that item.
				if(ListUtil.isNotEmpty(daSalesSumListReDomain.getDaSalesRateSumListReDomainList())) {
					List<Map<String, Object>> discs = new ArrayList<>();
					// Discount rows keep the order of the rate list, and one rate element gives
					// exactly one DISC map.
					for (DaSalesRateSumListReDomain daSalesRateSumListReDomain : daSalesSumListReDomain.getDaSalesRateSumListReDomainList()) {
						Map<String, Object> disc = new HashMap<>();
						disc.put("DISC_TYPE", daSalesRateSumListReDomain.getDiscType());//优惠类型
						disc.put("DISC_AMT_SIGN", daSalesRateSumListReDomain.getDiscAmtSign());//优惠金额应用正负号
						disc.put("DISC_AMT", daSalesRateSumListReDomain.getDiscAmt());//优惠金额
						disc.put("DISC_TAX_TYPE", daSalesRateSumListReDomain.getDiscTaxType());//优惠税额类型
						disc.put("DISC_TAX_SIGN", daSalesRateSumListReDomain.getDiscTaxSign());//优惠税额应用正负号
						disc.put("DISC_TAX", daSalesRateSumListReDomain.getDiscTax());//优惠税额
						discs.add(disc);
					}
					// Attached only after the inner loop ends, so DISC never holds a partly built
					// list.
					item.put("DISC", discs);
				}
				items.add(item);
			}
			// Put into the map only after every row is built; a failure partway through the loop
			// leaves no item key in a map that is never returned.
			paramMap.put("item", items);
		}
		return paramMap;
	}


	@Override
	public Class<JbsSapOrderResponse> getResponseClass() {
		return JbsSapOrderResponse.class;
	}

	@Override
	public void check() throws ApiException {
		
	}

}
