/*
 * MyBatis mapper for warehouses, with the same key, code and state methods as the area mapper but
 * without its batch and remark methods.
 */
package com.talvibex.laser.service.basicsetting.dao;

import com.talvibex.laser.service.basicsetting.model.BsWarehouse;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 仓库的 Mapper；按条件查询的方法取 map，键为属性名。
 */
public interface BsWarehouseMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer warehouseId);

    int insert(BsWarehouse record);

    List<BsWarehouse> query(Map<String, Object> map);

    int count(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);

    BsWarehouse getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    /**
     * Returns null when no warehouse has the key.
     */
    BsWarehouse selectByPrimaryKey(Integer warehouseId);

    int updateByPrimaryKeySelective(BsWarehouse record);
}
