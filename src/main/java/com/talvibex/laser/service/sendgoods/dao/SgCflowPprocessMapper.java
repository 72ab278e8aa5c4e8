/*
 * Declares data access for SgCflowPprocess records: key-based select, update and delete, single
 * and batch inserts, and map-filtered query, count, state updates and code lookup. getByCode
 * returns a single record, so under MyBatis a code that matches more than one row raises an error
 * instead of picking one.
 */
package com.talvibex.laser.service.sendgoods.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.sendgoods.model.SgCflowPprocess;

import java.util.List;
import java.util.Map;

public interface SgCflowPprocessMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer sgCflowPprocessId);

    int insert(SgCflowPprocess record);

    int insertSelective(SgCflowPprocess record);
    List<SgCflowPprocess> query(Map<String, Object> map);
    int count(Map<String, Object> map);
    int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    SgCflowPprocess getByCode(Map<String, Object> map);
    int delByCode(Map<String, Object> map);
    void insertBatch(List<SgCflowPprocess> list);
    
    SgCflowPprocess selectByPrimaryKey(Integer sgCflowPprocessId);

    int updateByPrimaryKeySelective(SgCflowPprocess record);
    
    int updateByPrimaryKey(SgCflowPprocess record);
    
    List<SgCflowPprocess> queryCflowCompensate(Map<String, Object> map);
}
