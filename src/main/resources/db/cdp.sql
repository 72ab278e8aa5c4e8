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
  role_id INT NOT NULL AUTO_INCREMENT,
  data_state INT NULL,
  user_code VARCHAR(255) NULL,
  staff_id INT NULL,
  staff_name VARCHAR(255) NULL,
  staff_phone VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (role_id)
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
