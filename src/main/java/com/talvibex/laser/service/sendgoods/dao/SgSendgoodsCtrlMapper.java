/*
 * Declares the persistence calls for SgSendgoodsCtrl rows: Integer-keyed create, read, update and
 * delete, a map-driven query, count and state updates, a batch insert, and two calls keyed by the
 * send-goods table code, one to fetch the matching row and one to change its state. Callers pass
 * criteria as Map entries.
 */
package com.talvibex.laser.service.sendgoods.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsCtrl;

import java.util.List;
import java.util.Map;

public interface SgSendgoodsCtrlMapper extends BaseSupportDao {
    /**
     * Zero in the result means no row matched the id.
     */
    public int deleteByPrimaryKey(Integer sgCtrlId);

    public int insert(SgSendgoodsCtrl record);

    public int insertSelective(SgSendgoodsCtrl record);

    //根据查询条件获取数据
	public List<SgSendgoodsCtrl> query(Map<String, Object> params);
    //根据查询条件获取数据数
    public int count(Map<String, Object> params);
    //根据编号改变状态
    public int updateStateByCode(Map<String, Object> params);
    // 根据主键，改变状态
    int updateStateByPrimaryKey(Map<String, Object> params);
    //根据编号获取信息
    public SgSendgoodsCtrl getByCode(Map<String, Object> params);
    //根据编号删除信息
    public int delByCode(Map<String, Object> params);
    //新增list
    void insertBatch(List<SgSendgoodsCtrl> list);

    /**
     * Null is returned when no row has this id.
     */
    public SgSendgoodsCtrl selectByPrimaryKey(Integer sgCtrlId);

    public int updateByPrimaryKeySelective(SgSendgoodsCtrl record);

    public int updateByPrimaryKey(SgSendgoodsCtrl record);
    
    //根据发货表编码获取订单总控
    public SgSendgoodsCtrl getBySendgoodsCode(Map<String, Object> params);
    
    //根据发货表编码更改状态
    public int updateUStateBySendgoodsCode(Map<String, Object> params);
}
