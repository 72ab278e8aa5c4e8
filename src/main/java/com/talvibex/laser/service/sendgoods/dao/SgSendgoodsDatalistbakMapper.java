/*
 * Declares the persistence calls for SgSendgoodsDatalistbak rows: insert, select, update and
 * delete keyed by the Integer sgDatalistbakId, plus a map-driven query and count, state changes by
 * code or primary key, lookup and delete by code, and a batch insert. Map-based methods read their
 * criteria from caller-set keys.
 */
package com.talvibex.laser.service.sendgoods.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsDatalistbak;

import java.util.List;
import java.util.Map;

public interface SgSendgoodsDatalistbakMapper extends BaseSupportDao {
    /**
     * A count of zero means no row had this id.
     */
    public int deleteByPrimaryKey(Integer sgDatalistbakId);

    public int insert(SgSendgoodsDatalistbak record);

    public int insertSelective(SgSendgoodsDatalistbak record);

    //根据查询条件获取数据
	public List<SgSendgoodsDatalistbak> query(Map<String, Object> params);
    //根据查询条件获取数据数
    public int count(Map<String, Object> params);
    //根据编号改变状态
    public int updateStateByCode(Map<String, Object> params);
    // 根据主键，改变状态
    int updateStateByPrimaryKey(Map<String, Object> params);
    //根据编号获取信息
    public SgSendgoodsDatalistbak getByCode(Map<String, Object> params);
    //根据编号删除信息
    public int delByCode(Map<String, Object> params);
    //新增list
    void insertBatch(List<SgSendgoodsDatalistbak> list);

    /**
     * Returns null when the id matches nothing.
     */
    public SgSendgoodsDatalistbak selectByPrimaryKey(Integer sgDatalistbakId);

    public int updateByPrimaryKeySelective(SgSendgoodsDatalistbak record);

    public int updateByPrimaryKey(SgSendgoodsDatalistbak record);
}
