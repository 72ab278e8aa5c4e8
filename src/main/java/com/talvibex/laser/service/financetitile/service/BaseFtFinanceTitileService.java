package com.talvibex.laser.service.financetitile.service;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.financetitile.dao.FtFinanceTitileDailyMapper;
import com.talvibex.laser.service.financetitile.model.FtFinanceTitileDaily;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * What the finance title services share: the daily-record mapper and the balance helpers.
 */
public abstract class BaseFtFinanceTitileService extends BaseServiceImpl {

	/** set by type: FtFinanceTitileServiceImpl keeps a mapper of its own under the same property name */
	@Autowired
	protected FtFinanceTitileDailyMapper ftFinanceTitileDailyMapper;

	/** whether the amount is greater than zero; null is not */
	protected boolean gtZero(BigDecimal amount) {
		return null != amount && amount.compareTo(BigDecimal.ZERO) > 0;
	}

	/**
	 * The title's last daily record before the day (yyyy-MM-dd), whose balances stand at the start
	 * of that day; null when there is none or the query fails.
	 */
	protected FtFinanceTitileDaily getFtFinanceTitileDailyNearDate(String date, String financeTitileCode, String tenantCode) {
		Map<String, Object> map = new HashMap<>();
		map.put("faccountDate", date);
		map.put("financeTitileCode", financeTitileCode);
		map.put("tenantCode", tenantCode);
		try {
			return ftFinanceTitileDailyMapper.getNearDate(map);
		} catch (Exception e) {
			logger.error("ft.BaseFtFinanceTitileService.getFtFinanceTitileDailyNearDate", e);
		}
		return null;
	}
}
