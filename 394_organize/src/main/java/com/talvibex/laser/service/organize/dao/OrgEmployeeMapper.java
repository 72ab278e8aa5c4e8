/*
 * Declares the data-access calls for OrgEmployee records on top of BaseSupportDao: Integer-id
 * insert, read, update and delete, Map-driven query, count, state and code calls, plus lookups by
 * phone and updates that touch department and user-info codes. Most calls take their criteria as a
 * Map; the phone lookup takes two Strings.
 */
package com.talvibex.laser.service.organize.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.organize.model.OrgEmployee;

import java.util.List;
import java.util.Map;

/**
 * 
* Description:人员
 */
public interface OrgEmployeeMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer id);

    int insert(OrgEmployee record);

    int insertSelective(OrgEmployee record);
    
    List<OrgEmployee> query(Map<String, Object> map);
    int count(Map<String, Object> map);
    int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    OrgEmployee getByCode(Map<String, Object> map);
    int delByCode(Map<String, Object> map);
    void insertBatch(List<OrgEmployee> list);

    OrgEmployee selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(OrgEmployee record);

    int updateByPrimaryKey(OrgEmployee record);
    
    /**
     * Unlike the other lookups it takes phone and tenant code as two separate Strings rather than
     * a Map; public is implicit on interface methods and changes nothing.
     */
    public OrgEmployee getByEmployeePhone(String employeePhone,String tenantCode);

    int updateEmployeeDpByCode(Map<String, Object> map);

    /**修改人员中的人员代码*/
    int updateUserinfoCodeByCode(Map<String, Object> map);
    
    /**
     * Takes no arguments, so its filter is fixed and cannot be narrowed by the caller.
     */
    List<OrgEmployee> queryEmpValidityForUserinfoId();
}
