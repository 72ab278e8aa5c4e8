/*
 * Declares the database operations for RebPoints records, reached either by an Integer primary key
 * or by criteria passed in a string-keyed map. Each method has no body here, so its SQL must be
 * bound outside the interface, and it extends BaseSupportDao.
 */
package com.talvibex.laser.service.reb.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.reb.model.RebPoints;

import java.util.List;
import java.util.Map;

public interface RebPointsMapper extends BaseSupportDao {
     
    int deleteByPrimaryKey(Integer rebpointsId);

    int insert(RebPoints record);

    int insertSelective(RebPoints record);

    List<RebPoints> query(Map<String, Object> map);  
    
    int count(Map<String, Object> map);
    
    int updateStateByCode(Map<String, Object> map);
 
    int updateStateByPrimaryKey(Map<String, Object> map);

    RebPoints getByCode(Map<String, Object> map);

   int delByCode(Map<String, Object> map);
    
    /**
     * Returns nothing, so callers cannot learn how many rows went in.
     */
    void insertBatch(List<RebPoints> list);
    
    RebPoints selectByPrimaryKey(Integer rebpointsId);

    int updateByPrimaryKeySelective(RebPoints record);

    int updateByPrimaryKey(RebPoints record);
}
