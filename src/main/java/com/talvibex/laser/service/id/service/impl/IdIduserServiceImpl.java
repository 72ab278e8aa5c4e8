/*
 * Stores IdIduser records through the injected mapper and forwards pending ones to other services.
 * A save validates the tenant code, copies the domain object onto a model, fills defaults (data
 * state 0, database timestamps, a generated code) and inserts. saveSendIduser takes a stored
 * record, parses its old text by iduserType, writes the result back as new text, calls a remote
 * service and then moves the record's state from 0 to 1. loadDb reads state-0 records page by page
 * and hands each page to one static UserSendService, which is built lazily with 50 poll threads.
 */
package com.talvibex.laser.service.id.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.flow.SoaUtil;
import com.talvibex.laser.service.esb.core.flow.UddiUtil;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.id.dao.IdIduserMapper;
import com.talvibex.laser.service.id.domain.IdIduserDomain;
import com.talvibex.laser.service.id.domain.IdIduserReDomain;
import com.talvibex.laser.service.id.domain.OcReorderDomain;
import com.talvibex.laser.service.id.domain.UmUserDomainBean;
import com.talvibex.laser.service.id.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.service.id.domain.UmUserinfoapplyDomain;
import com.talvibex.laser.service.id.model.IdIduser;
import com.talvibex.laser.service.id.service.IdIduserService;
import com.talvibex.laser.service.id.useres.UserSendPollThread;
import com.talvibex.laser.service.id.useres.UserSendPutThread;
import com.talvibex.laser.service.id.useres.UserSendService;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IdIduserServiceImpl extends BaseServiceImpl implements IdIduserService {

    /**
     * Prefix for every log key and ApiException code raised here, such as SYS_CODE +
     * ".updateIduserModel.num".
     */
    private static final String SYS_CODE = "id.tk.IdIduserServiceImpl";
    
	/**
	 * Set through the setter before any call; every read and write in this class goes through it.
	 */
	private IdIduserMapper idIduserMapper;
    public void setIdIduserMapper(IdIduserMapper idIduserMapper) {
        this.idIduserMapper = idIduserMapper;
    }
	/**
	 * Takes the current time from the database rather than the JVM clock; if that query fails the
	 * error is logged and null is returned, so timestamps set from it become null.
	 */
	private Date getSysDate() {
		try {
			return idIduserMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
		}
		return null;
	}

    // 保存前检查数据
	private String checkIduser(IdIduserDomain idIduserDomain) {
		if (null == idIduserDomain) {
			return "参数为空";
		}
		String msg = "";
		if(StringUtils.isBlank(idIduserDomain.getTenantCode())){
			msg += "TenantCode为空;";
		}
        return msg;
    }

    // 参数model保存Default
    private void setIduserDefault(IdIduser idIduser) {
        if (null == idIduser) {
            return;
        }
        if (null == idIduser.getDataState()) {
            idIduser.setDataState(0);
        }
        // One database time is used for both timestamps, so a new record has equal create and
        // modified times.
        Date date = getSysDate();
		if(null == idIduser.getGmtCreate()){
			idIduser.setGmtCreate(date);
		}
		idIduser.setGmtModified(date);
        if (StringUtils.isBlank(idIduser.getIduserCode())) {        
            idIduser.setIduserCode(getNo(null, "IdIduser", "idIduser", idIduser.getTenantCode()));
        }
    }
	
	/**
	 * Returns the mapper's maximum code, or 0 if the query fails.
	 */
	private int getIduserMaxCode() {
		int code = 0;
		try {
			return idIduserMapper.getMaxCode();
		} catch (Exception e) {
            this.logger.error(SYS_CODE + ".getIduserMaxCode", e);
		}
		return code;
	}
	
	// 参数model修改Default
	private void setIduserUpdataDefault(IdIduser idIduser) {
		if (null == idIduser) {
			return;
		}
		idIduser.setGmtModified(getSysDate());
	}
	
	// 保存数据
	private void saveIduserModel(IdIduser idIduser) throws ApiException {
		if (null == idIduser) {
			return;
		}
        try {
            idIduserMapper.insert(idIduser);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveIduserModel.ex", e);
        }
        return;
	}	
	
	// 保存数据
	private void saveIduserBatchModel(List<IdIduser> idIduserList) throws ApiException {
		if (null == idIduserList||idIduserList.isEmpty()) {
			return;
		}
        try {
            idIduserMapper.insertBatch(idIduserList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveIduserBatchModel.ex", e);
        }
        return;
	}	
	
	// 根据ID取得数据
	private IdIduser getIduserModelById(Integer iduserId) {
        if (null == iduserId) {
            return null;
        }
        try {
            return idIduserMapper.selectByPrimaryKey(iduserId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getIduserModelById", e);
        }
        return null;
    }

    // 根据编码取得数据
    private IdIduser getIduserModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return idIduserMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getIduserModelByCode", e);
        }
        return null;
    }
	
	// 删除数据
	private void delIduserModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
        int i = 0;
        try {
                i = idIduserMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delIduserModelByCode.ex", e);
        }

		if (1 != i) {
			throw new ApiException(SYS_CODE + ".delIduserModelByCode.num");
		}
		return;
	}
	
	// 根据ID删除数据
	private void deleteIduserModel(Integer iduserId) throws ApiException {
        if (null == iduserId) {
            return;
        }
        int i = 0;
        try {
            i = idIduserMapper.deleteByPrimaryKey(iduserId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteIduserModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteIduserModel.num");
        }
        return;
	}

	// 修改数据
	private void updateIduserModel(IdIduser idIduser) throws ApiException {
        if (null == idIduser) {
            return;
		}
        int i = 0;
        try {
            i = idIduserMapper.updateByPrimaryKey(idIduser);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateIduserModel.ex", e);
        }

        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateIduserModel.num");
        }
        return;
	}	

	// 更新状态数据
	private void updateStateIduserModel(Integer iduserId, Integer dataState, Integer oldDataState, Map<String,Object> expmap) throws ApiException {
		if (null == iduserId || null == dataState) {
            return;
        }
        // oldDataState is always put, even when null.
        Map<String,Object> map =new HashMap<String,Object>();
		map.put("iduserId", iduserId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = idIduserMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateIduserModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateIduserModel.null");
        }
        return;
	}
	
	// 更新状态数据
	private void updateStateIduserModelByCode(String tenantCode,String iduserCode, Integer dataState, Integer oldDataState, Map<String,Object> expmap) throws ApiException {
		if (StringUtils.isBlank(iduserCode)|| null == dataState) {
            return;
        }
        Map<String,Object> map =new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
		map.put("iduserCode", iduserCode);
		map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = idIduserMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateIduserModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateIduserModelByCode.null");
        }
        return;
	}
	
    // 生成Model
    private IdIduser makeIduser(IdIduserDomain idIduserDomain, IdIduser idIduser) {
        if (null == idIduserDomain) {
            return null;
        }
        if (null == idIduser) {
            idIduser = new IdIduser();
        }
        try {
            BeanUtils.copyAllPropertys(idIduser, idIduserDomain);
        } catch (Exception e) {
        	this.logger.error(SYS_CODE+".makeIduser", e);
        	return null;
        }
        return idIduser;
    }

	/**
	 * Copies a stored model into a fresh return domain; a copy failure is logged and returns null.
	 */
	private IdIduserReDomain makeIdIduserReDomain(IdIduser idIduser) {
		if (null == idIduser) {
            return null;
        }
        IdIduserReDomain idIduserReDomain = new IdIduserReDomain();
        try {
            BeanUtils.copyAllPropertys(idIduserReDomain, idIduser);
        } catch (Exception e) {
        	this.logger.error(SYS_CODE+".makeIdIduserReDomain", e);
        	return null;
        }
        return idIduserReDomain;
	}
	
    // 分页查询
    private List<IdIduser> queryIduserModelPage(Map<String, Object> parammap){
        try {
        return idIduserMapper.query(parammap);
    	} catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryIduserModel", e);
        }
    	return null;
    }

    // 统计数量
    private int countIduser(Map<String, Object> map) {
        int i = 0;
        try {
            i=idIduserMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countIduser", e);
        }
        return i;
    }
	
	/**
	 * Validation runs first, so a domain without a tenant code throws before any copy or default
	 * is applied.
	 */
	private IdIduser createIdIduser(IdIduserDomain idIduserDomain) {
		String msg = checkIduser(idIduserDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE+".saveIduser.checkIduser",msg);
		}
		IdIduser idIduser = makeIduser(idIduserDomain,null);
		// 设置默认值
		setIduserDefault(idIduser);
		return idIduser;
	}

    @Override
    public String saveIduser(IdIduserDomain idIduserDomain) throws ApiException {                                
		IdIduser idIduser = createIdIduser(idIduserDomain);
		saveIduserModel(idIduser);
		return idIduser.getIduserCode();
	}
	
	@Override
    public List<IdIduser> saveIduserBatch(List<IdIduserDomain> idIduserDomainList) throws ApiException {        
        if (null == idIduserDomainList||idIduserDomainList.isEmpty()) {
            return null;
        }
        List<IdIduser> idIduserList = new ArrayList<IdIduser>();
        for (IdIduserDomain idIduserDomain : idIduserDomainList) {
            IdIduser idIduser = createIdIduser(idIduserDomain);
            idIduserList.add(idIduser);
        }
        saveIduserBatchModel(idIduserList);
        return idIduserList;
    }
	
	
    @Override
    public void updateIduserState(Integer iduserId, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException {
        if (null == iduserId) {
            return;
        }
        updateStateIduserModel(iduserId, dataState,oldDataState,map);
    }
	
	@Override
	public void updateIduserStateByCode(String tenantCode, String iduserCode, Integer dataState,
			Integer oldDataState, Map<String, Object> map) throws ApiException {
		if (StringUtils.isBlank(iduserCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
		updateStateIduserModelByCode(tenantCode, iduserCode, dataState,oldDataState,map);
	}

    @Override
    public void updateIduser(IdIduserDomain idIduserDomain) throws ApiException {
        String msg = checkIduser(idIduserDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE+".updateIduser.checkIduser",msg);
		}
        // A null id yields no row, so "数据为空" is thrown.
        IdIduser oldIdIduser =  getIduserModelById(idIduserDomain.getIduserId()); 
        if(null == oldIdIduser){
            throw new ApiException(SYS_CODE+".updateIduser.null","数据为空");
        }
        IdIduser idIduser = makeIduser(idIduserDomain,oldIdIduser);
        setIduserUpdataDefault(idIduser);
        updateIduserModel(idIduser);
    }
	
    @Override
    public IdIduser getIduser(Integer iduserId) {
        if (null == iduserId) {
            return null;
        }
        return getIduserModelById(iduserId);
    }

    @Override
    public void deleteIduser(Integer iduserId) throws ApiException {
        if (null == iduserId) {
            return;
        }
       deleteIduserModel(iduserId);
    }

    @Override
    public QueryResult<IdIduser> queryIduserPage(Map<String, Object> map) {
        List<IdIduser> idIduserList = queryIduserModelPage(map);
        QueryResult<IdIduser> queryResult = new QueryResult<IdIduser>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countIduser(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(idIduserList);
        return queryResult;
    }

	@Override
	public IdIduser getIduserByCode(String tenantCode, String iduserCode) throws ApiException {
		if (StringUtils.isBlank(iduserCode)||StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String,Object> map =new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
		map.put("iduserCode", iduserCode);
        return  getIduserModelByCode(map);
	}

	@Override
	public void deleteIduserByCode(String tenantCode, String iduserCode) throws ApiException {
		if (StringUtils.isBlank(iduserCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String,Object> map =new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
		map.put("iduserCode", iduserCode);
       delIduserModelByCode(map);
	}


    @Override
    public String saveSendIduser(IdIduser idIduser) throws ApiException {

        // The incoming record is logged as JSON at error level on every call, before the null
        // check.
        logger.error(SYS_CODE+".saveSendIduser.idIduser", JsonUtil.buildNonDefaultBinder().toJson(idIduser));
        if (null == idIduser) {
            return "error";
        }
        // The type decides how iduserOldtxt is parsed; types other than the two handled here leave
        // the record untouched.
        String type=idIduser.getIduserType();
        String res="";
        // Holds the tenant code plus the parsed domain object and becomes the parameters for
        // invoke.
        Map<String,Object> map =new HashMap<String,Object>();
        map.put("tenantCode", idIduser.getTenantCode());
        IdIduser iduserByCode = getIduserByCode(idIduser.getTenantCode(), idIduser.getIduserCode());
        // getIduserByCode returns null for a blank tenant or code, or when no row matches, and
        // "error" is then returned; the stored id is copied so the later
        // update by primary key hits the existing row.
        if (null == iduserByCode) {
            return "error";
        }
        idIduser.setIduserId(iduserByCode.getIduserId());
        // User branch: the userinfo is looked up by its userinfoOcode so that its id and code can
        // be added to the bean. The enriched JSON is saved as new text before the remote call.
        if ("IdIduserDomain".equals(type)){
            UmUserDomainBean umUserDomainBean = (UmUserDomainBean)JsonUtil.buildNormalBinder().getJsonToObject(idIduser.getIduserOldtxt(), UmUserDomainBean.class);
            if(null == umUserDomainBean){
                return "error";
            }
            umUserDomainBean.setTenantCode(idIduser.getTenantCode());
            map.put("umUserDomainBean",umUserDomainBean);
            UmUserinfoReDomainBean umUserinfoReDomainBean = getUserInfo(umUserDomainBean.getUserinfoOcode(),umUserDomainBean.getTenantCode());
            if(null == umUserinfoReDomainBean){
                return "error";
            }
            umUserDomainBean.setUserinfoId(umUserinfoReDomainBean.getUserinfoId());
            umUserDomainBean.setUserinfoCode(umUserinfoReDomainBean.getUserinfoCode());
            idIduser.setIduserNewtxt(JsonUtil.buildNormalBinder().toJson(umUserDomainBean));
            updateIduserModel(idIduser);
            Map<String,Object> parMap =new HashMap<String,Object>();
           parMap.put("userinfoId", umUserinfoReDomainBean.getUserinfoId());
            // The target user state is passed as the string "4"; oldDataState and map are passed
            // as explicit nulls.
            parMap.put("dataState", "4");
            parMap.put("oldDataState", null);
            parMap.put("map", null);
            String Str = null;
            // A failure of the remote state call is logged and "error" is returned, so the record
            // stays in state 0.
            try {
                Str = (String)getInternalRouter().inInvoke("um.userbase.updateUserinfoState", parMap);
                logger.error(SYS_CODE+".saveSendIduser.Str", Str);
                logger.error(SYS_CODE+".saveSendIduser.parMap", parMap);
            } catch (Exception e) {
                logger.error(SYS_CODE+".saveSendIduser.updateUserinfoState", e);
                return "error";
            }
            // The state moves from 0 to 1 whenever the remote call returns without throwing,
            // whatever string it returns.
            updateIduserStateByCode(idIduser.getTenantCode(), idIduser.getIduserCode(), 1, 0, null);
            return null;
        }else if ("UmUserinfoapplyDomain".equals(type)){
            UmUserinfoapplyDomain umUserinfoapplyDomain = (UmUserinfoapplyDomain)JsonUtil.buildNormalBinder().getJsonToObject(idIduser.getIduserOldtxt(), UmUserinfoapplyDomain.class);
            if(null == umUserinfoapplyDomain){
                return "error";
            }
            map.put("umUserinfoapplyDomain",umUserinfoapplyDomain);
            idIduser.setIduserNewtxt(JsonUtil.buildNormalBinder().toJson(umUserinfoapplyDomain));
            updateIduserModel(idIduser);
            res= invoke(idIduser,map);
        }

        // Only "success" from invoke moves the record from state 0 to 1; "error" leaves it at 0.
        if("success".equals(res)){
            updateIduserStateByCode(idIduser.getTenantCode(), idIduser.getIduserCode(), 1, 0, null);
        }
        // Returns null on every handled path; only a null record, a missing stored row, a failed
        // parse or a failed remote state call returns "error". Any other iduserType changes nothing.
        return null;
    }

    /**
     * Calls the um.user.queryUserinfoPage API through readObj, with the filter map JSON-encoded
     * under the "map" key and a single UmUserinfoReDomainBean expected back. A blank code or
     * tenant returns null, which the caller treats as an error.
     */
    private UmUserinfoReDomainBean getUserInfo(String userinfoOcode,String tenantCode){
        String apiCode = "um.user.queryUserinfoPage";
        if (StringUtils.isBlank(userinfoOcode)||StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String,Object> map =new HashMap<String,Object>();
        map.put("tenantCode",tenantCode);
        map.put("userinfoOcode",userinfoOcode);
        Map<String,Object> paramMap =new HashMap<String,Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return (UmUserinfoReDomainBean)readObj(apiCode, paramMap,"object",new Object[]{UmUserinfoReDomainBean.class});
    }

    /**
     * Returns "success", "error" or null; null only when the map is empty or the record is null.
     */
    private String invoke(IdIduser idIduser,Map<String,Object> map) {
        if (MapUtil.isEmpty(map) || null == idIduser) {
            return null;
        }
        String paramStr="";
        // When dataParam equals iduserType, the whole map is sent as JSON. Otherwise
        // SoaUtil.makeParam builds the parameter from dataParam and dataCom.
        if(!idIduser.getIduserType().equals(idIduser.getDataParam())){
            paramStr = SoaUtil.makeParam(idIduser.getDataParam(), idIduser.getDataCom(),map);
        }else{
            paramStr=JsonUtil.buildNormalBinder().toJson(map);
        }

        Object obj = null;
        logger.error(SYS_CODE+".callService" + ".res", paramStr);
        try {
            obj = UddiUtil.invokeUrl("API",idIduser.getIduserApi(), paramStr, null);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".invoke" + ".idIduser.API", e);
            // A failed remote call is logged and reported as "error", so the caller leaves the
            // record in state 0.
            return "error";
        }
        OutMessage outMessage = null;
        String res;
        // An OutMessage is unwrapped to its reObj text; an error flag or a null reObj counts as
        // failure. Any other result is taken as a String.
        if (obj instanceof OutMessage) {
            outMessage = (OutMessage) obj;
            if (outMessage.isError() || null == outMessage.getReObj()) {
                return "error";
            }
            res = outMessage.getReObj().toString();
        } else {
            res = (String) obj;
        }
        if (StringUtils.isBlank(res)) {
            logger.error(SYS_CODE + ".callService" + ".res", paramStr);
            return "error";
        }
        // dataFlag holds the reply text that counts as failure. For example, with dataFlag "FAIL"
        // a reply "FAIL" gives "error", while "OK" falls through to "success".
        if (res.equals(idIduser.getDataFlag())) {
            return "error";
        }
        // A reply containing "{" is parsed as OcReorderDomain. Only a failed parse or isError
        // gives "error"; any other JSON reaches "success" through either return.
        if (res.indexOf("{") >= 0) {
            // 结果是json
            OcReorderDomain ocReorderDomain = (OcReorderDomain) JsonUtil.buildNormalBinder().getJsonToObject(res,OcReorderDomain.class);
            if (null == ocReorderDomain || ocReorderDomain.isError()) {
                logger.error(paramStr);
                return "error";
            }
            if (ocReorderDomain.isSuccess()) {
                return  "success";
            }
        }

        return "success";
    }

    /**
     * Shared by every instance of this class and created only once; lock guards the creation.
     */
    private static UserSendService sendService = null;
    private static Object lock = new Object();
    // 懒加载发送服务，并启动轮询线程
    public static UserSendService getSendService() {
        synchronized (lock) {
            if (null == sendService) {

                sendService = new UserSendService((InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
                for (int i = 0; i < 50; i++) {
                    sendService.addPollPool(new UserSendPollThread(sendService));
                }
            }
            return sendService;
        }
    }

    @Override
    public void queryLoad() {

        loadDb();

    }
    // 分批加载待发送数据
    private void loadDb() {

        UserSendService thisSendService = null;
        try {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("dataState", 0);
            boolean boan = true;
            int startRow =0;
            QueryResult<IdIduser> result =null;
            // getSendService never returns null, so the loop ends only through boan.
            while (null != (thisSendService = getSendService()) && boan) {
                startRow=thisSendService.getStartRow();
                map.put("startRow", startRow);
                map.put("rows", thisSendService.getPage());
                result= queryIduserPage(map);
                if (null == result || null == result.getPageTools() || null == result.getRows() || result.getRows().isEmpty()) {
                    boan = false;
                } else {
                    startRow =result.getPageTools().getRecordCountNo();
                    thisSendService.addPutPool(new UserSendPutThread(thisSendService,result.getRows()));
                    if (result.getRows().size() != thisSendService.getPage()) {
                        boan = false;
                    }
                }
                // The 3-second pause follows every query, including the last one.
                Thread.sleep(3000);
            }// while end
            // Runs only when the loop ends normally, not when an exception escapes it.
            getSendService().initStartRow();
        } catch (Exception e) {
            // Any failure, including an interrupted sleep, is rethrown as an ApiException.
            throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
        }
    }
}
