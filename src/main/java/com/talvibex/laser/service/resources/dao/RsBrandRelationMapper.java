/*
 * Inserts brand relation records one at a time and removes them by pntree code.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.resources.model.RsBrandRelation;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper; statements in mapper/resources/RsBrandRelationMapper.xml.
 */
public interface RsBrandRelationMapper extends BaseSupportDao {

	/**
	 * Takes a bare String, not a map, and returns the deleted row count, which is zero when
	 * nothing matches.
	 */
	int deleteBrandRelationByPntreeCode(String pntreeCode);

	int insert(RsBrandRelation record);
}
