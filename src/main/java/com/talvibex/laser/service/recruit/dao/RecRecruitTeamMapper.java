/*
 * Declares the RecRecruitTeam statements, with query and count, and queryOr and countOr, taking
 * the same kind of criteria map, so a page's list and its total can be drawn from one map.
 */
package com.talvibex.laser.service.recruit.dao;

import com.talvibex.laser.service.recruit.model.RecRecruitTeam;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for RecRecruitTeam rows; statements in mapper/recruit/RecRecruitTeamMapper.xml.
 */
public interface RecRecruitTeamMapper extends BaseSupportDao {
	int count(Map<String, Object> map);
	int countOr(Map<String, Object> map);
	int delByCode(Map<String, Object> map);
	int deleteByPrimaryKey(Integer id);
	RecRecruitTeam getByCode(Map<String, Object> map);
	int insert(RecRecruitTeam record);
	void insertBatch(List<RecRecruitTeam> list);
	List<RecRecruitTeam> query(Map<String, Object> map);
	List<RecRecruitTeam> queryOr(Map<String, Object> map);
	RecRecruitTeam selectByPrimaryKey(Integer id);
	/**
	 * Returns the affected-row count; 0 means no row was changed.
	 */
	int updateByPrimaryKey(RecRecruitTeam record);
	int updateStateByCode(Map<String, Object> map);
	int updateStateByPrimaryKey(Map<String, Object> map);
}
