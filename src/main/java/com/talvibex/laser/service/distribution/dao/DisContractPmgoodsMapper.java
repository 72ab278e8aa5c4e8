/*
 * MyBatis mapper methods for payment contract detail rows (DisContractPmgoods). Criteria methods
 * pass a Map whose keys become named statement parameters; single-object lookups return null when
 * no row matches, and int results of inserts, updates and deletes are affected-row counts.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisContractPmgoods;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 付款合同明细DAO
 * 
 */
public interface DisContractPmgoodsMapper extends BaseSupportDao {

	// 根据条件删除付款合同明细
	int deleteByPrimaryKey(Integer iCnpgId);

	// 保存付款合同明细
	int insert(DisContractPmgoods record);

	// 保存付款合同明细
	int insertSelective(DisContractPmgoods record);

	// 根据条件查询付款合同明细列表
	List<DisContractPmgoods> query(Map<String, Object> map);

	// 根据条件统计付款合同明细列表数量
	int count(Map<String, Object> map);

	// 根据条件修改付款合同明细
	int updateStateByCode(Map<String, Object> map);

	// 根据条件修改付款合同明细
	int updateStateByPrimaryKey(Map<String, Object> map);

	// 根据条件查询付款合同明细
	DisContractPmgoods getByCode(Map<String, Object> map);

	// 根据条件删除付款合同明细
	int delByCode(Map<String, Object> map);

	// 批量保存付款合同明细
	void insertBatch(List<DisContractPmgoods> disContractPmgoodsList);

	/**
	 * Loads one detail row by the integer key iCnpgId.
	 */
	DisContractPmgoods selectByPrimaryKey(Integer iCnpgId);

	// 根据条件修改付款合同明细
	int updateByPrimaryKeySelective(DisContractPmgoods record);

	// 根据条件修改付款合同明细
	int updateByPrimaryKey(DisContractPmgoods record);
}
