/*
 * Declares the member-profile operations under the service id cdpUserInfoTxtendService: a
 * calculation triggered from a Map, a paged query, and a save and an edit that each take a whole
 * CdpUserInfoTxtend record.
 */
package com.talvibex.laser.service.cdp.service;

import com.talvibex.laser.service.cdp.model.CdpUserInfoTxtend;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * Member profiles (txtend records); the codes are the ones other services call through the router.
 */
@ApiService(id = "cdpUserInfoTxtendService", name = "会员画像", description = "会员画像")
public interface CdpUserInfoTxtendService {

	/**
	 * Returns nothing, so the outcome of the calculation shows only through later reads such as
	 * queryPage, or through a thrown exception.
	 */
	@ApiMethod(code = "zyCdp.txtend.infoCalculation", name = "会员画像计算", paramStr = "map", description = "会员画像计算")
	void infoCalculation(Map<String, Object> map);

	/**
	 * queryPage and saveBrand are registered under codes starting with cdp., while the other two
	 * start with zyCdp., so callers must use each code exactly as written.
	 */
	@ApiMethod(code = "cdp.txtend.queryPage", name = "会员画像分页查询", paramStr = "map", description = "会员画像分页查询")
	QueryResult<CdpUserInfoTxtend> queryPage(Map<String, Object> map);

	@ApiMethod(code = "cdp.txtend.saveBrand", name = "会员画像新增", paramStr = "cdpUserInfoTxtend", description = "会员画像新增")
	void saveBrand(CdpUserInfoTxtend cdpUserInfoTxtend) throws ApiException;

	@ApiMethod(code = "zyCdp.txtend.edit", name = "会员画像修改", paramStr = "cdpUserInfoTxtend", description = "会员画像修改")
	void edit(CdpUserInfoTxtend cdpUserInfoTxtend) throws ApiException;
}
