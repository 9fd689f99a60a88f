package com.ibm.ccd.common.cache;

/**
 * The workflow definitions read recently, by id (the workflow manager keeps them here; a stored
 * or deleted workflow is dropped). Shared by all sessions.
 */
public class WorkflowQueryCacheManager extends ObjectCache
{
    /**
     * Built when the class loads, so the setting workflow_cache_size is read only once, at that
     * time.
     */
    private static final WorkflowQueryCacheManager INSTANCE = new WorkflowQueryCacheManager();

    private WorkflowQueryCacheManager()
    {
        super("workflow");
    }

    public static WorkflowQueryCacheManager getInstance()
    {
        return INSTANCE;
    }
}
