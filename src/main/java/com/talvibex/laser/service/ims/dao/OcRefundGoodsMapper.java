package com.talvibex.laser.service.ims.dao;

import com.talvibex.laser.service.ims.model.OcRefundGoods;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

/**
 * The goods of POS refunds written straight into the order core's table (oc_refund_goods).
 */
public interface OcRefundGoodsMapper extends BaseSupportDao {

	int insert(OcRefundGoods ocRefundGoods);
}
