/*
 * MyBatis mapper for ErpRefundGoods rows that mirrors the other ERP mappers: Integer-key CRUD, a
 * batch insert and map-parameter queries.
 */
package com.talvibex.laser.service.yankon.erp.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.yankon.erp.model.ErpRefundGoods;

import java.util.List;
import java.util.Map;

public interface ErpRefundGoodsMapper  extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(ErpRefundGoods record);

    int insertSelective(ErpRefundGoods record);

    List<ErpRefundGoods> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    /**
     * Like updateStateByPrimaryKey, it returns the number of affected rows; zero means no row
     * matched the given code or id.
     */
    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    ErpRefundGoods getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    /**
     * Returns void, so the number of inserted rows is not reported back.
     */
    void insertBatch(List<ErpRefundGoods> record);

    ErpRefundGoods selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(ErpRefundGoods record);

    int updateByPrimaryKey(ErpRefundGoods record);
}
