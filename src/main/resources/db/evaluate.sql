-- 208_service, 209_service: evaluations (res.*); loaded at every start, re-runnable

CREATE TABLE IF NOT EXISTS res_channelsend_api (
  channelsend_api_id INT NOT NULL AUTO_INCREMENT,
  channelsend_api_apicode VARCHAR(255) DEFAULT NULL,
  channelsend_api_code VARCHAR(255) DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  tenant_code VARCHAR(255) DEFAULT NULL,
  memo VARCHAR(2000) DEFAULT NULL,
  PRIMARY KEY (channelsend_api_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS res_channelsend_apiconf (
  channelsend_apiconf_id INT NOT NULL AUTO_INCREMENT,
  channelsend_apiconf_code VARCHAR(255) DEFAULT NULL,
  channelsend_apiconf_op VARCHAR(255) DEFAULT NULL,
  channelsend_apiconf_term VARCHAR(255) DEFAULT NULL,
  channelsend_apiconf_type INT DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  tenant_code VARCHAR(255) DEFAULT NULL,
  memo VARCHAR(2000) DEFAULT NULL,
  PRIMARY KEY (channelsend_apiconf_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS res_channelsend_bak (
  channelsend_bak_id INT NOT NULL AUTO_INCREMENT,
  channelsend_bak_code VARCHAR(255) DEFAULT NULL,
  channelsend_code VARCHAR(255) DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  tenant_code VARCHAR(255) DEFAULT NULL,
  memo VARCHAR(2000) DEFAULT NULL,
  PRIMARY KEY (channelsend_bak_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS res_channelsend (
  channelsend_id INT NOT NULL AUTO_INCREMENT,
  channel_code VARCHAR(255) DEFAULT NULL,
  channelsend_code VARCHAR(255) DEFAULT NULL,
  channelsend_dir VARCHAR(255) DEFAULT NULL,
  channelsend_opcode VARCHAR(255) DEFAULT NULL,
  channelsend_txt TEXT NULL,
  channelsend_type VARCHAR(255) DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  member_code VARCHAR(255) DEFAULT NULL,
  tenant_code VARCHAR(255) DEFAULT NULL,
  memo VARCHAR(2000) DEFAULT NULL,
  PRIMARY KEY (channelsend_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS res_channelsendlist (
  channelsendlist_id INT NOT NULL AUTO_INCREMENT,
  channel_code VARCHAR(255) DEFAULT NULL,
  channelsend_api_apicode VARCHAR(255) DEFAULT NULL,
  channelsend_dir VARCHAR(255) DEFAULT NULL,
  channelsend_opcode VARCHAR(255) DEFAULT NULL,
  channelsend_txt TEXT NULL,
  channelsend_type VARCHAR(255) DEFAULT NULL,
  channelsendlist_code VARCHAR(255) DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  member_code VARCHAR(255) DEFAULT NULL,
  tenant_code VARCHAR(255) DEFAULT NULL,
  memo VARCHAR(2000) DEFAULT NULL,
  PRIMARY KEY (channelsendlist_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS res_channelsendlistbak (
  channelsendlistbak_id INT NOT NULL AUTO_INCREMENT,
  channelsendlist_code VARCHAR(255) DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  tenant_code VARCHAR(255) DEFAULT NULL,
  memo VARCHAR(2000) DEFAULT NULL,
  PRIMARY KEY (channelsendlistbak_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS res_config (
  config_id INT NOT NULL AUTO_INCREMENT,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  config_code VARCHAR(255) DEFAULT NULL,
  config_key VARCHAR(64) DEFAULT NULL,
  config_value VARCHAR(2000) DEFAULT NULL,
  tenant_code VARCHAR(255) DEFAULT NULL,
  appmanage_icode VARCHAR(255) DEFAULT NULL,
  config_remark VARCHAR(2000) DEFAULT NULL,
  memo VARCHAR(2000) DEFAULT NULL,
  PRIMARY KEY (config_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS res_evaluate_add (
  evaluate_add_id INT NOT NULL AUTO_INCREMENT,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  evaluate_add_code VARCHAR(255) DEFAULT NULL,
  evaluate_add_content TEXT DEFAULT NULL,
  tenant_code VARCHAR(255) DEFAULT NULL,
  memo VARCHAR(2000) DEFAULT NULL,
  PRIMARY KEY (evaluate_add_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS res_evaluate_goods (
  evaluate_goods_id INT NOT NULL AUTO_INCREMENT,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  evaluate_goods_code VARCHAR(255) DEFAULT NULL,
  evaluate_goods_show TINYINT(1) DEFAULT NULL,
  contract_billcode VARCHAR(255) DEFAULT NULL,
  tenant_code VARCHAR(255) DEFAULT NULL,
  member_ccode VARCHAR(255) DEFAULT NULL,
  member_cname VARCHAR(255) DEFAULT NULL,
  member_code VARCHAR(255) DEFAULT NULL,
  member_name VARCHAR(255) DEFAULT NULL,
  evaluate_goods_ocode VARCHAR(255) DEFAULT NULL,
  goods_code VARCHAR(255) DEFAULT NULL,
  goods_name VARCHAR(255) DEFAULT NULL,
  member_bcode VARCHAR(255) DEFAULT NULL,
  member_bname VARCHAR(255) DEFAULT NULL,
  sku_code VARCHAR(255) DEFAULT NULL,
  evaluate_goods_content TEXT DEFAULT NULL,
  evaluate_goods_type VARCHAR(255) DEFAULT NULL,
  sku_name VARCHAR(255) DEFAULT NULL,
  user_code VARCHAR(255) DEFAULT NULL,
  user_name VARCHAR(255) DEFAULT NULL,
  user_imgurl VARCHAR(2000) DEFAULT NULL,
  channel_code VARCHAR(255) DEFAULT NULL,
  img_count INT DEFAULT NULL,
  appmanage_icode VARCHAR(255) DEFAULT NULL,
  memo VARCHAR(2000) DEFAULT NULL,
  PRIMARY KEY (evaluate_goods_id)
) DEFAULT CHARSET=utf8mb4;
ALTER TABLE res_evaluate_goods ADD COLUMN IF NOT EXISTS channel_name TEXT NULL;
ALTER TABLE res_evaluate_goods ADD COLUMN IF NOT EXISTS contract_nbillcode TEXT NULL;
ALTER TABLE res_evaluate_goods ADD COLUMN IF NOT EXISTS evaluate_goods_date DATETIME NULL;
ALTER TABLE res_evaluate_goods ADD COLUMN IF NOT EXISTS evaluate_goods_imgs TEXT NULL;

CREATE TABLE IF NOT EXISTS res_evaluate_reply (
  evaluate_reply_id INT NOT NULL AUTO_INCREMENT,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  evaluate_reply_code VARCHAR(255) DEFAULT NULL,
  evaluate_reply_del TINYINT(1) DEFAULT NULL,
  evaluate_goods_code VARCHAR(255) DEFAULT NULL,
  tenant_code VARCHAR(255) DEFAULT NULL,
  member_ccode VARCHAR(255) DEFAULT NULL,
  member_cname VARCHAR(255) DEFAULT NULL,
  member_code VARCHAR(255) DEFAULT NULL,
  member_name VARCHAR(255) DEFAULT NULL,
  evaluate_reply_content TEXT DEFAULT NULL,
  channel_code VARCHAR(255) DEFAULT NULL,
  memo VARCHAR(2000) DEFAULT NULL,
  PRIMARY KEY (evaluate_reply_id)
) DEFAULT CHARSET=utf8mb4;
ALTER TABLE res_evaluate_reply ADD COLUMN IF NOT EXISTS channel_name TEXT NULL;
ALTER TABLE res_evaluate_reply ADD COLUMN IF NOT EXISTS evaluate_goods_ocode TEXT NULL;
ALTER TABLE res_evaluate_reply ADD COLUMN IF NOT EXISTS evaluate_goods_type TEXT NULL;
ALTER TABLE res_evaluate_reply ADD COLUMN IF NOT EXISTS evaluate_reply_date DATETIME NULL;
ALTER TABLE res_evaluate_reply ADD COLUMN IF NOT EXISTS member_bcode TEXT NULL;
ALTER TABLE res_evaluate_reply ADD COLUMN IF NOT EXISTS member_bname TEXT NULL;

CREATE TABLE IF NOT EXISTS res_evaluate_scope (
  evaluate_scope_id INT NOT NULL AUTO_INCREMENT,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  evaluate_scope_code VARCHAR(255) DEFAULT NULL,
  evaluate_scope_value VARCHAR(2000) DEFAULT NULL,
  evaluate_sg_code VARCHAR(255) DEFAULT NULL,
  template_code VARCHAR(255) DEFAULT NULL,
  template_content_type VARCHAR(255) DEFAULT NULL,
  template_title VARCHAR(255) DEFAULT NULL,
  template_type VARCHAR(255) DEFAULT NULL,
  tenant_code VARCHAR(255) DEFAULT NULL,
  memo VARCHAR(2000) DEFAULT NULL,
  PRIMARY KEY (evaluate_scope_id)
) DEFAULT CHARSET=utf8mb4;
ALTER TABLE res_evaluate_scope ADD COLUMN IF NOT EXISTS channel_code TEXT NULL;
ALTER TABLE res_evaluate_scope ADD COLUMN IF NOT EXISTS channel_name TEXT NULL;
ALTER TABLE res_evaluate_scope ADD COLUMN IF NOT EXISTS template_values_code TEXT NULL;

CREATE TABLE IF NOT EXISTS res_evaluate_shop (
  evaluate_shop_id INT NOT NULL AUTO_INCREMENT,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  evaluate_shop_code VARCHAR(255) DEFAULT NULL,
  evaluate_shop_show TINYINT(1) DEFAULT NULL,
  contract_billcode VARCHAR(255) DEFAULT NULL,
  tenant_code VARCHAR(255) DEFAULT NULL,
  member_bcode VARCHAR(255) DEFAULT NULL,
  member_bname VARCHAR(255) DEFAULT NULL,
  member_code VARCHAR(255) DEFAULT NULL,
  member_name VARCHAR(255) DEFAULT NULL,
  evaluate_shop_content TEXT DEFAULT NULL,
  channel_code VARCHAR(255) DEFAULT NULL,
  appmanage_icode VARCHAR(255) DEFAULT NULL,
  memo VARCHAR(2000) DEFAULT NULL,
  PRIMARY KEY (evaluate_shop_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS res_score_detail (
  score_detail_id INT NOT NULL AUTO_INCREMENT,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  score_detail_code VARCHAR(255) DEFAULT NULL,
  score_detail_object VARCHAR(255) DEFAULT NULL,
  score_code VARCHAR(255) DEFAULT NULL,
  template_code VARCHAR(255) DEFAULT NULL,
  template_title VARCHAR(255) DEFAULT NULL,
  score_detail_enum INT DEFAULT NULL,
  score_detail_total DOUBLE DEFAULT NULL,
  tenant_code VARCHAR(255) DEFAULT NULL,
  appmanage_icode VARCHAR(255) DEFAULT NULL,
  score_detail_score DOUBLE DEFAULT NULL,
  score_detail_enable TINYINT(1) DEFAULT NULL,
  memo VARCHAR(2000) DEFAULT NULL,
  PRIMARY KEY (score_detail_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS res_score (
  score_id INT NOT NULL AUTO_INCREMENT,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  score_code VARCHAR(255) DEFAULT NULL,
  score_type VARCHAR(255) DEFAULT NULL,
  member_bg_code VARCHAR(255) DEFAULT NULL,
  member_bg_name VARCHAR(255) DEFAULT NULL,
  score_value DOUBLE DEFAULT NULL,
  tenant_code VARCHAR(255) DEFAULT NULL,
  appmanage_icode VARCHAR(255) DEFAULT NULL,
  memo VARCHAR(2000) DEFAULT NULL,
  PRIMARY KEY (score_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS res_template (
  template_id INT NOT NULL AUTO_INCREMENT,
  template_enable TINYINT(1) DEFAULT NULL,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  template_code VARCHAR(255) DEFAULT NULL,
  appmanage_icode VARCHAR(255) DEFAULT NULL,
  tenant_code VARCHAR(255) DEFAULT NULL,
  template_title VARCHAR(255) DEFAULT NULL,
  template_apply_target VARCHAR(255) DEFAULT NULL,
  template_content_type VARCHAR(255) DEFAULT NULL,
  template_sort INT DEFAULT NULL,
  memo VARCHAR(2000) DEFAULT NULL,
  PRIMARY KEY (template_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS res_template_values (
  template_values_id INT NOT NULL AUTO_INCREMENT,
  data_state INT DEFAULT NULL,
  gmt_create DATETIME DEFAULT NULL,
  gmt_modified DATETIME DEFAULT NULL,
  template_values_code VARCHAR(255) DEFAULT NULL,
  template_values_del TINYINT(1) DEFAULT NULL,
  template_values_default TINYINT(1) DEFAULT NULL,
  template_code VARCHAR(255) DEFAULT NULL,
  template_values_scope VARCHAR(255) DEFAULT NULL,
  template_values_sort INT DEFAULT NULL,
  tenant_code VARCHAR(255) DEFAULT NULL,
  appmanage_icode VARCHAR(255) DEFAULT NULL,
  memo VARCHAR(2000) DEFAULT NULL,
  PRIMARY KEY (template_values_id)
) DEFAULT CHARSET=utf8mb4;

-- an evaluation's JSON (261's comments) passes 255 characters; databases made before keep the old width
ALTER TABLE res_channelsend MODIFY COLUMN channelsend_txt TEXT NULL;
ALTER TABLE res_channelsendlist MODIFY COLUMN channelsend_txt TEXT NULL;
