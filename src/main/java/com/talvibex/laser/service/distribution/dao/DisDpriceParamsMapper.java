/*
 * Declares the persistence calls for price-parameter records: single, selective and batch inserts,
 * reads by id, by code or by a criteria map, state changes, and deletes. As an interface it holds
 * no state and imposes no call order.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisDpriceParams;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DisDpriceParamsMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer dpriceParamsId);

    int insert(DisDpriceParams record);

    int insertSelective(DisDpriceParams record);

	List<DisDpriceParams> query(Map<String, Object> paramMap);
	
	/**
	 * Takes the same map type as query, so one criteria map can serve both the row list and its
	 * total.
	 */
	int count(Map<String, Object> paramMap);

	/**
	 * 根据代码更新状态
	 * @param paramMap
	 */
	int updateStateByCode(Map<String, Object> paramMap);

	/**
	 * 根据主键更新状态
	 * @param paramMap
	 */
	int updateStateByPrimaryKey(Map<String, Object> paramMap);

	/**
	 * 根据代码查询
	 * @param paramMap
	 */
	DisDpriceParams getByCode(Map<String, Object> paramMap);
	
	/**
	 * 根据代码删除
	 * @param paramMap
	 */
	int delByCode(Map<String, Object> paramMap);
	
	/**
	 * 批量添加
	 * @param list
	 */
	void insertBatch(List<DisDpriceParams> list);

    DisDpriceParams selectByPrimaryKey(Integer dpriceParamsId);

    int updateByPrimaryKeySelective(DisDpriceParams record);

    int updateByPrimaryKey(DisDpriceParams record);
}
