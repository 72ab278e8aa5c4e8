/*
 * Declares the daily trade statistics service. One part of its methods computes aggregates from a
 * map or a date string. Another part stores, updates and looks up PtePtradeDaily rows. Only the
 * methods that carry @ApiMethod get an ESB code.
 */
package com.talvibex.laser.service.paytradeengine.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.paytradeengine.domain.PtePtradeDailyDomain;
import com.talvibex.laser.service.paytradeengine.model.PtePtradeDaily;

import java.util.List;
import java.util.Map;

/**
 * 日常交易信息
 *
 */
@ApiService(id = "ptePtradeDailyService", name = "日常交易信息", description = "日常交易信息")
public interface PtePtradeDailyService extends BaseService{

	/**
	 * Returns the aggregated rows directly and writes nothing, unlike the void stat methods that
	 * take a dateStr.
	 */
	@ApiMethod(code = "pte.ptradeDaily.statPtePtradeDaily",paramStr = "map",name="统计日常交易信息")
	List<PtePtradeDaily> statPtePtradeDaily(Map<String, Object> map);

	void updatePtePtradeDaily(PtePtradeDailyDomain ptePtradeDailyDomain);

	/**
	 * Also unannotated; it returns a String, as the other save methods in this package do.
	 */
	String savePtePtradeDaily(PtePtradeDailyDomain ptePtradeDailyDomain);

	/**
	 * Same map-in, list-out shape as statPtePtradeDaily, under a separate code.
	 */
	@ApiMethod(code = "pte.ptradeDaily.statPtradeIncomeInTime",paramStr = "map",name="实时统计交易信息")
	List<PtePtradeDaily> statPtradeIncomeInTime(Map<String, Object> map);

	/**
	 * 任务调度，按天（T-1）统计交易信息
	 */
	@ApiMethod(code = "pte.ptradeDaily.statPtrade",paramStr = "",name="统计交易信息",description = "任务调度-按天（T-1）统计交易信息")
	void statPtrade() throws ApiException;

	/**
	 * 商户资金汇总
	 */
	@ApiMethod(code = "pte.ptradeDaily.statPtradeScopeMerchant",paramStr = "dateStr",name="商户资金汇总")
	void statPtradeScopeMerchant(String dateStr) throws ApiException;

	/**
	 * 商户及其支付渠道交易信息汇总
	 */
	@ApiMethod(code = "pte.ptradeDaily.statPtradeScopeFchannelAndMerchant",paramStr = "dateStr",name="商户及其支付渠道交易信息汇总")
	void statPtradeScopeFchannelAndMerchant(String dateStr) throws ApiException;

	/**
	 * Shares its display name with the recharge variant below; only the description, payment
	 * versus recharge, and the code tell them apart.
	 */
	@ApiMethod(code = "pte.ptradeDaily.statPaymentPtradeScopeFchannelAndMerchant",paramStr = "dateStr",name="商户及其支付渠道交易信息汇总",description = "商户及其支付渠道交易信息汇总-支付类型")
	void statPaymentPtradeScopeFchannelAndMerchant(String dateStr) throws ApiException;

	/**
	 * The dateStr parameter matches the single paramStr entry, just as in the other scope
	 * summaries.
	 */
	@ApiMethod(code = "pte.ptradeDaily.statRechargePtradeScopeFchannelAndMerchant",paramStr = "dateStr",name="商户及其渠道交易信息汇总",description = "商户及其渠道交易信息汇总-充值类型")
	void statRechargePtradeScopeFchannelAndMerchant(String dateStr) throws ApiException;

	/**
	 * The lookup keys travel in a map here, whereas the overload-like method below takes them as
	 * five explicit strings.
	 */
	PtePtradeDaily queryPtradeDailyByCode(Map<String, Object> queryMap );

	/**
	 * Unannotated, so only Java callers can reach it; a row is picked by date, channel code, pay
	 * type, tenant and merchant.
	 */
	PtePtradeDaily queryPtradeDaily(String dateStr,String fchannelCode,String payType,String tenantCode,String merchantCode );
}
