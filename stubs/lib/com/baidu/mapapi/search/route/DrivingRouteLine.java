// Stand-in for the Baidu map SDK (a renderer and a device): a driving route, straight from start to end.
package com.baidu.mapapi.search.route;

public class DrivingRouteLine {
    private final PlanNode starting;
    private final PlanNode terminal;

    DrivingRouteLine(PlanNode starting, PlanNode terminal) {
        this.starting = starting;
        this.terminal = terminal;
    }

    public PlanNode getStarting() {
        return starting;
    }

    public PlanNode getTerminal() {
        return terminal;
    }
}
