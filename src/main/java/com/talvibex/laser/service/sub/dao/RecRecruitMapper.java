package com.talvibex.laser.service.sub.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.Map;

/**
 * MyBatis mapper of the recruit counts the sub service reads; statement in mapper/sub/RecRecruitMapper.xml.
 */
public interface RecRecruitMapper extends BaseSupportDao {

	Map<String, Object> queryCountByState1(Map<String, Object> map);
}
