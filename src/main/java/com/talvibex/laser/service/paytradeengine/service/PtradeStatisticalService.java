package com.talvibex.laser.service.paytradeengine.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.paytradeengine.model.PtePtradeDaily;
import com.talvibex.laser.service.paytradeengine.sdomain.StatisticalDomain;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * Description: 交易统计服务
 * </p>
 *
 */
@ApiService(id = "ptradeStatisticalService", name = "交易统计服务", description = "交易统计服务")
public interface PtradeStatisticalService  extends BaseService{

    /**
     * 统计支付订单
     * @param statisticalDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "pte.ptrade.statisticalPtrade", name = "支付订单新增", paramStr="statisticalDomain",description = "")
    List<Map<String, Object>> statisticalPtrade(StatisticalDomain statisticalDomain) throws ApiException;

    /**
     * 汇总金额
     * @param statisticalDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "pte.ptrade.summaryOrderAmount", name = "汇总金额", paramStr="statisticalDomain",description = "")
    List<Map<String, Object>> summaryOrderAmount(StatisticalDomain statisticalDomain) throws ApiException;

    /**
	 * <p> Description: 获取指定类型的未完成交易信息 </p>
     *
	 * @param map
	 * @return java.util.Map<String, Object>
	 *
	 **/
    @ApiMethod(code = "pte.ptrade.statUnfinishedPtrade",name = "未完成的交易信息统计",paramStr = "map",description = "获取指定类型的未完成交易信息")
	Map<String, Object> statUnfinishedPtrade(Map<String,Object> map)throws ApiException;

    /**
     * <p> Description: 按照交易类型统计累计交易金额及数量 </p>
     *
     * @param map
     * @return java.util.List<Map<String, Object>>
     *
     **/
    @ApiMethod(code = "pte.ptrade.statRevenueExpenditureInfo.byPtradeType",name = "统计收入或者支出",paramStr = "map",description = "按照交易类型统计累计交易金额及数量")
    List<Map<String, Object>> statRevenueExpenditureInfoByPtradeType(Map<String, Object> map) throws ApiException;

    /**
     * <p> Description: 统计订单信息 </p>
     *
     * @param gmtPaid,ptradpdeCode,tenantCode,merchantCode
     * @return java.util.List<PtePtradeDaily>
     *
     **/
    @ApiMethod(code = "pte.ptrade.statOrderInfo",name = "统计订单信息",paramStr = "gmtPaid,ptradpdeCode,tenantCode,merchantCode",description = "统计订单信息")
    List<PtePtradeDaily> statOrderInfo(String gmtPaid, String ptradpdeCode, String tenantCode, String merchantCode);

    /**
     * <p> Description: 统计交易收入 </p>
     *
     * @param map
     * @return java.util.List<PtePtradeDaily>
     *
     **/
    @ApiMethod(code = "pte.ptrade.statPtradeIncome",name = "统计交易收入",paramStr = "map",description = "统计交易收入")
    List<PtePtradeDaily> statPtradeIncome(Map<String, Object> map);
}
