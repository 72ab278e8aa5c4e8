/*
 * Declares the persistence operations for SmSecapi records keyed by Integer secapiId. It offers
 * two listing pairs over a parameter map: query with count, and querySecapiApp with
 * countSecapiApp.
 */
package com.talvibex.laser.service.security.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.security.model.SmSecapi;

import java.util.List;
import java.util.Map;

public interface SmSecapiMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer secapiId);

    int insert(SmSecapi record);

    int insertSelective(SmSecapi record);
    
    List<SmSecapi> query(Map<String, Object> paramMap);
    
    List<SmSecapi> querySecapiApp(Map<String, Object> paramMap);
    
    int count(Map<String, Object> paramMap);
    
    /**
     * Pairs with querySecapiApp the way count pairs with query, so using one map for both keeps a
     * list and its total consistent.
     */
    int countSecapiApp(Map<String, Object> paramMap);
    
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
    
    SmSecapi selectByPrimaryKey(Integer secapiId);

    int updateByPrimaryKeySelective(SmSecapi record);
    
    int updateByPrimaryKey(SmSecapi record);
}
