/*
 * Declares the MyBatis data-access calls for CpRechargeSend rows keyed by an Integer
 * rechargeUsubId, with the SQL for each method supplied by the mapping bound to this interface.
 * Its key name matches the two list mappers, but it works only on CpRechargeSend records.
 */
package com.talvibex.laser.service.chargeProvided.recharge.dao;

import com.talvibex.laser.service.chargeProvided.recharge.model.CpRechargeSend;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CpRechargeSendMapper extends BaseSupportDao {

    /**
     * The int results of the delete and update calls are affected row counts, so 0 means nothing
     * matched.
     */
    int deleteByPrimaryKey(Integer rechargeUsubId);

    int insert(CpRechargeSend record);

    int insertSelective(CpRechargeSend record);

    List<CpRechargeSend> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    CpRechargeSend getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    /** 插入批量 */
    void insertBatch(List<CpRechargeSend> list);

    CpRechargeSend selectByPrimaryKey(Integer rechargeUsubId);

    int updateByPrimaryKeySelective(CpRechargeSend record);

    int updateByPrimaryKeyWithBLOBs(CpRechargeSend record);

    int updateByPrimaryKey(CpRechargeSend record);
	
}
