/*
 * Declares the MyBatis mapper calls for warehouses: insert, read, update and delete by id,
 * lookups, counts, state changes and deletes through a params map, a batch insert, a search by a
 * member or supply code, and a supply update that takes only a data state. This mapper has no
 * updateStateByCode.
 */
package com.talvibex.laser.service.warehouse.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.warehouse.model.WhWarehouse;

import java.util.List;
import java.util.Map;

/**
 * @Description: 仓库服务
 */
public interface WhWarehouseMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer id);

    int insert(WhWarehouse record);

    int insertSelective(WhWarehouse record);

    List<WhWarehouse> query(Map<String, Object> params);

    /**
     * @describe 计算
     */
    int count(Map<String, Object> params);

    /**
     * @describe 更新状态
     */
    int updateStateByPrimaryKey(Map<String, Object> params);

    /**
     * @describe 通过code
     */
    WhWarehouse getByCode(Map<String, Object> params);

    /**
     * @describe 删除
     */
    int delByCode(Map<String, Object> params);

    void insertBatch(List<WhWarehouse> list);

    WhWarehouse selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(WhWarehouse record);

    int updateByPrimaryKeyWithBLOBs(WhWarehouse record);

    int updateByPrimaryKey(WhWarehouse record);

    /**
     * 通过商品编码sup_code 查询
     */
    public List<WhWarehouse> queryByMemCode(Map<String, Object> map);

    /**
     * Takes one Integer and not a map; with a single simple parameter MyBatis hands that value to
     * the statement directly.
     */
    public int updateWarehouseSupply(Integer dataState);
}
