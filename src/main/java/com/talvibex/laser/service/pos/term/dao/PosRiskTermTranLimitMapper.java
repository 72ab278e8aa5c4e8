/*
 * Declares the MyBatis operations on PosRiskTermTranLimit records: keyed insert, select, update
 * and delete, and map-driven query, count and state update. selectByPrimaryKey yields null when no
 * row has the id, and write methods return affected row counts.
 */
package com.talvibex.laser.service.pos.term.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pos.term.model.PosRiskTermTranLimit;

import java.util.List;
import java.util.Map;

public interface PosRiskTermTranLimitMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(PosRiskTermTranLimit record);

    int insertSelective(PosRiskTermTranLimit record);

    List<PosRiskTermTranLimit> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);

    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    PosRiskTermTranLimit selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PosRiskTermTranLimit record);

    int updateByPrimaryKey(PosRiskTermTranLimit record);

}
