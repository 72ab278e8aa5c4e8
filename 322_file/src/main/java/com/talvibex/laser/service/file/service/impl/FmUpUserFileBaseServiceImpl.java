/*
 * Drives the delivery of uploaded user-file rows to configured remote APIs. doUpUserFileStartAll
 * picks recent parent records, loads their child rows in state 0 and then state 1, and hands each
 * batch to a lazily built shared send service. sendUpUserFileList handles one child row through
 * two API stages, each driven by Groovy scripts stored on the file configuration. After every
 * outcome, updateFmUpUserFileListStateByCode records the child state, bumps the parent's counters
 * and closes the parent once the counters reach its total.
 */
package com.talvibex.laser.service.file.service.impl;

import com.talvibex.laser.service.dynamic.GroovyUtil;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.file.domain.FmUpUserFileDomain;
import com.talvibex.laser.service.file.es.UpUserFileSendPollThread;
import com.talvibex.laser.service.file.es.UpUserFileSendPutThread;
import com.talvibex.laser.service.file.es.UpUserFileSendService;
import com.talvibex.laser.service.file.model.FmUpFile;
import com.talvibex.laser.service.file.model.FmUpUserFile;
import com.talvibex.laser.service.file.model.FmUpUserFileList;
import com.talvibex.laser.service.file.service.FmUpFileService;
import com.talvibex.laser.service.file.service.FmUpUserFileBaseService;
import com.talvibex.laser.service.file.service.FmUpUserFileListService;
import com.talvibex.laser.service.file.service.FmUpUserFileService;
import com.talvibex.laser.service.file.util.UpDataCallApi;
import com.talvibex.laser.service.file.util.UpDataReturnApi;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class FmUpUserFileBaseServiceImpl extends BaseServiceImpl   implements FmUpUserFileBaseService{
	private static final String SYS_CODE = "fm.FILE.FmUpUserFileBaseServiceImpl";
	private FmUpFileService fmUpFileService;
	private FmUpUserFileService fmUpUserFileService;
	private FmUpUserFileListService fmUpUserFileListService;
	public void setFmUpUserFileService(FmUpUserFileService fmUpUserFileService) {
		this.fmUpUserFileService = fmUpUserFileService;
	}
	public void setFmUpFileService(FmUpFileService fmUpFileService) {
		this.fmUpFileService = fmUpFileService;
	}
	public void setFmUpUserFileListService(FmUpUserFileListService fmUpUserFileListService) {
		this.fmUpUserFileListService = fmUpUserFileListService;
	}
	/**
	 * Process-wide send service shared by every instance; it is only read or built while holding
	 * lock, so it is created at most once.
	 */
	private static UpUserFileSendService upUserFileSendService;
	private static Object lock = new Object();
	/**
	 * The first call builds the service around the Spring bean rather than this, so worker threads
	 * call back through the container-managed instance, and then registers 100 poll threads; later
	 * calls return the same object.
	 */
	public static UpUserFileSendService getUpUserFileSendService() {
	   synchronized (lock) {
		   if (null == upUserFileSendService) {
			   upUserFileSendService = new UpUserFileSendService((FmUpUserFileBaseService) SpringApplicationContextUtil.getBean("fmUpUserFileBaseService"));
	           for (int i = 0; i < 100; i++) {
	        	   UpUserFileSendPollThread thread = new UpUserFileSendPollThread(upUserFileSendService);
	        	   upUserFileSendService.addPollPool(thread);
	           }
	       }
		   return upUserFileSendService;
	   
	   }

	}

	@Override
	public void doUpUserFileStartAll(String tenantCode,int rows) throws ApiException{
		// The query always asks for page 1 with 10 rows, newest UPUSERFILE_ID first, in states 0
		// or 1, so the rows argument can only narrow that set.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("order"	,true); 
		map.put("orderStr"	,"UPUSERFILE_ID desc"); 
		map.put("tenantCode"	,tenantCode); 
		map.put("dataStateStr"	,"0,1"); 
		map.put("page"	,1); 
		map.put("rows"	,10); 
		map.put("startRow"	,0); 
		map.put("endRow"	,10); 

		QueryResult<FmUpUserFile> qlist = fmUpUserFileService.queryFmUpUserFilePage(map);

		// No parent records means there is nothing to queue, so the call logs the query map and
		// returns.
		if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
			logger.error(SYS_CODE+".doUpUserFileStartAll.list", map.toString());
			return;
		}
		Map<String, Object> listmap = new HashMap<String, Object>();
		listmap.put("tenantCode"	,tenantCode); 
		listmap.put("dataStateStr"	,"0"); 
		// The i <= rows test takes rows + 1 parents, also capped by the list size: rows 3 with 10
		// parents handles indexes 0 to 3, so 4 parents. listmap is reused, and each pass
		// overwrites upuserfileCode.
		for (int i = 0; i <= rows && i < qlist.getList().size(); i++) {
			FmUpUserFile fmUpUserFile = qlist.getList().get(i);
			listmap.put("upuserfileCode"	,fmUpUserFile.getUpuserfileCode()); 
			QueryResult<FmUpUserFileList> relist = fmUpUserFileListService.queryFmUpUserFileListPage(listmap);
			// 放入泊池
			if (ListUtil.isNotEmpty(relist.getList())) {
				
				getUpUserFileSendService().addPutPool(new UpUserFileSendPutThread(getUpUserFileSendService(), relist.getList()));
			}
		}
		// The second pass repeats the loop for child rows in state 1, which sendUpUserFileList
		// treats as having passed the first API stage.
		listmap.put("dataStateStr"	,"1"); 
		for (int i = 0; i <= rows && i < qlist.getList().size(); i++) {
			FmUpUserFile fmUpUserFile = qlist.getList().get(i);
			listmap.put("upuserfileCode"	,fmUpUserFile.getUpuserfileCode()); 
			QueryResult<FmUpUserFileList> relist = fmUpUserFileListService.queryFmUpUserFileListPage(listmap);
			// 放入泊池
			if (ListUtil.isNotEmpty(relist.getList())) {
				
				getUpUserFileSendService().addPutPool(new UpUserFileSendPutThread(getUpUserFileSendService(), relist.getList()));
			}
		}

	}

	@Override
	public void sendSaveUpUserFile(FmUpUserFileDomain fmUpUserFileDomain)
			throws ApiException {
		// A blank code from the save is only logged; the method never throws for it.
		String upUserFileCode = fmUpUserFileService.saveFmUpUserFile(fmUpUserFileDomain);
		if(StringUtils.isBlank(upUserFileCode)){
			logger.error(SYS_CODE + ".sendUpUserFile.upUserFileCode");
			return;
		}

	}

	@Override
	public void sendUpUserFileList(FmUpUserFileList fmUpUserFileList)
			throws ApiException {
		// A missing parent record, missing file configuration or blank JSON marks the child as
		// state 2, which counts as an error on the parent.
		if (null == fmUpUserFileList) 
			return;
		
		FmUpUserFile fmUpUserFile = fmUpUserFileService.getFmUpUserFileByCode(fmUpUserFileList.getTenantCode(), fmUpUserFileList.getUpuserfileCode());
		if(null == fmUpUserFile){
			updateFmUpUserFileListStateByCode(fmUpUserFileList.getTenantCode(), fmUpUserFileList.getUpuserfileCode(),fmUpUserFileList.getUpuserfileListCode(),2,fmUpUserFileList.getDataState(), null);
			return;
		}
		FmUpFile fmUpFile = fmUpFileService.getFmUpFileByCode(fmUpUserFile.getTenantCode(), fmUpUserFile.getUpfileCode());
		if(null == fmUpFile){
			updateFmUpUserFileListStateByCode(fmUpUserFileList.getTenantCode(), fmUpUserFileList.getUpuserfileCode(),fmUpUserFileList.getUpuserfileListCode(),2,fmUpUserFileList.getDataState(), null);
			return ;
		}
		// When ListNo2 is set, the first configuration whose sort matches ListNo2 and whose type
		// matches ListNo1 replaces the parent's default configuration.
		if(StringUtils.isNotBlank(fmUpUserFileList.getUpuserfileListNo2())){
			QueryResult<FmUpFile> flist = fmUpFileService.queryFmUpFilePage(getQueryParamMap("tenantCode,upfileSort,upfileType", new Object[]{fmUpUserFileList.getTenantCode(),fmUpUserFileList.getUpuserfileListNo2(),fmUpUserFileList.getUpuserfileListNo1()}));
			if(null != flist && ListUtil.isNotEmpty(flist.getList())){
				fmUpFile = flist.getList().get(0);
			}
		}
		String json = fmUpUserFileList.getUpuserfileListJson();
		if(StringUtils.isBlank(json)){
			updateFmUpUserFileListStateByCode(fmUpUserFileList.getTenantCode(), fmUpUserFileList.getUpuserfileCode(),fmUpUserFileList.getUpuserfileListCode(),2,fmUpUserFileList.getDataState(), null);
			return ;
		}
		Map<String, Object> odatamap = JsonUtil.getNotNullJsonUtil().getJsonToMap(json, String.class,Object.class);

		// A blank API code or parameter script only logs and returns, so the child keeps its
		// current state and can be picked up again.
		String apicode = fmUpFile.getUpfileApicode();
		if(StringUtils.isBlank(apicode)){
			logger.error(SYS_CODE + ".sendUpUserFileList.apicode",fmUpUserFile.getTenantCode()+"-"+fmUpUserFile.getUpfileCode());
			return ;
		}
		String reparseStr = fmUpFile.getUpfileApiparam();
		if(StringUtils.isBlank(reparseStr)){
			logger.error(SYS_CODE + ".sendUpUserFileList.reparseStr",fmUpUserFile.getTenantCode()+"-"+fmUpUserFile.getUpfileCode());
			return ;
		}
		String returnStr = fmUpFile.getUpfileReturn();
		Map<String, Object> pmap = new HashMap<String, Object>();
		boolean refalg = false;
		Integer dataState = 2 ;
        // State 1 means stage one already succeeded, so it is skipped and control goes straight to
        // stage two. Otherwise the result sets state 1 on success, or state 2 with the response
        // text saved as upuserfileError.
        if(1==fmUpUserFileList.getDataState().intValue()){
    		 refalg = true;
    	}else{
    		refalg = sendApi(apicode, reparseStr, returnStr, odatamap, pmap);
			dataState = 2;
    		if(refalg){
				dataState = 1;
			}else{
				pmap.put("upuserfileError", pmap.get("msg"));
			}
    		updateFmUpUserFileListStateByCode(fmUpUserFileList.getTenantCode(), fmUpUserFileList.getUpuserfileCode(),fmUpUserFileList.getUpuserfileListCode(),dataState,fmUpUserFileList.getDataState(), pmap);
    	}
		if(refalg){
			
			// With no second API configured, a successful first stage finishes the child as state
			// 3.
			String apicode1 = fmUpFile.getUpfileApicode1();
			if(StringUtils.isBlank(apicode1)){
				updateFmUpUserFileListStateByCode(fmUpUserFileList.getTenantCode(), fmUpUserFileList.getUpuserfileCode(),fmUpUserFileList.getUpuserfileListCode(),3,fmUpUserFileList.getDataState(), pmap);
				return ;
			}
			String reparseStr1 = fmUpFile.getUpfileApiparam1();
			if(StringUtils.isBlank(reparseStr1)){
				logger.error(SYS_CODE + ".sendUpUserFileList.reparseStr1",fmUpUserFile.getTenantCode()+"-"+fmUpUserFile.getUpfileCode());
				return ;
			}
			String returnStr1 = fmUpFile.getUpfileReturn1();
			// A fresh map keeps stage-one data out of the stage-two update. Stage two ends in
			// state 3 on success, or state 4 with its message saved as upuserfileError1.
			pmap = new HashMap<String, Object>();
			refalg = sendApi(apicode1, reparseStr1, returnStr1, odatamap, pmap);
    		dataState = 4;
			if(refalg){
				dataState = 3;
			}else{
				pmap.put("upuserfileError1", pmap.get("msg"));
			}
			updateFmUpUserFileListStateByCode(fmUpUserFileList.getTenantCode(), fmUpUserFileList.getUpuserfileCode(),fmUpUserFileList.getUpuserfileListCode(),dataState,fmUpUserFileList.getDataState(), pmap);
			
		}

	}
	
	/**
	 * State 3 adds 1 to the parent's Mnum counter, while states 2 and 4 add 1 to Enum. Other
	 * states pass an empty map, so the parent is set to state 1 with no counter change. The child
	 * is updated after the parent, and then the parent is read back so the completion check sees
	 * the new counters.
	 */
	private void updateFmUpUserFileListStateByCode(String tenantCode,String upuserfileCode,String upuserfileListCode,Integer dataState,Integer oldDataState,Map<String, Object> map){
		Map<String, Object> mmap = new HashMap<String, Object>();
		if(dataState.intValue()==3){
			mmap.put("upuserfileMnum", 1);
		}else if(dataState.intValue()==2||dataState.intValue()==4){
			mmap.put("upuserfileEnum", 1);
		}
		fmUpUserFileService.updateFmUpUserFileStateByCode(tenantCode, upuserfileCode, 1, null, mmap);
		fmUpUserFileListService.updateFmUpUserFileListStateByCode(tenantCode, upuserfileListCode, dataState, oldDataState, map);
		// Null counters count as 0. The parent moves to state 2 once Enum + Mnum >= Num. For
		// example, Num 5, Enum 2 and Mnum 3 gives 5 >= 5, so the parent is finished.
		FmUpUserFile fmUpUserFile = fmUpUserFileService.getFmUpUserFileByCode(tenantCode,upuserfileCode);
		if(null!=fmUpUserFile){
			if(null==fmUpUserFile.getUpuserfileEnum()){
				fmUpUserFile.setUpuserfileEnum(0);
			}
			if(null==fmUpUserFile.getUpuserfileMnum()){
				fmUpUserFile.setUpuserfileMnum(0);
			}
			if(null==fmUpUserFile.getUpuserfileNum()){
				fmUpUserFile.setUpuserfileNum(0);
			}
			if(fmUpUserFile.getUpuserfileNum()<=(fmUpUserFile.getUpuserfileEnum()+fmUpUserFile.getUpuserfileMnum())){
				fmUpUserFileService.updateFmUpUserFileStateByCode(tenantCode, upuserfileCode, 2, null, null);
			}
		}
	}
	
	/**
	 * Returns true only when the call succeeds. On failure it puts a message in pmap under msg,
	 * which callers copy into their own error key.
	 */
	private boolean sendApi(String apicode,String reparseStr,String returnStr,Map<String, Object> odatamap,Map<String, Object> pmap){
		if(StringUtils.isBlank(apicode)){
			logger.error(SYS_CODE+".sendApi.apicode", apicode);
			return false;
		}
		if(StringUtils.isBlank(reparseStr)){
			logger.error(SYS_CODE+".sendApi.reparseStr", apicode);
			return false;
		}
		// The parameter script is run as Groovy and must yield an UpDataCallApi, which turns the
		// child's JSON map into the call parameters passed to internalInvoke.
		UpDataCallApi upDataCallApi = (UpDataCallApi) GroovyUtil.executeCalculate(reparseStr);
		if(null == upDataCallApi){
			logger.error(SYS_CODE+".sendApi.upDataCallApi");
			return false;
		}
		Map<String, Object> paramMap = upDataCallApi.returnCallEx(odatamap);
		String returnstr = internalInvoke(apicode, paramMap);
		boolean refalg = false;
		// With a return script, that script judges the raw response. Without one, success means an
		// empty or blank response.
		if(StringUtils.isNotBlank(returnStr)){
			UpDataReturnApi upDataReturnApi = (UpDataReturnApi) GroovyUtil.executeCalculate(returnStr);
			if(null == upDataReturnApi){
				logger.error(SYS_CODE+".sendApi.upDataReturnApi");
				return false;
			}
			refalg = upDataReturnApi.returnCallEx(returnstr);
		}else{
			if(StringUtils.isBlank(returnstr)){
				refalg = true;
			}
		}
		// On failure, the trimmed response is cut to 200 characters: a 350-character reply keeps
		// its first 200. A blank reply is stored as it is.
		if(!refalg){
			if(StringUtils.isNotBlank(returnstr)){
				returnstr = returnstr.trim();
				returnstr = returnstr.substring(0,Math.min(200, returnstr.length()));
			}
			pmap.put("msg", returnstr);
		}
		return refalg ;
	}

}
