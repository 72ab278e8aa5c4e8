/*
 * Declares the MyBatis operations on PosTermKey records. Keyed methods take the Integer id,
 * map-driven methods read their filter values by key name, and write methods return affected row
 * counts.
 */
package com.talvibex.laser.service.pos.term.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pos.term.model.PosTermKey;

import java.util.List;
import java.util.Map;

public interface PosTermKeyMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(PosTermKey record);

    int insertSelective(PosTermKey record);

    List<PosTermKey> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);

    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    PosTermKey selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PosTermKey record);

    int updateByPrimaryKey(PosTermKey record);
}
