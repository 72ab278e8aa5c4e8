-- 063_service: the lottery (lancy.ltFun.*), the vip summary (lancy.vip.*) and the goods' operation log
-- (lancy.resourceGoods.*); loaded at every start, re-runnable

-- model da.domain.lt.ltFunLtinfoDomain
CREATE TABLE IF NOT EXISTS lt_fun_ltinfo (
  id VARCHAR(64) NOT NULL,
  name VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  start_time VARCHAR(32) NULL,
  end_time VARCHAR(32) NULL,
  data_state INT NULL,
  md_type INT NULL,
  hy_type INT NULL,
  limit_type VARCHAR(32) NULL,
  `limit` INT NULL,
  consume_num INT NULL,
  `time` INT NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model da.domain.lt.ltFunAreaDomain
CREATE TABLE IF NOT EXISTS lt_fun_area (
  id VARCHAR(64) NULL,
  lt_id VARCHAR(64) NULL,
  md_code VARCHAR(255) NULL,
  md_name VARCHAR(255) NULL,
  KEY idx_lt_fun_area (lt_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model da.domain.lt.ltFunUsersDomain
CREATE TABLE IF NOT EXISTS lt_fun_users (
  id VARCHAR(64) NULL,
  lt_id VARCHAR(64) NULL,
  hykh VARCHAR(255) NULL,
  KEY idx_lt_fun_users (lt_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model da.domain.lt.ltFunPrizesDomain
CREATE TABLE IF NOT EXISTS lt_fun_prizes (
  id VARCHAR(64) NOT NULL,
  lt_id VARCHAR(64) NULL,
  name VARCHAR(255) NULL,
  prize_type INT NULL,
  prize_code VARCHAR(255) NULL,
  prize_num INT NULL,
  prize_rnum INT NULL,
  prize_probability DECIMAL(18,4) NULL,
  picture_id VARCHAR(255) NULL,
  PRIMARY KEY (id),
  KEY idx_lt_fun_prizes (lt_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model da.domain.lt.ltFunUserPrizesDomain
CREATE TABLE IF NOT EXISTS lt_fun_user_prizes (
  id VARCHAR(64) NOT NULL,
  lt_id VARCHAR(64) NULL,
  name VARCHAR(255) NULL,
  prize_type INT NULL,
  prize_code VARCHAR(255) NULL,
  user_info_code VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  xhjf DECIMAL(18,4) NULL,
  syjf DECIMAL(18,4) NULL,
  is_use INT NULL,
  picture VARCHAR(255) NULL,
  `time` VARCHAR(32) NULL,
  create_time VARCHAR(32) NULL,
  yhq_code VARCHAR(255) NULL,
  ddh VARCHAR(255) NULL,
  PRIMARY KEY (id),
  KEY idx_lt_fun_user_prizes (user_info_code, lt_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model da.domain.lt.ltFunPicturesDomain
CREATE TABLE IF NOT EXISTS lt_fun_pictures (
  id VARCHAR(64) NOT NULL,
  name VARCHAR(255) NULL,
  url VARCHAR(1000) NULL,
  channel_code VARCHAR(255) NULL,
  create_time VARCHAR(32) NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- the goods' operation log (ReSourceGoodsMapper.newupdates: type, the values before and after, who, when)
CREATE TABLE IF NOT EXISTS newupdates (
  id VARCHAR(64) NOT NULL,
  type INT NULL,
  value1 VARCHAR(1000) NULL,
  value2 VARCHAR(1000) NULL,
  time VARCHAR(32) NULL,
  account VARCHAR(255) NULL,
  name VARCHAR(255) NULL,
  goods_id VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  PRIMARY KEY (id),
  KEY idx_newupdates (goods_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model da.domain.DaVipUserinfoDomain
CREATE TABLE IF NOT EXISTS da_vip_userinfo (
  da_userinfo_id INT NOT NULL AUTO_INCREMENT,
  userinfo_ocode VARCHAR(100) NULL,
  userinfo_channel_code VARCHAR(100) NULL,
  userinfo_code VARCHAR(100) NULL,
  wechat_name VARCHAR(100) NULL,
  vip_card VARCHAR(100) NULL,
  voffline_card VARCHAR(100) NULL,
  vip_name VARCHAR(100) NULL,
  vip_phone VARCHAR(100) NULL,
  vip_level VARCHAR(100) NULL,
  vip_level_overdue VARCHAR(100) NULL,
  vip_growth_val DECIMAL(18,4) NULL,
  vip_gender VARCHAR(100) NULL,
  vip_email VARCHAR(100) NULL,
  date_birth VARCHAR(100) NULL,
  union_id VARCHAR(100) NULL,
  vip_desc VARCHAR(100) NULL,
  vip_age VARCHAR(100) NULL,
  life_cycle VARCHAR(100) NULL,
  vip_status INT NULL,
  account_status INT NULL,
  stored_val_number VARCHAR(100) NULL,
  stored_val_money VARCHAR(100) NULL,
  integral DECIMAL(18,4) NULL,
  open_card_time VARCHAR(100) NULL,
  wechat_open_card_scenario VARCHAR(100) NULL,
  open_card_shoppers_no VARCHAR(100) NULL,
  wechat_binding_time VARCHAR(100) NULL,
  exclusive_shoppers_no VARCHAR(100) NULL,
  exclusive_shoppers_name VARCHAR(100) NULL,
  invitation_shoppers_no VARCHAR(100) NULL,
  lately_consumption_date VARCHAR(100) NULL,
  lately_consumption_money VARCHAR(100) NULL,
  lately_consumption_number VARCHAR(100) NULL,
  lately_consumption_discount VARCHAR(100) NULL,
  lately_unit_price VARCHAR(100) NULL,
  number_first_purchase VARCHAR(100) NULL,
  first_order_consumption_amount VARCHAR(100) NULL,
  first_order_consumption_date VARCHAR(100) NULL,
  average_unit_price_customer VARCHAR(100) NULL,
  minimum_unit_price VARCHAR(100) NULL,
  discount VARCHAR(100) NULL,
  average_single_piece VARCHAR(100) NULL,
  number_consumption1 VARCHAR(100) NULL,
  average_unit_price_amount VARCHAR(100) NULL,
  number_consumption2 VARCHAR(100) NULL,
  biggest_unit_price VARCHAR(100) NULL,
  purchase_quantity VARCHAR(100) NULL,
  consumption_amount VARCHAR(100) NULL,
  final_return_visit_time VARCHAR(100) NULL,
  special_vip VARCHAR(100) NULL,
  wechat_public_status VARCHAR(100) NULL,
  vip_height VARCHAR(100) NULL,
  vip_weight VARCHAR(100) NULL,
  children_status VARCHAR(100) NULL,
  marriage_status VARCHAR(100) NULL,
  vip_professional VARCHAR(100) NULL,
  customer_posture VARCHAR(100) NULL,
  price_preferences VARCHAR(100) NULL,
  category_preferences VARCHAR(100) NULL,
  customer_character VARCHAR(100) NULL,
  ustomer_preferences VARCHAR(100) NULL,
  wearing_occasion VARCHAR(100) NULL,
  vip_key1 VARCHAR(100) NULL,
  vip_key2 VARCHAR(100) NULL,
  vip_key3 VARCHAR(100) NULL,
  vip_key4 VARCHAR(100) NULL,
  vip_key5 VARCHAR(100) NULL,
  vip_val1 VARCHAR(100) NULL,
  vip_val2 VARCHAR(100) NULL,
  vip_val3 VARCHAR(100) NULL,
  vip_val4 VARCHAR(100) NULL,
  vip_val5 VARCHAR(100) NULL,
  vip_url1 VARCHAR(100) NULL,
  vip_url2 VARCHAR(100) NULL,
  vip_url3 VARCHAR(100) NULL,
  vip_url4 VARCHAR(100) NULL,
  vip_url5 VARCHAR(100) NULL,
  vip_memo1 VARCHAR(100) NULL,
  vip_memo2 VARCHAR(100) NULL,
  vip_memo3 VARCHAR(100) NULL,
  vip_memo4 VARCHAR(100) NULL,
  vip_memo5 VARCHAR(100) NULL,
  province_name VARCHAR(100) NULL,
  area_name VARCHAR(100) NULL,
  city_name VARCHAR(100) NULL,
  province_code VARCHAR(100) NULL,
  city_code VARCHAR(100) NULL,
  area_code VARCHAR(100) NULL,
  commonly_address TEXT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state VARCHAR(100) NULL,
  tenant_code VARCHAR(100) NULL,
  channel_code VARCHAR(100) NULL,
  appmanage_icode VARCHAR(100) NULL,
  PRIMARY KEY (da_userinfo_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
