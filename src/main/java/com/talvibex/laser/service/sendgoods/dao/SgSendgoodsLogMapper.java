/*
 * Declares the persistence calls for send-goods log rows: single-row insert, select, update and
 * delete keyed by the Integer sgLogId, plus a map-driven query and count, state change, lookup and
 * delete by code, and a batch insert. Callers place their criteria under keys in the Map.
 */
package com.talvibex.laser.service.sendgoods.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsLog;

import java.util.List;
import java.util.Map;

public interface SgSendgoodsLogMapper extends BaseSupportDao {
    /**
     * Zero in the result means nothing was deleted.
     */
    public int deleteByPrimaryKey(Integer sgLogId);

    public int insert(SgSendgoodsLog record);

    public int insertSelective(SgSendgoodsLog record);

    //根据查询条件获取数据
	public List<SgSendgoodsLog> query(Map<String, Object> params);
    //根据查询条件获取数据数
    public int count(Map<String, Object> params);
    //根据编号改变状态
    public int updateStateByCode(Map<String, Object> params);
    // 根据主键，改变状态
    int updateStateByPrimaryKey(Map<String, Object> params);
    //根据编号获取信息
    public SgSendgoodsLog getByCode(Map<String, Object> params);
    //根据编号删除信息
    public int delByCode(Map<String, Object> params);
    //新增list
    void insertBatch(List<SgSendgoodsLog> list);

    /**
     * Gives null when no log row has the id.
     */
    public SgSendgoodsLog selectByPrimaryKey(Integer sgLogId);

    public int updateByPrimaryKeySelective(SgSendgoodsLog record);

    public int updateByPrimaryKey(SgSendgoodsLog record);
}
