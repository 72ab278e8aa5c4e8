/*
 * MyBatis binds each method to the XML statement whose id equals the method name, so names must
 * match and cannot be overloaded; int results from insert, update and delete statements are
 * affected-row counts.
 */
package com.talvibex.laser.service.recruit.dao;

import com.talvibex.laser.service.recruit.model.RecRecruitGroup;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for RecRecruitGroup rows; statements in mapper/recruit/RecRecruitGroupMapper.xml.
 */
public interface RecRecruitGroupMapper extends BaseSupportDao {
	int count(Map<String, Object> map);
	/**
	 * countOr and queryOr form a second count and list pair beside count and query, over the same
	 * map type.
	 */
	int countOr(Map<String, Object> map);
	int delByCode(Map<String, Object> map);
	int deleteByPrimaryKey(Integer id);
	RecRecruitGroup getByCode(Map<String, Object> map);
	int insert(RecRecruitGroup record);
	void insertBatch(List<RecRecruitGroup> list);
	List<RecRecruitGroup> query(Map<String, Object> map);
	List<RecRecruitGroup> queryOr(Map<String, Object> map);
	RecRecruitGroup selectByPrimaryKey(Integer id);
	int updateByPrimaryKey(RecRecruitGroup record);
	int updateStateByCode(Map<String, Object> map);
	int updateStateByPrimaryKey(Map<String, Object> map);
}
