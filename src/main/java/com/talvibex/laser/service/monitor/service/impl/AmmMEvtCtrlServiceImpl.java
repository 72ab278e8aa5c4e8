/*
 * Service logic for event-control records (AmmMEvtCtrl). It converts AmmMEvtCtrlDomain input into
 * models and drives AmmMEvtCtrlMapper for insert, single load, full update, state change, delete
 * and paged query. Saves and updates run in a fixed sequence: checkMEvtCtrl validates,
 * makeMEvtCtrl copies properties, a defaults step stamps times taken from the database via
 * getSysDate, and a private *Model helper calls the mapper. Mapper exceptions on write paths
 * become ApiException with a SYS_CODE-based code; on read paths they are logged and turned into
 * null or 0. setAmmMEvtCtrlMapper must be called before any database-backed method, since none of
 * them checks the mapper for null.
 */
package com.talvibex.laser.service.monitor.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.monitor.dao.AmmMEvtCtrlMapper;
import com.talvibex.laser.service.monitor.domain.AmmMEvtCtrlDomain;
import com.talvibex.laser.service.monitor.model.AmmMEvtCtrl;
import com.talvibex.laser.service.monitor.service.AmmMEvtCtrlService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 事项表
 * 事项表服务实现：
 *
 */
public class AmmMEvtCtrlServiceImpl extends BaseServiceImpl implements AmmMEvtCtrlService {
    /**
     * Every error code and log tag here starts with this string, followed by the method and a
     * reason, e.g. SYS_CODE + ".updateStateMEvtCtrlModel.null".
     */
    public static final String SYS_CODE = "amm.MConstants.AmmMEvtCtrlServiceImpl";

    private AmmMEvtCtrlMapper ammMEvtCtrlMapper;

    public void setAmmMEvtCtrlMapper(AmmMEvtCtrlMapper ammMEvtCtrlMapper) {
        this.ammMEvtCtrlMapper = ammMEvtCtrlMapper;
    }

    /**
     * Asks the database for its current time so stamps match the database clock; a failure is
     * logged and yields null, which the default setters then store as the timestamp.
     */
    private Date getSysDate() {
        try {
            return this.ammMEvtCtrlMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns "参数为空" for a null domain and an empty string otherwise; callers treat any non-blank
     * result as a failure and throw it as the ApiException message.
     */
    private String checkMEvtCtrl( AmmMEvtCtrlDomain ammMEvtCtrlDomain) {
        if (null == ammMEvtCtrlDomain) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }

    /**
     * Prepares a new row: dataState falls back to 0 and gmtCreate to the database time only if
     * they are null, but gmtModified is replaced every time. The two getSysDate calls are separate
     * queries and may return different instants.
     */
    private void setMEvtCtrlDefault( AmmMEvtCtrl ammMEvtCtrl) {
        if (null == ammMEvtCtrl) {
            return;
        }
        if (null == ammMEvtCtrl.getDataState()) {
            ammMEvtCtrl.setDataState(0);
        }
        if (null == ammMEvtCtrl.getGmtCreate()) {
            ammMEvtCtrl.setGmtCreate(getSysDate());
        }
        ammMEvtCtrl.setGmtModified(getSysDate());
    }

    private int getMaxCode() {
        int code = 0;
        try {
            return this.ammMEvtCtrlMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getMaxCode", e);
            return code;
        }
    }

    /**
     * Updates touch only gmtModified; gmtCreate is not changed here.
     */
    private void setMEvtCtrlUpdataDefault( AmmMEvtCtrl ammMEvtCtrl) {

        if (null == ammMEvtCtrl) {
            return;
        }
        ammMEvtCtrl.setGmtModified(getSysDate());
    }

    /**
     * A null model is ignored; mapper errors are rethrown as ApiException ".saveMEvtCtrlModel.ex"
     * with the original exception as cause.
     */
    private void saveMEvtCtrlModel(AmmMEvtCtrl ammMEvtCtrl)
            throws ApiException {
        if (null == ammMEvtCtrl) {
            return;
        }
        try {
            this.ammMEvtCtrlMapper.insert(ammMEvtCtrl);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".saveMEvtCtrlModel.ex",e);
        }
    }

    /**
     * Returns null for a null id, for no matching row and for a logged mapper error alike.
     */
    private  AmmMEvtCtrl getMEvtCtrlModelById(Integer evtctrlId) {
        if (null == evtctrlId) {
            return null;
        }
        try {
            return this.ammMEvtCtrlMapper.selectByPrimaryKey(evtctrlId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getMEvtCtrlModelById", e);
            return null;
        }
    }


    /**
     * Succeeds only when exactly one row is deleted; a count of 0 (unknown id) or above 1 raises
     * ".num". A null id is a silent no-op.
     */
    private void  deleteMEvtCtrlModel(Integer evtctrlId)
            throws ApiException {
        if (null == evtctrlId ) {
            return;
        }
        int count = 0;
        try {
            count = this.ammMEvtCtrlMapper.deleteByPrimaryKey(evtctrlId);
        }catch (Exception e){
               throw new ApiException(SYS_CODE+".deleteMEvtCtrlModel.ex",e);
        }
        if(1 != count) {
            throw new ApiException(SYS_CODE+".deleteMEvtCtrlModel.num");
        }
    }

    /**
     * A null model is skipped; the mapper's returned row count is not checked, so an update that
     * hits no row still succeeds here.
     */
    private void updateMEvtCtrlModel(AmmMEvtCtrl ammMEvtCtrl)
            throws ApiException {
       if (null == ammMEvtCtrl) {
            return;
        }
        try {
            this.ammMEvtCtrlMapper.updateByPrimaryKeySelective(ammMEvtCtrl);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateMEvtCtrlModel.ex",e);
        }
    }

    /**
     * Sends evtctrlId, dataState and oldDataState in one map to the mapper; oldDataState is
     * optional and may be passed as null. Missing evtctrlId or dataState returns without a query.
     * If the mapper reports no updated rows, ".null" is thrown.
     */
    private void updateStateMEvtCtrlModel(Integer evtctrlId, Integer dataState, Integer oldDataState)
            throws ApiException {
        if (null == evtctrlId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("evtctrlId", evtctrlId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int count = 0;
        try {
            count = this.ammMEvtCtrlMapper.updateStateByPrimaryKey(paramMap);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateStateMEvtCtrlModel.ex",e);
        }
        if(count <= 0){
            throw new ApiException(SYS_CODE+".updateStateMEvtCtrlModel.null");
        }
    }

    /**
     * For a save, target is null and a fresh AmmMEvtCtrl is filled; for an update, the loaded row
     * is overlaid with the domain's properties. If copying throws, the error is logged and the
     * object is returned anyway.
     */
    private AmmMEvtCtrl makeMEvtCtrl(AmmMEvtCtrlDomain ammMEvtCtrlDomain, AmmMEvtCtrl ammMEvtCtrl) {
        if (null == ammMEvtCtrlDomain) {
            return null;
        }
        if(null == ammMEvtCtrl){
            ammMEvtCtrl = new AmmMEvtCtrl();
        }
        try {
          BeanUtils.copyAllPropertys(ammMEvtCtrl, ammMEvtCtrlDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeMEvtCtrl", e);
        }
        return ammMEvtCtrl;
    }

    /**
     * On error this logs and returns null, not an empty list.
     */
    private List<AmmMEvtCtrl> queryMEvtCtrlModelPage(Map<String, Object> paramMap) {
        try {
            List<AmmMEvtCtrl> list = this.ammMEvtCtrlMapper.query(paramMap);
            return list;
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryMEvtCtrlModel", e);
            return null;
        }
    }

    /**
     * A separate count query over the same paramMap; any error gives 0.
     */
    private int countMEvtCtrl(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = this.ammMEvtCtrlMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countMEvtCtrl", e);
        }
        return count;
    }

    /**
     * Steps must stay in this order: defaults rely on the built model, and the insert relies on
     * the defaults. The null check guarantees makeMEvtCtrl returns a non-null model.
     */
    @Override
    public void saveMEvtCtrl(AmmMEvtCtrlDomain ammMEvtCtrlDomain) throws ApiException {
        String checkMsg = this.checkMEvtCtrl(ammMEvtCtrlDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
                throw new ApiException(SYS_CODE + ".saveMEvtCtrl.checkMEvtCtrl", checkMsg);
        }
        AmmMEvtCtrl ammMEvtCtrl = this.makeMEvtCtrl(ammMEvtCtrlDomain, null);
        this.setMEvtCtrlDefault(ammMEvtCtrl);
        this.saveMEvtCtrlModel(ammMEvtCtrl);
    }

    /**
     * Passes straight through; null evtctrlId or dataState silently does nothing.
     */
    @Override
    public void updateMEvtCtrlState(Integer evtctrlId, Integer dataState, Integer oldDataState)throws ApiException {
            this.updateStateMEvtCtrlModel(evtctrlId, dataState, oldDataState);
    }

    /**
     * The check guards getEvtctrlId from a null domain. The existing row is loaded first so the
     * domain's values are applied on top of stored data, and a missing row throws
     * ".updateMEvtCtrl.null" with "数据为空".
     */
    @Override
    public void updateMEvtCtrl(AmmMEvtCtrlDomain ammMEvtCtrlDomain) throws ApiException {
            String checkMsg = this.checkMEvtCtrl(ammMEvtCtrlDomain);
            if (StringUtils.isNotBlank(checkMsg)) {
                throw new ApiException(SYS_CODE + ".updateMEvtCtrl.checkMEvtCtrl", checkMsg);
            }
            AmmMEvtCtrl  oldAmmMEvtCtrl = this.getMEvtCtrlModelById(ammMEvtCtrlDomain.getEvtctrlId());
            if (null == oldAmmMEvtCtrl ) {
                throw new ApiException(SYS_CODE + ".updateMEvtCtrl.null", "数据为空");
            }
            AmmMEvtCtrl ammMEvtCtrl = this.makeMEvtCtrl(ammMEvtCtrlDomain, oldAmmMEvtCtrl);
            this.setMEvtCtrlUpdataDefault(ammMEvtCtrl);
            this.updateMEvtCtrlModel(ammMEvtCtrl);
    }

    /**
     * Returns null when the id is null, the row is absent or the lookup failed.
     */
    @Override
    public  AmmMEvtCtrl getMEvtCtrl(Integer id) {
        return this.getMEvtCtrlModelById(id);
    }

    /**
     * Throws ApiException unless exactly one row is removed.
     */
    @Override
    public void deleteMEvtCtrl(Integer id) throws ApiException {
            this.deleteMEvtCtrlModel(id);
    }

    /**
     * The page is assembled from two independent queries: the list, which may be null after a
     * failure, and the total count, which PageTools carries as recordCount. No other paging fields
     * are set here.
     */
    @Override
    public QueryResult<AmmMEvtCtrl> queryMEvtCtrlPage(Map<String, Object> paramMap) {
        List<AmmMEvtCtrl> list = this.queryMEvtCtrlModelPage(paramMap);
        QueryResult<AmmMEvtCtrl> result = new QueryResult<AmmMEvtCtrl>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countMEvtCtrl(paramMap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

}
