package com.ibm.ccd.common.event;

/**
 * Puts the program's events on the event queue: each enQueueXxx method records one event of its
 * kind, with the message and the objects it names, for the alerts and the audit trail.
 */
public class Enqueue
{
}
