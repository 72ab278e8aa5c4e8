/*
 * Sends queued user-file entries to configurable services, with at most two calls per entry, and
 * records each entry's progress as a numeric state. doUpUserFileStartAll reads a page of user
 * files and hands their entries in state 0, then in state 1, to a shared UpUserFileSendService as
 * put tasks. That service is built once, with 100 poll threads and the fmUpUserFileBaseService
 * bean from the Spring context. sendUpUserFileList looks up an entry's user file and upload-file
 * config, then runs the first and optional second call through sendApi. It writes state 1, 2, 3 or
 * 4 through the list service, using Groovy scripts from the config to build call parameters and
 * judge responses.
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

public class FmUpUserFileBaseServiceImpl extends BaseServiceImpl implements FmUpUserFileBaseService {
	
	private static final String SYS_CODE = "fm.FILE.FmUpUserFileBaseServiceImpl";
/**
 * The three services are injected through the setters below and must be set before any public
 * method runs.
 */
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
	@Override
	public void doUpUserFileStartAll(String tenantCode,int rows) throws ApiException {
		// Asks for the first page of ten user files in states 0 and 1 for the tenant, oldest id
		// first; the rows argument does not change this page size, it only limits how many fetched
		// files are processed.
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("order", true);
		map.put("orderStr", "UPUSERFILE_ID asc");
		map.put("tenantCode", tenantCode);
		map.put("dataStateStr", "0,1");
		map.put("page", 1);
		map.put("rows", 10);
		map.put("startRow", 0);
		map.put("endRow", 10);
		QueryResult<FmUpUserFile> qlist = fmUpUserFileService.queryFmUpUserFilePage(map);
		// An empty page is logged as an error and nothing is queued.
		if(null==qlist||ListUtil.isEmpty(qlist.getList())){
			logger.error(SYS_CODE + ".doUpUserFileStartAll.list", map.toString());
			return;
		}
		// listmap is reused for every file: only upuserfileCode changes per iteration, and
		// dataState switches from 0 to 1 between the loops, so unsent entries are queued before
		// entries whose first call already succeeded.
		Map<String, Object> listmap=new HashMap<String, Object>();
		listmap.put("tenantCode", tenantCode);
		listmap.put("dataState", 0);
		// Index i runs from 0 to rows inclusive, so at most rows+1 user files are read from the page.
		for(int i=0;i<=rows&&i<qlist.getList().size();i++){
			FmUpUserFile fmUpUserFile=qlist.getList().get(i);
			listmap.put("upuserfileCode", fmUpUserFile.getUpuserfileCode());
			QueryResult<FmUpUserFileList> relist = fmUpUserFileListService.queryFmUpUserFileListPage(listmap);
			if(ListUtil.isNotEmpty(relist.getList())){
			// All matching entries of one file go to the send service as a single put task; a file
			// with no matching entries queues nothing.
			getUpUserFileSendService().addPutPool(new UpUserFileSendPutThread(getUpUserFileSendService(),relist.getList()));
			}
		}
		// The second pass over the same files picks up entries in state 1, whose second call is
		// still due.
		listmap.put("dataState", 1);
		for(int i=0;i<=rows&&i<qlist.getList().size();i++){
			FmUpUserFile fmUpUserFile=qlist.getList().get(i);
			listmap.put("upuserfileCode", fmUpUserFile.getUpuserfileCode());
			QueryResult<FmUpUserFileList> relist = fmUpUserFileListService.queryFmUpUserFileListPage(listmap);
			if(ListUtil.isNotEmpty(relist.getList())){
			getUpUserFileSendService().addPutPool(new UpUserFileSendPutThread(getUpUserFileSendService(),relist.getList()));
			}
		}
		
	}

	@Override
	public void sendSaveUpUserFile(FmUpUserFileDomain fmUpUserFileDomain) throws ApiException {
		// Only stores the user file; a blank code from the save is logged and nothing is sent from
		// here.
		String upUserFileCode = fmUpUserFileService.saveFmUpUserFile(fmUpUserFileDomain);
		if (StringUtils.isBlank(upUserFileCode)) {
			logger.error(SYS_CODE + ".sendUpUserFile.upUserFileCode");
			return ;
		}
		
	}

	@Override
	public void sendUpUserFileList(FmUpUserFileList fmUpUserFileList) throws ApiException {
		if(null==fmUpUserFileList){
			return;
		}
		FmUpUserFile fmUpUserFile = fmUpUserFileService.getFmUpUserFileByCode(fmUpUserFileList.getTenantCode(), fmUpUserFileList.getUpuserfileCode());
		// A missing user file, or a missing upload-file config, marks the entry as failed with
		// state 2 and no error text.
		if (null==fmUpUserFile) {
			updateFmUpUserFileListStateByCode(fmUpUserFileList.getTenantCode(), fmUpUserFileList.getUpuserfileCode(),fmUpUserFileList.getUpuserfileListCode(), 2,fmUpUserFileList.getDataState(),null);
			return ;
		} 
		FmUpFile fmUpFile = fmUpFileService.getFmUpFileByCode(fmUpUserFile.getTenantCode(), fmUpUserFile.getUpfileCode());
		if (null==fmUpFile) {
			updateFmUpUserFileListStateByCode(fmUpUserFileList.getTenantCode(), fmUpUserFileList.getUpuserfileCode(),fmUpUserFileList.getUpuserfileListCode(), 2,fmUpUserFileList.getDataState(),null);
			return ;
		} 
		// When the entry has a No2 value, the first upload file matching the tenant, that value as
		// sort and No1 as type replaces the config found through the user file; with no match the
		// original config is kept.
		if (StringUtils.isNotBlank(fmUpUserFileList.getUpuserfileListNo2())) {
			//分类获取
			QueryResult<FmUpFile> flist = fmUpFileService.queryFmUpFilePage(getQueryParamMap("tenantCode,upfileSort,upfileType", new Object[] {fmUpUserFileList.getTenantCode(),fmUpUserFileList.getUpuserfileListNo2(),fmUpUserFileList.getUpuserfileListNo1()}));
			if (null!=flist&&ListUtil.isNotEmpty(flist.getList())) {
				fmUpFile=flist.getList().get(0);
			}
		}
		String json=fmUpUserFileList.getUpuserfileListJson();
		// An entry without a JSON payload is marked 2, since there is nothing to map into call
		// parameters.
		if (StringUtils.isBlank(json)) {
			updateFmUpUserFileListStateByCode(fmUpUserFileList.getTenantCode(), fmUpUserFileList.getUpuserfileCode(),fmUpUserFileList.getUpuserfileListCode(), 2,fmUpUserFileList.getDataState(),null);
			return ;
		}
		// The parsed payload is the input to both calls.
		Map<String, Object> odatamap = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);
	
		String apicode=fmUpFile.getUpfileApicode();
		// A missing API code or parameter script is only logged; the entry's state is left as it
		// was.
		if(StringUtils.isBlank(apicode)){
			logger.error(SYS_CODE + ".sendUpUserFileList.apicode",fmUpUserFile.getTenantCode()+"-"+fmUpUserFile.getUpfileCode());
			return;
		}
		String reparseStr=fmUpFile.getUpfileApiparam();
		if(StringUtils.isBlank(reparseStr)){
			logger.error(SYS_CODE + ".sendUpUserFileList.reparseStr",fmUpUserFile.getTenantCode()+"-"+fmUpUserFile.getUpfileCode());
			return;
		}
		String returnStr=fmUpFile.getUpfileReturn();
		
		// pmap carries the extra fields written with the state change, such as the error text.
		Map<String, Object> pmap=new HashMap<String, Object>();
		boolean refalg=false;
		Integer	dataState=2;
		// State 3 means both calls are done, so nothing is sent.
		if(3==fmUpUserFileList.getDataState()){// 已全部成功，跳过
			return;
		}
		String apicode1=fmUpFile.getUpfileApicode1();
		// State 1 means the first call already succeeded; any other state, including 2 and 4, runs
		// the first call again.
		if(1!=fmUpUserFileList.getDataState()){// 第一个接口已成功时跳过
			refalg=sendApi(apicode,reparseStr,returnStr, odatamap, pmap);
			
			dataState=2;
			
			// Success gives 1, or 3 straight away when no second API is configured; failure gives
			// 2 and keeps the message under upuserfileError.
			if(refalg){
			 dataState=1;
			 if(StringUtils.isBlank(apicode1)){//都成功，改状态3
				 dataState=3;
			 }
			}else{
				pmap.put("upuserfileError", pmap.get("msg"));
			}
			updateFmUpUserFileListStateByCode(fmUpUserFileList.getTenantCode(), fmUpUserFileList.getUpuserfileCode(),fmUpUserFileList.getUpuserfileListCode(), dataState,fmUpUserFileList.getDataState(),pmap);
			// The in-memory state must follow the write because the next update passes it as the
			// old state.
			fmUpUserFileList.setDataState(dataState);
			if(3== dataState){//已都成功。
				return;
			}
		}else{
			// An entry that arrives in state 1 goes straight to the second call.
			refalg=true;
		}
		if(refalg){// 第一个成功，才能执行第二个
			// A blank second API code is only reached here when the entry arrived in state 1,
			// because the first branch already returns on 3; the entry is then closed with state
			// 3.
			if (StringUtils.isBlank(apicode1)) {
				updateFmUpUserFileListStateByCode(fmUpUserFileList.getTenantCode(), fmUpUserFileList.getUpuserfileCode(),fmUpUserFileList.getUpuserfileListCode(), 3,fmUpUserFileList.getDataState(),pmap);
			}else{
				String reparseStr1=fmUpFile.getUpfileApiparam1();
				if(StringUtils.isBlank(reparseStr1)){
					logger.error(SYS_CODE + ".sendUpUserFileList.reparseStr1",fmUpUserFile.getTenantCode()+"-"+fmUpUserFile.getUpfileCode());
					return ;
				}
				String returnStr1=fmUpFile.getUpfileReturn1();
				// A fresh map keeps the first call's message out of the second update.
				pmap=new HashMap<String, Object>();
				refalg=sendApi(apicode1,reparseStr1,returnStr1, odatamap, pmap);
				// The second call ends in 3 on success or 4 on failure, storing the message under
				// upuserfileError1; for example, an entry in state 0 whose first call succeeds and
				// second fails is written as 1 and then as 4.
				dataState=4;
				if(refalg){
					 dataState=3;
				}else{
					pmap.put("upuserfileError1", pmap.get("msg"));
				}
				updateFmUpUserFileListStateByCode(fmUpUserFileList.getTenantCode(), fmUpUserFileList.getUpuserfileCode(),fmUpUserFileList.getUpuserfileListCode(), dataState,fmUpUserFileList.getDataState(),pmap);
				
			}
			
		}
		
		
	}

	/**
	 * Creates a map when none is given, adds the user-file code to it, and passes the new and old
	 * state to the list service.
	 */
	private void updateFmUpUserFileListStateByCode(String tenantCode, String upuserfileCode, String upuserfileListCode, Integer dataState,Integer oldDataState,Map<String, Object> map) {
		if (null == map) {
			map = new HashMap<String, Object>();
		}
		map.put("upuserfileCode", upuserfileCode);
		fmUpUserFileListService.updateFmUpUserFileListStateByCode(tenantCode, upuserfileListCode,dataState,oldDataState,map);
	}	
    
    /**
     * Shared by every instance and created lazily under the lock, so callers arriving together on
     * first use get one service.
     */
    private static UpUserFileSendService upUserFileSendService;
	private static Object lock = new Object(); 
	public static UpUserFileSendService getUpUserFileSendService(){
		synchronized(lock){
			if (null == upUserFileSendService) {
				// The service is handed the Spring bean rather than this instance, and the 100
				// poll threads are added only when the service is created.
				upUserFileSendService = new UpUserFileSendService((FmUpUserFileBaseService)SpringApplicationContextUtil.getBean("fmUpUserFileBaseService"));
				for (int i=0;i<100;i++){
					upUserFileSendService.addPollPool(new UpUserFileSendPollThread(upUserFileSendService));
				}
			}
			return upUserFileSendService;
		}
	}


	/**
	 * 调用自定义的发送接口，返回状态
	 * 
	 * @param apicode   服务code
	 * @param reparseStr 转换参数脚本
	 * @param returnStr 返回结果判断脚本
	 * @param odatamap  输入内容参数
	 * @param pmap 错误信息输出
	 * @return 是否成功
	 */
	private boolean sendApi(String apicode,String reparseStr,String returnStr, Map<String, Object> odatamap,Map<String, Object> pmap) {
		if (StringUtils.isBlank(apicode)) {
			logger.error(SYS_CODE + ".sendApi.apicode", apicode);
			return false;
		}
		if (StringUtils.isBlank(reparseStr)) {
			logger.error(SYS_CODE + ".sendApi.reparseStr", apicode);
			return false;
		}
		// The parameter script must evaluate to an UpDataCallApi, which turns the payload into the
		// parameters for service apicode.
		UpDataCallApi upDataCallApi=(UpDataCallApi)GroovyUtil.executeCalculate(reparseStr);
		if (null == upDataCallApi) {
			logger.error(SYS_CODE + ".sendApi.upDataCallApi");
			return false;
		}
		Map<String, Object> paramMap =	upDataCallApi.returnCallEx(odatamap);
		String returnstr="";
		try {
			// An ApiException keeps its own message; any other exception gets a prefixed message;
			// both count as failure.
			returnstr=internalInvoke(apicode,paramMap);
		} catch (ApiException e) {
			logger.error(SYS_CODE + ".sendApi.returnstr.e", e);
			pmap.put("msg", e.getErrMsg());
			return  false;
		}catch (Exception e) {
			logger.error(SYS_CODE + ".sendApi.returnstr.e1", e);
			pmap.put("msg", "调用异常:"+e.getMessage());
			return  false;
		}
		logger.info(SYS_CODE + ".sendApi.ex", apicode+"="+paramMap.toString()+"="+returnstr);
		boolean refalg = false;
		// With a return script, its verdict on the response decides success; without one, only a
		// blank response counts as success.
		if(StringUtils.isNotBlank(returnStr)){
			UpDataReturnApi upDataReturnApi=(UpDataReturnApi)GroovyUtil.executeCalculate(returnStr);
			if (null == upDataReturnApi) {
				logger.error(SYS_CODE + ".sendApi.upDataReturnApi");
				return false;
			}
			refalg =	upDataReturnApi.returnCallEx(returnstr);
		}else if(StringUtils.isBlank(returnstr)){
			refalg = true;
		}
		// A failure stores the trimmed response, cut to 200 characters, as msg; a 350-character
		// reply keeps its first 200, and a blank one is stored as it is.
		if(!refalg){
			if(StringUtils.isNotBlank(returnstr)){
				returnstr=returnstr.trim();
				returnstr=returnstr.substring(0, Math.min(200, returnstr.length()));
			}
			pmap.put("msg", returnstr);
		}
		return refalg;
	}
	
}
