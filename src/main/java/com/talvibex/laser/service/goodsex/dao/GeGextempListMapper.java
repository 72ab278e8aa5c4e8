/*
 * Binds GeGextempList records to MyBatis statements by method name. It can read by key, by code or
 * by filter map, insert one or many, update fields or state, and delete by key or by code.
 */
package com.talvibex.laser.service.goodsex.dao;

import com.talvibex.laser.service.goodsex.model.GeGextempList;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Mapper of GeGextempList rows: the statements its service calls (SQL in mapper/goodsex/GeGextempListMapper.xml).
 */
public interface GeGextempListMapper extends BaseSupportDao {
    int count(Map<String, Object> paramMap);
    int delByCode(Map<String, Object> paramMap);
    int deleteByPrimaryKey(Integer id);
    /**
     * getByCode returns a single object, so MyBatis yields null when no row matches and throws
     * TooManyResultsException if the statement returns more than one row.
     */
    GeGextempList getByCode(Map<String, Object> paramMap);
    int insert(GeGextempList model);
    void insertBatch(List<GeGextempList> list);
    List<GeGextempList> query(Map<String, Object> paramMap);
    GeGextempList selectByPrimaryKey(Integer id);
    int updateByPrimaryKeySelective(GeGextempList model);
    int updateStateByCode(Map<String, Object> paramMap);
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
}
