package com.talvibex.laser.service.ims.dao;

import com.talvibex.laser.service.ims.model.OcRefund;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

/**
 * POS refunds written straight into the order core's refund table (oc_refund).
 */
public interface OcRefundMapper extends BaseSupportDao {

	int insert(OcRefund ocRefund);
}
