package com.talvibex.laser.service.adapter.fuji.service.impl;

import com.talvibex.laser.service.adapter.fuji.domain.RsGoodsClassconfDomain;
import com.talvibex.laser.service.adapter.fuji.model.RsClasstree;
import com.talvibex.laser.service.adapter.fuji.model.RsGoodsClass;
import com.talvibex.laser.service.adapter.fuji.service.InfGoodsService;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.Map;

 /*
  * 商品类
  * 
  */
public class InfGoodsServiceImpl extends BaseServiceImpl implements InfGoodsService {
	
	private String fujiMomAndChildGoodsKey = "";
	

	/**
	 * 添加前台虚拟分类（一级至三级）并关联实体分类
	 * 
	 */
	@Override
	@SuppressWarnings("all")
	public String insertEntityAndVirtualClasstree(Map<String, Object> map){
		if (MapUtil.isEmpty(map)) {
			this.logger.error("service.adapter.fuji.InfGoodsServiceImpl.map", "map is null");
			return null;
		}
		String virtualOneClasstreeName = (null == map.get("virtualOneClasstreeName") ? "" : String.valueOf(map.get("virtualOneClasstreeName")));
		String virtualTwoClasstreeName = (null == map.get("virtualTwoClasstreeName") ? "" : String.valueOf(map.get("virtualTwoClasstreeName")));
		String virtualThreeClasstreeName = (null == map.get("virtualThreeClasstreeName") ? "" : String.valueOf(map.get("virtualThreeClasstreeName")));
		String entityClasstreeCode = (null == map.get("entityClasstreeCode") ? "" : String.valueOf(map.get("entityClasstreeCode")));
		String level = (null == map.get("level") ? "" : String.valueOf(map.get("level")));
		String tenantCode = (String) map.get("tenantCode");
		String userinfoCode= (String) map.get("userinfoCode");
	 
		// Level-one name, entity class code and tenant code are required on every path; the level
		// entry is read but no branch below uses it.
		if (StringUtils.isBlank(virtualOneClasstreeName) || StringUtils.isBlank(entityClasstreeCode) || StringUtils.isBlank(tenantCode)) {
			this.logger.error("service.adapter.fuji.InfGoodsServiceImpl.insertEntityAndVirtualClasstree.param", "参数为空！！！virtualOneClasstreeName:" + virtualOneClasstreeName + ",entityClasstreeCode:" + entityClasstreeCode);
			return null;
		}
		// The deepest non-blank name picks the branch: a level-three name wins over level two, and
		// level two over level one. Lower-level names must then also be present.
		if (StringUtils.isNotBlank(virtualThreeClasstreeName)) {
			if (StringUtils.isBlank(virtualOneClasstreeName) || StringUtils.isBlank(virtualTwoClasstreeName) ) {
				logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveRsGoodsClass.rsClasstree", "添加三级分类，对应一级，二级有空值!virtualOneClasstreeName:" + virtualOneClasstreeName + ",virtualTwoClasstreeName:" + virtualTwoClasstreeName);
				return null;
			}
	        //获取实体分类
			RsClasstree rsClasstree = queryClasstree(entityClasstreeCode, tenantCode);
			
			if (rsClasstree == null) {
	        	logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveRsGoodsClass.rsClasstree","添加三级前台分类，查询该实体分类为空entityClasstreeCode:"+entityClasstreeCode);
	        	return null;
	        }
			
	        // "-1" is the parent code used for a top-level class, so the level-one lookup is by
	        // name under that root within the tenant.
	        RsGoodsClass rsOneGoodsClass = queryGoodsClass(virtualOneClasstreeName,"-1",tenantCode);
	        if (rsOneGoodsClass == null) { //一级没有 则全部加上
	        	
	        	// Intermediate levels are saved with no entity class tree, "1" and false, so only
	        	// the leaf class gets the entity link. For example, a three-level call on an empty
	        	// tenant creates three classes, and only the third carries the link.
	        	String rsOneGoodsClassCode = saveRsGoodsClass(virtualOneClasstreeName, null, tenantCode, "-1","1",userinfoCode,false);
	        	if (StringUtils.isBlank(rsOneGoodsClassCode)) {
	     	    	logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveRsGoodsClass.rsOneGoodsClassCode", "添加虚拟分类和虚拟分类conf表失败！！！level:3,保存一级分类");
	     	    	return null;
	             }
	        	String rsTwoGoodsClassCode = saveRsGoodsClass(virtualTwoClasstreeName, null, tenantCode, rsOneGoodsClassCode,"1",userinfoCode,false);
	        	if (StringUtils.isBlank(rsTwoGoodsClassCode)) {
	     	    	logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveRsGoodsClass.rsTwoGoodsClassCode", "添加虚拟分类和虚拟分类conf表失败！！！level:3,保存二级分类");
	     	    	return null;
	             }
	        	
	        	// This leaf save tests only for null, while the intermediate saves also reject a
	        	// blank code.
	        	String rsGoodsClassCode = saveRsGoodsClass(virtualThreeClasstreeName, rsClasstree, tenantCode, rsTwoGoodsClassCode,"0",userinfoCode,true);
	        	if (rsGoodsClassCode == null) {
	     	    	logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveRsGoodsClass.rsGoodsClassCode", "添加虚拟分类和虚拟分类conf表失败！！！level:3,保存三级分类");
	     	    	return null;
	             }
	        	return "success";
	        }else {
	        	
	        	// Level one exists, so level two is looked up by name under the existing level-one
	        	// code. Names are matched per parent, not globally.
	        	RsGoodsClass rsTwoGoodsClass = queryGoodsClass(virtualTwoClasstreeName,rsOneGoodsClass.getGoodsClassCode(),tenantCode);
	        	if (rsTwoGoodsClass == null) {
	        		String rsTwoGoodsClassCode = saveRsGoodsClass(virtualTwoClasstreeName, null, tenantCode, rsOneGoodsClass.getGoodsClassCode(),"1",userinfoCode,false);
		        	if (StringUtils.isBlank(rsTwoGoodsClassCode)) {
		     	    	logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveRsGoodsClass.rsTwoGoodsClassCode", "添加虚拟分类和虚拟分类conf表失败！！！level:3,保存二级分类");
		     	    	return null;
		             }
		        	String rsGoodsClassCode = saveRsGoodsClass(virtualThreeClasstreeName, rsClasstree, tenantCode, rsTwoGoodsClassCode,"0",userinfoCode,true);
		        	if (rsGoodsClassCode == null) {
		     	    	logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveRsGoodsClass", "添加虚拟分类和虚拟分类conf表失败！！！level:3,保存三级分类");
		     	    	return null;
		             }
		        	
	        	}else {
	        		// With both upper levels present, an existing level-three class only gains a
	        		// conf link. A missing one is created and linked in one save.
	        		RsGoodsClass rsThreeGoodsClass = queryGoodsClass(virtualThreeClasstreeName,rsTwoGoodsClass.getGoodsClassCode(),tenantCode);
					if (rsThreeGoodsClass != null) {
						if (rsClasstree == null) {
				        	logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveRsGoodsClass.rsClasstree","添加三级前台分类关联后台，查询该实体分类为空entityClasstreeCode:"+entityClasstreeCode);
				        	return null;
				        }
						 
				        // A non-blank message means the link was not plain to add. "已存在" counts as
				        // success, so repeating the same call is idempotent. Any other text aborts
				        // with null.
				        String msg = queryRsClassConf(rsThreeGoodsClass.getGoodsClassCode(), rsClasstree.getClasstreeCode(), rsClasstree.getTenantCode());
				        if (StringUtils.isNotBlank(msg)) {
					        	if ("已存在".equals(msg)) {
					        		return "success";
								}else {
									return null;
								}
				        }else{
				        	// The conf row stores the entity class tree under type
				        	// "classtreeCode", with its name as the conf name and its code as the
				        	// value, owned by the calling user and tenant.
				        	RsGoodsClassconfDomain rsGoodsClassconfDomain = new RsGoodsClassconfDomain();
							rsGoodsClassconfDomain.setGoodsClassCode(rsThreeGoodsClass.getGoodsClassCode());
							rsGoodsClassconfDomain.setGoodsClassconfType("classtreeCode");
							rsGoodsClassconfDomain.setGoodsClassconfName(rsClasstree.getClasstreeName());
							rsGoodsClassconfDomain.setGoodsClassconfValue(rsClasstree.getClasstreeCode());
							rsGoodsClassconfDomain.setMemberCode(userinfoCode);
							rsGoodsClassconfDomain.setTenantCode(tenantCode);
							String rsGoodsClassConfCode = saveRsGoodsClassConf(rsGoodsClassconfDomain);
						    if (StringUtils.isBlank(rsGoodsClassConfCode)) {
					     	   logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveRsGoodsClass", "添加虚拟分类conf表失败！！！level:3");
					     	   return null;
					        }
				        }
					}else {
						String rsGoodsClassCode = saveRsGoodsClass(virtualThreeClasstreeName, rsClasstree, tenantCode, rsTwoGoodsClass.getGoodsClassCode(),"0",userinfoCode,true);
			        	if (rsGoodsClassCode == null) {
			     	    	logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveRsGoodsClass", "添加虚拟分类和虚拟分类conf表失败！！！level:3,保存三级分类");
			     	    	return null;
			             }
					}
	        	}
	        	// Reached after any level-three path that did not return early, whether classes
	        	// were created or only linked.
	        	return "success";
	        }
		}else if (StringUtils.isNotBlank(virtualTwoClasstreeName)) {
			if (StringUtils.isBlank(virtualOneClasstreeName)) {
				logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveRsGoodsClass.rsClasstree", "添加二级分类，对应一级有空值!virtualOneClasstreeName:" + virtualOneClasstreeName);
				return null;
			}
			// This is the two-level branch; level two is the leaf and receives the entity link.
			RsClasstree rsClasstree = queryClasstree(entityClasstreeCode, tenantCode);
			
			if (rsClasstree == null) {
	        	logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveRsGoodsClass.rsClasstree","添加二级前台分类，查询该实体分类为空entityClasstreeCode:"+entityClasstreeCode);
	        	return null;
	        }
			RsGoodsClass rsOneGoodsClass = queryGoodsClass(virtualOneClasstreeName,"-1",tenantCode);
			
			if (rsOneGoodsClass == null) { //一级没有 则全部加上
	        	// Unlike the three-level branch, the new level-one class here is passed the entity
	        	// class tree. It is still saved with "1" and false, as the intermediate level.
	        	String rsOneGoodsClassCode = saveRsGoodsClass(virtualOneClasstreeName, rsClasstree, tenantCode, "-1","1",userinfoCode,false);
	        	if (StringUtils.isBlank(rsOneGoodsClassCode)) {
	     	    	logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveRsGoodsClass", "添加虚拟分类和虚拟分类conf表失败！！！level:2,保存一级分类");
	     	    	return null;
	             }
	        	String rsGoodsClassCode = saveRsGoodsClass(virtualTwoClasstreeName, rsClasstree, tenantCode, rsOneGoodsClassCode,"0",userinfoCode,true);
	        	if (StringUtils.isBlank(rsGoodsClassCode)) {
	     	    	logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveRsGoodsClass", "添加虚拟分类和虚拟分类conf表失败！！！level:2,保存二级分类");
	     	    	return null;
	             }
	        	return "success";
	        }else {
	        	RsGoodsClass rsTwoGoodsClass = queryGoodsClass(virtualTwoClasstreeName,rsOneGoodsClass.getGoodsClassCode(),tenantCode);
	        	if (rsTwoGoodsClass == null) {
	        		String rsGoodsClassCode = saveRsGoodsClass(virtualTwoClasstreeName, rsClasstree, tenantCode, rsOneGoodsClass.getGoodsClassCode(),"0",userinfoCode,true);
		        	if (StringUtils.isBlank(rsGoodsClassCode)) {
		     	    	logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveRsGoodsClass", "添加虚拟分类和虚拟分类conf表失败！！！level:2,保存二级分类");
		     	    	return null;
		             }
	        	}else {
	        		// rsClasstree was already checked for null above, so this guard never fires on
	        		// this path.
	        		if (rsClasstree == null) {
			        	logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveRsGoodsClass.rsClasstree","添加二级前台分类关联后台，查询该实体分类为空entityClasstreeCode:"+entityClasstreeCode);
			        	return null;
			        }
					 
			        String msg = queryRsClassConf(rsTwoGoodsClass.getGoodsClassCode(), rsClasstree.getClasstreeCode(), rsClasstree.getTenantCode());
			        if (StringUtils.isNotBlank(msg)) {
				        	if ("已存在".equals(msg)) {
				        		return "success";
							}else {
								return null;
							}
			        }else{
			        	RsGoodsClassconfDomain rsGoodsClassconfDomain = new RsGoodsClassconfDomain();
						rsGoodsClassconfDomain.setGoodsClassCode(rsTwoGoodsClass.getGoodsClassCode());
						rsGoodsClassconfDomain.setGoodsClassconfType("classtreeCode");
						rsGoodsClassconfDomain.setGoodsClassconfName(rsClasstree.getClasstreeName());
						rsGoodsClassconfDomain.setGoodsClassconfValue(rsClasstree.getClasstreeCode());
						rsGoodsClassconfDomain.setMemberCode(userinfoCode);
						rsGoodsClassconfDomain.setTenantCode(tenantCode);
						String rsGoodsClassConfCode = saveRsGoodsClassConf(rsGoodsClassconfDomain);
					    if (StringUtils.isBlank(rsGoodsClassConfCode)) {
				     	   logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveRsGoodsClass", "添加虚拟分类conf表失败！！！level:2");
				     	   return null;
				        }
			        }
	        	}
	        	return "success";
	        }
		}else if (StringUtils.isNotBlank(virtualOneClasstreeName)){
			// One-level branch: level one itself is the leaf, saved with "0" and true and linked
			// to the entity class tree.
			RsClasstree rsClasstree = queryClasstree(entityClasstreeCode, tenantCode);
			
			if (rsClasstree == null) {
	        	logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveRsGoodsClass.rsClasstree","添加一级前台分类，查询该实体分类为空entityClasstreeCode:"+entityClasstreeCode);
	        	return null;
	        }
			RsGoodsClass rsOneGoodsClass = queryGoodsClass(virtualOneClasstreeName,"-1",tenantCode);
			if (rsOneGoodsClass == null) { //一级没有 则加上
	        	String rsGoodsClassCode = saveRsGoodsClass(virtualOneClasstreeName, rsClasstree, tenantCode,"-1","0",userinfoCode,true);
	        	if (StringUtils.isBlank(rsGoodsClassCode)) {
	     	    	logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveRsGoodsClass", "添加虚拟分类和虚拟分类conf表失败！！！level:1,保存一级分类");
	     	    	return null;
	             }
	        }else {
	        	// An existing level-one class is not duplicated; only the link to the entity class
	        	// is checked and, if absent, added.
	        	String msg = queryRsClassConf(rsOneGoodsClass.getGoodsClassCode(), rsClasstree.getClasstreeCode(), rsClasstree.getTenantCode());
		        if (StringUtils.isNotBlank(msg)) {
			        	if ("已存在".equals(msg)) {
			        		return "success";
						}else {
							return null;
						}
		        }else{
		        	RsGoodsClassconfDomain rsGoodsClassconfDomain = new RsGoodsClassconfDomain();
					rsGoodsClassconfDomain.setGoodsClassCode(rsOneGoodsClass.getGoodsClassCode());
					rsGoodsClassconfDomain.setGoodsClassconfType("classtreeCode");
					rsGoodsClassconfDomain.setGoodsClassconfName(rsClasstree.getClasstreeName());
					rsGoodsClassconfDomain.setGoodsClassconfValue(rsClasstree.getClasstreeCode());
					rsGoodsClassconfDomain.setMemberCode(userinfoCode);
					rsGoodsClassconfDomain.setTenantCode(tenantCode);
					String rsGoodsClassConfCode = saveRsGoodsClassConf(rsGoodsClassconfDomain);
				    if (StringUtils.isBlank(rsGoodsClassConfCode)) {
			     	   logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveRsGoodsClass", "添加虚拟分类conf表失败！！！level:1");
			     	   return null;
			        }
		        }
	        }
	        return "success";
		}
		// Reached only if no virtual name is non-blank, but the level-one check at the top already
		// returns null in that case.
		return "success";
	}
}
