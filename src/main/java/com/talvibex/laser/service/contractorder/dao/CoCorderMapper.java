/*
 * Declares the data access calls for contract order records, with the same key- and code-based
 * insert, query, count, update and delete set as the other mappers here, plus six further update
 * calls whose names pair a contract bill code or the contract with an action.
 */
package com.talvibex.laser.service.contractorder.dao;

import com.talvibex.laser.service.contractorder.model.CoCorder;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CoCorderMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);
	int insert(CoCorder record);
	void insertBatch(List<CoCorder> data);
	List<CoCorder> query(Map<String, Object> map);
	int count(Map<String, Object> map);
	CoCorder selectByPrimaryKey(Integer id);
	int updateByPrimaryKey(CoCorder record);
	int updateStateByPrimaryKey(Map<String, Object> map);
	int updateStateByCode(Map<String, Object> map);
	CoCorder getByCode(Map<String, Object> map);
	int delByCode(Map<String, Object> map);
	/**
	 * These six calls all take only a Map and return an int, so the parameter names they read are
	 * plain String keys that the compiler does not check; a misspelt key is not caught at build
	 * time.
	 */
	int updateByContractBillcodeCancel(Map<String, Object> map);
	int updateByContractBillcodeConfirm(Map<String, Object> map);
	int updateByContractBillcodeDisplay(Map<String, Object> map);
	int updateContractByContractBillcodeVoucher(Map<String, Object> map);
	int updateContractConfirmShipment(Map<String, Object> map);
	int updateCorderStateByContractBillcode(Map<String, Object> map);
}
