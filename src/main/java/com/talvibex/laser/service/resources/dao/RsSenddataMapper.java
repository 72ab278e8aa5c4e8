/*
 * Maps RsSenddata rows through MyBatis: every method resolves to the mapper XML statement of the
 * same id, with Map arguments passed as named parameters.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsSenddata;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper; statements in mapper/resources/RsSenddataMapper.xml.
 */
public interface RsSenddataMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer senddataId);

	RsSenddata getByCode(Map<String, Object> map);

	int insert(RsSenddata record);

	int insertBatch(List<RsSenddata> list);

	List<RsSenddata> query(Map<String, Object> map);

	RsSenddata selectByPrimaryKey(Integer senddataId);

	int updateByPrimaryKey(RsSenddata record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	/**
	 * Like the other Map-taking updates, it reads its inputs from the map by key and returns how
	 * many rows the statement changed.
	 */
	int updateByParentCode(Map<String, Object> map);
}
