/*
 * Declares the persistence operations for SmSecclog records keyed by Integer secclogId, beside
 * map-filtered query and count. It has two full-record updates, updateByPrimaryKey and
 * updateByPrimaryKeyWithBLOBs.
 */
package com.talvibex.laser.service.security.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.security.model.SmSecclog;

import java.util.List;
import java.util.Map;

public interface SmSecclogMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer secclogId);

    int insert(SmSecclog record);

    int insertSelective(SmSecclog record);

    List<SmSecclog> query(Map<String, Object> paramMap);
    
    int count(Map<String, Object> paramMap);
    
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
    
    SmSecclog selectByPrimaryKey(Integer secclogId);

    int updateByPrimaryKeySelective(SmSecclog record);

    /**
     * Takes the same record type as updateByPrimaryKey; which of the two runs is the caller's
     * choice, since nothing in this interface picks one.
     */
    int updateByPrimaryKeyWithBLOBs(SmSecclog record);

    int updateByPrimaryKey(SmSecclog record);
}
