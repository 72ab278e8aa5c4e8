/*
 * Declares the MyBatis operations on PosTermParam records: keyed insert, select, update and
 * delete, and query, count and state update that take a parameter map. Write methods return
 * affected row counts.
 */
package com.talvibex.laser.service.pos.term.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pos.term.model.PosTermParam;

import java.util.List;
import java.util.Map;

public interface PosTermParamMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(PosTermParam record);

    int insertSelective(PosTermParam record);

    List<PosTermParam> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);

    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    PosTermParam selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PosTermParam record);

    int updateByPrimaryKey(PosTermParam record);
}
