/*
 * Inserts one contract goods row and returns the affected-row count that MyBatis reports.
 */
package com.talvibex.laser.service.ims.dao;

import com.talvibex.laser.service.ims.domain.OcContractGoods;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

public interface OcContractGoodsMapper extends BaseSupportDao{

    int insert(OcContractGoods contractGoods);
}
