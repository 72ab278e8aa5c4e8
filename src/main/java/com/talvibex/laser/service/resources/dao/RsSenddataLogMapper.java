/*
 * Declares the MyBatis data-access operations for RsSenddataLog records: single and batch inserts,
 * lookups and counts by parameter map, and state updates or deletes by code or primary key.
 * Map-based methods pass their entries to the statement as named parameters.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsSenddataLog;

import java.util.List;
import java.util.Map;

public interface RsSenddataLogMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(RsSenddataLog record);

    int insertSelective(RsSenddataLog record);

    List<RsSenddataLog> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);

    RsSenddataLog getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    /**
     * Takes the whole list in one call and, unlike the single inserts, returns no row count.
     */
    void insertBatch(List<RsSenddataLog> list);

    RsSenddataLog selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(RsSenddataLog record);

    int updateByPrimaryKeyWithBLOBs(RsSenddataLog record);

    int updateByPrimaryKey(RsSenddataLog record);
}
