/*
 * Declares the persistence calls for send-goods package rows: create, read, update and delete
 * keyed by the Integer sgPackageId, with a map-driven query and count, state changes by code or
 * id, lookup and delete by code, and a batch insert. Map-based calls read their criteria from keys
 * the caller puts in.
 */
package com.talvibex.laser.service.sendgoods.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.sendgoods.model.SgSendgoodsPackage;

import java.util.List;
import java.util.Map;

public interface SgSendgoodsPackageMapper extends BaseSupportDao {
    /**
     * A count of zero means no package row had this id.
     */
    public int deleteByPrimaryKey(Integer sgPackageId);

    public int insert(SgSendgoodsPackage record);

    public int insertSelective(SgSendgoodsPackage record);

    //根据查询条件获取数据
	public List<SgSendgoodsPackage> query(Map<String, Object> params);
    //根据查询条件获取数据数
    public int count(Map<String, Object> params);
    //根据编号改变状态
    public int updateStateByCode(Map<String, Object> params);
    // 根据主键，改变状态
    int updateStateByPrimaryKey(Map<String, Object> params);
    //根据编号获取信息
    public SgSendgoodsPackage getByCode(Map<String, Object> params);
    //根据编号删除信息
    public int delByCode(Map<String, Object> params);
    //新增list
    void insertBatch(List<SgSendgoodsPackage> list);

    /**
     * Returns null when no row matches the id.
     */
    public SgSendgoodsPackage selectByPrimaryKey(Integer sgPackageId);

    public int updateByPrimaryKeySelective(SgSendgoodsPackage record);

    public int updateByPrimaryKey(SgSendgoodsPackage record);
}
