/*
 * Renders the detail page for one approval request and lets a user approve, reject or cancel it
 * while it is still pending. _jspService reuses or creates the AustinContext kept in the session,
 * forwards users without a valid login to the login page, writes the page head, and then
 * dispatches on the doit parameter. get_by_id runs getRequest, which stores the request row and a
 * BackLink in the context's local store. approve_request, reject_request and cancel_request run
 * changeRequestStatus, which reads that stored row, checks the user against it and commits the
 * change. displayDetails then renders the stored row in a table inside a form whose buttons post
 * doit back to this page, and a finally block writes the performance log in its own transaction.
 */
package jsp_servlet._alerts;

import com.ibm.ccd.common.appsvr.current.context.FuzaoRequest;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.RequestStatusEnum;
import com.ibm.ccd.common.enums.gen.RequestTypeEnum;
import com.ibm.ccd.common.enums.gen.UserSettingEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.event.Enqueue;
import com.ibm.ccd.common.gendb.GenAppReqRequest;
import com.ibm.ccd.common.gendb.GenAppReqRequestTable;
import com.ibm.ccd.common.gendb.GenSecLogUseractivity;
import com.ibm.ccd.common.gendb.GenSecLogUseractivityTable;
import com.ibm.ccd.common.jspTools.TableBean;
import com.ibm.ccd.common.jspTools.UtilBean;
import com.ibm.ccd.common.locale.MessageBundle;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.menu.Tools;
import com.ibm.ccd.common.menu.TopMenu2;
import com.ibm.ccd.common.menu.interfaces.IColorScheme;
import com.ibm.ccd.common.per.modules.ApprovalModule;
import com.ibm.ccd.common.security.ObjectActionInfo;
import com.ibm.ccd.common.selectBeans.BackLink;
import com.ibm.ccd.common.util.ButtonList;
import com.ibm.ccd.common.util.Checks;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.Const;
import com.ibm.ccd.common.util.FuzaoThread;
import com.ibm.ccd.common.util.LocaleUtils;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.common.Aggregation;
import com.ibm.ccd.connectivity.common.DbToMkt;
import com.ibm.ccd.connectivity.common.HTTPUtils;
import com.ibm.ccd.perf.common.AustinPerformance;
import com.ibm.ccd.perf.common.AustinTimer;

import java.io.CharArrayWriter;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import weblogic.servlet.jsp.JspBase;

public final class __request_detail extends JspBase implements weblogic.servlet.jsp.StaleIndicator
{
    
    /**
     * Page id for this screen. It is used for URLs, the menu and breadcrumb, the view-privilege
     * check, performance labels and the user-activity log row. It is static and not final, so
     * every instance of the page shares one value.
     */
    static int subMenu = ResourceList.PAGE_OBJ_REQUEST_DETAIL;
    
    
    static final String cvsHeader =
        "$Header: //depot/dev/release/5_3_2/FP003/public_html/alerts/request_detail.jsp#1 $";
    static final String cvsTagName = "$Name:  $";

    /**
     * Private constants
     */
    private static final String REQUEST_OBJ = "request_obj";
    /**
     * Local-store key under which getRequest puts the BackLink built from the current request.
     * displayDetails reads it to add a back button, so both methods must use the same key.
     */
    private static final String BACKLINKS = "backlinks";

    /**
     * The doit values for the three actions are compared in _jspService and also embedded as
     * literals in the submit_doit onClick handlers that displayDetails builds. Renaming one here
     * changes both sides together, but any other markup that posts these values must change too.
     */
    private static final String APPROVE_REQUEST = "approve_request";
    private static final String REJECT_REQUEST = "reject_request";
    private static final String CANCEL_REQUEST = "cancel_request";
    /**
     * The refresh form in the page text hard-codes the value get_by_id in its hidden doit field.
     * If this constant changes, the refresh button will no longer reload the request.
     */
    private static final String GET_BY_ID = "get_by_id";
    /**
     * Name of the parameter that carries the request id into getRequest. The refresh form text
     * also hard-codes a hidden field named request_id, so the two have to stay in step.
     */
    private static final String REQUEST_ID = "request_id";
    /**
     * Must match the name of the textarea that displayDetails writes for the approver. Otherwise
     * approve and reject would receive the empty default instead of the typed reason.
     */
    private static final String RESPONSE_TXT = "response_txt";

    /**
     * Change the status of the request.
     */
    String changeRequestStatus(AustinContext context,
                               RequestStatusEnum newStatus,
                               String responseText)
    {
        // Default error text for this method. It is returned when no request is stored, when an
        // exception is caught, and, after being replaced, when the privilege or status check
        // fails.
        String errMsg = context.getMessage(ResourceList.ALERT_ERROR_FAILED_TO_CHANGE_STATUS).toString();

        // The transaction begins before the row is re-read, so the read, the update and the commit
        // belong to one unit. The finally block calls cleanUp on every path, including the
        // successful return, after the result HTML has already been built.
        context.getDBContext().useTransaction();
        
        try
        {
            // The object comes from the local store, where getRequest put it on an earlier
            // get_by_id call. If nothing is stored, the method skips everything below and returns
            // the default error without touching the database.
            GenAppReqRequest gen =
                (GenAppReqRequest)context.getLocalContext().get(REQUEST_OBJ);
                
            if (null != gen)
            {
                // Only the approver may change the status; the requester may also cancel.
                int userId = context.getSecurityContext().getUserId();
                int approverId = gen.getApproverId();
                int requesterId = gen.getRequesterId();

                // Only a request still awaiting approval as stored now may change status.
                GenAppReqRequest stored = GenAppReqRequestTable.getById(context, gen.getCmpId(), gen.getId());
                // The stored row is fetched again by company id and request id, so the pending
                // check uses the status now in the table and not the copy held in the local store.
                // If the row is missing, stored is null and a null name is passed to
                // getEnumFromDbName.
                RequestStatusEnum currentStatus = RequestStatusEnum.getEnumFromDbName(null == stored ? null : stored.getStatus());
                // A status name that maps to no enum value, including a missing row, counts as
                // pending here. Otherwise the enum's isAwaitingApproval decides.
                boolean pending = (null == currentStatus) || currentStatus.isAwaitingApproval();

                // Approve and reject require the current user to be the approver; cancel is
                // allowed for the approver or the requester. For example, with requester 7 and
                // approver 9, user 7 posting approve_request gets the privileges error, while
                // cancel_request passes. If the approver and requester ids are equal, that user
                // may take all three actions.
                if (pending &&
                    (((newStatus == RequestStatusEnum.REJECTED_ENUM) &&
                     (userId == approverId)) ||
                    ((newStatus == RequestStatusEnum.APPROVED_ENUM) &&
                     (userId == approverId)) ||
                    ((newStatus == RequestStatusEnum.CANCELED_ENUM) && 
                     (userId == approverId)) ||
                    ((newStatus == RequestStatusEnum.CANCELED_ENUM) &&
                     (userId == requesterId))))
                { 
                    String type;
                    String requestTxt;
                    // The new status, the response text and the current time are set only on the
                    // in-memory object here. Nothing reaches the table until updateAll, and a
                    // rollback in the catch block discards the change.
                    gen.setStatus(newStatus.db);
                    gen.setResponseTxt(responseText);
                    gen.setResponseDate(new java.util.Date());

                    // The original request text is kept by default. Only the syndication branches
                    // replace it, so for other types updateAll writes the same text back.
                    requestTxt = gen.getRequestTxt();
                    type = gen.getType();
                    
                    // The cancel path sends out no messages and completes no load for either type.
                    // It only rewrites the text for syndication and queues the cancelled event
                    // with the response text, the company id and the user id as strings.
                    if (newStatus == RequestStatusEnum.CANCELED_ENUM)
                    {
                        // Request types are matched by comparing the enum's db name with the
                        // stored type string. For syndication, the request text becomes the
                        // export-completed message followed by the cancelled message.
                        if (RequestTypeEnum.SYNDICATION_ENUM.db.equals(type))
                        {
                            // Export has been cancelled
                            requestTxt = new StringBuffer()
                                .append(context.getMessage(ResourceList.MKTPLACES_INFO_CATALOG_EXPORT_GENERATION_COMPLETED))
                                .append(context.getMessage(ResourceList.ALERTS_INFO_CANCELLED))
                                .toString();
                        }
                        else if (RequestTypeEnum.AGGREGATION_ENUM.db.equals(type))
                        {
                            // Aggregation cancelled.
                        }
                        
                        // Queue the cancelled request event
                        Enqueue.enQueueRequestCancelled(
                            context,
                            responseText,
                            Integer.toString(context.getCompanyId()),
                            Integer.toString(context.getSecurityContext().getUserId()));                            
                    }
                    else if (newStatus == RequestStatusEnum.APPROVED_ENUM)
                    {
                        // Approval is the only branch with side effects beyond the row itself.
                        // Syndication sends completion messages and aggregation finishes its load,
                        // both before the approved event is queued.
                        if (RequestTypeEnum.SYNDICATION_ENUM.db.equals(type))
                        {
                            // This call receives the object with its new status and response
                            // already set, but still holding the original request text, because
                            // the replacement text is assigned to the object only after the
                            // branches.
                            DbToMkt.sendCompletionMessages(context, gen);
                            // Export has been approved
                            requestTxt = new StringBuffer()
                                .append(context.getMessage(ResourceList.MKTPLACES_INFO_CATALOG_EXPORT_GENERATION_COMPLETED))
                                .append(context.getMessage(ResourceList.ALERTS_INFO_APPROVED))
                                .toString();
                        }
                        else if (RequestTypeEnum.AGGREGATION_ENUM.db.equals(type))
                        {
                            // Aggregation approved.
                            Aggregation.completeLoad(context, gen);
                        }

                        // Queue the approved request event
                        Enqueue.enQueueRequestApproved(
                            context,
                            responseText,
                            Integer.toString(context.getCompanyId()),
                            Integer.toString(context.getSecurityContext().getUserId()));
                    }
                    else if (newStatus == RequestStatusEnum.REJECTED_ENUM)
                    {
                        // Rejection rewrites the text only for syndication. Other types keep their
                        // request text, and all types queue the rejected event.
                        if (RequestTypeEnum.SYNDICATION_ENUM.db.equals(type))
                        {
                            // Export has been rejected
                            requestTxt = new StringBuffer()
                                .append(context.getMessage(ResourceList.MKTPLACES_INFO_CATALOG_EXPORT_GENERATION_COMPLETED))
                                .append(context.getMessage(ResourceList.ALERTS_INFO_REJECTED))
                                .toString();
                        }

                        // Queue the rejected request event
                        Enqueue.enQueueRequestRejected(
                            context,
                            responseText,
                            Integer.toString(context.getCompanyId()),
                            Integer.toString(context.getSecurityContext().getUserId()));                            
                    }
                    // Stores the chosen text, which is either the original or a syndication
                    // message, on the object just before it is persisted.
                    gen.setRequestTxt(requestTxt);
                    
                    // Persists the whole object. If this call, or any earlier step in the try
                    // block such as sending messages or enqueueing, throws, the catch block rolls
                    // back and the method returns the default error.
                    GenAppReqRequestTable.updateAll(context, gen);
                    
                    // The commit happens before the success message is built, so a failure while
                    // building that message would reach the catch block after the data is already
                    // saved.
                    context.getDBContext().commit();
                    return UtilBean.showResult(context, context.getMessage(ResourceList.ALERTS_INFO_REQUEST_STATUS_CHANGED));
                }
                else
                {
                    // Neither commit nor rollback is called on this path; only cleanUp in the
                    // finally block runs, and the privileges message is returned below.
                    errMsg = context.getMessage(ResourceList.ALERT_ERROR_NO_SUFFICIENT_PRIVILEGES);
                }
            }

        }
        catch (Exception ex)
        {
            // The exception is logged under the default message even when it occurs after the
            // privilege check has passed.
            Logger.getLogger("jsp.request_detail").error(errMsg, ex);
            context.getDBContext().rollback();
        }
        finally
        {
            context.getDBContext().cleanUp();
        }
        
        // Reached when no request is stored, when the check fails, or after a caught exception.
        // The caller prints the returned error HTML into the page body.
        return UtilBean.showError(context, errMsg);
    }
    
    /**
     * Loads the request named by the request_id parameter into the local context.
     */
    String getRequest(AustinContext context, HttpServletRequest request)
    {
        // Stays true unless a matching row is found and stored, so an invalid id, a missing row
        // and an exception all produce the same error text.
        boolean failed = true;
        
        // The raw parameter is converted by Checks.checkRequestId. The lookup below runs only when
        // Checks.isRequestIdValid accepts the resulting int.
        int request_id = Checks.checkRequestId(request.getParameter(REQUEST_ID));

        try
        {
            if (Checks.isRequestIdValid(request_id))
            {
                // The lookup passes the effective company id from the security context together
                // with the request id, so it is limited to the company the user is currently
                // working in.
                GenAppReqRequest gen =
                    GenAppReqRequestTable.getById(context,
                                                  context.getSecurityContext().getEffCmpId(),
                                                  request_id);
                // On success the row is put into the local store, where changeRequestStatus and
                // displayDetails look for it under the same key.
                if (null != gen)
                {
                    failed = false;
                    context.getLocalContext().put(REQUEST_OBJ, gen);
                }
            }
        }
        catch (Exception ex)
        {
        }
        // The BackLink is built and stored whether or not the lookup worked, so the detail view
        // can still offer a back button.
        BackLink backlinks = new BackLink(request);
        context.getLocalContext().put(BACKLINKS, backlinks);
            
        // On failure, error HTML is returned for the caller to print; on success an empty string
        // is returned, so println writes only a line break.
        if (failed)
        {
            return UtilBean.showError(context, context.getMessage(ResourceList.ALERT_ERROR_FAILED_TO_RETRIEVE_INFORMATION).toString());
        }
        
        // The empty string signals success to the caller, which prints it as an empty line before
        // the details.
        return "";
    }        
    
    /**
     * Display the details of the request, with the actions the current
     * user may take on it.
     */
    String displayDetails(AustinContext context, HttpServletRequest req)
    {
        boolean failed = true;
        
        StringBuffer sb = new StringBuffer(5000);
        ButtonList buttons = new ButtonList();
        
        try
        {
            // Localised placeholder used for the type, the dates and the two texts whenever their
            // values are missing.
            String naString = context.getMessage(ResourceList.ALERT_ERROR_NOT_AVAILABLE).toString();
            
            GenAppReqRequest gen =
                (GenAppReqRequest)context.getLocalContext().get(REQUEST_OBJ);

            // Without a stored request, nothing is rendered and control falls through to the error
            // message at the end of the method.
            if (null != gen)
            {
                // Initialize the form.
                sb.append(new StringBuffer()
                          .append("<form name=repost_form method=post action='")
                          .append(Tools.getURL(context, subMenu))
                          .append("'>\n")
                          .toString());
                
                // Shows the localised name of the request type when the stored type string maps to
                // a RequestTypeEnum value, and the placeholder otherwise.
                String type = naString;
                RequestTypeEnum requestTypeEnum = 
                    RequestTypeEnum.getEnumFromDbName(gen.getType());
                if (requestTypeEnum != null)
                {
                    type = requestTypeEnum.toString(context);
                }
                
                int requesterId = gen.getRequesterId();
                // Both user ids are turned into display strings by UtilBean.displayUser. The raw
                // ids are kept for the ownership checks that decide which buttons to show.
                String requester = UtilBean.displayUser(context, requesterId);
                
                int approverId = gen.getApproverId();
                String approver = UtilBean.displayUser(context, approverId);;
                
                RequestStatusEnum status = RequestStatusEnum.getEnumFromDbName(gen.getStatus());
                if (status == null)
                {
                    // Unknown statuses are shown as pending.
                    status = RequestStatusEnum.PENDING_ENUM;
                }
                // Every label, row and button decision below uses status.num, which at this point
                // is never null because an unknown status has been replaced with the pending
                // value.
                String statusText = status.toString(context);
                
                String requestDate = naString;
                if (null != gen.getRequestDate())
                {
                    requestDate =
                        context.getDateContext().formatDateAsUserSpecified(gen.getRequestDate(), true);
                }
                
                // Statuses 0, 4 and 5 have not been reviewed yet.
                String responseDate = naString;
                if (0 == status.num ||
                    5 == status.num ||
                    4 == status.num)
                {
                    responseDate = context.getMessage(ResourceList.ALERTS_INFO_NOT_YET_REVIEWED).toString();
                }
                else
                {
                    // For reviewed statuses, the stored response date is formatted in the user's
                    // date format. If the row has no response date, the placeholder is shown
                    // instead.
                    if (null != gen.getResponseDate())
                    {
                        responseDate =
                            context.getDateContext().formatDateAsUserSpecified(gen.getResponseDate(), true);
                    }
                }
                
                String requestTxt = StringUtils.checkString(gen.getRequestTxt(), naString);
                
                // The response text is escaped first and then defaulted, so a null value stays
                // null through escaping and becomes the placeholder. For example, a<b is shown as
                // a&lt;b.
                String responseTxt = StringUtils.checkString(escapeHtmlAttribute(gen.getResponseTxt()), naString);
                
                // One four-cell array holds the label/value pairs for the paired rows, and one
                // two-cell array holds the full-width rows. Both arrays are refilled for each row.
                String info[] = new String[4];
                String info2[] = new String[2];
                
                // The table is created with four columns and the localised task-approval title as
                // its heading.
                TableBean table = new TableBean(null,
                                                context,
                                                subMenu,
                                                context.getMessage(ResourceList.ALERTS_INFO_TASK_APPROVAL_INFORMATION).toString(),
                                                4,
                                                null, 
                                                null,
                                                "");
                
                // First row
                info[0] = context.getMessage(ResourceList.GENERAL_INFO_TYPE).toString();
                info[1] = type;
                info[2] = context.getMessage(ResourceList.GENERAL_INFO_STATUS).toString();
                // The status cell is a nested one-row table that holds the status image next to
                // that image's alt text, so the status appears both as an icon and in words.
                MessageBundle.Image image = ApprovalModule.getStatusImage(context, status);
                info[3] = new StringBuffer()
                    .append("<table border=0><tr>")
                    .append("<td>").append(image).append("</td>")
                    .append("<td>").append(image.getAlt()).append("</td>")
                    .append("</tr></table>")
                    .toString();
                table.addRow(info);
                
                // Second row
                info[0] = context.getMessage(ResourceList.GENERAL_INFO_REQUESTER).toString();
                info[1] = requester;
                info[2] = context.getMessage(ResourceList.ALERTS_INFO_SUBMITTED_ON).toString();
                info[3] = requestDate;
                table.addRow(info);
                
                // Third row
                info[0] = context.getMessage(ResourceList.GENERAL_INFO_APPROVER).toString();
                info[1] = approver;
                // The label for the response date follows the status: 1 gives rejected-on, 2
                // approved-on, 3 canceled-on, and any other value gives the generic reviewed-on
                // label.
                switch (status.num)
                {
                case 1:
                    info[2] = context.getMessage(ResourceList.GENERAL_INFO_REJECTED_ON).toString();
                    break;
                case 2:
                    info[2] = context.getMessage(ResourceList.GENERAL_INFO_APPROVED_ON).toString();
                    break;
                case 3:
                    info[2] = context.getMessage(ResourceList.GENERAL_INFO_CANCELED_ON).toString();
                    break;
                default:
                    info[2] = context.getMessage(ResourceList.GENERAL_INFO_REVIEWED_ON).toString();
                    break;
                }
                info[3] = responseDate;
                table.addRow(info);
                
                // Fourth row
                info2[0] = context.getMessage(ResourceList.GENERAL_INFO_DESCRIPTION).toString();
                info2[1] = requestTxt;
                // For status 4, and only when the viewer is the approver, the localised
                // review-syndication message is appended to the description.
                if (status.num == 4 &&
                    approverId == context.getSecurityContext().getUserId())
                {
                    info2[1] = new StringBuffer()
                        .append(info2[1])
                        .append(context.getMessage(ResourceList.ALERTS_INFO_REVIEW_SYNDICATION).toString())
                        .toString();
                }
                // The second cell gets colspan=3 so that it spans the three columns to the right
                // of the label in the four-column table.
                table.addRow(info2, new String[] { "", "colspan=3"} );

                // For statuses 2 and 1 (approved and rejected, by the labels above), a reason row
                // shows the escaped stored response. Statuses 3 and 4 get no reason row and no
                // action buttons.
                if (status.num == 2 ||
                    status.num == 1)
                {
                    info2[0] = context.getMessage(ResourceList.GENERAL_INFO_REASON).toString();
                    info2[1] = responseTxt;
                    table.addRow(info2, new String[] { "", "colspan=3"} );
                }
                else if (status.num == 0 ||
                         status.num == 5)
                {
                    // This is used for pending requests ONLY
                    
                    int userId = context.getSecurityContext().getUserId();
                    // For statuses 0 and 5 the requester gets a cancel button. Its onClick calls
                    // submit_doit from the page script, which sets the hidden doit field of
                    // repost_form and submits it.
                    if (requesterId == userId)
                    {
                        buttons.addButton
                            (UtilBean.getSubmitButtonJS
                             (context,
                              context.getMap(ResourceList.COMMON_MAP_CANCEL),
                              "onClick='submit_doit(\"" + CANCEL_REQUEST + "\"); return false'",
                              true));
                    }

                    // The approver gets a reason textarea and approve and reject buttons. If the
                    // approver and the requester are the same user, all three buttons appear.
                    if (approverId == userId)
                    {
                        info2[0] = context.getMessage(ResourceList.GENERAL_INFO_REASON).toString();
                        // The fields this method writes into repost_form are this textarea and the
                        // hidden doit input. The request id is not among them; changeRequestStatus
                        // takes the request from the local store.
                        info2[1] = "<textarea name=response_txt cols=60 rows=5></textarea>";
                        table.addRow(info2, new String[] { "", "colspan=3"} );
                        
                        // Both button handlers post doit values that _jspService compares against
                        // APPROVE_REQUEST and REJECT_REQUEST before calling changeRequestStatus.
                        buttons.addButton
                            (UtilBean.getSubmitButtonJS
                             (context,
                              context.getMap(ResourceList.COMMON_MAP_APPROVE),
                              "onClick='submit_doit(\"" + APPROVE_REQUEST + "\");"
                              + "return false;'",
                              true));
                        buttons.addButton
                            (UtilBean.getSubmitButtonJS
                             (context,
                              context.getMap(ResourceList.COMMON_MAP_REJECT),
                              "onClick='submit_doit(\"" + REJECT_REQUEST +"\"); return false'",
                              true));
                    }
                }

                // The table is rendered before the hidden doit input and the closing form tag are
                // added, so the textarea ends up inside repost_form and is posted with it.
                sb.append(table.displayTable());

                // Close the form.
                sb.append("<input type=hidden name=doit>\n");
                sb.append("</form>");
                
                BackLink backlinks =
                    (BackLink)context.getLocalContext().get(BACKLINKS);

                // For status 4 a refresh button submits page_refresh_form, which _jspService
                // writes after the details. That form posts get_by_id with the request id, so the
                // row is loaded again.
                if (status.num == 4)
                {
                    context.getSecurityContext().getUserId();
                    
                    // Refresh button for requests still being processed
                    buttons.addButton
                        (UtilBean.getSubmitButtonJS
                         (context,
                          context.getMap(ResourceList.SCHEDULER_MAP_REFRESH),
                          "onClick='document.page_refresh_form.submit(); return false'",
                          true));
                }
                
                // The back button is added only if getRequest has stored a BackLink in the local
                // store.
                if (null != backlinks)
                {
                    buttons.addButton(context, backlinks);
                }

                sb.append(buttons);


                return sb.toString();
            }
        }
        catch (Exception ex)
        {
        }
        
        // Reached when no request is stored or when any exception is thrown while rendering. The
        // caller prints this error in place of the details.
        return UtilBean.showError(context, context.getMessage(ResourceList.ALERT_ERROR_DISPLAYING_REQUEST).toString());
    }

    /**
     * Escapes a value for use inside a quoted HTML attribute.
     */
    private static String escapeHtmlAttribute(String value)
    {
        // A null value is returned as null, so callers can still apply their own default
        // afterwards.
        if (null == value)
        {
            return value;
        }
        // Each of the characters &, <, >, double quote and single quote is replaced by its entity,
        // and all other characters are copied unchanged. For example, O'Neil & "Co" becomes
        // O&#39;Neil &amp; &quot;Co&quot;.
        StringBuffer sb = new StringBuffer(value.length());
        for (int i = 0; i < value.length(); i++)
        {
            char c = value.charAt(i);
            switch (c)
            {
            case '&': sb.append("&amp;"); break;
            case '<': sb.append("&lt;"); break;
            case '>': sb.append("&gt;"); break;
            case '"': sb.append("&quot;"); break;
            case '\'': sb.append("&#39;"); break;
            default: sb.append(c);
            }
        }
        return sb.toString();
    }

    
    /**
     * Set to false by _getBytes if converting any text block fails. After that, _writeText prints
     * strings for every block. It is declared before the blocks, so its initialiser runs first and
     * cannot reset a failure recorded while the blocks are converted.
     */
    private static boolean encodedBytesOk = true;
    /**
     * Charset used to pre-encode every text block. hasEncodingChanged also treats it as matching.
     */
    private static final String originalEncoding = "ISO8859_1";
    
    /**
     * Each text block is stored as a string and as a byte copy made by _getBytes during class
     * initialisation. _jspService writes the blocks in numeric order, with dynamic values printed
     * between some of them.
     */
    private final static java.lang.String  _wl_block0 ="<!-- {COPYRIGHT-TOP} -\n- Licensed Materials - Property of Example Vendor\n- 5724-I68\n-\n- (C) Copyright Example Vendor 2000, 2006\n-\n- US Government Users Restricted Rights - Use, duplication, or\n- disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n- {COPYRIGHT-END} -->\n\n";
    private final static byte [] _wl_block0Bytes = _getBytes( _wl_block0 );

    private final static java.lang.String  _wl_block1 ="\n";
    private final static byte [] _wl_block1Bytes = _getBytes( _wl_block1 );

    private final static java.lang.String  _wl_block2 ="\n";
    private final static byte [] _wl_block2Bytes = _getBytes( _wl_block2 );

    private final static java.lang.String  _wl_block3 ="\n";
    private final static byte [] _wl_block3Bytes = _getBytes( _wl_block3 );

    private final static java.lang.String  _wl_block4 ="\n";
    private final static byte [] _wl_block4Bytes = _getBytes( _wl_block4 );

    private final static java.lang.String  _wl_block5 ="\n";
    private final static byte [] _wl_block5Bytes = _getBytes( _wl_block5 );

    private final static java.lang.String  _wl_block6 ="\n";
    private final static byte [] _wl_block6Bytes = _getBytes( _wl_block6 );

    private final static java.lang.String  _wl_block7 ="\n";
    private final static byte [] _wl_block7Bytes = _getBytes( _wl_block7 );

    private final static java.lang.String  _wl_block8 ="\n";
    private final static byte [] _wl_block8Bytes = _getBytes( _wl_block8 );

    private final static java.lang.String  _wl_block9 ="\n";
    private final static byte [] _wl_block9Bytes = _getBytes( _wl_block9 );

    private final static java.lang.String  _wl_block10 ="\n";
    private final static byte [] _wl_block10Bytes = _getBytes( _wl_block10 );

    private final static java.lang.String  _wl_block11 ="\n";
    private final static byte [] _wl_block11Bytes = _getBytes( _wl_block11 );

    private final static java.lang.String  _wl_block12 ="\n";
    private final static byte [] _wl_block12Bytes = _getBytes( _wl_block12 );

    private final static java.lang.String  _wl_block13 ="\n";
    private final static byte [] _wl_block13Bytes = _getBytes( _wl_block13 );

    private final static java.lang.String  _wl_block14 ="\n";
    private final static byte [] _wl_block14Bytes = _getBytes( _wl_block14 );

    private final static java.lang.String  _wl_block15 ="\n";
    private final static byte [] _wl_block15Bytes = _getBytes( _wl_block15 );

    private final static java.lang.String  _wl_block16 ="\n";
    private final static byte [] _wl_block16Bytes = _getBytes( _wl_block16 );

    private final static java.lang.String  _wl_block17 ="\n";
    private final static byte [] _wl_block17Bytes = _getBytes( _wl_block17 );

    private final static java.lang.String  _wl_block18 ="\n\n";
    private final static byte [] _wl_block18Bytes = _getBytes( _wl_block18 );

    private final static java.lang.String  _wl_block19 ="\n";
    private final static byte [] _wl_block19Bytes = _getBytes( _wl_block19 );

    private final static java.lang.String  _wl_block20 ="\n";
    private final static byte [] _wl_block20Bytes = _getBytes( _wl_block20 );

    private final static java.lang.String  _wl_block21 ="\n\n";
    private final static byte [] _wl_block21Bytes = _getBytes( _wl_block21 );

    private final static java.lang.String  _wl_block22 ="\n\n";
    private final static byte [] _wl_block22Bytes = _getBytes( _wl_block22 );

    private final static java.lang.String  _wl_block23 ="\n";
    private final static byte [] _wl_block23Bytes = _getBytes( _wl_block23 );

    private final static java.lang.String  _wl_block24 ="\n\n\n";
    private final static byte [] _wl_block24Bytes = _getBytes( _wl_block24 );

    private final static java.lang.String  _wl_block25 ="\n";
    private final static byte [] _wl_block25Bytes = _getBytes( _wl_block25 );

    private final static java.lang.String  _wl_block26 ="\n";
    private final static byte [] _wl_block26Bytes = _getBytes( _wl_block26 );

    private final static java.lang.String  _wl_block27 ="\n";
    private final static byte [] _wl_block27Bytes = _getBytes( _wl_block27 );

    private final static java.lang.String  _wl_block28 ="\n";
    private final static byte [] _wl_block28Bytes = _getBytes( _wl_block28 );

    private final static java.lang.String  _wl_block29 ="\n";
    private final static byte [] _wl_block29Bytes = _getBytes( _wl_block29 );

    private final static java.lang.String  _wl_block30 ="\n";
    private final static byte [] _wl_block30Bytes = _getBytes( _wl_block30 );

    private final static java.lang.String  _wl_block31 ="\n";
    private final static byte [] _wl_block31Bytes = _getBytes( _wl_block31 );

    private final static java.lang.String  _wl_block32 ="\n";
    private final static byte [] _wl_block32Bytes = _getBytes( _wl_block32 );

    private final static java.lang.String  _wl_block33 ="\n\n";
    private final static byte [] _wl_block33Bytes = _getBytes( _wl_block33 );

    private final static java.lang.String  _wl_block34 ="\n\n";
    private final static byte [] _wl_block34Bytes = _getBytes( _wl_block34 );

    private final static java.lang.String  _wl_block35 ="\n\n\n";
    private final static byte [] _wl_block35Bytes = _getBytes( _wl_block35 );

    private final static java.lang.String  _wl_block36 ="\n<html ";
    private final static byte [] _wl_block36Bytes = _getBytes( _wl_block36 );

    private final static java.lang.String  _wl_block37 =" dir=\"RTL\" ";
    private final static byte [] _wl_block37Bytes = _getBytes( _wl_block37 );

    private final static java.lang.String  _wl_block38 =">\n";
    private final static byte [] _wl_block38Bytes = _getBytes( _wl_block38 );

    private final static java.lang.String  _wl_block39 ="\n";
    private final static byte [] _wl_block39Bytes = _getBytes( _wl_block39 );

    private final static java.lang.String  _wl_block40 ="\n";
    private final static byte [] _wl_block40Bytes = _getBytes( _wl_block40 );

    private final static java.lang.String  _wl_block41 ="\n\n";
    private final static byte [] _wl_block41Bytes = _getBytes( _wl_block41 );

    private final static java.lang.String  _wl_block42 ="\n";
    private final static byte [] _wl_block42Bytes = _getBytes( _wl_block42 );

    private final static java.lang.String  _wl_block43 ="\n";
    private final static byte [] _wl_block43Bytes = _getBytes( _wl_block43 );

    private final static java.lang.String  _wl_block44 ="<!-- \n-- Example Vendor Confidential\n-- OCO Source Materials\n-- 5724-I68.\n-- (C) Copyright Example Vendor 2000, 2004 - All Rights Reserved.\n-- US Government Users Restricted Rights - Use, duplication or disclosure \n-- restricted by GSA ADP Schedule Contract with Example Vendor.\n-->\n";
    private final static byte [] _wl_block44Bytes = _getBytes( _wl_block44 );

    private final static java.lang.String  _wl_block45 ="\n";
    private final static byte [] _wl_block45Bytes = _getBytes( _wl_block45 );

    private final static java.lang.String  _wl_block46 ="\n";
    private final static byte [] _wl_block46Bytes = _getBytes( _wl_block46 );

    private final static java.lang.String  _wl_block47 ="\n";
    private final static byte [] _wl_block47Bytes = _getBytes( _wl_block47 );

    private final static java.lang.String  _wl_block48 ="\n";
    private final static byte [] _wl_block48Bytes = _getBytes( _wl_block48 );

    private final static java.lang.String  _wl_block49 ="\n";
    private final static byte [] _wl_block49Bytes = _getBytes( _wl_block49 );

    private final static java.lang.String  _wl_block50 ="\n";
    private final static byte [] _wl_block50Bytes = _getBytes( _wl_block50 );

    private final static java.lang.String  _wl_block51 ="\n";
    private final static byte [] _wl_block51Bytes = _getBytes( _wl_block51 );

    private final static java.lang.String  _wl_block52 ="\n";
    private final static byte [] _wl_block52Bytes = _getBytes( _wl_block52 );

    private final static java.lang.String  _wl_block53 ="\n";
    private final static byte [] _wl_block53Bytes = _getBytes( _wl_block53 );

    private final static java.lang.String  _wl_block54 ="\n";
    private final static byte [] _wl_block54Bytes = _getBytes( _wl_block54 );

    private final static java.lang.String  _wl_block55 ="\n";
    private final static byte [] _wl_block55Bytes = _getBytes( _wl_block55 );

    private final static java.lang.String  _wl_block56 ="\n";
    private final static byte [] _wl_block56Bytes = _getBytes( _wl_block56 );

    private final static java.lang.String  _wl_block57 ="\n";
    private final static byte [] _wl_block57Bytes = _getBytes( _wl_block57 );

    private final static java.lang.String  _wl_block58 ="\n";
    private final static byte [] _wl_block58Bytes = _getBytes( _wl_block58 );

    /**
     * Loads a script include that the page relies on, along with the later script blocks, for its
     * client-side helpers.
     */
    private final static java.lang.String  _wl_block59 ="\n\n<script src=\"/js/includefiles/js/tools_js_include.jsp\"></script>\t\n\n";
    private final static byte [] _wl_block59Bytes = _getBytes( _wl_block59 );

    private final static java.lang.String  _wl_block60 ="\n";
    private final static byte [] _wl_block60Bytes = _getBytes( _wl_block60 );

    private final static java.lang.String  _wl_block61 ="\n";
    private final static byte [] _wl_block61Bytes = _getBytes( _wl_block61 );

    /**
     * Blocks 62 and 63 form a script that shows the text of a select's chosen option in a popup.
     * The optional font style is printed between them, inside the popup's table cell tag.
     */
    private final static java.lang.String  _wl_block62 ="\n\n<script>var initialTime = (new Date()).valueOf();</script>\n\n\n<script language=\"JavaScript\">\nvar pagectx = new Object();\nvar oPopup = window.createPopup();\n\nfunction show(obj)\n{   \n    \n    var display='<table><tr><td nowrap ";
    private final static byte [] _wl_block62Bytes = _getBytes( _wl_block62 );

    private final static java.lang.String  _wl_block63 =" style=\"BORDER-RIGHT: black 1px solid; PADDING-RIGHT: 0px; BORDER-TOP: black 1px solid; PADDING-LEFT: 0px; FILTER: progid:DXImageTransform.Microsoft.Gradient(GradientType=0, StartColorStr=#F3F3D8, EndColorStr=#FFFFFF); LEFT: 0px; PADDING-BOTTOM: 0px; FONT: 10pt; BORDER-LEFT: black 1px solid;  PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid; POSITION: absolute; TOP: 0px; \"/>';     \n\n    var selectedIndex = obj.selectedIndex;\n\n    // If nothing is selected the index will be -1\n    // which we don't want to attempt to retrieve the text for...\n    if (selectedIndex >= 0)\n    {\n        display+=obj.options[obj.selectedIndex].text;\n    }\n\n    display+='</td></tr></table>';\n    oPopup.document.body.innerHTML =display; \n    var popupBody = oPopup.document.body; \n    // The following popup object is used only to detect what height the\n    // displayed popup object should be using the scrollHeight property.\n    // This is important because the size of the popup object varies\n    // depending on the length of the definition text. This first\n    // popup object is not seen by the user.\n    oPopup.show(0, 0, 0, 25); \n    var realWidth= popupBody.scrollWidth;\n    // Hides the dimension detector popup object.\n    oPopup.hide(); \n    \n    var lefter2 = event.offsetY+0;\n    var topper2 = event.offsetX+0; \n    oPopup.show(topper2, lefter2,realWidth, 25, obj);\n}\n</script>\n\n<script>var initialTime = (new Date()).valueOf();</script>\n";
    private final static byte [] _wl_block63Bytes = _getBytes( _wl_block63 );

    private final static java.lang.String  _wl_block64 ="\n\n<html ";
    private final static byte [] _wl_block64Bytes = _getBytes( _wl_block64 );

    private final static java.lang.String  _wl_block65 =" dir=\"RTL\" ";
    private final static byte [] _wl_block65Bytes = _getBytes( _wl_block65 );

    private final static java.lang.String  _wl_block66 =">\n<head>\n<title>";
    private final static byte [] _wl_block66Bytes = _getBytes( _wl_block66 );

    private final static java.lang.String  _wl_block67 ="</title>\n<link rel=\"stylesheet\" type=\"text/css\" href=\"/help/HelpStyle.css\">\n<link rel=stylesheet type=\"text/css\" href=\"/css/tab_style.css\">\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=";
    private final static byte [] _wl_block67Bytes = _getBytes( _wl_block67 );

    private final static java.lang.String  _wl_block68 ="\">\n\n";
    private final static byte [] _wl_block68Bytes = _getBytes( _wl_block68 );

    private final static java.lang.String  _wl_block69 ="\n<script src=\"/js/tools.js\"></script>\n\n";
    private final static byte [] _wl_block69Bytes = _getBytes( _wl_block69 );

    private final static java.lang.String  _wl_block70 ="\n<script type=\"text/javascript\" src=\"/menu4/js/poslib.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/scrollbutton.js\"></script>\n<script type=\"text/javascript\" src=\"/menu4/js/menu4.js\"></script>\n<script type=\"text/javascript\" src=\"/js/util/menu4_utils.js\"></script>\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winclassic.css\" />\n<link type=\"text/css\" rel=\"StyleSheet\" href=\"/menu4/skins/winxp.css\" />\n\n<script>\nfunction nyi() { alert('not yet implemented');}\nMenu.prototype.cssFile = \"/menu4/skins/winxp.css\";\n//Menu.prototype.mouseHoverDisabled = true;\nMenu.prototype.showTimeout = 250;\nMenu.prototype.closeTimeout = 250;\n</script>\n\n\n";
    private final static byte [] _wl_block70Bytes = _getBytes( _wl_block70 );

    private final static java.lang.String  _wl_block71 ="\n\n";
    private final static byte [] _wl_block71Bytes = _getBytes( _wl_block71 );

    private final static java.lang.String  _wl_block72 ="\n\n";
    private final static byte [] _wl_block72Bytes = _getBytes( _wl_block72 );

    private final static java.lang.String  _wl_block73 ="\n\n";
    private final static byte [] _wl_block73Bytes = _getBytes( _wl_block73 );

    /**
     * Blocks 74 to 84 form the session-timeout script. The numbers printed between them are
     * (timeout minus warning) times 1000, so a 1800-second timeout with a 300-second warning gives
     * 1500000 ms before the confirm prompt appears.
     */
    private final static java.lang.String  _wl_block74 ="\n<script language=\"JavaScript\">\n\n\n    setLastPostTime();\n    function resetTrigoSessionIE4()\n    {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private final static byte [] _wl_block74Bytes = _getBytes( _wl_block74 );

    private final static java.lang.String  _wl_block75 =")\n        {\n            if (window.confirm(\"";
    private final static byte [] _wl_block75Bytes = _getBytes( _wl_block75 );

    private final static java.lang.String  _wl_block76 ="\"))\n            {\n                var f = document.reset_session_form;\n                f.submit();\n                window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private final static byte [] _wl_block76Bytes = _getBytes( _wl_block76 );

    private final static java.lang.String  _wl_block77 =");\n            }\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private final static byte [] _wl_block77Bytes = _getBytes( _wl_block77 );

    private final static java.lang.String  _wl_block78 ="-timeSinceLastPost);\n        }\n    }\n\n    function resetTrigoSessionPopup(a) {\n        var timeSinceLastPost = new Date().valueOf() - getLastPostTime();\n        if (timeSinceLastPost >= ";
    private final static byte [] _wl_block78Bytes = _getBytes( _wl_block78 );

    private final static java.lang.String  _wl_block79 =")\n        {\n            h = 100;\n            w = 100;\n            y = (screen.availHeight) ? (screen.availHeight-h)/2 : 0;\n            x = (screen.availWidth) ? (screen.availWidth-w)/2 : 0;\n            settings = 'height=' + h + ',width=' + w + ',top=' + y + ',left=' + x + ',resizable'\n\n            reset_session_window = openTrigoPopupWin(\"/blank.html\", h, w, y, x);\n            reset_session_window.document.writeln('<html><body>');\n            reset_session_window.document.writeln('<form name=reset_session_form action=\"/blank.jsp\"></form>');\n            reset_session_window.document.writeln('<script language=\"JavaScript\">');\n            reset_session_window.document.writeln('    if (window.confirm(\"";
    private final static byte [] _wl_block79Bytes = _getBytes( _wl_block79 );

    private final static java.lang.String  _wl_block80 ="\"))');\n            reset_session_window.document.writeln('    {');\n            reset_session_window.document.writeln('        document.reset_session_form.submit();');\n            reset_session_window.document.writeln('        opener.setTimeout(\"resetTrigoSessionPopup()\", ";
    private final static byte [] _wl_block80Bytes = _getBytes( _wl_block80 );

    private final static java.lang.String  _wl_block81 =");');\n            reset_session_window.document.writeln('    }');\n            reset_session_window.document.writeln('<\\/script>');\n            reset_session_window.document.writeln('</body></html>');\n            reset_session_window.close();\n        }\n        else\n        {\n            window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private final static byte [] _wl_block81Bytes = _getBytes( _wl_block81 );

    private final static java.lang.String  _wl_block82 ="-timeSinceLastPost);\n        }\n    }\n\n    if (IE4)\n    {\n        document.writeln(\"<iframe src='/blank.html' application=yes height=0 width=0 name=hidden_frame_for_reset_session_form></iframe>\");\n        document.writeln(\"<form name=reset_session_form method=get target=hidden_frame_for_reset_session_form \");\n        document.writeln(\" action='/blank.jsp'></form>\");\n        window.setTimeout(\"resetTrigoSessionIE4()\", ";
    private final static byte [] _wl_block82Bytes = _getBytes( _wl_block82 );

    private final static java.lang.String  _wl_block83 =");\n    }\n    else\n    {\n        window.setTimeout(\"resetTrigoSessionPopup()\", ";
    private final static byte [] _wl_block83Bytes = _getBytes( _wl_block83 );

    private final static java.lang.String  _wl_block84 =");\n    }\n</script>\n\n<script type=\"text/javascript\" src=\"/js/coolbuttons.js\"></script>\n\n";
    private final static byte [] _wl_block84Bytes = _getBytes( _wl_block84 );

    private final static java.lang.String  _wl_block85 ="\n\n<script type=\"text/javascript\" src=\"/js/dockbar.js\"></script>\n\n<style type=\"text/css\">\n.coolButton\t{width: 20; height: 20; margin: 1px;}\n</style>\n\n</head>\n\n<body bgcolor=\"#ffffff\" TOPMARGIN=\"0\" LEFTMARGIN=\"0\" RIGHTMARGIN=\"0\" MARGINWIDTH=\"0\" MARGINHEIGHT=\"0\" scroll=\"no\" onload='doInitialStuff();'>\n";
    private final static byte [] _wl_block85Bytes = _getBytes( _wl_block85 );

    private final static java.lang.String  _wl_block86 ="\n\n<div id='contentDiv' style='width:expression(document.body.clientWidth); height:100%; top:0; left:0; padding-left:5; padding-top:5;'>\n\n<script language='JavaScript'>\n\nvar page_bookmark_mylinks_extra = '';\nvar page_bookmark_mylinks_title = '';\nvar page_bookmark_mylinks_submenu_id = '';\nvar page_bookmark_mylinks_groupid = '';\n";
    private final static byte [] _wl_block86Bytes = _getBytes( _wl_block86 );

    private final static java.lang.String  _wl_block87 ="\n   page_bookmark_mylinks_submenu_id = '";
    private final static byte [] _wl_block87Bytes = _getBytes( _wl_block87 );

    /**
     * Blocks 87 to 90 call addLink on the left frame's last-visited module with the numeric page
     * id and the link markup escaped for JavaScript. They are written only for pages flagged as
     * addable or bookmarkable.
     */
    private final static java.lang.String  _wl_block88 ="';\n   var trigoframe = top.frames[0];\n    if (trigoframe != null)\n    {\n        var contentframe = trigoframe.frames[0];\n        if (contentframe != null)\n        {\n           var leftfrm = contentframe.frames[0];\n           if (leftfrm != null\n               && leftfrm.LastVisitedModule != null\n               && leftfrm.LastVisitedModule.instance != null)\n           {\n               leftfrm.LastVisitedModule.instance.addLink('";
    private final static byte [] _wl_block88Bytes = _getBytes( _wl_block88 );

    private final static java.lang.String  _wl_block89 ="', '";
    private final static byte [] _wl_block89Bytes = _getBytes( _wl_block89 );

    private final static java.lang.String  _wl_block90 ="');\n           }\n        }\n    }\n";
    private final static byte [] _wl_block90Bytes = _getBytes( _wl_block90 );

    /**
     * Puts the breadcrumb HTML into a parent-frame element with the id path_of_active_page, if the
     * parent window has one. The breadcrumb is printed between this block and the next.
     */
    private final static java.lang.String  _wl_block91 ="\n\nif (window.parent)\n{\n    if (window.parent.document.getElementById(\"path_of_active_page\"))\n    {\n        window.parent.document.getElementById(\"path_of_active_page\").innerHTML = \"";
    private final static byte [] _wl_block91Bytes = _getBytes( _wl_block91 );

    private final static java.lang.String  _wl_block92 ="\";\n    }\n}\n\n</script>\n\n";
    private final static byte [] _wl_block92Bytes = _getBytes( _wl_block92 );

    private final static java.lang.String  _wl_block93 ="\n\n<script>\nfunction smartrenderer()\n{\n  this.SYNC_FAIL_JS = \"";
    private final static byte [] _wl_block93Bytes = _getBytes( _wl_block93 );

    private final static java.lang.String  _wl_block94 ="\";\n  this.ITEM_MODIFIED_JS = \"";
    private final static byte [] _wl_block94Bytes = _getBytes( _wl_block94 );

    /**
     * Blocks 93 to 97 define the SMARTRENDERER messages and the flags isBidiUser and
     * ignoreLengthCheck. The printed values are escaped messages and true/false literals.
     */
    private final static java.lang.String  _wl_block95 ="\";\n  return this;\n}\n\nvar  SMARTRENDERER = smartrenderer();\n\n//to indicate if current user is in bidi region. \nvar isBidiUser = ";
    private final static byte [] _wl_block95Bytes = _getBytes( _wl_block95 );

    private final static java.lang.String  _wl_block96 =";\n\n//fix WPC0003147 we need to ignore client-side length check for Japan company as its input method needs to\n//input more chars and then convert them to the final string.\nvar ignoreLengthCheck = ";
    private final static byte [] _wl_block96Bytes = _getBytes( _wl_block96 );

    private final static java.lang.String  _wl_block97 =";\n\n</script>\n";
    private final static byte [] _wl_block97Bytes = _getBytes( _wl_block97 );

    /**
     * Defines submit_doit, which the buttons from displayDetails call. It writes its argument into
     * repost_form's doit field and submits that form.
     */
    private final static java.lang.String  _wl_block98 ="\n\n<script language='JavaScript'>\nfunction submit_doit(doitValue)\n{\n    var f = document.repost_form;\n    f.doit.value = doitValue;\n    f.submit();\n}\n</script>\n\n";
    private final static byte [] _wl_block98Bytes = _getBytes( _wl_block98 );

    private final static java.lang.String  _wl_block99 ="\n\n";
    private final static byte [] _wl_block99Bytes = _getBytes( _wl_block99 );

    /**
     * Blocks 100 to 103 build page_refresh_form. Its action URL, the escaped request id and the
     * back-link fields are printed between the blocks, and the doit value get_by_id is fixed in
     * the text.
     */
    private final static java.lang.String  _wl_block100 ="\n\n<form method=post name=page_refresh_form action='";
    private final static byte [] _wl_block100Bytes = _getBytes( _wl_block100 );

    private final static java.lang.String  _wl_block101 ="'>\n<input type=hidden name=doit value=\"get_by_id\">\n<input type=hidden name=request_id value='";
    private final static byte [] _wl_block101Bytes = _getBytes( _wl_block101 );

    private final static java.lang.String  _wl_block102 ="'>\n";
    private final static byte [] _wl_block102Bytes = _getBytes( _wl_block102 );

    private final static java.lang.String  _wl_block103 ="\n</form>\n\n";
    private final static byte [] _wl_block103Bytes = _getBytes( _wl_block103 );

    private final static java.lang.String  _wl_block104 ="\n";
    private final static byte [] _wl_block104Bytes = _getBytes( _wl_block104 );

    private final static java.lang.String  _wl_block105 ="\n";
    private final static byte [] _wl_block105Bytes = _getBytes( _wl_block105 );

    private final static java.lang.String  _wl_block106 ="\n";
    private final static byte [] _wl_block106Bytes = _getBytes( _wl_block106 );

    private final static java.lang.String  _wl_block107 ="\n\n\n<!-- start footer -->\n\n";
    private final static byte [] _wl_block107Bytes = _getBytes( _wl_block107 );

    /**
     * Sets sPerformance to the client-side load time measured from initialTime. The server time
     * printed after this block is appended to the same variable.
     */
    private final static java.lang.String  _wl_block108 ="\n\n<script>\nif (null != initialTime)\n{\n  sPerformance = \"[Client (ms): \" + ((new Date()).valueOf() - initialTime) + \"]\\n\";\n}\n";
    private final static byte [] _wl_block108Bytes = _getBytes( _wl_block108 );

    private final static java.lang.String  _wl_block109 ="\n// alert(sPerformance);\n</script>\n\n";
    private final static byte [] _wl_block109Bytes = _getBytes( _wl_block109 );

    private final static java.lang.String  _wl_block110 ="\n\n</body>\n</html>\n";
    private final static byte [] _wl_block110Bytes = _getBytes( _wl_block110 );

    private final static java.lang.String  _wl_block111 ="\n";
    private final static byte [] _wl_block111Bytes = _getBytes( _wl_block111 );

    private final static java.lang.String  _wl_block112 ="\n";
    private final static byte [] _wl_block112Bytes = _getBytes( _wl_block112 );

    private final static java.lang.String  _wl_block113 ="\n";
    private final static byte [] _wl_block113Bytes = _getBytes( _wl_block113 );

    private final static java.lang.String  _wl_block114 ="\n";
    private final static byte [] _wl_block114Bytes = _getBytes( _wl_block114 );

    private final static java.lang.String  _wl_block115 ="\n";
    private final static byte [] _wl_block115Bytes = _getBytes( _wl_block115 );

    private final static java.lang.String  _wl_block116 ="\n";
    private final static byte [] _wl_block116Bytes = _getBytes( _wl_block116 );

    private final static java.lang.String  _wl_block117 ="\n";
    private final static byte [] _wl_block117Bytes = _getBytes( _wl_block117 );

    private final static java.lang.String  _wl_block118 ="\n";
    private final static byte [] _wl_block118Bytes = _getBytes( _wl_block118 );

    private final static java.lang.String  _wl_block119 ="\n";
    private final static byte [] _wl_block119Bytes = _getBytes( _wl_block119 );

    private final static java.lang.String  _wl_block120 ="\n";
    private final static byte [] _wl_block120Bytes = _getBytes( _wl_block120 );

    private final static java.lang.String  _wl_block121 ="\n";
    private final static byte [] _wl_block121Bytes = _getBytes( _wl_block121 );

    private final static java.lang.String  _wl_block122 ="\n\n";
    private final static byte [] _wl_block122Bytes = _getBytes( _wl_block122 );

    private final static java.lang.String  _wl_block123 ="\n";
    private final static byte [] _wl_block123Bytes = _getBytes( _wl_block123 );

    private final static java.lang.String  _wl_block124 ="\n";
    private final static byte [] _wl_block124Bytes = _getBytes( _wl_block124 );

    private final static java.lang.String  _wl_block125 ="\n";
    private final static byte [] _wl_block125Bytes = _getBytes( _wl_block125 );

    private final static java.lang.String  _wl_block126 ="\n";
    private final static byte [] _wl_block126Bytes = _getBytes( _wl_block126 );


    /**
     * Tells the container whether the page must be rebuilt. It returns true as soon as the page
     * source or any one of its five included fragments is reported stale, and false only if all
     * six checks pass.
     */
    public boolean _isStale() {
        weblogic.servlet.jsp.StaleChecker staleChecker =
            (weblogic.servlet.jsp.StaleChecker)
                getServletConfig().getServletContext();
        
        java.lang.Object mainSourceFile = null;
        
        long mainSourceTime = 0L;
        
        // Each check passes a resource path with fixed comparison values to the container's
        // StaleChecker, which decides whether the resource is stale.
        if (staleChecker.isResourceStale("/alerts/request_detail.jsp", 1191433279000L, "8.1.2.0",
                                         "America/Los_Angeles")) {
            return true;
        }
        
        if (staleChecker.isResourceStale("/utils/login.jsp.include",
                                         1191433314000L, "8.1.2.0",
                                         "America/Los_Angeles"))
            return true;
        
        if (staleChecker.isResourceStale("/utils/header.jsp.include",
                                         1191433314000L, "8.1.2.0",
                                         "America/Los_Angeles"))
            return true;
        
        if (staleChecker.isResourceStale("/utils/menus.jsp.include",
                                         1191433314000L, "8.1.2.0",
                                         "America/Los_Angeles"))
            return true;
        
        if (staleChecker.isResourceStale("/utils/footer.jsp.include",
                                         1191433314000L, "8.1.2.0",
                                         "America/Los_Angeles"))
            return true;
        
        if (staleChecker.isResourceStale("/utils/login_footer.jsp.include",
                                         1191433314000L, "8.1.2.0",
                                         "America/Los_Angeles"))
            return true;
        
        return false;
    }

    /**
     * Runs the same six checks as _isStale, but against a StaleChecker supplied by the caller, so
     * it can be used without a servlet instance.
     */
    public static boolean _staticIsStale(weblogic.servlet.jsp.StaleChecker sc) {
        
        java.lang.Object mainSourceFile = null;
        long mainSourceTime = 0L;
        
        if (sc.isResourceStale("/alerts/request_detail.jsp", 1191433279000L, "8.1.2.0", "America/Los_Angeles"))
            return true;
        
        if (sc.isResourceStale("/utils/login.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        
        if (sc.isResourceStale("/utils/header.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        
        if (sc.isResourceStale("/utils/menus.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        
        if (sc.isResourceStale("/utils/footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        
        if (sc.isResourceStale("/utils/login_footer.jsp.include", 1191433314000L, "8.1.2.0", "America/Los_Angeles")) {
            return true;
        }
        
        return false;
    }
    
    
    /**
     * Writes the pre-encoded bytes when every block converted successfully and the response
     * charset is one of the single-byte names accepted below. Otherwise it prints the string and
     * lets the writer encode it.
     */
    private static void _writeText(javax.servlet.ServletResponse response,
                                   javax.servlet.jsp.JspWriter writer,
                                   java.lang.String text,
                                   byte [] textBytes)
        throws java.io.IOException
    {
        // The charset is checked on every call, not once, because the response encoding can differ
        // between requests.
        if (encodedBytesOk && !hasEncodingChanged(response))
        {
            ((weblogic.servlet.jsp.ByteWriter) writer).write(textBytes, text);
        }
        else
        {
            writer.print(text);
        }
    }

    /**
     * Returns false only for the five charset names listed, all of which match the bytes made with
     * originalEncoding. Any other name, such as UTF-8, or a null encoding returns true.
     */
    private static boolean hasEncodingChanged(javax.servlet.ServletResponse response)
    {
        String encoding = response.getCharacterEncoding();
        if ("ISO-8859-1".equals(encoding)) return false;
        if ("Cp1252".equals(encoding)) return false;
        if (originalEncoding.equals(encoding)) return false;
        // Plain ASCII is accepted because its characters have the same bytes in ISO-8859-1.
        if ("ASCII".equals(encoding)) return false;        // sub-set of ISO-8859-1
        if("ISO8859_1".equals(encoding)) return false;
        return true;
    }

    
    /**
     * Encodes one text block with originalEncoding during class initialisation. If the charset is
     * not supported, it returns null and turns off the byte path for all blocks.
     */
    private static byte [] _getBytes( String chars ) {
        byte [] result = null;
        
        try {
            result = chars.getBytes(originalEncoding);
        } catch (java.io.UnsupportedEncodingException e) {
            result = null;
            // A single failure disables byte writing for all blocks, so the null result stored for
            // that block is never passed to the byte writer.
            encodedBytesOk = false;
        }
        
        return result;
    }
    
    
    /**
     * Handles one page request. It writes the head, validates the login, checks page privileges,
     * runs the requested action and the detail view, writes the footer and performance data, and
     * finally follows any forward URL that was set while handling the request.
     */
    public void _jspService(javax.servlet.http.HttpServletRequest request,
                            javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException
    {
        javax.servlet.ServletContext __ctx = getServletConfig().getServletContext();
        javax.servlet.jsp.JspFactory __jspFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();
        javax.servlet.http.HttpSession session;
        javax.servlet.jsp.PageContext pageContext;
        javax.servlet.jsp.JspWriter out;
        javax.servlet.jsp.JspWriter __originalOut;
        
        java.lang.Object application = null;
        
        java.lang.Object page = this;
        
        /* Initialize implicit objects for this service method */
        pageContext = __jspFactory.getPageContext(this, request, response,
                                                  null, true
                                                  ,8192 ,true);
        
        // __originalOut is kept so that the outer catch can pop any nested body writers back to
        // this one before reporting an error.
        out = pageContext.getOut();
        __originalOut = out;
        // A session is created if none exists, because the AustinContext is kept in the session
        // under the name ctx.
        session = request.getSession(true);
        
        try {
            _writeText(response, out, _wl_block0 ,_wl_block0Bytes);
            _writeText(response, out, _wl_block1 ,_wl_block1Bytes);
            _writeText(response, out, _wl_block2 ,_wl_block2Bytes);
            _writeText(response, out, _wl_block3 ,_wl_block3Bytes);
            _writeText(response, out, _wl_block4 ,_wl_block4Bytes);
            _writeText(response, out, _wl_block5 ,_wl_block5Bytes);
            _writeText(response, out, _wl_block6 ,_wl_block6Bytes);
            _writeText(response, out, _wl_block7 ,_wl_block7Bytes);
            _writeText(response, out, _wl_block8 ,_wl_block8Bytes);
            _writeText(response, out, _wl_block9 ,_wl_block9Bytes);
            _writeText(response, out, _wl_block10 ,_wl_block10Bytes);
            _writeText(response, out, _wl_block11 ,_wl_block11Bytes);
            _writeText(response, out, _wl_block12 ,_wl_block12Bytes);
            _writeText(response, out, _wl_block13 ,_wl_block13Bytes);
            _writeText(response, out, _wl_block14 ,_wl_block14Bytes);
            _writeText(response, out, _wl_block15 ,_wl_block15Bytes);
            _writeText(response, out, _wl_block16 ,_wl_block16Bytes);
            _writeText(response, out, _wl_block17 ,_wl_block17Bytes);
            _writeText(response, out, _wl_block18 ,_wl_block18Bytes);
            _writeText(response, out, _wl_block19 ,_wl_block19Bytes);
            _writeText(response, out, _wl_block20 ,_wl_block20Bytes);
            _writeText(response, out, _wl_block21 ,_wl_block21Bytes);
            _writeText(response, out, _wl_block22 ,_wl_block22Bytes);
            _writeText(response, out, _wl_block23 ,_wl_block23Bytes);
            _writeText(response, out, _wl_block24 ,_wl_block24Bytes);
            _writeText(response, out, _wl_block25 ,_wl_block25Bytes);
            _writeText(response, out, _wl_block26 ,_wl_block26Bytes);
            _writeText(response, out, _wl_block27 ,_wl_block27Bytes);
            _writeText(response, out, _wl_block28 ,_wl_block28Bytes);
            _writeText(response, out, _wl_block29 ,_wl_block29Bytes);
            _writeText(response, out, _wl_block30 ,_wl_block30Bytes);
            _writeText(response, out, _wl_block31 ,_wl_block31Bytes);
            _writeText(response, out, _wl_block32 ,_wl_block32Bytes);
            _writeText(response, out, _wl_block33 ,_wl_block33Bytes);
            // Response headers are set after the first text blocks have been written. That text is
            // still small compared with the 8192-character buffer requested from getPageContext,
            // so it has not been sent yet.
            HTTPUtils.setHttpServletResponseHeadersForHTML(response);
            _writeText(response, out, _wl_block34 ,_wl_block34Bytes);
            _writeText(response, out, _wl_block35 ,_wl_block35Bytes);
            
            // The unsynchronised read covers the common case of an existing context. The second
            // read inside the session lock stops two concurrent requests of the same session from
            // each creating and storing their own context.
            AustinContext context = (AustinContext) session.getAttribute("ctx");
            if (context == null)
            {
                synchronized (session)
                {
                    context = (AustinContext) session.getAttribute("ctx");
                    if (context == null)
                    {
                        context = new AustinContext();
                        session.setAttribute("ctx", context);
                    }
                }
            }
            
            // An RTL direction attribute is added to the html tag only when the context locale is
            // a bidi region. The same check is repeated for the second html tag below.
            _writeText(response, out, _wl_block36 ,_wl_block36Bytes);
            if (LocaleUtils.isBidiRegion(context.getLocaleContext().getLocale()))
            {
                _writeText(response, out, _wl_block37 ,_wl_block37Bytes);
            }
            _writeText(response, out, _wl_block38 ,_wl_block38Bytes);
            
            // From here on, parameters are read through this FuzaoRequest wrapper around the
            // container's request.
            HttpServletRequest req = new FuzaoRequest(request);
            boolean popupAllowed = true;
            
            // A trigo_login parameter means the context has to be rebuilt from the request
            String user_id = StringUtils.checkString(req.getParameter("trigo_login"), null);
            
            // If a trigo_login parameter is present and not empty, the context is initialised
            // again from this request before the login check.
            if (null != user_id)
            {
                context.initializeContextFromRequest(req);
            }

            // Users without a valid security context are forwarded to the login page. The forward
            // URL is set first, so that the page to return to after login can be kept.
            if (!context.getSecurityContext().isValid())
            {
                String referrer = null;
                
                // The return address is kept only for the secure-invoker page or when trigo_login
                // was supplied. In every other case referrer stays null, and that null is stored
                // as the forward URL.
                if (subMenu == ResourceList.PAGE_OBJ_SECURE_INVOKER ||
                    null != user_id)
                {
                    // Return to the requested URL after login
                    referrer = req.getRequestURI() + "?" + req.getQueryString();
                }
                
                context.getGUIContext().setJSPForwardURL(referrer);
                
                _writeText(response, out, _wl_block39 ,_wl_block39Bytes);
                // Clearing the buffer discards the head already written, so only the login page's
                // output reaches the client after the forward.
                out.clear();
                pageContext.forward(weblogic.utils.StringUtils.valueOf(
                                                        Tools.getURL(context,
                                                                     ResourceList.PAGE_OBJ_ENTER_LOGIN)));
                return;
            }
            
            try
            {
                // The thread is registered with this page's URL. The outer finally unregisters it
                // after both the normal path and the error path.
                FuzaoThread.registerJSP(context.getPageURL(subMenu));
                context.getPerfLog().reset();
                context.getPerfLog().begin("Page::" + context.getPageURL(subMenu));
                
                // Denies the page when its id is not one of the exempt pages and the user lacks
                // the action named after the page id with __view added. For example, page id X
                // needs access to the action X__view.
                boolean denialToPagePrivileges =
                    ((subMenu != ResourceList.PAGE_OBJ_NO_PRIVILEGE) && (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT))
                    && (!context.getSecurityContext().hasAccess(ObjectActionInfo.getObjectActionId(context.getPageId(subMenu) + "__view")))
                    && (subMenu != ResourceList.PAGE_OBJ_ADM_EFF_COMPANY)
                    && (subMenu != ResourceList.PAGE_OBJ_RENDERER)
                    && (subMenu != ResourceList.PAGE_OBJ_ITEM_WORKFLOW_STEP)
                    && (subMenu != ResourceList.PAGE_OBJ_SIGN_OUT) ;
                
                // A page flagged as Austin-only is also denied when the context is not an Austin
                // context.
                boolean austinOnlyDenial =
                    (context.getPageAustinOnlyFlag(subMenu) && !context.isAustin());
                
                if (denialToPagePrivileges || austinOnlyDenial)
                {
                    // Pages whose id starts with HELP_ are not marked invalid, so they still
                    // render even when one of the denial checks fails.
                    if (context.getPageId(subMenu).indexOf("HELP_") != 0)
                    {
                        context.setValid(false);
                    }
                }
                
                // The current submenu is recorded on the GUI context before the header and menu
                // are built.
                context.getGUIContext().setCurrentSubMenu(subMenu);
                
                int compId = context.getCompanyId();
                
                _writeText(response, out, _wl_block41 ,_wl_block41Bytes);
                _writeText(response, out, _wl_block42 ,_wl_block42Bytes);
                _writeText(response, out, _wl_block43 ,_wl_block43Bytes);
                _writeText(response, out, _wl_block44 ,_wl_block44Bytes);
                _writeText(response, out, _wl_block45 ,_wl_block45Bytes);
                _writeText(response, out, _wl_block46 ,_wl_block46Bytes);
                _writeText(response, out, _wl_block47 ,_wl_block47Bytes);
                _writeText(response, out, _wl_block48 ,_wl_block48Bytes);
                _writeText(response, out, _wl_block49 ,_wl_block49Bytes);
                _writeText(response, out, _wl_block50 ,_wl_block50Bytes);
                _writeText(response, out, _wl_block51 ,_wl_block51Bytes);
                _writeText(response, out, _wl_block52 ,_wl_block52Bytes);
                _writeText(response, out, _wl_block53 ,_wl_block53Bytes);
                _writeText(response, out, _wl_block54 ,_wl_block54Bytes);
                _writeText(response, out, _wl_block55 ,_wl_block55Bytes);
                _writeText(response, out, _wl_block56 ,_wl_block56Bytes);
                _writeText(response, out, _wl_block57 ,_wl_block57Bytes);
                _writeText(response, out, _wl_block58 ,_wl_block58Bytes);
                _writeText(response, out, _wl_block59 ,_wl_block59Bytes);
                _writeText(response, out, _wl_block60 ,_wl_block60Bytes);
                _writeText(response, out, _wl_block61 ,_wl_block61Bytes);
                
                String _font_style = "";
                // When the GB18030_enabled setting is on, a font-family style is printed into the
                // popup cell markup between blocks 62 and 63. Otherwise an empty string is
                // printed.
                if (Configuration.getValue("GB18030_enabled", "off").equals("on")) {
                    _font_style="style=\"font-family:\u5b8b\u4f53-18030\"";
                }
                
                _writeText(response, out, _wl_block62 ,_wl_block62Bytes);
                out.print( String.valueOf( _font_style ));
                _writeText(response, out, _wl_block63 ,_wl_block63Bytes);
                
                // The timer starts here and is stopped in the footer. The server time it measures
                // is printed into sPerformance and passed to AustinPerformance.update.
                AustinTimer timer = new AustinTimer();
                java.util.Locale the_locale;
                // Get locale information
                String locale= req.getParameter("locale" );
                // A locale parameter is split on underscores into language, country and variant.
                // For example, fr_CA gives language fr, country CA and an empty variant. An empty
                // value or the text null leaves the locale unchanged.
                if ( (null != locale) &&  ! locale.equals("") && ! locale.equals("null")){
                    String lang = "";
                    String country = "";
                    String var = "";
                    StringTokenizer st = new StringTokenizer(locale, "_");
                    if (st.hasMoreTokens()) {
                        lang=st.nextToken();
                        if (st.hasMoreTokens()){
                            country= st.nextToken();
                            if (st.hasMoreTokens())
                                var= st.nextToken();
                        }
                    }
                    the_locale = new Locale(lang,country,var);
                    context.getLocaleContext().setLocale(the_locale);
                }
                
                // When bit 1 of the user's log flag is set, one activity row is inserted with the
                // user id, a company id, this page id and the current time.
                if (( 1 & context.getSecurityContext().getLogFlag()) ==1 )
                {
                    int defaultId = context.getSecurityContext().getUserId();
                    int iDId = compId;
                    // The activity row uses the context's company id for an Austin context, and
                    // the security context's company id otherwise.
                    if (!context.isAustin())
                        iDId = context.getSecurityContext().getCompanyId();
                    
                    GenSecLogUseractivity genUACT =
                        new GenSecLogUseractivity(defaultId ,
                                                  iDId ,
                                                  subMenu,
                                                  new java.util.Date());
                    
                    GenSecLogUseractivityTable.insert(context, genUACT);
                }
                
                // The page id is recorded on the local context before the header is built.
                context.getLocalContext().setPage(subMenu);
                
                context.getPerfLog().begin("Page::Header::" + context.getPageURL(subMenu));
                
                // A display_look parameter rebuilds the GUI look before the style sheet and fonts
                // are written below.
                if (null != req.getParameter("display_look"))
                    context.getGUIContext().buildLook(req.getParameter("display_look"));
                

                _writeText(response, out, _wl_block64 ,_wl_block64Bytes);
                if (LocaleUtils.isBidiRegion(context.getLocaleContext().getLocale()))
                {
                    _writeText(response, out, _wl_block65 ,_wl_block65Bytes);
                }
                _writeText(response, out, _wl_block66 ,_wl_block66Bytes);
                out.print( String.valueOf( Tools.displayTitle(context, subMenu) ));
                _writeText(response, out, _wl_block67 ,_wl_block67Bytes);
                out.print( String.valueOf( Const.CHARSET_VALUE ));
                _writeText(response, out, _wl_block68 ,_wl_block68Bytes);
                out.print( String.valueOf( UtilBean.getHeadFont() ));
                _writeText(response, out, _wl_block69 ,_wl_block69Bytes);
                _writeText(response, out, _wl_block70 ,_wl_block70Bytes);
                _writeText(response, out, _wl_block71 ,_wl_block71Bytes);
                out.print( String.valueOf( context.getGUIContext().getLook().getStyleSheet() ));
                _writeText(response, out, _wl_block72 ,_wl_block72Bytes);
                out.print( String.valueOf( UtilBean.getAppFont(context) ));
                _writeText(response, out, _wl_block73 ,_wl_block73Bytes);
                
                // The session timeout comes from max_inactive_interval, with a default of 1800
                // seconds. The warning time is one sixth of it. With the default, that is 300
                // seconds, and the message shows 300 / 60 = 5.
                int trigoSessionTimeout = StringUtils.
                    checkInt(Configuration.getValue("max_inactive_interval"), 1800);
                int trigoSessionWarn = trigoSessionTimeout / 6;
                
                _writeText(response, out, _wl_block74 ,_wl_block74Bytes);
                // The same threshold in milliseconds is printed into every timer and comparison of
                // the timeout script, so the IE4 and popup variants warn at the same moment.
                out.print( String.valueOf( (trigoSessionTimeout - trigoSessionWarn) * 1000));
                _writeText(response, out, _wl_block75 ,_wl_block75Bytes);
                out.print( String.valueOf( context.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
                                                              new Object[] {trigoSessionWarn / 60 +"" })));
                _writeText(response, out, _wl_block76 ,_wl_block76Bytes);
                out.print( String.valueOf( (trigoSessionTimeout - trigoSessionWarn) * 1000));
                _writeText(response, out, _wl_block77 ,_wl_block77Bytes);
                out.print( String.valueOf( (trigoSessionTimeout - trigoSessionWarn) * 1000));
                _writeText(response, out, _wl_block78 ,_wl_block78Bytes);
                out.print( String.valueOf( (trigoSessionTimeout - trigoSessionWarn) * 1000));
                _writeText(response, out, _wl_block79 ,_wl_block79Bytes);
                out.print( String.valueOf( context.getMessage(ResourceList.GENERAL_INFO_SESSION_TIME_OUT,
                                                              new Object[] {trigoSessionWarn / 60 +"" })));
                _writeText(response, out, _wl_block80 ,_wl_block80Bytes);
                out.print( String.valueOf( (trigoSessionTimeout - trigoSessionWarn) * 1000));
                _writeText(response, out, _wl_block81 ,_wl_block81Bytes);
                out.print( String.valueOf( (trigoSessionTimeout - trigoSessionWarn) * 1000));
                _writeText(response, out, _wl_block82 ,_wl_block82Bytes);
                out.print( String.valueOf( (trigoSessionTimeout - trigoSessionWarn) * 1000));
                _writeText(response, out, _wl_block83 ,_wl_block83Bytes);
                out.print( String.valueOf( (trigoSessionTimeout - trigoSessionWarn) * 1000));
                _writeText(response, out, _wl_block84 ,_wl_block84Bytes);
                out.print( String.valueOf( UtilBean.getToolbarPos(context) ));
                _writeText(response, out, _wl_block85 ,_wl_block85Bytes);
                
                // Build the breadcrumb from the current menu up to the root
                String strLabelName;
                StringBuffer startTabs = new StringBuffer();
                StringBuffer endTabs = new StringBuffer();
                // The breadcrumb starts from this page's menu, whose color scheme provides the
                // separator image placed between entries.
                TopMenu2 menu = context.getMenu(subMenu);
                IColorScheme co = context.getGUIContext().getColorScheme(menu.getColorSchemeName());
                
                startTabs.append("<table cellspacing=0 cellpadding=1 border=0> <tr> ");
                endTabs.append("<td valign='middle' nowrap style='font-size:7pt' width='100%'>");
                endTabs.append("<b><font color='#111111'>");
                endTabs.append(menu.getMainPageName(context));
                endTabs.append("</font></b></td>");
                
                // Walking up from the current menu, each parent is placed in front of what has
                // been built so far. For page P under menu B under root R, the result is R,
                // separator, B, separator, P, with P as plain bold text and the others as links.
                while (menu.getParentMenu() != null)
                {
                    menu = menu.getParentMenu();
                    // The root menu shows its own name instead of its main page name
                    if (null == menu.getParentMenu())
                    {
                        strLabelName = menu.getName();
                    }
                    else
                    {
                        strLabelName = menu.getMainPageName(context);
                    }
                    // The previous cells are saved, a new buffer is started with the parent's link
                    // and separator, and the saved cells are appended after them. This is what
                    // places parents before children.
                    StringBuffer tempendtabs = endTabs;
                    endTabs = new StringBuffer();
                    endTabs.append("<td valign='middle' nowrap style='font-size:7pt'><a target=rightframe href='");
                    endTabs.append(context.getPageURL(menu.getMainPageId()));
                    endTabs.append("'><b><font color='#111111'>");
                    endTabs.append(strLabelName);
                    endTabs.append("</font></b></a></td>");
                    endTabs.append("<td valign='middle'>"+co.getSeparatorImgTag(context)+"</td>");
                    
                    // The earlier cells follow the parent's link and separator, so the current
                    // page stays last in the breadcrumb.
                    endTabs.append(tempendtabs);
                }
                // The finished cells are placed inside a one-row table, and that markup is printed
                // into the parent frame's path element below.
                startTabs.append(endTabs);
                startTabs.append("</tr></table>");
                
                _writeText(response, out, _wl_block86 ,_wl_block86Bytes);
                // Register bookmarkable pages with the left frame's last visited module
                if (context.getPageAddFlag(subMenu) ||
                    context.getPageBookmarkableFlag(subMenu))
                {
                    // The bookmark link markup wraps the page title in a cell that changes colour
                    // on mouse-over. It is escaped for JavaScript before being printed into the
                    // addLink call.
                    String linkBgMouseover="\"e4e4e4\"";
                    String href="<a class=popupMenu target=rightframe href=\""+context.getPageURL(subMenu)+"\">";
                    String span="<td onMouseOver=this.style.backgroundColor="+linkBgMouseover+
                        " onMouseOut=this.style.backgroundColor=\"\">";
                    String link=href+span+context.getPageTitle(subMenu)+"</td></a>";
                    
                    _writeText(response, out, _wl_block87 ,_wl_block87Bytes);
                    out.print( String.valueOf( context.getPageId(subMenu) ));
                    _writeText(response, out, _wl_block88 ,_wl_block88Bytes);
                    out.print( String.valueOf( subMenu ));
                    _writeText(response, out, _wl_block89 ,_wl_block89Bytes);
                    out.print( String.valueOf( StringUtils.escapeForJS(link) ));
                    _writeText(response, out, _wl_block90 ,_wl_block90Bytes);
                }
                
                _writeText(response, out, _wl_block91 ,_wl_block91Bytes);
                // The breadcrumb markup is printed inside a JavaScript string literal without the
                // escaping that the bookmark link receives.
                out.print( String.valueOf( startTabs.toString() ));
                _writeText(response, out, _wl_block92 ,_wl_block92Bytes);
                // Hidden inputs carry the numeric page id and the page's string id.
                out.println( new StringBuffer().append("<input type=hidden name=pageId value='").append(subMenu).append("'>").toString());
                out.println( new StringBuffer().append("<input type=hidden name=pageStr value='").append(context.getPageId(subMenu)).append("'>").toString());
                
                context.getPerfLog().end("Page::Header::" + context.getPageURL(subMenu));
                context.getPerfLog().begin("Page::Body::" + context.getPageURL(subMenu));

                // A page marked invalid by the privilege checks shows only a warning paragraph in
                // place of its body. The valid flag is then reset, so the next page in the same
                // session starts out valid.
                if (context.isValid() == false)
                {
                    String msg = context.getMessage(ResourceList.ADMIN_INFO_WARNING).toString();
                    out.println( context.getGUIContext().getLook().startParagraph(subMenu, msg, -1) );
                    msg = context.getMessage(ResourceList.ADMIN_INFO_HAVE_PRIVILEGE_TO_ACCESS).toString();
                    out.println( msg +"<br>"); 
                    out.println( context.getGUIContext().getLook().endParagraph() );
                    // Without this reset, the invalid flag stored on the session context would
                    // also block the next page the user opens.
                    context.setValid(true);  // After this, will be valid again!
                }
                else
                {
                    
                    _writeText(response, out, _wl_block93 ,_wl_block93Bytes);
                    out.print( String.valueOf( StringUtils.escapeForJS(context.getMessage(ResourceList.GENERAL_JAVASCRIPT_SYNC_FAIL).toString()) ));
                    _writeText(response, out, _wl_block94 ,_wl_block94Bytes);
                    out.print( String.valueOf( StringUtils.escapeForJS(context.getMessage(ResourceList.RENDER_JAVASCRIPT_ITEM_MODIFIED).toString()) ));
                    _writeText(response, out, _wl_block95 ,_wl_block95Bytes);
                    out.print( String.valueOf( LocaleUtils.isBidiRegion(context.getLocaleContext().getLocale()) ? "true" : "false" ));
                    _writeText(response, out, _wl_block96 ,_wl_block96Bytes);
                    // ignoreLengthCheck is set to true only when the default locale is ja_JP.
                    out.print( String.valueOf( Const.DEFAULT_LOCALE.equals("ja_JP") ? "true" : "false" ));
                    _writeText(response, out, _wl_block97 ,_wl_block97Bytes);
                    _writeText(response, out, _wl_block98 ,_wl_block98Bytes);
                    _writeText(response, out, _wl_block99 ,_wl_block99Bytes);
                    
                    // Missing parameters get defaults. A doit of -1 matches no action, so only the
                    // detail view runs. A request_id of -1 is echoed into the refresh form, and
                    // the response text defaults to an empty string.
                    String _repostDoit = StringUtils.checkString(req.getParameter("doit"), "-1");
                    String _requestId = StringUtils.checkString(req.getParameter(REQUEST_ID), "-1");
                    String _responseTxt = StringUtils.checkString(req.getParameter(RESPONSE_TXT), "");
                    
                    // At most one action runs before the details are displayed. Cancel passes an
                    // empty response text, whatever was typed. The details always render from the
                    // request object in the local store after the action has finished.
                    if (_repostDoit.equals(REJECT_REQUEST))
                    {
                        // Reject task.
                        out.println(changeRequestStatus(context,
                                                        RequestStatusEnum.REJECTED_ENUM,
                                                        _responseTxt));
                    }
                    else if (_repostDoit.equals(APPROVE_REQUEST))
                    {
                        // Approve task.
                        out.println(changeRequestStatus(context,
                                                        RequestStatusEnum.APPROVED_ENUM,
                                                        _responseTxt));
                    }
                    else if (_repostDoit.equals(CANCEL_REQUEST))
                    {
                        // Cancel task.
                        out.println(changeRequestStatus(context,
                                                        RequestStatusEnum.CANCELED_ENUM,
                                                        ""));
                    }
                    else if (_repostDoit.equals(GET_BY_ID))
                    {
                        // Go get request
                        out.println(getRequest(context, req));
                    }
                    
                    
                    // Display Details.
                    out.println(displayDetails(context, req));
                    
                    // A new BackLink is built from this request only to write its hidden fields
                    // into page_refresh_form, so a refresh keeps the way back. It is separate from
                    // the one getRequest stores.
                    BackLink backlinks = new BackLink(req);

                    _writeText(response, out, _wl_block100 ,_wl_block100Bytes);
                    out.print( String.valueOf( Tools.getURL(context, subMenu) ));
                    _writeText(response, out, _wl_block101 ,_wl_block101Bytes);
                    // The request id echoed from the parameter is escaped, because it is printed
                    // inside a single-quoted value attribute.
                    out.print( String.valueOf( escapeHtmlAttribute(_requestId) ));
                    _writeText(response, out, _wl_block102 ,_wl_block102Bytes);
                    // getIntoForm supplies the back-link hidden fields, so the refresh post can
                    // rebuild the same BackLink in getRequest.
                    out.print( String.valueOf( backlinks.getIntoForm() ));
                    _writeText(response, out, _wl_block103 ,_wl_block103Bytes);
                    _writeText(response, out, _wl_block104 ,_wl_block104Bytes);
                    _writeText(response, out, _wl_block105 ,_wl_block105Bytes);
                    _writeText(response, out, _wl_block106 ,_wl_block106Bytes);
                    _writeText(response, out, _wl_block107 ,_wl_block107Bytes);
                } // isValid
                context.getPerfLog().end("Page::Body::" + context.getPageURL(subMenu));

                // Client Performance
                _writeText(response, out, _wl_block108 ,_wl_block108Bytes);
                // Server performance
                try {
                    // Any failure while measuring or recording the server time is printed and
                    // ignored, so the footer is still written.
                    timer.stop();
                    out.println( new StringBuffer().append("sPerformance += \"[Server (ms): ").append(timer.getDiff()).append("]\";").toString() );
                    AustinPerformance.update(subMenu, timer.getDiff());
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                _writeText(response, out, _wl_block109 ,_wl_block109Bytes);
                out.println( context.getGUIContext().getLook().displayBottomRow(subMenu) );
                
                _writeText(response, out, _wl_block110 ,_wl_block110Bytes);
                _writeText(response, out, _wl_block111 ,_wl_block111Bytes);
                _writeText(response, out, _wl_block112 ,_wl_block112Bytes);
                _writeText(response, out, _wl_block113 ,_wl_block113Bytes);
                _writeText(response, out, _wl_block114 ,_wl_block114Bytes);
                _writeText(response, out, _wl_block115 ,_wl_block115Bytes);
                _writeText(response, out, _wl_block116 ,_wl_block116Bytes);
                _writeText(response, out, _wl_block117 ,_wl_block117Bytes);
                _writeText(response, out, _wl_block118 ,_wl_block118Bytes);
                _writeText(response, out, _wl_block119 ,_wl_block119Bytes);
                _writeText(response, out, _wl_block120 ,_wl_block120Bytes);
                _writeText(response, out, _wl_block121 ,_wl_block121Bytes);
                _writeText(response, out, _wl_block122 ,_wl_block122Bytes);
                _writeText(response, out, _wl_block123 ,_wl_block123Bytes);
                
            } catch (Throwable ex) {
                
                // Redirect the whole window to the static error page in the user's locale
                java.lang.String locale_str = StringUtils.checkString(context.getSecurityContext().getUserSettingValue(UserSettingEnum.LOCALE_ENUM.db, "DEFAULT_INSTANCE"),"");
                // For an error in the page body, a script is built that sends the whole window to
                // the static error page, passing the locale from the user's setting or an empty
                // string.
                String errMessage = new StringBuffer()
                    .append("<script language=\"JavaScript\">\n")
                    .append("top.document.location.href = \"")
                    .append(Tools.getURL(context, ResourceList.PAGE_OBJ_STATIC_ERROR))
                    .append("?locale=").append(locale_str).append("\"\n")
                    .append("</script>\n")
                    .toString();
                
                // Failures while logging or rendering the error must not stop the redirect
                try
                {
                    // Only exceptions that are not AustinExceptions are logged here.
                    if (!((ex instanceof AustinException)))
                    {
                        Logger.getLogger("jsp.footer").error("Not an AustinException", ex);
                    }
                    
                    // When the exception_visible setting is true and the context is an Austin
                    // context, the redirect script is replaced by an error box that shows the
                    // stack trace.
                    if ("true".equals(Configuration.getValue("exception_visible", "")) &&
                        context.isAustin())
                    {
                        CharArrayWriter z = new CharArrayWriter(1000);
                        PrintWriter p = new PrintWriter(z);
                        ex.printStackTrace(p);
                        errMessage = UtilBean.showError(context, z.toString());
                        p.close();
                    }
                }
                catch (Throwable ex_)
                {
                }
                finally
                {
                    // Printing in the finally block means the redirect, or the stack trace, is
                    // written even if logging or building the trace fails.
                    out.println( errMessage );
                }
                
                
            } finally {
                
                try
                {
                    // Any database work left open by the page is cleaned up before the performance
                    // log is closed, so the dump below runs in a fresh transaction.
                    context.getDBContext().cleanUp();
                    
                    // End the last physical page being processed.
                    context.getPerfLog().end("Page::" + context.getPageURL(subMenu));
                    
                    // The performance dump gets its own transaction. It is committed after the
                    // optional profile link, and rolled back if anything in this block fails.
                    context.getDBContext().useTransaction();
                    
                    // Dump the perf data; the result identifies the profile.
                    int executionNumber = context.getPerfLog().dump();
                    
                    try {
                        // Offer a link to the profile when performance popups are enabled.
                        if ((null != context.getSessionContext().getFromSession("PERF_POPUP")) && popupAllowed)
                        {
                            // The profile link shows only when PERF_POPUP is present in the
                            // session. It opens the profile-analysis page with the number returned
                            // by dump as the profile id.
                            String profileUrl =
                                Tools.getURL(context, ResourceList.PAGE_OBJ_ADM_PERF_PROFILE_ANALYSIS) +
                                "?profile_id=" + executionNumber;
                            
                            String link = UtilBean.getSubmitButtonJS(
                                context,
                                "<b><u> Page Profile </u></b>",
                                "onClick=\"openTrigoPopupWin('" + profileUrl + "'); return false;\"",
                                false,
                                null);
                            
                            out.println(UtilBean.showResult(context, "Profile info for " + executionNumber + " ready at " + link));
                        }
                        
                    } catch (Throwable err) {
                        Logger.getLogger("jsp.footer").error("Could not display popup", err);
                    }
                    
                    // Failures while showing the profile link are caught above, so they do not
                    // roll back the dumped performance data.
                    context.getDBContext().commit();
                }
                catch (Throwable t)
                {
                    // A failure anywhere in the dump block rolls back the performance transaction,
                    // and the finally below still cleans up.
                    context.getDBContext().rollback();
                    t.printStackTrace();
                    Logger.getLogger("jsp.footer").error("Performance: rollback", t);
                }
                finally
                {
                    context.getDBContext().cleanUp();
                }
                
                // Unregistering here matches the registration at the start of the inner try block,
                // whichever way the page ended.
                FuzaoThread.unregisterThread();
            }
            // A forward URL set during this request, by the page or by code it called, sends the
            // request on after all output and performance work is done.
            if ( null != context &&
                 null != context.getGUIContext() &&
                 context.getGUIContext().isJSPForwardSet())
            {
                StringBuffer parsnParams = new StringBuffer("");
                HashMap<String,String> hm = context.getGUIContext().getJSPForwardParams();
                // The forward parameters are added in the HashMap's iteration order, which is
                // unspecified. The first pair is prefixed with ? and the rest with &, for example
                // ?a=1&b=2.
                if (null != hm &&  hm.size() > 0)
                {
                    Iterator it = hm.entrySet().iterator();
                    int i = 0;
                    while (it.hasNext())
                    {
                        Map.Entry entry = (Map.Entry)it.next();
                        String paramName = (String) entry.getKey();
                        String paramValue = (String) entry.getValue();
                        // Names and values are added as stored, without URL encoding.
                        if (i == 0) {parsnParams.append("?"+paramName+"="+paramValue+"");}
                        else parsnParams.append("&"+paramName+"="+paramValue+"");
                        i++;
                    }
                }
                // The query part is turned into UTF-8 bytes and read back as ISO8859-1 characters
                // before it is appended to the forward URL.
                String url = context.getGUIContext().getJSPForwardURL()+new String(parsnParams.toString().getBytes("UTF-8"),"ISO8859-1");
                // The forward URL is cleared before forwarding, so the next request in this
                // session does not forward again.
                context.getGUIContext().setJSPForwardURL(null);
                // The buffered page output is discarded so that only the target's output reaches
                // the client.
                out.clear();
                
                pageContext.forward(url);
                return;
            }
            
            
            _writeText(response, out, _wl_block124 ,_wl_block124Bytes);
            _writeText(response, out, _wl_block125 ,_wl_block125Bytes);
            _writeText(response, out, _wl_block126 ,_wl_block126Bytes);
        }
        catch (java.lang.Throwable t)
        {
            // Any body writers pushed during rendering are popped until the original writer is
            // current again, and the error is then passed to the page context to report.
            while ((out != null) && (out != __originalOut))
            {
                out = pageContext.popBody();
            }
            ((weblogic.servlet.jsp.PageContextImpl)pageContext).handlePageException(t);
        }
    }
}
