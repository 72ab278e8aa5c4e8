/*
 * Declares data access for MrAppmodelValueapp records through the project's MyBatis support.
 * Besides the usual key- and map-based calls, it can fetch or delete one record by code criteria
 * and insert a list in one call.
 */
package com.talvibex.laser.service.model.dao;

import com.talvibex.laser.service.model.model.MrAppmodelValueapp;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface MrAppmodelValueappMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer valueappId);

    int insert(MrAppmodelValueapp record);

    int insertSelective(MrAppmodelValueapp record);

    List<MrAppmodelValueapp> query(Map<String, Object> map);
    
    int count(Map<String, Object> map);
    
    int updateStateByPrimaryKey(Map<String, Object> map);

    /**
     * Declared to return a single record, so MyBatis returns null when nothing matches and raises
     * an error when more than one row matches.
     */
    MrAppmodelValueapp getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    /**
     * A lone List argument reaches the mapping statement under MyBatis's default name for lists,
     * and the void return gives callers no row count.
     */
    void insertBatch(List<MrAppmodelValueapp> valueappList);

    MrAppmodelValueapp selectByPrimaryKey(Integer valueappId);

    int updateByPrimaryKeySelective(MrAppmodelValueapp record);

    int updateByPrimaryKey(MrAppmodelValueapp record);
}
