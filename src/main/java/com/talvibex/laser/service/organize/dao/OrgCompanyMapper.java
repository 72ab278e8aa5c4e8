/*
 * Declares the data-access calls for OrgCompany records on top of BaseSupportDao: Integer-id
 * insert, read, update and delete, Map-driven query, count, state and code calls, a lookup by name
 * and an update of user-info codes. One criteria Map can serve both query and count.
 */
package com.talvibex.laser.service.organize.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.organize.model.OrgCompany;

import java.util.List;
import java.util.Map;

/**
 * 
* Description:公司
 */
public interface OrgCompanyMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer id);

    int insert(OrgCompany record);

    int insertSelective(OrgCompany record);
    
    List<OrgCompany> query(Map<String, Object> map);
    int count(Map<String, Object> map);
    int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    OrgCompany getByCode(Map<String, Object> map);
    int delByCode(Map<String, Object> map);
    void insertBatch(List<OrgCompany> list);

    OrgCompany selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(OrgCompany record);

    int updateByPrimaryKey(OrgCompany record);
    
    /**
     * Returns one OrgCompany from Map criteria rather than a list; the public modifier is implicit
     * on interface methods and has no effect.
     */
    public OrgCompany getByName(Map<String, Object> map);
    
    /**修改人员中的公司代码*/
    int updateUserinfoCodeByCode(Map<String, Object> map);
}
