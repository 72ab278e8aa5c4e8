package com.talvibex.laser.service.da.dao;

import com.talvibex.laser.service.da.domain.OcContractTempDomain;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * The order temps (oc_contract_temp): one row per goods line of an order or a refund, built from
 * the contract core's orders and refunds, for the order list and export.
 */
public interface OcContractTempMapper extends BaseSupportDao {

    /** the goods lines of the orders to sync (tenantCode, startTime, endTime) */
    Long querySyContractCount(Map<String, Object> map);

    /** a page (page = offset, rows) of those lines */
    List<OcContractTempDomain> querySyContractTemp(Map<String, Object> map);

    void insertBatch(List<OcContractTempDomain> list);

    void updateComplete(@Param("dataState") String dataState, @Param("dataStateName") String dataStateName,
            @Param("completeTime") Date completeTime, @Param("contractBillcode") String contractBillcode);

    void deleteByContractBbillcode(String contractBillcode);

    List<OcContractTempDomain> getSyContractTemp(String contractBillcode);

    void deleteByRefundcode(String refundCode);

    List<OcContractTempDomain> getSyRefundTemp(String refundCode);
}
