/*
 * Turns a stock-state JSON reply into this response, whose goods list comes from the reply's
 * dataObj field holding a JSON array. The body is parsed into a separate instance and its
 * properties are carried over. Its success flag then chooses between filling the list and copying
 * the error message and code.
 */
package com.talvibex.laser.service.ext.channel.yz.facade.response.wh;

import com.alibaba.fastjson.JSON;
import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.ext.channel.discom.domain.WhGoodsBean;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.List;

public class WhStockStateResponse extends SupperResponse {
	private static String SYS_CODE = "WhStockStateResponse";
	
	private static final SupperLogUtil logger = new SupperLogUtil(WhStockStateResponse.class);
	
	List<WhGoodsBean> whGoodsBeanList;
	@Override
	public void makeDomain(String body) {
		if (StringUtils.isEmpty(body)) {
			logger.info(SYS_CODE + ".body", body);
			this.setSuccess(false);
			this.setMsg("返回信息为空");
			return;
		}
		
		WhStockStateResponse whStockStateResponse = JsonUtil.buildNonDefaultBinder().getJsonToObject(body, WhStockStateResponse.class);
		// A null parse or a blank dataObj only logs and returns, leaving success, msg and the
		// goods list as they were.
		if (null == whStockStateResponse|| StringUtils.isBlank(whStockStateResponse.getDataObj())) {
			logger.error(SYS_CODE + ".whWarehouseResponse", body);
			return;
		}
		try {
			BeanUtils.copyAllPropertys(this, whStockStateResponse);
		} catch (Exception e) {
			// A failed property copy is only logged; the flag and details below still come
			// straight from the parsed instance.
			logger.error(SYS_CODE + ".e", body, e);
		}
		
		if (whStockStateResponse.getSuccess()) {
			this.setSuccess(true);
			// fastjson maps each array element to a WhGoodsBean, so "[{...},{...}]" yields a
			// two-item list and "[]" an empty one.
			this.setWhGoodsBeanList(JSON.parseArray(whStockStateResponse.getDataObj(), WhGoodsBean.class));
		} else {
			this.setSuccess(false);
			this.setMsg(whStockStateResponse.getMsg());
			this.setErrorCode(whStockStateResponse.getErrorCode());
		}
		
	}
	public List<WhGoodsBean> getWhGoodsBeanList() {
		return whGoodsBeanList;
	}
	public void setWhGoodsBeanList(List<WhGoodsBean> whGoodsBeanList) {
		this.whGoodsBeanList = whGoodsBeanList;
	}
	
	
	

}
