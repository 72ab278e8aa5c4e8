/*
 * Declares the data-access calls for OrgPosition records on top of BaseSupportDao: Integer-id
 * insert, read, update and delete, Map-driven query, count, state and code calls, and a list
 * insert. One criteria Map can feed both query and count.
 */
package com.talvibex.laser.service.organize.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.organize.model.OrgPosition;

import java.util.List;
import java.util.Map;

/**
 * 
* Description:岗位
 */
public interface OrgPositionMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer id);

    int insert(OrgPosition record);

    int insertSelective(OrgPosition record);
    
    List<OrgPosition> query(Map<String, Object> map);
    int count(Map<String, Object> map);
    int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    OrgPosition getByCode(Map<String, Object> map);
    int delByCode(Map<String, Object> map);
    /**
     * Returns void, so the batch yields no row count, unlike insert and insertSelective.
     */
    void insertBatch(List<OrgPosition> list);

    OrgPosition selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(OrgPosition record);

    int updateByPrimaryKey(OrgPosition record);
}
