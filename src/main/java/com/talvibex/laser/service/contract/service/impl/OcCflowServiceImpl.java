/*
 * Implements the contract-flow service: create, read, update and delete for flow records (OcCflow)
 * and their node records (OcCflowNode), plus cached views of both. Public writes check a domain
 * object, copy it onto a model, stamp defaults from the database clock and call a private mapper
 * wrapper. Read wrappers log and return null or 0 on failure, while write wrappers throw
 * ApiException. Node trees are read one level at a time: a node's children are the nodes whose
 * parent code equals its own code, and top-level nodes use the flow code as their parent.
 * queryCflowCache rebuilds three DisUtil hashes from enabled rows, and saveCflowInit copies one
 * tenant's flows for another tenant through a lazily created, shared CflowService queue.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.alibaba.fastjson.JSON;
import com.talvibex.laser.service.contract.dao.OcCflowMapper;
import com.talvibex.laser.service.contract.dao.OcCflowNodeMapper;
import com.talvibex.laser.service.contract.domain.OcCflowDomain;
import com.talvibex.laser.service.contract.domain.OcCflowNodeDomain;
import com.talvibex.laser.service.contract.domain.OcCflowNodeReDomain;
import com.talvibex.laser.service.contract.domain.OcCflowReDomain;
import com.talvibex.laser.service.contract.es.ContractQueryCall;
import com.talvibex.laser.service.contract.model.OcCflow;
import com.talvibex.laser.service.contract.model.OcCflowNode;
import com.talvibex.laser.service.contract.service.OcCflowService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

/**
 * 支付 服务实现类
 * 
 */
public class OcCflowServiceImpl extends BaseServiceImpl implements OcCflowService {
    /**
     * Prefix for every ApiException code and log tag raised here, for example SYS_CODE +
     * ".deleteCflowModel.num".
     */
    public static final String SYS_CODE = "oc.CONTRACT.OcCflowServiceImpl";
    /**
     * DisUtil hash holding one JSON flow per key, keyed by pay-product code, optional proapp,
     * channel and goods-class codes, and tenant, as built in queryCflowCache.
     */
    public static final String CACHE_KEY_CFLOW = "ocProtCflow";
    /**
     * DisUtil hash holding the JSON of a single node, keyed cflowCode-cflowNodeCode-tenantCode.
     */
    public static final String CACHE_KEY_CFLOWNODE = "ocProtCflowNode";
    /**
     * DisUtil hash of JSON node lists keyed cflowCode-parentCode-tenantCode, so one lookup returns
     * every child of a parent in index order.
     */
    public static final String CACHE_KEY_PARENTCFLOWNODE = "ocProtCflowNodeByParent";
    /**
     * Static, so one queue service is shared by all instances of this class; it is created on
     * first use in getCflowService while holding lock.
     */
    private static CflowService cflowService;
    /**
     * Monitor that guards the lazy creation of cflowService.
     */
    private static Object lock = new Object();
    /**
     * Set through the setters below; all data access goes through these two mappers, so both must
     * be injected before any method is called.
     */
    private OcCflowMapper ocCflowMapper;
    private OcCflowNodeMapper ocCflowNodeMapper;

    public void setOcCflowMapper(OcCflowMapper ocCflowMapper) {
        this.ocCflowMapper = ocCflowMapper;
    }

    public void setOcCflowNodeMapper(OcCflowNodeMapper ocCflowNodeMapper) {
        this.ocCflowNodeMapper = ocCflowNodeMapper;
    }

    /**
     * Reads the current time from the database, not the JVM clock. It returns null when the query
     * fails, so gmt fields stamped from it can end up null.
     */
    private Date getSysDate() {
        try {
            return ocCflowMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * 支付 信息报错：如果为空，返回提示红色字
     * 
     * @param ocCflowDomain
     * @return
     */
    private String checkCflow(OcCflowDomain ocCflowDomain) {
        // Returns an empty string when the input is valid; callers treat any non-blank result as a
        // failure and put it in the ApiException. Only a blank tenant code is rejected, so
        // tenantCode "  " yields "TenantCode为空;".
        if (null == ocCflowDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(ocCflowDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * 支付 默认值设置
     * 
     * @param ocCflow
     */
    private void setCflowDefault(OcCflow ocCflow) {
        // Called only on the insert path (saveCflow). dataState defaults to 0 and a caller-set
        // gmtCreate is kept, but gmtModified is always overwritten. The two getSysDate calls are
        // separate queries, so the two times can differ slightly.
        if (null == ocCflow) {
            return;
        }
        if (null == ocCflow.getDataState()) {
            ocCflow.setDataState(0);
        }
        if (null == ocCflow.getGmtCreate()) {
            ocCflow.setGmtCreate(this.getSysDate());
        }
        ocCflow.setGmtModified(this.getSysDate());
    }

    /**
     * 自动编号
     */
    private int getMaxCode() {
        // Falls back to 0 when the mapper throws, so a result of 0 also stands for a failed query.
        int code = 0;
        try {
            return ocCflowMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getMaxCode", e);
            return code;
        }
    }

    /**
     * 支付 默认修改值设置
     * 
     * @param ocCflow
     */
    private void setCflowUpdataDefault(OcCflow ocCflow) {
        // The update path stamps only gmtModified and leaves gmtCreate and dataState as they were
        // loaded.
        if (null == ocCflow) {
            return;
        }
        ocCflow.setGmtModified(this.getSysDate());
    }

    /**
     * 保存 支付 信息
     * 
     * @param ocCflow
     * @throws ApiException
     */
    private void saveCflowModel(OcCflow ocCflow) throws ApiException {
        // A null model is skipped silently. A mapper failure becomes an ApiException with the
        // cause attached, which stops saveCflow or the loop in saveCflowByList.
        if (null == ocCflow) {
            return;
        }
        try {
            ocCflowMapper.insert(ocCflow);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveCflowModel.ex", e);
        }
    }

    /**
     * 根据id获取 支付 信息
     * 
     * @param cflowId
     * @return OcCflow
     */
    private OcCflow getCflowModelById(Integer cflowId) {
        // A null id and a failed query both yield null; updateCflow turns that null into its
        // '数据为空' error.
        if (null == cflowId) {
            return null;
        }
        try {
            return ocCflowMapper.selectByPrimaryKey(cflowId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCflowModelById", e);
            return null;
        }
    }

    /**
     * 根据code获取 支付 信息
     * 
     * @param map
     * @return OcCflow
     */
    public OcCflow getCflowModelByCode(Map<String, Object> map) {
        // An empty map returns null without querying. Otherwise the map's entries are passed
        // unchanged to the mapper's getByCode statement.
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return ocCflowMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCflowModelByCode", e);
            return null;
        }
    }

    /**
     * 根据code删除 支付 信息
     * 
     * @param map
     */
    public void delCflowModelByCode(Map<String, Object> map) {
        // Exactly one row must be removed. A count of zero or of several rows throws '.num' after
        // the delete statement has already run.
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = ocCflowMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delCflowModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delCflowModelByCode.num");
        }
    }

    /**
     * 删除 支付 信息
     * 
     * @param cflowId
     * @throws ApiException
     */
    private void deleteCflowModel(Integer cflowId) throws ApiException {
        // A null id does nothing. Deleting an id that matches no row returns a count of 0 and so
        // throws '.num'.
        if (null == cflowId) {
            return;
        }
        int i = 0;
        try {
            i = ocCflowMapper.deleteByPrimaryKey(cflowId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteCflowModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteCflowModel.num");
        }
    }

    /**
     * 修改 支付 信息
     * 
     * @param ocCflow
     * @throws ApiException
     */
    private void updateCflowModel(OcCflow ocCflow) throws ApiException {
        // Uses the mapper's selective update. The row count is not checked here, so an update that
        // matches no row raises nothing.
        if (null == ocCflow) {
            return;
        }
        try {
            ocCflowMapper.updateByPrimaryKeySelective(ocCflow);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateCflowModel.ex", e);
        }
    }

    /**
     * 修改 支付 状态
     * 
     * @param cflowId
     * @param oldDataState
     * @param dataState
     * @throws ApiException
     */
    private void updateStateCflowModel(Integer cflowId, Integer dataState, Integer oldDataState) throws ApiException {
        // A null id or a null target state does nothing. oldDataState is passed to the mapper as
        // given, even when null. For example, (5, 1, 0) asks to move row 5 to state 1, and the
        // call throws '.null' if the mapper reports no updated row.
        if (null == cflowId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("cflowId", cflowId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = ocCflowMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCflowModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateCflowModel.null");
        }
    }

    /**
     * 组织 支付 请求参数
     * 
     * @param ocCflowDomain
     * @param ocCflow
     * @return
     */
    private OcCflow makeCflow(OcCflowDomain ocCflowDomain, OcCflow ocCflow) {
        // Copies the domain's properties onto ocCflow, with the target first and the source
        // second. On save the target is a fresh instance; on update it is the row just loaded. A
        // copy failure is logged and returns null, and saveCflowModel and updateCflowModel then
        // return without touching the database.
        if (null == ocCflowDomain) {
            return null;
        }
        if (null == ocCflow) {
            ocCflow = new OcCflow();
        }
        try {
            BeanUtils.copyAllPropertys(ocCflow, ocCflowDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeCflow", e);
            return null;
        }
        return ocCflow;
    }

    /**
     * 返回 支付
     * 
     * @param ocCflow
     * @return
     */
    private OcCflowReDomain makeReCflow(OcCflow ocCflow) {
        // Builds the response object from the model with the same target-first copy; a copy
        // failure gives null rather than a partly filled object.
        if (null == ocCflow) {
            return null;
        }
        OcCflowReDomain ocCflowReDomain = new OcCflowReDomain();
        try {
            BeanUtils.copyAllPropertys(ocCflowReDomain, ocCflow);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeReCflow", e);
            return null;
        }
        return ocCflowReDomain;
    }

    /**
     * 查询 支付 列表
     * 
     * @param parammap
     * @return
     * 
     */
    private List<OcCflow> queryCflowModelPage(Map<String, Object> parammap) {
        // Returns null, not an empty list, when the query throws. The map is passed unchanged, so
        // filter, paging and orderStr keys are whatever the caller put in.
        try {
            return ocCflowMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryCflowModel", e);
            return null;
        }
    }

    /**
     * 查询 支付 数量
     * 
     * @param map
     * @return
     */
    private int countCflow(Map<String, Object> map) {
        // A failing count is logged and reported as 0.
        int i = 0;
        try {
            i = ocCflowMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countCflow", e);
        }
        return i;
    }

    /**
     * 支付节点 信息报错：如果为空，返回提示红色字
     * 
     * @param ocCflowNodeDomain
     * @return
     */
    private String checkCflowNode(OcCflowNodeDomain ocCflowNodeDomain) {
        // Same rule as checkCflow, applied to nodes: empty string means valid, and only a blank
        // tenant code is rejected.
        if (null == ocCflowNodeDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(ocCflowNodeDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * 支付节点 默认值设置
     * 
     * @param ocCflowNode
     */
    private void setCflowNodeDefault(OcCflowNode ocCflowNode) {
        // Same insert defaults as setCflowDefault (state 0, keep an existing gmtCreate, always
        // refresh gmtModified), called only from saveCflowNode.
        if (null == ocCflowNode) {
            return;
        }
        if (null == ocCflowNode.getDataState()) {
            ocCflowNode.setDataState(0);
        }
        if (null == ocCflowNode.getGmtCreate()) {
            ocCflowNode.setGmtCreate(this.getSysDate());
        }
        ocCflowNode.setGmtModified(this.getSysDate());
    }

    /**
     * 自动编号
     */
    private int getCflowNodeMaxCode() {
        // As in getMaxCode, 0 doubles as the failure value.
        int code = 0;
        try {
            return ocCflowNodeMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCflowNodeMaxCode", e);
            return code;
        }
    }

    /**
     * 支付节点 默认修改值设置
     * 
     * @param ocCflowNode
     */
    private void setCflowNodeUpdataDefault(OcCflowNode ocCflowNode) {
        // Only gmtModified is refreshed on the node update path.
        if (null == ocCflowNode) {
            return;
        }
        ocCflowNode.setGmtModified(this.getSysDate());
    }

    /**
     * 保存 支付节点 信息
     * 
     * @param ocCflowNode
     * @throws ApiException
     */
    private void saveCflowNodeModel(OcCflowNode ocCflowNode) throws ApiException {
        // A null node is skipped. Insert failures throw, and in saveCflowByList this stops the
        // remaining inserts for that batch.
        if (null == ocCflowNode) {
            return;
        }
        try {
            ocCflowNodeMapper.insert(ocCflowNode);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveCflowNodeModel.ex", e);
        }
    }

    /**
     * 根据id获取 支付节点 信息
     * 
     * @param cflowNodeId
     * @return OcCflowNode
     */
    private OcCflowNode getCflowNodeModelById(Integer cflowNodeId) {
        // Yields null for a null id or a failed query; updateCflowNode reports that null as
        // '数据为空'.
        if (null == cflowNodeId) {
            return null;
        }
        try {
            return ocCflowNodeMapper.selectByPrimaryKey(cflowNodeId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCflowNodeModelById", e);
            return null;
        }
    }

    /**
     * 根据code获取 支付节点 信息
     * 
     * @param map
     * @return OcCflowNode
     */
    public OcCflowNode getCflowNodeModelByCode(Map<String, Object> map) {
        // getCflowNodeByCode always passes a two-key map, so this guard only stops direct callers
        // that pass a null or empty map.
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return ocCflowNodeMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCflowNodeModelByCode", e);
            return null;
        }
    }

    /**
     * 根据code删除 支付节点 信息
     * 
     * @param map
     */
    public void delCflowNodeModelByCode(Map<String, Object> map) {
        // Exactly one node row must match the code map; any other count throws '.num' after the
        // delete has run.
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = ocCflowNodeMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delCflowNodeModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delCflowNodeModelByCode.num");
        }
    }

    /**
     * 删除 支付节点 信息
     * 
     * @param cflowNodeId
     * @throws ApiException
     */
    private void deleteCflowNodeModel(Integer cflowNodeId) throws ApiException {
        // A null id does nothing, and an id with no row throws '.num' because the count is 0.
        if (null == cflowNodeId) {
            return;
        }
        int i = 0;
        try {
            i = ocCflowNodeMapper.deleteByPrimaryKey(cflowNodeId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteCflowNodeModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteCflowNodeModel.num");
        }
    }

    /**
     * 修改 支付节点 信息
     * 
     * @param ocCflowNode
     * @throws ApiException
     */
    private void updateCflowNodeModel(OcCflowNode ocCflowNode) throws ApiException {
        // Selective node update; the affected row count is not checked.
        if (null == ocCflowNode) {
            return;
        }
        try {
            ocCflowNodeMapper.updateByPrimaryKeySelective(ocCflowNode);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateCflowNodeModel.ex", e);
        }
    }

    /**
     * 修改 支付节点 状态
     * 
     * @param cflowNodeId
     * @param oldDataState
     * @param dataState
     * @throws ApiException
     */
    private void updateStateCflowNodeModel(Integer cflowNodeId, Integer dataState, Integer oldDataState) throws ApiException {
        // Same guarded state change as updateStateCflowModel, keyed by cflowNodeId; no updated row
        // throws '.null'.
        if (null == cflowNodeId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("cflowNodeId", cflowNodeId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = ocCflowNodeMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCflowNodeModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateCflowNodeModel.null");
        }
    }

    /**
     * 组织 支付节点 请求参数
     * 
     * @param ocCflowNodeDomain
     * @param ocCflowNode
     * @return
     */
    private OcCflowNode makeCflowNode(OcCflowNodeDomain ocCflowNodeDomain, OcCflowNode ocCflowNode) {
        // Copies the node domain onto a fresh node on save or onto the loaded row on update. A
        // copy failure logs and returns null, which the save and update wrappers then skip.
        if (null == ocCflowNodeDomain) {
            return null;
        }
        if (null == ocCflowNode) {
            ocCflowNode = new OcCflowNode();
        }
        try {
            BeanUtils.copyAllPropertys(ocCflowNode, ocCflowNodeDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeCflowNode", e);
            return null;
        }
        return ocCflowNode;
    }

    /**
     * 返回 支付节点
     * 
     * @param ocCflowNode
     * @return
     */
    private OcCflowNodeReDomain makeReCflowNode(OcCflowNode ocCflowNode) {
        // Besides copying fields, attaches the map that ContractQueryCall.makeMnNode builds from
        // the copy. If either step throws, the whole node is reported as null.
        if (null == ocCflowNode) {
            return null;
        }
        OcCflowNodeReDomain ocCflowNodeReDomain = new OcCflowNodeReDomain();
        try {
            BeanUtils.copyAllPropertys(ocCflowNodeReDomain, ocCflowNode);
            ocCflowNodeReDomain.setMap(ContractQueryCall.makeMnNode(ocCflowNodeReDomain));
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeReCflowNode", e);
            return null;
        }
        return ocCflowNodeReDomain;
    }

    /**
     * Returns null, not an empty list, for null or empty input. Each model yields one element in
     * the same order, and a node whose conversion fails adds a null element rather than being
     * dropped.
     */
    private List<OcCflowNodeReDomain> makeReCflowNodeList(List<OcCflowNode> ocCflowNodeList) {
        if (null == ocCflowNodeList || ocCflowNodeList.isEmpty()) {
            return null;
        }
        List<OcCflowNodeReDomain> nodeReList = new ArrayList<>();
        for (OcCflowNode ocCflowNode : ocCflowNodeList) {
            nodeReList.add(makeReCflowNode(ocCflowNode));
        }
        return nodeReList;
    }

    /**
     * 查询 支付节点 列表
     * 
     * @param parammap
     * @return
     * 
     */
    private List<OcCflowNode> queryCflowNodeModelPage(Map<String, Object> parammap) {
        // Null on failure. Ordering comes only from orderStr/order keys in the map, as
        // queryNodeNext and queryCflowCache set them.
        try {
            return ocCflowNodeMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryCflowNodeModel", e);
            return null;
        }
    }

    /**
     * 查询 支付节点 数量
     * 
     * @param map
     * @return
     */
    private int countCflowNode(Map<String, Object> map) {
        // A failing count is logged and reported as 0.
        int i = 0;
        try {
            i = ocCflowNodeMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countCflowNode", e);
        }
        return i;
    }

    /**
     * 保存 支付 信息
     * 
     * @param ocCflowDomain
     * @return void
     * @exception ApiException
     */
    @Override
    public void saveCflow(OcCflowDomain ocCflowDomain) throws ApiException {
        // The check runs before any copying, so a null domain fails with the check message instead
        // of a NullPointerException.
        String flag = this.checkCflow(ocCflowDomain);
        if (StringUtils.isNotBlank(flag)) {
            throw new ApiException(SYS_CODE + ".saveCflow.checkCflow", flag);
        }
        OcCflow ocCflow = this.makeCflow(ocCflowDomain, null);
        this.setCflowDefault(ocCflow);
        this.saveCflowModel(ocCflow);
    }

    /**
     * 修改 支付 状态
     * 
     * @param cflowId
     * @param oldDataState
     * @param dataState
     * @throws ApiException
     */
    @Override
    public void updateCflowState(Integer cflowId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateCflowModel(cflowId, dataState, oldDataState);
    }

    /**
     * 修改 支付 信息
     * 
     * @param ocCflowDomain
     * @throws ApiException
     */
    @Override
    public void updateCflow(OcCflowDomain ocCflowDomain) throws ApiException {
        // Steps run in order: check, load by cflowId, copy the domain onto the loaded row, stamp
        // gmtModified, then issue the selective update. A null cflowId makes the load return null,
        // which throws '数据为空'.
        String flag = this.checkCflow(ocCflowDomain);
        if (StringUtils.isNotBlank(flag)) {
            throw new ApiException(SYS_CODE + ".updateCflow.checkCflow", flag);
        }
        OcCflow oldOcCflow = this.getCflowModelById(ocCflowDomain.getCflowId());
        if (null == oldOcCflow) {
            throw new ApiException(SYS_CODE + ".updateCflow.null", "数据为空");
        }
        OcCflow ocCflow = this.makeCflow(ocCflowDomain, oldOcCflow);
        this.setCflowUpdataDefault(ocCflow);
        this.updateCflowModel(ocCflow);
    }

    /**
     * 获取 支付 信息
     * 
     * @param cflowId
     * @return OcCflow
     */
    @Override
    public OcCflow getCflow(Integer cflowId) {
        return this.getCflowModelById(cflowId);
    }

    /**
     * Takes only the first flow the mapper returns for this pay-product code and tenant, converts
     * it and attaches its top-level nodes. Passing the flow code as the parent code selects nodes
     * that hang directly off the flow; deeper levels are not loaded here. Returns null when
     * nothing matches or the conversion fails, and the attached node list may itself be null.
     */
    @Override
    public OcCflowReDomain getCflowByPaypdCode(String dicPaypdCode, String tenantCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("dicPaypdCode", dicPaypdCode);
        map.put("tenantCode", tenantCode);
        List<OcCflow> ocCflowList = this.queryCflowModelPage(map);
        if (null == ocCflowList || ocCflowList.isEmpty()) {
            return null;
        }
        OcCflow ocCflow = ocCflowList.get(0);
        OcCflowReDomain ocCflowReDomain = this.makeReCflow(ocCflow);
        if (null == ocCflowReDomain) {
            return null;
        }
        List<OcCflowNodeReDomain> nodeReList = this.queryNodeNext(tenantCode, ocCflowReDomain.getCflowCode(), ocCflowReDomain.getCflowCode());
        ocCflowReDomain.setNodeReList(nodeReList);

        return ocCflowReDomain;
    }

    /**
     * This method takes flow, parent and tenant, and passes them to queryNodeNext reordered as
     * tenant, parent and flow.
     */
    @Override
    public List<OcCflowNodeReDomain> queryCflowNodeNext(String cflowCode, String cflowNodeParentcode, String tenantCode) {
        return this.queryNodeNext(tenantCode, cflowNodeParentcode, cflowCode);
    }

    /**
     * Returns one level of nodes under the given parent within one flow and tenant, ordered by
     * CFLOW_NODE_INDEX through the orderStr/order keys. Returns null when none are found or the
     * query fails.
     */
    private List<OcCflowNodeReDomain> queryNodeNext(String tenantCode, String cflowNodeParentcode, String cflowCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("cflowCode", cflowCode);
        map.put("cflowNodeParentcode", cflowNodeParentcode);
        map.put("orderStr", "CFLOW_NODE_INDEX");
        map.put("order", true);
        List<OcCflowNodeReDomain> nodeReList = this.makeReCflowNodeList(this.queryCflowNodeModelPage(map));
        if (null == nodeReList || nodeReList.isEmpty()) {
            return null;
        }
        return nodeReList;
    }

    /**
     * Fills children recursively, depth first. For each node it queries nodes in the same flow and
     * tenant whose parent code is that node's code, attaches them and descends into them. Within
     * one call the map is reused, and each pass overwrites cflowCode and the parent code. No
     * ordering key is set, so sibling order is whatever the mapper returns, and leaf nodes keep
     * their children unset.
     */
    public void createNodeChildren(String tenantCode, List<OcCflowNodeReDomain> nodeReList) {
        if (null == nodeReList || nodeReList.isEmpty()) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        for (OcCflowNodeReDomain ocCflowNodeReDomain : nodeReList) {
            map.put("cflowCode", ocCflowNodeReDomain.getCflowCode());
            map.put("cflowNodeParentcode", ocCflowNodeReDomain.getCflowNodeCode());
            List<OcCflowNodeReDomain> nodeReChildrenList = this.makeReCflowNodeList(this.queryCflowNodeModelPage(map));
            if (null == nodeReChildrenList || nodeReChildrenList.isEmpty()) {
                continue;
            }
            ocCflowNodeReDomain.setChildren(nodeReChildrenList);
            createNodeChildren(tenantCode, nodeReChildrenList);
        }
    }

    /**
     * 删除 支付 信息
     * 
     * @param cflowId
     * @throws ApiException
     */
    @Override
    public void deleteCflow(Integer cflowId) throws ApiException {
        this.deleteCflowModel(cflowId);
    }

    /**
     * 查询 支付 分页列表
     * 
     * @param map
     * @return
     */
    @Override
    public QueryResult<OcCflow> queryCflowPage(Map<String, Object> map) {
        // The list and the count are two separate queries on the same map. If the list query fails
        // the list is null while the count may still be filled, and a failed count reports 0.
        List<OcCflow> ocCflowList = this.queryCflowModelPage(map);
        QueryResult<OcCflow> queryResult = new QueryResult<OcCflow>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countCflow(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocCflowList);
        return queryResult;
    }

    /**
     * 保存 支付节点 信息
     * 
     * @param ocCflowNodeDomain
     * @return void
     * @exception ApiException
     */
    @Override
    public void saveCflowNode(OcCflowNodeDomain ocCflowNodeDomain) throws ApiException {
        // Same order as saveCflow: check, copy onto a new model, apply insert defaults, insert.
        String flag = this.checkCflowNode(ocCflowNodeDomain);
        if (StringUtils.isNotBlank(flag)) {
            throw new ApiException(SYS_CODE + ".saveCflowNode.checkCflowNode", flag);
        }
        OcCflowNode ocCflowNode = this.makeCflowNode(ocCflowNodeDomain, null);
        this.setCflowNodeDefault(ocCflowNode);
        this.saveCflowNodeModel(ocCflowNode);
    }

    /**
     * 修改 支付节点 状态
     * 
     * @param cflowNodeId
     * @param oldDataState
     * @param dataState
     * @throws ApiException
     */
    @Override
    public void updateCflowNodeState(Integer cflowNodeId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateCflowNodeModel(cflowNodeId, dataState, oldDataState);
    }

    /**
     * 修改 支付节点 信息
     * 
     * @param ocCflowNodeDomain
     * @throws ApiException
     */
    @Override
    public void updateCflowNode(OcCflowNodeDomain ocCflowNodeDomain) throws ApiException {
        String flag = this.checkCflowNode(ocCflowNodeDomain);
        if (StringUtils.isNotBlank(flag)) {
            throw new ApiException(SYS_CODE + ".updateCflowNode.checkCflowNode", flag);
        }
        // A null cflowNodeId makes this lookup return null, which surfaces as '数据为空'.
        OcCflowNode oldOcCflowNode = this.getCflowNodeModelById(ocCflowNodeDomain.getCflowNodeId());
        if (null == oldOcCflowNode) {
            throw new ApiException(SYS_CODE + ".updateCflowNode.null", "数据为空");
        }
        OcCflowNode ocCflowNode = this.makeCflowNode(ocCflowNodeDomain, oldOcCflowNode);
        this.setCflowNodeUpdataDefault(ocCflowNode);
        this.updateCflowNodeModel(ocCflowNode);
    }

    /**
     * 获取 支付节点 信息
     * 
     * @param cflowNodeId
     * @return OcCflowNode
     */
    @Override
    public OcCflowNode getCflowNode(Integer cflowNodeId) {
        return this.getCflowNodeModelById(cflowNodeId);
    }

    @Override
    public OcCflowNode getCflowNodeByCode(String cflowNodeCode, String tenantCode) {
        // Both keys are always put, even when their values are null, so the map is never empty and
        // the mapper is always called.
        Map<String, Object> map = new HashMap<>();
        map.put("cflowNodeCode", cflowNodeCode);
        map.put("tenantCode", tenantCode);
        return this.getCflowNodeModelByCode(map);
    }

    /**
     * 删除 支付节点 信息
     * 
     * @param cflowNodeId
     * @throws ApiException
     */
    @Override
    public void deleteCflowNode(Integer cflowNodeId) throws ApiException {
        this.deleteCflowNodeModel(cflowNodeId);
    }

    /**
     * 查询 支付节点 分页列表
     * 
     * @param map
     * @return
     */
    @Override
    public QueryResult<OcCflowNode> queryCflowNodePage(Map<String, Object> map) {
        // As in queryCflowPage, the node list and the record count come from independent queries
        // on the same map.
        List<OcCflowNode> ocCflowNodeList = this.queryCflowNodeModelPage(map);
        QueryResult<OcCflowNode> queryResult = new QueryResult<OcCflowNode>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countCflowNode(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocCflowNodeList);
        return queryResult;
    }

    /**
     * Rebuilds the three flow caches from rows with dataState 1. Each flow is converted by
     * makeCache, which also loads its top-level nodes and writes the NODEMN/NODEMB entries, and is
     * stored as JSON under a composite key. All enabled nodes are then indexed by their own code
     * and grouped by parent code. The three hashes are written only after all the maps are built.
     */
    @Override
    public void queryCflowCache() {
        this.info(SYS_CODE + ".queryCflowCache.start", "=======调度start=======");

        // This same params map later drives the node query, so nodes are filtered to dataState 1
        // as well.
        Map<String, Object> params=new HashMap<String, Object>();
        params.put("dataState", 1L);

        List<OcCflow> cflowList = this.queryCflowModelPage(params);
        // When there are no enabled flows, all three cache keys are passed to DisUtil.delVer and
        // the rebuild stops.
        if (CollectionUtils.isEmpty(cflowList)) {
            DisUtil.delVer(CACHE_KEY_CFLOW);
            DisUtil.delVer(CACHE_KEY_CFLOWNODE);
            DisUtil.delVer(CACHE_KEY_PARENTCFLOWNODE);
            this.info(SYS_CODE + ".queryCflowCache.null", "=======调度end=======");
            return;
        }
        Map<String, String> mmap = new HashMap<>();
        Map<String, String> nodemap = new HashMap<>();
        Map<String, String> nodeparentmap = new HashMap<>();
        String key = "";
        // The key is dicPaypdCode, then proappCode, channelCode and goodsClass each only when
        // non-blank, then tenantCode, all joined by '-'. For example, paypd P1, blank proapp,
        // channel C2, blank goods class and tenant T give 'P1-C2-T'. If two flows build the same
        // key, only the later one stays in mmap.
        for (OcCflow ocCflow : cflowList) {
            OcCflowReDomain ocCflowReDomain = this.makeCache(ocCflow);
            key = ocCflowReDomain.getDicPaypdCode();
            if (StringUtils.isNotBlank(ocCflowReDomain.getProappCode())) {
                key += "-" + ocCflowReDomain.getProappCode();
            }
            if (StringUtils.isNotBlank(ocCflowReDomain.getChannelCode())) {
                key += "-" + ocCflowReDomain.getChannelCode();
            }
            if (StringUtils.isNotBlank(ocCflowReDomain.getGoodsClass())) {
                key += "-" + ocCflowReDomain.getGoodsClass();
            }
            key += "-" + ocCflowReDomain.getTenantCode();
            mmap.put(key, JsonUtil.buildNormalBinder().toJson(ocCflowReDomain));
        }
        // Adding ordering to the shared map returns nodes by CFLOW_NODE_INDEX, and that order
        // carries into every sibling list built below.
        params.put("orderStr", "CFLOW_NODE_INDEX");
        params.put("order", true);
        List<OcCflowNode> nodeList = this.queryCflowNodeModelPage(params);
        // With no enabled nodes, the built flow hash is written and the node hashes are dropped.
        if (null == nodeList || nodeList.isEmpty()) {
            for (Map.Entry<String, String> entry : mmap.entrySet()) {
                DisUtil.setMap(CACHE_KEY_CFLOW, entry.getKey(), entry.getValue());
            }
            DisUtil.delVer(CACHE_KEY_CFLOWNODE);
            DisUtil.delVer(CACHE_KEY_PARENTCFLOWNODE);
            return;
        }
        String nodekey = "";
        String parkey = "";

        String str = "";
        List<OcCflowNodeReDomain> nodeParentList = null;
        // Each node's JSON goes under cflowCode-nodeCode-tenant, and the node is appended to its
        // sibling list under cflowCode-parentCode-tenant. The list is held as JSON text, so each
        // append parses the stored string back into OcCflowNodeReDomain objects, adds the
        // converted node and serialises again. For example, nodes A and B under parent F in flow F
        // for tenant T end up as a two-element list under 'F-F-T'.
        for (OcCflowNode ocCflowNode : nodeList) {
            nodekey = ocCflowNode.getCflowCode() + "-" + ocCflowNode.getCflowNodeCode() + "-" + ocCflowNode.getTenantCode();
            nodemap.put(nodekey, JsonUtil.buildNormalBinder().toJson(ocCflowNode));
            parkey = ocCflowNode.getCflowCode() + "-" + ocCflowNode.getCflowNodeParentcode() + "-" + ocCflowNode.getTenantCode();
            str = nodeparentmap.get(parkey);
            if (StringUtils.isNotBlank(str)) {
                nodeParentList = JsonUtil.buildNormalBinder().getJsonToList(str, OcCflowNodeReDomain.class);
            } else {
                nodeParentList = new ArrayList<>();
            }
            nodeParentList.add(makeReCflowNode(ocCflowNode));
            nodeparentmap.put(parkey, JsonUtil.buildNormalBinder().toJson(nodeParentList));
        }

        logger.info("mmap result ================>", JSON.toJSONString(mmap));
        // Entries are written one at a time into each hash; this path does not remove keys that
        // the rebuild did not produce.
        for (Map.Entry<String, String> entry : mmap.entrySet()) {
            DisUtil.setMap(CACHE_KEY_CFLOW, entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, String> entry : nodemap.entrySet()) {
            DisUtil.setMap(CACHE_KEY_CFLOWNODE, entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, String> entry : nodeparentmap.entrySet()) {
            DisUtil.setMap(CACHE_KEY_PARENTCFLOWNODE, entry.getKey(), entry.getValue());
        }
        this.info(SYS_CODE + ".queryCflowCache.end",  "=======调度end=======");
    }

    /**
     * Converts a flow for caching and attaches its top-level nodes for its own tenant. When that
     * list is empty and the flow's tenant is not "00000000", it uses the nodes stored under tenant
     * "00000000" instead. Returns null for null input or a failed conversion.
     */
    private OcCflowReDomain makeCache(OcCflow ocCflow) {
        if (null == ocCflow) {
            return null;
        }
        OcCflowReDomain ocCflowReDomain = this.makeReCflow(ocCflow);
        if (null == ocCflowReDomain) {
            return null;
        }
        List<OcCflowNodeReDomain> nodeReList = this.queryNodeNext(ocCflow.getTenantCode(), ocCflowReDomain.getCflowCode(), ocCflowReDomain.getCflowCode());
        // fall back to the default tenant's nodes when the tenant has none
        if(ListUtil.isEmpty(nodeReList) && !"00000000".equals(ocCflow.getTenantCode())){
            nodeReList = this.queryNodeNext("00000000", ocCflowReDomain.getCflowCode(), ocCflowReDomain.getCflowCode());
        }
        makeReDomain(nodeReList);
        ocCflowReDomain.setNodeReList(nodeReList);
        return ocCflowReDomain;
    }
    /**
     * For each node, rebuilds its makeMnNode map. When ContractQueryCall yields a non-blank MN
     * main code, it adds the node code to the hash for that main code and sets a key that maps the
     * node back to the main code. The MB getters get the same pair of writes, and nodes without a
     * main code write nothing.
     */
    private void makeReDomain( List<OcCflowNodeReDomain> nodeReList){
        if(ListUtil.isEmpty(nodeReList))return;
        String main="";
        String node="";
        for (OcCflowNodeReDomain ocCflowNodeReDomain : nodeReList) {
            ocCflowNodeReDomain.setMap(ContractQueryCall.makeMnNode(ocCflowNodeReDomain));
            
            main = ContractQueryCall.getMnNodeMnMain(ocCflowNodeReDomain);
            if(StringUtils.isNotBlank(main)){
                node=ContractQueryCall.getMnNodeMnNode(ocCflowNodeReDomain);
                DisUtil.setMap("OC_FLOW_NODEMN-main-" + main, node, node);
                DisUtil.set("OC_FLOW_NODEMN-node-" + node, main);
            }
            main = ContractQueryCall.getMbNodeMnMain(ocCflowNodeReDomain);
            if(StringUtils.isNotBlank(main)){
                node=ContractQueryCall.getMbNodeMnNode(ocCflowNodeReDomain);
                DisUtil.setMap("OC_FLOW_NODEMB-main-" + main, node, node);
                DisUtil.set("OC_FLOW_NODEMN-node-" + node, main);
            }
            
        }
    }

    /**
     * Copies the enabled flows and nodes of tenant "00000000" for tenantCode. Nodes are grouped by
     * flow code, given the new tenant and cleared of ids, then attached to their flows, which are
     * changed the same way. Nothing is inserted here; the whole list goes to the shared
     * CflowService queue. A flow with no matching nodes gets a null node list, which
     * saveCflowByList skips.
     */
    @Override
    public void saveCflowInit(String tenantCode) {
        List<OcCflow> cflowList = this.queryCflowModelPage(getQueryParamMap("tenantCode,dataState", new Object[]{"00000000",1L}));
        List<OcCflowNode> list = this.queryCflowNodeModelPage(getQueryParamMap("tenantCode,dataState", new Object[]{"00000000",1L}));
        Map<String, List<OcCflowNode>> map = new HashMap<>();
        for (OcCflowNode node : list) {
            List<OcCflowNode> nodelist = map.get(node.getCflowCode());
            if (null == nodelist) {
                nodelist = new ArrayList<>();
            }
            node.setTenantCode(tenantCode);
            // Clearing the id means the copy is not written with the primary key of the row it was
            // copied from.
            node.setCflowNodeId(null);
            nodelist.add(node);
            map.put(node.getCflowCode(), nodelist);
        }
        for (OcCflow cflow : cflowList) {
            cflow.setTenantCode(tenantCode);
            cflow.setCflowId(null);
            cflow.setOcCflowNodeList(map.get(cflow.getCflowCode()));
        }
        getCflowService().putQueue(cflowList);
    }

    /**
     * Inserts each flow followed by its nodes, in list order, then rebuilds all caches through
     * queryCflowCache. An insert failure throws ApiException and ends the loop, so the cache
     * rebuild does not run. Flows with a null node list are saved on their own.
     */
    @Override
    public void saveCflowByList(List<OcCflow> list) {
        if (null == list || list.size() == 0) {
            return;
        }
        for (OcCflow cflow : list) {
            this.saveCflowModel(cflow);
            if (null == cflow.getOcCflowNodeList()) {
                continue;
            }
            for (OcCflowNode node : cflow.getOcCflowNodeList()) {
                this.saveCflowNodeModel(node);
            }
        }
        this.queryCflowCache();
    }

    /**
     * Lazily creates the single shared CflowService from the Spring bean named ocCflowService,
     * registers a CflowPollThread on it and returns it. The null check runs under lock on every
     * call, so at most one instance is ever created, even across threads.
     */
    public CflowService getCflowService() {

        synchronized (lock) {
            if (null == cflowService) {
                cflowService = new CflowService((OcCflowService) SpringApplicationContextUtil.getBean("ocCflowService"));
                cflowService.addPollPool(new CflowPollThread(cflowService));
            }
            return cflowService;
        }

    }

}
