/*
 * Declares database operations on DaStoreSell rows, keyed by the Integer primary key or by
 * criteria in a String-to-Object map, plus many aggregate queries over store sales.
 */
package com.talvibex.laser.service.data.dao;

import com.talvibex.laser.service.data.model.DaStoreSell;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DaStoreSellMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer dassId);

    int insert(DaStoreSell record);

    int insertSelective(DaStoreSell record);

    List<DaStoreSell> query(Map<String, Object> params);

    int count(Map<String, Object> params);

    int updateStateByCode(Map<String, Object> params);

    int updateStateByPrimaryKey(Map<String, Object> params);

    DaStoreSell getByCode(Map<String, Object> params);

    int delByCode(Map<String, Object> params);

    void insertBatch(List<DaStoreSell> list);

    DaStoreSell selectByPrimaryKey(Integer dassId);

    int updateByPrimaryKeySelective(DaStoreSell record);

    int updateByPrimaryKey(DaStoreSell record);

    /**
     * This and the other sum and count methods returning a Map yield one result row as a
     * column-name-to-value map, so callers read results by the column aliases the query defines;
     * the map is null when no row comes back.
     */
    Map<String, Object> sumOrderStoreCount(Map<String, Object> params);

    Map<String, Object> sumBPStoreSellCount(Map<String, Object> params);

    Map<String, Object> sumNotBPStoreSellCount(Map<String, Object> params);

    Map<String, Object> sumOrderAgainStoreCount(Map<String, Object> params);

    Map<String, Object> sumBPOrderAgainStoreCount(Map<String, Object> params);

    Map<String, Object> sumNotBPOrderAgainStoreCount(Map<String, Object> params);

    Map<String, Object> sumBpDiscountMoney(Map<String, Object> params);

    Map<String, Object> sumNotBpDiscountMoney(Map<String, Object> params);

    Map<String, Object> sumBPActualContractMoney(Map<String, Object> params);

    Map<String, Object> sumNotBPActualContractMoney(Map<String, Object> params);

    /**
     * Returns DaStoreSell objects, so only the fields this query selects are filled.
     */
    List<DaStoreSell> selectMemberBCodeList(Map<String, Object> params);

    Map<String, Object> sumGiv(Map<String, Object> params);

    Map<String, Object> countStaStoreSell(Map<String, Object> params);

    /**
     * Returns one column-name-to-value map per result row, an empty list when nothing matches.
     */
    List<Map<String, Object>> queryDaStoreSellSum(Map<String, Object> params);

    List<Map<String, Object>> querySellSum(Map<String, Object> params);
}
