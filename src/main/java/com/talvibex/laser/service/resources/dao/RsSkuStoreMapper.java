/*
 * Declares data access for RsSkuStore records with the same operations as the contract mapper
 * beside it, minus the sync call. Inserts, selects, updates and deletes are keyed by an Integer id
 * or a whole record. Query, count, the state update and the lookup and delete by code take a map,
 * and insertBatch takes a list of records.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsSkuStore;

import java.util.List;
import java.util.Map;

public interface RsSkuStoreMapper extends BaseSupportDao{
	
    int deleteByPrimaryKey(Integer storeId);

    int insert(RsSkuStore record);

    int insertSelective(RsSkuStore record);
    
    List<RsSkuStore> query(Map<String, Object> map);

 	int count(Map<String, Object> map);

	//更新状态根据code
	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	RsSkuStore getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<RsSkuStore> rsSkuStores);

    RsSkuStore selectByPrimaryKey(Integer storeId);

    int updateByPrimaryKeySelective(RsSkuStore record);

    int updateByPrimaryKey(RsSkuStore record);
    


}
