/*
 * Stores and reads rows of the temporary terminal information table through PosTermInfTmpMapper.
 * It follows the same save, update, state-change, delete, lookup and paged-query flow as the risk
 * limit service: validate, convert with BeanUtils, stamp dataState and timestamps, then call the
 * mapper. Updates work on the row loaded by termInfTmpId. Write failures become SYS_CODE-prefixed
 * ApiExceptions, while failed reads are logged and return null or 0.
 */
package com.talvibex.laser.service.pos.term.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.term.dao.PosTermInfTmpMapper;
import com.talvibex.laser.service.pos.term.domain.PosTermInfTmpDomain;
import com.talvibex.laser.service.pos.term.model.PosTermInfTmp;
import com.talvibex.laser.service.pos.term.service.PosTermInfTmpService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 终端基础信息临时表; 服务实现
 *
 */
public class PosTermInfTmpServiceImpl extends BaseServiceImpl implements PosTermInfTmpService {
    /**
     * Leads every log key and ApiException code produced by this class.
     */
    public static final String SYS_CODE = "post.POS.TERM.PosTermInfTmpServiceImpl";

    private PosTermInfTmpMapper posTermInfTmpMapper;

    /**
     * Must be called before use; all database access here, including reading the clock, goes
     * through this mapper.
     */
    public void setPosTermInfTmpMapper(PosTermInfTmpMapper posTermInfTmpMapper) {
        this.posTermInfTmpMapper = posTermInfTmpMapper;
    }

    /**
     * Database time for the audit columns. A failed query is logged and yields null.
     */
    private Date getSysDate() {
        try {
            return posTermInfTmpMapper.selectSysDate();
		} catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
		}
        return null;
    }

    /**
     * Only a null domain fails, with 参数为空. Everything else gets "", which isNotBlank treats as
     * passing.
     */
    private String checkPosTermInfTmp(PosTermInfTmpDomain posTermInfTmpDomain) {
        if (null == posTermInfTmpDomain) {
            return "参数为空";
        }
        String msg = "";

        return msg;
    }

    /**
     * Sets dataState to 0 and gmtCreate to the database time only if they are absent, and always
     * replaces gmtModified, so a caller-supplied gmtModified on save is discarded.
     */
    private void setPosTermInfTmpDefault(PosTermInfTmp posTermInfTmp) {
        if (null == posTermInfTmp) {
            return;
        }
        if (null == posTermInfTmp.getDataState()) {
            posTermInfTmp.setDataState(0);
        }
        if (null == posTermInfTmp.getGmtCreate()) {
            posTermInfTmp.setGmtCreate(this.getSysDate());
        }
        posTermInfTmp.setGmtModified(this.getSysDate());
    }
    private int getMaxCode() {
        int code =0;
    	try {
    		return posTermInfTmpMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getMaxCode", e);
		}
    	return code;
    }

/**
 * Refreshes only gmtModified for updates.
 */
private void setPosTermInfTmpUpdataDefault(PosTermInfTmp posTermInfTmp) {
        if (null == posTermInfTmp) {
            return;
        }
        posTermInfTmp.setGmtModified(this.getSysDate());
    }

    /**
     * Inserts unless the model is null. The caught mapper exception is not attached to the .ex
     * ApiException.
     */
    private void savePosTermInfTmpModel(PosTermInfTmp posTermInfTmp) throws ApiException {
        if (null == posTermInfTmp) {
            return;
        }
        try {
            posTermInfTmpMapper.insert(posTermInfTmp);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePosTermInfTmpModel.ex");
        }
    }

    /**
     * Gives null alike for a null id, a missing row or a mapper error.
     */
    private PosTermInfTmp getPosTermInfTmpModelById(Integer termInfTmpId) {
        if (null == termInfTmpId) {
            return null;
        }
        try {
            return posTermInfTmpMapper.selectByPrimaryKey(termInfTmpId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPosTermInfTmpModelById", e);
            return null;
        }
    }

    /**
     * Succeeds only when the mapper reports exactly 1 deleted row; a result of 0 for an absent id,
     * for example, throws .num.
     */
    private void deletePosTermInfTmpModel(Integer termInfTmpId) throws ApiException {
        if (null == termInfTmpId) {
            return;
        }
        int i = 0;
        try {
            i = posTermInfTmpMapper.deleteByPrimaryKey(termInfTmpId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePosTermInfTmpModel.ex");
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deletePosTermInfTmpModel.num");
        }
    }

    /**
     * No affected-row check follows, unlike delete and the state update.
     */
    private void updatePosTermInfTmpModel(PosTermInfTmp posTermInfTmp) throws ApiException {
        if (null == posTermInfTmp) {
            return;
        }
        try {
            posTermInfTmpMapper.updateByPrimaryKeySelective(posTermInfTmp);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePosTermInfTmpModel.ex");
        }
    }

    /**
     * The keys termInfTmpId, dataState and oldDataState are the contract with the mapper's
     * statement. A result of 0 or less throws .null. A null id or dataState skips the call
     * entirely.
     */
    private void updateStatePosTermInfTmpModel(Integer termInfTmpId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == termInfTmpId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("termInfTmpId", termInfTmpId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = posTermInfTmpMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePosTermInfTmpModel.ex");
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePosTermInfTmpModel.null");
        }
    }

    /**
     * A null model argument creates a new PosTermInfTmp. Copy errors are logged, and the possibly
     * unfilled model is still returned.
     */
    private PosTermInfTmp makePosTermInfTmp(PosTermInfTmpDomain posTermInfTmpDomain, PosTermInfTmp posTermInfTmp) {
        if (null == posTermInfTmpDomain) {
            return null;
        }
        if (null == posTermInfTmp) {
            posTermInfTmp = new PosTermInfTmp();
        }
        try {
            BeanUtils.copyAllPropertys(posTermInfTmp, posTermInfTmpDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePosTermInfTmp", e);
        }
        return posTermInfTmp;
    }

    /**
     * Returns null on error rather than an empty list.
     */
    private List<PosTermInfTmp> queryPosTermInfTmpModelPage(Map<String, Object> parammap) {
        try {
            return posTermInfTmpMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryPosTermInfTmpModel", e);
            return null;
        }
    }

    /**
     * Returns 0 on error, which looks the same as an empty result.
     */
    private int countPosTermInfTmp(Map<String, Object> map) {
        int count = 0;
        try {
            count = posTermInfTmpMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countPosTermInfTmp", e);
        }
        return count;
    }

    /**
     * Without the check, a null domain would pass through make, defaults and save as a silent
     * no-op. The check turns it into an ApiException.
     */
    @Override
    public void savePosTermInfTmp(PosTermInfTmpDomain posTermInfTmpDomain) throws ApiException {
        String msg = this.checkPosTermInfTmp(posTermInfTmpDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".savePosTermInfTmp.checkPosTermInfTmp", msg);
        }
        PosTermInfTmp posTermInfTmp = this.makePosTermInfTmp(posTermInfTmpDomain, null);
        this.setPosTermInfTmpDefault(posTermInfTmp);
        this.savePosTermInfTmpModel(posTermInfTmp);
    }

    @Override
    public void updatePosTermInfTmpState(Integer termInfTmpId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStatePosTermInfTmpModel(termInfTmpId, dataState, oldDataState);
    }

    /**
     * The check keeps getTermInfTmpId from being called on a null domain. The update then sends
     * the loaded row after makePosTermInfTmp has run on it, with only gmtModified restamped.
     */
    @Override
    public void updatePosTermInfTmp(PosTermInfTmpDomain posTermInfTmpDomain) throws ApiException {
        String msg = this.checkPosTermInfTmp(posTermInfTmpDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updatePosTermInfTmp.checkPosTermInfTmp", msg);
        }
        PosTermInfTmp oldPosTermInfTmp = this.getPosTermInfTmpModelById(posTermInfTmpDomain.getTermInfTmpId());
        if (null == oldPosTermInfTmp) {
            throw new ApiException(SYS_CODE + ".updatePosTermInfTmp.null", "数据为空");
        }
        PosTermInfTmp posTermInfTmp = this.makePosTermInfTmp(posTermInfTmpDomain, oldPosTermInfTmp);
        this.setPosTermInfTmpUpdataDefault(posTermInfTmp);
        this.updatePosTermInfTmpModel(posTermInfTmp);
    }

    @Override
    public PosTermInfTmp getPosTermInfTmp(Integer termInfTmpId) {
        return this.getPosTermInfTmpModelById(termInfTmpId);
    }

    @Override
    public void deletePosTermInfTmp(Integer termInfTmpId) throws ApiException {
        this.deletePosTermInfTmpModel(termInfTmpId);
    }

    /**
     * The count comes from a second query on the same map and fills recordCount alone. A failed
     * list query still yields a result, with a null list.
     */
    @Override
    public QueryResult<PosTermInfTmp> queryPosTermInfTmpPage(Map<String, Object> map) {
        List<PosTermInfTmp> list = this.queryPosTermInfTmpModelPage(map);
        QueryResult<PosTermInfTmp> result = new QueryResult<PosTermInfTmp>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countPosTermInfTmp(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }
}
