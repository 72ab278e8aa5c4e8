-- 124_cdp: tables of the cdp services (columns: the models' properties in snake_case)

CREATE TABLE IF NOT EXISTS cdp_leave (
  leave_id INT NOT NULL AUTO_INCREMENT,
  brand_id VARCHAR(255) NULL,
  brand_name VARCHAR(255) NULL,
  leave_name VARCHAR(255) NULL,
  leave_number INT NULL,
  leave_date VARCHAR(255) NULL,
  leave_consum VARCHAR(255) NULL,
  leave_demote VARCHAR(255) NULL,
  PRIMARY KEY (leave_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS cdp_up (
  up_id INT NOT NULL AUTO_INCREMENT,
  brand_id VARCHAR(255) NULL,
  brand_name VARCHAR(255) NULL,
  up_code VARCHAR(255) NULL,
  up_note VARCHAR(255) NULL,
  up_dy VARCHAR(255) NULL,
  up_de VARCHAR(255) NULL,
  up_ds VARCHAR(255) NULL,
  up_df VARCHAR(255) NULL,
  up_dw VARCHAR(255) NULL,
  PRIMARY KEY (up_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS cdp_modify_logs (
  rzqd VARCHAR(255) NULL,
  type INT NULL,
  channel_code VARCHAR(255) NULL,
  id INT NOT NULL AUTO_INCREMENT,
  modify_name VARCHAR(255) NULL,
  modify_front VARCHAR(255) NULL,
  modify_after VARCHAR(255) NULL,
  userinfo_phone VARCHAR(255) NULL,
  userinfo_code VARCHAR(255) NULL,
  userinfo_compname VARCHAR(255) NULL,
  usercard VARCHAR(255) NULL,
  gm_date VARCHAR(255) NULL,
  PRIMARY KEY (id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS cdp_staff (
  role_id INT NULL,
  data_state INT NULL,
  user_code VARCHAR(255) NULL,
  staff_id INT NOT NULL AUTO_INCREMENT,
  staff_name VARCHAR(255) NULL,
  staff_phone VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (staff_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS pm_cdp_promotion (
  promotion_id INT NOT NULL AUTO_INCREMENT,
  pb_code VARCHAR(255) NULL,
  promotion_type INT NULL,
  promotion_name VARCHAR(255) NULL,
  pb_name VARCHAR(255) NULL,
  promotion_in_type VARCHAR(255) NULL,
  promotion_valid_type INT NULL,
  promotion_begintime DATETIME NULL,
  promotion_endtime DATETIME NULL,
  receive_start DATETIME NULL,
  receive_end DATETIME NULL,
  receive_take_start VARCHAR(255) NULL,
  receive_take_end VARCHAR(255) NULL,
  promotion_frequency INT NULL,
  promotion_moling INT NULL,
  coupon_once_nums INT NULL,
  coupon_once_numd INT NULL,
  coupon_once_numso INT NULL,
  coupon_once_numsod INT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  member_ccode VARCHAR(255) NULL,
  member_cname VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  sharetype INT NULL,
  sharetype_limit DECIMAL(18,4) NULL,
  sendtype INT NULL,
  promotion_okconf INT NULL,
  promotion_showstime DATETIME NULL,
  promotion_showetime DATETIME NULL,
  user_code VARCHAR(255) NULL,
  user_name VARCHAR(255) NULL,
  promotion_pamt DECIMAL(18,4) NULL,
  promotion_pamt_end DECIMAL(18,4) NULL,
  promotion_remark VARCHAR(255) NULL,
  promotion_fsort INT NULL,
  part_rebate INT NULL,
  PRIMARY KEY (promotion_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS cdp_value_card (
  value_card_id INT NOT NULL AUTO_INCREMENT,
  card_code VARCHAR(255) NULL,
  userinfo_code VARCHAR(255) NULL,
  userinfo_phone VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  card_balance DECIMAL(18,4) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (value_card_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS cdp_user_info_pool (
  pool_id INT NOT NULL AUTO_INCREMENT,
  userinfo_code VARCHAR(255) NULL,
  userinfo_phone VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (pool_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS cdp_channel (
  channel_id INT NOT NULL AUTO_INCREMENT,
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  brand_id VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  PRIMARY KEY (channel_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS cdp_dict (
  dict_id INT NOT NULL AUTO_INCREMENT,
  dict_type VARCHAR(255) NULL,
  dict_code VARCHAR(255) NULL,
  dict_name VARCHAR(255) NULL,
  dict_value VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (dict_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS cdp_userrights_dis (
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  data_state INT NULL,
  userrights_dis_id INT NOT NULL AUTO_INCREMENT,
  userrights_code VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (userrights_dis_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS cdp_userrights_rangelist (
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  data_state INT NULL,
  userrights_rangelist_id INT NOT NULL AUTO_INCREMENT,
  userrights_code VARCHAR(255) NULL,
  range_type VARCHAR(255) NULL,
  range_code VARCHAR(255) NULL,
  range_name VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (userrights_rangelist_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS cdp_upmpoints_dis (
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  data_state INT NULL,
  upmpointsdis_id INT NOT NULL AUTO_INCREMENT,
  points_ruleconf_code VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (upmpointsdis_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS cdp_upmpoints_holidayrange (
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  data_state INT NULL,
  holidayrange_id INT NOT NULL AUTO_INCREMENT,
  points_ruleconf_code VARCHAR(255) NULL,
  holidayrange_type VARCHAR(255) NULL,
  holidayrange_start VARCHAR(255) NULL,
  holidayrange_end VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (holidayrange_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS cdp_um_brand (
  brand_pcode VARCHAR(255) NULL,
  brand_code VARCHAR(255) NULL,
  brand_type VARCHAR(255) NULL,
  leaf TINYINT(1) NULL,
  store_json TEXT NULL,
  brand_name VARCHAR(255) NULL,
  store_name VARCHAR(255) NULL,
  brand_id INT NOT NULL AUTO_INCREMENT,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (brand_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS cdp_sap_classify (
  sap_classify_id INT NOT NULL AUTO_INCREMENT,
  classify_code VARCHAR(255) NULL,
  classify_name VARCHAR(255) NULL,
  classify_pcode VARCHAR(255) NULL,
  classify_level VARCHAR(255) NULL,
  PRIMARY KEY (sap_classify_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS cdp_user_info_dist (
  dist_id INT NOT NULL AUTO_INCREMENT,
  userinfo_code VARCHAR(255) NULL,
  userinfo_phone VARCHAR(255) NULL,
  dg_code VARCHAR(255) NULL,
  dg_name VARCHAR(255) NULL,
  md VARCHAR(255) NULL,
  md_code VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  -- the guide link the member centre writes (CdpUserInfoDistMapper.xgdg5/6/7)
  dist_code VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  userinfo_coded VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (dist_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS cdp_user_info_txtend (
  czr TEXT NULL,
  state TEXT NULL,
  rzqd TEXT NULL,
  rzczr TEXT NULL,
  nld TEXT NULL,
  hy_type TEXT NULL,
  jh_rz TEXT NULL,
  zs_gw TEXT NULL,
  dz TEXT NULL,
  czzz TEXT NULL,
  gtfs TEXT NULL,
  zy TEXT NULL,
  zw TEXT NULL,
  sg TEXT NULL,
  tz TEXT NULL,
  sscm TEXT NULL,
  gwxg TEXT NULL,
  xscm TEXT NULL,
  zjlxsj TEXT NULL,
  tjr_name TEXT NULL,
  tjr_phone TEXT NULL,
  hqppqd TEXT NULL,
  grjj TEXT NULL,
  txsc TEXT NULL,
  czch TEXT NULL,
  gwlx TEXT NULL,
  xhys TEXT NULL,
  fs TEXT NULL,
  zycj TEXT NULL,
  xhpl TEXT NULL,
  xhfg TEXT NULL,
  tx TEXT NULL,
  gwxgm TEXT NULL,
  xhysm TEXT NULL,
  cstd TEXT NULL,
  zzyx TEXT NULL,
  xhml TEXT NULL,
  sfzdkh TEXT NULL,
  khql TEXT NULL,
  sfdjkh TEXT NULL,
  sfdqvip TEXT NULL,
  snvip TEXT NULL,
  slnvip TEXT NULL,
  dycdlgrzx TEXT NULL,
  gtls TEXT NULL,
  jjht TEXT NULL,
  sxzfx TEXT NULL,
  xhht TEXT NULL,
  gmly TEXT NULL,
  jtxx TEXT NULL,
  fwwt TEXT NULL,
  rcgz TEXT NULL,
  rhjj TEXT NULL,
  jtcyxx TEXT NULL,
  ndjh TEXT NULL,
  xfg TEXT NULL,
  wxh TEXT NULL,
  sheng TEXT NULL,
  shi TEXT NULL,
  qu TEXT NULL,
  xz TEXT NULL,
  csrq TEXT NULL,
  qy TEXT NULL,
  md TEXT NULL,
  md_code TEXT NULL,
  is_dg TEXT NULL,
  dg_name TEXT NULL,
  dg_code TEXT NULL,
  dj TEXT NULL,
  jf TEXT NULL,
  brand_dj TEXT NULL,
  kh_type TEXT NULL,
  hy TEXT NULL,
  zy_je TEXT NULL,
  zy_cs TEXT NULL,
  kjd TEXT NULL,
  san_je TEXT NULL,
  san_cs TEXT NULL,
  san_js TEXT NULL,
  gm_date TEXT NULL,
  zd_je TEXT NULL,
  zd_date TEXT NULL,
  r TEXT NULL,
  f TEXT NULL,
  m TEXT NULL,
  n TEXT NULL,
  _r TEXT NULL,
  _f TEXT NULL,
  _m TEXT NULL,
  _n TEXT NULL,
  yjd_je TEXT NULL,
  ejd_je TEXT NULL,
  sjd_je TEXT NULL,
  si_jd_je TEXT NULL,
  yjd_cs TEXT NULL,
  ejd_cs TEXT NULL,
  sjd_cs TEXT NULL,
  sijs_cs TEXT NULL,
  snd_je TEXT NULL,
  snd_cs TEXT NULL,
  sn_yjd_je TEXT NULL,
  sn_ejd_je TEXT NULL,
  sn_sjd_je TEXT NULL,
  sn_sijd_je TEXT NULL,
  sn_yjd_zk TEXT NULL,
  sn_ejd_zk TEXT NULL,
  sn_sjd_zk TEXT NULL,
  sn_sijd_zk TEXT NULL,
  brand_pro TEXT NULL,
  user_info_code TEXT NULL,
  sheng_code TEXT NULL,
  shi_code TEXT NULL,
  qu_code TEXT NULL,
  txtend_id INT NOT NULL AUTO_INCREMENT,
  child1_birthday TEXT NULL,
  child1_sex TEXT NULL,
  child1_age_range TEXT NULL,
  expected_date_child1 TEXT NULL,
  child2_birthday TEXT NULL,
  child2_sex TEXT NULL,
  child2_age_range TEXT NULL,
  expected_date_child2 TEXT NULL,
  favors_perfume TEXT NULL,
  favors_books TEXT NULL,
  often_female_shoes_brand TEXT NULL,
  often_cloth_brand TEXT NULL,
  often_jewels_brand TEXT NULL,
  often_female_bag_brand TEXT NULL,
  favors_sports TEXT NULL,
  favors_medical_cosmetology TEXT NULL,
  hobbies_activities TEXT NULL,
  favors_drinks TEXT NULL,
  often_places TEXT NULL,
  often_restaurants TEXT NULL,
  favors_tour_destinations_type TEXT NULL,
  person_profile TEXT NULL,
  taboo_topics TEXT NULL,
  favors_topics TEXT NULL,
  family_info TEXT NULL,
  social_contacts TEXT NULL,
  color_image_material TEXT NULL,
  favors_buytime TEXT NULL,
  dress_occasion TEXT NULL,
  guide_code TEXT NULL,
  service_issues TEXT NULL,
  solve_ways TEXT NULL,
  family_members TEXT NULL,
  user_imgurl TEXT NULL,
  annual_plan TEXT NULL,
  dimension_plan TEXT NULL,
  maintenance_records TEXT NULL,
  zje TEXT NULL,
  zcs TEXT NULL,
  purchase_goods_count_total TEXT NULL,
  amount_per_orders TEXT NULL,
  amount_per_goods TEXT NULL,
  goods_count_first TEXT NULL,
  discount_first TEXT NULL,
  discount_average TEXT NULL,
  days_inshop TEXT NULL,
  amout_lastest_order TEXT NULL,
  count_from_wechat TEXT NULL,
  amout_last_year TEXT NULL,
  discount_average_last_year TEXT NULL,
  channel_code TEXT NULL,
  user_average TEXT NULL,
  income_year TEXT NULL,
  is_nonlocal TEXT NULL,
  access_channel TEXT NULL,
  sales_memory TEXT NULL,
  expected_gifts TEXT NULL,
  userinfo_channel_code TEXT NULL,
  user_sex TEXT NULL,
  userinfo_compname TEXT NULL,
  user_phone TEXT NULL,
  discount_average_halft_year TEXT NULL,
  discount_average_year TEXT NULL,
  member_activity TEXT NULL,
  qd TEXT NULL,
  discount_1_quarter TEXT NULL,
  discount_2_quarter TEXT NULL,
  discount_3_quarter TEXT NULL,
  discount_4_quarter TEXT NULL,
  orders_1_quarter TEXT NULL,
  orders_2_quarter TEXT NULL,
  orders_3_quarter TEXT NULL,
  orders_4_quarter TEXT NULL,
  lastyear_orders_q1 TEXT NULL,
  lastyear_orders_q2 TEXT NULL,
  lastyear_orders_q3 TEXT NULL,
  lastyear_orders_q4 TEXT NULL,
  lastyear_times_q1 TEXT NULL,
  lastyear_times_q2 TEXT NULL,
  lastyear_times_q3 TEXT NULL,
  lastyear_times_q4 TEXT NULL,
  purchase_order_count_total TEXT NULL,
  amount_net_total TEXT NULL,
  operator TEXT NULL,
  usercard TEXT NULL,
  userlevel TEXT NULL,
  level_list_ok TEXT NULL,
  member_state TEXT NULL,
  userintegral DECIMAL(18,4) NULL,
  userinfo_phone TEXT NULL,
  userstore_code TEXT NULL,
  opstore TEXT NULL,
  opstore_name TEXT NULL,
  -- the day the birthday was last changed and the day the level was reached (OcContractGuideMapper)
  birthday_xgrq TEXT NULL,
  level_date TEXT NULL,
  PRIMARY KEY (txtend_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS pm_cdp_promotion_dis_temp (
  dis_temp_id INT NOT NULL AUTO_INCREMENT,
  promotion_code VARCHAR(255) NULL,
  userinfo_code VARCHAR(255) NULL,
  user_phone VARCHAR(255) NULL,
  user_name VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (dis_temp_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS cdp_um_userinfo (
  userinfo_id INT NOT NULL AUTO_INCREMENT,
  userinfo_code VARCHAR(255) NULL,
  userinfo_ocode VARCHAR(255) NULL,
  userinfo_phone VARCHAR(255) NULL,
  userinfo_compname VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (userinfo_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS oc_contract_guide (
  contract_guide_id INT NOT NULL AUTO_INCREMENT,
  contract_billcode VARCHAR(255) NULL,
  member_gcode VARCHAR(255) NULL,
  member_gocode VARCHAR(255) NULL,
  discount VARCHAR(255) NULL,
  PRIMARY KEY (contract_guide_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS cdp_openid (
  openid_id INT NOT NULL AUTO_INCREMENT,
  channel_code VARCHAR(255) NULL,
  phone VARCHAR(255) NULL,
  openid VARCHAR(255) NULL,
  userinfo_code VARCHAR(255) NULL,
  name VARCHAR(255) NULL,
  usercard VARCHAR(255) NULL,
  PRIMARY KEY (openid_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS cdp_imsg_num (
  imsg_num_id INT NOT NULL AUTO_INCREMENT,
  channel_code VARCHAR(255) NULL,
  userinfo_code VARCHAR(255) NULL,
  imsg_num VARCHAR(255) NULL,
  PRIMARY KEY (imsg_num_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS cdp_imsg_list (
  imsg_list_id INT NOT NULL AUTO_INCREMENT,
  channel_code VARCHAR(255) NULL,
  userinfo_code VARCHAR(255) NULL,
  imsg_content TEXT NULL,
  date DATETIME NULL,
  PRIMARY KEY (imsg_list_id)
) DEFAULT CHARSET=utf8mb4;

-- 124_cdp: payments of POS orders (zyCdp.contract.query)
CREATE TABLE IF NOT EXISTS oc_contract_pay_detail (
  pay_detail_id INT NOT NULL AUTO_INCREMENT,
  contract_billcode VARCHAR(255) NULL,
  refund_code VARCHAR(255) NULL,
  pay_money DECIMAL(24,6) NULL,
  payway_id INT NULL,
  payway_name VARCHAR(255) NULL,
  card_id VARCHAR(255) NULL,
  card_type INT NULL,
  discount_rate DECIMAL(24,6) NULL,
  data_status INT NULL,
  gmt_create VARCHAR(32) NULL,
  gmt_modified VARCHAR(32) NULL,
  PRIMARY KEY (pay_detail_id)
) DEFAULT CHARSET=utf8mb4;

-- 124_cdp: member groups and their members (zyCdp.group.*)
CREATE TABLE IF NOT EXISTS cdp_group (
  group_id INT NOT NULL AUTO_INCREMENT,
  group_name VARCHAR(255) NULL,
  group_remark VARCHAR(255) NULL,
  data_state INT NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  PRIMARY KEY (group_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS cdp_group_member (
  group_member_id INT NOT NULL AUTO_INCREMENT,
  group_id INT NULL,
  userinfo_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (group_member_id)
) DEFAULT CHARSET=utf8mb4;

-- 124_cdp: goods, their comments (parent_id: the comment a reply answers) and likes (zyCdp.goods.*)
CREATE TABLE IF NOT EXISTS cdp_goods (
  goods_id INT NOT NULL AUTO_INCREMENT,
  spu VARCHAR(255) NULL,
  skc VARCHAR(255) NULL,
  article_name VARCHAR(255) NULL,
  img_path VARCHAR(500) NULL,
  list_price DECIMAL(24,6) NULL,
  classify_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (goods_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS cdp_goods_evaluate (
  evaluate_id INT NOT NULL AUTO_INCREMENT,
  prdct_code VARCHAR(255) NULL,
  parent_id INT NULL,
  userinfo_code VARCHAR(255) NULL,
  user_name VARCHAR(255) NULL,
  comment_name TEXT NULL,
  grade VARCHAR(32) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  PRIMARY KEY (evaluate_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS cdp_goods_evaluate_like (
  like_id INT NOT NULL AUTO_INCREMENT,
  evaluate_id INT NULL,
  userinfo_code VARCHAR(255) NULL,
  like_state VARCHAR(8) NULL,
  gmt_create DATETIME NULL,
  PRIMARY KEY (like_id)
) DEFAULT CHARSET=utf8mb4;

-- the points log the cdp points pages read (UpmpointsMapper); the points service is not built
CREATE TABLE IF NOT EXISTS upm_points_log (
  points_log_id INT NOT NULL AUTO_INCREMENT,
  member_code VARCHAR(255) NULL,
  member_mcode VARCHAR(255) NULL,
  member_mname VARCHAR(255) NULL,
  contract_code VARCHAR(255) NULL,
  points_log_dire VARCHAR(255) NULL,
  points_log_num DECIMAL(24,6) NULL,
  points_now DECIMAL(24,6) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  PRIMARY KEY (points_log_id)
) DEFAULT CHARSET=utf8mb4;

-- coupon gifts between members (PmCdpPromotionDisTempMapper Subgift*): the coupon (usercoupon_code of
-- pm_user_coupon), the receiving member (userinfo_code), the giving member (userinfo_code1), the phone
-- it was given to while no member has it (data_state 4)
CREATE TABLE IF NOT EXISTS cdp_coupon_subgift (
  subgift_id INT NOT NULL AUTO_INCREMENT,
  usercoupon_code VARCHAR(255) NULL,
  user_phone VARCHAR(255) NULL,
  userinfo_code VARCHAR(255) NULL,
  userinfo_code1 VARCHAR(255) NULL,
  user_name VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  PRIMARY KEY (subgift_id)
) DEFAULT CHARSET=utf8mb4;

-- the mini program's appid and secret per its code (channel_code: proappCode, 021 ...; OcContractGuideMapper.querySecret)
CREATE TABLE IF NOT EXISTS cdp_app_secret (
  secret_id INT NOT NULL AUTO_INCREMENT,
  channel_code VARCHAR(255) NULL,
  appid VARCHAR(255) NULL,
  secret VARCHAR(255) NULL,
  PRIMARY KEY (secret_id)
) DEFAULT CHARSET=utf8mb4;

-- a brand's store JSON passes 255 characters; databases made before keep the old width
ALTER TABLE cdp_um_brand MODIFY COLUMN store_json TEXT NULL;
