-- goods send data and logs (458-468_resources): tables of send data, send logs, SKU one-prices, channel send apis

-- 待发送信息 (model RsSenddata)
CREATE TABLE IF NOT EXISTS rs_senddata (
  fd_bizcode VARCHAR(255) NULL,
  senddata_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  esrequest_type VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  fd_biztype VARCHAR(255) NULL,
  fd_bizcodestr TEXT NULL,
  fd_state INT NULL,
  fd_bizid INT NULL,
  senddata_parentcode VARCHAR(255) NULL,
  senddata_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (senddata_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 已发送信息备份 (model RsSenddatabak)
CREATE TABLE IF NOT EXISTS rs_senddatabak (
  senddata_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  senddata_id INT NULL,
  esrequest_type VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  fd_bizcode VARCHAR(255) NULL,
  fd_biztype VARCHAR(255) NULL,
  fd_bizcodestr TEXT NULL,
  fd_state INT NULL,
  fd_bizid INT NULL,
  senddata_parentcode VARCHAR(255) NULL,
  senddatabak_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (senddatabak_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 发送日志 (model RsSenddataLog)
CREATE TABLE IF NOT EXISTS rs_senddata_log (
  senddata_log_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  senddata_type VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  channel_source_code VARCHAR(255) NULL,
  channel_source_name VARCHAR(255) NULL,
  channel_type VARCHAR(255) NULL,
  channel_sort VARCHAR(255) NULL,
  goods_code VARCHAR(255) NULL,
  goods_oldcode VARCHAR(255) NULL,
  goods_no VARCHAR(255) NULL,
  goods_name VARCHAR(255) NULL,
  goods_class VARCHAR(255) NULL,
  user_code VARCHAR(255) NULL,
  user_name VARCHAR(255) NULL,
  fd_bizcode VARCHAR(255) NULL,
  fd_biztype VARCHAR(255) NULL,
  fd_bizid INT NULL,
  fd_state INT NULL,
  senddata_parentcode VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  fd_bizcodestr TEXT NULL,
  senddata_log_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (senddata_log_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- SKU一口价 (model RsSkuOne)
CREATE TABLE IF NOT EXISTS rs_sku_one (
  sku_one_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  sku_no VARCHAR(255) NULL,
  goods_no VARCHAR(255) NULL,
  goods_name VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  channel_name VARCHAR(255) NULL,
  sku_one_valueno VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  sku_one_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (sku_one_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE rs_sku_one ADD COLUMN IF NOT EXISTS goods_minnum DECIMAL(20,4) NULL;
ALTER TABLE rs_sku_one ADD COLUMN IF NOT EXISTS member_name TEXT NULL;
ALTER TABLE rs_sku_one ADD COLUMN IF NOT EXISTS sku_one_minx DECIMAL(20,4) NULL;
ALTER TABLE rs_sku_one ADD COLUMN IF NOT EXISTS sku_one_num DECIMAL(20,4) NULL;

-- SKU一口价明细 (model RsSkuOnelist)
CREATE TABLE IF NOT EXISTS rs_sku_onelist (
  sku_onelist_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  sku_one_code VARCHAR(255) NULL,
  sku_no VARCHAR(255) NULL,
  goods_no VARCHAR(255) NULL,
  channel_code VARCHAR(255) NULL,
  sku_onelist_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (sku_onelist_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 渠道发送API (model RsChannelsendApi)
CREATE TABLE IF NOT EXISTS rs_channelsend_api (
  data_param TEXT NULL,
  channelsend_api_name VARCHAR(255) NULL,
  data_com TEXT NULL,
  channelsend_api_type VARCHAR(255) NULL,
  data_calltype VARCHAR(255) NULL,
  channelsend_api_apicode VARCHAR(255) NULL,
  data_flag VARCHAR(255) NULL,
  channelsend_api_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  channelsend_api_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (channelsend_api_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 渠道发送API条件 (model RsChannelsendApiconf)
CREATE TABLE IF NOT EXISTS rs_channelsend_apiconf (
  channelsend_apiconf_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  channelsend_api_code VARCHAR(255) NULL,
  channelsend_apiconf_type VARCHAR(255) NULL,
  channelsend_apiconf_term VARCHAR(255) NULL,
  channelsend_apiconf_op VARCHAR(255) NULL,
  channelsend_apiconf_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (channelsend_apiconf_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 资源发送API (model RsRessendApi)
CREATE TABLE IF NOT EXISTS rs_ressend_api (
  ressend_api_apicode VARCHAR(255) NULL,
  ressend_api_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  ressend_api_name VARCHAR(255) NULL,
  ressend_api_type VARCHAR(255) NULL,
  ressend_api_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (ressend_api_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 资源发送API条件 (model RsRessendApiconf)
CREATE TABLE IF NOT EXISTS rs_ressend_apiconf (
  ressend_apiconf_type VARCHAR(255) NULL,
  ressend_apiconf_op VARCHAR(255) NULL,
  ressend_apiconf_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  ressend_api_code VARCHAR(255) NULL,
  ressend_apiconf_term VARCHAR(255) NULL,
  ressend_apiconf_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (ressend_apiconf_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
