/*
 * Stores and removes records linking a source goods to the goods made from it. Saving checks that
 * a tenant code is present, copies the domain onto a new model, fills its defaults, inserts it and
 * returns its code. Listing runs the mapper's query and count with the same parameter map and
 * wraps both in one QueryResult. Deleting requires a tenant code and passes all seven unique
 * fields to the mapper in one map. Insert, query and delete failures are raised as ApiException,
 * while failures reading the clock or the count are only logged.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsDiscgoodsMapper;
import com.talvibex.laser.service.resources.domain.RsDiscgoodsDomain;
import com.talvibex.laser.service.resources.model.RsDiscgoods;
import com.talvibex.laser.service.resources.service.RsDiscgoodsService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Records linking a source goods to the goods made from it: the goods service saves one per new goods
 * of a distribution, lists them and deletes them by their unique fields with the goods. No part holds
 * this implementation; it is written from those callers, in the style of the sibling services.
 */
public class RsDiscgoodsServiceImpl extends BaseServiceImpl implements RsDiscgoodsService {

	public static final String SYS_CODE = "rs.RsDiscgoodsServiceImpl";

	private RsDiscgoodsMapper rsDiscgoodsMapper;

	public void setRsDiscgoodsMapper(RsDiscgoodsMapper rsDiscgoodsMapper) {
		this.rsDiscgoodsMapper = rsDiscgoodsMapper;
	}

	/**
	 * Takes the current time from the database, so the created and modified stamps follow its
	 * clock. On failure it logs the error and returns null, which leaves those stamps null.
	 */
	private Date getSysDate() {
		try {
			return this.rsDiscgoodsMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * Returns an empty string when the domain is valid, otherwise messages that each end in ";". A
	 * null domain gets its own message straight away.
	 */
	private String checkDiscgoods(RsDiscgoodsDomain rsDiscgoodsDomain) {
		if (null == rsDiscgoodsDomain) {
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(rsDiscgoodsDomain.getTenantCode())) {
			msg += "TenantCode为空;";
		}
		return msg;
	}

	/**
	 * Fills only fields that are still unset, except gmtModified, which is overwritten on every
	 * call. A blank code gets a fresh UUID, and saveDiscgoods returns that code.
	 */
	private void setDiscgoodsDefault(RsDiscgoods rsDiscgoods) {
		if (null == rsDiscgoods) {
			return;
		}
		if (null == rsDiscgoods.getDataState()) {
			rsDiscgoods.setDataState(0);
		}
		Date date = getSysDate();
		if (null == rsDiscgoods.getGmtCreate()) {
			rsDiscgoods.setGmtCreate(date);
		}
		rsDiscgoods.setGmtModified(date);
		if (StringUtils.isBlank(rsDiscgoods.getDiscgoodsCode())) {
			rsDiscgoods.setDiscgoodsCode(createUUIDString());
		}
	}

	/**
	 * Passing null as the model makes a new one. If the property copy throws, the error is logged
	 * and null comes back, so the later steps skip it and saveDiscgoods returns null without
	 * inserting anything.
	 */
	private RsDiscgoods makeDiscgoods(RsDiscgoodsDomain rsDiscgoodsDomain, RsDiscgoods rsDiscgoods) {
		if (null == rsDiscgoodsDomain) {
			return null;
		}
		if (null == rsDiscgoods) {
			rsDiscgoods = new RsDiscgoods();
		}
		try {
			BeanUtils.copyAllPropertys(rsDiscgoods, rsDiscgoodsDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeDiscgoods", e);
			return null;
		}
		return rsDiscgoods;
	}

	private void saveDiscgoodsModel(RsDiscgoods rsDiscgoods) throws ApiException {
		if (null == rsDiscgoods) {
			return;
		}
		try {
			rsDiscgoodsMapper.insert(rsDiscgoods);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveDiscgoodsModel.ex", e);
		}
	}

	private List<RsDiscgoods> queryDiscgoodsModelPage(Map<String, Object> parammap) {
		try {
			return rsDiscgoodsMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryDiscgoodsModel", e);
			throw new ApiException(SYS_CODE + ".queryDiscgoodsModel.ex", e);
		}
	}

	/**
	 * A failed count is logged and reported as 0 rather than thrown, so a page can carry rows
	 * while its record count is 0.
	 */
	private int countDiscgoods(Map<String, Object> parammap) {
		int re = 0;
		try {
			re = rsDiscgoodsMapper.count(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countDiscgoods", e);
		}
		return re;
	}

	@Override
	public String saveDiscgoods(RsDiscgoodsDomain rsDiscgoodsDomain) throws ApiException {
		String reStr = checkDiscgoods(rsDiscgoodsDomain);
		if (StringUtils.isNotBlank(reStr)) {
			throw new ApiException(SYS_CODE + ".saveDiscgoods.checkDiscgoods", reStr);
		}
		RsDiscgoods rsDiscgoods = makeDiscgoods(rsDiscgoodsDomain, null);
		setDiscgoodsDefault(rsDiscgoods);
		saveDiscgoodsModel(rsDiscgoods);
		return null == rsDiscgoods ? null : rsDiscgoods.getDiscgoodsCode();
	}

	@Override
	public QueryResult<RsDiscgoods> queryDiscgoodsPage(Map<String, Object> parammap) {
		List<RsDiscgoods> list = queryDiscgoodsModelPage(parammap);
		QueryResult<RsDiscgoods> result = new QueryResult<RsDiscgoods>();
		PageTools pt = new PageTools();
		// Only the record count is set on the page tools; the page number and size are not filled
		// here.
		pt.setRecordCount(countDiscgoods(parammap));
		result.setPageTools(pt);
		result.setList(list);
		return result;
	}

	@Override
	public void deleteDiscgoodsByUnique(String goodsOldcode, String tenantCode, String channelCode, String memberCode,
			String memberCcode, String goodsPro, String goodsType) throws ApiException {
		// Only the tenant code is required. The six other fields go into the map even when null,
		// and what the delete statement does with null keys depends on the mapper.
		if (StringUtils.isBlank(tenantCode)) {
			throw new ApiException(SYS_CODE + ".deleteDiscgoodsByUnique.null", "TenantCode为空;");
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("goodsOldcode", goodsOldcode);
		map.put("tenantCode", tenantCode);
		map.put("channelCode", channelCode);
		map.put("memberCode", memberCode);
		map.put("memberCcode", memberCcode);
		map.put("goodsPro", goodsPro);
		map.put("goodsType", goodsType);
		try {
			rsDiscgoodsMapper.delByUnique(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteDiscgoodsByUnique.ex", e);
		}
	}
}
