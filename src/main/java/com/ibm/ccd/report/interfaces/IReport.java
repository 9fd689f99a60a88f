package com.ibm.ccd.report.interfaces;

import com.ibm.ccd.common.error.AustinException;

/**
 * A report of the company: a report script run as a scheduler job with the values of the
 * report's input parameters document; what the script writes is kept in the document store and
 * sent to the report's distribution.
 */
public interface IReport
{
    /**
     * The report's row id, which getReportById and delReportById take. The scheduler knows the
     * report only by its job id (getJobId).
     */
    int getId();

    /** The report's name, which is the name of its input parameters document. */
    String getName();

    /** The report script's name. */
    String getType();

    /** The document store path of the report's input parameters document. */
    String getParamsPath();

    /** The id of the report script's input spec, as text; "" when it has none. */
    String getSpecId() throws AustinException;

    /** The scheduler job that runs the report. */
    int getJobId();

    /** The id of the distribution the output goes to, as text. */
    String getDestinationId();

    /** The name of that distribution; "" when it is gone. */
    String getDestinationName() throws AustinException;

    /** Stores the new report with its job and an empty input parameters document. */
    void insert() throws AustinException;

    /** Has the scheduler run the report's job now. */
    void scheduleNow() throws AustinException;

    /** The documents (IDoc) the last run wrote; none before the first run. */
    Object[] viewLastExecutedReport() throws AustinException;
}
