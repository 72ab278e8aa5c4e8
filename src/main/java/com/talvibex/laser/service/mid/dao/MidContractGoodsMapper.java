/*
 * Declares the MyBatis calls for contract goods records: single and batch insert, reads by key or
 * by code, deletes, state changes, and a filtered query with a matching count.
 */
package com.talvibex.laser.service.mid.dao;

import com.talvibex.laser.service.mid.model.MidContractGoods;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * Mapper of MidContractGoods: the statements its service calls (SQL in mapper XML).
 */
public interface MidContractGoodsMapper extends BaseSupportDao {

	int insert(MidContractGoods record);
	/**
	 * insertBatch returns void, so unlike insert it gives the caller no row count.
	 */
	void insertBatch(List<MidContractGoods> list);
	MidContractGoods selectByPrimaryKey(Integer id);
	MidContractGoods getByCode(Map<String,Object> param);
	int delByCode(Map<String,Object> param);
	int deleteByPrimaryKey(Integer id);
	int updateByPrimaryKey(MidContractGoods record);
	int updateStateByPrimaryKey(Map<String,Object> param);
	int updateStateByCode(Map<String,Object> param);
	List<MidContractGoods> query(Map<String,Object> param);
	int count(Map<String,Object> param);

}
