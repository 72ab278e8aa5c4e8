/*
 * Gives app API records the same service operations: create, read, update, state change, delete
 * and paged query. Each public method delegates to a private helper that wraps a single mapper
 * call. Saves and updates copy the domain bean into a model, stamp times from the database clock
 * via the mapper, then write. Mapper errors on writes surface as ApiException, but reads swallow
 * them into null or 0 after logging. The setter must inject the mapper before use.
 */
package com.talvibex.laser.service.marketing.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.marketing.dao.MkMarketingAppApiMapper;
import com.talvibex.laser.service.marketing.domain.MkMarketingAppApiDomainBean;
import com.talvibex.laser.service.marketing.model.MkMarketingAppApi;
import com.talvibex.laser.service.marketing.service.MarketingAppApiService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarketingAppApiServiceImpl extends BaseServiceImpl implements MarketingAppApiService {
    public static final String SYS_CODE = "mk.MARKETING.MarketingAppApiServiceImpl";

    /**
     * This mapper backs every query, write and system date lookup here; it is null until
     * setMkMarketingAppApiMapper is called.
     */
    private MkMarketingAppApiMapper mkMarketingAppApiMapper;

    public void setMkMarketingAppApiMapper(MkMarketingAppApiMapper mkMarketingAppApiMapper) {
        this.mkMarketingAppApiMapper = mkMarketingAppApiMapper;
    }

    /**
     * Uses the mapper's date, not the local clock. A failure is logged and yields null, which then
     * flows into whichever timestamp asked for it.
     */
    private Date getSysDate() {
        try {
            return mkMarketingAppApiMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("mk.MARKETING.MarketingAppApiServiceImpl.getSysDate", e);
        }
        return null;
    }


    /**
     * The sole rule is a non-null bean. A non-null bean yields "", which counts as blank, so
     * callers go on.
     */
    private String checkMarketingAppApi(MkMarketingAppApiDomainBean mkMarketingAppApiDomainBean) {
        String msg = "";
        if(null == mkMarketingAppApiDomainBean){
            return "参数为空";
        }
        return msg;
    }

    /**
     * Insert-time defaults. An unset dataState becomes 0 and an unset gmtCreate takes the system
     * date, while gmtModified is replaced every time. Two separate getSysDate calls can return
     * slightly different times.
     */
    private void setMarketingAppApiDefault(MkMarketingAppApi mkMarketingAppApi) {
        if (null == mkMarketingAppApi) {
            return;
        }
        if (null == mkMarketingAppApi.getDataState()) {
            mkMarketingAppApi.setDataState(0);
        }
        if (null == mkMarketingAppApi.getGmtCreate()) {
            mkMarketingAppApi.setGmtCreate(getSysDate());
        }
        mkMarketingAppApi.setGmtModified(getSysDate());
    }

    /**
     * Mapper's max code, or 0 when the call fails and is logged.
     */
    private int getMaxCode() {
        int ret = 0;
        try {
            return mkMarketingAppApiMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("mk.MARKETING.MarketingAppApiServiceImpl.getMaxCode", e);
        }
        return ret;
    }

    /**
     * On update only gmtModified is stamped; dataState and gmtCreate are left as they came from
     * the stored row and the bean.
     */
    private void setMarketingAppApiUpdataDefault(MkMarketingAppApi mkMarketingAppApi) {
        if (null == mkMarketingAppApi) {
            return;
        }
        mkMarketingAppApi.setGmtModified(getSysDate());
    }

    /**
     * Null input does nothing. Any insert exception becomes an ApiException carrying the cause.
     */
    private void saveMarketingAppApiModel(MkMarketingAppApi mkMarketingAppApi) throws ApiException {
        if (null == mkMarketingAppApi) {
            return;
        }
        try {
            mkMarketingAppApiMapper.insert(mkMarketingAppApi);
        } catch (Exception e) {
            throw new ApiException("mk.MARKETING.MarketingAppApiServiceImpl.saveMarketingAppApiModel.ex", e);
        }
    }

    /**
     * A null id returns null without a query; a logged exception also gives null.
     */
    private MkMarketingAppApi getMarketingAppApiModelById(Integer appapiId) {
        if (null == appapiId) {
            return null;
        }
        try {
            return mkMarketingAppApiMapper.selectByPrimaryKey(appapiId);
        } catch (Exception e) {
            this.logger.error("mk.MARKETING.MarketingAppApiServiceImpl.getMarketingAppApiModelById", e);
            return null;
        }
    }

    /**
     * Null ids are ignored. Anything other than exactly one deleted row, for example 0 for a
     * missing id, throws the ".num" ApiException.
     */
    private void deleteMarketingAppApiModel(Integer appapiId) throws ApiException {
        if (null == appapiId) {
            return;
        }
        int rows = 0;
        try {
            rows = mkMarketingAppApiMapper.deleteByPrimaryKey(appapiId);
        } catch (Exception e) {
            throw new ApiException("mk.MARKETING.MarketingAppApiServiceImpl.deleteMarketingAppApiModel.ex", e);
        }
        if (rows != 1) {
            throw new ApiException("mk.MARKETING.MarketingAppApiServiceImpl.deleteMarketingAppApiModel.num");
        }
    }

    /**
     * The row count from the update is not read, so matching no row is not reported as an error.
     */
    private void updateMarketingAppApiModel(MkMarketingAppApi mkMarketingAppApi) throws ApiException {
        if (null == mkMarketingAppApi) {
            return;
        }
        try {
            mkMarketingAppApiMapper.updateByPrimaryKeySelective(mkMarketingAppApi);
        } catch (Exception e) {
            throw new ApiException("mk.MARKETING.MarketingAppApiServiceImpl.updateMarketingAppApiModel.ex", e);
        }
    }

    /**
     * A null appapiId or dataState skips the call with no error. oldDataState is put into the map
     * even when null. A result of 0 or fewer rows throws the ".null" ApiException.
     */
    private void updateStateMarketingAppApiModel(Integer appapiId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == appapiId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("appapiId", appapiId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int rows = 0;
        try {
            rows = mkMarketingAppApiMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException("mk.MARKETING.MarketingAppApiServiceImpl.updateStateMarketingAppApiModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException("mk.MARKETING.MarketingAppApiServiceImpl.updateStateMarketingAppApiModel.null");
        }
    }

    /**
     * A null model gets a new instance. Copy errors are logged and give null, so a partly
     * copied model is never returned.
     */
    private MkMarketingAppApi makeMarketingAppApi(MkMarketingAppApiDomainBean bean, MkMarketingAppApi model) {
        if (null == bean) {
            return null;
        }
        if (null == model) {
            model = new MkMarketingAppApi();
        }
        try {
            BeanUtils.copyAllPropertys(model, bean);
        } catch (Exception e) {
            this.logger.error("mk.MARKETING.MarketingAppApiServiceImpl.makeMarketingAppApi", e);
            return null;
        }
        return model;
    }

    /**
     * Logs and returns null on any mapper exception instead of throwing.
     */
    private List<MkMarketingAppApi> queryMarketingAppApiModelPage(Map<String, Object> paramMap) {
        try {
            return mkMarketingAppApiMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error("mk.MARKETING.MarketingAppApiServiceImpl.queryMarketingAppApiModel", e);
            return null;
        }
    }

    /**
     * Both a logged failure and an empty match give 0.
     */
    private int countMarketingAppApi(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = mkMarketingAppApiMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error("mk.MARKETING.MarketingAppApiServiceImpl.countMarketingAppApi", e);
        }
        return count;
    }



    /**
     * Check, build, default, insert. Because the validation throws for a null bean, a null from
     * makeMarketingAppApi can only mean a failed copy. Defaults follow the copy so bean-supplied
     * values survive.
     */
    public void saveMarketingAppApi(MkMarketingAppApiDomainBean mkMarketingAppApiDomainBean) throws ApiException {
        String errorMsg = checkMarketingAppApi(mkMarketingAppApiDomainBean);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException("mk.MARKETING.MarketingAppApiServiceImpl.saveMarketingAppApi.checkMarketingAppApi", errorMsg);
        }
        MkMarketingAppApi mkMarketingAppApi = makeMarketingAppApi(mkMarketingAppApiDomainBean, null);
        if (null == mkMarketingAppApi) {
            throw new ApiException("mk.MARKETING.MarketingAppApiServiceImpl.saveMarketingAppApi.makeMarketingAppApi");
        }
        setMarketingAppApiDefault(mkMarketingAppApi);
        saveMarketingAppApiModel(mkMarketingAppApi);
    }


    /**
     * Silent when appapiId or dataState is null; otherwise zero updated rows throws.
     */
    public void updateMarketingAppApiState(Integer appapiId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateMarketingAppApiModel(appapiId,dataState,oldDataState);
    }


    /**
     * The existing row is read and the bean copied over it before the update. A bean whose
     * appapiId is null, or names no stored row, ends in the ".null" ApiException.
     */
    public void updateMarketingAppApi(MkMarketingAppApiDomainBean mkMarketingAppApiDomainBean) throws ApiException {
        String errorMsg = checkMarketingAppApi(mkMarketingAppApiDomainBean);
        if (StringUtils.isNotBlank(errorMsg)) {
            throw new ApiException("mk.MARKETING.MarketingAppApiServiceImpl.updateMarketingAppApi.checkMarketingAppApi", errorMsg);
        }
        MkMarketingAppApi oldMkMarketingAppApi = getMarketingAppApiModelById(mkMarketingAppApiDomainBean.getAppapiId());
        if(null == oldMkMarketingAppApi){
            throw new ApiException("mk.MARKETING.MarketingAppApiServiceImpl.updateMarketingAppApi.null", "数据为空");
        }
        MkMarketingAppApi mkMarketingAppApi = makeMarketingAppApi(mkMarketingAppApiDomainBean, oldMkMarketingAppApi);
        if (null == mkMarketingAppApi) {
            throw new ApiException("mk.MARKETING.MarketingAppApiServiceImpl.updateMarketingAppApi.makeMarketingAppApi");
        }
        setMarketingAppApiUpdataDefault(mkMarketingAppApi);
        updateMarketingAppApiModel(mkMarketingAppApi);
    }


    /**
     * No exception escapes: a null id or a failed lookup gives null.
     */
    public MkMarketingAppApi getMarketingAppApi(Integer id) {
        return getMarketingAppApiModelById(id);
    }


    /**
     * Null id is a no-op; a row count other than one throws.
     */
    public void deleteMarketingAppApi(Integer id) throws ApiException {
        deleteMarketingAppApiModel(id);
    }


    /**
     * The list and the total come from two independent mapper calls sharing paramMap. Only
     * recordCount is filled on PageTools. Failures leave a null list or a 0 count without raising
     * anything.
     */
    public QueryResult<MkMarketingAppApi> queryMarketingAppApiPage(Map<String, Object> paramMap) {
        List list = queryMarketingAppApiModelPage(paramMap);
        QueryResult<MkMarketingAppApi> result = new QueryResult<MkMarketingAppApi>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countMarketingAppApi(paramMap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

}
