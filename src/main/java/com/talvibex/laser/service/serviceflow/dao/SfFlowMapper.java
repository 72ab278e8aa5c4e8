/*
 * Declares MyBatis data access for SfFlow rows by primary key, code or condition map, with
 * queryAll as a second list query.
 */
package com.talvibex.laser.service.serviceflow.dao;

import com.talvibex.laser.service.serviceflow.model.SfFlow;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * SfFlow 的 Mapper；按条件查询的方法取 map，键为属性名。
 */
public interface SfFlowMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer flowId);

    int insert(SfFlow record);

    List<SfFlow> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    /**
     * MyBatis throws TooManyResultsException when several rows match and returns null when none
     * do.
     */
    SfFlow getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    SfFlow selectByPrimaryKey(Integer flowId);

    int updateByPrimaryKeySelective(SfFlow record);

    List<SfFlow> queryAll(Map<String, Object> map);
}
