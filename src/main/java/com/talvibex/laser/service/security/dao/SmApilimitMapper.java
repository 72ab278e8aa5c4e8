/*
 * Declares the persistence operations for SmApilimit records. Insert, select, update and delete
 * work on one row by its Integer apilimitId key, while query and count both take a loose parameter
 * map.
 */
package com.talvibex.laser.service.security.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.security.model.SmApilimit;

import java.util.List;
import java.util.Map;

public interface SmApilimitMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer apilimitId);

    int insert(SmApilimit record);

    int insertSelective(SmApilimit record);

    List<SmApilimit> query(Map<String, Object> paramMap);
    
    int count(Map<String, Object> paramMap);
    
    /**
     * Takes a map, not a record, so the key and the new state travel as map entries that the
     * caller must name to match.
     */
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
    
    SmApilimit selectByPrimaryKey(Integer apilimitId);

    int updateByPrimaryKeySelective(SmApilimit record);

    int updateByPrimaryKey(SmApilimit record);
}
