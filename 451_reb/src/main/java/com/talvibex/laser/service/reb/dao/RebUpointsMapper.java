/*
 * Declares the storage operations for RebUpoints records: single and batch inserts, map-based
 * lookups, counts and state updates, and updates or deletes by Integer primary key, inherited
 * support coming from BaseSupportDao.
 */
package com.talvibex.laser.service.reb.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.reb.model.RebUpoints;

import java.util.List;
import java.util.Map;

public interface RebUpointsMapper extends BaseSupportDao {
     
    int deleteByPrimaryKey(Integer rebPointsId);

    int insert(RebUpoints record);

    int insertSelective(RebUpoints record);

    List<RebUpoints> query(Map<String, Object> map);  
    
    int count(Map<String, Object> map);
    
    int updateStateByCode(Map<String, Object> map);
 
    /**
     * The int result is the number of affected rows, so zero means no row matched the given key.
     */
    int updateStateByPrimaryKey(Map<String, Object> map);

    RebUpoints getByCode(Map<String, Object> map);

   int delByCode(Map<String, Object> map);
    
    void insertBatch(List<RebUpoints> list);
    
    RebUpoints selectByPrimaryKey(Integer rebPointsId);

    int updateByPrimaryKeySelective(RebUpoints record);

    int updateByPrimaryKey(RebUpoints record);
}
