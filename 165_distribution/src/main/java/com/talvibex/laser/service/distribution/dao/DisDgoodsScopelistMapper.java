/*
 * Declares MyBatis mapper methods for the goods scope list (DisDgoodsScopelist): the shared
 * insert, query, count, update and delete set, plus a second delete and an error query.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisDgoodsScopelist;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 分销商品范围列表DAO
 * 
 */
public interface DisDgoodsScopelistMapper extends BaseSupportDao {

	// 根据条件删除分销商品范围列表
	int deleteByPrimaryKey(Integer dischannelId);

	// 保存分销商品范围列表
	int insert(DisDgoodsScopelist record);

	// 保存分销商品范围列表
	int insertSelective(DisDgoodsScopelist record);

	// 根据条件查询分销商品范围列表列表
	List<DisDgoodsScopelist> query(Map<String, Object> map);

	// 根据条件统计分销商品范围列表列表数量
	int count(Map<String, Object> map);

	// 根据条件修改分销商品范围列表
	int updateStateByCode(Map<String, Object> map);

	// 根据条件修改分销商品范围列表
	int updateStateByPrimaryKey(Map<String, Object> map);

	// 根据条件查询分销商品范围列表
	DisDgoodsScopelist getByCode(Map<String, Object> map);

	// 根据条件删除分销商品范围列表
	int delByCode(Map<String, Object> map);

	// 批量保存分销商品范围列表
	void insertBatch(List<DisDgoodsScopelist> disDgoodsScopelistList);

	/**
	 * Fetches one row by the integer key named dischannelId; null when nothing matches.
	 */
	DisDgoodsScopelist selectByPrimaryKey(Integer dischannelId);

	// 根据条件修改分销商品范围列表
	int updateByPrimaryKeySelective(DisDgoodsScopelist record);

	// 根据条件修改分销商品范围列表
	int updateByPrimaryKey(DisDgoodsScopelist record);

	/**
	 * Removes rows picked by the criteria Map through a statement separate from delByCode.
	 */
	int delByDgoodsCode(Map<String, Object> map);

	/**
	 * Lists rows through a separate error statement fed a criteria Map like query.
	 */
	List<DisDgoodsScopelist> queryError(Map<String, Object> map);
}
