/*
 * Declares the persistence operations for SmBlackip records keyed by Integer blackipId, covering
 * single-row writes and reads plus map-filtered query and count.
 */
package com.talvibex.laser.service.security.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.security.model.SmBlackip;

import java.util.List;
import java.util.Map;

public interface SmBlackipMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer blackipId);

    int insert(SmBlackip record);

    int insertSelective(SmBlackip record);

    List<SmBlackip> query(Map<String, Object> paramMap);
    
    int count(Map<String, Object> paramMap);
    
    /**
     * The key and the new state are passed together as map entries, so their names must match what
     * the mapping reads.
     */
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
    
    SmBlackip selectByPrimaryKey(Integer blackipId);

    int updateByPrimaryKeySelective(SmBlackip record);

    int updateByPrimaryKey(SmBlackip record);
}
