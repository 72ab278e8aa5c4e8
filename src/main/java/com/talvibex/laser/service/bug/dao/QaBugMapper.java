/*
 * MyBatis data-access contract for bug records, built on BaseSupportDao. Rows are read, updated or
 * deleted by integer primary key, while lookups, deletes and state changes by code take a
 * parameter map, as do queries, fuzzy queries, counts and the visibility update. The int results
 * of insert, update and delete calls are affected-row counts.
 */
package com.talvibex.laser.service.bug.dao;

import com.talvibex.laser.service.bug.model.QaBug;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface QaBugMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer bugId);

    int insert(QaBug record);

    int insertSelective(QaBug record);

    List<QaBug> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    QaBug getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    void insertBatch(List<QaBug> list);

    QaBug selectByPrimaryKey(Integer bugId);

    int updateByPrimaryKeySelective(QaBug record);

    int updateByPrimaryKeyWithBLOBs(QaBug record);

    int updateByPrimaryKey(QaBug record);

    List<QaBug> queryFuzzy(Map<String, Object> map);

    int updateBugShowByPrimaryKey(Map<String, Object> map);
}
