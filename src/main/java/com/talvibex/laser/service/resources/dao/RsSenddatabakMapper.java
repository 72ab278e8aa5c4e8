/*
 * Offers the same statements as the RsSenddata mapper except updateByParentCode, here for
 * RsSenddatabak rows, with each method resolved by name in the mapper XML.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsSenddatabak;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper; statements in mapper/resources/RsSenddatabakMapper.xml.
 */
public interface RsSenddatabakMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer senddatabakId);

	/**
	 * Null on no match; MyBatis throws if the keys match several rows.
	 */
	RsSenddatabak getByCode(Map<String, Object> map);

	int insert(RsSenddatabak record);

	int insertBatch(List<RsSenddatabak> list);

	/**
	 * Empty list rather than null when nothing matches.
	 */
	List<RsSenddatabak> query(Map<String, Object> map);

	RsSenddatabak selectByPrimaryKey(Integer senddatabakId);

	int updateByPrimaryKey(RsSenddatabak record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
