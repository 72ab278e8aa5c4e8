/*
 * Maps GeGextempOp records to statements for counting, reading, inserting, updating and deleting,
 * addressed either by Integer key or by a parameter map.
 */
package com.talvibex.laser.service.goodsex.dao;

import com.talvibex.laser.service.goodsex.model.GeGextempOp;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Mapper of GeGextempOp rows: the statements its service calls (SQL in mapper/goodsex/GeGextempOpMapper.xml).
 */
public interface GeGextempOpMapper extends BaseSupportDao {
    int count(Map<String, Object> paramMap);
    int delByCode(Map<String, Object> paramMap);
    int deleteByPrimaryKey(Integer id);
    GeGextempOp getByCode(Map<String, Object> paramMap);
    /**
     * insert, the update methods and the delete methods return the number of rows affected, so 0
     * means nothing matched; insertBatch is void and gives no count.
     */
    int insert(GeGextempOp model);
    void insertBatch(List<GeGextempOp> list);
    List<GeGextempOp> query(Map<String, Object> paramMap);
    GeGextempOp selectByPrimaryKey(Integer id);
    int updateByPrimaryKeySelective(GeGextempOp model);
    int updateStateByCode(Map<String, Object> paramMap);
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
}
