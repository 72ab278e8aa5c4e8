/*
 * Declares mapper operations on PteBalanceopGoods records. Besides the shared set of insert,
 * query, count, state-update, lookup-by-code and delete methods, it adds a platform split query, a
 * lookup that takes a list of strings, and a batch update by primary key over a list of records.
 */
package com.talvibex.laser.service.paytradeengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.paytradeengine.model.PteBalanceopGoods;

import java.util.List;
import java.util.Map;

public interface PteBalanceopGoodsMapper extends BaseSupportDao{


    int deleteByPrimaryKey(Integer id);
    
    int insert(PteBalanceopGoods record);
    
    int insertSelective(PteBalanceopGoods record);
    
	List<PteBalanceopGoods> query(Map<String, Object> param);

	List<PteBalanceopGoods> queryPlatDiv(Map<String, Object> param);

	/**
	 * Takes a plain list of strings rather than a parameter map, so callers pass the values
	 * directly.
	 */
	List<PteBalanceopGoods> queryList(List<String> list);

	int count(Map<String, Object> param);
	
	int updateStateByCode(Map<String, Object> param);
	
	int updateStateByPrimaryKey(Map<String, Object> param);
	
	PteBalanceopGoods getByCode(Map<String, Object> param);
	
	int delByCode(Map<String, Object> param);
	
	void insertBatch(List<PteBalanceopGoods> list);

    PteBalanceopGoods selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(PteBalanceopGoods record);

    int updateByPrimaryKeyWithBLOBs(PteBalanceopGoods record);

    int updateByPrimaryKey(PteBalanceopGoods record);

	/**
	 * Takes the whole list in one call, unlike the single-record updates above it.
	 */
	int updateDivListByPrimaryKey(List<PteBalanceopGoods> pteBalanceopGoodsList);
}
