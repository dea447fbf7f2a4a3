package com.ralvovex.qikride.lib.vo;

/**
 * A row of the default_dest table. Only the offline subclass names it; no query fills it yet.
 */
public class DefaultDest {
}
