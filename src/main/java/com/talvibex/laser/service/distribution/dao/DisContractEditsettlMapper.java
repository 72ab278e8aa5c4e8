/*
 * MyBatis mapper methods for links between contract change orders and settlement orders
 * (DisContractEditsettl). Each link row can be inserted singly or in a batch list, read by integer
 * key or by a criteria Map, counted, and updated or deleted; insertBatch returns void, so it gives
 * no row count.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisContractEditsettl;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 分销合同变单结算单关系DAO
 * 
 */
public interface DisContractEditsettlMapper extends BaseSupportDao {

	// 根据条件删除分销合同变单结算单关系
	int deleteByPrimaryKey(Integer idecsId);

	// 保存分销合同变单结算单关系
	int insert(DisContractEditsettl record);

	// 保存分销合同变单结算单关系
	int insertSelective(DisContractEditsettl record);

	// 根据条件查询分销合同变单结算单关系列表
	List<DisContractEditsettl> query(Map<String, Object> map);

	// 根据条件统计分销合同变单结算单关系列表数量
	int count(Map<String, Object> map);

	// 根据条件修改分销合同变单结算单关系
	int updateStateByCode(Map<String, Object> map);

	// 根据条件修改分销合同变单结算单关系
	int updateStateByPrimaryKey(Map<String, Object> map);

	// 根据条件查询分销合同变单结算单关系
	DisContractEditsettl getByCode(Map<String, Object> map);

	// 根据条件删除分销合同变单结算单关系
	int delByCode(Map<String, Object> map);

	// 批量保存分销合同变单结算单关系
	void insertBatch(List<DisContractEditsettl> disContractEditsettlList);

	/**
	 * Loads one link row by integer key; null when none matches.
	 */
	DisContractEditsettl selectByPrimaryKey(Integer idecsId);

	// 根据条件修改分销合同变单结算单关系
	int updateByPrimaryKeySelective(DisContractEditsettl record);

	// 根据条件修改分销合同变单结算单关系
	int updateByPrimaryKey(DisContractEditsettl record);
}
