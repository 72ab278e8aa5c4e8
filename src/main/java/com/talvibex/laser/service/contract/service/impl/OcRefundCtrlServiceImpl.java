/*
 * Stores and updates refund control records through a mapper, and feeds unprocessed records to a
 * background pipeline. The public CRUD methods validate input, build a model by copying properties
 * from a domain object, fill defaults using the database clock, and then call private helpers that
 * wrap single mapper calls. The write helpers raise ApiException when the mapper fails or returns
 * an unexpected row count; the read helpers log the error and return null or zero instead.
 * loadRefundCtrlProcess reads records with dataState 0 page by page, oldest first, and passes each
 * page to a put thread on one RefundEsService that every instance shares through a static field
 * and lock.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.OcRefundCtrlMapper;
import com.talvibex.laser.service.contract.domain.OcRefundCtrlCflowDomain;
import com.talvibex.laser.service.contract.domain.OcRefundCtrlDomain;
import com.talvibex.laser.service.contract.model.OcRefundCtrl;
import com.talvibex.laser.service.contract.refundes.RefundEsPollThread;
import com.talvibex.laser.service.contract.refundes.RefundEsPutThread;
import com.talvibex.laser.service.contract.refundes.RefundEsService;
import com.talvibex.laser.service.contract.service.OcRefundCtrlService;
import com.talvibex.laser.service.contract.service.OcRefundEngineService;
import com.talvibex.laser.service.contract.service.OcRefundService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcRefundCtrlServiceImpl extends BaseServiceImpl implements OcRefundCtrlService {
    /**
     * Prefix for every log message and ApiException code raised here, followed by the method name
     * and an optional suffix such as ".ex" or ".num".
     */
    private static final String SYS_CODE = "oc.CONTRACT.OcRefundCtrlServiceImpl";

	/**
	 * Set through the setter below and used by every data method, so it must be injected before
	 * any of them runs.
	 */
	private OcRefundCtrlMapper ocRefundCtrlMapper;
	public void setOcRefundCtrlMapper(OcRefundCtrlMapper ocRefundCtrlMapper) {
		this.ocRefundCtrlMapper = ocRefundCtrlMapper;
	}
    /**
     * Created lazily inside getRefundEsService and never replaced, so every instance of this class
     * pushes work into the same service and its thread pools.
     */
    private static RefundEsService refundEsService;
    private static Object lock = new Object();
    
    /**
     * Takes the time from the database, not the JVM clock, so timestamps follow the server. On
     * failure it logs and returns null, which can leave gmtCreate or gmtModified null.
     */
    private Date getSysDate() {
    	try {
    		return this.ocRefundCtrlMapper.selectSysDate();
    	} catch (Exception e) {
    		this.logger.error(SYS_CODE + ".getSysDate", e);
    		return null;
    	}
    }

    /**
     * Returns an empty string when the input is valid, otherwise the error text; callers throw
     * when the result is not blank. A null domain returns a fixed message at once, while field
     * errors are joined with ";" so more checks can add to the same text.
     */
    private String checkRefundCtrl(OcRefundCtrlDomain ocRefundCtrlDomain) {
        String rest = "";
        if (null == ocRefundCtrlDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(ocRefundCtrlDomain.getTenantCode())) {
            rest += "TenantCode为空;";
        }
        return rest;
    }

    /**
     * Fills only what the caller left empty: dataState becomes 0, gmtCreate the database time, and
     * a blank refundCtrlSeqno a new UUID. gmtModified is always overwritten. getSysDate runs twice
     * here, so gmtCreate and gmtModified come from two separate queries.
     */
    private void setRefundCtrlDefault(OcRefundCtrl ocRefundCtrl) {
        if (null == ocRefundCtrl) {
            return;
        }
        if (null == ocRefundCtrl.getDataState()) {
            ocRefundCtrl.setDataState(0);
        }
        if (null == ocRefundCtrl.getGmtCreate()) {
            ocRefundCtrl.setGmtCreate(this.getSysDate());
        }
        ocRefundCtrl.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(ocRefundCtrl.getRefundCtrlSeqno())) {     
        	ocRefundCtrl.setRefundCtrlSeqno(createUUIDString());
        }
    }
    
    /**
     * Returns 0 when the mapper throws, so a failure looks the same as a real maximum of 0.
     */
    private int getRefundCtrlMaxCode() {
        int i = 0;
        try {
            i = this.ocRefundCtrlMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getRefundCtrlMaxCode", e);
        }
        return i;
    }
    
    private void setRefundCtrlUpdataDefault(OcRefundCtrl ocRefundCtrl) {
        if (null == ocRefundCtrl) {
            return;
        }
        ocRefundCtrl.setGmtModified(this.getSysDate());
    }
        
    /**
     * A null model is skipped silently; any mapper exception is raised as an ApiException with a
     * ".ex" code.
     */
    private void saveRefundCtrlModel(OcRefundCtrl ocRefundCtrl) throws ApiException {
        if (null == ocRefundCtrl) {
            return;
        }
        try {
            this.ocRefundCtrlMapper.insert(ocRefundCtrl);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveRefundCtrlModel.ex", e);
        }
    }
    
    /**
     * Returns null for a null id, a missing row, or a mapper error, so callers cannot tell these
     * cases apart.
     */
    private OcRefundCtrl getRefundCtrlModelById(Integer refundCtrlId) {
        if (null == refundCtrlId) {
            return null;
        }
        OcRefundCtrl ocRefundCtrl = null;
        try {
            ocRefundCtrl = this.ocRefundCtrlMapper.selectByPrimaryKey(refundCtrlId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getRefundCtrlModelById", e);
        }
        return ocRefundCtrl;
    }
    
    /**
     * A null or empty map returns null before the mapper is called, so a lookup never runs without
     * any filter.
     */
    public OcRefundCtrl getRefundCtrlModelByCode(Map<String, Object> map) {
	    	if(null == map || map.isEmpty()){
	    		return null;
	    	}
	    	OcRefundCtrl ocRefundCtrl = null;
	    	try {
	    		ocRefundCtrl = this.ocRefundCtrlMapper.getByCode(map);
	    	} catch (Exception e) {
	    		this.logger.error(SYS_CODE + ".getRefundCtrlModelByCode", e);
	    	}
	    	return ocRefundCtrl;
    }
    
    /**
     * Exactly one row must be deleted. A count of 0 or more than 1 raises ".num", and this happens
     * after the delete statement has already run.
     */
    public void delRefundCtrlModelByCode(Map<String, Object> map) {
	    	if(null == map || map.isEmpty()){
	    		return ;
	    	}
	    	int i = 0;
	    	try {
	    		i = this.ocRefundCtrlMapper.delByCode(map);
	    	} catch (Exception e) {
	    		throw new ApiException(SYS_CODE + ".delRefundCtrlModelByCode.ex", e);
	    	}
	    	if (1 != i) {
	    		throw new ApiException(SYS_CODE + ".delRefundCtrlModelByCode.num");
	    	}
    }
    
    /**
     * Deletes by primary key. A null id is ignored; a mapper error raises ".ex", and any count
     * other than 1 raises ".num".
     */
    private void deleteRefundCtrlModel(Integer refundCtrlId) throws ApiException {
        if (null == refundCtrlId) {
            return;
        }
        int i = 0;
        try {
            i = this.ocRefundCtrlMapper.deleteByPrimaryKey(refundCtrlId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteRefundCtrlModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteRefundCtrlModel.num");
        }
    }    
    
    /**
     * The model must carry the primary key of an existing row. Any affected-row count other than
     * exactly 1 raises ".num".
     */
    private void updateRefundCtrlModel(OcRefundCtrl ocRefundCtrl) throws ApiException {
        if (null == ocRefundCtrl) {
            return;
        }
        int i = 0;
        try {
            i = this.ocRefundCtrlMapper.updateByPrimaryKeySelective(ocRefundCtrl);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateRefundCtrlModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateRefundCtrlModel.num");
        }
    }    
    
    /**
     * Sends the new and the expected old state together so the mapper can make a conditional state
     * change. Unlike the other updates, any positive count is accepted and only 0 raises ".null".
     * A null id or null dataState is skipped without error.
     */
    private void updateStateRefundCtrlModel(Integer refundCtrlId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == refundCtrlId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("refundCtrlId", refundCtrlId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        
        int i = 0;
        try {
            i = this.ocRefundCtrlMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateRefundCtrlModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateRefundCtrlModel.null");
        }
    }
    
    /**
     * Works like updateStateRefundCtrlModel but selects rows by refundCode and tenantCode. A blank
     * key or null dataState returns silently.
     */
    private void updateUStateByBillCodeModel(String refundCode,String tenantCode,Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(refundCode) || StringUtils.isBlank(tenantCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("refundCode", refundCode);
        map.put("tenantCode", tenantCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        
        int i = 0;
        try {
            i = this.ocRefundCtrlMapper.updateUStateByBillCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateUStateByBillCodeModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateUStateByBillCodeModel.null");
        }
    }
    
    /**
     * When an existing model is given, properties from the domain are copied over it in place. A
     * copy failure is raised as an ApiException.
     */
    private OcRefundCtrl makeRefundCtrl(OcRefundCtrlDomain ocRefundCtrlDomain, OcRefundCtrl ocRefundCtrl) {
        if (null == ocRefundCtrlDomain) {
            return null;
        }
        if (null == ocRefundCtrl) {
            ocRefundCtrl = new OcRefundCtrl();
        }
        try {
            BeanUtils.copyAllPropertys(ocRefundCtrl, ocRefundCtrlDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeRefundCtrl", e);
            throw new ApiException(SYS_CODE + ".makeRefundCtrl.ex", e);
        }
        return ocRefundCtrl;
    }
    
    /**
     * Returns null on a mapper error rather than an empty list, so callers must check for null
     * before reading the result.
     */
    private List<OcRefundCtrl> queryRefundCtrlModelPage(Map<String, Object> map) {
        List<OcRefundCtrl> list = null;
        try {
            list = this.ocRefundCtrlMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryRefundCtrlModel", e);
            return null;
        }
        return list;
    }

    /**
     * Returns 0 on a mapper error, which hides the failure from paging callers.
     */
    private int countRefundCtrl(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.ocRefundCtrlMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countRefundCtrl", e);
        }
        return i;
    }

    /**
     * Validates first, then builds a new model, fills defaults, and inserts it. It returns
     * refundCtrlSeqno, which is the caller's value or the UUID created in setRefundCtrlDefault.
     */
    @Override
    public String saveRefundCtrl(OcRefundCtrlDomain ocRefundCtrlDomain) throws ApiException {
        String checkRefundCtrl = this.checkRefundCtrl(ocRefundCtrlDomain);
        if (StringUtils.isNotBlank(checkRefundCtrl)) {
			throw new ApiException(SYS_CODE + ".saveRefundCtrl.checkRefundCtrl", checkRefundCtrl);
		}
        OcRefundCtrl ocRefundCtrl = this.makeRefundCtrl(ocRefundCtrlDomain, null);
        this.setRefundCtrlDefault(ocRefundCtrl);
        this.saveRefundCtrlModel(ocRefundCtrl);
        return ocRefundCtrl.getRefundCtrlSeqno();
    }

    @Override
    public void updateRefundCtrlState(Integer refundCtrlId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateRefundCtrlModel(refundCtrlId, dataState, oldDataState);
    }

    @Override
    public void updateRefundCtrl(OcRefundCtrlDomain ocRefundCtrlDomain) throws ApiException {
        String checkRefundCtrl = this.checkRefundCtrl(ocRefundCtrlDomain);
        if (StringUtils.isNotBlank(checkRefundCtrl)) {
			throw new ApiException(SYS_CODE + ".updateRefundCtrl.checkRefundCtrl", checkRefundCtrl);
		}
       
        // refundCtrlId must point to an existing row. The stored row is loaded and the domain's
        // properties are copied over it, so values the copy leaves alone keep what the database
        // had.
        OcRefundCtrl oldOcRefundCtrl = this.getRefundCtrlModelById(ocRefundCtrlDomain.getRefundCtrlId());
        if (null == oldOcRefundCtrl) {
            throw new ApiException(SYS_CODE + ".updateRefundCtrl.null", "数据为空");
        }
        OcRefundCtrl ocRefundCtrl = this.makeRefundCtrl(ocRefundCtrlDomain, oldOcRefundCtrl);
        this.setRefundCtrlUpdataDefault(ocRefundCtrl);
        this.updateRefundCtrlModel(ocRefundCtrl);
    }

    @Override
    public OcRefundCtrl getRefundCtrl(Integer refundCtrlId) {
        return this.getRefundCtrlModelById(refundCtrlId);
    }


    @Override
    public void deleteRefundCtrl(Integer refundCtrlId) throws ApiException {
        this.deleteRefundCtrlModel(refundCtrlId);
    }

  

	/**
	 * The list and the count use the same map. If either query fails, the result can hold a null
	 * list or a record count of 0 without raising any error.
	 */
	@Override
	public QueryResult<OcRefundCtrl> queryRefundCtrlPage(Map<String, Object> map) {
		  List<OcRefundCtrl> list = this.queryRefundCtrlModelPage(map);
	        QueryResult<OcRefundCtrl> result = new QueryResult<OcRefundCtrl>();
	        PageTools pageTools = new PageTools();
	        pageTools.setRecordCount(this.countRefundCtrl(map));
	        result.setPageTools(pageTools);
	        result.setList(list);
	        return result;

	}

	@Override
	public OcRefundCtrl getRefundCtrlByCode(Map<String, Object> map) {
		return this.getRefundCtrlModelByCode(map);
	}

    /**
     * Returns only the first match. The map has no startRow or rows keys, so every matching row is
     * fetched before one is picked.
     */
    @Override
    public OcRefundCtrl getRefundCtrlByRefundCode(String refundCode, String tenantCode) {
        if(StringUtils.isBlank(refundCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("refundCode", refundCode);
        map.put("tenantCode", tenantCode);
        List<OcRefundCtrl> list = this.queryRefundCtrlModelPage(map);
        if(null !=list && !list.isEmpty()){
            return list.get(0);
        }
        return null;
    }

    @Override
    public void delRefundCtrlByCode(Map<String, Object> map) throws ApiException {
        this.delRefundCtrlModelByCode(map);
    }

    /**
     * Finds the record by refundCtrlSeqno and tenantCode. The three recflow fields are always
     * copied, null values included, while dataState changes only when one is supplied. The update
     * must affect exactly one row.
     */
    @Override
    public void updateRefundCtrlCflow(OcRefundCtrlCflowDomain ocRefundCtrlCflowDomain) {
    	 if (null == ocRefundCtrlCflowDomain) {
             throw new ApiException(SYS_CODE + ".updateRefundCtrlRecflow.null", "参数为空");
         }
    	 Map<String, Object> map = new HashMap<String, Object>();
    	 map.put("refundCtrlSeqno", ocRefundCtrlCflowDomain.getRefundCtrlSeqno());
    	 map.put("tenantCode", ocRefundCtrlCflowDomain.getTenantCode());
    	 OcRefundCtrl ocRefundCtrl = this.getRefundCtrlModelByCode(map);
    	 if(null == ocRefundCtrl){
    		 throw new ApiException(SYS_CODE + ".updateRefundCtrlRecflow.modelnull", map.toString());
    	 }
    	 ocRefundCtrl.setRecflowCode(ocRefundCtrlCflowDomain.getRecflowCode());
    	 ocRefundCtrl.setRecflowNodeCode(ocRefundCtrlCflowDomain.getRecflowNodeCode());
    	 ocRefundCtrl.setRecflowPprocessCode(ocRefundCtrlCflowDomain.getRecflowPprocessCode());
    	 if(null !=ocRefundCtrlCflowDomain.getDataState()){
    		 ocRefundCtrl.setDataState(ocRefundCtrlCflowDomain.getDataState());
    	 }
    	 updateRefundCtrlModel(ocRefundCtrl);
    }
   
	@Override
	public void updateRefundCtrluStateByRefundCode(String refundCode, String tenantCode, Integer dataState,
			Integer oldDataState) {
		
		this.updateUStateByBillCodeModel(refundCode, tenantCode, dataState, oldDataState);
	}
    
	
	/**
	 * Locks on every call. On the first call it builds the service around the
	 * ocRefundEngineService bean from the Spring context and registers 20 poll threads, so the
	 * threads are added only once per class loader.
	 */
	public static RefundEsService getRefundEsService() {
		synchronized (lock) {
            if (null == refundEsService) {
            	refundEsService = new RefundEsService(
                        (OcRefundEngineService) SpringApplicationContextUtil.getBean("ocRefundEngineService"));
                for (int i = 0; i<20; i++) {
                	refundEsService.addPollPool(new RefundEsPollThread(refundEsService));
                }
            }
            return refundEsService;
        }
	}
	
	@Override
	public void loadRefundCtrlProcess() {
		loadDb();
	}
	/**
   	 * 分页加载待处理的退款控制数据
   	 */
   	private void loadDb() {
   		try {
   			Map<String, Object> params = new HashMap<String, Object>();
   			// State 0 is the default set on insert, so this picks up records that no flow has
   			// moved yet. Oldest records come first because of the GMT_CREATE ascending order.
   			params.put("dataState", "0");
   			params.put("order", true);
   			params.put("orderStr", "GMT_CREATE asc");
   			QueryResult<OcRefundCtrl> queryResult = null;
   			boolean hasNext = true;
   			int startRow = 0;
   			while (hasNext) {
   				startRow = getRefundEsService().getStartRow();
   				params.put("startRow", startRow);
   				params.put("rows", getRefundEsService().getPage());
   				queryResult = queryRefundCtrlPage(params);
   				if (null != queryResult && null != queryResult.getPageTools() && null != queryResult.getRows() && !queryResult.getRows().isEmpty()) {
   					startRow = queryResult.getPageTools().getRecordCountNo();
   					// The ocRefundService bean is fetched from the Spring context for each page,
   					// and that page's rows go to a new put thread.
   					getRefundEsService().addPutPool(new RefundEsPutThread(getRefundEsService(),
                               (OcRefundService) SpringApplicationContextUtil.getBean("ocRefundService"), queryResult.getRows()));
   					// A page shorter than the configured size means the last page has been read.
   					if (queryResult.getRows().size() != getRefundEsService().getPage()) {
                           hasNext = false;
                       }
   				} else {
   					hasNext = false;
   				}
   			}
   			// Reached only when the loop ends without an exception; it resets the shared service's
   			// start row once all pages have been sent.
   			getRefundEsService().initStartRow();
   		} catch (Exception e) {
   			// Any failure, including one from a bean lookup or the shared service, is wrapped in
   			// an ApiException, and the start-row reset above is skipped.
   			throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
   		}
   	}
}
