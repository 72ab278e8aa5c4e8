/*
 * Stores and maintains card change records for a tenant through a mapper injected by setter, with
 * public save, update, state, get, delete and paged-query methods that hand off to private model
 * helpers. New records pass through checkCardpChange, makeCardpChange and setCardpChangeDefault
 * before the mapper insert, while updates load the existing row by id and copy the incoming fields
 * onto it. Timestamps come from the database clock via getSysDate. Write helpers wrap mapper
 * exceptions in ApiException, and the delete, update and state helpers also fail on an unexpected
 * affected-row count, while read helpers log and return null or zero.
 */
package com.talvibex.laser.service.cd.service.impl;

import com.talvibex.laser.service.cd.dao.CdCardpChangeMapper;
import com.talvibex.laser.service.cd.domain.CdCardpChangeDomain;
import com.talvibex.laser.service.cd.domain.CdCardpChangeReDomain;
import com.talvibex.laser.service.cd.model.CdCardpChange;
import com.talvibex.laser.service.cd.service.CdCardpChangeService;
import com.talvibex.laser.service.esb.core.ApiException;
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

public class  CdCardpChangeImpl extends BaseServiceImpl  implements CdCardpChangeService{
	
	
	/**
	 * Prefix for log entries and ApiException codes; each use appends the method name and, for
	 * exceptions, a suffix such as ".ex", ".num" or ".null" telling which failure occurred.
	 */
	private static final String SYS_CODE = "cd.CARDP.CdCardpChangeImpl";
    /**
     * Must be injected through the setter before use; every mapper call sits in a try block, so a
     * missing mapper surfaces as a logged error or an ApiException rather than an uncaught
     * exception.
     */
    private CdCardpChangeMapper cdCardpChangeMapper;
    public void setCdCardpChangeMapper(CdCardpChangeMapper cdCardpChangeMapper) {
        this.cdCardpChangeMapper = cdCardpChangeMapper;
    }
    
    /**
     * Takes the time from the database so create and modified stamps follow its clock; on failure
     * it logs and returns null, which then lands in the timestamp field.
     */
    private Date getSysDate() {
        try {
            return cdCardpChangeMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    
    /**
     * Returns an empty string when the domain is valid; otherwise messages are appended, each
     * ending in a semicolon, so callers test the result with isNotBlank. A null domain returns
     * early with its own message before any getter runs.
     */
    private String checkCardpChange(CdCardpChangeDomain cdCardpChangeDomain) {
        String errorMsg = "";
        if (null == cdCardpChangeDomain) {
            errorMsg = "参数为空";
            return errorMsg;
        }
        
        if(StringUtils.isBlank(cdCardpChangeDomain.getTenantCode())) {
			errorMsg += "TenantCode为空;";
		}
        
		return errorMsg;
    }

    /**
     * 设置对象默认值
     * <p/>
     *
     * @param cdCardpChange
     */
    private void setCardpChangeDefault(CdCardpChange cdCardpChange) {
        if (null == cdCardpChange)
            return;

        // A state left null by the caller defaults to 0.
        if (null == cdCardpChange.getDataState()) {
            cdCardpChange.setDataState(0);
        }
        // A creation time supplied by the caller is kept; only a missing one is filled.
        if (null == cdCardpChange.getGmtCreate()) {
            cdCardpChange.setGmtCreate(this.getSysDate());
        }
        // The modified time is always overwritten, even when the caller set one.
        cdCardpChange.setGmtModified(this.getSysDate());
        // A blank code is replaced by a UUID string from the base class; this is the code that
        // saveCardpChange and saveCardpChangeBatch return.
        if (StringUtils.isBlank(cdCardpChange.getCardpChangeCode())) {
            cdCardpChange.setCardpChangeCode(createUUIDString());
        }
    }

    
    /**
     * Returns 0 instead of throwing when the mapper fails, so a result of 0 may mean the lookup
     * failed.
     */
    private int getCardpChangeMaxCode() {
        try {

            return cdCardpChangeMapper.getMaxCode();

        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCardpChangeMaxCode", e);
            return 0;
        }
    }

 
    private void setCardpChangeUpdataDefault(CdCardpChange cdCardpChange) {
        if (null == cdCardpChange) {
            return;
        }
        cdCardpChange.setGmtModified(this.getSysDate());
    }

    /**
     * 保存对象信息
     *
     * @param cdCardpChange
     */
    private void saveCardpChangeModel(CdCardpChange cdCardpChange) throws ApiException {
        if (null == cdCardpChange) {
            return;
        }
        try {
            cdCardpChangeMapper.insert(cdCardpChange);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveCardpChangeModel.ex", e);
        }
    }

    /**
     * 批量保存对象信息
     *
     * @param cdCardpChangeList
     */
    private void saveCardpChangeBatchModel(List<CdCardpChange> cdCardpChangeList) throws ApiException {
        // A null or empty list returns without calling the mapper.
        if (null == cdCardpChangeList || cdCardpChangeList.isEmpty()) {
            return;
        }

        try {
            // The whole list goes to the mapper in one call, so a failure is reported once for the
            // batch.
            cdCardpChangeMapper.insertBatch(cdCardpChangeList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveCardpChangeBatchModel.ex", e);
        }
    }

    /**
     * 根据ID获取对象信息
     *
     * @param cardpChangeId 主键ID
     */
    private CdCardpChange getCardpChangeModelById(Integer cardpChangeId) {
        // Returns null both for a null id and when the query throws, so a null result does not
        // tell a missing row from a failed lookup.
        if (null == cardpChangeId) {
            return null;
        }
        try {
            return cdCardpChangeMapper.selectByPrimaryKey(cardpChangeId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCardpChangeModelById", e);
            return null;
        }
    }

    /**
     * 根据code获取对象信息
     *
     * @param map(tenantCode:租户code,cardpChangeCode:变更code)
     */
    private CdCardpChange getCardpChangeModelByCode(Map<String, Object> map) {
        // An empty map returns null rather than running a lookup with no conditions.
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return cdCardpChangeMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCardpChangeModelByCode", e);
            return null;
        }
    }

    /**
     * 根据code删除对象信息
     *
     * @param map(tenantCode:租户code,cardpChangeCode:变更code)
     */
    private void delCardpChangeModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        
        int i = 0;
        try {
        	
        	i= cdCardpChangeMapper.delByCode(map);
        	
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delCardpChangeModelByCode.ex", e);
        }
        
        // Exactly one row must be deleted; zero rows (no match) and several rows (the code is not
        // unique within the tenant) both raise the ".num" exception.
        if(1 != i) {
        	throw new ApiException(SYS_CODE + ".delCardpChangeModelByCode.num");
        }
    }

    /**
     * 根据ID删除对象信息
     *
     * @param cardpChangeId 主键ID
     */
    private void deleteCardpChangeModel(Integer cardpChangeId) throws ApiException {
        // A null id returns silently, without a delete or an exception.
        if (null == cardpChangeId) {
            return;
        }
        
        int i = 0;
        try {
        	i = cdCardpChangeMapper.deleteByPrimaryKey(cardpChangeId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteCardpChangeModel.ex", e);
        }
        
        // As with the delete by code, anything but one affected row is a failure.
        if(1 != i) {
        	throw new ApiException(SYS_CODE + ".deleteCardpChangeModel.num");
        }
        
    }

    /**
     * 更新对象信息
     *
     * @param cdCardpChange
     */
    private void updateCardpChangeModel(CdCardpChange cdCardpChange) throws ApiException {
        if (null == cdCardpChange) {
            return;
        }
        int i = 0;
        try {
            // Selective update by primary key; the object must carry its id, which
            // updateCardpChange guarantees by starting from the loaded row.
            i = cdCardpChangeMapper.updateByPrimaryKeySelective(cdCardpChange);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateCardpChangeModel.ex", e);
        }
        
        if(1 != i) {
        	throw new ApiException(SYS_CODE + ".updateCardpChangeModel.num");
        }
    }

    /**
     * 更新对象状态信息
     *
     * @param cardpChangeId 主键ID
     * @param dataState     状态
     * @param oldDataState
     */
    private void updateStateCardpChangeModel(Integer cardpChangeId, Integer dataState, Integer oldDataState)
            throws ApiException {
        // A null id or null new state makes the call a silent no-op, so callers get no error for
        // these inputs.
        if (null == cardpChangeId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("cardpChangeId", cardpChangeId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = cdCardpChangeMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCardpChangeModel.ex", e);
        }
        // Any positive count passes, unlike the delete and update helpers, which demand exactly
        // one row.
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateCardpChangeModel.null");
        }
    }

    /**
     * 更新对象状态信息
     * @param tenantCode    租户code
     * @param cardpChangeCode 变更code
     * @param dataState    状态
     * @param oldDataState
     */
    private void updateStateCardpChangeModelByCode(String tenantCode, String cardpChangeCode, Integer dataState, Integer oldDataState)
            throws ApiException {
        // Only the code and new state are checked; a blank tenantCode still reaches the mapper.
        if (StringUtils.isBlank(cardpChangeCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("cardpChangeCode", cardpChangeCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = cdCardpChangeMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCardpChangeModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateCardpChangeModelByCode.null");
        }
    }

    /**
     * 生成对象
     *
     * @param cdCardpChangeDomain 传输对象
     * @param cdCardpChange       返回的对象
     */
    private CdCardpChange makeCardpChange(CdCardpChangeDomain cdCardpChangeDomain, CdCardpChange cdCardpChange) {
        // A null domain yields null; a given target object is overwritten in place (the update
        // path), while null creates a new one (the create path).
        if (null == cdCardpChangeDomain) {
            return null;
        }
        if (null == cdCardpChange) {
            cdCardpChange = new CdCardpChange();
        }
        try {
            // Target comes first and source second, the same order as in
            // makeCdCardpChangeReDomain.
            BeanUtils.copyAllPropertys(cdCardpChange, cdCardpChangeDomain);
            return cdCardpChange;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeCardpChange", e);
            throw new ApiException(SYS_CODE + ".makeCardpChange.ex", e);
        }
    }

    /**
     * 生成对象
     *
     * @param cdCardpChange 返回的对象
     */
    private CdCardpChangeReDomain makeCdCardpChangeReDomain(CdCardpChange cdCardpChange) {
        // Unlike makeCardpChange, a copy failure here is logged and gives null instead of an
        // exception.
        if (null == cdCardpChange) {
            return null;
        }
        CdCardpChangeReDomain cdCardpChangeReDomain = new CdCardpChangeReDomain();
        try {
            BeanUtils.copyAllPropertys(cdCardpChangeReDomain, cdCardpChange);
            return cdCardpChangeReDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeCdCardpChangeReDomain", e);
            return null;
        }
    }

    /**
     * 得到查询分页对象
     *
     */
    private List<CdCardpChange> queryCardpChangeModelPage(Map<String, Object> parammap) {
        try {
            // A mapper failure is logged and yields a null list, not an empty one.
            return cdCardpChangeMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryCardpChangeModel", e);
            return null;
        }
    }

    /**
     * 得到查询分页数量
     *
     * @param map 查询条件
     */
    private int countCardpChange(Map<String, Object> map) {
        // The count stays 0 if the mapper fails, so a failed count looks like an empty result.
        int count = 0;
        try {
            count = cdCardpChangeMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countCardpChange", e);
        }

        return count;
    }

    /**
     * 创建信息
     *
     * @param cdCardpChangeDomain 传输对象
     * @return CdCardpChange创建对象的信息
     */
    private CdCardpChange createCdCardpChange(CdCardpChangeDomain cdCardpChangeDomain) {
        // Validation runs before any object is built, so an invalid domain throws with the
        // collected messages and nothing is created.
        String  checkCardpChangeinfo=checkCardpChange(cdCardpChangeDomain);
        if(StringUtils.isNotBlank(checkCardpChangeinfo)){
            throw new ApiException(SYS_CODE+".saveCardpChange.checkCardpChange", checkCardpChangeinfo);
        }
        // makeCardpChange throws an ApiException if the bean copy fails, so nothing is saved.
        CdCardpChange cdCardpChange = makeCardpChange(cdCardpChangeDomain, null);
        setCardpChangeDefault(cdCardpChange);
        return cdCardpChange;
    }

    /**
     * 新增对象
     *
     * @param cdCardpChangeDomain 传输对象
     * @return
     */
    public String saveCardpChange(CdCardpChangeDomain cdCardpChangeDomain) throws ApiException {
        // The returned code is the caller's own or the UUID filled in by setCardpChangeDefault.
        CdCardpChange cdCardpChange = this.createCdCardpChange(cdCardpChangeDomain);
        this.saveCardpChangeModel(cdCardpChange);
        return cdCardpChange.getCardpChangeCode();
    }

    /**
     * 批量新增对象，返回最后一个对象的code
     *
     * @param cdCardpChangeDomainList 传输对象列表
     * @return
     */
    public String saveCardpChangeBatch(List<CdCardpChangeDomain> cdCardpChangeDomainList) throws ApiException {
        // Null or empty input returns null without touching the database; otherwise the code of
        // the last element is returned, e.g. three domains with codes A, B and C return C.
        if (null == cdCardpChangeDomainList || cdCardpChangeDomainList.isEmpty()) {
            return null;
        }
        List<CdCardpChange> cdCardpChangeList = new ArrayList<CdCardpChange>();
        String code = "";
        for (CdCardpChangeDomain cdCardpChangeDomain : cdCardpChangeDomainList) {
            // Each element is validated and built in turn; an invalid element throws before the
            // batch insert, so none of the list is stored.
            CdCardpChange cdCardpChange = this.createCdCardpChange(cdCardpChangeDomain);
            code = cdCardpChange.getCardpChangeCode();
            cdCardpChangeList.add(cdCardpChange);
        }

        // Insert happens only after all elements were built, as a single batch.
        this.saveCardpChangeBatchModel(cdCardpChangeList);
        return code;
    }

    /**
     * 更新状态
     *
     * @param cardpChangeId 主键ID
     * @param dataState    状态
     * @param oldDataState
     */
    public void updateCardpChangeState(Integer cardpChangeId, Integer dataState, Integer oldDataState)
            throws ApiException {
        this.updateStateCardpChangeModel(cardpChangeId, dataState, oldDataState);
    }

    /**
     * 更新状态
     * @param cardpChangeCode 变更code
     * @param dataState    状态
     * @param oldDataState
     */
    public void updateCardpChangeStateByCode(String tenantCode, String cardpChangeCode, Integer dataState, Integer oldDataState)
            throws ApiException {
        this.updateStateCardpChangeModelByCode(tenantCode,cardpChangeCode, dataState, oldDataState);
    }

    /**
     * 更新对象
     *
     * @param cdCardpChangeDomain 传输对象
     */
    public void updateCardpChange(CdCardpChangeDomain cdCardpChangeDomain) throws ApiException {
        // A null domain fails here, so the getter on the following line is only reached with a
        // non-null domain.
        String  checkCardpChangeinfo=checkCardpChange(cdCardpChangeDomain);
        if(StringUtils.isNotBlank(checkCardpChangeinfo)){
            throw new ApiException(SYS_CODE+".updateCardpChange.checkCardpChange", checkCardpChangeinfo);
        }
        // The existing row is loaded first; a missing id or row raises the ".null" exception
        // instead of an update that would affect nothing.
        CdCardpChange oldCdCardpChange = this.getCardpChangeModelById(cdCardpChangeDomain.getCardpChangeId());
        if (null == oldCdCardpChange) {
            throw new ApiException(SYS_CODE+".updateCardpChange.null", "数据为空");
        }
        // Copies the domain's properties onto the loaded row, which then becomes the object
        // written back.
        CdCardpChange cdCardpChange = makeCardpChange(cdCardpChangeDomain, oldCdCardpChange);
        // Only the modified time is refreshed; the creation time and code stay as loaded unless
        // the domain supplied them.
        this.setCardpChangeUpdataDefault(cdCardpChange);
        this.updateCardpChangeModel(cdCardpChange);
    }

    /**
     * 查询对象信息
     *
     * @param cardpChangeId 主键ID
     * @return CdCardpChange 对象
     */
    public CdCardpChange getCardpChange(Integer cardpChangeId) {
        return this.getCardpChangeModelById(cardpChangeId);
    }

    /**
     * 删除对象信息
     *
     * @param cardpChangeId 主键ID
     */
    public void deleteCardpChange(Integer cardpChangeId) throws ApiException {
            this.deleteCardpChangeModel(cardpChangeId);
    }

    /**
     * 分页查询对象
     *
     * @param map 查询条件
     * @return QueryResult<CdCardpChange> 返回的传输对象
     */
    public QueryResult<CdCardpChange> queryCardpChangePage(Map<String, Object> map) {

        // List and count run as two separate queries with the same map; a failure in either one is
        // logged and leaves a null list or a count of 0.
        List<CdCardpChange> list = this.queryCardpChangeModelPage(map);
        QueryResult<CdCardpChange> result = new QueryResult<CdCardpChange>();
        PageTools pageTools = new PageTools();
        // Only the record count is set on the page tools; paging parameters are taken from the map
        // by the query itself.
        pageTools.setRecordCount(countCardpChange(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * 查询对象信息
     *
     * @param tenantCode 租户code
     * @param cardpChangeCode 变更code
     * @return CdCardpChange 对象
     */
    public CdCardpChange getCardpChangeByCode(String tenantCode, String cardpChangeCode) throws ApiException {
        // Both keys are put even when null, so the map is never empty and the lookup always
        // reaches the mapper.
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("cardpChangeCode",cardpChangeCode);

        return this.getCardpChangeModelByCode(map);
    }

    /**
     * 删除对象信息
     *
     * @param tenantCode 租户code
     * @param cardpChangeCode  变更code
     */
    public void deleteCardpChangeByCode(String tenantCode, String cardpChangeCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("cardpChangeCode",cardpChangeCode);
        // Throws unless exactly one record matches the tenant and code.
        delCardpChangeModelByCode(map);
    }

	

}
