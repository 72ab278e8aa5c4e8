/*
 * Declares the persistence operations for RebChannelsend records: single and batch inserts,
 * map-based query and count, state update and delete by code, and Integer-key read and updates,
 * with a separate update variant that covers large-object columns.
 */
package com.talvibex.laser.service.reb.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.reb.model.RebChannelsend;

import java.util.List;
import java.util.Map;

public interface RebChannelsendMapper extends BaseSupportDao {
     
    int deleteByPrimaryKey(Integer rebChannelsendId);

    int insert(RebChannelsend record);

    int insertSelective(RebChannelsend record);

    List<RebChannelsend> query(Map<String, Object> map);  
    
    int count(Map<String, Object> map);
    
    int updateStateByCode(Map<String, Object> map);
 
    int updateStateByPrimaryKey(Map<String, Object> map);

    RebChannelsend getByCode(Map<String, Object> map);

   int delByCode(Map<String, Object> map);
    
    void insertBatch(List<RebChannelsend> list);
    
    RebChannelsend selectByPrimaryKey(Integer rebChannelsendId);

    int updateByPrimaryKeySelective(RebChannelsend record);

    /**
     * By the MyBatis Generator convention, this also writes the large-object columns that
     * updateByPrimaryKey omits.
     */
    int updateByPrimaryKeyWithBLOBs(RebChannelsend record);

    int updateByPrimaryKey(RebChannelsend record);
}
