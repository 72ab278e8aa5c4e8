package com.talvibex.laser.service.da.dao;

import com.talvibex.laser.service.contract.model.OcRefund;
import com.talvibex.laser.service.da.domain.StatisticsContractDomain;
import com.talvibex.laser.service.da.domain.store.StoreStatisticsDomain;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * The data-analysis reads of the refunds (table oc_refund of the contract core).
 */
public interface OcRefundMapper extends BaseSupportDao {

    List<OcRefund> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    StatisticsContractDomain statisticsRefundData(Map<String, Object> params);

    /** a store's refund count and money, in the contract-named fields (contractTotalNum, contractTotalMoney) */
    StoreStatisticsDomain getStoreRefundStatistics(Map<String, Object> params);
}
