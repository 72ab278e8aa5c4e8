/*
 * Keeps two related kinds of records, message list entries and per-member message fee balances,
 * over two mapper objects that are injected by setters. Public methods check the input, copy
 * domain objects onto models by property copy and fill in defaults such as state, timestamps and
 * generated codes. They then hand off to private wrappers that either turn mapper exceptions into
 * ApiException or log them and return null or 0. Saving a list entry also adjusts the matching fee
 * balance through editMnsMnsemelist, which picks a fee record by tenant and applies the entry's
 * count according to its type. Both setters must run before any other call.
 */
package com.talvibex.laser.service.mns.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.mns.dao.MnsMnsmemfeeMapper;
import com.talvibex.laser.service.mns.dao.MnsMnsmemlistMapper;
import com.talvibex.laser.service.mns.domain.MnsMnsmemfeeDomain;
import com.talvibex.laser.service.mns.domain.MnsMnsmemfeeReDomain;
import com.talvibex.laser.service.mns.domain.MnsMnsmemlistDomain;
import com.talvibex.laser.service.mns.domain.MnsMnsmemlistReDomain;
import com.talvibex.laser.service.mns.model.MnsMnsmemfee;
import com.talvibex.laser.service.mns.model.MnsMnsmemlist;
import com.talvibex.laser.service.mns.model.MnsMnstype;
import com.talvibex.laser.service.mns.service.MnsMnsmemlistService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * MnsMnsmemlistServiceImpl 短信列表及短信金额接口实现
 */
public class MnsMnsmemlistServiceImpl extends BaseServiceImpl implements MnsMnsmemlistService {

    /**
     * Prefix for every log key and ApiException code in this class; callers add the method name
     * and a suffix, ".ex" for a mapper exception and ".num" or ".null" for an unexpected row
     * count.
     */
    private static final String SYS_CODE = ".MnsMnsmemlistServiceImpl";

    /**
     * Mapper for list entries; besides list CRUD it also supplies the database time through
     * selectSysDate.
     */
    private MnsMnsmemlistMapper mnsMnsmemlistMapper;
    /**
     * Mapper for fee balances; editMnsMnsemelist reads and rewrites these rows when list entries
     * are saved.
     */
    private MnsMnsmemfeeMapper mnsMnsmemfeeMapper;

    /**
     * Setter injection; without it every list operation and getSysDate fail, and getSysDate then
     * returns null.
     */
    public void setMnsMnsmemlistMapper(MnsMnsmemlistMapper mnsMnsmemlistMapper) {
        this.mnsMnsmemlistMapper = mnsMnsmemlistMapper;
    }

    /**
     * Setter injection for the fee mapper, used both by the fee CRUD methods and by the balance
     * adjustment on list saves.
     */
    public void setMnsMnsmemfeeMapper(MnsMnsmemfeeMapper mnsMnsmemfeeMapper) {
        this.mnsMnsmemfeeMapper = mnsMnsmemfeeMapper;
    }

    /**
     * 获取当前时间
     *
     * @return
     */
    private Date getSysDate() {
        // Reads the current time from the database through the list mapper, not from the local
        // clock; any failure is logged and gives null, so callers may then store null timestamps.
        try {
            return this.mnsMnsmemlistMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * 检查入参
     *
     * @param mnsMnsmemlistDomain
     * @return
     */
    private String checkMnsmemlist(MnsMnsmemlistDomain mnsMnsmemlistDomain) {
        // Returns an empty string when the input is valid; otherwise the problems build up in one
        // message, and a null domain stops early with its own message.
        String info = "";
        if (null == mnsMnsmemlistDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(mnsMnsmemlistDomain.getTenantCode())) {
            info += "TenantCode为空;";
        }
        return info;
    }

    /**
     * 设置短信列表默认值
     *
     * @param mnsMnsmemlist
     */
    private void setMnsmemlistDefault(MnsMnsmemlist mnsMnsmemlist) {
        if (null == mnsMnsmemlist) {
            return;
        }
        // Fills only what the caller left empty: state 0 when null, and the create time only when
        // unset. The modified time is always reset, and each getSysDate call here is a separate
        // database read.
        if (null == mnsMnsmemlist.getDataState()) {
            mnsMnsmemlist.setDataState(0);
        }
        if (null == mnsMnsmemlist.getGmtCreate()) {
            mnsMnsmemlist.setGmtCreate(this.getSysDate());
        }
        mnsMnsmemlist.setGmtModified(this.getSysDate());
        // A code is generated through the base class getNo, keyed by entity name and tenant code,
        // only when the caller gave none, so caller-supplied codes are kept.
        if (StringUtils.isBlank(mnsMnsmemlist.getMnsmemlistCode())) {
            mnsMnsmemlist.setMnsmemlistCode(getNo(null, "MnsMnsmemlist", "mnsMnsmemlist", mnsMnsmemlist.getTenantCode()));
        }
    }

    /**
     * 获取短信列表的最大编码
     *
     * @return
     */
    private int getMnsmemlistMaxCode() {
        // Returns the mapper's maximum code; on failure it logs and returns the initial 0.
        int code = 0;
        try {
            return this.mnsMnsmemlistMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMnsmemlistMaxCode", e);
            return code;
        }
    }

    /**
     * 设置短信列表更新默认值
     *
     * @param mnsMnsmemlist
     */
    private void setMnsmemlistUpdataDefault(MnsMnsmemlist mnsMnsmemlist) {
        if (null == mnsMnsmemlist) {
            return;
        }
        // Update defaults touch only the modified time; create time, state and code stay as they
        // were on the record.
        mnsMnsmemlist.setGmtModified(this.getSysDate());
    }

    /**
     * 保存短信列表信息
     *
     * @param mnsMnsmemlist
     * @throws ApiException
     */
    private void saveMnsmemlistModel(MnsMnsmemlist mnsMnsmemlist) throws ApiException {
        // A null model is ignored without error; the insert result is not counted, unlike the
        // update and delete wrappers.
        if (null == mnsMnsmemlist) {
            return;
        }
        try {
            this.mnsMnsmemlistMapper.insert(mnsMnsmemlist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveMnsmemlistModel.ex", e);
        }
    }

    /**
     * 批量添加短信列表
     * @param mnsMnsmemlistList
     * @throws ApiException
     */
    private void saveMnsmemlistBatchModel(List<MnsMnsmemlist> mnsMnsmemlistList) throws ApiException {
        // A null or empty list returns early, so the mapper never receives an empty batch.
        if(null == mnsMnsmemlistList || mnsMnsmemlistList.isEmpty()){
            return;
        }
        try {
            this.mnsMnsmemlistMapper.insertBatch(mnsMnsmemlistList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveMnsmemlistBatchModel.ex", e);
        }
    }

    /**
     * 根据Id获取短信列表信息
     *
     * @param mnsmemlistId
     * @return
     */
    private MnsMnsmemlist getMnsmemlistModelById(Integer mnsmemlistId) {
        // A null id returns null without a query; a mapper failure also returns null, so callers
        // see a missing row and an error the same way.
        if (null == mnsmemlistId) {
            return null;
        }
        try {
            return this.mnsMnsmemlistMapper.selectByPrimaryKey(mnsmemlistId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMnsmemlistModelById", e);
            return null;
        }
    }

    /**
     * 根据编码获取短信列表信息
     *
     * @param map
     * @return
     */
    private MnsMnsmemlist getMnsmemlistModelByCode(Map<String, Object> map) {
        // A null or empty criteria map returns null before querying; the public by-code lookup
        // always puts two keys, so it passes this check even when both values are null.
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.mnsMnsmemlistMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMnsmemlistModelByCode", e);
            return null;
        }
    }

    /**
     * 根据编码删除短信列表信息
     *
     * @param map
     */
    private void delMnsmemlistModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            // An ApiException carrying the cause is raised when the mapper call itself throws.
            num = this.mnsMnsmemlistMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delMnsmemlistModelByCode.ex", e);
        }
        // Exactly one row must be removed; zero rows (nothing matched) and more than one both
        // throw the ".num" exception.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delMnsmemlistModelByCode.num");
        }
    }

    /**
     * 根据id删除短信列表信息
     *
     * @param mnsmemlistId
     * @throws ApiException
     */
    private void deleteMnsmemlistModel(Integer mnsmemlistId) throws ApiException {
        if (null == mnsmemlistId) {
            return;
        }
        int num = 0;
        try {
            // Delete by primary key follows the same exactly-one-row rule as delete by code.
            num = this.mnsMnsmemlistMapper.deleteByPrimaryKey(mnsmemlistId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteMnsmemlistModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteMnsmemlistModel.num");
        }
    }

    /**
     * 根据id更新短信列表信息
     *
     * @param mnsMnsmemlist
     * @throws ApiException
     */
    private void updateMnsmemlistModel(MnsMnsmemlist mnsMnsmemlist) throws ApiException {
        if (null == mnsMnsmemlist) {
            return;
        }
        int num = 0;
        try {
            // The whole model is written by primary key; a count other than 1 means the row was
            // not found or the key matched several, and both throw.
            num = this.mnsMnsmemlistMapper.updateByPrimaryKey(mnsMnsmemlist);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateMnsmemlistModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateMnsmemlistModel.num");
        }
    }

    /**
     * 根据Id更新短信列表状态
     *
     * @param mnsmemlistId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    private void updateStateMnsmemlistModel(Integer mnsmemlistId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == mnsmemlistId || null == dataState) {
            return;
        }
        // The fixed keys are put first, so an expmap entry with the same name, for example
        // "dataState", replaces the argument value; oldDataState is passed even when null.
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("mnsmemlistId", mnsmemlistId);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramap.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.mnsMnsmemlistMapper.updateStateByPrimaryKey(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateMnsmemlistModel.ex", e);
        }
        // Any positive count is accepted here, unlike the exactly-one rule for delete and full
        // update; zero rows throws the ".null" exception.
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateMnsmemlistModel.null");
        }
    }

    /**
     * 根据编码更新短信列表状态
     *
     * @param tenantCode
     * @param mnsmemlistCode
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    private void updateStateMnsmemlistModelByCode(String tenantCode, String mnsmemlistCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // A blank code or null state returns silently, with no update and no error; tenantCode is
        // not checked and may be null.
        if (StringUtils.isBlank(mnsmemlistCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        // Keys match those of the by-id variant except that tenant and code replace the id, and
        // expmap again overrides them when it has the same names.
        paramap.put("tenantCode", tenantCode);
        paramap.put("mnsmemlistCode", mnsmemlistCode);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramap.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.mnsMnsmemlistMapper.updateStateByCode(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateMnsmemlistModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateMnsmemlistModelByCode.null");
        }
    }

    /**
     * 构造短信列表参数
     *
     * @param mnsMnsmemlistDomain
     * @param mnsMnsmemlist
     * @return
     */
    private MnsMnsmemlist makeMnsmemlist(MnsMnsmemlistDomain mnsMnsmemlistDomain, MnsMnsmemlist mnsMnsmemlist) {
        // On the create path the target is null and a new model is made; on the update path the
        // row loaded from the database is passed in, and the domain's properties are copied onto
        // it.
        if (null == mnsMnsmemlistDomain) {
            return null;
        }
        if (null == mnsMnsmemlist) {
            mnsMnsmemlist = new MnsMnsmemlist();
        }
        try {
            // A copy failure is logged and returns null; the later default and insert steps ignore
            // null, so a failed copy on create results in no insert and no exception.
            BeanUtils.copyAllPropertys(mnsMnsmemlist, mnsMnsmemlistDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeMnsmemlist", e);
            return null;
        }
        return mnsMnsmemlist;
    }

    /**
     * 根据短信列表信息构造返回对象
     *
     * @param mnsMnsmemlist
     * @return
     */
    private MnsMnsmemlistReDomain makeMnsMnsmemlistReDomain(MnsMnsmemlist mnsMnsmemlist) {
        if (null == mnsMnsmemlist) {
            return null;
        }
        // Builds the response object by copying the model's properties; null input or a copy
        // failure gives null.
        MnsMnsmemlistReDomain mnsMnsmemlistReDomain = new MnsMnsmemlistReDomain();
        try {
            BeanUtils.copyAllPropertys(mnsMnsmemlistReDomain, mnsMnsmemlist);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeMnsMnsmemlistReDomain", e);
            return null;
        }
        return mnsMnsmemlistReDomain;
    }

    /**
     * 获取所有符合条件的短信列表
     * @param parammap
     * @return
     */
    private List<MnsMnsmemlist> queryMnsmemlistModelPage(Map<String, Object> parammap) {
        // A query failure is logged and returns null rather than an empty list, so page results
        // can carry a null list.
        try {
            return this.mnsMnsmemlistMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryMnsmemlistModel", e);
            return null;
        }
    }

    /**
     * countMnsmemlist查询短信列表数
     *
     * @param map
     * @return
     */
    private int countMnsmemlist(Map<String, Object> map) {
        // A count failure is logged and leaves the count at 0.
        int count = 0;
        try {
            count = this.mnsMnsmemlistMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countMnsmemlist", e);
        }
        return count;
    }

    /**
     * Order matters: validation first, then the copy, then defaults, because getNo inside the
     * defaults reads the tenant code copied from the domain; a failed check throws with the
     * built-up message.
     */
    private MnsMnsmemlist createMnsMnsmemlist(MnsMnsmemlistDomain mnsMnsmemlistDomain) {
        String info = this.checkMnsmemlist(mnsMnsmemlistDomain);
        if (StringUtils.isNotBlank(info)) {
            throw new ApiException(SYS_CODE + ".saveMnsmemlist.checkMnsmemlist", info);
        }
        MnsMnsmemlist mnsMnsmemlist = this.makeMnsmemlist(mnsMnsmemlistDomain, null);
        this.setMnsmemlistDefault(mnsMnsmemlist);
        return mnsMnsmemlist;
    }

    /**
     * 检查入参
     *
     * @param mnsMnsmemfeeDomain
     * @return
     */
    private String checkMnsmemfee(MnsMnsmemfeeDomain mnsMnsmemfeeDomain) {
        // Same rule as the list check: an empty string means valid, and a null domain returns its
        // own message.
        String info = "";
        if (null == mnsMnsmemfeeDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(mnsMnsmemfeeDomain.getTenantCode())) {
            info += "TenantCode为空;";
        }
        return info;
    }

    /**
     * 设置短信金额默认值
     *
     * @param mnsMnsmemfee
     */
    private void setMnsmemfeeDefault(MnsMnsmemfee mnsMnsmemfee) {
        if (null == mnsMnsmemfee) {
            return;
        }
        // Fee defaults mirror the list ones: state 0 when null, create time kept if set, modified
        // time always reset from the database.
        if (null == mnsMnsmemfee.getDataState()) {
            mnsMnsmemfee.setDataState(0);
        }
        if (null == mnsMnsmemfee.getGmtCreate()) {
            mnsMnsmemfee.setGmtCreate(this.getSysDate());
        }
        mnsMnsmemfee.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(mnsMnsmemfee.getMnsmemfeeCode())) {
            // The fee code comes from getNo with the fee entity names and tenant, and only when
            // blank.
            mnsMnsmemfee.setMnsmemfeeCode(getNo(null, "MnsMnsmemfee", "mnsMnsmemfee", mnsMnsmemfee.getTenantCode()));
        }
    }

    /**
     * 获取短信金额的最大编码
     *
     * @return
     */
    private int getMnsmemfeeMaxCode() {
        int code = 0;
        try {
            // Returns the fee mapper's maximum code, or 0 after logging a failure.
            return this.mnsMnsmemfeeMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMnsmemfeeMaxCode", e);
            return code;
        }
    }

    /**
     * 设置短信金额更新默认值
     *
     * @param mnsMnsmemfee
     */
    private void setMnsmemfeeUpdataDefault(MnsMnsmemfee mnsMnsmemfee) {
        if (null == mnsMnsmemfee) {
            return;
        }
        // Only the modified time changes for an update; other fields stay as copied.
        mnsMnsmemfee.setGmtModified(this.getSysDate());
    }

    /**
     * 保存短信金额信息
     *
     * @param mnsMnsmemfee
     * @throws ApiException
     */
    private void saveMnsmemfeeModel(MnsMnsmemfee mnsMnsmemfee) throws ApiException {
        if (null == mnsMnsmemfee) {
            return;
        }
        try {
            // The insert count is not checked; a mapper exception becomes an ApiException with the
            // ".ex" suffix.
            this.mnsMnsmemfeeMapper.insert(mnsMnsmemfee);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveMnsmemfeeModel.ex", e);
        }
    }

    /**
     * 批量添加短信金额
     * @param mnsMnsmemfeeList
     * @throws ApiException
     */
    private void saveMnsmemfeeBatchModel(List<MnsMnsmemfee> mnsMnsmemfeeList) throws ApiException {
        // A null or empty batch returns without calling the mapper.
        if(null == mnsMnsmemfeeList || mnsMnsmemfeeList.isEmpty()){
            return ;
        }
        try {
            this.mnsMnsmemfeeMapper.insertBatch(mnsMnsmemfeeList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveMnsmemfeeBatchModel.ex", e);
        }
    }

    /**
     * 根据Id获取短信金额信息
     *
     * @param mnsmemfeeId
     * @return
     */
    private MnsMnsmemfee getMnsmemfeeModelById(Integer mnsmemfeeId) {
        // A null id and a lookup failure both give null.
        if (null == mnsmemfeeId) {
            return null;
        }
        try {
            return this.mnsMnsmemfeeMapper.selectByPrimaryKey(mnsmemfeeId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMnsmemfeeModelById", e);
            return null;
        }
    }

    /**
     * 根据编码获取短信金额信息
     *
     * @param map
     * @return
     */
    private MnsMnsmemfee getMnsmemfeeModelByCode(Map<String, Object> map) {
        // An empty or null map returns null; the public by-code and by-member lookups always put
        // their keys, even with null values.
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.mnsMnsmemfeeMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMnsmemfeeModelByCode", e);
            return null;
        }
    }

    /**
     * 根据编码删除短信金额信息
     *
     * @param map
     */
    private void delMnsmemfeeModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.mnsMnsmemfeeMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delMnsmemfeeModelByCode.ex", e);
        }
        // As for list entries, exactly one fee row must be deleted, or ".num" is thrown.
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delMnsmemfeeModelByCode.num");
        }
    }

    /**
     * 根据id删除短信金额信息
     *
     * @param mnsmemfeeId
     * @throws ApiException
     */
    private void deleteMnsmemfeeModel(Integer mnsmemfeeId) throws ApiException {
        if (null == mnsmemfeeId) {
            return;
        }
        int num = 0;
        try {
            // Delete by id also requires exactly one affected row.
            num = this.mnsMnsmemfeeMapper.deleteByPrimaryKey(mnsmemfeeId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteMnsmemfeeModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteMnsmemfeeModel.num");
        }
    }

    /**
     * 根据id更新短信金额信息
     *
     * @param mnsMnsmemfee
     * @throws ApiException
     */
    private void updateMnsmemfeeModel(MnsMnsmemfee mnsMnsmemfee) throws ApiException {
        if (null == mnsMnsmemfee) {
            return;
        }
        int num = 0;
        try {
            // A full fee update by primary key must affect exactly one row.
            num = this.mnsMnsmemfeeMapper.updateByPrimaryKey(mnsMnsmemfee);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateMnsmemfeeModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateMnsmemfeeModel.num");
        }
    }

    /**
     * 根据Id更新短信金额状态
     *
     * @param mnsmemfeeId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    private void updateStateMnsmemfeeModel(Integer mnsmemfeeId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == mnsmemfeeId || null == dataState) {
            return;
        }
        // Caller-supplied expmap entries are merged last and override the id and state keys when
        // they use the same names.
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("mnsmemfeeId", mnsmemfeeId);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramap.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.mnsMnsmemfeeMapper.updateStateByPrimaryKey(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateMnsmemfeeModel.ex", e);
        }
        // Zero affected rows throws ".null"; several rows are accepted.
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateMnsmemfeeModel.null");
        }
    }

    /**
     * 根据编码更新短信金额状态
     *
     * @param tenantCode
     * @param mnsmemfeeCode
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    private void updateStateMnsmemfeeModelByCode(String tenantCode, String mnsmemfeeCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // A blank code or null state skips the update silently.
        if (StringUtils.isBlank(mnsmemfeeCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramap = new HashMap<String, Object>();
        paramap.put("tenantCode", tenantCode);
        paramap.put("mnsmemfeeCode", mnsmemfeeCode);
        paramap.put("dataState", dataState);
        paramap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramap.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.mnsMnsmemfeeMapper.updateStateByCode(paramap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateMnsmemfeeModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateMnsmemfeeModelByCode.null");
        }
    }

    /**
     * 构造短信金额参数
     *
     * @param mnsMnsmemfeeDomain
     * @param mnsMnsmemfee
     * @return
     */
    private MnsMnsmemfee makeMnsmemfee(MnsMnsmemfeeDomain mnsMnsmemfeeDomain, MnsMnsmemfee mnsMnsmemfee) {
        // Creates a new fee model on the create path, or copies onto the loaded row on the update
        // path; a copy failure logs and returns null.
        if (null == mnsMnsmemfeeDomain) {
            return null;
        }
        if (null == mnsMnsmemfee) {
            mnsMnsmemfee = new MnsMnsmemfee();
        }
        try {
            BeanUtils.copyAllPropertys(mnsMnsmemfee, mnsMnsmemfeeDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeMnsmemfee", e);
            return null;
        }
        return mnsMnsmemfee;
    }

    /**
     * 根据短信金额信息构造返回对象
     *
     * @param mnsMnsmemfee
     * @return
     */
    private MnsMnsmemfeeReDomain makeMnsMnsmemfeeReDomain(MnsMnsmemfee mnsMnsmemfee) {
        if (null == mnsMnsmemfee) {
            return null;
        }
        // Response copy of a fee model; editMnsMnsemelist also uses it to turn a built model into
        // the argument passed to saveMnsmemfee.
        MnsMnsmemfeeReDomain mnsMnsmemfeeReDomain = new MnsMnsmemfeeReDomain();
        try {
            BeanUtils.copyAllPropertys(mnsMnsmemfeeReDomain, mnsMnsmemfee);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeMnsMnsmemfeeReDomain", e);
            return null;
        }
        return mnsMnsmemfeeReDomain;
    }

    /**
     * 获取所有符合条件的短信金额
     * @param parammap
     * @return
     */
    private List<MnsMnsmemfee> queryMnsmemfeeModelPage(Map<String, Object> parammap) {
        // Returns null on a query failure, which then reaches the page result as its list.
        try {
            return this.mnsMnsmemfeeMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryMnsmemfeeModel", e);
            return null;
        }
    }

    /**
     * countMnsmemfee查询短信金额数
     *
     * @param map
     * @return
     */
    private int countMnsmemfee(Map<String, Object> map) {
        // Returns 0 when counting fails, so a failed page query reports zero records.
        int count = 0;
        try {
            count = this.mnsMnsmemfeeMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countMnsmemfee", e);
        }
        return count;
    }

    /**
     * Same pipeline as for list entries: check, copy, then defaults that depend on the copied
     * tenant code.
     */
    private MnsMnsmemfee createMnsMnsmemfee(MnsMnsmemfeeDomain mnsMnsmemfeeDomain) {
        String info = this.checkMnsmemfee(mnsMnsmemfeeDomain);
        if (StringUtils.isNotBlank(info)) {
            throw new ApiException(SYS_CODE + ".saveMnsmemfee.checkMnsmemfee", info);
        }
        MnsMnsmemfee mnsMnsmemfee = this.makeMnsmemfee(mnsMnsmemfeeDomain, null);
        this.setMnsmemfeeDefault(mnsMnsmemfee);
        return mnsMnsmemfee;
    }

    /**
     * 保存短信列表信息
     *
     * @param mnsMnsmemlistDomain
     * @return
     * @throws ApiException
     */
    @Override
    public String saveMnsmemlist(MnsMnsmemlistDomain mnsMnsmemlistDomain) throws ApiException {
        // The list row is inserted first, then the fee balance is adjusted; an "error" result
        // throws after the insert has already been issued.
        MnsMnsmemlist mnsMnsmemlist = this.createMnsMnsmemlist(mnsMnsmemlistDomain);
        this.saveMnsmemlistModel(mnsMnsmemlist);
        String falg=editMnsMnsemelist(mnsMnsmemlist);
        if("error".equals(falg)){
        	throw new ApiException("操作失败");
        }
        // The value returned is the model's MnslistCode property, read after insert and
        // adjustment.
        return mnsMnsmemlist.getMnslistCode();
    }

    /**
     * 批量保存短信列表信息
     * @param mnsMnsmemlistDomainList
     * @return
     * @throws ApiException
     */
    @Override
    public String saveMnsmemlistBatch(List<MnsMnsmemlistDomain> mnsMnsmemlistDomainList) throws ApiException {
        // A null or empty input returns null. Otherwise each entry is built, its fee balance is
        // adjusted at once, and it is collected, and one batch insert follows the loop.
        if(null == mnsMnsmemlistDomainList || mnsMnsmemlistDomainList.isEmpty()){
            return null;
        }
        List<MnsMnsmemlist> mnsMnsmemlistList = new ArrayList<MnsMnsmemlist>();
        MnsMnsmemlist mnsMnsmemlist;
        String code ="";
        for(MnsMnsmemlistDomain mnsMnsmemlistDomain : mnsMnsmemlistDomainList){
            mnsMnsmemlist = this.createMnsMnsmemlist(mnsMnsmemlistDomain);
            // Overwritten on each pass, so the method returns only the last entry's code; for
            // three entries it is the third entry's code.
            code = mnsMnsmemlist.getMnsmemlistCode();
            mnsMnsmemlistList.add(mnsMnsmemlist);
            //在批量保存短信列表之前先更新对应的短信金额
            if("error".equals(editMnsMnsemelist(mnsMnsmemlist))){
                throw new ApiException("操作失败");
            }
        }
        // This runs only after every entry's fee adjustment has succeeded; an "error" on the
        // second entry throws after the first entry's fee update was already issued.
        this.saveMnsmemlistBatchModel(mnsMnsmemlistList);
        return code;
    }

    /**
     * 根据ID更改短信列表信息状态
     *
     * @param mnsmemlistId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @Override
    public void updateMnsmemlistState(Integer mnsmemlistId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Thin delegate; a null id or state does nothing, and map entries can override the fixed
        // parameters.
        this.updateStateMnsmemlistModel(mnsmemlistId, dataState, oldDataState, map);
    }

    /**
     * 根据编码更改短信列表信息状态
     *
     * @param tenantCode
     * @param mnsmemlistCode
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @Override
    public void updateMnsmemlistStateByCode(String tenantCode, String mnsmemlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Delegates to the by-code state update, which skips silently on a blank code or null
        // state.
        this.updateStateMnsmemlistModelByCode(tenantCode, mnsmemlistCode, dataState, oldDataState, map);
    }

    /**
     * 更新短信列表信息
     *
     * @param mnsMnsmemlistDomain
     * @throws ApiException
     */
    @Override
    public void updateMnsmemlist(MnsMnsmemlistDomain mnsMnsmemlistDomain) throws ApiException {
        // Checks the input first; the id is read only after this check passes, so a null domain
        // fails here and does not throw NullPointerException.
        String info = this.checkMnsmemlist(mnsMnsmemlistDomain);
        if (StringUtils.isNotBlank(info)) {
            throw new ApiException(SYS_CODE + ".updateMnsmemlist.checkMnsmemlist", info);
        }
        // A null id or a missing row both lead to the ".null" exception with 数据为空.
        MnsMnsmemlist oldMnsMnsmemlist = this.getMnsmemlistModelById(mnsMnsmemlistDomain.getMnsmemlistId());
        if (null == oldMnsMnsmemlist) {
            throw new ApiException(SYS_CODE + ".updateMnsmemlist.null", "数据为空");
        }
        // The domain is copied onto the loaded row, so the update writes the stored values merged
        // with the incoming ones; then the modified time is set and exactly one row must change.
        MnsMnsmemlist mnsMnsmemlist = this.makeMnsmemlist(mnsMnsmemlistDomain, oldMnsMnsmemlist);
        this.setMnsmemlistUpdataDefault(mnsMnsmemlist);
        this.updateMnsmemlistModel(mnsMnsmemlist);
    }

    /***
     * 根据ID查询短信列表信息
     * @param mnsmemlistId
     * @return
     */
    @Override
    public MnsMnsmemlist getMnsmemlist(Integer mnsmemlistId) {
        // Returns null for a null id, a missing row or a lookup failure.
        return this.getMnsmemlistModelById(mnsmemlistId);
    }

    /**
     * 根据ID删除短信列表信息
     * @param mnsmemlistId
     * @throws ApiException
     */
    @Override
    public void deleteMnsmemlist(Integer mnsmemlistId) throws ApiException {
        // Throws unless exactly one row is deleted; a null id does nothing.
        this.deleteMnsmemlistModel(mnsmemlistId);
    }

    /**
     * 获取所有短信列表信息
     * @param map
     * @return
     */
    @Override
    public QueryResult<MnsMnsmemlist> queryMnsmemlistPage(Map<String, Object> map) {
        // The list and the count use the same map; PageTools receives only the record count here,
        // and the list may be null on failure.
        List<MnsMnsmemlist> mnsMnsmemlistList = this.queryMnsmemlistModelPage(map);
        QueryResult<MnsMnsmemlist> queryResult = new QueryResult<MnsMnsmemlist>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countMnsmemlist(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(mnsMnsmemlistList);
        return queryResult;
    }

    /**
     * 根据编码查询短信列表信息
     * @param tenantCode
     * @param mnsmemlistCode
     * @return
     * @throws ApiException
     */
    @Override
    public MnsMnsmemlist getMnsmemlistByCode(String tenantCode, String mnsmemlistCode) throws ApiException {
        // Both keys are always put, even when null, so the lookup always reaches the mapper.
        Map<String,Object> map=new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("mnsmemlistCode",mnsmemlistCode);
        return this.getMnsmemlistModelByCode(map);
    }

    /**
     * 根据编码删除短信列表信息
     * @param tenantCode
     * @param mnsmemlistCode
     * @throws ApiException
     */
    @Override
    public void deleteMnsmemlistByCode(String tenantCode, String mnsmemlistCode) throws ApiException {
        // Builds the same two-key map as the lookup; delete by code then requires exactly one
        // matching row.
        Map<String,Object> map=new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("mnsmemlistCode",mnsmemlistCode);
        this.delMnsmemlistModelByCode(map);
    }

    /**
     * 保存对应的短信金额
     * @param mnsMnsmemfeeDomain
     * @return
     * @throws ApiException
     */
    @Override
    public String saveMnsmemfee(MnsMnsmemfeeDomain mnsMnsmemfeeDomain) throws ApiException {
        // Saves a fee row without touching any list entry, and returns the caller's or the
        // generated fee code.
        MnsMnsmemfee mnsMnsmemfee = this.createMnsMnsmemfee(mnsMnsmemfeeDomain);
        this.saveMnsmemfeeModel(mnsMnsmemfee);
        return mnsMnsmemfee.getMnsmemfeeCode();
    }

    /**
     * 批量保存短信金额信息
     * @param mnsMnsmemfeeDomainList
     * @return
     * @throws ApiException
     */
    @Override
    public String saveMnsmemfeeBatch(List<MnsMnsmemfeeDomain> mnsMnsmemfeeDomainList) throws ApiException {
        // A null or empty input returns null; otherwise all fees are built first and then inserted
        // in one batch, and the last fee's code is returned.
        if(null == mnsMnsmemfeeDomainList || mnsMnsmemfeeDomainList.isEmpty()){
            return null;
        }
        List<MnsMnsmemfee> mnsMnsmemfeeList = new ArrayList<MnsMnsmemfee>();
        MnsMnsmemfee mnsMnsmemfee ;
        String code = "";
        for(MnsMnsmemfeeDomain mnsMnsmemfeeDomain : mnsMnsmemfeeDomainList){
            mnsMnsmemfee = this.createMnsMnsmemfee(mnsMnsmemfeeDomain);
            code = mnsMnsmemfee.getMnsmemfeeCode();
            mnsMnsmemfeeList.add(mnsMnsmemfee);
        }
        this.saveMnsmemfeeBatchModel(mnsMnsmemfeeList);
        return code;
    }

    /**
     * 根据Id更改短信金额状态
     *
     * @param mnsmemfeeId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @Override
    public void updateMnsmemfeeState(Integer mnsmemfeeId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Delegates; a null id or state is a silent no-op.
        this.updateStateMnsmemfeeModel(mnsmemfeeId, dataState, oldDataState, map);
    }

    /**
     * 根据编码更改短信金额状态
     *
     * @param tenantCode
     * @param mnsmemfeeCode
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @Override
    public void updateMnsmemfeeStateByCode(String tenantCode, String mnsmemfeeCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Delegates the by-code fee state update with the same override and skip rules.
        this.updateStateMnsmemfeeModelByCode(tenantCode, mnsmemfeeCode, dataState, oldDataState, map);
    }

    /**
     * 根据ID更改短信金额信息
     *
     * @param mnsMnsmemfeeDomain
     * @throws ApiException
     */
    @Override
    public void updateMnsmemfee(MnsMnsmemfeeDomain mnsMnsmemfeeDomain) throws ApiException {
        // Same sequence as updateMnsmemlist: check, load by id, merge, set the modified time, then
        // an exactly-one-row update.
        String info = this.checkMnsmemfee(mnsMnsmemfeeDomain);
        if (StringUtils.isNotBlank(info)) {
            throw new ApiException(SYS_CODE + ".updateMnsmemfee.checkMnsmemfee", info);
        }
        MnsMnsmemfee oldMnsMnsmemfee = this.getMnsmemfeeModelById(mnsMnsmemfeeDomain.getMnsmemfeeId());
        if (null == oldMnsMnsmemfee) {
            throw new ApiException(SYS_CODE + ".updateMnsmemfee.null", "数据为空");
        }
        MnsMnsmemfee mnsMnsmemfee = this.makeMnsmemfee(mnsMnsmemfeeDomain, oldMnsMnsmemfee);
        this.setMnsmemfeeUpdataDefault(mnsMnsmemfee);
        this.updateMnsmemfeeModel(mnsMnsmemfee);
    }

    /**
     * 根据ID查询短信金额信息
     * @param mnsmemfeeId
     * @return
     */
    @Override
    public MnsMnsmemfee getMnsmemfee(Integer mnsmemfeeId) {
        // Null for a null id, a missing row or a failure.
        return this.getMnsmemfeeModelById(mnsmemfeeId);
    }



    /**
     * 根据ID删除短信金额信息
     * @param mnsmemfeeId
     * @throws ApiException
     */
    @Override
    public void deleteMnsmemfee(Integer mnsmemfeeId) throws ApiException {
        // Throws unless exactly one fee row is deleted.
        this.deleteMnsmemfeeModel(mnsmemfeeId);
    }

    /**
     * 获取所有短信金额信息
     * @param map
     * @return
     */
    @Override
    public QueryResult<MnsMnsmemfee> queryMnsmemfeePage(Map<String, Object> map) {
        // Page result for fees, built like the list page: rows and a record count from the same
        // criteria.
        List<MnsMnsmemfee> mnsMnsmemfeeList = this.queryMnsmemfeeModelPage(map);
        QueryResult<MnsMnsmemfee> queryResult = new QueryResult<MnsMnsmemfee>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countMnsmemfee(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(mnsMnsmemfeeList);
        return queryResult;
    }

    /**
     * 根据编码查询短信金额信息
     * @param tenantCode
     * @param mnsmemfeeCode
     * @return
     * @throws ApiException
     */
    @Override
    public MnsMnsmemfee getMnsmemfeeByCode(String tenantCode, String mnsmemfeeCode) throws ApiException {
        // Both keys are always present, so an all-null lookup still queries.
        Map<String,Object> map=new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("mnsmemfeeCode",mnsmemfeeCode);
        return this.getMnsmemfeeModelByCode(map);
    }

    /**
     * 根据编码删除短信金额信息
     * @param tenantCode
     * @param mnsmemfeeCode
     * @throws ApiException
     */
    @Override
    public void deleteMnsmemfeeByCode(String tenantCode, String mnsmemfeeCode) throws ApiException {
        // Deletes by tenant and fee code; exactly one row must match.
        Map<String,Object> map=new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("mnsmemfeeCode",mnsmemfeeCode);
        this.delMnsmemfeeModelByCode(map);
    }
    
    private MnsMnsmemfee getNumber(Map<String, Object> map) {
    	// Calls the mapper directly with no wrapper, so its exceptions reach the caller unchanged;
    	// the result's JSON and the map text are then written through logger.error.
    	MnsMnsmemfee number = mnsMnsmemfeeMapper.getNumber(map);
		logger.error(SYS_CODE+"getNumber",JsonUtil.buildNormalBinder().toJson(number));
    	logger.error(SYS_CODE+".getNumber",map.toString());
		return number;
	}


    @Override
	public MnsMnsmemfee getMnsmemreNumber(Map<String, Object> map) throws ApiException {
		
		// Public entry that only forwards to getNumber.
		return getNumber(map);
	}


    /**
     * 
     * getMnsmnsmemfeeByMemberCode:根据memberCode查询MnsMnsmemfee信息. <br/>  
     * 
     * @param memberCode
     * @param tenantCode
     * @return MnsMnsmemfee
     */
	@Override
	public MnsMnsmemfee getMnsmnsmemfeeByMemberCode(String memberCode, String tenantCode) {
		// No try block, so mapper exceptions propagate; editMnsMnsemelist depends on this lookup
		// returning null when nothing matches.
		Map<String, Object> parame = new HashMap<String, Object>();
		parame.put("memberCode",memberCode);
		parame.put("tenantCode",tenantCode);
		return mnsMnsmemfeeMapper.getByMemberCode(parame);
	}

	/**
	 * 
	 * getMnsmnsmemfeeByDatetenant:根据员工编号和付费租户编号查询MnsMnsmemfee信息. <br/>  
	 * 
	 * @param memberCode
	 * @param dataTenant
	 * @param tenantCode
	 * @return
	 */
	@Override
	public MnsMnsmemfee getMnsmnsmemfeeByDatetenant(String memberCode,String dataTenant,String tenantCode) {
		// Looks up a fee by member, data tenant and tenant through the mapper, with no exception
		// wrapping.
		Map<String, Object> parame = new HashMap<String, Object>();
		parame.put("memberCode",memberCode);
		parame.put("dataTenant",dataTenant);
		parame.put("tenantCode",tenantCode);
		return mnsMnsmemfeeMapper.getByDatatenant(parame);
	}
	
	 /**
     * 
     * updateMnsMnsmemfee:更新短信金额. <br/>  
     * 
     * @param mnsMnsmemfee
     * @return
     */
	private int updateMnsMnsmemfee(MnsMnsmemfee mnsMnsmemfee) {
		// Returns the raw affected count; editMnsMnsemelist treats any value other than 1 as
		// failure.
		int res = mnsMnsmemfeeMapper.updateMnsMnsmemfee(mnsMnsmemfee);
		
		return res;
	}
	
	
	 /**
     * 
     * editMnsMnsemelist:根据短信列表记录更新对应的短信金额. <br/>  
     * @param mnsMnsmemlist
     */
	private String editMnsMnsemelist(MnsMnsmemlist mnsMnsmemlist) { 
		
		// The first lookup passes the entry's DataTenant value as the member code together with
		// the entry's tenant code; a null entry throws NullPointerException here.
		MnsMnsmemfee mnsMnsmemfee = getMnsmnsmemfeeByMemberCode(mnsMnsmemlist.getDataTenant(),mnsMnsmemlist.getTenantCode());
		//当前租户下没有记录时，取默认租户下的记录
		if (null == mnsMnsmemfee) {
			mnsMnsmemfee = getMnsmnsmemfeeByMemberCode(mnsMnsmemlist.getDataTenant(),"00000000");
		}
		// For a recharge with no fee record in either tenant, a new balance is made: used 0, with
		// remaining and total both equal to the entry count, so a recharge of 500 gives 500, 0 and
		// 500. It is saved and returns at once, so the arithmetic below is skipped.
		if(MnsMnstype.RECHARGE.getCode().equals(mnsMnsmemlist.getMnsmemlistType())){
			if(null ==mnsMnsmemfee){
				//充值时没有短信金额记录，则新建一条
				mnsMnsmemfee = new MnsMnsmemfee();
				mnsMnsmemfee.setMnsfeeCode(mnsMnsmemlist.getMnsfeeCode());
				mnsMnsmemfee.setMnschannelType(0);
				mnsMnsmemfee.setMnsfeeType(mnsMnsmemlist.getMnsfeeType());
				mnsMnsmemfee.setMnsfeeName(mnsMnsmemlist.getMnsfeeName());
				mnsMnsmemfee.setMnsfeeCyc(mnsMnsmemlist.getMnsfeeCyc());
				mnsMnsmemfee.setMnsmemfeeUnum(new BigDecimal(0));//已使用短信条数
				// The entry count is read through intValue; a null count throws
				// NullPointerException here and also at operationNumber below.
				mnsMnsmemfee.setMnsmemfeeSnum(new BigDecimal(mnsMnsmemlist.getMnsmemlistNum().intValue()));//剩余短信条数
				mnsMnsmemfee.setMnsmemfeeNum(new BigDecimal(mnsMnsmemlist.getMnsmemlistNum().intValue()));//累计短信条数
				mnsMnsmemfee.setMnsfeePrice(mnsMnsmemlist.getMnsfeePrice());//短信价格
				mnsMnsmemfee.setMemberCode(mnsMnsmemlist.getMemberCode());
				mnsMnsmemfee.setMemberName(mnsMnsmemlist.getMemberName());
				mnsMnsmemfee.setDataTenant(mnsMnsmemlist.getDataTenant());
				mnsMnsmemfee.setDataTenantname(mnsMnsmemlist.getDataTenantname());
				mnsMnsmemfee.setDataState(0);
				mnsMnsmemfee.setTenantCode(mnsMnsmemlist.getTenantCode());
				// The model is converted into its response type and passed to saveMnsmemfee, which
				// checks the tenant code and fills the state, timestamps and code.
				saveMnsmemfee(makeMnsMnsmemfeeReDomain(mnsMnsmemfee));
				return "success";
			}
	}else{
		// For any non-recharge type with no fee record in either tenant, "error" is returned and
		// the saving caller throws 操作失败.
		if(null ==mnsMnsmemfee){
			logger.error(SYS_CODE+".editMnsMnsemelist", "mnsmnsmemfee is null");
			return "error";
		}
		}
		// All three counters must be non-null, or the arithmetic below throws
		// NullPointerException.
		BigDecimal surplusNumber = mnsMnsmemfee.getMnsmemfeeSnum();//剩余数量
		BigDecimal numberUsed = mnsMnsmemfee.getMnsmemfeeUnum();//使用数量
		BigDecimal historyNumber = mnsMnsmemfee.getMnsmemfeeNum();//累计数量
		BigDecimal operationNumber = new BigDecimal(mnsMnsmemlist.getMnsmemlistNum().intValue());//操作的短信条数
		
		//非充值操作且计费类型为BEFORE时，剩余条数少于操作条数则失败
		if(!MnsMnstype.RECHARGE.getCode().equals(mnsMnsmemlist.getMnsmemlistType())){
			// Checked only when the fee type is BEFORE, and for every non-recharge entry type.
			// With 20 remaining and 30 requested, compareTo gives -1 and "error" is returned; 30
			// against 30 passes and leaves 0.
			if(MnsMnstype.BEFORE.getCode().equals(mnsMnsmemfee.getMnsfeeType())){
				if (mnsMnsmemfee.getMnsmemfeeSnum().compareTo(operationNumber) == -1) {
					logger.error(SYS_CODE+".editMnsMnsemelist", "您的短信条数不支持将这次短信发送!"+ "errorCode:"+mnsMnsmemlist.getMnslistCode());
		              return "error";
		          }
				}
		}
		// Starting from 100 remaining, 40 used and 140 total with a count of 30: RECHARGE gives
		// 130 remaining and 170 total, SURPLUS gives 70 remaining and 70 used, USED gives 170
		// total, and HISTORY gives 130 remaining and 10 used. No floor is applied, so counters can
		// go negative.
		if(MnsMnstype.RECHARGE.getCode().equals(mnsMnsmemlist.getMnsmemlistType())){			
			historyNumber = historyNumber.add(operationNumber);//累计数量=累计数量+操作的短信条数
			surplusNumber = surplusNumber.add(operationNumber);//剩余数量=剩余数量+操作的短信条数
		}else{
			if(MnsMnstype.SURPLUS.getCode().equals(mnsMnsmemlist.getMnsmemlistType())){
				surplusNumber = surplusNumber.subtract(operationNumber);//剩余数量
				numberUsed = numberUsed.add(operationNumber);//使用数量
			}else if(MnsMnstype.USED.getCode().equals(mnsMnsmemlist.getMnsmemlistType())){
				historyNumber = historyNumber.add(operationNumber);//累计数量
			}else if(MnsMnstype.HISTORY.getCode().equals(mnsMnsmemlist.getMnsmemlistType())){
				surplusNumber = surplusNumber.add(operationNumber);//剩余数量
				numberUsed = numberUsed.subtract(operationNumber);//使用数量
			}
		}
        // Any other entry type changes no counter, but the three values are still written back and
        // the update still runs.
        mnsMnsmemfee.setMnsmemfeeSnum(surplusNumber);
        mnsMnsmemfee.setMnsmemfeeUnum(numberUsed); 
        mnsMnsmemfee.setMnsmemfeeNum(historyNumber); 
        int res = updateMnsMnsmemfee(mnsMnsmemfee);
		// The custom fee update must affect exactly one row; any other count is logged with the
		// fee id and reported as "error".
		if(1!=res){
			logger.error(SYS_CODE+"editMnsMnsemelist",res+"|"+mnsMnsmemfee.getMnsmemfeeId());
			return "error";
		}
		return "success";
        
	}

	/**
	 * The method body is empty, so running the class directly does nothing.
	 */
	public static void main(String[] args) {
		
	}
}
