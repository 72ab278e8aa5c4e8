/*
 * Declares the MyBatis operations on PosTermInfTmp records: insert, select, update and delete by
 * Integer primary key, plus map-driven query, count and state update. Writes return the number of
 * affected rows.
 */
package com.talvibex.laser.service.pos.term.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pos.term.model.PosTermInfTmp;

import java.util.List;
import java.util.Map;

public interface PosTermInfTmpMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(PosTermInfTmp record);

    int insertSelective(PosTermInfTmp record);

    List<PosTermInfTmp> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);

    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    PosTermInfTmp selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PosTermInfTmp record);

    int updateByPrimaryKey(PosTermInfTmp record);
}
