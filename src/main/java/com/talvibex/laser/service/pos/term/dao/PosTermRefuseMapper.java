/*
 * Declares the MyBatis operations on PosTermRefuse records. Single-record work goes through the
 * Integer primary key, while lists, counts and state updates are driven by a map of named values;
 * writes report affected row counts.
 */
package com.talvibex.laser.service.pos.term.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pos.term.model.PosTermRefuse;

import java.util.List;
import java.util.Map;

public interface PosTermRefuseMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(PosTermRefuse record);

    int insertSelective(PosTermRefuse record);

    List<PosTermRefuse> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);

    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    PosTermRefuse selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PosTermRefuse record);

    int updateByPrimaryKey(PosTermRefuse record);
}
