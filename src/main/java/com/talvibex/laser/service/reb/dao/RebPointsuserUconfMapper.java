/*
 * Declares the data access for RebPointsuserUconf records: inserts one at a time or in batch,
 * map-based query, count, state update and deletion by code, and Integer primary-key read and
 * updates.
 */
package com.talvibex.laser.service.reb.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.reb.model.RebPointsuserUconf;

import java.util.List;
import java.util.Map;

public interface RebPointsuserUconfMapper extends BaseSupportDao {
     
    int deleteByPrimaryKey(Integer rebPointsuserUconfId);

    int insert(RebPointsuserUconf record);

    int insertSelective(RebPointsuserUconf record);

    List<RebPointsuserUconf> query(Map<String, Object> map);  
    
    int count(Map<String, Object> map);
    
    int updateStateByCode(Map<String, Object> map);
 
    int updateStateByPrimaryKey(Map<String, Object> map);

    RebPointsuserUconf getByCode(Map<String, Object> map);

   int delByCode(Map<String, Object> map);
    
    /**
     * Returns void, so unlike insert and insertSelective it gives the caller no count of the rows
     * written.
     */
    void insertBatch(List<RebPointsuserUconf> list);
    
    RebPointsuserUconf selectByPrimaryKey(Integer rebPointsuserUconfId);

    int updateByPrimaryKeySelective(RebPointsuserUconf record);

    int updateByPrimaryKey(RebPointsuserUconf record);
}
