/*
 * Declares the data-access calls for OrgGroupemp records on top of BaseSupportDao: Integer-id
 * insert, read, update and delete, Map-driven query, count, state and code calls, and a list
 * insert. The same criteria Map can feed query and count.
 */
package com.talvibex.laser.service.organize.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.organize.model.OrgGroupemp;

import java.util.List;
import java.util.Map;

/**
 * 
* Description:群组人员
 */
public interface OrgGroupempMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer id);

    int insert(OrgGroupemp record);

    int insertSelective(OrgGroupemp record);
    
    List<OrgGroupemp> query(Map<String, Object> map);
    int count(Map<String, Object> map);
    int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    /**
     * Returns one OrgGroupemp from Map criteria, whereas query returns a list.
     */
    OrgGroupemp getByCode(Map<String, Object> map);
    int delByCode(Map<String, Object> map);
    void insertBatch(List<OrgGroupemp> list);

    OrgGroupemp selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(OrgGroupemp record);

    int updateByPrimaryKey(OrgGroupemp record);
}
