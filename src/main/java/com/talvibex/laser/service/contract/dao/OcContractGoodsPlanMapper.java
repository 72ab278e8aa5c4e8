/*
 * Declares the database operations on contract goods plan records: insert one record or a list,
 * read or count rows by a filter map, look a row up by code or by contract goods id, change state,
 * delete, and rewrite a whole row.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OcContractGoodsPlan;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Mapper of the contract goods plans (oc_contract_goods_plan); the statements
 * OcContractGoodsPlanServiceImpl calls.
 */
public interface OcContractGoodsPlanMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer contractGoodsId);

	int insert(OcContractGoodsPlan record);

	void insertBatch(List<OcContractGoodsPlan> list);

	/**
	 * Give count the same map, so the total it returns agrees with the rows listed here.
	 */
	List<OcContractGoodsPlan> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	OcContractGoodsPlan getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	OcContractGoodsPlan selectByPrimaryKey(Integer contractGoodsId);

	int updateByPrimaryKey(OcContractGoodsPlan record);
}
