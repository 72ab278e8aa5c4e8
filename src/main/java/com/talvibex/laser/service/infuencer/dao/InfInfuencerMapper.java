/*
 * Declares the MyBatis calls on InfInfuencer rows, each bound to the statement whose id is the
 * method name; beyond the common set it adds updateStateByInfuencerCode, updateStateByEcode and
 * queryNUllCount.
 */
package com.talvibex.laser.service.infuencer.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.infuencer.model.InfInfuencer;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for InfInfuencer rows; statements in mapper/infuencer/InfInfuencerMapper.xml.
 */
public interface InfInfuencerMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(InfInfuencer record);

	int insertSelective(InfInfuencer record);

	List<InfInfuencer> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	InfInfuencer getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<InfInfuencer> list);

	InfInfuencer selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(InfInfuencer record);

	int updateByPrimaryKey(InfInfuencer record);

	int updateStateByInfuencerCode(Map<String, Object> map);

	int updateStateByEcode(Map<String, Object> map);

	/**
	 * With one plain String parameter, MyBatis binds it to whatever name the statement uses for
	 * it.
	 */
	int queryNUllCount(String dataStates);
}
