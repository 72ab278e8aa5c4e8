package com.talvibex.laser.service.exdate.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.exdate.domain.CmFchannelBank;
import com.talvibex.laser.service.exdate.domain.CmFchannelBankconfig;
import com.talvibex.laser.service.exdate.domain.CpRechargeDomain;
import com.talvibex.laser.service.exdate.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.exdate.domain.WhWarehouseReDomain;
import com.talvibex.laser.service.exdate.service.ContractService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContractServiceImpl extends BaseServiceImpl implements ContractService {
	private String SYS_CODE = "exdata.ContractServiceImpl";
	// 解析配置规则
	
	private CmFchannelBank makeFchannelBank(String fchannelCode, UmUserinfoDomainBean userinfoDomainBean) {
		if (StringUtils.isBlank(fchannelCode)) {
			logger.error(SYS_CODE + ".makeCmFchannelBack", "is null");
			return null;
		}
		// key："Fchannel_bank", 2:fchannelCode（渠道编码）en：tenantCode（租户标识）
		List<CmFchannelBank> cmFchannelBankList= DisUtil.getMapListJson(
				"Fchannel_bank",
				fchannelCode + "-" + userinfoDomainBean.getTenantCode(),
				CmFchannelBank.class);
		logger.error(SYS_CODE + ".cmFchannelBankList", "ddMap" + JsonUtil.buildNormalBinder().toJson(cmFchannelBankList) + "CACHE_KEY_BANK" + "Fchannel_bank" + "fchannelCode" + fchannelCode + "tenantCode" + userinfoDomainBean.getTenantCode());
		if (ListUtil.isNotEmpty(cmFchannelBankList)) {
			for (CmFchannelBank cmFchannelBank : cmFchannelBankList) {
				List<CmFchannelBankconfig> whUserwhConfDomainList = cmFchannelBank.getCmFchannelBankconfigList();
				boolean falg = makeCheckConf(userinfoDomainBean, whUserwhConfDomainList);
				logger.error(SYS_CODE + ".makeFchannelBank.makeFchannelBank.falg", "umUserinfoDomainBean" + JsonUtil.buildNormalBinder().toJson(userinfoDomainBean));
				if (falg) {
					logger.error(SYS_CODE + ".makeFchannelBank.makeFchannelBank", JsonUtil.buildNormalBinder().toJson(cmFchannelBank));
					return cmFchannelBank;
				}
			}
		}
		return null;
	}

	/**
	 * 根据用户信息标识获取用户信息
	 */
	public UmUserinfoDomainBean getUmUserinfoDomainBean(String tenantCode, String userinfoCode) {
		Map paramMap = new HashMap();
		paramMap.put("tenantCode", tenantCode);
		if (StringUtils.isNotBlank(userinfoCode)) {
			paramMap.put("userinfoCode", userinfoCode);
		}
		Map invokeMap = new HashMap();
		invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));
		QueryResult<UmUserinfoDomainBean> quresult = getQueryResutl("um.user.queryUserinfoPage", invokeMap, UmUserinfoDomainBean.class);
		if (quresult == null || ListUtil.isEmpty(quresult.getList())) {
			logger.error(SYS_CODE + ".getCompname", invokeMap.toString());
			return null;
		}
		return quresult.getList().get(0);
	}

	/**
	 * 根据用户信息外部编号获取用户信息
	 */
	public UmUserinfoDomainBean getUmUserinfoByUserinfoOcode(String tenantCode, String userinfoOcode) {
		Map paramMap = new HashMap();
		paramMap.put("tenantCode", tenantCode);
		if (StringUtils.isNotBlank(userinfoOcode)) {
			paramMap.put("userinfoOcode", userinfoOcode);
		}
		Map invokeMap = new HashMap();
		invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));
		QueryResult<UmUserinfoDomainBean> quresult = getQueryResutl("um.user.queryUserinfoPage", invokeMap, UmUserinfoDomainBean.class);
		if (quresult == null || ListUtil.isEmpty(quresult.getList())) {
			logger.error(SYS_CODE + ".getCompname", invokeMap.toString());
			return null;
		}
		return quresult.getList().get(0);
	}

	// 验证配置规则
	private boolean makeCheckConf(UmUserinfoDomainBean umUserinfoDomainBean, List<CmFchannelBankconfig> cmFchannelBankconfigList) {

		// A missing user or an empty rule list rejects the bank, unlike checkConf, which accepts
		// an empty map.
		if (null == umUserinfoDomainBean) {
			return false;
		}
		if (ListUtil.isEmpty(cmFchannelBankconfigList)) {
			return false;
		}
		boolean falg = false;
		if (ListUtil.isNotEmpty(cmFchannelBankconfigList)) {
			Map<String, List<String>> map = null;
			map = makeWhUserwhConf(cmFchannelBankconfigList);
			logger.error(".makeCheckConf" + map + ".umUserinfoDomainBean" + JsonUtil.buildNonDefaultBinder().toJson(umUserinfoDomainBean));
			if (checkConf(map, umUserinfoDomainBean)) {
				falg = true;
			}

		} else {
			return falg;
		}
		return falg;
	}

	// 生成渠道配置
	private Map<String, List<String>> makeWhUserwhConf(List<CmFchannelBankconfig> cmFchannelBankconfigList) {
		if (ListUtil.isEmpty(cmFchannelBankconfigList)) {
			return null;
		}
		Map<String, List<String>> map = new HashMap<String, List<String>>();
		for (CmFchannelBankconfig cmFchannelBankconfig : cmFchannelBankconfigList) {
			// A blank term is written back onto the config object as "=", mutating the cached list
			// entry.
			if (StringUtils.isBlank(cmFchannelBankconfig.getFchannelBankconfigTerm())) {
				cmFchannelBankconfig.setFchannelBankconfigTerm("=");
			}
			// Rules are grouped by "key|term", so several values for the same key and operator
			// become one list, e.g. two "=" rows on one key form an any-of match.
			List<String> list = map.get(cmFchannelBankconfig.getFchannelBankconfigKey() + "|" + cmFchannelBankconfig.getFchannelBankconfigTerm());
			if (null == list) {
				list = new ArrayList<String>();
				map.put(cmFchannelBankconfig.getFchannelBankconfigKey() + "|" + cmFchannelBankconfig.getFchannelBankconfigTerm(), list);
			}
			list.add(cmFchannelBankconfig.getFchannelBankconfigValue());
		}
		return map;
	}

	// 检查配置
	private boolean checkConf(Map<String, List<String>> map, Object obj) {
		// An empty or null rule map accepts the object; every other rule group must pass for the
		// result to stay true.
		if (null == map || map.isEmpty()) {
			return true;
		}
		boolean flag = true;
		String term = "";
		String key = "";
		for (String keys : map.keySet()) {
			String[] keyStr = keys.split("\\|");
			if (null == keyStr || keyStr.length == 0) {
				continue;
			}
			key = keyStr[0];
			// term is declared outside the loop, so a key with no "|" part reuses the previous
			// rule's term; makeWhUserwhConf always writes one.
			if (keyStr.length > 1) {
				term = keyStr[1];
			}
			Object objValue =BeanUtils.newForceGetProperty(obj, key);
			List<String> valueList = map.get(keys);
			// A comma-separated String property is tested element by element, and the loop stops
			// at the first match, but neither outcome changes flag, so such a rule never rejects.
			// indexOf > 0 means a leading comma is not treated as a list.
			if (objValue instanceof String && null != objValue && objValue.toString().indexOf(",") > 0) {
				String[] otrs = objValue.toString().split("\\,");
				for (String o : otrs) {
					if (cond(valueList, term, o)) {
						break;
					}
				}
			} else {
				if (!cond(valueList, term, objValue)) {
					flag = false;
					break;
				}
			}

		}
		return flag;
	}

	/**
	 * Compares only the first configured value for the numeric terms; "=" (default) and "!=" test
	 * membership in the whole list. Numeric terms treat a blank config value or null property as
	 * 0, and Integer.valueOf throws NumberFormatException on non-integer text.
	 */
	private boolean cond(List<String> valueList, String term, Object objValue) {
		if (ListUtil.isEmpty(valueList)) {
			return false;
		}
		if (StringUtils.isBlank(term)) {
			term = "=";
		}
		boolean flag = true;
		String value = valueList.get(0);
		if ("<".equals(term)) {
			if (StringUtils.isBlank(value)) {
				value = "0";
			}
			if (null == objValue) {
				objValue = "0";
			}
			// For "<" the property must be strictly greater than the configured value: value 5
			// with property 5 fails, with property 6 passes.
			if (Integer.valueOf(value) >= Integer.valueOf(objValue.toString())) {
				flag = false;
			}
		} else if (">".equals(term)) {
			if (StringUtils.isBlank(value)) {
				value = "0";
			}
			if (null == objValue) {
				objValue = "0";
			}
			if (Integer.valueOf(value) <= Integer.valueOf(objValue.toString())) {
				flag = false;
			}
		} else if (">=".equals(term)) {
			if (StringUtils.isBlank(value)) {
				value = "0";
			}
			if (null == objValue) {
				objValue = "0";
			}
			// ">=" passes when the configured value is at least the property: value 5 with
			// property 5 passes, with property 6 fails.
			if (Integer.valueOf(value) < Integer.valueOf(objValue.toString())) {
				flag = false;
			}
		} else if ("=<".equals(term)) {
			if (StringUtils.isBlank(value)) {
				value = "0";
			}
			if (null == objValue) {
				objValue = "0";
			}
			// "=<" passes when the configured value is at most the property, so value 5 with
			// property 5 passes, with property 4 fails.
			if (Integer.valueOf(value) > Integer.valueOf(objValue.toString())) {
				flag = false;
			}
		} else if ("!=".equals(term)) {
			if (null == objValue) {
				objValue = "";
			}
			if (valueList.contains(objValue.toString())) {
				flag = false;
			}
		} else {
			if (null == objValue) {
				objValue = "";
			}
			if (!valueList.contains(objValue.toString())) {
				flag = false;
			}
		}

		return flag;
	}

	/**
	 * Returns null only for a blank user code; an empty warehouse result throws ApiException, and
	 * otherwise the first warehouse is taken.
	 */
	private WhWarehouseReDomain queryWareHouseInfo(CpRechargeDomain cpRechargeDomain) {
		if (StringUtils.isBlank(cpRechargeDomain.getUserinfoCode())) {
			return null;
		}
		HashMap<String, Object> whMap = new HashMap<String, Object>();
		HashMap<String, Object> map = new HashMap<String, Object>();
		whMap.put("userinfoCode", cpRechargeDomain.getUserinfoCode());
		whMap.put("tenantCode", cpRechargeDomain.getTenantCode());
		map.put("map", JsonUtil.buildNormalBinder().toJson(whMap));
		QueryResult<WhWarehouseReDomain> qwh = getQueryResutl("wh.warehouse.queryWarehousePage", map, WhWarehouseReDomain.class);
		// 根据台账用户信息编号查询仓库信息，返回空
		if (null == qwh || ListUtil.isEmpty(qwh.getList())) {
			throw new ApiException("checkGoodsClass.warehouseCode", whMap.toString());
		}
		return qwh.getList().get(0);
	}
}
