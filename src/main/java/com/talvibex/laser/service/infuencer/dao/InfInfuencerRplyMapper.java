/*
 * Declares the MyBatis calls on InfInfuencerRply rows, each method run by the statement with the
 * same id.
 */
package com.talvibex.laser.service.infuencer.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.infuencer.model.InfInfuencerRply;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for InfInfuencerRply rows; statements in mapper/infuencer/InfInfuencerRplyMapper.xml.
 */
public interface InfInfuencerRplyMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(InfInfuencerRply record);

	int insertSelective(InfInfuencerRply record);

	/**
	 * Returns an empty list, not null, when no row matches.
	 */
	List<InfInfuencerRply> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	/**
	 * Returns null when no row matches; MyBatis throws if more than one does.
	 */
	InfInfuencerRply getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * Returns nothing, so callers get no count of the rows inserted.
	 */
	void insertBatch(List<InfInfuencerRply> list);

	InfInfuencerRply selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(InfInfuencerRply record);

	int updateByPrimaryKey(InfInfuencerRply record);
}
