/*
 * Declares persistence operations for bidding source records, addressed by integer id or by a code
 * in a parameter map, covering single and batch inserts, filtered listing with a count, updates
 * and deletes.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmBiddingSource;

import java.util.List;
import java.util.Map;

public interface PmBiddingSourceMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer id);

    int insert(PmBiddingSource record);

    int insertSelective(PmBiddingSource record);

    List<PmBiddingSource> query(Map<String, Object> params);
    /**
     * Takes the same kind of filter map as query, so one map serves both the rows and their total.
     */
    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);
    int updateStateByPrimaryKey(Map<String, Object> params);

    PmBiddingSource getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<PmBiddingSource> list);

    PmBiddingSource selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PmBiddingSource record);

    int updateByPrimaryKey(PmBiddingSource record);
}
