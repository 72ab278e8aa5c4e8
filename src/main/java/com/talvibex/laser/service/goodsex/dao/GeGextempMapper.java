/*
 * Maps GeGextemp records to SQL statements named after its methods, covering count, lookup,
 * insert, update and delete by primary key or by code.
 */
package com.talvibex.laser.service.goodsex.dao;

import com.talvibex.laser.service.goodsex.model.GeGextemp;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Mapper of GeGextemp rows: the statements its service calls (SQL in mapper/goodsex/GeGextempMapper.xml).
 */
public interface GeGextempMapper extends BaseSupportDao {
    /**
     * MyBatis finds each statement by method name, so these names cannot be overloaded and must
     * match the statement ids in the XML.
     */
    int count(Map<String, Object> paramMap);
    int delByCode(Map<String, Object> paramMap);
    int deleteByPrimaryKey(Integer id);
    GeGextemp getByCode(Map<String, Object> paramMap);
    int insert(GeGextemp model);
    void insertBatch(List<GeGextemp> list);
    List<GeGextemp> query(Map<String, Object> paramMap);
    GeGextemp selectByPrimaryKey(Integer id);
    int updateByPrimaryKeySelective(GeGextemp model);
    int updateStateByCode(Map<String, Object> paramMap);
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
}
