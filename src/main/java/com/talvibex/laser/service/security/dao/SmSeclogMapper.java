/*
 * Declares the persistence operations for SmSeclog records keyed by Integer seclogId. It has
 * single-row insert, select, update and delete, plus query and count over a parameter map.
 */
package com.talvibex.laser.service.security.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.security.model.SmSeclog;

import java.util.List;
import java.util.Map;

public interface SmSeclogMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer seclogId);

    int insert(SmSeclog record);

    int insertSelective(SmSeclog record);

    List<SmSeclog> query(Map<String, Object> paramMap);
    
    /**
     * Takes the same map type as query, so a shared filter map gives a total that matches the
     * list.
     */
    int count(Map<String, Object> paramMap);
    
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
    
    SmSeclog selectByPrimaryKey(Integer seclogId);

    int updateByPrimaryKeySelective(SmSeclog record);

    int updateByPrimaryKey(SmSeclog record);
    
}
