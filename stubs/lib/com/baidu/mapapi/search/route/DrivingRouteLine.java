// Stand-in for the Baidu map SDK (a renderer and a device): a driving route, straight from start to end.
package com.baidu.mapapi.search.route;

public class DrivingRouteLine {
    private final PlanNode starting;
    private final PlanNode terminal;
    private final int distance;
    private final int duration;

    DrivingRouteLine(PlanNode starting, PlanNode terminal, int distance, int duration) {
        this.starting = starting;
        this.terminal = terminal;
        this.distance = distance;
        this.duration = duration;
    }

    public PlanNode getStarting() {
        return starting;
    }

    public PlanNode getTerminal() {
        return terminal;
    }

    /** Metres. */
    public int getDistance() {
        return distance;
    }

    /** Seconds. */
    public int getDuration() {
        return duration;
    }
}
