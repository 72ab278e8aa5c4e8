/*
 * Declares the data-access calls for SgOccontractpro records. It matches SgContractproMapper
 * method for method but is bound to its own record type.
 */
package com.talvibex.laser.service.sendgoods.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.sendgoods.model.SgOccontractpro;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for SgOccontractpro (table sg_occontractpro), in no part: written for the services that keep it.
 */
public interface SgOccontractproMapper extends BaseSupportDao {

	/**
	 * Returns the number of rows deleted, so 0 means no row had that contractproId.
	 */
	int deleteByPrimaryKey(Integer contractproId);

	int insert(SgOccontractpro record);

	List<SgOccontractpro> query(Map<String, Object> params);

	int count(Map<String, Object> params);

	int updateStateByCode(Map<String, Object> params);

	/**
	 * Takes a params map rather than typed arguments, so the key names must match what the mapped
	 * statement reads.
	 */
	int updateStateByPrimaryKey(Map<String, Object> params);

	SgOccontractpro getByCode(Map<String, Object> params);

	int delByCode(Map<String, Object> params);

	void insertBatch(List<SgOccontractpro> list);

	SgOccontractpro selectByPrimaryKey(Integer contractproId);

	int updateByPrimaryKey(SgOccontractpro record);
}
