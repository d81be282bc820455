// Stand-in for Segment's analytics-android (not served): per-call options (callers pass none).
package com.segment.analytics;

public class Options {
}
