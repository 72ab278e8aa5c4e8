/*
 * Manages collection records (BsColl) through BsCollMapper: create, read by id or code, update,
 * state change, delete, paged query, and a batch lookup over several code criteria maps. Public
 * methods delegate to private helpers. Writes go through checkColl, then makeColl (domain-to-model
 * copy), then default filling, then the mapper. Read helpers log mapper errors and return null or
 * 0. Write helpers rethrow them as ApiException and also throw when a delete or state update
 * affects an unexpected number of rows. The mapper must be injected through its setter before any
 * database call.
 */
package com.talvibex.laser.service.basicsetting.service.impl;

import com.talvibex.laser.service.basicsetting.dao.BsCollMapper;
import com.talvibex.laser.service.basicsetting.domain.BsCollDomain;
import com.talvibex.laser.service.basicsetting.model.BsColl;
import com.talvibex.laser.service.basicsetting.service.BsCollService;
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

public class BsCollServiceImpl extends BaseServiceImpl implements BsCollService {
    public static final String SYS_CODE = "bs.BASIC_SETTING.BsCollServiceImpl";

    /**
     * Set by setBsCollMapper; every database call here uses it, so it must be injected first.
     */
    private BsCollMapper bsCollMapper;

    public void setBsCollMapper(BsCollMapper bsCollMapper) {
        this.bsCollMapper = bsCollMapper;
    }

    /**
     * Uses database time so stored timestamps follow the database clock. Failures are logged and
     * yield null, which is then written into the gmt fields.
     */
    private Date getSysDate() {
        try {
            return bsCollMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("bs.BASIC_SETTING.BsCollServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Only a null domain produces a message; every other input returns "", which callers treat as
     * valid.
     */
    private String checkColl(BsCollDomain bsCollDomain) {
        if (null == bsCollDomain) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }

    /**
     * dataState defaults to 0, gmtCreate to the database time and collCode to createUUIDString(),
     * each only when unset or blank. gmtModified is always overwritten.
     */
    private void setCollDefault(BsColl bsColl) {
        if (null == bsColl) {
            return;
        }
        if (null == bsColl.getDataState())
            bsColl.setDataState(Integer.valueOf(0));
        if (null == bsColl.getGmtCreate()) {
            bsColl.setGmtCreate(getSysDate());
        }
        bsColl.setGmtModified(getSysDate());

        if (StringUtils.isBlank(bsColl.getCollCode()))
            bsColl.setCollCode(createUUIDString());
    }

    /**
     * Returns the mapper's max code, or 0 after logging if the call throws.
     */
    private int getCollMaxCode() {
        int code = 0;
        try {
            return bsCollMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("bs.BASIC_SETTING.BsCollServiceImpl.getCollMaxCode", e);
        }
        return code;
    }

    private void setCollUpdataDefault(BsColl bsColl) {
        if (null == bsColl) {
            return;
        }
        bsColl.setGmtModified(getSysDate());
    }

    /**
     * Mapper exceptions become ApiException with the cause; the inserted row count is not checked.
     */
    private void saveCollModel(BsColl bsColl) throws ApiException {
        if (null == bsColl) {
            return;
        }
        try {
            bsCollMapper.insert(bsColl);
        } catch (Exception e) {
            throw new ApiException("bs.BASIC_SETTING.BsCollServiceImpl.saveCollModel.ex", e);
        }
    }

    /**
     * A null id short-circuits to null. A mapper exception is logged and also returns null, so a
     * failed lookup and a missing row look the same to callers.
     */
    private BsColl getCollModelById(Integer collId) {
        if (null == collId) {
            return null;
        }
        try {
            return bsCollMapper.selectByPrimaryKey(collId);
        } catch (Exception e) {
            this.logger.error("bs.BASIC_SETTING.BsCollServiceImpl.getCollModelById", e);
            return null;
        }
    }

    /**
     * A null or empty map returns null without running getByCode. queryCollListByCodes relies on
     * the null to drop entries.
     */
    public BsColl getCollModelByCode(Map<String, Object> map) {
        if ((null == map) || (map.isEmpty())) {
            return null;
        }
        try {
            return bsCollMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("bs.BASIC_SETTING.BsCollServiceImpl.getCollModelByCode", e);
        }
        return null;
    }

    /**
     * Exactly one row must be deleted; 0 or 2 and more rows throw the .num ApiException. A null or
     * empty map deletes nothing.
     */
    public void delCollModelByCode(Map<String, Object> map) {
        if ((null == map) || (map.isEmpty())) {
            return;
        }
        int i = 0;
        try {
            i = bsCollMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("bs.BASIC_SETTING.BsCollServiceImpl.delCollModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("bs.BASIC_SETTING.BsCollServiceImpl.delCollModelByCode.num");
        }
    }

    /**
     * Same exactly-one rule keyed by primary id; a null id is a silent no-op.
     */
    private void deleteCollModel(Integer collId) throws ApiException {
        if (null == collId) {
            return;
        }
        int i = 0;
        try {
            i = bsCollMapper.deleteByPrimaryKey(collId);
        } catch (Exception e) {
            throw new ApiException("bs.BASIC_SETTING.BsCollServiceImpl.deleteCollModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("bs.BASIC_SETTING.BsCollServiceImpl.deleteCollModel.num");
        }
    }

    /**
     * The affected row count is not checked, so an update matching no row passes without error.
     */
    private void updateCollModel(BsColl bsColl) throws ApiException {
        if (null == bsColl) {
            return;
        }
        try {
            bsCollMapper.updateByPrimaryKeySelective(bsColl);
        } catch (Exception e) {
            throw new ApiException("bs.BASIC_SETTING.BsCollServiceImpl.updateCollModel.ex", e);
        }
    }

    /**
     * A null collId or dataState skips the update entirely; a null oldDataState is still put in
     * the map. An update count of 0 or less throws the .null ApiException.
     */
    private void updateStateCollModel(Integer collId, Integer dataState, Integer oldDataState) throws ApiException {
        if ((null == collId) || (null == dataState)) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("collId", collId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = bsCollMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("bs.BASIC_SETTING.BsCollServiceImpl.updateStateCollModel.ex", e);
        }
        if (i <= 0)
            throw new ApiException("bs.BASIC_SETTING.BsCollServiceImpl.updateStateCollModel.null");
    }

    /**
     * Copies the domain onto an existing model when one is given, so unset domain fields keep the
     * stored values on update; a copy failure throws ApiException.
     */
    private BsColl makeColl(BsCollDomain bsCollDomain, BsColl bsColl) {
        if (null == bsCollDomain) {
            return null;
        }
        if (null == bsColl) {
            bsColl = new BsColl();
        }
        try {
            BeanUtils.copyAllPropertys(bsColl, bsCollDomain);
        } catch (Exception e) {
            // The error is logged here before being wrapped, so it reaches this service's log even
            // if a caller drops the exception.
            this.logger.error("bs.BASIC_SETTING.BsCollServiceImpl.makeColl", e);
            throw new ApiException("bs.BASIC_SETTING.BsCollServiceImpl.makeColl.ex", e);
        }
        return bsColl;
    }

    /**
     * Failures give null rather than an empty list, so queryCollPage may return a null list with a
     * count.
     */
    private List<BsColl> queryCollModelPage(Map<String, Object> parammap) {
        try {
            return bsCollMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("bs.BASIC_SETTING.BsCollServiceImpl.queryCollModel", e);
        }
        return null;
    }

    /**
     * Runs as a separate query from the list and falls back to 0 on error, so the count and the
     * list size can differ.
     */
    private int countColl(Map<String, Object> map) {
        int i = 0;
        try {
            i = bsCollMapper.count(map);
        } catch (Exception e) {
            this.logger.error("bs.BASIC_SETTING.BsCollServiceImpl.countColl", e);
        }
        return i;
    }


    @Override
    public void saveColl(BsCollDomain bsCollDomain) throws ApiException {
        String msg = checkColl(bsCollDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("bs.BASIC_SETTING.BsCollServiceImpl.saveColl.checkColl", msg);
        }

        // makeColl throws ApiException on a copy failure, so the save is not silently skipped.
        BsColl bsColl = makeColl(bsCollDomain, null);

        setCollDefault(bsColl);

        saveCollModel(bsColl);
    }


    @Override
    public void updateCollState(Integer collId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateCollModel(collId, dataState, oldDataState);
    }


    /**
     * checkColl must come first because the next lookup calls getCollId on the domain. An unknown
     * or null id throws before any write. Only gmtModified is refreshed before the update.
     */
    @Override
    public void updateColl(BsCollDomain bsCollDomain) throws ApiException {
        String msg = checkColl(bsCollDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("bs.BASIC_SETTING.BsCollServiceImpl.updateColl.checkColl", msg);
        }

        BsColl oldBsColl = getCollModelById(bsCollDomain.getCollId());
        if (null == oldBsColl) {
            throw new ApiException(
                    "bs.BASIC_SETTING.BsCollServiceImpl.updateColl.null", "数据为空");
        }
        BsColl bsColl = makeColl(bsCollDomain, oldBsColl);

        setCollUpdataDefault(bsColl);

        updateCollModel(bsColl);
    }


    @Override
    public BsColl getColl(Integer collId) {
        return getCollModelById(collId);
    }


    @Override
    public void deleteColl(Integer collId) throws ApiException {
        deleteCollModel(collId);
    }


    /**
     * Only recordCount is filled on PageTools; list and count come from the same criteria map.
     */
    @Override
    public QueryResult<BsColl> queryCollPage(Map<String, Object> map) {
        List<BsColl> list = queryCollModelPage(map);
        QueryResult<BsColl> result = new QueryResult();

        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countColl(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }


    @Override
    public BsColl getCollByCode(Map<String, Object> map) {
        return getCollModelByCode(map);
    }


    @Override
    public void delCollByCode(Map<String, Object> map) throws ApiException {
        delCollModelByCode(map);
    }

    /**
     * Reads a "listMap" entry holding one criteria map per wanted record, looks each up by code,
     * and drops lookups that give null, keeping input order. For example, three maps where the
     * second matches nothing give a two-element list. Duplicate criteria give duplicate entries. A
     * null or empty outer map returns null, not an empty list.
     */
    @Override
    public List<BsColl> queryCollListByCodes(Map<String, Object> map) {
        if (map != null && map.size() > 0) {
            List<Map<String, Object>> listMap = (List<Map<String, Object>>)map.get("listMap");
            List<BsColl> listColl = new ArrayList<>();
            for (Map<String, Object> parms : listMap ) {
                BsColl coll = getCollByCode(parms);
                if(coll != null) {
                    listColl.add(coll);
                }
            }
            return listColl;
        }
        return null;
    }

}
