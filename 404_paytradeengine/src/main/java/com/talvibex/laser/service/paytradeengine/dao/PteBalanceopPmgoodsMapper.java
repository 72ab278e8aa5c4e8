/*
 * Declares data access for PteBalanceopPmgoods records: insert, fetch, update and delete by
 * Integer primary key, map-driven query, count and state updates, lookup and removal by code, and
 * batch insert.
 */
package com.talvibex.laser.service.paytradeengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.paytradeengine.model.PteBalanceopPmgoods;

import java.util.List;
import java.util.Map;

public interface PteBalanceopPmgoodsMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer balanceopPmgoodsId);

    int insert(PteBalanceopPmgoods record);

    int insertSelective(PteBalanceopPmgoods record);

    List<PteBalanceopPmgoods> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    PteBalanceopPmgoods getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    /**
     * Returns void where insert returns int, so no count comes back from a batch.
     */
    void insertBatch(List<PteBalanceopPmgoods> pteBalanceopPmgoodsList);

    PteBalanceopPmgoods selectByPrimaryKey(Integer balanceopPmgoodsId);

    int updateByPrimaryKeySelective(PteBalanceopPmgoods record);

    int updateByPrimaryKey(PteBalanceopPmgoods record);
}
