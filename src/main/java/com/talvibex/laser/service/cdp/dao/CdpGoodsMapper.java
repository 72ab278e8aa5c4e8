package com.talvibex.laser.service.cdp.dao;

import com.talvibex.laser.service.cdp.model.CdpGoods;
import com.talvibex.laser.service.cdp.model.EvaluateCommentDomian;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * This mapper covers goods and evaluation comments and likes. count returns Long, unlike the int
 * counts in other mappers.
 */
public interface CdpGoodsMapper extends BaseSupportDao{
    /**
     * 查询商品信息
     * @param params
     * @return
     */
    List<CdpGoods> query(Map<String, Object> params);

    /**
     * 查询商品数量
     * @param params
     * @return
     */
    Long count(Map<String, Object> params);

    /**
     * 根据classifyCode获取上一等级的class_name
     * @param classifyCode
     * type=1 一级 2(上一级) 3 顶级 4 直接获取
     * @return
     */
    String getClassifyName(@Param("code") String classifyCode, @Param("type") int type);

    /**
     * 保存商品评论
     * @param param
     * @return
     */
    void saveGoodsEvaluateComment(Map<String, Object> param);

    /**
     * 查询用户评论点赞信息
     * @param param
     * @return
     */
    String queryUserEvaluateLike(Map<String, Object> param);

    /**
     * 查询用户供应商评论点赞信息
     * @param param
     * @return
     */
    String queryUserTwoEvaluateLike(Map<String, Object> param);

    /**
     * 保存商品评论点赞信息
     * @param param
     * @return
     */
    void saveUserEvaluateLike(Map<String, Object> param);

    /**
     * 修改商品评论点赞信息
     * @param param
     * @return
     */
    void updateUserEvaluateLike(Map<String, Object> param);

    /**
     * 修改供应商商品评论点赞信息
     * @param param
     * @return
     */
    void updateTwoUserEvaluateLike(Map<String, Object> param);


    /**
     * 查询点赞信息
     * @param param
     * @return
     */
    int qureyUserEvaluateLike(Map<String, Object> param);

    /**
     * 查询用户是否第一次评论
     * @param param
     * @return
     */
    int qureyUserEvaluateComment(Map<String, Object> param);

    /**
     * 查询用户评论id
     * @param param
     * @return
     */
    List<String> qureyUserEvaluateId(Map<String, Object> param);

    /**
     * 判断用户有没有点赞
     * @param param
     * @return
     */
    int qureyThreeEvaluateLike(Map<String, Object> param);

    /**
     * 查询商品所有信息
     * @param param
     * @return
     */
    List<EvaluateCommentDomian> queryEvaluateComment(Map<String, Object> param);

    /**
     * 查询商品所有信息
     * @param param
     * @return
     */
    List<EvaluateCommentDomian> queryEvaluateCommentPuls(Map<String, Object> param);

    /**
     * 查询评论总数
     * @param param
     * @return
     */
    int queryEvaluateCommentNum(Map<String, Object> param);

    /**
     * 查询个人信息
     * @param userCode
     * @return
     */
    String qureyUserUrl(Map<String, Object> userCode);

    /**
     * 查询商品竞拍三级分类
     * @param prdctCode
     * @return
     */
    String queryEvaluateUrl(String prdctCode);

    /**
     * 查询是否已经超过领取时间
     * @param param
     * @return
     */
    String queryEvaluateDataTime(Map<String,Object> param);
}
