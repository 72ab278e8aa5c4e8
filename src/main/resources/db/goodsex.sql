-- tables of goodsex (parts 336-340): columns are the model properties in snake_case

CREATE TABLE IF NOT EXISTS ge_gextemp_list (
  gextemp_list_id INT NOT NULL AUTO_INCREMENT,
  empty VARCHAR(255),
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME,
  gextemp_list_code VARCHAR(255),
  tenant_code VARCHAR(255),
  memo VARCHAR(1000),
  PRIMARY KEY (gextemp_list_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS ge_gextemp (
  gextemp_id INT NOT NULL AUTO_INCREMENT,
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME,
  gextemp_code VARCHAR(255),
  tenant_code VARCHAR(255),
  memo VARCHAR(1000),
  PRIMARY KEY (gextemp_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS ge_gextemp_op (
  gextemp_op_id INT NOT NULL AUTO_INCREMENT,
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME,
  gextemp_op_code VARCHAR(255),
  tenant_code VARCHAR(255),
  memo VARCHAR(1000),
  PRIMARY KEY (gextemp_op_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS ge_gextemp_opfile (
  gextemp_opfile_id INT NOT NULL AUTO_INCREMENT,
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME,
  gextemp_opfile_code VARCHAR(255),
  tenant_code VARCHAR(255),
  memo VARCHAR(1000),
  PRIMARY KEY (gextemp_opfile_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS ge_gextemp_rule (
  gextemp_rule_id INT NOT NULL AUTO_INCREMENT,
  data_state INT,
  gmt_create DATETIME,
  gmt_modified DATETIME,
  gextemp_rule_code VARCHAR(255),
  tenant_code VARCHAR(255),
  memo VARCHAR(1000),
  PRIMARY KEY (gextemp_rule_id)
) DEFAULT CHARSET=utf8mb4;
