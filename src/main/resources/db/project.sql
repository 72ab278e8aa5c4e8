-- 440_project: tables of the project service; loaded at every start, re-runnable

-- ProProinfo (model ProProinfo)
CREATE TABLE IF NOT EXISTS pro_proinfo (
  proinfo_id INT NOT NULL AUTO_INCREMENT,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  proinfo_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (proinfo_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ProProjectCsku (model ProProjectCsku)
CREATE TABLE IF NOT EXISTS pro_project_csku (
  project_csku_id INT NOT NULL AUTO_INCREMENT,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  company_code VARCHAR(255) NULL,
  member_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  project_csku_code VARCHAR(255) NULL,
  custrel_code VARCHAR(255) NULL,
  member_bcode VARCHAR(255) NULL,
  employee_code VARCHAR(255) NULL,
  company_shortname VARCHAR(255) NULL,
  custrel_name VARCHAR(255) NULL,
  member_contact_phone VARCHAR(255) NULL,
  member_contact_qq VARCHAR(255) NULL,
  employee_name VARCHAR(255) NULL,
  goods_no VARCHAR(255) NULL,
  contract_billcode VARCHAR(255) NULL,
  PRIMARY KEY (project_csku_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ProProjectCustrel (model ProProjectCustrel)
CREATE TABLE IF NOT EXISTS pro_project_custrel (
  project_custrel_id INT NOT NULL AUTO_INCREMENT,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  project_custrel_code VARCHAR(255) NULL,
  company_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  custrel_code VARCHAR(255) NULL,
  custrel_name VARCHAR(255) NULL,
  employee_code VARCHAR(255) NULL,
  employee_name VARCHAR(255) NULL,
  project_code VARCHAR(255) NULL,
  project_name VARCHAR(255) NULL,
  PRIMARY KEY (project_custrel_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ProProjectFile (model ProProjectFile)
CREATE TABLE IF NOT EXISTS pro_project_file (
  project_file_id INT NOT NULL AUTO_INCREMENT,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  project_file_code VARCHAR(255) NULL,
  project_code VARCHAR(255) NULL,
  project_file_url VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  PRIMARY KEY (project_file_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ProProject (model ProProject)
CREATE TABLE IF NOT EXISTS pro_project (
  project_id INT NOT NULL AUTO_INCREMENT,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  project_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  employee_code VARCHAR(255) NULL,
  employee_name VARCHAR(255) NULL,
  project_name VARCHAR(255) NULL,
  company_code VARCHAR(255) NULL,
  project_ocode VARCHAR(255) NULL,
  project_state INT NULL,
  PRIMARY KEY (project_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ProProjectSpec (model ProProjectSpec)
CREATE TABLE IF NOT EXISTS pro_project_spec (
  project_spec_id INT NOT NULL AUTO_INCREMENT,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  project_spec_code VARCHAR(255) NULL,
  project_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  PRIMARY KEY (project_spec_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ProProjectTask (model ProProjectTask)
CREATE TABLE IF NOT EXISTS pro_project_task (
  project_task_id INT NOT NULL AUTO_INCREMENT,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  project_task_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (project_task_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ProProjectValue (model ProProjectValue)
CREATE TABLE IF NOT EXISTS pro_project_value (
  project_value_id INT NOT NULL AUTO_INCREMENT,
  project_value_code VARCHAR(255) NULL,
  project_code VARCHAR(255) NULL,
  properties_code VARCHAR(255) NULL,
  properties_name VARCHAR(255) NULL,
  properties_value_value VARCHAR(255) NULL,
  properties_value_type VARCHAR(255) NULL,
  appmanage_icode VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (project_value_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- PtBuilding (model PtBuilding)
CREATE TABLE IF NOT EXISTS pt_building (
  building_id INT NOT NULL AUTO_INCREMENT,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  building_code VARCHAR(255) NULL,
  building_type INT NULL,
  building_unit_num INT NULL,
  building_name VARCHAR(255) NULL,
  project_name VARCHAR(255) NULL,
  project_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (building_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- PtElevatorBad (model PtElevatorBad)
CREATE TABLE IF NOT EXISTS pt_elevator_bad (
  elevator_bad_id INT NOT NULL AUTO_INCREMENT,
  elevator_bad_code VARCHAR(255) NULL,
  elevator_code VARCHAR(255) NULL,
  floor_code VARCHAR(255) NULL,
  bad_code VARCHAR(255) NULL,
  bad_desc VARCHAR(255) NULL,
  project_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  elevator_address VARCHAR(255) NULL,
  bad_run_velocity DECIMAL(18,4) NULL,
  bad_run_direction INT NULL,
  bad_type INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  project_name VARCHAR(255) NULL,
  PRIMARY KEY (elevator_bad_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- PtElevator (model PtElevator)
CREATE TABLE IF NOT EXISTS pt_elevator (
  elevator_id INT NOT NULL AUTO_INCREMENT,
  elevator_code VARCHAR(255) NULL,
  elevator_type INT NULL,
  bearing_capacity INT NULL,
  rated_velocity DECIMAL(18,4) NULL,
  elevator_used VARCHAR(255) NULL,
  driver_method VARCHAR(255) NULL,
  manufacturer VARCHAR(255) NULL,
  use_date DATETIME NULL,
  tenant_code VARCHAR(255) NULL,
  unit_code VARCHAR(255) NULL,
  sign_long VARCHAR(255) NULL,
  sign_lat VARCHAR(255) NULL,
  project_code VARCHAR(255) NULL,
  teminal_code VARCHAR(255) NULL,
  elevator_name VARCHAR(255) NULL,
  elevator_brand_code VARCHAR(255) NULL,
  use_company_code VARCHAR(255) NULL,
  use_company_name VARCHAR(255) NULL,
  repair_company_code VARCHAR(255) NULL,
  repair_company_name VARCHAR(255) NULL,
  manufacturer_name VARCHAR(255) NULL,
  identification_code VARCHAR(255) NULL,
  register_code VARCHAR(255) NULL,
  inner_code VARCHAR(255) NULL,
  created_date DATETIME NULL,
  next_check_date DATETIME NULL,
  previous_repair_date DATETIME NULL,
  next_repair_date DATETIME NULL,
  property_code VARCHAR(255) NULL,
  property_name VARCHAR(255) NULL,
  bad_codes VARCHAR(255) NULL,
  warn_codes VARCHAR(255) NULL,
  warn_names VARCHAR(255) NULL,
  warn_phones VARCHAR(255) NULL,
  bad_num INT NULL,
  previous_check_date DATETIME NULL,
  collection_device_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  project_name VARCHAR(255) NULL,
  PRIMARY KEY (elevator_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- PtElevatorWarn (model PtElevatorWarn)
CREATE TABLE IF NOT EXISTS pt_elevator_warn (
  elevator_warn_id INT NOT NULL AUTO_INCREMENT,
  elevator_warn_code VARCHAR(255) NULL,
  elevator_code VARCHAR(255) NULL,
  warn_address VARCHAR(255) NULL,
  warner_code VARCHAR(255) NULL,
  warner_name VARCHAR(255) NULL,
  warner_phone VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  warn_content TEXT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  project_code VARCHAR(255) NULL,
  project_name VARCHAR(255) NULL,
  PRIMARY KEY (elevator_warn_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- PtFloor (model PtFloor)
CREATE TABLE IF NOT EXISTS pt_floor (
  floor_id INT NOT NULL AUTO_INCREMENT,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  floor_code VARCHAR(255) NULL,
  floor_type INT NULL,
  tenant_code VARCHAR(255) NULL,
  floor_name VARCHAR(255) NULL,
  unit_name VARCHAR(255) NULL,
  unit_code VARCHAR(255) NULL,
  project_code VARCHAR(255) NULL,
  project_name VARCHAR(255) NULL,
  PRIMARY KEY (floor_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- PtHouse (model PtHouse)
CREATE TABLE IF NOT EXISTS pt_house (
  house_id INT NOT NULL AUTO_INCREMENT,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  house_code VARCHAR(255) NULL,
  total_price DECIMAL(18,4) NULL,
  house_type INT NULL,
  house_name VARCHAR(255) NULL,
  building_code VARCHAR(255) NULL,
  building_name VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  min_price DECIMAL(18,4) NULL,
  manage_update_num INT NULL,
  floor_code VARCHAR(255) NULL,
  average_price DECIMAL(18,4) NULL,
  balcony_area VARCHAR(255) NULL,
  floor_name VARCHAR(255) NULL,
  functional_areas VARCHAR(255) NULL,
  private_area VARCHAR(255) NULL,
  public_area VARCHAR(255) NULL,
  public_coefficient VARCHAR(255) NULL,
  total_area VARCHAR(255) NULL,
  unit_code VARCHAR(255) NULL,
  unit_name VARCHAR(255) NULL,
  project_code VARCHAR(255) NULL,
  project_name VARCHAR(255) NULL,
  PRIMARY KEY (house_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
ALTER TABLE pt_house ADD COLUMN IF NOT EXISTS house_handover_date DATETIME NULL;

-- PtProjectCp (model PtProjectCp)
CREATE TABLE IF NOT EXISTS pt_project_cp (
  cp_id INT NOT NULL AUTO_INCREMENT,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  cp_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  project_code VARCHAR(255) NULL,
  project_name VARCHAR(255) NULL,
  company_code VARCHAR(255) NULL,
  company_name VARCHAR(255) NULL,
  PRIMARY KEY (cp_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- PtProject (model PtProject)
CREATE TABLE IF NOT EXISTS pt_project (
  project_id INT NOT NULL AUTO_INCREMENT,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  project_code VARCHAR(255) NULL,
  project_name VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (project_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- PtProjectRelation (model PtProjectRelation)
CREATE TABLE IF NOT EXISTS pt_project_relation (
  relation_id INT NOT NULL AUTO_INCREMENT,
  relation_code VARCHAR(255) NULL,
  relation_billno VARCHAR(255) NULL,
  relation_type VARCHAR(255) NULL,
  relation_name VARCHAR(255) NULL,
  relation_tenant_code VARCHAR(255) NULL,
  province_code VARCHAR(255) NULL,
  city_code VARCHAR(255) NULL,
  area_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  average_price DECIMAL(18,4) NULL,
  commission VARCHAR(255) NULL,
  commission_type INT NULL,
  present_lable VARCHAR(255) NULL,
  customer_name VARCHAR(255) NULL,
  customer_phone VARCHAR(255) NULL,
  release_time DATETIME NULL,
  relation_order INT NULL,
  house_type INT NULL,
  new_dynamic VARCHAR(255) NULL,
  recommend_rule VARCHAR(255) NULL,
  recommend_step VARCHAR(255) NULL,
  sell_introduce VARCHAR(255) NULL,
  product_name VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  project_code VARCHAR(255) NULL,
  project_name VARCHAR(255) NULL,
  PRIMARY KEY (relation_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- PtProjectSt (model PtProjectSt)
CREATE TABLE IF NOT EXISTS pt_project_st (
  st_id INT NOT NULL AUTO_INCREMENT,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  st_code VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  project_code VARCHAR(255) NULL,
  project_name VARCHAR(255) NULL,
  user_code VARCHAR(255) NULL,
  user_name VARCHAR(255) NULL,
  team_code VARCHAR(255) NULL,
  PRIMARY KEY (st_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- PtProjectTm (model PtProjectTm)
CREATE TABLE IF NOT EXISTS pt_project_tm (
  tm_id INT NOT NULL AUTO_INCREMENT,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  tm_code VARCHAR(255) NULL,
  project_code VARCHAR(255) NULL,
  project_name VARCHAR(255) NULL,
  team_code VARCHAR(255) NULL,
  team_name VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  PRIMARY KEY (tm_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- PtUnit (model PtUnit)
CREATE TABLE IF NOT EXISTS pt_unit (
  unit_id INT NOT NULL AUTO_INCREMENT,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  unit_code VARCHAR(255) NULL,
  unit_floor_num INT NULL,
  unit_type INT NULL,
  building_code VARCHAR(255) NULL,
  sign_long VARCHAR(255) NULL,
  sign_lat VARCHAR(255) NULL,
  unit_name VARCHAR(255) NULL,
  building_name VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  project_code VARCHAR(255) NULL,
  project_name VARCHAR(255) NULL,
  PRIMARY KEY (unit_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- PtWarner (model PtWarner)
CREATE TABLE IF NOT EXISTS pt_warner (
  warner_id INT NOT NULL AUTO_INCREMENT,
  warner_code VARCHAR(255) NULL,
  warner_user_code VARCHAR(255) NULL,
  warner_user_name VARCHAR(255) NULL,
  warner_user_phone VARCHAR(255) NULL,
  elevator_warn_code VARCHAR(255) NULL,
  warner_type VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  project_code VARCHAR(255) NULL,
  project_name VARCHAR(255) NULL,
  PRIMARY KEY (warner_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- PtElevatorBadDt (model PtElevatorBadDt): the elevator fault dictionary
CREATE TABLE IF NOT EXISTS pt_elevator_bad_dt (
  bad_dt_id INT NOT NULL AUTO_INCREMENT,
  bad_dt_code VARCHAR(255) NULL,
  controller_type VARCHAR(255) NULL,
  bad_code VARCHAR(255) NULL,
  we_bad_code VARCHAR(255) NULL,
  bad_level VARCHAR(255) NULL,
  monitoring_platform VARCHAR(255) NULL,
  tenant_code VARCHAR(255) NULL,
  bad_reason VARCHAR(255) NULL,
  bad_desc VARCHAR(255) NULL,
  resolvent VARCHAR(255) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (bad_dt_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
