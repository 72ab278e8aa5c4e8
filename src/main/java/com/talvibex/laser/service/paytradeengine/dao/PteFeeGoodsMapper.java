/*
 * Declares data access for PteFeeGoods records: insert, fetch, update and delete by Integer
 * primary key, map-driven query, count and state updates, lookup and removal by code, batch
 * insert, and several whole-record update variants.
 */
package com.talvibex.laser.service.paytradeengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.paytradeengine.model.PteFeeGoods;

import java.util.List;
import java.util.Map;

public interface PteFeeGoodsMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer feeGoodsId);

    int insert(PteFeeGoods record);

    int insertSelective(PteFeeGoods record);

    List<PteFeeGoods> query(Map<String, Object> params);
    
    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    PteFeeGoods getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);
    
    /**
     * Returns void, so a batch insert reports no count to the caller.
     */
    void insertBatch(List<PteFeeGoods> pteFeeGoodsList);

    PteFeeGoods selectByPrimaryKey(Integer feeGoodsId);

    int updateByPrimaryKeySelective(PteFeeGoods record);

    int updateByPrimaryKeyWithBLOBs(PteFeeGoods record);

    int updateByPrimaryKey(PteFeeGoods record);
}
