package com.talvibex.laser.service.da.dao;

import com.talvibex.laser.service.da.domain.StatisticsContractDomain;
import com.talvibex.laser.service.da.domain.store.GuideDomain;
import com.talvibex.laser.service.da.domain.store.StoreStatisticsDetailDomain;
import com.talvibex.laser.service.da.domain.store.StoreStatisticsDomain;
import com.talvibex.laser.service.da.domain.store.StoreStatisticsUserDomain;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * The data-analysis reads of the orders (table oc_contract of the contract core).
 */
public interface OcContractMapper extends BaseSupportDao {

    /** the orders of a time range (startTime, endTime) with their goods, for the order temp sync */
    List<Map<String, Object>> getOrderTempData(Map<String, Object> params);

    StatisticsContractDomain statisticsContactData(Map<String, Object> params);

    Integer statisticsUser(Map<String, Object> params);

    Integer statisticsQdUser(Map<String, Object> params);

    /** a store's order count and money (contractTotalNum, contractTotalMoney) */
    StoreStatisticsDomain getStoreContractStatistics(Map<String, Object> params);

    Integer getStoreUserStatistics(Map<String, Object> params);

    Integer getStoreStatisticsDetailNum(Map<String, Object> params);

    List<StoreStatisticsDetailDomain> getStoreStatisticsDetail(Map<String, Object> params);

    Integer getStoreStatisticsUserNum(Map<String, Object> params);

    List<StoreStatisticsUserDomain> getStoreStatisticsUser(Map<String, Object> params);

    List<GuideDomain> queryGuide(Map<String, Object> params);
}
