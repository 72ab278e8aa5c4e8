/*
 * MyBatis mapper methods for goods lines of goods orders (DisDgoodsBuy): single-row and batch
 * inserts, lookups by integer key or criteria Map, counts, and key- or map-based updates and
 * deletes.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisDgoodsBuy;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 商品订单商品DAO
 * 
 */
public interface DisDgoodsBuyMapper extends BaseSupportDao {

	// 根据条件删除商品订单商品
	int deleteByPrimaryKey(Integer idgbId);

	// 保存商品订单商品
	int insert(DisDgoodsBuy record);

	// 保存商品订单商品
	int insertSelective(DisDgoodsBuy record);

	// 根据条件查询商品订单商品列表
	List<DisDgoodsBuy> query(Map<String, Object> map);

	// 根据条件统计商品订单商品列表数量
	int count(Map<String, Object> map);

	// 根据条件修改商品订单商品
	int updateStateByCode(Map<String, Object> map);

	// 根据条件修改商品订单商品
	int updateStateByPrimaryKey(Map<String, Object> map);

	// 根据条件查询商品订单商品
	DisDgoodsBuy getByCode(Map<String, Object> map);

	// 根据条件删除商品订单商品
	int delByCode(Map<String, Object> map);

	// 批量保存商品订单商品
	void insertBatch(List<DisDgoodsBuy> disDgoodsBuyList);

	/**
	 * Loads one order goods line by integer key; MyBatis returns null when no row matches.
	 */
	DisDgoodsBuy selectByPrimaryKey(Integer idgbId);

	// 根据条件修改商品订单商品
	int updateByPrimaryKeySelective(DisDgoodsBuy record);

	// 根据条件修改商品订单商品
	int updateByPrimaryKey(DisDgoodsBuy record);
}
