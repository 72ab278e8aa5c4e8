/*
 * Carries a caller-filled map as the body of a goods request. intOutsideApiUrl fixes the outside
 * API name, getTextParams turns sendMap into body params, and getResponseClass names
 * RsGoodsResponse as the reply type.
 */
package com.talvibex.laser.service.ext.bus.app.facade.request.rs;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.bus.app.common.SupperRequest;
import com.talvibex.laser.service.ext.bus.app.facade.response.rs.RsGoodsResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;

import java.util.HashMap;
import java.util.Map;

public class RsGoodsRequest extends SupperRequest<RsGoodsResponse>{

	private static String SYS_CODE ="RsGoodsRequest";

    private static final SupperLogUtil logger = new SupperLogUtil(RsGoodsRequest.class);

	@Override
	public void intOutsideApiUrl() {
		// Unlike the short names set by the other request types here, this name is a dotted path.
		setOutsideApiUrl("busdata.exRsGoods.sendSaveExGoods");
	}
	@Override
	public Map<String, Object> getTextParams() {
		Map<String, Object> bodyParams = new HashMap<>();
		try {
			BeanUtils.copyAllPropertys(bodyParams, this.sendMap);
		} catch (Exception e) {
			logger.info(SYS_CODE+".e",e );
		}
		return bodyParams;
	}
	@Override
	public Class<RsGoodsResponse> getResponseClass() {
		//根据接口类型更改
		return RsGoodsResponse.class;
	}
	@Override
	public void check() throws ApiException {
		
		
	}
	public Map<String, Object> getSendMap() {
		return sendMap;
	}
	public void setSendMap(Map<String, Object> sendMap) {
		this.sendMap = sendMap;
	}
	
	
	/**
	 * Package-private; it starts as an empty HashMap. setSendMap swaps the reference rather than
	 * copying entries, so later edits to the caller's map still reach getTextParams.
	 */
	Map<String, Object> sendMap = new HashMap<String,Object>();

}
