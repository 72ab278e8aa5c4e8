/*
 * Declares the MyBatis operations on PosTermTmkLog records: keyed insert, select, update and
 * delete, and map-driven query, count and state update. queryMaxBatchNo takes no argument and
 * returns the batch number as a String.
 */
package com.talvibex.laser.service.pos.term.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pos.term.model.PosTermTmkLog;

import java.util.List;
import java.util.Map;

public interface PosTermTmkLogMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(PosTermTmkLog record);

    int insertSelective(PosTermTmkLog record);

    List<PosTermTmkLog> query(Map<String, Object> paramMap);

    String queryMaxBatchNo();

    int count(Map<String, Object> paramMap);

    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    PosTermTmkLog selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PosTermTmkLog record);

    int updateByPrimaryKey(PosTermTmkLog record);

}
