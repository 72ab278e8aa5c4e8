/*
 * Declares the persistence operations for SmSec records keyed by Integer secId. It has single-row
 * insert, select, update and delete, plus query and count over a parameter map.
 */
package com.talvibex.laser.service.security.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.security.model.SmSec;

import java.util.List;
import java.util.Map;

public interface SmSecMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer secId);

    int insert(SmSec record);

    int insertSelective(SmSec record);

    List<SmSec> query(Map<String, Object> paramMap);
    
    int count(Map<String, Object> paramMap);
    
    /**
     * Unlike the record-based updates, the key and the new state arrive here as entries of a map.
     */
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
    
    SmSec selectByPrimaryKey(Integer secId);

    int updateByPrimaryKeySelective(SmSec record);

    int updateByPrimaryKey(SmSec record);
}
