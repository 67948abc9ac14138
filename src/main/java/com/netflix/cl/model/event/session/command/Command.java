package com.netflix.cl.model.event.session.command;

import com.netflix.cl.model.event.session.Session;

/** A command that the player or the game gave, logged as a session (ExceptionLogging.logCommandSession). */
public abstract class Command extends Session {
}
