/*
 * Declares the data-access calls for SgContractpro records as an interface with no method bodies.
 * Unlike SgCflowMapper, it has no selective insert or update, so changes go through
 * updateByPrimaryKey.
 */
package com.talvibex.laser.service.sendgoods.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.sendgoods.model.SgContractpro;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for SgContractpro (table sg_contractpro), in no part: written for the services that keep it.
 */
public interface SgContractproMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer contractproId);

	int insert(SgContractpro record);

	List<SgContractpro> query(Map<String, Object> params);

	/**
	 * Takes the same kind of params map as query, so one map can serve both a row list and its
	 * total.
	 */
	int count(Map<String, Object> params);

	int updateStateByCode(Map<String, Object> params);

	int updateStateByPrimaryKey(Map<String, Object> params);

	SgContractpro getByCode(Map<String, Object> params);

	int delByCode(Map<String, Object> params);

	/**
	 * Returns void, so the caller gets no inserted-row count back.
	 */
	void insertBatch(List<SgContractpro> list);

	SgContractpro selectByPrimaryKey(Integer contractproId);

	int updateByPrimaryKey(SgContractpro record);
}
