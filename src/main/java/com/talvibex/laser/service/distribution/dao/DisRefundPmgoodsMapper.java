/*
 * MyBatis mapper methods for goods lines of distribution refunds (DisRefundPmgoods): single and
 * batch inserts, integer-key lookups, criteria-Map queries and counts, and updates and deletes by
 * key or map.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisRefundPmgoods;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 分销退款单商品DAO
 * 
 */
public interface DisRefundPmgoodsMapper extends BaseSupportDao {

	// 根据条件删除分销退款单商品
	int deleteByPrimaryKey(Integer idrgId);

	// 保存分销退款单商品
	int insert(DisRefundPmgoods record);

	// 保存分销退款单商品
	int insertSelective(DisRefundPmgoods record);

	// 根据条件查询分销退款单商品列表
	List<DisRefundPmgoods> query(Map<String, Object> map);

	// 根据条件统计分销退款单商品列表数量
	int count(Map<String, Object> map);

	// 根据条件修改分销退款单商品
	int updateStateByCode(Map<String, Object> map);

	// 根据条件修改分销退款单商品
	int updateStateByPrimaryKey(Map<String, Object> map);

	// 根据条件查询分销退款单商品
	DisRefundPmgoods getByCode(Map<String, Object> map);

	// 根据条件删除分销退款单商品
	int delByCode(Map<String, Object> map);

	// 批量保存分销退款单商品
	void insertBatch(List<DisRefundPmgoods> disRefundPmgoodsList);

	/**
	 * Loads one refund goods line by the integer key idrgId; under MyBatis a single-object result
	 * is null when no row matches.
	 */
	DisRefundPmgoods selectByPrimaryKey(Integer idrgId);

	// 根据条件修改分销退款单商品
	int updateByPrimaryKeySelective(DisRefundPmgoods record);

	// 根据条件修改分销退款单商品
	int updateByPrimaryKey(DisRefundPmgoods record);
}
