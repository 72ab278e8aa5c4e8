/*
 * Declares data-access methods for department records, keyed by Integer id or by a code, with
 * map-driven query, count, state and code updates, and single or batch inserts. Map keys are
 * untyped, so a wrong key is not caught at compile time.
 */
package com.talvibex.laser.service.organize.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.organize.model.OrgDepart;

import java.util.List;
import java.util.Map;

public interface OrgDepartMapper  extends BaseSupportDao{
    int deleteByPrimaryKey(Integer id);

    int insert(OrgDepart orgDepart);

    int insertSelective(OrgDepart orgDepart);

    List<OrgDepart> query(Map<String, Object> paraMap);

    int count(Map<String, Object> paraMap);

    int updateStateByCode(Map<String, Object> paraMap);

    int updateStateByPrimaryKey(Map<String, Object> paraMap);

    OrgDepart getByCode(Map<String, Object> sqlMap);

    int delByCode(Map<String, Object> sqlMap);

    void insertBatch(List<OrgDepart> orgDepartList);

    OrgDepart selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(OrgDepart record);

    int updateByPrimaryKey(OrgDepart orgDepart);

    int updateUserinfoCodeByCode(Map<String, Object> sqlMap);

    int updatedepartPcode(Map<String, Object> paraMap);

    int countOrgDepartProvince(Map<String, Object> paraMap);

    /**
     * Rows come back as raw Maps, so callers read values by key instead of through OrgDepart
     * getters.
     */
    List<Map> queryOrgDepartProvince(Map<String, Object> paraMap);

}
