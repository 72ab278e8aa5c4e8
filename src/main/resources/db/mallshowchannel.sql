-- 366_service: mall show channels and their configs
CREATE TABLE IF NOT EXISTS msc_mschannel (
  mschannel_id INT NOT NULL AUTO_INCREMENT,
  mschannel_code VARCHAR(255) NULL,
  mschannel_name VARCHAR(255) NULL,
  mschannel_showcode VARCHAR(255) NULL,
  mschannel_pcode VARCHAR(255) NULL,
  mschannel_type VARCHAR(255) NULL,
  mschannel_logo VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (mschannel_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS msc_mschannel_config (
  mschannel_config_id INT NOT NULL AUTO_INCREMENT,
  mschannel_config_code VARCHAR(255) NULL,
  mschannel_code VARCHAR(255) NULL,
  mschannel_config_type VARCHAR(255) NULL,
  mschannel_config_pro VARCHAR(255) NULL,
  mschannel_config_value VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (mschannel_config_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE msc_mschannel_config ADD COLUMN IF NOT EXISTS mschannel_name TEXT NULL;
ALTER TABLE msc_mschannel_config ADD COLUMN IF NOT EXISTS mschannel_showcode TEXT NULL;
