/*
 * Declares the storage operations for RebPointsuser records. Criteria passed in a string-keyed map
 * drive query, count, state update, fetch and delete, while an Integer primary key drives direct
 * read, update and delete.
 */
package com.talvibex.laser.service.reb.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.reb.model.RebPointsuser;

import java.util.List;
import java.util.Map;

public interface RebPointsuserMapper extends BaseSupportDao {
     
    int deleteByPrimaryKey(Integer navPointsuserId);

    int insert(RebPointsuser record);

    int insertSelective(RebPointsuser record);

    List<RebPointsuser> query(Map<String, Object> map);  
    
    int count(Map<String, Object> map);
    
    int updateStateByCode(Map<String, Object> map);
 
    int updateStateByPrimaryKey(Map<String, Object> map);

    /**
     * Returns one record, and MyBatis raises an error if a single-result select matches several
     * rows, so the map must pin down at most one.
     */
    RebPointsuser getByCode(Map<String, Object> map);

   int delByCode(Map<String, Object> map);
    
    void insertBatch(List<RebPointsuser> list);
    
    RebPointsuser selectByPrimaryKey(Integer navPointsuserId);

    int updateByPrimaryKeySelective(RebPointsuser record);

    int updateByPrimaryKey(RebPointsuser record);
}
