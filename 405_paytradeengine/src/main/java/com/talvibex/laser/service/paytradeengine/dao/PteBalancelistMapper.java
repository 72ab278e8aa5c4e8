/*
 * Declares the database operations for PteBalancelist records. It covers single and batch inserts,
 * reads by the Integer listId or by a parameter map, counts, state changes and deletes.
 */
package com.talvibex.laser.service.paytradeengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.paytradeengine.model.PteBalancelist;

import java.util.List;
import java.util.Map;

public interface PteBalancelistMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer listId);

    int insert(PteBalancelist record);

    int insertSelective(PteBalancelist record);

    List<PteBalancelist> query(Map<String, Object> paramMap);

    int count(Map<String, Object> paramMap);

    int updateStateByCode(Map<String, Object> paramBaseStateInfoMap);

    int updateStateByPrimaryKey(Map<String, Object> paramBaseStateInfoMap);

    /**
     * Returns one record rather than a list, so callers count on the map selecting at most one
     * row.
     */
    PteBalancelist getByCode(Map<String, Object> m);

    int delByCode(Map<String, Object> m);

    void insertBatch(List<PteBalancelist> record);

    PteBalancelist selectByPrimaryKey(Integer listId);

    int updateByPrimaryKeySelective(PteBalancelist record);

    /**
     * This is a third full-record update, beside updateByPrimaryKeySelective and
     * updateByPrimaryKey. All three take a PteBalancelist, and their signatures alone do not tell
     * them apart.
     */
    int updateByPrimaryKeyWithBLOBs(PteBalancelist record);

    int updateByPrimaryKey(PteBalancelist record);

}
