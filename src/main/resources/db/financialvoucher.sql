-- 327_financialvoucher: financialvoucher tables (models in service/financialvoucher/model); loaded at every start, re-runnable

-- model FvSendgoodsApi
CREATE TABLE IF NOT EXISTS fv_sendgoods_api (
  data_apicode VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  sendgoods_api_code VARCHAR(255) NULL,
  sendgoods_api_id INT NOT NULL AUTO_INCREMENT,
  sendgoods_data_type VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (sendgoods_api_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model FvSendgoodsApiconf
CREATE TABLE IF NOT EXISTS fv_sendgoods_apiconf (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  sendgoods_apiconf_code VARCHAR(255) NULL,
  sendgoods_apiconf_id INT NOT NULL AUTO_INCREMENT,
  sendgoods_apiconf_op VARCHAR(255) NULL,
  sendgoods_apiconf_term VARCHAR(255) NULL,
  sendgoods_apiconf_type VARCHAR(255) NULL,
  sendgoods_data_id_api_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (sendgoods_apiconf_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model FvSendgoodsData
CREATE TABLE IF NOT EXISTS fv_sendgoods_data (
  channel_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_code VARCHAR(255) NULL,
  memo TEXT NULL,
  sendgoods_code VARCHAR(255) NULL,
  sendgoods_data_code VARCHAR(255) NULL,
  sendgoods_data_dir VARCHAR(255) NULL,
  sendgoods_data_id INT NOT NULL AUTO_INCREMENT,
  sendgoods_data_opcode VARCHAR(255) NULL,
  sendgoods_data_txt TEXT NULL,
  sendgoods_data_type VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (sendgoods_data_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model FvSendgoodsDatabak
CREATE TABLE IF NOT EXISTS fv_sendgoods_databak (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  sendgoods_data_code VARCHAR(255) NULL,
  sendgoods_databak_code VARCHAR(255) NULL,
  sendgoods_databak_id INT NOT NULL AUTO_INCREMENT,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (sendgoods_databak_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model FvSendgoodsDatalist
CREATE TABLE IF NOT EXISTS fv_sendgoods_datalist (
  data_apicode VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  sendgoods_data_txt TEXT NULL,
  sendgoods_data_type VARCHAR(255) NULL,
  sendgoods_datalist_code VARCHAR(255) NULL,
  sendgoods_datalist_id INT NOT NULL AUTO_INCREMENT,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (sendgoods_datalist_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model FvSendgoodsDatalistbak
CREATE TABLE IF NOT EXISTS fv_sendgoods_datalistbak (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  sendgoods_datalist_code VARCHAR(255) NULL,
  sendgoods_datalistbak_id INT NOT NULL AUTO_INCREMENT,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (sendgoods_datalistbak_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model FvSendgoodsGoods
CREATE TABLE IF NOT EXISTS fv_sendgoods_goods (
  contract_billcode VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  sendgoods_code VARCHAR(255) NULL,
  sendgoods_goods_code VARCHAR(255) NULL,
  sendgoods_goods_id INT NOT NULL AUTO_INCREMENT,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (sendgoods_goods_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model FvSendgoods
CREATE TABLE IF NOT EXISTS fv_sendgoods (
  channel_code VARCHAR(255) NULL,
  company_code VARCHAR(255) NULL,
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  member_code VARCHAR(255) NULL,
  memo TEXT NULL,
  sendgoods_code VARCHAR(255) NULL,
  sendgoods_id INT NOT NULL AUTO_INCREMENT,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (sendgoods_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
