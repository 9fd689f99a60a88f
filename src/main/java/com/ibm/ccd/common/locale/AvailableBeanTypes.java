package com.ibm.ccd.common.locale;

/**
 * The kinds of beans the wizards keep in the session: TYPE_* say what a bean holds and title the
 * wizard step that fills it; WHICHBEAN_* tell apart two beans of one kind on the same page (the
 * first and second catalog version, the source and destination spec...). Each is also the key of
 * its bean in SessionBeanBasket.
 */
public class AvailableBeanTypes
{
    /**
     * Every value here must differ from every other value here, TYPE_ and WHICHBEAN_ alike, since
     * each one keys its own bean. Rewording a TYPE_ value changes both the step title the user
     * sees and the key.
     */
    public static final String TYPE_ALERT_DESCRIPTION = "Alert Description";
    public static final String TYPE_APPROVING_AUTHORITY_FOR_GENERATED_FILE_DISTRIBUTION = "Approving Authority For Generated File Distribution";
    public static final String TYPE_AUTHORIZED_USER = "Authorized User";
    public static final String TYPE_CATALOG_EXPORT_NAME = "Catalog Export Name";
    public static final String TYPE_CATALOG_NAME = "Catalog Name";
    public static final String TYPE_CATALOG_TO_CATALOG_EXPORT_TYPE = "Catalog To Catalog Export Type";
    public static final String TYPE_CATALOG_VIEW_NAME = "Catalog View Name";
    public static final String TYPE_DATA_SOURCE = "Data Source";
    public static final String TYPE_DESTINATION_SPECIFICATION = "Destination Specification";
    public static final String TYPE_DISTRIBUTION_NAME = "Distribution Name";
    public static final String TYPE_EVENT_CONDITIONS = "Event Conditions";
    public static final String TYPE_EVENT_GROUP = "Event Group";
    public static final String TYPE_EVENT_TYPE = "Event Type";
    public static final String TYPE_EXPORT_NAME = "Export Name";
    public static final String TYPE_FILE_SPECIFICATION = "File Specification";
    /**
     * These four differ only by a suffix ("Hierarchy" as against "Hierarchy Name"), so each names
     * a different bean and they are not interchangeable.
     */
    public static final String TYPE_HIERARCHY = "Hierarchy";
    public static final String TYPE_HIERARCHY_NAME = "Hierarchy Name";
    public static final String TYPE_HIERARCHY_TYPE = "Hierarchy Type";
    public static final String TYPE_HIERARCHY_VIEW = "Hierarchy View";
    public static final String TYPE_HIERARCHY_VIEW_NAME = "Hierarchy View Name";
    public static final String TYPE_LOOKUP_TABLE = "Lookup Table";
    public static final String TYPE_PRIMARY_SPECIFICATION = "Primary Specification";
    public static final String TYPE_REPORT_NAME = "Report Name";
    public static final String TYPE_REPORT_TYPE = "Report Type";
    public static final String TYPE_REQUEST_USER = "Request User";
    public static final String TYPE_SCHEDULE_DESCRIPTION = "Schedule Description";
    public static final String TYPE_SOURCE_SPECIFICATION = "Source Specification";
    public static final String TYPE_SPEC = "Spec";
    public static final String TYPE_SPEC_NAME = "Spec Name";
    public static final String TYPE_STAGING_AREA_NAME = "Staging Area Name";
    public static final String TYPE_SYNDICATION_TYPE = "Syndication Type";
    /**
     * The WHICHBEAN_ values come in pairs for one page: One/Two, From/To, Source/Destination. A
     * page that holds two beans of one kind uses one pair so the two keys differ.
     */
    public static final String WHICHBEAN_DESTINATION = "Destination";
    public static final String WHICHBEAN_FROM = "From";
    public static final String WHICHBEAN_ONE = "One";
    public static final String WHICHBEAN_SOURCE = "Source";
    public static final String WHICHBEAN_TO = "To";
    public static final String WHICHBEAN_TWO = "Two";
}
