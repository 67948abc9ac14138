package com.netflix.mediaclient.service.webclient.model.leafs;

/** The configuration's "nrmLanguages" object; nothing in the project reads its members. */
public class NrmLanguagesData {
}
