/*
 * Lists the statements for GqGqutoGoodslist rows as a MyBatis mapper interface. Each method binds
 * by name to a statement id, and callers pass a model object, an id, or a Map of named parameters.
 */
package com.talvibex.laser.service.gq.dao;

import com.talvibex.laser.service.gq.model.GqGqutoGoodslist;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Mapper of GqGqutoGoodslist rows: the statements its service calls (SQL in mapper/gq/GqGqutoGoodslistMapper.xml).
 */
public interface GqGqutoGoodslistMapper extends BaseSupportDao {
    int count(Map<String, Object> paramMap);
    int delByCode(Map<String, Object> paramMap);
    Integer deleteByPrimaryKey(Integer id);
    GqGqutoGoodslist getByCode(Map<String, Object> paramMap);
    int insert(GqGqutoGoodslist model);
    /**
     * No return value, so a caller cannot tell from this call how many rows were written.
     */
    void insertBatch(List<GqGqutoGoodslist> list);
    List<GqGqutoGoodslist> query(Map<String, Object> paramMap);
    /**
     * Yields null when no row has the given id.
     */
    GqGqutoGoodslist selectByPrimaryKey(Integer id);
    int updateByPrimaryKey(GqGqutoGoodslist model);
    int updateStateByCode(Map<String, Object> paramMap);
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
}
