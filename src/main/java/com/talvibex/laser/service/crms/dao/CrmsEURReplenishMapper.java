/*
 * Reads, truncates and batch-inserts CrmsEURReplenish rows through MyBatis, and unlike most
 * mappers here it does not extend BaseSupportDao.
 */
package com.talvibex.laser.service.crms.dao;

import com.talvibex.laser.service.crms.model.CrmsEURReplenish;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface CrmsEURReplenishMapper {

    List<CrmsEURReplenish> getAll();

    int truncateTable();

    int batchInsert(@Param("list") List<CrmsEURReplenish> list);
}
