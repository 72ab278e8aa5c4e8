/*
 * Declares the MyBatis data-access operations for CdCardvirList records. Besides the usual
 * primary-key, code and batch operations, it has map-driven delete and update, a parameterless
 * expiry update, and several queries that return untyped map rows rather than entity objects.
 */
package com.talvibex.laser.service.cd.dao;

import com.talvibex.laser.service.cd.model.CdCardvirList;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CdCardvirListMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(CdCardvirList record);

    int insertSelective(CdCardvirList record);

    List<CdCardvirList> query(Map<String, Object> param);

    int count(Map<String, Object> param);

    int updateStateByCode(Map<String, Object> param);

    int updateStateByPrimaryKey(Map<String, Object> param);

    CdCardvirList getByCode(Map<String, Object> param);

    int delByCode(Map<String, Object> param);

    void insertBatch(List<CdCardvirList> cdCardvirListList);

    CdCardvirList selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(CdCardvirList record);

    int updateByPrimaryKeyWithBLOBs(CdCardvirList record);

    int updateByPrimaryKey(CdCardvirList record);

    int delByMap(Map<String, Object> param);

    int updateByMap(Map<String, Object> param);

    /**
     * Takes no criteria, so every row the mapped statement selects is updated. The returned int is
     * the number of affected rows.
     */
    int updateValidExpire();

    /**
     * Rows come back as maps keyed by column or alias name, and the same holds for the next three
     * queries. Callers must read values by key and cast them, and a renamed column silently yields
     * null.
     */
    List<Map<String, Object>> queryCardListValid(Map<String, Object> param);

    List<Map<String, Object>> querySkuNumByCardList(Map<String, Object> param);

    List<Map<String, Object>> querySkuNumByCardListQ(Map<String, Object> param);

    List<Map<String, Object>> querySkuContractSaleNum(Map<String, Object> param);

    int synUpdateContract(Map<String, Object> param);

}
