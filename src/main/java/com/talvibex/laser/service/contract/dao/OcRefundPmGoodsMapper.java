/*
 * Declares the MyBatis calls for OcRefundPmGoods records. Each method is tied by name to a
 * statement in this interface's namespace, and map arguments supply named statement parameters.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OcRefundPmGoods;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface OcRefundPmGoodsMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer pmGoodsId);
	int insert(OcRefundPmGoods record);
	int insertSelective(OcRefundPmGoods record);
	/**
	 * Returns an empty list, not null, when nothing matches, so callers can iterate without a null
	 * check.
	 */
	public List<OcRefundPmGoods> query(Map<String, Object> mapobj);
	public int count(Map<String, Object> mapobj);
    public int updateStateByCode(Map<String, Object> map);
    int updateStateByPrimaryKey(Map<String, Object> map);
    public OcRefundPmGoods getByCode(Map<String, Object> map);
    public int delByCode(Map<String, Object> map);
    void insertBatch(List<OcRefundPmGoods> data);

	/**
	 * 查询
	 */
	OcRefundPmGoods selectByPrimaryKey(Integer pmGoodsId);

	/**
	 * 修改数据
	 */
	int updateByPrimaryKeySelective(OcRefundPmGoods record);


	/**
	 * 修改数据
	 */
	int updateByPrimaryKey(OcRefundPmGoods record);

}
