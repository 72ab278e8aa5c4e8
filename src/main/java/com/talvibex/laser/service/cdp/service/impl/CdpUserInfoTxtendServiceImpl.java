package com.talvibex.laser.service.cdp.service.impl;

import com.talvibex.laser.service.cdp.dao.CdpUserinfoTxtendMapper;
import com.talvibex.laser.service.cdp.dao.OcContractMapper;
import com.talvibex.laser.service.cdp.domain.oc.OcContract;
import com.talvibex.laser.service.cdp.model.CdpUserInfoTxtend;
import com.talvibex.laser.service.cdp.service.CdpUserInfoTxtendService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Member profiles (cdp_user_info_txtend): no part holds the implementation; written from its callers
 * (the leave jobs recalculate a member after a level change, POS and open-api pushes send the member
 * code) over CdpUserinfoTxtendMapper (queryUser "查询计算用户", updateCalculation) and the member's
 * orders (the cdp OcContractMapper).
 */
public class CdpUserInfoTxtendServiceImpl extends BaseServiceImpl implements CdpUserInfoTxtendService {

	private CdpUserinfoTxtendMapper cdpUserinfoTxtendMapper;

	@Autowired
	private OcContractMapper ocContractMapper;

	public void setCdpUserinfoTxtendMapper(CdpUserinfoTxtendMapper cdpUserinfoTxtendMapper) {
		this.cdpUserinfoTxtendMapper = cdpUserinfoTxtendMapper;
	}

	/**
	 * Recalculates the purchase figures of the member's profiles (one per channel) from the
	 * member's orders: total amount and count (zje, zcs), amount per order, the last order's amount
	 * and date, and over the last year the spend, frequency and days since the last order (_M, _F,
	 * _R; _M is the spend the demotion compares with the level threshold).
	 */
	@Override
	public void infoCalculation(Map<String, Object> map) {
		if (map == null || map.get("userInfoCode") == null || "".equals(map.get("userInfoCode").toString())) {
			throw new ApiException("userInfoCode不能为空");
		}
		Map<String, Object> userMap = new HashMap<String, Object>();
		userMap.put("userInfoCode", map.get("userInfoCode").toString());
		List<CdpUserInfoTxtend> users = cdpUserinfoTxtendMapper.queryUser(userMap);
		Calendar c = Calendar.getInstance();
		c.add(Calendar.YEAR, -1);
		Date yearAgo = c.getTime();
		SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		for (CdpUserInfoTxtend user : users) {
			Map<String, Object> orderMap = new HashMap<String, Object>();
			orderMap.put("memberBcode", user.getUserInfoCode());
			orderMap.put("memberMcode", user.getChannel_code());
			List<OcContract> orders = ocContractMapper.queryOcContract(orderMap);
			BigDecimal total = BigDecimal.ZERO;
			BigDecimal yearTotal = BigDecimal.ZERO;
			int yearCount = 0;
			OcContract last = null;
			for (OcContract order : orders) {
				BigDecimal money = order.getDataBmoney() == null ? BigDecimal.ZERO : order.getDataBmoney();
				total = total.add(money);
				if (order.getGmtCreate() != null && order.getGmtCreate().after(yearAgo)) {
					yearTotal = yearTotal.add(money);
					yearCount++;
				}
				if (last == null || (order.getGmtCreate() != null
						&& (last.getGmtCreate() == null || order.getGmtCreate().after(last.getGmtCreate())))) {
					last = order;
				}
			}
			CdpUserInfoTxtend calc = new CdpUserInfoTxtend();
			calc.setTxtendId(user.getTxtendId());
			calc.setZcs(String.valueOf(orders.size()));
			calc.setZje(total.setScale(2, RoundingMode.HALF_UP).toPlainString());
			calc.set_M(yearTotal.setScale(2, RoundingMode.HALF_UP).toPlainString());
			calc.set_F(String.valueOf(yearCount));
			if (!orders.isEmpty()) {
				calc.setAmount_per_orders(total.divide(new BigDecimal(orders.size()), 2, RoundingMode.HALF_UP).toPlainString());
			}
			if (last != null) {
				calc.setAmout_lastest_order((last.getDataBmoney() == null ? BigDecimal.ZERO : last.getDataBmoney())
						.setScale(2, RoundingMode.HALF_UP).toPlainString());
				if (last.getGmtCreate() != null) {
					calc.setGmDate(fmt.format(last.getGmtCreate()));
					calc.set_R(String.valueOf((System.currentTimeMillis() - last.getGmtCreate().getTime()) / (24L * 60 * 60 * 1000)));
				}
			}
			cdpUserinfoTxtendMapper.updateCalculation(calc);
		}
	}

	@Override
	public QueryResult<CdpUserInfoTxtend> queryPage(Map<String, Object> map) {
		if (map.get("page") != null && map.get("rows") != null) {
			map.put("rows", Integer.parseInt(map.get("rows").toString()));
			map.put("page", (Integer.parseInt(map.get("page").toString()) - 1) * (Integer) map.get("rows"));
		}
		List<CdpUserInfoTxtend> list = cdpUserinfoTxtendMapper.query(map);
		int count = cdpUserinfoTxtendMapper.count(map);
		QueryResult<CdpUserInfoTxtend> queryResult = new QueryResult<CdpUserInfoTxtend>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(count);
		queryResult.setPageTools(pageTools);
		queryResult.setTotal(count);
		queryResult.setList(list);
		return queryResult;
	}

	@Override
	public void saveBrand(CdpUserInfoTxtend cdpUserInfoTxtend) throws ApiException {
		cdpUserinfoTxtendMapper.insert(cdpUserInfoTxtend);
	}

	@Override
	public void edit(CdpUserInfoTxtend cdpUserInfoTxtend) throws ApiException {
		cdpUserinfoTxtendMapper.edit(cdpUserInfoTxtend);
	}
}
