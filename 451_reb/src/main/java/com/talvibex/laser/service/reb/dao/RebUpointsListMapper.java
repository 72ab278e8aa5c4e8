/*
 * Declares the data access for RebUpointsList records, with filtered queries and counts driven by
 * a string-keyed criteria map and direct access by an Integer primary key, on top of
 * BaseSupportDao.
 */
package com.talvibex.laser.service.reb.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.reb.model.RebUpointsList;

import java.util.List;
import java.util.Map;

public interface RebUpointsListMapper extends BaseSupportDao {
     
    int deleteByPrimaryKey(Integer rebUpointslistId);

    int insert(RebUpointsList record);

    int insertSelective(RebUpointsList record);

    List<RebUpointsList> query(Map<String, Object> map);  
    
    /**
     * Takes the same kind of criteria map as query but returns a row total instead of the rows.
     */
    int count(Map<String, Object> map);
    
    int updateStateByCode(Map<String, Object> map);
 
    int updateStateByPrimaryKey(Map<String, Object> map);

    RebUpointsList getByCode(Map<String, Object> map);

   int delByCode(Map<String, Object> map);
    
    void insertBatch(List<RebUpointsList> list);
    
    RebUpointsList selectByPrimaryKey(Integer rebUpointslistId);

    int updateByPrimaryKeySelective(RebUpointsList record);

    int updateByPrimaryKey(RebUpointsList record);
}
