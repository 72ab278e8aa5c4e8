/*
 * Declares the persistence operations for SmSeclist records keyed by Integer seclistId. Besides
 * single-row work it offers deleteBatch and two map-driven updates, updateStateByPrimaryKey and
 * updateMesByPrimaryKey.
 */
package com.talvibex.laser.service.security.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.security.model.SmSeclist;

import java.util.List;
import java.util.Map;

public interface SmSeclistMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer seclistId);

    /**
     * Deletes by map entries rather than by one key, so the rows removed depend on what the caller
     * puts in the map.
     */
    int deleteBatch(Map<String, Object> paramMap);
    
    int insert(SmSeclist record);

    int insertSelective(SmSeclist record);

    List<SmSeclist> query(Map<String, Object> paramMap);
    
    int count(Map<String, Object> paramMap);
    
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
    
    int updateMesByPrimaryKey(Map<String, Object> paramMap);
    
    SmSeclist selectByPrimaryKey(Integer seclistId);

    int updateByPrimaryKeySelective(SmSeclist record);

    int updateByPrimaryKey(SmSeclist record);
}
