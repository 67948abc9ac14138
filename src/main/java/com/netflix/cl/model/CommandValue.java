package com.netflix.cl.model;

/** The command that a user's selection gave. */
public enum CommandValue {
    SelectCommand,
    BackCommand,
    ResumeGameCommand,
    PlayGameCommand,
    WebViewAlertCloseCommand
}
