/*
 * Declares the persistence calls for SgSendgoodsGlist rows keyed by the Integer distDatalistId,
 * with a map-driven query, count, state change, lookup and delete by code, a batch insert, and a
 * separate full-record update that includes BLOB columns. Map-based methods read criteria from
 * keys the caller sets.
 */
package com.talvibex.laser.service.sendgoods.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsGlist;

import java.util.List;
import java.util.Map;

public interface SgSendgoodsGlistMapper extends BaseSupportDao {
    /**
     * A zero result means no row carried this id.
     */
    public int deleteByPrimaryKey(Integer distDatalistId);

    public int insert(SgSendgoodsGlist record);

    public int insertSelective(SgSendgoodsGlist record);

    //根据查询条件获取数据
	public List<SgSendgoodsGlist> query(Map<String, Object> params);
    //根据查询条件获取数据数
    public int count(Map<String, Object> params);
    //根据编号改变状态
    public int updateStateByCode(Map<String, Object> params);
    // 根据主键，改变状态
    int updateStateByPrimaryKey(Map<String, Object> params);
    //根据编号获取信息
    public SgSendgoodsGlist getByCode(Map<String, Object> params);
    //根据编号删除信息
    public int delByCode(Map<String, Object> params);
    //新增list
    void insertBatch(List<SgSendgoodsGlist> list);

    /**
     * Null comes back when no row has the id.
     */
    public SgSendgoodsGlist selectByPrimaryKey(Integer distDatalistId);

    public int updateByPrimaryKeySelective(SgSendgoodsGlist record);

    /**
     * The affected-row count it returns is zero if no row has the record's key.
     */
    public int updateByPrimaryKeyWithBLOBs(SgSendgoodsGlist record);

    public int updateByPrimaryKey(SgSendgoodsGlist record);
}
