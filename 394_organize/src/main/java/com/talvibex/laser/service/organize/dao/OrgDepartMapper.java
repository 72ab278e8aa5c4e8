/*
 * Declares the data-access calls for OrgDepart records on top of BaseSupportDao: Integer-id
 * insert, read, update and delete, plus Map-driven query, count, state, code and parent-code
 * updates. A caller can build one criteria Map and pass it to both query and count to get a page
 * and its total.
 */
package com.talvibex.laser.service.organize.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.organize.model.OrgDepart;

import java.util.List;
import java.util.Map;

/**
 * 
* Description:部门
 */
public interface OrgDepartMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer id);

    int insert(OrgDepart record);

    int insertSelective(OrgDepart record);
    
    List<OrgDepart> query(Map<String, Object> map);
    int count(Map<String, Object> map);
    int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    OrgDepart getByCode(Map<String, Object> map);
    int delByCode(Map<String, Object> map);
    /**
     * Returns void, so unlike insert and insertSelective the caller gets no row count back for the
     * batch.
     */
    void insertBatch(List<OrgDepart> list);

    OrgDepart selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(OrgDepart record);

    int updateByPrimaryKey(OrgDepart record);
    
    /**修改人员中的部门代码*/
    int updateUserinfoCodeByCode(Map<String, Object> map);
    
    int updatedepartPcode(Map<String, Object> map);
}
