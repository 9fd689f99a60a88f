package com.ibm.ccd.perf.common;

import java.sql.SQLException;
import java.util.ArrayList;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.context.common.DBContext;
import com.ibm.ccd.common.util.Configuration;

/**
 * The timings of the parts of the page being built (or of the job being run): begin(name) and
 * end(name) bracket a part, parts nest, and a part that runs more than once under the same
 * parent is one entry with its number of runs and its total time. The database calls made on the
 * thread that last reset the log are entries too (DB::...). dump() stores the log as a
 * performance profile (tpfm_ppi_profile_info, tpfm_ppr_profile).
 */
public class PerfLog
{
    /** The log each thread records its database calls into: the one it last reset. */
    private static final ThreadLocal current = new ThreadLocal();

    private final AustinContext owner;
    /**
     * The root has depth -1 and an empty name. It is never an entry and only holds the outermost
     * parts.
     */
    private Node root = new Node(null, "", -1);
    private Node open = root;
    private boolean dump = true;

    /** The log of the context; its profiles carry the context's company and user. */
    public PerfLog(AustinContext owner)
    {
        this.owner = owner;
    }

    /** The log the calling thread records into, or null. */
    public static PerfLog current()
    {
        return (PerfLog) current.get();
    }

    /** Forgets the timings of the previous page; the calling thread records into this log. */
    public synchronized void reset()
    {
        root = new Node(null, "", -1);
        open = root;
        dump = true;
        // Binds the calling thread to this log until dump or another reset replaces the binding.
        current.set(this);
    }

    public synchronized void begin(String name)
    {
        // Reuses a child of the same name, so repeated runs under one parent add to one entry.
        Node n = open.child(name);
        n.startedAt = System.currentTimeMillis();
        open = n;
    }

    /** Ends the named part, and the parts begun inside it that are still open. */
    public synchronized void end(String name)
    {
        // Searches from the innermost open part outward; a name that is not open ends nothing.
        for (Node n = open; n != root; n = n.parent)
        {
            if (n.name.equals(name))
            {
                long now = System.currentTimeMillis();
                // Parts begun inside the named one close too, at the same time: begin A, begin B,
                // end A closes B and A.
                for (Node m = open; m != n.parent; m = m.parent)
                {
                    m.close(now);
                }
                // The next begin goes under the ended part's parent.
                open = n.parent;
                return;
            }
        }
    }

    /** Begins one run of a part that runs many times (a loop's body). */
    public void beginIteration(String name)
    {
        // Identical to begin; each run adds one to the count when it ends.
        begin(name);
    }

    public void endIteration(String name)
    {
        end(name);
    }

    /** Adds one run of a part that took the given milliseconds, inside the part now open. */
    public synchronized void add(String name, long millis)
    {
        // Recorded as a finished run without being opened. startedAt stays -1, so a later close
        // does not count it again.
        Node n = open.child(name);
        n.elapsed += millis;
        n.count++;
    }

    /** The name of the first outermost part (the page or the job), or null. */
    public synchronized String getName()
    {
        // This name becomes the profile's name and the owner key in AustinPerformance.
        return root.children.isEmpty() ? null : ((Node) root.children.get(0)).name;
    }

    /** This page's log is not stored (the pages that show the stored logs). */
    public synchronized void doNotDump()
    {
        dump = false;
    }

    /**
     * The entries in order, each Object[] { name, depth (0 for the outermost parts), milliseconds,
     * number of runs }; a part still open counts the time up to now.
     */
    public synchronized ArrayList getEntries()
    {
        ArrayList rows = new ArrayList();
        root.collect(rows, System.currentTimeMillis());
        return rows;
    }

    /**
     * Stores the timings as a profile named after the first outermost part and gives its id; 0
     * when nothing is stored (nothing recorded, doNotDump, or the setting perf_profiles off).
     */
    public int dump() throws SQLException
    {
        ArrayList rows;
        synchronized (this)
        {
            // perf_profiles defaults to on. dump is cleared after a store, so the same page is
            // stored once until reset.
            if (!dump || root.children.isEmpty() || "off".equals(Configuration.getValue("perf_profiles", "on")))
            {
                return 0;
            }
            rows = getEntries();
            dump = false;
        }
        // the inserts below are not part of the log
        if (current.get() == this)
        {
            current.set(null);
        }
        long total = 0;
        for (int i = 0; i < rows.size(); i++)
        {
            Object[] r = (Object[]) rows.get(i);
            // Only the outermost parts are summed, since inner parts lie within them and would
            // count twice.
            if (((Integer) r[1]).intValue() == 0)
            {
                total += ((Long) r[2]).longValue();
            }
        }
        DBContext db = owner.getDBContext();
        int id = db.nextValue("ppi_seq");
        db.update("INSERT INTO tpfm_ppi_profile_info (ppi_profile_id, ppi_company_id, ppi_user_id, ppi_username,"
            + " ppi_profile_name, ppi_start_time, ppi_elapsed_time) VALUES (?, ?, ?, ?, ?, ?, ?)",
            new Object[] { Integer.valueOf(id), Integer.valueOf(owner.getCompanyId()),
                Integer.valueOf(owner.getSecurityContext().getUserId()), owner.getSecurityContext().getUsername(),
                ((Object[]) rows.get(0))[0], Long.valueOf(((Node) root.children.get(0)).firstStart),
                Integer.valueOf((int) total) });
        for (int i = 0; i < rows.size(); i++)
        {
            Object[] r = (Object[]) rows.get(i);
            db.update("INSERT INTO tpfm_ppr_profile (ppr_profile_id, ppr_seq, ppr_name, ppr_depth, ppr_elapsed_time,"
                + " ppr_count_iterations) VALUES (?, ?, ?, ?, ?, ?)", new Object[] { Integer.valueOf(id),
                Integer.valueOf(i), r[0], r[1], Integer.valueOf((int) ((Long) r[2]).longValue()), r[3] });
        }
        return id;
    }

    /** A part of the log and the parts run inside it. */
    private static class Node
    {
        final Node parent;
        final String name;
        final int depth;
        final ArrayList children = new ArrayList();
        /**
         * -1 means not running.
         */
        long startedAt = -1;
        /**
         * Set once at creation. startedAt is overwritten by each begin, so it cannot serve here.
         */
        long firstStart = System.currentTimeMillis();
        long elapsed;
        int count;

        Node(Node parent, String name, int depth)
        {
            this.parent = parent;
            this.name = name;
            this.depth = depth;
        }

        /** The child of the name, made when it is new. */
        Node child(String childName)
        {
            for (int i = 0; i < children.size(); i++)
            {
                Node c = (Node) children.get(i);
                if (c.name.equals(childName))
                {
                    return c;
                }
            }
            Node c = new Node(this, childName, depth + 1);
            children.add(c);
            return c;
        }

        void close(long now)
        {
            // Only a running part adds time, so closing a part twice counts one run.
            if (startedAt >= 0)
            {
                elapsed += now - startedAt;
                count++;
                startedAt = -1;
            }
        }

        void collect(ArrayList rows, long now)
        {
            // Skips the root.
            if (depth >= 0)
            {
                // A part still running counts the time up to now.
                long ms = elapsed + ((startedAt >= 0) ? now - startedAt : 0);
                rows.add(new Object[] { name, Integer.valueOf(depth), Long.valueOf(ms),
                    Integer.valueOf(Math.max(count, 1)) });
            }
            for (int i = 0; i < children.size(); i++)
            {
                ((Node) children.get(i)).collect(rows, now);
            }
        }
    }
}
