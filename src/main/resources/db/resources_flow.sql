-- 460-468_resources, group flow data, dis lists, backups: tables (CREATE TABLE IF NOT EXISTS, loaded at start)

-- (model RsDisList)
CREATE TABLE IF NOT EXISTS rs_dis_list (
  dis_list_id INT NOT NULL AUTO_INCREMENT,
  dis_list_code VARCHAR(255) NULL,
  batch_code VARCHAR(255) NULL,
  dis_list_flag VARCHAR(255) NULL,
  drule_code VARCHAR(255) NULL,
  drule_name VARCHAR(255) NULL,
  drule_sort INT NULL,
  drule_term_code VARCHAR(255) NULL,
  dis_list_type VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  dis_list_msg TEXT NULL,
  goods_code VARCHAR(255) NULL,
  sku_code VARCHAR(255) NULL,
  sku_no VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  dis_list_date DATETIME NULL,
  dis_list_editdate DATETIME NULL,
  dis_list_esdate DATETIME NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  PRIMARY KEY (dis_list_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE rs_dis_list ADD COLUMN IF NOT EXISTS redata TEXT NULL;

-- (model RsDisListbak)
CREATE TABLE IF NOT EXISTS rs_dis_listbak (
  dis_listbak_id INT NOT NULL AUTO_INCREMENT,
  dis_listbak_code VARCHAR(255) NULL,
  dis_list_code VARCHAR(255) NULL,
  batch_code VARCHAR(255) NULL,
  dis_list_flag VARCHAR(255) NULL,
  drule_code VARCHAR(255) NULL,
  drule_name VARCHAR(255) NULL,
  drule_sort INT NULL,
  drule_term_code VARCHAR(255) NULL,
  dis_list_type VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  dis_list_date DATETIME NULL,
  dis_list_editdate DATETIME NULL,
  dis_list_esdate DATETIME NULL,
  dis_list_msg TEXT NULL,
  goods_code VARCHAR(255) NULL,
  sku_code VARCHAR(255) NULL,
  sku_no VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  PRIMARY KEY (dis_listbak_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- (model RsDisflowdata)
CREATE TABLE IF NOT EXISTS rs_disflowdata (
  disflowdata_id INT NOT NULL AUTO_INCREMENT,
  disflowdata_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  fd_code VARCHAR(255) NULL,
  senddata_code VARCHAR(255) NULL,
  channelsend_api_apicode VARCHAR(255) NULL,
  fd_bizcodestr TEXT NULL,
  fd_bizcode VARCHAR(255) NULL,
  fd_biztype VARCHAR(255) NULL,
  esrequest_type VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  channelsend_api_code VARCHAR(255) NULL,
  fd_state INT NULL,
  appmanage_icode VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  PRIMARY KEY (disflowdata_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- (model RsDisflowdataBak)
CREATE TABLE IF NOT EXISTS rs_disflowdata_bak (
  disflowdata_bak_id INT NOT NULL AUTO_INCREMENT,
  disflowdata_bak_code VARCHAR(255) NULL,
  disflowdata_code VARCHAR(255) NULL,
  fd_code VARCHAR(255) NULL,
  senddata_code VARCHAR(255) NULL,
  channelsend_api_apicode VARCHAR(255) NULL,
  fd_bizcodestr TEXT NULL,
  fd_bizcode VARCHAR(255) NULL,
  fd_biztype VARCHAR(255) NULL,
  esrequest_type VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  channelsend_api_code VARCHAR(255) NULL,
  fd_state INT NULL,
  appmanage_icode VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  PRIMARY KEY (disflowdata_bak_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- (model RsDisGoods)
CREATE TABLE IF NOT EXISTS rs_dis_goods (
  dis_goods_id INT NOT NULL AUTO_INCREMENT,
  dis_goods_code VARCHAR(255) NULL,
  goods_code VARCHAR(255) NULL,
  goods_name VARCHAR(255) NULL,
  goods_no VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  PRIMARY KEY (dis_goods_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- (model RsDisSku)
CREATE TABLE IF NOT EXISTS rs_dis_sku (
  dis_sku_id INT NOT NULL AUTO_INCREMENT,
  dis_sku_code VARCHAR(255) NULL,
  dis_goods_code VARCHAR(255) NULL,
  sku_code VARCHAR(255) NULL,
  sku_name VARCHAR(255) NULL,
  sku_no VARCHAR(255) NULL,
  priceset_nprice DECIMAL(20,4) NULL,
  goods_num DECIMAL(20,4) NULL,
  goods_code VARCHAR(255) NULL,
  goods_name VARCHAR(255) NULL,
  goods_no VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  PRIMARY KEY (dis_sku_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

