package com.talvibex.laser.service.ext.data.chuanhangcrm.service.orderexceltemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The head rows of the three reports DataSendChuanHangFtpServiceImpl sends (refund, payment,
 * PetroChina write-off): each column a dataName (a property of the order total it exports, those it
 * reads and relabels) and a showName (that property's label in DaOrderTotalDomain).
 */
public class ExcelExportTemplate {

	private static List<Map<String, Object>> head(String... pairs) {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (int i = 0; i + 1 < pairs.length; i += 2) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("dataName", pairs[i]);
			map.put("showName", pairs[i + 1]);
			list.add(map);
		}
		return list;
	}

	public static List<Map<String, Object>> covertRefundReportParam() {
		return head("contractObillcode", "源单据号", "contractNbbillcode", "子订单号（退单编号）", "refundCode", "售后单代码",
				"skuName", "sku名称", "goodsType", "类型", "mschannelCode", "分销渠道", "payType", "支付方式",
				"channelClearSeqno", "支付流水号", "payState", "支付状态", "orderNprice", "订单应付金额", "refundTime", "退货时间",
				"dataOcstate", "订单状态");
	}

	public static List<Map<String, Object>> covertOrdPaReportParam() {
		return head("contractObillcode", "源单据号", "skuName", "sku名称", "goodsType", "类型", "mschannelCode", "分销渠道",
				"payType", "支付方式", "channelClearSeqno", "支付流水号", "payState", "支付状态", "orderNprice", "订单应付金额",
				"orderTotalDate", "汇总时间", "dataOcstate", "订单状态");
	}

	public static List<Map<String, Object>> covertCouponsInfoExcelParam() {
		return head("contractObillcode", "源单据号", "userinfoOcode", "用户关联单号", "skuName", "sku名称", "orderNprice",
				"订单应付金额", "orderTotalDate", "汇总时间", "dataOcstate", "订单状态", "dataOstate", "三方状态");
	}
}
