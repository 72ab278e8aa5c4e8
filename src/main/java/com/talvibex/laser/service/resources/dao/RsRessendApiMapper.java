/*
 * Lets callers count, query, insert, update and delete RsRessendApi rows through the statements
 * the mapper XML defines under the same method names.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsRessendApi;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper; statements in mapper/resources/RsRessendApiMapper.xml.
 */
public interface RsRessendApiMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer ressendApiId);

	RsRessendApi getByCode(Map<String, Object> map);

	int insert(RsRessendApi record);

	int insertBatch(List<RsRessendApi> list);

	/**
	 * An empty list, never null, when nothing matches the map's filters.
	 */
	List<RsRessendApi> query(Map<String, Object> map);

	/**
	 * Gives null, not an exception, when no row has this id.
	 */
	RsRessendApi selectByPrimaryKey(Integer ressendApiId);

	int updateByPrimaryKey(RsRessendApi record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
