/*
 * Stores and reads promotion change records through the mapper, attaching their child change lines
 * through the edit-list service, and can replay those lines onto a live promotion before handing
 * it to the promotion service to resend. A save validates the domain (tenant code required),
 * copies it into a model, fills defaults, inserts the header row and then saves child lines
 * stamped with the header's code and tenant. Reads by id, by code or by page query the child lines
 * again by code and tenant and attach them to each record. A state change by code reloads the
 * record and writes one channel-send log entry whose direction depends on the new state. Private
 * helpers wrap mapper failures on writes in ApiException, while on reads they log the failure and
 * return null or zero.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.dao.PmPromotionEditMapper;
import com.talvibex.laser.service.pm.domain.PmChannelsendDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionEditDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionEditReDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionEditlistDomain;
import com.talvibex.laser.service.pm.model.PmChannelsend;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.model.PmPromotionEdit;
import com.talvibex.laser.service.pm.model.PmPromotionEditlist;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import com.talvibex.laser.service.pm.model.PmPromotionTargetlist;
import com.talvibex.laser.service.pm.service.PmChannelsendService;
import com.talvibex.laser.service.pm.service.PmPromotionEditService;
import com.talvibex.laser.service.pm.service.PmPromotionEditlistService;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 促销变更表服务接口实现
 * 
 */
public class PmPromotionEditServiceImpl extends BaseServiceImpl implements PmPromotionEditService {
    /**
     * Prefix for log keys and ApiException codes; each use appends the method name and a suffix
     * such as ".ex", ".num" or ".null".
     */
    private static final String SYS_CODE = "pm.PROMOTION.PmPromotionEditServiceImpl";
    /**
     * The mapper and the three services below are set only through the setters and are used
     * without null checks, so all four must be injected before any public method is called.
     */
    private PmPromotionEditMapper pmPromotionEditMapper;
	PmChannelsendService pmChannelsendService;
	PmPromotionEditlistService pmPromotionEditlistService;
	PmPromotionService pmPromotionService;


    public void setPmPromotionEditMapper(PmPromotionEditMapper pmPromotionEditMapper) {
        this.pmPromotionEditMapper = pmPromotionEditMapper;
    }
    
	public void setPmPromotionService(PmPromotionService pmPromotionService) {
		this.pmPromotionService = pmPromotionService;
	}

	public void setPmPromotionEditlistService(PmPromotionEditlistService pmPromotionEditlistService) {
		this.pmPromotionEditlistService = pmPromotionEditlistService;
	}
	
	public void setPmChannelsendService(PmChannelsendService pmChannelsendService) {
		this.pmChannelsendService = pmChannelsendService;
	}

    /**
     * Takes the current time from the database through the mapper, not from the JVM clock; on any
     * failure it logs and returns null, so callers may then store a null timestamp.
     */
    private Date getSysDate() {
        try {
            return this.pmPromotionEditMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * An empty result means valid, and callers treat any non-blank text as failure; a null domain
     * gives "参数为空", and a blank tenant code gives "TenantCode为空;". Messages end in a semicolon so
     * that further checks can append to the same string.
     */
    private String checkPromotionEdit(PmPromotionEditDomain pmPromotionEditDomain) {
        if (null == pmPromotionEditDomain) {
            return "参数为空";
        }
        String sReturn = "";
        if (StringUtils.isBlank(pmPromotionEditDomain.getTenantCode())) {
            sReturn = sReturn + "TenantCode为空;";
        }
        return sReturn;
    }

    /**
     * Fills insert defaults in place: dataState becomes 0 and gmtCreate is set only when unset,
     * but gmtModified is always overwritten. One database time read serves both dates, so a new
     * record gets equal create and modify times. A code is generated through the base class's
     * getNo, keyed on the tenant, only when none was supplied, so a code given by the caller is
     * kept.
     */
    private void setPromotionEditDefault(PmPromotionEdit pmPromotionEdit) {
        if (null == pmPromotionEdit) {
            return;
        }
        if (null == pmPromotionEdit.getDataState()) {
            pmPromotionEdit.setDataState(0);
        }
        Date sysDate = getSysDate();
        if (null == pmPromotionEdit.getGmtCreate()) {
            pmPromotionEdit.setGmtCreate(sysDate);
        }
        pmPromotionEdit.setGmtModified(sysDate);
        
        if (StringUtils.isBlank(pmPromotionEdit.getPromotionEditCode())) {
            pmPromotionEdit.setPromotionEditCode(getNo(null, "PmPromotionEdit", "pmPromotionEdit", pmPromotionEdit.getTenantCode()));
        }
    }
    /**
     * Returns the mapper's maximum code, or 0 when the query fails.
     */
    private int getPromotionEditMaxCode() {
        int iReturn = 0;
        try {
            return this.pmPromotionEditMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPromotionEditMaxCode", e);
            return iReturn;
        }
    }

    /**
     * On update only gmtModified is refreshed; gmtCreate and dataState keep whatever the copied
     * record holds.
     */
    private void setPromotionEditUpdataDefault(PmPromotionEdit pmPromotionEdit) {
        if (null == pmPromotionEdit) {
            return;
        }
        Date sysDate = getSysDate();
        pmPromotionEdit.setGmtModified(sysDate);
    }

    /**
     * A null model is skipped without a database call; a mapper exception becomes an ApiException
     * with the ".ex" suffix.
     */
    private void savePromotionEditModel(PmPromotionEdit pmPromotionEdit) throws ApiException {
        if (null == pmPromotionEdit) {
            return;
        }
        try {
            this.pmPromotionEditMapper.insert(pmPromotionEdit);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePromotionEditModel.ex", e);
        }
    }

    /**
     * A null or empty list makes no database call; otherwise the whole list goes to one
     * insertBatch call.
     */
    private void savePromotionEditBatchModel(List<PmPromotionEdit> pmPromotionEditList) throws ApiException {
        if (null == pmPromotionEditList || pmPromotionEditList.isEmpty()) {
            return;
        }
        try {
            this.pmPromotionEditMapper.insertBatch(pmPromotionEditList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePromotionEditBatchModel.ex", e);
        }
    }

    /**
     * Not-found and query failure both return null, so callers cannot tell the two apart.
     */
    private PmPromotionEdit getPromotionEditModelById(Integer promotionEditId) {
        if (null == promotionEditId) {
            return null;
        }
        try {
            return this.pmPromotionEditMapper.selectByPrimaryKey(promotionEditId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPromotionEditModelById", e);
            return null;
        }
    }

    /**
     * An empty or null parameter map returns null without querying; failures are logged and also
     * give null.
     */
    private PmPromotionEdit getPromotionEditModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.pmPromotionEditMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPromotionEditModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted: zero matches or more than one both throw with the ".num"
     * suffix.
     */
    private void delPromotionEditModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.pmPromotionEditMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPromotionEditModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delPromotionEditModelByCode.num");
        }
    }

    /**
     * Same one-row rule as the delete by code: anything other than exactly one affected row
     * throws.
     */
    private void deletePromotionEditModel(Integer promotionEditId) throws ApiException {
        if (null == promotionEditId) {
            return;
        }
        int num = 0;
        try {
            num = this.pmPromotionEditMapper.deleteByPrimaryKey(promotionEditId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePromotionEditModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deletePromotionEditModel.num");
        }
    }

    /**
     * The update must touch exactly one row, so a stale or missing primary key ends in an
     * ApiException.
     */
    private void updatePromotionEditModel(PmPromotionEdit pmPromotionEdit) throws ApiException {
        if (null == pmPromotionEdit) {
            return;
        }
        int num = 0;
        try {
            num = this.pmPromotionEditMapper.updateByPrimaryKey(pmPromotionEdit);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePromotionEditModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updatePromotionEditModel.num");
        }
    }

    /**
     * expmap is merged after the fixed keys, so an extra entry with the same name (for example
     * "dataState") replaces the value set here. oldDataState may be null and is passed on as null.
     * Unlike the delete and update helpers, any positive row count counts as success.
     */
    private void updateStatePromotionEditModel(Integer promotionEditId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == promotionEditId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("promotionEditId", promotionEditId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.pmPromotionEditMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionEditModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionEditModel.null");
        }
    }

    /**
     * The tenant code is not checked here; the public caller rejects a blank tenant before
     * reaching this method.
     */
    private void updateStatePromotionEditModelByCode(String tenantCode, String promotionEditCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(promotionEditCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("promotionEditCode", promotionEditCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.pmPromotionEditMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionEditModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionEditModelByCode.null");
        }
    }

    /**
     * Copies all properties from the domain onto the target; when the target is a loaded record,
     * the domain's values are written over it. Returns null if the copy throws.
     */
    private PmPromotionEdit makePromotionEdit(PmPromotionEditDomain pmPromotionEditDomain, PmPromotionEdit pmPromotionEdit) {
        if (null == pmPromotionEditDomain) {
            return null;
        }
        if (null == pmPromotionEdit) {
            pmPromotionEdit = new PmPromotionEdit();
        }
        try {
            BeanUtils.copyAllPropertys(pmPromotionEdit, pmPromotionEditDomain);
            return pmPromotionEdit;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePromotionEdit", e);
            return null;
        }
    }

    /**
     * Builds a return domain by copying every property of the model; null input or a failed copy
     * gives null.
     */
    private PmPromotionEditReDomain makePmPromotionEditReDomain(PmPromotionEdit pmPromotionEdit) {
        if (null == pmPromotionEdit) {
            return null;
        }
        PmPromotionEditReDomain reDomain = new PmPromotionEditReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, pmPromotionEdit);
            return reDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePmPromotionEditReDomain", e);
            return null;
        }
    }


    /**
     * A query failure returns null rather than an empty list; queryPromotionEditPage copes with
     * that through its isNotEmpty check.
     */
    private List<PmPromotionEdit> queryPromotionEditModelPage(Map<String, Object> map) {
        try {
            return pmPromotionEditMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryPromotionEditModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countPromotionEdit(Map<String, Object> map) {
        int count = 0;
        try {
            count = pmPromotionEditMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countPromotionEdit", e);
        }
        return count;
    }

    /**
     * Order matters: validation runs first so that an invalid domain throws before any copy. If
     * the copy fails, the result is null, because setPromotionEditDefault ignores null.
     */
    private PmPromotionEdit createPmPromotionEdit(PmPromotionEditDomain pmPromotionEditDomain) {
        String checkPromotionEdit = checkPromotionEdit(pmPromotionEditDomain);
        if (StringUtils.isNotBlank(checkPromotionEdit)) {
            throw new ApiException(SYS_CODE + ".savePromotionEdit.checkPromotionEdit", checkPromotionEdit);
        }
        PmPromotionEdit pmPromotionEdit = makePromotionEdit(pmPromotionEditDomain, null);
        setPromotionEditDefault(pmPromotionEdit);

        return pmPromotionEdit;
    }

    @Override
    public String savePromotionEdit(PmPromotionEditDomain pmPromotionEditDomain) throws ApiException {
        PmPromotionEdit pmPromotionEdit = createPmPromotionEdit(pmPromotionEditDomain);

        // The header row is inserted before its child lines; the children then carry the code set
        // in the defaults, which may have been generated there.
        savePromotionEditModel(pmPromotionEdit);
        String reCode = pmPromotionEdit.getPromotionEditCode();
        savePromotionEditReRelatedData(pmPromotionEditDomain, reCode);
        return reCode;
    }

    /**
     * Every domain is validated and given defaults before anything is written, so one invalid
     * entry throws before any insert.
     */
    @Override
    public String savePromotionEditBatch(List<PmPromotionEditDomain> pmPromotionEditDomainList) throws ApiException {
        if (null == pmPromotionEditDomainList || pmPromotionEditDomainList.isEmpty()) {
            return null;
        }
        List<PmPromotionEdit> pmPromotionEditList = new ArrayList<PmPromotionEdit>();
        String reString = "";
        for (PmPromotionEditDomain pmPromotionEditDomain : pmPromotionEditDomainList) {
            PmPromotionEdit pmPromotionEdit = createPmPromotionEdit(pmPromotionEditDomain);
            // Only the last record's code survives: for three domains whose codes come out as A, B
            // and C, the method returns "C".
            reString = pmPromotionEdit.getPromotionEditCode();
            pmPromotionEditList.add(pmPromotionEdit);
        }
        savePromotionEditBatchModel(pmPromotionEditList);
        // Index i in the domain list matches index i in the model list, because
        // createPmPromotionEdit ran once per domain in the same order.
        for (int i = 0; i < pmPromotionEditDomainList.size(); i++) {
            savePromotionEditReRelatedData(pmPromotionEditDomainList.get(i), pmPromotionEditList.get(i).getPromotionEditCode());
        }

        return reString;
    }

    /**
     * A null dataState is silently ignored by the private helper, so no update happens.
     */
    @Override
    public void updatePromotionEditState(Integer promotionEditId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == promotionEditId) {
            return;
        }
        updateStatePromotionEditModel(promotionEditId, dataState, oldDataState, expmap);
    }
    /**
     * Tenant and code are both required; if either is blank the method returns null before any
     * update.
     */
    @Override
    public List<PmChannelsend> updatePromotionEditStateByCode(String tenantCode, String promotionEditCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(promotionEditCode)|| StringUtils.isBlank(tenantCode)) {
            return null;
        }
        updateStatePromotionEditModelByCode(tenantCode, promotionEditCode, dataState, oldDataState, expmap);
		// The record is reloaded after the update, so the state passed to saveSend is the one now
		// stored. If the reload finds nothing, the state change has already been written, but no
		// log entry is created and the method returns null.
		PmPromotionEdit promotionEditModelByCode = getPromotionEditByCode(tenantCode, promotionEditCode);
		if (null == promotionEditModelByCode) {
			logger.error(SYS_CODE + ".updatePromotionEditStateByCode", "数据为空");
			return null;
		}
		return saveSend(promotionEditModelByCode.getDataState(), oldDataState, promotionEditModelByCode);
    }

    /**
     * A null domain fails the check with "参数为空" before getPromotionEditId is reached. The domain
     * is copied over the loaded record, only gmtModified is refreshed, and the update must affect
     * exactly one row.
     */
    @Override
    public void updatePromotionEdit(PmPromotionEditDomain pmPromotionEditDomain) throws ApiException {
        String checkPromotionEdit = checkPromotionEdit(pmPromotionEditDomain);
        if (StringUtils.isNotBlank(checkPromotionEdit)) {
            throw new ApiException(SYS_CODE + ".updatePromotionEdit.checkPromotionEdit", checkPromotionEdit);
        }
        PmPromotionEdit oldpmPromotionEdit = getPromotionEditModelById(pmPromotionEditDomain.getPromotionEditId());
        if (null == oldpmPromotionEdit) {
            throw new ApiException(SYS_CODE + ".updatePromotionEdit.null", "数据为空");
        }
        PmPromotionEdit pmPromotionEdit = makePromotionEdit(pmPromotionEditDomain, oldpmPromotionEdit);
        setPromotionEditUpdataDefault(pmPromotionEdit);
        updatePromotionEditModel(pmPromotionEdit);
    }

    /**
     * Returns null for a null id or a missing record; child lines are attached only when the list
     * query finds some.
     */
    @Override
    public PmPromotionEdit getPromotionEdit(Integer promotionEditId) {
        if (null == promotionEditId) {
            return null;
        }
    	PmPromotionEdit promotionEditModelById = getPromotionEditModelById(promotionEditId);
        getPromotionEditReRelatedData(promotionEditModelById);
		return promotionEditModelById;
    }

    @Override
    public void deletePromotionEdit(Integer promotionEditId) throws ApiException {
        if (null == promotionEditId) {
            return;
        }
        deletePromotionEditModel(promotionEditId);
    }

    /**
     * The records and the total count come from two mapper calls that share the same map. Each
     * returned record then triggers one more query to attach its lines. A failed count shows as 0
     * records, and a failed list query gives a null list.
     */
    @Override
    public QueryResult<PmPromotionEdit> queryPromotionEditPage(Map<String, Object> map) {
        List<PmPromotionEdit> list = queryPromotionEditModelPage(map);
        QueryResult<PmPromotionEdit> result = new QueryResult<PmPromotionEdit>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countPromotionEdit(map));
        result.setPageTools(pageTools);
        if (ListUtil.isNotEmpty(list)) {
            for (PmPromotionEdit component : list) {
                this.getPromotionEditReRelatedData(component);
            }
        }
        result.setList(list);
        return result;
    }

    /**
     * Blank tenant or code, or no matching record, gives null; a record that is found comes back
     * with its child lines attached.
     */
    @Override
    public PmPromotionEdit getPromotionEditByCode(String tenantCode,String promotionEditCode) throws ApiException {
        if (StringUtils.isBlank(promotionEditCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("promotionEditCode", promotionEditCode);
        PmPromotionEdit pmPromotionEdit = getPromotionEditModelByCode(map);
        getPromotionEditReRelatedData(pmPromotionEdit);
        return pmPromotionEdit;
    }

    /**
     * Blank arguments are ignored silently. Only the header row is removed here; this method does
     * not touch the child lines.
     */
    @Override
    public void deletePromotionEditByCode( String tenantCode,String promotionEditCode) throws ApiException {
        if (StringUtils.isBlank(promotionEditCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("promotionEditCode", promotionEditCode);
        delPromotionEditModelByCode(map);
    }

	/**
	 * Turns the resend result into a status string: "error" when the list is null or empty,
	 * otherwise "success".
	 */
	@Override
	public String updateSendpmPromotion(PmPromotionEdit pmPromotionEdit) throws ApiException {

		List<PmChannelsend> updateSendpmPromotionRe = updateSendpmPromotionRe(pmPromotionEdit);
		if(ListUtil.isEmpty(updateSendpmPromotionRe)){
			return "error";
		}
		return "success";
	}

	/**
	 * Loads the live promotion by tenant and promotion code, replays the change lines onto it in
	 * list order, and resends it. Returns null, after logging, when the change record or the
	 * promotion is missing. Lines are matched on table name, property and change type; any other
	 * combination is skipped.
	 */
	@Override
	public List<PmChannelsend> updateSendpmPromotionRe(PmPromotionEdit pmPromotionEdit) throws ApiException {
		if(null==pmPromotionEdit){
			logger.error(SYS_CODE+".updateSendpmPromotion.pmPromotionEdit.null", "数据为空");
			return null;
			}
		
		String promotionCode = pmPromotionEdit.getPromotionCode();
		PmPromotion promotionByCode = pmPromotionService.getPromotionByCode(pmPromotionEdit.getTenantCode(), promotionCode);
		if(null==promotionByCode){
				logger.error(SYS_CODE+".updateSendpmPromotion.promotionByCode.null", "数据为空");
				return null;
			}
		// With no child lines the loop does nothing, and the promotion is resent unchanged.
		List<PmPromotionEditlist> promotionEditlistList = pmPromotionEdit.getPromotionEditlistList();
		if (null == promotionEditlistList) {
			promotionEditlistList = new ArrayList<>();
		}
		for (PmPromotionEditlist pmPromotionEditlist : promotionEditlistList) {
			// For the "PmPromotion" table only promotionEndtime is applied; its new value is run
			// through DateUtil with the pattern yyyy-MM-dd HH:mm:ss.
			if("PmPromotion".equals(pmPromotionEditlist.getPromotionEditlistTable())){
					if("promotionEndtime".equals(pmPromotionEditlist.getPromotionEditlistPro())){
						promotionByCode.setPromotionEndtime(DateUtil.getDateToString(pmPromotionEditlist.getPromotionEditlistNvalue(),"yyyy-MM-dd HH:mm:ss"));
					}
			}else if ("pmPromotionTargetList".equals(pmPromotionEditlist.getPromotionEditlistTable())) {
				if("targetCode".equals(pmPromotionEditlist.getPromotionEditlistPro())){
					// For ADD, the new value holds a target line as JSON; it is turned into an
					// object and appended to the promotion's own target list in place.
					if("ADD".equals(pmPromotionEditlist.getPromotionEditlistType())){
						List<PmPromotionTargetlist> pmPromotionTargetList = promotionByCode.getPmPromotionTargetList();
						PmPromotionTargetlist pmPromotionTargetlist = (PmPromotionTargetlist) JsonUtil.buildNonDefaultBinder().getJsonToObject(pmPromotionEditlist.getPromotionEditlistNvalue(), PmPromotionTargetlist.class);
						pmPromotionTargetList.add(pmPromotionTargetlist);
					}else if("DEL".equals(pmPromotionEditlist.getPromotionEditlistType())){
						// For DEL, the list is rebuilt without every target whose code equals the
						// new value: targets T1, T2, T1 with value "T1" leave only T2.
						List<PmPromotionTargetlist> pmPromotionTargetList = promotionByCode.getPmPromotionTargetList();
						List<PmPromotionTargetlist> newPmPromotionTargetList = new ArrayList<>();
						for (PmPromotionTargetlist pmPromotionTargetlist : pmPromotionTargetList) {
							if(pmPromotionTargetlist.getTargetCode().equals(pmPromotionEditlist.getPromotionEditlistNvalue())){
								continue;
								}
							newPmPromotionTargetList.add(pmPromotionTargetlist);
						}
						promotionByCode.setPmPromotionTargetList(newPmPromotionTargetList);
						
					}
				}
			
				
			}else if ("pmPromotionRangeList".equals(pmPromotionEditlist.getPromotionEditlistTable()) ) {
				if("rangeCode".equals(pmPromotionEditlist.getPromotionEditlistPro())){
					// Range additions work like target additions: the JSON new value is read into
					// a range line and appended in place.
					if("ADD".equals(pmPromotionEditlist.getPromotionEditlistType())){
						List<PmPromotionRangelist> PmPromotionRangeList = promotionByCode.getPmPromotionRangeList();
						PmPromotionRangelist pmPromotionRangelist = (PmPromotionRangelist) JsonUtil.buildNonDefaultBinder().getJsonToObject(pmPromotionEditlist.getPromotionEditlistNvalue(), PmPromotionRangelist.class);
						PmPromotionRangeList.add(pmPromotionRangelist);
					}else if("DEL".equals(pmPromotionEditlist.getPromotionEditlistType())){
						List<PmPromotionRangelist> PmPromotionRangeList = promotionByCode.getPmPromotionRangeList();
						List<PmPromotionRangelist> newPmPromotionRangeList = new ArrayList<>();
						// Range deletion compares the new value with each range's pprlId as a
						// string, so the value "15" drops the range whose pprlId is 15.
						for (PmPromotionRangelist pmPromotionRangelist : PmPromotionRangeList) {
							if(pmPromotionRangelist.getPprlId().toString().equals(pmPromotionEditlist.getPromotionEditlistNvalue())){
								continue;
							}
							newPmPromotionRangeList.add(pmPromotionRangelist);
						}
						promotionByCode.setPmPromotionRangeList(newPmPromotionRangeList);
					}
				}
				
			}
			
		}
		
		// Writing the edited promotion to JSON and reading it back produces a new
		// PmPromotionDomain with the same field values, including the changed target and range
		// lists.
		PmPromotionDomain pmPromotionDomain = (PmPromotionDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(JsonUtil.buildNonDefaultBinder().toJson(promotionByCode), PmPromotionDomain.class);

		return	pmPromotionService.updateSendPromotion(pmPromotionDomain);
		
	}
	

	/**
	 *     新增渠道日志
	 * 
	 * 
	 * @param pmPromotionEditList
	 * @param dri
	 * @return
	 */
	private List<PmChannelsend> buidPmChannelsend(List<PmPromotionEdit> pmPromotionEditList, String dri) {
		// Builds one channel-send entry per change record, with the opcode set to its code, the
		// type "PmPromotionEdit", the given direction and the whole record as JSON text. It saves
		// them in one batch and returns what the channel-send service returns. Null or empty input
		// returns null without saving.
		if (ListUtil.isEmpty(pmPromotionEditList)) {
			return null;
		}
		List<PmChannelsend> pmChannelsendList = new ArrayList<>();
		// 更新渠道
		List<PmChannelsendDomain> disChannelsendDomainList = new ArrayList<PmChannelsendDomain>();
			for (PmPromotionEdit pmPromotionEdit : pmPromotionEditList) {
				PmChannelsendDomain pmChannelsendDomain = new PmChannelsendDomain();
				pmChannelsendDomain.setChannelsendOpcode(pmPromotionEdit.getPromotionEditCode());
				pmChannelsendDomain.setChannelsendType("PmPromotionEdit");
				pmChannelsendDomain.setChannelsendDir(dri);
				pmChannelsendDomain.setMemberCode(pmPromotionEdit.getMemberCode());
				pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(pmPromotionEdit));
				pmChannelsendDomain.setTenantCode(pmPromotionEdit.getTenantCode());
				disChannelsendDomainList.add(pmChannelsendDomain);
			}
			pmChannelsendList = pmChannelsendService.saveChannelsendBatch(disChannelsendDomainList);
		return pmChannelsendList;
	}
	/**
	 * Wraps a single record for logging: the direction is "insert" when dataState equals
	 * PromotionConstants.DATA_STATE_1, and "update" for any other state.
	 */
	private List<PmChannelsend> saveSend(Integer dataState,Integer oldDataState,PmPromotionEdit pmPromotionEdit){
		List<PmPromotionEdit> list = new ArrayList<>();
		list.add(pmPromotionEdit);
		String dir="update";
		if(PromotionConstants.DATA_STATE_1==dataState){
			dir="insert";
		}
		return buidPmChannelsend(list, dir);
		
	}
    // 保存促销变更表的相关数据
    private void savePromotionEditReRelatedData(PmPromotionEditDomain pmPromotionEditDomain, String promotionEditCode) {
        // Each child line is changed in place to carry the parent's code and tenant before the
        // batch save, so child lines always end up with the parent's tenant. A null or empty list
        // makes no call.
        List<PmPromotionEditlistDomain> promotionEditlistList = pmPromotionEditDomain.getPromotionEditlistList();
        if (null != promotionEditlistList && promotionEditlistList.size() > 0) {
            for (PmPromotionEditlistDomain domain : promotionEditlistList) {
            	domain.setPromotionEditCode(promotionEditCode);
            	domain.setTenantCode(pmPromotionEditDomain.getTenantCode());
            }
            pmPromotionEditlistService.savePromotionEditlistBatch(promotionEditlistList);
        }
    }
    //获取促销变更表的相关数据
    private void getPromotionEditReRelatedData(PmPromotionEdit pmPromotionEdit){
    	// Builds the query map with the base class's getQueryParamMap, which takes comma-separated
    	// names and values in the same order. The list is set only when the query returns lines,
    	// so a list already on the record stays as it is when nothing is found.
    	if(null==pmPromotionEdit){
    	return;
    	}
    	String tenantCode = pmPromotionEdit.getTenantCode();
    	String promotionEditCode = pmPromotionEdit.getPromotionEditCode();
  		Map<String, Object> paramMap = getQueryParamMap("promotionEditCode,tenantCode", new Object[] { promotionEditCode, tenantCode });
  		QueryResult<PmPromotionEditlist> queryResult = pmPromotionEditlistService.queryPromotionEditlistPage(paramMap);
  		if(null!=queryResult&& ListUtil.isNotEmpty(queryResult.getList())){
  			pmPromotionEdit.setPromotionEditlistList(queryResult.getList());
  		}
    }

    /**
     * Copies a promotion model into a new or given domain; null input or a failed copy gives null.
     */
    private PmPromotionDomain makePromotionDomain(PmPromotion pmPromotion, PmPromotionDomain pmPromotionDomain) {
        if (null == pmPromotion) {
            return null;
        }
        if (null == pmPromotionDomain) {
        	pmPromotionDomain = new PmPromotionDomain();
        }
        try {
            BeanUtils.copyAllPropertys(pmPromotionDomain, pmPromotion);
            return pmPromotionDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePromotionDomain", e);
            return null;
        }
    }
    
    
}
