/*
 * Maps GeGextempRule records to statements for counting, reading, inserting, updating and deleting
 * them by Integer key or by a parameter map.
 */
package com.talvibex.laser.service.goodsex.dao;

import com.talvibex.laser.service.goodsex.model.GeGextempRule;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Mapper of GeGextempRule rows: the statements its service calls (SQL in mapper/goodsex/GeGextempRuleMapper.xml).
 */
public interface GeGextempRuleMapper extends BaseSupportDao {
    int count(Map<String, Object> paramMap);
    int delByCode(Map<String, Object> paramMap);
    int deleteByPrimaryKey(Integer id);
    GeGextempRule getByCode(Map<String, Object> paramMap);
    int insert(GeGextempRule model);
    void insertBatch(List<GeGextempRule> list);
    /**
     * query returns a List, which MyBatis gives back empty rather than null when no row matches;
     * selectByPrimaryKey, by contrast, returns null on no match.
     */
    List<GeGextempRule> query(Map<String, Object> paramMap);
    GeGextempRule selectByPrimaryKey(Integer id);
    int updateByPrimaryKeySelective(GeGextempRule model);
    int updateStateByCode(Map<String, Object> paramMap);
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
}
