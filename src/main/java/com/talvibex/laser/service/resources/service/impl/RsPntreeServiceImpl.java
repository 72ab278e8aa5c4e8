/*
 * Stores and reads product tree nodes (pntree rows) through a mapper, and keeps each node's brand
 * links and spec group link in step when the node is saved or updated. A save checks the input,
 * copies the domain into a model and fills in defaults: state, dates, a parent of "-1" and a
 * generated code prefixed with the node's level. It then inserts the row and writes the relations.
 * An update loads the row by id and copies the domain over it before writing. Reads either return
 * flat pages or rebuild a tree in memory by matching each row's parent code, starting from the
 * root marker "-1". Single-row reads log mapper failures and return null, while the model write
 * helpers wrap failures in ApiException.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.ResourcesConstants;
import com.talvibex.laser.service.resources.dao.RsBrandMapper;
import com.talvibex.laser.service.resources.dao.RsBrandRelationMapper;
import com.talvibex.laser.service.resources.dao.RsPntreeMapper;
import com.talvibex.laser.service.resources.dao.RsSpecGroupMapper;
import com.talvibex.laser.service.resources.domain.RsBrandRelationDomain;
import com.talvibex.laser.service.resources.domain.RsPntreeDomain;
import com.talvibex.laser.service.resources.model.RsBrand;
import com.talvibex.laser.service.resources.model.RsPntree;
import com.talvibex.laser.service.resources.model.RsSpecGroup;
import com.talvibex.laser.service.resources.service.RsBrandRelationService;
import com.talvibex.laser.service.resources.service.RsPntreeService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsPntreeServiceImpl extends BaseServiceImpl implements RsPntreeService {
    /**
     * Prefix shared by the error keys passed to the logger and to ApiException in this class.
     */
    public static final String SYS_CODE = "rs.RsPntreeServiceImpl";

    private RsPntreeMapper rsPntreeMapper;
    private RsSpecGroupMapper rsSpecGroupMapper;
    /**
     * Used to create each brand relation. The mapper below is used only to delete a node's brand
     * relations as a group before they are recreated.
     */
    private RsBrandRelationService rsBrandRelationService;
    private RsBrandRelationMapper rsBrandRelationMapper;
    private RsBrandMapper rsBrandMapper;

    /**
     * Recursively attaches to tree every element of oslist whose parent code equals tree's code,
     * appending children in list order. Example: rows A(code "1a", parent "-1") and B(code "2b",
     * parent "1a") under a root with code "-1". A matches the root and is removed from the working
     * copy, the recursion on A finds B, so the result is root.children=[A] and A.children=[B]. A
     * node without a code stops the recursion.
     */
    public static void setListTree(List<RsPntree> oslist, RsPntree tree) {
        if (tree == null || StringUtils.isBlank(tree.getPntreeCode())) {
            return;
        }
        // A working copy, so that matched nodes can be removed while the original list is being
        // iterated; each recursive call makes its own copy.
        List<RsPntree> tmplist = new ArrayList<RsPntree>();
        tmplist.addAll(oslist);
        for (RsPntree bsPntree : oslist) {
            if (bsPntree.getPntreeParentcode().equals(tree.getPntreeCode())) {
                List<RsPntree> list = tree.getChildren();
                if (list == null) {
                    list = new ArrayList<RsPntree>();
                }
                // Removing the matched node before recursing keeps a node whose parent code equals
                // its own code from being attached under itself again.
                tmplist.remove(bsPntree);
                setListTree(tmplist, bsPntree);
                // The child is added only after its own subtree is built, and children stays null
                // on a node that has no matches.
                list.add(bsPntree);
                tree.setChildren(list);
            }
        }
    }

    public RsBrandRelationService getRsBrandRelationService() {
        return rsBrandRelationService;
    }

    public void setRsBrandRelationService(RsBrandRelationService rsBrandRelationService) {
        this.rsBrandRelationService = rsBrandRelationService;
    }

    public void setRsBrandRelationMapper(RsBrandRelationMapper rsBrandRelationMapper) {
        this.rsBrandRelationMapper = rsBrandRelationMapper;
    }

    public RsSpecGroupMapper getRsSpecGroupMapper() {
        return rsSpecGroupMapper;
    }

    public void setRsSpecGroupMapper(RsSpecGroupMapper rsSpecGroupMapper) {
        this.rsSpecGroupMapper = rsSpecGroupMapper;
    }

    public RsBrandMapper getRsBrandMapper() {
        return rsBrandMapper;
    }

    public void setRsBrandMapper(RsBrandMapper rsBrandMapper) {
        this.rsBrandMapper = rsBrandMapper;
    }

    public void setRsPntreeMapper(RsPntreeMapper rsPntreeMapper) {
        this.rsPntreeMapper = rsPntreeMapper;
    }

    /**
     * Reads the database's current time. On failure it logs and returns null, so the dates set
     * from it can end up null.
     */
    private Date getSysDate() {
        try {
            return this.rsPntreeMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("rs.RsPntreeServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * The only rejection is a null domain; an empty message means the input passed.
     */
    private String checkPntree(RsPntreeDomain bsPntreeDomain) {
        String msg = "";
        if (null == bsPntreeDomain) {
            return "参数为空";
        }
        return msg;
    }

    /**
     * Fills defaults on a new model before insert. The modified date is always overwritten, and
     * the state and created date are set only when missing. A blank parent becomes "-1", the root
     * marker that queryPntreeTree searches from.
     */
    private void setPntreeDefault(RsPntree bsPntree) {
        if (null == bsPntree) {
            return;
        }
        if (null == bsPntree.getDataState()) {
            bsPntree.setDataState(Integer.valueOf(0));
        }
        if (null == bsPntree.getGmtCreate()) {
            bsPntree.setGmtCreate(getSysDate());
        }
        bsPntree.setGmtModified(getSysDate());
        if (StringUtils.isBlank(bsPntree.getPntreeParentcode())) {
            bsPntree.setPntreeParentcode("-1");
        }
        if (StringUtils.isBlank(bsPntree.getPntreeCode())) {
            // Only runs when no code was supplied, so savePntreeInit keeps the codes it copies and
            // the parent links between them stay valid.
            String pntreeCode = getNo("1", RsPntree.class.getSimpleName(), "pntreeCode", bsPntree.getTenantCode());
            Integer pntreeStep = ResourcesConstants.PNTREE_ROOT_STAEP;
            String parentCode = bsPntree.getPntreeParentcode();
            // the first character of a code holds its tree level
            if (!"-1".equals(parentCode)) {
                // Takes one character of the parent code as its level, so the parent code must
                // begin with a digit or parseInt throws. Example: parent "2xyz" gives step 3, and
                // the new code becomes "3" followed by the generated number.
                String step = parentCode.substring(0, 1);
                pntreeStep = Integer.valueOf(Integer.parseInt(step) + 1);
            }
            bsPntree.setPntreeStep(pntreeStep);

            bsPntree.setPntreeCode(pntreeStep + pntreeCode);
        }
    }

    private int getPntreeMaxCode() {
        int code = 0;
        try {
            return this.rsPntreeMapper.getMaxCode().intValue();
        } catch (Exception e) {
            this.logger.error("rs.RsPntreeServiceImpl.getPntreeMaxCode", e);
        }
        return code;
    }

    /**
     * On update only the modified date is refreshed; created date, state and code come from the
     * merged row.
     */
    private void setPntreeUpdataDefault(RsPntree bsPntree) {
        if (null == bsPntree) {
            return;
        }
        bsPntree.setGmtModified(getSysDate());
    }

    private void savePntreeModel(RsPntree bsPntree) throws ApiException {
        if (null == bsPntree) {
            return;
        }
        try {
            this.rsPntreeMapper.insert(bsPntree);
        } catch (Exception e) {
            throw new ApiException("rs.RsPntreeServiceImpl.savePntreeModel.ex", e);
        }
    }

    private RsPntree getPntreeModelById(Integer pntreeId) {
        if (null == pntreeId) {
            return null;
        }
        try {
            return this.rsPntreeMapper.selectByPrimaryKey(pntreeId);
        } catch (Exception e) {
            this.logger.error("rs.RsPntreeServiceImpl.getPntreeModelById", e);
        }
        return null;
    }

    public RsPntree getPntreeModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.rsPntreeMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("rs.RsPntreeServiceImpl.getPntreeModelByCode", e);
        }
        return null;
    }

    /**
     * Throws both when the mapper fails and when the delete affects anything other than exactly
     * one row, so zero matches and several matches are both errors.
     */
    public void delPntreeModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.rsPntreeMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("rs.RsPntreeServiceImpl.delPntreeModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("rs.RsPntreeServiceImpl.delPntreeModelByCode.num");
        }
    }

    private void deletePntreeModel(Integer pntreeId) throws ApiException {
        if (null == pntreeId) {
            return;
        }
        int i = 0;
        try {
            i = this.rsPntreeMapper.deleteByPrimaryKey(pntreeId);
        } catch (Exception e) {
            throw new ApiException("rs.RsPntreeServiceImpl.deletePntreeModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("rs.RsPntreeServiceImpl.deletePntreeModel.num");
        }
    }

    private void updatePntreeModel(RsPntree bsPntree) throws ApiException {
        if (null == bsPntree) {
            return;
        }
        try {
            this.rsPntreeMapper.updateByPrimaryKeySelective(bsPntree);
        } catch (Exception e) {
            throw new ApiException("rs.RsPntreeServiceImpl.updatePntreeModel.ex", e);
        }
    }

    /**
     * The old state is passed to the mapper alongside the new one even when it is null. A result
     * of zero updated rows is turned into an exception instead of being ignored.
     */
    private void updateStatePntreeModel(Integer pntreeId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == pntreeId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pntreeId", pntreeId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.rsPntreeMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("rs.RsPntreeServiceImpl.updateStatePntreeModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("rs.RsPntreeServiceImpl.updateStatePntreeModel.null");
        }
    }

    /**
     * Copies every property of the domain onto the target. For updates the target is the loaded
     * row, so the domain's values replace the stored ones. It returns null when the copy fails.
     */
    private RsPntree makePntree(RsPntreeDomain bsPntreeDomain, RsPntree bsPntree) {
        if (null == bsPntreeDomain) {
            return null;
        }
        if (null == bsPntree) {
            bsPntree = new RsPntree();
        }
        try {
            BeanUtils.copyAllPropertys(bsPntree, bsPntreeDomain);
        } catch (Exception e) {
            this.logger.error("rs.RsPntreeServiceImpl.makePntree", e);
            return null;
        }
        return bsPntree;
    }

    /**
     * Returns null, not an empty list, when the query fails.
     */
    private List<RsPntree> queryPntreeModelPage(Map<String, Object> parammap) {
        try {
            return this.rsPntreeMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("rs.RsPntreeServiceImpl.queryPntreeModel", e);
            return null;
        }
    }

    private int countPntree(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.rsPntreeMapper.count(map);
        } catch (Exception e) {
            this.logger.error("rs.RsPntreeServiceImpl.countPntree", e);
        }
        return i;
    }

    /**
     * Returns the code of the inserted node, either given or generated. Relations are written
     * after the insert because they need the final code.
     */
    public String savePntree(RsPntreeDomain bsPntreeDomain) throws ApiException {
        String msg = checkPntree(bsPntreeDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("rs.RsPntreeServiceImpl.savePntree.checkPntree", msg);
        }
        RsPntree bsPntree = makePntree(bsPntreeDomain, null);
        setPntreeDefault(bsPntree);

        savePntreeModel(bsPntree);
        String pntreeCode = bsPntree.getPntreeCode();


        if (StringUtils.isNotBlank(bsPntreeDomain.getBrandCodeStr())) {
            // Each comma-separated code yields one brand relation. The full comma string is passed
            // to the brand query once, and the results are turned into a code-to-name map.
            String[] bCode = bsPntreeDomain.getBrandCodeStr().split(",");
            Map<String, String> brandMap = new HashMap<>();
            List<RsBrand> brandList = rsBrandMapper.query(getQueryMapParam("tenantCode,brandCode", new Object[]{bsPntree.getTenantCode(), bsPntreeDomain.getBrandCodeStr()}));
            if (ListUtil.isNotEmpty(brandList)) {
                for (RsBrand rsBrand : brandList) {
                    brandMap.put(rsBrand.getBrandCode(), rsBrand.getBrandName());
                }
            }
            for (String bc : bCode) {
                RsBrandRelationDomain rsBrandRelationDomain = new RsBrandRelationDomain();
                rsBrandRelationDomain.setBrandCode(bc);
                if (MapUtil.isNotEmpty(brandMap)) {
                    // A code missing from the query result gets a null brand name but is still
                    // saved.
                    rsBrandRelationDomain.setBrandName(brandMap.get(bc));
                }
                rsBrandRelationDomain.setTenantCode(bsPntreeDomain.getTenantCode());
                rsBrandRelationDomain.setPntreeCode(pntreeCode);
                this.rsBrandRelationService.saveBrandRelation(rsBrandRelationDomain);
            }
        }


        if (StringUtils.isNotBlank(bsPntreeDomain.getSpecGroupCodeStr())) {
            Map<String, Object> map = new HashMap<String, Object>();
            // The whole spec group string is used as a single group code. If no group matches, the
            // node is saved without a spec group link.
            map.put("specGroupCode", bsPntreeDomain.getSpecGroupCodeStr());
            map.put("tenantCode", bsPntree.getTenantCode());
            RsSpecGroup rsSpecGroup = this.rsSpecGroupMapper.getByCode(map);
            if (null != rsSpecGroup) {
                rsSpecGroup.setPntreeCode(pntreeCode);
                this.rsSpecGroupMapper.updateByPrimaryKey(rsSpecGroup);
            }
        }
        return pntreeCode;
    }

    public void updatePntreeState(Integer pntreeId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStatePntreeModel(pntreeId, dataState, oldDataState);
    }

    public void updatePntree(RsPntreeDomain bsPntreeDomain) throws ApiException {
        String msg = checkPntree(bsPntreeDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("rs.RsPntreeServiceImpl.updatePntree.checkPntree", msg);
        }
        // The node must already exist; its id from the domain selects the row to merge into.
        RsPntree oldRsPntree = getPntreeModelById(bsPntreeDomain.getPntreeId());
        if (null == oldRsPntree) {
            throw new ApiException("rs.RsPntreeServiceImpl.updatePntree.null", "数据为空");
        }
        RsPntree bsPntree = makePntree(bsPntreeDomain, oldRsPntree);
        setPntreeUpdataDefault(bsPntree);
        updatePntreeModel(bsPntree);
        String pntreeCode = bsPntree.getPntreeCode();

        if (StringUtils.isNotBlank(bsPntreeDomain.getBrandCodeStr())) {
            // Existing brand relations of this code are deleted and recreated from the string, so
            // the string replaces the whole set. A blank string leaves the current relations
            // untouched.
            rsBrandRelationMapper.deleteBrandRelationByPntreeCode(pntreeCode);
            String[] bCode = bsPntreeDomain.getBrandCodeStr().split(",");

            Map<String, String> brandMap = new HashMap<>();
            List<RsBrand> brandList = rsBrandMapper.query(getQueryMapParam("tenantCode,brandCode", new Object[]{bsPntree.getTenantCode(), bsPntreeDomain.getBrandCodeStr()}));
            if (ListUtil.isNotEmpty(brandList)) {
                for (RsBrand rsBrand : brandList) {
                    brandMap.put(rsBrand.getBrandCode(), rsBrand.getBrandName());
                }
            }

            for (String bc : bCode) {
                RsBrandRelationDomain rsBrandRelationDomain = new RsBrandRelationDomain();
                rsBrandRelationDomain.setBrandCode(bc);
                rsBrandRelationDomain.setTenantCode(bsPntreeDomain.getTenantCode());
                rsBrandRelationDomain.setPntreeCode(pntreeCode);
                if (MapUtil.isNotEmpty(brandMap)) {
                    rsBrandRelationDomain.setBrandName(brandMap.get(bc));
                }
                // Unlike savePntree, relations written here also carry the node's name.
                rsBrandRelationDomain.setPntreeName(bsPntree.getPntreeName());
                this.rsBrandRelationService.saveBrandRelation(rsBrandRelationDomain);
            }
        }


        if (StringUtils.isNotBlank(bsPntreeDomain.getSpecGroupCodeStr())) {
            // Runs the mapper's per-code spec group update before the group named in the string is
            // linked to this code.
            rsSpecGroupMapper.updateSpecGroupByPntreeCode(pntreeCode);
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("specGroupCode", bsPntreeDomain.getSpecGroupCodeStr());
            map.put("tenantCode", bsPntree.getTenantCode());
            RsSpecGroup rsSpecGroup = this.rsSpecGroupMapper.getByCode(map);
            if (null != rsSpecGroup) {
                rsSpecGroup.setPntreeCode(pntreeCode);
                this.rsSpecGroupMapper.updateByPrimaryKey(rsSpecGroup);
            }
        }
    }

    public RsPntree getPntree(Integer pntreeId) {
        return getPntreeModelById(pntreeId);
    }

    public void deletePntree(Integer pntreeId) throws ApiException {
        deletePntreeModel(pntreeId);
    }

    /**
     * List and count are run with the same filter map. Only the record count is put on the page
     * tools, and the list is null if the query failed.
     */
    public QueryResult<RsPntree> queryPntreePage(Map<String, Object> map) {
        List<RsPntree> bsPntreeList = queryPntreeModelPage(map);
        QueryResult<RsPntree> queryResult = new QueryResult();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countPntree(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(bsPntreeList);
        return queryResult;
    }

    public RsPntree getPntreeByCode(Map<String, Object> map) {
        return getPntreeModelByCode(map);
    }

    public void delPntreeByCode(Map<String, Object> map) throws ApiException {
        delPntreeModelByCode(map);
    }

    /**
     * The app code is required and the type is passed on even when null; both become query filters
     * for the tree build.
     */
    public List<RsPntree> queryPntreeList(String appmanageIcode, String pntreeType) {
        if (StringUtils.isBlank(appmanageIcode)) {
            throw new ApiException("rs.RsPntreeServiceImpl.queryPntreeList.null", "app_id数据为空");
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appmanageIcode", appmanageIcode);
        map.put("pntreeType", pntreeType);
        return queryPntreeTree(map);
    }

    /**
     * Returns only the top-level nodes, those whose parent code is "-1", with their descendants
     * nested. Rows whose parent is not among the results are dropped. It returns null when the
     * query yields no rows or no top-level node.
     */
    public List<RsPntree> queryPntreeTree(Map<String, Object> map) {
        List<RsPntree> bsPntreeList = queryPntreeModelPage(map);
        if (bsPntreeList == null || bsPntreeList.size() == 0) {
            return null;
        }
        // A synthetic root whose code matches the default parent code that setPntreeDefault gives
        // to top-level nodes.
        RsPntree tree = new RsPntree();
        tree.setPntreeCode("-1");
        setListTree(bsPntreeList, tree);
        return tree.getChildren();
    }

    @Override
    public RsPntree getPntreeByName(String pntreeName, String tenantCode) {
        // Both arguments are required. A mapper failure is logged and turns into a null result.
        if (StringUtils.isBlank(pntreeName) || StringUtils.isBlank(tenantCode)) {
            throw new ApiException("rs.RsPntreeServiceImpl.getPntreeByName.null", "参数为空");
        }
        try {
            // this tenant looks the name up without the parent restriction
            if ("2020050600004084".equals(tenantCode)) {
                return this.rsPntreeMapper.selectByNameNotParent(pntreeName, tenantCode);
            }
            return this.rsPntreeMapper.selectByName(pntreeName, tenantCode);
        } catch (Exception e) {
            this.logger.error("rs.RsPntreeServiceImpl.queryPntreeModel", e);
        }
        return null;
    }

    @Override
    public List<RsPntree> getChildByPntree(Map<String, Object> map) {
        try {
            List<RsPntree> rsPntreeList = this.rsPntreeMapper.getChild(map);
            return rsPntreeList;
        } catch (Exception e) {
            this.logger.error("rs.RsPntreeServiceImpl.getChildByPntree", e);
        }
        return null;
    }

    @Override
    public void savePntreeInit(String tenantCode) throws ApiException {
        if (StringUtils.isBlank(tenantCode)) return;
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", "00000000");
        QueryResult<RsPntree> rsPntreeQueryResult = queryPntreePage(map);
        if (null == rsPntreeQueryResult || ListUtil.isEmpty(rsPntreeQueryResult.getList())) {
            return;
        }
        List<RsPntree> rsPntreeList = rsPntreeQueryResult.getList();
        for (RsPntree rsPntree : rsPntreeList) {
            // skip trees the tenant already has
            RsPntree pntreeByCode = getPntreeByCode(getQueryMapParam("pntreeCode,tenantCode", new Object[]{rsPntree.getPntreeCode(), tenantCode}));
            // The check uses both code and tenant, so running the copy again only adds codes the
            // tenant still lacks.
            if (null != pntreeByCode) continue;
            RsPntreeDomain rsPntreeDomain = makeRsPntreeDomain(rsPntree);
            // The id is cleared so the insert creates a new row; the code is kept, so parent codes
            // still point at the copied parents.
            rsPntreeDomain.setPntreeId(null);
            rsPntreeDomain.setTenantCode(tenantCode);
            // A failure here throws out of the loop, and this method does not undo rows already
            // copied.
            savePntree(rsPntreeDomain);
        }
    }

    /**
     * The reverse of makePntree: copies a stored row into a fresh domain, or returns null when the
     * copy fails.
     */
    private RsPntreeDomain makeRsPntreeDomain(RsPntree rsPntree) {
        if (null == rsPntree) return null;
        RsPntreeDomain rsPntreeDomain = new RsPntreeDomain();
        try {
            BeanUtils.copyAllPropertys(rsPntreeDomain, rsPntree);
        } catch (Exception e) {
            logger.error("rs.RsPntreeServiceImpl.makeRsPntreeDomain", e);
            return null;
        }
        return rsPntreeDomain;
    }
}
