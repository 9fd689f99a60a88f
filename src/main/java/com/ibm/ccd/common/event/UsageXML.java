package com.ibm.ccd.common.event;

/**
 * The usages of events.xml: the kinds of use of the program that the usage details
 * (usg_dtls) list, each counted by its events (DisplayCmpEvents.getEvtVector).
 */
public class UsageXML
{
    /** The usage names, in the order of events.xml. */
    public static final String[] usgEvtMap = (String[]) EventXML.usageName.clone();
}
