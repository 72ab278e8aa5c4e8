/*
 * Declares the data-access calls for OrgEmployeeau records on top of BaseSupportDao: Integer-id
 * insert, read, update and delete, Map-driven query, count, state and code calls, and a list
 * insert. The same criteria Map can drive both query and count.
 */
package com.talvibex.laser.service.organize.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.organize.model.OrgEmployeeau;

import java.util.List;
import java.util.Map;

/**
 * 
* Description:职业信息
 */
public interface OrgEmployeeauMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer id);

    int insert(OrgEmployeeau record);

    int insertSelective(OrgEmployeeau record);
    
    List<OrgEmployeeau> query(Map<String, Object> map);
    int count(Map<String, Object> map);
    int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    /**
     * Returns a single OrgEmployeeau from Map criteria, unlike query, which returns a list.
     */
    OrgEmployeeau getByCode(Map<String, Object> map);
    int delByCode(Map<String, Object> map);
    void insertBatch(List<OrgEmployeeau> list);

    OrgEmployeeau selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(OrgEmployeeau record);

    int updateByPrimaryKey(OrgEmployeeau record);
}
