package com.ibm.ccd.common.appsvr.current.context;

/**
 * The page-per-thread record under the name one page calls it by; it is
 * com.ibm.ccd.common.util.FuzaoThread.
 */
public class FuzaoThread extends com.ibm.ccd.common.util.FuzaoThread
{
}
