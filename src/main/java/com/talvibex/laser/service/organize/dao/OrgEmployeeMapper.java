/*
 * Declares data-access methods for employee records: lookups by Integer id, by code, by phone plus
 * tenant, or by user code plus tenant, along with map-driven queries and counts, by-department
 * listings, code and state updates, and single or batch inserts.
 */
package com.talvibex.laser.service.organize.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.organize.model.OrgEmployee;

import java.util.List;
import java.util.Map;

public interface OrgEmployeeMapper  extends BaseSupportDao{
    int deleteByPrimaryKey(Integer id);

    int insert(OrgEmployee orgEmployee);

    int insertSelective(OrgEmployee orgEmployee);

    List<OrgEmployee> query(Map<String, Object> paraMap);

    int count(Map<String, Object> paraMap);

    int updateStateByCode(Map<String, Object> paraMap);

    int updateStateByPrimaryKey(Map<String, Object> paraMap);

    OrgEmployee getByCode(Map<String, Object> sqlMap);

    int delByCode(Map<String, Object> sqlMap);

    void insertBatch(List<OrgEmployee> orgEmployeeList);

    OrgEmployee selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(OrgEmployee record);

    int updateByPrimaryKey(OrgEmployee record);

    /**
     * Both arguments are Strings, so swapping employeePhone and tenantCode at a call site compiles
     * without complaint. getEmployeeIdByUserCode has the same shape.
     */
    OrgEmployee getByEmployeePhone(String employeePhone, String tenantCode);

    int updateEmployeeDpByCode(Map<String, Object> sqlMap);

    int updateUserinfoCodeByCode(Map<String, Object> paraMap);

    String getEmployeeIdByUserCode(String userinfoCode, String tenantCode);

    List<OrgEmployee> queryEmployeeByDepartCode(Map<String, Object> paraMap);

    int countEmployeeByDepartCode(Map<String, Object> map);

    int countEmployeePage(Map<String, Object> paraMap);

    /**
     * Returns raw Maps rather than OrgEmployee objects, and is paired with countEmployeePage,
     * which takes the same kind of map.
     */
    List<Map> selectEmployeePage(Map<String, Object> paraMap);

}
