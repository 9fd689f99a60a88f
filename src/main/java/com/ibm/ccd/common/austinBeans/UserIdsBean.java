package com.ibm.ccd.common.austinBeans;

/**
 * The users a new alert subscription tells besides its owner: their ids joined by '|'.
 */
public class UserIdsBean
{
    /**
     * Ids joined by '|', e.g. "3|7"; empty means only the owner is told.
     */
    public String userIds = "";
}
