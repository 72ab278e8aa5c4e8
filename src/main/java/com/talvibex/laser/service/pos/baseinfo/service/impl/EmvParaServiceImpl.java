/*
 * Manages POS EMV parameter rows through a mapper, with no cache. Save and update check the domain
 * object, copy it onto a model, stamp dates from the database clock and pass it to the mapper,
 * turning mapper failures into ApiException. Reads log failures and return null or zero. Besides
 * lookup by id, rows can be found by usage key together with a parameter id or value, or listed by
 * usage key with dataState 1.
 */
package com.talvibex.laser.service.pos.baseinfo.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.baseinfo.dao.PosEmvParaMapper;
import com.talvibex.laser.service.pos.baseinfo.domain.PosEmvParaDomain;
import com.talvibex.laser.service.pos.baseinfo.model.PosEmvPara;
import com.talvibex.laser.service.pos.baseinfo.service.EmvParaService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmvParaServiceImpl extends BaseServiceImpl implements EmvParaService {
    /**
     * Prefix for the log tags and ApiException codes raised in this class.
     */
    public static final String SYS_CODE = "pb.POS.BASEINFO.EmvParaServiceImpl";

    /**
     * Injected through the setter and used by every database call, so it must be set before any
     * service method runs.
     */
    private PosEmvParaMapper posEmvParaMapper;

    public void setPosEmvParaMapper(PosEmvParaMapper posEmvParaMapper) {
        this.posEmvParaMapper = posEmvParaMapper;
    }

    /**
     * Uses the database clock rather than the JVM clock. A failure is logged and yields null,
     * which is then stored in the date fields.
     */
    private Date getSysDate() {
        try {
            return posEmvParaMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Only null fails. A non-null domain returns an empty message, which passes the isNotBlank
     * test.
     */
    private String checkEmvPara(PosEmvParaDomain posEmvParaDomain) {
        if (null == posEmvParaDomain) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }

    /**
     * dataState defaults to 0 and gmtCreate is set only when unset, while gmtModified is always
     * stamped; each date comes from its own query.
     */
    private void setEmvParaDefault(PosEmvPara posEmvPara) {
        if (null == posEmvPara) {
            return;
        }
        if (null == posEmvPara.getDataState()) {
            posEmvPara.setDataState(0);
        }
        if (null == posEmvPara.getGmtCreate()) {
            posEmvPara.setGmtCreate(this.getSysDate());
        }
        posEmvPara.setGmtModified(this.getSysDate());

    }

    private int getMaxCode() {
        int code = 0;
        try {
            return posEmvParaMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMaxCode", e);
            return code;
        }
    }

    /**
     * Update stamps only gmtModified, leaving gmtCreate and dataState as copied.
     */
    private void setEmvParaUpdataDefault(PosEmvPara posEmvPara) {
        if (null == posEmvPara) {
            return;
        }
        posEmvPara.setGmtModified(this.getSysDate());
    }

    private void saveEmvParaModel(PosEmvPara posEmvPara) throws ApiException {
        if (null == posEmvPara) {
            return;
        }
        try {
            posEmvParaMapper.insert(posEmvPara);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveFtpserverModel.ex");
        }
    }

    /**
     * A null id and a mapper failure both give null, so a missing row and an error look the same
     * to callers.
     */
    private PosEmvPara getEmvParaModelById(Integer emvParaId) {
        if (null == emvParaId) {
            return null;
        }
        try {
            return posEmvParaMapper.selectByPrimaryKey(emvParaId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getEmvParaModelById", e);
            return null;
        }
    }

    /**
     * Exactly one deleted row counts as success. An unknown id (0 rows) throws ".num", a mapper
     * error throws ".ex", and a null id returns quietly.
     */
    private void deleteEmvParaModel(Integer emvParaId) throws ApiException {
        if (null == emvParaId) {
            return;
        }
        int i = 0;
        try {
            i = posEmvParaMapper.deleteByPrimaryKey(emvParaId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteEmvParaModel.ex");
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteEmvParaModel.num");
        }
    }

    private void updateEmvParaModel(PosEmvPara posEmvPara) throws ApiException {
        if (null == posEmvPara) {
            return;
        }
        try {
            posEmvParaMapper.updateByPrimaryKeySelective(posEmvPara);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateEmvParaModel.ex");
        }
    }

    /**
     * A null id or new state returns without a query. The mapper gets the id, new state and
     * previous state in one map, and 0 updated rows throws ".null".
     */
    private void updateStateEmvParaModel(Integer emvParaId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == emvParaId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();

        map.put("emvParaId", emvParaId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = posEmvParaMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateEmvParaModel.ex");
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateEmvParaModel.null");
        }
    }

    /**
     * A null target means insert, so a new model is built; for an update the loaded row is filled
     * in place. A copy failure is logged and the target is returned as it stands.
     */
    private PosEmvPara makeEmvPara(PosEmvParaDomain posEmvParaDomain, PosEmvPara posEmvPara) {
        if (null == posEmvParaDomain) {
            return null;
        }
        if (null == posEmvPara) {
            posEmvPara = new PosEmvPara();
        }

        try {
            BeanUtils.copyAllPropertys(posEmvPara, posEmvParaDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeEmvPara", e);
        }
        return posEmvPara;
    }

    /**
     * Failure is logged and returns null; queryEmvParaPage and getEmvParasByKey pass that null on
     * to their callers.
     */
    private List<PosEmvPara> queryEmvParaModelPage(Map<String, Object> parammap) {
        try {
            return posEmvParaMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryEmvParaModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when the count query fails.
     */
    private int countEmvPara(Map<String, Object> map) {
        int i = 0;
        try {
            i = posEmvParaMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countEmvPara", e);
        }
        return i;
    }

    /**
     * The check runs before copying, and defaults are applied after copying, so they fill only
     * what the domain left null, except gmtModified.
     */
    @Override
    public void saveEmvPara(PosEmvParaDomain posEmvParaDomain) throws ApiException {
        String msg = this.checkEmvPara(posEmvParaDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveEmvPara.checkEmvPara", msg);
        }
        PosEmvPara posEmvPara = this.makeEmvPara(posEmvParaDomain, null);
        this.setEmvParaDefault(posEmvPara);
        saveEmvParaModel(posEmvPara);
    }

    /**
     * Only the row's state changes; this class keeps no cache to refresh.
     */
    @Override
    public void updateEmvParaState(Integer emvParaId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateEmvParaModel(emvParaId, dataState, oldDataState);
    }

    /**
     * Loading the row first makes an unknown id throw ".updateEmvPara.null". The domain is then
     * copied onto the loaded row before the selective update.
     */
    @Override
    public void updateEmvPara(PosEmvParaDomain posEmvParaDomain) throws ApiException {
        String msg = this.checkEmvPara(posEmvParaDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateEmvPara.checkEmvPara", msg);
        }
        PosEmvPara oldPosEmvPara = this.getEmvParaModelById(posEmvParaDomain.getEmvParaId());
        if (null == oldPosEmvPara) {
            throw new ApiException(SYS_CODE + ".updateEmvPara.null", "数据为空");
        }
        PosEmvPara posEmvPara = this.makeEmvPara(posEmvParaDomain, oldPosEmvPara);
        this.setEmvParaUpdataDefault(posEmvPara);
        updateEmvParaModel(posEmvPara);
    }

    @Override
    public PosEmvPara getEmvPara(Integer emvParaId) {
        return getEmvParaModelById(emvParaId);
    }

    @Override
    public PosEmvPara getEmvParaByKeyAndParaId(String usageKey, String paraId) {
        return getEmvParaModelByKeyAndParaId(usageKey, paraId);
    }

    @Override
    public PosEmvPara getEmvParaByKeyAndValue(String usageKey, String paraValue) {
        return getEmvParaModelByKeyAndValue(usageKey, paraValue);
    }

    /**
     * Both arguments must be non-empty, or null is returned without a query. The value is passed
     * under the map key "paraVal", and a mapper error is logged and returns null.
     */
    private PosEmvPara getEmvParaModelByKeyAndValue(String usagKey, String paraValue) {
        if (!StringUtils.isEmpty(usagKey) && !StringUtils.isEmpty(paraValue)) {
            try {
                Map<String, String> map = new HashMap<String, String>();
                map.put("usageKey", usagKey);
                map.put("paraVal", paraValue);
                return posEmvParaMapper.selectByKeyAndValue(map);
            } catch (Exception e) {
                this.logger.error(SYS_CODE + ".getEmvParaModelByKeyAndValue", e);
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Same guard as the value lookup: a null or empty argument returns null, and a mapper failure
     * is logged and returns null.
     */
    private PosEmvPara getEmvParaModelByKeyAndParaId(String usageKey, String paraId) {
        if (!StringUtils.isEmpty(usageKey) && !StringUtils.isEmpty(paraId)) {
            try {
                Map<String, String> map = new HashMap<String, String>();
                map.put("usageKey", usageKey);
                map.put("paraId", paraId);
                return posEmvParaMapper.selectByKeyAndParaId(map);
            } catch (Exception e) {
                this.logger.error(SYS_CODE + ".getEmvParaModelByKeyAndValue", e);
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public void deleteEmvPara(Integer emvParaId) throws ApiException {
        deleteEmvParaModel(emvParaId);
    }

    /**
     * One map filters both the list and the count, so the count matches the filter; only the
     * record count is set on PageTools.
     */
    @Override
    public QueryResult<PosEmvPara> queryEmvParaPage(Map<String, Object> map) {
        List<PosEmvPara> posEmvParaList = queryEmvParaModelPage(map);
        QueryResult<PosEmvPara> queryResult = new QueryResult<PosEmvPara>();

        PageTools pageTools = new PageTools();

        pageTools.setRecordCount(countEmvPara(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(posEmvParaList);
        return queryResult;
    }

    /**
     * Passes dataState 1 with the usage key, the same state CstSysParamServiceImpl treats as
     * enabled; a null usageKey is still put into the map as given.
     */
    @Override
    public List<PosEmvPara> getEmvParasByKey(String usageKey) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("usageKey", usageKey);
        map.put("dataState", 1);
        List<PosEmvPara> posEmvParaList = queryEmvParaModelPage(map);
        return posEmvParaList;
    }
}
