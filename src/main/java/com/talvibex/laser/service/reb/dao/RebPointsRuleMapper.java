/*
 * Declares the data access for RebPointsRule records, with map-driven query, count, state update,
 * fetch and delete, batch insert, and Integer primary-key reads and updates, including a variant
 * that also writes large-object columns.
 */
package com.talvibex.laser.service.reb.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.reb.model.RebPointsRule;

import java.util.List;
import java.util.Map;

public interface RebPointsRuleMapper extends BaseSupportDao {
     
    int deleteByPrimaryKey(Integer rebPointsruleId);

    int insert(RebPointsRule record);

    int insertSelective(RebPointsRule record);

    List<RebPointsRule> query(Map<String, Object> map);  
    
    int count(Map<String, Object> map);
    
    int updateStateByCode(Map<String, Object> map);
 
    int updateStateByPrimaryKey(Map<String, Object> map);

    RebPointsRule getByCode(Map<String, Object> map);

   int delByCode(Map<String, Object> map);
    
    void insertBatch(List<RebPointsRule> list);
    
    RebPointsRule selectByPrimaryKey(Integer rebPointsruleId);

    int updateByPrimaryKeySelective(RebPointsRule record);

    /**
     * By the MyBatis Generator convention, this also writes the large-object columns that
     * updateByPrimaryKey leaves out.
     */
    int updateByPrimaryKeyWithBLOBs(RebPointsRule record);

    int updateByPrimaryKey(RebPointsRule record);
}
