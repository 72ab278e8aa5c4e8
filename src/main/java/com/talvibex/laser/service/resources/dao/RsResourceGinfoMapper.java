/*
 * Besides the usual id and code reads, deletes and updates, adds data-state filtered queries and
 * counts, and grouped state counts. It also has three anum updates driven by parameter maps, plus
 * a combined ginfo-and-goods query.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsResourceGinfo;

import java.util.List;
import java.util.Map;

/**
 * Mapper of the goods info (group buying) table, keyed by ginfoId.
 */
public interface RsResourceGinfoMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer ginfoId);

	int insert(RsResourceGinfo record);

	List<RsResourceGinfo> query(Map<String, Object> paraMap);

	int count(Map<String, Object> paraMap);

	int updateStateByPrimaryKey(Map<String, Object> paraMap);

	RsResourceGinfo getByCode(Map<String, Object> paraMap);

	int delByCode(Map<String, Object> paraMap);

	RsResourceGinfo selectByPrimaryKey(Integer ginfoId);

	int updateByPrimaryKeySelective(RsResourceGinfo record);

	List<RsResourceGinfo> queryByDataState(Map<String, Object> paraMap);

	int countByDataState(Map<String, Object> paraMap);

	/**
	 * Returns one map per group row, keyed by column label, so callers read each group's values by
	 * the names the XML selects.
	 */
	List<Map<String, Object>> countGroupByDataState(Map<String, Object> paraMap);

	/**
	 * Returns the affected row count, so zero shows that no row was changed.
	 */
	int updateGinfoAnum(Map<String, Object> paraMap);

	int updateGinfoAnumByMnum(Map<String, Object> paraMap);

	int updateGinfoAnumSub(Map<String, Object> paraMap);

	List<RsResourceGinfo> queryResourceGinfoAndGoods(Map<String, Object> paraMap);
}
