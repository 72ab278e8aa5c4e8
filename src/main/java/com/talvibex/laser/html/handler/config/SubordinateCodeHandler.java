/*
 * Adds a findUserCodes set to a query map, holding either the user alone or that user's
 * subordinates from the team repository.
 */
package com.talvibex.laser.html.handler.config;

import com.talvibex.laser.html.facade.est.repository.TeamRepository;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class SubordinateCodeHandler {

    @Resource
    private TeamRepository teamRepository;

    /**
     * 封装下属userCode
     */
    public void wrapperSubordinateUserCode(String userCode, String tenantCode, String findType, Map<String, Object> param){
        // findType "1" selects the user only, "2" selects subordinates without the user, and any
        // other value selects nobody. The key is put only when the set is non-empty, so otherwise
        // param is left unchanged.
        Set<String> findUserCodes = new HashSet<>();
        if (findType.equals("1")) {
            findUserCodes.add(userCode);
        } else if (findType.equals("2")) {
            // 根据userCode获取下级的userCode
            List<String> userCodes = teamRepository.getSonUserCodesByUserCodeManager(userCode, tenantCode);
            if (ListUtil.isNotEmpty(userCodes)) {
                findUserCodes.addAll(userCodes);
            }
        }
        if (ListUtil.isNotEmpty(findUserCodes)) {
            param.put("findUserCodes", findUserCodes);
        }
    }
}
