/*
 * Persistence calls for MidUser rows, using the same eleven method names and parameter types as
 * MidPromotionMapper, so service code written for one reads the same for the other.
 */
package com.talvibex.laser.service.mid.dao;

import com.talvibex.laser.service.mid.model.MidUser;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * Mapper of MidUser: the statements its service calls (SQL in mapper XML).
 */
public interface MidUserMapper extends BaseSupportDao {

	int insert(MidUser record);
	void insertBatch(List<MidUser> list);
	MidUser selectByPrimaryKey(Integer id);
	MidUser getByCode(Map<String,Object> param);
	int delByCode(Map<String,Object> param);
	int deleteByPrimaryKey(Integer id);
	int updateByPrimaryKey(MidUser record);
	int updateStateByPrimaryKey(Map<String,Object> param);
	int updateStateByCode(Map<String,Object> param);
	List<MidUser> query(Map<String,Object> param);
	int count(Map<String,Object> param);

}
