package com.ibm.ccd.common.interpreter.engine;

import java.util.ArrayList;
import java.util.List;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextFactory;
import org.mozilla.javascript.ErrorReporter;
import org.mozilla.javascript.EvaluatorException;

import com.ibm.ccd.common.cache.ObjectCache;
import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.locale.MessageBundle;
import com.ibm.ccd.common.locale.ResourceList;
import com.ibm.ccd.docstore.interfaces.IDoc;
import com.ibm.ccd.element.interfaces.INode;

/**
 * Compiles scripts with Rhino and keeps the compiled scripts of the document store by path (the
 * script cache). A script that does not compile throws an AustinException; its errors go to the
 * caller's list, one ScriptError each and a last one that sums them up.
 */
public class ScriptCache extends ObjectCache
{
    /**
     * There is one script cache for the whole JVM, named "script".
     */
    private static final ScriptCache INSTANCE = new ScriptCache();

    private ScriptCache()
    {
        super("script");
    }

    public static ScriptCache getInstance()
    {
        return INSTANCE;
    }

    /** Makes the scripts' contexts; a running script ends once its thread's stop check (Script.stopWhen) says so. */
    private static final ContextFactory FACTORY = new ContextFactory()
    {
        protected void observeInstructionCount(Context cx, int instructionCount)
        {
            // Rhino calls this only when enter set a threshold, and enter sets one only when this
            // thread had a stop check. The exception ends the script from inside the interpreter.
            if (Script.STOP.get().getAsBoolean())
            {
                throw new IllegalStateException("stopped");
            }
        }
    };

    static Context enter()
    {
        Context cx = FACTORY.enterContext();
        // Level -1 means interpreted mode. Rhino counts instructions for the observer only in this
        // mode.
        cx.setOptimizationLevel(-1);
        cx.setLanguageVersion(Context.VERSION_ES6);
        // The stop check runs about every 10000 instructions. Zero turns counting off.
        cx.setInstructionObserverThreshold(Script.STOP.get() == null ? 0 : 10000);
        return cx;
    }

    /**
     * Compiles the source (name: what it is called in errors; null: "script"); the flags are kept for
     * the callers' sake and change nothing.
     */
    public Script buildScript(AustinContext ctx, String source, boolean flag, List errors, String name, boolean flag2) throws AustinException
    {
        final String scriptName = (name == null) ? "script" : name;
        final ArrayList found = new ArrayList();
        Context cx = enter();
        try
        {
            // The reporter collects every syntax error instead of stopping at the first one.
            // Warnings are dropped.
            cx.setErrorReporter(new ErrorReporter()
            {
                public void warning(String message, String sourceName, int line, String lineSource, int lineOffset)
                {
                }

                public void error(String message, String sourceName, int line, String lineSource, int lineOffset)
                {
                    found.add(new ScriptError(scriptName, line, lineOffset, message));
                }

                public EvaluatorException runtimeError(String message, String sourceName, int line, String lineSource, int lineOffset)
                {
                    // Rhino throws the exception returned here.
                    return new EvaluatorException(message, sourceName, line, lineSource, lineOffset);
                }
            });
            org.mozilla.javascript.Script compiled = null;
            try
            {
                // A null source compiles as an empty script. Lines are counted from 1, so errors
                // give the source's own line numbers.
                compiled = cx.compileString(source == null ? "" : source, scriptName, 1, null);
            }
            catch (EvaluatorException e)
            {
                // Rhino reports an error to the reporter before throwing, so the exception's own
                // error is added only when nothing was reported, to avoid listing it twice.
                if (found.isEmpty())
                {
                    found.add(new ScriptError(scriptName, e.lineNumber(), e.columnNumber(), e.details()));
                }
            }
            if (compiled == null || !found.isEmpty())
            {
                // The count is taken before the summary is added: two errors give a summary of 2,
                // and the list then holds three entries.
                String summary = MessageBundle.getMessage(ResourceList.getId("INTERPRETER_ERROR_ERRORS_FOUND"), new Object[] { String.valueOf(found.size()) });
                found.add(new ScriptError(null, 0, 0, summary));
                if (errors != null)
                {
                    // With a null list the caller sees only the exception, whose text is the first
                    // error.
                    errors.addAll(found);
                }
                throw new AustinException(found.get(0).toString());
            }
            return new Script(scriptName, source, compiled);
        }
        finally
        {
            Context.exit();
        }
    }

    /** Compiles a rule of a spec node (checks it compiles; the rule runs with the entry it checks). */
    public Script getScriptFromNode(AustinContext ctx, String source, List errors, INode node, Script.NodeScriptType type, boolean flag)
        throws AustinException
    {
        // The rule is named in errors as the node path, a space and the type, e.g. "/a/b
        // VALUE_RULE".
        return buildScript(ctx, source, false, errors, node.getPath() + " " + type.db, false);
    }

    /** The compiled script of the document store path; null when there is none and it need not exist. */
    public Script getScriptFromDocstore(AustinContext ctx, String path, boolean mustExist) throws AustinException
    {
        IDoc doc = ctx.getDocStoreMgr().get(path, mustExist);
        if (doc == null)
        {
            return null;
        }
        // The key holds the company, so equal paths of two companies stay apart. It also holds the
        // modification stamp, so an edited document gets a new key and is compiled again.
        String key = ctx.getCompanyId() + ":" + doc.getPath() + ":" + doc.getLastModifiedTimeStamp();
        Script script = (Script) get(key);
        if (script == null)
        {
            // When compiling throws, nothing is cached, so the next call tries again.
            script = buildScript(ctx, doc.getContent(), false, null, doc.getPath(), false);
            put(key, script);
        }
        return script;
    }
}
