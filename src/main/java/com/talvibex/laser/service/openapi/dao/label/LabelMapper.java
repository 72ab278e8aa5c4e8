package com.talvibex.laser.service.openapi.dao.label;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.openapi.domain.lable.LabelDomain;
import com.talvibex.laser.service.openapi.dto.label.ChannelLabelDTO;
import com.talvibex.laser.service.openapi.dto.label.LabelDTO;
import com.talvibex.laser.service.openapi.dto.label.LabelTypeDTO;
import com.talvibex.laser.service.openapi.dto.label.UserinfoDTO;

import java.util.List;
import java.util.Map;

/**
 * @Description 标签组
 **/
public interface LabelMapper extends BaseSupportDao {

    /**
     * 根据code查询mbItemTypecode
     * @param code
     * @return
     */
    LabelDTO queryLabelByCode(String code);

    /**
     * 根据code查询mbItemTypecode
     * @param mbItemTypecode
     * @return
     */
    LabelTypeDTO queryLTypeByCode(String mbItemTypecode);


    /**
     * 查询会员信息
     * @param params
     * @return
     */
    UserinfoDTO queryUserInfoByParam(Map<String, Object> params);

    /**
     * 删除会员中的标签
     * @param params
     * @return
     */
    Integer deleteLabelUser(Map<String, Object> params);

    /**
     * 标签信息加入会员中
     * @param label
     */
    Integer saveLabelUser(LabelDomain label);


    /**
     * 根据渠道查询标签
     * @param channelCode
     * @return
     */
    List<ChannelLabelDTO> queryLabelByChannel(String channelCode);

    /**
     * 根据会员查询符合渠道规则的标签（备选）
     * @param params
     * @return
     */
    List<ChannelLabelDTO> queryLabelByMemberAndChannel(Map<String, Object> params);
}
