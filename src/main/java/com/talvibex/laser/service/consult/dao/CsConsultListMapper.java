/*
 * Declares data access for consult list entries. An Integer primary key drives single select,
 * update and delete. A Map of named values drives query, count, state update, and lookup or delete
 * by code.
 */
package com.talvibex.laser.service.consult.dao;

import com.talvibex.laser.service.consult.model.CsConsultList;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CsConsultListMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer consultListId);

    int insert(CsConsultList record);

    int insertSelective(CsConsultList record);

    List<CsConsultList> query(Map<String,Object> map);

    int count(Map<String,Object> map);

    int updateStateByCode(Map<String,Object> map);

    int updateStateByPrimaryKey(Map<String,Object> map);

    CsConsultList getByCode(Map<String,Object> map);

    int delByCode(Map<String,Object> map);

    /**
     * Returns void, so a batch insert yields no row count, unlike insert and insertSelective.
     */
    void insertBatch(List<CsConsultList> list);

    CsConsultList selectByPrimaryKey(Integer consultListId);

    int updateByPrimaryKeySelective(CsConsultList record);

    int updateByPrimaryKey(CsConsultList record);
}
