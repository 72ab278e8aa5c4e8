/*
 * Declares data-access methods for department-employee link records, keyed by an Integer
 * departempId or by a code, with map-driven query, count, state updates and single or batch
 * inserts. Map keys are untyped and are not checked at compile time.
 */
package com.talvibex.laser.service.organize.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.organize.model.OrgDepartemp;

import java.util.List;
import java.util.Map;

public interface OrgDepartempMapper  extends BaseSupportDao{
    int deleteByPrimaryKey(Integer departempId);

    int insert(OrgDepartemp orgDepartemp);

    int insertSelective(OrgDepartemp orgDepartemp);

    List<OrgDepartemp> query(Map<String, Object> paraMap);

    int count(Map<String, Object> paraMap);

    int updateStateByCode(Map<String, Object> paraMap);

    int updateStateByPrimaryKey(Map<String, Object> paraMap);

    OrgDepartemp getByCode(Map<String, Object> sqlMap);

    int delByCode(Map<String, Object> sqlMap);
    
    void insertBatch(List<OrgDepartemp> orgDepartempList);
    
    OrgDepartemp selectByPrimaryKey(Integer departempId);

    int updateByPrimaryKeySelective(OrgDepartemp record);

    int updateByPrimaryKey(OrgDepartemp record);

    /**
     * This listing and countEmployeePageInDepart take the same kind of map, so one map can feed
     * both. Rows come back as raw Maps, not OrgDepartemp objects.
     */
    List<Map> queryEmployeePageInDepart(Map<String, Object> paraMap);

    int countEmployeePageInDepart(Map<String, Object> paraMap);

    int updateOrgDepartempByEmployeeCodes(Map<String, Object> paraMap);

}
