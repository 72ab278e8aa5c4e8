/*
 * Declares the data-access calls for SgOccontractSettl records, keyed by an Integer
 * contractSettlId. The interface has the same eleven operations as SgContractproMapper.
 */
package com.talvibex.laser.service.sendgoods.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.sendgoods.model.SgOccontractSettl;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for SgOccontractSettl (table sg_occontract_settl), in no part: written for the services that keep it.
 */
public interface SgOccontractSettlMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer contractSettlId);

	int insert(SgOccontractSettl record);

	List<SgOccontractSettl> query(Map<String, Object> params);

	int count(Map<String, Object> params);

	int updateStateByCode(Map<String, Object> params);

	int updateStateByPrimaryKey(Map<String, Object> params);

	/**
	 * Returns a single record, so the params must match at most one row; with no match, MyBatis
	 * yields null.
	 */
	SgOccontractSettl getByCode(Map<String, Object> params);

	int delByCode(Map<String, Object> params);

	void insertBatch(List<SgOccontractSettl> list);

	SgOccontractSettl selectByPrimaryKey(Integer contractSettlId);

	int updateByPrimaryKey(SgOccontractSettl record);
}
