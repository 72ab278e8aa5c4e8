package com.talvibex.laser.service.esb.core.support;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.suppercore.SupperSysException;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Members every api service offers. BaseServiceImpl implements them with its injected internal
 * router; the defaults here serve services that do not extend it, through the "internalRouter"
 * bean.
 */
public interface BaseService {

	/**
	 * code left-padded with zeros to len digits: 42, 6 gives "000042"; longer codes unchanged.
	 */
	default String makeMaxCode(int code, int len) {
		StringBuilder codeStr = new StringBuilder(String.valueOf(code));
		while (codeStr.length() < len) {
			codeStr.insert(0, '0');
		}
		return codeStr.toString();
	}

	default String makeMaxCode8(int code) {
		return makeMaxCode(code, 8);
	}

	default String makeMaxCode6(int code) {
		return makeMaxCode(code, 6);
	}

	/**
	 * num serial numbers at once from the numbering service (nm.no.createBatchMaxBillNumber).
	 */
	default String getBatchNo(String notype, String tableName, String columnName, int num, String tenantCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("type", notype);
		map.put("tableName", tableName);
		map.put("columnName", columnName);
		map.put("num", num);
		map.put("tenantCode", tenantCode);
		Object object = BaseServiceRouter.get().inInvoke("nm.no.createBatchMaxBillNumber", "1.0", "0", map);
		return null == object ? null : object.toString();
	}

	/**
	 * One serial number: from the pre-generated pool (cache set tenantCode+notype+tableName+
	 * columnName) when it has one, else from the numbering service (nm.no.createMaxBillNumber).
	 */
	default String getNo(String notype, String tableName, String columnName, String tenantCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("type", notype);
		map.put("tableName", tableName);
		map.put("columnName", columnName);
		map.put("tenantCode", tenantCode);
		String no = DisUtil.spop(tenantCode + (StringUtils.isBlank(notype) ? "0" : notype) + tableName + columnName);
		if (StringUtils.isNotBlank(no)) {
			return no;
		}
		Object object = BaseServiceRouter.get().inInvoke("nm.no.createMaxBillNumber", "1.0", "0", map);
		return null == object ? null : object.toString();
	}

	/**
	 * The internal router bean for the defaults above.
	 */
	final class BaseServiceRouter {

		private BaseServiceRouter() {
		}

		static InternalRouter get() {
			InternalRouter router = (InternalRouter) SpringApplicationContextUtil.getBean("internalRouter");
			if (null == router) {
				throw new SupperSysException("ecore.ESB.CORE.BaseService.internalRouter", "internalRouter is null");
			}
			return router;
		}
	}
}
