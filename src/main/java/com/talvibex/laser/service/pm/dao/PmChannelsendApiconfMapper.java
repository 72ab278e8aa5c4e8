/*
 * Declares the database calls for PmChannelsendApiconf records, each bound by MyBatis to the XML
 * statement with the same id as the method name.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmChannelsendApiconf;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PmChannelsendApiconf rows; statements in mapper/pm/PmChannelsendApiconfMapper.xml.
 */
public interface PmChannelsendApiconfMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(PmChannelsendApiconf record);

	int insertSelective(PmChannelsendApiconf record);

	/**
	 * The map-based methods take whatever keys their XML statement references; a key the statement
	 * uses but the map lacks is bound as null.
	 */
	List<PmChannelsendApiconf> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	PmChannelsendApiconf getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<PmChannelsendApiconf> list);

	PmChannelsendApiconf selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PmChannelsendApiconf record);

	int updateByPrimaryKey(PmChannelsendApiconf record);
}
