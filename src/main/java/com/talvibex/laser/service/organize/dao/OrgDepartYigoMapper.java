/*
 * Data-access interface for department rows: single and batch inserts, lookups, deletes and
 * updates by integer key or by codes passed in a parameter map, plus a query and a count over the
 * same map. The service implementation calls these methods and checks the row counts they return.
 */
package com.talvibex.laser.service.organize.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.organize.model.OrgDepartYigo;

import java.util.List;
import java.util.Map;

public interface OrgDepartYigoMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer departId);

    int insert(OrgDepartYigo orgDepartYigo);

    int insertSelective(OrgDepartYigo orgDepartYigo);

    List<OrgDepartYigo> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);

    int updateStateByCode(Map<String, Object> paramMap);

    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    OrgDepartYigo getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    void insertBatch(List<OrgDepartYigo> orgDepartYigoList);

    OrgDepartYigo selectByPrimaryKey(Integer departId);

    int updateByPrimaryKeySelective(OrgDepartYigo record);

    int updateByPrimaryKey(OrgDepartYigo record);
}
