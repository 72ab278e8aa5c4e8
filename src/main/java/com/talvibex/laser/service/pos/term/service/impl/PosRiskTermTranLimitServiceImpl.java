/*
 * Manages rows of the risk terminal transaction limit table through PosRiskTermTranLimitMapper.
 * Public methods validate a PosRiskTermTranLimitDomain, turn it into a PosRiskTermTranLimit model,
 * stamp the audit fields and pass the model to the mapper. Save builds a fresh model. Update first
 * loads the stored row by riskTermTranLimitId and runs the conversion on that loaded model. Write
 * failures become ApiException codes prefixed with SYS_CODE, while read failures are logged and
 * turn into null or zero. The mapper must be injected through the setter before any call.
 */
package com.talvibex.laser.service.pos.term.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.term.dao.PosRiskTermTranLimitMapper;
import com.talvibex.laser.service.pos.term.domain.PosRiskTermTranLimitDomain;
import com.talvibex.laser.service.pos.term.model.PosRiskTermTranLimit;
import com.talvibex.laser.service.pos.term.service.PosRiskTermTranLimitService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 风控交易控制配置信息表; 服务实现
 *
 */
public class PosRiskTermTranLimitServiceImpl extends BaseServiceImpl implements PosRiskTermTranLimitService {
    /**
     * Prefix for every log key and ApiException code raised here, for example SYS_CODE +
     * ".deletePosRiskTermTranLimitModel.num".
     */
    public static final String SYS_CODE = "post.POS.TERM.PosRiskTermTranLimitServiceImpl";

    private PosRiskTermTranLimitMapper posRiskTermTranLimitMapper;

    /**
     * Setter injection point. Every mapper call below sits inside a try block catching Exception,
     * so calling a method before this setter is either logged or turned into an ApiException.
     */
    public void setPosRiskTermTranLimitMapper(PosRiskTermTranLimitMapper posRiskTermTranLimitMapper) {
        this.posRiskTermTranLimitMapper = posRiskTermTranLimitMapper;
    }

    /**
     * Reads the current time from the database, not the JVM clock. On failure it logs and returns
     * null, which leaves the audit field it feeds set to null.
     */
    private Date getSysDate() {
        try {
            return posRiskTermTranLimitMapper.selectSysDate();
		} catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
		}
        return null;
    }

    /**
     * Returns a non-blank message only for a null domain; any other input passes with an empty
     * string. Callers treat a non-blank result as a validation failure.
     */
    private String checkPosRiskTermTranLimit(PosRiskTermTranLimitDomain posRiskTermTranLimitDomain) {
        if (null == posRiskTermTranLimitDomain) {
            return "参数为空";
        }
        String msg = "";

        return msg;
    }

    /**
     * Insert defaults: dataState becomes 0 and gmtCreate becomes the database time only when
     * unset, while gmtModified is always overwritten. Each getSysDate call is its own database
     * query, so the two timestamps can differ slightly.
     */
    private void setPosRiskTermTranLimitDefault(PosRiskTermTranLimit posRiskTermTranLimit) {
        if (null == posRiskTermTranLimit) {
            return;
        }
        if (null == posRiskTermTranLimit.getDataState()) {
            posRiskTermTranLimit.setDataState(0);
        }
        if (null == posRiskTermTranLimit.getGmtCreate()) {
            posRiskTermTranLimit.setGmtCreate(this.getSysDate());
        }
        posRiskTermTranLimit.setGmtModified(this.getSysDate());
    }

/**
 * Update defaults touch only gmtModified. gmtCreate and dataState keep whatever the loaded row and
 * the conversion left.
 */
private void setPosRiskTermTranLimitUpdataDefault(PosRiskTermTranLimit posRiskTermTranLimit) {
        if (null == posRiskTermTranLimit) {
            return;
        }
        posRiskTermTranLimit.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped silently. Any mapper exception is replaced by an ApiException built
     * from the code alone, without the caught exception.
     */
    private void savePosRiskTermTranLimitModel(PosRiskTermTranLimit posRiskTermTranLimit) throws ApiException {
        if (null == posRiskTermTranLimit) {
            return;
        }
        try {
            posRiskTermTranLimitMapper.insert(posRiskTermTranLimit);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveFtpserverModel.ex");
        }
    }

    /**
     * A null id, a missing row and a mapper failure all yield null, so callers cannot tell an
     * absent row from a failed query.
     */
    private PosRiskTermTranLimit getPosRiskTermTranLimitModelById(Integer riskTermTranLimitId) {
        if (null == riskTermTranLimitId) {
            return null;
        }
        try {
            return posRiskTermTranLimitMapper.selectByPrimaryKey(riskTermTranLimitId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPosRiskTermTranLimitModelById", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted. A count of 0, for example for an unknown id, or more than 1
     * raises the .num error, and a mapper exception raises .ex. A null id returns without touching
     * the database.
     */
    private void deletePosRiskTermTranLimitModel(Integer riskTermTranLimitId) throws ApiException {
        if (null == riskTermTranLimitId) {
            return;
        }
        int i = 0;
        try {
            i = posRiskTermTranLimitMapper.deleteByPrimaryKey(riskTermTranLimitId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePosRiskTermTranLimitModel.ex");
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deletePosRiskTermTranLimitModel.num");
        }
    }

    /**
     * The mapper's return value is not checked, so an update that affects no row still completes
     * without error here.
     */
    private void updatePosRiskTermTranLimitModel(PosRiskTermTranLimit posRiskTermTranLimit) throws ApiException {
        if (null == posRiskTermTranLimit) {
            return;
        }
        try {
            posRiskTermTranLimitMapper.updateByPrimaryKeySelective(posRiskTermTranLimit);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePosRiskTermTranLimitModel.ex");
        }
    }

    /**
     * Sends the id, new state and old state to the mapper in a map whose keys must match the
     * mapper's parameter names. oldDataState is put even when null. Zero or fewer affected rows
     * raise the .null error, and a null id or dataState returns silently.
     */
    private void updateStatePosRiskTermTranLimitModel(Integer riskTermTranLimitId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == riskTermTranLimitId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("riskTermTranLimitId", riskTermTranLimitId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = posRiskTermTranLimitMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePosRiskTermTranLimitModel.ex");
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePosRiskTermTranLimitModel.null");
        }
    }

    /**
     * Reuses the passed model, or creates one when it is null, then runs
     * BeanUtils.copyAllPropertys with the model first and the domain second. A copy failure is
     * only logged, so the returned model may hold no copied values. A null domain gives null.
     */
    private PosRiskTermTranLimit makePosRiskTermTranLimit(PosRiskTermTranLimitDomain posRiskTermTranLimitDomain, PosRiskTermTranLimit posRiskTermTranLimit) {
        if (null == posRiskTermTranLimitDomain) {
            return null;
        }
        if (null == posRiskTermTranLimit) {
            posRiskTermTranLimit = new PosRiskTermTranLimit();
        }
        try {
            BeanUtils.copyAllPropertys(posRiskTermTranLimit, posRiskTermTranLimitDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePosRiskTermTranLimit", e);
        }
        return posRiskTermTranLimit;
    }

    /**
     * Failures are logged and give null, which reaches the caller's QueryResult list unchanged.
     */
    private List<PosRiskTermTranLimit> queryPosRiskTermTranLimitModelPage(Map<String, Object> parammap) {
        try {
            return posRiskTermTranLimitMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryPosRiskTermTranLimitModel", e);
            return null;
        }
    }

    /**
     * Failures are logged and give 0.
     */
    private int countPosRiskTermTranLimit(Map<String, Object> map) {
        int count = 0;
        try {
            count = posRiskTermTranLimitMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countPosRiskTermTranLimit", e);
        }
        return count;
    }

    /**
     * Order: validate, build a fresh model, apply insert defaults, insert. Without the check, a
     * null domain would make the model null and both later steps would return quietly, inserting
     * nothing. The check turns that case into an ApiException instead.
     */
    @Override
    public void savePosRiskTermTranLimit(PosRiskTermTranLimitDomain posRiskTermTranLimitDomain) throws ApiException {
        String msg = this.checkPosRiskTermTranLimit(posRiskTermTranLimitDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".savePosRiskTermTranLimit.checkPosRiskTermTranLimit", msg);
        }
        PosRiskTermTranLimit posRiskTermTranLimit = this.makePosRiskTermTranLimit(posRiskTermTranLimitDomain, null);
        this.setPosRiskTermTranLimitDefault(posRiskTermTranLimit);
        this.savePosRiskTermTranLimitModel(posRiskTermTranLimit);
    }

    @Override
    public void updatePosRiskTermTranLimitState(Integer riskTermTranLimitId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStatePosRiskTermTranLimitModel(riskTermTranLimitId, dataState, oldDataState);
    }

    /**
     * Validation must run before getRiskTermTranLimitId, or a null domain would throw
     * NullPointerException there. The stored row is loaded and passed to makePosRiskTermTranLimit,
     * and only gmtModified is restamped before the update. A missing row or a failed lookup raises
     * .null with 数据为空.
     */
    @Override
    public void updatePosRiskTermTranLimit(PosRiskTermTranLimitDomain posRiskTermTranLimitDomain) throws ApiException {
        String msg = this.checkPosRiskTermTranLimit(posRiskTermTranLimitDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updatePosRiskTermTranLimit.checkPosRiskTermTranLimit", msg);
        }
        PosRiskTermTranLimit oldPosRiskTermTranLimit = this.getPosRiskTermTranLimitModelById(posRiskTermTranLimitDomain.getRiskTermTranLimitId());
        if (null == oldPosRiskTermTranLimit) {
            throw new ApiException(SYS_CODE + ".updatePosRiskTermTranLimit.null", "数据为空");
        }
        PosRiskTermTranLimit posRiskTermTranLimit = this.makePosRiskTermTranLimit(posRiskTermTranLimitDomain, oldPosRiskTermTranLimit);
        this.setPosRiskTermTranLimitUpdataDefault(posRiskTermTranLimit);
        this.updatePosRiskTermTranLimitModel(posRiskTermTranLimit);
    }

    @Override
    public PosRiskTermTranLimit getPosRiskTermTranLimit(Integer riskTermTranLimitId) {
        return this.getPosRiskTermTranLimitModelById(riskTermTranLimitId);
    }

    @Override
    public void deletePosRiskTermTranLimit(Integer riskTermTranLimitId) throws ApiException {
        this.deletePosRiskTermTranLimitModel(riskTermTranLimitId);
    }

    /**
     * List and count are two separate queries over the same map, and only recordCount is set on
     * PageTools. Either query can fail on its own, giving a null list or a count of 0.
     */
    @Override
    public QueryResult<PosRiskTermTranLimit> queryPosRiskTermTranLimitPage(Map<String, Object> map) {
        List<PosRiskTermTranLimit> list = this.queryPosRiskTermTranLimitModelPage(map);
        QueryResult<PosRiskTermTranLimit> result = new QueryResult<PosRiskTermTranLimit>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countPosRiskTermTranLimit(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }
}
