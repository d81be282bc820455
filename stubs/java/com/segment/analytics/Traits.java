// Stand-in for Segment's analytics-android (not served): the traits of an identified user.
package com.segment.analytics;

import java.util.LinkedHashMap;

public class Traits extends LinkedHashMap<String, Object> {

    public Traits putFirstName(String firstName) {
        put("firstName", firstName);
        return this;
    }

    public Traits putPhone(String phone) {
        put("phone", phone);
        return this;
    }

    public Traits putGender(String gender) {
        put("gender", gender);
        return this;
    }
}
