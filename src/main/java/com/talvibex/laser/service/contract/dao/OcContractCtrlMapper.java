/*
 * A MyBatis-style mapper interface for OcContractCtrl records. It has the usual id-based,
 * map-based and batch operations, plus two extra map-driven updates, one by code and one by bill
 * code.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OcContractCtrl;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface OcContractCtrlMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);
	int insert(OcContractCtrl record);
	int insertSelective(OcContractCtrl record);
	public List<OcContractCtrl> query(Map<String, Object> mapobj);
	public int count(Map<String, Object> mapobj);
	int updateStateByPrimaryKey(Map<String, Object> map);
	public OcContractCtrl getByCode(Map<String, Object> map);
	public int delByCode(Map<String, Object> map);
	void insertBatch(List<OcContractCtrl> data);

	OcContractCtrl selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(OcContractCtrl record);

	int updateByPrimaryKey(OcContractCtrl record);
	int updateExByCode(Map<String,Object> p0);
	/**
	 * The int result is the number of rows changed, so zero means no row matched the given map.
	 */
	int updateUStateByBillCode(Map<String,Object> p0);
}
