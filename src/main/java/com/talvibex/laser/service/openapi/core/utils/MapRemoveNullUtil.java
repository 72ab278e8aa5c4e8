/*
 * Converts incoming member data maps for the open API, either by filtering out null values or by
 * turning a raw request map into a UmUserDomainBeans1. checkParams and toCdpUserinfoTxtendDomain
 * are static, share no state and do not call each other, so either can be used on its own.
 * toCdpUserinfoTxtendDomain first turns each known key into a nullable string. It then sets the
 * registered source and resolves the brand to a channel code through ChannelEnum, throwing
 * ApiException when no brand matches. Last, it copies each remaining non-blank string to its bean
 * setter.
 */
package com.talvibex.laser.service.openapi.core.utils;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.openapi.core.enums.ChannelEnum;
import com.talvibex.laser.service.openapi.model.CdpUserinfoTxtendDomain;
import com.talvibex.laser.service.openapi.model.UmUserDomainBeans1;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Map helpers for incoming member data; neither method changes the map it receives.
 */
public class MapRemoveNullUtil {
    /**
     * Returns a new HashMap holding only entries whose value is non-null; the input map is left as
     * it was.
     */
    public static Map<String, Object> checkParams(Map<String, Object> oldParams) {
        // The result is a fresh map, so removing or adding entries on it never reaches oldParams.
        // A null oldParams throws NullPointerException at keySet, and an empty one yields an empty
        // map.
        Map<String, Object> params = new HashMap<String, Object>();
        // Keys whose value is null are dropped, so callers can tell an absent field from a present
        // one by containsKey alone.
        for (String key : oldParams.keySet()) {
            // Worked example: {"a": 1, "b": null} yields {"a": 1}. A HashMap input with a null key
            // keeps that key if its value is non-null, since the new map is also a HashMap.
            if (null == oldParams.get(key)) { continue; }
            // Only the reference is put, so the value objects are shared between both maps. A
            // mutable value changed through one map shows through the other.
            params.put(key, oldParams.get(key));
        }
        // The caller gets a mutable HashMap whose iteration order need not match the input's.
        return params;
    }

    /**
     * Builds a UmUserDomainBeans1 from a raw request map keyed by snake_case names; the second
     * parameter is not read.
     */
    public static UmUserDomainBeans1 toCdpUserinfoTxtendDomain(Map map, CdpUserinfoTxtendDomain cdpUserinfoTxtendDomain) {
        // The bean is built before any validation. If the brand check below throws, this
        // half-filled bean is never returned. A null map throws NullPointerException at the first
        // get.
        UmUserDomainBeans1 bean = new UmUserDomainBeans1();
        // Every value is turned into a string with String.valueOf. A missing or null key stays
        // null rather than becoming the text "null", so the blank checks below skip it. A number
        // such as 170 arrives as "170".
        String member_code = map.get("member_code") == null ? null : String.valueOf(map.get("member_code"));
        // bunit is stringified like every other key, so a non-string value must still print
        // exactly as a ChannelEnum name to pass the brand check below.
        String bunit = map.get("bunit") == null ? null : String.valueOf(map.get("bunit"));
        // No format check is made on the phone text. A Long arrives as plain digits, but a Double
        // is printed in Java's floating style, for example 1.3E10, and is stored that way.
        String mobile = map.get("mobile") == null ? null : String.valueOf(map.get("mobile"));
        String sex = map.get("sex") == null ? null : String.valueOf(map.get("sex"));
        // birthday is copied as text with no date parsing. A java.util.Date value would be stored
        // in its toString form rather than any fixed pattern.
        String birthday = map.get("birthday") == null ? null : String.valueOf(map.get("birthday"));
        String province = map.get("province") == null ? null : String.valueOf(map.get("province"));
        String city = map.get("city") == null ? null : String.valueOf(map.get("city"));
        String county = map.get("county") == null ? null : String.valueOf(map.get("county"));
        String address = map.get("address") == null ? null : String.valueOf(map.get("address"));
        String height = map.get("height") == null ? null : String.valueOf(map.get("height"));
        String weight = map.get("weight") == null ? null : String.valueOf(map.get("weight"));
        String married = map.get("married") == null ? null : String.valueOf(map.get("married"));
        String marry_day = map.get("marry_day") == null ? null : String.valueOf(map.get("marry_day"));
        // The map key here is "profession", not "plat_code"; its value is later written through
        // setHy.
        String plat_code = map.get("profession") == null ? null : String.valueOf(map.get("profession"));
        // position and the keys after it follow the same null-to-null rule, and none of them is
        // validated for length or content here.
        String position = map.get("position") == null ? null : String.valueOf(map.get("position"));
        String photo = map.get("photo") == null ? null : String.valueOf(map.get("photo"));
        String referee = map.get("referee") == null ? null : String.valueOf(map.get("referee"));
        String referee_phone = map.get("referee_phone") == null ? null : String.valueOf(map.get("referee_phone"));
        String top_size = map.get("top_size") == null ? null : String.valueOf(map.get("top_size"));
        String bottom_size = map.get("bottom_size") == null ? null : String.valueOf(map.get("bottom_size"));
        String guide_code = map.get("guide_code") == null ? null : String.valueOf(map.get("guide_code"));
        String shopping_character = map.get("shopping_character") == null ? null : String.valueOf(map.get("shopping_character"));
        String best_contact_time = map.get("best_contact_time") == null ? null : String.valueOf(map.get("best_contact_time"));
        String accept_contact_way = map.get("accept_contact_way") == null ? null : String.valueOf(map.get("accept_contact_way"));

        // access_channel is read alongside the profile keys below it. Nothing links it to bunit,
        // so the two may disagree.
        String access_channel = map.get("access_channel") == null ? null : String.valueOf(map.get("access_channel"));
        String child1_birthday = map.get("child1_birthday") == null ? null : String.valueOf(map.get("child1_birthday"));
        String child1_sex = map.get("child1_sex") == null ? null : String.valueOf(map.get("child1_sex"));
        String child2_birthday = map.get("child2_birthday") == null ? null : String.valueOf(map.get("child2_birthday"));
        String child2_sex = map.get("child2_sex") == null ? null : String.valueOf(map.get("child2_sex"));
        String favors_perfume = map.get("favors_perfume") == null ? null : String.valueOf(map.get("favors_perfume"));
        String favors_books = map.get("favors_books") == null ? null : String.valueOf(map.get("favors_books"));
        String often_female_shoes_brand = map.get("often_female_shoes_brand") == null ? null : String.valueOf(map.get("often_female_shoes_brand"));
        String often_cloth_brand = map.get("often_cloth_brand") == null ? null : String.valueOf(map.get("often_cloth_brand"));
        String often_jewels_brand = map.get("often_jewels_brand") == null ? null : String.valueOf(map.get("often_jewels_brand"));
        String often_female_bag_brand = map.get("often_female_bag_brand") == null ? null : String.valueOf(map.get("often_female_bag_brand"));
        String favors_sports = map.get("favors_sports") == null ? null : String.valueOf(map.get("favors_sports"));
        String favors_medical_cosmetology = map.get("favors_medical_cosmetology") == null ? null : String.valueOf(map.get("favors_medical_cosmetology"));
        String hobbies_activities = map.get("hobbies_activities") == null ? null : String.valueOf(map.get("hobbies_activities"));
        String favors_drinks = map.get("favors_drinks") == null ? null : String.valueOf(map.get("favors_drinks"));
        String often_places = map.get("often_places") == null ? null : String.valueOf(map.get("often_places"));
        String often_restaurants = map.get("often_restaurants") == null ? null : String.valueOf(map.get("often_restaurants"));
        String favors_tour_destinations_type = map.get("favors_tour_destinations_type") == null ? null : String.valueOf(map.get("favors_tour_destinations_type"));
        String person_profile = map.get("person_profile") == null ? null : String.valueOf(map.get("person_profile"));
        String taboo_topics = map.get("taboo_topics") == null ? null : String.valueOf(map.get("taboo_topics"));
        String favors_topics = map.get("favors_topics") == null ? null : String.valueOf(map.get("favors_topics"));
        String family_info = map.get("family_info") == null ? null : String.valueOf(map.get("family_info"));
        String social_contacts = map.get("social_contacts") == null ? null : String.valueOf(map.get("social_contacts"));
        String color_image_material = map.get("color_image_material") == null ? null : String.valueOf(map.get("color_image_material"));
        String service_issues = map.get("service_issues") == null ? null : String.valueOf(map.get("service_issues"));
        String solve_ways = map.get("solve_ways") == null ? null : String.valueOf(map.get("solve_ways"));
        String consumption_values = map.get("consumption_values") == null ? null : String.valueOf(map.get("consumption_values"));

        // These keys, down to operator, are read the same way. A collection or map value would be
        // flattened to its toString text.
        String family_members = map.get("family_members") == null ? null : String.valueOf(map.get("family_members"));
        String annual_plan = map.get("annual_plan") == null ? null : String.valueOf(map.get("annual_plan"));
        String dimension_plan = map.get("dimension_plan") == null ? null : String.valueOf(map.get("dimension_plan"));
        String maintenance_records = map.get("maintenance_records") == null ? null : String.valueOf(map.get("maintenance_records"));
        String freq_reason_lastyear = map.get("freq_reason_lastyear") == null ? null : String.valueOf(map.get("freq_reason_lastyear"));
        String income_year = map.get("income_year") == null ? null : String.valueOf(map.get("income_year"));
        String sales_memory = map.get("sales_memory") == null ? null : String.valueOf(map.get("sales_memory"));
        String expected_gifts = map.get("expected_gifts") == null ? null : String.valueOf(map.get("expected_gifts"));
        String is_nonlocal = map.get("is_nonlocal") == null ? null : String.valueOf(map.get("is_nonlocal"));
        String expected_date_child1 = map.get("expected_date_child1") == null ? null : String.valueOf(map.get("expected_date_child1"));
        String expected_date_child2 = map.get("expected_date_child2") == null ? null : String.valueOf(map.get("expected_date_child2"));
        String operator = map.get("operator") == null ? null : String.valueOf(map.get("operator"));

        // The member_code value goes to the registered source field, and it is copied even when
        // null or blank.
        bean.setRegisteredSource(member_code);
        // bunit is required and must equal one of the six ChannelEnum names exactly, case
        // included. A null bunit is rejected with the same brand-not-found error.
        if (bunit == null){
            // Throwing here ends the call before any optional field is copied. The registered
            // source set just above is lost with the discarded bean.
            throw new ApiException("品牌不存在");
        }else if (bunit.equals(ChannelEnum.LANCY.getName())){
            // Branches are tried in a fixed order and the first exact match wins. If bunit equals
            // ChannelEnum.LIME.getName(), the LANCY test fails and channel_code becomes
            // ChannelEnum.LIME.getCode(). Case or surrounding spaces are not normalised, so a
            // padded name falls through to the final else.
            bean.setChannel_code(ChannelEnum.LANCY.getCode());
        }else if (bunit.equals(ChannelEnum.LIME.getName())){
            bean.setChannel_code(ChannelEnum.LIME.getCode());
        }else if (bunit.equals(ChannelEnum.SEASON.getName())){
            bean.setChannel_code(ChannelEnum.SEASON.getCode());
        }else if (bunit.equals(ChannelEnum.ZOOC.getName())){
            bean.setChannel_code(ChannelEnum.ZOOC.getCode());
        }else if (bunit.equals(ChannelEnum.MTSUBOMI.getName())){
            bean.setChannel_code(ChannelEnum.MTSUBOMI.getCode());
        }else if (bunit.equals(ChannelEnum.AGABANG.getName())){
            bean.setChannel_code(ChannelEnum.AGABANG.getCode());
        }else{
            // This branch also catches an empty bunit string and any brand with no branch above
            // it. A new enum constant is rejected until a matching branch is added.
            throw new ApiException("品牌不存在");
        }

        // From here on each field is set only when it is not blank. Null, empty and
        // whitespace-only values leave the bean's default in place, so a caller cannot clear a
        // field through this method.
        if (StringUtils.isNotBlank(mobile)) {
            // Values that pass are stored exactly as given, not trimmed. A mobile of " 123 " keeps
            // its spaces in the bean.
            bean.setUserinfoPhon(mobile);
        }
        if (StringUtils.isNotBlank(sex)) {
            // sex is stored as the raw text sent, with no mapping to a fixed code set here.
            bean.setUserSex(sex);
        }
        if (StringUtils.isNotBlank(birthday)) {
            bean.setCsrq(birthday);
        }
        if (StringUtils.isNotBlank(province)) {
            // province, city and county are each checked on their own, so a city can be set while
            // province keeps the bean's default.
            bean.setSheng(province);
        }
        if (StringUtils.isNotBlank(city)) {
            bean.setShi(city);
        }
        if (StringUtils.isNotBlank(county)) {
            bean.setQu(county);
        }
        if (StringUtils.isNotBlank(address)) {
            bean.setDz(address);
        }
        if (StringUtils.isNotBlank(height)) {
            // A numeric height such as 170.5 arrives as "170.5" and is stored as text. No unit or
            // range check is made.
            bean.setSg(height);
        }
        if (StringUtils.isNotBlank(weight)) {
            bean.setTz(weight);
        }
        if (StringUtils.isNotBlank(married)) {
            // married goes to setHy_type and marry_day to setJh_rz. Each is checked separately, so
            // a wedding date can be stored without a marital status.
            bean.setHy_type(married);
        }
        if (StringUtils.isNotBlank(marry_day)) {
            bean.setJh_rz(marry_day);
        }
        // The value read from the "profession" key is stored through setHy.
        if (StringUtils.isNotBlank(plat_code)) {
            bean.setHy(plat_code);
        }
        if (StringUtils.isNotBlank(position)) {
            bean.setZw(position);
        }
        if (StringUtils.isNotBlank(photo)) {
            // photo is stored as given, whether it is a URL or any other text, because only
            // blankness is tested.
            bean.setUserImgurl(photo);
        }
        if (StringUtils.isNotBlank(referee)) {
            // The referee name and phone are independent. Sending one without the other sets only
            // that one.
            bean.setTjr_name(referee);
        }
        if (StringUtils.isNotBlank(referee_phone)) {
            bean.setTjr_phone(referee_phone);
        }
        if (StringUtils.isNotBlank(top_size)) {
            // Top and bottom sizes are copied as text even when sent as numbers; 38 arrives as
            // "38".
            bean.setSscm(top_size);
        }
        if (StringUtils.isNotBlank(bottom_size)) {
            bean.setXscm(bottom_size);
        }
        // The guide_code value is stored as the user invitation field.
        if (StringUtils.isNotBlank(guide_code)) {
            bean.setUserinvitation(guide_code);
        }
        if (StringUtils.isNotBlank(shopping_character)) {
            // These contact preference fields are stored without checking them against any list of
            // allowed values.
            bean.setGwxg(shopping_character);
        }
        if (StringUtils.isNotBlank(best_contact_time)) {
            bean.setZjlxsj(best_contact_time);
        }
        if (StringUtils.isNotBlank(accept_contact_way)) {
            bean.setGtfs(accept_contact_way);
        }
        // The access_channel value is copied as given; it is separate from the channel code
        // derived from bunit above.
        if (StringUtils.isNotBlank(access_channel)) {
            bean.setAccess_channel(access_channel);
        }

        // Both children use separate birthday and sex checks, so any subset of the four child
        // fields may be set.
        if (StringUtils.isNotBlank(child1_birthday)) {
            bean.setChild1_birthday(child1_birthday);
        }
        if (StringUtils.isNotBlank(child1_sex)) {
            bean.setChild1_sex(child1_sex);
        }
        if (StringUtils.isNotBlank(child2_birthday)) {
            bean.setChild2_birthday(child2_birthday);
        }
        if (StringUtils.isNotBlank(child2_sex)) {
            bean.setChild2_sex(child2_sex);
        }
        // Each preference field below is guarded on its own. A request carrying only favors_books
        // leaves the other preference fields at the bean's default.
        if (StringUtils.isNotBlank(favors_perfume)) {
            bean.setFavors_perfume(favors_perfume);
        }
        if (StringUtils.isNotBlank(favors_books)) {
            bean.setFavors_books(favors_books);
        }
        if (StringUtils.isNotBlank(often_female_shoes_brand)) {
            bean.setOften_female_shoes_brand(often_female_shoes_brand);
        }
        if (StringUtils.isNotBlank(often_cloth_brand)) {
            bean.setOften_cloth_brand(often_cloth_brand);
        }

        // Brand preferences are free text; a list value would be stored as its toString, such as
        // "[a, b]".
        if (StringUtils.isNotBlank(often_jewels_brand)) {
            bean.setOften_jewels_brand(often_jewels_brand);
        }

        if (StringUtils.isNotBlank(often_female_bag_brand)) {
            bean.setOften_female_bag_brand(often_female_bag_brand);
        }
        if (StringUtils.isNotBlank(favors_sports)) {
            bean.setFavors_sports(favors_sports);
        }
        if (StringUtils.isNotBlank(favors_medical_cosmetology)) {
            bean.setFavors_medical_cosmetology(favors_medical_cosmetology);
        }
        if (StringUtils.isNotBlank(hobbies_activities)) {
            bean.setHobbies_activities(hobbies_activities);
        }
        if (StringUtils.isNotBlank(favors_drinks)) {
            bean.setFavors_drinks(favors_drinks);
        }
        if (StringUtils.isNotBlank(often_places)) {
            bean.setOften_places(often_places);
        }
        if (StringUtils.isNotBlank(often_restaurants)) {
            bean.setOften_restaurants(often_restaurants);
        }
        if (StringUtils.isNotBlank(favors_tour_destinations_type)) {
            bean.setFavors_tour_destinations_type(favors_tour_destinations_type);
        }
        if (StringUtils.isNotBlank(person_profile)) {
            // person_profile is stored through setGrjj, and the topic and family keys that follow
            // also go to setters whose names differ from their keys.
            bean.setGrjj(person_profile);
        }
        if (StringUtils.isNotBlank(taboo_topics)) {
            bean.setJjht(taboo_topics);
        }
        if (StringUtils.isNotBlank(favors_topics)) {
            bean.setXhht(favors_topics);
        }
        if (StringUtils.isNotBlank(family_info)) {
            bean.setJtxx(family_info);
        }
        if (StringUtils.isNotBlank(social_contacts)) {
            bean.setRcgz(social_contacts);
        }
        // color_image_material goes to setSxzfx and service_issues to setFwwt, again by direct
        // copy of the text.
        if (StringUtils.isNotBlank(color_image_material)) {
            bean.setSxzfx(color_image_material);
        }
        if (StringUtils.isNotBlank(service_issues)) {
            bean.setFwwt(service_issues);
        }
        if (StringUtils.isNotBlank(solve_ways)) {
            bean.setRhjj(solve_ways);
        }
        if (StringUtils.isNotBlank(consumption_values)) {
            bean.setXfg(consumption_values);
        }
        // family_members and the planning fields that follow use setters that match their key
        // names.
        if (StringUtils.isNotBlank(family_members)) {
            bean.setFamily_members(family_members);
        }
        if (StringUtils.isNotBlank(annual_plan)) {
            bean.setAnnual_plan(annual_plan);
        }
        if (StringUtils.isNotBlank(dimension_plan)) {
            bean.setDimension_plan(dimension_plan);
        }
        if (StringUtils.isNotBlank(maintenance_records)) {
            bean.setMaintenance_records(maintenance_records);
        }
        // The freq_reason_lastyear value is stored through setGmly.
        if (StringUtils.isNotBlank(freq_reason_lastyear)) {
            bean.setGmly(freq_reason_lastyear);
        }
        // income_year is kept as text, so no numeric range or overflow check applies here.
        if (StringUtils.isNotBlank(income_year)) {
            bean.setIncome_year(income_year);
        }
        if (StringUtils.isNotBlank(sales_memory)) {
            bean.setSales_memory(sales_memory);
        }

        // expected_gifts is copied only when non-blank, like the fields around it.
        if (StringUtils.isNotBlank(expected_gifts)) {
            bean.setExpected_gifts(expected_gifts);
        }

        // A Boolean true becomes "true" and is stored as that text. Any other non-blank string,
        // such as "yes", is stored unchanged.
        if (StringUtils.isNotBlank(is_nonlocal)) {
            bean.setIs_nonlocal(is_nonlocal);
        }
        // The expected dates for the two children are checked separately and stored without date
        // parsing.
        if (StringUtils.isNotBlank(expected_date_child1)) {
            bean.setExpected_date_child1(expected_date_child1);
        }
        if (StringUtils.isNotBlank(expected_date_child2)) {
            bean.setExpected_date_child2(expected_date_child2);
        }
        // operator is copied like any other field and is not checked against anything.
        if (StringUtils.isNotBlank(operator)) {
            bean.setOperator(operator);
        }
        // The returned bean has a channel code from bunit and the registered source from
        // member_code. Other fields are set only when their input was non-blank.
        return bean;
    }
}
