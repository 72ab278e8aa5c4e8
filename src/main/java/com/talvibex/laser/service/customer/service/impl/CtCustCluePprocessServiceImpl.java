/*
 * Stores, reads and changes customer clue process plan records through an injected mapper, and
 * hands out one shared clue engine service. Public methods check the input, copy properties
 * between the domain object and the model, fill default values (state 0, timestamps from the
 * database clock, a UUID code) and then call one mapper method. Failed writes become ApiException,
 * while failed reads are logged and return null or zero. Updates and deletes by id or code also
 * throw unless exactly one row changed. A static accessor builds the ProcessesService once from
 * the Spring context and adds poll threads to it on every call.
 */
package com.talvibex.laser.service.customer.service.impl;

import com.talvibex.laser.service.customer.dao.CtCustCluePprocessMapper;
import com.talvibex.laser.service.customer.domain.CtCustCluePprocessDomain;
import com.talvibex.laser.service.customer.domain.CtCustCluePprocessReDomain;
import com.talvibex.laser.service.customer.engine.ProcessesPollThread;
import com.talvibex.laser.service.customer.engine.ProcessesService;
import com.talvibex.laser.service.customer.model.CtCustCluePprocess;
import com.talvibex.laser.service.customer.service.CtCustCluePprocessService;
import com.talvibex.laser.service.customer.service.CtCustclueService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 客户线索流程方案接口服务
 * CtCustCluePprocessServiceImpl
 */
public class CtCustCluePprocessServiceImpl extends BaseServiceImpl implements CtCustCluePprocessService {

    /**
     * Prefix for every log key and ApiException code in this class, so an error code such as
     * "ct.CtCustCluePprocessServiceImpl.deleteCtCustCluePprocessModel.num" names both the class
     * and the step that failed.
     */
    private static final String SYS_CODE = "ct.CtCustCluePprocessServiceImpl";
    
    /**
     * Set through the setter below before any data method runs; every helper uses it without a
     * null check.
     */
    private CtCustCluePprocessMapper ctCustCluePprocessMapper;

    public void setCtCustCluePprocessMapper(CtCustCluePprocessMapper ctCustCluePprocessMapper) {
        this.ctCustCluePprocessMapper = ctCustCluePprocessMapper;
    }
    //单例获取线索引擎服务，每次获取时向其加入轮询线程
    private  static final Object lock=new Object();//定一个 锁
    /**
     * Shared by all instances of the class; getProcessesService is the only method here that
     * assigns it, and it does so under the lock.
     */
    public static ProcessesService processesService;
    /**
     * On the first call it builds the service around the ctCustclueService bean looked up from the
     * Spring context. Every call, including the first, then adds 50 new poll threads bound to that
     * same service, so three calls register 150 threads in total.
     */
    public static ProcessesService getProcessesService() {
		synchronized(lock) {
			if(null == processesService) {			
				 processesService=new ProcessesService(
						  (CtCustclueService) SpringApplicationContextUtil.getBean("ctCustclueService")
						   );			
			}
			// The loop stays inside the synchronized block, so creating the service and adding
			// threads cannot interleave with another caller doing the same.
			for(int i=0;i<50;i++) {
				processesService.addPollPool(new ProcessesPollThread(processesService));
			}
		}
		 
		return processesService;
	}
    /**
     * The time comes from the database, not the JVM clock. If the query throws, the error is
     * logged and null is returned, so callers can end up writing null timestamps.
     */
    private Date getSysDate() {
        try {
            return this.ctCustCluePprocessMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns "" when the domain is valid, "参数为空" when it is null, and otherwise the accumulated
     * messages, each ending in ';'. Callers treat any non-blank result as a failure. Only
     * tenantCode is checked.
     */
    private String checkCtCustCluePprocess(CtCustCluePprocessDomain ctCustCluePprocessDomain) {
        String err = "";
        if (null == ctCustCluePprocessDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(ctCustCluePprocessDomain.getTenantCode())) {
            err = err + "TenantCode为空;";
        }
        return err;
    }

    /**
     * Prepares a model for insert. dataState becomes 0 only if it is unset, gmtCreate is set only
     * if missing, gmtModified is always overwritten, and a blank code is replaced with a UUID
     * string.
     */
    private void setCtCustCluePprocessDefault(CtCustCluePprocess ctCustCluePprocess) {
        if (null == ctCustCluePprocess) {
            return;
        }
        if (null == ctCustCluePprocess.getDataState()) {
            ctCustCluePprocess.setDataState(0);
        }
        // The database time is fetched once, so a new record gets identical gmtCreate and
        // gmtModified values.
        Date sysDate = this.getSysDate();
        if (null == ctCustCluePprocess.getGmtCreate()) {
            ctCustCluePprocess.setGmtCreate(sysDate);
        }
        ctCustCluePprocess.setGmtModified(sysDate);

        if (StringUtils.isBlank(ctCustCluePprocess.getCustcluePprocessCode())) {
          ctCustCluePprocess.setCustcluePprocessCode(createUUIDString());
        }
    }

    /**
     * Returns the mapper's max code, or 0 if the query throws. A null from the mapper fails on
     * unboxing inside the try, so it also yields 0.
     */
    private int getCtCustCluePprocessMaxCode() {
        int maxCode = 0;
        try {
            return this.ctCustCluePprocessMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCtCustCluePprocessMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Only the modification time is refreshed on update. gmtCreate and dataState keep whatever
     * values the model already holds.
     */
    private void setCtCustCluePprocessUpdataDefault(CtCustCluePprocess ctCustCluePprocess) {
        if (null == ctCustCluePprocess) {
            return;
        }
        ctCustCluePprocess.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is a silent no-op. Any mapper exception is wrapped with the ".ex" code.
     */
    private void saveCtCustCluePprocessModel(CtCustCluePprocess ctCustCluePprocess) throws ApiException {
        if (null == ctCustCluePprocess) {
            return;
        }
        try {
            this.ctCustCluePprocessMapper.insert(ctCustCluePprocess);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveCtCustCluePprocessModel.ex", e);
        }
    }

    /**
     * A null or empty list is a no-op. Otherwise the whole list is written with a single
     * insertBatch call.
     */
    private void saveCtCustCluePprocessBatchModel(List<CtCustCluePprocess> ctCustCluePprocessList) throws ApiException {
       if (null == ctCustCluePprocessList || ctCustCluePprocessList.isEmpty()) {
            return;
       }
       try {
            this.ctCustCluePprocessMapper.insertBatch(ctCustCluePprocessList);
       } catch (Exception e) {
           throw new ApiException(SYS_CODE + ".saveCtCustCluePprocessBatchModel.ex", e);
       }
    }

    /**
     * A missing record and a query failure both come back as null, so callers cannot tell them
     * apart.
     */
    private CtCustCluePprocess getCtCustCluePprocessModelById(Integer custcluePprocessId) {
        if (null == custcluePprocessId) {
            return null;
        }
        try {
            return this.ctCustCluePprocessMapper.selectByPrimaryKey(custcluePprocessId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCtCustCluePprocessModelById", e);
            return null;
        }
    }

    /**
     * The map must hold the tenant and code keys the mapper reads. An empty or null map returns
     * null without querying.
     */
    private CtCustCluePprocess getCtCustCluePprocessModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.ctCustCluePprocessMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCtCustCluePprocessModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted. Zero rows (no match) or several rows both throw the ".num"
     * code.
     */
    private void delCtCustCluePprocessModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num=0;
        try {
            num =  this.ctCustCluePprocessMapper.delByCode(map);
        } catch (Exception e) {
           throw new ApiException(SYS_CODE + ".delCtCustCluePprocessModelByCode.ex",e);
        }
        if(1!=num){
   		throw new ApiException(SYS_CODE + ".delCtCustCluePprocessModelByCode.num");
   	}
    }

    /**
     * Same one-row rule as the delete by code: a missing id in the table raises ".num" instead of
     * passing quietly.
     */
    private void deleteCtCustCluePprocessModel(Integer custcluePprocessId) throws ApiException {
        if (null == custcluePprocessId) {
           return;
        }
        int num=0;
        try {
            num =  this.ctCustCluePprocessMapper.deleteByPrimaryKey(custcluePprocessId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteCtCustCluePprocessModel.ex", e);
        }
        if(1!=num){
    		throw new ApiException(SYS_CODE + ".deleteCtCustCluePprocessModel.num");
    	}
    }

    /**
     * Writes the whole model by primary key and throws unless exactly one row was updated.
     */
    private void updateCtCustCluePprocessModel(CtCustCluePprocess ctCustCluePprocess) throws ApiException {
        if (null == ctCustCluePprocess) {
            return;
        }
        int num=0;
        try {
            num = this.ctCustCluePprocessMapper.updateByPrimaryKey(ctCustCluePprocess);
        } catch (Exception e) {
           throw new ApiException(SYS_CODE + ".updateCtCustCluePprocessModel.ex", e);
        }
        if(1!=num){
    		throw new ApiException(SYS_CODE + ".updateCtCustCluePprocessModel.num");
    	}

    }

    /**
     * Builds the parameter map from the id, the new state and the expected old state, then copies
     * in expmap. Because putAll runs last, an expmap key named like one of these three replaces
     * its value. Unlike the other writes, any positive row count is accepted.
     */
    private void updateStateCtCustCluePprocessModel(Integer custcluePprocessId,  Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (null == custcluePprocessId || null == dataState) {
            return;
        }
        Map<String, Object> paramap = new HashMap<>();
		paramap.put("custcluePprocessId", custcluePprocessId);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
         	paramap.putAll(expmap);
        }
        int num=0;
        try {
            num = this.ctCustCluePprocessMapper.updateStateByPrimaryKey(paramap);
       } catch (Exception e) {
           throw new ApiException(SYS_CODE + ".updateStateCtCustCluePprocessModel.ex", e);
       }
       if(num<=0){
   		throw new ApiException(SYS_CODE + ".updateStateCtCustCluePprocessModel.null");
   	}
    }

    /**
     * Same as the id-based state change but keyed by tenantCode and code. A blank tenantCode is
     * not rejected here; the public wrapper filters it.
     */
    private void updateStateCtCustCluePprocessModelByCode(String tenantCode,String  custcluePprocessCode,Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank( custcluePprocessCode) || null == dataState) {
        	return;
        }
        Map<String, Object> paramap = new HashMap<>();
        paramap.put("tenantCode", tenantCode);
		paramap.put("custcluePprocessCode", custcluePprocessCode);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
       if (null != expmap && !expmap.isEmpty()) {
        	paramap.putAll(expmap);
       }
       int num=0;
       try {
           num = this.ctCustCluePprocessMapper.updateStateByCode(paramap);
       } catch (Exception e) {
           throw new ApiException(SYS_CODE + ".updateStateCtCustCluePprocessModelByCode.ex", e);
       }
       if(num<=0){
   		throw new ApiException(SYS_CODE + ".updateStateCtCustCluePprocessModelByCode.null");
   	}
    }

    /**
     * Copies every property of the domain onto the given model, or onto a new one when none is
     * passed. Update passes the freshly loaded record as the target. If the copy throws, the error
     * is logged and null is returned.
     */
    private CtCustCluePprocess makeCtCustCluePprocess(CtCustCluePprocessDomain ctCustCluePprocessDomain,CtCustCluePprocess ctCustCluePprocess) {
        if (null == ctCustCluePprocessDomain) {
            return null;
        }
        if(null == ctCustCluePprocess){
            ctCustCluePprocess = new CtCustCluePprocess();
        }
        try {
            BeanUtils.copyAllPropertys(ctCustCluePprocess,ctCustCluePprocessDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeCtCustCluePprocess", e);
            return null;
        }
        return ctCustCluePprocess;
    }

    /**
     * Builds a fresh return domain from the model by property copy, and returns null if the model
     * is null or the copy fails.
     */
    private CtCustCluePprocessReDomain makeCtCustCluePprocessReDomain(CtCustCluePprocess ctCustCluePprocess) {
        if (null == ctCustCluePprocess) {
            return null;
        }
        CtCustCluePprocessReDomain reCtCustCluePprocessDomain = new CtCustCluePprocessReDomain();
        try {
            BeanUtils.copyAllPropertys(reCtCustCluePprocessDomain,ctCustCluePprocess);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeCtCustCluePprocessReDomain", e);
            return null;
        }
        return reCtCustCluePprocessDomain;
    }

    /**
     * The caller's map reaches the mapper unchanged, so its filter entries alone decide the rows.
     * A failure returns null rather than an empty list.
     */
    private List<CtCustCluePprocess> queryCtCustCluePprocessModelPage(Map<String, Object> map) {
        try {
            return this.ctCustCluePprocessMapper.query(map);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".queryCtCustCluePprocessModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when counting fails, which the page result cannot tell apart from a real empty
     * set.
     */
    private int countCtCustCluePprocess(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.ctCustCluePprocessMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countCtCustCluePprocess", e);
        }
        return count;
    }
    /**
     * Checks the domain, converts it, applies defaults, then writes the final code back into the
     * caller's domain. The caller's object therefore carries the code that will be inserted,
     * whether it was supplied or generated.
     */
    private CtCustCluePprocess createCtCustCluePprocess(CtCustCluePprocessDomain ctCustCluePprocessDomain) {
        String errMsg = this.checkCtCustCluePprocess(ctCustCluePprocessDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".saveCtCustCluePprocess.checkCtCustCluePprocess", errMsg);
        }
        CtCustCluePprocess ctCustCluePprocess = this.makeCtCustCluePprocess(ctCustCluePprocessDomain, null);
        this.setCtCustCluePprocessDefault(ctCustCluePprocess);
        ctCustCluePprocessDomain.setCustcluePprocessCode(ctCustCluePprocess.getCustcluePprocessCode());
        return ctCustCluePprocess;

    }
    @Override
    public String saveCtCustCluePprocess(CtCustCluePprocessDomain ctCustCluePprocessDomain) throws ApiException {
        // The returned code is the one set by createCtCustCluePprocess, either supplied or a
        // generated UUID.
        CtCustCluePprocess ctCustCluePprocess = this.createCtCustCluePprocess(ctCustCluePprocessDomain);
        this.saveCtCustCluePprocessModel(ctCustCluePprocess);
        return ctCustCluePprocess.getCustcluePprocessCode();
    }

    /**
     * Every domain is checked and converted before anything is written. One invalid entry
     * therefore throws before the batch insert, and nothing is stored. Only the code of the last
     * element is returned: for three items, the third item's code.
     */
    @Override
    public String saveCtCustCluePprocessBatch(List<CtCustCluePprocessDomain> ctCustCluePprocessDomainList) throws ApiException {
        if (null == ctCustCluePprocessDomainList || ctCustCluePprocessDomainList.isEmpty()) {
            return null;
        }
        List<CtCustCluePprocess> ctCustCluePprocessList = new ArrayList<>();
        String code = "";
        for (CtCustCluePprocessDomain ctCustCluePprocessDomain : ctCustCluePprocessDomainList) {
            CtCustCluePprocess ctCustCluePprocess = this.createCtCustCluePprocess(ctCustCluePprocessDomain);
            code = ctCustCluePprocess.getCustcluePprocessCode();
            ctCustCluePprocessList.add(ctCustCluePprocess);
        }
        this.saveCtCustCluePprocessBatchModel(ctCustCluePprocessList);
        return code;
    }

    /**
     * A null id returns silently. A null dataState is dropped silently inside the helper.
     */
    @Override
    public void updateCtCustCluePprocessState(Integer custcluePprocessId,  Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
        if (null == custcluePprocessId) {
            return;
        }
        this.updateStateCtCustCluePprocessModel(custcluePprocessId, dataState,oldDataState,map);
    }

    /**
     * A blank tenantCode or code returns without error, so nothing is updated and the caller is
     * not told.
     */
    @Override
    public void updateCtCustCluePprocessStateByCode(String tenantCode,String  custcluePprocessCode, Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(custcluePprocessCode)|| StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateCtCustCluePprocessModelByCode(tenantCode,custcluePprocessCode, dataState, oldDataState,map);
    }

    /**
     * Checks the domain, loads the current row by the domain's id, and throws "数据为空" if it is
     * missing or could not be read. It then overlays the domain onto that row, refreshes
     * gmtModified and requires exactly one updated row.
     */
    @Override
    public void updateCtCustCluePprocess(CtCustCluePprocessDomain ctCustCluePprocessDomain) throws ApiException {
        String errMsg = this.checkCtCustCluePprocess(ctCustCluePprocessDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE+".updateCtCustCluePprocess.checkCtCustCluePprocess", errMsg);
        }
        CtCustCluePprocess oldCtCustCluePprocess = this.getCtCustCluePprocessModelById(ctCustCluePprocessDomain.getCustcluePprocessId());
        if(null == oldCtCustCluePprocess){
            throw new ApiException(SYS_CODE+".updateCtCustCluePprocess.null", "数据为空");
        }
        CtCustCluePprocess ctCustCluePprocess = this.makeCtCustCluePprocess(ctCustCluePprocessDomain, oldCtCustCluePprocess);
        this.setCtCustCluePprocessUpdataDefault(ctCustCluePprocess);
        this.updateCtCustCluePprocessModel(ctCustCluePprocess);
    }

    /**
     * A null id short-circuits to null. Otherwise a query failure is logged by the helper and also
     * returns null.
     */
    @Override
    public CtCustCluePprocess getCtCustCluePprocess(Integer custcluePprocessId) {
        if(null == custcluePprocessId){
            return null;
        }
        return this.getCtCustCluePprocessModelById(custcluePprocessId);
    }

    /**
     * A null id is ignored. Otherwise exactly one row must be deleted.
     */
    @Override
    public void deleteCtCustCluePprocess(Integer custcluePprocessId) throws ApiException {
        if(null == custcluePprocessId){
            return;
        }
        this.deleteCtCustCluePprocessModel(custcluePprocessId);
    }

    /**
     * The list and the count come from two separate queries over the same map, and each falls back
     * on its own (null list, 0 count). PageTools receives only the record count here.
     */
    @Override
    public QueryResult<CtCustCluePprocess> queryCtCustCluePprocessPage(Map<String, Object> map) {
        List<CtCustCluePprocess> list = this.queryCtCustCluePprocessModelPage(map);
        QueryResult<CtCustCluePprocess> result = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countCtCustCluePprocess(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Both tenantCode and code must be non-blank. They are passed as the "tenantCode" and
     * "custcluePprocessCode" map keys.
     */
    @Override
    public CtCustCluePprocess getCtCustCluePprocessByCode(String tenantCode,String custcluePprocessCode) throws ApiException {
        if(StringUtils.isBlank(custcluePprocessCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("custcluePprocessCode", custcluePprocessCode);
        return this.getCtCustCluePprocessModelByCode(map);
    }

    /**
     * Blank arguments return silently. Otherwise a delete that does not remove exactly one row
     * throws ApiException.
     */
    @Override
    public void deleteCtCustCluePprocessByCode(String tenantCode,String custcluePprocessCode) throws ApiException {
        if(StringUtils.isBlank(custcluePprocessCode)|| StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("custcluePprocessCode", custcluePprocessCode);
        this.delCtCustCluePprocessModelByCode(map);
    }


}
