/*
 * Declares the persistence calls for goods lines of a send-goods order: reads, writes and deletes
 * keyed by an Integer, plus map-driven queries, counts and state updates, a batch insert, and
 * updates for type, refund state and refund quantity and weight. Map-based methods take their
 * criteria from keys the caller sets, and the int results give affected-row counts.
 */
package com.talvibex.laser.service.sendgoods.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsGoods;

import java.util.List;
import java.util.Map;

public interface SgSendgoodsGoodsMapper extends BaseSupportDao {
    /**
     * A returned count of zero means no row carried this key.
     */
    public int deleteByPrimaryKey(Integer sgDatalistId);

    public int insert(SgSendgoodsGoods record);

    public int insertSelective(SgSendgoodsGoods record);

    //根据查询条件获取数据
	public List<SgSendgoodsGoods> query(Map<String, Object> params);
    //根据查询条件获取数据数
    public int count(Map<String, Object> params);
    //根据编号改变状态
    public int updateStateByCode(Map<String, Object> params);
    public int updateda(Map<String, Object> params);
    // 根据主键，改变状态
    int updateStateByPrimaryKey(Map<String, Object> params);
    //根据编号获取信息
    public SgSendgoodsGoods getByCode(Map<String, Object> params);
    //根据编号删除信息
    public int delByCode(Map<String, Object> params);
    //新增list
    void insertBatch(List<SgSendgoodsGoods> list);

    /**
     * Gives null when no row has the key, as MyBatis does for a single-row select that finds
     * nothing.
     */
    public SgSendgoodsGoods selectByPrimaryKey(Integer sgDatalistId);

    public int updateByPrimaryKeySelective(SgSendgoodsGoods record);

    public int updateByPrimaryKeyWithBLOBs(SgSendgoodsGoods record);

    public int updateByPrimaryKey(SgSendgoodsGoods record);
    
    //根据编号更改分类
    public int updateTypeByCode(Map<String, Object> map);
    
    //根据出货单编号更改状态
    public int updateStateBySendCode(Map<String, Object> map);
    
    //更新退货状态
    public int updateRefundStatesendgoodsgoods(Map<String, Object> map);
    
    //更新退货数量和重量
    public int updateRefundNumAndWeightsendgoodsgoods(Map<String, Object> map);
}
