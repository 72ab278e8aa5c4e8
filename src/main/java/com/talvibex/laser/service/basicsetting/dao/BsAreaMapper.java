/*
 * MyBatis mapper for areas. The int results of its insert, update and delete methods are
 * affected-row counts.
 */
package com.talvibex.laser.service.basicsetting.dao;

import com.talvibex.laser.service.basicsetting.model.BsArea;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 地区的 Mapper；按条件查询的方法取 map，键为属性名。
 */
public interface BsAreaMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer areaId);

    int insert(BsArea record);

    List<BsArea> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    /**
     * Returns a single BsArea: MyBatis gives null when no row matches and throws when more than
     * one does.
     */
    BsArea getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    BsArea selectByPrimaryKey(Integer areaId);

    int updateByPrimaryKeySelective(BsArea record);

    /**
     * Declared void, so the caller gets no row count back from the batch.
     */
    void insertBatch(List<BsArea> list);

    int updateByAreaRemark(Map<String, Object> map);
}
