/*
 * Declares the service contract registered as rsGoodsOtherService for two record kinds: goods
 * files, saved from RsGoodsFileDomain and read as RsGoodsFile, and goods relations, saved from
 * RsGoodsRelDomain and read as RsGoodsRel. Each kind offers a save that returns a String, a state
 * update taking the new and old state, an update, get and delete by integer id, a paged query
 * returning QueryResult, and lookup and delete by code through a map. Batch saves and updates take
 * lists of domains, while deletes by goods code or SKU code take maps. Most ApiMethod codes use
 * the rs.goodsOther prefix, but the list form of updateGoodsFile and saveGoodsFiles use
 * rs.resourceGoods. updateGoodsFile is overloaded for a single domain and for a list, and each
 * form has its own code.
 */
package com.talvibex.laser.service.resources.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsGoodsFileDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsRelDomain;
import com.talvibex.laser.service.resources.model.RsGoodsFile;
import com.talvibex.laser.service.resources.model.RsGoodsRel;

import java.util.List;
import java.util.Map;

/**
 * 商品 其它业务接口
 * 
 */
@ApiService(id = "rsGoodsOtherService", name = "商品其它信息", description = "商品其它信息服务")
public interface RsGoodsOtherService extends BaseService {

	/**
	 * 商品其它信息新增
	 * 
	 * @param rsGoodsFileDomain
	 * @return String
	 */
	@ApiMethod(code = "rs.goodsOther.saveGoodsFile", name = "商品其它信息新增", paramStr = "rsGoodsFileDomain", description = "商品其它信息新增")
	public String saveGoodsFile(RsGoodsFileDomain rsGoodsFileDomain) throws ApiException;

    /**
     * 商品其它信息状态更新
     * 
     * @param goodsFileId
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "rs.goodsOther.updateGoodsFileState", name = "商品其它信息状态更新", paramStr = "goodsFileId,dataState,oldDataState", description = "商品其它信息状态更新")
    public void updateGoodsFileState(Integer goodsFileId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 * 商品其它信息修改
	 * 
	 * @param rsGoodsFileDomain
	 */
	@ApiMethod(code = "rs.goodsOther.updateGoodsFile", name = "商品其它信息修改", paramStr = "rsGoodsFileDomain", description = "商品其它信息修改")
	public void updateGoodsFile(RsGoodsFileDomain rsGoodsFileDomain) throws ApiException;

	/**
	 * 根据ID获取商品其它信息
	 * 
	 * @param goodsFileId
	 */
	@ApiMethod(code = "rs.goodsOther.getGoodsFile", name = "根据ID获取商品其它信息", paramStr = "goodsFileId", description = "根据ID获取商品其它信息")
	public RsGoodsFile getGoodsFile(Integer goodsFileId);

	/**
	 * 根据ID删除商品其它信息
	 * 
	 * @param goodsFileId
	 */
	@ApiMethod(code = "rs.goodsOther.deleteGoodsFile", name = "根据ID删除商品其它信息", paramStr = "goodsFileId", description = "根据ID删除商品其它信息")
	public void deleteGoodsFile(Integer goodsFileId) throws ApiException;

	/**
	 * 商品其它信息分页查询
	 * 
	 * @param map
	 * @return QueryResult<RsGoodsFile>
	 */
	@ApiMethod(code = "rs.goodsOther.queryGoodsFilePage", name = "商品其它信息分页查询", paramStr = "map", description = "商品其它信息分页查询")
	public QueryResult<RsGoodsFile> queryGoodsFilePage(Map<String, Object> map);

	/**
	 * 根据code获取商品其它信息
	 * 
	 * @param map
	 * @return RsGoodsFile
	 */
	@ApiMethod(code = "rs.goodsOther.getGoodsFileByCode", name = "根据code获取商品其它信息", paramStr = "map", description = "根据code获取商品其它信息")
	public RsGoodsFile getGoodsFileByCode(Map<String, Object> map);

	/**
	 * 根据code删除商品其它信息
	 * 
	 * @param map
	 */
	@ApiMethod(code = "rs.goodsOther.delGoodsFileByCode", name = "根据code删除商品其它信息", paramStr = "map", description = "根据code删除商品其它信息")
	public void delGoodsFileByCode(Map<String, Object> map);

    /**
     * 商品其它信息新增
     * 
     * @param rsGoodsRelDomain
     * @return String
     */
    @ApiMethod(code = "rs.goodsOther.saveGoodsRel", name = "商品其它信息新增", paramStr = "rsGoodsRelDomain", description = "商品其它信息新增")
    public String saveGoodsRel(RsGoodsRelDomain rsGoodsRelDomain) throws ApiException;

    /**
     * 商品其它信息批量新增
     * 
     * @param rsGoodsRelDomainList
     */
    @ApiMethod(code = "rs.goodsOther.saveGoodsRelList", name = "商品其它信息批量新增", paramStr = "rsGoodsRelDomainList", description = "商品其它信息批量新增")
    public void saveGoodsRelList(List<RsGoodsRelDomain> rsGoodsRelDomainList);

    /**
     * 商品其它信息状态更新
     * 
     * @param goodsRelId
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "rs.goodsOther.updateGoodsRelState", name = "商品其它信息状态更新", paramStr = "goodsRelId,dataState,oldDataState", description = "商品其它信息状态更新")
    public void updateGoodsRelState(Integer goodsRelId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 商品其它信息修改
     * 
     * @param rsGoodsRelDomain
     */
    @ApiMethod(code = "rs.goodsOther.updateGoodsRel", name = "商品其它信息修改", paramStr = "rsGoodsRelDomain", description = "商品其它信息修改")
    public void updateGoodsRel(RsGoodsRelDomain rsGoodsRelDomain) throws ApiException;

    /**
     * 根据ID获取商品其它信息
     * 
     * @param goodsRelId
     */
    @ApiMethod(code = "rs.goodsOther.getGoodsRel", name = "根据ID获取商品其它信息", paramStr = "goodsRelId", description = "根据ID获取商品其它信息")
    public RsGoodsRel getGoodsRel(Integer goodsRelId);

    /**
     * 根据ID删除商品其它信息
     * 
     * @param goodsRelId
     */
    @ApiMethod(code = "rs.goodsOther.deleteGoodsRel", name = "根据ID删除商品其它信息", paramStr = "goodsRelId", description = "根据ID删除商品其它信息")
    public void deleteGoodsRel(Integer goodsRelId) throws ApiException;

    /**
     * 商品其它信息分页查询
     * 
     * @param map
     * @return QueryResult<RsGoodsRel>
     */
    @ApiMethod(code = "rs.goodsOther.queryGoodsRelPage", name = "商品其它信息分页查询", paramStr = "map", description = "商品其它信息分页查询")
    public QueryResult<RsGoodsRel> queryGoodsRelPage(Map<String, Object> map);

    /**
     * 根据code获取商品其它信息
     * 
     * @param map
     * @return RsGoodsRel
     */
    @ApiMethod(code = "rs.goodsOther.getGoodsRelByCode", name = "根据code获取商品其它信息", paramStr = "map", description = "根据code获取商品其它信息")
    public RsGoodsRel getGoodsRelByCode(Map<String, Object> map);

    /**
     * 根据code删除商品其它信息
     * 
     * @param map
     */
    @ApiMethod(code = "rs.goodsOther.delGoodsRelByCode", name = "根据code删除商品其它信息", paramStr = "map", description = "根据code删除商品其它信息")
    public void delGoodsRelByCode(Map<String, Object> map);

    /**
     * 商品其它信息批量新增
     * 
     * @param rsGoodsFileDomainList
     */
    @ApiMethod(code = "rs.goodsOther.saveGoodsFileList", name = "商品其它信息批量新增", paramStr = "rsGoodsFileDomainList", description = "商品其它信息批量新增")
    public void saveGoodsFileList(List<RsGoodsFileDomain> rsGoodsFileDomainList) throws ApiException;
    
    /**
     * 根据商品code删除商品文件信息
     * 
     * @param map
     */
    @ApiMethod(code = "rs.goodsOther.delGoodsFileByGoodsCode", name = "根据商品code删除商品文件信息", paramStr = "map", description = "根据商品code删除商品文件信息")
    public void delGoodsFileByGoodsCode(Map<String, Object> map);
    
    /**
     * 根据商品code删除商品关联信息
     * 
     * @param map
     */
    @ApiMethod(code = "rs.goodsOther.delGoodsRelByGoodsCode", name = "根据商品code删除商品关联信息", paramStr = "map", description = "根据商品code删除商品关联信息")
    public void delGoodsRelByGoodsCode(Map<String, Object> map);
    
    /**
     * 根据SkuCode删除商品文件信息
     * 
     * @param map
     */
    @ApiMethod(code = "rs.goodsOther.delGoodsFileBySkuCode", name = "根据SkuCode删除商品文件信息", paramStr = "map", description = "根据SkuCode删除商品文件信息")
    public void delGoodsFileBySkuCode(Map<String, Object> map);
    
    /**
     * 文件批量修改
     * 
     * @param rsGoodsFileDomainList
     */
    @ApiMethod(code = "rs.resourceGoods.updateGoodsFile", name = "文件批量修改", paramStr = "rsGoodsFileDomainList", description = "")
    public void updateGoodsFile(List<RsGoodsFileDomain> rsGoodsFileDomainList) throws ApiException;
    
    /**
     * Takes the same element type as saveGoodsFileList but is registered under its own code,
     * rs.resourceGoods.saveGoodsFiles, with the parameter named goodsList in paramStr. Both
     * methods declare ApiException, unlike saveAllGoodsRelList below.
     */
    @ApiMethod(code = "rs.resourceGoods.saveGoodsFiles", name = "商品批量添加文件", paramStr = "goodsList", description = "")
    public void saveGoodsFiles(List<RsGoodsFileDomain> goodsList) throws ApiException;
    
    /**
     * 商品其它信息批量先删除在新增
     * 
     * @param rsGoodsRelDomainList
     */
    @ApiMethod(code = "rs.goodsOther.saveAllGoodsRelList", name = "商品其它信息批量先删除在新增", paramStr = "rsGoodsRelDomainList", description = "商品其它信息批量新增")
    public void saveAllGoodsRelList(List<RsGoodsRelDomain> rsGoodsRelDomainList);

}
