/*
 * Holds a list of actor picture records, each a Lombok data object with id, movie id, picture
 * type, name and URL.
 */
package com.talvibex.laser.service.ext.data.xuankua.service.xuankua.vo;

import java.util.List;

import lombok.Data;

@Data
public class XkMovieActorVo {

    private List<ActorVo> actorList;

    @Data
    public static class ActorVo {
        private Integer id;
        private Integer movieId;
        private String pictureType;
        private String pictureName;
        private String dumoviePictureUrl;
    }

}
