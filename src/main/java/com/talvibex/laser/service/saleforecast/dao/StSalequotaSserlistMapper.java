/*
 * Declares the database operations on StSalequotaSserlist rows: single or batched inserts, reads,
 * updates and deletes by Integer primary key, plus map-driven queries, counts, state updates and
 * code lookups.
 */
package com.talvibex.laser.service.saleforecast.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.saleforecast.model.StSalequotaSserlist;

import java.util.List;
import java.util.Map;

public interface StSalequotaSserlistMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer salequotaUserlistId);

    int insert(StSalequotaSserlist record);

    int insertSelective(StSalequotaSserlist record);

    List<StSalequotaSserlist> query(Map<String, Object> map);

    /**
     * Takes a criteria map like query does, but returns a count instead of rows.
     */
    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    StSalequotaSserlist getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    /**
     * Returns nothing, so unlike insert, a batch insert gives the caller no affected-row count.
     */
    void insertBatch(List<StSalequotaSserlist> list);

    StSalequotaSserlist selectByPrimaryKey(Integer salequotaUserlistId);

    int updateByPrimaryKeySelective(StSalequotaSserlist record);

    int updateByPrimaryKey(StSalequotaSserlist record);
}
