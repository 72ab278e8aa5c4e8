/*
 * Data-access calls for product pick records, keyed by an Integer id. They include map-based query
 * and count, state updates by code or key, and updateSummaryByPickCode, which writes summary
 * figures taken from a passed OcProductPick.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OcProductPick;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface OcProductPickMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

    int insert(OcProductPick record);

    int insertSelective(OcProductPick record);

	List<OcProductPick> query(Map<String, Object> map);

	int count(Map<String, Object> map);
	
	int updateStateByCode(Map<String, Object> map);
	
	int updateStateByPrimaryKey(Map<String, Object> map);
	
	OcProductPick getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<OcProductPick> list);

    OcProductPick selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(OcProductPick record);

    int updateByPrimaryKey(OcProductPick record);

	/**
	 * Returns the affected-row count; 0 means the statement matched no pick.
	 */
	public int updateSummaryByPickCode(OcProductPick productPick);
}
