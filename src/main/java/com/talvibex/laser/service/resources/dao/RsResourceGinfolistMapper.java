/*
 * Gives callers typed access to this table through MyBatis: each method name is the id of a
 * statement in the mapper XML, and Map arguments supply that statement's named parameters by key.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsResourceGinfolist;

import java.util.List;
import java.util.Map;

/**
 * Mapper of the goods info sign-up list table, keyed by ginfolistId.
 */
public interface RsResourceGinfolistMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer ginfolistId);

	int insert(RsResourceGinfolist record);

	List<RsResourceGinfolist> query(Map<String, Object> paraMap);

	int count(Map<String, Object> paraMap);

	int updateStateByPrimaryKey(Map<String, Object> paraMap);

	/**
	 * Null when nothing matches; if more than one row matches, MyBatis throws instead of picking
	 * one.
	 */
	RsResourceGinfolist getByCode(Map<String, Object> paraMap);

	int delByCode(Map<String, Object> paraMap);

	RsResourceGinfolist selectByPrimaryKey(Integer ginfolistId);

	int updateByPrimaryKeySelective(RsResourceGinfolist record);
}
