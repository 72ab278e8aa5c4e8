/*
 * Declares data access for RsContractMt records. Inserts, updates, selects and deletes are keyed
 * by an Integer id or by a whole record. Lookups, state changes and deletes by code take their
 * keys in a String-to-Object map, as do query, count and the sync call. A list of records can be
 * inserted in one call.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsContractMt;

import java.util.List;
import java.util.Map;

public interface RsContractMtMapper extends BaseSupportDao{
	
    int deleteByPrimaryKey(Integer contractMtId);

    int insert(RsContractMt record);

    int insertSelective(RsContractMt record);
    
    List<RsContractMt> query(Map<String, Object> map);

 	int count(Map<String, Object> map);

	//更新状态根据code
	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	RsContractMt getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<RsContractMt> rsContractMts);

    RsContractMt selectByPrimaryKey(Integer contractMtId);

    int updateByPrimaryKeySelective(RsContractMt record);

    int updateByPrimaryKey(RsContractMt record);
 	//商品合同维护同步到合同维护
    int synContractMt(Map<String, Object>paramMap);
}
