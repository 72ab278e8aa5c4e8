/*
 * Declares the persistence operations for RebChannelsendApiconf records. Lookups, counts, state
 * changes and deletion take a string-keyed criteria map, while reads, updates and deletes by
 * identity take an Integer primary key, and BaseSupportDao is extended.
 */
package com.talvibex.laser.service.reb.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.reb.model.RebChannelsendApiconf;

import java.util.List;
import java.util.Map;

public interface RebChannelsendApiconfMapper extends BaseSupportDao {
     
    int deleteByPrimaryKey(Integer navChannelsendapiconfId);

    int insert(RebChannelsendApiconf record);

    int insertSelective(RebChannelsendApiconf record);

    List<RebChannelsendApiconf> query(Map<String, Object> map);  
    
    int count(Map<String, Object> map);
    
    int updateStateByCode(Map<String, Object> map);
 
    int updateStateByPrimaryKey(Map<String, Object> map);

    /**
     * Returns a single record rather than a list, and MyBatis raises an error when a single-result
     * select matches more than one row, so the criteria must narrow to at most one.
     */
    RebChannelsendApiconf getByCode(Map<String, Object> map);

   int delByCode(Map<String, Object> map);
    
    void insertBatch(List<RebChannelsendApiconf> list);
    
    RebChannelsendApiconf selectByPrimaryKey(Integer navChannelsendapiconfId);

    int updateByPrimaryKeySelective(RebChannelsendApiconf record);

    int updateByPrimaryKey(RebChannelsendApiconf record);
}
