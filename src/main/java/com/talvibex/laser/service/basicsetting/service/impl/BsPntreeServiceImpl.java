/*
 * Manages tree nodes stored through BsPntreeMapper, using the same create, read, update, delete,
 * state and paged-query flow as the parts-name service, and adds tree building. On insert it
 * derives each node's level and code from its parent code, with "-1" marking a top-level node.
 * queryPntreeTree loads a flat list of nodes and links them into nested children. It does this by
 * matching each node's parent code to another node's code, starting from a sentinel root whose
 * code is "-1". Write failures become ApiException with SYS_CODE-prefixed codes; read failures are
 * logged and come back as null or zero.
 */
package com.talvibex.laser.service.basicsetting.service.impl;

import com.talvibex.laser.service.basicsetting.BasicsettingConstants;
import com.talvibex.laser.service.basicsetting.dao.BsPntreeMapper;
import com.talvibex.laser.service.basicsetting.domain.BsPntreeDomain;
import com.talvibex.laser.service.basicsetting.model.BsPntree;
import com.talvibex.laser.service.basicsetting.service.BsPntreeService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BsPntreeServiceImpl extends BaseServiceImpl implements BsPntreeService {

	/**
	 * Prefix for every log key and ApiException code raised in this class.
	 */
	public static final String SYS_CODE = "bs.BASIC_SETTING.BsPntreeServiceImpl";

	private BsPntreeMapper bsPntreeMapper;

	public void setBsPntreeMapper(BsPntreeMapper bsPntreeMapper) {
		this.bsPntreeMapper = bsPntreeMapper;
	}

    /**
     * Takes the current time from the database. On failure it logs and returns null, so a
     * timestamp it feeds can be stored as null.
     */
    private Date getSysDate() {
        try {
            return this.bsPntreeMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns a message only for a null domain; any non-null domain passes with the empty string.
     */
    private String checkPntree(BsPntreeDomain bsPntreeDomain) {
        if (null == bsPntreeDomain) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }

    /**
     * Fills insert defaults: dataState 0 and gmtCreate only when they are absent, and gmtModified
     * always, each taken from a separate database time read.
     */
    private void setPntreeDefault(BsPntree bsPntree) {
        if (null == bsPntree) {
            return;
        }
        if (null == bsPntree.getDataState()) {
            bsPntree.setDataState(0);
        }
        if (null == bsPntree.getGmtCreate()) {
            bsPntree.setGmtCreate(this.getSysDate());
        }
        bsPntree.setGmtModified(this.getSysDate());
        // The parent code must be defaulted before the code is generated below, because the level
        // calculation reads it. A blank parent makes the node top-level.
        if(StringUtils.isBlank(bsPntree.getPntreeParentcode())){
        	bsPntree.setPntreeParentcode("-1");
        }

		if (StringUtils.isBlank(bsPntree.getPntreeCode())) {

			// The sequence number comes from getNo, keyed by the model's simple class name, the
			// field name and the node's tenant code.
			String pntreeCode = this.getNo("1", BsPntree.class.getSimpleName(), "pntreeCode", bsPntree.getTenantCode());	
			
			// 主键计算规则
			Integer pntreeStep = BasicsettingConstants.PNTREE_ROOT_STAEP;
			String parentCode = bsPntree.getPntreeParentcode();
			// A top-level node keeps the root level constant. Otherwise the level is the first
			// character of the parent code parsed as an integer plus one, which requires that
			// character to be a digit.
			if (!"-1".equals(parentCode)) {
				String step = parentCode.substring(0, 1);
				pntreeStep = Integer.parseInt(step) + 1;
			}
			bsPntree.setPntreeStep(pntreeStep);
			// The level is prepended to the number, so every generated code starts with its own
			// level. For example, a parent code starting with "2" gives level 3 and the code "3"
			// followed by the getNo number.
			bsPntree.setPntreeCode(pntreeStep + pntreeCode);
		}
    }

    private int getPntreeMaxCode() {
        try {
            return this.bsPntreeMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPntreeMaxCode", e);
            return 0;
        }
    }

    /**
     * On update only the modification time is refreshed; the level and code stay as the copy left
     * them.
     */
    private void setPntreeUpdataDefault(BsPntree bsPntree) {
        if (null == bsPntree) {
            return;
        }
        bsPntree.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped. An insert failure surfaces as ApiException with the suffix
     * .savePntreeModel.ex.
     */
    private void savePntreeModel(BsPntree bsPntree) throws ApiException {
        if (null == bsPntree) {
            return;
        }
        try {
            this.bsPntreeMapper.insert(bsPntree);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePntreeModel.ex", e);
        }
    }

    /**
     * A null id, a missing row and a mapper failure all give null, which updatePntree reports as
     * .updatePntree.null.
     */
    private BsPntree getPntreeModelById(Integer pntreeId) {
        if (null == pntreeId) {
            return null;
        }
        try {
            return this.bsPntreeMapper.selectByPrimaryKey(pntreeId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPntreeModelById", e);
            return null;
        }
    }
    /**
     * A null or empty code map returns null without querying.
     */
    public BsPntree getPntreeModelByCode(Map<String,Object>map) {
        if(null == map || map.isEmpty()){
            return null;
        }
    	try {
            return this.bsPntreeMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getPntreeModelByCode", e);
            return null;
        }
    }
    /**
     * Requires exactly one deleted row: zero or several throw .delPntreeModelByCode.num after the
     * mapper call. A null or empty map does nothing.
     */
    public void delPntreeModelByCode(Map<String,Object> map) {
        if(null == map || map.isEmpty()){
            return ;
        }
    	int count=0;
    	try {
            count=this.bsPntreeMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delPntreeModelByCode.ex",e);
        }
        if (1!= count) {
            throw new ApiException( SYS_CODE+".delPntreeModelByCode.num");
        }
    }
    /**
     * Applies the same exactly-one rule keyed by primary key; a null id returns quietly.
     */
    private void deletePntreeModel(Integer pntreeId) throws ApiException {
        if (null == pntreeId) {
            return;
        }
        int count=0;
        try {
            count=this.bsPntreeMapper.deleteByPrimaryKey(pntreeId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deletePntreeModel.ex",e);
        }
        if (1!= count) {
            throw new ApiException( SYS_CODE+".deletePntreeModel.num");
        }
    }

    
    /**
     * Uses the selective update and does not check the affected row count.
     */
    private void updatePntreeModel(BsPntree bsPntree) throws ApiException {
        if (null == bsPntree) {
            return;
        }
        try {
            this.bsPntreeMapper.updateByPrimaryKeySelective(bsPntree);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePntreeModel.ex", e);
        }
    }

    /**
     * The id, new state and old state go to the mapper in one map, with oldDataState put even when
     * null. Zero or fewer updated rows throw .updateStatePntreeModel.null; a null id or state
     * returns without a query.
     */
    private void updateStatePntreeModel(Integer pntreeId, Integer dataState,Integer oldDataState) throws ApiException {
        if(null == pntreeId || null == dataState){
            return;
        }
        Map<String,Object> map=new HashMap<String, Object>();
        map.put("pntreeId", pntreeId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int count=0;
        try {
            count=this.bsPntreeMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStatePntreeModel.ex",e);
        }
        if (count <= 0) {
            throw new ApiException( SYS_CODE+".updateStatePntreeModel.null");
        }
    }

    /**
     * A copy failure is logged and thrown as an ApiException, so nothing is saved.
     */
    private BsPntree makePntree(BsPntreeDomain bsPntreeDomain,BsPntree bsPntree) {
        if (null == bsPntreeDomain) {
            return null;
        }
        if(null == bsPntree){
            bsPntree = new BsPntree();
        }
        try {
            BeanUtils.copyAllPropertys(bsPntree, bsPntreeDomain);
            return bsPntree;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePntree", e);
            throw new ApiException(SYS_CODE + ".makePntree.ex", e);
        }
    }

    /**
     * Returns null, not an empty list, on mapper failure. queryPntreeTree treats that the same as
     * an empty result.
     */
    private List<BsPntree> queryPntreeModelPage(Map<String, Object> parammap) {
        try {
            return this.bsPntreeMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryPntreeModel", e);
            return null;
        }
    }

    /**
     * A counting failure is logged and yields 0 instead of throwing.
     */
    private int countPntree(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.bsPntreeMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countPntree", e);
        }
        return count;
    }

    /**
     * The copy must come before the defaults, since the level and code are derived from the parent
     * code the copy supplies.
     */
    @Override
    public void savePntree(BsPntreeDomain bsPntreeDomain) throws ApiException {
        String msg = checkPntree(bsPntreeDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".savePntree.checkPntree", msg);
        }
        BsPntree bsPntree = makePntree(bsPntreeDomain, null);
        setPntreeDefault(bsPntree);
        savePntreeModel(bsPntree);
    }

	
    @Override
    public void updatePntreeState(Integer pntreeId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStatePntreeModel(pntreeId, dataState,oldDataState);
    }

    /**
     * Reads the stored row by the domain's id and rejects the request when none comes back. It
     * then copies the request onto that row, stamps gmtModified and writes it selectively.
     */
    @Override
    public void updatePntree(BsPntreeDomain bsPntreeDomain) throws ApiException {
        String msg = checkPntree(bsPntreeDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updatePntree.checkPntree", msg);
        }
        BsPntree oldBsPntree = getPntreeModelById(bsPntreeDomain.getPntreeId());
        if (null == oldBsPntree) {
            throw new ApiException(SYS_CODE + ".updatePntree.null", "数据为空");
        }
        BsPntree bsPntree = makePntree(bsPntreeDomain, oldBsPntree);
        setPntreeUpdataDefault(bsPntree);
        updatePntreeModel(bsPntree);
    }

    @Override
    public BsPntree getPntree(Integer pntreeId) {
        return getPntreeModelById(pntreeId);
    }
	
	

    @Override
    public void deletePntree(Integer pntreeId) throws ApiException {
        deletePntreeModel(pntreeId);
    }

    /**
     * The list and the count are separate queries on one map. Only the record count is set on
     * PageTools, and a failed list query leaves the list null.
     */
    @Override
    public QueryResult<BsPntree> queryPntreePage(Map<String, Object> map) {
        List<BsPntree> list = queryPntreeModelPage(map);
        QueryResult<BsPntree> result = new QueryResult<BsPntree>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countPntree(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }
    
    @Override
    public BsPntree getPntreeByCode(Map<String,Object> param) {
    	return getPntreeModelByCode(param);
    }
	
	@Override
    public void delPntreeByCode(Map<String,Object> param) throws ApiException {
    	delPntreeModelByCode(param);
    }
    /**
     * A blank app code throws before any query. pntreeType is put even when null and passed to the
     * tree query as given.
     */
    @Override
   	public List<BsPntree> queryPntreeList(String appmanageIcode, String pntreeType) {
       	if(StringUtils.isBlank(appmanageIcode)){
       		throw new ApiException(SYS_CODE + ".queryPntreeList.null", "app_id数据为空");
       	}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appmanageIcode", appmanageIcode);
		map.put("pntreeType", pntreeType);
		// 查询组件并创建树结构
       	return queryPntreeTree(map);
   	}
    
	/**
	 * Returns null rather than an empty list when nothing matches or the query fails. The sentinel
	 * root is never returned; callers get its children, the nodes whose parent code is "-1".
	 */
	@Override
	public List<BsPntree> queryPntreeTree(Map<String, Object> map) {
		List<BsPntree> list = queryPntreeModelPage(map);
		if(list == null || list.size() == 0){
			return null;
		}
		BsPntree tree = new BsPntree();
		tree.setPntreeCode("-1"); //根节点父节点为-1
    	setListTree(list, tree);
        return tree.getChildren();
	}
    
	/**
	 * Builds the tree depth-first. For each node in oslist whose parent code equals the given
	 * tree's code, it drops that node from a working copy, builds that node's subtree from the
	 * copy, then appends it to the tree's children. For example, take A with parent "-1" and B
	 * whose parent code is A's code. The root call attaches A, and A's call, given the list
	 * without A, attaches B.
	 */
	public static void setListTree(final List<BsPntree> oslist, BsPntree tree) {
    	if(tree == null || StringUtils.isBlank(tree.getPntreeCode())){
    		return;
    	}
    	// The copy lets matched nodes be removed from the list handed down without changing oslist
    	// while the loop iterates it.
    	List<BsPntree> tmplist = new ArrayList<BsPntree>();
    	tmplist.addAll(oslist);
    	for (BsPntree bsPntree : oslist) {
			if(bsPntree.getPntreeParentcode().equals(tree.getPntreeCode())){
				// Children stays null until the first match, so a leaf node's getChildren()
				// returns null, not an empty list.
				List<BsPntree> list = tree.getChildren();
				if(list==null){
					list = new ArrayList<BsPntree>();
				}
				tmplist.remove(bsPntree);
				setListTree(tmplist, bsPntree);
				list.add(bsPntree);
				tree.setChildren(list);
			}
		}
    }



	/**
	 * Both name and tenant must be non-blank, or ApiException is thrown. A mapper failure is
	 * logged under the .queryPntreeModel key and returns null.
	 */
	@Override
	public BsPntree getPntreeByName(String pntreeName, String tenantCode) {
		if(StringUtils.isBlank(pntreeName) || StringUtils.isBlank(tenantCode)){
			throw new ApiException(SYS_CODE + ".getPntreeByName.null", "参数为空");
		}
		try {
            return this.bsPntreeMapper.selectByName(pntreeName, tenantCode);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryPntreeModel", e);
            return null;
        }
	}


	/**
	 * Passes the map to the mapper without a null or empty check. A failure is logged and returns
	 * null.
	 */
	@Override
	public List<BsPntree> getChildByPntree(Map<String, Object> map) {
		try {
			return this.bsPntreeMapper.getChild(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getChildByPntree", e);
			return null;
		}
	}

}
