/*
 * Declares the MyBatis data-access calls for CpRechargeSendListBank rows keyed by an Integer
 * rechargeUsubId, with the SQL for each method supplied by the mapping bound to this interface.
 */
package com.talvibex.laser.service.chargeProvided.recharge.dao;

import com.talvibex.laser.service.chargeProvided.recharge.model.CpRechargeSendListBank;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CpRechargeSendListBankMapper extends BaseSupportDao {

    /**
     * deleteByPrimaryKey returns the number of rows removed, so 0 means no row had that
     * rechargeUsubId.
     */
    int deleteByPrimaryKey(Integer rechargeUsubId);

    int insert(CpRechargeSendListBank record);

    int insertSelective(CpRechargeSendListBank record);

    List<CpRechargeSendListBank> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    CpRechargeSendListBank getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    /** 插入批量 */
    void insertBatch(List<CpRechargeSendListBank> list);

    /**
     * selectByPrimaryKey returns null when no row has the given key, so callers must check before
     * using the result.
     */
    CpRechargeSendListBank selectByPrimaryKey(Integer rechargeUsubId);

    int updateByPrimaryKeySelective(CpRechargeSendListBank record);

    int updateByPrimaryKeyWithBLOBs(CpRechargeSendListBank record);

    int updateByPrimaryKey(CpRechargeSendListBank record);
	
}
