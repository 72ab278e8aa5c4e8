/*
 * Declares the MyBatis operations on PosTermVerCtl records: insert, select, update and delete by
 * Integer primary key, plus query, count and state update driven by a parameter map. Writes return
 * affected row counts.
 */
package com.talvibex.laser.service.pos.term.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pos.term.model.PosTermVerCtl;

import java.util.List;
import java.util.Map;

public interface PosTermVerCtlMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(PosTermVerCtl record);

    int insertSelective(PosTermVerCtl record);

    List<PosTermVerCtl> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);

    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    PosTermVerCtl selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PosTermVerCtl record);

    int updateByPrimaryKey(PosTermVerCtl record);
}
