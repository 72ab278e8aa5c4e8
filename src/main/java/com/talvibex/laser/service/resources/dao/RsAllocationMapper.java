/*
 * A mapper interface for allocation records. It covers single-row access by rsAllocationId or by a
 * code parameter map, a state update, a selective update, and two map-driven list queries, each
 * paired with an int count over the same kind of map.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsAllocation;

import java.util.List;
import java.util.Map;

/**
 * Mapper of the allocation table, keyed by rsAllocationId.
 */
public interface RsAllocationMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer rsAllocationId);

	int insert(RsAllocation record);

	List<RsAllocation> query(Map<String, Object> paraMap);

	int count(Map<String, Object> paraMap);

	int updateStateByPrimaryKey(Map<String, Object> paraMap);

	RsAllocation getByCode(Map<String, Object> paraMap);

	int delByCode(Map<String, Object> paraMap);

	RsAllocation selectByPrimaryKey(Integer rsAllocationId);

	int updateByPrimaryKeySelective(RsAllocation record);

	/**
	 * queryAllocationAndStoreCount takes the same kind of parameter map, so it gives the total
	 * that goes with this list.
	 */
	List<RsAllocation> queryAllocationAndStore(Map<String, Object> paraMap);

	int queryAllocationAndStoreCount(Map<String, Object> paraMap);
}
