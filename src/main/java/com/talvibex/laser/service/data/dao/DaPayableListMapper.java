/*
 * Routes DaPayableList persistence calls to MyBatis statements; the Map-typed methods take named
 * parameters whose keys must match the placeholders in the mapped SQL.
 */
package com.talvibex.laser.service.data.dao;

import com.talvibex.laser.service.data.model.DaPayableList;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for DaPayableList rows; the calls its service makes.
 */
public interface DaPayableListMapper extends BaseSupportDao {
    /**
     * Deletes by Integer id and returns the affected-row count, which is 0 when no row has that
     * id.
     */
    int deleteByPrimaryKey(Integer id);

    int insert(DaPayableList record);

    List<DaPayableList> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    DaPayableList getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<DaPayableList> list);

    DaPayableList selectByPrimaryKey(Integer id);

    int updateByPrimaryKey(DaPayableList record);
}
