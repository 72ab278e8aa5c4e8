/*
 * Handles create, read, update, state change, delete and paged queries for marketing app API
 * records. Each public method hands off to a private helper that makes one call on the injected
 * mapper. Writes turn a domain bean into the model by property copy, set timestamps from the
 * mapper's own system date, then insert or update. Write helpers wrap mapper exceptions in
 * ApiException, while read helpers log and return null or zero. The mapper must be set through its
 * setter before any other method is called.
 */
package com.talvibex.laser.service.marketing.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.marketing.dao.MkMarketingApiListMapper;
import com.talvibex.laser.service.marketing.domain.MkMarketingApiListDomainBean;
import com.talvibex.laser.service.marketing.model.MkMarketingApiList;
import com.talvibex.laser.service.marketing.service.MarketingApiListService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarketingApiListServiceImpl extends BaseServiceImpl implements MarketingApiListService {
    public static final String SYS_CODE = "mk.MARKETING.MarketingApiListServiceImpl";

    /**
     * Every data access in this class goes through this mapper, the system date lookup included;
     * it stays null until the setter runs.
     */
    private MkMarketingApiListMapper mkMarketingApiListMapper;

    public void setMkMarketingApiListMapper(MkMarketingApiListMapper mkMarketingApiListMapper) {
        this.mkMarketingApiListMapper = mkMarketingApiListMapper;
    }

    /**
     * The time comes from the mapper rather than the JVM clock. On any failure this logs and
     * returns null, so timestamps set from it can end up null.
     */
    private Date getSysDate() {
        try {
            return mkMarketingApiListMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("mk.MARKETING.MarketingApiListServiceImpl.getSysDate", e);
        }
        return null;
    }


    /**
     * Only a null bean fails. Any other bean gets back the empty string, which
     * StringUtils.isNotBlank reads as no error.
     */
    private String checkMarketingApiList(MkMarketingApiListDomainBean mkMarketingApiListDomainBean) {
        String msg = "";
        if(null == mkMarketingApiListDomainBean){
            return "参数为空";
        }
        return msg;
    }

    /**
     * Runs on insert only. dataState becomes 0 and gmtCreate the system date only when they are
     * unset, while gmtModified is always overwritten. Each getSysDate call is its own mapper
     * query, so the two stamps can differ slightly.
     */
    private void setMarketingApiListDefault(MkMarketingApiList mkMarketingApiList) {
        if (null == mkMarketingApiList) {
            return;
        }
        if (null == mkMarketingApiList.getDataState()) {
            mkMarketingApiList.setDataState(0);
        }
        if (null == mkMarketingApiList.getGmtCreate()) {
            mkMarketingApiList.setGmtCreate(getSysDate());
        }
        mkMarketingApiList.setGmtModified(getSysDate());
    }

    /**
     * Returns the mapper's max code, or 0 after a logged failure.
     */
    private int getMaxCode() {
        int ret = 0;
        try {
            return mkMarketingApiListMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("mk.MARKETING.MarketingApiListServiceImpl.getMaxCode", e);
        }
        return ret;
    }

    /**
     * Only gmtModified is refreshed, so dataState and gmtCreate keep whatever the loaded row and
     * the copied bean left in them.
     */
    private void setMarketingApiListUpdataDefault(MkMarketingApiList mkMarketingApiList) {
        if (null == mkMarketingApiList) {
            return;
        }
        mkMarketingApiList.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped without error; a mapper exception is rethrown as ApiException with
     * the cause attached.
     */
    private void saveMarketingApiListModel(MkMarketingApiList mkMarketingApiList) throws ApiException {
        if (null == mkMarketingApiList) {
            return;
        }
        try {
            mkMarketingApiListMapper.insert(mkMarketingApiList);
        } catch (Exception e) {
            throw new ApiException("mk.MARKETING.MarketingApiListServiceImpl.saveMarketingApiListModel.ex", e);
        }
    }

    /**
     * A null id or a logged lookup failure gives null; otherwise the mapper's result is passed
     * back unchanged.
     */
    private MkMarketingApiList getMarketingApiListModelById(Integer apilistId) {
        if (null == apilistId) {
            return null;
        }
        try {
            return mkMarketingApiListMapper.selectByPrimaryKey(apilistId);
        } catch (Exception e) {
            this.logger.error("mk.MARKETING.MarketingApiListServiceImpl.getMarketingApiListModelById", e);
            return null;
        }
    }

    /**
     * A null id is ignored. Exactly one row must be deleted: 0 rows, as for an unknown id, or more
     * than one row both raise the ".num" ApiException.
     */
    private void deleteMarketingApiListModel(Integer apilistId) throws ApiException {
        if (null == apilistId) {
            return;
        }
        int rows = 0;
        try {
            rows = mkMarketingApiListMapper.deleteByPrimaryKey(apilistId);
        } catch (Exception e) {
            throw new ApiException("mk.MARKETING.MarketingApiListServiceImpl.deleteMarketingApiListModel.ex", e);
        }
        if (rows != 1) {
            throw new ApiException("mk.MARKETING.MarketingApiListServiceImpl.deleteMarketingApiListModel.num");
        }
    }

    /**
     * Unlike delete, the affected row count is not checked, so an update that matches no row
     * returns normally.
     */
    private void updateMarketingApiListModel(MkMarketingApiList mkMarketingApiList) throws ApiException {
        if (null == mkMarketingApiList) {
            return;
        }
        try {
            mkMarketingApiListMapper.updateByPrimaryKeySelective(mkMarketingApiList);
        } catch (Exception e) {
            throw new ApiException("mk.MARKETING.MarketingApiListServiceImpl.updateMarketingApiListModel.ex", e);
        }
    }

    /**
     * Returns quietly when apilistId or dataState is null. oldDataState may be null and goes into
     * the map as is. A count of zero rows from the mapper raises the ".null" ApiException.
     */
    private void updateStateMarketingApiListModel(Integer apilistId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == apilistId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("apilistId", apilistId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int rows = 0;
        try {
            rows = mkMarketingApiListMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException("mk.MARKETING.MarketingApiListServiceImpl.updateStateMarketingApiListModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException("mk.MARKETING.MarketingApiListServiceImpl.updateStateMarketingApiListModel.null");
        }
    }

    /**
     * Copies the bean's properties onto model, or onto a new model when model is null. A copy
     * failure is logged and null is returned.
     */
    private MkMarketingApiList makeMarketingApiList(MkMarketingApiListDomainBean bean, MkMarketingApiList model) {
        if (null == bean) {
            return null;
        }
        if (null == model) {
            model = new MkMarketingApiList();
        }
        try {
            BeanUtils.copyAllPropertys(model, bean);
        } catch (Exception e) {
            this.logger.error("mk.MARKETING.MarketingApiListServiceImpl.makeMarketingApiList", e);
            return null;
        }
        return model;
    }

    /**
     * A mapper failure is logged and gives null, so callers can receive a null list.
     */
    private List<MkMarketingApiList> queryMarketingApiListModelPage(Map<String, Object> paramMap) {
        try {
            return mkMarketingApiListMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error("mk.MARKETING.MarketingApiListServiceImpl.queryMarketingApiListModel", e);
            return null;
        }
    }

    /**
     * Returns 0 both when nothing matches and after a logged failure, so the caller cannot tell
     * the two apart.
     */
    private int countMarketingApiList(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = mkMarketingApiListMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error("mk.MARKETING.MarketingApiListServiceImpl.countMarketingApiList", e);
        }
        return count;
    }



    /**
     * Steps run in order: validate, copy into a fresh model, fill defaults, insert. Defaults come
     * after the copy, so values given in the bean are kept and only unset dataState and gmtCreate
     * are filled.
     */
    public void saveMarketingApiList(MkMarketingApiListDomainBean mkMarketingApiListDomainBean) throws ApiException {
        String errorMsg = checkMarketingApiList(mkMarketingApiListDomainBean);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException("mk.MARKETING.MarketingApiListServiceImpl.saveMarketingApiList.checkMarketingApiList", errorMsg);
        }
        // The check above has already ruled out a null bean, so a null result means the copy failed.
        MkMarketingApiList mkMarketingApiList = makeMarketingApiList(mkMarketingApiListDomainBean, null);
        if (null == mkMarketingApiList) {
            throw new ApiException("mk.MARKETING.MarketingApiListServiceImpl.saveMarketingApiList.makeMarketingApiList");
        }
        setMarketingApiListDefault(mkMarketingApiList);
        saveMarketingApiListModel(mkMarketingApiList);
    }


    /**
     * A null id or state makes this a silent no-op; zero affected rows raises ApiException.
     */
    public void updateMarketingApiListState(Integer apilistId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateMarketingApiListModel(apilistId,dataState,oldDataState);
    }


    /**
     * The stored row is loaded first and the bean is copied onto it, so the model sent to the
     * update starts from current values. A null apilistId in the bean gives a null lookup and the
     * ".null" ApiException, as does an id with no row.
     */
    public void updateMarketingApiList(MkMarketingApiListDomainBean mkMarketingApiListDomainBean) throws ApiException {
        String errorMsg = checkMarketingApiList(mkMarketingApiListDomainBean);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException("mk.MARKETING.MarketingApiListServiceImpl.updateMarketingApiList.checkMarketingApiList", errorMsg);
        }
        MkMarketingApiList oldMkMarketingApiList = getMarketingApiListModelById(mkMarketingApiListDomainBean.getApilistId());
        if(null == oldMkMarketingApiList){
            throw new ApiException("mk.MARKETING.MarketingApiListServiceImpl.updateMarketingApiList.null", "数据为空");
        }
        MkMarketingApiList mkMarketingApiList = makeMarketingApiList(mkMarketingApiListDomainBean, oldMkMarketingApiList);
        if (null == mkMarketingApiList) {
            throw new ApiException("mk.MARKETING.MarketingApiListServiceImpl.updateMarketingApiList.makeMarketingApiList");
        }
        setMarketingApiListUpdataDefault(mkMarketingApiList);
        updateMarketingApiListModel(mkMarketingApiList);
    }


    /**
     * Gives null for a null id or a failed lookup and throws nothing.
     */
    public MkMarketingApiList getMarketingApiList(Integer id) {
        return getMarketingApiListModelById(id);
    }


    /**
     * A null id returns without error; any row count other than one throws.
     */
    public void deleteMarketingApiList(Integer id) throws ApiException {
        deleteMarketingApiListModel(id);
    }


    /**
     * The list and the count are two separate mapper calls with the same map. Only the record
     * count is set on PageTools here. On failure the list may be null and the count 0, with no
     * error raised.
     */
    public QueryResult<MkMarketingApiList> queryMarketingApiListPage(Map<String, Object> paramMap) {
        List list = queryMarketingApiListModelPage(paramMap);
        QueryResult<MkMarketingApiList> result = new QueryResult<MkMarketingApiList>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countMarketingApiList(paramMap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

}
