/*
 * Implements the quality-type service on top of UmQualityQtypeMapper. Public methods check or key
 * the request, convert between the domain object and the UmQualityQtype model, fill in defaults,
 * and hand off to small private wrappers that each call one mapper method. The wrappers turn
 * mapper exceptions into ApiException with a SYS_CODE-prefixed key, and most write wrappers also
 * check the affected-row count. Creation runs checkQualityQtype, makeQualityQtype,
 * setQualityQtypeDefault and then the insert; updates by id load the stored row first and copy the
 * domain onto it. The mapper must be injected through its setter before any database call.
 */
package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.dao.UmQualityQtypeMapper;
import com.talvibex.laser.service.user.domain.UmQualityQtypeDomain;
import com.talvibex.laser.service.user.domain.UmQualityQtypeReDomain;
import com.talvibex.laser.service.user.model.UmQualityQtype;
import com.talvibex.laser.service.user.service.UmQualityQtypeService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UmQualityQtypeServiceImpl extends BaseServiceImpl implements UmQualityQtypeService {
    /**
     * Prefix for every log and error key here; each key adds the method name and a suffix: ".ex"
     * when the mapper threw, ".num" or ".null" when the row count check failed.
     */
    private static final String SYS_CODE = "um.USER.UmQualityQtypeServiceImpl";

    /**
     * Set only through the setter below, not a constructor, so it stays null until injected.
     */
    private UmQualityQtypeMapper umQualityQtypeMapper;

    public void setUmQualityQtypeMapper(UmQualityQtypeMapper umQualityQtypeMapper) {
        this.umQualityQtypeMapper = umQualityQtypeMapper;
    }

    /**
     * Reads the time from the database clock through the mapper. On failure it logs and returns
     * null, so the timestamp fields get null and the save or update goes on.
     */
    private Date getSysDate() {
        try {
            return this.umQualityQtypeMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    
    /**
     * An empty string means valid. Each failed rule appends a message ending in ";", and callers
     * treat any non-blank result as a failure and use it as the exception message. A null domain
     * returns at once with a single message, so later getters never see null.
     */
    private String checkQualityQtype(UmQualityQtypeDomain umQualityQtypeDomain) {
		String info = "";
			if (null == umQualityQtypeDomain) {
				return "参数为空";
			}
			
	        if (StringUtils.isBlank(umQualityQtypeDomain.getTenantCode())) {
	        	info+= "TenantCode为空;";
	        }
		return info;
    }


    /**
     * Applies defaults only where they are missing: dataState becomes 0 and gmtCreate is kept if
     * already set. gmtModified is always overwritten. A single sysDate read is used for both, so a
     * new row gets equal create and modified times. A blank code is replaced by one from getNo,
     * keyed by the model's tenant code.
     */
    private void setQualityQtypeDefault(UmQualityQtype umQualityQtype) {
        if (null == umQualityQtype) {
            return;
        }
        if (null == umQualityQtype.getDataState()) {
            umQualityQtype.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == umQualityQtype.getGmtCreate()) {
            umQualityQtype.setGmtCreate(sysDate);
        }
        umQualityQtype.setGmtModified(sysDate);
        if(StringUtils.isBlank(umQualityQtype.getQualityQtypeCode())){
            umQualityQtype.setQualityQtypeCode(getNo(null, "UmQualityQtype", "umQualityQtype", umQualityQtype.getTenantCode()));
        }
    }

    private int getQualityQtypeMaxCode() {
        try {
            return this.umQualityQtypeMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getQualityQtypeMaxCode", e);
            return 0;
        }
    }

    /**
     * Only gmtModified is refreshed. gmtCreate, dataState and the code stay as the model already
     * holds them.
     */
    private void setQualityQtypeUpdataDefault(UmQualityQtype umQualityQtype) {
        if (null == umQualityQtype) {
            return;
        }
        umQualityQtype.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped silently. The insert's row count is not checked, unlike the update
     * and delete wrappers.
     */
    private void saveQualityQtypeModel(UmQualityQtype umQualityQtype) throws ApiException {
        if (null == umQualityQtype) {
            return;
        }
        try {
            this.umQualityQtypeMapper.insert(umQualityQtype);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveQualityQtypeModel.ex", e);
        }
    }

    /**
     * A null or empty list is skipped. All rows go to the mapper in one insertBatch call.
     */
    private void saveQualityQtypeBatchModel(List<UmQualityQtype> umQualityQtypeList) throws ApiException {
        if (null == umQualityQtypeList || umQualityQtypeList.isEmpty()) {
            return;
        }
        try {
            this.umQualityQtypeMapper.insertBatch(umQualityQtypeList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveQualityQtypeBatchModel.ex", e);
        }
    }

    /**
     * A lookup failure is logged and raised as an ApiException, so it is not mistaken for "not
     * found".
     */
    private UmQualityQtype getQualityQtypeModelById(Integer qualityQtypeId) {
        if (null == qualityQtypeId) {
            return null;
        }
        UmQualityQtype umQualityQtype = null;
        try {
            umQualityQtype = this.umQualityQtypeMapper.selectByPrimaryKey(qualityQtypeId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getQualityQtypeModelById", e);
            throw new ApiException(SYS_CODE+".getQualityQtypeModelById.ex", e);
        }
        return umQualityQtype;
    }

    private UmQualityQtype getQualityQtypeModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.umQualityQtypeMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getQualityQtypeModelByCode", e);
            throw new ApiException(SYS_CODE+".getQualityQtypeModelByCode.ex", e);
        }
    }

    /**
     * delByCode must report exactly one row. Zero matches or more than one both raise the ".num"
     * key.
     */
    private void delQualityQtypeModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.umQualityQtypeMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delQualityQtypeModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delQualityQtypeModelByCode.num");
        }
    }

    
    /**
     * Same exactly-one-row rule as the delete by code, applied to the primary key.
     */
    private void deleteQualityQtypeModel(Integer qualityQtypeId) throws ApiException {
        if (null == qualityQtypeId) {
            return;
        }
        int num = 0;
        try {
            num = this.umQualityQtypeMapper.deleteByPrimaryKey(qualityQtypeId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteQualityQtypeModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteQualityQtypeModel.num");
        }
    }

    /**
     * Writes the whole model by primary key. A count other than 1, for example 0 when the id no
     * longer exists, raises ".num".
     */
    private void updateQualityQtypeModel(UmQualityQtype umQualityQtype) throws ApiException {
        if (null == umQualityQtype) {
            return;
        }
        int num = 0;
        try {
            num = this.umQualityQtypeMapper.updateByPrimaryKey(umQualityQtype);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateQualityQtypeModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateQualityQtypeModel.num");
        }
    }
    
    
    /**
     * Used by updateQualityQtypeByCode. It keeps the same exactly-one-row rule as the other
     * updates.
     */
    private void updateQualityQtypeStateByCode(UmQualityQtype umQualityQtype) throws ApiException {
        if (null == umQualityQtype) {
            return;
        }
        int num = 0;
        try {
            num = this.umQualityQtypeMapper.updateQualityQtypeStateByCode(umQualityQtype);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateQualityQtypeStateByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateQualityQtypeStateByCode.num");
        }
    }

    /**
     * oldDataState is put into the map even when null. expmap is merged last, so an expmap key
     * such as "dataState" replaces the argument. Unlike the other updates, any positive count
     * passes, and only 0 rows, meaning no row matched the parameters, raises ".null".
     */
    private void updateStateQualityQtypeModel(Integer qualityQtypeId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == qualityQtypeId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("qualityQtypeId", qualityQtypeId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramMap.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.umQualityQtypeMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateQualityQtypeModel.ex", e);
        }
        if (0 >= num) {
            throw new ApiException(SYS_CODE + ".updateStateQualityQtypeModel.null");
        }
    }

    /**
     * This is the by-code form of the state change, with the same merge order and count rule. Here
     * tenantCode may be blank, but the public caller rejects that before it gets here.
     */
    private void updateStateQualityQtypeModelByCode(String tenantCode, String qualityQtypeCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(qualityQtypeCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
    	paramMap.put("qualityQtypeCode", qualityQtypeCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramMap.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.umQualityQtypeMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateQualityQtypeModelByCode.ex", e);
        }
        if (0 >= num) {
            throw new ApiException(SYS_CODE + ".updateStateQualityQtypeModelByCode.null");
        }
    }

    /**
     * When an existing model is passed in, it is modified in place and returned. A copy failure is
     * logged and raised as an ApiException.
     */
    private UmQualityQtype makeQualityQtype(UmQualityQtypeDomain umQualityQtypeDomain, UmQualityQtype umQualityQtype) {
        // A null domain gives null, and each later step that takes the model returns early on
        // null.
        if (null == umQualityQtypeDomain) {
            return null;
        }
        if(null == umQualityQtype){
            umQualityQtype = new UmQualityQtype();
        }
        try {
            BeanUtils.copyAllPropertys(umQualityQtype, umQualityQtypeDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeQualityQtype", e);
            throw new ApiException(SYS_CODE+".makeQualityQtype.ex", e);
        }
        return umQualityQtype;
    }

    /**
     * Unlike makeQualityQtype, a copy failure here is only logged and null is returned.
     */
    private UmQualityQtypeReDomain makeUmQualityQtypeReDomain(UmQualityQtype umQualityQtype) {
        if (null == umQualityQtype) {
            return null;
        }
        UmQualityQtypeReDomain reDomain = new UmQualityQtypeReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, umQualityQtype);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeUmQualityQtypeReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * map goes to the mapper unchanged, so its keys are whatever the mapper's query reads.
     */
    private List<UmQualityQtype> queryQualityQtypeModelPage(Map<String, Object> map) {
        try {
            return umQualityQtypeMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryQualityQtypeModel", e);
            throw new ApiException(SYS_CODE + ".queryQualityQtypeModel.ex", e);
        }
    }

    /**
     * A count failure is logged and raised as an ApiException.
     */
    private int countQualityQtype(Map<String, Object> map) {
    	int count = 0;
        try {
            count =  umQualityQtypeMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countQualityQtype", e);
            throw new ApiException(SYS_CODE + ".countQualityQtype.ex", e);
        }
        return count;
    }

    /**
     * Shared by single and batch saves. Validation comes before the copy, so an invalid domain
     * never reaches getNo or the database.
     */
    private UmQualityQtype createUmQualityQtype(UmQualityQtypeDomain umQualityQtypeDomain) {
        String checkQualityQtype = this.checkQualityQtype(umQualityQtypeDomain);
        if (StringUtils.isNotBlank(checkQualityQtype)) {
            throw new ApiException(SYS_CODE + ".saveQualityQtype.checkQualityQtype", checkQualityQtype);
        }
        // makeQualityQtype raises an ApiException if the property copy fails.
        UmQualityQtype umQualityQtype = this.makeQualityQtype(umQualityQtypeDomain, null);

        this.setQualityQtypeDefault(umQualityQtype);
        return umQualityQtype;
    }

    @Override
    public String saveQualityQtype(UmQualityQtypeDomain umQualityQtypeDomain) throws ApiException {
        // The code is read after defaults are applied, so the caller gets the generated code when
        // the domain had none.
        UmQualityQtype umQualityQtype = this.createUmQualityQtype(umQualityQtypeDomain);

        this.saveQualityQtypeModel(umQualityQtype);
        return umQualityQtype.getQualityQtypeCode();
    }

    @Override
    public String saveQualityQtypeBatch(List<UmQualityQtypeDomain> umQualityQtypeDomainList) throws ApiException {
        // A null or empty list returns null without touching the database.
        if (null == umQualityQtypeDomainList || umQualityQtypeDomainList.isEmpty()) {
            return null;
        }
        List<UmQualityQtype> umQualityQtypeList = new ArrayList<UmQualityQtype>();
        String code = "";
        // Every element is validated and given defaults before the single insertBatch, so one
        // invalid element stops the loop before anything is inserted. Only the last element's code
        // is returned: for three domains, the caller gets the third one's code.
        for (UmQualityQtypeDomain umQualityQtypeDomain : umQualityQtypeDomainList) {
            UmQualityQtype umQualityQtype = this.createUmQualityQtype(umQualityQtypeDomain);
            code = umQualityQtype.getQualityQtypeCode();
            umQualityQtypeList.add(umQualityQtype);
        }
        this.saveQualityQtypeBatchModel(umQualityQtypeList);
        return code;
    }

    @Override
    public void updateQualityQtypeState(Integer qualityQtypeId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A null id is ignored here. A null dataState is ignored inside the wrapper, so neither
        // case reports an error.
        if (null == qualityQtypeId) {
            return;
        }
        this.updateStateQualityQtypeModel(qualityQtypeId, dataState, oldDataState, map);
    }

    @Override
    public void updateQualityQtypeStateByCode(String tenantCode, String qualityQtypeCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both the tenant code and the code must be non-blank, or the call returns without
        // updating.
        if (StringUtils.isBlank(qualityQtypeCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateQualityQtypeModelByCode(tenantCode, qualityQtypeCode, dataState, oldDataState, map);
    } 

    @Override
    public void updateQualityQtype(UmQualityQtypeDomain umQualityQtypeDomain) throws ApiException {
        // Validation also requires a tenant code. A null id makes the lookup return null, which
        // raises the ".updateQualityQtype.null" error.
        String checkQualityQtype = this.checkQualityQtype(umQualityQtypeDomain);
        if (StringUtils.isNotBlank(checkQualityQtype)) {
            throw new ApiException(SYS_CODE + ".updateQualityQtype.checkQualityQtype", checkQualityQtype);
        }
        UmQualityQtype temp = this.getQualityQtypeModelById(umQualityQtypeDomain.getQualityQtypeId());
        if (null == temp) {
            throw new ApiException(SYS_CODE + ".updateQualityQtype.null", "数据为空");
        }
        // The domain's properties are copied onto the loaded row, so the update writes the merged
        // record. If the copy fails, an ApiException is raised and nothing is written.
        UmQualityQtype umQualityQtype = this.makeQualityQtype(umQualityQtypeDomain, temp);
        // Runs after the copy, so any gmtModified supplied in the domain is replaced by the
        // database time.
        this.setQualityQtypeUpdataDefault(umQualityQtype);
        this.updateQualityQtypeModel(umQualityQtype);
    }

    @Override
    public UmQualityQtype getQualityQtype(Integer qualityQtypeId) {
        // Returns null for a null id or a missing row. Mapper errors are raised rather than
        // returned as null.
        if (null == qualityQtypeId) {
            return null;
        }
        return this.getQualityQtypeModelById(qualityQtypeId);
    }

    @Override
    public void deleteQualityQtype(Integer qualityQtypeId) throws ApiException {
        if (null == qualityQtypeId) {
            return;
        }
        this.deleteQualityQtypeModel(qualityQtypeId);
    }

    @Override
    public QueryResult<UmQualityQtype> queryQualityQtypePage(Map<String, Object> map) {
        // The list and the count are separate mapper calls with the same map. The record count is
        // what count returns, not the list size, so the two can differ when map narrows the query.
        List<UmQualityQtype> list = this.queryQualityQtypeModelPage(map);
        QueryResult<UmQualityQtype> result = new QueryResult<UmQualityQtype>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countQualityQtype(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    @Override
    public UmQualityQtype getQualityQtypeByCode(String tenantCode, String qualityQtypeCode) throws ApiException {
        // A blank tenant code or code returns null without a query. A row is found only by both
        // values together.
        if (StringUtils.isBlank(qualityQtypeCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("qualityQtypeCode", qualityQtypeCode);
        return this.getQualityQtypeModelByCode(map);
    }
    
    @Override
    public void deleteQualityQtypeByCode(String tenantCode, String qualityQtypeCode) throws ApiException {
        // Blank keys return silently. Otherwise exactly one row for the tenant and code must be
        // deleted, or an ApiException is raised.
        if (StringUtils.isBlank(qualityQtypeCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("qualityQtypeCode", qualityQtypeCode);
         this.delQualityQtypeModelByCode(map);
    }
    
	@Override
	public void saveOrUpdateQualityQtypeBatch(List<UmQualityQtypeDomain> umQualityQtypeDomainList) throws ApiException {
        // An empty list is logged as an error and then ignored rather than raised.
        if (ListUtil.isEmpty(umQualityQtypeDomainList)) {
            this.logger.error(SYS_CODE + ".saveOrUpdateQualityQtypeBatch","umQualityQtypeDomainList is null");
            return;
        }
        
        // Elements are handled one at a time: no id means insert with a code from getNo when
        // blank, and an id means a load-and-merge update that raises if the row is missing. An
        // exception ends the loop, and elements before it have already been sent to the mapper.
        for(UmQualityQtypeDomain umQualityQtypeDomain : umQualityQtypeDomainList) {
        	if(umQualityQtypeDomain.getQualityQtypeId() == null) {
        		this.saveQualityQtype(umQualityQtypeDomain);
        	}else {
        		this.updateQualityQtype(umQualityQtypeDomain);
        	}
        }		
	}
	@Override
	public void updateQualityQtypeByCode(UmQualityQtypeDomain umQualityQtypeDomain) throws ApiException {
        // No checkQualityQtype runs here, and a null domain passes silently through every step.
        // The model is built fresh from the domain, not merged with a stored row, and the mapper
        // call must affect exactly one row.
        UmQualityQtype umQualityQtype = this.makeQualityQtype(umQualityQtypeDomain, null); 
        this.setQualityQtypeUpdataDefault(umQualityQtype);
        this.updateQualityQtypeStateByCode(umQualityQtype); 
	}
}
