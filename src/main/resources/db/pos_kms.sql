-- 430_kms, 433_pki: POS keys (kms.kms.*, kms.pki.*); loaded at every start, re-runnable

-- PosKeyInf
CREATE TABLE IF NOT EXISTS pos_key_inf (
  pos_key_inf_id INT NOT NULL AUTO_INCREMENT,
  merch_id VARCHAR(255) NULL,
  term_id VARCHAR(255) NULL,
  mpos_idx VARCHAR(255) NULL,
  arithmetic INT NULL,
  pik VARCHAR(255) NULL,
  mak VARCHAR(255) NULL,
  trk VARCHAR(255) NULL,
  zpik VARCHAR(255) NULL,
  zmak VARCHAR(255) NULL,
  ztrk VARCHAR(255) NULL,
  tmk VARCHAR(255) NULL,
  reserved TEXT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  data_state INT NULL,
  PRIMARY KEY (pos_key_inf_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- PosInstKeyInf
CREATE TABLE IF NOT EXISTS pos_inst_key_inf (
  inst_key_inf_id INT NOT NULL AUTO_INCREMENT,
  merch_id VARCHAR(255) NULL,
  term_id VARCHAR(255) NULL,
  inst_id VARCHAR(255) NULL,
  inst_idx VARCHAR(255) NULL,
  arithmetic INT NULL,
  pik VARCHAR(255) NULL,
  mak VARCHAR(255) NULL,
  zpik VARCHAR(255) NULL,
  zmak VARCHAR(255) NULL,
  zmk VARCHAR(255) NULL,
  reserved TEXT NULL,
  ztmk VARCHAR(255) NULL,
  tpik VARCHAR(255) NULL,
  tmak VARCHAR(255) NULL,
  tmk VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  data_state INT NULL,
  PRIMARY KEY (inst_key_inf_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- PosKmsLog
CREATE TABLE IF NOT EXISTS pos_kms_log (
  kms_log_id INT NOT NULL AUTO_INCREMENT,
  merch_id VARCHAR(255) NULL,
  term_id VARCHAR(255) NULL,
  inst_id VARCHAR(255) NULL,
  hsm_idx INT NULL,
  key_idx0 TEXT NULL,
  key_idx1 TEXT NULL,
  card_id VARCHAR(255) NULL,
  kms_log_mac_code VARCHAR(255) NULL,
  kms_log_result TEXT NULL,
  kms_log_type INT NULL,
  kms_log_arighmetic INT NULL,
  reserved TEXT NULL,
  kms_log_block VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  data_state INT NULL,
  PRIMARY KEY (kms_log_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- PosPkiKeyInf
CREATE TABLE IF NOT EXISTS pos_pki_key_inf (
  key_inf_id INT NOT NULL AUTO_INCREMENT,
  key_idx TEXT NULL,
  hsm_idx INT NULL,
  mod_len VARCHAR(255) NULL,
  key_format TEXT NULL,
  passwd VARCHAR(255) NULL,
  pub_key TEXT NULL,
  pri_key TEXT NULL,
  key_type INT NULL,
  key_src INT NULL,
  storage INT NULL,
  pri1_key TEXT NULL,
  pri1_len INT NULL,
  pri1_idx VARCHAR(255) NULL,
  pri2_key TEXT NULL,
  pri2_len INT NULL,
  pri2_idx VARCHAR(255) NULL,
  pri3_key TEXT NULL,
  pri3_len INT NULL,
  pri3_idx VARCHAR(255) NULL,
  reserved TEXT NULL,
  description VARCHAR(255) NULL,
  key_level INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo VARCHAR(255) NULL,
  data_state INT NULL,
  PRIMARY KEY (key_inf_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
