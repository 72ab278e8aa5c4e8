/*
 * Property records through MyBatis, keyed by an Integer id, with code lookups, filtered queries,
 * counts, inserts, selective or state updates, and a per-pntree read.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.resources.domain.RsPropertiesDomain;
import com.talvibex.laser.service.resources.model.RsProperties;

import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper; statements in mapper/resources/RsPropertiesMapper.xml.
 */
public interface RsPropertiesMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	RsProperties getByCode(Map<String, Object> map);

	int insert(RsProperties record);

	List<RsProperties> query(Map<String, Object> map);

	RsProperties selectByPrimaryKey(Integer id);

	int updateStateByPrimaryKey(Map<String, Object> map);

	/**
	 * Returns RsPropertiesDomain rather than the RsProperties model, so the statement's result
	 * type is the domain class, not the model the other reads return.
	 */
	List<RsPropertiesDomain> selectByPntree(Map<String, Object> map);

	int updateByPrimaryKeySelective(RsProperties record);
}
