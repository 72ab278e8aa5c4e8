-- 443_quest, 444_service: questionnaires (qt.*); loaded at every start, re-runnable

CREATE TABLE IF NOT EXISTS qt_questpro (
  questpro_id INT NOT NULL AUTO_INCREMENT,
  tenant_code VARCHAR(255) DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  questpro_code VARCHAR(255) DEFAULT NULL,
  memo VARCHAR(2000) DEFAULT NULL,
  PRIMARY KEY (questpro_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qt_questpro_option (
  questpro_option_id INT NOT NULL AUTO_INCREMENT,
  tenant_code VARCHAR(255) DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  questpro_option_code VARCHAR(255) DEFAULT NULL,
  questtemp_list_code VARCHAR(255) DEFAULT NULL,
  appmanage_icode VARCHAR(255) DEFAULT NULL,
  memo VARCHAR(2000) DEFAULT NULL,
  PRIMARY KEY (questpro_option_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qt_questtemp_list (
  questtemp_list_id INT NOT NULL AUTO_INCREMENT,
  questtemp_list_order INT DEFAULT NULL,
  questtemp_list_check VARCHAR(255) DEFAULT NULL,
  questtemp_list_remark VARCHAR(2000) DEFAULT NULL,
  questtemp_code VARCHAR(255) DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  questtemp_list_code VARCHAR(255) DEFAULT NULL,
  tenant_code VARCHAR(255) DEFAULT NULL,
  appmanage_icode VARCHAR(255) DEFAULT NULL,
  questpro_code VARCHAR(255) DEFAULT NULL,
  questtemp_list_name VARCHAR(255) DEFAULT NULL,
  memo VARCHAR(2000) DEFAULT NULL,
  PRIMARY KEY (questtemp_list_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qt_questtemp (
  questtemp_id INT NOT NULL AUTO_INCREMENT,
  questtemp_name VARCHAR(255) DEFAULT NULL,
  questtemp_onum INT DEFAULT NULL,
  questtemp_usertypevalue VARCHAR(2000) DEFAULT NULL,
  questtemp_usertypename VARCHAR(255) DEFAULT NULL,
  questtemp_context TEXT DEFAULT NULL,
  questtemp_areaname VARCHAR(255) DEFAULT NULL,
  questtemp_areacode VARCHAR(255) DEFAULT NULL,
  member_bname VARCHAR(255) DEFAULT NULL,
  member_bcode VARCHAR(255) DEFAULT NULL,
  company_code VARCHAR(255) DEFAULT NULL,
  tginfo_code VARCHAR(255) DEFAULT NULL,
  proapp_code VARCHAR(255) DEFAULT NULL,
  channel_name VARCHAR(255) DEFAULT NULL,
  channel_code VARCHAR(255) DEFAULT NULL,
  questtemp_usertype VARCHAR(255) DEFAULT NULL,
  questtemp_phone VARCHAR(255) DEFAULT NULL,
  questtemp_url3 VARCHAR(255) DEFAULT NULL,
  questtemp_url2 VARCHAR(255) DEFAULT NULL,
  questtemp_url1 VARCHAR(255) DEFAULT NULL,
  questtemp_url VARCHAR(2000) DEFAULT NULL,
  questtemp_jnum INT DEFAULT NULL,
  questtemp_num INT DEFAULT NULL,
  questtemp_remark VARCHAR(2000) DEFAULT NULL,
  questtemp_login VARCHAR(255) DEFAULT NULL,
  questtemp_type VARCHAR(255) DEFAULT NULL,
  questtemp_short VARCHAR(255) DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  questtemp_code VARCHAR(255) DEFAULT NULL,
  tenant_code VARCHAR(255) DEFAULT NULL,
  appmanage_icode VARCHAR(255) DEFAULT NULL,
  memo VARCHAR(2000) DEFAULT NULL,
  PRIMARY KEY (questtemp_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qt_questtemp_tick (
  questtemp_tick_id INT NOT NULL AUTO_INCREMENT,
  questtemp_tick_num INT DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  questtemp_tick_code VARCHAR(255) DEFAULT NULL,
  tenant_code VARCHAR(255) DEFAULT NULL,
  memo VARCHAR(2000) DEFAULT NULL,
  PRIMARY KEY (questtemp_tick_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qt_questuser (
  questuser_id INT NOT NULL AUTO_INCREMENT,
  questtemp_tick_type VARCHAR(255) DEFAULT NULL,
  questtemp_areaname VARCHAR(255) DEFAULT NULL,
  questtemp_areacode VARCHAR(255) DEFAULT NULL,
  appmanage_icode VARCHAR(255) DEFAULT NULL,
  user_name VARCHAR(255) DEFAULT NULL,
  user_code VARCHAR(255) DEFAULT NULL,
  member_name VARCHAR(255) DEFAULT NULL,
  member_code VARCHAR(255) DEFAULT NULL,
  member_bname VARCHAR(255) DEFAULT NULL,
  member_bcode VARCHAR(255) DEFAULT NULL,
  company_code VARCHAR(255) DEFAULT NULL,
  tginfo_code VARCHAR(255) DEFAULT NULL,
  proapp_code VARCHAR(255) DEFAULT NULL,
  channel_name VARCHAR(255) DEFAULT NULL,
  channel_code VARCHAR(255) DEFAULT NULL,
  questtemp_phone VARCHAR(255) DEFAULT NULL,
  questtemp_remark VARCHAR(2000) DEFAULT NULL,
  questtemp_type VARCHAR(255) DEFAULT NULL,
  questtemp_name VARCHAR(255) DEFAULT NULL,
  questtemp_code VARCHAR(255) DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  questuser_code VARCHAR(255) DEFAULT NULL,
  tenant_code VARCHAR(255) DEFAULT NULL,
  questtemp_tick_code VARCHAR(255) DEFAULT NULL,
  questtemp_tick_num INT DEFAULT NULL,
  memo VARCHAR(2000) DEFAULT NULL,
  PRIMARY KEY (questuser_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qt_questuser_on (
  questuser_onid INT NOT NULL AUTO_INCREMENT,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  questuser_on_code VARCHAR(255) DEFAULT NULL,
  tenant_code VARCHAR(255) DEFAULT NULL,
  memo VARCHAR(2000) DEFAULT NULL,
  PRIMARY KEY (questuser_onid)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qt_questuser_tick (
  questuser_tick_id INT NOT NULL AUTO_INCREMENT,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  questuser_tick_code VARCHAR(255) DEFAULT NULL,
  tenant_code VARCHAR(255) DEFAULT NULL,
  memo VARCHAR(2000) DEFAULT NULL,
  PRIMARY KEY (questuser_tick_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qt_questuser_value (
  questuser_value_id INT NOT NULL AUTO_INCREMENT,
  appmanage_icode VARCHAR(255) DEFAULT NULL,
  questpro_type VARCHAR(255) DEFAULT NULL,
  questuser_value_value VARCHAR(2000) DEFAULT NULL,
  questpro_option_code VARCHAR(255) DEFAULT NULL,
  questtemp_list_name VARCHAR(255) DEFAULT NULL,
  questtemp_list_code VARCHAR(255) DEFAULT NULL,
  questpro_code VARCHAR(255) DEFAULT NULL,
  questuser_code VARCHAR(255) DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  questuser_value_code VARCHAR(255) DEFAULT NULL,
  tenant_code VARCHAR(255) DEFAULT NULL,
  memo VARCHAR(2000) DEFAULT NULL,
  PRIMARY KEY (questuser_value_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qt_recruit_company (
  recruit_company_id INT NOT NULL AUTO_INCREMENT,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  recruit_company_code VARCHAR(255) DEFAULT NULL,
  tenant_code VARCHAR(255) DEFAULT NULL,
  memo VARCHAR(2000) DEFAULT NULL,
  PRIMARY KEY (recruit_company_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS qt_recruit (
  recruit_id INT NOT NULL AUTO_INCREMENT,
  recruit_city VARCHAR(255) DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  recruit_code VARCHAR(255) DEFAULT NULL,
  tenant_code VARCHAR(255) DEFAULT NULL,
  memo VARCHAR(2000) DEFAULT NULL,
  PRIMARY KEY (recruit_id)
) DEFAULT CHARSET=utf8mb4;
