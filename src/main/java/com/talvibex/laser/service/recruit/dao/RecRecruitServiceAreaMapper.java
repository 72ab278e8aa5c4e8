/*
 * getByCode maps to a single-result select, so under MyBatis a statement that matches more than
 * one row throws TooManyResultsException instead of picking one row.
 */
package com.talvibex.laser.service.recruit.dao;

import com.talvibex.laser.service.recruit.model.RecRecruitServiceArea;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for RecRecruitServiceArea rows; statements in mapper/recruit/RecRecruitServiceAreaMapper.xml.
 */
public interface RecRecruitServiceAreaMapper extends BaseSupportDao {
	int count(Map<String, Object> map);
	int delByCode(Map<String, Object> map);
	int deleteByPrimaryKey(Integer id);
	RecRecruitServiceArea getByCode(Map<String, Object> map);
	int insert(RecRecruitServiceArea record);
	/**
	 * Returns void, so the number of rows written is not reported; a failing statement surfaces
	 * only as an exception.
	 */
	void insertBatch(List<RecRecruitServiceArea> list);
	List<RecRecruitServiceArea> query(Map<String, Object> map);
	RecRecruitServiceArea selectByPrimaryKey(Integer id);
	int updateByPrimaryKey(RecRecruitServiceArea record);
	int updateStateByCode(Map<String, Object> map);
	int updateStateByPrimaryKey(Map<String, Object> map);
}
