/*
 * Declares data access for MrAppmodelParam records through the project's MyBatis support. Records
 * are addressed by an Integer primary key or by a criteria map read by the bound statement.
 */
package com.talvibex.laser.service.model.dao;

import com.talvibex.laser.service.model.model.MrAppmodelParam;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface MrAppmodelParamMapper extends BaseSupportDao{
    /**
     * The int results of the write methods are affected-row counts, so 0 means nothing matched.
     */
    int deleteByPrimaryKey(Integer appmodelParamId);

    int insert(MrAppmodelParam record);

    int insertSelective(MrAppmodelParam record);

    List<MrAppmodelParam> query(Map<String, Object> map);
    
    int count(Map<String, Object> map);
    
    /**
     * Key and new state arrive in one map rather than a record, so callers must use the key names
     * the mapping statement expects.
     */
    int updateStateByPrimaryKey(Map<String, Object> map);

    MrAppmodelParam selectByPrimaryKey(Integer appmodelParamId);

    int updateByPrimaryKeySelective(MrAppmodelParam record);

    int updateByPrimaryKey(MrAppmodelParam record);
}
