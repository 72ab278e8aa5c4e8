/*
 * Declares the MyBatis operations on PosTermTxnLimit records. Keyed methods use the Integer id,
 * query, count and state update read named values from a map, and write methods return affected
 * row counts.
 */
package com.talvibex.laser.service.pos.term.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pos.term.model.PosTermTxnLimit;

import java.util.List;
import java.util.Map;

public interface PosTermTxnLimitMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(PosTermTxnLimit record);

    int insertSelective(PosTermTxnLimit record);

    List<PosTermTxnLimit> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);

    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    PosTermTxnLimit selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PosTermTxnLimit record);

    int updateByPrimaryKey(PosTermTxnLimit record);
}
