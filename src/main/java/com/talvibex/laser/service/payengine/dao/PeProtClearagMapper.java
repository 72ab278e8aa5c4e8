/*
 * Declares the operations on PeProtClearag records: insert, lookup by Integer key or criteria map,
 * delete by code or key, selective and state updates, query and count.
 */
package com.talvibex.laser.service.payengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.payengine.model.PeProtClearag;
import java.util.List;
import java.util.Map;

public interface PeProtClearagMapper extends BaseSupportDao {

    int insert(PeProtClearag p0);

    PeProtClearag selectByPrimaryKey(Integer p0);

    PeProtClearag getByCode(Map<String,Object> p0);

    int delByCode(Map<String,Object> p0);

    int deleteByPrimaryKey(Integer p0);

    int updateByPrimaryKeySelective(PeProtClearag p0);

    int updateStateByPrimaryKey(Map<String,Object> p0);

    List<PeProtClearag> query(Map<String,Object> p0);

    /**
     * count takes a Map like query, so the same criteria map fits both.
     */
    int count(Map<String,Object> p0);
}
