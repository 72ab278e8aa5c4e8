/*
 * Persistence calls for MidShopde rows; under MyBatis's default executor the int results of the
 * update and delete calls report affected rows, so zero means no row matched.
 */
package com.talvibex.laser.service.mid.dao;

import com.talvibex.laser.service.mid.model.MidShopde;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * Mapper of MidShopde: the statements its service calls (SQL in mapper XML).
 */
public interface MidShopdeMapper extends BaseSupportDao {

	int insert(MidShopde record);
	void insertBatch(List<MidShopde> list);
	MidShopde selectByPrimaryKey(Integer id);
	MidShopde getByCode(Map<String,Object> param);
	int delByCode(Map<String,Object> param);
	int deleteByPrimaryKey(Integer id);
	int updateByPrimaryKey(MidShopde record);
	int updateStateByPrimaryKey(Map<String,Object> param);
	int updateStateByCode(Map<String,Object> param);
	List<MidShopde> query(Map<String,Object> param);
	int count(Map<String,Object> param);

}
