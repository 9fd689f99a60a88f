-- Schema of the program's database (H2 in Oracle mode). Each table is mapped by a GenXxx /
-- GenXxxTable class of com.ibm.ccd.common.gendb; column names carry the table's prefix.

CREATE TABLE tsec_cmp_company (
  cmp_id NUMBER(10) PRIMARY KEY,
  cmp_code VARCHAR2(64) NOT NULL UNIQUE,
  cmp_name VARCHAR2(255) NOT NULL,
  cmp_type VARCHAR2(32) DEFAULT 'ENTERPRISE' NOT NULL
);
CREATE SEQUENCE cmp_seq START WITH 1000;

CREATE TABLE tsec_scu_user (
  scu_id NUMBER(10) PRIMARY KEY,
  scu_company_id NUMBER(10) NOT NULL REFERENCES tsec_cmp_company(cmp_id),
  scu_username VARCHAR2(64) NOT NULL,
  scu_password VARCHAR2(128) NOT NULL,
  scu_first_name VARCHAR2(128),
  scu_last_name VARCHAR2(128),
  scu_email VARCHAR2(255),
  scu_notify_email VARCHAR2(255),
  scu_log_flag NUMBER(10) DEFAULT 0 NOT NULL,
  UNIQUE (scu_company_id, scu_username)
);
CREATE SEQUENCE scu_seq START WITH 1000;

CREATE TABLE tsec_rol_role (
  rol_id NUMBER(10) PRIMARY KEY,
  rol_company_id NUMBER(10) NOT NULL REFERENCES tsec_cmp_company(cmp_id),
  rol_name VARCHAR2(128) NOT NULL,
  rol_desc VARCHAR2(1024),
  UNIQUE (rol_company_id, rol_name)
);
CREATE SEQUENCE rol_seq START WITH 1000;

CREATE TABLE tsec_urm_user_role_map (
  urm_user_id NUMBER(10) NOT NULL REFERENCES tsec_scu_user(scu_id),
  urm_role_id NUMBER(10) NOT NULL REFERENCES tsec_rol_role(rol_id),
  urm_company_id NUMBER(10) NOT NULL,
  PRIMARY KEY (urm_user_id, urm_role_id)
);

-- Object actions: the privileges the code checks, by name (e.g. Admin__access,
-- PAGE_OBJ_SITE_MAP__view).
CREATE TABLE tsec_oac_object_action (
  oac_id NUMBER(10) PRIMARY KEY,
  oac_name VARCHAR2(255) NOT NULL UNIQUE
);

-- The object actions each role is granted.
CREATE TABLE tsec_rpv_role_privilege (
  rpv_role_id NUMBER(10) NOT NULL REFERENCES tsec_rol_role(rol_id),
  rpv_oac_id NUMBER(10) NOT NULL REFERENCES tsec_oac_object_action(oac_id),
  PRIMARY KEY (rpv_role_id, rpv_oac_id)
);

CREATE TABLE tsec_ust_user_setting (
  ust_user_id NUMBER(10) NOT NULL REFERENCES tsec_scu_user(scu_id),
  ust_name VARCHAR2(128) NOT NULL,
  ust_instance VARCHAR2(128) NOT NULL,
  ust_value VARCHAR2(4000),
  PRIMARY KEY (ust_user_id, ust_name, ust_instance)
);

CREATE TABLE tsec_log_useractivity (
  log_user_id NUMBER(10) NOT NULL,
  log_company_id NUMBER(10) NOT NULL,
  log_page_id NUMBER(10) NOT NULL,
  log_date TIMESTAMP NOT NULL
);

CREATE TABLE tsec_lot_login_times (
  lot_session_id NUMBER(10) PRIMARY KEY,
  lot_user_id NUMBER(10) NOT NULL,
  lot_company_id NUMBER(10) NOT NULL,
  lot_login_time TIMESTAMP NOT NULL,
  lot_logout_time TIMESTAMP,
  lot_logout_method VARCHAR2(1),
  lot_service_name VARCHAR2(128)
);
CREATE SEQUENCE lot_seq START WITH 1;

CREATE TABLE tsec_rsm_role_to_script_map (
  rsm_company_id NUMBER(10) NOT NULL,
  rsm_role_id NUMBER(10) NOT NULL REFERENCES tsec_rol_role(rol_id),
  rsm_script_name VARCHAR2(255) NOT NULL,
  PRIMARY KEY (rsm_role_id, rsm_script_name)
);

-- The document store: the company's files by path (user scripts among them).
CREATE TABLE tdoc_doc_document (
  doc_id NUMBER(10) PRIMARY KEY,
  doc_company_id NUMBER(10) NOT NULL,
  doc_path VARCHAR2(1024) NOT NULL,
  doc_content CLOB,
  doc_modified TIMESTAMP,
  UNIQUE (doc_company_id, doc_path)
);
CREATE SEQUENCE doc_seq START WITH 1;

-- Home page (My Page): each row is one module instance on one of a user's pages. A page exists
-- while it holds an instance; its name is kept on each of its rows. prf_params holds the
-- instance's parameters as a query string (name=value&...).
CREATE TABLE tper_prf_preferences (
  prf_instance_id NUMBER(10) PRIMARY KEY,
  prf_company_id NUMBER(10) NOT NULL,
  prf_user_id NUMBER(10) NOT NULL REFERENCES tsec_scu_user(scu_id),
  prf_page_id NUMBER(10) NOT NULL,
  prf_page_name VARCHAR2(255) NOT NULL,
  prf_module_id NUMBER(10) NOT NULL,
  prf_order NUMBER(10) NOT NULL,
  prf_minimized VARCHAR2(1) DEFAULT '0' NOT NULL,
  prf_params VARCHAR2(4000)
);
CREATE INDEX prf_user_page_idx ON tper_prf_preferences (prf_user_id, prf_page_id);
-- Instance ids start above the module ids: the customize form lists both in one list.
CREATE SEQUENCE prf_instance_seq START WITH 1000;
CREATE SEQUENCE prf_page_seq START WITH 1;

-- Look and tables (change_look, configure_table): how each user wants each console's table
-- drawn by TableBean. The user's look is a row of tsec_ust_user_setting (LOOK).
CREATE TABLE tper_ucs_user_console_setting (
  ucs_company_id NUMBER(10) NOT NULL,
  ucs_user_id NUMBER(10) NOT NULL,
  ucs_console VARCHAR2(255) NOT NULL,
  ucs_page_size NUMBER(10) NOT NULL,
  ucs_sort_data VARCHAR2(1024),
  ucs_hide_columns VARCHAR2(4000),
  PRIMARY KEY (ucs_company_id, ucs_user_id, ucs_console)
);

-- Shared form parts, access control groups and roles
-- Object types: the kinds of objects whose actions roles hold; an action "Type__action" belongs to
-- the type named by its prefix. obt_default_obg 'Y': the type's actions are granted system-wide,
-- in the company's default group; 'N': in each access control group.
CREATE TABLE tsec_obt_object_type (
  obt_id NUMBER(10) PRIMARY KEY,
  obt_name VARCHAR2(255) NOT NULL UNIQUE,
  obt_desc VARCHAR2(1024),
  obt_default_obg VARCHAR2(1) DEFAULT 'N' NOT NULL
);
CREATE SEQUENCE obt_seq START WITH 1000;

-- Access control groups (object groups) of a company. Its group named Default holds the objects no
-- other group holds; what its roles may do there is tsec_rpv_role_privilege (system-wide access).
CREATE TABLE tsec_obg_object_group (
  obg_id NUMBER(10) PRIMARY KEY,
  obg_company_id NUMBER(10) NOT NULL REFERENCES tsec_cmp_company(cmp_id),
  obg_name VARCHAR2(255) NOT NULL,
  obg_desc VARCHAR2(4000),
  UNIQUE (obg_company_id, obg_name)
);
CREATE SEQUENCE obg_seq START WITH 1000;

-- The object types a group is for: the types of the actions its roles were given.
CREATE TABLE tsec_ogt_obg_object_type (
  ogt_obg_id NUMBER(10) NOT NULL REFERENCES tsec_obg_object_group(obg_id),
  ogt_obt_id NUMBER(10) NOT NULL REFERENCES tsec_obt_object_type(obt_id),
  PRIMARY KEY (ogt_obg_id, ogt_obt_id)
);

-- The object actions a role holds in a group other than the default group; a role belongs to a
-- group while it holds an action there.
CREATE TABLE tsec_orm_obg_role_map (
  orm_company_id NUMBER(10) NOT NULL,
  orm_obg_id NUMBER(10) NOT NULL REFERENCES tsec_obg_object_group(obg_id),
  orm_role_id NUMBER(10) NOT NULL REFERENCES tsec_rol_role(rol_id),
  orm_oac_id NUMBER(10) NOT NULL REFERENCES tsec_oac_object_action(oac_id),
  PRIMARY KEY (orm_obg_id, orm_role_id, orm_oac_id)
);
