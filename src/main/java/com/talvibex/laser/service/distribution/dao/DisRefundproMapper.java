/*
 * MyBatis mapper methods for refund process records (DisRefundpro): inserts singly or as a list,
 * lookups by integer key or criteria Map, counts, and updates or deletes by key or map.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisRefundpro;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 分销退款单流程DAO
 * 
 */
public interface DisRefundproMapper extends BaseSupportDao {

	// 根据条件删除分销退款单流程
	int deleteByPrimaryKey(Integer idrpId);

	// 保存分销退款单流程
	int insert(DisRefundpro record);

	// 保存分销退款单流程
	int insertSelective(DisRefundpro record);

	// 根据条件查询分销退款单流程列表
	List<DisRefundpro> query(Map<String, Object> map);

	// 根据条件统计分销退款单流程列表数量
	int count(Map<String, Object> map);

	// 根据条件修改分销退款单流程
	int updateStateByCode(Map<String, Object> map);

	// 根据条件修改分销退款单流程
	int updateStateByPrimaryKey(Map<String, Object> map);

	// 根据条件查询分销退款单流程
	DisRefundpro getByCode(Map<String, Object> map);

	// 根据条件删除分销退款单流程
	int delByCode(Map<String, Object> map);

	// 批量保存分销退款单流程
	void insertBatch(List<DisRefundpro> disRefundproList);

	/**
	 * Loads one process record by integer key; null when nothing matches.
	 */
	DisRefundpro selectByPrimaryKey(Integer idrpId);

	// 根据条件修改分销退款单流程
	int updateByPrimaryKeySelective(DisRefundpro record);

	// 根据条件修改分销退款单流程
	int updateByPrimaryKey(DisRefundpro record);
}
