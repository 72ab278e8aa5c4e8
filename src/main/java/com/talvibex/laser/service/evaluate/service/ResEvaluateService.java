package com.talvibex.laser.service.evaluate.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.evaluate.domain.ResEvaluateAddDomain;
import com.talvibex.laser.service.evaluate.domain.ResEvaluateGoodsDomain;
import com.talvibex.laser.service.evaluate.domain.ResEvaluateGoodsReDomain;
import com.talvibex.laser.service.evaluate.domain.ResEvaluateScopeDomain;
import com.talvibex.laser.service.evaluate.domain.ResEvaluateShopDomain;
import com.talvibex.laser.service.evaluate.domain.ResEvaluateShopReDomain;
import com.talvibex.laser.service.evaluate.model.ResChannelsend;
import com.talvibex.laser.service.evaluate.model.ResEvaluateAdd;
import com.talvibex.laser.service.evaluate.model.ResEvaluateScope;
import com.talvibex.laser.service.evaluate.model.ResEvaluateShop;

import java.util.List;
import java.util.Map;

/**
 * The id resEvaluateService names the whole interface as one service, and extending BaseService
 * means an implementation must also meet whatever BaseService declares. Every paramStr in this
 * interface matches its method's parameter names exactly and in order; for example,
 * updateEvaluateShopState has parameters evaluateShopId, dataState and oldDataState, and its
 * paramStr is "evaluateShopId,dataState,oldDataState". Renaming, adding or reordering a parameter
 * without editing paramStr breaks that match. Several methods also share the same name and
 * description text, such as 评价服务新增 on every save and send, so those texts do not tell operations
 * apart.
 */
@ApiService(id = "resEvaluateService", name = "评价服务", description = "评价服务服务")
public interface ResEvaluateService extends BaseService {

    /**
     * 评价服务 店铺新增服务
     * @param resEvaluateShopDomain
     * @return String
     * @throws ApiException
     */

    @ApiMethod(code = "res.evaluate.saveEvaluateShop", name = "评价服务新增", paramStr = "resEvaluateShopDomain", description = "评价服务新增")
    public String saveEvaluateShop(ResEvaluateShopDomain resEvaluateShopDomain) throws ApiException;

    /**
     * sendEvaluateShop takes the same ResEvaluateShopDomain, returns a String and declares
     * ApiException just like saveEvaluateShop above, and its paramStr, name and description are
     * copied from that method too. The code res.evaluate.sendEvaluateShop is the only annotation
     * value that differs, so it is the one thing that identifies this operation rather than the
     * plain save. Any change to either code string must keep the two distinct.
     */
    @ApiMethod(code = "res.evaluate.sendEvaluateShop", name = "评价服务新增", paramStr = "resEvaluateShopDomain", description = "评价服务新增")
    public String sendEvaluateShop(ResEvaluateShopDomain resEvaluateShopDomain) throws ApiException;
    /**
     * sendSaveEvaluateShop accepts the same shop domain object as the save and send methods but
     * returns a List of ResChannelsend rather than one String, so callers receive a collection;
     * the signature allows that list to be empty or to hold several entries. Its name and
     * description, 门店评价新增, differ from the shared text on the other two shop-add methods. Its
     * goods-side counterpart is sendSaveEvaluateGoods, which has the same shape and return type.
     */
    @ApiMethod(code = "res.evaluate.sendSaveEvaluateShop", name = "门店评价新增", paramStr = "resEvaluateShopDomain", description = "门店评价新增")
    public List<ResChannelsend> sendSaveEvaluateShop(ResEvaluateShopDomain resEvaluateShopDomain) throws ApiException;

    /**
     * 评价服务 店铺状态更新服务
     * @param evaluateShopId,dataState,oldDataState
     * @throws ApiException
     */

    @ApiMethod(code = "res.evaluate.updateEvaluateShopState", name = "评价服务状态更新", paramStr = "evaluateShopId,dataState,oldDataState", description = "评价服务状态更新")
    public void updateEvaluateShopState(Integer evaluateShopId, Integer dataState, Integer oldDataState)throws ApiException;

    /**
     *  评价服务 店铺修改服务
     * @param resEvaluateShopDomain
     * @throws ApiException
     */

    @ApiMethod(code = "res.evaluate.updateEvaluateShop", name = "评价服务修改", paramStr = "resEvaluateShopDomain", description = "评价服务修改")
    public void updateEvaluateShop(ResEvaluateShopDomain resEvaluateShopDomain) throws ApiException;

    /**
     * 评价服务 店铺获取服务
     * @param evaluateShopId
     * @return ResEvaluateShopReDomain
     */

    @ApiMethod(code = "res.evaluate.getEvaluateShop", name = "根据ID获取评价服务", paramStr = "evaluateShopId", description = "根据ID获取评价服务")
    public ResEvaluateShopReDomain getEvaluateShop(Integer evaluateShopId);

    /**
     * 评价服务 店铺删除服务
     * @param evaluateShopId
     * @throws ApiException
     */

    @ApiMethod(code = "res.evaluate.deleteEvaluateShop", name = "根据ID删除评价服务", paramStr = "evaluateShopId", description = "根据ID删除评价服务")
    public void deleteEvaluateShop(Integer evaluateShopId) throws ApiException;

    /**
     * 评价服务 店铺分页查询服务
     * @param map
     * @return QueryResult<ResEvaluateShop>
     */

    @ApiMethod(code = "res.evaluate.queryEvaluateShopPage", name = "评价服务分页查询", paramStr = "map", description = "评价服务分页查询")
    public QueryResult<ResEvaluateShop> queryEvaluateShopPage(Map<String, Object> map);

    /**
     * 评价服务 店铺根据code获取服务
     * @param map
     * @return ResEvaluateShopReDomain
     */

    @ApiMethod(code = "res.evaluate.getEvaluateShopByCode", name = "根据code获取评价服务", paramStr = "map", description = "根据code获取评价服务")
    public ResEvaluateShopReDomain getEvaluateShopByCode(Map<String, Object> map);

    /**
     * 评价服务 店铺根据code删除服务
     * @param map
     */

    @ApiMethod(code = "res.evaluate.deleteEvaluateShopByCode", name = "根据code删除评价服务", paramStr = "map", description = "根据code删除评价服务")
    public void deleteEvaluateShopByCode(Map<String, Object> map);
    
    /**
     *  根据订单查找店铺评论
     * @param contractBillcode
     */
    @ApiMethod(code = "res.evaluate.getEvaluateShopByOrderCode", name = "根据订单查找店铺评论", paramStr = "contractBillcode", description = "根据订单查找店铺评论")
    public ResEvaluateShopReDomain getEvaluateShopByOrderCode(String contractBillcode);
    
    /**
     *  更新店铺评价是否显示
     * @param evaluateShopId,show
     */
    @ApiMethod(code = "res.evaluate.updateShopShow", name = "更新店铺评价是否显示", paramStr = "evaluateShopId,show", description = "更新店铺评价是否显示")
    public void updateShopShow(Integer evaluateShopId, Boolean show);

    
    /**
     *  判断能否评论
     * @param orderCode,sgCode,type shop/goods
     */
    @ApiMethod(code = "res.evaluate.checkCanEvaluate", name = "判断能否评论", paramStr = "orderCode,sgCode,type", description = "判断能否评论,type(shop/goods)")
    public String checkCanEvaluate(String orderCode, String sgCode, String type);
    
    /**
     * 评价服务 商品新增服务
     * @param resEvaluateGoodsDomain
     * @return String
     * @throws ApiException
     */

    @ApiMethod(code = "res.evaluate.saveEvaluateGoods", name = "评价服务新增", paramStr = "resEvaluateGoodsDomain", description = "评价服务新增")
    public String saveEvaluateGoods(ResEvaluateGoodsDomain resEvaluateGoodsDomain) throws ApiException;

    /**
     * sendEvaluateGoods is the goods counterpart of sendEvaluateShop. It copies the paramStr, name
     * and description of saveEvaluateGoods, and only its code, res.evaluate.sendEvaluateGoods,
     * marks it as a separate operation. Like saveEvaluateGoods, it takes a ResEvaluateGoodsDomain,
     * returns a String and declares ApiException.
     */
    @ApiMethod(code = "res.evaluate.sendEvaluateGoods", name = "评价服务新增", paramStr = "resEvaluateGoodsDomain", description = "评价服务新增")
    public String sendEvaluateGoods(ResEvaluateGoodsDomain resEvaluateGoodsDomain) throws ApiException;
    
    /**
     * sendEvaluateGoodsDefault shares its parameter, return type, paramStr and name with
     * saveEvaluateGoods and sendEvaluateGoods. Its description, 订单商品默认评价, is the only text beyond
     * the code that sets it apart, and the shop side has no method matching it. The method below
     * it, sendSaveEvaluateGoods, mirrors sendSaveEvaluateShop by returning a List of
     * ResChannelsend, so the goods group has four add-style methods against three for shops.
     */
    @ApiMethod(code = "res.evaluate.sendEvaluateGoodsDefault", name = "评价服务新增", paramStr = "resEvaluateGoodsDomain", description = "订单商品默认评价")
    public String sendEvaluateGoodsDefault(ResEvaluateGoodsDomain resEvaluateGoodsDomain) throws ApiException;
    /**
     * 商品评价新增
     * @param resEvaluateGoodsDomain
     * @throws ApiException
     */
    @ApiMethod(code = "res.evaluate.sendSaveEvaluateGoods", name = "商品评价新增", paramStr = "resEvaluateGoodsDomain", description = "商品评价新增")
    public List<ResChannelsend> sendSaveEvaluateGoods(ResEvaluateGoodsDomain resEvaluateGoodsDomain) throws ApiException;

    /**
     * 评价服务 商品状态更新服务
     * @param evaluateGoodsId,dataState,oldDataState
     * @throws ApiException
     */

    @ApiMethod(code = "res.evaluate.updateEvaluateGoodsState", name = "评价服务状态更新", paramStr = "evaluateGoodsId,dataState,oldDataState", description = "评价服务状态更新")
    public void updateEvaluateGoodsState(Integer evaluateGoodsId, Integer dataState, Integer oldDataState)throws ApiException;

    /**
     *  评价服务 商品修改服务
     * @param resEvaluateGoodsDomain
     * @throws ApiException
     */

    @ApiMethod(code = "res.evaluate.updateEvaluateGoods", name = "评价服务修改", paramStr = "resEvaluateGoodsDomain", description = "评价服务修改")
    public void updateEvaluateGoods(ResEvaluateGoodsDomain resEvaluateGoodsDomain) throws ApiException;

    /**
     * 评价服务 商品获取服务
     * @param evaluateGoodsId
     * @return ResEvaluateGoodsReDomain
     */

    @ApiMethod(code = "res.evaluate.getEvaluateGoods", name = "根据ID获取评价服务", paramStr = "evaluateGoodsId", description = "根据ID获取评价服务")
    public ResEvaluateGoodsReDomain getEvaluateGoods(Integer evaluateGoodsId);

    /**
     * 评价服务 商品删除服务
     * @param evaluateGoodsId
     * @throws ApiException
     */

    @ApiMethod(code = "res.evaluate.deleteEvaluateGoods", name = "根据ID删除评价服务", paramStr = "evaluateGoodsId", description = "根据ID删除评价服务")
    public void deleteEvaluateGoods(Integer evaluateGoodsId) throws ApiException;

    /**
     * 评价服务 商品分页查询
     * @param map
     * @return QueryResult<ResEvaluateGoodsReDomain>
     */

    @ApiMethod(code = "res.evaluate.queryEvaluateGoodsPage", name = "评价服务分页查询", paramStr = "map", description = "评价服务分页查询")
    public QueryResult<ResEvaluateGoodsReDomain> queryEvaluateGoodsPage(Map<String, Object> map);

    /**
     * 评价服务 商品根据code获取服务
     * @param map
     * @return ResEvaluateGoodsReDomain
     */

    @ApiMethod(code = "res.evaluate.getEvaluateGoodsByCode", name = "根据code获取评价服务", paramStr = "map", description = "根据code获取评价服务")
    public ResEvaluateGoodsReDomain getEvaluateGoodsByCode(Map<String, Object> map);

    /**
     * 评价服务 商品根据code删除服务
     * @param map
     */

    @ApiMethod(code = "res.evaluate.deleteEvaluateGoodsByCode", name = "根据code删除评价服务", paramStr = "map", description = "根据code删除评价服务")
    public void deleteEvaluateGoodsByCode(Map<String, Object> map);

    /**
     * 是否显示评论
     * @param evaluateGoodsId,show
     */
    @ApiMethod(code = "res.evaluate.updateGoodsShow", name = "是否显示评论", paramStr = "evaluateGoodsId,show", description = "是否显示评论")
    public void updateGoodsShow(Integer evaluateGoodsId, Boolean show) ;

    
    /**
     * 评价服务 新增服务
     * @param resEvaluateAddDomain
     * @return String
     * @throws ApiException
     */

    @ApiMethod(code = "res.evaluate.saveEvaluateAdd", name = "评价服务新增", paramStr = "resEvaluateAddDomain", description = "评价服务新增")
    public String saveEvaluateAdd(ResEvaluateAddDomain resEvaluateAddDomain) throws ApiException;

    /**
     * 评价服务 状态更新服务
     * @param evaluateAddId,dataState,oldDataState
     * @throws ApiException
     */

    @ApiMethod(code = "res.evaluate.updateEvaluateAddState", name = "评价服务状态更新", paramStr = "evaluateAddId,dataState,oldDataState", description = "评价服务状态更新")
    public void updateEvaluateAddState(Integer evaluateAddId, Integer dataState, Integer oldDataState)throws ApiException;

    /**
     *  评价服务 修改服务
     * @param resEvaluateAddDomain
     * @throws ApiException
     */

    @ApiMethod(code = "res.evaluate.updateEvaluateAdd", name = "评价服务修改", paramStr = "resEvaluateAddDomain", description = "评价服务修改")
    public void updateEvaluateAdd(ResEvaluateAddDomain resEvaluateAddDomain) throws ApiException;

    /**
     * 评价服务 获取服务
     * @param evaluateAddId
     * @return ResEvaluateAdd
     */

    @ApiMethod(code = "res.evaluate.getEvaluateAdd", name = "根据ID获取评价服务", paramStr = "evaluateAddId", description = "根据ID获取评价服务")
    public ResEvaluateAdd getEvaluateAdd(Integer evaluateAddId);

    /**
     * 评价服务 删除服务
     * @param evaluateAddId
     * @throws ApiException
     */

    @ApiMethod(code = "res.evaluate.deleteEvaluateAdd", name = "根据ID删除评价服务", paramStr = "evaluateAddId", description = "根据ID删除评价服务")
    public void deleteEvaluateAdd(Integer evaluateAddId) throws ApiException;

    /**
     * 评价服务 分页查询
     * @param map
     * @return QueryResult<ResEvaluateAdd>
     */

    @ApiMethod(code = "res.evaluate.queryEvaluateAddPage", name = "评价服务分页查询", paramStr = "map", description = "评价服务分页查询")
    public QueryResult<ResEvaluateAdd> queryEvaluateAddPage(Map<String, Object> map);

    /**
     * 评价服务 根据code获取服务
     * @param map
     * @return ResEvaluateAdd
     */

    @ApiMethod(code = "res.evaluate.getEvaluateAddByCode", name = "根据code获取评价服务", paramStr = "map", description = "根据code获取评价服务")
    public ResEvaluateAdd getEvaluateAddByCode(Map<String, Object> map);

    /**
     * 评价服务 根据code删除服务
     * @param map
     */

    @ApiMethod(code = "res.evaluate.deleteEvaluateAddByCode", name = "根据code删除评价服务", paramStr = "map", description = "根据code删除评价服务")
    public void deleteEvaluateAddByCode(Map<String, Object> map);

    /**
     * 评价服务 新增服务
     * @param resEvaluateScopeDomain
     * @return String
     * @throws ApiException
     */

    @ApiMethod(code = "res.evaluate.saveEvaluateScope", name = "评价服务新增", paramStr = "resEvaluateScopeDomain", description = "评价服务新增")
    public String saveEvaluateScope(ResEvaluateScopeDomain resEvaluateScopeDomain) throws ApiException;

    /**
     * 评价服务 状态更新服务
     * @param evaluateScopeId,dataState,oldDataState
     * @throws ApiException
     */

    @ApiMethod(code = "res.evaluate.updateEvaluateScopeState", name = "评价服务状态更新", paramStr = "evaluateScopeId,dataState,oldDataState", description = "评价服务状态更新")
    public void updateEvaluateScopeState(Integer evaluateScopeId, Integer dataState, Integer oldDataState)throws ApiException;

    /**
     *  评价服务 修改服务
     * @param resEvaluateScopeDomain
     * @throws ApiException
     */

    @ApiMethod(code = "res.evaluate.updateEvaluateScope", name = "评价服务修改", paramStr = "resEvaluateScopeDomain", description = "评价服务修改")
    public void updateEvaluateScope(ResEvaluateScopeDomain resEvaluateScopeDomain) throws ApiException;

    /**
     * 评价服务 获取服务
     * @param evaluateScopeId
     * @return ResEvaluateScope
     */

    @ApiMethod(code = "res.evaluate.getEvaluateScope", name = "根据ID获取评价服务", paramStr = "evaluateScopeId", description = "根据ID获取评价服务")
    public ResEvaluateScope getEvaluateScope(Integer evaluateScopeId);

    /**
     * 评价服务 删除服务
     * @param evaluateScopeId
     * @throws ApiException
     */

    @ApiMethod(code = "res.evaluate.deleteEvaluateScope", name = "根据ID删除评价服务", paramStr = "evaluateScopeId", description = "根据ID删除评价服务")
    public void deleteEvaluateScope(Integer evaluateScopeId) throws ApiException;

    /**
     * 评价服务 分页查询
     * @param map
     * @return QueryResult<ResEvaluateScope>
     */

    @ApiMethod(code = "res.evaluate.queryEvaluateScopePage", name = "评价服务分页查询", paramStr = "map", description = "评价服务分页查询")
    public QueryResult<ResEvaluateScope> queryEvaluateScopePage(Map<String, Object> map);

    /**
     * 评价服务 根据code获取服务
     * @param map
     * @return ResEvaluateScope
     */

    @ApiMethod(code = "res.evaluate.getEvaluateScopeByCode", name = "根据code获取评价服务", paramStr = "map", description = "根据code获取评价服务")
    public ResEvaluateScope getEvaluateScopeByCode(Map<String, Object> map);

    /**
     * 评价服务 根据code删除服务
     * @param map
     */

    @ApiMethod(code = "res.evaluate.deleteEvaluateScopeByCode", name = "根据code删除评价服务", paramStr = "map", description = "根据code删除评价服务")
    public void deleteEvaluateScopeByCode(Map<String, Object> map);

}
