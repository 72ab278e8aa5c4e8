/*
 * Reads, truncates and batch-inserts CrmsUSAReplenish rows through MyBatis, and like the EUR
 * mapper it stands apart from BaseSupportDao.
 */
package com.talvibex.laser.service.crms.dao;

import com.talvibex.laser.service.crms.model.CrmsUSAReplenish;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface CrmsUSAReplenishMapper {

        List<CrmsUSAReplenish> getAll();

        int truncateTable();

        int batchInsert(@Param("list") List<CrmsUSAReplenish> list);
    }
