package com.ibm.ccd.connectivity.interfaces;

import com.ibm.ccd.common.enums.gen.MsgQueueProtocolEnum;
import com.ibm.ccd.common.error.AustinException;
import com.ibm.ccd.common.gendb.GenQueQmmQueueMessageMap;
import com.ibm.ccd.common.gendb.GenQueQtmQueTypeMessageMap;

/**
 * A message queue (QueueManager): what it is, the message types it accepts, and sending to it.
 */
public interface IMsgQueue
{
    int getQueueId();

    String getName();

    String getDesc();

    /**
     * The protocol decides which message types getTypeMessages returns, and whether send goes
     * through the broker.
     */
    MsgQueueProtocolEnum getProtocol();

    /** The document store path of the script that answers its messages; empty when none. */
    String getSyncScriptPath();

    /** The message types every queue of its protocol accepts. */
    GenQueQtmQueTypeMessageMap[] getTypeMessages() throws AustinException;

    /** The message types the queue accepts itself. */
    GenQueQmmQueueMessageMap[] getQueueMessages() throws AustinException;

    /** Sends a message of the type to the queue (through the broker for a JMS queue). */
    void send(String text, String messageType) throws AustinException;
}
