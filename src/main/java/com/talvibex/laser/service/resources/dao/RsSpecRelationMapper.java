/*
 * Handles RsSpecRelation rows through MyBatis statements named after the methods; one query also
 * maps its rows into RsSpecDomain objects instead of the table model.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.domain.RsSpecDomain;
import com.talvibex.laser.service.resources.model.RsSpecRelation;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper; statements in mapper/resources/RsSpecRelationMapper.xml.
 */
public interface RsSpecRelationMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	RsSpecRelation getByCode(Map<String, Object> map);

	int insert(RsSpecRelation record);

	int insertBatch(List<RsSpecRelation> list);

	List<RsSpecRelation> query(Map<String, Object> map);

	/**
	 * The XML's result mapping must fit RsSpecDomain, not RsSpecRelation, because that is the
	 * element type of the returned list.
	 */
	List<RsSpecDomain> querySpecByRelation(Map<String, Object> map);

	RsSpecRelation selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(RsSpecRelation record);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
