/*
 * Declares data-access methods for department-dealer link records, keyed by an Integer
 * departdealerId or by a code, with map-driven query and count, state updates and single or batch
 * inserts. Parameter maps carry untyped keys, so a missing or misspelled key is not caught at
 * compile time and only shows up when the statement runs.
 */
package com.talvibex.laser.service.organize.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.organize.model.OrgDepartdealer;

import java.util.List;
import java.util.Map;

public interface OrgDepartdealerMapper  extends BaseSupportDao{
    int deleteByPrimaryKey(Integer departdealerId);

    int insert(OrgDepartdealer orgDepartdealer);

    int insertSelective(OrgDepartdealer orgDepartdealer);

    List<OrgDepartdealer> query(Map<String, Object> paraMap);

    int count(Map<String, Object> paraMap);

    int updateStateByCode(Map<String, Object> paraMap);

    int updateStateByPrimaryKey(Map<String, Object> paraMap);

    OrgDepartdealer getByCode(Map<String, Object> sqlMap);

    int delByCode(Map<String, Object> sqlMap);
    
    void insertBatch(List<OrgDepartdealer> orgDepartdealerList);

    OrgDepartdealer selectByPrimaryKey(Integer departdealerId);

    int updateByPrimaryKeySelective(OrgDepartdealer record);

    int updateByPrimaryKey(OrgDepartdealer record);

}
