/*
 * Manages message channel records: public methods check a domain bean, copy it into a
 * MnsMnschannel model, fill defaults and pass it to private wrappers around the injected mapper.
 * Writes turn mapper failures into ApiException codes built from SYS_CODE, while reads, counts,
 * the system date and the maximum channel code log the error and fall back to null or 0. New
 * channels without a code get one derived from the current maximum. Updates load the stored row
 * first and copy the bean onto it.
 */
package com.talvibex.laser.service.mns.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.mns.dao.MnsMnschannelMapper;
import com.talvibex.laser.service.mns.domain.MnsMnschannelDomainBean;
import com.talvibex.laser.service.mns.model.MnsMnschannel;
import com.talvibex.laser.service.mns.service.MnschannelService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息渠道服务
 *
 */
public class MnschannelServiceImpl  extends BaseServiceImpl  implements MnschannelService {
    /**
     * Prefix for every log key and error code raised here.
     */
    public static final String SYS_CODE = "mns.MNS.MnschannelServiceImpl";
    /**
     * Set through the setter below; all reads and writes go through it, so it must be injected
     * before any call.
     */
    private MnsMnschannelMapper mnsMnschannelMapper;

    public void setMnsMnschannelMapper(MnsMnschannelMapper mnsMnschannelMapper) {
        this.mnsMnschannelMapper = mnsMnschannelMapper;
    }

    /**
     * Creation time comes from the mapper; on failure the error is logged and null is returned,
     * leaving gmtCreate empty.
     */
    private Date getSysDate() {
        try {
            return mnsMnschannelMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }
    /**
     * 获取当前最大渠道编码,出错时返回0
     * @return
     */
    private int getMaxCode() {
        // Fallback used only when the mapper call throws; the normal path returns the mapper's
        // value directly.
        int maxCode = 0;
        try {
            return mnsMnschannelMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMaxCode", e);
        }
        return maxCode;
    }
    /**
     * Only a null bean is rejected; any other bean yields an empty string, which the callers
     * accept because they throw only on non-blank text.
     */
    private String checkMnschannel(MnsMnschannelDomainBean mnsMnschannelDomainBean) {
        if (null == mnsMnschannelDomainBean) {
            return "参数为空";
        }
        String errorinfo = "";
        return errorinfo;
    }

    private void setMnschannelDefault(MnsMnschannel mnsMnschannel) {
        if (null == mnsMnschannel) {
            return;
        }
        // A new channel with no state starts at 0.
        if (null == mnsMnschannel.getDataState()) {
            mnsMnschannel.setDataState(0);
        }
        if (null == mnsMnschannel.getGmtCreate()) {
            mnsMnschannel.setGmtCreate(getSysDate());
        }
        // A blank code is generated from the current maximum plus one: a maximum of 7 passes 8 to
        // makeMaxCode8, and a failed lookup (0) passes 1.
        if (StringUtils.isBlank(mnsMnschannel.getMnschannelCode())) {
            int maxCode = this.getMaxCode();
            mnsMnschannel.setMnschannelCode(makeMaxCode8(++maxCode));
        }
    }

    private void setMnschannelUpdataDefault(MnsMnschannel mnsMnschannel) {
        if (null == mnsMnschannel) {
            return;
        }
    }

    /**
     * A mapper failure is rethrown as an ApiException; the cause is not attached or logged.
     */
    private void saveMnschannelModel(MnsMnschannel mnsMnschannel) throws ApiException {
        if (null == mnsMnschannel) {
            return;
        }
        try {
            mnsMnschannelMapper.insert(mnsMnschannel);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveFtpserverModel.ex");
        }
    }

    /**
     * Null id or a mapper failure both give null, so "not found" and a read error look the same to
     * callers.
     */
    private MnsMnschannel getMnschannelModelById(Integer mnschannelId) {
        if (null == mnschannelId) {
            return null;
        }
        try {
            return mnsMnschannelMapper.selectByPrimaryKey(mnschannelId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMnschannelModelById", e);
            return null;
        }
    }

    private void deleteMnschannelModel(Integer mnschannelId) throws ApiException {
        if (null == mnschannelId) {
            return;
        }
        int iFlag = 0;
        try {
            iFlag = mnsMnschannelMapper.deleteByPrimaryKey(mnschannelId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteMnschannelModel.ex");
        }
        // Exactly one row must be removed; an unknown id gives 0 and raises ".num".
        if (1 != iFlag) {
            throw new ApiException(SYS_CODE + ".deleteMnschannelModel.num");
        }
    }

    private void updateMnschannelModel(MnsMnschannel mnsMnschannel) throws ApiException {
        if (null == mnsMnschannel) {
            return;
        }
        try {
            mnsMnschannelMapper.updateByPrimaryKeySelective(mnsMnschannel);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateMnschannelModel.ex");
        }
    }

    /**
     * oldDataState may be null and is still put in the map; only a null id or target state skips
     * the call.
     */
    private void updateStateMnschannelModel(Integer mnschannelId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == mnschannelId
                || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("mnschannelId", mnschannelId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int iFlag = 0;
        try {
            iFlag = mnsMnschannelMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateMnschannelModel.ex");
        }
        // Zero affected rows, for example no row with that id and old state, raises ".null".
        if (iFlag <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateMnschannelModel.null");
        }
    }

    private MnsMnschannel makeMnschannel(MnsMnschannelDomainBean mnsMnschannelDomainBean, MnsMnschannel mnsMnschannel) {
        if (null == mnsMnschannelDomainBean) {
            return null;
        }
        if (null == mnsMnschannel) {
            mnsMnschannel = new MnsMnschannel();
        }
        try {
            // A copy failure is logged and the target is still returned, so save and update go on
            // with whatever was copied.
            BeanUtils.copyAllPropertys(mnsMnschannel, mnsMnschannelDomainBean);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeMnschannel", e);
        }
        return mnsMnschannel;
    }

    /**
     * Shared by the paged and the plain list query; on failure it logs and returns null instead of
     * throwing.
     */
    private List<MnsMnschannel> queryMnschannelModelPage(Map<String, Object> map) {
        try {
            return mnsMnschannelMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryMnschannelModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countMnschannel(Map<String, Object> map) {
        int count = 0;
        try {
            count = mnsMnschannelMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countMnschannel", e);
        }
        return count;
    }

    @Override
    public void saveMnschannel(MnsMnschannelDomainBean mnsMnschannelDomainBean) throws ApiException {
        String errorinfo = checkMnschannel(mnsMnschannelDomainBean);
        if (StringUtils.isNotBlank(errorinfo)) {
            throw new ApiException(SYS_CODE + ".saveMnschannel.checkMnschannel", errorinfo);
        }
        // With a null target a fresh model is created, so makeMnschannel cannot return null here
        // once the bean passed the check.
        MnsMnschannel mnsMnschannel = this.makeMnschannel(mnsMnschannelDomainBean, null);
        // Defaults run after the copy, so state, creation time and code are filled only where the
        // bean left them empty.
        this.setMnschannelDefault(mnsMnschannel);
        this.saveMnschannelModel(mnsMnschannel);
    }

    @Override
    public void updateMnschannelState(Integer mnschannelId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateMnschannelModel(mnschannelId, dataState, oldDataState);
    }

    @Override
    public void updateMnschannel(MnsMnschannelDomainBean mnsMnschannelDomainBean) throws ApiException {
        String errorinfo = checkMnschannel(mnsMnschannelDomainBean);
        if (StringUtils.isNotBlank(errorinfo)) {
            throw new ApiException(SYS_CODE + ".updateMnschannel.checkMnschannel", errorinfo);
        }
        // The stored row must exist; the bean's id selects it and a missing row raises ".null"
        // with "数据为空".
        MnsMnschannel oldMnsMnschannel = this.getMnschannelModelById(mnsMnschannelDomainBean.getMnschannelId());
        if (null == oldMnsMnschannel) {
            throw new ApiException(SYS_CODE + ".updateMnschannel.null", "数据为空");
        }
        // The loaded row is the copy target, so fields the copy does not set keep their stored
        // values.
        MnsMnschannel mnsMnschannel = this.makeMnschannel(mnsMnschannelDomainBean, oldMnsMnschannel);
        this.setMnschannelUpdataDefault(mnsMnschannel);
        this.updateMnschannelModel(mnsMnschannel);
    }

    @Override
    public MnsMnschannel getMnschannel(Integer mnschannelId) {
        return this.getMnschannelModelById(mnschannelId);
    }

    @Override
    public void deleteMnschannel(Integer mnschannelId) throws ApiException {
        this.deleteMnschannelModel(mnschannelId);
    }

    @Override
    public QueryResult<MnsMnschannel> queryMnschannelPage(Map<String, Object> map) {
        // A failed query leaves the list null and a failed count leaves the total 0; the page
        // result is still returned.
        List<MnsMnschannel> list = this.queryMnschannelModelPage(map);
        QueryResult<MnsMnschannel> result = new QueryResult<MnsMnschannel>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countMnschannel(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public List<MnsMnschannel> queryMnschannelList(Map<String, Object> map) {
        // Same query as the paged call but without a count, so a failure returns null.
        return this.queryMnschannelModelPage(map);
    }
}
