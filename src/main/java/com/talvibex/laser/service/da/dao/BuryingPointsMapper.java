package com.talvibex.laser.service.da.dao;

import com.talvibex.laser.service.da.domain.BuryingPoints;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for burying points: the calls its service makes.
 */
public interface BuryingPointsMapper extends BaseSupportDao {
    /** The goods price (cpj) of an SPU. */
    String cpjBySpu(String spu);

    /** Paid orders: ddh (bill code), channelCode, userinfoCode, userName. */
    List<Map> ddTable();

    /** The goods of one order: times, goodsName, goodsType, goodsTypeName, SPU. */
    List<Map> spTable(String ddh);

    int saveBuryingPoints(BuryingPoints buryingPoints);
}
