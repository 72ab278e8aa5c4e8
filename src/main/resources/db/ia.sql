-- tables of the ia mappers (one per model; columns its properties)

-- model ia.model.IaChannelsend
CREATE TABLE IF NOT EXISTS ia_channelsend (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  channelsend_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  channelsend_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (channelsend_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model ia.model.IaChannelsendApi
CREATE TABLE IF NOT EXISTS ia_channelsend_api (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  channelsend_api_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  channelsend_api_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (channelsend_api_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model ia.model.IaChannelsendApiconf
CREATE TABLE IF NOT EXISTS ia_channelsend_apiconf (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  channelsend_apiconf_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  channelsend_apiconf_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (channelsend_apiconf_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model ia.model.IaChannelsendBak
CREATE TABLE IF NOT EXISTS ia_channelsend_bak (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  channelsend_bak_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  channelsend_bak_id INT NOT NULL AUTO_INCREMENT,
  channelsend_code VARCHAR(255) NULL,
  PRIMARY KEY (channelsend_bak_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model ia.model.IaChannelsendlist
CREATE TABLE IF NOT EXISTS ia_channelsendlist (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  channelsendlist_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  channelsendlist_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (channelsendlist_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model ia.model.IaChannelsendlistbak
CREATE TABLE IF NOT EXISTS ia_channelsendlistbak (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  channelsendlist_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  channelsendlistbak_id INT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (channelsendlistbak_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model ia.model.IaInsurance
CREATE TABLE IF NOT EXISTS ia_insurance (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  insurance_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  insurance_id INT NOT NULL AUTO_INCREMENT,
  insurance_name VARCHAR(255) NULL,
  insurance_des TEXT NULL,
  insurance_opcode VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  member_name VARCHAR(255) NULL,
  PRIMARY KEY (insurance_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model ia.model.IaInsurancelist
CREATE TABLE IF NOT EXISTS ia_insurancelist (
  data_state INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  insurancelist_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  insurancelist_id INT NOT NULL AUTO_INCREMENT,
  insurance_code VARCHAR(255) NULL,
  insurancelist_name VARCHAR(255) NULL,
  PRIMARY KEY (insurancelist_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
