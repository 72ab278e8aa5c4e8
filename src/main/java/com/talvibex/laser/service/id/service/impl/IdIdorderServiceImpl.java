/*
 * Keeps the order records of an initial load in one table through IdIdorderMapper, with single and
 * batch inserts, updates, deletes, lookups by id or by tenant and code, and state changes guarded
 * by the old state. queryLoad pages through the records still in state 0 and queues each page on
 * one static SendService. That service is created lazily and is shared by every instance of this
 * class. saveSendIdorder builds the outgoing message from the stored text, saves it as
 * idorderNewtxt and calls the record's api through invoke. Only a "success" answer moves the
 * record from state 0 to 1, so a failed record stays selectable by the next load.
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
import com.talvibex.laser.service.id.dao.IdIdorderMapper;
import com.talvibex.laser.service.id.domain.IdIdorderDomain;
import com.talvibex.laser.service.id.domain.OcReorderDomain;
import com.talvibex.laser.service.id.model.IdIdorder;
import com.talvibex.laser.service.id.service.IdIdorderService;
import com.talvibex.laser.service.id.orderes.SendPollThread;
import com.talvibex.laser.service.id.orderes.SendPutThread;
import com.talvibex.laser.service.id.orderes.SendService;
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

/**
 * 初始化订单: saves the orders of an initial load (state 0) and pushes each to its api (idorderApi,
 * in process through UddiUtil) from SendService's queue; a pushed order goes to state 1. Written
 * after IdIduserServiceImpl, which it mirrors; the order is sent as loaded (idorderOldtxt) under the
 * name idorderType, or built from dataParam/dataCom by SoaUtil.
 */
public class IdIdorderServiceImpl extends BaseServiceImpl implements IdIdorderService {

    /**
     * Prefix of every logged error and ApiException code here, giving codes such as
     * "id.tk.IdIdorderServiceImpl.saveIdorderModel.ex".
     */
    private static final String SYS_CODE = "id.tk.IdIdorderServiceImpl";
    
	/**
	 * Set through the setter before any call; every database read and write in this class goes
	 * through it.
	 */
	private IdIdorderMapper idIdorderMapper;
    public void setIdIdorderMapper(IdIdorderMapper idIdorderMapper) {
        this.idIdorderMapper = idIdorderMapper;
    }
	/**
	 * Reads the date from the database, so gmtCreate and gmtModified follow the database clock; on
	 * failure the error is logged and null is returned and written as is.
	 */
	private Date getSysDate() {
		try {
			return idIdorderMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
		}
		return null;
	}

    // 保存前检查数据
	private String checkIdorder(IdIdorderDomain idIdorderDomain) {
		if (null == idIdorderDomain) {
			return "参数为空";
		}
		// Messages are appended, so an empty string means the domain passed; only tenantCode is
		// required.
		String msg = "";
		if(StringUtils.isBlank(idIdorderDomain.getTenantCode())){
			msg += "TenantCode为空;";
		}
        return msg;
    }

    // 参数model保存Default
    private void setIdorderDefault(IdIdorder idIdorder) {
        if (null == idIdorder) {
            return;
        }
        // A new record with no state gets 0, which is the state loadDb selects for sending.
        if (null == idIdorder.getDataState()) {
            idIdorder.setDataState(0);
        }
        // One date is read and used for both fields, so a new record's gmtCreate and gmtModified
        // are equal.
        Date date = getSysDate();
		if(null == idIdorder.getGmtCreate()){
			idIdorder.setGmtCreate(date);
		}
		idIdorder.setGmtModified(date);
        // A blank code is generated by getNo for the record's tenant; tenant and code together are
        // the key of the by-code lookups, deletes and state updates.
        if (StringUtils.isBlank(idIdorder.getIdorderCode())) {        
            idIdorder.setIdorderCode(getNo(null, "IdIdorder", "idIdorder", idIdorder.getTenantCode()));
        }
    }
	
	private int getIdorderMaxCode() {
		int code = 0;
		try {
			return idIdorderMapper.getMaxCode();
		} catch (Exception e) {
            this.logger.error(SYS_CODE + ".getIdorderMaxCode", e);
		}
		return code;
	}
	
	// 参数model修改Default
	private void setIdorderUpdataDefault(IdIdorder idIdorder) {
		if (null == idIdorder) {
			return;
		}
		idIdorder.setGmtModified(getSysDate());
	}
	
	// 保存数据
	private void saveIdorderModel(IdIdorder idIdorder) throws ApiException {
		if (null == idIdorder) {
			return;
		}
        try {
            idIdorderMapper.insert(idIdorder);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveIdorderModel.ex", e);
        }
        return;
	}	
	
	// 保存数据
	private void saveIdorderBatchModel(List<IdIdorder> idIdorderList) throws ApiException {
		// A null or empty list returns without touching the database, so no empty batch insert is
		// issued.
		if (null == idIdorderList||idIdorderList.isEmpty()) {
			return;
		}
        try {
            idIdorderMapper.insertBatch(idIdorderList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveIdorderBatchModel.ex", e);
        }
        return;
	}	
	
	// 根据ID取得数据
	private IdIdorder getIdorderModelById(Integer idorderId) {
        if (null == idorderId) {
            return null;
        }
        try {
            return idIdorderMapper.selectByPrimaryKey(idorderId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getIdorderModelById", e);
        }
        return null;
    }

    // 根据编码取得数据
    private IdIdorder getIdorderModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return idIdorderMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getIdorderModelByCode", e);
        }
        return null;
    }
	
	// 删除数据
	private void delIdorderModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
        int i = 0;
        try {
                i = idIdorderMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delIdorderModelByCode.ex", e);
        }

		// Exactly one row must be removed: 0 (no such tenant and code) or more than one raises the
		// ".num" error after the delete ran.
		if (1 != i) {
			throw new ApiException(SYS_CODE + ".delIdorderModelByCode.num");
		}
		return;
	}
	
	// 根据ID删除数据
	private void deleteIdorderModel(Integer idorderId) throws ApiException {
        if (null == idorderId) {
            return;
        }
        int i = 0;
        try {
            i = idIdorderMapper.deleteByPrimaryKey(idorderId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteIdorderModel.ex", e);
        }
        // As with the delete by code, anything other than one deleted row raises ".num".
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteIdorderModel.num");
        }
        return;
	}

	// 修改数据
	private void updateIdorderModel(IdIdorder idIdorder) throws ApiException {
        if (null == idIdorder) {
            return;
		}
        int i = 0;
        try {
            i = idIdorderMapper.updateByPrimaryKey(idIdorder);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateIdorderModel.ex", e);
        }

        // The row must exist: 0 updated rows, for example for an unknown id, raises ".num".
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateIdorderModel.num");
        }
        return;
	}	

	// 更新状态数据
	private void updateStateIdorderModel(Integer idorderId, Integer dataState, Integer oldDataState, Map<String,Object> expmap) throws ApiException {
		if (null == idorderId || null == dataState) {
            return;
        }
        // oldDataState is put even when null; per the mapper, the old-state condition then does
        // not apply.
        Map<String,Object> map =new HashMap<String,Object>();
		map.put("idorderId", idorderId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // expmap is added last, so its entries can replace idorderId, dataState or oldDataState.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = idIdorderMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateIdorderModel.ex", e);
        }
        // Several matched rows are accepted, but none, for example when the row is not in
        // oldDataState, raises ".null".
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateIdorderModel.null");
        }
        return;
	}
	
	// 更新状态数据
	private void updateStateIdorderModelByCode(String tenantCode,String idorderCode, Integer dataState, Integer oldDataState, Map<String,Object> expmap) throws ApiException {
		// tenantCode is not checked here; the public updateIdorderStateByCode returns early on a
		// blank tenant.
		if (StringUtils.isBlank(idorderCode)|| null == dataState) {
            return;
        }
        Map<String,Object> map =new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
		map.put("idorderCode", idorderCode);
		map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = idIdorderMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateIdorderModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateIdorderModelByCode.null");
        }
        return;
	}
	
    // 生成Model
    private IdIdorder makeIdorder(IdIdorderDomain idIdorderDomain, IdIdorder idIdorder) {
        if (null == idIdorderDomain) {
            return null;
        }
        // With no target a new model is filled (save path); with a loaded row the domain's
        // properties are copied onto it (update path). A copy failure is logged and gives null.
        if (null == idIdorder) {
            idIdorder = new IdIdorder();
        }
        try {
            BeanUtils.copyAllPropertys(idIdorder, idIdorderDomain);
        } catch (Exception e) {
        	this.logger.error(SYS_CODE+".makeIdorder", e);
        	return null;
        }
        return idIdorder;
    }

    // 分页查询
    private List<IdIdorder> queryIdorderModelPage(Map<String, Object> parammap){
        // A failed query is logged and gives a null list, which queryIdorderPage passes on and
        // loadDb takes as the end of the data.
        try {
        return idIdorderMapper.query(parammap);
    	} catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryIdorderModel", e);
        }
    	return null;
    }

    // 统计数量
    private int countIdorder(Map<String, Object> map) {
        int i = 0;
        try {
            i=idIdorderMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countIdorder", e);
        }
        return i;
    }
	
	private IdIdorder createIdIdorder(IdIdorderDomain idIdorderDomain) {
		// Validation failure throws with the collected messages as the error text, before any
		// model is built.
		String msg = checkIdorder(idIdorderDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE+".saveIdorder.checkIdorder",msg);
		}
		IdIdorder idIdorder = makeIdorder(idIdorderDomain,null);
		// 设置默认值
		setIdorderDefault(idIdorder);
		return idIdorder;
	}

    @Override
    public String saveIdorder(IdIdorderDomain idIdorderDomain) throws ApiException {                                
		IdIdorder idIdorder = createIdIdorder(idIdorderDomain);
		saveIdorderModel(idIdorder);
		return idIdorder.getIdorderCode();
	}
	
	@Override
    public List<IdIdorder> saveIdorderBatch(List<IdIdorderDomain> idIdorderDomainList) throws ApiException {        
        // A null or empty list returns null, not an empty list.
        if (null == idIdorderDomainList||idIdorderDomainList.isEmpty()) {
            return null;
        }
        List<IdIdorder> idIdorderList = new ArrayList<IdIdorder>();
        for (IdIdorderDomain idIdorderDomain : idIdorderDomainList) {
            IdIdorder idIdorder = createIdIdorder(idIdorderDomain);
            idIdorderList.add(idIdorder);
        }
        // Every domain is checked and given defaults before the single batch insert, so one
        // invalid domain throws before any row is written.
        saveIdorderBatchModel(idIdorderList);
        return idIdorderList;
    }
	
	
    @Override
    public void updateIdorderState(Integer idorderId, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException {
        if (null == idorderId) {
            return;
        }
        updateStateIdorderModel(idorderId, dataState,oldDataState,map);
    }
	
	@Override
	public void updateIdorderStateByCode(String tenantCode, String idorderCode, Integer dataState,
			Integer oldDataState, Map<String, Object> map) throws ApiException {
		if (StringUtils.isBlank(idorderCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
		updateStateIdorderModelByCode(tenantCode, idorderCode, dataState,oldDataState,map);
	}

    @Override
    public void updateIdorder(IdIdorderDomain idIdorderDomain) throws ApiException {
        String msg = checkIdorder(idIdorderDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE+".updateIdorder.checkIdorder",msg);
		}
        // The stored row is the target of the copy, and an unknown or null id raises
        // ".updateIdorder.null".
        IdIdorder oldIdIdorder =  getIdorderModelById(idIdorderDomain.getIdorderId()); 
        if(null == oldIdIdorder){
            throw new ApiException(SYS_CODE+".updateIdorder.null","数据为空");
        }
        IdIdorder idIdorder = makeIdorder(idIdorderDomain,oldIdIdorder);
        setIdorderUpdataDefault(idIdorder);
        updateIdorderModel(idIdorder);
    }
	
    @Override
    public IdIdorder getIdorder(Integer idorderId) {
        if (null == idorderId) {
            return null;
        }
        return getIdorderModelById(idorderId);
    }

    @Override
    public void deleteIdorder(Integer idorderId) throws ApiException {
        if (null == idorderId) {
            return;
        }
       deleteIdorderModel(idorderId);
    }

    @Override
    public QueryResult<IdIdorder> queryIdorderPage(Map<String, Object> map) {
        // List and count run with the same map, so the count covers all matching rows while the
        // list holds one page.
        List<IdIdorder> idIdorderList = queryIdorderModelPage(map);
        QueryResult<IdIdorder> queryResult = new QueryResult<IdIdorder>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countIdorder(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(idIdorderList);
        return queryResult;
    }

	@Override
	public IdIdorder getIdorderByCode(String tenantCode, String idorderCode) throws ApiException {
		if (StringUtils.isBlank(idorderCode)||StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String,Object> map =new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
		map.put("idorderCode", idorderCode);
        return  getIdorderModelByCode(map);
	}

	@Override
	public void deleteIdorderByCode(String tenantCode, String idorderCode) throws ApiException {
		if (StringUtils.isBlank(idorderCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String,Object> map =new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
		map.put("idorderCode", idorderCode);
       delIdorderModelByCode(map);
	}


    @Override
    public String saveSendIdorder(IdIdorder idIdorder) throws ApiException {
        if (null == idIdorder) {
            return "error";
        }
        // The stored row supplies the id, so updateIdorderModel below updates that row by primary
        // key.
        IdIdorder idorderByCode = getIdorderByCode(idIdorder.getTenantCode(), idIdorder.getIdorderCode());
        if (null == idorderByCode) {
            return "error";
        }
        idIdorder.setIdorderId(idorderByCode.getIdorderId());
        // the order as loaded (idorderOldtxt, JSON) is sent under its type's name (idorderType)
        Map<String, Object> order = JsonUtil.buildNormalBinder().getJsonToMap(idIdorder.getIdorderOldtxt(), String.class, Object.class);
        // Returns "error" when idorderOldtxt does not parse to a JSON object or idorderType is
        // blank; invoke relies on that type being set.
        if (null == order || StringUtils.isBlank(idIdorder.getIdorderType())) {
            return "error";
        }
        // For idorderType "X" and tenant "T", the body becomes {"tenantCode":"T","X":{...the
        // loaded fields...,"tenantCode":"T"}}.
        order.put("tenantCode", idIdorder.getTenantCode());
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", idIdorder.getTenantCode());
        map.put(idIdorder.getIdorderType(), order);
        // idorderNewtxt is written before the remote call, so the sent text is stored even when
        // the call fails.
        idIdorder.setIdorderNewtxt(JsonUtil.buildNormalBinder().toJson(order));
        updateIdorderModel(idIdorder);
        String res = invoke(idIdorder, map);
        if ("success".equals(res)) {
            // The 0-to-1 change only matches a row still in state 0; if none matches,
            // updateIdorderStateByCode throws even though the remote call succeeded.
            updateIdorderStateByCode(idIdorder.getTenantCode(), idIdorder.getIdorderCode(), 1, 0, null);
        }
        return res;
    }

    private String invoke(IdIdorder idIdorder,Map<String,Object> map) {
        // An empty map or null record gives null, which saveSendIdorder returns as is, leaving the
        // state unchanged.
        if (MapUtil.isEmpty(map) || null == idIdorder) {
            return null;
        }
        String paramStr="";
        // When dataParam differs from idorderType the parameters are built through SoaUtil from
        // dataParam and dataCom; when they match, the whole map is sent as JSON.
        if(!idIdorder.getIdorderType().equals(idIdorder.getDataParam())){
            paramStr = SoaUtil.makeParam(idIdorder.getDataParam(), idIdorder.getDataCom(),map);
        }else{
            paramStr=JsonUtil.buildNormalBinder().toJson(map);
        }

        Object obj = null;
        logger.error(SYS_CODE+".callService" + ".res", paramStr);
        try {
            // The call is routed by the "API" kind and the record's idorderApi code.
            obj = UddiUtil.invokeUrl("API",idIdorder.getIdorderApi(), paramStr, null);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".invoke" + ".idIdorder.API", e);
            // A failed remote call is logged and reported as "error", so the caller leaves the
            // record in state 0.
            return "error";
        }
        OutMessage outMessage = null;
        String res;
        // An OutMessage answer is unwrapped to its reObj text; an error flag or no reObj gives
        // "error". Any other answer must be a String, or the cast throws.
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
        // A reply equal to the record's dataFlag is treated as a failure.
        if (res.equals(idIdorder.getDataFlag())) {
            return "error";
        }
        // Only replies containing "{" are parsed; plain text that is not blank and not dataFlag
        // counts as success.
        if (res.indexOf("{") >= 0) {
            // 结果是json
            OcReorderDomain ocReorderDomain = (OcReorderDomain) JsonUtil.buildNormalBinder().getJsonToObject(res,OcReorderDomain.class);
            if (null == ocReorderDomain || ocReorderDomain.isError()) {
                logger.error(paramStr);
                return "error";
            }
            // A JSON reply with neither the error nor the success flag also falls through to
            // "success".
            if (ocReorderDomain.isSuccess()) {
                return  "success";
            }
        }

        return "success";
    }

    /**
     * Static, so the queue, its start row and the poll threads are shared by every instance of
     * this class.
     */
    private static SendService sendService = null;
    private static Object lock = new Object();
    // 懒加载发送服务，并启动轮询线程
    public static SendService getSendService() {
        // Creation and thread setup happen under one lock, so concurrent first callers build
        // exactly one service and register exactly 100 poll threads (SendService's pool); later calls return the shared
        // instance.
        synchronized (lock) {
            if (null == sendService) {

                sendService = new SendService((InternalRouter) SpringApplicationContextUtil.getBean("internalRouter"));
                // Adds 100 poll threads to the single shared service; the count is fixed, not
                // configurable.
                for (int i = 0; i < 100; i++) {
                    sendService.addPollPool(new SendPollThread(sendService));
                }
            }
            return sendService;
        }
    }

    @Override
    public void queryLoad() {

        // A load runs in the calling thread and returns only after every page of state-0 records
        // has been queued.
        loadDb();

    }
    // 分批加载待发送数据
    private void loadDb() {

        SendService thisSendService = null;
        try {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("dataState", 0);
            boolean boan = true;
            int startRow =0;
            QueryResult<IdIdorder> result =null;
            // The start row and page size come from the shared SendService on each pass rather
            // than being counted here.
            while (null != (thisSendService = getSendService()) && boan) {
                startRow=thisSendService.getStartRow();
                map.put("startRow", startRow);
                map.put("rows", thisSendService.getPage());
                result= queryIdorderPage(map);
                // A missing result, missing page tools or an empty page ends the loop.
                if (null == result || null == result.getPageTools() || null == result.getRows() || result.getRows().isEmpty()) {
                    boan = false;
                } else {
                    startRow =result.getPageTools().getRecordCountNo();
                    // Each page is handed to the service as one SendPutThread carrying that page's
                    // rows.
                    thisSendService.addPutPool(new SendPutThread(thisSendService,result.getRows()));
                    // A short page is the last one: with a page size of 50, a page of 50 rows goes
                    // on to the next pass, while a page of 30 is queued and ends the loop.
                    if (result.getRows().size() != thisSendService.getPage()) {
                        boan = false;
                    }
                }
                // Waits three seconds between pages, including after the last page.
                Thread.sleep(3000);
            }// while end
            // The start row is reset after the loop, so the next queryLoad reads from the start
            // again.
            getSendService().initStartRow();
        } catch (Exception e) {
            // Any failure, including an interrupt during the sleep, is rethrown as ApiException;
            // the reset above is then skipped.
            throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
        }
    }
}
