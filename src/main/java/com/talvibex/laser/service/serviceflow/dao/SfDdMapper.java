/*
 * Declares the MyBatis data access for SfDd rows: lookups, insert, delete and updates by primary
 * key, by code or by a condition map.
 */
package com.talvibex.laser.service.serviceflow.dao;

import com.talvibex.laser.service.serviceflow.model.SfDd;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * SfDd 的 Mapper；按条件查询的方法取 map，键为属性名。
 */
public interface SfDdMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer ddId);

    int insert(SfDd record);

    List<SfDd> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    /**
     * MyBatis throws TooManyResultsException when several rows match and returns null when none
     * do.
     */
    SfDd getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    SfDd selectByPrimaryKey(Integer ddId);

    int updateByPrimaryKeySelective(SfDd record);
}
