/*
 * Declares the persistence operations for SmApiparamCon records keyed by Integer apiparamConId. It
 * has row-level insert, select, update and delete, with query and count filtered through a
 * parameter map.
 */
package com.talvibex.laser.service.security.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.security.model.SmApiparamCon;

import java.util.List;
import java.util.Map;

public interface SmApiparamConMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer apiparamConId);

    int insert(SmApiparamCon record);

    int insertSelective(SmApiparamCon record);

    /**
     * query and count take the same map type, so passing one filter map to both gives a list and a
     * total that agree.
     */
    List<SmApiparamCon> query(Map<String, Object> paramMap);
    
    int count(Map<String, Object> paramMap);
    
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
    
    SmApiparamCon selectByPrimaryKey(Integer apiparamConId);

    int updateByPrimaryKeySelective(SmApiparamCon record);

    int updateByPrimaryKey(SmApiparamCon record);
}
