package me.LannoRen.tplv29.task;

/**
 * How often an UpdateEvent is fired, in server ticks (20 a second).
 */
public enum UpdateTime {
    TICK(1),
    /**
     * Every 20 ticks, once a second at full speed.
     */
    SEC(20);

    private long time;

    UpdateTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }
}
