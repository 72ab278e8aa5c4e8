/*
 * Declares the MyBatis data-access calls for CpRechargeSendApiConf rows keyed by an Integer
 * confApiId, with the SQL for each method supplied by the mapping bound to this interface. Unlike
 * the other send mappers here, it has no WithBLOBs update.
 */
package com.talvibex.laser.service.chargeProvided.recharge.dao;

import com.talvibex.laser.service.chargeProvided.recharge.model.CpRechargeSendApiConf;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CpRechargeSendApiConfMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer confApiId);

    int insert(CpRechargeSendApiConf record);

    int insertSelective(CpRechargeSendApiConf record);

    List<CpRechargeSendApiConf> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    /**
     * The update and delete calls return the affected row count, so 0 means no row matched the
     * given key or code.
     */
    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    CpRechargeSendApiConf getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    /** 插入批量 */
    void insertBatch(List<CpRechargeSendApiConf> list);

    CpRechargeSendApiConf selectByPrimaryKey(Integer confApiId);

    int updateByPrimaryKeySelective(CpRechargeSendApiConf record);

    int updateByPrimaryKey(CpRechargeSendApiConf record);
	
}
