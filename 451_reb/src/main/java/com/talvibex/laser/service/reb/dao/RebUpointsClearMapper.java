/*
 * Declares the persistence operations for RebUpointsClear records: single and batch inserts,
 * lookup and counting by a criteria map, state changes and deletion by code, and reads and updates
 * by Integer primary key.
 */
package com.talvibex.laser.service.reb.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.reb.model.RebUpointsClear;

import java.util.List;
import java.util.Map;

public interface RebUpointsClearMapper extends BaseSupportDao {
     
    int deleteByPrimaryKey(Integer rebPointsclearId);

    int insert(RebUpointsClear record);

    int insertSelective(RebUpointsClear record);

    /**
     * Criteria arrive as a map, so its keys must match the names the bound statement reads, and a
     * misspelt key is not caught at compile time.
     */
    List<RebUpointsClear> query(Map<String, Object> map);  
    
    int count(Map<String, Object> map);
    
    int updateStateByCode(Map<String, Object> map);
 
    int updateStateByPrimaryKey(Map<String, Object> map);

    RebUpointsClear getByCode(Map<String, Object> map);

   int delByCode(Map<String, Object> map);
    
    void insertBatch(List<RebUpointsClear> list);
    
    RebUpointsClear selectByPrimaryKey(Integer rebPointsclearId);

    int updateByPrimaryKeySelective(RebUpointsClear record);

    int updateByPrimaryKey(RebUpointsClear record);
}
