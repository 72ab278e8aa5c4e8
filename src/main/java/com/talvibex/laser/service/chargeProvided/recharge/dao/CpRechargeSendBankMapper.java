/*
 * Declares the MyBatis data-access calls for CpRechargeSendBank rows keyed by an Integer
 * rechargeUbId, with the SQL for each method supplied by the mapping bound to this interface.
 */
package com.talvibex.laser.service.chargeProvided.recharge.dao;

import com.talvibex.laser.service.chargeProvided.recharge.model.CpRechargeSendBank;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CpRechargeSendBankMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer rechargeUbId);

    int insert(CpRechargeSendBank record);

    int insertSelective(CpRechargeSendBank record);

    List<CpRechargeSendBank> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    /**
     * getByCode returns a single record, so MyBatis gives null when no row matches and throws
     * TooManyResultsException when the statement returns several rows.
     */
    CpRechargeSendBank getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    /** 插入批量 */
    void insertBatch(List<CpRechargeSendBank> list);

    CpRechargeSendBank selectByPrimaryKey(Integer rechargeUbId);

    int updateByPrimaryKeySelective(CpRechargeSendBank record);

    int updateByPrimaryKeyWithBLOBs(CpRechargeSendBank record);

    int updateByPrimaryKey(CpRechargeSendBank record);
	
}
