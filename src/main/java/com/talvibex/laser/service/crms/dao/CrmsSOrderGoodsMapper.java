/*
 * MyBatis mapper for CrmsSOrderGoods rows, whose methods bind by name to mapped statements. It
 * offers primary-key reads and writes, Map-driven listing and counting, lookup, state update and
 * delete by code, and list insertion.
 */
package com.talvibex.laser.service.crms.dao;

import com.talvibex.laser.service.crms.model.CrmsSOrderGoods;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * crm日常数据接口
 *
 */
public interface CrmsSOrderGoodsMapper extends BaseSupportDao{

    int deleteByPrimaryKey(Integer orderGoodsId);

    int insert(CrmsSOrderGoods record);

    int insertSelective(CrmsSOrderGoods record);

    List<CrmsSOrderGoods> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    CrmsSOrderGoods getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);
    
    
    void insertBatch(List<CrmsSOrderGoods> list);

    CrmsSOrderGoods selectByPrimaryKey(Integer orderGoodsId);

    int updateByPrimaryKeySelective(CrmsSOrderGoods record);

    /**
     * This runs a separate statement from updateByPrimaryKey, so callers must choose the one whose
     * mapped column set they need.
     */
    int updateByPrimaryKeyWithBLOBs(CrmsSOrderGoods record);

    int updateByPrimaryKey(CrmsSOrderGoods record);

}
