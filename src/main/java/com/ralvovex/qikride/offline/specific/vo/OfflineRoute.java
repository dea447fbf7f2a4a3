/*
 * Subclasses the library Route as-is, adding no members or overrides.
 */
package com.ralvovex.qikride.offline.specific.vo;

import com.ralvovex.qikride.lib.vo.Route;

public class OfflineRoute extends Route {

}
