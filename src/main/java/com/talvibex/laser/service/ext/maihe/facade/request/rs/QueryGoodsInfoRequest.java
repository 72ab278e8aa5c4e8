/*
 * Requests goods information under the code loadSyncGoods-QueryGoodsInfoRequest. It sends a goods
 * id and a map of basic info as parameters, and replies are parsed as QueryGoodsInfoResponse.
 */
package com.talvibex.laser.service.ext.maihe.facade.request.rs;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.yz.common.SupperRequest;
import com.talvibex.laser.service.ext.maihe.facade.response.rs.QueryGoodsInfoResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import java.util.HashMap;
import java.util.Map;

public class QueryGoodsInfoRequest extends SupperRequest<QueryGoodsInfoResponse>{
    private static String SYS_CODE="QueryGoodsInfoRequest";
    private static final SupperLogUtil logger = new SupperLogUtil(QueryGoodsInfoRequest.class);
    
    /**
     * Read and written through the overridden accessors, but not put into getTextParams, so it is
     * not part of the form body built there.
     */
    public String accesstoken;
    /**
     * Declared as Number so any numeric type can be given; it goes into the parameters as the same
     * object.
     */
    public Number goodsId;
    public Map<String, Object> basicInfo;

    @Override
    public void intOutsideApiUrl(){                 //接口代码  接口编号
        setOutsideApiUrl("loadSyncGoods-QueryGoodsInfoRequest"); 
    }
    
	@Override
	public String getAccesstoken() {
		return accesstoken;
	}

	@Override
	public void setAccesstoken(String accesstoken) {
		this.accesstoken = accesstoken;
	}

    public Number getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Number goodsId) {
        this.goodsId = goodsId;
    }

    public Map<String, Object> getBasicInfo() {
        return basicInfo;
    }

    public void setBasicInfo(Map<String, Object> basicInfo) {
        this.basicInfo = basicInfo;
    }

    @Override
	public Map<String, Object> getTextParams() {
        // Both keys are always present, with null values when unset; basicInfo goes in as one
        // nested map rather than being flattened.
        Map<String, Object> bodyParams = new HashMap<String, Object>();
        bodyParams.put("goodsId", goodsId);
        bodyParams.put("basicInfo", basicInfo);
        return bodyParams;
	}

	@Override
	public Class<QueryGoodsInfoResponse> getResponseClass() {
		return QueryGoodsInfoResponse.class;
	}

	/**
	 * Performs no checks, so a missing goodsId is not rejected here.
	 */
	@Override
	public void check() throws ApiException {
	}

}
