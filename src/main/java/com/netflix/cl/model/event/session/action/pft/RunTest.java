/*
 * Session for a performance-test run. Its JSON starts with session "RunTest" from the base class
 * and adds seven fields: six Strings through addStringToJson and runType through addObjectToJson,
 * which logs the enum by name (development is RunType's only constant). Any null field is left
 * out.
 */
package com.netflix.cl.model.event.session.action.pft;

import androidx.annotation.NonNull;

import com.netflix.cl.model.event.session.Session;
import com.netflix.cl.model.pft.RunType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** A performance-test run, open for the whole process while the test preferences are set. */
public class RunTest extends Session {
    private final String name;
    /**
     * view is a plain String here, not an AppView.
     */
    private final String view;
    private final RunType runType;
    private final String runId;
    private final String scenario;
    private final String label;
    private final String details;

    /**
     * The arguments are positional and six are Strings, so callers must keep the order name, view,
     * runType, runId, scenario, label, details.
     */
    public RunTest(String name, String view, RunType runType, String runId, String scenario, String label, String details) {
        this.name = name;
        this.view = view;
        this.runType = runType;
        this.runId = runId;
        this.scenario = scenario;
        this.label = label;
        this.details = details;
    }

    @NonNull
    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "name", name);
        ExtCLUtils.addStringToJson(json, "view", view);
        ExtCLUtils.addObjectToJson(json, "runType", runType);
        ExtCLUtils.addStringToJson(json, "runId", runId);
        ExtCLUtils.addStringToJson(json, "scenario", scenario);
        ExtCLUtils.addStringToJson(json, "label", label);
        ExtCLUtils.addStringToJson(json, "details", details);
        return json;
    }
}
