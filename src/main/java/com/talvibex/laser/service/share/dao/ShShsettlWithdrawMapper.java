/*
 * Declares the data-access operations for ShShsettlWithdraw records in the same shape as the order
 * mapper: single and batch inserts, key- and code-based reads, updates and deletes, and
 * parameter-map query and count.
 */
package com.talvibex.laser.service.share.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.share.model.ShShsettlWithdraw;

import java.util.List;
import java.util.Map;

public interface ShShsettlWithdrawMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer shsettlWithdrawId);

    int insert(ShShsettlWithdraw shsettlWithdraw);

    int insertSelective(ShShsettlWithdraw shsettlWithdraw);

    /**
     * query and count share the params type, so one filter map can feed both, for example to get a
     * page of rows and its total.
     */
    List<ShShsettlWithdraw> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    ShShsettlWithdraw getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<ShShsettlWithdraw> list);

    ShShsettlWithdraw selectByPrimaryKey(Integer shsettlWithdrawId);

    int updateByPrimaryKeySelective(ShShsettlWithdraw shsettlWithdraw);

    int updateByPrimaryKey(ShShsettlWithdraw shsettlWithdraw);
}
