/*
 * Declares the data-access calls for OrgDepartemp records on top of BaseSupportDao, in the same
 * shape as the other organize mappers: Integer-id operations, Map-driven query, count, state and
 * code calls, and a list insert. The same criteria Map can serve both query and count.
 */
package com.talvibex.laser.service.organize.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.organize.model.OrgDepartemp;

import java.util.List;
import java.util.Map;

/**
 * 
* Description:部门人员
 */
public interface OrgDepartempMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer id);

    int insert(OrgDepartemp record);

    int insertSelective(OrgDepartemp record);
    
    List<OrgDepartemp> query(Map<String, Object> map);
    int count(Map<String, Object> map);
    int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    /**
     * Returns one OrgDepartemp, not a list, though its criteria come in a Map like the
     * list-returning query.
     */
    OrgDepartemp getByCode(Map<String, Object> map);
    int delByCode(Map<String, Object> map);
    void insertBatch(List<OrgDepartemp> list);

    OrgDepartemp selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(OrgDepartemp record);

    int updateByPrimaryKey(OrgDepartemp record);
}
