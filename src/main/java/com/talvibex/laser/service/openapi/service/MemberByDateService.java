/*
 * Declares four member operations, each published under its own openapi.member code and each
 * receiving the whole request as one string that paramStr binds to resStream. One queries cards
 * opened over a period, two read labels as ChannelLabelDTO lists, and one adds or removes a single
 * label, answering with a String.
 */
package com.talvibex.laser.service.openapi.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.openapi.dto.label.ChannelLabelDTO;

import java.util.List;

/**
 * 按日期发卡情况
 */
@ApiService(id = "memberByDateService",name="开卡期间",description="开卡期间")
public interface MemberByDateService {

    /**
     * Declared to return Object, so callers get no compile-time type and must cast to whatever the
     * implementation builds.
     */
    @ApiMethod(code="openapi.member.cdpQueryMemberCreateInfoByDate",name="开卡时间段内会员开卡查询",paramStr="resStream",description="指定时间段内，会员的开卡信息，仅返回卡号等基本信息")
    Object cdpQueryMemberCreateInfoByDate(String resStream);

    /**
     * 标签列表查询
     * @param resStream
     * @return
     */
    @ApiMethod(code="openapi.member.cdpGetTagsByBuit" ,name="标签列表查询",paramStr = "resStream",description = "按照品牌，查询对应的标签信息")
    List<ChannelLabelDTO> cdpGetTagsByBuit(String resStream);

    /**
     * 会员标签信息查询
     * @param resStream
     * @return
     */
    @ApiMethod(code = "openapi.member.cdpGetTagsByMember",name="会员标签信息查询",paramStr = "resStream",description = "查询指定会员在某一品牌上的标签信息")
    List<ChannelLabelDTO> cdpGetTagsByMember(String resStream);

    /**
     * 会员添加/删除标签
     * @param resStream
     * @return
     */
    @ApiMethod(code = "openapi.member.cdpSetMemberTags",name="会员添加/删除标签",paramStr = "resStream",description = "某一品牌上对指定会员打标签或者删除标签（单个标签操作)")
    String cdpSetMemberTags(String resStream);
}
