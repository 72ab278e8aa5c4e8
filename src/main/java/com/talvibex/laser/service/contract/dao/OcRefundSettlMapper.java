/*
 * Declares the MyBatis calls for OcRefundSettl records, with each method resolved by name to a
 * statement in this interface's namespace. Lookups yield null on no match, and query yields an
 * empty list.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OcRefundSettl;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface OcRefundSettlMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer refundSettlId);
	int insert(OcRefundSettl record);
	/**
	 * Both insert methods return the affected row count, which a caller can compare with one to
	 * confirm the write.
	 */
	int insertSelective(OcRefundSettl record);
	public List<OcRefundSettl> query(Map<String, Object> mapobj);
	public int count(Map<String, Object> mapobj);
    public int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    public OcRefundSettl getByCode(Map<String, Object> map);
    public int delByCode(Map<String, Object> map);
    void insertBatch(List<OcRefundSettl> data);

	/**
	 * 查询
	 */
	OcRefundSettl selectByPrimaryKey(Integer refundSettlId);

	/**
	 * 修改数据
	 */
	int updateByPrimaryKeySelective(OcRefundSettl record);


	/**
	 * 修改数据
	 */
	int updateByPrimaryKey(OcRefundSettl record);

}
