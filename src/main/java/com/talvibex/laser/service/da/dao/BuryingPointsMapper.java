package com.talvibex.laser.service.da.dao;

import com.talvibex.laser.service.da.domain.BuryingPoints;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Buried points (user events on goods) and the paid orders they are pulled from.
 */
public interface BuryingPointsMapper extends BaseSupportDao {

    /** the original price of the goods of a SPU */
    String cpjBySpu(String spu);

    int saveBuryingPoints(BuryingPoints buryingPoints);

    /** the paid orders: ddh (order code), channelCode, userinfoCode, userName */
    List<Map> ddTable();

    /** the goods of one order: times, goodsName, goodsType, goodsTypeName, SPU */
    List<Map> spTable(String ddh);
}
