/*
 * Declares the MyBatis calls on InfInfuencerDis rows; each method runs the statement with its own
 * name as id, and the Map-taking ones pass their values as named keys.
 */
package com.talvibex.laser.service.infuencer.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.infuencer.model.InfInfuencerDis;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for InfInfuencerDis rows; statements in mapper/infuencer/InfInfuencerDisMapper.xml.
 */
public interface InfInfuencerDisMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(InfInfuencerDis record);

	int insertSelective(InfInfuencerDis record);

	List<InfInfuencerDis> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	InfInfuencerDis getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<InfInfuencerDis> list);

	InfInfuencerDis selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(InfInfuencerDis record);

	int updateByPrimaryKey(InfInfuencerDis record);

	/**
	 * Takes the same kind of Map as query and returns a list; which rows and columns it yields is
	 * set by its own queryLb statement.
	 */
	List<InfInfuencerDis> queryLb(Map<String, Object> map);
}
