/*
 * Declares the MyBatis operations on PosMngTxn records. Single-record methods work by Integer
 * primary key, while query, count and the state update take a parameter map; the int results of
 * writes are affected row counts.
 */
package com.talvibex.laser.service.pos.term.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pos.term.model.PosMngTxn;

import java.util.List;
import java.util.Map;

public interface PosMngTxnMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(PosMngTxn record);

    int insertSelective(PosMngTxn record);

    List<PosMngTxn> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);

    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    PosMngTxn selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PosMngTxn record);

    int updateByPrimaryKey(PosMngTxn record);
}
