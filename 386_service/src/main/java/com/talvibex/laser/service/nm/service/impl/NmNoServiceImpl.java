/*
 * Keeps number-generator rows (NmNo records) through NmNoMapper and builds sequential bill numbers
 * from them. The CRUD methods check a NmNoDomain, copy it onto a NmNo and hand it to the mapper,
 * turning mapper failures into ApiException or into null or zero plus a log entry. Numbers come
 * from createNo, then getMaxNo. A cached number is popped from a DisUtil set keyed by tenant code,
 * type, table and column. Otherwise the row is locked and read, or created from a template row;
 * the next serials are built from its rule and stored max, and the new max is written back.
 */
package com.talvibex.laser.service.nm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.nm.dao.NmNoMapper;
import com.talvibex.laser.service.nm.domain.NmNoDomain;
import com.talvibex.laser.service.nm.model.NmNo;
import com.talvibex.laser.service.nm.service.NmNoService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.DoubleUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every method reaches the database through nmNoMapper, so setNmNoMapper must be called before any
 * other method.
 */
public class NmNoServiceImpl extends BaseServiceImpl implements NmNoService {
    public static final String SYS_CODE = "VPOS.NO.NmNoServiceImpl";
    public static final int DEFAULT_CACHE_NUM = 100;
    private NmNoMapper nmNoMapper;

    public void setNmNoMapper(NmNoMapper nmNoMapper) {
        this.nmNoMapper = nmNoMapper;
    }

    /**
     * Takes the date from the mapper's selectSysDate query, not from the JVM clock. Returns null
     * after logging if the query throws.
     */
    private Date getSysDate() {
        try {
            return nmNoMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid. Otherwise it returns one message naming
     * each blank field in order. For example, a blank table and a blank tenant give both the
     * NoTable and the TenantCode parts, concatenated.
     */
    private String checkNo(NmNoDomain nmNoDomain) {
        if (null == nmNoDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(nmNoDomain.getNoColumn())) {
            msg = msg + "NoColumn" + "为空;";
        }
        if (StringUtils.isBlank(nmNoDomain.getNoTable())) {
            msg = msg + "NoTable" + "为空;";
        }
        if (StringUtils.isBlank(nmNoDomain.getTenantCode())) {
            msg = msg + "TenantCode" + "为空;";
        }
        return msg;
    }

    /**
     * Defaults a blank NoType to "0", the same default createNo uses for a blank type, so saved
     * rows and generated keys agree.
     */
    private void setNoDefault(NmNo nmNo) {
        if (null == nmNo) {
            return;
        }
        if (StringUtils.isBlank(nmNo.getNoType())) {
            nmNo.setNoType("0");
        }
    }

    /**
     * Returns 0 if the mapper throws.
     */
    private int getNoMaxCode() {
        int code = 0;
        try {
            return this.nmNoMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getNoMaxCode", e);
        }
        return code;
    }

    private void saveNoModel(NmNo nmNo) throws ApiException {
        if (null == nmNo) {
            return;
        }
        try {
            this.nmNoMapper.insert(nmNo);
        } catch (Exception e) {
            throw new ApiException("VPOS.NO.NmNoServiceImpl.saveNoModel.ex", e);
        }
    }

    /**
     * A null id or a mapper failure both give null, so callers can't tell a missing row from an
     * error.
     */
    private NmNo getNoModelById(Integer noId) {
        if (null == noId) {
            return null;
        }
        try {
            return (NmNo) this.nmNoMapper.selectByPrimaryKey(noId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getNoModelById", e);
        }
        return null;
    }

    /**
     * The map is passed to the mapper unchanged; a null or empty map returns null without
     * querying.
     */
    public NmNo getNoModelByCode(Map<String, Object> map) {
        if ((null == map) || (map.isEmpty())) {
            return null;
        }
        try {
            return (NmNo) this.nmNoMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getNoModelByCode", e);
        }
        return null;
    }

    /**
     * Exactly one row must be deleted. Zero or several matches raise the ".num" ApiException after
     * the delete has already run.
     */
    public void delNoModelByCode(Map<String, Object> map) {
        if ((null == map) || (map.isEmpty())) {
            return;
        }
        int i = 0;
        try {
            i = this.nmNoMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("VPOS.NO.NmNoServiceImpl.delNoModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("VPOS.NO.NmNoServiceImpl.delNoModelByCode.num");
        }
    }

    /**
     * Same rule as delNoModelByCode: the primary-key delete must affect exactly one row.
     */
    private void deleteNoModel(Integer noId) throws ApiException {
        if (null == noId) {
            return;
        }
        int i = 0;
        try {
            i = this.nmNoMapper.deleteByPrimaryKey(noId);
        } catch (Exception e) {
            throw new ApiException("VPOS.NO.NmNoServiceImpl.deleteNoModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("VPOS.NO.NmNoServiceImpl.deleteNoModel.num");
        }
    }

    /**
     * Uses the selective update, and any mapper exception becomes an ApiException.
     */
    private void updateNoModel(NmNo nmNo) throws ApiException {
        if (null == nmNo) {
            return;
        }
        try {
            this.nmNoMapper.updateByPrimaryKeySelective(nmNo);
        } catch (Exception e) {
            throw new ApiException("VPOS.NO.NmNoServiceImpl.updateNoModel.ex", e);
        }
    }

    /**
     * oldDataState is put into the map even when null. Zero affected rows raise the ".null"
     * ApiException, so a failed state change is never silent.
     */
    private void updateStateNoModel(Integer noId, Integer dataState, Integer oldDataState) throws ApiException {
        if ((null == noId) || (null == dataState)) {
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("noId", noId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.nmNoMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("VPOS.NO.NmNoServiceImpl.updateStateNoModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("VPOS.NO.NmNoServiceImpl.updateStateNoModel.null");
        }
    }

    /**
     * Copies the domain's properties onto nmNo, or onto a new NmNo when nmNo is null. On update,
     * the loaded row is overlaid in place. If the copy fails it returns null, and saveNoModel then
     * returns without inserting.
     */
    private NmNo makeNo(NmNoDomain nmNoDomain, NmNo nmNo) {
        if (null == nmNoDomain) {
            return null;
        }
        if (null == nmNo) {
            nmNo = new NmNo();
        }
        try {
            BeanUtils.copyAllPropertys(nmNo, nmNoDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeNo", e);
            return null;
        }
        return nmNo;
    }

    /**
     * Returns null, not an empty list, when the query throws.
     */
    private List<NmNo> queryNoModelPage(Map<String,Object> parammap) {
        try {
            return this.nmNoMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryNoModel", e);
        }
        return null;
    }

    /**
     * Returns 0 when the count query throws.
     */
    private int countNo(Map<String,Object> map) {
        int i = 0;
        try {
            i = this.nmNoMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countNo", e);
        }
        return i;
    }

    @Override
    public void saveNo(NmNoDomain nmNoDomain) throws ApiException {
        String msg = checkNo(nmNoDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveNo.checkNo", msg);
        }
        // setNoDefault runs after the copy so that a blank type from the domain is still replaced.
        NmNo nmNo = makeNo(nmNoDomain, null);
        setNoDefault(nmNo);
        saveNoModel(nmNo);
    }

    @Override
    public void updateNoState(Integer noId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateNoModel(noId, dataState, oldDataState);
    }

    @Override
    public void updateNo(NmNoDomain nmNoDomain) throws ApiException {
        String msg = checkNo(nmNoDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateNo.checkNo", msg);
        }
        // A null noId from the domain makes getNoModelById return null, which raises the ".null"
        // error below.
        NmNo oldNmNo = getNoModelById(nmNoDomain.getNoId());
        if (null == oldNmNo) {
            throw new ApiException(SYS_CODE + ".updateNo.null", "数据为空");
        }
        NmNo nmNo = makeNo(nmNoDomain, oldNmNo);
        updateNoModel(nmNo);
    }

    @Override
    public NmNo getNo(Integer noId) {
        return getNoModelById(noId);
    }

    @Override
    public void deleteNo(Integer noId) throws ApiException {
        deleteNoModel(noId);
    }

    @Override
    public QueryResult<NmNo> queryNoPage(Map<String, Object> map) {
        // The list and the count use the same map. Only the record count is set on PageTools; the
        // list may be null if the query failed.
        List<NmNo> list = queryNoModelPage(map);
        QueryResult<NmNo> result = new QueryResult();
        PageTools pt = new PageTools();

        pt.setRecordCount(countNo(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    @Override
    public NmNo getNoByCode(Map<String, Object> map) {
        return getNoModelByCode(map);
    }

    @Override
    public void delNoByCode(Map<String, Object> map) throws ApiException {
        delNoModelByCode(map);
    }

    @Override
    public void clearNocacheProcess() {
        Map<String, Object> param = new HashMap();
        param.put("noCache", "1");
        // Only rows whose noCache is "1" can have filled cache sets, because getMaxNo fills the
        // cache only for those.
        List<NmNo> nmNoList = queryNoModelPage(param);
        if ((null == nmNoList) || (nmNoList.isEmpty())) {
            return;
        }
        for (NmNo nmNo : nmNoList) {
            String type = nmNo.getNoType();
            String tableName = nmNo.getNoTable();
            String columnName = nmNo.getNoColumn();
            String tenantCode = nmNo.getTenantCode();

            // The key must match the one built in createNo. spop removes only one entry per
            // call, so it is repeated until the cached batch is empty.
            String key = tenantCode + type + tableName + columnName;
            while (StringUtils.isNotBlank(DisUtil.spop(key))) {
            }
        }
    }

    @Override
    public String createMaxBillNumber(String type, String tableName, String columnName, String tenantCode) {
        return createNo(type, tableName, columnName, 1, null, tenantCode);
    }

    @Override
    public String createBatchMaxBillNumber(String type, String tableName, String columnName, int num, String tenantCode) {
        // The numbers are joined with commas. For example, a list of A1 and A2 gives "A1,A2", and
        // an empty list gives "".
        List<String> list = new ArrayList();
        createNo(type, tableName, columnName, num, list, tenantCode);
        String result = "";
        for (String string : list) {
            if (!"".equals(result)) {
                result = result + ",";
            }
            result = result + string;
        }
        return result;
    }

    /**
     * Fills list with num numbers and returns the last one. A null list is replaced locally, so
     * createMaxBillNumber still gets its single number through the return value. Blank table or
     * column names are rejected, and a blank type becomes "0".
     */
    private String createNo(String type, String tableName, String columnName, int num, List<String> list, String tenantCode) {
        if (StringUtils.isBlank(type)) {
            type = "0";
        }
        if (list == null) {
            list = new ArrayList();
        }
        if (StringUtils.isBlank(tableName)) {
            throw new ApiException(SYS_CODE + ".createNo", "参数tableName为空");
        }
        if (StringUtils.isBlank(columnName)) {
            throw new ApiException(SYS_CODE + ".createNo", "参数columnName为空");
        }
        String key = tenantCode + type + tableName + columnName;

        // This fast path returns one cached number without touching the database. It is used
        // only for single requests.
        String no = num == 1 ? DisUtil.spop(key) : null;
        if (StringUtils.isNotBlank(no)) {
            list.add(no);
            return no;
        }
        this.logger.debug(SYS_CODE + ".createNo", "锁定:" + key);
        // The row lock is taken through updateNoLock before the row is read. The read, the serial
        // computation and the write-back below therefore happen while it is held.
        this.nmNoMapper.updateNoLock(type, tableName, columnName, tenantCode);

        // another caller may have refilled the cache while we waited for the lock
        no = num == 1 ? DisUtil.spop(key) : null;
        if (StringUtils.isNotBlank(no)) {
            list.add(no);
            return no;
        }
        this.logger.debug(SYS_CODE + ".createNo", "生成:" + key);

        String maxBillNum = "";
        // When the tenant already has a row, its stored max is advanced and saved with
        // updateNoModel. A blank result means the rule's serial length wasn't numeric.
        NmNo mod = this.nmNoMapper.getNo(type, tableName, columnName, tenantCode);
        if (null != mod) {
            maxBillNum = getMaxNo(mod, num, list);
            if (StringUtils.isBlank(maxBillNum)) {
                throw new ApiException(SYS_CODE + ".createNo", "返回maxBillNum为空");
            }
            try {
                updateNoModel(mod);
            } catch (Exception e) {
                throw new ApiException(SYS_CODE + ".createNo", "获取流水号失败");
            }
        } else {
            // fall back to the template row of tenant "00000000"
            NmNo newmod = this.nmNoMapper.getNo(type, tableName, columnName, "00000000");
            // With no template row, a blank NmNo is used, so only the default rule below and the
            // fields set here apply.
            if (null == newmod) {
                newmod = new NmNo();
            }
            // Clearing the id makes the insert create a new row. Other template fields, such as
            // NoMaxnum and the cache settings, carry over into the tenant's row.
            newmod.setNoId(null);

            String rule = newmod.getNoRule();
            // Default rules by type: "0" gives a plain 20-digit serial, "1" an 8-digit serial, and
            // any other type a yymmdd prefix with an 8-digit serial.
            if (StringUtils.isBlank(rule)) {
                if ("0".equals(type)) {
                    rule = "20";
                } else if ("1".equals(type)) {
                    rule = "8";
                } else {
                    rule = "yymmdd8";
                }
            }
            newmod.setNoName(columnName);
            newmod.setNoRule(rule);
            newmod.setNoTable(tableName);
            newmod.setNoType(type);
            newmod.setNoColumn(columnName);
            newmod.setTenantCode(tenantCode);
            // The new row is inserted only after its numbers are generated, so it is saved already
            // holding the new NoMaxnum.
            maxBillNum = getMaxNo(newmod, num, list);
            try {
                saveNoModel(newmod);
            } catch (Exception e) {
                throw new ApiException("VPOS.NO.NmNoServiceImpl0108", "获取最大号码失败", "插入异常:" + e.getMessage());
            }
        }
        return maxBillNum;
    }

    // A rule is either a plain serial length, or a prefix pattern followed by a one-digit serial length.
    private String getMaxNo(NmNo mod, int num, List<String> list) {
        // A missing NoMaxnum is treated as "", and a blank rule falls back to "yymmdd8".
        String maxBillNum = "";
        String rule = mod.getNoRule();
        String oldMaxBillNum = mod.getNoMaxnum();
        if (null == oldMaxBillNum) {
            oldMaxBillNum = "";
        }
        rule = null == rule ? "" : rule.trim();
        if (StringUtils.isBlank(rule)) {
            rule = "yymmdd8";
        }
        String oldMaxBillNum1 = "";
        String glideLen = null;
        int len = 0;
        // Rule "20" gives glideLen "20" and no prefix. Rule "AB4" gives glideLen "4" and a prefix
        // length of 2.
        if (DoubleUtil.isNumber(rule)) {
            glideLen = rule;
            len = 0;
        } else {
            glideLen = rule.substring(rule.length() - 1);
            len = rule.length() - 1;
        }
        // Placeholders in the prefix are expanded in this order: uuid, then yyyymmdd before yymmdd
        // so the shorter token doesn't split the longer one, then TMCODE with the row's tenant
        // code.
        Date date = getSysDate();
        String glideStr = "";
        if (len > 0) {
            rule = rule.substring(0, len);
            rule = rule.replace("uuid", createUUIDString());
            rule = rule.replace("yyyymmdd", DateUtil.getDateString(date, "yyyyMMdd"));
            rule = rule.replace("yymmdd", DateUtil.getDateString(date, "yyMMdd"));
            rule = rule.replace("TMCODE", mod.getTenantCode());
            // The old max is split at the expanded prefix length. If the date inside the prefix
            // has changed, the old max no longer starts with the rule, so the serial restarts.
            if ((StringUtils.isNotBlank(oldMaxBillNum)) && (oldMaxBillNum.length() > rule.length()) && oldMaxBillNum.startsWith(rule)) {
                oldMaxBillNum1 = oldMaxBillNum.substring(0, rule.length());
                glideStr = oldMaxBillNum.substring(rule.length());
            } else {
                oldMaxBillNum1 = rule;
                glideStr = "0";
            }
        } else {
            // Without a prefix, the whole old max is the serial. For example, rule "20" with old
            // max 41 padded to 20 digits yields serial 42 next.
            if (StringUtils.isNotBlank(oldMaxBillNum)) {
                glideStr = oldMaxBillNum;
            } else {
                glideStr = "0";
            }
            rule = "";
        }
        // A non-numeric last character of the rule produces no number, and NoMaxnum is left
        // unchanged.
        if (!DoubleUtil.isNumber(glideLen)) {
            maxBillNum = "";
        } else {
            // Same key layout as in createNo and clearNocacheProcess, so popped and cleared sets
            // match the ones filled here.
            String key = mod.getTenantCode() + mod.getNoType() + mod.getNoTable() + mod.getNoColumn();

            String maxNo = "";

            if ("1".equals(mod.getNoCache())) {
                // pre-generate a batch of numbers into the distributed cache, then take what is needed
                if (mod.getNoCacheNum() == null) {
                    mod.setNoCacheNum(Integer.valueOf(100));
                }
                // At least num numbers are always generated, even when NoCacheNum is smaller. A
                // missing NoCacheNum becomes 100.
                int cacheNum = Math.max(mod.getNoCacheNum().intValue(), num);
                String[] nos = new String[cacheNum];
                for (int i = 1; i < cacheNum + 1; i++) {
                    // Each serial is glideStr plus i, left-filled with '0' to glideLen and
                    // prefixed by the expanded rule when there is one. Example: glideStr 12 and i
                    // 1 give AB0013 for rule "AB4".
                    Long glide = new Long(glideStr) + i;
                    if (StringUtils.isNotBlank(oldMaxBillNum1)) {
                        if (oldMaxBillNum1.equals(rule)) {
                            maxBillNum = oldMaxBillNum1 + StringUtils.fillLeft(glide.toString(), '0', Integer.valueOf(glideLen).intValue());
                        } else {
                            maxBillNum = rule + StringUtils.fillLeft(glide.toString(), '0', Integer.valueOf(glideLen).intValue());
                        }
                    } else {
                        maxBillNum = StringUtils.fillLeft(glide.toString(), '0', Integer.valueOf(glideLen).intValue());
                    }
                    nos[(i - 1)] = maxBillNum;
                    maxNo = maxBillNum;
                }
                // The whole batch goes into the set, then num entries are popped for this caller.
                // The rest stay for later single requests in createNo.
                DisUtil.sadd(key, nos);
                for (int i = 1; i < num + 1; i++) {
                    maxBillNum = DisUtil.spop(key);
                    list.add(maxBillNum);
                }
            } else {
                // Without the cache, exactly num consecutive serials are built and added straight
                // to the list.
                for (int i = 1; i < num + 1; i++) {
                    Long glide = new Long(glideStr) + i;
                    if (StringUtils.isNotBlank(oldMaxBillNum1)) {
                        if (oldMaxBillNum1.equals(rule)) {
                            maxBillNum = oldMaxBillNum1 + StringUtils.fillLeft(glide.toString(), '0', Integer.valueOf(glideLen).intValue());
                        } else {
                            maxBillNum = rule + StringUtils.fillLeft(glide.toString(), '0', Integer.valueOf(glideLen).intValue());
                        }
                    } else {
                        maxBillNum = StringUtils.fillLeft(glide.toString(), '0', Integer.valueOf(glideLen).intValue());
                    }
                    maxNo = maxBillNum;
                    list.add(maxBillNum);
                }
            }
            // The stored max is the last generated serial. In the cached path that covers the
            // whole batch, including numbers still waiting in the set, so the next refill starts
            // after them.
            mod.setNoMaxnum(maxNo);
        }
        // In the cached path this is the last number popped from the set; otherwise it is the
        // highest serial generated.
        return maxBillNum;
    }
}
