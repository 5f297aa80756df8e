package com.pelteno.insider;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/** An event that the app tags: a name with parameters, kept by the session once built. */
public class InsiderEvent implements Serializable {
    private final String name;
    private final Map<String, Object> parameters = new LinkedHashMap<>();

    InsiderEvent(String name) {
        this.name = name;
    }

    public InsiderEvent addParameters(Map<String, ?> values) {
        if (values != null) {
            parameters.putAll(values);
        }
        return this;
    }

    public void build() {
        Insider.Instance.addEvent(this);
    }

    JSONObject toJson() {
        JSONObject json = new JSONObject(parameters);
        try {
            json.put("event_name", name);
        } catch (Exception e) {
            Insider.Instance.putException(e);
        }
        return json;
    }
}
