/*
 * Declares the MyBatis operations on PosMngTxnHis records: insert, select, update and delete by
 * Integer key, plus query and count filtered by a parameter map whose keys the mapped statements
 * read. Insert, update and delete return affected row counts.
 */
package com.talvibex.laser.service.pos.term.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pos.term.model.PosMngTxnHis;

import java.util.List;
import java.util.Map;

public interface PosMngTxnHisMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(PosMngTxnHis record);

    int insertSelective(PosMngTxnHis record);

    List<PosMngTxnHis> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);

    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    PosMngTxnHis selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PosMngTxnHis record);

    int updateByPrimaryKey(PosMngTxnHis record);
}
