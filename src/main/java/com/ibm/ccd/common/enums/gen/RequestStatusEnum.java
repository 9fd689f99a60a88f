package com.ibm.ccd.common.enums.gen;

import com.ibm.ccd.common.locale.ResourceList;

/**
 * The states of an approval request; db is the stored value, num its number. New (0) and
 * pending (5) requests wait for their approver; a request being processed (4) waits for the work
 * it started; rejected (1), approved (2) and canceled (3) ones are reviewed.
 */
public class RequestStatusEnum extends DbEnum
{
    /**
     * nums are not in the order a request moves through: pending is 5, after processing.
     * isAwaitingApproval tests these numbers directly.
     */
    public static final RequestStatusEnum NEW_ENUM = new RequestStatusEnum(0, "NEW", "APPROVALS_INFO_STATUS_NEW");
    public static final RequestStatusEnum REJECTED_ENUM = new RequestStatusEnum(1, "REJECTED", "ALERTS_INFO_REJECTED");
    public static final RequestStatusEnum APPROVED_ENUM = new RequestStatusEnum(2, "APPROVED", "ALERTS_INFO_APPROVED");
    public static final RequestStatusEnum CANCELED_ENUM = new RequestStatusEnum(3, "CANCELED", "ALERTS_INFO_CANCELLED");
    public static final RequestStatusEnum PROCESSING_ENUM = new RequestStatusEnum(4, "PROCESSING", "APPROVALS_INFO_STATUS_PROCESSING");
    public static final RequestStatusEnum PENDING_ENUM = new RequestStatusEnum(5, "PENDING", "APPROVALS_INFO_STATUS_PENDING");

    private static final RequestStatusEnum[] ALL = { NEW_ENUM, REJECTED_ENUM, APPROVED_ENUM, CANCELED_ENUM,
        PROCESSING_ENUM, PENDING_ENUM };

    private RequestStatusEnum(int num, String db, String nameKey)
    {
        // The key, not the text, is passed: ResourceList.getId turns it into the id of the shown
        // name.
        super(num, db, ResourceList.getId(nameKey));
    }

    /** The status stored as db, or null. */
    public static RequestStatusEnum getEnumFromDbName(String db)
    {
        return (RequestStatusEnum) fromDbName(ALL, db);
    }

    /** True while the request waits for its approver. */
    public boolean isAwaitingApproval()
    {
        // Tests num 0 (new) and 5 (pending), not the constants, so renumbering either changes the
        // answer. Rejected, approved, canceled and processing give false.
        return num == 0 || num == 5;
    }
}
