package com.ibm.ccd.common.util;

import java.util.ArrayList;
import java.util.Date;
import java.util.Properties;
import java.util.StringTokenizer;

import jakarta.mail.Message;
import jakarta.mail.MessagingException;
import jakarta.mail.Session;
import jakarta.mail.Transport;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeMessage;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.logger.Logger;

/**
 * Sends e-mail notices (the activity log's message to its users) over SMTP to the mail server of
 * the settings (smtp_host, smtp_port). With mail_server_inprocess=true the program's start also
 * runs that server in this process (GreenMail), which keeps what it receives; smtp_port 0 lets it
 * take a free port, which the setting then names.
 */
public class EmailNotification
{
    /**
     * Set only after a successful start and cleared by stopMailServer. It is read and written only
     * under the class lock.
     */
    private static GreenMail mailServer;

    /**
     * Sends the message to each address of the list (addresses separated by ';', empty ones
     * skipped), from the address of the setting mail_from. False when no address
     * is given or the server refuses the message.
     */
    public static boolean sendNotification(AustinContext ctx, String message, String addresses, String subject)
    {
        ArrayList to = new ArrayList();
        StringTokenizer st = new StringTokenizer(StringUtils.checkString(addresses, ""), ";");
        while (st.hasMoreTokens())
        {
            String a = st.nextToken().trim();
            // An empty part, or one reading "null", is skipped, so "a@x;;null" gives one
            // recipient.
            if (a.length() > 0 && !"null".equals(a))
            {
                to.add(a);
            }
        }
        // With no recipient nothing is sent and the caller gets false.
        if (to.isEmpty())
        {
            return false;
        }
        Properties props = new Properties();
        props.put("mail.smtp.host", Configuration.getValue("smtp_host", "localhost"));
        props.put("mail.smtp.port", Configuration.getValue("smtp_port", "2525"));
        // Connect and read timeouts of ten seconds (in milliseconds) keep a page from waiting on
        // an unreachable server.
        props.put("mail.smtp.connectiontimeout", "10000");
        props.put("mail.smtp.timeout", "10000");
        try
        {
            MimeMessage m = new MimeMessage(Session.getInstance(props));
            m.setFrom(new InternetAddress(Configuration.getValue("mail_from", "catalog@localhost")));
            for (int i = 0; i < to.size(); i++)
            {
                m.addRecipient(Message.RecipientType.TO, new InternetAddress((String) to.get(i)));
            }
            // Subject and body are encoded as UTF-8, so text of any locale is kept.
            m.setSubject(subject, "UTF-8");
            m.setText(message, "UTF-8");
            m.setSentDate(new Date());
            Transport.send(m);
            return true;
        }
        catch (MessagingException e)
        {
            // AddressException is a MessagingException, so a malformed address also ends here and
            // no one of the list gets the message.
            Logger.getLogger("mail").error("e-mail notice to " + addresses + " not sent", e);
            return false;
        }
    }

    /** Starts the in-process mail server when the settings ask for it (mail_server_inprocess). */
    public static synchronized void startMailServer()
    {
        // A second call while the server runs does nothing, and any value but exactly "true" does
        // nothing too.
        if (mailServer != null || !"true".equals(Configuration.getValue("mail_server_inprocess", "false")))
        {
            return;
        }
        ServerSetup setup = new ServerSetup(StringUtils.checkInt(Configuration.getValue("smtp_port", "2525"), 2525),
            Configuration.getValue("smtp_host", "localhost"), ServerSetup.PROTOCOL_SMTP);
        GreenMail server = new GreenMail(setup);
        try
        {
            server.start();
        }
        catch (RuntimeException e)
        {
            // A failed start is logged and leaves mailServer null.
            Logger.getLogger("mail").error("in-process mail server not started on " + setup, e);
            return;
        }
        // From here the setting smtp_port names the port actually bound, e.g. the free one chosen
        // for smtp_port 0.
        System.setProperty("smtp_port", String.valueOf(server.getSmtp().getPort()));
        // Assigned last, so only a started server is kept.
        mailServer = server;
    }

    public static synchronized void stopMailServer()
    {
        if (mailServer != null)
        {
            mailServer.stop();
            mailServer = null;
        }
    }

    /** The in-process mail server with what it received; null when it does not run. */
    public static synchronized GreenMail getMailServer()
    {
        return mailServer;
    }
}
