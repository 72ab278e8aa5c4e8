/*
 * Declares the data access for RebChannelsendList records, with map-driven lookup, count, state
 * update and deletion, batch insert, and Integer primary-key reads and updates, one of which also
 * covers large-object columns.
 */
package com.talvibex.laser.service.reb.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.reb.model.RebChannelsendList;

import java.util.List;
import java.util.Map;

public interface RebChannelsendListMapper extends BaseSupportDao {
     
    int deleteByPrimaryKey(Integer navChannelsendlistId);

    int insert(RebChannelsendList record);

    int insertSelective(RebChannelsendList record);

    List<RebChannelsendList> query(Map<String, Object> map);  
    
    int count(Map<String, Object> map);
    
    int updateStateByCode(Map<String, Object> map);
 
    int updateStateByPrimaryKey(Map<String, Object> map);

    RebChannelsendList getByCode(Map<String, Object> map);

   int delByCode(Map<String, Object> map);
    
    void insertBatch(List<RebChannelsendList> list);
    
    RebChannelsendList selectByPrimaryKey(Integer navChannelsendlistId);

    int updateByPrimaryKeySelective(RebChannelsendList record);

    /**
     * By the MyBatis Generator convention, this writes the large-object columns too;
     * updateByPrimaryKey does not, so use this one when those columns changed.
     */
    int updateByPrimaryKeyWithBLOBs(RebChannelsendList record);

    int updateByPrimaryKey(RebChannelsendList record);
}
