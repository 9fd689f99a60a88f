/*
 * Stand-in for the application server the pages were compiled for: its start. Runs the pages in
 * an embedded Jetty.
 */
package weblogic;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Properties;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.servlet.Servlet;

import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.DefaultServlet;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.util.resource.Resource;
import org.eclipse.jetty.util.resource.ResourceCollection;

import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.EmailNotification;
import com.ibm.ccd.connectivity.common.QueueManager;
import com.ibm.ccd.scheduler.common.Scheduler;

import weblogic.servlet.jsp.StaleChecker;

/**
 * Starts the program: a Jetty server on the port of the settings (http_port, default 7001) that
 * maps every page class of package jsp_servlet at its JSP path (package _x._y is /x/y/, class
 * __name is name.jsp) and serves the static files of the webapp folders (webapp_dirs) at /, with
 * /index.html as the entry.
 */
public class Server
{
    private final org.eclipse.jetty.server.Server jetty;

    public Server(int port) throws IOException, ClassNotFoundException
    {
        jetty = new org.eclipse.jetty.server.Server();
        ServerConnector connector = new ServerConnector(jetty);
        connector.setPort(port);
        connector.setHost(Configuration.getValue("http_host", "0.0.0.0"));
        jetty.addConnector(connector);

        ServletContextHandler context = new PageContextHandler();
        context.setContextPath("/");
        context.getMimeTypes().addMimeMapping("jsp", "text/html; charset=UTF-8");
        String[] dirs = Configuration.getValue("webapp_dirs", "src/main/webapp,stubs/webapp").split(",");
        ArrayList resources = new ArrayList();
        for (int i = 0; i < dirs.length; i++)
        {
            File dir = new File(dirs[i].trim());
            if (dir.isDirectory())
            {
                resources.add(Resource.newResource(dir));
            }
        }
        // the files the pages write under the top folder's public_html are linked from /
        File pub = new File(com.ibm.ccd.common.util.Const.TOP, "public_html");
        pub.mkdirs();
        resources.add(Resource.newResource(pub));
        context.setBaseResource(new ResourceCollection((Resource[]) resources.toArray(new Resource[0])));
        context.setWelcomeFiles(new String[] { "index.html" });
        ServletHolder files = new ServletHolder("files", DefaultServlet.class);
        files.setInitParameter("dirAllowed", "false");
        context.addServlet(files, "/");

        String[] pages = findPageClasses();
        for (int i = 0; i < pages.length; i++)
        {
            Class c = Class.forName(pages[i]);
            if (Servlet.class.isAssignableFrom(c))
            {
                context.addServlet(new ServletHolder(c.getName(), c), jspPath(pages[i]));
            }
        }
        addListedServlets(context);
        jetty.setHandler(context);
    }

    /**
     * Maps the program's servlets that are not pages, as a web application descriptor would: every
     * servlets.properties on the class path maps a path to a servlet class ("/path=class").
     */
    private static void addListedServlets(ServletContextHandler context) throws IOException, ClassNotFoundException
    {
        Enumeration lists = Server.class.getClassLoader().getResources("servlets.properties");
        while (lists.hasMoreElements())
        {
            Properties p = new Properties();
            InputStream in = ((URL) lists.nextElement()).openStream();
            try
            {
                p.load(in);
            }
            finally
            {
                in.close();
            }
            for (Enumeration paths = p.propertyNames(); paths.hasMoreElements();)
            {
                String path = (String) paths.nextElement();
                String className = p.getProperty(path).trim();
                context.addServlet(new ServletHolder(className, Class.forName(className).asSubclass(Servlet.class)), path);
            }
        }
    }

    /** The JSP path of a page class: jsp_servlet._x._y.__name is /x/y/name.jsp. */
    public static String jspPath(String className)
    {
        String[] parts = className.split("\\.");
        StringBuffer path = new StringBuffer();
        for (int i = 1; i < parts.length - 1; i++)
        {
            path.append('/').append(parts[i].substring(1));
        }
        return path.append('/').append(parts[parts.length - 1].substring(2)).append(".jsp").toString();
    }

    /** The names of the page classes on the class path (top-level classes of package jsp_servlet). */
    private static String[] findPageClasses() throws IOException
    {
        ArrayList names = new ArrayList();
        Enumeration roots = Server.class.getClassLoader().getResources("jsp_servlet");
        while (roots.hasMoreElements())
        {
            URL url = (URL) roots.nextElement();
            if ("file".equals(url.getProtocol()))
            {
                collect(new File(url.getPath().replace("%20", " ")), "jsp_servlet", names);
            }
            else if ("jar".equals(url.getProtocol()))
            {
                JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                for (Enumeration e = jar.entries(); e.hasMoreElements();)
                {
                    String n = ((JarEntry) e.nextElement()).getName();
                    if (n.startsWith("jsp_servlet/") && n.endsWith(".class") && n.indexOf('$') < 0)
                    {
                        names.add(n.substring(0, n.length() - 6).replace('/', '.'));
                    }
                }
            }
        }
        return (String[]) names.toArray(new String[0]);
    }

    private static void collect(File dir, String pkg, ArrayList names)
    {
        File[] files = dir.listFiles();
        if (files == null)
        {
            return;
        }
        for (int i = 0; i < files.length; i++)
        {
            String n = files[i].getName();
            if (files[i].isDirectory())
            {
                collect(files[i], pkg + "." + n, names);
            }
            else if (n.startsWith("__") && n.endsWith(".class") && n.indexOf('$') < 0)
            {
                names.add(pkg + "." + n.substring(0, n.length() - 6));
            }
        }
    }

    /**
     * Starts the web server, the program's scheduler and message broker and, when the settings ask
     * for it, the in-process mail server.
     */
    public void start() throws Exception
    {
        EmailNotification.startMailServer();
        jetty.start();
        Scheduler.start();
        QueueManager.start();
    }

    /** Stops the message broker, the scheduler, the web server and the mail server. */
    public void stop() throws Exception
    {
        QueueManager.stop();
        Scheduler.stop();
        jetty.stop();
        EmailNotification.stopMailServer();
    }

    /** The port the server listens on (useful when it was started on port 0). */
    public int getPort()
    {
        return ((ServerConnector) jetty.getConnectors()[0]).getLocalPort();
    }

    public static void main(String[] args) throws Exception
    {
        Server server = new Server(Integer.parseInt(Configuration.getValue("http_port", "7001")));
        server.start();
        System.out.println("Listening on http://localhost:" + server.getPort() + "/");
        server.jetty.join();
    }

    /**
     * The servlet context of the pages: it is also their StaleChecker. The pages are only ever
     * run compiled, so none of their sources is stale.
     */
    static class PageContextHandler extends ServletContextHandler
    {
        PageContextHandler()
        {
            super(ServletContextHandler.SESSIONS);
            _scontext = new StaleCheckingContext();
        }

        class StaleCheckingContext extends ServletContextHandler.Context implements StaleChecker
        {
            public boolean isResourceStale(String resource, long compiledAt, String serverVersion, String timeZone)
            {
                return false;
            }
        }
    }
}
