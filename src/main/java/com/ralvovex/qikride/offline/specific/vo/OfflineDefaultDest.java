/*
 * Extends the library DefaultDest without adding fields, methods or overridden behavior.
 */
package com.ralvovex.qikride.offline.specific.vo;

import com.ralvovex.qikride.lib.vo.DefaultDest;

public class OfflineDefaultDest extends DefaultDest {

}
