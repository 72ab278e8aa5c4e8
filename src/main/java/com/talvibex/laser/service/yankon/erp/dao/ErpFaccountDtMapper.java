/*
 * MyBatis mapper for ErpFaccountDt rows, with Integer-key CRUD, a batch insert, and map-driven
 * query, count, state-update and code-lookup statements, the same set the sibling ERP mappers
 * declare.
 */
package com.talvibex.laser.service.yankon.erp.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.yankon.erp.model.ErpFaccountDt;

import java.util.List;
import java.util.Map;

public interface ErpFaccountDtMapper  extends BaseSupportDao{
    int deleteByPrimaryKey(Integer id);

    int insert(ErpFaccountDt record);

    int insertSelective(ErpFaccountDt record);

    /**
     * The map keys each statement reads are fixed by its SQL mapping, not by this interface, so a
     * misspelled key fails silently rather than at compile time.
     */
    List<ErpFaccountDt> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    ErpFaccountDt getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    /**
     * Returns void, so callers get no count of inserted rows.
     */
    void insertBatch(List<ErpFaccountDt> record);

    ErpFaccountDt selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(ErpFaccountDt record);

    int updateByPrimaryKey(ErpFaccountDt record);
}
