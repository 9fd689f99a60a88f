package com.ibm.ccd.common.interpreter.engine;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.element.interfaces.ICacheable;

/**
 * A compiled user script. The language is JavaScript, run by Mozilla Rhino: run() gives the script a
 * fresh scope holding the bindings its caller passes (out, in, err, ctx...) and the value of its last
 * statement comes back. Errors of the run come back as AustinException, with the script's line.
 */
public class Script implements ICacheable
{
    /** The kinds of rule a spec node carries (ScriptCache.getScriptFromNode compiles them). */
    public static class NodeScriptType
    {
        public static final NodeScriptType VALIDATION_RULE = new NodeScriptType("VALIDATION_RULE");
        public static final NodeScriptType VALUE_RULE = new NodeScriptType("VALUE_RULE");
        public static final NodeScriptType DEFAULT_VALUE_RULE = new NodeScriptType("DEFAULT_VALUE_RULE");
        public static final NodeScriptType STRING_ENUMERATION_RULE = new NodeScriptType("STRING_ENUMERATION_RULE");
        public static final NodeScriptType NON_PERSISTED_ATTRIBUTE_RULE = new NodeScriptType("NON_PERSISTED_ATTRIBUTE_RULE");

        /**
         * Appended to the node path to name a compiled rule in its errors, e.g. "/a/b
         * VALIDATION_RULE".
         */
        public final String db;

        /**
         * The constructor is private, so only the five constants exist and they can be compared
         * with ==.
         */
        private NodeScriptType(String db)
        {
            this.db = db;
        }
    }

    /** The stop check of the thread's scripts (stopWhen); none unless a job's run set one. */
    static final ThreadLocal<BooleanSupplier> STOP = new ThreadLocal<BooleanSupplier>();

    private final String name;
    private final String source;
    private final org.mozilla.javascript.Script compiled;

    Script(String name, String source, org.mozilla.javascript.Script compiled)
    {
        this.name = name;
        this.source = source;
        this.compiled = compiled;
    }

    public String getName()
    {
        return name;
    }

    public String getSource()
    {
        return source;
    }

    /** The script of the document store path, compiled (through the script cache). */
    public static Script getScriptFromDocstore(AustinContext ctx, Object unused, String path, boolean mustExist) throws AustinException
    {
        return ScriptCache.getInstance().getScriptFromDocstore(ctx, path, mustExist);
    }

    /**
     * The scripts this thread runs from now on end, throwing, once the check says true (a scheduled
     * run's executable hands its run's isStopRequested).
     */
    public static void stopWhen(BooleanSupplier stop)
    {
        // The check stays with the thread for later runs until it is replaced. Null turns it off,
        // because enter then sets no instruction threshold.
        STOP.set(stop);
    }

    /** Runs the script with the bindings (name to Java object); the value of its last statement. */
    public Object run(AustinContext ctx, HashMap bindings) throws AustinException
    {
        return run(ctx, name, bindings);
    }

    /** Same; what names the run in errors. */
    public Object run(AustinContext ctx, String what, HashMap bindings) throws AustinException
    {
        // Each enter is paired with the Context.exit in finally, so the thread leaves the context
        // even when the script throws.
        Context cx = ScriptCache.enter();
        try
        {
            // Each run gets a new scope, so globals one run sets do not reach the next.
            Scriptable scope = cx.initStandardObjects();
            if (bindings != null)
            {
                for (Iterator i = bindings.entrySet().iterator(); i.hasNext();)
                {
                    Map.Entry e = (Map.Entry) i.next();
                    ScriptableObject.putProperty(scope, (String) e.getKey(), Context.javaToJS(e.getValue(), scope));
                }
            }
            // A "ctx" binding given by the caller wins. Otherwise the run's own context is bound
            // as ctx.
            if (bindings == null || !bindings.containsKey("ctx"))
            {
                ScriptableObject.putProperty(scope, "ctx", Context.javaToJS(ctx, scope));
            }
            Object result = compiled.exec(cx, scope);
            // Java objects come back unwrapped, and JavaScript undefined comes back as null (e.g.
            // a script ending in a call with no return). Other values come back as Rhino gives
            // them, numbers as Double.
            return (result instanceof org.mozilla.javascript.Wrapper) ? ((org.mozilla.javascript.Wrapper) result).unwrap()
                : (result instanceof org.mozilla.javascript.Undefined) ? null : result;
        }
        catch (RhinoException e)
        {
            AustinException ae = new AustinException(what + " line " + e.lineNumber() + ": " + e.details());
            ae.initCause(e);
            throw ae;
        }
        finally
        {
            Context.exit();
        }
    }

    public String toString()
    {
        return name;
    }
}
