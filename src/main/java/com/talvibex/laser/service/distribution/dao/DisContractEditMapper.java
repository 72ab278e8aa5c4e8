/*
 * MyBatis mapper methods for distribution contract change orders (DisContractEdit): rows go in one
 * at a time or as a batch, are read by integer key or by criteria Map, counted, and updated or
 * deleted by key or by map; int write results are affected-row counts.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisContractEdit;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 分销合同变更单DAO
 * 
 */
public interface DisContractEditMapper extends BaseSupportDao {

	// 根据条件删除分销合同变更单
	int deleteByPrimaryKey(Integer idecId);

	// 保存分销合同变更单
	int insert(DisContractEdit record);

	// 保存分销合同变更单
	int insertSelective(DisContractEdit record);

	// 根据条件查询分销合同变更单列表
	List<DisContractEdit> query(Map<String, Object> map);

	// 根据条件统计分销合同变更单列表数量
	int count(Map<String, Object> map);

	// 根据条件修改分销合同变更单
	int updateStateByCode(Map<String, Object> map);

	// 根据条件修改分销合同变更单
	int updateStateByPrimaryKey(Map<String, Object> map);

	// 根据条件查询分销合同变更单
	DisContractEdit getByCode(Map<String, Object> map);

	// 根据条件删除分销合同变更单
	int delByCode(Map<String, Object> map);

	// 批量保存分销合同变更单
	void insertBatch(List<DisContractEdit> disContractEditList);

	/**
	 * Loads one change order by integer key; null when no row matches.
	 */
	DisContractEdit selectByPrimaryKey(Integer idecId);

	// 根据条件修改分销合同变更单
	int updateByPrimaryKeySelective(DisContractEdit record);

	// 根据条件修改分销合同变更单
	int updateByPrimaryKey(DisContractEdit record);
}
