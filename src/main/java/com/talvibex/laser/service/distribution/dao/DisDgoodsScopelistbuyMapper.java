/*
 * MyBatis mapper methods for extension data of distribution goods (DisDgoodsScopelistbuy). It
 * follows the same contract as the other distribution mappers: inserts singly or by list, selects
 * by integer key or criteria Map, counts by map, and updates or deletes by key or map, with int
 * write results being affected-row counts.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisDgoodsScopelistbuy;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 商品分销商品表扩展数据DAO
 * 
 */
public interface DisDgoodsScopelistbuyMapper extends BaseSupportDao {

	// 根据条件删除商品分销商品表扩展数据
	int deleteByPrimaryKey(Integer idesbId);

	// 保存商品分销商品表扩展数据
	int insert(DisDgoodsScopelistbuy record);

	// 保存商品分销商品表扩展数据
	int insertSelective(DisDgoodsScopelistbuy record);

	// 根据条件查询商品分销商品表扩展数据列表
	List<DisDgoodsScopelistbuy> query(Map<String, Object> map);

	// 根据条件统计商品分销商品表扩展数据列表数量
	int count(Map<String, Object> map);

	// 根据条件修改商品分销商品表扩展数据
	int updateStateByCode(Map<String, Object> map);

	// 根据条件修改商品分销商品表扩展数据
	int updateStateByPrimaryKey(Map<String, Object> map);

	// 根据条件查询商品分销商品表扩展数据
	DisDgoodsScopelistbuy getByCode(Map<String, Object> map);

	// 根据条件删除商品分销商品表扩展数据
	int delByCode(Map<String, Object> map);

	// 批量保存商品分销商品表扩展数据
	void insertBatch(List<DisDgoodsScopelistbuy> disDgoodsScopelistbuyList);

	/**
	 * Loads one extension row by integer key; null when none matches.
	 */
	DisDgoodsScopelistbuy selectByPrimaryKey(Integer idesbId);

	// 根据条件修改商品分销商品表扩展数据
	int updateByPrimaryKeySelective(DisDgoodsScopelistbuy record);

	// 根据条件修改商品分销商品表扩展数据
	int updateByPrimaryKey(DisDgoodsScopelistbuy record);
}
