package com.ralvovex.qikride.lib.vo;

/**
 * A row of the trips table. Only the offline subclass names it; no query fills it yet.
 */
public class Trip {
}
