/*
 * Declares mapper operations on PteBalanceopPmgoods records: insert one record or a batch, query
 * and count with map filters, fetch by integer key or by a code carried in a parameter map, update
 * state or whole rows, delete, and queryOpPmGoodsList, which selects using a list of strings.
 */
package com.talvibex.laser.service.paytradeengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.paytradeengine.model.PteBalanceopPmgoods;

import java.util.List;
import java.util.Map;

public interface PteBalanceopPmgoodsMapper extends BaseSupportDao{

    int deleteByPrimaryKey(Integer id);
    
    int insert(PteBalanceopPmgoods record);
    
    int insertSelective(PteBalanceopPmgoods record);
    
	List<PteBalanceopPmgoods> query(Map<String, Object> param);
	
	List<PteBalanceopPmgoods> queryOpPmGoodsList(List<String> param);

	int count(Map<String, Object> param);
	
	int updateStateByCode(Map<String, Object> param);
	
	int updateStateByPrimaryKey(Map<String, Object> param);
	
	PteBalanceopPmgoods getByCode(Map<String, Object> param);
	
	int delByCode(Map<String, Object> param);
	
	void insertBatch(List<PteBalanceopPmgoods> list);

	PteBalanceopPmgoods selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PteBalanceopPmgoods record);

	int updateByPrimaryKey(PteBalanceopPmgoods record);
}
