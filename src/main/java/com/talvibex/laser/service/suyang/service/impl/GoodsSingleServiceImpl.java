/*
 * Keeps GoodsSingle records through a GoodsSingleMapper, which must be injected with
 * setGoodsSingleMapper before any call. Public methods check the domain input, copy its properties
 * onto a GoodsSingle model with BeanUtils, then hand the model to private helpers that call the
 * mapper. Write helpers wrap mapper exceptions in ApiException, and all but the two inserts also
 * check the affected row count. Read helpers instead log the error and return null or 0. An update
 * loads the stored row by id, overlays the domain's properties on it and writes it back.
 */
package com.talvibex.laser.service.suyang.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suyang.dao.GoodsSingleMapper;
import com.talvibex.laser.service.suyang.domain.GoodsSingleDomain;
import com.talvibex.laser.service.suyang.domain.GoodsSingleReDomain;
import com.talvibex.laser.service.suyang.model.GoodsSingle;
import com.talvibex.laser.service.suyang.service.GoodsSingleService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsSingleServiceImpl extends BaseServiceImpl implements GoodsSingleService {
    /**
     * Prefix for every log entry and ApiException code raised here, followed by the method name
     * and a suffix such as .ex, .num or .null.
     */
    private static final String SYS_CODE = "suyang.GoodsSingleServiceImpl";

    private GoodsSingleMapper goodsSingleMapper;

    public void setGoodsSingleMapper(GoodsSingleMapper goodsSingleMapper) {
        this.goodsSingleMapper = goodsSingleMapper;
    }

    /**
     * Reads the current date from the database through the mapper; any exception is logged and
     * turned into null.
     */
    private Date getSysDate() {
        try {
            return this.goodsSingleMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * An empty result means the input passed; callers treat any non-blank result as the error
     * message for an ApiException. The only case rejected is a null domain.
     */
    private String checkGoodsSingle(GoodsSingleDomain goodsSingleDomain) {
        String msg = "";
        if (null == goodsSingleDomain) {
            return "参数为空";
        }
        return msg;
    }

    /**
     * Runs on the create path after makeGoodsSingle, so it can receive null when the property copy
     * failed; null is passed over without effect.
     */
    private void setGoodsSingleDefault(GoodsSingle goodsSingle) {
        if (null == goodsSingle) {
            return;
        }
    }

    /**
     * Returns 0 both when the mapper reports 0 and when it throws, so a 0 result can't tell the
     * two apart.
     */
    private int getGoodsSingleMaxCode() {
        int i = 0;
        try {
            i = this.goodsSingleMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGoodsSingleMaxCode", e);
        }
        return i;
    }

    private void setGoodsSingleUpdataDefault(GoodsSingle goodsSingle) {
        if (null == goodsSingle) {
            return;
        }
    }

    /**
     * A null model is skipped without error; mapper failures surface as ApiException with the .ex
     * suffix.
     */
    private void saveGoodsSingleModel(GoodsSingle goodsSingle) throws ApiException {
        if (null == goodsSingle) {
            return;
        }
        try {
            this.goodsSingleMapper.insert(goodsSingle);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveGoodsSingleModel.ex", e);
        }
    }

    /**
     * The whole list goes to the mapper in a single insertBatch call; a null or empty list skips
     * the call.
     */
    private void saveGoodsSingleBatchModel(List<GoodsSingle> goodsSingleList) throws ApiException {

        if (null == goodsSingleList || goodsSingleList.isEmpty()) {
            return;
        }

        try {
            this.goodsSingleMapper.insertBatch(goodsSingleList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveGoodsSingleBatchModel.ex", e);
        }
    }

    /**
     * Null means either no row for the id or a logged mapper failure; a null id returns null
     * without a query.
     */
    private GoodsSingle getGoodsSingleModelById(Integer GoodsSingleId) {
        if (null == GoodsSingleId) {
            return null;
        }
        try {
            return this.goodsSingleMapper.selectByPrimaryKey(GoodsSingleId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGoodsSingleModelById", e);
            return null;
        }
    }

    /**
     * Only a null or empty map skips the query; a map holding keys with null values is still sent
     * to getByCode.
     */
    private GoodsSingle getGoodsSingleModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.goodsSingleMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getGoodsSingleModelByCode", e);
        }
        return null;
    }

    /**
     * Requires exactly one deleted row: if the tenant and code match no row, num stays 0 and the
     * .num ApiException is thrown.
     */
    private void delGoodsSingleModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.goodsSingleMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delGoodsSingleModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delGoodsSingleModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the by-code delete, keyed by primary key; a null id returns
     * silently without deleting.
     */
    private void deleteGoodsSingleModel(Integer GoodsSingleId) throws ApiException {
        if (null == GoodsSingleId) {
            return;
        }
        int num = 0;
        try {
            num = this.goodsSingleMapper.deleteByPrimaryKey(GoodsSingleId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteGoodsSingleModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteGoodsSingleModel.num");
        }
    }

    /**
     * Writes the full model by primary key and throws .num unless exactly one row changed.
     */
    private void updateGoodsSingleModel(GoodsSingle goodsSingle) throws ApiException {
        if (null == goodsSingle) {
            return;
        }
        int num = 0;
        try {
            num = this.goodsSingleMapper.updateByPrimaryKey(goodsSingle);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateGoodsSingleModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateGoodsSingleModel.num");
        }
    }

    /**
     * Builds the mapper's parameter map; expmap is merged last, so an expmap entry such as
     * dataState=5 replaces the dataState argument. A null id or null dataState returns silently.
     */
    private void updateStateGoodsSingleModel(Integer GoodsSingleId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == GoodsSingleId) {
            return;
        }
        if (null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("GoodsSingleId", GoodsSingleId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.goodsSingleMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateGoodsSingleModel.ex", e);
        }
        // Any positive row count is accepted here, unlike the delete and update helpers that
        // demand exactly 1; only 0 rows raises .null.
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateGoodsSingleModel.null");
        }
    }

    /**
     * Only a blank code or null dataState stops the update; tenantCode is put into the map as
     * given, even when null.
     */
    private void updateStateGoodsSingleModelByCode(String tenantCode, String GoodsSingleCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(GoodsSingleCode)) {
            return;
        }
        if (null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("GoodsSingleCode", GoodsSingleCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.goodsSingleMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateGoodsSingleModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateGoodsSingleModelByCode.null");
        }
    }

    /**
     * The target comes first in copyAllPropertys, so on the update path the domain's properties
     * overwrite those loaded from the database. A copy failure is logged and returns null, which
     * the public callers turn into an ApiException.
     */
    private GoodsSingle makeGoodsSingle(GoodsSingleDomain goodsSingleDomain, GoodsSingle goodsSingle) {
        if (null == goodsSingleDomain) {
            return null;
        }
        if (null == goodsSingle) {
            goodsSingle = new GoodsSingle();
        }
        try {
            BeanUtils.copyAllPropertys(goodsSingle, goodsSingleDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeGoodsSingle", e);
            return null;
        }
        return goodsSingle;
    }

    /**
     * Builds a fresh GoodsSingleReDomain from the model's properties; returns null for a null
     * model or a failed copy.
     */
    private GoodsSingleReDomain makeGoodsSingleReDomain(GoodsSingle goodsSingle) {
        if (null == goodsSingle) {
            return null;
        }
        GoodsSingleReDomain reDomain = new GoodsSingleReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, goodsSingle);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeGoodsSingleReDomain", e);
            return null;
        }
        return reDomain;
    }



    /**
     * Returns null rather than an empty list on mapper failure, and queryGoodsSinglePage passes
     * that null into its result.
     */
    private List<GoodsSingle> queryGoodsSingleModelPage(Map<String, Object> parammap) {
        try {
            return this.goodsSingleMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryGoodsSingleModel", e);
            return null;
        }
    }

    /**
     * Mapper failures are logged and reported as a count of 0.
     */
    private int countGoodsSingle(Map<String, Object> map) {
        int count = 0;
        try {
            count = goodsSingleMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countGoodsSingle", e);
        }
        return count;
    }

    /**
     * Runs the check before the copy, so a null domain fails with the check message. A failed copy
     * gives null rather than an exception.
     */
    private GoodsSingle createGoodsSingle(GoodsSingleDomain goodsSingleDomain) {
        String checkGoodsSingle = checkGoodsSingle(goodsSingleDomain);
        if (StringUtils.isNotBlank(checkGoodsSingle)) {
            throw new ApiException(SYS_CODE + ".saveGoodsSingle.checkGoodsSingle", checkGoodsSingle);
        }
        GoodsSingle goodsSingle = makeGoodsSingle(goodsSingleDomain, null);
        setGoodsSingleDefault(goodsSingle);
        return goodsSingle;
    }

    /**
     * Returns the model's dimCode as read after the insert; a null model from a failed copy raises
     * the makeGoodsSingle ApiException before anything is written.
     */
    @Override
    public String saveGoodsSingle(GoodsSingleDomain goodsSingleDomain) throws ApiException {
        GoodsSingle goodsSingle = createGoodsSingle(goodsSingleDomain);
        if (null == goodsSingle) {
            throw new ApiException(SYS_CODE + ".saveGoodsSingle.makeGoodsSingle");
        }
        saveGoodsSingleModel(goodsSingle);
        return goodsSingle.getDimCode();
    }

    /**
     * Every domain is converted before the single batch insert, so a null element throws before
     * any row is written. The return is null for an empty input and otherwise the empty string
     * held in code.
     */
    @Override
    public String saveGoodsSingleBatch(List<GoodsSingleDomain> goodsSingleDomainList) throws ApiException {
        if (null == goodsSingleDomainList || goodsSingleDomainList.isEmpty()) {
            return null;
        }
        List<GoodsSingle> goodsSingleList=new ArrayList<>();
        String code="";
        for (GoodsSingleDomain goodsSingleDomain : goodsSingleDomainList) {
            GoodsSingle goodsSingle=createGoodsSingle(goodsSingleDomain);
            goodsSingleList.add(goodsSingle);
        }
        saveGoodsSingleBatchModel(goodsSingleList);
        return code;
    }

    @Override
    public void updateGoodsSingleState(Integer GoodsSingleId, Integer dataState, Integer oldDataState, Map<String, Object> expands) throws ApiException {
        updateStateGoodsSingleModel(GoodsSingleId, dataState, oldDataState, expands);
    }

    @Override
    public void updateGoodsSingleStateByCode(String tenantCode, String GoodsSingleCode, Integer dataState, Integer oldDataState, Map<String, Object> expands) throws ApiException {
        updateStateGoodsSingleModelByCode(tenantCode, GoodsSingleCode, dataState, oldDataState, expands);
    }

    /**
     * The check runs before getId is read, so a null domain fails with the check message rather
     * than a NullPointerException. A missing row for the id raises the .null ApiException.
     */
    @Override
    public void updateGoodsSingle(GoodsSingleDomain goodsSingleDomain) throws ApiException {
        String checkGoodsSingle = checkGoodsSingle(goodsSingleDomain);
        if (StringUtils.isNotBlank(checkGoodsSingle)) {
            throw new ApiException(SYS_CODE + ".updateGoodsSingle.checkGoodsSingle", checkGoodsSingle);
        }
        GoodsSingle oldGoodsSingle = getGoodsSingleModelById(goodsSingleDomain.getId());
        if (null == oldGoodsSingle) {
            throw new ApiException(SYS_CODE + ".updateGoodsSingle.null", "数据为空");
        }
        GoodsSingle goodsSingle = makeGoodsSingle(goodsSingleDomain, oldGoodsSingle);
        if (null == goodsSingle) {
            throw new ApiException(SYS_CODE + ".updateGoodsSingle.makeGoodsSingle");
        }
        setGoodsSingleUpdataDefault(goodsSingle);
        updateGoodsSingleModel(goodsSingle);
    }

    @Override
    public GoodsSingle getGoodsSingle(Integer GoodsSingleId) {
        return getGoodsSingleModelById(GoodsSingleId);
    }

    @Override
    public void deleteGoodsSingle(Integer GoodsSingleId) throws ApiException {
        deleteGoodsSingleModel(GoodsSingleId);
    }

    /**
     * The same map drives both the row query and the count, so recordCount reflects the filter,
     * not the list size. Only recordCount is set on the PageTools here.
     */
    @Override
    public QueryResult<GoodsSingle> queryGoodsSinglePage(Map<String, Object> map) {
        List<GoodsSingle> list = queryGoodsSingleModelPage(map);
        QueryResult<GoodsSingle> result = new QueryResult<GoodsSingle>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countGoodsSingle(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Both keys are always present, so getGoodsSingleModelByCode never short-circuits here even
     * when the arguments are null.
     */
    @Override
    public GoodsSingle getGoodsSingleByCode(String tenantCode, String GoodsSingleCode) throws ApiException {
        Map<String, Object> map=new HashMap<>();
        map.put("tenantCode",tenantCode);
        map.put("GoodsSingleCode",GoodsSingleCode);
        return getGoodsSingleModelByCode(map);
    }

    /**
     * Builds the same tenantCode and GoodsSingleCode map as the lookup; an ApiException follows
     * unless exactly one row is deleted.
     */
    @Override
    public void deleteGoodsSingleByCode(String tenantCode, String GoodsSingleCode) throws ApiException {
        Map<String, Object> map=new HashMap<>();
        map.put("tenantCode",tenantCode);
        map.put("GoodsSingleCode",GoodsSingleCode);
        delGoodsSingleModelByCode(map);
    }
}
