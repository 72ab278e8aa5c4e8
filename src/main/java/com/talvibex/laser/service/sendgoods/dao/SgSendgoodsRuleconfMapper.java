/*
 * Declares the persistence calls for SgSendgoodsRuleconf rows: single-row access keyed by the
 * Integer sgRuleconfId, a map-driven query and count, state changes, lookup and delete by code, a
 * batch insert, and a delete that removes rows by rule code. The int results report how many rows
 * were affected.
 */
package com.talvibex.laser.service.sendgoods.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsRuleconf;

import java.util.List;
import java.util.Map;

public interface SgSendgoodsRuleconfMapper extends BaseSupportDao {
    /**
     * Zero in the result means no row carried this id.
     */
    public int deleteByPrimaryKey(Integer sgRuleconfId);

    public int insert(SgSendgoodsRuleconf record);

    public int insertSelective(SgSendgoodsRuleconf record);

    //根据查询条件获取数据
	public List<SgSendgoodsRuleconf> query(Map<String, Object> params);
    //根据查询条件获取数据数
    public int count(Map<String, Object> params);
    //根据编号改变状态
    public int updateStateByCode(Map<String, Object> params);
    // 根据主键，改变状态
    int updateStateByPrimaryKey(Map<String, Object> params);
    //根据编号获取信息
    public SgSendgoodsRuleconf getByCode(Map<String, Object> params);
    //根据编号删除信息
    public int delByCode(Map<String, Object> params);
    //新增list
    void insertBatch(List<SgSendgoodsRuleconf> list);

    /**
     * Null is returned when the id matches no row.
     */
    public SgSendgoodsRuleconf selectByPrimaryKey(Integer sgRuleconfId);

    public int updateByPrimaryKeySelective(SgSendgoodsRuleconf record);

    public int updateByPrimaryKey(SgSendgoodsRuleconf record);
    
    //根据策略编号删除条件
    public int delByRuleCode(Map<String, Object> params);
}
