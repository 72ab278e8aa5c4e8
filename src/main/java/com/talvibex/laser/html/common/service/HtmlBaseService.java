/*
 * Sends a PostParamMap through the HtmlRouter and turns the returned OutMessage into what each
 * caller wants: a status bean, a boolean, raw JSON, or objects and lists decoded from that JSON.
 * Every public path goes through the private send. It returns null for a missing map or a blank
 * method code, and it throws SupperSysException when the router gives no message, an operation
 * failure or an error flag. Only sendMesReBean catches those exceptions.
 */
package com.talvibex.laser.html.common.service;

import com.fasterxml.jackson.core.type.TypeReference;
import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.router.HtmlRouter;
import com.talvibex.laser.html.core.service.HtmlServiceImpl;
import com.talvibex.laser.service.suppercore.SupperSysException;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult2;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.springframework.beans.factory.annotation.Autowired;

public class HtmlBaseService extends HtmlServiceImpl implements HtmlIBaseService {
	/**
	 * 子系统编码
	 */
	private static final String sys_code = "HtmlBaseService";
	
	@Autowired
	private HtmlRouter htmlRouter;

	/**
	 * Shared by all instances; with two threads, further async sends wait in the pool's queue
	 * until a thread is free.
	 */
	private static final ExecutorService pool = Executors.newFixedThreadPool(2);


	public HtmlJsonReBean sendMesReBean(PostParamMap<String, Object> pmap) {

		// Any exception from send becomes an error bean instead of propagating. A
		// SupperSysException keeps a trimmed form of its message, and anything else gets a fixed
		// text.
		try {
			OutMessage om = send(pmap);
			// Null here means send rejected the map before routing.
			if (null == om) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "操作异常");
			} else if (om.isSuccess()) {
				return new HtmlJsonReBean();

			} else {
				return new HtmlJsonReBean(om.getOpErrorCode(), om.getMsg());
			}
		} catch (Exception e) {

			if (e instanceof SupperSysException) {
				SupperSysException exe = (SupperSysException) e;
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, parseErrorMsg(exe.getErrMsg()));
			}else {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "操作异常1");
			}
			
		}

	}
	/**
	 * Keeps only the text after the last colon, e.g. "code:detail" becomes "detail"; a message
	 * without a colon is returned whole.
	 */
	private static String parseErrorMsg(String errMsg) {

		int tagIndex = errMsg.lastIndexOf(":");
		if (tagIndex >= 0)
			return errMsg.substring(tagIndex + 1);
		return errMsg;
	}

	public boolean sendMesReState(PostParamMap<String, Object> pmap) {

		// Exceptions from send are not caught here, so false comes only from a null message or one
		// whose isSuccess is false.
		OutMessage om = send(pmap);
		if (null == om) {
			return false;
		} else {
			return om.isSuccess();
		}

	}

	public <T> T sendMes(PostParamMap<String, Object> pmap, Class sz) {
		OutMessage om = send(pmap);
		if (null != om && null != om.getReObj()) {
			// The reply object is expected to be a JSON string; it is cast and decoded into sz.
			Object ob = JsonUtil.buildNormalBinder().getJsonToObject((String) om.getReObj(), sz);

			return (T) ob;
		} else {
			return null;
		}

	}

	public String sendMesReJson(PostParamMap<String, Object> pmap) {
		OutMessage om = send(pmap);
		if (null != om && null != om.getReObj()) {
			return (String) om.getReObj();
		} else {
			return null;
		}

	}


	@Override
	public <T> Object senBySupRq(PostParamMap<String, Object> pmap, T type) {
		String json = sendMesReJson(pmap);
		if(StringUtils.isNotBlank(json)){
			return JsonUtil.buildNormalBinder().getJsonToObject(json, new TypeReference<T>() {});
		}
		return null;
	}

	 @Override
	 public SupQueryResult sendReSupObject(PostParamMap<String, Object> pmap, Class cls) {
		 // Decodes the page wrapper first, then re-encodes its list and decodes it again as a list
		 // of cls, since the first decode is given no element type.
		 String json = sendMesReJson(pmap);
		 if(StringUtils.isNotBlank(json)){
			 SupQueryResult supQueryResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
			 List list = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), cls);
			 supQueryResult.setList(list);
			 return supQueryResult;
		 }
		 return null;
	 }
	@Override
	public <T> SupQueryResult2<T> getForQueryResult2(PostParamMap<String, Object> paramMap, Class<T> clzz) {
		String json = sendMesReJson(paramMap);
		return (SupQueryResult2) JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult2.class);
	}



	@Override
	public <T> T senReList(PostParamMap<String, Object> pmap, Class sz) {
		// Blank JSON yields an empty list rather than null, so callers can iterate without a
		// check.
		String json = sendMesReJson(pmap);
		if(StringUtils.isNotBlank(json)){
			List list = (List) JsonUtil.buildNormalBinder().getJsonToList(json, sz);
			return (T) list;
		}else{
			return (T) Collections.emptyList();
		}
		
	}

	@Override
	public <T> T senReObject(PostParamMap<String, Object> pmap, Class sz) {
		String json = sendMesReJson(pmap);
		if(StringUtils.isNotBlank(json)){
			return (T) JsonUtil.buildNormalBinder().getJsonToObject(json, sz);
		}else{
			return null;
		}
		
	}		
	
	/**
	 * Order matters: an operation failure is checked before the error flag, so its code and
	 * message win when both are set.
	 */
	private OutMessage send(PostParamMap<String, Object> pmap) {
		if (null == pmap || StringUtils.isBlank(pmap.getAppApiCode())) {
			logger.error("HtmlBaseService.send.pnull", "param is null");
			return null;
		}
		OutMessage om = htmlRouter.inInvokeOutMessage(pmap.getAppApiCode(), pmap.getAppVersion(), pmap.getApiRouter(), pmap.getParam());
		if (null == om) {
			throw new SupperSysException("HtmlBaseService.send.omnull", "OutMessage is null");
		} else if (!om.isOpSuccess()) {
			throw new SupperSysException(om.getOpErrorCode(), om.getOpErrorMsg());
		} else if (om.isError()) {
			throw new SupperSysException(om.getErrorCode(), om.getMsg());
		}
		return om;
	}

	public void sendMesReBeanInAsync(PostParamMap<String, Object> pmap) {
		pool.execute(new Runnable() {
			@Override
			public void run() {
				// Runs on a pool thread, so the caller returns at once and never sees an exception
				// thrown here.
				send(pmap);
			}
		});
	}

	@Override
	public void put(PostParamMap<String, Object> paramMap) {
		// The result is discarded; only the exceptions from send reach the caller.
		send(paramMap);
	}

	@Override
	public <T> List<T> getForList(PostParamMap<String, Object> pmap, Class<T> clzz) {
		return (List<T>) senReList(pmap, clzz);
	}

}
