/*
 * MyBatis entry points for RecRecruitPersonnel rows: single-row lookups return null when nothing
 * matches, list queries return an empty list, and mutating statements report affected rows as an
 * int.
 */
package com.talvibex.laser.service.recruit.dao;

import com.talvibex.laser.service.recruit.model.RecRecruitPersonnel;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for RecRecruitPersonnel rows; statements in mapper/recruit/RecRecruitPersonnelMapper.xml.
 */
public interface RecRecruitPersonnelMapper extends BaseSupportDao {
	int count(Map<String, Object> map);
	int delByCode(Map<String, Object> map);
	/**
	 * Takes a criteria map like delByCode and returns the affected-row count, which callers can
	 * check before going on.
	 */
	int delByRCode(Map<String, Object> map);
	int deleteByPrimaryKey(Integer id);
	RecRecruitPersonnel getByCode(Map<String, Object> map);
	int insert(RecRecruitPersonnel record);
	void insertBatch(List<RecRecruitPersonnel> list);
	List<RecRecruitPersonnel> query(Map<String, Object> map);
	RecRecruitPersonnel selectByPrimaryKey(Integer id);
	int updateByPrimaryKey(RecRecruitPersonnel record);
	int updateStateByCode(Map<String, Object> map);
	int updateStateByPrimaryKey(Map<String, Object> map);
}
