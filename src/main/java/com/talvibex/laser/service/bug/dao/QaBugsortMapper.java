/*
 * MyBatis data-access contract for bug category records. Like the bug mapper, it offers CRUD by
 * key, map-driven query and count, state updates, lookups and deletes by code, and a batch insert
 * of a list. Its int-returning writes give affected-row counts.
 */
package com.talvibex.laser.service.bug.dao;

import com.talvibex.laser.service.bug.model.QaBugsort;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface QaBugsortMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer bugsortId);

    int insert(QaBugsort record);

    int insertSelective(QaBugsort record);

    List<QaBugsort> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    QaBugsort getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    void insertBatch(List<QaBugsort> list);

    QaBugsort selectByPrimaryKey(Integer bugsortId);

    int updateByPrimaryKeySelective(QaBugsort record);

    int updateByPrimaryKey(QaBugsort record);
}
