/*
 * Declares the data access for OcContractStat rows: inserts, map-driven query and count, lookup
 * and delete by code or id, and updates. It also has two statistics reads and one extra count, all
 * driven by loose maps whose keys must match the statement parameters.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OcContractStat;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface OcContractStatMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);
	int insert(OcContractStat record);
	int insertSelective(OcContractStat record);
	public List<OcContractStat> query(Map<String, Object> mapobj);
	public int count(Map<String, Object> mapobj);
	int updateStateByPrimaryKey(Map<String, Object> map);
	public OcContractStat getByCode(Map<String, Object> map);
	public int delByCode(Map<String, Object> map);
	void insertBatch(List<OcContractStat> data);

	OcContractStat selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(OcContractStat record);

	int updateByPrimaryKey(OcContractStat record);
	/**
	 * Returns a list, which is empty rather than null when the filter matches nothing.
	 */
	List<OcContractStat> statContract(Map<String,Object> p0);
	List<OcContractStat> statContractGoodsInfo(Map<String,Object> p0);
	int countPurchaseGeContractNum(Map<String,Object> p0);
}
