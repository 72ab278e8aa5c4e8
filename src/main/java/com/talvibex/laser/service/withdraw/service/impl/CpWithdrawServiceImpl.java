/*
 * Implements the withdraw service's create, read, update, delete, state-change and paged-query
 * operations on top of CpWithdrawMapper. Public methods delegate to helpers, most of which wrap a
 * single mapper call. Saving copies the incoming domain object into a new CpWithdraw and fills in
 * defaults; updating loads the stored row first and copies the domain onto it. Write and query
 * failures are wrapped in ApiException with codes prefixed by SYS_CODE, while single-row reads log
 * the error and return null.
 */
package com.talvibex.laser.service.withdraw.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.withdraw.dao.CpWithdrawMapper;
import com.talvibex.laser.service.withdraw.domain.CpWithdrawDomain;
import com.talvibex.laser.service.withdraw.model.CpWithdraw;
import com.talvibex.laser.service.withdraw.service.CpWithdrawService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CpWithdrawServiceImpl extends BaseServiceImpl implements CpWithdrawService {
    /**
     * Prefix for log entries and error codes; for example, a failed save check raises
     * cp.CpWithdrawServiceImpl.saveWithdraw.checkWithdraw.
     */
    public static final String SYS_CODE = "cp.CpWithdrawServiceImpl";
    private CpWithdrawMapper cpWithdrawMapper;
    /**
     * Must be injected before any service call, since every helper reaches the database only
     * through this mapper.
     */
    public void setCpWithdrawMapper(CpWithdrawMapper cpWithdrawMapper) {
        this.cpWithdrawMapper = cpWithdrawMapper;
    }
    /**
     * Reads the current time from the database; any failure is logged and null is returned, so
     * timestamps can be stored as null instead of aborting the save.
     */
    private Date getSysDate() {
        try{
            return cpWithdrawMapper.selectSysDate();
        } catch (Exception e) {
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    /**
     * Returns an empty string for valid input and a message otherwise; only a null domain is
     * rejected, and callers throw with this message.
     */
    private String checkWithdraw(CpWithdrawDomain cpWithdrawDomain) {
        if (cpWithdrawDomain == null){
            return "参数为空";
        }
        String msg = "";
        return msg;
    }
    /**
     * dataState and gmtCreate are filled only when absent, while gmtModified is refreshed on every
     * call; each getSysDate call is a separate query, so the two timestamps can differ.
     */
    private void setWithdrawDefault(CpWithdraw cpWithdraw) {
        if (cpWithdraw == null) {
            return;
        }
        if (cpWithdraw.getDataState() == null){
            cpWithdraw.setDataState(0);
        }
        if (cpWithdraw.getGmtCreate() == null){
            cpWithdraw.setGmtCreate(getSysDate());
        }
        cpWithdraw.setGmtModified(getSysDate());
        // A code is generated only when the current one is blank, so a code supplied by the caller
        // is kept.
        if (StringUtils.isBlank(cpWithdraw.getWithdrawCode())){
            cpWithdraw.setWithdrawCode(createUUIDString());
        }
    }
    private int getWithdrawMaxCode() {
        int code = 0;
        try {
            return cpWithdrawMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getWithdrawMaxCode", e);
        }
        return code;
    }

    /**
     * Only gmtModified is set here; creation time and code stay as the loaded row and the copied
     * domain left them.
     */
    private void setWithdrawUpdataDefault(CpWithdraw cpWithdraw) {
        if (cpWithdraw == null) {
            return;
        }
        cpWithdraw.setGmtModified(getSysDate());
    }
    /**
     * A null model is ignored, and the insert count is not checked. Any mapper exception becomes
     * an ApiException ending in .saveWithdrawModel.ex.
     */
    private void saveWithdrawModel(CpWithdraw cpWithdraw)  throws ApiException {
        if (cpWithdraw == null) {
            return;
        }
        try{
            cpWithdrawMapper.insert(cpWithdraw);
            return ;
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveWithdrawModel.ex", e);
        }
    }
    /**
     * A null id and a failed query both yield null, which is the same result as a missing row.
     */
    private CpWithdraw getWithdrawModelById(Integer withdrawId) {
        if (null == withdrawId) {
            return null;
        }
        try {
            return cpWithdrawMapper.selectByPrimaryKey(withdrawId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getWithdrawModelById", e);
            return null;
        }
    }
    /**
     * A null or empty map returns null without querying; errors are logged and also give null.
     */
    public CpWithdraw getWithdrawModelByCode(Map<String,Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return cpWithdrawMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getWithdrawModelByCode", e);
            return null;
        }
    }
    /**
     * Exactly one row must be deleted. Zero matches or more than one throws the .num ApiException,
     * and a mapper error throws .ex.
     */
    public void delWithdrawModelByCode(Map<String,Object> map){
        if (null == map || map.isEmpty()) {
            return ;
        }
        int i = 0;
        try {
            i =  cpWithdrawMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delWithdrawModelByCode.ex", e);
        }
        if (1 != i){
            throw new ApiException(SYS_CODE + ".delWithdrawModelByCode.num");
        }
    }
    /**
     * Follows the same exactly-one-row rule as delete by code; a null id returns without touching
     * the database.
     */
    private void deleteWithdrawModel(Integer withdrawId) throws ApiException {
        if (null == withdrawId) {
            return ;
        }
        int i = 0;
        try {
            i =  cpWithdrawMapper.deleteByPrimaryKey(withdrawId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteWithdrawModel.ex", e);
        }
        if (1 != i){
            throw new ApiException(SYS_CODE + ".deleteWithdrawModel.num");
        }
    }
    /**
     * The affected row count is ignored, so an id that matches no row raises no error.
     */
    private void updateWithdrawModel(CpWithdraw cpWithdraw) throws ApiException {
        if (cpWithdraw == null) {
            return;
        }
        try {
            cpWithdrawMapper.updateByPrimaryKeySelective(cpWithdraw);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateWithdrawModel.ex", e);
        }
    }
    /**
     * A null withdrawId or dataState does nothing, while a null oldDataState is still passed on.
     * Example: (5, 2, 1) sends {withdrawId=5, dataState=2, oldDataState=1}; if the mapper reports
     * 0 rows, .updateStateWithdrawModel.null is thrown.
     */
    private void updateStateWithdrawModel(Integer withdrawId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == withdrawId || null == dataState) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("withdrawId", withdrawId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = cpWithdrawMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateWithdrawModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateWithdrawModel.null");
        }
    }
    /**
     * With a null target it builds a new model for inserts; with a loaded row it copies the domain
     * onto that row for updates. A copy failure is logged and null is returned.
     */
    private CpWithdraw makeWithdraw(CpWithdrawDomain cpWithdrawDomain, CpWithdraw cpWithdraw) {
        if (cpWithdrawDomain == null) {
            return null;
        }
        if (cpWithdraw == null) {
            cpWithdraw = new CpWithdraw();
        }
        try {
            BeanUtils.copyAllPropertys(cpWithdraw, cpWithdrawDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeWithdraw", e);
            return null;
        }
        return cpWithdraw;
    }
    /**
     * The caller's map goes to the mapper unchanged, so the filters and paging keys are whatever
     * the caller supplies.
     */
    private List<CpWithdraw> queryWithdrawModelPage(Map<String, Object> paramMap) {
        try {
            return cpWithdrawMapper.query(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".queryWithdrawModel.ex", e);
        }
    }

    private int countWithdraw(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = cpWithdrawMapper.count(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".countWithdraw.ex", e);
        }
        return count;
    }


    @Override
    public void saveWithdraw(CpWithdrawDomain cpWithdrawDomain) throws ApiException {
        String msg = checkWithdraw(cpWithdrawDomain);
        if (StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE + ".saveWithdraw.checkWithdraw", msg);
        }
        CpWithdraw cpWithdraw = makeWithdraw(cpWithdrawDomain, null);
        // Defaults must be set before the insert so that state, timestamps and code are filled in.
        setWithdrawDefault(cpWithdraw);
        saveWithdrawModel(cpWithdraw);
    }

    @Override
    public void updateWithdrawState(Integer withdrawId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateWithdrawModel(withdrawId, dataState, oldDataState);
    }

    @Override
    public void updateWithdraw(CpWithdrawDomain cpWithdrawDomain) throws ApiException {
        String msg = checkWithdraw(cpWithdrawDomain);
        if (StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE + ".updateWithdraw.checkWithdraw", msg);
        }
        // checkWithdraw has already rejected a null domain, so reading its id here cannot fail on
        // null.
        CpWithdraw oldCpWithdraw = getWithdrawModelById(cpWithdrawDomain.getWithdrawId());
        if (oldCpWithdraw == null){
            throw new ApiException(SYS_CODE + ".updateWithdraw.null", "数据为空");
        }
        CpWithdraw cpWithdraw = makeWithdraw(cpWithdrawDomain, oldCpWithdraw);
        setWithdrawUpdataDefault(cpWithdraw);
        updateWithdrawModel(cpWithdraw);
    }

    @Override
    public CpWithdraw getWithdraw(Integer withdrawId) {
        return getWithdrawModelById(withdrawId);
    }

    @Override
    public void deleteWithdraw(Integer withdrawId) throws ApiException {
        deleteWithdrawModel(withdrawId);
    }

    @Override
    public QueryResult<CpWithdraw> queryWithdrawPage(Map<String, Object> paramMap) {
        // The list and the count run as two separate queries on the same map; PageTools receives
        // only the total record count.
        List<CpWithdraw> list = queryWithdrawModelPage(paramMap);
        QueryResult<CpWithdraw> qr = new QueryResult<CpWithdraw>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countWithdraw(paramMap));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
    }

    @Override
    public CpWithdraw getWithdrawByCode(Map<String, Object> paramMap) {
        return getWithdrawModelByCode(paramMap);
    }

    @Override
    public void delWithdrawByCode(Map<String, Object> paramMap) throws ApiException {
        delWithdrawModelByCode(paramMap);
    }
}
