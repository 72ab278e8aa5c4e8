/*
 * MyBatis data-access contract for bug list records. Besides CRUD by primary key, it can delete by
 * bug id, fetch a single record from a parameter map, and run a check update from a map. The int
 * results of its writes are affected-row counts, while count returns a row total.
 */
package com.talvibex.laser.service.bug.dao;

import com.talvibex.laser.service.bug.model.QaBuglist;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface QaBuglistMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer buglistId);

    int deleteByBugId(Integer bugId);

    int insert(QaBuglist record);

    int insertSelective(QaBuglist record);

    List<QaBuglist> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    QaBuglist selectByPrimaryKey(Integer buglistId);

    QaBuglist selectOneRecord(Map<String, Object> map);

    int updateByPrimaryKeySelective(QaBuglist record);

    int updateByPrimaryKeyWithBLOBs(QaBuglist record);

    int updateByPrimaryKey(QaBuglist record);

    int updateForCheckBuglist(Map<String, Object> map);
}
