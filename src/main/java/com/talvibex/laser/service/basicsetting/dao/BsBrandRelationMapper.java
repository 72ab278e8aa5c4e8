/*
 * MyBatis mapper for brand relations. The int returned by each insert, update and delete method is
 * the affected-row count, so 0 means no row matched.
 */
package com.talvibex.laser.service.basicsetting.dao;

import com.talvibex.laser.service.basicsetting.model.BsBrandRelation;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 品牌分类关联的 Mapper；按条件查询的方法取 map，键为属性名。
 */
public interface BsBrandRelationMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer brandRelationId);

    int insert(BsBrandRelation record);

    List<BsBrandRelation> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    BsBrandRelation getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    /**
     * Looks up a row by its Integer key; null comes back when no row has that key.
     */
    BsBrandRelation selectByPrimaryKey(Integer brandRelationId);

    int updateByPrimaryKeySelective(BsBrandRelation record);
}
