/*
 * Declares the MyBatis data-access calls for CpRechargeSendApi rows keyed by an Integer sendApiId,
 * with the SQL for each method supplied by the mapping bound to this interface.
 */
package com.talvibex.laser.service.chargeProvided.recharge.dao;

import com.talvibex.laser.service.chargeProvided.recharge.model.CpRechargeSendApi;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CpRechargeSendApiMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer sendApiId);

    int insert(CpRechargeSendApi record);

    int insertSelective(CpRechargeSendApi record);

    /**
     * query and count take a Map of named parameters; the keys are read by the mapped statements,
     * not fixed here.
     */
    List<CpRechargeSendApi> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    CpRechargeSendApi getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    /** 插入批量 */
    void insertBatch(List<CpRechargeSendApi> list);

    CpRechargeSendApi selectByPrimaryKey(Integer sendApiId);

    int updateByPrimaryKeySelective(CpRechargeSendApi record);

    /**
     * updateByPrimaryKeyWithBLOBs and updateByPrimaryKey are separate statements, and the mapping
     * decides which columns each writes.
     */
    int updateByPrimaryKeyWithBLOBs(CpRechargeSendApi record);

    int updateByPrimaryKey(CpRechargeSendApi record);
	
}
