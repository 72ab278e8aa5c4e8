/*
 * Reads a JSON query reply. When the flag is "success", it binds the nested dataObj entry to
 * another instance of this class and copies that instance's startRow, pageCount, recordCount and
 * detail list onto this one. An empty body, a flag other than "success", or a page without records
 * sets success to false with a message.
 */
package com.talvibex.laser.service.exdate.facade.response;

import com.talvibex.laser.service.exdate.common.response.SupperResponse;
import com.talvibex.laser.service.wms.facade.response.JbsWmsQueryWhDetailInfoResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.List;
import java.util.Map;

public class JbsWmsQueryWhInfoResponse  extends SupperResponse{
	
	private static final SupperLogUtil logger = new SupperLogUtil(JbsWmsQueryWhInfoResponse.class);

	private Integer startRow;//起始行数
	private Integer pageCount;//页数
	private Integer recordCount;//总行数
	private List<JbsWmsQueryWhDetailInfoResponse> dataObj;//详细信息
		
	public Integer getStartRow() {
		return startRow;
	}

	public void setStartRow(Integer startRow) {
		this.startRow = startRow;
	}

	public Integer getPageCount() {
		return pageCount;
	}

	public void setPageCount(Integer pageCount) {
		this.pageCount = pageCount;
	}

	public Integer getRecordCount() {
		return recordCount;
	}

	public void setRecordCount(Integer recordCount) {
		this.recordCount = recordCount;
	}

	public List<JbsWmsQueryWhDetailInfoResponse> getDataObj() {
		return dataObj;
	}

	public void setDataObj(List<JbsWmsQueryWhDetailInfoResponse> dataObj) {
		this.dataObj = dataObj;
	}

	@Override
	public void makeDomain(String body) {
		logger.info("==http==", body);
		if(StringUtils.isEmpty(body)) {
			setSuccess(false);
			setMsg("返回数据为空");
			logger.error("jbsWmsQueryWhInfoResponse.makeDomain", "return JsonStr is null");
			return;
		}
		
		Map<String, Object> paramsMap = (Map) JsonUtil.buildNonDefaultBinder().getJsonToMap(body, String.class,Object.class);

		// Only the flag decides here; the reply's code is never read.
		if(!EmptyUtil.isEmpty(paramsMap.get("flag")) && "success".equals(paramsMap.get("flag")) ) {
			setSuccess(true);
			// The dataObj subtree is turned back into JSON and bound to a fresh
			// JbsWmsQueryWhInfoResponse, so its paging keys and dataObj list are read from inside
			// the nested object, not from the top level.
			JbsWmsQueryWhInfoResponse jbsWmsQueryWhInfoResponse= (JbsWmsQueryWhInfoResponse) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(paramsMap.get("dataObj")), JbsWmsQueryWhInfoResponse.class);
			logger.info("makeDomain.jbsWmsQueryWhInfoResponse", JsonUtil.buildNormalBinder().toJson(jbsWmsQueryWhInfoResponse));

			
			// A missing recordCount, zero records or an empty detail list all count as failure.
			if( EmptyUtil.isEmpty(jbsWmsQueryWhInfoResponse) || null==jbsWmsQueryWhInfoResponse.getRecordCount() || 0==jbsWmsQueryWhInfoResponse.getRecordCount() || ListUtil.isEmpty(jbsWmsQueryWhInfoResponse.getDataObj())) {
				// This reverts the success set above, so a reply flagged success with no rows
				// still ends as a failure.
				setSuccess(false);
				setMsg("查询库存数据为空");
				logger.error("jbsWmsQueryWhInfoResponse.makeDomain.getJsonToObject", "返回数据Obj为空");
			}else{
				setMsg(paramsMap.get("flag")+":"+paramsMap.get("message")+"");
				//写数据
				this.setStartRow(jbsWmsQueryWhInfoResponse.getStartRow());
				this.setPageCount(jbsWmsQueryWhInfoResponse.getPageCount());
				this.setRecordCount(jbsWmsQueryWhInfoResponse.getRecordCount());
				this.setDataObj(jbsWmsQueryWhInfoResponse.getDataObj());
			}
		}else {	
			// On failure the message carries only the reply's message, without the flag prefix
			// used on success.
			setSuccess(false);
			//处理失败
			setMsg(paramsMap.get("message")+"");
		}
	}
}
