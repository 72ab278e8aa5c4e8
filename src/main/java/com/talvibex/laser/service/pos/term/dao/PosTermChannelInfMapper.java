/*
 * Declares the MyBatis operations on PosTermChannelInf records. Lookups and deletes use the
 * Integer primary key, list queries and counts take a map of named filter values, and inserts and
 * updates report how many rows they touched.
 */
package com.talvibex.laser.service.pos.term.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pos.term.model.PosTermChannelInf;

import java.util.List;
import java.util.Map;

public interface PosTermChannelInfMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(PosTermChannelInf record);

    int insertSelective(PosTermChannelInf record);

    List<PosTermChannelInf> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);

    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    PosTermChannelInf selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PosTermChannelInf record);

    int updateByPrimaryKey(PosTermChannelInf record);
}
