/*
 * Gives create, read, update, state change, delete, paged query and batch insert for event
 * notification rows, each public method passing through a private step that calls the injected
 * mapper. Inserts run validation, copy the domain into a new model, fill defaults, then insert.
 * Updates first load the stored row and copy the domain onto it. Read and count failures are
 * logged and turn into null or 0, while write failures become ApiException codes built from
 * SYS_CODE plus a method suffix.
 */
package com.talvibex.laser.service.monitor.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.monitor.dao.AmmMEvtInfoMapper;
import com.talvibex.laser.service.monitor.domain.AmmMEvtInfoDomain;
import com.talvibex.laser.service.monitor.model.AmmMEvtInfo;
import com.talvibex.laser.service.monitor.service.AmmMEvtInfoService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 事件通知表：单表默认服务实现
 *
 */
public class AmmMEvtInfoServiceImpl extends BaseServiceImpl implements AmmMEvtInfoService {
    /**
     * Prefix for every log message and ApiException code in this class, for example SYS_CODE +
     * ".deleteMEvtInfoModel.num".
     */
    public static final String SYS_CODE = "amm.MConstants.AmmMEvtInfoServiceImpl";

    /**
     * Set through the setter below and used by every data method, so it must be injected before
     * any call.
     */
    private AmmMEvtInfoMapper ammMEvtInfoMapper;

    public void setAmmMEvtInfoMapper(AmmMEvtInfoMapper ammMEvtInfoMapper) {
        this.ammMEvtInfoMapper = ammMEvtInfoMapper;
    }

    /**
     * Takes the current time from the database, not the JVM clock; on failure it logs and returns
     * null, and callers then store null timestamps.
     */
    private Date getSysDate() {
        try {
            return this.ammMEvtInfoMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Rejects only a null domain; any non-null domain yields an empty string, which the isNotBlank
     * checks in callers treat as valid.
     */
    private String checkMEvtInfo(AmmMEvtInfoDomain ammMEvtInfoDomain) {
        if (null == ammMEvtInfoDomain) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }

    /**
     * Keeps a caller-given dataState and gmtCreate and fills them with 0 and database time only
     * when null, but always overwrites gmtModified. These are two separate database calls, so
     * gmtCreate and gmtModified can differ slightly.
     */
    private void setMEvtInfoDefault(AmmMEvtInfo ammMEvtInfo) {
        if (null == ammMEvtInfo) {
            return;
        }
        if (null == ammMEvtInfo.getDataState()) {
            ammMEvtInfo.setDataState(0);
        }
        if (null == ammMEvtInfo.getGmtCreate()) {
            ammMEvtInfo.setGmtCreate(this.getSysDate());
        }
        ammMEvtInfo.setGmtModified(this.getSysDate());
    }

    /**
     * Returns 0 when the mapper throws; the local variable exists only as that fallback.
     */
    private int getMaxCode() {
        int code = 0;
        try {
            return this.ammMEvtInfoMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMaxCode", e);
            return code;
        }

    }

    /**
     * On update only gmtModified is refreshed; gmtCreate and dataState stay as they were loaded or
     * copied.
     */
    private void setMEvtInfoUpdataDefault(AmmMEvtInfo ammMEvtInfo) {
        if (null == ammMEvtInfo) {
            return;
        }
        ammMEvtInfo.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is a silent no-op; mapper errors are wrapped with the ".saveMEvtInfoModel.ex"
     * code.
     */
    private void saveMEvtInfoModel(AmmMEvtInfo ammMEvtInfo) throws ApiException {
        if (null == ammMEvtInfo) {
            return;
        }
        try {
            this.ammMEvtInfoMapper.insert(ammMEvtInfo);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveMEvtInfoModel.ex", e);
        }
    }

    /**
     * A read error is logged and returned as null, so callers cannot tell a missing row from a
     * failed query.
     */
    private AmmMEvtInfo getMEvtInfoModelById(Integer evtinfoId) {
        if (null == evtinfoId) {
            return null;
        }
        AmmMEvtInfo ammMEvtInfo = null;
        try {
            ammMEvtInfo = this.ammMEvtInfoMapper.selectByPrimaryKey(evtinfoId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMEvtInfoModelById", e);
            return null;
        }
        return ammMEvtInfo;
    }

    /**
     * Exactly one deleted row counts as success: 0 rows for an unknown id, or more than one, both
     * raise ".num". A null id is ignored without error.
     */
    private void deleteMEvtInfoModel(Integer evtinfoId) throws ApiException {
        if (null == evtinfoId) {
            return;
        }
        int rows = 0;
        try {
            rows = this.ammMEvtInfoMapper.deleteByPrimaryKey(evtinfoId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteMEvtInfoModel.ex", e);
        }
        if (1 != rows) {
            throw new ApiException(SYS_CODE + ".deleteMEvtInfoModel.num");
        }
    }

    private void updateMEvtInfoModel(AmmMEvtInfo ammMEvtInfo) throws ApiException {
        if (null == ammMEvtInfo) {
            return;
        }
        try {
            this.ammMEvtInfoMapper.updateByPrimaryKeySelective(ammMEvtInfo);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateMEvtInfoModel.ex", e);
        }
    }

    /**
     * The map keys evtinfoId, dataState and oldDataState are the parameter names the mapper
     * receives; oldDataState may be null and is still passed. No affected rows raises ".null".
     */
    private void updateStateMEvtInfoModel(Integer evtinfoId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == evtinfoId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("evtinfoId", evtinfoId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int rows=0;
        try {
            rows = this.ammMEvtInfoMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateMEvtInfoModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateMEvtInfoModel.null");
        }
    }

    /**
     * With a null target a fresh model is created; otherwise the loaded row is overwritten in
     * place. A copy failure is only logged, so a partly copied model is still returned.
     */
    private AmmMEvtInfo makeMEvtInfo(AmmMEvtInfoDomain ammMEvtInfoDomain, AmmMEvtInfo ammMEvtInfo) {
        if (null == ammMEvtInfoDomain) {
            return null;
        }
        if (null == ammMEvtInfo) {
            ammMEvtInfo = new AmmMEvtInfo();
        }
        try {
            BeanUtils.copyAllPropertys(ammMEvtInfo, ammMEvtInfoDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeMEvtInfo", e);
        }
        return ammMEvtInfo;
    }

    /**
     * Returns null when the mapper throws, so the page list can be null.
     */
    private List<AmmMEvtInfo> queryMEvtInfoModelPage(Map<String, Object> map) {
        try {
            return ammMEvtInfoMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryMEvtInfoModel", e);
            return null;
        }
    }

    /**
     * Falls back to 0 when the count query fails.
     */
    private int countMEvtInfo(Map<String, Object> map) {
        int count = 0;
        try {
            count = ammMEvtInfoMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countMEvtInfo", e);
        }
        return count;
    }

    public void saveMEvtInfo(AmmMEvtInfoDomain ammMEvtInfoDomain) throws ApiException {
        String checkStr = this.checkMEvtInfo(ammMEvtInfoDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".saveMEvtInfo.checkMEvtInfo", checkStr);
        }
        AmmMEvtInfo ammMEvtInfo = this.makeMEvtInfo(ammMEvtInfoDomain, null);
        this.setMEvtInfoDefault(ammMEvtInfo);
        this.saveMEvtInfoModel(ammMEvtInfo);
    }

    public void updateMEvtInfoState(Integer evtinfoId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateMEvtInfoModel(evtinfoId, dataState, oldDataState);
    }

    /**
     * The null check must run before getEvtinfoId, or a null domain would throw
     * NullPointerException. Both a missing row and a failed read end in ".updateMEvtInfo.null".
     */
    public void updateMEvtInfo(AmmMEvtInfoDomain ammMEvtInfoDomain) throws ApiException {
        String checkStr = this.checkMEvtInfo(ammMEvtInfoDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".updateMEvtInfo.checkMEvtInfo", checkStr);
        }
        AmmMEvtInfo oldAmmMEvtInfo = this.getMEvtInfoModelById(ammMEvtInfoDomain.getEvtinfoId());
        if (null == oldAmmMEvtInfo) {
            throw new ApiException(SYS_CODE + ".updateMEvtInfo.null", "数据为空");
        }
        // Copying onto the stored row means the update sends the loaded values merged with the
        // domain's.
        AmmMEvtInfo ammMEvtInfo = this.makeMEvtInfo(ammMEvtInfoDomain, oldAmmMEvtInfo);
        this.setMEvtInfoUpdataDefault(ammMEvtInfo);
        this.updateMEvtInfoModel(ammMEvtInfo);
    }

    public AmmMEvtInfo getMEvtInfo(Integer evtinfoId) {
        return this.getMEvtInfoModelById(evtinfoId);
    }

    public void deleteMEvtInfo(Integer evtinfoId) throws ApiException {
        this.deleteMEvtInfoModel(evtinfoId);
    }

    /**
     * The list and the count are two separate queries on the same map, and only recordCount is set
     * on PageTools. Example: query fails and count returns 42, giving a null list with recordCount
     * 42.
     */
    public QueryResult<AmmMEvtInfo> queryMEvtInfoPage(Map<String, Object> map) {
        List<AmmMEvtInfo> list = this.queryMEvtInfoModelPage(map);
        QueryResult<AmmMEvtInfo> result = new QueryResult<AmmMEvtInfo>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countMEvtInfo(map));
        result.setPageTools( pt);
        result.setList(list);
        return result;
    }
    /**
     * A null list is ignored, but an empty one still reaches the mapper. Each element is copied
     * into a new bean, and on a copy error the stack trace is printed and the bean is still added.
     * No defaults are filled here, so dataState and timestamps are inserted as given.
     */
    @Override
    public void insertBatch(List<AmmMEvtInfoDomain> list) {
        if (list == null) {
            return;
        }

        List<AmmMEvtInfo> re = new ArrayList<>();
        for (AmmMEvtInfoDomain ammMEvtInfoDomain : list
        ) {
            AmmMEvtInfo bean = new AmmMEvtInfo();
            try {
                BeanUtils.copyAllPropertys(bean, ammMEvtInfoDomain);
            } catch (Exception e) {
                e.printStackTrace();
            }
            re.add(bean);
        }
        insertBatchByModel(re);

    }

    /**
     * Mapper exceptions propagate unchecked, without the ApiException wrapping used by the single
     * insert.
     */
    private void insertBatchByModel(List<AmmMEvtInfo> list) {
        ammMEvtInfoMapper.insertBatch(list);
    }


}
