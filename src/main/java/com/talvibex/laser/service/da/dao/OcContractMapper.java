package com.talvibex.laser.service.da.dao;

import com.talvibex.laser.service.da.domain.StatisticsContractDomain;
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
}
