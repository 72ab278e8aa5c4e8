/*
 * MyBatis mapper for CrmsEURWarehouseOnHand rows, outside BaseSupportDao. It covers getAll,
 * truncateTable, batch insertion, paged full-parameter queries with a matching count, and
 * deleteQtyZero.
 */
package com.talvibex.laser.service.crms.dao;

import com.talvibex.laser.service.crms.model.CrmsEURWarehouseOnHand;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface CrmsEURWarehouseOnHandMapper {

    int batchInsert(@Param("list") List<CrmsEURWarehouseOnHand> list);

    int truncateTable();

    List<CrmsEURWarehouseOnHand> getAll();

    List<CrmsEURWarehouseOnHand> queryPageFullParams(Map<String,Object> params);

    /**
     * Declared as Integer, so a statement that yields no row returns null, and unboxing that null
     * into an int throws NullPointerException.
     */
    Integer countByFullParams(Map<String,Object> params);

    Integer deleteQtyZero();

}
