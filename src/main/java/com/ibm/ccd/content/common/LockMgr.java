package com.ibm.ccd.content.common;

import java.util.HashMap;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.LockObjectEnum;

/**
 * The locks that long operations (an import, a rollback, a delete) hold on catalogs and
 * hierarchies while they run, so that nothing else changes them meanwhile. Locks live in the
 * server's memory: one lock per object, held by one user until released.
 */
public class LockMgr
{
    /** "type:id" to the id of the user holding the lock. */
    private static final HashMap LOCKS = new HashMap();

    /** The locks taken on the thread since its database connection was last handed back. */
    private static final ThreadLocal TAKEN = new ThreadLocal();

    private final AustinContext ctx;

    public LockMgr(AustinContext ctx)
    {
        this.ctx = ctx;
    }

    private static String key(LockObjectEnum type, int id)
    {
        // The type's db name is part of the key, so the same id under two types gives two separate
        // locks.
        return type.db + ":" + id;
    }

    /** Takes the lock of the object; false when someone else holds it. */
    public boolean acquireMasterLock(LockObjectEnum type, int id)
    {
        synchronized (LOCKS)
        {
            Integer holder = (Integer) LOCKS.get(key(type, id));
            Integer me = Integer.valueOf(ctx.getSecurityContext().getUserId());
            // The lock is tied to the user, not the thread: a user who already holds it gets it
            // again. One release frees it however often it was taken.
            if (holder != null && !holder.equals(me))
            {
                return false;
            }
            LOCKS.put(key(type, id), me);
            // Noted for this thread, so that releaseThreadLocks can free it when the thread's work
            // ends.
            java.util.HashSet taken = (java.util.HashSet) TAKEN.get();
            if (taken == null)
            {
                TAKEN.set(taken = new java.util.HashSet());
            }
            taken.add(key(type, id));
            return true;
        }
    }

    public void releaseMasterLock(LockObjectEnum type, int id)
    {
        synchronized (LOCKS)
        {
            LOCKS.remove(key(type, id));
            java.util.HashSet taken = (java.util.HashSet) TAKEN.get();
            if (taken != null)
            {
                taken.remove(key(type, id));
            }
        }
    }

    /**
     * Releases the locks the thread took: a lock lasts as long as the work of the request or job
     * that took it (DBContext.cleanUp hands its connection back).
     */
    public static void releaseThreadLocks()
    {
        java.util.HashSet taken = (java.util.HashSet) TAKEN.get();
        if (taken != null)
        {
            // Cleared first, so the thread's next piece of work starts with no recorded locks.
            TAKEN.set(null);
            synchronized (LOCKS)
            {
                LOCKS.keySet().removeAll(taken);
            }
        }
    }

    public boolean isMasterLocked(LockObjectEnum type, int id)
    {
        return isLocked(type, id);
    }

    /**
     * True whoever holds the lock, including the caller.
     */
    public static boolean isLocked(LockObjectEnum type, int id)
    {
        synchronized (LOCKS)
        {
            return LOCKS.containsKey(key(type, id));
        }
    }
}
