/*
 * Declares the MyBatis calls for OcRefundCtrl records, extending BaseSupportDao, with each method
 * bound by name to a statement in this interface's namespace. Beyond the common set it adds an
 * update keyed by bill code that takes a map.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OcRefundCtrl;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface OcRefundCtrlMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer refundCtrlId);
	int insert(OcRefundCtrl record);
	int insertSelective(OcRefundCtrl record);
	public List<OcRefundCtrl> query(Map<String, Object> mapobj);
	public int count(Map<String, Object> mapobj);
    public int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    /**
     * Expects at most one row for the map's criteria: no row returns null, and two or more rows
     * make MyBatis throw.
     */
    public OcRefundCtrl getByCode(Map<String, Object> map);
    public int delByCode(Map<String, Object> map);
    void insertBatch(List<OcRefundCtrl> data);

	/**
	 * 查询
	 */
	OcRefundCtrl selectByPrimaryKey(Integer refundCtrlId);

	/**
	 * 修改数据
	 */
	int updateByPrimaryKeySelective(OcRefundCtrl record);


	/**
	 * 修改数据
	 */
	int updateByPrimaryKey(OcRefundCtrl record);
	/**
	 *根据单号修改
	 */
	
	int updateUStateByBillCode(Map<String, Object> map);
	

}
