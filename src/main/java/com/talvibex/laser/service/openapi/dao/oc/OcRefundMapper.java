/*
 * MyBatis mapper that lists OcRefund rows from a filter map and fetches one payment record per
 * refund code, named refundCode for the statement.
 */
package com.talvibex.laser.service.openapi.dao.oc;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.openapi.domain.oc.OcRefundInfoDomain;
import com.talvibex.laser.service.contract.model.OcRefund;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface OcRefundMapper extends BaseSupportDao {
	/**
	 * Keys in arg are read by name in the mapped statement, and a key missing from the map
	 * evaluates as null there.
	 */
	List<OcRefund> query(Map<String, Object> arg);

	/**
	 *获取退货退款支付记录
	 * @param refundCode
	 * @return
	 */
	OcRefundInfoDomain getPayInfo(@Param("refundCode") String refundCode);
}
