/*
 * Serves store-level statistics from the contract and refund mappers, all filtered by the caller's
 * map. storeStatisticsQuery runs the contract, refund and user queries twice. The first round uses
 * the map as given, for the totals. The second runs after today's range is filled in when no
 * startTime key exists, for the current figures. storeStatisticsDetail and storeStatisticsUser
 * count first and fetch rows only when the count is positive, and queryGuide passes straight
 * through to the contract mapper.
 */
package com.talvibex.laser.service.da.service.impl;

import com.talvibex.laser.service.da.dao.OcContractMapper;
import com.talvibex.laser.service.da.dao.OcRefundMapper;
import com.talvibex.laser.service.da.domain.store.GuideDomain;
import com.talvibex.laser.service.da.domain.store.StoreStatisticsDetailDomain;
import com.talvibex.laser.service.da.domain.store.StoreStatisticsDomain;
import com.talvibex.laser.service.da.domain.store.StoreStatisticsUserDomain;
import com.talvibex.laser.service.da.service.StoreStatisticsService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class StoreStatisticsServiceImpl extends BaseServiceImpl implements StoreStatisticsService {

    /**
     * Formatting a date with this pattern keeps the date and fixes the time at 23:59:59, marking
     * the end of that day.
     */
    public static final String DATETIMESHOWFORMAT3 = "yyyy-MM-dd 23:59:59";


    @Autowired
    private OcContractMapper ocContractMapper;

    @Autowired
    private OcRefundMapper ocRefundMapper;

    @Override
    public StoreStatisticsDomain storeStatisticsQuery(Map<String, Object> map) {
        logger.info("打印storeStatisticsQuery请求参数：{}", JsonUtil.buildNonDefaultBinder().toJson(map));
        StoreStatisticsDomain contractStatistics = ocContractMapper.getStoreContractStatistics(map);
        logger.info("打印contractStatistics结果参数：{}", JsonUtil.buildNonDefaultBinder().toJson(contractStatistics));
        StoreStatisticsDomain refundStatistics = ocRefundMapper.getStoreRefundStatistics(map);
        logger.info("打印refundStatistics结果参数：{}", JsonUtil.buildNonDefaultBinder().toJson(refundStatistics));
        Integer userTotal = ocContractMapper.getStoreUserStatistics(map);
        logger.info("打印userTotal结果参数：{}", JsonUtil.buildNonDefaultBinder().toJson(userTotal));
        //判断开始结束时间是否为空
        if (!map.containsKey("startTime")) {
            // Only a missing key triggers this default, and endTime is not checked. A present
            // startTime key, even with a null value, leaves the map unchanged, so the second round
            // repeats the first and the current figures equal the totals.
            Date startTime = DateUtils.dateToDate(new Date(), "yyyy-MM-dd 00:00:00");
            // Formats now with the 23:59:59 pattern and parses it back, giving today at 23:59:59
            // as a Date.
            Date endTime = DateUtils.getDateToString(DateUtils.getDateString(new Date(), DATETIMESHOWFORMAT3), "yyyy-MM-dd HH:mm:ss");
            // These Date values are written into the caller's map, so the caller sees them after
            // the call.
            map.put("startTime", startTime);
            map.put("endTime", endTime);
        }
        StoreStatisticsDomain contractNowStatistics = ocContractMapper.getStoreContractStatistics(map);
        StoreStatisticsDomain refundNowStatistics = ocRefundMapper.getStoreRefundStatistics(map);
        Integer userNowTotal = ocContractMapper.getStoreUserStatistics(map);
        StoreStatisticsDomain storeStatisticsDomain = new StoreStatisticsDomain();
        storeStatisticsDomain.setContractTotalMoney(contractStatistics.getContractTotalMoney());
        storeStatisticsDomain.setContractTotalNum(contractStatistics.getContractTotalNum());
        // The refund mapper returns its sums in the contract-named fields, which are copied into
        // the refund totals here.
        storeStatisticsDomain.setRefundTotalMoney(refundStatistics.getContractTotalMoney());
        storeStatisticsDomain.setRefundTotalNum(refundStatistics.getContractTotalNum());
        storeStatisticsDomain.setContractNowTotalMoney(contractNowStatistics.getContractTotalMoney());
        storeStatisticsDomain.setContractNowTotalNum(contractNowStatistics.getContractTotalNum());
        storeStatisticsDomain.setRefundNowTotalMoney(refundNowStatistics.getContractTotalMoney());
        storeStatisticsDomain.setRefundNowTotalNum(refundNowStatistics.getContractTotalNum());
        storeStatisticsDomain.setUserTotal(userTotal);
        storeStatisticsDomain.setUserNowTotal(userNowTotal);
        return storeStatisticsDomain;
    }

    @Override
    public SupQueryResult<StoreStatisticsDetailDomain> storeStatisticsDetail(Map<String, Object> map) {
        logger.info("打印storeStatisticsDetail日志：{}", JsonUtil.buildNonDefaultBinder().toJson(map));
        // The count runs first: a zero count leaves the list null rather than empty, and a null
        // count throws NullPointerException on unboxing.
        Integer num = ocContractMapper.getStoreStatisticsDetailNum(map);
        List<StoreStatisticsDetailDomain> list = null;
        if (num > 0) {
            list = ocContractMapper.getStoreStatisticsDetail(map);
        }
        SupQueryResult<StoreStatisticsDetailDomain> result = new SupQueryResult<>();
        result.setTotal(num);
        result.setList(list);
        return result;
    }

    @Override
    public SupQueryResult<StoreStatisticsUserDomain> storeStatisticsUser(Map<String, Object> map) {
        logger.info("打印storeStatisticsUser日志：{}", JsonUtil.buildNonDefaultBinder().toJson(map));
        // Follows the same count-then-fetch rule as storeStatisticsDetail, so a zero count leaves
        // the list null.
        Integer num = ocContractMapper.getStoreStatisticsUserNum(map);
        List<StoreStatisticsUserDomain> list = null;
        if (num > 0) {
            list = ocContractMapper.getStoreStatisticsUser(map);
        }
        SupQueryResult<StoreStatisticsUserDomain> result = new SupQueryResult<>();
        result.setTotal(num);
        result.setList(list);
        return result;
    }

    @Override
    public List<GuideDomain> queryGuide(Map<String, Object> param) {
        logger.info("打印queryGuide日志：{}", JsonUtil.buildNonDefaultBinder().toJson(param));
        // Returns the mapper's list unchanged, with no count or paging step.
        return ocContractMapper.queryGuide(param);
    }
}
