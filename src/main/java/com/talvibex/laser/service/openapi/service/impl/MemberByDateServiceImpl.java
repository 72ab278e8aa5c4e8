/*
 * Answers member and tag requests that arrive as JSON strings, which fastjson parses into a raw
 * Map read by key. A brand abbreviation under "bunit" is turned by getByEnglish into a name
 * wrapped in % signs. memberByDateMapper.queryChannel uses that name to find a channel, and the
 * channel's code then narrows the member or tag query. Members are found by mobile and member code
 * through labelMapper.queryUserInfoByParam. A required row that is not found ends the call with a
 * RuntimeException. cdpSetMemberTags either deletes a member-tag link or builds a LabelDomain from
 * the request and the looked-up rows and saves it.
 */
package com.talvibex.laser.service.openapi.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.openapi.dao.MemberByDateMapper;
import com.talvibex.laser.service.openapi.dao.label.LabelMapper;
import com.talvibex.laser.service.openapi.domain.lable.LabelDomain;
import com.talvibex.laser.service.openapi.dto.label.ChannelLabelDTO;
import com.talvibex.laser.service.openapi.dto.label.LabelDTO;
import com.talvibex.laser.service.openapi.dto.label.LabelTypeDTO;
import com.talvibex.laser.service.openapi.dto.label.UserinfoDTO;
import com.talvibex.laser.service.openapi.dto.period.ChannelDTO;
import com.talvibex.laser.service.openapi.dto.period.MemberPeriodDTO;
import com.talvibex.laser.service.openapi.service.MemberByDateService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 时间范围内开卡的会员
 *
 */
public class MemberByDateServiceImpl  extends BaseServiceImpl implements MemberByDateService {

    /**
     * Serves the channel lookups and the member queries by date range.
     */
    @Autowired
    private MemberByDateMapper memberByDateMapper;

    /**
     * Serves member, tag-type and tag reads, and the writes of member-tag links.
     */
    @Autowired
    private LabelMapper labelMapper;
    /**
     * 根据开卡时间查询会员信息
     *
     * @param resStream
     * @return
     */
    @Override
    public Object cdpQueryMemberCreateInfoByDate(String resStream) {
        logger.info("resStream:{}",resStream);
        Map parma= JSONObject.parseObject(resStream, Map.class);//请求参数
        // A missing bunit becomes "", so the check below falls through to the group-wide query.
        String bUnit=parma.get("bunit")==null?"":parma.get("bunit").toString();//品牌缩写
        // begin_date and end_date are required: a missing key makes toString run on null and throw
        // NullPointerException. Both go to the mapper as strings, unparsed.
        String beginDate=parma.get("begin_date").toString();//开始时间
        String   endDate=parma.get("end_date").toString();//结束时间
        List<MemberPeriodDTO> list=null;
        if(!"".equals(bUnit)){
            //品牌不为空，查询子品牌会员信息
            ChannelDTO channelDTO=memberByDateMapper.queryChannel(getByEnglish(bUnit));
            // getByEnglish returns null for an abbreviation it does not list, so queryChannel is
            // then asked with null, and a missing channel stops the call here.
            if(channelDTO==null){//判断品牌是否存在
                throw new RuntimeException("查询不到品牌信息");
            }
            String oCode= channelDTO.getChannelCode();//根据品牌号查询渠道编码
            logger.info("根据品牌号查询渠道信息:{}",oCode);
            //根据渠道编码查询会员开卡信息
            list = memberByDateMapper.queryChannelMemberByDate(beginDate, endDate,oCode);
            logger.info("查询周期内子品牌开卡的会员基本信息:{}", JSON.toJSON(list));
        }else{
            //品牌为空，则查询集团的会员信息
            list = memberByDateMapper.queryMemberByDate(beginDate, endDate,null);
            logger.info("查询周期内集团开卡的会员基本信息:{}", JSON.toJSON(list));
        }
        // Converts the list into fastjson's JSON object tree, not a string, and leaves
        // serialization to the caller.
        return JSON.toJSON(list);
    }

    /**
     * 查询标签列表
     *
     * @param resStream
     * @return
     */
    @Override
    public List<ChannelLabelDTO> cdpGetTagsByBuit(String resStream) {
        logger.info("resStream:{}", resStream);
        Map parma= JSONObject.parseObject(resStream, Map.class);//请求参数
        //查询渠道标签信息
        List<ChannelLabelDTO> list=labelMapper.queryLabelByChannel(null);
        return list;
    }

    /**
     * 根据会员编码查询会员标签
     *
     * @param resStream
     * @return
     */
    @Override
    public List<ChannelLabelDTO> cdpGetTagsByMember(String resStream) {
        logger.info("resStream:{}", resStream);
        Map parma= JSONObject.parseObject(resStream, Map.class);//请求参数
        // A missing member_code or mobile becomes "". Both keys always go into the lookup map, so
        // the mapper decides how an empty value is matched.
        String member_code=parma.get("member_code")==null?"":parma.get("member_code").toString();
        String mobile=parma.get("mobile")==null?"":parma.get("mobile").toString();

        Map<String,Object> map=new HashMap<>();//查询会员参数
        map.put("mobile",mobile);
        map.put("memberCode",member_code);
        //查询会员
        UserinfoDTO userinfoDTO= labelMapper.queryUserInfoByParam(map);
        // Logs both identifiers, then fails with a generic message.
        if(userinfoDTO==null){//判断会员是否存在
            logger.error("会员无数据   param:{}", "mobile： "+mobile+"  ,memberCode:  "+member_code);
            throw new RuntimeException("查询不到会员信息");
        }
        String  userinfoCode=userinfoDTO.getUserinfoCode();//会员编码
        //品牌编号
        String bunit=(String) parma.get("bunit");
        //查询品牌信息
        ChannelDTO  channelDTO=memberByDateMapper.queryChannel(getByEnglish(bunit));
        // Unlike the date query, bunit is required here. It is cast without a null check and
        // getByEnglish switches on it, so a missing value throws NullPointerException before this
        // check.
        if(channelDTO==null){//判断品牌是否存在
            throw new RuntimeException("查询不到品牌信息");
        }
        String channelCode= channelDTO.getChannelCode();
        // The member code and the channel code together limit the result to that member's tags in
        // that one channel.
        Map<String,Object> labelMap=new HashMap<>();
        labelMap.put("userinfoCode",userinfoCode);
        labelMap.put("channelCode",channelCode);
        List<ChannelLabelDTO> list =labelMapper.queryLabelByMemberAndChannel(labelMap);
        return list;
    }
    /**
     * 保存会员标签数据
     * @param resStream
     * @return
     */
    @Override
    public String cdpSetMemberTags(String resStream) {
        Map parma= JSONObject.parseObject(resStream, Map.class);//请求参数
        logger.info("保存会员标签入参:{}",parma);
        // Each of the six request fields defaults to "" when absent.
        String memberCode=parma.get("member_code")==null?"":parma.get("member_code").toString();
        String mobile=parma.get("mobile")==null?"":parma.get("mobile").toString();
        String tagGroupCode=parma.get("tag_group_code")==null?"":parma.get("tag_group_code").toString();
        String tagGroupName=parma.get("tag_group_name")==null?"":parma.get("tag_group_name").toString();
        String tagCode=parma.get("tag_code")==null?"":parma.get("tag_code").toString();
        String tagName=parma.get("tag_name")==null?"":parma.get("tag_name").toString();
        Map<String,Object> map=new HashMap<>();//查询会员参数
        map.put("mobile",mobile);
        map.put("memberCode",memberCode);
        //查询会员
        UserinfoDTO userinfoDTO= labelMapper.queryUserInfoByParam(map);
        if(userinfoDTO==null){//判断会员是否存在
            logger.error("会员无数据   param:{}", "mobile： "+mobile+"  ,memberCode:  "+memberCode);
            throw new RuntimeException("查询不到会员信息");
        }
        String userinfoName=userinfoDTO.getUserinfoCompName();//会员名称
        String userinfoCode=userinfoDTO.getUserinfoCode();//会员编码
        //是否新增，（0：删除 1：新增）
        Integer isAdd=parma.get("is_add")==null?null:Integer.valueOf(parma.get("is_add").toString());
        // Comparing through Integer.valueOf(0).equals keeps a null isAdd from being unboxed.
        if(Integer.valueOf(0).equals(isAdd)){
            Map<String,Object> deleteMap=new HashMap<>();
            deleteMap.put("labelCode",tagCode);
            deleteMap.put("ltypeCode",tagGroupCode);
            deleteMap.put("userinfoCode",userinfoCode);
           // Deletion matches tag code, tag group code and member code, and needs no channel,
           // tag-type or tag lookup. The message carries the mapper's count.
           int sect= labelMapper.deleteLabelUser(deleteMap);
            return "删除"+sect+"条数据";
        }
        //品牌编号
        String  bunit=parma.get("bunit")==null?"":getByEnglish(parma.get("bunit").toString());
        //查询品牌信息
        ChannelDTO  channelDTO=memberByDateMapper.queryChannel(bunit);

        // A missing bunit reaches queryChannel as "" and an unlisted one as null. The log shows
        // that converted value, not the raw abbreviation.
        if(channelDTO==null){//判断品牌是否存在
            logger.error("渠道无数据   param:{}", "bunit： "+bunit );
            throw new RuntimeException("查询不到渠道信息");
        }
        String channelCode= channelDTO.getChannelCode();
        String channelName=channelDTO.getChannelName();
        //查询标签分类信息
        LabelTypeDTO labelTypeDTO=labelMapper.queryLTypeByCode(tagGroupCode);
        // The tag group must exist; its parent code and name are copied into the saved record.
        if(labelTypeDTO==null){//判断标签分类是否存在
            logger.error("标签分类无数据   param:{}", "tagGroupCode： "+tagGroupCode);
            throw new RuntimeException("查询不到标签分类信息");
        }
        String labelTypePCode=labelTypeDTO.getLtypePCode();//标签类型父编码
        String labelTypePName=labelTypeDTO.getLtypePName();//标签类型父名称
        //根据标签编号查询标签列表
       LabelDTO labelDTO= labelMapper.queryLabelByCode(tagCode);
        // The tag must exist; its group code, sort, url, type and remark fill the rest of the
        // record.
        if(labelDTO==null){//判断标签列表是否存在
            logger.error("标签列表无数据   param:{}", "tagCode： "+tagCode);
            throw new RuntimeException("查询不到标签列表信息");
        }
        //会员标签关系新增
        LabelDomain labelDomain=new LabelDomain();
        // Tag and tag-group codes and names come from the request as sent, while the channel and
        // member fields come from the looked-up rows.
        labelDomain.setChannelName(channelName);//渠道名称
        labelDomain.setChannelCode(channelCode);//渠道编号
        labelDomain.setUserinfoCode(userinfoCode);//会员编号
        labelDomain.setUserinfoCompName(userinfoName);//会员名称
        labelDomain.setLtypeName(tagGroupName);//标签分类名称
        labelDomain.setLtypeCode(tagGroupCode);//标签分类编号
        labelDomain.setLtypePCode(labelTypePCode);//标签分类父编码
        labelDomain.setLtypePName(labelTypePName);//标签分类父名称
        labelDomain.setLabelName(tagName);//标签名称
        labelDomain.setLabelCode(tagCode);//标签编号
        labelDomain.setLabelOCode(labelDTO.getLabelOCode());//标签组编码
        labelDomain.setLabelSort(labelDTO.getLabelSort());//排序
        labelDomain.setLabelUrl(labelDTO.getLabelUrl());//标签路径
        labelDomain.setLabelType(labelDTO.getLabelType());//标签类型
        labelDomain.setLabelRemark(labelDTO.getLabelRemark());//标签备注
        // The key is the first 20 characters of a random UUID string, hyphens included;
        // 123e4567-e89b-12d3-a456-426614174000 would yield 123e4567-e89b-12d3-a.
        labelDomain.setUserinfoLabelCode(String.valueOf(UUID.randomUUID()).substring(0,20));//编码主键
        labelDomain.setGmtCreate(new Date());//创建时间
        logger.info("保存信息实体:{}",labelDomain.toString());

        // The mapper's return value goes into the message, so a result of 1 reports one row added.
        return "保存成功，添加"+labelMapper.saveLabelUser(labelDomain)+"条数据";
    }

    /**
     * Maps seven brand abbreviations, by exact and case-sensitive match, to names wrapped in %
     * signs for the channel lookup. Any other value gives null, and a null argument throws
     * NullPointerException from the String switch.
     */
    private String  getByEnglish(String param){
        String returnBName=null;
        switch (param) {
            case "LANCY":
                returnBName="%朗姿%";
                break;
            case "M.TSUBOMI":
                returnBName="%子苞米%";
                break;
            case "5SEASON":
                returnBName="%第五季%";
                break;
            case "ZOOC":
                returnBName="%卓可%";
                break;
            case "LIME":
                returnBName="%莱茵%";
                break;
            case "JIGOTT":
                returnBName="%阿卡邦%";
                break;
            case "MOJO":
                returnBName="%莫佐%";
            default:
        }
        return returnBName;
    }
}
