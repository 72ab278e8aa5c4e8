/*
 * Declares the data-access calls for OrgGroup records on top of BaseSupportDao: Integer-id insert,
 * read, update and delete, Map-driven query, count, state and code calls, a list insert, and an
 * update of user-info codes. One criteria Map can serve query and count.
 */
package com.talvibex.laser.service.organize.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.organize.model.OrgGroup;

import java.util.List;
import java.util.Map;

/**
 * 
* Description:群组
 */
public interface OrgGroupMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer id);

    int insert(OrgGroup record);

    int insertSelective(OrgGroup record);
    
    List<OrgGroup> query(Map<String, Object> map);
    int count(Map<String, Object> map);
    int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    OrgGroup getByCode(Map<String, Object> map);
    int delByCode(Map<String, Object> map);
    /**
     * Returns void, so no row count comes back for the list, unlike the single-record inserts.
     */
    void insertBatch(List<OrgGroup> list);

    OrgGroup selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(OrgGroup record);

    int updateByPrimaryKey(OrgGroup record);

    /**修改人员中的群组代码*/
    int updateUserinfoCodeByCode(Map<String, Object> map);
}
