/*
 * A MyBatis-style mapper interface for OcCflow records: insert, single and batch; delete, select
 * and update by integer id; query and count with a parameter map; and update state, fetch or
 * delete through a map.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OcCflow;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface OcCflowMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);
	int insert(OcCflow record);
	int insertSelective(OcCflow record);
	public List<OcCflow> query(Map<String, Object> mapobj);
	public int count(Map<String, Object> mapobj);
	int updateStateByPrimaryKey(Map<String, Object> map);
	public OcCflow getByCode(Map<String, Object> map);
	public int delByCode(Map<String, Object> map);
	/**
	 * Returns void, so callers get no count of the rows written.
	 */
	void insertBatch(List<OcCflow> data);

	OcCflow selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(OcCflow record);

	int updateByPrimaryKey(OcCflow record);
}
