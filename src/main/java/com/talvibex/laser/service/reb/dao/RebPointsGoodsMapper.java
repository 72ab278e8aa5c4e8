/*
 * Declares data access for points goods rows. It has key-based insert, select, update and delete,
 * Map-driven query, count, state update and delete, batch insert, and two operations addressed by
 * points code.
 */
package com.talvibex.laser.service.reb.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.reb.model.RebPointsGoods;

import java.util.List;
import java.util.Map;

/**
 * 
 * 积分商品表
 *
 */
public interface RebPointsGoodsMapper extends BaseSupportDao {
	
    int deleteByPrimaryKey(Integer pointsgoodsId);

    int insert(RebPointsGoods record);

    int insertSelective(RebPointsGoods record);
    /**
     * 
     * 查询积分商品表
     */
    List<RebPointsGoods> query(Map<String, Object> map);
    /**
     * 
     * 查询积分商品表数量
     */
    int count(Map<String, Object> map);
    /**
     * 修改积分商品表状态
     */
    int updateStateByCode(Map<String, Object> map);
    /**
     * 修改积分商品表状态
     */
    int updateStateByPrimaryKey(Map<String, Object> map);
    /**
     * 根据编码查询积分商品表
     * RebPointsGoods
     */
    RebPointsGoods getByCode(Map<String, Object> map);
    /**
     * 删除积分商品表
     */
    int delByCode(Map<String, Object> map);
    /**
     * 批量插入积分商品表
     */
    void insertBatch(List<RebPointsGoods> addRebPointsGoodsList);
    
    RebPointsGoods selectByPrimaryKey(Integer pointsgoodsId);

    int updateByPrimaryKeySelective(RebPointsGoods record);

    int updateByPrimaryKey(RebPointsGoods record);

    /**
     * Unlike delByCode, this returns void, so a caller cannot learn how many rows were removed for
     * the given points code.
     */
    void delByPointsCode(Map<String, Object> map);

	/**
	 * Addressed by points code rather than by one row's code, so one call may change the state of
	 * several rows; the int is the affected count.
	 */
	int updateStateByPointsCode(Map<String, Object> map);
}
