-- 397_pattem: data models (data.*): projects, domains, models, types, properties, views, markers,
-- rules, user reports; a *Temp mapper keeps its rows in a table of its own ("_temp").

-- model DpDataCruleDetail
CREATE TABLE IF NOT EXISTS dp_data_crule_detail (
  data_cruledetail_id INT NOT NULL AUTO_INCREMENT,
  data_crule_code VARCHAR(100) NULL,
  data_cruledetail_code VARCHAR(100) NULL,
  data_cruledetail_rule TEXT NULL,
  data_cruledetail_max TEXT NULL,
  data_cruledetail_min TEXT NULL,
  data_cruledetail_value TEXT NULL,
  tenant_code VARCHAR(100) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (data_cruledetail_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DpDataCruleDetail (temp)
CREATE TABLE IF NOT EXISTS dp_data_crule_detail_temp (
  data_cruledetail_id INT NOT NULL AUTO_INCREMENT,
  data_crule_code VARCHAR(100) NULL,
  data_cruledetail_code VARCHAR(100) NULL,
  data_cruledetail_rule TEXT NULL,
  data_cruledetail_max TEXT NULL,
  data_cruledetail_min TEXT NULL,
  data_cruledetail_value TEXT NULL,
  tenant_code VARCHAR(100) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (data_cruledetail_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DpDataCrule
CREATE TABLE IF NOT EXISTS dp_data_crule (
  data_crule_id INT NOT NULL AUTO_INCREMENT,
  data_crule_code VARCHAR(100) NULL,
  data_crule_name TEXT NULL,
  data_crule_note TEXT NULL,
  tenant_code VARCHAR(100) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (data_crule_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DpDataCrule (temp)
CREATE TABLE IF NOT EXISTS dp_data_crule_temp (
  data_crule_id INT NOT NULL AUTO_INCREMENT,
  data_crule_code VARCHAR(100) NULL,
  data_crule_name TEXT NULL,
  data_crule_note TEXT NULL,
  tenant_code VARCHAR(100) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (data_crule_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DpDataDomain
CREATE TABLE IF NOT EXISTS dp_data_domain (
  data_domain_id INT NOT NULL AUTO_INCREMENT,
  data_domain_code VARCHAR(100) NULL,
  data_domain_name TEXT NULL,
  tenant_code VARCHAR(100) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (data_domain_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DpDataMarker
CREATE TABLE IF NOT EXISTS dp_data_marker (
  data_marker_id INT NOT NULL AUTO_INCREMENT,
  data_marker_type INT NULL,
  data_marker_name TEXT NULL,
  data_marker_draw INT NULL,
  data_marker_code VARCHAR(100) NULL,
  data_marker_xintype INT NULL,
  data_marker_xinnum INT NULL,
  data_marker_yintype INT NULL,
  data_marker_yinnum INT NULL,
  data_marker_zintype INT NULL,
  data_marker_zinnum INT NULL,
  data_marker_outformat TEXT NULL,
  data_marker_outtype TEXT NULL,
  data_marker_x INT NULL,
  data_marker_y INT NULL,
  data_marker_z INT NULL,
  data_marker_x_type INT NULL,
  data_marker_y_type INT NULL,
  data_marker_z_type INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  data_marker_html TEXT NULL,
  tenant_code VARCHAR(100) NULL,
  PRIMARY KEY (data_marker_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DpDataModelDimen
CREATE TABLE IF NOT EXISTS dp_data_model_dimen (
  data_moddimen_id INT NOT NULL AUTO_INCREMENT,
  data_modelcode VARCHAR(100) NULL,
  data_pparams_code VARCHAR(100) NULL,
  data_pparams_columnname TEXT NULL,
  data_pparams_columncode VARCHAR(100) NULL,
  data_moddimen_code VARCHAR(100) NULL,
  data_moddimen_dimension TEXT NULL,
  data_moddimen_condition TEXT NULL,
  data_moddimen_value TEXT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  tenant_code VARCHAR(100) NULL,
  PRIMARY KEY (data_moddimen_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DpDataModelDimen (temp)
CREATE TABLE IF NOT EXISTS dp_data_model_dimen_temp (
  data_moddimen_id INT NOT NULL AUTO_INCREMENT,
  data_modelcode VARCHAR(100) NULL,
  data_pparams_code VARCHAR(100) NULL,
  data_pparams_columnname TEXT NULL,
  data_pparams_columncode VARCHAR(100) NULL,
  data_moddimen_code VARCHAR(100) NULL,
  data_moddimen_dimension TEXT NULL,
  data_moddimen_condition TEXT NULL,
  data_moddimen_value TEXT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  tenant_code VARCHAR(100) NULL,
  PRIMARY KEY (data_moddimen_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DpDataModel
CREATE TABLE IF NOT EXISTS dp_data_model (
  data_model_id INT NOT NULL AUTO_INCREMENT,
  data_model_code VARCHAR(100) NULL,
  data_model_name TEXT NULL,
  data_pparams_code VARCHAR(100) NULL,
  data_model_type INT NULL,
  data_model_expression TEXT NULL,
  data_model_note TEXT NULL,
  data_model_calculation TEXT NULL,
  data_model_scode VARCHAR(100) NULL,
  data_model_svalue TEXT NULL,
  data_model_sname TEXT NULL,
  data_model_calcutype INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  tenant_code VARCHAR(100) NULL,
  PRIMARY KEY (data_model_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DpDataModel (temp)
CREATE TABLE IF NOT EXISTS dp_data_model_temp (
  data_model_id INT NOT NULL AUTO_INCREMENT,
  data_model_code VARCHAR(100) NULL,
  data_model_name TEXT NULL,
  data_pparams_code VARCHAR(100) NULL,
  data_model_type INT NULL,
  data_model_expression TEXT NULL,
  data_model_note TEXT NULL,
  data_model_calculation TEXT NULL,
  data_model_scode VARCHAR(100) NULL,
  data_model_svalue TEXT NULL,
  data_model_sname TEXT NULL,
  data_model_calcutype INT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  tenant_code VARCHAR(100) NULL,
  PRIMARY KEY (data_model_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DpDataModelParams
CREATE TABLE IF NOT EXISTS dp_data_model_params (
  data_modparams_id INT NOT NULL AUTO_INCREMENT,
  data_model_code VARCHAR(100) NULL,
  data_modparamsname TEXT NULL,
  data_pparams_code_f TEXT NULL,
  data_pparams_code_l TEXT NULL,
  data_modparams_type INT NULL,
  data_modparams_defvalue TEXT NULL,
  data_modparams_condition TEXT NULL,
  data_modparams_limvalue TEXT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  tenant_code VARCHAR(100) NULL,
  PRIMARY KEY (data_modparams_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DpDataModelParams (temp)
CREATE TABLE IF NOT EXISTS dp_data_model_params_temp (
  data_modparams_id INT NOT NULL AUTO_INCREMENT,
  data_model_code VARCHAR(100) NULL,
  data_modparamsname TEXT NULL,
  data_pparams_code_f TEXT NULL,
  data_pparams_code_l TEXT NULL,
  data_modparams_type INT NULL,
  data_modparams_defvalue TEXT NULL,
  data_modparams_condition TEXT NULL,
  data_modparams_limvalue TEXT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  tenant_code VARCHAR(100) NULL,
  PRIMARY KEY (data_modparams_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DpDataModule
CREATE TABLE IF NOT EXISTS dp_data_module (
  data_module_id INT NOT NULL AUTO_INCREMENT,
  data_module_code VARCHAR(100) NULL,
  data_view_code VARCHAR(100) NULL,
  data_module_name TEXT NULL,
  data_module_with_height INT NULL,
  data_module_order INT NULL,
  data_marker_code VARCHAR(100) NULL,
  tenant_code VARCHAR(100) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (data_module_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DpDataModulexAxis
CREATE TABLE IF NOT EXISTS dp_data_modulex_axis (
  data_mod_xaxis_id INT NOT NULL AUTO_INCREMENT,
  data_module_code VARCHAR(100) NULL,
  data_property_code VARCHAR(100) NULL,
  data_property_name TEXT NULL,
  data_property_index INT NULL,
  tenant_code VARCHAR(100) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (data_mod_xaxis_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DpDataModuleyAxis
CREATE TABLE IF NOT EXISTS dp_data_moduley_axis (
  data_mod_yaxis_id INT NOT NULL AUTO_INCREMENT,
  data_module_code VARCHAR(100) NULL,
  data_property_code VARCHAR(100) NULL,
  data_property_name TEXT NULL,
  data_property_index INT NULL,
  tenant_code VARCHAR(100) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (data_mod_yaxis_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DpDataModulezAxis
CREATE TABLE IF NOT EXISTS dp_data_modulez_axis (
  data_mod_zaxis_id INT NOT NULL AUTO_INCREMENT,
  data_module_code VARCHAR(100) NULL,
  data_property_code VARCHAR(100) NULL,
  data_property_name TEXT NULL,
  data_property_index INT NULL,
  tenant_code VARCHAR(100) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (data_mod_zaxis_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DpDataProject
CREATE TABLE IF NOT EXISTS dp_data_project (
  data_project_id INT NOT NULL AUTO_INCREMENT,
  data_project_code VARCHAR(100) NULL,
  data_domain_code VARCHAR(100) NULL,
  data_project_name TEXT NULL,
  create_user_code VARCHAR(100) NULL,
  tenant_code VARCHAR(100) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (data_project_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DpDataProjectMemp
CREATE TABLE IF NOT EXISTS dp_data_project_memp (
  data_pro_memp_id INT NOT NULL AUTO_INCREMENT,
  data_project_code VARCHAR(100) NULL,
  data_pro_memp_name TEXT NULL,
  data_pro_memp_type TEXT NULL,
  data_pro_memp_role TEXT NULL,
  data_pro_memp_code VARCHAR(100) NULL,
  tenant_code VARCHAR(100) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (data_pro_memp_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DpDataProjectParams
CREATE TABLE IF NOT EXISTS dp_data_project_params (
  data_pjt_params_id INT NOT NULL AUTO_INCREMENT,
  data_project_code VARCHAR(100) NULL,
  data_pparams_code VARCHAR(100) NULL,
  data_pjt_params_value TEXT NULL,
  data_pjt_params_index INT NULL,
  data_pjt_params_struct INT NULL,
  data_property_code VARCHAR(100) NULL,
  data_prop_datatype_code VARCHAR(100) NULL,
  data_project_params_code VARCHAR(100) NULL,
  data_pparams_length INT NULL,
  data_marker_code VARCHAR(100) NULL,
  data_pparams_point_num TEXT NULL,
  data_pparams_column_name TEXT NULL,
  data_pparams_recordtype INT NULL,
  model_crule_code VARCHAR(100) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  tenant_code VARCHAR(100) NULL,
  PRIMARY KEY (data_pjt_params_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DpDataProjectTask
CREATE TABLE IF NOT EXISTS dp_data_project_task (
  data_project_task_id INT NOT NULL AUTO_INCREMENT,
  data_project_code VARCHAR(100) NULL,
  data_property_code VARCHAR(100) NULL,
  data_pparams_code VARCHAR(100) NULL,
  data_project_task_status INT NULL,
  data_project_task_index INT NULL,
  data_project_task_type INT NULL,
  count_num INT NULL,
  tenant_code VARCHAR(100) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (data_project_task_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DpDataPropertyDataType
CREATE TABLE IF NOT EXISTS dp_data_property_data_type (
  data_prop_datatype_id INT NOT NULL AUTO_INCREMENT,
  data_marker_code VARCHAR(100) NULL,
  data_prop_datatype_preci TEXT NULL,
  data_prop_datatype_code VARCHAR(100) NULL,
  data_prop_datatype_name TEXT NULL,
  data_prop_datatype_format TEXT NULL,
  data_prop_datatype_type TEXT NULL,
  data_prop_datatype_note TEXT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  tenant_code VARCHAR(100) NULL,
  PRIMARY KEY (data_prop_datatype_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DpDataPropertyDataType (temp)
CREATE TABLE IF NOT EXISTS dp_data_property_data_type_temp (
  data_prop_datatype_id INT NOT NULL AUTO_INCREMENT,
  data_marker_code VARCHAR(100) NULL,
  data_prop_datatype_preci TEXT NULL,
  data_prop_datatype_code VARCHAR(100) NULL,
  data_prop_datatype_name TEXT NULL,
  data_prop_datatype_format TEXT NULL,
  data_prop_datatype_type TEXT NULL,
  data_prop_datatype_note TEXT NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  tenant_code VARCHAR(100) NULL,
  PRIMARY KEY (data_prop_datatype_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DpDataProperty
CREATE TABLE IF NOT EXISTS dp_data_property (
  data_property_id INT NOT NULL AUTO_INCREMENT,
  data_domain_code VARCHAR(100) NULL,
  data_property_code VARCHAR(100) NULL,
  data_property_name TEXT NULL,
  data_property_stype INT NULL,
  data_property_type INT NULL,
  data_property_struct INT NULL,
  data_property_status INT NULL,
  gmt_create DATETIME NULL,
  data_property_eng_name TEXT NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  tenant_code VARCHAR(100) NULL,
  PRIMARY KEY (data_property_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DpDataProperty (temp)
CREATE TABLE IF NOT EXISTS dp_data_property_temp (
  data_property_id INT NOT NULL AUTO_INCREMENT,
  data_domain_code VARCHAR(100) NULL,
  data_property_code VARCHAR(100) NULL,
  data_property_name TEXT NULL,
  data_property_stype INT NULL,
  data_property_type INT NULL,
  data_property_struct INT NULL,
  data_property_status INT NULL,
  gmt_create DATETIME NULL,
  data_property_eng_name TEXT NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  tenant_code VARCHAR(100) NULL,
  PRIMARY KEY (data_property_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DpDataPropertyParams
CREATE TABLE IF NOT EXISTS dp_data_property_params (
  data_pparams_id INT NOT NULL AUTO_INCREMENT,
  data_marker_code VARCHAR(100) NULL,
  data_pparams_point_num TEXT NULL,
  data_pparams_code VARCHAR(100) NULL,
  data_property_code VARCHAR(100) NULL,
  data_pparams_order INT NULL,
  data_pparams_columnname TEXT NULL,
  data_pparams_columncode VARCHAR(100) NULL,
  data_pparams_coment TEXT NULL,
  data_pparams_length INT NULL,
  data_pparams_precision TEXT NULL,
  data_pparams_recordtype INT NULL,
  model_crule_code VARCHAR(100) NULL,
  data_prop_datatype_code VARCHAR(100) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  tenant_code VARCHAR(100) NULL,
  PRIMARY KEY (data_pparams_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DpDataPropertyParams (temp)
CREATE TABLE IF NOT EXISTS dp_data_property_params_temp (
  data_pparams_id INT NOT NULL AUTO_INCREMENT,
  data_marker_code VARCHAR(100) NULL,
  data_pparams_point_num TEXT NULL,
  data_pparams_code VARCHAR(100) NULL,
  data_property_code VARCHAR(100) NULL,
  data_pparams_order INT NULL,
  data_pparams_columnname TEXT NULL,
  data_pparams_columncode VARCHAR(100) NULL,
  data_pparams_coment TEXT NULL,
  data_pparams_length INT NULL,
  data_pparams_precision TEXT NULL,
  data_pparams_recordtype INT NULL,
  model_crule_code VARCHAR(100) NULL,
  data_prop_datatype_code VARCHAR(100) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  tenant_code VARCHAR(100) NULL,
  PRIMARY KEY (data_pparams_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DpDataView
CREATE TABLE IF NOT EXISTS dp_data_view (
  data_view_id INT NOT NULL AUTO_INCREMENT,
  data_view_code VARCHAR(100) NULL,
  data_view_name TEXT NULL,
  tenant_code VARCHAR(100) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (data_view_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DpDataViewMemp
CREATE TABLE IF NOT EXISTS dp_data_view_memp (
  data_view_memp_id INT NOT NULL AUTO_INCREMENT,
  data_view_code VARCHAR(100) NULL,
  data_pro_memp_type TEXT NULL,
  data_pro_memp_code VARCHAR(100) NULL,
  tenant_code VARCHAR(100) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (data_view_memp_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- model DtModelUserRep
CREATE TABLE IF NOT EXISTS dt_model_user_rep (
  modeluser_rep_id INT NOT NULL AUTO_INCREMENT,
  modeluser_rep_code VARCHAR(100) NULL,
  data_property_code VARCHAR(100) NULL,
  data_pparams_code VARCHAR(100) NULL,
  data_prop_datatype_code VARCHAR(100) NULL,
  data_pro_memp_code VARCHAR(100) NULL,
  create_usercode VARCHAR(100) NULL,
  tenant_code VARCHAR(100) NULL,
  gmt_create DATETIME NULL,
  gmt_modified DATETIME NULL,
  memo TEXT NULL,
  data_state INT NULL,
  PRIMARY KEY (modeluser_rep_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
