/*
 * Declares data access for MrAppmodel records through the project's MyBatis support. A record is
 * reached either by its Integer primary key or by a criteria map whose keys the bound SQL
 * statement reads.
 */
package com.talvibex.laser.service.model.dao;

import com.talvibex.laser.service.model.model.MrAppmodel;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface MrAppmodelMapper extends BaseSupportDao{
    /**
     * The int result is the number of rows affected, so 0 means no row had that key.
     */
    int deleteByPrimaryKey(Integer appmodelId);

    int insert(MrAppmodel record);

    int insertSelective(MrAppmodel record);

    /**
     * Returns an empty list, not null, when no row matches.
     */
    List<MrAppmodel> query(Map<String, Object> map);
    
    int count(Map<String, Object> map);
    
    int updateStateByPrimaryKey(Map<String, Object> map);

    MrAppmodel selectByPrimaryKey(Integer appmodelId);

    int updateByPrimaryKeySelective(MrAppmodel record);

    int updateByPrimaryKey(MrAppmodel record);
}
