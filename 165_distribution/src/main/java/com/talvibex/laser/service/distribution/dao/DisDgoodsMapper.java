/*
 * Declares MyBatis mapper methods for goods records (DisDgoods): single-row and batch inserts,
 * lookups and updates by integer key, and query, count, update and delete by a criteria Map whose
 * keys name statement parameters.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisDgoods;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 商品DAO
 * 
 */
public interface DisDgoodsMapper extends BaseSupportDao {

	// 根据条件删除商品
	int deleteByPrimaryKey(Integer idgId);

	// 保存商品
	int insert(DisDgoods record);

	// 保存商品
	int insertSelective(DisDgoods record);

	// 根据条件查询商品列表
	List<DisDgoods> query(Map<String, Object> map);

	// 根据条件统计商品列表数量
	int count(Map<String, Object> map);

	// 根据条件修改商品
	int updateStateByCode(Map<String, Object> map);

	// 根据条件修改商品
	int updateStateByPrimaryKey(Map<String, Object> map);

	// 根据条件查询商品
	DisDgoods getByCode(Map<String, Object> map);

	// 根据条件删除商品
	int delByCode(Map<String, Object> map);

	// 批量保存商品
	void insertBatch(List<DisDgoods> disDgoodsList);

	/**
	 * Loads one goods record by its integer key; MyBatis yields null for a single-object result
	 * when no row matches.
	 */
	DisDgoods selectByPrimaryKey(Integer idgId);

	// 根据条件修改商品
	int updateByPrimaryKeySelective(DisDgoods record);

	// 根据条件修改商品
	int updateByPrimaryKey(DisDgoods record);
}
