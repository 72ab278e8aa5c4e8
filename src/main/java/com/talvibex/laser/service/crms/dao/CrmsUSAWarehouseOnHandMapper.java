/*
 * MyBatis mapper for CrmsUSAWarehouseOnHand rows, outside BaseSupportDao. It offers getAll,
 * truncateTable, batch insertion, paged full-parameter queries with a count, and deleteQtyZero.
 */
package com.talvibex.laser.service.crms.dao;

import com.talvibex.laser.service.crms.model.CrmsUSAWarehouseOnHand;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface CrmsUSAWarehouseOnHandMapper {

    int  batchInsert(@Param("list") List<CrmsUSAWarehouseOnHand> list);

    int truncateTable();

    List<CrmsUSAWarehouseOnHand> getAll();

    List<CrmsUSAWarehouseOnHand> queryPageFullParams(Map<String,Object> params);

    Integer countByFullParams(Map<String,Object> params);

    Integer deleteQtyZero();

}
