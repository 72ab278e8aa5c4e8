package com.talvibex.laser.service.logistics.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.logistics.dao.WlFreightExpMapper;
import com.talvibex.laser.service.logistics.dao.WlFreightExpallMapper;
import com.talvibex.laser.service.logistics.dao.WlFreightTemMapper;
import com.talvibex.laser.service.logistics.domain.WlFreightExpDomain;
import com.talvibex.laser.service.logistics.domain.WlFreightExpReDomain;
import com.talvibex.laser.service.logistics.domain.WlFreightExpallDomain;
import com.talvibex.laser.service.logistics.domain.WlFreightTemDomain;
import com.talvibex.laser.service.logistics.model.WlFreightExp;
import com.talvibex.laser.service.logistics.model.WlFreightExpall;
import com.talvibex.laser.service.logistics.model.WlFreightExpgoods;
import com.talvibex.laser.service.logistics.model.WlFreightExptag;
import com.talvibex.laser.service.logistics.model.WlFreightTem;
import com.talvibex.laser.service.logistics.service.WlFreightExpdisService;
import com.talvibex.laser.service.logistics.service.WlFreightExpgoodsService;
import com.talvibex.laser.service.logistics.service.WlFreightExptagService;
import com.talvibex.laser.service.logistics.service.WlFreightTemService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WlFreightTemServiceImpl extends BaseServiceImpl implements WlFreightTemService {
    private static final String SYS_CODE = "wl.LOGISTICS.WlFreightTemServiceImpl";

    private WlFreightTemMapper wlFreightTemMapper;

    private WlFreightExpMapper wlFreightExpMapper;

    private WlFreightExpallMapper wlFreightExpallMapper;

    WlFreightExptagService wlFreightExptagService;

    WlFreightExpgoodsService wlFreightExpgoodsService;

    WlFreightExpdisService wlFreightExpdisService;

    public void setWlFreightExptagService(WlFreightExptagService wlFreightExptagService) {
        this.wlFreightExptagService = wlFreightExptagService;
    }

    public void setWlFreightExpgoodsService(WlFreightExpgoodsService wlFreightExpgoodsService) {
        this.wlFreightExpgoodsService = wlFreightExpgoodsService;
    }


    public void setWlFreightExpdisService(WlFreightExpdisService wlFreightExpdisService) {
        this.wlFreightExpdisService = wlFreightExpdisService;
    }


    public void setWlFreightTemMapper(WlFreightTemMapper wlFreightTemMapper) {
        this.wlFreightTemMapper = wlFreightTemMapper;
    }

    public void setWlFreightExpMapper(WlFreightExpMapper wlFreightExpMapper) {
        this.wlFreightExpMapper = wlFreightExpMapper;
    }

    public void setWlFreightExpallMapper(WlFreightExpallMapper wlFreightExpallMapper) {
        this.wlFreightExpallMapper = wlFreightExpallMapper;
    }

    /**
     * Reads the time from the database instead of the JVM so timestamps match the server clock.
     * Errors are logged and give null.
     */
    private Date getSysDate() {
        try {
            return wlFreightTemMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * A null domain is the only check, and an empty string means valid.
     */
    private String checkFreightTem(WlFreightTemDomain wlFreightTemDomain) {
        String err = "";
        if (null == wlFreightTemDomain) {
            return "参数为空";
        }
        return err;
    }

    /**
     * Fills insert defaults only where fields are unset: dataState 0, create time, and a UUID
     * code. The modified time is always overwritten. Both times come from the database clock, so a
     * failed clock lookup leaves them null.
     */
    private void setFreightTemDefault(WlFreightTem wlFreightTem) {
        if (null == wlFreightTem) {
            return;
        }
        if (null == wlFreightTem.getDataState()) {
            wlFreightTem.setDataState(0);
        }
        if (null == wlFreightTem.getGmtCreate()) {
            wlFreightTem.setGmtCreate(this.getSysDate());
        }
        // gmtModified is reset on every call, even when the caller supplied one.
        wlFreightTem.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(wlFreightTem.getFreightTemCode())) {
            wlFreightTem.setFreightTemCode(createUUIDString());
        }
    }

    /**
     * A lookup failure is logged and gives 0, so a caller cannot tell "no rows" from "query
     * failed".
     */
    private int getFreightTemMaxCode() {
        try {
            return wlFreightTemMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getFreightTemMaxCode", e);
            return 0;
        }
    }

    private void setFreightTemUpdataDefault(WlFreightTem wlFreightTem) {
        if (null == wlFreightTem) {
            return;
        }
        wlFreightTem.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped silently. Insert errors are rethrown as ApiException so the
     * enclosing operation fails.
     */
    private void saveFreightTemModel(WlFreightTem wlFreightTem)
            throws ApiException {
        if (null == wlFreightTem) {
            return;
        }
        try {
            wlFreightTemMapper.insert(wlFreightTem);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveFreightTemModel.ex", e);
        }
    }

    private WlFreightTem getFreightTemModelById(Integer freightTemId) {
        if (null == freightTemId) {
            return null;
        }
        try {
            return wlFreightTemMapper.selectByPrimaryKey(freightTemId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getFreightTemModelById", e);
            return null;
        }
    }

    /**
     * A null or empty map returns null without querying, because an empty condition could match
     * any row.
     */
    public WlFreightTem getFreightTemModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return wlFreightTemMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getFreightTemModelByCode", e);
            return null;
        }
    }

    /**
     * An empty map returns without deleting anything.
     */
    public void delFreightTemModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = wlFreightTemMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delFreightTemModelByCode.ex", e);
        }
        // The delete by code must remove exactly one row. Zero rows (no match) or several rows
        // (duplicate codes) both throw, so the caller's transaction can roll back.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delFreightTemModelByCode.num");
        }
    }

    private void deleteFreightTemModel(Integer freightTemId) throws ApiException {
        if (null == freightTemId) {
            return;
        }
        int i = 0;
        try {
            i = wlFreightTemMapper.deleteByPrimaryKey(freightTemId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteFreightTemModel.ex", e);
        }
        // Exactly one row must be deleted for the id. A missing row throws ".num" rather than
        // passing silently.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteFreightTemModel.num");
        }
    }

    /**
     * The selective update writes only the non-null fields. The row count is not checked, so an
     * unknown id passes without error.
     */
    private void updateFreightTemModel(WlFreightTem wlFreightTem)
            throws ApiException {
        if (null == wlFreightTem) {
            return;
        }
        try {
            wlFreightTemMapper.updateByPrimaryKeySelective(wlFreightTem);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateFreightTemModel.ex", e);
        }
    }

    /**
     * Changes dataState only where the row still holds oldDataState, with the check done by the
     * mapper's statement. A null id or target state is a silent no-op. A zero update count,
     * whether the row is missing or its state has changed, throws ".null".
     */
    private void updateStateFreightTemModel(Integer freightTemId, Integer dataState, Integer oldDataState)
            throws ApiException {
        if (null == freightTemId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("freightTemId", freightTemId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = wlFreightTemMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateFreightTemModel.ex", e);
        }
        // A count of zero means nothing changed, either because the id is unknown or because the
        // current state did not equal oldDataState.
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateFreightTemModel.null");
        }
    }

    /**
     * Copies domain properties onto the given model, or onto a new one if none is given, so an
     * update can overlay changes on a loaded row. A copy failure is logged and gives null.
     */
    private WlFreightTem makeFreightTem(
            WlFreightTemDomain wlFreightTemDomain, WlFreightTem wlFreightTem) {
        if (null == wlFreightTemDomain) {
            return null;
        }
        if (null == wlFreightTem) {
            wlFreightTem = new WlFreightTem();
        }
        try {
            BeanUtils.copyAllPropertys(wlFreightTem, wlFreightTemDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeFreightTem", e);
            return null;
        }
        return wlFreightTem;
    }

    /**
     * Query failures are logged and give null rather than an empty list.
     */
    private List<WlFreightTem> queryFreightTemModelPage(Map<String, Object> parammap) {
        try {
            return wlFreightTemMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryFreightTemModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and gives 0.
     */
    private int countFreightTem(Map<String, Object> parammap) {
        int count = 0;
        try {
            count = wlFreightTemMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countFreightTem", e);
        }
        return count;
    }

    /**
     * Returns an empty string when valid, otherwise the reasons joined by ';'. Only a null domain
     * or a blank tenantCode is rejected.
     */
    private String checkFreightExp(WlFreightExpDomain wlFreightExpDomain) {
        String err = "";
        if (null == wlFreightExpDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(wlFreightExpDomain.getTenantCode())) {
            err += "tenantCode为空;";
        }
        return err;
    }

    /**
     * Same insert defaults as setFreightTemDefault, applied to freightExpCode.
     */
    private void setFreightExpDefault(WlFreightExp wlFreightExp) {
        if (null == wlFreightExp) {
            return;
        }
        if (null == wlFreightExp.getDataState()) {
            wlFreightExp.setDataState(0);
        }
        if (null == wlFreightExp.getGmtCreate()) {
            wlFreightExp.setGmtCreate(this.getSysDate());
        }
        wlFreightExp.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(wlFreightExp.getFreightExpCode())) {
            wlFreightExp.setFreightExpCode(createUUIDString());
        }
    }

    private int getFreightExpMaxCode() {
        try {
            return wlFreightExpMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getFreightExpMaxCode", e);
            return 0;
        }
    }

    private void setFreightExpUpdataDefault(WlFreightExp wlFreightExp) {
        if (null == wlFreightExp) {
            return;
        }
        wlFreightExp.setGmtModified(this.getSysDate());
    }

    private void saveFreightExpModel(WlFreightExp wlFreightExp)
            throws ApiException {
        if (null == wlFreightExp) {
            return;
        }
        try {
            wlFreightExpMapper.insert(wlFreightExp);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveFreightExpModel.ex", e);
        }
    }

    private WlFreightExp getFreightExpModelById(Integer freightExpId) {
        if (null == freightExpId) {
            return null;
        }
        try {
            return wlFreightExpMapper.selectByPrimaryKey(freightExpId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getFreightExpModelById", e);
            return null;
        }
    }

    private WlFreightExp getFreightExpModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return wlFreightExpMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getFreightExpModelByCode", e);
            return null;
        }
    }

    /**
     * The code delete must affect exactly one row, otherwise it throws.
     */
    public void delFreightExpModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = wlFreightExpMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delFreightExpModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delFreightExpModelByCode.num");
        }
    }

    private void deleteFreightExpModel(Integer freightExpId) throws ApiException {
        if (null == freightExpId) {
            return;
        }
        int i = 0;
        try {
            i = wlFreightExpMapper.deleteByPrimaryKey(freightExpId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteFreightExpModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteFreightExpModel.num");
        }
    }

    /**
     * The row count is not checked here either, so an update of an unknown id does not raise.
     */
    private void updateFreightExpModel(WlFreightExp wlFreightExp)
            throws ApiException {
        if (null == wlFreightExp) {
            return;
        }
        try {
            wlFreightExpMapper.updateByPrimaryKeySelective(wlFreightExp);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateFreightExpModel.ex", e);
        }
    }

    /**
     * Same conditional state change as for freight templates, keyed by freightExpId.
     */
    private void updateStateFreightExpModel(Integer freightExpId, Integer dataState, Integer oldDataState)
            throws ApiException {
        if (null == freightExpId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("freightExpId", freightExpId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = wlFreightExpMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateFreightExpModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateFreightExpModel.null");
        }
    }

    private WlFreightExp makeFreightExp(
            WlFreightExpDomain wlFreightExpDomain, WlFreightExp wlFreightExp) {
        if (null == wlFreightExpDomain) {
            return null;
        }
        if (null == wlFreightExp) {
            wlFreightExp = new WlFreightExp();
        }
        try {
            BeanUtils.copyAllPropertys(wlFreightExp, wlFreightExpDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeFreightExp", e);
            return null;
        }
        return wlFreightExp;
    }

    private List<WlFreightExp> queryFreightExpModelPage(Map<String, Object> parammap) {
        try {
            return wlFreightExpMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryFreightExpModel", e);
            return null;
        }
    }

    /**
     * Builds one return entry per freight exp row and attaches its goods and tag lists, found by
     * freightExpCode and tenantCode. Returns an empty list when no rows match. Returns null, not a
     * partial list, if any row fails to copy or its lookups throw, so callers must handle both
     * empty and null.
     */
    private List<WlFreightExpReDomain> queryFreightExpReDomainList(Map<String, Object> parammap) {
        List<WlFreightExp> freightExpallList = queryFreightExpModelPage(parammap);
        List<WlFreightExpReDomain> freightExpReDomainList = new ArrayList<>();
        if (ListUtil.isEmpty(freightExpallList)) {
            return freightExpReDomainList;
        }
        for (WlFreightExp wlFreightExp : freightExpallList) {
            WlFreightExpReDomain freightExpReDomain = new WlFreightExpReDomain();
            try {
                BeanUtils.copyAllPropertys(freightExpReDomain, wlFreightExp);
                Map<String, Object> map = new HashMap<>();
                map.put("freightExpCode", wlFreightExp.getFreightExpCode());
                map.put("tenantCode", wlFreightExp.getTenantCode());
                // Only the caller's "mark" value is carried into the child queries. When parammap
                // is null or empty, no mark key is added at all.
                if (MapUtil.isNotEmpty(parammap)) {
                    map.put("mark", parammap.get("mark"));
                }
                QueryResult<WlFreightExpgoods> wlFreightExpgoodsQueryResult = wlFreightExpgoodsService.queryFreightExpgoodsPage(map);
                // The goods list is set only when non-empty, so a row with no goods keeps whatever
                // default the domain holds instead of an empty list.
                if (ListUtil.isNotEmpty(wlFreightExpgoodsQueryResult.getList())) {
                    freightExpReDomain.setWlFreightExpgoodsList(wlFreightExpgoodsQueryResult.getList());
                }
                QueryResult<WlFreightExptag> wlFreightExptagQueryResult = wlFreightExptagService.queryFreightExptagPage(map);
                if (ListUtil.isNotEmpty(wlFreightExptagQueryResult.getList())) {
                    freightExpReDomain.setWlFreightExptagList(wlFreightExptagQueryResult.getList());
                }
                freightExpReDomainList.add(freightExpReDomain);
            } catch (Exception e) {
                this.logger.error(SYS_CODE + ".queryFreightExpReDomainList.ex", e);
                return null;
            }
        }
        return freightExpReDomainList;
    }

    /**
     * A failed count is logged and gives 0.
     */
    private int countFreightExp(Map<String, Object> parammap) {
        int count = 0;
        try {
            count = wlFreightExpMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countFreightExp", e);
        }
        return count;
    }


    /**
     * All five fields are required. Each missing one adds its own message, so every problem is
     * reported in one pass.
     */
    private String checkFreightExpall(WlFreightExpallDomain wlFreightExpallDomain) {
        String err = "";
        if (null == wlFreightExpallDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(wlFreightExpallDomain.getFreightExpCode())) {
            err += "freightExpCode为空;";
        }
        if (wlFreightExpallDomain.getFreightExpallPostage() == null) {
            err += "freightExpallPostage为空;";
        }
        if (StringUtils.isBlank(wlFreightExpallDomain.getFreightExpallPlus())) {
            err += "freightExpallPlus为空;";
        }
        if (wlFreightExpallDomain.getFreightExpallPostageplus() == null) {
            err += "freightExpallPostageplus为空;";
        }
        if (StringUtils.isBlank(wlFreightExpallDomain.getTenantCode())) {
            err += "tenantCode为空;";
        }
        return err;
    }

    /**
     * Same insert defaults as setFreightTemDefault, applied to freightExpallCode.
     */
    private void setFreightExpallDefault(WlFreightExpall wlFreightExpall) {
        if (null == wlFreightExpall) {
            return;
        }
        if (null == wlFreightExpall.getDataState()) {
            wlFreightExpall.setDataState(0);
        }
        if (null == wlFreightExpall.getGmtCreate()) {
            wlFreightExpall.setGmtCreate(this.getSysDate());
        }
        wlFreightExpall.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(wlFreightExpall.getFreightExpallCode())) {
            wlFreightExpall.setFreightExpallCode(createUUIDString());
        }
    }

    /**
     * Returns null when either code is blank, an empty list when nothing matches, and null when
     * copying any row fails. Rows are requested ordered by the FREIGHT_EXPALL_DEFAULT column.
     */
    private List<WlFreightExpallDomain> queryFreightExpallListByExpCode(String freightExpCode, String tenantCode) {
        if (StringUtils.isBlank(freightExpCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("freightExpCode", freightExpCode);
        // The "order" flag and "orderStr" column name are passed to the mapper query together and
        // are read there.
        parammap.put("order", true);
        parammap.put("tenantCode", tenantCode);
        parammap.put("orderStr", "FREIGHT_EXPALL_DEFAULT");
        List<WlFreightExpall> freightExpallList = queryFreightExpallModelPage(parammap);
        List<WlFreightExpallDomain> expallDomainList = new ArrayList<WlFreightExpallDomain>();
        if (ListUtil.isEmpty(freightExpallList)) {
            return expallDomainList;
        }
        try {
            for (WlFreightExpall wlFreightExpall : freightExpallList) {
                WlFreightExpallDomain expallDomain = new WlFreightExpallDomain();
                BeanUtils.copyAllPropertys(expallDomain, wlFreightExpall);
                expallDomainList.add(expallDomain);
            }
            return expallDomainList;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryFreightExpallListByExpCode.ex", e);
            return null;
        }
    }

}
