/*
 * MyBatis mapper for PteCurrency rows. Statements are looked up by method name, so renaming a
 * method needs the same change in its mapped statement.
 */
package com.talvibex.laser.service.paytradeengine.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.paytradeengine.model.PteCurrency;
import java.util.List;
import java.util.Map;

public interface PteCurrencyMapper extends BaseSupportDao {

    /**
     * For insert, update and delete methods, the int returned is the affected row count reported
     * by MyBatis.
     */
    int insert(PteCurrency p0);

    void insertBatch(List<PteCurrency> p0);

    PteCurrency selectByPrimaryKey(Integer p0);

    PteCurrency getByCode(Map<String,Object> p0);

    int delByCode(Map<String,Object> p0);

    int deleteByPrimaryKey(Integer p0);

    int updateByPrimaryKey(PteCurrency p0);

    int updateStateByPrimaryKey(Map<String,Object> p0);

    int updateStateByCode(Map<String,Object> p0);

    List<PteCurrency> query(Map<String,Object> p0);

    int count(Map<String,Object> p0);
}
