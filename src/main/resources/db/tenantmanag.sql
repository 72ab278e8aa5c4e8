-- tables of 506_tenantmanag ... 509_impl (tenants, product apps, scenes)
CREATE TABLE IF NOT EXISTS tm_lpinter_conf (
  lpinter_conf_id INT NOT NULL AUTO_INCREMENT,
  lpinter_code VARCHAR(255) NULL,
  lpinter_conf_code VARCHAR(255) NULL,
  lpinter_conf_type VARCHAR(255) NULL,
  lpinter_conf_term TEXT NULL,
  lpinter_conf_value TEXT NULL,
  lpinter_conf_valuen TEXT NULL,
  lpinter_conf_des TEXT NULL,
  lpinter_conf_valuename TEXT NULL,
  lpinter_conf_valueno TEXT NULL,
  lpinter_conf_picurl TEXT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (lpinter_conf_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS tm_lpinter (
  lpinter_id INT NOT NULL AUTO_INCREMENT,
  lpinter_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  memo TEXT NULL,
  PRIMARY KEY (lpinter_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS tm_proapp_config (
  proapp_config_id INT NOT NULL AUTO_INCREMENT,
  proapp_config_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  proapp_code VARCHAR(255) NULL,
  proapp_config_type VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  memo TEXT NULL,
  PRIMARY KEY (proapp_config_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS tm_proapp_env (
  proapp_env_id INT NOT NULL AUTO_INCREMENT,
  proapp_env_code VARCHAR(255) NULL,
  proapp_code VARCHAR(255) NULL,
  proapp_sort VARCHAR(255) NULL,
  proapp_env_type VARCHAR(255) NULL,
  proapp_env_name VARCHAR(255) NULL,
  proapp_env_des TEXT NULL,
  channel_code VARCHAR(255) NULL,
  proapp_env_context TEXT NULL,
  proapp_env_domain VARCHAR(255) NULL,
  proapp_env_domain1 VARCHAR(255) NULL,
  proapp_env_domain2 VARCHAR(255) NULL,
  proapp_env_logo TEXT NULL,
  proapp_env_index TEXT NULL,
  proapp_env_foot TEXT NULL,
  proapp_env_indexc TEXT NULL,
  proapp_env_indexr TEXT NULL,
  proapp_env_layout TEXT NULL,
  proapp_env_theme TEXT NULL,
  proapp_env_icon_url TEXT NULL,
  proapp_env_newver TEXT NULL,
  proapp_env_ver TEXT NULL,
  proapp_env_inter TEXT NULL,
  proapp_env_opentype TEXT NULL,
  proapp_env_order INT NULL,
  proapp_remark TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  proapp_env_openconf TEXT NULL,
  proapp_env_edate DATETIME NULL,
  proapp_env_public TEXT NULL,
  proapp_env_sign TEXT NULL,
  proapp_env_publiccode TEXT NULL,
  appmanage_icode TEXT NULL,
  goods_class TEXT NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  member_mcode TEXT NULL,
  member_mname TEXT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  PRIMARY KEY (proapp_env_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS tm_proapp_envlp (
  proapp_envlp_id INT NOT NULL AUTO_INCREMENT,
  proapp_envlp_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  proapp_env_code VARCHAR(255) NULL,
  proapp_env_order INT NULL,
  proapp_envlp_inter TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  memo TEXT NULL,
  PRIMARY KEY (proapp_envlp_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS tm_proapp (
  proapp_id INT NOT NULL AUTO_INCREMENT,
  proapp_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  oauth_env_code VARCHAR(255) NULL,
  proapp_context TEXT NULL,
  proapp_domain VARCHAR(255) NULL,
  proapp_domain1 VARCHAR(255) NULL,
  proapp_domain2 VARCHAR(255) NULL,
  proapp_name VARCHAR(255) NULL,
  proapp_type VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  memo TEXT NULL,
  PRIMARY KEY (proapp_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS tm_proapp_menu (
  proapp_menu_id INT NOT NULL AUTO_INCREMENT,
  proapp_menu_code VARCHAR(255) NULL,
  proapp_menu_pcode VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  proapp_code VARCHAR(255) NULL,
  menu_opcode TEXT NULL,
  menu_code VARCHAR(255) NULL,
  proapp_menu_name VARCHAR(255) NULL,
  proapp_menu_order INT NULL,
  proapp_menu_icon TEXT NULL,
  proapp_menu_font TEXT NULL,
  proapp_menu_config TEXT NULL,
  proapp_menu_qparam TEXT NULL,
  proapp_menu_remark TEXT NULL,
  menu_details_code VARCHAR(255) NULL,
  menu_select_class TEXT NULL,
  menu_target TEXT NULL,
  menu_default_class TEXT NULL,
  menu_index_code VARCHAR(255) NULL,
  menu_jspath TEXT NULL,
  menu_action TEXT NULL,
  data_state INT NULL,
  is_column INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  PRIMARY KEY (proapp_menu_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS tm_proapp_menupri (
  proapp_menupri_id INT NOT NULL AUTO_INCREMENT,
  proapp_menupri_code VARCHAR(255) NULL,
  appmanage_icode TEXT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  menu_action TEXT NULL,
  menu_code VARCHAR(255) NULL,
  menu_jspath TEXT NULL,
  menu_target TEXT NULL,
  proapp_code VARCHAR(255) NULL,
  proapp_menu_code VARCHAR(255) NULL,
  proapp_menu_qparam TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  memo TEXT NULL,
  PRIMARY KEY (proapp_menupri_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS tm_scene_api (
  scene_api_id INT NOT NULL AUTO_INCREMENT,
  scene_api_code VARCHAR(255) NULL,
  data_callcon TEXT NULL,
  data_callcon2 TEXT NULL,
  data_calltype TEXT NULL,
  data_calltype2 TEXT NULL,
  data_callurl TEXT NULL,
  data_callurl2 TEXT NULL,
  data_com TEXT NULL,
  data_com2 TEXT NULL,
  data_flag VARCHAR(255) NULL,
  data_flag2 TEXT NULL,
  data_param TEXT NULL,
  data_param2 TEXT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  memo TEXT NULL,
  PRIMARY KEY (scene_api_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS tm_scene_dep (
  scene_dep_id INT NOT NULL AUTO_INCREMENT,
  scene_dep_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  scene_dep_scene TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  memo TEXT NULL,
  PRIMARY KEY (scene_dep_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS tm_scene (
  scene_id INT NOT NULL AUTO_INCREMENT,
  scene_code VARCHAR(255) NULL,
  scene_pcode VARCHAR(255) NULL,
  scenerole_code VARCHAR(255) NULL,
  scenerole_name VARCHAR(255) NULL,
  scene_type VARCHAR(255) NULL,
  scene_name VARCHAR(255) NULL,
  scene_flow TEXT NULL,
  scene_icon_url TEXT NULL,
  scene_order INT NULL,
  scene_last TEXT NULL,
  scene_deposit TEXT NULL,
  scene_deposittype TEXT NULL,
  scene_depositamt DECIMAL(18,4) NULL,
  tenant_code VARCHAR(255) NULL,
  scene_conf TEXT NULL,
  scene_remark TEXT NULL,
  scene_tag TEXT NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  PRIMARY KEY (scene_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS tm_scene_menu (
  scene_menu_id INT NOT NULL AUTO_INCREMENT,
  scene_menu_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  proapp_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  memo TEXT NULL,
  PRIMARY KEY (scene_menu_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS tm_scene_menupri (
  scene_menupri_id INT NOT NULL AUTO_INCREMENT,
  scene_menupri_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  proapp_code VARCHAR(255) NULL,
  scene_menu_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  memo TEXT NULL,
  PRIMARY KEY (scene_menupri_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS tm_scene_proapp (
  scene_proapp_id INT NOT NULL AUTO_INCREMENT,
  scene_proapp_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  proapp_code VARCHAR(255) NULL,
  proapp_name VARCHAR(255) NULL,
  proapp_sort VARCHAR(255) NULL,
  scenerole_code VARCHAR(255) NULL,
  scenerole_name VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  memo TEXT NULL,
  PRIMARY KEY (scene_proapp_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS tm_scene_role (
  scene_role_id INT NOT NULL AUTO_INCREMENT,
  scene_role_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  memo TEXT NULL,
  PRIMARY KEY (scene_role_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS tm_scene_sproapp (
  scene_sproapp_id INT NOT NULL AUTO_INCREMENT,
  scene_sproapp_code VARCHAR(255) NULL,
  proapp_code VARCHAR(255) NULL,
  proapp_sort VARCHAR(255) NULL,
  proapp_name VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  scene_sproapp_deposit TEXT NULL,
  scene_sproapp_sort VARCHAR(255) NULL,
  scene_sproapp_depositamt DECIMAL(18,4) NULL,
  tenant_code VARCHAR(255) NULL,
  scene_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  PRIMARY KEY (scene_sproapp_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS tm_scene_tag (
  scene_tag_id INT NOT NULL AUTO_INCREMENT,
  scene_tag_code VARCHAR(255) NULL,
  scene_code VARCHAR(255) NULL,
  scene_pcode VARCHAR(255) NULL,
  scenetagtype_value_code VARCHAR(255) NULL,
  scenetagtype_code VARCHAR(255) NULL,
  scenetagtype_pcode VARCHAR(255) NULL,
  scenetagtype_type VARCHAR(255) NULL,
  scenetagtype_sort VARCHAR(255) NULL,
  scenetagtype_name VARCHAR(255) NULL,
  scenetagtype_value_text TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  PRIMARY KEY (scene_tag_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS tm_scener (
  scener_id INT NOT NULL AUTO_INCREMENT,
  scener_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  memo TEXT NULL,
  PRIMARY KEY (scener_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS tm_scenetagtype_value (
  scenetagtype_value_id INT NOT NULL AUTO_INCREMENT,
  scenetagtype_value_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  scenetagtype_name VARCHAR(255) NULL,
  PRIMARY KEY (scenetagtype_value_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS tm_tenant (
  tenant_id INT NOT NULL AUTO_INCREMENT,
  tenant_code VARCHAR(255) NULL,
  tenant_compname TEXT NULL,
  tenant_type INT NULL,
  tenant_tel VARCHAR(255) NULL,
  tenant_optype TEXT NULL,
  tenant_opuser VARCHAR(255) NULL,
  tenant_member VARCHAR(255) NULL,
  tenant_phone VARCHAR(255) NULL,
  tenant_corp TEXT NULL,
  tenant_coid TEXT NULL,
  tenant_email VARCHAR(255) NULL,
  tenant_taun TEXT NULL,
  tenant_con TEXT NULL,
  tenant_con_phone VARCHAR(255) NULL,
  tenant_domain VARCHAR(255) NULL,
  tenant_mdomain TEXT NULL,
  tenant_mdomain1 TEXT NULL,
  tenant_mdomain2 TEXT NULL,
  tenant_cert_no VARCHAR(255) NULL,
  tenant_cert1_no VARCHAR(255) NULL,
  tenant_cert2_no VARCHAR(255) NULL,
  tenant_cert_url TEXT NULL,
  tenant_cert1_url TEXT NULL,
  tenant_cert2_url TEXT NULL,
  tenant_remark TEXT NULL,
  tenant_edate DATETIME NULL,
  tenant_testsync INT NULL,
  tenant_prodsync INT NULL,
  tenant_feestatus INT NULL,
  tenant_feeedate DATETIME NULL,
  merchant_type VARCHAR(255) NULL,
  merchant_fee DECIMAL(18,4) NULL,
  tenant_public TEXT NULL,
  tenant_sign TEXT NULL,
  tenant_publiccode TEXT NULL,
  password TEXT NULL,
  data_state INT NULL,
  memo TEXT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  PRIMARY KEY (tenant_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS tm_tenant_secondary (
  secondary_id INT NOT NULL AUTO_INCREMENT,
  secondary_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  secondary_merchant_type VARCHAR(255) NULL,
  secondary_tenant_code VARCHAR(255) NULL,
  secondary_tenant_compname TEXT NULL,
  tenant_code VARCHAR(255) NULL,
  memo TEXT NULL,
  PRIMARY KEY (secondary_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS tm_tmscene_api (
  tmscene_api_id INT NOT NULL AUTO_INCREMENT,
  tmscene_api_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  scene_api_code VARCHAR(255) NULL,
  scene_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  tmscene_code VARCHAR(255) NULL,
  memo TEXT NULL,
  PRIMARY KEY (tmscene_api_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS tm_tmscene (
  tmscene_id INT NOT NULL AUTO_INCREMENT,
  tmscene_code VARCHAR(255) NULL,
  scene_code VARCHAR(255) NULL,
  scenerole_code VARCHAR(255) NULL,
  scenerole_name VARCHAR(255) NULL,
  scene_type VARCHAR(255) NULL,
  scene_pcode VARCHAR(255) NULL,
  scene_name VARCHAR(255) NULL,
  scene_order INT NULL,
  scene_deposit TEXT NULL,
  scene_deposittype TEXT NULL,
  scene_depositamt DECIMAL(18,4) NULL,
  tmscene_start DATETIME NULL,
  tmscene_end DATETIME NULL,
  tmscene_depositnum1 DECIMAL(18,4) NULL,
  tmscene_depositnum DECIMAL(18,4) NULL,
  tmscene_depositamt DECIMAL(18,4) NULL,
  tmscene_remrk TEXT NULL,
  tmscene_tenant VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  user_code VARCHAR(255) NULL,
  user_name VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  scene_remark TEXT NULL,
  tmscene_conf TEXT NULL,
  data_state INT NULL,
  disable_state INT NULL,
  end_date DATETIME NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  hw_active_code VARCHAR(255) NULL,
  tmscene_tdepositamt DECIMAL(18,4) NULL,
  memo TEXT NULL,
  tmscene_ttdeposit TEXT NULL,
  PRIMARY KEY (tmscene_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS tm_tmscene_proapp (
  tmscene_proapp_id INT NOT NULL AUTO_INCREMENT,
  tmscene_proapp_code VARCHAR(255) NULL,
  tmscene_code VARCHAR(255) NULL,
  scene_proapp_code VARCHAR(255) NULL,
  proapp_code VARCHAR(255) NULL,
  proapp_sort VARCHAR(255) NULL,
  proapp_name VARCHAR(255) NULL,
  scenerole_code VARCHAR(255) NULL,
  scenerole_name VARCHAR(255) NULL,
  tmscene_proapp_order INT NULL,
  tmscene_proapp_remark TEXT NULL,
  tmscene_proapp_upload TEXT NULL,
  tmscene_proapp_upload1 TEXT NULL,
  tmscene_proapp_upconf TEXT NULL,
  tmscene_proapp_upload2 TEXT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  tenant_code VARCHAR(255) NULL,
  tmscene_proapp_conf TEXT NULL,
  PRIMARY KEY (tmscene_proapp_id)
) DEFAULT CHARSET=utf8mb4;
