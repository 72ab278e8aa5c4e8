/*
 * Turns MyBatis statements on SfMapping rows into calls: read, delete and state change by id or by
 * a code, plus queries and counts driven by a condition map.
 */
package com.talvibex.laser.service.serviceflow.dao;

import com.talvibex.laser.service.serviceflow.model.SfMapping;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * SfMapping 的 Mapper；按条件查询的方法取 map，键为属性名。
 */
public interface SfMappingMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer mappingId);

    int insert(SfMapping record);

    List<SfMapping> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    /**
     * Returns null when no row matches; MyBatis throws when the statement finds more than one row.
     */
    SfMapping getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    SfMapping selectByPrimaryKey(Integer mappingId);

    int updateByPrimaryKeySelective(SfMapping record);
}
