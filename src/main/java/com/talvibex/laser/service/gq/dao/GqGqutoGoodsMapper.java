/*
 * Declares the statements run against GqGqutoGoods rows as a MyBatis mapper interface. Callers
 * pass either a model object or a Map of named parameters, and MyBatis binds each method by its
 * name to a statement id of the same name.
 */
package com.talvibex.laser.service.gq.dao;

import com.talvibex.laser.service.gq.model.GqGqutoGoods;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Mapper of GqGqutoGoods rows: the statements its service calls (SQL in mapper/gq/GqGqutoGoodsMapper.xml).
 */
public interface GqGqutoGoodsMapper extends BaseSupportDao {
    int count(Map<String, Object> paramMap);
    int delByCode(Map<String, Object> paramMap);
    /**
     * Returns a boxed Integer, unlike the int returned by the other writes here.
     */
    Integer deleteByPrimaryKey(Integer id);
    /**
     * A single-row read: MyBatis returns null when nothing matches and raises an error when more
     * than one row does.
     */
    GqGqutoGoods getByCode(Map<String, Object> paramMap);
    int insert(GqGqutoGoods model);
    /**
     * Returns nothing, so the caller gets no count of inserted rows.
     */
    void insertBatch(List<GqGqutoGoods> list);
    List<GqGqutoGoods> query(Map<String, Object> paramMap);
    GqGqutoGoods selectByPrimaryKey(Integer id);
    int updateByPrimaryKey(GqGqutoGoods model);
    int updateGoodsDistributionModel(Map<String, Object> paramMap);
    int updateGoodsModel(Map<String, Object> paramMap);
    int updateStateByCode(Map<String, Object> paramMap);
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
}
