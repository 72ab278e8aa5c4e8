/*
 * Declares four persistence calls for CpRechargeAsynchronize records on top of BaseSupportDao:
 * insert one, fetch a waiting record, list every locked record, and update one. queryWaitToDoData
 * returns a single object rather than a list, so each call yields at most one record.
 */
package com.talvibex.laser.service.yankon.erp.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.yankon.sap.model.CpRechargeAsynchronize;

import java.util.List;

public interface CpRechargeAsynchronizeMapper extends BaseSupportDao {


    /**
     * 添加数据
     * @param data
     * @return
     */
    int insertOne(CpRechargeAsynchronize data);

    /**
     * 查询待执行数据
     * @return
     */
    CpRechargeAsynchronize queryWaitToDoData();

    /**
     * 查询所有已锁定数据
     * @return
     */
    List<CpRechargeAsynchronize> queryLockingData();

    /**
     * 修改数据
     * @param data
     * @return
     */
    int updateOne(CpRechargeAsynchronize data);
}
