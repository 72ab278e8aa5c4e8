/*
 * Declares the MyBatis calls for OcRefundGoods records, and MyBatis binds each method to the
 * mapped statement whose id matches the method name in this interface's namespace. The
 * Integer-keyed methods take the id directly. The map-taking methods expose their entries as named
 * statement parameters, so an entry the statement reads but the caller leaves out binds as null.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OcRefundGoods;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface OcRefundGoodsMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer refundGoodsId);
	int insert(OcRefundGoods record);
	int insertSelective(OcRefundGoods record);
	public List<OcRefundGoods> query(Map<String, Object> mapobj);
	public int count(Map<String, Object> mapobj);
    public int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    /**
     * A single-object return makes MyBatis run selectOne: no matching row yields null, and two or
     * more rows raise an exception instead of returning the first.
     */
    public OcRefundGoods getByCode(Map<String, Object> map);
    public int delByCode(Map<String, Object> map);
    void insertBatch(List<OcRefundGoods> data);

	/**
	 * 查询
	 */
	OcRefundGoods selectByPrimaryKey(Integer refundGoodsId);

	/**
	 * 修改数据
	 */
	int updateByPrimaryKeySelective(OcRefundGoods record);


	/**
	 * 修改数据
	 */
	int updateByPrimaryKeyWithBLOBs(OcRefundGoods record);

	/**
	 * 修改数据
	 */
	int updateByPrimaryKey(OcRefundGoods record);

}
