package com.ibm.ccd.common.db;

/**
 * The named queries the pages run: each method runs one query of the program's tables with its
 * parameters and hands back its rows.
 */
public class QueryExec
{
}
