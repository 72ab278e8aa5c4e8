/*
 * Holds the fields of one goods page query and turns them into a form body. intOutsideApiUrl names
 * the remote method, getTextParams builds the body, and getResponseClass tells RestTempfacade
 * which type to build from the reply.
 */
package com.talvibex.laser.service.ext.maihe.facade.request.rs;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.yz.common.SupperRequest;
import com.talvibex.laser.service.ext.maihe.domain.rs.BasicInfo;
import com.talvibex.laser.service.ext.maihe.facade.response.rs.QueryGoodsResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Request for one page of the shop's goods (maihe's loadSyncGoods), as QueryGoodsInfoRequest beside it: the
 * shop (basicInfo), page number and size and the query's parameters are the body; accesstoken is kept but not
 * put in the body.
 */
public class QueryGoodsRequest extends SupperRequest<QueryGoodsResponse> {

	/**
	 * The overridden token accessors read and write this field, not any value the base class
	 * stores.
	 */
	public String accesstoken;
	public BasicInfo basicInfo;
	public Integer pageNum;
	public Integer pageSize;
	public Map<String, Object> queryParameter;

	@Override
	public void intOutsideApiUrl() {
		// RestTempfacade puts this code into the method query value of the post URL, or into the
		// {apiCode} placeholder of a "laserEr" host.
		setOutsideApiUrl("loadSyncGoods-QueryGoodsRequest");
	}

	@Override
	public void check() throws ApiException {
	}

	@Override
	public String getAccesstoken() {
		return accesstoken;
	}

	@Override
	public void setAccesstoken(String accesstoken) {
		this.accesstoken = accesstoken;
	}

	public BasicInfo getBasicInfo() {
		return basicInfo;
	}

	public void setBasicInfo(BasicInfo basicInfo) {
		this.basicInfo = basicInfo;
	}

	public Integer getPageNum() {
		return pageNum;
	}

	public void setPageNum(Integer pageNum) {
		this.pageNum = pageNum;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public Map<String, Object> getQueryParameter() {
		return queryParameter;
	}

	public void setQueryParameter(Map<String, Object> queryParameter) {
		this.queryParameter = queryParameter;
	}

	@Override
	public Map<String, Object> getTextParams() {
		// Keys are put even when their values are null. The map holds the same basicInfo object
		// and queryParameter map, not copies of them.
		Map<String, Object> bodyParams = new HashMap<String, Object>();
		bodyParams.put("basicInfo", basicInfo);
		bodyParams.put("pageNum", pageNum);
		bodyParams.put("pageSize", pageSize);
		bodyParams.put("queryParameter", queryParameter);
		return bodyParams;
	}

	@Override
	public Class<QueryGoodsResponse> getResponseClass() {
		// RestTempfacade creates this class with newInstance, so it needs an accessible
		// no-argument constructor.
		return QueryGoodsResponse.class;
	}
}
