/*
 * Declares the data-access calls for withdraw records, which are reached either by integer
 * withdrawId or by a code lookup passed in a parameter map.
 */
package com.talvibex.laser.service.withdraw.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.withdraw.model.CpWithdraw;

import java.util.List;
import java.util.Map;

public interface CpWithdrawMapper extends BaseSupportDao{

    int deleteByPrimaryKey(Integer withdrawId);

    int insert(CpWithdraw record);

    int insertSelective(CpWithdraw record);

    List<CpWithdraw> query(Map<String, Object> paramaps);

    int count(Map<String, Object> paramaps);

    /**
     * The service passes the keys withdrawId, dataState and oldDataState, and treats a result of
     * zero or less as a failure.
     */
    int updateStateByPrimaryKey(Map<String, Object> paramaps);

    CpWithdraw getByCode(Map<String, Object> paramaps);

    int delByCode(Map<String, Object> paramaps);

    void insertBatch(List<CpWithdraw> list);

    CpWithdraw selectByPrimaryKey(Integer withdrawId);

    int updateByPrimaryKeySelective(CpWithdraw record);

    int updateByPrimaryKey(CpWithdraw record);
}
