/*
 * Declares the MyBatis operations on PosTermSignInf records: keyed insert, select, update and
 * delete, map-driven query, count and state update, and selectByInstIdMidTid. That last method
 * returns a single record found from values passed in a map.
 */
package com.talvibex.laser.service.pos.term.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pos.term.model.PosTermSignInf;

import java.util.List;
import java.util.Map;

public interface PosTermSignInfMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(PosTermSignInf record);

    int insertSelective(PosTermSignInf record);

    List<PosTermSignInf> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);

    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    PosTermSignInf selectByPrimaryKey(Integer id);

    PosTermSignInf selectByInstIdMidTid(Map<String, Object> paramMap);

    int updateByPrimaryKeySelective(PosTermSignInf record);

    int updateByPrimaryKey(PosTermSignInf record);
}
