package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.resources.domain.RsDiscgoodsDomain;
import com.talvibex.laser.service.resources.model.RsDiscgoods;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * Records linking a source goods (goodsOldcode of a channel, member, property and type) to the goods
 * made from it (goodsNextcode); the goods service saves one per new goods of a distribution and
 * deletes them with the goods. No part holds its implementation.
 */
@ApiService(id = "rsDiscgoodsService", name = "代发商品关联", description = "代发商品关联服务")
public interface RsDiscgoodsService extends BaseService {

	@ApiMethod(code = "rs.discgoods.queryDiscgoodsPage", name = "代发商品关联分页查询", paramStr = "map", description = "代发商品关联分页查询")
	QueryResult<RsDiscgoods> queryDiscgoodsPage(Map<String, Object> paramMap);

	@ApiMethod(code = "rs.discgoods.deleteDiscgoodsByUnique", name = "代发商品关联删除", paramStr = "goodsOldcode,tenantCode,channelCode,memberCode,memberCcode,goodsPro,goodsType", description = "代发商品关联删除")
	void deleteDiscgoodsByUnique(String goodsOldcode, String tenantCode, String channelCode, String memberCode, String memberCcode, String goodsPro, String goodsType) throws ApiException;

	@ApiMethod(code = "rs.discgoods.saveDiscgoods", name = "代发商品关联新增", paramStr = "rsDiscgoodsDomain", description = "代发商品关联新增")
	String saveDiscgoods(RsDiscgoodsDomain rsDiscgoodsDomain) throws ApiException;
}
