package com.ibm.ccd.connectivity.common;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import jakarta.jms.Connection;
import jakarta.jms.Destination;
import jakarta.jms.JMSException;
import jakarta.jms.Message;
import jakarta.jms.MessageConsumer;
import jakarta.jms.MessageListener;
import jakarta.jms.MessageProducer;
import jakarta.jms.Session;
import jakarta.jms.TextMessage;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;

import com.ibm.ccd.common.context.AustinContext;
import com.ibm.ccd.common.enums.gen.MsgQueueProtocolEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenQueMquQueue;
import com.ibm.ccd.common.gendb.GenQueMquQueueTable;
import com.ibm.ccd.common.gendb.GenQueMsdMessageDefinition;
import com.ibm.ccd.common.gendb.GenQueMsdMessageDefinitionTable;
import com.ibm.ccd.common.gendb.GenQueMsgMessage;
import com.ibm.ccd.common.gendb.GenQueMsgMessageTable;
import com.ibm.ccd.common.gendb.GenQueMtdQueueMsgTypeDetail;
import com.ibm.ccd.common.gendb.GenQueMtdQueueMsgTypeDetailTable;
import com.ibm.ccd.common.gendb.GenQueQmmQueueMessageMap;
import com.ibm.ccd.common.gendb.GenQueQmmQueueMessageMapTable;
import com.ibm.ccd.common.gendb.GenQueQtmQueTypeMessageMap;
import com.ibm.ccd.common.gendb.GenQueQtmQueTypeMessageMapTable;
import com.ibm.ccd.common.interpreter.engine.Script;
import com.ibm.ccd.common.logger.Logger;
import com.ibm.ccd.common.util.Configuration;
import com.ibm.ccd.common.util.StringUtils;
import com.ibm.ccd.connectivity.interfaces.IMsgQueue;

/**
 * The message queues of the session's company (ctx.getQueueMgr()), and the embedded message broker
 * (ActiveMQ, run inside the server: start/stop) their JMS queues live in. A JMS queue is a queue
 * (point to point) or a topic (publish/subscribe) of the broker named companyId.name; the server
 * listens to each. A message that arrives (JMS property message_type: its type) is kept in the
 * document store and in tque_msg_message; one of a type the queue accepts may be answered at once:
 * the queue's script runs with it (bindings message, messageType, queue) and its value is the
 * response, kept in the document store too and sent to the message's reply-to destination. A
 * message of another type waits until the user asks for its response (it is then answered by the
 * sweep that runs every few seconds).
 */
public class QueueManager
{
    private static final Logger log = Logger.getLogger("connectivity.queues");
    private static final String DIR = "/queues/";

    /**
     * Shared by every company. broker is non-null exactly while the broker runs, and listen and
     * stop test it.
     */
    private static BrokerService broker;
    private static Connection connection;
    private static Session listenSession;
    private static Timer sweeper;
    /** "companyId.name" to its consumer. */
    private static final HashMap consumers = new HashMap();

    private final AustinContext ctx;

    public QueueManager(AustinContext ctx)
    {
        this.ctx = ctx;
    }

    /** Starts the broker (setting mq_broker_connector: a transport outside clients reach, e.g. tcp://localhost:61616) and listens to every JMS queue. */
    public static synchronized void start() throws Exception
    {
        // A second start is a no-op, so one broker runs at a time.
        if (broker != null)
        {
            return;
        }
        broker = new BrokerService();
        broker.setBrokerName("catalog");
        // Not persistent: messages still on the broker when it stops are lost. Messages that have
        // arrived are already kept by keep.
        broker.setPersistent(false);
        broker.setUseJmx(false);
        // No shutdown hook, so the broker ends only through stop.
        broker.setUseShutdownHook(false);
        String connector = Configuration.getValue("mq_broker_connector", "");
        // Without a connector, only code in this JVM reaches the broker, through the vm transport
        // below.
        if (connector.length() > 0)
        {
            broker.addConnector(connector);
        }
        broker.start();
        broker.waitUntilStarted();
        // create=false makes the vm transport join the broker named catalog started above instead
        // of creating another one. The name must match setBrokerName.
        connection = new ActiveMQConnectionFactory("vm://catalog?create=false").createConnection();
        connection.start();
        // One session holds every consumer. JMS delivers to a session's listeners one at a time,
        // so calls to received never overlap.
        listenSession = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
        // A context of its own, cleaned up whatever listen throws.
        AustinContext ctx = new AustinContext();
        try
        {
            GenQueMquQueue[] all = GenQueMquQueueTable.getAll(ctx);
            for (int i = 0; i < all.length; i++)
            {
                listen(all[i]);
            }
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
        // A daemon timer, so it does not keep the JVM alive. The first sweep comes after 3000 ms,
        // then one every mq_sweep_interval ms (3000 unless set). Long.parseLong throws for a
        // setting that is not a number.
        sweeper = new Timer("queue-sweeper", true);
        sweeper.schedule(new TimerTask()
        {
            public void run()
            {
                answerWaiting();
            }
        }, 3000, Long.parseLong(Configuration.getValue("mq_sweep_interval", "3000")));
    }

    public static synchronized void stop() throws Exception
    {
        if (broker == null)
        {
            return;
        }
        // The sweeper is cancelled before the connection closes. Closing a JMS connection closes
        // its sessions and consumers, so the map only needs clearing.
        sweeper.cancel();
        consumers.clear();
        connection.close();
        broker.stop();
        // Only broker is reset; the next start replaces connection, listenSession and sweeper.
        broker = null;
    }

    private static String destinationName(GenQueMquQueue q)
    {
        // The company id keeps two companies' queues of the same name apart on the one broker,
        // e.g. queue orders of company 7 is 7.orders.
        return q.getCmpId() + "." + q.getName();
    }

    private static Destination destination(Session s, GenQueMquQueue q) throws JMSException
    {
        // Every protocol but publish/subscribe gets a point-to-point queue; callers pass only JMS
        // queues.
        return MsgQueueProtocolEnum.JMS_PUBLISH_SUBSCRIBE_ENUM.db.equals(q.getProtocol()) ? (Destination) s.createTopic(destinationName(q))
            : s.createQueue(destinationName(q));
    }

    private static boolean isJms(String protocol)
    {
        return MsgQueueProtocolEnum.JMS_POINT_TO_POINT_ENUM.db.equals(protocol) || MsgQueueProtocolEnum.JMS_PUBLISH_SUBSCRIBE_ENUM.db.equals(protocol);
    }

    /** Listens to the queue's JMS destination (no-op for other protocols or without a broker). */
    private static synchronized void listen(final GenQueMquQueue q) throws JMSException
    {
        // Without a broker, listenSession cannot be used. The key check keeps a destination from
        // getting a second consumer.
        if (broker == null || !isJms(q.getProtocol()) || consumers.containsKey(destinationName(q)))
        {
            return;
        }
        MessageConsumer c = listenSession.createConsumer(destination(listenSession, q));
        // The listener keeps ids only, so each message reads the queue's current row.
        final int queueId = q.getQueueId();
        final int companyId = q.getCmpId();
        c.setMessageListener(new MessageListener()
        {
            public void onMessage(Message m)
            {
                received(companyId, queueId, m);
            }
        });
        consumers.put(destinationName(q), c);
    }

    private static synchronized void unlisten(GenQueMquQueue q) throws JMSException
    {
        MessageConsumer c = (MessageConsumer) consumers.remove(destinationName(q));
        if (c != null)
        {
            c.close();
        }
    }

    /** A message arrived on a queue: kept, and answered when its type is one the queue accepts. */
    private static void received(int companyId, int queueId, Message m)
    {
        AustinContext ctx = new AustinContext();
        try
        {
            // Null when the queue has been deleted since; the message is then dropped.
            GenQueMquQueue q = GenQueMquQueueTable.getByCompanyAndId(ctx, companyId, queueId);
            if (q == null)
            {
                return;
            }
            // What follows runs with the rights of the queue's owner in the queue's company.
            ctx.getSecurityContext().validateAsUser(q.getUserId(), companyId);
            // A message that is not text is kept as its String.valueOf.
            String text = (m instanceof TextMessage) ? ((TextMessage) m).getText() : String.valueOf(m);
            // The message_type property wins; the JMS type is the fallback, then an empty type.
            String type = StringUtils.checkString(m.getStringProperty("message_type"), StringUtils.checkString(m.getJMSType(), ""));
            GenQueMsgMessage msg = new QueueManager(ctx).keep(q, text, type);
            // Only a type the queue accepts is answered at once; a message of any other type waits
            // with processable FALSE.
            if ("TRUE".equals(msg.getProcessable()))
            {
                answer(ctx, q, msg, m.getJMSReplyTo());
            }
        }
        catch (Exception e)
        {
            // The exception is not rethrown, so onMessage returns normally and AUTO_ACKNOWLEDGE
            // counts the message as delivered; it does not come again.
            log.error("cannot take a message of queue " + queueId, e);
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    /** Keeps a message that arrived: its text in the document store, its row (answerable when the queue accepts its type). */
    GenQueMsgMessage keep(GenQueMquQueue q, String text, String type) throws AustinException
    {
        int typeId = acceptedTypeId(q, type);
        // Id -1 until the insert gives it one. The document path is set only after the insert
        // because it is built from that id.
        GenQueMsgMessage msg = new GenQueMsgMessage(-1, q.getCmpId(), q.getQueueId(), typeId, new Date(), null, null,
            typeId > 0 ? "TRUE" : "FALSE", "FALSE");
        GenQueMsgMessageTable.insert(ctx, msg);
        // e.g. message 42 of queue 5 is kept as /queues/5/42_message.xml.
        msg.setDocPath(DIR + q.getQueueId() + "/" + msg.getId() + "_message.xml");
        ctx.getDocStoreMgr().create(msg.getDocPath(), true).setContent(text);
        GenQueMsgMessageTable.updatePaths(ctx, msg);
        return msg;
    }

    /** The id of the message type of the name when the queue accepts it; -1 otherwise. */
    private int acceptedTypeId(GenQueMquQueue q, String type) throws AustinException
    {
        // A type not defined for the company is never accepted.
        GenQueMsdMessageDefinition d = GenQueMsdMessageDefinitionTable.getByMessageType(ctx, q.getCmpId(), type);
        if (d == null)
        {
            return -1;
        }
        // A type is accepted either by this queue itself (queue message map) or by every queue of
        // its protocol (queue type message map).
        if (GenQueQmmQueueMessageMapTable.getByMsgTypeIdAndQueue(ctx, q.getQueueId(), d.getTypeId()) != null
            || GenQueQtmQueTypeMessageMapTable.getByMsgTypeIdAndQueueType(ctx, q.getProtocol(), d.getTypeId()) != null)
        {
            return d.getTypeId();
        }
        return -1;
    }

    /**
     * Answers a message: the queue's script runs with it (its value is the response, kept in the
     * document store and sent to replyTo when there is one); then the message is processed.
     */
    static void answer(AustinContext ctx, GenQueMquQueue q, GenQueMsgMessage msg, Destination replyTo) throws Exception
    {
        // The text is read back from the document store, so a message answered later by the sweep
        // gets the same input as one answered on arrival.
        String text = ctx.getDocStoreMgr().get(msg.getDocPath()).getContent();
        String response = "";
        // Without a script the response is empty; the message is still marked processed, and an
        // empty reply goes to replyTo.
        if (q.getSyncScriptPath() != null && q.getSyncScriptPath().length() > 0)
        {
            HashMap bindings = new HashMap();
            bindings.put("message", text);
            GenQueMsdMessageDefinition d = GenQueMsdMessageDefinitionTable.getById(ctx, q.getCmpId(), msg.getTypeId());
            // A type definition deleted since the message arrived gives an empty messageType.
            bindings.put("messageType", d == null ? "" : d.getMessageType());
            bindings.put("queue", q.getName());
            Object value = Script.getScriptFromDocstore(ctx, null, q.getSyncScriptPath(), true).run(ctx, "queue " + q.getName(), bindings);
            // A null value gives an empty response; any other value gives its String.valueOf.
            response = (value == null) ? "" : String.valueOf(value);
            msg.setProtocolRspPath(DIR + q.getQueueId() + "/" + msg.getId() + "_response.xml");
            ctx.getDocStoreMgr().create(msg.getProtocolRspPath(), true).setContent(response);
        }
        // The row is marked processed before the reply is sent, so a send that throws comes after
        // the update.
        msg.setProcessed("TRUE");
        GenQueMsgMessageTable.updateProcessed(ctx, msg);
        // connection is null only before the first start. The sweep passes no replyTo, so it never
        // replies.
        if (replyTo != null && connection != null)
        {
            // A session per reply, because a JMS session is for one thread and listenSession
            // belongs to the delivery thread.
            Session s = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
            try
            {
                s.createProducer(replyTo).send(s.createTextMessage(response));
            }
            finally
            {
                s.close();
            }
        }
    }

    /** Answers the messages whose response was asked for since they arrived. */
    static void answerWaiting()
    {
        AustinContext ctx = new AustinContext();
        try
        {
            // Each message is tried on its own: one that fails is logged, and the rest are still
            // answered.
            GenQueMsgMessage[] waiting = GenQueMsgMessageTable.getToProcess(ctx);
            for (int i = 0; i < waiting.length; i++)
            {
                try
                {
                    GenQueMquQueue q = GenQueMquQueueTable.getByCompanyAndId(ctx, waiting[i].getCmpId(), waiting[i].getQueueId());
                    if (q != null)
                    {
                        // The one context takes on each queue's owner in turn.
                        ctx.getSecurityContext().validateAsUser(q.getUserId(), q.getCmpId());
                        answer(ctx, q, waiting[i], null);
                    }
                }
                catch (Exception e)
                {
                    log.error("cannot answer the waiting message " + waiting[i].getId(), e);
                }
            }
        }
        catch (Exception e)
        {
            log.error("cannot answer the waiting messages", e);
        }
        finally
        {
            ctx.getDBContext().cleanUp();
        }
    }

    /** Makes a queue of the company; an AustinException when the name is empty or taken. */
    public void createMsgQueue(String name, String desc, MsgQueueProtocolEnum protocol, String syncScriptPath) throws AustinException
    {
        // queueId -1 means no existing queue is exempt from the name check.
        check(name, -1, protocol);
        // The name is stored trimmed, the form check looked up.
        GenQueMquQueue q = new GenQueMquQueue(-1, ctx.getCompanyId(), name.trim(), desc, protocol.db, syncScriptPath);
        q.setUserId(ctx.getSecurityContext().getUserId());
        GenQueMquQueueTable.insert(ctx, q);
        // There is no old destination to drop. A refusal from the broker is thrown after the row
        // is stored.
        relisten(null, q);
    }

    /** Stores the queue's changes. */
    public void updateMsgQueue(int queueId, String name, String desc, MsgQueueProtocolEnum protocol, String syncScriptPath) throws AustinException
    {
        GenQueMquQueue q = GenQueMquQueueTable.getByCompanyAndId(ctx, ctx.getCompanyId(), queueId);
        if (q == null)
        {
            throw new AustinException("No queue " + queueId);
        }
        check(name, queueId, protocol);
        // A copy of the old values, so relisten can drop the consumer of the old name after q is
        // changed below.
        GenQueMquQueue before = new GenQueMquQueue(q.getQueueId(), q.getCmpId(), q.getName(), q.getDesc(), q.getProtocol(), q.getSyncScriptPath());
        q.setName(name.trim());
        q.setDesc(desc);
        q.setProtocol(protocol.db);
        q.setSyncScriptPath(syncScriptPath);
        GenQueMquQueueTable.update(ctx, q);
        relisten(before, q);
    }

    private void check(String name, int queueId, MsgQueueProtocolEnum protocol) throws AustinException
    {
        if (name == null || name.trim().length() == 0 || !StringUtils.checkValidChars(name) || protocol == null)
        {
            throw new AustinException("A queue needs a name without " + StringUtils.INVALID_NAME_CHARS + " and a protocol");
        }
        GenQueMquQueue same = GenQueMquQueueTable.getByCompanyAndName(ctx, ctx.getCompanyId(), name.trim());
        // A queue may keep its own name; only another queue holding the name is refused.
        if (same != null && same.getQueueId() != queueId)
        {
            throw new AustinException("A queue named " + name + " exists");
        }
    }

    private static void relisten(GenQueMquQueue before, GenQueMquQueue after) throws AustinException
    {
        try
        {
            // Unlisten comes first: with an unchanged name, listen would otherwise find the old
            // consumer and keep it, even for a new protocol.
            if (before != null)
            {
                unlisten(before);
            }
            listen(after);
        }
        catch (JMSException e)
        {
            throw new AustinException("The broker refused the queue " + after.getName() + ": " + e.getMessage());
        }
    }

    /** The company's queue of the name; null when there is none. */
    public IMsgQueue getMsgQueueByName(String name) throws AustinException
    {
        GenQueMquQueue q = GenQueMquQueueTable.getByCompanyAndName(ctx, ctx.getCompanyId(), name);
        return (q == null) ? null : new MsgQueue(q);
    }

    /** The company's queue of the id; null when there is none. */
    public IMsgQueue getMsgQueueById(int id) throws AustinException
    {
        GenQueMquQueue q = GenQueMquQueueTable.getByCompanyAndId(ctx, ctx.getCompanyId(), id);
        return (q == null) ? null : new MsgQueue(q);
    }

    /** The messages of the company's queue (any queue for an empty id) that arrived between the dates, newest first. */
    public static GenQueMsgMessage[] getMessagesFromQueue(AustinContext ctx, String queueId, Date from, Date to) throws AustinException
    {
        // queueId is parsed with -1 as the default, and -1 asks for every queue of the company.
        return GenQueMsgMessageTable.getByQueueAndDates(ctx, ctx.getCompanyId(), StringUtils.checkInt(queueId, -1), from, to);
    }

    /** A queue of the company. */
    private class MsgQueue implements IMsgQueue
    {
        private final GenQueMquQueue q;

        MsgQueue(GenQueMquQueue q)
        {
            this.q = q;
        }

        public int getQueueId() { return q.getQueueId(); }
        public String getName() { return q.getName(); }
        public String getDesc() { return q.getDesc(); }
        public MsgQueueProtocolEnum getProtocol() { return MsgQueueProtocolEnum.getEnumFromDbName(q.getProtocol()); }
        /**
         * Never null: an unset script path reads as empty.
         */
        public String getSyncScriptPath() { return StringUtils.checkString(q.getSyncScriptPath(), ""); }

        public GenQueQtmQueTypeMessageMap[] getTypeMessages() throws AustinException
        {
            // The protocol stands for the queue's type: these are the types every queue of the
            // protocol accepts.
            return GenQueQtmQueTypeMessageMapTable.getByQueueType(ctx, q.getCmpId(), q.getProtocol());
        }

        public GenQueQmmQueueMessageMap[] getQueueMessages() throws AustinException
        {
            return GenQueQmmQueueMessageMapTable.getByQueueId(ctx, q.getQueueId());
        }

        /** A JMS queue's message goes through the broker (the server's listener takes it); another is kept as it arrives. */
        public void send(String text, String messageType) throws AustinException
        {
            // Before the broker first starts, connection is null and even a JMS queue's message is
            // kept directly.
            if (isJms(q.getProtocol()) && connection != null)
            {
                try
                {
                    Session s = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
                    try
                    {
                        TextMessage m = s.createTextMessage(text);
                        // The server's listener reads the type from this property.
                        m.setStringProperty("message_type", messageType);
                        MessageProducer p = s.createProducer(destination(s, q));
                        // The message is not kept here. The server's consumer keeps it on arrival,
                        // so it is stored once.
                        p.send(m);
                    }
                    finally
                    {
                        s.close();
                    }
                }
                catch (JMSException e)
                {
                    throw new AustinException("Could not send to the queue " + q.getName() + ": " + e.getMessage());
                }
                return;
            }
            // A queue of another protocol has no destination, so the message is stored; it is
            // answered only when its response is asked for.
            keep(q, text, messageType);
        }
    }
}
