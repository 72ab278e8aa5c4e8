/*
 * Serves two trade statistics by checking each one's required argument and passing a condition map
 * to PtradeStatisticalMapper; nothing is filtered or summed in this class. statOrderInfo builds
 * its map from four arguments and pins dataScope, while statRevenueExpenditureInfoByPtradeType
 * forwards the caller's own map. A missing required argument raises ApiException before any query
 * runs.
 */
package com.talvibex.laser.service.paytradeengine.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.paytradeengine.dao.PtradeStatisticalMapper;
import com.talvibex.laser.service.paytradeengine.enumc.StatDataScopeEnum;
import com.talvibex.laser.service.paytradeengine.model.PtePtradeDaily;
import com.talvibex.laser.service.paytradeengine.sdomain.StatisticalDomain;
import com.talvibex.laser.service.paytradeengine.service.PtradeStatisticalService;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 交易统计服务: the order statistics of a day per merchant (the daily statistics' merchant rows) and a
 * tenant's trade amounts per trade type, counted from the trades (pte_ptrade): all of them, and those
 * paid. No built caller reaches the other statistics: they are not built.
 */
public class PtradeStatisticalServiceImpl extends BaseServiceImpl implements PtradeStatisticalService {
    /**
     * Prefix of the ApiException codes thrown here, for example
     * pte.PtradeStatisticalServiceImpl.statOrderInfo.
     */
    public static final String SYS_CODE = "pte.PtradeStatisticalServiceImpl";

    private PtradeStatisticalMapper ptradeStatisticalMapper;

    /**
     * Both built statistics call the mapper, so it must be set before use; left null, they fail
     * with NullPointerException.
     */
    public void setPtradeStatisticalMapper(PtradeStatisticalMapper ptradeStatisticalMapper) {
        this.ptradeStatisticalMapper = ptradeStatisticalMapper;
    }

    @Override
    public List<PtePtradeDaily> statOrderInfo(String gmtPaid, String ptradpdeCode, String tenantCode, String merchantCode) {
        if (StringUtils.isBlank(gmtPaid)) {
            throw new ApiException(SYS_CODE + ".statOrderInfo", "gmtPaid is null");
        }
        // A new map on every call, so concurrent calls share no condition state.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("gmtPaid", gmtPaid);
        // Only gmtPaid is checked; the three codes go in even when null, and the mapper statement
        // decides how a null entry is treated.
        map.put("ptradpdeCode", ptradpdeCode);
        map.put("tenantCode", tenantCode);
        map.put("merchantCode", merchantCode);
        // The caller cannot choose the scope: every call uses the merchant scope code.
        map.put("dataScope", StatDataScopeEnum.DATA_SCOPE_MERCHANT.getCode());
        return ptradeStatisticalMapper.statOrderInfo(map);
    }

    @Override
    public List<Map<String, Object>> statRevenueExpenditureInfoByPtradeType(Map<String, Object> map) throws ApiException {
        // The || short-circuits, so a null map gets the ApiException; a tenantCode stored as a
        // non-String, such as an Integer, throws ClassCastException at the cast instead.
        if (null == map || StringUtils.isBlank((String) map.get("tenantCode"))) {
            throw new ApiException(SYS_CODE + ".statRevenueExpenditureInfoByPtradeType", "tenantCode is null");
        }
        // The map goes through as given, so any further keys the caller added reach the mapper
        // unchanged.
        return ptradeStatisticalMapper.statRevenueExpenditureInfoByPtradeType(map);
    }

    @Override
    public List<Map<String, Object>> statisticalPtrade(StatisticalDomain statisticalDomain) throws ApiException {
        throw new ApiException(SYS_CODE + ".statisticalPtrade", "not built");
    }

    @Override
    public List<Map<String, Object>> summaryOrderAmount(StatisticalDomain statisticalDomain) throws ApiException {
        throw new ApiException(SYS_CODE + ".summaryOrderAmount", "not built");
    }

    @Override
    public Map<String, Object> statUnfinishedPtrade(Map<String, Object> map) throws ApiException {
        throw new ApiException(SYS_CODE + ".statUnfinishedPtrade", "not built");
    }

    @Override
    public List<PtePtradeDaily> statPtradeIncome(Map<String, Object> map) {
        throw new ApiException(SYS_CODE + ".statPtradeIncome", "not built");
    }
}
