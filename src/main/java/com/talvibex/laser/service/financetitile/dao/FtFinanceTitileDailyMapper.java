package com.talvibex.laser.service.financetitile.dao;

import com.talvibex.laser.service.financetitile.model.FtFinanceTitileDaily;
import com.talvibex.laser.service.financetitile.model.FtFinanceTitileTrial;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Statements of table ft_finance_titile_daily that 325_impl's and 326_impl's finance title services call.
 */
public interface FtFinanceTitileDailyMapper extends BaseSupportDao {

	public int deleteByPrimaryKey(Integer id);

	public int insert(FtFinanceTitileDaily record);

	public List<FtFinanceTitileDaily> query(Map<String, Object> map);

	public int count(Map<String, Object> map);

	public int updateStateByPrimaryKey(Map<String, Object> map);

	public FtFinanceTitileDaily getByCode(Map<String, Object> map);

	public int delByCode(Map<String, Object> map);

	public FtFinanceTitileDaily selectByPrimaryKey(Integer id);

	public int updateByPrimaryKeySelective(FtFinanceTitileDaily record);

	/** the daily record of a title on a day (faccountDate, tenantCode, financeTitileCode), read for update */
	public FtFinanceTitileDaily getLockByDate(Map<String, Object> map);

	/** the latest daily record of a title before a day (faccountDate, tenantCode, financeTitileCode) */
	public FtFinanceTitileDaily getNearDate(Map<String, Object> map);

	/** per title of a level, its amounts and counts between two days (startDate, endDate, financeTitileLevel, tenantCode) */
	public List<FtFinanceTitileTrial> getTrialRecords(Map<String, Object> map);
}
