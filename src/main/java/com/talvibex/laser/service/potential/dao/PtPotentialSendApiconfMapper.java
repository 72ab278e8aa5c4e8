/*
 * Binds PtPotentialSendApiconf persistence to MyBatis, which runs the statement named after each
 * method. Map methods hand their keys to that statement, so a key it expects but the map lacks
 * arrives as null.
 */
package com.talvibex.laser.service.potential.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.potential.model.PtPotentialSendApiconf;

import java.util.List;
import java.util.Map;

public interface PtPotentialSendApiconfMapper extends BaseSupportDao{
    
    int deleteByPrimaryKey(Integer data);

    int insert(PtPotentialSendApiconf record);

    int insertSelective(PtPotentialSendApiconf record);
    
    List<PtPotentialSendApiconf> query(Map<String, Object> map);
    
    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);
    
    PtPotentialSendApiconf getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    void insertBatch(List<PtPotentialSendApiconf> list);
    
    /**
     * MyBatis returns null here when no row has the given key, so callers must check the result
     * before use.
     */
    PtPotentialSendApiconf selectByPrimaryKey(Integer data);

    int updateByPrimaryKeySelective(PtPotentialSendApiconf record);

    int updateByPrimaryKey(PtPotentialSendApiconf record);
}
