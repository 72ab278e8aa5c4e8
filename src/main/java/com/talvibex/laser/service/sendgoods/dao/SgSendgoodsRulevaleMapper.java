/*
 * Declares the persistence calls for SgSendgoodsRulevale rows: insert, select, update and delete
 * keyed by the Integer sgRulevaleId, a map-driven query and count, state changes, lookup and
 * delete by code, a batch insert, and a delete by rule code. Map-based methods take their criteria
 * from keys set by the caller.
 */
package com.talvibex.laser.service.sendgoods.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsRulevale;

import java.util.List;
import java.util.Map;

public interface SgSendgoodsRulevaleMapper extends BaseSupportDao {
    /**
     * A returned zero means nothing was deleted.
     */
    public int deleteByPrimaryKey(Integer sgRulevaleId);

    public int insert(SgSendgoodsRulevale record);

    public int insertSelective(SgSendgoodsRulevale record);

    //根据查询条件获取数据
	public List<SgSendgoodsRulevale> query(Map<String, Object> params);
    //根据查询条件获取数据数
    public int count(Map<String, Object> params);
    //根据编号改变状态
    public int updateStateByCode(Map<String, Object> params);
    // 根据主键，改变状态
    int updateStateByPrimaryKey(Map<String, Object> params);
    //根据编号获取信息
    public SgSendgoodsRulevale getByCode(Map<String, Object> params);
    //根据编号删除信息
    public int delByCode(Map<String, Object> params);
    //新增list
    void insertBatch(List<SgSendgoodsRulevale> list);

    /**
     * Gives null when no row has this id.
     */
    public SgSendgoodsRulevale selectByPrimaryKey(Integer sgRulevaleId);

    public int updateByPrimaryKeySelective(SgSendgoodsRulevale record);

    public int updateByPrimaryKey(SgSendgoodsRulevale record);
    
    //根据策略编号删除条件
    public int delByRuleCode(Map<String, Object> params);
}
