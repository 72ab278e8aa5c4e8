/*
 * Saves brand relation records. The domain is validated for a brand code and a tenant code, then
 * copied into a model. The model gets state 0 and the database time as both create and modified
 * time, and is then inserted. The brand code copied from the domain is returned, so no code is
 * generated here.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.resources.dao.RsBrandRelationMapper;
import com.talvibex.laser.service.resources.domain.RsBrandRelationDomain;
import com.talvibex.laser.service.resources.model.RsBrandRelation;
import com.talvibex.laser.service.resources.service.RsBrandRelationService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;

/**
 * Brand-to-product-tree relations: the product tree service and the goods-system mirroring save one
 * relation a brand and tree. No part holds this implementation; it is written from those callers.
 */
public class RsBrandRelationServiceImpl extends BaseServiceImpl implements RsBrandRelationService {

	/**
	 * Prefix for every ApiException code thrown in this class, for example
	 * rs.RsBrandRelationServiceImpl.saveBrandRelation.ex.
	 */
	private static final String SYS_CODE = "rs.RsBrandRelationServiceImpl";

	/**
	 * Set through the setter below and used for both the database clock and the insert, so it must
	 * be set before saveBrandRelation is called.
	 */
	private RsBrandRelationMapper rsBrandRelationMapper;

	public void setRsBrandRelationMapper(RsBrandRelationMapper rsBrandRelationMapper) {
		this.rsBrandRelationMapper = rsBrandRelationMapper;
	}

	/**
	 * A null domain gives its own message. Otherwise each blank field adds a message ending in
	 * ';', and an empty result means valid. For example, both fields blank gives
	 * "BrandCode为空;TenantCode为空;".
	 */
	private String checkBrandRelation(RsBrandRelationDomain rsBrandRelationDomain) {
		if (null == rsBrandRelationDomain) {
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(rsBrandRelationDomain.getBrandCode())) {
			msg += "BrandCode为空;";
		}
		if (StringUtils.isBlank(rsBrandRelationDomain.getTenantCode())) {
			msg += "TenantCode为空;";
		}
		return msg;
	}

	@Override
	public String saveBrandRelation(RsBrandRelationDomain rsBrandRelationDomain) throws ApiException {
		String checkMsg = checkBrandRelation(rsBrandRelationDomain);
		if (StringUtils.isNotBlank(checkMsg)) {
			throw new ApiException(SYS_CODE + ".saveBrandRelation.checkBrandRelation", checkMsg);
		}
		RsBrandRelation rsBrandRelation = new RsBrandRelation();
		try {
			// A copy failure is rethrown with its cause under the .copy suffix, so nothing is
			// inserted.
			BeanUtils.copyAllPropertys(rsBrandRelation, rsBrandRelationDomain);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveBrandRelation.copy", e);
		}
		// One database time read is used for both timestamps, so a new row has equal create and
		// modified times.
		Date date = this.rsBrandRelationMapper.selectSysDate();
		// The state is always set to 0, overriding any state the domain carried.
		rsBrandRelation.setDataState(0);
		rsBrandRelation.setGmtCreate(date);
		rsBrandRelation.setGmtModified(date);
		try {
			this.rsBrandRelationMapper.insert(rsBrandRelation);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveBrandRelation.ex", e);
		}
		// Returns the brand code as copied from the domain, which the check above required to be
		// non-blank.
		return rsBrandRelation.getBrandCode();
	}
}
