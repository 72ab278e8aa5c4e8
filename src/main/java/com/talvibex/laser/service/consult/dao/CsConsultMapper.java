/*
 * Declares data access for the main consult records, CsConsult, and mirrors CsConsultListMapper
 * method for method. The primary-key operations take an Integer consultId. The Map-parameter
 * methods cover filtered query, count, state update, and lookup or delete by code.
 */
package com.talvibex.laser.service.consult.dao;

import com.talvibex.laser.service.consult.model.CsConsult;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CsConsultMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer consultId);

    int insert(CsConsult record);

    int insertSelective(CsConsult record);

    List<CsConsult> query(Map<String,Object> map);

    int count(Map<String,Object> map);

    int updateStateByCode(Map<String,Object> map);

    int updateStateByPrimaryKey(Map<String,Object> map);

    CsConsult getByCode(Map<String,Object> map);

    int delByCode(Map<String,Object> map);

    void insertBatch(List<CsConsult> list);

    CsConsult selectByPrimaryKey(Integer consultId);

    int updateByPrimaryKeySelective(CsConsult record);

    int updateByPrimaryKey(CsConsult record);
}
