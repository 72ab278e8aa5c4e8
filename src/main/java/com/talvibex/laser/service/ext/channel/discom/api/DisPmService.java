package com.talvibex.laser.service.ext.channel.discom.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.util.Map;

/**
 * 营销
 *
 */
@ApiService(id = "disPmService", name = "营销", description = "")
public interface DisPmService {
    
    /********************************************************************************
     * 
     *            满减活动接口
     *
     *********************************************************************************/
    
    /**
     * 创建满减活动信息
     * @return String
     */
    @ApiMethod(code = "cmc.disPm.saveOpenPlatActivityBasicInfo", name = "创建满减活动信息", paramStr = "map,memberCode,tenantCode", description = "")
    public String saveOpenPlatActivityBasicInfo(Map<String, Object> paramMap,String memberCode, String tenantCode);
    
    
    /**
     * 平台创建满减活动信息
     */
    @ApiMethod(code = "cmc.disPm.saveOpenPlatActivityBasicInfoForPlat", name = "平台创建满减活动信息", paramStr = "map,memberCode,tenantCode", description = "")
    public String saveOpenPlatActivityBasicInfoForPlat(Map<String, Object> paramMap, String memberCode, String tenantCode);
    
    /**
     * 添加参与满减活动的门店
     * @return String
     */
    @ApiMethod(code = "cmc.disPm.saveOpenPlatAcitivityStation", name = "添加参与满减活动的门店", paramStr = "map,memberCode,tenantCode", description = "")
    public String saveOpenPlatAcitivityStation(Map<String, Object> paramMap,String memberCode, String tenantCode);
    
    /**
     * 添加参与满减活动的商品
     * @param paramMap
     * @return String
     */
    @ApiMethod(code = "cmc.disPm.saveOpenPlatAcitivitySku", name = "添加参与满减活动的商品", paramStr = "map,memberCode,tenantCode", description = "")
    public String saveOpenPlatAcitivitySku(Map<String, Object> paramMap,String memberCode, String tenantCode);
    
    /**
     * 删除参与满减活动的门店
     * @param paramMap
     * @return String
     */
    @ApiMethod(code = "cmc.disPm.deleteOpenPlatStation", name = "删除参与满减活动的门店", paramStr = "map,memberCode,tenantCode", description = "")
    public String deleteOpenPlatStation(Map<String, Object> paramMap,String memberCode, String tenantCode);
    
    /**
     * 删除参与满减活动的商品
     * @param paramMap
     * @return
     */
    @ApiMethod(code = "cmc.disPm.deleteOpenPlatSku", name = "删除参与满减活动的商品", paramStr = "map,memberCode,tenantCode", description = "")
    public String deleteOpenPlatSku(Map<String, Object> paramMap,String memberCode, String tenantCode);
    /**
     * 修改满减活动—生效/取消活动
     * @param paramMap
     * @param memberCode
     * @param tenantCode
     * @return
     */
    @ApiMethod(code = "cmc.disPm.updataPassOrCancelActivity", name = "修改满减活动—生效/取消活动", paramStr = "map,memberCode,tenantCode", description = "")
    public String updataPassOrCancelActivity(Map<String,Object> paramMap,String memberCode,String tenantCode);
    /**
     * 满减取消活动
     * @param paramMap
     * @param memberCode
     * @param tenantCode
     */
    @ApiMethod(code = "cmc.disPm.deletePassOrCancelActivity", name = "满减取消活动", paramStr = "map,memberCode,tenantCode", description = "")
    public String deletePassOrCancelActivity(Map<String,Object> paramMap,String memberCode,String tenantCode);
    
    /********************************************************************************
     * 
     *            以下为秒杀营销接口
     *
     *********************************************************************************/
    
    /**
     * 创建第三方秒杀活动基本信息
     * @param map
     * @return String
     */
    @ApiMethod(code = "cmc.disPm.saveSeckillPromotionInfos", name = "创建秒杀活动信息", paramStr = "map,memberCode,tenantCode", description = "")
    public String saveSeckillPromotionInfos(Map<String,Object> map, String memberCode,String tenantCode);
    /**
     * 创建第三方秒杀活动基本信息规则
     * @param map
     * @return
     */
    @ApiMethod(code = "cmc.disPm.saveSeckillPromotionRules", name = "创建秒杀活动信息规则", paramStr = "map,memberCode,tenantCode", description = "")
    public String saveSeckillPromotionRules(Map<String,Object> map, String memberCode,String tenantCode);
    
    /**
     * 添加参与秒杀活动的商品
     * @return String
     */
    @ApiMethod(code = "cmc.disPm.saveSeckillPromotionSku", name = "添加参与秒杀活动的商品", paramStr = "map,memberCode,tenantCode", description = "")
    public String saveSeckillPromotionSku(Map<String,Object > map, String memberCode,String tenantCode);
    
    /**
     * 确认秒杀活动创建
     * @param map
     * @return String
     */
    @ApiMethod(code = "cmc.disPm.updateSeckillPromotion", name = "确认秒杀活动创建", paramStr = "map,memberCode,tenantCode", description = "")
    public String updateSeckillPromotion(Map<String,Object> map, String memberCode,String tenantCode);
    
    /**
     * 修改参与秒杀活动的商品数量
     * @param map
     * @return
     */
    @ApiMethod(code = "cmc.disPm.updateSeckillPromotionSkuNumber", name = "修改参与秒杀活动的商品数量", paramStr = "map,memberCode,tenantCode", description = "")
    public String updateSeckillPromotionSkuNumber(Map<String,Object> map,String memberCode, String tenantCode);
    
    /**
     * 修改秒杀活动的结束时间
     * @param map
     * @return String
     */
    @ApiMethod(code = "cmc.disPm.updateSeckillPromotionTime", name = "修改秒杀活动的结束时间", paramStr = "map,memberCode,tenantCode", description = "")
    public String updateSeckillPromotionTime(Map<String,Object> map,String memberCode, String tenantCode);
    
    /**
     * 删除参与秒杀活动的商品
     * @param paramMap
     * @return
     */
    @ApiMethod(code = "cmc.disPm.deleteSeckillPromotionSku", name = "取消参与秒杀活动的商品", paramStr = "map,memberCode,tenantCode", description = "")
    public String deleteSeckillPromotionSku(Map<String,Object> paramMap, String memberCode,String tenantCode);
    
    /**
     * 删除秒杀
     * @param paramMap
     */
    @ApiMethod(code = "cmc.disPm.deleteSeckillPromotion", name = "取消秒杀活动", paramStr = "map,memberCode,tenantCode", description = "")
    public String deleteSeckillPromotion(Map<String,Object> paramMap, String memberCode,String tenantCode);
    
    /********************************************************************************
     * 
     *                     以下为直降活动接口
     *
     *********************************************************************************/
    
    /**
     * 创建第三方直降活动基本信息
     * @param map
     * @param memberCode
     * @return
     */
    @ApiMethod(code = "cmc.disPm.savePromotePromotionInfos", name = "创建直降活动信息", paramStr = "map,memberCode,tenantCode", description = "")
    public String savePromotePromotionInfos(Map<String,Object> map,String memberCode,String tenantCode);
    
    /**
     * 创建第三方直降活动基本信息规则
     * @param map
     * @param memberCode
     * @param tenantCode
     * @return
     */
    @ApiMethod(code = "cmc.disPm.savePromotePromotionRules", name = "创建直降活动信息规则", paramStr = "map,memberCode,tenantCode", description = "")
    public String savePromotePromotionRules(Map<String,Object> map,String memberCode,String tenantCode);
    
    /**
     * 添加参与直降活动的商品
     * @param map
     * @return
     */
    @ApiMethod(code = "cmc.disPm.savePromotePromotionSku", name = "添加参与直降活动的商品", paramStr = "map,memberCode,tenantCode", description = "")
    public String savePromotePromotionSku(Map<String,Object> map,String memberCode,String tenantCode);

    /**
     * 确认直降活动创建
     * @param map
     */
    @ApiMethod(code = "cmc.disPm.updatePromotePromotion", name = "确认直降活动创建", paramStr = "map,memberCode,tenantCode", description = "")
    public String updatePromotePromotion(Map<String,Object> map,String memberCode,String tenantCode);

    /**
     * 删除参与直降活动的商品
     * @param map
     * @return
     */
    @ApiMethod(code = "cmc.disPm.deletePromotePromotionSku", name = "直降活动商品修改", paramStr = "map,memberCode,tenantCode", description = "")
    public String deletePromotePromotionSku(Map<String,Object> map,String memberCode,String tenantCode);
        

    /**
     * 删除直降活动
     * @param map
     */
    @ApiMethod(code = "cmc.disPm.deletePromotePromotion", name = "删除直降活动", paramStr = "map,memberCode,tenantCode", description = "")
    public String deletePromotePromotion(Map<String,Object> map,String memberCode,String tenantCode);

    /**
     * 更新参与直降活动商品数量
     * @param map
     */
    @ApiMethod(code = "cmc.disPm.updatePromotePromotionSkuNumber", name = "更新参与直降活动商品数量", paramStr = "map,memberCode,tenantCode", description = "")
    public String updatePromotePromotionSkunumber(Map<String,Object> map,String memberCode,String tenantCode);

    /**
     * 改变直降活动的结束时间
     * @param map
     * @return
     */
    @ApiMethod(code = "cmc.disPm.updatePromotePromotionTime", name = "修改直降活动的结束时间", paramStr = "map,memberCode,tenantCode", description = "")
    public String updatePromotePromotionTime(Map<String,Object> map,String memberCode,String tenantCode);
    
    /********************************************************************************
     * 
     *                   买赠活动接口
     *
     *********************************************************************************/
    
    /**
     * 创建买赠活动基本信息
     * @param map
     * @return
     */
    @ApiMethod(code = "cmc.disPm.saveGifPromotionInfos", name = "创建买赠活动信息", paramStr = "map,memberCode,tenantCode", description = "")
    public String saveGifPromotionInfos(Map<String,Object> map,String memberCode,String tenantCode);
    
    /**
     * 添加参与买赠活动的商品
     * @param map
     * @return
     */
    @ApiMethod(code = "cmc.disPm.saveGifcreatePromotionGiftSku", name = "添加参与买赠活动的商品", paramStr = "map,memberCode,tenantCode", description = "")
    public String saveGifcreatePromotionGiftSku(Map<String,Object> map,String memberCode,String tenantCode);
    
    /**
     * 确认创建买赠活动信息/修改买赠活动信息
     * @param paramMap
     * @return
     */
    @ApiMethod(code = "cmc.disPm.updateGifPromotionInfos", name = "确认创建买赠活动信息", paramStr = "map,memberCode,tenantCode", description = "")
    public String updateGifPromotionInfos(Map<String,Object> paramMap,String memberCode,String tenantCode);
    
    /**
     * 删除买赠活动信息
     * @param map
     * @return
     */
    @ApiMethod(code = "cmc.disPm.deleteGifPromotionInfos", name = "删除买赠活动信息", paramStr = "map,memberCode,tenantCode", description = "")
    public String deleteGifPromotionInfos(Map<String,Object> map,String memberCode,String tenantCode);
    
    /**
     * 删除参与买赠活动信息的商品
     * @param map
     * @return
     */
    @ApiMethod(code = "cmc.disPm.deleteGifPromotionSku", name = "删除参与买赠活动信息的商品", paramStr = "map,memberCode,tenantCode", description = "")
    public String deleteGifPromotionSku(Map<String,Object> map,String memberCode,String tenantCode);
    
    /**
     * 删除参与买赠活动信息的商品的赠品
     * @param map
     * @return
     */
    @ApiMethod(code = "cmc.disPm.deleteGifPromotionGiftSku", name = "删除参与买赠活动信息的商品的赠品", paramStr = "map,memberCode,tenantCode", description = "")
    public String deleteGifPromotionGiftSku(Map<String,Object> map,String memberCode,String tenantCode);
    
    /********************************************************************************
     * 
     *                   X元Y件接口
     *
     *********************************************************************************/
    
    /**
     * 创建第三方X元Y件活动基本信息
     * @param map
     * @return
     */
    @ApiMethod(code = "cmc.disPm.savexyPromoteOpenActivityXy", name = "创建X元Y件活动信息", paramStr = "map,memberCode,tenantCode", description = "")
    public String savexyPromoteOpenActivityXy(Map<String,Object> map,String memberCode,String tenantCode);

    /**
     * 新增参与X元Y件活动的门店
     */
    @ApiMethod(code = "cmc.disPm.saveOpAcitivityXyStationNew", name = "新增参与X元Y件活动的门店", paramStr = "map,memberCode,tenantCode", description = "")
    public String saveOpAcitivityXyStationNew(Map<String, Object> paramMap,String memberCode, String tenantCode);
    
    /**
     * 新增参与X元Y件活动的商品
     */
    @ApiMethod(code = "cmc.disPm.saveOpAcitivityXySkuNew", name = "新增参与X元Y件活动的商品", paramStr = "map,memberCode,tenantCode", description = "")
    public String saveOpAcitivityXySkuNew(Map<String, Object> paramMap,String memberCode, String tenantCode);

    /**
     * 删除参与X元Y件的门店
     * @return
     */
    @ApiMethod(code = "cmc.disPm.deleteOpAcitivityXyStationNew", name = "删除参与X元Y件活动的门店", paramStr = "map,memberCode,tenantCode", description = "")
    public String deleteOpAcitivityXyStationNew(Map<String, Object> paramMap,String memberCode, String tenantCode);

    /**
     * 删除参与X元Y件的商品
     * @param map
     * @return
     */
    @ApiMethod(code = "cmc.disPm.deleteOpAcitivityXySkuNew", name = "删除参与X元Y件活动的商品", paramStr = "map,memberCode,tenantCode", description = "")
    public String deleteOpAcitivityXySkuNew(Map<String,Object> map,String memberCode,String tenantCode);
    
    /**
     * 确认X元Y件活动信息
     * @param map
     * @param memberCode
     * @param tenantCode
     */
    @ApiMethod(code = "cmc.disPm.deletexyPromoteOpenActivityXy", name = "确认X元Y件活动信息", paramStr = "map,memberCode,tenantCode", description = "")
    public String deletexyPromoteOpenActivityXy(Map<String,Object> map,String memberCode,String tenantCode);
    
    /**
     * 删除X元Y件活动信息
     * @param map
     * @param memberCode
     * @param tenantCode
     */
    @ApiMethod(code = "cmc.disPm.cancelxyPromoteOpenActivityXy", name = "删除X元Y件活动信息", paramStr = "map,memberCode,tenantCode", description = "")
    public String cancelxyPromoteOpenActivityXy(Map<String,Object> map,String memberCode,String tenantCode);
    

    /********************************************************************************
     * 
     *                   第二件N折活动接口
     *
     *********************************************************************************/

    /**
     * 创建第二件N折活动基本信息
     */
    @ApiMethod(code = "cmc.disPm.saveSecondFoldPromotionInfos", name = "创建第二件N折活动信息", paramStr = "map,memberCode,tenantCode", description = "")
    public String saveSecondFoldPromotionInfos(Map<String,Object> map,String memberCode,String tenantCode);
    
    /**
     * 创建第二件N折活动基本信息规则
     */
    @ApiMethod(code = "cmc.disPm.saveSecondFoldPromotionRules", name = "创建第二件N折活动规则", paramStr = "map,memberCode,tenantCode", description = "")
    public String saveSecondFoldPromotionRules(Map<String,Object> map,String memberCode,String tenantCode);
    
    /**
     * 新增参与第二件N折活动的商品 
     */
    @ApiMethod(code = "cmc.disPm.saveSecondFoldPromotionSku", name = "新增参与第二件N折活动的商品", paramStr = "map,memberCode,tenantCode", description = "")
    public String saveSecondFoldPromotionSku(Map<String,Object> map,String memberCode,String tenantCode);
    
    /**
     * 保存第二件N折活动信息
     * @param map
     */
    @ApiMethod(code = "cmc.disPm.updateSecondFoldPromotionInfos", name = "保存第二件N折活动信息", paramStr = "map,memberCode,tenantCode", description = "")
    public String updateSecondFoldPromotionInfos(Map<String,Object> map,String memberCode,String tenantCode);
    
    /**
     * 删除参与第二件N折活动的商品
     * @param map
     */
    @ApiMethod(code = "cmc.disPm.deleteSecondFoldPromotionSku", name = "删除参与第二件N折活动的商品", paramStr = "map,memberCode,tenantCode", description = "")
    public String deleteSecondFoldPromotionSku(Map<String,Object> map,String memberCode,String tenantCode);
    
    /**
     * 删除第二件N折活动信息
     * @param map
     */
    @ApiMethod(code = "cmc.disPm.deleteSecondFoldPromotionInfos", name = "删除第二件N折活动信息", paramStr = "map,memberCode,tenantCode", description = "")
    public String deleteSecondFoldPromotionInfos(Map<String,Object> map,String memberCode,String tenantCode);
}
