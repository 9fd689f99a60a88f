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

-- Content model: specs, attribute collections, lookup tables, the document store and scripts; creating catalogs and hierarchies

-- Specs: a spec's attributes (TYPE, FILE_TYPE...) are rows of tctg_spa_spec_attribute; its nodes form a
-- tree under the spec (nod_parent_id NULL: a top-level node), each node's attributes (TYPE, MAX_LENGTH,
-- enumerations, rules...) are rows of tctg_nat_node_attribute, several rows for an enumeration. A node
-- added from a sub spec names the sub spec's node it copies (nod_subspec_node_id). Company -2 holds the
-- system specs every company sees.
CREATE TABLE tctg_spc_specification (
  spc_id NUMBER(10) PRIMARY KEY,
  spc_company_id NUMBER(10) NOT NULL,
  spc_name VARCHAR2(255) NOT NULL,
  spc_version NUMBER(10) DEFAULT 1 NOT NULL,
  spc_primary_key_node_id NUMBER(10),
  UNIQUE (spc_company_id, spc_name)
);
CREATE SEQUENCE spc_seq START WITH 1000;

CREATE TABLE tctg_spa_spec_attribute (
  spa_spec_id NUMBER(10) NOT NULL REFERENCES tctg_spc_specification(spc_id) ON DELETE CASCADE,
  spa_name VARCHAR2(64) NOT NULL,
  spa_value VARCHAR2(1024),
  PRIMARY KEY (spa_spec_id, spa_name)
);

CREATE TABLE tctg_nod_node (
  nod_id NUMBER(10) PRIMARY KEY,
  nod_spec_id NUMBER(10) NOT NULL REFERENCES tctg_spc_specification(spc_id) ON DELETE CASCADE,
  nod_parent_id NUMBER(10),
  nod_name VARCHAR2(255) NOT NULL,
  nod_order NUMBER(10) NOT NULL,
  nod_subspec_node_id NUMBER(10)
);
CREATE INDEX nod_spec_idx ON tctg_nod_node (nod_spec_id);
CREATE SEQUENCE nod_seq START WITH 1000;

CREATE TABLE tctg_nat_node_attribute (
  nat_node_id NUMBER(10) NOT NULL REFERENCES tctg_nod_node(nod_id) ON DELETE CASCADE,
  nat_name VARCHAR2(64) NOT NULL,
  nat_seq NUMBER(10) NOT NULL,
  nat_value VARCHAR2(4000),
  PRIMARY KEY (nat_node_id, nat_name, nat_seq)
);

-- Attribute collections: named sets of spec nodes. agn_included is L for a node added itself, P for a
-- node that came in with its parent.
CREATE TABLE tctg_atg_attr_group (
  atg_id NUMBER(10) PRIMARY KEY,
  atg_company_id NUMBER(10) NOT NULL,
  atg_name VARCHAR2(255) NOT NULL,
  atg_type VARCHAR2(32) NOT NULL,
  atg_description VARCHAR2(2000),
  UNIQUE (atg_company_id, atg_name)
);
CREATE SEQUENCE atg_seq START WITH 1000;

CREATE TABLE tctg_agn_attr_group_node (
  agn_group_id NUMBER(10) NOT NULL REFERENCES tctg_atg_attr_group(atg_id) ON DELETE CASCADE,
  agn_spec_id NUMBER(10) NOT NULL,
  agn_node_id NUMBER(10) NOT NULL REFERENCES tctg_nod_node(nod_id) ON DELETE CASCADE,
  agn_included VARCHAR2(1) NOT NULL,
  PRIMARY KEY (agn_group_id, agn_node_id)
);

CREATE TABLE tctg_agl_attr_group_locale (
  agl_group_id NUMBER(10) NOT NULL REFERENCES tctg_atg_attr_group(atg_id) ON DELETE CASCADE,
  agl_locale VARCHAR2(32) NOT NULL,
  PRIMARY KEY (agl_group_id, agl_locale)
);

-- Hierarchies (category trees) and their categories; every hierarchy has a root category.
CREATE TABLE tctg_ctr_category_tree (
  ctr_id NUMBER(10) PRIMARY KEY,
  ctr_company_id NUMBER(10) NOT NULL,
  ctr_name VARCHAR2(255) NOT NULL,
  ctr_type VARCHAR2(32) NOT NULL,
  ctr_spec_id NUMBER(10),
  ctr_display_attribute VARCHAR2(1024),
  ctr_path_attribute VARCHAR2(1024),
  ctr_object_group_id NUMBER(10) NOT NULL,
  UNIQUE (ctr_company_id, ctr_name)
);
CREATE SEQUENCE ctr_seq START WITH 1000;

CREATE TABLE tctg_cat_category (
  cat_id NUMBER(10) PRIMARY KEY,
  cat_category_tree_id NUMBER(10) NOT NULL REFERENCES tctg_ctr_category_tree(ctr_id) ON DELETE CASCADE,
  cat_parent_id NUMBER(10),
  cat_name VARCHAR2(255) NOT NULL
);
CREATE SEQUENCE cat_seq START WITH 1000;

-- Catalogs, lookup tables among them (ctg_type LOOKUP_TABLE, spec of type LKP_SPEC).
CREATE TABLE tctg_ctg_catalog (
  ctg_id NUMBER(10) PRIMARY KEY,
  ctg_company_id NUMBER(10) NOT NULL,
  ctg_name VARCHAR2(255) NOT NULL,
  ctg_type VARCHAR2(32) NOT NULL,
  ctg_spec_id NUMBER(10) NOT NULL,
  ctg_category_tree_id NUMBER(10),
  ctg_display_attribute VARCHAR2(1024),
  ctg_object_group_id NUMBER(10) NOT NULL,
  UNIQUE (ctg_company_id, ctg_name)
);
CREATE SEQUENCE ctg_seq START WITH 1000;

-- Attributes of catalogs and hierarchies (CatalogAttributeEnum, ContainerAttributeEnum), by container type.
CREATE TABLE tctg_cna_container_attribute (
  cna_container_type VARCHAR2(32) NOT NULL,
  cna_container_id NUMBER(10) NOT NULL,
  cna_name VARCHAR2(64) NOT NULL,
  cna_seq NUMBER(10) NOT NULL,
  cna_value VARCHAR2(4000),
  PRIMARY KEY (cna_container_type, cna_container_id, cna_name, cna_seq)
);

-- Versions of catalogs and hierarchies; the latest is the current one.
CREATE TABLE tctg_ver_version (
  ver_id NUMBER(10) PRIMARY KEY,
  ver_company_id NUMBER(10) NOT NULL,
  ver_object_type VARCHAR2(32) NOT NULL,
  ver_object_id NUMBER(10) NOT NULL,
  ver_name VARCHAR2(255) NOT NULL,
  ver_type VARCHAR2(32) NOT NULL,
  ver_date TIMESTAMP NOT NULL
);
CREATE SEQUENCE ver_seq START WITH 1000;

-- Rows of lookup tables: each row's value of each spec node.
CREATE TABLE tctg_lkr_lookup_row (
  lkr_id NUMBER(10) PRIMARY KEY,
  lkr_catalog_id NUMBER(10) NOT NULL REFERENCES tctg_ctg_catalog(ctg_id) ON DELETE CASCADE,
  lkr_key VARCHAR2(1024) NOT NULL
);
CREATE SEQUENCE lkr_seq START WITH 1000;

CREATE TABLE tctg_lkv_lookup_value (
  lkv_row_id NUMBER(10) NOT NULL REFERENCES tctg_lkr_lookup_row(lkr_id) ON DELETE CASCADE,
  lkv_node_id NUMBER(10) NOT NULL,
  lkv_value VARCHAR2(4000),
  PRIMARY KEY (lkv_row_id, lkv_node_id)
);

-- Views of catalogs and hierarchies, and each user's default view of one.
CREATE TABLE tsec_cvi_ctg_view (
  cvi_view_id NUMBER(10) PRIMARY KEY,
  cvi_company_id NUMBER(10) NOT NULL,
  cvi_object_type VARCHAR2(32) NOT NULL,
  cvi_object_id NUMBER(10) NOT NULL,
  cvi_view_name VARCHAR2(255) NOT NULL
);
CREATE SEQUENCE cvi_seq START WITH 1000;

CREATE TABLE tsec_cdu_default_view_user (
  cdu_company_id NUMBER(10) NOT NULL,
  cdu_user_id NUMBER(10) NOT NULL,
  cdu_object_type VARCHAR2(32) NOT NULL,
  cdu_object_id NUMBER(10) NOT NULL,
  cdu_view_id NUMBER(10) NOT NULL,
  PRIMARY KEY (cdu_company_id, cdu_user_id, cdu_object_type, cdu_object_id)
);

-- The document store: each document's access control group, its bytes when it is not text, its
-- attributes (DocAttrsEnum) and its audit trail.
ALTER TABLE tdoc_doc_document ADD doc_object_group_id NUMBER(10);
ALTER TABLE tdoc_doc_document ADD doc_binary BLOB;

CREATE TABLE tdoc_dat_doc_attribute (
  dat_doc_id NUMBER(10) NOT NULL REFERENCES tdoc_doc_document(doc_id) ON DELETE CASCADE,
  dat_name VARCHAR2(64) NOT NULL,
  dat_value VARCHAR2(4000),
  PRIMARY KEY (dat_doc_id, dat_name)
);

CREATE TABLE tdoc_dad_docstore_audit (
  dad_company_id NUMBER(10) NOT NULL,
  dad_doc_path VARCHAR2(1024) NOT NULL,
  dad_user_id NUMBER(10) NOT NULL,
  dad_type VARCHAR2(16) NOT NULL,
  dad_date TIMESTAMP NOT NULL
);
CREATE INDEX dad_path_idx ON tdoc_dad_docstore_audit (dad_company_id, dad_doc_path);
-- Alerts, events, audit and reports
-- The event queue: each event the program raises (Enqueue), with its message and the values it
-- names (evq_args: name=value pairs joined by '&'). It is the audit log and the event calendar.
CREATE TABLE tevt_evq_event_queue (
  evq_id NUMBER(10) PRIMARY KEY,
  evq_company_id NUMBER(10) NOT NULL,
  evq_user_id NUMBER(10) NOT NULL,
  evq_event_name VARCHAR2(128) NOT NULL,
  evq_description VARCHAR2(4000),
  evq_args VARCHAR2(4000),
  evq_timestamp TIMESTAMP NOT NULL
);
CREATE INDEX evq_company_time_idx ON tevt_evq_event_queue (evq_company_id, evq_timestamp);
CREATE SEQUENCE evq_seq START WITH 1;

-- Alert subscriptions: what a user wants to be told of (an event type and its condition) ...
CREATE TABLE tevt_ald_alert_description (
  ald_id NUMBER(10) PRIMARY KEY,
  ald_company_id NUMBER(10) NOT NULL,
  ald_user_id NUMBER(10) NOT NULL,
  ald_event_name VARCHAR2(128) NOT NULL,
  ald_condition VARCHAR2(4000),
  ald_description VARCHAR2(1024),
  ald_enabled VARCHAR2(1) DEFAULT 'Y' NOT NULL
);
CREATE SEQUENCE ald_seq START WITH 1;

-- ... and whom it tells besides its owner: user ids, distribution groups and distributions, each
-- a list joined by '|'.
CREATE TABLE tevt_ads_alert_subscription (
  ads_desc_id NUMBER(10) PRIMARY KEY REFERENCES tevt_ald_alert_description(ald_id),
  ads_company_id NUMBER(10) NOT NULL,
  ads_user_ids VARCHAR2(4000),
  ads_dist_grps VARCHAR2(4000),
  ads_dists VARCHAR2(4000)
);

-- Actionables: the alerts an event raised, one row per recipient.
CREATE TABLE tevt_act_actionables (
  act_id NUMBER(10) PRIMARY KEY,
  act_company_id NUMBER(10) NOT NULL,
  act_type VARCHAR2(32) NOT NULL,
  act_recipient_type VARCHAR2(32) NOT NULL,
  act_recipient_id NUMBER(10) NOT NULL,
  act_desc_id NUMBER(10) NOT NULL,
  act_event_id NUMBER(10),
  act_event_group VARCHAR2(128),
  act_level VARCHAR2(8) NOT NULL,
  act_text VARCHAR2(4000),
  act_status VARCHAR2(1) NOT NULL,
  act_timestamp TIMESTAMP NOT NULL
);
CREATE INDEX act_recipient_idx ON tevt_act_actionables (act_company_id, act_recipient_id, act_status);
CREATE SEQUENCE act_seq START WITH 1;

-- The events a company shows on its event calendar (cal_company_preference).
CREATE TABLE tevt_ccp_calendar_pref (
  ccp_company_id NUMBER(10) NOT NULL,
  ccp_event_name VARCHAR2(128) NOT NULL,
  PRIMARY KEY (ccp_company_id, ccp_event_name)
);

-- Approval requests: an export or import that waits for its approver.
CREATE TABLE tapp_req_request (
  req_id NUMBER(10) PRIMARY KEY,
  req_company_id NUMBER(10) NOT NULL,
  req_type VARCHAR2(32) NOT NULL,
  req_status VARCHAR2(32) NOT NULL,
  req_requester_id NUMBER(10) NOT NULL,
  req_approver_id NUMBER(10) NOT NULL,
  req_request_txt VARCHAR2(4000),
  req_response_txt VARCHAR2(4000),
  req_request_date TIMESTAMP,
  req_response_date TIMESTAMP
);
CREATE SEQUENCE req_seq START WITH 1;

-- Report definitions: a report script, the input parameters document (the report's name), the
-- distribution its output goes to, and the scheduler job that runs it.
CREATE TABLE trpt_rpi_report_instance (
  rpi_id NUMBER(10) PRIMARY KEY,
  rpi_company_id NUMBER(10) NOT NULL,
  rpi_script_name VARCHAR2(255) NOT NULL,
  rpi_name VARCHAR2(255) NOT NULL,
  rpi_distribution_id NUMBER(10) NOT NULL,
  rpi_job_id NUMBER(10) NOT NULL,
  UNIQUE (rpi_company_id, rpi_name)
);
CREATE SEQUENCE rpi_seq START WITH 1;
-- Administration: users, profiles, scripts, logs, access to catalogs and hierarchies
-- A user's profile: title, address, phone, fax; enabled N keeps the user from logging in; a user
-- whose ldap flag is Y takes his names from the directory entry (entry DN at the LDAP URL).
ALTER TABLE tsec_scu_user ADD scu_title VARCHAR2(255);
ALTER TABLE tsec_scu_user ADD scu_address VARCHAR2(1024);
ALTER TABLE tsec_scu_user ADD scu_phone VARCHAR2(64);
ALTER TABLE tsec_scu_user ADD scu_fax VARCHAR2(64);
ALTER TABLE tsec_scu_user ADD scu_enabled VARCHAR2(1) DEFAULT 'Y' NOT NULL;
ALTER TABLE tsec_scu_user ADD scu_ldap_flag VARCHAR2(1) DEFAULT 'N' NOT NULL;
ALTER TABLE tsec_scu_user ADD scu_ldap_entry_dn VARCHAR2(1024);
ALTER TABLE tsec_scu_user ADD scu_ldap_url VARCHAR2(1024);

-- The organizations a user belongs to: categories of organization hierarchies.
CREATE TABLE tsec_uor_user_organization (
  uor_user_id NUMBER(10) NOT NULL REFERENCES tsec_scu_user(scu_id) ON DELETE CASCADE,
  uor_company_id NUMBER(10) NOT NULL,
  uor_category_tree_id NUMBER(10) NOT NULL,
  uor_category_id NUMBER(10) NOT NULL,
  PRIMARY KEY (uor_user_id, uor_category_id)
);

-- Access privileges of a role to a catalog or hierarchy (cap_object_type: CATALOG or
-- CATEGORY_TREE): the attribute collections its users may view (V) or edit (E).
CREATE TABLE tsec_cap_ctg_access_prv (
  cap_company_id NUMBER(10) NOT NULL,
  cap_object_type VARCHAR2(32) NOT NULL,
  cap_object_id NUMBER(10) NOT NULL,
  cap_role_id NUMBER(10) NOT NULL,
  cap_attr_group_id NUMBER(10) NOT NULL,
  cap_permission VARCHAR2(1) NOT NULL,
  PRIMARY KEY (cap_object_type, cap_object_id, cap_role_id, cap_attr_group_id)
);

-- The attribute collections each screen of a view (CatalogViewEnum; a value: the hierarchy of an
-- item location screen, the step of a workflow step view) shows, viewed (V) or edited (E).
CREATE TABLE tsec_cvs_ctg_sub_view (
  cvs_view_id NUMBER(10) NOT NULL,
  cvs_sub_view VARCHAR2(32) NOT NULL,
  cvs_sub_view_value NUMBER(10) DEFAULT 0 NOT NULL,
  cvs_attr_group_id NUMBER(10) NOT NULL,
  cvs_permission VARCHAR2(1) NOT NULL,
  cvs_order NUMBER(10) NOT NULL,
  PRIMARY KEY (cvs_view_id, cvs_sub_view, cvs_sub_view_value, cvs_attr_group_id)
);

-- The tabs of a screen of a view, in order, and the attribute collections of each tab.
CREATE TABLE tctg_etp_entry_tabbed_pane (
  etp_id NUMBER(10) PRIMARY KEY,
  etp_company_id NUMBER(10) NOT NULL,
  etp_view_id NUMBER(10) NOT NULL,
  etp_sub_view NUMBER(10) NOT NULL,
  etp_sub_view_value NUMBER(10) DEFAULT 0 NOT NULL,
  etp_container_type VARCHAR2(32) NOT NULL,
  etp_container_id NUMBER(10) NOT NULL,
  etp_name VARCHAR2(255) NOT NULL,
  etp_order NUMBER(10) NOT NULL
);
CREATE SEQUENCE etp_seq START WITH 1000;

CREATE TABLE tctg_tpa_tabbed_pane_attr (
  tpa_tab_id NUMBER(10) NOT NULL REFERENCES tctg_etp_entry_tabbed_pane(etp_id) ON DELETE CASCADE,
  tpa_company_id NUMBER(10) NOT NULL,
  tpa_attr_group_id NUMBER(10) NOT NULL,
  tpa_order NUMBER(10) NOT NULL,
  PRIMARY KEY (tpa_tab_id, tpa_attr_group_id)
);

-- The locales of a catalog or hierarchy that a role's users see (map_container_to_locales).
CREATE TABLE tsec_rlc_role_locale (
  rlc_company_id NUMBER(10) NOT NULL,
  rlc_role_id NUMBER(10) NOT NULL REFERENCES tsec_rol_role(rol_id) ON DELETE CASCADE,
  rlc_object_type VARCHAR2(32) NOT NULL,
  rlc_object_id NUMBER(10) NOT NULL,
  rlc_locale VARCHAR2(32) NOT NULL,
  PRIMARY KEY (rlc_role_id, rlc_object_type, rlc_object_id, rlc_locale)
);

-- Explain plans of the database query page (SQLConstJSP.getExplainPlanSQL): EXPLAIN_PLAN gives
-- the plan of a query.
CREATE TABLE plan_table (
  statement_id VARCHAR2(64) NOT NULL,
  plan CLOB
);
CREATE ALIAS EXPLAIN_PLAN FOR 'com.ibm.ccd.common.util.SQLConstJSP.explainPlan';
