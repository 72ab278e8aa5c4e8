/*
 * MyBatis mapper for AmPushLog rows; each method name selects the mapped SQL statement it runs.
 * The PrimaryKey methods address one row by pushLogId, while query, count, state updates and code
 * lookup or deletion take a parameter map whose keys must match what the bound statement reads.
 */
package com.talvibex.laser.service.esb.appmanage.dao;

import com.talvibex.laser.service.esb.appmanage.model.AmPushLog;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface AmPushLogMapper  extends BaseSupportDao{
    int deleteByPrimaryKey(Integer pushLogId);

    int insert(AmPushLog record);

    int insertSelective(AmPushLog record);
    
    List<AmPushLog> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);

    int updateStateByCode(Map<String, Object> paramMap);

    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    AmPushLog getByCode(Map<String, Object> paramMap);
    
    int delByCode(Map<String, Object> paramMap);

    void insertBatch(List<AmPushLog>  list);
    
    AmPushLog selectByPrimaryKey(Integer pushLogId);

    int updateByPrimaryKeySelective(AmPushLog record);

    int updateByPrimaryKeyWithBLOBs(AmPushLog record);

    int updateByPrimaryKey(AmPushLog record);
}
