package com.ralvovex.qikride.lib.vo;

/**
 * A row of the stop_times table. Only the offline subclass names it; no query fills it yet.
 */
public class StopTime {
}
