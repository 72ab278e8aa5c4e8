/*
 * MyBatis mapper for ErpOrder rows: Integer-key CRUD, insertBatch, and map-parameter query, count,
 * state update and code lookup.
 */
package com.talvibex.laser.service.yankon.erp.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.yankon.erp.model.ErpOrder;

import java.util.List;
import java.util.Map;

public interface ErpOrderMapper  extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(ErpOrder record);

    int insertSelective(ErpOrder record);

    List<ErpOrder> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    /**
     * Has a single-object return, so MyBatis yields null when nothing matches and throws
     * TooManyResultsException if the filter matches several rows.
     */
    ErpOrder getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<ErpOrder> record);

    ErpOrder selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(ErpOrder record);

    int updateByPrimaryKey(ErpOrder record);
}
