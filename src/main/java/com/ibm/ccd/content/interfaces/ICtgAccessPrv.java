package com.ibm.ccd.content.interfaces;

import java.util.HashMap;

import com.ibm.ccd.common.error.AustinException;

/**
 * The access privileges of a role to a catalog or hierarchy: the attribute collections its users
 * may see or edit there.
 */
public interface ICtgAccessPrv
{
    /**
     * The role the privileges are given to; its users get the listed permissions.
     */
    int getRoleId();

    /** Each attribute collection given (a ViewNodeHolder) to its permission ("V": view, "E": edit). */
    HashMap getHmAttrGroupHolder();

    /** Stores the privileges: 0 adds them, 1 deletes them, 2 replaces the stored ones. */
    void toDB(int mode) throws AustinException;
}
