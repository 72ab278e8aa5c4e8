/*
 * Stores payment flows and their tree of flow nodes through two mappers, and publishes the active
 * ones to a distributed cache. Writes follow one path: a check method rejects bad input, a make
 * method copies the domain object's properties onto a model, a defaults method stamps state and
 * database time, and a mapper call does the write. Reads copy models into return objects. Node
 * trees are found by parent code, with top-level nodes using the flow's own code as parent. Tenant
 * initialisation copies one tenant's active rows for another and passes them to a lazily created
 * queue service; saveCflowByList inserts such lists and then rebuilds the cache.
 */
package com.talvibex.laser.service.payengine.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.payengine.dao.PeCflowMapper;
import com.talvibex.laser.service.payengine.dao.PeCflowNodeMapper;
import com.talvibex.laser.service.payengine.domain.PeCflowDomain;
import com.talvibex.laser.service.payengine.domain.PeCflowNodeDomain;
import com.talvibex.laser.service.payengine.domain.PeCflowNodeReDomain;
import com.talvibex.laser.service.payengine.domain.PeCflowReDomain;
import com.talvibex.laser.service.payengine.model.PeCflow;
import com.talvibex.laser.service.payengine.model.PeCflowNode;
import com.talvibex.laser.service.payengine.service.PeCflowService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

/**
 * Both mappers arrive through setters, not annotations, and every public method needs them set;
 * peCflowMapper also supplies the database clock for flow and node timestamps.
 */
public class PeCflowServiceImpl extends BaseServiceImpl implements PeCflowService {
    public static final String SYS_CODE = "pe.PeCflowServiceImpl";

    private PeCflowMapper peCflowMapper;
    private PeCflowNodeMapper peCflowNodeMapper;

    public void setPeCflowMapper(PeCflowMapper peCflowMapper) {
        this.peCflowMapper = peCflowMapper;
    }

    public void setPeCflowNodeMapper(PeCflowNodeMapper peCflowNodeMapper) {
        this.peCflowNodeMapper = peCflowNodeMapper;
    }

    /**
     * Takes the time from the database rather than the JVM, so every gmt field comes from one
     * clock. A failed query is logged and gives null, which leaves the target timestamp null
     * instead of aborting the save.
     */
    private Date getSysDate() {
        try {
            return this.peCflowMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("pe.PeCflowServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * A blank result means valid and callers reject any non-blank text; as written, only a null
     * domain yields a message.
     */
    private String checkCflow(PeCflowDomain peCflowDomain) {
        String errMsg = "";
        if (null == peCflowDomain) {
            return "参数为空";
        }


        return errMsg;
    }

    /**
     * dataState becomes 0 and gmtCreate is set only when they are null, so values copied from the
     * caller survive; gmtModified is always overwritten. Each call can query the database time
     * twice.
     */
    private void setCflowDefault(PeCflow peCflow) {
        if (null == peCflow) {
            return;
        }
        if (null == peCflow.getDataState()) {
            peCflow.setDataState(Integer.valueOf(0));
        }
        if (null == peCflow.getGmtCreate()) {
            peCflow.setGmtCreate(getSysDate());
        }
        peCflow.setGmtModified(getSysDate());
    }

    private int getMaxCode() {
        int num = 0;
        try {
            return this.peCflowMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("pe.PeCflowServiceImpl.getMaxCode", e);
        }
        return num;
    }


    /**
     * For updates only gmtModified is reset; gmtCreate and dataState keep whatever the loaded row
     * plus the copied domain left.
     */
    private void setCflowUpdataDefault(PeCflow peCflow) {
        if (null == peCflow) {
            return;
        }
        peCflow.setGmtModified(getSysDate());
    }

    /**
     * A null model, for example after a failed property copy, is skipped silently; mapper errors
     * are rethrown as ApiException so callers see one exception type.
     */
    private void saveCflowModel(PeCflow peCflow) throws ApiException {
        if (null == peCflow) {
            return;
        }
        try {
            this.peCflowMapper.insert(peCflow);
        } catch (Exception e) {
            throw new ApiException("pe.PeCflowServiceImpl.saveCflowModel.ex", e);
        }
    }


    /**
     * Null comes back both for a missing row and for a failed query, so callers cannot tell the
     * two apart.
     */
    private PeCflow getCflowModelById(Integer cflowId) {
        if (null == cflowId) {
            return null;
        }
        try {
            PeCflow peCflow = this.peCflowMapper.selectByPrimaryKey(cflowId);
            return peCflow;
        } catch (Exception e) {
            this.logger.error("pe.PeCflowServiceImpl.getCflowModelById", e);
            return null;
        }
    }

    /**
     * An empty or null filter map returns null without reaching the mapper, so no lookup runs
     * without criteria.
     */
    public PeCflow getCflowModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.peCflowMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("pe.PeCflowServiceImpl.getCflowModelByCode", e);
            return null;
        }
    }


    /**
     * Exactly one row must be deleted: zero matches, or a filter matching two rows, raises the
     * ".num" ApiException after the mapper call has already run.
     */
    public void delCflowModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = this.peCflowMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("pe.PeCflowServiceImpl.delCflowModelByCode.ex", e);
        }
        if (1 != count) {
            throw new ApiException("pe.PeCflowServiceImpl.delCflowModelByCode.num");
        }
    }


    /**
     * Same one-row rule as delCflowModelByCode, applied to the primary key.
     */
    private void deleteCflowModel(Integer cflowId) throws ApiException {
        if (null == cflowId) {
            return;
        }
        int count = 0;
        try {
            count = this.peCflowMapper.deleteByPrimaryKey(cflowId);
        } catch (Exception e) {
            throw new ApiException("pe.PeCflowServiceImpl.deleteCflowModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException("pe.PeCflowServiceImpl.deleteCflowModel.num");
        }
    }

    /**
     * Selective update by primary key; unlike the deletes, the affected-row count is not checked,
     * so updating a vanished row passes quietly.
     */
    private void updateCflowModel(PeCflow peCflow) throws ApiException {
        if (null == peCflow) {
            return;
        }
        try {
            this.peCflowMapper.updateByPrimaryKeySelective(peCflow);
        } catch (Exception e) {
            throw new ApiException("pe.PeCflowServiceImpl.updateCflowModel.ex", e);
        }
    }

    /**
     * A null id or new state is a silent no-op, while oldDataState may be null and is passed on as
     * is. When no row is updated, for example an unknown id or a row whose condition in the mapper
     * does not match, the ".null" ApiException is raised.
     */
    private void updateStateCflowModel(Integer cflowId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == cflowId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("cflowId", cflowId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int count = 0;
        try {
            count = this.peCflowMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException("pe.PeCflowServiceImpl.updateStateCflowModel.ex", e);
        }
        if (count <= 0) {
            throw new ApiException("pe.PeCflowServiceImpl.updateStateCflowModel.null");
        }
    }

    /**
     * The target is the loaded row on update or a fresh model on save, so on update the domain's
     * properties are laid over the stored values. A copy failure is logged and gives null, which
     * the defaults and save steps then skip without error.
     */
    private PeCflow makeCflow(PeCflowDomain peCflowDomain, PeCflow peCflow) {
        if (null == peCflowDomain) {
            return null;
        }
        if (null == peCflow) {
            peCflow = new PeCflow();
        }
        try {
            BeanUtils.copyAllPropertys(peCflow, peCflowDomain);
        } catch (Exception e) {
            this.logger.error("pe.PeCflowServiceImpl.makeCflow", e);
            return null;
        }
        return peCflow;
    }

    /**
     * Builds the returned view of a flow by property copy; null when the input is null or the copy
     * fails.
     */
    private PeCflowReDomain makeReCflow(PeCflow peCflow) {
        if (null == peCflow) {
            return null;
        }
        PeCflowReDomain peCflowReDomain = new PeCflowReDomain();
        try {
            BeanUtils.copyAllPropertys(peCflowReDomain, peCflow);
        } catch (Exception e) {
            this.logger.error("pe.PeCflowServiceImpl.makeReCflow", e);
            return null;
        }
        return peCflowReDomain;
    }

    /**
     * The map goes to the mapper unchanged, so filter, ordering and paging keys are whatever the
     * mapper reads; a failed query gives null after logging.
     */
    private List<PeCflow> queryCflowModelPage(Map<String, Object> parammap) {
        try {
            List<PeCflow> peCflowList = this.peCflowMapper.query(parammap);
            return peCflowList;
        } catch (Exception e) {
            this.logger.error("pe.PeCflowServiceImpl.queryCflowModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0, the same as no matching rows.
     */
    private int countCflow(Map<String, Object> parammap) {
        int count = 0;
        try {
            count = this.peCflowMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error("pe.PeCflowServiceImpl.countCflow", e);
        }
        return count;
    }

    /**
     * Node counterpart of checkCflow: only a null domain produces a message.
     */
    private String checkCflowNode(PeCflowNodeDomain peCflowNodeDomain) {
        String errMsg = "";
        if (null == peCflowNodeDomain) {
            return "参数为空";
        }


        return errMsg;
    }

    /**
     * Same defaulting as setCflowDefault: state 0 and creation time only when missing,
     * modification time always.
     */
    private void setCflowNodeDefault(PeCflowNode peCflowNode) {
        if (null == peCflowNode) {
            return;
        }
        if (null == peCflowNode.getDataState()) {
            peCflowNode.setDataState(Integer.valueOf(0));
        }
        if (null == peCflowNode.getGmtCreate()) {
            peCflowNode.setGmtCreate(getSysDate());
        }
        peCflowNode.setGmtModified(getSysDate());
    }

    private int getCflowNodeMaxCode() {
        int num = 0;
        try {
            return this.peCflowNodeMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("pe.PeCflowServiceImpl.getCflowNodeMaxCode", e);
        }
        return num;
    }


    /**
     * Node update path resets only gmtModified.
     */
    private void setCflowNodeUpdataDefault(PeCflowNode peCflowNode) {
        if (null == peCflowNode) {
            return;
        }
        peCflowNode.setGmtModified(getSysDate());
    }

    /**
     * Null nodes are skipped; mapper failures become ApiException, ending any loop that calls
     * this.
     */
    private void saveCflowNodeModel(PeCflowNode peCflowNode) throws ApiException {
        if (null == peCflowNode) {
            return;
        }
        try {
            this.peCflowNodeMapper.insert(peCflowNode);
        } catch (Exception e) {
            throw new ApiException("pe.PeCflowServiceImpl.saveCflowNodeModel.ex", e);
        }
    }


    /**
     * Null for a null id, a missing row or a failed query alike.
     */
    private PeCflowNode getCflowNodeModelById(Integer cflowNodeId) {
        if (null == cflowNodeId) {
            return null;
        }
        try {
            PeCflowNode peCflowNode = this.peCflowNodeMapper.selectByPrimaryKey(cflowNodeId);
            return peCflowNode;
        } catch (Exception e) {
            this.logger.error("pe.PeCflowServiceImpl.getCflowNodeModelById", e);
            return null;
        }
    }

    /**
     * An empty filter returns null without a query; used by getCflowNodeByCode with node code and
     * tenant.
     */
    public PeCflowNode getCflowNodeModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.peCflowNodeMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("pe.PeCflowServiceImpl.getCflowNodeModelByCode", e);
            return null;
        }
    }


    /**
     * Requires exactly one deleted node row, otherwise ".num" ApiException after the delete ran.
     */
    public void delCflowNodeModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = this.peCflowNodeMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("pe.PeCflowServiceImpl.delCflowNodeModelByCode.ex", e);
        }
        if (1 != count) {
            throw new ApiException("pe.PeCflowServiceImpl.delCflowNodeModelByCode.num");
        }
    }


    /**
     * One-row rule as in deleteCflowModel, for node ids.
     */
    private void deleteCflowNodeModel(Integer cflowNodeId) throws ApiException {
        if (null == cflowNodeId) {
            return;
        }
        int count = 0;
        try {
            count = this.peCflowNodeMapper.deleteByPrimaryKey(cflowNodeId);
        } catch (Exception e) {
            throw new ApiException("pe.PeCflowServiceImpl.deleteCflowNodeModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException("pe.PeCflowServiceImpl.deleteCflowNodeModel.num");
        }
    }

    /**
     * Row count is not checked, as with flows.
     */
    private void updateCflowNodeModel(PeCflowNode peCflowNode) throws ApiException {
        if (null == peCflowNode) {
            return;
        }
        try {
            this.peCflowNodeMapper.updateByPrimaryKeySelective(peCflowNode);
        } catch (Exception e) {
            throw new ApiException("pe.PeCflowServiceImpl.updateCflowNodeModel.ex", e);
        }
    }

    /**
     * Node counterpart of updateStateCflowModel: null id or state does nothing, zero updated rows
     * throws.
     */
    private void updateStateCflowNodeModel(Integer cflowNodeId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == cflowNodeId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("cflowNodeId", cflowNodeId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int count = 0;
        try {
            count = this.peCflowNodeMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException("pe.PeCflowServiceImpl.updateStateCflowNodeModel.ex", e);
        }
        if (count <= 0) {
            throw new ApiException("pe.PeCflowServiceImpl.updateStateCflowNodeModel.null");
        }
    }

    /**
     * Copies domain properties onto the existing or a new node; a copy failure gives null, which
     * later steps skip silently.
     */
    private PeCflowNode makeCflowNode(PeCflowNodeDomain peCflowNodeDomain, PeCflowNode peCflowNode) {
        if (null == peCflowNodeDomain) {
            return null;
        }
        if (null == peCflowNode) {
            peCflowNode = new PeCflowNode();
        }
        try {
            BeanUtils.copyAllPropertys(peCflowNode, peCflowNodeDomain);
        } catch (Exception e) {
            this.logger.error("pe.PeCflowServiceImpl.makeCflowNode", e);
            return null;
        }
        return peCflowNode;
    }

    /**
     * Node view built by property copy; null on null input or copy failure.
     */
    private PeCflowNodeReDomain makeReCflowNode(PeCflowNode peCflowNode) {
        if (null == peCflowNode) {
            return null;
        }
        PeCflowNodeReDomain peCflowNodeReDomain = new PeCflowNodeReDomain();
        try {
            BeanUtils.copyAllPropertys(peCflowNodeReDomain, peCflowNode);
        } catch (Exception e) {
            this.logger.error("pe.PeCflowServiceImpl.makeReCflowNode", e);
            return null;
        }
        return peCflowNodeReDomain;
    }

    /**
     * Returns null rather than an empty list for null or empty input. Elements are added without a
     * null check, so a node whose copy failed appears as a null entry.
     */
    private List<PeCflowNodeReDomain> makeReCflowNodeList(List<PeCflowNode> peCflowNodeList) {
        if (null == peCflowNodeList || peCflowNodeList.isEmpty()) {
            return null;
        }
        List<PeCflowNodeReDomain> list = new ArrayList<PeCflowNodeReDomain>();
        for (PeCflowNode peCflowNode : peCflowNodeList) {
            list.add(makeReCflowNode(peCflowNode));
        }
        return list;
    }

    /**
     * Raw node query; null on failure after logging.
     */
    private List<PeCflowNode> queryCflowNodeModelPage(Map<String, Object> parammap) {
        try {
            List<PeCflowNode> peCflowNodeList = this.peCflowNodeMapper.query(parammap);
            return peCflowNodeList;
        } catch (Exception e) {
            this.logger.error("pe.PeCflowServiceImpl.queryCflowNodeModel", e);
            return null;
        }
    }

    /**
     * Failure counts as 0 records.
     */
    private int countCflowNode(Map<String, Object> parammap) {
        int count = 0;
        try {
            count = this.peCflowNodeMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error("pe.PeCflowServiceImpl.countCflowNode", e);
        }
        return count;
    }


    /**
     * The check must run first: makeCflow returns null for a null domain, and the check turns that
     * case into an ApiException instead of a silent no-op.
     */
    @Override
    public void saveCflow(PeCflowDomain peCflowDomain) throws ApiException {
        String errMsg = checkCflow(peCflowDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("pe.PeCflowServiceImpl.saveCflow.checkCflow", errMsg);
        }
        PeCflow peCflow = makeCflow(peCflowDomain, null);
        setCflowDefault(peCflow);
        saveCflowModel(peCflow);
    }


    /**
     * Thin delegate; see updateStateCflowModel for the no-op and zero-row rules.
     */
    @Override
    public void updateCflowState(Integer cflowId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateCflowModel(cflowId, dataState, oldDataState);
    }


    /**
     * The null check in checkCflow guards the getCflowId call below. The row is loaded first so
     * the copy overlays the domain on stored values; a missing row raises ".null".
     */
    @Override
    public void updateCflow(PeCflowDomain peCflowDomain) throws ApiException {
        String errMsg = checkCflow(peCflowDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("pe.PeCflowServiceImpl.updateCflow.checkCflow", errMsg);
        }
        PeCflow peCflowOld = getCflowModelById(peCflowDomain.getCflowId());
        if (null == peCflowOld) {
            throw new ApiException("pe.PeCflowServiceImpl.updateCflow.null", "数据为空");
        }
        PeCflow peCflow = makeCflow(peCflowDomain, peCflowOld);
        setCflowUpdataDefault(peCflow);
        updateCflowModel(peCflow);
    }


    @Override
    public PeCflow getCflow(Integer cflowId) {
        return getCflowModelById(cflowId);
    }


    /**
     * Only the first row matching pay product code and tenant is used. Only its top-level nodes
     * are attached, found with the flow code as both flow and parent code: flow "F1" loads nodes
     * with cflowCode F1 and parent code F1. Deeper levels are not filled here.
     */
    @Override
    public PeCflowReDomain getCflowByPaypdCode(String dicPaypdCode, String tenantCode) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("dicPaypdCode", dicPaypdCode);
        map.put("tenantCode", tenantCode);
        List<PeCflow> sysGoodsPricesList = queryCflowModelPage(map);
        if (null != sysGoodsPricesList && !sysGoodsPricesList.isEmpty()) {
            PeCflow peCflow = sysGoodsPricesList.get(0);
            PeCflowReDomain peCflowReDomain = makeReCflow(peCflow);

            if (null == peCflowReDomain) {
                return null;
            }

            List<PeCflowNodeReDomain> nodeReList = queryNodeNext(tenantCode, peCflowReDomain.getCflowCode(), peCflowReDomain.getCflowCode());
            peCflowReDomain.setNodeReList(nodeReList);
            return peCflowReDomain;
        }
        return null;
    }

    /**
     * The public order is flow, parent, tenant, but the private helper takes tenant, parent, flow,
     * so arguments are reordered on purpose.
     */
    @Override
    public List<PeCflowNodeReDomain> queryCflowNodeNext(String cflowCode, String cflowNodeParentcode, String tenantCode) {

        return queryNodeNext(tenantCode, cflowNodeParentcode, cflowCode);
    }

    /**
     * Fetches the direct children of one parent within a flow and tenant, ordered by
     * CFLOW_NODE_INDEX with the order flag set; returns null when there are none.
     */
    private List<PeCflowNodeReDomain> queryNodeNext(String tenantCode, String cflowNodeParentcode, String cflowCode) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("cflowCode", cflowCode);
        map.put("cflowNodeParentcode", cflowNodeParentcode);
        map.put("orderStr", "CFLOW_NODE_INDEX");
        map.put("order", true);
        List<PeCflowNodeReDomain> nodeReList = makeReCflowNodeList(queryCflowNodeModelPage(map));
        if (null != nodeReList && !nodeReList.isEmpty()) {
            return nodeReList;
        }
        return null;
    }

    /**
     * Fills the tree depth-first: each node's children are queried and attached, then the method
     * recurses into them. One map is reused per level with flow and parent codes overwritten per
     * node; each recursive call builds its own map. Unlike queryNodeNext, no ordering keys are
     * set.
     */
    public void createNodeChildren(String tenantCode, List<PeCflowNodeReDomain> nodeReList) {
        if (null == nodeReList || nodeReList.isEmpty())
            return;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        for (PeCflowNodeReDomain peCflowNodeReDomain : nodeReList) {
            map.put("cflowCode", peCflowNodeReDomain.getCflowCode());
            map.put("cflowNodeParentcode", peCflowNodeReDomain.getCflowNodeCode());
            List<PeCflowNodeReDomain> nodeReChildrenList = makeReCflowNodeList(queryCflowNodeModelPage(map));
            if (null != nodeReChildrenList && !nodeReChildrenList.isEmpty()) {
                peCflowNodeReDomain.setChildren(nodeReChildrenList);
                createNodeChildren(tenantCode, nodeReChildrenList);
            }
        }
    }


    /**
     * Delegates to the single-row delete, which throws unless exactly one row is removed.
     */
    @Override
    public void deleteCflow(Integer cflowId) throws ApiException {
        deleteCflowModel(cflowId);
    }


    /**
     * List and count use the same map, so the count sees any paging keys too. Only the record
     * count is set on PageTools, and a failed list query leaves the list null beside a count that
     * may still be set.
     */
    @Override
    public QueryResult<PeCflow> queryCflowPage(Map<String, Object> map) {
        List<PeCflow> peCflowList = queryCflowModelPage(map);
        QueryResult<PeCflow> queryResult = new QueryResult<PeCflow>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countCflow(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(peCflowList);
        return queryResult;
    }

    /**
     * Same check, make, defaults, insert order as saveCflow.
     */
    @Override
    public void saveCflowNode(PeCflowNodeDomain peCflowNodeDomain) throws ApiException {
        String errMsg = checkCflowNode(peCflowNodeDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("pe.PeCflowServiceImpl.saveCflowNode.checkCflowNode", errMsg);
        }
        PeCflowNode peCflowNode = makeCflowNode(peCflowNodeDomain, null);
        setCflowNodeDefault(peCflowNode);
        saveCflowNodeModel(peCflowNode);
    }


    /**
     * Delegates to the node state update with its old-state parameter.
     */
    @Override
    public void updateCflowNodeState(Integer cflowNodeId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateCflowNodeModel(cflowNodeId, dataState, oldDataState);
    }


    /**
     * The null check prevents the getCflowNodeId call from failing; a missing row raises ".null"
     * before any copy.
     */
    @Override
    public void updateCflowNode(PeCflowNodeDomain peCflowNodeDomain) throws ApiException {
        String errMsg = checkCflowNode(peCflowNodeDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("pe.PeCflowServiceImpl.updateCflowNode.checkCflowNode", errMsg);
        }
        PeCflowNode peCflowNodeOld = getCflowNodeModelById(peCflowNodeDomain.getCflowNodeId());
        if (null == peCflowNodeOld) {
            throw new ApiException("pe.PeCflowServiceImpl.updateCflowNode.null", "数据为空");
        }
        PeCflowNode peCflowNode = makeCflowNode(peCflowNodeDomain, peCflowNodeOld);
        setCflowNodeUpdataDefault(peCflowNode);
        updateCflowNodeModel(peCflowNode);
    }


    @Override
    public PeCflowNode getCflowNode(Integer cflowNodeId) {
        return getCflowNodeModelById(cflowNodeId);
    }

    /**
     * Looks up one node by node code within a tenant.
     */
    @Override
    public PeCflowNode getCflowNodeByCode(String cflowNodeCode, String tenantCode) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("cflowNodeCode", cflowNodeCode);
        map.put("tenantCode", tenantCode);
        return getCflowNodeModelByCode(map);
    }


    /**
     * Throws unless exactly one node row is deleted.
     */
    @Override
    public void deleteCflowNode(Integer cflowNodeId) throws ApiException {
        deleteCflowNodeModel(cflowNodeId);
    }


    /**
     * Node counterpart of queryCflowPage, with the same shared map for list and count.
     */
    @Override
    public QueryResult<PeCflowNode> queryCflowNodePage(Map<String, Object> map) {
        List<PeCflowNode> peCflowNodeList = queryCflowNodeModelPage(map);
        QueryResult<PeCflowNode> queryResult = new QueryResult<PeCflowNode>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countCflowNode(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(peCflowNodeList);
        return queryResult;
    }


    /**
     * Cache map names. Flow entries are keyed "dicPaypdCode-tenantCode", node entries
     * "cflowNodeCode-tenantCode", and grouped node lists "cflowCode-parentcode-tenantCode".
     */
    public static final String CACHE_KEY_CFLOW = "peProtCflow";
    public static final String CACHE_KEY_CFLOWNODE = "peProtCflowNode";
    public static final String CACHE_KEY_PARENTCFLOWNODE = "peProtCflowNodeByParent";


    /**
     * Rebuilds all three cache maps from rows with dataState 1. With no active flows all three
     * keys are deleted, so readers find nothing rather than stale data.
     */
    @Override
    public void queryCflowCache() {
        this.info("pe.PeCflowServiceImpl.queryCflowCache.start", "=======调度start=======");
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("dataState", 1L);
        List<PeCflow> cflowList = queryCflowModelPage(params);
        if (CollectionUtils.isEmpty(cflowList)) {

            DisUtil.delVer(CACHE_KEY_CFLOW);
            DisUtil.delVer(CACHE_KEY_CFLOWNODE);
            DisUtil.delVer(CACHE_KEY_PARENTCFLOWNODE);
            this.info("pe.PeCflowServiceImpl.queryCflowCache.null", "=======调度end=======");
            return;
        }
        // Each flow is stored as JSON with its top-level nodes, fetched by one node query per
        // flow. Pay product "P01" with tenant "T1" gives key "P01-T1", and a later flow with the
        // same key overwrites an earlier one.
        String key = "";
        Map<String, String> mmap = new HashMap<>();
        Map<String, String> nodemap = new HashMap<>();
        Map<String, String> nodeparentmap = new HashMap<>();
        for (PeCflow peCflow : cflowList) {
            PeCflowReDomain peCflowReDomain = makeCache(peCflow);
            key = peCflow.getDicPaypdCode() + "-" + peCflow.getTenantCode();
            mmap.put(key, JsonUtil.buildNormalBinder().toJson(peCflowReDomain));

        }
        // params still carries dataState 1, so the node query below is limited to active nodes
        // too; ordering by node index keeps each grouped list in index order.
        params.put("orderStr", "CFLOW_NODE_INDEX");
        params.put("order", true);
        List<PeCflowNode> nodeList = queryCflowNodeModelPage(params);
        if (null != nodeList && !nodeList.isEmpty()) {
            String parkey = "", nodekey = "", nodeParentJson = "";
            List<PeCflowNode> nodeParentList = null;
            for (PeCflowNode peCflowNode : nodeList) {
                nodekey = peCflowNode.getCflowNodeCode() + "-" + peCflowNode.getTenantCode();
                nodemap.put(nodekey, JsonUtil.buildNormalBinder().toJson(peCflowNode));

                // nodes grouped by flow, parent node and tenant, kept as a JSON list
                parkey = peCflowNode.getCflowCode() + "-" + peCflowNode.getCflowNodeParentcode() + "-" + peCflowNode.getTenantCode();
                // The list for a parent key is parsed from its JSON, extended and serialised again
                // for every node. Three nodes sharing "F1-F1-T1" end as a three-element JSON list
                // in index order.
                nodeParentJson = nodeparentmap.get(parkey);
                if (StringUtils.isNotBlank(nodeParentJson)) {
                    nodeParentList = JsonUtil.buildNormalBinder().getJsonToList(nodeParentJson, PeCflowNode.class);

                } else {
                    nodeParentList = new ArrayList<PeCflowNode>();
                }
                nodeParentList.add(peCflowNode);
                nodeparentmap.put(parkey, JsonUtil.buildNormalBinder().toJson(nodeParentList));
            }
            // The maps are written only after all entries are built, so a failure while building
            // leaves the previous cache contents untouched.
            DisUtil.setMap(CACHE_KEY_CFLOW, mmap);
            DisUtil.setMap(CACHE_KEY_CFLOWNODE, nodemap);
            DisUtil.setMap(CACHE_KEY_PARENTCFLOWNODE, nodeparentmap);

            this.info("pe.PeCflowServiceImpl.queryCflowCache.end", "=======调度end=======");
        } else {
            // Without nodes, the flow map is still written and the node caches are removed.
            DisUtil.setMap(CACHE_KEY_CFLOW, mmap);
            DisUtil.delVer(CACHE_KEY_CFLOWNODE);
            DisUtil.delVer(CACHE_KEY_PARENTCFLOWNODE);
        }
    }

    /**
     * Same shape as getCflowByPaypdCode but for a row already loaded, with the tenant taken from
     * the row; null when the copy fails.
     */
    private PeCflowReDomain makeCache(PeCflow peCflow) {
        if (null == peCflow)
            return null;
        PeCflowReDomain peCflowReDomain = makeReCflow(peCflow);
        if (null == peCflowReDomain)
            return null;

        List<PeCflowNodeReDomain> nodeReList = queryNodeNext(peCflow.getTenantCode(), peCflowReDomain.getCflowCode(), peCflowReDomain.getCflowCode());

        peCflowReDomain.setNodeReList(nodeReList);
        return peCflowReDomain;
    }


    /**
     * Copies active flows and nodes of the fixed tenant code "00000000" for the given tenant;
     * tenantCode is used only as the new owner, not as a filter. Nodes are grouped by flow code,
     * retagged, and given null ids so the inserts do not reuse the source keys. Nothing is written
     * here; the list goes to the queue service.
     */
    @Override
    public void saveCflowInit(String tenantCode) {
        List<PeCflow> cflowList = queryCflowModelPage(getQueryParamMap("tenantCode,dataState", new Object[]{"00000000", 1L}));
        List<PeCflowNode> list = queryCflowNodeModelPage(getQueryParamMap("tenantCode,dataState", new Object[]{"00000000", 1L}));
        Map<String, List<PeCflowNode>> map = new HashMap<>();
        for (PeCflowNode node : list) {
            List<PeCflowNode> nodelist = map.get(node.getCflowCode());
            if (null == nodelist)
                nodelist = new ArrayList<>();
            node.setTenantCode(tenantCode);
            node.setCflowNodeId(null);
            nodelist.add(node);
            map.put(node.getCflowCode(), nodelist);
        }
        for (PeCflow cflow : cflowList) {
            cflow.setTenantCode(tenantCode);
            cflow.setCflowId(null);
            // A flow without nodes gets null from the map, which saveCflowByList skips.
            cflow.setPeCflowNode(map.get(cflow.getCflowCode()));
        }
        getCflowService().putQueue(cflowList);
    }

    /**
     * Each flow is inserted before its nodes, linked only by flow code, not by the new id. The
     * first failing insert throws and stops the loop with earlier rows already written, and the
     * cache is rebuilt once after all inserts succeed.
     */
    @Override
    public void saveCflowByList(List<PeCflow> list) {
        if (null == list || list.size() == 0) {
            return;
        }
        for (PeCflow cflow : list) {
            saveCflowModel(cflow);
            if (null == cflow.getPeCflowNode()) {
                continue;
            }
            for (PeCflowNode node : cflow.getPeCflowNode()) {
                saveCflowNodeModel(node);
            }
        }
        queryCflowCache();
    }
    /**
     * Static, so one lock guards the lazy queue setup across all instances of this class.
     */
    private static Object lock = new Object();

    /**
     * One queue service per class loader, shared by every instance.
     */
    private static CflowService cflowService;

    // lazily creates the shared queue service together with its polling thread
    public CflowService getCflowService() {
        // The service wraps the bean looked up as "peCflowService" rather than this instance.
        // Because creation and pool registration happen inside the lock and only when the field is
        // null, the polling thread is registered once.
        synchronized (lock) {
            if (null == cflowService) {
                cflowService = new CflowService((PeCflowService) SpringApplicationContextUtil.getBean("peCflowService"));
                cflowService.addPollPool(new CflowPollThread(cflowService));

            }
            return cflowService;
        }

    }
}
