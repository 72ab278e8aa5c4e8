/*
 * Declares the data access operations for sensitive-word records, through which the service
 * implementation reaches storage. The map-based methods take filter keys built by the service,
 * such as tenantCode, swCode, swId, dataState and oldDataState. The service passes the same map to
 * query and count, so a page total matches the filter used for its rows.
 */
package com.talvibex.laser.service.sw.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.sw.model.SwSensitiveword;

import java.util.List;
import java.util.Map;

public interface SwSensitivewordMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer swId);

    int insert(SwSensitiveword record);

    int insertSelective(SwSensitiveword record);
    
    
    List<SwSensitiveword> query(Map<String,Object> map);
    
    int count(Map<String,Object> map);
    
    int updateStateByCode(Map<String,Object> map);
    
    int updateStateByPrimaryKey(Map<String,Object> map);
    
    SwSensitiveword getByCode(Map<String,Object> map);
    
    int delByCode(Map<String,Object> map);
    
    void insertBatch(List<SwSensitiveword> sensitivewordList);

    SwSensitiveword selectByPrimaryKey(Integer swId);

    int updateByPrimaryKeySelective(SwSensitiveword record);

    int updateByPrimaryKey(SwSensitiveword record);
}
