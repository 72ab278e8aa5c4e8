/*
 * MyBatis mapper for CrmsStockSlaesGoods rows, bound by method name to mapped statements. It
 * covers primary-key access, Map-parameter listing and counting, code-based lookup, state change
 * and delete, list insertion, and a per-name getMaxMonthByName read.
 */
package com.talvibex.laser.service.crms.dao;

import com.talvibex.laser.service.crms.model.CrmsStockSlaesGoods;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * crm日常数据接口
 *
 */
public interface CrmsStockSlaesGoodsMapper extends BaseSupportDao{

    int deleteByPrimaryKey(Integer stockSlaesGoodsId);

    int insert(CrmsStockSlaesGoods record);

    int insertSelective(CrmsStockSlaesGoods record);

    List<CrmsStockSlaesGoods> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    CrmsStockSlaesGoods getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);
    
    
    void insertBatch(List<CrmsStockSlaesGoods> list);

    CrmsStockSlaesGoods selectByPrimaryKey(Integer stockSlaesGoodsId);

    int updateByPrimaryKeySelective(CrmsStockSlaesGoods record);

    int updateByPrimaryKey(CrmsStockSlaesGoods record);

    String getMaxMonthByName(String name);
}
