/*
 * MyBatis mapper methods for refund settlement records (DisRefundSettl), with the usual
 * single-row, batch and criteria-Map operations; int results from writes count affected rows, and
 * the void insertBatch gives none.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisRefundSettl;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 分销退款单结算DAO
 * 
 */
public interface DisRefundSettlMapper extends BaseSupportDao {

	// 根据条件删除分销退款单结算
	int deleteByPrimaryKey(Integer idrgId);

	// 保存分销退款单结算
	int insert(DisRefundSettl record);

	// 保存分销退款单结算
	int insertSelective(DisRefundSettl record);

	// 根据条件查询分销退款单结算列表
	List<DisRefundSettl> query(Map<String, Object> map);

	// 根据条件统计分销退款单结算列表数量
	int count(Map<String, Object> map);

	// 根据条件修改分销退款单结算
	int updateStateByCode(Map<String, Object> map);

	// 根据条件修改分销退款单结算
	int updateStateByPrimaryKey(Map<String, Object> map);

	// 根据条件查询分销退款单结算
	DisRefundSettl getByCode(Map<String, Object> map);

	// 根据条件删除分销退款单结算
	int delByCode(Map<String, Object> map);

	// 批量保存分销退款单结算
	void insertBatch(List<DisRefundSettl> disRefundSettlList);

	/**
	 * Loads one settlement record by the integer key, named idrgId here as in the refund goods
	 * mapper; null when no row matches.
	 */
	DisRefundSettl selectByPrimaryKey(Integer idrgId);

	// 根据条件修改分销退款单结算
	int updateByPrimaryKeySelective(DisRefundSettl record);

	// 根据条件修改分销退款单结算
	int updateByPrimaryKey(DisRefundSettl record);
}
